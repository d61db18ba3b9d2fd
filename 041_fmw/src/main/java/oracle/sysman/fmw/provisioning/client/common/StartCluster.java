/*
 * Starts one or more clusters by running startCluster.py through WLST against the admin server.
 * validateInput has to run first. It reads workDir, the optional action and clusterList, loads
 * fmwconfig.properties from workDir and derives wlsHome from MIDDLEWARE_HOME. execute reads
 * configProps and wlsHome, builds the WLST command line from the admin connection settings and
 * passes the admin password through streamParams. It returns the exit code and reports an error
 * when that code is non-zero.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.api.ServerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class StartCluster extends ServerOperation
{
    /**
     * Only workDir is checked, so action and clusterList may be absent.
     */
    private final String MANDATORY_PARAMS = "workDir";
    private String       action           = "";
    private String       clusterList      = null;

    @Override
    public void validateInput() throws Exception
    {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
        action = fmwprovInput.getStringParameters().get("action");
        clusterList = fmwprovInput.getStringParameters().get("clusterList");
        // For example, workDir /w loads /w/fmwconfig.properties; the result replaces the inherited
        // configProps.
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
        final String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
        output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
        wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("Found WebLogic Server Home: " + wlsHome);
    }

    @Override
    public int execute() throws Exception
    {

        final String adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
        final String adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
        final String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
        final String adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
        final String adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
        final String wlsBinLoc = wlsHome + separator + "common" + separator + "bin";
        final String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        final String wlstScript = "wlst." + execExtension;

        // The admin password is kept out of the argument list.
        streamParams.add(adminPassword);

        command.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows())
        {
            command.add("/c");
        }
        // The full path, for example <wlsHome>/common/bin/wlst.sh.
        command.add(wlsBinLoc + separator + wlstScript);
        command.add("startCluster.py");
        command.add("-t");
        command.add(adminProtocol);
        command.add("-a");
        command.add(adminListenAddress);
        command.add("-p");
        command.add(adminListenPort);
        command.add("-u");
        command.add(adminUsername);
        command.add("-c");
        command.add(clusterList);
        // The "-m" option is added only for a non-null, non-empty action; otherwise it is left out
        // entirely.
        if (!FmwProvisioningClientUtil.isNullOrEmpty(action))
        {
            command.add("-m");
            command.add(action);
        }

        setCertificates();
        setWlstDebugLog();

        final int exit = executeCommand();

        // Either branch returns the executeCommand exit code, because the else branch is reached
        // only when it is 0.
        if (exit != 0)
        {
            error(null, "Failed to start clusters");
            return exit;
        }
        else
        {
            return 0;
        }
    }

}
