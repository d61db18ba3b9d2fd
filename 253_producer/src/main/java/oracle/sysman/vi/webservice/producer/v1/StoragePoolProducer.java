/*
 * Serves storage pool targets as JSON over REST: the whole collection, a single pool, the volumes
 * in a pool, and each pool's properties, metrics, metric series and configurations. Pool lookups
 * run SQL built by getTargetQuery for a Slice through the inherited targetQuery, which fills a
 * list by mapping each row with getTargetFromResultSet. Most other endpoints only take the
 * relative request URI from uriInfo and hand off to inherited TargetProducer helpers. Failures are
 * caught and returned as error responses tagged with EMVI-WS codes.
 */
package oracle.sysman.vi.webservice.producer.v1;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

@Path("/extws/virtualization/infrastructure/v1/storagepools")
public class StoragePoolProducer extends TargetProducer<StoragePool> {
	/**
	 * Injected by JAX-RS, it supplies the request URI that links and error reports are built from.
	 */
	@Context protected UriInfo uriInfo;
	
	private static final Logger LOGGER   = Logger.getLogger(StoragePoolProducer.class);
	@Override
	protected String getTargetURISpace() {
		// Repeats the class-level @Path with the /em/websvcs/restful prefix in front.
		return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools";
	}	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getStoragePools() {
		Response response = null;
		try{
			// Slice.All takes no guid, so null is passed and no bind parameters are used.
			List<StoragePool> storagePools = getStoragePools(Slice.All, null);
			for(StoragePool storagePool:storagePools)
				storagePool.setupLinks(UriUtil.getRelativeURI(uriInfo, storagePool.getId()));
			String uri = UriUtil.getRelativeURI(uriInfo);
			// The pools are wrapped in a collection under the request URI, and a new ObjectMapper
			// serializes that collection to the JSON body.
			response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(storagePools, uri))).build();
		}
		catch(Exception e){
			// Any exception, SQL errors included, becomes an internal-server-error response
			// carrying EMVI-WS-16000 and the request URI.
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get storage pools", e, "EMVI-WS-16000");
		}
		return response;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{storagePoolId}")
	public Response getStoragePool(@PathParam("storagePoolId")String storagePoolId) {
		Response response = null;
		try{
			List<StoragePool> storagePools = getStoragePools(Slice.One, storagePoolId);
			// An empty result means no target of type oracle_si_storage_pool has this guid, so the
			// reply is 404 with EMVI-WS-10001 and not a server error.
			if(storagePools.size() == 0){
				oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");			
				response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
			}
			else {
				// Only the first row is used.
				StoragePool storagePool = storagePools.get(0);
				// The request URI already ends in the pool id, so it serves as the link root as it
				// is.
				storagePool.setupLinks(UriUtil.getRelativeURI(uriInfo));				
				response =  Response.ok(new ObjectMapper().writeValueAsString(storagePool)).build();
			}
		}
		catch(Exception e){		
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get storage pool identified by '"+storagePoolId+"'", e, "EMVI-WS-16001");
		}
		return response;
	}	
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{storagePoolId}/storagevolumes")
	public Response getVolumes(@PathParam("storagePoolId")String storagePoolId) {
	Response response = null;
		try{
			// The volumes are read through a StorageVolumeProducer created here, with the ByPool
			// slice and this pool's guid. Their links are rooted at a fixed storagevolumes path
			// rather than at this request's URI.
			StorageVolumeProducer svp = new StorageVolumeProducer();
			List<StorageVolume.VolumeEntity> storageVolumes = svp.getStorageVolumes(StorageVolumeProducer.Slice.ByPool, storagePoolId);
			for(StorageVolume.VolumeEntity storageVolume:storageVolumes)
				storageVolume.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagevolumes/"+storageVolume.getId());
			String uri = UriUtil.getRelativeURI(uriInfo);
			// The collection wrapper comes from the volume producer but takes this request's URI,
			// .../storagepools/{id}/storagevolumes.
			response = Response.ok(new ObjectMapper().writeValueAsString(svp.setupTargetCollection(storageVolumes, uri))).build();
		}
		catch(Exception e){
		    response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get storage volumes of the storage pool identified by '"+storagePoolId+"'", e, "EMVI-WS-16002");
		}
		return response;
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/properties")
	public Response getProperties(@PathParam("id") String id) {
		// The properties listing is built by the inherited getPropertiesResponse for this pool id.
		String uri =  UriUtil.getRelativeURI(uriInfo);
		return getPropertiesResponse(id, uri);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/properties/{propertyId: .+?}")
	public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId) {
	  	String uri = 	UriUtil.getRelativeURI(uriInfo);
		return getPropertyResponse(id, propertyId, uri);
	}	
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics")
	public Response getMetrics(@PathParam("id") String id) {
		// A null metric group asks for the pool's metrics without a group filter.
		return getMetrics(uriInfo, id, null, this);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}")
	public Response getMetric(@PathParam("id") String id, @PathParam("metricId") String metricId) {
		return getMetric(uriInfo, id, metricId, this);
	}
	
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys")
	public Response getKeyedMetrics(@PathParam("id") String id, @PathParam("metricId") String metricId) {
		// Passing null for the key lists the keys of the metric, while getKeyedMetric below passes
		// one key to select it.
		return getMetricKeys(uriInfo, id, metricId, this, null);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}")
	public Response getKeyedMetric(@PathParam("id") String id, @PathParam("metricId") String metricId, @PathParam("keyId") String keyId) {
		return getMetricKeys(uriInfo, id, metricId, this, keyId);
	}	
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
	public Response getRawKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, 
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId) {
		// 3600000 ms is one hour and goes to getMetricSeries with the raw rollup. A missing
		// startEpoch or endEpoch query parameter binds to 0, because the parameters are primitive
		// longs.
		return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, keyId);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
	public Response getHourlyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, 
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId) {
		// 86400000 ms is 24 hours, passed with the hourly rollup.
		return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000L, keyId);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
	public Response getDailyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, 
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId) {
		// 2592000000 ms is 30 days, passed with the daily rollup. The L suffix is needed because
		// the value is larger than the int maximum of 2147483647.
		return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, keyId);
	}	
	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/raw")
	public Response getRawMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, 
										@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
		// Same raw-series call as the keyed form, with a null key for metrics that have no keys.
		return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, null);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/hourly")
	public Response getHourlyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, 
										@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
		// Hourly unkeyed series, with the same 24-hour value as the keyed hourly endpoint.
		return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000L, null);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/daily")
	public Response getDailyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, 
										@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
		// Daily unkeyed series, with the same 30-day value as the keyed daily endpoint.
		return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, null);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metricgroups/{metricGroupId}/metrics")
	public Response getMetricsByGroup(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) {
		// This is the same helper as getMetrics(id), with the group id used to narrow the result.
		return getMetrics(uriInfo, id, metricGroupId, this);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metricgroups")
	public Response getMetricGroups(@PathParam("id") String id) {
		return getMetricGroups(uriInfo, id, this);
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metricgroups/{metricGroupId}")
	public Response getMetricGroups(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) {
		// This overload differs from the one above only by the extra metricGroupId path segment,
		// and it asks for that single group.
		return getMetricGroup(uriInfo, id, metricGroupId, this);
	}
	
	/*******************************************************************************************************
	 * 
	 * Configuration related methods 
	 * 
	 ********************************************************************************************************/

	/**
	 * Retrieves all the {@link EntityConfiguration} objects for a storage pool.
	 * 
	 * @param entityId The identity of the storage pool. 
	 * @return A {@link List} of {@link EntityConfiguration} objects.
	 */
	@GET 
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations")
	public Response getConfigurations(@PathParam("entityId") String entityId) {
		String uri =  UriUtil.getRelativeURI(uriInfo);
		return getConfigurationsResponse(entityId, uri);
	}

	/**
	 * Retrieves a {@link EntityConfiguration} object for a storage pool based on a given configuration id.
	 * 
	 * @param entityId The identity of the storage pool. 
	 * @param configId The id of the {@link EntityConfiguration} object.
	 * @return A {@link EntityConfiguration} object.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response getConfigurations(@PathParam("entityId") String entityId, @PathParam("configId") String configId) {
		String uri =  UriUtil.getRelativeURI(uriInfo);
		return getConfigurationsResponse(entityId, configId, uri);
	}

	/**
	 * Delete a {@link EntityConfiguration} object.
	 * 
	 * @param entityId The identity of the storage pool. 
	 * @param configId The id of the configuration object.
	 */
	@DELETE
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response deleteConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId) {
		// The delete takes no URI, unlike the other configuration calls.
		return deleteConfigurationResponse(entityId, configId);
	}
	
	/**
	 * Update the {@link EntityConfiguration} object of a storage pool.
	 * 
	 * @param entityId The identity of the storage pool. 
	 * @param configId The id of the {@link EntityConfiguration} object.
	 * @param configuration A {@link EntityConfiguration} object.
	 */
	@PUT 
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response putConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId, EntityConfiguration configuration) {
		String uri =  UriUtil.getRelativeURI(uriInfo);
		return putConfigurationResponse(entityId, configId, configuration, uri);
	}
	

	/**
	 * Create a {@link EntityConfiguration} object of a storage pool.
	 * 
	 * @param entityId The identity of the storage pool. 
	 * @param configuration A {@link EntityConfiguration} object.
	 */
	@POST 
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations")
	public Response postConfiguration(@PathParam("entityId") String entityId, EntityConfiguration configuration) {
		String uri =  UriUtil.getRelativeURI(uriInfo);
		return postConfigurationResponse(entityId, configuration, uri);
	}
	
	/*****************************************************************************************************
	 * 
	 * low level methods
	 * 
	 *****************************************************************************************************/
	public List<StoragePool> getStoragePools(Slice slice, String guid) throws SQLException{
		// The list is filled in place by targetQuery, so when no rows match it is returned empty,
		// never null.
		List<StoragePool> storagePools = new ArrayList<StoragePool>();
		Object[] params = null;
		// One falls through to BySite, and both bind the guid to the query's single placeholder.
		// All has no placeholder and leaves params null.
		switch (slice) {
		case One:
		case BySite:
			params = new Object[]{guid};
			break;
		default:break;		
		}
		targetQuery(getTargetQuery(slice), params, storagePools);
		return storagePools;
	}

	public enum Slice {
		All, One, BySite;
	}

	/*******************************************************************************************************
	 * 
	 * Public utility methods
	 * 
	 ********************************************************************************************************/

	public String getTargetQuery(Slice slice){
		// The (+) outer joins keep pools that have no availability row, history row or association
		// row, and their columns come back null. Only app_composite_contains associations are
		// joined, so source_me_guid is the guid of the containing entity.
		String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " +
				" b.current_status, " +
				" c.created_date, " +
				" d.source_me_guid " + 
				"from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, gc_assoc_instances d " +
				"where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.dest_me_guid(+) and d.assoc_type(+) = 'app_composite_contains' and a.target_type='oracle_si_storage_pool'";
		switch (slice) {
			// hextoraw turns the hex guid string into the raw value stored in target_guid.
			case One: query+=" and a.target_guid = hextoraw(?)";
			break;
			case BySite: 
				// BySite replaces the whole query rather than appending to it. Its association
				// join has no (+), so only pools linked to the given source guid are returned.
				query=	"select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " +
						" b.current_status, " +
						" c.created_date, " +
						" d.source_me_guid " + 
						"from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, gc_assoc_instances d " +
						"where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.dest_me_guid and d.assoc_type = 'app_composite_contains' and a.target_type='oracle_si_storage_pool' and d.source_me_guid = hextoraw(?)";
			break;
			default:
		}
		// The final SQL is logged at info level on every call.
		LOGGER.info("storagePools target query:"+query);
		return query;
	}
	
	@Override protected StoragePool getTargetFromResultSet(ResultSet rs) throws SQLException{
		StoragePool ti = new StoragePool();
		ti.setTargetType(rs.getString("TARGET_TYPE"));
		ti.setId(rs.getString("TARGET_GUID"));
		ti.setName(rs.getString("TARGET_NAME"));
		ti.setOwner(rs.getString("OWNER"));
		// When the availability outer join finds no row, CURRENT_STATUS is SQL NULL and JDBC
		// getInt reads it as 0.
		ti.setAvailability(rs.getInt("CURRENT_STATUS"));
		ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));
		// This is null when the pool has no app_composite_contains association, and then no site
		// link is set.
		String siteGuid = rs.getString("SOURCE_ME_GUID");
		if(siteGuid != null){
			// For a site guid ABC the link becomes
			// /em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/ABC after
			// normalize().
			ti.setSite(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/"+siteGuid)
									.normalize().toString(), null));
		}
		return ti;
	}

}
