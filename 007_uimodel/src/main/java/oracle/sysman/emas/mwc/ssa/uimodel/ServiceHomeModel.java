/*
 * Backs the home page of one middleware service instance whose target name is the model's target
 * name. initializeData must run first: it checks privileges, derives the cluster or single-server
 * name, domain name and member type, loads summary data, and sets the request filter and console
 * URLs. The populate methods for applications, libraries, data sources and requests read those
 * shared fields, and the action methods submit lifecycle requests with them. Service-instance
 * facts from CFW are cached in m_serviceInstanceInfo and reloaded only after reset,
 * rescheduleService or setReturnParamMap has replaced or cleared it.
 */
package oracle.sysman.emas.mwc.ssa.uimodel;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.NUMBER;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.service.util.CfwDateUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.targetauth.emas.ASTool;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.QuotaInfo;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;
import oracle.sysman.emas.mwc.wlaas.model.exception.AdminServerUnavailableException;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;
import oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.InstanceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.LibraryInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

public class ServiceHomeModel extends EMObject
{
    /**
     * Target type for every CFW lookup and privilege check on the service itself, as opposed to
     * its WebLogic member targets.
     */
    private static final String MWAAS_TARGET_TYPE = "composite_application_system";
    private static Logger s_log = Logger.getLogger (ServiceHomeModel.class);
    /**
     * Maps an availability status code 0..6 to an index in the five-slot application pie count
     * array: 0 goes to slot 0, 1 to slot 3, 5 to slot 2, and 2, 3, 4 and 6 to slot 1. Its length
     * of 7 matches the range check in populateApplicationsTable.
     */
    private static final int[] s_statusIndexArray = new int[] { 0,3,1,1,1,2,1 };
    /**
     * Service types that force the console URLs to be shown in initializeData, and that make
     * scaleUp and scaleDown use the soaaas InstanceUtil instead of the default one.
     */
    private static final String OSB_SERVICE = "OSB_SERVICE";
    private static final String SOA_SERVICE = "SOA_SERVICE";

    /**
     * Built in initializeData from the SERVICE_HEADER pattern with the service display name filled
     * in; stays null when the target or cluster name is empty.
     */
    private String m_pageHeader;
    public String getTile()
    {
        return m_tile;
    }

    public void setTile(String tile)
    {
        this.m_tile = tile;
    }

    /**
     * Only read and written through getTile and setTile; no other method here touches it.
     */
    private String m_tile;



    /**
     * Raw map whose cfwServiceInstanceInfo entry, if present, replaces the cached service-instance
     * info in setReturnParamMap.
     */
    private Map m_returnParamMap;
    /**
     * Cache for setServiceProps, which calls CFW only while this is null; reset, rescheduleService
     * and setReturnParamMap decide when it is fetched again.
     */
    private CfwServiceInstanceInfo m_serviceInstanceInfo = null;
    private String m_serviceDisplayName;
    /**
     * Filled by Utils.getClusterNameFromServiceName. It holds a cluster name when m_isCluster is
     * true and otherwise a single server name, and it is the bind value for every member and
     * application query.
     */
    private String m_clusterName;
    /**
     * Either weblogic_cluster or weblogic_j2eeserver, chosen from m_isCluster; used as the palette
     * target type and for the target lookup in populateSummaryData.
     */
    private String m_memberType;
    private boolean m_isCluster;

    public String getMemberType()
    {
        return m_memberType;
    }

    public boolean getIsCluster()
    {
        return m_isCluster;
    }

    /**
     * Null until setServiceProps succeeds. While null, populateRequestsInfoTile reports zero
     * requests and initializeData filters by instance name and type instead.
     */
    private String m_serviceGuid = null;
    private String m_serviceOwner = null;

    public String getServiceOwner()
    {
        return m_serviceOwner;
    }

    private String m_serviceType = null;
    public String getServiceType() {
        return  m_serviceType;
    }
    private String m_serviceTypeDisplayName = null;
    public String getServiceTypeDisplayName() {
        return  m_serviceTypeDisplayName;
    }
    private String m_serviceTemplateDisplayName = null;
    public String getServiceTemplateDisplayName() {
        return  m_serviceTemplateDisplayName;
    }
    private String m_serviceExpirationDate = null;
    public String getServiceExpirationDate() {
        return  m_serviceExpirationDate;
    }
    /**
     * Second expiry form from CFW, taken from getExpiryDateSFStr, kept beside the plain expiry
     * string.
     */
    private String m_serviceExpiresIn = null;
    public String getServiceExpiresIn() {
        return  m_serviceExpiresIn;
    }
    /**
     * Starts as the CFW expiry value and is replaced in setServiceProps by the same instant
     * shifted into the display time zone.
     */
    private Timestamp m_serviceExpirationTimestamp = null;

    /**
     * Derived from m_clusterName by WLSUtils.extractDomainTargetName; every domain-level call
     * (libraries, data sources, start, stop, undeploy) passes it.
     */
    private String m_domainName;
    /**
     * Operator and full privileges on the service target; both stay false when the privilege check
     * throws.
     */
    private boolean m_hasManageAccess;
    private boolean m_hasFullAccess;
    private String m_webLogicConsoleUrl;
    private String m_fmwControlUrl;

    private String m_osbConsoleUrl;
    private List<AppInfo> m_appInfo;
    private List<Object[]> m_applicationStatusPieData;
    private List<Color> m_applicationStatusPieColors;
    private List<AppInfo> m_libInfo;
    private String m_noLibrariesMsg;
    /**
     * Lazy cache from application name to its test URLs, filled by AppTestUrlMap and emptied by
     * initializeData.
     */
    private Map<String, List<URLInfo>> m_appUrlMap;
    private List<DatasourceInfo> m_datasourceInfo;
    private CfwFilterParam m_cfwFilterParam;
    private List<String> m_servers;
    /**
     * Size of m_servers after the last populateSummaryData call, so 1 for a non-clustered service.
     */
    private int m_numServers;
    private int m_minNumServers;
    /**
     * One map per status code with a nonzero count, keyed "status" and "count"; codes with no
     * servers are left out.
     */
    private List<Map<String, Integer>> m_serverStatusCounts;
    private String m_noDataSourcesMsg;
    /**
     * Gives one row per application and metric column. The (+) outer joins keep an application
     * that has no deployment_overview value, and its metric column and value then come back null.
     * populateApplicationsTable merges the rows by application target name.
     */
    private static final String CLUSTER_APPS_QUERY =
            "SELECT apps.target_name, apps.display_name, avail.current_status, val.metric_column_name, val.value "
            + "FROM mgmt_current_availability avail, gc_metric_values_latest val, mgmt_targets src, mgmt_targets apps, gc_assoc_instances assoc "
            + "WHERE (assoc.source_me_guid = src.target_guid) AND (assoc.dest_me_guid = apps.target_guid) AND (avail.target_guid = apps.target_guid) "
            + "AND (val.entity_guid (+) = apps.target_guid) "
            + "AND assoc.assoc_type = 'app_composite_contains' AND src.target_name = ? AND src.target_type = 'weblogic_cluster' AND apps.target_type = 'j2ee_application_cluster' "
            + "AND val.metric_group_name (+) = 'deployment_overview' "
            + "AND (val.metric_column_name IN ('session.active', 'service.time', 'service.throughput') OR val.metric_column_name IS NULL)";
    /**
     * Single-server form of the cluster query. Two metric groups qualify, so one application can
     * return the same column more than once; the loop then keeps the value read last.
     */
    private static final String J2EE_APPS_QUERY =
            "SELECT apps.target_name, apps.display_name, avail.current_status, val.metric_column_name, val.value "
            + "FROM mgmt_current_availability avail, gc_metric_values_latest val, mgmt_targets src, mgmt_targets apps, gc_assoc_instances assoc "
            + "WHERE (assoc.source_me_guid = src.target_guid) AND (assoc.dest_me_guid = apps.target_guid) AND (avail.target_guid = apps.target_guid) "
            + "AND (val.entity_guid (+) = apps.target_guid) "
            + "AND assoc.assoc_type = 'app_composite_contains' AND src.target_name = ? AND src.target_type = 'weblogic_j2eeserver' AND apps.target_type = 'j2ee_application' "
            + "AND (val.metric_group_name (+) = 'deployment_app_module' OR val.metric_group_name (+) = 'deployment_app_servlet_jsp') "
            + "AND (val.metric_column_name IN ('session.active', 'service.time', 'service.throughput') OR val.metric_column_name IS NULL)";
    /**
     * Lists each server member of the named cluster with its current status and maxheap. The outer
     * join on the resource config gives a null maxheap for a server without that row.
     */
    private static final String SERVERS_QUERY =
            "SELECT m.target_name, a.current_status, c.maxheap FROM mgmt_targets m, gc_assoc_instances assocs, mgmt_targets t, " +
            "mgmt_current_availability a, mgmt$weblogic_resourceconfig c " +
            "WHERE t.target_type = 'weblogic_cluster' AND t.target_name = ? AND assocs.source_me_guid = t.target_guid " +
            "AND assocs.assoc_type = 'app_composite_contains' " +
                    "AND m.target_guid = assocs.dest_me_guid AND m.target_type = 'weblogic_j2eeserver' " +
                    "AND m.target_guid = a.target_guid " +
            "AND m.target_guid = c.cm_target_guid (+)";
    /**
     * Status and maxheap of one named server; maxheap is null when the server has no resource
     * config row.
     */
    private static final String NO_CLUSTER_SERVER_STATUS_QUERY =
            "SELECT a.current_status, c.maxheap FROM mgmt_current_availability a, mgmt_targets t, " +
            "mgmt$weblogic_resourceconfig c " +
            "WHERE t.target_type = 'weblogic_j2eeserver' AND t.target_name = ? " +
            "AND t.target_guid = a.target_guid AND t.target_guid = c.cm_target_guid (+)";

    /**
     * Returns one status per request of the instance whose last change falls within one day before
     * the current UTC database time.
     */
    private static final String REQUESTS_LAST_DAY_QUERY =
            "SELECT r.req_status FROM gp_cfw_all_svc_inst_requests r WHERE " +
            "r.instance_guid = (SELECT target_guid FROM mgmt_targets WHERE target_guid = ?) " +
            "AND r.req_last_modified_date >= mgmt_global.sysdate_utc - 1";

    /**
     * These four display strings are set only when GeneralRegionBean returns a since-label, and
     * otherwise keep the values from an earlier load.
     */
    private String m_upSinceLabel;
    private String m_upSince;
    private String m_availabilityPercentageLabel;
    private String m_availabilityPercentage;

    public Timestamp getServiceExpirationTimestamp() {
        return m_serviceExpirationTimestamp;
    }

    public boolean getHasManageAccess() {
        return m_hasManageAccess;
    }

    public boolean getHasFullAccess() {
        return m_hasFullAccess;
    }

    public String getWebLogicConsoleUrl() {
        return m_webLogicConsoleUrl;
    }

    public String getFmwControlUrl() {
        return m_fmwControlUrl;
    }

    public String getOsbConsoleUrl() {
        return m_osbConsoleUrl;
    }

    public List<AppInfo> getAppInfo() {
        return m_appInfo;
    }

    public List<Object[]> getApplicationStatusPieData() {
        return m_applicationStatusPieData;
    }

    public List<Color> getApplicationStatusPieColors() {
        return m_applicationStatusPieColors;
    }

    public List<AppInfo> getLibInfo() {
        return m_libInfo;
    }

    public String getNoLibrariesMsg() {
        return m_noLibrariesMsg;
    }

    public CfwFilterParam getCfwFilterParam() {
        return m_cfwFilterParam;
    }

    public List<String> getServers() {
        return m_servers;
    }

    public int getNumServers() {
        return m_numServers;
    }

    public int getMinNumServers() {
        return m_minNumServers;
    }

    /**
     * Writes the value to storage first, so the field changes only if the write does not throw.
     */
    public void setMinNumServers(int val) throws Exception {
        InstancePropUtil.setMinNumServers(getConnection(), getTargetName(), val);
        m_minNumServers = val;
    }

    public List<Map<String, Integer>> getServerStatusCounts() {
        return m_serverStatusCounts;
    }

    /**
     * The request counters are null until initializeData or populateRequestsInfoTile sets them to
     * zero.
     */
    public Integer getNumRequests() {
        return m_numRequests;
    }

    public Integer getNumFailedRequests() {
        return m_numFailedRequests;
    }

    public Integer getNumInProgressRequests() {
        return m_numInProgressRequests;
    }

    public String getUpSinceLabel() {
        return m_upSinceLabel;
    }

    public String getUpSince() {
        return m_upSince;
    }

    public String getAvailabilityPercentageLabel() {
        return m_availabilityPercentageLabel;
    }

    public String getAvailabilityPercentage() {
        return m_availabilityPercentage;
    }

    /**
     * Memory in GB, made from the maxheap values divided by 1024 in populateSummaryData.
     */
    private Double m_memory = 0.0;
    private QuotaInfo m_quota;

    public Double getMemory() {
        return m_memory;
    }

    /**
     * Holds no state at construction; initializeData does all the setup.
     */
    public ServiceHomeModel() {
    }
        private ServiceTemplate m_servTemplate = null;
    public ServiceTemplate getServiceTemplate() {
        return m_servTemplate;
    }

    /**
     * Call this method when you are certain that CfwServiceInstanceInfo object is to be reset
     */
    public void reset() {
        // Only the cached info is cleared. Derived fields such as m_serviceGuid and m_serviceType
        // keep their values until a later setServiceProps call fetches the info again.
        m_serviceInstanceInfo = null;
    }

    /**
     * Loads the service-instance info from CFW if it is not cached, then copies GUID, type,
     * display names, expiry and owner into fields. If no info can be loaded, every derived field
     * keeps its earlier value.
     */
    private void setServiceProps() {

        if (m_serviceInstanceInfo == null) {

            try {
                // Binds the current connection, locale and EM user into CfwContext before the
                // service instance manager is obtained and called.
                EMExecutionContext context=EMExecutionContext.getExecutionContext();
                CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
                //1. call cfw to get infor
                final ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
                m_serviceInstanceInfo = serviceInstanceInfoMgr.getServiceInstanceInfo(null, getTargetName(), MWAAS_TARGET_TYPE );
            } catch (Exception e) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Error getting CfwServiceInstanceInfo for middleware service: " + getTargetName(), e);
                }
            }

        }
        if (m_serviceInstanceInfo == null ) {
            return;
        }
        // setting
        m_serviceGuid = m_serviceInstanceInfo.getTargetGuid();
        m_serviceType = m_serviceInstanceInfo.getServiceType();
        m_serviceTypeDisplayName = m_serviceInstanceInfo.getServiceTypeDisplayName();
        // Falls back to the internal service type when CFW has no display name for it.
        if (SDKUtil.isEmpty(m_serviceTypeDisplayName))
            m_serviceTypeDisplayName = m_serviceType;

        m_serviceTemplateDisplayName = m_serviceInstanceInfo.getServiceTemplateDisplayName();
        m_serviceExpirationDate  = m_serviceInstanceInfo.getExpiryDateStr();

        m_serviceExpirationTimestamp = m_serviceInstanceInfo.getExpiryDate();
        // The CFW expiry is read as UTC milliseconds and moved into the display time zone through
        // CfwDateUtil, then wrapped in a new Timestamp.
        if (m_serviceExpirationTimestamp != null) {
            final TimeZone omsTz = EMExecutionContext.getExecutionContext().getDisplayTZ();
            final Date utcDate = new Date(m_serviceExpirationTimestamp.getTime());
            final Date omsDate = CfwDateUtil.getTZAdjustedDate(utcDate, omsTz);
            m_serviceExpirationTimestamp = new Timestamp(omsDate.getTime());
        }
        m_serviceExpiresIn = m_serviceInstanceInfo.getExpiryDateSFStr();
        m_serviceOwner = m_serviceInstanceInfo.getTargetOwner();
    }

    /**
     * Runs the setup that the other methods rely on: privileges, minimum server count, cluster or
     * server identity, reset of the page collections, and then, when names are present, the
     * localized messages, summary data, request filter and console URLs.
     */
    public void initializeData() {
        super.initializeData();
        try {
            final Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            // Each check is against the service target. If the first one throws, the second is
            // skipped and both flags keep their previous values.
            m_hasManageAccess = PrivilegesUtil.checkPrivilegeOnTarget(conn, getTargetName(), MWAAS_TARGET_TYPE, "OPERATOR_TARGET");
            m_hasFullAccess = PrivilegesUtil.checkPrivilegeOnTarget(conn, getTargetName(), MWAAS_TARGET_TYPE, "FULL_TARGET");
        } catch (Exception e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error determining if user has Manage share access to middleware service: " + getTargetName(), e);
            }
        }
        try {
            // Falls back to 1 when the stored minimum cannot be read.
            m_minNumServers = InstancePropUtil.getMinNumServers(getConnection (), getTargetName());
        } catch (Exception e) {
            s_log.severe ("Error getting minimum number of servers for service: " + getTargetName(), e);
            m_minNumServers = 1;
        }
        // The StringBuffer is an out-parameter: the call returns whether the service is clustered
        // and writes the cluster or server name into it.
        final StringBuffer clusterName = new StringBuffer();
        m_isCluster = Utils.getClusterNameFromServiceName(getTargetName(), clusterName);
        m_clusterName = clusterName.toString();
        m_serviceDisplayName = CreateServiceInstanceStep.getServiceDisplayName(getTargetName());
        final MetricPaletteModel palette = MetricPaletteModel.getInstance();
        // Points the shared metric palette at the cluster or server and keeps it hidden, without
        // related targets.
        palette.setTargetName(m_clusterName);
        m_memberType = m_isCluster ? "weblogic_cluster" : "weblogic_j2eeserver";
        palette.setTargetType(m_memberType);
        palette.setVisible(false);
        palette.setShowRelatedTargets(false);

        // Clears every per-page collection and counter so a reinitialized model does not show data
        // from an earlier load; m_quota is set to null so QuotaInfo is built again on demand.
        m_quota = null;
        m_memory = 0.0;
        m_appInfo = new ArrayList<AppInfo>();
        m_appUrlMap = new HashMap<String, List<URLInfo>>();
        m_libInfo = new ArrayList<AppInfo>();
        m_datasourceInfo = new ArrayList<DatasourceInfo>();
        m_servers = new ArrayList<String>();
        m_serverStatusCounts = new ArrayList<Map<String, Integer>>();
        m_numRequests = 0;
        m_numFailedRequests = 0;
        m_numInProgressRequests = 0;
        // With an empty target or cluster name, summary data, request filter and console URLs are
        // skipped, and m_domainName, m_pageHeader and the messages keep any earlier values.
        if (SDKUtil.isEmpty(getTargetName())
                || SDKUtil.isEmpty(m_clusterName)) {
            s_log.severe("ERROR: Middleware Service home page has null service or cluster name");
        } else {
            m_domainName = WLSUtils.extractDomainTargetName(m_clusterName);
            final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", NLSUtil.getClientLocale());
            m_pageHeader = MessageFormat.format (bundle.getString("SERVICE_HEADER"), m_serviceDisplayName);
            m_noDataSourcesMsg = bundle.getString("NO_DATASOURCES");
            m_noLibrariesMsg = bundle.getString("NO_LIBRARIES");
            // This has to come before the filter below, because populateSummaryData calls
            // setServiceProps, which sets the m_serviceGuid the filter tests.
            populateSummaryData();
            m_cfwFilterParam = new CfwFilterParam();
            m_cfwFilterParam.setUserContext(true);
            // Filters by GUID when CFW returned one; otherwise by instance name plus the service
            // target type.
            if (m_serviceGuid != null) {
            	m_cfwFilterParam.setServiceInstGuid(m_serviceGuid);
            } else {
            	m_cfwFilterParam.setServiceInstName(getTargetName());
            	m_cfwFilterParam.setServiceInstType(MWAAS_TARGET_TYPE);
            }
            // get console URLs

            try {
                // the URLs are only displayed if exposed for the service, or for OSB/SOA services
                if (WlaasUtil.getExposeAdminURLSettingByServiceGuid(m_serviceGuid, (OracleConnection)getConnection()) || OSB_SERVICE.equals(m_serviceType) || SOA_SERVICE.equals(m_serviceType)) {
                    // The first URL returned is used as the WebLogic console and the second, if
                    // any, as FMW Control.
                    ArrayList<String> urlList = ASTool.getUrlsNew(m_domainName, "weblogic_domain");
                    if (!SDKUtil.isEmpty(urlList)) {
                        m_webLogicConsoleUrl = urlList.get(0);

                        if (urlList.size() > 1) {
                            m_fmwControlUrl = urlList.get(1);
                            // and strip out the part after the /em, if present
                            if (!SDKUtil.isEmpty(m_fmwControlUrl)) {
                                // The search starts at index 9 so the "//" after the scheme is
                                // skipped. When "/em" is found at index i, substring(0, i + 3)
                                // keeps the text through "/em"; for example, i = 25 keeps
                                // characters 0 to 27.
                                int idx = m_fmwControlUrl.indexOf("/em", 9); // start after https://
                                if (idx > 0) {
                                    m_fmwControlUrl = m_fmwControlUrl.substring(0, idx + 3);
                                }
                                // Encoding happens after trimming, so the OSB URL built below is
                                // based on the encoded value.
                                m_fmwControlUrl = EMEncodeUtil.encodeURL(m_fmwControlUrl);
                                // For OSB, the text before the first "/" at or after index 8
                                // (scheme, host and port) gets "/sbconsole" appended.
                                if (OSB_SERVICE.equals(m_serviceType)) {
                                    // OSB console URL ends with something like "/sbconsole" -- so just tack that on to what FMWControl gave and you're done
                                    m_osbConsoleUrl = m_fmwControlUrl.substring(0, m_fmwControlUrl.indexOf("/", 8)) + "/sbconsole";
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while building the URLs leaves the console URL fields as they were
                // and is only logged at fine level.
                if (s_log.isFineEnabled()) {
                    s_log.fine("Error getting WebLogic Console and FMW Control URLs for Domain: " + m_domainName, e);
                }
            }
        }
    }

    /**
     * Refreshes the server list, status counts and memory for the cluster or single server, then
     * the up-since and availability-percentage values. It calls setServiceProps first, so the
     * service fields are current before the queries run.
     */
    public void populateSummaryData() {

        setServiceProps();


        // Cleared on each call so repeated refreshes do not add to the earlier lists or memory
        // total.
        m_servers = new ArrayList<String>();
        m_serverStatusCounts = new ArrayList<Map<String, Integer>>();
        m_memory = 0.0;

		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
        // Status codes 0..6 are counted; a code outside that range is not counted.
        final int numAvailabilityStates = 7;
        final int[] statusCounts = new int[numAvailabilityStates];

        if (m_isCluster) {
            try {
                stmt = (OraclePreparedStatement)getConnection().prepareStatement(SERVERS_QUERY);
                stmt.clearParameters();
                stmt.setString(1, m_clusterName);
                result = (OracleResultSet)stmt.executeQuery();
                while (result.next()) {
                    final String serverName = result.getString(1);
                    m_servers.add(serverName);
                    // getInt returns 0 for a SQL NULL status, so a null status is counted under
                    // code 0.
                    final Integer status = result.getInt(2);
                    if ((status >= 0) && (status < numAvailabilityStates)) {
                        ++statusCounts[status];
                    }
                    // get sum of servers' maxheap to get cluster memory size
                    final NUMBER maxHeap = result.getNUMBER(3);
                    if (maxHeap != null) {
                        // The maxheap values are added up across servers; for example 1024, 2048
                        // and null give 1.0 + 2.0 = 3.0.
                        m_memory += maxHeap.doubleValue() / 1024;        // store in GB.
                    }
                }
            } catch (SQLException ex) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Error getting servers in cluster: " + m_clusterName + " for middleware service: " + getTargetName(), ex);
                }
            } finally {
				JDBCUtil.close(stmt, result);
			}
        } else {
            // This makes m_numServers 1 for a non-clustered service, even when the status query
            // returns no row.
            m_servers.add(m_clusterName); // it's really a server, but jam into servers list since code expects that
            try {
				stmt = (OraclePreparedStatement)getConnection().prepareStatement(NO_CLUSTER_SERVER_STATUS_QUERY);
                stmt.clearParameters();
                stmt.setString(1, m_clusterName);
                result = (OracleResultSet)stmt.executeQuery();
                // Only the first row is used; a missing row leaves every count at zero and memory
                // at 0.0.
                if (result.next()) {
                    final Integer status = result.getInt(1);
                    if ((status >= 0) && (status < numAvailabilityStates)) {
                        ++statusCounts[status];
                    }
                    final NUMBER maxHeap = result.getNUMBER(2);
                    if (maxHeap != null) {
                        // Assigned rather than added, since only one server is involved.
                        m_memory = (maxHeap.doubleValue() / 1024);     // in GB
                    }
                }
            } catch (SQLException ex) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Error getting status of server: " + m_clusterName + " for middleware service: " + getTargetName(), ex);
                }
            } finally {
				JDBCUtil.close(stmt, result);
			}
        }
        // Adds an entry only for codes that were seen; for example, two servers with code 1 and
        // one with code 4 give two maps, {1,2} and {4,1}.
        for (int status = 0; status < numAvailabilityStates; ++status) {
            final Integer count = statusCounts[status];
            if (count > 0) {
                final Map<String, Integer> val = new HashMap<String, Integer>();
                val.put("status", status);
                val.put("count", count);
                m_serverStatusCounts.add(val);
            }
        }
        m_numServers = m_servers.size();
        String targetTz = null;
        TargetInstance clusterInst;
        try {
            // On TargetException a bare instance with only name and type is built so
            // GeneralRegionBean still gets a target; targetTz stays null, so the up-since value is
            // not converted.
            clusterInst = TargetManager.getInstance().getTargetInstance(m_clusterName, m_memberType);
            targetTz = clusterInst.getTZRegion();
        } catch (TargetException e) {
            clusterInst = new TargetInstance();
            clusterInst.setName(m_clusterName);
            clusterInst.setType(m_memberType);
        }
        final GeneralRegionBean grBean = new GeneralRegionBean();
        final Map<String, String> currentAvailabilitySince = new HashMap<String, String>();
        final Map<String, String> availabilityPercentage = new HashMap<String, String>();

        // Fills both maps, using GeneralRegionBean.LABEL_KEY and VALUE_KEY as keys.
        grBean.getAvailabilityPercentageAndSinceTime(clusterInst, availabilityPercentage, currentAvailabilitySince);
        final String upSinceLabelMsgId = currentAvailabilitySince.get(GeneralRegionBean.LABEL_KEY);
        // A null label leaves the four display strings as they were.
        if (upSinceLabelMsgId != null) {
            final ResourceBundle mntrBundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), NLSUtil.getClientLocale());
            m_upSinceLabel = mntrBundle.getString(upSinceLabelMsgId);
            m_upSince = currentAvailabilitySince.get(GeneralRegionBean.VALUE_KEY);
            if (targetTz != null) {
                m_upSince = Utils.convertToOmsTimeZone(m_upSince, targetTz);
            }
            m_availabilityPercentageLabel = grBean.getAvailabilityPercentageMsg();
            m_availabilityPercentage = availabilityPercentage.get(GeneralRegionBean.VALUE_KEY);
        }
    }

    /**
     * Builds one AppInfo per deployed application with its status and latest metrics, and counts
     * application statuses into five pie slots for WLSUtils.populateStatusPieData.
     */
    public void populateApplicationsTable() {
        final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", NLSUtil.getClientLocale());
        m_appInfo = new ArrayList<AppInfo>();
        m_applicationStatusPieData = new ArrayList<Object[]>();
        m_applicationStatusPieColors = new ArrayList<Color>();
        // Five slots, indexed by s_statusIndexArray for codes 0..6 and by slot 1 for any other
        // code.
        final int[] appStatusCount = new int[5];
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;

		try {
            final String query = m_isCluster ? CLUSTER_APPS_QUERY : J2EE_APPS_QUERY;
            stmt = (OraclePreparedStatement)getConnection().prepareStatement(query);
            // Rows are fetched 100 at a time, since each application can return several metric
            // rows.
            stmt.setFetchSize(100);
            stmt.clearParameters();
            stmt.setString(1, m_clusterName);
            result = (OracleResultSet)stmt.executeQuery();
            final Map<String, AppInfo> appInfoMap = new HashMap<String, AppInfo>();
            while (result.next()) {
                final String appTargetName = result.getString(1);
                final String appDisplayName = result.getString(2);
                // Rows for the same application target name are merged into one AppInfo.
                AppInfo info = appInfoMap.get(appTargetName);
                boolean firstApp = false;
                if (info == null) {
                    // A new entry starts with the unknown availability code until a non-null
                    // status is read.
                    info = new AppInfo(appTargetName, appDisplayName, AvailState.AVAIL_UNKNOWN.getStatusCode(), bundle);
                    appInfoMap.put(appTargetName, info);
                    firstApp = true;
                }
                final int status = result.getInt(3);
                // wasNull is needed because getInt gives 0 for a NULL status, which would
                // otherwise count as code 0.
                if (!result.wasNull()) {
                    info.setStatusInt(status);
                    // Only the row that created the entry adds to the pie counts, so an
                    // application returned on several rows is counted once.
                    if (firstApp) {
                        if ((status >= 0) && (status < 7)) {
                            ++appStatusCount[s_statusIndexArray[status]];
                        } else {
                            ++appStatusCount[1];
                        }
                    }
                }
                final String colName = result.getString(4);
                if (colName == null) {
                    // Rows from the outer join with no metric still register the application and
                    // its status, but skip the metric setters.
                    continue;        // app has no metric data
                }
                final Double val = result.getDouble(5);
                if (result.wasNull()) {
                    continue;        // no value
                }
                if ("session.active".equals(colName)) {
                    // The active session count is truncated to a long; for example 3.9 becomes 3.
                    info.setActiveSessions(val.longValue());
                } else if ("service.time".equals(colName)) {
                    info.setReqProcTime(val);
                } else if ("service.throughput".equals(colName)) {
                    info.setReqsPerMinute(val);
                }
            }
            // Rows come out in HashMap order, so the table order is not tied to the query order.
            m_appInfo.addAll(appInfoMap.values());
        } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting cluster apps and their metrics for cluster: " + m_clusterName + " for middleware service: " + getTargetName(), ex);
            }
        } finally {
			JDBCUtil.close(stmt, result);
		}
        // Runs even after a SQL error, in which case the pie is built from zero counts.
        WLSUtils.populateStatusPieData(appStatusCount, m_applicationStatusPieData, m_applicationStatusPieColors, false);
    }

    /**
     * Lists the domain's deployed libraries as AppInfo rows with display name, up or down status,
     * internal name and in-use flag.
     */
    public void populateLibrariesTable() {
        final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", NLSUtil.getClientLocale());
        m_libInfo = new ArrayList<AppInfo>();

        try {
        	/**Library internal name is returned along with display name and status
        	 */
        	Collection<LibraryInfo> libraries = ApplicationUtil.getDeployedLibraries (getTargetName(), m_domainName, (OracleConnection)getConnection());

        	if (libraries != null) {
        		for (LibraryInfo libInfo : libraries) {
        			String libInternalName = libInfo.getLibId();
        			String libDisplayName = libInfo.getDisplayName();
        			// The boolean library status becomes the up or down availability code used by
        			// application rows.
        			int libStatus = libInfo.getStatus()? AvailState.AVAIL_UP.getStatusCode():AvailState.AVAIL_DOWN.getStatusCode();
        			boolean isLibInUse = libInfo.isReferenced();        			
        			// A null name means no test tip is built, and undeployApplication treats a
        			// null application target name as a library.
        			final AppInfo appInfo = new AppInfo(null, libDisplayName, libStatus, bundle);
				    appInfo.setLibraryInternalName(libInternalName);
				    appInfo.setLibraryInUse(isLibInUse);				
				    m_libInfo.add (appInfo);
        		}
        	}
        } catch (AdminServerUnavailableException e) {
        	// The exception text replaces the NO_LIBRARIES message; any libraries already added
        	// stay in the list.
        	m_noLibrariesMsg = e.getMessage();
        	if (s_log.isFineEnabled()) {
        		s_log.fine ("Error getting libraries for domain: " + m_domainName, e);
        	}
        } catch (Exception e) {
            // Any other failure keeps the current no-libraries message and the rows already added.
            if (s_log.isFineEnabled()) {
                s_log.fine ("Error getting libraries for domain: " + m_domainName, e);
            }
        }
    }

    /**
     * Loads the domain's JDBC data sources for this service and, when any were found, attaches
     * matching DBaaS service details to them.
     */
    public void populateDatasourcesTable() {
        m_datasourceInfo = new ArrayList<DatasourceInfo>();

        try {
            final Collection<DataSourceInfo> dataSources = DataSourceUtil.getJDBCDataSources(m_domainName, (OracleConnection)getConnection(), getTargetName());
            if (dataSources != null) {
                for (DataSourceInfo info : dataSources) {
                    m_datasourceInfo.add(new DatasourceInfo(info));
                }
            }
        } catch (AdminServerUnavailableException e) {
            // The exception text becomes the empty-table message; with another failure,
            // DATASOURCES_ERROR is used instead.
            m_noDataSourcesMsg = e.getMessage();
            if (s_log.isFineEnabled()) {
                s_log.fine ("Error getting data sources for domain: " + m_domainName, e);
            }
        } catch (Exception e) {
            final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", NLSUtil.getClientLocale());
            m_noDataSourcesMsg = bundle.getString("DATASOURCES_ERROR");
            if (s_log.isFineEnabled()) {
                s_log.fine ("Error getting data sources for domain: " + m_domainName, e);
            }
        }
        // The DBaaS lookup runs only when there are data sources to match.
        if (!SDKUtil.isEmpty (m_datasourceInfo)) {
            addDbServiceInfo ();
        }
    }

    private Integer m_numRequests;
    private Integer m_numFailedRequests;
    private Integer m_numInProgressRequests;
    /**
     * Counts the instance's requests changed within the last day, splitting out execution errors
     * and in-progress requests; all three counts are reset to 0 first.
     */
    public void populateRequestsInfoTile() {
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;

		m_numRequests = 0;
        m_numFailedRequests = 0;
        m_numInProgressRequests = 0;
        // Without a service GUID the counts stay zero and no query runs.
        if ((m_serviceGuid == null)) {
            // no requests if no service/instance, display nothing in widget
            return;
        }
        try {
            stmt = (OraclePreparedStatement)getConnection (). prepareStatement(REQUESTS_LAST_DAY_QUERY);
            stmt.clearParameters();
            stmt.setString(1, m_serviceGuid);
            result = (OracleResultSet)stmt.executeQuery();
            while (result.next()) {
                final String requestStatus = result.getString(1);
                // Every row adds to the total; the failed and in-progress counts compare the
                // status text with the RequestStatus constant names.
                ++m_numRequests;
                if (RequestStatus.EXECUTION_ERROR.name().equals(requestStatus)) {
                    ++m_numFailedRequests;
                } else if (RequestStatus.IN_PROGRESS.name().equals(requestStatus)) {
                    ++m_numInProgressRequests;
                }
            }
        } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting number of requests for service: " + getTargetName(), ex);
            }
        } finally {
			JDBCUtil.close(stmt, result);
		}
    }

    /**
     * These three return metric group names that depend only on whether the service is a cluster.
     */
    public String getRequestMetric() {
        return m_isCluster ? "cluster_overview" : "server_servlet_jsp";
    }

    public String getSessionsMetric() {
        return m_isCluster ? "cluster_overview" : "server_module";
    }

    public String getJdbcMetric() {
        return m_isCluster ? "cluster_overview" : "server_datasource";
    }

    /**
     * Maps a DBaaS instance type to a page action; oracle_database and any unknown type get the
     * database home page action.
     */
    public String getDbServiceAction(String dbServiceType) {
        String action = "goto_ssa-db-homepage";
        if ("oracle_dbsvc".equals(dbServiceType)) {
            action = "goto_ssa-schsvc-homepage";
        } else if ("oracle_pdb".equals(dbServiceType)) {
            action = "goto_ssa-pdb-homepage";
        } else if ("rac_database".equals(dbServiceType)) {
            action = "goto_ssa-rac-homepage";
        }
        return action;
    }

    /**
     * Reads all DBaaS instances of the four database types, turns each into a JDBC URL, and gives
     * each data source whose URL exactly matches one of them that service's name, type and action.
     */
    private void addDbServiceInfo() {
        final Map<String, String[]> dbServiceNames = new HashMap<String, String[]>();
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;

		try {
            final OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = (OraclePreparedStatement)conn.prepareStatement("SELECT instance_name, instance_type FROM gp_cfw_svc_instances WHERE family_internal_name = 'DBAAS' AND instance_type IN ('oracle_database', 'rac_database', 'oracle_pdb', 'oracle_dbsvc')");
            stmt.setFetchSize(100);
            result = (OracleResultSet)stmt.executeQuery();
            while (result.next()) {
                final String dbServiceName = result.getString(1);
                final String dbServiceType = result.getString(2);
                // The action is computed before the empty check, but it is used only for rows that
                // pass that check.
                final String dbServiceAction = getDbServiceAction(dbServiceType);
                if (SDKUtil.isEmpty(dbServiceName) || SDKUtil.isEmpty(dbServiceType)) {
                    continue;        // unexpected
                }
                // Keyed by JDBC URL; when two instances produce the same URL, the one read later
                // replaces the earlier one.
                final String dbUrl = CreateDatasourceModel.getJdbcUrl(dbServiceName, dbServiceType);
                if (!SDKUtil.isEmpty(dbUrl)) {
                    dbServiceNames.put(dbUrl, new String[] {dbServiceName, dbServiceType, dbServiceAction});
                } else {
                    if (s_log.isFineEnabled()) {
                        s_log.fine("Error: Empty JDBC URL returned for database service: " + dbServiceName + ", type: " + dbServiceType);
                    }
                }
            }
        } catch (SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting Database Services", ex);
            }
        } finally {
			JDBCUtil.close(stmt, result);
		}
        // Matching needs the data source URL to equal a built URL exactly; a data source without a
        // match keeps null service name, type and action.
        for (DatasourceInfo info : m_datasourceInfo) {
            final String url = info.getDbUrl();
            final String[] serviceInfo = dbServiceNames.get(url);
            if ((serviceInfo != null) && (serviceInfo.length == 3)) {
                info.setDbServiceName(serviceInfo[0]);
                info.setDbServiceType(serviceInfo[1]);
                info.setDbServiceAction(serviceInfo[2]);
            }
        }
    }

    /**
     * Adds the test URLs of one application to urlList. It resolves the deployment name, asks
     * ApplicationUtil for the URLs, and splits each returned value on commas into URLInfo entries.
     */
    private void setAppUrls(String appName, List<URLInfo> urlList) {
        try {

        	/**
        	 * returnType is used to specify the returnObject type.
        	 * returnType = 1; url only version
        	 * returnType = 2; app and module names are represented in url only version
            * returnType = 3; (default) app and module names are represented with url part in app loc tabular data struc.
            */
        	int returnType = 3;
            final String appTargetType = m_isCluster ? "j2ee_application_cluster" : "j2ee_application";
            // No target instance is passed in, so getAppDeploymentName looks one up only when the
            // display name ends with ")".
            final String appDeploymentName = getAppDeploymentName(appName, WLSUtils.extractDisplayName(appName), appTargetType, null);

            Map<String,Object> appUrls = oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil.getAppUrls (m_serviceGuid, m_domainName, appDeploymentName, returnType, (OracleConnection) getConnection());


            // Each map value is read as a comma-separated string, so "a,b" gives two URLInfo
            // entries; any exception is logged and urlList keeps the entries added so far.
            for (Map.Entry <String, Object> entry : appUrls.entrySet()) {

                Object urlsObj = entry.getValue ();
                String urls = (String)urlsObj;
                String[] urlArray = urls.split (",");
                for (int i = 0; i < urlArray.length; ++i) {
                    urlList.add(new URLInfo(urlArray[i]));
                }
           }
        } catch (Exception e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting test URLs for application: " + appName + " for middleware service: " + getTargetName(), e);
            }
        }
    }

    public String getPageHeader() {
        return m_pageHeader;
    }

    /**
     * A non-null map replaces the cached service info with its cfwServiceInstanceInfo entry, which
     * may be null and would then force a CFW lookup on the next setServiceProps.
     */
    public void setReturnParamMap(Map returnParamMap) {
        m_returnParamMap = returnParamMap;
        if (m_returnParamMap != null) {
            m_serviceInstanceInfo = (CfwServiceInstanceInfo)getReturnParamMap ().get ("cfwServiceInstanceInfo");
        }
    }

    public Map getReturnParamMap() {
        return m_returnParamMap;
    }

    public String getServiceDisplayName() {
        return m_serviceDisplayName;
    }

    public String getClusterName() {
        return m_clusterName;
    }

    /**
     * Returns an empty string for every id.
     */
    public String chartLegendAction(String id) {
        return "";
    }

    /**
     * Returns null when the lookup throws, and the failure is logged only at fine level.
     */
    static TargetInstance getAppInstance(String appTargetName, String appTargetType) {
        TargetInstance appInst = null;
        try {
            appInst = TargetManager.getInstance().getTargetInstance(appTargetName, appTargetType);
        } catch (Exception e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting Application Target Instance for: " + appTargetName, e);
            }
        }
        return appInst;
    }

    /**
     * Starts from the display name. When that name ends with ")" or an instance is supplied, it
     * becomes simpleAppName#appVersion, plus #planVersion when present, as long as both appVersion
     * and simpleAppName are set. For example, shop, v2 and p1 give "shop#v2#p1".
     */
    static String getAppDeploymentName(String appTargetName, String appDisplayName, String appTargetType, TargetInstance appInst) {
        String retName = appDisplayName;
        if (appDisplayName.endsWith(")") || (appInst != null)) {
            if (appInst == null) {
                appInst = getAppInstance(appTargetName, appTargetType);
            }
            if (appInst != null) {
                final String appVersion = appInst.getProperty("appVersion");
                if (!SDKUtil.isEmpty(appVersion)) {
                    final String simpleAppName = appInst.getProperty("simpleAppName");
                    if (!SDKUtil.isEmpty(simpleAppName)) {
                        retName = simpleAppName + "#" + appVersion;
                        final String planVersion = appInst.getProperty("planVersion");
                        if (!SDKUtil.isEmpty(planVersion)) {
                            retName += "#" + planVersion;
                        }
                    }
                }
            }
        }
        return retName;
    }

    /**
     * Resolves the deployment name and module type from the application target, submits a start
     * request on the domain, and returns the request display name.
     */
    public String startApplication(String appTargetName, String appDisplayName) throws Exception {
        String moduleType = null;
        final String appTargetType = m_isCluster ? "j2ee_application_cluster" : "j2ee_application";
        final TargetInstance appInst = getAppInstance(appTargetName, appTargetType);
        final String appDeploymentName = getAppDeploymentName(appTargetName, appDisplayName, appTargetType, appInst);
        if (appInst != null) {
            // Without a target instance the module type stays null and is passed on as null.
            moduleType = appInst.getProperty("AppType");
        }
        final long requestId = ApplicationUtil.startApplication(m_domainName, appDeploymentName, moduleType, (OracleConnection)getConnection (), getTargetName());
        return ApplicationUtil.getRequestDisplayName(requestId);
    }

    /**
     * Same resolution as startApplication, but submits a stop request with an extra true argument.
     */
    public String stopApplication(String appTargetName, String appDisplayName) throws Exception {
        String moduleType = null;
        final String appTargetType = m_isCluster ? "j2ee_application_cluster" : "j2ee_application";
        final TargetInstance appInst = getAppInstance(appTargetName, appTargetType);
        final String appDeploymentName = getAppDeploymentName(appTargetName, appDisplayName, appTargetType, appInst);
        if (appInst != null) {
            moduleType = appInst.getProperty("AppType");
        }
        final long requestId = ApplicationUtil.stopApplication(m_domainName, appDeploymentName, moduleType, true, (OracleConnection)getConnection(), getTargetName());
        return ApplicationUtil.getRequestDisplayName(requestId);
    }

    /**
     * The cache is cleared after the request is submitted, so the next setServiceProps reads the
     * new schedule and expiry from CFW.
     */
    public String rescheduleService(Schedule schedule) throws Exception {
        final long requestId = InstanceUtil.rescheduleService(getTargetName(), m_serviceType, schedule, getConnection());
        m_serviceInstanceInfo = null;
        return InstanceUtil.getRequestDisplayName(requestId);
    }

    /**
     * Start and stop act on the whole service instance through the domain, the target name and the
     * service type.
     */
    public String startService() throws Exception {
        final long requestId = InstanceUtil.startServiceInstance(m_domainName, getTargetName(), m_serviceType, (OracleConnection) getConnection());
        return InstanceUtil.getRequestDisplayName(requestId);
    }

    public String stopService() throws Exception {
        final long requestId = InstanceUtil.stopServiceInstance(m_domainName, getTargetName(), m_serviceType, (OracleConnection)getConnection());
        return InstanceUtil.getRequestDisplayName(requestId);
    }

    /**
     * A null application target name selects the library path, which undeploys by internal library
     * name; otherwise the deployment name is resolved like in start and stop.
     */
    public String undeployApplication(String appTargetName, String appName, String libInternalName) throws Exception {
    	// Null app targetname implies library
        final boolean isLib = appTargetName == null;
        String appDeploymentName = null;
        
        if (isLib) {
        	/**Delete library by passing internal library name instead of display name
        	 * We need the diaplayName also for table-data structure. Not using internalLib name/Id
        	 * as part of this key as it can't be localized.
        	 */
        	appDeploymentName = libInternalName;
        }
        else {
        	//app. Delete app by passing app deployment name/display name.
        	final String appTargetType = m_isCluster ? "j2ee_application_cluster" : "j2ee_application";
        	appDeploymentName = getAppDeploymentName(appTargetName, appName, appTargetType, null);
        }
        int requestId = ApplicationUtil.undeployApp(m_domainName, getTargetName(), appDeploymentName);
        return ApplicationUtil.getRequestDisplayName(requestId);
    }

    /**
     * Submits the delete for the named data source and returns the request display name;
     * m_datasourceInfo is not refreshed here.
     */
    public String deleteDataSource (String dataSourceName) throws Exception {
        final long requestId = DataSourceUtil.deleteJDBCDataSource (m_domainName, dataSourceName, (OracleConnection)getConnection (), getTargetName());
        return DataSourceUtil.getRequestDisplayName(requestId);
    }

    /**
     * Returns whatever result map DataSourceUtil.testDataSource produces for the named data
     * source.
     */
    public Map<String, String> testDataSource(String dataSourceName) throws Exception {
        return DataSourceUtil.testDataSource (m_domainName, dataSourceName, (OracleConnection)getConnection(), getTargetName());
    }

    /**
     * OSB and SOA services use the soaaas InstanceUtil, which also takes the service type; all
     * others use the default InstanceUtil. Either way, the display name comes from the default
     * InstanceUtil.
     */
    public String scaleUp(int numServers, Schedule schedule) throws Exception {
        int requestId;
        Connection conn=EMExecutionContext.getExecutionContext().getConnection();

        conn=EMExecutionContext.getExecutionContext().getConnection();
        if (!OSB_SERVICE.equals(m_serviceType) && !SOA_SERVICE.equals(m_serviceType)) {
            requestId = InstanceUtil.submitScaleUpRequest(getTargetName(), numServers, schedule, conn);
        } else {
            requestId = oracle.sysman.emas.mwc.soaaas.func.InstanceUtil.submitScaleUpRequest(getTargetName(), m_serviceType, numServers, schedule, conn);
        }
        return InstanceUtil.getRequestDisplayName(requestId);
    }

    /**
     * Routed the same way as scaleUp.
     */
    public String scaleDown(int numServers, Schedule schedule) throws Exception {
        int requestId;
        Connection conn=EMExecutionContext.getExecutionContext().getConnection();

        if (!OSB_SERVICE.equals(m_serviceType) && !SOA_SERVICE.equals(m_serviceType)) {
            requestId = InstanceUtil.submitScaleDownRequest(getTargetName(), numServers, schedule, conn);
        } else {
            requestId = oracle.sysman.emas.mwc.soaaas.func.InstanceUtil.submitScaleDownRequest(getTargetName(), m_serviceType, numServers, schedule, conn);
        }
        return InstanceUtil.getRequestDisplayName(requestId);
    }

    /**
     * Both quota getters share one QuotaInfo made lazily with the current owner; initializeData
     * sets it back to null so the next call builds a new one.
     */
    public Integer getServersQuota() {
        if (m_quota == null) {
            m_quota = new QuotaInfo(getConnection(), m_serviceOwner);
        }
        return m_quota.getServersQuotaForUser();
    }

    public int getServersUsage() {
        if (m_quota == null) {
            m_quota = new QuotaInfo(getConnection(), m_serviceOwner);
        }
        return m_quota.getServersQuotaUsedForUser();
    }

    /**
     * Wraps a single test URL string for the table.
     */
    public static class URLInfo {
        private String m_url;
        public URLInfo(String url) {
            m_url = url;
        }
        public void setUrl(String url) {
            m_url = url;
        }
        public String getUrl() {
            return m_url;
        }
    }

    /**
     * Used for both application rows and library rows; library rows have a null name and no test
     * tip.
     */
    public static class AppInfo {
        private String m_name;
        private String m_displayName;
        private String m_libraryInternalName;
        private boolean m_isLibraryInUse;
        private int m_statusInt;
        private String m_testTip;
        private Long m_activeSessions;
        private Double m_reqProcTime;
        private Double m_reqsPerMinute;
        private ResourceBundle m_bundle;

        /**
         * A test tip is built only for a non-null name, so library rows return null from
         * getTestTip.
         */
        public AppInfo(String name, String displayName, int status, ResourceBundle bundle) {
            m_name = name;
            m_libraryInternalName = null;
            m_displayName = displayName;
            m_statusInt = status;
            m_bundle = bundle;
            if (name != null) {
                m_testTip = MessageFormat.format (m_bundle.getString("TEST_TIP"), displayName);
            }
        }
        
        public void setName(String name) {
            m_name = name;
        }
        public String getName() {
            return m_name;
        }
               
        public void setLibraryInternalName(String name) {
        	m_libraryInternalName = name;
        }
        
        public String getLibraryInternalName() {
        	return m_libraryInternalName;
        }
        
        public void setLibraryInUse(boolean inUse) {
        	m_isLibraryInUse = inUse;
        }
        
        public boolean getLibraryInUse() {
        	return m_isLibraryInUse;
        }
        
        /**
         * In-use libraries show the LIBRARY_IN_USE text; otherwise the tip is just the display
         * name.
         */
        public String getLibraryNameTip() {
        	return m_isLibraryInUse? m_bundle.getString("LIBRARY_IN_USE"): m_displayName;
        }

        public void setDisplayName(String displayName) {
            m_displayName = displayName;
        }
        public String getDisplayName() {
            return m_displayName;
        }

        public void setStatusInt(int statusInt) {
            m_statusInt = statusInt;
        }
        public int getStatusInt() {
            return m_statusInt;
        }

        public void setActiveSessions(Long activeSessions) {
            m_activeSessions = activeSessions;
        }
        public Long getActiveSessions() {
            return m_activeSessions;
        }
        
        public void setReqProcTime(Double reqProcTime) {
            m_reqProcTime = reqProcTime;
        }
        public Double getReqProcTime() {
            return m_reqProcTime;
        }
        public void setReqsPerMinute(Double reqsPerMinute) {
            m_reqsPerMinute = reqsPerMinute;
        }
        public Double getReqsPerMinute() {
            return m_reqsPerMinute;
        }
        public String getTestTip() {
            return m_testTip;
        }
    }

    /**
     * Each call returns a new wrapper, but all wrappers share m_appUrlMap, so fetched URLs persist
     * until initializeData replaces the map.
     */
    public Map getAppTestUrls() {
        return new AppTestUrlMap(m_appUrlMap);
    }

    private final class AppTestUrlMap extends FunctorMap {
        private Map<String, List<URLInfo>> m_appUrls;
        private AppTestUrlMap(Map<String, List<URLInfo>> urls) {
            super ();
            m_appUrls = urls;
        }
        /**
         * A key that is not a String returns null. The first lookup of a name fetches its URLs and
         * caches the list even when it is empty, so later lookups do not fetch again.
         */
        public Object get(Object key) {
            List<URLInfo> urlList = null;
            if (key instanceof String) {
                final String appName = (String)key;
                urlList = m_appUrls.get(appName);
                if (urlList == null) {
                    urlList = new ArrayList<URLInfo>();
                    setAppUrls(appName, urlList);
                    m_appUrls.put(appName, urlList);
                }
            }
            return urlList;
        }
    }

    public String getNoDataSourcesMsg () {
        return m_noDataSourcesMsg;
    }

    public List<DatasourceInfo> getDatasourceInfo () {
        return m_datasourceInfo;
    }

    /**
     * Wraps one JDBC data source for the table and adds the matched DBaaS service name, type and
     * action.
     */
    public static class DatasourceInfo {
        private DataSourceInfo m_jdbcDataSourceInfo;
        private String m_dbServiceName;
        private String m_dbServiceType;
        private String m_dbServiceAction;

        public DatasourceInfo (DataSourceInfo info) {
            m_jdbcDataSourceInfo = info;
            m_dbServiceName = null;
            m_dbServiceType = null;
            m_dbServiceAction = null;
        }
        public String getDsName() {
            return m_jdbcDataSourceInfo.getDsName();
        }
        /**
         * Returns only the first JNDI name, or null when there is none.
         */
        public String getJndiName() {
            String name = null;
            final String[] jndiName = m_jdbcDataSourceInfo.getJndiName();
            if ((jndiName != null) && (jndiName.length > 0)) {
                name = jndiName[0];
            }
            return name;
        }
        public String getDbUrl () {
            return m_jdbcDataSourceInfo.getDbUrl();
        }
        public String getDbServiceName() {
            return m_dbServiceName;
        }
        public void setDbServiceName (String name) {
            m_dbServiceName = name;
        }
        public String getDbServiceType() {
            return m_dbServiceType;
        }
        public void setDbServiceType (String type) {
            m_dbServiceType = type;
        }
        /**
         * Returns the action set by addDbServiceInfo, or null when no DBaaS instance matched the
         * URL.
         */
        public String dbServiceAction() {
            return m_dbServiceAction;
        }
        public void setDbServiceAction (String action) {
            m_dbServiceAction = action;
        }
        /**
         * Takes the user from the data source properties, or null when there are no properties.
         */
        public String getUser() {
            String user = null;
            final Map<String, String> props = m_jdbcDataSourceInfo.getProperties();
            if (props != null) {
                user = props.get ("user");
            }
            return user;
        }
    }

}
