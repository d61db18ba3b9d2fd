/*
 * Checks whether a resource-provisioning script was supplied and records the answer in the
 * runProvisioningScript scalar. When one was, it stages the script and adds one host with its
 * named credential to hosts2RunScripts. It also builds an inputString that describes the
 * scale-down: zone, pool, server count before the request, number of servers removed and the hosts
 * they leave.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/**
 * Compute step to setup the resource provisioning script parameters for scaledown
  */
public class PrepareResourceProvisioningDataStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {
            ConfigData outerCdpData = getConfigDataPostCreate();

            // ------------------------------------------
            // check Resource-provisioning script
            // ------------------------------------------
            // runRsrcProvScript is used internally to determine
            // whether to stage the resource-provisioning script
            boolean runRsrcProvScript = false;
            SwlibRefValue swlibRef = (SwlibRefValue) getVariableValue("resourceProvisioningScript", outerCdpData);
            String rsrcProvScriptUrn = null;
            if (swlibRef != null) {
                rsrcProvScriptUrn = swlibRef.getURNString();
            }
            // A missing reference leaves the URN null, which counts as empty, so the flag becomes
            // false.
            runRsrcProvScript = !isNullOrEmpty(rsrcProvScriptUrn);
            setScalarData("runProvisioningScript", runRsrcProvScript ? "true" : "false");
            writelnDebugMsgToJobLog("\nrunProvisioningScript: " + runRsrcProvScript);

            if (runRsrcProvScript) {
                setSwlibRef("resourceProvisioningScript", rsrcProvScriptUrn);
                String  host = getVariableValueAsString("hostForResourceProvisioningScript", outerCdpData);
                // Trimmed and uppercased with Locale.US for a locale-independent name. A missing
                // value fails here and is wrapped by the catch below.
                String namedCred = getVariableValueAsString("namedCredforRsrcProvHost", outerCdpData).trim().toUpperCase(Locale.US);

                TargetList hostTargetList = getExecData().getTargetList("hosts2RunScripts");
                addHostsToTargetList(hostTargetList, Arrays.asList(host), namedCred);

                setScalarData("inputString", getInputString());
            }
        }
        catch (Exception e) {
            throwException("Excetion while preparing resource provisioning data ", e);
        }
        return "";
    }


    /**
     * Rebuilds the per-host removal counts from the serialized scaleDownCountPerHost variable,
     * then sums the counts and joins the host names. For example, {hostA=2, hostB=1} gives 3
     * servers removed and the hosts "hostA,hostB", in HashMap iteration order.
     */
    private String getInputString() throws SQLException {
        String zoneName = getVariableValueAsString("zoneTargetName");
        String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
        String fmwHome = getVariableValueAsString("fmwHome");
        String poolName = getMiddlewarePoolName();
        String totalNumberOfServers = getVariableValueAsString("totalNumberOfServers");

        StringBuilder s = new StringBuilder();
        int numberOfServersRemoved = 0;
        Map<String, Integer> hosts =
            (HashMap<String, Integer>) string2Object(getVariableValueAsString("scaleDownCountPerHost"));
        for (String host : hosts.keySet()) {
            s.append(host).append(",");
            numberOfServersRemoved += hosts.get(host);
        }
        // Drops the trailing comma. With an empty map, lastIndexOf returns -1 and deleteCharAt
        // throws StringIndexOutOfBoundsException, which reaches the catch in execute.
        int idx = s.lastIndexOf(",");
        s.deleteCharAt(idx);
        String hostList = s.toString();

        StringBuilder sb = new StringBuilder();
        sb.append("ACTION=").append("SCALEDOWN").append("\n");
        sb.append("ZONE NAME=").append(zoneName).append("\n");
        sb.append("POOL NAME=").append(poolName).append("\n");
        // Reports totalNumberOfServers exactly as passed in, which is the count before this
        // request removes any servers.
        sb.append("NUMBER OF SERVERS BEFORE THIS REQUEST=").append(totalNumberOfServers).append("\n");
        sb.append("NUMBER OF SERVERS BEING REMOVED=").append(numberOfServersRemoved).append("\n");
        sb.append("HOSTS FROM WHERE SERVERS BEING REMOVED=").append(hostList).append("\n");
        sb.append("MIDDLEWARE HOME=").append(fmwHome).append("\n");
        sb.append("DOMAIN NAME=").append(domainName).append("\n");
        String retVal = sb.toString();
        writelnDebugMsgToJobLog("Input string for the script: \'" + retVal + "\'");
        return retVal;
    }
}
