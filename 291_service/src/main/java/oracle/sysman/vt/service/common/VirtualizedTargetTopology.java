package oracle.sysman.vt.service.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class contains the methods for the virtualized target user interface pages.
 */

public class VirtualizedTargetTopology
{
  private final static String AVAILABLE_POOLS_BY_ZONE = "SELECT TARGET_GUID, TARGET_NAME FROM VT_VSP_ZONE_ASSOC WHERE STATUS=1 AND PARENT_TARGET_GUID=HEXTORAW(?)";
  private final static String AVAILABLE_SERVERS_BY_POOL = "SELECT TARGET_GUID, TARGET_NAME FROM VT_VS_VSP_ASSOC WHERE STATUS=1 AND PARENT_TARGET_GUID=HEXTORAW(?)";
  /**
   * The (+) outer joins keep servers that have no OVMTargetUuid instance property, so the third
   * column is null for them rather than the server being dropped.
   */
  private final static String AVAILABLE_SERVERS_AND_OVM_TGT_ID_BY_POOL = "SELECT A.TARGET_GUID, A.TARGET_NAME, B.PROPERTY_VALUE FROM VT_VS_VSP_ASSOC A, MGMT_TARGET_PROPERTIES B " +
      "WHERE A.STATUS=1 AND A.PARENT_TARGET_GUID=HEXTORAW(?) AND A.TARGET_GUID=B.TARGET_GUID(+) AND B.PROPERTY_TYPE(+)='INSTANCE' AND B.PROPERTY_NAME(+)='OVMTargetUuid'";
  /**
   * Utilization columns are divided by 100, so a stored 45 comes back as 0.45. The outer join
   * still returns a row for a pool that has config but no perf data, with null utilization.
   */
  private final static String POOLS_RESOURCE_METRIC = "SELECT a.MEMUTIL/100, a.CPUUTIL/100, a.DISKUTIL/100, b.TOTAL_MEMORY_MB, b.TOTAL_DISKSPACE_MB, b.TOTAL_NICS " +
      "FROM GP_VT_VSP_CONFIG b, VT_VSP_PERF_DATA a " +
      "WHERE a.TARGET_GUID (+) = b.TARGET_GUID " +
      "AND b.TARGET_GUID=HEXTORAW(?)";
  /**
   * Same outer join as the pool query. The seven columns in this order fill metrics[0..6] in
   * getResourceMetricByServer.
   */
  private final static String SERVER_RESOURCE_METRIC = "SELECT a.MEMUTIL/100, a.CPUUTIL/100, a.DISKUTIL/100, b.MEMORY_MB, b.LOCAL_DISK_GB, b.MEM_OVERHEAD_MB, b.USABLE_MEM_MB FROM VT_VS_PERF_DATA a, GP_VT_VS_HW_CFG b WHERE a.TARGET_GUID (+) = b.TARGET_GUID AND b.TARGET_GUID=HEXTORAW(?)";

  private static final Logger _logger = Logger.getLogger(VirtualizedTargetTopology.class);

  // Create a Map to store the Zones and their respective pools
  //Key = Zone GUID, Value = List of Zone's Pools
  static Map<String, List<String[]>> zoneToPools = null;

  // for Delineated Resource Metrics
  // each array of doubles will hold any and all of mem_util, CPU_util, Disk_util, total mem (MB), total disk space (MB), total NICs (if available for Pools)

  /** 
  * For use in Servers page
  * @param GUID the server target GUID
  * @return the server's resource metrics, or null if none were found
  */
  public static double[] getResourceMetricByServer(String GUID)
  {
    double[] metrics = null;
    Connection connection = null;

    // A failed connection is only logged; with connection left null the method returns null
    // instead of throwing.
    try
    {
      connection = EMSecurityContext.getConnection();
    }
    catch (SQLException sqlex)
    {
      _logger.log(Level.SEVERE, "Cannot Obtain Connection", sqlex);
    }

    if (connection != null)
    {
      PreparedStatement ps = null;
      ResultSet rs = null;

      try
      {
        ps = connection.prepareStatement(SERVER_RESOURCE_METRIC);
        ps.setString(1, GUID);

        rs = ps.executeQuery();

        if (rs.next())
        {
          // getDouble returns 0 for SQL NULL, so a server with no perf row reports 0 utilization,
          // not missing. Only the first row is read.
          metrics = new double[7]; // set array length to take 7 values; if any cells are null, they'll be 0
          for (int i = 0; i < 7; i++)
          {
            metrics[i] = rs.getDouble(i+1);
          }
        }
        else
        {
          _logger.log(Level.SEVERE, "No Metric Data for Server with GUID:" + GUID);
        }
      }
      catch(SQLException sqlex)
      {
        _logger.log(Level.SEVERE, "Problem Obtaining Server", sqlex);
      }
      finally
      {
        // This closes the connection as well as the statement and result set, so every call uses a
        // fresh connection.
        JDBCUtil.close(connection, ps, rs);
      }
    }
    // Null when the connection fails, when no row matches, or when the query throws; callers must
    // check for it.
    return metrics;
  }

  /**
   * For use on Pools page - get tableList metrics
   * @param poolGUID the pool target GUID
   * @return the pool's resource metrics, or null if none were found
   */
  public static double[] getResourceMetricByPool(String poolGUID)
  {
    double[] metrics = null;
    Connection connection = null;

    try
    {
      connection = EMSecurityContext.getConnection();
    }
    catch (SQLException sqlex)
    {
      _logger.log(Level.SEVERE, "Cannot Obtain Connection", sqlex);
    }

    if (connection != null)
    {
      PreparedStatement ps = null;
      ResultSet rs = null;

      try
      {
        // select the items per pool for memory util, CPU util, disk util, total mem, total disk space, total NICs
        ps = connection.prepareStatement(POOLS_RESOURCE_METRIC);
        ps.setString(1, poolGUID);

        rs = ps.executeQuery();

        if (rs.next())
        {
          // storage and memory-related data should be in MB
          metrics = new double[6]; // set array length to take 6 values; if any cells are null, they'll be 0
          // Index i maps to column i+1: memory, CPU and disk utilization as fractions, then total
          // memory MB, total disk MB and total NICs.
          for (int i = 0; i < 6; i++)
          {
            metrics[i] = rs.getDouble(i+1);
          }
        }
        else
        {
          _logger.log(Level.SEVERE, "No Metric Data for Pool with GUID:" + poolGUID);
        }
      }
      catch(SQLException sqlex)
      {
        _logger.log(Level.SEVERE, "Problem Obtaining Pool", sqlex);
      }
      finally
      {
        JDBCUtil.close(connection, ps, rs);
      }
    }
    // Null on connection failure, no matching row or SQL error.
    return metrics;
  }

  /**
   * Retrieves the Servers Associated with a Pool
   * @param poolGUID
   * @return A list of Server GUID/Name pairs
   */
  public static List<String[]> getServerGUIDsFromPool(String poolGUID)
  {
    // Only associations with STATUS=1 are returned; the GUID is passed as hex text to HEXTORAW.
    return getChildGUIDsFromParent(AVAILABLE_SERVERS_BY_POOL, poolGUID);
  }

  /**
  * Retrieves the Servers Associated with a Pool and also identifies OVM Manager managed servers by retrieving the OVM target ID.
  * @param poolGuid
  * @return A list of Server GUID/Name/OVM target ID triples associated with a Pool
  */
  public static List<String[]> getServersAndOVMTargetIdFromPool(String poolGuid)
  {
    // Empty list, never null, when the connection or query fails or the pool has no active
    // servers.
    List<String[]> childrenInfo = new ArrayList<String[]>();
    Connection connection = null;

    try
    {
      connection = EMSecurityContext.getConnection();
    }
    catch (SQLException sqlex)
    {
      _logger.log(Level.SEVERE, "Cannot Obtain Connection", sqlex);
    }

    if (connection != null)
    {
      PreparedStatement ps = null;
      ResultSet rs = null;

      try
      {
        ps = connection.prepareStatement(AVAILABLE_SERVERS_AND_OVM_TGT_ID_BY_POOL);
        ps.setString(1, poolGuid);
        rs = ps.executeQuery();

        // Each entry is {GUID, name, OVM target ID}; the ID is null for servers without that
        // property.
        while(rs.next())
        {
          String[] childInfo = new String[3];
          childInfo[0] = rs.getString(1);
          childInfo[1] = rs.getString(2);
          childInfo[2] = rs.getString(3);
          childrenInfo.add(childInfo);
        }
      }
      catch(SQLException sqlex)
      {
        _logger.log(Level.SEVERE, "Problem Obtaining Server Information from Pool.", sqlex);
      }
      finally
      {
        // If the query fails partway, rows read so far are still returned.
        JDBCUtil.close(connection, ps, rs);
      }
    }
    return childrenInfo;
  }  
  
  
  /**
   * Retrieves the Pools Associated with a Zone
   * @param zoneGUID
   * @return A list of Pool GUID/Name pairs
   */
  public static List<String[]> getPoolGUIDsFromZone(String zoneGUID)
  {
    // Only associations with STATUS=1 are returned; the GUID is passed as hex text to HEXTORAW.
    return getChildGUIDsFromParent(AVAILABLE_POOLS_BY_ZONE, zoneGUID);
  }

  /**
   * Method used by other methods in this class to return a list of
   * GUID/Name pairs of a parent-child Association 
   * @param query An SQL statement to pass to the Database
   * @param parentGUID The GUID used to Filter query in DB
   * @return A list of GUID/Name pairs of the requested children
   */

  private static List<String[]> getChildGUIDsFromParent(String query, String parentGUID)
  {
    List<String[]> childGuids = new ArrayList<String[]>();
    Connection connection = null;

    try
    {
      connection = EMSecurityContext.getConnection();
    }
    catch (SQLException sqlex)
    {
      _logger.log(Level.SEVERE, "Cannot Obtain Connection", sqlex);
    }

    if (connection != null)
    {
      PreparedStatement ps = null;
      ResultSet rs = null;

      try
      {
        ps = connection.prepareStatement(query);
        ps.setString(1, parentGUID);
        rs = ps.executeQuery();

        while(rs.next())
        {
          String[] childInfo = new String[2];
          childInfo[0] = rs.getString(1);
          childInfo[1] = rs.getString(2);
          childGuids.add(childInfo);
        }
      }
      catch(SQLException sqlex)
      {
        // This message is logged for both pool and server lookups because both go through this
        // method.
        _logger.log(Level.SEVERE, "Problem Obtaining Pools", sqlex);
      }
      finally
      {
        JDBCUtil.close(connection, ps, rs);
      }
    }
    // Never null; an empty list means no children, or that the connection or query failed.
    return childGuids;
  }
}
