/*
 * Runs opatchauto in analyze mode for one domain target and reports the outcome. validateInput
 * must run before execute: it loads fmwconfig.properties from workDir and reads the patch
 * directory and this domain's patch ids, which execute and extractPatchZipFiles rely on. execute
 * copies the matching patch zips into a per-domain directory and builds the opatchauto arguments
 * from properties prefixed with the domain target. It then runs the command, attaches the
 * opatchauto log directory to the job, and on a non-zero exit prints a PREREQ_ block through logp.
 */
package oracle.sysman.fmw.patching.client.opatchauto.apply;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class AnalyzeOpatchAutoDefault extends BaseFmwProvisioningOperation {

  /**
   * Split on commas before checkMandatoryParameters is called; it names only workDir, so
   * domainTarget and logLevel may be absent.
   */
  private final String MANDATORY_PARAMS = "workDir";

  private String workDir = null;
  private String domainTarget = null;
  private String patchIds = null;
  private String patchRootHome = null;
  private String logLevel = null;

  @Override
  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS , ","));

    workDir = this.fmwprovInput.getStringParameters().get("workDir");
    output("WORK_DIR: " + workDir);

    // The properties file sits directly under workDir, so a missing file fails here before any
    // other lookup runs.
    configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

    domainTarget = this.fmwprovInput.getStringParameters().get("domainTarget");
  
    patchRootHome = configProps.getProperty("PATCH_DIR");
    output("PATCH ROOT HOME: " + patchRootHome);

    // Keys are prefixed with the domain target, so "dom1" reads "dom1_PATCH_IDS". A null
    // domainTarget becomes the prefix "null_" through string concatenation.
    patchIds = configProps.getProperty(domainTarget + "_PATCH_IDS");
    output("PATCH IDs: " + patchIds);

    logLevel = this.fmwprovInput.getStringParameters().get("logLevel");
    output("LOG LEVEL: " + logLevel);
  }


  @Override
  public int execute() throws Exception {

    String oracleHome = configProps.getProperty(domainTarget + "_ORACLE_HOME_LOC");
    String domainHome = configProps.getProperty(domainTarget + "_DOMAIN_HOME");
    String adminHost = configProps.getProperty(domainTarget + "_NM_LISTEN_ADDRESS_FOR_ADMINSERVER");
    String adminPort = configProps.getProperty(domainTarget + "_ADMIN_SERVER_LISTEN_PORT");
    boolean sshKeyEnabled = Boolean.parseBoolean(configProps.getProperty("SSH_KEY_ENABLED"));

    // Builds the host list with the admin host first, then the part before the first colon of each
    // HOST_CREDS entry, skipping duplicates. With admin "h1" and HOST_CREDS "h1:u:p,h2:u:p", the
    // list is [h1, h2].
    List<String> hosts = new ArrayList<String>();
    String hostCreds = configProps.getProperty("HOST_CREDS");
    String[] hostCredsString = hostCreds.split(",");
    hosts.add(adminHost);
    for (String hostCred : hostCredsString) {
      String[] hc = hostCred.split(":");
      if (!hosts.contains(hc[0]))
          hosts.add(hc[0]);
    }

    output("ORACLE HOME: " + oracleHome);
    output("DOMAIN HOME: " + domainHome);

    String patchAction = configProps.getProperty("PATCH_ACTION");
    String analyzeOption = configProps.getProperty("ANALYZE_OPTION");
    output("PATCH_ACTION:  " + patchAction);

    String patchingMode = configProps.getProperty("PATCHING_MODE");
    // "AllNodes" is only relabelled for display; the -plan flag below depends on whether the mode
    // is "Rolling".
    if ("AllNodes".equals(patchingMode))
      output("PATCHING MODE: Parallel");
    else
      output("PATCHING MODE: " + patchingMode);

    // No separator is inserted, so PATCH_DIR "/stage/" and target "dom1" give "/stage/dom1".
    // PATCH_DIR needs a trailing separator for this to be a subdirectory.
    String updPatchRootHome = patchRootHome + domainTarget;
    createDirectory(updPatchRootHome);

    extractPatchZipFiles(patchRootHome, updPatchRootHome);
    output("PATCH ROOT HOME after extract patches: " + updPatchRootHome);

    String execExtension = FmwProvisioningClientUtil.getShOrCmd();

    output("======= Patching operation using opatchauto starts =======");

    String opatchAutoScript = "opatchauto";
    String opatchAutoLoc = oracleHome + separator + "OPatch" + separator + opatchAutoScript;

    // Only command is cleared here; both lists are filled below, and secureCommand is copied into
    // command.
    command.clear();
    secureCommand.add(execExtension);
    if(FmwProvisioningClientUtil.isWindows()){
      secureCommand.add("/c");
    }
    secureCommand.add(opatchAutoLoc);

    if ("APPLY".equals(patchAction))
      secureCommand.add("apply");
    if ("ROLLBACK".equals(patchAction))
      secureCommand.add("rollback");
    // ANALYZE runs apply unless ANALYZE_OPTION is set to something other than "APPLY". "ROLLBACK"
    // picks rollback, and null picks apply. A PATCH_ACTION matching none of the three values adds
    // no subcommand.
    if ("ANALYZE".equals(patchAction)) {
      if (analyzeOption != null && !(analyzeOption.equals("APPLY")))
        secureCommand.add("rollback");
      else
        secureCommand.add("apply");
    }

    secureCommand.add("-phBaseDir");
    secureCommand.add(updPatchRootHome);
    secureCommand.add("-instance");
    secureCommand.add(domainHome);
    secureCommand.add("-host");
    secureCommand.add(FmwProvisioningClientUtil.implodeList(hosts, ","));
    secureCommand.add("-wls-admin-host");
    secureCommand.add(adminHost + ":" + adminPort);
    if(sshKeyEnabled){
        secureCommand.add("-sshuserequivalence");
        secureCommand.add("-sshaccesskey");
        secureCommand.add(workDir + separator + "privatekey");
    }
    secureCommand.add("-wallet");
    secureCommand.add(workDir + separator + "wallet" + separator + domainTarget);
    
    if(!FmwProvisioningClientUtil.isNullOrEmpty(logLevel)){
        secureCommand.add("-logLevel");
        secureCommand.add(logLevel);
    }
    secureCommand.add("-analyze");
    // A null mode or "Rolling" adds no plan. Any other value, such as "AllNodes", requests the
    // parallel plan.
    if (patchingMode != null && !("Rolling".equals(patchingMode))) {
      secureCommand.add("-plan");
      secureCommand.add("parallel");
    }
    // Order matters: command copies secureCommand up to -walletPassword, then secureCommand gets
    // the mask and command gets the password value. The password value therefore appears only in
    // command.
    secureCommand.add("-walletPassword");
    //add everything from secure command to command
    command.addAll(secureCommand);
    secureCommand.add(" ******");//Mask sensitive information
    command.add("password1");//dummy wallet password
    
    resetStartTime();

    int exit = executeCommand(true, true, true);

    List<String> logDirs = new ArrayList<String>();
    logDirs.add(oracleHome + separator +  "cfgtoollogs" + separator + "opatchauto");
    // The log directory is attached before the exit code is checked, so logs are associated on
    // failure as well as on success.
    this.associateLogDirFilesWithJob(logDirs);

    if (exit != 0) {
      output("Patch analysis has failed. Check patching logs for errors.");
      logp("Analyze", "Check for patch prerequisites", "TARGET_STATE",  "FAILED", "Patching operation has failed", "MANUAL", "Check OPatchAuto logs for errors.");
      return exit;
    }
    output("Patch analysis is successful.");
    return exit;
  }

/**
 * Unzips the zips of this domain's patches from the original patch root home,
 * which holds patch zips for multiple domains, into a domain specific patch root home.
 */
  public void extractPatchZipFiles(String orgPatchRootHome, String updPatchRootHome) throws java.io.IOException {
    File directory = new File(orgPatchRootHome);
    File[]fList = directory.listFiles();
    List<String> patchIdsList = FmwProvisioningClientUtil.explodeString(this.patchIds, ",");

      for(File file:fList){
        // Zips are matched by substring. With ids "123,456", "p123_Generic.zip" is extracted into
        // updPatchRootHome, and a zip whose name contains no id is skipped.
        if (!file.isDirectory() && file.getName().endsWith(".zip")) {
          for(String patchId:patchIdsList){
                if(file.getName().contains(patchId)){
                  unzipFile(file.getCanonicalPath(), updPatchRootHome);
                }
          }
        }
    }
  }

  /**
   * Deletes recursively: files at every visited level are removed, and only subdirectories whose
   * names are not patch ids are entered. With ids "123", a subdirectory "123" is kept whole, while
   * "tmp" is emptied of files. Directories themselves are never removed.
   */
  public void deleteDirectory(File directory){
    output("Patch ids " + patchIds);
    File[]fList = directory.listFiles();
    List<String> patchIdsList = FmwProvisioningClientUtil.explodeString(this.patchIds, ",");
      for(File file:fList){
        if(file.isDirectory()){
          if(!patchIdsList.contains(file.getName())){
            deleteDirectory(file);
          }
        }
        else if(file.isFile()){
          file.delete();
        }
    }
  }

  /**
   * Writes five labelled PREREQ_ lines to standard output in a fixed order.
   */
  private static void logp(String name, String desc, String type, String status, String msg) {
   System.out.println("PREREQ_NAME: " + name);
   System.out.println("PREREQ_DESC: " + desc);
   System.out.println("PREREQ_TYPE: " + type);
   System.out.println("PREREQ_STATUS: " + status);
   System.out.println("PREREQ_MESG: " + msg);
  }

  /**
   * Writes the same five lines, then adds the remedy and remedy-detail lines.
   */
  private static void logp(String name, String desc, String type, String status, String msg, String remedy, String details) {
   logp(name, desc, type, status, msg);
   System.out.println("PREREQ_REMEDY: " + remedy);
   System.out.println("PREREQ_REMEDY_DETAILS: " + details);
  }
}
