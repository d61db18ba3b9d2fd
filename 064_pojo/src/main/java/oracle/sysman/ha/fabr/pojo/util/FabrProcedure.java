/*
 * Submits a job procedure that runs a backup or a recovery described by a worklist XML document,
 * and records the identifiers the submission returns. Both submit methods parse the XML, choose a
 * procedure by operation type, fill its configuration, apply the job name, description and
 * schedule, submit it through the procedure manager, and then read the first execution info to
 * keep its GUID and name. The results are kept in three fields that the getters return once a
 * submit call has run. submitProcedure reports a failure by throwing FabrException, while
 * submitProcedureForNewDP only logs it and leaves the submission ID null.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRM;
import oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType;
import oracle.sysman.ha.fabr.pojo.populator.AbstractEmdbPluginDPPopulator;
import oracle.sysman.ha.fabr.pojo.populator.DPPopulatorFactory;

/**
 * Used for submission of procedure related to fusion backup and recovery
 */
public class FabrProcedure
{
  private static final Logger m_logger = Logger.getLogger(FabrProcedure.class);
  /**
   * Both submit methods compare operationType to these values after trimming and ignoring case, so
   * " Backup " selects the backup path.
   */
  public static String BACKUP_OPERATION = "backup";
  public static String RECOVERY_OPERATION = "recovery";
  /**
   * Outputs of the last submission: the submission ID from the manager, and the GUID and name of
   * its first execution info.
   */
  private String m_submissionID;
  private String m_executionID;
  private String m_dpName;
  private String operationType;
  private String worklistXML;
  private Schedule scheduleObj;
  private List<FabrWeblogicDomain> fiWeblogicDomains;
  private Collection<FabrOpmnTarget> fiOpmnTargets;
  private EMCredsSegmentBean fusionHostCredsSegmentBean;
  private EMCredsSegmentBean wlsCredsSegmentBean;
  private String fusionHostCredGuid;
  private String wlsCredGuid;
  /**
   * Used only to build the localized missing-procedure message in submitProcedureForNewDP.
   */
  private ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.fabr.pojo.rsc.HaFabrPojoMsg");
  private boolean isOnlineBackup ;


  /**
  * Constructor
  * @param oper : Backup Or Recovery, schedule details, xml doc
  */
  public FabrProcedure(String oper ,String xmldoc, Schedule schedule, 
                       List<FabrWeblogicDomain> fi_wlsdomains,
                       Collection<FabrOpmnTarget> fiopmnTargets,
                       String fi_host_cred_guid,
                       String wls_cred_guid,
                       boolean isonline) 
  {
    operationType = oper;
    worklistXML = xmldoc;
    scheduleObj = schedule;
    fiWeblogicDomains = fi_wlsdomains;
    fiOpmnTargets = fiopmnTargets;
    fusionHostCredGuid = fi_host_cred_guid;
    wlsCredGuid = wls_cred_guid;
    isOnlineBackup = isonline ;
   }
 

   /**
    * Sets only the three fields that both submit methods read; the credential, target and
    * online-backup fields stay null or false.
    */
   public FabrProcedure(String oper ,String xmldoc, Schedule schedule) {
    operationType = oper;
    worklistXML = xmldoc;
    scheduleObj = schedule;
   }


  /**
  * For submitting procedure
  * @param no parameter
  * @throws FabrException
  */        
  public void submitProcedure() throws FabrException
  {
    String submissionName = null;
    String submissionDescription = null;
    try
    {
      // The connection comes from getRepositoryConnection, which returns null rather than throwing
      // when the execution context fails; any exception this causes is wrapped by the catch below.
      ProcedureManager pm  = (ProcedureManagerFactory.instance
                    (getRepositoryConnection())).getManager();
      Procedure p = null;
      FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.jaxb");
      // If parsing yields null, no config ID, job name or description is applied, but the raw XML
      // string is still passed as worklist_xml.
      SBRM backupRecoveryObject = (SBRM)(parser.getSBRMObject(worklistXML));
      BackupConfigurationType backupConfig = null;
      // A null operationType throws NullPointerException here, and the catch below wraps it in
      // FabrException. A value matching neither constant leaves p null, so the check below rejects
      // it.
      if (operationType.trim().equalsIgnoreCase(BACKUP_OPERATION))
      { 
        m_logger.fine("FabrProcedure:submitProcedure() get the SystemBackup procedure");     
        p = pm.getLatestProcedureByName("SystemBackup");
        if(backupRecoveryObject != null)
        {
          backupConfig = backupRecoveryObject.getSBRMBackup().getBackups().getBackupConfiguration();
          // The backup path requires backup options with a scheduler element; if either is absent,
          // the chained calls throw NullPointerException, which is wrapped as a FabrException.
          submissionName = backupRecoveryObject.getSBRMBackup().getBackups().getBackupOptions().getScheduler().getJobName();
          submissionDescription = backupRecoveryObject.getSBRMBackup().getBackups().getBackupOptions().getScheduler().getJobDescription();
        }
      }
      else if (operationType.trim().equalsIgnoreCase(RECOVERY_OPERATION)) 
      { 
        m_logger.fine("FabrProcedure:submitProcedure() get the SystemRestore procedure");
        p = pm.getLatestProcedureByName("SystemRestore");
        if(backupRecoveryObject != null)
        {
          backupConfig = backupRecoveryObject.getSBRMRecover().getRecover().getBackupConfiguration();
          SchedulerType scheduler = backupRecoveryObject.getSBRMRecover().getRecover().getScheduler();
          // On the recovery path the scheduler is optional; without it submissionName stays null
          // and the unnamed submit overload is used.
          if(scheduler != null)
          {
            submissionName = scheduler.getJobName();
            submissionDescription = scheduler.getJobDescription();
          }
        }
      }
      // This FabrException is thrown inside the try, so the catch wraps it again with its own
      // prefix.
      if (p == null)
      {
        String message = "FabrProcedure:submitProcedure() procedure not found for operation=" + operationType;
        m_logger.fine(message);
        throw new FabrException(message);
      }
      m_logger.fine("FabrProcedure:submitProcedure() create the procedure configuration");
      ProcedureConfiguration pc = pm.createProcedureConfiguration(p);      
      ConfigData cd = pc.getConfigData();  
      // The procedure must declare worklist_xml; the variable is used without a null check.
      Variable<ScalarValue> v1 = cd.getVariable("worklist_xml");
      ScalarValue value1  = v1.getValue();
      value1.setActualValue(worklistXML);
      if (backupConfig != null)
      {
        String configID = backupConfig.getConfigID();
        // An empty or missing config ID is skipped, leaving config_id with whatever value the
        // procedure configuration already holds.
        if((configID != null) && (configID.length() > 0))
        {
          Variable<ScalarValue> v2 = cd.getVariable("config_id");
          ScalarValue value2  = v2.getValue();
          value2.setActualValue(configID);
          m_logger.fine("FabrProcedure:submitProcedure() configID=" + configID);
        }
      }
      // The locale is the JVM default, not the caller's. For en_US this gives "en" and "US"; a
      // locale with only a language gives an empty country string.
      Locale locale = Locale.getDefault();
      Variable<ScalarValue> v3 = cd.getVariable("locale_language");
      ScalarValue value3  = v3.getValue();
      value3.setActualValue(locale.getLanguage());
      Variable<ScalarValue> v4 = cd.getVariable("locale_country");
      ScalarValue value4  = v4.getValue();
      value4.setActualValue(locale.getCountry());
      // The description is applied only together with a name, and it may itself be null.
      if (submissionName !=null)
      {
        pc.setName(submissionName);
        pc.setDescription(submissionDescription);
      }
      if (scheduleObj != null) {
        pc.setSchedule(scheduleObj);
      }   
      m_logger.fine("FabrProcedure:submitProcedure() submit the SystemBackup/Recovery Procedure");
      if (submissionName !=null)
      {
        m_submissionID = pm.submitProcedure(pc, submissionName);
      }
      else
      {
        m_submissionID = pm.submitProcedure(pc);
      }
      // Only the first execution info is read. If the list is empty, m_executionID and m_dpName
      // keep their previous values.
      if (m_submissionID != null) {
        ArrayList<ProcedureExecutionInfo> execInfo = (ArrayList) pm.getExecutionInfosBySubmissionID(m_submissionID);
        if ((execInfo != null) && (execInfo.size() > 0)) {
          m_executionID = (execInfo.get(0)).getGUID();
          m_dpName = (execInfo.get(0)).getName();
          m_logger.fine("FabrProcedure:submitProcedure() procedure submitted with submissionID=" + 
                  m_submissionID + ",executionId=" + m_executionID);
        }
      }
    }
    catch(Exception ex)
    {
      // Every failure, including the FabrException thrown above, is logged and rethrown as a
      // FabrException with the cause attached.
      String message = "FabrProvider:submitProcedure() Exception\n" + (ex.getMessage());
      m_logger.severe(message, new Object[0]);
      throw new FabrException(message, ex);
    }
  }
    /**
    * For submitting procedure through the FusionInstance DPs.
    * Exceptions are logged here and not passed to the caller.
    * @param no parameter
    */

    public void submitProcedureForNewDP()
    {
      String submissionName = null;
      String submissionDescription = null;
      m_submissionID = null;
      try {
    	  // The connection is fetched once and shared by the procedure manager and the populators
    	  // below.
    	  Connection connection = getRepositoryConnection();
    	  ProcedureManager procedureManager;
         Procedure procedure;
      	procedureManager = (ProcedureManagerFactory.instance(connection)).getManager();
        procedure = null;
        FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.jaxb");
        SBRM backupRecoveryObject = (SBRM)(parser.getSBRMObject(worklistXML));
        BackupConfigurationType backupConfig = null;
        ProcedureConfiguration procedureConfig = null;
        if (operationType.trim().equalsIgnoreCase(BACKUP_OPERATION)) {
          m_logger.fine("FabrProcedure:submitProcedure() get the FusionInstanceBackup procedure");
          // The backup path uses FusionInstanceBackup, while submitProcedure uses SystemBackup;
          // the job name, description and config come from the same XML elements in both methods.
          procedure = procedureManager.getLatestProcedureByName("FusionInstanceBackup");
          if(backupRecoveryObject != null)
          {
            backupConfig = backupRecoveryObject.getSBRMBackup().getBackups().getBackupConfiguration();
            submissionName = backupRecoveryObject.getSBRMBackup().getBackups().getBackupOptions().getScheduler().getJobName();
            submissionDescription = backupRecoveryObject.getSBRMBackup().getBackups().getBackupOptions().getScheduler().getJobDescription();
          }
          // The FusionInstance backup path goes ahead only if the procedure was found. If not, a
          // localized INVALID_INPUT / MISSING_DP message is thrown and then logged by the catch below.
          if(procedure != null) {
            m_logger.fine("FabrProcedure:submitProcedure() create the procedure configuration");
            procedureConfig = procedureManager.createProcedureConfiguration(procedure);
            ConfigData configData = procedureConfig.getConfigData();
            m_logger.fine("FabrProcedure:submitProcedure() going to use SystempBackup DP");
            // The populator fills configData from the worklist XML, schedule and backup
            // configuration. It replaces the direct variable assignments that submitProcedure
            // makes.
            AbstractEmdbPluginDPPopulator systemBackupPopulator = DPPopulatorFactory.createSystemBackupDPPopulator(configData, worklistXML, scheduleObj, backupConfig, connection);
            systemBackupPopulator.populate();
          } else {
            m_logger.severe("Invalid arguments while Fabr submit: procedure = " + procedure +
                    "Required DPs may not be registered", new Object[0]);
            String msg;
            msg = MessageFormat.format(m_resourceBundle.getString("INVALID_INPUT"), m_resourceBundle.getString("MISSING_DP"));
            throw new FabrException(msg);
          }
        } else if (operationType.trim().equalsIgnoreCase(RECOVERY_OPERATION)) {
          // Recovery always uses the SystemRestore procedure, as in submitProcedure. A missing
          // procedure is rejected before the configuration is created, as in the backup path.
          m_logger.fine("FabrProcedure:submitProcedure() get the SystemRestore procedure");
          procedure = procedureManager.getLatestProcedureByName("SystemRestore");
          if(procedure == null) {
            throw new FabrException("FabrProcedure:submitProcedure() procedure not found for operation=" + operationType);
          }
          procedureConfig = procedureManager.createProcedureConfiguration(procedure);
          ConfigData configData = procedureConfig.getConfigData();
          // backupConfig must be read before the populator below is created, because it is passed
          // to the populator as an argument.
          if(backupRecoveryObject != null) {
            backupConfig = backupRecoveryObject.getSBRMRecover().getRecover().getBackupConfiguration();
            SchedulerType scheduler = backupRecoveryObject.getSBRMRecover().getRecover().getScheduler();
            if(scheduler != null) {
              submissionName = scheduler.getJobName();
              submissionDescription = scheduler.getJobDescription();
            }
          }
          AbstractEmdbPluginDPPopulator systemRecoveryPopulator = DPPopulatorFactory.createSystemRecoveryDPPopulator(configData, worklistXML, scheduleObj, backupConfig, connection);
          systemRecoveryPopulator.populate();
        }
        // procedureConfig is still null only when operationType matched neither constant; the else
        // branch then throws, and the catch logs that error.
        if (procedureConfig != null) {
          if (submissionName != null) {
            procedureConfig.setName(submissionName);
            procedureConfig.setDescription(submissionDescription);
          }
          // The schedule is set on the configuration here even though it was also handed to the
          // populator.
          if (scheduleObj != null)
            procedureConfig.setSchedule(scheduleObj);
          m_logger.fine("FabrProcedure:submitProcedure() submit the FusionInstance Backup/Recovery Procedure");
          // The name-and-description handling and the choice of submit overload mirror
          // submitProcedure.
          if (submissionName != null)
            m_submissionID = procedureManager.submitProcedure(procedureConfig, submissionName);
          else
            m_submissionID = procedureManager.submitProcedure(procedureConfig);
          // As in submitProcedure, only the first execution info is kept. An empty list leaves the
          // execution ID and DP name unchanged from any earlier call.
          if (m_submissionID != null) {
            ArrayList<ProcedureExecutionInfo> execInfo = (ArrayList<ProcedureExecutionInfo>)procedureManager.getExecutionInfosBySubmissionID(m_submissionID);
            if (execInfo != null && execInfo.size() > 0) {
              m_executionID = execInfo.get(0).getGUID();
              m_dpName = execInfo.get(0).getName();
              m_logger.fine("FabrProcedure:submitProcedure() procedure submitted with submissionID=" + 
                      m_submissionID + ",executionId=" + m_executionID);
            }
          }
        } else {
          m_logger.severe("The procedureconfig object is null", new Object[0]);
          throw new FabrException("Invalid Inputs for Fabr submit");
        }
      } catch (Exception ex) {
        // Every failure in this method ends here: it is logged and not rethrown, so a caller sees
        // no exception. A failed submission shows as getSubmissionID() returning null, as it is
        // cleared at the start.
        m_logger.severe("FabrProvider:submitProcedure() Exception\n" + ex, new Object[0]);
      }
    }

  /**
  * Getting connection 
  * @param no parameter
  * @return Connection
  */
  public Connection getRepositoryConnection()
  {
    // Returns null when the execution context raises SQLException; the error is logged and not
    // passed to the caller.
    Connection repConn = null;
    try
    {
      repConn = (EMExecutionContext.getExecutionContext()).getConnection();
    }
    catch(SQLException ex)
    {
      m_logger.severe("FabrProcedure:getRepositoryConnection() SQLException\n" + ex, new Object[0]);
    }
    return repConn;
  }

  /**
  * Setter and Getter for submissionId, executionId and DP name
  * @param submissionId, executionId, DP name
  * @return submissionId, executionId, DP name
  */
  public void setSubmissionID(String id)
  {
    // These setters let a caller preset or override the stored results; a later successful submit
    // overwrites the submission ID.
    m_submissionID = id;
  }
  public String getSubmissionID()
  {
    // Null before any submit, after a failed submitProcedureForNewDP, or when the manager returned
    // no ID.
    return m_submissionID;
  }
  public void setExecutionID(String id)
  {
    m_executionID = id;
  }
  public String getExecutionID()
  {
    // Set from the first execution info of the submission; it may still hold a value from an
    // earlier submit.
    return m_executionID;
  }
  public void setDPName(String name)
  {
    m_dpName = name;
  }
  public String getDPName()
  {
    // The name of the first execution of the submitted procedure, read at the same time as the
    // execution ID.
    return m_dpName;
  }

}
