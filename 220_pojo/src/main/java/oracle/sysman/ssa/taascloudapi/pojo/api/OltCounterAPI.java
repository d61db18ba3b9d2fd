/*
 * Serves single OLT counters and their recorded runs, addressed by a session id and a counter id
 * in the path. Both endpoints parse the two ids to long and take the database connection from the
 * current EMExecutionContext. They query OltReportDAO with that connection, borrowing it without
 * closing it. A counter is found by scanning every counter of the session. Its values come from a
 * DAO query on both ids and are wrapped in a collection tagged with the current path. A bad number
 * in either segment yields 404 naming both ids as session/counter, and anything else is logged and
 * returns 500.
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
import oracle.sysman.ssa.taas.model.report.olt.OltCounterRun;
import oracle.sysman.ssa.taas.model.report.olt.dao.OltReportDAO;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OltCounterValueCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltCounterEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltCounterValueEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

@Path("extws/cloudservices/taas/v1/" + OltCounterAPI.SUB_PATH)
public class OltCounterAPI extends AbstractCloudAPI
{
	public final static String SUB_PATH = "olt_counters";
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");
	
	@GET
	@Path("{session_id}/{counter_id}")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getOltCounter(@PathParam("session_id") String session_id, @PathParam("counter_id") String counter_id)
	{
		try {
			long sessionId = Long.parseLong(session_id);
			// Both ids are parsed before any database work. A path like "5/x" therefore fails fast
			// with the not-found response, and no query runs.
			long counterId = Long.parseLong(counter_id);
			OltCounterEntity counterEntity =  null;
			OltReportDAO oltReportDAO = new OltReportDAO();
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			List<OltCounter> counters = oltReportDAO.getCountersBySessionId(conn,sessionId );
			// This is a linear search over the session's counters, and the first counter whose id
			// equals counterId wins. For example, counters 3, 7, 9 with counterId 7 stop at the
			// second element. If none matches, counterEntity stays null.
			for(OltCounter counter: counters) { 
				if(counter.getCounterId().longValue() == counterId) {
					counterEntity = new OltCounterEntity(counter, getRootPath());
					break;
				}
			}
			if (counterEntity!=null)
			{
				return Response.ok(counterEntity).build();   
			}
			else
			{
				// The not-found key joins both path parts, e.g. "12/7", so the message identifies
				// the pair.
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(OltCounterEntity.class.getSimpleName(),session_id + "/"+ counter_id) ).build();   			
			}
		
		} catch (NumberFormatException nfe) {		
			return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(OltCounterEntity.class.getSimpleName(),session_id+"/"+counter_id) ).build();   
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  OLT counter by session id: " + session_id + " counter id: " + counter_id , e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
		
	}
	
	@GET
	@Path("{session_id}/{counter_id}/olt_counter_values")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getOltCounterValues(@PathParam("session_id") String session_id, @PathParam("counter_id") String counter_id)
	{
		try {
			long sessionId = Long.parseLong(session_id);
			long counterId = Long.parseLong(counter_id);
			OltReportDAO oltReportDAO = new OltReportDAO();
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();			
			// Session and counter id go straight to the DAO. Unlike getOltCounter there is no
			// not-found check, so the response is a 200 collection of whatever runs come back.
			List<OltCounterRun> counterRuns = oltReportDAO.getCounterRuns(conn, sessionId,counterId);	
			List<OltCounterValueEntity> counterValueEntities = new ArrayList<OltCounterValueEntity>();
			
			for(OltCounterRun counterRun: counterRuns) {
				counterValueEntities.add(new OltCounterValueEntity(counterRun, getRootPath()));
			}  	
			OltCounterValueCollection collection = new OltCounterValueCollection();
			collection.setUri(getCurrentPath());  
			collection.setItems(counterValueEntities);
			Response r = Response.ok(collection).build();
			return r;
		}catch (NumberFormatException nfe) {		
			return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(OltCounterEntity.class.getSimpleName(),session_id+"/"+counter_id) ).build();   
		}catch( Exception  e ){
			s_log.severe("Error occured while retrieving the list of olt counter values : ",  e );
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}					
	}
}
