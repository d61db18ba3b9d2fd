/*
 * Records one provisioning history entry by calling the repository procedure
 * MGMT_PROVISION.insert_provision_history_table with three guids, using either a connection
 * supplied directly or one from the provisioning context.
 */
package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Records provisioning history entries in the repository.
 */

public class ProvisionHistoryDAO extends BaseDAO
{
  private Connection _connection = null;

  private final static String CREATE_HISTORY_SQL =
      "{ call MGMT_PROVISION.insert_provision_history_table( ? , ?, ? ) }";

  public ProvisionHistoryDAO(ProvisionContext context)
  {
    super();
    this._context = context;
    this._connection = null;
  }

  /**
   * @param connection repository connection to use
   */
  public ProvisionHistoryDAO(Connection connection)
  {
    // With no context, a null connection here makes createHistory fall back to getConnection,
    // which then fails with INVALID_CONNECTION_OR_CONTEXT.
    super();
    this._context = null;
    this._connection = connection;
  }

  public void createHistory(String status_guid, String op_guid,
      String assignment_guid) throws HardwareException
  {
    Connection conn = null;
    CallableStatement cstmt = null;

    try
    {
      // Prefer the connection given at construction, if any
      conn = (_connection != null) ? _connection : getConnection();
      cstmt = conn.prepareCall(CREATE_HISTORY_SQL);
      cstmt.setString(1, status_guid);
      cstmt.setString(2, op_guid);
      cstmt.setString(3, assignment_guid);
      // The guids fill the three placeholders in the order status, operation, assignment; only the
      // statement is closed afterwards, and SQL errors are logged and rethrown as
      // HardwareException.
      cstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("SQL Exception:ProvisionHistory:create " + e.getMessage());
      throw new HardwareException(e);
    }
    finally
    {
      if (cstmt != null)
        JDBCUtil.close(cstmt);
    }

  }

}
