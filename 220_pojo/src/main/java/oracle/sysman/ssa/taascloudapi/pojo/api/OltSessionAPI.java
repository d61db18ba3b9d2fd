/*
 * Serves an OLT session and the list of its counters, both keyed by a numeric session id in the
 * path. Each request parses the id, builds an OltReportDAO, and passes it the connection held by
 * the current EMExecutionContext. The DAO results are mapped to OltSessionEntity or
 * OltCounterEntity using the base class's root path. A missing session gives 404. The counter list
 * is returned as a collection tagged with the current request path, and that successful response
 * is also logged at info level.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.report.olt.OltCounter;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.dao.OltReportDAO;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OltCounterCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltCounterEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltSessionEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

@Path("extws/cloudservices/taas/v1/" + OltSessionAPI.SUB_PATH)
public class OltSessionAPI extends AbstractCloudAPI
{
	public final static String SUB_PATH = "olt_sessions";
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");

	@GET
	@Path("{session_id}")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getOltSessionById(@PathParam("session_id") String session_id)
	{
		try {
			// A session id that is not a valid long, such as "abc" or one past
			// 9223372036854775807, goes to the NumberFormatException branch and yields 404.
			long sessionId = Long.parseLong(session_id);
			OltReportDAO   oltTrialHomeDAO =  new OltReportDAO();
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			OltSession session = oltTrialHomeDAO.getSessionById(conn, sessionId);
			
			// For a parsable id, a null session from the DAO is the not-found case.
			if (session!=null)
			{
				OltSessionEntity entity = new OltSessionEntity(session, getRootPath());
				return Response.ok(entity).build();   
			}
			else
			{
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(OltSessionEntity.class.getSimpleName(),session_id) ).build();   			
			}
		
		} catch (NumberFormatException nfe) {		
			return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(OltSessionEntity.class.getSimpleName(),session_id) ).build();   
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  OLT Session by id: " + session_id , e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
		
	}
	
	@GET
	@Path("{session_id}/olt_counters")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
		public Response getOltCountersBySessionId (@PathParam("session_id") String session_id)
		{
			try {
				long sessionId = Long.parseLong(session_id);
				OltReportDAO oltReportDAO = new OltReportDAO();
				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				// The session is not looked up first; counters are fetched by session id directly.
				// An unknown session is therefore returned as the DAO's list rather than as 404.
				List<OltCounter> counters = oltReportDAO.getCountersBySessionId(conn,sessionId );
				List<OltCounterEntity> counterEntities = new ArrayList<OltCounterEntity>();
				
				for(OltCounter counter: counters) { 
					counterEntities.add(new OltCounterEntity(counter, getRootPath()));
				}  	
				OltCounterCollection collection = new OltCounterCollection();
				collection.setUri(getCurrentPath());  
				collection.setItems(counterEntities);			
				Response r=  Response.ok(collection).build();
				s_log.info(r.toString());
				return r;
			} catch (NumberFormatException nfe) {		
				// Errors here name OltSessionEntity, since the unparseable value is the session
				// id.
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(OltSessionEntity.class.getSimpleName(),session_id) ).build();   
			}catch( Exception  e ){
				s_log.severe("Error occured while retrieving the list of olt counters : ",  e );
				return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
			}
		}
	
	
}
