/*
 * Starts an asynchronous save of a guest VM as a template from a stored save-as-template request.
 * The request is loaded by its numeric id, and its first destination target gives the source guest
 * VM name and its VM manager. The VM's repository is used as the fallback for the target and disk
 * storage. Manager name and target storage are published as scalar parameters under the keys that
 * SaveTemplateToSwlibCommand reads. The request config is turned into a VMConfigBean, the
 * deployment manager's saveTemplate is called, and the guest's agent URL is registered with the
 * job system as an asynchronous operation.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMBasicConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualDiskConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualNicConfigurationBean;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class SaveVMAsTemplateCommand extends AbstractVTCommand
{
  @Override
  @SuppressWarnings("rawtypes")
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    try
    {
      String rtnVal = null;
      VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

      final String requestGuid = (String) cmdParams.get("save_as_template_request_guid");
      if(requestGuid == null || requestGuid.equals(""))
      {
        writeError("Request Id cannot be null");
        LOGGER.error("Request Id cannot be null");
        return new int[]{4, 2};
      }

      Request request = null;
      try
      {
        // For example "12" becomes 12, while "abc" throws NumberFormatException and returns {4,
        // 2}; exceptions from getRequest itself are not caught here and reach the outer handler
        // with {4, 1}.
        final Integer rGuid = Integer.parseInt(requestGuid);
        final RequestManager rMngr = RequestManager.getInstance();
        request = rMngr.getRequest(rGuid);
      }
      catch (NumberFormatException nfe)
      {
        writeError("requestGuid cannot be non-integer");
        LOGGER.error("requestGuid cannot be non-integer");
        return new int[]{4, 2};
      }

      if(request == null)
      {
        writeError("Request cannot be null");
        LOGGER.error("Request cannot be null");
        return new int[]{4, 2};
      }

      // The cast assumes a save-as-template request, and any other kind throws ClassCastException,
      // which the outer handler turns into {4, 1}.
      final SaveGuestVMAsTemplateRequest saveAsTemplateRequest = (SaveGuestVMAsTemplateRequest)request;
      SaveGuestVMAsTemplateRequestConfigData
        saveGuestVMAsTemplateRequestConfigData = saveAsTemplateRequest.getRequestConfigData();
      if(saveGuestVMAsTemplateRequestConfigData == null)
      {
        writeError("Config Data in request is null");
        LOGGER.error("Config Data in request is null");
        return new int[]{4, 2};
      }

      // Only the first destination GUID is used; an empty array throws and also ends in the outer
      // handler.
      final String targetGuid = request.getDestTargetGUIDs()[0];
      if(targetGuid == null || "".equalsIgnoreCase(targetGuid))
      {
        writeError("Target Guid in request is null");
        LOGGER.error("Target Guid in request is null");
        return new int[]{4, 2};
      }

      // The first element of the target details is taken as the source guest VM name, which is
      // needed together with the manager name for the repository lookup.
      final String sourceGvmName = RequestDAO.getTargetDetails(targetGuid)[0];
      final String ovmManagerName = getOvmManagerNameFromVTView(targetGuid);
      final GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
      final GuestVMManager gvmManager = gvmmFactory.getGvmManager();

      // Do operation
      try
      {
        final Map repos = gvmManager.getGvmAssociatedRepository(sourceGvmName, ovmManagerName);
        final String reposUuid = (String)repos.get("ReposUuid");

        writeOutput("Saving guest virtual machine " + sourceGvmName);
        final EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService.getInstance();
        final DeploymentManager manager = (DeploymentManager)eMOVMIntegrationService.getManagerById("deployment");
        String targetStorage = saveGuestVMAsTemplateRequestConfigData.getGuestVMConfig().getReposUuid();
        final String targetVMUuid = saveGuestVMAsTemplateRequestConfigData.getGuestVMConfig().getBasicConfig().getUuid();
        String diskStorage = saveGuestVMAsTemplateRequestConfigData.getGuestVMConfig().getDiskStorageUuid();
        String diskStorageType = saveGuestVMAsTemplateRequestConfigData.getGuestVMConfig().getDiskStorageType();
        // A blank configured repository falls back to the VM's own repository; for example ""
        // becomes the reposUuid read above.
        if(targetStorage == null || "".equals(targetStorage))
        {
          targetStorage = reposUuid;
        }
        // The fallback also forces the type to STORAGE_REPOSITORY, while a given disk storage
        // keeps whatever type the request holds, even null.
        if(diskStorage == null || "".equals(diskStorage))
        {
          // Fall back to the guest VM's repository
          diskStorage = reposUuid;
          diskStorageType = "STORAGE_REPOSITORY";
        }
        // reposUuid is published as the resolved target storage, which is the request's repository
        // when one was given rather than the VM's own.
        addScalarParam("ovmMgrName", ovmManagerName);
        addScalarParam("reposUuid", targetStorage);
        // The disk storage and its type, not the target storage, become the bean's basic-config
        // target storage.
        final VMConfigBean templateConfigBean =  convertVmConfigToBean(saveGuestVMAsTemplateRequestConfigData,
                                                                       diskStorage, diskStorageType);

        // The agent URL and the async write context are set up for the guest before saveTemplate,
        // and the URL is registered only after saveTemplate returns without throwing.
        String emdUrl = getEmdUrl(sourceGvmName, "oracle_vm_guest");
        setOMSWriteContextAsyncCommandChannel(sourceGvmName, "oracle_vm_guest");
        manager.saveTemplate(targetStorage, diskStorage, diskStorageType, targetVMUuid, templateConfigBean);
        // Register the asynchronous operation with the job system
        JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
        rtnVal = "Succeeded";
      }
      catch (VirtualizationException ex)
      {
        // If job submission failed, exit out from here.
        writeError(ex.getMessage());
        // Each job string carried by the exception is written as its own error line before
        // returning {4, 1}.
        for (String s : ex.getJobs())
          writeError(s);

        return new int[]{4, 1};
      }

      if(rtnVal == null)
        return new int[]{4, 1};

      writeOutput("Succeeded...");
      return new int[]{5, 0};
    }
    catch (Exception e)
    {
      // Lookup, cast, index and other failures outside the inner try all return {4, 1} with just
      // the message.
      writeError(e.getMessage());
      return new int[]{4, 1};
    }
  }

  /**
   * Builds the deployment bean from the request config: the template name, the basic settings with
   * the given storage, one bean per virtual disk and one empty bean per network entry; a null
   * config yields null.
   */
  private VMConfigBean convertVmConfigToBean(SaveGuestVMAsTemplateRequestConfigData requestConfigData, String targetStorage, String targetStorageType)
  {
    if (requestConfigData != null)
    {
      final VMConfigBean ovmVMConfigBean = new VMConfigBean();
      ovmVMConfigBean.setName(requestConfigData.getGuestVMConfig().getTemplateName());
      final VMBasicConfiguration basicConfig = requestConfigData.getGuestVMConfig().getBasicConfig();
      VMBasicConfigBean vmBasicConfigBean = null;
      // With no basic config the bean's basic part stays null, so no storage location is set at
      // all.
      if (basicConfig != null) {
        vmBasicConfigBean = new VMBasicConfigBean();
        vmBasicConfigBean.setMemory(basicConfig.getMemory());
        vmBasicConfigBean.setMaxMemory(basicConfig.getMemoryLimit());
        vmBasicConfigBean.setNumCPUs(basicConfig.getNumCPUs());
        vmBasicConfigBean.setMaxNumCPUs(basicConfig.getNumCPUsLimit());
        vmBasicConfigBean.setKeyMap(basicConfig.getKeyMapName());
        vmBasicConfigBean.setVcpuSchedulingCap(basicConfig.getVcpuSchedulingCap().getValue());
        vmBasicConfigBean.setVcpuSchedulingPriority(basicConfig.getVcpuSchedulingPriority().getValue());
        vmBasicConfigBean.setTargetStorage(targetStorage);
        vmBasicConfigBean.setTargetStorageType(targetStorageType);
      }

      ovmVMConfigBean.setVmBasicConfigBean(vmBasicConfigBean);

      final List<VirtualDiskConfigurationBean> virtualDiskConfigurationBeanList = new ArrayList<VirtualDiskConfigurationBean>();
      // A null or empty disk list leaves an empty bean list rather than null.
      if (requestConfigData.getGuestVMConfig().getStorageConfg() != null
          && requestConfigData.getGuestVMConfig().getStorageConfg().size() > 0) {
        for (final VirtualDiskConfiguration vdisk : requestConfigData.getGuestVMConfig().getStorageConfg())
        {
          final VirtualDiskConfigurationBean virtualDiskConfigurationBean = new VirtualDiskConfigurationBean();
          virtualDiskConfigurationBean.setDiskName(vdisk.getDiskName());
          virtualDiskConfigurationBean.setSizeInMB(vdisk.getSizeInMB());
          // A disk with a non-blank UUID is marked as coming from its definition with that backend
          // UUID, while " " trims to empty and leaves only name and size set.
          if (vdisk.getDiskUuid() != null && vdisk.getDiskUuid().trim().length() > 0)
          {
            virtualDiskConfigurationBean.setBackendVirtualDiskUUID(vdisk.getDiskUuid());
            virtualDiskConfigurationBean.setFromDefinition(true);
          }
          virtualDiskConfigurationBeanList.add(virtualDiskConfigurationBean);
        }
      }

      ovmVMConfigBean.setStorageConfigBean(virtualDiskConfigurationBeanList);

      final List<VirtualNicConfigurationBean> virtualNicConfigurationBeanList = new ArrayList<VirtualNicConfigurationBean>();
      // No NIC fields are copied, so two network entries give two blank beans.
      for (int i = 0; i < requestConfigData.getGuestVMConfig().getNetworkConfig().size(); i++)
      {
        final VirtualNicConfigurationBean virtualNicConfigurationBean = new VirtualNicConfigurationBean();
        virtualNicConfigurationBeanList.add(virtualNicConfigurationBean);
      }

      ovmVMConfigBean.setNetworkConfigBean(virtualNicConfigurationBeanList);
      return ovmVMConfigBean;
    }

    return null;
  }
}
