/*
 * Serves storage volume targets as JSON over REST: the list and single-item GETs are answered
 * here, while properties, metrics, metric groups and configurations are handed to inherited
 * TargetProducer helpers. Both volume lookups go through getStorageVolumes(Slice, guid). It pairs
 * a slice with its bind parameter, takes SQL from getTargetQuery and fills a list through the
 * inherited targetQuery. getTargetFromResultSet turns one joined row into a VolumeEntity with an
 * optional pool link. Each entity then gets its links set from the request URI before Jackson
 * writes the response body, and the per-request uriInfo field is read by most endpoints.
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
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Class-level path that every endpoint below extends with its own segments; getTargetURISpace
 * returns the same path under the /em/websvcs/restful prefix.
 */
@Path( "/extws/virtualization/infrastructure/v1/storagevolumes" )
public class StorageVolumeProducer extends TargetProducer<StorageVolume.VolumeEntity>
{
  //======= StorageVolumeProducer FIELDS =======//

  @Context
  //
  // Contextual information about the current request.
  //

  protected UriInfo uriInfo;

  /**
   * Shared across all requests; getTargetQuery logs each SQL string it builds through it at info
   * level.
   */
  private static final oracle.sysman.emSDK.util.logging.Logger LOGGER = 
    oracle.sysman.emSDK.util.logging.Logger.getLogger( StorageVolumeProducer.class );


  //======= StorageVolumeProducer OVERRIDES =======//

  @Override
  protected String getTargetURISpace()
  { return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagevolumes"; }


  //======= StorageVolumeProducer FCTS =======//

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  //
  // Return StorageVolumes:
  //
  public Response getStorageVolumes()
  {
    Response response = null;


    try {
      // Slice.All binds no parameter, so the guid argument is ignored and may be null.
      List<StorageVolume.VolumeEntity> storageVolumes = 
        getStorageVolumes( Slice.All, null );

      // Each member's links are based on the collection URI joined with its own id, so every entry
      // points at its item endpoint rather than at the list.
      for ( StorageVolume.VolumeEntity storageVolume : storageVolumes )
        storageVolume.setupLinks( 
          UriUtil.getRelativeURI( uriInfo, 
            storageVolume.getId() ) );

      // The collection's own relative URI, passed to setupTargetCollection for the wrapper around
      // the list.
      String uri = UriUtil.getRelativeURI( uriInfo );


      ObjectMapper mapper   = new ObjectMapper();

      // An empty list is not treated as an error; it is still wrapped and returned with status
      // 200.
      response = 
        Response
          .ok( mapper.writeValueAsString( 
            setupTargetCollection( storageVolumes, uri ) ) )
          .build();
    }
    catch( Exception e )
    {
      // Any exception, from the SQL query through JSON writing, becomes the shared internal-error
      // response tagged EMVI-WS-16003.
      response = 
        handleInternalServerError( 
          Constants.getResourceType( this ), 
          UriUtil.getRelativeURI( uriInfo ), 
          "Trying to get storage volumes", e,
          "EMVI-WS-16003" );
    }

    return response;
  }

  /**
   * Looks up one volume by its guid; the path segment is bound through hextoraw by the One query,
   * so it is expected as a hex string.
   */
  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{storageVolumeId}" )
  //
  // Return a specific StorageVolume:
  //
  public Response getStorageVolume( @PathParam( "storageVolumeId" )
                                    String storageVolumeId )
  {
    Response response = null;


    try {
      List<StorageVolume.VolumeEntity> storageVolumes = 
        getStorageVolumes( Slice.One, storageVolumeId );

      // The query filters on target_guid, but its outer joins to the history and association
      // tables can yield several rows for one volume if those tables hold several. Only exactly
      // one row counts as a hit; more than one falls to the final else and gives a bare 500 with
      // no body.
      if ( storageVolumes.size() == 1 )
      {
        StorageVolume.VolumeEntity storageVolume = 
          storageVolumes.get( 0 );


        // Here the request URI already names the item, so it is used as is instead of appending
        // the id as the list endpoint does.
        storageVolume.setupLinks( 
          UriUtil.getRelativeURI( uriInfo ) );


        ObjectMapper mapper = new ObjectMapper();

        response = 
          Response
            .ok( mapper.writeValueAsString( storageVolume ) )
            .build();
      }
      else if ( storageVolumes.size() == 0 )
      {
        // No row for the guid gives a 404 whose JSON body is an Error carrying code EMVI-WS-10001.
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error =
          new oracle.sysman.emInternalSDK.vi.service.resource.model.Error()
          .NOT_FOUND( 
            Constants.getResourceType( this ), 
            UriUtil.getRelativeURI( uriInfo ),
            null, "EMVI-WS-10001" );

        response = 
          Response
            .status( Response.Status.NOT_FOUND )
            .entity( ( ( new ObjectMapper() ).
              writeValueAsString( error ) ) ).build();
      }
      else
        response = Response.status( Response.Status.INTERNAL_SERVER_ERROR ).build();
    }
    catch( Exception e )
    {
      // Exceptions from the query or serialization are reported with code EMVI-WS-16004 and the
      // requested id in the message.
      response = 
        handleInternalServerError( 
          Constants.getResourceType( this ), 
          UriUtil.getRelativeURI( uriInfo ), 
          "Trying to get storage volume identified by '" + 
          storageVolumeId + "'", e,
          "EMVI-WS-16004" );
    }
    return response;
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/properties" )
  public Response getProperties(
    @PathParam( "id" )
    String id )
  {
    String thisUriStr = UriUtil.getRelativeURI( uriInfo );

    return getPropertiesResponse( id, thisUriStr );
  }

  /**
   * The .+? pattern lets propertyId span several path segments, so an id containing slashes
   * reaches getPropertyResponse whole.
   */
  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/properties/{propertyId: .+?}" )
  public Response getProperty( 
    @PathParam( "id" )
    String id, 
    
    @PathParam( "propertyId" )
    String propertyId )
  {
    String thisUriStr = UriUtil.getRelativeURI( uriInfo );

    return getPropertyResponse( id, propertyId, thisUriStr );
  }


  //------ interface to get metrics and metric series ------//

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics" )
  public Response getMetrics(
    @PathParam( "id" )
    String id )
  {
    // getMetricsByGroup passes a group id in the same slot; here it is null.
    return getMetrics( uriInfo, id, null, this );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}" )
  public Response getMetric(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId )
  {
    return getMetric( uriInfo, entityId, metricId, this );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/keys" )
  public Response getKeyedMetrics( 
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId )
  {
    // Same helper as getKeyedMetric, with null where that endpoint passes keyId.
    return getMetricKeys( uriInfo, entityId, metricId, this, null );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/keys/{keyId}" )
  public Response getKeyedMetric( 
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @PathParam( "keyId" )
    String keyId )
  {
    return getMetricKeys( uriInfo, entityId, metricId, this, keyId );
  }

  /**
   * startEpoch and endEpoch are primitive longs, so JAX-RS injects 0 for either one missing from
   * the query string.
   */
  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/keys/{keyId}/raw" )
  public Response getRawKeyedMetricSeries(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @QueryParam( "startEpoch" )
    long startEpoch,

    @QueryParam( "endEpoch" )
    long endEpoch,

    @PathParam( "keyId" )
    String keyId )
  {
    // The six series endpoints differ only in rollup, the fixed long passed after the epochs, and
    // whether a key is given; the raw pair uses 3600000.
    return getMetricSeries(
      entityId,
      metricId, 
      Metric.Rel.RawRollup,
      startEpoch,
      endEpoch,
      3600000L,
      keyId );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/keys/{keyId}/hourly" )
  public Response getHourlyKeyedMetricSeries(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @QueryParam( "startEpoch" )
    long startEpoch,

    @QueryParam( "endEpoch" )
    long endEpoch,

    @PathParam( "keyId" )
    String keyId )
  {
    // 86400000 is 24 times the raw endpoints' value.
    return getMetricSeries(
      entityId,
      metricId, 
      Metric.Rel.HourlyRollup,
      startEpoch,
      endEpoch,
      86400000L,
      keyId );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/keys/{keyId}/daily" )
  public Response getDailyKeyedMetricSeriesByKeyId(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @QueryParam( "startEpoch" )
    long startEpoch,

    @QueryParam( "endEpoch" )
    long endEpoch,

    @PathParam( "keyId" )
    String keyId )
  {
    // 2592000000 is 30 times the hourly value and exceeds the int maximum of 2147483647, which is
    // why the literal needs the L suffix.
    return getMetricSeries(
      entityId,
      metricId, 
      Metric.Rel.DailyRollup,
      startEpoch,
      endEpoch,
      2592000000L,
      keyId );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/raw" )
  public Response getRawMetricSeries(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @QueryParam( "startEpoch" )
    long startEpoch,

    @QueryParam( "endEpoch" )
    long endEpoch )
  {
    // Unkeyed form of getRawKeyedMetricSeries: same rollup and constant, with null in place of
    // keyId.
    return getMetricSeries(
      entityId,
      metricId, 
      Metric.Rel.RawRollup,
      startEpoch,
      endEpoch,
      3600000L,
      null );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/hourly" )
  public Response getHourlyMetricSeries(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @QueryParam( "startEpoch" )
    long startEpoch,

    @QueryParam( "endEpoch" )
    long endEpoch )
  {
    // Unkeyed form of getHourlyKeyedMetricSeries.
    return getMetricSeries(
      entityId,
      metricId, 
      Metric.Rel.HourlyRollup,
      startEpoch,
      endEpoch,
      86400000L,
      null );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metrics/{metricId}/daily" )
  public Response getDailyMetricSeries(
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricId" )
    String metricId,

    @QueryParam( "startEpoch" )
    long startEpoch,

    @QueryParam( "endEpoch" )
    long endEpoch )
  {
    // Unkeyed form of getDailyKeyedMetricSeriesByKeyId.
    return getMetricSeries(
      entityId,
      metricId, 
      Metric.Rel.DailyRollup,
      startEpoch,
      endEpoch,
      2592000000L,
      null );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metricgroups/{metricGroupId}/metrics" )
  public Response getMetricsByGroup(
    @PathParam( "id" )
    String id,

    @PathParam( "metricGroupId" )
    String metricGroupId )
  {
    // Shares the getMetrics helper with the plain metrics endpoint, but supplies the group id
    // instead of null.
    return getMetrics( uriInfo, id, metricGroupId, this );
  }

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metricgroups" )
  public Response getMetricGroups( 
    @PathParam( "id" )
    String entityId )
  {
    return getMetricGroups( uriInfo, entityId, this );
  }


  /**
   * Overloads getMetricGroups with a group id segment and delegates to the singular getMetricGroup
   * helper.
   */
  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{id}/metricgroups/{metricGroupId}" )
  public Response getMetricGroups( 
    @PathParam( "id" )
    String entityId,

    @PathParam( "metricGroupId" )
    String metricGroupId )
  {
    return getMetricGroup( uriInfo, entityId, metricGroupId, this );
  }

  //
  // ---------- CONFIGURATION SECTION -------------
  //

  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{entityId}/configurations" )
  public Response getConfigurations( 
    @PathParam( "entityId" )
    String entityId )
  {
    String thisUriStr = UriUtil.getRelativeURI( uriInfo );

    return getConfigurationsResponse( entityId, thisUriStr );
  }

  /**
   * As with properties, .+? lets configId contain slashes; the DELETE and PUT below use the same
   * pattern.
   */
  @GET
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{entityId}/configurations/{configId: .+?}" )
  public Response getConfigurations(
    @PathParam( "entityId" )
    String entityId,

    @PathParam( "configId" )
    String configId )
  {
    String thisUriStr = UriUtil.getRelativeURI( uriInfo );

    return 
      getConfigurationsResponse( entityId, configId, thisUriStr );
  }

  /**
   * Unlike the other configuration endpoints, this one declares no media type and does not read
   * uriInfo.
   */
  @DELETE
  @Path( "/{entityId}/configurations/{configId: .+?}" )
  public Response deleteConfiguration(
    @PathParam( "entityId" )
    String entityId,

    @PathParam( "configId" )
    String configId )
  {
    return deleteConfigurationResponse( entityId, configId );
  }

  /**
   * The JSON request body is bound to EntityConfiguration by the JAX-RS provider before this
   * method runs.
   */
  @PUT
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{entityId}/configurations/{configId: .+?}" )
  public Response putConfiguration( 
    @PathParam( "entityId" )
    String entityId,

    @PathParam( "configId" )
    String configId,

    EntityConfiguration configuration )
  {
    String thisUriStr = UriUtil.getRelativeURI( uriInfo );

    return 
      putConfigurationResponse( 
        entityId, configId, configuration, thisUriStr );
  }

  /**
   * Creates a configuration under the collection URI, so no configId appears in the path.
   */
  @POST
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  @Path( "/{entityId}/configurations" )
  public Response postConfiguration( 
    @PathParam( "entityId" )
    String entityId,

    EntityConfiguration configuration )
  {
    String thisUriStr = UriUtil.getRelativeURI( uriInfo );

    return 
      postConfigurationResponse( 
        entityId, configuration, thisUriStr );
  }


  //======= StorageVolumeProducer HELPERS =======//

  public enum Slice
  { All, One, BySite, ByPool; }

  //
  // Return a set of StorageVolumes determined by slice:
  //
  public
  List<StorageVolume.VolumeEntity> 
  getStorageVolumes( Slice slice, String guid )
    throws SQLException
  {
    // targetQuery appends rows to this list; a lookup that matches nothing returns it empty rather
    // than null.
    List<StorageVolume.VolumeEntity> storageVolumes = 
      new ArrayList<StorageVolume.VolumeEntity>();

    // Left null for All, whose query has no placeholder; One, BySite and ByPool each add exactly
    // one ?, so each gets a one-element array holding the guid.
    Object params[] = null;
    switch( slice )
    {
      case All:
        //
        // No params.
        //
        break;

      case One:
        params = new Object[] { guid };
        break;

      case BySite:
        params = new Object[] { guid };
        break;

      case ByPool:
        params = new Object[] { guid };
        break;
    }

    // Query and params must agree: passing a placeholder-bearing slice without its array, or the
    // reverse, would fail at bind time.
    targetQuery( getTargetQuery( slice ), params, storageVolumes );

    return storageVolumes;
  }

  //
  // Return mgmt_targets query determined by slice:
  //
  public String getTargetQuery( Slice slice )
  {
    // Oracle's (+) marks the optional side, so a volume with no availability, history or
    // association row still comes back, with nulls in those columns. Putting (+) on d.assoc_type
    // keeps that filter inside the outer join; volumes lacking an 'app_composite_contains'
    // association therefore stay in the result.
    String query = "" +
      "select" +
      " a.target_type" + // 0
      ", a.target_guid" + // 1
      ", a.target_name" + // 2
      ", a.owner" + // 3
      ", a.load_timestamp" + // 4
      ", a.emd_url" + // 5
      ",  b.current_status" + // 6
      ",  c.created_date" + // 7
      ",  d.source_me_guid" + // 8
      "" +
      " from" +
      " mgmt_targets a" +
      ", mgmt_current_availability b" +
      ", mgmt_manageable_entities_hist c" +
      ", gc_assoc_instances d" +
      "" +
      " where" +
      " a.target_guid = b.target_guid(+)" +
      " and" +
      " a.target_guid = c.entity_guid(+)" +
      " and" +
      " a.target_guid = d.dest_me_guid(+)" +
      " and" +
      " d.assoc_type(+) = 'app_composite_contains'" +
      " and" +
      " a.target_type='oracle_si_storage_volume'";
    // Every case except BySite appends to the base query; BySite replaces it.
    switch ( slice )
    {
      case One:
        // The guid arrives as a hex string; hextoraw converts it to RAW before the comparison.
        query +=
          " and" +
          " a.target_guid = hextoraw(?)";
        break;

      case BySite:
        // Same columns and tables, but the association join has no (+) and so is an inner join:
        // only volumes linked under 'app_composite_contains' to the given source guid are
        // returned.
        query =
          "select" +
          " a.target_type" + // 0
          ", a.target_guid" + // 1
          ", a.target_name" + // 2
          ", a.owner" + // 3
          ", a.load_timestamp" + // 4
          ", a.emd_url" + // 5
          ",  b.current_status" + // 6
          ",  c.created_date" + // 7
          ",  d.source_me_guid" + // 8
          "" +
            " from" +
            " mgmt_targets a" +
            ", mgmt_current_availability b" +
            ", mgmt_manageable_entities_hist c" +
            ", gc_assoc_instances d" +
            "" +
            " where" +
            " a.target_guid = b.target_guid(+)" +
            " and" +
            " a.target_guid = c.entity_guid(+)" +
            " and" +
            " a.target_guid = d.dest_me_guid" +
            " and" +
            " d.assoc_type = 'app_composite_contains'" +
            " and" +
            " a.target_type='oracle_si_storage_volume'" +
            " and" +
            " d.source_me_guid = hextoraw(?)";
        break;

      case ByPool:
        // Appended to the outer-joined query without (+), this filter drops rows where d was
        // null-filled, so only volumes associated with the given source guid remain.
        query +=
          " and" +
          " d.source_me_guid = hextoraw(?)";
        break;

      case All:
        break;
    }

    // Logged on every call, including each single-volume lookup.
    LOGGER.info( "storageVolumes target query:" + query );

    return query;
  }

  //
  // Return a StorageVolume from resultSet:
  //
  @Override
  protected
  StorageVolume.VolumeEntity
  getTargetFromResultSet( ResultSet rs )
  throws
    SQLException
  {
    // Columns are read by name, so the order of the select list can change without touching this
    // method.
    StorageVolume.VolumeEntity storageVolume = 
      new StorageVolume.VolumeEntity();


    storageVolume.setTargetType( rs.getString( "TARGET_TYPE" ) );

    storageVolume.setId( rs.getString( "TARGET_GUID" ) );
    storageVolume.setName( rs.getString( "TARGET_NAME" ) );
    storageVolume.setOwner( rs.getString( "OWNER" ) );

    // CURRENT_STATUS comes from an outer join; when it is SQL NULL, JDBC getInt returns 0.
    storageVolume.setAvailability( rs.getInt( "CURRENT_STATUS" ) );
    storageVolume.setMonitoringAgentUrl( 
      rs.getString( "EMD_URL" ) );

    // Null when the volume has no matching association row, in which case the storage pool link
    // stays unset.
    String poolGuid = rs.getString( "SOURCE_ME_GUID" );
    // Example: a guid ABC yields
    // /em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools/ABC. normalize()
    // collapses any . or .. segments, and URI.create throws IllegalArgumentException if the guid
    // holds characters not allowed in a URI.
    if ( poolGuid != null )
      storageVolume
        .setStoragePool( 
          new Link( 
            URI.create(
              "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools/" +
              poolGuid )
              .normalize()
              .toString(), null ) );

    return storageVolume;
  }
}
