/*
 * Serves storage pool targets as JSON over REST, reading them from monitoring repository tables.
 * getStoragePools runs the SQL chosen by getTargetQuery through the inherited targetQuery, which
 * builds one StoragePool per row with getTargetFromResultSet. The list and single-pool endpoints
 * add links to each pool before Jackson serializes it, and they turn any exception into an
 * internal-server-error response carrying its own error code. The volume endpoint hands off to
 * StorageVolumeProducer. The property, metric, metric-group and configuration endpoints pass the
 * injected uriInfo or the request-relative URI to helpers inherited from TargetProducer.
 */
package oracle.sysman.vi.webservice.producer.v1;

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
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Error;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;

@Path("/extws/virtualization/infrastructure/v1/storagepools")
public class StoragePoolProducer extends TargetProducer<StoragePool> {
    /**
     * Injected by the JAX-RS runtime before a resource method runs. Every endpoint derives its
     * relative request URI from it, for links, collection URIs and error bodies.
     */
    @Context
    protected UriInfo uriInfo;

    private static final Logger LOGGER = Logger.getLogger(StoragePoolProducer.class);

    @Override
    protected String getTargetURISpace() {
        return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools";
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getStoragePools() {
        // Loads every pool with Slice.All, which binds no query parameters. Each pool's links are
        // rooted at its own id below the collection URI, for example ".../storagepools/ABC". The
        // list is then wrapped by setupTargetCollection. A failure in the query, the link setup or
        // JSON writing gives an error response with code EMVI-WS-16000.
        Response response = null;
        try {
            List<StoragePool> storagePools = getStoragePools(Slice.All, null);
            for (StoragePool storagePool : storagePools) {
                storagePool.setupLinks(UriUtil.getRelativeURI(uriInfo, storagePool.getId()));

            }
            String uri = UriUtil.getRelativeURI(uriInfo);
            response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(storagePools, uri))).build();
        } catch (Exception e) {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                "Trying to get storage pools", e, "EMVI-WS-16000");
        }
        return response;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{storagePoolId}")
    public Response getStoragePool(@PathParam("storagePoolId") String storagePoolId) {
        Response response = null;
        try {
            // Slice.One filters the query on the given GUID. Because the association table is
            // outer-joined, a pool linked to several sites can come back as several rows. Only the
            // first row is used.
            List<StoragePool> storagePools = getStoragePools(Slice.One, storagePoolId);
            //We expect to find exactly one storage pool

            if (storagePools.size() == 0) {
                // An empty result is a 404 whose JSON body is an Error carrying code
                // EMVI-WS-10001, not an exception.
                Error error = new Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");
                response=Response.status(Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            } else {
                StoragePool storagePool = storagePools.get(0);
                // The request URI is already this pool's own URI, so it is used as the link root
                // unchanged.
                storagePool.setupLinks(UriUtil.getRelativeURI(uriInfo));
                response = Response.ok(new ObjectMapper().writeValueAsString(storagePool)).build();
            }
        } catch (Exception e) {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                "Trying to get storage pool identified by '" + storagePoolId + "'", e, "EMVI-WS-16001");
        }
        return response;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{storagePoolId}/storagevolumes")
    public Response getVolumes(@PathParam("storagePoolId") String storagePoolId) {
        Response response = null;
        try {
            // Volumes are fetched through a locally constructed StorageVolumeProducer using its
            // ByPool slice, keyed by this pool's id.
            StorageVolumeProducer svp = new StorageVolumeProducer();
            List<StorageVolume.VolumeEntity> storageVolumes = svp.getStorageVolumes(StorageVolumeProducer.Slice.ByPool, storagePoolId);
            for (StorageVolume.VolumeEntity storageVolume : storageVolumes) {
                //Links point to the storage volume resources, not below this pool's URI
                storageVolume.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagevolumes/" +
                    storageVolume.getId());
            }
            String uri = UriUtil.getRelativeURI(uriInfo);
            // The volume collection is built by the volume producer but gets this request's URI,
            // so the collection's self URI stays under the pool.
            response = Response.ok(new ObjectMapper().writeValueAsString(svp.setupTargetCollection(storageVolumes, uri))).build();
        } catch (Exception e) {
            // Any failure while reading or serializing the volumes gives an error response with
            // code EMVI-WS-16002.
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                "Trying to get storage volumes of the storage pool identified by '" + storagePoolId + "'", e, "EMVI-WS-16002");
        }
        return response;
    }

    // Handle properties of a target entity

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/properties")
    public Response getProperties(@PathParam("id") String id) {
        // Property lookups are resolved by the inherited helper against the target id and the
        // request-relative URI.
        String uri = UriUtil.getRelativeURI(uriInfo);
        return getPropertiesResponse(id, uri);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/properties/{propertyId: .+?}")
    public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId) {
        // The template regex ".+?" lets propertyId span several path segments, so ids containing
        // "/" still reach this method.
        String uri = UriUtil.getRelativeURI(uriInfo);
        return getPropertyResponse(id, propertyId, uri);
    }
    
    // Handle metrics and metric series
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics")
    public Response getMetrics(@PathParam("id") String id) {
        // Passing null as the group id asks for metrics from every group. getMetricsByGroup passes
        // a concrete group instead.
        return getMetrics(uriInfo, id, null, this);
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}")
    public Response getMetric(@PathParam("id") String id, 
                              @PathParam("metricId") String metricId) {
        return getMetric(uriInfo, id, metricId, this);
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys")
    public Response getKeyedMetrics(@PathParam("id") String id, 
                                    @PathParam("metricId") String metricId) {
        // A null keyId lists all keys of the metric. getKeyedMetric reuses the same helper with a
        // specific key.
        return getMetricKeys(uriInfo, id, metricId, this, null);
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}")
    public Response getKeyedMetric(@PathParam("id") String id, 
                                   @PathParam("metricId") String metricId,
                                   @PathParam("keyId") String keyId) {
        return getMetricKeys(uriInfo, id, metricId, this, keyId);
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
    public Response getRawKeyedMetricSeries(@PathParam("id") String id,
                                             @PathParam("metricId") String metricId,
                                             @QueryParam("startEpoch") long startEpoch, 
                                             @QueryParam("endEpoch") long endEpoch,
                                             @PathParam("keyId") String keyId) {
        // If startEpoch or endEpoch is missing from the query string, JAX-RS binds 0 to the
        // primitive long. The window argument 3600000 is one hour in milliseconds (60 × 60 ×
        // 1000).
        return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000, keyId);  
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
    public Response getHourlyKeyedMetricSeries(@PathParam("id") String id,
                                               @PathParam("metricId") String metricId,
                                               @QueryParam("startEpoch") long startEpoch, 
                                               @QueryParam("endEpoch") long endEpoch,
                                               @PathParam("keyId") String keyId) {
        // 86400000 is one day in milliseconds (24 × 3600000), passed with the hourly rollup.
        return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000, keyId);  
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
    public Response getDailyKeyedMetricSeries(@PathParam("id") String id,
                                              @PathParam("metricId") String metricId,
                                              @QueryParam("startEpoch") long startEpoch, 
                                              @QueryParam("endEpoch") long endEpoch,
                                              @PathParam("keyId") String keyId) {
        // 2592000000 is 30 days in milliseconds (30 × 86400000). It is larger than
        // Integer.MAX_VALUE (2147483647), so it needs the L suffix.
        return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, keyId);  
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/raw")
    public Response getRawMetricSeries(@PathParam("id") String id,
                                       @PathParam("metricId") String metricId,
                                       @QueryParam("startEpoch") long startEpoch, 
                                       @QueryParam("endEpoch") long endEpoch) {
        // Same window as the keyed raw series, but with a null key for a metric that has no keys.
        return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000, null);  
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/hourly")
    public Response getHourlyMetricSeries(@PathParam("id") String id,
                                          @PathParam("metricId") String metricId,
                                          @QueryParam("startEpoch") long startEpoch, 
                                          @QueryParam("endEpoch") long endEpoch) {
        // Unkeyed counterpart of the hourly keyed series; the null last argument means no key.
        return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000, null); 
    }
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/daily")
    public Response getDailyMetricSeries(@PathParam("id") String id,
                                         @PathParam("metricId") String metricId,
                                         @QueryParam("startEpoch") long startEpoch, 
                                         @QueryParam("endEpoch") long endEpoch) {
        // Unkeyed daily series; it keeps the long literal for the 30-day window.
        return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, null);  
    }
    
    // Handle metric groups

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metricgroups/{metricGroupId}/metrics")
    public Response getMetricsByGroup(@PathParam("id") String id,
            @PathParam("metricGroupId") String metricGroupId) {
        // Same helper as getMetrics, but restricted to the metrics of one group.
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
    public Response getMetricGroups(@PathParam("id") String id,
                                    @PathParam("metricGroupId") String metricGroupId) {
        // Overloads getMetricGroups by path arity. Having the group id returns that single group
        // through getMetricGroup.
        return getMetricGroup(uriInfo, id, metricGroupId, this);
    }


    // Handle configurations
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations")
    public Response getConfigurations(@PathParam("entityId") String entityId) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // Lists all configurations of the entity, with URIs relative to this request.
        return getConfigurationsResponse(entityId, uri);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response getConfigurations(@PathParam("entityId") String entityId,
            @PathParam("configId") String configId) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // The ".+?" template allows multi-segment configuration ids. The same pattern is repeated
        // on the DELETE and PUT paths so that all three match the same ids.
        return getConfigurationsResponse(entityId, configId, uri);
    }

    @DELETE
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response deleteConfiguration(@PathParam("entityId") String entityId,
            @PathParam("configId") String configId) {
        // Produces no media type; the inherited helper builds the whole response.
        return deleteConfigurationResponse(entityId, configId);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response putConfiguration(@PathParam("entityId") String entityId,
            @PathParam("configId") String configId, EntityConfiguration configuration) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // The JSON body is bound to EntityConfiguration by the JAX-RS provider before this method
        // runs. It replaces the configuration at configId.
        return putConfigurationResponse(entityId, configId, configuration, uri);
    }


    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations")
    public Response postConfiguration(@PathParam("entityId") String entityId,
            EntityConfiguration configuration) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // Creates a configuration under the entity; the request URI is passed so the helper can
        // build the location of the new item.
        return postConfigurationResponse(entityId, configuration, uri);
    }

    /*
     * Internal helper methods
     */
    public static enum Slice {
        /**
         * Chooses both the SQL and the bind values. All binds nothing; One binds a pool GUID;
         * BySite binds a site GUID.
         */
        All, One, BySite
    }

    /**
     * The switch has no All case, so All leaves params null and runs the unfiltered query. Any
     * other slice binds the single guid as the only "?". targetQuery appends each mapped row to
     * storagePools, which comes back empty if nothing matches.
     */
    public List<StoragePool> getStoragePools(Slice slice, String guid) throws SQLException {
        List<StoragePool> storagePools = new ArrayList<StoragePool>();
        Object params[] = null;
        switch (slice) {
            case One:
                params = new Object[]{guid};
                break;
            case BySite:
                params = new Object[]{guid};  
                break;
        }
        // The query text and params must agree: each slice that adds a "?" must also get exactly
        // one bind value above.
        targetQuery(getTargetQuery(slice), params, storagePools);
        return storagePools;
    }

    /**
     * The base query uses Oracle "(+)" outer joins, so a pool still appears with null status,
     * creation date or site when those rows are missing. Marking the assoc_type filter "(+)" keeps
     * pools that have no containing association.
     */
    public String getTargetQuery(Slice slice) {
        //The site of a storage pool is the source_me_guid of its association
        String query =
            "select a.target_type, a.target_guid, a.target_name, a.owner, " +
            "a.load_timestamp, a.emd_url, " +
            " b.current_status, " +
            " c.created_date, " +
            " d.source_me_guid " +
            "from " +
            "mgmt_targets a, " +
            "mgmt_current_availability b, " +
            "mgmt_manageable_entities_hist c, " +
            "gc_assoc_instances d " +
            "where " +
            "a.target_guid = b.target_guid(+) and " +
            "a.target_guid = c.entity_guid(+) and " +
            "a.target_guid = d.dest_me_guid(+) and " +
            "d.assoc_type(+) = 'app_composite_contains' and " +
            "a.target_type='oracle_si_storage_pool'";
            
        switch(slice) {
        case One:
            // hextoraw turns the hex GUID string into a RAW value so it can be compared with
            // target_guid.
            query = query + " and a.target_guid = hextoraw(?)";
            break;
        case BySite:
            // BySite replaces the whole query instead of appending. Its joins and assoc_type
            // filter drop the "(+)", making them inner joins, so only pools contained in the given
            // site are returned.
            query = 
            "select a.target_type, a.target_guid, a.target_name, a.owner, " +
            "a.load_timestamp, a.emd_url, " +
            " b.current_status, " +
            " c.created_date, " +
            " d.source_me_guid " +
            "from " +
            "mgmt_targets a, " +
            "mgmt_current_availability b, " +
            "mgmt_manageable_entities_hist c, " +
            "gc_assoc_instances d " +
            "where " +
            "a.target_guid = b.target_guid(+) and " +
            "a.target_guid = c.entity_guid(+) and " +
            "a.target_guid = d.dest_me_guid and " +
            "d.assoc_type = 'app_composite_contains' and " +
            "a.target_type='oracle_si_storage_pool' and d.source_me_guid = hextoraw(?)";   
            break;
        }
        // The full SQL is logged at info level on every call, including each list request.
        LOGGER.info("storagePools target query:" + query);
        return query;
    }
    

    /**
     * Called once per row. Column labels are read in upper case, as the driver reports unquoted
     * Oracle names. load_timestamp and created_date are selected but not mapped here.
     */
    @Override
    protected StoragePool getTargetFromResultSet(ResultSet rs)throws SQLException {
        StoragePool ti = new StoragePool();
        ti.setTargetType(rs.getString("TARGET_TYPE"));
        ti.setId(rs.getString("TARGET_GUID"));
        ti.setName(rs.getString("TARGET_NAME"));
        ti.setOwner(rs.getString("OWNER"));
        // getInt returns 0 for SQL NULL. A pool with no availability row, left by the outer join,
        // therefore gets availability 0.
        ti.setAvailability(rs.getInt("CURRENT_STATUS"));
        ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));
        String siteGuid = rs.getString("SOURCE_ME_GUID");
        // The site link is built only when an association row matched. normalize() removes "." and
        // ".." segments, so a GUID value that contains them cannot escape the sites path as
        // written.
        if (siteGuid != null) {
            ti.setSite(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/" + siteGuid).normalize().toString(), null));
        }
        return ti;
    }
    
}
