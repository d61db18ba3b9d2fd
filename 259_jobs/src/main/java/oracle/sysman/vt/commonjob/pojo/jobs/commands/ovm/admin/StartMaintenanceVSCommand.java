/*
 * Puts a virtual server into maintenance mode as a job step and then asks its agent to refresh the
 * server's status. It first compares the agent-side plugin version to decide whether the admin
 * manager receives the server name or its UUID. It then sets the read context on the VM manager
 * target, runs the operation and resolves the agent URL. Progress and errors go to the job output,
 * and the outcome is returned as a two-element int array.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class StartMaintenanceVSCommand extends VirtualServerAdminCommand
{

	@SuppressWarnings(
	{ })
	@Override
	protected int[] doVirtualServerAdminOperation()
	{
		try
		{
			// Starts at -1 so that a SQLException from the version lookup leaves it negative,
			// which routes the operation through the name-based call below.
			int agent12104Version = -1;
			try{	
			agent12104Version = VtServiceUtil.compareAgentVtPluginVersion(this.virtualServerName, this.virtualServerTargetType, "12.1.0.4.0" );
		   }
		    catch(SQLException se)
		    {
			writeError("Error occurred while comparing the Agent side VT plugin version");
			LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. The older startGuestVM method with single param will be used." , se );
		    }
			OVMBean result = new OVMBean();
			
			// sets the OMS read context
			setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");
			
			// here we need to put the virtual server in maintenance mode via OVMAdminOperationsManager
			if (agent12104Version < 0) {
			    // A negative comparison passes the server name, while zero or positive passes
			    // virtualServerUuid; the same manager method is called either way, so only the
			    // argument differs.
			    result = this.adminOperMgr.startMaintenanceVirtualServer(this.virtualServerName);
			} else {
			    result = this.adminOperMgr.startMaintenanceVirtualServer(this.virtualServerUuid);
			}
			
			// A null result skips the success message but not the refresh or the final return.
			if (result != null)
			{

				writeOutput("Virtual Server " + this.virtualServerName + " has been put in maintenance mode successfully.");
				writeOutput(result);
			}

			writeOutput("Trying to refresh the response for the target: " + this.virtualServerName + " ...\n");
			String emdUrl = VtEntityManagerUtil.getEmdUrl(this.virtualServerTargetType, this.virtualServerName, this.m_oConnection);
			// The maintenance operation has already run at this point, so a missing agent URL
			// returns {4, 1} without undoing it.
			if (emdUrl == null)
			{
				writeError("emdUrl cannot be null for the target " + this.virtualServerName + "," + this.virtualServerTargetType);
				LOGGER.error("emdUrl cannot be null for the target " + this.virtualServerName + "," + this.virtualServerTargetType);
				return new int[]
				{ 4, 1 };

			}
			// A refresh failure is only logged here, and the method still falls through to {5, 0}.
			try
			{
				VtEntityManagerUtil.refreshStatus(this.virtualServerName, "oracle_vm_server", emdUrl);
				writeOutput("Virtual Server " + this.virtualServerName + " status has been refreshed successfully");

			}
			catch (Exception e)
			{
				writeError("Unable to refresh status for Virtual Server " + this.virtualServerName);
				LOGGER.error("Unable to refresh status for Virtual Server " + this.virtualServerName + " . " + e.getMessage(), e);

			}

			return new int[]
			{ 5, 0 };

		}
		catch (EMOVMCommunicationServiceException e)
		{
			writeError("Error putting Virtual Server " + this.virtualServerName + " in maintenance mode. ");
			writeError(e);
			LOGGER.error("Error putting Virtual Server " + this.virtualServerName + "in maintenance mode. " + e.getMessage(), e);
			return new int[]
			{ 4, 1 };

		}
		catch (Exception e)
		{
			// Any other exception, including runtime failures from the version lookup or the URL
			// resolution, ends in the same {4, 1} pair as the communication error.
			writeError("Error putting Virtual Server " + this.virtualServerName + " in maintenance mode. ");
			writeError(e);
			LOGGER.error("Error putting Virtual Server " + this.virtualServerName + "in maintenance mode. " + e.getMessage(), e);
			return new int[]
			{ 4, 1 };

		}
	}

}
