/*
 * Builds per-database usage figures for a PDB pool's capacity view. computePoolCapacity records
 * the pool name, reads the pool's placement constraints and member target type from its resource
 * provider, and then runs one or all four repository queries, depending on the metric given at
 * construction. Each query merges its rows into one map keyed by database target name. A member's
 * PoolMemberUsageInfo is created, carrying the constraints, the first time any query returns that
 * member, and each query then sets one usage value on it. The map is wrapped in a
 * ResourceProviderUsageData and copied into a member list, and the two getters return these.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.PoolMemberUsageInfo;

/**
 * APIs to handle the workflow for the Capacity tab in
 * the page for a PdbPool.
 */
public class PdbPoolCapacityHandler implements SsaDbaasPoolCapacityHandler {
  /**
   * The list of pool members.
   */
  private List<PoolMemberUsageInfo> members = null;
  /**
   * The resource usage data object for the pool.
   */
  private ResourceProviderUsageData poolResourceUsage = null;
  /**
   * The pool target name.
   */
  private String poolTargetName = null;
  /**
   * The pool's target type.
   */
  private String poolTargetType = 
                      SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType();
  /**
   * Zone.
   */
  private String parentZone = null;
  /**
   * The metric name passed to the methods to restrict workflow to only 
   * that particular metric.
   */
  private ResourceUsageInfo.METRIC currMetric = null;
  /**
   * The JDBC connection object.
   */
  private Connection conn = null;
  /**
   * The target type of the members.
   */
  private String memberTargetType = null;
  /**
   * The CPU usage threshold.
   */
  private double cpuConstraint = 0;
  /**
   * The memory usage threshold.
   */
  private double memConstraint = 0;
  /**
   * The storage usage threshold.
   */
  private double stConstraint = 100;
  /**
   * The maximum PDB services count.
   */
  private int instanceConstraint = 0;
  /** 
   * Query to fetch the Memory Usage Data.
   */
  private static final String PDB_POOL_MEM_PERF_QUERY = 
  "    SELECT " +
  "                   dbtgt.target_name db_target_name, "+ 
  "                   round(Nvl(rsc.attribute_value,0) * 102400 / sga.sgasize, 2) mem_usage "+
  "                 FROM "+
  "                  mgmt$target pdbpool, "+ 
  "                   mgmt$target dbtgt, "+
  "                  gc_assoc_instances assoc,"+
  "                 MGMT$DB_SGA sga, " +
  "                  SSA_DBAAS$PDB_RSC_USE rsc "+
  "                 WHERE "+
  "                   pdbpool.target_type = 'pdbaas_pool' "+
  "                   AND pdbpool.target_name = ? "+
  "                   AND pdbpool.target_guid = assoc.source_me_guid "+
  "                  AND dbtgt.target_guid = assoc.dest_me_guid "+
  "                   AND assoc.assoc_type = 'app_composite_contains' "+
  "                 AND dbtgt.target_type = 'oracle_database'" +
  "                AND dbtgt.target_guid = sga.target_guid "+ 
  "                 AND sga.SGANAME = 'Maximum SGA (MB)'"+
  "               AND 'Memory' = rsc.attribute_name(+) " +   
  "               AND dbtgt.target_name = rsc.db_target_name(+) "+
  "     UNION " +
  "        SELECT " +
  "                   dbtgt.target_name db_target_name, "+ 
  "                   round(Nvl(rsc.attribute_value,0) * 102400 / sga.sgasize, 2) mem_usage "+
  "                 FROM "+
  "                  mgmt$target pdbpool, "+ 
  "                   mgmt$target dbtgt, "+
  "                  gc_assoc_instances assoc,"+
  "                 MGMT$DB_SGA sga, " +
  "                  SSA_DBAAS$PDB_RSC_USE rsc "+
  "                 WHERE "+
  "                   pdbpool.target_type = 'pdbaas_pool' "+
  "                   AND pdbpool.target_name = ? "+
  "                   AND pdbpool.target_guid = assoc.source_me_guid "+
  "                  AND dbtgt.target_guid = assoc.dest_me_guid "+
  "                   AND assoc.assoc_type = 'app_composite_contains' "+
  "                 AND dbtgt.target_type='rac_database'" +
  "                AND sga.target_guid = (SELECT "+
  "      assoc.dest_me_guid  "+
  "    FROM "+
  "      MGMT$TARGET ractgt, " +
  "      MGMT$TARGET_PROPERTIES ractgtprop, " +
  "      MGMT$TARGET tgt1, "+
  "      MGMT$TARGET_PROPERTIES tgtprop, "+
  "      gc_assoc_instances assoc "+
  "    WHERE "+
  "      ractgt.target_guid = dbtgt.target_guid "+
  "      AND assoc.source_me_guid = ractgt.target_guid "+
  "      AND assoc.assoc_type = 'cluster_contains' "+
  "      AND tgt1.target_guid = assoc.dest_me_guid "+
  "      AND tgtprop.target_guid = tgt1.target_guid "+
  "      AND tgtprop.property_name = 'SID' "+
  "      AND ractgtprop.target_guid = ractgt.target_guid "+
  "      AND ractgtprop.property_name = 'SID' "+
  "      AND ractgtprop.property_value = tgtprop.property_value) " +  
  "                      AND sga.SGANAME = 'Maximum SGA (MB)'"+
  "               AND 'Memory' = rsc.attribute_name(+) " +
  "                   AND dbtgt.target_name = rsc.db_target_name(+)";

  /** 
   * Query to fetch the Cpu Usage Data.
   */
  private static final String PDB_POOL_CPU_PERF_QUERY = 
  "SELECT " +
  "          dbtgt.target_name db_target_name, " +
  "          ( " +
  "            CASE " +
  "              WHEN cpu.CPU_COUNT IS NULL THEN round(Nvl(rsc.attribute_value,0) * 100 / hw.INSTANCE_COUNT, 2) " +
  "              ELSE round(Nvl(rsc.attribute_value,0) * 100 / cpu.CPU_COUNT, 2) " +
  "            END " +
  "          )   cpu_usage " +
  "        FROM " +
  "          mgmt$target pdbpool, " +
  "          mgmt$target dbtgt, " +
  "          gc_assoc_instances assoc, "+
  "          MGMT$HW_CPU_DETAILS hw, " +
  "          MGMT$DB_CPU_USAGE cpu, " +
  "          SSA_DBAAS$PDB_RSC_USE rsc " +
  "        WHERE "+
  "          pdbpool.target_type = 'pdbaas_pool' "+
  "          AND pdbpool.target_name = ? "+
  "          AND pdbpool.target_guid = assoc.source_me_guid " +
  "          AND dbtgt.target_guid = assoc.dest_me_guid " +
  "          AND assoc.assoc_type = 'app_composite_contains' " +
  "          AND hw.TARGET_TYPE = 'host' " +
  "          AND dbtgt.host_name = hw.TARGET_NAME " +
  "          AND dbtgt.target_guid = cpu.target_guid(+) " + 
  "          AND 'CPU' = rsc.attribute_name(+) " +
  "          AND dbtgt.target_name = rsc.db_target_name(+)";

  /**
   * Query to fetch the Storage Usage data.
   */
  private static final String PDB_POOL_STORAGE_USED_QUERY = 
  "select db_target_name, attr_name, db_size "+
  "from ssa_dbaas$pdbpool_db_size "+
  "where pool_name = ? "+
  "order by db_target_name, attr_name, db_size";

  /**
   * Query to fetch the PDB Instances Count data.
   */
  private static final String PDB_POOL_PDBSVC_COUNT_QUERY =
  "select db_target_name, pdb_count "+
  "from ssa_dbaas$pdbpool_inst_count "+
  "where pool_name = ?";

  /**
   * The constructor.
   *
   * @param metric The metric to restrict workflow to.
   * @param conn The JDBC connection.
   */
  public PdbPoolCapacityHandler(ResourceUsageInfo.METRIC metric, 
                                Connection conn) {
    // The connection is only borrowed: each fetch method closes the statement and result set it
    // opens, but no method here closes conn.
    currMetric = metric;
    this.conn = conn;
  }

  /** 
   * Compute the capacity of the pool with the member usages. 
   *
   * @param poolName The name of the PdbPool target.
   * @param locale The locale for verbage.
   */
  public void computePoolCapacity(String poolName, 
                                  Locale locale) throws SQLException {
    // This must be set first, because fetchPoolConstraints and every query bind poolTargetName as
    // their pool parameter.
    poolTargetName = poolName;
    parentZone = SsaCommonUtil.getZoneForPool(poolTargetName, poolTargetType);
    // Constraints are read before any usage query because each PoolMemberUsageInfo receives the
    // constraint values as primitive arguments when it is created. Later changes to these fields
    // would not reach members already built.
    fetchPoolConstraints();
    initialize(locale);
  }

  /**
   * Returns the resource usage data object.
   *
   * @param pool The name of the PdbPool target.
   * @param locale The locale for verbage.
   *
   * @return The resource usage data object.
   */
  public ResourceProviderUsageData getCapacityData(String pool, 
                                                   Locale locale) {
    // Returns the object built by the most recent computePoolCapacity call, or null if none has
    // run yet. The pool and locale arguments are not read; the name stored by computePoolCapacity
    // is used instead.
    return poolResourceUsage;
  }

  /**
   * Returns the list of the pool's members' usages.
   *
   * @return The list of the pool's members' usages.
   */
  public List<PoolMemberUsageInfo> getMemberUsage() {
    // Null until computePoolCapacity has run. The order follows HashMap key iteration, so the list
    // is not sorted by name.
    return members;
  }

  /** 
   * Fetches the constraints for the pool from the pool's associated resource 
   * provider object.
   */
  private void fetchPoolConstraints() throws SQLException {
    // When no resource provider is found, the fields keep their initial values: CPU and memory
    // constraints 0, storage 100, instances 0, and a null member target type.
    ResourceProvider resourceProvider = 
              SsaCommonUtil.getResourceProvider(poolTargetName, 
                                                poolTargetType);
    if (resourceProvider != null) {
      /**
       * Placement constraints.
       */
      List<PlacementConstraint> placementConstraintList = 
                                resourceProvider.getPlacementConstraints();
      // Names not listed below are ignored, and the storage constraint is never set here, so it
      // stays 100. A null or empty value falls back to 100 percent for CPU or memory and 254 for
      // PDB services. A non-numeric value throws NumberFormatException out of computePoolCapacity.
      // The value is cast to String, so any other value type throws ClassCastException.
      for  (PlacementConstraint placementConstraint : placementConstraintList) {
        String name = placementConstraint.getValueHolder().getValueDescriptor().
                         getName();
        String val = (String) placementConstraint.getValueHolder().getValue();
        if (name.equals("MAX_CPU_USAGE_BY_PDBS")) {
          cpuConstraint = SsaCommonUtil.isNullOrEmpty(val) ? 
                          100.0 : Double.parseDouble(val);
        } else if (name.equals("MAX_MEMORY_USAGE_BY_PDBS")) {
          memConstraint = SsaCommonUtil.isNullOrEmpty(val) ? 
                          100.0 : Double.parseDouble(val);
        } else if (name.equals("MAX_PDB_SERVICES")) {
          instanceConstraint = SsaCommonUtil.isNullOrEmpty(val) ? 
                               254 : Integer.parseInt(val);
        }
      }
      /**
       * Characteristics.
       */
      List<Characteristic> characteristicList = 
                            resourceProvider.getCharacteristics();
      // Only the ORACLE.SYSMAN.SSA.CONFIGURATION characteristic is used, and its single value
      // becomes the member target type passed to every PoolMemberUsageInfo. If the characteristic
      // appears more than once, the last one wins.
      for  (Characteristic characteristic : characteristicList) {
        String name = characteristic.getSummary().getName();
        String val = characteristic.getSimpleValue().getSingleValue();
        if (name.equals("ORACLE.SYSMAN.SSA.CONFIGURATION")) {
          memberTargetType = val;
        }
      }
    }
  }

  /**
   * Collects the usage data of the pool members for the current metric
   * (or all metrics) and sets it into the resource provider usage data
   * object.
   *
   * @param locale A Locale object.
   */
  private void initialize(Locale locale) throws SQLException {
    // The one map is shared by all the fetch methods. Under ALL, each database gets a single
    // object whose four usages are filled by four separate queries. A database that one query does
    // not return keeps 0 for that usage.
    Map<String, EntityResourceUsageData> memberMap = 
                                        new HashMap<String, 
                                             EntityResourceUsageData>();
    // A null currMetric makes this switch throw NullPointerException, so the constructor's metric
    // must not be null.
    switch (currMetric) {
      case MEMORY :
        fetchMemUsage(memberMap, locale);
        break;
      case CPU :
        fetchCpuUsage(memberMap, locale);
        break;
      case STORAGE :
        fetchStorageUsage(memberMap, locale);
        break;
      case INSTANCES :
        fetchInstanceCount(memberMap, locale);
        break;
      case ALL :
        fetchMemUsage(memberMap, locale);
        fetchCpuUsage(memberMap, locale);
        fetchStorageUsage(memberMap, locale);
        fetchInstanceCount(memberMap, locale);
        break;
    }

    // The list holds the same objects as the map, so both returned views share state rather than
    // holding copies.
    members = new ArrayList<PoolMemberUsageInfo>(memberMap.keySet().size());

    for (String member : memberMap.keySet()) {
      // The cast holds because the fetch methods below are the only code that puts values into
      // this map, and they insert only PoolMemberUsageInfo objects.
      members.add((PoolMemberUsageInfo) memberMap.get(member));
    }

    // Each call replaces the previous result object. Any holder of an earlier object keeps the old
    // figures.
    poolResourceUsage = new ResourceProviderUsageData(poolTargetName, 
                                                      poolTargetType);
    poolResourceUsage.
      setResourceProviderUsageMap(memberMap);
  }

  /**
   * Fetch the total CPU usage.
   *
   * @param memberMap The map of members' usages.
   * @param locale A Locale object.
   */
  private void fetchCpuUsage(Map<String, 
                             EntityResourceUsageData> memberMap, 
                             Locale locale)
          throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      // The query computes usage as the resource value times 100 divided by the database's
      // CPU_COUNT. When the outer join finds no CPU row, it divides by the host's INSTANCE_COUNT
      // instead, with the host matched on host_name. For example, a value of 2 with a CPU_COUNT of
      // 8 gives 2*100/8 = 25.0.
      ps = conn.prepareStatement(PDB_POOL_CPU_PERF_QUERY);
      ps.setString(1, poolTargetName);
      rs = ps.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          String member = rs.getString(1);
          // A member is created on first sight. With ALL, the memory query runs first, so most
          // members already exist by the time this query runs.
          if (memberMap.get(member) == null) {
            EntityResourceUsageData info = 
                            new PoolMemberUsageInfo(member, 
                                                    memberTargetType, 
                                                    0, 0, 0, 
                                                    0,
                                                    memConstraint, 
                                                    cpuConstraint, 
                                                    stConstraint, 
                                                    instanceConstraint,
                                                    locale);
            memberMap.put(member, info);
          }
          // If the host join returns more than one row for the same database, each row overwrites
          // the previous one, and the last row read sets the CPU usage.
          double cpu = rs.getDouble(2);
          ((PoolMemberUsageInfo) memberMap.get(member)).setCpuUsage(cpu);
        }
      }
    } finally {
      // Closing in finally releases the statement and result set even when the query or a row read
      // throws.
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Fetch the total Mem usage.
   *
   * @param memberMap The map of members' usages.
   * @param locale A Locale object.
   */
  private void fetchMemUsage(Map<String, EntityResourceUsageData> memberMap, 
                             Locale locale)
          throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      // The query is a UNION of two branches. One covers single-instance databases, using their
      // own SGA row. The other covers RAC databases, taking the SGA of the cluster member instance
      // whose SID property matches the RAC database's SID. Usage is the value times 102400 divided
      // by the maximum SGA, rounded to 2 places. For example, 0.5 with an SGA of 1024 gives
      // 0.5*102400/1024 = 50.0.
      ps = conn.prepareStatement(PDB_POOL_MEM_PERF_QUERY);
      ps.setString(1, poolTargetName);
      // Each UNION branch has its own pool-name placeholder, so the same name is bound twice.
      ps.setString(2, poolTargetName);
      rs = ps.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          String member = rs.getString(1);
          // Nvl in the query already maps a missing resource row to 0. getDouble would also return
          // 0 for an SQL NULL.
          double mem = rs.getDouble(2);
          if (memberMap.get(member) == null) {
            EntityResourceUsageData info = 
                            new PoolMemberUsageInfo(member, 
                                                    memberTargetType, 
                                                    0, 0, 0, 
                                                    0,
                                                    memConstraint, 
                                                    cpuConstraint, 
                                                    stConstraint, 
                                                    instanceConstraint,
                                                    locale);
            memberMap.put(member, info);
          }
          ((PoolMemberUsageInfo) memberMap.get(member)).setMemUsage(mem);
        }
      }
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }

 /**
  * Fetch the storage usage percentage of each member from its allocated
  * and used sizes.
  *
  * @param memberMap The map of members' usages.
  * @param locale A Locale object.
  */
  private void fetchStorageUsage(Map<String, 
                                 EntityResourceUsageData> memberMap, 
                                 Locale locale)
          throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      // The view is ordered by db_target_name and then attr_name. That ordering is what keeps each
      // member's two size rows next to each other and in a fixed order for the pairing below.
      ps = conn.prepareStatement(PDB_POOL_STORAGE_USED_QUERY);
      ps.setString(1, poolTargetName);
      rs = ps.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          String member = rs.getString(1);
          double storage = 0;
          if (memberMap.get(member) == null) {
            EntityResourceUsageData info = 
                            new PoolMemberUsageInfo(member, 
                                                    memberTargetType, 
                                                    0, 0, 0, 
                                                    0,
                                                    memConstraint, 
                                                    cpuConstraint, 
                                                    stConstraint, 
                                                    instanceConstraint,
                                                    locale);
            memberMap.put(member, info);
          }

          // Rows come in pairs per member: allocated size, then used size.
          double allocated = rs.getDouble(3);
          // This inner advance consumes the second row of the pair, so the loop's own next() moves
          // on to the following member's first row.
          rs.next();
          double used = rs.getDouble(3);
          // This gives the used share as a percentage with two decimals. For example, used 30 and
          // allocated 120 give round(30*10000/120) = 2500, and 2500/100.0 = 25.0. Because the
          // arithmetic is in doubles, an allocated size of 0 yields an infinite or NaN quotient
          // rather than an exception.
          storage = (Math.round(used * 10000.0 / allocated)) / 100.0;
          ((PoolMemberUsageInfo) memberMap.get(member)).
              setStorageUsage(storage);
        }
      }
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Fetches the PDB instance count and sets it in the member usage.
   *
   * @param memberMap The map of members' usages.
   * @param locale A Locale object.
   */
  private void fetchInstanceCount(Map<String, 
                                  EntityResourceUsageData> memberMap, 
                                  Locale locale)
          throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      // The view supplies one row per member database with its PDB service count. This count sits
      // beside instanceConstraint, which was read from MAX_PDB_SERVICES.
      ps = conn.prepareStatement(PDB_POOL_PDBSVC_COUNT_QUERY);
      ps.setString(1, poolTargetName);
      rs = ps.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          String member = rs.getString(1);
          // getInt returns 0 for an SQL NULL, so a member with no count is recorded with 0
          // instances.
          int count = rs.getInt(2);
          if (memberMap.get(member) == null) {
            EntityResourceUsageData info = 
                            new PoolMemberUsageInfo(member, 
                                                    memberTargetType, 
                                                    0, 0, 0, 
                                                    0,
                                                    memConstraint, 
                                                    cpuConstraint, 
                                                    stConstraint, 
                                                    instanceConstraint,
                                                    locale);
            memberMap.put(member, info);
          }
          ((PoolMemberUsageInfo) memberMap.get(member)).
                setInstanceCount(count);
        }
      }
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }
}
