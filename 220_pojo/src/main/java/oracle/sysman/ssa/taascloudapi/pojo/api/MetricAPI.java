/*
 * Exposes a trial metric and its values by trial metric id. Each request parses the path id to a
 * long and creates a fresh TaasMetricManager. The model objects it returns are mapped to
 * MetricEntity or MetricValueEntity using the base class's root path. The single-metric endpoint
 * returns 404 when the manager yields null. The values endpoint returns a collection whenever the
 * lookup succeeds, even an empty one. Unparseable ids give 404, and other exceptions give a logged
 * 500.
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
import oracle.sysman.ssa.taas.model.report.common.TaasMetric;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricManager;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricValue;
import oracle.sysman.ssa.taascloudapi.pojo.collection.MetricValueCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.MetricEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.MetricValueEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

@Path("extws/cloudservices/taas/v1/" + MetricAPI.SUB_PATH)
public class MetricAPI extends AbstractCloudAPI {
	public final static String SUB_PATH = "metrics";
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");
	
	@GET
	@Path("{trial_metric_id}")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getMetricByTrialMetricId(@PathParam("trial_metric_id") String trial_metric_id)
	{
		try {
			// Long.parseLong accepts ids up to 9223372036854775807. Text like "12a" or a larger
			// number throws and ends in the 404 branch below.
			long metricId = Long.parseLong(trial_metric_id);
			TaasMetricManager metricManager =  new TaasMetricManager();
			TaasMetric metric = metricManager.getMetricByTrialMetricId(metricId);
			
			// For a parsable id, a null from the manager is the only not-found signal.
			if (metric!=null) {
				MetricEntity entity = new MetricEntity(metric, getRootPath());
				return Response.ok(entity).build();   				
			}
			else {
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(MetricEntity.class.getSimpleName(),trial_metric_id) ).build();
			}	
		  
		} catch (NumberFormatException nfe) {		
			return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(MetricEntity.class.getSimpleName(),trial_metric_id) ).build();   
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  metric by id: " + trial_metric_id, e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
	}
	
	@GET
	@Path("{trial_metric_id}/metric_values")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getMetricValuesByTrialMetricId(@PathParam("trial_metric_id") String trial_metric_id)
	{
		try {
			long metricId = Long.parseLong(trial_metric_id);
			TaasMetricManager metricManager =  new TaasMetricManager();
			// Unlike the single-metric endpoint, there is no null check here. Whatever list the
			// manager returns is mapped item by item, so an empty list gives a 200 with an empty
			// collection.
			List<TaasMetricValue> metricValues = metricManager.listMetricValuesByTrialMetricId(metricId);	
			List<MetricValueEntity> metricValueEntities = new ArrayList<MetricValueEntity>();			
			
			for(TaasMetricValue metric: metricValues) { 
				MetricValueEntity entity = new MetricValueEntity(metric, getRootPath());
				metricValueEntities.add(entity);
			}	
			MetricValueCollection collection = new MetricValueCollection();
			collection.setItems(metricValueEntities);
			collection.setUri(getCurrentPath());
            return Response.ok(collection).build();   				
		} catch (NumberFormatException nfe) {		
			// The not-found message names MetricEntity, the parent resource, rather than
			// MetricValueEntity.
			return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(MetricEntity.class.getSimpleName(),trial_metric_id) ).build();   
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  metric values by metric id: " + trial_metric_id,e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
	}	
}
