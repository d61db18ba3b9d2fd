/*
 * Adds or removes virtual NICs on a virtual machine of a site, then waits for the VM's IP and
 * refreshes its target configuration. The job validates four parameters, takes the site name from
 * the part of the service instance name before the first slash, and splits a comma-separated
 * network list. attachNetwork and detachNetwork both fetch the instance through the virtual server
 * manager, edit its NIC list and send the whole instance back as JSON. The target refresh runs
 * whether the network change succeeds or throws, and the connection is closed in the finally.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

import org.codehaus.jettison.json.JSONObject;

/**
 * 
 *         This command is used to attach networks to or detach networks from a
 *         Virtual Machine in the Nimbula Site.
 * 
 */

public class ViAttachNetworkVMServiceInstanceCmd extends AbstractIaasCommand {
	private static final Logger logger = Logger.getLogger(ViAttachNetworkVMServiceInstanceCmd.class);

	/** {@inheritDoc} */
	@Override
	protected Logger getLogger() {
		return logger;
	}

	/** {@inheritDoc} */
	@Override
	protected int[] executeIaasCommand(final HashMap commandParameters) {
		final String instanceName = (String) commandParameters.get("service_instance_name");
		final String vmInstanceName = (String) commandParameters.get("vm_instance_name");
		final String action = (String) commandParameters.get("task");
		// vnet_names is a single comma-separated string rather than an array.
		final String vnet_names = (String) commandParameters.get("vnet_names");

		try {
			connection = EMSecurityContext.getConnection();

			if (JobUtil.isEmpty(instanceName)) {
				writeJobOutput("Service instance name should not be null or empty.");
				getLogger().warning("Service instance name should not be null or empty.");
				return new int[] { 4, 2 };
			}

			// The VM name is checked separately from the service instance name, and both are
			// required.
			if (JobUtil.isEmpty(vmInstanceName)) {
				writeJobOutput("Service instance name should not be null or empty.");
				getLogger().warning("Service instance name should not be null or empty.");
				return new int[] { 4, 2 };
			}

			if (JobUtil.isEmpty(action)) {
				writeJobOutput("Action should not be null or empty.");
				getLogger().warning("Action should not be null or empty.");
				return new int[] { 4, 2 };
			}

			if (JobUtil.isEmpty(vnet_names)) {
				writeJobOutput("Vnet Names should not be null or empty.");
				getLogger().warning("Vnet Namesshould not be null or empty.");
				return new int[] { 4, 2 };
			}

			writeJobOutput("Job Parameters:");
			writeJobOutput(commandParameters.toString());

			// The task is compared ignoring case, so AttachNetwork and DETACHNETWORK are both
			// accepted.
			if (action.equalsIgnoreCase("attachnetwork") || action.equalsIgnoreCase("detachnetwork")) {
				writeJobOutput("IaaS Job: " + action + " " + "oracle_si_virtual_server");
				getLogger().info("IaaS Job: " + action + " " + "oracle_si_virtual_server");

				String nimSiteName = null;
				// For a service instance name such as "site1/vm7", split gives ["site1", "vm7"]
				// and the site is "site1"; a name without a slash is used whole.
				nimSiteName = instanceName.split("/")[0];

				// Entries are not trimmed, so "netA, netB" yields "netA" and " netB" with its
				// leading space. Arrays.asList returns a fixed-size list backed by the split
				// array.
				List<String> vnets = Arrays.asList(vnet_names.split(","));

				try {

					if (action.equalsIgnoreCase("attachnetwork")) {
						attachNetwork(nimSiteName, vmInstanceName, vnets);
					} else if (action.equalsIgnoreCase("detachnetwork")) {
						detachNetwork(nimSiteName, vmInstanceName, vnets);
					}
					// waitVMIP runs only after a successful attach or detach, and an exception
					// from it also lands in the catch below.
					Util.waitVMIP(nimSiteName, vmInstanceName);
				} catch (Exception e) {
					writeErrorAndOutput("Error while executing Job command.", e);
					// The target is refreshed even when the change fails, keyed by the site name
					// joined to the VM name, before {4, 0} is returned.
					Util.refreshTargetConfig(nimSiteName + vmInstanceName, "oracle_si_virtual_server");
					return new int[] { 4, 0 };
				}
				// The refresh key joins site and VM name with no separator; for example, "site1"
				// and "vm7" give "site1vm7".
				Util.refreshTargetConfig(nimSiteName + vmInstanceName, "oracle_si_virtual_server");

				if (action.equalsIgnoreCase("attachnetwork")) {
					writeJobOutput("Done Attaching Network oracle_si_virtual_server Service Instances");
				} else if (action.equalsIgnoreCase("detachnetwork")) {
					writeJobOutput("Done Detaching Network oracle_si_virtual_server Service Instances");
				}
				return new int[] { 5, 0 };
			} else {
				writeJobOutput("Invoked the invalid service action: " + action);
				getLogger().severe("Invoked the invalid service action: " + action);
				return new int[] { 3, 2 };
			}

		} catch (final SQLException e) {
			// SQLExceptions are written to job output with their stack trace but are not logged.
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4, 7 };
		} catch (final Exception e) {
			writeErrorAndOutput("Unexpected error while executing Job command.", e);
			return new int[] { 4, 0 };
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (final SQLException sqle) {
					writeJobOutput("Error while trying to close job owner connection");
					getLogger().warning("Error while trying to close job owner connection", sqle);
				}
			}
		}
	}

	/**
	 * Attach networks to instance
	 * 
	 * @param siteName
	 * @param instanceName
	 * @param vnets
	 * @throws Exception
	 */
	private void attachNetwork(String siteName, String instanceName, List<String> vnets) throws Exception {
		// A fresh manager and a virtualization context for the site are obtained on each call.
		VirtualServerManager manager = TargetManagerFactory.getInstance().getVirtualServerManager();
		VirtualizationContext context = Util.getVirtualizationContext(siteName);

		NimbulaInstance instance = manager.getVirtualServer(context, instanceName);
		// A missing instance surfaces as an exception, which the caller's inner catch turns into
		// {4, 0} after refreshing the target.
		if (instance == null) {
			throw new Exception("Instance '" + instanceName + "' not found.");
		}

		// A null NIC list is replaced with an empty one so new NICs can be appended; otherwise the
		// returned list is edited in place and then set back.
		List<VirtualNICConfiguration> nics = instance.getVmConfig().getNicList();
		if (nics == null) {
			nics = new ArrayList<VirtualNICConfiguration>();
		}

		// New NIC names continue from the current count, so a VM with two NICs that is given two
		// vnets gains net2 and net3.
		int index = nics.size();
		for (String vnet : vnets) {
			// Only the NIC name and vnet are given values; every remaining argument is passed as
			// null or false.
			VirtualNICConfiguration nic = new VirtualNICConfiguration("net" + index++, vnet, null, null, null, false,
					false, null, false, false);
			nics.add(nic);
		}

		instance.getVmConfig().setNicList(nics);

		JSONObject instanceJSON = instance.toJSONObject();
		// The whole instance, including its updated NIC list, is serialized and sent as the
		// update, and a null JSON object is passed on as null.
		manager.updateVirtualServer(context, instanceName, instanceJSON != null ? instanceJSON.toString() : null);
	}

	/**
	 * Remove network from instance
	 * 
	 * @param siteName
	 * @param instanceName
	 * @param vnets
	 * @throws Exception
	 */
	private void detachNetwork(String siteName, String instanceName, List<String> vnets) throws Exception {
		VirtualServerManager manager = TargetManagerFactory.getInstance().getVirtualServerManager();
		VirtualizationContext context = Util.getVirtualizationContext(siteName);

		NimbulaInstance instance = manager.getVirtualServer(context, instanceName);
		if (instance == null) {
			throw new Exception("Instance '" + instanceName + "' not found.");
		}

		List<VirtualNICConfiguration> nics = instance.getVmConfig().getNicList();
		if (nics == null) {
			nics = new ArrayList<VirtualNICConfiguration>();
		}

		// NICs are keyed by vnet name, or by vnet reservation when the vnet is null and a
		// reservation exists, so either identifier can be detached. If two NICs share a key, the
		// later one owns the map entry and only that NIC is removed.
		HashMap<String, VirtualNICConfiguration> map = new HashMap<String, VirtualNICConfiguration>();
		for (VirtualNICConfiguration nic : nics) {
			if (nic.getVnet() == null && nic.getVnetReservation() != null) {
				map.put(nic.getVnetReservation(), nic);
			} else {
				map.put(nic.getVnet(), nic);
			}
		}

		// Requested names that match no NIC are skipped without error. Matching NICs are removed
		// with List.remove(Object), which compares by equals.
		for (String vnet : vnets) {
			if (map.containsKey(vnet)) {
				nics.remove(map.get(vnet));
			}
		}

		instance.getVmConfig().setNicList(nics);

		JSONObject instanceJSON = instance.toJSONObject();
		manager.updateVirtualServer(context, instanceName, instanceJSON != null ? instanceJSON.toString() : null);
	}
}
