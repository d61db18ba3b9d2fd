package oracle.sysman.platform.common.rest_client;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.app.internal.local.LoginFilter;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.registry.ResourceProviderInfo;
import oracle.sysman.platform.common.registry.ResourceProviderLookup;
import oracle.sysman.platform.common.rest_client.internal.ClientFactory;
import oracle.sysman.platform.common.rest_client.internal.Parameter;
import oracle.sysman.platform.common.rest_client.internal.URLHelper;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.common.util.Validate;

/* TODO: change to use execution context for 1)automatically adding login filter stuff,
      for debugging, etc. and 2) using default location of EM
 TODO: change to take a list of resource providers as way to determine resource name, not sure how to do this yet
 */
public class RestClient {
    private static final Logger log = LoggerFactory.getLogger(RestClient.class);

    /**
     * Retries follow the first attempt, so the default of 2 allows 3 calls in all.
     */
    private static final int DEFAULT_MAX_RETRIES = 2; // try up to 3 times, one on initial call + two more possible retries
    private static final String HTTP = "http://", COLON = ":", SLASH = "/";
    private static final List<Integer> errorCodesToRetry = Arrays.asList(Response.Status.SERVICE_UNAVAILABLE.getStatusCode());
    /**
     * By default only 503 triggers a retry on another provider.
     */
    private static final ErrorRetryPolicy defaultErrorRetryPolicy = (int httpStatusCode) -> { if (errorCodesToRetry.contains(httpStatusCode)) return true; else return false; };
    private static final ClientResponseValidator defaultClientResponseValidator = (Response response) ->
        {
            if (response != null) {
                return defaultErrorRetryPolicy.retryRequired(response.getStatus());
            } else {
                return false;
            }
        };

    public enum Method {
        GET, PUT, POST, DELETE
    }

    private List<Parameter> queryParameters = new ArrayList<>();
    private List<Parameter> headers = new ArrayList<>();

    private String body;
    private boolean isLegacy, isTest, callJEEAppWhenNotEmbeddedInEM;
    private String resourceName, resourcePath;
    private Method method;
    private int maxRetries;
    private ClientResponseValidator clientResponseValidator;

    private static final String DEFAULT_AUTH = "Basic <BASE64_CREDENTIALS>";

    /**
     * Package-private; instances come from Builder, which fills in the validator and strips the
     * leading slash.
     */
    RestClient(String resourceName, String resourcePath, boolean isLegacy, Method method,
            List<Parameter> queryParameters, List<Parameter> headers, String body, int maxRetries,
            ClientResponseValidator clientResponseValidator, boolean callJEEAppWhenNotEmbeddedInEM) {
        this.resourceName = resourceName;
        this.resourcePath = resourcePath;
        this.isLegacy = isLegacy;
        this.method = method;
        this.queryParameters = queryParameters;
        this.headers = headers;
        this.body = body;
        this.maxRetries = maxRetries;
        this.clientResponseValidator = clientResponseValidator;
        this.callJEEAppWhenNotEmbeddedInEM = callJEEAppWhenNotEmbeddedInEM;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder legacyBuilder() {
        return new Builder().legacy();
    }

    private Response call(ResourceProviderInfo resourceProviderInfo) {
        Response resp = null;

        // when not embedded in the platform, the JEE app serving the current REST API call can be called instead of the
        // resource provider; its URL is null if it was not recorded for this thread, and the provider is used then
        String jeeAppUrl = (callJEEAppWhenNotEmbeddedInEM && !ExecutionContext.isEmbeddedInEM())
                ? URLHelper.getHostUrlWithProtocol(true) : null;

        // this will handle resourceProviderInfo.hostname that are already IP addresses or resolvable names
        UriBuilder ub = UriBuilder.fromUri(jeeAppUrl != null ? jeeAppUrl : HTTP + resourceProviderInfo.getHostName()
                + COLON + resourceProviderInfo.getPort() + SLASH);

        if (jeeAppUrl == null && !resourcePath.startsWith(resourceProviderInfo.getResourceRoot())) { // path may already contains resource root
            ub = ub.path(resourceProviderInfo.getResourceRoot());
        }
        ub = ub.path(resourcePath);
        WebTarget webTarget = getClient().target(ub.build());

        for (Parameter queryParam: queryParameters) {
            log.info("add queryParam: {} {}", queryParam.getName(), queryParam.getValue());
            webTarget = webTarget.queryParam(queryParam.getName(), queryParam.getValue());
        }

        Invocation.Builder invocationBuilder =  webTarget.request(MediaType.APPLICATION_JSON_TYPE);
        // TODO: for basic auth enabled scenario, we'll need to have this for all modes
        // TODO (this will break out of EM when security turned on because datahub resource won't handle this auth)
        if (!ExecutionContext.isEmbeddedInEM()) {
            invocationBuilder = invocationBuilder.header("Authorization", getAuthorizationAccessToken());
        }

        for (Parameter header: headers) {
            invocationBuilder = invocationBuilder.header(header.getName(), header.getValue());
        }

        switch (method) {
            case GET:
                resp = invocationBuilder.get();
                break;
            case POST:
                // POST can sometimes have no body sometimes
                if (body != null) {
                    resp = invocationBuilder.post(Entity.entity(body, MediaType.APPLICATION_JSON));
                }
                else {
                    resp = invocationBuilder.post(null);
                }
                break;
            case PUT:
                if (body != null) {
                    resp = invocationBuilder.put(Entity.entity(body, MediaType.APPLICATION_JSON));
                }
                else {
                    resp = invocationBuilder.put(null);
                }
                break;
            case DELETE:
                // DELETE sends no body even when one is set.
                if (body != null) {
                    resp = invocationBuilder.delete();
                }
                else {
                    resp = invocationBuilder.delete();
                }
                break;
            default:
                String errMsg = "Method not yet supported: " + method;
                log.error(errMsg);
                throw new RuntimeException(errMsg);
        }
        return resp;
    }

    /**
     * Return error when occurs Return Response with content when success and entity
     * when response has one
     *
     * @return always returns a completed response if there was no exception thrown
     */
    private Response getResponse()
        throws RestClientException {

        validate();

        boolean callCompleted = false;
        int retriesDone = 0;
        Response resp = null;
        // each request creates and uses its own ResourceProvider object because it is not thread safe
        ResourceProviderHelper resourceProviderHelper = new ResourceProviderHelper(isLegacy, isTest, resourceName);
        do {
            ResourceProviderInfo resourceProviderInfo = resourceProviderHelper.get();
            log.debug("Using resource provider: {} resourcePath={}", resourceProviderInfo, resourcePath);
            try {
                ThreadWatcher.startStopWatch("RestClient.call(): " + resourceProviderInfo + " resourcePath=" + resourcePath);
                if (resp != null) {
                    resp.close();
                }
                resp = call(resourceProviderInfo);
                if (clientResponseValidator.retryRequired(resp)) {
                    log.info("Switching to next resource provider after: {}", resourceProviderInfo);
                } else {
                    callCompleted = true;
                    log.debug("Remote call completed");
                }
            } catch (Exception ex) { // this is the complete remote call including serialization
                log.error("retriesDone={} maxRetries={} errMsg={}", retriesDone, maxRetries, ex);
                if (retriesDone == maxRetries) {
                    throw(ex);
                }
            } finally {
                ThreadWatcher.stopStopWatch("RestClient.call(): " + resourceProviderInfo + " resourcePath=" + resourcePath);
            }
        } while (!callCompleted && retriesDone++ < maxRetries);

        return resp;
    }

    /**
     * Make call, don't worry about response content -- use this when you have no content
     */
    public void invoke()
        throws RestClientException {
        getObject(null, null, false);
    }

    public Response getClientResponse()
        throws RestClientException {
        return getResponse();
    }

    /**
     * TODO: I'm thinking it might be OK to not specify the POJO class but have it inferred
     * but I don't like the way it looks and there might be ways to avoid having to deal with generics
     */
    public <T> T getPojo(Class clazz)
        throws RestClientException {
        return getObject(null, clazz, true);
    }

    /**
     * This is an ugly use of generic so it makes it hard to use.
     */
    public <T> T getGeneric(TypeReference typeref)
        throws RestClientException {
        return getObject(typeref, null, true);
    }

    /**
     * Statuses below 300 return a body or null; a primitive or String class reads the entity
     * directly, and an empty body yields null. A 404 raises MissingDataException and any other
     * status of 300 or more raises RestClientException, with the body text in the message.
     */
    private <T> T getObject(TypeReference typeref, Class clazz, boolean deserialize)
        throws RestClientException {
        T result = null;
        Response resp = getResponse();
        if (resp.getStatus() < 300) {
            if (deserialize) {
                if (clazz != null && (clazz.isPrimitive() || clazz.equals(String.class))) {
                    result = (T) resp.readEntity(clazz);
                } else {
                    String rawData = resp.readEntity(String.class);
                    if (rawData != null && !rawData.isEmpty()) {
                        if (clazz != null) {
                            result = (T) StringUtil.getPojoFromJson(rawData, clazz);
                        } else if (typeref != null) {
                            result = (T) StringUtil.getGenericFromJson(rawData, typeref);
                        }
                    }
                }
            } else {
                resp.close();
            }
        } else {
            if (resp.getStatus() == 404) {
                // TODO: dig into this
                throw new MissingDataException(
                        "Rest call did not find data: deserialize=" + deserialize + ", http status=" + resp.getStatus() +
                                ", content={}" + resp.readEntity(String.class), resp);
            } else if (resp.getStatus() >= 300) {
                throw new RestClientException(
                        "Rest call failed: deserialize=" + deserialize + ", http status=" + resp.getStatus() +
                                ", content={}" + resp.readEntity(String.class), resp);
            }
        }
        return result;
    }

    private static Client getClient() {
        return ClientFactory.getClient();
    }

    /**
     * Prefers the login filter's header and falls back to the default credentials, which are also
     * always used inside EM.
     */
    private static String getAuthorizationAccessToken() {
        if (ExecutionContext.isEmbeddedInEM()) {
            return DEFAULT_AUTH;
        }

        if (LoginFilter.getAuthHeader() != null) {
            return LoginFilter.getAuthHeader();
        }
        return DEFAULT_AUTH;
    }

    /**
     * Takes the first path segment after an optional known prefix: "em/api/targets/1" gives
     * "targets". It returns null for a null or empty path, or when nothing follows the prefix.
     */
    private String getResourceNameFromResourcePath(String resourcePath) {
        String resourceName = null;
        if (resourcePath != null && !resourcePath.isEmpty()) {
            // skip a known API path prefix before taking the first path segment
            int startIndex = 0;
            if (resourcePath.startsWith("em/websvcs/restful/")) {
                startIndex = "em/websvcs/restful/".length();
            } else if (resourcePath.startsWith("em/api/")) {
                startIndex = "em/api/".length();
            }
            if (resourcePath.length() > startIndex) {
                if (resourcePath.indexOf("/", startIndex) > startIndex) {
                    resourceName = resourcePath.substring(startIndex, resourcePath.indexOf("/", startIndex));
                } else {
                    resourceName = resourcePath.substring(startIndex);
                }
            }
        }
        return resourceName;
    }

    /**
     * Fills resourceName from the path when the builder left it unset; fails if method, path or
     * name is empty.
     */
    private void validate() {
        Validate.notNull(method, "method can't be null");
        Validate.notEmpty(resourcePath, "resourcePath can't be empty");

        // TODO: see if we can get rid of this when we figure out how to find resource name more generically?
        if (resourceName == null) { // allow this to be passed in via builder
            resourceName = getResourceNameFromResourcePath(resourcePath);
        }
        Validate.notEmpty(resourceName, "resourceName can't be empty");
    }

    public static class Builder {

        private List<Parameter> queryParameters = new ArrayList<>();
        private List<Parameter> headers = new ArrayList<>();
        private String body;
        private String resourceName;
        private String resourcePath;
        private boolean isLegacy = false;
        private boolean callJEEAppWhenNotEmbeddedInEM = false;
        private Method method;
        private int maxRetries = DEFAULT_MAX_RETRIES;
        private ErrorRetryPolicy errorRetryPolicy; // convenience for implementing error codes retry policy using ClientResponseValidator
        private ClientResponseValidator clientResponseValidator; // give caller full control over policy

        //TODO default to http gets, make simple post builder
        //TODO make externally header builder

        public Builder legacy() {
            this.isLegacy = true;
            return this;
        }

        /**
         * When not embedded in the platform, call the JEE app serving the current REST API call rather than
         * the resource provider looked up for the resource.
         */
        public Builder callJEEAppWhenNotEmbeddedInEM(boolean callJEEAppWhenNotEmbeddedInEM) {
            this.callJEEAppWhenNotEmbeddedInEM = callJEEAppWhenNotEmbeddedInEM;
            return this;
        }

        public Builder resourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
            return this;
        }

        public Builder resourceName(String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        public Builder method(Method method) {
            this.method = method;
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder queryParameter(String name, String value) {
            this.queryParameters.add(new Parameter(name, value));
            return this;
        }

        public Builder header(String name, String value) {
            this.headers.add(new Parameter(name, value));
            return this;
        }

        public Builder maxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder errorRetryPolicy(ErrorRetryPolicy errorRetryPolicy) {
            this.errorRetryPolicy = errorRetryPolicy;
            return this;
        }

        public Builder responseValidator(ClientResponseValidator clientResponseValidator) {
            this.clientResponseValidator = clientResponseValidator;
            return this;
        }

        /**
         * Throws NullPointerException if resourcePath was never set. An explicit validator wins;
         * otherwise the error policy is wrapped, or the 503 default is used. A null response is
         * never retried.
         */
        public RestClient build() {
            //TODO: handle case where resourcePath starts with resourceName
            if (resourcePath.startsWith(SLASH)) { // remove leading slash if needed
                resourcePath = resourcePath.substring(1);
            }
            if (clientResponseValidator == null) { // if not set explicitly, use complete defaults
                if (errorRetryPolicy == null) {
                    clientResponseValidator = defaultClientResponseValidator;
                } else { // use default client response validator with error retry policy supplied
                    clientResponseValidator = (Response response) -> { if (response != null) { return errorRetryPolicy.retryRequired(response.getStatus()); } else { return false; } };
                }
            }
            return new RestClient(resourceName, resourcePath, isLegacy, method, queryParameters, headers, body,
                    maxRetries, clientResponseValidator, callJEEAppWhenNotEmbeddedInEM);
        }
    }

    /**
     * Fails with IllegalStateException when the lookup throws or finds no provider, so get()
     * always has at least one provider to cycle through.
     */
    private class ResourceProviderHelper {

        private List<ResourceProviderInfo> resourceProviders = null;
        private int nextResourceProviderIndex = -1;

        public ResourceProviderHelper(boolean isLegacy, boolean isTestResource, String resourceName) {
           try {
                ThreadWatcher.startStopWatch("ResourceProviderLookup.getResourceProviders");
                this.resourceProviders = ResourceProviderLookup.getResourceProviders(isLegacy, resourceName);
                if (this.resourceProviders == null || this.resourceProviders.isEmpty() ) {
                    throw new IllegalStateException("Did not find any provider for resource: " + resourceName);
                }
           } catch (Exception e) {
                throw new IllegalStateException("Did not find any provider for resource: " + resourceName);
           } finally {
                ThreadWatcher.stopStopWatch("ResourceProviderLookup.getResourceProviders");
           }
        }

        public ResourceProviderInfo get() {
            return getNextUsingRoundRobinPolicy();
        }

        /**
         * Starts at index -1 so the first call returns provider 0, then wraps around.
         */
        private ResourceProviderInfo getNextUsingRoundRobinPolicy() {
            this.nextResourceProviderIndex++;
            if (this.nextResourceProviderIndex >= this.resourceProviders.size()) {
                this.nextResourceProviderIndex = 0;
            }
            return this.resourceProviders.get(this.nextResourceProviderIndex);
        }

    }
}
