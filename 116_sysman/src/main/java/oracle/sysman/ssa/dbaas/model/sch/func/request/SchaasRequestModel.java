/*
 * Wraps the repository calls used by schema-service requests. Two stored functions return a
 * cursor: one resolves the pool for a zone and request, and the other lists the database targets
 * in a schema pool. Two PL/SQL blocks hand a target from CLOUD_ENGINE_USER to a new owner and
 * grant VIEW_TARGET on it. Each method closes its statement and result set in finally through
 * JDBCUtil.close and propagates SQLException to the caller; the two write methods commit on the
 * caller's connection.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;

public class SchaasRequestModel
{
  /**
   * The first placeholder is the function's return value, registered as a cursor out parameter;
   * the remaining placeholders are its inputs.
   */
  private final static String FETCH_POOL_FROM_ZONE = "{? = call ssa_schaas.getPoolFromZoneInRequest(?,?)}";
  private final static String SECURITY_CLASS = "TARGET";
  private final static String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
  private final static String FETCH_DB_TGTS_FROM_POOL = "{? = call ssa_dbaas_request.fetch_schema_pool_targets(?)}";
  private final static String FETCH_DOMAIN_NAME = "select domain from mgmt$os_hw_summary where HOST_NAME = ?";

  /**
   * This method will return a pool name for the zone specified.
   * 
   * @param conn
   * @return
   * @throws SQLException 
   */
  public String getPoolFromZone(Connection conn, String zoneGuid, String requestId) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    String poolName = null;
    try
    {
      cStmt = conn.prepareCall(FETCH_POOL_FROM_ZONE);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, zoneGuid);
      cStmt.setString(3, requestId);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);
      if (rs != null)
      {
        // If the cursor holds several rows, the last pool_name wins; no rows or a null cursor
        // leave the result null.
        while (rs.next())
        {
          poolName = rs.getString("pool_name");
        }
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return poolName;
  }

  /**
   * This method will fetch the Db targets in the Schema pool.
   * @param conn
   * @param poolName
   * @return
   * @throws SQLException 
   */
  public List<TargetNode> getDbTargetsInSchemaPool(Connection conn, String poolName) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    List<TargetNode> targetNodes = null;
    try
    {
      cStmt = conn.prepareCall(FETCH_DB_TGTS_FROM_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, poolName);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);
      if (rs != null)
      {
        // The list exists only when a cursor comes back, so a null cursor yields null while an
        // empty one yields an empty list.
        targetNodes = new ArrayList<TargetNode>();
        while (rs.next())
        {
          // Only the target name and type are filled; the other three node fields stay null.
          TargetNode node = new TargetNode(rs.getString("target_name"), rs.getString("target_type"), null, null, null);
          targetNodes.add(node);
        }
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return targetNodes;
  }

  /**
   * This method will transfer ownership of target to a user from CLOUD_ENGINE_USER user.
   * @param conn
   * @param tgtGuid
   * @throws SQLException 
   */
  public static void transferTargetOwnShip(Connection conn, String tgtGuid, String newOwner) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rSet = null;
    try
    {
      cStmt = conn.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
      cStmt.setString(1, SECURITY_CLASS);
      cStmt.setString(2, tgtGuid);
      cStmt.setString(3, CLOUD_ENGINE_USER);
      cStmt.setString(4, newOwner);
      cStmt.execute();
      // commit ends the connection's whole transaction, so any uncommitted work the caller did on
      // this connection is committed too.
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(cStmt, rSet);
    }
  }

  /**
   * This method will grant VIEW_TARGET privilege on the target to a user.
   * @param conn
   * @param tgtGuid
   * @param user
   * @throws SQLException 
   */
  public static void grantViewPrivileges(Connection conn, String tgtGuid, String user) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rSet = null;
    try
    {
      // Parameters are bound by name, so the placeholder order follows the named arguments
      // grantee, privilege name and guid.
      cStmt = conn.prepareCall("BEGIN gc_user.grant_priv(p_grantee=>?,p_priv_name=>?,p_guid=>?); END;");
      cStmt.setString(1, user);
      cStmt.setString(2, "VIEW_TARGET");
      cStmt.setString(3, tgtGuid);
      cStmt.execute();
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(cStmt, rSet);
    }
  }
}
