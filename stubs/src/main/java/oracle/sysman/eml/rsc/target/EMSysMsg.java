// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the target system message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class EMSysMsg extends ListResourceBundle {
    public EMSysMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "EM__SYS__GTP_LIFECYCLE_STATUS", "EM sys gtp lifecycle status" },
        };
    }
}
