/*
 * Powers off a guest VM, then refreshes its status and, unless disabled, its configuration in EM.
 * The method calls powerOffGuestVM synchronously, and a communication exception there returns {4,
 * 1}. A failed status refresh is only reported and logged. The config refresh runs only when
 * disableVMConfigRefresh is not "true" and the plugin version comparison against "12.1.0.4.0"
 * returns -1. If the config refresh fails, the step returns {4, 1} after the power-off call has
 * already returned.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class PowerOffGvmCommand extends GvmAdminOperCommand {

	@Override
	protected int[] doGvmAdminOperation(HashMap cmdParams){
		try {
			//default is false meaning config refresh by default
			boolean disableVMRefreshConfig = false;
			// A null parameter map is tolerated and leaves the config refresh enabled.
			if(cmdParams != null){
				// Boolean.valueOf gives true only for "true" in any letter case, so a missing or
				// other value keeps the config refresh on.
				disableVMRefreshConfig = Boolean.valueOf((String)cmdParams.get("disableVMConfigRefresh"));
			}
			OVMBean result = new OVMBean();
			result = this.adminOperMgr.powerOffGuestVM(this.gvmUuid);
			
			if (result != null){
				this.writeOutput("Guest VM  " + gvmName + " has been powered off successfully.");
				this.writeOutput(result);
			}
			
			try{
				VtEntityManagerUtil.refreshStatus(gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", gvmName, this.getConnection()));
				this.writeOutput("Guest VM " + gvmName + " status has been refreshed successfully");	
			}
			catch (Exception e) {
				this.writeError("Unable to refresh status for Guest VM " + gvmName);
				LOGGER.error("Unable to refresh status for Guest VM "+gvmName+" . "+ e.getMessage(),e);
			}
			if(!disableVMRefreshConfig){
				try{
					
					int versionCompare = VtServiceUtil.compareAgentVtPluginVersion(gvmName, "oracle_vm_guest", "12.1.0.4.0");
					// Any result other than exactly -1 skips the config refresh without output,
					// and the step still returns {5, 0}.
					if (versionCompare == -1){
						VtEntityManagerUtil.refreshConfig(gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", gvmName, this.getConnection()));
						this.writeOutput("Guest VM " + gvmName + " config has been refreshed successfully");	
					}
					
				}
				catch (Exception e) {
					this.writeError("Error refreshing configuration for Guest VM " + gvmName);
					LOGGER.error("Error refreshing configuration for Guset VM "+ gvmName +" . "+ e.getMessage(),e);
					return new int[]{4,1};
				}
			}
			return new int[]{5,0};
			
	    } catch (EMOVMCommunicationServiceException e) {
	
	        this.writeError("Error powering off guest VM " + gvmName);
	        this.writeError(e);
	        LOGGER.error("Error powering off guest VM " + gvmName + " . "+ e.getMessage(), e);
	        return new int[]{4,1};
	
	    }

	}

}
