/*
 * Chooses hosts for new managed servers. The per-instance CPU and memory limits are first set from
 * the values computed earlier. MwcResourceManager then runs placement with this step's execution
 * context and data. The selected host names are stored as hostList, and each host is added to the
 * msHosts target list with the zone credential so free ports can be looked up there.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class PerformPlacementLogicStep extends CommonComputeStep {

	@Override
	public Object execute(Object[] objs) throws ProcedureException {
		try {
			String maxCpuUsageOfServers = getVariableValueAsString("computedCpuUsagePerServer");
			String maxHeapSizeOfServers = getVariableValueAsString("computedMemoryUsagePerServer");

			// Called before MwcResourceManager is created and placement runs.
			initializeMemoryAndCPUUsagePerInstance(maxCpuUsageOfServers,
					maxHeapSizeOfServers);

			writelnDebugMsgToJobLog("maxCpuUsageOfServers : "
					+ maxCpuUsageOfServers);
			writelnDebugMsgToJobLog("maxHeapSizeOfServers : "
					+ maxHeapSizeOfServers);

			String zoneTargetName = getVariableValueAsString("zoneTargetName");
			writelnDebugMsgToJobLog("ZoneTarget Name : "
					+ zoneTargetName);
			String zoneTargetType = getVariableValueAsString("zoneTargetType");
			writelnDebugMsgToJobLog("ZoneTarget Type : "
					+ zoneTargetType);
			// A non-numeric ssaRequestId throws NumberFormatException, which is reported through
			// the generic catch below with its message.
			int ssaRequestId = Integer.parseInt(getVariableValueAsString(
					"ssaRequestId"));
			writelnDebugMsgToJobLog("RequestId : " + ssaRequestId);
			String ssaUser = getVariableValueAsString("ssaUser");
			writelnDebugMsgToJobLog("SSA User Name : " + ssaUser);
			String profileVersion = getProfileVersion();
			setScalarData("profileVersion", profileVersion);
			// perform the placement operation
			writelnDebugMsgToJobLog("Executing placement logic");
			MwcResourceManager mwcResourceManager = new MwcResourceManager(
					getExecutionContext(), getExecData());
			List<SelectedHostInfo> selectedHosts = mwcResourceManager.performPlacement();
			// Only a null result fails here. An empty list passes, leaving hostList empty and
			// adding no msHosts targets.
			if (selectedHosts == null) {
				throw new ProcedureException("Sufficient hosts not available in the pool. Please add sufficient hosts to the pool and retry again");
			}
			List<String> hosts = new ArrayList<String>();
			for(SelectedHostInfo selectedHost : selectedHosts) {
				hosts.add(selectedHost.getHost());
			}
			// PostFmwScaleUpDpDataStep reads this list to associate the hosts with the pool.
			setListValue("hostList", hosts, getExecData());
			writelnDebugMsgToJobLog("Placement logic executed successfully");
			// prepare target list for finding free ports
			writelnDebugMsgToJobLog("Prepare target list for finding free ports on selected host");
			prepareTargetListForFindingFreePorts(hosts);
			writelnDebugMsgToJobLog("Target list for finding free ports created successfully");
		} catch(ProcedureException pe) {
			// just rethrow exception
			throw pe;
		} catch(Exception e) {
			// ProcedureExceptions, including the one above, are rethrown unchanged by the previous
			// catch, so only other exceptions get this prefix.
			throw new ProcedureException("Error during " + "performPlacementOperation(): " + e.getLocalizedMessage(), e);
		}
		
		// return string
		return "";
	}
	

	/**
	 * Sets preferred credentials on each host before its target is created. Every target gets the
	 * zone credential under normalHostCreds, and a host listed twice gets two targets.
	 */
	private void prepareTargetListForFindingFreePorts(List<String> hosts)
			throws Exception {
		TargetList msHosts = getExecData().getTargetList(
				"msHosts");

		for (String host : hosts) {
			setPreferredCredsToHost(host);
			Target managedServer = msHosts.createTarget();
			msHosts.add(managedServer);
			managedServer.setName(host);
			managedServer.setType("host");
			managedServer.addCredential(
					"normalHostCreds", getZoneCredential());
		}
	}
}
