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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

@Path("/extws/virtualization/infrastructure/v1/storagevolumes")
public class StorageVolumeProducer extends TargetProducer<StorageVolume.VolumeEntity> {
	@Override
	protected String getTargetURISpace() {
		// This points at the storagevolumes space that this class serves;
		// whatever the base class builds from it will use the volumes path.
		return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagevolumes";
	}

	@Context
	protected UriInfo uriInfo;

	private final static Logger LOGGER = Logger.getLogger(StorageVolumeProducer.class);

	@GET
	@Produces("application/json")
	public Response getStorageVolumes() {
		Response response = null;
		try {
			// Slice.All takes no guid, so null is passed and no bind parameters are used.
			List<StorageVolume.VolumeEntity> storageVolumes = getStorageVolumes(Slice.All, null);
			for (StorageVolume.VolumeEntity storageVolume : storageVolumes) {
				// Each volume's links are built from the collection URI plus its own id.
				storageVolume.setupLinks(UriUtil.getRelativeURI(uriInfo, storageVolume.getId()));
			}
			String uri = UriUtil.getRelativeURI(uriInfo);
			response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(storageVolumes, uri)))
					.build();
		} catch (Exception e) {
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
					"Trying to get storage volumes", e, "EMVI-WS-16003");
		}
		return response;
	}

	@GET
	@Produces("application/json")
	@Path("/{storageVolumeId}")
	public Response getStorageVolume(@PathParam("storageVolumeId") String storageVolumeId) {
		Response response = null;
		try {
			List<StorageVolume.VolumeEntity> storageVolumes = getStorageVolumes(Slice.One, storageVolumeId);
			// The guid match should give at most one row, but the outer joins can return one row
			// per history or association row, so more than one is answered with a bare 500.
			if (storageVolumes.size() == 1) {
				StorageVolume.VolumeEntity storageVolume = storageVolumes.get(0);
				storageVolume.setupLinks(UriUtil.getRelativeURI(uriInfo));
				response = Response.ok(new ObjectMapper().writeValueAsString(storageVolume)).build();
			} else if (storageVolumes.size() == 0) {
				oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error()
						.NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), null,
						"EMVI-WS-10001");
				response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error))
						.build();
			} else {
				response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
			}
		} catch (Exception e) {
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
					"Trying to get storage volume identified by '" + storageVolumeId + "'", e, "EMVI-WS-16004");
		}
		return response;
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/properties")
	public Response getProperties(@PathParam("id") String id) {
		String uri = UriUtil.getRelativeURI(uriInfo);
		return getPropertiesResponse(id, uri);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/properties/{propertyId: .+?}") 
	public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId) {
		String uri = UriUtil.getRelativeURI(uriInfo);
		return getPropertyResponse(id, propertyId, uri);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics")
	public Response getMetrics(@PathParam("id") String id) {
		return getMetrics(uriInfo, id, null, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}")
	public Response getMetric(@PathParam("id") String id, @PathParam("metricId") String metricId) {
		return getMetric(uriInfo, id, metricId, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys")
	public Response getKeyedMetrics(@PathParam("id") String id, @PathParam("metricId") String metricId) {
		return getMetricKeys(uriInfo, id, metricId, this, null);
	}
	
	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}")
	public Response getKeyedMetric(@PathParam("id") String id, @PathParam("metricId") String metricId,@PathParam("keyId") String keyId) {
		return getMetricKeys(uriInfo, id, metricId, this, keyId);
	}
	
	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
	public Response getRawKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch,
			@PathParam("keyId") String keyId) {
		// The last numeric argument is a window in milliseconds: 3600000 is one hour for raw data.
		return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch,
				3600000, keyId);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
	public Response getHourlyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch,
			@PathParam("keyId") String keyId) {
		// 86400000 ms is one day for hourly rollups.
		return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch,
				86400000, keyId);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
	public Response getDailyKeyedMetricSeriesByKeyId(@PathParam("id") String id, @PathParam("metricId") String metricId,
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch,
			@PathParam("keyId") String keyId) {
		// 2592000000 ms is 30 days for daily rollups; the L suffix is needed because it exceeds
		// the int range.
		return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch,
				2592000000L, keyId);
	}
	
	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/raw")
	public Response getRawMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
		return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/hourly")
	public Response getHourlyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
		return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/daily")
	public Response getDailyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
			@QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
		return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metricgroups/{metricGroupId}/metrics")
	public Response getMetricsByGroup(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) {
		return getMetrics(uriInfo, id, metricGroupId, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metricgroups")
	public Response getMetricGroups(@PathParam("id") String id) {
		return getMetricGroups(uriInfo, id, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metricgroups/{metricGroupId}")
	public Response getMetricGroups(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) {
		return getMetricGroup(uriInfo, id, metricGroupId, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{entityId}/configurations")
	public Response getConfigurations(@PathParam("entityId") String entityId) {
		String uri = UriUtil.getRelativeURI(uriInfo);
		return getConfigurationsResponse(entityId, uri);
	}

	@GET
	@Produces("application/json")
	@Path("/{entityId}/configurations/{configId: .+?}") 
	public Response getConfigurations(@PathParam("entityId") String entityId, @PathParam("configId") String configId) {
		String uri = UriUtil.getRelativeURI(uriInfo);
		return getConfigurationsResponse(entityId, configId, uri);
	}

	@DELETE
	@Path("/{entityId}/configurations/{configId: .+?}") 
	public Response deleteConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId) {
		return deleteConfigurationResponse(entityId, configId);
	}

	@PUT
	@Consumes("application/json")
	@Produces("application/json")
	@Path("/{entityId}/configurations/{configId: .+?}") 
	public Response putConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId,
			EntityConfiguration configuration) {
		String uri = UriUtil.getRelativeURI(uriInfo);
		return putConfigurationResponse(entityId, configId, configuration, uri);
	}

	@POST
	@Consumes("application/json")
	@Produces("application/json")
	@Path("/{entityId}/configurations")
	public Response postConfiguration(@PathParam("entityId") String entityId, EntityConfiguration configuration) {
		String uri = UriUtil.getRelativeURI(uriInfo);
		return postConfigurationResponse(entityId, configuration, uri);
	}

	/**
	 * Encapsulate the database queries required to retrieve information about
	 * storage volumes. There are a number of different ways that the retrieval
	 * of information for a storage volume may be made. This method takes those
	 * into account and builds the result set of storage volume information.
	 * 
	 * @param slice
	 *            a enumerated value indicating what information is being
	 *            requested about the storage volumes. This is one of the
	 *            following:
	 *            <ul>
	 *            <li><b>All</b> - return information about all storage volumes
	 *            <li><b>One</b> - return information about a specific storage
	 *            volume identified by an ID (assumed to be stored in a
	 *            HexToRaw string)
	 *            <li><b>BySite</b> - return information about all storage
	 *            volumes that are children of a site identified by an ID
	 *            (assumed to be stored in a HexToRaw string)
	 *            <li><b>ByPool</b> - return information about the storage
	 *            volume identified by an ID, the same way as <b>One</b>
	 *            (assumed to be stored in a HexToRaw string)
	 *            </ul>
	 * @param guid
	 *            the ID used to narrow the information requested. This is
	 *            assumed to be stored in a HexToRaw conversion
	 * @return the list of storage volumes that meet the above criteria
	 * @throws SQLException
	 *             if there is an error in the DB query for the information
	 */
	public List<StorageVolume.VolumeEntity> getStorageVolumes(Slice slice, String guid) throws SQLException {
		List<StorageVolume.VolumeEntity> storageVolumes = new ArrayList<>();
		Object[] params = null;
		// Determine the type of retrieval
		switch (slice) {
		// One, BySite and ByPool each bind the single guid; All binds nothing, so params stays
		// null.
		case One:
			params = new Object[] { guid };
			break;
		case BySite:
			params = new Object[] { guid };
			break;
		case ByPool:
			params = new Object[] { guid };
			break;
		default:
			break;
		}
		// The query and params must agree: every slice but All adds exactly one hextoraw
		// placeholder.
		targetQuery(getTargetQuery(slice), params, storageVolumes);
		return storageVolumes;
	}

	public enum Slice {
		All, One, BySite, ByPool
	}

	/**
	 * Build the prepared statement to retrieve information about storage
	 * volume.
	 * 
	 * @param slice
	 *            a enumerated value indicating what information is being
	 *            requested about the storage volumes
	 * @return the string defining the prepared statement
	 */
	public String getTargetQuery(Slice slice) {
		// The basic query for all cases
		String query = "select a.target_type, " + // 1
				"a.target_guid, " + // 2 - this is RAW
				"a.target_name, " + // 3
				"a.owner, " + // 4
				"a.load_timestamp, " + // 5
				"a.emd_url, " + // 6
				" b.current_status, " + // 7
				" c.created_date, " + // 8 - this is an epoch time
				" d.source_me_guid " + // 9 - parent GUID
				"from mgmt_targets a, " +
				"mgmt_current_availability b, " +
				"mgmt_manageable_entities_hist c, " +
				"gc_assoc_instances d " +
				"where a.target_guid = b.target_guid(+) " +
				"and a.target_guid = c.entity_guid(+) " +
				"and a.target_guid = d.dest_me_guid(+) " +
				"and d.assoc_type(+) = 'app_composite_contains' " +
				"and a.target_type='oracle_si_storage_volume'";
		// If narrowing by something then add the additional constraints
		switch (slice) {
		case One:
			query += " and a.target_guid = hextoraw(?)";
			break;
		// BySite rebuilds the query with inner joins on the association so only volumes contained
		// in the given source guid are returned.
		case BySite:
			query = "select a.target_type, " + // 1
					"a.target_guid, " + // 2 - this is RAW
					"a.target_name, " + // 3
					"a.owner, " + // 4
					"a.load_timestamp, " + // 5
					"a.emd_url, " + // 6
					" b.current_status, " + // 7
					" c.created_date, " + // 8 - this is an epoch time
					" d.source_me_guid " + // 9 - parent GUID
					"from mgmt_targets a, " +
					"mgmt_current_availability b, " +
					"mgmt_manageable_entities_hist c, " +
					"gc_assoc_instances d " +
					"where a.target_guid = b.target_guid(+) " +
					"and a.target_guid = c.entity_guid(+) " +
					"and a.target_guid = d.dest_me_guid " +
					"and d.assoc_type = 'app_composite_contains' " +
					"and a.target_type='oracle_si_storage_volume' and d.source_me_guid = hextoraw(?)";
			break;
		case ByPool:
			// ByPool filters on the parent pool guid of the association.
			query += " and d.source_me_guid = hextoraw(?)";
			break;
		default:
			break;
		}
		// The query is logged on every call at info level.
		LOGGER.info("storageVolumes target query:" + query);
		return query;
	}

	@Override
	protected StorageVolume.VolumeEntity getTargetFromResultSet(ResultSet rs) throws SQLException {
		StorageVolume.VolumeEntity ti = new StorageVolume.VolumeEntity();
		// TARGET_TYPE
		ti.setTargetType(rs.getString("TARGET_TYPE"));
		// TARGET_GUID
		ti.setId(rs.getString("TARGET_GUID"));
		// TARGET_NAME
		ti.setName(rs.getString("TARGET_NAME"));
		// OWNER
		ti.setOwner(rs.getString("OWNER"));
		// CURRENT_STATUS - We show the actual EMConsole availability status of
		// the entity
		ti.setAvailability(rs.getInt("CURRENT_STATUS"));
		// EMD_URL
		ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));
		// SOURCE_ME_GUID and set the link
		String poolGuid = rs.getString("SOURCE_ME_GUID");
		// The parent link is set only when an association row exists; volumes without one carry no
		// storage pool link.
		if (poolGuid != null) {
			// normalize() collapses dot segments in the built path before it is stored as the
			// link.
			ti.setStoragePool(new Link(URI.create(
					"/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools/" + poolGuid).normalize()
							.toString(), null));
		}
		return ti;
	}
}
