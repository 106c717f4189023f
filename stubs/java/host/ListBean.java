// Stand-in for the commerce server's policy editor list beans, written from the pages' calls.
package host;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.beans.SortedListBean;

/** A list of records in the page's language, sorted as the page asks. */
public abstract class ListBean extends SmartDataBeanImpl implements SortedListBean {

    protected SortingAttribute sortAtt;
    protected String languageId;

    public void setSortAtt(SortingAttribute sortAtt) {
        this.sortAtt = sortAtt;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /** The language the page set, else the request's. */
    protected String language() {
        return languageId != null || commandContext == null ? languageId : String.valueOf(commandContext.getLanguageId());
    }

    /**
     * The records of the keys in the page's language (made by make from a key and the language),
     * sorted on the sorting attribute's columns, first to last; ties keep their order.
     */
    protected <T extends Record> T[] records(List<String> keys, BiFunction<String, String, T> make, T[] type) {
        List<T> records = new ArrayList<>();
        for (String key : keys) {
            records.add(make.apply(key, language()));
        }
        if (sortAtt != null) {
            Comparator<T> order = (a, b) -> 0;
            for (Map.Entry<String, Boolean> sorting : sortAtt.getSortings().entrySet()) {
                Comparator<T> column = Comparator.comparing(r -> r.sortValue(sorting.getKey()),
                        Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                order = order.thenComparing(sorting.getValue() ? column : column.reversed());
            }
            records.sort(order);
        }
        return records.toArray(type);
    }

    /** The records whose keys are (or, with in false, are not) among the keys, in their order. */
    protected <T extends Record> T[] among(T[] records, List<String> keys, boolean in, T[] type) {
        List<T> found = new ArrayList<>();
        for (T record : records) {
            if (keys.contains(record.key) == in) {
                found.add(record);
            }
        }
        return found.toArray(type);
    }
}
