/*
 * Copies a delete-VM request from the job's input map into its configuration data. loadData first
 * stores the config data, input map and execution context through the inherited setters, and
 * loadDeleteVMDetails then reads them back through the getters, so the setters must run first.
 * Each entry of the input list "vpList" becomes a target in the "vpList" target list, carrying its
 * admin credential and VM names. Each entry of "cellList" becomes a cell target whose credentials
 * depend on its monitor type. Last, the top-level "deleteGriddisks" value is copied as a string.
 */
package oracle.sysman.xa.provisioning.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningDeleteVmConfigDataLoader extends DBProvisioningExadataConfigDataLoader {
	private static final Logger s_logger = Logger.getLogger(DBProvisioningDeleteVmConfigDataLoader.class.getName());

	public DBProvisioningDeleteVmConfigDataLoader(String configDataName) {
		super(configDataName);
	}

	public void loadData(ExecutionContext executionContext, Map<String, Object> inputParam, ConfigData configData)
			throws Exception {

		// A null config data is rejected before any of the three values is stored, so no partial
		// state is set.
		if (configData == null) {
			throw new Exception("Error while loading data.");
		}

		setConfigData(configData);
		setInputParams(inputParam);
		setExecutionContext(executionContext);
		loadDeleteVMDetails();
	}

	/**
	 * Adds the delete VM specific details to config data.
	 * 
	 * @throws Exception
	 */
	public void loadDeleteVMDetails() throws Exception {

		// set vp details
		TargetList tgtList = getConfigData().getTargetList("vpList");
		// Each entry is read as a map keyed by name, type, adminCreds and vmNames, and gets one
		// createTarget call, in list order.
		List<Map<String, Object>> vpList = (List<Map<String, Object>>) getInputParams().get("vpList");
		Iterator iter = vpList.iterator();
		Map<String, Object> vphost = null;

		while (iter.hasNext()) {
			vphost = (Map<String, Object>) iter.next();
			String hostName = (String) ((Map) vphost).get("name");
			String hostType = (String) ((Map) vphost).get("type");

			Target target = tgtList.createTarget(hostName, hostType);

			writeMessage("Set Target Name to: " + hostName);
			writeMessage("Set Target Type to: " + hostType);

			EMCredentialReference credRef = (EMCredentialReference) vphost.get("adminCreds");
			setTargetCredential(target, "adminCreds", credRef, true);

			// vmNames is stored as one string property, exactly as given in the input map.
			String vmNames = (String) ((Map) vphost).get("vmNames");
			setTargetPropertyForStringVal(target, "vmNames", vmNames);
		}

		// set cell details
		TargetList cellTargetList = getConfigData().getTargetList("cellList");
		List<Map<String, Object>> cellList = (List<Map<String, Object>>) getInputParams().get("cellList");
		iter = cellList.iterator();

		vphost = null;
		while (iter.hasNext()) {
			vphost = (Map<String, Object>) iter.next();
			String hostName = (String) ((Map) vphost).get("name");
			String hostType = (String) ((Map) vphost).get("type");
			// emdUrl and monitorType are stored on every cell target, whatever the monitor type
			// is.
			String monAgentUrl = (String) ((Map) vphost).get("emdUrl");
			String monType = (String) ((Map) vphost).get("monitorType");

			Target target = cellTargetList.createTarget(hostName, hostType);

			writeMessage("Set Target Name to: " + hostName);
			writeMessage("Set Target Type to: " + hostType);

			setTargetPropertyForStringVal(target, "emdUrl", monAgentUrl);
			setTargetPropertyForStringVal(target, "monitorType", monType);
			// Cells monitored by "CellCLI" get only adminCreds, and cells monitored by
			// "RESTfulAPI" get both exacliCreds and monAgentCreds. Any other monitor type gets no
			// credential but still gets its emdUrl, monitorType and griddisks properties.
			if ((monType.equals("CellCLI"))) {
				EMCredentialReference credRef = (EMCredentialReference) vphost.get("adminCreds");
				setTargetCredential(target, "adminCreds", credRef, true);
			} else {
				if ((monType.equals("RESTfulAPI"))) {

					EMCredentialReference exacliCredRef = (EMCredentialReference) vphost.get("exacliCreds");
					setTargetCredential(target, "exacliCreds", exacliCredRef, true);

					EMCredentialReference agentCredRef = (EMCredentialReference) vphost.get("monAgentCreds");
					setTargetCredential(target, "monAgentCreds", agentCredRef, true);
				}
			}

			String gridDisks = (String) ((Map) vphost).get("griddisks");
			setTargetPropertyForStringVal(target, "griddisks", gridDisks);
		}

		// This value is read from the top-level input map rather than from each cell, so one
		// setting applies to the whole request.
		String value = (String) getInputParams().get("deleteGriddisks");
		setStringValueToConfigData("deleteGriddisks", value);
		writeMessage("Set deleteGriddisks to: " + value);
	}
}
