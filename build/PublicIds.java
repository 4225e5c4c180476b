/*
 * Build step: keeps the resource ids of the app's R.java when aapt makes R.
 * Reads R.java and the R.txt of a first aapt run, and writes a values/public.xml that fixes the id of
 * every resource that both name. Run as: java PublicIds.java R.java R.txt public.xml resDir...
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Turns the id table of an existing R.java into public declarations for a new aapt run, so that
 * resources keep their old ids. It first collects every "type/name" that the fresh R.txt (args[1])
 * defines, and maps underscore names back to dotted value names found in the res directories
 * (args[3] onward). It then walks R.java (args[0]) line by line: a class header sets the current
 * resource type, and each int constant under it becomes one public entry if R.txt also defines it.
 * The XML is built in one StringBuilder and written to args[2] only at the end.
 */
public class PublicIds {
    public static void main(String[] args) throws IOException {
        Set<String> defined = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            String[] parts = line.trim().split("\\s+");
            // An R.txt line such as "int drawable icon 0x7f020000" splits into four tokens; "int[]
            // styleable" lines fail the first-token test, so arrays never enter the set.
            if (parts.length == 4 && parts[0].equals("int")) defined.add(parts[1] + "/" + parts[2]);
        }
        // Value names with dots (styles) stand in R with underscores.
        Map<String, String> dotted = new HashMap<>();
        // Only name attributes that hold at least one dot are kept, keyed by their underscore
        // form; when two files give the same key, the later one wins.
        Pattern namePattern = Pattern.compile("name=\"([^\"]+\\.[^\"]+)\"");
        for (int i = 3; i < args.length; i++) {
            Path dir = Paths.get(args[i]);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                // Only files whose parent directory name begins with "values" are read, for
                // example values or values-v21.
                for (Path file : (Iterable<Path>) files.filter(p -> p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                    Matcher m = namePattern.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                    while (m.find()) dotted.put(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        Pattern classPattern = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        Pattern entryPattern = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        Map<Integer, String> typeOfByte = new LinkedHashMap<>();
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null;
        int kept = 0;
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            Matcher c = classPattern.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher e = entryPattern.matcher(line);
            if (type == null || !e.find()) continue;
            String value = e.group(2);
            // Hex goes through Long so that values at or above 0x80000000 still parse; the cast
            // then keeps the low 32 bits.
            int id = value.startsWith("0x") ? (int) Long.parseLong(value.substring(2), 16) : Integer.parseInt(value);
            // Bits 16 to 23 of the id, so 0x7f020001 gives type byte 2.
            int typeByte = (id >> 16) & 0xff;
            if (type.equals("styleable")) continue;
            // The first type seen with a byte owns it, even when none of its names are in R.txt,
            // so any later type with that byte is logged and skipped.
            String owner = typeOfByte.putIfAbsent(typeByte, type);
            if (!defined.contains(type + "/" + e.group(1))) continue;
            if (owner != null && !owner.equals(type)) {
                System.out.println("PublicIds: " + type + "/" + e.group(1) + " shares type byte " + typeByte + " with " + owner + "; left to aapt");
                continue;
            }
            String name = dotted.getOrDefault(e.group(1), e.group(1));
            // aapt only takes a public id for an id that a values file declares.
            if (type.equals("id")) out.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
            // %08x pads to eight hex digits, so 0x7f020001 prints unchanged and 0x10 prints as
            // 0x00000010.
            out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            kept++;
        }
        out.append("</resources>\n");
        // The output's parent directory is created first, so that the write can succeed on a clean
        // build tree.
        Files.createDirectories(Paths.get(args[2]).toAbsolutePath().getParent());
        Files.write(Paths.get(args[2]), out.toString().getBytes("UTF-8"));
        System.out.println("PublicIds: " + kept + " ids kept from R.java");
    }
}
