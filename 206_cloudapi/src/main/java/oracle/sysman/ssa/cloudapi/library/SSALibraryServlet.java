package oracle.sysman.ssa.cloudapi.library;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Context;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.AbstractRestServlet;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.util.logging.Logger;

/***
 * Entry point for EM library REST requests.
 * This class supports the GET, POST, DELETE and PUT methods.
 */
@Path("/extws/cloudservices/service/v0/library")
public class SSALibraryServlet extends AbstractRestServlet 
{
	private static Logger logger = Logger.getLogger(SSALibraryServlet.class);

	/**
	 *  Checks for matching GET requests, if matches, performs the same 
	 *  
	 * @param req - HttpServletRequest object ( Jax - HttpServletRequest @Context inserted)
	 * @param resp - HttpServletResponse object ( Jax - HttpServletResponse  @Context inserted)
	 * @param resourceuri
	 */
	@GET
	@Path("/{resourceUri:.+}")
	public void routeGET(@Context HttpServletRequest req, 
			@Context HttpServletResponse resp, 
			@PathParam("resourceUri") String resourceuri) {

		try {
			// for root case, resourceUri is empty
			if (resourceuri == null || resourceuri.length() == 0) {
				resourceuri = "em/library";
			}

			logger.info("Resource URI for EM Library Service is '" + resourceuri + "'");		

			// append '/'
			resourceuri = "/" + resourceuri;

			// set the req attribute
			req.setAttribute(HttpConstant.ATTRIBUTE_resourceURI, resourceuri);

			doGetNoAuthenticate( req, resp);
		} catch (Exception e) {
			handleRestServletException( req, new RestServletException(
					HttpConstant.Code.C500, getMessageFromBundle("EM-03625-19", "GET", resourceuri), e),
					resp);
			logger.severe(getMessageFromBundle("EM-03625-19", "GET", resourceuri), e);
		}
	}

	/**
	 * Checks for matching POST requests, if matches, performs the same, forward the request
	 * 
	 * @param req - HttpServletRequest object ( Jax - @Context inserted)
	 * @param resp - HttpServletResponse object ( Jax - @Context inserted)
	 * @param resourceuri
	 */
	@POST
	@Path("/{resourceUri:.+}")
	public void routePOST(@Context HttpServletRequest req, 
			@Context HttpServletResponse resp, 
			@PathParam("resourceUri") String resourceuri) {

		try {
			// for root case, resourceUri is empty
			if (resourceuri == null || resourceuri.length() == 0) {
				resourceuri = "em/library";
			}

			logger.info("Resource URI for EM Library Service is '" + resourceuri + "'");

			// append '/'
			resourceuri = "/" + resourceuri;

			// set the req attribute
			req.setAttribute(HttpConstant.ATTRIBUTE_resourceURI, resourceuri);

			// forward the request
			doPostNoAuthenticate( req, resp);

		}catch (Exception e) {
			handleRestServletException( req, new RestServletException(
					HttpConstant.Code.C500, getMessageFromBundle("EM-03625-19", "POST", resourceuri), e),
					resp);
			logger.severe(getMessageFromBundle("EM-03625-19", "POST", resourceuri), e);
		}

	}

	@DELETE
    @Path("/{resourceUri:.+}")
	public void routeDELETE(@Context HttpServletRequest req, 
			@Context HttpServletResponse resp, 
			@PathParam("resourceUri") String resourceuri){
		
		try {
			// for root case, resourceUri is empty
			if (resourceuri == null || resourceuri.length() == 0) {
				resourceuri = "em/library";
			}

			logger.info("Resource URI for EM Library Service is '" + resourceuri + "'");

			// append '/'
			resourceuri = "/" + resourceuri;

			// set the req attribute
			req.setAttribute(HttpConstant.ATTRIBUTE_resourceURI, resourceuri);

			// forward the request
			doDeleteNoAuthenticate( req, resp);

		}catch (Exception e) {
			handleRestServletException( req, new RestServletException(
					HttpConstant.Code.C500, getMessageFromBundle("EM-03625-19", "DELETE", resourceuri), e),
					resp);
			logger.severe(getMessageFromBundle("EM-03625-19", "DELETE", resourceuri), e);
		}
		
	}
	
	@PUT
    @Path("/{resourceUri:.+}")
	public void routePUT(@Context HttpServletRequest req, 
			@Context HttpServletResponse resp, 
			@PathParam("resourceUri") String resourceuri){
		
		try {
			// for root case, resourceUri is empty
			if (resourceuri == null || resourceuri.length() == 0) {
				resourceuri = "em/library";
			}

			logger.info("Resource URI for EM Library Service '" + resourceuri + "'");

			// append '/'
			resourceuri = "/" + resourceuri;

			// set the req attribute
			req.setAttribute(HttpConstant.ATTRIBUTE_resourceURI, resourceuri);

			// forward the request
			doPutNoAuthenticate( req, resp);

		}catch (Exception e) {
			handleRestServletException( req, new RestServletException(
					HttpConstant.Code.C500, getMessageFromBundle("EM-03625-19", "PUT", resourceuri), e),
					resp);
			logger.severe(getMessageFromBundle("EM-03625-19", "PUT", resourceuri), e);
		}
		
	}
	

	/** Support Matrix for Library Servlet URI Space, to hold all
	 *    combinations of URI and method
	 */
	private static HashMap<HttpConstant.Method, HashMap<URI, ArrayList<LibraryMediaType>>> supportMatrix = 
			new HashMap<HttpConstant.Method, HashMap<URI, ArrayList<LibraryMediaType>>>();
	static {
		// GET
		addSupport(HttpConstant.Method.GET, LibraryUriSpace.baseURI, LibraryMediaType.Templates);
		addSupport(HttpConstant.Method.GET, LibraryUriSpace.baseURI, LibraryMediaType.Repository);
		addSupport(HttpConstant.Method.GET, LibraryUriSpace.baseURI, LibraryMediaType.Repositories);

		addSupport(HttpConstant.Method.GET, LibraryUriSpace.templatesURI, LibraryMediaType.Template);

		addSupport(HttpConstant.Method.GET, LibraryUriSpace.repositoriesURI, LibraryMediaType.Repository);
		addSupport(HttpConstant.Method.GET, LibraryUriSpace.repositoriesURI, LibraryMediaType.Repositories);

		// POST
		addSupport(HttpConstant.Method.POST, LibraryUriSpace.baseURI, LibraryMediaType.Template);

		// allow a template to be POSTed at the templates URI space
		addSupport(HttpConstant.Method.POST, LibraryUriSpace.templatesURI, LibraryMediaType.Template);
		
		// DELETE
		addSupport(HttpConstant.Method.DELETE, LibraryUriSpace.templatesURI, LibraryMediaType.Template);
		
		//PUT
		addSupport(HttpConstant.Method.PUT, LibraryUriSpace.templatesURI, LibraryMediaType.Template);
	}

	/** 
	 * Helper for support matrix
	 */
	private static void addSupport(HttpConstant.Method m, URI u, LibraryMediaType p){
		if (m == null || u == null || p == null) {
			return;
		}
		
		// Method level
		HashMap<URI, ArrayList<LibraryMediaType>> methodSupport = supportMatrix.get(m);
		if (methodSupport == null) {
			methodSupport = new HashMap<URI, ArrayList<LibraryMediaType>>();
			supportMatrix.put(m, methodSupport);
		}
		
		// URI level
		ArrayList<LibraryMediaType> mediaTypes = methodSupport.get(u);
		if (mediaTypes == null) {
			mediaTypes = new ArrayList<LibraryMediaType>();
			methodSupport.put(u, mediaTypes);
		}
		
		// MediaType level
		if (!mediaTypes.contains(p)) {
			mediaTypes.add(p);
		}
		
		return;
	}
	
	/***
	 * Reads the messages from resource bundle based on Id, so that same is suggested at Messagebox. Need to do this, when we
	 * throw out restServlet exception
	 * @param ID
	 * @return the formatted message
	 */
	private String getMessageFromBundle( String ID, String... splits){
		// build the resource bundle
		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
		String errMsg = MessageFormat.format(bundle.getString(ID), (Object[])splits);

		return errMsg;
	}
	
	/**
	 * Helper method to extract the media type from the string
	 * @throws RestServletException 
	 */
	private LibraryMediaType getMediaTypeFromString (String contenttype) throws RestServletException{
		// split the content type into media type and suffix
		String[] mediaTypeSplits = RestHelper.splitContentAcceptType(contenttype);
		if (mediaTypeSplits == null || mediaTypeSplits.length != 2) {
			// throw out the exception
			String errMsg = getMessageFromBundle("EM-03625-16", contenttype);
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException(HttpConstant.Code.C400, msg);
		}

		// check for 'json'
		if (!mediaTypeSplits[1].toLowerCase().equals("json")) {
			String errMsg = getMessageFromBundle("EM-03625-17", mediaTypeSplits[1]);
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException(HttpConstant.Code.C400,
					msg);
		}

		LibraryMediaType mediaType =  LibraryMediaType.getType(mediaTypeSplits[0]);
		if (mediaType == null) {
			String errMsg = getMessageFromBundle("EM-03625-18", mediaTypeSplits[0], Arrays.asList(LibraryMediaType.class.getEnumConstants()).toString());
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException(HttpConstant.Code.C400,
					msg);
		}

		return mediaType;
	}

	/**
	 * This method determines the Resource processor with the URI and content type.
	 * 
	 * @param method
	 * @param contenttype
	 * @param uri
	 * @return
	 * @throws RestServletException
	 */
	private Resourceable determineResourceProcessor (HttpConstant.Method method, String contenttype, String uri) throws RestServletException{

		HashMap<URI, ArrayList<LibraryMediaType>> support = supportMatrix.get(method);
		if (support == null) {
			String errMsg = getMessageFromBundle("EM-03625-19", method.toString(), uri);
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException(HttpConstant.Code.C405, msg);
		}

		LibraryMediaType mediaType = getMediaTypeFromString(contenttype);
		if (mediaType == null) {
			String errMsg = getMessageFromBundle("EM-03625-20", contenttype, Arrays.asList(LibraryMediaType.class.getEnumConstants()).toString());
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException ( HttpConstant.Code.C400,
					msg);
		}

		URI requestURI = null;
		URI uriSpace = null;
		if (uri == null || uri.length() == 0) {
			String errMsg = getMessageFromBundle("EM-03625-21", uri);
			throw new RestServletException ( HttpConstant.Code.C400,
					errMsg);
		}
		
		// normalize the request uri to remove '.' and '..' and '//'
		try {
			requestURI = new URI(uri).normalize();
		} catch (URISyntaxException e) {
			String errMsg = getMessageFromBundle("EM-03625-21", uri);
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException (HttpConstant.Code.C400, msg, e);
		}

		// based on request URI, determine resource and base URI Space
		if (!requestURI.equals(LibraryUriSpace.templatesURI.relativize(requestURI))) {

			// matches templates' uri space
			if (!support.get(LibraryUriSpace.templatesURI).contains(mediaType)) {
				String errMsg = getMessageFromBundle("EM-03625-22", LibraryUriSpace.templatesURI.toString(), 
						mediaType.toString(), uri);
				String msg = getMessageFromBundle("EM-03625", errMsg);
				throw new RestServletException ( HttpConstant.Code.C400, msg );
			}

			uriSpace = LibraryUriSpace.templatesURI;
		} else if (!requestURI.equals(LibraryUriSpace.repositoriesURI.relativize(requestURI))){

			// matches repositories' uri space
			if (support.get(LibraryUriSpace.repositoriesURI) == null || !support.get(LibraryUriSpace.repositoriesURI).contains(mediaType)) {
				String errMsg = getMessageFromBundle("EM-03625-23", LibraryUriSpace.repositoriesURI.toString(), 
						mediaType.toString(), uri);
				String msg = getMessageFromBundle("EM-03625", errMsg);
				throw new RestServletException(HttpConstant.Code.C400, msg);
			}

			uriSpace = LibraryUriSpace.repositoriesURI;
		} else {
			// matches Root (baseURI)

			// reject request URIs outside the base URI space
			if (requestURI.equals(LibraryUriSpace.baseURI.relativize(requestURI))) {
				String errMsg = getMessageFromBundle("EM-03625-25", uri);
				String msg = getMessageFromBundle("EM-03625", errMsg);
				throw new RestServletException ( HttpConstant.Code.C400, msg);
			}

			if (support.get(LibraryUriSpace.baseURI) == null || !support.get(LibraryUriSpace.baseURI).contains(mediaType)) {
				String errMsg = getMessageFromBundle("EM-03625-24", LibraryUriSpace.baseURI.toString(),
						mediaType.toString(), uri);
				String msg = getMessageFromBundle("EM-03625", errMsg);
				throw new RestServletException ( HttpConstant.Code.C400, msg);
			}

			uriSpace = LibraryUriSpace.baseURI;
		}

		// now construct the correct resource based on mediatype
		switch ( mediaType ) {
		case Repository:
			// matches Repository - Label Locator
			return new RepositoryResource (uriSpace, uriSpace.relativize(requestURI));
		case Templates:
			// matches Templates - Template Container
			return new TemplatesResource (uriSpace, uriSpace.relativize(requestURI));
		case Template:
			// matches Template - Template Locator
			return new TemplateResource (uriSpace, uriSpace.relativize(requestURI), method);
		case Repositories:
			// matches Repositories - Label Container
			return new RepositoriesResource (uriSpace, uriSpace.relativize(requestURI));
		default:
			// unsupported media type
			String errMsg = getMessageFromBundle("EM-03625-26", mediaType.toString(), requestURI.toString());
			String msg = getMessageFromBundle("EM-03625", errMsg);
			throw new RestServletException(HttpConstant.Code.C501, msg);
		}		
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.ssa.cloudapi.rest.AbstractRestServlet#performGet(javax.servlet.http.HttpServletRequest)
	 */
	public RestResponse performGet(HttpServletRequest req)
			throws RestServletException {
		// REST GET - doGet() will call this method.  

		String accept = getHeader( req, HttpConstant.Header.Accept, true);

		String requestURI = (String) req.getAttribute(HttpConstant.ATTRIBUTE_resourceURI);
		if (requestURI == null || requestURI.length() == 0) {
			requestURI = req.getRequestURI();
		}

		Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.GET, accept, requestURI);
		return resourceProcessor.processRequest(req);
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.ssa.cloudapi.rest.AbstractRestServlet#performPost(javax.servlet.http.HttpServletRequest)
	 */
	public RestResponse performPost(HttpServletRequest req)
			throws RestServletException {

		// REST POST - doPost() will call this method.  
		String requestURI = (String) req.getAttribute(HttpConstant.ATTRIBUTE_resourceURI);
		if (requestURI == null || requestURI.length() == 0) {
			requestURI = req.getRequestURI();
		}

		//contentType is mandatory
		String content_type = getHeader( req, HttpConstant.Header.ContentType, true);
		//mandatory =false, accept not mandatory for POST
		String accept = getHeader( req, HttpConstant.Header.Accept, false);
		if (accept == null || accept.equals("")) {
			accept = content_type;
		}
		
		// for POST both contentType and accept must be the template media type
		LibraryMediaType contentType = getMediaTypeFromString(content_type);
		LibraryMediaType acceptType = getMediaTypeFromString(accept);
		if (contentType == LibraryMediaType.Template && acceptType == LibraryMediaType.Template)
		{
		
			Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.POST, content_type, requestURI);
		    return resourceProcessor.processRequest(req);
		} else {
			// Unsupported contentType and accept type for POST method
			ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
            String errMsg = MessageFormat.format(bundle.getString("EM-03625-27"), HttpConstant.Header.ContentType, content_type, HttpConstant.Header.Accept, accept,LibraryMediaType.Template);
            String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
            throw new RestServletException ( HttpConstant.Code.C400,
					msg);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.ssa.cloudapi.rest.AbstractRestServlet#performDelete(javax.servlet.http.HttpServletRequest)
	 */
	public RestResponse performDelete(HttpServletRequest req)
			throws RestServletException {

		// REST DELETE - doDelete() will call this method.  
		String requestURI = (String) req.getAttribute(HttpConstant.ATTRIBUTE_resourceURI);
		if (requestURI == null || requestURI.length() == 0) {
			requestURI = req.getRequestURI();
		}

		//accept is always the template JSON media type for delete
		String accept = LibraryMediaType.Template.getMediaType() + "+json";
		
		//determine the resource for responding the request
        Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.DELETE, accept, requestURI);
        return resourceProcessor.processRequest(req);
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.ssa.cloudapi.rest.AbstractRestServlet#performPut(javax.servlet.http.HttpServletRequest)
	 */
	
	public RestResponse performPut(HttpServletRequest req)
			throws RestServletException {

		// REST PUT - doPut() will call this method.  
		String requestURI = (String) req.getAttribute(HttpConstant.ATTRIBUTE_resourceURI);
		if (requestURI == null || requestURI.length() == 0) {
			requestURI = req.getRequestURI();
		}

		//accept is always the template JSON media type for put
		String accept = LibraryMediaType.Template.getMediaType() + "+json";

		//determine the resource for responding the request
        Resourceable resourceProcessor = determineResourceProcessor(HttpConstant.Method.PUT, accept, requestURI);
        return resourceProcessor.processRequest(req);
	}

	public String versionNumber() {
		return null;
	}
}
