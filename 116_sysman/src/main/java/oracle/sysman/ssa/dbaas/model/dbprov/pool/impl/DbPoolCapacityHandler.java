/*
 * Computes per-host usage for a database pool and packages it for capacity reporting, using the
 * JDBC connection and metric given to the constructor. computePoolCapacity drives the flow. It
 * records the pool name, looks up the pool's zone, and loads the limit values into fields. It then
 * runs the usage query or queries chosen by the metric. Each query merges its rows into one
 * host-keyed map, creating a member record the first time a host appears and setting only that
 * query's metric on it. getCapacityData and getMemberUsage return what the last
 * computePoolCapacity call stored, and are null before the first call.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.PoolMemberUsageInfo;

public class DbPoolCapacityHandler implements SsaDbaasPoolCapacityHandler
{

  private List<PoolMemberUsageInfo> members = null;
  private ResourceProviderUsageData poolResourceUsage = null;

  private String poolTargetName = null;
  private String poolTargetType = SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType();
  private String parentZone = null;
  private ResourceUsageInfo.METRIC currMetric = null;
  private Connection conn = null;

  /**
   * Every member record created here is tagged with this target type.
   */
  private String memberTargetType = "host";
  /**
   * CPU and memory limits are filled by fetchPoolConstraints and stay 0.0 when no matching
   * constraint row exists.
   */
  private double cpuConstraint = 0.0d;
  private double memConstraint = 0.0d;

  /**
   * Passed as the storage limit to every member record; nothing in this class changes it.
   */
  private double stConstraint = 100.0d;
  /**
   * Instance limit, set from the MAX_INSTANCES row and left at 0 when there is none.
   */
  private int instanceConstraint = 0;

  private static final String DB_POOL_CPU_PERF_QUERY = "select host_name, avg_cpu_usage from ssa_dbaas$dbpool_cpu_use where pool_name = ?";

  private static final String DB_POOL_MEM_PERF_QUERY = "select host_name, avg_mem_usage from ssa_dbaas$dbpool_mem_use where pool_name = ?";

  private static final String DB_POOL_STORAGE_PERF_QUERY = "select host_name, avg_storage_usage from ssa_dbaas$dbpool_st_use where pool_name = ?";

  private static final String DB_POOL_DB_COUNT_QUERY = "select host_name, db_count from ssa_dbaas$dbpool_inst_count where pool_name = ?";

  /**
   * The first parameter takes the pool name and is matched against an oracle_cloud_zone target for
   * MAX_INSTANCES. The second takes the parent zone and is matched against a self_service_zone
   * target for the CPU and memory limits. The joins tie the target GUID to the zone's constraint
   * values and the constraint ID to its name.
   */
  private static final String DB_POOL_CONSTRAINTS_QUERY =
  "    SELECT req_const.constraint_name," +
"      scv.constraint_value FROM MGMT$TARGET tgts," +
"      ssa_request_constraints req_const," +
"      SSA_ZONE_CONSTRAINT_VALUES scv WHERE (" +
"        ( tgts.TARGET_NAME = ?"+
"          AND tgts.TARGET_TYPE = 'oracle_cloud_zone'"+
"          AND req_const.constraint_name IN ('MAX_INSTANCES')"+
"        ) OR ( tgts.TARGET_NAME = ?"+
"          AND tgts.TARGET_TYPE = 'self_service_zone'"+
"          AND req_const.constraint_name IN ('MAX_CPU_UTILIZATION','MAX_MEMORY_ALLOCATION')" +
"        ) )" +
"  AND tgts.TARGET_GUID = scv.ZONE_GUID" +
"      AND req_const.CONSTRAINT_ID = scv.CONSTRAINT_ID";

  public DbPoolCapacityHandler(ResourceUsageInfo.METRIC metric , Connection conn)
  {
    currMetric = metric;
    this.conn = conn;
  }

  @Override
  public void computePoolCapacity(String poolName,
                                  Locale locale) throws SQLException
  {
    poolTargetName = poolName;
    // The zone is needed as the second bind value of the constraint query.
    parentZone = SsaCommonUtil.getZoneForPool(poolTargetName,  poolTargetType);
    // Constraints must be loaded before initialize, because each member record is built with the
    // limit fields as they stand at that moment.
    fetchPoolConstraints();
    initialize(locale);
  }

  @Override
  public ResourceProviderUsageData getCapacityData(String pool,
                                                   Locale locale)
  {
    // Returns the map-backed result stored by the last computePoolCapacity call.
    return poolResourceUsage;
  }

  @Override
  public List<PoolMemberUsageInfo> getMemberUsage()
  {
    return members;
  }

  private void fetchPoolConstraints() throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    // Resetting first keeps limits from a previous pool out of this run when the new pool has no
    // rows for them.
    this.cpuConstraint = 0.0d;
    this.memConstraint = 0.0d;
    this.instanceConstraint = 0;
    try
    {
      ps = conn.prepareStatement(DB_POOL_CONSTRAINTS_QUERY);
      ps.setString(1, this.poolTargetName);
      ps.setString(2, this.parentZone);

      rs = ps.executeQuery();
      if (rs != null)
      {
        // Names other than the three handled are ignored, and if a name appears twice the later
        // row wins.
        while (rs.next())
        {
          String name = rs.getString(1);

          String val = rs.getString(2);
          if (name.equals("MAX_CPU_UTILIZATION"))
          {
            // A value that does not parse as a number raises NumberFormatException, which aborts
            // the whole computation.
            this.cpuConstraint = Double.parseDouble(val);
          }
          else if (name.equals("MAX_MEMORY_ALLOCATION"))
          {
            this.memConstraint = Double.parseDouble(val);
          }
          else if (name.equals("MAX_INSTANCES"))
          {
            this.instanceConstraint = Integer.parseInt(val);
          }
        }
      }
    } 
    finally
    {
      JDBCUtil.close(ps, rs);
    }

  }

  private void initialize(Locale locale) throws SQLException
  {
    Map<String, EntityResourceUsageData> memberMap = new HashMap<String, EntityResourceUsageData>();

    // ALL runs all four queries into the same map, so a host is created once and collects each
    // metric in turn; a host missing from one query keeps the zero it was created with for that
    // metric.
    switch (this.currMetric)
    {
    case MEMORY:
      fetchMemUsage(memberMap, locale);
      break;
    case CPU:
      fetchCpuUsage(memberMap, locale);
      break;
    case STORAGE:
      fetchStorageUsage(memberMap, locale);
      break;
    case INSTANCES:
      fetchInstanceCount(memberMap, locale);
      break;
    case ALL:
      fetchMemUsage(memberMap, locale);
      fetchCpuUsage(memberMap, locale);
      fetchStorageUsage(memberMap, locale);
      fetchInstanceCount(memberMap, locale);
      break;
    default:
      break;
    }
    // The list holds the same objects as the map, so both results show the same records, in
    // HashMap iteration order.
    this.members = new ArrayList<PoolMemberUsageInfo>(memberMap.keySet().size());
    for (String member : memberMap.keySet())
    {

      members.add((PoolMemberUsageInfo)(memberMap.get(member)));
    }

    // The pool-level result is keyed by the pool name and type, with the host map as its
    // per-entity usage.
    poolResourceUsage = new ResourceProviderUsageData(poolTargetName, poolTargetType);
    poolResourceUsage.setResourceProviderUsageMap(memberMap);
  }

  private void fetchCpuUsage(Map<String, EntityResourceUsageData> memberMap,
                             Locale locale) throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(DB_POOL_CPU_PERF_QUERY);
      ps.setString(1, this.poolTargetName);
      rs = ps.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          String member = rs.getString(1);
          // On a host's first appearance, a record is made with zero usage and the current limits,
          // then filled by this query's value.
          if (memberMap.get(member) == null)
          {
            EntityResourceUsageData info =
            new PoolMemberUsageInfo(member, this.memberTargetType, 0.0d, 0.0d, 0.0d, 0, this.memConstraint, this.cpuConstraint,
                                    this.stConstraint, this.instanceConstraint, locale);
            memberMap.put(member, info);
          }
          // A NULL average reads as 0.0, following JDBC getDouble.
          double cpu = rs.getDouble(2);
          ((PoolMemberUsageInfo)(memberMap.get(member))).setCpuUsage(cpu);
        }
      }
    } 
    finally
    {
      // Runs whether the query succeeded or threw, so the statement and cursor are released either
      // way.
      JDBCUtil.close(ps, rs);
    }
  }

  private void fetchMemUsage(Map<String, EntityResourceUsageData> memberMap,
                             Locale locale) throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(DB_POOL_MEM_PERF_QUERY);
      ps.setString(1, this.poolTargetName);
      rs = ps.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          String member = rs.getString(1);
          // Read before the lookup, since the record only needs the value afterward.
          double mem = rs.getDouble(2);
          if (memberMap.get(member) == null)
          {
            EntityResourceUsageData info =
            new PoolMemberUsageInfo(member, this.memberTargetType, 0.0d, 0.0d, 0.0d, 0, this.memConstraint, this.cpuConstraint,
                                    this.stConstraint, this.instanceConstraint, locale);

            memberMap.put(member, info);
          }
          ((PoolMemberUsageInfo)(memberMap.get(member))).setMemUsage(mem);
        }
      }
    } 
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  private void fetchStorageUsage(Map<String, EntityResourceUsageData> memberMap,
                                 Locale locale) throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(DB_POOL_STORAGE_PERF_QUERY);
      ps.setString(1, this.poolTargetName);
      rs = ps.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          String member = rs.getString(1);
          double storage = 0.0d;
          if (memberMap.get(member) == null)
          {
            EntityResourceUsageData info =
            new PoolMemberUsageInfo(member, this.memberTargetType, 0.0d, 0.0d, 0.0d, 0, this.memConstraint, this.cpuConstraint,
                                    this.stConstraint, this.instanceConstraint, locale);

            memberMap.put(member, info);
          }
          // Taken from the row after the record exists; the 0.0 default above is always
          // overwritten.
          storage = rs.getDouble(2);
          ((PoolMemberUsageInfo)(memberMap.get(member))).setStorageUsage(storage);
        }
      }
    } 
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  private void fetchInstanceCount(Map<String, EntityResourceUsageData> memberMap,
                                  Locale locale) throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(DB_POOL_DB_COUNT_QUERY);
      ps.setString(1, this.poolTargetName);
      rs = ps.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          String member = rs.getString(1);
          // A NULL count reads as 0, following JDBC getInt.
          int count = rs.getInt(2);
          if (memberMap.get(member) == null)
          {
            EntityResourceUsageData info =
            new PoolMemberUsageInfo(member, this.memberTargetType, 0.0d, 0.0d, 0.0d, 0, this.memConstraint, this.cpuConstraint,
                                    this.stConstraint, this.instanceConstraint, locale);
            memberMap.put(member, info);
          }
          ((PoolMemberUsageInfo)(memberMap.get(member))).setInstanceCount(count);
        }
      }
    } 
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
}
