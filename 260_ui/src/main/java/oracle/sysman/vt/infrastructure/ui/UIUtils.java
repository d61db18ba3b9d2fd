/*
 * Gathers static helpers for the virtualization UI pages: evaluating EL expressions, looking up
 * localized texts and turning them into Faces messages, reading the current page's target, staging
 * job-confirmation data, refreshing components, and checking names, IP addresses, host names and
 * import URLs. The message helpers are layered. The key-based overloads resolve a resource bundle
 * for the client locale, load the texts, and pass them to a text-based overload that builds a
 * FacesMessage and queues it on the current FacesContext. Most methods read request-bound state
 * such as FacesContext, EMContext or InterPageMessageBean, so they work only while a Faces request
 * is being processed. The class keeps no state beyond its constants.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.util.FacesMessageUtils;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * UI Utilities class for Virtualization
 * 
 */
public final class UIUtils {
    // Constants
    public static final String OVM_VS_TGT   = "oracle_vm_server";
    public static final String OVM_HOST_TGT = "host";

    /**
     * Bundle from which setupVtJobConfirmationDialogData takes its job-submitted text; callers can
     * pass it to the message helpers as well.
     */
    public static final String RESOURCE_BUNDLE =
        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg";
    public static final String TARGET_RUNNING = "Running";
    public static final String TARGET_STOPPED = "Stopped";
    public static final String TARGET_UNKNOWN = "Unknown";

    /**
     * This API resolves a registered EL variable, either directly or
     * from pageFlowScope
     * 
     */
    public static Object getRegisteredObject(String name, boolean isPageScope) {
        // For name "foo" this gives "#{foo}" when isPageScope is false and "#{pageFlowScope.foo}"
        // when it is true; name is inserted as is, so it must itself be a valid EL path.
        String expression = "";

        if (!isPageScope) {
            expression = "#{" + name + "}";
        } else {
            expression = "#{pageFlowScope." + name + "}";
        }

        // Needs an active Faces request, because the current FacesContext supplies both the
        // expression factory and the EL context used to resolve the value.
        FacesContext     facesContext = FacesContext.getCurrentInstance();
        ExpressionFactory ef =
            facesContext.getApplication().getExpressionFactory();

        // The expected type is Object, so the resolved value is returned without coercion.
        ValueExpression ve =
            ef.createValueExpression(facesContext.getELContext(), expression, true ? Object.class :
                                     Object.class);

        return ve.getValue(facesContext.getELContext());
    }
    /**
     * Helper method to get the string associated with key
     * @param resource-bundle
     * @param message-key to be looked up
     */
    public static String getResourceValue(String resourceBundleName, String key) {
        // Stays empty when the bundle name is null or blank or the key is null, so in those cases
        // callers get "" rather than null.
        String value = "";
        Locale locale = AdfUtil.getClientLocale();

        if (resourceBundleName != null &&
            resourceBundleName.trim().length() != 0) {
            ResourceBundle resourceBundle =
                ResourceBundle.getBundle(resourceBundleName, locale);
            // ResourceBundle.getBundle and getString throw MissingResourceException when the
            // bundle or the key is absent; nothing here catches it, so it reaches the caller.
            if (resourceBundle != null)
                if (key != null)
                    value = resourceBundle.getString(key);
        }

        return value;
    }

    /**
     * Simple usage of showMessageDialog with String Keys and default locale
     * usage from current UI context.
     * @param componentID
     * @param MESSAGE_TYPE
     * @param resourceBundle
     * @param summaryMsgKey
     * @param detailMsgKey
     */
    public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                         String resourceBundleName, String summaryMsgKey,
                                         String detailMsgKey) {
        String         summaryMsg      = null;
        String         detailMsg       = null;
        Locale         locale;
        ResourceBundle resourceBundle;
        locale = AdfUtil.getClientLocale();
        // A null or blank bundle name makes the method return without queueing any message.
        if (resourceBundleName == null ||
            resourceBundleName.trim().length() == 0) {

            return;
        } else {
            resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
        }

        if (resourceBundle == null) {
            return;
        }

        // A null key leaves its text empty, so passing null for detailMsgKey shows a summary-only
        // message.
        summaryMsg = "";
        detailMsg = "";
        if (summaryMsgKey != null) {
            summaryMsg = resourceBundle.getString(summaryMsgKey);
        }

        if (detailMsgKey != null) {
            detailMsg = resourceBundle.getString(detailMsgKey);
        }

        showMessageDialog(componentID, type, summaryMsg, detailMsg);
    }

    public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                         String summaryMsg, String detailMsg) {
        FacesMessage message = null;
        // CONFIRMATION is built by the ADF FacesMessageUtils helper; the other four types map
        // one-to-one onto the FacesMessage severities INFO, WARN, ERROR and FATAL.
        switch (type) {
        case CONFIRMATION:
            message =
                FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
            break;
        case INFORMATION:
            message =
                    new FacesMessage(FacesMessage.SEVERITY_INFO, summaryMsg, detailMsg);
            break;
        case WARNING:
            message =
                    new FacesMessage(FacesMessage.SEVERITY_WARN, summaryMsg, detailMsg);
            break;
        case ERROR:
            message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
            break;
        case FATAL:
            message =
                    new FacesMessage(FacesMessage.SEVERITY_FATAL, summaryMsg, detailMsg);
            break;
        }

        // The message is attached to the component with this client id and is displayed when the
        // response renders.
        FacesContext.getCurrentInstance().addMessage(componentID, message);
    }
    
    public static void showErrorMessage(String componentID, String resourceBundleName, String summaryMsgKey, String detailMsgKey){
        String         summaryMsg      = null;
        String         detailMsg       = null;
        Locale         locale;
        ResourceBundle resourceBundle;
        locale = AdfUtil.getClientLocale();
        if (resourceBundleName == null ||
            resourceBundleName.trim().length() == 0) {

            // Same lookup as the key-based showMessageDialog, but the result is always queued with
            // ERROR severity.
            return;
        } else {
            resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
        }

        if (resourceBundle == null) {
            return;
        }

        summaryMsg = "";
        detailMsg = "";
        if (summaryMsgKey != null) {
            summaryMsg = resourceBundle.getString(summaryMsgKey);
        }

        if (detailMsgKey != null) {
            detailMsg = resourceBundle.getString(detailMsgKey);
        }

        showErrorMessage(componentID, summaryMsg, detailMsg);
    }

    public static void showErrorMessage(String componentID, String summaryMsg, String detailMsg){
        FacesMessage message = null;
        message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);

        // With a null componentID, as processSelected passes, JSF queues the message as a global
        // message for the whole view.
        FacesContext.getCurrentInstance().addMessage(componentID, message);

    }

    /**
     * Simple usage of showErrorMessage with String Keys and default locale
     * usage from current UI context.
     * @param componentID
     * @param resourceBundle
     * @param summaryMsgKey
     * @param summaryparams
     * @param detailMsgKey
     * @param detailparams
     */
    
    public static void showErrorMessage(String componentID,
                                         String resourceBundleName,
                                         String summaryMsgKey,
                                         String[] summaryparams,
                                         String detailMsgKey,
                                         String[] detailparams) {
        
        // Routes to the parameterized showMessageDialog with ERROR type, so each key is formatted
        // with its own parameter array.
        showMessageDialog(componentID, AdfUtil.MESSAGE_TYPE.ERROR, resourceBundleName, 
                          summaryMsgKey, summaryparams, detailMsgKey, 
                          detailparams);        
    }
    
    /**
     * Simple usage of showMessageDialog with String Keys and default locale
     * usage from current UI context.
     * @param MESSAGE_TYPE
     * @param resourceBundle
     * @param summaryMsgKey
     * @param summaryParams
     * @param detailMsgKey
     * @param detailParams
     */
    public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                         String resourceBundleName,
                                         String summaryMsgKey, String[] summaryparams,
                                         String detailMsgKey, String[] detailparams) {
        String summaryMsg = "";
        String detailMsg = "";
        
        // Texts come from getLocalizedString, which fills the key's pattern with the given
        // parameters; a null key leaves the text empty.
        if(summaryMsgKey != null){
            summaryMsg = getLocalizedString(resourceBundleName,  summaryMsgKey, summaryparams, null);
        }
      
        if(detailMsgKey != null){
            detailMsg = getLocalizedString(resourceBundleName,  detailMsgKey, detailparams, null);
        }
        FacesMessage message = null;
        switch(type){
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

    /**
     * Retrieves a string from specific resource bundle.
     * @param resourceBundle
     * @param String messageKey
     * @param Object[] params, can be null
     * @param Locale locale to be used to lookup the resource bundle, can be null to use default client locale from request.
     * @return
     */
    public static String getLocalizedString(String resourceBundleName, String msgKey, String[] params, Locale locale){
        // first step, get the resource bundle

        if(locale == null){
            // A null locale falls back to AdfUtil.getClientLocale(), the same locale the other
            // helpers use.
            locale =
                    AdfUtil.getClientLocale();
        }
        ResourceBundle resourceBundle;
        if (resourceBundleName == null ||
            resourceBundleName.trim().length() == 0) {
            // Unlike getResourceValue, a blank bundle name gives null here rather than an empty
            // string.
            return null;
        } else {
            resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
        }

        if (resourceBundle == null) {
            return null;
        }

        String localizedString = null;
        if (msgKey != null) {
            localizedString = resourceBundle.getString(msgKey);
        }
        
        // Parameters are applied only when an array is given. For the pattern "Server {0} in pool
        // {1}" and params {"s1", "p1"} the result is "Server s1 in pool p1". With null params the
        // raw pattern is returned, placeholders included.
        if (params != null) {
            return messageFormatWithParams(localizedString, params, locale);
        }
        return localizedString;
    }
    
    private static String  messageFormatWithParams(String message, Object[] params, Locale locale){
        // MessageFormat treats single quotes as escape characters, so apostrophes in bundle text
        // are interpreted only on this formatted path, not when params is null.
        MessageFormat msgFormat = new MessageFormat(message, locale);
        String ss = msgFormat.format(params); 
        return ss;
    }
    
    
     /**
      * This API will return the uuid associated with the OVM Target
      * 
      * @param connection
      * @param name
      * @param type
      * 
      * @return String
      */
    public static String getOVMTargetUuid(Connection connection,
                                                     String name, String type) {
        // Falls back to the target name whenever the property is missing or the lookup fails, so a
        // non-null name always yields a non-null result.
        String uuid = name; // Default value of uuid is the name

        // Get the Manageable Entity associated with the OVM target
        ManageableEntity entity = new ManageableEntity(type, name);

        // Get the entity manager instance
        EntityManager mgr = EntityManager.instance();

        if (null != entity) {
            // Get the target properties of the entity
            try {
                // Reads the target's stored properties through the given JDBC connection. Any
                // exception, including one from iterating a null array, is caught below and leaves
                // the name as the result.
                TargetProperty[] props = mgr.getProperties(connection, entity);

                for (TargetProperty p : props) {
                    // The first property named OVMTargetUuid wins; any later duplicates are
                    // ignored.
                    if ("OVMTargetUuid".equals(p.getName())) {
                        uuid = p.getValue();
                        break;
                    }
                }
            } catch (Exception ex) {
                // Do not fail, fall back to the name
                ex.printStackTrace();
            }
        }
        return uuid;
    }

    public static String getTargetNameFromParam() {
    // Both getters read the target of the current EM page context: the name here, and the type in
    // getTargetTypeFromParam.
    EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext= emContext.getPageContext();
        return pageContext.getName();
    }
    
    public static String getTargetTypeFromParam() {
    EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext= emContext.getPageContext();
        return pageContext.getType();
    }
    
    public static void setupVtJobConfirmationDialogData(final String targetName, final String targetType, final EMJobInfoBean jobInfoBean, final String jobSubmitString)
    {
        // Runs first, so the keys type, target and an empty activity type are written to the
        // inter-page params before the confirmation data is built from them.
        setNavDetails(targetName, targetType);
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
                // jobSubmitString is a key into RESOURCE_BUNDLE, not display text. The data also
                // carries the outcome navigateToLogicalActivity, the inter-page params and the URL
                // of the job's page.
                VtJobConfirmationData jobData =
                    new VtJobConfirmationData(getLocalizedString(UIUtils.RESOURCE_BUNDLE,
                                                                 jobSubmitString, null,
                                                                 AdfUtil.getClientLocale()),
                                              getReturnOutcome(),
                                              ipmBean.getParams(),
                                              VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(),
                                                                                     false));
                // Stored in the same params map under jobConfirmDataInput, so the data travels
                // with the other inter-page values.
                ipmBean.getParams().put("jobConfirmDataInput",
                                        jobData);

    }
    private static void setNavDetails(String targetName, String targetType)
    {
        
        // The bean is resolved here through the EL variable sdk_ipmbean, whereas
        // setupVtJobConfirmationDialogData uses InterPageMessageBean.getCurrentInstance().
        InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "");
    }
    
    public static String getReturnOutcome()
    {
        return "navigateToLogicalActivity";
    }

    public static UIComponent obtainUIComponent(String componentId) {
        FacesContext fc = FacesContext.getCurrentInstance();
        UIViewRoot viewRoot = fc.getViewRoot();
        // Without a view root no search is made and null is returned. findComponent resolves the
        // id relative to the root, so ids inside naming containers need their container prefixes.
        if (viewRoot != null)
            return viewRoot.findComponent(componentId);
        return null;
    }

    public static void initiatePartialRefresh(String componentName) {
        UIComponent comp = obtainUIComponent(componentName);
        if (comp != null) {
            // Editable inputs drop their submitted and local values first, so the refreshed
            // component redraws from its model value instead of stale input.
            if (comp instanceof UIXEditableValue)
                ((UIXEditableValue) comp).resetValue();
            // The component is registered as a partial target both through Trinidad's
            // RequestContext and through AdfUtil; an id that finds no component does nothing.
            RequestContext.getCurrentInstance().addPartialTarget(comp);
            AdfUtil.addPartialTarget(comp);
        }
    }
    public static boolean checkIfEmpty(String name) {
        // Null, empty and whitespace-only strings all count as empty; "  a " does not.
        if(name == null || "".equals(name.trim()))
        return true;
        else
        return false;
    }

    public static boolean containsNonAlphaNumeric(String name) {
        // Returns true for any character other than letters, digits, hyphen and underscore, and
        // also for strings longer than 200 characters. An empty string returns false, and a null
        // name throws NullPointerException.
        if (!name.matches("[0-9a-zA-Z\\-_]{0,200}"))
        return true;
        else
        return false;
    }
    
    public static boolean validateIP(final String ipAddress){
        
        // Each octet is one or two digits (the lookahead rejects a three-digit run there),
        // 100-199, 200-249 or 250-255. So octets "255" and "07" match, while "256" and "007" do
        // not, and exactly four octets are required.
        final String IPADDRESS_PATTERN = 
                "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\." + 
                "((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\." + 
                "((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\." + 
                "((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b";
                
        Pattern p = Pattern.compile(IPADDRESS_PATTERN);
        return p.matcher(ipAddress).matches();
    }
    
    public static boolean validateHostname(final String hostname){
        
        // Requires at least two dot-separated labels, each 1 to 63 letters, digits or hyphens and
        // starting with a letter or digit, with an optional trailing dot.
        final String hostnamePattern =         
                "[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?";
        final String alphaCharacterPattern = ".*[a-zA-Z]+.*";
        
        Pattern p1 = Pattern.compile(alphaCharacterPattern);
        Pattern p2 = Pattern.compile(hostnamePattern);
        // A name also needs at least one letter and at most 255 characters after trimming.
        // "db1.local" passes, while a single label such as "server" or an all-numeric "1.2" fails.
        // Surrounding spaces still fail, because only the length check trims.
        if (hostname.trim().length() > 255 || !p1.matcher(hostname).matches() 
                || !p2.matcher(hostname).matches()) 
        return false;
        else
        return true;
    }   
    
    public static boolean isImportVMUrlValid(String url)
    {
        boolean isValid = false;
        
        // Accepts http, https and file URLs, or ftp with an optional user:password@ part made of
        // word characters and hyphens. Next must come a host with at least one dot, an optional
        // numeric port, and a path ending in a file named with .tgz, .cfg or .img; query strings
        // and other extensions fail.
        String pattern = "(((http|https|file)://)|(ftp://([\\w-]+:[\\w-]+@)?))([\\w-]+\\.)+[\\w-]+(:[\\d]+)?/([\\w-]+/)*[\\w-]+\\.(tgz|cfg|img)";
        Pattern p1 = Pattern.compile(pattern);
        isValid =  p1.matcher(url).matches();
        
        return isValid;
    }
    
}
