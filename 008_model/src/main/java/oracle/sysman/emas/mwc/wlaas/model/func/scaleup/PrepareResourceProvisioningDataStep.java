/*
 * Decides whether a resource provisioning script must run before a scale-up. When a script
 * reference is set, execute reads the requested server count, asks PlacementUtil how many servers
 * the middleware pool can still hold, and clears the run flag when capacity covers the request.
 * The fields numberOfServers and poolCapacity are set in execute and read by getInputString, so
 * the input string is built only after the capacity check. The "runProvisioningScript" flag is
 * always written.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.PlacementUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PrepareResourceProvisioningDataStep extends CommonComputeStep {

	/**
	 * Requested server count, then pool capacity; both are set in execute and read in
	 * getInputString.
	 */
	private int numberOfServers;
	private int poolCapacity;

	public PrepareResourceProvisioningDataStep() {
		super();
	}

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try {
			// resource availability check
			ConfigData outerCdpData = getConfigDataPostCreate();

			boolean runRsrcProvScript = false;

			// execute if prov script url is present
			SwlibRefValue swlibRef = (SwlibRefValue) getVariableValue("resourceProvisioningScript", outerCdpData);
			String rsrcProvScriptUrn = null;
			if (swlibRef != null) {
				rsrcProvScriptUrn = swlibRef.getURNString(); 
			}
			
			// A null or empty URN skips the capacity check, target list and input string, leaving
			// only the false flag.
			runRsrcProvScript = !isNullOrEmpty(rsrcProvScriptUrn);

			if (runRsrcProvScript) {
				setSwlibRef("resourceProvisioningScript", rsrcProvScriptUrn); // add prov script also

				String numberOfManagedServers = getVariableValueAsString("numberOfServers");
				if (!isNullOrEmpty(numberOfManagedServers)) {
					// A non-numeric count makes parseInt throw; the catch below logs it and
					// rethrows.
					numberOfServers = Integer.parseInt(numberOfManagedServers);
				} else {
					numberOfServers = 1;
				}
				initializeMemoryAndCPUUsagePerInstance(true);
				String poolName = getMiddlewarePoolName();

				// Passed empty to findResourceAvailability and not read again in this step.
				List<SelectedHostInfo> mwHomeObjects = new ArrayList<SelectedHostInfo>();

				PlacementUtil placeUtil = new PlacementUtil(getExecutionContext(), outerCdpData);
				poolCapacity = placeUtil.findResourceAvailability(numberOfServers, mwHomeObjects, poolName);

				// The script is skipped when capacity covers the request;
				// with 3 requested and capacity 3 it does not run.
				if (poolCapacity >= numberOfServers) {
					runRsrcProvScript = false; // resources are available
				}

				// The script host and input string are still set when capacity suffices and the
				// flag has been cleared.
				String adminServerHost = getVariableValueAsString("hostForResourceProvisioningScript", outerCdpData);
				// The credential name is trimmed and upper-cased with Locale.US, as the pre/post
				// step does for external hosts.
				String namedCred = getVariableValueAsString("namedCredforRsrcProvHost", outerCdpData).trim().toUpperCase(Locale.US);

				TargetList hostsList = getExecData().getTargetList("hosts2RunScripts");
				addHostsToTargetList(hostsList, Arrays.asList(new String[] {adminServerHost}), namedCred);
				setScalarData("inputString", getInputString());
			}

			setScalarData("runProvisioningScript", runRsrcProvScript ? "true" : "false");
			writelnDebugMsgToJobLog("\nrunProvisioningScript: " + runRsrcProvScript);
		} catch (Exception e) {
			// The error is logged to the job log before throwException reports the failure.
			writeErrMsgToJobLog("Error while doing resource availability check: " + e.getMessage());
			throwException("Error while doing resource availability check: ", e);
		}

		return "";
	}

	private String getInputString() throws SQLException {
		String action = getVariableValueAsString("action");
		String zoneName = getVariableValueAsString("zoneTargetName");
		String poolName = getMiddlewarePoolName();
		String serverCountBeforeScaleup = getVariableValueAsString("serverCountBeforeScaleup");
		// Requested minus capacity, so 5 requested with capacity 2 gives 3; with capacity 4 and 2
		// requested it gives -2.
		int numberOfReqdServers = numberOfServers - poolCapacity;

		String fmwHome = getVariableValueAsString("fmwHome");
		String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");

		StringBuilder sb = new StringBuilder();
		sb.append("ACTION").append("=").append(action).append("\n");
		sb.append("ZONE_NAME").append("=").append(zoneName).append("\n");
		sb.append("POOL_NAME").append("=").append(poolName).append("\n");
		// These keys contain spaces, unlike the keys in the pre/post script input string.
		sb.append("NUMBER OF SERVERS BEFORE THIS REQUEST").append("=").append(serverCountBeforeScaleup).append("\n");
		sb.append("NUMBER OF SERVERS REQUESTED").append("=").append(numberOfServers).append("\n");
		sb.append("NUMBER OF SERVERS POSSIBLE WITH AVAILABLE RESOURCES").append("=").append(poolCapacity).append("\n");
		sb.append("NUMBER OF SERVERS NEEDED").append("=").append(numberOfReqdServers).append("\n");

		sb.append("MAXIMUM SERVERS ALLOWED PER HOST").append("=").append(maxInstancesPerHost).append("\n");

		sb.append("MIDDLEWARE_HOME").append("=").append(fmwHome).append("\n");
		sb.append("DOMAIN_NAME").append("=").append(domainName).append("\n");
		sb.append("EXPECTED CPU UTILIZATION IN PERCENTAGE").append("=").append(cpuUsagePerInstance).append("\n");
		sb.append("EXPECTED MEMORY CONSUMPTION IN GB").append("=").append(memoryUsagePerInstance).append("\n");

		String retVal = sb.toString();
		writelnDebugMsgToJobLog("Input string for the script: '" + retVal + "'");
		return retVal;
	}
}
