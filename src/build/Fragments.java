/*
 * Builds one serialized char[][] per markup file. main walks SOURCE_DIR for .txt files, split cuts
 * each text into fragments at its numbered marker lines, and the array is written with
 * ObjectOutputStream under OUTPUT_DIR at the same relative path, ending in .dat. Any marker or
 * layout error goes through fail, which prints the file and line and ends the process.
 */
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Turns each page's markup file (src/main/fragments/X.txt) into the serialized char[][] X.dat that
 * the page loads. Fragment N follows a line that holds only "<%-- N --%>"; the line break before a
 * marker line belongs to no fragment. Usage: java Fragments.java SOURCE_DIR OUTPUT_DIR
 */
public class Fragments {

    public static void main(String[] args) throws IOException {
        Path src = Path.of(args[0]);
        Path dst = Path.of(args[1]);
        // A missing source directory is not treated as an error: nothing is written and the run
        // ends normally.
        if (!Files.isDirectory(src)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            files = walk.filter(p -> p.toString().endsWith(".txt")).toList();
        }
        for (Path file : files) {
            // Backslashes become slashes, so messages and output names read the same on every
            // platform; e.g. "a\b.txt" gives "a/b.txt" and then "a/b.dat".
            String rel = src.relativize(file).toString().replace('\\', '/');
            char[][] data = split(rel, Files.readString(file, StandardCharsets.UTF_8));
            Path out = dst.resolve(rel.substring(0, rel.length() - 4) + ".dat");
            Files.createDirectories(out.getParent());
            try (OutputStream os = Files.newOutputStream(out);
                 ObjectOutputStream oos = new ObjectOutputStream(os)) {
                oos.writeObject(data);
            }
        }
    }

    static char[][] split(String name, String text) {
        List<char[]> fragments = new ArrayList<>();
        List<String> current = null;
        String[] lines = text.split("\n", -1);
        // split with limit -1 keeps a trailing empty element. Dropping it for a text ending in a
        // newline means "<%-- 0 --%>\nA\n" and "<%-- 0 --%>\nA" both give the one fragment "A".
        int count = text.endsWith("\n") ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) {
            String line = lines[i].strip();
            if (line.matches("<%-- \\d+ --%>")) {
                // "<%-- " and " --%>" are five characters each, so "<%-- 12 --%>" yields "12".
                int n = Integer.parseInt(line.substring(5, line.length() - 5));
                // Markers must run 0, 1, 2 with no gap or repeat: the first must be 0, and after
                // marker k has opened its fragment, k fragments are stored, so k+1 is expected.
                int want = current == null ? 0 : fragments.size() + 1;
                if (n != want) {
                    fail(name, i, "marker " + n + " where " + want + " was expected");
                }
                if (current != null) {
                    // Joining with "\n" leaves out the break after the last line, which is the
                    // break before this marker.
                    fragments.add(String.join("\n", current).toCharArray());
                }
                current = new ArrayList<>();
            } else if (current != null) {
                // The unstripped line is kept, so a fragment's indentation survives.
                current.add(lines[i]);
            } else if (!line.isEmpty()) {
                fail(name, i, "text before marker 0");
            }
        }
        // An empty file also ends here. fail ends the process through System.exit, so current is
        // never null at the join below.
        if (current == null) {
            fail(name, 0, "no marker 0");
        }
        fragments.add(String.join("\n", current).toCharArray());
        return fragments.toArray(new char[0][]);
    }

    static void fail(String name, int line, String why) {
        // The index is zero-based, so one is added to print the file's line number.
        System.err.println("Fragments: " + name + ":" + (line + 1) + ": " + why);
        System.exit(1);
    }
}
