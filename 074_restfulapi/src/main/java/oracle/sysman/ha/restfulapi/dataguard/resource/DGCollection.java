/*
 * Gathers items of one type into a list, with a map of named links and a caller-set total; add
 * appends items, and nothing here ties total to the list.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.ha.restfulapi.dataguard.svc.Link;

public class DGCollection<T> {

    Map<String, Link> links = new HashMap<String, Link>();

    List<T> items = new ArrayList<T>();

    int count;

    int total;

    public List<T> getItems() {
        return items;
    }

    /**
     * Derived from the list on each call, so after three add calls it returns 3 whatever total
     * holds.
     */
    public int getCount() {
        return items.size();
    }

    public void add(T item) {
        items.add(item);
    }

    public void setLinks(Map<String, Link> links) {
        this.links = links;
    }

    public Map<String, Link> getLinks() {
        return links;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
