/*
 * Runs AHF metric collections on Enterprise Manager agents for a host, a remote single-instance
 * host or a DB Machine/Exadata target, as a job procedure function. execute() takes the target and
 * optional collection and metric lists from the job arguments, then sends collection requests
 * through a TMClient built from the target's agent ID. For a remote host the request goes to the
 * access-point target read from the repository. For DB Machine or Exadata, it may first run the
 * full collection set on each non-master node. It then runs the chosen metrics through a
 * repository PL/SQL call, using the connection stored in m_repoConn by execute().
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFRunCollections implements Function {
    private static Logger logger = Logger.getLogger(AHFRunCollections.class);
    private Connection m_repoConn = null;

  @Override
  public Object execute(ExecutionContext ctx, java.lang.Object[] args) throws ProcedureException {
    try {
      this.m_repoConn = ctx.getConnection();
      logger.info("AHFRunCollection: started");

      ProcedureManager procManager = ProcedureManagerFactory.instance(m_repoConn).getManager();
      if (procManager != null) {
          if (args[0] instanceof Target == false) {
            logger.warning("AHFRunCollection.execute() invalid argument 'target' passed.");
            throw new java.lang.IllegalArgumentException("AHFRunCollection: Invalid 'target' argument passed");
          }

          Target target = (Target) args[0];
          List<String> nonMasterNodes = new ArrayList<String>();
          List<String> collectionNames = new ArrayList<String>();
          List<String> metricNames = new ArrayList<String>();

          String targetName = target.getName();
          String targetType = target.getType();
          // Any target whose name starts with "DB Machine" is handled as oracle_dbmachine,
          // whatever type it reports, so it takes the DB Machine branch below.
          if (targetName.startsWith("DB Machine")) {
              targetType = "oracle_dbmachine";
          }

          // The default collection set comes from the target type; a non-empty second argument
          // replaces it.
          collectionNames = AHFConstants.AHF_TARGET_COLLECTIONS.get(targetType);

          // read argument 1 : collections
          if (args.length >= 2) {
              String collections = (String) args[1];
              if (collections != null && !collections.isEmpty() && !collections.equals("[]")) {
                  // Parses a bracketed, comma-separated list, e.g. "[a, b ]" becomes "a, b" after
                  // bracket removal and trim, and splitting on commas with surrounding spaces
                  // gives ["a", "b"]; "[]", null and "" keep the defaults.
                  collectionNames = Arrays.asList(collections.replace("[", "").replace("]", "").trim().split("\\s*,\\s*"));
              }
          }
          ctx.writeOutput("\n\n                      Target: " + targetName);
          ctx.writeOutput("\n                        Type: " + targetType);
          ctx.writeOutput("\nRun AHF Metric Collections: " + collectionNames);

          // metrics of the selected collections
          for (String collection : collectionNames) {
            // Names are trimmed for the lookup; collections with no entry in
            // AHF_COLLECTION_METRICS add no metrics.
            if (AHFConstants.AHF_COLLECTION_METRICS.containsKey(collection.trim())) {
                logger.info("AHF collection :" + collection + " - " + AHFConstants.AHF_COLLECTION_METRICS.get(collection));
                metricNames.addAll(AHFConstants.AHF_COLLECTION_METRICS.get(collection.trim()));
            }
          }

          // read argument 2 : metrics or non master nodes
          if (args.length == 3 && args[2] != null) {
              String metrics = (String) args[2];
              if (metrics != null && !metrics.isEmpty() && !metrics.equals("[]")) {
                  // The literal "NonMasterNodes" does not name metrics: it asks for the
                  // repository's non-master hosts and keeps the metrics derived from the
                  // collections. Any other non-empty value replaces those metrics outright.
                  if (metrics.equals("NonMasterNodes")) {
                      nonMasterNodes = getAHFNonMasterNodes(m_repoConn, targetName);
                  } else {
                      metricNames.clear();
                      metricNames = Arrays.asList(metrics.replace("[", "").replace("]", "").trim().split("\\s*,\\s*"));
                  }
              }
          }

          logger.info("Run AHF collection for target:" + targetType + " - " + targetName + " - " + collectionNames + " - " + metricNames);
          // Host targets get only agent collection runs; the metric list is used only in the DB
          // Machine/Exadata branch. Other target types do nothing here but still report SUCCESS.
          if (targetType.equalsIgnoreCase("host")) {
              runCollections(collectionNames, targetName, targetType);
          } else if (targetType.equalsIgnoreCase("oracle_si_host_remote")) {
              // A remote host is collected through its access-point target; when the repository
              // returns none, nothing is run.
              ManageableEntity apTarget = getAccessPoint(m_repoConn, target);
              if (apTarget != null) {
                  runCollections(collectionNames, apTarget.getName(), apTarget.getType());
              }
          } else if (targetType.equalsIgnoreCase("oracle_dbmachine")
                    || targetType.equalsIgnoreCase("oracle_exadata_infrastructure")) {

                for (String nonMasterNode : nonMasterNodes) {
                    // Each non-master node gets the type's full default collection set as a host
                    // target, ignoring any collections passed in the arguments.
                    runCollections(AHFConstants.AHF_TARGET_COLLECTIONS.get(targetType), nonMasterNode, "host");
                }

                ctx.writeOutput("\n\n   Collect AHF Metrics: " + metricNames);
                runCollections(m_repoConn, targetType, targetName, metricNames);
      }

              // Status lines are written only when a ProcedureManager was obtained; "SUCCESS" is
              // returned either way.
              ctx.writeOutput("\n                    Status: SUCCESS\n\n");
          }
          return "SUCCESS";
      }

     catch (final Throwable ex) {
          // Writing the failure status is best effort, so an output error cannot hide the original
          // failure, which is always rethrown as a ProcedureException.
          try {
              ctx.writeOutput("\n                    Status: FAILED\n");
              ctx.writeOutput("\n                    Reason: " + ex.getMessage() + "\n\n");
          } catch (final Exception ignored) {
          }

           throw new ProcedureException(ex.getMessage(), ex);
      }

  }

  /**
   * Runs RUN_COLLECTION once per metric, binding target name, target type and metric name in that
   * order, after a fixed one-minute pause. Null target names or metric names are skipped. The
   * first failure stops the loop and is logged and rethrown, and the statement is closed in every
   * case.
   */
  public void runCollections(Connection conn, String targetType, String targetName, List<String> metrics) throws ProcedureException {
    OracleCallableStatement stmt = null;
     try {
        // wait a minute before running the collections
        Thread.sleep(60000);
        // One callable statement is reused for every metric; the three parameters are bound again
        // on each pass.
        stmt = (OracleCallableStatement)conn.prepareCall(AHFConstants.RUN_COLLECTION);
        for (String metricName : metrics) {
            if (targetName != null && metricName != null) {
                int bindIndex = 0;
                logger.info("AHFRunCollection: Execute PLSQL for target - " + targetName +
                            ", type - " + targetType + ", metric - " + metricName);

                stmt.setString(++bindIndex, targetName);
                stmt.setString(++bindIndex, targetType);
                stmt.setString(++bindIndex, metricName);
                stmt.execute();

                logger.info("AHFRunCollection: run_collection executed for target - " + targetName);
            }
        }
     } catch (Exception e) {
         logger.warning("AHFRunCollection: run_collection failed for target - " + targetName + ", reason - " + e.getMessage());
         throw new ProcedureException(e.getMessage(), e);
     } finally {
         if (stmt != null) {
             try {
                 stmt.close();
             } catch (SQLException e) { }
         }
     }
  }

    /**
     * Asks the target's agent to collect one metric with empty input, allowing 1,800,000 ms (30
     * minutes) per request; if no TargetID is generated, nothing is sent.
     */
    private static void collectMetric(String metric, String target, String targetType) throws Exception {
        TargetID tId = null;
        tId = TargetID.generateID(targetType, target);
        if (tId != null) {
            TMClient tmClient = TMClientFactory.getTMClient(getAgentId(tId));
            tmClient.setRequestTimeout(1800000);
            MetricID tMId = MetricID.generateID(tId, metric);
            TMMetricInput input = new TMMetricInput();
            tmClient.collectMetric(tMId, input);
        }
    }

    /**
     * A null list is a no-op; an exception from any metric stops the rest.
     */
    private static void collectMetrics(List<String> metrics, String target, String targetType) throws Exception {
        if (metrics != null) {
            for (String metric : metrics) {
                collectMetric(metric, target, targetType);
            }
        }
    }

    /**
     * Same agent request as runCollections(List, ...) but for a single collection name.
     */
    private static void runCollection(String collection, String targetName, String targetType) throws Exception {
        TargetID tID = TargetID.generateID(targetType, targetName);
        if (tID != null) {
            TMClient tmClient = TMClientFactory.getTMClient(getAgentId(tID));
            tmClient.setRequestTimeout(1800000);
            ArrayList<TMMetricInput> inputs = new ArrayList<TMMetricInput>();
            ArrayList<CollectionID> collIDs = new ArrayList<CollectionID>();
            CollectionID collID = new CollectionID(tID, collection);
            collIDs.add(collID);
            TMMetricInput input = new TMMetricInput();
            inputs.add(input);

            tmClient.runCollections(collIDs, inputs);
        }
    }

    /**
     * Builds two index-aligned lists, one CollectionID and one empty TMMetricInput per collection
     * name, and sends them in a single agent request with a 30-minute timeout.
     */
    private static void runCollections(List<String> collections, String targetName, String targetType) throws Exception {
        TargetID tID = TargetID.generateID(targetType, targetName);
        if (tID != null) {
            TMClient tmClient = TMClientFactory.getTMClient(getAgentId(tID));
            tmClient.setRequestTimeout(1800000);
            ArrayList<TMMetricInput> inputs = new ArrayList<TMMetricInput>();
            ArrayList<CollectionID> collIDs = new ArrayList<CollectionID>();
            for (String collection : collections) {
                CollectionID collID = new CollectionID(tID, collection);
                collIDs.add(collID);
                TMMetricInput input = new TMMetricInput();
                inputs.add(input);
            }

            tmClient.runCollections(collIDs, inputs);
        }
    }

    public static String getAgentId(TargetID targetId) throws Exception {
        if (targetId == null) {
            return null;
        }
        // Looks up the agent owning the target from the plugin metadata held by the
        // TMClientManager singleton.
        return TMClientManager.getInstance().getPluginMetadata().getAgentId(targetId);
    }

    /**
     * Returns the first access-point entity the repository query yields for the target name, built
     * from its first two columns, or null when there are no rows. SQL errors are logged and
     * rethrown unchecked.
     */
    private ManageableEntity getAccessPoint(Connection repoConn, Target target) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        ArrayList<ManageableEntity> apTargets = new ArrayList<ManageableEntity>();

        try {
            pstmt = repoConn.prepareStatement(AHFConstants.GET_REMOTE_HOST_AP_SQL);
            pstmt.setString(1, target.getName());
            rs = pstmt.executeQuery();
            while (rs.next()) {
                apTargets.add(new ManageableEntity(rs.getString(1), rs.getString(2)));
            }
        } catch (java.sql.SQLException sqlex) {
            logger.warning("Failed to retrieve MAP target " + target.getName() + "  access point.", sqlex);
            throw new IllegalStateException("Failed to retrieve MAP target " + target.getName() + " access point.", sqlex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        return apTargets.isEmpty() ? null : apTargets.get(0);
    }

    /**
     * Lists host names for the given DB Machine name. A SQL error is only logged, so callers get
     * the rows read so far, possibly none, and no exception.
     */
    private List<String> getAHFNonMasterNodes(Connection repoConn, String dbm) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List<String> nonMasterNodes = new ArrayList<String>();

        try {
            pstmt = repoConn.prepareStatement(AHFConstants.GET_NON_MASTER_HOSTS_SQL);
            pstmt.setString(1, dbm);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                nonMasterNodes.add(rs.getString(1));
            }
        } catch (java.sql.SQLException sqlex) {
            logger.warning("Failed to retrieve non master ahf hosts " + dbm, sqlex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        return nonMasterNodes;
    }
}
