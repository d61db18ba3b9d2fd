/*
 * Runs the Perl script pa_fmw_apply_sql.pl to apply a domain's patch SQL, or to prereq-check it.
 * validateInput loads fmwconfig.properties from the fmwpatch folder under workDir and reads the
 * domain target. execute must run after it, building the perl argument list from domain-prefixed
 * properties, running it and attaching workDir to the job.
 */
package oracle.sysman.fmw.patching.client.opatchauto.apply;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ApplySQLScripts extends BaseFmwProvisioningOperation {

  private final String MANDATORY_PARAMS = "workDir";

  private String workDir = null;
  private String domainTarget = null;
  private String logLevel = null;

  @Override
  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS , ","));

    this.workDir = this.fmwprovInput.getStringParameters().get("workDir");
    output("WORK_DIR: " + workDir);

    // This operation reads the properties from workDir/fmwpatch rather than directly from workDir.
    this.configProps = loadPropertiesFromFile(workDir + separator +  "fmwpatch" + separator +  "fmwconfig.properties");

    this.domainTarget = this.fmwprovInput.getStringParameters().get("domainTarget");
    output("DOMAIN TARGET: " + domainTarget);
    
    this.logLevel = this.fmwprovInput.getStringParameters().get("logLevel");
    output("LOG LEVEL: " + this.logLevel);
  }


  @Override
  public int execute() throws Exception {

    String oracleHome = configProps.getProperty(domainTarget + "_ORACLE_HOME_LOC");
    output("ORACLE HOME: " + oracleHome);


    String domainHome = configProps.getProperty(domainTarget+"_DOMAIN_HOME");
    output("Domain HOME: " + domainHome);

    String patchIds = configProps.getProperty(domainTarget + "_PATCH_IDS");
    output("Patch IDs : " + patchIds);

    String sqlMetadata = configProps.getProperty("SQL_METADATA");
    output("SQL Metadata : " + sqlMetadata);

    String patchAction = configProps.getProperty("PATCH_ACTION");
    output("Patch Action : " + patchAction);
  
    output("======= Run SQL Scripts starts =======");
    String sqlExe = "pa_fmw_apply_sql.pl";
    // The interpreter path is the PERL_BIN environment value joined to "perl". The script name is
    // passed relative to the working directory.
    command.add(System.getenv("PERL_BIN") + separator + "perl");
    command.add(sqlExe);
    command.add("-action");
    // ANALYZE maps to prereq_apply and APPLY to apply. Any other action, such as ROLLBACK, leaves
    // -action with no value after it.
    if("ANALYZE".equals(patchAction)){
       command.add("prereq_apply");
    } else if("APPLY".equals(patchAction)){
       command.add("apply");
    }

    command.add("-weblogic_home");
    // The WebLogic home is assumed to be the wlserver folder inside the Oracle home.
    command.add(oracleHome + separator + "wlserver");

    command.add("-oracle_home");
    command.add(oracleHome);

    command.add("-stage_dir");
    command.add(workDir);

    command.add("-patch_id");
    // The comma-separated id list from configuration is passed as one argument.
    command.add(patchIds);

    command.add("-sql_metadata");
    command.add(sqlMetadata);

    command.add("-domain_home");
    command.add(domainHome);

    resetStartTime();
    long beginTime = System.currentTimeMillis();
    int exit = executeCommand(true, true, true);

    output("Exit code is: " + exit);

    // workDir is attached as the log location whatever the exit code, before success or failure is
    // reported.
    this.associateLogDirFilesWithJob(workDir);
    if (exit != 0) {
      output("Execute SQL Scripts operation has failed. Check logs for errors.");
      return exit;
    }
    output("Execute SQL Scripts operation is successful.");
    return exit;
  }

}
