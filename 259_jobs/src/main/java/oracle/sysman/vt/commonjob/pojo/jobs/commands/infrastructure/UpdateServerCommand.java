/*
 * Starts an update of the server identified by server_uuid and marks the job as waiting on an
 * asynchronous operation from the target's agent. The target name and type are used for the OMS
 * write context on the async command channel and to look up the emd URL. Both are resolved before
 * the update call, so a lookup failure returns {4, 2} without touching the server.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class UpdateServerCommand extends AbstractVTCommand {
    @Override
    @SuppressWarnings("unchecked")
    protected int[] executeVTCommand(HashMap cmdParams) {
        // get the server target name
        String targetName = (String) cmdParams.get("targetName");
        if (targetName == null || targetName.equals("")) {
            writeError("Target name cannot be null");
            LOGGER.error("Target name cannot be null");
            return new int[] {4, 2};
        }

        // get the server target type
        String targetType = (String) cmdParams.get("targetType");
        if (targetType == null || targetType.equals("")) {
            writeError("Target type cannot be null");
            LOGGER.error("Target type cannot be null");
            return new int[] {4, 2};
        }
        //Check if the server UUID has been passed
        String serverUuid = (String)cmdParams.get("server_uuid");
        if (serverUuid == null || serverUuid.equals("")) {
            writeError("Server UUID cannot be null");
            LOGGER.error("Server UUID cannot be null");
            return new int[] {4, 2};            
        }
        
        String emdUrl = null;
        try {
            // The async-channel context is set before getEmdUrl in the same try, so a failure in
            // either step writes its localized message and returns {4, 2}.
            setOMSWriteContextAsyncCommandChannel(targetName, targetType);
            // get the emdUrl from the target name-type
            emdUrl = getEmdUrl(targetName, targetType);
        }
        catch(Exception e) {
            writeError(e.getLocalizedMessage());
            LOGGER.error("OMS context initialization error ", e);
            return new int[] {4, 2};
        }
        
        ServerManagerFactory factory = ServerManagerFactory.getInstance();
        ServerManager manager = factory.getServerManager();
        try {
            writeOutput("Updating Server...");
            // setAsyncOpRequested runs only if upgradeServer returns normally, and it needs the
            // emdUrl resolved above. An exception from either call returns {4, 1}.
            manager.upgradeServer(serverUuid);
            JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
        }
        catch(Exception ex) {
            writeError(ex);
            LOGGER.error("server update error ", ex);
            return new int[] {4, 1};
        }
        return new int[] {5, 0};
    }

}
