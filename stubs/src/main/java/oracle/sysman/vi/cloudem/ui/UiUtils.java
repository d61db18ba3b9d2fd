// Stand-in for a class of the project's own package vi.cloudem.ui (part 229) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.cloudem.ui;

public class UiUtils {
    public UiUtils() {}
    public static java.lang.String getResourceString(java.lang.String rbkey) { return null; }
    public static void showMessageDialog(java.lang.Object a0, oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a1, java.lang.String msg, java.lang.String a3) {}
}
