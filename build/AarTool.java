// Build helper, run by Maven in generate-sources: puts every AAR of target/aars on the class path
// (jetified when it still uses android.support), gathers their res/ folders and runs aapt once to
// make R for the app and each library, and the resource apk that Robolectric reads.
// Arguments: <target dir> <src/main dir> <framework-res.apk>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Only main is an entry point; the other static methods are helpers for reading zips and writing
 * files that main and each other call.
 */
public class AarTool {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), main = Paths.get(args[1]);
        List<Path> aars;
        // Collects every .aar under target/aars at any depth, sorted by path so that the stamp
        // text and the order of the aapt -S folders come out the same from run to run.
        try (Stream<Path> s = Files.walk(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Each AAR adds its path and byte size to the stamp, and each file under src/main/res plus
        // the manifest adds its path and modification time. A change to any of these gives a
        // different stamp, so the AAR and aapt work runs again.
        StringBuilder stamp = new StringBuilder();
        for (Path aar : aars) stamp.append(aar).append(Files.size(aar)).append('\n');
        try (Stream<Path> s = Stream.concat(Files.walk(main.resolve("res")), Stream.of(main.resolve("AndroidManifest.xml")))) {
            for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                stamp.append(p).append(Files.getLastModifiedTime(p)).append('\n');
        }
        Path stampFile = target.resolve("aar-stamp.txt");
        Path classes = target.resolve("classes");
        // Skips all work only when the stamp matches the last successful run and the resource apk
        // still exists. The stamp is written only after aapt succeeds, so a failed run is always
        // retried.
        if (Files.exists(stampFile) && new String(Files.readAllBytes(stampFile), StandardCharsets.UTF_8).equals(stamp.toString())
                && Files.exists(target.resolve("resources.ap_"))) {
            return;
        }
        Path resRoot = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            Path file = aar;
            // AARs under a folder named androidx are never jetified. Any other AAR is jetified
            // only when mentionsSupport finds a support reference. The rewritten copy goes to
            // target/jetified under the same file name and is read in place of the original from
            // here on.
            if (!aar.toString().contains(File.separator + "androidx" + File.separator) && mentionsSupport(aar)) {
                file = target.resolve("jetified").resolve(aar.getFileName());
                Files.createDirectories(file.getParent());
                Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
                processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), file.toFile())), true, false);
            }
            // Folder name for this AAR's resources, e.g. "appcompat-1.2.0.aar" gives
            // "appcompat-1.2.0", so its res/ entries land under aar-res/appcompat-1.2.0/res/.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = resRoot.resolve(name);
            String manifest = "", rtxt = "";
            try (ZipFile zip = new ZipFile(file.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    byte[] data = read(zip.getInputStream(e));
                    if (n.equals("AndroidManifest.xml")) manifest = new String(data, StandardCharsets.UTF_8);
                    else if (n.equals("R.txt")) rtxt = new String(data, StandardCharsets.UTF_8).trim();
                    else if (n.startsWith("res/")) {
                        // Only XML files directly inside a values* folder are rewritten. Each `<id
                        // name="x"/>` becomes `<item type="id" name="x"/>`, and the rest of the
                        // text is left unchanged.
                        if (n.matches("res/values[^/]*/[^/]+\\.xml")) {
                            data = new String(data, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=", "<item type=\"id\" name=").getBytes(StandardCharsets.UTF_8);
                        }
                        write(res.resolve(n), data);
                    } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(data, classes);
                    }
                }
            }
            // Only an AAR that actually held res/ entries adds its folder as an aapt -S source.
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
            // Takes the first package="..." in the manifest. A library gets an R class through
            // --extra-packages only when it also has a non-empty R.txt. The TreeSet drops
            // duplicate packages and sorts them.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (!rtxt.isEmpty() && m.find()) packages.add(m.group(1));
        }
        Path gen = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        // The app's own res folder is the first -S and the AAR folders follow in sorted order. -m
        // writes R.java under package folders in the -J directory, -F names the resource apk, and
        // -I links against the framework apk given as the third argument.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", args[2], "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", main.resolve("res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.add("--extra-packages");
        // Packages are joined with ':', e.g. "a.b:c.d".
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to this process's console. A non-zero exit throws before the
        // stamp is saved.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Files.write(stampFile, stamp.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns true at the first hit. Jar entries are searched for the slash form found in class
     * files, and XML entries for the dotted form. ISO-8859-1 maps every byte to one char, so
     * binary class data can be searched as text without decoding errors.
     */
    static boolean mentionsSupport(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.endsWith(".jar")) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            // read(in) on a ZipInputStream stops at the end of the current entry,
                            // so each inner entry is checked on its own.
                            if (new String(read(in), StandardCharsets.ISO_8859_1).contains("android/support/")) return true;
                        }
                    }
                } else if (n.endsWith(".xml")
                        && new String(read(zip.getInputStream(e)), StandardCharsets.ISO_8859_1).contains("android.support.")) return true;
            }
        }
        return false;
    }

    /**
     * Writes each file entry of the in-memory jar under dir by its entry path. Directories and
     * META-INF entries are skipped.
     */
    static void unjar(byte[] jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF")) continue;
                write(dir.resolve(e.getName()), read(in));
            }
        }
    }

    /**
     * Creates missing parent folders first, so a nested path such as res/values/x.xml can be
     * written directly. An existing file is replaced.
     */
    static void write(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    }

    /**
     * Copies the stream to its end into memory, 8 KB at a time. With a ZipInputStream this means
     * the end of the current entry.
     */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
