/*
 * Checks whether the middleware pool has room for the requested number of managed servers, and
 * decides whether a resource provisioning script must run. When a script URN is set, execute
 * parses the requested server count and asks PlacementUtil for the pool's capacity. It then adds
 * the script host to hosts2RunScripts with a named credential and builds an input string. The
 * count and the capacity are kept in fields because getInputString reads them after execute has
 * set them. The final flag is always stored as runProvisioningScript.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.PlacementUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PrepareResourceProvisioningDataStep extends CommonComputeStep
{
    private int numberOfServers; //no of managed servers for the domain
    /**
     * The number of servers the pool can hold, as returned by findResourceAvailability; it stays
     * zero until execute sets it.
     */
    private int poolCapacity;

    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        try
        {
            boolean runRsrcProvScript = false;
            SwlibRefValue swlibRef = (SwlibRefValue)getVariableValue("resourceProvisioningScript");
            String rsrcProvScriptUrn = null;
            // A null library reference leaves the URN null, so the flag below ends up false.
            if(swlibRef != null)
            {
                rsrcProvScriptUrn = swlibRef.getURNString();
            }
            runRsrcProvScript = (!isNullOrEmpty(rsrcProvScriptUrn));
            if(runRsrcProvScript)
            {
                String initialNumberOfManagedServers = getVariableValueAsString("initialNumberOfManagedServers");
                // A missing or empty count defaults to one server; a non-numeric value makes
                // parseInt throw, which the catch below reports.
                if(!isNullOrEmpty(initialNumberOfManagedServers))
                {
                    numberOfServers = Integer.parseInt(initialNumberOfManagedServers);
                }
                else
                {
                    numberOfServers = 1;
                }
                // Called before the capacity check and before getInputString, which writes the
                // inherited per-instance CPU and memory values.
                initializeMemoryAndCPUUsagePerInstance(false);
                writelnDebugMsgToJobLog("Checking availability of resources");
                String poolName = getMiddlewarePoolName();

                List<SelectedHostInfo> mwHomeObjects = new ArrayList<SelectedHostInfo>();

                PlacementUtil placeUtil = new PlacementUtil(getExecutionContext(), getExecData());

                poolCapacity = placeUtil.findResourceAvailability(numberOfServers, mwHomeObjects, poolName);

                // When the pool can already hold every requested server, for example capacity 4
                // for 3 requested, the script is not needed and the flag is cleared. The target
                // list and input string below are still prepared in that case.
                if(poolCapacity>=numberOfServers)
                {
                    runRsrcProvScript = false;
                }
                writelnDebugMsgToJobLog("Preparing target list for resource provisioning");
                String host = getVariableValueAsString("hostForResourceProvisioningScript");
                // Add resource provisioning host to target list
                String namedCred = getVariableValueAsString("namedCredforRsrcProvHost").trim().toUpperCase(Locale.US);
                TargetList hostTargetList = getExecData().getTargetList("hosts2RunScripts");
                writelnDebugMsgToJobLog("Add host '" + host + "' to target list");
                addHostsToTargetList(hostTargetList, Arrays.asList(new String[] { host }), namedCred);
                writelnDebugMsgToJobLog("Target list for resource provisioning created successfully");
                setScalarData("inputString", getInputString());
            }
            // Written on every path, so a missing script URN yields "false".
            setScalarData("runProvisioningScript", new Boolean(runRsrcProvScript).toString());
        }
        catch (Exception e)
        {
            throwException("Error while doing resource availability check: ", e);
        }
        return "";
    }

    private String getInputString() throws SQLException
    {
        String action = getVariableValueAsString("action");
        String zoneName = getVariableValueAsString("zoneTargetName");
        String poolName = getMiddlewarePoolName();
        // This is the shortfall the script must cover: 3 requested with capacity 1 gives 2. When
        // capacity meets the request the value is zero or negative, but the flag is then false.
        int numberOfReqdServers = numberOfServers-poolCapacity;
        String fmwHome = getVariableValueAsString("fmwHome");

        StringBuilder sb = new StringBuilder();
        sb.append("ACTION=").append(action).append("\n");
        sb.append("ZONE NAME=").append(zoneName).append("\n");
        sb.append("POOL NAME=").append(poolName).append("\n");
        sb.append("NUMBER OF SERVERS BEFORE THIS REQUEST=").append(0).append("\n");
        sb.append("NUMBER OF SERVERS REQUESTED=").append(numberOfServers).append("\n");
        sb.append("NUMBER OF SERVERS POSSIBLE WITH AVAILABLE RESOURCES=").append(poolCapacity).append("\n");
        sb.append("NUMBER OF SERVERS NEEDED=").append(numberOfReqdServers).append("\n");
        sb.append("MAXIMUM SERVERS ALLOWED PER HOST=").append(maxInstancesPerHost).append("\n");
        sb.append("MIDDLEWARE HOME=").append(fmwHome).append("\n");
        sb.append("EXPECTED CPU UTILIZATION IN PERCENTAGE=").append(cpuUsagePerInstance).append("\n");
        sb.append("EXPECTED MEMORY CONSUMPTION IN GB=").append(memoryUsagePerInstance).append("\n");

        String retVal = sb.toString();
        writelnDebugMsgToJobLog("Input string for the script: '" + retVal + "'");
        return retVal;
    }
}
