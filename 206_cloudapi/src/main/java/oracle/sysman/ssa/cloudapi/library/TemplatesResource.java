/*
 * Answers a REST request for the library's template list and serves as the response body for that
 * list. processRequest accepts only an empty request path under one of two library root URIs and
 * rejects anything else with a 400. getListOfTemplates then takes the caller's security context
 * from the HTTP session and installs a provisioning context from it. It gets the search and
 * component managers, searches with a filter built from the query parameters, and wraps each
 * result as a TemplateResource. The list is stored under the single templates attribute, and
 * presentAttributes and getAttributeValue expose that attribute when this object is returned in a
 * 200 response.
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
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

/**
 * This class defines the resource that lists the templates of the library.
 */
public class TemplatesResource implements Resourceable, Jsonable {
	/* 
	 * Repository/Templates/List of templates
	 * Repository/Templates
 	 */
	
	public static enum Attr {
		/**
		 * The only attribute; its value is the TemplateResource list stored by getListOfTemplates.
		 */
		templates,
	}
	
	/**
	 * processRequest compares this by reference (==) against LibraryUriSpace.baseURI and
	 * LibraryUriSpace.repositoriesURI.
	 */
	private URI baseURI = null;
	private URI requestURI = null;
	/**
	 * Stays empty until getListOfTemplates runs, so until then presentAttributes returns an empty
	 * list and getAttributeValue returns null.
	 */
	protected Map<Attr, Object> attributeToValue = new HashMap<Attr, Object>();
	/**
	 * A null or empty list means every present attribute is reported; otherwise only names it
	 * contains are reported.
	 */
	protected List<String> limitAttributes = new ArrayList<String>();	
	/**
	 * Kept across calls on the same instance: a later listing adds to what an earlier one
	 * collected, skipping entries that contains() reports as already present.
	 */
	protected List<TemplateResource> templates = new ArrayList<TemplateResource>();
	
	public TemplatesResource(URI base, URI request) throws RestServletException {
		this.baseURI = base;
		this.requestURI = request;
	}
	
	/**
	 * Filters the set attribute names through limitAttributes, then returns them in enum
	 * declaration order; with templates set and limitAttributes ["other"], the result is empty.
	 */
	public List<String> presentAttributes() {
		Set<Attr> keys = this.attributeToValue.keySet();
		Iterator<Attr> iter = keys.iterator();
		List<String> keyNames = new ArrayList<String>();
		while(iter.hasNext()) {
			String keyName = iter.next().toString();
			if (limitAttributes == null || limitAttributes.size() == 0 ) {
				keyNames.add(keyName);
			} else if (limitAttributes.contains(keyName)){
				keyNames.add(keyName);
			} else {
				continue;
			}
		}
		
		// A second pass over Attr.values() puts the result in declaration order, because HashMap
		// key order is unspecified.
		List<String> presentedValues = new ArrayList<String>();
		for (TemplatesResource.Attr attr : TemplatesResource.Attr.values()) {
			if (keyNames.contains(attr.toString())) {
				presentedValues.add(attr.toString());
			}
		}
		return presentedValues;
	}
	
	/**
	 * Returns null for a null name, for a name that is not an Attr constant, and for an attribute
	 * not yet set.
	 */
	public Object getAttributeValue(String attributeName) {
		if (attributeName == null) {
			return null;
		}

		TemplatesResource.Attr attr = null;
		try {
			// valueOf is case-sensitive, so "Templates" throws and falls through to the null
			// return.
			attr = Enum.valueOf(TemplatesResource.Attr.class, attributeName);
		} catch (IllegalArgumentException e) {
		}
		if (attr == null) {
			return null;
		}
		return attributeToValue.get(attr);
	}

	@Override
	public String getContentType() {
		return LibraryMediaType.Templates.getMediaType();
	}
	
	@Override
	public String getContentLocation() {
		return LibraryUriSpace.templatesURI.toString();
	}

	@Override
	@SuppressWarnings("null")
	public RestResponse processRequest(HttpServletRequest request)
			throws RestServletException {

		// The list is served only for an empty request path under one of the two roots; every
		// other combination reaches the 400 branch.
		if ((baseURI == LibraryUriSpace.baseURI && requestURI.toString().equals("")) 
				|| (baseURI == LibraryUriSpace.repositoriesURI && requestURI.toString().equals(""))) {
			return getListOfTemplates(request);
		}
		else {
			// The 400 message formats the request's resource URI attribute and the Templates media
			// type into a detail text, then wraps that text in the general EM-03625 message.
			ResourceBundle bundle = ResourceBundle
					.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			String errMsg = MessageFormat.format(bundle
					.getString("EM-03625-116"),
					request
							.getAttribute(HttpConstant.ATTRIBUTE_resourceURI),
					LibraryMediaType.Templates.toString());
			String msg = MessageFormat.format(bundle
					.getString("EM-03625"),
					errMsg);
			throw new RestServletException(HttpConstant.Code.C400, msg);
		}
	}
	
	/**
	 * Generates component type not found response if it is specified as search parameter in REST request
	 */
	private RestResponse generateComponentTypeNotFoundException(HttpServletRequest request, String type) {
	    MessageResource message = new MessageResource();
	    ResourceBundle bundle = ResourceBundle.getBundle( "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg" );
	    String msg1 = MessageFormat.format( bundle.getString( "EM-03625-117" ), type );
	    String msg2 = MessageFormat.format( bundle.getString( "EM-03625-118" ), type );
	    message.setAttribute(MessageResource.Attr.hint, msg1);
	    message.setAttribute(MessageResource.Attr.text, msg2);

	    return RestResponse.createResponse(HttpConstant.Code.C406, null, message, message, null);
	}
	
	
	/**
	 * Each missing piece (session, security context, factory, search manager, component manager)
	 * raises its own 500 before any search runs.
	 */
	private RestResponse getListOfTemplates(HttpServletRequest request) throws RestServletException {

		HttpSession session = request.getSession();
		if (session == null) {
			ResourceBundle bundle = ResourceBundle
					.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			String errMsg = MessageFormat
					.format(
							bundle
									.getString("EM-03625-119"),
							request
									.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
			String msg = MessageFormat.format(bundle
					.getString("EM-03625"),
					errMsg);
			throw new RestServletException(HttpConstant.Code.C500, msg);
		}
		
		// The security context is read from the session attribute "em.securitycontext"; if it is
		// absent, the request fails with 500.
		EMSecurityContext securityContext = (EMSecurityContext) session
				.getAttribute("em.securitycontext");

		if (securityContext == null) {
			ResourceBundle bundle = ResourceBundle
					.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			String errMsg = MessageFormat
					.format(
							bundle
									.getString("EM-03625-120"),
							request
									.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
			String msg = MessageFormat.format(bundle
					.getString("EM-03625"),
					errMsg);
			throw new RestServletException(HttpConstant.Code.C500, msg);
		}

		try {
			// Sets the provisioning context from the caller's security context before the factory,
			// search and component calls below.
			ProvisioningRequest.setContext(new LibraryProvisionContext(
					securityContext));
			ComponentManagerFactory componentManagerFactory = ComponentManagerFactory
					.getInstance();
			if (componentManagerFactory == null) {
				ResourceBundle bundle = ResourceBundle
						.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String errMsg = bundle
						.getString("EM-03625-121");
				String msg = MessageFormat
						.format(
								bundle
										.getString("EM-03625"),
								errMsg);
				throw new RestServletException(HttpConstant.Code.C500, msg);
			}
			SearchManager searchManager = componentManagerFactory
					.getSearchManager();
			if (searchManager == null) {
				ResourceBundle bundle = ResourceBundle
						.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String errMsg = bundle
						.getString("EM-03625-122");
				String msg = MessageFormat
						.format(
								bundle
										.getString("EM-03625"),
								errMsg);
				throw new RestServletException(HttpConstant.Code.C500, msg);
			}

			ComponentManager componentManager = componentManagerFactory
					.getComponentManager();
			if (componentManager == null) {
				ResourceBundle bundle = ResourceBundle
						.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String errMsg = bundle
						.getString("EM-03625-123");
				String msg = MessageFormat
						.format(
								bundle
										.getString("EM-03625"),
								errMsg);
				throw new RestServletException(HttpConstant.Code.C500, msg);
			}
			
			// The request's query parameters are the only input to the search filter.
			Map<String, String> queries = RestHelper.getQueryParameters(request);

			Filter filter = TemplateResource.Searchable.generateSearchFilter(searchManager, queries);
			ComponentSummary[] componentsList = searchManager.search(filter, true);
			for (int i =0; i < componentsList.length; i++) {
				TemplateResource templateResource = new TemplateResource(componentsList[i], componentManager, false);

				//Prevent duplicates by checking existence of a resource.
				if (!templates.contains(templateResource)) {
					templates.add(templateResource);
				}
			}
			// The map value is the live templates list, not a copy.
			attributeToValue.put(Attr.templates, templates);
			// Returns 200 with this resource passed as both content arguments, so the caller
			// serializes it through its attributes.
			return RestResponse.createResponse(HttpConstant.Code.C200, null, this, this, null);
		}
		catch (EntitySearchException exception) {
			ResourceBundle bundle = ResourceBundle
					.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			String errMsg = bundle
					.getString("EM-03625-124");
			String msg = MessageFormat
					.format(bundle
							.getString("EM-03625"),
							errMsg);
			throw new RestServletException(HttpConstant.Code.C500, msg,
					exception);
		} catch (ComponentException exception) {
			ResourceBundle bundle = ResourceBundle
					.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			String errMsg = bundle
					.getString("EM-03625-125");
			String msg = MessageFormat
					.format(bundle
							.getString("EM-03625"),
							errMsg);
			throw new RestServletException(HttpConstant.Code.C500, msg,
					exception);
		}
	}
}
