/*
 * Takes a virtual server out of maintenance mode and then refreshes its status on the agent. The
 * agent plugin version comparison picks the name or the UUID as the argument, and the VM manager
 * read context is set before the operation call.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class StopMaintenanceVSCommand extends VirtualServerAdminCommand
{

	@SuppressWarnings(
	{ })
	@Override
	protected int[] doVirtualServerAdminOperation()
	{
		try
		{
			// Stays at -1 if the lookup throws SQLException, which selects the name-based call.
			int agent12104Version = -1;
			try{	
				agent12104Version = VtServiceUtil.compareAgentVtPluginVersion(this.virtualServerName, this.virtualServerTargetType, "12.1.0.4.0" );
		   }
		   catch(SQLException se){
		   	writeError("Error occurred while comparing the Agent side VT plugin version");
		   	LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. The older startGuestVM method with single param will be used." , se );
		   }
			OVMBean result = new OVMBean();
			
			// sets the OMS read context
			setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");

			
			// here we need to move the virtual server out of maintenance mode via OVMAdminOperationsManager
			if (agent12104Version < 0) {
			    result = this.adminOperMgr.stopMaintenanceVirtualServer(this.virtualServerName);
			} else {
			    result = this.adminOperMgr.stopMaintenanceVirtualServer(this.virtualServerUuid);
			}
			
			// The status refresh below runs whether or not the result is null.
			if (result != null)
			{
				writeOutput("Virtual Server " + this.virtualServerName + " has been moved out of maintenance mode successfully.");
				writeOutput(result);

			}
			try{
				// Unlike StartMaintenanceVSCommand, the agent URL is resolved inline through
				// getConnection() for the fixed type oracle_vm_server, so a lookup failure is
				// logged here instead of failing the step.
				VtEntityManagerUtil.refreshStatus(this.virtualServerName, "oracle_vm_server", VtEntityManagerUtil.getEmdUrl("oracle_vm_server", this.virtualServerName, this.getConnection()));
				writeOutput("Virtual Server " + this.virtualServerName + " status has been refreshed successfully");
				
			}catch(Exception e){
				writeError("Unable to refresh status for Virtual Server " + this.virtualServerName);
				LOGGER.error("Unable to refresh status for Virtual Server " + this.virtualServerName + " . " + e.getMessage() , e);

			}
			return new int[]
			{ 5, 0 };

		}
		catch (EMOVMCommunicationServiceException e)
		{
			// Exceptions other than EMOVMCommunicationServiceException are not caught and
			// propagate to the caller.
			writeError("Error removing maintenance mode for Virtual Server " + this.virtualServerName);
			writeError(e);
			LOGGER.error("Error removing maintenance mode for Virtual Server " + this.virtualServerName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
	}

}
