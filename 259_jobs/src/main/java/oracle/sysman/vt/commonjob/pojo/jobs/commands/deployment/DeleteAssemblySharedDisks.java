/*
 * Removes the backend storage of an assembly deployment's shared virtual disks. executeVTCommand
 * sets the virtualization context and reads the request_id parameter. It then fetches that request
 * through RequestManager and checks that it is an ASSEMBLY_DEPLOYMENT before passing it to
 * executeDeploymentCommand. That method collects the disks' distinct non-empty backend UUIDs. It
 * sets the OVM write context and deletes each one through the storage repository manager, writing
 * every result to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;

public class DeleteAssemblySharedDisks extends AbstractDeploymentCommand {

    public DeleteAssemblySharedDisks() {
        super();
    }

    /**
     * Get the valid request type
     *
     * @return validRequestType
     */
    @Override
    protected RequestType getValidRequestType() {
        return RequestType.ASSEMBLY_DEPLOYMENT;
    }

    /**
     * Execute the command
     *
     * @param cmdParams the parameters
     *
     * @return the result array
     */
    @Override
    public int[] executeVTCommand(HashMap cmdParams) {
        // This runs before the request_id check, so the context is set even when the command
        // returns early.
        VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

        // get the request id parameter
        RequestManager reqMngr;
        Integer requestID = null;
        String requestIDStr = (String) cmdParams.get("request_id");
        if (requestIDStr == null) {
            // Without a request_id the command does nothing and returns the same {5, 0} pair as a
            // completed run, so the job is not failed.
            return new int[]{5, 0};
        }

        // parse the request id
        try {
            // For example, "12" gives 12, while "", "abc" or " 12" throw NumberFormatException and
            // the command ends with {4, 2}.
            requestID = Integer.parseInt(requestIDStr);
            reqMngr = null;

        } catch (NumberFormatException nfe) {
            writeOutput("Execution Failed: Invalid request_id received.");
            LOGGER.error("Execution Failed: Invalid request_id received.");
            return new int[]{4, 2};
        }

        // get the request manager
        try {
            // get the registered request manager
            reqMngr = RequestManager.getInstance();

        } catch (RequestMgmtException rme) {
            writeOutput("Execution Failed: Error while retrieving the request manager. Check log files for details.");
            LOGGER.error("Execution Failed: Error while retrieving the request manager.",
                         rme);
            return new int[]{4, 2};
        }

        // get the request
        try {
            // get the request using the request id
            request = reqMngr.getRequest(requestID);


            // The type check is skipped only when getValidRequestType returns null. Here it always
            // returns ASSEMBLY_DEPLOYMENT, so a request of any other type stops with {4, 2}.
            if (getValidRequestType() != null) {
                if (!request.getRequestType().equals(getValidRequestType())) {
                    writeOutput("Execution Failed: Invalid request received. The request_id parameter should correspond to " +
                                getValidRequestType().getValue());
                    LOGGER.error("Execution Failed: Invalid request received. The request_id parameter should correspond to " +
                                 getValidRequestType().getValue());

                    return new int[]{4, 2};
                }
            }

        } catch (RequestMgmtException rme) {
            writeOutput("Execution Failed: Error while retrieving the request with id " +
                        requestID + ". Check log files for details.");
            LOGGER.error("Execution Failed: Error while retrieving the request with id " +
                         requestID + ". Check log files for details.", rme);
            return new int[]{4, 2};
        }
        return executeDeploymentCommand(cmdParams, request);
    }

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request){
        // Safe only because of the type check above: a request that passed as ASSEMBLY_DEPLOYMENT
        // is cast to AssemblyDeploymentRequest.
        AssemblyDeploymentRequest areq = (AssemblyDeploymentRequest) request;
        List<AssemblyVirtualDiskConfiguration> disks = getAssemblySharedVirtualDiskConfigurations(areq.getRequestConfigData());
        // The insertion-ordered set drops repeats. Disks with backend UUIDs A, "", A and B lead to
        // deletes of A then B, and the empty one is skipped by the check below.
        Set<String> uuids = new LinkedHashSet<String>();
        for(AssemblyVirtualDiskConfiguration disk : disks){
            if (disk.getBackendUuid() != null && disk.getBackendUuid().length() > 0 ) {
                uuids.add(disk.getBackendUuid());
            }
        }
        // When no disk has a backend UUID, the OVM context is never set and the command returns
        // {5, 0}.
        if(uuids!=null && uuids.size() > 0 ) {
            try {
                // setup OVM context
                setEMOVMWriteContext();
                EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
                StorageRepositoryManager srManager = (StorageRepositoryManager) emOVMIntegrationService.getManagerById("storagerepository");
                // The first exception ends the loop, so later UUIDs are not deleted, and the
                // command returns {4, 4}. Results already written for earlier deletions stay in
                // the output.
                for(String uuid : uuids ){
                    writeOutput(srManager.deleteRepositoryElement(uuid));
                }
            }catch (Exception e) {
                writeError("Execution Failed: Error when creating assembly shared disk ["+e.getMessage()+"]", e);
                LOGGER.error("Execution Failed: Error when creating assembly shared disk VM", e);
                return new int[]{4, 4};
            }
        }
        return new int[] {5, 0};
    }
}
