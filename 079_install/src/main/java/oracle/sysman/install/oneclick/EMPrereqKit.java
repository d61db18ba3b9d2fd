/*
 * Runs the EM prerequisite kit against the repository database and turns its results into table
 * rows for the installer. setArguments configures a kit from shared static installer inputs and
 * the static exec mode set by the constructor. The callers then run executeMainOperation and read
 * getResults. The "FIRST" flag runs the checks. The "SECOND" flag runs corrective actions from
 * history without overwriting the state file. convertListIntoArray maps each result to five
 * columns: name, recommendation, status, action type and an auto-fix marker.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.core.sec.config.omr.SecureOMRConfig;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;

/**
 * Object calls EM Pre-requisite Kit to run EM specific Pre-requisites for repository DB
 *
 */

public class EMPrereqKit {
  /**
   * Static, yet assigned by the constructor, so constructing any instance sets the execution type
   * for every later static call; until then setArguments passes "".
   */
  public static String exec = "";

  /**
   * Log directory quoted in the warning popups shown when a kit run throws.
   */
  public static String logs = EMGCOUIInstaller.getLogsLocation()+File.separator+"emdbprereqs";
  static int k = 0;

  static String[][] results2 = null;


  public EMPrereqKit(String exec) {
    this.exec = exec;
  }

  public static EMPrerequisiteKit getEMPrereqkit(){

    // Start calling prerequisite kit
    EMGCLoggingUtil.writeToLog("Calling getEMPrereqkit");
    final EMPrerequisiteKit emprereqkit = EMPrerequisiteKit.getEmprerequisitekit();
    return emprereqkit;
  }

  public static String[][] getEMPrereqkitInListForm(String times){

    // Start calling prerequisite kit
    EMGCLoggingUtil.writeToLog("Calling getEMPrereqkitInListForm");
    final EMPrerequisiteKit emprereqkit = getEMPrereqkit();
    final String[][] list = getEMPrereqStatusList(emprereqkit, times);
    return list;

  }


  /**
   * Any exception is only logged, and null is returned.
   */
  public static String[][] getEMPrereqStatusList(EMPrerequisiteKit emprereqkit, String times){
    EMGCLoggingUtil.writeToLog("Calling getEMPrereqStatusList");
    String[][] results = null;
    try {
      setArguments(emprereqkit, times);
      emprereqkit.executeMainOperation();

      EMGCLoggingUtil.writeToLog("EMPrereqKitArguments: "+emprereqkit.getEMPrereqKitArguments());

      final List<GenericPrerequisiteResult> resultList = emprereqkit.getResults();

      EMGCLoggingUtil.writeToLog("Result list loaded.");

      results = convertListIntoArray(resultList);
    }catch (Exception e) {
      EMGCLoggingUtil.writeToLog("Exception message:"+e);
    }
    return results;
  }

  /**
   * Throws if resultList is non-null but a result lacks a bundle key. A null list gives null, and
   * an empty list gives a zero-row array. Column 1 is the localized recommendation formatted with
   * the result's parameters. For example, "Set {0} to {1}" with ["x","10"] becomes "Set x to 10".
   */
  public static String[][] convertListIntoArray(List<GenericPrerequisiteResult> resultList)throws Exception{
    String[][] results=null;

    String stat;
    String type;
    int count = 0;
    int i = 0;

    if(resultList != null){
      // Iterate to check the correct number of checks returned
      for(final Iterator iterator = resultList.iterator(); iterator.hasNext();) {
        final GenericPrerequisiteResult prereqResult = (GenericPrerequisiteResult) iterator.next();
        count ++;
      }
      EMGCLoggingUtil.writeToLog("Total Prereq count"+count);
      results = new String[count][5] ;
      for(final Iterator iterator = resultList.iterator(); iterator.hasNext();) {
        type = null;
        final GenericPrerequisiteResult prereqResult = (GenericPrerequisiteResult) iterator.next();

        final List recoParamList = prereqResult.getRecommendationParamList();
        String[] recoParamArr = (String[])recoParamList.toArray(new String[recoParamList.size()]);
        final ResourceBundle resourceBundle = EMPrereqKitUtil.getResourceBundle(prereqResult.getResourceBundleHandler());
        stat = prereqResult.getStatus().trim();
        EMGCLoggingUtil.writeToLog("Prereq Name :"+prereqResult.getName());
        EMGCLoggingUtil.writeToLog("Resource Bundle Handler:"+prereqResult.getResourceBundleHandler()+" Resource Bundle:"+resourceBundle+" Recommendation Params:"+recoParamArr.length);
        results[i][0] = resourceBundle.getString(prereqResult.getName());
        results[i][1] = resourceBundle.getString(prereqResult.getRecommendation());
        MessageFormat mf = new MessageFormat(results[i][1]);
        results[i][1] = mf.format(recoParamArr);
        // A status other than pass or fail leaves column 2 null.
        if(stat.equalsIgnoreCase("fail")){results[i][2] = EMGCInstallStaticVariables.FAILED;}
        if(stat.equalsIgnoreCase("pass")){results[i][2] = EMGCInstallStaticVariables.SUCCEEDED;}
        // Failed results are classified in order. Without a corrective action and not WARNING, the
        // result is MANUAL. With a corrective action it is AUTO, and the status stays FAILED even
        // for a WARNING. A WARNING without a corrective action is MANUAL and its status becomes
        // WARNING. Everything else is NOT_REQUIRED.
        if(stat.equalsIgnoreCase("fail") && prereqResult.getCorrectiveAction() == null && !prereqResult.getErrType().equalsIgnoreCase("WARNING"))
        {
          type = EMGCInstallStaticVariables.MANUAL;
        }
        else if(stat.equalsIgnoreCase("fail") && prereqResult.getCorrectiveAction() != null)
        {
          type = EMGCInstallStaticVariables.AUTO;
        }
        else if(stat.equalsIgnoreCase("fail") && prereqResult.getErrType().equalsIgnoreCase("WARNING"))
        {
          type = EMGCInstallStaticVariables.MANUAL;
          results[i][2] = EMGCInstallStaticVariables.WARNING;
        }
        else
        {
          type = EMGCInstallStaticVariables.NOT_REQUIRED;
        }

        results[i][3] = type;
        // Only AUTO rows get YES in column 4; all others get "".
        if(type.equalsIgnoreCase(EMGCInstallStaticVariables.AUTO)) {results[i][4] = EMGCInstallStaticVariables.YES;} else {results[i][4] = "";}
        i = i+1;

        EMGCLoggingUtil.writeToLog("Completed getEMPrereqStatusList assignment.");
      }

    }else{
      EMGCLoggingUtil.writeToLog("No prereq found to run");
    }

    return results;
  }

  /**
   * Returns the kit's raw results. If any step throws, it shows a warning popup naming the log
   * directory and returns null.
   */
  public static List<GenericPrerequisiteResult> runEMPrereq(String times) {
    List<GenericPrerequisiteResult> resultList=null;
    final EMPrerequisiteKit emprereqkit = EMPrerequisiteKit.getEmprerequisitekit();
    try {
      setArguments(emprereqkit, times);
      emprereqkit.executeMainOperation();

      EMGCLoggingUtil.writeToLog("Main operation completed.");

      resultList = emprereqkit.getResults();

      EMGCLoggingUtil.writeToLog("Result list loaded.");

     } catch (final Exception e) {
      EMGCPopupUtil.showWarning(null, ResourceBundleManager.getString(
      "cs_emprereq_exception", new String []{logs }));

      EMGCLoggingUtil.writeToLog("Exception message:"+e.getMessage());
      e.printStackTrace();
    }
    return resultList;
  }

  /**
   * Runs the checks, then corrective actions ("SECOND"), then the checks again so the rows reflect
   * the state after correction. If the correction stage throws, the error is logged and the first
   * run's results are converted instead. An outer failure shows a popup and returns null.
   */
  public static String[][] runAutoCorrectiveAction(EMPrerequisiteKit emprereqkit){

    String[][] results=null;
    List<GenericPrerequisiteResult> resultList;
    try {
      setArguments(emprereqkit, "FIRST");
      emprereqkit.executeMainOperation();
      resultList = emprereqkit.getResults();

      try
      {
        setArguments(emprereqkit, "SECOND");
        emprereqkit.executeMainOperation();

        EMGCLoggingUtil.writeToLog("Auto Corection completed.");

        setArguments(emprereqkit, "FIRST");
        emprereqkit.executeMainOperation();

        EMGCLoggingUtil.writeToLog("Fetched updated list.");

        resultList = emprereqkit.getResults();
      }
      catch (final Exception e)
      {
        EMGCLoggingUtil.writeToLogErrAndConsole(ResourceBundleManager.getString("cs_auto_corrective_error") +logs);
      }
      results = convertListIntoArray(resultList);
    } catch (final Exception e) {
      EMGCPopupUtil.showWarning(null, ResourceBundleManager.getString(
      "cs_emprereq_exception", new String []{logs }));

      EMGCLoggingUtil.writeToLog("Exception message:"+e.getMessage());
      e.printStackTrace();
    }
    return results;
  }

  /**
   * Must be called before each executeMainOperation, because it resets the run mode and all
   * connection values each time.
   */
  static void setArguments(EMPrerequisiteKit emprereqkit, String flag){

    EMGCLoggingUtil.writeToLog("Setting required parameters..");

    EMGCLoggingUtil.writeToLog("exec mode: "+exec);

    String dbUser = (String)EMGCInstallStaticVariables.OUIInputMap.get("dbUser");

    EMGCLoggingUtil.writeToLog("Setting required for EM prerq kit .dbUser." +dbUser);

    emprereqkit.setExecutionType(exec);

    // Root directory precedence is an explicit prerequisite XML location first, then the
    // config-only Oracle home, then the scratch path; the last two both end in
    // install/requisites/list.
    if(EMGCInstaller.s_prereqXmlLoc != null)
    {
      EMGCLoggingUtil.writeToLog("PrerequisiteXMLRootDir = "+EMGCInstaller.s_prereqXmlLoc);
      emprereqkit.setPrerequisiteXMLRootDir(EMGCInstaller.s_prereqXmlLoc);
    }
    else if(EMGCInstaller.b_onlyConfig)
    {
     EMGCLoggingUtil.writeToLog("PrerequisiteXMLRootDir = "+EMGCInstallStaticVariables.CONFIGUREGC_ORACLE_HOME+File.separator+"install"+File.separator+"requisites"+File.separator+"list");
     emprereqkit.setPrerequisiteXMLRootDir(EMGCInstallStaticVariables.CONFIGUREGC_ORACLE_HOME+File.separator+"install"+File.separator+"requisites"+File.separator+"list");
    }
    else
    {
      EMGCLoggingUtil.writeToLog("PrerequisiteXMLRootDir = "+EMGCInstallStaticVariables.s_scratchPath+File.separator+"install"+File.separator+"requisites"+File.separator+"list"+"/");
      emprereqkit.setPrerequisiteXMLRootDir(EMGCInstallStaticVariables.s_scratchPath+File.separator+"install"+File.separator+"requisites"+File.separator+"list");
    }
    String tmp = EMGCOUIInstaller.getLogsLocation();
    emprereqkit.setPrereqResultLoc(tmp+File.separator+"emprereqkit");
    EMGCInstallStaticVariables.OUIInputMap.put("EMPREREQKIT_RESULTDIR" , EMGCInstallStaticVariables.EMGC_TEMPDIR);

    tmp = tmp+File.separator+"emdbprereqs";

    EMGCLoggingUtil.writeToLog("Setting more values...");

    emprereqkit.setLogLocation(tmp);
    // Defaults for "FIRST": run checks, overwrite the state file, no corrective actions.
    emprereqkit.setRunPrerequisites(true);
    emprereqkit.setOverwriteStateFile(true);
    emprereqkit.setRunCorrectiveActions(false);

    // "SECOND" reverses these: it runs only corrective actions, reuses history and keeps the
    // existing state file.
    if(flag.equalsIgnoreCase("SECOND")){
      emprereqkit.setRunCorrectiveActions(true);
      emprereqkit.setRunPrerequisites(false);
      emprereqkit.getEMPrereqKitArguments().setUseHistory(true);
      emprereqkit.setOverwriteStateFile(false);
    }

    EMGCLoggingUtil.writeToLog("CONNECT_STRING = " +(String)EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING") );

    emprereqkit.setConnectString((String)EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));
    emprereqkit.setReposUser("SYSMAN");
    emprereqkit.setReposPassword((String)EMGCInstallStaticVariables.OUIInputMap.get("SYSMAN_PASSWORD"));

    EMGCLoggingUtil.writeToLog("dbUser in emprereqkit is "+dbUser);

    emprereqkit.setDBUser(dbUser);
    // Only a user named SYS (any case) gets the sysdba role; other users get no role set here.
    if(dbUser.equalsIgnoreCase("SYS")){ emprereqkit.setDBRole("sysdba");}
    emprereqkit.setDBPassword((String)EMGCInstallStaticVariables.OUIInputMap.get("dbPassword"));
    // The component variable is the inverse of SEED_DB_FOUND: true only when no seed database was
    // found.
    if (EMGCInstallStaticVariables.SEED_DB_FOUND){
      emprereqkit.getEMPrereqKitArguments().setComponentVarsRaw("repository:EXECUTE_CHECKS_NOSEED_DB_FOUND:false");
    }else{
      emprereqkit.getEMPrereqKitArguments().setComponentVarsRaw("repository:EXECUTE_CHECKS_NOSEED_DB_FOUND:true");
    }
    // The string is parsed as a Boolean, so only "true" in any case enables it; the secure config
    // is set only if one is returned.
    if (EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL") != null && new Boolean((String)EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL")).booleanValue()) {
      SecureOMRConfig secureOmrConfig = EMGCUtil.getSecureOmrConfigObj();
      if (secureOmrConfig != null){
          emprereqkit.setSecureOmrConfig(secureOmrConfig);
      }
    }

    // For a new install, SIMPLE maps to MINI, and other installs use DEPLOYMENT_SIZE as given. For
    // an upgrade, the size comes from the target count: under 1000 is SMALL, 1000 to 9999 is
    // MEDIUM, and 10000 or more is LARGE. For example, 2500 targets give MEDIUM.
    if (!EMGCInstallStaticVariables.B_UPGRADE) {
       if ((String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE") != null && ((String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE")).equalsIgnoreCase("SIMPLE"))
       {
          emprereqkit.getEMPrereqKitArguments().setConfigurationType("MINI");
          EMGCLoggingUtil.writeToLog("setting config type as  mini");
       }
       else
       {
          emprereqkit.getEMPrereqKitArguments().setConfigurationType((String)EMGCInstallStaticVariables.OUIInputMap.get("DEPLOYMENT_SIZE"));
          EMGCLoggingUtil.writeToLog("setting config type as  "+(String)EMGCInstallStaticVariables.OUIInputMap.get("DEPLOYMENT_SIZE"));
       }
    } else {
        if(EMGCInstallStaticVariables.NO_OF_TARGETS < 1000){
           emprereqkit.getEMPrereqKitArguments().setConfigurationType("SMALL");
           EMGCLoggingUtil.writeToLog("setting config type as  SMALL");
        }else if(EMGCInstallStaticVariables.NO_OF_TARGETS >= 1000 && EMGCInstallStaticVariables.NO_OF_TARGETS < 10000){
           emprereqkit.getEMPrereqKitArguments().setConfigurationType("MEDIUM");
           EMGCLoggingUtil.writeToLog("setting config type as  MEDIUM");
        }else{
           emprereqkit.getEMPrereqKitArguments().setConfigurationType("LARGE");
           EMGCLoggingUtil.writeToLog("setting config type as  LARGE");
        }
    }
  }

  /**
   * Sets the static exec mode to "upgrade" through the constructor, then runs one check pass.
   */
  public static void main(String[] args) {
    new EMPrereqKit("upgrade");
    runEMPrereq("FIRST");
  }
}
