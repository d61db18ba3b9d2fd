/*
 * Clones a WebLogic domain onto this host from a domain archive in the work directory.
 * validateInput must run first. It loads fmwconfig.properties from workDir and resolves the
 * WebLogic and Java homes that execute relies on. execute runs extractMovePlan, rewrites the plan
 * into finalMovePlan.xml with an 11g or a 12c manipulator, runs pasteConfig with that plan, and
 * then starts or checks the Admin Server. Each external step is built in the inherited command,
 * env and streamParams collections, which are cleared between steps so that arguments do not carry
 * over.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlan11gManipulator;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlanManipulator;

public class PasteDomain extends BaseFmwProvisioningOperation
{

  /**
   * These stay null until validateInput runs, and execute reads them along with configProps.
   */
  private String         javaHome          = null;
  private String         mwHome            = null;
  private String         workDir           = null;
  private String         wlsHome           = null;

  /**
   * explodeString splits this comma-separated list and checkMandatoryParameters checks the names.
   * Only workDir is required here; every other setting comes from fmwconfig.properties.
   */
  private final String MANDATORY_PARAMS = "workDir";


  /* (non-Javadoc)
   * @see oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation#validateInput()
   */
  @Override
  public void validateInput() throws Exception
  {
        
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));
    
    workDir = fmwprovInput.getStringParameters().get("workDir");
    
    // configProps holds every setting that execute reads, such as DOMAIN_HOME, WLS_VERSION and the
    // admin credentials.
    configProps = loadPropertiesFromFile(workDir + separator +
    "fmwconfig.properties");

    mwHome = configProps.getProperty("MIDDLEWARE_HOME");
    
    output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
    wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
    output("Found WebLogic Server Home: " + wlsHome);
    
    output("Fetching Java Home from WebLogic Server Home: " + wlsHome);
    javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
    // Falls back to the JAVA_HOME property when the directory derived from the WebLogic home does
    // not exist.
    if (!doesFileExist(javaHome))
      javaHome = configProps.getProperty("JAVA_HOME");
    output("Found Java Home: " + javaHome);
        
  }

  /* (non-Javadoc)
   * @see oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation#execute()
   */
  @Override
  public int execute() throws Exception
  {
    String wlsVersion = configProps.getProperty("WLS_VERSION");
    String domainHome = configProps.getProperty("DOMAIN_HOME");
    String appsHome = configProps.getProperty("APPLICATIONS_HOME");
    // The admin password is written to this file and handed to pasteConfig with -dap, so it never
    // appears in the argument list.
    String passFile = workDir + separator + "adminPassWord.txt";
    String archiveLoc = workDir + separator +
        "domainArchive.jar";
    final String logDir = getLogDirectory();
    String planDir = workDir + separator + "domainplan";
    String tmpDir = workDir + separator+"tmp";

    String oracleCommonLoc = mwHome + separator + "oracle_common";
    String oracleCommonBinLoc = oracleCommonLoc + separator + "bin";
    
    String execExtension = FmwProvisioningClientUtil.getShOrCmd();

    String adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
    
    final String wlsBinLoc = wlsHome + separator + "common" + separator+ "bin";
    final String wlstScript = wlsBinLoc  + separator+ "wlst." + execExtension;
	final boolean windows = FmwProvisioningClientUtil.isWindows();
    final String adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
    final String adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
    final String adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
    final String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
    
    // is12c picks the move plan manipulator, and is1221 decides whether pasteConfig also receives
    // the admin user name through -dau.
    boolean is12c = is12c(wlsVersion);
    boolean is1221 = FmwProvisioningClientUtil.
    compareVersions(wlsVersion, "12.2.1.0.0");
    
    //Cleanup
    delete(planDir);
    

    // The cloning client jar from oracle_common/jlib is loaded before the move plan manipulators
    // below are used.
    loadJars(oracleCommonLoc + separator + "jlib" + separator + "cloningclient.jar");

    writeStringToFile(adminPassword, passFile, true);

    // ---- Generate move plan ---- //
    String extractMovePlanScript = "extractMovePlan." + execExtension;
    // The command is laid out as the shell, then "/c" on Windows, then the script path and its
    // options. extractMovePlan reads the archive given by -al and writes plans into planDir
    // (-pdl), which was emptied just above.
    command.add(execExtension);
    if(FmwProvisioningClientUtil.isWindows()){
    	command.add("/c");
    }
    command.add(oracleCommonBinLoc + separator + extractMovePlanScript);
    command.add("-javaHome");
    command.add(javaHome);
    command.add("-al");
    command.add(archiveLoc);
    command.add("-pdl");
    command.add(planDir);
    command.add("-ldl");
    command.add(logDir);
    command.add("-silent");
    command.add("true");
    command.add("-debug");
    command.add("true");

    // Points the temporary directory of the cloning tools at workDir/tmp.
    env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + tmpDir);
    
    setWlstDebugLog();

    // A non-zero exit is returned before the plan is edited or anything is pasted.
    int exit = executeCommand();
    if (exit != 0)
      return exit;

    // ---- Update move plan ---- //
    if (!is12c)
      new MovePlan11gManipulator(fmwprovInput, configProps).
              updateMovePlan(planDir, "finalMovePlan.xml");
    else
      new MovePlanManipulator(fmwprovInput, configProps).
      updateMovePlan(planDir, "finalMovePlan.xml");

    // Both collections are reused for pasteConfig. Without clearing them, the extract arguments
    // and environment would come before the new ones.
    command.clear();
    env.clear();

    // ---- Paste Configuration ---- //
    final String movePlan = planDir + separator +
        "finalMovePlan.xml";

    associateLogFilesWithJob(movePlan);

    
    
    String pasteConfigScript = "pasteConfig." + execExtension;
    command.add(execExtension);
    if(FmwProvisioningClientUtil.isWindows()){
        command.add("/c");
    }
    command.add(oracleCommonBinLoc + separator + pasteConfigScript);
    command.add("-javaHome");
    command.add(javaHome);
    command.add("-al");
    command.add(archiveLoc);
    command.add("-tdl");
    command.add(domainHome);
    
    // -ad is passed only when APPLICATIONS_HOME is set and non-empty.
    if (!FmwProvisioningClientUtil.isNullOrEmpty(appsHome)){
      command.add("-ad");
      command.add(appsHome);
    }
    
    command.add("-tmw");
    command.add(mwHome);

    
    if(is1221)
    {
        command.add("-dau");
        command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
    }
    
    
    command.add("-dap");
    command.add(passFile);
    command.add("-mpl");
    command.add(movePlan);
    command.add("-ldl");
    command.add(logDir);
    command.add("-silent");
    command.add("true");
    command.add("-debug");
    command.add("true");
    
    env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + tmpDir);
    
    setWlstDebugLog();
	resetStartTime();
    exit = executeCommand();
    
    // Logs are attached to the job before the exit code is checked, so a failed paste still leaves
    // its logs with the job.
    associateLogDirFilesWithJob(logDir);
    
    if (exit != 0)
      return exit;

    // ---- Start Admin server ---- //
    command.clear();
    env.clear();
    boolean is1213OrAbove = FmwProvisioningClientUtil.compareVersions(wlsVersion,
            "12.1.3.0.0");
    
    // From 12.1.3.0.0 on, a StartAdminServer operation that shares this input starts the Admin
    // Server. The input is renamed for it and renamed back to pasteDomain only after it returns
    // zero.
    if(is1213OrAbove)
    {
        output("This is WebLogic version 12.1.3.0.0 or higher");
        output("Starting Admin Server");
        final BaseFmwProvisioningOperation newOper = new StartAdminServer();
        fmwprovInput.rename("startAdminServer");
        newOper.setFmwprovInput(fmwprovInput);
        newOper.validateInput();
        exit = newOper.execute();
        if (exit != 0)
            return exit;
        
        fmwprovInput.rename("pasteDomain");
    }
    else{
        // Older versions only run checkAdminServerStatus.py in START mode, logging to
        // workDir/logs/<ADMIN_SERVER_NAME>_startup.log. The password goes through streamParams
        // instead of the argument list.
        final String sLogDir = workDir + separator + "logs";
        final String logFile = sLogDir + separator+
        configProps.getProperty("ADMIN_SERVER_NAME")+"_startup.log";
        output("Checking status of the Admin Server");
        createDirectory(sLogDir);
        
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
        }
        
        command.add(wlstScript);
        command.add("checkAdminServerStatus.py");
        command.add("-t");
        command.add(adminProtocol);
        command.add("-a");
        command.add(adminListenAddress);
        command.add("-p");
        command.add(adminListenPort);
        command.add("-u");
        command.add(adminUsername);
        command.add("-f");
        command.add(logFile);
        command.add("-m");
        command.add("START");
        streamParams.add(adminPassword);

        setCertificates();
        setWlstDebugLog();
        
        // This exit code is not kept, so exit still holds the pasteConfig result at this point.
        executeCommand();
        command.clear();
        env.clear();
        streamParams.clear();
    }

    // Configure startup arguments
    String startupArgFile = workDir + separator + "startupArgs.properties";

    // startupArgs.properties is applied through configureStartupArgs.py only for versions below
    // 12.1.3.0.0. On later versions this step does not read the file.
    if(doesFileExist(startupArgFile))
    {
    	if(!is1213OrAbove){
            command.add(execExtension);
            if (windows)
            {
                command.add("/c");
            }
            
            command.add(wlstScript);
            command.add("configureStartupArgs.py");
            command.add("-t");
            command.add(configProps.getProperty("ADMIN_PROTOCOL"));
            command.add("-a");
            command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
            command.add("-p");
            command.add(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
            command.add("-u");
            command.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
            command.add("-f");
            command.add(startupArgFile);
            streamParams.add(adminPassword);

            setCertificates();
            setWlstDebugLog();
            
            exit = executeCommand();
    	}
    }
    
    // By this point every earlier failure has already returned and the status-check result was
    // discarded, so exit is zero unless configureStartupArgs.py ran and failed.
    return exit;
  }
}
