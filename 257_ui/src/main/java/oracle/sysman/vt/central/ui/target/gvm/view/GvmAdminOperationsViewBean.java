/*
 * Runs one chosen power action (start, stop, power off, reboot, stop-and-start, suspend or resume)
 * on each guest VM selected in a view-scoped model, then routes the user to a job confirmation
 * dialog. onClickContinueButton calls the model once per selected target and collects the returned
 * jobs in a map keyed by target. It converts them into job execution records, copies the model's
 * target and return outcome into the inter-page parameters, and stores a confirmation record
 * there. Every model access repeats the view-scope lookup. The remaining methods feed the page's
 * server chooser and its error flag.
 */
package oracle.sysman.vt.central.ui.target.gvm.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.gvm.model.GvmAdminOperationsModelBean;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/*
 * Handler for Guest VM Admin Operations
 */
public class GvmAdminOperationsViewBean
{
  /**
   * Captured when the bean is created. All later parameter writes in this bean go to this
   * instance.
   */
  InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
  private String returnOutcome;
  private List<VTTarget> selectedVCTargets;
  /**
   * Entries live as long as the bean. A repeated continue adds new entries or overwrites existing
   * ones by target. Iteration order generally differs from the order in which targets were
   * selected.
   */
  private Map<VTTarget, JobExecution> jobExesTgt = new HashMap<VTTarget, JobExecution>();
  private List<JobExecutionData> jobExeData = null;
  private Logger logger = Logger.getLogger(GvmAdminOperationsViewBean.class);
  
  public void setReturnOutcome(String returnOutcome)
  {
    // A null or empty outcome falls back to the default. For example, "" becomes
    // "navigateToLogicalActivity".
    if (returnOutcome == null || returnOutcome.length() == 0)
      this.returnOutcome = "navigateToLogicalActivity";
    else
      this.returnOutcome = returnOutcome;
  }

  public String getReturnOutcome()
  {
    return returnOutcome;
  }
  
  public void initializeJobsData()
  {
    if (null != jobExesTgt)
    {
      // Rebuilt on each call, with one record per map entry, sized to the map.
      this.jobExeData = new ArrayList<JobExecutionData>(jobExesTgt.size());
      
      for (Iterator<VTTarget> iterator = jobExesTgt.keySet().iterator(); iterator.hasNext();)
      {
        VTTarget target =  iterator.next();
        JobExecution jobExecution = jobExesTgt.get(target);
        JobExecutionData jobExeData = null;
        if (jobExecution != null)
        {
        jobExeData = new JobExecutionData (target.getTargetName(), target.getTargetType(),
 jobExecution.getJobName(),
                                             jobExecution.getJobExecutionID(), jobExecution.getJobType());
        }
        else
        {
          // A target whose call returned no job still gets a record carrying only its name and
          // type, so the confirmation lists it.
          jobExeData = new JobExecutionData (target.getTargetName(), target.getTargetType(),                null);
        }
        this.jobExeData.add(jobExeData);
      }
    }
  }

  public String onClickContinueButton()
  {
    String retAction = "dialog:goto_vt-job-confirm";
    
    selectedVCTargets = getModel().getUseList();
    // When nothing is selected, no model call is made, but the confirmation is still prepared from
    // whatever the map already holds.
    if (VCCommonUtil.isNotEmptyList(selectedVCTargets))
    {
      String action = getModel().getSelectedAction();
      for(int i=0;i<selectedVCTargets.size();i++)
      {
        String gvmTargetName = selectedVCTargets.get(i).getTargetName();
        String gvmTargetType = selectedVCTargets.get(i).getTargetType();
        try
        {
          // An action that matches none of these strings adds nothing for that target. A null
          // action throws inside the try and ends in the error dialog.
          if (action.equals("START_GUEST_VM"))
          {
            // Only the start action uses the selected server. It is passed along even when it is
            // null.
            String vsTargetName = getModel().getSelectedVS();
            JobExecution jobExecution = getModel().startGvm(gvmTargetName, gvmTargetType, vsTargetName);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          }
          else if (action.equals("STOP_GUEST_VM"))
          {
            JobExecution jobExecution = getModel().stopGvm(gvmTargetName, gvmTargetType);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          }
          else if (action.equals("POWER_OFF_GUEST_VM"))
          {
            JobExecution jobExecution = getModel().powerOffGvm(gvmTargetName, gvmTargetType);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          }
          else if (action.equals("REBOOT_GUEST_VM"))
          {
            JobExecution jobExecution = getModel().restartGvm(gvmTargetName, gvmTargetType);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          }
          else if (action.equals("STOP_AND_START_GUEST_VM"))
          {
            JobExecution jobExecution = getModel().stopAndStartGvm(gvmTargetName, gvmTargetType);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          }
          else if (action.equals("SUSPEND_GUEST_VM"))
          {
            JobExecution jobExecution = getModel().suspendGvm(gvmTargetName, gvmTargetType);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          } 
          else if (action.equals("RESUME_GUEST_VM"))
          {
            JobExecution jobExecution = getModel().resumeGvm(gvmTargetName, gvmTargetType);
            jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
          } 
        }
        catch(Throwable e)
        {
          // The first failure stops the loop and returns null, which keeps the page. Jobs already
          // created for earlier targets stay in the map.
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),"VT_GVM_ERROR_ADMIN_OPP_FAILURE_SUMMARY",
              "VT_GVM_ERROR_ADMIN_OPP_FAILURE_DETAIL"); 
          return null;
        }
      }
    }
    // The order matters. The records must exist before they are stored in the model.
    // setIPMBeanParams also sets returnOutcome, which getReturnOutcome reads when the confirmation
    // record is built.
    initializeJobsData();
    setIPMBeanParams();
    getModel().setJobExeData(jobExeData);
    // The confirmation text is built from the records now stored in the model and from the chosen
    // action.
    String message = JobConfirmMessageUtil.getConfirmationMessage(getModel().getJobExeData(),getModel().getSelectedAction());
    VtJobConfirmationData jobData = new VtJobConfirmationData(message,
        getReturnOutcome(), ipmBean.getParams(), VtCentralUiUtil.getJobPageUrl(jobExeData, false));
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
    return retAction;
  }

  /**
   * Cancel only pushes the model's target forward, so the following navigation returns to that
   * target's home.
   */
  public void onClickCancelButton(ActionEvent returnEvent)
  {
    setIPMBeanParams();
  }

  public void onClickOkButton(ActionEvent returnEvent)
  {
    setIPMBeanParams();
  }

  // Pass the target details of the model forward through the IPM bean
  public void setIPMBeanParams()
  {
    // This is the same view-scope key that getModel resolves.
    GvmAdminOperationsModelBean mBean = (GvmAdminOperationsModelBean)AdfUtil.resolveVariable("viewScope.vt_central_gvmAdminOpModel");
    setReturnOutcome(getModel().getReturnOutcome());
    ipmBean.getParams().put("type", mBean.getType());
    ipmBean.getParams().put("target", mBean.getTarget());
    ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
  }

  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
          "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  /** Called when one VS is selected */
  public void handleSelectedVS(ValueChangeEvent valueChangeEvent)
  {
    // A null new value is ignored, so clearing the choice keeps the previously selected server in
    // the model.
    if (valueChangeEvent.getNewValue() != null)
    {
      GvmAdminOperationsModelBean mBean = getModel();
      mBean.setSelectedVS((String)valueChangeEvent.getNewValue());
    }
  }

  public void setSelectedVS(String selectedVS)
  {
    GvmAdminOperationsModelBean mBean = getModel();
    mBean.setSelectedVS(selectedVS);
  }

  public String getSelectedVS()
  {
    return getModel().getSelectedVS();
  }

  // List<String> vsList to popualte vs name popup with all vs of that vc pool
  public List<String> getVsList()
  {
    return getModel().getVsList();
  }
  
  public boolean isVisibleStartGVMOnVS()
  {
    // Returns false whenever isGreateOrEqualOVM321 holds. Otherwise it returns true only for
    // START_GUEST_VM with a server selected.
    if (getModel().isGreateOrEqualOVM321())
      return false;
    else
      return getModel().getSelectedAction().equals("START_GUEST_VM")
          && getSelectedVS() != null ? true : false;
  }
  
  private GvmAdminOperationsModelBean getModel()
  {
    return (GvmAdminOperationsModelBean)AdfUtil.resolveVariable("viewScope.vt_central_gvmAdminOpModel");
  }
  
  public boolean isDisplayError() 
  {
    if (getModel().getSelectedAction().equals("START_GUEST_VM")) 
    {
      if (getModel().isGreateOrEqualOVM321()) 
      {
        return false;
      }
      // The error shows only for the start action, when isGreateOrEqualOVM321 is false and the
      // server list is null or empty.
      return getModel().getVsList() == null || getModel().getVsList().size() == 0;
    }
    return false;
  }
}
