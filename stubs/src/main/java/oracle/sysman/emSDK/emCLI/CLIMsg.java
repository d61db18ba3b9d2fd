// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the command-line message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emSDK.emCLI;

import java.util.ListResourceBundle;

public class CLIMsg extends ListResourceBundle {
    public CLIMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "CLI-10091", "Message CLI-10091: {0}, {1}, {2}" },
            { "CLI-20001", "Message CLI-20001" },
            { "DUPLICATE_VALUE_ERR", "Duplicate value err: {0}, {1}" },
            { "POOL_CONSTRAINT_FORMAT_ERROR", "Pool constraint format error" },
            { "POOL_CRITERIA_FORMAT_ERROR", "Pool criteria format error" },
        };
    }
}
