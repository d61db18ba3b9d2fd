/*
 * Acknowledges a set of Oracle VM Manager events for a target. It checks the three inputs, finds
 * the manager that owns the target, sets the write context to that manager, and then passes the
 * events to the SyncManager. Each failure writes the error to the job output and the log and
 * returns a {4, n} pair. Only a completed acknowledgement reaches {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class AcknowledgeEventsCommand extends AbstractVTCommand
{
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) 
	{
		// The events arrive as a String array under "ovmEvents". A null entry ends the command
		// with {4, 2} before any other input is read, and the name and type checks that follow run
		// in that order.
		String ovmEvents[] = (String []) cmdParams.get("ovmEvents");
		if(ovmEvents == null || ovmEvents.equals(""))
		{
			writeError("OVM Events to be acknowledged cannot be null");
			LOGGER.error("OVM Events to be acknowledged cannot be null");
			return new int[] {4, 2};
		}

		// Arrays.asList wraps the array in a fixed-size list backed by it, which is what
		// acknowledgeEvents receives.
		List<String> ovmEventsList = Arrays.asList(ovmEvents);
		String targetName = (String) cmdParams.get("targetName");
		if(targetName == null || targetName.equals(""))
		{
			writeError("Target name cannot be null");
			LOGGER.error("Target name cannot be null");
			return new int[] {4, 2};
		}

		String targetType= (String) cmdParams.get("targetType");
		if(targetType == null || targetType.equals(""))
		{
			writeError("Target type cannot be null");
			LOGGER.error("Target type cannot be null");
			return new int[] {4, 2};
		}

		String ovmMgrName = null;

		try 
		{
			Connection conn = getCommandManager().getConnection();
			// A manager target names itself. Any other target type is resolved to its owning
			// manager through the database connection.
			if(targetType.equals("oracle_vm_manager"))
				ovmMgrName = targetName;
			else
			{
				ovmMgrName = VtEntityManagerUtil.getOvmManagerForTarget(targetType, targetName, conn);
			}
			setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
		}
		catch (SQLException sqex)
		{
			writeError("Error when connecting to DB");
			writeError(sqex.getMessage());
			LOGGER.error("Error when connecting to DB", sqex);
			return new int[] {4, 1};
		} catch (EMOVMCommunicationServiceException scex) 
		{
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex);
			return new int[] {4, 1};
		} catch (Exception ex)
		{
			writeError("Error executing job");
			writeError(ex.getMessage());
			LOGGER.error("Error executing job", ex);
			return new int[] {4, 1};
		}
		try 
		{
			// Any lookup or context failure above has already returned {4, 1}, so this point is
			// reached only after the write context is set.
			SyncManager syncMgr = (SyncManager)EMOVMIntegrationService.getInstance().getManagerById("SyncManager");
			syncMgr.acknowledgeEvents(ovmEventsList);
			
		} catch (EMOVMCommunicationServiceException scex) 
		{
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex);
			return new int[] {4, 1};
		} 

		return new int[] {5, 0};
	}

}
