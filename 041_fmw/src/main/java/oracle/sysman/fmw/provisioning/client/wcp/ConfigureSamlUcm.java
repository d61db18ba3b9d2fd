/*
 * Runs the WLST scripts for SAML sign-on (the samlsso scripts) against the admin server, using
 * fmwconfig.properties from the work directory. validateInput must run before execute, because it
 * loads the configProps that execute reads throughout. execute first runs storeConfigUcm.py once.
 * It then goes through each portal server: it copies that server's wcsamlsso properties file to a
 * shared name and runs configureUCM.py and configureCS.py. Any nonzero exit stops the run.
 */
package oracle.sysman.fmw.provisioning.client.wcp;

import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ConfigureSamlUcm extends BaseFmwProvisioningOperation {
  private String workDir = null;
  private final String MANDATORY_PARAMS = "workDir";
  private String cwd;
  
  public ConfigureSamlUcm() {
    super();
    // Captured at construction. The per-server wcsamlsso properties files are read from and
    // written to this directory, not to workDir.
    cwd = System.getProperty("user.dir");
  }
  
  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    // The mandatory check above guarantees workDir is present. The config file read is
    // workDir/fmwprov/fmwconfig.properties.
    workDir = fmwprovInput.getStringParameters().get("workDir");
    configProps =
        loadPropertiesFromFile(workDir + separator + "fmwprov" + separator + "fmwconfig.properties");
  }
  
  public int execute() throws Exception {
    String wcpOh = configProps.getProperty("WCP_ORACLE_HOME");
    String wcpBinLoc = wcpOh + separator + "common" + separator + "bin";
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();
    String wlstScript = "wlst." + execExtension;
    List<String> portalServers =
        FmwProvisioningClientUtil.explodeString(configProps.getProperty("PORTAL_SERVERS"), ",");
    
    // On Windows the command starts with cmd and /c, elsewhere with sh. The full path to wlst with
    // the matching extension follows.
    command.add(execExtension);
    if(FmwProvisioningClientUtil.isWindows())
      command.add("/c");
    command.add(wcpBinLoc+separator+wlstScript);
    command.add("storeConfigUcm.py");
    command.add("-t");
    command.add(configProps.getProperty("ADMIN_PROTOCOL"));
    command.add("-l");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
    command.add("-p");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
    command.add("-u");
    command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
    // The admin password and a "y" answer go into streamParams instead of into the command
    // arguments.
    streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    streamParams.add("y");
    setCertificates();
    setWlstDebugLog();
    int rc = executeCommand();
    if(rc != 0)
      return rc;
    // Cleared so the per-server scripts below get no stream input. command itself is rebuilt from
    // scratch on each iteration.
    streamParams.clear();
    for(int i=0; i < portalServers.size(); i++){
      String SpacesSeverName = portalServers.get(i);
      // For a server named WC_Spaces1 this copies wcsamlsso_WC_Spaces1.properties over
      // wcsamlsso.properties. The fixed-name file therefore holds only the current server's
      // settings while its two scripts run.
      copyFile(cwd+separator+"wcsamlsso_"+SpacesSeverName+".properties",cwd+separator+"wcsamlsso.properties");
      command.clear();
      command.add(execExtension);
      if(FmwProvisioningClientUtil.isWindows())
        command.add("/c");
      command.add(wcpBinLoc + separator + wlstScript);
      command.add(wcpOh+separator+"webcenter"+separator+"scripts"+separator+"samlsso"+separator+"configureUCM.py");
      setWlstDebugLog();
      rc = executeCommand();
      if(rc != 0)
        return rc;
      command.clear();
      command.add(execExtension);
      if(FmwProvisioningClientUtil.isWindows())
        command.add("/c");
      command.add(wcpBinLoc + separator + wlstScript);
      command.add(wcpOh+separator+"webcenter"+separator+"scripts"+separator+"samlsso"+separator+"configureCS.py");
      setWlstDebugLog();
      rc = executeCommand();
      if(rc != 0)
        return rc;
    }
    // Returns 0 only when every script succeeded; a failing script's result is returned above.
    return 0;
  }
}
