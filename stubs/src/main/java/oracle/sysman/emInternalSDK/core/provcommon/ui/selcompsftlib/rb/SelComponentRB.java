// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the component selection message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.rb;

import java.util.ListResourceBundle;

public class SelComponentRB extends ListResourceBundle {
    public SelComponentRB() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "SC_COMP_LOCATION", "Sc comp location" },
            { "SC_COMP_NAME_CH", "Sc comp name ch" },
            { "SC_COMP_REVISION_CH", "Sc comp revision ch" },
            { "SC_PAGE_HEADER", "Sc page header" },
            { "UNKNOWN_PRODUCT_VERSION", "Unknown product version" },
        };
    }
}
