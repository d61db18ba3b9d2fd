/*
 * Serves /registry with one sub-path for each registration kind: step engines, queries,
 * transforms, visualizations, step types and context providers. Each GET reads the matching list
 * from a RunbookService resolved once in the constructor and serializes it to JSON without null
 * fields. Each POST binds its JSON body to the registration type and then drops it. Each DELETE
 * ignores its parameter and answers 200 with the same fixed body.
 */
package oracle.sysman.platform.runbooks.rest;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.model.registry.ContextProviderRegistration;
import oracle.sysman.platform.runbooks.model.registry.QueryRegistration;
import oracle.sysman.platform.runbooks.model.registry.StepEngineRegistration;
import oracle.sysman.platform.runbooks.model.registry.StepTypeRegistration;
import oracle.sysman.platform.runbooks.model.registry.TransformRegistration;
import oracle.sysman.platform.runbooks.model.registry.VisualizationRegistration;
import oracle.sysman.platform.runbooks.service.RunbookService;

/**
 * Registry endpoints. Only the GET endpoints are backed by the service;
 * registration and deletion are no-ops.
 */
@Path("/registry")
public class RegistryRestController {



	private static final Logger logger = LoggerFactory.getLogger(RegistryRestController.class);
	/**
	 * The six GET handlers share this service, and it is not reassigned after construction.
	 */
	private RunbookService runbookService;
	
	public RegistryRestController(){
		// Looked up when JAX-RS creates the resource instance, so requests handled by that
		// instance share this service.
		runbookService =  (RunbookService)ExecutionContext.getImplementation(RunbookService.class);
	}
	
	/**
	 * Nothing is caught here, so a failure in the service call or in serialization propagates to
	 * the JAX-RS runtime instead of producing a custom response.
	 */
	@SuppressWarnings("unchecked")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/stepEngine")
	public Response getStepEngines() throws Exception {
		List<StepEngineRegistration> registries = runbookService.getStepEngineRegistry();
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(registries);
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
    /**
     * A void resource method makes JAX-RS answer 204 No Content, and the bound registration is
     * never read.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/stepEngine")
    public void registerStepEngine(StepEngineRegistration reg){
    }
	
    /**
     * stepEngineId is never read, so a missing, unknown or valid id all get the same 200 reply.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/stepEngine")
    public Response deleteStepEngine(@QueryParam("stepEngineId")String stepEngineId){
        String jsonOutput = "{\"delete\": \"complete\"}";
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }
	@SuppressWarnings("unchecked")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/query")
	public Response getQueries() throws Exception {
		// Same flow as the step-engine GET, but it reads the query registry.
		List<QueryRegistration> registries = runbookService.getQueryRegistry();
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(registries);
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
    /**
     * Like the other POST handlers, the body must be JSON that binds to QueryRegistration, and
     * after binding it is discarded.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/query")
    public void registerQuery(QueryRegistration reg){
    }
	
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/query")
    public Response deleteQuery(@QueryParam("queryId")String queryId){
        String jsonOutput = "{\"delete\": \"complete\"}";
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }    

	@SuppressWarnings("unchecked")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/transform")
	public Response getTransforms() throws Exception {
		// Transform registrations follow the same read, serialize and 200 pattern, with any
		// exception left to propagate.
		List<TransformRegistration> registries = runbookService.getTransformRegistry();
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(registries);
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/transform")
    public void registerTransform(TransformRegistration reg){
    }
    
    /**
     * transformId is accepted but not used, so the reply carries no evidence that a transform
     * existed.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/transform")
    public Response deleteTransform(@QueryParam("transformId")String transformId){
        String jsonOutput = "{\"delete\": \"complete\"}";
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }    

	
	@SuppressWarnings("unchecked")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/visualization")
	public Response getVisualizations() throws Exception {
		// Visualization registrations come from their own registry call, and null fields are
		// omitted from each entry.
		List<VisualizationRegistration> registries = runbookService.getVisualizationRegistry();
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(registries);
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/visualization")
    public void registerVisualization(VisualizationRegistration reg){
    }
    
    /**
     * Fixed completion body whatever visualizationId holds, including when the parameter is
     * absent.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/visualization")
    public Response deleteVisualization(@QueryParam("visualizationId")String visualizationId){
        String jsonOutput = "{\"delete\": \"complete\"}";
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }    

	@SuppressWarnings("unchecked")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/stepType")
	public Response getStepTypes() throws Exception {
		// Step-type registrations are read and serialized exactly like the other registries.
		List<StepTypeRegistration> registries = runbookService.getStepTypeRegistry();
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(registries);
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/stepType")
    public void registerStepType(StepTypeRegistration reg){
    }
    
    /**
     * stepTypeId is ignored, and the response is the constant completion JSON.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/stepType")
    public Response deleteStepType(@QueryParam("stepTypeId")String stepTypeId){
        String jsonOutput = "{\"delete\": \"complete\"}";
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }    
	@SuppressWarnings("unchecked")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/contextProvider")
	public Response getContextProviders() throws Exception {
		// Context-provider registrations are read through the same unchecked GET pattern.
		List<ContextProviderRegistration> registries = runbookService.getContextProviderRegistry();
		String jsonOutput = StringUtil.convertToJsonByExcludingNulls(registries);
		return Response.status(Response.Status.OK).entity(jsonOutput).build(); 
	}
	
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/contextProvider")
    public void registerContextProvider(ContextProviderRegistration reg){
    }
    
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/contextProvider")
    public Response deleteContextProvider(@QueryParam("contextType")String contextType){
        // This delete is keyed by a contextType query parameter, not an id, and the value is still
        // ignored.
        String jsonOutput = "{\"delete\": \"complete\"}";
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }    

}
