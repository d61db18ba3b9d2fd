/*
 * Runs resource queries against the Ovabd provider for a bean class or model name, and turns the
 * JSON that comes back into beans built through each class's public constructor that takes a
 * ResourceObject. Every operation resolves a ResourceModel, then calls the executeQuery chain.
 * That chain picks Direct or Remote mode from a per-target database setting, builds a
 * ResourceQuery from this instance's entity and credential, and turns failures into
 * ResourceHandlingException. A static, synchronized constructor cache is shared by all instances.
 * The no-argument constructor and simpleGet serve a JAX-RS GET endpoint. It checks the query
 * parameters, builds a new manager for the named target, dispatches on scope and answers with
 * JSON.
 */
package oracle.sysman.vi.service;

import java.lang.reflect.Constructor;
import java.net.URI;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.resource.Provider;
import oracle.sysman.emInternalSDK.vi.service.resource.ProviderFactory;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.MultipartHelper;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * simpleGet builds its own manager for each request and does not rely on the fields of the
 * instance that receives it.
 */
@Path ("/emws/vi/service/resource/ovabdrm")
public class OvabdResourceManager
{
    private static final Logger                          LOGGER           = Logger.getLogger(OvabdResourceManager.class);
    // cache of the (ResourceObject) constructors of the resource bean classes
    private static Map<Class, Constructor>               beanConstructors = Collections.synchronizedMap(new HashMap<Class, Constructor>());
    // Handed to every ResourceQuery that executeQuery builds for this instance.
    private ResourceManager.Credential                   credential       = null;
    // The target that every query runs for. Its name and type also select the direct-mode row in
    // determineProviderMode.
    private ManageableEntity entityInContext = null;

    // Binds the manager to one target and one credential. Every later call on this instance
    // queries on their behalf.
    public OvabdResourceManager(final ManageableEntity entityInContext,
                                final String username,
                                final String password)
           throws IllegalArgumentException
    {
        this.entityInContext = entityInContext;
        this.credential = new ResourceManager.Credential(username,
                                                         password);

    }

    // Looks the model up by name in the Ovabd registry. A null result becomes ModelNotFound with
    // the name under "modelName", and any other throwable is wrapped as AbnormalCondition with the
    // original as cause.
    protected ResourceModel getResourceModel(final String model)
                throws ResourceHandlingException
    {
        ResourceModel resourceModel = null;
        try
        {
            resourceModel = ResourceManager.getResourceModel(ResourceManager.Type.Ovabd,
                                                             model);
            if (resourceModel == null)
            {
                ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ModelNotFound);
                rhe.addInfo("modelName",
                            model);
                throw rhe;
            }
        }
        catch (ResourceHandlingException exception)
        {
            // Rethrown as is, so the ModelNotFound raised just above is not caught by the
            // Throwable handler below and rewrapped as AbnormalCondition.
            throw exception;
        }
        catch (Throwable exception)
        {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
            rhe.initCause(exception);
            throw rhe;
        }

        return(resourceModel);
    }

    // Same lookup keyed by bean class, with the class recorded under "resourceClass" when it is
    // missing. Every bean-returning operation starts here, so an unregistered class fails before
    // any query is sent.
    protected ResourceModel getResourceModel(final Class clazz)
                throws ResourceHandlingException
    {
        ResourceModel resourceModel = null;
        try
        {
            resourceModel = ResourceManager.getResourceModelByClass(ResourceManager.Type.Ovabd,
                                                                    clazz);
            if (resourceModel == null)
            {
                ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ModelNotFound);
                rhe.addInfo("resourceClass",
                            clazz);
                throw rhe;
            }
        }
        catch (ResourceHandlingException exception)
        {
            throw exception;
        }
        catch (Throwable exception)
        {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
            rhe.initCause(exception);
            throw rhe;
        }

        return(resourceModel);
    }

    // Runs a Multiple-scope query and appends one bean per element of the returned JSON array to
    // the caller's list. Beans added before a failure stay in the list: with three elements where
    // the second cannot be built, the list gains one bean and then the exception is thrown.
    public void listResources(final URI prependURI,
                              final URI relativeURI,
                              final Map<String, String> queryParameters,
                              final Class clazz,
                              final List resources)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        // Checked before the model lookup and query, so nothing is sent when there is nowhere to
        // put the results.
        if (resources == null)
        {
            throw new IllegalArgumentException("resources parameter cannot be null");
        }

        ResourceModel resourceModel = getResourceModel(clazz);

        QueryResult queryResult = executeQuery(ResourceQuery.Scope.Multiple,
                                               resourceModel.getModelName(),
                                               prependURI,
                                               relativeURI,
                                               queryParameters);

        Object result = queryResult.getRawResult();
        if (result instanceof JSONArray)
        {
            // getConstructor finds only a public constructor whose single parameter is
            // ResourceObject. If none exists, the failure becomes AbnormalCondition and no bean is
            // built.
            Constructor constructor = beanConstructors.get(clazz);
            if (constructor == null)
            {
                try
                {
                    constructor = clazz.getConstructor(ResourceObject.class);
                    beanConstructors.put(clazz,
                                         constructor);
                }
                catch (Throwable exception)
                {
                    ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
                    rhe.initCause(exception);
                    throw rhe;
                }
            }

            JSONArray array = (JSONArray)result;
            // An empty array skips the loop, leaving the list unchanged without an error.
            for (int i = 0; i < array.length(); i++)
            {
                try
                {
                    // Throws JSONException when the element is not an object, such as a bare
                    // string or number. The outer handler reports that with the whole array.
                    JSONObject singleObject = array.getJSONObject(i);
                    ResourceObject resourceObject = new ResourceObject(resourceModel,
                                                                       singleObject);
                    try
                    {
                        // Any failure from the bean constructor or the list's add becomes
                        // ObjectInitError carrying the element. The outer handler catches only
                        // JSONException, so this exception passes straight out.
                        Object bean = constructor.newInstance(resourceObject);
                        resources.add(bean);
                    }
                    catch (Throwable exception)
                    {
                        ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
                        rhe.addInfo("singleobject",
                                    singleObject);
                        rhe.initCause(exception);
                        throw rhe;
                    }
                }
                catch (JSONException exception)
                {
                    ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
                    rhe.addInfo("object",
                                array);
                    rhe.initCause(exception);
                    throw rhe;
                }
            }
        }
        else
        {
            // Any result that is not an array, including a single JSON object, is rejected with
            // the full query result attached.
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
            rhe.setQueryResult(queryResult);
            throw rhe;
        }
    }

    // Takes a model name rather than a class because no bean is built. The result is discarded,
    // and failure shows only as the exception executeQuery throws for an unsuccessful query.
    public void deleteResource(final URI prependURI,
                               final URI relativeURI,
                               final Map<String, String> queryParameters,
                               final String modelName)
            throws ResourceHandlingException,
                   IllegalArgumentException
    {
        // Both null and "" are rejected before any query is built.
        if (modelName == null || modelName.length() == 0)
        {
            throw new IllegalArgumentException("model name cannot be null for resource deletion");
        }
        executeQuery(ResourceQuery.Scope.Delete,
                     modelName,
                     prependURI,
                     relativeURI,
                     queryParameters);
    }

    // Create-scope call where the same class selects the model and types the returned bean.
    public <T> T createResource(final URI prependURI,
                                final URI relativeURI,
                                final Map<String, String> queryParameters,
                                final Class<T> clazz,
                                final String payload)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        return(updCreateResource(ResourceQuery.Scope.Create,
                                 prependURI,
                                 relativeURI,
                                 queryParameters,
                                 clazz,
                                 payload,
                                 null));
    }
    
    // Also sends a Create-scope query, but the model comes from resourceClass while the returned
    // bean is built from returnClass. An action on one kind of resource can therefore answer with
    // another kind.
    public <T> T operateOnResource(final URI prependURI,
                                   final URI relativeURI,
                                   final Map<String, String> queryParameters,
                                   final Class resourceClass,
                                   final Class<T> returnClass,
                                   final String payload)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        return(updCreateResource(ResourceQuery.Scope.Create,
                                 prependURI,
                                 relativeURI,
                                 queryParameters,
                                 resourceClass,
                                 returnClass,
                                 payload,
                                 null));
    }

    // Passes "" as the payload so the null check in updCreateResource passes even when the list is
    // null. Because executeQuery skips only a null payload, "" is what the query carries.
    public <T> T createResource(final URI prependURI,
                                final URI relativeURI,
                                final Map<String, String> queryParameters,
                                final Class<T> clazz,
                                final List<MultipartHelper.MultipartItem> multipartItems)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        return(updCreateResource(ResourceQuery.Scope.Create,
                                 prependURI,
                                 relativeURI,
                                 queryParameters,
                                 clazz,
                                 "",
                                 multipartItems));
    }

    // Update-scope counterpart of the payload variant of createResource.
    public <T> T updateResource(final URI prependURI,
                                final URI relativeURI,
                                final Map<String, String> queryParameters,
                                final Class<T> clazz,
                                final String payload)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        return(updCreateResource(ResourceQuery.Scope.Update,
                                 prependURI,
                                 relativeURI,
                                 queryParameters,
                                 clazz,
                                 payload,
                                 null));
    }

    // Uses one class both for the model lookup and for the returned bean.
    protected <T> T updCreateResource(final ResourceQuery.Scope scope,
                                      final URI prependURI,
                                      final URI relativeURI,
                                      final Map<String, String> queryParameters,
                                      final Class<T> clazz,
                                      final String payload,
                                      final List<MultipartHelper.MultipartItem> multipartItems)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        return(updCreateResource(scope,
                                 prependURI,
                                 relativeURI,
                                 queryParameters,
                                 clazz,
                                 clazz,
                                 payload,
                                 multipartItems));
    }
    
    // Serializes any multipart items into createInfo, resolves the model from resourceClass and
    // runs a Create or Update query. It then builds a returnClass bean from the single JSON object
    // that comes back.
    protected <T> T updCreateResource(final ResourceQuery.Scope scope,
                                      final URI prependURI,
                                      final URI relativeURI,
                                      final Map<String, String> queryParameters,
                                      final Class resourceClass,
                                      final Class<T> returnClass,
                                      final String payload,
                                      final List<MultipartHelper.MultipartItem> multipartItems)
                throws ResourceHandlingException,
                       IllegalArgumentException
    {
        // At least one must be given, and "" counts as a payload.
        if (payload == null && multipartItems == null)
        {
            throw new IllegalArgumentException("Payload or Multipart items for '" + scope + "' cannot be null");
        }

        Map<String, String> createInfo = new HashMap<String, String>();       
        try
        {
            // createInfo always gets the "multipartItems" key. With a null or empty list it holds
            // "[]", the text of an empty JSON array.
            JSONArray items = new JSONArray();
            if (multipartItems != null && multipartItems.size() > 0)
            {
                for (MultipartHelper.MultipartItem multipartItem : multipartItems)
                {
                    // Any exception from serialize, or from building the array, becomes an
                    // IllegalArgumentException before any query is sent.
                    items.put(multipartItem.serialize());
                }
            }
            createInfo.put("multipartItems",
                           items.toString());
        }
        catch (Exception exception)
        {
            throw new IllegalArgumentException("Cannot formulate multipart items",
                                               exception);
        }
        
        ResourceModel resourceModel = getResourceModel(resourceClass);

        QueryResult queryResult = null;
        // Only Create and Update run a query here. Any other scope is rejected after the model
        // lookup but before anything is sent.
        switch (scope)
        {
            case Create:
                queryResult = executeQuery(scope,
                                           resourceModel.getModelName(),
                                           prependURI,
                                           relativeURI,
                                           queryParameters,
                                           payload,
                                           createInfo);
                break;

            case Update:
                queryResult = executeQuery(scope,
                                           resourceModel.getModelName(),
                                           prependURI,
                                           relativeURI,
                                           queryParameters,
                                           payload,
                                           createInfo);
                break;

            default:
                throw new IllegalArgumentException("Unknown scope '" + scope + "' for resource creation/update");
        }

        Object result = queryResult.getRawResult();
        if (result instanceof JSONObject)
        {
            // The constructor is cached under returnClass, which may differ from the class the
            // model came from.
            Constructor<T> constructor = beanConstructors.get(returnClass);
            if (constructor == null)
            {
                try
                {
                    constructor = returnClass.getConstructor(ResourceObject.class);
                    beanConstructors.put(returnClass,
                                         constructor);
                }
                catch (Throwable exception)
                {
                    ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
                    rhe.initCause(exception);
                    throw rhe;
                }
            }

            JSONObject singleObject = (JSONObject)result;
            // The bean's model is looked up again from returnClass, not resourceClass. If
            // returnClass has no model, ModelNotFound is thrown after the request has already run.
            ResourceObject resourceObject = new ResourceObject(getResourceModel(returnClass),
                                                               singleObject);
            // Response headers are attached as auxiliary info only when they are present and not
            // the empty string.
            if (queryResult.getHttpHeaders() != null && !queryResult.getHttpHeaders().equals(""))
            {
                Map<String, Object> auxiliary = new HashMap<String, Object>();
                auxiliary.put("httpHeaders",
                              queryResult.getHttpHeaders());
                resourceObject.setAuxiliaryInfo(auxiliary);
            }

            try
            {
                T bean = constructor.newInstance(resourceObject);
                return(bean);
            }
            catch (Throwable exception)
            {
                ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
                rhe.addInfo("singleobject",
                            singleObject);
                rhe.initCause(exception);
                throw rhe;
            }
        }
        else
        {
            // A result that is not a single JSON object, such as an array, becomes
            // UnexpectedResult with the query result attached.
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
            rhe.setQueryResult(queryResult);
            throw rhe;
        }
    }

    // Single-scope read that must return exactly one JSON object, wrapped with the model of the
    // class given.
    public <T> T getResource(final URI prependURI,
                             final URI relativeURI,
                             final Map<String, String> queryParameters,
                             final Class<T> clazz)
            throws ResourceHandlingException,
                   IllegalArgumentException
    {
        ResourceModel resourceModel = getResourceModel(clazz);

        QueryResult queryResult = executeQuery(ResourceQuery.Scope.Single,
                                               resourceModel.getModelName(),
                                               prependURI,
                                               relativeURI,
                                               queryParameters);

        Object result = queryResult.getRawResult();
        if (result instanceof JSONObject)
        {
            Constructor<T> constructor = beanConstructors.get(clazz);
            if (constructor == null)
            {
                try
                {
                    constructor = clazz.getConstructor(ResourceObject.class);
                    beanConstructors.put(clazz,
                                         constructor);
                }
                catch (Throwable exception)
                {
                    ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
                    rhe.initCause(exception);
                    throw rhe;
                }
            }

            JSONObject singleObject = (JSONObject)result;
            ResourceObject resourceObject = new ResourceObject(resourceModel,
                                                               singleObject);
            try
            {
                T bean = constructor.newInstance(resourceObject);
                return(bean);
            }
            catch (Throwable exception)
            {
                ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
                rhe.addInfo("singleobject",
                            singleObject);
                rhe.initCause(exception);
                throw rhe;
            }
        }
        else
        {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
            rhe.setQueryResult(queryResult);
            throw rhe;
        }
    }

    // Shortcut for queries without a payload. The null is passed on and later skipped when the
    // query is built.
    protected QueryResult executeQuery(final ResourceQuery.Scope scope,
                                       final String model,
                                       final URI prependURI,
                                       final URI relativeURI,
                                       final Map<String, String> queryParameters)
              throws ResourceHandlingException
    {
        return(executeQuery(scope,
                            model,
                            prependURI,
                            relativeURI,
                            queryParameters,
                            null));
    }

    // Adds a payload but no createInfo. The null createInfo is skipped in the same way.
    protected QueryResult executeQuery(final ResourceQuery.Scope scope,
                                       final String model,
                                       final URI prependURI,
                                       final URI relativeURI,
                                       final Map<String, String> queryParameters,
                                       final String payload)
              throws ResourceHandlingException
    {
        return(executeQuery(scope,
                                model,
                                prependURI,
                                relativeURI,
                                queryParameters,
                                payload,
                                null));
    }

    // The mode is determined before the provider lookup, so each call runs the database check even
    // when no provider is registered.
    protected QueryResult executeQuery(final ResourceQuery.Scope scope,
                                       final String model,
                                       final URI prependURI,
                                       final URI relativeURI,
                                       final Map<String, String> queryParameters,
                                       final String payload,
                                       final Map<String, String> createInfo)
              throws ResourceHandlingException
    {
        Provider.Mode mode = determineProviderMode();
        // The provider is fetched from the factory on every call. None registered gives
        // MissingProvider.
        Provider provider = ProviderFactory.getProvider(Provider.Type.Ovabd);
        if (provider == null)
        {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.MissingProvider);
            rhe.addInfo("providerType",
                        Provider.Type.Ovabd.toString());
            throw rhe;
        }

        ResourceQuery query = new ResourceQuery(entityInContext,
                                                credential,
                                                model,
                                                relativeURI,
                                                scope);
        query.setQueryParameters(queryParameters);
        query.setMode(mode);
        query.setPrependURI(prependURI);
        // Null payload and createInfo are not set, leaving the query's own defaults in place.
        if (payload != null)
        {
            query.setPayload(payload);
        }
        if (createInfo != null)
        {
            query.setCreateInfo(createInfo);
        }
        try
        {
            QueryResult result = provider.getResource(query);
            // An unsuccessful result is not returned. It travels inside QueryError so callers can
            // read the provider's response through getQueryResult or toString.
            if (!result.isSuccessful())
            {
                ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.QueryError);
                rhe.setQueryResult(result);
                throw rhe;
            }
            // The metric is logged only for successful queries.
            LOGGER.info("Ovabd Query Result Metric:" + result.getMetric());
            return(result);
        }
        catch (ViServiceException exception)
        {
            // Only ViServiceException is wrapped here. Other runtime exceptions from the provider
            // propagate unchanged.
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ExecutionError);
            rhe.initCause(exception);
            throw rhe;
        }
    }

    // Starts from Remote and switches to Direct only when the first row found for this target's
    // name and type under key 'DirectMode.Ovabd' says "enabled" in any case. "ENABLED" gives
    // Direct, while "true" or no row gives Remote.
    protected Provider.Mode determineProviderMode()
              throws ResourceHandlingException
    {
        Provider.Mode mode = Provider.Mode.Remote;
        EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            Connection conn = executionContext.getConnection();
            // Without a connection no query runs and Remote is kept.
            if (conn != null)
            {
                // direct mode is used only when enabled in the admin config of the target
                String query = "select a.config_value from vi_entity_admin_config a, mgmt_targets b where a.entity_target_guid = b.target_guid and a.config_key = 'DirectMode.Ovabd' and b.target_name = ? and b.target_type = ?";
                ps = (OraclePreparedStatement)conn.prepareStatement(query);
                ps.setString(1,
                             entityInContext.getName());
                ps.setString(2,
                             entityInContext.getType());
                rs = ps.executeQuery();
                // Only the first row is read. The query sets no order, so with several rows the
                // outcome depends on which one comes first.
                if (rs.next() && "enabled".equalsIgnoreCase(rs.getString(1)))
                {
                    mode = Provider.Mode.Direct;
                }
            }
        }
        catch (SQLException exception)
        {
            // A database error does not fail the request. It is logged and the Remote default
            // stands.
            LOGGER.severe("could not determine whether direct mode is supported. Using the default Remote mode",
                          exception);
        }
        finally
        {
            // Runs on success and on error, so the statement and result set are released either
            // way.
            JDBCUtil.close(ps,
                           rs);
        }

        return(mode);
    }

    // Lets JAX-RS instantiate the resource. The entity and credential stay null, and simpleGet
    // does not use them.
    public OvabdResourceManager()
    {
    }
    
    // Every parameter arrives as a query string. Missing targetName, username, password or model
    // gives 400, while a missing target type or scope gets a default.
    @GET
    @Produces({"application/json", "text/plain"})
    public Response simpleGet(@QueryParam("targetName") final String targetName,
                              @QueryParam("targetType") final String targetType,
                              @QueryParam("username") final String username,
                              @QueryParam("password") final String password,
                              @QueryParam("scope") String scope,
                              @QueryParam("model") final String model,
                              @QueryParam("prependUri") final String prependUri,
                              @QueryParam("appendUri") final String appendUri,
                              @QueryParam("payload") final String payload)
    {
        String target = targetType;
        if (targetName == null)
        {
            return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'targetName' cannot be null\"}").build());
        }
        if (target == null)
        {
            // A fixed site target type is used when targetType is missing.
            target = "oracle_nimbula_site";
        }
        if (username == null)
        {
            return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'username' cannot be null\"}").build());
        }
        if (password == null)
        {
            return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'password' cannot be null\"}").build());
        }
        if (scope == null)
        {
            // With no scope the endpoint lists resources.
            scope = "Multiple";
        }
        if (model == null)
        {
            return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'model' cannot be null\"}").build());
        }
        
        ResourceQuery.Scope queryScope = null;
        try
        {
            // The name must match an enum constant exactly: "Single" is accepted, "single" is
            // answered with 400.
            queryScope = Enum.valueOf(ResourceQuery.Scope.class,
                                      scope);
        }
        catch (IllegalArgumentException exception)
        {
            return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'scope' with value '" + scope + "' is not supported for this interaction\"}").build());
        }
        // Only these six constants pass. Any other constant of ResourceQuery.Scope is answered
        // with 400. Discover passes but reaches the empty default branch below, giving 200 with an
        // empty JSON object.
        switch (queryScope)
        {
            case Create:
            case Update:
            case Single:
            case Multiple:
            case Discover:
            case Delete:
                break;

            default:
                return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'scope' with value '" + scope + "' is not supported for this interaction\"}").build());
        }
        
        try
        {
            // The model is looked up by name here, rather than through getResourceModel, so a
            // missing model or default class becomes a 400 message instead of an exception.
            ResourceModel resourceModel = ResourceManager.getResourceModel(ResourceManager.Type.Ovabd,
                                                                           model);
            if (resourceModel == null)
            {
                return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"model '" + model + "' is not specified in the metadata\"}").build());
            }
            if (resourceModel.getDefaultResourceClass() == null)
            {
                return(Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"model '" + model + "' does not have a valid resource class defined\"}").build());
            }
            // If the class cannot be loaded, the exception reaches the catch below and the request
            // gets 500.
            Class clazz = Class.forName(resourceModel.getDefaultResourceClass());
            
            // A new manager is built for each request from the target type and name and the given
            // credentials, so its queries run for that target.
            OvabdResourceManager nrm = new OvabdResourceManager(new ManageableEntity(target,
                                                                                      targetName),
                                                                  username,
                                                                  password);
            
            JSONObject webserviceResponse = new JSONObject();
            URI pUri = null;
            if (prependUri != null)
            {
                // normalize removes dot segments, so "a/./b/../c" becomes "a/c". A malformed
                // string makes URI.create throw, which also ends in 500.
                pUri = URI.create(prependUri).normalize();
            }
            URI aUri = null;
            if (appendUri != null)
            {
                aUri = URI.create(appendUri).normalize();
            }
            Object queryResult = null;
            switch (queryScope)
            {
                case Create:
                    // No query parameters are passed for any scope, since the endpoint accepts
                    // none beyond its own.
                    queryResult = nrm.createResource(pUri,
                                                     aUri,
                                                     null,
                                                     clazz,
                                                     payload);
                    webserviceResponse.put("result",
                                           queryResult);
                    break;
                
                case Update:
                    queryResult = nrm.updateResource(pUri,
                                                     aUri,
                                                     null,
                                                     clazz,
                                                     payload);
                    webserviceResponse.put("result",
                                           queryResult);
                    break;
                
                case Single:
                    queryResult = nrm.getResource(pUri,
                                                  aUri,
                                                  null,
                                                  clazz);
                    webserviceResponse.put("result",
                                           queryResult);
                    break;
                    
                case Multiple:
                    // The beans are gathered in a list first and then wrapped in a JSONArray under
                    // "result".
                    ArrayList elements = new ArrayList();
                    nrm.listResources(pUri,
                                      aUri,
                                      null,
                                      clazz,
                                      elements);
                    webserviceResponse.put("result",
                                           new JSONArray(elements));
                    queryResult = elements;
                    break;
                    
                case Delete:
                    nrm.deleteResource(pUri,
                                       aUri,
                                       null,
                                       resourceModel.getModelName());
                    break;

                default:
                    break;
            }
            
            // Delete answers 204 with an empty JSON object. Every other scope answers 200 with
            // {"result": ...}.
            if (queryScope == ResourceQuery.Scope.Delete)
            {
                return(Response.status(Response.Status.NO_CONTENT).entity(webserviceResponse).build());
            }
            else return(Response.ok(webserviceResponse).build());
        }
        catch (Exception exception)
        {
            // Every exception, including ResourceHandlingException, becomes a 500 with a generic
            // message, and the detail goes only to the log.
            LOGGER.severe("could not complete webservice",
                          exception);
            return (Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"could not complete webservice\"}").build());
        }
    }
}
