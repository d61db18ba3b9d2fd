/*
 * Base for partition operations that drive a running admin server through WLST. validateInput must
 * run first. It reads workDir, loads workDir/fmwconfig.properties, builds the wlst script path
 * under ORACLE_HOME and checks that the script can be read and run. It then reads the admin
 * connection settings and loads the installer jar under EMDROOT. prepareCommonParams then appends
 * the launcher, script and connection flags to the inherited command list. Subclasses add their
 * own flags and call executeCommand.
 */
package oracle.sysman.fmw.provisioning.client.partition;

import java.io.File;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public abstract class OnlineOperation extends BaseFmwProvisioningOperation {

    protected String workDir = null;
    protected String adminListenAddress = null;
    protected String adminListenPort = null;
    protected String adminUsername = null;
    protected String adminPassword = null;
    protected String adminProtocol = null;
    protected String oracleHome = null;
    protected String partitionName = null;
    protected boolean windows = false;

    private String wlstScript = null;
    private String execExtension = null;

    /**
     * Comma-separated names of required inputs; only workDir here.
     */
    protected final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

        oracleHome = configProps.getProperty("ORACLE_HOME");
        execExtension = FmwProvisioningClientUtil.getShOrCmd();
        // The script is wlst.<ext> under oracle_common/common/bin, with ext taken from getShOrCmd.
        wlstScript = oracleHome + separator + "oracle_common" + separator + "common" + separator + "bin" + separator + "wlst." + execExtension;

        error("Checking permissions on " + wlstScript);
        File f = new File(wlstScript);

        // If this check fails, the connection fields stay null and validation throws, so no
        // command is built.
        if (f.canRead() && f.canExecute()) {
            adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
            adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
            adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
            adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
            adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
            partitionName = configProps.getProperty("PARTITION_NAME");

            windows = FmwProvisioningClientUtil.isWindows();

            // Uses oui/jlib/OraInstaller.jar when it exists, otherwise the oui/modules path, which
            // is not checked.
            String ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar";
            if (!doesFileExist(ouiJar)) {
                ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar";
            }
            loadJars(ouiJar);

        } else {
            error("No r/x permissions on " + wlstScript);
            error("Exiting ...");

            throw new Exception("No r/x permissions on " + wlstScript);
        }
    }

    protected void prepareCommonParams(String script) {
        // The extension is the first element, so it is the program that runs. On Windows "/c" is
        // inserted before the script path.
        command.add(execExtension);

        if (windows) {
            command.add("/c");
        }

        command.add(wlstScript);
        command.add(script);

        command.add("-t");
        command.add(adminProtocol);

        command.add("-a");
        command.add(adminListenAddress);

        command.add("-p");
        command.add(adminListenPort);

        command.add("-u");
        command.add(adminUsername);

        command.add("-n");
        command.add(partitionName);

        // The admin password goes into streamParams rather than the argument list.
        streamParams.add(adminPassword);

        setCertificates();
        setWlstDebugLog();
    }
}
