/*
 * Job step that deletes a virtual NIC, identified by MAC address, on the named OVM Manager target.
 * If the target name or the MAC address is empty or null, the step returns {4, 2}. Connecting
 * through setOMSWriteContext and calling deleteVnic are guarded separately, and a failure in
 * either returns {4, 1}. On success the delete result and a success line are written, and the step
 * returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

public class DeleteVNICsCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(final HashMap cmdParams) {

		final String ovmMgrName = (String) cmdParams.get("targetName");

		if (ovmMgrName == null || ovmMgrName.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		final String MACAddress = (String) cmdParams.get("mac_address");

		if (MACAddress == null || MACAddress.equals("")) {
			writeError("MAC Address cannot be null");
			LOGGER.error("MAC Address cannot be null");
			return new int[] { 4, 2 };
		}

		// Only EMOVMCommunicationServiceException is caught while the context is set; any other
		// exception from this call leaves the method.
		try {
			setOMSWriteContext(ovmMgrName, "oracle_vm_manager");

		} catch (final EMOVMCommunicationServiceException scex) {
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex);
			return new int[] { 4, 1 };
		}

		final NetworkManagerFactory factory = NetworkManagerFactory.getInstance();

		final NetworkManager mgr = factory.getNetworkManager();


		try {
			this.writeOutput("Deleting vnics " + MACAddress);

			this.writeOutput(mgr.deleteVnic(MACAddress));
		} catch (final VirtualizationException vmEx) {
			writeError("Error when invoking OVM API");
			writeError(vmEx.getMessage());
			// Each job log entry attached to the exception is written to error output, after its
			// message.
			for (final String jobLog : vmEx.getJobs()) {
				writeError(jobLog);
			}

			LOGGER.error("Error when invoking OVM API", vmEx);

			return new int[] { 4, 1 };
		}

		writeOutput("Succeeded...");

		return new int[] { 5, 0 };
	}
}
