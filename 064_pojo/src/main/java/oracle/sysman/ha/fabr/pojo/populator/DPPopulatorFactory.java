/*
 * Static factory for the two populators, returned as the abstract base type. Building a populator
 * looks up the latest procedure of the matching name over the connection. It also sets a variable
 * of the caller's configData. The caller must then call populate on the result to fill the new
 * child config.
 */
package oracle.sysman.ha.fabr.pojo.populator;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;

/**
 * Factory class for creating the populator objects for populating 
 * Deployment Procedures.
 */
public final class DPPopulatorFactory {
  private static final Logger m_logger =
    Logger.getLogger(DPPopulatorFactory.class);
  
  /**
   * Creates a SystemBackupDPPopulator object
   * @throws PAFException
   */
  public static AbstractEmdbPluginDPPopulator 
    createSystemBackupDPPopulator(ConfigData configData, 
                                                             String worklistXML, 
                                                             Schedule scheduleObj, 
                                                             BackupConfigurationType backupConfigurationType, 
                                                             Connection connection) throws PAFException {
    m_logger.finest("Creating SystemBackupGuardDPPopulator");
    // Construction does the procedure lookup and can throw PAFException. The configData passed in
    // has its systemBackupDPConfig variable set before this returns.
    return new SystemBackupDPPopulator(configData, worklistXML, scheduleObj, 
                                        backupConfigurationType, connection);
  }
  
  /**
   * Creates a SystemRecoveryDPPopulator object
   * @throws PAFException
   */
  public static AbstractEmdbPluginDPPopulator 
    createSystemRecoveryDPPopulator(ConfigData configData, 
                                                               String worklistXML, 
                                                               Schedule scheduleObj, 
                                                               BackupConfigurationType backupConfigurationType, 
                                                               Connection connection) throws PAFException {
    m_logger.finest("Creating SystemRecoveryGuardDPPopulator");
    // Same as the backup case, but it looks up SystemRecovery and sets the systemRecoveryDPConfig
    // variable of configData.
    return new SystemRecoveryDPPopulator(configData, worklistXML, scheduleObj, 
                                          backupConfigurationType, connection);
  }
}
