/*
 * Serves the sites part of the virtualization REST API. Site rows come from the management
 * repository through SQL, and each site's clusters, platforms, servers, storage, networks,
 * tenants, users, quotas, attachments and templates are handed off to sibling producer classes.
 * Handlers read the injected UriInfo to build self links and the uri field of error bodies. Most
 * GET handlers check the Accept header: the exact value application/discovery+json returns a plain
 * JSON list from a discovery call, and any other value returns entities wrapped by
 * setupEntityCollection. Failures go to the overridden handleInternalServerError, which turns
 * three message codes into specific errors and passes everything else to TargetProducer.
 * Registering, editing and deregistering a site only submit work and reply with a job id.
 */
package oracle.sysman.vi.webservice.producer.v1;

import com.sun.jersey.core.header.FormDataContentDisposition;
import com.sun.jersey.multipart.FormDataParam;

import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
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
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.AgentLoadBalancingService;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.AgentLoadBalancingServiceFactory;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryFactory;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryManager;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Cluster;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.PhysicalServer;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Server;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Site;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.VirtualPlatform;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSRecord;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSZone;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPPool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.SecurityList;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePools;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Error;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.JobExecution;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.ViDeregisterSiteTargetJob;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONObject;

/**
 * Root resource for the sites collection. TargetProducer<Site> supplies targetQuery, the
 * collection and entity wrappers, the property, metric and configuration helpers, and the default
 * error mapping that the handlers below reuse. Each sibling producer (cluster, storage, network,
 * tenant, user, quota, attachment, template) is created as a local inside the handler that needs
 * it. Its state therefore lasts only for that one call.
 */
@Path("/extws/virtualization/infrastructure/v1/sites")
public class SiteProducer extends TargetProducer<Site>
{
    /**
     * Injected by the JAX-RS runtime with the current request's URI data. UriUtil.getRelativeURI
     * reads it to build self links, collection URIs and the uri of error bodies, and the not-found
     * branch of handleInternalServerError also reads it directly. Because it describes the request
     * being served, it is only meaningful inside a handler call.
     */
    @Context
    protected UriInfo uriInfo;
    /**
     * Writes the generated site SQL and exceptions that map to specific errors at finest level,
     * and failures to serialize an error body at severe level.
     */
    private static final Logger LOGGER = Logger.getLogger(SiteProducer.class);

    @Override
    protected String getTargetURISpace()
    {
        return "/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites";
    }
        
    /**
     * Lists every site target. getTargetQuery(true) leaves out the guid filter, so targetQuery
     * runs with a null parameter array and fills the list from the result rows through
     * getTargetFromResultSet. Each site gets a self link built by UriUtil from the request URI and
     * its guid, and setupTargetCollection then wraps the list with the collection URI before
     * Jackson writes it. A failure in the query, the link building or the serialization becomes a
     * handleInternalServerError response with code EMVI-WS-11000.
     */
    @GET
    @Produces("application/json")
    public Response getSites()
    {
        Response response = null;
        
        try
        {
            List<Site> sites = new ArrayList<>();
            // A null second argument means the query has no bind variables. The multiple form has
            // no placeholder, so passing values here would not match the statement.
            targetQuery(getTargetQuery(true), null, sites);
           
            for (Site site : sites)
            {
                // Each link addresses the site by guid, so following it reaches getSite through
                // the first, guid-based lookup.
                site.setupLinks(UriUtil.getRelativeURI(uriInfo, site.getId()));
            }
           
            String uri = UriUtil.getRelativeURI(uriInfo);
            response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(sites, uri))).build();
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get sites", e, "EMVI-WS-11000");
        }
        
        return response;
    }
        
    /**
     * Returns one site, looked up first by guid and then by target name, so both .../sites/{guid}
     * and .../sites/{name} resolve. When both lookups come back empty the reply is 404 with
     * EMVI-WS-10001. An exception from the name lookup or from serialization goes to
     * handleInternalServerError with EMVI-WS-11001. Exceptions from the guid lookup are swallowed,
     * so a database problem there shows up only if the name lookup fails too.
     */
    @GET
    @Produces("application/json")
    @Path("/{siteId}")
    public Response getSite(@PathParam("siteId") String siteId) 
    {
        Response response = null;
        
        try
        {      
            Site site = null;
            
            //try to get a site by guid
            try {
                // The guid query wraps the bind in hextoraw, so a value that is not hexadecimal,
                // such as a target name, makes the database raise an error rather than return no
                // rows.
                site = retrieveSite(getTargetQuery(false), siteId);
            }catch (Exception e) {
                //ignore, we could end up here if user is provides targetName as the identifier
            }
            
            //if site not found by guid, try to retrieve target by name
            if(site == null){
                site = retrieveSite(getTargetQueryWithSiteName(), siteId);
            }
           
            //respond with a 404 if we were unable to find vsite using both guid and targetName
            if (site != null)
            {
                // The self link is the request URI unchanged, so a site fetched by name keeps a
                // name-based link and one fetched by guid keeps a guid link.
                site.setupLinks(UriUtil.getRelativeURI(uriInfo));
                response = Response.ok(new ObjectMapper().writeValueAsString(site)).build();
            }
            else
            {
                // The identifier goes into the message exactly as received, before any
                // lookup-specific conversion.
                Error error = new Error().NOT_FOUND(Constants.getResourceType(this),
                        UriUtil.getRelativeURI(uriInfo), "Trying to get Site with identifier '" + siteId + "'", "EMVI-WS-10001");
                response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            }
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site with identifier '" + siteId + "'", e, "EMVI-WS-11001");
        }
        
        return response;
    }
    
    /**
     * Runs the given single-bind query with siteId as its only parameter and returns the first
     * Site collected, or null when no row matched. Any extra rows are ignored. Exceptions from
     * targetQuery are not caught here, and getSite relies on that to tell a failed guid lookup
     * from an empty one.
     */
    private Site retrieveSite(String query,String siteId) throws Exception{
        List<Site> sites = new ArrayList<>();
        Site site=null;
        targetQuery(query, new Object[]{siteId}, sites);
        if (sites.size() > 0)
        {
            site = sites.get(0);
        }
        return site;
    }
    
    /**
     * Lists the clusters of one site through ClusterProducer's BySite slice. The site id is passed
     * through as given, with no existence check here, so what an unknown id returns is up to
     * ClusterProducer. Self links point at the top-level clusters resource rather than under this
     * site, while the collection wrapper built by the cluster producer carries this request's URI.
     * Failures report EMVI-WS-11002.
     */
    @GET
    @Produces("application/json")
    @Path("/{siteId}/clusters")
    public Response getClusters(@PathParam("siteId") String siteId)
    {
        Response response = null;
        
        try
        {
            ClusterProducer cp = new ClusterProducer();
            // ClusterProducer is a plain local instance, so its setupTargetCollection is used
            // instead of this class's own so that the wrapper matches the cluster type.
            List<Cluster> clusters = cp.getClusters(ClusterProducer.Slice.BySite, siteId);
            for (Cluster cluster : clusters)
            {
                // Example: cluster id C7 gets the absolute link .../infrastructure/v1/clusters/C7.
                // The sites prefix is not used, so clients reach the cluster's own endpoints.
                cluster.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/" + cluster.getId());
            }
           
            String uri = UriUtil.getRelativeURI(uriInfo);
            response = Response.ok(new ObjectMapper().writeValueAsString(cp.setupTargetCollection(clusters, uri))).build();
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's clusters", e, "EMVI-WS-11002");
        }
        
        return response;
    }
    
    /**
     * Same shape as getClusters, for virtual platforms. The optional monitoringMode query
     * parameter is passed through unchanged, and when the client omits it JAX-RS injects null,
     * which VirtualPlatformProducer receives as is. Links point at the top-level virtualplatforms
     * resource, and failures report EMVI-WS-11003.
     */
    @GET
    @Produces("application/json")
    @Path("/{siteId}/virtualplatforms")
    public Response getVirtualPlatforms(@PathParam("siteId") String siteId, @QueryParam("monitoringMode") String monMode)
    {
        Response response = null;
        
        try
        {
            VirtualPlatformProducer vp = new VirtualPlatformProducer();
            List<VirtualPlatform> virtualPlatforms = vp.getVirtualPlatforms(VirtualPlatformProducer.Slice.BySite, siteId, monMode);

            for (VirtualPlatform virtualPlatform : virtualPlatforms)
            {
                virtualPlatform.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms/" + virtualPlatform.getId());
            }
            
            String uri = UriUtil.getRelativeURI(uriInfo);
            response = Response.ok(new ObjectMapper().writeValueAsString(vp.setupTargetCollection(virtualPlatforms, uri))).build();
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Virtual Platforms", e, "EMVI-WS-11003");
        }
        
        return response;
    }
    
    /**
     * Physical servers of the site from PhysicalServerProducer's BySite slice. Each is linked
     * under the top-level physicalservers resource, and the collection wrapper comes from that
     * producer. Failures report EMVI-WS-11004.
     */
    @GET
    @Produces("application/json")
    @Path("/{siteId}/physicalservers")
    public Response getPhysicalServers(@PathParam("siteId") String siteId)
    {
        Response response = null;
        
        try
        {
            PhysicalServerProducer sp = new PhysicalServerProducer();
            List<PhysicalServer> servers = sp.getServers(PhysicalServerProducer.Slice.BySite, siteId);
            
            for (PhysicalServer server : servers)
            {
                server.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers/" + server.getId());
            }
            
            String uri = UriUtil.getRelativeURI(uriInfo);
           response = Response.ok(new ObjectMapper().writeValueAsString(sp.setupTargetCollection(servers, uri))).build();
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Physical Servers", e, "EMVI-WS-11004");
        }
        
        return response;
    }
    
    /**
     * Virtual servers of the site from ServerProducer's BySite slice, called with null as the
     * third argument. Each is linked under the top-level virtualservers resource. Failures report
     * EMVI-WS-11005.
     */
    @GET
    @Produces("application/json")
    @Path("/{siteId}/virtualservers")
    public Response getServers(@PathParam("siteId") String siteId)
    {
        Response response = null;
        
        try
        {
            ServerProducer sp = new ServerProducer();
            List<Server> servers = sp.getServers(ServerProducer.Slice.BySite, siteId, null);

            for (Server server : servers)
            {
                server.setupLinks("/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers/" + server.getId());
            }
            
            String uri = UriUtil.getRelativeURI(uriInfo);
            response = Response.ok(new ObjectMapper().writeValueAsString(sp.setupTargetCollection(servers, uri))).build();
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Virtual Servers", e, "EMVI-WS-11005");
        }
        
        return response;
    }
    
    /**
     * Returns the site's storage pools in one of two shapes. JAX-RS injects the Accept header as a
     * raw string, or null when the client sent none. The entity shape links each pool by appending
     * its name to the request URI and wraps the list with setupEntityCollection. The discovery
     * shape returns StorageProducer's list of strings for the whole site, asked for with a null
     * container. Both shapes report failures as EMVI-WS-11006.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/storagepools")
    public Response getStoragePools(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        // Computed before the branch because the entity path uses it both as the collection URI
        // and as the base of every pool link.
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        StorageProducer sp = new StorageProducer();
        
        // Only an Accept header of exactly "application/discovery+json" selects discovery. Any
        // other value, or no header at all, gets the JSON entity representation.
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                // The pool entities come back already populated; this handler only adds links and
                // copies them into a list of the common EntityInstance type that
                // setupEntityCollection takes.
                List<StoragePools.StoragePoolsEntity> storagePools =sp.getStoragePools(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(StoragePools.StoragePoolsEntity p: storagePools){
                    // The name is appended unencoded. URI.create throws IllegalArgumentException
                    // for characters outside URI syntax, which lands in the catch below, and
                    // normalize removes dot segments from the joined path.
                    p.setupLinks(URI.create(uri + p.getName()).normalize().toString());
                    entities.add(p);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Storage Pools", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            // Reached only for the exact discovery type: the test above sent every other value,
            // null included, to the entity branch.
            try
            {
              // A null container asks for discovery across the whole site. The single-pool
              // endpoint passes its path id in the same position.
              List<String> result  = sp.discoveryStoragePools(siteId, null);  
              response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Storage Pools", e, "EMVI-WS-11006");
            }
        }
               
        return response;
    }    
     
    /**
     * Volume counterpart of getStoragePools. Entity mode links each volume by name under the
     * request URI and wraps the list with setupEntityCollection. Discovery mode calls
     * StorageProducer.discoveryStorageVolumes for the whole site with a null container. Both modes
     * share EMVI-WS-11006 with the pool and tenant listings, so the code alone does not say which
     * collection failed.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/storagevolumes")
    public Response getStorageVolumes(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        StorageProducer sp = new StorageProducer();
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<StorageVolume.StorageVolumeEntity> volumes =sp.getStorageVolumes(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                for(StorageVolume.StorageVolumeEntity v: volumes){
                    v.setupLinks(URI.create(uri+v.getName()).normalize().toString());
                    entities.add(v);
                }
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Storage Volumes", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            try{
                List<String> result  = sp.discoveryStorageVolumes(siteId, null);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();                
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Storage Volumes", e, "EMVI-WS-11006");
            }
        }
               
        return response;
    }
    
    /**
     * Fetches one volume whose name may span several path segments, because the template regex .+?
     * also matches slashes. JAX-RS has already decoded the path value once, and URLDecoder decodes
     * it again, which also turns a plus sign into a space. A leading slash is then added. Example:
     * .../storagevolumes/acct/vol1 is looked up as /acct/vol1, and a+b becomes /a b. A null result
     * is a 404 with EMVI-WS-10001, and other failures use EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/storagevolumes/{volumeId: .+?}")
    public Response getStorageVolume(@PathParam("siteId") String siteId, @PathParam("volumeId") String volumeId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);
        StorageProducer sp = new StorageProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                StorageVolume.StorageVolumeEntity entity = sp.getStorageVolume(siteId,"/"+URLDecoder.decode(volumeId,"UTF-8")); 
                if(entity != null)
                {
                    // The request URI already names this volume, so it serves as the self link
                    // unchanged.
                    entity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("StorageVolume", uri, "Trying to get StorageVolume with identifier '" + volumeId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                }
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get StorageVolume with identifier '" + volumeId + "'", e, "EMVI-WS-11016");
            }
        }else if(header.equals("application/discovery+json")){
            try{
                // Discovery takes the path value as the container exactly as JAX-RS delivered it,
                // with no second decode and no slash prefix.
                List<String> result  = sp.discoveryStorageVolumes(siteId, volumeId);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover StorageVolume with container '" + volumeId + "'", e, "EMVI-WS-11016");
            }
        
        }
               
        return response;
    }
    
    /**
     * Single-pool lookup built the same way as getStorageVolume. The twice-decoded, slash-prefixed
     * poolId goes to getStoragePool, so pool /acct/p1 is reached at .../storagepools/acct/p1. A
     * missing pool is a 404 with EMVI-WS-10001. Lookup and discovery failures both report
     * EMVI-WS-11016, the same code as the volume lookup.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/storagepools/{poolId: .+?}")
    public Response getStoragePool(@PathParam("siteId") String siteId, @PathParam("poolId") String poolId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        StorageProducer sp = new StorageProducer();        
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                StoragePools.StoragePoolsEntity entity = sp.getStoragePool(siteId,"/"+URLDecoder.decode(poolId,"UTF-8")); 
                if(entity != null)
                {
                    entity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("StoragePool", uri, "Trying to get StoragePool with identifier '" + poolId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                    
                }
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get StoragePool with identifier '" + poolId + "'", e, "EMVI-WS-11016");
            }
        }else if(header.equals("application/discovery+json")){
            try{
                List<String> result  = sp.discoveryStoragePools(siteId, poolId);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover StoragePool with container '" + poolId + "'", e, "EMVI-WS-11016");
            }
        }
               
        return response;
    }  
    
    /**
     * Creates a volume from the raw JSON body through StorageProducer. The returned StorageVolume
     * is wrapped in its entity class so that the self link can be the request URI plus the new
     * entity's id. The reply is 200 with the entity. A ViServiceException adds its root-cause
     * message to the error text, and any other exception gets a generic message. Both report
     * EMVI-WS-11019, a code shared by most create, update and delete handlers in this class.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/storagevolumes")
    public Response createStorageVolume(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            StorageProducer sp = new StorageProducer();
            
            StorageVolume volume = sp.createStorageVolume(siteId, json);
            
            StorageVolume.StorageVolumeEntity entity = new StorageVolume.StorageVolumeEntity(volume);
            // Creation links use getId, while the pool and volume listings link by getName, so a
            // created volume's link may differ in form from its link in the listing.
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create StorageVolume fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create StorageVolume fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }    
    
    /**
     * vEthernet listing for the site from NetworksProducer, each entry linked by name under the
     * request URI as in the storage listings. With the discovery Accept value it calls
     * discoveryVEthernets for the whole site. Both modes report EMVI-WS-11007.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vethernets")
    public Response getVEthernets(@PathParam("siteId") String siteId,@HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
                
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<VEthernet.VEthernetEntity> vethernets =np.getVEthernets(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(VEthernet.VEthernetEntity vethernet: vethernets){
                    vethernet.setupLinks(URI.create(uri + vethernet.getName()).normalize().toString());
                    entities.add(vethernet);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's VEthernets", e, "EMVI-WS-11007");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
                List<String> result  = np.discoveryVEthernets(siteId, null);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's VEthernets", e, "EMVI-WS-11007");
            }
        }
               
        return response;
    }  
    
    /**
     * Looks up one vEthernet by its twice-decoded id with a leading slash added, as the storage
     * lookups do, so .../vethernets/acct/eth0 looks up /acct/eth0. This method uses a plain else
     * for discovery, which behaves the same as the else-if elsewhere because only the exact
     * discovery type reaches it. A missing entry is a 404 with EMVI-WS-10001, and failures in both
     * modes report EMVI-WS-11008.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vethernets/{networkId: .+?}")
    public Response getVEthernet(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId, @HeaderParam("Accept") String header)    
    {
        Response response = null;
        
        String uri = UriUtil.getRelativeURI(uriInfo);
        NetworksProducer np = new NetworksProducer();        
        
        if (!"application/discovery+json".equals(header))
        {
        
            try
            {
                VEthernet.VEthernetEntity vethernet = np.getVEthernet(siteId, "/"+URLDecoder.decode(networkId, "UTF-8"));
                
                if(vethernet != null){
                    vethernet.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(vethernet)).build();
                }else{
                    Error error = new Error().NOT_FOUND("VEthernet", uri, "Trying to get VEthernet with identifier '" + networkId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                }
            }
                catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get VEthernet with identifier '" + networkId + "'", e, "EMVI-WS-11008");
            }
        }else{
            try
            {
                List<String> result  = np.discoveryVEthernets(siteId,networkId);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover VEthernet with container '" + networkId + "'", e, "EMVI-WS-11008");
            }
        }
               
        return response;
    }
    
    /**
     * Creates a vEthernet from the raw JSON body, which NetworksProducer parses. The returned
     * VEthernet is wrapped in its entity class so that the self link can use the new id. Failures
     * report EMVI-WS-11019, with the root cause included when a ViServiceException is thrown.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/vethernets")
    public Response createVethernet(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();
            
            VEthernet net = np.createVEthernet(siteId, json);
            
            VEthernet.VEthernetEntity networkEntity = new VEthernet.VEthernetEntity(net);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create VEthernet fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create VEthernet fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }  
    
    /**
     * IP reservations are linked by getId rather than by name, unlike vEthernets and storage
     * objects, so each entry's self link is the request URI followed by its id. Discovery asks for
     * the whole site with a null container. Listing and discovery failures report EMVI-WS-11009.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/ipreservations")
    public Response getIpReservations(@PathParam("siteId") String siteId,@HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<IPReservation.IPReservationEntity> networkEntities =np.getIpReservations(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(IPReservation.IPReservationEntity networkEntity: networkEntities){
                    networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                    entities.add(networkEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's IP Reservations", e, "EMVI-WS-11009");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
                List<String> result  = np.discoveryIPReservations(siteId, null);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's IP Reservations", e, "EMVI-WS-11009");
                
            }
        
        }
        return response;
    }    
    
    /**
     * Same flow as the other create handlers, but failures report EMVI-WS-11020, and the message
     * starts with "Fail to create IPReservation", followed by the root cause for a
     * ViServiceException.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/ipreservations")
    public Response createIPReservation(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();
            
            IPReservation ipr = np.createIPReservation(siteId, json);
            
            IPReservation.IPReservationEntity iprEntity = new IPReservation.IPReservationEntity(ipr);
            iprEntity.setupLinks(URI.create(uri + iprEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(iprEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Fail to create IPReservation. Cause:"+e.getRootCauseMessage(), e, "EMVI-WS-11020");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Fail to create IPReservation.", e, "EMVI-WS-11020");
        }
        
        return response;
        
    }   
    
    /**
     * Unlike the vEthernet and storage lookups, the decoded id is passed without a leading slash,
     * so NetworksProducer receives exactly what the caller put after ipreservations/. The .+?
     * template still allows ids with slashes. A missing reservation is a 404 with EMVI-WS-10001,
     * and failures in both modes report EMVI-WS-11010.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/ipreservations/{networkId: .+?}")
    public Response getIpReservation(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId,@HeaderParam("Accept") String header)    
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);
        
        NetworksProducer np = new NetworksProducer();           
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                IPReservation.IPReservationEntity networkEntity = np.getIpReservation(siteId, URLDecoder.decode(networkId, "UTF-8"));
                
                if(networkEntity != null)
                {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("IpReservation", uri, "Trying to get IP Reservation with identifier '" + networkId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                    
                }
            }
                catch (Exception e)
            {
                    response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get IPReservation with identifier '" + networkId + "'", e, "EMVI-WS-11010");
            }
        }else if(header.equals("application/discovery+json")){
            try{
            List<String> result  = np.discoveryIPReservations(siteId, networkId);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover IPReservation with identifier '" + networkId + "'", e, "EMVI-WS-11010");
            }
        }
        
        return response;
    }    
       
    /**
     * IP pools listed with id-based links, or discovered across the site with a null container
     * when the discovery type is requested. Both modes report EMVI-WS-11011, which the DNS record
     * handlers reuse.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/ippools")
    public Response getIpPools(@PathParam("siteId") String siteId,@HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<IPPool.IPPoolEntity> networkEntities =np.getIpPools(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(IPPool.IPPoolEntity networkEntity: networkEntities){
                    networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                    entities.add(networkEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's IP Pools", e, "EMVI-WS-11011");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
                List<String> result  = np.discoveryIPPools(siteId, null);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's IP Pools", e, "EMVI-WS-11011");
                
            }
        
        }
        return response;
    }  
    
    /**
     * Single IP pool looked up by the decoded id with no slash prefix. Discovery passes the raw
     * path value as the container. A missing pool is a 404 with EMVI-WS-10001, and other failures
     * report EMVI-WS-11012.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/ippools/{networkId: .+?}")
    public Response getIpPool(@PathParam("siteId") String siteId,@PathParam("networkId") String networkId,@HeaderParam("Accept") String header)    
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);
        NetworksProducer np = new NetworksProducer();    
        if (!"application/discovery+json".equals(header))
        {
        
            try
            {
                IPPool.IPPoolEntity  networkEntity =np.getIpPool(siteId, URLDecoder.decode(networkId, "UTF-8"));
                
                if(networkEntity != null)
                {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("IpPool", uri, "Trying to get IP Pool with identifier '" + networkId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                                        
                }
            }
                catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get IPPool with identifier '" + networkId + "'", e, "EMVI-WS-11012");
            }
        }else if(header.equals("application/discovery+json")){
        
            try
            {
                List<String> result  = np.discoveryIPPools(siteId, networkId);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                
            }
                catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover IPPool with container '" + networkId + "'", e, "EMVI-WS-11012");
            }
        }  
        
        return response;
    }    
    
    /**
     * DNS zones of the site, linked by id in entity mode or discovered across the site with a null
     * container. Both modes report EMVI-WS-11013.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/dnszones")
    public Response getDnsZones(@PathParam("siteId") String siteId,@HeaderParam("Accept") String header)
    {
    
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<DNSZone.DNSZoneEntity> networkEntities =np.getDnsZones(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(DNSZone.DNSZoneEntity networkEntity: networkEntities){
                    networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                    entities.add(networkEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's DNS Zones", e, "EMVI-WS-11013");
            }
        }else if(header.equals("application/discovery+json")){
                try
                {
                    List<String> result  = np.discoveryDnsZones(siteId, null);
                    response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                    
                }catch(Exception e)
                {
                    response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's DNS Zones", e, "EMVI-WS-11013");
                    
                }
        
        }
        return response;
    }  
    
    /**
     * The networkId template here has no regex, so JAX-RS matches it against a single path
     * segment, unlike the .+? templates used for most other lookups. The zone's records live one
     * level deeper at .../dnszones/{id}/dnsrecords. The decoded id is passed without a slash
     * prefix. A missing zone is a 404 with EMVI-WS-10001, and other failures report EMVI-WS-11014.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/dnszones/{networkId}")
    public Response getDnsZone(@PathParam("siteId") String siteId,@PathParam("networkId") String networkId,@HeaderParam("Accept") String header)    
    {
         Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);
        NetworksProducer np = new NetworksProducer();            
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                DNSZone.DNSZoneEntity networkEntity =np.getDnsZone(siteId, URLDecoder.decode(networkId, "UTF-8"));
                
                if(networkEntity != null)
                {
                    // Here the self link is the request URI itself, which already names the
                    // entity.
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("DnsZone", uri, "Trying to get DNS Zone with identifier '" + networkId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                    
                }
            }
                catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get DNSZone with identifier '" + networkId + "'", e, "EMVI-WS-11014");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
            List<String> result  = np.discoveryDnsZones(siteId, networkId);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover DNSZone with container '" + networkId + "'", e, "EMVI-WS-11014");
            }
        }
        return response;
    }    
    
    /**
     * Service networks listed with id-based links, or discovered across the site with a null
     * container. Failures report EMVI-WS-11015, a code the vnet, vnet reservation and vnet access
     * listings also use.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/servicenetworks")
    public Response getServiceNetworks(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<ServiceNetwork.ServiceNetworkEntity> networkEntities =np.getServiceNetworks(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(ServiceNetwork.ServiceNetworkEntity networkEntity: networkEntities){
                    networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                    entities.add(networkEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Service Networks", e, "EMVI-WS-11015");
            }
        }else if(header.equals("application/discovery+json")){
                
                try
                {
                List<String> result  = np.discoveryServiceNetworks(siteId, null);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                }catch(Exception e)
                {
                    response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Service Networks", e, "EMVI-WS-11015");
                    
                }
        
        }
        return response;
    }  
    
    /**
     * Creates a service network from the raw JSON body and echoes the created entity linked by its
     * new id. Failures report EMVI-WS-11019, with the root cause included for a
     * ViServiceException.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/servicenetworks")
    public Response createServiceNetwork(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();
            
            ServiceNetwork network = np.createServiceNetwork(siteId, json);
            
            ServiceNetwork.ServiceNetworkEntity networkEntity = new ServiceNetwork.ServiceNetworkEntity(network);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create ServiceNetwork fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create ServiceNetwork fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }   
    
    /**
     * Updates a service network after checking that the body names the same object as the path.
     * The body's name must equal a slash plus the decoded networkId: path acct/net1 requires the
     * name /acct/net1. A mismatch returns 400 with EMVI-WS-10017 before NetworksProducer is
     * created. The JSON text the caller sent, not the parsed object, is what goes on to
     * updateServiceNetwork. The same path template also serves GET and DELETE, and JAX-RS chooses
     * among them by HTTP method.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/servicenetworks/{networkId: .+?}")
    public Response updateServiceNetwork(@PathParam("siteId") String siteId,  @PathParam("networkId") String networkId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            
            ServiceNetwork item =  new ServiceNetwork(json);
            
            // Parsing the body into ServiceNetwork first means malformed JSON fails here and goes
            // to the generic catch, never reaching the producer.
            if(!item.getName().equals("/"+URLDecoder.decode(networkId,"UTF-8"))){
                    Error error = new Error().BAD_REQUEST("ServiceNetwork", UriUtil.getRelativeURI(uriInfo), "Entity's name in JSON should be "+networkId, "EMVI-WS-10017");
                    return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }            
            
            NetworksProducer np = new NetworksProducer();
            
            ServiceNetwork network = np.updateServiceNetwork(siteId, json);
            
            ServiceNetwork.ServiceNetworkEntity networkEntity = new ServiceNetwork.ServiceNetworkEntity(network);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update ServiceNetwork fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update ServiceNetwork fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }    
    
    /**
     * Same name check as updateServiceNetwork: the body's name must be a slash plus the decoded
     * path id, or the reply is 400 with EMVI-WS-10017. Unlike the service-network update, the
     * parsed VEthernet is serialized again before the update, so the producer receives the JSON
     * form that VEthernet builds rather than the caller's original text.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/vethernets/{networkId: .+?}")
    public Response updateVEtherent(@PathParam("siteId") String siteId,  @PathParam("networkId") String networkId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            
            VEthernet item = new VEthernet(json);
            
            if(!item.getName().equals("/"+URLDecoder.decode(networkId,"UTF-8"))){
                    Error error = new Error().BAD_REQUEST("vEtherent", UriUtil.getRelativeURI(uriInfo), "Entity's name in JSON should be "+networkId, "EMVI-WS-10017");
                    return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }             
            
                   
            NetworksProducer np = new NetworksProducer();
            
             // Replaces the request text with VEthernet's own serialization, so only what the
             // VEthernet object keeps from the body reaches updateVEthernet.
             json = item.toJSONObject().toString();
            VEthernet  network = np.updateVEthernet(siteId, json);
            
            VEthernet.VEthernetEntity networkEntity = new VEthernet.VEthernetEntity(network);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update vEthernet fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update vEthernet fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }      
    
    
    /**
     * Vnets are called Subnet in the messages and in the resource name of the 400 error. The name
     * check uses the slash-prefixed decoded id, as for service networks, and the caller's JSON
     * text goes on to updateVnet unchanged. Failures report EMVI-WS-11019.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/vnets/{networkId: .+?}")
    public Response updateVnet(@PathParam("siteId") String siteId,  @PathParam("networkId") String networkId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            
            Vnet item = new Vnet(json);
            
            if(!item.getName().equals("/"+URLDecoder.decode(networkId,"UTF-8"))){
                Error error = new Error().BAD_REQUEST("Subnet", UriUtil.getRelativeURI(uriInfo), "Entity's name in JSON should be "+networkId, "EMVI-WS-10017");
                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }               
            
                   
            NetworksProducer np = new NetworksProducer();
            
            Vnet  network = np.updateVnet(siteId, json);
            
            Vnet.VnetEntity networkEntity = new Vnet.VnetEntity(network);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update Subnet fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update Subnet fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }    
    
    /**
     * Deletes a service network by its decoded id, with no slash prefix, and answers 204 with no
     * body on success. A ViServiceException adds its root cause to the message, and any other
     * failure gets a generic text. Both report EMVI-WS-11019.
     */
    @DELETE
    @Path("/{siteId}/servicenetworks/{networkId: .+?}")
    public Response deleteServiceNetwork(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId)
    {
        Response response = null;
        
        try {
            
            NetworksProducer np = new NetworksProducer();
            
            np.deleteServiceNetwork(siteId, URLDecoder.decode(networkId, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete service network fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete service network fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }    
    
    /**
     * Deletes a vEthernet by its decoded id as is, with no leading slash added, and replies 204 on
     * success. Errors follow the two-catch pattern with EMVI-WS-11019.
     */
    @DELETE
    @Path("/{siteId}/vethernets/{networkId: .+?}")
    public Response deleteVEthernet(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId)
    {
        Response response = null;
        
        try {
            
            NetworksProducer np = new NetworksProducer();
            
            np.deleteVEthernet(siteId, URLDecoder.decode(networkId, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete vEthernet fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete vEthernet fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }    
    
    /**
     * Deletes a vnet by its decoded id and replies 204. Messages call the object a Subnet,
     * matching the vnet create and update handlers.
     */
    @DELETE
    @Path("/{siteId}/vnets/{networkId: .+?}")
    public Response deleteVnet(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId)
    {
        Response response = null;
        
        try {
            
            NetworksProducer np = new NetworksProducer();
            
            np.deleteVnet(siteId, URLDecoder.decode(networkId, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete Subnet fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete Subnet fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }    
    /**
     * Deletes a vnet reservation by its decoded id and replies 204. Root-cause text is added for a
     * ViServiceException.
     */
    @DELETE
    @Path("/{siteId}/vnetreservations/{networkId: .+?}")
    public Response deleteVnetReservation(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId)
    {
        Response response = null;
        
        try {
            
            NetworksProducer np = new NetworksProducer();
            
            np.deleteVnetReservation(siteId, URLDecoder.decode(networkId, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete VnetReservation fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete VnetReservation fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }
    
    /**
     * Deletes a volume by its decoded id without a slash prefix and replies 204. This method has a
     * single catch, so a ViServiceException gets the generic message without its root cause.
     */
    @DELETE
    @Path("/{siteId}/storagevolumes/{volumeId: .+?}")
    public Response deleteStorageVolume(@PathParam("siteId") String siteId, @PathParam("volumeId") String volumeId)
    {
        Response response = null;
        
        try {
            
            StorageProducer np = new StorageProducer();
            
            np.deleteStorageVolume(siteId, URLDecoder.decode(volumeId, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete StorageVolume fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }
    
    /**
     * Deletes a vnet access entry by its decoded id and replies 204. Errors report EMVI-WS-11019,
     * with the root cause for a ViServiceException.
     */
    @DELETE
    @Path("/{siteId}/vnetaccess/{networkId: .+?}")
    public Response deleteVnetAccess(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId) {
        Response response = null;
        
        try {
            
            NetworksProducer np = new NetworksProducer();
            
            np.deleteVnetAccess(siteId, URLDecoder.decode(networkId, "UTF-8"));
            
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete VnetAccess fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete VnetAccess fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }
    
    /**
     * Security list lookup by the decoded id without a slash prefix, linked by the request URI.
     * Discovery passes the raw path value as the container. A missing list is a 404 with
     * EMVI-WS-10001, and other failures in both modes report EMVI-WS-11017.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/securitylists/{networkId: .+?}")
    public Response getSecurityList(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId, @HeaderParam("Accept") String header)    
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);
        
        NetworksProducer np = new NetworksProducer();    
        if (!"application/discovery+json".equals(header))
        {
        
            try
            {
                SecurityList.SecurityListEntity networkEntity =np.getSecurityList(siteId,URLDecoder.decode(networkId, "UTF-8"));
                
                if(networkEntity != null)
                {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else {
                    Error error = new Error().NOT_FOUND("SecurityList", uri, "Trying to get Security List with identifier '" + networkId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                                        
                }
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get SecurityList with identifier '" + networkId + "'", e, "EMVI-WS-11017");
            }
        }else if(header.equals("application/discovery+json")){
                    
          try
          {
            List<String> result  = np.discoverySecurityLists(siteId, networkId);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
          }
          catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover SecurityList with identifier '" + networkId + "'", e, "EMVI-WS-11017");
            }
        }        
        return response;
    }    
    
     /**
      * Security lists of the site, linked by id in entity mode or discovered across the site with
      * a null container. Both modes report EMVI-WS-11018.
      */
     @GET
     @Produces({"application/json","application/discovery+json"})
     @Path("/{siteId}/securitylists")
     public Response getSecurityLists(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
     {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<SecurityList.SecurityListEntity> networkEntities =np.getSecurityLists(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(SecurityList.SecurityListEntity networkEntity: networkEntities){
                    networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                    entities.add(networkEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Security Lists", e, "EMVI-WS-11018");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
            List<String> result  = np.discoverySecurityLists(siteId, null);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Security Lists", e, "EMVI-WS-11018");
                
            }
        
        }       
        return response;
    }              
    
    /**
     * Single service network by its decoded id without a slash prefix. It shares this path with
     * updateServiceNetwork and deleteServiceNetwork, and the update is the one that checks a
     * slash-prefixed name. A missing network is a 404 with EMVI-WS-10001. Lookup and discovery
     * failures report EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/servicenetworks/{networkId: .+?}")
    public Response getServiceNetwork(@PathParam("siteId") String siteId, @PathParam("networkId") String networkId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                ServiceNetwork.ServiceNetworkEntity networkEntity =np.getServiceNetwork(siteId, URLDecoder.decode(networkId, "UTF-8"));
                if(networkEntity != null)
                {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else {
                    Error error = new Error().NOT_FOUND("ServiceNetwork", uri, "Trying to get Service Network with identifier '" + networkId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
                }
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get ServiceNetwork with identifier '" + networkId + "'", e, "EMVI-WS-11016");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
                List<String> result  = np.discoveryServiceNetworks(siteId, networkId);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover ServiceNetworks with container '" + networkId + "'", e, "EMVI-WS-11016");
            }
        
        }       
        return response;        
    }    
    /**
     * Vnets of the site, linked by id in entity mode or discovered across the site with a null
     * container. Both modes report EMVI-WS-11015.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vnets")
    public Response getVnets(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<Vnet.VnetEntity> vnetEntities =np.getVnets(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(Vnet.VnetEntity vnetEntity: vnetEntities){
                    vnetEntity.setupLinks(URI.create(uri + vnetEntity.getId()).normalize().toString());
                    entities.add(vnetEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Vnets", e, "EMVI-WS-11015");
            }
        }else if(header.equals("application/discovery+json")){
            try {
                List<String> result = np.discoveryVnets(siteId, null);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Vnets", e, "EMVI-WS-11015");
            }
        }        
        return response;
    }     
    
    /**
     * Single vnet by its decoded id with no slash prefix, self-linked with the request URI. The
     * discovery branch passes the raw path value as the container. A missing vnet is a 404 with
     * EMVI-WS-10001, and other failures report EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vnets/{vnetId: .+?}")
    public Response getVnet(@PathParam("siteId") String siteId, @PathParam("vnetId") String vnetId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                Vnet.VnetEntity networkEntity =np.getVnet(siteId, URLDecoder.decode(vnetId, "UTF-8"));
                if(networkEntity != null)
                {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else {
                    Error error = new Error().NOT_FOUND("Vnet", uri, "Trying to get vnet with identifier '" + vnetId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
                }
                
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get vnet with identifier '" + vnetId + "'", e, "EMVI-WS-11016");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
                List<String> result  = np.discoveryVnets(siteId, vnetId);
                response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover vnet with container '" + vnetId + "'", e, "EMVI-WS-11016");
            }
        }
        
        return response;
    }  
      
    /**
     * Creates a vnet from the raw JSON body and returns the entity linked by its new id. Error
     * messages call it a Subnet, and the code is EMVI-WS-11019.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/vnets")
    public Response createVnet(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();
            
            Vnet vnet = np.createVnet(siteId, json);
            
            Vnet.VnetEntity networkEntity = new Vnet.VnetEntity(vnet);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create Subnet fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create Subnet fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }  
    /**
     * Single vnet reservation by its decoded id without a slash prefix. The vnetReservationId
     * template admits slashes. Not found is a 404 with EMVI-WS-10001. Lookup and discovery
     * failures report EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vnetreservations/{vnetReservationId: .+?}")
    public Response getVnetReservation(@PathParam("siteId") String siteId, @PathParam("vnetReservationId") String vnetreservationId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
        try
            {
                VnetReservation.VnetReservationEntity networkEntity =np.getVnetReservation(siteId, URLDecoder.decode(vnetreservationId, "UTF-8"));
                 if(networkEntity !=null)
                 {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                 }
                 else
                 {
                    Error error = new Error().NOT_FOUND("VnetReservation", uri, "Trying to get vnetreservation with identifier '" + vnetreservationId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                     
                 }
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get vnetreservation with identifier '" + vnetreservationId + "'", e, "EMVI-WS-11016");
            }
        }else if(header.equals("application/discovery+json")){
        try
            {
            List<String> result  = np.discoveryVnetReservations(siteId, vnetreservationId);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover vnetreservation with container '" + vnetreservationId + "'", e, "EMVI-WS-11016");
            }
        }
        return response;
    }  
    
     /**
      * Vnet reservations of the site, linked by id or discovered across the site with a null
      * container. Both modes report EMVI-WS-11015.
      */
     @GET
     @Produces({"application/json","application/discovery+json"})
     @Path("/{siteId}/vnetreservations")
     public Response getVnetReservations(@PathParam("siteId") String siteId,@HeaderParam("Accept") String header)
     {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<VnetReservation.VnetReservationEntity> vnetreservationEntities =np.getVnetReservations(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(VnetReservation.VnetReservationEntity vnetreservationEntity: vnetreservationEntities){
                    vnetreservationEntity.setupLinks(URI.create(uri + vnetreservationEntity.getId()).normalize().toString());
                    entities.add(vnetreservationEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's VnetReservations", e, "EMVI-WS-11015");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
            List<String> result  = np.discoveryVnetReservations(siteId, null);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's VnetReservations", e, "EMVI-WS-11015");
                
            }
        
        }        
        return response;
    }              
    
    /**
     * Creates a vnet reservation from the raw JSON body and echoes it linked by its new id. The
     * path for the created item is this collection URI plus that id.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/vnetreservations")
    public Response createVnetReservation(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();
            
            VnetReservation vnetreservation = np.createVnetReservation(siteId, json);
            
            VnetReservation.VnetReservationEntity networkEntity = new VnetReservation.VnetReservationEntity(vnetreservation);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create vnetreservation fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create vnetreservation fails.", e, "EMVI-WS-11019");
        }
        
        return response;   
    }          
    
    /**
     * Creates a vnet access entry from the raw JSON body. The reply is the entity wrapped from the
     * returned VnetAccess, linked by its id under the request URI.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/vnetaccess")
    public Response createVnetAccess(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();
            
            VnetAccess vnetaccess = np.createVnetAccess(siteId, json);
            
            VnetAccess.VnetAccessEntity networkEntity = new VnetAccess.VnetAccessEntity(vnetaccess);
            networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create vnetaccess fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create vnetaccess fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }   
    
    /**
     * Vnet access entries of the site, linked by id in entity mode or discovered across the site
     * with a null container. Both modes report EMVI-WS-11015.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vnetaccess")
    public Response getVnetAccessList(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<VnetAccess.VnetAccessEntity> vnetaccessEntities =np.getVnetAccessList(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(VnetAccess.VnetAccessEntity vnetaccessEntity: vnetaccessEntities){
                    vnetaccessEntity.setupLinks(URI.create(uri + vnetaccessEntity.getId()).normalize().toString());
                    entities.add(vnetaccessEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's VnetAccess", e, "EMVI-WS-11015");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
            List<String> result  = np.discoveryVnetAccess(siteId, null);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's VnetAccess", e, "EMVI-WS-11015");
            }
        }        
        return response;
    }              
    /**
     * Single vnet access entry by its decoded id with no slash prefix. Discovery uses the raw path
     * value as the container. A missing entry is a 404 with EMVI-WS-10001, and other failures
     * report EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/vnetaccess/{vnetAccessId: .+?}")
    public Response getVnetAccess(@PathParam("siteId") String siteId, @PathParam("vnetAccessId") String vnetaccessId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
        if (!"application/discovery+json".equals(header))
        {   
            try
            {
                VnetAccess.VnetAccessEntity networkEntity =np.getVnetAccess(siteId, URLDecoder.decode(vnetaccessId, "UTF-8"));
                 
                if(networkEntity !=null)
                 {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                 }else{
                    Error error = new Error().NOT_FOUND("VnetAccess", uri, "Trying to get vnetaccess with identifier '" + vnetaccessId + "'", "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                     
                }
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get vnetaccess with identifier '" + vnetaccessId + "'", e, "EMVI-WS-11016");
            }
        }
        else if(header.equals("application/discovery+json")){
            try
            {
            List<String> result  = np.discoveryVnetAccess(siteId, vnetaccessId);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover vnetaccess with container '" + vnetaccessId + "'", e, "EMVI-WS-11016");
            }
        }
        return response;
    }  
    
    /**
     * Records of one DNS zone, in JSON only: there is no discovery branch, so the Accept header is
     * not read. The zone template matches a single path segment, and its value is decoded once
     * more before NetworksProducer uses it. Records are linked by id under the request URI.
     * Failures report EMVI-WS-11011.
     */
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/dnszones/{networkId}/dnsrecords")
    public Response getDnsRecordsByZone(@PathParam("siteId") String siteId,@PathParam("networkId") String networkId)
    {
        Response response = null;
        try
        {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer();        
            
            List<DNSRecord.DNSRecordEntity> networkEntities =np.getDnsRecordsByZone(siteId, URLDecoder.decode(networkId, "UTF-8"));
                
            List<EntityInstance> entities = new ArrayList<>();
                
            for(DNSRecord.DNSRecordEntity networkEntity: networkEntities){
                networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                entities.add(networkEntity);
            }
                
            response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
        }
        catch (Exception e)
        {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get DNS Records in DNS Zone identified by '" + networkId + "'", e, "EMVI-WS-11011");
        }
        return response;
    }    
    
    /**
     * All DNS records of the site, linked by id in entity mode, or discovered across the site with
     * a null container when the discovery type is requested. Both modes report EMVI-WS-11011.
     */
    @GET
    @Produces({"application/json", "application/discovery+json"})
    @Path("/{siteId}/dnsrecords")
    public Response getDnsRecords(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        NetworksProducer np = new NetworksProducer();        
                
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<DNSRecord.DNSRecordEntity> networkEntities =np.getDnsRecords(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(DNSRecord.DNSRecordEntity networkEntity: networkEntities){
                    networkEntity.setupLinks(URI.create(uri + networkEntity.getId()).normalize().toString());
                    entities.add(networkEntity);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get DNS Records.", e, "EMVI-WS-11011");
            }
        }else if(header.equals("application/discovery+json")){
                try
                {
                    List<String> result  = np.discoveryDNSRecords(siteId, null);
                    response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
                    
                }catch(Exception e)
                {
                    response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover DNS Records.", e, "EMVI-WS-11011");
                }
        }
        return response;
    }


    /**
     * Single DNS record by its decoded id with no slash prefix. The .+? template lets record ids
     * contain slashes. A missing record is a 404 with EMVI-WS-10001, and lookup or discovery
     * failures report EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/dnsrecords/{recordId: .+?}")
    public Response getDnsRecord(@PathParam("siteId") String siteId, @PathParam("recordId") String recordId, @HeaderParam("Accept") String header)    
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);
        NetworksProducer np = new NetworksProducer(); 
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                DNSRecord.DNSRecordEntity networkEntity =np.getDnsRecord(siteId, URLDecoder.decode(recordId, "UTF-8"));
                
                if(networkEntity != null)
                {
                    networkEntity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("DnsRecord", uri, "Trying to get DNS Record with identifier '" + recordId, "EMVI-WS-10001");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                    
                }
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get DNS Record with identifier '" + recordId, e, "EMVI-WS-11016");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
            List<String> result  = np.discoveryDNSRecords(siteId, recordId);
            response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            
            }catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover DNS Record with container '" + recordId, e, "EMVI-WS-11016");
            }
        }
        return response;
    }    
    
    /**
     * Record lookup reached through a zone path. The record is fetched by site and record id only,
     * the same call getDnsRecord makes, and zoneId appears only in the not-found and error
     * messages. Only JSON is produced, with no discovery mode. Not found is EMVI-WS-10001, and
     * other failures report EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/dnszones/{zoneId}/dnsrecords/{recordId: .+?}")
    public Response getDnsRecordByZone(@PathParam("siteId") String siteId, @PathParam("zoneId") String zoneId, @PathParam("recordId") String recordId)    
    {
        Response response = null;        
        try
        {
            String uri = UriUtil.getRelativeURI(uriInfo);
            NetworksProducer np = new NetworksProducer(); 
            
            DNSRecord.DNSRecordEntity  networkEntity =np.getDnsRecord(siteId, URLDecoder.decode(recordId, "UTF-8"));
                
            if(networkEntity != null)
            {
               networkEntity.setupLinks(uri);
               response = Response.ok(new ObjectMapper().writeValueAsString(networkEntity)).build();
                }else{
                   Error error = new Error().NOT_FOUND("DnsRecord", uri, "Trying to get DNS Record with identifier '" + recordId +"' in DNS Zone identified by '" + zoneId + "'", "EMVI-WS-10001");
                   response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                    
                }
         }catch (Exception e)
             {
                 response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get DNS Record with identifier '" + recordId + "' in DNS Zone identified by '" + zoneId + "'", e, "EMVI-WS-11016");
             }
        return response;
    }
    
    /**
     * Properties are served by the TargetProducer helper. The relative request URI is computed
     * here because the helper takes it as a plain string.
     */
    @GET
    @Produces("application/json")
    @Path("/{id}/properties")
    public Response getProperties(@PathParam("id") String id) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        return getPropertiesResponse(id, uri);
    }

    /**
     * The propertyId template admits slashes, so property names containing them reach the helper
     * intact.
     */
    @GET
    @Produces("application/json")
    @Path("/{id}/properties/{propertyId: .+?}")
    public Response getProperty(@PathParam("id") String id, @PathParam("propertyId") String propertyId) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        return getPropertyResponse(id, propertyId, uri);
    }
    
    /**
     * Null in the group position is what sets this call apart from getMetricsByGroup, which passes
     * the metric group id there to the same helper.
     */
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics")
    public Response getMetrics(@PathParam("id") String id){
        return getMetrics(uriInfo,id,null,this);
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}")
    public Response getMetric(@PathParam("id") String id, @PathParam("metricId") String metricId){
        return getMetric(uriInfo,id,metricId,this);
    }
    
    /**
     * Null as the key argument asks the helper for the metric's keys as a whole. getKeyedMetric
     * passes the path key in the same position.
     */
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/keys")
    public Response getKeyedMetrics(@PathParam("id") String id, @PathParam("metricId") String metricId){
        return getMetricKeys(uriInfo, id,metricId,this, null);
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/keys/{keyId}")
    public Response getKeyedMetric(@PathParam("id") String id, @PathParam("metricId") String metricId, @PathParam("keyId") String keyId){
        return getMetricKeys(uriInfo, id,metricId,this, keyId);
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/raw")
    public Response getRawKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
                                            @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch,
                                            @PathParam("keyId") String keyId) {
        // The raw variants pass 3600000L, the hourly ones 86400000L and the daily ones
        // 2592000000L. Keyed and unkeyed forms of a rollup use the same value.
        return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch,3600000L,keyId);
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/hourly")
    public Response getHourlyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
                                               @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch,
                                               @PathParam("keyId") String keyId) {
        return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch,86400000L,keyId);
    
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/keys/{keyId}/daily")
    public Response getDailyKeyedMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
                                              @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch,
                                               @PathParam("keyId") String keyId) {
        return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch,2592000000L,keyId);
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/raw")
    public Response getRawMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
                                       @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
        // Unkeyed form of the raw series: identical to the keyed call except that null takes the
        // place of the key id.
        return getMetricSeries(id, metricId, Metric.Rel.RawRollup, startEpoch, endEpoch,3600000L,null);
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/hourly")
    public Response getHourlyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
                                          @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
        return getMetricSeries(id, metricId, Metric.Rel.HourlyRollup, startEpoch, endEpoch,86400000L,null);
    
    }
    
    @GET
    @Produces("application/json")
    @Path("/{id}/metrics/{metricId}/daily")
    public Response getDailyMetricSeries(@PathParam("id") String id, @PathParam("metricId") String metricId,
                                         @QueryParam("startEpoch") long startEpoch, @QueryParam("endEpoch") long endEpoch) {
        return getMetricSeries(id, metricId, Metric.Rel.DailyRollup, startEpoch, endEpoch,2592000000L,null);
    }

    /**
     * Metric groups use the same getMetrics helper as the site-wide list, narrowed by the group id
     * in the third argument.
     */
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

    /**
     * Overloads getMetricGroups by parameter count. Java tells the two apart by signature, and
     * JAX-RS by the extra path segment.
     */
    @GET
    @Produces("application/json")
    @Path("/{id}/metricgroups/{metricGroupId}")
    public Response getMetricGroups(@PathParam("id") String id, @PathParam("metricGroupId") String metricGroupId) {
        return getMetricGroup(uriInfo, id, metricGroupId, this);

    }

    /**
     * Configuration endpoints pass straight to TargetProducer helpers. Only the relative request
     * URI is prepared here.
     */
    @GET
    @Produces({"application/json"})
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

    /**
     * Delete takes no URI argument because the helper builds its reply from the entity and
     * configuration ids alone.
     */
    @DELETE
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response deleteConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId) {
        return deleteConfigurationResponse(entityId, configId);
    }

    /**
     * The body is turned into EntityConfiguration by the JAX-RS message reader before this method
     * runs, so malformed JSON is rejected by the framework rather than by the helper.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{entityId}/configurations/{configId: .+?}")
    public Response putConfiguration(@PathParam("entityId") String entityId, @PathParam("configId") String configId, EntityConfiguration configuration) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        return putConfigurationResponse(entityId, configId, configuration, uri);
    }

    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{entityId}/configurations")
    public Response postConfiguration(@PathParam("entityId") String entityId, EntityConfiguration configuration) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        return postConfigurationResponse(entityId, configuration, uri);
    }

    /**
     * Catches GETs that put a top-level collection name plus more segments under a site, such as
     * .../sites/S1/clusters/C7. It passes catchInvalidPath the matching top-level collection path
     * as the alternative to offer. The fragment regex admits only the five names tested below, so
     * one branch always assigns alternative. Paths with more specific templates, such as
     * .../storagepools/{poolId}, are matched by their own handlers first under JAX-RS's
     * literal-character ordering.
     */
    @GET
    @Produces({"application/json"})
    @Path("/{entityId}/{fragment: virtualservers|storagepools|physicalservers|virtualplatforms|clusters}/{rest: .+?}")
    public Response catchRelativeInvalidPath(@PathParam("entityId") String entityId, @PathParam("fragment") String fragment, @PathParam("rest") String rest) {

        String alternative = "";
        if ("virtualservers".equals(fragment)) {
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers";
        } else if ("storagepools".equals(fragment)) {
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools";
        } else if ("physicalservers".equals(fragment)) {
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers";
        } else if ("virtualplatforms".equals(fragment)) {
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms";
        } else if ("clusters".equals(fragment)) {
            alternative = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters";
        }
        return catchInvalidPath(Constants.getResourceType(this), entityId, rest, alternative);
    }
    
    /**
     * Builds the site query. The (+) markers are outer joins, so sites with no availability or
     * history row are still returned. The IsExalogic filter on d is outer-joined as well, so no
     * property row is required.
     */
    public String getTargetQuery(boolean multiple) {
        String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " + 
                       " b.current_status, " + 
                       " c.created_date, " +
                       " d.property_value from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, mgmt_target_properties d" +
                       " where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.target_guid(+) and a.target_type='oracle_nimbula_site' and d.property_name(+) = 'IsExalogic' ";
                       
        // The single-site form adds a guid bind. hextoraw converts the hex string so that it
        // compares with the RAW target_guid column, which is why getSite's guid attempt fails on a
        // target name.
        if (!multiple) {
            query += " and a.target_guid = hextoraw(?)";
        }

        LOGGER.finest("site target query:" + query);

        return query;
    }
    
    /**
     * Same select list and joins as getTargetQuery, with the guid filter replaced by an exact
     * target_name bind. getSite uses it as the fallback lookup, and retrieveSite supplies the name
     * as the only parameter.
     */
    private String getTargetQueryWithSiteName(){
        String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " + 
                       " b.current_status, " + 
                       " c.created_date, " +
                       " d.property_value from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c, mgmt_target_properties d" +
                       " where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) and a.target_guid = d.target_guid(+) and a.target_type='oracle_nimbula_site' and d.property_name(+) = 'IsExalogic' and a.target_name = ?";
                       
        LOGGER.finest("site target query:" + query);
        return query;
    }

    /**
     * Maps one row of the site queries to a Site, using the uppercase column labels the select
     * lists produce. Columns from outer-joined tables may be NULL. JDBC getInt returns 0 for a
     * NULL CURRENT_STATUS. Boolean.parseBoolean returns true only for a case-insensitive "true",
     * so a site with no IsExalogic row, or any other value, maps to false.
     */
    @Override
    protected Site getTargetFromResultSet(ResultSet rs) throws SQLException
    {
        Site ti = new Site();

        ti.setTargetType(rs.getString("TARGET_TYPE"));
        ti.setId(rs.getString("TARGET_GUID"));
        ti.setName(rs.getString("TARGET_NAME"));
        ti.setOwner(rs.getString("OWNER"));
        ti.setAvailability(rs.getInt("CURRENT_STATUS"));
        ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));

        ti.setIsExalogic(Boolean.parseBoolean(rs.getString("PROPERTY_VALUE")));
        
        return ti;
    }

    /**
     * Turns three exception-message codes into specific error bodies and sends every other case,
     * including a null exception, to the TargetProducer version. EMVI-WS-17000 becomes 403 about a
     * missing preferred credential. EMVI-WS-17001 keeps the status set by the
     * INTERNAL_SERVER_ERROR builder but gets a context-initialization text. EMVI-WS-17002 becomes
     * not found. Each detail ends with the caller's errorCode in brackets, for example
     * [EMVI-WS-11015] when a vnet listing fails.
     */
    @Override
    protected Response handleInternalServerError(String resource, String uri, String message, Throwable exp, String errorCode) {
        // A null message becomes an empty string before it reaches the Error factory.
        if (message == null) {
            message = "";
        }

        Error error = null;

       
        if (exp != null) {
            // The base error always starts as INTERNAL_SERVER_ERROR with the exception's message.
            // The branches below then adjust its title, status or detail, or replace it.
            error = new Error().INTERNAL_SERVER_ERROR(resource, uri, message, exp, exp.getMessage());
        }
        // Matching uses the whole exception message, so a code wrapped in longer text, or carried
        // only by a cause, goes to the superclass instead.
        if (exp != null && "EMVI-WS-17000".equals(exp.getMessage())) {
            LOGGER.finest("Exception encountered while interacting with '" + uri + "'", exp);
            error.setTitle("Preferred Credential is not configured for Site");
            error.setHttpStatus(Response.Status.FORBIDDEN.getStatusCode());
            error.setDetail("Preferred Credential is not yet configured for the Site to access '" + resource + "' with URI '" + uri + "'. [" + errorCode + "]");

            
        } else if (exp != null && "EMVI-WS-17001".equals(exp.getMessage())) {
            LOGGER.finest("Exception encountered while interacting with '" + uri + "'", exp);
            error.setTitle("Could not initialize context for session");
            error.setDetail("Could not initialize context to access '" + resource + "' with URI '" + uri + "'. [" + errorCode + "]");
        
        } else if (exp != null && "EMVI-WS-17002".equals(exp.getMessage())) {
            LOGGER.finest("Exception encountered while interacting with '" + uri + "'", exp);
            // The 17002 body is rebuilt as NOT_FOUND using this producer's resource type and the
            // current request URI, not the resource and uri arguments, with a null message.
            // getSiteTarget throws this code when no target has the given guid.
            error = new Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");
            error.setDetail("Could not find Site entity associated with URI '" + uri + "'. [" + errorCode + "]");
        
        } else {
            // Every exception without one of the three codes goes here, as does a null exception,
            // since each branch above requires exp to be non-null.
            return super.handleInternalServerError(resource, uri, message, exp, errorCode);
        }
        
           
        if(error != null){
            try {
           
                // The HTTP status is taken from the Error, so the 403 set above and the not-found
                // status reach the client. If Jackson cannot write the body, the Error object
                // itself is sent with status 500.
                return Response.status(Response.Status.fromStatusCode(error.getHttpStatus())).entity(new ObjectMapper().writeValueAsString(error)).build();
        
           } catch (Exception exception) {
                LOGGER.severe("Unexpected Exception encountered while trying to generate a response", exception);
                return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(error).build();
            }
        }else{        
            LOGGER.severe("The condition of the function does not make this possible");
        
        }
        return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity("{}").build();
    }
    
     //Registers site.
    
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    public Response registerSite( String json){
        // Registers a site in three steps: discover it from a request built from the JSON body,
        // map its targets to agents, then save it. The reply is the id of the job that
        // saveDiscoveredSite returns. Keys read with getString make Jettison throw JSONException
        // when they are missing, which ends as an EMVI-WS-11019 error. That makes
        // site_target_name, endpoint_url, agent_url, monitoring_cred_username,
        // monitoring_cred_password and graphite_url required. Other keys are checked with has
        // first. Having no @Path, the method binds to POST on the collection URI.
        Response response = null;
        try{
            // This connection serves agent validation. The save step later asks the execution
            // context for a connection again.
            Connection conn=EMExecutionContext.getExecutionContext().getConnection();
            JSONObject jsonObj = new JSONObject(json);
            DiscoveryManager discovery = DiscoveryFactory.instance().newDiscoveryManager();
            DiscoveryRequest request  = DiscoveryFactory.instance().newDiscoveryRequest();    
            AgentLoadBalancingService loadBalancerService = AgentLoadBalancingServiceFactory.instance().getAgentLoadBalancingService();
            
            DiscoveryResponse discoveryResponse=null;
            
            
            request.setSiteTargetName(jsonObj.getString("site_target_name"));
            request.setEndpointUrl(jsonObj.getString("endpoint_url"));
            request.setAgentUrl(jsonObj.getString("agent_url"));
     
            request.setFull(true);
    
            // slaveAgents gathers the union of the cluster, orchestration and slave lists. Because
            // it is a HashSet, a URL repeated within one list, or shared by the slave list and
            // another list, is stored once.
            Set<String> slaveAgents = new HashSet<>();
            
            Set<String> clusterAgents = new HashSet<>();
            // Cluster agents are checked against the repository before use. Any invalid URL aborts
            // the registration with ViServiceException 8612, listing the bad URLs as
            // comma-separated text.
            if (jsonObj.has("cluster_agent_urls")) {
                clusterAgents.addAll(SdkViServiceUtil.convertJSONArrayToList(jsonObj.getJSONArray("cluster_agent_urls")));
                
                Set<String> invalidAgents = SdkViTargetUtil.validateAgentUrls(conn, clusterAgents);
                if (invalidAgents != null && !invalidAgents.isEmpty()) {
                    throw new ViServiceException(8612, "Invalid agent urls [{0}].",  
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});
                }
                slaveAgents.addAll(clusterAgents);
            }
            
            Set<String> orchestrationAgents = new HashSet<>();
            if (jsonObj.has("orchestration_agent_urls")) {                
                // Orchestration agents pass two checks: the same URL validation as cluster agents,
                // then a plugin-version check whose failures report code 8617.
                orchestrationAgents.addAll(SdkViServiceUtil.convertJSONArrayToList(jsonObj.getJSONArray("orchestration_agent_urls")));
                
                Set<String> invalidAgents = SdkViTargetUtil.validateAgentUrls(conn, orchestrationAgents);
                if (invalidAgents != null && !invalidAgents.isEmpty()) {
                    throw new ViServiceException(8612, "Invalid agent urls [{0}].", new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});                            
                }
                
                // validate if the VI pluign version of agents is > 13.2.4.0.0 and not equal to 13.3.1.0.0               
                invalidAgents = SdkViTargetUtil.validateOrchestrationAgentViPluginVersion(conn, orchestrationAgents);
                if (invalidAgents != null && !invalidAgents.isEmpty()) {                 
                    throw new ViServiceException(8617, "VI Plugin version on agents [{0}] should be > 13.2.4.0.0 and not equal to 13.3.1.0.0",  
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});                                    
                }
                
                // A URL may not be both an orchestration and a cluster agent. Example: cluster
                // [a1, a2] with orchestration [a2, a3] fails with 8616 naming a2 and the full
                // cluster list. The check runs only when orchestration_agent_urls is present, and
                // only after both validations have passed.
                Set<String> duplicateOrchestrationUrls = new HashSet<>();
                
                if (orchestrationAgents != null && clusterAgents != null) {
                    for (String agentUrl : orchestrationAgents) {
                        if (clusterAgents.contains(agentUrl)) {
                            duplicateOrchestrationUrls.add(agentUrl);
                        }

                    }
                }

                if (duplicateOrchestrationUrls.size() > 0) {
                    throw new ViServiceException(8616,
                            "Orchestration Agent URLs [{0}] is also specified in Cluster agents [{1}].",
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(duplicateOrchestrationUrls)),
                                SdkViServiceUtil.convertToCSV(new ArrayList<String>(clusterAgents))});
                }              
                
                slaveAgents.addAll(orchestrationAgents);
            }
            
            if (jsonObj.has("slave_agent_url")) {
                // slave_agent_url is read as a JSON array despite its singular name, validated the
                // same way, and merged into the shared set.
                List<String> slaveAgentsTemp = SdkViServiceUtil.convertJSONArrayToList(jsonObj.getJSONArray("slave_agent_url"));
                Set<String> invalidAgents = SdkViTargetUtil.validateAgentUrls(conn, slaveAgentsTemp);
                
                if (invalidAgents != null && !invalidAgents.isEmpty()) {
                    throw new ViServiceException(8612, "Invalid agent urls [{0}].",  
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});
                }
                slaveAgents.addAll(slaveAgentsTemp);
            }
            
            // An empty set leaves setSlaveAgentUrls uncalled, so the request carries slave URLs
            // only when at least one list had entries.
            if (!slaveAgents.isEmpty()) {               
                request.setSlaveAgentUrls(new ArrayList<>(slaveAgents));
            }
           
            /*   Public endpoint url and internal endpoint url    */            
            
            if (jsonObj.has("public_endpoint_url")) {
                // The public, internal and csm-lbr endpoint URLs are optional, and each is set
                // only when its key is present.
                request.setPublicEndpointUrl(jsonObj.getString("public_endpoint_url"));
            }
            if (jsonObj.has("internal_endpoint_url")) {
                request.setInternalEndpointUrl(jsonObj.getString("internal_endpoint_url"));
            }
            
            if (jsonObj.has("csm_lbr_endpoint_url")) {
                request.setCsmLbrlEndpointUrl(jsonObj.getString("csm_lbr_endpoint_url"));
            }
                        
            /*   LDAP Credentials          */  
            if (jsonObj.has("ldap_monitoring_cred_username") && jsonObj.has("ldap_monitoring_cred_password")) {
                // LDAP monitoring credentials are attached only when both the username and
                // password keys exist. Each credential built here is an AliasCredential for the
                // oracle_nimbula_site type, with Alias and Password attributes made from char
                // arrays.
                List<EMCredentialAttribute> ldapAttrList = new ArrayList<EMCredentialAttribute>();
                ldapAttrList.add(EMCredentialObjectFactory.createCredentialAttribute("Alias", jsonObj.getString("ldap_monitoring_cred_username").toCharArray()));
                ldapAttrList.add(EMCredentialObjectFactory.createCredentialAttribute("Password", jsonObj.getString("ldap_monitoring_cred_password").toCharArray()));
                EMCredential ldapCred = EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "AliasCredential", ldapAttrList); 
                
                request.setLdapMonitoringCreds(ldapCred);
                
           }
            
           /*   Monitoring Credentials          */
            
            List<EMCredentialAttribute> attList1 = new ArrayList<EMCredentialAttribute>();

            // Unlike the LDAP pair, the monitoring username and password are read without a has
            // check, so a body missing either one fails the whole registration.
            attList1.add(EMCredentialObjectFactory.createCredentialAttribute("Alias",jsonObj.getString("monitoring_cred_username").toCharArray()));
            attList1.add(EMCredentialObjectFactory.createCredentialAttribute("Password", jsonObj.getString("monitoring_cred_password").toCharArray()));
            

            EMCredential nimbulaCred = EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "AliasCredential", attList1);
            
            request.setMonitoringCredential(nimbulaCred);
            if (jsonObj.has("ovab_url")) {
                request.setOvabUrl(jsonObj.getString("ovab_url"));
            }
            /*   ovab Credentials          */
            
             String ovabUsername = jsonObj.has("ovab_username") ? jsonObj.getString("ovab_username") : "";
             String ovabPassword = jsonObj.has("ovab_password") ? jsonObj.getString("ovab_password") : "";
             // The ovab pair is used only when SdkViServiceUtil.isValid accepts both values. A
             // missing key has already been turned into an empty string before that test.
             if(SdkViServiceUtil.isValid(ovabUsername) && SdkViServiceUtil.isValid(ovabPassword)){
                List<EMCredentialAttribute> attList2 = new ArrayList<EMCredentialAttribute>();
             
                attList2.add(EMCredentialObjectFactory.createCredentialAttribute("Alias", ovabUsername.toCharArray()));
                attList2.add(EMCredentialObjectFactory.createCredentialAttribute("Password", ovabPassword.toCharArray()));
                EMCredential graphiteCred = EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "AliasCredential", attList2);
                
                request.setGraphiteCredential(graphiteCred);
            }
          
            
           /*   Graphite Credentials          */
            
             request.setGraphiteUrl(jsonObj.getString("graphite_url")); 
             // The graphite username and password fall back to empty strings when absent, and a
             // credential is built from them whatever their values. The site prefix uses
             // optString, which gives an empty string for a missing key instead of throwing.
             String graphiteUsername = jsonObj.has("graphite_username") ? jsonObj.getString("graphite_username") : "";
             String graphitePassword = jsonObj.has("graphite_password") ? jsonObj.getString("graphite_password") : "";
             
            request.setGraphiteSitePrefix(jsonObj.optString("graphite_site_prefix")); 
            
            List<EMCredentialAttribute> attList3 = new ArrayList<EMCredentialAttribute>();
            attList3.add(EMCredentialObjectFactory.createCredentialAttribute("Alias", graphiteUsername.toCharArray()));
            attList3.add(EMCredentialObjectFactory.createCredentialAttribute("Password", graphitePassword.toCharArray()));
            
            EMCredential graphiteCred = EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "AliasCredential", attList3);
            request.setGraphiteCredential(graphiteCred);
            
            /*   ILOM Credentials           */
    
            Boolean discoverILOMs = jsonObj.has("discover_iloms") ? jsonObj.getBoolean("discover_iloms") : false;
            
            // The ILOM flag and both ILOM credential pairs go on the request only when
            // discover_iloms is true. A missing username or password key becomes an empty string
            // rather than an error.
            if (discoverILOMs) {
               
                request.setDiscoverILOMs(discoverILOMs);
            
                String ilomUserName = jsonObj.has("ilom_username") ? jsonObj.getString("ilom_username") : "";
                String ilomPassword = jsonObj.has("ilom_password") ? jsonObj.getString("ilom_password") : "";
                    
                request.setIlomCreds(ilomUserName, ilomPassword);

                String ilomSSHUserName = jsonObj.has("ilom_ssh_username") ? jsonObj.getString("ilom_ssh_username") : "";
                String ilomSSHPassword = jsonObj.has("ilom_ssh_password") ? jsonObj.getString("ilom_ssh_password") : "";

                request.setIlomSSHCreds(ilomSSHUserName, ilomSSHPassword); 
            
            }
            // An snmp_cred_type of V1 builds an SNMPV1Creds credential holding only the community
            // string. Any other value, not just V3, builds SNMPV3Creds and then requires
            // snmp_username, snmp_authpassword, snmp_authprotocol and snmp_privpassword through
            // getString. Both kinds are created under <system> rather than the site target type.
            if (jsonObj.has("snmp_cred_type")) {
                EMCredential snmpCred = null;
                List<EMCredentialAttribute> snmpAttr = new ArrayList<EMCredentialAttribute>();
                if (jsonObj.get("snmp_cred_type").equals("V1")) {
                    snmpAttr.add(EMCredentialObjectFactory.createCredentialAttribute("COMMUNITY", jsonObj.getString("snmp_community_string").toCharArray()));
                    snmpCred = EMCredentialObjectFactory.createCredential("<system>", "SNMPV1Creds", snmpAttr);

                } else {
                    snmpAttr.add(EMCredentialObjectFactory.createCredentialAttribute("authUser", jsonObj.getString("snmp_username").toCharArray()));
                    snmpAttr.add(EMCredentialObjectFactory.createCredentialAttribute("authPwd", jsonObj.getString("snmp_authpassword").toCharArray()));
                    snmpAttr.add(EMCredentialObjectFactory.createCredentialAttribute("authProtocol", jsonObj.getString("snmp_authprotocol").toCharArray()));
                    snmpAttr.add(EMCredentialObjectFactory.createCredentialAttribute("privPwd", jsonObj.getString("snmp_privpassword").toCharArray()));
                    snmpCred = EMCredentialObjectFactory.createCredential("<system>", "SNMPV3Creds", snmpAttr);
                }
                request.setSnmpCredential(snmpCred);
            
            }
            
            /*
             *  SiteRaw Discovery 
             */
           
            discoveryResponse=discovery.discoverSite(request);
            
            // discoverSite returns the SiteTarget that the load balancer and the save step both
            // work on. An exception from discovery stops the method before any agent mapping is
            // done.
            SiteTarget siteTarget = discoveryResponse.getSiteTarget();
            
            /*
             *  Load balancing Set up 
             */
      
            loadBalancerService.mapTargetsToAgents(siteTarget, clusterAgents, orchestrationAgents);            
           
            // The slave URLs are copied onto the target after load balancing, so the target handed
            // to saveDiscoveredSite carries them.
            if (slaveAgents != null && !slaveAgents.isEmpty()) {
                siteTarget.setSlaveAgentUrls(new ArrayList<>(slaveAgents));
            }
           
            discoveryResponse = discovery.saveDiscoveredSite(EMExecutionContext.getExecutionContext().getConnection(), siteTarget);
            
            String jobId = discoveryResponse.getJobExecution().getJobID();
            // The reply is a one-field JSON object assembled by concatenation, for example {
            // "job_id":"J1"} for job id J1, sent with status 200.
            String responseString= "{ \"job_id\":\""+jobId+"\"}";
            response = Response.ok(responseString).build();
                   
        }catch(Exception e){            
           response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Register Site fails.", e, "EMVI-WS-11019");
        }    
        
        return response;   
        
    }
    
    
    /*
     *      Deregisters the site from api         
    */
    
    @DELETE
    @Produces({"application/json"})
    @Path("/{siteId}")
    public Response deRegisterSite(@PathParam("siteId") String siteId){
        // Deregisters a site by guid. It resolves the guid to the target's name and type, finds
        // the target's monitoring agent, and submits a ViDeregisterSiteTargetJob, replying with
        // the job id. The call only submits the job. An unknown guid makes getSiteTarget throw
        // EMVI-WS-17002, which handleInternalServerError turns into a not-found error.
        Response response = null;
        try{
           
            Connection conn=EMExecutionContext.getExecutionContext().getConnection();
            
            EMTarget siteTarget = getSiteTarget(siteId,conn);
                /*
             *submit job  to deregister the site target
             */
            
            ViDeregisterSiteTargetJob deregisterSiteTargetJob = new ViDeregisterSiteTargetJob();                
            // The monitoring agent's target name is looked up by the site's name and type from the
            // repository row, and is passed to the job together with them.
            String agentTargetName = SdkViTargetUtil.getMonitoringAgent(conn, siteTarget.getName(), siteTarget.getType());

        
            JobExecution jobEx = deregisterSiteTargetJob.submit(conn,
            siteTarget.getName(), siteTarget.getType(), agentTargetName);
                
            String jobId = jobEx.getJobID();       
            String responseString= "{ \"job_id\":\""+jobId+"\"}";
            response = Response.ok(responseString).build();
                
        }
         catch(Exception e){            
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "deRegister Site fails.", e, "EMVI-WS-11019");
            }    
            return response;   
    }
    
    /**
     * Reads the name and type of the target whose guid matches the hex siteId. When no row matches
     * it throws an Exception whose message is EMVI-WS-17002, the marker handleInternalServerError
     * maps to not found. The statement and result set are closed in finally whether the query
     * succeeds or throws. The connection is not closed here.
     */
    private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception{
        String query = "select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)";
        OraclePreparedStatement ps=null;
        ResultSet rs =null;
        
         try {                        
             ps = (OraclePreparedStatement) conn.prepareStatement(query);
             ps.setString(1, siteId); 
             rs = ps.executeQuery();
            
            EMTarget siteTarget = null;
            if (rs.next()) {
                 siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE"));
                 
            }else {
                 //handle site not found scenario 
                 throw new Exception("EMVI-WS-17002");                
            }      
        return siteTarget;
        }catch (Exception exception) {
            throw exception;
        } finally {
            JDBCUtil.close(ps, rs);
        }            
       
    }
    
    /**
     * Tenants of the site from TenantProducer, linked by name in entity mode. Discovery passes a
     * container of "/" rather than null, as the users, quotas, storage attachments and templates
     * listings also do. Both modes report EMVI-WS-11006.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/tenants")
    public Response getTenants(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        TenantProducer tp = new TenantProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<Customer.CustomerEntity> customers =tp.getTenants(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(Customer.CustomerEntity c: customers){
                    c.setupLinks(URI.create(uri + c.getName()).normalize().toString());
                    entities.add(c);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Tenants", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
              List<String> result  = tp.discoverTenants(siteId, "/");  
              response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Tenants", e, "EMVI-WS-11006");                
            }
        }
               
        return response;
    }    
    
    /**
     * Only JSON is produced.
     */
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/tenants/{name: .+?}")
    public Response getTenant(@PathParam("siteId") String siteId, @PathParam("name") String name, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        TenantProducer tp = new TenantProducer();        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                // The tenant is looked up by the twice-decoded name with a leading slash added. A
                // missing tenant is a 404 whose code here is EMVI-WS-11016, not the EMVI-WS-10001
                // used by the network lookups.
                Customer.CustomerEntity entity = tp.getTenant(siteId,"/"+URLDecoder.decode(name,"UTF-8")); 
                if(entity != null)
                {
                    entity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("Tenant", uri, "Trying to get Tenant with name '" + name + "'", "EMVI-WS-11016");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
                }
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Tenant with name '" + name + "'", e, "EMVI-WS-11016");
            }
        }
               
        return response;
    }
    
    /**
     * The body is parsed into CustomerEntity before anything else, so malformed JSON fails before
     * TenantProducer is created. The added tenant is linked by its id under the collection URI,
     * and failures report EMVI-WS-11019.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/tenants")
    public Response createTenant(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            Customer.CustomerEntity inputObj = new Customer.CustomerEntity(json);
            String uri = UriUtil.getRelativeURI(uriInfo);
            TenantProducer tp = new TenantProducer();
            
            Customer.CustomerEntity entity = tp.addTenant(siteId, inputObj);
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create tenant fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create tenant fails.", e, "EMVI-WS-11019");
        }
        
        return response;        
    }    
    
    /**
     * The JSON name is compared with the decoded path name with no slash added, unlike the user
     * and quota updates, so tenant acme must carry the name acme. A mismatch is a 400 with
     * EMVI-WS-10017. The parsed entity, not the raw text, goes on to updateTenant, and the result
     * is linked by its id.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/tenants/{name: .+?}")
    public Response updateTenant(@PathParam("siteId") String siteId,  @PathParam("name") String name, String json){
        Response response = null;
        
        try {
            Customer.CustomerEntity inputObj = new Customer.CustomerEntity(json);
            if(!inputObj.getName().equals(URLDecoder.decode(name,"UTF-8"))){
                Error error = new Error().BAD_REQUEST("Tenant", UriUtil.getRelativeURI(uriInfo), "Entity's name in JSON should be "+name, "EMVI-WS-10017");
                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }
            String uri = UriUtil.getRelativeURI(uriInfo);
            TenantProducer tp = new TenantProducer();
            
            Customer.CustomerEntity entity = tp.updateTenant(siteId, inputObj);
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update customer fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update customer fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }    
    
    /**
     * The name goes to TenantProducer exactly as JAX-RS decoded it, with no URLDecoder step,
     * unlike the other delete handlers. Success is 204, and a failure gets a generic message with
     * EMVI-WS-11019.
     */
    @DELETE
    @Path("/{siteId}/tenants/{name: .+?}")
    public Response deleteTenant(@PathParam("siteId") String siteId, @PathParam("name") String name)
    {
        Response response = null;
        
        try {
            
            TenantProducer tp = new TenantProducer();
            
            tp.deleteTenant(siteId, name);
        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete customer fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }    
    
    /**
     * Users of the site from UserProducer, linked by name in entity mode and discovered with a "/"
     * container otherwise. Both modes report EMVI-WS-11006.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/users")
    public Response getUsers(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        UserProducer up = new UserProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<User.UserEntity> users =up.getUsers(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(User.UserEntity c: users){
                    c.setupLinks(URI.create(uri + c.getName()).normalize().toString());
                    entities.add(c);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Users", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
              List<String> result  = up.discoverUsers(siteId, "/");  
              response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Users", e, "EMVI-WS-11006");                
            }
        }
               
        return response;
    }    
    
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/users/{name: .+?}")
    public Response getUser(@PathParam("siteId") String siteId, @PathParam("name") String name, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        UserProducer up = new UserProducer();
        
        if (!"application/discovery+json".equals(header))
        {
        
            try
            {
                // The user is looked up by the twice-decoded name with a leading slash added. Not
                // found is a 404 with EMVI-WS-11016. With the discovery Accept value this handler
                // builds no response.
                User.UserEntity entity = up.getUser(siteId,"/"+URLDecoder.decode(name,"UTF-8")); 
                if(entity != null)
                {
                    entity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("User", uri, "Trying to get User with name '" + name + "'", "EMVI-WS-11016");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                                        
                }
            }
                catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get User with name '" + name + "'", e, "EMVI-WS-11016");
            }
        }
               
        return response;
    }   
    
    /**
     * Deletes a user by the decoded name with no slash prefix and replies 204. A single catch
     * means no root-cause text is added.
     */
    @DELETE
    @Path("/{siteId}/users/{name: .+?}")
    public Response deleteUser(@PathParam("siteId") String siteId, @PathParam("name") String name)
    {
        Response response = null;
        
        try {
            
            UserProducer up = new UserProducer();
            
            up.deleteUser(siteId, URLDecoder.decode(name, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete user fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }   
    
    /**
     * Parses the body into UserEntity, adds the user through UserProducer, and echoes the result
     * linked by its id. The reply is 200, not 201.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/users")
    public Response createUser(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
        User.UserEntity inputObj = new User.UserEntity(json);
            String uri = UriUtil.getRelativeURI(uriInfo);
            UserProducer up = new UserProducer();
            
            User.UserEntity entity= up.addUser(siteId, inputObj);
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add user fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add user fails.", e, "EMVI-WS-11019");
        }
        
        return response;        
    } 
    
    /**
     * The check uses getUsername, not getName, and compares it with a slash plus the decoded path
     * name, so user /acct/u1 is updated at .../users/acct/u1. A mismatch is a 400 with
     * EMVI-WS-10017, and the parsed entity is what reaches updateUser.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/users/{name: .+?}")
    public Response updateUser(@PathParam("siteId") String siteId,  @PathParam("name") String name, String json){
        Response response = null;
        
        try {
            User.UserEntity inputObj = new User.UserEntity(json);
            if(!inputObj.getUsername().equals("/"+URLDecoder.decode(name,"UTF-8"))){
                Error error = new Error().BAD_REQUEST("User", UriUtil.getRelativeURI(uriInfo), "Entity's name in JSON should be "+name, "EMVI-WS-10017");
                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }
            String uri = UriUtil.getRelativeURI(uriInfo);
            UserProducer up = new UserProducer();
            
            User.UserEntity entity = up.updateUser(siteId, inputObj);
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update user fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update user fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    }   
    /**
     * Quotas of the site from QuotaProducer, linked by name or discovered with a "/" container.
     * Both modes report EMVI-WS-11006.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/quotas")
    public Response getQuotas(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        QuotaProducer qp = new QuotaProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<Quota.QuotaEntity> quotas =qp.getQuotas(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(Quota.QuotaEntity c: quotas){
                    c.setupLinks(URI.create(uri + c.getName()).normalize().toString());
                    entities.add(c);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Quotas", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
              List<String> result  = qp.discoverQuotas(siteId, "/");  
              response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Quotas", e, "EMVI-WS-11006");                
            }
        }
               
        return response;
    }    
    
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/quotas/{name: .+?}")
    public Response getQuota(@PathParam("siteId") String siteId, @PathParam("name") String name, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        QuotaProducer qp = new QuotaProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                // The quota is looked up by the twice-decoded name with a leading slash added. A
                // missing quota is a 404 with EMVI-WS-11016, and only the JSON form is built here.
                Quota.QuotaEntity entity = qp.getQuota(siteId,"/"+URLDecoder.decode(name,"UTF-8")); 
                if(entity != null)
                {
                    entity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("Quota", uri, "Trying to get Quota with name '" + name + "'", "EMVI-WS-11016");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                                        
                }
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Quota with name '" + name + "'", e, "EMVI-WS-11016");
            }
        }
               
        return response;
    }    
        
    /**
     * Deletes a quota by the decoded name without a slash prefix and replies 204 on success.
     */
    @DELETE
    @Path("/{siteId}/quotas/{name: .+?}")
    public Response deleteQuota(@PathParam("siteId") String siteId, @PathParam("name") String name)
    {
        Response response = null;
        
        try {
            
            QuotaProducer qp = new QuotaProducer();
            
            qp.deleteQuota(siteId, URLDecoder.decode(name, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete quota fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }   
    
    /**
     * The body's name must equal a slash plus the decoded path name, or the reply is 400 with
     * EMVI-WS-10017. The parsed QuotaEntity, not the raw text, is passed on to updateQuota.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/quotas/{name: .+?}")
    public Response updateQuota(@PathParam("siteId") String siteId,  @PathParam("name") String name, String json){
        Response response = null;
        
        try {
            Quota.QuotaEntity inputObj = new Quota.QuotaEntity(json);
            if(!inputObj.getName().equals("/"+URLDecoder.decode(name,"UTF-8"))){
                Error error = new Error().BAD_REQUEST("Quota", UriUtil.getRelativeURI(uriInfo), "Entity's name in JSON should be "+name, "EMVI-WS-10017");
                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }
            String uri = UriUtil.getRelativeURI(uriInfo);
            QuotaProducer qp = new QuotaProducer();
            
            Quota.QuotaEntity entity = qp.updateQuota(siteId, inputObj);
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update quota fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Update quota fails.", e, "EMVI-WS-11019");
        }
        
        return response;
        
    } 
    
    /**
     * Parses the body into QuotaEntity, adds it through QuotaProducer, and returns the stored
     * entity linked by its id. Failures report EMVI-WS-11019.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/quotas")
    public Response createQuota(@PathParam("siteId") String siteId, String json){
        Response response = null;
        try {
            Quota.QuotaEntity inputObj = new Quota.QuotaEntity(json);
            String uri = UriUtil.getRelativeURI(uriInfo);
            QuotaProducer qp = new QuotaProducer();
            Quota.QuotaEntity entity = qp.addQuota(siteId, inputObj);
            
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create quota fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Create quota fails.", e, "EMVI-WS-11019");
        }
        
        return response;        
    } 
    
    /**
     * Storage attachments of the site, linked by name in entity mode or discovered with a "/"
     * container. Both modes report EMVI-WS-11006.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/storageattachments")
    public Response getStorageAttachments(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        StorageAttachmentProducer sap = new StorageAttachmentProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<StorageAttachment.StorageAttachmentEntity> storageAttachments =sap.getStorageAttachments(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(StorageAttachment.StorageAttachmentEntity sa: storageAttachments){
                    sa.setupLinks(URI.create(uri + sa.getName()).normalize().toString());
                    entities.add(sa);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Storage Attachments", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
              List<String> result  = sap.discoverStorageAttachments(siteId, "/");  
              response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Storage Attachments", e, "EMVI-WS-11006");                
            }
        }
               
        return response;
    }    
    
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/storageattachments/{name: .+?}")
    public Response getStorageAttachment(@PathParam("siteId") String siteId, @PathParam("name") String name, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        StorageAttachmentProducer sap = new StorageAttachmentProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                // The attachment is looked up by the twice-decoded name with a leading slash
                // added. A missing one is a 404 with EMVI-WS-11016.
                StorageAttachment.StorageAttachmentEntity entity = sap.getStorageAttachment(siteId,"/"+URLDecoder.decode(name,"UTF-8")); 
                if(entity != null)
                {
                    entity.setupLinks(uri);
                    response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
                }else{
                    Error error = new Error().NOT_FOUND("StorageAttachment", uri, "Trying to get Storage Attachment with name '" + name + "'", "EMVI-WS-11016");
                    response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                                        
                }
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Storage Attachment with name '" + name + "'", e, "EMVI-WS-11016");
            }
        }
               
        return response;
    }
    
    /**
     * Deletes an attachment by the decoded name without a slash prefix, replying 204. Failures get
     * a generic message with EMVI-WS-11019.
     */
    @DELETE
    @Path("/{siteId}/storageattachments/{name: .+?}")
    public Response deleteStorageAttachment(@PathParam("siteId") String siteId, @PathParam("name") String name)
    {
        Response response = null;
        
        try {
            
            StorageAttachmentProducer up = new StorageAttachmentProducer();
            
            up.deleteStorageAttachment(siteId, URLDecoder.decode(name, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete Storage Attachment fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }
    
    /**
     * Parses the body into StorageAttachmentEntity and adds it through StorageAttachmentProducer.
     * The returned entity is linked by its id under the collection URI.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/storageattachments")
    public Response createStorageAttachment(@PathParam("siteId") String siteId, String json){
        Response response = null;
        
        try {
            StorageAttachment.StorageAttachmentEntity inputObj = new StorageAttachment.StorageAttachmentEntity(json);
                String uri = UriUtil.getRelativeURI(uriInfo);
            StorageAttachmentProducer up = new StorageAttachmentProducer();
            
            StorageAttachment.StorageAttachmentEntity entity = up.addStorageAttachment(siteId, inputObj);
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add Storage Attachment fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add Storage Attachment fails.", e, "EMVI-WS-11019");
        }
        
        return response;        
    }   
    
    /**
     * Templates of the site from TemplateProducer, linked by name in entity mode or discovered
     * with a "/" container. Both modes report EMVI-WS-11006.
     */
    @GET
    @Produces({"application/json","application/discovery+json"})
    @Path("/{siteId}/templates")
    public Response getTemplates(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        
        TemplateProducer tp = new TemplateProducer();
        
        if (!"application/discovery+json".equals(header))
        {
            try
            {
                List<MachineImage.MachineImageEntity> images =tp.getTemplates(siteId);
                
                List<EntityInstance> entities = new ArrayList<>();
                
                for(MachineImage.MachineImageEntity c: images){
                    c.setupLinks(URI.create(uri + c.getName()).normalize().toString());
                    entities.add(c);
                }
                
                response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityCollection(entities, uri))).build();
            }
            catch (Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Site's Templates", e, "EMVI-WS-11006");
            }
        }else if(header.equals("application/discovery+json")){
            try
            {
              List<String> result  = tp.discoverTemplates(siteId, "/");  
              response = Response.ok(new ObjectMapper().writeValueAsString(result)).build();
            }catch(Exception e)
            {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to discover Site's Templates", e, "EMVI-WS-11006");                
            }
        }
               
        return response;
    }    
    
    /**
     * The Accept header is taken but never read, so this handler always does the entity lookup.
     * The name is decoded once more and prefixed with a slash. A missing template is a 404 with
     * EMVI-WS-11016.
     */
    @GET
    @Produces({"application/json"})
    @Path("/{siteId}/templates/{name: .+?}")
    public Response getTemplate(@PathParam("siteId") String siteId, @PathParam("name") String name, @HeaderParam("Accept") String header)
    {
        Response response = null;
        String uri = UriUtil.getRelativeURI(uriInfo);        
        TemplateProducer tp = new TemplateProducer();
        
        
        try
        {
            MachineImage.MachineImageEntity entity = tp.getTemplate(siteId,"/"+URLDecoder.decode(name,"UTF-8")); 
            if(entity != null)
            {
                entity.setupLinks(uri);
                response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            }else{
                Error error = new Error().NOT_FOUND("Template", uri, "Trying to get Template with identifier '" + name + "'", "EMVI-WS-11016");
                response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();                    
            }
        }
        catch (Exception e)
        {
                response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Template with identifier '" + name + "'", e, "EMVI-WS-11016");
        }      
               
        return response;
    }
    
    /**
     * Deletes a template by the decoded name without a slash prefix, replying 204 on success.
     */
    @DELETE
    @Path("/{siteId}/templates/{name: .+?}")
    public Response deleteTemplate(@PathParam("siteId") String siteId, @PathParam("name") String name)
    {
        Response response = null;
        
        try {
            
            TemplateProducer tp = new TemplateProducer();
            
            tp.deleteTemplate(siteId, URLDecoder.decode(name, "UTF-8"));
                        
            response = Response.status(Response.Status.NO_CONTENT).build();
            
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Delete template fails.", e, "EMVI-WS-11019");
        }
        
        return response;
    }  
    
   
    
    /**
     * Creating a template from a software library entry is asynchronous: addTemplateSwlib returns
     * a job id, and the reply is the same one-field job_id object that site registration returns,
     * not a template entity.
     */
    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/templates/swlib")
    public Response createTemplateFromSwlib(@PathParam("siteId") String siteId,String json){
        Response response = null;
        try {
            MachineImage.MachineImageEntity inputObj = new MachineImage.MachineImageEntity(json);            
            TemplateProducer tp = new TemplateProducer();                    
            String jobId=tp.addTemplateSwlib(siteId, inputObj);
            String responseString= "{ \"job_id\":\""+jobId+"\"}";
            response = Response.ok(responseString).build();           
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add template fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add template fails.", e, "EMVI-WS-11019");
        }
        
        return response;  
    }    
    
      
   /**
    * Multipart upload of a local template image. The file part is bound twice, once as its
    * InputStream and once as its content disposition, whose getSize value is handed to the
    * producer along with the stream. The name, quota and attribute form fields are passed through
    * unchanged. The created entity is returned linked by its id.
    */
   @POST
    @Consumes({"multipart/form-data"})
    @Produces({"application/json"})
    @Path("/{siteId}/templates/local")
    public Response createTemplateFromLocal(@PathParam("siteId") String siteId, @FormDataParam("file") InputStream file,
                                            @FormDataParam("file") FormDataContentDisposition fileInfo,
                                            @FormDataParam("name") String name,
                                            @FormDataParam("quota") String quota,
                                            @FormDataParam("attribute") Map<String, String> attributes) {
        Response response = null;
        try {
            String uri = UriUtil.getRelativeURI(uriInfo);
            TemplateProducer tp = new TemplateProducer();
            
            MachineImage.MachineImageEntity entity = tp.addTemplateLocal(siteId, name, quota, attributes, file, fileInfo.getSize());
            entity.setupLinks(URI.create(uri + entity.getId()).normalize().toString());
            response = Response.ok(new ObjectMapper().writeValueAsString(entity)).build();
            
        } catch(ViServiceException e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add template fails, cause: "+e.getRootCauseMessage(), e, "EMVI-WS-11019");
        } catch(Exception e){
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Add template fails.", e, "EMVI-WS-11019");
        }
        
        return response;        
    }
    
    /**
     * Lists software library components as name and urn pairs, building one map per
     * ComponentSummary in array order. The literal path swlibcomponents takes precedence over the
     * /{siteId} template because JAX-RS ranks templates with more literal characters first. An
     * empty component array gives an empty JSON list.
     */
    @GET
    @Produces("application/json")
    @Path("swlibcomponents")
    public Response getNimbulaSwlibComponents(@PathParam("siteId") String siteId, @HeaderParam("Accept") String header)    
    {
        Response response = null;
        UriUtil.getRelativeURI(uriInfo);
        
        TemplateProducer tp = new TemplateProducer();
        
      
        try
        {           
           ComponentSummary[] csum= tp.getSwlibComponents();
           Map<String,String> map=null;
           List<Map<String,String>> list = new ArrayList<Map<String,String>>();
           for (ComponentSummary comp: csum){
             map = new HashMap<String, String>();                
             map.put("name", comp.getDisplayName());             
             map.put("urn", comp.getUrn().toString());
             list.add(map);
           }           
           response = Response.ok(new ObjectMapper().writeValueAsString(list)).build();
        }catch (Exception e)
            {
                 response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get Oracle Compute Site Software Library components", e, "EMVI-WS-11006");        
            }
        
        return response;
       
    }  
    
    // Update Site Api
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @Path("/{siteId}/")
    public Response updateSite(@PathParam("siteId") String siteId, String json){
        // Submits a ViEditNimbulaSite job for an existing site and replies with its job id. Unlike
        // getSite, only the guid form of the identifier is looked up, and an empty result returns
        // 404 with EMVI-WS-10001. The current agent URL, endpoint URL, graphite URL and stored
        // monitoring credentials are copied onto the job from the repository, so the body
        // contributes only agent lists. Agent validation follows the registerSite rules and codes
        // 8612, 8617 and 8616.
        Response response = null;
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        String nimbulaUsername = null;
        String nimbulaPassword = null;
        try {            
            JSONObject jsonObj = new JSONObject(json);
             List<Site> sites = new ArrayList<>();
             Site site = null;
             targetQuery(getTargetQuery(false), new Object[]{siteId}, sites);
             if (sites.size() == 0) {
                 Error error = new Error().NOT_FOUND(Constants.getResourceType(this),
                         UriUtil.getRelativeURI(uriInfo), "Trying to get Site with identifier '" + siteId + "'", "EMVI-WS-10001");
                 return Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
             }
            
            site = sites.get(0);

            Connection conn = eCtx.getConnection();
            ViEntityManagerUtil entityManagerUtil = ViEntityManagerUtil.instance();
            // The full SiteTarget is loaded by the site's name so the job can carry the values
            // already stored for the site.
            SiteTarget siteTarget = (SiteTarget) entityManagerUtil.getTarget(conn, "oracle_nimbula_site", site.getName());
            // When no monitoring credential is stored, the username and password stay null and are
            // still added to the job as variables.
            EMCredential nimbulaCreds = SdkViTargetUtil.getMonitoringCredential(conn, site.getName(), "oracle_nimbula_site",  "NimbulaCredsMonitoring");
            if (nimbulaCreds != null) {
                nimbulaUsername = SdkViServiceUtil.getAlias(nimbulaCreds);
                nimbulaPassword = SdkViServiceUtil.getPassword(nimbulaCreds);
            }
            
            /* Submit a job to update site */
            String jobName = "Edit_Site_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
            // The job name adds a timestamp down to milliseconds, formatted with Locale.US so the
            // digits and separators do not depend on the server locale, which keeps names distinct
            // across submissions.
            Job editSiteJob = Job.createForNew(jobName, "ViEditNimbulaSite",
                    "Updates Oracle Nimbula site properties");
            
            Set<String> clusterAgents = new HashSet<>();
            if (jsonObj.has("cluster_agent_urls")) {          
                clusterAgents.addAll(SdkViServiceUtil.convertJSONArrayToList(jsonObj.getJSONArray("cluster_agent_urls")));                
                Set<String> invalidAgents = SdkViTargetUtil.validateAgentUrls(conn, clusterAgents);
                if (invalidAgents != null && !invalidAgents.isEmpty()) {
                    throw new ViServiceException(8612, "Invalid agent urls [{0}].", 
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});
                }
            }

            Set<String> orchestrationAgents = new HashSet<>();
            if (jsonObj.has("orchestration_agent_urls")) {                
                orchestrationAgents.addAll(SdkViServiceUtil.convertJSONArrayToList(jsonObj.getJSONArray("orchestration_agent_urls")));                
                Set<String> invalidAgents = SdkViTargetUtil.validateAgentUrls(conn, orchestrationAgents);
                if (invalidAgents != null && !invalidAgents.isEmpty()) {                  
                    throw new ViServiceException(8612, "Invalid agent urls [{0}].", new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});                            
                }
                
                // validate if the VI pluign version of agents is > 13.2.4.0.0 and not equal to 13.3.1.0.0               
                invalidAgents = SdkViTargetUtil.validateOrchestrationAgentViPluginVersion(conn, orchestrationAgents);
                if (invalidAgents != null && !invalidAgents.isEmpty()) {                  
                    throw new ViServiceException(8617, "VI Plugin version on agents [{0}] should be > 13.2.4.0.0 and not equal to 13.3.1.0.0",  
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});                                    
                }
                
                Set<String> duplicateOrchestrationUrls = new HashSet<>();
                if (orchestrationAgents != null && clusterAgents != null) {
                    for (String agentUrl : orchestrationAgents) {
                        if (clusterAgents.contains(agentUrl)) {
                            duplicateOrchestrationUrls.add(agentUrl);
                        }

                    }
                }

                if (duplicateOrchestrationUrls.size() > 0) {
                    throw new ViServiceException(8616,
                            "Orchestration Agent URLs [{0}] is also specified in Cluster agents [{1}].",
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(duplicateOrchestrationUrls)),
                                SdkViServiceUtil.convertToCSV(new ArrayList<String>(clusterAgents))});
                }                                
            }
            
            if (jsonObj.has("slave_agent_url")) {
                List<String> slaveAgentsTemp = SdkViServiceUtil.convertJSONArrayToList(jsonObj.getJSONArray("slave_agent_url"));
                Set<String> invalidAgents = SdkViTargetUtil.validateAgentUrls(conn, slaveAgentsTemp);                
                if (invalidAgents != null && !invalidAgents.isEmpty()) {
                    throw new ViServiceException(8612, "Invalid agent urls [{0}].", 
                            new String[]{SdkViServiceUtil.convertToCSV(new ArrayList<String>(invalidAgents))});
                }
                // Slave agents are validated like the other lists but stored on the job as the
                // string getString returns for the key, not as an array variable like the cluster
                // and orchestration lists.
                editSiteJob.addVariable(new JobVariable("slave_agent_url", jsonObj.getString("slave_agent_url")));
            }

            // Orchestration and cluster URLs become array job variables only when their sets are
            // non-empty. Omitting a key therefore adds no variable for it.
            if (orchestrationAgents != null && orchestrationAgents.size() > 0) {
                editSiteJob.addVariable(
                        new JobVariable("orchestration_agent_urls", orchestrationAgents.toArray(new String[0])));                
            }              
            
            if (clusterAgents != null && clusterAgents.size() > 0) {
                editSiteJob.addVariable(
                        new JobVariable("cluster_agent_urls", clusterAgents.toArray(new String[0])));                
            }
            
            editSiteJob.addVariable(new JobVariable("agent_url", siteTarget.getAgentUrl()));
            editSiteJob.addVariable(new JobVariable("endpoint_url", siteTarget.getEndpointUrl()));
            editSiteJob.addVariable(new JobVariable("monitoring_cred_username", nimbulaUsername));
            editSiteJob.addVariable(new JobVariable("monitoring_cred_password", nimbulaPassword));
            editSiteJob.addVariable(new JobVariable("graphite_url", siteTarget.getGraphiteUrl()));
            editSiteJob.addTarget(new JobTarget(site.getName(), "oracle_nimbula_site"));
            JobManager.instance().submitJob(conn, editSiteJob);
            // The JobExecution is built from the submitted Job only to read its id for the reply.
            JobExecution jobEx = new JobExecution(editSiteJob);
            String jobId = jobEx.getJobID();
            String responseString = "{ \"job_id\":\"" + jobId + "\"}";            
            response = Response.ok(responseString).build();
        } catch (Exception e) {
            response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get sites", e, "EMVI-WS-11000");
        }

        return response;
    }
    
    
}
