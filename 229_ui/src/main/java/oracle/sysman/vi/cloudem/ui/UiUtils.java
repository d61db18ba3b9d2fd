// The cloud dashboard's texts and messages: getResourceString reads a key from the ViCloudEmUiMsg bundle in the client's locale (228's Utils.getResourceString), showMessageDialog shows a message on the page through the platform's AdfUtil.
package oracle.sysman.vi.cloudem.ui;

public class UiUtils {
    public UiUtils() {}
    public static java.lang.String getResourceString(java.lang.String rbkey) { return oracle.sysman.vi.cloudem.model.Utils.getResourceString(java.util.ResourceBundle.getBundle(oracle.sysman.vi.cloudem.model.ViCEMConstants.UI_PROPERTIES_FILE, oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale()), rbkey); }
    public static void showMessageDialog(java.lang.Object a0, oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a1, java.lang.String msg, java.lang.String a3) { oracle.sysman.emSDK.view.util.AdfUtil.showMessageDialog(a0, a1, msg, a3); }
}
