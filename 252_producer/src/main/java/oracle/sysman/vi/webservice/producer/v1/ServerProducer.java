/*
 * Serves virtual servers as JSON over REST: listing and single lookup are handled here, while
 * properties, metrics, metric groups and configurations are handed to the inherited TargetProducer
 * helpers along with the request's relative URI. Server lookup runs in three passes that share one
 * map keyed by target guid. First the target query fills a list of Server objects. Then a
 * membership query sets site, cluster, virtual platform and physical-server links, and a property
 * query sets attributes. Rows whose guid is not already in the map are ignored, so the target
 * query must run first.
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
import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Server;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Error;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Producer implementation for servers.
 */
@Path("/extws/virtualization/infrastructure/v1/virtualservers")
public class ServerProducer extends TargetProducer<Server>
{
    /**
     * Injected by JAX-RS for each request. It is the base for every relative URI used in links and
     * error bodies.
     */
    @Context
    protected UriInfo uriInfo;
    
	@Override
	protected String getTargetURISpace()
	{
		// Absolute path of this resource, with the REST root in front of the class-level @Path.
		return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers";
	}

	/**
	 * Lists every virtual server. Each one gets links built from the request URI plus its id. The
	 * list is wrapped by setupTargetCollection and written with Jackson. Any failure becomes a 500
	 * with code EMVI-WS-15000.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getServers(@QueryParam("monitoringMode") String monMode)
	{
	    Response response = null;

	    try {
	        // Uses Slice.All with no guid. The monitoring mode query parameter is passed through
	        // as given and may be null.
	        List<Server> servers =
	            getServers(Slice.All, null, monMode);
			for (Server server : servers) {
				// Each item's links point at its own child URI, for example the collection URI
				// followed by "/" and the server id.
				server.setupLinks(UriUtil.getRelativeURI(uriInfo,
				                                         server.getId()));
			}
			String uri = UriUtil.getRelativeURI(uriInfo);
            response =
                    Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(servers,
                                                                                            uri))).build();
	    } catch (Exception e) {
	        // Catches every exception, including JSON serialization errors, so the client always
	        // gets a built Response and never an exception.
	        response =
                    handleInternalServerError( Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo),
                                              "Trying to get virtual servers",
                                              e, "EMVI-WS-15000");	                           
	    }
	    return response;
	}

	/**
	 * Looks up one server by guid. An empty result gives a 404 body with code EMVI-WS-10001, and a
	 * failure gives a 500 with EMVI-WS-15001.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{serverId}")
	public Response getServer(@PathParam("serverId") String serverId)
	{
	    Response response = null;
	    try {
		    List<Server> servers =
		        getServers(Slice.One, serverId, null);
			// No row matched the guid, so a NOT_FOUND error entity is serialized in place of a
			// server.
			if (servers.size() == 0) {
			    Error error = 
	                    (new Error()).NOT_FOUND(Constants.getResourceType(this),
	                                            UriUtil.getRelativeURI(uriInfo),
	                                            null, "EMVI-WS-10001");
	            response =
	                    Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
			} else {
	            // Only the first row is used, and any further rows are not returned.
	            Server server = servers.get(0);
	            // Unlike the list endpoint, links are rooted at the request URI itself, because it
	            // already ends with the server id.
	            server.setupLinks(UriUtil.getRelativeURI(uriInfo));
	            response =
	                    Response.ok(new ObjectMapper().writeValueAsString(server)).build();
			}
	
	    } catch (Exception e ){
	        response =
	                handleInternalServerError(Constants.getResourceType(this),
                                              UriUtil.getRelativeURI(uriInfo),
                                              "Trying to get virtual server identified by '" +
                                              serverId + "'", e, "EMVI-WS-15001");
        }
	    return response; 
	}

	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/properties")
	public Response getProperties(@PathParam("id") String id)
	{
	    // Properties are built by the base class, which is given the target id and this request's
	    // relative URI.
	    String uri = UriUtil.getRelativeURI(uriInfo);
	    return getPropertiesResponse(id, uri);
	}
	

	/**
	 * The lazy pattern ".+?" lets propertyId span several path segments, so a property name that
	 * contains "/" still reaches this method whole.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/properties/{propertyId: .+?}")
	public Response getProperty(@PathParam("id") String id,
	                            @PathParam("propertyId") String propertyId)
	{
	    String uri = UriUtil.getRelativeURI(uriInfo);
	    return getPropertyResponse(id, propertyId, uri);
	}
	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics")
	public Response getMetrics(@PathParam("id") String id)
	{
	    // Passes null as the metric group, whereas getMetricsByGroup passes a group id to the same
	    // helper.
	    return getMetrics(uriInfo, id, null /*metricGroupId*/, this);
	}
	

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}")
	public Response getMetric(@PathParam("id") String id,
	                          @PathParam("metricId") String metricId)
	{
	    return getMetric(uriInfo, id, metricId, this);
	}

	/**
	 * List all the available keys for the leaf type metric in the URI
	 *
	 * @param id - target id
	 * @param metricId - metric name
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys")
	public Response getKeyedMetrics(@PathParam("id") String id,
	                                @PathParam("metricId") String metricId)
	{
	    // A null key asks getMetricKeys for the key listing. getKeyedMetric passes a concrete key
	    // to the same helper.
	    return getMetricKeys(uriInfo, id, metricId, this,
	                         null /*metricKey*/);
	}

	/**
	 * Return information on the leaf type metric in the URI. (key info)
	 *
	 * @param id - target id
	 * @param metricId - metric name
	 * @param keyId - metric key
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}")
	public Response getKeyedMetric(@PathParam("id") String id,
	                               @PathParam("metricId") String metricId,
	                               @PathParam("keyId") String keyId)
	{
	    return getMetricKeys(uriInfo, id, metricId, this,
	                         keyId);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
	public Response getRawKeyedMetricSeries(@PathParam("id") String id,
	                                        @PathParam("metricId") String metricId,
	                                        @PathParam("keyId") String keyId,
	                                        @QueryParam("startEpoch") long startEpoch,
	                                        @QueryParam("endEpoch") long endEpoch)
	{
	    // 3600 * 1000 is 3,600,000 milliseconds, which is one hour. It is passed with the raw
	    // rollup as the span argument. JAX-RS sets an absent startEpoch or endEpoch to 0 because
	    // they are primitives.
	    long ADAY = 3600 * 1000;
	    return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch,
	                           endEpoch, ADAY, keyId);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
	public Response getHourlyKeyedMetricSeries(@PathParam("id") String id,
	                                           @PathParam("metricId") String metricId,
	                                           @PathParam("keyId") String keyId,
	                                           @QueryParam("startEpoch") long startEpoch,
	                                           @QueryParam("endEpoch") long endEpoch)
	{
	    // 24 * 3600 * 1000 = 86,400,000. This fits in an int, whose maximum is 2,147,483,647, so
	    // the int arithmetic is exact before it is widened to long.
	    long ADAY = 24 * 3600 * 1000;
	    return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch,
	                           endEpoch, ADAY, keyId);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
	public Response getDailyKeyedMetricSeries(@PathParam("id") String id,
	                                          @PathParam("metricId") String metricId,
	                                          @PathParam("keyId") String keyId,
	                                          @QueryParam("startEpoch") long startEpoch,
	                                          @QueryParam("endEpoch") long endEpoch)
	{
	    // 30 * 24 * 3600 * 1000 = 2,592,000,000, which is more than the int maximum. The L suffix
	    // makes the whole product long, and without it the value would wrap around to a negative
	    // number.
	    long AMONTHPLUS = 30L * 24 * 3600 * 1000;
	    return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch,
	                           endEpoch, AMONTHPLUS, keyId);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/raw")
	public Response getRawMetricSeries(@PathParam("id") String id,
	                                   @PathParam("metricId") String metricId,
	                                   @QueryParam("startEpoch") long startEpoch,
	                                   @QueryParam("endEpoch") long endEpoch)
	{
	    // Same raw-rollup span as the keyed variant, but with a null key, so the series is
	    // requested for the metric without a key.
	    long ADAY = 3600 * 1000;
	    return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch,
	                           endEpoch, ADAY, null);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/hourly")
	public Response getHourlyMetricSeries(@PathParam("id") String id,
	                                      @PathParam("metricId") String metricId,
	                                      @QueryParam("startEpoch") long startEpoch,
	                                      @QueryParam("endEpoch") long endEpoch)
	{
	    // Hourly rollup with a span of 86,400,000 ms and no key.
	    long ADAY = 24 * 3600 * 1000;
	    return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch,
	                           endEpoch, ADAY, null);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metrics/{metricId}/daily")
	public Response getDailyMetricSeries(@PathParam("id") String id,
	                                     @PathParam("metricId") String metricId,
	                                     @QueryParam("startEpoch") long startEpoch,
	                                     @QueryParam("endEpoch") long endEpoch)
	{
	    // Daily rollup with a span of 2,592,000,000 ms. The long literal keeps the value from
	    // overflowing.
	    long AMONTHPLUS = 30L * 24 * 3600 * 1000;
	    return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch,
	                           endEpoch, AMONTHPLUS, null);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metricgroups/{metricGroupId}/metrics")
	public Response getMetricsByGroup(@PathParam("id") String id,
	                                  @PathParam("metricGroupId") String metricGroupId)
	{
	    // Same helper as getMetrics, but with a group id in place of null.
	    return getMetrics(uriInfo, id, metricGroupId, this);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metricgroups")
	public Response getMetricGroups(@PathParam("id") String id)
	{
	    // Lists the metric groups of the target, built by the base class from the request URI.
	    return getMetricGroups(uriInfo, id, this);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{id}/metricgroups/{metricGroupId}")
	public Response getMetricGroups(@PathParam("id") String id,
	                                @PathParam("metricGroupId") String metricGroupId)
	{
	    // Returns one metric group, chosen by its id.
	    return getMetricGroup(uriInfo, id, metricGroupId, this);
	}

	/*----- Configuration -----*/

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations")
	public Response getConfigurations(@PathParam("entityId") String entityId)
	{
	    // Configuration listing is done by the base class, which is given the entity id and the
	    // request URI.
	    String uri = UriUtil.getRelativeURI(uriInfo);
	    return getConfigurationsResponse(entityId, uri);
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response getConfigurations(@PathParam("entityId") String entityId,
	                                  @PathParam("configId") String configId)
	{
	    String uri = UriUtil.getRelativeURI(uriInfo);
	    return getConfigurationsResponse(entityId, configId, uri);
	}

	@DELETE
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response deleteConfiguration(@PathParam("entityId") String entityId,
	                                    @PathParam("configId") String configId)
	{
	    // Delete takes no URI. Only the entity and configuration ids reach the base class.
	    return deleteConfigurationResponse(entityId, configId);
	}

	/**
	 * JAX-RS deserializes the JSON request body into an EntityConfiguration before this method
	 * runs.
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response putConfiguration(@PathParam("entityId") String entityId,
	                                 @PathParam("configId") String configId,
	                                 EntityConfiguration configuration)
	{
	    String uri = UriUtil.getRelativeURI(uriInfo);
	    return putConfigurationResponse(entityId, configId, configuration,
	                                    uri);
	}

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{entityId}/configurations")
	public Response postConfiguration(@PathParam("entityId") String entityId,
	                                  EntityConfiguration configuration)
	{
	    // Creating a configuration uses the collection URI. Making the new resource's URI is left
	    // to postConfigurationResponse.
	    String uri = UriUtil.getRelativeURI(uriInfo);
	    return postConfigurationResponse(entityId, configuration, uri);
	}
	
	
	    /**
	     * Chooses how getServers and its helper queries filter servers: no filter, one guid, or
	     * membership under a parent of a given target type.
	     */
	    public enum Slice
    {
        All,

        One,

        BySite,

        ByCluster,

        ByVirtualPlatform,

        ByPhysicalServer;
    }

    /**
     * Tells populate which row handler to use for each row of its result set.
     */
    private enum Area
    {
        Relationship,

        Attribute;
    }

    

    public List<Server> getServers(Slice slice, String guid, String monMode) throws SQLException
    {
        Object[] params = null;
        // Sets the bind values for the SQL that getTargetQuery builds for the same slice, in
        // placeholder order.
        switch (slice) {
        case All:
            if (null != monMode)
                params = new Object[] { monMode };
            break;
        case One:
            // The single guid is bound to the "hextoraw(?)" condition added for Slice.One.
            params = new Object[] { guid };
            break;
        case BySite:
            // Parent type first, then the guid. This matches the order of the two placeholders in
            // the relation query: aggregate_target_type = ? and then hextoraw(?).
            params =
                    new Object[] { "oracle_nimbula_site", guid };
            break;
        case ByCluster:
            params =
                    new Object[] { "oracle_nimbula_cluster", guid };
            break;
        case ByVirtualPlatform:
            params =
                    new Object[] { "oracle_si_virtual_platform", guid };
            break;
        case ByPhysicalServer:
            params =
                    new Object[] { "oracle_si_server", guid };
            break;
        }

        // targetQuery fills this list from the result set, and the list keeps the row order.
        List<Server> servers = new ArrayList<Server>();
        targetQuery(getTargetQuery(slice), params, servers);
        // Indexes servers by id so that later rows can be joined in memory. If two servers share
        // an id, the later one takes the map slot and only that one gets relations and attributes.
        Map<String, Server> map = new HashMap<String, Server>();
        for (Server server : servers) {
            map.put(server.getId(), server);
        }
        // Relations come before attributes. Both change the Server objects that are already in the
        // list, so the returned list holds the enriched objects.
        populateRelations(slice, guid, map);
        populateAttributes(slice, guid, map);

        return servers;
    }
    
    /**
     * Adds name/value properties to the servers in the map. It returns without querying when the
     * map is null or empty, for example when the guid matched nothing.
     */
    private void populateAttributes(Slice slice, String guid, Map<String, Server> map) throws SQLException {
        
        if (map == null
            || map.size() == 0)
            return;
        
        String query =
            "select a.target_guid, a.property_name, a.property_value" +
            " from gc$target_properties a, mgmt_targets b where" +
            " a.target_guid = b.target_guid and b.target_type = 'oracle_si_virtual_server'";
            // Built from the base query before the switch appends anything. Appending the One
            // filter to query therefore never reaches flatquery.
            String flatquery=query+" and b.target_guid in" +
            " (select member_target_guid" +
            " from mgmt$target_flat_members where aggregate_target_type = ?" +
            " and aggregate_target_guid = hextoraw(?))";
            
        Object[] params = null;
        switch (slice) {
        case All:
            break;
        case One:
            query += " and b.target_guid = hextoraw(?)";
            params =
                    new Object[] { guid };
            break;
        case BySite:
            query = flatquery;
            params =
                    new Object[] { "oracle_nimbula_site", guid };
            break;
        case ByCluster:
            query = flatquery;
            params =
                    new Object[] { "oracle_nimbula_cluster", guid };
            break;
        case ByVirtualPlatform:
            // For a virtual platform, servers are chosen through "deployed_on" associations whose
            // destination is the platform guid. Flat membership is not used here, so only one bind
            // value is needed.
            query +=
                    " and b.target_guid in (select source_me_guid from gc_assoc_instances where assoc_type = 'deployed_on'" +
                    " and dest_me_guid = hextoraw(?))";
            params =
                    new Object[] { guid };
            break;
        case ByPhysicalServer:
            query = flatquery;
            params =
                    new Object[] { "oracle_si_server", guid };
            break;
        }
        
        // Any property row for a guid that is not in the map is skipped by the row handler.
        populate(map, query, params, Area.Attribute);
    }

    /**
     * Reads parent memberships of virtual servers. Each row names one parent type and guid for one
     * member server.
     */
    private void populateRelations(Slice slice, String guid, Map<String, Server> map) throws SQLException {
        
        if (map == null
            || map.size() == 0)
            return;
        
        // Without a slice filter, this selects memberships for every virtual server. The row
        // handler drops rows for servers that were not loaded.
        String query =
            "select aggregate_target_type, aggregate_target_guid, member_target_guid" +
            " from mgmt$target_flat_members where member_target_type = 'oracle_si_virtual_server'";
        String flatquery=query+" and member_target_guid in" +
        " (select member_target_guid" +
        " from mgmt$target_flat_members where aggregate_target_type = ?" +
        " and aggregate_target_guid = hextoraw(?))";
        
        Object[] params = null;
        switch (slice) {
        case All:
            break;
        case One:
            query += " and member_target_guid = hextoraw(?)";
            params =
                    new Object[] { guid };
            break;
        case BySite:
            query = flatquery;
            params =
                    new Object[] { "oracle_nimbula_site", guid };
            break;
        case ByCluster:
            query = flatquery;
            params =
                    new Object[] { "oracle_nimbula_cluster", guid };
            break;
        case ByVirtualPlatform:
            // Replaces the query entirely. Members are limited to servers deployed on the platform
            // guid, and all of their parents of any type are still returned.
            query =
                    "select aggregate_target_type, aggregate_target_guid, member_target_guid from" +
                    " mgmt$target_flat_members where member_target_type = 'oracle_si_virtual_server' and member_target_guid in" +
                    " (select source_me_guid from gc_assoc_instances where assoc_type = 'deployed_on'" +
                    " and dest_me_guid = hextoraw(?))";
            params =
                    new Object[] { guid };
            break;
        case ByPhysicalServer:
            query = flatquery;
            params =
                    new Object[] { "oracle_si_server", guid };
            break;
        } 
    
        populate(map, query, params, Area.Relationship);
    
    }


    /**
     * Runs a query on the connection from the current execution context and sends each row to the
     * handler for the area. The statement and result set are closed in the finally block.
     */
    private void populate(Map<String, Server> map, String query,
                          Object[] params, Area area) throws SQLException
    {
        EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
        final Connection conn = executionContext.getConnection();
        OraclePreparedStatement ps = null;

        if (conn != null) {
            ps = (OraclePreparedStatement) conn.prepareStatement(query);
            // A slice with no bind values leaves params null. An empty array makes the binding
            // loop run zero times.
            if (params == null)
                params = new Object[] {};
            for (int i = 0; i < params.length; ++i) {
                if (params[i] == null) {
                    // A null value is replaced by an empty string in the caller's array before
                    // binding.
                    params[i] = "";
                }
                // JDBC parameter indexes start at 1, so element 0 goes to placeholder 1. Every
                // value is bound as a string, including the guid that hextoraw converts.
                ps.setString(i + 1, params[i].toString());
            }
        }
        ResultSet rs = null;
        try {
        rs = ps.executeQuery();

        while (rs.next()) {

            // Every row goes to exactly one handler, chosen by area. The handlers only change
            // servers that are already in the map.
            switch (area) {
            case Relationship:
                populateRelationshipByResultSet(rs, map);
                break;
            case Attribute:
                populateAttributeByResultSet(rs, map);
                break;
            }
        }

        } finally {
        // Statement and result set are closed once every row has been handled or an error
        // occurs; the rows are read from rs until then.
        JDBCUtil.close(ps, rs);
        }
    }
    
    /**
     * Turns one membership row into a link on the matching server. The parent type decides which
     * setter is used, and unknown types are ignored. Several rows of the same type for one server
     * overwrite each other, so the last row read wins.
     */
    private void populateRelationshipByResultSet(ResultSet rs, Map<String, Server> map) throws SQLException {
        String memberGuid = rs.getString("MEMBER_TARGET_GUID");
        Server server = map.get(memberGuid);
        if (server != null) {
            String aggregateType = rs.getString("AGGREGATE_TARGET_TYPE");
            String aggregateGuid = rs.getString("AGGREGATE_TARGET_GUID");
            if (aggregateType.equalsIgnoreCase("oracle_nimbula_site")) {
                // Builds the site URI from the fixed prefix and the parent guid. normalize()
                // removes any "." or ".." segments before the link is stored.
                server.setSite(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/" + aggregateGuid).normalize().toString(),
                                        null));
            } else if (aggregateType.equalsIgnoreCase("oracle_nimbula_cluster")) {
                server.setCluster(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/" + aggregateGuid).normalize().toString(),
                                           null));
            } else if (aggregateType.equalsIgnoreCase("oracle_si_virtual_platform")) {
                server.setVirtualPlatform(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms/" + aggregateGuid).normalize().toString(),
                                                   null));
            } else if (aggregateType.equalsIgnoreCase("oracle_si_server")) {
                server.setPhysicalServer(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers/" + aggregateGuid).normalize().toString(),
                                                  null));
            }
        }
    
    }

    /**
     * Copies one property row onto the server whose guid matches TARGET_GUID. Rows for unknown
     * guids are ignored.
     */
    private void populateAttributeByResultSet(ResultSet rs, Map<String, Server> map) throws SQLException
    {
        String memberGuid = rs.getString("TARGET_GUID");
        Server server = map.get(memberGuid);
        if (server != null) {
            String propertyName = rs.getString("PROPERTY_NAME");
            String propertyValue = rs.getString("PROPERTY_VALUE");
            server.setProperty(propertyName, propertyValue);
        }
                
    }
    
    

    /**
     * Returns the SQL for the slice. The placeholders have to line up with the params that
     * getServers builds.
     */
    public String getTargetQuery(Slice slice)
    {
        
        // The Oracle "(+)" outer joins keep servers that have no availability row or history row.
        // Their CURRENT_STATUS and CREATED_DATE come back as NULL.
        String query =
            "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " +
            " b.current_status, " +
            " c.created_date from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c where" +
            " a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_type='oracle_si_virtual_server' ";
            // Same columns, plus a join to flat membership that limits rows to members of one
            // parent of type "?" and guid "hextoraw(?)".
            String relation =
                "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " +
                " b.current_status, " +
                " c.created_date from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c" +
                ", mgmt$target_flat_members d where" +
                " a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+)" +
                " and a.target_guid = d.member_target_guid" +
                " and d.aggregate_target_type = ?" +
                " and d.aggregate_target_guid = hextoraw(?) and a.target_type='oracle_si_virtual_server' ";

        // All four parent slices share the relation SQL. Only the type bound by getServers tells
        // them apart.
        switch (slice) {
        case All:
            break;
        case One:
            query += " and a.target_guid = hextoraw(?)";
            break;
        case BySite:
            query = relation;
            break;
        case ByCluster:
            query = relation;
            break;
        case ByVirtualPlatform:
            query = relation;
            break;
        case ByPhysicalServer:
            query = relation;
            break;
        }
        // The SQL text is logged at info level on every call, with placeholders and without bind
        // values.
        LOGGER.info("servers target query:" + query);
        return query;
    }

	/**
	 * Maps one target-query row to a Server. Of the selected columns, it reads only type, guid,
	 * name, owner, status and agent URL.
	 */
	@Override
	protected Server getTargetFromResultSet(ResultSet rs) throws SQLException {
        Server ti = new Server();
        ti.setTargetType(rs.getString("TARGET_TYPE"));
        ti.setId(rs.getString("TARGET_GUID"));
        ti.setName(rs.getString("TARGET_NAME"));
        ti.setOwner(rs.getString("OWNER"));
        // JDBC getInt returns 0 for SQL NULL, so a server that has no availability row gets
        // availability 0.
        ti.setAvailability(rs.getInt("CURRENT_STATUS"));
        ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));

        return ti;
	}
	
	/**
	 * Class-level logger. It is used by getTargetQuery.
	 */
	private static final Logger LOGGER =
	        Logger.getLogger(ServerProducer.class);
}
