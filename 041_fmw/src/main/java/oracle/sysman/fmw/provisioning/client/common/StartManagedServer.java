/*
 * Starts each managed server named in the comma-separated serverName, one after another. Each
 * server is started either by WLST through node manager or by the domain's startManagedWebLogic
 * script followed by a WLST status check. Every iteration rebuilds the log path and redoes boot
 * properties, the log directory, certificates and the WLST debug log before it picks the path from
 * the "useNm" flag. The helpers share the inherited command and env collections and clear command
 * when they finish, so the next server starts from an empty list. A failed server does not stop
 * the loop.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.IOException;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.api.ServerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class StartManagedServer extends ServerOperation
{

    /**
     * Starts every server of the comma separated server list and returns the last non-zero exit code, or 0.
     **/
    @Override
    public int execute() throws IOException, InterruptedException
    {
        // For example, exit codes 0, 3, 0 give 3, and codes 2, 5 give 5.
        int exit = 0;
        final List<String> servers = FmwProvisioningClientUtil.explodeString(serverName, ",");
        for (final String server : servers)
        {
            final String logDir = workDir + separator + "logs";

            // For example, server ms1 gives <workDir>/logs/ms1_startup.log.
            final String logFile = logDir + separator + server + "_startup.log";
            final String execExtension = FmwProvisioningClientUtil.getShOrCmd();
            final String wlstScript =
                wlsHome + separator + "common" + separator + "bin" + separator + "wlst." + execExtension;

            final boolean useNm = fmwprovInput.getBooleanParameters().contains("useNm");
            // This preparation repeats for every server, not once per run.
            createBootDotProperties();
            createDirectory(logDir);
            setCertificates();
            setWlstDebugLog();
            int code;
            if (useNm)
            {
                code = startUsingNm(wlstScript, logFile, execExtension, windows, server);
            }
            else
            {
                code = startUsingScript(wlstScript, logFile, execExtension, windows, server);
            }
            if (code != 0)
            {
                exit = code;
            }
        }
        return exit;

    }

    /**
     * The serverName parameter shadows the inherited field, so the common parameters name this
     * loop's server.
     */
    private int startUsingNm(final String wlstScript, final String logFile, final String execExtension, final boolean windows,
        final String serverName) throws IOException
    {
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
        }
        command.add(wlstScript);
        command.add("startManagedServer.py");
        prepareCommonParams(logFile, serverName);
        final int exit = executeCommand();
        associateServerLogFiles();
        // Cleared so the next iteration does not append to this server's arguments.
        command.clear();
        return exit;
    }

    /**
     * Starts the managed server with the domain's startManagedWebLogic script and then checks its status through WLST.
     */
    private int startUsingScript(final String wlstScript, final String logFile, final String execExtension, final boolean windows,
        final String serverName) throws IOException, InterruptedException
    {
        final String startScript =
            domainHome + separator + "bin" + separator + "startManagedWebLogic." + execExtension;
        String protocol = "http";
        if (adminProtocol.equalsIgnoreCase("t3s"))
        {
            protocol = "https";
        }
        final String url = protocol + "://" + adminListenAddress + ":" + adminListenPort;

        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
            // Through "start", cmd launches the script separately instead of waiting for the
            // server process.
            command.add("start");
        }
        command.add(startScript);
        // The script takes the server name first and the admin URL second.
        command.add(serverName);
        command.add(url);

        final String logDir =
            domainHome + separator + "servers" + separator + serverName + separator + "logs";
        createDirectory(logDir);

        output("Starting Managed Server");
        final String outputFile = logDir + separator + serverName + ".out";
        env.put("WLS_REDIRECT_LOG", outputFile);
        env.remove("JAVA_OPTIONS");
        // The launch result is discarded; the status check below decides this server's code.
        executeCommand(false, true, false);
        command.clear();
        // Clearing env drops WLS_REDIRECT_LOG before the status check runs.
        env.clear();

        setCertificates();

        // verify the managed server is up by pinging it.
        output("Checking status of the Managed Server");
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
        }
        command.add(wlstScript);
        command.add("checkManagedServerStatus.py");
        prepareCommonParams(logFile, serverName);
        command.add("-m");
        command.add("START");

        final int exit = executeCommand();
        associateServerLogFiles();
        // Cleared so the next server starts with an empty argument list; env is already empty
        // here.
        command.clear();

        return exit;
    }
}
