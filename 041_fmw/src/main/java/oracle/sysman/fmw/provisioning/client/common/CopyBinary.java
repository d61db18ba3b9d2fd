/*
 * Archives a middleware home with the copyBinary script from its oracle_common/bin, then places
 * the matching pasteBinary script and cloningclient.jar beside the archive. validateInput must run
 * first. It fills workDir, archiveDir, mwHome and javaHome, deriving the WebLogic home and then
 * the Java home from MIDDLEWARE_HOME in fmwconfig.properties. execute builds the script's command
 * line in the inherited command list, sets its temp directory through T2P_JAVA_OPTIONS, runs it,
 * and attaches its log directory to the job.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CopyBinary extends BaseFmwProvisioningOperation {
    private String        javaHome        = null;
    private String        mwHome          = null;
    private String        workDir         = null;
    private String        archiveDir      = null;
    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {
        super.checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));

        workDir = fmwprovInput.getStringParameters().get("workDir");
        archiveDir = fmwprovInput.getStringParameters().get("archiveDir");

        // When archiveDir is absent or empty, the archive and its companion files go into the work
        // directory.
        if (FmwProvisioningClientUtil.isNullOrEmpty(archiveDir)) {
            archiveDir = workDir;
        }

        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
        mwHome = configProps.getProperty("MIDDLEWARE_HOME");

        output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
        String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("Found WebLogic Server Home: " + wlsHome);

        output("Fetching Java Home from WebLogic Server Home: " + wlsHome);
        javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
        output("Found Java Home: " + javaHome);
    }

    @Override
    public int execute() throws Exception {
        // The jlib copy of OraInstaller.jar is preferred; the oui/modules path is the fallback and
        // is not checked.
        String ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar";
        if (!doesFileExist(ouiJar)) {
            ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar";
        }

        loadJars(ouiJar);
        String logDir = getLogDirectory();
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        String copyBinaryScript = "copyBinary." + execExtension;
        String oracleCommon = mwHome + separator + "oracle_common";
        String oracleCommonnBin = oracleCommon + separator + "bin";
        String copyBinaryLoc = oracleCommonnBin + separator + copyBinaryScript;
        String pasteBinaryScriptPrefix = "pasteBinary.";
        String version = configProps.getProperty("WLS_VERSION");
        boolean is12213 = FmwProvisioningClientUtil.compareVersions(version, "12.2.1.3.0");

        // execExtension also serves as the interpreter, so the command becomes sh copyBinary.sh
        // ... or cmd /c copyBinary.cmd ....
        command.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows()) {
            command.add("/c");
        }
        command.add(copyBinaryLoc);
        command.add("-javaHome");
        command.add(javaHome);
        command.add("-archiveLoc");
        command.add(archiveDir + separator + "mwhArchive.jar");
        command.add("-sourceOracleHomeLoc");
        command.add(mwHome);


        // Boolean.valueOf returns false for a missing USE_FMW_APIS. The default path therefore
        // adds the log-directory option and, off Windows, the oraInst.loc file under
        // oracle_common.
        boolean useFmwApis = Boolean.valueOf(configProps.getProperty("USE_FMW_APIS"));
        if (useFmwApis) {
            command.add("-maxArchiveSize");
            command.add("8192");
        }
        else {
            command.add("-ldl");
            command.add(logDir);

            if (!FmwProvisioningClientUtil.isWindows()) {
                command.add("-ipl");
                command.add(oracleCommon + separator + "oraInst.loc");
            }
        }

        command.add("-silent");
        command.add("true");
        command.add("-debug");
        // When compareVersions holds against 12.2.1.3.0, -debug is passed with no value; otherwise
        // it is followed by true.
        if (!is12213) {
            command.add("true");
        }

        // The script's Java temp directory is set to workDir/tmp.
        env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + workDir + separator + "tmp");
        resetStartTime();
        int exit = executeCommand();

        // Logs are attached before the exit code is checked, so a failed run still has its logs on
        // the job.
        associateLogDirFilesWithJob(logDir);
        if (exit != 0) {
            return exit;
        }

        // These copies happen only after a successful archive. The platform's pasteBinary script
        // goes next to mwhArchive.jar in archiveDir.
        if (FmwProvisioningClientUtil.isWindows()) {
            copyFile(oracleCommonnBin + separator + pasteBinaryScriptPrefix + "cmd", archiveDir + separator + pasteBinaryScriptPrefix + "cmd");
        }
        else {
            copyFile(oracleCommonnBin + separator + pasteBinaryScriptPrefix + "sh", archiveDir + separator + pasteBinaryScriptPrefix + "sh");
        }
        // copy the cloning jar
        copyFile(oracleCommon + separator + "jlib" + separator + "cloningclient.jar", archiveDir + separator + "cloningclient.jar");

        return 0;
    }
}
