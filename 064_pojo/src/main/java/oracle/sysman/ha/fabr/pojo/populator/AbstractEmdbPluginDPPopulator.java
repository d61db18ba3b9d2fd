/*
 * Fills the variables of a deployment procedure's ConfigData with the worklist XML, an optional
 * config id and the JVM's default locale. Subclass constructors look up the procedure over the
 * connection, create m_configData and attach it to the caller's ConfigData. populate then calls
 * populateEmdbPluginDP, which writes into m_configData. The base constructor only stores its
 * inputs, so m_configData stays null until a subclass constructor sets it.
 */
package oracle.sysman.ha.fabr.pojo.populator;

import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.NamespaceException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;

/**
 * The abstract populator class for populating EMDB procedures. It is a
 * base class for the populators for populating the SystemBackup and
 * SystemRecovery deployment procedures.
 */

public abstract class AbstractEmdbPluginDPPopulator {
  /**
   * Set by each subclass constructor; populateEmdbPluginDP dereferences it, so a subclass that
   * leaves it null fails there.
   */
  protected ConfigData m_configData;
  private String m_worklistXML;
  private Schedule m_scheduleObj;
  private String m_submissionName;
  private String m_submissionDescription;
  private BackupConfigurationType m_backupConfig;// Original Backup Object if backup, may be null
  protected ProcedureManager m_procedureManager;
  protected Procedure m_procedure;
  protected Connection m_connection;

  protected static final Logger m_logger =
    Logger.getLogger(AbstractEmdbPluginDPPopulator.class);
  
  /**
   * Stores the inputs only and does no lookup. Subclasses call it first because they read
   * m_connection right after.
   */
  AbstractEmdbPluginDPPopulator(String worklistXML, Schedule scheduleObj,
                       BackupConfigurationType backupConfig, 
                       Connection connection) throws PAFException {   
    m_worklistXML    = worklistXML;
    m_scheduleObj    = scheduleObj;
    m_backupConfig   = backupConfig;
    m_connection     = connection;
  }
  
  /**
   * Subclasses implement this by calling populateEmdbPluginDP. It must run after construction,
   * once m_configData exists.
   */
  public abstract void populate() throws ValidationException, 
                                LockedVariableException, PAFException, 
                                NamespaceException;
                                
  /**
   * Needs m_configData to define worklist_xml, locale_language and locale_country, plus config_id
   * when an id is written. The worklist string is stored as given, even if null.
   */
  protected void populateEmdbPluginDP() throws LockedVariableException {
    
    //populate worklist value. 
    Variable<ScalarValue> worklistVar =
      m_configData.getVariable("worklist_xml");
    ScalarValue worklistValue = worklistVar.getValue();
    worklistValue.setActualValue(m_worklistXML);
    
    //store config_id when the backup configuration provides one
    if (m_backupConfig != null) {
      String configID = m_backupConfig.getConfigID();
      // A null or empty id, or a null backup config, skips config_id and leaves that variable's
      // value unchanged.
      if (configID != null && configID.length() > 0) {
        Variable<ScalarValue> configIdVar = m_configData.getVariable("config_id");
        ScalarValue configIdValue = configIdVar.getValue();
        configIdValue.setActualValue(configID);
        m_logger.fine("AbstractEmdbPluginDPPopulator:submitProcedure() configID=" + configID);
      }
    }
    
    // Read on every call. For example, a default of en_US writes "en" and "US", and a locale with
    // no country writes an empty country value.
    Locale locale = Locale.getDefault();
    Variable<ScalarValue> localeLanguageVar = 
      m_configData.getVariable("locale_language");
    ScalarValue localeLanguageValue = localeLanguageVar.getValue();
    localeLanguageValue.setActualValue(locale.getLanguage());
      
    Variable<ScalarValue> localeCountryVar = 
      m_configData.getVariable("locale_country");
    ScalarValue localeCountryValue = localeCountryVar.getValue();
    localeCountryValue.setActualValue(locale.getCountry());
  }
}
