/*
 * Turns the choices made across a template wizard into one submitted job and sends the user to a
 * job confirmation dialog. submitJob reads the source page model to pick one of three paths: clone
 * template, move VM, or save a guest VM as a template. The first two paths are delegated to their
 * train beans. The save path is built here by submitSaveVMAsTemplateJob from the source page
 * model, the general configuration page model and the schedule bean, all taken from page-flow
 * scope. Each path yields a job name, which becomes a link to the job page in the confirmation
 * data. Caught failures are logged and shown as an error message, and the method returns null.
 */
package oracle.sysman.vt.provisioning.ui.component.template.view;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.BaseSourcePageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.savevm.TargetAndSourceVMPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pojo.TemplateBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.clonetemplate.CloneTemplateTrainBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.movevm.MoveVMTrainBean;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class ReviewBean
{
  private static final Logger LOGGER = Logger.getLogger(ReviewBean.class);

  /**
   * Resolved from page-flow scope once, when this bean is created. Its flags decide which job
   * submitJob submits, and it supplies the template name and target repository for the save path.
   */
  private BaseSourcePageModel vmPageModel = ((BaseSourcePageModel) AdfUtil
      .resolveVariable("pageFlowScope.targetAndSourceSelectionBean"));

  /**
   * Holds the template settings (memory, CPUs, disks, NICs) and the disk storage choice that
   * submitSaveVMAsTemplateJob reads.
   */
  private GeneralConfigurationPageModel ggPageModel = (GeneralConfigurationPageModel) AdfUtil
      .resolveVariable("pageFlowScope.generalConfigurationBean");

  
  /**
   * Returns the dialog outcome on success. On a caught failure it returns null, which keeps the
   * user on the current page with the error message shown.
   */
  public String submitJob()
  {
    RequestSummary summary = null;

    try
    {
      // Binds the database connection and client locale to the virtualization context before any
      // submission path runs, since the service calls below work against that context.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", AdfUtil.getClientLocale());
      String jobName = "";
      String jobSubmitString ;
      String returnOutCome="";
      // Clone template is checked first, so it wins over move VM if both flags are set. The
      // save-as-template job is built here only when neither flag is set.
      if (!vmPageModel.isCloneTemplate())
      {
        if (vmPageModel.isMoveVM())
        {
          MoveVMTrainBean train = new MoveVMTrainBean();

          jobName = train.submitMoveVMJob();
          jobSubmitString = "MOVE_VM_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
        }

        else
        {
          summary = submitSaveVMAsTemplateJob();
          // The job name is derived from the request id; for example, request id 42 gives
          // "EM-SaveGuestVMAsTemplate-42", which is then used to look up the job page URL.
          jobName = "EM-SaveGuestVMAsTemplate-" + summary.getRequestId();
          jobSubmitString = "SAVE_VM_AS_TEMPLATE_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
        }
      }
      else
      {
        CloneTemplateTrainBean train = new CloneTemplateTrainBean();
        jobName = train.submitCloneTemplateToTemplateJob();
        jobSubmitString = "CLONE_EMPLATE_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
        
      }

      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      // The message key chosen by the branch is localized from the infrastructure message bundle,
      // and the job page URL comes from the job name, so each branch must set both.
      VtJobConfirmationData jobData = new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", jobSubmitString,
          null, AdfUtil.getClientLocale()), "", ipmBean.getParams(), VtCentralUiUtil.getJobPageUrlByJobName(jobName, false));
      // The confirmation data is placed into the same inter-page parameter map it was built with,
      // under the key the confirmation dialog reads.
      ipmBean.getParams().put("jobConfirmDataInput", jobData);

      return "dialog:goto_vt-job-confirm";
    }
    catch (RequestMgmtException rme)
    {
      LOGGER.severe(rme.getMessage(), rme);
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      return null;
    }
    catch (SQLException sqex)
    {
      LOGGER.severe(sqex.getMessage(), sqex);
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      return null;
    }catch (VirtualizationException sqex){
      LOGGER.severe(sqex.getMessage(), sqex);
      // Only a VirtualizationException whose cause is a RequestMgmtException with error code 8007
      // gets the JOB_START_BEYOND_TARGET_END_TIME message. Any other cause falls back to the
      // generic unexpected-error message.
      if(sqex.getCause() instanceof RequestMgmtException && ((RequestMgmtException)sqex.getCause()).getErrorCode()==8007)
        DeploymentUtil.showErrorMessage(null, "JOB_START_BEYOND_TARGET_END_TIME", "JOB_START_BEYOND_TARGET_END_TIME");
      else DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      return null;
    }
  }

  
  
  
  /**
   * Builds a SaveGuestVMAsTemplateConfig from the wizard state and submits it through the guest VM
   * manager. It returns the request summary whose id names the job.
   */
  private RequestSummary submitSaveVMAsTemplateJob()throws VirtualizationException, RequestMgmtException
      
  {
    GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
    GuestVMManager gvmManager = null;
    
      gvmManager = gvmmFactory.getGvmManager();
    SaveGuestVMAsTemplateConfig config = gvmManager.getSaveGuestVMAsTemplateConfig();
    TemplateBean gvmInfoBean = ggPageModel.getTemplateBean();
    // The template name is used both as the VM name in the basic config and as the template name
    // below.
    config.getBasicConfig().setVmName(vmPageModel.getTemplateName());
    config.getBasicConfig().setMemory(gvmInfoBean.getMemory());
    config.getBasicConfig().setMemoryLimit(gvmInfoBean.getMaxMemory());
    config.getBasicConfig().setNumCPUsLimit(gvmInfoBean.getMaxCpuCount());
    config.getBasicConfig().setNumCPUs(gvmInfoBean.getCpuCount());
    config.getBasicConfig().setVcpuSchedulingCap(VCPUSchedulingCap.getCustomType(gvmInfoBean.getCpuUtilizationCap()));
    config.getBasicConfig().setVcpuSchedulingPriority(VCPUSchedulingPriority.getCustomType(gvmInfoBean.getCpuPriority()));

    config.getBasicConfig().setKeyMapName(gvmInfoBean.getKeyMap());
    config.setReposUuid(vmPageModel.getTargetReposUuid());
    config.setTemplateName(vmPageModel.getTemplateName());
    
    // Disk storage is chosen in three cases. If storage configuration is hidden, or no type was
    // chosen, disks go to the target repository. "Repository" or "Storage Array" sets the matching
    // type along with the chosen storage uuid. Any other non-empty value sets only the uuid.
    if (ggPageModel.isHiddenStorageConfigure()) {
      config.setDiskStorageType(VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY.toString());
      config.setDiskStorageUuid(vmPageModel.getTargetReposUuid());
    } else if((ggPageModel.getDiskStorageType()!=null && !ggPageModel.getDiskStorageType().equals(""))){
      if("Repository".equals(ggPageModel.getDiskStorageType())){
        config.setDiskStorageType(VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY.toString());
      } else if ("Storage Array".equals(ggPageModel.getDiskStorageType())){
        config.setDiskStorageType(VMTargetStorage.TargetStorageType.STORAGE_ARRAY.toString());
      }
       config.setDiskStorageUuid(ggPageModel.getDiskStorageUuid());
    } else{
      config.setDiskStorageType(VMTargetStorage.TargetStorageType.STORAGE_REPOSITORY.toString());
      config.setDiskStorageUuid(vmPageModel.getTargetReposUuid());
    }


    //disks:
    VirtualDiskConfiguration disk = null;
    // Each listed disk becomes one disk entry. Disks not taken from the source definition are
    // marked as newly created, and each disk's repository is set to the target repository uuid.
    for (StorageConfiguration d : gvmInfoBean.getVmDiskList())
    {
      disk = new VirtualDiskConfiguration();
      disk.setDiskName(d.getDiskName());
      // The size string is parsed as whole megabytes; for example, "2048" gives 2048.
      disk.setSizeInMB(Long.parseLong(d.getDiskSizeInMb()));
      disk.setReposName(vmPageModel.getTargetReposUuid());
      disk.setIsoFile(false);
      disk.setNewCreated(!d.isFromDefinition());
      disk.setDiskUuid(d.getBackendUuid());
      
      if (d.isShared())
        disk.setType(VirtualDiskConfiguration.Type.Shared);
      else disk.setType(VirtualDiskConfiguration.Type.Local);
      
      config.addDisk(disk);
    }

    VirtualNicConfiguration nic = null;
    // Only the NIC name is carried over for each NIC in the template bean.
    for (NicConfiguration n : gvmInfoBean.getVmNicList())
    {
      nic = new VirtualNicConfiguration();
      nic.setNicName(n.getNicName());
      config.addNic(nic);
    }

    ScheduleBean scheduleBean = (ScheduleBean) DeploymentUtil.getPageModelFromPageFlowScope("scheduleBean");
    
    RequestSummary summary = null;
    // The page model is cast to TargetAndSourceVMPageModel to read the source VM name. The job
    // runs against the oracle_vm_guest target type at the time given by the schedule bean from
    // page-flow scope.
    summary = gvmManager.submitSaveGvmJob(((TargetAndSourceVMPageModel) vmPageModel).getSourceVMName(),"oracle_vm_guest", config, true, null, null,scheduleBean.getSchedule());
      
    return summary;
  }

}
