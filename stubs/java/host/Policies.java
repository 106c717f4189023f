// Stand-in for the commerce server's policy editor relations, written from the pages' calls.
package host;

import java.util.ArrayList;
import java.util.List;

/**
 * What the policy editor records join: a Policy row names its actionGroupId, resourceGroupId and
 * userGroupId (a member group); an ActionGroup lists its actionIds, a ResourceGroup its resourceIds
 * and actionGroupIds. Lists of keys keep their first order and hold each key once.
 */
public final class Policies {

    private Policies() {
    }

    /** The id as a list of one key. */
    public static List<String> key(Object id) {
        List<String> keys = new ArrayList<>();
        keys.add(String.valueOf(id));
        return keys;
    }

    /** The policies whose column holds one of the keys. */
    public static List<String> with(String column, List<String> keys) {
        List<String> policies = new ArrayList<>();
        for (String policy : Store.keys("Policy")) {
            if (keys.contains(Store.get("Policy", policy, column))) {
                policies.add(policy);
            }
        }
        return policies;
    }

    /** The values of a column of the policies. */
    public static List<String> column(List<String> policies, String column) {
        List<String> values = new ArrayList<>();
        for (String policy : policies) {
            add(values, Store.get("Policy", policy, column));
        }
        return values;
    }

    /** The keys that a column of the rows lists. */
    public static List<String> listed(String table, List<String> rows, String column) {
        List<String> keys = new ArrayList<>();
        for (String row : rows) {
            for (String key : new Record(table, row, null).keys(column)) {
                add(keys, key);
            }
        }
        return keys;
    }

    /** The rows of a table whose column lists the key. */
    public static List<String> listing(String table, String column, Object key) {
        List<String> rows = new ArrayList<>();
        for (String row : Store.keys(table)) {
            if (new Record(table, row, null).keys(column).contains(String.valueOf(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void add(List<String> keys, String key) {
        if (key != null && !keys.contains(key)) {
            keys.add(key);
        }
    }
}
