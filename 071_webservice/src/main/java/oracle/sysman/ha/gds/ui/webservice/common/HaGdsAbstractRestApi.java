package oracle.sysman.ha.gds.ui.webservice.common;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.dbprov.dbprofile.DbContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

import org.codehaus.jackson.map.ser.impl.SimpleFilterProvider;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * 
 * Abstract class that sets up the DbContext for its subclasses and holds
 * shared REST helper methods
 * 
 * 
 */
@SuppressWarnings(
{ "restriction", "deprecation" })
public abstract class HaGdsAbstractRestApi
{
	private static final Logger logger = Logger.getLogger(HaGdsAbstractRestApi.class);
	@Context
	protected UriInfo uriInfo;
	protected Locale locale;
	protected ObjectMapper oMapper;
	@Context
	protected HttpServletRequest servletRequest;
	@Context
	protected ServletContext servletContext;

	// This static filter provider is shared by every subclass instance.
	public static SimpleFilterProvider filterProvider = new SimpleFilterProvider();

	/**
	 * Reads the locale from the execution context and creates the
	 * ObjectMapper.
	 */

	public HaGdsAbstractRestApi()
	{

		// If this fails, locale and oMapper stay null and the error is only logged, so later
		// response builders would hit a null mapper.
		try
		{
			locale = EMExecutionContext.getExecutionContext().getLocale();
			oMapper = new ObjectMapper();

		}
		catch (Exception ex)
		{
			logger.warning("Error occurred while creating " + ex);
		}

	}

	/**
	 * Sets the DB Context from the execution context and then calls
	 * initializeManager(), which is implemented by the subclasses.
	 */
	public void setContext() throws Exception
	{
		// The connection, locale and EM user are read from the execution context and must be set
		// before initializeManager runs, which relies on them.
		try
		{
			// Get the Connection and Locale from the Execution Context.
			DbContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					EMExecutionContext.getExecutionContext().getLocale(),
					EMExecutionContext.getExecutionContext().getEMUser(), servletRequest);

			logger.info("EM User is " + EMExecutionContext.getExecutionContext().getEMUser());

			// Call the abstract initializeManager method implemented by the
			// subclasses
			initializeManager();
		}
		catch (Exception e)
		{
			logger.warning("Error occured while setting context" + e);
			// The cause is wrapped and rethrown so the caller sees the failure; pair each
			// successful call with removeContext.
			throw new Exception(e);
		}

	}

	/**
	 * Initializes the managers used by the subclass.
	 */
	public abstract void initializeManager() throws Exception;

	/**
	 * Removes the DB Context set by setContext().
	 */
	public void removeContext()
	{
		DbContext.removeContext();
	}

	/**
	 * Helper function to add the request URI as the value of the "self" field
	 * to a response body
	 */
	protected void buildResponseWithSelfLink(JSONObject response) throws JSONException
	{
		// If response is a not null, add the self-link to it
		if (response != null)
		{
			// The link is built from the raw request URI; "?" is added only when a query string is
			// present.
			HashMap<String, String> selfLink = new HashMap<>();
			String selfURI = servletRequest.getRequestURI();
			String queryString = servletRequest.getQueryString();
			if (queryString != null)
				selfLink.put("self", selfURI + "?" + queryString);
			else
				selfLink.put("self", selfURI);

			buildResponseWithLinks(response, selfLink);
		}
	}

	/**
	 * Helper function to add the given links to the "links" field of a
	 * response body
	 */
	protected void buildResponseWithLinks(JSONObject response, HashMap<String, String> links) throws JSONException
	{
		// If response and links are not null, add the links to it
		if (response != null && links != null)
		{
			JSONObject linksObj = null;
			// Existing links are merged in, not replaced, so repeated calls build up entries; a
			// link with the same name is overwritten.
			if (!response.has("links"))
				linksObj = new JSONObject();
			else
				linksObj = response.getJSONObject("links");
			for (String linkName : links.keySet())
			{
				linksObj.put(linkName, buildLink(links.get(linkName)));
			}
			response.put("links", linksObj);
		}
	}

	/**
	 * Helper method to construct the 'link' JSONObject
	 */
	private JSONObject buildLink(String uri) throws JSONException
	{
		JSONObject link = new JSONObject();
		link.put("href", uri);
		return link;
	}

	/**
	 * Helper method to build the response for success API code
	 */
	protected Response buildSuccessResponse(Object object) throws JsonProcessingException
	{
		ResponseBuilder response = Response.ok();

		// Inclusion is set on the shared mapper on every call, so null fields are left out of all
		// later output from this mapper too.
		oMapper.setSerializationInclusion(Include.NON_NULL);
		response.header("Content-type",MediaType.APPLICATION_JSON);
		response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));

		return response.build();
	}

	protected Response buildSuccessResponse(Object object, SimpleModule serializerModule)
		throws JsonProcessingException
	{
		ResponseBuilder response = Response.ok();

		oMapper.setSerializationInclusion(Include.NON_NULL);
		// Registers the module on the instance mapper, so it stays in effect for later responses
		// from this object.
		oMapper.registerModule(serializerModule);
		response.header("Content-type",MediaType.APPLICATION_JSON);
		response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));

		return response.build();
	}

	/**
	 * Create a map of links to be set on the REST response
	 */
	protected HashMap<String, String> getLinksMap(HashMap<String, String> links)
	{
		HashMap<String, String> mapLinks = new HashMap<>();
		String selfURI = getURI();
		String queryString = getQueryString();
		String selfURIWithQueryString = getURIWithQueryString();

		// Self
		if (queryString != null)
			mapLinks.put("self", selfURIWithQueryString);
		else
			mapLinks.put("self", selfURI);

		if (links != null)
		{
			for (String link : links.keySet())
			{
				// Each link value is a suffix appended directly to the URI with no separator, so
				// it must begin with "/" or "?" itself.
				mapLinks.put(link, selfURI + links.get(link));
			}
		}
		return mapLinks;
	}

	/**
	 * Create a map of links to be set on the REST response
	 */
	protected HashMap<String, String> getLinksList(ArrayList<String> links)
	{
		// links must not be null; the loop throws a NullPointerException on null.
		HashMap<String, String> mapLinks = new HashMap<>();
		String selfURI = servletRequest.getRequestURI();
		String queryString = servletRequest.getQueryString();

		// Self
		if (queryString != null)
			mapLinks.put("self", selfURI + "?" + queryString);
		else
			mapLinks.put("self", selfURI);

		// Generate the sub links
		for (String link : links)
		{
			mapLinks.put(link, selfURI + "/" + link);
		}
		return mapLinks;
	}

	/**
	 * Returns the request URI
	 */
	protected String getURI()
	{
		return servletRequest.getRequestURI();
	}

	/**
	 * Returns the request query string
	 */
	protected String getQueryString()
	{
		return servletRequest.getQueryString();
	}

	/**
	 * Returns the request URI and query string
	 */
	protected String getURIWithQueryString()
	{
		// With no query string this yields "uri?null"; only call it when a query string is
		// present.
		return getURI() + "?" + servletRequest.getQueryString();
	}

	/**
	 * Returns the request URI and query string minus page param for the 'self'
	 * link
	 */
	protected String getQueryStringWithOutPageParam()
	{
		if (getQueryString() == null)
			return getURI();
		String queryString = getURIWithQueryString();
		// Finds the "?" or "&" that starts the page parameter within the query string only.
		int pageIndex = queryString.indexOf("?page=");
		if (pageIndex < 0)
			pageIndex = queryString.indexOf("&page=", getURI().length());
		if (pageIndex > 0)
		{
			int ampIndex = queryString.indexOf("&", pageIndex + 1);
			// If other params follow the page param, keep them
			if (ampIndex > 0 && ampIndex > pageIndex)
			{
				// The "?" or "&" before page is kept and the "&" after it is dropped. For example,
				// "/a?page=2&limit=5" becomes "/a?limit=5".
				queryString = queryString.substring(0, pageIndex + 1) + queryString.substring(ampIndex + 1);
			}
			else
			{
				queryString = queryString.substring(0, pageIndex);
			}
		}
		return queryString;
	}

}
