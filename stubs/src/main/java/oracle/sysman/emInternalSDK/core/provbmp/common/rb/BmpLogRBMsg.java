// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the bare-metal provisioning message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emInternalSDK.core.provbmp.common.rb;

import java.util.ListResourceBundle;

public class BmpLogRBMsg extends ListResourceBundle {
    public BmpLogRBMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "EM_03351", "Message EM_03351" },
            { "EM_03352", "Message EM_03352" },
            { "EM_03353", "Message EM_03353" },
            { "EM_03376", "Message EM_03376" },
            { "EM_03396", "Message EM_03396" },
            { "EM_03406", "Message EM_03406" },
            { "EM_03407", "Message EM_03407" },
            { "EM_03408", "Message EM_03408" },
        };
    }
}
