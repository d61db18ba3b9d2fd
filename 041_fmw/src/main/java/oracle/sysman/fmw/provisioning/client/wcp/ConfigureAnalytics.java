/*
 * Runs configureAnalytics.py through WLST against the first server listed in PORTAL_SERVERS, using
 * settings from workDir/fmwconfig.properties. The admin password goes to the script through
 * standard input rather than the command line. The exit code of that single run is returned.
 */
package oracle.sysman.fmw.provisioning.client.wcp;

import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * <i>ConfigureAnalytics</i> configures Analytics.
 */
public class ConfigureAnalytics extends BaseFmwProvisioningOperation
{
  private String workDir = null;
  private final String MANDATORY_PARAMS = "workDir";

  @Override
  public void validateInput() throws Exception
  {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    workDir = fmwprovInput.getStringParameters().get("workDir");
    // This file is read directly from workDir, not from a fmwprov subfolder.
    configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
  }

  @Override
  public int execute() throws Exception
  {
    int exit;
    String wcpOh = configProps.getProperty("WCP_ORACLE_HOME");
    String wcpBinLoc = wcpOh + separator + "common"+ separator + "bin";
    // Gives "cmd" on Windows and "sh" elsewhere. The same string is the shell to run and the
    // suffix of wlst.cmd or wlst.sh.
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();
    String wlstScript = "wlst." + execExtension;

    // Entries are trimmed. An unset PORTAL_SERVERS yields an empty list, and the get(0) below then
    // throws.
    List<String> portalServers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PORTAL_SERVERS"), ",");

    //Enter the password via std in
    streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    //Use the listen address and port of the first portal server

    String server = portalServers.get(0);
    // The address and port keys are LISTEN_ADDRESS_ and LISTEN_PORT_ followed by upper(server).
    String address = configProps.getProperty("LISTEN_ADDRESS_" + upper(server));
    String port = configProps.getProperty("LISTEN_PORT_" + upper(server));

    /*
    * configureAnalytics.py  { -l <MANAGED_ADDRESS> -p <MANAGED_PORT> -t <ADMIN PROTOCOL>
    * -u <WLS_ADMIN_USERNAME> -c <CONNECTION_POOL> }
    */
    command.clear();
    command.add(execExtension);
    // cmd needs /c to run the script and return, giving "cmd /c …wlst.cmd" on Windows and "sh
    // …wlst.sh" elsewhere.
    if (FmwProvisioningClientUtil.isWindows())
      command.add("/c");
    command.add(wcpBinLoc + separator + wlstScript);
    command.add("configureAnalytics.py");
    command.add("-l");
    command.add(address);
    command.add("-p");
    command.add(port);
    command.add("-t");
    command.add(configProps.getProperty("ADMIN_PROTOCOL"));
    command.add("-u");
    command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
    // The connection pool name is fixed rather than read from configuration.
    String connection = "HAConn1";
    command.add("-c");
    command.add(connection);

    //Set the certificates in the environment variables
    setCertificates();

    setWlstDebugLog();
    exit = executeCommand();
    // A nonzero exit code is passed back unchanged; otherwise 0 is returned.
    if (exit != 0) {
      return exit;
    }

    return 0;
  }
}
