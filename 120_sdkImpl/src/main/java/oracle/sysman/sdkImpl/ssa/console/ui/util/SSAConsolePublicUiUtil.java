package oracle.sysman.sdkImpl.ssa.console.ui.util;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class SSAConsolePublicUiUtil {
    public static final String SSA_CONSOLE_PUBLIC_UI_PROPERTIES = "oracle.sysman.sdkImpl.ssa.console.ui.SdkssaConsolePublicUiMsg";

    public SSAConsolePublicUiUtil() {
        super();
    }

    public static String getSsaPublicUiRscBundleMsgFromId(String msgId) {
        return getSsaPublicUiRscBundleMsgFromId(msgId, NLSUtil.getClientLocale());
    }

    /**
     * A null or blank msgId yields "" without loading the bundle; any other id missing from the
     * bundle makes getString throw MissingResourceException.
     */
    public static String getSsaPublicUiRscBundleMsgFromId(String msgId, Locale locale) {
        // If msgId is null or blank, return blank string.
        if (msgId == null || msgId.trim().isEmpty()) {
            return "";
        }
        
        ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_PUBLIC_UI_PROPERTIES, locale);
        return resourceBundle.getString(msgId);
    }

    /**
     * The message is looked up for the client locale first, then MessageFormat fills placeholders
     * such as {0} from args in order.
     */
    public static String getSsaPublicUiRscBundleMsgFromId(String msgId, Object[] args) {
        return MessageFormat.format(getSsaPublicUiRscBundleMsgFromId(msgId), args);
    }

    /**
     * Looks up the data control by its fixed registered name in the current binding context; the
     * cast assumes it is a DCDataControl.
     */
    public static DCDataControl getSdkssaServiceTemplateDataControl() {
        return (DCDataControl)BindingContext.getCurrent().findDataControl("SdkssaServiceTemplateAMDataControl");
    }

    /**
     * Fails with a NullPointerException when no data control with that name is bound.
     */
    public static SdkssaServiceTemplateAM getSdkssaServiceTemplateAM() {
        return (SdkssaServiceTemplateAM)getSdkssaServiceTemplateDataControl().getApplicationModule();
    }

    /**
     * Return true if the input string is null or has empty string.
     * @param text
     * @return 
     */
    public static boolean isEmpty(String text) {
        if(text == null || text.trim().isEmpty()) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Return true if the input array is null or empty.
     * @param array
     * @return 
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
    
    /**
     * Return true if the input object is null or empty.
     * @param object
     * @return 
     */
    public static boolean isEmpty(Object object) {
        // Any non-null object is judged by its toString(), so an object whose text is blank or
        // only whitespace also counts as empty.
        if(object == null) {
           return true;
        } 
        
        return isEmpty(object.toString());
    }
    
    /**
     * Return true if the input collection is null or empty.
     * @param collection
     * @return 
     */
    public static boolean isEmpty(Collection collection) {
        if(collection == null || collection.isEmpty()) {
           return true;
        } 
        
        return false;
    }
    
    /**
     * Navigates from the specified page. The handleNavigation() takes 3 
     * parameters context, fromAction and outcome; the fromAction is
     * passed as null and the outcome decides the page to go to.
     * @param outcome
     */
    public static void navigateFromPage(String outcome) {
      // Needs an active JSF request; outside one, getCurrentInstance() returns null and this
      // throws.
      FacesContext facesContext = FacesContext.getCurrentInstance();
      Application app = facesContext.getApplication();
      NavigationHandler navigationHandler = app.getNavigationHandler();
      navigationHandler.handleNavigation(facesContext, null, outcome);
    }

}
