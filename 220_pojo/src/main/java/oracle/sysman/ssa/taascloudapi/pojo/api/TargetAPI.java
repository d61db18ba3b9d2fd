/*
 * Lists or looks up targets through TargetInfoUtil.listAvaliableTargets, mapping each TargetInfo
 * to a TargetEntity with the base class's root path. The list endpoint filters by the optional
 * targetname and targettype query parameters. It wraps the results in a collection tagged with the
 * current path. The guid endpoint passes only the guid and returns the first match. Both treat a
 * null or empty result as 404 and log any exception as a 500.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TargetCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TargetEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

@Path("extws/cloudservices/taas/v1/" + TargetAPI.SUB_PATH)
public class TargetAPI extends AbstractCloudAPI {
	public final static String SUB_PATH = "targets";
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");
	
	@GET
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getAvaliableTargets(@QueryParam("targetname") String targetName, @QueryParam("targettype") String targetType )
	{
		try {
			// The utility takes an array of types, so a single targettype is wrapped in a
			// one-element array. For example, "host" becomes {"host"}, and an absent parameter
			// passes null.
			String[] targetTypeSearchArray = null;
			if (targetType != null){
				targetTypeSearchArray =new String[1];
				targetTypeSearchArray[0] = targetType;
			}		
			// The third argument is the slot the guid endpoint uses for the guid; it is left null
			// here, so only name and type narrow the search.
			List<TargetInfo> targets = TargetInfoUtil.listAvaliableTargets(targetTypeSearchArray, targetName, null);			
			
			// An empty search is reported as 404 with a bundled no-content message, not as a 200
			// with an empty collection.
			if( targets == null || targets.isEmpty() ) {
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE") ).build();
				} 	
	
			List<TargetEntity> targetEntities = new ArrayList<TargetEntity>();		
			for(TargetInfo target: targets) { 
				TargetEntity entity = new TargetEntity(target, getRootPath());
				targetEntities.add(entity);
			}  
			
			TargetCollection collection = new TargetCollection();
			collection.setItems(targetEntities);
			collection.setUri(getCurrentPath());
			
	        return Response.ok(collection).build();
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  all avaliable targets. " , e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
	}
	
	@GET
	@Path("{target_guid}")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getAvaliableTargetByGuid(@PathParam("target_guid") String targetGuid)
	{
		try {
			List<TargetInfo> targets = TargetInfoUtil.listAvaliableTargets(null, null, targetGuid);
			
			// If several targets come back for one guid, only the first is used.
			if( targets != null && targets.size() > 0 ) {
				TargetEntity entity = new TargetEntity(targets.get(0), getRootPath());
				return Response.ok(entity).build();  
			} 
			else {
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TargetEntity.class.getSimpleName(),targetGuid) ).build();			
			}
					
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  avaliable target by guid: " + targetGuid, e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
	}
}
