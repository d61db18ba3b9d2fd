/*
 * Serves runbook configuration parameters from the ConfigManager singleton as JSON. The root path
 * returns the whole parameter map, and /{paramName} returns a one-entry map for a single name.
 * Each handler resets ThreadWatcher on entry and logs its summary at debug in finally, so the
 * summary reflects work done since the reset. Any exception is logged and passed to
 * BaseController's handleException for the response.
 */
package oracle.sysman.platform.runbooks.rest;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;

@Path("/runbookParams")
public class RunbookParameterRestController extends BaseController{

    private static final Logger log = LoggerFactory.getLogger(RunbookParameterRestController.class);

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getParameters(){
        // The reset must come before the work so the summary logged in finally covers only this
        // call.
        ThreadWatcher.reset();
        try{
            Map<String,Object> paramsMap = ConfigManager.getInstance().getRunbookParameters();
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(paramsMap);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch(Exception e){
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            log.debug("RunbookParameterRestController.getParameters: {}", ThreadWatcher.getSummary());
        }
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{paramName}")
    public Response getParameter(@Context HttpServletRequest request, @PathParam("paramName") final String paramName){
        ThreadWatcher.reset();
        try{
            // Checks the request for paramName before the lookup, and if validation throws, the
            // catch below converts the failure.
            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("paramName")
                    .build()
                    .validate();

            Object value = ConfigManager.getInstance().getRunbookParameter(paramName);
            // A null value is treated as an unknown name: a request for /runbookParams/foo with no
            // such parameter raises IllegalArgumentException, which handleException turns into the
            // error response.
            if(value == null){
                throw new IllegalArgumentException(paramName + " is not a valid parameter");
            }
            // Wrapping the value in a map keyed by the requested name gives a body like {"foo":
            // value}, the same shape as one entry of the full-map endpoint.
            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put(paramName,value);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(paramMap);

            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch(Exception e){
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            // The debug label reads getParameters here too, so log lines from both endpoints share
            // one tag.
            log.debug("RunbookParameterRestController.getParameters: {}", ThreadWatcher.getSummary());
        }
    }



}
