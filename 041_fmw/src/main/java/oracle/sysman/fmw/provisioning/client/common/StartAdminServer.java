/*
 * Starts the WebLogic admin server in one of two ways: WLST drives node manager, or the domain's
 * startWebLogic script launches the server and WLST then checks its status. execute reads the
 * admin server name and middleware home from configProps. It then prepares boot properties, the
 * log directory, certificates and the WLST debug log, and branches on the "useNm" boolean
 * parameter. Both paths build the inherited command list, run executeCommand and call
 * associateServerLogFiles. getMandatoryInputs supplies workDir, which execute needs to build the
 * log path.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;

import oracle.sysman.fmw.provisioning.client.api.ServerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class StartAdminServer extends ServerOperation
{
    /**
     * Split on commas by explodeString, so "workDir" yields a single required parameter.
     */
    private final String MANDATORY_PARAMS = "workDir";

    /**
     * Middleware Home of the admin server.
     **/
    private String       mwHome           = null;

    /**
     * If useNm == true, nodemanager will be used to start the servers else the older WLS startup script mechanism will be used
     */
    @Override
    public int execute() throws IOException, InterruptedException
    {
        // Overwrites the inherited serverName, so the log file name and the later removal from the
        // status-check arguments both use the admin server name.
        serverName = configProps.getProperty("ADMIN_SERVER_NAME");

        final String logDir = workDir + separator + "logs";

        // For example, workDir /w and server AdminServer give /w/logs/AdminServer_startup.log.
        final String logFile = logDir + separator + serverName + "_startup.log";
        // The same value serves as the script extension and as the first command word, for example
        // wlst.sh run by sh.
        final String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        final String wlstScript = wlsHome + separator + "common" + separator + "bin" + separator + "wlst." + execExtension;

        mwHome = configProps.getProperty("MIDDLEWARE_HOME");

        // useNm is true only when the flag appears among the boolean parameters; its absence
        // selects the script path.
        final boolean useNm = fmwprovInput.getBooleanParameters().contains("useNm");
        // This preparation runs before the branch, so both start paths get the same boot
        // properties, log directory and settings.
        createBootDotProperties();
        createDirectory(logDir);
        setCertificates();
        setWlstDebugLog();
        if (useNm)
        {
            return startUsingNm(wlstScript, logFile, execExtension, windows);
        }
        else
        {
            return startUsingScript(wlstScript, logFile, execExtension, windows);
        }
    }

    /**
     * Checks the mandatory parameters and reads the work directory.
     */
    @Override
    protected void getMandatoryInputs() throws Exception
    {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
    }

    /**
     * Builds "<sh|cmd> [/c] wlst startAdminServer.py <common params> -e <domain> -d <name> -l <nm
     * address> -o <nm port> -m <nm user>" and returns the WLST exit code.
     */
    private int startUsingNm(final String wlstScript, final String logFile, final String execExtension, final boolean windows)
        throws IOException
    {
        command.add(execExtension);
        if (windows)
        {
            // "/c" makes cmd run the rest of the line as one command and then exit.
            command.add("/c");
        }
        command.add(wlstScript);
        command.add("startAdminServer.py");
        prepareCommonParams(logFile);
        final String domainPath = configProps.getProperty("DOMAIN_HOME");
        final File file = new File(domainPath);
        // The domain name is the last path element, so DOMAIN_HOME /u01/domains/base_domain gives
        // base_domain.
        final String domainName = file.getName();
        command.add("-e");
        command.add(domainPath);
        command.add("-d");
        command.add(domainName);
        command.add("-l");
        command.add(configProps.getProperty("NM_LISTEN_ADDRESS_FOR_ADMINSERVER"));
        command.add("-o");
        command.add(configProps.getProperty("NM_LISTEN_PORT_FOR_ADMINSERVER"));
        command.add("-m");
        command.add(configProps.getProperty("NODE_MANAGER_USERNAME"));
        // The node manager password goes into streamParams, not into the argument list.
        streamParams.add(configProps.getProperty("NODE_MANAGER_PASSWORD"));
        final int exit = executeCommand();
        // Logs are associated whatever the exit code is.
        associateServerLogFiles();
        return exit;
    }

    /**
     * Starts the admin server with the domain's startWebLogic script and then checks its status through WLST.
     */
    private int startUsingScript(final String wlstScript, final String logFile, final String execExtension, final boolean windows)
        throws IOException, InterruptedException
    {
        // For example, domainHome /d on Unix gives /d/startWebLogic.sh.
        final String startScript = domainHome + separator + "startWebLogic." + execExtension;
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
            // Through "start", cmd launches the script separately instead of waiting for the
            // server process.
            command.add("start");
        }
        command.add(startScript);

        final String logDir =
            domainHome + separator + "servers" + separator + serverName + separator + "logs";
        createDirectory(logDir);

        output("Starting Administration Server");
        final String outputFile = logDir + separator + serverName + ".out";
        // Server output is redirected to servers/<name>/logs/<name>.out, and any JAVA_OPTIONS
        // entry is removed from env before the launch.
        env.put("WLS_REDIRECT_LOG", outputFile);
        env.remove("JAVA_OPTIONS");
        // The launch result is discarded; the status check below decides the return value.
        executeCommand(false, true, false);
        // Both are cleared so that the status check starts with an empty argument list and without
        // the WLS_REDIRECT_LOG entry.
        command.clear();
        env.clear();

        // This repeats the certificate setup after env was cleared, before the second command
        // runs.
        setCertificates();

        // verify the admin server is up by pinging it.
        output("Checking status of the Admin Server");
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
        }
        command.add(wlstScript);
        command.add("checkAdminServerStatus.py");
        prepareCommonParams(logFile);
        // List.remove(Object) drops the first "-n" entry and the first entry equal to serverName
        // from what prepareCommonParams added.
        command.remove("-n");
        command.remove(serverName);
        command.add("-m");
        command.add("START");

        // The method returns the status check's exit code, not the start script's.
        final int exit = executeCommand();
        associateServerLogFiles();

        return exit;
    }

}
