package oracle.sysman.vi.service;

import java.io.PrintWriter;
import java.io.StringWriter;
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
import oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery.Scope;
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
 * NimbulaResourceManager is a convenience class that wraps the interaction with a Nimbula provider.
 * This class also exposes an interface through the JAX-RS annotation {@link NimbulaResourceManager#simpleGet}
 *
 */
@Path("/emws/vi/service/resource/nimbularm")
public class NimbulaResourceManager
{
  /** Static logger */
  private static final Logger LOGGER = Logger.getLogger(NimbulaResourceManager.class);

  /** This allows us to reuse a resource class constructor when dealing with multiple JSON objects */
  private static Map<Class, Constructor> beanConstructors = Collections.synchronizedMap(new HashMap<Class, Constructor>());

  /** The credential used for the queries */
  private ResourceManager.Credential credential = null;

  /** The entity we are working with */
  private ManageableEntity entityInContext = null;

  /**
   * Create a resource manager with target and entity credentials.
   * @param entityInContext a non-null entity context (i.e. nimbula site entity)
   * @param username the username for the target
   * @param password the password for the target
   * @throws IllegalArgumentException if the credential cannot be created
   */
  public NimbulaResourceManager(ManageableEntity entityInContext, String username, String password) throws IllegalArgumentException
  {
    this.entityInContext = entityInContext;
    this.credential = new ResourceManager.Credential(username, password);
  }

  /**
   * Discover resources for a given <code>modelName</code>.
   * @param modelName the name of the model to use. It cannot be empty or null.
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @return a list of names
   * @throws ResourceHandlingException if there is a problem handling the resource
   */
  public List<String> discoverResources(String modelName, URI prependURI, URI relativeURI, Map<String, String> runtimeVariables) throws ResourceHandlingException
  {
    // use the provider to get the data
    QueryResult queryResult = executeQuery(Scope.Discover, modelName, prependURI, relativeURI, runtimeVariables);

    Object result = queryResult.getRawResult();
    
    if (result instanceof JSONArray)
    {
      List<String> names = new ArrayList<String>();
      JSONArray returnedJSON = (JSONArray) result;
      for (int ii = 0; ii < returnedJSON.length(); ii++)
      {
        try
        {
          String name = returnedJSON.getString(ii);
          names.add(name);
        }
        catch (JSONException ex)
        {
          ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
          rhe.addInfo("object", returnedJSON);
          rhe.initCause(ex);
          throw rhe;
        }
      }
      return names;
    }
    else
    {
      ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
      rhe.setQueryResult(queryResult);
      throw rhe;
    }
  }

  /**
   * Retrieve the resource model by looking up the <code>modelName</code>.
   * @param modelName a non-null model name
   * @return the resource model
   * @throws ResourceHandlingException if there is a problem with the model
   */
  protected ResourceModel getResourceModel(String modelName) throws ResourceHandlingException
  {
    ResourceModel resourceModel = null;
    try
    {
      resourceModel = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, modelName);
      if (resourceModel == null)
      {
        ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ModelNotFound);
        rhe.addInfo("modelName", modelName);
        throw rhe;
      }
      return resourceModel;
    }
    catch (ResourceHandlingException ex)
    {
      throw ex;
    }
    catch (Throwable ex)
    {
      ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
      rhe.initCause(ex);
      throw rhe;
    }
  }
  
  /**
   * Retrieve the resource model by looking up the <code>class</code> instance.
   * @param modelClass a non-null class object
   * @return the resource model
   * @throws ResourceHandlingException if there is a problem with the model
   */
  protected ResourceModel getResourceModel(Class modelClass) throws ResourceHandlingException
  {
    ResourceModel resourceModel = null;
    try
    {
      resourceModel = ResourceManager.getResourceModelByClass(ResourceManager.Type.Nimbula, modelClass);
      if (resourceModel == null)
      {
        ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ModelNotFound);
        rhe.addInfo("resourceClass", modelClass);
        throw rhe;
      }
      return resourceModel;
    }
    catch (ResourceHandlingException ex)
    {
      throw ex;
    }
    catch (Throwable ex)
    {
      ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
      rhe.initCause(ex);
      throw rhe;
    }
  }

  /**
   * List resources for a given <code>resourceClass</code>.
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param resourceClass a non-null reference to a resource class that represents the metadata.
   * @param resources the list of resources
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @throws IllegalArgumentException if <code>resources</code> is <code>null</code>
   */
  public void listResources(URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, Class resourceClass, List resources) throws ResourceHandlingException, IllegalArgumentException
  {
    listResources(prependURI, relativeURI, runtimeVariables, resourceClass, resources, false);
  }

  /**
   * List resources for a given <code>resourceClass</code>.
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param resourceClass a non-null reference to a resource class that represents the metadata.
   * @param resources the list of resources
   * @param recursive if <code>true</code> then recurse through the collection
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @throws IllegalArgumentException if <code>resources</code> is <code>null</code>
   */
  public void listResources(URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, Class resourceClass, List resources, boolean recursive) throws ResourceHandlingException, IllegalArgumentException
  {
    if (resources == null)
    {
      throw new IllegalArgumentException("resources parameter cannot be null");
    }

    // get the resource model
    ResourceModel resourceModel = getResourceModel(resourceClass);

    // use the provider to get the data
    QueryResult queryResult = executeQuery(Scope.Multiple, resourceModel.getModelName(), prependURI, relativeURI, runtimeVariables, recursive);

    Object result = queryResult.getRawResult();

    if (result instanceof JSONArray)
    {
      // get the constructor
      Constructor constructor = beanConstructors.get(resourceClass);
      if (constructor == null)
      {
        try
        {
          constructor = resourceClass.getConstructor(ResourceObject.class);
          // add it to the stored instance
          beanConstructors.put(resourceClass, constructor);
        }
        catch (Throwable ex)
        {
          ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
          rhe.initCause(ex);
          throw rhe;
        }
      }

      // got the result, build the object
      JSONArray returnedJSON = (JSONArray) result;
      for (int ii = 0; ii < returnedJSON.length(); ii++)
      {
        try
        {
          JSONObject singleObject = returnedJSON.getJSONObject(ii);
          ResourceObject resourceObject = new ResourceObject(resourceModel, singleObject);
          Object resourceObjectInstance = null;
          try
          {
            // now create the instance of the object itself
            resourceObjectInstance = constructor.newInstance(resourceObject);
            // add it to the results
            resources.add(resourceObjectInstance);
          }
          catch (Throwable ex)
          {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
            rhe.addInfo("singleobject", singleObject);
            rhe.initCause(ex);
            throw rhe;
          }
        }
        catch (JSONException ex)
        {
          ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
          rhe.addInfo("object", returnedJSON);
          rhe.initCause(ex);
          throw rhe;
        }
      }
    }
    else
    {
      ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
      rhe.setQueryResult(queryResult);
      throw rhe;
    }

  }

  /**
   * Delete a resource for a given <code>modelName</code>.
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param modelName the model of the resource
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @throws IllegalArgumentException if <code>modelName</code> is <code>null</code> or empty
   */
  public void deleteResource(URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, String modelName) throws ResourceHandlingException, IllegalArgumentException
  {
    if (modelName == null || modelName.length() == 0)
    {
      throw new IllegalArgumentException("model name cannot be null for resource deletion");
    }

    // use the provider to get the data
    executeQuery(Scope.Delete, modelName, prependURI, relativeURI, runtimeVariables);
  }

  /**
   * create the resource with the given payload.
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param resourceClass a non-null reference to a resource class that represents the metadata.
   * @param payload the payload of the create operation
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @throws IllegalArgumentException if <code>payload</code> is <code>null</code>
   * @return the interface instance
   */
  public <T> T createResource(URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, Class<T> resourceClass, String payload) throws ResourceHandlingException, IllegalArgumentException
  {
    return updCreateResource(Scope.Create, prependURI, relativeURI, runtimeVariables, resourceClass, payload);
  }

  /**
   * update the resource with the given payload.
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param resourceClass a non-null reference to a resource class that represents the metadata.
   * @param payload the payload of the update operation
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @throws IllegalArgumentException if <code>payload</code> is <code>null</code>
   * @return the interface instance
   */
  public <T> T updateResource(URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, Class<T> resourceClass, String payload) throws ResourceHandlingException, IllegalArgumentException
  {
    return updCreateResource(Scope.Update, prependURI, relativeURI, runtimeVariables, resourceClass, payload);
  }

  /**
   * update/create the resource with the given payload.
   * @param scope the query scope, either Create or Update
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param resourceClass a non-null reference to a resource class that represents the metadata.
   * @param payload the payload of the create or update operation
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @throws IllegalArgumentException if <code>payload</code> is <code>null</code> or the scope is not supported
   * @return the interface instance
   */
  protected <T> T updCreateResource(Scope scope, URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, Class<T> resourceClass, String payload) throws ResourceHandlingException, IllegalArgumentException
  {
    if (payload == null)
    {
      throw new IllegalArgumentException("Payload for '" + scope + "' cannot be null");
    }

    // get the resource model
    ResourceModel resourceModel = getResourceModel(resourceClass);

    // use the provider to get the data
    QueryResult queryResult = null;
    switch (scope)
    {
    case Create:
      // create using the provider
    {
      queryResult = executeQuery(scope, resourceModel.getModelName(), prependURI, relativeURI, runtimeVariables, false, payload);
      break;
    }
    case Update:
      // update an existing resource using the provider
    {
      queryResult = executeQuery(scope, resourceModel.getModelName(), prependURI, relativeURI, runtimeVariables, false, payload);
      break;
    }
    default:
      throw new IllegalArgumentException("Unknown scope '" + scope + "' for resource creation/update");
    }

    Object result = queryResult.getRawResult();

    if (result instanceof JSONObject)
    {
      // get the constructor
      Constructor<T> constructor = beanConstructors.get(resourceClass);
      if (constructor == null)
      {
        try
        {
          constructor = resourceClass.getConstructor(ResourceObject.class);
          // add it to the stored instance
          beanConstructors.put(resourceClass, constructor);
        }
        catch (Throwable ex)
        {
          ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
          rhe.initCause(ex);
          throw rhe;
        }
      }

      // got the result, build the object
      JSONObject returnedJSON = (JSONObject) result;
      ResourceObject resourceObject = new ResourceObject(resourceModel, returnedJSON);
      T resourceObjectInstance = null;
      try
      {
        // now create the instance of the object itself
        resourceObjectInstance = constructor.newInstance(resourceObject);
        return resourceObjectInstance;
      }
      catch (Throwable ex)
      {
        ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
        rhe.addInfo("singleobject", returnedJSON);
        rhe.initCause(ex);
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
  
  /**
   * Retrieve a single resource
   * @param prependURI the configurable portion of the URI which can be appended to the remote credintial baseURL
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables a collection of runtime variables for this query
   * @param resourceClass a non-null reference to a resource class that represents the metadata.
   * @throws ResourceHandlingException if there is a problem handling the resource
   * @return the interface instance
   */
  public <T> T getResource(URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, Class<T> resourceClass) throws ResourceHandlingException, IllegalArgumentException
  {
    // get the resource model
    ResourceModel resourceModel = getResourceModel(resourceClass);

    // use the provider to get the data
    QueryResult queryResult = executeQuery(Scope.Single, resourceModel.getModelName(), prependURI, relativeURI, runtimeVariables);

    Object result = queryResult.getRawResult();

    if (result instanceof JSONObject)
    {
      // get the constructor
      Constructor<T> constructor = beanConstructors.get(resourceClass);
      if (constructor == null)
      {
        try
        {
          constructor = resourceClass.getConstructor(ResourceObject.class);
          // add it to the stored instance
          beanConstructors.put(resourceClass, constructor);
        }
        catch (Throwable ex)
        {
          ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.AbnormalCondition);
          rhe.initCause(ex);
          throw rhe;
        }
      }

      // got the result, build the object
      JSONObject returnedJSON = (JSONObject) result;
      ResourceObject resourceObject = new ResourceObject(resourceModel, returnedJSON);
      T resourceObjectInstance = null;
      try
      {
        // now create the instance of the object itself
        resourceObjectInstance = constructor.newInstance(resourceObject);
        return resourceObjectInstance;
      }
      catch (Throwable ex)
      {
        ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ObjectInitError);
        rhe.addInfo("singleobject", returnedJSON);
        rhe.initCause(ex);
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

  /**
   * Execute a query given the input parameters
   * @param scope the query scope
   * @param modelName the name of the model
   * @param prependURI the URI to prepend
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables the runtime variables to pass in
   * @return a non-null {@link QueryResult} object
   * @throws ResourceHandlingException if the query was not executed with success
   */
  protected QueryResult executeQuery(Scope scope, String modelName, URI prependURI, URI relativeURI, Map<String, String> runtimeVariables) throws ResourceHandlingException
  {
    return executeQuery(scope, modelName, prependURI, relativeURI, runtimeVariables, false);
  }

  /**
   * Execute a query given the input parameters
   * @param scope the query scope
   * @param modelName the name of the model
   * @param prependURI the URI to prepend
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables the runtime variables to pass in
   * @param recursive if <code>true</code>, then scan the entire collection
   * @return a non-null {@link QueryResult} object
   * @throws ResourceHandlingException if the query was not executed with success
   */
  protected QueryResult executeQuery(Scope scope, String modelName, URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, boolean recursive) throws ResourceHandlingException
  {
    return executeQuery(scope, modelName, prependURI, relativeURI, runtimeVariables, recursive, null);
  }

  /**
   * Execute a query given the input parameters
   * @param scope the query scope
   * @param modelName the name of the model
   * @param prependURI the URI to prepend
   * @param relativeURI the relative URI defined in the model
   * @param runtimeVariables the runtime variables to pass in
   * @param recursive if <code>true</code>, then scan the entire collection
   * @param payload the payload of the resource
   * @return a non-null {@link QueryResult} object
   * @throws ResourceHandlingException if the query was not executed with success
   */
  protected QueryResult executeQuery(Scope scope, String modelName, URI prependURI, URI relativeURI, Map<String, String> runtimeVariables, boolean recursive, String payload) throws ResourceHandlingException
  {
    // determine provider mode
    Provider.Mode mode = determineProviderMode();
    // use the provider to get the data
    Provider provider = ProviderFactory.getProvider(Provider.Type.Nimbula);
    if (provider == null)
    {
      ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.MissingProvider);
      rhe.addInfo("providerType", Provider.Type.Nimbula.toString());
      throw rhe;
    }
    // execute the query
    ResourceQuery query = new ResourceQuery(entityInContext, credential, modelName, relativeURI, scope);
    query.setQueryParameters(runtimeVariables);
    query.setMode(mode);
    query.setPrependURI(prependURI);
    query.setRecursive(recursive);
    if (payload != null)
    {
      query.setPayload(payload);
    }

    QueryResult result;
    try
    {
      // now execute the query
      result = provider.getResource(query);
      if (!result.isSuccessful())
      {
        ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.QueryError);
        rhe.setQueryResult(result);
        throw rhe;
      }
      LOGGER.info("Nimbula Query Result Metric:" + result.getMetric());
    }
    catch (ViServiceException ex)
    {
      ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ExecutionError);
      rhe.initCause(ex);
      throw rhe;
    }
    return result;
  }

  /**
   * Determine whether you can use REMOTE or DIRECT mode
   * @return a non-null mode
   */
  protected Provider.Mode determineProviderMode() throws ResourceHandlingException
  {
    Provider.Mode mode = Provider.Mode.Remote;
    EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
    // look up the direct mode setting
    OraclePreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      Connection conn = executionContext.getConnection();
      if (conn != null)
      {
        String query = "select a.config_value from vi_entity_admin_config a, mgmt_targets b where a.entity_target_guid = b.target_guid and a.config_key = 'DirectMode.Nimbula' and b.target_name = ? and b.target_type = ?";
        ps = (OraclePreparedStatement) conn.prepareStatement(query);
        ps.setString(1, entityInContext.getName());
        ps.setString(2, entityInContext.getType());
        rs = ps.executeQuery();
        if (rs.next())
        {
          // if we get a value, check if it is enabled
          if ("enabled".equalsIgnoreCase(rs.getString(1)))
          {
            mode = Provider.Mode.Direct;
          }
        }
      }
    }
    catch (SQLException ex)
    {
      // could not read the configuration, stay with the remote mode
      LOGGER.severe("could not determine whether direct mode is supported. Using the default Remote mode", ex);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return mode;
  }

  /**
   * Default constructor used by the JAX-RS runtime.
   */
  public NimbulaResourceManager()
  {
  }

  /**
   * Provide a REST interface for the NimbulaResourceManager. The parameters are passed as query parameter/value pairs.
   * <pre>
   * Mandatory: targetName, username, password, model
   * Optional: targetType (defaults to oracle_nimbula_site), scope (Create|Update|Single|Multiple|Discover|Delete,
   * defaults to Multiple), prependUri, appendUri, recursive, payload
   * </pre>
   * Create, Update and Single return { "result": ${json of the resource} }, Multiple and Discover return
   * { "result": [ ... ] }, Delete returns a 204 response. Missing parameters or unknown models result in a 400
   * response, any other failure in a 500 response carrying the stack trace.
   * @param targetName the name of the instance entity
   * @param targetType the type of the instance entity
   * @param username the username for the target
   * @param password the password of the target
   * @param scope the scope of the query
   * @param model the modelname
   * @param prependUri the dynamic uri the constitutes the baseurl
   * @param appendUri the relative URI of the resource
   * @param recursive whether to recursively scan the collection
   * @param payload the payload to execute the REST operation
   * @return the JSON response of the query
   */
  @GET
  @Produces(
  {
    "application/json", "text/plain"
  })
  public Response simpleGet(@QueryParam("targetName") String targetName, @QueryParam("targetType") String targetType,
                            @QueryParam("username") String username, @QueryParam("password") String password,
                            @QueryParam("scope") String scope, @QueryParam("model") String model, @QueryParam("prependUri") String prependUri,
                            @QueryParam("appendUri") String appendUri, @QueryParam("recursive") boolean recursive, @QueryParam("payload") String payload)
  {
    // validate the request
    if (targetName == null)
    {
      return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'targetName' cannot be null\"}").build();
    }
    if (targetType == null)
    {
      targetType = "oracle_nimbula_site";
    }

    if (username == null)
    {
      return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'username' cannot be null\"}").build();
    }
    if (password == null)
    {
      return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'password' cannot be null\"}").build();
    }
    if (scope == null)
    {
      scope = "Multiple";
    }
    if (model == null)
    {
      return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'model' cannot be null\"}").build();
    }

    // validate the scope
    Scope queryScope;
    try
    {
      queryScope = Enum.valueOf(Scope.class, scope);
    }
    catch (IllegalArgumentException ex)
    {
      return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'scope' with value '" + scope + "' is not supported for this interaction\"}").build();
    }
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
      return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"parameter 'scope' with value '" + scope + "' is not supported for this interaction\"}").build();
    }

    // now to perform the query
    try
    {
      // get the model
      ResourceModel resourceModel = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, model);
      if (resourceModel == null)
      {
        return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"model '" + model + "' is not specified in the metadata\"}").build();
      }
      if (resourceModel.getDefaultResourceClass() == null)
      {
        return Response.status(Response.Status.BAD_REQUEST).entity("{\"message\":\"model '" + model + "' does not have a valid resource class defined\"}").build();
      }
      Class resourceClass = Class.forName(resourceModel.getDefaultResourceClass());
      NimbulaResourceManager nrm = new NimbulaResourceManager(new ManageableEntity(targetType, targetName), username, password);

      JSONObject webserviceResponse = new JSONObject();
      URI pUri = null;
      if (prependUri != null)
      {
        pUri = URI.create(prependUri).normalize();
      }
      URI aUri = null;
      if (appendUri != null)
      {
        aUri = URI.create(appendUri).normalize();
      }
      // now do the scope
      Object queryResult = null;
      switch (queryScope)
      {
      case Create:
      {
        queryResult = nrm.createResource(pUri, aUri, null, resourceClass, payload);
        webserviceResponse.put("result", queryResult);
        break;
      }
      case Update:
      {
        queryResult = nrm.updateResource(pUri, aUri, null, resourceClass, payload);
        webserviceResponse.put("result", queryResult);
        break;
      }
      case Single:
      {
        queryResult = nrm.getResource(pUri, aUri, null, resourceClass);
        webserviceResponse.put("result", queryResult);
        break;
      }
      case Multiple:
      {
        ArrayList elements = new ArrayList();
        nrm.listResources(pUri, aUri, null, resourceClass, elements, recursive);
        webserviceResponse.put("result", new JSONArray(elements));
        queryResult = elements;
        break;
      }
      case Discover:
      {
        List<String> names = nrm.discoverResources(model, pUri, aUri, null);
        webserviceResponse.put("result", new JSONArray(names));
        queryResult = names;
        break;
      }
      case Delete:
      {
        nrm.deleteResource(pUri, aUri, null, resourceModel.getModelName());
        break;
      }
      }
      // we are done
      if (queryScope == ResourceQuery.Scope.Delete)
      {
        return Response.status(Response.Status.NO_CONTENT).entity(webserviceResponse).build();
      }
      else
      {
        return Response.ok(webserviceResponse).build();
      }
    }
    catch (Exception ex)
    {
      LOGGER.severe("could not complete webservice", ex);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      ex.printStackTrace(pw);
      pw.flush();
      return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(sw.getBuffer().toString()).build();
    }
  }


}
