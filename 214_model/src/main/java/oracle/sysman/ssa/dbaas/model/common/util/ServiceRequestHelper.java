/*
 * Static helpers that back database service requests: they build and schedule Request objects,
 * read a service template's procedure configuration, create a saved cleanup configuration and
 * deletion executable when a teardown time is scheduled, and query the repository for pools, their
 * member targets, hosts, clustered Oracle homes and standby status. Template and request objects
 * come from root application modules that each method creates and releases itself. Repository
 * lookups use the execution context's connection, and most target lookups run their query inside
 * an EMWork executed as CLOUD_ENGINE_USER that fills a final list or map captured by that work.
 * Most lookup failures are logged and turn into null, empty or partial results, while request-id
 * and cleanup creation failures are rethrown as ServiceRequestException. The helpers chain: a
 * template and zone resolve to a pool, the pool to its targets, and the targets to hosts.
 */
package oracle.sysman.ssa.dbaas.model.common.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.jbo.client.Configuration;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceTemplateAMImpl;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.AbstractServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emInternalSDK.ssa.pojo.service.ServiceTemplateFilterParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.xaas.model.executable.CdpDeletionExecutable;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;

/**
 * Holds no instance state; every declared field and method is static and the only shared object is
 * the logger, so callers need no set-up order beyond an execution context that holds a repository
 * connection for the query helpers.
 */
public class ServiceRequestHelper {
    /**
     * DBaaS specific logger
     */
    private static Logger s_log = Logger.getLogger(ServiceRequestHelper.class);

    // Query fetches the parent service request id for the
    // service instance with given name and type.
    // NOTE: DO NOT CHANGE the positioning of parameters in the query
    private static final String GET_PARENT_REQUEST_QUERY =
            "SELECT CREATE_REQ_ID from GP_CFW_SVC_INSTANCES where INSTANCE_NAME = ? and INSTANCE_TYPE = ?";

    /**
     * Query fetches the pool of the given zone in the given service template.
     * NOTE: DO NOT CHANGE the positioning of parameters in the query
     * param 1 : guid of Service Template
     * param 2 : guid of zone target
     */
    private static final String GET_POOL_FROM_ZONE_IN_TEMPLATE_QUERY =
            "SELECT rsc_prov_name as pool_name, rsc_prov_type as pool_type, rsc_prov_tgt_guid as pool_guid " +
                    "FROM GP_CFW_TMPL_RSC_PROV_PURPOSE WHERE template_guid=hextoraw(?) AND " +
                    "parent_rsc_prov_tgt_guid=hextoraw(?)";

    /**
     * DBaaS specific resource provider type
     */
    private static final String DBAAS_POOL_TYPE = "oracle_cloud_zone";


    /**
     * Oracle home target type
     */
    private static final String OH_TARGET_TYPE = "oracle_home";

    /**
     * DB procedure to fetch all clustered Oracle home targets within Zone(Pool)
     */
    private static final String FETCH_CLUSTER_OH_TGTS_IN_POOL =
            "{? = call ssa_dbaas.fetchClusterHomeTgtsFromPool(?,?)}";

    /**
     * Query Template get the number of standby databases
     * param 1 : database target name
     */
    private static final String GET_STDBY_COUNT_IN_POOL =
            "SELECT COUNT(*) as total FROM mgmt$target mt, mgmt$target_properties mtp where mt.target_name = ? and mtp.target_guid=mt.target_guid and mtp.property_name='DataGuardStatus' and mtp.property_value  like '%Standby%'";

    /**
     * Null or blank types fall back to self_service_zone; e.g. null or "   " gives
     * self_service_zone, while " x " is returned as given, untrimmed, because trimming is used
     * only for the emptiness test.
     */
    public static String _getZoneType(String zoneTargetType) {
        final String selfServiceZoneType = "self_service_zone";

        if((zoneTargetType == null) || ((zoneTargetType.trim()).length() == 0)) {
            return selfServiceZoneType;
        }
        return zoneTargetType;
    }

    /**
     * Returns a new Date holding the current time at the moment of the call, so every call gives a
     * distinct object.
     */
    public static Date _getDefaultTime() {
        Date date = new Date();

        return date;
    }


    /**
     * With a null schedule the request is left untouched. The lifecycle picks the begin date:
     * DELETE starts at the schedule's duration end time, while CREATE and every other lifecycle
     * start at its start time. The request's lifecycle must already be non-null, because it is
     * passed to and called with compareTo.
     */
    public static void _setRequestSchedule(Request request, Schedule schedule) {
        if(schedule != null) {
            if(("CREATE").compareTo(request.getLifecycle()) == 0) {
                request.setBeginDate(schedule.getStartTime());
            } else if(request.getLifecycle().compareTo("DELETE") == 0) {
                request.setBeginDate(schedule.getDurationEndTime());
            } else {
                request.setBeginDate(schedule.getStartTime());
            }

            // Request timezone should be default repository one,
            // if not set explicitly
            TimeZoneInfo tzInfo = schedule.getTimeZoneInfo();

            // A missing time zone, or one of type 1 (logged as an immediate schedule), is replaced
            // before use, so getJavaTimeZone below is always called on a non-null value. E.g. a
            // schedule with no TimeZoneInfo outside JUnit mode gets the zone named by
            // NLSUtil.getDefaultTimeZone().
            if((tzInfo == null) || (tzInfo.getTimezoneType() == 1)) {
                s_log.info("Request set to immediate schedule. Using repository's time zone.");
                // In JUnit mode, use the time zone of the execution context's locale.
                if(ConfigManager.getInstance().isJUnitMode()) {
                    s_log.info("Junit mode.");
                    // The GregorianCalendar(Locale) constructor takes only a locale, so the
                    // calendar's zone is the JVM default zone; setting its time afterwards does
                    // not change that zone.
                    Calendar cal = new GregorianCalendar(EMExecutionContext.getExecutionContext().getLocale());
                    cal.setTime(new Timestamp(new Date().getTime()));
                    tzInfo = new TimeZoneInfo(cal.getTimeZone().getID());
                } else {
                    String defaultTimeZone = NLSUtil.getDefaultTimeZone();

                    tzInfo = new TimeZoneInfo(defaultTimeZone);
                }
            }

            request.setTimezone(tzInfo.getJavaTimeZone());
        }
    }

    /**
     * A null configuration, an unknown variable, a missing value or a non-scalar value all yield
     * null; only a ScalarValue gives back its actual value.
     */
    public static String _getScalarValueAsString(String paramName, ConfigData configData) {
        if(configData == null) {
            return null;
        }

        Variable v = configData.getVar(paramName);

        if(v == null) {
            return null;
        }

        ValueObject vo = v.getValue();

        if((vo != null) && (ScalarValue.class.isAssignableFrom(vo.getClass()))) {
            return ((ScalarValue) vo).getActualValue();
        }

        return null;
    }

    /**
     * Counterpart of the getter: writes paramVal only when the variable exists and holds a
     * ScalarValue; in every other case, including a null configuration, the call returns and
     * leaves the configuration unchanged.
     */
    public static void _setScalarValueAsString(String paramName, String paramVal, ConfigData configData)
            throws Exception {
        if(configData == null) {
            return;
        }

        Variable v = configData.getVariable(paramName);

        if((v != null) && (v.getValue() != null)) {
            ValueObject vo = v.getValue();

            if(ScalarValue.class.isAssignableFrom(vo.getClass())) {
                ((ScalarValue) vo).setActualValue(paramVal);
            }
        }
    }

    /**
     * Applies filterParam to the template view in a fresh root module and uses only its first row:
     * that row's reference GUID and type, with service family DBAAS, produce the service
     * executable whose procedure configuration is returned. Returns null when the view object is
     * null or no row matches. The executable must be a CdpServiceExecutable, or the cast fails.
     */
    public static ProcedureConfiguration getServiceTemplateConfig(ServiceTemplateFilterParam filterParam) {
        ServiceExecutable executable;

        final SdkssaServiceTemplateAMImpl am =
                (SdkssaServiceTemplateAMImpl) Configuration.createRootApplicationModule("oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceTemplateAM",
                        "SdkssaServiceTemplateAMLocal");

        try {
        // The application module is released in the finally block on every path.
        EMViewObjectImpl servcieTemplatesVO = am.getSdkssaServiceTemplates1();

        if(servcieTemplatesVO != null) {
            am.applyServiceTemplateFilter(filterParam);
            // With no rows, first() returns null and null is returned. Only the first matching
            // template is used.
            SdkssaServiceTemplatesVORow row = (SdkssaServiceTemplatesVORow) servcieTemplatesVO.first();
            if(row == null) {
                return null;
            }
            // The name and description are only logged; the reference GUID and type are what feed
            // the executable lookup.
            String templateName = (String) row.getAttribute("ServiceTemplateName");
            s_log.info("In database template init: name = " + templateName);
            String refGuid = (String) row.getAttribute("ServiceTemplateRef");
            s_log.info("In database template init: guid = " + refGuid);
            String refType = (String) row.getAttribute("Type");
            s_log.info("In database template init: type = " + refType);
            String templateDesc = (String) row.getAttribute("ServiceTemplateDescription");
            s_log.info("In database template init: desc = " + templateDesc);
            String guid = (String) row.getAttribute("ServiceTemplateGuid");
            executable = am.getServiceExecutable(refGuid, refType, "DBAAS");

            final ProcedureConfiguration dpConfig = ((CdpServiceExecutable) executable).getData();

            // The configuration is read before the module is released in the finally block.
            return dpConfig;
        }

        return null;
        } finally {
            Configuration.releaseRootApplicationModule(am, false);
        }
    }

    /**
     * Function to get parent request id of the service request for which a service instance is created (upon success).
     * @param targetName: Name of the target that is marked as service instance
     * @param targetType : Instance type to which service instance target belongs (ex: oracle_rac)
     * @param conn : Connection object
     * @return long: Service creation request id, or -1 if none is found
     * @throws ServiceRequestException
     */
    public static long _getServiceCreationRequestId(final String targetName,
                                                    final String targetType,
                                                    Connection conn) throws ServiceRequestException {
        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;

        try {
            // Positional binds follow the query: 1 is the instance name, 2 the instance type. The
            // first matching row's CREATE_REQ_ID is returned; a missing row gives -1, and a SQL
            // NULL in that column comes back as 0 from getLong.
            stmt = (OraclePreparedStatement) conn.prepareCall(GET_PARENT_REQUEST_QUERY);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            result = (OracleResultSet) stmt.executeQuery();

            if(!result.next()) {
                return -1;
            }

            return result.getLong(1);
        } catch(SQLException sqlException) {

            // Any SQL failure is logged and rethrown wrapped with the SQLException as its cause;
            // the statement and result set are closed in finally on every path.
            final ServiceRequestException serviceException =
                    new ServiceRequestException("Error occured while executing sql query", sqlException);

            s_log.severe(serviceException.getMessage());

            throw serviceException;

        } finally {
            JDBCUtil.close(stmt, result);
        }

    }

    /**
     * Returns null without creating any module when serviceExecutable is null. Otherwise the
     * request module builds the request from the executable, then names, describes, dates and
     * schedules it; a null serviceTemplateGuid leaves the template GUID as the module set it. The
     * module is released in finally even if a setter throws.
     */
    public static Request createRequest(AbstractServiceExecutable serviceExecutable, String requestName,
            String requestDescription, String lifeCycleOperation, Date createDate, Schedule schedule,
            String serviceTemplateGuid) {
        Request request = null;
        SdkssaServiceRequestAM ssr = null;

        if(null != serviceExecutable) {
            try {
                ssr =
                        (SdkssaServiceRequestAM) Configuration.createRootApplicationModule("oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceRequestAM",
                                "SdkssaServiceRequestAMLocal");

                if(ssr == null) {
                    throw new IllegalArgumentException("Unable to find the SdkssaServiceRequestAM.");
                }

                request = ssr.createRequest(serviceExecutable);
                request.setRequestName(requestName);
                request.setRequestDescription(requestDescription);
                request.setLifecycle(lifeCycleOperation);
                request.setCreatedDate(createDate);

                if(null != serviceTemplateGuid) {
                    request.setServiceTemplateGuid(serviceTemplateGuid);
                }

                // Must follow setLifecycle, because the begin date is chosen from the lifecycle
                // just set.
                _setRequestSchedule(request, schedule);
            } finally {
                Configuration.releaseRootApplicationModule(ssr, false);
            }
        }

        return request;
    }

    /**
     * Two-step lookup: the template and zone GUIDs resolve to one pool target, then the pool's
     * contained targets are fetched. Returns null if either GUID is null or no pool row exists,
     * but a possibly empty list once a pool is found, so callers must handle both.
     */
    public static List<TargetSelectorTarget> getTargetsOfZoneInTemplate(final String serviceTemplateGuid,
                                                                        final String zoneGuid) {
        List<TargetSelectorTarget> targets = null;

        if((serviceTemplateGuid == null) || (zoneGuid == null)) {
            return targets;
        }

        TargetSelectorTarget poolTarget = getPoolTargetOfZoneInTemplate(serviceTemplateGuid, zoneGuid);
        if(poolTarget != null) {
            targets = getTargetsOfPool(poolTarget.getTargetName(), poolTarget.getTargetType());
        }

        return targets;
    }

    /**
     * Binds the template GUID and zone GUID as hex strings, which the query converts with
     * hextoraw, and maps the first row's pool name, type and RAW GUID into a target. Null inputs,
     * no matching row or a logged SQL error all give null.
     */
    public static TargetSelectorTarget getPoolTargetOfZoneInTemplate(final String serviceTemplateGuid,
                                                                     final String zoneGuid) {
        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        TargetSelectorTarget poolTarget = null;

        if((serviceTemplateGuid == null) || (zoneGuid == null)) {
            return poolTarget;
        }

        try {
            OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = (OraclePreparedStatement) conn.prepareCall(GET_POOL_FROM_ZONE_IN_TEMPLATE_QUERY);
            stmt.setString(1, serviceTemplateGuid);
            stmt.setString(2, zoneGuid);
            result = (OracleResultSet) stmt.executeQuery();

            if(result.next()) {
                // expecting only one entry to be returned
                poolTarget = new TargetSelectorTarget();
                poolTarget.setTargetName(result.getString(1));
                poolTarget.setTargetType(result.getString(2));
                // stringValue renders the RAW pool GUID as a hex string for the target.
                poolTarget.setTargetGUID(result.getRAW(3).stringValue());
            }
        } catch(SQLException ex) {
            s_log.severe("Error getting zone's targets for DbaaS Service Template: " + serviceTemplateGuid, ex);
        } finally {
            JDBCUtil.close(stmt, result);
        }

        return poolTarget;
    }

    /**
     * Builds the pool entity and asks the entity manager for its application_contains
     * associations, keeping only those whose source is this pool and turning each destination into
     * a target. The returned list is never null: empty for null arguments, and empty or partly
     * filled when the work logs and swallows a failure.
     */
    public static List<TargetSelectorTarget> getTargetsOfPool(final String poolName, final String poolType) {
        final List<TargetSelectorTarget> targets = new ArrayList<TargetSelectorTarget>();

        if((poolName == null) || (poolType == null)) {
            return targets;
        }

        final ManageableEntity me = new ManageableEntity(poolType, poolName);

        // The anonymous work can reach only final locals, so results go into the captured targets
        // list instead of a return value.
        EMWork fetchTargets = new EMWork() {

            public void doWork() {

                EntityManager em = EntityManager.instance();

                try {
                    List<AssocInstance> assocs =
                            em.getAssociations(EMExecutionContext.getExecutionContext().getConnection(), me,
                                    "application_contains");

                    for(AssocInstance assoc : assocs) {
                        ManageableEntity source = assoc.getSource();
                        ManageableEntity dest = assoc.getDestination();

                        // keep only associations whose source is the pool itself
                        if(poolName.equals(source.getName()) && poolType.equals(source.getType())) {
                            TargetSelectorTarget target = new TargetSelectorTarget();
                            target.setTargetName(dest.getName());
                            target.setTargetType(dest.getType());
                            target.setTargetGUID(dest.getEntityGuid());
                            targets.add(target);
                        }
                    }
                } catch(SQLException ex) {
                    s_log.severe("Error getting targets for pool: " + poolName + ':' + poolType, ex);
                    return;
                } catch(EntityException ex) {
                    s_log.severe("Error getting targets for pool: " + poolName + ':' + poolType, ex);
                    return;
                }

            }
        };

        try {
            // Exceptions escaping doWorkAsUser are logged here; the caller still gets whatever the
            // work had added before failing.
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", fetchTargets);
        } catch(Exception exception) {
            s_log.severe("Error getting targets for pool: " + poolName + ':' + poolType, exception);
        }

        return targets;
    }

    /**
     * Returns the given hosts minus every host that runs any of the given targets; e.g. hosts [h1,
     * h2, h3] with targets on h2 give [h1, h3]. Null or empty hosts or targets return null rather
     * than a copy. If the host lookup fails it yields an empty list and nothing is removed.
     */
    public static List<String> getHostsNotPresentInTargets(final List<String> hosts,
                                                           final List<TargetSelectorTarget> targets) throws SQLException {
        List<String> filteredHosts = null;

        if((hosts == null) || hosts.isEmpty() || (targets == null) || targets.isEmpty()) {
            return filteredHosts;
        }

        // Working on a copy leaves the caller's list unmodified; removeAll later drops every
        // occurrence of a matching name, duplicates included.
        filteredHosts = new ArrayList<String>(hosts);
        List<String> targetNames = new ArrayList<String>(targets.size());

        for(TargetSelectorTarget target : targets) {
            targetNames.add(target.getTargetName());
        }

        // fetch host names of existing targets
        List<String> hostsInTargets = getHostsOfTargets(targetNames);

        // remove host names of existing target from given list
        filteredHosts.removeAll(hostsInTargets);

        return filteredHosts;
    }

    /**
     * Splits on commas, trims each piece and keeps the first occurrence of each non-empty value in
     * input order; e.g. " host1, host2 ,host1,," gives [host1, host2]. Null or blank input returns
     * null. Matching is case-sensitive and uses a linear contains over the values kept so far.
     */
    public static List<String> getUniqueValues(final String commaSeparatedValues) {
        List<String> valueList = null;

        if((commaSeparatedValues == null) || (commaSeparatedValues.trim().isEmpty())) {
            return valueList;
        }

        // split drops trailing empty pieces; inner empty pieces survive it and are skipped in the
        // loop below.
        String values[] = commaSeparatedValues.trim().split(",");
        valueList = new ArrayList<String>(values.length);

        for(String value : values) {
            // NOTE: DO NOT add empty string or remove 'trim'
            // This will result in duplicate entries for strings like ' host1' & 'host1'
            // or 'host1 ' & 'host1'
            value = value.trim();

            if(!value.isEmpty() && !valueList.contains(value)) {
                valueList.add(value);
            }
        }

        return valueList;
    }

    /**
     * Fetches the clustered Oracle home targets of the given pool, grouped by cluster name.
     * @param poolName name of the pool
     * @return map of cluster name to its Oracle home nodes
     * @throws SQLException
     */
    public static Map<String, List<TargetNodeData>> getClusterHomesFromPool(final String poolName) throws SQLException {

        // Rows from the stored function are grouped by cluster_name in the order returned; e.g.
        // rows (c1, oh1, h1), (c1, oh2, h2), (c2, oh3, h3) give c1 mapped to [oh1 on h1, oh2 on
        // h2] and c2 to [oh3 on h3]. Every node is typed oracle_home. Failures inside the work are
        // logged and leave the map empty or partly filled; nothing reaches the caller.
        final Map<String, List<TargetNodeData>> clusterDetailsMap = new HashMap<String, List<TargetNodeData>>();

        EMWork fetchClusterMap = new EMWork() {

            @Override
            public void doWork() {
                CallableStatement cStmt = null;
                ResultSet rs = null;
                List<TargetNodeData> nodeList = null;
                TargetNodeData nodedata = null;
                int index = 1;
                try {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    cStmt = conn.prepareCall(FETCH_CLUSTER_OH_TGTS_IN_POOL);
                    cStmt.clearParameters();
                    // Parameter 1 is the function's return value, a ref cursor registered as out;
                    // 2 and 3 are the pool name and the oracle_cloud_zone pool type. The running
                    // index keeps these positions in step with the call string.
                    cStmt.registerOutParameter(index++, OracleTypes.CURSOR);
                    cStmt.setString(index++, poolName);
                    cStmt.setString(index++, DBAAS_POOL_TYPE);
                    cStmt.execute();

                    // The cursor is read from the out parameter after execute; a null cursor
                    // leaves the map empty.
                    rs = (ResultSet) cStmt.getObject(1);
                    if(rs != null) {

                        // structure for method
                        // map
                        // KEY: cluster name
                        // list<TargetNodeData>
                        while(rs.next()) {

                            String clusterName = rs.getString("cluster_name");
                            nodeList = clusterDetailsMap.get(clusterName);

                            if(nodeList == null) {
                                nodeList = new ArrayList<TargetNodeData>();
                            }
                            nodedata = new TargetNodeData(rs.getString("ohtgt_name"), OH_TARGET_TYPE);
                            nodedata.setHostName(rs.getString("host_name"));
                            nodeList.add(nodedata);
                            // Putting the list back on each row is needed for a new cluster, whose
                            // fresh list is not yet in the map, and harmless for an existing one.
                            clusterDetailsMap.put(clusterName, nodeList);
                        }
                    }

                } catch(Exception exception) {
                    s_log.severe("Error getting cluster targets for pool: " + poolName, exception);
                    return;
                } finally {
                    JDBCUtil.close(cStmt, rs);
                }

            }
        };

        try {
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", fetchClusterMap);
        } catch(Exception exception) {
            s_log.severe("Error getting targets for pool: " + poolName, exception);
        }

        return clusterDetailsMap;

    }

    /**
     * Get the host names of given targets
     */
    public static List<String> getHostsOfTargets(final List<String> targetNames) {
        // Returns an empty list, not null, for null or empty names. The names are inlined as
        // quoted literals through getINClause, and each returned row adds its host_name, so
        // several targets on one host add that host more than once. Failures are logged and return
        // whatever rows were read.
        final List<String> hosts = new ArrayList<String>();

        if((targetNames == null) || targetNames.isEmpty()) {
            return hosts;
        }

        EMWork fetchHosts = new EMWork() {

            public void doWork() {
                PreparedStatement pStmt = null;
                ResultSet rs = null;

                try {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    String query =
                            "select host_name from mgmt_targets where target_name IN " +
                                    getINClause(targetNames);
                    pStmt = conn.prepareStatement(query);
                    rs = pStmt.executeQuery();
                    while(rs.next()) {
                        hosts.add(rs.getString("host_name"));
                    }
                } catch(Exception ex) {
                    s_log.severe("Error getting hosts for targets: " + targetNames, ex);
                    return;
                } finally {
                    JDBCUtil.close(pStmt, rs);
                }

            }
        };

        try {
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", fetchHosts);
        } catch(Exception ex) {
            s_log.severe("Error getting hosts for targets: " + targetNames, ex);
        }

        return hosts;
    }

    /**
     * For each named target of type oracle_home that has an INSTALL_LOCATION property, builds a
     * bean with name, GUID and host and sets its location to that property, with rows ordered by
     * host name. Names that are not Oracle home targets, or homes lacking the property, are absent
     * from the result. Null or empty input gives an empty list; failures are logged and leave the
     * list empty or partial.
     */
    public static List<DatabaseTargetBean> getOracleHomeTargetInfo(final List<String> targetNames) {
        final List<DatabaseTargetBean> dbHomeTargets = new ArrayList<DatabaseTargetBean>();

        if((targetNames == null) || targetNames.isEmpty()) {
            return dbHomeTargets;
        }

        EMWork fetchHomeDetails = new EMWork() {

            @Override
            public void doWork() {
                PreparedStatement pStmt = null;
                ResultSet rs = null;

                try {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    String query =
                            "select tgt.host_name as host_name, tgt.target_name as home_target_name, " +
                                    "tgt.target_guid as home_target_guid, prop.property_value as home_location " +
                                    "from mgmt_targets tgt, mgmt_target_properties prop where " +
                                    "tgt.target_name in " + getINClause(targetNames) +
                                    " and tgt.target_type='oracle_home' and prop.target_guid=tgt.target_guid " +
                                    "and prop.property_name='INSTALL_LOCATION' order by tgt.host_name";
                    pStmt = conn.prepareStatement(query);
                    rs = pStmt.executeQuery();
                    while(rs.next()) {
                        DatabaseTargetBean dbHomeTarget =
                                new DatabaseTargetBean(rs.getString("home_target_name"), OH_TARGET_TYPE,
                                        rs.getString("home_target_guid"), rs.getString("host_name"));
                        dbHomeTarget.setLocation(rs.getString("home_location"));
                        dbHomeTargets.add(dbHomeTarget);
                    }
                } catch(Exception ex) {
                    s_log.severe("Error getting details for home targets: " + targetNames, ex);
                    return;
                } finally {
                    JDBCUtil.close(pStmt, rs);
                }
            }
        };

        try {
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", fetchHomeDetails);
        } catch(Exception ex) {
            s_log.severe("Error getting details for home targets: " + targetNames, ex);
        }

        return dbHomeTargets;
    }

    /**
     * Joins the values as quoted, comma-separated literals in parentheses; e.g. [a, b'c] gives "(
     * 'a','b''c' ) " with a trailing space. A null element becomes the literal 'null' through
     * String.valueOf.
     */
    public static String getINClause(List<String> values) {
        String result = null;
        String tmp = "";

        if(null != values && values.size() > 0) {

            for(String s : values) {
                // escape embedded quotes so values stay string literals
                tmp = tmp + "\'" + String.valueOf(s).replace("'", "''") + "\',";
            }
        }
        // The trailing comma exists only when at least one value was added, so this check alone
        // decides between a clause and null; null or empty input leaves tmp empty and result null.
        if(tmp.endsWith(",")) {
            result = "( " + tmp.substring(0, tmp.length() - 1) + " ) ";
        }

        return result;
    }

    /**
     * Creates the cleanup (delete) executable if the cleanup schedule has an end time.
     * @param scheduleCleanup cleanup schedule
     * @param scheduleSetup setup schedule
     * @param conn
     *
     * @return delete executable, or null if no cleanup is scheduled
     * @throws ServiceRequestException
     */
    public static AbstractServiceExecutable checkCleanUpDefined(final Schedule scheduleCleanup,
                                                                final Schedule scheduleSetup,
                                                                final String operation,
                                                                final String serviceFamily,
                                                                final String serviceType,
                                                                final Connection conn) throws ServiceRequestException {
        AbstractServiceExecutable deleteExecutable = null;
        // With no duration end time nothing is created and null is returned. Otherwise the cleanup
        // schedule's time zone is overwritten in place: the JVM default zone when the setup
        // schedule has no start time, else the setup schedule's own zone. Both schedules must be
        // non-null, and creation failures propagate as ServiceRequestException.
        if(scheduleCleanup.getDurationEndTime() != null) {
            if(scheduleSetup.getStartTime() == null) {
                scheduleCleanup.setTimeZoneInfo(new TimeZoneInfo(TimeZone.getDefault().getID()));
            } else {
                scheduleCleanup.setTimeZoneInfo(scheduleSetup.getTimeZoneInfo());
            }
            s_log.info("Cleanup scheduler has been provided.");
            deleteExecutable = createDeleteExecutable(operation, serviceFamily, serviceType, conn);
        }
        return deleteExecutable;
    }

    /**
     * Picks the cleanup procedure, DbaasCleanupDP or Schema_as_a_Service_CleanUp for service type
     * oracle_dbsvc, creates a configuration from its latest version, names, describes and saves
     * it, then builds the deletion executable from the saved configuration's GUID. E.g. operation
     * db1 gives the description Delete service "db1". and a request name derived from DELETE_db1.
     * Procedure-framework and executable errors are logged and rethrown as ServiceRequestException
     * with the cause kept.
     */
    private static AbstractServiceExecutable createDeleteExecutable(final String operation,
                                                                    final String serviceFamily,
                                                                    final String serviceType,
                                                                    final Connection conn) throws ServiceRequestException {
        try {
            s_log.info("Creating Cleanup CdpDeleteExecutable for cleanup schedule");
            String desc = "Delete service \"" + operation + "\".";
            String requestName = SsaCommonUtil.getDefaultInstanceName("DELETE_" + operation);
            ProcedureConfiguration dpConfig;

            /**
             * Default deployment procedure name for cleanup phase.
             */
            String cleanUpDPName = "DbaasCleanupDP";

            // schema service type uses its own cleanup procedure
            if(serviceType != null && serviceType.equals("oracle_dbsvc")) {
                cleanUpDPName = "Schema_as_a_Service_CleanUp";
            }

            final ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
            final Procedure proc = procMgr.getLatestProcedureByName(cleanUpDPName);

            s_log.info("Creating ProcedureConfiguration for cleanup schedule");

            dpConfig = procMgr.createProcedureConfiguration(proc);

            dpConfig.setName(requestName);
            dpConfig.setDescription(desc);

            procMgr.saveProcedureConfiguration(dpConfig);

            // The same requestName names both the saved configuration and the executable, and the
            // executable refers to the configuration only by its GUID.
            return new CdpDeletionExecutable(requestName, serviceFamily, serviceType, dpConfig.getGUID());
        } catch(final PAFException pafException) {

            final ServiceRequestException serviceException =
                    new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration",
                            pafException);

            s_log.severe(serviceException.getMessage());

            throw serviceException;
        } catch(final ServiceExecutableException serviceExecutableException) {

            final ServiceRequestException serviceException =
                    new ServiceRequestException("Error occured while creating serviceExecutable",
                            serviceExecutableException);

            s_log.severe(serviceException.getMessage());

            throw serviceException;
        }
    }

    /**
     * Treats poolName as an oracle_cloud_zone entity and returns its contained targets as
     * getTargetsOfPool does; a null name gives an empty list.
     */
    public static List<TargetSelectorTarget> getTargetsOfPoolInTemplate(final String poolName) {
        List<TargetSelectorTarget> targets = null;

        targets = getTargetsOfPool(poolName, DBAAS_POOL_TYPE);

        return targets;
    }

    /**
     * Runs the same template-and-zone query and row mapping as getPoolTargetOfZoneInTemplate, so
     * it resolves the same pool target; null inputs, no matching row or a logged SQL error give
     * null.
     */
    public static TargetSelectorTarget getStandbyPoolTargetOfZoneInTemplate(final String serviceTemplateGuid,
                                                                            final String zoneGuid) {
        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        TargetSelectorTarget poolTarget = null;

        if((serviceTemplateGuid == null) || (zoneGuid == null)) {
            return poolTarget;
        }

        try {
            OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = (OraclePreparedStatement) conn.prepareCall(GET_POOL_FROM_ZONE_IN_TEMPLATE_QUERY);
            stmt.setString(1, serviceTemplateGuid);
            stmt.setString(2, zoneGuid);

            result = (OracleResultSet) stmt.executeQuery();

            if(result.next()) {
                // expecting only one entry to be returned
                poolTarget = new TargetSelectorTarget();
                poolTarget.setTargetName(result.getString(1));
                poolTarget.setTargetType(result.getString(2));
                poolTarget.setTargetGUID(result.getRAW(3).stringValue());
            }

        } catch(SQLException ex) {
            s_log.severe("Error getting zone's targets for DbaaS Service Template: " + serviceTemplateGuid, ex);
        } finally {
            JDBCUtil.close(stmt, result);
        }

        return poolTarget;
    }

    /**
     * Counts targets with the given name whose DataGuardStatus property contains Standby, and
     * returns true when that count is non-zero. A SQL failure is logged and gives false, the same
     * answer as for a primary or unknown database.
     */
    public static boolean isTargetStandByDb(final String dbName) {
        int count = 0;
        boolean flag = false;

        OraclePreparedStatement stmt = null;
        OracleResultSet rs = null;

        try {
            final OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = (OraclePreparedStatement) conn.prepareCall(GET_STDBY_COUNT_IN_POOL);
            stmt.setString(1, dbName);
            rs = (OracleResultSet) stmt.executeQuery();

            // COUNT(*) without grouping yields exactly one row, so this loop reads the total once.
            while(rs.next()) {
                count = rs.getInt("total");
            }

            flag = (count != 0);

        } catch(final SQLException ex) {
            s_log.severe("Unable to fetch the standby database details from repository.");
            s_log.severe(ex.getMessage());
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return flag;
    }
}
