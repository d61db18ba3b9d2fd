// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the command-line
// message bundle, empty here (its texts are the platform's).
package oracle.sysman.emSDK.emCLI;

import java.util.ListResourceBundle;

public class CLIMsg extends ListResourceBundle {
    public CLIMsg() {}

    @Override
    protected Object[][] getContents() { return new Object[0][]; }
}
