/*
 * Live-migrates a guest VM together with its storage to another server and repository, as an
 * asynchronous job step. It first runs the same target server lookup as the plain live migration.
 * It then resolves the guest VM's agent URL, sets an asynchronous write context and calls
 * liveMigrateGvmWithStorage. It records the asynchronous request against that URL and returns {5,
 * 0}. Lookup failures and exceptions during migration return {4, 1}; communication errors are
 * logged, while other exceptions are only written to the error output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class LiveMigrateGvmWithStorageCommand  extends GvmAdminOperCommand {
	
	private String targetServerUuid = null;
	private String targetServerName = null;
	/**
	 * Taken from the parameters without any check, so it may be null when passed to the migration
	 * call.
	 */
	private String targetRepoUuid = null;
	
	@Override
	protected int[] doGvmAdminOperation(HashMap cmdParams){
		
		this.targetServerName = (String)cmdParams.get("target_server_name");
		this.targetRepoUuid = (String)cmdParams.get("target_repo_uuid");

		// A non-null array carries the {4, 1} result from a failed server lookup; null lets the
		// migration proceed.
		int[] validatResult = this.validation();
		if(validatResult != null){
			return validatResult;
		}

		try {
			
			// The URL is resolved before the context is set and is the value later given to
			// setAsyncOpRequested.
			String emdUrl = this.getEmdUrl(this.gvmName,"oracle_vm_guest");
			this.setOMSWriteContextAsyncCommandChannel(this.gvmName, "oracle_vm_guest");

			OVMBean result = new OVMBean();

			result = adminOperMgr.liveMigrateGvmWithStorage(this.gvmUuid, this.targetServerUuid, this.targetRepoUuid);

			//set Async operation requested
			JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);

			return new int[]{5,0};
			
        } catch (EMOVMCommunicationServiceException e) {

            this.writeError("Error migrating guest VM " + gvmName);
            this.writeError(e);
            LOGGER.error("Error migrating guest VM " + gvmName + " . "+ e.getMessage(), e);
       		return new int[]{4,1};
            
        } catch (Exception e) {
        	        	   		
    		this.writeError(e.getMessage());
    		this.writeError("Error migrating with local storage for guest VM " + gvmName);
       		return new int[]{4,1};
       		
		}


    }
	
	/**
	 * Returns null when no target server name was given or when its "OVMTargetUuid" property is
	 * found. Otherwise it writes the error and returns {4, 1}.
	 */
	private int[] validation(){


		if (this.targetServerName != null){
			try {
				this.targetServerUuid = getTargetProperty(this.targetServerName, "oracle_vm_server", "OVMTargetUuid");
				if (this.targetServerUuid == null){
					this.writeError("Cannot find the Virtual Server target " + this.targetServerName);
					LOGGER.error("Cannot find the Virtual Server target " + this.targetServerName);
					return new int[] { 4, 1 };
				}
				
			} catch (TargetException te) {
				this.writeError("Error while retrieving details of target " + this.targetServerName + " . "
						+ te.getMessage() + " . " + "Check log for more details.");
				LOGGER.error("Error while retrieving details of target " + this.targetServerName, te);
				return new int[] { 4, 1 };
			} catch (Exception e) {
				this.writeError("Unexpected Error." + e.getMessage() + " . " + "Check log for more details.");
				LOGGER.error("Unexpected Error.", e);
				return new int[] { 4, 1 };
			}

		}
		return null;
	}

}
