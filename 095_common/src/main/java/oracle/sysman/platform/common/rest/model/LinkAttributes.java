/*
 * Map of one link's attributes in insertion order: href always, text only when non-null,
 * deprecated only when true.
 */
package oracle.sysman.platform.common.rest.model;

import java.util.LinkedHashMap;

class LinkAttributes extends LinkedHashMap<String, Object> {

    public LinkAttributes(String href, String text, boolean deprecated) {
        put("href", href);
        if (text != null) {
            put("text", text);
        }
        if (deprecated) {
            put("deprecated", Boolean.TRUE);
        }
    }

}
