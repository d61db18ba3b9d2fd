// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the web services manager message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emas.rsc.wsm;

import java.util.ListResourceBundle;

public class WsmMsg extends ListResourceBundle {
    public WsmMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "NOT_ABLE_TO_GET_APP_DATA", "Not able to get app data" },
            { "NOT_ABLE_TO_GET_APP_DATA_LONG", "Not able to get app data long" },
            { "OPEN_WSDL_ERR_TITLE", "Open WSDL err title" },
            { "SHOW_TABLE_ROWCOUNT_STATUS", "Show table rowcount status: {0}, {1}" },
        };
    }
}
