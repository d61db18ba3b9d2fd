/*
 * Serves the root cloud resource of a REST API. GET builds a description of the cloud with its
 * service templates, zones, virtual data centers and instance options. POST creates a service
 * template by saving an existing virtual machine into the software library. processRequest runs
 * the shared init and then dispatches on the HTTP method: processGetRequest maps the request path
 * to the one collection it targets, and generateCloudResponse fills the inherited attributeToValue
 * map with fixed name, description and state plus the chosen collections. The collection loaders
 * record most failures through addExceptionToMessages and return null or a partial list, so a GET
 * can still succeed with some collections missing or incomplete. After a successful POST, the
 * reply comes from the GET path for the same request URI.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Header;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSARequestDataStore;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.cloudapi.library.LibraryProvisionContext;
import oracle.sysman.ssa.console.model.pojo.SsaServiceTemplateUtils;

/**
 * Cloud represents the root Cloud resource.
 */
public class Cloud extends AbstractCloudResource
{

  /* Default values */

  /** The default cloud name returned. */
  final static String DEFAULT_CLOUD_NAME =
                            ResourceBundle. getBundle (
                                    "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg"
                                                      ) .
                                              getString ( "EM-03629-4" );

  /** The default cloud description returned. */
  final static String DEFAULT_CLOUD_DESCRIPTION =
                             ResourceBundle.
                                            getBundle (
                                                    "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg"
                                                      ) .
                                              getString ( "EM-03629-5" );

  /**
   * Joins the user's library folder and a template name into the internal path that
   * getAvailableTemplateName looks up; for example, folder F and name T give F/T.
   */
  static final String SWLIB_PATH_SEPARATOR = "/";

  /* Attribute definitions */

  enum Attr
  {
    /**
     * Keys of the attribute map. getAttributeValues exposes all twelve constants, and uri and
     * resource_state are singled out through getUriAttribute and getResourceStateAttribute.
     * generateCloudResponse in this class never fills specification_version,
     * implementation_version, tags or profiles.
     */
    uri,
    specification_version,
    implementation_version,
    name,
    description,
    tags,
    service_templates,
    zones,
    vdcs,
    profiles,
    instance_options,
    resource_state;
  };

  /**
   * Returns the constants in declaration order, as Enum.values() does, in a new array on each
   * call.
   */
  @Override
  protected Object[] getAttributeValues()
  {
    return Attr.values();
  }

  /**
   * Pairs with getAttributeValues, so the base class receives both the constant list and the enum
   * type they belong to.
   */
  @Override
  protected Class getAttributeClass()
  {
    return Attr.class;
  }

  /**
   * Names the attribute that holds this resource's URI; generateCloudResponse stores cloudURI
   * under it on every GET.
   */
  @Override
  protected Object getUriAttribute()
  {
    return Attr.uri;
  }

  /**
   * Names the attribute that holds the ResourceState; generateCloudResponse reads it back to
   * choose the status code.
   */
  @Override
  protected Object getResourceStateAttribute()
  {
    return Attr.resource_state;
  }


  /**
   * Resource constructor.
   * 
   * @param baseURI
   *                  the base URI
   * @param requestURI
   *                  the request URI subpath which does not include the prefix
   *                  servletpath. Generally /iaas/api.  (@see
   *                  AbstractCloudResource)
   * @param requestMethod
   *                  the HTTP request method @see {@link HttpConstant.Method}
   */
  public Cloud( URI baseURI , URI requestURI , Method requestMethod )
    throws RestServletException
  {

    // Stores the three values in inherited fields without checking them. processGetRequest later
    // joins baseURI and requestURI, and processRequest switches on requestMethod, so a null method
    // fails with a NullPointerException at dispatch rather than here.
    this.baseURI = baseURI;
    this.requestURI = requestURI;
    this.requestMethod = requestMethod;
  }


  /**
   * Return the media type for this resource.
   * 
   * @return the media type string
   */
  @Override
  public String getContentType()
  {
    // The media type is fixed to the Cloud type. processPostRequest inserts it into its 415 and
    // 406 messages.
    return CloudMediaType.Cloud.getMediaType();
  }


  /**
   * Process the REST request for the resource. This method is called from the
   * servlet if the {@code #getNext} determines that the current resource should
   * handle the request.
   * 
   * 
   * @param request
   *                  the HttpServletRequest
   * @return the RestResponse
   */
  @Override
  public RestResponse processRequest( HttpServletRequest request )
    throws RestServletException
  {

    // Allow common init code to be run.
    initProcessRequest( request );

    // initProcessRequest must run before dispatch. Only GET and POST are served; any other method
    // gets a 400 with every other response argument null.
    switch ( requestMethod )
    {
      case GET :
        return processGetRequest( request );
      case POST :
        return processPostRequest( request );
      default :
        return RestResponse.createResponse( Code.C400 , null , null , null ,
                                            null );
    }
  }


  /**
   * Process the POST request.
   * 
   * @param request
   *                  the HttpServletRequest
   * @return the RestResponse
   */
  private RestResponse processPostRequest( HttpServletRequest request )
    throws RestServletException
  {

    // Parse Content-Type and Accept headers.
    String content_type =
                        RestHelper.getHeader( request, Header.ContentType, true );
    // Accept is read as optional. When it is missing or empty it falls back to the Content-Type,
    // so a request without Accept passes the Accept check below as soon as its content type is
    // valid.
    String accept = RestHelper.getHeader( request, Header.Accept, false );
    if ( ( accept == null ) || ( accept.equals( "" ) ) )
    {
      accept = content_type;
    }
    // Both header strings go through the same two-step conversion, first to a media type string
    // and then to a CloudMediaType, so equal header values always map to the same enum value.
    String content_type_M = getMediaTypeStringFromString( content_type );
    String accept_M = getMediaTypeStringFromString( accept );
    CloudMediaType contentType = CloudMediaType.getType( content_type_M );
    CloudMediaType acceptType = CloudMediaType.getType( accept_M );

    // Content Type must be a service template.
    if ( contentType != CloudMediaType.ServiceTemplate )
    {
      // Only the service template media type may be posted; any other content type ends the
      // request with a 415 that names the received type, the method, the cloud type and the one
      // accepted type.
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03627" + "-" + 23
                                                                 ) ,
                                            contentType.toString() ,
                                            requestMethod.toString() ,
                                            getContentType() , // Cloud Media
                                                               // type
                                            CloudMediaType.ServiceTemplate
                                         );
      throw new RestServletException ( Code.C415 , errMsg );
    }

    // Accept must match our root Content type, or the posted resource.
    if ( ( acceptType != CloudMediaType.Cloud )
         && ( acceptType != contentType ) )
    {
      // Accept may name either the cloud itself or the posted type. For example, a service
      // template body sent with a zone Accept type is rejected with 406.
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03627" + "-" + 24
                                                                 ) ,
                                            acceptType.toString() ,
                                            requestMethod.toString() ,
                                            getContentType() , // Cloud Media
                                                               // type
                                            contentType + "," + CloudMediaType.Cloud
                                         );
      throw new RestServletException ( Code.C406 , errMsg );
    }

    // Convert the request to a JsonObject and based on content type process
    // the request.

    JsonObject object = getJsonObjectFromRequest( request );

    // Create the resource.

    AbstractCloudResource postedResource = null;

    // Every case except ServiceTemplate leaves postedResource null; because of the 415 check
    // above, only that case reaches this switch.
    switch ( contentType )
    {
      case ServiceTemplate :
        postedResource = postServiceTemplate( object , request );
        break;

      default :
        break;
    }

    // A null posted resource ends the request with a 406 that names the method, the request URI
    // and the Accept type.
    if ( postedResource == null )
    {
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03627" + "-" + 25
                                                                 ) ,
                                            requestMethod.toString() ,
                                            requestURI.toString() ,
                                            acceptType.toString()
                                         );
      throw new RestServletException ( Code.C406 , errMsg );
    }

    // The POST is answered by the GET logic for the same request URI rather than by a
    // representation of the new template; the posted resource is used here only for the null
    // check.
    return processGetRequest( request );

  }


  /**
   * Saves the VM named by based_on into the user's software library folder and returns a
   * ServiceTemplate built from the submitted job's summary. Requests without based_on, with an
   * unparsable based_on, or with a based_on that refers to the request's own URI get a 400.
   * Failures to reach the component manager or the user folder, and failures to submit the job,
   * get a 500. The virtualization context and the provisioning context must both be set before any
   * library call, which is why they come first.
   */
  @SuppressWarnings( "unchecked" )
  private ServiceTemplate postServiceTemplate( JsonObject object ,
      HttpServletRequest request ) throws RestServletException
  {

         // First initialize Virtualization Context
    AbstractCloudResource.initVirtualizationContext(request);
    
    // The provisioning context is built from the security context found by getSecurityContext and
    // installed through ProvisioningRequest.setContext before any component manager is obtained.
    EMSecurityContext securityContext = getSecurityContext(request);
    ProvisioningRequest.setContext( new LibraryProvisionContext(
        securityContext ) );
    // Use based_on to determine the type of request. If it is there, save
    // a vm.

    String based_on = null;

    // based_on decides the operation: a non-empty value means save the referenced VM as a
    // template, while null or empty falls to the 400 at the end. A value that is not a String
    // fails the cast with ClassCastException.
    based_on =
             (String) object.getAttributeValue( ServiceTemplate. Attr.based_on.toString() );
    if ( ( based_on != null ) && ( based_on.length() != 0 ) )
    {
      URI basedonURI = null;
      try
      {
        // normalize collapses dot segments, so the self-reference check below compares canonical
        // forms; for example, a/./b becomes a/b. A value that cannot be parsed becomes a 400 that
        // keeps the parse exception as its cause.
        basedonURI = new URI( based_on ).normalize();
      }
      catch ( URISyntaxException exception )
      {
        ResourceBundle bundle =
                              ResourceBundle. getBundle (
                                                          "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg"
                                                        );
        String errMsg =
                      MessageFormat. format (
                                              bundle. getString (
                                                                  "EM-03625" + "-" + 21
                                                                ) ,
                                              based_on
                                           );
        String msg =
                   MessageFormat. format (
                                           bundle. getString (
                                                               "EM-03625"
                                                             ) ,
                                           errMsg
                                        );
        throw new RestServletException ( Code.C400 , msg , exception );
      }

      // Check if based on equals requesturi. We do not allow to refer self.

      URI relativeURI = ( CloudUriSpace.serverURI ).relativize ( requestURI );
      // requestURI is made relative to the server URI and compared with the normalized based_on.
      // If the two are equal, the template would be based on the resource being posted to, which
      // is rejected with 400.
      if ( basedonURI.equals ( relativeURI ) )
      {
        String errMsg =
                      MessageFormat. format (
                                              _ssaBundle. getString (
                                                                     "EM-03627" + "-" + 54
                                                                   ) ,
                                              based_on
                                           );
        throw new RestServletException ( Code.C400 , errMsg );
      }

      // The VM resource is built with the server URI as its base and based_on as its path, using
      // GET. It supplies the save-as-template configuration, whose VM name is used for naming and
      // for the job below.
      VM basedonVM =
                   new VM( CloudUriSpace.serverURI , basedonURI ,
                           Method.GET );
      SaveGuestVMAsTemplateConfig templateConfig =
                                                 basedonVM. getVMAsTemplateConfig();

      ComponentManagerFactory componentManagerFactory =
              ComponentManagerFactory. getInstance();

      // A missing factory is a 500, raised before any folder lookup or job submission.
      if ( componentManagerFactory == null )
      {
        String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 121 );
        String msg =
                   MessageFormat. format (
                                           _ssaBundle. getString (
                                                                  "EM-03625"
                                                                ) ,
                                           errMsg
                                        );
        throw new RestServletException ( Code.C500 , msg );
      }

      ComponentManager componentManager = null;
      String userFolder = null;

      try
      {
        // Any exception from obtaining the component manager becomes a 500 that carries the
        // original exception as its cause.
        componentManager = componentManagerFactory.getComponentManager();
        userFolder = null;
      }
      catch ( Exception exception )
      {
        String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 123 );
        String msg =
                   MessageFormat. format (
                                           _ssaBundle. getString (
                                                                  "EM-03625"
                                                                ) ,
                                           errMsg
                                        );
        throw new RestServletException ( Code.C500 , msg , exception );
      }

      try
      {
        // The first entry of the returned array is taken as the user's folder. A null or empty
        // array throws a 500 inside the try, and the catch below wraps it again as a new 500 with
        // the same message.
        String[] userFolderInfo =
                                SSAServiceUtil.
                                               getUserSpecificSwlibFolder (
                                                                            componentManager
                                                                          );
        if ( userFolderInfo != null && userFolderInfo.length != 0 )
        {
          userFolder = userFolderInfo[ 0 ];
        }
        else
        {
          throw new RestServletException ( Code.C500 ,
                                           _ssaBundle. getString (
                                                                  "EM-03624" + "-" + 8
                                                                )
                                         );
        }
      }
      catch ( Exception exception )
      {
        throw new RestServletException ( Code.C500 , exception.getMessage() ,
                                         exception );
      }

      // The requested name may be null; in that case getAvailableTemplateName derives one from the
      // VM name.
      String template_name =
                           (String) object.
                                           getAttributeValue ( ServiceTemplate. Attr.name.toString() );

      String vm_name = templateConfig.getBasicConfig().getVmName();

      // Returns a name for which the library lookup under userFolder found no existing entry at
      // the time of the check.
      template_name =
                    getAvailableTemplateName ( userFolder , template_name ,
                                               vm_name , componentManager );
      // Marks the configuration to be saved into the software library under the user's folder
      // before the job is submitted.
      templateConfig. setIfSaveToSwlib ( "true" );
      templateConfig. setSwlibFolder ( userFolder );

      try
      {
        // Submits the save job through the guest VM manager, keyed by the configuration's VM name
        // and the literal type oracle_vm_guest. The returned RequestSummary seeds the
        // ServiceTemplate that goes back to processPostRequest, and any failure becomes a 500 with
        // its cause.
        RequestSummary summary =
                               GuestVMManagerFactory.
                                                     getInstance().
                                                     getGvmManager().
                                                     submitSaveGvmJob (
                                                                templateConfig.getBasicConfig().
                                                                                getVmName() ,
                                                                "oracle_vm_guest" ,
                                                                templateConfig
                                                              );

        return new ServiceTemplate( summary );
      }
      catch ( Exception exception )
      {
        throw new RestServletException ( Code.C500 , exception.getMessage() ,
                                         exception );
      }
    }

    // based_on is not present; throw a servlet exception.
    else
    {

      // Reached when based_on is null or empty: a 400 that names the missing attribute and the
      // service template media type.
      ResourceBundle bundle =
                            ResourceBundle. getBundle (
                                                        "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg"
                                                      );
      String errMsg =
                    MessageFormat. format (
                                            bundle. getString (
                                                                "EM-03627" + "-" + 26
                                                              ) ,
                                            ServiceTemplate. Attr.based_on.toString() ,
                                            CloudMediaType.ServiceTemplate.getMediaType()
                                         );
      throw new RestServletException ( Code.C400 , errMsg );
    }
  }


  /**
   * Finds a name that is free in the folder by recursion. It looks up folder/name as an internal
   * library path and returns the name once no URN is found. A null name is built from a message
   * pattern using the VM name and "-" plus the current time in milliseconds. On a clash, a null
   * input retries with a fresh timestamp, while a given name gets "-" and the time appended.
   * Example: T is taken, so at time 1000 it retries as T-1000; if that is also taken, at 1001 the
   * next try is T-1000-1001.
   */
  private String getAvailableTemplateName( String folder , String name ,
                                           String vmname ,
                                           ComponentManager componentManager )
    throws RestServletException
  {

    // passed keeps the caller's value, so a null input stays null on each retry and a new default
    // name is generated every time.
    String passed = name;

    if ( name == null )
    {
      name =
           MessageFormat. format (
                                   _ssaBundle. getString (
                                                          "EM-03627" + "-" + 55
                                                        ) ,
                                   vmname , "-" + System. currentTimeMillis()
                                );
    }

    URN entityURN = null;

    try
    {
      // Lookup failures become 500s; only a null URN counts as a free name.
      entityURN =
                componentManager.
                                 getURNForInternalPath ( folder +
                                                         SWLIB_PATH_SEPARATOR +
                                                         name );
    }
    catch ( Exception exception )
    {
      throw new RestServletException ( Code.C500 , exception.getMessage() ,
                                       exception );
    }

    if ( entityURN == null )
    {
      return name;
    }

    // By default it is null, so put the timestamp
    if ( passed != null )
    {
      passed = passed + "-" + System. currentTimeMillis();
    }

    // There is no retry limit: the recursion ends only when a free name is found or the lookup
    // throws.
    return getAvailableTemplateName ( folder , passed , vmname ,
                                      componentManager );
  }


  private RestResponse processGetRequest( HttpServletRequest request )
    throws RestServletException
  {

    // An empty request URI means the cloud root itself, and every collection is generated.
    if ( requestURI.toString().equals( "" ) )
    {
      return generateCloudResponse ( request , null ); // Generate them all.
    }

    // baseURI and requestURI are joined with a slash and normalized, so each prefix test below
    // sees one canonical path.
    URI resolved =
                 URI.
                     create ( baseURI.toString() + "/" +
                              requestURI.toString() ).normalize();

    // URI.relativize returns its argument unchanged when the argument does not start with the
    // prefix URI, so a result that differs from resolved means resolved lies under that
    // collection. Example: prefix .../zones/ and resolved .../zones/z1 give z1, which differs, so
    // zones are returned. Prefixes are tested in the order service templates, zones, VDCs,
    // instance options, and the first match wins.
    URI relative = CloudUriSpace.cloudServiceTemplateURI.relativize ( resolved );
    if ( !resolved.equals ( relative ) ) // Must be a service template URI.
    {
      return generateCloudResponse ( request , Attr.service_templates );
    }

    relative = CloudUriSpace.cloudZoneURI.relativize ( resolved );
    if ( !resolved.equals ( relative ) ) // Must be a zone URI.
    {
      return generateCloudResponse ( request , Attr.zones );
    }

    relative = CloudUriSpace.cloudVDCURI.relativize ( resolved );
    if ( !resolved.equals ( relative ) ) // Must be a VDC URI.
    {
      return generateCloudResponse ( request , Attr.vdcs );
    }

    relative = CloudUriSpace.cloudInstanceOptionURI.relativize ( resolved );
    if ( !resolved.equals ( relative ) ) // Must be an instance option URI.
    {
      return generateCloudResponse ( request , Attr.instance_options );
    }

    /*
     * Unknown sub resource: respond with bad request (400).
     */
    {
      // Paths outside all four collections, other than the empty root path handled above, are a
      // 400.
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03627" + "-" + 23
                                                                 ) ,
                                            requestURI.toString() ,
                                            CloudUriSpace.cloudURI.toString() ,
                                            CloudMediaType.Cloud
                                         );
      throw new RestServletException ( Code.C400 , errMsg );
    }
  }


  /**
   * A null attribute means the full cloud; otherwise only the named collection is added alongside
   * the fixed fields. The result is written into the inherited attributeToValue map, and the
   * response is built from this resource.
   */
  @SuppressWarnings( "unchecked" )
  private RestResponse generateCloudResponse( HttpServletRequest request ,
                                              Attr attribute )
    throws RestServletException
  {

    // uri, name, description and a READY state are written on every call, whichever collection was
    // requested.
    attributeToValue.put ( Attr.uri , CloudUriSpace.cloudURI.toString() );
    attributeToValue.put ( Attr.name , DEFAULT_CLOUD_NAME );
    attributeToValue.put ( Attr.description , DEFAULT_CLOUD_DESCRIPTION );
    attributeToValue.
                     put ( Attr.resource_state ,
                           new ResourceState( ResourceState.State.READY ) );

    List<ServiceTemplate> templates = null;
    // getServiceTemplates returns a list even when it fails, possibly an empty one, so
    // service_templates is set whenever it is requested.
    if ( ( attribute == null ) || ( attribute == Attr.service_templates ) )
    {
      templates = getServiceTemplates( request );
      if ( templates != null )
        attributeToValue.
                         put (
                               Attr.service_templates ,
                               new CollectionResource(
                                                       CloudMediaType.ServiceTemplate ,
                                                       templates ,
                                                       CloudUriSpace.cloudServiceTemplateURI.
                                                                                             toString()
                                                     )
                             );
    }

    List<Zone> zones = null;
    // Zones are loaded for a VDC request too, because the VDC list is derived from them, but they
    // are stored only when zones or the whole cloud were requested.
    if ( ( attribute == null ) || ( attribute == Attr.zones )
         || ( attribute == Attr.vdcs ) )
    {
      zones = getZones();
      if ( zones != null )
      {
        if ( ( attribute == null ) || ( attribute == Attr.zones ) )
          attributeToValue.
                           put (
                                 Attr.zones ,
                                 new CollectionResource( CloudMediaType.Zone ,
                                                         zones ,
                                                         CloudUriSpace.cloudZoneURI.
                                                                                    toString() )
                               );
      }
    }

    // VDCs need a non-null zone list. For the full cloud, an empty zone list still yields an empty
    // VDC collection, while a VDC-only request with no zones leaves vdcs unset.
    if ( ( zones != null )
         && ( ( attribute == null )
              || ( ( attribute == Attr.vdcs ) && ( zones.size() > 0 ) ) ) )
    {
      List<VDC> vdcs = getVDCs( zones );
      if ( vdcs != null )
        attributeToValue.
                         put ( Attr.vdcs ,
                               new CollectionResource( CloudMediaType.VDC ,
                                                       vdcs ,
                                                       CloudUriSpace.cloudVDCURI.
                                                                                 toString() )
                             );
    }

    List<InstanceOption> instanceOptions = null;
    if ( ( attribute == null ) || ( attribute == Attr.instance_options ) )
    {
      // A null result from getInstanceOptions leaves instance_options out of the response; the
      // cause has already been recorded as a message.
      instanceOptions = getInstanceOptions( request );
      if ( instanceOptions != null )
        attributeToValue.
                         put (
                               Attr.instance_options ,
                               new CollectionResource(
                                                       CloudMediaType.InstanceOption ,
                                                       instanceOptions ,
                                                       CloudUriSpace.cloudInstanceOptionURI.
                                                                                            toString()
                                                     )
                             );
    }

    // Determine the response code based on the resource state.

    Code code = Code.C200;
    // The status comes from the stored ResourceState for the current request method; 200 is kept
    // only if the lookup yields null.
    ResourceState resourceState =
                                (ResourceState) getAttributeValue ( Attr.resource_state.toString() );
    if ( resourceState != null )
    {
      code = resourceState.getProbableResponseCode( requestMethod );
    }

    return RestResponse.createResponse( code , null , this , this , null );
  }


  /**
   * Returns null rather than an empty list when the data store has no instance types or when any
   * exception occurs. The exception is recorded through addExceptionToMessages, and the caller
   * then omits instance_options.
   */
  @SuppressWarnings( "unchecked" )
  private List<InstanceOption> getInstanceOptions( HttpServletRequest request )
  {

    try
    {
      List<BaseInstanceType> instanceTypes =
                                           SSARequestDataStore.
                                                               getAllInstanceTypes();
      if ( instanceTypes == null )
        return null;

      List<InstanceOption> instanceOptions = new ArrayList<InstanceOption>();

      for ( BaseInstanceType instanceType : instanceTypes )
      {
        // Adds one VirtualMachineSizeOption per instance type, in data store order, each
        // constructed with true.
        instanceOptions.
                        add ( new VirtualMachineSizeOption( instanceType ,
                                                            true ) );
      }
      return instanceOptions;
    }
    catch ( Exception exception )
    {
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString ( "EM-03627" ) ,
                                            exception.getMessage()
                                         );

      addExceptionToMessages ( errMsg , exception );
    }
    return null;
  }


  /**
   * Only RestServletException is caught and recorded; other runtime exceptions reach the caller.
   * The null return makes generateCloudResponse skip both zones and VDCs.
   */
  @SuppressWarnings( "unchecked" )
  private List<Zone> getZones()
  {

    try
    {
      return Zone.getUserZones();
    }
    catch ( RestServletException exception )
    {
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString ( "EM-03627" ) ,
                                            exception.getMessage()
                                         );

      addExceptionToMessages ( errMsg , exception );
    }
    return null;
  }


  @SuppressWarnings( "unchecked" )
  private List<VDC> getVDCs( List<Zone> zones )
  {
    List<VDC> vdcs = new ArrayList<VDC>();
    for ( Zone zone : zones )
    {
      // Adds one default simple VDC per zone, keeping zone order; an empty zone list gives an
      // empty list.
      vdcs.add ( VDC.getDefaultSimpleZoneVDC ( zone ) );
    }
    return vdcs;
  }


  /**
   * Never returns null: failures are recorded with addExceptionToMessages, and whatever templates
   * were gathered so far are returned. Virtualization templates come from a software library
   * search, and database platform templates are then appended in a separate try, so a library
   * failure does not stop the database part. A missing session or security context returns the
   * empty list before either step.
   */
  @SuppressWarnings( "unchecked" )
  private List<ServiceTemplate> getServiceTemplates( HttpServletRequest request )
  {

    List<ServiceTemplate> templates = new ArrayList<ServiceTemplate>();

    HttpSession session = request.getSession();
    if ( session == null )
    {
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03625" + "-" + 119
                                                                 ) ,
                                            request.getAttribute ( HttpConstant.ATTRIBUTE_resourceURI )
                                         );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625"
                                                               ) ,
                                         errMsg
                                       );
      RestServletException exception =
                                     new RestServletException ( Code.C500 ,
                                                                msg );
      addExceptionToMessages ( errMsg , exception );
      return templates;
    }

    // The security context is read from the session attribute em.securitycontext, whereas the POST
    // path and getDbPlatformTemplates use getSecurityContext.
    EMSecurityContext securityContext =
                                      (EMSecurityContext) session.getAttribute ( "em.securitycontext" );

    if ( securityContext == null )
    {
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03625" + "-" + 120
                                                                 ) ,
                                            request.getAttribute ( HttpConstant.ATTRIBUTE_resourceURI )
                                         );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625"
                                                               ) ,
                                         errMsg
                                       );
      addExceptionToMessages ( errMsg ,
                               new RestServletException ( Code.C500 , msg ) );
      return templates;
    }

    try
    {

      // Use the provisioning context of the user from the Security Context.
      ProvisioningRequest.setContext( new LibraryProvisionContext(
                                                                   securityContext ) );

      // A null factory, search manager or component manager is each recorded as its own 500
      // message.
      ComponentManagerFactory componentManagerFactory =
              ComponentManagerFactory. getInstance();
      if ( componentManagerFactory == null )
      {
        String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 121 );
        String msg =
                   MessageFormat. format (
                                           _ssaBundle. getString (
                                                                  "EM-03625"
                                                                ) ,
                                           errMsg
                                        );
        addExceptionToMessages ( errMsg ,
                                 new RestServletException ( Code.C500 , msg ) );
      }

      SearchManager searchManager =
              componentManagerFactory.getSearchManager();
      if ( searchManager == null )
      {
        String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 122 );
        String msg =
                   MessageFormat. format (
                                           _ssaBundle. getString (
                                                                  "EM-03625"
                                                                ) ,
                                           errMsg
                                        );
        addExceptionToMessages ( errMsg ,
                                 new RestServletException ( Code.C500 , msg ) );
      }

      ComponentManager componentManager =
              componentManagerFactory.getComponentManager();
      if ( componentManager == null )
      {
        String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 123 );
        String msg =
                   MessageFormat. format (
                                           _ssaBundle. getString (
                                                                  "EM-03625"
                                                                ) ,
                                           errMsg
                                        );
        addExceptionToMessages ( errMsg ,
                                 new RestServletException ( Code.C500 , msg ) );
      }

      // Look for assemblies and templates of the Virtualization component
      // type.
      ComponentType componentType = null;
      try
      {
        // An IllegalArgumentException from the lookup is treated the same as a null type.
        componentType = ComponentType.fromInternalName ( "Virtualization" );
      }
      catch ( java.lang.IllegalArgumentException exception )
      {
        componentType = null;
      }

      // A missing component type is reported as an exception message.
      if ( componentType == null )
      {
        // The missing type is recorded through addMessage with an EXCEPTION state, carrying
        // separate hint and text strings that both name Virtualization.
        MessageResource message = new MessageResource();
        String msg1 =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                    "EM-03625" + "-" + 117
                                                                  ) ,
                                            "Virtualization"
                                         );
        String msg2 =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                    "EM-03625" + "-" + 118
                                                                  ) ,
                                            "Virtualization"
                                         );
        message. setAttribute ( MessageResource.Attr.hint , msg1 );
        message. setAttribute ( MessageResource.Attr.text , msg2 );
        addMessage ( message , ResourceState.State.EXCEPTION );
      }

      // The type list holds the single Virtualization type and drives the search filter.
      List<ComponentType> typeList = new ArrayList<ComponentType>( 1 );
      typeList. add ( componentType );

      // Get all virtual components
      Filter filter = searchManager.createTypeFilter ( typeList );
      ComponentSummary[] componentList =
                                       searchManager.search ( filter , true );

      // Only summaries whose subtype internal name equals the assembly or template subtype value,
      // ignoring case, become service templates; summaries without a subtype are skipped.
      for ( int i = 0 ; i < componentList.length ; i++ )
      {
        ComponentSubtype subtype = componentList[ i ].getSubtype();
        if ( ( subtype != null )
             && ( ( subtype.
                            getInternalName()
                            .equalsIgnoreCase ( VtSwlibComponentType.ASSEMBLY.
                                                                              getValue() ) ) ||
                  ( subtype.
                            getInternalName().
                            equalsIgnoreCase ( VtSwlibComponentType.TEMPLATE.
                                                                             getValue() ) ) ) )
        {
          // Each match is converted using the component manager obtained above and appended in
          // search order.
          ServiceTemplate serviceTemplate =
                                          ServiceTemplate.
                                                          generateSimpleTemplateFromComponent ( componentList[ i ] ,
                                                                                                componentManager );
          templates. add ( serviceTemplate );
        }
      }
    }
    catch ( EntitySearchException exception )
    {
      // Each failure class is recorded under its own message key and wrapped as a 500 with its
      // cause. A RestServletException is recorded as it is, and any other Throwable is wrapped
      // with its own message. None of them is rethrown, so templates found before the failure are
      // kept.
      String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 124 );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625"
                                                              ) ,
                                         errMsg
                                       );
      addExceptionToMessages ( errMsg ,
                               new RestServletException ( Code.C500 , msg ,
                                                          exception ) );
    }
    catch ( ComponentException exception )
    {
      String errMsg = _ssaBundle. getString ( "EM-03625" + "-" + 125 );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625"
                                                              ) ,
                                         errMsg
                                       );
      addExceptionToMessages ( errMsg ,
                               new RestServletException ( Code.C500 , msg ,
                                                          exception ) );
    }
    // Catch the first base exception thrown based on the API calls
    catch ( RestServletException exception )
    {
      addExceptionToMessages ( exception.getMessage(), exception );
    }
    // Catch all exceptions at this point
    catch (Throwable thr)
    {
      addExceptionToMessages ( thr.getMessage() ,
          new RestServletException ( Code.C500 , thr.getMessage() , thr ) );

    }


    // Also get DBPlatform templates available
    try
    {
      // Database platform templates are appended after the virtualization ones. SQL, procedure
      // framework and REST errors are recorded as 500 messages, and the list is then returned
      // without them.
      List<DbPlatformTemplate> dbPlatformTemplates =
              getDbPlatformTemplates( request );
      templates.addAll( dbPlatformTemplates );
    }
    catch ( SQLException exception )
    {
      String errMsg = _ssaBundle. getString ( "EM-03630" + "-" + 11 );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625" + "-" + "02"
                                                              ) ,
                                         errMsg
                                       );
      addExceptionToMessages ( errMsg ,
                               new RestServletException ( Code.C500 , msg ,
                                                          exception ) );
    }
    catch ( PAFException exception )
    {
      String errMsg = _ssaBundle. getString ( "EM-03630" + "-" + 12 );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625"
                                                              ) ,
                                         errMsg
                                       );
      addExceptionToMessages ( errMsg ,
                               new RestServletException ( Code.C500 , msg ,
                                                          exception ) );
    }
    // Catch the first base exception thrown based on the API calls
    catch ( RestServletException exception )
    {
      addExceptionToMessages ( exception.getMessage(), exception );
    }

    return templates;

  }


  /**
   * Lists every procedure configuration through the procedure metadata manager on the execution
   * context's connection. It keeps those whose parent procedure type is DBAAS, ignoring case, and
   * that SsaServiceTemplateUtils.isTemplateCDp accepts, and wraps each as a DbPlatformTemplate. A
   * missing security context records a 500 message and returns an empty list; SQL and procedure
   * framework errors are thrown to the caller.
   */
  @SuppressWarnings( "unchecked" )
  public List<DbPlatformTemplate> getDbPlatformTemplates( HttpServletRequest request )
    throws SQLException , PAFException , RestServletException
  {

    List<DbPlatformTemplate> templates = new ArrayList<DbPlatformTemplate>();
    List<String> procedureTypeList = Arrays.asList( "DBAAS" );


    EMSecurityContext securityContext = getSecurityContext( request );
    if ( securityContext == null )
    {
      String errMsg =
                    MessageFormat. format (
                                            _ssaBundle. getString (
                                                                   "EM-03625" + "-" + 120
                                                                 ) ,
                                            request.getAttribute ( HttpConstant.ATTRIBUTE_resourceURI )
                                         );
      String msg =
                 MessageFormat. format (
                                         _ssaBundle. getString (
                                                                "EM-03625"
                                                               ) ,
                                         errMsg
                                       );
      addExceptionToMessages ( errMsg ,
                               new RestServletException ( Code.C500 , msg ) );
      return templates;
    }

    EMExecutionContext execContext =
                                   EMExecutionContext.getExecutionContext();
    // The connection is taken from the current execution context and handed to the procedure
    // manager factory.
    Connection conn = execContext.getConnection();

    ProcedureManagerFactory pmf =
                                ProcedureManagerFactory.
                                                        instance ( conn );

    ProcedureMetadataManager pmm = pmf.getMetadataManager();

    List<ProcedureConfigurationInfo> configurationInfos =
                                                        pmm.getProcedureConfigurationInfos ( null ,
                                                                                             null ,
                                                                                             "" ,
                                                                                             "" );

    // next() is called inside the inner loop, so each procedure type in the list takes its own
    // configuration entry. With the single type DBAAS, every configuration is examined once
    // against it.
    for ( ListIterator iter =
                            configurationInfos.listIterator() ; iter.hasNext() ; )
    {
      for ( String procedureType : procedureTypeList )
      {
        ProcedureConfigurationInfo info =
                                        (ProcedureConfigurationInfo) iter. next();


        String parentType = "";
        // A null configuration, or one without a parent ProcedureInfo, is skipped.
        if ( info != null )
        {

          ProcedureInfo parentInfo = info.getProcedureInfo();
          if ( parentInfo != null )
          {
            // The parent type name is compared ignoring case, so dbaas also matches.
            parentType = parentInfo.getProcedureType().getName();

            if ( parentType.equalsIgnoreCase ( procedureType ) )
            {

              if ( SsaServiceTemplateUtils.
                                           isTemplateCDp ( pmm , info ) )
              {
                // The full configuration is fetched by GUID for each accepted entry, and the
                // template is constructed with true.
                templates.
                          add (
                                new DbPlatformTemplate(
                                                        info.getGUID() ,
                                                        pmm.
                                                            getProcedureConfiguration ( info.
                                                                                           getGUID() ) ,
                                                        true
                                                      )
                              );
              }

            }
          }

        }
      }
    }
    return templates;
  }
}
