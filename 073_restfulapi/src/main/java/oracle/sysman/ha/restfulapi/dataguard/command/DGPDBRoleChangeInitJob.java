/*
 * Prepares a PDB switchover or failover by resolving, from the standby PDB's ID, the names later
 * steps need and storing them as job parameters. executeCommand validates the standby ID plus
 * whatever DGPDBAbstractJob checks, opens the job owner connection and calls initRoleChange. That
 * method chains its lookups: the standby ID gives the standby's target name and type and its PDB
 * and CDB unique names. Those names, queried over the inherited m_primaryDBConn, give the
 * primary's PDB and CDB unique names, which in turn give the primary PDB target name.
 * executeCommand closes both connections at the end.
 */
package oracle.sysman.ha.restfulapi.dataguard.command;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * DGPDBRoleChangeInitJob is responsible for fetching new primary target and other details before taking any critical
 * step in taking switchover or failover operations
 */
public class DGPDBRoleChangeInitJob extends DGPDBAbstractJob
{
  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.command.DGPDBRoleChangeInitJob");

  /**
   * Job owner connection used for every output line. It is opened and closed within
   * executeCommand.
   */
  private Connection m_repConn = null;
  /**
   * Repository ID of the standby PDB, the starting key for every lookup in initRoleChange.
   */
  private String m_standbyPdbId;

  /**
   * Job Parameters
   */
  private static final String STANDBY_PDB_TARGET_ID_PARAM = "standbyPDBID";

  /**
   * Validation runs first, but its result is acted on only after the connection is open and the
   * time-stamped FETCHING_CREDS line is written. That line therefore appears even when validation
   * fails and {3, errorCode} is returned. SQLException gives {3, 7} and any other exception {3,
   * 5}.
   */
  public int[] executeCommand(String commandName, HashMap _commandParameters, CommandManager _manager)
  {
    String[] _output = new String[1];

    int _errorCode = validateRuntimeParameters(_commandParameters, _output, _manager);
    try {
      m_repConn = _manager.getJobOwnerConnection();
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("FETCHING_CREDS", (new Timestamp(System.currentTimeMillis()))
                                                                              .toString()));
      if (_errorCode > 0) {
        HaDGUtil.writeJobOutput(_manager, m_repConn, _output[0]);
        return new int[] { 3, _errorCode };
      }
      return initRoleChange(_manager);
    } catch (SQLException sex) {
      logger.severe("DGPDBRoleChangeInitJob.executeCommand()", sex);
      HaDGUtil.writeJobOutput(
          _manager,
          m_repConn,
          MessageFormat.format(HaDGUtil.getMessageForKey("SWITCHOVER_DP_EXCEPTION"),
                               sex.getMessage()));
      return new int[] { 3, 7 };
    } catch (Exception ex) {
      logger.severe("DGPDBRoleChangeInitJob.executeCommand()", ex);
      HaDGUtil.writeJobOutput(
          _manager,
          m_repConn,
          MessageFormat.format(HaDGUtil.getMessageForKey("SWITCHOVER_DP_EXCEPTION"),
                               ex.getMessage()));
      return new int[] { 3, 5 };
    } finally {
      // The inherited primary database connection and the repository connection are both closed on
      // every path, including early returns.
      JDBCUtil.close(m_primaryDBConn);
      JDBCUtil.close(m_repConn);
    }
  }

  /**
   * Validate the runtime parameters.
   */
  @Override
  protected int validateRuntimeParameters(HashMap _commandParameters, String[] _output, CommandManager _manager)
  {
    // The standby ID is checked before the parent's parameters, so a missing ID returns 1 without
    // running the parent's validation.
    m_standbyPdbId = CommandHelper.getStringParam(_commandParameters, STANDBY_PDB_TARGET_ID_PARAM, _output);
    if (m_standbyPdbId == null) {
      return 1;
    }

    return super.validateRuntimeParameters(_commandParameters, _output, _manager);

  }

  /**
   * Looks up the standby and new primary pdb details and saves them as job parameters.
   */
  private int[] initRoleChange(CommandManager _manager)
  {
    try {
      HaDGUtil.writeJobOutputSeparator(_manager, m_repConn);
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GETTING_NEW_STBY_TGT", m_standbyPdbId));
      // The NVPair holds the target name in getName and its type in getValue. Only the name is
      // kept for the saved parameters.
      NVPair stbyTgt = HaDGUtil.getTargetNameTargetType(m_standbyPdbId);
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GOT_NEW_STBY_TGT", stbyTgt.getName(), stbyTgt.getValue()));
      HaDGUtil.writeJobOutputSpacer(_manager, m_repConn);

      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GETTING_STBY_PDB_NAME_CDB_NAME", m_standbyPdbId));
      // The name slot holds the PDB unique name and the value slot the CDB unique name, the order
      // the saved parameters below rely on.
      NVPair pdbcdbNamePair = HaDGUtil.getPdbNameCdbName(m_standbyPdbId);
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GOT_NEW_STBY_CDB_PDB_NAME",
                                                        pdbcdbNamePair.getName(),
                                                        pdbcdbNamePair.getValue()));

      HaDGUtil.writeJobOutputSpacer(_manager, m_repConn);
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GETTING_NEW_PRMY_PDBUN_CDBUN",
                                                        pdbcdbNamePair.getName(),
                                                        pdbcdbNamePair.getValue()));
      // This is the only call in the method that uses m_primaryDBConn, so that connection has to
      // be usable before initRoleChange runs. It maps the standby's PDB and CDB unique names to
      // the primary's pair.
      NVPair primaryPdbcdbNamePair = HaDGUtil.getPrimaryPdbNameCdbName(m_primaryDBConn,
                                                                       pdbcdbNamePair.getName(),
                                                                       pdbcdbNamePair.getValue());
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GOT_NEW_PRMY_PDBUN_CDBUN",
                                                        primaryPdbcdbNamePair.getName(),
                                                        primaryPdbcdbNamePair.getValue(),
                                                        pdbcdbNamePair.getName(),
                                                        pdbcdbNamePair.getValue()));

      HaDGUtil.writeJobOutputSpacer(_manager, m_repConn);
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GETTING_NEW_PRMY_TGT",
                                                        primaryPdbcdbNamePair.getName(),
                                                        primaryPdbcdbNamePair.getValue()));
      // Resolves the primary PDB target from the primary's unique names. Only getName is saved.
      NVPair primaryTarget = HaDGUtil.getPdbTargetName(primaryPdbcdbNamePair.getName(),
                                                       primaryPdbcdbNamePair.getValue());
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("GOT_NEW_PRMY_TGT",
                                                        primaryTarget.getName(),
                                                        primaryTarget.getValue(),
                                                        primaryPdbcdbNamePair.getName(),
                                                        primaryPdbcdbNamePair.getValue()));

      /*
       * Save below parameters so that rest of the operations can use them. PDBUniqueName
       * CDBUniqueName PrimaryTargetName StandbyTargetName
       */
      Parameter[] initParams = new Parameter[4];
      // The four slots are filled in order. The PDB and CDB unique names saved are the standby's,
      // the pair DGPDBSwitchoverJob reads back under the pdbUniqueName and cdbUniqueName keys.
      int index = 0;
      initParams[index++] = new Parameter("pdbUniqueName", pdbcdbNamePair.getName());
      initParams[index++] = new Parameter("cdbUniqueName", pdbcdbNamePair.getValue());
      initParams[index++] = new Parameter("primaryPDBTargetName", primaryTarget.getName());
      initParams[index++] = new Parameter("standbyPDBTargetName", stbyTgt.getName());

      // Reached only when every lookup above succeeded, so a failed lookup saves none of the four
      // parameters.
      _manager.addJobParams(initParams);
    } catch (HaDGException hex) {
      // A failed lookup returns {3, 5} with the exception's own message. A SQLException from any
      // step returns {3, 7} instead.
      logger.severe("DGPDBRoleChangeInitJob.initRoleChange: Failure initializing role change job ", hex);
      HaDGUtil.writeJobOutput(_manager, m_repConn, hex.getMessage());
      return new int[] { 3, 5 };
    } catch (SQLException sex) {
      logger.severe("DGPDBRoleChangeInitJob.initRoleChange: Failure saving job parameters ", sex);
      HaDGUtil.writeJobOutput(_manager,
                              m_repConn,
                              HaDGUtil.getMessageForKey("SAVE_JOB_PARAMS_FAILED") + sex.getMessage());
      return new int[] { 3, 7 };
    }
    // Reached only on success: the closing separator and INIT_EXECUTE_SUCCESS are written before
    // {5, 0} is returned.
    HaDGUtil.writeJobOutputSeparator(_manager, m_repConn);
    HaDGUtil.writeJobOutput(_manager,
                            m_repConn,
                            HaDGUtil.getMessageForKey("INIT_EXECUTE_SUCCESS"));

    return new int[] { 5, 0 };
  }
}
