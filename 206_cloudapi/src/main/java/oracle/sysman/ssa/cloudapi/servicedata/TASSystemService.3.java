package oracle.sysman.ssa.cloudapi.servicedata;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

@SuppressWarnings(
{"unchecked", "rawtypes"})
public class TASSystemService extends CloudResource
{
  private static Logger logger = Logger.getLogger(TASSystemService.class);
  private boolean m_debug_mode                        = false;
  private List<String> m_serviceTypeList            = null;
  private Map<String, List<RueiMetric>> bulkmap = new HashMap<String, List<RueiMetric>>();

  private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<FADRInstHist>();
  private Map<MultiKey, List<Object[]>> curmetricsMap = new HashMap<MultiKey, List<Object[]>>();
  private Map<Key, List<String[]>> parentTargetMap = new HashMap<Key, List<String[]>>();
  private Map<MultiKey, List<Object[]>> metricsMap = new HashMap<MultiKey, List<Object[]>>();
  private static String  Attr_data_end_timestamp = "data_end_timestamp";
  private static String  Attr_data_availability = "data_availability";

  private static final String SERVICE_FORMAT_VERSION = TASSystemService.Attr_service_format_version;
  private static final String SERVICE_RELEASE_VERSION = TASSystemService.Attr_service_release_version;
  private static final String ERROR_FETCHING_CUSTOM_METRICS = TASSystemService.Attr_error_fetching_custom_metrics;
  private static final String CUSTOM_METRICS_ERROR_MESSAGE = TASSystemService.Attr_custom_metrics_error_message;
  private static final String  CUSTOM_METRICS_ERROR_LEVEL = TASSystemService.Attr_custom_metrics_error_level;
  private static final String  EM_DATE_TIMEZONE = TASSystemService.Attr_em_time_zone;
  private static final String  EM_RUEI_EXECTIME = TASSystemService.Attr_em_ruei_exectime;
  private static final String  TOTAL_RESPONSE_PAGES = TASSystemService.Attr_total_response_pages;
  public final String SERVICE_INSTACNES = TASSystemService.Attr_service_instances;
  public final String RESPONSE_PAGE_LIMIT = TASSystemService.Attr_page_limit;
  public final String CURRENT_PAGE_NO            = TASSystemService.Attr_current_pageno;
  List<String> attributesToPopulate        = new ArrayList<String>();
  private int m_filter                            = 3;
  private EMSecurityContext context                 = null;
  private long ruei_elapsedTime = 0;

  private static ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();


  List<DateRange> dateranges = new ArrayList<DateRange>();
  Date pageBeginTime = null;

  Date pageEndTime = null;

  StringBuilder logMsg = new StringBuilder();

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

  // Inherited attributes come first, then this resource's own attributes. A null inherited list
  // counts as empty.
  @Override
  protected String[] getAttributes() {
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

  // Sets data_availability to "false" before the lookup, so any early return after this point
  // still reports no data; data_end_timestamp is written only when availability is "true".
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
    this.attributeToValue.put(Attr_data_availability, "false");
    try {
      // The result must have exactly two non-null entries: availability first, then the end
      // timestamp.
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

  // The query has two placeholders: the lowercased department pattern, then the target type. The
  // pattern goes into systemPropertyValue as "<system_id>.<service_name>", with "%" for an empty
  // or null part. For example "Sys1" and null give "sys1.%".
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

  // Passes empty system id and service name, so every pattern becomes "%.%" and all instances
  // match. The subqueries are OR-joined inside one pair of parentheses so the caller can AND this
  // with other conditions on alias a. Params receive bind values in the same order as the
  // subqueries.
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

  // For each service type, appends one query to the result and that query's bind values to params,
  // in placeholder order. The property branch adds target type, property name, then pattern; the
  // other branch adds pattern, then target type. Params can only be bound correctly if the queries
  // are used in the returned order. A non-empty m_serviceTypeList replaces the full supported set.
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
        // For blackout metrics, fusion_apps_instance instances are looked up as generic_service
        // targets. This must match the IN list built in getTargetsSearchQueryBasedOnProperty.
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

  // The query has three placeholders: target type, discovery property name, then the department
  // pattern (same format as above). The inner subquery matches rows for either the discovery
  // property or the department, and HAVING COUNT(*) = 2 keeps targets for which both rows exist.
  // The property values and target types are inlined through makeInString rather than bound.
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
    // The discovery property value is a comma-separated list. Each item becomes one IN entry and
    // is lowercased to match LOWER(p.property_value).
    String[] propValues = discoveryPropertyValue.split(",");
    Set<String> properValueSet = new HashSet<String>(Arrays.asList(propValues));
    String [] targetTypes = {metaDataSet.getTargetType()};
    Set<String> targetTypeSet = new HashSet<String>(Arrays.asList(targetTypes));
    String targettype = metaDataSet.getTargetType();
    if (sourceType != null && sourceType.equals("blackout_metrics")
        && targettype.equals("fusion_apps_instance")) {
      targettype = "generic_service";
      String[] genericTargetArr = {"generic_service"};
      Set<String> gentargetTypeSet = new HashSet<String>(Arrays.asList(genericTargetArr));
      targetTypeQuery = makeInString(gentargetTypeSet,false);
    } else {
      targetTypeQuery = makeInString(targetTypeSet,false);
    }
    // Lowercased so the values match LOWER(p.property_value); target types keep their case.
    propertyQuery = makeInString(properValueSet,true);
    serviceInstanceQuery.append(propertyQuery);
    serviceInstanceQuery.append(" )"+
      "   OR ( p.property_name   ='orcl_gtp_department'  and LOWER(p.property_value) like (?) )"+
      "  GROUP BY target_guid HAVING COUNT(*) = 2 ) )"+
      "  AND prop.target_guid = t.target_guid "+
      " AND  t.target_type IN ");
    serviceInstanceQuery.append(targetTypeQuery);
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

  private void populateAllServiceInstancesAtrs() throws RestServletException {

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
        String opc_plugin_query =
            "select version from gc_current_deployed_plugin  where plugin_id IN( 'oracle.sysman.opcc', 'oracle.sysman.ssa') and destination_type = 'OMS' and destination_name = ? order by plugin_id asc";
        String destination_oms_name =
            ConfigManager.getInstance().getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
        versionList =
            Metric.ExecuteQuery(this.context, opc_plugin_query, new Object[] { destination_oms_name });
      } catch (RestServletException exception) {
        logMsg("Exception while getting OPC and SSA plugin version number", exception);
      }
      // Rows are ordered by plugin_id, so row 0 is the OPC plugin and row 1 is the SSA plugin.
      // Both are read only when at least two rows come back; otherwise both stay "< Not Found >".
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

      // The result has the form "SSA=<ver>,OPC=<ver>".
      setAttribute(SERVICE_RELEASE_VERSION, "SSA=" + ssa_plugin_version + ",OPC="
          + opc_plugin_version);

    }

    Set<String> supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();
    if ((supportedTypes == null) || (supportedTypes.size() == 0)) {
      throw new RestServletException(HttpConstant.Code.C500,
          "No XML files for Service Type Metadata found.");
    }

    // Filter value 2 means data check, which fills only the availability attributes and skips
    // instance collection.
    if (m_filter == 2) {// datacheck
      this.processFilterDatacheck();
    } else {
      // LinkedHashMap keeps service types in iteration order in the JSON output, keyed by display
      // name.
      Map<String, List<Object>> serviceInstances = new LinkedHashMap<String, List<Object>>();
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
          instanceMetrics = populateServiceInstancesAtrs(metaData);
          // Time slots are reset after each service type so they do not carry into the next one.
          this.m_activeTimeslots = new HashSet<FADRInstHist>();
          serviceInstances.put(metaData.getDisplayName(), instanceMetrics);

        }
        // The per-type caches are cleared for every type, including disabled ones, so the next
        // type starts empty. stringMap is static and shared across instances.
        curmetricsMap.clear();
        metricsMap.clear();
        parentTargetMap.clear();
        stringMap.clear();
        this.bulkmap.clear();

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
        // A page number is valid only if it is at most the number of date ranges built while
        // populating. Otherwise an error flag and message are set, an empty instance map is
        // published, and the method returns without handling the remaining types.
        if (dateranges != null && dateranges.size()> 0 && pageno <= dateranges.size()) {
          this.attributeToValue.put(TOTAL_RESPONSE_PAGES, dateranges.size());
          // The ranges are cleared after counting, so the next service type's check depends on
          // ranges rebuilt by its own population.
          dateranges.clear();
          this.attributeToValue.put(RESPONSE_PAGE_LIMIT, "starts After: " + RestHelper.formateISO8601DateToUtcString(pageBeginTime) + "  ends Before :" + RestHelper.formateISO8601DateToUtcString(pageEndTime));
          this.attributeToValue.put(CURRENT_PAGE_NO, pageno);
          this.attributeToValue.put(EM_DATE_TIMEZONE, RestHelper.formateISO8601DateToString());
          if(m_debug_mode == true){
            this.attributeToValue.put(EM_RUEI_EXECTIME, this.convertMillitoTime(this.ruei_elapsedTime));
          }

        } else {
          this.attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
          this.attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Custom error message in getting the page view result ,Invalid page no request");
          serviceInstances.clear();
          JsonObject noelems = JsonMaker.constructJsonObject(serviceInstances);
          setAttribute(SERVICE_INSTACNES, noelems);
          return;
        }
      }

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
  // Returns one entry per matching target: {system id, service name, target name, target guid,
  // display name}. SQL errors are rethrown as 400 errors naming the requested system and service.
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

    if (tempServices != null && tempServices.size() > 0) {
      for (Object[] ServiceTarget : tempServices) {
        String target_name = ServiceTarget[0].toString();
        String target_guid = ServiceTarget[1].toString();
        String property_value = ServiceTarget[2].toString();
        String displayName = ServiceTarget[3].toString();
        // The department value is split at the last dot. For "a.b.svc", the system id is "a.b" and
        // the service name is "svc". Values with no dot are skipped.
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
    long endPrQueryexecTime = System.currentTimeMillis();
    logger.info(
        " Parent Target Query Execution Time  ::" + (endPrQueryexecTime - startPrQueryexecTime),
        new Object[0]);
    return services;
  }

  // Returns the first associated destination of the given association type, or null when there is
  // none. Query failures are turned into a 400 error.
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
}
