/*
 * Prepares a Maven build's Android inputs. main copies the app sources, then unpacks each library
 * archive in target/aar into its own folder under target/aar-unpacked, skipping a folder that
 * already has a .done marker. It gathers the archives' assets and non-empty res folders, runs aapt
 * once over the app res and the library res, and reads the R.txt that aapt writes into a
 * type/name-to-id map. writeLibraryR uses that map to give each library package an R class with
 * the final ids. The static project and target fields are set at the start of main, and every
 * other method relies on them.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build (run as {@code java tools/PrepareAndroid.java <project dir>}):
 * unpacks each AAR that maven-dependency-plugin copied to target/aar (its classes into
 * target/classes, its res and assets aside), rewrites the AAPT2-only resource syntax that aapt v1
 * rejects, runs Debian's aapt once over the app's and the libraries' resources, writes R for the app
 * and a small R for each library package, writes Robolectric's test_config.properties, and copies
 * the sources (less those tools/sources.txt leaves out) into the build.
 */
public class PrepareAndroid {
    /**
     * aapt writes this package's R from the app manifest itself, so main skips any library R.txt
     * that declares the same package.
     */
    static final String APP_PACKAGE = "com.britetro.mobaravip";
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Shared state, set once by main before any other method reads it.
     */
    static Path project;
    static Path target;

    public static void main(String[] args) throws Exception {
        // Falls back to the working directory when no argument is given. It must be absolute and
        // normalized because unzip compares normalized entry paths against folders derived from it
        // with startsWith.
        project = Path.of(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = project.resolve("target");
        copySources();
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path unpacked = Files.createDirectories(target.resolve("aar-unpacked"));
        Path assets = Files.createDirectories(target.resolve("merged-assets"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> symbolsByPackage = new TreeMap<>();
        List<Path> aars;
        // Files.list throws if target/aar is missing. The sort keeps the order of the -S arguments
        // the same from run to run.
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // For example, foo.aar unpacks into aar-unpacked/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // The marker is written only after all unpacking and rewriting succeed, so a run that
            // fails partway leaves no marker and the folder is wiped and unpacked again next time.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(Files.newInputStream(aar), dir);
                Path jar = dir.resolve("classes.jar");
                // All jars go into one classes folder with REPLACE_EXISTING, so a later archive
                // overwrites same-named entries from an earlier one.
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        for (Path lib : s.filter(p -> p.toString().endsWith(".jar")).toList()) {
                            unzip(Files.newInputStream(lib), classes);
                        }
                    }
                }
                // The rewrite edits files in place and runs only on a fresh unpack, so
                // already-rewritten files are never processed twice.
                if (Files.isDirectory(dir.resolve("res"))) rewriteResources(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            // Assets are merged on every run. Later archives overwrite earlier ones, and the app's
            // own assets, copied after the loop, overwrite them all.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
            // A res folder that holds only empty directories is left out of the aapt command.
            if (Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path rTxt = dir.resolve("R.txt");
            // An empty R.txt means the library declares no symbols, so it gets no R class. Only
            // the first package attribute in the manifest counts.
            if (Files.exists(manifest) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // Several archives may declare the same package; their R.txt files are then merged
                // into one R class.
                if (m.find()) symbolsByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
            }
        }
        if (Files.isDirectory(project.resolve("src/main/assets"))) copyTree(project.resolve("src/main/assets"), assets);

        Path gen = target.resolve("generated-sources/r");
        // The folder is emptied first so that R classes for libraries no longer in target/aar do
        // not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = Files.createDirectories(target.resolve("aapt"));
        Path apk = symbols.resolve("resources.ap_");
        // -m places R.java in package folders under -J, and --auto-add-overlay accepts resources
        // that appear only in a later -S folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString(), "-A", assets.toString()));
        // aapt gives the first matching -S folder precedence, so the app's res, added before the
        // libraries, overrides library resources of the same name.
        cmd.add("-S");
        cmd.add(project.resolve("src/main/res").toString());
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the run before any R class or Robolectric config is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Keys are "int type name" or "int[] styleable name", matching the first three fields of
        // library R.txt lines.
        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : symbolsByPackage.entrySet()) {
            if (e.getKey().equals(APP_PACKAGE)) continue;
            writeLibraryR(gen, e.getKey(), e.getValue(), ids);
        }

        // Placed in the classes output so Robolectric finds
        // com/android/tools/test_config.properties on the test classpath.
        Path config = Files.createDirectories(classes.resolve("com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_merged_assets=" + assets + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Copies src/main/java into the build, less the files that tools/sources.txt leaves out; javac
     * compiles all of it, kotlinc the Kotlin files.
     */
    static void copySources() throws IOException {
        Path out = target.resolve("generated-sources/app");
        deleteTree(out);
        Files.createDirectories(out);
        Path java = project.resolve("src/main/java");
        Set<String> left = new HashSet<>();
        // tools/sources.txt is required. Blank lines and lines starting with # are ignored.
        for (String line : Files.readAllLines(project.resolve("tools/sources.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) left.add(line);
        }
        try (Stream<Path> s = Files.walk(java)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // Entries are matched exactly against this relative path, so they must use the
                // platform's separator and the exact spelling.
                String name = java.relativize(p).toString();
                if (!left.contains(name)) copyFile(p, out.resolve(name));
            }
        }
    }

    /** The rewrites of build-recipe.md: aapt v1 cannot read these AAPT2-era constructs. */
    static void rewriteResources(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).toList();
        }
        for (Path dir : dirs) {
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
            // Deletes folders whose -vNN qualifier is 30 or more. For example, values-v31 is
            // removed and drawable-v24 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(dir);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // All macros in this res tree are collected before any file is rewritten, so a reference
        // can use a macro defined in another file. A macro whose body contains < does not match.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String was = text;
            text = macro.matcher(text).replaceAll("");
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
            text = text.replaceAll("<id name=", "<item type=\"id\" name=");
            // Declaring android:lStar becomes a local float attr named android_lStar, and the next
            // step drops every android:lStar attribute use.
            text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Redeclared android: attrs lose their format, whether format comes after name or, in
            // the next step, before it.
            text = text.replaceAll("(<attr name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"", "$1");
            text = text.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            // For example, <dimen name="w">50%</dimen> becomes a fraction item with the value 50%.
            text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // In layout folders, @id/ references become @+id/, so an id is created even where
            // nothing else declares it.
            if (f.getParent().getFileName().toString().startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
            // Files are written back only when something changed.
            if (!text.equals(was)) Files.writeString(f, text);
        }
    }

    /** type/name to id, from aapt's R.txt ("int type name 0x7f…" or "int[] styleable name { … }"). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a styleable's brace list, which contains spaces, whole in p[3].
            // Lines with fewer than four parts are skipped.
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[0] + " " + p[1] + " " + p[2], p[3]);
        }
        return ids;
    }

    /**
     * Each field takes the id aapt assigned in the merged build. A library symbol that the merged
     * R.txt lacks is dropped.
     */
    static void writeLibraryR(Path gen, String pkg, List<Path> rTxts, Map<String, String> ids) throws IOException {
        Map<String, TreeSet<String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String key = p[0] + " " + p[1] + " " + p[2];
                String value = ids.get(key);
                if (value == null) continue;
                String javaType = p[0].equals("int[]") ? "int[]" : "int";
                // For example, "{ 0x7f010001, 0x7f010002 }" becomes "new int[]{ 0x7f010001,
                // 0x7f010002 }".
                String init = value.startsWith("{") ? "new int[]" + value : value;
                // The TreeSet removes identical lines coming from several R.txt files of the same
                // package and sorts the fields.
                byType.computeIfAbsent(p[1], k -> new TreeSet<>()).add("    public static final " + javaType + " " + p[2] + " = " + init + ";");
            }
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeSet<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String field : e.getValue()) sb.append("  ").append(field).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path dir = Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
        Files.writeString(dir.resolve("R.java"), sb.toString(), StandardCharsets.UTF_8);
    }

    static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the target folder, such as ../x, are
                // skipped.
                if (!out.startsWith(into)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Reading from the ZipInputStream copies only the current entry's bytes.
                    // Closing it at the end also closes the stream the caller passed in.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Used to leave res folders that contain only empty directories out of the aapt
            // command.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void copyFile(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // The relative path is resolved as a string so that from and to may belong to
            // different filesystems.
            for (Path p : s.filter(Files::isRegularFile).toList()) copyFile(p, to.resolve(from.relativize(p).toString()));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deleting in reverse order removes children before their parent folders. The first
            // IOException is rethrown unchecked and stops the deletion.
            s.sorted((a, b) -> b.compareTo(a)).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
