/*
 * Restarts the domain's Admin Server in one of two ways: through Node Manager with
 * restartAdminServer.py, or by running the domain's stop and start scripts and then checking with
 * checkAdminServerStatus.py. getMandatoryInputs supplies workDir, while wlsHome, domainHome,
 * configProps and windows come from ServerOperation. execute prepares the log directory, boot
 * properties, certificates and WLST debug logging once. The chosen path then builds its commands
 * in the inherited command, env and streamParams collections.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;

import oracle.sysman.fmw.provisioning.client.api.ServerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class RestartAdminServer extends ServerOperation
{
  private final String MANDATORY_PARAMS = "workDir";
  private String mwHome = null;
  
  @Override
  public int execute() throws IOException, InterruptedException
  {
    serverName = configProps.getProperty("ADMIN_SERVER_NAME");
    
    String logDir = workDir + separator + "logs";
    String logFile = logDir + separator + serverName + "_startup.log";
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();
    String wlstScript = wlsHome + separator + "common" + separator + "bin" + separator + "wlst." + execExtension;
    mwHome = configProps.getProperty("MIDDLEWARE_HOME");

    createDirectory(logDir);
    
    // The useNm boolean parameter selects Node Manager; without it the domain scripts are used.
    boolean useNm = fmwprovInput.getBooleanParameters().contains("useNm");
        
    createBootDotProperties();
    
    setCertificates();
    
    setWlstDebugLog();

    if(useNm)
        return restartUsingNm(wlstScript, logFile, execExtension, windows);
    else
        return restartUsingScript(wlstScript, logFile, execExtension, windows);
  }
  
 @Override
    protected void getMandatoryInputs()throws Exception{
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));
    workDir = fmwprovInput.getStringParameters().get(
    "workDir");
 }
  
  private int restartUsingNm(String wlstScript, String logFile, String execExtension, boolean windows)throws IOException
  {
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
        }
        command.add(wlstScript);
        command.add("restartAdminServer.py");
        prepareCommonParams(logFile);
        
        String domainPath = configProps.getProperty("DOMAIN_HOME");
        final File file = new File(domainPath);
        // The domain name is the last element of DOMAIN_HOME, so /u01/domains/base_domain gives
        // base_domain.
        String domainName = file.getName();
        command.add("-e");
        command.add(domainPath);
        command.add("-d");
        command.add(domainName);
        command.add("-l");
        command.add(configProps.getProperty("NM_LISTEN_ADDRESS_FOR_ADMINSERVER"));
        command.add("-o");
        command.add(configProps.getProperty("NM_LISTEN_PORT_FOR_ADMINSERVER"));
        command.add("-m");
        command.add(configProps.getProperty("NODE_MANAGER_USERNAME"));
        // The Node Manager password goes through streamParams rather than the argument list.
        streamParams.add(configProps.getProperty("NODE_MANAGER_PASSWORD"));
        
        int exit = executeCommand();
        
        associateServerLogFiles();
        
        return exit;
  }
  
  private int restartUsingScript(String wlstScript, String logFile, String execExtension, boolean windows)throws IOException, InterruptedException
  {
    final String stopScript = domainHome + separator + "bin" + separator + "stopWebLogic." + execExtension;
     
    command.add(execExtension);
    if (windows)
    {
        command.add("/c");
    }
    command.add(stopScript);
    output("Stopping Admin Server");
    
    int exit = executeCommand();
    // If stopping fails, its exit code is returned and no start is attempted.
    if (exit != 0)
        return exit;
    
    // The start script sits in the domain root, while the stop script is under bin.
    final String startScript = domainHome + separator + "startWebLogic." + execExtension;
        
    // Do not provide any jvm arguments
    env.remove("JAVA_OPTIONS");
   
    command.clear();
    command.add(execExtension);
    if (windows)
    {
        command.add("/c");
        // On Windows, "start" launches the script separately from this cmd invocation.
        command.add("start");
    }
    
    command.add(startScript);
    
    final String logDir = domainHome + separator + "servers" + separator + serverName + separator + "logs";
    createDirectory(logDir);
    output("Starting Admin Server");
    
    final String outputFile = logDir + separator + serverName + ".out";
    // WLS_REDIRECT_LOG sends the server output to servers/<name>/logs/<name>.out, whose directory
    // was created just above.
    env.put("WLS_REDIRECT_LOG", outputFile);

    // The exit code of the start is not kept; the status check below decides the result.
    executeCommand(false, true, false);

    command.clear();
    env.clear();

    setCertificates();
    
    output("Checking status of the Admin Server");
    command.add(execExtension);
    if (windows)
    {
        command.add("/c");
    }
    command.add(wlstScript);
    command.add("checkAdminServerStatus.py");
    
    prepareCommonParams(logFile);
    
    // Remove the target server name
    command.remove("-n");
    // List.remove(Object) drops only the first matching element, so these calls must follow
    // prepareCommonParams, which adds "-n" and the server name.
    command.remove(serverName);
    
    command.add("-m");
    command.add("START");

    exit = executeCommand();
    
    associateServerLogFiles();
    
    return exit;
  }

  
}
