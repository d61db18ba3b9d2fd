/*
 * Checks that the end-request job has a request and that the request has config data; beyond that
 * it does no work and returns {5, 0}. When either check fails, the reason is written to job output
 * and to the log, and the method returns {4, 2}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/**
 * 
 * POJO Job Command for ending the request.
 */
public class EndRequestPostCommand extends AbstractDeploymentCommand {
    
    private List<String> allGvmNames = new ArrayList<String>();
    private List<String> savedAtDeletionCallBacks = new ArrayList<String>();
    private List<String> runningGvmNames = new ArrayList<String>();
    
    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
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
        
        return new int[]{5, 0};
    }

    /**
     * Returns the type of the inherited request field instead of a fixed type, so the expected
     * type follows whichever request is loaded.
     */
    @Override
    protected RequestType getValidRequestType() {
        return request.getRequestType();
    }

}
