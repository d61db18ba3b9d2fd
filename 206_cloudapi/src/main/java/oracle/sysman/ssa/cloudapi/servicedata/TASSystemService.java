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
import java.net.URLDecoder;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Set;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import java.util.Arrays;
import java.util.LinkedHashMap;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emSDK.conf.ConfigManager;
import java.net.URLEncoder;
import java.util.Calendar;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension;
import javax.xml.ws.Service;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import oracle.sysman.apm.ruei.bulkapi.proxy.FusionProducts;
import oracle.sysman.apm.ruei.bulkapi.types.EmGuidFusProducts;
import oracle.sysman.apm.ruei.bulkapi.types.GetFusionProducts;
import oracle.sysman.apm.ruei.bulkapi.types.ObjectFactory;
import oracle.sysman.apm.ruei.bulkapi.types.OrderByProduct;
import oracle.sysman.apm.ruei.bulkapi.types.RollupUnit;
import oracle.sysman.apm.ruei.bulkapi.types.RueiFusproducts;
import oracle.sysman.apm.ruei.bulkapi.types.Fusproduct;
import org.apache.commons.lang.time.DurationFormatUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import javax.xml.namespace.QName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.webservices.ClientFactory;
import oracle.webservices.ImplType;
import oracle.webservices.WsMetaFactory;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.DATE;
import oracle.sysman.emSDK.core.adminmsg.RegisterAdminMsgHandler;
import oracle.sysman.emfa.model.pf.ProductNames;
import org.apache.commons.lang.StringUtils;

/**
 * An instance carries the state of one request: the parsed filter and service types, the paging
 * window, the log buffers, the metric row maps and the FADR time slots are each written by one
 * step and read by later ones, so the methods depend on being called in the order processRequest
 * uses.
 */
public class TASSystemService extends CloudResource
{
    private static Logger logger = Logger.getLogger(TASSystemService.class);

    public static final String SYSTEM_SERVICE_SEPARATOR = ".";
    public static final String SYSTEM_PROPERTY_SEPARATOR = ", ";
    /**
     * Source tag that getAllTargetQueries, getTargetsSearchQueryBasedOnProperty and
     * getParentTargets compare against; when it is passed, a service type whose target type is
     * fusion_apps_instance is searched as generic_service targets instead.
     */
    public static final String BLACKOUT_SOURCE = "blackout_metrics";

    /**
     * Names of FA instances already expanded by getAllSecondaryDRTargets; a name is added before
     * its secondaries are queried, and the recursion only descends into names not yet in this
     * list, which ends it when the data_protected_by history loops back to an instance already
     * seen.
     */
    private List<String> m_faInstsChecked = new ArrayList<String>();
    /**
     * Set by init when is_debug_mode is "true" in any case; logMsg then copies every message into
     * the logMsg buffer, returned as debug_msg, and the response also carries the metric and RUEI
     * elapsed times.
     */
    private boolean m_debug_mode = false;
    /**
     * Set by init when is_query_enable is "true" in any case; logMsg then also copies messages
     * into querylogMsg, returned as query_details, and the generated SQL with its bind values and
     * timings is logged.
     */
    private boolean m_querylog_mode = false;
    /**
     * Service types resolved by determineServiceType, in URL order or, when none are given, every
     * supported type; the data check and the per-type population both loop over this list.
     */
    private List<String> m_serviceTypeList = null;
    /**
     * Set by populateServiceInstancesAtrs to whether the current service type has a DR
     * association; passed into every Metric built afterwards, and checked first by
     * discountCurrentSecondaryFAInsts, which returns its input unchanged while it is false.
     */
    private boolean m_fadrEnabled = false;

    private static final List<String> m_supportedServiceTypes_tc = new ArrayList<String>();

    /**
     * RUEI metrics per EM guid from the bulk web-service path; getBulkLoginsPageviews fills it and
     * getBulkDailyUniqUsers appends to its lists, so successive batches accumulate in this one
     * map, and populateAllServiceInstancesAtrs clears it after each service type.
     */
    private Map<String, List<RueiMetric>> bulkmap = new HashMap<String, List<RueiMetric>>();
    /**
     * Time slots in which an FA instance counts as active for the requested window;
     * getDRAssocHistory and processBeforeBeginTime add to it, the target list is filtered by it,
     * and getMetricData passes it to each metric. It is set to null for a target when no time
     * range is given and replaced by an empty set after each enabled service type.
     */
    private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<FADRInstHist>();

  /**
   * Pairs a target guid with its target name, for secondary DR targets found through an
   * association.
   */
  private static class TargetInfo {
    private String m_targetGuid;
    private String m_targetName;

    public TargetInfo(String targetGuid, String targetName) {
      this.m_targetGuid = targetGuid;
      this.m_targetName = targetName;
    }

    public String getTargetName() {
      return m_targetName;
    }

    public String getTargetGuid() {
      return m_targetGuid;

    }
  }

  /**
   * Minimal Base64 encoder used only to build the Basic Authorization header for the WSDL download
   * in getPort and getBulkPort.
   */
  public static class Base64
{
  static byte[] encodeData;
  static String charSet;

  /**
   * Builds the 64-entry table once per class load: entry i holds the character code of the i-th
   * alphabet character, so a 6-bit value indexes its output character directly.
   */
  static
  {
    charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
      "abcdefghijklmnopqrstuvwxyz" +
      "0123456789+/";

    encodeData = new byte[64];
    for (int i = 0; i < 64; i++) {
      byte c = (byte)charSet.charAt(i);
      encodeData[i] = c;
    }
  }

  /**
   * Encodes the string's bytes in the platform default charset, so non-ASCII input can encode
   * differently on platforms with different default charsets.
   */
  public static String encode(String s)
  {
    return encode(s.getBytes(Charset.defaultCharset()));
  }

  public static String encode(byte[] src)
  {
    return encode(src, 0, src.length);
  }

  /**
   * Output size is 4 characters per started group of 3 input bytes plus one byte per line break:
   * for 5 bytes, (5+2)/3*4 = 8; for 72 bytes, 74/3*4 = 96 plus 1 break = 97. Inputs shorter than
   * 72 bytes, such as a short user:password pair, get no line break at all.
   */
  public static String encode(byte[] src, int start, int length)
  {
    byte[] dst = new byte[(length + 2) / 3 * 4 + length / 72];

    int x = 0;
    int dstIndex = 0;
    int state = 0;
    int old = 0;
    int len = 0;

    int max = length + start;
    for (int srcIndex = start; srcIndex < max; ++srcIndex)
    {
      // Java bytes are signed, so x is negative for bytes of 0x80 and above after widening; every
      // use below masks the shifted value with 0x3F, 0x30, 0xF, 0x3C or 0x3, so sign bits never
      // reach the table index.
      x = src[srcIndex];
      // Three-state machine over input bytes: the first byte gives its top 6 bits; the second
      // combines the first's low 2 bits with its own top 4; the third combines the second's low 4
      // bits with its own top 2, then emits its low 6 and resets the state. For "Man" (0x4D, 0x61,
      // 0x6E) the indices are 19, 22, 5 and 46, giving "TWFu".
      switch (++state)
      {
      case 1:
        dst[(dstIndex++)] = encodeData[(x >> 2 & 0x3F)];
        break;
      case 2:
        dst[(dstIndex++)] = encodeData[(old << 4 & 0x30 | x >> 4 & 0xF)];

        break;
      case 3:
        dst[(dstIndex++)] = encodeData[(old << 2 & 0x3C | x >> 6 & 0x3)];

        dst[(dstIndex++)] = encodeData[(x & 0x3F)];
        state = 0;
      }
      old = x;
      // line break after every 72 input bytes
      if (++len >= 72)
      {
        dst[(dstIndex++)] = 10;
        len = 0;
      }
    }

    // pad the last group with '='
    switch (state)
    {
    // The state after the loop tells how many bytes are left over: 0 means the last group was
    // complete; 1 means one byte, whose low 2 bits are emitted as a 6-bit index followed by two
    // '=' (code 61); 2 means two bytes, whose remaining low 4 bits are emitted followed by one
    // '='. "M" alone encodes as "TQ==", and "Ma" as "TWE=".
    case 0:
      break;
    case 1:
      dst[(dstIndex++)] = encodeData[(old << 4 & 0x30)];
      dst[(dstIndex++)] = 61;
      dst[(dstIndex++)] = 61;
      break;
    case 2:
      dst[(dstIndex++)] = encodeData[(old << 2 & 0x3C)];
      dst[(dstIndex++)] = 61;
      break;
    }

    // All produced bytes are ASCII codes, so any ASCII-compatible default charset yields the same
    // string.
    return new String(dst, Charset.defaultCharset());
  }
}

    /**
     * One row of data_protected_by association history: source and destination target names, the
     * operation code that the code compares as "I" for insert and "D" for delete, and the change
     * time as converted to UTC by the query.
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

  /**
   * Marks a period, from begin to end, during which the named FA instance is treated as active;
   * collected in m_activeTimeslots and handed to the Metric and MultipartMetric constructors.
   */
  public static class FADRInstHist {
    private String m_faInst;
    private Timestamp m_begin;
    private Timestamp m_end;

    public FADRInstHist(String faInst, Timestamp begin,
                        Timestamp end) {
      m_faInst = faInst;
      m_begin  = begin;
      m_end    = end;
    }

    public String getFAInst()  {
      return m_faInst;
    }

    public Timestamp getBegin()  {
      return m_begin;
    }

    public Timestamp getEnd()  {
      return m_end;
    }


    /**
     * Every instance returns 0, so in a HashSet all entries share one bucket and membership is
     * decided entirely by equals; two slots with the same instance name, begin and end collapse
     * into one entry, which getDRAssocHistory relies on when it finds the same slot from both
     * ends.
     */
    public int hashCode() {
      return 0;
    }
    /**
     * Null-safe field comparison: instance name, begin and end must each be the same reference or
     * equal; objects of any other class, including subclasses, are never equal.
     */
    public boolean equals(Object o) {
      if (o == this) return true;
      if ((o == null) || (o.getClass() != this.getClass())) return false;
      FADRInstHist ih = (FADRInstHist)o;
      return ( (m_faInst == ih.getFAInst() ||
                m_faInst != null &&
                m_faInst.equals(ih.getFAInst()))
              &&
               (
                 m_begin == ih.getBegin() ||
                  m_begin != null &&
                  m_begin.equals(ih.getBegin()))
                  &&
               ( m_end == ih.getEnd() ||
                  m_end != null &&
                  m_end.equals(ih.getEnd()))
             );
    }
  }

    /**
     * First row of the window's history, earliest change with ties ordered by operation, set by
     * getDRAssocHistory; processBeforeBeginTime uses it to open slots from the window's begin time
     * for targets that took part in the window's changes.
     */
    private AssocHist m_firstAssocHist = null;
    /**
     * Source and destination names seen in the window's data_protected_by history, filled by
     * getDRAssocHistory; processBeforeBeginTime treats a target found in either set as one touched
     * by the window's changes. Neither set is cleared between service types.
     */
    private HashSet<String> m_primaries = new HashSet<String>();
    private HashSet<String> m_secondaries = new HashSet<String>();
    
    /**
     * Current-value metric rows grouped by MultiKey(target guid, metric group, metric column,
     * top-level parent guid), filled from the parent and child current-metric queries;
     * getMetricData reads and removes its key, and the map is cleared after each service type.
     */
    private Map<MultiKey,List<Object[]>> curmetricsMap = new HashMap<MultiKey, List<Object[]>>();
    /**
     * Marks parent guids already added to targetsDetails when targets are taken from metric rows,
     * so a target with many metric rows is listed once.
     */
    private Map<Key,List<String[]>> parentTargetMap= new HashMap<Key,List<String[]>>();
    private Map<Key,List<Object[]>> childTargetMap = new HashMap<Key,List<Object[]>>();
    /**
     * Rollup or raw metric rows under the same MultiKey layout as curmetricsMap, filled from the
     * parent and child rollup or raw queries and consumed by getMetricData.
     */
    private Map<MultiKey,List<Object[]>> metricsMap = new HashMap<MultiKey,List<Object[]>>();

    /**
     * Map key that compares and hashes by its target guid string, so two Key objects built for the
     * same guid find the same entry.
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
            if (obj != null && obj.getClass()==this.getClass())
            {
                Key s = (Key) obj;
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

    /**
     * Response attribute names; the constants below alias them, and self_attributes lists them so
     * getAttributes can expose them after the inherited ones.
     */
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
    
    
    /**
     * Query parameter names; init and determineFilterType read the same strings as literals.
     */
    private static final String S_IS_DEBUG_MODE = "is_debug_mode";
    private static final String S_SERVICE_TYPE_PARAMETER= "service_type";
    private static final String S_FILTER_PARAMETER = "filter";
    private static final String S_FILTER_NAME_METRIC = "metric";
    private static final String S_FILTER_NAME_AVAILABILITY = "availability";
    private static final String S_FILTER_NAME_DATA_CHECK = "data_check";
    private static final String S_FILTER_NAME_RUEI = "ruei_metrics";
    public static final String QUERY_PARAM_ISQUERY = "is_query_enable";

    private static final String SERVICE_FORMAT_VERSION = Attr_service_format_version;
    private static final String SERVICE_RELEASE_VERSION = Attr_service_release_version;
    private static final String ERROR_FETCHING_CUSTOM_METRICS = Attr_error_fetching_custom_metrics;
    private static final String CUSTOM_METRICS_ERROR_MESSAGE = Attr_custom_metrics_error_message;
    private static final String CUSTOM_METRICS_ERROR_LEVEL = Attr_custom_metrics_error_level;
    private static final String EM_DATE_TIMEZONE= Attr_em_time_zone;
    private static final String EM_RUEI_EXECTIME= Attr_em_ruei_exectime;
    private static final String EM_METRIC_EXECTIME= Attr_em_metric_exectime;
    private static final String TOTAL_RESPONSE_PAGES= Attr_total_response_pages;

    /**
     * Keys used inside each service-instance JSON object and for paging attributes;
     * RUEI_USERNAME_ATTR and RUEI_PASSWORD_ATTR hold the credential attribute names that getPort
     * and getBulkPort match case-insensitively.
     */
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
     * Appended after the inherited attribute names by getAttributes.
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

    /**
     * Filled from the base class's getAttributesToPopulate in populateAllServiceInstancesAtrs;
     * service_format_version, service_release_version and service_instances are only set when
     * listed here.
     */
    List<String> attributesToPopulate = new ArrayList<String>();

    /**
     * Current filter; it stays S_FILTER_ALL when no filter parameter is given, in which case each
     * target collects both metrics and availability.
     */
    private int m_filter = S_FILTER_ALL;
    private static final int S_FILTER_METRIC = 0;
    private static final int S_FILTER_AVAILABILITY = 1;
    private static final int S_FILTER_DATA_CHECK = 2;
    private static final int S_FILTER_ALL = 3;
    private static final int S_FILTER_RUEI = 4;

    private int total_no_pages=0;

    /**
     * RUEI metric names; the same strings are passed as literals to createMetricObjectforRUEI.
     */
    private static final String LOGINS_RUEI_METRIC = "LoginsPerHour";
    private static final String PAGE_VIEWS_RUEI_METRIC = "PageViewsPerHour";
    private static final String UNIQ_USERS_RUEI_METRIC = "UniqueUsers";
    /**
     * Suffix added to a time key for a current-value data point, so one map per product can hold
     * the history and the latest value side by side; createMetricObjectforRUEI detects it and
     * strips it to form current_time.
     */
    private static final String RUEI_CURRENT_VALUE_SENTINEL = "_latest";
    /**
     * Metric group names starting with this prefix are read from configuration snapshot tables by
     * addAttributeExtentions; only the category ending in 0, CONFIG_METRIC_DEFAULT_CATEGORY, is
     * read, and other categories leave the attribute unset.
     */
    private static String CONFIG_METRIC_CATEGORY_PRIFIX = "::config_metric::";
    private static String CONFIG_METRIC_DEFAULT_CATEGORY = CONFIG_METRIC_CATEGORY_PRIFIX + "0";
    /**
     * Returns the UTC time of the newest successful EM_ROLLUP scheduler job, but only when no such
     * job is running; the HAVING clause removes the single aggregate row when no job matched, so
     * both "none completed" and "one running" yield no rows, which checkMetricDataAvailability
     * reports as no data.
     */
    private String LAST_ROLLUP_COMPLETED_JOB_TIME_UTC = "select SYS_EXTRACT_UTC(max(log_date)) from all_scheduler_job_log where owner = 'SYSMAN' and job_name like 'EM_ROLLUP%' and status = 'SUCCEEDED' and not exists (select * from all_scheduler_running_jobs  where owner = 'SYSMAN' and job_name like 'EM_ROLLUP%') having count(*) >= 1";
    public static final String GET_CHILD_DEST_TARGET_GUID = " select t2.target_guid from GC$ASSOC_INSTANCES a1, mgmt_targets t1, mgmt_targets t2 where a1.SOURCE_ME_GUID = t1.target_guid and a1.DEST_ME_GUID = t2.target_guid and t1.target_name = ? and t1.target_type = ? and a1.ASSOC_TYPE  = ? and t2.target_type = ?  ";
    /**
     * A GUID list for the data check is closed once it reaches this many characters and another is
     * started, so each generated IN list stays bounded; one data check query runs per list.
     */
    private static final int MAX_QUERY_LENGTH = 15000;
    private static final String BASE_QUERY_DATA_CHECK = "select max(MGMT_GLOBAL.adjust_tz( a.ROLLUP_TIMESTAMP ,b.TIMEZONE_REGION, 'GMT' )) from GC$TARGET_ROLLUP_AND_LOAD_TIME a , mgmt_targets b where a.target_guid = b.target_guid and a.target_guid IN ( ";

    /**
     * Converts two UTC times to the target's own time zone region in one round trip;
     * getAvailability runs the same text inline.
     */
    public static final String TIME_UTC_TO_TARGET = "select MGMT_GLOBAL.adjust_tz( ? , 'GMT',TIMEZONE_REGION ) , MGMT_GLOBAL.adjust_tz( ? , 'GMT', TIMEZONE_REGION ) from mgmt_targets where target_guid = hextoraw(?) ";
    /**
     * Nine-placeholder procedure call for the availability percentage, passed to
     * AvailabilityCustomMetric by getAvailability.
     */
    public static final String AVAILABILITY_PERCENTAGE = "{ call mgmt_target.get_avail_pct_value(?,?,?,?,?,?,?,?,?)}";
    public static final String DISK_USAGE = "select m.value from GC_METRIC_VALUES_LATEST m, mgmt_targets t where m.ENTITY_NAME = t.host_name and m.ENTITY_TYPE = 'host' and m.METRIC_GROUP_NAME = 'FileMonitoring' and m.METRIC_COLUMN_NAME = 'file_size' and m.METRIC_KEY_VALUE = '/customer' and t.target_guid =  hextoraw(?) ";
    public static final String CLUSTER_DEPLOYMENT = "select count(*) from mgmt_targets t1, mgmt_targets t2, GC$ASSOC_INSTANCES a where a.ASSOC_TYPE = 'app_composite_contains' and a.source_me_guid = t1.target_guid and a.dest_me_guid = t2.target_guid and t1.target_type = 'weblogic_cluster' and t1.target_guid = hextoraw(?)  and t2.target_type != 'weblogic_j2eeserver' ";
    public static final String GET_SERVERS_IN_CLUSTER = "select t2.target_name, t2.target_guid from GC$ASSOC_INSTANCES a1, mgmt_targets t1, mgmt_targets t2 where a1.SOURCE_ME_GUID = t1.target_guid and a1.DEST_ME_GUID = t2.target_guid and t1.target_guid = hextoraw(?)  and t2.target_type = 'weblogic_j2eeserver' and a1.ASSOC_TYPE = 'app_composite_contains' ";

    /**
     * Together these wrap a DATE column to shift it from the database session offset, taken from
     * systimestamp, to UTC, truncated to whole seconds; the history queries below inline the same
     * expression around delta_time.
     */
    private static final String DELTA_TIME_UTC_BEG = " to_date(to_char(from_tz(cast(";
    private static final String DELTA_TIME_UTC_END = " as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') ";
    /**
     * OMS property names for the RUEI base URL, named credential and credential owner; getPort and
     * getBulkPort read the same names as literals.
     */
    private static final String RUEI_URL_PROPERTY_NAME="oracle.sysman.ssa.cloudapi.opc.rueiurl";
    private static final String RUEI_NAMEDCRED_PROPERTY_NAME  ="oracle.sysman.ssa.cloudapi.opc.rueinamedcred";
    private static final String RUEI_NAMEDCRED_OWNER_PROPERTY_NAME  ="oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner";

    protected ResourceBundle _opcBundle = ResourceBundle.getBundle("oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg", Locale.getDefault());
    
    public static final String GET_RUEI_WSDL_ENDPOINT_DETAILS = "SELECT host_name, http_port FROM ruei_config_info";
    public static final String GET_FUS_INST_GUID = "SELECT assoc.source_me_guid from gc$assoc_instances assoc, gc_manageable_entities entity WHERE assoc.source_me_guid = entity.entity_guid AND assoc.assoc_type = ? AND entity.entity_type = ? AND dest_me_guid = hextoraw(?)";
    public static final String APP_COMP_CONTAINS_ASSOC = "app_composite_contains";
    public static final String FUS_APP_INST_TYPE = "fusion_apps_instance";
    public static final String GEN_SERV_TYPE = "generic_service";

    /**
     * View names for metric queries; rp_view is the one handed to the parent and child query
     * builders, switched to the daily or hourly view by the requested rollup.
     */
    private String rp_view_agg_union =  "gc_metric_values_daily_agg";
    private String rp_view_normal_union = "gc$metric_values_daily";
    private String rp_view_agg_hour_union = "gc_metric_values_hourly_agg";
    private String rp_view_normal_hour_union = "gc$metric_values_hourly";
    private String rp_view_daily = "gc$metric_values_daily";
    private String rp_view_hourly = "gc$metric_values_hourly";
    private String rp_view = "gc$metric_values_daily";
    private String rp_agg_view_daily= "gc_metric_values_daily_agg";
    private String rp_agg_view_hourly = "gc_metric_values_hourly_agg";

    private static final String DAY_ROLLUP= "DAY";
    public static final String HOUR_ROLLUP = "HOUR";
    public static final String RAW_METRICS = "RAW";

    /**
     * Set by determineSystemService from the decoded context id; null or empty values make the
     * target searches match any system or service through a "%" pattern.
     */
    private String m_system_id_uri=null;
    private String m_service_name_uri=null;
    private HttpServletRequest m_httpRequest=null;
    private EMSecurityContext m_context = null;
    private String[] m_urlSplits=null;
    /**
     * RUEI credentials read by getPort or getBulkPort from the named credential; the callers then
     * put them on the web-service request context for every call.
     */
    private String m_rueiUser=null;
    private String m_rueiPwd=null;
    /**
     * Provider passed to the constructor; init asks it for the URL space that each instance's uri
     * attribute is built from.
     */
    private OpcServiceProvider provider = null;
    /**
     * Security context from the request, set in init and used by most repository queries in this
     * class.
     */
    private EMSecurityContext context = null;
    private URI locationURI=null;
    /**
     * Value of is_rueiavg_perday from the query parameters; compared with
     * RestHelper.getRueiDailyRollupAvg() to choose between per-hour and per-day values for daily
     * RUEI data.
     */
    private String m_rollup_ruei_avg = null;
    /**
     * Milliseconds spent in RUEI calls over the whole request; processRequest subtracts it from
     * the total to report metric time, and the debug output shows it as ruei_exectime.
     */
    private long ruei_elapsedTime=0l;
    private long metric_elapsedTime=0l;

    /**
     * Text logged during class loading, before any request buffer exists; init copies it into the
     * debug log when debug mode is on.
     */
    private static StringBuilder staticLogMsgs = new StringBuilder();

  /**
   * Runs once per class load and registers the refresh handler under OPC_SERVICE_CALLBACK.
   */
  static
  {
      OPCServiceRefreshCallbackHandler opcSCbHandler = new OPCServiceRefreshCallbackHandler();
      RegisterAdminMsgHandler.registerCallback("OPC_SERVICE_CALLBACK", opcSCbHandler);
      logger.info("TASSystemService: Registered OPCServiceRefreshCallbackHandler", new Object[0]);
      staticLogMsgs.append("TASSystemService: Registered OPCServiceRefreshCallbackHandler.");
  }
    /**
     * Name of the parent clause handed to the child query builders for top-level child services;
     * nested child services pass their parent service's display name instead.
     */
    private String parentClause="root_target";

    /**
     * Static cache behind Store, shared by all instances and threads; SQLExecuteQuery clears it
     * after building each result and populateAllServiceInstancesAtrs after each service type, so
     * string sharing only lasts within one result set.
     */
    private static ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();

    /**
     * Pages of the requested window built by getListOfDaysBetweenTwoDates, which appends to this
     * list and returns it; populateAllServiceInstancesAtrs reads its size for total_result_pages
     * and clears it after each service type so the next type starts empty.
     */
    List<DateRange> dateranges = new ArrayList<DateRange>();
    
    /**
     * Bounds of the selected page, set in populateServiceInstancesAtrs only when the page number
     * is within range; used for the page_date_range attribute and as the bulk RUEI time window.
     */
    Date pageBeginTime=null;
    Date pageEndTime=null;
    
    /**
     * Rollup from the parsed query parameters; getListOfDaysBetweenTwoDates reads it to size the
     * default window when no begin time is given.
     */
    protected MetricHelper.Rollup rollup = MetricHelper.Rollup.RAW;
    
    /**
     * Buffers that logMsg fills when debug or query logging is on; populateAttributes returns them
     * as debug_msg and query_details.
     */
    StringBuilder logMsg = new StringBuilder();
    StringBuilder querylogMsg = new StringBuilder();
    // Current primaries: members of a fusion_apps_dr_system that are not the destination of a
    // data_protected_by association, together with the sources of data_protected_by associations.
    private static final String GET_CURR_PRIMARIES = "SELECT target_name as PRIM_TARGET_NAME " +
                                              "FROM mgmt_targets " +
                                              "WHERE target_guid in (SELECT dest_me_guid " +
                                                                    "FROM gc_assoc_instances " +
                                                                    "WHERE assoc_type = 'internal_contains' " +
                                                                    "AND source_me_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_type = 'fusion_apps_dr_system') "+
                                                                   "AND dest_me_guid NOT IN (SELECT UNIQUE dest_me_guid FROM gc_assoc_instances WHERE assoc_type = 'data_protected_by')) "+
                                                                    "UNION "+
                                                                   "SELECT UNIQUE s.target_name as PRIM_TARGET_NAME "+
                                                                   "FROM mgmt_targets s, gc_assoc_instances a "+
                                                                   "WHERE a.source_me_guid = s.target_guid "+
                                                                   "AND a.assoc_type = 'data_protected_by'";
    /**
     * Current secondaries: destinations of any data_protected_by association;
     * discountCurrentSecondaryFAInsts runs the same query inline.
     */
    private static final String GET_CURR_SECONDARIES  = "SELECT UNIQUE d.target_name as SEC_TARGET_NAME "+
                                                 "FROM mgmt_targets s, mgmt_targets d, gc_assoc_instances a "+
                                                 "WHERE a.source_me_guid = s.target_guid "+
                                                 "AND a.dest_me_guid = d.target_guid "+
                                                 "AND a.assoc_type = 'data_protected_by'";
    
        /**
         * RUEI rollup units with a multiplier that turns a count per unit into a rate per hour:
         * MINUTE times 60, HOUR times 1, DAY times 1/24. DAY_AVGPERDAY keeps a daily count as it
         * is, and MONTH's factor is replaced by multiplierOf, which uses the month's length. For
         * example 48 logins in a day become 2 per hour, or stay 48 when the per-day average is
         * requested.
         */
        enum RueiRollup {

            MINUTE("minute", 60.0),
            HOUR("hour", 1.0),
            DAY("day", 1./24.),
            DAY_AVGPERDAY("day", 1.0),
            MONTH("month", 1.0);

            private String rueiRollup;
            private double multiplier;

            private RueiRollup(String rollup, double mult) {
                this.rueiRollup = rollup;
                this.multiplier = mult;
            }
            
            public String getRueiRollup() {
                return rueiRollup;
            }
            
            public double getMultiplier() {
                return multiplier;
            }
            
            /**
             * Looks a unit up by its RUEI string; DAY is declared before DAY_AVGPERDAY, so "day"
             * returns DAY. An unknown string throws IllegalArgumentException with the value as its
             * message.
             */
            public static RueiRollup fromValue(String v) {
                for (RueiRollup c: RueiRollup.values()) {
                    if (c.getRueiRollup().equals(v)) {
                        return c;
                    }
                }
                throw new IllegalArgumentException(v);
            }

        };
    
        /**
         * Value written to custom_metrics_error_level; every failure path in this class writes
         * WARN.
         */
        enum CUSTOM_METRICS_ERROR_LEVELS {
            INFO,
            WARN
        }

        
    private static final String GET_SECONDARY_TARGET_INFO = "SELECT ai.dest_me_guid, t.target_name FROM gc_assoc_instances ai, mgmt_targets t WHERE ai.source_me_guid = ? AND ai.assoc_type = ? AND ai.dest_me_guid = t.target_guid";

  static final String[] RUEI_NON_MONTH_COL = { "time", "average" };
  static final String[] RUEI_MONTH_COL = { "time", "average", "min", "max", "std" };
  
  private static final String GET_FAINST_GUID_QUERY = "SELECT target_guid FROM mgmt_targets WHERE target_name = ?";
  /**
   * Historical secondaries within a UTC window; getAllSecondaryDRTargets runs a variant of this
   * text restricted further to one source target name.
   */
  private static final String GET_HIST_SECONDARIES = "SELECT UNIQUE dt.target_name as SEC_TARGET_NAME FROM     ( SELECT DISTINCT de.assoc_type, de.source_target_guid, de.dest_target_guid, de.assoc_delta_entry_id       FROM em_ecm_assoc_delta_entry de, mgmt_targets t       WHERE  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  >= ? AND  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  <= ? AND             (t.target_guid = de.source_target_guid OR t.target_guid = de.dest_target_guid) AND             t.target_type = 'fusion_apps_instance' ) e,     mgmt_targets st, mgmt_targets dt, em_ecm_assoc_delta_annot a     WHERE e.source_target_guid = st.target_guid AND e.dest_target_guid = dt.target_guid AND           a.assoc_delta_entry_id(+) = e.assoc_delta_entry_id AND a.is_current(+) = 'Y' AND           e.assoc_type = 'data_protected_by' AND           dt.target_name NOT IN           ( SELECT t.target_name FROM mgmt_targets t, gc_assoc_instances a             WHERE a.source_me_guid = t.target_guid AND assoc_type = 'data_protected_by' )";

  /**
   * History rows after a given UTC time; getSpecialSecondaryDRTarget runs a variant restricted to
   * one source target name.
   */
  public static final String GET_POST_ENDTIME_ASSOC_HIST = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION,  to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  > ?";
  /**
   * History rows inside a UTC window, oldest first; ties sort by operation ascending, so a "D"
   * comes before an "I" at the same second. getDRAssocHistory runs the same text inline.
   */
  public static final String GET_ASSOC_HIST = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION,  to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  >= ? AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  <= ? ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  ASC, operation ASC";

  /**
   * History rows up to a UTC time, oldest first with the same tie order; processBeforeBeginTime
   * runs the same text inline.
   */
  public static final String GET_BEFORE_ASSOC_HIST = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION,  to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')   <= ? ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  ASC, operation ASC";

    /**
     * Media type reported for responses of this resource.
     */
    @Override
    public String getContentType() {
        return OpcServiceProvider.MediaType.mTASSystemService.toString();
    }

    /**
     * Instantiates a new tAS system service.
     * @param provider
     *            the provider
     * @param context_id
     *            the id of the targets instance
     */
    public TASSystemService(OpcServiceProvider provider, String context_id)
    {
      // Only stores the provider and context id; all request-specific state is set later by init.
      this.provider = provider;
      this.setContextId(context_id);
    }


    /**
     * Determines the service types covered by the incoming GET TAS REST API url.
     *
     * @param serviceTypesInUrl - comma-separated list of service types specified in the GET url.
     * @return List<String> - list of all service types supported / specified 
     * @throws RestServletException
     */
    public static List<String> determineServiceType(String serviceTypesInUrl) throws RestServletException
    {
        // The literal "&&==NULL==&&" is treated like a missing parameter, so every supported
        // service type is returned, in the supported set's iteration order.
        List<String> finalServiceTypeList = new ArrayList<String>();
        
	if (null == serviceTypesInUrl || serviceTypesInUrl.equals("&&==NULL==&&"))
	{
            /**
             * None of the supported service types are specified; so will return information for all of them.
             */
            Set<String>supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();

            finalServiceTypeList.addAll(supportedTypes);
        }
        else
        {
        	if (serviceTypesInUrl != null)
    		{
                    //supportedTypesMap is a map of service type in serviceTypes.xml converted to lowercase to the 'true' service type in the serviceTypes.xml. 
                    // for example 'eloqua on demand' to 'Eloqua on Demand'
                    Map<String, String>supportedTypesMap = ServiceTypeUtil.getInstance().getSupportedServiceTypeLowerAndActualCaseMap();
    
                    //split the incoming service types, if comma separated
                    String [] splits = serviceTypesInUrl.split(",");
                    // Each comma-separated entry is trimmed and looked up in lower case (English
                    // locale) to get the type's declared spelling; for " Foo ,bar" the lookups are
                    // "foo" and "bar". An entry not in the map fails the whole request with 400,
                    // and a repeated entry is kept, so that type is processed twice.
                    for (String serviceTypeInUrl: splits)
                    {
                        serviceTypeInUrl = serviceTypeInUrl.trim();//this is a service type; trim it.
                        String actualServiceTypeFromMap = supportedTypesMap.get(serviceTypeInUrl.toLowerCase(Locale.ENGLISH));
                        if(actualServiceTypeFromMap == null)
                        {
                            throw new RestServletException(HttpConstant.Code.C400, serviceTypeInUrl + " is an unsupported Service type");
                        }
                        finalServiceTypeList.add(actualServiceTypeFromMap);
                    }
    		}
        }
        return finalServiceTypeList;
    }

    /**
     * Recognised values are metric, availability, data_check and ruei_metrics, matched exactly;
     * absence or the "&&==NULL==&&" literal leaves the default S_FILTER_ALL, and anything else is
     * rejected with 400.
     */
    private void determineFilterType() throws RestServletException
    {
	String value = (String) queryParams.get("filter");

	if ((value != null) && !value.equals("&&==NULL==&&"))
	{
            try
            {
                if("metric".equals(value))
                {
                    m_filter = S_FILTER_METRIC;
                }
                else if("availability".equals(value))
                {
                    m_filter = S_FILTER_AVAILABILITY;
                }
                else if ("data_check".equals(value))
                {
                    m_filter = S_FILTER_DATA_CHECK;
                }
                else if ("ruei_metrics".equals(value))
                {
                    m_filter = S_FILTER_RUEI;
                }
                else
                    this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, value + " is not a valid filter"));
                
            }
            catch(IllegalArgumentException exception)
            {
                this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, 
                                            "Error while parsing filter " + value, exception));
            }
	}
    }
    private void determineSystemService() throws RestServletException
    {
        // An empty or missing context id leaves m_system_id_uri and m_service_name_uri null, which
        // later widens the target search to all systems and services.
        String contextId = this.getContextId();

	if ((contextId == null) || (contextId.toString().length() == 0))
	{
            return;
	}
        
        String decoded = null;
        try
	{
            // URL-decodes first, so "%40" in the path becomes "@" before the split below.
            decoded = URLDecoder.decode(contextId, "UTF-8");
	}
	catch(Exception exception)
	{
            this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Exception while trying to decode the snippet:" + contextId, exception));
	}


        String service_name = "";
        String system_id = "";
        try
        {
           // Splits at the last "@", so a service name may itself contain "@": "svc@a@sys1" gives
           // service "svc@a" and system "sys1", and "svc@" gives an empty system id. The format
           // error below is a RestServletException thrown inside this try, so the catch replaces
           // it with the OPC-00002 message.
           int i = decoded.lastIndexOf("@");
           if (i < 0)
           {
              this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Decoded Request URI:" + decoded + " does not conform to the format of <service_name>@<system_id>"));
           }
           service_name = decoded.substring(0, i);
           system_id = decoded.substring(i+1, decoded.length());

           if (service_name == null) service_name = "";
           if (system_id == null) system_id = "";

        }
        catch(Exception e)
        {
           String errorMsg = MessageFormat.format( _opcBundle.getString("OPC-00002") , contextId);
           this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, errorMsg, e));
        }
        m_system_id_uri = system_id;
        m_service_name_uri = service_name;
    }
    /**
     * Reads everything the request needs before any data is fetched: query parameters, security
     * context, URL space, log modes, the system/service pair, the service types and the filter.
     */
    private void init(HttpServletRequest request) throws RestServletException
    {        
        // Parameters are parsed from the request only if none were set beforehand, so parameters
        // already present take precedence over the request's.
        if (queryParams == null)
            queryParams = RestHelper.getQueryParameters(request);

        m_httpRequest = request;

        // The security context and the URL space must be set here, before populateAttributes runs
        // any query or builds instance URIs.
        context = CloudServiceProvider.GetSecurityContext(request);
        locationURI = provider.getCompleteUrlSpace(TASSystemService.class);

        String mode = (String) queryParams.get("is_debug_mode");
        String is_query_enable= (String) queryParams.get("is_query_enable");
        // Debug mode starts the buffer with the load-time logs of this class, ServiceTypeUtil and
        // the refresh handler, plus the service metadata load log, so one response shows how the
        // service types were loaded.
        if (mode != null && mode.equalsIgnoreCase("true"))
        {
            m_debug_mode = true;
            logMsg.append("TASSystemService static logs=" + staticLogMsgs.toString()+
                          "..ServiceTyeUtil static logs=" + ServiceTypeUtil.getStaticLogMsgs() + 
                          "..OPCServiceRefreshCallbackHandler static logs=" + OPCServiceRefreshCallbackHandler.getStaticLogMsgs()+
                          "..Service META-DATA Loading Logs=" + ServiceTypeUtil.getInstance().getLogMsg().toString()+"****");
        }

        if(is_query_enable != null && is_query_enable.equalsIgnoreCase("true"))
        {
        	m_querylog_mode = true;
        }
        // Order matters: the system/service pair, the service types and the filter are resolved
        // here, and any of them can fail the request with 400 before data is read.
        determineSystemService();
        try {
            m_serviceTypeList = determineServiceType((String) queryParams.get("service_type"));
        } catch (RestServletException e) {
            this.logAndThrowRestServletException(e);
        }
        determineFilterType();

    }

    /**
     * main method; given the HTTP servlet request, has to iterate through the request to construct json representation of response
     *
     * @param request
     * @return
     * @throws RestServletException
     */
    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException
    {
        // The clock starts before init, so parsing time counts toward metric_exectime.
        long metricsStartexecTime = System.currentTimeMillis();
        init(request);
        // Errors during population are caught below and reported as messages on the resource
        // instead of failing the request; errors from init above propagate to the caller.
        try
        {
            ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider);

            // Only GET populates attributes; other methods return the response without any.
            switch (ri.getMethod())
            {
                case GET:
                {
                    //get system information
                    this.populateAttributes();
                    break;
                }
                default:
                    break;
            }
        }
        catch(RestServletException  exception)
        {
            this.addExceptionToMessages(exception.getMessage(), exception);
            this.logMsg(exception.getMessage(), exception);
        }

        long metricsEndexecTime = System.currentTimeMillis();
        long metricsExec = metricsEndexecTime - metricsStartexecTime;
        // Metric time is the total minus the time spent in RUEI calls; a 5000 ms request with 1200
        // ms in RUEI reports 3800 ms, formatted as 00:00:03.
        long metric_elapsedTime = metricsExec - ruei_elapsedTime;
        if (m_debug_mode)
        {        
            this.setAttribute(EM_METRIC_EXECTIME, convertMillitoTime(metric_elapsedTime));
        }

        return RestResponse.createResponse(this);
    }


    private void populateAttributes() throws RestServletException
    {
        // All service-instance attributes, or the data check result for filter=data_check, are set
        // by this one call; the debug and query logs are attached afterwards so they include
        // everything it logged.
        populateAllServiceInstancesAtrs();


        if (m_debug_mode)
        {
            this.setAttribute(DEBUG_MSG, logMsg.toString());
        }
        if (m_querylog_mode)
        {
        	this.setAttribute(QUERY_PARAM, querylogMsg.toString());
        }
    }

    /**
     * Builds comma separated lists of <code>HEXTORAW('guid')</code> entries for the parent targets of the
     * requested service types and for their child services, for use in an <code>IN()</code> clause of the
     * data check query. A list is closed and a new one started once it reaches 15000 characters.
     *
     * @return the comma separated GUID lists
     * @throws RestServletException if no service type metadata is found
     */
    public List<String> getCommaSeparatedTargetGuidStringsForDataCheck() throws RestServletException
    {
	// The builder, the first-entry flag and the result list are threaded through
	// processChildServiceForDataCheck, which appends to the same builder and may flush it into the
	// same list.
	StringBuilder targetsGuidQuery = new StringBuilder();
	boolean firstGuidInQuery = true;
	List<String> result = new ArrayList<String>();
        // Get the list of all supported service types and loop through the list for getting the xml files and other details about it.
        Set<String>supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();
        // No service type metadata at all is a server error (500), raised before any requested
        // type is walked.
        if(supportedTypes == null || supportedTypes.size() == 0)
        {
            throw new RestServletException(HttpConstant.Code.C500, "DataCheck::No XML files for Service Type Metadata found.");
        }
        // Walks the requested types; a type without metadata or a disabled type is skipped with a
        // log message instead of failing the check.
        for(String serviceType:m_serviceTypeList)
        {
            // Get a service type meta data based on service type e.g Eloqua
            ServiceTypeMetaData metaData = ServiceTypeUtil.getInstance().getServiceTypeMetaData(serviceType);
            if(metaData == null)
            {
                logMsg("DataCheck::Meta-Data not found for the service " + serviceType);
                continue;                
            }
            boolean isEnabled=metaData.isIsEnabled();
            if(!isEnabled)
            {
            	logMsg("DataCheck:: Ignoring service_type="+serviceType+" as the service is not enable");
            	continue;
            }

            //metadata is enabled, proceed accessing other fields
            Metrics metrics = metaData.getMetrics();

            //get parent targets
            List<String[]> targetsDetails = this.getParentTargets(null, null, metaData, context, null);
            // Parents are searched with null system id and service name, so every instance of the
            // type is checked, not only the one named in the URL; current DR secondaries are then
            // removed when FADR handling is on.
            List<String[]> targetsToProcess = this.discountCurrentSecondaryFAInsts(metaData, targetsDetails);
            targetsDetails=targetsToProcess;
            if (targetsDetails == null || targetsDetails.size() == 0)
            {
                logMsg("DataCheck::No targets found for the service type " + metaData.getServiceType());
                continue;
            }
            String targetType = metaData.getTargetType();
            for (String [] target: targetsDetails)
            {
                // Entries from getParentTargets hold system id, service name, target name, guid
                // and display name at indexes 0 to 4; entries without a guid or with no name are
                // skipped.
                String targetName = target[2];
                String targetGuid = target[3];
                if(targetGuid == null || targetName == null || "".equals(targetName))
                {
                    continue;
                }
                ChildServices childServices = metaData.getChildServices();

                // A parent's own guid is listed only when its type defines metrics; its child
                // services are walked either way.
                if (metrics != null && metrics.getMetric() != null && metrics.getMetric().size() > 0)
                {
                    // The first-entry flag decides whether a comma goes before the entry; for two
                    // guids g1 and g2 the builder holds HEXTORAW('g1'),HEXTORAW('g2').
                    if (firstGuidInQuery)
                        firstGuidInQuery = false;
                    else
                    {
                        targetsGuidQuery.append(",");
                    }
                    targetsGuidQuery.append("HEXTORAW('" + targetGuid+ "')");
                }
                // The length is checked after every append, so a list passes the limit by at most
                // one entry before it is flushed and the flag reset.
                if (targetsGuidQuery.length() >= MAX_QUERY_LENGTH)
                {
                    resetQuery(targetsGuidQuery, result);
                    firstGuidInQuery = true;
                }
                // The walk returns the updated first-entry flag, because it may have appended
                // entries or flushed the list itself.
                firstGuidInQuery = processChildServiceForDataCheck(childServices, targetName, targetType, targetsGuidQuery, firstGuidInQuery, result);
                if (targetsGuidQuery.length() >= MAX_QUERY_LENGTH)
                {
                    resetQuery(targetsGuidQuery, result);
                    firstGuidInQuery = true;
                }


            }
        }
	// Flushes whatever remains; an empty builder adds nothing, so with no qualifying targets the
	// result list is empty.
	resetQuery(targetsGuidQuery, result);
	firstGuidInQuery=true;

	return result;
    }

    /**
     * Adds the collected GUID list to the result, if not empty, and clears the builder.
     */
    private void resetQuery(StringBuilder targetsGuidQuery, List<String> result)
    {
    	// Only non-empty lists are kept, so the caller never receives an empty IN list from here.
    	if (targetsGuidQuery.length() > 0)
    	{
    		result.add(targetsGuidQuery.toString());
    	}
    	targetsGuidQuery.setLength(0);
    }

    /**
     * Appends the GUIDs of the targets associated with the given parent through its child services,
     * recursing into nested child services.
     *
     * @return whether the next GUID is the first one of the current list
     * @throws RestServletException
     */
    private boolean processChildServiceForDataCheck(ChildServices childServices, String parentName, String parentType, StringBuilder targetsGuidQuery, boolean firstGuidInQuery,List<String> result)
         throws RestServletException
    {
        // Nothing to walk: the caller's flag is returned unchanged.
        if (childServices == null || childServices.getService() == null)
        {
        	return firstGuidInQuery;
        }
        //iterate through each child-services
        for (ChildServices.Service service: childServices.getService())
        {
            //get the target-type
            String destTargetType = service.getTargetType();
            //get child-relationship
            String association = service.getChildRelationship().getChildAssociation();

            // Entries with no target type or association are logged and skipped without stopping
            // the walk.
            if(destTargetType == null || "".equals(destTargetType) || association == null || "".equals(association))
            {
                logMsg("DataCheck:: Null or empty value for destTargetType=" + destTargetType + ",association=" + association);
                continue;
            }
            Metrics metrics = service.getMetrics();
            try
            {
                // Destinations of the association from this parent, restricted to the service's
                // target type.
                List<ManageableEntity> values = this.getAssociatedTargets(parentName, parentType, association, destTargetType);
                if (values == null)
                {
                    logMsg("DataCheck:: No associated targets found for parentName=" + parentName + ",parentType=" + parentType+",association="+association+",destTargetType="+destTargetType);
                    continue;
                }
                Iterator<ManageableEntity> itr = values.iterator();
                EntityManager mgr = EntityManager.instance();
                // The connection is only used to resolve each entity's guid through EntityManager.
                Connection conn = EMSecurityContext.getConnection();

                while (itr.hasNext())
                {
                    ManageableEntity entity = itr.next();
                    //get metric for this entity
                    if (entity != null)
                    {

                    	String currentTargetGuid = mgr.getEntityGuid(conn, entity);
                    	String currentTargetName = entity.getName();
                    	String currentTargetType = entity.getType();
                    	// Children missing a guid, name or type are skipped, since all three are
                    	// needed for the entry and for recursing into their own services.
                    	if(currentTargetGuid == null || "".equals(currentTargetGuid) || currentTargetName == null || "".equals(currentTargetName)  ||
                    	   currentTargetType == null || "".equals(currentTargetType))
                    	{
                        	logMsg("DataCheck:: Null or empty value for currentTargetGuid=" + currentTargetGuid + ",currentTargetName="+ currentTargetName+",currentTargetType="+currentTargetType);
                    		continue;
                    	}
                    	// As for parents, a child's guid is added only when its service defines
                    	// metrics, while its own child services are still walked.
                    	if(metrics != null && metrics.getMetric() != null && metrics.getMetric().size() > 0)
                        {
                            if (firstGuidInQuery)
                                firstGuidInQuery = false;
                            else
                            {
                                targetsGuidQuery.append(",");
                            }
                            targetsGuidQuery.append("HEXTORAW('" + currentTargetGuid+ "')");
                        }
                        if (targetsGuidQuery.length() >= MAX_QUERY_LENGTH)
                        {
                            resetQuery(targetsGuidQuery, result);
                            firstGuidInQuery = true;
                        }
                        ChildServices currentTargetChildServices = service.getChildServices();
                        if(currentTargetChildServices != null)
                        {
                            // Recurses with this child as the new parent, so nested services are
                            // resolved by the child's name and type.
                            firstGuidInQuery = processChildServiceForDataCheck(currentTargetChildServices, currentTargetName, currentTargetType, targetsGuidQuery, firstGuidInQuery, result);
                        }
                        if (targetsGuidQuery.length() >= MAX_QUERY_LENGTH)
                        {
                            resetQuery(targetsGuidQuery, result);
                            firstGuidInQuery = true;
                        }
                    }
                }
                if (targetsGuidQuery.length() >= MAX_QUERY_LENGTH)
                {
                    resetQuery(targetsGuidQuery, result);
                    firstGuidInQuery = true;
                }
            }
            catch (Exception e)
            {
                // Any failure, including one from a deeper recursion, is wrapped into a 400 naming
                // the parent of this level.
                throw new RestServletException(HttpConstant.Code.C400, "Exception while getting Metrics for target =" + parentName, e);
            }


        }
        return firstGuidInQuery;
    }

    /**
     * Given a time, returns an array of 2 String items. The first item indicates whether corresponding
     * metric data is available in the EM site or not; the second one is data_end_timestamp that indicates the latest timestamp available for the metric data.
     * <p>
     * This method logic is this
     * <ol>
     * 	<li>Gets the last rollup job completion time.</li>
     * 	<li>If it is not later than the time passed, returns false and an empty time</li>
     * 	<li>Otherwise looks at GC$TARGET_ROLLUP_AND_LOAD_TIME for the latest rollup time of the targets' data</li>
     * 	<li>If it is not later than the time passed, returns false</li>
     * 	<li>If it is, returns true and that time less one second</li>
     * </ol>
     *
     * @param inputTime
     * @return
     */
    private String[] checkMetricDataAvailability(Date inputTime) throws RestServletException
    {

    	// The input time is in the system time zone and the repository times below are UTC, so it
    	// is converted first; the values are then compared as epoch milliseconds.
    	Date inputTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(inputTime);
	// Defaults "false" and an empty timestamp are returned unchanged whenever a check below fails
	// or finds nothing.
	String[] dataCheck = new String[2];
	dataCheck [0] ="false";
	dataCheck [1] ="";
	List<Object[]> result = null;
	//is there data for lastcollected/collectionTimestamp?
	try
	{
		//gets the most recent completion time - known to be in the UTC timezone - for rollup job
		result = Metric.ExecuteQuery(context, LAST_ROLLUP_COMPLETED_JOB_TIME_UTC, new Object[0]);
	}
	catch(RestServletException exception)
	{
            // A failing rollup-time query is reported as 500.
            this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C500, "Exception while getting rollup details", exception));
	}
	if ( result!= null && result.size() >= 1)
	{

            Object[] firstRow = result.get(0);
            if (firstRow != null && firstRow.length >= 1)
            {

                Timestamp lastCompletedJobTimeUtc = (Timestamp)firstRow[0];
                if(lastCompletedJobTimeUtc != null)
                {
                    //convert values
                    long lastCompletedJobTimeEpochUtc = lastCompletedJobTimeUtc.getTime();//EPOCH time is timezone-agnostic
                    long inputTimeEpochUtc = inputTimeUtc.getTime();//EPOCH time is timezone-agnostic

                    //rollup job completed after the input time; which means 'may be' corresponding data (at raw level together) exist here - to be verified
                    if ( (lastCompletedJobTimeEpochUtc - inputTimeEpochUtc) > 0)
                    {
                        // Only a rollup job that finished strictly after the input time can have
                        // processed data up to it; lastMaxRawEndTime tracks the latest raw end
                        // time seen across all GUID lists.
                        long lastMaxRawEndTime = 0;
                        // The GUID lists are built only after the rollup check passed, so the
                        // target walk is skipped when the answer is already false.
                        List<String> queries = this.getCommaSeparatedTargetGuidStringsForDataCheck();
                        //check if there is RAW data available, for the timestamp passed in.
                        //result for data check
                        if (queries != null)
                        {
                            for (Iterator itr = queries.iterator(); itr.hasNext();)
                            {

                                String query = (String)itr.next();
                                if(query == null || "".equals(query))
                                {
                                    logMsg("getCommaSeparatedTargetGuidStringsForDataCheck() returned a null query");
                                    continue;
                                }
                                
                                try
                                {
                                    // One query per GUID list: the newest rollup timestamp among
                                    // those targets, each converted from its target's time zone
                                    // region to GMT.
                                    StringBuilder finalQuery = new StringBuilder();
                                    finalQuery.append("select max(MGMT_GLOBAL.adjust_tz( a.ROLLUP_TIMESTAMP ,b.TIMEZONE_REGION, 'GMT' )) from GC$TARGET_ROLLUP_AND_LOAD_TIME a , mgmt_targets b where a.target_guid = b.target_guid ");
                                    finalQuery.append("and a.target_guid IN ( ");

                                    finalQuery.append(query);
                                    finalQuery.append(" )");

                                    logMsg("Executing Data Check Query->" + finalQuery.toString() + "<-");
                                    //gets the rollup time for RAW data processing
                                    result = Metric.ExecuteQuery(context, finalQuery.toString(), new Object[0]);
                                }
                                catch(RestServletException exception)
                                {
                                    this.logMsg("Exception while getting roll up details for raw data.Message=" + exception.getCause());
                                    // A failing data check query ends the whole check with 500;
                                    // results from earlier lists are discarded.
                                    throw new RestServletException(HttpConstant.Code.C500, "Exception while getting roll up details for raw data.Message=" +exception.getCause());
                                }
                                if ( result!= null && result.size() >= 1)
                                {
                                    firstRow = result.get(0);
                                    if (firstRow != null && firstRow.length >= 1)
                                    {
                                        Timestamp rawEndTimeUtc = (Timestamp)firstRow[0];
                                        if(rawEndTimeUtc != null)
                                        {
                                            long rawEndTimeEpochUtc = rawEndTimeUtc.getTime();//EPOCH time is timezone-agnostic
                                            //RAW data processing has take place completely - beyond the time passed in.
                                            if (rawEndTimeEpochUtc > inputTimeEpochUtc)
                                            {
                                                // Availability becomes true as soon as any list's
                                                // newest rollup time lies after the input time; the
                                                // timestamp is the latest such time minus one
                                                // second, so a rollup end of 12:00:05 UTC is
                                                // reported as 12:00:04.
                                                dataCheck [0] ="true";
                                                if (rawEndTimeEpochUtc > lastMaxRawEndTime)
                                                {
                                                    lastMaxRawEndTime = rawEndTimeEpochUtc;
                                                    dataCheck [1] = RestHelper.formateUtcDateToUtcString(new Date(rawEndTimeEpochUtc - 1000));
                                                    logMsg("Data Check.Changing value for data_end_timestamp to="+dataCheck [1]);
                                                }
                                            }
                                            else
                                            {
                                                logMsg("RAW data end time=\""+ rawEndTimeUtc+"\" is not greater than input time=\""+inputTimeUtc+"\"");
                                            }
                                        }
                                        else
                                        {
                                            logMsg("Data check API got null for end time for RAW data rolled up");
                                        }
                                    }
                                    else
                                    {
                                       logMsg("Data check API got null for first row while getting end time for RAW data rolled up");
                                    }
                                }
                                else
                                {
                                    logMsg("Data check API got null while getting end time for RAW data rolled up");
                                }
                            }
                        }
                        else
                        {
                            logMsg("getCommaSeparatedTargetGuidStringsForDataCheck() returned null");
                        }
                    }
                    else
                    {
                    	logMsg("most recent rollup job completion time=\"" + lastCompletedJobTimeUtc+"\" is not greater than input time=\""+inputTimeUtc+"\"");
                    }
                }
                else
                {
                	logMsg("Query for getting completion time for most recent rollup job returned null time in the first row");
                }
            }
            else
            {
           	 logMsg("Query for getting completion time for most recent rollup job returned nothing in the first row");
            }
	}
	else
	{
	 logMsg("Query for getting completion time for most recent rollup job returned nothing");
	}

	return dataCheck;
    }
    
    /**
     * Compares two versions.
     * <p/>
     * The versions are compared component-wise (numerically) from the most significant to the
     * least significant. The first differing component decides the result. If one version is a
     * prefix of the other, the shorter version precedes the longer one, so {@literal 2.0}
     * precedes {@literal 2.0.0.0}.
     * 
     * @param firstVersion
     * @param secondVersion
     * @return -1 if first precedes second, 1 if first follows second, and 0 only if first and
     * second are equal.
     */
    public static Integer versionCompare(String firstVersion, String secondVersion) {
        // Splits on literal dots; components are compared as strings until one differs, and only
        // that one is parsed as an integer. "12.1.0.6.4" against "12.1.0.6.3" stops at the last
        // part and returns 1, and a non-numeric differing part throws NumberFormatException.
        String[] vals1 = firstVersion.split("\\.");
        String[] vals2 = secondVersion.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.length - vals2.length);
        }
    }

  @Override
  protected String[] getAttributes() {
    // A null inherited list is treated as empty, so the result then holds just self_attributes.
    String[] inherents = super.getAttributes();
    if (inherents == null) {
      inherents = new String[0];
    }
    String[] own = self_attributes;
    // Inherited attributes first, followed by this resource's own attributes
    String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  /**
   * Handles filter=data_check: needs endTime from the query parameters and sets data_availability,
   * plus data_end_timestamp when data exists; failures are recorded as messages on the resource,
   * never thrown.
   */
  private void processFilterDatacheck() {
    // Check if there is any data
    Map parsedQueryParams = null;
    try {
      parsedQueryParams = MetricHelper.parseQueryParameter(this.queryParams);

    } catch (Exception exception) {
      addExceptionToMessages(
          "Exception while parsing query params inside processFilterDatacheck", exception);
      logMsg("Exception while parsing query params inside processFilterDatacheck", exception);
      return;
    }
    Date endTime = (Date) parsedQueryParams.get("endTime");
    // Without an end time the check cannot run; the error is recorded and data_availability is
    // left unset.
    if (endTime == null) {
      addExceptionToMessages(
          "Endtime is null ",
          new RestServletException(HttpConstant.Code.C400,
              "end time cannot be null for filter data_check"));
      logMsg(
          "Endtime is null ",
          new RestServletException(HttpConstant.Code.C400,
              "end time cannot be null for filter data_check"));

      return;
    }
    // Set to "false" before the check, so any failure below still leaves an explicit false in the
    // response.
    this.attributeToValue.put(Attr_data_availability, "false");
    try {
      String dataAvail[] = this.checkMetricDataAvailability(endTime);
      if ( (dataAvail == null) || (dataAvail.length != 2) || (dataAvail[0] == null)
          || (dataAvail[1] == null)) {
        addExceptionToMessages(
            "Data check API could not find any data",
            new Exception());
        logMsg(
            "Data check API could not find any data",
            new Exception());
        return;
      }
      this.attributeToValue.put(Attr_data_availability, dataAvail[0]);
      // The end timestamp is only exposed when data is available; otherwise the second element is
      // empty and ignored.
      if ("true".equalsIgnoreCase(dataAvail[0])) {
        this.attributeToValue.put(Attr_data_end_timestamp,dataAvail[1]);
      }

    } catch (RestServletException exception) {
      addExceptionToMessages(exception.getMessage(),
          exception);
      logMsg(exception.getMessage(),
          exception);
    }
  }

  /**
   * Search for targets of one type whose orcl_gtp_department value matches a LIKE pattern; binds
   * are the pattern, then the target type. The pattern is "<system>.<service>" in lower case with
   * "%" for a missing part, so system "ABC" and no service give "abc.%", and neither gives "%.%".
   */
  private static String getTargetsSearchQueryWithoutProperty(String system_id, String service_name, StringBuilder systemPropertyValue)
  {  
    StringBuilder serviceInstanceQuery = new StringBuilder();
    serviceInstanceQuery.append(" SELECT t.target_name ,   prop.target_guid , prop.property_value  FROM mgmt_target_properties prop ,mgmt_targets t  where prop.target_guid = t.target_guid  " +
      " AND prop.property_name ='orcl_gtp_department' " +
      " AND LOWER(prop.property_value) LIKE ( ? ) " +
      " AND t.target_type = ? ");

    if (system_id != null && !"".equals(system_id)) {
      systemPropertyValue.append(system_id.toLowerCase(Locale.ENGLISH));
    } else {
      systemPropertyValue.append("%");
    }
    systemPropertyValue.append(".");
    if (service_name != null && !"".equals(service_name)) {
      systemPropertyValue.append(service_name.toLowerCase(Locale.ENGLISH));
    } else {
      systemPropertyValue.append("%");
    }
    return serviceInstanceQuery.toString();
  }

  /**
   * Combines every per-type target query as OR'ed IN subqueries over a.target_guid, for use in a
   * data check query; getAllTargetQueries appends the bind values to params in the same order as
   * the queries.
   */
  private String getAllTargetQueriesForDataCheck(List<Object> params){
    List<String> originalQueries = getAllTargetQueries(params,null,null,"","");
    StringBuilder dataCheckQuery = new StringBuilder();
    dataCheckQuery.append(" ( ");
    boolean first = true;
    for (String query : originalQueries) {
      if (first) {
        first = false;
        dataCheckQuery.append(" a.target_guid IN ( select target_guid from ( "+query + " ) ) ");
      } else {
        dataCheckQuery.append(" OR a.target_guid IN ( select target_guid from ( "+query + " ) ) ");
      }
    }
    dataCheckQuery.append(" ) ");
    return dataCheckQuery.toString();
  }

  /**
   * For each supported type, or only those passed in, adds the type's search query and appends its
   * binds to params in placeholder order: type, property name and pattern for the property search;
   * pattern and type for the plain one. Queries and params therefore line up in the set's
   * iteration order.
   */
  public static List<String> getAllTargetQueries(List<Object> params,Set<String> m_serviceTypeList, String sourceType, String system_id, String service_name){
    List<String> queries = new ArrayList<String>();
    String serviceInstanceQuery = null;

    Set<String> supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();

    if (m_serviceTypeList != null && m_serviceTypeList.size() > 0) {
      supportedTypes = m_serviceTypeList;
    }
    for (String serviceType : supportedTypes) {
      ServiceTypeMetaData metaData =
          ServiceTypeUtil.getInstance().getServiceTypeMetaData(serviceType);

      StringBuilder systemPropertyValue = new StringBuilder();

      ServiceTypeMetaData.DiscoveryProperty prop = metaData.getDiscoveryProperty();
      if (prop != null && prop.isShouldUse()) {
        serviceInstanceQuery = TASSystemService.getTargetsSearchQueryBasedOnProperty(system_id,
            service_name, metaData, systemPropertyValue,sourceType);
        queries.add(serviceInstanceQuery);
        String discoveryPropertyName = prop.getPropertyName();
        String target_type = metaData.getTargetType();
        // For the blackout_metrics source a fusion_apps_instance type is searched as
        // generic_service, consistent with the IN list built in
        // getTargetsSearchQueryBasedOnProperty.
        if (sourceType != null && sourceType.equals("blackout_metrics")
            && target_type.equals("fusion_apps_instance")) {
          target_type = "generic_service";
        }
        params.add(target_type);
        params.add(discoveryPropertyName);
        params.add(systemPropertyValue.toString());

      } else {
        serviceInstanceQuery = TASSystemService.getTargetsSearchQueryWithoutProperty(system_id,
            service_name, systemPropertyValue);
        queries.add(serviceInstanceQuery);
        String target_type = metaData.getTargetType();
        if (sourceType != null && sourceType.equals("blackout_metrics")
            && target_type.equals("fusion_apps_instance")) {
          target_type = "generic_service";
        }
        params.add(systemPropertyValue.toString());
        params.add(target_type);
      }
    }
    return queries;
  }

  /**
   * Selects targets having both the discovery property with one of the configured values and an
   * orcl_gtp_department value matching the pattern: the inner query keeps a target_guid only when
   * both conditions produced a row, hence HAVING COUNT(*) = 2. Binds are target type, property
   * name and pattern, while the property values and the target type IN list are inlined as
   * literals from the metadata.
   */
  private static String getTargetsSearchQueryBasedOnProperty(String system_id, String service_name, ServiceTypeMetaData metaDataSet, StringBuilder systemPropertyValue,String sourceType) {
    StringBuilder serviceInstanceQuery = new StringBuilder();
    serviceInstanceQuery.append(" SELECT t.target_name ,prop.target_guid , prop.property_value , t.display_name "+
      "FROM mgmt_target_properties prop , mgmt_targets t  WHERE t.target_type = ? AND prop.property_name   ='orcl_gtp_department' " +
      "AND  prop.target_guid IN ( "+
      "(  SELECT target_guid  " +
      "FROM mgmt_target_properties p  WHERE (p.property_name = ?  AND LOWER(p.property_value)  IN  ") ;
    // Adding property value to query
    ServiceTypeMetaData.DiscoveryProperty prop = metaDataSet.getDiscoveryProperty();
    String discoveryPropertyValue = prop.getPropertyValue();
    String targetTypeQuery = new String();
    String propertyQuery = new String();
    // The configured value is a comma list; "A,b" becomes the lower-case IN list ( 'a', 'b' ),
    // which is compared against LOWER(p.property_value).
    String[] propValues = discoveryPropertyValue.split(",");
    Set<String> properValueSet = new HashSet<String>(Arrays.asList(propValues));
    String [] targetTypes = {metaDataSet.getTargetType()};
    Set<String> targetTypeSet = new HashSet<String>(Arrays.asList(targetTypes));
    String targettype = metaDataSet.getTargetType();
    // For the blackout_metrics source a fusion_apps_instance type is replaced by generic_service
    // in the IN list, matching the type the callers bind to the first placeholder.
    if (sourceType != null && sourceType.equals("blackout_metrics")
        && targettype.equals("fusion_apps_instance")) {
      targettype = "generic_service";
      String[] genericTargetArr = {"generic_service"};
      Set<String> gentargetTypeSet = new HashSet<String>(Arrays.asList(genericTargetArr));
      targetTypeQuery = makeInString(gentargetTypeSet,false);
    } else {
      targetTypeQuery = makeInString(targetTypeSet,false);
    }
    propertyQuery = makeInString(properValueSet,true);
    serviceInstanceQuery.append(propertyQuery);
    serviceInstanceQuery.append(" )"+
      "   OR ( p.property_name   ='orcl_gtp_department'  and LOWER(p.property_value) like (?) )"+
      "  GROUP BY target_guid HAVING COUNT(*) = 2 ) )"+
      "  AND prop.target_guid = t.target_guid "+
      " AND  t.target_type IN ");
    serviceInstanceQuery.append(targetTypeQuery);
    // Builds the same lower-case "<system>.<service>" LIKE pattern as the plain search, with "%"
    // for missing parts, into the caller's builder.
    if (system_id != null && !"".equals(system_id)) {
      systemPropertyValue.append(system_id.toLowerCase(Locale.ENGLISH));
    } else {
      systemPropertyValue.append("%");
    }
    systemPropertyValue.append(".");
    if (service_name != null && !"".equals(service_name)) {
      systemPropertyValue.append(service_name.toLowerCase(Locale.ENGLISH));
    } else {
      systemPropertyValue.append("%");
    }
    return serviceInstanceQuery.toString();
  }

  /**
   * Sets the response attributes for all requested service types, or the data check result; per
   * type it builds the instances, resets per-type state and then validates the page number.
   */
  private void populateAllServiceInstancesAtrs() throws RestServletException {

    // Custom-metric error attributes start as "no error"; any RUEI or lookup failure later
    // overwrites them, so the last failure's message is the one returned.
    this.attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "false");
    this.attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "");
    this.attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, "");

    attributesToPopulate = this.getAttributesToPopulate();
    if (attributesToPopulate.contains(SERVICE_FORMAT_VERSION))
      setAttribute(SERVICE_FORMAT_VERSION, "12106SSA");
    if (attributesToPopulate.contains(SERVICE_RELEASE_VERSION)) {
      String opc_plugin_version = "< Not Found >";
      String ssa_plugin_version = "< Not Found >";
      List<Object[]> versionList = null;
      try {
        // Reads the deployed versions of two plugins on this OMS, named by the ConsoleServerName
        // property, ordered by plugin id so the opcc row precedes the ssa row; both stay "< Not
        // Found >" unless the query returns at least two rows.
        String opc_plugin_query =
            "select version from gc_current_deployed_plugin  where plugin_id IN( 'oracle.sysman.opcc', 'oracle.sysman.ssa') and destination_type = 'OMS' and destination_name = ? order by plugin_id asc";
        String destination_oms_name =
            ConfigManager.getInstance().getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
        versionList =
            Metric.ExecuteQuery(this.context, opc_plugin_query, new Object[] { destination_oms_name });
      } catch (RestServletException exception) {
        logMsg("Exception while getting OPC and SSA plugin version number", exception);
      }
      if ((versionList != null) && (versionList.size() > 1)) {
        Object[] versionArr = versionList.get(0);
        if ((versionArr != null) && (versionArr[0] != null)) {
          opc_plugin_version = versionArr[0].toString();
        } else {
          logMsg("Query to get OPC plugin version number returned nothing");
        }
        versionArr = versionList.get(1);
        if ((versionArr != null) && (versionArr[0] != null)) {
          ssa_plugin_version = versionArr[0].toString();
        } else {
          logMsg("Query to get SSA plugin version number returned nothing");
        }

      } else {
        logMsg("Query to get OPC and SSA plugin version number returned less than two rows");

      }

      setAttribute(SERVICE_RELEASE_VERSION, "SSA=" + ssa_plugin_version + ",OPC="
          + opc_plugin_version);

    }

    // No service type metadata at all is a 500, raised before any type is processed.
    Set<String> supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();
    if ((supportedTypes == null) || (supportedTypes.size() == 0)) {
      throw new RestServletException(HttpConstant.Code.C500,
          "No XML files for Service Type Metadata found.");
    }

    // filter=data_check replaces all per-type population with a single availability check and sets
    // no service_instances.
    if (m_filter == S_FILTER_DATA_CHECK) {// datacheck
      this.processFilterDatacheck();
    } else {
      Map<String, List<Object>> serviceInstances = new LinkedHashMap<String, List<Object>>();
      // Types are processed in the requested order and keyed by display name in a LinkedHashMap,
      // so the JSON keeps that order; a later type with the same display name replaces an earlier
      // one.
      for (String serviceType : m_serviceTypeList) {
        List<Object> instanceMetrics = null;
        ServiceTypeMetaData metaData =
            ServiceTypeUtil.getInstance().getServiceTypeMetaData(serviceType);

        if (metaData == null) {
          logMsg("Meta-Data not found for the service " + serviceType);
          continue;
        }

        boolean isEnabled = metaData.isIsEnabled();
        if (isEnabled) {
          // Time slots are reset after each enabled type, so one type's FADR history never filters
          // the next type's targets.
          instanceMetrics = populateServiceInstancesAtrs(metaData);
          this.m_activeTimeslots = new HashSet<FADRInstHist>();
          serviceInstances.put(metaData.getDisplayName(), instanceMetrics);

        }
        // Row maps, the string cache and the RUEI map are cleared after every type, enabled or
        // not, so no rows leak into the next type's lookups.
        curmetricsMap.clear();
        metricsMap.clear();
        parentTargetMap.clear();
        stringMap.clear();
        this.bulkmap.clear();
        if (!isEnabled) {
          continue;
        }

        Map parsedQueryParams = null;

        try {
          parsedQueryParams = MetricHelper.parseQueryParameter(this.queryParams);
        } catch (Exception exception) {
          addExceptionToMessages(
              "Exception while parsing query params inside processFilterDatacheck", exception);
          logMsg("Exception while parsing query params inside processFilterDatacheck", exception);

          return;
        }

        Integer pageno =  (Integer) parsedQueryParams.get("page_no");
        // dateranges still holds the pages built for this type; a page number within range
        // publishes the page count, the page bounds and the time attributes, then clears the list
        // for the next type.
        if (dateranges != null && dateranges.size()> 0 && pageno <= dateranges.size()) {
          this.attributeToValue.put(TOTAL_RESPONSE_PAGES, dateranges.size());
          dateranges.clear();
          this.attributeToValue.put(RESPONSE_PAGE_LIMIT, "starts After: " + RestHelper.formateISO8601DateToUtcString(pageBeginTime) + "  ends Before :" + RestHelper.formateISO8601DateToUtcString(pageEndTime));
          this.attributeToValue.put(CURRENT_PAGE_NO, pageno);
          this.attributeToValue.put(EM_DATE_TIMEZONE, RestHelper.formateISO8601DateToString());
          if(m_debug_mode == true){
            this.attributeToValue.put(EM_RUEI_EXECTIME, this.convertMillitoTime(this.ruei_elapsedTime));
          }

        } else {
          // An out-of-range page number, or no pages at all, flags the error, empties the
          // collected instances and returns at once, so instances of earlier types are dropped
          // from the response as well.
          this.attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
          this.attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Custom error message in getting the page view result ,Invalid page no request");
          serviceInstances.clear();
          JsonObject noelems = JsonMaker.constructJsonObject(serviceInstances);
          setAttribute(SERVICE_INSTACNES, noelems);
          return;
        }
      }

      // Instances are only published when service_instances is among the attributes to populate.
      JsonObject elems = JsonMaker.constructJsonObject(serviceInstances);
      if (attributesToPopulate.contains(this.SERVICE_INSTACNES))
        this.setAttribute(this.SERVICE_INSTACNES, elems);
    }


    return;

  }

  /**
   * @description The method is used to create in string for sql queries
   *
   * @param data the list of data to be converetd into sql in string list
   * @param makeLowerCase flag which decides if the items in the list are to be converted to lowercase.
   * @return String the formatted string.
   */
  public static String makeInString(Set<String> data , boolean makeLowerCase)
  {
    // Builds a parenthesised, single-quoted SQL IN list: {"A","b"} with lower-casing gives " (
    // 'a', 'b' ) ". A null set gives an empty string and an empty set gives " (  ) "; element
    // order follows the set's iterator.
    StringBuilder query = new StringBuilder();

    if(data != null)
    {
      query.append(" ( ");
      Iterator itr = data.iterator();
      boolean first = true;
      while (itr.hasNext()) {
        String value = (String) itr.next();
        if(makeLowerCase == true){
          value = value.toLowerCase(Locale.ENGLISH);
        }
        if(first == true){
          query.append(" '"+value+"'");
          first = false;
        }else{
          query.append(", '"+value+"'");
        }
      }
      query.append(" ) ");
    }
    return query.toString();
  }
  /**
   * Runs the property-based or plain target search for one service type and returns one String[5]
   * per target: system id, service name, target name, guid and display name. It is static and
   * relies only on its arguments, including the context passed in.
   */
  public static List<String[]> getParentTargets(String system_id, String service_name,
      ServiceTypeMetaData metaDataSet, EMSecurityContext context,String sourceType) throws RestServletException {
    long startPrQueryexecTime = System.currentTimeMillis();
    StringBuilder systemPropertyValue = new StringBuilder();
    String serviceInstanceQuery = null;
    List<String[]> services = new ArrayList<String[]>();
    List<Object[]> tempServices = null;

    ServiceTypeMetaData.DiscoveryProperty prop = metaDataSet.getDiscoveryProperty();
    if (prop != null && prop.isShouldUse()) {
      serviceInstanceQuery =
          getTargetsSearchQueryBasedOnProperty(system_id, service_name, metaDataSet,
              systemPropertyValue,sourceType);
      String discoveryPropertyName = prop.getPropertyName();
      String target_type = metaDataSet.getTargetType();
      // The bound target type, swapped to generic_service for the blackout_metrics source,
      // corresponds to the type literal in the IN list built by
      // getTargetsSearchQueryBasedOnProperty.
      if (sourceType != null && sourceType.equals("blackout_metrics") && target_type.equals("fusion_apps_instance")) {
        target_type = "generic_service";
      }
      try {
        tempServices =
            SQLExecuteQuery(context, serviceInstanceQuery, new Object[] { target_type,
                discoveryPropertyName, systemPropertyValue.toString() });
        logger.info(
            " Parent Target Query  ::" + serviceInstanceQuery.toString(),
            new Object[0]);
        logger.info(
            " Parent Target Query Params  ::"
                + Arrays.toString(new Object[] { target_type, discoveryPropertyName,
                    systemPropertyValue.toString() }), new Object[0]);
      } catch (RestServletException exception) {
        // A query failure is reported as 400 naming the requested system id and service name.
        throw new RestServletException(HttpConstant.Code.C400,
            "SQLException while getting information for service with system_id=" + system_id
                + " and service_name=" + service_name, exception);
      }
    } else {
      serviceInstanceQuery =
          getTargetsSearchQueryWithoutProperty(system_id, service_name, systemPropertyValue);
      String target_type = metaDataSet.getTargetType();
      if (sourceType != null && sourceType.equals("blackout_metrics") && target_type.equals("fusion_apps_instance")) {
        target_type = "generic_service";
      }
      try {
        tempServices =
            SQLExecuteQuery(context, serviceInstanceQuery.toString(), new Object[] {
                systemPropertyValue.toString(), target_type });
        logger.info(
            " Parent Target Query  ::" + serviceInstanceQuery.toString(),
            new Object[0]);
        logger.info(
            " Parent Target Query Params  ::"
                + Arrays.toString(new Object[] { systemPropertyValue.toString(),
                    target_type }), new Object[0]);
      } catch (RestServletException exception) {
        throw new RestServletException(HttpConstant.Code.C400,
            "SQLException while getting information for service with system_id=" + system_id
                + " and service_name=" + service_name, exception);
      }
    }

    // Each row's department value is split at its last dot: "abc.def.svc" yields system id
    // "abc.def" and service name "svc", and values without a dot are skipped. The plain search
    // returns only three columns, so the display name then falls back to the target name.
    if (tempServices != null && tempServices.size() > 0) {
      for (Object[] ServiceTarget : tempServices) {
        String target_name = ServiceTarget[0].toString();
        String target_guid = ServiceTarget[1].toString();
        String property_value = ServiceTarget[2].toString();
        String displayName = ServiceTarget.length > 3 ? ServiceTarget[3].toString() : target_name;
        String[] systemService = property_value.split("\\.");
        String system_id_instance = null;
        String service_name_instance = null;
        if (systemService.length < 2)
          continue;
        system_id_instance = property_value.substring(0, property_value.lastIndexOf("."));
        service_name_instance = systemService[systemService.length - 1];

        services.add(new String[] { system_id_instance, service_name_instance, target_name,
            target_guid, displayName });
      }

    }
    // The elapsed time covers the query, its logging and the row conversion.
    long endPrQueryexecTime = System.currentTimeMillis();
    logger.info(
        " Parent Target Query Execution Time  ::" + (endPrQueryexecTime - startPrQueryexecTime),
        new Object[0]);
    return services;
  }

  /**
   * Returns the first destination of the given DR association from this target, or null when there
   * is none; further destinations are ignored.
   */
  private TargetInfo getCurrentSecondaryDRTarget(String targetGuid, String drAssoc)
      throws RestServletException {
    TargetInfo secondaryInfo = null;
    try {
      Object[] params = { targetGuid, drAssoc };
      List<Object[]> values = Metric.ExecuteQuery(this.context,
          "SELECT ai.dest_me_guid, t.target_name FROM gc_assoc_instances ai, mgmt_targets t "
              + "WHERE ai.source_me_guid = ? AND ai.assoc_type = ? AND ai.dest_me_guid = t.target_guid",
          params);

      if (values != null && values.size() > 0) {
        secondaryInfo = new TargetInfo((String) values.get(0)[0], (String) values.get(0)[1]);
      }
    } catch (RestServletException e) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,
          "unable to retrieve secondary target name and guid from repository", e));
    }
    return secondaryInfo;
  }

	
	
	
	/**
	 * Builds the JSON objects for one service type's targets on the requested page: finds the
	 * targets, loads metric rows in bulk, applies FADR filtering, and assembles each target's
	 * metrics, RUEI metrics, child services and availability as the filter allows. Returns null
	 * when no target qualifies.
	 */
	private List<Object> populateServiceInstancesAtrs( ServiceTypeMetaData metaData ) throws RestServletException {
	
		List<Object> result = new ArrayList<Object>();
	
		Set<String> parentNames = new HashSet<String>();
		String targetType = metaData.getTargetType();
		HashMap<String,String> guidBaMap = new HashMap<String,String>();
		Map<String,List<RueiMetric>> baRueiMapValue = null;
		metaData.getDiscoveryProperty();
		Map parsedQueryParams = null;
		try{
			// Query parameters are reparsed here; a parse failure throws 400, which ends the
			// method.
			parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
			
		}catch(Exception e){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,  "unable to parse query parameters",e)) ;
			return null;
	    }

		Integer pageno = (Integer)parsedQueryParams.get("page_no");

		// Pages are numbered from 1; zero or a negative number is rejected with 400.
		if (pageno <= 0) {
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,  "page number specified is incorrect")) ;
			return null;
		}

		boolean isTrgfromMetrics = false;
		List<String[]> targetsDetails = new ArrayList<String[]>();

		// When the type defines metrics, the target list is built later from the parent
		// current-metric rows (isTrgfromMetrics); only types without metrics run the separate
		// discovery search here.
		if(metaData.getMetrics() != null && metaData.getMetrics().getMetric().size() >0){
			isTrgfromMetrics = true;
		} else {
			targetsDetails = getParentTargets(m_system_id_uri,m_service_name_uri,metaData,context,null);
		}
		Date beginTime =(Date) parsedQueryParams.get("beginTime");
		Date endTime = (Date)parsedQueryParams.get("endTime");
		int isBulkInt = 0;
		String systemID = m_system_id_uri;
		String serviceName = m_service_name_uri;
		// response_limit, such as "6H", "30M" or "45S", is turned into milliseconds by
		// praseRangeLimit and used as the page width.
		String pageLimit = (String) parsedQueryParams.get("response_limit");
		int hour_limit = 48;
		if (pageLimit != null) {
			hour_limit = praseRangeLimit(pageLimit);
		}
		rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
		// Splits the window into pages and narrows beginTime and endTime to the requested page;
		// with 2-hour pages over a window starting at 00:00, page 2 runs 02:00 to 03:59:59. An
		// out-of-range page leaves the window untouched here and is rejected later by
		// populateAllServiceInstancesAtrs.
		List<DateRange> dateranges = getListOfDaysBetweenTwoDates(beginTime, endTime, hour_limit);
		if ((pageno >0) && ( dateranges != null )) {
			if (dateranges.size() > 0) {
			    if (pageno <= dateranges.size()) {
					DateRange range = dateranges.get(pageno -1);
					beginTime = range.getStartTime();
					pageBeginTime = beginTime;
					endTime = range.getEndTime();
					pageEndTime = endTime;
					
				}
			}
		}
		
		if(metaData.getMetrics().getRueiMetric() != null && metaData.getMetrics().getRueiMetric().isIsEnabled()){
			
			 Integer rueiBatch  = (Integer)parsedQueryParams.get("ruei_batch_size");
			 // checkRueiVersion returns -1 only for a RUEI version older than 12.1.0.6.3; in that
			 // case the bulk fetch is skipped and each target is fetched later on its own through
			 // getRUEIMetrices.
			 Integer isBulkRuei = checkRueiVersion();
			 isBulkInt = isBulkRuei.intValue();
				
         	if(isBulkInt != -1 ){
         		if (metaData.getMetrics() != null && metaData.getMetrics().getRueiMetric() != null) {
         			if (metaData.getMetrics().getRueiMetric().isIsEnabled() == true) {
         				long ruei_exec_startTime = System.currentTimeMillis();
                         // Rows pair each parent target guid (column 0) with its BA service guid
                         // (column 2); guidBaMap later maps a target to its BA guid, and the bulk
                         // result is looked up by that BA guid.
                         List<Object[]> baGuidList = getBAGuidList(systemID,serviceName,metaData);
                         if(baGuidList != null && baGuidList.size()>0){
                         	
                         	for(Object[] object : baGuidList){
                         		if(object != null && object[0] != null && object[2] != null){
                         			guidBaMap.put(object[0].toString(), object[2].toString());
                         		}
                         	}
                         }
                         
                         // Bulk RUEI values are fetched for the page bounds rather than the
                         // original window, and the time spent is added to ruei_elapsedTime.
                         baRueiMapValue = processRUEIBatch(baGuidList,rueiBatch,pageBeginTime,pageEndTime);
         				 long ruei_exec_stopTime = System.currentTimeMillis();
         				 ruei_elapsedTime += (ruei_exec_stopTime - ruei_exec_startTime);  
         				 if(m_debug_mode){
    						 logMsg("Ruei Batch Total Exection Time "+metaData.getServiceType() +" : " +(ruei_exec_stopTime - ruei_exec_startTime)); 
         				 }
         			}
         		}
        		
         	}
		}
		
	StringBuilder parentCurMetricsQuery = new StringBuilder();
	StringBuilder parentRollupMetricsQuery = new StringBuilder();
	StringBuilder parentRawMetricsQuery = new StringBuilder();
	StringBuilder parentAggRollupMetricsQuery = new StringBuilder();
	StringBuilder parentAggUnRollupMetricsQuery = new StringBuilder();		
	StringBuilder parentQuery = new StringBuilder();
	String parentClauseQuery = null;
	rollup =( MetricHelper.Rollup) parsedQueryParams.get("rollup");
    // rp_val selects the query family below: DAY and HOUR run the current and rollup queries, with
    // rp_view switched to the daily or hourly view; RAW runs the current and raw queries.
    String rp_val = rollup.toString();
    int isOld = 2;
	if ( ( isOld == 0 ) && rp_val.equals("DAY")) {

		rp_view_daily  = rp_agg_view_daily;
		rp_view = rp_view_daily;
	}
	
	else if ( isOld == 2 && rp_val.equals("DAY")) {
		rp_view = rp_view_daily;
	}
	
	if ((( isOld == 0 ) && rp_val.equals("HOUR"))) {
		rp_view_hourly = rp_agg_view_hourly;
		rp_view = rp_view_hourly;
	} 
	else if ( isOld == 2 && rp_val.equals("HOUR")) {
		rp_view = rp_view_hourly;
	}
	
	if(metaData.getMetrics() != null && (!(metaData.getMetrics().getMetric().size() == 0))){
		Object[] params = new Object[] {};
		List<Object[]> rollup_values = null;
		List<Object[]> raw_values = null;
		// The local zone id is bound after each time value so the generated SQL can read the times
		// in the OMS time zone.
		Calendar cal  = Calendar.getInstance(Locale.getDefault());
		String localZoneID = cal.getTimeZone().getID();
		Calendar cal48hr = Calendar.getInstance(Locale.getDefault());
		cal48hr.add(Calendar.HOUR,-48);
		Calendar.getInstance(Locale.getDefault());
		List<Object[]> values  = null;
		
		if ( (isOld == 0 || isOld == 2) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))) {
			long current_met_startTime = System.currentTimeMillis();
			String rp_union = "nonunion";
			// Fills the builders in one call: the current-metric SQL, the rollup SQL against the
			// chosen view, the raw SQL and the parent clause that child queries reuse later.
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
																parentRollupMetricsQuery,parentRawMetricsQuery, parentQuery,beginTime,
																		endTime,rp_view,systemID,serviceName,rp_val,rp_union);
			long current_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("==> Parent Current Metric Query  :: +"+parentCurMetricsQuery.toString() +" ::::::::Param:::::::"+ Arrays.toString(params) + " :::::: Execution Time :::::::" + ((current_met_stopTime - current_met_startTime)) +"<=====");	
			}
			
			long rollup_met_startTime = System.currentTimeMillis();
			// The current-metric SQL takes no binds.
			values  = SQLExecuteQuery(context,parentCurMetricsQuery.toString(),params);
			
			Date colBeginTime = null;
			Date colEndTime = null;
			// The collection window is widened by one day on each side, so a begin at midnight
			// gives a colBeginTime at midnight one day earlier. Binds alternate time and local
			// zone id: begin, end, widened begin, widened end.
			if ((beginTime != null) && (endTime != null)){ 
					colBeginTime = adjustDateRange(beginTime,-1);
					colEndTime = adjustDateRange(endTime,1);
			}
			
			params = new Object[] {beginTime,localZoneID,endTime,localZoneID,colBeginTime,localZoneID,colEndTime,localZoneID};
			rollup_values = SQLExecuteQuery(context,parentRollupMetricsQuery.toString(),params);
			long rollup_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("==> Parent Rollup Metric Query " + rp_val +" :: " +parentRollupMetricsQuery.toString() + "Param  ::" +
						Arrays.toString(params) + " :::::: Execution Time ::::::: " +  ((rollup_met_stopTime - rollup_met_startTime) + "<=="));
			}
		}
			
		if (( isOld == 1 ) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))) {
			if (rp_val.equals("HOUR")) {
				rp_view_agg_union = rp_view_agg_hour_union;
				rp_view_normal_union = rp_view_normal_hour_union;
			}
			String rp_union = "union" ;
			long current_met_startTime = System.currentTimeMillis();
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
																parentAggRollupMetricsQuery,parentRawMetricsQuery,parentQuery,
																															beginTime,endTime,rp_view_agg_union,systemID,serviceName,rp_val,rp_union);
			 values  = SQLExecuteQuery(context,parentCurMetricsQuery.toString(),params);
			long current_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("======> Parent Current Metric Query ::" +parentCurMetricsQuery.toString() + "Param  ::"
							+  Arrays.toString(params) + " :::::::::: Execution Time :::::::: " +  ((current_met_stopTime - current_met_startTime) +"<======"));
			}
			
			long rollup_met_startTime = System.currentTimeMillis();
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery, parentRollupMetricsQuery,
																			parentRawMetricsQuery,parentQuery,beginTime,
																				endTime,rp_view_normal_union,systemID,serviceName,rp_val,rp_union);

			params = new Object[] {beginTime,localZoneID,endTime,localZoneID,beginTime,localZoneID,endTime,localZoneID};
			MetricsSqlGenerator.buildjoinviewquery(parentAggUnRollupMetricsQuery,parentAggRollupMetricsQuery,parentRollupMetricsQuery);
			rollup_values = SQLExecuteQuery(context,parentAggUnRollupMetricsQuery.toString(),params);
			long rollup_met_endTime = System.currentTimeMillis();
			if(m_querylog_mode){
				logMsg("======> Parent  UNION Rollup Metric Query :::::  " + rp_val + "::::: "+ parentAggUnRollupMetricsQuery.toString() +
				":::::::Param ::::" + Arrays.toString(params ) + ":::::::::::::: Execution :::::::: " +((rollup_met_endTime - rollup_met_startTime)) + "<======");
			}
		}
		
		// RAW reads the current values and then the raw samples, bound to begin and end with the
		// local zone id after each.
		if (rp_val.equals("RAW") ) {

			String rp_union = "nonunion";
			long current_met_startTime = System.currentTimeMillis();
			MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
																parentAggRollupMetricsQuery,parentRawMetricsQuery,parentQuery,beginTime,
																										endTime,rp_view_normal_union,systemID,serviceName,rp_val,rp_union);

			values  = SQLExecuteQuery(context,parentCurMetricsQuery.toString(),params);
			long current_met_stopTime = System.currentTimeMillis();
			if(m_querylog_mode){
			logMsg("==> Parent Current Metric Query " + rp_val + " :: " +parentAggUnRollupMetricsQuery.toString() + "Param  ::" + 
					Arrays.toString(params ) + ":::::::: Execution :::::;" +  (( current_met_stopTime - current_met_startTime) + "<=="));
			}
			params = new Object[] {beginTime,localZoneID,endTime,localZoneID};						
			long raw_met_startTime = System.currentTimeMillis();
			raw_values = SQLExecuteQuery(context,parentRawMetricsQuery.toString(),params);
			long raw_met_endTime = System.currentTimeMillis();
			
			if(m_querylog_mode){
				logMsg("==> Parent  Metric Query " + rp_val + " :: " +parentRawMetricsQuery.toString() + "Param  :::::" + 
						Arrays.toString(params ) + "::::::::: Execution Time ::::" + ((raw_met_endTime - raw_met_startTime  ) + "<=="));
			}
		}
		
		// Reset so the seen-guid check below reflects only this type's rows.
		parentTargetMap.clear();
		
		List<Object[]> currMetricList  = null;
		
		// Current rows are grouped under MultiKey(column 3, column 4, column 5, column 3), so a
		// parent's own guid also serves as its parent guid, matching the key getMetricData builds
		// for a parent target.
		if ( values != null && values.size() > 0) {
			for (Object[] object : values) {

				MultiKey multiKey = new MultiKey(object[3],object[4],object[5],object[3]);
				if (curmetricsMap.containsKey(multiKey)) {
					currMetricList = curmetricsMap.get(multiKey);
					currMetricList.add(object);
				} else {
					currMetricList = new ArrayList<Object[]>();
					currMetricList.add(object);
				}
				
				curmetricsMap.put(multiKey, currMetricList);
				
				// Builds the target list from the first row seen for each guid, using columns 0 to
				// 3 as name, display name, department value and guid; department values without a
				// dot are skipped as in getParentTargets.
				if (isTrgfromMetrics ) {
					if (!parentTargetMap.containsKey(new Key(object[3].toString()))) {

						String target_name = object[0].toString();
						String target_guid = object[3].toString();
						String property_value = object[2].toString();
						String displayName = object[1].toString();
						String[] systemService = property_value.split("\\.");
						String system_id_instance = null;
						String service_name_instance = null;
						if (systemService.length < 2 ) {
							continue;
						} else {
							system_id_instance = property_value.substring(0,property_value.lastIndexOf("."));
							service_name_instance = systemService[systemService.length - 1];
						}
						targetsDetails.add(new String[] { system_id_instance, service_name_instance, target_name, target_guid,displayName , });
						// Only the map's keys are checked; the stored list is never read back.
						parentTargetMap.put(new Key(object[3].toString()), targetsDetails);
					}
				}
			}
		}	
		
		List<Object[]> multiKeyList = null;
		
		// Rollup rows key on columns 0 to 2 with column 0 again as the parent guid; raw rows below
		// use the same layout and share metricsMap.
		if(rollup_values != null) {
			for (Object[] object : rollup_values) {
				MultiKey multiKey = new MultiKey(object[0],object[1],object[2],object[0]);
				if (metricsMap.containsKey(multiKey)) {
					multiKeyList = metricsMap.get(multiKey);
					multiKeyList.add(object);
				} else {
					multiKeyList = new ArrayList<Object[]>();
					multiKeyList.add(object);
				}
				metricsMap.put(multiKey, multiKeyList);
			}
		}
		
		List<Object[]> rawmultiKeyList  = null;
		if (raw_values != null){
			for (Object[] object : raw_values) {
			
				MultiKey multiKey = new MultiKey(object[0],object[1], object[2],object[0]);
				if (metricsMap.containsKey(multiKey)) {
					rawmultiKeyList = metricsMap.get(multiKey);
					rawmultiKeyList.add(object);
				} else {
					rawmultiKeyList = new ArrayList<Object[]>();
					rawmultiKeyList.add(object);
				}
				metricsMap.put(multiKey, rawmultiKeyList);
				
			}
		}
		
	
	} else {
		// Types without metrics still need the parent clause for their child queries, so the
		// builders are filled without running any query.
		MetricsSqlGenerator.buildParentMetricsQuery(metaData, parentCurMetricsQuery,
				parentRollupMetricsQuery,parentRawMetricsQuery,parentQuery,beginTime,
				endTime,rp_view,systemID,serviceName,rp_val,null);
	
	}
		
	String serviceType = metaData.getServiceType();
	// A DR association for the type turns on FADR handling. Without a time range, current
	// secondaries are dropped; with one, the window's history and the state before it fill
	// m_activeTimeslots, and when any slot exists only targets having a slot are kept.
	String drAssoc = ServiceTypeUtil.getInstance().getServiceTypeDRA(serviceType);
	if(drAssoc != null){
		m_fadrEnabled = true; 
		if(( (beginTime == null) && (endTime == null) ) ){ 
			List<String[]> targetsToProcess = discountCurrentSecondaryFAInsts(metaData,targetsDetails) ;
			targetsDetails  = targetsToProcess;
		} else{
			getDRAssocHistory(targetsDetails,beginTime,endTime) ;
			processBeforeBeginTime(targetsDetails,beginTime,endTime);
		if (m_activeTimeslots.size() > 0) {
			List<String[]> targetsToProcess = new ArrayList<String[]>();
			FADRInstHist fih = null;
			// A target is kept when some slot names it; targets are matched by target name (index
			// 2) against the slot's FA instance name.
			for(String[] targetDetail : targetsDetails  )  {
				boolean processIt = false;
			    Iterator iter = m_activeTimeslots.iterator();
			    while(iter.hasNext()) {
                   fih = (FADRInstHist )iter.next();
			       if (targetDetail[2].equals(fih.getFAInst()) ) {
			    	   processIt = true;
			    	   break;
			       }
			    }
			    if (processIt) {
			    	targetsToProcess.add(targetDetail);
			    }
			}
			targetsDetails = targetsToProcess ; 
		}
		}
	}else {
		m_fadrEnabled = false; 
	}

	
	// No targets makes the type's entry null in the response instead of an empty list.
	if (( targetsDetails == null) || (targetsDetails != null && targetsDetails.size() == 0) ) {
		logMsg("No targets found for the service type " + metaData.getServiceType());
		return null;
	}
		
	// Snapshot of the parent clause; processChildService appends child clauses to parentQuery, so
	// it is restored to this text before each target's child walk.
	parentClauseQuery = parentQuery.toString();
	int tgtSqlExecCount = 0;
	for (String[] target : targetsDetails) {

		// Counts parent targets from 1; processChildService runs the child metric queries only
		// when the count is 1, and their rows stay in the shared maps for the targets that follow.
		tgtSqlExecCount++;
		Map<String, Object> targetAttrs = new LinkedHashMap<String,Object>();
		String targetName = target[2];
		String targetGuid = target[3];
		String targetDisplayName = target[4];
		Object current_Parent_Guid = targetGuid;
		String encoded =null;
		try {
			// The instance URI ends with the URL-encoded "<service>@<system>"; service "svc" and
			// system "abc" give a last path segment of "svc%40abc".
			encoded = URLEncoder.encode(target[1] + "@" + target[0],"UTF-8");
		} catch (Exception exception) {
			throw new RestServletException(HttpConstant.Code.C400, "Exception while trying to encode:" + target[1] + "@" + target[0] ,exception);
		}
		URI locationURI = URI.create(this.locationURI + "/" + encoded).normalize();
		targetAttrs.put("name", targetDisplayName);
		targetAttrs.put(URI_ATTR, locationURI);
		targetAttrs.put(SYSTEM_ID,target[0]);
		targetAttrs.put(SERVICE_NAME,target[1]);
		// Adds the configured extra attributes for this target; a failing lookup throws and ends
		// the population, which processRequest then reports as a message.
		addAttributeExtentions(targetAttrs,metaData.getAttributesExtension(),targetGuid);
		
		TargetInfo secondaryInfo = null;
		HashMap<String,String> assocHists = new HashMap<String,String>();
		if(drAssoc != null){
			// Without a time range the current secondary, if any, reaches the metrics through
			// assocHists and m_activeTimeslots is set to null, so getMetricData uses the
			// secondary-guid constructor; with a range assocHists is null and only the time slots
			// apply.
			if( (beginTime == null) && (endTime == null)  ){
				secondaryInfo = getCurrentSecondaryDRTarget(targetGuid,drAssoc);
				if(secondaryInfo != null){
					assocHists.put(secondaryInfo.getTargetGuid(), secondaryInfo.getTargetName());
				}
				m_activeTimeslots = null ;
			}
			
			if( (beginTime != null) && (endTime != null) ) {
				assocHists = null;
			}
			
		}  
				
			//target metrics
			List<Object> metricsList =  new ArrayList<Object>();
			List<Object> availabilityMetrics =  new ArrayList<Object>();
			List<RueiMetric> rueiMetricsList = null;
			
			// Metrics are collected for filter metric or all, availability below for availability
			// or all, so ruei_metrics collects neither of them.
			if(m_filter == S_FILTER_METRIC || m_filter ==S_FILTER_ALL ){
				long metricsStartTime = System.currentTimeMillis();
			    // getTargetMetrics reads and removes this target's rows from the shared maps.
			    metricsList.addAll(getTargetMetrics(metaData.getMetrics(),targetGuid,assocHists,metaData.getSupportedRollups(),curmetricsMap,metricsMap,current_Parent_Guid,targetName));
			    long metricsendTime = System.currentTimeMillis();
			    if(m_debug_mode) {
			    	logMsg("Total Parent Target Metrics Processing Time  =>"+ (metricsendTime - metricsStartTime));
			    }
			    
			    if (metaData.getMetrics().getRueiMetric() != null && metaData.getMetrics().getRueiMetric().isIsEnabled()) {
			    	// Bulk path: target guid to BA guid to metric list; a target without a BA
			    	// association gets no RUEI metrics.
			    	if(isBulkInt != -1 && guidBaMap != null && baRueiMapValue != null){
			    		String baGuid = guidBaMap.get(targetGuid);
			    		rueiMetricsList = baRueiMapValue.get(baGuid);
			    	}else{
			    		// Per-target path, taken when RUEI is older than the bulk-capable version
			    		// or no bulk map was built; its time is added to ruei_elapsedTime.
			    		long ruei_exec_startTime = System.currentTimeMillis();
			    		rueiMetricsList = getRUEIMetrices(target);
					    long ruei_exec_EndTime = System.currentTimeMillis();
			    	ruei_elapsedTime += (ruei_exec_EndTime - ruei_exec_startTime);
				    	if (!m_debug_mode) {
				    		logMsg("Ruei Processing Time for Guid " + target[3] + " ::" + (ruei_exec_EndTime - ruei_exec_startTime));
				    	}
			    	}
			    	
			    	if (rueiMetricsList != null && rueiMetricsList.size() != 0 ) {
			    		metricsList.addAll(rueiMetricsList);
			    	}
			    }
			    
			    
				targetAttrs.put(METRICS, metricsList);
			
				// Restores the parent clause saved before the loop, undoing what the previous
				// target's child walk appended.
				parentQuery.setLength(0);
				parentQuery.append(parentClauseQuery);
			
				try{
			    	rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
			    	// Child services are skipped when the rollup is not among the type's supported
			    	// rollups; a failure while walking them is recorded as a message and the
			    	// target is still returned.
			    	if (!isSupportedRolup(metaData.getSupportedRollups(),rollup)) {
						logMsg( "Rollup " + rollup.toString() + " not supported." + metaData.getDisplayName());
					} else {
						Map<String, List<JsonObject>> serviceVsData =
								processChildService(metaData.getChildServices(),targetName,targetGuid,targetType,
								target[0],target[1],assocHists,parentQuery,parentClause,
								rp_view,isOld,rp_val,hour_limit ,beginTime,endTime,current_Parent_Guid,tgtSqlExecCount);
						 //processing on child service
						//make them as top level attribute in json
						for (String name : serviceVsData.keySet()) {
							// Each child service becomes a top-level key of the target object,
							// named by the service's display name.
							targetAttrs.put(name, serviceVsData.get(name));
						}
					}
			    }catch(Exception e){
			    	addExceptionToMessages("Exception while getting the query paraem insie getTargetTypeMetrics" ,e);
			    	logMsg("Exception while getting the query paraem insie getTargetTypeMetrics" ,e);
			    }
			}
			
			if(m_filter == S_FILTER_AVAILABILITY || m_filter ==S_FILTER_ALL){
				long availmetricsStartTime = System.currentTimeMillis();
				if(metaData.getMetrics() != null){
				    // Availability is only added when the type defines a metrics section.
				    availabilityMetrics = getAvailabilityData(metaData.getMetrics(),targetName,targetType,targetGuid,target[0],target[1]);
				    long availmetricsEndTime = System.currentTimeMillis();
				    targetAttrs.put(AVAILABILITY, availabilityMetrics);
				    if (m_debug_mode ) {
				    	logMsg("Total Avail Metrics Processing Time  ::" +  (availmetricsEndTime - availmetricsStartTime));
				    }
				 }
			}

			JsonObject targetAttrsJsonObj = JsonMaker.constructJsonObject(targetAttrs);
			result.add(targetAttrsJsonObj);
		}
		// Per-type RUEI lookups are cleared, and targetsDetails is cleared after its last use.
		if (baRueiMapValue != null && baRueiMapValue.size() > 0){
			baRueiMapValue.clear();
		}
		guidBaMap.clear();
		targetsDetails.clear();
		return result;

	}

		
	/**
	 * Adds configured extra attributes to a target or child map, each read as a target property, a
	 * latest metric value, or a column of a configuration snapshot table.
	 */
	private void addAttributeExtentions(Map<String,Object> tarAttrs,AttributesExtension extensionData, String targetId) throws RestServletException	
	{
		// One builder is shared by every config-metric attribute in the loop and is cleared before
		// each attribute's values are appended.
		StringBuilder stringBuilder = new StringBuilder();
		// Both the extension metadata and the target map must be present, otherwise nothing is
		// added.
		if(extensionData!=null )
		{
			if(tarAttrs != null)
			{
				List<AttributesExtension.Attribute>attributes = extensionData.getAttribute();
				if(attributes == null)
					return;
				
				for(AttributesExtension.Attribute att :attributes)
				{
					String displayName = att.getDisplayString();
					AttributesExtension.Attribute.PropertyBased pBased = att.getPropertyBased();
					// Property-based attributes take the first matching property value of the
					// target; no row sets an empty string, and a query failure throws 400.
					if(pBased!=null)
					{
						String propertyName = pBased.getPropertyName();
						String propertyValue="";
						String query = " SELECT property_value FROM mgmt_target_properties where property_name = ? AND  target_guid = hextoraw(?) ";
						try {
							Object[] params = { propertyName,targetId };
							/* Get the Property value */
							
							List<Object[]> values = Metric.ExecuteQuery(context, query, params);
							if ((values != null) && (values.size() > 0)) {
									propertyValue = (String) values.get(0)[0];
									tarAttrs.put(displayName, propertyValue);
							} else {
								tarAttrs.put(displayName, "");
								logMsg(" NO value returned for the property " + propertyName + " for the target id " + targetId);
							}
						} catch (RestServletException e) {
								logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
										" unable to get the property " + propertyName + " for the target id " + targetId, e)); 
						}
						/* a property based attribute is not also read as a metric */
						continue;
					}
					/*Get the Metric Data */
					AttributesExtension.Attribute.MetricsBased mBased = att.getMetricsBased();
					if(mBased!=null)
					{
						// Metric-based attributes read the latest value of the metric group and
						// column for the target; config-metric groups take the separate path below
						// instead.
						String column = mBased.getMetricColumnName();
						String group = mBased.getMetricGroupName();
						/* Check if config metric is required */
						if (group!=null && group.startsWith(CONFIG_METRIC_CATEGORY_PRIFIX))
						{
							// Only the default category is read; other config-metric categories
							// leave the attribute unset.
							if (group.startsWith(CONFIG_METRIC_DEFAULT_CATEGORY))
							{
								/* metric_column_name holds four values:
								 * snapshot_type::config_table::snapshot_id_column::metric_column
								 */
								String []configMetricMetaData = column.split("::");
								// The column name must hold exactly four "::"-separated parts, for
								// example "snap::tbl::id_col::val_col": snapshot type, config
								// table, its snapshot id column and the value column; any other
								// count throws 400 before the parts are used.
								if(configMetricMetaData.length!=4)
									logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,
											 " config metrics + "+CONFIG_METRIC_DEFAULT_CATEGORY +" should specify 4 values in the column name"));
								String snapShotType = configMetricMetaData[0];
								String configTableName = configMetricMetaData[1];
								String configTableSnapshotColumnName = configMetricMetaData[2];
								String configTableMetricsColumnName = configMetricMetaData[3];
										Object[] params = { targetId, snapShotType };
										try {
												// The three names are passed through assertSqlName
												// before being concatenated, since identifiers
												// cannot be bound; the target guid and snapshot type
												// are bound values.
												String query = " select cfg." + assertSqlName(configTableMetricsColumnName) 
														+ " FROM mgmt$ecm_current_snapshots curr, "+ assertSqlName(configTableName) + " cfg "
														+ "where   curr.target_guid = ? AND curr.snapshot_type = ? AND curr.ecm_snapshot_id = cfg."+assertSqlName(configTableSnapshotColumnName);
												List<Object[]> values = Metric.ExecuteQuery(context, query, params);
												// All columns of all rows are joined with ", ", so
												// two rows "a" and "b" give "a, b"; no row sets an
												// empty string.
												if ((values != null) && (values.size() > 0)) {
													stringBuilder.setLength(0);
													for(int i = 0; i<values.size();i++)
													{
														for(int j = 0; j<values.get(i).length;j++)
														{
															stringBuilder.append((String) values.get(i)[j]);
															if(j!=values.get(i).length-1)
																stringBuilder.append(", ");
														}
														if(i!=values.size()-1)
															stringBuilder.append(", ");
													}
													tarAttrs.put(displayName, stringBuilder.toString());
												} else {
													tarAttrs.put(displayName, "");
													logMsg(" NO value returned for the metric_column_name " + column + " for the target id " + targetId);
												}
											} catch (RestServletException e) {
												logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
														" unable to get the data for metric_group_name " + group + " for the target id " + targetId, e));
											}/* try-catch */
								
							}/*Check if it is a default config metric*/
							// Config-metric attributes never fall through to the latest-metric
							// query.
							continue;
						}
						String query = "SELECT a.value FROM gc$metric_latest a, gc_manageable_entities b WHERE "
								+ "a.entity_type = b.entity_type AND "
								+ "a.entity_name = b.entity_name  AND "
								+ "b.entity_guid = hextoraw(?) "
								+ "AND a.metric_group_name = ? "
								+ "AND a.metric_column_name = ?";
					
						
							try {
								Object[] params = { targetId,group,column };
								/* Get the Metric value */
								
								List<Object[]> values = Metric.ExecuteQuery(context, query, params);
								// Only the first row's value is used; no row sets an empty string
								// and logs it.
								if ((values != null) && (values.size() > 0)) {
										String propertyValue = (String) values.get(0)[0];
										tarAttrs.put(displayName, propertyValue);
								} else {
									tarAttrs.put(displayName, "");
									logMsg(" NO value returned for the metric_group_name " + group + " for the target id " + targetId);
								}
							} catch (RestServletException e) {
									logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
											" unable to get the data for metric_group_name " + group + " for the target id " + targetId, e));
							}
						
					}
				}
			} /* if(tarAttrs != null) */
		} /* if(extensionData!=null) */
	}
	
	/* Returns the given name after the database has confirmed it is a valid (qualified) SQL name */
	private String assertSqlName(String name) throws RestServletException
	{
		// The database normalises and checks the name; a null or missing result is rejected with
		// 400, and the returned form is what gets concatenated.
		Object[] params = { name };
		List<Object[]> values = Metric.ExecuteQuery(context, "SELECT dbms_assert.qualified_sql_name(?) FROM dual", params);
		if ((values == null) || (values.size() == 0) || (values.get(0)[0] == null))
			throw new RestServletException(HttpConstant.Code.C400, " invalid SQL name " + name);
		return (String) values.get(0)[0];
	}
	
	/* Get the Availability data. Handles Availability Type and Availability Association */
	private List<Object> getAvailabilityData(Metrics metrices, String sourceTargetName, String sourceTargetType, String sourceTargetGuid, String system_id, String service_name) throws RestServletException
	{
		String targetName = null;
		String targetGuid = null;
		String targetType = null;
		List<Object> availabilityMetrics = new ArrayList<Object>();
		
		// Availability comes from a related target when the metadata names a relationship,
		// otherwise from the source target itself; getAvailability is only called once a name,
		// guid and type are all known.
		Metrics.Availability availabilityData = metrices.getAvailability();
		
		/* availability is only read when it is enabled */
		boolean isAvailabilityEnabled = availabilityData != null ? availabilityData.isIsEnabled() : false;

		if(isAvailabilityEnabled)
		{
			Metrics.Availability.AvailabilityTargetRelationship availabilityTargetRelationship = availabilityData.getAvailabilityTargetRelationship();
			if(availabilityTargetRelationship != null)
			{
					String association = availabilityTargetRelationship.getAssociation();
					boolean isTargetTypeForSource = availabilityTargetRelationship.isIsTargetTypeSourceOfAssoc();
					targetType = availabilityTargetRelationship.getTargetType();
					List<ManageableEntity> values = new ArrayList<ManageableEntity>();
					/*
					 * FADR instances are the sources of 'data_protected_by' associations and are resolved by a dedicated query.
					 */
					boolean isFADRInstance = false;
		
					try{
						
						// Decides whether the source is the source of some data_protected_by
						// association, comparing target names exactly.
						String fadr_query = "SELECT target_name FROM mgmt_targets WHERE target_guid IN (SELECT source_me_guid FROM gc_assoc_instances WHERE assoc_type = 'data_protected_by')";
						List<Object[]> targets = Metric.ExecuteQuery(context, fadr_query, null);
						if ((targets != null) && (targets.size() > 0)) {
							for (int i = 0; i < targets.size(); i++) {
								if (sourceTargetName.equals((String) targets.get(i)[0])) {
									isFADRInstance = true;
									break;
									
								}
							}
						}
		
						// When the configured type is the association's source, the target is
						// found backwards from the source: for a DR-protected instance through
						// provided_by and then internal_contains, otherwise through the configured
						// association and type. Only the first match is used.
						if (isTargetTypeForSource == true) {
							try {
		
								if (isFADRInstance == true) {
								
									/*
									 * Follow the 'provided_by' association of the named target, then the
									 * 'internal_contains' association back to its source target.
									 */
									String[] bindVars = new String[1];
									bindVars[0] = sourceTargetName;
		
									String query = "SELECT target_name, target_guid, target_type FROM mgmt_targets WHERE target_guid IN (SELECT source_me_guid FROM gc_assoc_instances WHERE dest_me_guid IN (SELECT source_me_guid FROM gc_assoc_instances WHERE assoc_type = 'provided_by' AND dest_me_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ?)) AND assoc_type = 'internal_contains')";
		
									List<Object[]> values1 = Metric.ExecuteQuery(context, query, bindVars);
									if ((values1 != null) && (values1.size() > 0)) {
										targetName = (String) values1.get(0)[0];
										targetGuid = (String) values1.get(0)[1];
										targetType = (String) values1.get(0)[2]; 
									}
		
								} else {
									/* get the source target of the given association type and target type */
		
									String[] bindVars = new String[4];
									bindVars[0] = sourceTargetName;
									bindVars[1] = sourceTargetType;
									bindVars[2] = association;
									bindVars[3] = targetType;
		
									String query = "select target_name, target_guid from mgmt_targets where target_guid IN (select SOURCE_ME_GUID from gc_assoc_instances where  DEST_ME_GUID = (select TARGET_GUID from mgmt_targets where target_name=? and target_type=?) and  ASSOC_TYPE=?) and target_type=?";
		
									List<Object[]> values1 = Metric.ExecuteQuery(context, query, bindVars);
		
									if ((values1 != null) && (values1.size() > 0)) {
										targetName = (String) values1.get(0)[0];
										targetGuid = (String) values1.get(0)[1];
									}
		
									// With several matching sources a warning is logged and the
									// first one is kept.
									if (values1.size() > 1) {
										/* More than one match; only the first one is used */
										logMsg(" WARN: More then 1 source target found for the target: " + (targetName) + " with the type " + (targetType), null);
									}
		
								}
		
							} catch (RestServletException e) {
									throw new RestServletException(HttpConstant.Code.C400,
									"Exception while getting the source for dest  with name " + sourceTargetName, e);
							}
							
						} else 
						{
							
							// Otherwise the relationship points forward: the first associated
							// destination of the configured type is used, and its name is read
							// back from its guid.
							values = getAssociatedTargets(sourceTargetName,sourceTargetType,association,targetType);
							
							Iterator<ManageableEntity> itr = values.iterator();
							EntityManager mgr = EntityManager.instance();
							Connection conn = null;
		
							if (itr.hasNext()) 
							{
								ManageableEntity entity = itr.next();
								if(entity!=null)
								{
									conn = EMSecurityContext.getConnection();
									targetGuid = mgr.getEntityGuid(conn, entity);
									if(targetGuid!=null)
										targetName = this.getTargetName(targetGuid);
								}	
							}
							if (itr.hasNext()) 
							{
								/* More than one match; only the first one is used */
								logMsg(" WARN: More then 1 destination target found for the target: " + (targetName) + " with the type " + (targetType), null);
		
							}
						}
					}catch(Exception e) {
							// Any failure in these lookups is rethrown as 400.
							logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
									"Unable to get te Availability data ", e));
					} 
						
		} /* If Association != null */
		else
		{
			// No relationship configured: availability is read for the source target itself.
			targetName = sourceTargetName;
			targetGuid = sourceTargetGuid;
			targetType = sourceTargetType;
		}
		
			if(targetName!=null && targetGuid!=null && targetType!=null)
				availabilityMetrics = getAvailability(targetName, targetGuid, targetType,system_id, service_name);
		} /* If isAvataibility Enabled */
		
		return availabilityMetrics;
	}

    // Get all the descendant of the entity that we are looking for tree structure
    private Map<String, List<JsonObject>> processChildService(ChildServices childServices, String parentName, String parentGuid, String parentType, String system_id, String service_name, HashMap<String, String> secondaryParentInfos, StringBuilder parentroot_buffer, String parentClause, String rp_view, int isOld, String rp_val, int pageLimit, Date beginTime, Date endTime, Object current_Parent_Guid, int parentTargetCount) throws RestServletException {
        // Keys are child service display names in metadata order.
        Map<String, List<JsonObject>> serviceNameVsData = new LinkedHashMap<String, List<JsonObject>>();

        StringBuilder chldRpUnMetricsQuery = new StringBuilder();
        StringBuilder chldTragetQuery = new StringBuilder();
        int totalSizeChildMetrics = 0;
        Map parsedQueryParams = null;
        try
        {
            // Query parameters are reparsed on every call, including every recursion level.
            parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
        } catch (Exception e){
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to parse query parameters", e));
            return null ;
        }
        if (childServices != null) {
            for (ChildServices.Service service : childServices.getService()) {
                StringBuilder childbuffer = new StringBuilder();
                String displayName = service.getDisplayName();
                String destTargetType = service.getTargetType();
                String association = service.getChildRelationship().getChildAssociation();
                List<JsonObject> childList = new ArrayList<JsonObject>();
                List<Object[]> values = new ArrayList<Object[]>();
                boolean isChdTarMetrics = false;
                ManageableEntity mgEnity = null;
                try
                {
                    // Return all child services metric properties for this target
                    childbuffer = MetricsSqlGenerator.buildChildMetricsQuery(childbuffer, displayName, parentType, destTargetType, parentClause);
                    // childbuffer holds this service's clause; it is appended to parentroot_buffer
                    // before recursing, so grandchild queries are built on top of it.
                    chldTragetQuery.setLength(0);
                    Object[] param = new Object[0];
                    // Returns all the descendant of the entity that we are looking for given the name
                    MetricsSqlGenerator.buildChidtargetQuery(chldTragetQuery, parentName, parentType, association, destTargetType);

                    // Child targets come from a generated query on the parent name and type, the
                    // association and the destination type; it takes no binds.
                    values = SQLExecuteQuery(context, chldTragetQuery.toString(), param);

                    if (m_querylog_mode) {
                        logMsg("===========> Child Target Query " + rp_val + " :: " + chldTragetQuery.toString() + "Param  ::" + Arrays.toString(param) + "<=========");
                    }
                    EntityManager mgr = EntityManager.instance();
                    Connection conn = EMSecurityContext.getConnection();

                    TargetInfo secondaryInfo = null;
                    HashMap assocHists = null;
                    // For each secondary parent, finds its first child along the same association
                    // and records it as guid to name, so child metrics see the secondary's
                    // counterpart just as the parent's metrics do.
                    if (secondaryParentInfos != null)
                    {
                        Iterator spiIter = secondaryParentInfos.keySet().iterator();
                        String spiGuid = null;
                        TargetInfo secondaryParentInfo = null;
                        List<ManageableEntity> secondaryList = null;
                        assocHists = new HashMap();
                        while (spiIter.hasNext())
                        {
                            spiGuid = (String)spiIter.next();
                            secondaryParentInfo = new TargetInfo(spiGuid, secondaryParentInfos.get(spiGuid));

                            // Find the child of the secondary parent and record its guid and name;
                            // the name falls back to the guid when it cannot be looked up.
                            if (secondaryParentInfo != null)
                            {
                                secondaryList = getAssociatedTargets(secondaryParentInfo.getTargetName(), parentType, association, destTargetType);

                                int size = secondaryList.size();
                                if (size > 0)
                                {
                                    if (size > 1)
                                    {
                                        logMsg("WARNING: found " + size + " children of target " + secondaryParentInfo.getTargetName());
                                    }
                                    ManageableEntity secondaryEntity = secondaryList.get(0);
                                    String guid = mgr.getEntityGuid(conn, secondaryEntity);
                                    String name = getTargetName(guid);
                                    secondaryInfo = new TargetInfo(guid, name);
                                }
                            }

                            if (secondaryInfo != null)
                            {
                                assocHists.put(secondaryInfo.getTargetGuid(), secondaryInfo.getTargetName());
                            }
                        }
                    }
                    // Child metric queries are built on parentroot_buffer and run only for the
                    // first parent target; later targets read the rows already left in the shared
                    // maps.
                    if(parentTargetCount == 1){
                        Calendar calLocal = Calendar.getInstance(Locale.getDefault());
                        String localZoneID = calLocal.getTimeZone().getID();
                        Object[] params = new Object[0];
                        List<Object[]> childServiceMetrics = null;
                        List<Object[]> childRpserviceMetrics = null;
                        List<Object[]> childRawserviceMetrics = null;
                        // metrics of the current service should exist
                        if ((service.getMetrics() != null) && (service.getMetrics().getMetric() != null) && (service.getMetrics().getMetric().size() > 0)) {
                            // get Collection Time of all the Child Targets and child Target Current Metric Detail
                            if(((isOld==0)||((isOld==2))) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))){
                                String rollup_timestamp_utc = "collection_time_utc";
                                String rollup_timestamp = "collection_time";
                                StringBuilder serviceMetricsQuery = MetricsSqlGenerator.getChildCurrentMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                long child_cur_met_startTime = System.currentTimeMillis();
                                childServiceMetrics = SQLExecuteQuery(context, serviceMetricsQuery.toString(), params);
                                long child_cur_met_endTime = System.currentTimeMillis();
                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Current Metric Query  :: " + serviceMetricsQuery.toString() + "<-------> Param  ::" + Arrays.toString(params) + " :::::::: Execution Time ::::::::: " + (child_cur_met_endTime - child_cur_met_startTime) + "<==");
                                }
                                StringBuilder chldRpserviceMetricsQuery = MetricsSqlGenerator.getChildRollupMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics(), rp_view, "nonunion");
                                Date colBeginTime = null;
                                Date colEndTime = null;
                                // As for parents, the rollup window is widened by one day on each
                                // side, and each time is followed by the local zone id.
                                if((beginTime!=null) && (endTime!=null)){
                                    colBeginTime = adjustDateRange(beginTime, -1);
                                    colEndTime = adjustDateRange(endTime, 1);
                                }
                                params = new Object[]{beginTime, localZoneID, endTime, localZoneID, colBeginTime, localZoneID, colEndTime, localZoneID};
                                long child_rp_met_startTime = System.currentTimeMillis();
                                childRpserviceMetrics = SQLExecuteQuery(context, chldRpserviceMetricsQuery.toString(), params);
                                long child_rp_met_endTime = System.currentTimeMillis();
                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Rollup Metric Query " + rp_val + " :: " + chldRpserviceMetricsQuery.toString() + "<-----> Param  ::" + Arrays.toString(params) + " :::::: Execution Time ::::::" + (child_rp_met_endTime - child_rp_met_startTime) + "<==");
                                }
                            }

                            if((isOld == 1) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))){
                                StringBuilder chldRpAggMetricsQuery = new StringBuilder();
                                chldRpUnMetricsQuery.setLength(0);
                                chldRpAggMetricsQuery.setLength(0);
                                StringBuilder chldRpOldMetricsQuery = new StringBuilder();
                                chldRpOldMetricsQuery.setLength(0);
                                StringBuilder serviceMetricsQuery = MetricsSqlGenerator.getChildCurrentMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                long child_cur_met_startTime = System.currentTimeMillis();
                                childServiceMetrics = SQLExecuteQuery(context, serviceMetricsQuery.toString(), params);
                                long child_cur_met_endTime = System.currentTimeMillis();
                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Current Metric Query  :: " + serviceMetricsQuery.toString() + "<-------> Param  ::" + Arrays.toString(params) + " ::::: Execution Time ::::::" + (child_cur_met_endTime - child_cur_met_startTime) + "<==");
                                }
                                chldRpAggMetricsQuery = MetricsSqlGenerator.getChildRollupMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics(), rp_view_agg_union, "union");
                                chldRpOldMetricsQuery = MetricsSqlGenerator.getChildRollupMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics(), rp_view_normal_union, "union");
                                MetricsSqlGenerator.buildjoinviewquery(chldRpUnMetricsQuery, chldRpAggMetricsQuery, chldRpOldMetricsQuery);
                                params = new Object[]{beginTime, localZoneID, endTime, localZoneID, beginTime, localZoneID, endTime, localZoneID};
                                long child_rp_met_startTime = System.currentTimeMillis();
                                childRpserviceMetrics = SQLExecuteQuery(context, chldRpUnMetricsQuery.toString(), params);
                                long child_rp_met_endTime = System.currentTimeMillis();

                                if (m_querylog_mode) {
                                    logMsg("==> Child Target UNION Rollup Metric Query " + rp_val + " :: " + chldRpUnMetricsQuery.toString() + "<---------> Param  ::" + Arrays.toString(params) + " :::::: Execution Time ::::::" + (child_rp_met_endTime - child_rp_met_startTime) + "<==");
                                }
                            }

                            if(rp_val.equals("RAW")){
                                StringBuilder serviceMetricsQuery = MetricsSqlGenerator.getChildCurrentMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                long child_cur_met_startTime = System.currentTimeMillis();
                                childServiceMetrics = SQLExecuteQuery(context, serviceMetricsQuery.toString(), params);
                                long child_cur_met_endTime = System.currentTimeMillis();

                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Current Metric Query  :: " + serviceMetricsQuery.toString() + "<------> Param  ::" + Arrays.toString(params) + "::::Execution Time ::::" + (child_cur_met_endTime - child_cur_met_startTime) + "<==");
                                }
                                StringBuilder chldRawserviceMetricsQuery = MetricsSqlGenerator.getChildRaWMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                params = new Object[]{beginTime, localZoneID, endTime, localZoneID};
                                long child_rp_met_startTime = System.currentTimeMillis();
                                childRawserviceMetrics = SQLExecuteQuery(context, chldRawserviceMetricsQuery.toString(), params);
                                long child_rp_met_endTime = System.currentTimeMillis();

                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Raw Metric Query  :: " + chldRawserviceMetricsQuery.toString() + "<------> Param  ::" + Arrays.toString(params) + " :::::: Execution Time :::::: " + (child_rp_met_endTime - child_rp_met_startTime) + "<==");
                                }
                            }
                            // build map for current metrics
                            if(childServiceMetrics != null){
                                List<Object[]> currmultiKeyList = null;
                                for (Object[] object : childServiceMetrics) {
                                    if (object != null && object.length > 0) {
                                        // Current rows need a parent guid in column 16; the key
                                        // (columns 3, 4, 5, 16) matches getMetricData's lookup
                                        // with the top-level parent guid.
                                        if(object[16] != null){
                                            MultiKey multiKey = new MultiKey(object[3], object[4], object[5], object[16]);
                                            if (curmetricsMap.containsKey(multiKey)) {
                                                currmultiKeyList = curmetricsMap.get(multiKey);
                                                currmultiKeyList.add(object);
                                            } else {
                                                currmultiKeyList = new ArrayList<Object[]>();
                                                currmultiKeyList.add(object);
                                            }
                                            curmetricsMap.put(multiKey, currmultiKeyList);
                                        }
                                    }
                                }
                            }

                            // build map for rollup metrics
                            if (childRpserviceMetrics != null) {
                                List<Object[]> multiKeyList = null;
                                for(Object[] object : childRpserviceMetrics) {
                                    if (object != null && object.length > 0) {
                                        // Rollup rows carry the parent guid in column 18 and key
                                        // on columns 0 to 2 plus it.
                                        if(object[18] != null){
                                            MultiKey multiKey = new MultiKey(object[0], object[1], object[2], object[18]);
                                            if (metricsMap.containsKey(multiKey)) {
                                                multiKeyList = metricsMap.get(multiKey);
                                                multiKeyList.add(object);
                                            } else {
                                                multiKeyList = new ArrayList<Object[]>();
                                                multiKeyList.add(object);
                                            }
                                            metricsMap.put(multiKey, multiKeyList);
                                        }
                                    }
                                }
                            }
                            // build map for raw metrics
                            if(childRawserviceMetrics != null){
                                List<Object[]> rawmultiKeyList = null;
                                for(Object[] object : childRawserviceMetrics) {
                                    if (object != null && object.length > 0) {
                                        // Raw rows carry the parent guid in column 12 and key on
                                        // columns 0 to 2 plus it.
                                        if(object[12] != null){
                                            MultiKey multiKey = new MultiKey(object[0], object[1], object[2], object[12]);
                                            if (metricsMap.containsKey(multiKey)) {
                                                rawmultiKeyList = metricsMap.get(multiKey);
                                                rawmultiKeyList.add(object);
                                            } else {
                                                rawmultiKeyList = new ArrayList<Object[]>();
                                                rawmultiKeyList.add(object);
                                            }
                                            metricsMap.put(multiKey, rawmultiKeyList);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Iterator<Object[]> itr = values.iterator();

                    // Each child row gives target name (0), display name (1) and guid (2); the
                    // display name becomes the child's "name" attribute.
                    while (itr.hasNext()) {
                        Object[] value = itr.next();
                        Map<String, Object> childMetricsData = new LinkedHashMap<String, Object>();
                        if (value != null) {
                            String currentTargetGuid = null;
                            currentTargetGuid = value[2].toString();
                            if (currentTargetGuid == null) {
                                continue;
                            }
                            String name = value[1].toString();
                            String currentTargetName = value[0].toString();

                            List<Object> childMetrics = new ArrayList<Object>();
                            //get metrics for child targets
                            Metrics metrics = service.getMetrics();
                            if (metrics != null) {
                                for (Metrics.Metric metricMetaData : metrics.getMetric()) {
                                    if(metricMetaData.isIsEnabled()) {
                                        // Only enabled metrics are emitted for children; a null
                                        // assocHists passes through as null, leaving only the
                                        // time-slot form.
                                        Metric metric = getMetricData(metricMetaData, currentTargetGuid, assocHists == null ? null : assocHists, curmetricsMap, metricsMap, current_Parent_Guid, currentTargetName);
                                        childMetrics.add(metric);
                                    }
                                }
                            }

                            childMetricsData.put("name", name);
                            // add metric extensions for child targets
                            addAttributeExtentions(childMetricsData, service.getAttributesExtension(), currentTargetGuid);
                            childMetricsData.put(METRICS, childMetrics);

                            // recurse into the child services of this child target
                            ChildServices currentTargetChildServices = service.getChildServices();
                            if (currentTargetChildServices != null) {
                                // parentroot_buffer is extended in place and not trimmed here; the
                                // caller restores it before the next parent target.
                                parentroot_buffer.append(childbuffer);
                                Map<String, List<JsonObject>> serviceVsData = processChildService(currentTargetChildServices, currentTargetName, currentTargetGuid, destTargetType, system_id, service_name, assocHists, parentroot_buffer, displayName, rp_view, isOld, rp_val, pageLimit, beginTime, endTime, current_Parent_Guid, parentTargetCount);
                                for (String dataSetName : serviceVsData.keySet()) {
                                    childMetricsData.put(dataSetName, serviceVsData.get(dataSetName));
                                }
                            }

                            //get metric data for availability for child targets
                            if (metrics != null) {
                                // Child availability is added only when non-empty, so a child
                                // without an availability result carries no availability key.
                                List<Object> avaiData = getAvailabilityData(metrics, currentTargetName, destTargetType, currentTargetGuid, system_id, service_name);
                                if (avaiData != null && avaiData.size() != 0) {
                                    childMetricsData.put(AVAILABILITY, avaiData);
                                }
                            }
                            JsonObject childMData = JsonMaker.constructJsonObject(childMetricsData);
                            childList.add(childMData);
                        }
                    }
                }
                catch (Exception e) {
                    // Any failure in this service, including one from a child's recursion, is
                    // rethrown as 400 naming the parent.
                    throw new RestServletException(HttpConstant.Code.C400, "Exception while getting Metrics for target =" + parentName, e);
                }
                serviceNameVsData.put(displayName, childList);
            }
        }
        return serviceNameVsData;
    }

    // Returns the name of the Target with a given ID
    private String getTargetName(String guid)
            throws RestServletException
    {
        // Returns the name for the guid, or the guid itself when no target matches.
        String query = " SELECT target_name FROM mgmt_targets WHERE target_guid = hextoraw(?)  ";
        String name = guid;
        try
        {
            Object[] params = new Object[] { guid };
            List<Object[]> values = Metric.ExecuteQuery(context, query, params);
            if ((values != null) && (values.size() > 0))
            {
                name = (String)values.get(0)[0];
            }
            return name;
        }
        catch (RestServletException e) {
            throw new RestServletException(HttpConstant.Code.C400, "Exception while getting the name of the Target with ID " + guid, e);
        }
    }

    /**
     * Returns the display name for the guid, or the guid itself when no target matches.
     */
    private String getDisplayName(String guid)
            throws RestServletException
    {
        String query = " SELECT display_name FROM mgmt_targets WHERE target_guid = hextoraw(?)  ";
        String name = guid;
        try
        {
            Object[] params = new Object[] { guid };
            List<Object[]> values = Metric.ExecuteQuery(context, query, params);
            if ((values != null) && (values.size() > 0))
            {
                name = (String)values.get(0)[0];
            }
            return name;
        }
        catch (RestServletException e) {
            throw new RestServletException(HttpConstant.Code.C400, "Exception while getting the name of the Target with ID " + guid, e);
        }
    }

    // Returns the target availability metric data
    private List<Object> getAvailability(String target_name, String target_guid, String target_type, String system_id, String service_name) throws RestServletException {
        List<Object> availability = new ArrayList<Object>();
        Map parsedQueryParams = null;
        try
        {
            parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
        }
        catch (Exception e) {
            //Do not include anything in the metric result set for availability as we can't parse the rest query parameters
            addExceptionToMessages("Exception while getting the query paraem insie getAvailability", e);
            logMsg("Exception while getting the query paraem insie getAvailability", e);
            return availability;
        }
        Date beginTime = (Date)  parsedQueryParams.get("beginTime");
        Date endTime = (Date)  parsedQueryParams.get("endTime");
        MetricHelper.Rollup rollup;
        rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
        String timeZone = (String) parsedQueryParams.get("time_zone");

        //Availability percentage is not computed for monthly rollups
        if(rollup != MetricHelper.Rollup.MONTH){
            //Make sure we have start time and end time in the query parameters
            try {
                // Without both begin and end times no availability metric is produced, and monthly
                // rollups produce none either.
                if((beginTime != null ) && (endTime != null )) {
                    // Interval in days: 1/24 of a day by default, 1.0 for daily rollups.
                    Number rollupInterval = 0.041666666666666664; //default interval is 1hr
                    //daily rollups use an interval of one day
                    if(rollup == MetricHelper.Rollup.DAY || rollup == MetricHelper.Rollup.DAILY)
                        rollupInterval = 1.0;

                    List<Object[]> availabilityTime = new ArrayList<Object[]>();

                    //convert the start time and end time from the system time zone to UTC
                    Date beginTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(beginTime);
                    Date endTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(endTime);
                    // The window goes from system time to UTC and then, in the query, to the
                    // target's time zone region; the first row's two converted values are passed
                    // on to the procedure.
                    Object[] params = new Object[]{beginTimeUtc, endTimeUtc, target_guid };
                    //convert the start time and end time to the target's time zone
                    availabilityTime =  Metric.ExecuteQuery(context, "select MGMT_GLOBAL.adjust_tz( ? , 'GMT',TIMEZONE_REGION ) , MGMT_GLOBAL.adjust_tz( ? , 'GMT', TIMEZONE_REGION ) from mgmt_targets where target_guid = hextoraw(?) " , params);

                    // Procedure arguments are target name, type, converted begin and end, interval
                    // and 1; the metric runs the call in populateEMMetricData.
                    AvailabilityCustomMetric availabilityPercentMetric = new AvailabilityCustomMetric("availability_percentage", "NUMBER", target_guid, m_context, "{ call mgmt_target.get_avail_pct_value(?,?,?,?,?,?,?,?,?)}", new Object[]{target_name, target_type, availabilityTime.get(0)[0], availabilityTime.get(0)[1], rollupInterval, 1}, false, beginTime, endTime, rollup, timeZone);
                    availabilityPercentMetric.populateEMMetricData(context);

                    availability.add(availabilityPercentMetric);
                }
            } catch (RestServletException exception) {
                // Failures are rethrown as 400 naming the system id and service name.
                throw new RestServletException(HttpConstant.Code.C400, "Exception while populating Availability for system_id=" + system_id + " and service_name=" + service_name, exception);
            }
        }
        return availability;
    }
	
	/**
	 * Per-target RUEI path: an empty guid skips the call; failures become WARN error attributes
	 * and null is returned, which the caller treats as no RUEI metrics.
	 */
	private List<RueiMetric> getRUEIMetrices(String[] target) {
		List<RueiMetric> rueiMetricsList = null;
		try {
			String fusInstGuid = target[3];
			if (!fusInstGuid.equals(""))
				rueiMetricsList = populateRueiMetrics(fusInstGuid);
		} catch (RestServletException e) {
			logMsg("WARN-Caught exception while invoking RUEI WS", e);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(
					CUSTOM_METRICS_ERROR_MESSAGE,
					"Exception while invoking RUEI Web service for CRM target with name="
							+ target[2]
							+"\n"+ e.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
		}
	return rueiMetricsList;
    }

	/**
	 * Reads the Version property of the first oracle_ruei_sys target returned and compares it with
	 * 12.1.0.6.3: -1 when older, 0 when equal or when no version row exists, 1 when newer.
	 */
	private Integer checkRueiVersion() throws RestServletException 
	{ 
		final StringBuilder queryversionBuilder = new StringBuilder();
		final Object[] params=new Object[0];
		queryversionBuilder
		  .append("select p.property_value from mgmt_target_properties p where p.target_guid in (select TARGET_GUID from mgmt_targets where target_type like 'oracle_ruei_sys') and p.property_name = 'Version'");
		final List <Object[]> versionResponse=Metric.ExecuteQuery(context,queryversionBuilder.toString(),params);
		String olderRueiVersion="12.1.0.6.3";
		String dbRueiVersion;
		Integer isBulk = 0;
		if (versionResponse!=null && versionResponse.size()>0){
			final Object verArray[] = versionResponse.get(0);
			if(verArray!=null)
			{
			dbRueiVersion = (String) verArray[0];
			// For a stored version "12.1.0.7.0" the result is 1, so the bulk path is used.
			isBulk = versionCompare(dbRueiVersion, olderRueiVersion);
			if (m_debug_mode)
				logMsg("RUEI Version in DB   :: "+dbRueiVersion);
			}
		}
	return isBulk;
	}
	 @SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	 private List<Object[]> getBAGuidList (
		 String system_id, 
		 String service_name, 
		 ServiceTypeMetaData metaDataSet
		) throws RestServletException
	 {
		  // Finds the BA service targets that provide each parent target of the type: the
		  // root_target subquery selects parents by orcl_gtp_line_of_bus values and the department
		  // pattern, and provided_by associations from apm_ba_service targets to them are returned
		  // as fusion guid, fusion type, BA guid and BA type.
		  long startexecTime = System.currentTimeMillis();
		  final StringBuilder queryBuilder = new StringBuilder();
		  Object[] params=new Object[0];
		  List <Object[]>queryResponse = new ArrayList <Object[]>();
		  StringBuilder systemPropertyValue = new StringBuilder();
		  final ServiceTypeMetaData.DiscoveryProperty property = 
		  metaDataSet.getDiscoveryProperty();
		  final String parent_target_type = metaDataSet.getTargetType();
		  final String discoveryPropertyValue = property.getPropertyValue();
          String targetTypeQuery = new String();
          String propertyQuery = new String();
		  final String [] propValues = discoveryPropertyValue.split(",");
		  final Set <String>properValueSet = new HashSet<String>(Arrays.asList(propValues));
		  final String [] targetTypes = { metaDataSet.getTargetType() };
		  final Set <String>targetTypeSet = new HashSet<String>(Arrays.asList(targetTypes));
		  targetTypeQuery = makeInString (targetTypeSet, false); 
		  propertyQuery = makeInString(properValueSet, true);
          // Same lower-case "<system>.<service>" pattern with "%" for missing parts; it is the
          // only bound value of the query.
          if (system_id!=null && !"".equals(system_id) ){
              systemPropertyValue.append(system_id.toLowerCase(Locale.ENGLISH));
          } else {
              systemPropertyValue.append("%");
          }
          systemPropertyValue.append(".");
          if (service_name!=null && !"".equals(service_name) ){
              systemPropertyValue.append(service_name.toLowerCase(Locale.ENGLISH));
          } else {
              systemPropertyValue.append("%");
          }
          // the department pattern is bound as a parameter instead of being concatenated
          params = new Object[] { systemPropertyValue.toString() };
          queryBuilder.append("WITH root_target AS ");
          // The parent target type and the IN lists are inlined from the metadata; HAVING COUNT(*)
          // = 2 keeps targets that matched both the line-of-business and the department condition.
          queryBuilder.append("(SELECT /*+ materialize */  target_name,target_type,root_guid,property_value FROM (SELECT t.target_name AS target_name ")
          .append(", t.target_type       AS target_type , prop.target_guid    AS root_guid, prop.property_value AS property_value ")
          .append(" FROM mgmt_target_properties prop ,mgmt_targets t WHERE t.target_type    = '")
          .append(parent_target_type)
          .append("'  AND prop.property_name ='orcl_gtp_department'  AND prop.target_guid  IN (")       
          .append(" (SELECT target_guid   FROM mgmt_target_properties p   WHERE (p.property_name       = 'orcl_gtp_line_of_bus'")
          .append("  AND LOWER(p.property_value) IN ")
          .append(propertyQuery)
          .append(")")
          .append("  OR ( p.property_name         ='orcl_gtp_department'   AND LOWER(p.property_value) LIKE (")
          .append("?")
          .append("))")
          .append("   GROUP BY target_guid")
          .append("   HAVING COUNT(*) = 2 )")
          .append(" )")
          .append("  AND prop.target_guid = t.target_guid")
          .append("  AND t.target_type   IN ")
          .append(targetTypeQuery)
          .append(") )");		          
          queryBuilder.append(" select rt.root_guid as fusion_guid , rt.target_type as fusion_type , t2.target_guid as ba_guid, t2.target_type as ba_type "); 
          queryBuilder.append(" from gc$assoc_instances gc, mgmt_targets t1, mgmt_targets t2,root_target rt ");
          queryBuilder.append(" where t1.target_name = rt.target_name and t1.target_type= rt.target_type and ");
          queryBuilder.append("t2.target_type='apm_ba_service' and gc.source_me_guid = t2.target_guid and ");
	      queryBuilder.append("gc.dest_me_guid = rt.root_guid and");
          queryBuilder.append(" gc.assoc_type='provided_by'");
		 try {
			 	// A failure is logged and rethrown unchanged.
			 	queryResponse=SQLExecuteQuery(this.context,queryBuilder.toString(),params);
			} catch (RestServletException e) {
				logMsg("Error in processing the BAGUID query execution",e);
				logAndThrowRestServletException (e);
			}
		  long endexecTime = System.currentTimeMillis();
		  if (m_debug_mode) {
			  logMsg("BA Guild List Extraction time  :: "+(endexecTime-startexecTime));
		  } else {
			  logMsg("BA Assoc Query  :: "+queryBuilder.toString() +"BA Assoc Param  ::"+Arrays.toString(params));
		  } 
		  if (m_querylog_mode)
			  logMsg("BA Assoc Query  :: "+queryBuilder.toString() +"BA Assoc Param  ::"+Arrays.toString(params));
		  return queryResponse;
	 }
	 /**
	  * Splits the BA rows into batches and fetches RUEI data for each batch in turn, accumulating
	  * the results.
	  */
	 private Map<String,List<RueiMetric>> processRUEIBatch( 
		 List<Object[]> targetsDetails, Integer batchSize,
		 Date pageBeginTime,
		 Date pageEndTime)
		 throws RestServletException {
		 Map<String,List<RueiMetric>> bulkRueiMap=null;
		 // A missing or non-positive batch size falls back to
		 // RestHelper.isDefaultRueiBulkProcessing().
		 if (batchSize==null) {
			 batchSize = RestHelper.isDefaultRueiBulkProcessing();
		 } else if (batchSize<=0) {
			 batchSize = RestHelper.isDefaultRueiBulkProcessing();
		 }
   
		if ( targetsDetails != null && targetsDetails.size() > 0 ){
			// Full batches first, then the remainder: 25 rows with batch size 10 give calls for
			// rows 0 to 9, 10 to 19 and 20 to 24. Every call adds into the shared bulkmap, so the
			// map returned by the last call holds all batches.
			int batchlpcount = targetsDetails.size() / batchSize;
			int batchrmcount = targetsDetails.size() % batchSize;
			int start = 0;
			int end = batchSize;
			for (int j = 0; j < batchlpcount; j++) {
				final List<Object[]> subList = targetsDetails.subList(start, end > targetsDetails.size() ? targetsDetails.size() : end);
				try {
					 long startBatchexe = System.currentTimeMillis();
					 bulkRueiMap = populateBulkRueiMetrics (subList,pageBeginTime,pageEndTime);
					 long endBatchexe = System.currentTimeMillis();
					 if (m_debug_mode){
						 logMsg("Ruei Batch Call Execution Time in ms :: "+(endBatchexe-startBatchexe));
						 if (subList!=null)
								logMsg("Ruei SubList Processed Count :: "+subList.size());
					 }
					} catch (RestServletException e) {
						logMsg("Error in processRUEIBatch method call ",e);
						logAndThrowRestServletException(e);
					}
				if (m_debug_mode)
					logMsg("SubList Start Index :: "+ start +"   SubList End Index :: "+ end);
				start = start + batchSize; 
				end = end + batchSize;
			}
			if (batchrmcount!=0) {
				end = start + batchrmcount;
				final List<Object[]> subList = targetsDetails.subList(start, end > targetsDetails.size() ? targetsDetails.size() : end);
				try {
					 long startBatchexe = System.currentTimeMillis();
					 bulkRueiMap = populateBulkRueiMetrics (subList,pageBeginTime,pageEndTime);
					 long endBatchexe = System.currentTimeMillis();
					 if (m_debug_mode){
						 logMsg("Ruei Batch Call Remainder Execution Time in ms :: "+(endBatchexe-startBatchexe));
						 if (subList!=null)
								logMsg("Ruei Remainder SubList Processed Count :: "+subList.size());
					 }
					} catch (RestServletException e) {
						logMsg("Error in processRUEIBatch method call ",e);
						logAndThrowRestServletException(e);
					}
				if (m_debug_mode)
					logMsg("Start Remainder BA Index :: "+start +"   End Remainder BA Index :: "+ end);
			}
		}
			// With no rows the result stays null, and populateServiceInstancesAtrs then takes the
			// per-target path.
			logMsg("Total Batch Size Processes ::"+batchSize);
			return bulkRueiMap;
	 }
	/**
	 * Fetches logins, page views and unique users for one batch of BA guids in two or four
	 * web-service calls and returns the shared bulkmap with this batch's results added.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, List<RueiMetric>> populateBulkRueiMetrics(
			List<Object[]> familyTargetGuid,
			Date beginTime,
			Date endTime
			) throws RestServletException {
		List<String> emGUIDList = null;
		List<RueiMetric> rueiMetricsList = null;
		Map currentValueParsedQueryParams=null;
		Map parsedQueryParams = null;
		try {
			// A parse failure records WARN attributes and returns the current bulkmap unchanged.
			parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
		} catch (Exception e) {
			logMsg("Exception while getting the query paraem inside populateRueiMetrics",e);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(
					CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while parsing query params for RUEI metrics\n" + e.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
			return bulkmap;
		}
		MetricHelper.Rollup rollup =(MetricHelper.Rollup) parsedQueryParams.get("rollup");
		RueiRollup loginPageViewRollup = null;
		loginPageViewRollup = RueiRollup.MINUTE;
		m_rollup_ruei_avg=(String)parsedQueryParams.get("is_rueiavg_perday");
		final RueiRollup dailyUniqUserRollup = RueiRollup.DAY;
		// Maps the requested rollup to the RUEI unit for logins and page views; unique users are
		// also requested per day.
		switch (rollup) {
		case HOUR:
		case HOURLY:
			loginPageViewRollup = RueiRollup.HOUR;
			break;
		case DAY:
		case DAILY:
			loginPageViewRollup = RueiRollup.DAY;
			break;
		case MONTH:
			loginPageViewRollup = RueiRollup.MONTH;
			break;
		default:
			loginPageViewRollup = RueiRollup.MINUTE;
			break;
		}
		XMLGregorianCalendar from=null;
		XMLGregorianCalendar to=null;
		XMLGregorianCalendar fromCurrentValue=null;
		XMLGregorianCalendar toCurrentValue=null;
		GregorianCalendar begin = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.getDefault());
		GregorianCalendar end = new GregorianCalendar(
				TimeZone.getTimeZone("GMT"), Locale.getDefault());
		try {
			// The current-value requests use the epoch start in UTC for both from and to, while
			// historical requests use the page bounds in GMT.
			fromCurrentValue=DatatypeFactory.newInstance().newXMLGregorianCalendar();
			toCurrentValue=DatatypeFactory.newInstance().newXMLGregorianCalendar();
			if (beginTime!=null && endTime !=null){
				begin.setTime(beginTime);
				end.setTime(endTime);
				from = DatatypeFactory.newInstance().newXMLGregorianCalendar(begin);
				to = DatatypeFactory.newInstance().newXMLGregorianCalendar(end);
			}	
			fromCurrentValue.setHour(0);
			fromCurrentValue.setMillisecond(0);
			fromCurrentValue.setMinute(0);
			fromCurrentValue.setMonth(1);
			fromCurrentValue.setSecond(0);
			fromCurrentValue.setTimezone(0);
			fromCurrentValue.setYear(1970);
			fromCurrentValue.setDay(1);
			toCurrentValue.setHour(0);
			toCurrentValue.setMillisecond(0);
			toCurrentValue.setMinute(0);
			toCurrentValue.setMonth(1);
			toCurrentValue.setSecond(0);
			toCurrentValue.setTimezone(0);
			toCurrentValue.setYear(1970);
			toCurrentValue.setDay(1);
			// A null port means RUEI is disabled or not configured; getBulkPort has already
			// recorded why, and nothing is fetched.
			FusionProducts fusionProducts = getBulkPort(FusionProducts.class);
			if (fusionProducts != null) {
				BindingProvider currentValueBP = (BindingProvider) fusionProducts;
				Map requestContext = currentValueBP.getRequestContext();
				// Web-service calls authenticate with the credentials getBulkPort just stored on
				// the instance.
				requestContext.put(BindingProvider.USERNAME_PROPERTY,
						m_rueiUser);
				requestContext.put(BindingProvider.PASSWORD_PROPERTY,
						m_rueiPwd);
				
				/********************************************
				 * get historical metrics
				 ********************************************/
				List<EmGuidFusProducts> fusproductfamilyHistoricalMetrics = null;
				ObjectFactory factory = new ObjectFactory();
				GetFusionProducts getFusionProductsFamilies = factory.createGetFusionProducts();
				RueiFusproducts responseFamily = null;
				if (beginTime!=null && endTime !=null){
					// EM guids are added to the request's own list from getEmGuids, one per BA
					// guid (column 2 of each row), and only when that list starts empty.
					emGUIDList = getFusionProductsFamilies.getEmGuids();
					if (emGUIDList!=null && emGUIDList.size()==0){
						for (Object[] targetGuid: familyTargetGuid)
							emGUIDList.add(targetGuid[2].toString());}
					// Historical data for the window, ordered by period, in the login and
					// page-view unit; without a window the history is an empty list.
					getFusionProductsFamilies.setPeriodFrom(from);
					getFusionProductsFamilies.setPeriodTo(to);
					getFusionProductsFamilies.setOrderBy(OrderByProduct.fromValue("period"));
					getFusionProductsFamilies.setRollUpUnit(RollupUnit.fromValue(loginPageViewRollup.getRueiRollup()));
					responseFamily = fusionProducts.getFusionProducts(getFusionProductsFamilies);
					fusproductfamilyHistoricalMetrics = responseFamily.getEmGuidFusProducts();
				}
				else {
				 fusproductfamilyHistoricalMetrics = new ArrayList<EmGuidFusProducts>();
				}
			        RueiFusproducts responseCurrentValue = null;
			        GetFusionProducts getFusionProductsfamilyCurrentValue = new GetFusionProducts();
			         emGUIDList = getFusionProductsfamilyCurrentValue.getEmGuids();
			         if (emGUIDList!=null && emGUIDList.size()==0){
			             for (Object[] targetGuid: familyTargetGuid)
			                   emGUIDList.add(targetGuid[2].toString());}
				        getFusionProductsfamilyCurrentValue.setPeriodFrom(fromCurrentValue);
						getFusionProductsfamilyCurrentValue.setPeriodTo(toCurrentValue);
						getFusionProductsfamilyCurrentValue.setOrderBy(OrderByProduct.fromValue("period"));
						// Current values for logins and page views are requested hourly.
						getFusionProductsfamilyCurrentValue.setRollUpUnit(RollupUnit.fromValue(RollupUnit.HOUR.value()));
						responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsfamilyCurrentValue);
						List<EmGuidFusProducts> fusproductFamilyCurrentMetrics = responseCurrentValue.getEmGuidFusProducts();
						bulkmap = getBulkLoginsPageviews(fusproductfamilyHistoricalMetrics, fusproductFamilyCurrentMetrics, loginPageViewRollup);
			    	// When the login unit is not DAY, both requests are repeated per day for
			    	// unique users; otherwise the daily responses already fetched are reused.
			    	if (loginPageViewRollup!= dailyUniqUserRollup){
					        if (beginTime!=null && endTime !=null){
							getFusionProductsFamilies.setRollUpUnit(RollupUnit.fromValue(dailyUniqUserRollup.getRueiRollup()));
							responseFamily = fusionProducts.getFusionProducts(getFusionProductsFamilies);
							fusproductfamilyHistoricalMetrics = responseFamily.getEmGuidFusProducts();
				            }

						getFusionProductsfamilyCurrentValue.setRollUpUnit(RollupUnit.fromValue(dailyUniqUserRollup.getRueiRollup()));
						responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsfamilyCurrentValue);
						fusproductFamilyCurrentMetrics = responseCurrentValue.getEmGuidFusProducts();
					}
					 // Unique users are appended to the per-guid lists created by
					 // getBulkLoginsPageviews.
					 bulkmap = getBulkDailyUniqUsers(fusproductfamilyHistoricalMetrics, fusproductFamilyCurrentMetrics, loginPageViewRollup, bulkmap);	
			}
		} catch (Exception exec) {
			// Any web-service failure is recorded as WARN and whatever bulkmap holds is returned.
			logMsg("Caught exception while invoking RUEI WS",exec);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(
					CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while invoking RUEI WS\n" + exec.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
		}
		return bulkmap;	
}

	
	/**
	 * Adds UniqueUsers metrics per EM guid to bulkMap from the bulk responses; monthly data is
	 * aggregated through buildBulkMonthlyRUEIMetrics.
	 */
	private Map<String, List<RueiMetric>> getBulkDailyUniqUsers(List<EmGuidFusProducts> fusprod_ruei,
			List<EmGuidFusProducts> currentval_rest, RueiRollup dailyUniqUserRollup,
			Map<String, List<RueiMetric>> bulkMap) {
		List<RueiMetric> rueiMetric = new ArrayList<RueiMetric>();
		// Without historical points nothing is added, including the current values.
		if (fusprod_ruei == null || fusprod_ruei.size() < 1)
			return bulkMap;
		
		// For monthly data the points are grouped per calendar month and product under the key
		// "<month>_<year>_<product code>", where the month counts from 0; the first point of each
		// group, moved to day 1, dates the group.
		if (dailyUniqUserRollup == RueiRollup.MONTH) {
			Map<String, List<Double>> valForMonthByProd = new HashMap<>();
			Map<String, GregorianCalendar> firstPeriodOfMonth = new HashMap<>();
			// Aggregate the values
			String keySeparator = "_";
			for (EmGuidFusProducts fusEmproductlist : fusprod_ruei) {
				String emGuid = fusEmproductlist.getEmGuid();
				List<Fusproduct> fusproductfamilies = fusEmproductlist.getFusproducts();
				for (Fusproduct dataPoint : fusproductfamilies) {
					XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
					GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
					double uniqUsers = dataPoint.getUsers();
					String prodCode = dataPoint.getProductcode();
					// Key has MonthNumber + Year + ProdCode
					String key = new StringBuilder(10).append(period.get(Calendar.MONTH)).append(keySeparator)
							.append(period.get(Calendar.YEAR)).append(keySeparator).append(prodCode).toString();

					if (valForMonthByProd.containsKey(key)) {
						List<Double> monList = valForMonthByProd.get(key);
						monList.add(uniqUsers);
					} else {
						List<Double> monList = new ArrayList<Double>();
						valForMonthByProd.put(key, monList);
						monList.add(uniqUsers);
						// Keeps the first point's time of day; only the day is reset to the first
						// of the month.
						period.set(Calendar.DATE, 1);
						firstPeriodOfMonth.put(key, period);
					}
				}

			}
			bulkMap = buildBulkMonthlyRUEIMetrics(valForMonthByProd, firstPeriodOfMonth, keySeparator, dailyUniqUserRollup,
					currentval_rest, bulkMap);
		} else {
			// Other rollups: per EM guid, product name to UTC time to {"average": users};
			// historical points use the plain time key and current points the time plus "_latest",
			// and unknown product codes are dropped.
			Map<String, Map<String, Map<String, String>>> uniqueUsersBulkMap = null;
			Map<String, Map> usersMapList = new HashMap<>();
			for (EmGuidFusProducts fusEmproductlist : fusprod_ruei) {
				String emGuid = fusEmproductlist.getEmGuid();
				List<Fusproduct> fusproduct = fusEmproductlist.getFusproducts();
				uniqueUsersBulkMap = new HashMap<String, Map<String, Map<String, String>>>();
				for (Fusproduct dataPoint : fusproduct) {
					XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
					GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
					double uniqueUsers = dataPoint.getUsers();
					String prodCode = dataPoint.getProductcode();
					String prodName = ProductNames.getProductName(prodCode);
					String utcTime = convertGregCalendartoUtcTzString(period);
					if (prodName != null) {
						Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
						if (productNameInMap == null) {
							productNameInMap = new HashMap<String, Map<String, String>>();
							uniqueUsersBulkMap.put(prodName, productNameInMap);
						}
						Map mapOfValuesAtTime = productNameInMap.get(utcTime);
						if (mapOfValuesAtTime == null) {
							mapOfValuesAtTime = new HashMap<String, String>();
							productNameInMap.put(utcTime, mapOfValuesAtTime);
						}
						mapOfValuesAtTime.put("average", uniqueUsers);
					}
				}
				usersMapList.put(emGuid, uniqueUsersBulkMap);
			}
			// Current points extend the same guid's map, or start a new one for a guid that had no
			// history.
			for (EmGuidFusProducts fusEmproductcurrentlist : currentval_rest) {
				String emGuid = fusEmproductcurrentlist.getEmGuid();
				uniqueUsersBulkMap = usersMapList.get(emGuid);
				if (uniqueUsersBulkMap == null)
					uniqueUsersBulkMap = new HashMap<String, Map<String, Map<String, String>>>();

				List<Fusproduct> fusproductcurlist = fusEmproductcurrentlist.getFusproducts();
				for (Fusproduct dataPoint : fusproductcurlist) {
					XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
					GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
					double uniqueUsers = dataPoint.getUsers();
					String prodCode = dataPoint.getProductcode();
					String prodName = ProductNames.getProductName(prodCode);
					String utcTime = convertGregCalendartoUtcTzString(period);
					if (prodName != null) {
						Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
						if (productNameInMap == null) {
							productNameInMap = new HashMap<String, Map<String, String>>();
							uniqueUsersBulkMap.put(prodName, productNameInMap);
						}
						Map mapOfValuesAtTime = productNameInMap.get(utcTime + "_latest");
						if (mapOfValuesAtTime == null) {
							mapOfValuesAtTime = new HashMap<String, String>();
							productNameInMap.put(utcTime + "_latest", mapOfValuesAtTime);
						}
						mapOfValuesAtTime.put("average", uniqueUsers);
					}
				}
				usersMapList.put(emGuid, uniqueUsersBulkMap);
			}

			// Each product becomes one UniqueUsers metric appended to the guid's list from
			// getBulkLoginsPageviews.
			for (Map.Entry<String, Map> mapEntry : usersMapList.entrySet()) {
				String emGuid = mapEntry.getKey();
				List<RueiMetric> rueiMetricList = bulkMap.get(emGuid);
				Map<String, HashMap<String, Map<String, String>>> userBulkMapvalue = mapEntry.getValue();
				for (Map.Entry<String, HashMap<String, Map<String, String>>> entry : userBulkMapvalue.entrySet()) {
					String product = entry.getKey();
					rueiMetricList.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product,
							entry.getValue()));
				}
			}
		}
		return bulkMap;
	}
	
	/**
	 * Formats elapsed milliseconds as hours, minutes and seconds, truncating the rest: 3723000
	 * gives "01:02:03", and 25 hours gives "25:00:00" since no day field is used; zero or negative
	 * gives "00:00:00".
	 */
	public String convertMillitoTime(long execMillisec) {
		String timeValue = "00:00:00";
		if (execMillisec > 0) {
			// Hours, minutes, seconds

			timeValue = DurationFormatUtils.formatDuration(execMillisec, "HH:mm:ss");
		}
		return timeValue;
	}
	/**
	 * Method to aggregate the Usage metrics over the passed roll-up for the
	 * products which belong to Customer's Family.
	 * 
	 * @param valForMonthByProd
	 *            Contains List having USage metric depending on number of points
	 *            in a month
	 * @param firstPeriodOfMonth
	 *            Contains the first date of the month
	 * @param keySeparator
	 *            used to form keys of the above Maps
	 * @param loginPageViewRollup
	 *            Rollup for which we are collecting data
	 * @param fusproductCurrentValues
	 *            The represents the current Unique users Metric for each product
	 *            in a Customer family
	 * @param bulkMap
	 *            Holds all RUEI Metric related to all products in a Family.
	 * @return The final Map with an aggregated metric UniqueUsers.
	 */
	private Map<String, List<RueiMetric>> buildBulkMonthlyRUEIMetrics(Map<String, List<Double>> valForMonthByProd,
			Map<String, GregorianCalendar> firstPeriodOfMonth, String keySeparator,
			RueiRollup loginPageViewRollup, List<EmGuidFusProducts> fusproductCurrentValues,
			Map<String, List<RueiMetric>> bulkMap) {
		List<RueiMetric> rueiMetric = new ArrayList<RueiMetric>();
		HashMap<String, Map<String, Map<String, String>>> uniqueUsersBulkMap = null;
		Map<String, Map> usersMapList = new HashMap<>();
		uniqueUsersBulkMap = new HashMap<String, Map<String, Map<String, String>>>();
		// Aggregates each month/product group into average, min, max and std at the first day of
		// the month; the product code is the third "_" part of the key, and groups without a
		// product name are dropped.
		Iterator itr = valForMonthByProd.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String) itr.next();
			String[] keySplit = key.split(keySeparator);
			String prodCode = keySplit[2];
			String prodName = ProductNames.getProductName(prodCode);
			if (prodName != null) {
				List<Double> metricList = valForMonthByProd.get(key);
				GregorianCalendar period = firstPeriodOfMonth.get(key);
				Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
				if (productNameInMap == null) {
					productNameInMap = new HashMap<String, Map<String, String>>();
					uniqueUsersBulkMap.put(prodName, productNameInMap);
				}
				String utcTime = convertGregCalendartoUtcTzString(period);
				Map<String, String> mapOfValuesAtTime = productNameInMap.get(utcTime);
				if (mapOfValuesAtTime == null) {
					mapOfValuesAtTime = new HashMap<String, String>();
					productNameInMap.put(utcTime, mapOfValuesAtTime);
				}
				aggregateDataAndPutInMap(metricList, mapOfValuesAtTime);
			}
		}
		// Current points go under their time plus "_latest"; every EM guid among them is mapped to
		// this one product map, so each receives the same UniqueUsers metrics, and guids absent
		// from the current values get none.
		for (EmGuidFusProducts emfusionprodcurfamlist : fusproductCurrentValues) {
			String emGuid = emfusionprodcurfamlist.getEmGuid();
			List<Fusproduct> fusionprodcurrfamily = emfusionprodcurfamlist.getFusproducts();
			for (Fusproduct dataPoint : fusionprodcurrfamily) {
				XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
				double uniqueUsers = dataPoint.getUsers();
				GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
				String prodCode = dataPoint.getProductcode();
				String prodName = ProductNames.getProductName(prodCode);
				String utcTime = convertGregCalendartoUtcTzString(period);
				if (prodName != null) {
					Map<String, Map<String, String>> productNameInMap = uniqueUsersBulkMap.get(prodName);
					if (productNameInMap == null) {
						productNameInMap = new HashMap<String, Map<String, String>>();
						uniqueUsersBulkMap.put(prodName, productNameInMap);
					}
					Map mapOfValuesAtTime = productNameInMap.get(utcTime + "_latest");
					if (mapOfValuesAtTime == null) {
						mapOfValuesAtTime = new HashMap<String, String>();
						productNameInMap.put(utcTime + "_latest", mapOfValuesAtTime);
					}
					mapOfValuesAtTime.put("average", uniqueUsers);
				}
				usersMapList.put(emGuid, uniqueUsersBulkMap);

			}
		}
		// Appends one UniqueUsers metric per product to each guid's list in bulkMap and stores the
		// list back.
		for (Map.Entry<String, Map> mapEntry : usersMapList.entrySet()) {
			String emGuid = mapEntry.getKey();
			List<RueiMetric> rueimetricsList = bulkMap.get(emGuid);
			Map<String, Map<String, Map<String, String>>> uniqueUsersBulkMapvalue = mapEntry.getValue();

			for (Map.Entry<String, Map<String, Map<String, String>>> entry : uniqueUsersBulkMapvalue.entrySet()) {
				String product = entry.getKey();
				rueimetricsList.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product,
						entry.getValue()));
			}
			bulkMap.put(emGuid, rueimetricsList);
		}
		return bulkMap;
	}
	
	/**
	 * Queries the RUEI fusion products web service for the given family target
	 * and returns the logins/page views and unique users metrics.
	 */
	private List<RueiMetric> populateRueiMetrics(String familyTargetGuid) throws RestServletException {
		List<RueiMetric> rueiMetricsList = null;
		Map currentValueParsedQueryParams = null;
		Map parsedQueryParams = null;
		try {
			parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);

		} catch (Exception e) {
			logMsg("Exception while getting the query paraem inside populateRueiMetrics", e);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while parsing query params for RUEI metrics\n" + e.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
			return rueiMetricsList;
		}
		// Per-target counterpart of the bulk fetch: the same rollup mapping and epoch-start
		// current-value period, but one family guid per request and a different proxy type.
		Date beginTime = (Date) parsedQueryParams.get("beginTime");
		Date endTime = (Date) parsedQueryParams.get("endTime");
		MetricHelper.Rollup rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
		RueiRollup loginPageViewRollup = null ;
		loginPageViewRollup = RueiRollup.MINUTE;
		this.m_rollup_ruei_avg = (String) parsedQueryParams.get("is_rueiavg_perday");
                RueiRollup dailyUniqUserRollup = RueiRollup.DAY;
		switch (rollup) {
		case HOUR:
		case HOURLY:
			loginPageViewRollup = RueiRollup.HOUR;
			break;
		case DAY:
		case DAILY:
			loginPageViewRollup = RueiRollup.DAY;
			break;
		case MONTH:
			loginPageViewRollup = RueiRollup.MONTH;
			break;
		default:
			loginPageViewRollup = RueiRollup.MINUTE;

		}

		XMLGregorianCalendar from = null;
		XMLGregorianCalendar to = null;
		XMLGregorianCalendar fromCurrentValue = null;
		XMLGregorianCalendar toCurrentValue = null;

		GregorianCalendar begin = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		GregorianCalendar end = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.getDefault());

		try {
		     fromCurrentValue = DatatypeFactory.newInstance().newXMLGregorianCalendar();
		     toCurrentValue = DatatypeFactory.newInstance().newXMLGregorianCalendar();

			if (beginTime != null && endTime != null) {
				begin.setTime(beginTime);
				end.setTime(endTime);
				from = DatatypeFactory.newInstance().newXMLGregorianCalendar(begin);
				to = DatatypeFactory.newInstance().newXMLGregorianCalendar(end);
			}

			// The current-value request uses the epoch (1970-01-01 00:00 UTC) as its period
					fromCurrentValue.setHour(0);
					fromCurrentValue.setMillisecond(0);
					fromCurrentValue.setMinute(0);
					fromCurrentValue.setMonth(01);
					fromCurrentValue.setSecond(0);
					fromCurrentValue.setTimezone(0);
					fromCurrentValue.setYear(1970);
					fromCurrentValue.setDay(1);
					
					toCurrentValue.setHour(0);
					toCurrentValue.setMillisecond(0);
					toCurrentValue.setMinute(0);
					toCurrentValue.setMonth(01);
					toCurrentValue.setSecond(0);
					toCurrentValue.setTimezone(0);
					toCurrentValue.setYear(1970);
					toCurrentValue.setDay(1);
			
		// getPort returns null when RUEI is disabled or not configured, after recording why; the
		// method then returns null.
		oracle.sysman.apm.ruei.ws.proxy.fusionproduct.FusionProducts fusionProducts = getPort(oracle.sysman.apm.ruei.ws.proxy.fusionproduct.FusionProducts.class);
			if (fusionProducts != null) {
			    BindingProvider b_provider = (BindingProvider) fusionProducts;
			    Map requestContext = b_provider.getRequestContext();
			    requestContext.put(BindingProvider.USERNAME_PROPERTY, m_rueiUser);
			   
			    requestContext.put(BindingProvider.PASSWORD_PROPERTY, m_rueiPwd);
			    
				List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusproductHistoricalMetrics = null;
				oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts getFusionProducts = new oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts();
				oracle.sysman.apm.ruei.ws.types.fusionproduct.RueiFusproducts response = null;
				if (beginTime != null && endTime != null) {
					
					// History is requested for the family guid only when both times are given;
					// otherwise an empty history list is used.
					getFusionProducts.setEmGuid(familyTargetGuid);
					getFusionProducts.setPeriodFrom(from);
					getFusionProducts.setPeriodTo(to);
					getFusionProducts.setOrderBy("period");
					getFusionProducts.setRollUpUnit(loginPageViewRollup.getRueiRollup());
					response = fusionProducts.getFusionProducts(getFusionProducts);
					fusproductHistoricalMetrics = response.getFusproduct();
				} else {
					fusproductHistoricalMetrics = new ArrayList<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct>();
				}

				oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts getFusionProductsCurrentValue = new oracle.sysman.apm.ruei.ws.types.fusionproduct.GetFusionProducts();
				getFusionProductsCurrentValue.setEmGuid(familyTargetGuid);
				getFusionProductsCurrentValue.setPeriodFrom(fromCurrentValue);
				getFusionProductsCurrentValue.setPeriodTo(toCurrentValue);
				getFusionProductsCurrentValue.setOrderBy("period");
				getFusionProductsCurrentValue.setRollUpUnit(RueiRollup.HOUR.toString());
				oracle.sysman.apm.ruei.ws.types.fusionproduct.RueiFusproducts responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsCurrentValue);
				List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusproductCurrentMetrics = responseCurrentValue.getFusproduct();
				// Logins and page views come first; unique users are appended after, requested
				// again per day when the login unit is not DAY.
				rueiMetricsList = getLoginsPageviews(fusproductHistoricalMetrics, fusproductCurrentMetrics,
						loginPageViewRollup);
				if(loginPageViewRollup != dailyUniqUserRollup)
				{
					if (beginTime != null && endTime != null) {
						getFusionProducts.setRollUpUnit(dailyUniqUserRollup.getRueiRollup());
						response = fusionProducts.getFusionProducts(getFusionProducts);
						fusproductHistoricalMetrics = response.getFusproduct();
					}
					getFusionProductsCurrentValue.setRollUpUnit(dailyUniqUserRollup.getRueiRollup());
					responseCurrentValue = fusionProducts.getFusionProducts(getFusionProductsCurrentValue);
					fusproductCurrentMetrics = responseCurrentValue.getFusproduct();
				}
				rueiMetricsList.addAll(getDailyUniqUsers(fusproductHistoricalMetrics, fusproductCurrentMetrics,
						loginPageViewRollup));
			}
		} catch (Exception exec) {
			// Failures set WARN error attributes and return whatever was built, possibly null.
			logMsg("Caught exception while invoking RUEI WS", exec);
			attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
			attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
					"Caught exception while invoking RUEI WS\n" + exec.getMessage());
			attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
		}
		return rueiMetricsList;
	}

  /**
   * This method is used to connect to RUEI
   * 
   * @param svcproxy the port interface
   * @return the port proxy, or null on error
   * @throws Exception
   */
  protected <T> T getPort(Class<T> svcproxy) throws Exception {
    // Fetch infrastructure level information from the config manager.
    ConfigManager configManager = ConfigManager.getInstance();
    // A missing ConfigManager, an empty property or a missing credential part each record a WARN
    // error and return null; the URL value "ruei_disabled" returns null with only a log line, so
    // no error is reported.
    if (configManager == null) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Got null instance for ConfigManager\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    String rueiURL = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueiurl");
    if ("ruei_disabled".equalsIgnoreCase(rueiURL)) {
      logMsg("RUEI metrics have been disabled");
      return (null);
    }

    if (rueiURL == null || "".equals(rueiURL)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
                                                         + "oracle.sysman.ssa.cloudapi.opc.rueiurl in database\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    String namedCredName = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcred");
    if (namedCredName == null || "".equals(namedCredName)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcred in database\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    String credOwner = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner");
    if (credOwner == null || "".equals(credOwner)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner in database\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }


    // Resolves the named credential by owner and name; its Alias and Password attributes, matched
    // case-insensitively, become the RUEI user and password stored on the instance.
    EMCredentialReferenceForCredName credentialReferenceForCredName = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credOwner,
                                                                                                                                        namedCredName,
                                                                                                                                        null,
                                                                                                                                        null);
    if (credentialReferenceForCredName == null) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
                           "got null EMCredentialReferenceForCredName object for Named Credential name " + namedCredName + ".\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }
    EMCredential cred = credentialReferenceForCredName.getCredential();
    if (cred == null) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "got null EMCredential object for Named Credential name " + namedCredName
                                                         + ".\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }
    List<EMCredentialAttribute> attrs = cred.getAttributes();
    if (attrs == null || attrs.size() == 0) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
                           "got null List<EMCredentialAttribute> for Named Credential name " + namedCredName + ".\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }
    StringBuilder sb = new StringBuilder();
    for (EMCredentialAttribute attr : attrs) {

      if (attr == null) {
        continue;
      }
      String name = attr.getAttributeName();
      if (name != null && "Alias".equalsIgnoreCase(name)) {
        m_rueiUser = String.valueOf(attr.getAttributeValue());
      }
      if (name != null && "Password".equalsIgnoreCase(name)) {
        m_rueiPwd = String.valueOf(attr.getAttributeValue());
      }

    }

    if (m_rueiPwd == null || (m_rueiUser == null) || "".equals(m_rueiPwd) || "".equals(m_rueiUser)) {
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Did not get RUEI username and password\n");
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);

    }
    // The WSDL address is the RUEI base URL followed by this service path and the endpoint name.
    String pathPart = "/ruei/service.php?wsdl&endPoint=";
    String endPointName = "uxFusionProductService";

    // Get the WS proxy
    // jrf code begins
    String wsdlloc = rueiURL + pathPart + endPointName;

    URL wsdlDocumentLocation = null;
    try {
      wsdlDocumentLocation = new URL(wsdlloc);
    } catch (MalformedURLException e) {
      logMsg("Unable to open RUEI WSDL URL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open RUEI WSDL URL \n" + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    // Basic authentication value: Base64 of "user:password", turned back into characters byte by
    // byte.
    byte[] toenc = (m_rueiUser + ":" + m_rueiPwd).getBytes(Charset.defaultCharset());

    Base64 encBase64 = new Base64();
    byte[] auth = encBase64.encode(toenc).getBytes(Charset.defaultCharset());

    String authStr = "";
    for (int i = 0; i < auth.length; ++i) {
      char ch = (char) auth[i];

      authStr = authStr + ch;
    }
    URLConnection uc = null;
    try {
      uc = wsdlDocumentLocation.openConnection();
    } catch (IOException e) {
      logMsg("Unable to open URLConnection for RUEI WSDL URL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open URLConnection for RUEI WSDL URL \" + wsdlDocumentLocation.toString()\n"
                                                         + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    // This header only authenticates the WSDL download; web-service calls receive the credentials
    // through the request context set by the caller.
    uc.setRequestProperty("Authorization", "Basic " + authStr);

    URL localwdsl = null;
    String fileSeperator = "/";
    // The WSDL is copied to a temporary file whose name contains System.nanoTime(), so concurrent
    // requests write separate files; the service is then built from that local copy.
    File ofile = new File(System.getProperty("java.io.tmpdir") + fileSeperator + "Ruei_" + System.nanoTime() + "_" + endPointName
                          + ".wsdl");
    if (ofile.exists()) {
      ofile.delete();
    }

    try {
      localwdsl = new URL("file:" + ofile.getAbsoluteFile());
    } catch (MalformedURLException e) {
      logMsg("Error creating temp file for RUEI WSDL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Error creating temp file for RUEI WSDL\n" + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    }

    // Copy WSDL to local file
    FileOutputStream sOut = null;
    InputStream is = null;
    try {
      is = uc.getInputStream();
      int nLen = 0;
      sOut = new FileOutputStream(ofile);
      byte bBuffer[] = new byte[1024];
      // Copies in 1 KB chunks until read returns -1; the streams are flushed and closed in finally
      // even on failure, and close errors are ignored.
      while ((nLen = is.read(bBuffer)) > 0) {
        sOut.write(bBuffer, 0, nLen);
      }
    } catch (IOException e) {
      logMsg("Exception while reading RUEI WSDL");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
                           "Exception while reading RUEI WSDL from \" + wsdlDocumentLocation.toString() " + "\"and writing to "
                                                                                            + ofile.getAbsolutePath() + ".Exception="
                                                                                            + e.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
      return (null);
    } finally {
      try {
        if (sOut != null) {
          sOut.flush();
          sOut.close();
        }
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
      }
    }
    try {
      // Creates the service from the local WSDL with this service QName and returns the port for
      // the requested interface; the temporary file is deleted in finally whether or not this
      // succeeds.
      QName svcQName = new QName("http://model.apm.sysman.oracle/", "FusionProductsService");

      WsMetaFactory jrfWsMF = WsMetaFactory.newInstance(ImplType.JRF);

      ClientFactory jrfCF = jrfWsMF.createClientFactory();
      Service svc = jrfCF.create(localwdsl, svcQName);

      // Get port
      return svc.getPort(svcproxy);
      // jrf code ends
    } catch (Exception exception) {
      logMsg("Exception while getting WS port FusionProducts proxy");
      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Exception while getting WS port FusionProducts proxy\n"
                                                         + exception.getMessage());
      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());

      return null;
    } finally {
      if (ofile.exists()) {
        ofile.delete();
      }
    }
  }
  
  /**
   * Same steps as getPort; the WSDL request also carries emVersion and emSystemID parameters, and
   * the caller asks for the bulk proxy interface.
   */
  protected <T> T getBulkPort(Class<T> svcproxy) throws Exception {
	    // Fetch infrastructure level information from the config manager.
	    ConfigManager configManager = ConfigManager.getInstance();
	    if (configManager == null) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Got null instance for ConfigManager\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    String rueiURL = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueiurl");
	    if ("ruei_disabled".equalsIgnoreCase(rueiURL)) {
	      logMsg("RUEI metrics have been disabled");
	      return (null);
	    }

	    if (rueiURL == null || "".equals(rueiURL)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
	                                                         + "oracle.sysman.ssa.cloudapi.opc.rueiurl in database\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    String namedCredName = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcred");
	    if (namedCredName == null || "".equals(namedCredName)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
	                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcred in database\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    String credOwner = ConfigManager.getInstance().getProperty("oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner");
	    if (credOwner == null || "".equals(credOwner)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Empty value for OMS property "
	                                                         + "oracle.sysman.ssa.cloudapi.opc.rueinamedcredowner in database\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }


	    EMCredentialReferenceForCredName credentialReferenceForCredName = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credOwner,
	                                                                                                                                        namedCredName,
	                                                                                                                                        null,
	                                                                                                                                        null);
	    if (credentialReferenceForCredName == null) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
	                           "got null EMCredentialReferenceForCredName object for Named Credential name " + namedCredName + ".\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }
	    EMCredential cred = credentialReferenceForCredName.getCredential();
	    if (cred == null) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "got null EMCredential object for Named Credential name " + namedCredName
	                                                         + ".\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }
	    List<EMCredentialAttribute> attrs = cred.getAttributes();
	    if (attrs == null || attrs.size() == 0) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
	                           "got null List<EMCredentialAttribute> for Named Credential name " + namedCredName + ".\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }
	    StringBuilder sb = new StringBuilder();
	    for (EMCredentialAttribute attr : attrs) {

	      if (attr == null) {
	        continue;
	      }
	      String name = attr.getAttributeName();
	      if (name != null && "Alias".equalsIgnoreCase(name)) {
	        m_rueiUser = String.valueOf(attr.getAttributeValue());
	      }
	      if (name != null && "Password".equalsIgnoreCase(name)) {
	        m_rueiPwd = String.valueOf(attr.getAttributeValue());
	      }

	    }

	    if (m_rueiPwd == null || (m_rueiUser == null) || "".equals(m_rueiPwd) || "".equals(m_rueiUser)) {
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Did not get RUEI username and password\n");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);

	    }
	    // WSDL path with emVersion and emSystemID parameters
	    String pathPart = "/ruei/service.php?wsdl&emVersion=13.1&emSystemID=&endPoint=";
	    String endPointName = "uxFusionProductService";

	    // Get the WS proxy
	    // jrf code begins
	    String wsdlloc = rueiURL + pathPart + endPointName;

	    URL wsdlDocumentLocation = null;
	    try {
	      wsdlDocumentLocation = new URL(wsdlloc);
	    } catch (MalformedURLException e) {
	      logMsg("Unable to open RUEI WSDL URL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open RUEI WSDL URL \n" + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    byte[] toenc = (m_rueiUser + ":" + m_rueiPwd).getBytes(Charset.defaultCharset());

	    Base64 encBase64 = new Base64();
	    byte[] auth = encBase64.encode(toenc).getBytes(Charset.defaultCharset());

	    String authStr = "";
	    for (int i = 0; i < auth.length; ++i) {
	      char ch = (char) auth[i];

	      authStr = authStr + ch;
	    }
	    URLConnection uc = null;
	    try {
	      uc = wsdlDocumentLocation.openConnection();
	    } catch (IOException e) {
	      logMsg("Unable to open URLConnection for RUEI WSDL URL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Unable to open URLConnection for RUEI WSDL URL \" + wsdlDocumentLocation.toString()\n"
	                                                         + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    uc.setRequestProperty("Authorization", "Basic " + authStr);

	    URL localwdsl = null;
	    String fileSeperator = "/";
	    File ofile = new File(System.getProperty("java.io.tmpdir") + fileSeperator + "Ruei_" + System.nanoTime() + "_" + endPointName
	                          + ".wsdl");
	    if (ofile.exists()) {
	      ofile.delete();
	    }

	    try {
	      localwdsl = new URL("file:" + ofile.getAbsoluteFile());
	    } catch (MalformedURLException e) {
	      logMsg("Error creating temp file for RUEI WSDL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Error creating temp file for RUEI WSDL\n" + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    }

	    // Copy WSDL to local file
	    FileOutputStream sOut = null;
	    InputStream is = null;
	    try {
	      is = uc.getInputStream();
	      int nLen = 0;
	      sOut = new FileOutputStream(ofile);
	      byte bBuffer[] = new byte[1024];
	      while ((nLen = is.read(bBuffer)) > 0) {
	        sOut.write(bBuffer, 0, nLen);
	      }
	    } catch (IOException e) {
	      logMsg("Exception while reading RUEI WSDL");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE,
	                           "Exception while reading RUEI WSDL from \" + wsdlDocumentLocation.toString() " + "\"and writing to "
	                                                                                            + ofile.getAbsolutePath() + ".Exception="
	                                                                                            + e.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
	      return (null);
	    } finally {
	      try {
	        if (sOut != null) {
	          sOut.flush();
	          sOut.close();
	        }
	        if (is != null) {
	          is.close();
	        }
	      } catch (IOException e) {
	      }
	    }
	    try {
	      QName svcQName = new QName("http://model.apm.sysman.oracle/", "FusionProductsService");

	      WsMetaFactory jrfWsMF = WsMetaFactory.newInstance(ImplType.JRF);

	      ClientFactory jrfCF = jrfWsMF.createClientFactory();
	      Service svc = jrfCF.create(localwdsl, svcQName);

	      // Get port
	      return svc.getPort(svcproxy);
	      // jrf code ends
	    } catch (Exception exception) {
	      logMsg("Exception while getting WS port FusionProducts proxy");
	      attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
	      attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Exception while getting WS port FusionProducts proxy\n"
	                                                         + exception.getMessage());
	      attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());

	      return null;
	    } finally {
	      if (ofile.exists()) {
	        ofile.delete();
	      }
	    }
	  }
    
    /**
     * Builds LoginsPerHour and PageViewsPerHour metrics per product from one target's history and
     * current points: each count is scaled to an hourly rate by the unit's multiplier, history
     * goes under its UTC time and current points under the time plus "_latest", and points without
     * a product name are dropped.
     */
    private List<RueiMetric> getLoginsPageviews(List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdList,
                                                List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdcurrentdata, 
                                                TASSystemService.RueiRollup loginPageViewRollup) {
        Map<String, HashMap<String, Map<String, String>>> loginMap = new HashMap<String, HashMap<String, Map<String, String>>>();
        Map<String, HashMap<String, Map<String, String>>> pageViewsMap = new HashMap<String, HashMap<String, Map<String, String>>>();

        List<RueiMetric> metrics = new ArrayList<RueiMetric>();
        for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdList) {
            XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
            GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
            // With the DAY unit and is_rueiavg_perday matching RestHelper.getRueiDailyRollupAvg(),
            // the unit switches to DAY_AVGPERDAY for this and every later point, keeping daily
            // counts unscaled.
            if(loginPageViewRollup == RueiRollup.DAY){
                if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                    loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                }
            }
            double multiplier = multiplierOf(loginPageViewRollup, period);
            // Rates: 3 logins per minute give 180 per hour, 120 per hour stay 120, and 48 per day
            // give 2, or stay 48 when per-day averages are kept.
            double loginRate = dataPoint.getLogins() * multiplier;
            double pageViewRate = dataPoint.getPageviews() * multiplier;
            String prodCode = dataPoint.getProductcode();
            String prodName = ProductNames.getProductName(prodCode);
            String utcTime = convertGregCalendartoUtcTzString(period);
            if (prodName != null) {
                HashMap<String, Map<String, String>> productNameInMap = loginMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    loginMap.put(prodName, productNameInMap);

                }
                // A later point with the same product and time replaces the earlier value.
                Map mapOfValuesAtTime = productNameInMap.get(utcTime);
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime, mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", loginRate);
                productNameInMap = pageViewsMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    pageViewsMap.put(prodName, productNameInMap);
                }
                mapOfValuesAtTime = productNameInMap.get(utcTime);
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime, mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", pageViewRate);
            }
        }
        for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdcurrentdata) {
            XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
            GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
            if(loginPageViewRollup == RueiRollup.DAY){
                if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                    loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                }
            }
            
            double multiplier = multiplierOf(loginPageViewRollup, period);
            double loginRate = dataPoint.getLogins() * multiplier;
            double pageViewRate = dataPoint.getPageviews() * multiplier;
            String prodCode = dataPoint.getProductcode();
            String prodName = ProductNames.getProductName(prodCode);
            String utcTime = convertGregCalendartoUtcTzString(period);
            if (prodName != null) {
                HashMap<String, Map<String, String>> productNameInMap = loginMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    loginMap.put(prodName, productNameInMap);
                }
                Map mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", loginRate);
                productNameInMap = pageViewsMap.get(prodName);
                if (productNameInMap == null) {
                    productNameInMap = new HashMap<String, Map<String, String>>();
                    pageViewsMap.put(prodName, productNameInMap);
                }
                mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                if (mapOfValuesAtTime == null) {
                    mapOfValuesAtTime = new HashMap();
                    productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                }
                mapOfValuesAtTime.put("average", pageViewRate);
            }
        }

        // One metric per product; all logins metrics come before all page-view metrics.
        for (Map.Entry<String, HashMap<String, Map<String, String>>> entry :
             loginMap.entrySet()) {
            String product = entry.getKey();
            metrics.add(createMetricObjectforRUEI("LoginsPerHour", "NUMBER", product, entry.getValue()));
        }

        for (Map.Entry<String, HashMap<String, Map<String, String>>> entry : pageViewsMap.entrySet()) {
            String product = entry.getKey();
            metrics.add(createMetricObjectforRUEI("PageViewsPerHour", "NUMBER", product, entry.getValue()));
        }
        return metrics;
    }
    
    /**
     * Bulk counterpart of getLoginsPageviews, grouped by EM guid; results go into the bulkmap
     * field, where each guid gets a new list with its page-view metrics followed by its login
     * metrics.
     */
    private Map<String , List<RueiMetric>> getBulkLoginsPageviews(List<EmGuidFusProducts> fusionProdFamily,
                                                                  List<EmGuidFusProducts> fusionProdFamilycurrentdata,
                                                                  TASSystemService.RueiRollup loginPageViewRollup) {
        Map<String, HashMap<String, Map<String, String>>> loginBulkMap = null;
        Map<String, HashMap<String, Map<String, String>>> pageViewsBulkMap = null;
        List<RueiMetric> oldMetric = new ArrayList<RueiMetric>();
        Map<String , HashMap> mapemGuid = null;
        List<Map> loginMapList = null;
        List<Map> pageViewMapList = null;
        Map<String, Map> pageListMap = new HashMap<String, Map>();
        Map<String, Map> loginListMap = new HashMap<String, Map>();

        for (EmGuidFusProducts productFamilies : fusionProdFamily) {
            String emGuid = productFamilies.getEmGuid();
            loginBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();
            pageViewsBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();

            List<Fusproduct> fusionProdFamilyList = productFamilies.getFusproducts();
                    for (Fusproduct dataPoint : fusionProdFamilyList) {
                        XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                        GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                        if(loginPageViewRollup == RueiRollup.DAY){
                            if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                                loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                            }
                        }
                        
                        double multiplier = multiplierOf(loginPageViewRollup, period);
                        double loginRate = dataPoint.getLogins() * multiplier;
                        double pageViewRate = dataPoint.getPageviews() * multiplier;
                        
                        // Daily rates are rounded through RestHelper.formatMetricsAverage(..., 3,
                        // 4) only while the unit is still DAY, that is, when per-day averages were
                        // not requested.
                        if(loginPageViewRollup == RueiRollup.DAY){
                            loginRate = RestHelper.formatMetricsAverage(loginRate, 3, 4);
                            pageViewRate = RestHelper.formatMetricsAverage(pageViewRate, 3, 4);
                        }
                        String prodCode = dataPoint.getProductcode();
                        String prodName = ProductNames.getProductName(prodCode);
                        String utcTime = convertGregCalendartoUtcTzString(period);
                        if (prodName != null) {
                            HashMap<String, Map<String, String>> productNameInMap = loginBulkMap.get(prodName);
                            if (productNameInMap == null) {
                                productNameInMap = new HashMap<String, Map<String, String>>();
                                loginBulkMap.put(prodName, productNameInMap);
                            }
                            Map mapOfValuesAtTime = productNameInMap.get(utcTime);
                            if (mapOfValuesAtTime == null) {
                                mapOfValuesAtTime = new HashMap();
                                productNameInMap.put(utcTime, mapOfValuesAtTime);
                            }
                            mapOfValuesAtTime.put("average", loginRate);
                            productNameInMap = pageViewsBulkMap.get(prodName);
                            if (productNameInMap == null) {
                                productNameInMap = new HashMap<String, Map<String, String>>();
                                pageViewsBulkMap.put(prodName, productNameInMap);
                            }
                            mapOfValuesAtTime = productNameInMap.get(utcTime);
                            if (mapOfValuesAtTime == null) {
                                mapOfValuesAtTime = new HashMap();
                                productNameInMap.put(utcTime, mapOfValuesAtTime);
                            }
                            mapOfValuesAtTime.put("average", pageViewRate);
                        }
                    }
                    pageListMap.put(emGuid, pageViewsBulkMap);
                    loginListMap.put(emGuid, loginBulkMap);
        
        }
        // Current points are merged into the guid's maps from the history pass, or into new maps
        // for a guid with no history, under the time plus "_latest".
        for (EmGuidFusProducts fusproductFamilyCurrentProdList : fusionProdFamilycurrentdata) {
            String emGuid = fusproductFamilyCurrentProdList.getEmGuid();
            pageViewsBulkMap = null;
            loginBulkMap = null;
            pageViewsBulkMap = pageListMap.get(emGuid);
            loginBulkMap = loginListMap.get(emGuid);
            if (pageViewsBulkMap == null){
                pageViewsBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();
            }
            if(loginBulkMap == null){
                loginBulkMap = new HashMap<String, HashMap<String, Map<String, String>>>();
            }
            List<Fusproduct> fusionProdFamilyList = fusproductFamilyCurrentProdList.getFusproducts();
            for (Fusproduct dataPoint : fusionProdFamilyList) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                if(loginPageViewRollup == RueiRollup.DAY){
                    if (m_rollup_ruei_avg.equalsIgnoreCase(RestHelper.getRueiDailyRollupAvg())){
                        loginPageViewRollup = TASSystemService.RueiRollup.DAY_AVGPERDAY;
                    }
                }
                double multiplier = multiplierOf(loginPageViewRollup, period);
                double loginRate = dataPoint.getLogins() * multiplier;
                double pageViewRate = dataPoint.getPageviews() * multiplier;
                String prodCode = dataPoint.getProductcode();
                String prodName = ProductNames.getProductName(prodCode);
                String utcTime = convertGregCalendartoUtcTzString(period);
                if(loginPageViewRollup == RueiRollup.DAY){
                    loginRate = RestHelper.formatMetricsAverage(loginRate, 3, 4);
                    pageViewRate = RestHelper.formatMetricsAverage(pageViewRate, 3, 4);
                }
                if (prodName != null) {
                    HashMap<String, Map<String, String>> productNameInMap = loginBulkMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        loginBulkMap.put(prodName, productNameInMap);
                    }
                    Map mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", loginRate);
                    productNameInMap = pageViewsBulkMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        pageViewsBulkMap.put(prodName, productNameInMap);
                    }
                    mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", pageViewRate);
                }

            }
            pageListMap.put(emGuid, pageViewsBulkMap);
            loginListMap.put(emGuid, loginBulkMap);
        
        }
        List<RueiMetric> rueimetricList = null;
        // A fresh list per guid replaces any earlier bulkmap entry for it; page views are added
        // first, logins after.
        for(Map.Entry<String, Map> mapEntry : pageListMap.entrySet()){
            rueimetricList = new ArrayList<RueiMetric>();
            String emGuid = mapEntry.getKey();
            Map<String, HashMap<String, Map<String, String>>> pageBulkMapvalue = mapEntry.getValue();
            for (Map.Entry<String, HashMap<String, Map<String, String>>> entry : pageBulkMapvalue.entrySet()) {
                    String product = entry.getKey();
                    rueimetricList.add(createMetricObjectforRUEI("PageViewsPerHour", "NUMBER", product, entry.getValue()));
                    }
            bulkmap.put(emGuid,rueimetricList);
            }
        for(Map.Entry<String, Map> mapEntrypgview : loginListMap.entrySet()){
            String emGuid = mapEntrypgview.getKey();
            rueimetricList = bulkmap.get(emGuid);
            Map<String, HashMap<String, Map<String, String>>> loginBulkMapvalue = mapEntrypgview.getValue();
            for (Map.Entry<String, HashMap<String, Map<String, String>>> entry :
            loginBulkMapvalue.entrySet()) {
                String product = entry.getKey();
                rueimetricList.add(createMetricObjectforRUEI("LoginsPerHour", "NUMBER", product, entry.getValue()));               
            }
            bulkmap.put(emGuid,rueimetricList);

        }
        return bulkmap;
    }
    
    /**
     * Non-bulk unique users: no history means no metrics, even when current points exist. Monthly
     * data is aggregated per month by buildMonthlyRUEIMetrics; other units keep one average per
     * UTC time, with current points under the time plus "_latest".
     */
    private List<RueiMetric> getDailyUniqUsers(List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdList, 
                                               List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusionProdcurrentdata,
                                               RueiRollup loginPageViewRollup) {
        List<RueiMetric> metrics = new ArrayList<RueiMetric>();
        if (fusionProdList == null || fusionProdList.size() < 1)
            return metrics;
        if (loginPageViewRollup == RueiRollup.MONTH) {
            Map<String, List<Double>> valForMonthByProd = new HashMap<String, List<Double>>();
            Map<String, GregorianCalendar> firstPeriodOfMonth = new HashMap<String, GregorianCalendar>();
            String keySeparator = "_";
            for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdList) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                double uniqUsers = dataPoint.getUsers();
                String prodCode = dataPoint.getProductcode();
                // Key "<month>_<year>_<product code>", with Calendar.MONTH counting from 0, so the
                // third month's key starts with 2.
                String key = period.get(Calendar.MONTH) + keySeparator + period.get(Calendar.YEAR) + keySeparator + prodCode;
                if (valForMonthByProd.containsKey(key)) {
                    List<Double> monList = valForMonthByProd.get(key);
                    monList.add(uniqUsers);
                } else {
                    List<Double> monList = new ArrayList<Double>();
                    valForMonthByProd.put(key, monList);
                    monList.add(uniqUsers);
                    // The first point seen for a month, moved to day 1, dates the aggregated
                    // value.
                    period.set(Calendar.DAY_OF_MONTH, 1);
                    firstPeriodOfMonth.put(key, period);
                }
            }
            metrics.addAll(
                buildMonthlyRUEIMetrics(valForMonthByProd, firstPeriodOfMonth, keySeparator, loginPageViewRollup, fusionProdcurrentdata));
        } else {
            Map<String, Map<String, Map<String, String>>> uniqueUsersMap = new HashMap<String, Map<String, Map<String, String>>>();

            for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdList) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                double uniqueUsers = dataPoint.getUsers();
                String prodCode = dataPoint.getProductcode();
                String prodName = ProductNames.getProductName(prodCode);
                String utcTime = convertGregCalendartoUtcTzString(period);
                if (prodName != null) {
                    Map<String, Map<String, String>> productNameInMap = uniqueUsersMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        uniqueUsersMap.put(prodName, productNameInMap);
                    }
                    Map mapOfValuesAtTime = productNameInMap.get(utcTime);
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime, mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", uniqueUsers);
                }
            }
            
            for (oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint : fusionProdcurrentdata) {
                XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
                GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
                double uniqueUsers = dataPoint.getUsers();
                String prodCode = dataPoint.getProductcode();
                String prodName = ProductNames.getProductName(prodCode);
                String utcTime = convertGregCalendartoUtcTzString(period);
                if (prodName != null) {
                    Map<String, Map<String, String>> productNameInMap = uniqueUsersMap.get(prodName);
                    if (productNameInMap == null) {
                        productNameInMap = new HashMap<String, Map<String, String>>();
                        uniqueUsersMap.put(prodName, productNameInMap);
                    }
                    Map mapOfValuesAtTime = productNameInMap.get(utcTime+"_latest");
                    if (mapOfValuesAtTime == null) {
                        mapOfValuesAtTime = new HashMap();
                        productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                    }
                    mapOfValuesAtTime.put("average", uniqueUsers);
                }
            }


            for (Map.Entry<String, Map<String, Map<String, String>>> entry :
                 uniqueUsersMap.entrySet()) {
                String product = entry.getKey();
                metrics.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product, entry.getValue()));
            }
        }
        return metrics;
    }

    // build monthly RUEI metrics
    private List<RueiMetric> buildMonthlyRUEIMetrics(Map<String, List<Double>> valForMonthByProd, Map<String, GregorianCalendar> firstPeriodOfMonth, String keySeparator, RueiRollup loginPageViewRollup, List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusproductCurrentValues)
    {
        List<RueiMetric> metrics = new ArrayList<>();

        Map<String, Map<String, Map<String,String>>> uniqueUsersMap = new HashMap<>();

        // Each month/product group becomes one aggregated entry (average, min, max, std) at the
        // first day of the month under the product name; groups whose product code has no name are
        // dropped.
        for(Iterator itr = valForMonthByProd.keySet().iterator(); itr.hasNext();)
        {

            String key = (String) itr.next();
            //the third part of the key is the fusion product code
            String[] keySplit = key.split(keySeparator);
            String prodCode = keySplit[2];
            String prodName = ProductNames.getProductName(prodCode);

            if(prodName != null)
            {
                List<Double> metricList = valForMonthByProd.get(key);
                GregorianCalendar period = firstPeriodOfMonth.get(key);

                Map<String, Map<String,String>> productNameInMap = uniqueUsersMap.get(prodName);
                if(productNameInMap == null)
                {
                    productNameInMap = new HashMap<>();
                    uniqueUsersMap.put(prodName, productNameInMap);
                }

				String utcTime = convertGregCalendartoUtcTzString(period);


                //Any entries for the given time.
                Map<String, String> mapOfValuesAtTime = productNameInMap.get(utcTime);
                if(mapOfValuesAtTime == null)
                {
                    mapOfValuesAtTime = new HashMap<>();
                    productNameInMap.put(utcTime, mapOfValuesAtTime);
                }

                aggregateDataAndPutInMap(metricList, mapOfValuesAtTime);

            }
        }

        // Current values are stored as Double under the time plus "_latest" in the same
        // per-product maps.
        for(oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint: fusproductCurrentValues)
        {
            XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
            double uniqueUsers = dataPoint.getUsers();


            GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
            String prodCode = dataPoint.getProductcode();
            String prodName = ProductNames.getProductName(prodCode);
			String utcTime = convertGregCalendartoUtcTzString(period);
            if(prodName != null)
            {
                Map<String, Map<String,String>> productNameInMap = uniqueUsersMap.get(prodName);
                if(productNameInMap == null)
                {
                    productNameInMap = new HashMap<>();
                    uniqueUsersMap.put(prodName, productNameInMap);
                }

                Map mapOfValuesAtTime = productNameInMap.get(utcTime +"_latest");
                if(mapOfValuesAtTime == null)
                {
                    mapOfValuesAtTime = new HashMap<>();
                    productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                }
                ((Map<String, Double>)mapOfValuesAtTime).put("average", uniqueUsers);
            }
        }

        // One UniqueUsers metric per product.
        for(Map.Entry<String, Map<String, Map<String, String>>> entry : uniqueUsersMap.entrySet())
        {
            String product = entry.getKey();
            metrics.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product, entry.getValue()));
        }

        return metrics;

    }

    /**
     * Computes average, min, max and population standard deviation as the square root of the mean
     * of squares minus the squared mean, stored as strings. For 2 and 4: average 3, mean of
     * squares 10, variance 1, std 1, min 2, max 4. The list needs at least one element, and each
     * caller's list is created with one.
     */
    private void aggregateDataAndPutInMap(List<Double> metricList, Map<String,String> mapOfValuesAtTime)
    {
        double sum = 0.0;
        double sumSq = 0.0;
        double min = metricList.get(0);
        double max = metricList.get(0);
        double size = metricList.size();

        for(Double data : metricList)
        {
            if (data > max)
            {
                max = data;
            }
            else if (min > data)
            {
                min = data;
            }

            sum += data;
            sumSq += data*data;
        }

        double avg = sum/size;
        double variance = sumSq/size - avg*avg;
        double std = Math.sqrt(variance);


        mapOfValuesAtTime.put("average", String.valueOf(avg));
        mapOfValuesAtTime.put("min", String.valueOf(min));
        mapOfValuesAtTime.put("max", String.valueOf(max));
        mapOfValuesAtTime.put("std", String.valueOf(std));
    }

    /**
     * Builds one RUEI metric with name, type and product name: keys ending in "_latest" set
     * current_value to the first entry of their value map and current_time to the key without the
     * suffix, so "T_latest" gives current_time "T". Every other key becomes a JSON object of its
     * values plus time_utc; with several "_latest" keys the one iterated last wins.
     */
    private RueiMetric createMetricObjectforRUEI(String name, String type, String prodName, Map<String, Map<String,String>> values)
    {
        RueiMetric m = new RueiMetric();
        m.setAttribute(m.NAME, name);
        m.setAttribute(m.TYPE, type);
        m.setAttribute(m.PROD_NAME, prodName);

        List<JsonObject> translateds = new ArrayList<>();

        for(Map.Entry<String, Map<String,String>> value : values.entrySet())
        {
            Map<String, String> translated = new HashMap<>();
            String time = value.getKey();
            Map<String, String> valueMap = value.getValue();
            if(time.endsWith("_latest"))
            {
                for(Iterator iterator = valueMap.entrySet().iterator(); iterator.hasNext();)
                {
                    Map.Entry<String, String> data = (Map.Entry<String, String>)iterator.next();
                    m.setAttribute("current_value", data.getValue());
                    break;
                }
                m.setAttribute("current_time", time.substring(0, time.lastIndexOf("_latest")));
            }
            else
            {
                for(Map.Entry<String, String> data: valueMap.entrySet())
                {
                    translated.put(data.getKey(), data.getValue());
					//Add a specific time_utc attribute.
					translated.put("time_utc", time);
                }
                translateds.add(JsonMaker.constructJsonObject(translated));
            }

        }

        m.setAttribute("values", translateds);
        return m;
    }

    /**
     * The rollup's multiplier relative to one hour; a month's comes from the number of days of the
     * period's own month.
     */
    private static double multiplierOf(RueiRollup rollup, GregorianCalendar period)
    {
        // A 30-day month gives 1/(24*30) = 1/720, so 7200 per month becomes 10 per hour; a 31-day
        // month gives 1/744.
        return (rollup == RueiRollup.MONTH) ? 1d / (24d * period.getActualMaximum(Calendar.DAY_OF_MONTH)) : rollup.getMultiplier();
    }

    private static String convertGregCalendartoUtcTzString(GregorianCalendar c)
    {
        // Formats with a local-zone formatter after subtracting the local offset, so the printed
        // wall time is UTC and "+0000" is literal; with a local offset of +2 hours, an instant of
        // 10:00 UTC prints as 10:00. The offset used is the one in force at the instant itself.
        String dateDisplayFormat = "yyyy-MM-dd'T'HH:mm:ss+0000";
        SimpleDateFormat iso8601 = new SimpleDateFormat(dateDisplayFormat, Locale.getDefault());
        GregorianCalendar cal = new GregorianCalendar(Locale.getDefault());
        Date date = c.getTime();

        long time = date.getTime();
        long localTimeZoneOffset = cal.getTimeZone().getOffset(time);

        String s1 = iso8601.format(time - localTimeZoneOffset);

        return s1;
    }

    // Get Fusion Instance guid from product family guid
    private String getFusionInstGuid(String prodFamilyGuid) throws RestServletException
    {
        // Returns the source guid of an app_composite_contains association from a
        // fusion_apps_instance to the given family, or an empty string when none exists or the
        // query fails; a failure also sets WARN error attributes.
        String fusInstGuid = "";

        try
        {
            Object[] params = new Object[] { "app_composite_contains", "fusion_apps_instance", prodFamilyGuid };
            List<Object[]> values = oracle.sysman.ssa.cloudapi.Metric.ExecuteQuery("SELECT assoc.source_me_guid from gc$assoc_instances assoc, gc_manageable_entities entity WHERE assoc.source_me_guid = entity.entity_guid AND assoc.assoc_type = ? AND entity.entity_type = ? AND dest_me_guid = hextoraw(?)", params);

            if (values != null && values.size() > 0)
            {
                fusInstGuid = (String) values.get(0)[0];
            }

        }
        catch (Exception e)
        {
            logMsg("Exception while getting Fusion Instance guid from Product Family Guid:" + prodFamilyGuid, e);
            attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
            attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Exception while getting Fusion Instance guid from Product Family Guid:" + prodFamilyGuid + "\n" + e.getMessage());
            attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
        }

        return fusInstGuid;

    }

    private boolean isSupportedRolup(ServiceTypeMetaData.SupportedRollups rollups, MetricHelper.Rollup currentRollup)
    {
        // "ALL" allows any rollup; otherwise HOURLY and DAILY entries are read as HOUR and DAY and
        // compared case-insensitively, so a list holding "DAILY" accepts DAY.
        List<String> rollupValues = rollups.getRollupValue();
        boolean isSupported = false;
        if (!rollupValues.contains("ALL"))
        {

            for (String supportedStr : rollupValues)
            {
                if (supportedStr.equalsIgnoreCase(MetricHelper.Rollup.HOURLY.toString()))
                {
                    supportedStr = MetricHelper.Rollup.HOUR.toString();
                }
                else if (supportedStr.equalsIgnoreCase(MetricHelper.Rollup.DAILY.toString()))
                {
                    supportedStr = MetricHelper.Rollup.DAY.toString();
                }
                if (supportedStr.toString().equalsIgnoreCase(currentRollup.toString()))
                {
                    isSupported = true;
                    break;
                }
            }
        }
        else
        {
            isSupported = true;
        }
        return isSupported;
    }

    /**
     * Returns one populated metric per configured metric of a parent target, taking and consuming
     * its rows in the shared maps.
     */
    private List<Object> getTargetMetrics(Metrics metricList, String targetGuid, HashMap<String, String> assocHists, ServiceTypeMetaData.SupportedRollups rollups, Map<MultiKey, List<Object[]>> metricsMap, Map<MultiKey, List<Object[]>> rollupmetricsMap,
            Object current_Parent_Guid, String targetName) throws RestServletException
    {
        List<Object> metrics = new ArrayList<>();
        Map parsedQueryParams = null;
        try
        {
            // Parameters are reparsed; a parse failure or an unsupported rollup returns an empty
            // list with a message.
            parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
        }
        catch (Exception e)
        {
            addExceptionToMessages("Exception while getting the query paraem insie getTargetTypeMetrics", e);
            logMsg("Exception while getting the query paraem insie getTargetTypeMetrics", e);
            return metrics;
        }
        MetricHelper.Rollup rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
        if (isSupportedRolup(rollups, rollup) == false)
        {
            logMsg("Rollup " + rollup.toString() + " not supported.");
            return metrics;
        }

        if (metricList != null)
        {
            // Builds one metric per configured metric, enabled or not, each with its own rows from
            // the shared maps.
            for (Metrics.Metric merticData : metricList.getMetric())
            {
                metrics.add(getMetricData(merticData, targetGuid, assocHists == null ? null : assocHists, metricsMap, rollupmetricsMap, current_Parent_Guid, targetName));
            }
        }

        return metrics;

    }

    /*
     * This function returns a Metric object containing emMetricData for a
     * non-multipart metric and a MultipartMetric object for a multipart
     * metric.
     */
    private Metric getMetricData(Metrics.Metric metricMetaData, String targetGuid, HashMap<String, String> assocHists, Map<MultiKey, List<Object[]>> curmetricsMap, Map<MultiKey, List<Object[]>> metricsMap, Object current_Parent_Guid,
            String targetName) throws RestServletException
    {

        Metric metric = null;
        List<Object[]> metricValues = null;
        List<Object[]> rollupmetricValues = null;

        String metricName = metricMetaData.getName();
        String metricDescription = metricMetaData.getDesc();
        MetricInfo.Type metricType = MetricInfo.Type.getType(metricMetaData.getMetricType());
        MetricInfo.ValueType metricValueType = MetricInfo.ValueType.getType(metricMetaData.getMetricValueType());
        boolean range = metricMetaData.isRange();
        String provider = "opc";
        String metricGroup = metricMetaData.getMetricGroup();
        String metricColumn = metricMetaData.getMetricColumn();

        // The key must match the one the rows were filed under: this target's guid, metric group,
        // metric column and the top-level parent guid.
        MultiKey keys = new MultiKey(targetGuid, metricGroup, metricColumn, current_Parent_Guid);

        if (keys != null)
        {

            metricValues = curmetricsMap.get(keys);

            rollupmetricValues = metricsMap.get(keys);
        }

        String instance = "";
        String multipartKeyMaxIndex = metricMetaData.getMultipartKeyMaxIndex();
        boolean isTotalCountSupported = false;
        if (metricMetaData.isIsTotalCountSupported() != null)
        {
            isTotalCountSupported = metricMetaData.isIsTotalCountSupported();
        }

        MetricInfo mInfo = null;

        // Secondary guids are the keys of assocHists; a null assocHists means no secondaries.
        HashSet<String> secondaryGuids = new HashSet<>();
        if (assocHists != null)
        {
            Iterator iter = assocHists.keySet().iterator();
            String guid = null;
            while (iter.hasNext())
            {
                guid = (String) iter.next();
                secondaryGuids.add(guid);
            }
        }
        else
        {
            secondaryGuids = null;
        }

        // Multipart metrics need multipart_key_max_index; without it a 400 is thrown.
        if (metricType == MetricInfo.Type.MULTIPART)
        {

            if (multipartKeyMaxIndex == null)
            {
                logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, " multipart_key_max_index is essential for Multipart metrics"));
            }

            mInfo = new MetricInfo(metricName, metricDescription, metricType, metricValueType, range, provider, instance, metricGroup, metricColumn, multipartKeyMaxIndex, isTotalCountSupported);

            // Constructor choice: with secondary guids the secondary form is built; when
            // m_activeTimeslots is non-null the time-slot form is built after it and replaces it.
            if (secondaryGuids != null)
            {
                metric = new MultipartMetric(mInfo, targetGuid, m_fadrEnabled, secondaryGuids, metricValues, rollupmetricValues);
            }

            if (m_activeTimeslots != null)
            {
                metric = new MultipartMetric(mInfo, targetGuid, m_fadrEnabled, targetName, m_activeTimeslots, metricValues, rollupmetricValues);
            }
        }
        else
        {

            mInfo = new MetricInfo(metricName, metricDescription, metricType, metricValueType, range, provider, instance, metricGroup, metricColumn, isTotalCountSupported);
            if (secondaryGuids != null)
            {
                metric = new Metric(mInfo, targetGuid, m_fadrEnabled, secondaryGuids, metricValues, rollupmetricValues);
            }

            if (m_activeTimeslots != null)
            {
                metric = new Metric(mInfo, targetGuid, m_fadrEnabled, targetName, m_activeTimeslots, metricValues, rollupmetricValues);
            }
        }

        // Time range support and the query parameters are applied before the data is populated.
        metric.setSupportTimeRange(metricMetaData.isRange());

        if (queryParams != null)
        {
            metric.setQueryParameter(queryParams);
        }
        try
        {
            metric.populateEMMetricData(context);
        }
        catch (RestServletException exception)
        {
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Exception while populating " + metricName + " Metric for " + instance, exception));
        }
        // Consumed rows are removed from both maps, so each key is used once and its rows can be
        // released.
        curmetricsMap.remove(keys);
        metricsMap.remove(keys);

        return metric;
    }

    /**
     * Classifies a window against a cutoff: 0 when begin and end are both after it, 1 when begin
     * is before it and end after, 2 otherwise.
     */
    private int validateTimeRange(Calendar before48hr, Calendar now, Date beginTime, Date endTime)
    {
        if (endTime.after(before48hr.getTime()) && beginTime.after(before48hr.getTime()))
            return 0;
        if (beginTime.before(before48hr.getTime()) && endTime.after(before48hr.getTime()))
            return 1;
        else
            return 2;
    }

    /**
     * Queries the repository based on a child association of the specified
     * source target type and returns the results as a list of destination
     * manageable entities. If specified destTargetType, it restricts the
     * returned destination manageable entities to this type.
     */
    public List<ManageableEntity> getAssociatedTargets(String sourceTargetName, String sourceTargetType, String assocType, String destTargetType) throws RestServletException
    {
        // Keeps destinations of assocType from the source entity, only those of destTargetType
        // when one is given, or all destinations when it is null.
        List<ManageableEntity> assocTargets = new ArrayList<ManageableEntity>();
        ManageableEntity sourceEntity = new ManageableEntity(sourceTargetType, sourceTargetName);

        EntityManager mgr = EntityManager.instance();
        AssocInstance assoc = null;
        Connection conn = null;
        try
        {
            // The connection comes from the execution context and is closed in finally, also when
            // the lookup fails; a close failure is reported as 400.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            List<AssocInstance> assocs = (List<AssocInstance>) mgr.getAssociations(conn, sourceEntity, assocType);
            for (Iterator<AssocInstance> itr = assocs.iterator(); itr.hasNext();)
            {
                assoc = itr.next();
                if (assoc != null && assoc.getDestination() != null)
                {
                    ManageableEntity destTarget = assoc.getDestination();
                    if (destTargetType != null)
                    {
                        if (destTargetType.equals(destTarget.getType()))
                        {
                            assocTargets.add(destTarget);
                        }

                    }
                    else
                    {
                        assocTargets.add(destTarget);
                    }
                }
            }
        }
        catch (Exception e)
        {
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Unable to fetch child targets  for source" + sourceTargetName + " sourceTargetType " + sourceTargetType + " assocType " + assocType + " destTargetType " + destTargetType, e));
        }
        finally
        {
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e)
            {
                logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to close db connection", e));
            }
        }
        return assocTargets;

    }

    @SuppressWarnings( { "rawtypes", "unchecked" })
    protected String getFAInstGuid(String faInstName) throws RestServletException
    {
        // Returns the guid only when exactly one target has this name; no match or several matches
        // give null.
        String query = "SELECT target_guid FROM mgmt_targets WHERE target_name = ?";
        List<Object[]> values;
        String guid = null;
        try
        {
            values = (List) ExecuteQuery(context, query, new Object[] { faInstName });
            if (values != null && values.size() == 1)
            {
                Object[] value = values.get(0);
                guid = (String) value[0];
            }
        }
        catch (RestServletException e)
        {
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to retrieve FA instance target guid", e));
        }
        return guid;
    }
	
	/**
	 * Collects every secondary reachable from primTargetName through data_protected_by changes in
	 * the window, following each secondary found in turn; the result maps guid to name.
	 */
	private HashMap<String, String> getAllSecondaryDRTargets(
		final String primTargetName,
		final Date beginTime,
		final Date endTime) throws RestServletException {
		
		HashMap<String, String> faInstsInDrsys = new HashMap<String, String>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = null;
		
		// Marks the primary visited before querying, so a chain leading back to it stops the
		// recursion.
		if(!m_faInstsChecked.contains(primTargetName)) {
			m_faInstsChecked.add(primTargetName);
		}
		
		try {
			String secTargetName = new String();
			conn = context.getConnection();
			sql = "SELECT UNIQUE dt.target_name as SEC_TARGET_NAME "
		          + "FROM " +
		          "    ( SELECT DISTINCT de.assoc_type, de.source_target_guid, de.dest_target_guid, de.assoc_delta_entry_id " +
		          "      FROM em_ecm_assoc_delta_entry de, mgmt_targets t " +
		          "      WHERE  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  >= ? AND  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  <= ? AND " +
		          "            (t.target_guid = de.source_target_guid OR t.target_guid = de.dest_target_guid) AND " +
		          "            t.target_type = 'fusion_apps_instance' ) e, " +
		          "    mgmt_targets st, mgmt_targets dt, em_ecm_assoc_delta_annot a " +
		          "    WHERE e.source_target_guid = st.target_guid AND e.dest_target_guid = dt.target_guid AND " +
		          "          a.assoc_delta_entry_id(+) = e.assoc_delta_entry_id AND a.is_current(+) = 'Y' AND " +
		          "          e.assoc_type = 'data_protected_by' AND " +
		          "          dt.target_name NOT IN " +
		          "          ( SELECT t.target_name FROM mgmt_targets t, gc_assoc_instances a " +
		          "            WHERE a.source_me_guid = t.target_guid AND assoc_type = 'data_protected_by' ) AND st.target_name = ?";
			ps = conn.prepareStatement(sql);

			// Both window bounds are bound as dates through a UTC calendar.
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
			ps.setDate(1, new java.sql.Date(beginTime.getTime()), cal);
			ps.setDate(2, new java.sql.Date(endTime.getTime()), cal);
			ps.setString(3, primTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					secTargetName = rs.getString("SEC_TARGET_NAME");
					faInstsInDrsys.put(getFAInstGuid(secTargetName), secTargetName);
				}
			}
        } catch (SQLException sqle) {
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to retrieve historical FADR association data from repository", sqle));
		} catch (Exception e) {
		    logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get all secondary targets", e));
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		// Look for recursive cases, terminator case is when we encounter an FA instance that has already been checked
		Iterator iter1 = faInstsInDrsys.keySet().iterator();
		String tgtName = null;
		HashMap<String, String> faInstsInDrsysRecursive;
		HashMap<String, String> faInstsInDrsysAll = new HashMap<String, String>();
		while (iter1.hasNext()) {
			// Only secondaries not yet visited are expanded; their results are merged after the
			// loop so the map is not changed while it is iterated.
			tgtName = faInstsInDrsys.get(iter1.next());
			if(!m_faInstsChecked.contains(tgtName)) {
				faInstsInDrsysRecursive = getAllSecondaryDRTargets(tgtName, beginTime, endTime);
				faInstsInDrsysAll.putAll(faInstsInDrsysRecursive);
			}
		}
		faInstsInDrsys.putAll(faInstsInDrsysAll);
		return faInstsInDrsys;
	}
	
	// Returns the destination of the first data_protected_by delete for primTargetName after endTime
	// that has no earlier insert of the same association, or null if there is none.
	private TargetInfo getSpecialSecondaryDRTarget(
		final String primTargetName,
		final Date endTime) throws RestServletException {
		
		TargetInfo specialSecondary = null;
		List<AssocHist> assocHists = new ArrayList<AssocHist>();
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = null;
		
		try {
			// Reads this source's history after the end time, binding the time through a UTC
			// calendar.
			conn = context.getConnection();
			sql = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION, "
			  + " to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') " 
		      + " AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st "
		      + "WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND "
		      + " to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') "
		      + " > ? AND st.target_name = ?";
			ps = conn.prepareStatement(sql);
			// make end time UTC time
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
			ps.setTimestamp(1, new Timestamp(endTime.getTime()), cal);

			ps.setString(2, primTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				int i=0;
				while (rs.next()) {
					assocHists.add(new AssocHist(
							rs.getString("SOURCE_TARGET_NAME"),
							rs.getString("DEST_TARGET_NAME"),
							rs.getString("OPERATION"),
							rs.getTimestamp("DELTA_TIME",cal)));
				}
			}
		}catch (SQLException sqle){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get special secondary DR target from repository", sqle));
		} catch (Exception e){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get special secondary DR target", e));
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		// Keeps deletes only; a delete is ignored when the same source and destination also had an
		// insert earlier than it, and the first delete left is the result, with its destination's
		// guid and name.
		int numSIs = assocHists.size();
		AssocHist assocHist = null;
		AssocHist delAssocHist = null;
		List<AssocHist> secDeletes = new ArrayList<AssocHist>();
		for(int i=0; i<numSIs; i++) {
			assocHist = assocHists.get(i);
			if(assocHist.getOperation().equalsIgnoreCase("D")) {
				secDeletes.add(assocHist);
			}
		}
		
		int numDeletes = secDeletes.size();
		for(int j=0; j<numDeletes; j++) {
			delAssocHist = secDeletes.get(j);
			boolean ignoreThisDelete = false;
			for(int k=0; k<numSIs; k++) {
				assocHist = assocHists.get(k);
				if(delAssocHist.getSourceTarget().equals(assocHist.getSourceTarget()) && delAssocHist.getDestTarget().equals(assocHist.getDestTarget())) {
					String oper = assocHist.getOperation();
					if(oper.equalsIgnoreCase("I")) {
						if(assocHist.getDelta().before(delAssocHist.getDelta())) {
							// THIS delete needs to be ignored, an insert was done for same targets prior to the delete
							ignoreThisDelete = true;
							break;
						}
					}
				}
			}
			if(!ignoreThisDelete) {
				// This is our delete.
				specialSecondary = new TargetInfo(getFAInstGuid(delAssocHist.getDestTarget()), delAssocHist.getDestTarget());
				break;
			}			
		}
		
		return specialSecondary;
	}
	
	// go through em_ecm_assoc_delta_entry looking for associations of interest and find active time slots for them
	private void getDRAssocHistory(List<String[]> targetsDetails, Date beginTime, Date endTime) throws RestServletException {

		List<AssocHist> assocHists = new ArrayList<AssocHist>();
		List<AssocHist> compareTos = new ArrayList<AssocHist>();
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = null;
				
		Date beginTimeUtc = null;
		Date endTimeUtc = null;
		
		try {
			// Reads the window's data_protected_by history ordered by time and operation, with
			// both bounds converted to UTC and bound as Oracle DATE values.
			conn = context.getConnection();
			sql = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION, "
			  + " to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') " 
		      + " AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st "
		      + "WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND "
		      + " to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') "
		      + " >= ? AND to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') "
		      + " <= ? ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') ASC, operation ASC";
			
			ps = conn.prepareStatement(sql);
			boolean isFirst = true;
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
            Date dateParam = new Date(beginTime.getTime()); 
            beginTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(dateParam);
            dateParam = new Date(endTime.getTime());
            endTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(dateParam);
			
			((oracle.jdbc.OraclePreparedStatement)ps).setDATE(1, new oracle.sql.DATE(new Timestamp(beginTimeUtc.getTime())));
			((oracle.jdbc.OraclePreparedStatement)ps).setDATE(2, new oracle.sql.DATE(new Timestamp(endTimeUtc.getTime())));
			rs = ps.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					// The first row is kept as m_firstAssocHist for processBeforeBeginTime;
					// assocHists and compareTos receive equal copies of every row.
					if(isFirst) {
						m_firstAssocHist = new AssocHist(
								rs.getString("SOURCE_TARGET_NAME"),
								rs.getString("DEST_TARGET_NAME"),
								rs.getString("OPERATION"),
								rs.getTimestamp("DELTA_TIME",cal));
						isFirst = false;
					}
					assocHists.add(new AssocHist(
							rs.getString("SOURCE_TARGET_NAME"),
							rs.getString("DEST_TARGET_NAME"),
							rs.getString("OPERATION"),
							rs.getTimestamp("DELTA_TIME",cal)));
					compareTos.add(new AssocHist(
							rs.getString("SOURCE_TARGET_NAME"),
							rs.getString("DEST_TARGET_NAME"),
							rs.getString("OPERATION"),
							rs.getTimestamp("DELTA_TIME",cal)));

				}
			}
		}catch (SQLException sqle){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get data_protected_by association history from repository", sqle));
		} catch (Exception e){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get data_protected_by association history", e));
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		AssocHist assocHist  = null;
		AssocHist compareTo  = null;
		boolean matchFound = false;
		
        // For each target, every history row naming it as source or destination opens or closes
        // slots. Example: rows I(A to B, t1) and D(A to B, t2) give A the slot (t1, t2), found
        // from both rows and stored once, plus (t2, end); B gets (t2, end).
        for (String[] targetDetail : targetsDetails) {
        	assocHist = null;
        	compareTo = null;
        	matchFound = false;
        	
			int numHs = assocHists.size();
			for(int i=0; i<numHs; i++) {
				assocHist = assocHists.get(i);
				// Every row's source and destination are recorded again for each target; the sets
				// ignore repeats.
				m_primaries.add(assocHist.getSourceTarget());
				m_secondaries.add(assocHist.getDestTarget());
				if(assocHist.getOperation().equals("I") && (targetDetail[2].equals(assocHist.getSourceTarget()) 
						|| targetDetail[2].equals(assocHist.getDestTarget()))) {
					// we found an "insert" of an association, one of them describes an association of interest, 
					// we need to find the delta time associated with its "delete" or if it never got deleted need to associate it
                    // with end time of the period
					matchFound = false;
					// Looks back for the nearest delete naming the target on either side and
					// records the slot from that delete to this insert.
					for(int j=i-1; j>-1; j--) {
						compareTo = compareTos.get(j);
						if(compareTo.getOperation().equals("D") && 
								(compareTo.getSourceTarget().equals(targetDetail[2]) || compareTo.getDestTarget().equals(targetDetail[2]))) {
							// A delete involving this target precedes the insert; record the slot between them
							if(!matchFound) {
							    m_activeTimeslots.add(new FADRInstHist(targetDetail[2], compareTo.getDelta(), assocHist.getDelta()));
								matchFound = true;
							}
							break;
						}
					}
					
                    // now look through the rest of the associations to see if the association was ever deleted,
                    // if that did not happen it stays active until the end of the period
					matchFound = false;					
					// Looks forward: a delete with the target as source closes the slot at that
					// delete, and one with it as destination stops the search. With no closing
					// delete, a target that is the insert's source stays active until the window
					// end.
					int k = i+1;
					while(k<numHs) {
						compareTo = compareTos.get(k);
						if(compareTo.getOperation().equals("D")) {
							if(compareTo.getSourceTarget().equals(targetDetail[2])) {
							    m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), compareTo.getDelta()));
								matchFound = true;
								break;
							} else if(compareTo.getDestTarget().equals(targetDetail[2])) {
								// a delete with this target as destination ends the search
								break;
							}
						}
						k++;
					}
                     
                    if(matchFound == false) {
                        if(targetDetail[2].equals(assocHist.getSourceTarget())) {
                            m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), new Timestamp(endTime.getTime())));
                        }
                    }
					
				} else if(assocHist.getOperation().equals("D") && (targetDetail[2].equals(assocHist.getSourceTarget()) 
						|| targetDetail[2].equals(assocHist.getDestTarget()))) {
				    // determine if delete has an insert before it that
					// matches this association.
					// May not be an insertion of this association.
					matchFound = false;					
					// Looks back for the nearest insert: with the target as source it records the
					// slot from that insert to this delete; with it as destination the search
					// stops.
					for(int l=i-1; l>-1; l--) {
						compareTo = compareTos.get(l);
						if(compareTo.getOperation().equals("I")) {
							if(compareTo.getSourceTarget().equals(targetDetail[2])) {
								if(!matchFound) {
								    m_activeTimeslots.add(new FADRInstHist(targetDetail[2],compareTo.getDelta(), assocHist.getDelta()));
									matchFound = true;									
								}	
								break;
							} else if(compareTo.getDestTarget().equals(targetDetail[2])) {
								// an insert with this target as destination ends the search
								break;
							}
						}
					}
					
					// now look for a later insert involving this target
					matchFound = false;
					
					// Looks forward for the next insert naming the target on either side and
					// records the slot from this delete to it; if none follows, the slot runs from
					// this delete to the window end.
					int n=i+1;
					while(n<numHs) {
						compareTo = compareTos.get(n);
						if(compareTo.getOperation().equals("I") && ((compareTo.getSourceTarget().equals(targetDetail[2])) 
								|| compareTo.getDestTarget().equals(targetDetail[2]))) {
							// record the slot from this delete to the next insert
							if(!matchFound) {
							    m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), compareTo.getDelta()));
								matchFound = true;
							}
							break;
						}
						n++;
					}
					
					if(!matchFound) {
			            // If we get here no insert and we can consider this secondary active until the end of period
                        m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), new Timestamp(endTime.getTime())));
					}
				}
			}
        }
	}

  /**
   * Adds slots that start at the window's begin time, from the history before the window.
   */
  private void processBeforeBeginTime(List<String []> targetsDetails,
                                      Date beginTime,
                                      Date endTime) throws RestServletException {
    // Reads the whole history up to the window begin, converted to UTC, oldest first.
    List<AssocHist> allAssocHists   = new ArrayList<AssocHist>();
    Connection  conn      = null;
    PreparedStatement ps  = null;
    ResultSet   rs        = null;
    Calendar cal = null;
    Date dateParam = null;
    Date beginTimeUtc = null;

    try
    {
      context = TASSystemService.this.context;
      conn                 = context.getConnection();
      ps = conn.prepareStatement(
      "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION, " +
             " to_date(to_char(from_tz(cast(delta_time  as timestamp), " +
           "to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) " +
           "at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), " +
           "'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME " +
       "FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st " +
        "WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid " +
          "AND st.target_guid = a.source_guid AND " +
           " to_date(to_char(from_tz(cast(a.delta_time  as timestamp), " +
           "to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) " +
           "at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), " +
           "'DD-MON-YY HH24:MI:SS')  " +
          " <= ?" +
          " ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), " +
           "to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) " +
           "at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), " +
           "'DD-MON-YY HH24:MI:SS')  ASC, operation ASC");

      cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());

      dateParam = new Date(beginTime.getTime());
      beginTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(dateParam);
      ((OraclePreparedStatement)ps).setDATE(1, new DATE(new Timestamp(beginTimeUtc.getTime())));

      rs = ps.executeQuery();
      if (rs != null) {
          while (rs.next()) {
              allAssocHists.add(new AssocHist(rs.getString("SOURCE_TARGET_NAME"),rs.getString("DEST_TARGET_NAME"),
                                              rs.getString("OPERATION"), rs.getTimestamp("DELTA_TIME", cal )));
          }
      }
    }
    catch (SQLException sqle) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get entire data_protected_by association history from repository", sqle));
    }
    catch (Exception e) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get entire data_protected_by association history", e));
    }
    finally {
      JDBCUtil.close(ps, rs);
    }

    // These flags are reset at the start of each target in the list.
    boolean foundAsPrimary   = false;
    boolean foundAsSecondary = false;
    boolean foundPriorMatch  = false;
    int numAllHs             = 0;
    AssocHist assocHist      = null;
    numAllHs                 = allAssocHists.size();

    // Targets untouched by the window's history get the whole window as a slot if their newest
    // earlier change was an insert with them as source; touched targets get slots from the window
    // begin to the window's first change, depending on that first change.
    for (int n=0; n < targetsDetails.size(); n++)
    {
        String [] targetDetail = targetsDetails.get(n);
        foundAsPrimary   = false;
        foundAsSecondary = false;
        foundPriorMatch  = false;

        for (String primFA : m_primaries)
        {
            if (targetDetail[2].equals(primFA)) {
              foundAsPrimary = true;
              break;
            }
        }

        if (!foundAsPrimary) {
          for (String secFA : m_secondaries)
          {
            if (targetDetail[2].equals(secFA)) {
              foundAsSecondary = true;
              break;
            }
          }
        }

        if (!foundAsPrimary && !foundAsSecondary) {

          assocHist      = null;
          // Scans from the newest prior row; only the newest row naming the target decides.
          for (int i=numAllHs-1; i > -1; i--) {
            assocHist = allAssocHists.get(i);
            if (targetDetail[2].equals(assocHist.getSourceTarget()) || targetDetail[2].equals(assocHist.getDestTarget()))
            {
              foundPriorMatch = true;
              if (assocHist.getOperation().equals("I") && targetDetail[2].equals(assocHist.getSourceTarget()))
              {
                  m_activeTimeslots.add(new FADRInstHist(targetDetail[2], new Timestamp(beginTime.getTime()), new Timestamp(endTime.getTime())));
              }
              break;
            }
          }
        }
        else
        {
          // Finds the newest prior row sharing the first change's source or destination: if the
          // first change is a delete, its source gets a slot from begin to that change when the
          // sources match; if it is an insert, both its source and destination get one. With no
          // such prior row both get the slot.
          for (int j=numAllHs-1; j > -1; j--)
          {
            assocHist = allAssocHists.get(j);
            if (m_firstAssocHist.getSourceTarget().equals(assocHist.getSourceTarget()) ||
                m_firstAssocHist.getDestTarget().equals(assocHist.getDestTarget()))
            {
              foundPriorMatch = true;
              if (m_firstAssocHist.getOperation().equals("D"))
              {
                if (m_firstAssocHist.getSourceTarget().equals(assocHist.getSourceTarget()))
                  m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getSourceTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              }
              else
              {
                m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getSourceTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
                m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getDestTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              }
              break;
            }
          }
          if (!foundPriorMatch)
          {
              m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getSourceTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getDestTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              foundPriorMatch = false;
          }
        }
    }
  }

  /**
   * Drops targets that are current data_protected_by destinations, but only with FADR handling on
   * and no time range; otherwise the targets come back unchanged, as a new list when FADR handling
   * is on.
   */
  private List<String []> discountCurrentSecondaryFAInsts(ServiceTypeMetaData metaDataSet,
                                                         List<String []> targetsDetails) throws RestServletException {
    List<String> secFAInsts = new ArrayList<String>();
    List<String> protValues = new ArrayList<String>();
    Connection  conn      = null;
    PreparedStatement ps  = null;
    ResultSet   rs        = null;

    if (!m_fadrEnabled)
        return targetsDetails;

    Map parsedQueryParams = null;
    try {
      parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
    } catch (Exception e) {
      logMsg("Exception while getting the query params inside discountCurrentSecondaryFAInsts",e);
      return targetsDetails;
    }

    Date beginTime = (Date) parsedQueryParams.get("beginTime");
    Date endTime   = (Date) parsedQueryParams.get("endTime");
    // Secondaries are looked up and discounted only when no time range is given.
    if (beginTime == null &&  endTime == null ) {
    // Collects each destination name of a current data_protected_by association once.
    try
    {
      context = TASSystemService.this.context;
      conn                 = context.getConnection();
      ps = conn.prepareStatement(
      "SELECT UNIQUE d.target_name as SEC_TARGET_NAME " +
      "FROM mgmt_targets s, mgmt_targets d, gc_assoc_instances a " +
      "WHERE a.source_me_guid = s.target_guid AND a.dest_me_guid = d.target_guid AND a.assoc_type = 'data_protected_by'");

      rs = ps.executeQuery();
      if (rs != null) {
          String secTargetName = new String();
          while (rs.next()) {
              secTargetName = rs.getString("SEC_TARGET_NAME");
              if (!secFAInsts.contains(secTargetName))
                  secFAInsts.add(secTargetName);
          }
      }

      JDBCUtil.close(ps, rs);
    }
    catch (SQLException sqle) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to retrieve repository data to discount previoius secondaries", sqle));
    }
    catch (Exception e) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to discount previous secondaries", e));
    }
    finally {
      JDBCUtil.close(ps, rs);
    }
  }

    List<String []> targetsToProcess = new ArrayList<String[]>();
    boolean processIt = true;

    // Target names (index 2) are compared exactly against the collected names.
    for (String[] targetDetail : targetsDetails) {
        processIt = true;
        for (String secFAInst : secFAInsts) {
            if (targetDetail[2].equals(secFAInst)) {
                processIt = false;
                break;
            }
        }
        if (processIt)
          targetsToProcess.add(targetDetail);
    }

    return targetsToProcess;
  }

  private void logMsg(String msg) {
      logMsg(msg, null);
  }

  /**
   * Appends to the debug buffer and the query buffer when their modes are on, and always writes to
   * the server log: SEVERE with the throwable, INFO without it.
   */
  private void logMsg(String msg, Throwable thrown) {

    if (m_debug_mode) {
        logMsg.append("    \n    -------> ");
        if (msg != null)
            logMsg.append(msg);
        if (thrown != null) {
          logMsg.append(getStackTrace(thrown));
        }
        logMsg.append(" <----- ");
    }
    if (m_querylog_mode) {
      querylogMsg.append("    \n    -------> ");
      if (msg != null) {
        querylogMsg.append(msg);
        querylogMsg.append("\n");
        querylogMsg.append("\n");
      }
      if (thrown != null) {
        querylogMsg.append(getStackTrace(thrown));
      }
      querylogMsg.append(" <----- ");
    }


    if (thrown != null)
        logger.severe(msg, thrown);
    else
      logger.info(msg, new Object[] { thrown });
  }

  /**
   * Full stack trace text, including causes, for the debug and query buffers.
   */
  private String getStackTrace(Throwable aThrowable) {
    final Writer result = new StringWriter();
    final PrintWriter printWriter = new PrintWriter(result);
    aThrowable.printStackTrace(printWriter);
    return result.toString();
  }

  /**
   * Logs the exception's stack trace, then throws that same exception; a null argument only logs,
   * so code following a call runs only in that case.
   */
  private void logAndThrowRestServletException(RestServletException e) throws RestServletException
  {
    logMsg(null, e);
    if (e != null)
      throw e;
  }

  /**
   * Splits [start, end] into pages of hoursLimit milliseconds, two days when hoursLimit is not
   * positive. A missing end means now; a missing start means end minus 10 minutes, or 10 hours or
   * 10 days for hourly or daily rollups.
   */
  private List<DateRange> getListOfDaysBetweenTwoDates(
     Date startDate, Date endDate, int hoursLimit)
  {
    DateRange dateRange = null;
    long startTime = 0;
    long endTime = 0;

    Calendar calendar = Calendar.getInstance(Locale.getDefault());

    if (endDate == null) {

      endDate = new Date(calendar.getTime().getTime());
    }
    long  offSet = 10 * 60 * 1000;

    if (startDate == null) {

      switch (rollup)
      {
        case HOUR:
        case HOURLY:
          offSet = 10 * 60 * 60 * 1000;
          break;
        case DAY:
        case DAILY:
        case DAYLY:
          offSet = 10 * 24 * 60 * 60 * 1000;
          break;
      }
      startDate = new Date(endDate.getTime() - offSet);
    }

    startTime = startDate.getTime();
    endTime = endDate.getTime();

    long interval = 24 * 60 * 60 * 1000 * 2;
    if (hoursLimit > 0) {
      interval =  hoursLimit;
    }

    // Each page ends one second before the next starts and the last is clipped to end: from 00:00
    // to 05:00 with 2-hour pages this gives 00:00 to 01:59:59, 02:00 to 03:59:59 and 04:00 to
    // 05:00. Equal start and end give one page. Pages are appended to the dateranges field, which
    // is also returned.
    while (startTime <= endTime)
    {
      dateRange = new DateRange();
      dateRange.setStartTime(new Date(startTime));
      startTime += interval;
      if (startTime <= endTime){
        dateRange.setEndTime(new Date(startTime -  1000));
        } else {
          dateRange.setEndTime(new Date(endTime));
      }
      dateranges.add(dateRange);
    }
    return dateranges;
  }


  /**
   * Runs a query on the execution context's connection: Integer binds as int, Date as Oracle DATE,
   * null as an empty string written back into the caller's array, anything else as its toString.
   * Date and time columns come back as objects, all others as strings shared through Store.
   */
  public static List<Object[]>  SQLExecuteQuery(EMSecurityContext context, String query, Object[] params) throws RestServletException
  {
    EMExecutionContext executionContext =  EMExecutionContext.getExecutionContext();

    Connection  conn      = null;
    OraclePreparedStatement ps  = null;
    ResultSet   rs        = null;

    try
    {
      conn                 = executionContext.getConnection();
      if (conn == null)
        throw new RestServletException(HttpConstant.Code.C500, "SQL Execution Error ", null);

      // Only the statement and result set are closed in finally; the connection is left to the
      // execution context.
      ps = (OraclePreparedStatement)conn.prepareStatement(query);
      if (params == null)
          params = new Object[0];

      for (int i = 0; i < params.length; i++) {
        if (params[i] instanceof Integer)
          ps.setInt(i + 1, ((Integer)params[i]).intValue());
        else if (params[i] instanceof Date)
          ps.setDATE(i + 1, new DATE(new Timestamp(((Date)params[i]).getTime())));
        else {
          if (params[i] == null)
              params[i] = "";
          ps.setString(i + 1, params[i].toString());
        }
      }
      rs = ps.executeQuery();

      ResultSetMetaData rsmd = rs.getMetaData();
      int columns = rsmd.getColumnCount();
      List<Object[]> results = new ArrayList<Object[]>();
      while (rs.next()) {
        Object[] values = new Object[columns];
        for (int i = 0; i < columns; ++i) {
          switch(rsmd.getColumnType(i+1)) {
          case Types.TIMESTAMP:
          case Types.TIME:
          case Types.DATE:
            values[i] = rs.getObject(i+1);
            break;
          default:
            values[i] = Store(rs.getString(i+1));
          }
        }
        results.add(values);
      }
      // Clearing the cache after each result limits string sharing to one result set.
      stringMap.clear();
      return results;
  }
  catch (SQLException e) {
    // SQL errors become 500.
    throw new RestServletException(HttpConstant.Code.C500, "SQL Execution Error ", e);
  }
  finally {
    JDBCUtil.close(ps, rs);
  }
  }

  // Returns one shared instance per distinct string value.
  public static String Store(String value) {
    // putIfAbsent makes concurrent callers agree on one instance: whichever stores first wins and
    // the others receive that value.
    if (value == null) return value;
    String result = stringMap.get(value);
    if (result == null) {
        result = stringMap.putIfAbsent(value, value);
        if (result == null) result = value;
    }
    return result;
}

  /**
   * Converts "nH", "nM" or "nS" to milliseconds: "6H" gives 21,600,000, "30M" 1,800,000 and "45S"
   * 45,000. Anything else, or a non-numeric number part, keeps the two-day default of 172,800,000.
   * The product is int arithmetic, so more than 596 hours wraps around.
   */
  private int praseRangeLimit(String pageLimit) {
    int hoursLimit = 24 * 60 * 60 * 1000 * 2;

    if (pageLimit != null)  {

      if (pageLimit.length() > 0 && pageLimit.endsWith("H")) {
            pageLimit = pageLimit.replace("H","");
        if (pageLimit != null && pageLimit.length() > 0 && StringUtils.isNumeric(pageLimit)) {
          int limit = Integer.parseInt(pageLimit);
          hoursLimit = limit * 1000 * 60 * 60;
        }
      }

      if (pageLimit.length() > 0 && pageLimit.endsWith("M")) {
        pageLimit = pageLimit.replace("M","");
        if (pageLimit != null && pageLimit.length() > 0 && StringUtils.isNumeric(pageLimit)) {
          int limit = Integer.parseInt(pageLimit);
          hoursLimit = limit * 1000 * 60 ;
        }
      }

      if (pageLimit.length() > 0 && pageLimit.endsWith("S")) {
        pageLimit = pageLimit.replace("S","");
        if (pageLimit != null && pageLimit.length() > 0 && StringUtils.isNumeric(pageLimit)) {
          int limit = Integer.parseInt(pageLimit);
          hoursLimit = limit * 1000 ;
        }
      }
    }
    return hoursLimit;
  }


   /**
    * Shifts a date by whole days in the default time zone, keeping the time of day; called with -1
    * and +1 to widen collection windows.
    */
   public static Date adjustDateRange(Date date, int days) {
     Calendar cal =  Calendar.getInstance(Locale.getDefault());
     cal.setTime(date);
     cal.add(Calendar.DATE, days);
     return cal.getTime();
   }

  
}
