// Stand-in for the commerce server's order status records, written from the pages' calls.
package host;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

/**
 * What the order status and order item status data beans share: a row of their table, keyed by
 * the id the page sets, and the getters of the columns both tables have.
 */
public class OrderStatusRow {

    private final String table;
    protected Long id;
    protected Map<String, String> row;

    protected OrderStatusRow(String table) {
        this.table = table;
    }

    /** Reads the row of the id last set; ObjectNotFoundException where there is none. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find(table, String.valueOf(id));
    }

    public String getActualShipDateTime() {
        return row.get("actualShipDateTime");
    }

    public String getCurrency() {
        return row.get("currency");
    }

    public String getInvoiceDateTime() {
        return row.get("invoiceDateTime");
    }

    public String getInvoiceValue() {
        return row.get("invoiceValue");
    }

    public String getMerchantOrderNumber() {
        return row.get("merchantOrderNumber");
    }

    public String getOrderId() {
        return row.get("orderId");
    }

    public String getPlaceDateTime() {
        return row.get("placeDateTime");
    }

    public String getPriceTotal() {
        return row.get("priceTotal");
    }

    public String getRequestShipDateTime() {
        return row.get("requestShipDateTime");
    }

    public String getScheduleShipDateTime() {
        return row.get("scheduleShipDateTime");
    }

    public String getShipCondition() {
        return row.get("shipCondition");
    }

    public String getShippingTaxTotal() {
        return row.get("shippingTaxTotal");
    }

    public String getShippingTotal() {
        return row.get("shippingTotal");
    }

    public String getTaxTotal() {
        return row.get("taxTotal");
    }
}
