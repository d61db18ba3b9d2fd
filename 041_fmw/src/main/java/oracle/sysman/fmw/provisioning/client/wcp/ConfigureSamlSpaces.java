/*
 * Sets up SAML single sign-on between Spaces and UCM through four runs that share command and
 * streamParams, which are cleared between steps. fetchEncryptedPassword.py runs first and its
 * result is read from SamlEncryptedPassword.txt, then storeConfigSpaces.py runs. A keytool export
 * writes demoidentity.der. Finally, for each portal server a wcsamlsso.properties file is written
 * in the working directory, configureSpaces.py is run, and a per-server copy is kept. A nonzero
 * exit from any WLST run stops the sequence.
 */
package oracle.sysman.fmw.provisioning.client.wcp;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * <i>ConfigureSamlSpaces</i> configures SSO for Spaces with ucm
 */
public class ConfigureSamlSpaces extends BaseFmwProvisioningOperation
{
  private String workDir = null;
  private final String MANDATORY_PARAMS = "workDir";
  /**
   * This is captured when the object is created. The properties file and its per-server copies are
   * written in this directory.
   */
  private String cwd = System.getProperty("user.dir");

  @Override
  public void validateInput() throws Exception
  {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    workDir = fmwprovInput.getStringParameters().get("workDir");
    configProps = loadPropertiesFromFile(workDir + separator + "fmwprov" + separator + "fmwconfig.properties");
  }

  @Override
  public int execute() throws Exception
  {
    int exit;
    String wcpOh = configProps.getProperty("WCP_ORACLE_HOME");
    String wcpBinLoc = wcpOh + separator + "common"+ separator + "bin";
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();
    String wlstScript = "wlst." + execExtension;

    List<String> portalServers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PORTAL_SERVERS"), ",");
    // UCM servers pair with portal servers by position, so UCM_SERVERS needs at least as many
    // entries as PORTAL_SERVERS or get(i) throws.
    List<String> UcmServers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("UCM_SERVERS"), ",");

    //First execution of command
    /*
     * wlst.sh fetchEncryptedPassword.py -t <ADMIN_PROTOCOL> -l <ADMIN_SERVER_LISTEN_ADDRESS> -p <ADMIN_SERVER_LISTEN_PORT>
     *  -u <WLS_ADMIN_USERNAME> -d <DOMAIN_HOME>
     */
    command.clear();
    command.add(execExtension);
    if (FmwProvisioningClientUtil.isWindows())
      command.add("/c");
    command.add(wcpBinLoc + separator + wlstScript);
    command.add("fetchEncryptedPassword.py");

    command.add("-t");
    command.add(configProps.getProperty("ADMIN_PROTOCOL"));

    command.add("-l");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));

    command.add("-p");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));

    command.add("-u");
    command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));

    command.add("-d");
    command.add(configProps.getProperty("DOMAIN_HOME"));

    streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));

    setCertificates();

    setWlstDebugLog();
    exit = executeCommand();
    if (exit != 0) {
      return exit;
    }

    // The result of searching this file for "AES" becomes the certPassword entry in every
    // generated properties file.
    String SamlEncyptedPassword = searchTextInFile("SamlEncryptedPassword.txt", "AES");

    //Second execution of command
    /*
     * wlst.sh storeConfigSpaces.py -t <ADMIN_PROTOCOL> -l <ADMIN_SERVER_LISTEN_ADDRESS> -p <ADMIN_SERVER_LISTEN_PORT>
     *  -u <WLS_ADMIN_USERNAME>
     */
    command.clear();
    // Clearing stops the first step's password being fed again. This run's stdin is the password
    // followed by "y", in that order.
    streamParams.clear();
    command.add(execExtension);
    if (FmwProvisioningClientUtil.isWindows())
      command.add("/c");
    command.add(wcpBinLoc + separator + wlstScript);
    command.add("storeConfigSpaces.py");

    command.add("-t");
    command.add(configProps.getProperty("ADMIN_PROTOCOL"));

    command.add("-l");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));

    command.add("-p");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));

    command.add("-u");
    command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));

    streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    streamParams.add("y");

    setWlstDebugLog();
    // A failure here stops the sequence; the keytool export below does not.
    exit = executeCommand();
    if (exit != 0) {
      return exit;
    }

    //Third execution of command
    /*
    * $JAVA_HOME/bin/keytool  -export -keypass DemoIdentityPassPhrase -keystore
    * $MW_HOME/wlserver_10.3/server/lib/DemoIdentity.jks -storepass DemoIdentityKeyStorePassPhrase
    * -alias demoidentity -file $MW_HOME/wlserver_10.3/server/lib/demoidentity.der
    */

    streamParams.clear();
    command.clear();
    // keytool comes from the configured JAVA_HOME. The keystore directory is
    // MIDDLEWARE_HOME/wlserver_10.3/server/lib.
    String javaexecExtension = configProps.getProperty("JAVA_HOME") + separator +"bin"+ separator + "keytool";
    String libpath = configProps.getProperty("MIDDLEWARE_HOME") + separator +"wlserver_10.3"+ separator+ "server" + separator+ "lib";

    command.add(javaexecExtension);

    command.add("-export");

    command.add("-keypass");
    command.add("DemoIdentityPassPhrase");

    command.add("-keystore");
    command.add(libpath + separator + "DemoIdentity.jks");

    command.add("-storepass");
    command.add("DemoIdentityKeyStorePassPhrase");

    command.add("-alias");
    command.add("demoidentity");

    command.add("-file");
    command.add(libpath + separator + "demoidentity.der");

    // The demoidentity.der written here is the file that certPath in createSamlPropertiesFile
    // points to.
    executeCommand();

    //Fourth execution of command, once per portal server
    /*
    * wlst.sh configureSpaces.py, reading wcsamlsso.properties from the current directory
    */
    for(int i=0; i < portalServers.size(); i++)
    {
      String SpacesSeverName = portalServers.get(i);
      String UcmServerName = UcmServers.get(i);
      String SpacesUrl = null;
      String UcmUrl = null;

      if(!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST")) && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT")))
      {
        String OhsUrl = "http://" +  configProps.getProperty("FRONTEND_HOST") + ":" + configProps.getProperty("FRONTEND_HTTP_PORT");
        SpacesUrl = OhsUrl + "/webcenter";
        UcmUrl = OhsUrl;
      }
      else
      {
        // Without a front end, each URL uses that server's own listen address and port, looked up
        // under upper(name).
        String SpacesServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + upper(SpacesSeverName));
        String SpacesServerListenPort = configProps.getProperty("LISTEN_PORT_" + upper(SpacesSeverName));
        String UcmServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + upper(UcmServerName));
        String UcmServerListenPort = configProps.getProperty("LISTEN_PORT_" + upper(UcmServerName));
        SpacesUrl = "http://" + SpacesServerListenAddress + ":" + SpacesServerListenPort + "/webcenter";
        UcmUrl = "http://" + UcmServerListenAddress + ":" + UcmServerListenPort;
      }

      // The same wcsamlsso.properties file is regenerated for every server before its
      // configureSpaces.py run.
      createSamlPropertiesFile(SpacesSeverName,UcmServerName,SpacesUrl,UcmUrl,SamlEncyptedPassword);

      command.clear();
      command.add(execExtension);
      if (FmwProvisioningClientUtil.isWindows())
        command.add("/c");
      command.add(wcpBinLoc + separator + wlstScript);
      // The script path is absolute under the WCP Oracle home, while the properties file stays in
      // cwd.
      command.add(wcpOh + separator + "webcenter" + separator + "scripts" + separator + "samlsso" + separator + "configureSpaces.py");

      setWlstDebugLog();
      exit = executeCommand();
      if (exit != 0) {
        return exit;
      }

      // The copy is made only after a successful run. For server WC1 it is named
      // wcsamlsso_WC1.properties, so each server's inputs survive the next iteration.
      copyFile(cwd + separator + "wcsamlsso.properties", cwd + separator + "wcsamlsso_" + SpacesSeverName + ".properties");
    }
    return 0;
  }

  /**
   * Builds three sections, spaces_config, ucm_config and cs_config, as key=value lines and writes
   * them to cwd/wcsamlsso.properties.
   */
  private void createSamlPropertiesFile(String SpacesSeverName, String UcmServerName, String SpacesUrl, String UcmUrl, String SamlEncyptedPassword) throws IOException {
    StringBuffer sb = new StringBuffer();
    String fileLoc = cwd + separator + "wcsamlsso.properties";
    // adminURL is bare host:port with no scheme.
    String adminURL = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS") +":"+ configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
    // This path must equal the keytool -file target built in execute().
    String certPath = configProps.getProperty("MIDDLEWARE_HOME") + separator +"wlserver_10.3"+ separator+ "server" + separator+ "lib" + separator + "demoidentity.der";

    /*
    * File structure for conf properties is as follows:
    * <spaces.configFile>.secure
    * <spaces.keyFile>.secure
    * <spaces.adminURL>
    * <spaces.serverName>
    * <spaces.usesSSL>
    * <spaces.url>
    * <spaces.certAlias>
    * <spaces.certPassword>
    * <spaces.certPath>
    */

    Map<String, String> spacesConfig =  new HashMap<String, String>();
    spacesConfig.put("configFile", "spacesconfig.secure");
    spacesConfig.put("keyFile", "spaceskey.secure");
    spacesConfig.put("adminURL", adminURL);
    // Both spaces and ucm sections always set usesSSL=false and the demoidentity alias. Only
    // spaces gets url and certPassword.
    spacesConfig.put("usesSSL", "false");
    spacesConfig.put("url", SpacesUrl);
    spacesConfig.put("serverName", SpacesSeverName);
    spacesConfig.put("certAlias", "demoidentity");
    spacesConfig.put("certPassword", SamlEncyptedPassword);
    spacesConfig.put("certPath", certPath);

    /*
    * <ucm.configFile>.secure
    * <ucm.keyFile>.secure
    * <ucm.adminURL>
    * <ucm.serverName>
    * <ucm.usesSSL>
    * <ucm.certAlias>
    * <ucm.certPath>
    */

    Map<String, String> ucmConfig =  new HashMap<String, String>();
    ucmConfig.put("configFile", "ucmconfig.secure");
    ucmConfig.put("keyFile", "ucmkey.secure");
    ucmConfig.put("adminURL", adminURL);
    ucmConfig.put("usesSSL", "false");
    ucmConfig.put("serverName", UcmServerName);
    ucmConfig.put("certAlias", "demoidentity");
    ucmConfig.put("certPath", certPath);

    /*
    * <cs.url>
    */
    Map<String, String> csConfig =  new HashMap<String, String>();
    csConfig.put("url", UcmUrl);

    // Print all properties under spaces_config
    sb.append("[spaces_config]").append("\n");
    // HashMap order is unspecified, so key order within a section can vary, while the section
    // order is fixed.
    for (String key : spacesConfig.keySet()) {
        sb.append(key).append("=").append(spacesConfig.get(key)).append("\n");
    }

    // Print all properties under ucm_config
    sb.append("[ucm_config]").append("\n");
    for (String key : ucmConfig.keySet()) {
        sb.append(key).append("=").append(ucmConfig.get(key)).append("\n");
    }

    // Print all properties under cs_config
    sb.append("[cs_config]").append("\n");
    for (String key : csConfig.keySet()) {
        sb.append(key).append("=").append(csConfig.get(key)).append("\n");
    }

    writeStringToFile(sb.toString(), fileLoc, false);
  }
}
