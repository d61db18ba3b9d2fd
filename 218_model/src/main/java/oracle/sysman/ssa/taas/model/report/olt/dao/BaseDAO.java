/*
 * Base for DAOs that take their JDBC connection from the current EM execution context and close
 * statements through JDBCUtil.
 */
package oracle.sysman.ssa.taas.model.report.olt.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class BaseDAO
{
  protected Connection getConnection() throws SQLException
  {
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  protected void close(PreparedStatement pStmt, ResultSet rs)
  {
    JDBCUtil.close(pStmt, rs);
  }
}
