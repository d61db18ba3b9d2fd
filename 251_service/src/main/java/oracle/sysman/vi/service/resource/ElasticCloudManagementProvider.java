/*
 * Serves resource queries for the Nimbula provider type and exposes a JSON GET endpoint that
 * builds such a query from request parameters. simpleModel validates the parameters, picks Direct
 * or Remote mode, asks ProviderFactory for a Nimbula provider and calls its getResource.
 * getResource then dispatches by mode to the inherited local or remote execution. Recursive
 * multi-resource loads go through NimbulaCustomizedInteraction, and other loads use the inherited
 * behaviour. Any exception in the endpoint becomes a 500 response whose body is the stack trace
 * text.
 */
package oracle.sysman.vi.service.resource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.resource.AbstractProvider;
import oracle.sysman.emInternalSDK.vi.service.resource.Provider;
import oracle.sysman.emInternalSDK.vi.service.resource.ProviderFactory;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.custom.NimbulaCustomizedInteraction;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * this class provides methods to get 'aspect' for elastic cloud management
 *
 */

@Path("/emws/vi/service/resource/ecmgateway")
public class ElasticCloudManagementProvider extends AbstractProvider {

    private static final Logger LOGGER = Logger.getLogger(ElasticCloudManagementProvider.class);

    /**
     * Reports the Nimbula type, the same type simpleModel asks ProviderFactory for.
     */
    public Provider.Type getType() {
        return Provider.Type.Nimbula;
    }

    /**
     * Declares no qualifications, returning a fresh empty map on each call, so a caller that fills
     * it does not affect later calls.
     */
    public Map<String, String> getQualifications() {
        return new HashMap<String, String>();
    }

    /**
     * Accepts only a null or empty qualification map; a single entry, whatever its value, makes
     * this provider decline.
     */
    public boolean satisfyQualifications(Map<String, String> qualifications) {
        return ((qualifications == null) || (0 == qualifications.size()));
    }

    /**
     * Dispatches by query mode: Direct runs the inherited local path, Remote runs the inherited
     * remote path, and any other mode leaves the result null.
     */
    public QueryResult getResource(ResourceQuery query) throws ViServiceException {

        if (query.getMode() == null) {
        }

        QueryResult result = null;

        switch (query.getMode()) {
            case Direct:
                result = executeQueryLocally(query);
                break;

            case Remote:
                result = executeQueryRemotely(query);
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    protected List<ResourceObject> getMultipleResources(ResourceManager resourceManager, ResourceQuery resourceQuery, int[] interactionCount) throws Exception {
        // for a recursive query, load all child objects recursively
        if (resourceQuery.isRecursive()) {

            // Recursive queries let the Nimbula helper load child objects; the caller's
            // interactionCount array is handed through as the same array.
            return NimbulaCustomizedInteraction.getResourcesSmartly(resourceManager,
                                                                    resourceQuery.getModel(),
                                                                    resourceQuery.getRelativeURI(),
                                                                    resourceQuery.getCredential(),
                                                                    resourceQuery.getQueryParameters(),
                                                                    interactionCount);
        }

        // Non-recursive queries keep the base class behaviour unchanged.
        return super.getMultipleResources(resourceManager, resourceQuery, interactionCount);
    }

    @Override
    protected String getMetricName(ResourceQuery resourceQuery) {
        return super.getMetricName(resourceQuery);
    }

    /**
     * Mode falls back to Direct when Provider.Mode.getMode returns null for it, and Remote mode
     * also requires siteTargetname. The checks run in a fixed order, so the first missing
     * parameter decides the 400 message; for example, a Remote call lacking both siteTargetname
     * and model reports siteTargetname.
     */
    @GET
    @Produces("application/json")
    public Response simpleModel(@QueryParam("mode") String mode, @QueryParam("model") String model,
                                @QueryParam("username") String username, @QueryParam("password") String password,
                                @QueryParam("endpoint") String endpoint, @QueryParam("siteTargetname") String siteTargetname) {

        try {
            Provider.Mode providerMode = null;
            ManageableEntity entityInContext = null;

            providerMode = Provider.Mode.getMode(mode);

            if (providerMode == null) {
                // set to direct by default
                providerMode = Provider.Mode.Direct;
            }
            if (providerMode == Provider.Mode.Remote) {
                if (siteTargetname == null) {
                    return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'siteTargetname' cannot be null\"}").build();
                }
                // In Remote mode the query is bound to the named target of type
                // oracle_nimbula_site; in Direct mode the entity stays null.
                entityInContext = new ManageableEntity("oracle_nimbula_site", siteTargetname);
            }
            if (model == null) {
                return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'model' cannot be null\"}").build();
            }
            if (username == null) {
                return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'username' cannot be null\"}").build();
            }
            if (password == null) {
                return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'password' cannot be null\"}").build();
            }

            Response response;
            // The switch has only a default branch, so every mode takes this path and the mode
            // travels inside the query instead.
            switch (providerMode) {
                default:
                    Provider provider = ProviderFactory.getProvider(Provider.Type.Nimbula);
                    if (provider == null) {
                        throw new Exception("Provider for Nimbula is Null");
                    }
                    // Builds a Multiple-scope query carrying the site entity (or null), the
                    // credentials and the model.
                    ResourceQuery query = new ResourceQuery(entityInContext,
                                                            new ResourceManager.Credential(username, password),
                                                            model,
                                                            null,
                                                            ResourceQuery.Scope.Multiple);
                    query.setMode(providerMode);

                    // The endpoint is URL-decoded as UTF-8 before parsing, so a%2Fb becomes a/b;
                    // text that URI.create cannot parse throws and ends in the catch below.
                    if (endpoint != null) {
                        endpoint = URLDecoder.decode(endpoint, "UTF-8");
                        query.setEndpoint(URI.create(endpoint));
                    }

                    QueryResult result = provider.getResource(query);
                    // The response body is the QueryResult's string form.
                    response = Response.ok(result.toString()).build();
            }
            return response;
        }
        catch (Exception exception) {
            // Logs the failure, then prints the full stack trace into a string that becomes the
            // 500 response body.
            LOGGER.severe("//handle - could not complete webservice", exception);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            pw.flush();

            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(sw.getBuffer().toString()).build();
        }
    }
}
