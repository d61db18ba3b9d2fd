/*
 * Runs configureSES.py through WLST once and returns that command's exit code. It passes admin
 * connection details, the search and crawler users, and the first portal server's name. It also
 * passes a portal host, a port and a content-server URL, taken from the load balancer or frontend
 * settings when those are present. validateInput must come before execute, since it loads
 * configProps and sets the clone flag. The four passwords are collected in streamParams rather
 * than placed on the command line.
 */
package oracle.sysman.fmw.provisioning.client.wcp;

import java.net.URL;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ConfigureSes extends BaseFmwProvisioningOperation {
  private String workDir = null;
  private Boolean clone = null ;
  private final String MANDATORY_PARAMS = "workDir";
  
  public ConfigureSes() {
    super();
  }
  
  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    workDir = fmwprovInput.getStringParameters().get("workDir");
    // True only when "clone" appears among the boolean parameters. It later chooses clonedomain or
    // createdomain for the -d argument.
    clone = fmwprovInput.getBooleanParameters().contains("clone");
    configProps =
        loadPropertiesFromFile(workDir + separator + "fmwprov" + separator + "fmwconfig.properties");
  }
  
  public int execute() throws Exception {
    String wcpOh = configProps.getProperty("WCP_ORACLE_HOME");
    String wcpBinLoc = wcpOh + separator + "common" + separator + "bin";
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();
    String wlstScript = "wlst." + execExtension;
    String lbrExternalUrl = configProps.getProperty("EXTERNAL_LBR_URL");
    
    List<String> portalServers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PORTAL_SERVERS"),",");
    // Only the first entry of PORTAL_SERVERS and of UCM_SERVERS is used, so both lists must be
    // non-empty or get(0) throws. The property keys are built from the upper-cased server name, so
    // a server wc_spaces1 is looked up as LISTEN_PORT_WC_SPACES1.
    String spacesserverName = portalServers.get(0);
    String portalServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + upper(portalServers.get(0)));
    String portalServerListenPort = configProps.getProperty("LISTEN_PORT_" + upper(portalServers.get(0)));
    
    List<String> ucmServers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("UCM_SERVERS"),",");
    String ucmServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + upper(ucmServers.get(0)));
    String ucmServerListenPort = configProps.getProperty("LISTEN_PORT_" + upper(ucmServers.get(0)));
    
    // This default content-server URL points straight at the first UCM server over http. The
    // branches below may replace it.
    String ucmUrl = "http://" + ucmServerListenAddress + ":" + ucmServerListenPort + "/cs";
    
    // EXTERNAL_LBR_URL takes precedence over FRONTEND_HOST, which takes precedence over the direct
    // server addresses. For a load balancer URL with scheme https and no explicit port, getPort
    // returns -1, so getDefaultPort supplies 443.
    if (!FmwProvisioningClientUtil.isNullOrEmpty(lbrExternalUrl)) {
      URL lbrUrl = new URL(lbrExternalUrl);
      String lbrHost = lbrUrl.getHost();
      String lbrPort = String.valueOf(lbrUrl.getPort() != -1 ? lbrUrl.getPort() : lbrUrl.getDefaultPort());
      portalServerListenAddress = lbrHost;
      portalServerListenPort = lbrPort;

      // The load balancer URL is used as given, with /cs appended, so its scheme and port carry
      // through unchanged.
      ucmUrl = lbrExternalUrl + "/cs";
    } else if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST"))) {
      portalServerListenAddress = configProps.getProperty("FRONTEND_HOST");
      // A non-empty FRONTEND_HTTP_PORT selects http for both the portal port and the content URL.
      // Otherwise FRONTEND_HTTPS_PORT is used with https.
      if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT"))) {
        portalServerListenPort = configProps.getProperty("FRONTEND_HTTP_PORT");

        ucmUrl =
            "http://" + configProps.getProperty("FRONTEND_HOST") + ":" + configProps.getProperty("FRONTEND_HTTP_PORT") +
            "/cs";
      } else {
        portalServerListenPort = configProps.getProperty("FRONTEND_HTTPS_PORT");

        ucmUrl =
            "https://" + configProps.getProperty("FRONTEND_HOST") + ":" + configProps.getProperty("FRONTEND_HTTPS_PORT") +
            "/cs";
      }
    }
    
    // DB_CONNECTION_URL is preferred. DB_CONNECTION_STRING is read only when the former is missing
    // or empty.
    String dbConnString = configProps.getProperty("DB_CONNECTION_URL");
    if(FmwProvisioningClientUtil.isNullOrEmpty(dbConnString))
      dbConnString = configProps.getProperty("DB_CONNECTION_STRING");
    
    // Cleared so that only this invocation's arguments are present.
    command.clear();
    command.add(execExtension);
    if(FmwProvisioningClientUtil.isWindows())
      command.add("/c");
    command.add(wcpBinLoc+separator+wlstScript);
    command.add("configureSES.py");
    command.add("-l");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
    command.add("-p");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
    command.add("-t");
    command.add(configProps.getProperty("ADMIN_PROTOCOL"));
    command.add("-u");
    command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
    command.add("-s");
    command.add(spacesserverName);
    command.add("-x");
    command.add(portalServerListenAddress);
    command.add("-g");
    command.add(portalServerListenPort);
    command.add("-o");
    command.add(configProps.getProperty("SES_SEARCH_URL"));
    command.add("-q");
    command.add(configProps.getProperty("SES_SEARCH_USER"));
    command.add("-r");
    command.add(configProps.getProperty("SES_SEARCH_ADMIN"));
    command.add("-w");
    command.add(configProps.getProperty("WC_CRAWL_ADMIN_USER"));
    command.add("-c");
    command.add(ucmUrl);
    command.add("-b");
    command.add(dbConnString);
    command.add("-d");
   
    if(clone)
      command.add("clonedomain");
    else
      command.add("createdomain");

    command.add("-e");
    command.add(configProps.getProperty("DISCUSSIONS_CRAWLER_USERNAME"));
    // Kept in a fixed order: admin password, search admin password, search user password, then
    // crawl admin password.
    streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    streamParams.add(configProps.getProperty("SES_SEARCH_ADMIN_PASSWORD"));
    streamParams.add(configProps.getProperty("SES_SEARCH_USER_PASSWORD"));
    streamParams.add(configProps.getProperty("WC_CRAWL_ADMIN_PASSWORD"));
    setCertificates();
    setWlstDebugLog();
    return executeCommand();
  }
}
