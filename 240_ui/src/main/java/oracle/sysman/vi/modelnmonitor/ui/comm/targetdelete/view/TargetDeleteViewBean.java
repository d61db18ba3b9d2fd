/*
 * Backs a confirmation dialog that removes one target, and the targets under it, by submitting a
 * job. The constructor reads the target name and type from the view scope. The title, confirmation
 * text and button label getters rebuild localized strings from those two fields on every call,
 * each through getTargetTypeShowMessage. targetDelete finds the monitoring agent, submits the job
 * through submitTargetDeleteJob, stores dialog data with setupViJobConfirmation and navigates to
 * the job confirmation dialog, whose return is handled by jobConfirmationDialogListener.
 */
package oracle.sysman.vi.modelnmonitor.ui.comm.targetdelete.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.JobExecution;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetDeleteViewBean {

  private static final Logger _logger=Logger.getLogger(TargetDeleteViewBean.class);
  public TargetDeleteViewBean() {
    this.initialize();
  }



  /**
   * Only initialize sets name and type, from viewScope.keyAttrs; the message, title and button
   * fields below are overwritten by their own getters.
   */
  private String targetName;
  private String targetType;
  private String confirmationMessage;
  private String title;
  private String commandButton;

  /**
   * Runs from the constructor, so the bean takes the target and type from whatever
   * viewScope.keyAttrs holds when it is created.
   */
  public void initialize() {
    this.setTargetName((String) AdfUtil.resolveVariable("viewScope.keyAttrs.target"));
    this.setTargetType((String) AdfUtil.resolveVariable("viewScope.keyAttrs.type"));
  }

  /**
   * Call to Remove Nimbula Targets
   */
  public String targetDelete() {

    String targetName=this.getTargetName();
    String targetType=this.getTargetType();

    try {
      EMExecutionContext eCtx=EMExecutionContext.getExecutionContext();
      Connection conn=eCtx.getConnection();
      // The removal job runs on the agent that monitors this target, so this lookup must come
      // before submission.
      String agentTargetName =  SdkViTargetUtil.getMonitoringAgent(conn,targetName,targetType);


      JobExecution jobEx=submitTargetDeleteJob(conn, targetName, targetType, agentTargetName);

      ServletContext servletContext=(ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();

      JobResultsURLCreator jobresultURL=new JobResultsURLCreator(jobEx.getJobID());

      /* get the output job page url */
      String jobUrl ;
      jobUrl=jobresultURL.createJobsRunPageURL(servletContext).substring(3);// remove first three characters
      jobUrl=ViDiscoveryUtil.getJobPageUrlByJobName(jobEx.getJobName(),false);



      // Must run before the outcome is returned so the dialog finds its data in the inter-page
      // parameters.
      setupViJobConfirmation(jobUrl);



      return "dialog:goto_vi-job-confirm";


    } catch (SQLException e) {
      ViDiscoveryUtil.showErrorMessage(null,"oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg","ERROR","ERROR_TARGET_DELETE_MSG");
      _logger.severe("Failed to remove the "+targetName+"("+targetType+") and all the Oralce Nimbula Targets under it",e);
      return null;
    }
  }





  /**
   * Builds a job of type ViRemoveNimbulaTarget aimed at the agent as an oracle_emd target, passes
   * the target's name and type as job variables, submits it on conn at once and wraps the job in a
   * JobExecution so callers can read its ID and name.
   */
  public JobExecution submitTargetDeleteJob(Connection conn,String targetName,String targetType,String agentTargetName) throws SQLException {


    // The job name carries the current time down to milliseconds (the S field), so submissions in
    // different milliseconds get different names.
    String jobName="Remove_Target_"+new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
    Job deleteTargetsJob=Job.createForNew(jobName, 
                                          "ViRemoveNimbulaTarget","Remove the Nimbula target and the related targets");

    deleteTargetsJob.addVariable(new JobVariable("target_type",targetType));
    deleteTargetsJob.addVariable(new JobVariable("target_name",targetName));

    deleteTargetsJob.addTarget(new JobTarget(agentTargetName,"oracle_emd"));

    //submit the job immediately after creation
    JobManager.instance().submitJob(conn, deleteTargetsJob);
    return new JobExecution(deleteTargetsJob);

  }



  /**
   * Publishes the confirmation data under jobConfirmDataInput in the shared inter-page parameter
   * map, together with the activity to go to afterwards, the target search home; the data object
   * is also handed that same map.
   */
  public void setupViJobConfirmation(String jobUrl) {
    InterPageMessageBean ipmBean=InterPageMessageBean.getCurrentInstance();

    //Re-use oracle.sysman.vi.modelnmonitor.ui.job package
    ViJobConfirmationData jobData=
        new ViJobConfirmationData(ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg","JOB_SUBMISSION_SUCCESSFUL",null,null),
                                  "goto_core-uifwk-targetSearch-home",
                                  ipmBean.getParams(),
                                  jobUrl);

    //setup the data
    ipmBean.getParams().put("jobConfirmDataInput",jobData);
    //setup the logical activity of the dialog
    ipmBean.getParams().put("navigateToLogicalActivity","goto_core-uifwk-targetSearch-home");
  }



  /**
   * Called when the confirmation dialog returns; any exception from the navigation is shown as an
   * internal error and logged instead of reaching the page.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
    try{
      ViDiscoveryUtil.navigateFromViJobConfirmationDialog(returnEvent);
    }catch(Exception ex){
      ViDiscoveryUtil.showErrorMessage(null,"oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg","ERROR","INTERNAL_ERROR");
      _logger.warning("Unexpected Error", ex);
    }
  }

  public void setTargetName(String targetName) {
    this.targetName=targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType=targetType;
  }

  public String getTargetType() {
    return targetType;
  }



  public void setConfirmationMessage(String confirmationMessage) {
    this.confirmationMessage=confirmationMessage;
  }

  /**
   * Ignores any value given to the setter and rebuilds the message on each call. Virtual servers
   * get their own message key and every other type shares one. Example: type oracle_si_server
   * fills params with the target name and the physical server label.
   */
  public String getConfirmationMessage() {
    String targetType=this.getTargetType();
    String targetTypeMsg=this.getTargetTypeShowMessage(targetType);
    String params[]=new String[2];
    params[0]=this.targetName;
    params[1]=targetTypeMsg;
    if(targetType!=null&&targetType.equals("oracle_si_virtual_server"))
      confirmationMessage=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                             "REMOVE_VIRTUAL_SERVER_TARGET_CONFIRMATION_MESSAGE",params,null);
    else
      confirmationMessage=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                             "REMOVE_TARGET_CONFIRMATION_MESSAGE",params,null);
    return confirmationMessage;
  }

  /**
   * Maps the four known target types to localized labels and returns null for any other type or
   * for null, so callers may pass a null second message parameter.
   */
  private String getTargetTypeShowMessage(String targetType) {
    String targetTypeMsg=null;
    if(targetType!=null&&targetType.equals("oracle_nimbula_cluster")){
      targetTypeMsg=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                       "ORACLE_NIMBULA_CLUSTER",null,null);
      return targetTypeMsg;
    } else if(targetType!=null&&targetType.equals("oracle_si_server")){
      targetTypeMsg=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                       "ORACLE_PHYSICAL_SERVER",null,null);
      return targetTypeMsg;
    } else if(targetType!=null&&targetType.equals("oracle_si_virtual_platform")){
      targetTypeMsg=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                       "ORACLE_VIRTUAL_PLATFORM",null,null);
      return targetTypeMsg;
    } else if(targetType!=null&&targetType.equals("oracle_si_virtual_server")){
      targetTypeMsg = ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                       "ORACLE_VIRTUAL_SERVER",null,null);
      return targetTypeMsg;
    }

    return targetTypeMsg;
  }

  public void setTitle(String title) {
    this.title=title;
  }

  /**
   * Rebuilt on every call like the confirmation message, with the target name and type label as
   * the two parameters.
   */
  public String getTitle() {
    String targetType=this.getTargetType();
    String targetTypeMsg=this.getTargetTypeShowMessage(targetType);
    String params[]=new String[2];
    params[0]=this.targetName;
    params[1]=targetTypeMsg;
    title=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                             "REMOVE_ORACLE_NIMBULA_TARGET",params,null);
    return title;
  }

  public void setCommandButton(String commandButton) {
    this.commandButton=commandButton;
  }

  /**
   * Only the type label is passed, so the button names the kind of target, not the target itself.
   */
  public String getCommandButton() {
    String targetType=this.getTargetType();
    String targetTypeMsg=this.getTargetTypeShowMessage(targetType);
    String params[]=new String[1];
    params[0]=targetTypeMsg;
    commandButton=ViDiscoveryUtil.getLocalizedString("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg",
                                                     "REMOVE_ORACLE_NIMBULA_TARGET_BUTTON",params,null);
    return commandButton;
  }
}
