/*
 * Builds and submits Enterprise Manager job procedures for system backup or recovery, driven by an
 * operation type and a worklist XML. Each submit method parses the XML into an SBRM object, looks
 * up the latest procedure by name, creates its configuration, fills the configuration's variables,
 * applies the job name, description and schedule, and submits it. The submission ID, plus the GUID
 * and name of the first execution, are kept in fields for the getters to return afterwards.
 * submitProcedure sets the variables itself and throws FabrException on failure.
 * submitProcedureForNewDP delegates to DP populators and only logs failures.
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
import oracle.sysman.ha.fabr.pojo.paf.PAFUtil;
import oracle.sysman.ha.fabr.pojo.populator.AbstractEmdbPluginDPPopulator;
import oracle.sysman.ha.fabr.pojo.populator.AbstractSiteGuardDPPopulator;
import oracle.sysman.ha.fabr.pojo.populator.DPPopulatorFactory;

/**
 * This Class encapsulates Fabr SystemBackup/Recovery procedure relevant information like name, GUID, type, etc.  It also allows procedures to be submitted.
 */
public class FabrProcedure
{
  private static final Logger m_logger = Logger.getLogger(FabrProcedure.class);

  /**
   * Both submit methods trim the operation type and compare it to these keys ignoring case, so "
   * Backup " selects the backup path; any other value selects neither branch.
   */
  public static String BACKUP_OPERATION = "backup";
  public static String RECOVERY_OPERATION = "recovery";

  /**
   * These three are written by the submit methods; a later submit overwrites them, and the setters
   * below can overwrite them too.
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
   * Supplies the localized INVALID_INPUT and MISSING_DP texts used when the backup DPs are not
   * registered.
   */
  private ResourceBundle m_resourceBundle=
     ResourceBundle.getBundle("oracle.sysman.ha.fabr.pojo.rsc.HaFabrPojoMsg");

  /**
   * Only read by submitProcedureForNewDP: when false, the backup configuration is filled by a
   * stop-site step, then the backup step, then a start-site step; when true, only the backup step
   * runs.
   */
  private boolean isOnlineBackup;


  /**
   * Stores the given references as they are; the domains, OPMN targets and credential GUIDs are
   * used only by the site-guard populators in the offline backup path.
   */
  public FabrProcedure(String operationType, String worklistXML, Schedule scheduleObj, 
                       List<FabrWeblogicDomain> fiWeblogicDomains, Collection<FabrOpmnTarget> fiOpmnTargets, 
                       String fusionHostCredGuid, String wlsCredGuid, boolean isbackupOnlineMode) 
  {
   this.operationType = operationType;
   this.worklistXML = worklistXML;
   this.scheduleObj = scheduleObj;
   this.fiWeblogicDomains = fiWeblogicDomains;
   this.fiOpmnTargets = fiOpmnTargets;
   this.fusionHostCredGuid = fusionHostCredGuid;
   this.wlsCredGuid = wlsCredGuid;
   this.isOnlineBackup = isbackupOnlineMode;
  }

  /**
   * Leaves the domains, OPMN targets and credential GUIDs null and isOnlineBackup false, so an
   * offline backup through submitProcedureForNewDP hands those nulls to the site-guard populators.
   */
  public FabrProcedure(String operationType, String worklistXML, Schedule scheduleObj ) 
  {
   this.operationType = operationType;
   this.worklistXML = worklistXML;
   this.scheduleObj = scheduleObj;
  }
    /***
   *
   * Submit a SystemBackup /SystemRestore Procedure with the given ConfigurationID/WorklistXml
   * and schedule.
   * 
   * @throws FabrException
   *
   */
  public void submitProcedure() throws FabrException
  {                                         
    // These stay null unless the XML supplies a scheduler; a null name makes the procedure go in
    // through the unnamed submit call.
    String submissionName = null;
    String submissionDescription = null;

    try
    {

      // The connection may be null if getRepositoryConnection caught a SQLException; any exception
      // from here on ends in the catch block below.
      ProcedureManager pm =
         ProcedureManagerFactory.instance(getRepositoryConnection()).getManager();
      Procedure p = null;

      /* Pull the necessary info from the worklistXML */
      FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.jaxb");
      // A null SBRM result is accepted: the worklist, locale and schedule are still applied, but
      // the config ID and job name stay unset.
      SBRM backupRecoveryObject = parser.getSBRMObject(worklistXML);
      BackupConfigurationType backupConfig = null;
                            
      // A null operation type throws NullPointerException here, which the catch block wraps as
      // FabrException.
      if(operationType.trim().equalsIgnoreCase(BACKUP_OPERATION))
      {
        m_logger.fine("FabrProcedure:submitProcedure() get the SystemBackup procedure");

        /* get the SystemBackup procedure */
        p = pm.getLatestProcedureByName("SystemBackup");
        if(backupRecoveryObject != null)
        {
          // The backup XML is read through a fixed chain of getters for both the configuration and
          // the scheduler. Any exception raised along it is wrapped by the catch block below.
          backupConfig = backupRecoveryObject
                                  .getSBRMBackup()
                                  .getBackups()
                                  .getBackupConfiguration();
          submissionName = backupRecoveryObject
                                   .getSBRMBackup()
                                   .getBackups()
                                   .getBackupOptions()
                                   .getScheduler()
                                   .getJobName();
          submissionDescription = backupRecoveryObject
                                   .getSBRMBackup()
                                   .getBackups()
                                   .getBackupOptions()
                                   .getScheduler()
                                   .getJobDescription();
        }
      }
      else if(operationType.trim().equalsIgnoreCase(RECOVERY_OPERATION))
      {
        m_logger.fine("FabrProcedure:submitProcedure() get the SystemRestore procedure");

        /* get the SystemRestore procedure */
        p = pm.getLatestProcedureByName("SystemRestore");
        if(backupRecoveryObject != null)
        {
          backupConfig = backupRecoveryObject
                                  .getSBRMRecover()
                                  .getRecover()
                                  .getBackupConfiguration();
          // For recovery the scheduler is optional; when it is absent the submission stays unnamed
          // and the description stays null.
          SchedulerType scheduler = backupRecoveryObject
                        .getSBRMRecover()
                        .getRecover()
                        .getScheduler();
           if ( scheduler != null)
            {
             submissionName = scheduler.getJobName();
             submissionDescription = scheduler.getJobDescription();
            }
        }
      }
      
      // Also reached when the operation type matched neither key. This FabrException is itself
      // caught by the catch block below and wrapped again with a new message.
      if(p == null)
      {
        String message = "FabrProcedure:submitProcedure() procedure not found " +
                         "for operation=" + operationType;
        m_logger.fine(message);
        
        throw new FabrException(message);
      }

      // Get the DP configurations from procedure
      m_logger.fine("FabrProcedure:submitProcedure() create the procedure configuration");
      // The configuration's ConfigData holds the variables the procedure declares; the variable
      // names used below must match them.
      ProcedureConfiguration pc = pm.createProcedureConfiguration(p);
      ConfigData cd = pc.getConfigData();
      
      // Update variable worklist_xml
      Variable<ScalarValue> v1 = cd.getVariable("worklist_xml");
      ScalarValue value1 = v1.getValue();
      // The whole worklist XML string is passed to the procedure unchanged, alongside the fields
      // extracted from it.
      value1.setActualValue(worklistXML);
      
      // Update variable config_id
      if(backupConfig != null)
      {
        String configID = backupConfig.getConfigID();
        // A null or empty config ID leaves config_id as the configuration created it.
        if(configID != null && configID.length() > 0)
        {
          Variable<ScalarValue> v2 = cd.getVariable("config_id");
          ScalarValue value2 = v2.getValue();
          value2.setActualValue(configID);

          m_logger.fine("FabrProcedure:submitProcedure() configID=" + configID);
        }
      }
      
      // Update locale_language, locale_country
      Locale locale = Locale.getDefault();

      Variable<ScalarValue> v3 = cd.getVariable("locale_language");
      ScalarValue value3 = v3.getValue();
      value3.setActualValue(locale.getLanguage());

      Variable<ScalarValue> v4 = cd.getVariable("locale_country");
      ScalarValue value4 = v4.getValue();
      value4.setActualValue(locale.getCountry());

      // Update name
      if(submissionName != null)
      {
        // The description is applied only together with a name, and may itself be null.
        pc.setName(submissionName);
        pc.setDescription(submissionDescription);
      }

      // Update schedule
      if(scheduleObj != null)
      {
        // Without a schedule object the configuration keeps whatever schedule it was created with.
        pc.setSchedule(scheduleObj);
      }

      // Submit the procedure
      m_logger.fine("FabrProcedure:submitProcedure() submit the SystemBackup/Recovery Procedure");
     
      // The name is passed to submitProcedure as well as set on the configuration.
      if(submissionName != null)
        m_submissionID = pm.submitProcedure(pc, submissionName);
      else
        m_submissionID = pm.submitProcedure(pc);

      if (m_submissionID != null)
      {
        // Only the first execution in the list is recorded; m_dpName receives that execution's
        // name.
        @SuppressWarnings("unchecked")
        ArrayList<ProcedureExecutionInfo> execInfo = (ArrayList) 
                               pm.getExecutionInfosBySubmissionID(m_submissionID);

        // An empty or null list leaves the execution ID and DP name holding whatever they held
        // before this call.
        if (execInfo != null && execInfo.size() > 0)
        {
          m_executionID = execInfo.get(0).getGUID();
          m_dpName = execInfo.get(0).getName();
          m_logger.fine("FabrProcedure:submitProcedure() procedure submitted with submissionID=" +
                         m_submissionID +
                         ",executionId=" + m_executionID);
        }
      }
    }
    catch (Exception ex)
    {
      // The message replaces the cause's class with just its message text; the cause itself is
      // kept in the new exception.
      String message ="FabrProvider:submitProcedure() Exception\n" + ex.getMessage();
      m_logger.severe(message);

      throw new FabrException(message,ex);
    }                                                                   
  }

   public void submitProcedureForNewDP()
   {
     String submissionName = null;
     String submissionDescription = null;
     m_submissionID = null;
     try
     {
       // This one connection is shared by the procedure manager, the DP registration check and
       // every populator created below.
       Connection connection = getRepositoryConnection();
       ProcedureManager procedureManager =
          ProcedureManagerFactory.instance(connection).getManager();
       Procedure procedure = null;

      /* Pull the necessary info from the worklistXML */
      FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.jaxb");
      SBRM backupRecoveryObject = parser.getSBRMObject(worklistXML);
      BackupConfigurationType backupConfig = null;
      ProcedureConfiguration procedureConfig = null;
      // The backup path uses the FusionInstanceBackup procedure and builds its configuration from
      // up to three populators, which all write into the same ConfigData.
      if(operationType.trim().equalsIgnoreCase(BACKUP_OPERATION))
      {
        m_logger.fine("FabrProcedure:submitProcedure() get the FusionInstanceBackup procedure");

        /* get the FusionInstanceBackup procedure */
        procedure = procedureManager.getLatestProcedureByName("FusionInstanceBackup");
        if(backupRecoveryObject != null)
        {
          backupConfig = backupRecoveryObject
                                  .getSBRMBackup()
                                  .getBackups()
                                  .getBackupConfiguration();

          // As in submitProcedure, the scheduler is read through a fixed chain; a failure anywhere
          // in it ends in the catch block, which only logs.
          submissionName = backupRecoveryObject
                                   .getSBRMBackup()
                                   .getBackups()
                                   .getBackupOptions()
                                   .getScheduler()
                                   .getJobName();

          submissionDescription = backupRecoveryObject
                                   .getSBRMBackup()
                                   .getBackups()
                                   .getBackupOptions()
                                   .getScheduler()
                                   .getJobDescription();
        }
       /**
        * No procedure found: check whether the backup DPs are registered.
        */  
         if(procedure == null && !PAFUtil.isBackupDPsRegistered(connection))
         {
           // When the procedure is missing and the DPs are unregistered, the thrown message is
           // localized. When the procedure is missing but the DPs are registered, the plain
           // message below is thrown instead. Both are caught at the end and only logged.
           m_logger.severe("Invalid arguments while Fabr submit: procedure = " + procedure +
                        "Required DPs may not be registered");
           
           String msg = MessageFormat.format(m_resourceBundle.getString("INVALID_INPUT"), m_resourceBundle.getString("MISSING_DP"));
           throw new FabrException(msg);
         }
         if(procedure == null)
         {
           throw new FabrException("FabrProcedure:submitProcedure() procedure not found for operation=" + operationType);
         }

        // Get the DP configurations from procedure
       m_logger.fine("FabrProcedure:submitProcedure() create the procedure configuration");
       // The configuration is created only once a procedure has been found, so the populators
       // always receive a real ConfigData.
       procedureConfig = procedureManager.createProcedureConfiguration(procedure);
       ConfigData configData = procedureConfig.getConfigData();

       // Populators run in a fixed order: stop-site, system backup, start-site. All three write
       // into configData.
       if(!isOnlineBackup)
       {
        m_logger.fine("FabrProcedure:submitProcedure() going to use StopSite DP");
        AbstractSiteGuardDPPopulator stopSiteGuardDP = DPPopulatorFactory.createStopSiteGuardDPPopulator(configData,
                                                           fiWeblogicDomains, fiOpmnTargets, connection,
                                                           fusionHostCredGuid,
                                                           wlsCredGuid);
        stopSiteGuardDP.populateDP();
       }
       

        m_logger.fine("FabrProcedure:submitProcedure() going to use SystempBackup DP");
        // backupConfig is null here when the XML parsed to null, and is passed on as it is.
        AbstractEmdbPluginDPPopulator systemBackupPopulator = DPPopulatorFactory.createSystemBackupDPPopulator(configData,worklistXML,scheduleObj,backupConfig, connection);
        systemBackupPopulator.populate();

        if(!isOnlineBackup)
        {
         m_logger.fine("FabrProcedure:submitProcedure() going to use StartSite DP");
         AbstractSiteGuardDPPopulator startSiteGuardDP = DPPopulatorFactory.createStartSiteGuardDPPopulator(configData, fiWeblogicDomains, fiOpmnTargets, connection, fusionHostCredGuid, wlsCredGuid);
          startSiteGuardDP.populateDP();
         }
       
      }
      else if(operationType.trim().equalsIgnoreCase(RECOVERY_OPERATION))
      {
        m_logger.fine("FabrProcedure:submitProcedure() get the SystemRestore procedure");

        /* Get the latest SystemRestore procedure */
        procedure = procedureManager.getLatestProcedureByName("SystemRestore");

        // A missing procedure is rejected before the configuration is created, as in the backup path.
        if(procedure == null)
        {
          throw new FabrException("FabrProcedure:submitProcedure() procedure not found for operation=" + operationType);
        }
        // Unlike the backup path, the recovery configuration is created before the XML is read.
        procedureConfig = procedureManager.createProcedureConfiguration(procedure);
        ConfigData configData = procedureConfig.getConfigData();

        if(backupRecoveryObject != null)
        {
          backupConfig = backupRecoveryObject
                                  .getSBRMRecover()
                                  .getRecover()
                                  .getBackupConfiguration();
          SchedulerType scheduler = backupRecoveryObject
                        .getSBRMRecover()
                        .getRecover()
                        .getScheduler();
           if ( scheduler != null)
            {
             submissionName = scheduler.getJobName();
             submissionDescription = scheduler.getJobDescription();
            }

        }

        
        // The recovery populator gets the same inputs as the backup one. No site-guard steps run
        // for recovery, whatever isOnlineBackup says.
        AbstractEmdbPluginDPPopulator systemRecoveryPopulator =DPPopulatorFactory.createSystemRecoveryDPPopulator(
                                                          configData,
                                                          worklistXML, scheduleObj, backupConfig, connection);
        systemRecoveryPopulator.populate();

      }
      
      // procedureConfig is still null only when the operation type matched neither key; this
      // exception is then caught below and logged.
      if (procedureConfig == null)
      {
         m_logger.severe("The procedureconfig object is null");
         throw new FabrException("Invalid Inputs for Fabr submit");
      }
      
        // Update name
      if(submissionName != null)
      {
        procedureConfig.setName(submissionName);
        procedureConfig.setDescription(submissionDescription);
      }

        // Update schedule
      if(scheduleObj != null)
      {
        procedureConfig.setSchedule(scheduleObj);
      }
       
        // Submit the procedure
      m_logger.fine("FabrProcedure:submitProcedure() submit the FusionInstance Backup/Recovery Procedure");
     
      // Submission and the execution lookup follow the same steps as in submitProcedure.
      if(submissionName != null)
        m_submissionID = procedureManager.submitProcedure(procedureConfig, submissionName);
      else
        m_submissionID = procedureManager.submitProcedure(procedureConfig);

      if (m_submissionID != null)
      {
        @SuppressWarnings("unchecked")
        ArrayList<ProcedureExecutionInfo> execInfo = (ArrayList) 
                               procedureManager.getExecutionInfosBySubmissionID(m_submissionID);

        // An empty or null list leaves the execution ID and DP name unchanged from any earlier
        // call.
        if (execInfo != null && execInfo.size() > 0)
        {
          m_executionID = execInfo.get(0).getGUID();
          m_dpName = execInfo.get(0).getName();
          m_logger.fine("FabrProcedure:submitProcedure() procedure submitted with submissionID=" +
                         m_submissionID +
                         ",executionId=" + m_executionID);
        }
      }

    }
    catch (Exception ex)
    {
      // The exception is logged and swallowed here and nowhere else. The submission ID, cleared
      // at the start, stays null unless the procedure was submitted.
      m_logger.severe("FabrProvider:submitProcedure() Exception\n" + ex);
    }
   }
  
  /**
  * Get the Enterprise Manager Repository Connection
  * @return  an EM Repository Connection
  */
  public Connection getRepositoryConnection()
  {
    // Returns null when the execution context throws SQLException, after logging it; the submit
    // methods pass that result on without checking it.
    Connection repConn = null;

    try
    {
      repConn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException ex)
    {
      m_logger.severe("FabrProcedure:getRepositoryConnection() SQLException\n" + ex);
    }

    return repConn;
  }


  /**
   * Overwrites the value recorded by the last submit; nothing here checks it.
   */
  public void setSubmissionID( String m_submissionID )
  {
    this.m_submissionID = m_submissionID;
  }

  /**
   * Null before any submit, and null after submitProcedureForNewDP fails before submitting.
   */
  public String getSubmissionID()
  {
    return m_submissionID;
  }

  public void setExecutionID( String m_executionID )
  {
    this.m_executionID = m_executionID;
  }

  /**
   * Set only when the submission returned at least one execution; otherwise it keeps its earlier
   * value.
   */
  public String getExecutionID()
  {
    return m_executionID;
  }

  public void setDPName( String m_dpName )
  {
    this.m_dpName = m_dpName;
  }

  /**
   * Holds the name of the first execution returned for the submission, not the procedure name.
   */
  public String getDPName()
  {
    return m_dpName;
  }
}
