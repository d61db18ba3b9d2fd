/*
 * Fills the agent-deployment job's configuration data from the request's input map. loadData
 * stores the config data, inputs and context first, and setDeployAgentConfigData then reads the
 * shared vmCommonConfig map for the OS and root credential names, agent base, agent port, OS type
 * and inventory location. Host names come from each vpList entry's nested vmConfig map and are
 * joined into one comma-separated string.
 */
package oracle.sysman.xa.provisioning.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningDeployAgentConfigDataLoader extends DBProvisioningExadataConfigDataLoader {
	private static final Logger s_log = Logger
    .getLogger(oracle.sysman.xa.provisioning.model.DBProvisioningDeployAgentConfigDataLoader.class);

	public DBProvisioningDeployAgentConfigDataLoader(String configDataName) {
		super(configDataName);
	}

	public void loadData(ExecutionContext executionContext, Map<String, Object> inputParam, ConfigData configData)
			throws Exception {

		// A null config data is rejected before anything is stored.
		if (configData == null) {
			throw new Exception("Error while loading data.");
		}

		setConfigData(configData);
		setInputParams(inputParam);
		setExecutionContext(executionContext);
		setDeployAgentConfigData();
	}

	/**
	 * Sets deploy agent specific details in config data.
	 *
	 * @throws Exception 
	 */
	private void setDeployAgentConfigData() throws Exception {

		writeMessage("Setting Deploy Agent ConfigData...");
		Map<String, Object> vmCommonConfig = (Map) getInputParams().get("vmCommonConfig");

		// The two credential values are stored under the config keys host_cred_name and
		// root_cred_name, which differ from the input keys crs_os_creds and root_os_creds.
		String sCredential = getMapValueFromInputParam("vmCommonConfig", "crs_os_creds");
		setStringValueToConfigData("host_cred_name", sCredential);
		writeMessage("Set host_cred_name to: " + sCredential);

		String sRootCredential = getMapValueFromInputParam("vmCommonConfig", "root_os_creds");
		setStringValueToConfigData("root_cred_name", sRootCredential);
		writeMessage("Set root_cred_name to: " + sRootCredential);

		// prepare hosts string
		List<Map<String, Object>> hostlist = (List<Map<String, Object>>) getInputParams().get("vpList");
		// Each host name is appended with a comma after it, so hosts "h1" and "h2" give "h1,h2,"
		// with a trailing comma, and an empty vpList leaves the empty string.
		String hostsToDeployAgent = "";
		Iterator iter = hostlist.iterator();
		Map<String, Object> vphost = null;

		while (iter.hasNext()) {
			vphost = (Map<String, Object>) iter.next();
			Map<String, Object> configProp = (Map<String, Object>) ((Map) vphost).get("vmConfig");
			String name = (String) configProp.get("hostname");
			hostsToDeployAgent = hostsToDeployAgent + name + ",";
		}

		setStringValueToConfigData("hosts", hostsToDeployAgent);
		writeMessage("Set hosts to: " + hostsToDeployAgent);

		String sAgentBase = (String) vmCommonConfig.get("agentBase");
		setStringValueToConfigData("agent_base", sAgentBase);
		writeMessage("Set agent_base to: " + sAgentBase);

		String sAgentPort = (String)vmCommonConfig.get("agentPort");
		setStringValueToConfigData("agent_port", sAgentPort);
		writeMessage("Set agent_port to: " + sAgentPort);

		// The platform defaults to "226", and only an osType exactly equal to "solaris.sparc64"
		// switches it to "23". A null osType keeps the default, because equals is called on the
		// literal.
		String sPlatform = "226";
		String osType = (String)vmCommonConfig.get("osType");
		if ("solaris.sparc64".equals(osType)) {
			sPlatform = "23";
		}
		setStringValueToConfigData("platform", sPlatform);
		writeMessage("Set platform to: " + sPlatform);

		// The request id is always the fixed value "1".
		String sRewquestId = "1";
		setStringValueToConfigData("requestId", sRewquestId);
		writeMessage("Set requestId to: " + sRewquestId);

		String oraInvLoc = getMapValueFromInputParam("vmCommonConfig", "inventoryLoc");

		// The location is passed as a single KEY=value string, so "/u01/oraInventory" gives
		// "INVENTORY_LOCATION=/u01/oraInventory".
		String additionalParams = "INVENTORY_LOCATION=" + oraInvLoc;
		setStringValueToConfigData("additional_params", additionalParams);
		writeMessage("Set additional_params to: " + additionalParams);
	}
}
