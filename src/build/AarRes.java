// Compiles the app's res/ plus the res/ of every unpacked AAR into one resources .ap_ with Debian's
// aapt (v1), linking against an API 29 framework-res.apk, and writes R.java for every library package.
//
// Run as a single-file program (no compile step):  java src/build/AarRes.java key=value ...
//   aarPath=A:B:..  the AAR files (maven-dependency-plugin build-classpath, includeTypes=aar); each is
//                   unpacked into aars=DIR/<file name without .aar>/ (Maven's unpack goals know no "aar" archiver)
//   testAarPath=..  testAars=DIR   the same for the AARs of the test class path that are not in aarPath
//   aars=DIR        unpacked AARs, one sub-directory each
//   work=DIR        where the cleaned copies of the AARs' res/ go
//   res=DIR         the app's own res/            manifest=FILE   the app's AndroidManifest.xml
//   assets=DIR      (optional) the app's assets/  framework=FILE  framework-res.apk to link against
//   gen=DIR         R.java output (add it as a source root)       apk=FILE  the resources .ap_ to write
//   appPackage=PKG  its R.java is deleted from gen (the app commits its own R with fixed ids)
//   aapt=PATH       (default aapt)                maxApi=N (default 29: drop res dirs qualified -vN+1 and up)
//   rJava=FILE      the committed R.java          src=DIR  the sources in the build
//                   writes res/values/public.xml + ids.xml: every R.id, and every other R field that the sources
//                   name (R.type.name or its number) or that a resource of the app or an AAR defines, keeps its number
//
// Library resources written for aapt2 and newer APIs are rewritten so that aapt v1 accepts them:
//   <id name=x/>                        -> <item type="id" name=x/>
//   <macro name=m>v</macro>, @macro/m   -> removed, every use replaced by v
//   <dimen name=x>30%</dimen>           -> <item type="dimen" name=x>30%</item>
//   res dirs qualified -v30 and up      -> dropped (need framework resources newer than API 29)
//   <declare-styleable>: duplicate <attr> dropped; format= removed from android:* attrs;
//        android:X unknown to the framework -> local attr android_X (R.styleable.Foo_android_X keeps its name);
//        local attr used but never defined -> defined
//   style <item name="android:X"> / XML attribute android:X unknown to the framework -> dropped
//   attribute value @id/x (forward reference, aapt2 allows it) -> @+id/x
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state lives in static fields that fill in a fixed order. readFramework fills
 * frameworkPublic, collect fills macros and definedAttrs, and copyRes reads them while adding
 * compatAttrs, stats and warnings. main must keep that order.
 */
public class AarRes {
  /**
   * Format given to every attr written into the compat values file, so the attr accepts any of
   * these value kinds.
   */
  static final String ANY = "reference|string|boolean|integer|float|color|dimension|fraction";
  /**
   * Matches values such as "30%" or "-2.5%p", but not "30dp".
   */
  static final Pattern FRACTION = Pattern.compile("-?[0-9.]+%p?");
  static final Pattern ANDROID_REF = Pattern.compile("^[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)$");
  /**
   * find() takes the first match: "values-night-v30" gives 30, and "values-v30-land" gives 30
   * because a dash may follow the digits.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

  static Set<String> frameworkPublic = new HashSet<>(); // "attr/lStar", "color/white", ...
  /**
   * Macro name to trimmed text. AARs are collected first in sorted order, then the app, so a later
   * definition of the same name replaces an earlier one.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Attr names defined with a format or with enum/flag children; an <attr> with neither only
   * refers to a definition elsewhere.
   */
  static Set<String> definedAttrs = new HashSet<>();
  /**
   * Sorted, so the compat file is written in the same order on every run.
   */
  static TreeMap<String, String> compatAttrs = new TreeMap<>(); // name -> format
  static TreeMap<String, Integer> stats = new TreeMap<>();
  static List<String> warnings = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Split at the first '=', so a value may itself contain '='; a key given twice keeps its last
    // value.
    for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
    Path aars = Paths.get(o.get("aars")), work = Paths.get(o.get("work")), res = Paths.get(o.get("res"));
    Path manifest = Paths.get(o.get("manifest")), framework = Paths.get(o.get("framework"));
    Path gen = Paths.get(o.get("gen")), apk = Paths.get(o.get("apk"));
    String aapt = o.getOrDefault("aapt", "aapt"), appPackage = o.get("appPackage");
    int maxApi = Integer.parseInt(o.getOrDefault("maxApi", "29"));
    Path assets = o.containsKey("assets") ? Paths.get(o.get("assets")) : null;
    Path symbols = o.containsKey("symbols") ? Paths.get(o.get("symbols")) : null;

    unpack(o.get("aarPath"), aars, null);
    // The test AARs that aarPath already lists are skipped, so each AAR is unpacked once.
    if (o.containsKey("testAars")) unpack(o.get("testAarPath"), Paths.get(o.get("testAars")), o.get("aarPath"));
    if (!Files.isRegularFile(framework)) die(framework + " is missing: apt-get install android-framework-res");
    // Sorted, so the macro collection order and the order of the -S arguments are the same on
    // every run.
    List<Path> aarDirs = Files.isDirectory(aars)
        ? Files.list(aars).filter(Files::isDirectory).sorted().collect(Collectors.toList())
        : List.of();

    // Up to date? (inputs: app res, manifest, assets, unpacked AARs, this file)
    long newest = Math.max(newest(res), Math.max(newest(manifest), newest(aars)));
    // pins reads the committed R.java and the sources, so both count as inputs when rJava is
    // given.
    if (o.containsKey("rJava")) newest = Math.max(newest, Math.max(newest(Paths.get(o.get("rJava"))), newest(Paths.get(o.get("src")))));
    if (assets != null) newest = Math.max(newest, newest(assets));
    // unpackChanged covers AAR directories that were removed. A deletion makes no file newer, so
    // the timestamps alone would call the output up to date.
    if (!unpackChanged && Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest && Files.isDirectory(gen)) {
      System.out.println("[aar-res] " + apk + " is up to date");
      return;
    }

    // Must run before collect and copyRes: knownAndroidAttr and unknownAndroidRef test against
    // frameworkPublic.
    readFramework(aapt, framework);
    // 1. collect macros and defined attrs from every AAR (and the app)
    for (Path d : aarDirs) collect(d.resolve("res"), maxApi);
    collect(res, Integer.MAX_VALUE);

    // 2. write cleaned copies
    deleteTree(work);
    // -m makes aapt write R.java into package directories under -J; --auto-add-overlay lets the
    // later -S directories add new resources instead of only overriding existing ones.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(), "-S", res.toString()));
    List<String> packages = new ArrayList<>();
    for (Path d : aarDirs) {
      Path r = d.resolve("res");
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      // An AAR without res/ or without a package in its manifest adds nothing to the aapt command.
      if (!Files.isDirectory(r) || pkg == null) continue;
      Path out = work.resolve(d.getFileName()).resolve("res");
      // copyRes returns the number of files copied, so an AAR whose res/ is empty or holds only
      // dropped directories gets no -S.
      if (copyRes(r, out, maxApi) == 0) continue;
      cmd.add("-S"); cmd.add(out.toString());
      // Each library package is listed once; the app's own package is left out because its R is
      // generated anyway.
      if (!packages.contains(pkg) && !pkg.equals(appPackage)) packages.add(pkg);
    }
    // Runs after the copies exist, because pins reads the cleaned AAR res dirs under work. Runs
    // before the compat directory is made, so that directory is not scanned.
    if (o.containsKey("rJava")) pins(Paths.get(o.get("rJava")), Paths.get(o.get("src")), res, work);
    if (!compatAttrs.isEmpty()) {
      Path v = work.resolve("_aar-res-compat/res/values");
      Files.createDirectories(v);
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      compatAttrs.forEach((n, f) -> sb.append("  <attr name=\"").append(n).append("\" format=\"").append(f).append("\"/>\n"));
      Files.writeString(v.resolve("aar-res-compat.xml"), sb.append("</resources>\n"));
      // v.getParent() is work/_aar-res-compat/res, the res root that aapt expects after -S.
      cmd.add("-S"); cmd.add(v.getParent().toString());
    }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // Cleared so R.java files of packages no longer present do not stay in the source root.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    if (symbols != null) { Files.createDirectories(symbols); cmd.addAll(List.of("--output-text-symbols", symbols.toString())); }
    // aapt writes an R.java for each package in this colon-separated list.
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }

    stats.forEach((k, n) -> System.out.println("[aar-res] rewrote " + n + " x " + k));
    for (String w : warnings) System.out.println("[aar-res] WARNING " + w);
    System.out.println("[aar-res] aapt: " + (cmd.size()) + " args, " + packages.size() + " library packages");
    // The merged output is read to the end before waitFor, so aapt cannot block on a full pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.out.println(log);
      System.out.println("[aar-res] command: " + String.join(" ", cmd));
      die("aapt failed with exit code " + rc);
    }
    // 3. the app commits its own R (fixed ids pinned by res/values/public.xml): drop aapt's
    if (appPackage != null) Files.deleteIfExists(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
    System.out.println("[aar-res] wrote " + apk + " and R.java for " + packages.size() + " library packages");
  }

  // ---------------------------------------------------------------- unpack
  static boolean unpackChanged;

  /** unpacks every AAR of path (less those also in minus) into into/NAME/ */
  static void unpack(String path, Path into, String minus) throws IOException {
    Files.createDirectories(into);
    Set<String> keep = new HashSet<>();
    Set<String> skip = new HashSet<>(Arrays.asList(minus == null ? new String[0] : minus.split(File.pathSeparator)));
    // An entry that still starts with "${" is an unresolved Maven property and counts as no AARs.
    if (path != null && !path.isBlank() && !path.startsWith("${")) {
      for (String s : path.split(File.pathSeparator)) {
        if (s.isBlank() || skip.contains(s)) continue;
        Path aar = Paths.get(s.trim());
        // The directory is named after the file name alone, so two AARs with the same file name
        // would share one directory.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        keep.add(name);
        Path dest = into.resolve(name), stamp = dest.resolve(".unpacked");
        // A stamp at least as new as the AAR means the directory already holds this AAR's
        // contents.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
        deleteTree(dest);
        unpackChanged = true;
        Files.createDirectories(dest);
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(aar))) {
          for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
            Path out = dest.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves dest, such as "../x", stops the build before
            // anything is written there.
            if (!out.startsWith(dest)) die(aar + ": bad entry " + e.getName());
            if (e.isDirectory()) { Files.createDirectories(out); continue; }
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
        // The stamp is written last, so an extraction that stops partway leaves no stamp and is
        // redone on the next run.
        Files.writeString(stamp, aar.toString());
      }
    }
    // Directories not in keep are left over from AARs no longer on the path; with an empty path
    // every directory is removed.
    for (Path d : list(into)) if (Files.isDirectory(d) && !keep.contains(d.getFileName().toString())) { deleteTree(d); unpackChanged = true; } // stale versions
    System.out.println("[aar-res] " + keep.size() + " AARs unpacked in " + into);
  }

  // ---------------------------------------------------------------- framework
  static void readFramework(String aapt, Path framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    // Only spec lines that carry exactly this flags value are recorded; group 1 is the "type/name"
    // key, e.g. "attr/lStar".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) frameworkPublic.add(m.group(1));
      }
    }
    // Stops on an empty set too; otherwise every android: attribute would look unknown and be
    // dropped.
    if (p.waitFor() != 0 || frameworkPublic.isEmpty()) die("could not read " + framework + " with " + aapt + " dump resources");
  }

  static boolean knownAndroidAttr(String name) { return frameworkPublic.contains("attr/" + name); }

  /** value like @android:color/x or ?android:attr/x or ?android:x; false if it names no public framework resource */
  static boolean unknownAndroidRef(String v) {
    Matcher m = ANDROID_REF.matcher(v.trim());
    if (!m.matches()) return false;
    String type = m.group(1) == null ? "attr" : m.group(1);
    // Ids are never checked against the framework, so an android id reference is always kept.
    if (type.equals("id")) return false;
    return !frameworkPublic.contains(type + "/" + m.group(2));
  }

  // ---------------------------------------------------------------- collect
  static boolean skipDir(Path dir, int maxApi) {
    Matcher m = VERSION_QUALIFIER.matcher(dir.getFileName().toString());
    // With maxApi 29, "values-v30" is skipped, while "values-v29" and "values" are kept.
    return m.find() && Integer.parseInt(m.group(1)) > maxApi;
  }

  static void collect(Path res, int maxApi) throws Exception {
    if (!Files.isDirectory(res)) return;
    for (Path dir : list(res)) {
      // Macros and attrs only come from values directories.
      if (!dir.getFileName().toString().startsWith("values") || skipDir(dir, maxApi)) continue;
      for (Path f : list(dir)) {
        if (!f.toString().endsWith(".xml")) continue;
        Document doc = parse(f);
        for (Element e : children(doc.getDocumentElement())) {
          if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
          if (e.getTagName().equals("attr")) defineAttr(e);
          // An attr declared inside a styleable also counts as a definition when it has a format
          // or children.
          if (e.getTagName().equals("declare-styleable")) for (Element a : children(e)) if (a.getTagName().equals("attr")) defineAttr(a);
        }
      }
    }
  }

  static void defineAttr(Element a) {
    if (a.hasAttribute("format") || !children(a).isEmpty()) definedAttrs.add(a.getAttribute("name"));
  }

  // ---------------------------------------------------------------- copy + rewrite
  static int copyRes(Path from, Path to, int maxApi) throws Exception {
    int files = 0;
    for (Path dir : list(from)) {
      // Plain files lying directly in res/ are not copied.
      if (!Files.isDirectory(dir)) continue;
      if (skipDir(dir, maxApi)) { count("dropped res dir -v" + (maxApi + 1) + "+"); continue; }
      boolean values = dir.getFileName().toString().startsWith("values");
      Path outDir = to.resolve(dir.getFileName().toString());
      Files.createDirectories(outDir);
      for (Path f : list(dir)) {
        // Counts every file, changed or not, so the result is zero only when no directory added
        // anything.
        files++;
        Path out = outDir.resolve(f.getFileName().toString());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
        Document doc = parse(f);
        // Values files get the resource-level rewrites; every other XML file (layouts, drawables,
        // ...) is rewritten attribute by attribute from its root down.
        boolean changed = values ? fixValues(doc, f) : fixXml(doc.getDocumentElement(), f);
        // Unchanged documents are copied byte for byte instead of being serialized again.
        if (changed) write(doc, out); else Files.copy(f, out);
      }
    }
    return files;
  }

  static boolean fixValues(Document doc, Path f) {
    boolean changed = false;
    Element root = doc.getDocumentElement();
    // children returns a snapshot list, so replacing or removing e during the loop does not
    // disturb the iteration.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      if (tag.equals("id")) {
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e); count("<id> -> <item type=id>"); changed = true;
      } else if (tag.equals("macro")) {
        // Its value was already stored by collect and is put in place wherever @macro/ is used.
        root.removeChild(e); count("<macro> inlined"); changed = true;
      } else if (tag.equals("dimen") && FRACTION.matcher(e.getTextContent().trim()).matches()) {
        Element item = doc.createElement("item");
        item.setAttribute("name", e.getAttribute("name"));
        item.setAttribute("type", "dimen");
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e); count("<dimen>N%</dimen> -> <item type=dimen>"); changed = true;
      } else if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        for (Element a : children(e)) {
          if (!a.getTagName().equals("attr")) continue;
          String n = a.getAttribute("name");
          // The first <attr> of a name is kept; later ones with the same name are removed.
          if (!seen.add(n)) { e.removeChild(a); count("duplicate styleable attr dropped"); changed = true; continue; }
          if (n.startsWith("android:")) {
            // An android: attr in a styleable refers to the framework's definition, so its own
            // format and enum/flag children are removed.
            if (a.hasAttribute("format") || !children(a).isEmpty()) {
              a.removeAttribute("format");
              for (Element c : children(a)) a.removeChild(c);
              count("format removed from android: styleable attr"); changed = true;
            }
            // 8 is the length of "android:".
            String bare = n.substring(8);
            if (!knownAndroidAttr(bare)) {
              a.setAttribute("name", "android_" + bare);
              compatAttrs.put("android_" + bare, ANY);
              count("styleable android:" + bare + " -> local android_" + bare); changed = true;
            }
          } else if (!a.hasAttribute("format") && children(a).isEmpty() && !definedAttrs.contains(n)) {
            compatAttrs.put(n, ANY); definedAttrs.add(n); count("undefined styleable attr defined");
          }
        }
      } else if (tag.equals("style")) {
        for (Element item : children(e)) {
          String n = item.getAttribute("name");
          boolean badName = n.startsWith("android:") && !knownAndroidAttr(n.substring(8));
          String v = item.getTextContent().trim();
          // The macro is expanded before the reference check, so the expanded value is the one
          // tested against the framework.
          if (v.startsWith("@macro/")) { v = macro(v, f); item.setTextContent(v); count("@macro/ inlined"); changed = true; }
          if (badName || unknownAndroidRef(v)) {
            e.removeChild(item); count("style item for a newer framework dropped"); changed = true;
          }
        }
      } else {
        String v = e.getTextContent().trim();
        // Expanded only when e has no child elements, because setTextContent would replace them. A
        // framework reference here only raises a warning; the element is kept.
        if (v.startsWith("@macro/") && children(e).isEmpty()) { e.setTextContent(macro(v, f)); count("@macro/ inlined"); changed = true; }
        if (unknownAndroidRef(v)) warnings.add(f + ": " + tag + " " + e.getAttribute("name") + " = " + v + " (not in the framework)");
      }
    }
    return changed;
  }

  static boolean fixXml(Element e, Path f) {
    boolean changed = false;
    NamedNodeMap attrs = e.getAttributes();
    // Walks from the end because removeAttribute shrinks the map; the attributes not yet visited
    // keep their indices.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String n = a.getName(), v = a.getValue();
      if (v.startsWith("@macro/")) { v = macro(v, f); a.setValue(v); count("@macro/ inlined"); changed = true; }
      if ((n.startsWith("android:") && !knownAndroidAttr(n.substring(8))) || unknownAndroidRef(v)) {
        e.removeAttribute(n); count("XML attribute for a newer framework dropped"); changed = true; continue;
      }
      // Turns a forward reference into a declaration, e.g. layout_below="@id/title" becomes
      // "@+id/title".
      if (v.startsWith("@id/")) { a.setValue("@+" + v.substring(1)); count("@id/ -> @+id/"); changed = true; }
    }
    // |= marks the document as changed when any descendant changed.
    for (Element c : children(e)) changed |= fixXml(c, f);
    return changed;
  }

  static String macro(String v, Path f) {
    // Follows a macro whose value names another macro, at most 10 steps; after that, a value still
    // starting with @macro/ is returned as it is.
    for (int depth = 0; v.startsWith("@macro/") && depth < 10; depth++) {
      String m = macros.get(v.substring(7));
      if (m == null) die(f + ": unknown " + v);
      v = m;
    }
    return v;
  }

  // ---------------------------------------------------------------- public.xml / ids.xml from the committed R
  static final Pattern R_CLASS = Pattern.compile("^\\s*public static final class (\\w+) \\{");
  /**
   * Accepts both hex and decimal values; Integer.decode parses either form.
   */
  static final Pattern R_FIELD = Pattern.compile("^\\s*public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
  static final Pattern R_USE = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");
  /**
   * Matches literal numbers of the two forms in the pattern, so an id written as a number in the
   * sources counts as used.
   */
  static final Pattern R_NUMBER = Pattern.compile("\\b(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\\b");

  static void pins(Path rJava, Path src, Path res, Path work) throws Exception {
    // Type to field name to id, all in TreeMaps, so public.xml comes out sorted and stable.
    Map<String, Map<String, Integer>> r = new TreeMap<>();
    String type = null;
    for (String l : Files.readAllLines(rJava)) {
      Matcher c = R_CLASS.matcher(l), f = R_FIELD.matcher(l);
      // Fields take the type of the last class header seen; fields before any header are ignored.
      if (c.find()) type = c.group(1);
      else if (f.find() && type != null) r.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), Integer.decode(f.group(2)));
    }
    Set<String> used = new HashSet<>();
    Set<Integer> numbers = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).collect(Collectors.toList())) {
        // R.java is skipped, so its own field list does not count as a use.
        if (f.getFileName().toString().equals("R.java")) continue;
        String t = Files.readString(f);
        for (Matcher m = R_USE.matcher(t); m.find(); ) used.add(m.group(1) + "/" + m.group(2));
        // Long.decode reads both number forms; the value is then narrowed to int so it compares
        // with the Integer ids read from R.
        for (Matcher m = R_NUMBER.matcher(t); m.find(); ) numbers.add((int) (long) Long.decode(m.group(1)));
      }
    }
    Map<String, String> defined = new HashMap<>(); // "type/r_name" -> resource name
    List<Path> dirs = new ArrayList<>(List.of(res));
    // At this point work holds only the cleaned AAR copies.
    for (Path d : list(work)) dirs.add(d.resolve("res"));
    for (Path d : dirs) defined(d, defined);
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by src/build/AarRes.java from R.java -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by src/build/AarRes.java from R.java -->\n<resources>\n");
    // a resource the code names but no res/ defines yet is not pinned (aapt refuses a public symbol it lacks):
    // it is listed in target/missing-resources.txt
    StringBuilder missing = new StringBuilder();
    r.forEach((t, fields) -> fields.forEach((n, id) -> {
      String key = t + "/" + n;
      // A non-id field that no res dir defines gets no pin. It is listed as missing only when the
      // sources name it or its number; otherwise it is skipped without a note.
      if (!t.equals("id") && !defined.containsKey(key)) {
        if (used.contains(key) || numbers.contains(id)) missing.append(key).append('\n');
        return;
      }
      // Every R.id gets an ids.xml item, so aapt has the id even when no layout declares it with
      // @+id.
      if (t.equals("id")) ids.append("    <item type=\"id\" name=\"").append(n).append("\"/>\n");
      // The public name is the defining name, which may contain dots: style "Theme.App" has the
      // key style/Theme_App but is pinned as Theme.App.
      pub.append("    <public type=\"").append(t).append("\" name=\"").append(defined.getOrDefault(key, n))
          .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
    }));
    // Unchanged text is not rewritten, so the file's modification time stays put and the
    // up-to-date check on res/ still passes.
    writeIfChanged(res.resolve("values/public.xml"), pub.append("</resources>\n").toString());
    writeIfChanged(res.resolve("values/ids.xml"), ids.append("</resources>\n").toString());
    // Written next to the work directory.
    writeIfChanged(work.getParent().resolve("missing-resources.txt"), missing.toString());
  }

  static void writeIfChanged(Path f, String text) throws IOException {
    Files.createDirectories(f.getParent());
    if (!Files.exists(f) || !Files.readString(f).equals(text)) Files.writeString(f, text);
  }

  /** the resources a res/ dir defines, as "type/name_with_underscores" -> name */
  static void defined(Path res, Map<String, String> out) throws Exception {
    if (!Files.isDirectory(res)) return;
    for (Path dir : list(res)) {
      // The type is the directory name up to the first dash: "drawable-hdpi" gives drawable,
      // "mipmap-anydpi-v26" gives mipmap.
      String type = dir.getFileName().toString().split("-")[0];
      if (!type.equals("values")) {
        // Strips the extension and a ".9": "btn.9.png" and "btn.xml" both give btn.
        for (Path f : list(dir)) { String n = f.getFileName().toString().replaceFirst("(\\.9)?\\.[a-z]+$", ""); out.put(type + "/" + n, n); }
        continue;
      }
      for (Path f : list(dir)) {
        // public.xml and ids.xml are skipped because pins writes them; reading them would make
        // every pinned name define itself.
        if (!f.toString().endsWith(".xml") || f.getFileName().toString().matches("public.xml|ids.xml")) continue;
        for (Element e : children(parse(f).getDocumentElement())) {
          String tag = e.getTagName(), n = e.getAttribute("name");
          // <item> takes its type attribute, any "-array" tag such as string-array counts as
          // array, and any other tag is its own type.
          String t = tag.equals("item") ? e.getAttribute("type") : tag.endsWith("-array") ? "array" : tag;
          if (tag.equals("declare-styleable")) {
            // Only unprefixed styleable attrs define an app attr; android: ones belong to the
            // framework.
            for (Element a : children(e)) if (a.getTagName().equals("attr") && !a.getAttribute("name").contains(":")) out.put("attr/" + a.getAttribute("name"), a.getAttribute("name"));
            continue;
          }
          // The key uses underscores like the R field, e.g. "Theme.App" becomes Theme_App; the
          // value keeps the dotted name.
          if (!n.isEmpty() && !t.isEmpty()) out.put(t + "/" + n.replace('.', '_'), n);
        }
      }
    }
  }

  // ---------------------------------------------------------------- helpers
  static String manifestPackage(Path manifest) throws Exception {
    if (!Files.isRegularFile(manifest)) return null;
    String p = parse(manifest).getDocumentElement().getAttribute("package");
    // Null when the manifest is absent or has no package attribute.
    return p.isEmpty() ? null : p;
  }

  static DocumentBuilder builder;
  static Document parse(Path f) throws Exception {
    // Created on first use and reused for every later parse.
    if (builder == null) builder = DocumentBuilderFactory.newInstance().newDocumentBuilder(); // not namespace aware: keeps prefixes as written
    // die exits the JVM, so the return null after it is there only because Java needs a return on
    // that path.
    try { return builder.parse(f.toFile()); } catch (Exception ex) { die(f + ": " + ex.getMessage()); return null; }
  }

  static void write(Document doc, Path out) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    // Only element children are kept; text and comments are skipped. Callers get a new list they
    // can iterate while changing e.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static List<Path> list(Path dir) throws IOException {
    // Sorted, so every directory walk happens in the same order.
    try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
  }

  static long newest(Path p) throws IOException {
    // A missing path counts as 0 and so never makes the output out of date; an entry whose time
    // cannot be read also counts as 0.
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) {
      return s.mapToLong(x -> { try { return Files.getLastModifiedTime(x).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order removes children before their parent directories, which must be empty to
    // delete.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }

  static void count(String k) { stats.merge(k, 1, Integer::sum); }

  /**
   * Prints the message to stderr and exits with status 1; never returns.
   */
  static void die(String msg) { System.err.println("[aar-res] ERROR " + msg); System.exit(1); }
}
