// Stand-in for the commerce server's policy editor records, written from the pages' calls.
package host;

import java.util.ArrayList;
import java.util.List;

/**
 * A record of a data file table, read in one language: a column comes from the row Table.key,
 * else from its description row TableDescription.key|language.
 */
public class Record {

    protected final String table;
    protected final String key;
    protected final String languageId;

    public Record(String table, String key, String languageId) {
        this.table = table;
        this.key = key;
        this.languageId = languageId;
    }

    public String get(String column) {
        String value = Store.get(table, key, column);
        return value != null ? value : Store.get(table + "Description", key + "|" + languageId, column);
    }

    public Integer getInteger(String column) {
        String value = get(column);
        return value == null ? null : Integer.valueOf(value.trim());
    }

    public Long getLong(String column) {
        String value = get(column);
        return value == null ? null : Long.valueOf(value.trim());
    }

    /** The keys that a column lists, separated by commas. */
    public List<String> keys(String column) {
        List<String> keys = new ArrayList<>();
        String value = get(column);
        for (String part : value == null ? new String[0] : value.split(",")) {
            if (!part.isBlank()) {
                keys.add(part.trim());
            }
        }
        return keys;
    }

    /** A column of the record of another table whose key this record holds in idColumn. */
    protected String lookup(String idColumn, String otherTable, String column) {
        return Store.get(otherTable, get(idColumn), column);
    }

    /** What a list sorts this record on for a sort column; null for a column it does not have. */
    public String sortValue(String sortColumn) {
        return null;
    }
}
