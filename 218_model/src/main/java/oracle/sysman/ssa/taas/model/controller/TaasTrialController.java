/*
 * Submits, stops, reschedules and removes the job procedures that run test trials, through the
 * procedure manager bound to the current execution context's connection. Deployment and stop
 * configurations are built from the latest version of a named procedure, with the trial id written
 * into its trialID variable. Deployment carries a schedule taken from the trial start time, while
 * stop runs without one. The deployment execution id kept in the trial's DEPLOYMENT_PROC_INST_ID
 * is what later reschedule and remove calls use to find the submission.
 */
package oracle.sysman.ssa.taas.model.controller;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;

public class TaasTrialController {
  private TaasTrialController() {
  }
  
  private static class Holder {
    public static final TaasTrialController instance = new TaasTrialController();
  }

  /*
   * Thread safe, lazily initialized singleton (holder class idiom).
   */
  public static TaasTrialController getInstance() {
    return Holder.instance;
  }
  
  private String getTrialDeploymentDPName() {
    return "TaasTrialDeployerDP";
  }
  
  /**
   * The subclass checks come first, and any trial that is neither custom nor OFT falls through to
   * the OLT procedure.
   */
  private String getTrialStopDPName(Trial iTrial){
    // OLT Trial uses TaasOLTTestStopDP for stopping the trial
    // OFT Trial uses TaasOFTTestStopDP for stopping the trial
    // CUSTOM Trial uses TaasCustomTestStopDP for stopping the trial
    if(iTrial instanceof CustomTrial){
      return "TaasCustomTestStopDP";
    } 
      if(iTrial instanceof OftTrial){
        return "TaasOFTTestStopDP";
      }
    return "TaasOLTTestStopDP";
  }
  
  private ProcedureConfiguration prepareProcedureConfiguration(Trial iTrial) throws Exception {
    // Narrowing cast: the trial id must fit in an int to be written into the trialID variable.
    Integer trialId = (int)iTrial.getTrialId();
    ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
    Procedure proc = manager.getLatestProcedureByName(getTrialDeploymentDPName());
    ProcedureConfiguration config = manager.createProcedureConfiguration(proc);
    ConfigData configData = config.getConfigData();
    Variable<ScalarValue> var_trialid = configData.getVar("trialID");
    // The id is set only when the procedure defines a trialID variable with a value holder;
    // otherwise the configuration is submitted without it.
    if ( null != var_trialid && null != var_trialid.getValue() ){
        var_trialid.getValue().setActualValue(trialId.toString());
    }    
    // The schedule comes from the trial start time, falling back to a default Schedule when none
    // is set.
    Schedule trialSchedule = getScheduleFromTrial(iTrial);
    if ( trialSchedule == null) {
      trialSchedule = new Schedule();
    }
    config.setSchedule(trialSchedule);
    return config;
  }
  
  public ProcedureExecutionInfo scheduleTrial(Trial iTrial) throws Exception {
    ProcedureExecutionInfo procExec = null;
    String trialInstanceName = iTrial.getName();
    
    
    try {
      ProcedureConfiguration submissionConfig = prepareProcedureConfiguration(iTrial);
      ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
      Date now = new Date();
      // Produces a local timestamp in the form yyyy-MM-dd_HH:mm:ss, which is appended to the
      // submission name.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
      String date = formatter.format(now);
      String trialNameForDPSubmission =  trialInstanceName ;
      //shorten long trial names for the submission name
      if(trialInstanceName.length() > 32 ) {
        trialInstanceName = trialInstanceName.substring(0, 31) ;
      }      
      // Submits as CLOUD_ENGINE_USER under the name trialname_Execution_timestamp; the returned id
      // identifies the submission.
      String procExecId = manager.submitProcedure("CLOUD_ENGINE_USER", submissionConfig, trialInstanceName + "_Execution_" + date);      
      // Takes the first execution info of that submission as the result.
      procExec = (ProcedureExecutionInfo)(manager.getExecutionInfosBySubmissionID(procExecId).get(0));
      return procExec;
    } catch (Exception e) {
      throw e;
    }
  }  
  
  /**
   * Same variable setup as the deployment configuration, but with the stop procedure for the
   * trial's type and a null schedule.
   */
  private ProcedureConfiguration prepareStopProcedureConfiguration(Trial iTrial) throws Exception {
    Integer trialId = (int)iTrial.getTrialId();
    ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
    Procedure proc = manager.getLatestProcedureByName(getTrialStopDPName(iTrial));
    ProcedureConfiguration config = manager.createProcedureConfiguration(proc);
    ConfigData configData = config.getConfigData();
    Variable<ScalarValue> var_trialid = configData.getVar("trialID");
    if ( null != var_trialid && null != var_trialid.getValue() ){
        var_trialid.getValue().setActualValue(trialId.toString());
    }    
    config.setSchedule(null);
    return config;
  }
  private String getCurrentTime() {
    Date now = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    return formatter.format(now);
  }
  /**
   * Submits the stop procedure, then marks the trial Stopping, appends a timestamped line to its
   * execution log, resets its stop status to 0 and persists it through the manager for its trial
   * id.
   */
  public void stopTrial(Trial iTrial) throws Exception {
    
    String procExecId = null;
    String trialInstanceName = iTrial.getName();
    
    
    try {
      ProcedureConfiguration submissionConfig = prepareStopProcedureConfiguration(iTrial);
      ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
      //shorten long trial names for the submission name
      if(trialInstanceName.length() > 32 ) {
        trialInstanceName = trialInstanceName.substring(0, 31) ;
      }
      
      procExecId = manager.submitProcedure("CLOUD_ENGINE_USER", submissionConfig, trialInstanceName + "_Stop_" + getCurrentTime());
      ProcedureExecutionInfo peInfo = (ProcedureExecutionInfo)(manager.getExecutionInfosBySubmissionID(procExecId).get(0));
      procExecId = peInfo.getGUID();
      // The trial is changed only after the submission succeeds, so a failed submission throws
      // before the trial object is touched.
      iTrial.setStatus(TrialStatus.STOPPING.getTrialStatusIntvalue());
      
      //update trialExecLogs
      Date dNow = new Date();
      SimpleDateFormat ft = 
      new SimpleDateFormat ("MMM dd, yyyy hh:mm:ss a");
      iTrial.updateTrialExecLogs("[" + ft.format(dNow) + "] Stop trial executed by the user... Updating trial status to Stopping" + "\r\n");
      
      iTrial.setStopTrialStatus(0L);
      TestConsoleManager.getInstanceByTrialId(iTrial.getTrialId()).updateTrial(iTrial);
      return;
    } catch (Exception e) {
      throw e;
    }
  }
  
  /**
   * Finds the submission through the stored deployment execution id and moves it to the schedule
   * derived from the trial's current start time, returning that submission's first execution.
   */
  public ProcedureExecutionInfo rescheduleTrial(Trial iTrial) throws Exception {
    ProcedureExecutionInfo procExec = null;
    String procExecId = iTrial.getString("DEPLOYMENT_PROC_INST_ID");
    try {
      ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
      Schedule trialSchedule = getScheduleFromTrial(iTrial);
      ProcedureExecution peInfo = manager.getProcedureExecution(procExecId);
      String guid = peInfo.getSubmissionGUID();
      manager.reschedule(guid, trialSchedule);
      procExec = (ProcedureExecutionInfo)(manager.getExecutionInfosBySubmissionID(guid).get(0));
      return procExec;
    } catch (Exception e) {
      throw e;
    }
  }  
  
  /**
   * Looks up the trial by id, follows its deployment execution to its submission and deletes that
   * submission.
   */
  public void removeTrial(Integer iTrialId) throws Exception {
    
    ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
    String execId = getExecutionIdFromTrial(iTrialId);
    ProcedureExecution peInfo = manager.getProcedureExecution(execId);
    String guid = peInfo.getSubmissionGUID();
    manager.deleteSubmission(guid, true);
  }
  
  private String getExecutionIdFromTrial (Integer iTrialId) throws TestConsoleException {
    Trial trial = null;
    trial = TestConsoleManager.getInstanceByTrialId((long)iTrialId).getTrial(iTrialId);
    return trial.getString("DEPLOYMENT_PROC_INST_ID");
  }
  
  /**
   * Converts the start time to a Timestamp with a default TimeZoneInfo; a trial with no start time
   * gets a default Schedule.
   */
  private Schedule getScheduleFromTrial(Trial iTrial)
  {
    Timestamp ts = null;
    
    if ( iTrial.getStartTime() != null) {
      ts = new Timestamp(iTrial.getStartTime().getTime());
    }
    
    if ( ts == null) {
      return new Schedule();
    }
    
    return new Schedule( ts, new TimeZoneInfo());
  }
}
