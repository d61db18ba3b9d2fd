/*
 * Creates an NFS access group on a storage server through the OVM integration storage manager. The
 * target name, storage server UUID and group name are required. The description and the server and
 * file-system UUID arrays are optional. After the OMS write context is set for the manager, the
 * storage manager is looked up by the id "storage", and its result string is written to the job
 * output. Unlike the other commands here, a failure to set the context returns {4, 2}, not {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;

public class CreateNfsAccessGroupCommand extends AbstractVTCommand {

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

        // Required parameters are checked in order, and the first that is missing or empty ends
        // the job with {4, 2}.
        String storageServerUUID = (String) cmdParams.get("storageserver_uuid");
        if (null == storageServerUUID || storageServerUUID.length() == 0) {
            writeError("StorageServer UUID cannot be null");
            LOGGER.error("StorageServer UUID cannot be null");
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        String name = (String) cmdParams.get("access_grpname");
        if (null == name || name.length() == 0) {
            writeError("Name cannot be null");
            LOGGER.error("Name cannot be null");
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        // The description is passed through as given and may be null; the UUID parameters are
        // expected as String arrays, not single strings.
        String desc = (String) cmdParams.get("access_desc");
        String[] serverUUID = (String[]) cmdParams.get("server_uuid");
        String[] fileSystemUUID = (String[]) cmdParams.get("filesystem_uuid");

        StorageManager storageManager = null;
        try {
            // Any exception while setting the context, not just a communication exception, is
            // caught and ends the job with {4, 2}.
            setOMSWriteContext(ovmTarget, "oracle_vm_manager");
        } catch (Exception e) {
            writeError(e.getLocalizedMessage());
            LOGGER.error("OMS context initialization error ", e);
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }
        try {
            storageManager = (StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
        } catch (Exception e) {
            writeError(e.getLocalizedMessage());
            LOGGER.error("StorageManager initialization error ", e);
            rtnVals = new int[] { 4, 2 };
            return rtnVals;
        }

        try {
            writeOutput("Creating Nfs Access Group " + name);
            List<String> serverUuids = null;
            // A missing array is passed on as a null list, not an empty one; Arrays.asList returns
            // a fixed-size list view backed by the array.
            if (null != serverUUID) {
                serverUuids = Arrays.asList(serverUUID);
            }

            List<String> fileSystemUuids = null;
            if (null != fileSystemUUID) {
                fileSystemUuids = Arrays.asList(fileSystemUUID);
            }

            // Whatever createNfsAccessGroup returns becomes job output; any exception from it or
            // from building the lists returns {4, 1}.
            writeOutput(storageManager.createNfsAccessGroup(storageServerUUID, name, desc, serverUuids, fileSystemUuids));

        } catch (Exception ex) {
            writeError(ex);
            LOGGER.error("create nfs access group error ", ex);
            rtnVals = new int[] { 4, 1 };
            return rtnVals;
        }

        rtnVals = new int[] { 5, 0 };
        return rtnVals;
    }
}
