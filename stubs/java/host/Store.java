// Stand-in for the commerce server's database, written from the pages' calls.
package host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.ejb.ObjectNotFoundException;

/**
 * One in-memory store, loaded once from the properties file that the system property
 * commerce.data names. A key is Table.key.column=value; parts of a compound key are joined with |.
 */
public final class Store {

    /** Keys sort as numbers where both are numbers, else as text. */
    private static final Comparator<String> ORDER = (a, b) -> {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    };

    private static Map<String, TreeMap<String, Map<String, String>>> tables;

    private Store() {
    }

    private static Map<String, TreeMap<String, Map<String, String>>> tables() {
        if (tables == null) {
            tables = new LinkedHashMap<>();
            String file = System.getProperty("commerce.data");
            if (file != null && !file.isEmpty()) {
                Properties p = new Properties();
                try (InputStream in = new FileInputStream(file)) {
                    p.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read commerce.data file " + file, e);
                }
                for (String name : p.stringPropertyNames()) {
                    int first = name.indexOf('.');
                    int last = name.lastIndexOf('.');
                    if (first > 0 && last > first) {
                        put(name.substring(0, first), name.substring(first + 1, last), name.substring(last + 1),
                                p.getProperty(name));
                    }
                }
            }
        }
        return tables;
    }

    /** The row, or null where there is none. Changes to the map are changes to the store. */
    public static synchronized Map<String, String> row(String table, String key) {
        TreeMap<String, Map<String, String>> t = tables().get(table);
        return t == null || key == null ? null : t.get(key);
    }

    /** The row, or ObjectNotFoundException where there is none. */
    public static Map<String, String> find(String table, String key) throws ObjectNotFoundException {
        Map<String, String> row = row(table, key);
        if (row == null) {
            throw new ObjectNotFoundException(table + " " + key + " not found");
        }
        return row;
    }

    /** A column's value, or null. */
    public static String get(String table, String key, String column) {
        Map<String, String> row = row(table, key);
        return row == null ? null : row.get(column);
    }

    /** The keys of a table in order. */
    public static synchronized List<String> keys(String table) {
        TreeMap<String, Map<String, String>> t = tables().get(table);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.keySet());
    }

    /** Keys of the rows whose column holds the value. */
    public static synchronized List<String> keysWhere(String table, String column, String value) {
        List<String> found = new ArrayList<>();
        for (String key : keys(table)) {
            if (value != null && value.equals(get(table, key, column))) {
                found.add(key);
            }
        }
        return found;
    }

    /** Writes one column, making the row where there is none. */
    public static synchronized void put(String table, String key, String column, String value) {
        Map<String, String> row = tables().computeIfAbsent(table, t -> new TreeMap<>(ORDER))
                .computeIfAbsent(key, k -> new LinkedHashMap<>());
        if (value == null) {
            row.remove(column);
        } else {
            row.put(column, value);
        }
    }

    public static synchronized void remove(String table, String key) {
        TreeMap<String, Map<String, String>> t = tables().get(table);
        if (t != null) {
            t.remove(key);
        }
    }
}
