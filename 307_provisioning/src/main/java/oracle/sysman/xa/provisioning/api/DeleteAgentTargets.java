/*
 * Removes the Enterprise Manager agent targets of the hosts listed in the job's vpList input. For
 * each host, execute reads its vmNames value. findAgentTarget then polls the repository until that
 * host's agent is either not found or no longer reports up. Next, deleteAgentTarget calls
 * mgmt_admin.cleanup_agent in its own transaction. Any failure is logged and rethrown as a
 * ProcedureException, which stops processing of the remaining hosts.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;

public class DeleteAgentTargets extends DbProvComputeStep {
  private static final Logger logger = Logger.getLogger(DeleteAgentTargets.class);
  private Connection repConn;
  /**
   * The bind order is the agent target name, a fixed 1, and then the sync flag, all set in
   * deleteAgentTarget.
   */
  private static String DELETE_AGENT = "begin mgmt_admin.cleanup_agent(?, ?, ?); end;";

  public Object execute() throws ProcedureException {

    writeDebugMsgToJobLog("Initializing Dynamic data...\n");
    try {
      this.repConn = this.getConn();

      // With no repository connection, the step does nothing and still returns null.
      if (this.repConn != null) {
        Map inputParams = this.collectParams();
        List hostlist = (List) inputParams.get("vpList");

        if (hostlist != null && !hostlist.isEmpty()) {
          Iterator iter = hostlist.iterator();

          while (iter.hasNext()) {
            Map vphost = (Map) iter.next();
            String hostName = (String) vphost.get("vmNames");
            String agentTargetName = null;
            writeDebugMsgToJobLog("\n\nDeleting host " + hostName + " and related targets from Enterprise Manager. \n");
            agentTargetName = findAgentTarget(hostName);
            writeDebugMsgToJobLog("Agent host being deleted: " + hostName);
            // Hosts that have no matching agent target are skipped without error.
            if (agentTargetName != null && !agentTargetName.isEmpty()) {
              deleteAgentTarget(this.repConn, agentTargetName, true);
            }
          }

        } else {
          writeDebugMsgToJobLog("No Target passed for Deletion.");
        }
      }

    } catch (Throwable ex) {
      // Catching Throwable turns SQL, cast and parameter errors from any host into one
      // ProcedureException, so hosts after the failing one are not processed.
      logger.severe("SQL Exception while deleting Agent Target:", ex);
      throw new ProcedureException("SQL Exception while deleting Agent Target:" + ex);
    }

    writeDebugMsgToJobLog("\n");

    return null;
  }

  private Map<String, Object> collectParams() throws Exception {
    Map inputParams = new HashMap();
    ExecutionData data = this.getExecData();

    writeDebugMsgToJobLog("\nReading Input Params for Delete Agent...\n");

    setListMapToInputParam(data, inputParams, "vpList");

    return inputParams;
  }

  private String findAgentTarget(String hostName) throws ProcedureException {
    OraclePreparedStatement cstmt = null;
    String agentSQL =
      "select agent.TARGET_NAME,agent.TARGET_TYPE, avail.current_status from MGMT$TARGET agent, mgmt_current_availability avail where agent.TARGET_TYPE='oracle_emd' and agent.TARGET_NAME like ? and agent.target_guid=avail.target_guid";
    ResultSet rs = null;
    String agentTargetName = null;
    // Holds the up-status code as text, because current_status is read as a string and the loop
    // condition compares the two as strings.
    String agentTargetStatus = Integer.toString(AvailState.AVAIL_UP.getStatusCode());
    // Polls every five seconds while the agent exists and reports up, so the method returns only
    // once the agent is down or gone. An agent that stays up keeps the step waiting.
    do {
      try {

        agentTargetName = null;
        cstmt = (OraclePreparedStatement) this.repConn.prepareCall(agentSQL);
        // Matches agent targets named after this host (host.domain:port), so a host name that is a
        // prefix of another host's name does not match that host's agent.
        cstmt.setString(1, hostName + ".%");
        rs = cstmt.executeQuery();
        int count = 0;
        int targetNameIdx = rs.findColumn("TARGET_NAME");
        int agentTargetStatusIdx = rs.findColumn("current_status");
        while (rs.next()) {
          // Only the first row is kept. Because count stops at 1, each further row logs the severe
          // message.
          if (count == 1) {
            logger.severe("Multiple targets not expected", new Object[0]);
          }
          if (count == 0) {
            agentTargetName = rs.getString(targetNameIdx);
            agentTargetStatus = rs.getString(agentTargetStatusIdx);
            ++count;
          }


        }
        // The pause runs after every query, including the last, so each lookup takes at least five
        // seconds.
        Thread.sleep(5*1000);
      } catch (SQLException e) {
        logger.severe("Exception finding the Agent target name for host " + hostName, e);
        throw new ProcedureException("Exception finding the Agent target name for host");
      } catch (InterruptedException e) {
          logger.severe("Exception finding the Agent target name for host " + hostName, e);
          throw new ProcedureException("Exception finding the Agent target name for host");
      }
        finally {
        // A fresh statement is prepared on each pass, so the statement and its cursor are closed
        // here on every iteration.
        JDBCUtil.close(cstmt, rs);
      }
    } while (agentTargetName != null &&
             agentTargetStatus.equals(Integer.toString(AvailState.AVAIL_UP.getStatusCode())));
    return agentTargetName;
  }

  public static void deleteAgentTarget(Connection conn, String agtName,
                                       boolean syncOp) throws SQLException {

    CallableStatement stmt = null;
    boolean isCommitted = false;

    try {
      // Auto-commit is turned off so that the procedure's work is either committed explicitly
      // below or rolled back on failure.
      conn.setAutoCommit(false);

      stmt = conn.prepareCall(DELETE_AGENT);

      //Bind the values
      stmt.clearParameters();
      int iBind = 1;

      stmt.setString(iBind++, agtName);
      stmt.setInt(iBind++, 1);
      stmt.setBoolean(iBind++, syncOp);

      stmt.execute();

      conn.commit();
      isCommitted = true;
    } catch (SQLException e) {

      throw e;
    } finally {
      // Any failure before the commit, including an unchecked exception, leaves isCommitted false
      // and forces a rollback before the statement is closed.
      if (!isCommitted) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(stmt);
    }


  }

}
