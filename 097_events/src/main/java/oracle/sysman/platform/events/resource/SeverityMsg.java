/*
 * Resource bundle that maps the four severity keys from SeverityMsgId to display labels;
 * getContents returns the shared static key-and-label table.
 */
package oracle.sysman.platform.events.resource;

import java.util.ListResourceBundle;

public class SeverityMsg extends ListResourceBundle implements SeverityMsgId {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
            {FATAL, "Fatal"},
            {CRITICAL, "Critical"},
            {WARNING, "Warning"},
            {INFO, "Informational"}
    };
}
