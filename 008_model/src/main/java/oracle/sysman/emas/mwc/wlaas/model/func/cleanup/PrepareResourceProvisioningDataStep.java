/*
 * Decides during cleanup whether a resource provisioning script must run and, if it must, prepares
 * the job data the script needs. execute reads the script reference from the post-create
 * configuration data and always publishes a "runProvisioningScript" flag. Only when the script has
 * a non-empty URN does it also do the following: set the swlib reference, add the configured host
 * with its named credential to the "hosts2RunScripts" target list, and store a key=value
 * "inputString" built by getInputString. Any exception is written to the job log and then rethrown
 * through throwException.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PrepareResourceProvisioningDataStep extends CommonComputeStep{


	@Override
	public Object execute(Object[] objects) throws ProcedureException {
		try {
			ConfigData outerCdpData = getConfigDataPostCreate();
			
			boolean runRsrcProvScript = false;
			String rsrcProvScriptUrn = null;
			// The cast assumes the variable holds a SwlibRefValue; a value of another type raises
			// ClassCastException, which the catch block below turns into a procedure failure.
			SwlibRefValue rsrcProvScript = (SwlibRefValue) getVariableValue("resourceProvisioningScript", outerCdpData);
			if (rsrcProvScript != null)
				rsrcProvScriptUrn = rsrcProvScript.getURNString();
			// A missing reference leaves the URN null, so the flag is true only when a real,
			// non-empty URN was found.
			runRsrcProvScript = !isNullOrEmpty(rsrcProvScriptUrn);			
			// The flag is stored as the string "true" or "false" in both cases, so later steps can
			// branch on it even when no script is configured.
			setScalarData("runProvisioningScript", runRsrcProvScript ? "true" : "false");
			
			if(runRsrcProvScript){
				String host;
				String namedCred;
				TargetList hostsList;
				setSwlibRef("resourceProvisioningScript", rsrcProvScriptUrn);
				host = getVariableValueAsString("hostForResourceProvisioningScript", outerCdpData);
				// The credential name is trimmed and upper-cased with Locale.US so the result does
				// not depend on the server's default locale; a null value would raise
				// NullPointerException, which is caught below.
				namedCred = getVariableValueAsString("namedCredforRsrcProvHost", outerCdpData).trim().toUpperCase(Locale.US);
				hostsList = getExecData().getTargetList("hosts2RunScripts");
				// Exactly one host is added, wrapped as a one-element list, together with the
				// named credential.
				addHostsToTargetList(hostsList, Arrays.asList(new String[] { host }), namedCred);

				// This stores the text under "inputString", the same variable that
				// StageInputFileStep reads and writes to the remote host.
				setScalarData("inputString", getInputString());
			}
		} catch (Exception e) {
			writeErrMsgToJobLog("Exception while preparing resource provisioning data: " + e.getMessage());
			throwException("Exception while preparing resource provisioning data ", e);
		}
		// The step reports success with an empty string; failures leave through throwException
		// instead.
		return "";
	}

	/**
	 * Builds a newline-separated KEY=VALUE block describing a DELETE request from job variables.
	 * For "h1:2,h2:3" it yields lines such as "NUMBER OF SERVERS BEING REMOVED=5" and "HOSTS FROM
	 * WHERE SERVERS BEING REMOVED=h1,h2".
	 */
	private String getInputString() throws SQLException {
	    String zoneName = getVariableValueAsString("zoneTargetName");
	    String poolName = getMiddlewarePoolName();
	    String fmwHome = getVariableValueAsString("fmwHome");
	    String domainName = getVariableValueAsString("domainName");        
	    
	    // Entries are of the form host:count, separated by commas
	    String hostsAndInstances = getVariableValueAsString("hostsAndInstances");
	    // Each entry must contain a colon and a numeric count. A bare "h1" makes host[1] throw
	    // ArrayIndexOutOfBoundsException, and "h1:x" throws NumberFormatException; both propagate
	    // to execute.
	    String[] hostAndInstanceList = hostsAndInstances.split(",");
	    int numberOfServersRemoved = 0;
	    StringBuilder s = new StringBuilder();
	    for (String hostAndInstance : hostAndInstanceList) {
	        String[] host = hostAndInstance.split(":");
	        s.append(host[0]).append(",");
	        // The counts of all entries are summed; for "h1:2,h2:3" the value is 5
	        // while the host list is "h1,h2".
	        numberOfServersRemoved += Integer.parseInt(host[1]);        
	    }
	    // The loop leaves a trailing comma, for example "h1,h2,"; deleting the last comma gives
	    // "h1,h2".
	    int idx = s.lastIndexOf(",");
	    s.deleteCharAt(idx);
	    String hostList = s.toString();
	    
	    StringBuilder sb = new StringBuilder();
	    sb.append("ACTION=").append("DELETE").append("\n");
	    sb.append("ZONE NAME=").append(zoneName).append("\n");
	    sb.append("POOL NAME=").append(poolName).append("\n");
	    int numberOfInstancesRunning = numberOfServersRemoved; 
	    sb.append("NUMBER OF SERVERS BEFORE THIS REQUEST=").append(numberOfInstancesRunning).append("\n");
	    sb.append("NUMBER OF SERVERS BEING REMOVED=").append(numberOfServersRemoved).append("\n");
	    sb.append("HOSTS FROM WHERE SERVERS BEING REMOVED=").append(hostList).append("\n");
	    sb.append("MIDDLEWARE HOME=").append(fmwHome).append("\n");
	    sb.append("DOMAIN NAME=").append(domainName).append("\n");
	    
	    String retVal = sb.toString();
	    // The whole block is logged at debug level so the exact script input can be checked in the
	    // job log.
	    writelnDebugMsgToJobLog("Input string for the script: '" + retVal + "'");
	    return retVal;
	}

}
