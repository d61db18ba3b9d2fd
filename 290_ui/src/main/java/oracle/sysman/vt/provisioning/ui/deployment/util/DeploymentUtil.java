/*
 * Static helpers for the virtual machine deployment wizard pages. They validate user input with
 * precompiled regular expressions and build localized text and error dialogs. They copy disk and
 * NIC settings between configuration beans, turn a saved deployment request back into wizard init
 * metadata, and check and format start and end schedules. They also gate features on Oracle VM
 * Manager and agent plugin versions, reserve or free static IPs drawn from network profiles, and
 * build select-item lists. Calls into backend managers first set a thread-bound context
 * (VirtualizationContext, EMOVMIntegrationContext or BMPContext) from the current EM execution
 * context. Most failures are logged and shown as an error dialog, and a fallback value is returned
 * instead of throwing.
 */
package oracle.sysman.vt.provisioning.ui.deployment.util;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Holds no instance state; every member is static. The only shared state is what callers put in
 * the ADF page-flow and view scopes and the per-thread contexts set before backend calls.
 */
public class DeploymentUtil {
    /**
     * Used by the catch blocks below to record backend failures at severe level next to the dialog
     * shown to the user.
     */
    private static final Logger _logger = Logger.getLogger(DeploymentUtil.class);
    /**
     * Allowed characters are letters, digits, dot, underscore, hyphen, colon and slash; the star
     * also accepts an empty string, so an empty name passes.
     */
    private final static String NAME_EXP = "[a-zA-Z\\._\\-:0-9.\\/]*";
    /**
     * Same character set as NAME_EXP without the slash, so a deployment plan name containing a
     * path separator is rejected.
     */
    private final static String DEP_PLAN_NAME_EXP="[a-zA-Z\\._\\-:0-9]*";
    private final static Pattern S_NAME_PATTERN = Pattern.compile(NAME_EXP);
    private final static Pattern DEP_PLAN_NAME_PATTERN= Pattern.compile(DEP_PLAN_NAME_EXP);
    /**
     * Dot-separated labels of letters, digits and inner hyphens, where the last label must start
     * with a letter; a dotted IPv4 string fails because its last label starts with a digit, and a
     * label ending in a hyphen fails.
     */
    private final static String ValidHostnameRegex =
        "^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*" +
        "([A-Za-z]|[A-Za-z][A-Za-z0-9\\-]*[A-Za-z0-9])$";
    private final static Pattern HOST_NAME_PATTERN = Pattern.compile(ValidHostnameRegex);
    /**
     * Four dot-separated octets from 0 to 255 with no leading zeros: an octet of 256 or 01 makes
     * the whole string fail, and a single 0 is accepted.
     */
    private final static String IPV4_FORMAT = 
            "^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$";
    private final static Pattern S_IPV4_PATTERN = Pattern.compile(IPV4_FORMAT);
    /**
     * Two hex digits followed by exactly five groups of a separator (slash, whitespace or colon)
     * plus two hex digits; six colon-separated hex pairs match, while dashes or a missing
     * separator do not.
     */
    private final static String MAC_FORMAT =
        "^([0-9a-fA-F]{2})(([/\\s:][0-9a-fA-F]{2}){5})$?";
    private final static Pattern S_MAC_PATTERN = Pattern.compile(MAC_FORMAT);
    
    //Common Resource Bundle
    private static final String DEFAULT_RESOURCEBUNLDE = "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg";

    /**
     * Reads from the ADF page-flow scope, which lasts for the whole task flow, so values set on
     * one wizard page are visible on later pages; returns null when nothing is stored under the
     * name.
     */
    public static Object getPageModelFromPageFlowScope(String pageModelName) {
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        Object obj = adfContext.getPageFlowScope().get(pageModelName);
        return obj;
    }

    /**
     * Same lookup in the view scope, which only holds values while the current view is shown.
     */
    public static Object getPageModelFromViewScope(String pageModelName) {
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        Object obj = adfContext.getViewScope().get(pageModelName);
        return obj;
    }

    /**
     * Counterpart of getPageModelFromPageFlowScope; createNewInitMetadataFromRequest expects the
     * deployment target under the key DEP_TARGET in this scope before it runs.
     */
    public static void setPageModelToPageFlowScope(String pageModelName,
                                                   Object pageModel) {
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        adfContext.getPageFlowScope().put(pageModelName, pageModel);
    }

    /**
     * Stores into the view scope, matching getPageModelFromViewScope.
     */
    public static void setPageModelToViewFlowScope(String pageModelName,
                                                   Object pageModel) {
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        adfContext.getViewScope().put(pageModelName, pageModel);
    }

    /**
     * Check if string contains anything other than digits
     * @param s
     * @return true if the string is not made of digits only
     */
    public static boolean checkIfDigit(String s) {
        // The result is the opposite of the method name: it is true when any non-digit is present,
        // so "12a" gives true, "123" gives false and the empty string gives false because the star
        // allows zero digits; a null argument throws NullPointerException.
        return ( !s.matches("[0-9]*") );
    }

    /**
     * Check if a number is greater than 0
     * @param i
     * @return
     */
    public static boolean checkIfGTZero(long i) {
        return ( i > 0 );
    }
    
    
    
    /**
     * Null, empty and whitespace-only strings all count as empty; any other string returns false.
     */
    public static boolean checkIfEmpty(String s) {
        if ( (s != null) && (!s.trim().equals("")) ){
            return false;
        }
       return true;
    }
    
    public static boolean checkIfValidUrl(String s) {
        // Null or blank input returns false before any pattern work, so callers get no exception
        // on missing input.
        if ( (s != null) && (!s.trim().equals("")) ){
            // The scheme must be http, https, ftp or nfs, matched case-insensitively, and the last
            // character is drawn from a narrower set that excludes ? ! : , . and ;, so a URL
            // ending in a period or comma does not match.
            String regex_url = "\\b(https?|ftp|nfs)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
            // The pattern is compiled on every call and, through matches(), must cover the whole
            // input, so leading or trailing text makes the check fail.
            Pattern S_NAME_PATTERN = Pattern.compile(regex_url, Pattern.CASE_INSENSITIVE);
            return S_NAME_PATTERN.matcher(s).matches();
        }
        return false;
        
    }
    
    
    
    /**
     * Check if a given request name is duplicate
     * @param requestName
     * @param emUser
     * @return
     */
    public static boolean checkIfRequestNameIsDuplicate(String requestName,
                                                        String emUser) {

        RequestManager reqMan;
        try {
            // Availability is checked against the given EM user, so the same name can be reported
            // free for one user and taken for another.
            reqMan = RequestManager.getInstance();
            // On a lookup failure the error is shown and the method returns true, so the name is
            // not treated as available.
            if (reqMan.isRequestNameAvailable(requestName, emUser)) {
                return false;
            }
            return true;
        } catch (RequestMgmtException re) {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, re.getMessage(),
                    Arrays.toString(re.getStackTrace()));
            return true;
        }
    }

    /**
     * True when the name has any character outside NAME_EXP; an empty name returns false and a
     * null name throws NullPointerException.
     */
    public static boolean containsNonAlphaNumeric(String name) {
        return !S_NAME_PATTERN.matcher(name).matches();
    }
    
    /**
     * Ignore null and blank names of deployment plan, as these represent random plans(not plan binary specific).
     * @param name
     * @return
     */
    public static boolean containsNonAlphaNumericOfDeploymentPlan(String name){
        // Null or blank names skip the pattern and return false, so they are never flagged.
        if(null!=name && !name.trim().equals("")){
            return !DEP_PLAN_NAME_PATTERN.matcher(name).matches();
        }
        return false;
        
    }

    /**
     * Get UIComponent from view tree using the component id
     * @param componentId
     * @return
     */
    public static UIComponent obtainUIComponent(String componentId) {
        // Must run inside a JSF request, since FacesContext.getCurrentInstance() is used without a
        // null check; the id is resolved as a search expression from the view root.
        FacesContext fc = FacesContext.getCurrentInstance();

        UIViewRoot viewRoot = fc.getViewRoot();
        if (viewRoot != null) {
            return viewRoot.findComponent(componentId);
        }
        return null;
    }

    /**
     * Initiate a partial refresh on the panel header with the given id
     * @param panelHeaderName
     */
    public static void initiatePartialRefreshOfPanelHeader(String panelHeaderName){
        UIComponent richPHeader = obtainUIComponent(panelHeaderName);
               // Any component that is missing or of another type is ignored; a panel header is
               // registered both with the Trinidad request context and through AdfUtil so it is
               // redrawn on the partial page response.
               if ( richPHeader != null && richPHeader instanceof RichPanelHeader ) {
                   RequestContext.getCurrentInstance().addPartialTarget(richPHeader);
                   AdfUtil.addPartialTarget(richPHeader);
               } 
     }
    
    /**
     * Fill up Disk Bean data from source to target
     * @param source
     * @param target
     */
    public static void transferDiskBeanData(VirtualDiskConfiguration source,
                                            VirtualDiskConfiguration target) {
        // Name and size are copied only when the target disk did not come from the source
        // definition, so disks defined by the template or binary keep their own name and size
        // while mode, clone type and QoS class are always overwritten.
        if ( !target.isFromDefinition() ) {
           target.setDiskName(source.getDiskName());
           target.setSizeInMB(source.getSizeInMB());
        }
        target.setMode(source.getMode());
        target.setDiskCloneType(source.getDiskCloneType());
        target.setQosPriorityClass(source.getQosPriorityClass());
        }
    
    /**
     * Fill up Nic Bean data from source to target
     * @param source
     * @param target
     */
    public static void transferNicBeanData(VirtualNicConfiguration source,
                                           VirtualNicConfiguration target) {
        // As with disks, name and QoS list are overwritten only on NICs not taken from the
        // definition; the remaining network settings are always copied.
        if ( !target.isFromDefinition() ) {
           target.setNicName(source.getNicName());
           // A null QoS list from the source becomes a new empty list, so the target never ends up
           // holding null here.
           target.setQosList(source.getQosList()==null?new ArrayList<>():source.getQosList());
        }
        target.setIpAssignmentType(source.getIpAssignmentType());
        target.setBackendNetwork(source.getBackendNetwork());
        target.setNetworkType(source.getNetworkType());
        // Network profile and MAC address are copied only when set on the source, so a null on the
        // source leaves the target's current value in place.
        if (source.getNetworkProfile() != null)
        {
            target.setNetworkProfile(source.getNetworkProfile());
        }
        if (source.getMacAddress() != null)
        {
            target.setMacAddress(source.getMacAddress());
        }


        // Static settings are copied field by field into the target's existing static
        // configuration object, so the target must already hold one whenever the source does, or a
        // NullPointerException follows; the profile-sourced flag is copied only inside this
        // branch.
        if ( source.getStaticNicConfiguration() != null ) {
           target.getStaticNicConfiguration().setDnsList(source.getStaticNicConfiguration().getDnsList());
           target.getStaticNicConfiguration().setDefaultGateway(source.getStaticNicConfiguration().getDefaultGateway());
           target.getStaticNicConfiguration().setHostname(source.getStaticNicConfiguration().getHostname());
           target.getStaticNicConfiguration().setStaticIp(source.getStaticNicConfiguration().getStaticIp());
           target.getStaticNicConfiguration().setSubnet(source.getStaticNicConfiguration().getSubnet());
           target.setStaticIPFromNetworkProfile(source.isStaticIPFromNetworkProfile());
        }
    }

    /**
     * Create a new DeploymentRequestInitMetadata Object from the Request
     * @param request
     */
    public static DeploymentRequestInitMetadata createNewInitMetadataFromRequest(DeploymentRequest request){
        // Stays null unless the request type is one of the four handled below; any other type
        // leads to a NullPointerException at setDeploymentTarget.
        DeploymentRequestInitMetadata coreData = null;
        // Template, ISO and clone requests carry a source binary into the metadata; PXE requests
        // have none to copy.
        if ( RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType()) ) {
           coreData = new TemplateRequestInitMetadata();
           ((TemplateRequestInitMetadata)coreData).setSourceBinary(request.getSourceBinary());
        }else if ( RequestType.ISO_DEPLOYMENT.equals(request.getRequestType())  ){
           coreData = new IsoRequestInitMetadata();  
           ((IsoRequestInitMetadata)coreData).setSourceBinary(request.getSourceBinary());
        }else if ( RequestType.PXE_DEPLOYMENT.equals(request.getRequestType())  ){
           coreData = new PXERequestInitMetadata();  
        }else if ( RequestType.CLONE_GVM.equals(request.getRequestType()) ) {
          coreData = new CloneVMRequestInitMetadata();  
          ((CloneVMRequestInitMetadata)coreData).setSourceBinary(request.getSourceBinary());

        }
        
        // The target is not taken from the request but from the page-flow scope key DEP_TARGET, so
        // a page must have stored it with setPageModelToPageFlowScope before this call.
        DeploymentTarget depTarget = (DeploymentTarget)DeploymentUtil.getPageModelFromPageFlowScope("DEP_TARGET");
        coreData.setDeploymentTarget(depTarget);
        // The VM name list is turned into an array of the same size and set together with the name
        // prefix and instance count, so the metadata mirrors the request's naming configuration.
        List<String> names = request.getRequestConfigData()
                                               .getIndividualVMNames();
        String[] arr = names.toArray(new String[request.getRequestConfigData()
                                                       .getIndividualVMNames()
                                                       .size()]);
        coreData.setIndividualVMNames(arr);
        coreData.setNamePrefix(request.getRequestConfigData().getNamePrefix());
        coreData.setNumInstances(request.getRequestConfigData()
                                                  .getNumInstances());

        return coreData;
    }
    
    /**
     * Implementation of getting a localized string 
     * @param resourceBundleName
     * @param msgKey
     * @param params
     * @return
     */
    public static String getLocalizedString(String resourceBundleName, String msgKey, String[] params,Locale locale) {
        
        // A null locale falls back to the client locale of the current ADF request.
        if ( locale == null ) {
           locale = AdfUtil.getClientLocale();      
        }
        
        // A null or blank bundle name returns null without a lookup.
        if (resourceBundleName == null || resourceBundleName.trim().length() == 0) {
            return null;
        }
        
        // ResourceBundle.getBundle throws MissingResourceException when no bundle of that name
        // exists, and getString below does the same for an unknown key.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
        if (resourceBundle == null) {
            return null;
        }
        
        String localizedString = null;
        // With a null key the string stays null.
        if (msgKey != null) {
            localizedString = resourceBundle.getString(msgKey);
        }

        // Placeholders are filled only when params are given; otherwise the raw bundle text is
        // returned, so MessageFormat quote handling and {n} markers apply only in the first case.
        if (params != null) {
            return messageFormatWithParams(localizedString, params, locale);
         } else {
            return localizedString;
            }
    }

    /**
     * Return localized string by querying in the VTProvisioning Bundle
     * @param msgKey
     * @param params
     * @return
     */
    public static String getLocalizedString(String msgKey, String[] params, Locale locale) {
               
        // Fixes the bundle to the provisioning UI messages and passes the caller's locale through.
        String message = getLocalizedString(DEFAULT_RESOURCEBUNLDE, msgKey, params,locale);
        
        return message;
    }
    
    /**
     * Return localized string by querying in the VTProvisioning Bundle
     * @param msgKey
     * @param params
     * @return
     */
    public static String getLocalizedString(String msgKey, String[] params) {
               
        // Passes a null locale, so the text is looked up in the client locale.
        String message = getLocalizedString(DEFAULT_RESOURCEBUNLDE, msgKey, params,null);
        
        return message;
    }
    
    
    /**
     * Show the messageDialog for Exception Error message
     * @param componentID
     * @param exceptionMessage
     */
    public static void showExceptionErrorMessage(String componentID,
                                                 String exceptionMessage){        
        // No summary is given, so the exception text appears only as the dialog detail.
        AdfUtil.showMessageDialog(componentID, AdfUtil.MESSAGE_TYPE.ERROR,
                null, exceptionMessage);
    }

    /**
     * Show Error message
     * @param componentID
     * @param summaryMsgKey
     * @param detailMsgKey
    */
    public static void showErrorMessage(String componentID, String resourceBundleName, String summaryMsgKey,
                                        String[] summaryparams,
                                        String detailMsgKey,
                                        String[] detailparams) {
        String summaryMsg = "";
        String detailMsg = "";
        // A null key leaves that part as the empty string rather than null; both parts are looked
        // up in the client locale because null is passed as the locale.
        if ( summaryMsgKey != null ) {
           summaryMsg = getLocalizedString(resourceBundleName, summaryMsgKey, summaryparams,null);
        }
        
        if ( detailMsgKey != null ) {
           detailMsg = getLocalizedString(resourceBundleName, detailMsgKey,detailparams,null);
        }
        AdfUtil.showMessageDialog(componentID, AdfUtil.MESSAGE_TYPE.ERROR,
                summaryMsg, detailMsg);
    }
    
    /**
     * Show Error message
     * @param componentID
     * @param summaryMsgKey
     * @param detailMsgKey
     */
    public static void showErrorMessage(String componentID, String summaryMsgKey, String detailMsgKey) {
        showErrorMessage(componentID, DEFAULT_RESOURCEBUNLDE, summaryMsgKey,null,detailMsgKey,null);
    }
    
    /**
     * Show Error message
     * @param componentID
     * @param summaryMsgKey
     * @param summaryparams
     * @param detailMsgKey
     * @param detailparams
     */
    public static void showErrorMessage(String componentID, String summaryMsgKey,String[] summaryparams, String detailMsgKey,String[] detailparams) {
        showErrorMessage(componentID, DEFAULT_RESOURCEBUNLDE, summaryMsgKey,summaryparams,detailMsgKey,detailparams);
    }
    
    /**
     * Does MessageFormat replacements in the string
     * @param message
     * @param params
     * @return
     */
    private static String messageFormatWithParams(String message, Object[] params,Locale locale) {
        // The pattern is parsed with the given locale, so {0} in "Request {0} failed" with params
        // ["R1"] yields "Request R1 failed", and doubled single quotes in the text collapse to
        // one.
        MessageFormat msgFormat = new MessageFormat(message, locale);
        String ss = msgFormat.format(params);
        return ss;    
    }
    
/**
     * Check if ip address format is correct.
     * @param ip
     * @return
     */
    public static boolean checkIfIPFormatCorrect(String ip){
        
            // Whole-string match against S_IPV4_PATTERN; a null argument throws
            // NullPointerException.
            return S_IPV4_PATTERN.matcher(ip).matches();
        }


/**
     * Check if hostname format is correct
     * @param hostname
     * @return
     */
    public static boolean checkIfHostnameFormatCorrect(String hostname){
        // Whole-string match against HOST_NAME_PATTERN; a single label such as a short host name
        // is accepted.
        return HOST_NAME_PATTERN.matcher(hostname).matches();
    }
    public static boolean checkIfMacAddressFormatCorrect(String mac){
        // Whole-string match against S_MAC_PATTERN.
        return S_MAC_PATTERN.matcher(mac).matches();
    }
/**
     * Retrieve the registered Ovmm name based on selected ovmm manager and target type
     * @param selectedTargetID
     * @param tgtType
     * @return
     */
    public static String[] retrieveOvmMgrName(String selectedTargetID,
                                         String tgtType) {
        String [] ovmmInfo = null;
        
        try {
            // The virtualization context is bound to the current EM connection and client locale
            // before the DAO call, which reads through it.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext()
                                                               .getConnection(),
                    "VT",
                    AdfUtil.getClientLocale());
            
            // The returned array holds the parent OVM target's name and GUID for the given target
            // id and type.
            ovmmInfo = RequestDAO.getParentOvmTargetNameGUID(selectedTargetID, tgtType);
        } catch (SQLException ex) {
            // Each failure shows a dialog and is logged, then leaves ovmmInfo null, so the
            // not-found dialog below also appears and the caller gets null.
            showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");
            _logger.severe(ex.getMessage(), ex);
        } catch (Exception f) {
            showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            _logger.severe(f.getMessage(), f);
        }
        
        if(ovmmInfo != null){           
            return ovmmInfo;
        }else{
            showErrorMessage(null, "OVMMANAGER_NOT_FOUND_ERROR_MSG", "OVMMANAGER_NOT_FOUND_ERROR_MSG");
            return null;
        }        
                
    }
    
     /**
     * Generate a request name from the type of request and the current time
     * @param type
     * @return
     */
    public static String generateRequestName(RequestType type) {
       // Prefixes the enum constant name to the local time formatted as yyyy-MM-dd_HH-mm-ss-S; S
       // is milliseconds without zero padding, and two calls within the same millisecond give the
       // same name.
       String name =   type.name()+"_"+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
       return name;
    }
    
    /**
     * Get a localized string value for the target Type
     * @param targetType
     */
    public static String getTargetTypeNLSString(String targetType){
        // Labels come from the central VT public message bundle rather than the provisioning
        // bundle.
        String MSG_FILE = "oracle.sysman.emInternalSDK.vt.central.ui.VtCentralPublicUiMsg";
        // The key is the upper-cased target type and no params are passed, so the raw bundle text
        // is returned; a type with no matching key throws MissingResourceException.
        String type =getLocalizedString(MSG_FILE, targetType.toUpperCase(),null,AdfUtil.getClientLocale());
        return type;
    }
    
    /**
     * Check whether enough vNICs are available for the request.
     * Shows an error message if the check fails.
     * @param request
     * @return
     */
    public static boolean validateAvailiableVnicNum(Request request) {
        // Starts as true, so a failure in the check below still returns true after the error
        // dialog.
        boolean enoughtVnics = true;

        try {
            // Binds the virtualization context to the current connection and client locale before
            // RequestManager is used.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext()
                                                               .getConnection(),
                    "VT",
                    AdfUtil.getClientLocale());

            RequestManager requestManager = RequestManager.getInstance();

            // The manager decides whether the vNICs needed by the request are available; this
            // method only relays its answer.
            enoughtVnics = requestManager.sufficientVnicsAvailable(request);

        } catch (Exception f) {
            showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            _logger.severe(f.getMessage(), f);

        }

        return enoughtVnics;
    }
    
    /**
     * Unlike its neighbors this method does not catch anything, so context or manager failures
     * reach the caller; reserveIPInRequest relies on that to propagate errors.
     */
    public static List<? extends VirtualNicConfiguration> getAllVnicsInRequest(Request request) throws Exception{
        List<? extends VirtualNicConfiguration> vnics  = null;
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext()
                                                               .getConnection(),
                    "VT",
                    AdfUtil.getClientLocale());

            RequestManager requestManager = RequestManager.getInstance();

            // Returns every NIC configuration across the request, which may be null; both IP
            // helpers below check for null before iterating.
            vnics = requestManager.getAllVNicsInRequest(request);

        return vnics;
    }


    /**
     * Get the timezone to be displayed in the UI
     *
     * @param sch
     * @return
     */
    public static String getTimeZoneDisplayString(Schedule sch) {
        // Returns an empty string when the schedule has no time zone info or a blank region;
        // otherwise it returns the localized label NLSUtil gives for that region in the client
        // locale.
        TimeZoneInfo timezoneInfo = sch.getTimeZoneInfo();
        if (timezoneInfo != null) {

            String timeZoneString = timezoneInfo.getTimezoneRegion();
            // If a region where setup to run in, fetch and use that String.
            if (!checkIfEmpty(timeZoneString)) {

                String[] displayName = null;
                // NLSUtil takes an array of region ids and returns labels in the same order, so
                // index 0 is the label for the single region passed.
                displayName =
                        NLSUtil.getTZLabels(AdfUtil.getClientLocale(), new String[] { timeZoneString });

                if (!checkIfEmpty(timeZoneString)) {
                    return displayName[0];
                }
            }
        }
        return "";
    }

    /**
     * For an end date schedule, validates that the end time is after the start time (or after the current time when
     * the request starts immediately). If it is not, then it generates an error message and returns false.
     *
     * @param requestStartSchedule
     *            The starting schedule for the request
     * @param requestEndSchedule
     *            The ending schedule for the request
     * @param compId
     *            Component Id of the PanelHeader on which the error messages will be displayed.
     * @return
     */
    public static boolean validateSchedule(Schedule requestStartSchedule, Schedule requestEndSchedule,
                                           String compId)
    {
        // if end schedule is not initiated yet just exit
        if (requestStartSchedule == null || requestEndSchedule == null) {
            return true;
        }
        String endDurationType = requestEndSchedule.getDurationType();
        // Only end-date schedules are checked; indefinite and interval durations always pass.
        if ("end_date_duration".equals(endDurationType)) {
            Timestamp startTime = requestStartSchedule.getStartTime();
            Timestamp endTime = requestEndSchedule.getDurationEndTime();

            // A null start time means the request starts immediately, so the end time is compared
            // with the current clock instead.
            if (startTime == null) {
                Timestamp currentTime = new Timestamp(System.currentTimeMillis());
                if (endTime.before(currentTime)) {
                    showErrorMessage(compId, "REQUEST_WIZARD_SCHEDULE_END_DATE_BEFORE_START", "REQUEST_WIZARD_SCHEDULE_END_DATE_BEFORE_START");
                    return false;
                }
            } else if (startTime != null && endTime != null) {
                // Equal times and an end before the start are reported with different message
                // keys; for example a start of 10:00 and an end of 09:30 shows the second error
                // and returns false.
                if (startTime.equals(endTime)) {
                    showErrorMessage(compId, "REQUEST_WIZARD_SCHEDULE_END_DATE_EQUAL_TO_START", "REQUEST_WIZARD_SCHEDULE_END_DATE_EQUAL_TO_START");
                    return false;
                } else if (endTime.before(startTime)) {
                    showErrorMessage(compId, "REQUEST_WIZARD_SCHEDULE_END_DATE_IN_PAST", "REQUEST_WIZARD_SCHEDULE_END_DATE_IN_PAST");
                    return false;
                }
            }
        }
        return true;
    }

    public static String getRequestStartScheduleString(Schedule requestStartSchedule) {
        if (requestStartSchedule != null) {
            Timestamp startTime = requestStartSchedule.getStartTime();
            // A null start time is displayed as the localized immediately text.
            if (startTime == null) {
                return getLocalizedString("SCHEDULE_IMMEDIATELY", null);
            }
            
            // Date text and zone label are joined with a space, so when the zone label is empty
            // the result ends with a trailing space.
            return NLSUtil.getFormattedDate(AdfUtil.getClientLocale(), startTime) + " " + DeploymentUtil.getTimeZoneDisplayString(requestStartSchedule) ;
        }
        return "";
    }

    public static String getRequestEndScheduleString(Schedule requestEndSchedule) {
        if (requestEndSchedule != null) {
            String endDurationType = requestEndSchedule.getDurationType();
            // Duration types other than the three handled here, and a null schedule, produce an
            // empty string.
            if ("indef_duration".equals(endDurationType)) {
                return getLocalizedString("SCHEDULE_INDEFINITELY", null);
            } else if ("interval_duration".equals(endDurationType)) {
                String scheduleMessage = getLocalizedString("SCHEDULE_FOR", null);
                int endAfterHours = requestEndSchedule.getDurationIntervalHours();
                int time;
                String timeUnit;
                // Hours win whenever they are positive; for example 0 hours and 30 minutes formats
                // SCHEDULE_FOR with 30 and the minutes label, while 2 hours ignores any minutes.
                if (endAfterHours > 0) {
                    time = endAfterHours;
                    timeUnit = getLocalizedString("SCHEDULE_HOURS", null);
                } else {
                    time = requestEndSchedule.getDurationIntervalMinutes();
                    timeUnit = getLocalizedString("SCHEDULE_MINUTES", null);
                }
                // MessageFormat.format uses the default JVM locale for the number, not the client
                // locale used for the labels.
                return MessageFormat.format(scheduleMessage,time,timeUnit);
            } else if ("end_date_duration".equals(endDurationType)) {
                Timestamp endTime = requestEndSchedule.getDurationEndTime();
                // Shows only the formatted end date, without the time zone label added to the
                // start string.
                return NLSUtil.getFormattedDate(AdfUtil.getClientLocale(), endTime);
            }
        }
        return "";
    }
    
    /**
     * Returns true when the plugin version of the agent behind the manager is at least 12.1.0.3.0;
     * on any failure it shows a generic error dialog, logs it and still returns true.
     */
    public static boolean isEMAgentVersionGT12103(String ovmManagerName) {
        // We are checking if the em agent version is at least the 12.1.0.3 release
        boolean pluginGT12_1_0_3 = true;
        try {
            // Sets the OMS read context for the manager target before the version lookup, which
            // reads through it.
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            if (VtServiceUtil.compareAgentVtPluginVersion(ovmManagerName,
                                                          "oracle_vm_manager",
                                                          "12.1.0.3.0") >= 0) {
                pluginGT12_1_0_3 = true;
            } else {
                pluginGT12_1_0_3 = false;
            }
        } catch (Exception scex) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            _logger.severe(scex.getMessage(), scex);
        }
        return pluginGT12_1_0_3;
    }

    /**
     * Same check as isEMAgentVersionGT12103 against 12.1.0.4.0, with the same default of true on
     * failure.
     */
    public static boolean isEMAgentVersionGT12104(String ovmManagerName) {
        // We are checking if the em agent version is at least the 12.1.0.4 release
        boolean pluginGT12_1_0_4 = true;
        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            if (VtServiceUtil.compareAgentVtPluginVersion(ovmManagerName,
                                                          "oracle_vm_manager",
                                                          "12.1.0.4.0") >= 0) {
                pluginGT12_1_0_4 = true;
            } else {
                pluginGT12_1_0_4 = false;
            }
        } catch (Exception scex) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            _logger.severe(scex.getMessage(), scex);
        }
        return pluginGT12_1_0_4;
    }

    /**
     * Same check against agent plugin version 12.1.0.5.0; failures show the error dialog and
     * return true.
     */
    public static boolean isEMAgentVersionGT12105(String ovmManagerName) {
        boolean pluginGT12_1_0_5 = true;
        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            if (VtServiceUtil.compareAgentVtPluginVersion(ovmManagerName,
                                                          "oracle_vm_manager",
                                                          "12.1.0.5.0") >= 0) {
                pluginGT12_1_0_5 = true;
            } else {
                pluginGT12_1_0_5 = false;
            }
        } catch (Exception scex) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            _logger.severe(scex.getMessage(), scex);
        }
        return pluginGT12_1_0_5;
    }
    /**
     * Returns true when the manager version compares at or above 3.0.3; failures are only logged,
     * with no dialog, and the method returns true.
     */
    public static boolean isOVMVersionGT303(String ovmManagerName) {
        boolean ovmVersionGT3_0_3 = true;
        // The -2 starting value is replaced by the comparison result before it is read; on failure
        // it is never read.
        int versionCompare = -2;

        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            versionCompare =
                    VtServiceUtil.compareOVMManagerVersion(ovmManagerName, "oracle_vm_manager",
                                                           "3.0.3");
            if ( versionCompare >= 0 ) {
               ovmVersionGT3_0_3 = true;
            } else {
              ovmVersionGT3_0_3 = false;
            }          
        } catch (Exception ex) {
            _logger.severe("Error getting ovm manager version", ex);
        }

        return ovmVersionGT3_0_3;
    }
    
    /**
     * Returns true only when the comparison result is exactly 1; any other result, including 0,
     * gives false, and a failure is logged and leaves the default of true.
     */
    public static boolean isOVMVersionGT311(String ovmManagerName) {
        boolean ovmVersionGT3_1_1 = true;
        int versionCompare = -2;

        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            versionCompare =
                    VtServiceUtil.compareOVMManagerVersion(ovmManagerName, "oracle_vm_manager",
                                                           "3.0.3");
            
            if ( versionCompare == 1 ) {
               ovmVersionGT3_1_1 = true;
            } else {
              ovmVersionGT3_1_1 = false;
            }          
        } catch (Exception ex) {
            _logger.severe("Error getting ovm manager version", ex);
        }

        return ovmVersionGT3_1_1;
    }
    
    /**
     * Returns true when the manager version is at least 3.2.1; failures are logged only and return
     * true.
     */
    public static boolean isOVMVersionGT321(String ovmManagerName) {
        boolean ovmVersionGT3_2_1 = true;
        int versionCompare = -2;

        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            versionCompare =
                    VtServiceUtil.compareOVMManagerVersion(ovmManagerName, "oracle_vm_manager",
                                                           "3.2.1");
            
            if ( versionCompare >= 0 ) {
               ovmVersionGT3_2_1 = true;
            } else {
              ovmVersionGT3_2_1 = false;
            }          
        } catch (Exception ex) {
            _logger.severe("Error getting ovm manager version", ex);
        }

        return ovmVersionGT3_2_1;
    }
    
    /**
     * Returns true when the manager version is at least 3.4.1; failures are logged only and return
     * true.
     */
    public static boolean isOVMVersionGT341(String ovmManagerName) {
        boolean ovmVersionGT3_4_1 = true;
        int versionCompare = -2;

        try {
            EMOVMIntegrationContext.setOMSReadContext(ovmManagerName,
                                                      "oracle_vm_manager");
            versionCompare =
                    VtServiceUtil.compareOVMManagerVersion(ovmManagerName, "oracle_vm_manager",
                                                           "3.4.1");
            
            if ( versionCompare >= 0 ) {
               ovmVersionGT3_4_1 = true;
            } else {
              ovmVersionGT3_4_1 = false;
            }          
        } catch (Exception ex) {
            _logger.severe("Error getting ovm manager version", ex);
        }
        return ovmVersionGT3_4_1;
    }

    /**
     * Both checks run before the result is combined, so the agent check may show its error dialog
     * even when the manager check alone would give false.
     */
    public static boolean isEnable311Feature(String ovmManagerName){
        boolean pluginGT12_1_0_3 = DeploymentUtil.isEMAgentVersionGT12103(ovmManagerName);
        boolean ovmVersionGT3_1_1 = DeploymentUtil.isOVMVersionGT311(ovmManagerName);
        return (pluginGT12_1_0_3 && ovmVersionGT3_1_1);
    }
    
    /**
     * Reserves addresses only for NICs with a static IP taken from a network profile; any failure
     * propagates, and addresses reserved for earlier NICs in the loop stay reserved.
     */
    public static void reserveIPInRequest(Request request) throws Exception{
        List<? extends VirtualNicConfiguration> vnics;
            vnics = getAllVnicsInRequest(request);
            if(vnics != null){
                for(VirtualNicConfiguration vnic : vnics){
                    // DHCP NICs and static NICs whose address was typed in by hand are skipped,
                    // since they have no profile pool to reserve from.
                    if ( VirtualNicConfiguration.IpAssignmentType.STATIC.equals(vnic.getIpAssignmentType()) &&
                         vnic.isStaticIPFromNetworkProfile() ) {
                          EMExecutionContext emContext =
                              EMExecutionContext.getExecutionContext();
                          // The stored network profile string is parsed as a software library URN
                          // to identify the pool the address belongs to.
                          URN netprofileUrn = URN.fromString(vnic.getNetworkProfile());
                          // The BMP context is set from the current EM connection, locale and user
                          // before the admin manager is fetched, once for each matching NIC.
                          BMPContext.setContext(emContext.getConnection(),
                                                emContext.getLocale(),
                                                emContext.getEMUser());
                          AdminManager adminMgr =
                          AdminManagerFactory.getInstance().getAdminManager();
                          String ipAddress =
                              vnic.getStaticNicConfiguration().getStaticIp();
                          String hostName =
                              vnic.getStaticNicConfiguration().getHostname();
                          // Both the address and the host name are recorded with the reservation
                          // against the profile.
                          adminMgr.reserveIP(ipAddress, hostName, netprofileUrn);                            
                    }
                }
            }
        }


    /**
     * Counterpart of reserveIPInRequest for the same set of NICs; errors are caught, shown and
     * logged rather than thrown.
     */
    public static void freeIPInRequest(Request request){
            try {
            List<? extends VirtualNicConfiguration> vnics =
                    getAllVnicsInRequest(request);
            if (vnics != null) {
                for (VirtualNicConfiguration vnic : vnics) {
                    if (VirtualNicConfiguration.IpAssignmentType.STATIC.equals(vnic.getIpAssignmentType()) &&
                        vnic.isStaticIPFromNetworkProfile()
                    ) {
                        EMExecutionContext emContext =
                            EMExecutionContext.getExecutionContext();
                        BMPContext.setContext(emContext.getConnection(),
                                              emContext.getLocale(),
                                              emContext.getEMUser());
                        AdminManager adminMgr =
                            AdminManagerFactory.getInstance().getAdminManager();
                        String ipAddress =
                            vnic.getStaticNicConfiguration().getStaticIp();
                        // Frees by address alone, without the profile or host name; a failure
                        // stops the loop, so NICs later in the list are not freed.
                        adminMgr.freeIPAddress(ipAddress);
                    }
                }
            }
        } catch (Exception e) {
            // One dialog covers any failure, whether in listing the NICs or in freeing an address.
            showErrorMessage(null, "FREE_RESERVED_IP_ERROR_MSG", "FREE_RESERVED_IP_ERROR_MSG");
            _logger.severe(e.getMessage(), e);
        }
    }

    /**
     * One item per predefined priority, with the enum constant name as the message key for the
     * label, followed by a custom entry.
     */
    public static List<SelectItem> initCPUSchedulingPriorityList(Locale locale) {
        List<SelectItem> cpuSchedulingPriorityList = new ArrayList<SelectItem>();
        try {
            for (VCPUSchedulingPriority.PreDefined nwType : VCPUSchedulingPriority.PreDefined.values()) {
                cpuSchedulingPriorityList.add(new SelectItem(VCPUSchedulingPriority.getPredefinedType(nwType),
                                                    getLocalizedString(nwType.name(), null, locale)));
            }

            // The custom entry is built with value 40; if building an entry fails, the dialog is
            // shown and the items added so far are returned.
            cpuSchedulingPriorityList.add(new SelectItem(VCPUSchedulingPriority.getCustomType(40),
                                                    getLocalizedString("CUSTOM", null, locale)));
        } catch (InvalidObjectModificationException e) {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getCause().toString());
        }
        return cpuSchedulingPriorityList;
    }

    /**
     * Builds the CPU cap choices the same way as the priority list: predefined values labelled by
     * constant name, then a custom entry built with 40.
     */
    public static List<SelectItem> initCPUCapList(Locale locale) {
        List<SelectItem> cpuCapList = new ArrayList<SelectItem>();
        try {
            for (VCPUSchedulingCap.PreDefined nwType : VCPUSchedulingCap.PreDefined.values()) {
                cpuCapList.add(new SelectItem(VCPUSchedulingCap.getPredefinedType(nwType),
                                                    getLocalizedString(nwType.name(), null, locale)));
            }

            cpuCapList.add(new SelectItem(VCPUSchedulingCap.getCustomType(40),
                                                    getLocalizedString("CUSTOM", null, locale)));
        } catch (InvalidObjectModificationException e) {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getCause().toString());
        }
        return cpuCapList;
    }

   

   /**
    * Each item's value is the key map's toString(), and its display value serves as both label and
    * description, so no message bundle is used here.
    */
   public static List<SelectItem> initKeyboardMapList() {
                List<SelectItem> keyMapsSelectItems = new ArrayList<SelectItem>();
                for (KeyMaps k : KeyMaps.values()) {
                    String displayName = k.getDisplayValue();
                    keyMapsSelectItems.add(new SelectItem(k.toString(),
                                                          displayName, displayName));
                }
            
                return keyMapsSelectItems;
            }
            
    /**
     * Maps each IP assignment type's value to the label found under its constant name in the
     * provisioning bundle, in the client locale.
     */
    public static HashMap<String, String> initLocalizedStringMapForIPAssignmentTyoe(){
        HashMap<String, String> localizedStringMapForIPAssignType = new HashMap<String,String>();
        for (VirtualNicConfiguration.IpAssignmentType ipAssnType :VirtualNicConfiguration.IpAssignmentType.values() ) {
               localizedStringMapForIPAssignType.put(ipAssnType.getValue(), getLocalizedString(ipAssnType.name(),null));
         }
        return localizedStringMapForIPAssignType;
    }
    
    /**
     * A null argument throws NullPointerException at split.
     */
    public static boolean validateTagString(String tagString) {
        boolean rtnVal = true;
        // split drops trailing empty parts, and empty parts in the middle still match because the
        // pattern allows zero characters, so "a,,b" passes while "web, db" fails on the space
        // before db.
        String[] tagsArray = tagString.split(",");
        //Tag should contain only alpha-numeric charecters, -(hypen) and _(underscore)
        for (String tag : tagsArray) {

            if (!tag.matches("[0-9A-Za-z-_]*")) {
                rtnVal = false;
                break;
            }
        }
        return rtnVal;
    }

    /**
     * A null list and an empty list both count as empty.
     */
    public static boolean checkIfEmptyList(List list) {
        if (list == null || list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * The whole string and each part are trimmed, so "a, b ,c" gives [a, b, c]; "a,b," gives [a,
     * b] because split drops trailing empty parts, and an empty input gives a list with one empty
     * string.
     */
    public static List<String> convertCommaSeparatedStringToList(String str) {
        List<String> list = new ArrayList<String>();
        // A null argument throws NullPointerException at trim.
        String[] sArray = (str.trim()).split(",");
        if (sArray != null) {
            for (String s : sArray) {
                list.add(s.trim());
            }
        }
        return list;
    }    
}
