package oracle.sysman.ssa.cloud.model.admin.region;

import oracle.sysman.emSDK.util.check.SQLCheckUtil;

/**
 * This class provides the SQL queries required for modeling apis.
 * 
 */
public final class CloudadminHomeQueryManager
{
   
   /**
    * Top level general information request that provides information on: 
    *  - Cloud
    *  - Self Service Zone
    *  - OVM Zone
    */
   public static final String CLOUD_GENINFO_SERIVCE_INSTANCE     = "geninfo_service_instance";
   public static final String CLOUD_GENINFO_SERIVCE_TEMPLATE     = "geninfo_service_template";
   public static final String CLOUD_GENINFO_REQUESTS             = "geninfo_requests";
   
   /**
    * Returns the count of each request type (success, partial success, failed, in progress etc).
    */
  public static final String QUERY_REQUEST_SUMMARY = 
      "select r1.status, count(*) from SSA_REQUESTS r1, SSA_REQUEST_DEST_TARGETS r2 where " +
      "r1.request_id=r2.request_id  group by r1.status ";
  
  /**
   * Returns the count of each request type (success, partial success, failed, in progress etc) for a perticular target 
   */
  public static final String QUERY_REQUEST_SUMMARY_FOR_TARGET =
      "select r1.status, count(*) from SSA_REQUESTS r1, SSA_REQUEST_DEST_TARGETS r2 where " +
      "r1.request_id=r2.request_id  " +
      "and resource_target_guid =  " +
      "(select target_guid from mgmt_targets where " +
      " target_name = ? and  target_type = ?) " +
      "group by r1.status ";
  
  /**
   * Returns the resource pools summary with the number of hosts in each pool.
   */
  public static final String QUERY_RESOURCEPOOL_SUMMARY = 
                     "SELECT  " +
                     "MEM.aggregate_target_name as member_target_name," +
                     "mem.aggregate_target_type as member_target_type,  " +
                     "count(distinct t.target_name) as num_servers  " +
                     "FROM  " +
                     " MGMT$TARGET_FLAT_MEMBERS mem1, MGMT$TARGET_FLAT_MEMBERS MEM," +
                     "GC_ASSOC_INSTANCES assoc, mgmt_targets t " +
                     "where mem1.aggregate_target_name = ? " +
                     "and mem1.aggregate_target_type = ? " +
                     "and mem.aggregate_target_type in " +
                     "( " +
                     "select pool_type from SSA_RESOURCE_POOL_TYPES " +
                     "where pool_type <> 'oracle_virtual_resource_pool')  " +
                     "and mem1.member_target_name=mem.aggregate_target_name " +
                     "and assoc.source_me_guid = mem.member_target_guid " +
                     "and assoc.assoc_type='hosted_by' " +
                     "and assoc.dest_me_guid=t.target_guid " +
                     "and t.target_type = 'host' " +
                     "group by MEM.aggregate_target_name, MEM.aggregate_target_type" ; 
  
  /** This query gets the no of templates in a given zone. */
  public static final String QUERY_SERVICE_TEMPLATE_FOR_ZONE_COUNT =
      " select count(*) as no_of_service_templates " +     // Service template count
      " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp " +
      " where st.service_template_guid = stp.service_template_guid " +
      " and stp.zone_guid = " +
      "(select target_guid from mgmt_targets where target_name = ? and target_type = ?)";
  
  /** This query gets the names of the templates in a given zone. */
  public static final String QUERY_SERVICE_TEMPLATE_NAME_FOR_ZONE =
      "select st.service_template_name " +     // Service template
      " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp " +
      " where st.service_template_guid = stp.service_template_guid " +
      " and stp.zone_guid = " +
      "(select target_guid from mgmt_targets where target_name = ? and target_type = ?)";
  
  /**
   *  This query gets the self service zone constraints 
   */
  public static final String QUERY_SELF_SERVICE_ZONE_CONSTRAINT = 
      " select c.constraint_name, cv.constraint_value from " + 
      " SSA_REQUEST_CONSTRAINTS c, SSA_ZONE_CONSTRAINT_VALUES cv " +
      " where c.constraint_type = 2 and c.constraint_id = cv.constraint_id " +
      " and cv.zone_guid = (select target_guid from mgmt_targets where target_name = ? " +
      " and target_type = ? )" ;
  
  
  /**
   *  This query gets the self service zone members. name and type are passed as parameters. 
   */
  public static final String QUERY_SELF_SERVICE_ZONE_MEMBERS =
      "select f.member_target_name, f.member_target_type, f.member_target_guid, a.current_status as status " +
      " from MGMT$TARGET_FLAT_MEMBERS f, mgmt_current_availability a " +
      " where f.member_target_guid = a.target_guid(+) " +
      " and f.aggregate_target_name = ? and f.aggregate_target_type = ? " +
      " and f.member_target_type in " +
      " ('oracle_vm_zone', 'host') ";
  
  
  /**
   *  This query gets the pools General Information. name and type are passed as parameters 
   */
  public static final String QUERY_POOL_GENINFO =
      "select aggregate_target_name as target_name, aggregate_target_type as target_type " +
      " from MGMT$TARGET_FLAT_MEMBERS " +
      " where member_target_name = ? and member_target_type = ? and aggregate_target_type = 'self_service_zone' " +
      " union all " +
      " select member_target_name, member_target_type " +
      " from MGMT$TARGET_FLAT_MEMBERS " +
      " where aggregate_target_name = ? and aggregate_target_type = ?";
  
  /** 
   * This query gets the number of service templates associated with the given pool.
   */
   public static final String QUERY_POOL_SERVICE_TEMPLATE_COUNT =
       "select count(*) as no_of_service_templates " +     // Service template count
       " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp " +
       " where st.service_template_guid = stp.service_template_guid " +
       " and stp.pool_guid = " +
       "(select target_guid from mgmt_targets where target_name = ? and target_type = ? ) " +
       " group by stp.pool_guid";
  
   /** This query gets the total list of service templates under this pool */
   public static final String QUERY_POOL_SERVICE_TEMPLATE_SUMMARY =
        "select st.service_template_name, " +    // Service template name
        "count(*) as service_instances, " +      // Service instances 
        "' ' as pool_name, " +                   // Pool name 
        "' ' as pool_type, " +                   // placeholder for pool type
        "st.service_template_guid as service_template_guid "+
        " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp " +
        " where st.service_template_guid = stp.service_template_guid " +
        " and stp.pool_guid = " +
        "(select target_guid from mgmt_targets where target_name = ? " +
        " and target_type = ? ) group by st.service_template_name, st.service_template_guid";
   
   /** This query gets the Service Template summary for a zone. */
   public static final String QUERY_ZONE_SERVICE_TEMPLATE_SUMMARY =
       "select tpi.service_template_name as service_template_name , " +      // Service template names
       " tpi.pool_name as pool_name, " +                                     // Pool Name
       " (select count(*) from SSA_XAAS_SERVICE_INSTANCES " +
       " where service_template_guid = tpi.service_template_guid) as service_instances, " +     // Service instances
       "tpi.pool_type as pool_type, " +                                      // Pool type
       "tpi.service_template_guid as service_template_guid  " +
       " from SSA_XAAS_TMPLT_POOL_INSTANCES tpi " +
       " where tpi.ZONE_NAME = ? " +
       " and tpi.ZONE_TYPE = ? ";

   
   /** Query to return all the servers and a flag whether they are allocated or not. */
   public static final String QUERY_SERVER_ALLOCATED_MAP =
       "select f1.member_target_guid as server_guid, decode(p.pool_type, null, 0, 1) " +
       "as is_allocated " +
       " from MGMT$TARGET_FLAT_MEMBERS f1, MGMT$TARGET_FLAT_MEMBERS f2, SSA_RESOURCE_POOL_TYPES p " +
       " where f1.member_target_type = 'host' and f1.aggregate_target_type = 'self_service_zone' " +
       "and f1.member_target_guid = f2.member_target_guid " +
       "and f2.aggregate_target_type = p.pool_type(+) ";
   
   /** Query to return all the servers of a zone and a flag whether they are allocated or not. */
   public static final String QUERY_SERVER_ALLOCATED_MAP_FOR_TARGET =
       "select f1.member_target_guid as server_guid, decode(p.pool_type, null, 0, 1) " +
       "as is_allocated " +
       " from MGMT$TARGET_FLAT_MEMBERS f1, MGMT$TARGET_FLAT_MEMBERS f2, SSA_RESOURCE_POOL_TYPES p " +
       " where f1.member_target_type = 'host' and f1.aggregate_target_type = 'self_service_zone' " +
       "and f1.member_target_guid = f2.member_target_guid " +
       "and f2.aggregate_target_type = p.pool_type(+) " +
       " and f1.aggregate_target_name = ?";
   
   /**
    * Builds the per-host metric query for self service zone hosts. For CPU_UTIL or MEMORY_UTIL it
    * reads the latest 'Load' value; for any other metric, including null, it reads both cpu and
    * memory from the consolidated table. The name parameter is not written into the SQL: when the
    * type is 'self_service_zone' the caller must bind exactly one value, the zone name, to the
    * single placeholder; otherwise the query has no placeholders.
    */
   public static String getHostPerfQuery(String parentTargetName, String parentTargetType, CloudadminPerfMetricEnum perfMetric)
   {
      StringBuilder query = new StringBuilder();
      
      // The (+) outer joins keep hosts that have no latest metric row, so they come back with a
      // null metric_value instead of being dropped. The text ends right after
      // "metric_column_name(+) =" and is valid only once a quoted column name is appended.
      String sql =
          "SELECT h.target_guid,  perf.value as metric_value " +
       " FROM GC_ASSOC_INSTANCES asoc, mgmt_targets z, mgmt_targets h, gc_metric_values_latest perf " +
       " WHERE asoc.dest_me_guid = h.target_guid " +
       "   AND h.target_type = 'host' " +
       "   AND asoc.source_me_guid = z.target_guid " +
       "   AND z.target_type = 'self_service_zone' " +
       "   AND asoc.assoc_type = 'application_contains' " +
       "   AND h.target_guid = perf.entity_guid(+) " +
       "   AND perf.metric_group_name(+) = 'Load' " +
       "   AND perf.metric_column_name(+) = ";
      
      query.append(sql);
      if (CloudadminPerfMetricEnum.CPU_UTIL.equals(perfMetric))
      {
         // Quoting here gives metric_column_name(+) = 'cpuUtil'. The column names differ in case
         // from the ones used for OVM servers.
         query.append("'").append("cpuUtil").append("'");
      }
      else if (CloudadminPerfMetricEnum.MEMORY_UTIL.equals(perfMetric))
      {
         query.append("'").append("memUsedPct").append("'");
      }
      else
      {
         // For consolidate host cpu & memory perf data
         query = new StringBuilder("select target_guid, cpuutil, memutil " +
                           "from ssa_xaas_zone_host_perf_data ");
      }
      
      if ("self_service_zone".equals(parentTargetType))
      {
          // The filter keyword must match the branch taken above: the metric form already has a
          // WHERE, so it continues with "and", while the consolidated form has none yet.
          if(CloudadminPerfMetricEnum.CPU_UTIL.equals(perfMetric) || 
              CloudadminPerfMetricEnum.MEMORY_UTIL.equals(perfMetric))
              query.append(" and z.TARGET_NAME = ? ");
          else 
              query.append(" where PARENT_TARGET_NAME = ?");
      }
      
      return query.toString();
   }
   
   /**
    * Builds the per-server metric query for OVM servers reached through the OVM-zone-to-zone
    * association. For any metric other than CPU_UTIL or MEMORY_UTIL, including null, both
    * utilisations come from the consolidated table. The name parameter is not written into the
    * SQL: when the type is 'self_service_zone' the caller binds one value, the parent zone name;
    * otherwise there is no placeholder.
    */
   public static String getVmServerPerfQuery(String parentTargetName, String parentTargetType, CloudadminPerfMetricEnum perfMetric)
   {
      StringBuilder query = new StringBuilder();
      
      String sql = "SELECT flat.member_target_guid as target_guid, perf.value as metric_value  " +
    " FROM MGMT$TARGET_FLAT_MEMBERS flat, gc_metric_values_latest perf, SSA_XAAS_OVMZONE_ZONE_ASSOC ovmzone  " +
    " WHERE flat.member_target_type = 'oracle_vm_server' " +
    "   AND flat.aggregate_target_type = 'oracle_vm_zone' " +
    "   AND flat.member_target_guid = perf.entity_guid(+) " +
    "   AND flat.aggregate_target_guid = ovmzone.ovm_zone_guid " +
    "   AND perf.metric_group_name(+) = 'OVMServer_Load' " +
    "   AND perf.metric_column_name(+) = ";
      // As in the host query, the outer joins keep servers without a metric row, with a null
      // metric_value. The appended column name completes the trailing "=".
      query.append(sql);
      if (CloudadminPerfMetricEnum.CPU_UTIL.equals(perfMetric))
      {
         query.append("'").append("cpuutil").append("'");
      }
      else if (CloudadminPerfMetricEnum.MEMORY_UTIL.equals(perfMetric))
      {
         query.append("'").append("memutil").append("'");
      }
      else
      {
         // Both this form and the metric form already contain a WHERE clause, so the zone filter
         // below can always be added with "and".
         query = new StringBuilder("select target_guid, memutil, cpuutil " + 
                           " from SSA_XAAS_OVM_VS_PERF_DATA , SSA_XAAS_OVMZONE_ZONE_ASSOC ovmzone " + 
                           " where parent_target_guid = ovmzone.ovm_zone_guid");
      }
      
      if ("self_service_zone".equals(parentTargetType))
      {
         // We can not pick the target guid from the mgmt_targets in case no OVM zone is attached to this 
         // SSA zone, since we can not pick the ovm server name just by the SSA zone.
         query.append(" and ovmzone.PARENT_ZONE_NAME = ? ");
      }
      
      return query.toString();
   }
   

   /**
    * Returns host and OVM server utilisation as one UNION ALL of two parenthesised selects, each
    * with columns target_guid, MEMUTIL, CPUUTIL. For a 'self_service_zone' type the caller binds
    * four values in this order: name, type, name, type. For any other type the query has no
    * placeholders and covers every zone.
    */
   public static String getConsolidatedPerfQuery(String parentTargetName, String parentTargetType)
   {
      StringBuilder query = new StringBuilder();
      query.append("(select target_guid, MEMUTIL, CPUUTIL ");
      query.append("from SSA_XAAS_ZONE_HOST_PERF_DATA ");
      if ("self_service_zone".equals(parentTargetType))
      {
         query.append("where PARENT_TARGET_NAME = ? ");
         query.append("and PARENT_TARGET_TYPE = ? ");
      }
      query.append(") ");
      
      // UNION ALL keeps duplicate rows. Both branches must keep the same column count and order
      // for the union to stay valid.
      query.append("union all ");
      
      query.append("(select ovms.target_guid, ovms.MEMUTIL, ovms.CPUUTIL ");
      query.append("from SSA_XAAS_OVM_VS_PERF_DATA ovms, SSA_XAAS_OVMZONE_ZONE_ASSOC ovmzone ");
      query.append("where ovms.parent_target_guid = ovmzone.ovm_zone_guid ");
      if ("self_service_zone".equals(parentTargetType))
      {
         query.append("and ovmzone.PARENT_ZONE_NAME = ? ");
         query.append("and ovmzone.PARENT_ZONE_TYPE = ? ");
      }
      query.append(")");
      
      return query.toString();
   }
   
   /**
    * Returns The consolidated general information query (cloud, zone and pools)
    * With this we are avoiding multiple database roundtrips
    * @param parentTargetName
    * @param parentTargetType
    * @return the general information query
    */
   public static String getCloudGenInfoQuery(String parentTargetName, String parentTargetType)
   {
      StringBuilder query = new StringBuilder();
      
      // Only the cloud view adds a row counting all self service zones; its status column is NULL.
      if("cloud".equals(parentTargetType))
      {
         query.append(" (select target_type, NULL as status, count(1) as no_of_targets ");
         query.append(" from MGMT_TARGETS ");
         query.append(" where ");
         query.append(" target_type = '").append("self_service_zone").append("'");
         query.append(" group by target_type) ");
         query.append(" union all ");
      }
      
      // Application Zone targets (SSA Zones, OVM Zones etc)
      query.append(" (select dt.target_type, a.current_status as status, count(1) as no_of_targets ");
      query.append(" from GC_ASSOC_INSTANCES asoc, mgmt_targets src, mgmt_targets dt, MGMT_CURRENT_AVAILABILITY a ");
      query.append(" where asoc.source_me_guid = src.target_guid and asoc.dest_me_guid = dt.target_guid ");
      query.append(" and src.target_type = '").append("self_service_zone").append("'");
      // The outer join on availability keeps associated targets that have no availability row,
      // grouping them under a null status.
      query.append(" and dt.target_guid = a.target_guid(+) ");
      query.append(" and asoc.assoc_type in( '").append("app_composite_contains").append("'");
      query.append(",");
      query.append("'").append("application_contains").append("')");
      if("self_service_zone".equals(parentTargetType))
         query.append(" and src.target_name=").append(SQLCheckUtil.enquoteLiteral(parentTargetName));
      query.append(" group by dt.target_type, a.current_status) ");
      
      // Service Instances
      query.append(" union all ");
      query.append(" (select 'geninfo_service_instance', instance_status as status, count(1) as no_of_targets from SSA_XAAS_SERVICE_INSTANCES ");
      if("self_service_zone".equals(parentTargetType))
      {
         query.append(" where zone_type = '").append("self_service_zone").append("'");
         query.append(" and zone_name=").append(SQLCheckUtil.enquoteLiteral(parentTargetName));
      }
      query.append(" group by instance_status) ");
      
      // Service Templates
      query.append(" union all ");
      // With no WHERE clause, this counts every template-pool link across the cloud. A template
      // mapped to several pools is counted once per pool.
      query.append(" (select 'geninfo_service_template', null, count(1) from SSA_SERVICE_TEMPLATE_POOLS ");
      if("self_service_zone".equals(parentTargetType))
      {
         query.append(" where zone_guid = (select target_guid from MGMT_TARGETS ");
         query.append(" where target_type = '").append("self_service_zone").append("'");
         query.append(" and target_name=").append(SQLCheckUtil.enquoteLiteral(parentTargetName)).append(")");
      }
      query.append(" ) ");
      
      // Requests
      query.append(" union all ");
      // The WHERE keyword is already present here, so the zone filter continues with "and"; the
      // service template branch above has to add its own WHERE instead.
      query.append(" (select 'geninfo_requests', null, count(1) from SSA_REQUESTS r, SSA_REQUEST_DEST_TARGETS d ");
      query.append(" where r.request_id = d.request_id ");
      if("self_service_zone".equals(parentTargetType))
      {
         query.append(" and resource_target_type = '").append("self_service_zone").append("'");
         query.append(" and resource_target_name =").append(SQLCheckUtil.enquoteLiteral(parentTargetName));
      }
      query.append(" ) ");
      
      return query.toString();
   }
   
}
