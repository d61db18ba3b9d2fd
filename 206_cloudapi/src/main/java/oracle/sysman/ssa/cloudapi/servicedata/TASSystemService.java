package oracle.sysman.ssa.cloudapi.servicedata;

import java.net.URI;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class TASSystemService extends CloudResource
{
    private static Logger logger = Logger.getLogger(TASSystemService.class);

    public static final String SYSTEM_SERVICE_SEPARATOR = ".";
    public static final String SYSTEM_PROPERTY_SEPARATOR = ", ";
    public static final String BLACKOUT_SOURCE = "blackout_metrics";

    private List<String> m_faInstsChecked = new ArrayList<String>();
    private boolean m_debug_mode = false;
    private boolean m_querylog_mode = false;
    private List<String> m_serviceTypeList = null;
    private boolean m_fadrEnabled = false;

    private static final List<String> m_supportedServiceTypes_tc = new ArrayList<String>();

    private Map<String, List<RueiMetric>> bulkmap = new HashMap<String, List<RueiMetric>>();
    /**
     * A HashSet, so duplicates are dropped according to FADRInstHist's equals and hashCode.
     */
    private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<FADRInstHist>();

    /**
     * Immutable record of one data_protected_by association delta. It holds source and destination
     * names, the operation, and the UTC delta time.
     */
    private static class AssocHist
    {
        public AssocHist(String sourceTarget, String destTarget, String operation, Timestamp delta) {
            m_sourceTarget = sourceTarget;
            m_destTarget = destTarget;
            m_operation = operation;
            m_delta = delta;
        }

        public String getSourceTarget () {
            return m_sourceTarget;
        }

        public String getDestTarget () {
            return m_destTarget;
        }

        public String getOperation () {
            return m_operation;
        }

        public Timestamp getDelta() {
            return m_delta;
        }

        private String m_sourceTarget;
        private String m_destTarget;
        private String m_operation;
        private Timestamp m_delta;
    }

    private AssocHist m_firstAssocHist = null;
    private HashSet<String> m_primaries = new HashSet<String>();
    private HashSet<String> m_secondaries = new HashSet<String>();
    
    /**
     * Map keys must keep stable equals/hashCode while stored. The lists hold raw row arrays whose
     * layout depends on the query that filled them.
     */
    private Map<MultiKey,List<Object[]>> curmetricsMap = new HashMap<MultiKey, List<Object[]>>();
    private Map<Key,List<String[]>> parentTargetMap= new HashMap<Key,List<String[]>>();
    private Map<Key,List<Object[]>> childTargetMap = new HashMap<Key,List<Object[]>>();
    private Map<MultiKey,List<Object[]>> metricsMap = new HashMap<MultiKey,List<Object[]>>();

    /**
     * This is a map key identified only by target GUID. Two keys with equal GUID strings are equal
     * and hash alike, so they land in the same map entry.
     */
    public static class Key {
        private String targetGuid;
        public Key(String targetGuid)
        {
            this.targetGuid=targetGuid;
        }
        @Override
        public int hashCode()
        {
            return targetGuid.hashCode();
        }
        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) {
                return true;
            }
            // An exact class comparison, not instanceof, so a subclass instance never equals a
            // Key.
            if (obj != null && obj.getClass()==this.getClass())
            {
                Key s = (Key) obj;
                // The identity check also covers both GUIDs being null.
                return (targetGuid == s.getTargetGuid()) || (targetGuid != null && targetGuid.equals(s.getTargetGuid()));
            }
            return false;
        }
        //getter
        public String getTargetGuid()
        {
            return targetGuid;
        }
    }

    private static String Attr_service_format_version = "service_format_version";
    private static String Attr_service_release_version = "service_release_version";
    private static String Attr_uri = "uri";
    private static String Attr_system_id = "system_id";
    private static String Attr_service_name = "service_name";
    private static String Attr_metrics = "metrics";
    private static String Attr_availability = "availability";
    private static String Attr_servers = "servers";
    private static String Attr_resource_state = "resource_state";
    private static String Attr_service_instances = "service_instances";
    private static String Attr_data_end_timestamp = "data_end_timestamp";
    private static String Attr_data_availability = "data_availability";
    private static String Attr_debug_msg="debug_msg";
    private static String Attr_query_param_details = "query_details";
    private static String Attr_page_limit = "page_date_range";
    private static String Attr_current_pageno = "current_page_no";
    private static String Attr_error_fetching_custom_metrics="error_fetching_custom_metrics";
    private static String Attr_custom_metrics_error_message="custom_metrics_error_message";
    private static String Attr_custom_metrics_error_level="custom_metrics_error_level";
    private static String Attr_em_time_zone= "em_system_time";
    private static String Attr_em_ruei_exectime="ruei_exectime";
    private static String Attr_em_metric_exectime="metric_exectime";
    private static String Attr_total_response_pages="total_result_pages";
    
    
    private static final String S_IS_DEBUG_MODE = "is_debug_mode";
    private static final String S_SERVICE_TYPE_PARAMETER= "service_type";
    private static final String S_FILTER_PARAMETER = "filter";
    private static final String S_FILTER_NAME_METRIC = "metric";
    private static final String S_FILTER_NAME_AVAILABILITY = "availability";
    private static final String S_FILTER_NAME_DATA_CHECK = "data_check";
    private static final String S_FILTER_NAME_RUEI = "ruei_metrics";
    public static final String QUERY_PARAM_ISQUERY = "is_query_enable";

    /**
     * These constants alias the Attr_ names, so renaming an Attr_ value changes both the emitted
     * attribute and these keys.
     */
    private static final String SERVICE_FORMAT_VERSION = Attr_service_format_version;
    private static final String SERVICE_RELEASE_VERSION = Attr_service_release_version;
    private static final String ERROR_FETCHING_CUSTOM_METRICS = Attr_error_fetching_custom_metrics;
    private static final String CUSTOM_METRICS_ERROR_MESSAGE = Attr_custom_metrics_error_message;
    private static final String CUSTOM_METRICS_ERROR_LEVEL = Attr_custom_metrics_error_level;
    private static final String EM_DATE_TIMEZONE= Attr_em_time_zone;
    private static final String EM_RUEI_EXECTIME= Attr_em_ruei_exectime;
    private static final String EM_METRIC_EXECTIME= Attr_em_metric_exectime;
    private static final String TOTAL_RESPONSE_PAGES= Attr_total_response_pages;

    public final String NAME = "name";
    public final String TYPE = "type";
    public final String PRODUCT_NAME = "product_name";
    public final String CURRENT_TIME = "current_time";
    public final String CURRENT_VALUE = "current_value";
    public final String VALUES = "values";
    public final String SERVICE_INSTACNES = Attr_service_instances;
    public final String DATA_END_TIMESTAMP = Attr_data_end_timestamp;
    public final String DATA_AVAILABILITY= Attr_data_availability;
    public final String RESPONSE_PAGE_LIMIT = Attr_page_limit;
    public final String CURRENT_PAGE_NO = Attr_current_pageno;
    public final String RUEI_USERNAME_ATTR="Alias";
    public final String RUEI_PASSWORD_ATTR="Password";
    private final String RESOURCE_STATE = Attr_resource_state;
    private final String URI_ATTR = Attr_uri;
    private final String SYSTEM_ID = Attr_system_id;
    private final String SERVICE_NAME = Attr_service_name;
    private final String METRICS = Attr_metrics;
    private final String AVAILABILITY = Attr_availability;
    private final String SERVERS = Attr_servers;
    private final String DEBUG_MSG = Attr_debug_msg;
    private final String QUERY_PARAM=Attr_query_param_details;

    /**
     * These names are the attributes of the top-level resource itself, as opposed to per-service
     * attributes.
     */
    private static String[] self_attributes={
                                             Attr_service_format_version,
                                             Attr_service_release_version,
                                             Attr_error_fetching_custom_metrics,
                                             Attr_custom_metrics_error_message,
                                             Attr_custom_metrics_error_level,
                                             Attr_em_time_zone,
                                             Attr_em_ruei_exectime,
                                             Attr_em_metric_exectime,
                                             Attr_page_limit,
                                             Attr_current_pageno,
                                             Attr_total_response_pages,
                                             Attr_service_instances,
                                             Attr_data_availability,
                                             Attr_data_end_timestamp,
                                             Attr_debug_msg, 
                                             Attr_query_param_details
                                            };

    List<String> attributesToPopulate = new ArrayList<String>();

    /**
     * The filter defaults to S_FILTER_ALL (3). The values are distinct codes, not an ordered
     * scale: S_FILTER_RUEI is 4 even though ALL is 3.
     */
    private int m_filter = S_FILTER_ALL;
    private static final int S_FILTER_METRIC = 0;
    private static final int S_FILTER_AVAILABILITY = 1;
    private static final int S_FILTER_DATA_CHECK = 2;
    private static final int S_FILTER_ALL = 3;
    private static final int S_FILTER_RUEI = 4;

    private int total_no_pages=0;

    private static final String LOGINS_RUEI_METRIC = "LoginsPerHour";
    private static final String PAGE_VIEWS_RUEI_METRIC = "PageViewsPerHour";
    private static final String UNIQ_USERS_RUEI_METRIC = "UniqueUsers";
    /**
     * This is a suffix or marker used to tag the latest value of a RUEI metric, kept distinct from
     * the historical values.
     */
    private static final String RUEI_CURRENT_VALUE_SENTINEL = "_latest";
    private static String CONFIG_METRIC_CATEGORY_PRIFIX = "::config_metric::";
    /**
     * The default category is the prefix followed by "0", giving "::config_metric::0".
     */
    private static String CONFIG_METRIC_DEFAULT_CATEGORY = CONFIG_METRIC_CATEGORY_PRIFIX + "0";
    /**
     * This yields a row only when at least one EM_ROLLUP job owned by SYSMAN has succeeded and
     * none is running at that moment. Without the HAVING clause an aggregate with no matching rows
     * would still return one row holding null. With it the result set is empty instead.
     */
    private String LAST_ROLLUP_COMPLETED_JOB_TIME_UTC = "select SYS_EXTRACT_UTC(max(log_date)) from all_scheduler_job_log where owner = 'SYSMAN' and job_name like 'EM_ROLLUP%' and status = 'SUCCEEDED' and not exists (select * from all_scheduler_running_jobs  where owner = 'SYSMAN' and job_name like 'EM_ROLLUP%') having count(*) >= 1";
    /**
     * Bind order: source target name, source target type, association type, destination target
     * type. It returns the GUID of each destination reached from the named source by that
     * association.
     */
    public static final String GET_CHILD_DEST_TARGET_GUID = " select t2.target_guid from GC$ASSOC_INSTANCES a1, mgmt_targets t1, mgmt_targets t2 where a1.SOURCE_ME_GUID = t1.target_guid and a1.DEST_ME_GUID = t2.target_guid and t1.target_name = ? and t1.target_type = ? and a1.ASSOC_TYPE  = ? and t2.target_type = ?  ";
    private static final int MAX_QUERY_LENGTH = 15000;
    /**
     * The text deliberately ends inside "IN ( ". A caller must append the target GUID list and the
     * closing parenthesis before it is valid SQL. The result is the latest rollup time across
     * those targets, moved from each target's region to GMT.
     */
    private static final String BASE_QUERY_DATA_CHECK = "select max(MGMT_GLOBAL.adjust_tz( a.ROLLUP_TIMESTAMP ,b.TIMEZONE_REGION, 'GMT' )) from GC$TARGET_ROLLUP_AND_LOAD_TIME a , mgmt_targets b where a.target_guid = b.target_guid and a.target_guid IN ( ";

    /**
     * Both bind timestamps are GMT and are converted to the target's own TIMEZONE_REGION. The
     * third bind is the target GUID as a hex string, turned into raw by hextoraw.
     */
    public static final String TIME_UTC_TO_TARGET = "select MGMT_GLOBAL.adjust_tz( ? , 'GMT',TIMEZONE_REGION ) , MGMT_GLOBAL.adjust_tz( ? , 'GMT', TIMEZONE_REGION ) from mgmt_targets where target_guid = hextoraw(?) ";
    /**
     * Callable statement with nine positional parameters. Their order must match the database
     * procedure's signature.
     */
    public static final String AVAILABILITY_PERCENTAGE = "{ call mgmt_target.get_avail_pct_value(?,?,?,?,?,?,?,?,?)}";
    public static final String DISK_USAGE = "select m.value from GC_METRIC_VALUES_LATEST m, mgmt_targets t where m.ENTITY_NAME = t.host_name and m.ENTITY_TYPE = 'host' and m.METRIC_GROUP_NAME = 'FileMonitoring' and m.METRIC_COLUMN_NAME = 'file_size' and m.METRIC_KEY_VALUE = '/customer' and t.target_guid =  hextoraw(?) ";
    /**
     * This counts members of the cluster that are not weblogic_j2eeserver. A count of zero means
     * the cluster contains only servers.
     */
    public static final String CLUSTER_DEPLOYMENT = "select count(*) from mgmt_targets t1, mgmt_targets t2, GC$ASSOC_INSTANCES a where a.ASSOC_TYPE = 'app_composite_contains' and a.source_me_guid = t1.target_guid and a.dest_me_guid = t2.target_guid and t1.target_type = 'weblogic_cluster' and t1.target_guid = hextoraw(?)  and t2.target_type != 'weblogic_j2eeserver' ";
    public static final String GET_SERVERS_IN_CLUSTER = "select t2.target_name, t2.target_guid from GC$ASSOC_INSTANCES a1, mgmt_targets t1, mgmt_targets t2 where a1.SOURCE_ME_GUID = t1.target_guid and a1.DEST_ME_GUID = t2.target_guid and t1.target_guid = hextoraw(?)  and t2.target_type = 'weblogic_j2eeserver' and a1.ASSOC_TYPE = 'app_composite_contains' ";

    /**
     * Opening half of a wrapper placed around a DATE column. The column is cast to a timestamp and
     * tagged with the database host's current offset, read from systimestamp. It is then shifted
     * to UTC and truncated back to a DATE at second precision. For example, with an offset of
     * -07:00, a stored 10:00:00 becomes 17:00:00.
     */
    private static final String DELTA_TIME_UTC_BEG = " to_date(to_char(from_tz(cast(";
    /**
     * Closing half of the UTC wrapper. The offset is built as hour || ':' || minute, so -7 and 0
     * give '-7:0', which from_tz accepts. Because the offset is read at query time, it reflects
     * the current offset and not the one in force when the row was written.
     */
    private static final String DELTA_TIME_UTC_END = " as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') ";
    private static final String RUEI_URL_PROPERTY_NAME="oracle.sysman.ssa.cloudapi.opc.rueiurl";
    private static final String RUEI_NAMEDCRED_PROPERTY_NAME  ="oracle.sysman.ssa.cloudapi.opc.rueinamedcred";
    private static final String RUEI_NAMEDCRED_OWNER_PROPERTY_NAME  ="oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner";

    /**
     * The bundle is loaded for the default locale when each instance is created. If the bundle is
     * missing, the constructor fails with MissingResourceException.
     */
    protected ResourceBundle _opcBundle = ResourceBundle.getBundle("oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg", Locale.getDefault());
    
    public static final String GET_RUEI_WSDL_ENDPOINT_DETAILS = "SELECT host_name, http_port FROM ruei_config_info";
    /**
     * Bind order: association type, entity type of the source, destination GUID as hex.
     */
    public static final String GET_FUS_INST_GUID = "SELECT assoc.source_me_guid from gc$assoc_instances assoc, gc_manageable_entities entity WHERE assoc.source_me_guid = entity.entity_guid AND assoc.assoc_type = ? AND entity.entity_type = ? AND dest_me_guid = hextoraw(?)";
    public static final String APP_COMP_CONTAINS_ASSOC = "app_composite_contains";
    public static final String FUS_APP_INST_TYPE = "fusion_apps_instance";
    public static final String GEN_SERV_TYPE = "generic_service";

    /**
     * Each pair names a plain view and an aggregated view for the same granularity. The daily and
     * hourly names must stay consistent with each other.
     */
    private String rp_view_agg_union =  "gc_metric_values_daily_agg";
    private String rp_view_normal_union = "gc$metric_values_daily";
    private String rp_view_agg_hour_union = "gc_metric_values_hourly_agg";
    private String rp_view_normal_hour_union = "gc$metric_values_hourly";
    private String rp_view_daily = "gc$metric_values_daily";
    private String rp_view_hourly = "gc$metric_values_hourly";
    /**
     * The active view starts as the daily one.
     */
    private String rp_view = "gc$metric_values_daily";
    private String rp_agg_view_daily= "gc_metric_values_daily_agg";
    private String rp_agg_view_hourly = "gc_metric_values_hourly_agg";

    private static final String DAY_ROLLUP= "DAY";
    public static final String HOUR_ROLLUP = "HOUR";
    public static final String RAW_METRICS = "RAW";

    private String m_system_id_uri=null;
    private String m_service_name_uri=null;
    private HttpServletRequest m_httpRequest=null;
    private EMSecurityContext m_context = null;
    private String[] m_urlSplits=null;
    private String m_rueiUser=null;
    private String m_rueiPwd=null;
    private OpcServiceProvider provider = null;
    private EMSecurityContext context = null;
    private URI locationURI=null;
    private String m_rollup_ruei_avg = null;
    private long ruei_elapsedTime=0l;
    private long metric_elapsedTime=0l;

    /**
     * This is static, so text appended here is shared by every instance and every request in the
     * JVM.
     */
    private static StringBuilder staticLogMsgs = new StringBuilder();
    private String parentClause="root_target";

    /**
     * This is static and shared across instances. ConcurrentHashMap permits concurrent access but
     * rejects null keys and values.
     */
    private static ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();

    List<DateRange> dateranges = new ArrayList<DateRange>();
    
    Date pageBeginTime=null;
    Date pageEndTime=null;
    
    /**
     * The starting granularity is raw, not rolled-up values.
     */
    protected MetricHelper.Rollup rollup = MetricHelper.Rollup.RAW;

        
    /**
     * The first bind is compared against the source GUID as given, without hextoraw, unlike the
     * hex-string queries above.
     */
    private static final String GET_SECONDARY_TARGET_INFO = "SELECT ai.dest_me_guid, t.target_name FROM gc_assoc_instances ai, mgmt_targets t WHERE ai.source_me_guid = ? AND ai.assoc_type = ? AND ai.dest_me_guid = t.target_guid";

  static final String[] RUEI_NON_MONTH_COL;
  static final String[] RUEI_MONTH_COL;
  
  private static final String GET_FAINST_GUID_QUERY = "SELECT target_guid FROM mgmt_targets WHERE target_name = ?";
  /**
   * Both bind values are UTC bounds compared against the converted delta_time, inclusive at each
   * end. A destination is returned only if its name is not currently the source of any
   * data_protected_by association. UNIQUE collapses repeats, so each secondary name appears at
   * most once.
   */
  private static final String GET_HIST_SECONDARIES = "SELECT UNIQUE dt.target_name as SEC_TARGET_NAME FROM     ( SELECT DISTINCT de.assoc_type, de.source_target_guid, de.dest_target_guid, de.assoc_delta_entry_id       FROM em_ecm_assoc_delta_entry de, mgmt_targets t       WHERE  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  >= ? AND  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  <= ? AND             (t.target_guid = de.source_target_guid OR t.target_guid = de.dest_target_guid) AND             t.target_type = 'fusion_apps_instance' ) e,     mgmt_targets st, mgmt_targets dt, em_ecm_assoc_delta_annot a     WHERE e.source_target_guid = st.target_guid AND e.dest_target_guid = dt.target_guid AND           a.assoc_delta_entry_id(+) = e.assoc_delta_entry_id AND a.is_current(+) = 'Y' AND           e.assoc_type = 'data_protected_by' AND           dt.target_name NOT IN           ( SELECT t.target_name FROM mgmt_targets t, gc_assoc_instances a             WHERE a.source_me_guid = t.target_guid AND assoc_type = 'data_protected_by' )";

  /**
   * The lower bound is strict (>), so a delta exactly at the bound is excluded. No ORDER BY is
   * given, so row order is not defined.
   */
  public static final String GET_POST_ENDTIME_ASSOC_HIST = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION,  to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  > ?";
  /**
   * Rows are sorted by converted UTC time and then by operation. Deltas sharing one second
   * therefore come back in a stable order. Both bounds are inclusive UTC values.
   */
  public static final String GET_ASSOC_HIST = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION,  to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  >= ? AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  <= ? ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  ASC, operation ASC";

  /**
   * This has the same shape as GET_ASSOC_HIST but only an upper bound (inclusive). It returns
   * every delta up to that time, in the same time-then-operation order.
   */
  public static final String GET_BEFORE_ASSOC_HIST = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION,  to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')   <= ? ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  ASC, operation ASC";

  
}
