/*
 * Answers yes-or-no and bulk-value questions about server targets with plain JDBC against the
 * repository views. The two check methods each run a COUNT query bound to a target name and type
 * and report whether it exceeded zero. The metric fetch builds one SQL text with the entity names
 * inlined, then maps each returned entity name to its latest metric value. Every method takes its
 * connection from the current execution context, and each absorbs SQLException by logging it and
 * returning the default result.
 */
package oracle.sysman.si.server.model.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SiServerDAO {
  
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerDAO.class);

  /**
   * An aggregate COUNT without GROUP BY yields exactly one row, so a single rs.next() is enough;
   * the first placeholder is the target name, the second the target type.
   */
  private static final String SVR_SUMMARY_QUERY = "select count(svrsummary.cm_target_guid) AS rowcount from MGMT$SI_SVR_SYSUM_CONFIG svrsummary " + "where svrsummary.cm_target_name=? and svrsummary.cm_target_type=?";

  /**
   * Joins the named target to access points whose parent GUID is that target's GUID, counting only
   * the two listed access-point types.
   */
  private static final String ILOM_ACCESS_POINT_QUERY = "select count(ap.target_name) as rowcount from mgmt_targets tgt, gc_access_points ap " + "where tgt.target_name=? and tgt.target_type=? and tgt.target_guid=ap.parent_target_guid AND ap.target_type in ('oracle_si_server_ilom','oracle_si_server_http')";

  /**
   * Returns true only when the count row holds a value above zero; any SQLException leaves the
   * result false.
   */
  public boolean checkServerDataAvailability(String targetName, String targetType) {
    boolean svrDataAvailable = false;
    int rowCount = 0;
    String query = SVR_SUMMARY_QUERY;
    try (Connection connection = EMExecutionContext.getExecutionContext().getConnection();
        PreparedStatement targetStmt = connection.prepareStatement(query)) {
      targetStmt.setString(1, targetName);
      targetStmt.setString(2, targetType);
      ResultSet targetCur = targetStmt.executeQuery();
      // Nesting the result set in its own try-with-resources closes it before the statement and
      // connection are closed.
      try (ResultSet rs = targetCur) {
        if (rs != null) {
          if (rs.next()) {
            rowCount = rs.getInt("rowcount");
            if (rowCount > 0) {
              svrDataAvailable = true;
            }
          }
        }
      }
    } catch (SQLException e) {
      LOGGER.warning("Error fetching availability data in checkServerDataAvailability() - targetName : " + targetName + " targetType : " + targetType + " - " + e);
    }
    return svrDataAvailable;
  }

  /**
   * Same count-then-compare logic as the summary check, but it uses explicit closing in a finally
   * block instead of try-with-resources.
   */
  public boolean isILOMAPPresent(String targetName, String targetType) {
    boolean ilomAPPresent = false;
    Connection connection = null;
    PreparedStatement targetStmt = null;
    ResultSet rs = null;
    try {
      int rowCount = 0;
      connection = EMExecutionContext.getExecutionContext().getConnection();
      targetStmt = connection.prepareStatement(ILOM_ACCESS_POINT_QUERY);
      targetStmt.setString(1, targetName);
      targetStmt.setString(2, targetType);
      rs = targetStmt.executeQuery();
      if (rs.next()) {
        rowCount = rs.getInt("rowcount");
        if (rowCount > 0) {
          ilomAPPresent = true;
        }
      }
    } catch (SQLException e) {
      LOGGER.warning("Error fetching availability of ILOM access point ", e);
    } finally {
      // Runs whether or not a step threw, so the connection, statement and result set are handed
      // back for closing on both paths.
      JDBCUtil.close(connection, targetStmt, rs);
    }
    return ilomAPPresent;
  }

  /**
   * Column 1 is the entity name and column 2 its value; entities with no matching row are simply
   * absent from the map.
   */
  public Map<String, String> fetchServerPerfMetricValues(List<String> serverEntityNames, String metricGroupName, String metricColumnName) {
    String sql = prepareServerPerfMetricValuesQuery(serverEntityNames, metricGroupName, metricColumnName);
    Map<String, String> results = new HashMap<>();
    try (Connection connection = EMExecutionContext.getExecutionContext().getConnection()) {
      try (Statement statement = connection.createStatement()) {
        try (ResultSet rs = statement.executeQuery(sql)) {
          while (rs.next()) {
            String entityName = rs.getString(1);
            String value = rs.getString(2);
            // If two rows share an entity name, the later row overwrites the earlier one.
            results.put(entityName, value);
          }
        }
      }
    } catch (SQLException e) {
      // Entries put before the failure stay in the returned map, so a failure mid-read yields
      // partial results.
      LOGGER.severe("Unable to get performance metric for targets. Query: " + sql, e);
    }
    return results;
  }

  /**
   * The three %s slots are filled by String.format rather than bind parameters, so every inserted
   * value must be escaped first.
   */
  private static final String QUERY_PERF_METRIC = "SELECT entity_name, value FROM gc$metric_latest " + "WHERE entity_type = 'oracle_si_server_map' " + "  AND entity_name in (%s) " + "  AND metric_group_name = '%s' " + "  AND metric_column_name = '%s'";

  private String prepareServerPerfMetricValuesQuery(List<String> serverEntityNames, String metricGroupName, String metricColumnName) {
    StringBuilder inClause = new StringBuilder();
    for (int i = 0; i < serverEntityNames.size(); i++) {
      if (i > 0) {
        inClause.append(", "); // NOI18N
      }
      // single quotes are doubled so values stay inside their SQL literals
      inClause.append("'").append(escapeLiteral(serverEntityNames.get(i))).append("'"); // NOI18N
    }
    // For names [a, o'b] the IN list becomes 'a', 'o''b', and the group and column names are
    // escaped the same way.
    return String.format(QUERY_PERF_METRIC, inClause.toString(), escapeLiteral(metricGroupName), escapeLiteral(metricColumnName));
  }

  /**
   * Doubling each single quote keeps the value inside its SQL literal; a null input returns null.
   */
  private static String escapeLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }
}
