/*
 * Decides whether the instance's pre and post scripts from the software library should run, and
 * stores both flags as scalar data. When either script runs, it fills the hosts2RunScripts target
 * list and builds a key=value input string for the scripts. The execute method adds hosts in three
 * groups: the admin server host and the managed server hosts with the zone credentials, then the
 * external hosts with a named credential. getDomainInfoString then puts the domain name, home
 * directories, ports and execution flags on newline-separated lines and stores them as
 * inputString.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PreparePrePostScriptDataStep extends CommonComputeStep
{

    @Override
    public Object execute(Object[] params) throws ProcedureException
    {

        try
        {
            boolean runPreScript = false;

            // A URN that is null, empty or only whitespace means no pre script is configured; any
            // other value sets the flag.
            String preScriptUrn = ((SwlibRefValue)getVariableValue("preScriptForInstance")).getURNString();
            if(preScriptUrn != null && preScriptUrn.trim().length()>0)
            {
                runPreScript = true;
            }
            writelnDebugMsgToJobLog("Run pre script: " + runPreScript);
            // The flag is stored as the string "true" or "false" so later steps can branch on it,
            // and it is written even when false.
            setScalarData("runPreScript", (runPreScript ? "true" : "false"));

            boolean runPostScript = false;

            String postScriptUrn = ((SwlibRefValue)getVariableValue("postScriptForInstance")).getURNString();
            if(postScriptUrn != null && postScriptUrn.trim().length()>0)
            {
                runPostScript = true;
            }
            writelnDebugMsgToJobLog("Run post script: " + runPostScript);
            setScalarData("runPostScript", (runPostScript ? "true" : "false"));

            List<String> managedServerHostList = new ArrayList<String>();

            // When neither script is configured, no hosts are added and inputString is not set.
            if(runPreScript || runPostScript)
            {
                String adminServerHost = getVariableValueAsString("adminServerHost");
                TargetList hostTargetList = getExecData().getTargetList("hosts2RunScripts");

                {
                    String isScriptExecuteOnAdminServer = getVariableValueAsString("isScriptExecuteOnAdminServer");
                    // Add host from admin server to  target list
                    if(isScriptExecuteOnAdminServer.equalsIgnoreCase("1"))
                    {
                        writelnDebugMsgToJobLog("Run scripts on Admin Server host: '" + adminServerHost + "'");
                        addHostsToTargetList(hostTargetList, Arrays.asList(new String[] { adminServerHost }),
                                getZoneCredentialsRef());
                    }
                }

                {
                    String isScriptExecuteOnManagedServers = getVariableValueAsString("isScriptExecuteOnManagedServer");
                    // Add managed server hosts to target list
                    if(isScriptExecuteOnManagedServers.equalsIgnoreCase("1"))
                    {
                        @SuppressWarnings("unchecked")
                        String targetHosts = getVariableValueAsString("targetMwHosts");
                        // The targetMwHosts variable holds a serialized list that string2Object
                        // turns back into SelectedHostInfo entries, and only each entry's host
                        // name is kept, in list order.
                        List<SelectedHostInfo> mwHomes = (ArrayList<SelectedHostInfo>)string2Object(targetHosts);
                        for(SelectedHostInfo mwHome:mwHomes)
                        {
                            managedServerHostList.add(mwHome.getHost());
                        }
                        writelnDebugMsgToJobLog("Run scripts on Managed Server host: '" + managedServerHostList + "'");
                        // Managed server hosts are added with the same zone credentials as the
                        // admin host.
                        addHostsToTargetList(hostTargetList, managedServerHostList, getZoneCredentialsRef());
                    }
                }

                {
                    // The credential name is trimmed and upper-cased with Locale.US where external
                    // hosts use it, so the result does not depend on the server's default locale.
                    String namedCred = getVariableValueAsString("namedCredforExternalHostList");
                    // Add external hosts to target list
                    String hostsList = getVariableValueAsString("externalHostListForScripts");
                    // A null or empty external host list skips this group, and the parsed list is
                    // checked again so that an empty group is never added.
                    if (!isNullOrEmpty(hostsList))
                    {
                        List<String> hosts = getHosts(getVariableValueAsString("externalHostListForScripts"));
                        if(hosts.size() != 0)
                        {
                            writelnDebugMsgToJobLog("Run scripts on External hosts: '" + hosts + "'");
                            addHostsToTargetList(hostTargetList, hosts, namedCred.trim().toUpperCase(Locale.US));
                        }
                    }
                }
                // The input string is set only on this branch, so later steps find inputString
                // only when a script runs.
                setScalarData("inputString", getDomainInfoString());
            }
        }
        catch (Exception e)
        {
            // Any failure, including a bad cast of the script variables or of the deserialized
            // host list, is reported through throwException with the cause's message appended.
            throwException("Error during preparing pre/post script Data: " + e.getMessage(), e);
        }
        // Results are passed on through scalar data and the target list, not through the return
        // value.
        return "";
    }


    private String getDomainInfoString() throws CfwException, SQLException
    {
        // The domain name joins the service name and the SSA user with an underscore, for example
        // "svc1" and "user1" give "svc1_user1".
        String domainName = getVariableValueAsString("serviceName") + "_" + getVariableValueAsString("ssaUser");
        String fmwHome = getVariableValueAsString("fmwHome");
        Map<String, String> poolChars = getPoolCharacteristics();
        String userBase = getVariableValueAsString("userBaseDirectory");
        // The base directory comes from the first non-empty source: the user-provided directory,
        // then the pool's INSTANCEBASEDIR characteristic, then the FMW home.
        if(!isNullOrEmpty(userBase))
        {
            writelnDebugMsgToJobLog("Using ssa user provided instance base directory");
        }
        else
        {
            userBase = poolChars.get("ORACLE.SYSMAN.EMAS.MWC.COMMON.INSTANCEBASEDIR");
            if(!isNullOrEmpty(userBase))
            {
                writelnDebugMsgToJobLog("Using instance base directory from pool");
            }
            else
            {
                userBase = fmwHome;
                writelnDebugMsgToJobLog("Using Domain's Home directory");
            }
        }

        String baseFmwHome = poolChars.get("ORACLE.SYSMAN.EMAS.MWC.WLAAS.BASEINSTALLDIR");
        // With userBase "/u01/base", domainName "svc1_user1" and a "/" separator from
        // getFileSeperator, the domain home is "/u01/base/wlaas_domains/svc1_user1".
        String domainHome = userBase + getFileSeperator(userBase) + "wlaas_domains" + getFileSeperator(userBase)+domainName;
        String adminServerHost = getVariableValueAsString("adminServerHost");
        String adminPort = getVariableValueAsString("adminPort");
        String sslAdminPort = getVariableValueAsString("sslAdminPort");
        String hostsList = getVariableValueAsString("externalHostListForScripts");
        String msPortsString = getMsPorts();
        String isScriptExecuteOnAdminServer = getVariableValueAsString("isScriptExecuteOnAdminServer");
        String isScriptExecuteOnManagedServers = getVariableValueAsString("isScriptExecuteOnManagedServer");

        StringBuilder sb = new StringBuilder();
        sb.append("OPERATION=").append("CREATE").append("\n");
        sb.append("SERVICE_INSTANCE=").append(getVariableValueAsString("serviceName")).append("\n");
        sb.append("DOMAIN_NAME=").append(domainName).append("\n");
        sb.append("DOMAIN_HOME=").append(domainHome).append("\n");
        // Exactly one of MW_HOME or BASE_MW_HOME is written: BASE_MW_HOME when the pool gives a
        // base install directory, otherwise MW_HOME taken from fmwHome.
        if(isNullOrEmpty(baseFmwHome))
        {
            sb.append("MW_HOME=").append(getVariableValueAsString("fmwHome")).append("\n");
        }
        else
        {
            sb.append("BASE_MW_HOME=").append(baseFmwHome).append("\n");
        }
        // The host and both ports are comma-joined on one line, for example "host1,7001,7002".
        sb.append("ADMIN_SERVER=").append(adminServerHost).append(",").append(adminPort).append(",").append(sslAdminPort).append("\n");
        sb.append("MANAGED_SERVERS=").append(msPortsString).append("\n");
        // The external host list is written exactly as read, even when it is empty, whereas the
        // target list above skips an empty list.
        sb.append("EXTERNAL_HOSTS=").append(hostsList).append("\n");
        // The same "1" test that chose the target hosts decides Yes or No here, and the value
        // keeps its leading space.
        if(isScriptExecuteOnAdminServer.equalsIgnoreCase("1"))
        {
            sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST= Yes").append("\n");
        }
        else
        {
            sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST= No").append("\n");
        }

        if(isScriptExecuteOnManagedServers.equalsIgnoreCase("1"))
        {
            sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS= Yes").append("\n");
        }
        else
        {
            sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS= No").append("\n");
        }

        String retVal = sb.toString();
        writelnDebugMsgToJobLog("Input string for the script: '" + retVal + "'");
        return retVal;
    }

}
