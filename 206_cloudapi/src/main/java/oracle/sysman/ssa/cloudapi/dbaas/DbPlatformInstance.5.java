package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.MessageUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.RemoteDbAccessor;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;

public class DbPlatformInstance extends ServiceInstance {
    private static String TOTAL_MEMORY = "total_memory";

    private static String AVERAGE_ACTIVE_SESSIONS = "average_active_sessions";

    private static String CPU_UTILIZATION = "cpu_utilization";

    private static String DB_TIME = "db_time";

    private static String CPU_COUNT = "cpu_count";

    private static String ALLOCATED_SESSIONS = "allocated_sessions";

    private static String VALUE = "value";

    private static String UNITS = "units";

    private static String MEASURABLE_ATTRIBUTES = "measurable_attributes";

    private List<DbaasInstanceConfigParams> measurableAttributes = new ArrayList<DbaasInstanceConfigParams>();

    private static String STANDBY_DATABASES = "standby_databases";

    private static String STANDBY_CONFIGURED = "standby_database_configured";

    private static Logger s_log = Logger.getLogger(DbPlatformInstance.class);

    enum LifecycleOperation {
        SHUTDOWN,
        STARTUP,
        BACKUP,
        RESTORE,
        CREATE_PROFILE,
        RESTORE_PROFILE,
        DELETE_PROFILE,
        ADD_STANDBY,
        UPDATE_DATABASE,
        ROLLBACK_DATABASE,
        DELETE_STANDBY,
        REFRESH_DATABASE,
        RELOCATE,
        SWITCHOVER,
        RELOCATE_STANDBY;
    }

    private String targetName = null;

    private String targetType = null;

    /**
     * Returns the instance count for the dbaas db request
     */
    public static int getInstanceCount(ConfigData configData) throws RestServletException {

        // Defaults to one instance when INSTANCE_COUNT is absent or blank.
        int countNum = 1;
        try {
            String count = DbaasDpUtils.getVariableValueAsString("INSTANCE_COUNT", configData);
            if (null != count && count.trim().length() > 0) {
                // A non-numeric count is reported as a request-creation failure with status 500,
                // not as a client error.
                countNum = Integer.parseInt(count, 10);
            }
        } catch (Exception e) {
            throw new RestServletException(HttpConstant.Code.C500, MessageUtil
                    .getStringFromResourceBundle("DBAAS_API_EX_REQUEST_CREATION_ERROR"), e);
        }

        return countNum;
    }

    public static boolean isRac(ConfigData configData) throws RestServletException {

        String dbType = DbaasDpUtils.getVariableValueAsString("DATABASE_TYPE", configData);
        // Both spellings of the RAC type are accepted, ignoring case; any other value, including
        // null, means a single instance.
        if (dbType != null && (dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC"))) {
            return true;
        }
        return false;
    }

    private static void validateCustomPlacement(String selDbHost, DbZone zone, String serviceTemplateGuid,
            ConfigData configData) throws RestServletException {

        // An empty host selection is rejected here, so the null check below always passes and
        // hostsForPlacement is never null after it.
        if (SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            throw new RestServletException(HttpConstant.Code.C400, MessageUtil
                    .getStringFromResourceBundle("DBAAS_API_EX_DB_HOST_MISSING"));
        }
        TargetSelectorTarget pool = ServiceRequestHelper.getPoolTargetOfZoneInTemplate(serviceTemplateGuid,
                zone.getContextId());
        List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfPool(pool.getTargetName(), pool
                .getTargetType());

        List<String> hostsForPlacement = null;
        if (!SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            hostsForPlacement = ServiceRequestHelper.getUniqueValues(selDbHost);
        }

        try {
            List<String> hostsNotInPool = ServiceRequestHelper.getHostsNotPresentInTargets(hostsForPlacement,
                    targetNodes);

            if (!SsaCommonUtil.isNullOrEmpty(hostsNotInPool)) {
                String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_HOST_INVALID",
                        new String[] { hostsNotInPool.toString(), zone.getName() });
                throw new RestServletException(HttpConstant.Code.C400, errMsg);
            }

            boolean isRac = isRac(configData);

            if (isRac) {
                int numberOfInstances = getInstanceCount(configData);

                // A RAC database needs at least one distinct host per instance; duplicates were
                // removed above, so listing the same host twice does not count twice.
                if (hostsForPlacement.size() < numberOfInstances) {
                    String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_NUM_INVALID",
                            new String[] { Integer.toString(numberOfInstances) });
                    throw new RestServletException(HttpConstant.Code.C400, errMsg);
                }

                Map<String, List<TargetNodeData>> clusterHomeMap = ServiceRequestHelper
                        .getClusterHomesFromPool(pool.getTargetName());
                for (String cluster : clusterHomeMap.keySet()) {
                    List<TargetNodeData> clusterHomes = clusterHomeMap.get(cluster);
                    List<String> clusterHosts = new ArrayList<String>(clusterHomes.size());
                    for (TargetNodeData clusterHome : clusterHomes) {
                        clusterHosts.add(clusterHome.getHostName());
                    }
                    List<String> placementHostsCopy = new ArrayList<String>(hostsForPlacement);
                    placementHostsCopy.removeAll(clusterHosts);
                    // A RAC placement is rejected when its hosts are split across clusters,
                    // meaning some hosts are inside this cluster and some are not. If all hosts
                    // are outside the cluster, the copy keeps its full size and passes. If all are
                    // inside, the copy is empty and passes.
                    if (!placementHostsCopy.isEmpty() && placementHostsCopy.size() < hostsForPlacement.size()) {
                        String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_INVALID",
                                new String[] { placementHostsCopy.toString(), cluster });
                        throw new RestServletException(HttpConstant.Code.C400, errMsg);
                    }
                }
            }
        } catch (SQLException e) {
            throw new RestServletException(HttpConstant.Code.C400, e);
        }

    }

    private static void validateDbForCustomPlacement(String selDbHost, String poolName, ConfigData configData)
            throws RestServletException {

        // An empty host selection is rejected here, so hostsForPlacement is always set after the
        // following block.
        if (SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            throw new RestServletException(HttpConstant.Code.C400, MessageUtil
                    .getStringFromResourceBundle("DBAAS_API_EX_DB_HOST_MISSING"));
        }

        // Standby placement checks hosts against the pool passed in as a cloud zone, unlike
        // primary placement, which resolves the pool from the service template.
        List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfPool(poolName, "oracle_cloud_zone");

        List<String> hostsForPlacement = null;
        if (!SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            hostsForPlacement = ServiceRequestHelper.getUniqueValues(selDbHost);
        }

        try {
            List<String> hostsNotInPool = ServiceRequestHelper.getHostsNotPresentInTargets(hostsForPlacement,
                    targetNodes);

            if (!SsaCommonUtil.isNullOrEmpty(hostsNotInPool)) {
                String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_HOST_INVALID",
                        new String[] { hostsNotInPool.toString(), poolName });
                throw new RestServletException(HttpConstant.Code.C400, errMsg);
            }

            boolean isRac = isRac(configData);

            if (isRac) {
                int numberOfInstances = getInstanceCount(configData);

                if (hostsForPlacement.size() < numberOfInstances) {
                    String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_NUM_INVALID",
                            new String[] { Integer.toString(numberOfInstances) });
                    throw new RestServletException(HttpConstant.Code.C400, errMsg);
                }

                Map<String, List<TargetNodeData>> clusterHomeMap = ServiceRequestHelper.getClusterHomesFromPool(poolName);
                for (String cluster : clusterHomeMap.keySet()) {
                    List<TargetNodeData> clusterHomes = clusterHomeMap.get(cluster);
                    List<String> clusterHosts = new ArrayList<String>(clusterHomes.size());
                    for (TargetNodeData clusterHome : clusterHomes) {
                        clusterHosts.add(clusterHome.getHostName());
                    }
                    List<String> placementHostsCopy = new ArrayList<String>(hostsForPlacement);
                    placementHostsCopy.removeAll(clusterHosts);
                    // Applies the same split-cluster rule as the custom-placement check: the
                    // chosen hosts must lie entirely inside a cluster or entirely outside it.
                    if (!placementHostsCopy.isEmpty() && placementHostsCopy.size() < hostsForPlacement.size()) {
                        String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_INVALID",
                                new String[] { placementHostsCopy.toString(), cluster });
                        throw new RestServletException(HttpConstant.Code.C400, errMsg);
                    }
                }
            }
        } catch (SQLException e) {
            throw new RestServletException(HttpConstant.Code.C400, e);
        }

    }

    private static GIVersionObject retrieveProfileVersionObject(String profileVersionName, String profileComponentURN) {

        String imageId = "";
        GIVersionObject giVersionObject;
        GIVersionObject giProfileVersionObject = null;
        try {

            ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
            EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
            try {
                // The image lookup runs as CLOUD_ENGINE_USER. If impersonation fails, the error is
                // only logged, and the lookup continues with whatever image id the context holds.
                cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(null, null,
                        ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_IMAGE_ID);
                cloudAdminCtxt.setProfileComponentURN(profileComponentURN);
                ctxt.doWorkAsUser("CLOUD_ENGINE_USER", cloudAdminCtxt);
            } catch (Exception e) {
                s_log.severe("Error occured while retrieving profile component details. " + e.getMessage(), e);
            }
            imageId = cloudAdminCtxt.getImageId();
            GIManager giManager = new GIManager(EMExecutionContext.getExecutionContext().getConnection());
            List<GIVersionObject> versionList = giManager.getVersions(imageId, "");
            for (Iterator iterator = versionList.iterator(); iterator.hasNext();) {
                giVersionObject = (GIVersionObject) iterator.next();
                // Version names are matched ignoring case, and the first match wins. The result is
                // null when nothing matches or when the SQL lookup fails.
                if (giVersionObject.getmName().equalsIgnoreCase(profileVersionName)) {
                    giProfileVersionObject = giVersionObject;
                    break;
                }

            }
        } catch (SQLException e) {
            s_log.severe("Unable to fetch profile version.", e);
        }
        return giProfileVersionObject;
    }

    private static String getServiceTemplateGuid(String configGUID) throws RestServletException {
        String templateQuery = "select service_template_guid from ssa_service_templates where service_template_ref = ?";

        try {
            List<Object[]> results = CloudResource.ExecuteQuery(EMSecurityContext.getSecurityContext(), templateQuery,
                    new Object[] { configGUID });
            // Only the first row is used. When no row is found, the method falls through to the
            // error below, so callers never receive null.
            for (Iterator iterator = results.iterator(); iterator.hasNext();) {
                Object[] result = (Object[]) iterator.next();
                return result[0].toString();
            }
        } catch (RestServletException ex) {
            throw new CloudServiceException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle(
                    "DBAAS_API_EX_ST_GUID_ERROR", new Object[] { configGUID }), ex);
        }
        throw new CloudServiceException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle(
                "DBAAS_API_EX_ST_GUID_ERROR", new Object[] { configGUID }));
    }

    /**
     * 
     * Returns the config guid from a URI 
     */
    static String getConfigGUID(DbaasServiceProvider provider, String uriS) throws RestServletException {
        try {
            URI uri = URI.create(uriS).normalize();
            DbaasUriSpace space = provider.getUriSpace(uri);
            // Only URIs in the service-template space are accepted. Any other space, or a
            // malformed URI that URI.create rejects, becomes a 400 response through the catch
            // below.
            if (null == space || space != DbaasUriSpace.DB_PLATFORM_TEMPLATE)
                throw new IllegalArgumentException("Not a valid URI in the Service Template URI space");
            URI relativeURI = provider.getRelative(uri, space);

            String serviceTemplateId = relativeURI.toString();
            String configGUID = WorkloadUtils.getExecutableInstGuid(serviceTemplateId);
            return configGUID;
        } catch (IllegalArgumentException exception) {
            String msg = MessageFormat.format(
                    ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext
                            .getExecutionContext().getLocale()).getString("EM-03625-101"), uriS);
            throw new RestServletException(HttpConstant.Code.C400, msg, exception);
        }

    }

    /**
     * Always returns an empty, modifiable list.
     */
    public static List<MetricInfo> getMetricInfos(EMSecurityContext context) throws CloudServiceException {

        List<MetricInfo> ret = new ArrayList<MetricInfo>();
        return ret;
    }

    private void populateAdditionalAttributes(CloudResource resource, Object[] additionalSummaryList,
            List<DbaasInstanceConfigParams> measurableAttributes) throws RestServletException {

        // The summary row is read by position: 0 is average active sessions, 1 is DB time, 2 is
        // total memory, 3 is CPU count, 4 is allocated sessions and 5 is CPU utilization. The row
        // must have at least six entries, or an index exception is thrown.
        resource.setAttribute(AVERAGE_ACTIVE_SESSIONS, additionalSummaryList[0]); // Average
                                                                                  // active
                                                                                  // sessions
        resource.setAttribute(ALLOCATED_SESSIONS, additionalSummaryList[4]); // Allocated
                                                                             // sessions

        Object cpuCnt = additionalSummaryList[3]; // CPU_COUNT
        Object cpuUtil = null;

        // When the CPU count column is null, CPU utilization stays null but is still listed, so
        // the measurable attributes always carry the same four entries.
        if (cpuCnt != null) {
            // Integer.parseInt throws NumberFormatException if the column holds a non-integer text
            // such as "4.0"; that exception is not caught here.
            int cpuCount = Integer.parseInt(additionalSummaryList[3].toString()); // CPU_COUNT
            if (cpuCount > 0 && additionalSummaryList[5] != null) { // CPU
                                                                    // Utilization
                double userCPUTimePct = (Double.parseDouble(additionalSummaryList[5].toString()) * 100) / cpuCount;
                // Rounds to three decimal places: 12.34567 becomes 12345.67, rounds to 12346, and
                // is divided back to 12.346.
                userCPUTimePct = ((double) Math.round(userCPUTimePct * 1000)) / 1000;
                cpuUtil = String.valueOf(userCPUTimePct);
            }
        }
        // Appends to the list the caller passes in, so calling this twice on the same instance
        // field leaves duplicate entries.
        measurableAttributes.add(getMeasurableAttributeObject(CPU_UTILIZATION, cpuUtil, "%"));
        String totalMemoryIndex = null;

        if (null != additionalSummaryList[2]) {
            totalMemoryIndex = additionalSummaryList[2].toString();
        }

        measurableAttributes.add(getMeasurableAttributeObject(TOTAL_MEMORY, totalMemoryIndex, "MB"));

        measurableAttributes.add(getMeasurableAttributeObject(DB_TIME, additionalSummaryList[1], "CentiSeconds Per Second")); // Db
                                                                                                                             // time
                                                                                                                             // per
                                                                                                                             // second
        measurableAttributes.add(getMeasurableAttributeObject(CPU_COUNT, cpuCnt, "Cores"));

        resource.setAttribute(MEASURABLE_ATTRIBUTES, measurableAttributes);

    }

    private void populateSIDBAdditionalAttributes() throws RestServletException {
        RemoteDbAccessor rdbAccessor = new RemoteDbAccessor(targetName, targetType);
        // Row 1 of the returned details is the one consumed; row 0 is not used here.
        Object[][] additionalSummaryList = rdbAccessor.getDbAdditionalDetails(1, getConnectDescriptor());
        populateAdditionalAttributes(this, additionalSummaryList[1], measurableAttributes);
    }

    private void populateStandbyAttributes(String targetGuid) throws RestServletException {

        ArrayList<DbaasInstanceConfigParams> standbyConfig = new ArrayList<DbaasInstanceConfigParams>();

        // Each standby entry holds the target name at index 0. A standby whose target cannot be
        // resolved is logged and left out, so it does not count toward STANDBY_CONFIGURED.
        List<String[]> standbyList = getStandbyDatabasesByGuid(targetGuid);

        if (null != standbyList && standbyList.size() > 0) {
            for (String[] standbyArray : standbyList) {
                String standbyTargetName = standbyArray[0];
                try {
                    String standbyTargetType = getStandbyDatabaseTypeByName(standbyTargetName);
                    TargetInstance standbyTarget = TargetManager.getInstance().getTargetInstance(standbyTargetName,
                            standbyTargetType);
                    DbaasInstanceConfigParams object = new DbaasInstanceConfigParams(Arrays.asList("Target Name",
                            "Target Type", "Open Mode"));
                    object.setAttribute("Target Name", standbyTargetName);
                    object.setAttribute("Target Type", standbyTargetType);
                    object.setAttribute("Open Mode", standbyTarget.getProperty("OpenMode"));
                    standbyConfig.add(object);
                } catch (TargetException e) {
                    s_log.severe("Unable to retrieve standby target instance", e);
                }
            }
        }
        setAttribute(STANDBY_DATABASES, standbyConfig);
        boolean hasStandby = false;
        if (standbyConfig.size() > 0) {
            hasStandby = true;
        }
        // True only when at least one standby target was resolved.
        setAttribute(STANDBY_CONFIGURED, hasStandby);

    }

    private DbaasInstanceConfigParams getMeasurableAttributeObject(String name, Object value, String units) {
        DbaasInstanceConfigParams object = new DbaasInstanceConfigParams(Arrays.asList(NAME, VALUE, UNITS));

        object.setAttribute(NAME, name);
        object.setAttribute(VALUE, value);
        object.setAttribute(UNITS, units);

        return object;
    }

    private void executeLifeCycleOperation(HttpServletRequest request) throws RestServletException {

        // Instance attributes are loaded before the operation runs, so the handlers see the
        // current target.
        populateDbPlatformInstanceAttributes(false);

        JsonObject requestObject = RestHelper.getJsonObjectFromRequest(request);

        String operation = (String) requestObject.getAttributeValue("operation");
        long requestId = 0;

        if (null == operation || operation.isEmpty()) {
            throw new RestServletException(HttpConstant.Code.C400, "Invalid operation specified.");
        }

        LifecycleOperation operationType;
        try {
            // valueOf is case-sensitive and requires an exact constant name, so "shutdown" is
            // rejected with a 400 response.
            operationType = LifecycleOperation.valueOf(operation);
        } catch (IllegalArgumentException e) {
            // Unknown operation names are a client error
            throw new RestServletException(HttpConstant.Code.C400, "Invalid operation specified.", e);
        }
        try {
            switch (operationType) {
            case SHUTDOWN:
                requestId = shutdownDatabase(requestObject);
                break;

            case STARTUP:
                requestId = startupDatabase(requestObject);
                break;

            case BACKUP:
                requestId = scheduleBackup(requestObject);
                break;

            case RESTORE:
                requestId = restoreDatabase(requestObject);
                break;

            case CREATE_PROFILE:
                requestId = createSnapcloneProfile(requestObject);
                break;

            case DELETE_PROFILE:
                requestId = deleteSnapcloneProfile(requestObject);
                break;

            case UPDATE_DATABASE:
                requestId = updateDatabase(requestObject);
                break;

            case RESTORE_PROFILE:
                requestId = restoreSnapcloneProfile(requestObject);
                break;
            case ADD_STANDBY:
                requestId = addStandbyDatabase(requestObject);
                break;
            case DELETE_STANDBY:
                requestId = deleteStandbyDatabase(requestObject);
                break;
            case SWITCHOVER:
                requestId = switchoverDatabase(requestObject);
                break;
            case REFRESH_DATABASE:
                requestId = refreshDatabase(requestObject);
                break;
            case RELOCATE:
                requestId = relocateDatabase(requestObject);
                break;
            case RELOCATE_STANDBY:
                requestId = relocateStandbyDatabase(requestObject);
                break;
            // ROLLBACK_DATABASE has no case here and falls into this branch, producing a 400
            // response.
            default:
                throw new ServiceRequestException("Invalid operation specified.");
            }
        } catch (SQLException e) {
            throw new RestServletException(HttpConstant.Code.C400, e.getMessage(), e);
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, serviceRequestException.getMessage(),
                    serviceRequestException);
        }
        MessageResource message = new MessageResource();
        String msg1 = MessageUtil.getStringFromResourceBundle("DBAAS_API_LC_CREATE", new Object[] { operation,
                Long.valueOf(requestId) });
        message.setAttribute(MessageResource.Attr.text, msg1);

        // The returned URI and message both carry the request id that the chosen handler produced.
        message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(String.valueOf(requestId)).toString());
        addMessage(message, ResourceState.State.INITIATED);

    }
}
