package oracle.sysman.mos.patchauto.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;

public class CorePatchautoUiUtil {
    private static final Logger logger = Logger.getLogger(CorePatchautoUiUtil.class);
    public static final String PATCH_AUTO_UI_PROPERTIES_FILE = "oracle.sysman.mos.patchauto.ui.CorePatchautoUiMsg";

    /**
     * Get String resource from Resource Bundle "CorePatchautoUiUtil.PATCH_AUTO_UI_PROPERTIES_FILE"
     */
    public static String getResourceString(String rbKey) {
        // A null or empty key yields an empty string rather than a bundle lookup, so callers may
        // pass optional keys without a missing-resource failure.
        if (rbKey == null || rbKey.isEmpty()) {
            return "";
        }

        // The bundle is resolved per call for the client locale, so each user sees their own
        // language.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(PATCH_AUTO_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
        return resourceBundle.getString(rbKey);
    }

    /**
     * Get format String resource from Resource Bundle "CorePatchautoUiUtil.PATCH_AUTO_UI_PROPERTIES_FILE"
     * and use the given arguments for matching the format strings
     */
    public static String getResourceString(String rbKey, Object... args) {
        // Unlike the one-argument overload, a null key is not guarded here and fails in the bundle
        // lookup.
        ResourceBundle rb = ResourceBundle.getBundle(PATCH_AUTO_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
        String base = rb.getString(rbKey);
        String msg = null;
        // MessageFormat runs only when arguments are given, so a bare key keeps literal quotes and
        // braces; with arguments, a single quote in the pattern must be doubled.
        if (args != null && args.length != 0) {
            msg = MessageFormat.format(base, args);
        } else {
            msg = base;
        }
        return msg;
    }

    /**
     * Adds an error message to the faces context; it is global when no component id is given.
     */
    public static void addErrorMessage(String componentId, String errSummaryMsg, String errMsgDesc) {
        FacesMessage fm = new FacesMessage();
        fm.setSeverity(FacesMessage.SEVERITY_ERROR);
        fm.setDetail(errMsgDesc);
        fm.setSummary(errSummaryMsg);

        if (DatabasePatchCommonUtil.isNullOrEmpty(componentId)) {
            // A null client id makes the message global, not tied to any component.
            FacesContext.getCurrentInstance().addMessage(null, fm);
        } else {
            FacesContext.getCurrentInstance().addMessage(componentId, fm);
        }
    }

}
