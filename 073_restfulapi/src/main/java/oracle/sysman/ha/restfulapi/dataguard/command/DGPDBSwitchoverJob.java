/*
 * Runs a Data Guard PDB switchover through a PL/SQL call on the database connection inherited from
 * DGPDBAbstractJob, and reports progress to the job output. executeCommand validates the PDB and
 * CDB unique names and the parent's parameters, then takes the context connection for output. It
 * writes the statement being issued and calls performSwitchover. performSwitchover signals failure
 * by throwing HaDGException, which executeCommand turns into {3, 7} with the exception's message.
 */
package oracle.sysman.ha.restfulapi.dataguard.command;

import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * DGPDBSwitchoverJob is responsible for performing switchover on the pdb targets
 */
public class DGPDBSwitchoverJob extends DGPDBAbstractJob
{

  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.command.PDBDGSwitchoverJob");

  public DGPDBSwitchoverJob()
  {
  }

  /**
   * Output goes through the context connection rather than a job owner connection. SQLException
   * and HaDGException both end with {3, 7}. Any other exception propagates after the finally block
   * has run.
   */
  public int[] executeCommand(final String _commandName, HashMap _commandParameters, CommandManager _commandManager)
  {

    String[] output = new String[1];
    int errorCode = this.validateRuntimeParameters(_commandParameters, output, _commandManager);

    try {
      m_repConn = _commandManager.getContextConnection();
      if (errorCode > 0) {
        HaDGUtil.writeJobOutput(_commandManager, m_repConn, output[0]);
        return new int[] { 3, errorCode };
      }

      HaDGUtil.writeJobOutputSeparator(_commandManager, m_repConn);
      HaDGUtil.writeJobOutput(_commandManager, m_repConn, HaDGUtil.getMessageForKey("SWITCHING_OVER_TO_DB",
                                                                                    m_pdbUniqueName,
                                                                                    m_cdbUniqueName));

      // This text is built by concatenation for the job output only and is never executed. The
      // statement actually run is prepared with bind variables in performSwitchover.
      String sqlToRun = "PL/SQL: " + "DBMS_DRS.SWITCHOVER('" + m_pdbUniqueName + "', '" + m_cdbUniqueName + "');";
      HaDGUtil.writeJobOutput(_commandManager, m_repConn, sqlToRun);

      this.performSwitchover(_commandManager);
    } catch (SQLException sex) {
      logger.severe("DGPDBSwitchoverJob.executeCommand()", sex);
      HaDGUtil.writeJobOutput(
          _commandManager,
          m_repConn,
          MessageFormat.format(HaDGUtil.getMessageForKey("SWITCHOVER_GEN_ERROR",
                                                         m_pdbUniqueName,
                                                         m_cdbUniqueName),
                               sex));
      return new int[] { 3, 7 };
    } catch (HaDGException hex) {
      logger.severe("DGPDBSwitchoverJob.executeCommand()", hex);
      HaDGUtil.writeJobOutput(_commandManager, m_repConn, hex.getMessage());
      return new int[] { 3, 7 };
    } finally {
      // Both connections are closed on every path, including the validation failure return.
      JDBCUtil.close(m_repConn);
      JDBCUtil.close(m_primaryDBConn);
      HaDGUtil.writeJobOutputSeparator(_commandManager, m_repConn);
    }
    return new int[] { 5, 0 };
  }

  /**
   * Validate the runtime parameters.
   * 
   * @param _commandParameters
   * @param _output
   * @param _manager
   * @return int
   */
  @Override
  protected int validateRuntimeParameters(HashMap _commandParameters, String[] _output, CommandManager _manager)
  {
    String pdbImmediateClause = null;

    // The keys match those DGPDBRoleChangeInitJob saves. Each missing name returns 1 before the
    // parent's validation runs.
    m_pdbUniqueName = CommandHelper.getStringParam(_commandParameters,
                                                   "pdbUniqueName",
                                                   _output);
    if (m_pdbUniqueName == null) {
      return 1;
    }

    m_cdbUniqueName = CommandHelper.getStringParam(_commandParameters,
                                                   "cdbUniqueName",
                                                   _output);
    if (m_cdbUniqueName == null) {
      return 1;
    }

    return super.validateRuntimeParameters(_commandParameters, _output, _manager);
  }

  /**
   * Performs the switchover
   * 
   * @throws HaDGException
   */
  private void performSwitchover(CommandManager _manager) throws HaDGException
  {
    // Declared outside the try so that the finally block can close it whether preparation,
    // execution or reading the result fails.
    OracleCallableStatement cstmt = null;
    try {
      // Call DGPDB_SWITCHOVER(pdb unique name, cdb unique name)
      cstmt = (OracleCallableStatement) m_primaryDBConn.prepareCall("BEGIN "
                                                                        + "? := SYS.DBMS_DRS.DGPDB_SWITCHOVER(?,?); "
                                                                        + "END;");

      // Pass return value
      cstmt.registerOutParameter(1, Types.NUMERIC);

      // Pass pdb unique name
      cstmt.setString(2, m_pdbUniqueName);

      // Pass cdb unique name
      cstmt.setString(3, m_cdbUniqueName);

      // Execute
      cstmt.execute();

      // Get return code
      int retCode = cstmt.getInt(1);
      // A nonzero return is turned into text through DGUtil.getSQLErrorMsg and thrown. For
      // example, a return of 16 yields the message argument "ORA-16 : " followed by that text, and
      // "16" also becomes the exception's first argument.
      if (retCode != 0) {
        String errorMsg = DGUtil.getSQLErrorMsg(m_primaryDBConn, retCode);
        logger.severe("Error running DGPDB_SWITCHOVER on " + m_pdbUniqueName + " at " + m_cdbUniqueName + " ORA-"
                          + retCode + ":" + errorMsg);
        throw new HaDGException(retCode + "",
                                HaDGUtil.getMessageForKey("BROKER_ERROR_RUNNING_SWITCHOVER",
                                                          "ORA-" + retCode + " : " + errorMsg,
                                                          m_pdbUniqueName,
                                                          m_cdbUniqueName));
      } else {
        HaDGUtil.writeJobOutputSeparator(_manager, m_repConn);
        HaDGUtil.writeJobOutput(_manager,
                                m_repConn,
                                HaDGUtil.getMessageForKey("SWITCHOVER_EXECUTED_SUCCESSFULLY"));
      }
    } catch (SQLException se) {
      logger.severe("Error performing switchover.", se);
      // Driver errors are rethrown as HaDGException carrying the SQL error code, so executeCommand
      // handles them in its HaDGException branch.
      throw new HaDGException(new Integer(se.getErrorCode()).toString(),
                              HaDGUtil.getMessageForKey("ERROR_PERFORMING_SWITCHOVER",
                                                        "" + se.getErrorCode(),
                                                        m_pdbUniqueName,
                                                        m_cdbUniqueName));
    } finally {
      // Closes the statement only. The connection is closed later by executeCommand.
      JDBCUtil.close(cstmt);
    }
  }

}
