package oracle.sysman.vi.modelnmonitor.ui.deletesite.view;

import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.JobExecution;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.ViDeregisterSiteTargetJob;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Class backing the Site Deletion UI view
 */
public class DeleteSiteView
{
  /**
   * Shared by all instances; used to log SQL failures while submitting the deregister job and
   * failures while navigating from the job confirmation dialog.
   */
  private static Logger logger = Logger.getLogger(DeleteSiteView.class);
  
  /**
   * The logical activity the view will return to after submitting the job
   */
  
  private String m_returnOutcome;

  /**
   * Read from viewScope keyAttrs in the constructor, so the bean must be built inside a view that
   * has target and type set.
   */
  private String targetName;
  private String targetType;
  private String actionButtonLabel;
  private String title;
  private String confirmationMessage;
  
  /*
   *Constructor
   */
  public DeleteSiteView() {
     super();
     this.initialize();
  }  
    /**
     * Initalize the default values
     */
    public void initialize() {
       setTargetName((String)AdfUtil.resolveVariable("viewScope.keyAttrs.target"));
       setTargetType((String)AdfUtil.resolveVariable("viewScope.keyAttrs.type"));
    }
    /**
     * Remove the target by submitting a deregister job
     * @return the outcome leading to the job confirmation dialog, or null on error
     */
    public String deleteTarget() {
      // Local copies shadow the fields for the rest of this method.
      String targetName = this.getTargetName();
      String targetType = this.getTargetType();
      try {
          
          
        // Connection comes from the EM execution context; this method does not close it.
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();

        Connection conn = eCtx.getConnection();
        
        ViDeregisterSiteTargetJob deregisterSiteTargetJob = new ViDeregisterSiteTargetJob();
        // The deregister job is submitted against the agent that monitors the site.
        String agentTargetName = SdkViTargetUtil.getMonitoringAgent(conn,targetName,targetType);
        JobExecution jobEx = deregisterSiteTargetJob.submit(conn, targetName, targetType, agentTargetName);
        
        ServletContext servletContext =
          (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
        
        // This run-page URL is computed and then replaced by the job-activity URL below, but its
        // creation still runs and can still fail.
        JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobEx.getJobID());
        String jobUrl =
          jobresultURL.createJobsRunPageURL(servletContext).substring(3);
        
         // Job-activity URL filtered by job name, with the target-less filter off.
         jobUrl = ViDiscoveryUtil.getJobPageUrlByJobName(jobEx.getJobName(),false);
        
        // Confirmation data must be stored in the InterPageMessageBean before the dialog outcome
        // is returned, since the dialog reads it on open.
        this.setupViJobConfirmation(jobUrl);
        // The "dialog:" prefix makes this outcome open the confirmation dialog.
        return ViDiscoveryUtil.GOTO_VI_JOB_CONFIRM;
      }
      catch(SQLException e) {
        // Only SQLException is caught; runtime failures from job submission or URL building
        // propagate to the caller.
        ViDiscoveryUtil.showErrorMessage(null, 
                            ViDiscoveryUtil.RESOURCE_BUNDLE, "ERROR", "INTERNAL_ERROR");
        logger.warning("Unexpected Error",e);
        return null;
      }
     
  }

  /**
   * Set up the VIJobConfirmation
   * @param jobUrl
   */
  public void setupViJobConfirmation(String jobUrl) {

    //Get the InterPageMessageBean which is used to store values to navigate from vi-job-confirm dialgo
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
   
    //Setupup vi-job-confirmation dialog input data
    ViJobConfirmationData jobData = 
      new ViJobConfirmationData (ViDiscoveryUtil.getLocalizedString(ViDiscoveryUtil.RESOURCE_BUNDLE, "JOB_SUBMISSION_SUCCESSFUL", null, null),
                                 /*TRACK LOGICAL ACTIVITY*/
                        "goto_core-uifwk-targetSearch-home",
                                 ipmBean.getParams(),
                                 jobUrl);       
        
    // The dialog data holds ipmBean.getParams() itself, so the map now contains an entry that
    // refers back to the map.
    ipmBean.getParams().put(ViDiscoveryUtil.VI_JOB_CONFIRM_DATA_INPUT, jobData);
    // The same outcome string is passed to the dialog data, so both navigation routes lead to
    // target search.
    ipmBean.getParams().put(ViDiscoveryUtil.NAVIGATE_LOGICAL_ACTIVTY, "goto_core-uifwk-targetSearch-home");
    
  }
  
  /**
   * Navigate from Vi-Job-Confirmation dialog to appropriate logical activity.
   * @param returnEvent
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
    // Any failure while navigating, including a null event or null dialog output, is logged and
    // becomes a generic error message.
    try {
      /*Populate  context attributes and navigate based on the outcome of 
       *the vi-job-confirmation dialog.   */
      ViDiscoveryUtil.navigateFromViJobConfirmationDialog(returnEvent);
    } catch (Exception ex) {
      /*Show a generic error message*/
      ViDiscoveryUtil.showErrorMessage(null, ViDiscoveryUtil.RESOURCE_BUNDLE, "ERROR", "INTERNAL_ERROR");
      logger.warning("Unexpected Error", ex);
    }
  }
  
  /**
   * Getter and setter methods
   * @param returnOutcome
   */
  public void setM_returnOutcome(String returnOutcome) {
    this.m_returnOutcome = returnOutcome;
  }

  public String getM_returnOutcome() {
    return m_returnOutcome;
  }

  public void setActionButtonLabel(String actionButtonLabel) {
    this.actionButtonLabel = actionButtonLabel;
  }

  public String getActionButtonLabel() {
    // Ignores the field set by setActionButtonLabel; the label always comes from the resource
    // bundle.
    String msg = 
      ViDiscoveryUtil.getLocalizedString(ViDiscoveryUtil.RESOURCE_BUNDLE, 
                                                   "DEREGISTER_ORACLE_NIMBULA_SITE", 
                                                   null, null);
    
    return msg;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    String targetTypeMsg = 
      ViDiscoveryUtil.getLocalizedString(ViDiscoveryUtil.RESOURCE_BUNDLE, 
                                                   "ORACLE_NIMBULA_SITE", null, null);
    String[] params = {targetName, targetTypeMsg};
    // Rebuilt from targetName on every call, overwriting whatever setTitle stored.
    title =  ViDiscoveryUtil.getLocalizedString(ViDiscoveryUtil.RESOURCE_BUNDLE, 
                                                   "REMOVE_ORACLE_NIMBULA_TARGET", params, null);
    return title;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }
  
  public void setConfirmationMessage(String confirmationMessage) {
    this.confirmationMessage = confirmationMessage;
  }

  public String getConfirmationMessage() {
    String targetTypeMsg = 
      ViDiscoveryUtil.getLocalizedString(ViDiscoveryUtil.RESOURCE_BUNDLE, 
                                                   "ORACLE_NIMBULA_SITE", null, null);
    String[] params = {targetName, targetTypeMsg};
    // Rebuilt on every call like the title; setConfirmationMessage has no lasting effect.
    confirmationMessage =  ViDiscoveryUtil.getLocalizedString(ViDiscoveryUtil.RESOURCE_BUNDLE, 
                                                   "REMOVE_TARGET_CONFIRMATION_MESSAGE", params, null);
    return confirmationMessage;
  }
}
