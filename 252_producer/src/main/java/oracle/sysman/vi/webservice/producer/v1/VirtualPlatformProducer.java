/*
 * Serves a REST resource for virtual platform targets. Collection and single-item reads query the
 * repository directly, while properties, metrics, metric series, metric groups and configurations
 * are handed to helpers inherited from TargetProducer. Reads go through getVirtualPlatforms: it
 * picks SQL text with getTargetQuery and a matching parameter array for the same Slice, runs them
 * through the inherited targetQuery, then calls populateRelations to attach site, cluster and
 * physical server links from a second query. Handlers turn results into JSON with a fresh Jackson
 * ObjectMapper and pass any exception to the error handler with a per-endpoint code. The injected
 * UriInfo supplies the relative URIs used for links and error payloads.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.net.URI;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Server;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.VirtualPlatform;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Resource root relative to the service base; getTargetURISpace returns the same path with its
 * full prefix, so the two must be kept in step.
 */
@Path("/extws/virtualization/infrastructure/v1/virtualplatforms")
public class VirtualPlatformProducer extends TargetProducer<VirtualPlatform> {
    /**
     * Set by the JAX-RS runtime for the current request; every handler reads it to build relative
     * URIs for links and errors.
     */
    @Context
    protected UriInfo uriInfo;
    private static final Logger LOGGER = Logger.getLogger(VirtualPlatformProducer.class);

    @Override
    protected String getTargetURISpace()
    {
        return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms";
    }
    
    /**
     * Returns all virtual platforms, optionally filtered by monitoring mode.
     * 
     * @return 200 OK
     *         500 on internal error
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getVirtualPlatforms(@QueryParam("monitoringMode") String monMode) {
                Response response = null;
    
                try
                {
                    // Slice.All with a null monitoringMode returns every virtual platform; a
                    // non-null value adds an equality filter on the monMode property.
                    List<VirtualPlatform> virtualplatforms = getVirtualPlatforms(Slice.All, null, monMode);
    
                    // Add the HATEOAS links to each Virtual Platform instance.
                    for (VirtualPlatform virtualplatform : virtualplatforms)
                    {
                        // The request URI here names only the collection, so each item's links are
                        // built from it plus that item's id.
                        virtualplatform.setupLinks(UriUtil.getRelativeURI(uriInfo, virtualplatform.getId()));
                    }
    
                    // Setup the TargetCollection HATEOAS links and build the response.
                    String uri = UriUtil.getRelativeURI(uriInfo);
                    // setupTargetCollection wraps the list with collection-level links; an empty
                    // list still gives a 200 response.
                    response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(virtualplatforms, uri)))
                                        .build();
                }
                catch (Exception e)
                {
                    // Any failure, including SQL and JSON serialization errors, goes to
                    // handleInternalServerError with code EMVI-WS-13000 instead of propagating to
                    // the container.
                    response =
                        handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                                                  "Trying to get virtual platforms", e, "EMVI-WS-13000");
                }
    
                return response;
            }

    /**
     * Returns information about the specified virtual platform.
     * 
     * @param virtualplatformId virtual platform id
     * @return 200
     *         404 if requested resource is not found
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{virtualplatformId}")
    public Response getVirtualPlatform(@PathParam("virtualplatformId") String virtualplatformId, @QueryParam("monitoringMode") String monMode) {
                Response response = null;
    
                try
                {
                    // Slice.One binds only the id; monitoringMode is passed along, but neither the
                    // parameter switch nor getTargetQuery uses it for this slice, so it has no
                    // effect here.
                    List<VirtualPlatform> virtualplatforms = getVirtualPlatforms(Slice.One, virtualplatformId, monMode);
    
                    // No matching row is reported as 404 with code EMVI-WS-10001, built as an
                    // Error payload directly rather than through the error handler.
                    if (virtualplatforms.size() == 0)
                    {
                        // requested resource is not found, so return HTTP 404. 
                        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error =
                            new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(Constants.getResourceType(this),
                                                                                                        UriUtil.getRelativeURI(uriInfo),
                                                                                                        null, "EMVI-WS-10001");
                        response = Response.status(Status.NOT_FOUND)
                                           .entity(new ObjectMapper().writeValueAsString(error)).build();
    
                    }
                    else
                    {
                        // Only the first row is used; any further rows returned for the same id
                        // are ignored.
                        VirtualPlatform virtualplatform = virtualplatforms.get(0);
                        // Unlike the collection case, the request URI already ends with the id, so
                        // it is used as-is for the links.
                        virtualplatform.setupLinks(UriUtil.getRelativeURI(uriInfo));
    
                        response = Response.ok(new ObjectMapper().writeValueAsString(virtualplatform)).build();
    
                    }
    
                }
                catch (Exception e)
                {
                    response =
                        handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                                                  "Trying to get virtual platform identified by '" + virtualplatformId + "'", 
                                                  e, "EMVI-WS-13001");
                }
    
                return response;
            }
    
    /**
     * Returns virtual servers in the specified virtual platform.
     * 
     * @param virtualPlatformId virtual platform id
     * @return 200
     *         500 on internal error
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{virtualPlatformId}/virtualservers")
    public Response getServers(@PathParam("virtualPlatformId") String virtualPlatformId) {
                Response response = null;
    
                try
                {
                    // A separate ServerProducer supplies the server query and collection wrapper;
                    // being created with new, it is not injected by the JAX-RS runtime.
                    ServerProducer sp = new ServerProducer();
    
                    // Servers are selected by the ByVirtualPlatform slice with this platform's id;
                    // there is no 404 branch, so an unknown id still returns 200 with an empty
                    // collection.
                    List<Server> servers = sp.getServers(ServerProducer.Slice.ByVirtualPlatform, virtualPlatformId, null);
                    // Add the HATEOAS links to each Virtual server instance.                   
                    for (Server server : servers)
                    {
                        // Server links use the virtualservers root rather than this request's URI,
                        // since servers are addressed under their own collection.
                        server.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers/" + server.getId());
                    }
    
                    // Setup the TargetCollection HATEOAS links and build the response.
                    String uri = UriUtil.getRelativeURI(uriInfo);
                    response = Response.ok(new ObjectMapper().writeValueAsString(sp.setupTargetCollection(servers, uri)))
                                        .build();
                }
                catch (Exception e)
                {
                    // Failures map to code EMVI-WS-13002 and echo the platform id in the message.
                    response =
                        handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                                                  "Trying to get virtual servers in the virtual platform identified by '" +
                                                  virtualPlatformId + "'", e, "EMVI-WS-13002");
                }
    
                return response;
            }
    
    /**
     * Returns properties for the specified virtual platform.
     * 
     * @param id virtual platform id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/properties")
    public Response getProperties(@PathParam("id") String id) {
                String uri = UriUtil.getRelativeURI(uriInfo);
        // Fully delegated; the relative request URI is passed along for the inherited helper to
        // use.
        return getPropertiesResponse(id, uri);
    }
    
    /**
     * Returns a single property for the specified target.
     * 
     * @param id virtual platform id
     * @param propertyId property id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/properties/{propertyId: .+?}")
    public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId) {
                // The .+? template lets propertyId span several path segments, so ids containing
                // slashes still reach this method.
                String uri = UriUtil.getRelativeURI(uriInfo);
        return getPropertyResponse(id, propertyId, uri);
    }
    
    /**
     * Returns a metrics collection for the specified target.
     * 
     * @param id virtual platform id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics")
    public Response getMetrics(@PathParam("id") String id) {
        // The null third argument is where getMetricsByGroup passes a metric group id; here no
        // group is given.
        return getMetrics(uriInfo, id, null, this);
    }
    
    /**
     * Returns a single metric for the specified target.
     * 
     * @param id target id
     * @param metricId metric id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}")
    public Response getMetric(@PathParam("id") String id, @PathParam("metricId") String metricId) { 
        return getMetric(uriInfo, id, metricId, this);
    }
    
    /**
     * Returns valid keys for given metric id
     * 
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys")
    public Response getKeyedMetrics(@PathParam("id") String id, @PathParam("metricId") String metricId) { 
        // A null key is passed here, while getKeyedMetric passes the keyId from the path to the
        // same helper.
        return getMetricKeys(uriInfo, id, metricId, this, null);
    }
    
    /**
     * Returns single key for given metric id and key id
     * 
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}")
    public Response getKeyedMetric(@PathParam("id") String id, 
                                   @PathParam("metricId") String metricId, 
                                   @PathParam("keyId") String keyId) { 
        // Same helper as getKeyedMetrics, narrowed by the keyId path segment.
        return getMetricKeys(uriInfo, id, metricId, this, keyId);        
    }
    
    /**
     * Returns a key-specific raw metric series for a selected period of time
     * 
     * @param id target id
     * @param metricId metric id
     * @param keyId
     * @param startEpoch
     * @param endEpoch
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
    public Response getRawKeyedMetricSeries(@PathParam("id") String id, 
                                            @PathParam("metricId") String metricId, 
                                            @PathParam("keyId") String keyId, 
                                            @QueryParam("startEpoch") long startEpoch, 
                                            @QueryParam("endEpoch") long endEpoch) { 
        // Keyed raw series: same rollup and constant argument as getRawMetricSeries, with keyId in
        // place of null. startEpoch and endEpoch are primitive longs, so a missing query parameter
        // binds as 0.
        return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, keyId);        
    }
    
    /**
     * Returns a key-specific hourly metric series for a selected period of time
     * 
     * @param id target id
     * @param metricId metric id
     * @param keyId
     * @param startEpoch
     * @param endEpoch
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
    public Response getHourlyKeyedMetricSeries(@PathParam("id") String id, 
                                               @PathParam("metricId") String metricId, 
                                               @PathParam("keyId") String keyId, 
                                               @QueryParam("startEpoch") long startEpoch, 
                                               @QueryParam("endEpoch") long endEpoch) {        
        // Keyed hourly variant; differs from the raw one only in the rollup and the constant
        // argument.
        return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000L, keyId);        
    }

    /**
     * Returns a key-specific daily metric series for a selected period of time
     * 
     * @param id target id
     * @param metricId metric id
     * @param keyId
     * @param startEpoch
     * @param endEpoch
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
    public Response getDailyKeyedMetricSeries(@PathParam("id") String id, 
                                              @PathParam("metricId") String metricId, 
                                              @PathParam("keyId") String keyId, 
                                              @QueryParam("startEpoch") long startEpoch, 
                                              @QueryParam("endEpoch") long endEpoch) {
        // Keyed daily variant; same pattern as the hourly one, with the daily rollup and its own
        // constant.
        return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, keyId);        
    }

    /**
     * Returns a raw Metric series for the selected time range
     * 
     * @param id
     * @param metricId
     * @param startEpoch
     * @param endEpoch
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/raw")
    public Response getRawMetricSeries(@PathParam("id") String id, 
                                       @PathParam("metricId") String metricId, 
                                       @QueryParam("startEpoch") long startEpoch, 
                                       @QueryParam("endEpoch") long endEpoch) {
        // Unkeyed variants pass null as the key but otherwise match their keyed counterparts
        // argument for argument.
        return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, null);
    }
    
    /**
     * Returns an hourly Metric series for the selected time range
     * 
     * @param id
     * @param metricId
     * @param startEpoch
     * @param endEpoch
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/hourly")
    public Response getHourlyMetricSeries(@PathParam("id") String id, 
                                          @PathParam("metricId") String metricId, 
                                          @QueryParam("startEpoch") long startEpoch, 
                                          @QueryParam("endEpoch") long endEpoch) {
        // Same arguments as getHourlyKeyedMetricSeries except for the null key.
        return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000L, null);
    }
    
    /**
     * Returns a daily Metric series for the selected time range
     * 
     * @param id
     * @param metricId
     * @param startEpoch
     * @param endEpoch
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metrics/{metricId}/daily")
    public Response getDailyMetricSeries(@PathParam("id") String id, 
                                         @PathParam("metricId") String metricId, 
                                         @QueryParam("startEpoch") long startEpoch, 
                                         @QueryParam("endEpoch") long endEpoch) {
        // Same arguments as getDailyKeyedMetricSeries except for the null key.
        return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, null);
    }
    
    /**
     * Returns metrics collection for a given target id and metric group
     * 
     * @param id
     * @param metricGroupId
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metricgroups/{metricGroupId}/metrics")
    public Response getMetricsByGroup(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) {
        // Same helper as getMetrics, narrowed to one metric group.
        return getMetrics(uriInfo, id, metricGroupId, this);
    }
    
    /**
     * Returns a metric group collection for a given target id
     * 
     * @param id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metricgroups")
    public Response getMetricGroups(@PathParam("id") String id) { 
        // Shares its Java name with the single-group handler below; JAX-RS tells them apart by
        // path, not by signature.
        return getMetricGroups(uriInfo, id, this);
    }
    
    /**
     * Returns a metric group for a given target id and a valid group
     * 
     * @param id
     * @param metricGroupId
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{id}/metricgroups/{metricGroupId}")
    public Response getMetricGroups(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) { 
        // Single-group lookup, delegated with both the target id and the group id.
        return getMetricGroup(uriInfo, id, metricGroupId, this);
    }
    
    
    /**
     * Returns configurations collection for the target.
     * 
     * @param entityId
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations")
    public Response getConfigurations(@PathParam("entityId") String entityId) {
        // Collection of configurations, delegated with the relative request URI.
        String uri = UriUtil.getRelativeURI(uriInfo);
        return  getConfigurationsResponse(entityId, uri);
    }
    
    /**
     * Returns specified configurations for the target.
     * 
     * @param entityId
     * @param configId
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response getConfigurations(@PathParam("entityId") String entityId,
                                      @PathParam("configId") String configId) {
        // configId uses the .+? template, so ids containing slashes are accepted here and in the
        // DELETE and PUT handlers.
        String uri = UriUtil.getRelativeURI(uriInfo);
        return  getConfigurationsResponse(entityId, configId, uri);
    }
    
    /**
     * Deletes specified configuration.
     * 
     * @param entityId
     * @param configId
     */
    @DELETE
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response deleteConfiguration(@PathParam("entityId") String entityId,
                                        @PathParam("configId") String configId) {
        // Unlike the other configuration handlers, no request URI is passed to the helper.
        return  deleteConfigurationResponse(entityId, configId);
    }
    
    /**
     * Stores a configuration with the supplied data under the given id. 
     * 
     * @param entityId
     * @param configId
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response putConfiguration(@PathParam("entityId") String entityId,
                                     @PathParam("configId") String configId, 
                                     EntityConfiguration configuration) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // PUT stores under the configId given in the path; the JSON body is bound to
        // EntityConfiguration by the runtime.
        return putConfigurationResponse(entityId, configId, configuration, uri);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/configurations")
    public Response postConfiguration(@PathParam("entityId") String entityId,
                                      EntityConfiguration configuration) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // POST carries no configId in the path, unlike PUT, so only the entity id and body are
        // passed on.
        return postConfigurationResponse(entityId, configuration, uri);
    }

    /**
     * Catches requests that nest another collection under a platform id, such as
     * /{id}/clusters/abc; the fragment regex limits this to five names, each mapped to its
     * top-level collection URI to suggest instead.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{entityId}/{fragment: virtualservers|storagepools|physicalservers|virtualplatforms|clusters}/{rest: .+?}")
    public Response catchRelativeInvalidPath(@PathParam("entityId") String entityId, 
                                             @PathParam("fragment") String fragment, 
                                             @PathParam("rest") String rest) {
        // Starts empty, but the fragment regex allows only the five names tested below, so one
        // branch always replaces it.
        String alternative = "";
        if( "virtualservers".equals( fragment ) )
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers";
        else if( "storagepools".equals( fragment ) )
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools";
        else if( "physicalservers".equals( fragment ) )
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers";
        else if( "virtualplatforms".equals( fragment ) )
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms";
        else if( "clusters".equals( fragment ) )
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters";
        // The trailing path part and the suggested URI go to the inherited invalid-path response.
        return catchInvalidPath(Constants.getResourceType(this), entityId, rest, alternative);
    }

    /**
     * Each value selects both the SQL text in getTargetQuery and the parameter array in
     * getVirtualPlatforms, and also the relation query in populateRelations.
     */
    public enum Slice {
        All,
        One,
        BySite,
        ByCluster,
        ByPhysicalServer,
    }

    /**
     * guid is the hex id of the platform itself for One, or of the site, cluster or physical
     * server for the other slices. Parameters built here must line up, in order, with the
     * placeholders of the query getTargetQuery returns for the same slice.
     */
    public List<VirtualPlatform> getVirtualPlatforms(Slice slice, String guid, String monMode) throws SQLException {
                Object[] params = null;
        
                switch( slice ) {
                case All:
                    // With no mode the All query has no placeholder, so params stays null.
                    if( null != monMode) {
                        params = new Object[]{ monMode };
                    }
                    break;
                case One:        
                    params = new Object[]{ guid };
                    break;
                case BySite:
                    // Type first, then guid, matching the relation query's aggregate_target_type =
                    // ? and aggregate_target_guid = hextoraw(?) order; for example, BySite with
                    // guid G binds ["oracle_nimbula_site", G].
                    params = new Object[]{ "oracle_nimbula_site", guid };
                    break;
                case ByCluster:
                    // Same relation query as BySite; only the aggregate type differs.
                    params = new Object[]{ "oracle_nimbula_cluster", guid };
                    break;
                case ByPhysicalServer:
                    // The physical-server query has a single placeholder, the server guid on the
                    // deployed_on association.
                    params = new Object[]{ guid };
                    break;
                }
        
                List<VirtualPlatform> virtualplatforms = new ArrayList<VirtualPlatform>();
                // The list passed in is the one returned, so whatever targetQuery adds to it is
                // what callers get.
                targetQuery(getTargetQuery(slice, monMode), params, virtualplatforms);
                
                // Relations run as a second query after the list is filled, because rows are
                // matched back to platforms by id.
                populateRelations( slice, guid, virtualplatforms );
        
                return virtualplatforms;
            }
    
    /**
     * Attaches site, cluster and physical-server links to platforms that are already loaded, using
     * each platform's aggregate memberships. slice and guid narrow the query to the same platforms
     * the first query picked.
     */
    private void populateRelations(Slice slice, String guid , List<VirtualPlatform> virtualPlatforms) throws SQLException {
        // Nothing to link, so the second query is skipped entirely.
        if( virtualPlatforms == null || virtualPlatforms.size() == 0 )
            return;
        
        // Lets each result row find its platform by id; if two list entries share an id, only the
        // later one is mapped and receives links.
        Map<String, VirtualPlatform> map = new HashMap<String, VirtualPlatform>();
        for (VirtualPlatform virtualPlatform: virtualPlatforms) {
            map.put( virtualPlatform.getId(), virtualPlatform);
        }
        
        ResultSet rs = null;
        // Base query used for All and One; the other slices replace it with a subquery form.
        String query = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_virtual_platform'";
        Object[] params = null;
        switch( slice ) {
        case One:
            query += " and member_target_guid = hextoraw(?)";
            params = new Object[]{ guid };
            break;
        case BySite:
            // The subquery keeps platforms that belong to the site, and the outer query returns
            // all of their aggregates, so cluster and server links are found too, not just the
            // site.
            query = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_virtual_platform' and member_target_guid in (select member_target_guid from mgmt$target_flat_members where aggregate_target_type = 'oracle_nimbula_site' and aggregate_target_guid = hextoraw(?))";
            params = new Object[]{ guid };
            break;
        case ByCluster:
            // Cluster membership here comes from the app_composite_contains association, not from
            // flat membership as in getTargetQuery's ByCluster query.
            query = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_virtual_platform' and member_target_guid in (select dest_me_guid from gc_assoc_instances where assoc_type = 'app_composite_contains' and source_me_guid = hextoraw(?))";
            params = new Object[]{ guid };
            break;
        case ByPhysicalServer:
            // On deployed_on the platform is the source and the physical server the destination.
            query = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_virtual_platform' and member_target_guid in (select source_me_guid from gc_assoc_instances where assoc_type = 'deployed_on' and dest_me_guid = hextoraw(?))";
            params = new Object[]{ guid };
            break;
        // All reaches here, including the monitoringMode case, and reads every platform's
        // memberships; rows for platforms that were filtered out are dropped by the map lookup
        // below.
        default:
              break;
        }
        // The connection comes from the request's execution context and is not closed here; only
        // the statement and result set are.
        EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();

        Connection conn = executionContext.getConnection();
        OraclePreparedStatement ps = null;
        try {
        if( conn != null ) {
          ps = (OraclePreparedStatement)conn.prepareStatement(query);
          if( params == null ){
                  // An empty array keeps the binding loop valid for slices with no placeholders.
                  params = new Object[0];
          }
          for (int i=0; i<params.length; i++) {
            if (params[i] == null) {
              // Null entries, such as a null guid, are replaced in place with an empty string so
              // every placeholder receives a value.
              params[i] = "";
            }
            // Every value is bound as a string, including guids passed to hextoraw; JDBC indexes
            // start at 1, hence i+1.
            ps.setString(i+1, params[i].toString());
          } 
        }
        
        
        rs = ps.executeQuery();
        while( rs.next() ) {
            String memberGuid = rs.getString( "MEMBER_TARGET_GUID" );
            String aggregateType = rs.getString( "AGGREGATE_TARGET_TYPE" );
            String aggregateGuid = rs.getString( "AGGREGATE_TARGET_GUID" );
            
            VirtualPlatform vp = map.get( memberGuid );
            // Rows for platforms not in the loaded list are skipped.
            if( vp == null )
                continue;
            
            // Each matching row overwrites the link of its type, so if a platform has several
            // aggregates of one type the last row read wins; aggregate types other than these
            // three are ignored.
            if( aggregateType.equalsIgnoreCase( "oracle_nimbula_site" ) ) {
                // normalize() collapses . and .. segments in the built path before it is stored as
                // the link.
                vp.setSite( new Link( URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/" + aggregateGuid).normalize().toString(), null) );
            }
            else if( aggregateType.equalsIgnoreCase( "oracle_nimbula_cluster" ) ) {
                vp.setCluster( new Link( URI.create( "/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/" + aggregateGuid).normalize().toString(), null) );
            }
            else if( aggregateType.equalsIgnoreCase( "oracle_si_server" ) ) {
                vp.setServer( new Link( URI.create( "/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers/" + aggregateGuid).normalize().toString(), null) );
            }
        }
        
        } finally {
        // Close the resources
        JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Builds the SQL for a slice. All three query forms use Oracle (+) outer joins, so a platform
     * still appears when it has no availability row, no history row or no monMode property; those
     * columns then come back null.
     */
    public String getTargetQuery(Slice slice,String monMode) {
        String query = 
            "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, "
+" b.current_status, "
+" c.created_date, "
+" d.property_value as monitoring_mode from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, gc$target_properties d"
+" where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_type='oracle_si_virtual_platform'"
+" and a.target_guid = d.target_guid(+) and d.property_name(+) = 'monMode' "        
+"";
    
        String relation = 
            "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, "
     +" b.current_status, "
     +" c.created_date, "
     +" e.property_value as monitoring_mode from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, mgmt$target_flat_members d, gc$target_properties e"
     +" where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.member_target_guid and d.aggregate_target_type = ? and d.aggregate_target_guid = hextoraw(?) and a.target_type='oracle_si_virtual_platform'"
     +" and a.target_guid = e.target_guid(+) and e.property_name(+) = 'monMode' "        
     +"";
        
        switch( slice ) {
        case All:
            if( null != monMode ) {
                // Filters on the outer-joined property value; platforms without the property have
                // null there and fail the equality, so they are excluded.
                query += " and d.property_value = ?";
            }
            break;
        case One:
            // The id arrives as a hex string, so hextoraw converts it before comparing with
            // target_guid.
            query += " and a.target_guid = hextoraw(?)";
            break;
        case BySite:
            // BySite and ByCluster share the flat-membership query; the aggregate type bound by
            // getVirtualPlatforms chooses site or cluster.
            query = relation;
            break;
        case ByCluster:
            query = relation;
            break;
        case ByPhysicalServer:
            // Joins gc_assoc_instances on deployed_on with the platform as source and the server
            // as destination, the same direction populateRelations uses.
            query = 
                "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url,"
        +" b.current_status,"
        +" c.created_date,"
        +" e.property_value as monitoring_mode from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, gc_assoc_instances d, gc$target_properties e"
        +" where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.source_me_guid and d.dest_me_guid = hextoraw(?) and d.assoc_type = 'deployed_on' and a.target_type='oracle_si_virtual_platform'"
        +" and a.target_guid = e.target_guid(+) and e.property_name(+) = 'monMode' "        
        +"";
            break;
        }

        // Logs the SQL text only; bound values are not included.
        LOGGER.info("virtualplatforms target query:" + query);
        return query;
    }


    /**
     * Maps one row to a VirtualPlatform; the column names read here must match the aliases that
     * every query in getTargetQuery selects.
     */
    @Override
    protected VirtualPlatform getTargetFromResultSet(ResultSet rs) throws SQLException {
        VirtualPlatform ti = new VirtualPlatform();
        ti.setTargetType(rs.getString("TARGET_TYPE"));
        ti.setId(rs.getString("TARGET_GUID"));
        ti.setName(rs.getString("TARGET_NAME"));
        ti.setOwner(rs.getString("OWNER"));
        // getInt returns 0 when CURRENT_STATUS is SQL NULL, which happens when the availability
        // outer join finds no row.
        ti.setAvailability(rs.getInt("CURRENT_STATUS"));
        ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));
        // The mode is set only when the monMode property row exists; otherwise the object keeps
        // whatever value it was constructed with.
        String monMode = rs.getString("MONITORING_MODE");
                if( monMode != null)
                    ti.setMonitoringMode(monMode);
        return ti;
    }

}
