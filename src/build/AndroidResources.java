/*
 * Prepares Android resources for a plain Maven build. main reads key=value arguments and clears
 * the work and gen directories. It then unpacks every AAR so that its classes land in the classes
 * directory and its resource folders and manifest go into a subdirectory of work. Library res
 * trees are rewritten in place and passed to aapt as extra -S directories. Library packages that
 * carry resources are gathered for --extra-packages, so aapt writes an R class for each. After
 * aapt succeeds, BuildConfig is generated in the same gen tree.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Build helper run by exec-maven-plugin in generate-sources (single-file source launch, JDK 11+):
 *
 * <ol>
 *   <li>unpacks every AAR of the app (list from dependency:build-classpath -DincludeTypes=aar):
 *       classes.jar and libs/*.jar into target/classes, res/ and AndroidManifest.xml into
 *       target/aar/NAME/; test-scope AARs' classes go into target/test-classes;
 *   <li>rewrites the few aapt2-only constructs in AAR resources that API-29 aapt rejects;
 *   <li>runs aapt package: R.java for the app and every library package (--extra-packages), and
 *       the binary resource package (resources.ap_) that Robolectric loads.
 * </ol>
 *
 * Arguments are key=value; see the exec-maven-plugin configuration in pom.xml.
 */
public class AndroidResources {

  public static void main(String[] args) throws Exception {
    // A later duplicate key overwrites an earlier one. Only the first '=' splits the argument, so
    // 'aars=a=b' gives key aars with value a=b.
    Map<String, String> a = new LinkedHashMap<>();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("expected key=value: " + arg);
      a.put(arg.substring(0, eq), arg.substring(eq + 1));
    }
    long t0 = System.nanoTime();
    Path work = Paths.get(req(a, "work"));
    Path classes = Paths.get(req(a, "classes"));
    Path testClasses = Paths.get(req(a, "testClasses"));
    Path gen = Paths.get(req(a, "gen"));
    Path manifest = Paths.get(req(a, "manifest"));

    // Both trees are wiped first so that files unpacked or generated by an earlier run cannot leak
    // into this one. classes and testClasses are not cleared, so jar contents are written over
    // whatever they already hold.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);

    List<String> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    // Shared by the main and test AAR loops, so no two AARs ever get the same work subdirectory.
    Set<String> names = new HashSet<>();
    Element appManifest = parse(manifest);
    String appPackage = appManifest.getAttribute("package");
    // Used only to report library components that the app manifest does not declare.
    Set<String> appComponents = componentNames(appManifest, appPackage);

    // These are comma-separated name prefixes. An absent argument splits into one empty string,
    // which the isEmpty check below ignores so that it cannot match every AAR.
    List<String> classesOnly = java.util.Arrays.asList(a.getOrDefault("classesOnly", "").split(","));
    for (String aar : split(a.getOrDefault("aars", ""))) {
      String name = uniqueName(Paths.get(aar), names);
      Path dir = work.resolve(name);
      // Classes are unpacked before the classesOnly check, so an excluded AAR still contributes
      // its classes but none of its resources or its package.
      unpackAar(Paths.get(aar), dir, classes);
      // An old support-library AAR whose attributes clash with androidx's: its classes only.
      if (classesOnly.stream().anyMatch(c -> !c.isEmpty() && name.startsWith(c))) continue;
      Path libManifest = dir.resolve("AndroidManifest.xml");
      if (Files.exists(libManifest)) {
        Element m = parse(libManifest);
        String pkg = m.getAttribute("package");
        for (String c : componentNames(m, pkg)) {
          if (!appComponents.contains(c)) {
            System.out.println("[android] note: " + name + " declares component " + c
                + " (no manifest merger here: copy it into AndroidManifest.xml if the app needs it)");
          }
        }
        Path rTxt = dir.resolve("R.txt");
        // A non-empty R.txt marks the library as having resources. Without R.txt, the presence of
        // a res directory decides instead. An empty R.txt excludes the package even when res
        // exists.
        boolean usesR = Files.exists(rTxt) ? Files.size(rTxt) > 0 : Files.isDirectory(dir.resolve("res"));
        // The package is skipped when it is empty, equals the app package (aapt already writes
        // that R), or is already listed. This keeps each package once, in first-seen order.
        if (usesR && !pkg.isEmpty() && !pkg.equals(appPackage) && !packages.contains(pkg)) {
          packages.add(pkg);
        }
      }
      Path res = dir.resolve("res");
      // Only res trees holding at least one regular file are sanitized and passed on. A tree of
      // empty directories is left out.
      if (Files.isDirectory(res) && hasFiles(res)) {
        sanitizeResources(res);
        // resDirs keeps AAR order, which becomes the order of the -S options that follow the app's
        // own res.
        resDirs.add(res.toString());
      }
    }
    for (String aar : split(a.getOrDefault("testAars", ""))) {
      // Test-only AARs (androidx.test:monitor from Robolectric, androidx.test:core): classes only.
      String name = uniqueName(Paths.get(aar), names);
      // Test AARs are unpacked into work, but their resources are never sanitized or given to
      // aapt.
      unpackAar(Paths.get(aar), work.resolve(name), testClasses);
    }

    List<String> cmd = new ArrayList<>();
    cmd.add(a.getOrDefault("aapt", "aapt"));
    cmd.add("package");
    cmd.add("-f"); // overwrite
    cmd.add("-m"); // make package directories under -J
    cmd.add("--auto-add-overlay"); // resources only present in later -S dirs are added
    cmd.add("-M");
    cmd.add(manifest.toString());
    cmd.add("-I");
    cmd.add(req(a, "framework"));
    cmd.add("-S");
    // The app's own res directory always comes before every library directory on the command line.
    cmd.add(req(a, "res"));
    for (String r : resDirs) {
      cmd.add("-S");
      cmd.add(r);
    }
    String assets = a.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) {
      cmd.add("-A");
      cmd.add(assets);
    }
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      // Packages are colon-joined: a.b and c.d become 'a.b:c.d'.
      cmd.add(String.join(":", packages));
    }
    cmd.add("-J");
    cmd.add(gen.toString());
    cmd.add("-F");
    cmd.add(req(a, "apk"));
    // inheritIO sends aapt's output and errors straight to the build console.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[android] aapt failed (exit " + rc + "): " + String.join(" ", cmd));
      // Exits the JVM with aapt's exit code, so the Maven execution fails and BuildConfig is never
      // written.
      System.exit(rc);
    }
    // buildConfig defaults to true. Any value other than a case-insensitive 'true' skips
    // BuildConfig.
    if (Boolean.parseBoolean(a.getOrDefault("buildConfig", "true"))) {
      writeBuildConfig(gen, appManifest, appPackage);
    }
    System.out.printf("[android] %d AAR res dirs, %d library R packages, aapt OK in %d ms total%n",
        resDirs.size(), packages.size(), (System.nanoTime() - t0) / 1_000_000);
  }

  /**
   * Absent and empty values both fail, so 'work=' is rejected just like a missing key.
   */
  private static String req(Map<String, String> a, String key) {
    String v = a.get(key);
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing argument " + key + "=");
    return v;
  }

  /**
   * Splits on the platform path separator, quoted so it is matched literally, then trims each part
   * and drops blanks. Example: 'a.aar: :b.aar' on Unix gives [a.aar, b.aar], and an empty string
   * gives an empty list.
   */
  private static List<String> split(String pathList) {
    List<String> out = new ArrayList<>();
    for (String s : pathList.split(Pattern.quote(File.pathSeparator))) {
      if (!s.trim().isEmpty()) out.add(s.trim());
    }
    return out;
  }

  /** artifactId-version from the local-repository file name, made unique. */
  private static String uniqueName(Path aar, Set<String> used) {
    // Only a trailing '.aar' is removed. If the name is taken, suffixes _2, _3 and so on are tried
    // until Set.add succeeds, so a second core-1.0.aar becomes core-1.0_2.
    String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    String name = base;
    for (int i = 2; !used.add(name); i++) name = base + "_" + i;
    return name;
  }

  /** res/, assets/, AndroidManifest.xml, R.txt into dir; classes.jar and libs/*.jar into classesDir. */
  private static void unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
    Files.createDirectories(dir);
    Files.createDirectories(classesDir);
    // Entries are handled in zip order. Later jars overwrite class files of the same path in
    // classesDir, and resource files replace existing copies under dir.
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : java.util.Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = zip.getInputStream(e)) {
            unpackJar(in, classesDir);
          }
        } else if (n.startsWith("res/") || n.startsWith("assets/") || RES_DIR.matcher(n).find()
            || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          // Some AARs (pictureselector) carry their resource folders at the top level: put them under res/.
          Path out = safeResolve(dir, RES_DIR.matcher(n).find() ? "res/" + n : n);
          Files.createDirectories(out.getParent());
          try (InputStream in = zip.getInputStream(e)) {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  /**
   * Matches one file directly inside a top-level resource-type folder with an optional qualifier.
   * 'values-zh/strings.xml' and 'drawable/a.png' match. 'res/values/x.xml' and 'values/sub/x.xml'
   * do not.
   */
  private static final Pattern RES_DIR =
      Pattern.compile("^(values|drawable|layout|anim|animator|color|menu|raw|xml|mipmap|font)(-[^/]+)?/[^/]+$");

  /**
   * Reads the nested jar as a stream without writing it to disk. Module descriptors, multi-release
   * variants, the jar manifest and signature files are skipped. Every other entry, including other
   * META-INF files, is written to dest, truncating any file an earlier jar put at that path.
   */
  private static void unpackJar(InputStream jar, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory()
          || n.equals("module-info.class")
          || n.startsWith("META-INF/versions/")
          || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
        continue;
      }
      Path out = safeResolve(dest, n);
      Files.createDirectories(out.getParent());
      try (OutputStream os = Files.newOutputStream(out)) {
        zin.transferTo(os);
      }
    }
  }

  /**
   * Example: entry '../x' under /w/a normalizes to /w/x, which fails the startsWith check and
   * throws.
   */
  private static Path safeResolve(Path dir, String entry) throws IOException {
    Path out = dir.resolve(entry).normalize();
    if (!out.startsWith(dir.normalize())) throw new IOException("bad zip entry " + entry);
    return out;
  }

  /**
   * Matches only a self-closing <id name="x"/>. An id tag with other attributes or a body is left
   * alone.
   */
  private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  // <attr name="android:foo" format="..."/> inside a declare-styleable: aapt 1 takes the format
  // as a redefinition of the framework attribute ("Attribute android:foo has already been defined").
  private static final Pattern ANDROID_ATTR_WITH_BODY =
      Pattern.compile("<attr\\b([^>]*?)\\bname=\"(android:[^\"]+)\"([^>]*?)(?<!/)>.*?</attr>", Pattern.DOTALL);
  /**
   * Run after the body pattern, this catches self-closing android: attrs and drops every attribute
   * except name.
   */
  private static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("<attr\\b([^>]*?)\\bname=\"(android:[^\"]+)\"([^>]*?)/>");

  /** Rewrites AAR resources (compiled for aapt2) into what API-29 aapt 1 accepts. */
  private static void sanitizeResources(Path res) throws IOException {
    List<Path> files;
    // Only .xml files are processed, in sorted path order so that runs are repeatable.
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(java.util.stream.Collectors.toList());
    }
    for (Path f : files) {
      // The immediate parent folder chooses the rule: values and values-* folders get tag
      // rewrites, and every other folder gets the @id rewrite.
      String dirName = f.getParent().getFileName().toString();
      String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
      String o = s;
      if (dirName.startsWith("values")) {
        // aapt 1 only knows <item type="id" name="x"/>.
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = ANDROID_ATTR_WITH_BODY.matcher(s).replaceAll("<attr name=\"$2\"/>");
        // quoteReplacement stops a '$' or '\' inside an attribute name from being read as a group
        // reference.
        Matcher m = ANDROID_ATTR_FORMAT.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + m.group(2) + "\"/>"));
        m.appendTail(sb);
        s = sb.toString();
      } else {
        // aapt 1 rejects a reference to an id declared later in the same file: declare it here.
        s = s.replace("\"@id/", "\"@+id/");
      }
      // A file is written back only when a substitution changed it, so untouched files keep their
      // timestamps.
      if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void writeBuildConfig(Path gen, Element manifest, String pkg) throws IOException {
    // getAttributeNS returns an empty string for a missing attribute. VERSION_CODE then falls back
    // to 1, and VERSION_NAME becomes "".
    String versionCode = manifest.getAttributeNS("http://schemas.android.com/apk/res/android", "versionCode");
    String versionName = manifest.getAttributeNS("http://schemas.android.com/apk/res/android", "versionName");
    // Writes into the same tree that aapt -J filled. Package a.b.c goes to
    // gen/a/b/c/BuildConfig.java.
    Path dir = gen.resolve(pkg.replace('.', '/'));
    Files.createDirectories(dir);
    String src = "package " + pkg + ";\n\n"
        + "/** Generated by src/build/AndroidResources.java (what the Android Gradle plugin would write). */\n"
        + "public final class BuildConfig {\n"
        + "  public static final boolean DEBUG = true;\n"
        + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n"
        + "  public static final String BUILD_TYPE = \"debug\";\n"
        + "  public static final int VERSION_CODE = " + (versionCode.isEmpty() ? "1" : versionCode) + ";\n"
        + "  public static final String VERSION_NAME = \"" + versionName + "\";\n"
        + "}\n";
    Files.write(dir.resolve("BuildConfig.java"), src.getBytes(StandardCharsets.UTF_8));
  }

  private static Element parse(Path xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed so that getAttributeNS and getLocalName see android:
    // attributes and element local names.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(xml.toFile()).getDocumentElement();
  }

  /** Fully qualified names of the activities, services, receivers and providers in a manifest. */
  private static Set<String> componentNames(Element manifest, String pkg) {
    Set<String> out = new HashSet<>();
    // Only direct children of <application> with one of these tags are collected.
    Set<String> kinds = Set.of("activity", "activity-alias", "service", "receiver", "provider");
    for (Node app = manifest.getFirstChild(); app != null; app = app.getNextSibling()) {
      if (!"application".equals(app.getLocalName())) continue;
      for (Node c = app.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c instanceof Element && kinds.contains(c.getLocalName())) {
          String n = ((Element) c).getAttributeNS("http://schemas.android.com/apk/res/android", "name");
          // A leading '.' is relative to the manifest package: with package a.b, '.Main' becomes
          // 'a.b.Main'. Other names are kept as written.
          out.add(n.startsWith(".") ? pkg + n : n);
        }
      }
    }
    return out;
  }

  private static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse-sorted paths put every child before its parent, so each directory is already empty
      // when it is deleted.
      for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
    }
  }
}
