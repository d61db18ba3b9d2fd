package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;

/**
 * Command sets the vm disk uuid of an assembly shared disk in the request config data
 * and records the repository the shared disk is located on.
 *
 */
public class UpdateAssemblySharedDiskID extends AbstractDeploymentCommand
{

	/**
	 * Only assembly deployment requests are accepted, since the request is cast to
	 * AssemblyDeploymentRequest below.
	 */
	@Override
	protected RequestType getValidRequestType()
	{
		return RequestType.ASSEMBLY_DEPLOYMENT;
	}

	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams,
			Request request)
	{
		AssemblyDeploymentRequest req = (AssemblyDeploymentRequest)request;
		
		String assemblySharedDiskId = (String)cmdParams.get("assembly_shared_disk_id");
		if (assemblySharedDiskId == null)
		{
			writeError("Parameter ASSEMBLY_SHARED_DISK_ID cannot be null");
			LOGGER.error("Parameter ASSEMBLY_SHARED_DISK_ID cannot be null");
			return new int[]{4, 1};
		}
		
		String targetName = (String)cmdParams.get("targetName");
		if (targetName == null)
		{
			writeError("Parameter TARGET_NAME cannot be null");
			LOGGER.error("Parameter TARGET_NAME cannot be null");
			return new int[]{4, 1};
		}
		
		String targetType = (String)cmdParams.get("targetType");
		if (targetType == null)
		{
			writeError("Parameter TARGET_TYPE cannot be null");
			LOGGER.error("Parameter TARGET_TYPE cannot be null"); 
			return new int[]{4, 1};
		}
		
		// The repository id is optional; when absent or blank it is looked up from the disk
		// further down.
		String srUuid = (String)cmdParams.get("sr_uuid");
		
		// Get the variable (to determine the VM disk uuid)
		String vmDiskUuid = null;
		try
		{
			// The job variable name is formed by appending the OVF disk id, so the step that
			// created the disk must have stored it under the same prefix.
			Variable var = getCommandManager().getVariable("OVF_ASSEMBLY_DISK_ID_" +assemblySharedDiskId);
			if (var == null)
			{
				writeError("Unable to find vm disk uuid for ovf disk " + assemblySharedDiskId);
				LOGGER.error("Unable to find vm disk uuid for ovf disk " + assemblySharedDiskId);
				return new int[]{4, 1};
			}
			vmDiskUuid = var.getValue().getString();  //this will be the vm disk uuid for the given ovf disk ID
		}
		catch(SQLException sqe)
		{
			writeError("Error trying to extract job varilable for assembly shared disk " + assemblySharedDiskId, sqe);
			LOGGER.error("Error trying to extract job varilable for assembly shared disk " + assemblySharedDiskId, sqe);
			return new int[]{4, 1};
		}
		
		//shared virtual disk configurations of the assembly request
		List<AssemblyVirtualDiskConfiguration> disks = getAssemblySharedVirtualDiskConfigurations(req.getRequestConfigData());
		/*
		 * If the user has not chosen the repository of the shared disk, it is looked up
		 * from the vm disk uuid and set on the request config data here.
		 */
		boolean gotSharedSRFlag = false;
		// If shared disk SR is already chosen by user.
		if(srUuid != null && (!srUuid.trim().equals(""))) {
			// A user-chosen repository is never overwritten, and in that case it is not added to
			// the VMs' shared disk repositories below.
			gotSharedSRFlag = true;
		}
		else {
			// Looking up the repository of a disk needs Agent VT Plugin 12.1.0.4.0 or above
			int compareVersion = -1;
			try 
			{
				compareVersion = VtServiceUtil.compareAgentVtPluginVersion(targetName,targetType,"12.1.0.4.0");
			} 
			catch (Exception e) 
			{
		        writeError("Error while comparing the vt agent plugin version: " + e.getMessage());
				LOGGER.error("Error while comparing the vt agent plugin version: ", e);
				return new int[]{4, 1};
			}			

			// A negative result means the plugin is older than 12.1.0.4.0; the command then
			// continues without a repository and still records the disk uuid.
			if (compareVersion >= 0) 
			{ 	
				EMOVMIntegrationService emOVMIntegrationService = null;
				
				// 12.1.0.4.0 and above
				try {
					// The read context must be set for this target before the integration service
					// is used to query repositories.
					setOMSReadContext(targetName, targetType);
					emOVMIntegrationService = EMOVMIntegrationService.getInstance();
					StorageRepositoryManager srMgr = (StorageRepositoryManager) emOVMIntegrationService
							.getManagerById("storagerepository");
					
					EMRepository sr = srMgr.getRepositoryByVirtualDiskUUID(vmDiskUuid);
					if (sr == null) {
						writeError("Failed to find Repository of the shared disk: " + assemblySharedDiskId);
						LOGGER.error("Failed to find Repository of the shared disk: " + assemblySharedDiskId);
						// A disk with no known repository fails the command rather than leaving
						// the request without a repository.
						return new int[]{4, 4};
					}
					else {
						srUuid = sr.getUUID();
						writeOutput("Found shared disk " + assemblySharedDiskId + " was created on Repository: " + sr.getName());
						LOGGER.info("Found shared disk " + assemblySharedDiskId + " was created on Repository: " + sr.getName());
					}
					
				} catch (EMOVMCommunicationServiceException e) {
					writeError("Failed to find Repository of the shared disk: " + assemblySharedDiskId, e);
					LOGGER.error("Failed to find Repository of the shared disk: " + assemblySharedDiskId, e);
					return new int[]{4, 1};
				} 
				/*
				 * If not set yet, set the sharedDiskSRUuid to the repository of this shared disk.
				 */
				if(req.getRequestConfigData() != null
					&& req.getRequestConfigData().getSharedDisksSRUuid() == null) {
					// Only the first shared disk processed sets the request-level repository;
					// later disks leave an existing value in place.
					req.getRequestConfigData().setSharedDisksSRUuid(srUuid);
				}
			}
			else 
			{
				writeOutput("Failed to find the Repository on which the shared disk "
						+ assemblySharedDiskId
						+ " located. Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
				LOGGER.info("Failed to find the Repository on which the shared disk "
						+ assemblySharedDiskId
						+ " located. Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
			}
		}
		
		Map<String, VirtualSystemConfig> vmMap = DeploymentUtil.getVMListFromAssemblyRequest(req);
		for (AssemblyVirtualDiskConfiguration disk : disks)
		{
			// Every shared disk whose backend id matches gets the vm disk uuid, even when no
			// repository was found.
			if (disk.getBackendObject().getId().equals(assemblySharedDiskId))
			{
				disk.setBackendUuid(vmDiskUuid);				
				/*
				 * If the shared disk's SR was not chosen by the user, add the found SR to every VM using the disk
				 */
				if(!gotSharedSRFlag && srUuid != null && (!srUuid.trim().equals(""))) {
					for(VirtualSystemConfig vsConfig : vmMap.values()) {
						// Only VMs whose storage list contains this disk receive the repository,
						// so VMs without the disk are left unchanged.
						if(vsConfig.getStorageConfig() != null && vsConfig.getStorageConfig().size() > 0
								&& vsConfig.getStorageConfig().contains(disk)) {
							vsConfig.getBasicConfig().getTargetStorage().addSharedDisksSR(srUuid);
						}
					}
				}
			}			
		}
		
		//update the request in the db
		try {
			RequestManagerImpl reqMgr = (RequestManagerImpl)RequestManager.getInstance();	
			// The changes above live only in memory until this call stores them; returning before
			// it leaves the stored request untouched.
			reqMgr.updateRequestConfigData(req.getRequestId(), req.getRequestConfigData());
		} 
		catch (RequestMgmtException rme) { 
			writeError("Error updating request config data ",rme);
			LOGGER.error("Error updating request config data ",rme);
			return new int[]{4, 4};
		}
		
		return new int[]{5, 0};
	}

}
