/*
 * Starts a virtual server through the admin operations manager and, unless it reports that the
 * server was already running, refreshes its status on the agent. Like the maintenance commands, it
 * uses an agent plugin version comparison to choose between the server name and the UUID, and
 * falls back to the name when that lookup fails with SQLException.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class StartVSCommand extends VirtualServerAdminCommand
{

	@SuppressWarnings(
	{ })
	@Override
	protected int[] doVirtualServerAdminOperation()
	{
		try
		{
			// -1 is kept when the version lookup throws, which selects the name-based start call.
			int agent12104Version = -1;
			try{	
				agent12104Version = VtServiceUtil.compareAgentVtPluginVersion(this.virtualServerName, this.virtualServerTargetType, "12.1.0.4.0" );
			} catch(SQLException se) {
		   	writeError("Error occurred while comparing the Agent side VT plugin version");
		   	LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. The older startGuestVM method with single param will be used." , se );
			}
			OVMBean result = new OVMBean();
			
			// here we need to start the virtual server via OVMAdminOperationsManager
			if (agent12104Version < 0) {
			    result = this.adminOperMgr.startVirtualServer(this.virtualServerName);
			} else {
			    result = this.adminOperMgr.startVirtualServer(this.virtualServerUuid);
			}
			
			// A null result returns {5, 0} without any output or refresh.
			if (result != null)
			{
				// Only the first entry of getJobs() is checked, so the bean must hold at least one
				// entry; an empty list would throw an exception that the communication-error
				// handler below does not catch.
				if ("Running".equals(result.getJobs().get(0)))
				{
					writeOutput("Virtual Server  " + this.virtualServerName + " is already running ");
				}
				else
				{
					writeOutput("Virtual Server  " + this.virtualServerName + " has been started successfully.");
					writeOutput(result);
				
					try{
						// The agent URL is looked up here for the fixed type oracle_vm_server
						// through getConnection(); any exception from that lookup or from the
						// refresh lands in the catch below and is only logged.
						VtEntityManagerUtil.refreshStatus(this.virtualServerName, "oracle_vm_server", VtEntityManagerUtil.getEmdUrl("oracle_vm_server", this.virtualServerName, this.getConnection()));
						writeOutput("Virtual Server " + this.virtualServerName + " status has been refreshed successfully");
						
					}catch(Exception e){
						writeError("Unable to refresh status for Virtual Server " + this.virtualServerName);
						LOGGER.error("Unable to refresh status for Virtual Server " + this.virtualServerName + " . " + e.getMessage() , e);

					}
				}
			}
			return new int[]
			{ 5, 0 };

		}
		catch (EMOVMCommunicationServiceException e)
		{
			// Only EMOVMCommunicationServiceException is mapped to {4, 1}; other exceptions
			// propagate to the caller.
			writeError("Error starting Virtual Server " + this.virtualServerName);
			writeError(e);
			LOGGER.error("Error starting Virtual Server " + this.virtualServerName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
	}

}
