/*
 * Exposes an IaaS software-library template as a REST resource. It does the shared work itself
 * (mapping URIs to URNs, finding the IaaS folder, and filling the zones, service-instance and
 * request attributes) and hands the binary-specific work to a second IaasServiceTemplate picked by
 * media type. During a multipart POST, setupResourceForMultipartPost must run first, because it
 * stores the JSON body and picks the handler. customizeNewComponentState and
 * generateResponseAfterMultipart both depend on that handler. The jsonObject and
 * serviceTemplateHandler fields, together with the inherited componentSummary and
 * attributeToValue, are the state these steps share.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.SoftwareLibraryComponent;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

/**
 * IaasServiceTemplate entity class 
 * It wraps the common tasks on its own and delegates the processing specific to the binary type
 * to a service template handler.
 */
public class IaasServiceTemplate extends SoftwareLibraryComponent {

  /**
   * Software-library component type that getSwlibComponentType reports for every template of this
   * class.
   */
  public static final String    DEFAULT_SWLIB_COMPTYPE   = "Virtualization";
  protected IaasServiceProvider provider;
  /**
   * JSON body of the multipart POST, set only by setupResourceForMultipartPost; isWriteableStorage
   * and getFileItems dereference it, so calling them before setup throws NullPointerException.
   */
  protected JsonObject          jsonObject               = null;
  /**
   * Media-type-specific delegate, null until setupResourceForMultipartPost finds one; subtype,
   * new-state customisation and the POST response are all taken from it.
   */
  protected IaasServiceTemplate serviceTemplateHandler   = null;
  
  /**
   * Reads the top-level folder URN from the request policy whose request type name is IAAS in any
   * letter case; getSwlibComponentCategory uses only the first row.
   */
  static final String SWLIB_TOP_FOLDER_QUERY_FOR_IAAS = 
      "select TOP_LEVEL_SWLIB_FOLDER_URN from SSA_REQUEST_POLICY a, SSA_REQUEST_TYPES b " +
      "where a.REQUEST_TYPE_ID=b.REQUEST_TYPE_ID and upper(b.REQUEST_TYPE_NAME)='IAAS'";
  /**
   * Non-archived requests made from one software-library component by one creator, newest first;
   * the four columns are passed in this order to GenerateSimplifiedRequest.
   */
  private static final String REQUEST_LIST =  "select request_id, request_name, status, request_type " +
      "from gp_vt_request_summary_view where is_archived=0 and source_binary_type='TYPE_SWLIB' "+
      "and source_binary_id=? and upper(created_by)=upper(?) order by creation_date desc";

  /**
   * Entity GUIDs of targets of the given type whose RequestId or request_id property names a
   * request built from the component, filtered by owner with LIKE and by requesting application
   * SSA, VT or none, newest load first.
   */
  private static final String DEPLOYED_INSTANCES  = 
      "SELECT a.ENTITY_GUID FROM GC_MANAGEABLE_ENTITIES a, " + 
      "MGMT_TARGET_PROPERTIES b, GP_VT_REQUEST_SUMMARY_VIEW c WHERE a.ENTITY_GUID = b.TARGET_GUID " +
      "AND a.ENTITY_TYPE=? AND b.PROPERTY_NAME in ('RequestId', 'request_id') AND b.PROPERTY_VALUE=c.REQUEST_ID " +
      "AND c.SOURCE_BINARY_TYPE='TYPE_SWLIB' AND c.SOURCE_BINARY_ID=? " +
      "AND UPPER(a.OWNER) LIKE UPPER(?) AND (UPPER(c.REQUESTING_APPLICATION) IN ('SSA', 'VT') or c.REQUESTING_APPLICATION IS NULL) " +
      "ORDER BY a.LOAD_TIMESTAMP DESC";

  /**
   * Constructor with IaaS Service Provider as parameter
   * @param provider
   */
  public IaasServiceTemplate(IaasServiceProvider provider)
  {
    this.provider = provider;
  }

  /**
   * Default Constructor that needs only for inherit it, not to be initialized.
   */
  protected IaasServiceTemplate()
  {
  }

  
  /**
   * The base class has no media type, so error messages built in populateAttribute show null
   * unless a subclass overrides this.
   */
  public String getMediaType() {
    return null;
  }
  
  /**
   * Takes the resource URI that the servlet stored as a request attribute, removes the provider's
   * matching URI-space prefix, and URL-decodes the remainder into the component URN, so an encoded
   * tail such as a%3Ab becomes a:b.
   */
  protected String  getComponentUrn(EMSecurityContext ctx, HttpServletRequest request) throws RestServletException
  {
    URI        u    = URI.create((String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
    IaasServiceProvider.UriSpace p    = provider.getUriSpace(u);
    // A URI outside every known space is a client error, so the result is 400.
    if (p == null)
    {
      throw new RestServletException(HttpConstant.Code.C400, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00030", u));
    }
    URI next = provider.getRelative(u, p);
    try
    {
      return URLDecoder.decode(next.toString(), "UTF-8");
    }
    catch (Throwable t)
    {
      // A decoding failure is reported as 500 but reuses the same IAAS-00030 message as the 400
      // case.
      throw new RestServletException(HttpConstant.Code.C500, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00030", u), t);
    }
  }

  /**
   * Every interaction is allowed at this level.
   */
  protected boolean interactionSupported(EMSecurityContext ctx, ResourceInteraction action)
  {
    return true;
  }
  
  /**
   * Uses the URL space registered for the runtime class, so each subclass gets URIs under its own
   * root.
   */
  protected String constructURI() throws RestServletException {
    String urn = componentSummary.getUrn().toString();
    return GetIaasServiceTemplateURI(provider.getCompleteUrlSpace(this.getClass()), 
                                     urn).toString();  
  }
  
  /**
   * A utility to generate the REST URI for image template resource , such as StoredImage or ServiceTemplate
   * @param swlibRootUriSpace
   * @param urn
   * @return
   */
  public static URI GetIaasServiceTemplateURI(URI swlibRootUriSpace, String urn) throws RestServletException
  {
    try
    {
      // Encoding the whole URN makes it a single path segment: ':' becomes %3A, '/' becomes %2F
      // and spaces become '+', so normalize cannot collapse or resolve anything inside the URN.
      // For example, root R with URN a:b gives R/a%3Ab.
      urn = URLEncoder.encode(urn, "UTF-8");
      return URI.create(swlibRootUriSpace + "/" + urn).normalize();
    }
    catch (Throwable t)
    {
      throw new RestServletException(HttpConstant.Code.C500,
                                     IaasLogRBMsg.GETRBMSG("IAAS-00006", "", urn), t);
    }
  }
  
  protected String getSwlibComponentType() {
    return DEFAULT_SWLIB_COMPTYPE;    
  }

  /**
   * The subtype is known only after a handler has been chosen; before that it is null.
   */
  protected String getSwlibComponentSubtype() {
    if(serviceTemplateHandler != null)
      return serviceTemplateHandler.getSwlibComponentSubtype();
    
    return null;
  }
  
  protected void setupResourceForMultipartPost(EMSecurityContext ctx, JsonObject jObj, String mediaType) throws RestServletException {

    // Stored before the handler lookup so that the later steps of the POST can read the body.
    this.jsonObject = jObj;
    
    //Determine the type of resource that is going to be created
    serviceTemplateHandler = this.provider.getServiceTemplateHandler(mediaType);
    
    // An unsupported media type is rejected here with 400.
    if(serviceTemplateHandler == null)
      throw new RestServletException(HttpConstant.Code.C400, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00033", mediaType));
    
    //Set the initial resource state if none is present yet
    ResourceState state = (ResourceState) attributeToValue.get(getResourceStateAttribute());
    // An existing state is kept, and only a missing one starts as INITIATED.
    if (state == null) {
      state = new ResourceState(ResourceState.State.INITIATED);
      attributeToValue.put(getResourceStateAttribute(), state);
    }
    // The handler gets the same ResourceState object, so this wrapper and the handler report one
    // state.
    serviceTemplateHandler.setAttribute(serviceTemplateHandler.getResourceStateAttribute(), state);
    
    //Set the name attribute explicitly
    if(jsonObject.getAttributeValue(NAME) != null)
      setAttribute(NAME, jsonObject.getAttributeValue(NAME));
    
    //Set the description attribute explicitly
    if(jsonObject.getAttributeValue(DESCRIPTION) != null)
      setAttribute(DESCRIPTION, jsonObject.getAttributeValue(DESCRIPTION));
    }

  /**
   * Forwards to the handler's three-argument overload together with the stored JSON body; with no
   * handler, the new component state is left untouched.
   */
  protected void customizeNewComponentState(EMSecurityContext ctx, ComponentState state) throws RestServletException
  {
    if(serviceTemplateHandler != null)
      serviceTemplateHandler.customizeNewComponentState(ctx, state, jsonObject);
  }
  
  /**
   * Hook for handlers; the base version leaves the state unchanged.
   */
  protected void customizeNewComponentState(EMSecurityContext ctx, ComponentState state, JsonObject jsonObject) throws RestServletException
  {
    //Default implementation - do nothing
  }
  
  /**
   * Builds the response from the handler rather than from this wrapper.
   */
  protected RestResponse generateResponseAfterMultipart(EMSecurityContext ctx, HttpConstant.Method method) throws RestServletException
  {    
    if(serviceTemplateHandler == null)
      throw new RestServletException(HttpConstant.Code.C500, 
      IaasLogRBMsg.GETRBMSG("IAAS-00034"));
    
    // Copies the newly created component's summary so that the handler fills its attributes from
    // that component.
    serviceTemplateHandler.setComponentSummary(componentSummary);
    //Populate the handler's attributes before building the response
    serviceTemplateHandler.populateAttributes(ctx);
    
    return RestResponse.createResponse(serviceTemplateHandler);
  }

  protected ComponentCategory getSwlibComponentCategory(EMSecurityContext ctx) throws RestServletException
  {
    List<Object[]> rs = ExecuteQuery(ctx, SWLIB_TOP_FOLDER_QUERY_FOR_IAAS, null);
    // A missing policy row and a null folder URN both end in 403 with IAAS-00035.
    if (rs == null || rs.size() == 0)
      throw new RestServletException(HttpConstant.Code.C403, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00035"));
    Object[] obj = rs.get(0);
    String folderURN = (String) obj[0];
    if (folderURN == null)
      throw new RestServletException(HttpConstant.Code.C403, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00035"));
    try
    {
      // A malformed URN and a failed category lookup both become 400, naming the folder URN.
      return SoftwareLibraryExplorer.GetComponentCategory(ctx, URN.fromString(folderURN));
    }
    catch (UrnException e)
    {
      throw new RestServletException(HttpConstant.Code.C400,
                                     IaasLogRBMsg.GETRBMSG("IAAS-00036", folderURN), e);
    }
    catch (ComponentException e)
    {
      throw new RestServletException(HttpConstant.Code.C400,
                                     IaasLogRBMsg.GETRBMSG("IAAS-00036", folderURN), e);
    }
  }
  
  /**
   * Overridden base class method to give a chance to all ServiceTemplate handlers to make the call in respect of media type
   */
  protected boolean eligibleContentType(String contentType, HttpConstant.Method m) 
  {
    // Accepts every content type; the real filtering happens when the handler is chosen, where
    // unknown media types get 400.
    return true;
  }
  
  protected boolean isWriteableStorage()
  {
    // Only the exact value "streaming" (any letter case) makes the storage writeable. A missing
    // "originate" attribute gives null here and is treated as not writeable, and a
    // non-string value fails the cast.
    String json_orig = (String) jsonObject.getAttributeValue("originate");
    
    if("streaming".equalsIgnoreCase(json_orig))
            return true;
    return false;
  }
  
  /**
   * The base template has no zones and returns an empty list; subclasses can override this.
   */
  protected List<CloudZone> getTemplateZones(EMSecurityContext ctx) throws RestServletException
  {
    return new ArrayList<CloudZone>();
  }
  
  /**
   * This method is already implemented in its parent class SoftwareLibraryComponent, but here we need to handle extra 
   * entities like zones, service instances and requests under the image.
   */
  protected void populateAttribute(EMSecurityContext ctx, String attrName) {
    
    //Set the zones into the image
    if (attrName.equals(ZONES))
    {
      try
      {
        // Copies into a new list so the collection attribute does not hold the list returned by
        // the override.
        List<CloudZone> zones = new ArrayList<CloudZone>();
        zones.addAll(getTemplateZones(ctx));
        setAttribute(ZONES, new CollectionAttribute(IaasServiceProvider.MediaType.mIaasZone.getMediaType("json"), zones));
      }
      catch (Exception e)
      {
        // The failure is recorded as a message instead of being thrown, so one bad attribute
        // leaves only that attribute unset and the rest of the resource still renders.
        addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", ZONES, getMediaType(), getContextId()), e);
      }
      return;
    }
    
    //Set the service instances running under the service template
    if (attrName.equals(SERVICE_INSTANCES))
    {
      try
      {
        // When the result is null, as in the base getServiceInstances, the attribute is not set at
        // all.
        List<CloudResource> duplicates = getServiceInstances(ctx);
        if (duplicates != null)
          setAttribute(SERVICE_INSTANCES, new CollectionAttribute(CloudCommonMediaType.ServiceInstance.getMediaType("json"), duplicates));
      }
      catch (Exception e)
      {
        addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", SERVICE_INSTANCES, getMediaType(), getContextId()), e);
      }
      return;
    }
    
    if (attrName.equals(REQUESTS))
    {
      try
      {
        List<CloudRequest> requests = getServiceRequests(ctx);
        if (requests != null)
          setAttribute(REQUESTS, new CollectionAttribute(CloudCommonMediaType.Request.getMediaType("json"), requests));
      }
      catch (Exception e)
      {
        addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", REQUESTS, getMediaType(), getContextId()), e);
      }
      return;
    }
  }

  protected List<CloudRequest> getServiceRequests(EMSecurityContext ctx) throws RestServletException {
    // Requests are found by component URN, so a missing summary stops the lookup with 500.
    if(IaasServiceTemplate.this.componentSummary == null)
      throw new RestServletException(HttpConstant.Code.C500, "Component for this template entity is null. This is an abnormal system condition");
    
    String urn = componentSummary.getUrn().toString();
    List<CloudRequest> result = new ArrayList<CloudRequest>();
    List<Object[]> rs = ExecuteOwnedQuery(ctx, REQUEST_LIST, new Object[] { urn });
    
    if(rs != null) {
      // Each column is converted with +"", so a null column becomes the text "null".
      for(Object obj[] : rs)
        result.add(IaasCloudRequest.GenerateSimplifiedRequest(obj[0]+"", obj[1]+"", obj[2]+"", obj[3]+"", ctx, provider));
    }
    
    return result;
  }

  /**
   * The base template reports no instances; returning null leaves SERVICE_INSTANCES unset.
   */
  protected List<CloudResource> getServiceInstances(EMSecurityContext ctx) throws RestServletException {
    return null;
  }
  
  /**
   * Returns the GUIDs of deployed targets of instanceType that came from this component; gives an
   * empty list when none match and skips empty rows.
   */
  protected List<String> getDeployedInstances(EMSecurityContext ctx, String instanceType) throws RestServletException
  {
    if(IaasServiceTemplate.this.componentSummary == null)
      throw new RestServletException(HttpConstant.Code.C500, "Component for this template entity is null. This is an abnormal system condition"); 
    
    String swlibCompUrn = componentSummary.getUrn().toString();
    List<String> duplicates = new ArrayList<String>();
    List<Object[]> rs = ExecuteOwnedQuery(ctx, DEPLOYED_INSTANCES, new Object[] { instanceType, swlibCompUrn });
    
    if(rs != null)
    {
      for(Object obj[] : rs)
      {
        if(obj != null && obj.length > 0)
          duplicates.add((String) obj[0]);
      }
    }
    
    return duplicates;   
  }
  
  /**
   * Returns null when "files" is missing or is not a list, and otherwise a possibly empty list.
   * Entries that are not JSON objects, or that lack path or source, are skipped; content_type may
   * be null.
   */
  protected List<SoftwareLibraryHandler.FileItem> getFileItems()
  {
    List<SoftwareLibraryHandler.FileItem> result = new ArrayList<SoftwareLibraryHandler.FileItem>();
    
    Object tmpObj = jsonObject.getAttributeValue("files");
    
    if(tmpObj == null ||!(tmpObj instanceof List))
      return null;
    
    List<Object> files = (List<Object>) tmpObj;
    for(Object obj : files)
    {
      if(!(obj instanceof JsonObject))
                    continue;
      
      JsonObject jsonObj = (JsonObject) obj;
      
      String path = (String) jsonObj.getAttributeValue("path");
      String source = (String) jsonObj.getAttributeValue("source");
      String contentType = (String) jsonObj.getAttributeValue("content_type");
      
      if((path == null) || (source == null))
                    continue;
      
      SoftwareLibraryHandler.FileItem fi = new SoftwareLibraryHandler.FileItem(path);
        fi.setSource(source);
        fi.setContentType(contentType);
      result.add(fi);
    }
    
    return result;
  }

  /**
   * Resolves a full REST URI to a software-library URN, but only when the URI falls in exactly the
   * expected space; the comparison is by reference, so another space with the same prefix is
   * rejected.
   */
  public static URN  GetComponentURN(EMSecurityContext ctx, String uri,
          IaasServiceProvider p, IaasServiceProvider.UriSpace match)
                                                                      throws RestServletException {
    IaasServiceProvider.UriSpace space   = null;
    try
    {
      // A malformed URI string makes URI.create throw, and that is turned into 400.
      space = p.getUriSpace(URI.create(uri));
    }
    catch (Throwable t)
    {
      throw new RestServletException(HttpConstant.Code.C400, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00030", uri), t);
    }
    if (space == null || space != match)
    {
      throw new RestServletException(HttpConstant.Code.C400, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00030", uri));
    }

    // Strips the space prefix, leaving the encoded URN that GetIaasServiceTemplateURI appended.
    URI    next  = p.getRelative(URI.create(uri), space);
    try
    {
      String urn = URLDecoder.decode(next.toString(), "UTF-8");
      return SoftwareLibraryExplorer.GetComponentURN(ctx, urn);
    }
    catch(RestServletException rse)
    {
        throw rse;
    }
    catch (Throwable t)
    {
      throw new RestServletException(HttpConstant.Code.C500, 
                                     IaasLogRBMsg.GETRBMSG("IAAS-00031", next), t);
    }
  }

}
