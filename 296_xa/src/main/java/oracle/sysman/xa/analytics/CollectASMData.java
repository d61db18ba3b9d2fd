/*
 * Builds a repository SQL query for the ASM disk group usage metrics of one target and returns the
 * fetched rows as text. getEmDataOutput asks getPopulationSql for the SQL. That method accepts
 * only the EM_METRIC type and picks the metric table by granularity. The query is assembled from a
 * WITH clause listing the target's disk groups, a select list, a FROM clause and a WHERE clause.
 * It takes four bind values in order: target name, target type, and the start and end of the fetch
 * range. Any failure is logged and the method returns an empty string.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class CollectASMData extends CollectDataStep {

  private final static Logger mLogger = Logger.getLogger(CollectASMData.class);

  /**
   * Builds the select list around the given value column: the raw value for minute data, or the
   * hourly or daily average. The value is divided by 1024 and labelled GB, matching the _mb
   * columns chosen in getConditionSql; for example, 1536 becomes 1.5. It is then scaled by 1000,
   * cast to a whole number and divided by 1000.0, which keeps three decimal places. Null key parts
   * become a single space, so every row has a value in each key column.
   */
  private String getSelectColumnClause(final String value_column) {
    final String select_columns = "SELECT  " +
                                  " /*+ cardinality(dg, 10) */ " +
                                  "  asm.entity_name                              AS target_name, " +
                                  "  asm.entity_type                              AS target_type, " +
                                  "  g.metric_group_name                            AS metric_name, " +
                                  "  g.metric_column_name                           AS metric_column, " +
                                  "  nvl(g.key_part_1 ,' ') as key_part_1 , " +
                                  "  nvl(g.key_part_2 ,' ') as key_part_2 , " +
                                  "  nvl(g.key_part_3 ,' ') as key_part_3 , " +
                                  "  nvl(g.key_part_4 ,' ') as key_part_4 , " +
                                  "  nvl(g.key_part_5 ,' ') as key_part_5 , " +
                                  "  nvl(g.key_part_6 ,' ') as key_part_6 , " +
                                  "  nvl(g.key_part_7 ,' ') as key_part_7 , " +
                                  "  CAST( " + value_column + "/1024*1000 AS NUMBER(38,0))/1000.0 AS metric_value, " +
                                  "  'GB'                                         AS METRIC_UNIT, " +
                                  "  TIMEZONE_REGION, " +
                                  "  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss') " +
                                  "   AS metric_time  ";

    return select_columns;
  }

  /**
   * The WITH clause collects the distinct disk groups recorded for the target. It holds bind
   * values 1 and 2, so it must stay ahead of every other placeholder in the assembled SQL.
   */
  private String getAsmTgtSql() {
    final String sql = "With  asm_tgt AS   (   SELECT UNIQUE asm.cm_target_guid AS entity_guid,     asm.cm_target_name             AS entity_name,     asm.cm_target_type             AS entity_type,     asm.disk_group   FROM GP_DB_ASM_DISK_ECM asm   WHERE  asm.cm_target_name  = ?   AND asm.cm_target_type = ?   ) ";

    return sql;
  }

  /**
   * Joins metric rows to the target's disk groups by entity GUID and by key_part_1 equal to the
   * disk group name. It keeps only the four size columns of the DiskGroup_Usage metric. The
   * aliases g and asm must match those set in getFromClause.
   */
  private String getConditionSql() {
    final String sql = " WHERE g.entity_guid     = asm.entity_guid " +
                       " AND g.metric_group_name   ='DiskGroup_Usage' " +
                       " AND g.metric_column_name IN ('free_mb','total_mb','free_mat_mb','total_mat_mb') " +
                       " AND g.key_part_1          = asm.disk_group ";

    return sql;
  }

  /**
   * Accepts only EM_METRIC. For any other type it calls throwUnSupportedTypeExp, and the final
   * return of null is reached only if that call returns normally.
   */
  protected String getPopulationSql(final String type, final String granularity) throws Exception {
    switch( type ) {
      case AnalyticsConstants.EM_METRIC:
        return getMetricSql(granularity);
      default:
        AnalyticsUtil.throwUnSupportedTypeExp(type);

    }
    return null;
  }

  /**
   * Chooses the value column and table by granularity: value from gc_metric_values for MINUTES,
   * and avg_value from the hourly or daily table for the other two. Any other granularity raises a
   * ProcedureException.
   */
  private String getMetricSql(final String granularity) throws Exception {
    String select_columns = "";
    String from_clause = "";
    switch( granularity ) {
      case AnalyticsConstants.MINUTES_TYPE:
        select_columns = getSelectColumnClause("value");
        from_clause = getFromClause("gc_metric_values");
        break;
      case AnalyticsConstants.HOURLY_TYPE:
        select_columns = getSelectColumnClause("avg_value");
        from_clause = getFromClause("gc_metric_values_hourly");
        break;
      case AnalyticsConstants.DAILY_TYPE:
        select_columns = getSelectColumnClause("avg_value");
        from_clause = getFromClause("gc_metric_values_daily");
        break;
      default:
        throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "UNSUPPORTED_GRANULARITY"), null);
    }
    // Appends the time range as bind values 3 and 4. BETWEEN includes both ends.
    final String condition_clause = getConditionSql() + " AND g.collection_time  between ? and ?  ";
    // The outer SELECT UNIQUE drops duplicate rows. Rows are then ordered by target, metric and
    // disk group, with the newest collection time first inside each group.
    final String sql = "select unique * from ( " + getAsmTgtSql() + select_columns + from_clause + condition_clause + ")  " + "ORDER BY target_name,   metric_name,   key_part_1,   metric_time DESC  ";

    mLogger.fine("SQL is  " + sql);
    return sql;
  }

  /**
   * fetchRange must hold at least two timestamps, start then end. The target name, target type and
   * connection come from fields of the step, which must be set before this is called.
   */
  @Override
  protected String getEmDataOutput(final String type, final String granularity, final Timestamp[] fetchRange) {
    final String targetName = m_targetName;
    final String targetType = m_targetType;
    final Connection conn = m_repConn;

    final String proc = "getEmDataOutput";
    AnalyticsUtil.logEntering(className, proc);
    String dataOutput = "";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    mLogger.fine("populateData for " + targetName + "(" + targetType + ") : " + type);

    try {

      final String sql = getPopulationSql(type, granularity);

      mLogger.fine("data population sql is " + sql);
      stmt = conn.prepareStatement(sql);

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setTimestamp(3, fetchRange[0]);
      stmt.setTimestamp(4, fetchRange[1]);
      rs = stmt.executeQuery();
      dataOutput = processResultSet(type, rs);

    } catch( final SQLException sqle ) {

      mLogger.severe("Exception while fetching data of type " + type + " for " + targetName + ": " + sqle.getMessage(), sqle);
    } catch( final Exception ee ) {
      mLogger.severe("Exception while fetching data of type " + type + " for " + targetName + ": : " + ee.getMessage(), ee);
    } finally {
      // Runs on every path, so the statement and result set are closed even when building the SQL
      // throws before they exist.
      JDBCUtil.close(stmt, rs);
    }
    mLogger.fine("final data  is  " + dataOutput);

    AnalyticsUtil.logCompletion(proc);

    return dataOutput;

  }

  /**
   * Joins the chosen metric table, aliased g, with the asm_tgt subquery; the join condition itself
   * comes from getConditionSql.
   */
  private String getFromClause(final String table) {
    return " FROM  " + table + " g,  asm_tgt asm ";
  }

}
