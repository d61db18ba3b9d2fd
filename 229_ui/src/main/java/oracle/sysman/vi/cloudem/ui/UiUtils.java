package oracle.sysman.vi.cloudem.ui;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.ViCEMConstants;

/**
 * The cloud dashboard's texts and messages for its pages.
 */
public class UiUtils {

    /**
     * Get a text of the dashboard's UI bundle.
     * @param rbkey key of the text in the ViCloudEmUiMsg bundle.
     * @return the text in the client's locale, as the model's Utils reads it from that bundle
     */
    public static String getResourceString(String rbkey) {
        ResourceBundle bundle = ResourceBundle.getBundle(ViCEMConstants.UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
        return Utils.getResourceString(bundle, rbkey);
    }

    /**
     * Show a message on the page.
     * @param component component the message is for; null for the page.
     * @param type severity of the message.
     * @param msg summary text of the message.
     * @param detail detail text of the message.
     */
    public static void showMessageDialog(Object component, AdfUtil.MESSAGE_TYPE type, String msg, String detail) {
        AdfUtil.showMessageDialog(component, type, msg, detail);
    }
}
