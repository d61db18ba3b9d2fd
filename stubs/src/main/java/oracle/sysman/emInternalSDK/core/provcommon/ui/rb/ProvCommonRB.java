// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the provisioning common message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emInternalSDK.core.provcommon.ui.rb;

import java.util.ListResourceBundle;

public class ProvCommonRB extends ListResourceBundle {
    public ProvCommonRB() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "DISABLED", "Disabled" },
            { "ENABLED", "Enabled" },
            { "PROV_CONN_CTXT_ERR_MSG", "Prov conn ctxt err msg" },
            { "SCH_SEG_HEADER", "Sch seg header" },
        };
    }
}
