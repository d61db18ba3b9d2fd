/*
 * Checks SOA service requests before they run and prepares them for provisioning. Validation
 * covers create, scale up, scale down, start and stop requests; it also names new service
 * instances and decides whether dynamic resource provisioning and quota reservations apply. Most
 * methods branch on the current action's name. Rejections are signalled by throwing
 * RequestException with a localized message key from the bundle. Host counts come from the
 * provisioning profile, found through request id, then top-level template GUID, then payload URN,
 * then software library path. Server counts come from repository queries and WebLogic domain
 * membership.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionContext;
import oracle.sysman.emInternalSDK.cfw.core.action.OperationDetails;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.handler.AbstractRequestHandler;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.action.ResourceProviderActionContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler.DynamicResourceProvisioningResult;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.emas.mwc.common.model.util.DrpCommonUtil;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;
import oracle.sysman.emas.mwc.soaaas.func.InstanceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;

/**
 * Request handler for SOA services built on AbstractRequestHandler. Validation methods reject a
 * request by throwing RequestException rather than by returning false, except validateGeneralInfo,
 * which can also return the availability check's false.
 */
public class SOARequestHandler extends AbstractRequestHandler
{
    /**
     * Protected so that subclasses log through the same logger.
     */
    protected static final Logger    LOGGER                                   = Logger.getLogger(SOARequestHandler.class);

    /**
     * Returned for every action by getTaskFlowConfigId, whatever the action is.
     */
    private static final String      SERVICE_CONFIG_TASK_FLOW_ID              = "/WEB-INF/mwc/soaaas/request/service-config-task-flow.xml#soa-service-config-task-flow";

    /**
     * Compared with CURRENT_STATUS read from MGMT_CURRENT_AVAILABILITY in getInstanceStatus; START
     * validation rejects the request when the instance already has this status.
     */
    private static final int         INSTANCE_STARTED                         = 1;

    /**
     * STOP validation rejects the request when getInstanceStatus returns this value.
     */
    private static final int         INSTANCE_STOPPED                         = 0;

    /**
     * Message key in the bundle; this one and the next three are used only by the START and STOP
     * branches of validateServiceConfiguration.
     */
    private static final String      REQUEST_VALIDATION_ALREADY_STARTED       = "REQUEST_VALIDATION_ALREADY_STARTED";

    private static final String      REQUEST_VALIDATION_START_IN_PROGRESS     = "REQUEST_VALIDATION_START_IN_PROGRESS";

    private static final String      REQUEST_VALIDATION_ALREADY_STOPPED       = "REQUEST_VALIDATION_ALREADY_STOPPED";

    private static final String      REQUEST_VALIDATION_STOP_IN_PROGRESS      = "REQUEST_VALIDATION_STOP_IN_PROGRESS";

    /**
     * Joins template payloads to service instances on the template GUID and filters by the request
     * that created the instance; getProfileUrn binds the parent request id of a scale-down request
     * here.
     */
    private static final String      PROFILEURN_QUERY                         = "SELECT GP_CFW_TMPL_PAYLOAD_PURPOSE.PAYLOAD_VALUE FROM GP_CFW_TMPL_PAYLOAD_PURPOSE,GP_CFW_SVC_INSTANCES WHERE GP_CFW_TMPL_PAYLOAD_PURPOSE.TEMPLATE_GUID = GP_CFW_SVC_INSTANCES.ST_GUID AND GP_CFW_SVC_INSTANCES.CREATE_REQ_ID = ?";

    /**
     * Target property read from each WebLogic server member in getServerCount.
     */
    private static final String      IS_ADMIN_SERVER                          = "isAdminServer";

    /**
     * Compared after upper-casing the property, so "no" and "No" also count as non-admin servers.
     */
    private static final String      NO                                       = "NO";

    private static final String      SCALE_UP                                 = "SCALE_UP";

    private static final String      SCALE_DOWN                               = "SCALE_DOWN";

    /**
     * Instance target property that holds the minimum number of servers kept during scale down.
     */
    private static final String      PROP_MIN_KEY_MEMBERS                     = "MinKeyMembers";

    /**
     * Set only by the one-argument constructor; stays null when the no-argument constructor is
     * used.
     */
    private String                   serviceType;

    /**
     * Base name of the resource bundle passed to every LocalizableString lookup in this class.
     */
    private final String             bundle                                   = "oracle.sysman.emas.ui.mwc.soaaas.rsc.SoaaasMsg";

    /**
     * Column alias that the two in-progress count queries select and executeQueryAndGetCount
     * reads.
     */
    private static final String      COUNT                                    = "COUNT";

    /**
     * Returned by getInstanceStatus when no row is read or the query fails; it matches neither
     * started nor stopped, so START and STOP validation goes on to the in-progress check.
     */
    private static final int         UNKNOWN_INSTANCE_STATUS                  = 3;

    public SOARequestHandler() {

    }

    public SOARequestHandler(final String svcType) {
        serviceType = svcType;
    }

    /**
     * Accepts the request settings of every request without checking them.
     */
    public boolean validateRequestSettings(final RequestContext requestContext) throws RequestException {
        return true;
    }

    /**
     * Branches on the action name. CREATE compares the new WebLogic user with the profile admin
     * user. SCALE_DOWN checks the server count against the domain and the minimum. SCALE_UP checks
     * only that a count was given. START and STOP reject no-op or duplicate requests. Any other
     * action passes.
     */
    public boolean validateServiceConfiguration(final RequestContext requestContext) throws RequestException {
        final RequestAction reqAction = requestContext.getCurrentRequestAction();
        if ("CREATE".equals(reqAction.getName())) {
            // When the map is present, the lookup assumes the "wlsNewUserName" entry exists, since
            // getValue is called on the result directly.
            final Map<String, ValueHolder> configMap = requestContext.getCurrentRequestDetails().getServiceConfiguration()
                    .getConfigurationMap();
            String wlNewUserName = null;
            if (configMap != null) {
                final ValueHolder vh = configMap.get("wlsNewUserName");
                if (vh.getValue() != null) {
                    wlNewUserName = vh.getValue().toString();
                }
            }
            // Scans the template payloads for a software library reference to use as the profile
            // URN.
            final Map<String, ValueHolder> templateConfigMap = requestContext.getCurrentRequestDetails().getServiceTemplate()
                    .getPayloads();
            String profileUrn = null;
            for (final ValueHolder v : templateConfigMap.values()) {
                // If several SWLIB payloads carry a value, the one seen last in the map's
                // iteration wins.
                if ((v.getValue() != null) && ValueType.SWLIB.equals(v.getValueDescriptor().getValueType())) {
                    profileUrn = (String) v.getValue();
                }
            }
            // Without a profile URN the admin-name comparison is skipped and CREATE validation
            // passes.
            if (profileUrn != null) {
                FmwProfileComponent comp = null;
                try {
                    // Any failure to read the profile as the cloud user becomes
                    // SSA_USER_PROFILE_ACCESS_ISSUE, with the cause only logged.
                    comp = SOACloudUserHandlerUtil.getProfileComponentAsCloudUser(profileUrn);
                }
                catch (final Exception e) {
                    LOGGER.severe(
                            "Failed to get provisioning profile details. The specified entity revision is either deleted or user does not have view privilege on that entity revision anymore. Please contact the system administrator for details.\n",
                            e);
                    throw new RequestException(LocalizableString.getLocalizableString(
                            "SSA_USER_PROFILE_ACCESS_ISSUE", bundle));
                }
                if ((comp != null) && (comp.getProfile() != null)) {
                    final String wlsUserNameValidateForAdmin = comp.getProfile().getAdminUser();
                    // The comparison is case-sensitive, so "Weblogic" is accepted when the profile
                    // admin is "weblogic"; when no new user name was given, nothing is compared.
                    if ((wlNewUserName != null) && wlsUserNameValidateForAdmin.equals(wlNewUserName)) {
                        throw new RequestException(LocalizableString.getLocalizableString(
                                "SERVICE_REQUEST_WL_USERNAME_MATCHES_ADMIN",
                                bundle));
                    }
                }
                else {
                    // A profile that cannot be read is only logged here; the request still passes.
                    LOGGER.severe("Unable to access profile details.");
                }
            }
        }
        else if (SOARequestHandler.SCALE_DOWN.equals(reqAction.getName())) {
            // Scale down works from the parent request, which is the request that created the
            // instance; its id is kept as a string for getProfileUrn and parsed again for
            // fetchRequest.
            final String reqId = requestContext.getCurrentRequestDetails().getParentRequestId().toString();
            String profileUrn = null;
            Connection conn = null;

            // numOfServersProfile and numOfServersDomain both stay 0 when their source yields
            // nothing, and the minimum starts at 1 until MinKeyMembers overrides it.
            int numOfServersProfile = 0;
            int numOfServersDomain = 0;
            int numOfServersReq = 0;
            int minNumOfServersSetting = 1;
            FmwProfileComponent comp = null;
            try {
                profileUrn = getProfileUrn(reqId);
                comp = SOACloudUserHandlerUtil.getProfileComponentAsCloudUser(profileUrn);
                if ((comp != null) && (comp.getProfile() != null)) {
                    // One entry is taken off the profile's server list, so a profile listing 4
                    // servers gives 3.
                    numOfServersProfile = comp.getProfile().getServers().size() - 1;
                }
            }
            catch (final Exception e) {
                LOGGER.severe(
                        "Failed to get provisioning profile details. The specified entity revision is either deleted or user does not have view privilege on that entity revision anymore. Please contact the system administrator for details.\n",
                        e);
                throw new RequestException(LocalizableString.getLocalizableString(
                        "SSA_USER_PROFILE_ACCESS_ISSUE", bundle));
            }
            try {
                final RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
                // The parent request's service configuration names the composite application,
                // whose WebLogic domain is then located.
                final RequestDetails requestDetails = requestMgr.fetchRequest(Integer.parseInt(reqId));
                final String domainTargetName = getDomainName(requestDetails);
                // Only managed servers are counted; admin servers are excluded in getServerCount.
                numOfServersDomain = getServerCount(domainTargetName);
            }
            catch (final Exception e) {
                LOGGER.severe(
                        "Internal error while retrieving the service details. Please check the parameters passed as part of the request. Additional details for the error can be found in the OMS log file.",
                        e);
                // Any failure here, including a composite application without a weblogic_domain
                // member, maps to SCALE_DOWN_PARENT_REQUEST_DETAILS_ERROR.
                throw new RequestException(LocalizableString.getLocalizableString(
                        "SCALE_DOWN_PARENT_REQUEST_DETAILS_ERROR",
                        bundle));
            }

            try {
                final Map<String, ValueHolder> configMap = requestContext.getCurrentRequestDetails().getServiceConfiguration()
                        .getConfigurationMap();
                if (configMap != null) {
                    // The value must be non-blank; a non-numeric value fails in parseInt and is
                    // turned into SCALE_UP_DOWN_NUMBER_SERVERS_WRONG_FORMAT below.
                    final ValueHolder vh = configMap.get("numberOfServers");
                    if ((vh.getValue() == null) || (vh.getValue().toString().trim().length() == 0)) {
                        throw new RequestException(LocalizableString.getLocalizableString(
                                "SCALE_UP_DOWN_NUMBER_SERVERS_NULL",
                                bundle));
                    }
                    numOfServersReq = Integer.parseInt((String) vh.getValue());
                }
                // The connection for the target property read comes from the execution context.
                conn = EMExecutionContext.getExecutionContext().getConnection();
                final String instanceName = requestContext.getCurrentServiceInstance().getTargetName();
                final String numServers = InstancePropUtil.getInstanceTargetProperty(conn, instanceName,
                        SOARequestHandler.PROP_MIN_KEY_MEMBERS);
                if ((numServers != null) && (numServers.length() > 0)) {
                    // MinKeyMembers is read from the service instance target. If it is missing or
                    // empty, the minimum stays at 1. If the target lookup fails, the error is only
                    // logged and validation goes on with whatever values were read before the
                    // failure. If the SQL lookup fails, the request is rejected.
                    minNumOfServersSetting = Integer.valueOf(numServers);
                }
            }
            catch (final NumberFormatException e) {
                // Covers both the requested count and a non-numeric MinKeyMembers value, since
                // both are parsed inside the try block.
                throw new RequestException(LocalizableString.getLocalizableString(
                        "SCALE_UP_DOWN_NUMBER_SERVERS_WRONG_FORMAT",
                        bundle));
            }
            catch (final SQLException e) {
                // The request is rejected here, since the minimum number of servers is unknown.
                LOGGER.severe("Not able to get EM connection.", e);
                throw new RequestException("Unable to read the minimum number of servers for the service instance.", e);
            }
            catch (final TargetException e) {
                LOGGER.severe(
                        "Not able to get target property- minimum number of servers for service request associated with this Scaledown request.",
                        e);
            }
            // For scale down, the number of servers that must stay up is the larger of the minimum number set for the
            // service instance and the number of servers provisioned as part of the profile.
            if (numOfServersProfile > minNumOfServersSetting) {
                // Example: with MinKeyMembers 2 and a profile giving 3 servers, the minimum
                // becomes 3.
                minNumOfServersSetting = numOfServersProfile;
            }
            // Example: with 5 managed servers in the domain and a minimum of 3, at most 2 may be
            // removed, so a request for 3 is rejected with "2" as the message argument.
            if (numOfServersReq > (numOfServersDomain - minNumOfServersSetting)) {
                int numServerUserCanReq = numOfServersDomain - minNumOfServersSetting;
                if (numServerUserCanReq < 0) {
                    // Clamped when the domain already has fewer servers than the minimum, such as
                    // 2 against 3, so the message shows 0 instead of -1.
                    numServerUserCanReq = 0;
                }
                final String numServerUserCanReqStr = String.valueOf(numServerUserCanReq);
                final String[] arg = { numServerUserCanReqStr };
                throw new RequestException(LocalizableString.getLocalizableStringWithParams(
                        "SCALEDOWN_NUMBER_SERVERS_VALIDATE", bundle, arg));
            }

        }
        else if (SOARequestHandler.SCALE_UP.equals(reqAction.getName())) {
            // Scale up only checks for a non-blank count here; the number is parsed later by
            // getNumOfServersForScaling.
            final Map<String, ValueHolder> configMap = requestContext.getCurrentRequestDetails().getServiceConfiguration()
                    .getConfigurationMap();
            if (configMap != null) {
                final ValueHolder vh = configMap.get("numberOfServers");
                if ((vh.getValue() == null) || (vh.getValue().toString().trim().length() == 0)) {
                    throw new RequestException(LocalizableString.getLocalizableString(
                            "SCALE_UP_DOWN_NUMBER_SERVERS_NULL",
                            bundle));
                }
            }

        }
        else if ("START".equals(reqAction.getName())) {
            // Without a parent request id no status check is made and the START request passes.
            if ((requestContext.getCurrentRequestDetails() != null)
                    && (requestContext.getCurrentRequestDetails().getParentRequestId() != null)) {
                final int parentRequestID = requestContext.getCurrentRequestDetails().getParentRequestId();
                // If the status is unknown, the request is treated as not started and the
                // in-progress check still runs.
                if (SOARequestHandler.INSTANCE_STARTED == getInstanceStatus(parentRequestID)) {
                    throw new RequestException(LocalizableString.getLocalizableString(
                            SOARequestHandler.REQUEST_VALIDATION_ALREADY_STARTED,
                            bundle));
                }
                else if (isInstanceStarting(parentRequestID)) {
                    throw new RequestException(LocalizableString.getLocalizableString(
                            SOARequestHandler.REQUEST_VALIDATION_START_IN_PROGRESS,
                            bundle));
                }
            }
        }
        else if ("STOP".equals(reqAction.getName())) {
            if ((requestContext.getCurrentRequestDetails() != null)
                    && (requestContext.getCurrentRequestDetails().getParentRequestId() != null)) {
                final int parentRequestID = requestContext.getCurrentRequestDetails().getParentRequestId();
                // Works the same way as the START branch, but with the stopped status and
                // in-progress STOP requests.
                if (SOARequestHandler.INSTANCE_STOPPED == getInstanceStatus(parentRequestID)) {
                    throw new RequestException(LocalizableString.getLocalizableString(
                            SOARequestHandler.REQUEST_VALIDATION_ALREADY_STOPPED,
                            bundle));
                }
                else if (isInstanceStopping(parentRequestID)) {
                    throw new RequestException(LocalizableString.getLocalizableString(
                            SOARequestHandler.REQUEST_VALIDATION_STOP_IN_PROGRESS,
                            bundle));
                }
            }
        }
        // Reached by every request that was not rejected above, including actions with no branch.
        return true;
    }

    /**
     * Check if the instance is stopping. It checks if any in progress STOP requests available for the instance.
     * @param parentRequestId
     * @return boolean value
     */
    private boolean isInstanceStopping(final int parentRequestId) {
        final String IN_PROGRESS_STOP_REQUEST_QUERY = "SELECT COUNT(*) AS COUNT FROM GP_CFW_ALL_SVC_INST_REQUESTS WHERE ACTION_INTERNAL_NAME='STOP' AND REQ_STATUS='IN_PROGRESS' AND PARENT_REQUEST_ID=?";
        final int count = executeQueryAndGetCount(IN_PROGRESS_STOP_REQUEST_QUERY, parentRequestId);
        // A failed count query yields 0, so the instance is then treated as not stopping and the
        // request is allowed.
        return count > 0;
    }

    /**
     * Check if the instance is starting. It checks if any in progress START requests available for the instance.
     * @param parentRequestId
     * @return boolean value
     */
    private boolean isInstanceStarting(final int parentRequestId) {
        final String IN_PROGRESS_START_REQUEST_QUERY = "SELECT COUNT(*) AS COUNT FROM GP_CFW_ALL_SVC_INST_REQUESTS WHERE ACTION_INTERNAL_NAME='START' AND REQ_STATUS='IN_PROGRESS' AND PARENT_REQUEST_ID=?";
        final int count = executeQueryAndGetCount(IN_PROGRESS_START_REQUEST_QUERY, parentRequestId);
        // A failed count query yields 0, so the instance is then treated as not starting.
        return count > 0;
    }

    /**
     * Binds the single int parameter to the first placeholder and reads the COUNT alias from the
     * first row. It returns 0 when there is no row or when an SQLException is logged. Only the
     * statement and result set are closed here; the connection comes from EMSecurityContext.
     */
    private int executeQueryAndGetCount(final String query, final int param) {
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        int resultCount = 0;
        try {
            final Connection connection = EMSecurityContext.getConnection();
            pStmt = connection.prepareStatement(query);
            pStmt.setInt(1, param);
            rSet = pStmt.executeQuery();
            if (rSet.next()) {
                resultCount = rSet.getInt(COUNT);
            }
        }
        catch (final SQLException sqlException) {
            LOGGER.severe("Failed to get the query results and count, returning default. exception:", sqlException);
        }
        finally {
            JDBCUtil.close(pStmt, rSet);
        }
        return resultCount;
    }

    /**
     * Looks up the current availability status of the service instance belonging to the given request.
     * @param parentRequestId
     * @return the current status, or UNKNOWN_INSTANCE_STATUS if it could not be read
     */
    private int getInstanceStatus(final int parentRequestId) {
        final String CURRENT_STATUS = "CURRENT_STATUS";
        // The subquery takes the instance GUID from one row whose parent is the given request and
        // from one row that is the request itself. The same id therefore works whether the
        // instance's create request or a child row is matched. UNION drops the duplicate when both
        // branches give the same GUID.
        final String GET_INSTANCE_STATUS_QUERY = "SELECT CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY WHERE TARGET_GUID = "
                + "(SELECT INSTANCE_GUID FROM GP_CFW_ALL_SVC_INST_REQUESTS WHERE PARENT_REQUEST_ID = ? AND  ROWNUM <= 1 UNION SELECT INSTANCE_GUID FROM "
                +
                "GP_CFW_ALL_SVC_INST_REQUESTS WHERE REQUEST_ID = ? "
                +
                "AND  ROWNUM <= 1)";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        int currentStatus = SOARequestHandler.UNKNOWN_INSTANCE_STATUS;
        try {
            final Connection connection = EMSecurityContext.getConnection();
            pStmt = connection.prepareStatement(GET_INSTANCE_STATUS_QUERY);
            // The same id is bound to both placeholders.
            pStmt.setInt(1, parentRequestId);
            pStmt.setInt(2, parentRequestId);
            rSet = pStmt.executeQuery();
            if (rSet.next()) {
                // The result stays UNKNOWN_INSTANCE_STATUS when no availability row exists for the
                // instance.
                currentStatus = rSet.getInt(CURRENT_STATUS);
            }
        }
        catch (final SQLException sqlException) {
            LOGGER.severe("Failed to get the query results and count, returning default. exception:", sqlException);
        }
        finally {
            JDBCUtil.close(pStmt, rSet);
        }
        // The expression returns 0 and 1 as they are and passes any other value through unchanged,
        // so the result always equals currentStatus.
        return currentStatus == INSTANCE_STOPPED ? INSTANCE_STOPPED
                : (currentStatus == INSTANCE_STARTED ? INSTANCE_STARTED : currentStatus);
    }

    /**
     * Only CREATE is checked; every other action returns true. The instance name must be free for
     * the composite_application_system target type and must pass the character rule.
     */
    public boolean validateGeneralInfo(final RequestContext reqContext) throws RequestException {
        //Ensuring that no service instance with given instance name must exist already in GP_CFW.
        final ValueHolder vh = reqContext.getInstanceName();
        // Assumes the request carries an instance name holder; the cast expects a String value.
        final String instanceName = (String) vh.getValue();

        final CfwServiceInstance cfwServiceInstance = new CfwServiceInstance(instanceName, "composite_application_system");
        boolean validationPassed = true;
        final RequestAction reqAction = reqContext.getCurrentRequestAction();
        if ("CREATE".equals(reqAction.getName())) {
            try {
                // The CFW context is set before the request manager is fetched, and the
                // availability check runs under it.
                BaseUtil.setCfwContext();
                final RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
                // An unavailable name is reported by returning false, not by throwing.
                validationPassed = reqMgr.checkInstanceNameAvailability(cfwServiceInstance, true, true, null, true);
            }
            catch (final SQLException sql) {
                // The SQL cause is not attached to this exception.
                throw new RequestException("Unable to validate the availability of service instance name");
            }
            catch (final CfwValidationException e) {
                // The framework's localized validation messages are passed on to the caller
                // unchanged.
                throw new RequestException(e.getLocalizedMsgs());
            }
            // Validate for spl char
            if (!validateReqNameforSpecialCharacters(instanceName)) {
                throw new RequestException(
                        LocalizableString.getLocalizableString(
                                "SERVICE_REQUEST_NAME_INVALID_CHARACTERS",
                                bundle));
            }
        }
        return validationPassed;
    }

    public boolean validateReqNameforSpecialCharacters(final String instanceName) {
        // The first character must be a letter, hyphen or underscore, and the rest letters,
        // digits, hyphens or underscores. For example, "soa_1" passes, while "1soa" and "my soa"
        // fail. Null or blank names fail.
        if ((instanceName == null) || (instanceName.trim().length() == 0) || !(instanceName.matches("^[a-zA-Z-_][a-zA-Z0-9-_]*"))) {
            return false;
        }
        else {
            return true;
        }
    }

    public String getTaskFlowConfigId(final RequestAction requestAction) {
        return SOARequestHandler.SERVICE_CONFIG_TASK_FLOW_ID;
    }

    /**
     * No extra value descriptors are supplied for any action.
     */
    public List<ValueDescriptor> getValueDescriptors(final RequestAction requestAction) {
        return Collections.emptyList();
    }

    /**
     * Applies no user preferences.
     */
    public void applyUserPreferences(final RequestContext requestContext) {
    }

    /**
     * Returns an empty set whatever targets or request are given.
     */
    public Set<CfwManagedEntityInfo> fetchServiceActionTargets(final Set<CfwManagedEntityInfo> actionTargets,
            final RequestDetails reqDetails) throws RequestException {

        return Collections.emptySet();

    }

    @Override
    public ValueHolder getDefaultInstanceName(final ServiceTemplate template, final List<Characteristic> svcCharacs,
            final List<Characteristic> rscProvCharacs) {
        return super.getDefaultInstanceName(template, svcCharacs, rscProvCharacs);
    }

    /**
     * Builds the single instance to create. The internal name is the display name plus "_" and the
     * current time in hexadecimal milliseconds; for example, "mysoa" at 1700000000000 ms becomes
     * "mysoa_18bcfe56800". The display name stays as typed, and the internal name is also written
     * to the procedure's "serviceName" parameter.
     */
    public void handleInstancesToBeCreated(final RequestContext reqContext) throws RequestException {
        try {
            // Deployment procedure parameters are read first, so a failure here is wrapped like
            // every other failure in this method.
            final ConfigData outerCdpData = InstanceUtil.getDpParameters(reqContext);
            final ValueHolder vh = reqContext.getInstanceName();
            if ((vh != null) && (vh.getValue() != null)) {
                final String displayName = vh.getValue().toString();
                final String serviceName = displayName + "_" + Long.toHexString(System.currentTimeMillis());
                final CfwServiceInstance service = new CfwServiceInstance(serviceName, "composite_application_system");
                service.setTargetDisplayName(displayName);
                final List<CfwServiceInstance> serviceInstances = new ArrayList<CfwServiceInstance>();
                serviceInstances.add(service);
                reqContext.setSvcInstancesToBeCreated(serviceInstances);
                BaseUtil.setScalarValueAsString("serviceName", serviceName, outerCdpData);
            }
            else {
                // Caught by the generic handler below and wrapped again under "Error processing
                // instances to be created".
                throw new RequestException("Error setting Service Instance Name from the user to the request");
            }
        }
        catch (final Exception exp) {
            throw new RequestException("Error processing instances to be created", exp);
        }
    }

    /**
     * CREATE resolves zone, then pool, then DRP, then reserves quota for the session user by
     * profile host count. SCALE_UP reserves quota for the instance owner by requested server
     * count. SCALE_DOWN only marks deprovisioning. Other actions go to the superclass. Every
     * result names the pool with type "mwaas_zone".
     */
    @Override
    public DynamicResourceProvisioningResult handleResourceDynamically(final Connection connection,
            final RequestDetails requestDetails) throws RequestException {
        final RequestAction action = requestDetails.getCurrentAction();
        ResourceProviderManager rscMgr = null;
        DynamicResourceProvisioningResult result = null;

        if ("CREATE".equalsIgnoreCase(action.getName())) {
            // First check what is the zone name.
            // Then find the pool for that zone name.
            // Then check whether drp is enabled for the pool and the session user.
            // Get the number of hosts by parsing profile.
            try {
                CfwManagedEntityInfo selectedZone = null;
                rscMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(
                        CfwContext.getContext());
                final String ssaUser = CfwContext.getContext().getUserName();
                // The PaaS zone is looked up for the session user and this request id.
                selectedZone = DrpCommonUtil.getPaaSZone(connection, ssaUser, requestDetails.getRequestId());
                String poolName = null;
                if ((selectedZone == null) || (selectedZone.getTargetName() == null) || (selectedZone.getTargetType() == null)) {
                    final String msg = "Selected zone cannot be null.";
                    LOGGER.severe(msg);
                    // Thrown inside the try block, so the outer catch wraps it again with the
                    // create-action message.
                    throw new RequestException(msg);
                }
                poolName = DrpCommonUtil.findPoolName(connection, selectedZone.getTargetName(), selectedZone.getTargetType(),
                        requestDetails.getRequestId());

                if (poolName == null) {
                    final String msg = "Error finding pool. Selected zone:" + selectedZone.getTargetName() + ","
                            + selectedZone.getTargetType();
                    LOGGER.severe(msg);
                    throw new RequestException(msg);
                }
                // The result is built before the DRP check, so a pool is returned even when DRP is
                // off.
                result = new DynamicResourceProvisioningResult(poolName, "mwaas_zone");

                if (DrpCommonUtil.isDrpEnabled(connection, ssaUser, poolName)) {
                    final int reqId = requestDetails.getRequestId();
                    // Host count is the profile's server count minus one, as computed in
                    // getNumOfHosts.
                    final int numOfHosts = getNumOfHosts(connection, reqId);
                    try {
                        DrpCommonUtil.checkQuotaAndAddReservations(connection, ssaUser, action.getName(),
                                requestDetails.getRequestId(), numOfHosts);
                        // Provisioning is flagged only after the quota check and reservation
                        // succeed.
                        result.setProvisionResource(true);
                    }
                    catch (final Exception e) {
                        final String msg = "Error Checking Quota. " + e.getMessage();
                        LOGGER.severe(msg, e);
                        throw new RequestException(msg, e);
                    }
                }
                else {
                    result.setProvisionResource(false);
                }
                return result;
            }
            catch (final Exception e) {
                final String msg = "Error checking dynamic resource provisioning for create action." + e.getMessage();
                LOGGER.severe(msg, e);
                throw new RequestException(msg, e);
            }
        }
        else if (SOARequestHandler.SCALE_UP.equals(action.getName())) {
            try {
                rscMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(
                        CfwContext.getContext());
                final List<CfwServiceInstance> serviceInstances = requestDetails.getServiceInstances();
                // With no service instances the result stays null, and null is returned.
                if ((serviceInstances != null) && !serviceInstances.isEmpty()) {
                    final CfwServiceInstance serviceInstance = serviceInstances.get(0);
                    // The pool comes from the existing instance target rather than from a zone
                    // selection.
                    String poolName = DrpCommonUtil.getMWPoolName(connection, serviceInstance.getTargetName(),
                            serviceInstance.getTargetType());
                    final String ssaUser = CfwContext.getContext().getUserName();
                    result = new DynamicResourceProvisioningResult(poolName, "mwaas_zone");

                    if (DrpCommonUtil.isDrpEnabled(connection, ssaUser, poolName)) {
                        // For scaling, the number of hosts equals the requested numberOfServers.
                        final int numOfHosts = getNumOfServersForScaling(requestDetails);
                        try {
                            // Quota is charged to the instance owner, not to the user who
                            // submitted the scale-up request.
                            final String svcInstanceOwner = DrpCommonUtil.getInstanceOwner(connection,
                                    serviceInstance.getTargetName(), serviceInstance.getTargetType());
                            DrpCommonUtil.checkQuotaAndAddReservations(connection, svcInstanceOwner, action.getName(),
                                    requestDetails.getRequestId(), numOfHosts);
                        }
                        catch (final Exception e) {
                            final String msg = "Error Checking Quota. " + e.getMessage();
                            LOGGER.severe(msg, e);
                            throw new RequestException(msg, e);
                        }
                        // Set only when the reservation above did not throw.
                        result.setProvisionResource(true);
                    }
                    else {
                        result.setProvisionResource(false);
                    }
                }
                return result;
            }
            catch (final Exception e) {
                final String msg = "Error checking dynamic resource provisioning for scale up action." + e.getMessage();
                LOGGER.severe(msg, e);
                throw new RequestException(msg, e);
            }
        }
        else if (SOARequestHandler.SCALE_DOWN.equals(action.getName())) {
            try {
                rscMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(
                        CfwContext.getContext());
                final List<CfwServiceInstance> serviceInstances = requestDetails.getServiceInstances();
                // With no service instances the result stays null, and null is returned.
                if ((serviceInstances != null) && !serviceInstances.isEmpty()) {
                    final CfwServiceInstance serviceInstance = serviceInstances.get(0);
                    final String ssaUser = CfwContext.getContext().getUserName();
                    final String poolName = DrpCommonUtil.getMWPoolName(connection, serviceInstance.getTargetName(),
                            serviceInstance.getTargetType());
                    result = new DynamicResourceProvisioningResult(poolName, "mwaas_zone");
                    // Scale down reserves no quota; it only flags whether resources are
                    // deprovisioned.
                    if (DrpCommonUtil.isDrpEnabled(connection, ssaUser, poolName)) {
                        result.setDeProvisionResource(true);
                    }
                    else {
                        result.setDeProvisionResource(false);
                    }
                }
                return result;
            }
            catch (final Exception e) {
                final String msg = "Error checking dynamic resource provisioning for scale down action." + e.getMessage();
                LOGGER.severe(msg, e);
                throw new RequestException(msg, e);
            }
        }
        else {
            // Any other action uses the superclass's decision.
            result = super.handleResourceDynamically(connection, requestDetails);
        }
        return result;
    }

    /**
     * Overwrites "numberOfHost" in the parent zone action's configuration. CREATE uses the profile
     * host count, SCALE_UP the requested server count, and any other action 1. The old value's
     * descriptor is reused. Only CfwException is wrapped here; a RequestException from
     * getNumOfHosts propagates as is.
     */
    public void updateResourceProvisionConfig(final Connection connection, final ResourceProviderActionContext context,
            final RequestDetails requestDetails) throws RequestException {
        try {
            final int reqId = requestDetails.getRequestId();
            final RequestAction action = requestDetails.getCurrentAction();
            final CfwActionContext zoneContext = context.getParentContext();
            final OperationDetails operationDetails = zoneContext.getOperationDetails();
            final CfwActionConfiguration config = operationDetails.getConfiguration();
            final ValueHolder oldValue = config
                    .getConfigurationVariable("numberOfHost");
            int numOfHosts = 1;
            if ("CREATE".equalsIgnoreCase(action.getName())) {
                numOfHosts = getNumOfHosts(connection, reqId);
            }
            else if (SOARequestHandler.SCALE_UP.equals(action.getName())) {
                numOfHosts = getNumOfServersForScaling(requestDetails);
            }
            // Keeps the existing variable's descriptor so that only the value changes.
            final ValueHolder newValue = new ValueHolder(oldValue.getValueDescriptor(), numOfHosts);
            config.setConfigurationVariable(connection, "numberOfHost", newValue);
            return;
        }
        catch (final CfwException cfwe) {
            final String msg = "Error updating config." + cfwe.getMessage();
            LOGGER.severe(msg, cfwe);
            throw new RequestException(msg, cfwe);
        }

    }

    /**
     * Reads the profile from the software library and derives the host count from its server list.
     */
    public int getNumOfHosts(final Connection connection, final int reqId) throws RequestException {

        int numOfHosts = 0;
        String profilePath;
        try {
            // getProfilePath removes the provision context in its finally block, so the context is
            // set again below before the profile is read.
            profilePath = getProfilePath(connection, reqId);
            final FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
            final EMExecutionContext ec = EMExecutionContext.getExecutionContext();
            mgr.setProvisionContext(connection, ec.getEMUser());

            final FmwProfileComponent comp = new FmwProfileComponent();
            // The profile is read with an English locale and the caller's connection.
            comp.read(profilePath, connection, Locale.ENGLISH);
            final List<WebLogicServer> servers = comp.getProfile().getServers();

            // One entry of the profile's server list is taken off here as well, so a profile
            // listing 3 servers asks for 2 hosts. On any failure a RequestException is thrown, so
            // callers get an error rather than 0 hosts.
            numOfHosts = servers.size() - 1;
        }
        catch (final Exception e) {
            e.printStackTrace();
            throw new RequestException("Unable to read the number of hosts from the profile.", e);
        }

        return numOfHosts;

    }

    /**
     * Turns the request's profile URN into the component's internal path in the software library.
     * The provision context is set only around the ComponentManager call.
     */
    public String getProfilePath(final Connection connection, final int reqId) throws Exception {
        // If resolving the internal path fails, the error is printed and rethrown. The provision
        // context is removed in every case.
        String profilePath = "";
        // Resolved before the try block, so an SQL failure here propagates without touching the
        // provision context.
        final String profileUrn = getPhysicalProfileUrn(connection, reqId);

        ComponentManager cmgr;
        try {
            FmwProvcommonSwlibManager.getInstance().setProvisionContext(connection,
                    EMExecutionContext.getExecutionContext().getEMUser());
            cmgr = ComponentManagerFactory.getInstance().getComponentManager();
            final String compName = cmgr.getComponentInternalPath(URN.fromString(profileUrn));
            profilePath = compName;

        }
        catch (final Exception e) {
            e.printStackTrace();
            throw e;
        }
        finally {
            FmwProvcommonSwlibManager.getInstance().removeProvisionContext();

        }
        return profilePath;
    }

    public String getPhysicalProfileUrn(final Connection connection, final int reqId) throws SQLException {
        // hextoraw turns the hex GUID string from getServiceTemplateGuid into a raw value to
        // compare with TEMPLATE_GUID.
        final String query = "select PAYLOAD_VALUE from GP_CFW_TMPL_PAYLOAD_PURPOSE where TEMPLATE_GUID=hextoraw(?)";
        final String serviceTemplateGuid = getServiceTemplateGuid(connection, reqId);

        PreparedStatement stmt = null;
        ResultSet result = null;
        String value = null;
        try {
            stmt = connection.prepareStatement(query);
            stmt.setString(1, serviceTemplateGuid);
            result = stmt.executeQuery();
            // If several rows match, the last one wins; with no row the result is null.
            while (result.next()) {
                value = result.getString(1);
            }
        }
        catch (final SQLException se) {
            se.printStackTrace();
            throw se;
        }
        finally {
            JDBCUtil.close(stmt, result);
        }
        return value;
    }

    /**
     * Finds the top-level request that is either this request or its parent, and returns its
     * ACTION_TEMP_GUID. For example, scale-up request 42 with parent 10 resolves to request 10's
     * template. SQLException propagates to the caller, and the statement and result set are closed
     * first.
     */
    public String getServiceTemplateGuid(final Connection connection, final int ssaRequestId) throws SQLException {
        final String GET_SERVICE_EXEC_REF_BY_REQUEST_ID_QUERY = "SELECT ACTION_TEMP_GUID FROM GP_CFW_REQUESTS WHERE (REQUEST_ID = ? OR REQUEST_ID = (SELECT PARENT_REQUEST_ID FROM GP_CFW_REQUESTS WHERE REQUEST_ID = ?)) AND PARENT_REQUEST_ID IS NULL";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String templateGuid = null;
        try {
            pStmt = connection.prepareStatement(GET_SERVICE_EXEC_REF_BY_REQUEST_ID_QUERY);
            pStmt.setInt(1, ssaRequestId);
            pStmt.setInt(2, ssaRequestId);
            rSet = pStmt.executeQuery();
            if (rSet.next()) {
                // Only the first matching row is read; null is returned when none matches.
                templateGuid = rSet.getString(1);
            }
        }
        finally {
            JDBCUtil.close(pStmt, rSet);
        }
        return templateGuid;

    }

    /**
     * Retrieve the domain name
     * @param requestDetails
     * @return the name of the WebLogic domain member of the composite application
     * @throws Exception
     */
    private String getDomainName(final RequestDetails requestDetails) throws Exception {
        final ServiceTemplateConfiguration svcConfig = requestDetails.getServiceConfiguration();
        final Object configData = svcConfig.getConfigDataObject();
        // Assumes the request's config data is a ProcedureConfiguration; ssaTargetName and
        // ssaTargetType name the composite application.
        final ConfigData outerCdpData = ((ProcedureConfiguration) configData).getConfigData();
        final String compositeAppName = BaseUtil.getScalarValueAsString("ssaTargetName", outerCdpData);
        String compositeAppType = BaseUtil.getScalarValueAsString("ssaTargetType", outerCdpData);
        final ArrayList<Target> compAppMembers = CompositeAppUtil.getMembers(compositeAppName, compositeAppType);
        final String SOADomainType = "weblogic_domain";
        Target domainTgt = null;
        for (final Target tgt : compAppMembers) {
            // The first weblogic_domain member is taken; null members are skipped.
            if ((tgt != null) && tgt.getType().equals(SOADomainType)) {
                domainTgt = tgt;
                break;
            }
        }
        // If no domain member exists, domainTgt is null here and the call throws, which the
        // scale-down caller maps to its parent-details error.
        return domainTgt.getName();
    }

    /**
     * Retrieve the number of servers for scaling a service instance.
     * @param requestDetails
     * @return the requested number of servers
     */
    private int getNumOfServersForScaling(final RequestDetails requestDetails) {
        final ServiceTemplateConfiguration svcConfig = requestDetails.getServiceConfiguration();
        final Object configData = svcConfig.getConfigDataObject();
        final ConfigData outerCdpData = ((ProcedureConfiguration) configData).getConfigData();
        // A non-numeric or missing value throws from Integer.valueOf to the caller.
        return Integer.valueOf(BaseUtil.getScalarValueAsString("numberOfServers",
                outerCdpData));
    }

    /**
     * Counts the domain's WebLogic server members that are not admin servers.
     * @param domainName
     * @return the number of managed servers
     * @throws TargetException
     */
    private int getServerCount(final String domainName) throws TargetException {
        // Counts weblogic_j2eeserver members of the domain whose isAdminServer property is "NO" in
        // any case. Members without the property are not counted; for example, one admin and three
        // managed servers give 3.
        int serverCount = 0;
        final TargetManager tgtManager = TargetManager.getInstance();
        final Collection<TargetInstance> members = tgtManager.getMembers(domainName, "weblogic_domain");
        String isAdminServer = null;
        for (final TargetInstance member : members) {
            if (member.getType().equals("weblogic_j2eeserver")) {
                isAdminServer = member.getProperty(SOARequestHandler.IS_ADMIN_SERVER);
                if ((isAdminServer != null) && (SOARequestHandler.NO.equals(isAdminServer.toUpperCase()))) {
                    serverCount++;
                }
            }
        }
        return serverCount;
    }

    /**
     * Retrieve the profile urn from the template payload of the service instance created by the given request.
     * @param reqId
     * @return the profile urn, or null if none was found
     * @throws RequestException
     */
    private String getProfileUrn(final String reqId) throws RequestException {
        // The request id is bound as a string; if several rows match, the last wins. An SQL
        // failure is only logged and yields null.
        PreparedStatement stmt = null;
        ResultSet result = null;
        String profileUrn = null;
        try {
            stmt = EMExecutionContext.getExecutionContext().getConnection().prepareStatement(SOARequestHandler.PROFILEURN_QUERY);
            stmt.setString(1, reqId);
            result = stmt.executeQuery();
            while (result.next()) {
                profileUrn = result.getString(1);
            }
        }
        catch (final SQLException se) {
            LOGGER.severe("Not able to get profileUrn due to error in SQL query execution for getting number of profile servers.", se);
        }
        finally {
            JDBCUtil.close(stmt, result);
        }
        return profileUrn;
    }

    /**
     * Names the request from the instance's target name and the localized action display name,
     * through SOAHandlerUtil.
     */
    public String getDefaultRequestName(final RequestAction action, final CfwServiceInstance svcInst) {
        final String actionName = action.getActionDisplayData().getDisplayName().getLocalizedString();
        final String svcName = svcInst.getTargetName();
        return SOAHandlerUtil.generateRequestName(svcName, actionName);
    }

    @Override
    public String getDefaultRequestName(final RequestAction action, final String instanceName) {
        // A null action is handed to the superclass before any of its fields are read.
        if (action == null) {
            return super.getDefaultRequestName(action, instanceName);
        }
        String reqName = "";
        final String svcType = action.getServiceType().getInternalName();
        final String actionName = action.getActionDisplayData().getDisplayName().getLocalizedString();

        if ((instanceName != null) && !instanceName.isEmpty()) {
            // A non-empty instance name gives the same pattern as the overload above.
            reqName = SOAHandlerUtil.generateRequestName(instanceName, actionName);
        }
        else {
            // Without an instance name the request is named from the action and service type, for
            // example "Start_" followed by the service type's internal name.
            reqName = actionName + "_" + svcType;
        }
        return reqName;
    }
}
