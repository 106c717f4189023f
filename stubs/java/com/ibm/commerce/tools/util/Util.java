// Stand-in for the commerce server's tools utilities, written from the pages' calls.
package com.ibm.commerce.tools.util;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import com.ibm.commerce.user.objects.UserAccessBean;

import host.Store;

public class Util {

    /** The text with every occurrence of one part replaced by another. */
    public static String replace(String text, String part, String replacement) {
        return text.replace(part, replacement);
    }

    /** The parts of the text between the delimiter characters. */
    public static String[] tokenize(String text, String delimiters) {
        StringTokenizer tokens = new StringTokenizer(text, delimiters);
        String[] parts = new String[tokens.countTokens()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = tokens.nextToken();
        }
        return parts;
    }

    /** A definition entry as a list: a repeated element is one already, a single one becomes one, none empty. */
    public static Vector convertToVector(Object entry) {
        if (entry instanceof Vector) {
            return (Vector) entry;
        }
        Vector<Object> list = new Vector<>();
        if (entry != null) {
            list.add(entry);
        }
        return list;
    }

    /** The ids of the roles that the tools know by name (seller, podMgr, buyer, catMgr): column toolsRole of table Role. */
    public static Hashtable getAllRoles() {
        Hashtable<String, String> roles = new Hashtable<>();
        for (String roleId : Store.keys("Role")) {
            String name = Store.get("Role", roleId, "toolsRole");
            if (name != null) {
                roles.put(name, roleId);
            }
        }
        return roles;
    }

    /** The ids of the roles the user plays in the organisation: rows of table MemberRole (memberId, roleId, orgEntityId). */
    public static Vector getRoles(UserAccessBean user, Long organizationId) {
        Vector<String> roles = new Vector<>();
        for (String key : Store.keysWhere("MemberRole", "memberId", user.getUserId())) {
            if (String.valueOf(organizationId).equals(Store.get("MemberRole", key, "orgEntityId"))) {
                roles.add(Store.get("MemberRole", key, "roleId"));
            }
        }
        return roles;
    }
}
