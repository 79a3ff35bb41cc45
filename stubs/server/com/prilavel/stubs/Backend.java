/*
 * Serves every request through one synchronized handler: it strips leading slashes from the path,
 * decodes the query into a map and reads the whole body, then dispatches by path prefix to stored
 * files, HTML pages, the API branch or the support branch, and sends any other path to the legacy
 * branch. Every branch reads and changes the single JSON tree parsed at construction, creating a
 * missing list or object on first use. User, suggestion, assignment, ticket and message ids all
 * come from one counter that starts at 1000. A caller is matched to a stored device by the token
 * header or a Bearer Authorization header, and a RuntimeException thrown while answering becomes a
 * 500 reply carrying the exception text.
 */
package com.prilavel.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own backend, which can't be had here: the legacy host (*.php, plain-text replies), the API
 * host (/api/..., JSON) and the support host (/android/app/..., JSON), all on one loopback port. It works on its own
 * data (stubs/server/data/backend.json, loaded once per start; what one call stores, the next one reads).
 * Sign-in (auth/sendphone.php, auth/sendOtp.php) sends no SMS: the code is the setting backend.otp (default 12345).
 * Payment, subscription and activation answers always refuse: nobody becomes licensed.
 * Start: Backend.start() sets the system property backend.url (http://127.0.0.1:PORT/) that the app's clients read.
 */
public final class Backend {
  private static String url;
  private final JsonObject data;
  private final Gson gson = new Gson();
  private final Path files;
  private int nextId = 1000;

  /** the data's links name the legacy host; they are pointed at this server (url is set before) */
  private Backend(Path dir) throws IOException {
    data = JsonParser.parseString(Files.readString(dir.resolve("backend.json")).replace("https://legacy.service-a.example/", url))
        .getAsJsonObject();
    files = dir.resolve("files");
  }

  /** Starts the backend once per JVM on a free loopback port and points backend.url (and media.url, when unset) at it. */
  public static synchronized String start() throws IOException {
    if (url != null) {
      System.setProperty("backend.url", url); // a test class of another Robolectric sandbox may have started its own
      return url;
    }
    Path dir = Paths.get(System.getProperty("backend.data", "stubs/server/data"));
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    Backend backend = new Backend(dir);
    server.createContext("/", backend::handle);
    server.start();
    System.setProperty("backend.url", url);
    if (System.getProperty("media.url") == null) System.setProperty("media.url", url + "pages/media.html");
    if (System.getProperty("faq.url") == null) System.setProperty("faq.url", url + "pages/faq");
    return url;
  }

  private synchronized void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
    Map<String, String> q = query(ex.getRequestURI().getRawQuery());
    byte[] body = ex.getRequestBody().readAllBytes();
    String method = ex.getRequestMethod();
    try {
      if (path.startsWith("files/")) { file(ex, path.substring(6)); return; }
      if (path.startsWith("pages/")) { send(ex, 200, "text/html", page(path.substring(6))); return; }
      if (path.startsWith("api/")) { api(ex, method, path.substring(4), q, body); return; }
      if (path.startsWith("android/app/")) { support(ex, method, path.substring(12), q, body); return; }
      legacy(ex, path, q, body);
    } catch (RuntimeException e) {
      send(ex, 500, "text/plain", String.valueOf(e));
    }
  }

  // ------------------------------------------------------------------------------------------- legacy host (L)
  private void legacy(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
    JsonObject user = user(ex);
    switch (path) {
      case "auth/sendphone.php": {
        JsonObject in = json(body);
        JsonObject out = new JsonObject();
        out.addProperty("hashOtp", md5(System.getProperty("backend.otp", "12345")));
        out.addProperty("message", "code sent to " + str(in, "cellphone"));
        json(ex, 200, out);
        return;
      }
      case "auth/sendOtp.php": {
        JsonObject in = json(body);
        if (!md5(System.getProperty("backend.otp", "12345")).equals(str(in, "hashOtp"))) {
          JsonObject out = new JsonObject();
          out.addProperty("message", "wrong code");
          json(ex, 400, out);
          return;
        }
        String phone = str(in, "cellphone");
        JsonObject users = obj(data, "users");
        JsonObject u = users.has(phone) ? users.getAsJsonObject(phone) : new JsonObject();
        if (!u.has("userId")) u.addProperty("userId", String.valueOf(nextId++));
        u.addProperty("tel", phone);
        users.add(phone, u);
        String token = UUID.randomUUID().toString();
        JsonObject device = new JsonObject();
        device.addProperty("deviceModel", "Android##" + header(ex, "User-Agent"));
        device.addProperty("token", token);
        device.addProperty("phone", phone);
        arr(data, "devices").add(device);
        JsonObject out = new JsonObject();
        out.addProperty("message", "%%");
        out.addProperty("registerToken", token);
        out.addProperty("userId", u.get("userId").getAsString());
        json(ex, 200, out);
        return;
      }
      case "getversion.php": json(ex, 200, obj(data, "version")); return;
      case "getApp.php": {
        JsonObject apps = obj(data, "apps");
        String app = q.getOrDefault("app", "");
        text(ex, apps.has(app) ? "##" + apps.get(app).getAsString() + "##1##0" : "##%%##0##%%");
        return;
      }
      case "down/getDownloadLink.php": {
        StringBuilder names = new StringBuilder(), sizes = new StringBuilder();
        for (String item : q.getOrDefault("mi", "").split("~~")) {
          Path f = files.resolve(item + ".MTH");
          if (item.isEmpty() || !Files.isRegularFile(f)) continue;
          names.append(names.length() > 0 ? "~~" : "").append(item);
          sizes.append(sizes.length() > 0 ? "~~" : "").append(Files.size(f));
        }
        if (names.length() == 0) { text(ex, "##" + "no file to download" + "##%%"); return; }
        String link = url + "files/";
        text(ex, "##%%##" + link + "~~" + link + "~~%%##" + names + "##" + sizes);
        return;
      }
      case "getDevices.php": {
        JsonArray out = new JsonArray();
        String token = token(ex);
        for (JsonElement e : arr(data, "devices")) {
          JsonObject d = e.getAsJsonObject();
          if (user != null && !str(d, "phone").equals(str(user, "tel"))) continue;
          JsonObject o = new JsonObject();
          o.addProperty("deviceModel", str(d, "deviceModel"));
          o.addProperty("deviceId", str(d, "token"));
          o.addProperty("token", str(d, "token"));
          o.addProperty("me", str(d, "token").equals(token));
          out.add(o);
        }
        json(ex, 200, out);
        return;
      }
      case "removeDevice.php": {
        String token = q.getOrDefault("token", "");
        JsonArray devices = arr(data, "devices");
        boolean removed = false;
        for (int i = devices.size() - 1; i >= 0; i--)
          if (str(devices.get(i).getAsJsonObject(), "token").equals(token)) { devices.remove(i); removed = true; }
        JsonObject out = new JsonObject();
        out.addProperty("status", removed ? "done" : "failed");
        out.addProperty("message", removed ? "device removed" : "no such device");
        json(ex, 200, out);
        return;
      }
      case "getNews.php": {
        StringBuilder out = new StringBuilder();
        int last = num(q.get("l"));
        for (JsonElement e : arr(data, "news"))
          if (e.getAsJsonObject().get("id").getAsInt() > last) out.append("##").append(newsRecord(e.getAsJsonObject()));
        text(ex, out.length() == 0 ? "##%%" : out.toString());
        return;
      }
      case "getupdateNews.php": {
        JsonObject n = news(q.get("id"));
        text(ex, n == null ? "##0" : "##" + updateRecord(n));
        return;
      }
      case "hit.php": {
        JsonObject n = news(q.get("id"));
        if (n == null) { text(ex, "##"); return; }
        if (q.containsKey("li")) {
          n.addProperty("likeCount", n.get("likeCount").getAsInt() + (q.get("li").equals("1") ? 1 : -1));
          text(ex, "##" + n.get("likeCount").getAsInt());
        } else {
          n.addProperty("viewCount", n.get("viewCount").getAsInt() + 1);
          text(ex, "##");
        }
        return;
      }
      case "showPoll.php": {
        JsonObject n = news(q.get("id"));
        if (n == null || !n.has("votes")) { text(ex, "##no poll##%%"); return; }
        StringBuilder counts = new StringBuilder();
        for (JsonElement v : n.getAsJsonArray("votes")) counts.append(counts.length() > 0 ? "@" : "").append(v.getAsInt());
        text(ex, "##%%##" + counts);
        return;
      }
      case "sendPoll.php": {
        JsonObject n = news(q.get("id"));
        int op = num(q.get("op"));
        if (n == null || !n.has("votes") || op < 1 || op > n.getAsJsonArray("votes").size()) { text(ex, "##no such option"); return; }
        JsonArray votes = n.getAsJsonArray("votes");
        votes.set(op - 1, gson.toJsonTree(votes.get(op - 1).getAsInt() + 1));
        text(ex, "##");
        return;
      }
      case "getRankTable.php": {
        JsonObject out = new JsonObject();
        out.addProperty("message", "%%");
        out.addProperty("status", "done");
        out.addProperty("url", url + "pages/rank.html");
        json(ex, 200, out);
        return;
      }
      case "Telralor2/getAllTelralorList.php": text(ex, telralorList(q)); return;
      case "Telralor2/getTelralorPages.php": text(ex, telralorPages(q, token(ex))); return;
      case "Telralor2/setlikeTelralor.php": {
        JsonObject t = telralor(q.get("ik"));
        if (t == null) { text(ex, "##"); return; }
        t.addProperty("likes", t.get("likes").getAsInt() + (q.getOrDefault("li", "1").equals("1") ? 1 : -1));
        text(ex, "##" + t.get("likes").getAsInt());
        return;
      }
      case "Telralor2/getFavTelralorList.php": {
        StringBuilder out = new StringBuilder("##%%");
        for (String id : q.getOrDefault("ik", "").split("[,~]+")) {
          JsonObject t = telralor(id);
          if (t != null) out.append("##").append(String.join("~~", str(t, "id"), str(t, "title"), str(t, "owner"),
              START_DATE, "1", str(t, "pages"), state(t), str(t, "read"), str(t, "pages")));
        }
        text(ex, out.toString().equals("##%%") ? "##%%##%%" : out.toString());
        return;
      }
      case "Telralor2/recovery.php": {
        StringBuilder out = new StringBuilder("##%%");
        String token = token(ex);
        for (JsonElement e : arr(data, "assignments")) {
          JsonObject a = e.getAsJsonObject();
          if (!str(a, "code").equals(q.getOrDefault("co", "")) && (token.isEmpty() || !token.equals(str(a, "token")))) continue;
          out.append("##").append(historyRecord(a));
        }
        text(ex, out.toString().equals("##%%") ? "##no khatm for this code##%%" : out.toString());
        return;
      }
      case "Telralor2/sugTelralor.php": {
        JsonObject s = new JsonObject();
        int code = nextId++;
        s.addProperty("id", code);
        s.addProperty("title", q.getOrDefault("t", ""));
        s.addProperty("pages", num(q.get("n")));
        s.addProperty("owner", user == null ? "" : str(user, "username"));
        arr(data, "suggestions").add(s);
        text(ex, "##suggestion saved##" + code);
        return;
      }
      default: send(ex, 404, "text/plain", "no such page: " + path);
    }
  }

  private String newsRecord(JsonObject n) {
    return String.join("~~", "1", str(n, "id"), str(n, "title"), str(n, "description"), str(n, "abstract"), str(n, "date"),
        "-1", str(n, "likeCount"), str(n, "viewCount"), image(n, "image1"), image(n, "image2"), image(n, "image3"), or(n, "poll"),
        or(n, "source"), or(n, "statusIcon"), "0", "-1", str(n, "viewCount"), or(n, "voice"), "1", "1", "");
  }

  /**
   * A news item as getupdateNews.php answers it: ContentNewsActivity.manageResponseUpdate reads 22 fields and stores
   * 1-21 in NewsTable.updateNews's order (id, titleNotify, title, comment, date, isNotify, likeCount, countVisitor,
   * imagelink1, content = abstract, imagelink2, content2 = body, imagelink3, source, statusIc, repeated, timerepeated,
   * backColor, fontColor, groupType, poll); none is empty ("%%" = none), so split("~~") keeps them all.
   */
  private String updateRecord(JsonObject n) {
    return String.join("~~", "1", str(n, "id"), str(n, "title"), str(n, "title"), str(n, "abstract"), str(n, "date"),
        "0", str(n, "likeCount"), str(n, "viewCount"), image(n, "image1"), str(n, "abstract"), image(n, "image2"),
        str(n, "description"), image(n, "image3"), or(n, "source"), or(n, "statusIcon"), "0", "0", "%%", "%%", "1", or(n, "poll"));
  }

  /** a news image link as the app keeps it: without the scheme, which the app puts before it ("%%" = none) */
  private static String image(JsonObject n, String k) {
    return or(n, k).replaceFirst("^https?://", "");
  }

  /** the start date every khatm answer gives */
  private static final String START_DATE = "1404/01/01";

  /** a khatm's status as the app reads it: 2 while pages are left, 3 once all are read */
  private static String state(JsonObject t) {
    return t.get("read").getAsInt() < t.get("pages").getAsInt() ? "2" : "3";
  }

  /** fi = filter: 7 lists the suggestions, any other the khatms (4 orders them by likes); o = offset, 20 a page */
  private String telralorList(Map<String, String> q) {
    int offset = num(q.get("o"));
    boolean mine = "7".equals(q.get("fi"));
    JsonArray all = arr(data, mine ? "suggestions" : "telralors");
    java.util.List<JsonObject> list = new java.util.ArrayList<>();
    for (JsonElement e : all) list.add(e.getAsJsonObject());
    if ("4".equals(q.get("fi"))) list.sort((a, b) -> b.get("likes").getAsInt() - a.get("likes").getAsInt());
    StringBuilder out = new StringBuilder("##%%");
    for (int i = offset; i < Math.min(list.size(), offset + 20); i++) {
      JsonObject t = list.get(i);
      out.append("##").append(mine
          ? String.join("~~", str(t, "id"), str(t, "title"), str(t, "title"), str(t, "owner"), str(t, "pages"), "0", "0", "1", "1")
          : String.join("~~", str(t, "id"), str(t, "title"), str(t, "owner"), START_DATE, str(t, "likes"), str(t, "read"),
              str(t, "pages"), str(t, "partners"), state(t)));
    }
    return out.toString().equals("##%%") ? "##%%##%%" : out.toString();
  }

  /**
   * ik = khatm id, cp = how many pages the reader takes: the next unread pages are assigned to a new recovery code,
   * kept with the caller's token so recovery.php gives them back to the same user.
   */
  private String telralorPages(Map<String, String> q, String token) {
    JsonObject t = telralor(q.get("ik"));
    int count = num(q.get("cp"));
    if (t == null || count <= 0) return "##no such khatm##%%";
    int read = t.get("read").getAsInt(), pages = t.get("pages").getAsInt();
    if (read >= pages) return "##this khatm is complete##%%";
    count = Math.min(count, pages - read);
    t.addProperty("read", read + count);
    t.addProperty("partners", t.get("partners").getAsInt() + 1);
    JsonObject a = new JsonObject();
    a.addProperty("code", String.valueOf(nextId++));
    a.addProperty("telralorId", str(t, "id"));
    a.addProperty("page", read + 1);
    a.addProperty("title", str(t, "title"));
    a.addProperty("round", t.has("round") ? str(t, "round") : "1");
    a.addProperty("partners", t.get("partners").getAsInt());
    a.addProperty("count", count);
    a.addProperty("pages", pages);
    a.addProperty("token", token);
    arr(data, "assignments").add(a);
    return "##pages " + (read + 1) + " to " + (read + count) + ", recovery code " + str(a, "code") + "##" + historyRecord(a);
  }

  /** A history record as the app stores it (TABALE_HISTORY): request code~~khatm id~~title-round~~pages to read~~khatm pages */
  private String historyRecord(JsonObject a) {
    return String.join("~~", str(a, "code"), str(a, "telralorId"), str(a, "title") + "-" + str(a, "round"), str(a, "count"), str(a, "pages"));
  }

  // ---------------------------------------------------------------------------------------------- API host (P)
  private void api(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws IOException {
    JsonObject user = user(ex);
    if (path.equals("general/get-url/v2")) {
      // never licenses: a known user is sent to the buy page (105), an unknown one gets an error
      JsonObject out = new JsonObject();
      out.addProperty("code", user == null ? 401 : 105);
      out.addProperty("u", user == null ? "" : str(user, "userId"));
      out.addProperty("url", url + "pages/buy.html");
      out.addProperty("message", "no active subscription");
      json(ex, 200, out);
    } else if (path.startsWith("payment/") || path.startsWith("subscription/payment/") || path.startsWith("reserve/payment/")
        || path.startsWith("gift/payment/") || path.equals("v2/payment/processing")) {
      if (path.equals("v2/payment/processing")) { json(ex, 200, products(body)); return; }
      JsonObject out = new JsonObject();
      // a store purchase reported as paid is confirmed, so the app consumes it; the licence (consume) is still refused
      if (path.endsWith("payment/finish/market") && json(body).has("isSuccessful") && json(body).get("isSuccessful").getAsBoolean()) {
        out.addProperty("status", "CONFIRM");
        out.addProperty("message", "");
        json(ex, 200, out);
        return;
      }
      out.addProperty("status", path.endsWith("/market") ? "FAILED" : "failed"); // the store flow's statuses are upper case
      out.addProperty("message", "payment is not available (" + path + ")");
      json(ex, path.endsWith("/pay") ? 400 : 200, out);
    } else if (path.equals("user/subscription-Info")) {
      json(ex, 200, new JsonObject());
    } else if (path.equals("user/info")) {
      if (user == null) { send(ex, 401, "application/json", "{\"message\":\"login needed\"}"); return; }
      if (method.equals("PUT")) {
        for (Map.Entry<String, JsonElement> e : json(body).entrySet()) user.add(e.getKey(), e.getValue());
        JsonObject out = new JsonObject();
        out.addProperty("message", "saved");
        json(ex, 200, out);
        return;
      }
      JsonObject out = new JsonObject();
      for (String k : new String[] {"tel", "city", "educationLevel", "gender", "state", "username", "birthYear"})
        if (user.has(k)) out.add(k, user.get(k));
      json(ex, 200, out);
    } else if (path.equals("general/replace-token")) {
      // the setting backend.replaceToken.fail makes the refresh fail as a server error would
      if (Boolean.getBoolean("backend.replaceToken.fail")) { send(ex, 500, "application/json", "{\"message\":\"server error\"}"); return; }
      String old = token(ex), token = UUID.randomUUID().toString();
      for (JsonElement e : arr(data, "devices"))
        if (str(e.getAsJsonObject(), "token").equals(old)) e.getAsJsonObject().addProperty("token", token);
      JsonObject out = new JsonObject();
      out.addProperty("newRToken", token);
      out.addProperty("equation", "");
      out.addProperty("pass", "");
      json(ex, 200, out);
    } else if (path.equals("app-config/initial")) {
      json(ex, 200, obj(data, "config"));
    } else if (path.equals("banner")) {
      JsonArray out = new JsonArray();
      for (JsonElement e : arr(data, "banners"))
        if (str(e.getAsJsonObject(), "location").equals(q.getOrDefault("location", "main"))) out.add(e);
      json(ex, 200, out);
    } else if (path.equals("banner/log")) {
      if (method.equals("GET")) { json(ex, 200, arr(data, "bannerLog")); return; }
      arr(data, "bannerLog").add(json(body));
      json(ex, 200, new JsonObject());
    } else {
      send(ex, 404, "application/json", "{\"message\":\"no such path\"}");
    }
  }

  // ------------------------------------------------------------------------------------------ support host (T)
  private void support(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws IOException {
    JsonObject user = user(ex);
    String owner = user == null ? "" : str(user, "tel");
    if (path.equals("ticket/config")) { json(ex, 200, obj(data, "ticketConfig")); return; }
    if (path.equals("tickets")) {
      JsonArray out = new JsonArray();
      for (JsonElement e : arr(data, "tickets"))
        if (str(e.getAsJsonObject(), "owner").equals(owner)) out.add(ticketView(e.getAsJsonObject()));
      json(ex, 200, out);
      return;
    }
    if (path.equals("ticket") && method.equals("POST")) {
      Map<String, String> form = multipart(ex, body);
      JsonObject t = new JsonObject();
      int id = nextId++;
      t.addProperty("id", id);
      t.addProperty("owner", owner);
      t.addProperty("status", "open");
      t.addProperty("createdAt", now());
      t.addProperty("title", form.getOrDefault("fullname", ""));
      t.addProperty("trackingCode", "T" + id);
      t.add("messages", new JsonArray());
      t.getAsJsonArray("messages").add(message(form.getOrDefault("text", ""), form.containsKey("file")));
      arr(data, "tickets").add(t);
      JsonObject out = new JsonObject();
      out.addProperty("id", id);
      json(ex, 200, out);
      return;
    }
    if (path.matches("ticket/\\d+/messages")) {
      JsonObject t = null;
      for (JsonElement e : arr(data, "tickets"))
        if (str(e.getAsJsonObject(), "id").equals(path.split("/")[1])) t = e.getAsJsonObject();
      if (t == null || !str(t, "owner").equals(owner)) { send(ex, 404, "application/json", "{\"message\":\"no such ticket\"}"); return; }
      if (method.equals("POST")) {
        if (str(t, "status").equals("closed")) { send(ex, 403, "application/json", "{\"message\":\"ticket closed\"}"); return; }
        Map<String, String> form = multipart(ex, body);
        String text = form.containsKey("text") ? form.get("text") : form.getOrDefault("", new String(body, StandardCharsets.UTF_8));
        JsonObject m = message(text, form.containsKey("file"));
        t.getAsJsonArray("messages").add(m);
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsInt());
        json(ex, 200, out);
        return;
      }
      JsonObject out = new JsonObject();
      out.addProperty("fileSizeLimitation", obj(data, "ticketConfig").get("fileSizeLimitation").getAsInt());
      out.add("messages", t.getAsJsonArray("messages"));
      out.addProperty("status", str(t, "status"));
      out.addProperty("ticketId", t.get("id").getAsInt());
      json(ex, 200, out);
      return;
    }
    send(ex, 404, "application/json", "{\"message\":\"no such path\"}");
  }

  /** the catalogue entries (productCode, title, purpose) of the products a store purchase list names (ids or objects with productCode) */
  private JsonArray products(byte[] body) {
    JsonArray out = new JsonArray();
    String s = new String(body, StandardCharsets.UTF_8).trim();
    if (!s.startsWith("[")) return out;
    for (JsonElement e : JsonParser.parseString(s).getAsJsonArray()) {
      String code = e.isJsonObject() ? str(e.getAsJsonObject(), "productCode") : e.getAsString();
      for (JsonElement p : arr(data, "products")) if (str(p.getAsJsonObject(), "productCode").equals(code)) out.add(p);
    }
    return out;
  }

  private JsonObject ticketView(JsonObject t) {
    JsonObject o = new JsonObject();
    for (String k : new String[] {"id", "status", "createdAt", "title", "trackingCode"}) o.add(k, t.get(k));
    o.addProperty("userReadNewMessage", true);
    o.addProperty("responseStatus", t.getAsJsonArray("messages").size() > 1 ? "answered" : "waiting");
    return o;
  }

  private JsonObject message(String text, boolean withFile) {
    JsonObject m = new JsonObject();
    m.addProperty("id", nextId++);
    m.addProperty("createdAt", now());
    m.addProperty("text", text);
    m.addProperty("type", "user_message");
    JsonArray f = new JsonArray();
    if (withFile) {
      JsonObject file = new JsonObject();
      file.addProperty("type", "png");
      file.addProperty("url", url + "files/attachment.png");
      f.add(file);
    }
    m.add("files", f);
    return m;
  }

  // --------------------------------------------------------------------------------------------------- helpers
  private JsonObject news(String id) {
    for (JsonElement e : arr(data, "news")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
    return null;
  }

  private JsonObject telralor(String id) {
    for (JsonElement e : arr(data, "telralors")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
    return null;
  }

  /** the signed-in user: the device whose token the request carries (header "token" or "Authorization: Bearer …") */
  private JsonObject user(HttpExchange ex) {
    String token = token(ex);
    if (token.isEmpty()) return null;
    for (JsonElement e : arr(data, "devices")) {
      JsonObject d = e.getAsJsonObject();
      if (str(d, "token").equals(token)) return obj(data, "users").getAsJsonObject(str(d, "phone"));
    }
    return null;
  }

  private static String token(HttpExchange ex) {
    String t = header(ex, "token");
    if (t.isEmpty()) t = header(ex, "Authorization").replaceFirst("^Bearer\\s+", "");
    return t;
  }

  private static String header(HttpExchange ex, String name) {
    String v = ex.getRequestHeaders().getFirst(name);
    return v == null ? "" : v;
  }

  private void file(HttpExchange ex, String name) throws IOException {
    Path f = files.resolve(name).normalize();
    // the news image screen asks for the large variant <name>_l.<ext>: the image itself stands for it
    if (!Files.isRegularFile(f)) f = files.resolve(name.replaceFirst("_l(\\.\\w+)$", "$1")).normalize();
    if (!f.startsWith(files) || !Files.isRegularFile(f)) { send(ex, 404, "text/plain", "no such file"); return; }
    byte[] all = Files.readAllBytes(f);
    String range = header(ex, "Range");
    int from = range.startsWith("bytes=") ? Integer.parseInt(range.substring(6).split("-")[0]) : 0;
    if (from >= all.length && from > 0) {
      ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
      ex.sendResponseHeaders(416, -1);
      ex.close();
      return;
    }
    byte[] part = java.util.Arrays.copyOfRange(all, from, all.length);
    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
    if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
    ex.sendResponseHeaders(from > 0 ? 206 : 200, part.length == 0 ? -1 : part.length);
    try (OutputStream o = ex.getResponseBody()) { o.write(part); }
  }

  private String page(String name) {
    JsonObject pages = obj(data, "pages");
    return pages.has(name) ? pages.get(name).getAsString() : "<html><body><p>" + name + "</p></body></html>";
  }

  /** the text fields of a multipart/form-data body (a file part is recorded under its name with its file name) */
  private static Map<String, String> multipart(HttpExchange ex, byte[] body) {
    Map<String, String> out = new HashMap<>();
    String type = header(ex, "Content-Type");
    int b = type.indexOf("boundary=");
    if (b < 0) return out;
    String boundary = "--" + type.substring(b + 9).replace("\"", "");
    String all = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) continue;
      String head = part.substring(0, split);
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
      if (!m.find()) continue;
      String value = part.substring(split + 4).replaceFirst("\r\n$", "");
      out.put(m.group(1), m.group(3) != null ? m.group(3)
          : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }
    return out;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    if (raw == null) return out;
    for (String p : raw.split("&")) {
      int i = p.indexOf('=');
      out.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
          i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
    }
    return out;
  }

  private static JsonObject json(byte[] body) {
    String s = new String(body, StandardCharsets.UTF_8).trim();
    return s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
  }

  private static JsonObject obj(JsonObject o, String k) {
    if (!o.has(k)) o.add(k, new JsonObject());
    return o.getAsJsonObject(k);
  }

  private static JsonArray arr(JsonObject o, String k) {
    if (!o.has(k)) o.add(k, new JsonArray());
    return o.getAsJsonArray(k);
  }

  private static String str(JsonObject o, String k) {
    return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
  }

  private static String or(JsonObject o, String k) {
    String s = str(o, k);
    return s.isEmpty() ? "%%" : s;
  }

  private static int num(String s) {
    try { return Integer.parseInt(s == null ? "" : s.trim()); } catch (NumberFormatException e) { return 0; }
  }

  private static String now() {
    return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
  }

  private static String md5(String s) {
    try {
      StringBuilder out = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
      return out.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private void text(HttpExchange ex, String s) throws IOException { send(ex, 200, "text/plain; charset=utf-8", s); }

  private void json(HttpExchange ex, int code, JsonElement e) throws IOException { send(ex, code, "application/json", gson.toJson(e)); }

  private static void send(HttpExchange ex, int code, String type, String s) throws IOException {
    byte[] b = s.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
    try (OutputStream o = ex.getResponseBody()) { o.write(b); }
  }
}
