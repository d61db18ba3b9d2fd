// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the message bundle of 103's provisioning pages,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.ias.coherence.msg;

import java.util.ListResourceBundle;

public class CoherenceMsg extends ListResourceBundle {
    public CoherenceMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "ProcessName", "Process name" },
        };
    }
}
