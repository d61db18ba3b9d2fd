package oracle.sysman.emas.rsc.wsm;

import java.util.ListResourceBundle;

/**
 * Default messages read by the web services manager discovery view (DiscoveryServiceView).
 */
public class WsmMsg extends ListResourceBundle {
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
