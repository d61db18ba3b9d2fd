/*
 * Prepares the optional pre- and post-scale-down scripts. For each script it checks whether a
 * software library reference with a non-blank URN was supplied, stages that reference, and always
 * records a true/false flag. It then gathers host and port details of the managed servers being
 * removed. Only when at least one script will run does it fill hosts2RunScripts and build the
 * inputString the scripts receive. Admin and managed-server hosts get the zone's preferred host
 * credential, and external hosts get the named credential given in the configuration. User-chosen
 * values come from the post-create configuration data.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/**
 * Compute step to setup the pre-/post-scale-down scripts
 */
public class PreparePrePostScriptDataStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {
            // The script references, the execute-on flags and the external host settings below are
            // all read from this configuration data, not from the job's own variables.
            ConfigData outerCdpData = getConfigDataPostCreate();

            String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");

            // ------------------------------------------
            // check Pre-scale-down script
            // ------------------------------------------
            // runPreScript is used internally to determine
            // whether to stage the pre-scale-down script
            boolean runPreScript = false;
            SwlibRefValue preScriptRefValue = (SwlibRefValue) getVariableValue("preScriptForInstance", outerCdpData);
            String preScriptUrn = null;
            if (preScriptRefValue != null) {
                preScriptUrn = preScriptRefValue.getURNString();
            }
            // A URN made only of whitespace counts as no script, so nothing is staged and the flag
            // stays false.
            if (preScriptUrn != null && preScriptUrn.trim().length() > 0) {
                // need to run pre-script
                runPreScript = true;
                setSwlibRef("preScriptForInstance", preScriptUrn);
                writelnDebugMsgToJobLog("Run pre script");
            }
            // The flag is always written, so later steps can test it whether or not a script was
            // supplied.
            setScalarData("runPreScript", runPreScript ? "true" : "false");

            // ------------------------------------------
            // check Post-scale-down script
            // ------------------------------------------
            // runPostScript is used internally to determine
            // whether to stage the post-scale-down script
            boolean runPostScript = false;
            SwlibRefValue postScriptRefValue = (SwlibRefValue) getVariableValue("postScriptForInstance", outerCdpData);
            String postScriptUrn = null;
            if (postScriptRefValue != null) {
                postScriptUrn = postScriptRefValue.getURNString();
            }
            if (postScriptUrn != null && postScriptUrn.trim().length() > 0) {
                // need to run post-script
                runPostScript = true;
                setSwlibRef("postScriptForInstance", postScriptUrn);
                writelnDebugMsgToJobLog("Run post script");
            }
            // Like runPreScript, this flag is written in both cases.
            setScalarData("runPostScript", runPostScript ? "true" : "false");

            // The set removes duplicate hosts, so two removed servers on hostA give one script
            // target. msBuilder still keeps one entry per server.
            Set<String> managedServerHostSet = new HashSet<String>();
            StringBuilder msBuilder = new StringBuilder();

            String targetServers = getVariableValueAsString("targetServers");
            StringTokenizer hosts = new StringTokenizer(targetServers, ",");
            ArrayList<String> servers = new ArrayList<String>();
            while (hosts.hasMoreTokens()) {
                String host = hosts.nextToken();
                servers.add(host);
            }
            // collect host and port details of the managed servers being removed
            List<ExtendedTarget> domainMembers = getDomainMembers(domainName);
            for (ExtendedTarget member : domainMembers) {
                if (member.getType().equals("weblogic_j2eeserver") && servers.contains((member.getName()))) {

                    String listenPort = getMsTargetProperty(member.getName(), "ListenPort");
                    String sslListenPort = getMsTargetProperty(member.getName(), "SSLListenPort");
                    String msHostName = member.getHost();
                    // Each removed server adds "host,listenPort,sslPort;", with NA for a missing
                    // port. For example, "hostA,7003,NA;hostB,7005,7006;" keeps the trailing
                    // semicolon.
                    msBuilder.append(msHostName).append(",").append((listenPort == null ? "NA" : listenPort)).append(",").
                        append((sslListenPort == null ? "NA" : sslListenPort)).append(";");
                    managedServerHostSet.add(msHostName);
                }
            }

            String isScriptExecuteOnAdminServer = null;
            String isScriptExecuteOnManagedServers = null;
            // When neither script runs, no script targets are added and inputString is not set at
            // all.
            if (runPreScript || runPostScript) {
                String adminServerHost = getVariableValueAsString("adminServerHost");

                // ------------------------------------------
                // Populate targetlist
                // ------------------------------------------
                TargetList hostTargetList = getExecData().getTargetList("hosts2RunScripts");
                String credGuid;
                //Get the credentials for host target
                credGuid = getZonePreferredCredentialGuid();
                EMSecurityContext.getSecurityContext();
                EMCredentialService cs = EMSecurityContext.getCredentialService();
                EMCredentialReference emHostCredsRef = cs.getCredentialReference(credGuid);
                isScriptExecuteOnAdminServer = getVariableValueAsString("isScriptExecuteOnAdminServer", outerCdpData);
                // Only the value "1" (in any case) selects the admin host; any other value skips
                // it. A missing value would throw here, and the outer catch wraps it.
                if (isScriptExecuteOnAdminServer.equalsIgnoreCase("1")) {
                    writelnDebugMsgToJobLog("Run scripts on Admin Server host: \'" + adminServerHost + "\'");
                    addHostsToTargetList(hostTargetList, Arrays.asList(adminServerHost), emHostCredsRef);
                }
                isScriptExecuteOnManagedServers = getVariableValueAsString("isScriptExecuteOnManagedServer", outerCdpData);
                if (isScriptExecuteOnManagedServers.equalsIgnoreCase("1")) {
                    writelnDebugMsgToJobLog("Run scripts on Managed Server hosts: \'" + managedServerHostSet + "\'");
                    // The set is copied into a list for addHostsToTargetList. Its order follows
                    // HashSet iteration and is not defined.
                    List<String> managedServerHostList = new ArrayList<String>(managedServerHostSet);
                    addHostsToTargetList(hostTargetList, managedServerHostList, emHostCredsRef);
                }

                // ------------------------------------------
                // External Hosts
                // ------------------------------------------
                String namedCred =
                    getVariableValueAsString("namedCredforExternalHostList", outerCdpData);
                String hostsList = getVariableValueAsString("externalHostListForScripts", outerCdpData);
                // An empty or missing external host list adds no targets, but it is still passed
                // unchanged to the script input string.
                if (!isNullOrEmpty(hostsList)) {
                    List<String> externalHosts =
                        getHosts(getVariableValueAsString("externalHostListForScripts", outerCdpData));
                    if (externalHosts.size() != 0) {
                        writelnDebugMsgToJobLog("Run scripts on External hosts: \'" + externalHosts + "\'");
                        // The named credential is trimmed and uppercased with Locale.US, so the
                        // result does not depend on the server's default locale.
                        addHostsToTargetList(hostTargetList, externalHosts, namedCred.trim().toUpperCase(Locale.US));
                    }
                }
                // The script input gets the raw externalHostListForScripts text, not the parsed
                // host list.
                setScalarData("inputString",
                    getDomainInfoString(msBuilder.toString(), hostsList, isScriptExecuteOnAdminServer,
                        isScriptExecuteOnManagedServers));
            }
        } catch (Exception e) {
            throwException("Error during preparing pre/post script Data: " + e.getMessage(), e);
        }
        return "";
    }

    /**
     * Builds the newline-separated KEY=value text passed to the scripts. DOMAIN_NAME joins
     * ssaTargetName and ssaUser with an underscore, so "svc1" and "user1" give "svc1_user1".
     * DOMAIN_TARGET_NAME is used only to look up the admin server details.
     */
    private String getDomainInfoString(String managedServerHostPortList, String hostsList,
                                       String isScriptExecuteOnAdminServer,
                                       String isScriptExecuteOnManagedServers) throws TargetException, SQLException {

        String domainName = getVariableValueAsString("ssaTargetName") + "_" +  getVariableValueAsString("ssaUser");
        String domainTargetName = getVariableValueAsString("DOMAIN_TARGET_NAME");
        String domainHome = getVariableValueAsString("domainHome");
        String fmwHome = getVariableValueAsString("fmwHome");
        String wlsHome = getVariableValueAsString("wlsHome");
        String adminServerDetails =
            getAdminServerDetailsForDomain(domainTargetName);

        StringBuilder sb = new StringBuilder();
        sb.append("OPERATION=").append("SCALEDOWN").append("\n");
        sb.append("SERVICE_INSTANCE=").append(getVariableValueAsString("ssaTargetName")).append("\n");
        sb.append("DOMAIN_NAME=").append(domainName).append("\n");
        sb.append("DOMAIN_HOME=").append(domainHome).append("\n");
        sb.append("MW_HOME=").append(fmwHome).append("\n");
        sb.append("WLS_HOME=").append(wlsHome).append("\n");
        sb.append("ADMIN_SERVER=").append(adminServerDetails).append("\n");
        sb.append("MANAGED_SERVERS=").append(managedServerHostPortList).append("\n");
        sb.append("EXTERNAL_HOSTS=").append(hostsList).append("\n");
        // The Yes/No values keep a space after '=', as in "EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST=
        // Yes".
        if (isScriptExecuteOnAdminServer.equalsIgnoreCase("1")) {
            sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST= Yes").append("\n");
        } else
            sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST= No").append("\n");
        if (isScriptExecuteOnManagedServers.equalsIgnoreCase("1")) {
            sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS= Yes").append("\n");
        } else
            sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS= No").append("\n");
        String retVal = sb.toString();
        writelnDebugMsgToJobLog("Input string for the script: \'" + retVal + "\'");
        return retVal;
    }
}
