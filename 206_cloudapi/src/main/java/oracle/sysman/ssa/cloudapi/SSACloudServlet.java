/*
 * Routes cloud REST requests to resource processors and authenticates callers. A static table,
 * filled once at class load, records which media types each HTTP method accepts at each URI space.
 * The perform methods read the resource URI from a request attribute and a media type from a
 * header. determineResourceProcessor checks that pair against the table, then builds a processor
 * bound to the matched URI space, the remaining relative path and the method, and that processor
 * handles the request and produces the response. Authentication either logs in with Basic
 * credentials from the Authorization header or requires a security context already stored in the
 * session.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.AbstractRestServlet;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.auth.InvalidEMUserException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.Base64;

/**
 * Every failure is reported by throwing RestServletException with an HTTP status. Messages come
 * from resource bundles: a detail message is formatted first, then wrapped in an outer message.
 */
public class SSACloudServlet extends AbstractRestServlet {

  /**
   * Keyed by method, then by URI space, giving the list of accepted media types. It is written
   * only through addSupport from the static block and only read afterwards, so request threads
   * look up a table that no longer changes.
   */
  private static HashMap <HttpConstant.Method, HashMap <URI, ArrayList<CloudMediaType>>> supportMatrix =
    new HashMap <HttpConstant.Method, HashMap <URI, ArrayList<CloudMediaType>>> ();

  /**
   * Adds one method/URI/media-type entry, creating the inner map and the list on first use. A null
   * argument makes the call do nothing. Registering the same triple twice keeps one entry because
   * of the contains check.
   */
  private static void addSupport (HttpConstant.Method method, URI uri, CloudMediaType type) {
    if (method == null || uri== null || type == null) {
      return;
    }
    HashMap <URI, ArrayList<CloudMediaType>> methodSupport = supportMatrix.get (method);
    if (methodSupport == null) {
      methodSupport = new HashMap <URI, ArrayList<CloudMediaType>> ();
      supportMatrix.put (method, methodSupport);
    }
    ArrayList<CloudMediaType> mediaTypes = methodSupport.get (uri);
    if (mediaTypes == null) {
      mediaTypes = new ArrayList<CloudMediaType> ();
      methodSupport.put (uri, mediaTypes);
    }
    if (!mediaTypes.contains (type)) {
      mediaTypes.add (type);
    }
  }

  static {
    // One URI space may accept several types for a method; for example, GET on serviceTemplateURI
    // accepts ServiceTemplate, VMTemplate and AssemblyTemplate, and the request's media type picks
    // the processor. A triple missing from this list is rejected with 400 by
    // determineResourceProcessor, and a method with no entries at all gets 405.
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.cloudURI, CloudMediaType.Cloud);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.zoneURI, CloudMediaType.Zone);

    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.vdcURI, CloudMediaType.VDC);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.serviceTemplateURI, CloudMediaType.ServiceTemplate);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.serviceTemplateURI, CloudMediaType.VMTemplate);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.serviceTemplateURI, CloudMediaType.AssemblyTemplate);

    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.instanceOptionURI, CloudMediaType.InstanceOption);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.assemblyInstanceURI, CloudMediaType.AssemblyInstance);

    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.serverURI, CloudMediaType.VM);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.serverURI, CloudMediaType.Server);
    SSACloudServlet.addSupport (HttpConstant.Method.GET, CloudUriSpace.tasURI, CloudMediaType.TASSystemService);
    SSACloudServlet.addSupport (HttpConstant.Method.PUT, CloudUriSpace.serverURI, CloudMediaType.VM);

    SSACloudServlet.addSupport (
      HttpConstant.Method.GET, CloudUriSpace.scalabilityGroupURI, CloudMediaType.ScalabilityGroup);

    SSACloudServlet.addSupport (HttpConstant.Method.PUT, CloudUriSpace.assemblyInstanceURI, CloudMediaType.AssemblyInstance);
    SSACloudServlet.addSupport (HttpConstant.Method.DELETE, CloudUriSpace.assemblyInstanceURI, CloudMediaType.AssemblyInstance);
    SSACloudServlet.addSupport (HttpConstant.Method.DELETE, CloudUriSpace.serverURI, CloudMediaType.VM);

    // POST entries name the type being created, not the container it is posted to.
    // determineResourceProcessor later swaps in the container's type to choose the processor.
    SSACloudServlet.addSupport (HttpConstant.Method.POST, CloudUriSpace.zoneURI, CloudMediaType.VM);
    SSACloudServlet.addSupport (HttpConstant.Method.POST,  CloudUriSpace.zoneURI, CloudMediaType.AssemblyInstance);
    SSACloudServlet.addSupport (HttpConstant.Method.POST, CloudUriSpace.vdcURI, CloudMediaType.VM);
    SSACloudServlet.addSupport (HttpConstant.Method.POST,  CloudUriSpace.vdcURI, CloudMediaType.AssemblyInstance);
    SSACloudServlet.addSupport (HttpConstant.Method.POST,  CloudUriSpace.cloudURI, CloudMediaType.ServiceTemplate);

    SSACloudServlet.addSupport (HttpConstant.Method.GET,  CloudUriSpace.dbPlatformTemplateURI,CloudMediaType.DbPlatformTemplate);
    SSACloudServlet.addSupport (HttpConstant.Method.GET,  CloudUriSpace.dbPlatformInstanceURI,CloudMediaType.DbPlatformInstance);
    SSACloudServlet.addSupport (HttpConstant.Method.DELETE,  CloudUriSpace.dbPlatformInstanceURI,CloudMediaType.DbPlatformInstance);
    SSACloudServlet.addSupport (HttpConstant.Method.POST,  CloudUriSpace.dbZoneURI,CloudMediaType.DbPlatformInstance);
  }



  /**
   * Turns a Content-Type or Accept value into a CloudMediaType. The split must give exactly two
   * parts, the second part must equal json ignoring case, and the first must name a known type;
   * each failure is a 400. performDelete builds its values as a media type name followed by
   * "+json", the shape accepted here.
   */
  private CloudMediaType getMediaTypeFromString (final String contenttype) throws RestServletException {
    String[] mediaTypeSplits = RestHelper.splitContentAcceptType (contenttype);
    if (mediaTypeSplits == null || mediaTypeSplits.length != 2) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-16"), contenttype);
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }
    if (!mediaTypeSplits[1].toLowerCase ().equals ("json")) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-17"), mediaTypeSplits[1]);
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }
    CloudMediaType mediaType = CloudMediaType.getType (mediaTypeSplits[0]);
    if (mediaType == null) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      // The error lists every CloudMediaType constant, so the client sees which names are
      // accepted.
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-18"), mediaTypeSplits[0], Arrays.asList (CloudMediaType.class.getEnumConstants ()));
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }
    return mediaType;
  }


  /**
   * Parses and normalizes a request URI; bad syntax is a 400.
   */
  private static URI toRequestURI (final String uri) throws RestServletException {
    try {
      // Normalizing first means relativize sees the path without "." or ".." segments, so the
      // processor gets the remainder relative to the matched URI space.
      return new URI (uri).normalize ();
    }
    catch (URISyntaxException exception) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-21"), uri);
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg, exception);
    }
  }


  /**
   * Validates in a fixed order: the method (405 when it has no entries), then the media type, URI
   * syntax, URI space, and finally the method/space/type combination, each of these failing with
   * 400. A processor is built only after every check passes, so no processor is created for a
   * combination absent from supportMatrix.
   */
  private Resourceable determineResourceProcessor(HttpConstant.Method method, String contenttype, String uri) throws RestServletException {

    HashMap<URI, ArrayList<CloudMediaType>> support = supportMatrix.get (method);
    if (support == null) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-19"), method, uri);
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C405, msg);
    }

    CloudMediaType mediaType = getMediaTypeFromString (contenttype);
    if (mediaType == null) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-20"), contenttype, Arrays.asList (CloudMediaType.class.getEnumConstants ()));
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }

    URI requestURI = toRequestURI (uri);
    URI uriSpace = null;

    // The identity comparisons (==) further down require matchingURISpace to return the
    // CloudUriSpace constant itself, not an equal copy, or the POST remapping would be skipped.
    uriSpace = CloudUriSpace.matchingURISpace (requestURI);
    if (uriSpace == null) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-25"), uri);
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }

    // Looks up the URI space first, then the media type. For example, PUT to zoneURI fails here
    // because zoneURI is registered only for GET and POST.
    if (support.get (uriSpace)== null || !support.get (uriSpace).contains(mediaType)) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-24"), uriSpace, mediaType.toString (), uri);
      final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }

    // determine resourceProcessor based on Method,mediaType and  uriSpace
    // POST requests are processed by the container resource they are posted to
    CloudMediaType processorMediaType = mediaType;
    // Only POST is remapped. A POST of VM to vdcURI passes the check above as VM but goes to a VDC
    // processor. A POST of DbPlatformInstance to dbZoneURI goes to a Zone processor, and a POST to
    // cloudURI goes to a Cloud processor. Other methods keep the request's own type.
    switch (method) {
      case POST:
        if (uriSpace == CloudUriSpace.vdcURI) {
          processorMediaType = CloudMediaType.VDC;
        }
        else if (uriSpace == CloudUriSpace.cloudURI) {
          processorMediaType = CloudMediaType.Cloud;
        }
        else if(uriSpace == CloudUriSpace.zoneURI || uriSpace == CloudUriSpace.dbZoneURI) {
          processorMediaType = CloudMediaType.Zone;
        }
        break;
      default:
        break;
    }

    // Each processor receives the URI space, the request URI relativized against that space (the
    // path left after the space prefix) and the method.
    switch (processorMediaType) {
      case Cloud:
        Cloud cloud = new Cloud (uriSpace, uriSpace.relativize (requestURI), method);
        return cloud;

      case Zone:
        Zone zone = new Zone (uriSpace, uriSpace.relativize (requestURI), method);
        return zone;

      case VDC:
        VDC vdc = new VDC (uriSpace, uriSpace.relativize (requestURI), method);
        return vdc;

      case ServiceTemplate:
        ServiceTemplate serviceTemplate = new ServiceTemplate (uriSpace, uriSpace.relativize (requestURI), method);
        return serviceTemplate;

      // VMTemplate is served by a ServiceTemplate processor whose media type is switched to
      // VMTemplate after construction.
      case VMTemplate:
        ServiceTemplate vmTemplate = new ServiceTemplate (uriSpace, uriSpace.relativize (requestURI), method);
        vmTemplate.setMediaType (CloudMediaType.VMTemplate);
        return vmTemplate;

      case AssemblyTemplate:
        AssemblyTemplate assemblyTemplate = new AssemblyTemplate (uriSpace, uriSpace.relativize (requestURI), method);
        return assemblyTemplate;

      // Server and VM requests are both handled by a VM processor.
      case Server:
      	VM server = new VM (uriSpace, uriSpace.relativize (requestURI),method);
      	return server;
      case VM:
        VM vm = new VM (uriSpace, uriSpace.relativize (requestURI),method);
        return vm;
      case ScalabilityGroup:
      	ScalabilityGroup sg = new ScalabilityGroup (uriSpace,uriSpace.relativize (requestURI),method);
      	return sg;
      case AssemblyInstance:
      	AssemblyInstance ai = new AssemblyInstance (uriSpace,uriSpace.relativize(requestURI),method);
      	return ai;
      case DbPlatformTemplate:
          DbPlatformTemplate dbPlatformTemplate =
            new DbPlatformTemplate (uriSpace, uriSpace.relativize (requestURI), method);
          return dbPlatformTemplate;
      case DbPlatformInstance:
          DbPlatformInstance dbPlatformInstance = new DbPlatformInstance (uriSpace, uriSpace.relativize (requestURI), method);
          return dbPlatformInstance;
      // Reached by registered types that have no case here, such as InstanceOption or
      // TASSystemService under GET. These pass every check above, so they get 501 rather than 400.
      default:
        final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
        final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-26"), mediaType, "", requestURI);
        final String msg = MessageFormat.format (bundle.getString ("EM-03625"), errMsg);
        throw new RestServletException (HttpConstant.Code.C501, msg);
    }
  }



  /**
   * Chooses the processor from the Content-Type header and the resource URI held in the request
   * attribute, then hands the whole request to it.
   */
  public RestResponse performPut(HttpServletRequest req)
      throws RestServletException {
    String requestURI = (String) req.getAttribute (HttpConstant.ATTRIBUTE_resourceURI);
    String content_type = getHeader (req, HttpConstant.Header.ContentType, true);
    String accept = getHeader (req, HttpConstant.Header.Accept, false);
    if (accept == null || accept.equals (""))
      accept = content_type;

    Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.PUT, content_type, requestURI);
    return resourceProcessor.processRequest (req);
  }

  /**
   * GET selects the processor from the Accept header, not from Content-Type.
   */
  public RestResponse performGet (final HttpServletRequest req)
      throws RestServletException {
    String accept = getHeader (req, HttpConstant.Header.Accept, true);
    String requestURI = (String) req.getAttribute (HttpConstant.ATTRIBUTE_resourceURI);
    Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.GET, accept, requestURI);
    return resourceProcessor.processRequest (req);
  }

  /**
   * POST selects by Content-Type, the type being created; the POST remapping then hands the
   * request to the container's processor.
   */
  public RestResponse performPost(HttpServletRequest req)
      throws RestServletException {

    String requestURI = (String) req.getAttribute (HttpConstant.ATTRIBUTE_resourceURI);
    String content_type = getHeader (req, HttpConstant.Header.ContentType, true);
    String accept = getHeader (req, HttpConstant.Header.Accept, false);
    if (accept == null || accept.equals (""))
      accept = content_type;

    Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.POST, content_type, requestURI);
    return resourceProcessor.processRequest (req);
  }

 /**
  * DELETE derives its media type from the matched URI space rather than from Accept. For serverURI
  * the type is set to VM json whatever Content-Type says. For assemblyInstanceURI and
  * dbPlatformInstanceURI a default applies only when Content-Type is absent. Any other URI needs
  * the header. An unparseable URI fails with 400 before any header is read.
  */
 public RestResponse performDelete (HttpServletRequest req)
      throws RestServletException {

    String requestURI = (String) req.getAttribute (HttpConstant.ATTRIBUTE_resourceURI);
    URI uri = toRequestURI (requestURI);
    URI match = CloudUriSpace.matchingURISpace (uri);
    String content_type = getHeader (req, HttpConstant.Header.ContentType, false);
    if (match == CloudUriSpace.serverURI) {
    	content_type = CloudMediaType.VM.getMediaType () +"+json";
    }
    else if(content_type == null && match == CloudUriSpace.assemblyInstanceURI) {
    	content_type = CloudMediaType.AssemblyInstance.getMediaType () +"+json";
    }
    else if (content_type == null && match == CloudUriSpace.dbPlatformInstanceURI) {
    	content_type = CloudMediaType.DbPlatformInstance.getMediaType () +"+json";
    }
  //DONT use Accept in DELETE request.

    if (content_type != null) {
      Resourceable resourceProcessor = determineResourceProcessor (HttpConstant.Method.DELETE, content_type, requestURI);
      return resourceProcessor.processRequest (req);
    }

    else {
    	 // With no type, the 400 carries the detail message directly, without the outer EM-03625
    	 // wrapper used by the other errors.
    	 final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
    final String errMsg = MessageFormat.format (bundle.getString ("EM-03625-19"), HttpConstant.Method.DELETE, requestURI);

    throw new RestServletException (HttpConstant.Code.C400, errMsg);
    }

  }

  /**
   * Returns a fixed version string.
   */
  public String versionNumber() {
    return "10000";
  }


  /**
   * Compiled once in the static block below. It stays null if compilation fails, which
   * basicAuthentication checks and reports as 500.
   */
  private static Pattern p_basicAuth = null;

  private static Pattern p_basicAuthCredential = null;

  static {
    try {
      // Matches the scheme name in any letter case after optional leading whitespace. The
      // possessive \s++ takes all the whitespace that follows, so the captured credential starts
      // at its first non-space character. "Basic" with no whitespace after it does not match,
      // while "Basic " matches with an empty credential.
      p_basicAuth = Pattern.compile("^\\s*[Bb][Aa][Ss][Ii][Cc]\\s++(.*)$");
      // The user group is reluctant, so the split happens at the first colon, e.g. "a:b:c" gives
      // user "a" and password "b:c". A decoded value with no colon does not match.
      p_basicAuthCredential = Pattern.compile("^(.*?):(.*)$");
    }
    catch (PatternSyntaxException e) {
    }
  }

  /**
   * Basic authentication logs the caller in for this request; any other method depends on a login
   * already recorded in the session.
   */
  protected void authenticate(HttpServletRequest req, HttpServletResponse rep)
      throws RestServletException {

    final UserRole userRole = this.getUserRole (req);
    final AuthenticationMethod authenticationMethod = this.getAuthenticationMethod (req);

    switch (authenticationMethod) {
      case BasicAuth:
        this.basicAuthentication (req, rep, userRole);
        break;
      default:
      	// DO the def check for authorisation
    	EMSecurityContext securityContext = EMSecurityContext.class.cast( req.getSession().getAttribute("em.securitycontext"));
    		// req.getSession() creates a session when none exists, so a caller without one reaches
    		// this check with an empty session and gets the 500 below.
    		if (securityContext == null) {
    			// not logged in
    			final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
    			String errMsg = bundle.getString ("EM-03602-15");
    			final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
    			throw new RestServletException (HttpConstant.Code.C500, msg);
    		}
        break;
    }
  }

  /**
   * Returns normally only after a successful login; every failure throws with a status. Causes of
   * 400 are a malformed request URL, a missing header or an unparseable value. Rejected
   * credentials give 401, and a missing pattern or an IllegalStateException gives 500.
   */
  private void basicAuthentication (HttpServletRequest req, HttpServletResponse rep, UserRole userRole)
      throws RestServletException {

    URL requestURL = null;
    try {
      // A malformed request URL ends the check with 400 before the Authorization header is
      // examined.
      requestURL = new URL (req.getRequestURL ().toString ());
    }
    catch (MalformedURLException exception) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03602-04"), req.getRequestURL ().toString ());
      final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg, exception);
    }

    String authorizationHeader = getHeader (req, HttpConstant.Header.Authorization);
    if (authorizationHeader == null) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03602-05"), HttpConstant.Header.Authorization);
      final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }
    // Guards against the static block having left the pattern null after a compilation failure.
    if (p_basicAuth == null) {
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
      final String errMsg = bundle.getString ("EM-03602-06");
      final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
      throw new RestServletException (HttpConstant.Code.C500,msg);
    }
    Matcher m = p_basicAuth.matcher(authorizationHeader);
    if (m.matches() && m.groupCount() == 1) {
      try {
        String credential = m.group(1);
        // An IllegalStateException raised while decoding or reading the groups is caught below and
        // reported as 500.
        String decodedString = new Base64 ().decodeAsString (credential);
        Matcher m_nameNpassword = p_basicAuthCredential.matcher (decodedString);
        if (m_nameNpassword.matches ()) {
          String username = m_nameNpassword.group (1);
          String password = m_nameNpassword.group (2);

          try {
            // The role comes from the request, via authenticate, and is passed to the login
            // service as text; on success the method returns without throwing.
            EMLoginService.doEMLogin (req, rep, username, password, userRole.toString ());
            return;
          }
          catch (InvalidEMUserException exception) {
            // A rejected login becomes 401, and the message names the user but not the password.
            final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
            final String errMsg = MessageFormat.format (bundle.getString ("EM-03602-07"), username);
            final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
            throw new RestServletException (HttpConstant.Code.C401, msg, exception);
          }

        }
        else {
          // Decoded text without a colon cannot be split into user and password, so it ends here
          // with 400.
          final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
          final String errMsg = MessageFormat.format (bundle.getString ("EM-03602-08"), HttpConstant.Header.Authorization, AuthenticationMethod.BasicAuth);
          final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
          throw new RestServletException (HttpConstant.Code.C400, msg);
        }
      }
      catch (IllegalStateException exception) {
        final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
        final String errMsg = MessageFormat.format (bundle.getString ("EM-03602-09"), HttpConstant.Header.Authorization);
        final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
        throw new RestServletException (HttpConstant.Code.C500, msg, exception);
      }
    }
    else {
      // Reached by headers using another scheme, or by "Basic" with no whitespace after it; the
      // message includes the header value as received.
      final ResourceBundle bundle = ResourceBundle.getBundle ("oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
      final String errMsg = MessageFormat.format (bundle.getString ("EM-03602-10"), HttpConstant.Header.Authorization, AuthenticationMethod.BasicAuth, authorizationHeader);
      final String msg = MessageFormat.format (bundle.getString ("EM-03602"), errMsg);
      throw new RestServletException (HttpConstant.Code.C400, msg);
    }
  }

}
