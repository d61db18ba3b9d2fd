/*
 * Creates and schedules a scale-down request for a tier instance. It validates the target name,
 * target type and vms_to_scale parameter. It then reads the tier's minimum-instance property and
 * its list of VMs eligible for removal, rejecting counts that would drop below the minimum or
 * exceed the list. The first vms_to_scale eligible VMs are wrapped in ScalingRequestInitMetadata
 * and passed to ScaleDownRequestManager to build the request. The request is saved through the
 * request manager, marked SCHEDULED against this job, and its id is published as the request_id
 * parameter for later commands. SQL failures return {4, 7}; validation and entity failures return
 * {4, 2}, and request-management failures also return {4, 2}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;

public class CreateScaleDownRequest extends CreateScalingRequest
{

    // Name of the parameter holding the number of VMs to scale
    private static final String PARAM_VMS_TO_SCALE  = "vms_to_scale";

    
    @Override
    protected int[] executeVTCommand(HashMap cmdParams)   
    {
        // Set outside any try, before the tier lookups and request manager calls that follow.
        VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
        
        // Extract the parameters.
        String targetName = (String) cmdParams.get("targetName");
        // Empty strings are rejected the same way as missing values.
        if ((targetName == null) || (targetName.length() == 0))
        {
            writeError("Target name can not be null");
            LOGGER.warn("Target name can not be null");
            return new int[] {
                                4, 2
                             };
        }
        String targetType = (String) cmdParams.get("targetType");
        if ((targetType == null) || (targetType.length() == 0))
        {
            writeError("Target type can not be null");
            LOGGER.warn("Target type can not be null");
            return new int[] {
                                4, 2
                             };
        }        
        String vmsToScaleStr = (String) cmdParams.get(PARAM_VMS_TO_SCALE);
        if ((vmsToScaleStr == null) || (vmsToScaleStr.length() == 0))
        {
            writeError("VMs to Scale can not be empty");
            LOGGER.warn("VMs to Scale can not be empty");
            return new int[] { 4, 2 };
        }
        
        // The -1 is never used: parsing either overwrites it or the method returns.
        int vmsToScale = -1;
        try {
            // Text such as "2.5", "two" or " 2" with a space throws NumberFormatException and
            // returns {4, 2}.
            vmsToScale = Integer.parseInt(vmsToScaleStr);
        } catch (NumberFormatException nfe) {
            writeError("Invalid number of vms " + vmsToScaleStr);
            LOGGER.warn("Invalid number of vms " + vmsToScaleStr);
            return new int[] { 4, 2 }; 
        }
        
        List<String> vmsToScaleDown = new ArrayList<String>();
        
        try
        {
            int minNumOfInst = ScalingRequestUtil.getTierInstanceMinInstancesProperty(targetName);
            // The order of this list decides which VMs are removed, since the loop below takes
            // from its front.
            List<String> scaleDownableVMs = getVMsForScaleDownForTierInstance(targetName);
                        
            //validate if the number of VMs to scale down won't violate minimum number of instances property.
            if (scaleDownableVMs.size() - vmsToScale < minNumOfInst) {
                // With 5 eligible VMs and a minimum of 3, asking for 3 gives 5 - 3 = 2 < 3 and is
                // rejected; asking for 2 leaves 3 and passes.
                writeError("Tier instance " + targetName + " can not be scaled down, " + 
                            " minimum number of instances: " + minNumOfInst + 
                            ", number of vm's that can be scaled down " + scaleDownableVMs.size() +
                            ", number to vm's to scale down " + vmsToScale);
                LOGGER.warn("Tier instance " + targetName + " can not be scaled down, " + 
                            " minimum number of instances: " + minNumOfInst + 
                            ", number of vm's that can be scaled down " + scaleDownableVMs.size() +
                            ", number to vm's to scale down " + vmsToScale);
                return new int[] { 4, 2 };
            }
            
            // Keeps the get calls in the loop below within the list's bounds.
            if (scaleDownableVMs.size() < vmsToScale ) {
                writeError("Tier instance " + targetName + " can not be scaled down, " + 
                                        " number of vm's that can be scaled down " + scaleDownableVMs.size() +
                                        ", number to vm's to scale down " + vmsToScale);
                LOGGER.warn("Tier instance " + targetName + " can not be scaled down, " + 
                                        " number of vm's that can be scaled down " + scaleDownableVMs.size() +
                                        ", number to vm's to scale down " + vmsToScale);
                return new int[] { 4, 2 };
            }
                       
            for (int i = 0; i < vmsToScale; i++) {
                // For a list [vm1, vm2, vm3] and vmsToScale 2, vm1 and vm2 are chosen.
                vmsToScaleDown.add(scaleDownableVMs.get(i));
            }
            
        }
        catch (SQLException sqe)
        {
            // Database errors while reading the tier map to {4, 7}, while entity lookup errors
            // below map to {4, 2}.
            writeError("Failed to extract existing tier information [" + sqe.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", sqe);
            return new int[] {
                                 4, 7
                             };
        }
        catch (InvalidEntityException iee)
        {
            writeError("Failed to extract existing tier information [" + iee.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", iee);
            return new int[] {
                    4, 2
            };
        }
        catch (EntityException ee)
        {
            writeError("Failed to extract existing tier information [" + ee.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", ee);
            return new int[] {
                    4, 2
            };
        }
        
        // Create request 
        try
        {
            ScaleDownRequestManager scaleDownReqMgr = ScaleDownRequestManager.getInstance();

            // The request name is generated for the SCALE_DOWN type, and the job owner is recorded
            // as the request's owner.
            ScaleDownRequest req = scaleDownReqMgr.initScaleDownRequest(generateRequestName(RequestType.SCALE_DOWN),
                                                                        null, "SSA",
                                                                        getCommandManager().getJobOwner(),
                                                                        new ScalingRequestInitMetadata(targetName,
                                                                                vmsToScaleDown));
            // All three lifetime arguments are null.
            req.setLifeTime(VtServiceUtil.createLifeTime(null, null, null));
            // The double cast through Object gives access to saveRequest and
            // updateRequestAfterProcessing on the implementation class.
            RequestManagerImpl reqMgr = (RequestManagerImpl) (Object) RequestManager.getInstance();
            // The returned id ties together the status update and the published parameter.
            Integer reqId = reqMgr.saveRequest(req);
            // Links the saved request to this job's id and name while marking it SCHEDULED.
            reqMgr.updateRequestAfterProcessing(Request.RequestStatus.SCHEDULED, getCommandManager().getJobId(), null,
                                                getCommandManager().getJobName(), reqId);

            // add a local parameter bearing the request ID
            addScalarParam("request_id", reqId.toString());
        }
        catch (SQLException sqe)
        {
            // Any SQL failure in this block returns {4, 7}, including one from saving or updating
            // the request.
            writeError("Failed to add request_id parameter [" + sqe.getMessage() + "]");
            LOGGER.error("Failed to add request_id parameter", sqe);
            return new int[] { 4, 7 };
        }
        catch (RequestMgmtException rme)
        {
            // Request-management failures map to {4, 2}.
            writeError("Failed to create request [" + rme.getMessage() + "]");
            LOGGER.error("Failed to create request", rme);
            return new int[] { 4, 2 };
        }

        // The request_id parameter has been added by the time this success pair is returned.
        return new int[] { 5, 0 };      
    }   
    
}
