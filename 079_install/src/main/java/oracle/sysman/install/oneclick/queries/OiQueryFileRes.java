/*
 * Looks up localized strings by key in the queries package's libRes bundle, loaded once at class
 * initialization.
 */
package oracle.sysman.install.oneclick.queries;

import java.util.ResourceBundle;

public class OiQueryFileRes {
    static ResourceBundle rb =
            ResourceBundle.getBundle(
                "oracle/sysman/install/oneclick/queries/resource/libRes");

    public static String getString(String key) {
        return rb.getString(key);
    }
}
