/*
 * Runs a PDB failover as a job. It reads the target PDB and CDB unique names and an optional
 * immediate flag, lets the base class connect to the primary database, and then calls
 * SYS.DBMS_DRS.DGPDB_FAILOVER over that connection. Progress and errors are written to the job
 * output through HaDGUtil, using the repository connection from the CommandManager. executeCommand
 * returns a status and a code: {3, validation code} for bad parameters or credentials, {3, 7} for
 * a database or broker failure, and {5, 0} after a successful call.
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

public class DGPDBFailoverJob extends DGPDBAbstractJob
{
  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.command.PDBDGSwitchoverJob");

  /** Whether to perform an immediate failover */
  protected boolean m_immediate = false;

  /** Parameter name of the immediate failover */
  protected static final String IMMEDIATE_FAILOVER_PARAM = "immediate";

  /**
   * A missing PDB or CDB name returns 1 before the base class runs, so no primary connection is
   * opened.
   */
  @Override
  protected int validateRuntimeParameters(HashMap commandParameters, String[] output, CommandManager cm)
  {
    String immediate = null;

    // Retrieve the pdb and cdb unique names to fail over to
    if ((m_pdbUniqueName = CommandHelper.getStringParam(commandParameters, PDB_UNIQUE_NAME_PARAM, output)) == null)
    {
      return 1;
    }
    if ((m_cdbUniqueName = CommandHelper.getStringParam(commandParameters, CDB_UNIQUE_NAME_PARAM, output)) == null)
    {
      return 1;
    }
    // The flag is optional; "TRUE" in any case, such as "true", sets it, while an absent value or
    // "yes" leaves it false.
    immediate = CommandHelper.getStringParam(commandParameters, IMMEDIATE_FAILOVER_PARAM, output);

    if ("TRUE".equalsIgnoreCase(immediate))
    {
      m_immediate = true;
    }

    // The base class reads the primary target parameters and opens the primary connection last.
    return super.validateRuntimeParameters(commandParameters, output, cm);
  }

  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager cm)
  {

    String[] output = new String[1];

    // Validation runs before the repository connection is fetched, so a validation failure can
    // still be written to the job output below.
    int errCode = validateRuntimeParameters(commandParameters, output, cm);

    try
    {
      m_repConn = cm.getContextConnection();
      HaDGUtil.writeJobOutputSeparator(cm, m_repConn);
      // The validation code (1 or 2) is passed back as the second element of the pair.
      if (errCode > JOB_SUCCESS)
      {
        HaDGUtil.writeJobOutput(cm, m_repConn, output[0]);
        return new int[] { JOB_FAILURE, errCode };
      }
      HaDGUtil.writeJobOutput(cm, m_repConn, HaDGUtil.getMessageForKey("FAILING_OVER_TO_DB", m_pdbUniqueName, m_cdbUniqueName));
      // This text is only echoed to the job output; the call actually run is DGPDB_FAILOVER in
      // performFailover. For example, pdb1, cdb2 and immediate give "PL/SQL:
      // DBMS_DRS.FAILOVER('pdb1', 'cdb2', '1');".
      String sqlToRun = "PL/SQL: DBMS_DRS.FAILOVER('" + m_pdbUniqueName + "', '" + m_cdbUniqueName + "'"
          + (m_immediate ? ", '1'" : "") + ");";
      HaDGUtil.writeJobOutput(cm, m_repConn, sqlToRun);

      performFailover(cm);

    }
    catch (SQLException ex)
    {
      logger.severe("DGPDBFailoverJob.executeCommand()", ex);

      // The resolved message goes through MessageFormat again, with the exception as its single
      // argument.
      HaDGUtil.writeJobOutput(cm, m_repConn, MessageFormat.format(HaDGUtil.getMessageForKey("FAILOVER_GEN_ERROR", m_pdbUniqueName, m_cdbUniqueName), ex));
      return new int[] { JOB_FAILURE, 7 };
    }
    catch (HaDGException e)
    {
      logger.severe("DGPDBFailoverJob.executeCommand()", e);
      HaDGUtil.writeJobOutput(cm, m_repConn, e.getMessage());
      return new int[] { JOB_FAILURE, 7 };
    }
    finally
    {
      // The finally block runs on every return, including the validation failure, so both
      // connections are closed on every exit.
      JDBCUtil.close(m_repConn);
      JDBCUtil.close(m_primaryDBConn);
    }

    // The status stays JOB_RUNNING even though the failover call has already returned without
    // error.
    return new int[] { JOB_RUNNING, JOB_SUCCESS };
  }

  private void performFailover(CommandManager cm) throws HaDGException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      // Slot 1 receives the broker's numeric return code, and slots 2 to 4 are the PDB name, the
      // CDB name and the immediate flag.
      cstmt = (OracleCallableStatement) m_primaryDBConn.prepareCall("BEGIN ? := SYS.DBMS_DRS.DGPDB_FAILOVER(?,?,?); END;");
      cstmt.registerOutParameter(1, Types.NUMERIC);
      cstmt.setString(2, m_pdbUniqueName);
      cstmt.setString(3, m_cdbUniqueName);

      if (m_immediate)
      {
        // The immediate flag is passed as the number 1 or 0, not as a boolean.
        cstmt.setInt(4, 1);
      }
      else
      {
        cstmt.setInt(4, 0);
      }

      cstmt.execute();

      // A return code of 0 means success; any other value is treated as an ORA error number, so
      // 1234 yields code "1234" and text beginning "ORA-1234 : ".
      int retCode = cstmt.getInt(1);
      
      if (retCode != 0)
      {
        // Broker returned an error but did not throw SQLException
        String sqlErrorMsg = DGUtil.getSQLErrorMsg(m_primaryDBConn, retCode);
        logger.severe("Error running DGPDB_FAILOVER on " + m_pdbUniqueName + " at " + m_cdbUniqueName + " ORA-" + retCode + ":" + sqlErrorMsg);
        throw new HaDGException(retCode + "", HaDGUtil.getMessageForKey("BROKER_ERROR_RUNNING_FAILOVER",
            "ORA-" + retCode + " : " + sqlErrorMsg, m_pdbUniqueName, m_cdbUniqueName));
      }
      HaDGUtil.writeJobOutputSeparator(cm, m_repConn);
      HaDGUtil.writeJobOutput(cm, m_repConn, HaDGUtil.getMessageForKey("FAILOVER_EXECUTED_SUCCESSFULLY"));
    }
    catch (SQLException se)
    {
      logger.severe("Error performing failover.", se);
      // On this path the message gets only the bare error number, without "ORA-" or the error text
      // used for nonzero return codes.
      throw new HaDGException(new Integer(se.getErrorCode()).toString(), HaDGUtil.getMessageForKey("BROKER_ERROR_RUNNING_FAILOVER", ""
          + se.getErrorCode(), m_pdbUniqueName, m_cdbUniqueName));
    }
    finally
    {
      // The statement is closed even when one of the exceptions above is thrown.
      JDBCUtil.close(cstmt);
    }
  }
}
