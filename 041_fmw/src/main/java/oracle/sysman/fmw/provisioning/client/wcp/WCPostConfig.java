/*
 * Finishes portal setup in three stages. It first runs configure_portal_to_ucm_connection.py, then
 * attachPolicy.py for each portal and discussion server, then two Java tasks,
 * ConfigureUCMWithIBRTask and RebuildUCMIndexTask. Connection values come from
 * fmwconfig.properties, which validateInput loads and execute requires, plus the
 * IntradocServerPort values read from the UCM and IBR config.cfg files under DOMAIN_HOME. The
 * discussion and pagelet URLs point at the external load balancer or frontend when one is
 * configured, otherwise directly at the first discussion and portlet servers. Commands run
 * strictly in sequence through the shared command, streamParams, env and secureCommand state.
 */
package oracle.sysman.fmw.provisioning.client.wcp;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class WCPostConfig extends BaseFmwProvisioningOperation {
  private String workDir = null;

  private final String MANDATORY_PARAMS = "workDir";

  public WCPostConfig() {
    super();
  }

  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    workDir = fmwprovInput.getStringParameters().get("workDir");
    configProps =
        loadPropertiesFromFile(workDir + separator + "fmwprov" + separator + "fmwconfig.properties");
  }

  public int execute() throws Exception {

    String domainPath = configProps.getProperty("DOMAIN_HOME");
    String wcpOh = configProps.getProperty("WCP_ORACLE_HOME");
    String wcpBinLoc = wcpOh + separator + "common" + separator + "bin";
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();
    String wlstScript = "wlst." + execExtension;
    List<String> portalServers =
        FmwProvisioningClientUtil.explodeString(configProps.getProperty("PORTAL_SERVERS"), ",");
    // Only the first portal, IBR and UCM servers feed the connection script, so each list must
    // have at least one entry.
    String spacesserverName = portalServers.get(0);

    List<String> ibrServers =
      FmwProvisioningClientUtil.explodeString(configProps.getProperty("IBR_SERVERS"), ",");
    String ibrserverName = ibrServers.get(0);
    List<String> ucmServers =
      FmwProvisioningClientUtil.explodeString(configProps.getProperty("UCM_SERVERS"), ",");
    String ucmServerListenAddress = 
      configProps.getProperty("LISTEN_ADDRESS_" + upper(ucmServers.get(0)));
    // This is the IBR managed server's listen port from fmwconfig. It is distinct from the IBR
    // IntradocServerPort read from config.cfg below, and both are passed to
    // ConfigureUCMWithIBRTask.
    String ibrserverPort = 
      configProps.getProperty("LISTEN_PORT_" + upper(ibrserverName));
    
    //Get LBR Config
    String lbrInternalUrl = configProps.getProperty("INTERNAL_LBR_URL"); 
    String lbrExternalUrl = configProps.getProperty("EXTERNAL_LBR_URL");
    // A frontend host stands in for a missing external load balancer. If FRONTEND_HTTP_PORT is
    // set, this yields an http URL of that host and port; otherwise it yields an https URL with
    // FRONTEND_HTTPS_PORT.
    if(FmwProvisioningClientUtil.isNullOrEmpty(lbrExternalUrl) &&  !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST"))){
      String frontEndHost = configProps.getProperty("FRONTEND_HOST");
      if(!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT")))
        lbrExternalUrl = "http://" + frontEndHost +":" + configProps.getProperty("FRONTEND_HTTP_PORT");
      else
        lbrExternalUrl = "https://" + frontEndHost +":" + configProps.getProperty("FRONTEND_HTTPS_PORT");        
    }

    String discussionURL = null;
    String pageletURL = null;
    String portletServerListenAddress = null;
    String portletServerListenPort = null;
    String configUcmPath = domainPath+separator+"ucm"+separator+"cs"+separator+"config"+separator+"config.cfg";
    String configIbrPath = domainPath+separator+"ucm"+separator+"ibr"+separator+"config"+separator+"config.cfg";
    // Both config.cfg files are parsed as properties, so their IntradocServerPort lines are read
    // as key=value pairs.
    Properties configPropsUcm = loadPropertiesFromFile(configUcmPath);
    Properties configPropsIbr = loadPropertiesFromFile(configIbrPath);
    String ucmIntrodocPort = configPropsUcm.getProperty("IntradocServerPort");
    String ibrIntrodocPort = configPropsIbr.getProperty("IntradocServerPort");
    // The portal's UCM connection port defaults to the content server's intradoc port, not its
    // HTTP listen port, while the host comes from the UCM server's listen address. An internal
    // load balancer replaces both values below.
    String ucmServerListenPort = ucmIntrodocPort;

    //Get Discussion Servers
    List<String> discussionServers =
      FmwProvisioningClientUtil.explodeString(configProps.getProperty("DISCUSSION_SERVERS"), ",");
    
    // With no external URL, both URLs use http with the listen address and port of the first
    // discussion server and of the first portlet server.
    if(FmwProvisioningClientUtil.isNullOrEmpty(lbrExternalUrl)){
      String discussionServerListenAddress = 
        configProps.getProperty("LISTEN_ADDRESS_" + upper(discussionServers.get(0)));
      String discussionServerListenPort = 
        configProps.getProperty("LISTEN_PORT_" + upper(discussionServers.get(0)));
      
    discussionURL = "http://" + discussionServerListenAddress + ":"+ discussionServerListenPort + "/owc_discussions";

    //Get Portlet Servers
    List<String> portletServers = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PORTLET_SERVERS"), ",");
    portletServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + upper(portletServers.get(0)));
    portletServerListenPort = configProps.getProperty("LISTEN_PORT_" + upper(portletServers.get(0)));
    pageletURL = "http://" + portletServerListenAddress+ ":"+ portletServerListenPort + "/pagelet";
    }else{
      discussionURL = lbrExternalUrl + "/owc_discussions";
      pageletURL = lbrExternalUrl + "/pagelet";      
      String[] urlParts = lbrExternalUrl.split(":");
      portletServerListenAddress = urlParts[1].replaceAll("//", "");
      portletServerListenPort = urlParts.length > 2 ? urlParts[2]
          : String.valueOf(new URL(lbrExternalUrl).getDefaultPort());
    }

    // A non-empty INTERNAL_LBR_URL overrides the UCM host and port given to the connection script.
    // It is split the same way as the external URL.
    if(!FmwProvisioningClientUtil.isNullOrEmpty(lbrInternalUrl)){
      String [] urlParts = lbrInternalUrl.split(":");
      ucmServerListenAddress = urlParts[1].replaceAll("//", "");
      ucmServerListenPort = urlParts.length > 2 ? urlParts[2]
          : String.valueOf(new URL(lbrInternalUrl).getDefaultPort());
    }
    
    command.clear();
    command.add(execExtension);
    if(FmwProvisioningClientUtil.isWindows())
      command.add("/c");
    command.add(wcpBinLoc + separator + wlstScript);
    command.add("configure_portal_to_ucm_connection.py");
    command.add("-u");
    command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
    command.add("-l");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
    command.add("-p");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
    command.add("-m");
    command.add(ucmServerListenAddress);
    command.add("-d");
    command.add(ucmServerListenPort);
    command.add("-s");
    command.add(spacesserverName);
    command.add("-c");
    command.add(discussionURL);
    command.add("-t");
    command.add(portletServerListenAddress);
    command.add("-y");
    command.add(portletServerListenPort);
    command.add("-x");
    command.add(pageletURL);
    command.add("-z");
    // -z takes the first discussion server's name, whereas -c carries the discussion URL built
    // above.
    command.add(discussionServers.get(0));
    // Only the admin password is streamed. It stays in streamParams through both attachPolicy
    // loops, because streamParams is not cleared until the Java tasks.
    streamParams.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    setCertificates();
    setWlstDebugLog();

    int exit = executeCommand();
    if (exit != 0) {
      return exit;
    }
    // attachPolicy.py runs once per portal server, targeting server/webcenter. The loop stops at
    // the first failure, and later servers are not processed.
    for (String server : portalServers) {
      command.clear();
      command.add(execExtension);
      if(FmwProvisioningClientUtil.isWindows())
        command.add("/c");
      command.add(wcpBinLoc + separator + wlstScript);
      command.add("attachPolicy.py");
      command.add("-l");
      command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
      command.add("-p");
      command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
      command.add("-t");
      command.add(configProps.getProperty("ADMIN_PROTOCOL"));
      command.add("-u");
      command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
      command.add("-c");
      command.add(server+"/webcenter");
      command.add("-y");
      command.add("webcenter");
      // env is emptied before each run, so entries from an earlier command do not carry into this
      // one before setCertificates and setWlstDebugLog are called.
      env.clear();
      setCertificates();
      setWlstDebugLog();
      exit = executeCommand();
      if (exit != 0) {
        return exit;
      }
    }

    // The same policy step runs for each discussion server, targeting server/owc_discussions. It
    // is reached only after every portal server succeeded.
    for (String server : discussionServers) {
      command.clear();
      command.add(execExtension);
      if(FmwProvisioningClientUtil.isWindows())
        command.add("/c");
      command.add(wcpBinLoc + separator + wlstScript);
      command.add("attachPolicy.py");
      command.add("-l");
      command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
      command.add("-p");
      command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
      command.add("-t");
      command.add(configProps.getProperty("ADMIN_PROTOCOL"));
      command.add("-u");
      command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
      command.add("-c");
      command.add(server + "/owc_discussions");
      command.add("-y");
      command.add("owc_discussions");
      env.clear();
      setCertificates();
      setWlstDebugLog();
      exit = executeCommand();
      if (exit != 0) {
        return exit;
      }
    }
    // The Java tasks run with the JDK under WCP_ORACLE_HOME. CLASSPATH joins the RIDC jar and
    // workDir with File.pathSeparator, which is a semicolon on Windows and a colon elsewhere.
    String javaHome = wcpOh + separator + "jdk";
    env.put("JAVA_HOME", javaHome);
    String jarLoc = wcpOh + separator + "ucm" + separator +"Distribution" + separator + "RIDC" + separator + "oracle.ucm.ridc-11.1.1.jar";
    env.put("CLASSPATH", jarLoc + File.pathSeparator + workDir);
    // execExtension is reused here to hold the java launcher name instead of the sh or cmd shell.
    execExtension = "java";
    if(FmwProvisioningClientUtil.isWindows())
      execExtension = "java.exe";
    String fontPath = javaHome + separator + "jre" + separator + "lib" + separator + "fonts";
    
    command.clear();
    // streamParams is emptied because these tasks take the password as an argument, not as stream
    // input.
    streamParams.clear();
    command.add(execExtension);
    command.add("ConfigureUCMWithIBRTask");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
    command.add(ucmIntrodocPort);
    command.add(ibrIntrodocPort);
    command.add(ibrserverPort);
    command.add("sysadmin");
    // secureCommand copies the arguments so far, then gets asterisks where command gets the
    // password, so the two lists differ only in that position. fontPath is added to both to keep
    // them aligned.
    secureCommand.addAll(command);
    command.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    secureCommand.add("******");
    command.add(fontPath);
    secureCommand.add(fontPath);
    // A nonzero exit from either Java task stops the run and is returned.
    exit = executeCommand();
    if (exit != 0) {
      return exit;
    }
    
    command.clear();
    // secureCommand is cleared together with command, so the masked copy is rebuilt to match the
    // second task.
    secureCommand.clear();
    command.add(execExtension);
    command.add("RebuildUCMIndexTask");
    command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
    command.add(ucmIntrodocPort);
    command.add("sysadmin");
    secureCommand.addAll(command);
    command.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));
    secureCommand.add("******");
    // RebuildUCMIndexTask runs only when ConfigureUCMWithIBRTask exited with 0.
    exit = executeCommand();
    if (exit != 0) {
      return exit;
    }
    
    return 0;
  }
}
