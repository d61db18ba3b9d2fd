/*
 * Serves physical server targets of type oracle_si_server as JSON over a JAX-RS REST path. It can
 * list all servers, return one by id, or return a server's virtual platforms, virtual servers,
 * properties, metrics, metric groups and configurations. Server data comes from getServers(Slice,
 * guid), which runs the query chosen by getTargetQuery through the inherited targetQuery and
 * indexes the servers by id. It then fills in site and cluster links, and then properties, from
 * two more queries run by populate. The remaining sub-resource endpoints mostly pass the request's
 * relative URI to helpers inherited from TargetProducer.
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
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.PhysicalServer;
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
 * Every endpoint below is relative to this path; getTargetURISpace returns its absolute form with
 * the restful web service prefix, which is also the alternative catchRelativeInvalidPath offers
 * for physicalservers.
 */
@Path("/extws/virtualization/infrastructure/v1/physicalservers")
public class PhysicalServerProducer extends TargetProducer<PhysicalServer>
{

	/**
	 * Injected by the JAX-RS runtime; most handlers derive the relative URI of their reply from
	 * it, so it must be set before they run.
	 */
	@Context
	protected UriInfo uriInfo;

	private static final Logger LOGGER = Logger.getLogger(ServerProducer.class);

	@Override
	protected String getTargetURISpace()
	{
		return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers";
	}

	@GET
	@Produces("application/json")
	public Response getServers()
	{
		Response response = null;
		try
		{
			// Slice.All with a null guid runs the unfiltered target query, so no bind values are
			// needed.
			List<PhysicalServer> servers = getServers(Slice.All, null);
			for (PhysicalServer server : servers)
			{
				// Each item link is this collection's relative URI plus the server id, giving
				// every server its own item URI.
				server.setupLinks(UriUtil.getRelativeURI(this.uriInfo, server.getId()));
			}
			String uri = UriUtil.getRelativeURI(this.uriInfo);
			// Jackson's ObjectMapper serializes the wrapped collection; a serialization failure
			// lands in the catch just like a query failure.
			response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(servers, uri))).build();
		}
		catch (Exception e)
		{
			// Any exception becomes an internal server error reply carrying the request URI and
			// the fixed code EMVI-WS-14000.
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), "Trying to get physical servers", e, "EMVI-WS-14000");
		}
		return response;
	}

	@GET
	@Produces("application/json")
	@Path("/{serverId}")
	public Response getServer(@PathParam("serverId") String serverId)
	{
		Response response = null;
		try
		{
			// Slice.One narrows the target query and both follow-up queries to this guid; if
			// several rows come back only the first is used.
			List<PhysicalServer> servers = getServers(Slice.One, serverId);
			// An unknown id returns a 404 with error code EMVI-WS-10001 and the request URI,
			// instead of an empty body or a 500.
			if (servers.size() == 0)
			{
				oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), null, "EMVI-WS-10001");
				response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
			}
			else
			{
				PhysicalServer server = servers.get(0);
				// The request URI already ends in the server id, so it is used as is, unlike the
				// collection handler which appends the id.
				server.setupLinks(UriUtil.getRelativeURI(this.uriInfo));
				response = Response.ok(new ObjectMapper().writeValueAsString(server)).build();
			}
		}
		catch (Exception e)
		{
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), "Trying to get physical server identified by '" + serverId + "'", e, "EMVI-WS-14001");
		}
		return response;
	}

	@GET
	@Produces("application/json")
	@Path("/{serverId}/virtualplatforms")
	public Response getVirtualPlatforms(@PathParam("serverId") String serverId, @QueryParam("monitoringMode") String monMode)
	{
		Response response = null;
		try
		{
			// Lookup is delegated to a fresh VirtualPlatformProducer filtered by physical server;
			// the optional monitoringMode query value is forwarded unchanged and is null when
			// absent.
			VirtualPlatformProducer vp = new VirtualPlatformProducer();
			List<VirtualPlatform> virtualPlatforms = vp.getVirtualPlatforms(VirtualPlatformProducer.Slice.ByPhysicalServer, serverId, monMode);
			for (VirtualPlatform virtualPlatform : virtualPlatforms)
			{
				// Item links point at the top-level virtual platforms collection, not at a path
				// nested under this server.
				virtualPlatform.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms/" + virtualPlatform.getId());
			}
			String uri = UriUtil.getRelativeURI(this.uriInfo);
			// The collection itself is labelled with this request's URI, the virtualplatforms path
			// nested under the server.
			response = Response.ok(new ObjectMapper().writeValueAsString(vp.setupTargetCollection(virtualPlatforms, uri))).build();
		}
		catch (Exception e)
		{
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), "Trying to get virtual platformes of the physical server identified by '" + serverId + "'", e, "EMVI-WS-14002");
		}
		return response;
	}

	@GET
	@Produces("application/json")
	@Path("/{serverId}/virtualservers")
	public Response getServers(@PathParam("serverId") String serverId)
	{
		Response response = null;
		try
		{
			ServerProducer sp = new ServerProducer();
			// Same pattern as the virtual platform handler, using ServerProducer filtered by
			// physical server with a null third filter value.
			List<Server> servers = sp.getServers(ServerProducer.Slice.ByPhysicalServer, serverId, null);
			for (Server vms : servers)
			{
				vms.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers/" + vms.getId());
			}
			String uri = UriUtil.getRelativeURI(this.uriInfo);
			response = Response.ok(new ObjectMapper().writeValueAsString(sp.setupTargetCollection(servers, uri))).build();
		}
		catch (Exception e)
		{
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), "Trying to get virtual servers of the physical server identified by '" + serverId + "'", e, "EMVI-WS-14003");
		}
		return response;
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/properties")
	public Response getProperties(@PathParam("id") String id)
	{
		String uri = UriUtil.getRelativeURI(this.uriInfo);
		return getPropertiesResponse(id, uri);
	}

	/**
	 * The reluctant .+? pattern lets a property id contain slashes, so everything after
	 * properties/ becomes propertyId.
	 */
	@GET
	@Produces("application/json")
	@Path("/{id}/properties/{propertyId: .+?}")
	public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId)
	{
		String uri = UriUtil.getRelativeURI(this.uriInfo);
		return getPropertyResponse(id, propertyId, uri);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics")
	public Response getMetrics(@PathParam("id") String id)
	{
		// Passes no metric group, while getMetricsByGroup sends its group id through the same
		// inherited helper.
		return getMetrics(this.uriInfo, id, null, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}")
	public Response getMetric(@PathParam("id") String id, @PathParam("metricId") String metricId)
	{
		return getMetric(this.uriInfo, id, metricId, this);
	}

	/*
	 * Metrics based on keys
	 */
	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys")
	public Response getKeyedMetrics(@PathParam("id") String id, @PathParam("metricId") String metricId)
	{
		// Same helper as getKeyedMetric, but with no key id.
		return getMetricKeys(this.uriInfo, id, metricId, this, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}")
	public Response getKeyedMetric(@PathParam("id") String id, @PathParam("metricId") String metricId, @PathParam("keyId") String keyId)
	{
		return getMetricKeys(this.uriInfo, id, metricId, this, keyId);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
	public Response getKeyedRawMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId)
	{
		// The raw, hourly and daily series endpoints differ only in the rollup relation and the
		// constant passed to getMetricSeries; keyed variants forward keyId and unkeyed ones pass
		// null. A startEpoch or endEpoch missing from the query string is bound as 0, as JAX-RS
		// does for primitive parameters with no default.
		return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, keyId);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
	public Response getKeyedHourlyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId)
	{
		return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000L, keyId);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
	public Response getDailyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId)
	{
		return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, keyId);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/raw")
	public Response getRawMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch)
	{
		// Same call as the keyed raw series, with a null key.
		return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/hourly")
	public Response getHourlyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch)
	{
		return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch, 86400000L, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metrics/{metricId}/daily")
	public Response getDailyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch)
	{
		return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch, 2592000000L, null);
	}

	@GET
	@Produces("application/json")
	@Path("/{id}/metricgroups/{metricGroupId}/metrics")
	public Response getMetricsByGroup(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId)
	{
		return getMetrics(this.uriInfo, id, metricGroupId, this);
	}

	/*
	 * api to get metric groups of a target.
	 */
	@GET
	@Produces("application/json")
	@Path("/{id}/metricgroups")
	public Response getMetricGroups(@PathParam("id") String id)
	{
		return getMetricGroups(this.uriInfo, id, this);

	}

	/**
	 * Shares the name getMetricGroups with the list endpoint above; the extra group id routes it
	 * to getMetricGroup for a single group.
	 */
	@GET
	@Produces("application/json")
	@Path("/{id}/metricgroups/{metricGroupId}")
	public Response getMetricGroups(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId)
	{
		return getMetricGroup(this.uriInfo, id, metricGroupId, this);
	}

	@GET
	@Produces("application/json")
	@Path("/{entityId}/configurations")
	public Response getConfigurations(@PathParam("entityId") String entityId)
	{
		String uri = UriUtil.getRelativeURI(this.uriInfo);
		return getConfigurationsResponse(entityId, uri);
	}

	/**
	 * As with properties, configId may contain slashes; the DELETE and PUT handlers below use the
	 * same template.
	 */
	@GET
	@Produces("application/json")
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response getConfigurations(@PathParam("entityId") String entityId, @PathParam("configId") String configId)
	{
		String uri = UriUtil.getRelativeURI(this.uriInfo);
		return getConfigurationsResponse(entityId, configId, uri);
	}

	@DELETE
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response deleteConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId)
	{
		// Unlike the other configuration calls, no request URI is passed to the helper.
		return deleteConfigurationResponse(entityId, configId);
	}

	@PUT
	@Consumes("application/json")
	@Produces("application/json")
	@Path("/{entityId}/configurations/{configId: .+?}")
	public Response putConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId, EntityConfiguration configuration)
	{
		// PUT addresses a named configuration and POST the configurations collection; both hand
		// the deserialized JSON body and the request URI to inherited helpers.
		String uri = UriUtil.getRelativeURI(this.uriInfo);
		return putConfigurationResponse(entityId, configId, configuration, uri);
	}

	@POST
	@Consumes("application/json")
	@Produces("application/json")
	@Path("/{entityId}/configurations")
	public Response postConfiguration(@PathParam("entityId") String entityId, EntityConfiguration configuration)
	{
		String uri = UriUtil.getRelativeURI(this.uriInfo);
		return postConfigurationResponse(entityId, configuration, uri);
	}

	/**
	 * Catches GET requests that nest another resource's path under a server, such as
	 * /{id}/clusters/{x}; the non-empty rest segment keeps it from matching the shorter
	 * virtualplatforms and virtualservers endpoints.
	 */
	@GET
	@Produces("application/json")
	@Path("/{entityId}/{fragment: virtualservers|storagepools|physicalservers|virtualplatforms|clusters}/{rest: .+?}")
	public Response catchRelativeInvalidPath(@PathParam("entityId") String entityId, @PathParam("fragment") String fragment, @PathParam("rest") String rest)
	{
		// The fragment pattern admits only these five values, so one branch always replaces the
		// empty initial value.
		String alternative = "";
		if ("virtualservers".equals(fragment))
		{
			alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers";
		}
		else if ("storagepools".equals(fragment))
		{
			alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools";
		}
		else if ("physicalservers".equals(fragment))
		{
			alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers";
		}
		else if ("virtualplatforms".equals(fragment))
		{
			alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms";
		}
		else if ("clusters".equals(fragment))
		{
			alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters";
		}

		// catchInvalidPath receives the top-level collection path for the fragment as the
		// suggested alternative.
		return catchInvalidPath(Constants.getResourceType(this), entityId, rest, alternative);
	}

	/**
	 * Filter for the physical server queries: All is unfiltered, One filters by target guid, and
	 * BySite and ByCluster filter by flat membership in a site or cluster aggregate with the given
	 * guid.
	 */
	public static enum Slice
	{
		All, One, BySite, ByCluster;
	}

	/**
	 * Tells populate which row handler to apply to each result row.
	 */
	private static enum Area
	{
		Relationship, Attribute;
	}

	public List<PhysicalServer> getServers(Slice slice, String guid) throws SQLException
	{
		// Bind values must line up with the placeholders of getTargetQuery(slice): none for All,
		// the guid for One, and aggregate type then guid for BySite and ByCluster.
		Object[] params = null;
		switch (slice)
		{
		case One:
			params = new Object[]
			{ guid };
			break;
		case BySite:
			params = new Object[]
			{ "oracle_nimbula_site", guid };
			break;
		case ByCluster:
			params = new Object[]
			{ "oracle_nimbula_cluster", guid };
			break;
		default:
			break;
		}

		List<PhysicalServer> servers = new ArrayList<PhysicalServer>();
		targetQuery(getTargetQuery(slice), params, servers);

		// The map lets the row handlers find a server by guid; if two rows share an id, the later
		// one replaces the earlier in the map, so only it gets links and properties while both
		// stay in the returned list.
		Map<String, PhysicalServer> map = new HashMap<String, PhysicalServer>();
		for (PhysicalServer server : servers)
		{
			map.put(server.getId(), server);
		}
		// Relations are filled before properties; both mutate the same objects held in servers, so
		// the returned list carries the results.
		populateRelations(slice, guid, map);
		populateAttributes(slice, guid, map);
		return servers;
	}

	private void populateAttributes(Slice slice, String guid, Map<String, PhysicalServer> map) throws SQLException
	{
		// An empty result skips the query entirely, which covers an unknown id under Slice.One.
		if (map == null || map.size() == 0)
		{
			return;
		}
		Object[] params = null;
		// Unfiltered form for Slice.All reads the properties of every oracle_si_server target;
		// rows whose guid is not in the map are dropped by populateAttributeByResultSet.
		String query = "select a.target_guid, a.property_name, a.property_value from gc$target_properties a, mgmt_targets b where a.target_guid = b.target_guid and b.target_type = 'oracle_si_server'";
		// For site and cluster slices, the subquery keeps only servers that are flat members of
		// the given aggregate, binding aggregate type then guid.
		String flatquery = "select a.target_guid, a.property_name, a.property_value from gc$target_properties a, mgmt_targets b where a.target_guid = b.target_guid and b.target_type = 'oracle_si_server' and b.target_guid in (select member_target_guid from mgmt$target_flat_members where aggregate_target_type = ? and aggregate_target_guid = hextoraw(?))";
		switch (slice)
		{
		case One:
			// hextoraw converts the hex guid string to the RAW form that target_guid is compared
			// against.
			query = query + " and b.target_guid = hextoraw(?)";
			params = new Object[]
			{ guid };
			break;
		case BySite:
			query = flatquery;
			params = new Object[]
			{ "oracle_nimbula_site", guid };
			break;
		case ByCluster:
			query = flatquery;
			params = new Object[]
			{ "oracle_nimbula_cluster", guid };
			break;
		default:
			break;
		}
		populate(map, query, params, Area.Attribute);

	}

	private void populateRelations(Slice slice, String guid, Map<String, PhysicalServer> map) throws SQLException
	{
		if (map == null || map.size() == 0)
		{
			return;
		}
		Object[] params = null;
		// Lists every aggregate each physical server belongs to; populateRelationshipByResultSet
		// keeps only site and cluster rows.
		String query = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_server'";
		// The subquery finds the servers inside the given site or cluster, and the outer query
		// returns all of their aggregates, so a server sliced by site still receives its cluster
		// link.
		String flatquery = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_server' and member_target_guid in (select member_target_guid from mgmt$target_flat_members where aggregate_target_type = ? and aggregate_target_guid = hextoraw(?))";
		switch (slice)
		{
		case One:
			query = query + " and member_target_guid = hextoraw(?)";
			params = new Object[]
			{ guid };
			break;
		case BySite:
			query = flatquery;
			params = new Object[]
			{ "oracle_nimbula_site", guid };
			break;
		case ByCluster:
			query = flatquery;
			params = new Object[]
			{ "oracle_nimbula_cluster", guid };
			break;
		default:
			break;
		}
		populate(map, query, params, Area.Relationship);
	}

	private void populate(Map<String, PhysicalServer> map, String query, Object[] params, Area area) throws SQLException
	{
		EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
		Connection conn = executionContext.getConnection();
		OraclePreparedStatement ps = null;
		if (conn != null)
		{
			ps = (OraclePreparedStatement) conn.prepareStatement(query);
			// A null params array, as Slice.All produces, binds nothing.
			if (params == null)
			{
				params = new Object[0];
			}
			for (int i = 0; i < params.length; i++)
			{
				// Null entries are replaced before binding so toString does not throw; the
				// replacement writes into the caller's array.
				if (params[i] == null)
				{
					params[i] = "";
				}
				// Each value is bound as a string at its 1-based position, matching the order of
				// the ? marks in the query.
				ps.setString(i + 1, params[i].toString());
			}
		}

		ResultSet rs = null;
		try
		{
		rs = ps.executeQuery();
		while (rs.next())
		{
			switch (area)
			{
			case Relationship:
				populateRelationshipByResultSet(rs, map);
				break;
			case Attribute:
				populateAttributeByResultSet(rs, map);
			default:
				break;
			}
		}
		}
		finally
		{
		// Statement and result set are closed once the rows are read or reading fails. The
		// connection comes from the execution context and is not closed here.
		JDBCUtil.close(ps, rs);
		}
	}

	/**
	 * Reads the current row only; populate advances the cursor.
	 */
	private void populateRelationshipByResultSet(ResultSet rs, Map<String, PhysicalServer> map) throws SQLException
	{
		// Rows for servers outside the map are ignored, since the unfiltered query can return
		// members beyond this result.
		String memberGuid = rs.getString("MEMBER_TARGET_GUID");
		PhysicalServer server = map.get(memberGuid);
		if (server != null)
		{
			String aggregateType = rs.getString("AGGREGATE_TARGET_TYPE");
			String aggregateGuid = rs.getString("AGGREGATE_TARGET_GUID");
			// The type match ignores case; aggregates other than site and cluster leave the server
			// unchanged, and a later row of the same type overwrites an earlier link.
			if (aggregateType.equalsIgnoreCase("oracle_nimbula_site"))
			{
				// normalize removes any dot segments from the built path before the string is
				// stored in the Link.
				server.setSite(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/" + aggregateGuid).normalize().toString(), null));
			}
			else if (aggregateType.equalsIgnoreCase("oracle_nimbula_cluster"))
			{
				server.setCluster(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/" + aggregateGuid).normalize().toString(), null));
			}
		}
	}

	private void populateAttributeByResultSet(ResultSet rs, Map<String, PhysicalServer> map) throws SQLException
	{
		String memberGuid = rs.getString("TARGET_GUID");
		PhysicalServer server = map.get(memberGuid);
		if (server != null)
		{
			String propertyName = rs.getString("PROPERTY_NAME");
			String propertyValue = rs.getString("PROPERTY_VALUE");
			// One call per row, so a server with three property rows gets three setProperty calls.
			server.setProperty(propertyName, propertyValue);
		}
	}

	public String getTargetQuery(Slice slice)
	{
		// Base query for All and One; the (+) marks Oracle outer joins, so a server with no
		// availability or history row still appears, with null status and null created date.
		String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url,  b.current_status,  c.created_date from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_type='oracle_si_server' ";
		// Adds the flat-members join and two placeholders, aggregate type then hextoraw guid,
		// which getServers fills for BySite and ByCluster.
		String relation = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url,  b.current_status,  c.created_date from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, mgmt$target_flat_members d where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.member_target_guid and d.aggregate_target_type = ? and d.aggregate_target_guid = hextoraw(?) and a.target_type='oracle_si_server' ";
		switch (slice)
		{
		case One:
			query = query + " and a.target_guid = hextoraw(?)";
			break;
		case BySite:
			query = relation;
			break;
		case ByCluster:
			query = relation;
			break;
		default:
			break;
		}
		// Logs the SQL text at info level on every call; it contains the placeholders, not the
		// bound values.
		LOGGER.info("physical servers target query:" + query, new Object[0]);
		return query;
	}

	@Override
	protected PhysicalServer getTargetFromResultSet(ResultSet rs) throws SQLException
	{
		PhysicalServer ti = new PhysicalServer();
		// These column labels must match the select list in getTargetQuery, so a change to one
		// must follow the other.
		ti.setTargetType(rs.getString("TARGET_TYPE"));
		ti.setId(rs.getString("TARGET_GUID"));
		ti.setName(rs.getString("TARGET_NAME"));
		ti.setOwner(rs.getString("OWNER"));

		// getInt returns 0 for a SQL null, which is what the outer join gives a server with no
		// availability row.
		ti.setAvailability(rs.getInt("CURRENT_STATUS"));
		ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));
		return ti;
	}
}
