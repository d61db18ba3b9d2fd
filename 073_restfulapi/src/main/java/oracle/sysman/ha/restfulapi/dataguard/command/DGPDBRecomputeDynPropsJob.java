/*
 * Refreshes the Data Guard status that the monitoring agents and the repository hold for a new
 * primary PDB and a new standby PDB, and writes each step to the job output. executeCommand
 * validates three job parameters, opens the job owner connection into m_repConn and hands over to
 * recomputeDynamicProperties, which uses that connection for every output line. For each target in
 * turn, primary first, the agent recomputes the target's properties, its DataGuardStatus is
 * compared with the expected role, and the agent uploads. After both uploads, both targets'
 * statuses are read again from the repository. executeCommand's finally block closes the
 * connection once the whole run ends.
 */
package oracle.sysman.ha.restfulapi.dataguard.command;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * DGPDBRecomputeDynPropsJob recomputes the dynamic properties of the primary and standby pdb targets and reports
 * their Data Guard status
 */

public class DGPDBRecomputeDynPropsJob implements CommandExecutor
{
  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.command.DGPDBRecomputedynPropsJob");
  // Step Status.
  private int m_stepStatus = 5;
  // Status code.
  private int m_statusCode = 0;
  /**
   * Job owner connection set in executeCommand and used for every output write. It lives for one
   * executeCommand call, which closes it.
   */
  private Connection m_repConn = null;
  /**
   * These three fields are filled by validateRuntimeParameters from the job parameters whose keys
   * are the constants below. The recompute step reads both target names, each as the name of an
   * oracle_pdb target.
   */
  private String m_primaryPdbTargetName;
  private String m_standbyPdbTargetName;
  private String m_operationName;

  /**
   * Job Parameters
   */
  protected static final String PRIMARY_PDB_TARGET_NAME_PARAM = "newPrimaryTargetName";
  protected static final String STANDBY_PDB_TARGET_NAME_PARAM = "newStandbyTargetName";
  protected static final String OPERATION_NAME_PARAM = "operationName";

  public static final String OPERATION_NAME_SWITCHOVER = "switchover";
  public static final String OPERATION_NAME_FAILOVER = "failover";
  public static final String OPERATION_NAME_REMOVE = "remove";

  /**
   * Validation runs before the connection is fetched, but its message can only be written once the
   * connection is open. On a validation failure the method returns {3, errorCode} with the message
   * collected in output[0]. SQLException yields {3, 7} and any other exception {3, 5}, both after
   * logging and writing the SWITCHOVER_DP_EXCEPTION text. Otherwise it returns whatever
   * recomputeDynamicProperties returns.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    String[] output = new String[1];
    int errorCode = validateRuntimeParameters(commandParameters, output);
    try {
      m_repConn = manager.getJobOwnerConnection();
      if (errorCode > 0) {
        HaDGUtil.writeJobOutput(manager, m_repConn, output[0]);
        return new int[] { 3, errorCode };
      }
      return recomputeDynamicProperties(manager);
    } catch (SQLException sex) {
      logger.severe("DGPDBRecomputeDynPropsJob.executeCommand()", sex);
      HaDGUtil.writeJobOutput(
          manager,
          m_repConn,
          MessageFormat.format(HaDGUtil.getMessageForKey("SWITCHOVER_DP_EXCEPTION"),
                               sex.getMessage()));
      return new int[] { 3, 7 };
    } catch (Exception ex) {
      logger.severe("DGPDBRecomputeDynPropsJob.executeCommand()", ex);
      HaDGUtil.writeJobOutput(
          manager,
          m_repConn,
          MessageFormat.format(HaDGUtil.getMessageForKey("SWITCHOVER_DP_EXCEPTION"),
                               ex.getMessage()));
      return new int[] { 3, 5 };
    } finally {
      // Runs on every path, including the early validation return, so m_repConn cannot be used
      // after executeCommand returns.
      JDBCUtil.close(m_repConn);
    }
  }

  /**
   * Validate the runtime parameters.
   */
  protected int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    /*
     * Following is expected to be succeeded and failed target operation type. e.g. switchover, remove, failover .
     */
    m_operationName = CommandHelper.getStringParam(commandParameters, OPERATION_NAME_PARAM, output);
    // Checks stop at the first missing parameter and return 1, so output[0] describes only that
    // one parameter. A result of 0 means all three were found.
    if (m_operationName == null) {
      return 1;
    }

    m_primaryPdbTargetName = CommandHelper.getStringParam(commandParameters, PRIMARY_PDB_TARGET_NAME_PARAM, output);
    if (m_primaryPdbTargetName == null) {
      return 1;
    }
    m_standbyPdbTargetName = CommandHelper.getStringParam(commandParameters, STANDBY_PDB_TARGET_NAME_PARAM, output);
    if (m_standbyPdbTargetName == null) {
      return 1;
    }

    return 0;
  }

  /**
   * Recomputes the properties on the agents, uploads them and checks the Data Guard status in the repository.
   */
  private int[] recomputeDynamicProperties(CommandManager manager)
  {
    // This separator opens the section. The closing separator and completion message at the end of
    // the method run whatever happens inside the try.
    HaDGUtil.writeJobOutputSeparator(manager, m_repConn);
    try {
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("RECOMPUTING_DYN_PROPS",
                                                        m_primaryPdbTargetName,
                                                        "oracle_pdb"));
      // Both targets are addressed as type oracle_pdb. The TMClient is looked up from the target
      // ID, so the agent contacted is the one resolved for that target.
      TargetID primaryPDBTargetID = TargetID.generateID("oracle_pdb", m_primaryPdbTargetName);
      // recompute target properties on primary pdb target
      TMClient agentTMClient = TMClientFactory.getTMClient(primaryPDBTargetID);
      // Recompute comes before getTargetInstance so that the status read below reflects the
      // refreshed values.
      agentTMClient.recomputeTargetProperties(primaryPDBTargetID);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("RECOMPUTED_DYN_PROPS",
                                                        m_primaryPdbTargetName,
                                                        "oracle_pdb"));

      /*
       * check the DGStatus on primary Property of the target might be not updated and recompute dynamic property was
       * not reflecting the changes
       */
      TMTargetInstance tmTargetInstance = agentTMClient.getTargetInstance(primaryPDBTargetID);
      // The list comes from the agent's target instance, so this check shows what the agent holds
      // before any upload, not what the repository holds.
      List<TMTargetInstanceProperty> tmGetTargetProperties = tmTargetInstance.getProperties();

      // Only the first property named DataGuardStatus is used. If no property has that name, the
      // initial value stays, the comparison below fails and the not-updated message is written.
      String dgStatusPropValue = "";
      for (TMTargetInstanceProperty tmGetTargetProperty : tmGetTargetProperties) {
        if ("DataGuardStatus".equals(tmGetTargetProperty.getName())) {
          dgStatusPropValue = tmGetTargetProperty.getValue();
          break;
        }
      }
      // The match is exact and case-sensitive: a value of primary, or PRIMARY with a trailing
      // space, counts as not updated. A mismatch only selects the message; the run continues to
      // the upload.
      if ("PRIMARY".equals(dgStatusPropValue)) {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_UPDATED_SUCCESS_AGT", m_primaryPdbTargetName, dgStatusPropValue));

      } else {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_NOT_UPDATED_AGT", m_primaryPdbTargetName, dgStatusPropValue));

      }
      HaDGUtil.writeJobOutputSpacer(manager, m_repConn);

      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("AGENT_UPLOAD", m_primaryPdbTargetName));
      // The upload follows the status check so the agent sends the recomputed properties. The
      // repository reads further down come only after both uploads.
      agentTMClient.upload(30);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("AGENT_UPLOAD_SUCCESS", m_primaryPdbTargetName));

      HaDGUtil.writeJobOutputSpacer(manager, m_repConn);

      // As with the primary message, the target type argument is passed here.
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("RECOMPUTING_DYN_PROPS",
                                                        m_standbyPdbTargetName,
                                                        "oracle_pdb"));
      // The client is fetched anew for the standby ID because the lookup is per target. From here
      // on, recompute, property read and upload all go to the standby's client.
      TargetID standbyPDBTargetID = TargetID.generateID("oracle_pdb", m_standbyPdbTargetName);
      // recompute target properties on standby pdb target
      agentTMClient = TMClientFactory.getTMClient(standbyPDBTargetID);
      agentTMClient.recomputeTargetProperties(standbyPDBTargetID);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("RECOMPUTED_DYN_PROPS",
                                                        m_standbyPdbTargetName,
                                                        "oracle_pdb"));

      /*
       * check the DGStatus on standby Property of the target might be not updated and recompute dynamic property was
       * not reflecting the changes
       */
      tmTargetInstance = agentTMClient.getTargetInstance(standbyPDBTargetID);
      tmGetTargetProperties = tmTargetInstance.getProperties();
      // Reset so that a value left over from the primary cannot be taken for the standby's.
      dgStatusPropValue = "";
      for (TMTargetInstanceProperty tmGetTargetProperty : tmGetTargetProperties) {
        if ("DataGuardStatus".equals(tmGetTargetProperty.getName())) {
          dgStatusPropValue = tmGetTargetProperty.getValue();
          break;
        }
      }
      // The standby is expected to read exactly PHYSICAL STANDBY. Any other value, including an
      // absent property, is reported as not updated.
      if ("PHYSICAL STANDBY".equals(dgStatusPropValue)) {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_UPDATED_SUCCESS_AGT", m_standbyPdbTargetName, dgStatusPropValue));
      } else {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_NOT_UPDATED_AGT", m_standbyPdbTargetName, dgStatusPropValue));
      }
      HaDGUtil.writeJobOutputSpacer(manager, m_repConn);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("AGENT_UPLOAD", m_standbyPdbTargetName));
      agentTMClient.upload(30);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("AGENT_UPLOAD_SUCCESS", m_standbyPdbTargetName));

      /*
       * this will check the DataGuardStatus property of the primary from EM repository Property of the
       * target might be not updated and recompute dynamic property was not reflecting the changes
       */
      String dgStatusProperty = HaDGUtil.getDGStatusProperty(m_primaryPdbTargetName,
                                                             "oracle_pdb");

      HaDGUtil.writeJobOutputSpacer(manager, m_repConn);

      // This is the repository's value for the primary, read after both uploads. As with the agent
      // checks, a mismatch only selects the not-updated message.
      if ("PRIMARY".equals(dgStatusProperty)) {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_UPDATED_SUCCESS_REPOS", m_primaryPdbTargetName, dgStatusProperty));
      } else {
        HaDGUtil.writeJobOutput(manager,
                                m_repConn,
                                HaDGUtil.getMessageForKey("STATUS_NOT_UPDATED_REPOS",
                                                          m_primaryPdbTargetName,
                                                          dgStatusProperty));
      }

      /*
       * this will check the DataGuardStatus property of the standby from EM repository Property of the
       * target might be not updated and recompute dynamic property was not reflecting the changes
       */
      dgStatusProperty = HaDGUtil.getDGStatusProperty(m_standbyPdbTargetName, "oracle_pdb");
      // Same check for the standby against the repository. No spacer precedes it, so its line
      // follows the primary's directly.
      if ("PHYSICAL STANDBY".equals(dgStatusProperty)) {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_UPDATED_SUCCESS_REPOS", m_standbyPdbTargetName, dgStatusProperty));
      } else {
        HaDGUtil.writeJobOutput(
            manager,
            m_repConn,
            HaDGUtil.getMessageForKey("STATUS_NOT_UPDATED_REPOS", m_standbyPdbTargetName, dgStatusProperty));
      }
    } catch (HaDGException ex) {
      // Repository lookup failures arrive here. The message key's text is concatenated with the
      // exception text rather than formatted into it.
      logger.severe("DGPDBDGRecomputeDynPropsJob.recomputeDynamicProperties: Failure getting properties from EM repository ",
                    ex);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("FETCH_PROPS_FAILED") + ex.getMessage());
    } catch (TMCommException | TMExchangeException ex) {
      // TMCommException or TMExchangeException from the agent calls for either target. Steps after
      // the failing call are skipped.
      logger.severe("DGPDBDGRecomputeDynPropsJob.recomputeDynamicProperties: Failure executing agent operation ",
                    ex);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("RECOMPUTE_PROPS_FAILED") + ex.getMessage());
    } catch (Exception ex) {
      // Any other exception raised inside the try is logged and reported under the same key as
      // agent failures.
      logger.severe("DGPDBDGRecomputeDynPropsJob.recomputeDynamicProperties: Failure communicating to agent ", ex);
      HaDGUtil.writeJobOutput(manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("RECOMPUTE_PROPS_FAILED") + ex.getMessage());
    }
    // No catch block returns, so after any failure above the run still reaches this separator,
    // writes the completion message and returns {5, 0}. Failures show only in the log and the job
    // output.
    HaDGUtil.writeJobOutputSeparator(manager, m_repConn);
    HaDGUtil.writeJobOutput(manager,
                            m_repConn,
                            HaDGUtil.getMessageForKey("REFRESH_PDB_ROLE_EXECUTED_SUCCESSFULLY"));
    return new int[] { 5, 0 };
  }
}
