/*
 * Reads capacity figures for one named database pool from repository tables and stores them in the
 * DatabasePoolCapacityWrapper passed in. populateDBPoolCapacity is the single entry point: it
 * always loads the pool's own details and its standby pools, then the usage summary and per-host
 * usage only when the wrapper's flags ask for them. Each step fills a SQL template by plain text
 * replacement of &-placeholders and runs it through getQueryResults, which returns every row as a
 * list of strings. The step then maps those columns by position into maps it sets on the wrapper.
 * Errors are logged and rethrown, so a failing step stops every step after it.
 */
package oracle.sysman.ssa.cloudapi.utils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.pool.DatabasePoolCapacityWrapper;

/**
 * Stateless holder of static helpers; the only shared state is the logger, so concurrent calls do
 * not interfere through this class.
 */
public class DatabasePoolCapacityUtils
{
  private static Logger LOGGER = Logger.getLogger(DatabasePoolCapacityUtils.class);

  /**
   * Steps run in a fixed order and any exception propagates, so a failure in pool info leaves
   * standby, summary and member data unset while earlier results remain on the wrapper. The
   * wrapper must already hold a pool name, the ASM disk group list used by the summary, and the
   * metric day counts used by member usage.
   */
  public static void populateDBPoolCapacity(DatabasePoolCapacityWrapper poolCapacity) throws Exception
  {
    populateDBPoolInfo(poolCapacity);
    populateStandbyPoolInfo(poolCapacity);

    if (poolCapacity.isIncludeSummary())
    {
      populatePoolSummary(poolCapacity);
    }

    if (poolCapacity.isIncludeMembers())
    {
      populateMemberUsage(poolCapacity);
    }
  }

  /**
   * The query joins the pool's row to two subqueries over its characteristics, one for the version
   * and one for the configuration, matched on the pool's target guid. A pool that lacks either
   * characteristic yields no row, and pool info is then left unset. A configuration value of
   * 'oracle_database' is reported as 'Single Instance Database'; any other value is reported as
   * 'Cluster Database'.
   */
  private static void populateDBPoolInfo(DatabasePoolCapacityWrapper poolCapacity) throws Exception
  {
    String poolName = poolCapacity.getPoolName();

    String poolInfoSql = "SELECT rsc_prov.rsc_prov_name \"poolName\", rsc_prov.rsc_prov_tgt_guid \"poolId\",\n"
        + " rsc_prov.description \"description\", case dbtype.value   when 'oracle_database' then 'Single Instance Database'"
        + "   else 'Cluster Database' end  \"dbConfig\", version.value \"dbVersion\", rsc_prov.parent_rsc_prov_name \"zone\" "
        + "FROM GP_CFW_RSC_PROV rsc_prov, ( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, "
        + "rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS "
        + "chars, GP_CFW_RSC_PROV rsc_prov where  rsc_prov.rsc_prov_name='&poolName' and rsc_prov.RSC_PROV_TYPE='oracle_cloud_zone' "
        + "and rsc_prov.rsc_prov_id=chars.entity_id and char_name = ('ORACLE.SYSMAN.CFW.VERSION' ) )version, ( select  "
        + "rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, "
        + "chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where  rsc_prov.rsc_prov_name='&poolName' "
        + "and rsc_prov.rsc_prov_type='oracle_cloud_zone' and rsc_prov.rsc_prov_id=chars.entity_id and char_name = "
        + "'ORACLE.SYSMAN.SSA.CONFIGURATION' )dbtype where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid and "
        + "version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";

    // String.replace substitutes every occurrence, and both subqueries use the placeholder.
    // Escaping turns a name such as O'Neil into O''Neil inside the quotes. A null pool name makes
    // escapeSqlLiteral return null, and String.replace then throws NullPointerException, so a pool
    // name is a precondition.
    poolInfoSql = poolInfoSql.replace("&poolName", escapeSqlLiteral(poolName));

    try
    {
      // Six columns are read in SELECT order: name, guid, description, configuration, version and
      // parent zone.
      List<List<String>> results = getQueryResults(poolInfoSql, 6);

      if (null != results && !results.isEmpty())
      {
        Map<String, Object> poolInfoMap = new HashMap<>();
        // Only the first row is used. If several zone rows matched the name, the rest are ignored.
        List<String> row = results.get(0);

        // The SQL aliases are never read; values are taken by index, so reordering the SELECT list
        // requires changing these indexes too.
        poolInfoMap.put("poolName", row.get(0));
        poolInfoMap.put("poolId", row.get(1));
        poolInfoMap.put("poolDescription", row.get(2));
        poolInfoMap.put("dbConfiguration", row.get(3));
        poolInfoMap.put("dbVersion", row.get(4));
        poolInfoMap.put("paasZone", row.get(5));

        poolCapacity.setPoolInfo(poolInfoMap);
      }
    } catch (Exception ex)
    {
      // The exception is logged here and rethrown so populateDBPoolCapacity stops before the
      // remaining steps.
      LOGGER.warning("Error getting the Pool Info details: ", ex);
      throw ex;
    }
  }

  /**
   * Finds standby pools by following 'data_protected_by' associations whose source is the named
   * zone. Each associated target that is itself a zone and has both the version and configuration
   * characteristics yields one row. Unlike the primary pool info, every row is kept, so a pool may
   * report several standbys.
   */
  private static void populateStandbyPoolInfo(DatabasePoolCapacityWrapper poolCapacity) throws Exception
  {
    String poolName = poolCapacity.getPoolName();

    String standbyPoolInfoSql = "SELECT\n" + "  rsc_prov.rsc_prov_name \"Pool Name\",\n" + "  rsc_prov.rsc_prov_tgt_guid \"Pool ID\",\n"
        + "  rsc_prov.description \"Description\",\n" + "  case dbtype.value\n"
        + "    when 'oracle_database' then 'Single Instance Database' \n" + "    else 'Cluster Database'\n"
        + "  end  \"Database Configuration\",\n" + "  version.value \"Database Version\",\n"
        + "  rsc_prov.parent_rsc_prov_name \"Parent PaaS Zone\"\n" + "FROM\n" + "GP_CFW_RSC_PROV rsc_prov,\n" + "(\n"
        + "select\n" + "rsc_prov.rsc_prov_tgt_guid,\n" + "rsc_prov.rsc_prov_name,\n" + "rsc_prov.parent_rsc_prov_name,\n"
        + "chars.char_display_name,\n" + "chars.value\n" + "from \n" + "GP_CFW_ENTITY_CHARACTERISTICS chars,\n"
        + "GP_CFW_RSC_PROV rsc_prov\n" + "where \n" + "rsc_prov.rsc_prov_name IN \n" + "(\n"
        + "SELECT t2.target_name\n" + "FROM gc_assoc_all_instances assoc,\n" + "     mgmt$target t1,\n"
        + "     mgmt$target t2\n" + "WHERE t1.target_guid = assoc.source_me_guid\n"
        + "      AND t2.target_guid   = assoc.dest_me_guid\n" + "      AND t1.target_name   = '&poolName'\n"
        + "      AND t1.target_type='oracle_cloud_zone'\n" + "      AND assoc.assoc_type = 'data_protected_by'\n" + ")\n"
        + "and rsc_prov.RSC_PROV_TYPE='oracle_cloud_zone'\n" + "and rsc_prov.rsc_prov_id=chars.entity_id\n"
        + "and char_name = ('ORACLE.SYSMAN.CFW.VERSION' )\n" + ")version,\n" + "(\n" + "select \n" + "rsc_prov.rsc_prov_tgt_guid,\n"
        + "rsc_prov.rsc_prov_name,\n" + "rsc_prov.parent_rsc_prov_name,\n" + "chars.char_display_name,\n"
        + "chars.value\n" + "from \n" + "GP_CFW_ENTITY_CHARACTERISTICS chars,\n" + "GP_CFW_RSC_PROV rsc_prov\n"
        + "where \n" + "rsc_prov.rsc_prov_name IN \n" + "(\n" + "SELECT t2.target_name\n"
        + "FROM gc_assoc_all_instances assoc,\n" + "     mgmt$target t1,\n" + "     mgmt$target t2\n"
        + "WHERE t1.target_guid = assoc.source_me_guid\n" + "      AND t2.target_guid   = assoc.dest_me_guid\n"
        + "      AND t1.target_name   = '&poolName'\n" + "      AND t1.target_type='oracle_cloud_zone'\n"
        + "      AND assoc.assoc_type = 'data_protected_by'\n" + ")\n" + "and rsc_prov.rsc_prov_type='oracle_cloud_zone'\n"
        + "and rsc_prov.rsc_prov_id=chars.entity_id\n" + "and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION'\n" + ")dbtype\n"
        + "where\n" + "rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid\n"
        + "and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";

    // Both nested association lookups use the placeholder, and replace fills each one with the
    // same escaped name.
    standbyPoolInfoSql = standbyPoolInfoSql.replace("&poolName", escapeSqlLiteral(poolName));
    try
    {
      List<List<String>> results = getQueryResults(standbyPoolInfoSql, 6);

      // With no associated standby zones the wrapper's standby list is not set at all, rather than
      // set to an empty list.
      if (null != results && !results.isEmpty())
      {
        List<Map<String, Object>> standbyPoolsInfo = new ArrayList<>(results.size());

        // Each row becomes one map with the same keys as the primary pool info, so consumers can
        // treat primary and standby entries alike.
        for (List<String> row : results)
        {
          Map<String, Object> poolInfoMap = new HashMap<>();
          poolInfoMap.put("poolName", row.get(0));
          poolInfoMap.put("poolId", row.get(1));
          poolInfoMap.put("poolDescription", row.get(2));
          poolInfoMap.put("dbConfiguration", row.get(3));
          poolInfoMap.put("dbVersion", row.get(4));
          poolInfoMap.put("paasZone", row.get(5));

          standbyPoolsInfo.add(poolInfoMap);
        }

        poolCapacity.setStandbyPoolsInfo(standbyPoolsInfo);
      }
    } catch (Exception ex)
    {
      LOGGER.warning("Error getting the standby pool info details: ", ex);
      throw ex;
    }
  }

  /**
   * Builds one summary row for the pool. Cores per host are the host's logical CPU count, the sum
   * of the cpu_count init parameter across its databases, and their difference. Memory uses hw.mem
   * / 1024 for GB, and used memory is mem * memUsedPct / 102400, which is divided by 1024 for GB
   * and by 100 for the percentage. Example: mem 65536 with 25% used gives 64 GB total and 16 GB
   * allocated. Storage totals usable_total_mb and usable_file_mb of the listed ASM disk groups,
   * divided by 1024.
   */
  private static void populatePoolSummary(DatabasePoolCapacityWrapper poolCapacity) throws Exception
  {
    String poolName = poolCapacity.getPoolName();

    // The outer join requires each host to appear in db_core_details, which needs at least one
    // oracle_database with a cpu_count parameter. Hosts without such a database are left out of
    // the host count and the core and memory sums. The database count comes from its own subquery,
    // which counts single-instance databases other than RAC instances plus RAC databases.
    String poolUsageSql = "SELECT dbaas_pool.parent_target_name \"Pool Name\",\n" + "  COUNT(DISTINCT(dbaas_pool.host_guid)) \"Host Count\",\n"
        + "  (SELECT COUNT(*)\n" + "  FROM mgmt$target\n" + "  WHERE ((target_type  ='oracle_database'\n"
        + "  AND type_qualifier3 <> 'RACINST')\n" + "  OR target_type       ='rac_database')\n" + "  AND host_name       IN\n"
        + "    (SELECT host_name\n" + "    FROM dbaas_cloud_zone_oh_assoc pool_oh_assoc1\n"
        + "    WHERE pool_oh_assoc1.parent_target_name='&poolName'\n" + "    AND pool_oh_assoc1.parent_target_type  ='oracle_cloud_zone'\n"
        + "    )\n" + "  )\"Number Of Databases\",\n" + "  SUM(db_core_details.Total_Number_Of_Cores) \"Total Number Of Cores\",\n"
        + "  SUM(db_core_details.Allocated_Cores) \"Allocated Cores\",\n"
        + "  SUM(db_core_details.Available_Cores) \"Available Cores\",\n"
        + "  ROUND(SUM(db_host_memory.host_memory),2) \"Total Memory(GB)\",\n"
        + "  ROUND(SUM(db_host_memory.memory_used),2) \"Allocated Memory(GB)\",\n"
        + "  ROUND(SUM((db_host_memory.host_memory  - db_host_memory.memory_used)),2) \"Available Memory(GB)\",\n"
        + "  (SELECT ROUND(SUM(ml_total.value)/1024,2) Total_Storage\n" + "  FROM\n"
        + "    (SELECT t1.target_name,\n" + "      t1.target_type\n" + "    FROM mgmt$target t1,\n"
        + "      mgmt$target t2,\n" + "      dbaas_cloud_zone_oh_assoc assoc2,\n" + "      gc_assoc_instances assocs\n"
        + "    WHERE t1.target_guid  = assocs.source_me_guid\n" + "    AND t2.target_guid    = assocs.dest_me_guid\n"
        + "    AND t1.target_type    ='osm_cluster'\n" + "    AND assoc_type        ='hosted_by'\n"
        + "    AND parent_target_name='&poolName'\n" + "    AND parent_target_type='oracle_cloud_zone'\n"
        + "    AND t2.host_name      = assoc2.host_name\n" + "    GROUP BY t1.target_name,\n" + "      t1.target_type\n"
        + "    )osm_cluster ,\n" + "    gc_metric_latest ml_total\n"
        + "  WHERE osm_cluster.target_name  = ml_total.entity_name\n" + "  AND osm_cluster.target_type    = ml_total.entity_type\n"
        + "  AND ml_total.metric_group_name = 'DiskGroup_Usage'\n"
        + "  AND ml_total.metric_column_name='usable_total_mb'\n" + "  AND ml_total.key_part_1       IN (&asmDiskGroups)\n"
        + "  GROUP BY ml_total.metric_column_name\n" + "  ) \"Total Storage(GB)\",\n"
        + "  (SELECT ROUND(SUM(ml_total.value)/1024,2) Available_Storage\n" + "  FROM\n" + "    (SELECT t1.target_name,\n"
        + "      t1.target_type\n" + "    FROM mgmt$target t1,\n" + "      mgmt$target t2,\n"
        + "      dbaas_cloud_zone_oh_assoc assoc2,\n" + "      gc_assoc_instances assocs\n"
        + "    WHERE t1.target_guid  = assocs.source_me_guid\n" + "    AND t2.target_guid    = assocs.dest_me_guid\n"
        + "    AND t1.target_type    ='osm_cluster'\n" + "    AND assoc_type        ='hosted_by'\n"
        + "    AND parent_target_name='&poolName'\n" + "    AND parent_target_type='oracle_cloud_zone'\n"
        + "    AND t2.host_name      = assoc2.host_name\n" + "    GROUP BY t1.target_name,\n" + "      t1.target_type\n"
        + "    )osm_cluster ,\n" + "    gc_metric_latest ml_total\n"
        + "  WHERE osm_cluster.target_name   = ml_total.entity_name\n" + "  AND osm_cluster.target_type     = ml_total.entity_type\n"
        + "  AND ml_total.metric_group_name  = 'DiskGroup_Usage'\n"
        + "  AND ml_total.metric_column_name = 'usable_file_mb'\n" + "  AND ml_total.key_part_1        IN (&asmDiskGroups)\n"
        + "  GROUP BY ml_total.metric_column_name\n" + "  ) \"Available Storage(GB)\"\n"
        + "FROM (SELECT DISTINCT parent_target_name, parent_target_type, host_guid FROM dbaas_cloud_zone_oh_assoc) dbaas_pool,\n" + "  (SELECT pool_oh_assoc1.host_guid host_target_guid,\n"
        + "    pool_oh_assoc1.host_name HOST_NAME,\n" + "    COUNT(dbtgts.target_name) Number_Of_Databases,\n"
        + "    hw.logical_cpu_count Total_Number_Of_Cores,\n" + "    SUM(init_param.value) Allocated_Cores,\n"
        + "    (hw.logical_cpu_count - SUM(init_param.value)) Available_Cores\n" + "  FROM (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1,\n"
        + "    mgmt$os_hw_summary hw,\n" + "    mgmt$target dbtgts,\n" + "    mgmt$db_init_params init_param\n"
        + "  WHERE pool_oh_assoc1.parent_target_name='&poolName'\n"
        + "  AND pool_oh_assoc1.parent_target_type  ='oracle_cloud_zone'\n"
        + "  AND pool_oh_assoc1.host_name           = hw.host_name\n"
        + "  AND pool_oh_assoc1.host_name           = dbtgts.host_name\n" + "  AND dbtgts.target_type                 ='oracle_database'\n"
        + "  AND dbtgts.target_guid                 = init_param.target_guid\n"
        + "  AND init_param.name                    ='cpu_count'\n" + "  GROUP BY pool_oh_assoc1.host_guid,\n"
        + "    pool_oh_assoc1.host_name,\n" + "    hw.logical_cpu_count\n" + "  )db_core_details,\n"
        + "  (SELECT hw.target_name host_name,\n" + "    hw.target_guid host_target_guid,\n"
        + "    round((hw.mem/1024),2) host_memory,\n" + "    round((hw.mem*memUsedPct.value/102400),2) memory_used\n" + "  FROM gc$metric_latest memUsedPct,\n"
        + "    mgmt$os_hw_summary hw,\n" + "    (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1\n"
        + "  WHERE pool_oh_assoc1.parent_target_name='&poolName'\n" + "  AND pool_oh_assoc1.parent_target_type  ='oracle_cloud_zone'\n"
        + "  AND hw.target_guid                     = pool_oh_assoc1.host_guid\n"
        + "  AND memUsedPct.entity_name             = pool_oh_assoc1.host_name\n" + "  AND memUsedPct.entity_type             = 'host'\n"
        + "  AND memUsedPct.metric_column_name      = 'memUsedPct'\n" + "  )db_host_memory\n"
        + "WHERE dbaas_pool.parent_target_name  ='&poolName'\n" + "AND dbaas_pool.parent_target_type    ='oracle_cloud_zone'\n"
        + "AND dbaas_pool.host_guid             = db_core_details.host_target_guid\n"
        + "AND db_core_details.host_target_guid = db_host_memory.host_target_guid\n"
        + "GROUP BY dbaas_pool.parent_target_name";

    // Pool name placeholders appear in several subqueries; replace fills each one.
    poolUsageSql = poolUsageSql.replace("&poolName", escapeSqlLiteral(poolName));
    // The disk group text is inserted verbatim into IN ( ), so getAsmDGNames must return text that
    // is valid there, such as a comma-separated list of quoted names.
    poolUsageSql = poolUsageSql.replace("&asmDiskGroups", poolCapacity.getAsmDGNames());

    try
    {
      // Eleven columns are read. Column 0, the pool name, is selected but not copied into the
      // summary.
      List<List<String>> results = getQueryResults(poolUsageSql, 11);

      if (null != results && !results.isEmpty())
      {
        Map<String, Object> usageSummary = new HashMap<>();
        List<String> row = results.get(0);
        // Counts and sizes are kept as the strings JDBC returned, so their formatting follows the
        // database's rounding to two places.
        usageSummary.put("numberOfHosts", row.get(1));
        usageSummary.put("numberOfDbs", row.get(2));

        Map<String, String> cores = new HashMap<>();
        cores.put("total", row.get(3));
        cores.put("allocated", row.get(4));
        cores.put("available", row.get(5));
        cores.put("unit", "cores");
        usageSummary.put("cores", cores);

        Map<String, String> memory = new HashMap<>();
        memory.put("total", row.get(6));
        memory.put("allocated", row.get(7));
        memory.put("available", row.get(8));
        memory.put("unit", "GB");
        usageSummary.put("memory", memory);

        // Each storage scalar subquery returns NULL when no matching disk group metrics exist. The
        // storage entry is then omitted rather than filled with nulls.
        if ((null != row.get(9)) && (null != row.get(10)))
        {
          // A non-numeric value would throw NumberFormatException here; the catch below logs it
          // and rethrows it like a query failure.
          float totalStorage = Float.parseFloat(row.get(9));
          float avlStorage = Float.parseFloat(row.get(10));
          // Allocated storage is derived instead of queried. Example: total 500.5 and available
          // 200.25 give 300.25, which is formatted with two decimals as "300.25".
          float allocStorage = totalStorage - avlStorage;

          Map<String, String> storage = new HashMap<>();
          storage.put("total", row.get(9));
          storage.put("allocated", String.format("%.2f", allocStorage));
          storage.put("available", row.get(10));
          storage.put("unit", "GB");
          usageSummary.put("storage", storage);
        }

        poolCapacity.setUsageSummary(usageSummary);
      }
    } catch (Exception ex)
    {
      LOGGER.warning("Error getting the Pool usage summary details: ", ex);
      throw ex;
    }
  }

  /**
   * Produces one row per joined host and Oracle home. Each row holds the install location,
   * database count and cores computed as in the summary, the average cpuUtil over the last N days
   * and the average memUsedPct over the last M days. The four subqueries are joined on host guid,
   * so a host appears only if it has rows in all of them. A host with two Oracle homes in the pool
   * produces two rows.
   */
  private static void populateMemberUsage(DatabasePoolCapacityWrapper poolCapacity) throws Exception
  {
    String poolName = poolCapacity.getPoolName();

    // Here db_host_memory keeps hw.mem unscaled with used = mem * pct / 100, and the outer SELECT
    // divides by 1024. Example: mem 32768 at 50% gives 32 GB total, 16 allocated and 16 available.
    String poolMemUsageSql = "SELECT\n" + "	db_core_details.host_name \"Server\",\n" + "	oh_det.Oracle_Home \"Oracle Home Location\",\n"
        + "	db_core_details.Number_Of_Databases \"Number Of Databases\",\n"
        + "	db_core_details.Total_Number_Of_Cores \"Total Number Of Cores\",\n"
        + "	db_core_details.Allocated_Cores \"Allocated Cores\",\n" + "	db_core_details.Available_Cores \"Available Cores\",\n"
        + "	cpu_utilization.AVG_CPU_USAGE \"CPU Utilization\",\n"
        + "	ROUND(db_host_memory.host_memory/1024,2) \"Total Memory(GB)\",\n"
        + "	ROUND(db_host_memory.memory_used/1024,2) \"Allocated Memory(GB)\",\n"
        + "	ROUND((db_host_memory.host_memory - db_host_memory.memory_used)/1024,2) \"Available Memory(GB)\",\n"
        + "	mem_utilization.AVG_MEM_USAGE \"Memory Utilization\"\n" + "FROM\n" + "(\n" + "    SELECT\n"
        + "      pool_oh_assoc1.host_guid host_target_guid,\n" + "      pool_oh_assoc1.host_name HOST_NAME,\n"
        + "      tgtprop.property_value Oracle_Home\n" + "	FROM\n" + "	  dbaas_cloud_zone_oh_assoc pool_oh_assoc1,\n"
        + "      mgmt$target_properties tgtprop\n" + "	WHERE \n"
        + "      pool_oh_assoc1.parent_target_name='&poolName'\n" + "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n"
        + "	  and tgtprop.target_guid =  pool_oh_assoc1.target_guid\n" + "	  and tgtprop.property_name='INSTALL_LOCATION'\n"
        + ")oh_det,\n" + "(\n" + "    SELECT\n" + "      pool_oh_assoc1.host_guid host_target_guid,\n"
        + "      pool_oh_assoc1.host_name HOST_NAME,\n" + "      round(AVG(cpu.value), 2) AVG_CPU_USAGE\n" + "    FROM\n"
        + "      gc$metric_values cpu,\n" + "      dbaas_cloud_zone_oh_assoc pool_oh_assoc1\n" + "    WHERE\n"
        + "      pool_oh_assoc1.parent_target_name='&poolName'\n"
        + "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n"
        + "      and pool_oh_assoc1.host_name = cpu.entity_name\n" + "      and cpu.entity_type = 'host'\n"
        + "      AND cpu.collection_time_utc >= sysdate - &cpuMetricCollPeriodInDays\n"
        + "      AND cpu.metric_group_name = 'Load'\n" + "      AND cpu.metric_column_name = 'cpuUtil'\n"
        + "      group by pool_oh_assoc1.host_guid, pool_oh_assoc1.host_name\n" + ")cpu_utilization,\n" + "(\n" + "    SELECT\n"
        + "      pool_oh_assoc1.host_guid host_target_guid,\n" + "      pool_oh_assoc1.host_name HOST_NAME,\n"
        + "      round(AVG(mem.value), 2) AVG_MEM_USAGE\n" + "    FROM\n" + "      gc$metric_values mem,\n"
        + "      dbaas_cloud_zone_oh_assoc pool_oh_assoc1,\n" + "      mgmt_targets mt\n" + "    WHERE\n"
        + "      pool_oh_assoc1.parent_target_name='&poolName'\n"
        + "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n"
        + "      and pool_oh_assoc1.host_name = mem.entity_name\n" + "      AND mt.target_guid = pool_oh_assoc1.host_guid\n"
        + "      and mem.entity_type = 'host'\n"
        + "      AND mem.collection_time_utc >= sysdate - &memoryMetricCollPeriodInDays\n"
        + "      AND mem.metric_group_name = 'Load'\n" + "      AND mem.metric_column_name = 'memUsedPct'\n"
        + "      group by pool_oh_assoc1.host_guid, pool_oh_assoc1.host_name\n" + ")mem_utilization,\n"
        + "(\n"
        + "    SELECT\n"
        + "      pool_oh_assoc1.host_guid host_target_guid,\n"
        + "      pool_oh_assoc1.host_name HOST_NAME,\n"
        + "      count(dbtgts.target_name) Number_Of_Databases,\n"
        + "      hw.logical_cpu_count Total_Number_Of_Cores,\n"
        + "      sum(init_param.value) Allocated_Cores,\n"
        + "     (hw.logical_cpu_count - sum(init_param.value)) Available_Cores\n"
        + "    FROM\n"
        + "      (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1,\n"
        + "      mgmt$os_hw_summary hw,\n"
        + "      mgmt$target dbtgts,\n"
        + "      mgmt$db_init_params init_param\n"
        + "    WHERE\n"
        + "      pool_oh_assoc1.parent_target_name='&poolName'\n"
        + "      and pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n"
        + "      and pool_oh_assoc1.host_name = hw.host_name\n"
        + "      and pool_oh_assoc1.host_name = dbtgts.host_name\n"
        + "      and dbtgts.target_type='oracle_database'\n"
        + "      and dbtgts.target_guid = init_param.target_guid\n"
        + "      and init_param.name='cpu_count'\n"
        + "      group by pool_oh_assoc1.host_guid, pool_oh_assoc1.host_name,hw.logical_cpu_count\n"
        + ")db_core_details,\n" + "(select \n" + "  hw.target_name host_name,\n" + "  hw.target_guid host_target_guid,\n"
        + "  hw.mem host_memory,\n" + "  memUsedPct.value memory_used_pct,\n" + "  round((hw.mem*memUsedPct.value/100),2) memory_used\n"
        + "from\n" + "  gc$metric_latest memUsedPct,\n" + "  mgmt$os_hw_summary hw,\n" + "  (SELECT DISTINCT parent_target_name, parent_target_type, host_guid, host_name FROM dbaas_cloud_zone_oh_assoc) pool_oh_assoc1\n"
        + "where\n" + "  pool_oh_assoc1.parent_target_name='&poolName'\n"
        + "  AND pool_oh_assoc1.parent_target_type='oracle_cloud_zone'\n" + "  AND hw.target_guid = pool_oh_assoc1.host_guid\n"
        + "  AND memUsedPct.entity_name = pool_oh_assoc1.host_name\n" + "  AND memUsedPct.entity_type = 'host'\n"
        + "  AND memUsedPct.metric_column_name = 'memUsedPct'\n" + " )db_host_memory\n" + "WHERE\n"
        + "  oh_det.host_target_guid = cpu_utilization.host_target_guid\n" + "  AND cpu_utilization.host_target_guid = mem_utilization.host_target_guid\n"
        + "  AND db_core_details.host_target_guid = mem_utilization.host_target_guid\n"
        + "  AND db_host_memory.host_target_guid = db_core_details.host_target_guid";

    // Every pool name placeholder across the four subqueries is filled with the same escaped name.
    poolMemUsageSql = poolMemUsageSql.replace("&poolName", escapeSqlLiteral(poolName));
    // replaceAll treats the placeholder as a regex, but it has no special characters.
    // toPlainString writes the number without an exponent so the SQL reads, for example, sysdate -
    // 7, which means the last seven days.
    poolMemUsageSql = poolMemUsageSql.replaceAll("&cpuMetricCollPeriodInDays", new BigDecimal(poolCapacity.getCpuUtilizationMetricDays()).toPlainString());
    // The memory window is independent of the CPU window, so the two averages may cover different
    // periods.
    poolMemUsageSql = poolMemUsageSql.replaceAll("&memoryMetricCollPeriodInDays", new BigDecimal(poolCapacity.getMemoryUtilizationMetricDays()).toPlainString());

    try
    {
      // Eleven columns: host, home, database count, three core figures, CPU average, three memory
      // figures and the memory average.
      List<List<String>> results = getQueryResults(poolMemUsageSql, 11);

      if (null != results && !results.isEmpty())
      {
        List<Map<String, Object>> memberLevelUsage = new ArrayList<>(results.size());

        // Each result row becomes one member entry, in the order the database returned them; the
        // query has no ORDER BY.
        for (List<String> row : results)
        {
          Map<String, Object> memberUsageMap = new HashMap<>();

          memberUsageMap.put("host", row.get(0));
          memberUsageMap.put("oracleHomeLocation", row.get(1));
          memberUsageMap.put("numberOfDbs", row.get(2));

          Map<String, String> cores = new HashMap<>();
          cores.put("total", row.get(3));
          cores.put("allocated", row.get(4));
          cores.put("available", row.get(5));
          cores.put("unit", "cores");
          memberUsageMap.put("cores", cores);

          // Stored as the averaged percentage string rounded to two places by the query.
          memberUsageMap.put("cpuUtilizationPercentage", row.get(6));

          Map<String, String> memory = new HashMap<>();
          memory.put("total", row.get(7));
          memory.put("allocated", row.get(8));
          memory.put("available", row.get(9));
          memory.put("unit", "GB");
          memberUsageMap.put("memory", memory);

          // Averaged from historical metric values, whereas the memory block above uses the latest
          // memUsedPct, so the two can differ.
          memberUsageMap.put("memoryUtilizationPercentage", row.get(10));

          memberLevelUsage.add(memberUsageMap);
        }

        // When no host satisfies all the joins, the member list is not set.
        poolCapacity.setMemberLevelUsage(memberLevelUsage);
      }
    } catch (Exception ex)
    {
      LOGGER.warning("Error getting the member level usage details: ", ex);
      throw ex;
    }
  }

  // Doubles single quotes so the value can sit inside a quoted SQL literal.
  private static String escapeSqlLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Runs a fully built SQL string and returns each row as a list of the first numColumns columns
   * read with getString, so SQL NULLs become null entries. No rows gives an empty list, not null.
   * Asking for more columns than the query selects makes getString throw SQLException.
   */
  private static List<List<String>> getQueryResults(String sql, int numColumns) throws Exception
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    List<List<String>> results = new ArrayList<>();
    try
    {
      // The connection comes from the current execution context and is not closed by this method;
      // only the statement and result set are released below.
      conn = EMExecutionContext.getExecutionContext().getConnection();
      // No bind parameters are set because every value was already substituted into the text by
      // the callers.
      ps = conn.prepareStatement(sql);

      rs = ps.executeQuery();

      while (rs.next())
      {
        List<String> row = new ArrayList<>(numColumns);

        // JDBC column indexes start at 1, so list index i holds column i + 1.
        for (int index = 1; index <= numColumns; index++)
        {
          row.add(rs.getString(index));
        }

        results.add(row);
      }
    } finally
    {
      // Runs on both success and failure, so the statement and result set are released even when
      // execution or reading throws.
      JDBCUtil.close(ps, rs);
    }

    return results;
  }
}
