package oracle.sysman.vi.infrastructure.ui;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.util.FacesMessageUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * UI utilities of the virtual infrastructure pages: their texts are read from the bundle that
 * ViInfrastructureUiMsg names, in the client's locale.
 */
public class UIUtils {

    /**
     * One choice for each name: the name is both its value and its label.
     */
    public static List<SelectItem> buildSelectItems(List<String> names) {
        List<SelectItem> items = new ArrayList<SelectItem>();
        for (String name : names) {
            items.add(new SelectItem(name, name));
        }
        return items;
    }

    /**
     * The key's text in the pages' bundle, its placeholders filled with the arguments when any are
     * given.
     */
    public static String getLocalizedMsg(String msgKey, Object... params) {
        Locale locale = AdfUtil.getClientLocale();
        String localizedString =
            ResourceBundle.getBundle(ViInfrastructureUiMsg.RESOURCE_BUNDLE, locale).getString(msgKey);
        if (params.length == 0) {
            return localizedString;
        }
        return new MessageFormat(localizedString, locale).format(params);
    }

    /** True for null or a string without characters. */
    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Shows the texts of the summary and detail keys of the bundle named; a null key shows an empty
     * text, and no bundle named shows nothing.
     */
    public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                         String resourceBundleName, String summaryMsgKey,
                                         String detailMsgKey) {
        if (resourceBundleName == null || resourceBundleName.trim().length() == 0) {
            return;
        }
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(resourceBundleName, AdfUtil.getClientLocale());
        String summaryMsg = summaryMsgKey == null ? "" : resourceBundle.getString(summaryMsgKey);
        String detailMsg = detailMsgKey == null ? "" : resourceBundle.getString(detailMsgKey);
        showMessageDialog(componentID, type, summaryMsg, detailMsg);
    }

    /**
     * As above, the detail text's placeholders filled with the arguments (the detail text is always
     * formatted, also without arguments).
     */
    public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                         String resourceBundleName, String summaryMsgKey,
                                         String detailMsgKey, Object... detailMsgArgs) {
        if (resourceBundleName == null || resourceBundleName.trim().length() == 0) {
            return;
        }
        Locale locale = AdfUtil.getClientLocale();
        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
        String summaryMsg = summaryMsgKey == null ? "" : resourceBundle.getString(summaryMsgKey);
        String detailMsg = "";
        if (detailMsgKey != null) {
            detailMsg = new MessageFormat(resourceBundle.getString(detailMsgKey), locale).format(detailMsgArgs);
        }
        showMessageDialog(componentID, type, summaryMsg, detailMsg);
    }

    /**
     * Adds the message to the current faces context with the severity of its type (for the
     * component given, else for the page).
     */
    private static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                          String summaryMsg, String detailMsg) {
        FacesMessage message = null;
        switch (type) {
        case CONFIRMATION:
            message = FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
            break;
        case INFORMATION:
            message = new FacesMessage(FacesMessage.SEVERITY_INFO, summaryMsg, detailMsg);
            break;
        case WARNING:
            message = new FacesMessage(FacesMessage.SEVERITY_WARN, summaryMsg, detailMsg);
            break;
        case ERROR:
            message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
            break;
        case FATAL:
            message = new FacesMessage(FacesMessage.SEVERITY_FATAL, summaryMsg, detailMsg);
            break;
        }
        FacesContext.getCurrentInstance().addMessage(componentID, message);
    }
}
