import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build helper for compiling AndroidX AARs with Debian's aapt 10 (aapt1). Run with the JDK's source launcher:
 *   java build/AarRes.java fix  target/aar [29]        rewrite each unpacked AAR's res/ (made for aapt2) so aapt1 takes it
 *   java build/AarRes.java public src/main/java/pkg/R.java target/aapt1/R.txt target/public-res src/main/res target/aar
 *        pin the ids of a committed R.java: write public.xml (+ ids.xml) for each of its fields that a first aapt run
 *        (without pins) knows, skipping what aapt1 cannot pin (type byte 0x01 is always attr); the res folders
 *        given last are read for names with '.', which R.java writes as '_' (Theme.Foo -> Theme_Foo)
 *   java build/AarRes.java r    target/aar target/aapt/R.txt target/generated-sources/r [src/main/java/pkg/R.java]
 *        write each library's R.java from its R.txt with the merged ids, and check that the app's committed R.java agrees
 *        for every resource that the build defines
 */
public class AarRes {
    public static void main(String[] args) throws IOException {
        if (args[0].equals("fix")) fix(Paths.get(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 29);
        else if (args[0].equals("public")) pub(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]),
                Arrays.stream(args).skip(4).map(Paths::get).collect(Collectors.toList()));
        else if (args[0].equals("r")) r(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args.length > 4 ? Paths.get(args[4]) : null);
        else throw new IllegalArgumentException(args[0]);
    }

    // ---------------------------------------------------------------- fix
    static final Pattern VERSION_QUALIFIER = Pattern.compile(".*-v(\\d+)$");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>");
    static final List<String> NEWER_FRAMEWORK_ATTRS = List.of("lStar");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    static void fix(Path root, int maxSdk) throws IOException {
        for (Path aar : list(root)) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // res/<type>-vNN newer than framework-res.apk (API 29) names framework attrs and colors aapt cannot find
            for (Path d : list(res)) {
                Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
                if (m.matches() && Integer.parseInt(m.group(1)) > maxSdk) deleteTree(d);
            }
            // aapt1 rejects @id/x pointing at an @+id/x of another file: declare every @+id of the AAR in values
            Set<String> ids = new TreeSet<>();
            for (Path p : xmlFiles(res)) {
                Matcher m = NEW_ID.matcher(read(p));
                while (m.find()) ids.add(m.group(1));
            }
            if (!ids.isEmpty()) {
                Files.createDirectories(res.resolve("values"));
                write(res.resolve("values/aapt1_ids.xml"), "<resources>\n" + ids.stream()
                        .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
            }
        }
        List<Path> xmls = xmlFiles(root);
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path p : xmls) {
            String s = read(p), o = s;
            // <macro> (aapt2 only): inline @macro/x and drop the definitions
            s = MACRO.matcher(s).replaceAll("");
            for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
                s = MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            // <id name="x"/>  ->  <item type="id" name="x"/>
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // a reference to a framework attr carries no format: <attr format="float" name="android:alpha"/>
            s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"");
            // aapt1 takes a fraction only in <item type="dimen">: <dimen name="x">30%</dimen>
            s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            // android:lStar (API 31) in a styleable: a local attr "android_lStar" keeps the R field name
            // ColorStateListItem_android_lStar that androidx.core reads
            for (String a : NEWER_FRAMEWORK_ATTRS) {
                s = s.replace("<attr name=\"android:" + a + "\"/>", "<attr name=\"android_" + a + "\" format=\"float\"/>");
            }
            // the same attr twice in one declare-styleable
            s = STYLEABLE.matcher(s).replaceAll(r -> Matcher.quoteReplacement(dedupe(r.group())));
            if (!s.equals(o)) { write(p, s); changed++; }
        }
        System.out.println("AarRes fix: " + macros.size() + " macros inlined, " + changed + " files rewritten");
    }

    static String dedupe(String styleable) {
        Set<String> seen = new HashSet<>();
        StringBuilder out = new StringBuilder();
        Matcher m = ATTR.matcher(styleable);
        while (m.find()) m.appendReplacement(out, seen.add(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(out);
        return out.toString();
    }

    // ---------------------------------------------------------------- r
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern RTXT = Pattern.compile("(int(?:\\[\\])?) (\\w+) (\\w+) (.*)");
    static final Pattern R_JAVA_CLASS = Pattern.compile("static final class (\\w+)\\s*\\{(?:\\s*private \\w+\\(\\) \\{\\})?(.*?)\\}", Pattern.DOTALL);
    static final Pattern R_JAVA_FIELD = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    static void r(Path root, Path mergedRTxt, Path outDir, Path appR) throws IOException {
        Map<String, String> merged = new HashMap<>();           // "type name" -> value
        for (String line : Files.readAllLines(mergedRTxt)) {
            Matcher m = RTXT.matcher(line);
            if (m.matches()) merged.put(m.group(2) + " " + m.group(3), m.group(4));
        }
        int written = 0, missing = 0;
        for (Path aar : list(root)) {
            Path rTxt = aar.resolve("R.txt");
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            Matcher pm = PACKAGE.matcher(read(aar.resolve("AndroidManifest.xml")));
            if (!pm.find()) continue;
            String pkg = pm.group(1);
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                Matcher m = RTXT.matcher(line);
                if (!m.matches()) continue;
                String value = merged.get(m.group(2) + " " + m.group(3));
                if (value == null) { missing++; value = m.group(1).equals("int") ? "0" : "{ }"; }
                StringBuilder c = classes.computeIfAbsent(m.group(2), k -> new StringBuilder());
                c.append(m.group(1).equals("int")
                        ? "    public static final int " + m.group(3) + " = " + value + ";\n"
                        : "    public static final int[] " + m.group(3) + " = " + value + ";\n");
            }
            StringBuilder java = new StringBuilder("/* written by build/AarRes.java from R.txt with aapt's merged ids */\npackage " + pkg + ";\n\npublic final class R {\n");
            classes.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            java.append("}\n");
            Path out = outDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            write(out, java.toString());
            written++;
        }
        System.out.println("AarRes r: " + written + " library R classes written" + (missing > 0 ? ", " + missing + " symbols absent from merged R.txt (set to 0)" : ""));
        if (appR != null) {       // the committed R.java of the app must agree with what aapt assigned
            List<String> bad = new ArrayList<>();
            Matcher c = R_JAVA_CLASS.matcher(read(appR));
            while (c.find()) {
                Matcher f = R_JAVA_FIELD.matcher(c.group(2));
                while (f.find()) {
                    String want = merged.get(c.group(1) + " " + f.group(1));
                    // R.java names more than the app defines; attrs can't be pinned by aapt1 (see pub)
                    if (want == null || c.group(1).equals("attr")) continue;
                    if (Long.decode(want).longValue() != Long.decode(f.group(2)).longValue())
                        bad.add(c.group(1) + "." + f.group(1) + " = " + f.group(2) + " but aapt gave " + want);
                }
            }
            if (!bad.isEmpty()) throw new IllegalStateException(appR + " disagrees with aapt:\n  " + String.join("\n  ", bad));
            System.out.println("AarRes r: " + appR + " agrees with aapt's ids");
        }
    }

    // ---------------------------------------------------------------- public
    static final Pattern VALUE_NAME = Pattern.compile("<(?:style|string|item|color|dimen|bool|integer|array|string-array|integer-array|plurals)\\s[^>]*?name=\"([^\"]*\\.[^\"]*)\"");

    static void pub(Path appR, Path firstRTxt, Path outRes, List<Path> resRoots) throws IOException {
        Map<String, String> dotted = new HashMap<>();
        for (Path root : resRoots) {
            for (Path p : xmlFiles(root)) {
                if (!p.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = VALUE_NAME.matcher(read(p));
                while (m.find()) dotted.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        Set<String> known = new HashSet<>();
        for (String line : Files.readAllLines(firstRTxt)) {
            Matcher m = RTXT.matcher(line);
            if (m.matches() && m.group(1).equals("int") && !m.group(2).equals("styleable")) known.add(m.group(2) + " " + m.group(3));
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        List<String> skipped = new ArrayList<>();
        int n = 0, undefined = 0;
        Matcher c = R_JAVA_CLASS.matcher(read(appR));
        while (c.find()) {
            String type = c.group(1);
            if (type.equals("styleable")) continue;
            Matcher f = R_JAVA_FIELD.matcher(c.group(2));
            while (f.find()) {
                long id = Long.decode(f.group(2));
                boolean typeByteOne = ((id >> 16) & 0xff) == 1;
                if (!known.contains(type + " " + f.group(1)) && !type.equals("id")) { undefined++; continue; }
                if (typeByteOne != type.equals("attr")) { skipped.add(type + "." + f.group(1) + " (aapt1 keeps type 0x01 for attr)"); continue; }
                String name = dotted.getOrDefault(f.group(1), f.group(1));
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(f.group(2)).append("\"/>\n");
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                n++;
            }
        }
        Files.createDirectories(outRes.resolve("values"));
        write(outRes.resolve("values/public.xml"), pub.append("</resources>\n").toString());
        write(outRes.resolve("values/public_ids.xml"), ids.append("</resources>\n").toString());
        System.out.println("AarRes public: " + n + " ids pinned, " + undefined + " R.java names not defined in res" + (skipped.isEmpty() ? "" : ", not pinned: " + skipped));
    }

    // ---------------------------------------------------------------- util
    static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }
    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
    }
    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
    static void write(Path p, String s) throws IOException { Files.write(p, s.getBytes(StandardCharsets.UTF_8)); }
}
