/*
 * Job procedure step that reports, at the end of a run, how each engineered system and host step
 * of the current execution finished. execute takes three step names (DBM, host, remote host) and
 * opens the repository connection that generateSummaryJSON then queries. The rows become a JSON
 * "results" array, each row also updates an AHFActionStats tally stored as "actionStats", and the
 * pretty-printed JSON is written to the job output. Failures are reported only as a warning in the
 * output, and the step always returns null.
 */
package oracle.sysman.xa.common.ahf;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.apache.log4j.Logger;

/**
 * Generate consolidated JSON Summary report of AHF Action at end of execution.
 *
 */
public class AHFActionSummary implements Function {

  //Initialize Logger
  private static Logger logger = Logger.getLogger(AHFActionSummary.class);
  /**
   * Set on each execute call and closed at its end; generateSummaryJSON uses it, so it may only
   * run inside execute.
   */
  private Connection m_repConn = null;
  private static final String JSON_ATTR_RESULTS = "results";
  private static final String JSON_ATTR_ACTIONSTATS = "actionStats";

  // Entry function for the procedure
  @Override
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {

    try {
      // Get repository database connection from execution context
      m_repConn = ctx.getConnection();

      // Any argument count other than three skips the summary without writing anything.
      if (arg != null && arg.length == 3) {
        logger.info("AHFActionSummary inputs: " + arg[0] + " - " + arg[1] + " - " + arg[2]);
        String DBM_ACTION = (String)arg[0];
        String HOST_ACTION = (String)arg[1];
        String REMOTEHOST_ACTION = (String)arg[2];

        //Generate Summary for current Job
        generateSummaryJSON(ctx, DBM_ACTION, HOST_ACTION, REMOTEHOST_ACTION);
      }
    } catch (ProcedureException | SQLException e) {
      // Failures are downgraded to a warning line in the job output so the step does not fail; an
      // error while writing that line is ignored.
      logger.warn("Failed to generate action summary report:" + e.getMessage());
      try {
        ctx.writeOutput("WARN: Generate summary JSON report, reason - " + e.getMessage());
      } catch (Exception ex) {
      }
    } finally {
      try {
        // Skipped if getConnection failed before assigning m_repConn.
        if (m_repConn != null && !m_repConn.isClosed()) m_repConn.close();
      } catch (SQLException e) {}
    }
    return null;
  }

  /**
   * @param ctx
   * @param DBMsActionName
   * @param hostsActionName
   * @param remoteHostsActionName
   * @throws ProcedureException
   */
  private void generateSummaryJSON(ExecutionContext ctx,
                                   final String DBMsActionName,
                                   final String hostsActionName,
                                   final String remoteHostsActionName)
                               throws ProcedureException {
    OraclePreparedStatement pstmt = null;
    try {
      
      // The query self-joins gc_paf_states: s rows belong to the host or remote-host step
      // (parameters 1 and 2) with state_type 3 in this execution (parameter 3), and s1 rows belong
      // to the DBM step (parameter 4) with a non-null target name. Each s row pairs with every
      // such s1 row, so 2 DBM rows and 3 host rows give 6 result rows. DECODE turns status codes
      // into names and passes unlisted codes through, and the quoted aliases keep the camelCase
      // keys used below.
      pstmt = (OraclePreparedStatement)m_repConn.prepareStatement( " SELECT  s1.target_name as \"engSystem\", s1.target_type as \"engSystemType\",               DECODE(s1.status,                            1, 'Running',                       4, 'Failed',                        5, 'Success',                       9, 'CompletedWithErrors',                       6, 'Stopped',                       s1.status) as \"engSystemStatus\",     s.target_name as \"hostName\", s.target_type as \"hostType\",                DECODE(s.status,                            1, 'Running',                       4, 'Failed',                        5, 'Success',                       9, 'CompletedWithErrors',                       6, 'Stopped',                       s.status) as \"hostStatus\"    FROM gc_paf_states s, gc_paf_states s1    WHERE s.step_guid in (?, ?)       AND s.state_type = 3    AND s.execution_guid = ?    AND s1.execution_guid = s.execution_guid    AND s1.target_name is NOT NULL     AND s1.step_guid in (?)" );

      pstmt.setString(1, hostsActionName);
      pstmt.setString(2, remoteHostsActionName);

      // The execution GUID comes as a hex string and is converted to RAW for the parameter-3 bind.
      RAW executionGuid = new RAW(RAW.hexString2Bytes(ctx.getExecutionGUID()));
      
      pstmt.setRAW(3, executionGuid);
      pstmt.setString(4, DBMsActionName);

      ResultSet rs = pstmt.executeQuery();
      ObjectMapper objectMapper = new ObjectMapper();

      ResultSetMetaData metaData = rs.getMetaData();
      int columnCount = metaData.getColumnCount();

      ObjectNode summary = objectMapper.createObjectNode();
      ArrayNode rows = objectMapper.createArrayNode();

      // Column names, in select order, become the JSON keys of each row and must match the quoted
      // aliases, because the loop below reads "engSystemStatus" and "hostStatus"; "?" stands in if
      // a name can't be read.
      List<String> colNames = IntStream.range(0, columnCount)
                                       .mapToObj(i -> {
                                         try {
                                           return metaData.getColumnName(i + 1);
                                         } catch (SQLException e) {
                                           //can't throw an exception, so return a placeholder
                                           return "?";
                                         }
                                       })
                                       .collect(Collectors.toList());



      AHFActionStats actionStats = new AHFActionStats(DBMsActionName);
      while (rs.next()) {
        ObjectNode row = objectMapper.createObjectNode();
        colNames.forEach(cn -> {
          try {
            // Each value is stored as a String; if reading a column fails, that key is simply
            // missing from the row.
            row.put(cn, (String) rs.getObject(cn));
          } catch (SQLException e) {}
        });
        // Counts are updated once per row, so an engineered system joined with three hosts adds 3
        // to totalEngSys.
        actionStats.updateCount(row.get("engSystemStatus").asText(), row.get("hostStatus").asText());
        rows.add(row);
      }

      // Jackson serializes the stats object through its public getters, giving ahfAction and the
      // eight counters.
      summary.putPOJO(JSON_ATTR_ACTIONSTATS, actionStats);
      summary.put(JSON_ATTR_RESULTS, rows);

      String actionSummary = objectMapper.writerWithDefaultPrettyPrinter()
                                         .writeValueAsString(summary);
      ctx.writeOutput("\n");
      ctx.writeOutput(actionSummary);
      ctx.writeOutput("\n");
      
      if (!rs.isClosed()) rs.close();

    } catch (Exception ex) {
      // Any failure, including JSON writing or output errors, is wrapped with its cause for
      // execute to turn into a warning.
      throw new ProcedureException(ex.getMessage(), ex);
    } 
    finally {
      try {
        // Closing is attempted even when prepareStatement failed and pstmt is still null; that
        // exception is swallowed.
        pstmt.close();
      } catch (Exception e) {
        //Do nothing
      }
    }
  }

  /**
   * Tallies of engineered system and host outcomes for one action, filled one result row at a
   * time.
   */
  public class AHFActionStats {
    String ahfAction;
    private int totalEngSys = 0;
    private int failedEngSys = 0;;
    private int successEngSys = 0;;
    private int completedWithErrEngSys = 0;;
    private int totalHosts = 0;
    private int failedHosts = 0;;
    private int successHosts = 0;;
    private int completedWithErrHosts = 0;;

    public AHFActionStats(String ahfAction) {
      this.ahfAction = ahfAction;
    }

    public String getAhfAction() {
      return ahfAction;
    }

    public int getTotalEngSys() {
      return totalEngSys;
    }

    public int getFailedEngSys() {
      return failedEngSys;
    }

    public int getSuccessEngSys() {
      return successEngSys;
    }

    public int getCompletedWithErrEngSys() {
      return completedWithErrEngSys;
    }

    public int getTotalHosts() {
      return totalHosts;
    }

    public int getFailedHosts() {
      return failedHosts;
    }

    public int getSuccessHosts() {
      return successHosts;
    }

    public int getCompletedWithErrHosts() {
      return completedWithErrHosts;
    }

    /**
     * Matching ignores case; Running, Stopped and any unlisted status only add to the totals. For
     * example, ("Success", "Failed") adds one to successEngSys, totalEngSys, failedHosts and
     * totalHosts.
     */
    public void updateCount(final String engSysStatus, final String hostStatus) {
      switch(engSysStatus.toUpperCase()) {
        case "FAILED":
          ++failedEngSys;
          ++totalEngSys;
          break;
        case "SUCCESS":
          ++successEngSys;
          ++totalEngSys;
          break;
        case "COMPLETEDWITHERRORS":
          ++completedWithErrEngSys;
          ++totalEngSys;
          break;
        default:
          ++totalEngSys;
      }

      switch(hostStatus.toUpperCase()) {
        case "FAILED":
          ++failedHosts;
          ++totalHosts;
          break;
        case "SUCCESS":
          ++successHosts;
          ++totalHosts;
          break;
        case "COMPLETEDWITHERRORS":
          ++completedWithErrHosts;
          ++totalHosts;
          break;
        default:
          ++totalHosts;
      }
    }

  }

}
