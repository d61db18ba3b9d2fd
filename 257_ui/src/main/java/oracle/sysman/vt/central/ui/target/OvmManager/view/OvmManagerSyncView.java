package oracle.sysman.vt.central.ui.target.OvmManager.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.JobExecution;
import oracle.sysman.vt.commonjob.pojo.jobs.ovm.sync.SyncOvmManagerJob;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Backing bean that submits an OVM Manager sync job and hands the confirmation data to the next
 * dialog.
 */
public class OvmManagerSyncView {

	/**
	 * Target name of OVM Manager
	 */
	private String ovmMgrTgtName = "";
	
	/**
	 * Target Type of OVM Manager
	 */
	private String ovmMgrTgtType = "oracle_vm_manager";
	
	/**
	 * Name of job load from service level. View level
	 * need this
	 */
	private String jobName="";
	
	/**
	 * ExecutionID of the job. View level need this
	 */
	private String jobExecutionId="";
	
	/**
	 * Job ID from service level. View level need this.
	 */
	private String jobId="";
	
	
	/** EM logging mechanism */
	private static Logger logger = Logger.getLogger(OvmManagerSyncView.class);
	

	/**
	 * Does submit of OVM Manager Sync job
	 */
	public String submit() {
		
		// Returned only on success; any failure returns null, which keeps the user on the current
		// page.
		String retAction="dialog:goto_vt-job-confirm";
    
		try {
			EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
			Connection conn =eCtx.getConnection();
			String emUser = eCtx.getEMUser();
			String message="";
			
			//Submit job object
      JobExecution jobExecution = null;
			// The job runs on the request's connection, so the commit below makes the submission
			// permanent.
			SyncOvmManagerJob syncJob = new SyncOvmManagerJob(conn, emUser, new HashMap<String, String>());
			
			syncJob.setOJobTargets(this.ovmMgrTgtName, this.ovmMgrTgtType);
			jobExecution = syncJob.submitJob();
			 
			//Prepare the message
	      message = VtCentralUiUtil.getTranslatedString("OVMM_SYNC_JOB_SUBMIT_SUCCEEDED");
			 
			// Store job details
		    jobName  =jobExecution.getJobName();
		    jobId=jobExecution.getJobID();
		    jobExecutionId=jobExecution.getJobExecutionID();
		    
	        // Commits only after the job details have been read; an exception before this point
	        // skips the commit.
	        conn.commit();
	        // Store it in Interpage Message Bean..
			JobExecutionData jobExeData=null;
			jobExeData = new JobExecutionData(ovmMgrTgtName,ovmMgrTgtType,jobExecution.getJobName(),jobExecution.getJobExecutionID(),jobExecution.getJobType());
			
			//Get the Job execution IDs
			List<JobExecutionData> jobExecList = new ArrayList<JobExecutionData>();
			jobExecList.add(jobExeData);
			
			//get the instance of IPMB
			InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
			// The confirmation data carries the target home link and the job page link, built from
			// this one execution.
			VtJobConfirmationData jobData = new VtJobConfirmationData (message, VtCentralUiUtil.navigateToTargetHome(ovmMgrTgtName, ovmMgrTgtType), ipmBean.getParams(),VtCentralUiUtil.getJobPageUrl(jobExecList, false));
			//Set this in params
			ipmBean.getParams().put("jobConfirmDataInput", jobData);

		  } catch(SQLException sqle) {
		    // Both catch blocks show the localized exception message under the same parent layout.
		    sqle.printStackTrace(System.err);
	      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqle.getLocalizedMessage(), sqle.getLocalizedMessage(), true, "pt1:inlineMsgParentLayout");
	      //return to current page
	      return null;
		  }
			catch (Exception e) {
			
				e.printStackTrace( System.err );
	      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true, "pt1:inlineMsgParentLayout");
			 //return to current page
	      return null;
		}
		//appearently things went ok. go to dialog navigation
		return retAction;
	}

	  /**
	    * return job Name
	    * 
	    * @return jobName
	    */
	  public String getJobName()
	  {
	    return jobName;
	  }

	  /**
	    * return job execution id
	    * 
	    * @return jobExecutionId
	    */
	  public String getJobExecutionId()
	  {
	    return jobExecutionId;
	  }


	  /**
	    * return job Id
	    * 
	    * @return jobId
	    */
	  public String getJobId()
	  {
	    return jobId;
	  }
    
  /**
   * Method to set OVM manager target type
   * @param ovmMgrTgtType
   */
  public void setOvmMgrTgtType(String ovmMgrTgtType) {
    this.ovmMgrTgtType = ovmMgrTgtType;
  }

  /**
   * Method to get OVM manager target type
   * @return
   */
  public String getOvmMgrTgtType() {
    return this.ovmMgrTgtType;
  }
  
  /**
   * set the target name of OVMM
   * @param ovmMgrTgtName
   */
  public void setOvmMgrTgtName(String ovmMgrTgtName)
  {
    this.ovmMgrTgtName = ovmMgrTgtName;
  }
  
  /**
   * get the target name of OVMM
   * @return
   */
  public String getOvmMgrTgtName()
  {
    return this.ovmMgrTgtName;
  }
  
  /**
   * Listener to be executed when job confirmation dialog is closed.
   * @param returnEvent
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      // Navigation errors are logged and shown as a dialog, not rethrown.
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
          "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }
	}
