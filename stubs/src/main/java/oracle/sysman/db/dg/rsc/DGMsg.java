// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the Data Guard message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;

public class DGMsg extends ListResourceBundle {
    public DGMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "NO_DISCOVERED_ERROR", "No discovered error: {0}" },
            { "TARGET_DB_CONNECTION_DP_ERROR", "Target DB connection DP error: {0}" },
        };
    }
}
