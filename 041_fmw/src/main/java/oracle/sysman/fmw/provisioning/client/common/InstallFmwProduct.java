package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.common.impl.JarFileFilter;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * This class installs a FMW product.
 */
public class InstallFmwProduct extends BaseFmwProvisioningOperation {
	/** Work directory. */
  private String workDir = null;
  
  /** Middleware home. */
  private String mwHome = null;
  
  /** Java home. */
  private String javaHome = null;
  
  /** WebLogic Server home. */
  private String wlsHome = null;
  
  /** Extracts directory. */
  private String extractsDir = null;
  
  /** Comma separated list of products to be installed. */
  private String products = null;
  
  /** List of products to be installed. */
  private List<String> productList = null;

  /** Mapping of product to its Oracle home. */
  private Map<String, String> oracleHomes = null;
  
  /** Mapping of product to the complete path of product installer files. */
  private Map<String, List<String>> installerFiles = null;

  /** Comma separated list of parameters mandatory for this operation. */
  private final String MANDATORY_PARAMS = "workDir";

  /**
   * Requires workDir, derives the staging paths and homes from fmwconfig.properties under it, and
   * fills the per-product installer data that execute() later relies on.
   */
  @Override
  public void validateInput() throws Exception {
    checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));

    workDir = fmwprovInput.getStringParameters().get("workDir");
    // All product installers are staged below this directory, one subfolder per product name.
    extractsDir = workDir + separator + "extracts";

    // load config properties
    configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
    mwHome = configProps.getProperty("MIDDLEWARE_HOME");

    output("Attempting to fetch WebLogic Server Home from Middleware Home: " + mwHome);
    // If no WebLogic home can be read from the Middleware home, an assumed wlserver path is used
    // instead and Java home then comes from JAVA_HOME in the config file.
    try {
      wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
      output("Found WebLogic Server Home: " + wlsHome);

      output("Fetching Java Home from WebLogic Server Home: " + wlsHome);
      javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
    } catch (IOException ioe) {
      output("WebLogic Server Home unavailable.");
      
      // default it to mwHome + "/wlserver"
      wlsHome = mwHome + separator + "wlserver";
      output("Defaulting WebLogic server Home to: " + wlsHome);
      
      // java home shall be available in configProps
      javaHome = configProps.getProperty("JAVA_HOME");
    }

    output("Found Java Home: " + javaHome);
    
    loadInstallersData();
  }

  /**
   * Loads installer data from the fmwconfig.properties file.
   */
  private void loadInstallersData() {
    // ALL_PRODUCTS takes precedence; PRODUCTS is read only when ALL_PRODUCTS is missing or empty.
    products = configProps.getProperty("ALL_PRODUCTS");
    
    if (FmwProvisioningClientUtil.isNullOrEmpty(products)) {
      products = configProps.getProperty("PRODUCTS");
    }
    
    productList = FmwProvisioningClientUtil.explodeString(products, ",");
    
    oracleHomes = new HashMap<String, String>(productList.size());
    installerFiles = new HashMap<String, List<String>>(productList.size());
    
    // Fetch Oracle Homes and install file names for each product
    for (String product : productList) {
      // The value is null when a product has no matching _ORACLE_HOME key; it is passed as is to
      // the response file.
      oracleHomes.put(product, configProps.getProperty(product + "_ORACLE_HOME"));
      
      // Find out full file names for each product
      String fileNames = configProps.getProperty(product + "_INSTALL_FILE_NAMES");
      // Names are relative to the work directory, so "a.zip,b.zip" under workDir /w becomes
      // /w/a.zip and /w/b.zip.
      List<String> fileNameList = FmwProvisioningClientUtil.explodeString(fileNames, ",");
      List<String> fileList = new ArrayList<String>(fileNameList.size());
      for (String name : fileNameList) {
        // Complete the full install file name by the work directory path
        fileList.add(workDir + separator + name);
      }
      
      installerFiles.put(product, fileList);
    }
  }

  /**
   * Installs the products in list order and stops at the first non-zero exit code, returning it;
   * returns 0 when every install succeeds.
   */
  @Override
  public int execute() throws Exception {
	  
    // Create extracts directory for all the products
    output("Creating installers staging directory: " + extractsDir);
    createDirectory(extractsDir);
    // The tmp directory must exist before any installer runs, since it is handed to them as their
    // temporary directory.
    createDirectory(workDir + separator + "tmp");

    String version = configProps.getProperty("WLS_VERSION");
    boolean is12c = is12c(version);

    String invLoc = FmwProvisioningClientUtil.getOraInventory();
    String logDir = null;
    // Without an inventory location no log directory is known, and inventory logs are not attached
    // to the job.
    if (invLoc != null) {
      logDir = invLoc + separator + "logs";
    }

    int exit = 0;
    // Install all products
    for (String product : productList) {
      output("Installing " + product + " ...");
      output("Version: " + version);

      exit = launchOuiInstaller(product, oracleHomes.get(product), logDir, is12c);
      if (exit != 0) {
        output("Installation of " + product + " failed with exit code " + exit + ". Exiting ...");
        return exit;
      }

      output("Installation of " + product + " completed successfully.");
    }

    return exit;
  }

  /**
   * Installs the single product.
   * 
   * @param product Product name to be installed.
   * @param oracleHome Oracle home location.
   * @param logDir Log directory.
   * @param is12c Flag to indicate if 12c or not.
   * @return {@code int} return code from the launched process.
   * @throws IOException
   */
  private int launchOuiInstaller(String product, String oracleHome, String logDir, boolean is12c) throws IOException {
    int exit = 0;
    String unzipFolder = extractsDir + separator + product;
    String ipl = getInvPtrLoc();
    boolean deleteInstaller = false;
    // A fail report left by an earlier failed run switches this run to ignore system
    // prerequisites.
    boolean instFailed = doesFailReportExist(workDir);
    if (instFailed) {
      output("Retrying the step with an option to ignore the File System Prerequisites checks in this execution.");
    }

    // Below operations are not required for 12c
    if (!is12c) {
      // Unzip all the install files for this product
      List<String> files = installerFiles.get(product);
      // Every file listed for the product is unzipped into the same product folder; the first
      // failure aborts the install.
      for (String file : files) {
        exit = unzipFile(file, unzipFolder);
        if (exit != 0) {
          output("Unable to unzip file: " + file);
          return exit;
        }
      }
    }

    // there shall be only one folder in the extracts folder
    File extractDir = new File(unzipFolder);
    // For 12c the folder may not exist yet, because extraction happens later and only for zip
    // installers.
    if (!extractDir.exists() && !is12c) {
      output("Unable to find installer files for product '" + product + "' at expected location: " + unzipFolder);
      return 1;
    }

    // Below operations are applicable only for 12c
    if (is12c) {
      // for 12c unzip the .zip file and get a jar file
      String installFileName = installerFiles.get(product).get(0);
      if (installFileName.endsWith("zip")) {
        // unzip it
        exit = unzipFile(installFileName, unzipFolder);
        if (exit != 0) {
          output("Unable to unzip file: " + installFileName);
          return exit;
        }
        // update the install file name to unzipped one
        installFileName = new File(unzipFolder).list(new JarFileFilter())[0];
        installFileName = unzipFolder + separator + installFileName;

        // Only an installer extracted here is removed afterwards; a jar passed in directly is
        // kept.
        deleteInstaller = true;
      }

      command.add(javaHome + separator + "bin" + separator + "java");
      String hybrid = FmwProvisioningClientUtil.getHybridJavaFlag();
      if (hybrid != null) {
        command.add(hybrid);
      }
      // The installer is pointed at the work directory's tmp folder rather than the system
      // default.
      command.add("-Djava.io.tmpdir=" + workDir + separator + "tmp");
      command.add("-jar");
      command.add(installFileName);
    }

    String respFile = "";
    if (is12c) {
      // generate response file for 12c
      respFile = generateResponseFile12c(product);
    } else {
      // generate response file
      respFile = generateResponseFile(product, oracleHome);
    }

    if (!is12c) {
      // point the temporary directories to the work directory
      env.put("TMP", workDir + separator + "tmp");
      env.put("TEMP", workDir + separator + "tmp");
      env.put("TMPDIR", workDir + separator + "tmp");

      // For non-12c the command list is cleared first so that it starts with the native installer
      // executable.
      command.clear();
      command.add(getExecutable(extractDir));
    }

    // These options are added after the launcher in both paths, so the order above must be kept.
    command.add("-silent");
    command.add("-responseFile");
    command.add(respFile);
    command.add("-jreLoc");
    command.add(javaHome);
    command.add("-logLevel");
    command.add("finest");
    command.add("-debug");
    command.add("-waitforcompletion");
    command.add("-printdiskusage");
    command.add("-printmemory");
    command.add("-printtime");
    if (!is12c) {
      command.add("-nocheckForUpdates");
    }
    // Passed only on non-Windows hosts without a default oraInst.loc, as decided in
    // getInvPtrLoc().
    if (ipl != null) {
      command.add("-invPtrLoc");
      command.add(ipl);
    }
    if (instFailed) {
      command.add("-ignoreSysPrereqs");
    }

    // The start time is reset before the run so each product's execution is timed separately.
    resetStartTime();
    exit = executeCommand();

    if (logDir != null) {
      associateLogDirFilesWithJob(logDir);
    }
    // The response file is attached whether the install succeeded or failed.
    associateLogFilesWithJob(respFile);

    if (deleteInstaller) {
      delete(unzipFolder);
    }

    // Writing the fail report makes the next retry add -ignoreSysPrereqs.
    if (exit != 0) {
      output("WARNING: Installer has failed with status: " + exit
          + ", if you retry this step upon failure then the step will be re-executed by ignoring prerequisite validations.");
      generateFailReport(workDir);
    }

    return exit;
  }

  /**
   * Returns the absolute path of the installer for non-12c product.
   * 
   * @param extractDir Directory where the product installers are extracted.
   * @return {@code String} full path of the installer.
   */
  protected String getExecutable(File extractDir) {
    String executable = "runInstaller";
    if (FmwProvisioningClientUtil.isWindows()) {
      executable = "setup.exe";
    }

    // The installer is expected in "Disk1" directly under the extract directory; otherwise it is looked up
    // in "Disk1" of the first entry inside the extract directory
    String dir = extractDir.getAbsolutePath();
    if (!doesFileExist(dir + separator + "Disk1" + separator + executable)) {
      // The fallback picks the first entry list() returns, and that order is not defined, so the
      // extract directory should contain just one folder.
      dir = extractDir + separator + extractDir.list()[0];
    }

    return dir + separator + "Disk1" + separator + executable;
  }

  /**
   * Generates the response file.
   * 
   * @param product Product name.
   * @param oracleHome Oracle home of the product.
   * @return {@code String} response file's absolute path.
   * @throws IOException
   */
  protected String generateResponseFile(String product, String oracleHome) throws IOException {
    // The file gets a .properties extension even though the variable is named silentXml.
    String silentXml = workDir + separator + "responses" + separator + product + "-install.properties";

    StringBuffer sb = new StringBuffer();
    sb.append("[ENGINE]\n");
    sb.append("Response File Version=1.0.0.0.0\n\n");
    sb.append("[GENERIC]\n\n");

    sb.append("SPECIFY_DOWNLOAD_LOCATION=false\n");
    sb.append("SKIP_SOFTWARE_UPDATES=true\n");
    sb.append("TYPICAL TYPE=true\n");
    sb.append("CUSTOM TYPE=false\n");
    sb.append("ORACLE_HOME=" + oracleHome + "\n");
    sb.append("MIDDLEWARE_HOME=" + mwHome + "\n");
    if (wlsHome != null) {
      sb.append("WL_HOME=" + wlsHome + "\n");
    }
    sb.append("APPSERVER_TYPE=WLS\n\n");

    sb.append("[SYSTEM]\n\n");
    sb.append("[APPLICATIONS]\n\n");
    sb.append("[RELATIONSHIPS]");

    writeStringToFile(sb.toString(), silentXml, false);

    return silentXml;
  }

  /**
   * Generates the 12c response file.
   * 
   * @param product Product name.
   * @return {@code String} response file's absolute path.
   * @throws IOException
   */
  private String generateResponseFile12c(String product) throws IOException {
    // Load install type from a property file
    Properties productProps = loadPropertiesFromFile(getClientDirectory() + separator + "product_info_12c.properties");
    String installType = productProps.getProperty(product + "_INSTALL_TYPE");

    String silentPropFile = workDir + separator + "responses" + separator + product + "-install.properties";

    StringBuffer sb = new StringBuffer();
    sb.append("[ENGINE]\n");
    sb.append("Response File Version=1.0.0.0.0\n\n");
    sb.append("[GENERIC]\n\n");

    sb.append("INSTALL_TYPE=" + installType + "\n");
    sb.append("SPECIFY_DOWNLOAD_LOCATION=false\n");
    sb.append("SKIP_SOFTWARE_UPDATES=true\n");
    sb.append("TYPICAL TYPE=true\n");
    sb.append("CUSTOM TYPE=false\n");
    // For 12c the Middleware home doubles as ORACLE_HOME, so the oracleHome argument is not used
    // here.
    sb.append("ORACLE_HOME=" + mwHome + "\n");
    sb.append("MIDDLEWARE_HOME=" + mwHome + "\n");
    if (wlsHome != null) {
      sb.append("WL_HOME=" + wlsHome + "\n");
    }
    sb.append("APPSERVER_TYPE=WLS\n\n");

    sb.append("[SYSTEM]\n\n");
    sb.append("[APPLICATIONS]\n\n");
    sb.append("[RELATIONSHIPS]");

    writeStringToFile(sb.toString(), silentPropFile, false);

    return silentPropFile;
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
