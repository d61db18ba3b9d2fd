/*
 * Moves an existing guest VM into a target repository through the OVM deployment manager, as a job
 * command. It binds the virtualization context and requires the guest's agent-side VT plugin to be
 * at least 12.1.0.2.0. It then reads the source VM uuid and target repository uuid, and decodes a
 * serialized VM configuration. convertVmConfigToBean turns that configuration into the clone bean
 * that moveGuestVM takes, and the command is then marked as an asynchronous operation on the
 * guest's agent URL. Setup failures return {4, 2}, version, communication and other failures
 * return {4, 1}, and a submitted move returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.deployment.CloneVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMBasicConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualDiskConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualNicConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmObject;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

public class MoveVMCommand extends AbstractVTCommand {
	 
	 /** 
	 * This method is responsible for physical operation of command.
	 */
	 @Override
	 protected int[] executeVTCommand(HashMap cmdParams) {
		
		 try{

			 // The context must be bound before the version query and the deployment call; if
			 // binding throws, the command returns {4, 2} at once.
			 Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			 try {
				 VirtualizationContext.setContext(conn, "VT", EMExecutionContext.getExecutionContext().getLocale());
			 } catch (Exception e) {
			     writeOutput("Set the Virtualization Context failed");
			     LOGGER.error("Set the Virtualization Context failed");
				 return new int[] { 4, 2 };
			 }
			 
			 
			// Read in Guest VM name
				String gvmName = (String)cmdParams.get("targetName");
				// This name is used both for the plugin version lookup and, as an oracle_vm_guest
				// target, for the write context and agent URL.
				writeOutput("Guest VM name : " + gvmName);
				
				//compare the agent side vt plugin version:
				int compareVersion=-1;
				try {
					 // A negative result, as the error text describes, means the agent plugin is
					 // older than 12.1.0.2.0 and the command stops with {4, 1}; zero or positive
					 // continues.
					 compareVersion = VtServiceUtil.compareAgentVtPluginVersion(gvmName, "oracle_vm_guest","12.1.0.2.0");
					 if(compareVersion<0)
					 {
						writeError("Error occurred because the Agent side VT plugin version does not support this action,the  VT plugin version must greater than 12.1.0.2.0");
						return new int[] { 4, 1 };
					 }
					 
				}catch(SQLException se)
				{
					// Only SQLException is handled here; other exceptions from the version lookup
					// reach the outer generic catch.
					writeError("Error occurred while comparing the Agent side VT plugin version");
		            LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. The older startGuestVM method with single param will be used.", se);
		            return new int[] { 4, 1 };
				}
				
				String sourceVMUuid = (String) cmdParams.get("source_uuid");
				writeOutput("Source VM Uuid is : " + sourceVMUuid);
				
				// get template bean
				String templateBean_s = getLargeParameterAsString("vm_config_bean");
                // The configuration is read as a large parameter first; the plain command map
                // entry is used only when that lookup returns null.
                if (templateBean_s == null)
                {
                	templateBean_s = (String)cmdParams.get("vm_config_bean");
                }
				
				// The decoded object is cast to VMConfig. A different type or a null result fails
				// here or on the next line, and the command ends in the generic catch with {4, 1}.
				VMConfig templateBean = (VMConfig) SerializationUtil.decodeAndDeserialize(templateBean_s);
				writeOutput("The target vm name is : " + templateBean.getVmName());
			
				String targetRepositoryUuid = (String) cmdParams.get("target_repository_uuid");
				writeOutput("Target Repository is : " + targetRepositoryUuid);
				
				// An empty or null guest VM name returns {4, 2} before any write context or
				// deployment call is made.
				if (gvmName == null || gvmName.isEmpty()){
					writeOutput("OVM Manager Name cannot be null");
					LOGGER.error("OVM Manager Name cannot be null");
					return new int[] { 4, 2 };
				}
				setOMSWriteContextAsync(gvmName, "oracle_vm_guest");
				String emdUrl = getEmdUrl(gvmName, "oracle_vm_guest");
				
				EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService.getInstance();
				DeploymentManager manager = (DeploymentManager)eMOVMIntegrationService.getManagerById("deployment");		
				
				VMConfigBean templateConfigBean = convertVmConfigToBean(templateBean);
				
				OvmObject ovmObject = new OvmObject();
				// The target repository uuid and source VM uuid go through unchecked, and the
				// converted bean carries the new VM's name and settings.
				manager.moveGuestVM(ovmObject, targetRepositoryUuid, sourceVMUuid, templateConfigBean);
				 // The async request is recorded only if moveGuestVM returned without throwing.
				 JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
			 
		 }catch (EMOVMCommunicationServiceException emx){
			 for (String job: emx.getJobs()) {
				 writeOutput(job);
			 }
			 writeError(emx.getMessage());
			 return new int[] { 4, 1 };
		 } catch (Exception x){
			 // Unlike the communication failure above, the message goes to normal output and
			 // nothing is logged; both paths return {4, 1}.
			 writeOutput(x.getMessage());
			 return new int[] { 4, 1 };
		 }
		 
		 return new int[] { 5, 0 };
		 
	 } 
	 
		/**
		 * Returns null for a null configuration; otherwise it always builds a CloneVMConfigBean.
		 * The basic settings are copied only when present, and the disk and NIC lists are always
		 * set, even when empty.
		 */
		private VMConfigBean convertVmConfigToBean(VMConfig vmConfig) {

			VMConfigBean ovmVMConfigBean = null;

			if (vmConfig != null) {
				//set super class properties
				ovmVMConfigBean = new CloneVMConfigBean();
				ovmVMConfigBean.setName(vmConfig.getVmName());
				ovmVMConfigBean.setAdvancedConfigBean(new Object());
				
				VMBasicConfigBean vmBasicConfigBean = null;
				VMBasicConfig vmBasicConfig = vmConfig.getBasicConfig();
				if (vmBasicConfig != null) {
					vmBasicConfigBean = new VMBasicConfigBean();
					
					vmBasicConfigBean.setHaEnabled(vmBasicConfig.isHaEnabled());
					// Machine size comes from the outer VMConfig, not from the basic config.
					vmBasicConfigBean.setMachineSize(vmConfig.getVmSizeType());
					vmBasicConfigBean.setMemory(vmBasicConfig.getMemory());
					vmBasicConfigBean.setNumCPUs(vmBasicConfig.getNumCPUs());
					vmBasicConfigBean.setRootPassword(vmBasicConfig.getRootPassword());
					vmBasicConfigBean.setStartedAfterCreation(vmBasicConfig.isStartedAfterCreation());
					// The scheduling cap and priority, and the target storage read below, are
					// dereferenced without a null check, so they must be set on the incoming basic
					// config.
					vmBasicConfigBean.setVcpuSchedulingCap(vmBasicConfig.getVcpuSchedulingCap().getValue());
					vmBasicConfigBean.setVcpuSchedulingPriority(vmBasicConfig.getVcpuSchedulingPriority().getValue());
					vmBasicConfigBean.setMaxMemory(vmBasicConfig.getMaxMemory());
					vmBasicConfigBean.setMaxNumCPUs(vmBasicConfig.getMaxNumCPUs());
					vmBasicConfigBean.setKeyMap(vmBasicConfig.getKeyMap());
					// Tags are copied only when the list is non-empty; an empty or null list
					// leaves the bean's own value untouched.
					if(vmBasicConfig.getTags() != null && vmBasicConfig.getTags().size() > 0)
					{	
						vmBasicConfigBean.setTags(vmBasicConfig.getTags());
					}
					if(vmBasicConfig.getDomainType() != null)
					{	
						vmBasicConfigBean.setDomainType(vmBasicConfig.getDomainType().name());
					}
					if(vmBasicConfig.getNetworkInstallPath() != null)
					{	
						vmBasicConfigBean.setNetworkInstallPath(vmBasicConfig.getNetworkInstallPath());
					}
					vmBasicConfigBean.setQosList(vmBasicConfig.getTargetStorage().getQos());
					// When no target storage type is given, the DEFAULT type's string is stored,
					// so the bean always carries a type.
					if(vmBasicConfig.getTargetStorage().getTargetStorageType() != null)
					{
						vmBasicConfigBean.setTargetStorageType(vmBasicConfig.getTargetStorage().getTargetStorageType().toString());
					}else{
				 		vmBasicConfigBean.setTargetStorageType(VMTargetStorage.TargetStorageType.DEFAULT.toString());
				 	}
					vmBasicConfigBean.setTargetStorage(vmBasicConfig.getTargetStorage().getTargetStorage());
				}
				ovmVMConfigBean.setVmBasicConfigBean(vmBasicConfigBean);

				List<VirtualDiskConfigurationBean> virtualDiskConfigurationBeanList = new ArrayList<VirtualDiskConfigurationBean>();
				
				List<VirtualDiskConfiguration> virtualDiskConfigurationList = vmConfig.getStorageConfig();
				if (virtualDiskConfigurationList != null && virtualDiskConfigurationList.size()>0) {
					for (VirtualDiskConfiguration virtualDiskConfiguration : virtualDiskConfigurationList) {
						VirtualDiskConfigurationBean virtualDiskConfigurationBean = new VirtualDiskConfigurationBean();
						virtualDiskConfigurationBean.setDiskName(virtualDiskConfiguration.getDiskName());
						virtualDiskConfigurationBean.setFromDefinition(virtualDiskConfiguration.isFromDefinition());
						// Mode and QoS priority class are converted with toString and must be
						// non-null for each disk.
						virtualDiskConfigurationBean.setMode(virtualDiskConfiguration.getMode().toString());
						virtualDiskConfigurationBean.setQosPriorityClass(virtualDiskConfiguration.getQosPriorityClass().toString());
						virtualDiskConfigurationBean.setSizeInMB(virtualDiskConfiguration.getSizeInMB());
						virtualDiskConfigurationBean.setShared(virtualDiskConfiguration.isShared());
						
						// A blank backend uuid is skipped; for example "  " trims to length 0 and
						// leaves the bean's backend uuid unset.
						if((virtualDiskConfiguration.getBackendUuid() != null) && (virtualDiskConfiguration.getBackendUuid().trim().length() > 0)) {
							// pass the disk backend uuid on when one is set
							virtualDiskConfigurationBean.setBackendVirtualDiskUUID(virtualDiskConfiguration.getBackendUuid());
						}
						
						virtualDiskConfigurationBeanList.add(virtualDiskConfigurationBean);
					}
				}
				// An empty list, not null, is set when the configuration has no disks.
				ovmVMConfigBean.setStorageConfigBean(virtualDiskConfigurationBeanList);
				
				List<VirtualNicConfigurationBean> virtualNicConfigurationBeanList = new ArrayList<VirtualNicConfigurationBean>();
				List<VirtualNicConfiguration> virtualNicConfigurationList = vmConfig.getNetworkConfig();
				if (virtualNicConfigurationList != null && virtualNicConfigurationList.size()>0) {
					for (VirtualNicConfiguration virtualNicConfiguration : virtualNicConfigurationList) {
						VirtualNicConfigurationBean virtualNicConfigurationBean = new VirtualNicConfigurationBean();
						virtualNicConfigurationBean.setFromDefinition(virtualNicConfiguration.isFromDefinition());
						virtualNicConfigurationBean.setBackendNetwork(virtualNicConfiguration.getBackendNetwork());
						virtualNicConfigurationBean.setMacAddress(virtualNicConfiguration.getMacAddress());
						virtualNicConfigurationBean.setNicName(virtualNicConfiguration.getNicName());
						virtualNicConfigurationBeanList.add(virtualNicConfigurationBean);
					}
				}
				// Likewise an empty NIC list is set when the configuration has none.
				ovmVMConfigBean.setNetworkConfigBean(virtualNicConfigurationBeanList);
			}

			return ovmVMConfigBean;
		}
}
