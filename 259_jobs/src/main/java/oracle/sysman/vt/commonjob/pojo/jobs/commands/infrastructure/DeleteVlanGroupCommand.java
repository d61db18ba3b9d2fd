/*
 * Job step that deletes a VLAN group or interface, named by vlan_group_name, on the named OVM
 * Manager target. If the target name or the group name is missing, the step returns {4, 2}. It
 * sets the OMS write context first and then calls the network manager's deleteVlanGroup; each
 * stage has its own catch that returns {4, 1}. A failed delete also writes the job log entries
 * carried by its exception. On success the result and a success line are written, and the step
 * returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

public class DeleteVlanGroupCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		final String ovmMgrName = (String) cmdParams.get("targetName");

		if (ovmMgrName == null || ovmMgrName.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		final String vlanGroupName = (String) cmdParams.get("vlan_group_name");

		if (vlanGroupName == null || vlanGroupName.equals("")) {
			writeError("Serialized Vlan Group/Interface Name cannot be null");
			LOGGER.error("Serialized Vlan Group/Interface Name cannot be null");
			return new int[] { 4, 2 };
		}

		// Only communication failures are caught while the context is set; any other exception
		// propagates to the caller.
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


		// Only VirtualizationException is handled around the delete; other runtime exceptions from
		// deleteVlanGroup are not caught here.
		try {

			this.writeOutput("Deleting vlan Group/Interface " + vlanGroupName);

			this.writeOutput(mgr.deleteVlanGroup(vlanGroupName));
		} catch (final VirtualizationException vmEx) {
			writeError("Error when invoking OVM API");
			writeError(vmEx.getMessage());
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
