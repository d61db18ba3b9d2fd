/*
 * Implements the job command executor by returning the fixed array {5, 5} for every command,
 * without reading the name, parameters or manager.
 */
package oracle.sysman.xa.analytics.opsiMetering;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class OpsIMeteringJob implements CommandExecutor {

    private static Logger mLogger = Logger.getLogger(OpsIMeteringJob.class);
    public OpsIMeteringJob() {

    }

    public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
    {
        return new int[]{5, 5};
    }


}
