/*
 * Creates an export of a storage repository from a virtual server to a client on an OVM Manager.
 * The target name, server, client and repository UUID must all be non-empty; the options string is
 * optional. The repository manager lookup, the OMS write context and the create call share one try
 * block, so a failure at any of these steps returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class CreateRepositoryExportCommand extends AbstractVTCommand {

    @Override
    protected int[] executeVTCommand(HashMap cmdParams) {

        int rtnVals[] = null;
        String ovmTarget = (String) cmdParams.get("targetName");
        if (ovmTarget == null || ovmTarget.equals("")) {
            writeError("OVM Manager name cannot be null");
            LOGGER.error("OVM Manager name cannot be null");
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        String server = (String) cmdParams.get("server");
        if (null == server || server.length() == 0) {
            writeError("Server cannot be null");
            LOGGER.error("Server cannot be null");
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        String client = (String) cmdParams.get("client");
        if (null == client || client.length() == 0) {
            writeError("Client cannot be null");
            LOGGER.error("Client cannot be null");
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        String reposUuid = (String) cmdParams.get("repository_uuid");
        if (null == reposUuid || reposUuid.length() == 0) {
            writeError("Repository UUID cannot be null");
            LOGGER.error("Repository UUID cannot be null");
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        // Options are not checked and may be null or empty when passed to createRepositoryExport.
        String options = (String) cmdParams.get("options");

        VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
        VtStorageRepositoryManager mgr = null;

        try {       
            // The manager is obtained before the write context is set, but nothing is called on it
            // until after setOMSWriteContext succeeds.
            mgr = factory.getVtStorageRepositoryManager();
            setOMSWriteContext(ovmTarget, "oracle_vm_manager");
            writeOutput("Creating Repository Export on Virtual Server " + server);
            // The string returned by createRepositoryExport is written to the job output as the
            // export result.
            writeOutput(mgr.createRepositoryExport(reposUuid, server, client, options));
        } catch (Exception ex) {
            writeError(ex);
            LOGGER.error("create repository export ", ex);
            rtnVals = new int[] { 4, 1 };
            return rtnVals;
        }

        rtnVals = new int[] { 5, 0 };
        return rtnVals;
    }
}
