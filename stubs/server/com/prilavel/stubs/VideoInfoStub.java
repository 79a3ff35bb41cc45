package com.prilavel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the outside video-info service (videoAdvanceInfo) that the video player asks for a
 * video's file link and qualities. start() serves it on a free loopback port and sets the system
 * property videoinfo.url, which the player reads in place of the service's address. Every request
 * gets the same answer: the video at the system property videoinfo.file (default
 * http://127.0.0.1/video.mp4) in two qualities.
 */
public final class VideoInfoStub {
  private static String url;

  private VideoInfoStub() {
  }

  public static synchronized String start() throws IOException {
    if (url != null) return url;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", VideoInfoStub::handle);
    server.start();
    url = "http://127.0.0.1:" + server.getAddress().getPort() + "/videoAdvanceInfo/videohash/";
    System.setProperty("videoinfo.url", url);
    return url;
  }

  private static void handle(HttpExchange ex) throws IOException {
    String file = System.getProperty("videoinfo.file", "http://127.0.0.1/video.mp4");
    String body = "{\"videoadvanceinfo\":{\"file_link\":\"" + file + "\",\"file_link_all\":["
        + "{\"profile\":\"360p\",\"urls\":[\"" + file + "\"]},"
        + "{\"profile\":\"720p\",\"urls\":[\"" + file + "\"]}]}}";
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
