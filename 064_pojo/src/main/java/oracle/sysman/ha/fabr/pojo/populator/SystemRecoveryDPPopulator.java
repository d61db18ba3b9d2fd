/*
 * Populator for the SystemRecovery procedure. Its constructor finds the latest SystemRecovery
 * procedure, creates a ConfigData for it and sets it as the value of the caller's
 * systemRecoveryDPConfig variable. populate then fills that config through the shared base method.
 */
package oracle.sysman.ha.fabr.pojo.populator;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.NamespaceException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;

class SystemRecoveryDPPopulator extends AbstractEmdbPluginDPPopulator {

  public SystemRecoveryDPPopulator(ConfigData configData, String worklistXML, 
                             Schedule schedule, 
                             BackupConfigurationType backupConfigurationType,
                             Connection connection) throws PAFException {
    
    // Must come first: the base constructor stores the connection that the manager lookup on the
    // next statement reads.
    super(worklistXML, schedule, backupConfigurationType, connection);

    m_procedureManager =
        ProcedureManagerFactory.instance(m_connection).getManager();
    // Takes the latest procedure with this exact name. Its GUID is logged so the chosen version
    // can be traced.
    m_procedure =
        m_procedureManager.getLatestProcedureByName("SystemRecovery");
    m_logger.finer("The SystemRecovery procedure populator is created with GUID: " +
                m_procedure.getGUID());
    
    // A fresh config for this procedure, kept in m_configData for populateEmdbPluginDP to fill.
    m_configData = m_procedureManager.createConfigData(m_procedure);

    
    Variable dpConfigVar =
      configData.getVariable("systemRecoveryDPConfig");
    // Done during construction, before populate writes any values, so the parent variable is set
    // even if populate is never called.
    dpConfigVar.setValue(m_configData);
  }

  @Override
  public void populate() throws ValidationException, LockedVariableException, 
                    PAFException, NamespaceException {
   m_logger.finest("Populating SystemRecovery DP");
    
   // Adds nothing beyond the base fill: worklist, optional config id and locale.
   populateEmdbPluginDP();
  }  
}
