/*
 * Updates a virtual server by UUID and then requests an asynchronous status refresh from its
 * agent. The write context on the async command channel is set before the update, and the command
 * manager is marked for an async operation before refreshStatus is called. Unlike the other server
 * commands, refresh failures here are not swallowed: they reach the catch blocks and return {4,
 * 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class UpdateVSCommand extends VirtualServerAdminCommand
{

	@SuppressWarnings(
	{ })
	@Override
	protected int[] doVirtualServerAdminOperation()
	{
		try
		{
			OVMBean result = new OVMBean();

			// Uses the server's own name and type, whereas the maintenance commands set a read
			// context on the VM manager target.
			setOMSWriteContextAsyncCommandChannel(this.virtualServerName, this.virtualServerTargetType);

			// here we need to update the virtual server via OVMAdminOperationsManager
			result = this.adminOperMgr.updateVirtualServer(this.virtualServerUuid);
		    
			// A null result skips only the message, and the refresh still runs.
			if (result != null)
			{
				writeOutput("Virtual Server " + this.virtualServerName + " has been updated successfully.");
				writeOutput(result);
				
			}
			
			writeOutput("Trying to refresh the response for the target: " + this.virtualServerName + " ...\n");
		
						
			String emdUrl = VtEntityManagerUtil.getEmdUrl(this.virtualServerTargetType, this.virtualServerName, this.m_oConnection);
			// The update has already been sent, so a missing URL fails the step without reverting
			// it.
			if (emdUrl == null){
				writeError("emdUrl cannot be null for the target " + this.virtualServerName + "," + this.virtualServerTargetType);
				LOGGER.error("emdUrl cannot be null for the target " + this.virtualServerName + "," + this.virtualServerTargetType);				
				return new int[]
				            { 4, 1 };
			}
			
			// mark the operation as async before the status refresh
			JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);    		
			// Exceptions from this call propagate to the handlers below, so a refresh failure
			// turns the result into {4, 1}.
			VtEntityManagerUtil.refreshStatus(this.virtualServerName, this.virtualServerTargetType, emdUrl );
			
			return new int[]
			{ 5, 0 };

		}
		catch (EMOVMCommunicationServiceException e)
		{
			writeError("Error updating Virtual Server " + this.virtualServerName);
			writeError(e);
			LOGGER.error("Error updating Virtual Server " + this.virtualServerName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
		catch (SQLException e)
		{
			// SQLException is caught separately only to change the message; the returned pair is
			// the same as in the other handlers.
			writeError("Sql Error while Virtual Server Refresh" + this.virtualServerName);
			writeError(e);
			LOGGER.error("Sql Error while Virtual Server Refresh" + this.virtualServerName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
		catch (Exception e)
		{
			writeError("Error updating Virtual Server " + this.virtualServerName);
			writeError(e);
			LOGGER.error("Error updating Virtual Server " + this.virtualServerName + " . " + e.getMessage() , e);
			return new int[]
			{ 4, 1 };
		}
	}

}
