/*
 * Starts an Oracle VM clone of an assembly shared disk and marks the job command as waiting on an
 * asynchronous operation. The shared disk id, target name, target type and imported element UUID
 * are required. The element UUID may be taken from the second token of
 * imported_element_uuid_target instead of imported_element_uuid. After setting the OMS write
 * context for the target, it clones into a given storage repository if sr_uuid is non-blank, or
 * without one otherwise. It then registers the async request against the target's agent URL. The
 * method itself returns success once the clone has been requested; it does not wait for the clone.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;

public class CreateAssemblySharedDisk extends AbstractDeploymentCommand
{


    @Override
    protected RequestType getValidRequestType()
    {
        return RequestType.ASSEMBLY_DEPLOYMENT;
    }

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams2, Request request)
    {

        AssemblyDeploymentRequest req = ((AssemblyDeploymentRequest) request);
        // Extract the parameters.
        String assemblySharedDiskId = (String) cmdParams2.get("assembly_shared_disk_id");
        // Checks run in a fixed order: the first missing value among disk id, target name and
        // target type returns {4, 1}, so later checks are not reported.
        if (assemblySharedDiskId == null) {
           writeError("Parameter ASSEMBLY_SHARED_DISK_ID cannot be null");
           LOGGER.error("Parameter ASSEMBLY_SHARED_DISK_ID cannot be null");
           return new int[] {
                               4, 1
                            };   
        }

        String targetName = (String) cmdParams2.get("targetName");
        if (targetName == null) {
            writeError("Parameter TARGET_NAME cannot be null");
            LOGGER.error("Parameter TARGET_NAME cannot be null");
            return new int[] {
                                4, 1
                             };    
        }

        String targetType = (String) cmdParams2.get("targetType");
        if (targetType == null) {
            writeError("Parameter TARGET_TYPE cannot be null");
            LOGGER.error("Parameter TARGET_TYPE cannot be null");   
            return new int[] {
                                4, 1
                             };   
        }
        
        // Optional; when null or blank, the clone is requested without a repository.
        String srUuid =  (String) cmdParams2.get("sr_uuid");

        
        String importedElementUuid = (String) cmdParams2.get("imported_element_uuid");
        String importedElementUuidTarget =  (String) cmdParams2.get("imported_element_uuid_target");
        // For "uuidA,uuidB" the element UUID becomes "uuidB". For "uuidA" alone, or for ",", no
        // second token exists and the imported_element_uuid value is kept.
        if (importedElementUuidTarget != null && importedElementUuidTarget.length()>0) {
            // the second comma-separated token, if present, overrides the element UUID
            StringTokenizer tokens = new StringTokenizer( importedElementUuidTarget, ",");
            if( tokens.hasMoreTokens()) {
               tokens.nextToken();
            }
            if( tokens.hasMoreTokens()) {
               importedElementUuid = tokens.nextToken();
            }
            
        }

        // Checked after the override, so a two-token target string satisfies this even when
        // imported_element_uuid is absent.
        if(importedElementUuid == null) {
            writeError("Parameter IMPORTED_ELEMENT_UUID cannot be null");
            LOGGER.error("Parameter IMPORTED_ELEMENT_UUID cannot be null");  
            return new int[] {
                                4, 1
                             };    
        }

        try {

           // set the context
           setOMSWriteContextAsyncCommandChannel(targetName, targetType);
           
           // The manager is obtained after the write context is set for this target, so the clone
           // call runs under it.
           EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
           DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService.getManagerById("deployment");

           // Looked up before cloning, so a failure here aborts before any clone is started.
           String emdUrl = getEmdUrl(targetName, targetType);
               
           // trim makes a value like "   " count as absent, choosing the overload without a
           // repository.
           if (srUuid == null || srUuid.trim().equals("")) {
               //no storage repository was provided, the clone would be done on a random repository
               writeOutput("Creating shared disk " + assemblySharedDiskId + " on a random Repository.");
               LOGGER.info("Creating shared disk " + assemblySharedDiskId + " on a random Repository.");

               // Call API to clone shared disk
               depManager.cloneAssemblySharedDisks(importedElementUuid, assemblySharedDiskId);

           } else {            
           //the clone would be done on the provided repository
           writeOutput("Creating shared disk " + assemblySharedDiskId + " on the shared Repository " + srUuid + ".");
           // This overload receives the repository UUID as its third argument.
           LOGGER.info("Creating shared disk " + assemblySharedDiskId + " on the shared Repository " + srUuid + ".");
        
           // Call API to clone shared disk
           depManager.cloneAssemblySharedDisks(importedElementUuid, assemblySharedDiskId, srUuid);
        }
           // setAsyncRequested
           JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

        } catch (Exception e) {
            // Any failure from context setup, URL lookup, cloning or async registration returns
            // {4, 4}; a clone already requested is not undone here.
            writeError("Execution Failed: Error when creating assembly shared disk [" + e.getMessage() + "]", e);
            LOGGER.error("Execution Failed: Error when creating assembly shared disk VM", e);
            return new int[] {
                                4, 4
                             };
        }

        // Reached only after setAsyncOpRequested has been called with the agent URL.
        return new int[] { 5, 0 };  
    }

}
