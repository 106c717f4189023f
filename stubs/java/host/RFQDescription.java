// Stand-in for the commerce server's RFQ description record, written from the pages' calls.
package host;

import java.util.Map;

/** A row of table RFQDescription, keyed by rfqId|languageId, as RFQAccessBean.getDescription finds it. */
public class RFQDescription {

    private final Map<String, String> row;

    public RFQDescription(Map<String, String> row) {
        this.row = row;
    }

    public String getShortDescription() {
        return row.get("shortDescription");
    }

    public String getLongDescription() {
        return row.get("longDescription");
    }
}
