// Stand-in for the commerce server's shipping mode description, written from the pages' calls.
package host;

import java.util.Map;

/** A row of table ShippingModeDescription, keyed by modeId|languageId, as ShippingModeAccessBean.getDescription finds it. */
public class ShippingModeDescription {

    private final Map<String, String> row;

    public ShippingModeDescription(Map<String, String> row) {
        this.row = row;
    }

    public String getDescription() {
        return row.get("description");
    }
}
