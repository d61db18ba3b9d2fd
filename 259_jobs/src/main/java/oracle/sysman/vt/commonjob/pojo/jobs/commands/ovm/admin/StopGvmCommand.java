/*
 * Stops a guest VM by UUID and, when it was not already stopped, refreshes its status and possibly
 * its configuration on the agent. The optional cmdParams map can switch off the configuration
 * refresh. A status refresh failure is only logged, but a failure in the configuration step
 * returns {4, 1} even though the stop has already been carried out.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class StopGvmCommand extends GvmAdminOperCommand
{

	@SuppressWarnings(
	{ })
	@Override
	protected int[] doGvmAdminOperation(HashMap cmdParams)
	{
		try
		{
		    boolean disableVMRefreshConfig = false;
			if (cmdParams != null)
			{
				// Boolean.valueOf yields true only for "true", ignoring case; a missing key, a
				// null map or any other text such as "yes" leaves the configuration refresh
				// enabled.
				disableVMRefreshConfig = Boolean.valueOf((String) cmdParams.get("disableVMConfigRefresh"));
			}
			OVMBean result = new OVMBean();

			// here we need to stop guest VM via OVMAdminOperationsManager
			result = this.adminOperMgr.stopGuestVM(this.gvmUuid);
			if (result != null)
			{
				// A first job entry equal to "Stopped" counts as already stopped, so neither
				// refresh runs; the jobs list must not be empty.
				if ("Stopped".equals(result.getJobs().get(0)))
                                {
					writeOutput("Guest VM  " + this.gvmName + "is already stopped.");
                                }
                                else
                                {
					writeOutput("Guest VM  " + this.gvmName + " has been stopped successfully.");
					writeOutput(result);
					try{
						VtEntityManagerUtil.refreshStatus(this.gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", this.gvmName, this.getConnection()));
						writeOutput("Guest VM " + this.gvmName + " status has been refreshed successfully");
					}catch(Exception e){
						writeError("Unable to refresh status for Guest VM " + this.gvmName);
						LOGGER.error("Unable to refresh status for Guest VM " + this.gvmName + " . " + e.getMessage() , e);
					}
					if(!disableVMRefreshConfig){
						try{
							// Configuration is refreshed only when the comparison returns exactly
							// -1; any other value, including other negative numbers, skips it
							// without output.
							int compare = VtServiceUtil.compareAgentVtPluginVersion(this.gvmName, "oracle_vm_guest", "12.1.0.4.0");
							if( compare == -1){
								VtEntityManagerUtil.refreshConfig(this.gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", this.gvmName, this.getConnection()));
								writeOutput("Guest VM " + this.gvmName + " config has been refreshed successfully");
							}
						}catch(Exception e){
							writeError("Error refreshing configuration for Guest VM " + this.gvmName);
							LOGGER.error("Error refreshing configuration for Guset VM " + this.gvmName + " . " + e.getMessage() , e);
							// Unlike the status refresh above, an exception here fails the job
							// step.
							return new int[]
				        { 4, 1 };
						}
					}    

				}
			}
			
			return new int[]
			{ 5, 0 };

		}
		catch (EMOVMCommunicationServiceException e)
		{
			writeError("Error stopping guest VM " + this.gvmName);
			writeError(e);
			LOGGER.error("Error stopping guest VM " + this.gvmName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
	}

}
