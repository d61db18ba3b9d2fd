package oracle.sysman.ssa.cloudapi;

import java.io.IOException;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonParser;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonSyntaxException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.cloudapi.library.LibraryProvisionContext;

public abstract class AbstractCloudResource implements Resourceable, Jsonable
{

  static final String APPLICATION = "SSA";

  protected Map<Object, Object> attributeToValue;

  protected List<String> limitAttributes;

  protected URI baseURI;

  protected URI requestURI;

  protected HttpConstant.Method requestMethod;


  protected ResourceBundle	_ssaBundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault ());;

  public AbstractCloudResource()
  {
    super();
    attributeToValue  = new HashMap<>();
    limitAttributes  = new ArrayList<>();
  }

  /**
   * 
   * @return A list of present attributes in their enumerated order.
   */
  public List<String> presentAttributes()
  {
    Set<Object> keys = this.attributeToValue.keySet();
    Iterator<Object> iter = keys.iterator();
    List<String> keyNames = new ArrayList<String>();
    while (iter.hasNext())
    {
      String keyName = iter.next().toString ();
      // An empty or null limit list means no filtering, and every stored key is kept.
      if (this.limitAttributes != null  
        && this.limitAttributes.size () != 0
        && !this.limitAttributes.contains (keyName))
          continue;
      keyNames.add ( keyName );
    }

    // First twiddle the attributes into presented order:
    List<String> presentedValues  = new ArrayList<String>();
    Object[] attributes  = getAttributeValues();
    for (Object attr : attributes)
    {
      // Only attributes that pass the limit filter and also appear in getAttributeValues() are
      // returned, so the order follows that array rather than the hash map's key order.
      if (keyNames.contains (attr.toString ()))
        presentedValues.add (attr.toString ());
    }
    return presentedValues;
  }

  /**
   * Allow access to the ordered list of attributes to use in presentation.
   * 
   * @return The ordered list of attributes
   */
  protected abstract Object[] getAttributeValues();

  /**
   * 
   * @return The class of the Attribute enumeration, so that the string attribute name
   *  can be resolved to its enumerated value
   */
  protected abstract Class getAttributeClass();

  public Object getAttributeValue(String attributeName)
  {
    // A null name yields null without consulting the attribute class.
    if (attributeName==null)
      return null;
    Class attributeClass  = getAttributeClass();
    Object attr  = null;
    try
    {
      // An unknown name raises IllegalArgumentException, which is swallowed so that the method
      // returns null instead of throwing.
      attr  = Enum.valueOf ( attributeClass, attributeName );
    }
    catch (IllegalArgumentException e)
    {
      //ignore
    }
    if (attr==null)
      return null;
    return this.attributeToValue.get ( attr );
  }

  /**
   * Return the location of this resource, presumed to be the URI origin for its access.
   * 
   * @return The location where this resource was obtained/discovered.
   */
  @Override
  public String getContentLocation()
  {
    // Casts to String, so the value stored under the URI attribute must be a String or this throws
    // ClassCastException.
    return (String) getAttributeValue (getUriAttribute().toString ());
  }

  /**
   * @return The Attribute enumerated value which returns the URI origin of this resource.
   */
  protected abstract Object getUriAttribute();

  /**
   * Return the Attribute enumerated value which returns the ResourceState object.
   * 
   * @return The ResourceState Attribute enumerated value.
   */
  protected abstract Object getResourceStateAttribute();

  /**
   * Add a Message to the ResourceState, whose Status enumeration value is ready.
   * 
   * @param message The Message to be added (if not null).
   */
  protected void addMessage(MessageResource message)
  {
    addMessage ( message, ResourceState.State.READY );
  }

  /**
   * Add a Message to the ResourceState, given also the Status enumeration value to apply.
   * 
   * @param message The Message to be added (if not null).
   * @param state The enumerated State to apply.
   */
  protected void addMessage(MessageResource message, ResourceState.State state)
  {
    // The state entry is created lazily; when it is absent, the given state becomes its initial
    // state even if message is null.
    ResourceState resourceState  = (ResourceState) this.attributeToValue.get ( this.getResourceStateAttribute () );
    if (resourceState==null)
    {
      resourceState  = new ResourceState ( state );
      this.attributeToValue.put ( this.getResourceStateAttribute (), resourceState );
    }
    // With a null message an existing state is left unchanged, and only a missing state gets
    // created.
    if (message!=null)
    {
      resourceState.addMessage ( message );
      resourceState.setState ( state );
    }
  }

  /**
   * Add an Exception to the messages queue with a value in the internationalization message, and set the State 
   *  to EXCEPTION
   * 
   * @param text The internationalized message to apply to this Exception.
   * @param exception The Exception to add.
   */
  protected void addExceptionToMessages(String text, Exception exception)
  {
    ResourceState resourceState  = (ResourceState) this.attributeToValue.get ( this.getResourceStateAttribute () );
    if (resourceState==null)
    {
      resourceState  = new ResourceState ( ResourceState.State.EXCEPTION );
      this.attributeToValue.put ( this.getResourceStateAttribute (), resourceState );
    }
    // Set unconditionally, because an existing state created as READY must move to EXCEPTION.
    resourceState.setState ( ResourceState.State.EXCEPTION );
    if (exception instanceof RestServletException)
    {
      // A RestServletException already carries its own messages, so those are copied instead of
      // building one from text.
      resourceState.addAll ( ((RestServletException) exception).getMessagesResource().getMessages () );
    }
    else
    {
      resourceState.addMessage ( MessageResource.generateSingleMessageFromException ( exception, text ) );
    }
  }

  /**
   * Return the HTML status code for this Resource instance.  If the state associated with this
   *  resource is not defined in the instance, return the resultant code of OK.
   * 
   * @return The HttpConstant.Code value for this resource.
   */
  protected HttpConstant.Code getResponseCode()
  {
    HttpConstant.Code code  = HttpConstant.Code.C200;
    ResourceState resourceState    = (ResourceState) this.attributeToValue.get ( this.getResourceStateAttribute () );
    // A missing state counts as READY and gives 200; UNKNOWN and EXCEPTION give 500; any other
    // state also keeps 200.
    if (resourceState==null || (resourceState.getState ()==ResourceState.State.READY))
      ;   // do nothing
    else if (resourceState.getState ()==ResourceState.State.UNKNOWN
      || resourceState.getState ()==ResourceState.State.EXCEPTION)
      code  = HttpConstant.Code.C500;
    return code;
  }

  protected void initRequest(URI base, URI request, HttpConstant.Method method) throws RestServletException
  {
    this.baseURI  = base;
    this.requestURI  = request;
    this.requestMethod  = method;
  }

/**
 * Initialize the virtualization and SWLib provisioning contexts for this request.
 * 
 * @param request The HttpServletRequest for this request.
 * @throws RestServletException if anything goes wrong in setting up the package.
 */
  protected void initProcessRequest(HttpServletRequest request) throws RestServletException
  {
    // The virtualization context is set before the library context, and a failure in the first
    // skips the second.
    initVirtualizationContext( request);
    initLibraryProvisionContext ( request );
  }
  
  
	/**
	 * 
	 * @param request
	 * @return an object parsed from content of the request.
	 * @throws RestServletException
	 */
	public static JsonObject getJsonObjectFromRequest(HttpServletRequest request) throws RestServletException
	{
		JsonObject object  = null;

		try {
			// Parsing reads the servlet input stream, so it can run only once per request.
			object = JsonParser.parseContent(request.getInputStream());
		} catch (IOException exception) {
			ResourceBundle ssaBundle  = ResourceBundle.getBundle (
					"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault ());
			// An I/O failure while reading the body is reported as a server error (500).
			String msg  = ssaBundle.getString("EM-03625-79");
			throw new RestServletException(HttpConstant.Code.C500, msg, exception);
		} catch (JsonSyntaxException exception) {
			// Syntax errors are caught before the general JsonException; reversing the catch order
			// would not compile if JsonSyntaxException is a subclass.
			throw new RestServletException(HttpConstant.Code.C400, "Request content could not be parsed", exception);
		} catch (JsonException exception) {
			ResourceBundle ssaBundle  = ResourceBundle.getBundle (
					"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault ());
			String msg  = ssaBundle.getString("EM-03625-80");	
			throw new RestServletException(HttpConstant.Code.C400, msg, exception);
		}

		return object;
	}
	
	  /**
	   * Return the media type part of a Content-Type or Accept header value, after checking
	   * that its format is json.
	   * 
	   * @param contenttype the Content-Type or Accept header value
	   * 
	   * @return The Content-Type and Accept header value to use in the resource's responses.
	   * @throws RestServletException Pass up an initialization issue.
	   */
	  public static String getMediaTypeStringFromString ( String  contenttype)
	    throws RestServletException
	  {
		  
	    String[] mediaTypeSplits  = RestHelper.splitContentAcceptType ( contenttype );
	    /*
	     * appname, and resource, version and format.  Validate:
	     *   1) there are two splits;
	     *   2) the format is one that we are prepared to generate
	     */
	    if (mediaTypeSplits==null || mediaTypeSplits.length!=2)
	    {
	      String errMsg = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
	          Locale.getDefault () ).getString ( "EM-03625-16" ),
	              contenttype );
	      // The version information is incorrect
	      throw new RestServletException(HttpConstant.Code.C400, errMsg );
	    }

	    // The format part is compared case-insensitively under Locale.US, so "JSON" is accepted
	    // and locale-specific case mapping is avoided.
	    if (!mediaTypeSplits[1].toLowerCase(Locale.US).equals ( "json" ))
	    {
	      String errMsg = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
	          Locale.getDefault () ).getString ( "EM-03625-17" ),
	          mediaTypeSplits[1] );
	      // Format is not correct or acknowledged
	      throw new RestServletException(HttpConstant.Code.C400, errMsg );
	    }
	   
	    // Only the media type part is returned; the json format part is dropped.
	    return mediaTypeSplits[0];	    
	  }
  
  /**
   * Get the security context from the session object.
   * 
   * @param request The Http Session object
   * 
   * @return The SessionContext object
   * @throws RestServletException Pass up any exceptions detected in securityContext retrieval
   */
  public static EMSecurityContext getSecurityContext(HttpServletRequest request)
    throws RestServletException
  {
    // getSession() creates a session when none exists, so a missing context appears here as a null
    // attribute, not a null session.
    EMSecurityContext securityContext = 
      (EMSecurityContext) request.getSession().getAttribute ( "em.securitycontext" );
    // A missing security context becomes 500 rather than 401, and the resource URI attribute is
    // placed in the message.
    if (securityContext==null)
    {  // We need to use the resourceClass defined by the URI, but that is stashed as a request attribute
      String errMsg = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
          Locale.getDefault () ).getString ( "EM-03625-108" ),
          request.getAttribute ( HttpConstant.ATTRIBUTE_resourceURI ));
      String msg  = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
          Locale.getDefault () ).getString ( "EM-03625" ), errMsg );
      throw new RestServletException(HttpConstant.Code.C500, msg );
    }
    return securityContext;

  }
  
  /**
   * Using the securityContext from the user session, construct an appropriate LibraryProvisionContext
   * and set that context in the SWLibrary processing ProvisioningRequest.
   * 
   * @param request The HttpServletRequest object.
   * @throws RestServletException if securityContext or Session does not exist.
   */
  static void initLibraryProvisionContext(HttpServletRequest request)
    throws RestServletException
  {
    HttpSession session = request.getSession();
    // This check is a guard only; getSession() without arguments returns a session rather than
    // null.
    if (session==null)
    {  // We need to use the resourceClass defined by the URI, but that is stashed as a request attribute
      String errMsg = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
          Locale.getDefault () ).getString ( "EM-03625-107" ),
          request.getAttribute ( HttpConstant.ATTRIBUTE_resourceURI ));
      String msg  = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
          Locale.getDefault () ).getString ( "EM-03625" ), errMsg );
      throw new RestServletException(HttpConstant.Code.C500, msg );
    }
    EMSecurityContext securityContext = getSecurityContext (request);
    // The provisioning context is built from the session's security context, so it is set only
    // after that lookup succeeds.
    ProvisioningRequest.setContext(new LibraryProvisionContext(securityContext));
  }

  
  /**
   * This method extracts the execution Context from the request and adopts the connection to be passed in 
   * to the virtualization context.  
   * 
   * @param request The contextual information for a request.
   * @throws RestServletException if anything goes wrong in the set.
   */
  public static void initVirtualizationContext ( HttpServletRequest request) throws RestServletException 
  {
    try
    {
      // Any failure, including a missing execution context, is reported as a 500 with a fixed
      // message and the cause dropped.
      VirtualizationContext.setContext ( oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(),
      		APPLICATION, oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale()
      		);      
    }
    catch (Exception exception)
    {
      String errMsg = MessageFormat.format ( ResourceBundle.getBundle ( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
          Locale.getDefault () ).getString ( "EM-03627-30" ), new Object[0] );
      throw new RestServletException(HttpConstant.Code.C500, errMsg );
    }

  }


}
