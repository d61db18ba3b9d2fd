/*
 * SQL text templates that report on a database pool, meaning a GP_CFW_RSC_PROV row of type
 * 'oracle_cloud_zone': its own description, the standby pools linked to it, its combined capacity,
 * and usage for each of its servers. The templates hold tokens such as &poolName. A caller must
 * swap each token for literal text before running a query, because nothing in these strings binds
 * parameters. The pool-name token sits inside single quotes. The disk-group and period tokens go
 * in unquoted. No token is a prefix of another, so the order of replacement makes no difference.
 */
package oracle.sysman.ssa.cloudapi.utils;

/**
 * Fields of an interface are implicitly public static final, so the templates are compile-time
 * constants that any class can share.
 */
public interface DatabasePoolCapacitySqls
{
  /**
   * Stands for the pool name, without quotes, because every use is already wrapped in single
   * quotes. It appears several times in each template: six times in POOL_USAGE_SQL and five times
   * in POOL_MEMBER_USAGE_SQL. Every occurrence must be replaced, not just the first.
   */
  String POOL_NAME_SQL_PARAM = "&poolName";

  /**
   * Goes unquoted inside "IN (...)", so its replacement must be a list of SQL string literals that
   * are already quoted and separated by commas, such as 'DATA','RECO'. It needs at least one item,
   * because "IN ()" is not valid SQL.
   */
  String ASM_DG_NAME_SQL_PARAM = "&asmDiskGroups";

  /**
   * Follows "sysdate -" unquoted, so it must be a number of days. For example, 7 keeps CPU samples
   * from the last seven days, and Oracle date arithmetic also accepts fractions such as 0.5 for
   * twelve hours.
   */
  String CPU_UTIL_METRIC_COLL_PEIOD_SQL_PARAM = "&cpuMetricCollPeriodInDays";

  /**
   * Same form as the CPU period but applied to the memUsedPct samples, so CPU and memory averages
   * can cover different windows.
   */
  String MEMORY_UTIL_METRIC_COLL_PEIOD_SQL_PARAM = "&memoryMetricCollPeriodInDays";

  /**
   * Finds the pools that the named pool reaches through a 'data_protected_by' association, with
   * the named pool as source and each result as destination. For each one it returns name, GUID,
   * description, configuration, version and parent zone under display labels that contain spaces.
   * The version and dbtype inline views each pick one characteristic, and they are inner-joined on
   * GUID. A standby pool that lacks either characteristic therefore drops out, and duplicate
   * characteristic rows multiply its rows. Any configuration value other than 'oracle_database' is
   * reported as 'Cluster Database'.
   */
  String STANDBY_POOL_INFO_SQL =
	  "SELECT\n" + 
	  "  rsc_prov.rsc_prov_name \"Pool Name\",\n" + 
	  "  rsc_prov.rsc_prov_tgt_guid \"Pool ID\",\n" + 
	  "  rsc_prov.description \"Description\",\n" + 
	  "  case dbtype.value\n" + 
	  "    when 'oracle_database' then 'Single Instance Database' \n" + 
	  "    else 'Cluster Database'\n" + 
	  "  end  \"Database Configuration\",\n" + 
	  "  version.value \"Database Version\",\n" + 
	  "  rsc_prov.parent_rsc_prov_name \"Parent PaaS Zone\"\n" + 
	  "FROM\n" + 
	  "GP_CFW_RSC_PROV rsc_prov,\n" + 
	  "(\n" + 
	  "select\n" + 
	  "rsc_prov.rsc_prov_tgt_guid,\n" + 
	  "rsc_prov.rsc_prov_name,\n" + 
	  "rsc_prov.parent_rsc_prov_name,\n" + 
	  "chars.char_display_name,\n" + 
	  "chars.value\n" + 
	  "from \n" + 
	  "GP_CFW_ENTITY_CHARACTERISTICS chars,\n" + 
	  "GP_CFW_RSC_PROV rsc_prov\n" + 
	  "where \n" + 
	  "rsc_prov.rsc_prov_name IN \n" + 
	  "(\n" + 
	  "SELECT t2.target_name\n" + 
	  "FROM gc_assoc_all_instances assoc,\n" + 
	  "     mgmt$target t1,\n" + 
	  "     mgmt$target t2\n" + 
	  "WHERE t1.target_guid = assoc.source_me_guid\n" + 
	  "      AND t2.target_guid   = assoc.dest_me_guid\n" + 
	  "      AND t1.target_name   = '" + POOL_NAME_SQL_PARAM + "'\n" + 
	  "      AND t1.target_type='oracle_cloud_zone'\n" + 
	  "      AND assoc.assoc_type = 'data_protected_by'\n" + 
	  ")\n" + 
	  "and rsc_prov.RSC_PROV_TYPE='oracle_cloud_zone'\n" + 
	  "and rsc_prov.rsc_prov_id=chars.entity_id\n" + 
	  "and char_name = ('ORACLE.SYSMAN.CFW.VERSION' )\n" + 
	  ")version,\n" + 
	  "(\n" + 
	  "select \n" + 
	  "rsc_prov.rsc_prov_tgt_guid,\n" + 
	  "rsc_prov.rsc_prov_name,\n" + 
	  "rsc_prov.parent_rsc_prov_name,\n" + 
	  "chars.char_display_name,\n" + 
	  "chars.value\n" + 
	  "from \n" + 
	  "GP_CFW_ENTITY_CHARACTERISTICS chars,\n" + 
	  "GP_CFW_RSC_PROV rsc_prov\n" + 
	  "where \n" + 
	  "rsc_prov.rsc_prov_name IN \n" + 
	  "(\n" + 
	  "SELECT t2.target_name\n" + 
	  "FROM gc_assoc_all_instances assoc,\n" + 
	  "     mgmt$target t1,\n" + 
	  "     mgmt$target t2\n" + 
	  "WHERE t1.target_guid = assoc.source_me_guid\n" + 
	  "      AND t2.target_guid   = assoc.dest_me_guid\n" + 
	  "      AND t1.target_name   = '" + POOL_NAME_SQL_PARAM + "'\n" + 
	  "      AND t1.target_type='oracle_cloud_zone'\n" + 
	  "      AND assoc.assoc_type = 'data_protected_by'\n" + 
	  ")\n" + 
	  "and rsc_prov.rsc_prov_type='oracle_cloud_zone'\n" + 
	  "and rsc_prov.rsc_prov_id=chars.entity_id\n" + 
	  "and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION'\n" + 
	  ")dbtype\n" + 
	  "where\n" + 
	  "rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid\n" + 
	  "and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";
	
  
  /**
   * Same columns and joins as the standby query, but for the named pool itself, matched directly
   * by rsc_prov_name. The aliases here are camelCase (poolName, poolId, dbConfig, dbVersion,
   * zone), so code that reads columns by name must use these, not the spaced labels.
   */
  String POOL_INFO_SQL =
	  "SELECT rsc_prov.rsc_prov_name \"poolName\", rsc_prov.rsc_prov_tgt_guid \"poolId\",\n" + 
	  " rsc_prov.description \"description\", case dbtype.value   when 'oracle_database' then 'Single Instance Database'   else 'Cluster Database' end  \"dbConfig\", version.value \"dbVersion\", rsc_prov.parent_rsc_prov_name \"zone\" FROM GP_CFW_RSC_PROV rsc_prov, ( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where  rsc_prov.rsc_prov_name='" + POOL_NAME_SQL_PARAM + "' and rsc_prov.RSC_PROV_TYPE='oracle_cloud_zone' and rsc_prov.rsc_prov_id=chars.entity_id and char_name = ('ORACLE.SYSMAN.CFW.VERSION' ) )version, ( select  rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where  rsc_prov.rsc_prov_name='" + POOL_NAME_SQL_PARAM + "' and rsc_prov.rsc_prov_type='oracle_cloud_zone' and rsc_prov.rsc_prov_id=chars.entity_id and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION' )dbtype where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";


  /**
   * Returns one row of totals for the pool, grouped by pool name. Per host, db_core_details
   * subtracts the summed cpu_count of the host's oracle_database targets from its logical CPU
   * count. For example, 16 cores with databases at cpu_count 4 and 6 gives 10 allocated and 6
   * available. Hosts with no oracle_database target drop out of that view, and so out of the host
   * count and every sum. Memory divides hw.mem by 1024, and memory_used is mem*pct/102400, which
   * is (mem*pct/100)/1024. So 65536 at 50% gives 64 total, 32 allocated and 32 available. The
   * database count adds non-RACINST single-instance targets and rac_database targets on pool
   * hosts. Storage sums the latest usable_total_mb or usable_file_mb of the listed ASM disk
   * groups, divided by 1024. Each storage value is a scalar subquery, so it comes back null when
   * no disk group matches.
   */
  String POOL_USAGE_SQL =
      "SELECT dbaas_pool.parent_target_name \"Pool Name\",\n" +
      "  COUNT(DISTINCT(dbaas_pool.host_guid)) \"Host Count\",\n" +
      "  (SELECT COUNT(*)\n" +
      "  FROM mgmt$target\n" +
      "  WHERE ((target_type  ='oracle_database'\n" +
      "  AND type_qualifier3 <> 'RACINST')\n" +
      "  OR target_type       ='rac_database')\n" +
      "  AND host_name       IN\n" +
      "    (SELECT host_name\n" +
      "    FROM dbaas_cloud_zone_oh_assoc pool_oh_assoc1\n" +
      "    WHERE pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "    AND pool_oh_assoc1.parent_target_type  ='oracle_cloud_zone'\n" +
      "    )\n" +
      "  )\"Number Of Databases\",\n" +
      "  SUM(db_core_details.Total_Number_Of_Cores) \"Total Number Of Cores\",\n" +
      "  SUM(db_core_details.Allocated_Cores) \"Allocated Cores\",\n" +
      "  SUM(db_core_details.Available_Cores) \"Available Cores\",\n" +
      "  ROUND(SUM(db_host_memory.host_memory),2) \"Total Memory(GB)\",\n" +
      "  ROUND(SUM(db_host_memory.memory_used),2) \"Allocated Memory(GB)\",\n" +
      "  ROUND(SUM((db_host_memory.host_memory  - db_host_memory.memory_used)),2) \"Available Memory(GB)\",\n" +
      "  (SELECT ROUND(SUM(ml_total.value)/1024,2) Total_Storage\n" +
      "  FROM\n" +
      "    (SELECT t1.target_name,\n" +
      "      t1.target_type\n" +
      "    FROM mgmt$target t1,\n" +
      "      mgmt$target t2,\n" +
      "      dbaas_cloud_zone_oh_assoc assoc2,\n" +
      "      gc_assoc_instances assocs\n" +
      "    WHERE t1.target_guid  = assocs.source_me_guid\n" +
      "    AND t2.target_guid    = assocs.dest_me_guid\n" +
      "    AND t1.target_type    ='osm_cluster'\n" +
      "    AND assoc_type        ='hosted_by'\n" +
      "    AND parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "    AND parent_target_type='oracle_cloud_zone'\n" +
      "    AND t2.host_name      = assoc2.host_name\n" +
      "    GROUP BY t1.target_name,\n" +
      "      t1.target_type\n" +
      "    )osm_cluster ,\n" +
      "    gc_metric_latest ml_total\n" +
      "  WHERE osm_cluster.target_name  = ml_total.entity_name\n" +
      "  AND osm_cluster.target_type    = ml_total.entity_type\n" +
      "  AND ml_total.metric_group_name = 'DiskGroup_Usage'\n" +
      "  AND ml_total.metric_column_name='usable_total_mb'\n" +
      "  AND ml_total.key_part_1       IN (" + ASM_DG_NAME_SQL_PARAM + ")\n" +
      "  GROUP BY ml_total.metric_column_name\n" +
      "  ) \"Total Storage(GB)\",\n" +
      "  (SELECT ROUND(SUM(ml_total.value)/1024,2) Available_Storage\n" +
      "  FROM\n" +
      "    (SELECT t1.target_name,\n" +
      "      t1.target_type\n" +
      "    FROM mgmt$target t1,\n" +
      "      mgmt$target t2,\n" +
      "      dbaas_cloud_zone_oh_assoc assoc2,\n" +
      "      gc_assoc_instances assocs\n" +
      "    WHERE t1.target_guid  = assocs.source_me_guid\n" +
      "    AND t2.target_guid    = assocs.dest_me_guid\n" +
      "    AND t1.target_type    ='osm_cluster'\n" +
      "    AND assoc_type        ='hosted_by'\n" +
      "    AND parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "    AND parent_target_type='oracle_cloud_zone'\n" +
      "    AND t2.host_name      = assoc2.host_name\n" +
      "    GROUP BY t1.target_name,\n" +
      "      t1.target_type\n" +
      "    )osm_cluster ,\n" +
      "    gc_metric_latest ml_total\n" +
      "  WHERE osm_cluster.target_name   = ml_total.entity_name\n" +
      "  AND osm_cluster.target_type     = ml_total.entity_type\n" +
      "  AND ml_total.metric_group_name  = 'DiskGroup_Usage'\n" +
      "  AND ml_total.metric_column_name = 'usable_file_mb'\n" +
      "  AND ml_total.key_part_1        IN (" + ASM_DG_NAME_SQL_PARAM + ")\n" +
      "  GROUP BY ml_total.metric_column_name\n" +
      "  ) \"Available Storage(GB)\"\n" +
      "FROM (SELECT DISTINCT parent_target_name, parent_target_type, host_guid FROM dbaas_cloud_zone_oh_assoc) dbaas_pool,\n" +
      "  (SELECT pool_oh_assoc1.host_guid host_target_guid,\n" +
      "    pool_oh_assoc1.host_name HOST_NAME,\n" +
      "    COUNT(dbtgts.target_name) Number_Of_Databases,\n" +
      "    hw.logical_cpu_count Total_Number_Of_Cores,\n" +
      "    SUM(init_param.value) Allocated_Cores,\n" +
      "    (hw.logical_cpu_count - SUM(init_param.value)) Available_Cores\n" +
      "  FROM (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1,\n" +
      "    mgmt$os_hw_summary hw,\n" +
      "    mgmt$target dbtgts,\n" +
      "    mgmt$db_init_params init_param\n" +
      "  WHERE pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "  AND pool_oh_assoc1.parent_target_type  ='oracle_cloud_zone'\n" +
      "  AND pool_oh_assoc1.host_name           = hw.host_name\n" +
      "  AND pool_oh_assoc1.host_name           = dbtgts.host_name\n" +
      "  AND dbtgts.target_type                 ='oracle_database'\n" +
      "  AND dbtgts.target_guid                 = init_param.target_guid\n" +
      "  AND init_param.name                    ='cpu_count'\n" +
      "  GROUP BY pool_oh_assoc1.host_guid,\n" +
      "    pool_oh_assoc1.host_name,\n" +
      "    hw.logical_cpu_count\n" +
      "  )db_core_details,\n" +
      "  (SELECT hw.target_name host_name,\n" +
      "    hw.target_guid host_target_guid,\n" +
      "    round((hw.mem/1024),2) host_memory,\n" +
      "    round((hw.mem*memUsedPct.value/102400),2) memory_used\n" +
      "  FROM gc$metric_latest memUsedPct,\n" +
      "    mgmt$os_hw_summary hw,\n" +
      "    (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1\n" +
      "  WHERE pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "  AND pool_oh_assoc1.parent_target_type  ='oracle_cloud_zone'\n" +
      "  AND hw.target_guid                     = pool_oh_assoc1.host_guid\n" +
      "  AND memUsedPct.entity_name             = pool_oh_assoc1.host_name\n" +
      "  AND memUsedPct.entity_type             = 'host'\n" +
      "  AND memUsedPct.metric_column_name      = 'memUsedPct'\n" +
      "  )db_host_memory\n" +
      "WHERE dbaas_pool.parent_target_name  ='" + POOL_NAME_SQL_PARAM + "'\n" +
      "AND dbaas_pool.parent_target_type    ='oracle_cloud_zone'\n" +
      "AND dbaas_pool.host_guid             = db_core_details.host_target_guid\n" +
      "AND db_core_details.host_target_guid = db_host_memory.host_target_guid\n" +
      "GROUP BY dbaas_pool.parent_target_name";


  /**
   * Returns one row per server, built by joining five per-host views on host GUID. oh_det yields
   * one row for each association that has an INSTALL_LOCATION property, so a host with several
   * Oracle homes appears once per home with its figures repeated. The CPU and memory utilization
   * views average 'Load' samples from the chosen windows, and a host with no sample in either
   * window is left out. Here memory_used stays in raw hw.mem units (mem*pct/100), and the outer
   * select divides by 1024. For example, 32768 at 25% gives 8192 used, shown as 8 allocated and 24
   * available. Cores come from the same cpu_count subtraction used in POOL_USAGE_SQL.
   */
  String POOL_MEMBER_USAGE_SQL =
      "SELECT\n" +
      "	db_core_details.host_name \"Server\",\n" +
      "	oh_det.Oracle_Home \"Oracle Home Location\",\n" +
      "	db_core_details.Number_Of_Databases \"Number Of Databases\",\n" +
      "	db_core_details.Total_Number_Of_Cores \"Total Number Of Cores\",\n" +
      "	db_core_details.Allocated_Cores \"Allocated Cores\",\n" +
      "	db_core_details.Available_Cores \"Available Cores\",\n" +
      "	cpu_utilization.AVG_CPU_USAGE \"CPU Utilization\",\n" +
      "	ROUND(db_host_memory.host_memory/1024,2) \"Total Memory(GB)\",\n" +
      "	ROUND(db_host_memory.memory_used/1024,2) \"Allocated Memory(GB)\",\n" +
      "	ROUND((db_host_memory.host_memory - db_host_memory.memory_used)/1024,2) \"Available Memory(GB)\",\n" +
      "	mem_utilization.AVG_MEM_USAGE \"Memory Utilization\"\n" +
      "FROM\n" +
      "(\n" +
      "    SELECT\n" +
      "      pool_oh_assoc1.host_guid host_target_guid,\n" +
      "      pool_oh_assoc1.host_name HOST_NAME,\n" +
      "      tgtprop.property_value Oracle_Home\n" +
      "	FROM\n" +
      "	  dbaas_cloud_zone_oh_assoc pool_oh_assoc1,\n" +
      "      mgmt$target_properties tgtprop\n" +
      "	WHERE \n" +
      "      pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n" +
      "	  and tgtprop.target_guid =  pool_oh_assoc1.target_guid\n" +
      "	  and tgtprop.property_name='INSTALL_LOCATION'\n" +
      ")oh_det,\n" +
      "(\n" +
      "    SELECT\n" +
      "      pool_oh_assoc1.host_guid host_target_guid,\n" +
      "      pool_oh_assoc1.host_name HOST_NAME,\n" +
      "      round(AVG(cpu.value), 2) AVG_CPU_USAGE\n" +
      "    FROM\n" +
      "      gc$metric_values cpu,\n" +
      "      dbaas_cloud_zone_oh_assoc pool_oh_assoc1\n" +
      "    WHERE\n" +
      "      pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n" +
      "      and pool_oh_assoc1.host_name = cpu.entity_name\n" +
      "      and cpu.entity_type = 'host'\n" +
      "      AND cpu.collection_time_utc >= sysdate - " + CPU_UTIL_METRIC_COLL_PEIOD_SQL_PARAM + "\n" +
      "      AND cpu.metric_group_name = 'Load'\n" +
      "      AND cpu.metric_column_name = 'cpuUtil'\n" +
      "      group by pool_oh_assoc1.host_guid, pool_oh_assoc1.host_name\n" +
      ")cpu_utilization,\n" +
      "(\n" +
      "    SELECT\n" +
      "      pool_oh_assoc1.host_guid host_target_guid,\n" +
      "      pool_oh_assoc1.host_name HOST_NAME,\n" +
      "      round(AVG(mem.value), 2) AVG_MEM_USAGE\n" +
      "    FROM\n" +
      "      gc$metric_values mem,\n" +
      "      dbaas_cloud_zone_oh_assoc pool_oh_assoc1,\n" +
      "      mgmt_targets mt\n" +
      "    WHERE\n" +
      "      pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n" +
      "      and pool_oh_assoc1.host_name = mem.entity_name\n" +
      "      AND mt.target_guid = pool_oh_assoc1.host_guid\n" +
      "      and mem.entity_type = 'host'\n" +
      "      AND mem.collection_time_utc >= sysdate - " + MEMORY_UTIL_METRIC_COLL_PEIOD_SQL_PARAM + "\n" +
      "      AND mem.metric_group_name = 'Load'\n" +
      "      AND mem.metric_column_name = 'memUsedPct'\n" +
      "      group by pool_oh_assoc1.host_guid, pool_oh_assoc1.host_name\n" +
      ")mem_utilization,\n" +
      "(\n" +
      "    SELECT\n" +
      "      pool_oh_assoc1.host_guid host_target_guid,\n" +
      "      pool_oh_assoc1.host_name HOST_NAME,\n" +
      "      count(dbtgts.target_name) Number_Of_Databases,\n" +
      "      hw.logical_cpu_count Total_Number_Of_Cores,\n" +
      "      sum(init_param.value) Allocated_Cores,\n" +
      "     (hw.logical_cpu_count - sum(init_param.value)) Available_Cores\n" +
      "    FROM\n" +
      "      (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1,\n" +
      "      mgmt$os_hw_summary hw,\n" +
      "      mgmt$target dbtgts,\n" +
      "      mgmt$db_init_params init_param\n" +
      "    WHERE\n" +
      "      pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n" +
      "      and pool_oh_assoc1.host_name = hw.host_name\n" +
      "      and pool_oh_assoc1.host_name = dbtgts.host_name\n" +
      "      and dbtgts.target_type='oracle_database'\n" +
      "      and dbtgts.target_guid = init_param.target_guid\n" +
      "      and init_param.name='cpu_count'\n" +
      "      group by pool_oh_assoc1.host_guid, pool_oh_assoc1.host_name,hw.logical_cpu_count\n" +
      ")db_core_details,\n" +
      "(select \n" +
      "  hw.target_name host_name,\n" +
      "  hw.target_guid host_target_guid,\n" +
      "  hw.mem host_memory,\n" +
      "  memUsedPct.value memory_used_pct,\n" +
      "  round((hw.mem*memUsedPct.value/100),2) memory_used\n" +
      "from\n" +
      "  gc$metric_latest memUsedPct,\n" +
      "  mgmt$os_hw_summary hw,\n" +
      "  (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1\n" +
      "where\n" +
      "  pool_oh_assoc1.parent_target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
      "  AND pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n" +
      "  AND hw.target_guid = pool_oh_assoc1.host_guid\n" +
      "  AND memUsedPct.entity_name = pool_oh_assoc1.host_name\n" +
      "  AND memUsedPct.entity_type = 'host'\n" +
      "  AND memUsedPct.metric_column_name = 'memUsedPct'\n" +
      " )db_host_memory\n" +
      "WHERE\n" +
      "  oh_det.host_target_guid = cpu_utilization.host_target_guid\n" +
      "  AND cpu_utilization.host_target_guid = mem_utilization.host_target_guid\n" +
      "  AND db_core_details.host_target_guid = mem_utilization.host_target_guid\n" +
      "  AND db_host_memory.host_target_guid = db_core_details.host_target_guid";
}
