// Build step run by exec-maven-plugin in generate-sources (see pom.xml): what the Android Gradle
// plugin would do for this Maven build. It unpacks the AARs (classes onto the class path, res/ and
// assets/ for aapt), rewrites the old support-library AARs to androidx with jetifier, runs Debian's
// aapt over the app's and the AARs' resources, and writes R for the app and for each library package.
//
// args: basedir, runtime AAR list file, test AAR list file, jetify match (comma list), extra R packages
// (packages whose code uses R besides the app: the app's second module and the stand-ins in stubs/)
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Set at the start of main and read by the helpers, which resolve every output path against
     * target, so no helper may run before main has set them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Each entry is matched as a plain substring of the AAR's full path, not as a pattern.
        List<String> jetify = Arrays.asList(args[3].split(","));
        List<Path> runtime = aars(args[1]), test = aars(args[2]);
        // An AAR on both lists is handled only as a runtime AAR, so its classes are unpacked once,
        // into target/classes.
        test.removeAll(runtime);
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new LinkedHashMap<>();
        // The project's own resource directories go first, so they lead aapt's -S list, where an
        // earlier directory wins when two define the same resource.
        resDirs.add(base.resolve("src/main/res"));
        resDirs.add(base.resolve("stubs/res"));
        assetDirs.add(base.resolve("src/main/assets"));
        for (Path aar : runtime) {
            for (String j : jetify) {
                // The jetified copy replaces aar for the rest of this iteration, and break keeps
                // an AAR that matches several entries from being transformed twice.
                if (aar.toString().contains(j)) { aar = jetifier(aar); break; }
            }
            // The directory is the file name with .aar removed, e.g. core-1.0.0.aar gives
            // target/aar/core-1.0.0; a jetified copy keeps the same file name.
            Path out = target.resolve("aar/" + aar.getFileName().toString().replace(".aar", ""));
            // All runtime AARs share target/classes, so a class found in two AARs ends up with the
            // copy unpacked last.
            unpack(aar, target.resolve("classes"), out);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            if (Files.isDirectory(out.resolve("assets"))) assetDirs.add(out.resolve("assets"));
            Path rtxt = out.resolve("R.txt");
            // Only AARs with a non-empty R.txt get an R class. The package comes from the unpacked
            // manifest, and AARs sharing a package add to one set.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                Set<String> names = libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
                for (String line : Files.readAllLines(rtxt)) {
                    // R.txt fields are java type, resource type, name and value, so for int color
                    // primary the key becomes color primary, the same form used for aapt's keys;
                    // lines with fewer than three fields are skipped.
                    String[] p = line.split(" ");
                    if (p.length > 2) names.add(p[1] + " " + p[2]);
                }
            }
        }
        // A null resOut makes unpack skip a test AAR's resources, so aapt never sees them.
        for (Path aar : test) unpack(aar, target.resolve("test-classes"), null);
        // aapt must run after every unpack, because it reads, and edits in place, the unpacked res
        // directories.
        Map<String, String[]> symbols = aapt(resDirs, assetDirs);
        Path gen = target.resolve("generated-sources/r");
        Set<String> all = new LinkedHashSet<>(symbols.keySet());
        writeR(gen, "com.eltelix.partybuildingredcloud", all, symbols);
        for (String pkg : args[4].split(",")) writeR(gen, pkg, all, symbols);
        // Library R classes list only the names in their own R.txt but take their values from the
        // one merged table, so a resource has the same id in every generated R.
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) writeR(gen, e.getKey(), e.getValue(), symbols);
        // The paths in this file are relative to basedir.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                ("android_resource_apk=target/resources.ap_\n"
                        + "android_merged_manifest=src/main/AndroidManifest.xml\n"
                        + "android_custom_package=com.eltelix.partybuildingredcloud\n").getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> aars(String listFile) throws IOException {
        List<Path> list = new ArrayList<>();
        // The list file joins paths with the platform path separator; only .aar entries are kept,
        // so a file without any gives an empty list.
        String cp = new String(Files.readAllBytes(Paths.get(listFile)), StandardCharsets.UTF_8).trim();
        for (String s : cp.split(File.pathSeparator)) {
            if (s.endsWith(".aar")) list.add(Paths.get(s));
        }
        return list;
    }

    static Path jetifier(Path aar) throws IOException {
        Path out = target.resolve("jetified/" + aar.getFileName());
        // An earlier jetified copy is reused only when its timestamp is strictly newer than the
        // input AAR; otherwise it is deleted and rebuilt.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) > 0) return out;
        Files.createDirectories(out.getParent());
        Files.deleteIfExists(out);
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        p.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    /** Classes and jars into classesDir; res, assets, R.txt and the manifest into resOut. */
    static void unpack(Path aar, Path classesDir, Path resOut) throws IOException {
        // The AAR's output directory is wiped first, so files dropped from a newer AAR don't
        // linger; classesDir is never cleaned.
        if (resOut != null && Files.exists(resOut)) deleteTree(resOut);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                byte[] bytes = zin.readAllBytes();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unjar(bytes, classesDir);
                } else if (resOut != null && (n.startsWith("res/") || n.startsWith("assets/")
                        || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    if (n.startsWith("res/")) {
                        // Directories qualified for an API level above 29 are skipped:
                        // res/values-v31/ gives 31 and is dropped, res/values-night-v8/ is kept,
                        // and res/values-vi/ doesn't match.
                        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(n);
                        if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                        if (n.endsWith(".xml")) bytes = fixRes(n, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    write(resOut.resolve(n), bytes);
                }
            }
        }
    }

    static void unjar(byte[] jar, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Other META-INF entries are still copied, and a path present in two jars keeps
                // the bytes written last.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")) continue;
                write(dir.resolve(n), zin.readAllBytes());
            }
        }
    }

    /** Rewrites, in form only, what Debian's aapt (API 29) can't read in these AARs' resources. */
    static String fixRes(String name, String xml) {
        // Outside values directories, "@id/title" becomes "@+id/title", so the id is created where
        // it is used.
        boolean values = name.matches("res/values[^/]*/.*");
        if (!values) return xml.replaceAll("\"@id/", "\"@+id/");
        xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // E.g. <dimen name="a">50%</dimen> becomes an item of type dimen with format fraction and
        // the same value.
        xml = xml.replaceAll("<dimen name=\"([^\"]*)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // writeR maps the library's _android_lStar names back onto this local lStar.
        xml = xml.replace("name=\"android:lStar\"", "name=\"lStar\"");
        // In each declare-styleable, every android: attr is cut to a bare reference, losing any
        // format or body, and a repeat of the same attr in that styleable is removed; seen is
        // reset per styleable, and attrs without the android: prefix are untouched.
        Matcher st = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (st.find()) {
            Set<String> seen = new HashSet<>();
            Matcher at = Pattern.compile("<attr\\b[^>]*?name=\"(android:[^\"]*)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(st.group());
            StringBuilder body = new StringBuilder();
            while (at.find()) {
                at.appendReplacement(body, seen.add(at.group(1)) ? Matcher.quoteReplacement("<attr name=\"" + at.group(1) + "\"/>") : "");
            }
            at.appendTail(body);
            st.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        st.appendTail(sb);
        return sb.toString();
    }

    /** Material's values reference macros defined in another file: collected across all files first. */
    static void inlineMacros(Path res) throws IOException {
        // Runs per res directory. Pass one maps every macro name to its text, with a later
        // definition of a name replacing an earlier one; pass two removes the definitions and
        // inlines each @macro/name use.
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (java.util.stream.Stream<Path> s = Files.walk(res)) {
            s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        Pattern def = Pattern.compile("<macro name=\"([^\"]*)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = def.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_]+)");
        for (Path f : files) {
            String xml = read(f), fixed = def.matcher(xml).replaceAll("");
            Matcher m = use.matcher(fixed);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.get(m.group(1))));
            m.appendTail(sb);
            // Compared with the original text, so a file that only lost its definitions is still
            // rewritten.
            if (!sb.toString().equals(xml)) Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An enum attr that two libraries both define (fab_size) becomes a reference in the second. */
    static void dedupeEnumAttrs(Path res, Set<String> seen) throws IOException {
        Pattern def = Pattern.compile("<attr\\b[^>]*?name=\"([A-Za-z0-9_]+)\"[^>/]*>\\s*<(enum|flag)\\b.*?</attr>", Pattern.DOTALL);
        List<Path> files = new ArrayList<>();
        try (java.util.stream.Stream<Path> s = Files.walk(res)) {
            // Only files directly inside values* directories are read, in sorted order, so the
            // same definition wins on every run.
            s.filter(p -> p.toString().matches(".*/values[^/]*/[^/]*\\.xml")).sorted().forEach(files::add);
        }
        for (Path f : files) {
            String xml = read(f);
            Matcher m = def.matcher(xml);
            StringBuilder sb = new StringBuilder();
            // Names join seen only after the whole file is done, so a repeat inside one file is
            // kept. A definition is collapsed only when an earlier file or directory had it:
            // fab_size in a second library becomes <attr name="fab_size"/>.
            Set<String> here = new HashSet<>();
            while (m.find()) {
                here.add(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(seen.contains(m.group(1)) ? "<attr name=\"" + m.group(1) + "\"/>" : m.group()));
            }
            m.appendTail(sb);
            seen.addAll(here);
            if (!sb.toString().equals(xml)) Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String[]> aapt(List<Path> resDirs, List<Path> assetDirs) throws Exception {
        Path symbolsDir = target.resolve("r-symbols"), javaTmp = target.resolve("r-java-aapt");
        Files.createDirectories(symbolsDir);
        Files.createDirectories(javaTmp);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", javaTmp.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbolsDir.toString()));
        // Shared across all directories in resDirs order, so the first AAR that defines an enum or
        // flag attr keeps its values.
        Set<String> enumAttrs = new HashSet<>();
        for (Path r : resDirs) {
            if (Files.isDirectory(r)) {
                // Only the unpacked copies under target are edited in place; the project's own res
                // directories go to aapt unchanged and add no names to enumAttrs.
                if (r.startsWith(target)) {
                    inlineMacros(r);
                    dedupeEnumAttrs(r, enumAttrs);
                }
                cmd.add("-S");
                cmd.add(r.toString());
            }
        }
        for (Path a : assetDirs) {
            if (Files.isDirectory(a)) {
                cmd.add("-A");
                cmd.add(a.toString());
            }
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so aapt cannot stall on a full
        // pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + out);
        Map<String, String[]> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            // The split limit of four keeps a styleable's whole { 0x1, 0x2 } array text as the
            // value under its key, e.g. styleable Foo.
            String[] parts = line.split(" ", 4);
            symbols.put(parts[1] + " " + parts[2], new String[]{parts[0], parts[3]});
        }
        return symbols;
    }

    static void writeR(Path gen, String pkg, Set<String> names, Map<String, String[]> symbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String n : names) {
            String[] v = symbols.get(n);
            if (v == null && n.contains("_android_")) v = symbols.get(n.replace("_android_", "_")); // android:lStar kept as local lStar
            // Names aapt didn't produce, such as one defined only under a skipped -v directory,
            // are left out without a warning.
            if (v == null) continue;
            String[] tn = n.split(" ");
            types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("        public static final ")
                    .append(v[0]).append(' ').append(tn[1]).append(" = ")
                    .append(v[0].equals("int[]") ? v[1].replace("{", "new int[] {") : v[1]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by build/AndroidPrep.java from aapt's R.txt. */\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            sb.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        sb.append("}\n");
        write(gen.resolve(pkg.replace('.', '/') + "/R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute the regex finds, without parsing the XML, and falls
        // back to an empty package name.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        return m.find() ? m.group(1) : "";
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** Writes only when the bytes differ, so that the compiler sees no change where there is none. */
    static void write(Path p, byte[] bytes) throws IOException {
        if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), bytes)) return;
        Files.createDirectories(p.getParent());
        Files.write(p, bytes);
    }

    static void deleteTree(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is empty by
            // the time it is deleted; failed deletes are ignored.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
