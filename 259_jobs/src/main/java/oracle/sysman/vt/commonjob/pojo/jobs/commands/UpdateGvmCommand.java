/*
 * Runs a job step that updates a guest VM from a stored update request. It reads the request id
 * from the command parameters, loads the request, and checks the destination target and the VM's
 * status. extractInfoFromRequestConfigData then builds a GuestVMImpl from the request's basic, NIC
 * and disk settings, filling gaps with system-assigned MACs, networks, repositories or storage
 * LUNs; processNoMacVnics handles NICs that still lack a MAC. The built VM goes to the update call
 * chosen by status, then releaseIPAddress frees static or profile IPs reported as removed.
 * gvmName, ovmManagerName, poolUuid and defaultRepos are set in executeVTCommand before extraction
 * reads them, so that order must hold.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.client.DeploymentManagerImpl;
import oracle.sysman.vt.service.provisioning.gvm.impl.GuestVMImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Fields are written during executeVTCommand and read afterwards by the helper methods, so each
 * run's state lives on the command instance.
 */
public class UpdateGvmCommand extends AbstractVTCommand 
{

	/**
	 * Repository map from getGvmAssociatedRepository; its "ReposName" and "ReposUuid" entries are
	 * the fallback repository for new disks without one and for Default disks without a QoS list.
	 */
	private Map defaultRepos = null;
	/**
	 * Last list of candidate networks fetched for a NIC that named no network; only its first
	 * entry is ever used.
	 */
	private List<String> defaultNetworks = null;
	private String ovmManagerName = null;
	private String gvmName = null;
	/**
	 * UUID of the parent server pool, left null when the parent lookup gives no usable name;
	 * passed to getAvailableSE when picking LUNs.
	 */
	private String poolUuid = null;
	/**
	 * Target status of the VM; only 0 and 1 pass validation, choosing updateGvm or
	 * updateRunningGvm respectively.
	 */
	private int gvmStatus;  
	
	/**
	 * Returns a two-element code: {4, 2} for missing or unusable request data, {4, 1} for status,
	 * build or update failures, and {5, 0} once an update call returns. Any other exception falls
	 * to the outer catch and returns {4, 1}.
	 */
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) 
	{
		try
		{
			// set context
			VirtualizationContext.setContext(this.getConnection(), "VT", Locale.ENGLISH);
			// A null or empty guid is rejected before any lookup is attempted.
			String requestGuid = (String)cmdParams.get("update_vm_request_guid");
			if(requestGuid == null || requestGuid.isEmpty())
			{
				writeError("Request Id cannot be null");
				LOGGER.error("Request Id cannot be null");
				return new int[] {4, 2};
			}
			
			// Get the Request for the corresponding requestGuid
			Request request = null;
			try
			{
				// parseInt rejects non-numeric text, e.g. "12a", which lands in the
				// NumberFormatException branch and returns {4, 2}.
				Integer rGuid = Integer.parseInt(requestGuid);
				RequestManager rMngr = RequestManager.getInstance();
				request = rMngr.getRequest(rGuid);
			}
			catch (NumberFormatException nfe)
			{
				writeError("requestGuid cannot be non-integer");
				LOGGER.error("requestGuid cannot be non-integer");
				return new int[] {4, 2};
			}
			
			
			
			// Ensure that there is a request associated with the above requestGuid	 
			if(request == null)
			{
				writeError("Request cannot be null");
				LOGGER.error("Request cannot be null");
				return new int[] {4, 2};
			}

			// The cast assumes the stored request is an update request; any other type throws
			// ClassCastException, which only the outer catch handles, giving {4, 1}.
			GuestVMUpdateRequest guestVMUpdateRequest = (GuestVMUpdateRequest)request;
			GuestVMUpdateRequestConfigData guestVMUpdateRequestConfigData = guestVMUpdateRequest.getRequestConfigData();
			
			if(guestVMUpdateRequestConfigData == null)
			{
				writeError("Config Data in request is null");
				LOGGER.error("Config Data in request is null");
				return new int[] {4, 2};
			}		

			// Only the first destination target is used; its GUID feeds both the manager-name
			// lookup and the parent pool lookup.
			String targetGuid = request.getDestTargetGUIDs()[0];
			if(targetGuid == null || "".equalsIgnoreCase(targetGuid))
			{
				writeError("Target Guid in request is null");
				LOGGER.error("Target Guid in request is null");
				return new int[] {4, 2};
			}			
			// gvmName and ovmManagerName must be set here because extraction, network lookup and
			// IP release all read them.
			this.gvmName = guestVMUpdateRequestConfigData.getGuestVMConfig().getBasicConfig().getVmName();
			this.ovmManagerName = getOvmManagerNameFromVTView(targetGuid);
			this.gvmStatus = VtEntityManagerUtil.getTargetStatus(this.gvmName, "oracle_vm_guest", this.getConnection());
			// Expects a two-element name/GUID pair; the pool UUID is looked up from the name at
			// index 0, otherwise poolUuid stays null.
			String[] parentVSInfo = RequestDAO.getParentVspTargetNameGUID(targetGuid);
			if (parentVSInfo != null && parentVSInfo.length ==2 && parentVSInfo[0] != null) {
				this.poolUuid = VtEntityManagerUtil.getOVMTargetUuid(parentVSInfo[0],"oracle_vm_server_pool");				
			}
						
			// Any status other than 0 or 1, e.g. 2, stops the job before anything is built or
			// sent.
			if (this.gvmStatus != 0 && this.gvmStatus != 1)  {
				writeError("Failed to update " + this.gvmName + " with invalid status");			
				return new int[] {4, 1};
			}  
				
			GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
			GuestVMManager gvmManager = gvmmFactory.getGvmManager();
			GuestVM gvm = null;
			
			
			try {
				
				// Repository info is fetched before extraction because disk handling reads
				// defaultRepos.
				this.defaultRepos = gvmManager.getGvmAssociatedRepository(this.gvmName, this.ovmManagerName);
				gvm = extractInfoFromRequestConfigData(guestVMUpdateRequestConfigData);
				
			    // A null result means extraction already wrote its reason to the output, so no
			    // further message is added here.
			    if (gvm == null) {
				    return new int[] {4, 1};
			    }
			    
			} catch (Exception ex) {
				
				writeError(ex.getMessage());
				return new int[] {4, 1};
			}			
			
			try {
				
				this.writeOutput("Updating guest virtual machine " + gvm.getGvmName());
				// The EMD URL is resolved before the update so it can be registered as the async
				// operation afterwards.
				String emdUrl =	getEmdUrl(gvm.getGvmName(), "oracle_vm_guest");
				this.setOMSWriteContextAsync(gvm.getGvmName(), "oracle_vm_guest");
				
				// gvmStatus is 0 or 1 at this point, so exactly one branch runs, and both mark the
				// command as having requested an async operation for that URL.
				if (this.gvmStatus == 0)  {
					gvmManager.updateGvm(gvm, this.ovmManagerName);				
					JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);		
				} else if (this.gvmStatus == 1)  {
					gvmManager.updateRunningGvm(gvm, this.ovmManagerName);				
					JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);		
				}
				
				// IP release runs only after the update call returns without exception; its
				// boolean result is not checked, so a release failure does not change the job's
				// return code.
				releaseIPAddress(gvm);
					
			} catch (EMOVMCommunicationServiceException e) {
				
				LOGGER.warn(e.getMessage(), e);								
				writeError(e.getMessage());
				// The exception also carries per-job error strings, each written as its own error
				// line after the main message.
				List<String> errors = e.getJobs();
				for (String s : errors) {
					 writeError(s);
				}	
				return new int[] {4, 1};
										
			} catch (SQLException sqe) {
				
				LOGGER.warn(sqe.getMessage(), sqe);								
				writeError(sqe.getMessage());	
				return new int[] {4, 1};
				
			} catch (VirtualizationException ex) {
				
				LOGGER.warn(ex.getMessage(),ex);								
				writeError(ex.getMessage());	

				List<String> errors = ex.getJobs();
				for (String s : errors) {
					 writeError(s);
				}	

				return new int[] {4, 1};
			}
			
									
			return new int[] {5, 0};        	
		}
		catch(Exception e)
		{
			writeError(e.getMessage());
			LOGGER.warn(e.getMessage(), e);
			return new int[] {4, 1};
		}
	}
	
	/**
	 * Copies basic settings, then NICs, then disks into a new GuestVMImpl. It returns null, after
	 * writing a reason to the output, at the first NIC or disk that cannot be given a MAC,
	 * network, repository or storage, so the caller discards everything built so far.
	 */
	private GuestVM extractInfoFromRequestConfigData(GuestVMUpdateRequestConfigData requestConfigData) throws VirtualizationException, Exception {
		
		GuestVM gvm = new GuestVMImpl();	
		    	
		/*********************** VMBasicConfiguration ********************************/
		VMBasicConfiguration basicConfig = requestConfigData.getGuestVMConfig().getBasicConfig();
			
		gvm.setGvmName(basicConfig.getVmName());
		gvm.setUUID(basicConfig.getUuid());
		gvm.setGvmDescription(basicConfig.getDescription());
		gvm.setCpuCount(basicConfig.getNumCPUs());
		// Priority and cap are read through getValue(), so both must be present in the request's
		// basic config.
		gvm.setCpuPriority(basicConfig.getVcpuSchedulingPriority().getValue());
		gvm.setCpuUtilizationCap(basicConfig.getVcpuSchedulingCap().getValue());
		gvm.setMemory(basicConfig.getMemory());
		gvm.setHAFlag(basicConfig.isHaEnabled());
		gvm.setViridianFlag(basicConfig.isViridianEnabled());
		gvm.setVmSize(basicConfig.getVmSizeType());
		gvm.setKeymapName(basicConfig.getKeyMapName());
		gvm.setDomainType(basicConfig.getDomainType());
		gvm.setMouseType(basicConfig.getMouseType());
		gvm.setOSType(basicConfig.getOSType());
		gvm.setBootOrder(basicConfig.getBootOrder());
		gvm.setNetworkInstallPath(basicConfig.getNetworkBootPath());
		
		// get the list of nics
		List<VirtualNicConfiguration> virtualNicList = requestConfigData.getGuestVMConfig().getNetworkConfig();				

		// compare the OVM Manager version with 3.4.1
		int ovmVerCompare341 = VtServiceUtil.compareOVMManagerVersion(this.ovmManagerName, "oracle_vm_manager", "3.4.1");
				
		// When no memory/CPU limit is given, the limit defaults to the requested memory/CPU count.
        if (basicConfig.getMemoryLimit() != null && basicConfig.getMemoryLimit().intValue() != 0){
        	gvm.setMemoryLimit(basicConfig.getMemoryLimit());
        } else {
        	// For example memory 4096 with a limit of null or 0 yields a memory limit of 4096; CPU
        	// count limits follow the same rule below.
        	gvm.setMemoryLimit(basicConfig.getMemory());
        }          

        if ( basicConfig.getNumCPUsLimit() != null &&  basicConfig.getNumCPUsLimit().intValue() != 0){
        	gvm.setCpuCountLimit(basicConfig.getNumCPUsLimit());
        } else {
        	gvm.setCpuCountLimit(basicConfig.getNumCPUs());
        }            	
      
        // Tags are set only when at least one is present, leaving the new object's default
        // otherwise.
        if (basicConfig.getTags() != null && basicConfig.getTags().size() > 0) {    
        	gvm.setTags(basicConfig.getTags());
        }
        
        String vmStartPolicy = basicConfig.getStartPolicy();
    	if (vmStartPolicy != null) {
    		// valueOf needs the exact enum constant name; any other text throws
    		// IllegalArgumentException, which reaches the caller's catch and returns {4, 1}.
    		gvm.setVMStartPolicy(StartPolicy.valueOf(vmStartPolicy));
    	}
        		
		/*********************** VirtualNicConfiguration ********************************/
    	
		// used to find a system assigned network for interfaces without one
   		GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
		GuestVMManager gvmManager = gvmmFactory.getGvmManager();

		// Convert Vnic list to String list
		NetworkManager networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
    	// MACs of available vNICs are copied into a string list so each one handed out can be
    	// removed and not reused within this request.
    	List<Vnic> availableVnics = networkManager.getAvailableVnics();	    	
	    List<VirtualNicConfiguration> noMacVnics = new ArrayList<VirtualNicConfiguration>();
			
	    // String List of available MAC addresses; that can be used to assign to VM's interface with no MAC address.  
	    List<String> availableVnicsStrings = new LinkedList<String>();
	    if (availableVnics != null && availableVnics.size() > 0) {				
			for( Vnic avnic : availableVnics ) {
				availableVnicsStrings.add(avnic.getMacAddress());
			}   				
	    }
	    
	    if (virtualNicList != null && virtualNicList.size() > 0) {	

	    	VirtualInterface vi = null;
			for(VirtualNicConfiguration vnic : requestConfigData.getGuestVMConfig().getNetworkConfig() ) {	

				
				// On managers at version 3.4.1 or later an empty MAC becomes the "System Assigned"
				// marker, so such NICs skip pool allocation; on older managers they fall into
				// noMacVnics below.
				if (ovmVerCompare341 >= 0) {
					// for OVM Manager 3.4.1 or later, vnics without a MAC address entered by the user get a system assigned MAC address.				
					if (vnic.getMacAddress() == null || vnic.getMacAddress().equals("")){
						vnic.setMacAddress("System Assigned");		
					} 
				} 

				// NICs still without a MAC are deferred so that every user-given MAC is removed
				// from the free list before any free MAC is handed out.
				if (vnic.getMacAddress() == null || vnic.getMacAddress().equals("")) {
					noMacVnics.add(vnic);
					continue;
				}		
				
				String backendNetworkName = vnic.getBackendNetwork();
				String backendNetworkUuid = vnic.getBackendNetworkUuid();
				
				// if the backendNetworkName or backendNetworkUuid empty, try to find a system assigned network 
				if (  (backendNetworkName == null || "".equals(backendNetworkName)) && 
					  (backendNetworkUuid == null || "".equals(backendNetworkUuid))) {
								
					// Only the first available network for the NIC type is taken; an empty list or
					// empty first entry aborts the whole build.
					defaultNetworks = gvmManager.getGvmAvailableNetworks(this.gvmName, this.ovmManagerName, vnic.getType());	
					writeOutput("Finding the system assigned network for " + vnic.getMacAddress());
					if (defaultNetworks == null || defaultNetworks.size() <= 0 || "".equals(defaultNetworks.get(0))) {
						writeOutput("Failed to get the system assigned network for " + vnic.getMacAddress() + "\n");
						return null;
					} 
					
					backendNetworkUuid = defaultNetworks.get(0);
					writeOutput("Assign network " + backendNetworkUuid + " to " + vnic.getMacAddress() + "\n");
				}

					
				// A NIC with a network name but no UUID ends here and aborts the build; a UUID
				// alone is accepted.
				if (backendNetworkUuid == null || "".equals(backendNetworkUuid)) {
					writeOutput("Skip adding virtual interface " + vnic.getMacAddress() + " as no available network.\n");
			    	return null;
			    }
					    			    	    
				// add Virtual Interface		
				gvm.addInterface(vnic.getNicName(), vnic.getMacAddress(), backendNetworkName, backendNetworkUuid);
				// Removing the used MAC keeps processNoMacVnics from assigning it to another NIC.
				availableVnicsStrings.remove(vnic.getMacAddress());
			}
			
			
			// after that, if there still vnics with no MAC address entered by user, try to allocate system assigned MAC addresses to them.   
			if (!processNoMacVnics(noMacVnics,availableVnicsStrings, gvm, gvmManager)) {
				return null;
			}			
		}
	
		/*********************** VirtualDiskConfiguration **********************************/
		// get the list of disks
		List<VirtualDiskConfiguration> virtualDiskList = requestConfigData.getGuestVMConfig().getStorageConfg();
		
		if (virtualDiskList != null && virtualDiskList.size() > 0) {	
			for(VirtualDiskConfiguration vdisk : virtualDiskList ) {	

				boolean isShared = false;
				boolean isReadOnly = false;
				
				// Type and mode are compared by their string values to set the shared and
				// read-only flags passed to both addDisk and addLun.
				if ( vdisk.getType().getValue().equals(VirtualDiskConfiguration.Type.Shared.getValue()) ) {
					isShared = true;
				} 
				
				if (vdisk.getMode().getValue().equals(VirtualDiskConfiguration.Mode.ReadOnly.getValue())) {
					isReadOnly = true;
				}				
				
				// Storage type chooses the path: "Repository" adds a repository disk, "Storage
				// Array" adds a LUN, "Default" picks a LUN by QoS or uses the default repository;
				// null or any other value adds nothing for that disk.
				if (vdisk.getStorageType() != null &&
					vdisk.getStorageType().equals("Repository")) {
					
					String diskReposName = vdisk.getReposName();
					String diskReposUuid = vdisk.getReposUuid();
				
			    
					// a new disk without a repository falls back to the default repository
				    if (vdisk.isNewCreated()) {
				    	// Only new disks get the default repository; an existing disk with no
				    	// repository is rejected by the check after this block.
				    	if (diskReposName == null || "".equals(diskReposName)) {
				    		diskReposName = (String)this.defaultRepos.get("ReposName");
				    	}
				    	if (diskReposUuid == null || "".equals(diskReposUuid)) {
				    		diskReposUuid = (String)this.defaultRepos.get("ReposUuid");
				    	}
				    	
				    	if (diskReposName == null || "".equals(diskReposName) || diskReposUuid == null || "".equals(diskReposUuid)) {
							writeOutput("Failed to get the system assigned repository for " + vdisk.getDiskName() + "\n");
							return null; 
				    	}
						writeOutput("Assign repository " + diskReposName +  " to " + vdisk.getDiskName() + "\n");			    		
				    }  				 
				    
				    // For new disks this repeats the check above; its real effect is rejecting
				    // existing disks that name no repository.
				    if(diskReposName == null || "".equals(diskReposName) || diskReposUuid == null || "".equals(diskReposUuid)) {    	
						writeOutput("Skip adding virtual disk " + vdisk.getDiskName() + " as no available repository.\n");
				    	return null;
				    }

					// add Virtual Disk		
					gvm.addDisk(vdisk.getDiskName(), 
								vdisk.getDiskUuid(), 
								vdisk.getSizeInMB(), 
								diskReposName, 
								diskReposUuid, 
								vdisk.isIsoFile(), 
								vdisk.isNewCreated(), 
								isShared,
								isReadOnly,
								vdisk.getCloneType());
										
				} else {
					
				    if (vdisk.getStorageType() != null &&
					    vdisk.getStorageType().equals("Storage Array")) {
						    
					    
						String diskSaName = vdisk.getSaName();
						String diskSaUuid = vdisk.getSaUuid();		
						String diskUuid =  vdisk.getDiskUuid();
						long diskSize = vdisk.getSizeInMB();
						String gvmUuid = gvm.getUUID();
						List<String> requiredQoS = vdisk.getQosList();
						
						// If the lun is not passed, try to create a LUN with this SE					
						if (diskUuid == null || diskUuid.equals("")){
							// With no LUN UUID given, a LUN is requested on the named array for
							// this VM and pool, matching the QoS list and size in MB.
							DeploymentManager depManager = new DeploymentManagerImpl();												
							diskUuid = depManager.getAvailableSE(gvmUuid, this.poolUuid, diskSaUuid, requiredQoS, diskSize, "");								
						}	
							
						// The array name and UUID must come from the request; only the LUN UUID
						// can be filled in by the lookup.
						if ( diskSaName == null || "".equals(diskSaName) || 
							 diskSaUuid == null || "".equals(diskSaUuid)  ||
							 diskUuid == null || "".equals(diskUuid))    {   
							writeOutput("Skip adding physical disk " + vdisk.getDiskName() + " as no available storage array.\n");
							return null;
						}			    	
				    	
					    // add Virtual Disk		
						gvm.addLun (vdisk.getDiskName(), 
									diskUuid, 
									diskSize, 
									diskSaName, 
									diskSaUuid, 
									vdisk.isNewCreated(),
									isShared, 
									isReadOnly, 
									vdisk.getCloneType());
										
				    } else { //Default
			
				    	if (vdisk.getStorageType() != null &&
				    		vdisk.getStorageType().equals("Default")) {
				    	    
				    		// Try to find a LUN matching the requested QoS.
				    		if (vdisk.getQosList() != null &&  vdisk.getQosList().size() > 0) {	
				    			
				    			String diskUuid = null;
				    			long diskSize = vdisk.getSizeInMB();
				    			String gvmUuid = gvm.getUUID();
				    			List<String> requiredQoS = vdisk.getQosList();
				    			
				    			DeploymentManager depManager = new DeploymentManagerImpl();							
								
				    			// Passing null for the array lets getAvailableSE choose from any
				    			// array that matches the QoS list and size.
				    			diskUuid = depManager.getAvailableSE(gvmUuid, this.poolUuid, null, requiredQoS, diskSize,"");			    				
								
				            	if ( diskUuid == null || "".equals(diskUuid) )  {   
									writeOutput("Skip adding physical disk " + vdisk.getDiskName() + " as no available storage array.\n");
									return null;
								}								
				            	
				            	// add Virtual Disk  		
								gvm.addLun (vdisk.getDiskName(), 
												diskUuid, 
												diskSize, 
												"NULL", 
												"NULL", 
												vdisk.isNewCreated(),
												isShared, 
												isReadOnly,
												vdisk.getCloneType());
				    			
				    		} else {
				    			
				    			// Without a QoS list, the disk is placed in the default repository
				    			// from defaultRepos.
				    			String diskReposName = (String)this.defaultRepos.get("ReposName");				    		
				    			String diskReposUuid = (String)this.defaultRepos.get("ReposUuid");
				    			
				    			if ( diskReposName == null || "".equals(diskReposName) || 
				    				 diskReposUuid == null || "".equals(diskReposUuid)) {   
									writeOutput("Skip adding virtual disk " + vdisk.getDiskName() + " as no available repository.\n");
									return null;
								}
								
						    	// add Virtual Disk		
								gvm.addDisk(vdisk.getDiskName(), 
											vdisk.getDiskUuid(), 
											vdisk.getSizeInMB(), 
											diskReposName, 
											diskReposUuid,
											vdisk.isIsoFile(),  
											vdisk.isNewCreated(),
											isShared,  
											isReadOnly,
											vdisk.getCloneType());
				    		}
				    		
				    	}
				    }
				}
			}
		}

		return gvm;
	}	
	
	/**
	 * Gives each deferred NIC the first still-unused MAC from unusedMac, resolving a network as
	 * the main loop does. Returns false at the first NIC lacking a MAC or network, and true once
	 * all are added, including for an empty list. For example, two NICs with free MACs [A, B] get
	 * A then B.
	 */
	private boolean processNoMacVnics(List<VirtualNicConfiguration> vnics,  List<String> unusedMac, GuestVM gvm, GuestVMManager gvmManager) throws VirtualizationException {

	   for(VirtualNicConfiguration vnic : vnics ) {  
            	    
        	String tmpmac = null;
        	if (unusedMac.size() > 0) {
        		tmpmac =  unusedMac.get(0);      	
        	}
        	
        	if (tmpmac != null) {
        		
			    writeOutput("Attempt to adding virtual interface with system assigned MAC address " + tmpmac + ".\n");		
        	} else {
			    writeOutput("" + "Skip adding virtual interface as no available MAC address.\n");
			    return false;        		
        	}
        	
        	String backendNetworkName = vnic.getBackendNetwork();
        	String backendNetworkUuid = vnic.getBackendNetworkUuid();
				
			// if the backendNetworkName or backendNetworkUuid empty, try to find a system assigned network 
			if (  (backendNetworkName == null || "".equals(backendNetworkName)) && 
				  (backendNetworkUuid == null || "".equals(backendNetworkUuid))) {
							
				defaultNetworks = gvmManager.getGvmAvailableNetworks(this.gvmName, this.ovmManagerName, vnic.getType());	
				writeOutput("Finding the system assigned network for " + tmpmac);
				if (defaultNetworks == null || defaultNetworks.size() <= 0 || "".equals(defaultNetworks.get(0))) {
					writeOutput("Failed to get the system assigned network for " + tmpmac + ".\n");
					return false;
				} 
				
				backendNetworkUuid = defaultNetworks.get(0);
				writeOutput("Assign network " + backendNetworkUuid + " to " + tmpmac + "\n");
			}

				
			if (backendNetworkUuid == null || "".equals(backendNetworkUuid)) {
				writeOutput("Skip adding virtual interface " + tmpmac + " as no available network.\n");
		    	return false;        		
		    }
			
        	// add Virtual Interface  		
			gvm.addInterface(vnic.getNicName(), tmpmac, backendNetworkName, backendNetworkUuid);
			// Removing the MAC makes the next NIC take the following free one.
			unusedMac.remove(tmpmac);
            
        } 
	   
	   return true;
		
	}
	
	// This method is to release the IP address of the GVM back to Pool from which IP was allocated.
	private boolean releaseIPAddress(GuestVM gvm) {
		// IPs are gathered into ipList first, so nothing is freed unless the whole identity lookup
		// completes without exception.
		String ip= "";
		List<String>ipList = new ArrayList<String>();
		try
	    {
		  EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
		  oracle.sysman.vt.ovm.integration.api.GuestVMManager gvmManager = (oracle.sysman.vt.ovm.integration.api.GuestVMManager)emOVMIntegrationService.getManagerById("guestVM");
		  String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(this.gvmName, "oracle_vm_guest");		  

		  List<String> MACs = new ArrayList<String>();
		  // MACs of the interfaces just built are sent with the VM's UUID to ask which network
		  // identities were removed.
		  for (VirtualInterface vi: gvm.getVirtualInterfaces()) {
			  MACs.add(vi.getMac());
		  }
		  
		  Map<String, String[]> identities = gvmManager.getRemovedNetworkIdentities(MACs,gvmUUID);		  
		  if(identities != null){
			writeOutput("Iterate over the Map of Network Assets for the VM's VNICs. Map size :: "+ identities.size());
			LOGGER.info("Iterate over the Map of Network Assets for the VM's VNICs. Map size :: "+ identities.size());
			
			for(String[] identity : identities.values()){
				// Each identity is read as IP, hostname, network type and assignment type; entries
				// shorter than four or without an IP are skipped.
				if(identity!= null && identity.length >=4 && identity[0]!= null){
					writeOutput("Network Assets of VNIC under consideration : IP Adrress -> "+identity[0] +":: Hostname -> "+identity[1]+":: NetworkType -> "+identity[2] +":: IP Assignment Type -> "+identity[3]);
					LOGGER.info("Network Assets of VNIC under consideration : IP Adrress -> "+identity[0] +":: Hostname -> "+identity[1]+":: NetworkType -> "+identity[2] +":: IP Assignment Type -> "+identity[3]);
					
					String ipAssignmentTypeFromAsset = identity[3];
					if(ipAssignmentTypeFromAsset != null){
						
						// Only "static" or "PROFILE" assignment types, after trimming, queue the
						// IP for release; e.g. " static " qualifies, "dhcp" does not.
						if("static".equals(ipAssignmentTypeFromAsset.trim()) || "PROFILE".equals(ipAssignmentTypeFromAsset.trim())){
							
							writeOutput("IP was assigned from a Profile.");
							LOGGER.info("IP was assigned from a Profile.");
							ip = identity[0];
							writeOutput("VNIC static IP in use for this GVM : "+ ip);
							LOGGER.info("VNIC static IP in use for this GVM : "+ ip);
							ipList.add(ip);
						}
						else{
							writeOutput("IP was not assigned from a Profile.");
							LOGGER.info("IP was not assigned from a Profile.");
						}
					}else{
						writeOutput("IP assignment type is Null in VNIC's Asset.");
						LOGGER.info("IP assignment type is Null in VNIC's Asset.");
					}
				}
			}
		   }
		}catch(Exception e){	
			writeError("Execution Failed: Error while retrieving the network identities for GVM. Check log files for details.");
			LOGGER.error("Execution Failed: Error while retrieving the network identities for GVM.", e);
			return false;
		 }
		if(ipList.size() >0 ){
			// The BMP context is set with the job owner before getting the admin manager that
			// frees addresses.
			BMPContext.setContext(this.getConnection(), Locale.ENGLISH, this.getCommandManager().getJobOwner());
			//get the admin manager instance
			AdminManager adminMgr = null;
			try {
				adminMgr = AdminManagerFactory.getInstance().getAdminManager();
				for(String ipaddress: ipList){
					// An exception partway through leaves earlier addresses already freed and
					// skips the rest, returning false.
					adminMgr.freeIPAddress(ipaddress);
					writeOutput("Release the ip address " + ipaddress);
				}
			} catch (Exception e) {
				writeError("Execution Failed: Error while retrieving the network identities for GVM. Check log files for details.");
				LOGGER.error("Execution Failed: Error while retrieving the network identities for GVM.", e);
				return false;
			}
		}
		return true;
	}
}
