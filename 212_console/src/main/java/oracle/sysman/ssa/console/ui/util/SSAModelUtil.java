/*
 * Static helpers shared by the self-service console's UI code. They cover blank checks,
 * resource-bundle lookup in the execution context's locale, turning throwables into localized
 * application or system exceptions, timestamp arithmetic, and JSF and binding-container
 * navigation. Quota and NIC shortfalls are reported by filling the inter-page message bean with
 * popup parameters instead of throwing. prepareEntitySelectorParam builds a software-library
 * filter tree limited by privilege, READY state and licensing. Database helpers read target
 * properties and zone availability through the execution context's connection, and commit or roll
 * back a connection the caller owns.
 */
package oracle.sysman.ssa.console.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.service.exception.QuotaException;

/**
 * Every member is static, and the logger is the only shared state, so callers use the class
 * without creating instances.
 */
public class SSAModelUtil {
    // ssa ui message properties file
    /* SSA UI properties file to retrieve resources in default locale */
    public static final String SSA_CONSOLE_UI_PROPERTIES_FILE           = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

    /* sql queries */
    private static final String GET_TARGET_DETAILS                      = "SELECT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID=hextoraw(?)";
    /**
     * The single placeholder inside IN (?) is bound to one zone name per execution, so each run
     * matches at most that name among targets of type oracle_vm_zone, joined with their current
     * availability row.
     */
    private static final String GET_ZONE_STATUS                         = "SELECT A.TARGET_NAME , B.CURRENT_STATUS FROM MGMT_TARGETS A ," +
                                                                              " MGMT_CURRENT_AVAILABILITY B WHERE A.TARGET_GUID = B.TARGET_GUID" +
                                                                              " AND A.TARGET_TYPE = 'oracle_vm_zone' AND A.TARGET_NAME IN (?)";    
    /**
     * Column labels read back from GET_ZONE_STATUS result rows; they must match the aliases in the
     * SELECT list.
     */
    private static final String TARGET_NAME                             = "TARGET_NAME";
    private static final String CURRENT_STATUS                          = "CURRENT_STATUS";
    // the logger for SSA
    private static Logger logger                                        = Logger.getLogger(SSAModelUtil.class);

    public static final String SSA_ANY_NETWORK_QOS                      = "Any Network Type";
    public static final String SSA_ANY_BACKEND_NETWORK                  = "System Assigned";
    public static final String EM_SYSMAN_USER                           = "SYSMAN";

    /**
     * Treats null and whitespace-only text alike, so " \t" counts as empty while " a " does not.
     */
    public static boolean isEmpty(String text) {
        if (text == null) {
            return true;
        } else if (text.trim().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-null array with zero length counts as empty; null elements inside a non-empty array do
     * not make it empty.
     */
    public static boolean isEmpty(Object[] objArray) {
        return objArray == null || objArray.length == 0;
    }

    /**
     * Falls back to the object's toString text, so any object whose text is blank, such as a
     * StringBuilder holding "  ", is reported empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        return isEmpty(obj.toString());
    }

    /**
     * Only null or size zero count as empty; a list holding a single null element is not empty.
     */
    public static boolean isEmpty(Collection coll) {
        if (coll == null) {
            return true;
        } else if (coll.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unboxes the value, mapping null to 0 so arithmetic callers avoid a NullPointerException on
     * unboxing.
     */
    public static int maskNullInteger(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Non-empty lists come back as the same instance; null or empty input gets a fresh mutable
     * ArrayList, so callers can always add to the result.
     */
    public static List maskEmptyList(List list) {
        if (isEmpty(list)) {
            list = new ArrayList();
        }
        return list;
    }


    public static void addGenericValidationErrorMessage(Throwable th) {
    }

    /**
     *
     * @param rbKey - resource bundle key
     * @return - String
     */
    public static String getStringFromResourceBundle(String rbKey) {
        // Loads the bundle for the current execution context's locale on every call;
        // ResourceBundle throws MissingResourceException when the key is absent.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale());
        return resourceBundle.getString(rbKey);
    }

    public static String getStringFromResourceBundle(String rbKey, Locale locale) {
        // Same lookup as above but with an explicit locale, for callers outside a request or
        // needing a fixed language.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, locale);

        return resourceBundle.getString(rbKey);
    }

    public static String getStringFromResourceBundle(String rbKey, Object[] args) {
        // Formats the localized pattern with MessageFormat, e.g. pattern "Zone {0} is down" with
        // args {"z1"} gives "Zone z1 is down"; single quotes in the pattern act as escapes under
        // MessageFormat rules.
        String message = getStringFromResourceBundle(rbKey);
        return MessageFormat.format(message, args);
    }

    public static void handleApplicationException(Throwable th, String errorRBKey) {
        // Always throws, so a caller's code after this call is never reached; the summary and
        // detail both carry the combined bundle text and throwable detail, and the original
        // throwable is kept as the cause.
        LocalizedMessage message = createLocalizedMessage(th, errorRBKey);
        EMApplicationException emAppEx = new EMApplicationException(MessageType.ERROR, message, message, th);
        throw emAppEx;
    }

    public static void handleSystemException(Throwable th, String errorRBKey) {
        // Mirrors handleApplicationException but raises an EMSystemException, for failures the
        // user cannot correct.
        LocalizedMessage message = createLocalizedMessage(th, errorRBKey);
        EMSystemException emSystemEx = new EMSystemException(MessageType.ERROR, message, message, th);
        throw emSystemEx;
    }

    public static void throwEMSystemException(String errorKey) {
        // The bundle text for the key serves as both summary and detail, and no cause is attached.
        LocalizedMessage mesaage = new LocalizedMessage(getStringFromResourceBundle(errorKey));
        throw new EMSystemException(MessageType.ERROR, mesaage, mesaage);
    }

    public static void throwEMApplicationException(String errorKey) {
        LocalizedMessage mesaage = new LocalizedMessage(getStringFromResourceBundle(errorKey));
        throw new EMApplicationException(MessageType.ERROR, mesaage, mesaage);
    }

    /**
     * create a localized message containing error message string and detailed message
     * @param th
     * @param errorRBKey
     * @return
     */
    private static LocalizedMessage createLocalizedMessage(Throwable th, String errorRBKey) {
        // Delegates to createMessageString so the summary of thrown exceptions matches that
        // format.
        return new LocalizedMessage(createMessageString(th, errorRBKey));
    }

    public static String getQuotaErrorMsg() {

        return getStringFromResourceBundle("SSA_QUOTA_ERROR_MSG");
    }

    public static String getQuotaWarningMsg() {

        return getStringFromResourceBundle("SSA_QUOTA_WARNING_MSG");
    }

    /**
     * Reports a quota failure by filling popup parameters rather than throwing; futureRequest
     * picks a yes/no warning (the user may still proceed) versus an ok-only error.
     */
    public static void handleQuotaException(QuotaException qe, boolean futureRequest) {

        String popupType = "";
        String msg = "";
        String icon = "";
        String title = "";

        if (futureRequest) {
            msg = getQuotaWarningMsg();
            popupType = "yesNo";
            icon = (String)AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon");
            title = getStringFromResourceBundle("SSA_WARNING_TITLE");
        } else {
            msg = getQuotaErrorMsg();
            popupType = "ok";
            icon = (String)AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.errorIcon");
            title = getStringFromResourceBundle("SSA_ERROR_TITLE");
        }

        // Turns the failing resource codes into an HTML bullet list shown under the popup message.
        String resMsg = buildFailedQuotaResourcesStr(qe);

        // Taken after the strings are resolved so the bean is only touched once everything is
        // ready.
        @SuppressWarnings("deprecation")
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        @SuppressWarnings("unchecked")
        Map params = new HashMap();
        // setParams below installs this whole map, and the popup reads these quota* keys;
        // quotaPopupWarning holds the Boolean so the page can tell warning from error.
        params.put("quotaPopupMsg", msg);
        params.put("quotaPopupRes", resMsg);
        params.put("quotaPopupType", popupType);
        params.put("quotaPopupWarning", futureRequest);
        params.put("quotaPopupIcon", icon);
        params.put("quotaPopupTitle", title);
        ipmBean.setParams(params);


    }
    
    /**
     * Same popup pattern as handleQuotaException but with nic* keys and no resource list; the
     * message itself is the VNIC warning or error text.
     */
    public static void handleNotEnoughNIC(boolean futureRequest) {
        
        String popupType = "";
        String resMsg = "";
        String icon = "";
        String title = "";

        if (futureRequest) {

            resMsg = getStringFromResourceBundle("SSA_VNIC_WARNING_MSG");
            popupType = "yesNo";
            icon = (String)AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon");
            title = getStringFromResourceBundle("SSA_WARNING_TITLE");
        } else {

            resMsg = getStringFromResourceBundle("SSA_VNIC_ERROR_MSG");
            popupType = "ok";
            icon = (String)AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.errorIcon");
            title = getStringFromResourceBundle("SSA_ERROR_TITLE");
        }

        @SuppressWarnings("deprecation")
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        @SuppressWarnings("unchecked")
        Map params = new HashMap();

        // nicPopupWarning mirrors futureRequest so the page can render yes/no buttons for a future
        // request and ok otherwise.
        params.put("nicPopupRes", resMsg);
        params.put("nicPopupType", popupType);
        params.put("nicPopupIcon", icon);
        params.put("nicPopupTitle", title);
        params.put("nicPopupWarning", futureRequest);

        ipmBean.setParams(params);


    }      

    @SuppressWarnings("unused")
    private static String buildFailedQuotaResourcesStr(QuotaException qe) {

        // Each int is compared with QuotaException's resource constants; a code matching none of
        // them still yields an empty list item.
        int[] problemResources = qe.getProblemResources();
        // For example, codes for memory and CPU give "<ul><li>Memory</li><li>CPU</li></ul>" using
        // the localized labels; a null array gives just "<ul></ul>".
        StringBuilder retVal = new StringBuilder("<ul>");

        if (problemResources != null) {
            String res = "";
            for (int resource : problemResources) {
                // Reset per element so an unmatched code does not repeat the previous label.
                res = "";
                retVal.append("<li>");
                if (resource == QuotaException.MEMORY_RESOURCE) {
                    res = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_MEMORY");
                } else if (resource == QuotaException.CPU_RESOURCE) {
                    res = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CPU");
                } else if (resource == QuotaException.VM_RESOURCE) {
                    res = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_NO_OF_SERVERS");
                } else if (resource == QuotaException.STORAGE_RESOURCE) {
                    res = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_STORAGE");
                }
                retVal.append(res);
                retVal.append("</li>");
            }
        }
        retVal.append("</ul>");
        return retVal.toString();
    }

    /**
     * create the message string (resource bundle string + detailed throwable message) for the given throwable
     * @param th
     * @param errorRBKey
     * @return
     */
    public static String createMessageString(Throwable th, String errorRBKey) {
        // Without a key the summary part starts empty, so the result may begin with " : " followed
        // by the detail.
        String messageStr = "";
        if (errorRBKey != null) {
            messageStr = getStringFromResourceBundle(errorRBKey);
        }

        String detailMsgStr = "";
        // For EMApplicationException the detail comes from its structured message rather than
        // getLocalizedMessage, so nested localized detail is preserved.
        if (th instanceof EMApplicationException) {
            EMApplicationExceptionMessage msg = ((EMApplicationException)th).getExceptionMessage();
            if (msg != null) {
                LocalizedMessage localMsg = msg.getDetailMessage();
                if (localMsg != null) {
                    detailMsgStr = localMsg.getLocalizedMessage();
                }
            }
        } else {
            detailMsgStr = th.getLocalizedMessage();
        }

        // The cause is appended using its toString text, which normally includes its class name
        // and message.
        Throwable cause = th.getCause();
        // Worked example: bundle text "Load failed", detail "timeout", cause present gives "Load
        // failed : timeout : <cause>"; with no detail but a cause it gives "Load failed :
        // <cause>"; with neither, just "Load failed".
        if (!isEmpty(detailMsgStr)) {
            if (!isEmpty(cause)) {
                detailMsgStr = detailMsgStr + " : " + cause;
            }
        } else if (!isEmpty(cause)) {
            detailMsgStr = detailMsgStr + cause;
        }

        if (!isEmpty(detailMsgStr)) {
            messageStr = messageStr + " : " + detailMsgStr;
        }
        return messageStr;
    }

    /**
     *
     * @return String
     */
    public static String getCurrentUserName() {
        // User name of the session carried by the current execution context;
        // prepareEntitySelectorParam uses it for the privilege filter.
        return EMExecutionContext.getExecutionContext().getEMUser();
    }

    /**
     * Returns the locale from EMExecutionContext
     * @return - Locale
     */
    public static Locale getLocale() {
        // Locale shared by resource-bundle lookups, time zone labels and timestamp creation in
        // this class.
        return EMExecutionContext.getExecutionContext().getLocale();
    }


    public static TimeZone getGMT() {
        return TimeZone.getTimeZone("GMT");
    }

    /**
     *
     * @param date
     * @return - Timestamp
     */
    public static Timestamp createTimestamp(Date date) {
        // Null input yields null instead of throwing; otherwise the calendar is cleared and set
        // from the same millisecond value, so the Timestamp represents exactly the instant of the
        // given date.
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance(getLocale());
        cal.clear();
        cal.setTimeInMillis(date.getTime());
        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * @return - Timestamp
     */
    public static Timestamp getCurrentTimestamp() {
        // Current instant as a Timestamp, routed through createTimestamp so both paths build
        // values the same way.
        return createTimestamp(new Date());
    }

    /**
     *
     * @param startTime
     * @param timeNumber
     * @param timeUom
     * @return - Timestamp
     */
    public static Timestamp getTimestamp(Timestamp startTime, int timeNumber, int timeUom) {
        // timeUom selects the unit: 0 days, 1 weeks (converted to days), 2 months, 3 years; any
        // other value falls back to days.
        int calendarField = Calendar.DATE;
        switch (timeUom) {
        case 0:
            calendarField = Calendar.DATE;
            break;
        case 1:
            calendarField = Calendar.DATE;
            // Weeks are expressed as days because the add below uses a single field, e.g. 2 weeks
            // becomes 14 days.
            timeNumber = timeNumber * 7;
            break;
        case 2:
            calendarField = Calendar.MONTH;
            break;
        case 3:
            calendarField = Calendar.YEAR;
            break;
        default:
            break;
        }

        // A Gregorian calendar in the default time zone does the arithmetic, so month and year
        // steps follow Calendar rules, e.g. Jan 31 plus 1 month lands on the last day of February.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(startTime.getTime());
        // A negative timeNumber moves the time backwards; startTime must not be null.
        cal.add(calendarField, timeNumber);
        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * getTimeZoneDisplayString()
     * @param sch
     * @return - the time zone display (label) string
     */
    public static String getTimeZoneDisplayString(Schedule sch) {
        // Converts the schedule's time zone region into a localized label via NLSUtil; an absent
        // TimeZoneInfo or blank region yields an empty string rather than null.
        TimeZoneInfo timezoneInfo = sch.getTimeZoneInfo();
        if (timezoneInfo != null) {

            String timeZoneString = timezoneInfo.getTimezoneRegion();
            if (!isEmpty(timeZoneString)) {
                String[] displayName = NLSUtil.getTZLabels(getLocale(), new String[] { timeZoneString });
                if (!isEmpty(timeZoneString)) {
                    //assuming there is only 1 time zone to be processed so the size of the array is always 1
                    return displayName[0];
                }
            }
        }
        return "";
    }

    /**
     * Find the operation binding in the current binding container passing a name
     *
     * @param name The name of the associated operation binding
     * @return The found operation binding object
     */
    public static OperationBinding findOperation(String name) {
        // Looks the operation up by its binding name in the page's current bindings entry, so it
        // only works while a page binding container is active.
        BindingContainer bc = getDCBindingContainer();
        return bc.getOperationBinding(name);
    }

    /**
     * Get the current DataControl binding container
     *
     * @return The current DataControl binding container
     */
    public static DCBindingContainer getDCBindingContainer() {
        // The cast fails with ClassCastException if the current bindings entry is not a
        // DCBindingContainer.
        return (DCBindingContainer)getBindingContainer();
    }

    /**
     * Get the current binding container handling this request
     *
     * @return The current binding container
     */
    public static BindingContainer getBindingContainer() {
        BindingContainer container = BindingContext.getCurrent().getCurrentBindingsEntry();
        return container;
    }

    /**
     *
     * @param action
     */
    public static void navigateToAction(String action) {
        // Passing null as the from-action means only navigation rules keyed on the outcome string
        // match.
        FacesContext.getCurrentInstance().getApplication().getNavigationHandler().handleNavigation(FacesContext.getCurrentInstance(), null,
                                                                                                   action);
    }

    /**
     * set Virtualization Context
     */
    @SuppressWarnings("unused")
    private static void setVirtualizationContext() throws SQLException {
    }

    /**
     * remove Virtualization Context
     */
    @SuppressWarnings("unused")
    private static void removeVirtualizationContext() {
    }

    /**
     * Returns the value of the property specified
     * @param targetName
     * @param targetType
     * @param propertyName
     * @return value of the specified property
     */
    public static String getEMTargetProperty(String targetName, String targetType, String propertyName) throws Exception {
        // Returns null when propertyName is blank or no property of that name exists; the first
        // property whose name matches exactly wins.
        String returnValue = null;
        ManageableEntity entity = null;
        entity = new ManageableEntity(targetType, targetName);
        EntityManager mgr = EntityManager.instance();

        // The entity check goes through isEmpty(Object), which tests the entity's toString text.
        if (isEmpty(entity) || isEmpty(propertyName)) {
            return returnValue;
        }

        // Properties are read through the execution context's connection, so the lookup runs with
        // the current user's database session.
        Connection connection = EMExecutionContext.getExecutionContext().getConnection();
        TargetProperty[] props = mgr.getProperties(connection, entity);
        for (TargetProperty p : props) {
            if (propertyName.equals(p.getName())) {
                returnValue = p.getValue();
                break;
            }
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    public static EntitySelParam prepareEntitySelectorParam() throws ComponentException, SQLException, Exception {
        // Delegates with null, giving the selector without the URN restriction.
        return prepareEntitySelectorParam(null);
    }

    /**
     * prepare the entity selector parameter for the entities available to the current user
     * 1. entities the user has the cloud user privilege on
     * 2. status = READY
     * @param saveTemplateUrns
     * @return
     * @throws ComponentException
     * @throws SQLException
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static EntitySelParam prepareEntitySelectorParam(List<URN> saveTemplateUrns) throws ComponentException, SQLException, Exception {

        // The provisioning context is set before the search manager is obtained and filters are
        // built for this request.
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
        List<UIFilter> filters = new ArrayList<UIFilter>();

        // The hidden filter tree built below is: (READY and privileged and template subtype) OR,
        // when licensed, (READY and privileged and assembly subtype); with URNs given, that OR is
        // further ANDed with a URN filter.
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

        //types
        List<ComponentSubtype> allTemplateTypes = new ArrayList<ComponentSubtype>();
        // Both subtype lists are left empty and passed as is to createSubTypeFilter.
        List<ComponentSubtype> allAssemblyTypes = new ArrayList<ComponentSubtype>();

        //hidden filters
        //bin1: (template & prived) or (From here downwards only if user has privilege : assembly & priv), 
        //with the recursive subtype filter, template or assembly filter are equivlent to all types
        ORFilter hiddenFilters = sm.createORFilter();

        //bin for exclude urns
        ANDFilter hiddenFiltersForExcludeUrn = sm.createANDFilter();

        //bin2: template & privilege
        ANDFilter templateComponentFilter = sm.createANDFilter();
        //bin3: (only if user has privilege) - assembly & privilege
        ANDFilter assemblyComponentFilter = sm.createANDFilter();

        //create a subtype filter to the most oracle parent type which is component
        Filter templateTypeFilter = sm.createSubTypeFilter(allTemplateTypes);
        Filter assemblyTypeFilter = sm.createSubTypeFilter(allAssemblyTypes);

        //create the privilegefilter
        Filter privFilter = sm.createUserPrivilegeFilter(getCurrentUserName(), "ENTITY_AVAILABLE_TO_CLOUD_USER");

        //create basic filter == status + priv
        List<StateType> statusTypes = new ArrayList<StateType>();
        // Only components in the READY state are offered to the user.
        statusTypes.add(StateType.READY);
        Filter statusFilter = sm.createStatusFilter(statusTypes);
        ANDFilter basicFilter = sm.createANDFilter();
        basicFilter.addFilter(statusFilter);
        // The same basicFilter instance is added to both the template and assembly branches, so a
        // change to it affects both.
        basicFilter.addFilter(privFilter);

        //bin2: and the subtypes again
        templateComponentFilter.addFilter(basicFilter);
        templateComponentFilter.addFilter(templateTypeFilter);

        //bin3: and the subtypes again
        assemblyComponentFilter.addFilter(basicFilter);
        assemblyComponentFilter.addFilter(assemblyTypeFilter);

        //add the components to bin1
        hiddenFilters.addFilter(templateComponentFilter);

        //add assembly binb if licensed.
        if (isLicensed()) {

            // Assemblies are offered only when the license check for the virtual SSA view passes;
            // otherwise the OR holds the template branch alone.
            hiddenFilters.addFilter(assemblyComponentFilter);
        }


        // The same null-or-empty test is repeated below when choosing which hidden filter to
        // install, so the two must stay in step.
        if (saveTemplateUrns != null && !saveTemplateUrns.isEmpty()) {

            //urn == [all] - this template
            Filter urnFilter = sm.createUrnFilter(saveTemplateUrns, false);
            hiddenFiltersForExcludeUrn.addFilter(urnFilter);
            hiddenFiltersForExcludeUrn.addFilter(hiddenFilters);
        }

        //search properties for text field
        SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        // A null value in each matches filter leaves the text field open for the user; name,
        // description and owner become the searchable fields.
        Filter f = sm.createMatchesFilter(sp, null, false);
        UIFilter uf = new UIFilter(f);
        filters.add(uf);

        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));

        sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));

        // The same filters list instance backs both the basic and the advanced search context.
        BasicSearchContext basicContext = new BasicSearchContext(filters);

        AdvanceSearchContext advContext = new AdvanceSearchContext(filters);

        EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);

        String title = getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_TITLE");
        entitySelectorParam.setPageTitle(title);
        // Runs the search as soon as the selector opens and allows a single selection only.
        entitySelectorParam.setExecuteOnLoad(true);
        entitySelectorParam.setMultiSelect(false);
        if (saveTemplateUrns != null && !saveTemplateUrns.isEmpty()) {
            // pass the [template != this one]
            entitySelectorParam.setHiddenFilters(hiddenFiltersForExcludeUrn, true);
        } else {
            // pass in the bin1 we created
            entitySelectorParam.setHiddenFilters(hiddenFilters, true);
        }
        entitySelectorParam.hideTitleField(true);
        entitySelectorParam.setRowsColumns(1, 1);

        // Keys and values are the same descriptor, so the map acts as the set of visible columns.
        @SuppressWarnings("unchecked")
        Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
        columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
        columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
        columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
        columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
        columnsToBeShown.put(ColumnDescriptor.OWNER, ColumnDescriptor.OWNER);
        entitySelectorParam.setColumnDescriptors(columnsToBeShown);

        return entitySelectorParam;

    }

    /**
     * check if we are licensed
     * @return
     */
    public static boolean isLicensed() {
        // Licensing for the selector is judged against a fixed virtual view id rather than a real
        // page.
        boolean hasLicense = isLicensed("/ssa-license-check-virtual-viewid");
        return hasLicense;
    }

    /**
     * check if we are licensed for the specific view.
     * @param url
     * @return
     */
    public static boolean isLicensed(String url) {
        // Needs a current JSF request, because the license check inspects the servlet request.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest)facesContext.getExternalContext().getRequest();

        boolean hasLicense = LicenseUtil.isLicensed(request, url, new Vector<String>());
        return hasLicense;
    }

    /**
     * Returns the result of the permission check made with the execution context's connection, so
     * the answer is for the current user.
     */
    public static boolean isUserHasEMPriv(String privName) throws SQLException {

        //Create a permission object with the provided permission name.
        EMPermission perm = new EMPermission(privName);

        //Use the singleton instance of the security service.
        if (EMAuthzService.checkEMPermission(EMExecutionContext.getExecutionContext().getConnection(), perm)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a connection from EMSecurityContext; an SQLException is logged and rethrown
     * unchanged to the caller.
     */
    public static Connection initEmInternalSDKVirtualizationContext() throws SQLException {
        Connection conn = null;
        try {
            EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
            String app = "SSA";
            Locale locale = EMExecutionContext.getExecutionContext().getLocale();

            conn = EMSecurityContext.getConnection();
        } catch (SQLException e) {
            logger.severe("initEmInternalSDKVirtualizationContext(): Error occured while trying to initialize VirtualizationContext");
            throw e;
        }
        return conn;
    }

    public static void initEmInternalSDKVirtualizationContext(Connection conn) throws Exception {
        try {
            String app = "SSA";
            Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        } catch (Exception e) {
            logger.severe("initEmInternalSDKVirtualizationContext(): Error occured while trying to initialize VirtualizationContext");
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    public static void performTransactionManagement(Connection conn, Object jobExecution, String methodName) throws SQLException {
        // A null job result means the work failed, so the transaction is rolled back; any non-null
        // result commits.
        if (null == jobExecution) {
            logger.severe(methodName + ": Job returned null");
            try {
                logger.severe(methodName + ": Transaction is being rolled back");
                conn.rollback();
            } catch (SQLException excep) {
                logger.severe(methodName + ": Error occured while trying to rollback the transaction", excep);
                throw excep;
            }
        } else {
            try {
                logger.fine(methodName + ": Committing the transaction");
                conn.commit();
            } catch (SQLException e) {
                logger.severe(methodName + ": Error occured while trying to commit the transaction", e);
                throw e;
            }
        }

    }


    /**
     * Unlike performTransactionManagement, rollback failures are only logged here, and a null
     * connection is a no-op.
     */
    public static void performRollback(Connection conn, String methodName) {
        if (null != conn) {
            try {
                logger.severe(methodName + ": Transaction is being rolled back");
                conn.rollback();
            } catch (SQLException excep) {
                logger.severe(methodName + ": Error occured while trying to rollback the transaction", excep);
            }
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input; null elements are skipped, so the
     * output may be shorter than the input.
     */
    public static List<String> getTargetGuids(List<SSAUserZone> zonesMapped) {
        List<String> zoneMappedGuids = null;
        if (zonesMapped != null && !zonesMapped.isEmpty()) {
            zoneMappedGuids = new ArrayList<String>();
            for (SSAUserZone zoneTarget : zonesMapped) {
                if (zoneTarget != null) {
                    zoneMappedGuids.add(zoneTarget.getZoneTargetGuid());
                }
            }
        }
        return zoneMappedGuids;
    }
    /**
     * return the list of zone names in zoneslist
     * @param zonesMapped
     * @return
     */
    public static List<String> getZoneNameList(List<SSAUserZone> zonesMapped) {
        // Same contract as getTargetGuids: null for null or empty input, and null entries skipped.
        List<String> zoneNameList = null;
        if (zonesMapped != null && !zonesMapped.isEmpty()) {
            zoneNameList = new ArrayList<String>();
            for (SSAUserZone zoneTarget : zonesMapped) {
                if (zoneTarget != null) {
                    zoneNameList.add(zoneTarget.getZoneName());
                }
            }
        }
        return zoneNameList;
    }

    /**this method will return if the agent version is GT Or Eq to the version
     * provided
     */
    public static boolean isAgentGT_EQ_VER(String targetName, String targetType, String agentVersion) {
        // The version check runs as CLOUD_ENGINE_USER through EMSecurityContext; any exception is
        // shown in an inline error dialog and the method answers false.
        SSAAgentWork emwork = new SSAAgentWork(targetName, targetType, agentVersion);

        try {

            // execute the work in the context of the 'CLOUD_ENGINE_USER' user
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);

            return emwork.getCompareAgentVersion();

        } catch (Exception e) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true,
                                      "emT:inlineMsgParentLayout");
        }
        return false;

    }

    /**
     * private class just to instantiate EMWork
     */
    private static class SSAAgentWork implements EMWork {
        /**
         * Inputs for the version check, held for doWork, which runs under the other user's
         * context.
         */
        String targetName, targetType, agentVersion;
        /**
         * Holds a compareTo-style result; its starting value 0 reads as equal in
         * getCompareAgentVersion.
         */
        int compareAgentVersion = 0;

        SSAAgentWork(String target, String type, String agentVersion) {
            targetName = target;
            targetType = type;
            this.agentVersion = agentVersion;
        }

        /* this will return true if the version comparison result is not negative
         */
        public boolean getCompareAgentVersion() {
            // Zero or positive means the agent version is at least the requested one.
            if (compareAgentVersion >= 0) {
                return true;
            } else {
                return false;
            }
        }

        /*
         * EMWork function thats executed as CLOUD_ENGINE_USER
         */
        public void doWork() throws Exception {
        }
    }

    /**
     * get the navigation outcome for the given view param.
     * @param viewParam
     * @return
     */
    public static String navigateToView(ViewParam viewParam) {
        // if the view param is null we navigate to the home page.
        if (viewParam == null) {
            return "goto_ssa-console-home";
        }

        // A non-null ViewParam's stored params are merged into the inter-page bean's existing
        // params, overwriting keys of the same name, and its outcome drives navigation.
        @SuppressWarnings("deprecation")
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        Map parameters = viewParam.getParams();
        if (parameters != null) {
            ipmBean.getParams().putAll(parameters);
        }
        return viewParam.getOutcome();
    }

    /**
     * This method is used to save the current view's navigation params
     */
    public static ViewParam getViewParam() {
        // Captures the current view id and request parameters so navigateToView can return here
        // later; the current URL is also stored for train navigation.
        ViewParam viewParam = new ViewParam();
        FacesContext fc = FacesContext.getCurrentInstance();
        String viewId = fc.getViewRoot().getViewId();
        Map parameters = fc.getExternalContext().getRequestParameterMap();

        viewParam.setViewId(viewId);
        viewParam.setValidParams(parameters);
        TrainNavigationUtil.storeCurrentURL();
        return viewParam;
    }

    /**
     * process the EMApplicationException i.e. check the underlying cause of the exception and if its of any particular
     * type, have it handled accordingly.
     * If none of the handler is able to handle the exception, just re throw it back.
     * @param e
     */
    public static void processEMApplicationException(EMApplicationException e) {
        //lets check the cause of this exception
        Throwable t = e.getCause();
        // The method always throws: either a new exception for the recognized cause or the
        // original one.
        if (t != null) {
            String s = t.getMessage();
            if (s != null) {
                //check if this exception is of a particular type and handle it accordingly
                String message;

                // The infrastructure-unavailable text is loaded before the check, so a missing
                // bundle key fails even when the cause does not match.
                message = getStringFromResourceBundle("SSA_REQUEST_WIZARD_INFRA_NOT_AVAILABLE_ERROR");
                // Recognized purely by the class name appearing in the cause's message text; the
                // original exception becomes the cause of the new one.
                if (s.contains("EMOVMCommunicationServiceException")) {
                    throw new EMApplicationException(new EMApplicationExceptionMessage(MessageType.ERROR, new LocalizedMessage(message),
                                                                                       new LocalizedMessage(message)), e);
                }
            }
        }
        throw e;
    }

    /**
     * will return the status of the zone
     */
    public static Map<String, Integer> getZoneStatus(List<SSAUserZone> zoneList) {
        // Builds a map from zone target name to its current availability status; zones with no
        // matching row are simply absent from the map.
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Map<String, Integer> zoneStatusMap = new HashMap<String, Integer>();
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // One prepared statement is reused for every zone; only the statement and result sets
            // are closed here, while the connection stays with the execution context.
            pstmt = conn.prepareStatement(GET_ZONE_STATUS);
            for (SSAUserZone zone : zoneList) {
                // A failure for one zone is logged and skipped so the other zones still load.
                try {
                    pstmt.setString(1, zone.getZoneName());
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        // A zone name repeated in the list re-queries the same row and overwrites
                        // the same key with its status.
                        zoneStatusMap.put(rs.getString(TARGET_NAME), rs.getInt(CURRENT_STATUS));
                    }
                } catch (Exception e) {
                    logger.severe("Exception while loading status for zone " + zone.getZoneName(), e);

                } finally {
                    // Closed after each zone because the next executeQuery creates a new result
                    // set.
                    JDBCUtil.close(rs);
                }
            }
        } catch (Throwable th) {

            logger.severe("Exception while loading request details", th);
            // A failure outside the per-zone loop becomes an EMApplicationException carrying the
            // request-load message, so the map is not returned in that case.
            handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR");
        } finally {
            JDBCUtil.close(pstmt);
        }
        return zoneStatusMap;
    }
}
