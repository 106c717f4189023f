// Stand-in for the commerce server's catalog search, written from the pages' calls.
package host;

/** How the catalog finders compare a criterion with a value. */
public final class CatalogSearch {

    private CatalogSearch() {
    }

    /**
     * No criterion (null or blank) matches every value. With like a part of the value matches,
     * else the whole; case counts only where caseSensitive.
     */
    public static boolean matches(String value, String wanted, boolean like, boolean caseSensitive) {
        if (wanted == null || wanted.trim().isEmpty()) {
            return true;
        }
        if (value == null) {
            return false;
        }
        String v = caseSensitive ? value : value.toLowerCase();
        String w = caseSensitive ? wanted.trim() : wanted.trim().toLowerCase();
        return like ? v.contains(w) : v.equals(w);
    }
}
