/*
 * Wraps two stored function calls in the ssa_schaas repository package. One returns a cursor from
 * which the default purpose ID is read. The other maps a service template name to its GUID string.
 * Each method prepares a callable statement on the caller's connection, executes it, and closes
 * the statement in a finally block; the connection itself is not closed here.
 */
package oracle.sysman.ssa.dbaas.model.common.template;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class DatabaseServiceTemplateModel
{
  private static final String FETCH_DEFAULT_PURPOSE = "{? = call ssa_schaas.getDefaultPurpose}";
  private static final String GET_SERVICE_TEMPLATE_GUID = "{? = call ssa_schaas.getServiceTemplateGuid(?)}";

  /**
   * Get the default purposeId from the repository.
   * @param conn
   * @return purposeId
   * @throws SQLException
   */
  public BigDecimal getDefaultPurposeId(Connection conn) throws SQLException {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    BigDecimal purposeId = null;
    try
    {
      cStmt = conn.prepareCall(FETCH_DEFAULT_PURPOSE);
      cStmt.clearParameters();

      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);

      // Reads every row of the returned cursor. If there are several rows, the last PURPOSE_ID
      // wins; a null or empty cursor leaves the result null.
      while (rs != null && rs.next())
      {
        purposeId = rs.getBigDecimal("PURPOSE_ID");
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return purposeId;
  }

  public String getServiceTemplateGuid(Connection conn, String templateName) throws SQLException {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    String serviceTmplGuid = null;
    try
    {
      cStmt = conn.prepareCall(GET_SERVICE_TEMPLATE_GUID);
      cStmt.clearParameters();

      cStmt.registerOutParameter(1, Types.VARCHAR);
      cStmt.setString(2, templateName);
      cStmt.execute();

      // The function's return value is read directly from the out parameter, so there is no result
      // set to read and rs stays null.
      serviceTmplGuid = (String)cStmt.getObject(1);
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return serviceTmplGuid;
  }
}
