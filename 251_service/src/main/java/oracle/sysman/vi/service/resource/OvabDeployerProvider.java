/*
 * Provider for the Ovabd type that adds create handling with multipart items on top of the Direct
 * and Remote dispatch it shares with AbstractProvider. executeLocally reads a multipartItems JSON
 * array from the query's create info and turns it into MultipartHelper items. It then prepares a
 * resource from the model and payload and creates it through the ResourceManager with those items
 * attached. Metric lookups use the fixed OvabdWebserviceInfo name. A JSON GET endpoint validates
 * request parameters, builds a Multiple-scope query with no entity and runs it through a provider
 * from ProviderFactory, returning the result text or, on any exception, a 500 response with the
 * stack trace.
 */
package oracle.sysman.vi.service.resource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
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
import oracle.sysman.emInternalSDK.vi.webservice.consumer.MultipartHelper;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emSDK.util.logging.Logger;

import org.codehaus.jettison.json.JSONArray;

/**
 * this provide class provides methods to get 'aspect' for Ovdab target.
 *
 */
@Path("/emws/vi/service/resource/ovabdgateway")
public class OvabDeployerProvider extends AbstractProvider {

    private static final Logger LOGGER = Logger.getLogger(OvabDeployerProvider.class);
    /**
     * Metric name that getMetricName returns for every query, whatever its content.
     */
    private static final String METRIC_NAME = "OvabdWebserviceInfo";

    /**
     * Reports the Ovabd provider type.
     */
    public Provider.Type getType() {
        return Provider.Type.Ovabd;
    }

    /**
     * Declares no qualifications, returning a new empty map on each call.
     */
    public Map<String, String> getQualifications() {
        return new HashMap<String, String>();
    }

    /**
     * Accepts only a null or empty qualification map.
     */
    public boolean satisfyQualifications(Map<String, String> qualifications) {
        return ((qualifications == null) || (0 == qualifications.size()));
    }

    /**
     * Direct mode goes through the inherited local execution and Remote through the inherited
     * remote one; other modes leave the result null.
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

    /**
     * Acts only on queries that have create info and Create scope, and returns null for anything
     * else. Any failure inside the try, including the missing-items check, is caught and rethrown
     * as code 1000 wrapping its cause.
     */
    protected Object executeLocally(ResourceQuery resourceQuery, ResourceManager resourceManager)
        throws ViServiceException {
        Map<String, String> createInfo = resourceQuery.getCreateInfo();
        if (createInfo != null) {
            if (resourceQuery.getScope() == ResourceQuery.Scope.Create) {
                try {

                    List<MultipartHelper.MultipartItem> multipartItems = getMultipartItems(createInfo);
                    // Null here means the create info had no multipartItems entry; an empty JSON
                    // array still passes, giving an empty list.
                    if (multipartItems == null) {
                        throw new ViServiceException(1000,
                                                     "//handle-not a valid multipart request",
                                                     null);
                    }
                    // do multiple part interaction
                    ResourceObject createObject =
                        resourceManager.prepareResourceForCreation(resourceQuery.getModel(),
                                                                   resourceQuery.getPayload());
                    // Creation uses the query's prepend and relative URIs, credentials and query
                    // parameters, and sends the prepared object together with the multipart items.
                    ResourceObject newObject =
                        resourceManager.createResource(createObject, resourceQuery.getPrependURI(),
                                                       resourceQuery.getRelativeURI(),
                                                       resourceQuery.getCredential(),
                                                       resourceQuery.getQueryParameters(),
                                                       multipartItems);
                    return ResourceManager.uniformResourceObject(newObject);
                }
                catch (Exception exception) {
                    throw new ViServiceException(1000,
                                                 "//handle-exception trying to issue multipart query for Ovabd",
                                                 null,
                                                 exception);
                }
            }
        }
        return null;
    }

    /**
     * Parses the multipartItems entry as JSON array text and turns each element object into a
     * metadata item, keeping array order; for example, an array of two objects gives a two-item
     * list. A missing entry returns null, and text that is not a JSON array, or an element that is
     * not an object, throws.
     */
    protected List<MultipartHelper.MultipartItem> getMultipartItems(Map<String, String> info) throws Exception {
        String multipartItems = info.get("multipartItems");
        List<MultipartHelper.MultipartItem> items = null;
        if (multipartItems != null) {
            items = new ArrayList<MultipartHelper.MultipartItem>();
            JSONArray array = new JSONArray(multipartItems);
            for (int i = 0; i < array.length(); i++) {
                items.add(MultipartHelper.MultipartItem.createMetadataItem(array.getJSONObject(i)));
            }
        }
        return items;
    }

    @Override
    protected String getMetricName(ResourceQuery resourceQuery) {
        // overwrite the metric name
        return METRIC_NAME;
    }

    /**
     * Works like the elastic cloud endpoint but takes no site: mode falls back to Direct when
     * getMode returns null, and model, username and password are required in that order, with the
     * first missing one deciding the 400 message.
     */
    @GET
    @Produces("application/json")
    public Response simpleModel(@QueryParam("mode") String mode, @QueryParam("model") String model,
                                @QueryParam("username") String username, @QueryParam("password") String password,
                                @QueryParam("endpoint") String endpoint) {

        try {
            Provider.Mode providerMode = null;

            providerMode = Provider.Mode.getMode(mode);

            if (providerMode == null) {
                // set to direct by default
                providerMode = Provider.Mode.Direct;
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
            switch (providerMode) {
                default:
                    Provider provider = ProviderFactory.getProvider(Provider.Type.Nimbula);
                    if (provider == null) {
                        throw new Exception("Provider for Nimbula is Null");
                    }
                    // The query carries no entity in context, whichever mode was chosen.
                    ResourceQuery query = new ResourceQuery(null,
                                                            new ResourceManager.Credential(username, password),
                                                            model,
                                                            null,
                                                            ResourceQuery.Scope.Multiple);
                    query.setMode(providerMode);

                    // The endpoint is URL-decoded as UTF-8, so a%2Fb becomes a/b, before
                    // URI.create parses it; malformed text throws into the catch below.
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
            // Logs the failure and returns its printed stack trace as the 500 response body.
            LOGGER.severe("//handle - could not complete webservice", exception);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            pw.flush();

            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(sw.getBuffer().toString()).build();
        }
    }

}
