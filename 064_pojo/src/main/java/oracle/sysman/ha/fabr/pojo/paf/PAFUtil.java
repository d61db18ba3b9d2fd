/*
 * Checks through the job procedure manager that three named procedures, SystemBackup, StopSite and
 * StartSite, each have a latest version registered. Lookups run in that order and stop at the
 * first missing one, which is logged at fine level and yields FALSE; TRUE means all three were
 * found.
 */
package oracle.sysman.ha.fabr.pojo.paf;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.util.FabrProcedure;

public class PAFUtil
{
  /**
   * Logs under FabrProcedure's class name, not PAFUtil's.
   */
  private static final Logger m_logger = Logger.getLogger(FabrProcedure.class);

  public static Boolean isBackupDPsRegistered(Connection connection)
      throws PAFException, SQLException
  {
    // A null or closed connection is a caller error, reported as an unchecked exception rather
    // than as FALSE.
    if(connection == null)
    {
      throw new IllegalArgumentException("Connection is null");
    }
    if(connection.isClosed())
    {
      throw new IllegalArgumentException("Connection is closed");
    }

    ProcedureManager procedureManager = ProcedureManagerFactory.instance(connection)
        .getManager();

    // Only whether each procedure exists matters; the returned objects are not used further.
    Procedure systemBackupprocedure = procedureManager
        .getLatestProcedureByName("SystemBackup");
    if (systemBackupprocedure == null)
    {
      m_logger.fine("DP name: " + "SystemBackup" + " is not available");
      return Boolean.FALSE;
    }

    Procedure stopSiteSGProcedure = procedureManager
        .getLatestProcedureByName("StopSite");
    if (stopSiteSGProcedure == null)
    {
      m_logger.fine("DP name: " + "StopSite" + " is not available");
      return Boolean.FALSE;
    }

    Procedure startSiteSGProcedure = procedureManager
        .getLatestProcedureByName("StartSite");
    if (startSiteSGProcedure == null)
    {
      m_logger.fine("DP name: " + "StartSite" + " is not available");
      return Boolean.FALSE;
    }

    return Boolean.TRUE;

  }

}
