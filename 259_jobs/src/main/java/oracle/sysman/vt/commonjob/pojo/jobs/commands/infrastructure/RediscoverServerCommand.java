/*
 * Rediscovers one server, given by server_uuid, through the infrastructure server manager. Unlike
 * the commands that fix the type to "oracle_vm_manager", this one builds the write context from
 * both targetName and targetType in the parameters. All three parameters are required.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

public class RediscoverServerCommand extends AbstractVTCommand {


	public RediscoverServerCommand() {
		super();
	}

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		// Check OVM Manager target name
		String targetName = (String) cmdParams.get("targetName");
		if (targetName == null || targetName.equals("")) {
			writeError("Target name cannot be null");
			LOGGER.error("Target name cannot be null");
			return new int[] { 4, 2 };
		}
		
		// Check OVM Manager target type
		String targetType = (String) cmdParams.get("targetType");
		if (targetType == null || targetType.equals("")) {
			writeError("Target type cannot be null");
			LOGGER.error("Target type cannot be null");
			return new int[] { 4, 2 };
		}

		// Get the Server UUID from the parameter
		String serverUuid = (String) cmdParams.get("server_uuid");
		if (serverUuid == null || serverUuid.equals("")) {
			writeError("Server UUID cannot be null");
			LOGGER.error("Server UUID cannot be null");
			return new int[] { 4, 2 };
		}

		// Only the communication exception is caught here. A connection failure returns {4, 1},
		// not the {4, 2} used for missing parameters.
		try {
			// initialize the OMS context
			this.setOMSWriteContext(targetName, targetType);		
		}
		catch (EMOVMCommunicationServiceException scex) {
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex);
			return new int[] { 4, 1 };
		}

		// The manager is obtained outside any try, so an exception from the factory is not turned
		// into a return code by this method.
		final ServerManagerFactory factory = ServerManagerFactory.getInstance();
		final ServerManager mgr = factory.getServerManager();
		try {
			writeOutput(mgr.rediscoverServer(serverUuid));
		}
		catch (Exception ex) {
			writeError(ex);
			LOGGER.error("Rediscover virtual server error ", ex);
			return new int[] { 4, 1 };
		}
		// Written only after the rediscover result, so it shows that no exception was thrown.
		writeOutput("Succeeded...");
		return new int[] { 5, 0 };
	}

}
