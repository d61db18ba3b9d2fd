/*
 * Backs a four-stop train wizard that submits a job moving a guest VM. Before the base train
 * advances, processTrain and doNext validate step 1 through the target/source view bean, and
 * doNext also validates step 2 through a general-configuration view. submitMoveVMJob reads the
 * source/target selection, general configuration and schedule beans from pageFlowScope. It starts
 * from the existing guest VM's hardware, overrides it with the page values, resolves disk storage
 * and matches NICs by MAC address before submitting. setReturnParam fills inter-page parameters
 * pointing back to the target home page, and both cancel and submit call it.
 */
package oracle.sysman.vt.provisioning.ui.component.template.view.movevm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.movevm.SourceVMAndTargetDestPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pojo.TemplateBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.GeneralConfigurationView;
import oracle.sysman.vt.provisioning.ui.component.template.view.ReviewBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.TargetAndSourceVMView;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class MoveVMTrainBean extends AbstractTrainViewBean
{
  private static final Logger LOGGER = Logger.getLogger(MoveVMTrainBean.class);
  /**
   * Maps train stop keys step1 to step4 to localized labels; it is built only in the constructor
   * and returned by getStopNames.
   */
  private HashMap m_stopNames;

  public MoveVMTrainBean()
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

  /**
   * Validates forward jumps made by clicking a train stop. It finds the 1-based positions of the
   * current and the clicked stop and runs the checks of the steps being passed.
   */
  public void processTrain(ActionEvent ae)
  {
    // Label-to-position map with 1-based values, matching getCurrentStep so the two indexes
    // compare directly.
    HashMap trainMap = new HashMap();

    for (int i = 0; i < getTrainModel().getRowCount(); i++)
    {
      TrainStopModel stop = (TrainStopModel)getTrainModel().getRowData(i);
      trainMap.put(stop.getTextAndAccessKey(), new Integer(i + 1));
    }

    Object currentPath = getTrainModel().getFocusRowKey();
    Object nextPath = getTrainModel().getRowKey();
    int currentStepIndex = getCurrentStep();

    // The model is briefly pointed at the clicked stop to read its label and then set back to the
    // current stop's key.
    getTrainModel().setRowKey(nextPath);
    TrainStopModel nextStopModel = (TrainStopModel)getTrainModel().getRowData();
    getTrainModel().setRowKey(currentPath);
    int nextStepIndex = ((Integer)trainMap.get(nextStopModel.getTextAndAccessKey())).intValue();

    boolean passedValidation = true;

    // A backward or same-stop click is allowed without checks.
    if (nextStepIndex <= currentStepIndex)
      return;

    // Only step 1 has a check. Example: going from step 1 to step 4 gives j = 1, 2, 3, so the
    // source/target check runs once; starting from step 2 or later, nothing is checked.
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
          // Tells the base train to stay, and break skips the remaining steps.
          setStopTrain(true);
          break;
        }

      }

    }


  }

  public String getProcessName()
  {
    return DeploymentUtil.getLocalizedString("MOVE_VM_PAGE_HEADER", null);
  }
  
  /**
   * Steps 1 and 2 must pass their view's goNext before the base class moves on; steps 3 and 4 keep
   * the default "next" result.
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
    // A null result from goNext means validation failed; returning null leaves the user on the
    // page.
    if (result == null)
    {
      return null;
    }
    
    return super.doNext();
  }
  
  /**
   * Return parameters are set before the base cancel runs, so the exit goes back to the target's
   * home page; the base outcome is discarded.
   */
  public void processCancel(ActionEvent actionEvent)
  {
      setReturnParam();
      super.doCancel();
  }

  public void processSubmit(ActionEvent actionEvent)
  {
  }

  /**
   * Sets the return parameters, then returns the outcome of ReviewBean.submitJob.
   */
  public String doCustSubmit()
  {
      setReturnParam();
      ReviewBean reviewBean = new ReviewBean();
      return reviewBean.submitJob();
  }

  /**
   * Builds a VM configuration for the chosen guest VM from the wizard beans and submits the move
   * job, returning its timestamped name.
   */
  public String submitMoveVMJob()
    throws VirtualizationException
  {

    SourceVMAndTargetDestPageModel vmPageModel = (SourceVMAndTargetDestPageModel)AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelectionBean");
    GeneralConfigurationPageModel ggPageModel = (GeneralConfigurationPageModel)AdfUtil.resolveVariable("pageFlowScope.generalConfigurationBean");
    ScheduleBean scheduleModel = (ScheduleBean)AdfUtil.resolveVariable("pageFlowScope.scheduleBean");
    
    // create the factory instance
    GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();

    // use the factory to create the guest VM manager instance
    GuestVMManager gvmManager = gvmmFactory.getGvmManager();
    
    String vmuuid = null;
    try
    {
      // A TargetException from the UUID lookup is wrapped so that callers only deal with
      // VirtualizationException.
      vmuuid = VtEntityManagerUtil.getOVMTargetUuid(vmPageModel.getSourceVMName(), "oracle_vm_guest");
    }
    catch (TargetException e)
    {
      VirtualizationException ve = new VirtualizationException(e);
      throw ve;
    }
    
    GuestVM gvm = gvmManager.getGvm(vmPageModel.getSourceVMName(), "oracle_vm_guest");
    
    TemplateBean gvmInfoBean = ggPageModel.getTemplateBean();
          
    // The hardware settings start from the existing guest VM and are then overridden field by
    // field with the values entered on the general page.
    HardwareConfig hwConfig = new HardwareConfig(gvm, true);
    hwConfig.setMemory(gvmInfoBean.getMemory());
    hwConfig.setMaxMemory(gvmInfoBean.getMaxMemory());
    hwConfig.setMaxCpuCount(Integer.valueOf(gvmInfoBean.getMaxCpuCount()));
    hwConfig.setCpuCount(Integer.valueOf(gvmInfoBean.getCpuCount()));
    // The cap and priority entered on the page are passed through getCustomType(...).getValue()
    // before being set.
    hwConfig.setCpuUtilizationCap(VCPUSchedulingCap.getCustomType(gvmInfoBean.getCpuUtilizationCap()).getValue());
    hwConfig.setCpuPriority(VCPUSchedulingPriority.getCustomType(gvmInfoBean.getCpuPriority()).getValue());
    hwConfig.setKeyMap(gvmInfoBean.getKeyMap());
    // Tags are only replaced when the page supplies some; otherwise whatever HardwareConfig was
    // built with is kept.
    if (gvmInfoBean.getTags() != null)
    {
      hwConfig.setTags(gvmInfoBean.getTags());
    }
        
    // The configuration is created with deployment type CLONE_VM under the source VM's name.
    VMConfig tmplVmConfig = VMConfigImpl.newInstance(vmPageModel.getSourceVMName(), hwConfig, DeploymentRequestConfigDataImpl.DeploymentType.CLONE_VM);

    VMTargetStorage.TargetStorageType diskStorageType = null;
    String diskStorageUuid = null;
                  
    // If storage is hidden or no type is chosen, disks go to the target repository. Otherwise
    // "Repository" or "Storage Array" picks the type, and the storage UUID comes from the page.
    if (ggPageModel.isHiddenStorageConfigure())
    {
      // if storage is hidden, then use repo
      diskStorageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY;
      diskStorageUuid = vmPageModel.getTargetReposUuid();
    }
    else if ((ggPageModel.getDiskStorageType() == null) || (ggPageModel.getDiskStorageType().equals("")))
    {
      // its none at this point
      diskStorageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY;
      diskStorageUuid = vmPageModel.getTargetReposUuid();
    }
    else
    {
      // Any other type string leaves diskStorageType null, but the page's storage UUID is still
      // used.
      if ("Repository".equals(ggPageModel.getDiskStorageType()))
        diskStorageType = VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY;
      else if ("Storage Array".equals(ggPageModel.getDiskStorageType()))
        diskStorageType = VMTargetStorage.TargetStorageType.STORAGE_ARRAY;
      
      diskStorageUuid = ggPageModel.getDiskStorageUuid();
    }
    
    // The storage choice is written into the configuration's own target-storage object, not passed
    // separately to the job.
    VMTargetStorage vmDiskStorage = tmplVmConfig.getBasicConfig().getTargetStorage();
    vmDiskStorage.setTargetStorageType(diskStorageType);
    vmDiskStorage.setTargetStorage(diskStorageUuid);
    
    // nic config
    List<NicConfiguration> nics = ggPageModel.getTemplateBean().getVmNicList();
    VirtualNicConfiguration nic = null;
    // Matches each NIC already in the configuration to a page NIC with the same non-null MAC and
    // copies its backend network ID. Matched page NICs are removed after the inner loop ends, so
    // the list is not changed while it is being iterated. Example: the configuration has MACs A
    // and B and the page lists A and C; A is updated and removed, B is left as is, and C remains.
    for (VirtualNicConfiguration vnic : tmplVmConfig.getNetworkConfig())
    {
      NicConfiguration matchNic = null;
      for (NicConfiguration n :nics)
      {
        if ( (vnic.getMacAddress() != null) && (vnic.getMacAddress().equals(n.getMacAddress())))
        {
          vnic.setBackendNetwork(n.getBackendNetworkID());
          matchNic = n;
        }
      }
        
      // If more than one page NIC shares a MAC, each sets the network, but only the last one found
      // is removed.
      if (matchNic != null)
        nics.remove(matchNic);
    }

    // Page NICs left unmatched are added as new NICs; these take getBackendNetwork, whereas
    // matched ones take getBackendNetworkID.
    for (NicConfiguration n : nics)
    {
      VirtualNicConfigurationImpl nicConfig = new VirtualNicConfigurationImpl(true, false, false, null);
      nicConfig._setNicName(n.getNicName());
      nicConfig.setMacAddress(n.getMacAddress());
      nicConfig.setBackendNetwork(n.getBackendNetwork());
          tmplVmConfig.addNic(nicConfig);
    }
  
    /** Create the job name and submit the job **/
    String jobName = 
                "EM_MoveVM_" +
                (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
    
    // The job name is EM_MoveVM_ followed by the submission time down to milliseconds; the target
    // repository UUID is passed alongside the configuration.
    gvmManager.submitMoveVMJob(tmplVmConfig, vmPageModel.getTargetReposUuid(), jobName, scheduleModel.getSchedule());
    
    /** Return the resultant job name to the caller code.  **/
    return jobName;
    
  }
  
  /**
   * Puts the selected target's type and name, a return URL and a TARGET_HOME activity type into
   * the inter-page message parameters. These lead navigation back to the target home page after
   * cancel or submit.
   */
  private void setReturnParam()
  {
      SourceVMAndTargetDestPageModel vmPageModel 
          = (SourceVMAndTargetDestPageModel)AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelectionBean");
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      ipmBean.getParams().put("type", vmPageModel.getTargetType());
      ipmBean.getParams().put("target", vmPageModel.getTargetName());
      ipmBean.getParams().put("returnURL", "goto_vt-central-ovmMgrHome");
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");     
  }
  
  /**
   * Handles the return from the job confirmation dialog, setting outcome exitToLogical before
   * navigating. Unlike a flow that keeps job data, nothing is stored on the page model here.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      /** Get the job-submission data **/
      VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
      
      /** Set the return outcome used for navigation on return from the dialog **/
      jobData.setReturnOutcome("exitToLogical"); 
      
      /** Navigate to the task-flow return-outcome identified in the data **/
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch(Exception ex)
    {
      // Any failure while reading the result or navigating is logged and shown in an error dialog
      // instead of being thrown.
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

}
