// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the blackout message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

public class BlackoutResourceBundle extends ListResourceBundle {
    public BlackoutResourceBundle() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "ERROR_GETTING_BLK_SUM_COMP_DATA", "Error getting blk sum comp data" },
            { "NOT_APPLICABLE", "Not applicable" },
            { "REPEAT_INTERVAL_DEF", "Repeat interval def: {0}, {1}" },
        };
    }
}
