// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the backup message bundle,
// holding the one key this code looks up in it (076's HaCredentialsBean), with a plain text made from the key.
package oracle.sysman.db.rsc.ob;

import java.util.ListResourceBundle;

public class OBMsg extends ListResourceBundle {
    public OBMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] { { "LOGIN_VALIDATION", "Login validation" } };
    }
}
