package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.ovm.integration.api.GvmAdminOperManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DeleteGvmCommand extends GvmOperCommand {

	// "partial" cleanup skips the OVM side deletion
	private String cleanupType = null;

	/**
	 * This method queries the oracle_vm_guest targets properties to retrieve the UUID
	 * for the Guest VM and the OVM Manager name.  The UUID is required for deleting
	 * the Guest VM and the OVM Manager name is required to set the OMS context in order
	 * to call the integration APIs provided by the OVM Manager.
	 *
	 * @param cmdParams - Hashmap containing the parameters passed to the Job
	 */
	@Override
	protected boolean initParams(HashMap cmdParams) {
		boolean retVal = super.initParams(cmdParams);

		if (retVal) {
			try {
				cleanupType = (String) cmdParams
						.get("cleanup_type");

				// This lookup failing is tolerated. gvmUuid becomes null, which switches the whole
				// command to EM-only cleanup.
				try {
					// retrieve the guest vm UUID from target properties
					this.gvmUuid = this.getTargetProperty(this.gvmName, "oracle_vm_guest", "OVMTargetUuid");
				}
				catch (Exception e) {
					// A missing UUID is not an error: the flow goes on
					// and only the EM side cleanup is performed.
					this.gvmUuid = null;
					writeOutput("No uuid found for target " + this.gvmName
							+ " . " + e.getMessage() + " . "
							+ "Check log for more details.");
					LOGGER.warn("No uuid found for target " + this.gvmName
							+ " . " + e.getMessage());
				}

				if (VtServiceUtil.isStringNullOrEmpty(this.gvmUuid)) {
					writeOutput("GVM UUID is Null or empty for the target :"
							+ this.gvmName);
					writeOutput("Only EM side cleanup will be performed.");
					writeOutput("Init Params successful.");
					retVal = true;
				}
				else {
					try {
						ovmMgrName = this.getOvmManagerName();

						// With a UUID but no OVM Manager, the OMS context cannot be set later, so
						// initialization fails instead of falling back to EM-only cleanup.
						if (VtServiceUtil.isStringNullOrEmpty(ovmMgrName)) {
							writeError("No OVM Manager found for the target : "
									+ gvmName);
							LOGGER.error("No OVM Manager found for the target : "
									+ gvmName);
							return false;
						}

						writeOutput("OVM Initialization succeeded.  OVM Manager Name : "
								+ ovmMgrName);
						writeOutput("GVM Name : " + this.gvmName);
						writeOutput("GVM UUID : " + this.gvmUuid);

						retVal = true;

					}
					catch (Exception e) {
						writeError("Unexpected Error." + e.getMessage()
								+ " . " + "Check log for more details.");
						LOGGER.error("Unexpected Error.", e);
						retVal = false;
					}
				}
			}
			catch (Exception e) {
				writeError("Unexpected Error." + e.getMessage() + " . "
						+ "Check log for more details.");
				LOGGER.error("Unexpected Error.", e);
				retVal = false;
			}
		}

		return retVal;
	}

	/**
	 * This method is used to delete the Guest VM from the OVM side and to delete
	 * the Guest VM target from the Enterprise Manager repository.
	 */
	@Override
	protected int[] doGvmOperation(HashMap cmdParams) {
		LinkedHashMap<String, Exception> warningMessages = null;

		writeOutput("Entering GVM Deletion phase ... ");

		if (VtServiceUtil.isStringNullOrEmpty(this.cleanupType)) {
			writeOutput("CleanUpType specified as null or empty.");
		}
		else {
			writeOutput("CleanUpType : " + this.cleanupType);
		}

		if (VtServiceUtil.isStringNullOrEmpty(this.gvmUuid)) {
			writeOutput("GVM UUID specified as null or empty.");
		}
		else {
			writeOutput("GVM UUID : " + this.gvmUuid);
		}

		/*
		 * deleteGuestVM() method of OVM Manager is used to delete the VM on the OVM
		 * side.  If there are errors encountered by the OVM Guest VM manager during
		 * deletion of the Guest VM, then the VM target will not be deleted from EM.
		 */
		if (!VtServiceUtil.isStringNullOrEmpty(this.gvmUuid)) {
			writeOutput("Initiating Deletion of VM on OVM side ...");

			// The OMS write context must be set for this manager before any integration manager
			// call below.
			try {
				setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
			}
			catch (EMOVMCommunicationServiceException emce) {
				writeError("Error setting OMS context.", emce);
				LOGGER.error("Error setting OMS context.", emce);
				return (new int[] { 4, 1 });
			}

			try {
				adminOperMgr = (GvmAdminOperManager) getIntegrationManager(GvmAdminOperManager.class
						.getSimpleName());

				if (adminOperMgr == null) {
					writeError("Admin operation manager cannot be null.");
					LOGGER.error("Admin operation manager cannot be null.");
					return (new int[] { 4, 1 });
				}				
			}
			catch (EMOVMCommunicationServiceException emce) {
				writeError("Error getting admin operation manager.", emce);
				LOGGER.error("Error getting admin operation manager.", emce);
				return (new int[] { 4, 1 });
			}
			
			writeOutput("Generate List of Static IP addresses in Use for this VM  ..."); 
			String ip = "";
			List<String> ipList = new ArrayList<String>();
			List<String> virtualIPList = null;
			
			try{
				EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
	    		GuestVMManager gvmManager = (GuestVMManager) emOVMIntegrationService.getManagerById("guestVM");
			
	    		String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");
	    		Map<String, String[]> identities = gvmManager.getNetworkIdentities(gvmUUID);	
	    		// The map returned from OVM may be null
	    		if(identities != null){
	    			writeOutput("Iterate over the Map of Network Assets for the VM's VNICs. Map size :: " + identities.size() );
	    			LOGGER.info("Iterate over the Map of Network Assets for the VM's VNICs. Map size :: " + identities.size() );
	    			for (String[] identity : identities.values()){
	    				// Each identity is read by position: [0] is the IP address, [1] the
	    				// hostname, [2] the network type and [3] the assignment type. Entries
	    				// shorter than four elements, or with no IP, are skipped rather than
	    				// failing the job.
	    				if(identity != null && identity.length >= 4 && identity[0] != null){
		    				writeOutput("Network Assets of VNIC under consideration : IP Adrress -> "+ identity[0] +":: Hostname -> "+identity[1] +":: NetworkType -> "+identity[2]+":: IP Assignment Type -> "+ identity[3]);
		    				LOGGER.info("Network Assets of VNIC under consideration : IP Adrress -> "+ identity[0] +":: Hostname -> "+identity[1] +":: NetworkType -> "+identity[2]+":: IP Assignment Type -> "+ identity[3]);
		    				String ipAssignmentTypeFromAsset = identity[3];
		    				if(ipAssignmentTypeFromAsset != null){
		    					// Only "static" or "PROFILE" assignment types are collected,
		    					// compared case-sensitively after trimming. For example, "dhcp" or
		    					// "Static" is skipped and its IP is not released.
		    					if(!"static".equals(ipAssignmentTypeFromAsset.trim()) && !"PROFILE".equals(ipAssignmentTypeFromAsset.trim())){
		    						writeOutput("IP was not assigned from a Profile.");
		    						LOGGER.info("IP was not assigned from a Profile.");
		    						continue;
		    					}
		    					writeOutput("IP was assigned from a Profile.");
		    					LOGGER.info("IP was assigned from a Profile.");
		    					ip = identity[0];
		    					writeOutput("VNIC static IP in use for this GVM : " +  ip);
		    					LOGGER.info("VNIC static IP in use for this GVM : " +  ip);
		    					
			    				ipList.add(ip); 
		    					
		    				}else{
		    					writeOutput("IP assignment type is Null in VNIC's Asset.");
		    					LOGGER.info("IP assignment type is Null in VNIC's Asset.");
		    				}
	    				}
		   			}
	    		}
	    		
	    		
					// Retrieve the Virtual IPs associated with all the virtual NICs from oracle_vm_vnic EM target properties.
					// This needs the EM repository connection.
					virtualIPList = VtServiceUtil.getVMAssociatedVirtualNicIPs(
							(OracleConnection) this.getConnection(), gvmName);

					if(virtualIPList != null){
						for (String tempVip : virtualIPList) {
							writeOutput("Hardware Disabled VNIC static IP in use for this GVM: "
									+ tempVip);
						}
						// Accumulating all IPs in ipList.
						ipList.addAll(virtualIPList);
					}
	    		
	    		
	    		
			}catch(EMOVMCommunicationServiceException oe){
				int errorCode = oe.getErrorCode();
				if (1060 == errorCode)
				{
					/* GVM doesn't exists. */
	                writeError("Error while retrieving the network identities for the Guest VM. Check log files for details.", oe); 
	                LOGGER.error("Error while retrieving the network identities for GVM. Check if the GVM exists on the OVM side.", oe);
	                return (new int[] { 4, 4 });
				}
				writeError("Error while retrieving the network identities for the Guest VM. Check log files for details.", oe); 
                LOGGER.error("Error while retrieving the network identities for GVM.", oe);
                return (new int[] { 4, 4 });
			}catch(Exception oe){
				writeError("Error while retrieving the network identities for the Guest VM. Check log files for details.", oe); 
                LOGGER.error("Error while retrieving the network identities for GVM. Check if the GVM exists on the OVM side.", oe);
                return (new int[] { 4, 2 });
			}
			
			
			
			try {
				// This condition reduces to "cleanupType is non-empty and equals partial, ignoring
				// case". Only that case skips the OVM deletion. A null or empty cleanupType, or
				// any other value, deletes the Guest VM on the OVM side.
				if (!VtServiceUtil.isStringNullOrEmpty(this.cleanupType)
						&& (VtServiceUtil.isStringNullOrEmpty(this.cleanupType) || this.cleanupType
								.equalsIgnoreCase("partial"))) {

					writeOutput("Guest VM was not deleted from OVM side as CleanupType is partial ...");

				}
				else {
					writeOutput("Deleting the Guest VM from the OVM side...");

					deleteOVMGvm(this.gvmUuid);

					writeOutput("Successfully deleted the Guest VM from the OVM side...");
				}
			}
			catch (EMOVMCommunicationServiceException oe) {
				int errorCode = oe.getErrorCode();
				if (1060 == errorCode)
				{
					/* GVM doesn't exists. */
	                writeError("Error while deleting the Guest VM in OVM. Check log files for details.", oe);
	                LOGGER.error("Error while deleting the GVM on OVM side. Check if the GVM exists on the OVM side.", oe);
	                return (new int[] { 4, 4 });
				}
				else if (1062 == errorCode)
				{
					/* guest vm must be in shutdown state */
					writeError("Error while deleting the Guest VM in OVM. Check log files for details.", oe);
					LOGGER.error("Error while deleting the GVM on OVM side. Check if the GVM is stopped.", oe);
					return (new int[] { 4, 4 });
				} else {
				writeError("Error while deleting the Guest VM. Check log files for details.", oe);
				LOGGER.error("Error while deleting the GVM on OVM side.", oe);
				return (new int[] { 4, 4 });
				}
			}
			catch (Exception e) {
				writeError("Error while deleting the Guest VM from the OVM side. Check log files for details.", e); 
				LOGGER.error("Error while deleting the Guest VM from the OVM side.", e);
				return (new int[] { 4, 4 });
			}
			
			
			
			
			
			/*
			 * This needs to be invoked before EM side cleanup, as the IP addresses
			 * come from the targets associated to the GVM on the EM side.
			 */
			// If cleanup_type is "partial", then IP addresses need not be freed
			if(VtServiceUtil.isStringNullOrEmpty(this.cleanupType) ||
					(!VtServiceUtil.isStringNullOrEmpty(this.cleanupType) && 
					 !this.cleanupType.equalsIgnoreCase("partial"))){
			
				writeOutput("Initiate release of IPs being used by VM from Network Profiles .."); 
				
				// The return value is not used; the call itself is made before the BMP context is
				// set for the job owner.
				EMExecutionContext.getExecutionContext();
				
				// Freeing IPs through the AdminManager runs under this context, using the job's
				// connection and owner.
				BMPContext.setContext(getConnection(), Locale.ENGLISH, getCommandManager().getJobOwner());
				
			    AdminManager adminMgr = null;
				try {
					// check if ipList is non null and non empty
					if (ipList != null  && !ipList.isEmpty()) {
						adminMgr = AdminManagerFactory.getInstance().getAdminManager();
	
						/**
						 * For all the ip addresses obtained, free them from network
						 * profile
						 */
						for (String ipaddress : ipList) {
							// Null or empty entries are skipped. One exception from freeIPAddress
							// stops the loop, and the job returns before any EM targets are
							// deleted.
							if (ipaddress != null && !ipaddress.isEmpty()) {
								// Free-IPs from Enterprise Manager's Network Profile.
								adminMgr.freeIPAddress(ipaddress);
								writeOutput("Release the ip address : "
												+ ipaddress);
							}
						}
	
					}
				}
				catch (Exception e) {
					writeError("Error while releasing the IP address for GVM. Check log files for details.", e); 
					LOGGER.error("Error while releasing the IP address for GVM.", e);
					return (new int[] { 4, 2 });
				}
			}
		}

		writeOutput("Initiating deletion of VM Targets on EM side ..");

		// This condition reduces to three parts together: cleanupType is non-empty, the UUID is
		// non-empty, and cleanupType equals partial. So EM deletion is skipped only for a partial
		// cleanup of a VM that has a UUID. With no UUID, the OVM block above is skipped and the EM
		// targets are always deleted, even when cleanupType is partial.
		if (!VtServiceUtil.isStringNullOrEmpty(this.cleanupType)
				&& (VtServiceUtil.isStringNullOrEmpty(this.cleanupType) || !VtServiceUtil
						.isStringNullOrEmpty(this.gvmUuid))
				&& (VtServiceUtil.isStringNullOrEmpty(this.cleanupType)
						|| VtServiceUtil.isStringNullOrEmpty(this.gvmUuid) || this.cleanupType
						.equalsIgnoreCase("partial"))) {
			writeOutput("Guest VM "
					+ this.gvmName
					+ " was not deleted from EM side...");
		}
		else {
			// The map is created before the try block so that warnings collected before a failure
			// can still be reported in the catch block.
			warningMessages = new LinkedHashMap<String, Exception>();
			// The EM deletion is last, so a failure here leaves the VM already deleted on OVM and
			// its IPs already freed.
			try {
				writeOutput("Deleting the Guest VM from EM side...");
				DeleteGvmUtil.deleteEMGvm(this.gvmName, this.getConnection(),
						warningMessages);

				// Log warning messages
				if (!warningMessages.isEmpty()) {
					logAndPrintWarnings(warningMessages);
				}

				writeOutput("Successfully deleted the Guest VM " + this.gvmName
						+ " from EM side...");
			}
			catch (Exception e) {
				// Log warning messages
				if (!warningMessages.isEmpty()) {
					logAndPrintWarnings(warningMessages);
				}
				writeError("Error deleting Guest VM " + gvmName + ". "
						+ e.getMessage());
				LOGGER.error("Error deleting Guest VM " + gvmName + ". "
						+ e.getMessage(), e);
				return (new int[] { 4, 2 });
			}
		}

		return new int[] { 5, 0 };
	}

	/**
	 * This method is used to delete the Guest VM from the OVM side.  It calls the
	 * deleteGuestVM() method exposed by the OVM Guest VM manager.
	 *
	 * @param gvmUuid - UUID of the Guest VM required for deleting the Guest VM
	 * @return - always true; failures are reported by exception
	 * @throws EMOVMCommunicationServiceException
	 */
	private Boolean deleteOVMGvm(String gvmUuid)
			throws EMOVMCommunicationServiceException {
		OVMBean result = new OVMBean();
		// The result is only used for output. A null result still counts as success, and failures
		// surface only as exceptions.
		result = adminOperMgr.deleteGuestVM(gvmUuid);

		if (result != null) {
			writeOutput("Guest VM " + " " + this.gvmName + " "
					+ "has been deleted successfully.");
			writeOutput(result);
		}
		return true;
	}

	/**
	 * Log and print warning messages. Log warning messages with error level
	 * 
	 * @param warningMessages
	 */
	private void logAndPrintWarnings(
			LinkedHashMap<String, Exception> warningMessages) {
		// Log-and-print warning messages
		for (Map.Entry<String, Exception> message : warningMessages.entrySet()) {
			writeError(message.getKey());
			LOGGER.error(message.getKey(), message.getValue());
		}
	}
}
