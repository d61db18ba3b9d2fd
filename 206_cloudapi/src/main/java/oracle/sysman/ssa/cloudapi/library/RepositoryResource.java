/*
 * Serves a REST view of one HTTP storage location of the software library: either the HTTP
 * plugin's default location, or a location addressed as "pluginId/locationId" under the
 * repositories URI. processRequest picks the path by comparing the base URI by identity against
 * LibraryUriSpace constants. Both paths get a StorageManager through the session's security
 * context, find the HTTP storage plugin, and fill attributeToValue in
 * generateStorageLocationResponse, which returns a 200 response carrying this object.
 * presentAttributes and getAttributeValue then read that map. A missing plugin or default location
 * gives a 406 message response, while bad paths, mismatched ids and storage failures become
 * RestServletException with code 400, 403 or 500.
 */
package oracle.sysman.ssa.cloudapi.library;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePlugin;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;

/**
 *
 * Represents a storage repository.
 *
 */
public class RepositoryResource implements Resourceable, Jsonable
{
  /**
   * Compared with == in processRequest, so routing works only when this is the very instance held
   * by LibraryUriSpace, not an equal copy.
   */
  private URI baseURI = null;
  /**
   * Remainder of the request path after the base URI: empty selects the default location,
   * otherwise it must read "pluginId/locationId".
   */
  private URI requestURI = null;
  /**
   * Empty until generateStorageLocationResponse runs, so presentAttributes returns an empty list
   * and getAttributeValue returns null before then.
   */
  protected Map<Attr, Object> attributeToValue = new HashMap<Attr, Object>();
  /**
   * Names of attributes a response may show; null or empty means no filtering, and nothing in this
   * class adds to it.
   */
  protected List<String> limitAttributes = new ArrayList<String>();
  
  public static enum Attr 
  { 
    /**
     * Declaration order fixes the order in which presentAttributes lists names, whatever order the
     * map keys come in.
     */
    uri, name, type, configurations;
  }
  
  public static enum Configuration
  { 
    /**
     * Each constant's name becomes the first element of a [key, value] pair in the configurations
     * attribute.
     */
    base_url, plugin_id;
  }
  
  /**
   * Only stores the two URIs; attributes stay empty until processRequest runs.
   */
  public RepositoryResource(URI base, URI request) throws RestServletException 
  {
    baseURI = base;
    requestURI = request;
  }
    
  //private constructor so that only the class can use it to create a RepositoryResource instance
  //without base uri, request uri
  private RepositoryResource()
  {
      
  }
  
  /**
   * Keeps the set attributes allowed by limitAttributes, then orders them by Attr; e.g. all four
   * set and limit ["type","uri"] gives ["uri","type"].
   */
  public List<String> presentAttributes()
  {
    Set<Attr> keys = attributeToValue.keySet();
    Iterator<Attr> iter = keys.iterator();
    List<String> keyNames = new ArrayList<String>();
    while (iter.hasNext()) {
      String keyName = iter.next().toString();
      //a resource uri of the form got from query is allowed to stipulate a subset of
      //its attributes to be presented in a response. if it doesn't, we will assume 
      //all its attributes should be.
      if ((limitAttributes == null) || 
          (limitAttributes.size() == 0) ||
          (limitAttributes.contains(keyName))) {
        keyNames.add(keyName);
      }
    }
    
    //make sure all attr names are presented in a uniform sequence 
    List<String> presentedValues = new ArrayList<String>();
    // A HashMap key set has no fixed order, so walking Attr.values() gives every response the same
    // attribute sequence.
    for (Attr attr : Attr.values()) {
      if (keyNames.contains(attr.toString()))
        presentedValues.add(attr.toString());
    }
    
    return presentedValues; 
  }
   
  /**
   * Matching is exact and case-sensitive: "name" finds Attr.name, but "Name" throws inside
   * valueOf, is caught, and yields null.
   */
  public Object getAttributeValue(String attributeName)
  {
    if (attributeName == null)
      return null;
    
    Attr attr = null;
    try {
      attr = Enum.valueOf(Attr.class, attributeName);
    } catch (IllegalArgumentException ex) {
      attr = null;
    }
    if (attr == null)
      return null;
    
    return attributeToValue.get(attr);
  }
  
  @Override
  public String getContentType()
  {
    return LibraryMediaType.Repository.getMediaType();
  }
  
  @Override
  public String getContentLocation()
  {
    // Null until generateStorageLocationResponse has stored the uri attribute.
    return (String)getAttributeValue(Attr.uri.toString());
  }

  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException
  {
    // The root base with an empty remainder serves the default location, and the repositories base
    // goes to getReferencedRepository. Anything else, including the root base with a non-empty
    // remainder, falls to the 400 branch.
    if (baseURI == LibraryUriSpace.baseURI && requestURI.toString().equals(""))
      return getDefaultReferencedRepository(request);
    else if (baseURI == LibraryUriSpace.repositoriesURI)
      return getReferencedRepository(request);
    else
    {
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      String errMsg = MessageFormat.format(bundle.getString("EM-03625-03"), 
                                           request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI), 
                                           LibraryMediaType.Repository.toString());
      // The specific detail message is wrapped in the general EM-03625 template; every error path
      // in this class builds its message this way.
      String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
      throw new RestServletException(HttpConstant.Code.C400, msg);
    }
  }

  /**
   * Both setup gaps give a 406 response instead of an exception: no HTTP plugin, or a plugin with
   * no default location.
   */
  private RestResponse getDefaultReferencedRepository(HttpServletRequest request) throws RestServletException
  {
    StorageManager storageManager = getStorageManager(request);
    StoragePlugin storagePlugin = storageManager.getStoragePlugin(StoragePluginType.HTTP);
    if (storagePlugin == null) {
      return referencedRepositoryNotSetup(request);
    } else {
      
      try {
        StorageLocation storageLocation = getLocationForAssembly(storagePlugin);
        // Null when the plugin names no default location or the name does not resolve.
        if (storageLocation == null)
          return assemblyLocationNotSetup(request);
        else
          return generateStorageLocationResponse(storagePlugin, storageLocation);
        
      } catch (StorageException exception) {
        // Any storage failure while resolving the default location becomes a 500 that keeps the
        // StorageException as its cause.
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
        String errMsg = bundle.getString("EM-03625-04");
        String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
        throw new RestServletException(HttpConstant.Code.C500, msg, exception);
      }
      
    }   
  }
  
  // This function is to get the Storage Repository Record
  static RepositoryResource getStorageRepository(StoragePlugin storagePlugin, StorageLocation storageLocation) throws StorageException
  {
      // Built without base or request URI, so it is only a holder for the filled attributes; the
      // RestResponse that generateStorageLocationResponse returns is discarded here.
      RepositoryResource rr = new RepositoryResource();
      rr.generateStorageLocationResponse(storagePlugin, storageLocation);
      
      return rr;
  }  
  
  private RestResponse generateStorageLocationResponse(StoragePlugin storagePlugin, StorageLocation storageLocation) throws StorageException
  {
    // Path is repositories URI + "/" + plugin id + "/" + location id, e.g. ids 3 and 7 give
    // ".../3/7"; normalize removes any "." or ".." segments. This is the form
    // getReferencedRepository parses back.
    URI locationURI = URI.create(LibraryUriSpace.repositoriesURI.toString() + 
                                 "/" + 
                                 storagePlugin.getID() +
                                 "/" +
                                 storageLocation.getID()).normalize();
    //fill in the attributes of a repository resource
    attributeToValue.put(Attr.uri, locationURI.toString());
    attributeToValue.put(Attr.name, storageLocation.getName());
    attributeToValue.put(Attr.type, storageLocation.getStoragePluginType().toString());
    
    // Configurations is a list of two-element [key, value] lists: first base_url with the
    // location's path URI, then plugin_id.
    ArrayList<ArrayList<String>> configurations = new ArrayList<ArrayList<String>>();
    ArrayList<String> baseURL = new ArrayList<String>();
    baseURL.add(Configuration.base_url.toString());
    baseURL.add(storageLocation.getPathURI().toString());
    configurations.add(baseURL);
    ArrayList<String> plugin = new ArrayList<String>();
    plugin.add(Configuration.plugin_id.toString());
    // Appending "" turns the id into the same string form that getReferencedRepository compares
    // against.
    plugin.add(storagePlugin.getID() + "");
    configurations.add(plugin);
    attributeToValue.put(Attr.configurations, configurations);
    
    //create the response
    RestResponse response = RestResponse.createResponse(HttpConstant.Code.C200, null, this, this, null);
    
    // The response carries this object, so its body reflects the attributes just stored.
    return response;
  }

  private StorageLocation getLocationForAssembly(StoragePlugin storagePlugin) throws StorageException
  {
    // A plugin without a default location name gives null, which the caller turns into a 406.
    String locationName = storagePlugin.getDefaultStorageLocationName();
    if (locationName != null)
      return storagePlugin.getStorageLocation(locationName);
    else
      return null;
  }
  
  /**
   * Ids cannot be looked up directly, so this loads each location by name and compares its id as a
   * string; e.g. "7" matches a location whose getID() + "" is "7". Returns null if the plugin
   * lists no locations or none matches.
   */
  private StorageLocation getStorageLocation(StoragePlugin storagePlugin, String locationID) throws StorageException, RestServletException
  {
    Iterable<String>iterable = storagePlugin.getAllStorageLocations();
    if (iterable == null) {
      return null;
    } else {
      
      Iterator<String> iterator = iterable.iterator();
      while (iterator.hasNext()) {
        
        StorageLocation location = storagePlugin.getStorageLocation(iterator.next());
        if ((locationID).equals(location.getID() + ""))
          return location;
        
      }
      
      return null;
    }
  }
 
  private RestResponse getReferencedRepository(HttpServletRequest request) throws RestServletException 
  {
    // An empty remainder under the repositories base behaves like the root request and serves the
    // default location.
    if (requestURI.toString().equals(""))
      return getDefaultReferencedRepository(request);
    
    //extract storage plugin id and location id from the request uri
    String pluginId;
    String locationId;
    String stringRequestUri = requestURI.toString();
    // Splits at the first slash: "3/7" gives plugin "3" and location "7", and "3/7/x" gives
    // location "7/x", which matches no id. "37" or "/7" (index -1 or 0) gives 400, and "3/" gives
    // an empty location id that ends in 403.
    int separatorIndex = stringRequestUri.indexOf("/");
    if (separatorIndex <= 0) {
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      String errMsg = MessageFormat.format(bundle.getString("EM-03625-05"), 
                                           stringRequestUri, 
                                           baseURI, 
                                           LibraryMediaType.Repository);
      String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
      throw new RestServletException(HttpConstant.Code.C400, msg);
    } else {
      pluginId = stringRequestUri.substring(0, separatorIndex);
      locationId = stringRequestUri.substring(separatorIndex + 1, stringRequestUri.length());
    }
    
    //retrieve a storage location
    StorageManager storageManager = getStorageManager(request);
    // Only the HTTP plugin is consulted, so the plugin id in the path must equal that plugin's id.
    StoragePlugin storagePlugin = storageManager.getStoragePlugin(StoragePluginType.HTTP);
    if (storagePlugin == null) {
      return referencedRepositoryNotSetup(request);
    } else {
            
      try {
        // This RestServletException is not a StorageException, so the catch below lets it pass and
        // the client gets 403, not 500.
        if (!pluginId.equals(storagePlugin.getID() + "")) {
          ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
          String errMsg = MessageFormat.format(bundle.getString("EM-03625-06"), 
                                               pluginId, 
                                               request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
          String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
          throw new RestServletException(HttpConstant.Code.C403, msg);
        }
          
        // Same 403 when the id matches no location of the plugin.
        StorageLocation storageLocation = getStorageLocation(storagePlugin, locationId);
        if (storageLocation == null) {
          ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
          String errMsg = MessageFormat.format(bundle.getString("EM-03625-07"), 
                                               locationId, 
                                               request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
          String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
          throw new RestServletException(HttpConstant.Code.C403, msg);
        } else
          return generateStorageLocationResponse(storagePlugin, storageLocation);
          
      } catch (StorageException exception) {
          // Storage failures while listing or loading locations become a 500 with the cause
          // attached.
          ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
          String errMsg = bundle.getString("EM-03625-08");
          String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
          throw new RestServletException(HttpConstant.Code.C500, msg, exception);
      }
      
    } 
  }
  
  
  /**
   * Returns a 406 message resource with a hint and a text from the bundle, used when no HTTP
   * storage plugin exists.
   */
  private RestResponse referencedRepositoryNotSetup(HttpServletRequest request) 
  {
    MessageResource message = new MessageResource();
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
    String msg1 = bundle.getString("EM-03625-09");
    String msg2 = bundle.getString("EM-03625-10");
    message.setAttribute(MessageResource.Attr.hint,msg1);
    message.setAttribute(MessageResource.Attr.text,msg2);
    
    return RestResponse.createResponse(HttpConstant.Code.C406, null, message, message, null);
  }
  
  /**
   * Same 406 shape as referencedRepositoryNotSetup, with its own texts, for a plugin that has no
   * default location.
   */
  private RestResponse assemblyLocationNotSetup(HttpServletRequest request) 
  {
    MessageResource message = new MessageResource();
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
    String msg1 = bundle.getString("EM-03625-11");
    String msg2 = bundle.getString("EM-03625-12");
    message.setAttribute(MessageResource.Attr.hint,msg1);
    message.setAttribute(MessageResource.Attr.text,msg2);
    
    return RestResponse.createResponse(HttpConstant.Code.C406, null, message, message, null);
  }

  /**
   * Requires an EMSecurityContext in the session under "em.securitycontext"; a missing session or
   * context gives 500 before any storage call.
   */
  private StorageManager getStorageManager(HttpServletRequest request) throws RestServletException
  {
    HttpSession session = request.getSession();
    if (session == null) {
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      String errMsg = MessageFormat.format(bundle.getString("EM-03625-13"), 
                                           request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
      String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
      throw new RestServletException(HttpConstant.Code.C500, msg);
    } else {
     
      EMSecurityContext securityContext = (EMSecurityContext)
        session.getAttribute("em.securitycontext");
      if (securityContext == null) {
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
        String errMsg = MessageFormat.format(bundle.getString("EM-03625-14"), 
                                             request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
        String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
        throw new RestServletException(HttpConstant.Code.C500, msg);
      } else {
        
        try {
          // The provisioning context is built from the caller's security context and set first;
          // only then is the storage manager requested from the factory.
          ProvisioningRequest.setContext(new LibraryProvisionContext(securityContext));
          return StorageManagerFactory.getInstance().getStorageManager();
        } catch (StorageException exception) {
          ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
          // A factory failure becomes a 500 that keeps the StorageException as its cause.
          String errMsg = bundle.getString("EM-03625-15");
          String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
          throw new RestServletException(HttpConstant.Code.C500, msg, exception);
        } 
        
      } 
      
    } 
  }
  
}
