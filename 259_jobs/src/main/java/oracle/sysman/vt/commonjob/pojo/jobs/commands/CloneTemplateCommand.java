/*
 * Clones an OVM template into a target repository and storage by passing the work to the OVM
 * integration DeploymentManager. executeVTCommand sets the virtualization context and reads the
 * manager name, storage, repository and source template ids. It deserializes the template
 * configuration, preferring a large parameter over the ordinary command parameter.
 * convertVmConfigToBean maps that template onto a VMConfigBean with basic hardware settings, disk
 * beans and empty NIC beans. After cloneTemplate returns, the command marks an asynchronous
 * operation as requested on its command manager, using the URL from getEmdUrl.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateHardwareConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMBasicConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualDiskConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualNicConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

/**
 * This command when executed clones the selected template
 * 
 */

public class CloneTemplateCommand extends AbstractVTCommand {


	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTCommand(HashMap cmdParams) {
		try {
			
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			// A context failure returns {4, 2} before any parameter is read.
			try {	
			VirtualizationContext.setContext(conn, "VT", EMExecutionContext.getExecutionContext().getLocale());
			} catch (Exception e) {	
				writeOutput("Set the Virtualization Context failed");
				LOGGER.error("Set the Virtualization Context failed");
				return new int[] { 4, 2 };
			}

			String ovmMngrName = (String) cmdParams.get("targetName");
			writeOutput("OVM MANAGER Guid : " + ovmMngrName);

			String targetStorageUuid = (String) cmdParams.get("storage_target_uuid");
			writeOutput("Storagte Target is : " + targetStorageUuid);

			String sourceTemplateUuid = (String) cmdParams.get("source_uuid");
			writeOutput("Source Template is : " + sourceTemplateUuid);
			

			// The serialized template may arrive as a large parameter; the plain cmdParams entry
			// is used only when no large parameter string is returned.
			String templateBean_s = getLargeParameterAsString("template_config_bean");
			if (templateBean_s == null) {

				templateBean_s = (String)cmdParams.get("template_config_bean");

			}
			// Decoding happens before the storage and manager checks below, so a string that does
			// not yield a VtOvmTemplate ends with {4, 1} in the generic handler even when those
			// checks would also fail.
			VtOvmTemplate templateBean = (VtOvmTemplate)SerializationUtil.decodeAndDeserialize(templateBean_s);
			
			writeOutput("The target template name is : " + templateBean.getName());

			String targetRepositoryUuid = (String) cmdParams.get("target_repository_uuid");
			writeOutput("Target Repository is : " + targetRepositoryUuid);

			String targetStorageType = (String) cmdParams
					.get("storage_target_type");

			if (targetStorageType != null) {
				writeOutput("Target Storage Type : " + targetStorageType);
			}
			if (targetStorageUuid == null || targetStorageUuid.isEmpty()) {
				writeOutput("Storagte Target cannot be null");
				LOGGER.error("Storagte Target cannot be null");
				return new int[] { 4, 2 };
			}

			if (ovmMngrName == null || ovmMngrName.isEmpty()) {
				writeOutput("OVM Manager Name cannot be null");
				LOGGER.error("OVM Manager Name cannot be null");
				return new int[] { 4, 2 };
			}

			// Both calls use the manager name with the "oracle_vm_manager" type; the URL is
			// captured before cloning so it can be registered after cloneTemplate returns.
			setOMSWriteContextAsync(ovmMngrName, "oracle_vm_manager");
			String emdUrl = getEmdUrl(ovmMngrName, "oracle_vm_manager");
			
			EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService
					.getInstance();
			DeploymentManager manager = (DeploymentManager) eMOVMIntegrationService
					.getManagerById("deployment");
			// The storage id and type go into the basic config bean as well as being passed to
			// cloneTemplate directly.
			VMConfigBean templateConfigBean = convertVmConfigToBean(templateBean,targetStorageUuid,targetStorageType);
			
			manager.cloneTemplate(targetRepositoryUuid, targetStorageUuid,
					targetStorageType,sourceTemplateUuid,templateConfigBean);
			
			// Reached only if cloneTemplate returns without throwing; a thrown exception skips
			// this registration.
			JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

			return new int[] { 5, 0 };

		} catch (EMOVMCommunicationServiceException e) {
			for (String job : e.getJobs()) {
				writeOutput(job);
			}
			writeError(e.getMessage());
			return new int[] { 4, 1 };
		} catch (Exception e) {
			writeOutput(e.getMessage());
			return new int[] { 4, 1 };
		}
	}

	/**
	 * Returns null for a null template; otherwise returns a bean whose disk and NIC lists are
	 * non-null, possibly empty.
	 */
	private VMConfigBean convertVmConfigToBean(VtOvmTemplate vmConfig, String targetStorage, String targetStorageType) {
		if (vmConfig != null) {
			VMConfigBean ovmVMConfigBean = new VMConfigBean();
			ovmVMConfigBean.setName(vmConfig.getName());

			// Stays null when the template has no hardware config; since disks and the vNIC count
			// come from the same object, the bean then also gets empty disk and NIC lists.
			VMBasicConfigBean vmBasicConfigBean = null;
			VtOvmTemplateHardwareConfig vmBasicConfig = vmConfig
					.getVmHardwareConfig();
			if (vmBasicConfig != null) {
				vmBasicConfigBean = new VMBasicConfigBean();
				vmBasicConfigBean.setHaEnabled(vmBasicConfig
						.isHighAvailabilityFlag());
				vmBasicConfigBean.setMemory(vmBasicConfig.getMemory());
				vmBasicConfigBean.setNumCPUs(vmBasicConfig.getCpuCount());
				vmBasicConfigBean.setVcpuSchedulingCap(vmBasicConfig
						.getCpuUtilizationCap());
				vmBasicConfigBean.setVcpuSchedulingPriority(vmBasicConfig
						.getCpuPriority());
				vmBasicConfigBean.setTargetStorage(targetStorage);
				vmBasicConfigBean.setTargetStorageType(targetStorageType);
			}

			ovmVMConfigBean.setVmBasicConfigBean(vmBasicConfigBean);

			List<VirtualDiskConfigurationBean> virtualDiskConfigurationBeanList = new ArrayList<VirtualDiskConfigurationBean>();
			List<VtOvmTemplateDisk> virtualDiskConfigurationList = vmBasicConfig != null ? vmBasicConfig
					.getVmDiskList() : null;
			if (virtualDiskConfigurationList != null
					&& virtualDiskConfigurationList.size() > 0) {
				for (VtOvmTemplateDisk virtualDiskConfiguration : virtualDiskConfigurationList) {
					VirtualDiskConfigurationBean virtualDiskConfigurationBean = new VirtualDiskConfigurationBean();
					virtualDiskConfigurationBean
							.setDiskName(virtualDiskConfiguration.getName());
					virtualDiskConfigurationBean
							.setSizeInMB(virtualDiskConfiguration.getSizeInMb());

					// A disk with a non-blank uuid is marked as coming from the definition and
					// linked to that backend disk; otherwise it carries only name, size and shared
					// flag. Example: a uuid of "  " trims to length 0, so it is treated as having
					// no uuid.
					if (virtualDiskConfiguration.getUuid() != null
							&& virtualDiskConfiguration.getUuid().trim()
									.length() > 0) {
						virtualDiskConfigurationBean
								.setBackendVirtualDiskUUID(virtualDiskConfiguration
										.getUuid());
						virtualDiskConfigurationBean.setFromDefinition(true);

					}

					virtualDiskConfigurationBean
							.setShared(virtualDiskConfiguration.isShared());
					virtualDiskConfigurationBeanList
							.add(virtualDiskConfigurationBean);
				}
			}
			ovmVMConfigBean
					.setStorageConfigBean(virtualDiskConfigurationBeanList);

			List<VirtualNicConfigurationBean> virtualNicConfigurationBeanList = new ArrayList<VirtualNicConfigurationBean>();
			
			// Only the count is used: each NIC bean is left at its defaults, so a count of 2
			// yields two default beans and a count of 0 or less yields none.
			int vnicCount = vmBasicConfig != null ? vmBasicConfig.getVnicCount() : 0;
			for (int i = 0; i < vnicCount; i++) {
				VirtualNicConfigurationBean virtualNicConfigurationBean = new VirtualNicConfigurationBean();
				virtualNicConfigurationBeanList.add(virtualNicConfigurationBean);
			}

			ovmVMConfigBean
					.setNetworkConfigBean(virtualNicConfigurationBeanList);

			return ovmVMConfigBean;
		}
		return null;
	}
}
