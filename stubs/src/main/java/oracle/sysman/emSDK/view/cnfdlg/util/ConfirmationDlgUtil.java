// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.cnfdlg.util;

public class ConfirmationDlgUtil {
    public ConfirmationDlgUtil() {}
    public static void showConfirmationDlg(oracle.sysman.emSDK.model.cnfdlg.ConfirmationData compRestartConfData, java.lang.String a1) {}
}
