/*
 * Prepares the scale-up run by reading the domain, the request and the outer configuration data,
 * and publishing them as scalar variables for later steps. It records the domain's current server
 * count, resets the LBR failure flag, and rejects a domain whose topology has no cluster. It then
 * copies the JDK, port range, availability and distribution settings, and derives the per-server
 * port count from the domain's admin-port setting. Last, it validates the requested server count.
 * Any exception raised inside the body goes to throwException with one common message.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicDomain;

public class InitializeDataStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        // This call sits before the try block, so a failure here is not wrapped in the "Error
        // preparing" message.
        registerExecutionIdWithCfw();
        try {
            String domainTargetName = getDomainName();

            setScalarData("DOMAIN_TARGET_NAME", domainTargetName);

            writelnDebugMsgToJobLog("Domain Name: " + domainTargetName);

            // Record the current number of servers before the scale up starts.
            int numOfServersInDomain = getNumberOfManagedServersInDomain(domainTargetName);
            writelnDebugMsgToJobLog("Current number of Servers in the instance: "
                    + numOfServersInDomain);

            // Stored as a decimal string, so a domain with 5 servers gives "5". It is captured
            // before any server is added.
            setScalarData("serverCountBeforeScaleup", String.valueOf(numOfServersInDomain));

            // Reset to "false" here. ConfigureLbrDpFailureStep sets the same variable to "true"
            // when the LBR step fails.
            setScalarData("isLbrConfigFailure", "false");

            /*
             * Fail the execution since ScaleUp operation is not supported for domains without cluster.
             */

            String serviceName = getVariableValueAsString("ssaTargetName");

            // The ProcedureException thrown below is still inside the outer try, so it reaches
            // throwException as the cause.
            if (WlaasUtil.Topology.NO_CLUSTER == WlaasUtil.getTopologyByServiceName(
                    serviceName, (OracleConnection) getConn())) {
                throw new ProcedureException(
                        "Error: Scale Up operation is not supported for domains without cluster");
            }

            setScalarData("physicalZone", "true");
            setScalarData("action", "SCALEUP");

            setHomeDirsAndAdminServerHostForDomain(domainTargetName);

            ConfigData outerCdpData = getConfigDataPostCreate();

            setScalarData("jdkHome", getVariableValueAsString("jdkHome", outerCdpData));
            setScalarData("isCreateMWHCapable", getVariableValueAsString("isCreateMWHCapable",
                    outerCdpData));

            // The values are assigned to inherited fields because verifyPortRanges takes no
            // arguments. They are published only after that call returns.
            portsRangeStartValue = getVariableValueAsString("portRangeStart", outerCdpData);
            portsRangeEndValue = getVariableValueAsString("portRangeEnd", outerCdpData);
            verifyPortRanges();
            setScalarData("portRangeStart", portsRangeStartValue);
            setScalarData("portRangeEnd", portsRangeEndValue);
            writelnDebugMsgToJobLog("Port range is from " + portsRangeStartValue + " to "
                    + portsRangeEndValue);


            ConfigPlan plan = getConfigPlan();
            WebLogicDomain domain = plan.getDomain();
            writelnDebugMsgToJobLog("\nSuccessful in getting domain");
            // The number of ports needed per server depends on whether an
            // admin port is enabled. Make such a flag available as follows.
            if (domain.isAdminPortEnabled()) {
                // PostFindFreePortsStep reads this count. With "4" it takes a fourth free port as
                // the admin override port; with "3" it takes only the listen, SSL and node manager
                // ports.
                setScalarData("portsCount", "4");
                writelnDebugMsgToJobLog("Ports count is 4");
            } else {
                setScalarData("portsCount", "3");
                writelnDebugMsgToJobLog("Ports count is 3");
            }

            String tmpStr = getVariableValueAsString("requireHighAvailability", outerCdpData);
            setScalarData("requireHighAvailability", tmpStr);
            writelnDebugMsgToJobLog("\nDistribute Java Servers on Available Hosts: " + tmpStr);

            tmpStr = getVariableValueAsString("distributeLoadOnHost", outerCdpData);
            setScalarData("distributeLoadOnHost", tmpStr);
            writelnDebugMsgToJobLog("Distribute Load on Available Hosts: " + tmpStr);

            tmpStr = getVariableValueAsString("requireHighAvailabilityOnMultiRack", outerCdpData);
            setScalarData("requireHighAvailabilityOnMultiRack", tmpStr);
            writelnDebugMsgToJobLog("Distribute Java Servers on Available Hosts on Avaialbel Exalogic Racks: "
            		+ tmpStr);

            tmpStr = getExalogicMultiRackPoolValue();
            // Only the exact string "1" counts. Null, "true" or any other value sets the flag to
            // false.
            if ( "1".equals(tmpStr) ) {
            	setScalarData("multiRackExalogicPool", "true");
            	writelnDebugMsgToJobLog("This is a Mutli Rack Exalogic Pool");
            } else {
            	setScalarData("multiRackExalogicPool", "false");
            	writelnDebugMsgToJobLog("This is Not a Multi Rack Exalogic Pool");
            }

            // isLbr is written only when the LBR is used; the else branch leaves it unset here.
            if (lbrToBeUsed(outerCdpData)) {
                setScalarData("isLbr", "true");
                writelnDebugMsgToJobLog("LBR to be used: true");
                prepareLbrHostList();
            } else {
                writelnDebugMsgToJobLog("LBR to be used: false");
            }

            String initAddMServerCount = getVariableValueAsString("numberOfServers");
            writelnDebugMsgToJobLog("\nRequested number of servers to scale up: " + initAddMServerCount);
            try {
                // The value is parsed only to validate it, and the original string is stored. "2"
                // is kept as "2", while "two" or " 2" with a leading space fails with a
                // ProcedureException.
                Integer.parseInt(initAddMServerCount);
                setScalarData("initialNumberOfManagedServers", initAddMServerCount);
            } catch (NumberFormatException e) {
                throw new ProcedureException("Invalid number of server to scale up.", e);
            }
        } catch (Exception e) {
            throwException("Error preparing WlaaS ScaleUp DP",
                    e);
        }
        writelnSeparatorMsgToJobLog();

        return "";
    }
}
