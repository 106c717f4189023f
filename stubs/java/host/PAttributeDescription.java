// Stand-in for the commerce server's product attribute description record, written from the pages' calls.
package host;

import java.util.Map;

/** A row of table PAttributeDescription, keyed by referenceNumber|languageId, as PAttributeAccessBean.getDescription finds it. */
public class PAttributeDescription {

    private final Map<String, String> row;

    public PAttributeDescription(Map<String, String> row) {
        this.row = row;
    }

    public String getShortDesc() {
        return row.get("shortDesc");
    }
}
