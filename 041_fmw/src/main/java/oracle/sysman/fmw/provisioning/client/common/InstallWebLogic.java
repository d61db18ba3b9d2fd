package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.common.impl.JarFileFilter;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * This class installs a WebLogic Server/FMW Infrastructure.
 */
public class InstallWebLogic extends BaseFmwProvisioningOperation {
  /** Work directory. */
  private String workDir = null;

  /** Middleware home. */
  private String mwHome = null;

  /** Java home. */
  private String javaHome = null;

  /** Comma separated list of parameters mandatory for this operation. */
  private final String MANDATORY_PARAMS = "workDir";

  /**
   * Reads only the Middleware home and Java home from the config file; unlike product installs,
   * Java home always comes from JAVA_HOME.
   */
  @Override
  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));

    workDir = fmwprovInput.getStringParameters().get("workDir");

    // load config properties
    configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
    mwHome = configProps.getProperty("MIDDLEWARE_HOME");

    javaHome = configProps.getProperty("JAVA_HOME");
  }

  @Override
  public int execute() throws Exception {
    String installerLoc;

    String installFileName = configProps.getProperty("WEBLOGIC_INSTALL_FILE_NAMES");
    boolean wlsOnly = true;

    String version = configProps.getProperty("WLS_VERSION");
    boolean is12c = is12c(version);
    // For 12c, an empty WebLogic file name falls back to the FMW Infrastructure installer, which
    // switches the response file to the Infrastructure type.
    if (is12c && FmwProvisioningClientUtil.isNullOrEmpty(installFileName)) {
      //get FMW Infra install file names in case generic WLS installer is not passed in case of 12c
      installFileName = configProps.getProperty("FMWINFRA_INSTALL_FILE_NAMES");
      wlsOnly = false;
    }
    //check to ensure if its a JRF installer
    if (Boolean.parseBoolean(configProps.getProperty("JRF_MEDIA"))) {
    	wlsOnly = false;
    	output("This is a JRF installer.");
    }
    String logFile = getLogDirectory() + separator + "WLS-install.log";

    installerLoc = workDir + separator + installFileName;
    boolean deleteInstaller = false;

    int exit = 0;
    // If neither file-name property is set, installFileName is null and this call throws.
    if (installFileName.endsWith("zip")) {
      // Unzip installer to extracts/WebLogic location
      String extractsDir = workDir + separator + "extracts" + separator + "WebLogic";
      createDirectory(extractsDir);
      exit = unzipFile(installerLoc, extractsDir);
      if (exit != 0) {
        output("Unable to unzip file: " + installerLoc);
        return exit;
      }

      // update the install file name to unzipped one
      installFileName = new File(extractsDir).list(new JarFileFilter())[0];
      installerLoc = extractsDir + separator + installFileName;

      deleteInstaller = true;
    }

    // A jar is launched through the configured Java; any other file is run directly as the
    // installer.
    if (installFileName.endsWith("jar")) {
      createDirectory(workDir + separator + "tmp");

      command.add(javaHome + separator + "bin" + separator + "java");
      String hybrid = FmwProvisioningClientUtil.getHybridJavaFlag();
      if (hybrid != null) {
        command.add(hybrid);
      }
      command.add("-Djava.io.tmpdir=" + workDir + separator + "tmp");
      command.add("-jar");
    }
    command.add(installerLoc);

    if (FmwProvisioningClientUtil.isWindows()) {
      // On Windows the installer process gets USERNAME from the current Java user.
      env.put("USERNAME", System.getProperty("user.name"));
    }

    // the version check against 12.1.2.0.0 decides between the BEA installer and the OUI installer
    if (!FmwProvisioningClientUtil.compareVersions(version, "12.1.2.0.0")) {
      exit = launchBeaInstaller(logFile);
    } else {
      exit = launchOuiInstaller(wlsOnly);
    }

    if (deleteInstaller) {
      // The whole extracts tree is removed, not only the WebLogic folder.
      delete(workDir + separator + "extracts");
    }

    return exit;
  }

  /**
   * Launches BEA installer.
   * 
   * @param logFile Log file.
   * @return {@code int} return code from the launched process.
   * @throws IOException
   */
  private int launchBeaInstaller(String logFile) throws IOException {
    // Generate silent XML
    String silentXml = generateSilentXML();

    command.add("-mode=silent");
    command.add("-silent_xml=" + silentXml);
    command.add("-log=" + logFile);
    command.add("-log_priority=DEBUG");

    // execute the installer
    int exit = executeCommand();

    // Both the log and the silent XML are attached regardless of the exit code.
    associateLogFilesWithJob(Arrays.asList(logFile, silentXml));

    return exit;
  }

  /**
   * Generates the silent XML file for BEA installer.
   * 
   * @return {@code String} absolute path of the generated silent XML file.
   * @throws IOException
   */
  private String generateSilentXML() throws IOException {
    String silentXml = workDir + separator + "responses" + separator + "WLS-install.xml";
    // The BEA install path uses a fixed wlserver_10.3 folder under the Middleware home.
    String wlsHome = mwHome + separator + "wlserver_10.3";

    StringBuffer sb = new StringBuffer();

    sb.append("<bea-installer>\n");
    sb.append("  <input-fields>\n");
    sb.append("    <data-value name=\"BEAHOME\" value=\"" + mwHome + "\"/>\n");
    sb.append("    <data-value name=\"WLS_INSTALL_DIR\" value=\"" + wlsHome + "\"/>\n");
    sb.append("    <data-value name=\"INSTALL_SHORTCUT_IN_ALL_USERS_FOLDER\" value=\"yes\"/>\n");
    sb.append("    <data-value name=\"LOCAL_JVMS\" value=\"" + javaHome + "\"/>\n");
    sb.append("  </input-fields>\n");
    sb.append("</bea-installer>\n");

    writeStringToFile(sb.toString(), silentXml, false);

    return silentXml;
  }

  /**
   * Launches OUI installer.
   * 
   * @param wlsOnly true if installation is WLS only else FMW infra.
   * @return {@code int} return code from the launched process.
   * @throws IOException
   */
  private int launchOuiInstaller(boolean wlsOnly) throws IOException {
    String version = configProps.getProperty("WLS_VERSION");
    boolean instFailed = doesFailReportExist(workDir);
    if (instFailed) {
      output("Retrying the step with an option to ignore the File System Prerequisites checks in this execution.");
    }

    String invLoc = FmwProvisioningClientUtil.getOraInventory();
    String logFileName = "WLS-install.log";
    String logFile = null;
    if (invLoc != null) {
      logFile = invLoc + separator + "logs" + separator + logFileName;
    }

    // Generate response file
    String respFile = wlsOnly ? generateResponseFile() : generateFmwInfraResponseFile();
    // The list holds the response file and, only when an inventory exists, the OUI log.
    List<String> filesToAssoc = new ArrayList<String>(1);
    filesToAssoc.add(respFile);
    if (logFile != null) {
      filesToAssoc.add(logFile);
    }

    String ipl = getInvPtrLoc();

    command.add("-silent");
    command.add("-responseFile");
    command.add(respFile);
    command.add("-jreLoc");
    command.add(javaHome);
    command.add("-logLevel");
    command.add("finest");
    command.add("-logFile");
    // Passes only the file name, so the full path used for attaching assumes OUI writes it under
    // the inventory logs folder.
    command.add(logFileName);
    command.add("-debug");
    command.add("-waitforcompletion");
    command.add("-printdiskusage");
    command.add("-printmemory");
    command.add("-printtime");
    // -nocheckForUpdates is added only for versions below 12.1.3.0.0.
    if (!FmwProvisioningClientUtil.compareVersions(version, "12.1.3.0.0")) {
      command.add("-nocheckForUpdates");
    }
    if (ipl != null) {
      command.add("-invPtrLoc");
      command.add(ipl);
    }
    if (instFailed) {
      command.add("-ignoreSysPrereqs");
    }

    // execute the installer
    int exit = executeCommand();

    if (exit != 0) {
      output("WARNING: Installer has failed with status: " + exit
          + ", if you retry this step upon failure then the step will be re-executed by ignoring prerequisite validations.");
      // A fail report here makes the next retry of this step ignore prerequisites.
      generateFailReport(workDir);
    }

    associateLogFilesWithJob(filesToAssoc);

    return exit;
  }

  /**
   * Generates the WebLogic Server response file.
   * 
   * @return {@code String} response file's absolute path.
   * @throws IOException
   */
  private String generateResponseFile() throws IOException {
    // The same path is used for both install types, so either generator overwrites the other's
    // file.
    String silentXml = workDir + separator + "responses" + separator + "WLS-install.properties";

    StringBuffer sb = new StringBuffer();
    sb.append("[ENGINE]\n");
    sb.append("Response File Version=1.0.0.0.0\n\n");
    sb.append("[GENERIC]\n\n");

    sb.append("ORACLE_HOME=" + mwHome + "\n");
    sb.append("INSTALL_TYPE=WebLogic Server\n");
    sb.append("DECLINE_SECURITY_UPDATES=true\n");
    sb.append("SECURITY_UPDATES_VIA_MYORACLESUPPORT=false\n");

    writeStringToFile(sb.toString(), silentXml, false);

    return silentXml;
  }

  /**
   * Generates the FMW Infrastructure response file.
   * 
   * @return {@code String} response file's absolute path.
   * @throws IOException
   */
  private String generateFmwInfraResponseFile() throws IOException {
    String silentXml = workDir + separator + "responses" + separator + "WLS-install.properties";

    StringBuffer sb = new StringBuffer();
    sb.append("[ENGINE]\n");
    sb.append("Response File Version=1.0.0.0.0\n\n");
    sb.append("[GENERIC]\n\n");

    sb.append("ORACLE_HOME=" + mwHome + "\n");
    sb.append("INSTALL_TYPE=Fusion Middleware Infrastructure\n");
    sb.append("DECLINE_SECURITY_UPDATES=true\n");
    sb.append("SECURITY_UPDATES_VIA_MYORACLESUPPORT=false\n");

    writeStringToFile(sb.toString(), silentXml, false);

    return silentXml;
  }

  /**
   * Returns the path of the oraInst.loc file under EMDROOT when no default inventory location is found
   * on a non-Windows host.
   * 
   * @return {@code String} full path of the invPtrLoc file, or null if not needed.
   */
  private String getInvPtrLoc() {
    String ipl = null;
    if (!FmwProvisioningClientUtil.isWindows() && FmwProvisioningClientUtil.getDefaultOraInstLoc() == null) {
      ipl = System.getenv("EMDROOT") + separator + "oraInst.loc";
    }

    return ipl;
  }
}
