/*
 * Serves read-only application data over REST. The list endpoint turns every
 * EnvironmentApplication from TaasApplicationManager into an ApplicationEntity and wraps them in a
 * collection tagged with the request's own path. The by-id endpoint builds one entity from the
 * parsed id and the name looked up for it. Both endpoints answer in JSON or XML, and both turn any
 * unexpected exception into a logged 500 with the generic internal error message.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;
import oracle.sysman.ssa.taascloudapi.pojo.collection.ApplicationCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.ApplicationEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

/**
 * The class path joins the fixed API prefix with SUB_PATH, so requests land on
 * extws/cloudservices/taas/v1/applications.
 */
@Path("extws/cloudservices/taas/v1/" + ApplicationAPI.SUB_PATH)
public class ApplicationAPI extends AbstractCloudAPI
{
	public final static String SUB_PATH = "applications";
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");
	
	@GET    
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getAllApplications()
	{
		try {
			List<ApplicationEntity> list= new  ArrayList<ApplicationEntity>();
			List<EnvironmentApplication> applications = TaasApplicationManager.listAllApplications();
			
			for(EnvironmentApplication app: applications) { 
				ApplicationEntity entity = new ApplicationEntity(app, getRootPath());
				list.add(entity);
			}  	
			ApplicationCollection collection = new ApplicationCollection(list);
    		collection.setUri(getCurrentPath());			
			// The built Response is logged at info level before it is returned, but only on the
			// success path.
			Response r=  Response.ok(collection).build();
			s_log.info(r.toString());
			return r;
		}catch( Exception  e ){
			s_log.severe("Error occured while retrieving the list of Test Drivers : ",  e );
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
	}

	@GET
	@Path("{application_id}")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getApplicationById(@PathParam("application_id") String appId)
	{
		try {
			// An id that is not numeric or does not fit in an int, such as "abc" or "3000000000",
			// throws NumberFormatException. That case is answered as 404, not 500.
			int id = Integer.parseInt(appId);
			String name = TaasApplicationManager.getApplicationName(id);
			// For a parsable id, a null name is the only sign that it is unknown, so it maps to
			// 404 with the raw path text in the message.
			if (name!=null)
			{
				ApplicationEntity entity = new ApplicationEntity(id, name, getRootPath());
				return Response.ok(entity).build();   
			}
			else
			{
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(ApplicationEntity.class.getSimpleName(),appId) ).build();   			
			}
		
		} catch (NumberFormatException nfe) {		
			return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(ApplicationEntity.class.getSimpleName(),appId) ).build();   
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  Application by id: " + appId , e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
		
	}
}
