/*
 * Chooses the hosts for the new managed servers and registers them for the free-port search.
 * execute first publishes per-server CPU and memory usage and the domain's profile version.
 * executePlacementOperation then runs the resource manager's placement and checks for a common
 * middleware home when a new one cannot be created. It stores the selected hosts and keeps their
 * names in targetHostsString. prepareTargetListForFindingFreePorts turns that comma-separated
 * string into host targets in the msHosts list, so the two calls must run in this order.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;

public class PerformPlacementLogicStep extends CommonComputeStep {
	/**
	 * Holds the comma-joined host names of the placement result, e.g. "hostA,hostB". It stays null
	 * until executePlacementOperation has run.
	 */
	private String targetHostsString;

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try {
			initializeMemoryAndCPUUsagePerInstance(true);

			setScalarData("computedCpuUsagePerServer", cpuUsagePerInstance);
			setScalarData("computedMemoryUsagePerServer",
					memoryUsagePerInstance);

			String zoneTargetName = getVariableValueAsString( "zoneTargetName" );
			writelnDebugMsgToJobLog("ZoneTarget Name: " + zoneTargetName);

			String zoneTargetType = getVariableValueAsString( "zoneTargetType" );
			writelnDebugMsgToJobLog("ZoneTarget Type: '" + zoneTargetType + "'");

			// A non-numeric ssaRequestId raises NumberFormatException, which the catch below
			// passes to throwException.
			int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
			writelnDebugMsgToJobLog("RequestId: " + ssaRequestId);

			String ssaUser = getVariableValueAsString("ssaUser");
			writelnDebugMsgToJobLog("SSA User Name: " + ssaUser);

			String domTgtName = getVariableValueAsString("DOMAIN_TARGET_NAME");
			String profileVersion = getProfileVersion( domTgtName );
			// Must be set before executePlacementOperation, which reads profileVersion back to
			// look up the common middleware home.
			setScalarData("profileVersion", profileVersion);

			executePlacementOperation();
			prepareTargetListForFindingFreePorts();

		} catch (Exception e) {
			throwException("Error during performPlacementOperation()", e);
		}
		return "";
	}

	/*
	 * Description : This function performs the placement operation, checks
	 * that the middleware pool has a common MW Home path when a new MW Home
	 * cannot be created, and stores the selected hosts.
	 */

	private void executePlacementOperation() throws Exception {
		MwcResourceManager mwcResourceManager;
		mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
		List<SelectedHostInfo> mwHomes = mwcResourceManager.performPlacement();
		StringBuffer targetHosts = new StringBuffer();

		// Boolean.parseBoolean yields false for null or for any text other than "true" in any
		// letter case, so those values also require a common home.
		boolean createMWHCapable = Boolean.parseBoolean(getVariableValueAsString("isCreateMWHCapable"));

		if( !createMWHCapable ) {
			String commonMwPath = null;

			// Middleware Pool name
			String mwPoolName = getMiddlewarePoolName();

			String mwPoolGuid = getPoolGuidFromPoolName( mwPoolName );
			// Middleware Pool profile version
			String mwPoolProfileVersion = getVariableValueAsString("profileVersion");
			// Middleware Pool profile urn
			String mwPoolProfileUrn = getPhysicalProfileUrn();

			//Find the Common Mw Home path of the selected pool
			try {
				commonMwPath = BaseUtil.getCommonMWHomeLoc(mwPoolGuid, mwPoolProfileVersion, mwPoolProfileUrn);
			}catch (Exception e) {
				writelnDebugMsgToJobLog("Error while finding common MW Home path on all its member hosts "+ e.getMessage());
				throw new ProcedureException( "Error while finding common MW Home path on all its member hosts" + e.getMessage(), e);
			}

			// The path is only checked and logged. Null or empty means the pool's hosts share no
			// home, and the placement is rejected.
			if( isNullOrEmpty(commonMwPath) ) {
				throw new ProcedureException("Selected MW Pool " + mwPoolName + "' do not have common MW Home path on all its member hosts");
			}else {
				writelnDebugMsgToJobLog("Common Middleware Home path is : '" +commonMwPath +"'");
			}
		}

		// The first host is appended bare and each later one after a comma, so three hosts give
		// "h1,h2,h3".
		for (SelectedHostInfo mwHome : mwHomes) {
			if (targetHosts.length() == 0)
				targetHosts.append(mwHome.getHost());
			else
				targetHosts.append(",").append(mwHome.getHost());
		}

		// Stores the serialized host info list, not the joined name string kept in
		// targetHostsString.
		setScalarData("targetHosts", object2String(mwHomes));

		targetHostsString = targetHosts.toString();
	}

	/*
	 * Description : This function fills the msHosts target list with the
	 * selected hosts so that free ports can be found on them.
	 */
	private void prepareTargetListForFindingFreePorts() throws Exception {
		TargetList msHosts = getExecData().getTargetList("msHosts");
		// An empty string yields no tokens and leaves msHosts unchanged. targetHostsString must
		// already be set by executePlacementOperation, since StringTokenizer reads its length on
		// construction.
		StringTokenizer hosts = new StringTokenizer(targetHostsString, ",");

		while (hosts.hasMoreTokens()) {
			// Each token becomes a host target that uses the zone's normal host credentials.
			Target managedServer = msHosts.createTarget();
			msHosts.add(managedServer);
			String host = hosts.nextToken();
			managedServer.setName(host);
			managedServer.setType("host");
			managedServer.addCredential("normalHostCreds",
					getZoneCredentialsRef());
		}
	}
}
