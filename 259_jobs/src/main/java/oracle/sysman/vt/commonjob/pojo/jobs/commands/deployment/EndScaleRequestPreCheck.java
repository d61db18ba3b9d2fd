/*
 * Prepares job parameters before a scale-up request is ended. It sets the virtualization context
 * and rejects a missing request or missing config data with {4, 2}. For scale-up requests it then
 * publishes two vector parameters and returns {5, 0}, and any exception while reading the request
 * returns {4, 7}. Other request types pass without adding parameters.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/**
 * 
 * POJO Job Command that checks a scale up request before ending it.
 *         
 */
public class EndScaleRequestPreCheck extends AbstractDeploymentCommand {
    
    private List<String> allGvmNames = new ArrayList<String>();
    private List<String> savedAtDeletionCallBacks = new ArrayList<String>();
    private List<String> staticIPsFromNetworkProfile = new ArrayList<String>();
    
    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {       
        VirtualizationContext.setContext(this.getConnection(), "VT", Locale.ENGLISH);
        
        if (request == null) {
            writeOutput("Request cannot be null");
            LOGGER.error("Request cannot be null");          
            return new int[]{4, 2};
        }
        
        if (request.getRequestConfigData() == null) {
            writeOutput("Config Data in request is null");
            LOGGER.error("Config Data in request is null");
            return new int[]{4, 2};
        }
        
        try {
            if (RequestType.SCALE_UP.equals(request.getRequestType())) {              
            	ScaleUpRequest assRequest = (ScaleUpRequest)request;
            	List<String> allVMNames = assRequest.getRequestConfigData().getInitMetadata().getVMNames();
                // gvm_name_list comes from the VM names in the initial metadata, while
                // gvms_to_delete takes the names this scale-up provisions, from
                // getVmNamesToProvision.
                addVectorParams("gvm_name_list", allVMNames);
                addVectorParams("gvms_to_delete", assRequest.getRequestConfigData().getVmNamesToProvision());
            } 
            
        } catch (Exception e) {
            writeError("Execution Failed: Error getting the VM details from the requests,Check log files for details.");
            LOGGER.error("Execution Failed: Error getting the VM details from the requests,Check log files for details.", e);
            return new int[]{4, 7};
        }
        return new int[]{5, 0};
    }

    /**
     * Fixed to SCALE_UP, unlike the end-request commands, which echo the loaded request's type.
     */
    @Override
    protected RequestType getValidRequestType() {
        return RequestType.SCALE_UP;
    }

}
