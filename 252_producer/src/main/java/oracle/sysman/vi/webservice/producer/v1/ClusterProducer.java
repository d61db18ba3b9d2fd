/*
 * Serves the cluster part of a virtualization REST API: it reads cluster targets from the
 * Enterprise Manager repository, turns each row into a Cluster, and writes the result to JSON.
 * Each GET handler runs a repository query through getClusters, which takes its SQL from
 * getTargetQuery and its row mapping from getTargetFromResultSet, both called by the inherited
 * targetQuery. Handlers for member resources (virtual platforms, physical and virtual servers)
 * pass the work to the matching producer. Properties, metrics and configurations go to inherited
 * helpers. updateCluster checks a new monitoring agent and then submits a job to move the cluster
 * to it.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.net.URI;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Cluster;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.PhysicalServer;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Server;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.VirtualPlatform;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.JobExecution;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONObject;

/**
 * Every resource path below is relative to this root, and getTargetURISpace returns the same root
 * with its deployment prefix added.
 */
@Path("/extws/virtualization/infrastructure/v1/clusters")
public class ClusterProducer extends TargetProducer<Cluster>
{
  /**
   * The JAX-RS runtime injects this for the current request. Every handler builds its relative
   * self and error URIs from it, so a handler must not run before injection.
   */
  @Context
  protected UriInfo uriInfo;

  private static final Logger LOGGER = Logger.getLogger(ClusterProducer.class);

  @Override
  protected String getTargetURISpace()
  {
    return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters";
  }

  /**
   * Lists every cluster; each entry gets links under the request URI plus its own id, and the list
   * is wrapped by setupTargetCollection.
   */
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getClusters()
  {
    Response response = null;
    try
    {
      List<Cluster> clusters = getClusters(Slice.All, null);
      for (Cluster cluster : clusters)
      {
        cluster.setupLinks(UriUtil.getRelativeURI(uriInfo, cluster.getId()));
      }
      String uri = UriUtil.getRelativeURI(uriInfo);
      response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(clusters, uri))).build();
    }
    catch (Exception e)
    {
      // Any failure, whether from SQL or from JSON serialization, becomes an internal-server-error
      // response carrying code EMVI-WS-12000 and not an exception.
      response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get clusters", e, "EMVI-WS-12000");
    }
    return response;
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{clusterId}")
  public Response getCluster(@PathParam("clusterId") String clusterId)
  {
    Response response = null;
    try
    {
      List<Cluster> clusters = getClusters(Slice.One, clusterId);
      // No matching row gives a 404 with code EMVI-WS-10001, not an empty body.
      if (clusters.size() == 0)
      {
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");
        response = Response.status(Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
      }
      else
      {
        // At most one row is expected because the query filters on a single target guid, so only
        // the first element is used.
        Cluster cluster = clusters.get(0);
        // The request URI already ends with the cluster id, so it is used as the link base with
        // nothing added.
        cluster.setupLinks(UriUtil.getRelativeURI(uriInfo));
        response = Response.ok(new ObjectMapper().writeValueAsString(cluster)).build();
      }
    }
    catch (Exception e)
    {
      response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get clusters identified by '" + clusterId + "'", e, "EMVI-WS-12001");
    }
    return response;
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{clusterId}/virtualplatforms")
  public Response getVirtualPlatforms(@PathParam("clusterId") String clusterId,
                                      @QueryParam("monitoringMode") String monMode)
  {
    Response response = null;
    try
    {
      VirtualPlatformProducer vp = new VirtualPlatformProducer();
      List<VirtualPlatform> virtualPlatforms = vp.getVirtualPlatforms(VirtualPlatformProducer.Slice.ByCluster, clusterId, monMode);
      for (VirtualPlatform virtualPlatform : virtualPlatforms)
      {
        // Links point to the top-level virtual platform collection, not to a path under this
        // cluster.
        virtualPlatform.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms/" + virtualPlatform.getId());
      }
      String uri = UriUtil.getRelativeURI(uriInfo);
      // The collection is built by the delegate producer, so its shape matches the top-level
      // virtual platform listing while the self URI is still this request's URI.
      response = Response.ok(new ObjectMapper().writeValueAsString(vp.setupTargetCollection(virtualPlatforms, uri))).build();
    }
    catch (Exception e)
    {
      response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get virtual platforms in the cluster identified by '" + clusterId + "'", e, "EMVI-WS-12002");
    }
    return response;
  }
  
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{clusterId}/physicalservers")
  public Response getPhysicalServers(@PathParam("clusterId") String clusterId)
  {
    Response response = null;
    try
    {
      PhysicalServerProducer sp = new PhysicalServerProducer();
      // The servers are chosen by cluster through the physical server producer, and the list is
      // wrapped the same way as the virtual platform list.
      List<PhysicalServer> servers = sp.getServers(PhysicalServerProducer.Slice.ByCluster,clusterId);
      
      for (PhysicalServer server : servers)
      {
        server.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers/" + server.getId());
      }
      String uri = UriUtil.getRelativeURI(uriInfo);
      response = Response.ok(new ObjectMapper().writeValueAsString(sp.setupTargetCollection(servers, uri))).build();
    }
    catch (Exception e)
    {
      response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get physical servers in the cluster identified by '" + clusterId + "'", e, "EMVI-WS-12003");
    }
    return response;
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{clusterId}/virtualservers")
  public Response getServers(@PathParam("clusterId") String clusterId)
  {
    Response response = null;
    try
    {
      ServerProducer sp = new ServerProducer();
      // The third argument to the virtual server producer is left null here.
      List<Server> servers = sp.getServers(ServerProducer.Slice.ByCluster,clusterId, null);

      for (Server server : servers)
      {
        server.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers/" + server.getId());
      }
      String uri = UriUtil.getRelativeURI(uriInfo);
      response = Response.ok(new ObjectMapper().writeValueAsString(sp.setupTargetCollection(servers, uri))).build();
    }
    catch (Exception e)
    {
      response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get virtual servers in the cluster identified by '" + clusterId + "'", e, "EMVI-WS-12004");
    }
    return response;
  }
  
  /**
   * Property, metric and configuration handlers only map the path to inherited helpers, passing
   * this producer so the helpers can reach its query and mapping methods.
   */
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{id}/properties")
  public Response getProperties(@PathParam("id") String id)
  {
    String uri = UriUtil.getRelativeURI(uriInfo);
    return getPropertiesResponse(id, uri);
  }

  @GET
  @Produces("application/json")
  @Path("/{id}/properties/{propertyId: .+?}")
  public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId)
  {
    String uri = UriUtil.getRelativeURI(uriInfo);
    return getPropertyResponse(id, propertyId, uri);
  }

  @GET
  @Produces("application/json")
  @Path("/{id}/metrics")
  public Response getMetrics(@PathParam("id") String id)
  {
    return getMetrics(this.uriInfo, id, null, this);
  }

  @GET
  @Produces("application/json")
  @Path("/{id}/metrics/{metricId}")
  public Response getMetric(@PathParam("id") String id, @PathParam("metricId") String metricId)
  {
    return getMetric(this.uriInfo, id, metricId, this);
  }

  @GET
  @Produces("application/json")
  @Path("/{id}/metrics/{metricId}/keys")
  public Response getKeyedMetrics(@PathParam("id") String id, @PathParam("metricId") String metricId)
  {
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
  public Response getRawKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId)
  {
    // Each series handler picks a rollup level and a fixed constant for getMetricSeries: raw uses
    // 3600000, hourly 86400000 and daily 2592000000. The keyed forms also pass keyId, and the
    // unkeyed forms pass null.
    return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch, 3600000L, keyId);
  }

  @GET
  @Produces("application/json")
  @Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
  public Response getHourlyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId, @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch, @PathParam("keyId") String keyId)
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
    // The same getMetrics helper used for the plain metrics list, here given a metric group id in
    // place of null so the list is limited to that group.
    return getMetrics(this.uriInfo, id, metricGroupId, this);
  }

  @GET
  @Produces("application/json")
  @Path("/{id}/metricgroups")
  public Response getMetricGroups(@PathParam("id") String id)
  {
    return getMetricGroups(this.uriInfo, id, this);
  }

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
    String uri = UriUtil.getRelativeURI(uriInfo);
    return getConfigurationsResponse(entityId, uri);
  }

  @GET
  @Produces("application/json")
  @Path("/{entityId}/configurations/{configId: .+?}")
  public Response getConfigurations(@PathParam("entityId") String entityId, @PathParam("configId") String configId)
  {
    String uri = UriUtil.getRelativeURI(uriInfo);
    return getConfigurationsResponse(entityId, configId, uri);
  }

  @DELETE
  @Path("/{entityId}/configurations/{configId: .+?}")
  public Response deleteConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId)
  {
    return deleteConfigurationResponse(entityId, configId);
  }

  @PUT
  @Consumes("application/json")
  @Produces("application/json")
  @Path("/{entityId}/configurations/{configId: .+?}")
  public Response putConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId, EntityConfiguration configuration)
  {
    String uri = UriUtil.getRelativeURI(uriInfo);
    return putConfigurationResponse(entityId, configId, configuration, uri);
  }

  @POST
  @Consumes("application/json")
  @Produces("application/json")
  @Path("/{entityId}/configurations")
  public Response postConfiguration(@PathParam("entityId") String entityId, EntityConfiguration configuration)
  {
    String uri = UriUtil.getRelativeURI(uriInfo);
    return postConfigurationResponse(entityId, configuration, uri);
  }
   
  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{entityId}/")
  public Response updateCluster(@PathParam("entityId") String clusterId, String json)
  {
    Response response = null;
    // The execution context supplies the repository connection, which is used for the agent
    // checks, the old-agent lookup and job submission.
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();

    try
    {
      JSONObject jsonObj = new JSONObject(json);

      // The cluster must exist before any agent work, so an unknown id fails with 404 and no job
      // is made.
      List<Cluster> clusters = getClusters(Slice.One, clusterId);
      if (clusters.size() == 0)
      {
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(Constants.getResourceType(this),
            UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");
        return Response.status(Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
      }

      Cluster cluster = clusters.get(0);
      // The current agent URL comes from the repository row (EMD_URL) and is later sent to the job
      // as oldEmdUrl.
      String oldEmdUrl = cluster.getMonitoringAgentUrl();
      String newEmdUrl = jsonObj.getString("monitoringAgentUrl");
      String clusterName = cluster.getName();

      // Rejects a null URL and a URL equal to the current one, since moving to the same agent
      // would submit a job that changes nothing.
      if (newEmdUrl == null || newEmdUrl.equals(oldEmdUrl))
      {
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("Cluster",
            UriUtil.getRelativeURI(uriInfo), "New Monitoring agent cannot be empty or same as old Monitoring Agent", "EMVI-WS-10017");
        return Response.status(Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
      }

      Connection conn = eCtx.getConnection();

      // Validate that the new monitoring agent URL is known and the agent is running.
      String newAgentName = SdkViTargetUtil.getAgentTargetName(conn, newEmdUrl);
      // A URL that matches no agent target gives null here and is rejected as a bad request before
      // any job is made.
      if (newAgentName == null)
      {
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("Cluster",
            UriUtil.getRelativeURI(uriInfo), "The destination agent " + newEmdUrl + " is not exist, please use correct monitoring agent url", "EMVI-WS-10017");
        return Response.status(Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
      }
      // The status of the target agent is read with type oracle_emd; any value other than 1 is
      // rejected with the "UP and Running" message.
      int status = SdkViTargetUtil.getTargetStatus(newAgentName, "oracle_emd", conn);
      if (status != 1)
      {
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("Cluster",
            UriUtil.getRelativeURI(uriInfo), "The destination agent " + newEmdUrl + " should be UP and Running", "EMVI-WS-10017");
        return Response.status(Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
      }

      // Create job
      String jobName = "Vi_Edit_Cluster_MonitoringAgent_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
      // The job name adds a timestamp formatted as year-month-day_hour-minute-second-millisecond
      // to a fixed prefix, so each submission gets a distinct name.
      Job editMonitoringAgentJob = Job.createForNew(jobName, "ViEditMonitoringAgent", "Edit Cluster Monitoring Agent");
      editMonitoringAgentJob.addVariable(new JobVariable("clusterName", clusterName));
      editMonitoringAgentJob.addVariable(new JobVariable("oldEmdUrl", oldEmdUrl));
      editMonitoringAgentJob.addVariable(new JobVariable("newEmdUrl", newEmdUrl));
      // The job runs against the cluster's current agent, found by cluster name and type, not
      // against the new agent; the new URL reaches the job only as the newEmdUrl variable.
      String oldAgentTargetName = SdkViTargetUtil.getMonitoringAgent(conn, clusterName, "oracle_nimbula_cluster");
      editMonitoringAgentJob.addTarget(new JobTarget(oldAgentTargetName, "oracle_emd"));

      // Submit job to enterprise manager
      JobManager.instance().submitJob(conn, editMonitoringAgentJob);

      // Format response
      JobExecution jobEx = new JobExecution(editMonitoringAgentJob);
      // The job id is read through a JobExecution wrapper made after submission, so the job must
      // be submitted before this point.
      String jobId = jobEx.getJobID();
      // The message is built as JSON text and returned as is, so the client receives a JSON
      // object with a message field.
      String responseString = "{ \"message\": \"Edit Cluster Monitoring Agent job is submitted successfully! Job Name is " + jobName + ", Job ID is " + jobId + "\"}";
      response = Response.ok(responseString).build();
    }
    catch (Exception e)
    {
      // Failures from lookup, job creation or submission all return code EMVI-WS-11000, and the
      // request path is the only place the error names.
      response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to edit Monitoring Agent for Cluster", e, "EMVI-WS-11000");
    }
    return response;
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{entityId}/{fragment: virtualservers|storagepools|physicalservers|virtualplatforms|clusters}/{rest: .+?}")
  public Response catchRelativeInvalidPath(@PathParam("entityId") String entityId, @PathParam("fragment") String fragment,
                      @PathParam("rest") String rest)
  {
    // Maps the matched segment to the absolute URI of that top-level collection, which
    // catchInvalidPath then offers as the other path to use.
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
    
    return catchInvalidPath(Constants.getResourceType(this), entityId, rest, alternative);
  }  
  
  /**
   * Builds the bind parameters for the chosen slice and fills a new list through the inherited
   * targetQuery. All uses no parameters, while One and BySite bind the single guid to the one
   * placeholder in their SQL.
   */
  public List<Cluster> getClusters(Slice slice, String guid) throws SQLException
  {
    List<Cluster> clusters = new ArrayList<Cluster>();
    // Stays null for All, whose SQL has no placeholder; the parameter count must match the ? marks
    // that getTargetQuery adds.
    Object[] params = null;

    switch (slice)
    {
    case One:
      params = new Object[] { guid };
      break;
    case BySite:
      params = new Object[] { guid };
      break;
    default:
      break;
    }

    targetQuery(getTargetQuery(slice), params, clusters);
    return clusters;
  }
  
  /**
   * All lists every cluster, One filters by cluster guid, and BySite filters by the guid of the
   * site that contains the clusters.
   */
  public enum Slice
  {
    All, One, BySite
  }

  /**
   * Builds the repository SQL for a slice. Availability, creation date and site association are
   * all outer-joined with Oracle's (+) syntax, so a cluster with no matching row in those tables
   * still appears with nulls.
   */
  public String getTargetQuery(Slice slice)
  {
    String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, "
        + " b.current_status, "
        + " c.created_date, "
        + " d.source_me_guid "
        + "from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, gc_assoc_instances d "
        + "where a.target_guid = b.target_guid(+) and "
        + "a.target_guid = c.entity_guid(+) and "
        + "a.target_guid = d.dest_me_guid(+) and "
        + "d.assoc_type(+) = 'app_composite_contains' and "
        + "a.target_type=\'oracle_nimbula_cluster\'";

    switch (slice)
    {
    case All:
      break;
    case One:
      // hextoraw turns the bound hex string into a raw value so it can be compared with the raw
      // target_guid column.
      query += " and a.target_guid = hextoraw(?)";
      break;
    case BySite:
      // BySite replaces the whole query and inner-joins the association table, so only clusters
      // linked to the given site are returned.
      query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, "
          + " b.current_status, "
          + " c.created_date, "
          + " d.source_me_guid "
          + "from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, gc_assoc_instances d "
          + "where a.target_guid = b.target_guid(+) and "
          + "a.target_guid = c.entity_guid(+) and "
          + "a.target_guid = d.dest_me_guid and "
          + "d.assoc_type = 'app_composite_contains' and "
          + "a.target_type=\'oracle_nimbula_cluster\' and "
          + "d.source_me_guid = hextoraw(?)";
      break;
    default:
      break;
    }
    LOGGER.info("clusters target query:" + query);
    return query;
  }

  /**
   * Maps one row from any of the getTargetQuery variants; column names are uppercase, matching the
   * unquoted aliases in the SELECT.
   */
  @Override
  protected Cluster getTargetFromResultSet(ResultSet rs) throws SQLException
  {
    Cluster ti = new Cluster();

    ti.setTargetType(rs.getString("TARGET_TYPE"));
    ti.setId(rs.getString("TARGET_GUID"));
    ti.setName(rs.getString("TARGET_NAME"));
    ti.setOwner(rs.getString("OWNER"));
    // getInt returns 0 when CURRENT_STATUS is null, which happens for a cluster with no
    // availability row because of the outer join.
    ti.setAvailability(rs.getInt("CURRENT_STATUS"));
    ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));

    String siteGuid = rs.getString("SOURCE_ME_GUID");
    // The site link is set only when an association exists; for BySite rows it is always set
    // because that query uses an inner join.
    if (siteGuid != null)
    {
      // normalize removes redundant path segments before the link is stored, and the link carries
      // no second value (null).
      ti.setSite(new Link(URI.create("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/" + siteGuid).normalize().toString(), null));
    }
    return ti;
  }
}
