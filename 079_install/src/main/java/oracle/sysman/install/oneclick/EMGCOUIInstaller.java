/*
 * Runs installer sessions for one or more homes and reports their progress, keeping all shared
 * state in static fields. Each install entry point copies OUIInputMap into ngoui_inputs, drives a
 * NextGenInstaller through initialize, prepare and execute, and disposes it in a finally block.
 * Three of them also add the root script paths the installer reports to RootSHList, skipping
 * duplicates. Inventory helpers open inventory sessions to look up homes, home names, components
 * and free name suffixes. The nested OUIAPIHandlers answers alert, cancel and retry callbacks and
 * merges byte and percentage reports into one overall value, split across TotalNoOfSessions and
 * offset by CurrentSessionIndex.
 */
package oracle.sysman.install.oneclick;

import com.oracle.cie.nextgen.common.logging.LoggingException;
import com.oracle.cie.nextgen.common.logging.OUILogManagerFactory;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import oracle.ewt.alert.Alert;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.apis.NextGenInstaller;
import oracle.sysman.nextgen.factory.NextGenInstallerFactory;
import oracle.sysman.nextgen.utils.NextGenInventoryUtil;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicAPISessionDetails;
import oracle.sysman.oii.oiic.OiicIOUIAPISession;
import oracle.sysman.oii.oiic.OiicIllegalStateException;
import oracle.sysman.oii.oiic.OiicInstallAPIException;
import oracle.sysman.oii.oiic.OiicInstallCancelHandler;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiic.OiicSummaryInformation;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifj.OiifjInstallCancelDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressPhases;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixUtilityOps;

public class EMGCOUIInstaller {
  /**
   * Created lazily by getOUIAPIInstaller. install1 and prepareForInstall1 also read this field
   * directly, so they rely on that method having run first. prepareForInstall1 meets this itself,
   * because it calls getOUIAPIInstaller before it reads the mode.
   */
  static OiicAPIInstaller ouiAPIInstaller;
  static ArrayList installSessionsDetailsList;
  /**
   * Progress bar and label that the handlers update. In GUI runs they are bound from the install
   * progress dialog or from the caller; otherwise they are left as they are, so they may be null
   * when the run has no GUI.
   */
  static JProgressBar progressBar;
  static JLabel progressBarLabel;
  /**
   * Size in bytes of the current session's work, as reported through setTotalBytes. addBytes turns
   * bytes into a percentage only while this is positive, and addPercentage converts percentages
   * back into bytes with it.
   */
  static long TotalBytes = 0;
  /**
   * Number of sessions the overall progress is divided among; setPercentage gives each session an
   * equal slice of InstallPercentage. It is used as a divisor, so it must be nonzero before scaled
   * percentages arrive.
   */
  static int TotalNoOfSessions = 0;
  /**
   * addBytes and setPercentage choose the progress slice from this index. agentInstall and
   * agentInstall1 decrement it after a run, install1 increments it on later calls once CurrentHome
   * is set, and getSummaryInformation sets it to each session index in turn.
   */
  public static int CurrentSessionIndex = 0; //start with index 0(this index denotes the current session being processed by user
  /**
   * Bytes counted so far for the current session; reset by prepareForInstall1 and, per session, by
   * getSummaryInformation.
   */
  static long CurrentBytes = 0;
  /**
   * Stays -1 until install1 first picks a home type from INSTALL_TYPE; after that, each later
   * install1 call in installation mode moves it and CurrentSessionIndex on by one. The config-only
   * path leaves it at -1, so that branch sets the session count again on every call.
   */
  static int CurrentHome = -1;
  
  /**
   * Holds PREPAREONLY or INSTALLONLY. addBytes ignores byte reports while preparing and
   * addPercentage acts only while installing, so progress sent during preparation does not move
   * the bar.
   */
  static int CurrentOperation;
  
  /**
   * Home type codes that install1 stores in CurrentHome: INSTALL_TYPE 0 gives DBHOME, 1 and 3 give
   * OMSHOME, and 4 gives AGENTHOME.
   */
  final static int DBHOME = 1;
  final static int OMSHOME = 2;
  final static int AGENTHOME = 3;
  /**
   * Values of CurrentOperation: prepareForInstall1 sets PREPAREONLY and install1 sets INSTALLONLY.
   */
  final static int PREPAREONLY = 1;
  final static int INSTALLONLY = 2;
  
  /**
   * Details of the single session built in prepareForInstall1 from the chosen map's
   * ORACLE_HOME_NAME and ORACLE_HOME entries.
   */
  static OiicAPISessionDetails sessionDetails;
  /**
   * One handler instance registered for alerts, cancel, retry and interview progress on the
   * session opened in prepareForInstall1. Other paths create fresh handlers, which still share
   * this class's static progress fields.
   */
  static OUIAPIHandlers ouiHandler = new OUIAPIHandlers();
  /**
   * Session opened by prepareForInstall1. install1 uses it on the non-installation path and
   * disposes and clears it before returning.
   */
  static OiicIOUIAPISession OUIAPISession;
  /**
   * Home name suffix stored by setOHAndOHNAME; getOracleHomeNameSuffix returns it, or an empty
   * string before it is set.
   */
  static String s_homeNameSuffix;
  /**
   * Names of the homes last read from getAllHomesInfo, rebuilt by both calculate methods.
   * isValidHomeName fills it on first use and rejects names already in it.
   */
  static Vector allOracleHomeNamesVector = null;
  /**
   * A value of 1 selects the installation path in install1 and prepareForInstall1;
   * prepareForInstall(JProgressBar, JLabel) sets it. Any other value takes the deinstall map and
   * the non-installation branch.
   */
  static int currentMode;
  static long timerForRefresh;
  /**
   * Last value accepted by setPercentage; runs without a GUI read it in place of the bar's value
   * when comparing and adding.
   */
  static int percentageCompleted;

  /**
   * Creates the installer on the first call and publishes the same instance to
   * EMGCInstallStaticVariables.ouiAPIInstaller, so both references point to one object; later
   * calls return the cached instance.
   */
  public static OiicAPIInstaller getOUIAPIInstaller() {
    if( ouiAPIInstaller == null ) {
      ouiAPIInstaller = OiicAPIInstaller.getAPIInstallerInstance ();
      EMGCInstallStaticVariables.ouiAPIInstaller = ouiAPIInstaller;     
    }
    return ouiAPIInstaller;
  }

  public static void initializeOUIAPIInstaller(OiicAPIInstaller ouiAPIInstaller,
                                               Properties props,
                                               int mode) {
  }


  /**
   * Sets the installer timestamp system property and starts logging at INFO level in
   * loggingLocation. On non-UNIX platforms, a location equal to the scratch path (ignoring case)
   * is refused and nothing is set up.
   */
  public static void setLogsLocation(String loggingLocation,
                                     String timestamp) {

    // On non-UNIX platforms the scratch path is not used as the log location.
    if(!EMGCInstallStaticVariables.b_isUNIX){
        if(loggingLocation.equalsIgnoreCase(EMGCInstallStaticVariables.s_scratchPath)){
            return;
        }
    }
    
    System.setProperty("oracle.installer.timestamp",timestamp);
    // Any failure while setting up logging is only appended to the text log and never reaches the
    // caller, so the install carries on.
    try {
        OUILogManagerFactory.getInstance().setupLogging("Level.INFO", loggingLocation);
      } catch (LoggingException e) {
        OiiolTextLogger.appendException(e);
      }catch(Exception e){
          OiiolTextLogger.appendException(e);
      }
  }

  /**
   * Chooses where installer logs go. A full install takes the installer's default location. When
   * that is null, a clean machine that supplied INVENTORY_LOCATION uses that location plus "logs",
   * and any other case uses the scratch path. Config-only or plugins-only runs return
   * OMS_ORACLE_HOME/cfgtoollogs/oui. Example: with no default location, a clean UNIX machine and
   * INVENTORY_LOCATION "/u01/inv", the result is "/u01/inv/logs".
   */
  public static String getLogsLocation() {
    OiicAPIInstaller ouiAPIInstaller = getOUIAPIInstaller();
      String logLocation;
      if(!EMGCInstaller.b_onlyConfig && !EMGCInstaller.b_onlyPluginsInstall){
        logLocation = ouiAPIInstaller.getDefaultLogLoc();
        if(logLocation == null){
            if(isCleanMachine() && EMGCInstallStaticVariables.OUIInputMap.containsKey("INVENTORY_LOCATION")){
                logLocation = (String)EMGCInstallStaticVariables.OUIInputMap.get("INVENTORY_LOCATION") + 
                    File.separator + "logs";
            }else{
          logLocation = EMGCInstallStaticVariables.s_scratchPath;
            }
        }
        return logLocation;  
      }
      logLocation =EMGCInstallStaticVariables.OMS_ORACLE_HOME  + File.separator  +"cfgtoollogs"  + File.separator  + "oui";
    return logLocation;
  }

  /**
   * Runs one agent install with a fresh NextGenInstaller: it pushes the shared map into
   * ngoui_inputs, creates a session with new handlers, prepares, executes, records root scripts
   * and disposes the session. An installer error is logged; unless b_ignoreOUIAPIExceptions is
   * set, it is also shown and reported as error 102. The installer itself is disposed in every
   * case.
   */
  public static void agentInstall() {
      NextGenInstaller installer = NextGenInstallerFactory.getInstaller ();
      try {

          // EM_UPLOAD_PORT is removed from the shared map itself, so the key stays gone for every
          // later step that reads OUIInputMap.
          EMGCInstallStaticVariables.OUIInputMap.remove("EM_UPLOAD_PORT");
          // map2 is the same map object, not a copy, so both printMap calls print the same
          // contents.
          HashMap map2 = EMGCInstallStaticVariables.OUIInputMap;
          if(EMGCInstaller.b_printMap){
              System.out.println("======map values=====");
              EMGCUtil.printMap(EMGCInstallStaticVariables.OUIInputMap);
              System.out.println("======map values with component name=====");
              EMGCUtil.printMap(map2);
          }
          EMGCInstallStaticVariables.ngoui_inputs.setVariables(map2);
          installer.initialize( EMGCInstallStaticVariables.ngoui_inputs );
          OUIAPIHandlers ouiAPIHandlers = new OUIAPIHandlers();
          installer.createSession( ouiAPIHandlers );
          installer.prepare( ouiAPIHandlers );
          installer.execute();
          // A root script location is added to RootSHList only if it is not already listed, so
          // sessions that share a script give one entry; every location is still written to the
          // log.
          OiifmIRootShInfo[] rootScripts = installer.getRootShInfo();

          for(int i =0;rootScripts!= null  && i< rootScripts.length; i++)
          {
                if(!EMGCInstallStaticVariables.RootSHList.contains(rootScripts[i].getRootShLocation())){
                    EMGCInstallStaticVariables.RootSHList.add(rootScripts[i].getRootShLocation());
                }
              EMGCLoggingUtil.writeToLog("root scripts" + ":" + rootScripts[i].getRootShLocation());
          }
          installer.disposeSession();
      } catch (NextGenInstallerException ex) {
          OiiolTextLogger.appendException(ex);
          ex.printStackTrace(System.out);
          if (!EMGCInstaller.b_ignoreOUIAPIExceptions){
            EMGCPopupUtil.showError(null, ex.getMessage());
            EMGCLoggingUtil.error(ex.getMessage(), 102);
          }
          
      } finally {
          installer.dispose();
      }
      // Runs after the try block whether or not a NextGenInstallerException was caught, stepping
      // the shared session index back by one.
      CurrentSessionIndex--;      
  }
  /**
   * Installs the agent from the zip shipped under OMS_BASEDIR/sysman/agent. It unpacks that zip
   * into sysman/agent/tmp/, then unpacks agentcore.bin from there into tmp2/, and points
   * FROM_LOCATION at tmp2/Disk1/stage. It then runs the same initialize, createSession, prepare
   * and execute sequence as agentInstall. If no matching zip is found it returns without
   * installing.
   */
  public static void agentInstall1(){
      // A file name qualifies only if it has letters, digits, underscores and dots before ".zip":
      // "agent_core.zip" matches, but "agent-core.zip" does not because of the hyphen.
      String regexpr = "[0-9a-zA-Z_\\.]+\\.zip";
      File[] filesindir = null;
      String agentziplocation = null;
      File agentfileloc = new File(EMGCInstallStaticVariables.OUIInputMap.get("OMS_BASEDIR")+"/sysman/agent");
      OiiolTextLogger.appendText("agent install from location: "+agentfileloc);
      if(agentfileloc.exists() && agentfileloc.isDirectory()){
          filesindir = agentfileloc.listFiles();
          // Every entry is tested, so when several zips match, the last one in listFiles order is
          // used.
          for(int i=0; i<filesindir.length ; i++){
              if(filesindir[i].getName().matches(regexpr)){
                  agentziplocation = filesindir[i].getAbsolutePath();
              }
          }
      }
      OiiolTextLogger.appendText("agent zip location: "+agentziplocation);
      // If no zip matched, or the zip disappeared before this check, the method returns early and
      // CurrentSessionIndex is left unchanged.
      if(agentziplocation == null || !(new File(agentziplocation).exists())){
          return;
      }
      //unzip the agent zip.
      String tmpomshomelocationtounzip = EMGCInstallStaticVariables.OUIInputMap.get("OMS_BASEDIR")+"/sysman/agent/tmp/";
      String tmpomshomelocationtounzip2 = EMGCInstallStaticVariables.OUIInputMap.get("OMS_BASEDIR")+"/sysman/agent/"+"tmp2/";
      String unziplocation = EMGCInstallStaticVariables.OUIInputMap.get("OMS_BASEDIR")+"/bin/unzip";
      // Two unzip steps with the unzip under OMS_BASEDIR/bin: first the outer zip, then
      // agentcore.bin, which is unpacked as an archive in its own right into the second directory.
      // The stage must exist under tmp2/Disk1/stage afterwards.
      EMGCUtil.unzipOracleHome(unziplocation, agentziplocation, tmpomshomelocationtounzip);
      EMGCUtil.unzipOracleHome(unziplocation, tmpomshomelocationtounzip+"/agentcore.bin", tmpomshomelocationtounzip2);
      String fromLocation = tmpomshomelocationtounzip2+"Disk1/stage";
      EMGCLoggingUtil.writeToLog("Agent from location = "+fromLocation);
      String agent_base = (String)EMGCInstallStaticVariables.OUIInputMap.get("AGENT_BASE_DIR");


      NextGenInstaller installer = NextGenInstallerFactory.getInstaller ();
      try {

           if(EMGCInstaller.b_printMap){
              System.out.println("======map values=====");
              EMGCUtil.printMap(EMGCInstallStaticVariables.OUIInputMap);
          }
          // The whole shared map is pushed first; the single variables set next then override it
          // for this agent session only.
          EMGCInstallStaticVariables.ngoui_inputs.setVariables(EMGCInstallStaticVariables.OUIInputMap);
          // ORACLE_HOME is set twice, and the later call replaces the map's value with
          // AGENT_BASE_DIR, so the agent is installed under the agent base directory.
          EMGCInstallStaticVariables.ngoui_inputs.setVariable("ORACLE_HOME",(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME"));
          EMGCInstallStaticVariables.ngoui_inputs.setVariable("INSTALL_TYPE","Cloud Control Agent Complete");
          EMGCInstallStaticVariables.ngoui_inputs.setVariable("FROM_LOCATION",fromLocation);
          EMGCInstallStaticVariables.ngoui_inputs.setVariable("ORACLE_HOME",agent_base);
          installer.initialize( EMGCInstallStaticVariables.ngoui_inputs );
          OUIAPIHandlers ouiAPIHandlers = new OUIAPIHandlers();
          installer.createSession( ouiAPIHandlers );
          installer.prepare( ouiAPIHandlers );
          installer.execute();
          installer.disposeSession();
      } catch (NextGenInstallerException ex) {
          OiiolTextLogger.appendException(ex);
          ex.printStackTrace(System.out);
          if (!EMGCInstaller.b_ignoreOUIAPIExceptions){
            EMGCPopupUtil.showError(null, ex.getMessage());
            EMGCLoggingUtil.error(ex.getMessage(), 102);
          }
          
      } finally {
          installer.dispose();
      }
      CurrentSessionIndex--;      
  }
/**
 * Builds a new map whose keys carry a component prefix. Keys listed in sessionVars, or already
 * starting with "oracle.", are copied unchanged. Every other key gets "oracle.sysman.top.oms:"
 * when comptobeappended equals "oms" ignoring case, and "oracle.sysman.top.agent:" for any other
 * value. Example with "OMS": "ORACLE_HOME" stays as is, while "OMS_HOME" becomes
 * "oracle.sysman.top.oms:OMS_HOME". Values are stored by reference, and the input map is left
 * unchanged.
 */
public static HashMap prefixCompsToVars(Map map, String comptobeappended)
{
      HashMap newMap = new HashMap();
      List sessionVars = Arrays.asList(new String[] {
          "ORACLE_HOME_NAME", "ORACLE_HOME", "INSTALL_TYPE", "FROM_LOCATION", "COLLECTOR_IGNORE_CONFIGURATION",
          "COLLECTOR_IGNORE_FAILURES", "COLLECTOR_USE_OBFUSCATED_PASSWORDS", "COLLECTOR_RESPONSE_FILE", "COLLECTOR_UPGRADE",
          "SECURITY_UPDATES_VIA_METALINK", "SECURITY_UPDATES_VIA_MYORACLESUPPORT", "COLLECTOR_SUPPORTHUB_URL",
          "PROXY_USER", "PROXY_PWD", "PROXY_HOST", "PROXY_PORT"
      });
      List omsVars = Arrays.asList(new String[] {
          "OMS_HOME", "EXT_OMS_HOME_LOCATION", "STATICPORTS_INI_FILE", "b_isUNIX", "b_omsOnly",
          "s_fromLocation", "s_hostname", "s_jreBin", "s_jreLocation", "s_operatingSystem", "s_perlExe",
          "b_isLINUX", "s_userName", "s_scriptName", "b_Windows", "b_islinuxamd64", "s_AgtDnldOS", "EMPERLVER",
          "EMPERLOHBIN", "s_javapOracleHome", "s_agentDldVersion", "s_OMSHost", "EM_UPLOAD_PORT", "CONSOLE_CFG",
          "JAVA_HOME", "JRE_HOME", "HOSTNAME", "EM_UPLOAD_HTTP_PORT", "PROXY_HOST", "PROXY_PORT", "PROXY_USER",
          "PROXY_PWD", "SKIP_SOFTWARE_UPDATES", "DOWNLOAD_FROM_MYORACLESUPPORT", "STAGE_LOCATION",
          "MYORACLESUPPORT_USERNAME_FOR_SOFTWAREUPDATES", "MYORACLESUPPORT_PASSWORD_FOR_SOFTWAREUPDATES",
          "ORACLE_MIDDLEWARE_HOME_LOCATION", "ORACLE_INSTANCE_HOME_LOCATION", "ORACLE_AGENT_HOME_LOCATION",
          "WLS_DOMAIN_NAME", "WLS_ADMIN_SERVER_USERNAME", "WLS_ADMIN_SERVER_PASSWORD",
          "WLS_ADMIN_SERVER_CONFIRM_PASSWORD", "NODE_MANAGER_USERNAME", "NODE_MANAGER_PASSWORD",
          "NODE_MANAGER_CONFIRM_PASSWORD", "ADMIN_SERVER_HOSTNAME", "CONNECT_STRING", "SYSMAN_CONFIRM_PASSWORD",
          "SYSMAN_MDS_PASSWORD", "SYSMAN_MDS_CONFIRM_PASSWORD", "MANAGEMENT_TABLESPACE_LOCATION",
          "CONFIGURATION_DATA_TABLESPACE_LOCATION", "JVM_DIAGNOSTICS_TABLESPACE_LOCATION",
          "AGENT_REGISTRATION_PASSWORD", "AGENT_REGISTRATION_CONFIRM_PASSWORD", "LOCK_ORACLE_MANAGEMENT_SERVICE",
          "ALLOW_ONLY_SECURE_ACCESS_TO_CONSOLE", "EMAIL_NOTIFICATION", "SHARED_RECEIVE_DIRECTORY_LOCATION",
          "EM_INSTALL_TYPE", "OLD_BASE_DIR", "EMPREREQKIT_RESULTDIR", "DATABASE_HOSTNAME", "LISTENER_PORT",
          "SERVICENAME_OR_SID", "SYS_PASSWORD", "SYSMAN_PASSWORD", "ATPS_DB_CONNECT_STRING", "ATPS_DB_ADMIN_USER",
          "ATPS_DB_ADMIN_PASSWORD", "Is_oneWaySSL", "Is_twoWaySSL", "KEYSTORE_LOCATION", "KEYSTORE_PASSWORD",
          "TRUSTSTORE_LOCATION", "TRUSTSTORE_PASSWORD", "EMAIL_ADDRESS", "SMTP_SERVER", "ORACLE_AGENT_HOME",
          "s_agentHomeDir", "ORACLE_AGENT_HOME_NAME", "b_upgrade", "b_pluginInvMig", "b_omsUpgrade",
          "b_noUpgrade", "b_reposConfig", "b_reposUpgrade", "b_reposSchema", "b_reposMDSSchema", "s_oldOMSHome",
          "s_oldAgentHome", "MANAGED_SERVER_HOSTNAME", "ADMIN_SERVER_PORT", "s_rootSH_Home", "s_encrSecurePwd",
          "START_AGENT", "START_OMS", "b_doOCMConfig", "CONFIGURE_REPEATER", "b_secureAgent",
          "b_isoneoffrequired", "s_oneoffpatchnumbers", "PLATFORM", "b_upgrade111to112", "b_postNGupgrade",
          "OLD_DATABASE_SYSMAN_PASSWORD", "OLD_DATABASE_CONNECTION_DESCRIPTION", "REPOSITORY_BACKUP_TIME",
          "WLS_JAVA_HOME", "AGENT_BASE_DIR", "CONFIGURATION_TYPE", "DEPLOYMENT_SIZE", "b_reposConfigOutOfBox",
          "b_stopAdminServer", "s_stopASCmd", "CONFIGURE_ORACLE_SOFTWARE_LIBRARY", "SOFTWARE_LIBRARY_LOCATION",
          "s_deployScript", "CONSOLE_PROPERTIES", "USER", "SITE_HOST", "UIX_DEBUG_ENABLED"
      });
      List agentVars = Arrays.asList(new String[] {
          "EM_HOME", "JAVA_HOME", "STATICPORTS_INI_FILE", "EMDROOT", "s_emdroot", "b_UNIX",
          "b_islinuxamd64", "b_Windows", "b_chainedInstall", " b_doDiscovery", " b_isUXW", "b_omsOnly",
          "b_removeNTenvOH", "b_secureAgent", "b_secureOMS", "b_seedInstall", "b_silentInstall", "START_AGENT",
          "b_upgrade", "b_agentupgrade", "b_noUpgrade", "s_OMSHome", "s_OMSHost", "s_OMSPort", "s_agentPort",
          "s_encrSecurePwd", "s_agentSrvcName", "s_classPath", "s_consoleCfg", "s_hostname", "EM_INSTALL_TYPE",
          "PROXY_HOST", "PROXY_PORT", " s_javaHome", "s_javapOracleHome", "s_jreBin", "s_jreHome",
          " s_oldAgentHome,s_oldAgentStateHome", "s_operatingSystem", "s_ouiloc", " s_perl5Lib",
          "b_oldAgentSecure", "s_rootSH_Home", "s_userName", "s_scriptName", "b_isLINUX",
          "s_perlExe,b_isCloneMode", "s_cluster_nameEnv", "b_localInstall", "PLATFORM", "perlPathStr",
          " b_onlyStartAgent,s_oraHome,s_path", "s_lib32flag", "s_lib64flag", "ORACLE_AGENT_HOME_LOCATION",
          "AGENT_REGISTRATION_PASSWORD", "AGENT_REGISTRATION_CONFIRM_PASSWORD,OLD_BASE_DIR", "OMS_HOST",
          "OMS_PORT", "s_ldlibpath,b_configure,ORACLE_AGENT_HOME", "ORACLE_AGENT_HOME_NAME", "CONNECT_STRING",
          "EM_UPLOAD_PORT", "EM_PROTOCOL1", "SYSMAN_PASSWORD", "AGENT_PORT", "AGENT_INSTANCE_HOME",
          "AGENT_BASE_DIR", "sbinDir", "b_forceConfigure", "ORACLE_HOSTNAME", "IGNORE_OH_TGT", "DISABLE_JOBS",
          "EM_HTTP_UPLOAD_PORT", "PLUGIN_RSPFILE", "b_sharedAgents", "b_12cupgrade", "OLDHOME", "PROPERTIES_FILE",
          "b_skipValidation", "AGENT_SEED", "AGENT_SRVC_NAME", "CLASSPATH", "CONSOLE_CFG", "CONTEXT_PATH",
          "EMD_EMAIL_ADDRESS", "EMD_EMAIL_GATEWAY", "EMD_FROM_EMAIL_ADDRESS", "EMD_TRUSTCERTS_DIR",
          "EM_AGENT_PORT", "EM_DB_CONSOLE_PORT", "EM_HTTP_PORT", "EM_OC4J_HOME", "EM_REPOS_HOST",
          "EM_REPOS_PROXYHOST", "EM_REPOS_PROXYPORT", "EM_SERVLET_PORT", "EM_UPLOAD_DISABLE", "HOSTNAME",
          "JRE_HOME", "LOGGING_LEVEL", "OMS_HOME", "ORACLE_OWNER", "OUILOC", "PERL_BIN", "PerlBin", "PSEP",
          "SA_SETUP", "n_uploadInterval", "s_OSDunixMakePath", "s_installType", "s_libDir", "s_platform",
          "s_virtualHostName", "s_webcachePort", "sl_oraclehomes", "EMPERLVER", "EMPERLOHBIN", "EM_PROTOCOL",
          "Null_Device", "SBINDIR", "EM_STAGE_DIR", "AGENT_BASE", "s_schedulerDBAgent"
      });
     // Every key must be a String or the cast throws ClassCastException. A null comptobeappended
     // fails with NullPointerException as soon as a key needs a prefix.
     for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
    {
           Object obj = iterator.next();
           String key = (String)obj;
           if (sessionVars.contains(key) || key.startsWith("oracle."))
            newMap.put(key, map.get(obj));
            else
            newMap.put((comptobeappended.equalsIgnoreCase("oms")? "oracle.sysman.top.oms:" : "oracle.sysman.top.agent:") + key, map.get(obj));
    }
      
      return newMap;
      }

/**
 * Runs the main install with a NextGenInstaller, using the same sequence and root script handling
 * as agentInstall. Unlike agentInstall, it leaves EM_UPLOAD_PORT in the map and does not change
 * CurrentSessionIndex. In GUI runs it binds the progress dialog's bar and label and sets two
 * sessions, so this run's percentages fill the half of the bar that CurrentSessionIndex selects.
 */
public static void install(){
        if(EMGCInstaller.isGUI()){
            EMGCInstallProgressDlg installProgressDlg =
                EMGCInstallProgressDlg.getInstance();
            progressBar = installProgressDlg.m_installProgressBar;
            progressBarLabel =
                installProgressDlg.m_installProgressBarLabel;
            TotalNoOfSessions = 2;
        }
      NextGenInstaller installer = NextGenInstallerFactory.getInstaller ();
      try {
          HashMap map2 = EMGCInstallStaticVariables.OUIInputMap;
          if(EMGCInstaller.b_printMap){
              System.out.println("======map values=====");
              EMGCUtil.printMap(EMGCInstallStaticVariables.OUIInputMap);
              EMGCUtil.printMap(map2);
          }
          EMGCInstallStaticVariables.ngoui_inputs.setVariables(map2);
          installer.initialize( EMGCInstallStaticVariables.ngoui_inputs );
          OUIAPIHandlers ouiAPIHandlers = new OUIAPIHandlers();
          installer.createSession( ouiAPIHandlers );
          installer.prepare( ouiAPIHandlers );
          installer.execute();
          OiifmIRootShInfo[] rootScripts = installer.getRootShInfo();

          for(int i =0;rootScripts!= null  && i< rootScripts.length; i++)
          {
              if(!EMGCInstallStaticVariables.RootSHList.contains(rootScripts[i].getRootShLocation())){
                  EMGCInstallStaticVariables.RootSHList.add(rootScripts[i].getRootShLocation());
              }
              EMGCLoggingUtil.writeToLog("root scripts" + ":" + rootScripts[i].getRootShLocation());
          }
          installer.disposeSession();
      } catch (NextGenInstallerException ex) {
          OiiolTextLogger.appendException(ex);
          ex.printStackTrace(System.out);
          if (!EMGCInstaller.b_ignoreOUIAPIExceptions){
            EMGCPopupUtil.showError(null, ex.getMessage());
            EMGCLoggingUtil.error(ex.getMessage(), 102);
          }
      } finally {
          installer.dispose();
      }

  }
  /**
   * In installation mode (currentMode 1), the first call sets TotalNoOfSessions from the install
   * type and picks CurrentHome; later calls advance CurrentHome and CurrentSessionIndex instead.
   * It then runs a NextGenInstaller through initialize, prepare and execute. In any other mode it
   * registers a new alert handler on the session left by prepareForInstall1 and sets the installer
   * mode to 2. It ends by logging the finish time, copying logs and disposing the shared session.
   */
  public static void install1() {
    EMGCDownloadUpdates oEmgcDownloadUpdates = EMGCDownloadUpdates.getInstance();
    HashMap map;
    CurrentOperation=INSTALLONLY;
    try {
      if( currentMode == 1 ) {
           map = EMGCInstallStaticVariables.OUIInputMap;
          // The full input map is merged into globalHashMap, overwriting keys that globalHashMap
          // already holds.
          EMGCInstallStaticVariables.globalHashMap.putAll(map);
          if(EMGCInstaller.isGUI()){
              EMGCInstallProgressDlg installProgressDlg =
                  EMGCInstallProgressDlg.getInstance();
              progressBar = installProgressDlg.m_installProgressBar;
              progressBarLabel =
                  installProgressDlg.m_installProgressBarLabel;
          }else{
              try{
                  // In runs without a GUI the heading names the target ORACLE_HOME and uses the
                  // patchset wording when b_installingPatchset is set; a failure to build the
                  // heading is only printed.
                  EMGCLoggingUtil.writeToLogAndConsole("\n"+ResourceBundleManager.getString(EMGCInstallStaticVariables.b_installingPatchset?"cs_installingPatchsetlabel":"cs_installinglabel",new String[]{(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")}));
              }catch(Exception e){
                  e.printStackTrace();
              }
          }  
        
        // Sessions are counted only while CurrentHome is -1. With plugins only, the count grows by
        // one per selected plugin plus two, and CurrentHome becomes 0; for example, three selected
        // plugins take a count of 0 to 5. The count is added to the current value rather than
        // replacing it.
        if( CurrentHome == -1 ){
        if( EMGCInstaller.b_onlyPluginsInstall ){
            for( int i = 0; i < EMGCInstallStaticVariables.pluginsSelectionsModel.length; i++ ) {
                if( EMGCInstallStaticVariables.pluginsSelectionsModel[i].isIsSelected() )
                    TotalNoOfSessions += 1;
            }
            TotalNoOfSessions = TotalNoOfSessions + 2; // because there are (plugins) selected plus 2 for (middleware+plugins)
            CurrentHome = 0;
       }else if(EMGCInstaller.b_onlyConfig){
            TotalNoOfSessions =3;
        }else{
            switch( EMGCInstallStaticVariables.INSTALL_TYPE ) {
            // Database installs use five sessions when patchset updates were found and three
            // otherwise.
            case 0:{
                        CurrentHome = DBHOME;
                        if(oEmgcDownloadUpdates.patchsetUpdatesFound())
                            TotalNoOfSessions = 5;
                        else
                            TotalNoOfSessions = 3;
                      
                        break;
                    }
                   
            // OMS installs start at one session when CONFIGURATION_TYPE is "LATER" and two
            // otherwise, then add one for each required common or web tier install or patchset.
            // When not upgrading they add one more for "LATER" or three otherwise. Example:
            // configuring now, with common and web tier installs required, no patchsets and no
            // upgrade, gives 2+1+1+3 = 7.
            case 1:
            case 3:{
                        
                        CurrentHome = OMSHOME;
                        if("LATER".equals((String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE")))
                            TotalNoOfSessions = 1;
                        else
                            TotalNoOfSessions = 2;
                        if( EMGCInstallStaticVariables.ORACLE_COMMON_INSTALL_REQUIRED )
                             TotalNoOfSessions++;
                        if( EMGCInstallStaticVariables.ORACLE_COMMON_PATCHSET_REQUIRED )
                              TotalNoOfSessions++;

                        if( EMGCInstallStaticVariables.ORACLE_WT_INSTALL_REQUIRED )
                              TotalNoOfSessions++;
                        if( EMGCInstallStaticVariables.ORACLE_WT_PATCHSET_REQUIRED )
                              TotalNoOfSessions++;

                        if( !EMGCInstallStaticVariables.B_UPGRADE ) {
                            if("LATER".equals((String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE")))
                                TotalNoOfSessions++;
                            else
                                   TotalNoOfSessions = TotalNoOfSessions + 3;
                        }
                        break;
                    }
                   
                   
            // Agent installs use two sessions when patchset updates were found and one otherwise;
            // any other INSTALL_TYPE leaves both counters as they were.
            case 4: {
                        CurrentHome = AGENTHOME;
                        if(oEmgcDownloadUpdates.patchsetUpdatesFound())
                            TotalNoOfSessions = 2;
                        else
                            TotalNoOfSessions = 1;
                        break;
                    }
            default:
                break;
            }
            }
        }
        else{
            // Once the counts are set, each further call moves on to the next home and the next
            // progress slice.
            CurrentHome++;
            CurrentSessionIndex++;
        }
      
      // Error handling matches install: a NextGenInstallerException is logged, and unless
      // b_ignoreOUIAPIExceptions is set it is also shown and reported as error 102. The installer
      // is disposed in every case.
      NextGenInstaller installer =  NextGenInstallerFactory.getInstaller();
      try {
          EMGCInstallStaticVariables.ngoui_inputs.setVariables(EMGCInstallStaticVariables.OUIInputMap);
          installer.initialize( EMGCInstallStaticVariables.ngoui_inputs );
          OUIAPIHandlers ouiAPIHandlers = new OUIAPIHandlers();
          installer.prepare(ouiAPIHandlers);
          installer.execute();
          OiifmIRootShInfo[] rootScripts = installer.getRootShInfo();

          for(int i =0;rootScripts!= null  && i< rootScripts.length; i++)
          {
              if(!EMGCInstallStaticVariables.RootSHList.contains(rootScripts[i].getRootShLocation()))
              EMGCInstallStaticVariables.RootSHList.add(rootScripts[i].getRootShLocation());
              EMGCLoggingUtil.writeToLog("root scripts" + ":" + rootScripts[i].getRootShLocation());
          }
          installer.disposeSession();
      } catch (NextGenInstallerException ex) {
          OiiolTextLogger.appendException(ex);
          ex.printStackTrace(System.out);
          if (!EMGCInstaller.b_ignoreOUIAPIExceptions){
            EMGCPopupUtil.showError(null, ex.getMessage());
            EMGCLoggingUtil.error(ex.getMessage(), 102);
          }
      } finally {
          installer.dispose();
      }
        
      }
    else{
          // Outside installation mode the counters are fixed at one session with index 1. If the
          // session or installer is null here, the generic catch handles it and only prints the
          // stack trace.
          TotalNoOfSessions = 1;
          CurrentSessionIndex=1;
          OUIAPISession.addAlertHandler(new OUIAPIHandlers());
          ouiAPIInstaller.setMode(2);

          
    }
    }
    catch( OiicInstallAPIException oiicee ) {
      oiicee.printStackTrace();
      if(!EMGCInstaller.b_ignoreOUIAPIExceptions){
        EMGCPopupUtil.showError(null, oiicee.getErrorMessage());
        EMGCLoggingUtil.error(oiicee.getErrorMessage(), 102);
      } 
    } 
    catch( Exception e ) {
      e.printStackTrace();
    }
    // After an installation run, an ADDITIONAL_COMPONENTS key resets the system property to an
    // empty string, replacing the value that prepareForInstall1 copied from the map.
    if (currentMode == 1) {
        if(EMGCInstallStaticVariables.OUIInputMap.containsKey("ADDITIONAL_COMPONENTS"))
            System.setProperty("oracle.installer.installAdditionalComponents","");
        EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("cs_InstallFinishedAtLabel") +
                          OiixUtilityOps.getTimeStamp());
        OiiolTextLogger.copyLogs();
    }
    // The shared session is disposed and cleared after both branches, so a later non-installation
    // call needs prepareForInstall1 to open a new one.
    if (OUIAPISession != null){
      OUIAPISession.dispose();
      OUIAPISession = null;
    }
  }


    /**
     * Asks the inventory for a default home name built from sHomeName with every dot replaced by
     * an underscore; for example, "em.agent" is looked up as "em_agent". Returns an empty string
     * when the inventory has no install area control or one of the caught errors occurs. The
     * session is ended on each of those paths.
     */
    public static String getDefaultHomeName(String sHomeName){
        String homename = "";
        OiiiInstallInventory inv = null;
        OiicStandardInventorySession session = null;
          session = new OiicStandardInventorySession( "installActions", "" );
          if( session != null ) {
            try {
                session.initSession(0);
                if (session.getInstallAreaControl() != null){
                  inv = session.getInstallAreaControl().getInstallInventory();
                  homename = inv.getDefaultHomeName(sHomeName.replace(".", "_") );
                }
                session.endSession();
            } catch (OiiiInventoryDoesNotExistException ie) {                
              EMGCLoggingUtil.writeToLog("Error in calculating the homename." + ie.getMessage());
              session.endSession();
            } catch (OiitTargetLockNotAvailableException e) {
              EMGCLoggingUtil.writeToLog("Error in calculating the homename." + e.getMessage());
              session.endSession();
            } catch (IOException e) {
              EMGCLoggingUtil.writeToLog("Error in calculating the homename." + e.getMessage());
              session.endSession();
            }
          }
          return homename;
      }

    /*********
     * Records in the inventory that depHome depends on refHome.
     * @param depHome
     * @param refHome
     */
  public static void setDependentOHInfo(String depHome, String refHome) {

    OiiiInstallInventory inv = null;
    OiicStandardInventorySession session = null;
      session = new OiicStandardInventorySession( "installActions", "" );
      if( session != null ) {
        try {
            // A failed initSession ends the session but does not return; the install area control
            // check below decides whether to go on.
            session.initSession(1);
        } catch (OiiiInventoryDoesNotExistException ie) {
          session.endSession();

        } catch (OiitTargetLockNotAvailableException e) {
          session.endSession();
        } catch (IOException e) {
          session.endSession();
        }
          if (session.getInstallAreaControl() != null) {
              inv =
                  session.getInstallAreaControl().getInstallInventory();
          } else {
              EMGCLoggingUtil.debug("The dependent home could not be added.\n");
              session.endSession();
              return;
          }
        EMGCLoggingUtil.debug("DEBUG: Adding ref home ...");
        // updateHomeDeps takes the referenced home first and the dependent home second, the
        // reverse of this method's parameter order.
        inv.updateHomeDeps(refHome,depHome);
        EMGCLoggingUtil.debug("DEBUG: Saving inventory ...");
        try {
          // The dependency is written only when saveInstallInventory succeeds; a cancel or I/O
          // failure is printed and not rethrown.
          session.getInstallAreaControl().saveInstallInventory();
        } catch (OiifbCancelException e) {
          e.printStackTrace();
          session.endSession();
        } catch (IOException e) {
          e.printStackTrace();
          session.endSession();
        }
        session.endSession();
      } //session not null.
      else {
          EMGCLoggingUtil.debug("session is null.");
          EMGCLoggingUtil.debug("The dependent home could not be added.\n");
      }

  }

  /**
   * Marks the run as an installation and stores the caller's bar and label, then delegates to the
   * no-argument prepareForInstall. currentMode must be 1 here because install1 and
   * prepareForInstall1 branch on it.
   */
  public static void prepareForInstall(JProgressBar progressBar,JLabel progressBarLabel) {
     currentMode = 1;
      EMGCOUIInstaller.progressBar = progressBar;
      EMGCOUIInstaller.progressBarLabel = progressBarLabel;
      EMGCOUIInstaller.prepareForInstall();
  }
  /**
   * Unless b_noConfig is set, first runs the configuration tool with the PURGING_DRASTIC action,
   * building the configuration dialog's main panel in GUI runs. A NullPointerException from that
   * step is swallowed, so removal still goes ahead. The method then binds the given bar and label
   * in GUI runs and calls prepareForInstall and install, in that order.
   */
  public static void deinstall(HashMap map,JProgressBar progressbar,JLabel progressbarlabel){
        if(!EMGCInstaller.b_noConfig){
            EMGCConfigurationClient.ms_actionType = ActionType.PURGING_DRASTIC;
            EMGCConfiguration config = EMGCConfiguration.getInstance();
            try {
                if(EMGCInstaller.isGUI()){
                    EMGCConfigurationDlg configDlg = EMGCConfigurationDlg.getInstance();
                    configDlg.m_createMainPanel();
                }
                config.startConfigToolExecution();
            } catch(NullPointerException nullExe) {
            }
        }
        if(EMGCInstaller.isGUI()){
            EMGCOUIInstaller.progressBar = progressbar;
            EMGCOUIInstaller.progressBarLabel = progressbarlabel;
        }
        prepareForInstall();
        install();
    }

    public static void prepareForInstall()
    {
    }
    public static void
  prepareForInstall1() {
      // Clears the custom inventory property and resets the byte counter and refresh timer before
      // a new session starts.
      System.setProperty("oracle.installer.custom_inventory", "");
      CurrentBytes = 0;
      timerForRefresh = System.currentTimeMillis();
      HashMap map;
    if (currentMode == 1) {
        // Installation
       map=EMGCInstallStaticVariables.OUIInputMap;
        // A FROM_LOCATION that starts with "." is prefixed with Disk1StageLoc by string
        // concatenation and written back into the map, so later readers of the map see the
        // prefixed value.
        if(map.containsKey("FROM_LOCATION")){
        String fromLoc =(String)(map.get("FROM_LOCATION"));
            if(fromLoc.startsWith(".")){
            fromLoc=EMGCInstallStaticVariables.Disk1StageLoc+fromLoc;
            map.put("FROM_LOCATION",fromLoc);
            }

        }
        if(EMGCInstaller.isGUI()){
            EMGCInstallProgressDlg installProgressDlg =
                EMGCInstallProgressDlg.getInstance();
            progressBar = installProgressDlg.m_installProgressBar;
            progressBarLabel =
                installProgressDlg.m_installProgressBarLabel;

        }
    }
    else {
        // Deinstall
       map= EMGCInstallStaticVariables.OUIDeinstallInputMap;
    }
    // CommonHashMap is merged last, so its values replace any keys of the same name in the install
    // or deinstall map.
    if (EMGCInstallStaticVariables.CommonHashMap != null) {
      map.putAll(EMGCInstallStaticVariables.CommonHashMap);
    }
    // A String use_prereq_checker is replaced by a Boolean: "true" in any letter case becomes
    // true, and any other text becomes false. A value that is already a Boolean is left alone.
    if (EMGCInstallStaticVariables.OUIInputMap != null &&
        EMGCInstallStaticVariables.OUIInputMap.containsKey("use_prereq_checker") &&
        EMGCInstallStaticVariables.OUIInputMap.get("use_prereq_checker") instanceof String) {
      EMGCInstallStaticVariables.OUIInputMap.put("use_prereq_checker",
                                                 new Boolean(((String)EMGCInstallStaticVariables.OUIInputMap.get("use_prereq_checker"))));
    }
    
    // ADDITIONAL_COMPONENTS reaches the installer through a system property; the entry must hold a
    // String or the cast fails.
    if(EMGCInstallStaticVariables.OUIInputMap != null  && EMGCInstallStaticVariables.OUIInputMap.containsKey("ADDITIONAL_COMPONENTS"))
        System.setProperty("oracle.installer.installAdditionalComponents",(String)EMGCInstallStaticVariables.OUIInputMap.get("ADDITIONAL_COMPONENTS"));
    // Both entries must be Strings or absent; an absent entry is passed as null.
    sessionDetails = new OiicAPISessionDetails((String)map.get("ORACLE_HOME_NAME"),
                                               (String)map.get("ORACLE_HOME"), map,
                                               null);
    ArrayList list = new ArrayList();
    list.add(sessionDetails);
        // PREPAREONLY makes addBytes ignore byte reports during session setup; install1 later
        // switches to INSTALLONLY.
        CurrentOperation=PREPAREONLY;
        try {
            // The session is opened through getOUIAPIInstaller, which also ensures the static
            // ouiAPIInstaller read below is set. The one shared ouiHandler serves all four
            // callback roles.
            OUIAPISession = getOUIAPIInstaller().initOUIAPISession();
            // registering callbacks
            OUIAPISession.addAlertHandler(ouiHandler);
            OUIAPISession.addInstallCancelHandler(ouiHandler);
            OUIAPISession.addRetryHandler(ouiHandler);
            OUIAPISession.setInterviewProgressListener(ouiHandler);
            EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("cs_InstallStartedAtLabel") +
                          OiixUtilityOps.getTimeStamp());
              // The current log file becomes the log for step 0 of the progress table, and a log
              // frame that is already visible is switched to that file.
              if (currentMode == 1 && EMGCInstaller.isGUI()){
                  EMGCInstallProgressDlg.getInstance().m_installProgressTable.loglocationForaStep[0]= OiiolTextLogger.getCurLogFileName();
                  EMGCInstallProgressDlg.getInstance().showlogFrame_if_FrameisAlreadyVisible(OiiolTextLogger.getCurLogFileName());
              }
            if (currentMode == 1) {
                  int single_action=EMGCOUIInstaller.ouiAPIInstaller.getMode();
                
                  // For any installer mode other than 3, the components about to be installed are
                  // listed in the log, using display names from the stage inventory at
                  // FROM_LOCATION.
                  if (single_action != 3) {
                    OiicSummaryInformation currentSessionSummary = OUIAPISession.getSessionSummary();
                    List summayCompslist =
                      currentSessionSummary.getComponentsForInstall();
                    OiiiSourceAccess m_oiSourceAccess=null;
                    OiiiStageInventory stageInv = null;
                    OiiiCompInvEntry entry=null;
                    // Opening the source can fail with I/O or lock errors. These are printed, and
                    // the listing then falls back to raw names and versions.
                    try {
                        m_oiSourceAccess =
                                 new OiiiSourceAccess((String)map.get("FROM_LOCATION"), EMGCInstallStaticVariables.s_scratchPath, null, true);
                        
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    } catch (OiitTargetLockNotAvailableException e) {
                        e.printStackTrace();
                    }
                    if (m_oiSourceAccess != null) {
                        stageInv = m_oiSourceAccess.getStageInventory();
                    }
                    
                      
                    OiiolTextLogger.appendText("New Installations");
                    OiiolTextLogger.appendText("--------------------------------------------------------------------------------");
                    
                    // In this branch, components that have no stage entry are skipped without any
                    // message.
                    if (stageInv != null) {
                        Iterator iterator = summayCompslist.iterator();

                        OiiiCompInstallID cid;
                        while (iterator.hasNext()) {
                            cid = (OiiiCompInstallID)iterator.next();
                            entry = stageInv.getStageCompInvEntry(cid);
                            if (entry != null)   
                                OiiolTextLogger.appendText("\t" + entry.getFullDisplayName());
                        }
                    }

                    else {
                        OiiolTextLogger.appendText("Warning: Problem in getting the External Names of the components");
                        // Without a stage inventory, each component is logged as its internal name
                        // followed by its version.
                        Iterator iterator = summayCompslist.iterator();

                        OiiiCompInstallID cid;
                        while (iterator.hasNext()) {
                            cid = (OiiiCompInstallID)iterator.next();
                            OiiolTextLogger.appendText("\t" + cid.getName() + " " + cid.getVersion());
                        }
                    
                    }   
                    OiiolTextLogger.appendText("--------------------------------------------------------------------------------");

                        
                  }
            }
          }catch( OiicInstallAPIException oiicee ) {
              // Session errors are printed and, unless b_ignoreOUIAPIExceptions is set, logged as
              // error 102. They are not rethrown, and if initOUIAPISession itself failed,
              // OUIAPISession keeps its previous value.
              oiicee.printStackTrace();
              if(!EMGCInstaller.b_ignoreOUIAPIExceptions)
        EMGCLoggingUtil.error(oiicee.getErrorMessage(), 102);
          }
        catch( OiicIllegalStateException ie ) {
              ie.printStackTrace();
              if(!EMGCInstaller.b_ignoreOUIAPIExceptions)
                  EMGCLoggingUtil.error(ie.getErrorMessage(), 102);
           }
  }
/**
 * Builds the summary panel for a list of sessions. For each session it opens a fresh OUI API
 * session, records the first session's source, and reads the local volume details. For volumes
 * that need space it keeps the home location, the temporary space and the rest of the required
 * space. It sums these across sessions and lays out source, languages, available and total space,
 * then home lines for the last three sessions.
 */
public static JPanel getSummaryInformation(OiicAPIInstaller OUIAPIInstaller,List installSessionDetails, JProgressBar progressBar,JLabel progressBarLabel) {
        EMGCOUIInstaller.progressBar = progressBar;
        EMGCOUIInstaller.progressBarLabel = progressBarLabel;
        // progressBar must not be null; it is made visible at once.
        progressBar.setVisible(true);
        String FROM_LOCATION ="";
        // Every per-session array is sized from the list, and TotalNoOfSessions is reset to that
        // size as a side effect that the progress handlers see.
        TotalNoOfSessions = installSessionDetails.size();
        String s_totalAvailableSpace = "";
        long l_totalAvailableSpace = 0;
        String ORACLE_HOME[] = new String[TotalNoOfSessions];
        long spaceRequired[] = new long[TotalNoOfSessions];
        long tempSpaceRequired[] = new long[TotalNoOfSessions];
        // This local variable hides the static OUIAPISession, so the session opened by
        // prepareForInstall1 is not touched here.
        OiicIOUIAPISession OUIAPISession = null;
        for( int i = 0; i < TotalNoOfSessions; i++ ) {
            // Counters are reset for each session, so progress callbacks during the summary start
            // from zero each time.
            CurrentSessionIndex = i;
            CurrentBytes = 0;
            TotalBytes = 0;
            OUIAPISession = null;

            OiicSummaryInformation summaryInfo =null;
            OiicAPISessionDetails currentHomeSessionDetails=null;
            currentHomeSessionDetails = (OiicAPISessionDetails)installSessionDetails.get(i);
                try{
                    OUIAPISession = OUIAPIInstaller.initOUIAPISession();
                    // Only the first session's source location is shown as the summary's source.
                    if(i==0){
                        FROM_LOCATION = OUIAPISession.getFromLocation();
                    }
                OUIAPISession.addAlertHandler(new OUIAPIHandlers());
                OUIAPISession.addInstallCancelHandler(new OUIAPIHandlers());
                OUIAPISession.addRetryHandler(new OUIAPIHandlers());
                OUIAPISession.setInterviewProgressListener(new OUIAPIHandlers());
                } catch( OiicInstallAPIException oiicee ) {
                    oiicee.printStackTrace();
                  
                } catch( OiicIllegalStateException ie ) {
                    ie.printStackTrace();
                }
                // A session that failed to open is skipped and its array slots keep their
                // defaults, so its home prints as null and its space as zero.
                if (OUIAPISession == null) {
                    continue;
                }
                summaryInfo = OUIAPISession.getSessionSummary();
                Map volumesLocal = summaryInfo.getVolumeDetailsLocal();
                Iterator iter;
                    iter = volumesLocal.keySet().iterator();
                    while (iter.hasNext()) {
                        String sVolume = (String)iter.next();
                        long volDetails[] =
                            (long[])volumesLocal.get(sVolume);
                        // Each volume entry is a long array read by position: product size,
                        // temporary size, total required space and available space, in that order.
                        long requiredSizeForProduct = volDetails[0];
                        long tempSizeRequiredForInstall = volDetails[1];
                        long totalRequiredSpaceForInstall = volDetails[2];
                        long totalAvailableSpaceonThatVolume =volDetails[3];
                        String sRequired =  OiixPathOps.getDiskSpaceString(totalRequiredSpaceForInstall, 1);
                        sRequired = OiixPathOps.getDiskSpaceString(tempSizeRequiredForInstall, 2);
                        String sAvailSpace;
                        
                        // When the required total exceeds the volume's free space, the available
                        // figure is formatted with style 2 instead of 1.
                        if (totalRequiredSpaceForInstall > totalAvailableSpaceonThatVolume) {
                            sAvailSpace = OiixPathOps.getDiskSpaceString(totalAvailableSpaceonThatVolume, 2);
                        }
                        else {
                            sAvailSpace = OiixPathOps.getDiskSpaceString(totalAvailableSpaceonThatVolume, 1);
                        }
                        // Only volumes that need space are recorded, and each later qualifying
                        // volume overwrites the earlier ones, so the available space kept is that
                        // of the last such volume. Example: a total of 5000 with 1200 temporary
                        // stores 1200 as temporary and 3800 as permanent space, which add back up
                        // to 5000.
                        if (totalRequiredSpaceForInstall > 0) {
                            
                            s_totalAvailableSpace = sAvailSpace;
                            l_totalAvailableSpace = totalAvailableSpaceonThatVolume;
                           
                            ORACLE_HOME[i]=currentHomeSessionDetails.getOHLoc();
                            tempSpaceRequired[i] = tempSizeRequiredForInstall;
                            spaceRequired[i] = totalRequiredSpaceForInstall-tempSizeRequiredForInstall;
                        }
                  }
                if (OUIAPISession != null){
                    OUIAPISession.dispose();
              }
           
                }
            // The grand total adds temporary and permanent space for every session. If it exceeds
            // the last recorded free space, only a console message is printed and the install is
            // not stopped.
            long l_spaceRequiredForCompleteInstall = 0;
            for(int i=0;i<TotalNoOfSessions;i++){
                l_spaceRequiredForCompleteInstall+=tempSpaceRequired[i]; 
                l_spaceRequiredForCompleteInstall+=spaceRequired[i]; 
                }
            if(l_spaceRequiredForCompleteInstall > l_totalAvailableSpace){
               System.out.println("Available SPace is " + l_totalAvailableSpace + "  and RequiredSpace is " + l_spaceRequiredForCompleteInstall);
            }
                JPanel summaryPanel;
                // Four fixed rows plus two per session: three sessions give ten rows, six of which
                // hold the home lines.
                summaryPanel = new JPanel(new GridLayout(4+2*TotalNoOfSessions, 1, 10, 25));
                JLabel fromLocLabel = EMGCComponentUtil.createLabel("Source : "+FROM_LOCATION);
                summaryPanel.add(fromLocLabel);
                JLabel productLangLabel = EMGCComponentUtil.createLabel("Product Languages: English");
                summaryPanel.add(productLangLabel);
                JLabel availableSpaceLabel = EMGCComponentUtil.createLabel("Available Disk Space: "+s_totalAvailableSpace);
                summaryPanel.add(availableSpaceLabel);
                JLabel requiredSpaceLabel = EMGCComponentUtil.createLabel(" Total Space Required: "+OiixPathOps.getDiskSpaceString(l_spaceRequiredForCompleteInstall, 2));
                summaryPanel.add(requiredSpaceLabel);
                // Labels are assigned from the end of the list: the last session is the agent
                // home, the one before it the OMS home, and the third from last the database home.
                // With two sessions, index 0 is OMS and index 1 is agent. Sessions before the last
                // three get no lines, which leaves their grid rows empty.
                for(int i=0;i<TotalNoOfSessions;i++) {
                    if(i == TotalNoOfSessions-1){
                         JLabel OHLabel = new JLabel(" Agent Oracle Home: "+ORACLE_HOME[i]); 
                        summaryPanel.add(OHLabel);
                        JLabel OHSpaceLabel = new JLabel("         Space Required: "+OiixPathOps.getDiskSpaceString(spaceRequired[i], 0));
                        summaryPanel.add(OHSpaceLabel);
                    
                    }else if(i == TotalNoOfSessions-2){
                        JLabel OHLabel = new JLabel(" OMS Oracle Home: "+ORACLE_HOME[i]); 
                        summaryPanel.add(OHLabel);
                        JLabel OHSpaceLabel = new JLabel("         Space Required: "+OiixPathOps.getDiskSpaceString(spaceRequired[i], 0));
                        summaryPanel.add(OHSpaceLabel);
                    }
                    else{
                        if(i == TotalNoOfSessions-3){
                            JLabel OHLabel = new JLabel(" Database Oracle Home: "+ORACLE_HOME[i]); 
                            summaryPanel.add(OHLabel);
                            JLabel OHSpaceLabel = new JLabel("         Space Required: "+OiixPathOps.getDiskSpaceString(spaceRequired[i], 0));
                            summaryPanel.add(OHSpaceLabel);
                        }
                    }
                }
        return  summaryPanel;
    }
    
  /**
   * Returns installer properties rooted at one fixed scratch directory: the installer location,
   * its Linux library directory, the scratch path and the startup location. FINEST logging, debug
   * output and variable display are switched on.
   */
  private static Properties getInstallerProperties() {

    String oui_scratchPath_loc = "/net/buildhost.example/scratch/newouiscratchPath/";

    Properties prop = new Properties();
    prop.put("oracle.installer.oui_loc",
             oui_scratchPath_loc + "/oui");
    prop.put("oracle.installer.library_loc",
             oui_scratchPath_loc + "/oui/lib/linux/");
    prop.put("oracle.installer.scratchPath",
             oui_scratchPath_loc);
    prop.put("oracle.installer.startup_location",
             oui_scratchPath_loc);
    prop.put("oracle.installer.logLevel", "FINEST");

    prop.put("oracle.installer.debug", "true");

    prop.put("oracle.installer.showVariables", "true");
    return prop;
  }
  
/**
 * Returns true whatever the current state.
 */
public static boolean isChainInstall() {
    return true;
  }


  /**
   * Decides whether an inventory exists yet. On UNIX, when the bootstrap finds an inventory
   * pointer, the pointer file is read as properties; the machine counts as clean only if that file
   * has no inventory_loc entry, and a read failure also counts as clean. On other platforms, or
   * when the bootstrap already reports clean, the bootstrap's answer is returned. Example: a
   * pointer file containing inventory_loc=/u01/app/inv gives false.
   */
  public static boolean isCleanMachine() {
    OiipgBootstrap bootStrap = new OiipgBootstrap();
    // Above check says whether the user has inventory or not.
      if( !bootStrap.isCleanMachine() && EMGCInstallStaticVariables.b_isUNIX ){
          String invFile = OiipgPropertyLoader.getUnixPtrFileLoc();
          EMGCLoggingUtil.debug("The inventory(oraInst.loc) file is" + invFile );
      FileInputStream fis = null;
      try {
          fis = new FileInputStream(invFile);
          Properties props = new Properties();
          props.load(fis);
          String inv_loc = (String)props.get("inventory_loc");
          EMGCLoggingUtil.debug("The inventory_location in oraInst.loc  is" + inv_loc );
          fis.close();
          // Any inventory_loc entry, even an empty one, means an inventory already exists.
          if(inv_loc != null){
            return false;
          }
          // A pointer file without inventory_loc is reported to both the text log and the error
          // log and treated as a first installation.
          OiiolTextLogger.appendText(invFile + " file doesn't contain inventory_location. So it will be treated as first oracle product installation." );
          OiiolTextLogger.appendErrorText(invFile + " file doesn't contain inventory_location. So it will be treated as first oracle product installation." );
          return true;
      } catch (IOException ioe) {
          ioe.printStackTrace();
      } finally {
          if (fis != null) {
              try {
                  fis.close();
              } catch (IOException e) {
              }
          }
      }
          // Reached only after an I/O failure while reading the pointer file; that case is also
          // treated as clean.
          return true;
     }
      
    return bootStrap.isCleanMachine();
  }

  /**
   * Always returns 1, the value currentMode holds for installation.
   */
  public static int getMode() {
    return 1;
    }
  
  /**
   * Fills home locations and names into map for INSTALL_TYPE 1, 3 and 4; other types change
   * nothing in the map. Cases 1 and 3 have no break, so OMS installs also run the agent block,
   * which then stores the agent home under ORACLE_AGENT_HOME keys instead of ORACLE_HOME. A
   * supplied name that isValidHomeName rejects is reported as already existing through
   * EMGCLoggingUtil.error.
   */
  public static void setOHAndOHNAME( String MIDDLEWARELOC,
        String AGENTLOC, String OHDIR_EXT, int INSTALL_TYPE, HashMap map) {
      String ORACLE_EXT_HOME_NAME = null;
        // The suffix is computed first for every type and kept for getOracleHomeNameSuffix;
        // computing it also rebuilds the list of known home names.
        s_homeNameSuffix = calculateOracleHomeNameSuffix();
        switch(INSTALL_TYPE)
        {
                case 1:
                case 3:
                {
                    // Lets see if home name and home exists
                    String ORACLE_HOME_NAME = "";
                    // A missing or blank ORACLE_HOME_NAME (spaces only counts as blank) makes both
                    // the OMS and external home names inventory defaults; otherwise both names are
                    // taken from the map as given.
                    if(!(map.containsKey("ORACLE_HOME_NAME")) || ((String)map.get("ORACLE_HOME_NAME")).trim().equalsIgnoreCase("") || (((String)map.get("ORACLE_HOME_NAME")).trim()).length() == 0)
                    {
                        ORACLE_HOME_NAME = NextGenInventoryUtil.getDefaultHomeName(OneClickConstants.OMSHOMENAME_BASE);
                        ORACLE_EXT_HOME_NAME = NextGenInventoryUtil.getDefaultHomeName(OneClickConstants.EXTHOMENAME_BASE);    
                        EMGCLoggingUtil.writeToLog("ORACLE_HOME_NAME :  "+ORACLE_HOME_NAME + "  ORACLE_EXT_HOME_NAME  "+ORACLE_EXT_HOME_NAME);       
                    }
                    else
                    {
                        ORACLE_HOME_NAME = (String)map.get("ORACLE_HOME_NAME");
                        ORACLE_EXT_HOME_NAME = (String)map.get("ORACLE_EXT_HOME_NAME");
                        if (! isValidHomeName(ORACLE_HOME_NAME))    // check fails
                        {
                            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_homeNameAlreadyExists", new String[] {ORACLE_HOME_NAME}) );
                        }
                        if (! isValidHomeName(ORACLE_EXT_HOME_NAME))    // check fails
                        {
                            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_homeNameAlreadyExists", new String[] {ORACLE_EXT_HOME_NAME}) );
                        }
                    }

                    // The middleware location becomes both OMS_BASEDIR and ORACLE_HOME, and
                    // OMS_ORACLE_HOME keeps it for later steps such as getLogsLocation.
                    String ORACLE_HOME = MIDDLEWARELOC;
                    map.put("OMS_BASEDIR", MIDDLEWARELOC);
                    map.put("ORACLE_HOME", ORACLE_HOME);
                    map.put("ORACLE_HOME_NAME", ORACLE_HOME_NAME);
                    map.put("ORACLE_EXT_HOME_NAME", ORACLE_EXT_HOME_NAME);
                    EMGCInstallStaticVariables.OMS_ORACLE_HOME = ORACLE_HOME;        // For all internal purposes use this
                }
                case 4:
                {
                    String ORACLE_HOME_NAME = "";
                    // The INSTALL_TYPE == 4 test keeps an OMS run, which reaches this block by
                    // fall-through, from reusing the OMS home name just stored under
                    // ORACLE_HOME_NAME; such a run uses s_agentHomeName or a default instead.
                    if(INSTALL_TYPE == 4 && map.containsKey("ORACLE_HOME_NAME") && !((String)map.get("ORACLE_HOME_NAME")).trim().equalsIgnoreCase("") &&
                    (((String)map.get("ORACLE_HOME_NAME")).trim()).length() != 0)
                    {
                        ORACLE_HOME_NAME = (String)map.get("ORACLE_HOME_NAME");
                        if(!isValidHomeName(ORACLE_HOME_NAME))
                        {
                            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_homeNameAlreadyExists", new String[] {ORACLE_HOME_NAME}));
                        }

                    } else
                    if(map.containsKey("s_agentHomeName") && !((String)map.get("s_agentHomeName")).trim().equalsIgnoreCase("") && (((String)map.get("s_agentHomeName")).trim()).length() != 0)
                    {
                        ORACLE_HOME_NAME = (String)map.get("s_agentHomeName");
                        if(!isValidHomeName(ORACLE_HOME_NAME))
                        {
                            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_homeNameAlreadyExists", new String[] {ORACLE_HOME_NAME}));
                        }

                    } else
                    {
                        ORACLE_HOME_NAME = NextGenInventoryUtil.getDefaultHomeName(OneClickConstants.AGENTHOMENAME_BASE);
                    }
                    // The agent home is AGENTLOC joined with AGENT_DIR_NAME; for example, AGENTLOC
                    // "/u01/agent" gives "/u01/agent" plus a separator plus AGENT_DIR_NAME.
                    String ORACLE_HOME = AGENTLOC + File.separator + OneClickConstants.AGENT_DIR_NAME;
                    // Agent-only installs write the standard ORACLE_HOME keys, while OMS installs
                    // write agent-specific keys so the OMS values stored above are kept.
                    if(INSTALL_TYPE == 4)
                    {
                        map.put("ORACLE_HOME", ORACLE_HOME);
                        map.put("ORACLE_HOME_NAME", ORACLE_HOME_NAME);
                    } else
                    {
                        map.put("ORACLE_AGENT_HOME", ORACLE_HOME);
                        map.put("ORACLE_AGENT_HOME_NAME", ORACLE_HOME_NAME);
                        map.put("s_agentHomeDir", OneClickConstants.AGENT_DIR_NAME);
                    }

                    break;
                }
                default:
                    break;
        }
    }
    /**
     * Returns an empty string rather than null before setOHAndOHNAME has run.
     */
    public static String getOracleHomeNameSuffix()
    {
        if (s_homeNameSuffix != null)
        {
                return s_homeNameSuffix;
        } else
        {
                return "";
        }
    }
    /**
     * Returns false only for a name already held by a known home; the name list is built on first
     * use. A null name is accepted unless the list contains null.
     */
    public static boolean isValidHomeName(String ohName) {
        if(null == allOracleHomeNamesVector) {
            calculateOracleHomeNameSuffix();
        }
        if( allOracleHomeNamesVector != null ) {
            if( allOracleHomeNamesVector.contains(ohName) )
            return false;
        }
    return true;
  }
  public static Vector getAllHomesInfo(){
    return new Vector();
  }
  public static Vector getAllHomes() {
    Vector homes = new Vector();
    return homes;
  }
  /**
   * Looks up the inventory entry for a home location. It returns what getHomeWithLocation gives,
   * or null when the inventory lock is unavailable, reading fails or no inventory exists. The
   * session is ended in every case.
   */
  public static OiiiOracleHomeInfo getOracleHomeInfo(String OracleHome) {
        OiicStandardInventorySession inventorySession =
                new OiicStandardInventorySession("emgc", "11.0.0.0.0");
        OiiiOracleHomeInfo ohInfo = null;
        try {
            inventorySession.initSession(0);
            ohInfo =
                    inventorySession.getInstallAreaControl().getInstallInventory().getHomeWithLocation(OracleHome);
        } catch (OiitTargetLockNotAvailableException lockException) {
            lockException.printStackTrace();
            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_unableToGetInvLock"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            System.out.println(ResourceBundleManager.getString("cs_failsToReadInv"));
            ohInfo = null;
        } catch (OiiiInventoryDoesNotExistException noInvException) {
            OiiolTextLogger.appendText(noInvException.getMessage());
        } finally {
            inventorySession.endSession();
        }
        return ohInfo;
    }
    /**
     * Returns the inventory name of the home at that location, or null after noting the failure in
     * the text log.
     */
    public static String getOracleHomeName(String OracleHome)  {
        OiiiOracleHomeInfo ohinfo = getOracleHomeInfo(OracleHome);
        if( ohinfo != null ) {
            return ohinfo.getName();
        } else {
            OiiolTextLogger.appendText("Not able to calculate the Oracle Home Name");
        }
        return null;
    }
    /**
     * Returns the names of the home's top-level components, opening a second inventory session
     * after the home lookup. On a lock, read or missing-inventory failure the result is an empty
     * array.
     */
    public static String[] getTopLevelComponents(String OracleHome) {
        Vector TopLevelComps = null;
        String s_topLevelComps[] = new String[0];
        OiiiOracleHomeInfo ohinfo = getOracleHomeInfo(OracleHome);
        OiicStandardInventorySession inventorySession =
                new OiicStandardInventorySession("emgc", "11.0.0.0.0");
        try {
            inventorySession.initSession(0);
            TopLevelComps =
                    inventorySession.getInstallAreaControl().getInstallInventory().getTopLevelComps(ohinfo.getIndex());
            s_topLevelComps = new String[TopLevelComps.size()];
            Iterator iterator;
            int index = 0;
            for (iterator = TopLevelComps.iterator(); iterator.hasNext(); index++) {
               s_topLevelComps[index] =
                        ((OiiiCompInstallID)iterator.next()).getName();
            }
        } catch (OiitTargetLockNotAvailableException lockException) {
            lockException.printStackTrace();
            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_unableToGetInvLock"));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            System.out.println(ResourceBundleManager.getString("cs_failsToReadInv"));
        } catch (OiiiInventoryDoesNotExistException noInvException) {
            OiiolTextLogger.appendText(noInvException.getMessage());
        }
        inventorySession.endSession();
        return  s_topLevelComps;
    }
    /**
     * Checks for one exact version by using it as both ends of the range.
     */
    public static boolean isComponentInstalled(String OracleHome,
                                               String compname,
                                               String version) {
        return isComponentInstalled(OracleHome, compname, version, version);
    }
    /**
     * Returns true when the home is in the inventory, one of its components is named compname
     * (ignoring case), and findCompInRange finds compname between startVersion and endVersion. An
     * unknown home or any caught failure gives false, and the session is ended in the finally
     * block.
     */
    public static boolean isComponentInstalled(String OracleHome,
                                               String compname,
                                               String startVersion,
                                               String endVersion) {
        Vector TopLevelComps = null;
        OiiiOracleHomeInfo ohinfo = getOracleHomeInfo(OracleHome);
        if (ohinfo == null) {
            return false;
        }
        OiicStandardInventorySession inventorySession = new OiicStandardInventorySession("emgc", "11.0.0.0.0");
        try {
            inventorySession.initSession(0);
            TopLevelComps = inventorySession.getInstallAreaControl().getInstallInventory().getAllCompsVect(ohinfo.getIndex());
            Iterator iterator = TopLevelComps.iterator();
            while (iterator.hasNext()) {
                // Each name match, ignoring case, triggers the range query, and the first non-null
                // result returns true.
                if (compname.equalsIgnoreCase(((OiiiInstallCompInvEntry)iterator.next()).getCompInstallID().getName())) {
                    OiiiInstallCompInvEntry entry = inventorySession.getInstallAreaControl().getInstallInventory().findCompInRange(ohinfo.getIndex(), compname, startVersion, endVersion);
                    if (entry != null) {
                        return true;
                    }
                }
            }
            return  false;
        } catch (OiitTargetLockNotAvailableException lockException) {
            lockException.printStackTrace();
            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_unableToGetInvLock"));
            return  false;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            System.out.println(ResourceBundleManager.getString("cs_failsToReadInv"));
            return  false;
        } catch (OiiiInventoryDoesNotExistException noInvException) {
            OiiolTextLogger.appendText(noInvException.getMessage());
            return  false;
        } finally {
            inventorySession.endSession();
        }
    }

  /**
   * Compares absolute paths as strings. A relative argument is resolved against the working
   * directory, but no other normalisation happens, so "a/../b" does not equal "b".
   */
  public static boolean homeAlreadyExistsInInventory(String hometoCheck) {
    boolean b_homeExistsInInventory = false;
    File fileToCheck = new File(hometoCheck);
    Vector homesInInventory = getAllHomes();
    for (Iterator iterator = homesInInventory.iterator(); iterator.hasNext();) {
      File homeinInv = new File((String)iterator.next());
      if( homeinInv.getAbsolutePath().equals(fileToCheck.getAbsolutePath()) ) {
        b_homeExistsInInventory = true;
        break;
      }
    }
    return b_homeExistsInInventory;
  }
  /**
   * Returns the smallest suffix, counting from 1, that no home name of the relevant kinds uses.
   * The switch falls through: INSTALL_TYPE 0 checks the database, OMS, external, web tier, common,
   * agent and sbin bases; 1 and 3 check all of these except the database base; 4 checks agent and
   * sbin only; any other type returns "1" at once. A break means the suffix is taken, and the loop
   * tries the next one.
   */
  public static String calculateOracleHomeNameSuffix() {
    int homeNameSuffix = 1;
    // This local variable hides the static field of the same name, so the static is not updated
    // here; setOHAndOHNAME stores the returned value instead.
    String s_homeNameSuffix;
    Vector homes = getAllHomesInfo();
    OiiiOracleHomeInfo homeInfo;
    if( homes != null ) {
      allOracleHomeNamesVector = new Vector();
      for( Iterator iterator = homes.iterator(); iterator.hasNext(); )  {
        homeInfo = (OiiiOracleHomeInfo)iterator.next();
        allOracleHomeNamesVector.add(homeInfo.getName());
      }
      while (homeNameSuffix > 0) {
          // A suffix already used by any home of this install type moves on to the next one.
          switch( EMGCInstallStaticVariables.INSTALL_TYPE ) {
              case 0:
                   if(allOracleHomeNamesVector.contains(OneClickConstants.DBHOMENAME_BASE + homeNameSuffix))
                       break;
              case 1:
              case 3:
                   if(allOracleHomeNamesVector.contains(OneClickConstants.OMSHOMENAME_BASE + homeNameSuffix) ||    
                        allOracleHomeNamesVector.contains(OneClickConstants.EXTHOMENAME_BASE + homeNameSuffix) ||
                        allOracleHomeNamesVector.contains(OneClickConstants.WEBTIERHOMENAME_BASE + homeNameSuffix) ||
                      allOracleHomeNamesVector.contains(OneClickConstants.COMMONHOMENAME_BASE + homeNameSuffix))
                       break;
              case 4:
                   {
                       // Example for type 4: if the agent base plus "1" is in use and base plus
                       // "2" is free for both agent and sbin, the first pass breaks, and the
                       // second pass reaches default and returns "2".
                       if(allOracleHomeNamesVector.contains(OneClickConstants.AGENTHOMENAME_BASE + homeNameSuffix)|| allOracleHomeNamesVector.contains(OneClickConstants.SBINHOMENAME_BASE + homeNameSuffix))
                        break;
                   }
              default:
                    return "" + homeNameSuffix;
          }
          homeNameSuffix++;
      }
    }
    s_homeNameSuffix = "" + homeNameSuffix;
    return  s_homeNameSuffix;
  }
    /**
     * Returns componentname followed by the first free number from 1; for example, "agent" with
     * "agent1" and "agent2" in use gives "agent3". It also rebuilds the list of known home names.
     */
    public static String calculateOracleHomeName(String componentname) {
        int homeNameSuffix = 1;
        Vector homes = getAllHomesInfo();
        if( homes != null ) {
            allOracleHomeNamesVector = new Vector();
            for( Iterator iterator = homes.iterator(); iterator.hasNext(); ) {
                OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo)iterator.next();
                allOracleHomeNamesVector.add(homeInfo.getName());
            }
            while (homeNameSuffix > 0) {
                if (allOracleHomeNamesVector.contains(componentname + homeNameSuffix))
                    homeNameSuffix++;
                else
                    break;
            }
      }
        return componentname + homeNameSuffix;
    }


  /**
   * Single callback object for the OUI API: it answers alerts, cancel and retry prompts, and turns
   * progress reports into the shared progress value. Every instance works on the outer class's
   * static counters, so instances registered on different sessions all feed one progress state.
   */
  static class OUIAPIHandlers implements OiifmAlertHandler,
                                         OiicInstallCancelHandler,
                                         OiifbIRetry,
                                         OiixProgressListener,
                                         OiifrProgressActionListener {
    /**
     * Always returns null, so alerts are created without an owner frame.
     */
    private Container getContainer() {
      return null;
    }

    /**
     * Returns 4 without showing anything when msg is null or the install is silent; silent runs
     * log severity 20 as an error and any other severity as a warning. Otherwise the message is
     * printed, and an alert with mapped icon and button masks is built, shown on the event
     * dispatch thread, and its result returned.
     */
    public int displayAlert(String title,
                            String msg, int alertType, int userChoices,
                            int defaultChoice, int severity , boolean bSelectable) {
      int result = 4;
        if (null != msg) {
      JFrame f = (JFrame)getContainer();

      int iconType = getIconType(alertType);
      int buttonType = getButtonType(userChoices);
            int defaultButton = getButtonType(defaultChoice);

            if (EMGCInstaller.isSilentInstall()) {

                if (severity == 20) {
                    EMGCLoggingUtil.error(msg);
                } else {
                    // Logging this as warning in silent mode
                    EMGCLoggingUtil.warning(msg);
                }
            } else {
                System.out.println(msg);

                OiifmGUIAlert alert =
                    new OiifmGUIAlert(f, msg, iconType, buttonType , bSelectable);
                alert.setTitle(title);
                alert.setDefaultButton(defaultButton);
                alert.setBackground(Color.lightGray);

                // Off the event thread, invokeAndWait blocks the caller until the user answers. If
                // that call fails, the exception is dropped and the result is whatever the alert
                // holds, which is 4 if it never ran.
                if (SwingUtilities.isEventDispatchThread() == false) {
                    try {
                        Runnable runnable = new Runnable() {              
                          public void run() {
                            alert.runAlert();
                          }
                        };
                        SwingUtilities.invokeAndWait(runnable);
                    } catch (Exception e) {
                    }
                } else {
                    alert.runAlert();
                }
                alert.dispose();
                result =
                        alert.getResult();
            }
        }
      return result;
    }
    /**
     * Keeps only bits 1, 2, 4 and 8 of userChoices and drops the rest; for example, 23 (16+4+2+1)
     * becomes 7.
     */
    private static int getButtonType(int userChoices) {
      int buttonType = 0;
      if ((userChoices & 4) == 4) {
        buttonType |= 4;
      }
      if ((userChoices & 1) == 1) {
        buttonType |= 1;
      }
      if ((userChoices & 2) == 2) {
        buttonType |= 2;
      }
      if ((userChoices & 8) == 8) {
        buttonType |= 8;
      }
      return buttonType;
    }
    /**
     * Same as the seven-argument form with bSelectable set to false.
     */
    public int displayAlert(String title,
                            String msg, int alertType, int userChoices,
                            int defaultChoice, int severity) {

       return displayAlert(title,
                           msg,  alertType,
                           userChoices, defaultChoice,   severity, false);
    }
    
   /**
    * Maps alert types 30, 40, 50 and 60 to icon types 1, 2, 0 and 3; any other type gets 0, the
    * same as 50.
    */
   private static int getIconType(int alertType) {
      int iconType = 0;
      switch (alertType) {
      case 30:
        iconType = 1;
        break;
      case 40:
        iconType = 2;
        break;
      case 50:
        iconType = 0;
        break;
      case 60:
        iconType = 3;
        break;
      default:
        break;
      }
      return iconType;
    }
    /**
     * Logs the request and returns 1 without asking the user.
     */
    public int doCancelOperation() {
      EMGCLoggingUtil.writeToLog("EMGCOUIInstaller:OiicInstallCancelHandler:doCancelOperation()\n");
        return 1;
    }

    /**
     * Silent installs return 1 without a dialog. Otherwise a cancel dialog with buttons 1, 2 and 4
     * (mask 7) shows errstring, and its answer is returned.
     */
    public int doCancelOperation(String errstring) {
      EMGCLoggingUtil.writeToLog("EMGCOUIInstaller:OiicInstallCancelHandler:doCancelOperation(String) " + errstring);
        if (EMGCInstaller.isSilentInstall())
            return 1;
        
        int button_ops = 0;
        button_ops |= 1;
        button_ops |= 2;
        button_ops |= 4;
        
        OiifjInstallCancelDlg installcancelhandler = new OiifjInstallCancelDlg(new Frame(),
                                                                               button_ops, errstring, 1);
        
        return installcancelhandler.doCancelOperation(errstring);
    }

    /**
     * Logs isExit and returns 1 without asking the user.
     */
    public int doCancelOperation(boolean isExit) {
        EMGCLoggingUtil.writeToLog("EMGCOUIInstaller:OiicInstallCancelHandler:doCancelOperation(boolean) " + isExit);
        return 1;
    }

    public void dispose() {
        System.out.println("EMGCOUIInstaller:OiicInstallCancelHandler:dispose()");
  }

  public void setEnableCancel(boolean b) {
        System.out.println("EMGCOUIInstaller:OiicInstallCancelHandler:setEnableCancel()");

    }

    /**
     * Prints a fixed notice and returns 4, the same value doModal(String) gives for ignore.
     */
    public int doModal() {
        System.out.println("EMGCOUIInstaller:OiicInstallCancelHandler: doModal:NOT YET Implemented");
    return 4;
    }

    /**
     * Retry prompt. Silent runs print the message and return 4, and messages that mention
     * "oracle.swd.jre" return 4 without asking. Otherwise a warning offers retry, ignore and
     * cancel, each with an explanation: button 0 returns 2, button 1 returns 4, button 2 returns
     * 32, and any other result also returns 4. Silent runs therefore behave like ignore.
     */
    public int doModal(String message)
    {
        if(EMGCInstaller.isSilentInstall())
        {
            System.out.println(message);
            return 4;
        }
        if(message.contains("oracle.swd.jre"))
        {
            return 4;
        } else
        {
            String buttonsNames[] = {
                ResourceBundleManager.getString("cs_retry"), ResourceBundleManager.getString("cs_ignore"), ResourceBundleManager.getString("cs_cancel")
            };
            message = message + "\n\n" + ResourceBundleManager.getString("cs_retryMsg", new String[] {
                ResourceBundleManager.getString("cs_retry")
            }) + "\n" + ResourceBundleManager.getString("cs_ignoreMsg", new String[] {
                ResourceBundleManager.getString("cs_ignore")
            }) + "\n" + ResourceBundleManager.getString("cs_cancelMsg", new String[] {
                ResourceBundleManager.getString("cs_cancel")
            });
            int retVal = EMGCPopupUtil.showWarning(EMGCInstallStaticVariables.dynamicWizard, message, buttonsNames);
            if(retVal == 0)
                return 2;
            if(retVal == 1)
                return 4;
            return retVal != 2 ? 4 : 32;
        }
    }

  
  /**
   * flags and type are ignored; the message alone decides the answer.
   */
  public int doModal(String sMsg, int flags, int type) {
    return doModal(sMsg);
  }

  /**
   * Overwrites the shared byte total without resetting CurrentBytes.
   */
  public void setTotalBytes(long totalBytes) {
    
      TotalBytes = totalBytes;

    }

    /**
     * Null or empty status text is dropped. GUI runs with a bound label show the text there; all
     * other runs write it to the log.
     */
    public void setStatus(String string) {
            if (string == null || string.isEmpty())
                return;
            if (progressBarLabel != null && EMGCInstaller.isGUI())
        progressBarLabel.setText(string);
            else
                EMGCLoggingUtil.writeToLog(string);
    }

  /**
   * Turns a byte report into a session percentage and passes it to setPercentage for scaling. Zero
   * reports and reports during preparation are ignored. Below 50 the percentage rounds up, from 50
   * it truncates, and it is capped at 99, so this path never reports a session as complete.
   * Example: with TotalBytes 1000 and CurrentBytes 0, adding 5 gives 0.5, rounded up to 1;
   * reaching 750 gives 75.
   */
  public void addBytes(int i) {
        if( i == 0 ) return;
        if (CurrentOperation==PREPAREONLY)
            return;
        
        if (TotalBytes > 0) {
          CurrentBytes += i;
           double dPercent = ((CurrentBytes * 100.0) / TotalBytes);

           int percent;
           if(dPercent < 50) {
             percent = (int)Math.ceil(dPercent);
           } else {
             percent = (int)dPercent;
           }
           
           if (percent > 99) {
                percent = 99;
           }
                       
           setPercentage(percent,false);
            
        } else if( TotalBytes <= 0 && CurrentSessionIndex == TotalNoOfSessions ) {
          // With no byte total, only the last session (CurrentSessionIndex equal to
          // TotalNoOfSessions) passes InstallPercentage on for scaling.
          setPercentage(EMGCInstallStaticVariables.InstallPercentage,false);
        }
      }


  public void removeBytes(int i) {
  }

  public void onDoneProgress() {
    }

  public void setTitle(String string) {
    }

  /**
   * During installation only, adds i to the current value (the bar in GUI runs,
   * percentageCompleted otherwise), moves CurrentBytes on by the matching share of TotalBytes,
   * caps the value at 99 and hands it to setPercentage. Example: i of 10 with TotalBytes 2000 adds
   * 200 bytes; integer division drops any remainder.
   */
  public void addPercentage(int i) {
         if(CurrentOperation != INSTALLONLY)return;
         
         // In non-GUI runs the last value written is kept in percentageCompleted and used instead of the bar.
         int value = (EMGCInstaller.isGUI()) ? progressBar.getModel().getValue() : percentageCompleted;
         value += i;
         CurrentBytes += i * TotalBytes / 100;
            if( value > 99 ) {
                value = 99;
            }
             
         
          setPercentage(value,false);
          }

  /**
   * Unless end is true, scales a session percentage into the overall value, giving each session an
   * equal slice of InstallPercentage capped at the slice's end. Example with InstallPercentage 90,
   * three sessions, index 1 and i of 50: 50*90/300 = 15, plus 30*1 = 45, which is below the cap of
   * 60, so 45 is shown. Any exception, such as division by zero when TotalNoOfSessions is 0, is
   * swallowed and the value stays unchanged.
   */
  public void setPercentage(int i,boolean end) {
    try {
        int curValue = (EMGCInstaller.isGUI()) ? progressBar.getModel().getValue() : percentageCompleted;
        
          if( !end ) {
                i *= EMGCInstallStaticVariables.InstallPercentage;
                i = i / (TotalNoOfSessions * 100);
                
                i += (EMGCInstallStaticVariables.InstallPercentage / TotalNoOfSessions) * CurrentSessionIndex;
                int temp = (EMGCInstallStaticVariables.InstallPercentage / TotalNoOfSessions) * (CurrentSessionIndex + 1);
                if(i > temp ) {
                    i = temp;
                }
            }
            // In installation mode the bar never moves backwards; equal or lower values are
            // ignored.
            if (currentMode == 1 && curValue >= i){
                return;
            }
    // Silent runs print one dot for each accepted update.
    if( EMGCInstaller.isSilentInstall() )
      System.out.print(".");
        percentageCompleted = i;
      if( EMGCInstaller.isGUI() ) {
        progressBar.getModel().setValue(i);
        progressBar.repaint();
      }
        } catch( Exception ex ){
        }
    }

  public void onCurrentComponent(String string) {
  }

    /**
     * Shows the deinstall start text on the label in GUI runs; progressBarLabel must be bound by
     * then.
     */
    public void onStartDeinstall() {
                //update message label with "deinstall..."
      if( EMGCInstaller.isGUI() )
          progressBarLabel.setText(ResourceBundleManager.getString("cs_deinstall_progress_msg"));
    }

  /**
   * Shows the deinstall end text on the label in GUI runs; progressBarLabel must be bound by then.
   */
  public void onDoneDeinstall() {
                //update message label with "deinstallation complete"
      if( EMGCInstaller.isGUI() )
          progressBarLabel.setText(ResourceBundleManager.getString("cs_deinstall_end_msg"));
    }

  /**
   * Phases 2 and 4 go to the log in GUI runs and to the console otherwise. Phase 8 goes to the
   * console only in silent runs and to the log in all others. Other phases are ignored.
   */
  public void onStartPhase(int phase) {
      JLabel label = null;
      switch (phase) {
          case 2:
              if(EMGCInstaller.isGUI())
                  EMGCLoggingUtil.writeToLog(OiifrProgressPhases.getPhaseInProgressString(phase));
              else
                  System.out.println(OiifrProgressPhases.getPhaseInProgressString(phase));
              break;
          case 4:
              if(EMGCInstaller.isGUI())
                  EMGCLoggingUtil.writeToLog(OiifrProgressPhases.getPhaseInProgressString(phase));
              else
                  System.out.println(OiifrProgressPhases.getPhaseInProgressString(phase));
              break;
          case 8:
              if(EMGCInstaller.isSilentInstall())
                  System.out.println(OiifrProgressPhases.getPhaseInProgressString(phase));
              else
                  EMGCLoggingUtil.writeToLog(OiifrProgressPhases.getPhaseInProgressString(phase));
              break;
          default:
              
              break;
      }
      if( label!= null && EMGCInstaller.isGUI()){
          EMGCUtil.setBoldFont(label);
      }
    }

    /**
     * Phases 2, 4 and 8 all go to the log in GUI runs and to the console otherwise, each after a
     * newline; other phases are ignored.
     */
    public void onDonePhase(int phase) {
        JLabel label = null;
        switch (phase) {
            case 2:
                if(EMGCInstaller.isGUI())
                    EMGCLoggingUtil.writeToLog("\n" + OiifrProgressPhases.getPhaseDoneString(phase));
                else
                    System.out.println("\n" + OiifrProgressPhases.getPhaseDoneString(phase));
                break;
            case 4:
                if(EMGCInstaller.isGUI())
                    EMGCLoggingUtil.writeToLog("\n" + OiifrProgressPhases.getPhaseDoneString(phase));
                else
                    System.out.println("\n" + OiifrProgressPhases.getPhaseDoneString(phase));
                break;
            case 8:
                if(EMGCInstaller.isGUI())
                    EMGCLoggingUtil.writeToLog("\n" + OiifrProgressPhases.getPhaseDoneString(phase));
                else
                    System.out.println("\n" + OiifrProgressPhases.getPhaseDoneString(phase));
                break;
            default:
                
                break;
        }
        if( label!= null && EMGCInstaller.isGUI()){
          EMGCUtil.setPlainFont(label);
        }
    }

  public void onSuspend() {
    }

  public void onResume() {
  }

  public boolean isNewProgressUsed() {
      return false;
    }
    }

  // ===========================================================================
  private static class OiifmGUIAlert extends Alert {
    /**
     * Button mask given at construction.
     */
    private int m_buttons = -1;
    /**
     * Answer returned by getResult; it stays 4 until runAlert completes.
     */
    private int m_result = 4;
    
     /**
      * Passes the icon type and button mask to Alert, and also uses the message as the accessible
      * name.
      */
     public OiifmGUIAlert(JFrame f, String msg, int alertType,   int userChoices, boolean bSelectable ) {
      super(f, alertType,userChoices);
      setMessage(msg);
      getAccessibleContext().setAccessibleName(msg);
      m_buttons = userChoices;
     }
    
    /**
     * Beeps, then shows the alert through Alert.runAlert and keeps the answer for getResult.
     */
    @Override
    public int runAlert() {
      
      Toolkit.getDefaultToolkit().beep();
      m_result = 1;

      m_result = super.runAlert();
      return m_result;
    }

    public int getResult() {
      return m_result;
    }
  }

   /**
    * Prints whether given components are installed in two sample homes, calling both the
    * exact-version and the version-range forms of isComponentInstalled.
    */
   public static void main(String[] args) throws IOException {
       
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/Oracle_WT","oracle.as.webtiercd.top","11.1.1.2.0"));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/Oracle_WT","oracle.as.webtiercd.top","11.1.1.2.0"));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/oracle_common","oracle.as.common.top","11.1.1.2.0","11.1.1.4.0" ));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/oracle_common","oracle.as.jrf","11.1.1.2.0","11.1.1.4.0" ));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/oracle_common","oracle.as.jrf","11.1.1.2.0","11.1.1.3.0" ));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/oracle_common","oracle.as.jrf","11.1.1.2.0" ));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/oracle_common","oracle.as.jrf","11.1.1.4.0" ));
       System.out.println(EMGCOUIInstaller.isComponentInstalled("/scratch/delete151/Oracle_WT","oracle.as.webtiercd.top","11.1.1.3.0"));
   }
}
