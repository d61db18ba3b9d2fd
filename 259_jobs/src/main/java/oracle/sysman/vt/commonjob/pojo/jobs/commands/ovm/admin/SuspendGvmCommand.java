/*
 * Suspends a guest VM by UUID and, if it was not already suspended, refreshes its status and
 * possibly its configuration on the agent. cmdParams is ignored here, so the configuration step
 * cannot be switched off as it can when stopping. Status refresh errors only go to the job output,
 * while configuration refresh errors fail the step.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class SuspendGvmCommand extends GvmAdminOperCommand
{

	@SuppressWarnings(
	{ })
	@Override
	protected int[] doGvmAdminOperation(HashMap cmdParams)
	{
		try
		{
			OVMBean result = new OVMBean();

			// here we need to suspend guest VM via OVMAdminOperationsManager
			result = this.adminOperMgr.suspendGuestVM(this.gvmUuid);
			if (result != null)
			{
				// Only the first job entry is compared, so a non-empty jobs list is assumed.
				if ("Suspended".equals(result.getJobs().get(0)))
                                {
					writeOutput("Guest VM  " + this.gvmName + "is already suspended.");
                                }
                                else
                                {
					writeOutput("Guest VM  " + this.gvmName + " has been suspended successfully.");
					writeOutput(result);
					try{
						VtEntityManagerUtil.refreshStatus(this.gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", this.gvmName, this.getConnection()));
						writeOutput("Guest VM " + this.gvmName + " status has been refreshed successfully");
					}catch(Exception e){
						// This error goes to the job output only and is not logged, unlike the
						// configuration failure below.
						writeError("Unable to refresh status for Guest VM " + this.gvmName);
					}
					try{
						int compare = VtServiceUtil.compareAgentVtPluginVersion(this.gvmName, "oracle_vm_guest", "12.1.0.4.0");
						// The configuration refresh runs only for a comparison result of exactly
						// -1.
						if( compare == -1){
							VtEntityManagerUtil.refreshConfig(this.gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", this.gvmName, this.getConnection()));
							writeOutput("Guest VM " + this.gvmName + " status has been refreshed successfully");
						}
					}catch(Exception e){
						writeError("Error refreshing configuration for Guest VM " + this.gvmName);
						LOGGER.error("Error refreshing configuration for Guset VM " + this.gvmName + " . " + e.getMessage() , e);
						// Returns {4, 1} even though the suspend itself has already been carried
						// out.
						return new int[]
							{ 4, 1 };
					}
				}
			}
			
			return new int[]
			{ 5, 0 };

		}
		catch (EMOVMCommunicationServiceException e)
		{
			writeError("Error suspending guest VM " + this.gvmName);
			writeError(e);
			LOGGER.error("Error suspending guest VM " + this.gvmName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
	}

}
