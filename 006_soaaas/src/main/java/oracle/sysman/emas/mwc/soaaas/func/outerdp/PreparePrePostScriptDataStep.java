/*
 * Decides whether pre and post scripts run and, if either does, gathers the domain's admin and
 * managed server details, picks the hosts the scripts run on and publishes a NAME=value
 * description as inputString. For a CREATE action the details come from job variables and the
 * domainHosts target list. Any other action reads them from the monitored members of the existing
 * weblogic_domain target. The runPreScript and runPostScript flags are always set, as the strings
 * true or false, even when no host data is gathered. Any exception is wrapped in a
 * ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class PreparePrePostScriptDataStep extends CommonComputeStep {
  @Override
  public Object execute(Object[] params) throws ProcedureException {
    try {
      // Check if pre script is provided 
      boolean runPreScript = false;
      // A URN that is null, empty or only whitespace means no pre script was chosen; the post
      // script below follows the same rule.
      String preScriptUrn = ((SwlibRefValue)getVariableValue("preScriptForInstance")).getURNString();
      if (preScriptUrn != null && preScriptUrn.trim().length() > 0) {
        runPreScript = true;
        writelnDebugMsgToJobLog("Run pre script");
      }
      setScalarData("runPreScript", runPreScript ? "true" : "false");

      // Check if post script is provided 
      boolean runPostScript = false;
      String postScriptUrn = ((SwlibRefValue)getVariableValue("postScriptForInstance")).getURNString();
      if (postScriptUrn != null && postScriptUrn.trim().length() > 0) {
        runPostScript = true;
        writelnDebugMsgToJobLog("Run post script");
      }
      setScalarData("runPostScript", runPostScript ? "true" : "false");
      
      // If pre or post script is provided then host information has to be obtained
      if (runPreScript || runPostScript) {
        String adminServerHost = null;
        String adminPort = null;
        String sslAdminPort = null;
        String msPortsInfo = null;
        List<String> managedServers = new ArrayList<String>();
        
        // Extract information from inputs given
        String domainName = getVariableValueAsString("domainName");
        String domainHome = null;
        String wlsHome = null;
        String adminServerName = null;
        // Any action other than CREATE, including a null action, takes the existing-domain path
        // below.
        if ("CREATE".equals(getVariableValueAsString("action"))) {
          domainHome = getVariableValueAsString("destinationDomainHome");
          adminServerHost = getVariableValueAsString("adminServerHost");
          TargetList domainHostsList = (TargetList) getExecData().getTargetList("domainHosts");
          for (Target host : domainHostsList.getValues()) {
            managedServers.add(host.getName());
          }
          // managedServers starts as every domainHosts name. List.remove drops only the first
          // entry equal to the admin host, so a host listed twice keeps one copy.
          managedServers.remove(adminServerHost);
          adminServerHost = getVariableValueAsString("adminServerHost");
          adminPort = getVariableValueAsString("adminPort");
          sslAdminPort = getVariableValueAsString("sslAdminPort");
          msPortsInfo = getVariableValueAsString("msPortsString");
          // Both separators of the host#port:port; form become commas, so h1#8001:8002; turns into
          // h1,8001,8002; with the semicolons kept between hosts.
          if (msPortsInfo != null) {
            msPortsInfo = msPortsInfo.replaceAll("#", ",");
            msPortsInfo = msPortsInfo.replaceAll(":", ",");
          }
        } else {
          domainHome = getVariableValueAsString("domainHome");
          // msBuilder collects one name,host,listenPort,sslPort record per managed server, with
          // records separated by semicolons.
          StringBuilder msBuilder = new StringBuilder();
          TargetManager tgtManager = TargetManager.getInstance();          
          //Fetch member servers of domain
          Collection<TargetInstance> members = 
            (Collection<TargetInstance>)tgtManager.getMembers(domainName, "weblogic_domain");
          for (TargetInstance member : members) {
            if (member.getType().equals("weblogic_j2eeserver")) {
              String isAdminServer = member.getProperty("isAdminServer");
              // Any weblogic_j2eeserver member whose isAdminServer property is not YES, in any
              // case, is treated as a managed server.
              if (!isAdminServer.equalsIgnoreCase("YES")) {
                String listenPort = member.getProperty("ListenPort");
                String sslListenPort = member.getProperty("SSLListenPort");
                String msHostName = member.getHost();
                if (!managedServers.contains(msHostName)) {
                  managedServers.add(msHostName);
                }
                if (wlsHome == null) { // Use wls home of the first managed server
                  wlsHome = member.getProperty("WebLogicHome");
                }
                String managedServerName = member.getDisplayName();
                // The separator goes before every record but the first, so two servers give
                // ms1,hostA,8001,NA;ms2,hostB,8002,8003, where NA marks a missing port.
                if (msBuilder.length() > 0) {
                  msBuilder.append(";");
                }
                msBuilder.append(managedServerName).append(",");
                msBuilder.append(msHostName).append(",");
                msBuilder.append((listenPort == null ? "NA" : listenPort)).append(",");
                msBuilder.append((sslListenPort == null ? "NA" : sslListenPort));
              } else {
                // Admin server info
                adminServerName = member.getDisplayName();
                // If several members are marked as admin server, the last one read wins.
                adminPort = member.getProperty("ListenPort");
                sslAdminPort = member.getProperty("SSLListenPort");
                adminServerHost = member.getHost();
              }
            }
          }
          // In this branch managedServers holds each managed-server host found above once.
          msPortsInfo = msBuilder.toString();
        }
        
        // Get list of hosts to run scripts on
        TargetList hostTargetList = (TargetList) getExecData().getTargetList("hosts2RunScripts");
        // A flag counts as set only when it equals 1. Null or any other value leaves that host
        // group out.
        String isScriptExecuteOnAdminServer = getVariableValueAsString("isScriptExecuteOnAdminServer");
        if (isScriptExecuteOnAdminServer != null && isScriptExecuteOnAdminServer.equalsIgnoreCase("1")) {
          writelnDebugMsgToJobLog("Run scripts on Admin Server host: '" + adminServerHost + "'");
          addHostsToTargetList(hostTargetList, Arrays.asList(new String[] { adminServerHost }));
          // Every copy of the admin host is removed so the managed-server step below does not pass
          // it a second time.
          while (managedServers.contains(adminServerHost)) {
            managedServers.remove(adminServerHost);
          }
        }
        String isScriptExecuteOnManagedServers = getVariableValueAsString("isScriptExecuteOnManagedServer");
        if (isScriptExecuteOnManagedServers != null && isScriptExecuteOnManagedServers.equalsIgnoreCase("1")) {
          writelnDebugMsgToJobLog("Run scripts on Managed Server hosts ");
          addHostsToTargetList(hostTargetList, managedServers);
        }
        String hostsList = getVariableValueAsString("externalHostListForScripts");
        if (!isNullOrEmpty(hostsList)) {
          // The credential name is trimmed and upper-cased with Locale.US, so the result does not
          // depend on the JVM's default locale.
          String namedCred = getVariableValueAsString("namedCredforExternalHostList").trim().toUpperCase(Locale.US);
          List<String> hosts = getHosts(hostsList);
          if (hosts.size() != 0) {
            writelnDebugMsgToJobLog("Run scripts on hosts: '" + hosts + "'");
            addHostsToTargetList(hostTargetList, hosts, namedCred);
          }
        }
        // Put the 'inputString' into the stage
        setScalarData("inputString", getDomainInfoString(domainName, domainHome, wlsHome, adminServerName, adminServerHost,
                                                         adminPort, sslAdminPort, msPortsInfo));
      }
      return "";
    } catch (Exception e) {
      throw new ProcedureException("Error during preparing pre/post script Data: " + e.getLocalizedMessage(), e);
    }
  }

  /**
   * Builds one NAME=value line per entry, each ending in a newline. OPERATION, SERVICE_INSTANCE,
   * DOMAIN_NAME, DOMAIN_HOME and MW_HOME are always written, and a null value there appears as the
   * text null.
   */
  private String getDomainInfoString(String domainName, String domainHome, String wlsHome, String adminServerName,
                                     String adminServerHost, String adminPort, String sslAdminPort, String msPortsInfo) throws TargetException {
    StringBuilder sb = new StringBuilder();
    sb.append("OPERATION=").append(getVariableValueAsString("action")).append("\n");
    sb.append("SERVICE_INSTANCE=").append(getVariableValueAsString("ssaTargetName")).append("\n");
    sb.append("DOMAIN_NAME=").append(domainName).append("\n");
    sb.append("DOMAIN_HOME=").append(domainHome).append("\n");
    sb.append("MW_HOME=").append(getVariableValueAsString("fmwHome")).append("\n");
    // wlsHome is only filled on the existing-domain path, so CREATE output has no WLS_HOME line.
    if (wlsHome != null) {
      sb.append("WLS_HOME=").append(wlsHome).append("\n");
    }
    String jdkHome = getVariableValueAsString("jdkHome");
    if (jdkHome != null) {
      sb.append("JDK_HOME=").append(jdkHome).append("\n");
    }
    // ADMIN_SERVER is omitted when no admin host is known. The name is prefixed only when the
    // existing-domain path found the admin server, giving AdminServer,hostA,7001,7002 there versus
    // hostA,7001,7002 for CREATE.
    if (adminServerHost != null) {
      if (adminServerName != null) {
        sb.append("ADMIN_SERVER=").append(adminServerName).append(",").append(adminServerHost).append(",").append(adminPort).append(",").append(sslAdminPort).append("\n");
      } else {
        sb.append("ADMIN_SERVER=").append(adminServerHost).append(",").append(adminPort).append(",").append(sslAdminPort).append("\n");
      }
    }
    // The existing-domain path always sets msPortsInfo, so MANAGED_SERVERS appears there even when
    // empty. For CREATE it depends on msPortsString having a value.
    if (msPortsInfo != null) {
      sb.append("MANAGED_SERVERS=").append(msPortsInfo).append("\n");
    }
    return sb.toString();
  }

}
