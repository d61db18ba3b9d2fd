/*
 * Ordered map from link name to its attributes, where every add method goes through the
 * four-argument addLink. Adding a name again replaces that link but keeps its first position in
 * the map.
 */
package oracle.sysman.platform.common.rest.model;

import java.util.LinkedHashMap;

public class Links extends LinkedHashMap<String, LinkAttributes> {

    public static final String PREV = "previous";
    public static final String NEXT = "next";
    public static final String SELF = "self";

    public void addSelfLink(String href) {
        addLink(SELF, href, null, false);
    }

    public void addPrevLink(String href) {
        addLink(PREV, href, null, false);
    }

    public void addNextLink(String href) {
        addLink(NEXT, href, null, false);
    }

    public void addLink(String linkName, String href) {
        addLink(linkName, href, null, false);
    }

    public void addLink(String linkName, String href, String text, boolean deprecated) {
        put(linkName, new LinkAttributes(href, text, deprecated));
    }

}
