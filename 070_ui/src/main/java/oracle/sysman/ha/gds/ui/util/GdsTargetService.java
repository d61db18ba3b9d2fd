package oracle.sysman.ha.gds.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.util.CredsUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.ha.gds.ui.GsmDataBean;
import oracle.sysman.ha.gds.ui.HaGdsSQLList;
import oracle.sysman.ha.gds.ui.ShardgroupDataBean;
import oracle.sysman.ha.gds.ui.ShardspaceDataBean;

/**
 * Looks up the platform's targets of GDS and sharded database components in the
 * repository. A name lookup gives the first column of the first row, or null when there is none.
 */
public class GdsTargetService
{
  private static final Logger s_log = Logger.getLogger(GdsTargetService.class);

  public static Connection getConnectionFromGdsCred(EMCredential dbCred,
                                                    Connection repConn,
                                                    String targetName,
                                                    String targetType)
  {
    String tnsaddr =
      DBJobObject.getConnectDescriptor(targetName, targetType, repConn);
    return DBJobObject.createConnection(CredsUtil.formDescriptor(tnsaddr),
                                        dbCred);
  }

  /**
   * A shard director (gds_shard_director) is looked up among the shard directors, any other
   * type among the GSMs, by name, host and software home.
   */
  public static String getGsmTargetName(Connection repConn,
                                        GsmDataBean gsmInfo) throws SQLException
  {
    String sql = "gds_shard_director".equals(gsmInfo.getTargetType())
        ? HaGdsSQLList.GET_SD_TARGET_NAME : HaGdsSQLList.GET_GSM_TARGET_NAME;
    return queryString(repConn, sql, gsmInfo.getName(), gsmInfo.getHost(),
                       gsmInfo.getOracleHome());
  }

  /**
   * The host target on which the given GSM target runs, or null when it cannot be found.
   */
  public static String getGSMHostTarget(OracleConnection repConn,
                                        String targetName, String targetType)
  {
    try
    {
      String hostName = queryString(repConn, HaGdsSQLList.GET_HOST_NAME,
                                    targetName, targetType);
      if (hostName == null)
        return null;
      return queryString(repConn, HaGdsSQLList.GSM_HOST_TARGET_SQL, hostName);
    }
    catch (SQLException se)
    {
      s_log.warning("Cannot get host target of " + targetName + ": ", se);
      return null;
    }
  }

  /**
   * The master shard director of a sharded database (sharded true) or the master GSM of a GDS
   * configuration, by the configuration's target name.
   */
  public static String getMasterGSM(OracleConnection repConn,
                                    String targetName,
                                    boolean sharded) throws SQLException
  {
    return queryString(repConn, sharded ? HaGdsSQLList.GET_MASTER_SHARD_DIRECTOR
                                        : HaGdsSQLList.GET_MASTER_GSM_FOR_CLOUD,
                       targetName);
  }

  /**
   * The pool's name inside the catalog, by the pool's target name.
   */
  public static String getPoolInternalName(Connection repConn,
                                           String targetName) throws SQLException
  {
    return queryString(repConn, HaGdsSQLList.GET_POOL_NAME, targetName);
  }

  public static String getShardSpaceTargetName(Connection repConn,
                                               ShardspaceDataBean ssInfo,
                                               String gdsTargetName) throws SQLException
  {
    return queryString(repConn, HaGdsSQLList.GET_SHARDSPACE_TARGET_NAME,
                       ssInfo.getName(), ssInfo.getShardedDBName(), gdsTargetName);
  }

  public static String getShardgroupTargetName(Connection repConn,
                                               ShardgroupDataBean sgInfo,
                                               String gdsTargetName) throws SQLException
  {
    return queryString(repConn, HaGdsSQLList.GET_SHARDGROUP_TARGET_NAME,
                       sgInfo.getName(), gdsTargetName, sgInfo.getShardspace());
  }

  /**
   * Whether the GSM's host is a host target of the repository. A lookup that fails counts as
   * not discovered.
   */
  public static boolean isGSMOnDiscoveredHost(GsmDataBean gsmInfo)
  {
    if (gsmInfo.getHost() == null)
      return false;
    try
    {
      return queryString(HaGdsUtil.getRepConnection(),
                         HaGdsSQLList.GSM_HOST_TARGET_SQL, gsmInfo.getHost()) != null;
    }
    catch (SQLException se)
    {
      s_log.warning("Cannot check host of GSM " + gsmInfo.getName() + ": ", se);
      return false;
    }
  }

  private static String queryString(Connection conn, String sql,
                                    String... params) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      for (int i = 0; i < params.length; i++)
        stmt.setString(i + 1, params[i]);
      rs = stmt.executeQuery();
      return rs.next() ? rs.getString(1) : null;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
}
