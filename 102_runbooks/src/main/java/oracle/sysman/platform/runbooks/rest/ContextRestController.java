/*
 * Serves the /context resource: GET asks a ContextService, looked up from ExecutionContext when
 * the controller is built, for the inventory matching a type and id, then returns it as JSON
 * without null fields. DELETE never calls the service.
 */
package oracle.sysman.platform.runbooks.rest;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.service.ContextService;

@Path("/context")
public class ContextRestController {

	

	private static final Logger logger = LoggerFactory.getLogger(ContextRestController.class);
	private ContextService contextService;
	
	public ContextRestController(){
		// Resolved once per resource instance, so every GET served by this instance reuses the
		// same service object.
		contextService =  (ContextService)ExecutionContext.getImplementation(ContextService.class);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getContext(@QueryParam("contextType")String contextType,
			@QueryParam("contextId")String contextId) {
		// Both query parameters are passed on unchecked, and an omitted one arrives as null.
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(contextService.getContextInventory(contextType, contextId));
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
	// Deletion is not implemented; always reports completion.
	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteContext(@QueryParam("contextType")String contextType,
			@QueryParam("contextId")String contextId) {
		String jsonOutput = "{\"delete\": \"complete\"}";
	    return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}
	
}
