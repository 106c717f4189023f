// Stand-in for the commerce server's paged search result of returns, written from the pages' calls.
package host;

import java.util.Collection;
import java.util.List;

import com.ibm.commerce.ordermanagement.objects.RMAAccessBean;

/** One page of the returns a search found, and how many it found in all. */
public class ReturnSearchResult {

    private final List<RMAAccessBean> all;
    private final int start;
    private final int length;

    /** The page from start (none: 0) of at most length returns (none: all). */
    public ReturnSearchResult(List<RMAAccessBean> all, Integer start, Integer length) {
        this.all = all;
        this.start = Math.min(start == null ? 0 : start, all.size());
        this.length = length == null ? all.size() : length;
    }

    public Collection<RMAAccessBean> getSubset() {
        return all.subList(start, Math.min(all.size(), start + length));
    }

    public int getTotalSize() {
        return all.size();
    }
}
