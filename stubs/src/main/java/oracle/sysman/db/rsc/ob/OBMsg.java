// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the backup message bundle,
// empty here: this code looks up no key in it (its texts are the platform's).
package oracle.sysman.db.rsc.ob;

import java.util.ListResourceBundle;

public class OBMsg extends ListResourceBundle {
    public OBMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
