/*
 * Stops each managed server named in the comma-separated serverName. A server is stopped either by
 * WLST stopManagedServer.py through node manager or by the domain's stopManagedWebLogic script
 * followed by a WLST status check in STOP mode. A failure does not end the loop, and the method
 * returns the last non-zero code, or 0. Both helpers clear the shared command list before
 * building, so arguments left by earlier runs are dropped.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.IOException;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.api.ServerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class StopManagedServer extends ServerOperation
{
    /**
     * Stops every server of the comma separated server list and returns the last non-zero exit code, or 0.
     **/
    @Override
    public int execute() throws IOException, InterruptedException
    {
        int exit = 0;
        final List<String> servers = FmwProvisioningClientUtil.explodeString(serverName, ",");
        for (final String server : servers)
        {
            // For example, server ms1 gives <workDir>/logs/ms1_shutdown.log.
            final String logFile = workDir + separator + "logs" + separator + server + "_shutdown.log";
            final String execExtension = FmwProvisioningClientUtil.getShOrCmd();
            final String wlstScript =
                wlsHome + separator + "common" + separator + "bin" + separator + "wlst." + execExtension;
            final boolean useNm = fmwprovInput.getBooleanParameters().contains("useNm");

            // This local shadows the inherited windows field for the calls below.
            final boolean windows = FmwProvisioningClientUtil.isWindows();
            setCertificates();
            int code;
            if (useNm)
            {
                code = stopUsingNm(wlstScript, logFile, execExtension, windows, server);
            }
            else
            {
                code = stopUsingScript(wlstScript, logFile, execExtension, windows, server);
            }
            if (code != 0)
            {
                exit = code;
            }
        }
        return exit;
    }

    private int stopUsingNm(final String wlstScript, final String logFile, final String execExtension, final boolean windows,
        final String serverName) throws IOException
    {
        command.clear();
        command.add(execExtension);
        if (windows)
        {
            command.add("/c");
        }
        command.add(wlstScript);
        command.add("stopManagedServer.py");
        prepareCommonParams(logFile, serverName);
        final int exit = executeCommand();
        associateServerLogFiles();
        return exit;
    }

    private int stopUsingScript(final String wlstScript, final String logFile, final String execExtension, final boolean windows,
        final String serverName) throws IOException, InterruptedException
    {
        final String stopScript =
            domainHome + separator + "bin" + separator + "stopManagedWebLogic." + execExtension;
        final String url = adminProtocol + "://" + adminListenAddress + ":" + adminListenPort;

        command.clear();
        command.add(execExtension);
        // No "start" here, so cmd does not launch the script separately.
        if (windows)
        {
            command.add("/c");
        }
        command.add(stopScript);
        command.add(serverName);
        command.add(url);

        output("Stopping Managed Server");
        // The stop result is discarded; the status check below decides this server's code.
        executeCommand(true, true, true);
        // let it write the logs to the file
        Thread.sleep(10000L);

        associateServerLogFiles();

        command.clear();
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
        command.add("STOP");

        // Returns the status check's exit code for this server.
        return executeCommand();

    }
}
