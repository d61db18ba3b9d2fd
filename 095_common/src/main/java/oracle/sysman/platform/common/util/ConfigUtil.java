/*
 * Reads configuration values from the repository over the connection that ExecutionContext
 * provides. getGlobalOMSProperty calls a PL/SQL function for the global OMS scope, and
 * getMgmtParameter selects a value from mgmt_parameters by name. Both methods use a 15-second
 * query timeout. Each closes the connection afterwards only when it was not injected, which leaves
 * an injected connection open for its owner.
 */
package oracle.sysman.platform.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class ConfigUtil {
  private static Logger log = LoggerFactory.getLogger(ConfigUtil.class);
  private static final int QUERY_TIMEOUT_IN_SECONDS = 15;
  /**
   * getGlobalOMSProperty passes this as the third argument of the property function to ask for the
   * global value.
   */
  private static final int GLOBAL_OMS_ID = -9999;
  private static final String GET_OMS_PROPERTY_SQL = "BEGIN ? := EM_OMS_PROPERTIES.GET_OMS_PROPERTY(?, ?); END;";
  private static final String GET_MGMT_PARAM_SQL = "SELECT parameter_value FROM mgmt_parameters WHERE parameter_name = ?";

  public static String getGlobalOMSProperty(String propertyName) throws Exception {
    final Connection conn = ExecutionContext.getConnection();

    String propertyValue = null;
    OracleCallableStatement stmt = null;

    try {
      log.debug("Look up global OMS property: {}", propertyName);
      stmt = (OracleCallableStatement) conn.prepareCall(GET_OMS_PROPERTY_SQL);
      // In GET_OMS_PROPERTY_SQL, bind index 1 is the function result, and indexes 2 and 3 are the
      // name and OMS id arguments.
      stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.VARCHAR);
      stmt.setString(2, propertyName);
      stmt.setInt(3, GLOBAL_OMS_ID);
      stmt.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      stmt.execute();
      propertyValue = stmt.getString(1);
    }
    finally {
      JDBCUtil.close(stmt);
      // The statement is always closed here, but the connection is closed only when this method
      // obtained it itself.
      if (!ExecutionContext.isConnectionInjected()) {
        JDBCUtil.close(conn);
      }
    }
    log.debug("Global OMS property ({}) value: {}", propertyName, propertyValue);
    return propertyValue;
  }

  public static String getMgmtParameter(String parameterName) throws Exception {
    Validate.notNull(parameterName, "parameterName must not be null");
    final Connection conn = ExecutionContext.getConnection();

    String parameterValue = null;

    try {
      try (PreparedStatement ps = conn.prepareStatement(GET_MGMT_PARAM_SQL)) {
        ps.setString(1, parameterName);
        ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
        try(ResultSet rs = ps.executeQuery()) {
          // Only the first row is read; when no row matches, the method returns null.
          if (rs.next()) {
            parameterValue = rs.getString(1);
          }
        }
      }
    }
    finally {
      if (!ExecutionContext.isConnectionInjected()) {
        JDBCUtil.close(conn);
      }
    }
    log.debug("mgmt_parameter ({}) value: {}", parameterName, parameterValue);
    return parameterValue;
  }
}
