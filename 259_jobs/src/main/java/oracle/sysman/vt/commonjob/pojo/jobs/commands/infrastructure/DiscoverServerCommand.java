/*
 * Job step that discovers one virtual server by hostname under an OVM Manager target, using the
 * OVM agent credentials it is given. It validates four required parameters and builds a single
 * Server description. It then checks the target's owned servers for the same hostname and stops if
 * one is found. Otherwise it sets the OMS write context and runs discovery, reassigns discovered
 * owned servers to the job owner and echoes their job details. Finally it stores a hostname back
 * into the job parameters.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DiscoverServerCommand extends AbstractVTCommand {
	/**
	 * Name of the job parameter that addJobParams stores at the end of a successful step; its
	 * value is the hostname picked after discovery.
	 */
	private static final String PARAM_ADDED_SERVER_HOSTNAME= "added_server_hostname";

	@Override
	protected int[] executeVTCommand(final HashMap cmdParams) {

		// The context is set before parameter validation, so it is in place even for runs that
		// return {4, 2}.
		VirtualizationContext.setContext(getConnection(), "VT",Locale.ENGLISH);
		final String vs = (String) cmdParams.get("to_discover_servers");

		if (vs == null || vs.equals("")) {
			writeError("Virtual Server to be discovered cannot be null");
			LOGGER.error("Virtual Server to be discovered cannot be null");
			return (new int[] { 4, 2 });
		}

		final String pwd = (String) cmdParams.get("ovm_agent_password");

		if (pwd == null || pwd.equals("")) {
			writeError("OVM Agent password cannot be null");
			LOGGER.error("OVM Agent password cannot be null");
			return (new int[] { 4, 2 });
		}

		final String name = (String) cmdParams.get("ovm_agent_username");

		if (name == null || name.equals("")) {
			writeError("OVM Agent user name cannot be null");
			LOGGER.error("OVM Agent user name cannot be null");
			return (new int[] { 4, 2 });
		}

		final String ovmMgrName = (String) cmdParams.get("targetName");

		if (ovmMgrName == null || ovmMgrName.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return (new int[] { 4, 2 });
		}

		final ServerManagerFactory factory = ServerManagerFactory.getInstance();

		final ServerManager serverMgr = factory.getServerManager();

		List<Server> srvs = new ArrayList<Server>();
		// Discovery takes a list, but this step always sends exactly one server, which carries the
		// hostname and agent credentials from the parameters.
		final Server srv = serverMgr.getServer();

		srv.setHostname(vs);
		srv.setOracleVMAgentUser(name);
		srv.setOracleVMAgentPassword(pwd);
		srvs.add(srv);
		// The value starts as the requested hostname and is overwritten later only while job log
		// lines of discovered servers are echoed.
		String serverHostname = vs;

		try {
			List<Server> discoveredServerList = serverMgr.getOwnedServers(ovmMgrName);
			if (discoveredServerList != null) {
				for (Server s : discoveredServerList) {
					// This is an exact, case-sensitive match against the requested hostname. A
					// match writes a skip message and returns {4, 1} before any context is set or
					// discovery runs.
					if (s.getHostname().equals(vs)) {
						writeOutput("Skip\n");
						writeOutput("Virtual Server " + vs + "has been discovered already.\n");
						return (new int[] { 4, 1 });
					}
				}
			}

			writeOutput("Discovering virtual server "+vs);

			try {
				setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
			} catch (final EMOVMCommunicationServiceException scex) {
				writeError("Error when connecting to OVM Manager");
				writeError(scex.getMessage());
				LOGGER.error("Error when connecting to OVM Manager", scex);
				return (new int[] { 4, 1 });
			}
			srvs = serverMgr.discoverServer(srvs);
			for (Server s : srvs) {
				if (s.isIsOwnedServer()) {
					try {
						// A failed ownership change is written and logged but does not stop the
						// step; the loop goes on and the step can still succeed.
						VtEntityManagerUtil.changeTargetOwner(getConnection(), s.getHostname(), "oracle_vm_server",
								getCommandManager().getJobOwner());
					} catch (SQLException sqe) {
						writeError("Error updating target owner for server " + serverHostname);
						writeError(sqe.getMessage());
						LOGGER.error("Error updating target owner for server : " + serverHostname, sqe);
					} catch (InvalidEntityException iee) {
						writeError("Error updating target owner for server " + serverHostname);
						writeError(iee.getMessage());
						LOGGER.error("Error updating target owner for server : " + serverHostname, iee);
					}
				}

				// serverHostname ends as the hostname of the last server with at least one job log
				// line. For example, if server A has two lines and server B none, it becomes A's
				// hostname; if no server has lines, it stays the requested hostname.
				for (String jobLog : s.getJobDetailsList()) {
					writeOutput(jobLog);
					serverHostname = s.getHostname();
				}
			}
		} catch (final VirtualizationException vmEx) {
			writeError("Error when invoking OVM API");
			writeError(vmEx.getMessage() + "\n");
			if (vmEx.getJobs() != null) {
				// If the exception's job list is non-null with zero or one entries, a hint about
				// the agent credentials and the agent service is written before the entries.
				if (vmEx.getJobs().size() < 2) {
					writeError("Please check the credentials provided for Oracle VM agent is correct and Oracle VM agent service is up.\n");
				}

				for (final String jobLog : vmEx.getJobs()) {
					writeError(jobLog);
				}
			}

			LOGGER.error("Error when invoking OVM API", vmEx);
			return (new int[] { 4, 1 });
		}
		try {
			// This runs only after discovery has succeeded; if storing the parameter fails with an
			// SQLException, the whole step returns {4, 1}.
			getCommandManager().addJobParams(
					new Parameter[] { new Parameter(PARAM_ADDED_SERVER_HOSTNAME, serverHostname) });
		} catch (SQLException sqe) {
			LOGGER.error("Error updating job parameters", sqe);
			writeError("Error updating job parameters. [" + sqe.getMessage() + "]");
			return (new int[] { 4, 1 });
		}
		writeOutput("Succeeded...");
		return (new int[] { 5, 0 });
	}
}
