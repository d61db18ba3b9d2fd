/*
 * Pushes the NTP configuration to every server under the manager named by targetName. After
 * checking the name, it sets the write context with type "oracle_vm_manager", fetches the manager
 * registered under the id "server" and writes the push result to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ServerManager;

public class PushNtpConfigCommand extends AbstractVTCommand {

	public PushNtpConfigCommand() {
		super();
	}

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		final String ovmTarget = (String) cmdParams.get("targetName");
		if (ovmTarget == null || ovmTarget.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");

			return new int[] { 4, 2 };
		}

		ServerManager serverManager = null;
		// A context failure returns {4, 2} before any manager lookup.
		try {
			// initialize the OMS context
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		}
		catch (final Exception e) {
			writeError(e.getLocalizedMessage());
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}
		// look up the OVM server manager
		try {
			serverManager = (ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
		}
		catch (final Exception e) {
			writeError(e.getLocalizedMessage());
			LOGGER.error("ServerManager initialization error ", e);
			return new int[] { 4, 2 };
		}

		// Only a failure of the push itself returns {4, 1}. The setup failures above return {4,
		// 2}.
		try {
			writeOutput("Pushing NTP Servers Configuration...");
			writeOutput(serverManager.pushNtpConfigToAllServersWithinOVM());

		}
		catch (Exception ex) {
			writeError(ex);
			LOGGER.error("NTP configuration pushing error ", ex);
			return new int[] { 4, 1 };
		}
		return new int[] { 5, 0 };

	}

}
