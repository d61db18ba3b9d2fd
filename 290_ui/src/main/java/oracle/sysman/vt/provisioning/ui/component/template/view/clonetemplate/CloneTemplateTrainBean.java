/*
 * Backs a four-stop train wizard whose final action submits a template clone job. The stop labels
 * are localized once in the constructor. Before the base train advances, processTrain and doNext
 * validate step 1 through the target/source view bean, and doNext also validates step 2 through a
 * general-configuration view. submitCloneTemplateToTemplateJob builds the job from three
 * pageFlowScope beans (source selection, general configuration, schedule), which the earlier stops
 * must already have filled. After the job is submitted, jobConfirmationDialogListener stores the
 * confirmation data on the source page model and navigates with outcome back.
 */
package oracle.sysman.vt.provisioning.ui.component.template.view.clonetemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.clonetemplate.CloneTemplateSourcePageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pojo.TemplateBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.GeneralConfigurationView;
import oracle.sysman.vt.provisioning.ui.component.template.view.ReviewBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.TargetAndSourceVMView;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmTemplateDiskImpl;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmTemplateHardwareConfigImpl;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmTemplateImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class CloneTemplateTrainBean extends AbstractTrainViewBean
{
  private static final Logger LOGGER = Logger.getLogger(CloneTemplateTrainBean.class);
  /**
   * Maps train stop keys step1 to step4 to localized labels; it is filled only in the constructor
   * and handed out as-is by getStopNames.
   */
  private HashMap m_stopNames;

  public CloneTemplateTrainBean()
  {
    m_stopNames = new HashMap();

    m_stopNames.put("step1", DeploymentUtil.getLocalizedString("TARGET_SOURCE_STEP_NAME", null));
    m_stopNames.put("step2", DeploymentUtil.getLocalizedString("GENERAL_STEP_NAME", null));
    m_stopNames.put("step3", DeploymentUtil.getLocalizedString("SCHEDULE_STEP_NAME", null));
    m_stopNames.put("step4", DeploymentUtil.getLocalizedString("REVIEW_STEP_NAME", null));
  }

  public Object getResult()
  {
    return null;
  }

  public String getProcessName()
  {
    return DeploymentUtil.getLocalizedString("CLONE_TEMPLATE_PAGE_HEADER", null);
  }

  /**
   * Validates forward jumps made by clicking a train stop. It finds the 1-based positions of the
   * current and the clicked stop, then runs the check of each step being skipped over, stopping
   * the train on the first failure.
   */
  public void processTrain(ActionEvent ae)
  {
    // Keys are stop labels, values are 1-based positions, so they compare directly with
    // getCurrentStep; the clicked stop is later found by its label.
    HashMap trainMap = new HashMap();

    for (int i = 0; i < getTrainModel().getRowCount(); i++)
    {
      TrainStopModel stop = (TrainStopModel)getTrainModel().getRowData(i);
      trainMap.put(stop.getTextAndAccessKey(), new Integer(i + 1));
    }

    // The focus row key is the stop on screen and the row key is the clicked one; the model is
    // pointed at the clicked stop only long enough to read its data, then set back to the current
    // stop.
    Object currentPath = getTrainModel().getFocusRowKey();
    Object nextPath = getTrainModel().getRowKey();
    int currentStepIndex = getCurrentStep();

    getTrainModel().setRowKey(nextPath);
    TrainStopModel nextStopModel = (TrainStopModel)getTrainModel().getRowData();
    getTrainModel().setRowKey(currentPath);
    int nextStepIndex = ((Integer)trainMap.get(nextStopModel.getTextAndAccessKey())).intValue();

    boolean passedValidation = true;

    // Moving back or clicking the current stop needs no validation.
    if (nextStepIndex <= currentStepIndex)
      return;

    // Checks each step from the current one up to, but not including, the target; only step 1 has
    // a check. Example: on step 1 clicking step 3 gives j = 1, 2, so step 1 is validated; on step
    // 2 clicking step 4 gives j = 2, 3 and nothing is checked.
    for (int j = currentStepIndex; j < nextStepIndex; j++)
    {
      if (j == 1)
      {
        TargetAndSourceVMView sourceView = (TargetAndSourceVMView)AdfUtil.resolveVariable("viewScope.targetAndSourceSelectionViewBean");
        if (sourceView != null)
        {
          String nav = sourceView.goNext();
          if (nav == null)
            passedValidation = false;
        }
        if (!passedValidation)
        {
          // Tells the base train not to move, and the break skips the remaining steps.
          setStopTrain(true);
          break;
        }

      }

    }


  }

  /**
   * Steps 1 and 2 must pass their view's goNext before the base class advances; later steps keep
   * the default "next" result and always advance.
   */
  public String doNext()
  {
    int num = getCurrentStep();
    String result = "next";
    if (num == 1)
    {
      TargetAndSourceVMView bean = (TargetAndSourceVMView)AdfUtil.resolveVariable("viewScope.targetAndSourceSelectionViewBean");
      result = bean.goNext();
    }
    else if (num == 2)
    {
      GeneralConfigurationView genView = new GeneralConfigurationView();
      result = genView.goNext();
    }
    // A null result from goNext means validation failed, and returning null keeps the user on the
    // current page.
    if (result == null)
    {
      return null;
    }

    return super.doNext();
  }

  public void processCancel(ActionEvent actionEvent)
  {
      setReturnParam();
  }
  
  public String doCancel()
  {
    // Fixed navigation outcome that leaves the flow on cancel.
    return "cancelFlow";
  }

  public void processSubmit(ActionEvent actionEvent)
  {
  }

  /**
   * The outcome returned by ReviewBean.submitJob becomes the navigation result of the submit
   * action.
   */
  public String doCustSubmit()
  {
      setReturnParam();
      ReviewBean reviewBean = new ReviewBean();
      return reviewBean.submitJob();
  }
  
  private void setReturnParam()
  {
      CloneTemplateSourcePageModel vmPageModel = (CloneTemplateSourcePageModel)AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelectionBean");
  }
  
  /**
   * Handles the return from the job confirmation dialog. It sets the outcome to back, keeps the
   * job data on the source page model, and then navigates using that data.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      /** Get the job-submission data **/
      VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
      
      /** Set the return outcome used for navigation on return from the dialog **/
      jobData.setReturnOutcome("back"); 
      
      /** Store the job data in the pageFlowScope wizard model.
       **/
      CloneTemplateSourcePageModel vmPageModel = (CloneTemplateSourcePageModel)AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelectionBean");      
      // Keeps the confirmation data in the pageFlowScope model so it stays available in the flow
      // after the dialog closes.
      vmPageModel.setJobData(jobData);
      
      /** Navigate to the task-flow return-outcome identified in the data **/
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch(Exception ex)
    {
      // A failure anywhere above (cast, bean lookup, navigation) is logged and shown as an error
      // dialog rather than thrown to the caller.
      String errorMsg = "Unexpected Error!";
      LOGGER.severe(errorMsg, ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                   VtCentralUiUtil.getVtCentralUIRsc(),
                   "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                   "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  public HashMap getStopNames()
  {
    return m_stopNames;
  }
  
  /**
   * Builds a template configuration from the wizard beans and submits the clone job, returning the
   * timestamped job name; the VirtualizationException declared here is left to the caller.
   */
  public String submitCloneTemplateToTemplateJob()
    throws VirtualizationException
  {

    CloneTemplateSourcePageModel vmPageModel = (CloneTemplateSourcePageModel)AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelectionBean");
    GeneralConfigurationPageModel ggPageModel = (GeneralConfigurationPageModel)AdfUtil.resolveVariable("pageFlowScope.generalConfigurationBean");
    ScheduleBean scheduleModel = (ScheduleBean)AdfUtil.resolveVariable("pageFlowScope.scheduleBean");
    
    // create the factory instance    
    VtOvmComponentsManagerFactory compFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
    
    // use the factory to create the template manager instance
    VtOvmTemplateManager manager = compFactory.getVtTemplateManager();
    
    TemplateBean gvmInfoBean = ggPageModel.getTemplateBean();
    
    String name = vmPageModel.getTemplateName();
    // The new template's name comes from the source page model, while its description comes from
    // the general configuration bean.
    VtOvmTemplateImpl config = new VtOvmTemplateImpl(name, gvmInfoBean.getDescription());
    
    // The hardware object is attached first and then filled in; the calls below fill the object
    // the template already holds.
    VtOvmTemplateHardwareConfigImpl hw = new VtOvmTemplateHardwareConfigImpl();
    config.setVmHardwareConfig(hw);
    hw.setMemory(gvmInfoBean.getMemory());
    hw.setCpuCount(Integer.valueOf(gvmInfoBean.getCpuCount()));
    hw.setMaxMemory(gvmInfoBean.getMaxMemory());
    hw.setMaxCpuCount(Integer.valueOf(gvmInfoBean.getMaxCpuCount()));
    hw.setCpuUtilizationCap(gvmInfoBean.getCpuUtilizationCap());
    hw.setCpuPriority(gvmInfoBean.getCpuPriority());
    hw.setKeyMap(gvmInfoBean.getKeyMap());
    hw.setHighAvailabilityFlag(gvmInfoBean.isHighAvailablityFlag());
    
    // disk config
    List<VtOvmTemplateDisk> diskList = new ArrayList<VtOvmTemplateDisk>();
    VtOvmTemplateDiskImpl disk = null;
    // One template disk is made per configured storage entry; Long.parseLong throws
    // NumberFormatException if a size string is not numeric.
    for (StorageConfiguration d : gvmInfoBean.getVmDiskList())
    {
      disk = new VtOvmTemplateDiskImpl();
      disk.setName(d.getDiskName());
      disk.setSizeInMb(Long.parseLong(d.getDiskSizeInMb()));
      disk.setShared(d.isShared());
      disk.setUuid(d.getBackendUuid());
      diskList.add(disk);
    }
    hw.setVmDiskList(diskList);
    // Only the number of NICs is carried into the template, not their settings.
    hw.setVnicCount(gvmInfoBean.getVmNicList().size());
    
    String storageType = null;
    String storageUuid = null;

    // Chooses where disks go. If storage is hidden, or no type is selected, the target repository
    // is used for both type and UUID. Otherwise the selected type and storage UUID are used.
    if (ggPageModel.isHiddenStorageConfigure())
    {
      // if storage is hidden, then use repo
      storageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY.toString();
      storageUuid = vmPageModel.getTargetReposUuid();
    }
    else if ((ggPageModel.getDiskStorageType() == null) || (ggPageModel.getDiskStorageType().equals("")))
    {
      // its none at this point
      storageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY.toString();
      storageUuid = vmPageModel.getTargetReposUuid();
    }
    else
    {
      // Any type string other than these two leaves storageType null, while storageUuid is still
      // taken from the selection.
      if ("Repository".equals(ggPageModel.getDiskStorageType()))
        storageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY.toString();
      else if ("Storage Array".equals(ggPageModel.getDiskStorageType()))
        storageType = VMTargetStorage.TargetStorageType.STORAGE_ARRAY.toString();

      storageUuid = ggPageModel.getDiskStorageUuid();
    }
    
    /** Create the job name and submit the job **/
    String jobName = 
                "EM_CloneTemplate_" +
                (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
    
    // The target repository UUID is passed on its own as well as possibly inside storageUuid. The
    // job name is EM_CloneTemplate_ followed by the submission time down to milliseconds.
    manager.submitCloneTemplateJob(vmPageModel.getSourceTemplateUuid(), config, vmPageModel.getTargetReposUuid(),
                                   storageUuid, storageType, vmPageModel.getOvmMgrName(), jobName,
                                   scheduleModel.getSchedule());
    
    /** Return the resultant job name to the caller code.  **/
    return jobName;
  }


}
