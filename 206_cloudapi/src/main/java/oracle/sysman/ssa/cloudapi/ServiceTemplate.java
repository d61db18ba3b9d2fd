/*
 * Serves a REST resource for one software-library component that is addressed by a URN under the
 * service template URI space: GET returns the component with its attributes and DELETE removes it.
 * Both paths first check that the base URI is the service template space and that a relative URN
 * was given. They then set a provisioning context from the caller's security context, get the
 * search and component managers from the factory, and look the URN up. Attributes are collected in
 * attributeToValue under Attr keys. The full form adds description, creation time, a mapped state,
 * zones, revisions and default deployment plans, and failures in those optional parts become
 * messages on resourceState instead of failing the request.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSecurityException;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.cloudapi.ResourceState.State;
import oracle.sysman.ssa.cloudapi.library.LibraryProvisionContext;

/**
 * Instances are built in two ways: from a base URI, request URI and method to serve a request, or
 * from a component summary to describe one component. generateSimpleTemplateFromComponent chooses
 * AssemblyTemplate for assembly subtypes.
 */
public class ServiceTemplate extends AbstractCloudResource {
	/**
	 * Set by setupComponentManagerAndSearchManager, or by setupComponent for componentManager
	 * alone. Both stay null until then, and the search and revision methods dereference them.
	 */
	protected ComponentManager componentManager = null;
	protected SearchManager searchManager = null;
	protected CloudMediaType mediaType = CloudMediaType.ServiceTemplate;

	/**
	 * Keys of attributeToValue; the four overrides below hand this enum, its values and its uri
	 * and resource_state members to the generic attribute handling.
	 */
	static enum Attr {
		uri, name, description, type, created,definition,based_on, tags, resource_state,  params, 
		deploy_plans, zones,version,versioneds,
	};

	/**
	 * Keys of the string map behind each deployment-plan JSON object, used by
	 * convertDeploymentPlanComponent and populateDeploymentPlans.
	 */
	enum DeployPlan_Attr {
		id, name, plan_description, xml
	}

	@Override
	protected Object[] getAttributeValues() {
		return Attr.values();
	}

	@Override
	protected Class getAttributeClass() {
		return Attr.class;
	}

	@Override
	protected Object getUriAttribute() {
		return Attr.uri;
	}

	@Override
	protected Object getResourceStateAttribute() {
		return Attr.resource_state;
	}
	
	@Override
	public String getContentType() {
		// A null stored through setMediaType is reset to the service template type here, so the
		// content type is never taken from a null.
		if ( mediaType == null)
			mediaType = CloudMediaType.ServiceTemplate;
		return mediaType.getMediaType();
	}

	void setMediaType(CloudMediaType type) {
		mediaType = type;
	}

	@Override
	public RestResponse processRequest(HttpServletRequest req)
		throws RestServletException {
		initVirtualizationContext(req);

		switch ( requestMethod) {
		case GET:
			return processGetRequest(req);

		case DELETE:
			return processDeleteRequest(req);
			
		// Methods other than GET and DELETE get null back instead of a response.
		default:
			return null;
		}
	}

	/**
	 * Appends to deploymentPlans the JSON form of every deployment-plan component that matches all
	 * four filters joined by AND: the Virtualization "Deployment Plan" subtype, a PLAN_TYPE equal
	 * to requestType's value, a software-library source type, and a SOURCE_COMPONENT_ID equal to
	 * this component's URN. It needs component and searchManager to be set already.
	 */
	protected void queryDeploymentPlans(List<JsonObject> deploymentPlans,
		RequestType requestType) {
		try {
			ComponentType componentType = ComponentType.fromInternalName("Virtualization");
			ComponentSubtype componentSubtype = componentType.getSubtypeFromInternalName("Deployment Plan");
			Filter subTypeFilter = searchManager.createSubTypeFilter(Arrays.asList(componentSubtype));
			ANDFilter filter = searchManager.createANDFilter();
			filter.addFilter(subTypeFilter);

			SearchProperty planType = searchManager.createEntityPropertySearchProperty("PLAN_TYPE");
			Filter planTypeFilter = searchManager.createMatchesFilter(planType, requestType.getValue(), false);
			filter.addFilter(planTypeFilter);
			SearchProperty sourceComponentType = searchManager.createEntityPropertySearchProperty("SOURCE_COMPONENT_TYPE");
			Filter sourceComponentTypeFilter = searchManager.createMatchesFilter(sourceComponentType,
				Request.SourceBinary.Type.TYPE_SWLIB.toString(), false);
			filter.addFilter(sourceComponentTypeFilter);
			SearchProperty componentId = searchManager.createEntityPropertySearchProperty("SOURCE_COMPONENT_ID");
			Filter componentIdFilter = searchManager.createMatchesFilter(componentId, component.getUrn().toString(),
				false);
			filter.addFilter(componentIdFilter);

			ComponentSummary[] summaries = searchManager.search(filter, true);
			if ( summaries != null) {
				for ( int i = 0; i < summaries.length; i++) {
					// Each summary is loaded as a full component so its configuration properties
					// can be read; a plan whose conversion returns null is skipped.
					JsonObject jsonObject = convertDeploymentPlanComponent( componentManager.getComponent(summaries[i].getUrn()));
					if ( jsonObject != null)
						deploymentPlans.add( jsonObject);
				}
			}
		}
		catch ( Exception exception) {
			// Any failure ends the loop while keeping the plans already added; the error becomes a
			// message only if resourceState exists, which happens only after a full attribute
			// pass.
			if ( resourceState != null) {
				ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String msg = MessageFormat.format(bundle.getString("EM-03626-1"), 
					attributeToValue.get(Attr.uri), exception.getMessage());
				resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, msg));
			}
		}
	}

	protected RestResponse processDeleteRequest(HttpServletRequest req)
		throws RestServletException {
		// The test is by reference, so baseURI must be the serviceTemplateURI object itself for
		// the request to pass instead of getting a 400.
		if ( baseURI != CloudUriSpace.serviceTemplateURI) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-55"), baseURI, requestMethod,
				CloudMediaType.ServiceTemplate, CloudUriSpace.serviceTemplateURI);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		// An empty requestURI means no URN followed the base URI, so there is no component to act
		// on.
		if ( requestURI.toString().equals("")) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-56"), requestMethod,
				CloudMediaType.ServiceTemplate);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}
		
		try {
			setupComponentManagerAndSearchManager( req);

			// A URN with no match gives a 400 whose text joins two messages with "/".
			ComponentSummary componentSummary = findComponentSummary( false);
			if ( componentSummary == null) {
				String errMsg1 = MessageFormat.format(_ssaBundle.getString("EM-03625-103"), requestURI.toString());
				String errMsg2 = MessageFormat.format(_ssaBundle.getString("EM-03625-104"), requestURI.toString());
				throw new RestServletException(Code.C400, errMsg1 + "/"+ errMsg2);
			}
			// Deletes by the URN taken from the found summary, not by the text of requestURI.
			componentManager.deleteComponent(componentSummary.getUrn());
		}
		catch ( ComponentSecurityException e) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-53"), requestURI);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C403, msg, e);
		}
		catch (ComponentException e) {
			String errMsg = _ssaBundle.getString("EM-03625-54");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, e);
		}

		// A successful delete answers 200 with no body.
		return RestResponse.createResponse(Code.C200, null, null, null, null);
	}

	protected RestResponse processGetRequest(HttpServletRequest req)
		throws RestServletException {

		// These checks and their messages are the same as in processDeleteRequest.
		if ( baseURI != CloudUriSpace.serviceTemplateURI) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-55"), baseURI, requestMethod,
				CloudMediaType.ServiceTemplate, CloudUriSpace.serviceTemplateURI);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		if ( requestURI.toString().equals("")) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-56"), requestMethod,
				CloudMediaType.ServiceTemplate);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		return getTemplate( req);
	}

	/**
	 * Compares the subtype's internal name with the ASSEMBLY value while ignoring case; a match
	 * builds an AssemblyTemplate and any other subtype builds a plain ServiceTemplate, both with
	 * only the simple attributes.
	 */
	static ServiceTemplate generateSimpleTemplateFromComponent(
		ComponentSummary summary, ComponentManager manager) 
		throws ComponentException, RestServletException {

		ComponentSubtype subtype = summary.getSubtype();
		if ( subtype.getInternalName().equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue())) 
			return new AssemblyTemplate(summary, manager, true);
		else
			return new ServiceTemplate(summary, manager, true);
	}

	/**
	 * The component this resource describes; set by setupComponent or by the private constructor
	 * and read by every populate method.
	 */
	protected Component component = null;
	/**
	 * Created only by the full attribute pass. While it is null, errors caught by the populate and
	 * query methods are dropped.
	 */
	protected ResourceState resourceState = null;

	/**
	 * Loads the component for the summary and fills attributes; simple limits them to uri, name,
	 * type and version.
	 */
	protected ServiceTemplate(ComponentSummary summary, 
		ComponentManager manager, boolean simple)
		throws ComponentException, RestServletException {
		setupComponent( summary, manager);
		populateAttributes( simple);
	}

	/**
	 * Used for revision entries. Only the component is set, and the simple pass never touches
	 * componentManager, which stays null here.
	 */
	private ServiceTemplate(Component component) 
		throws RestServletException {
		this.component = component;
		if ( component == null) {
			String errMsg = _ssaBundle.getString("EM-03625-31");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		populateAttributes( true);
	}

	protected void setupComponent(ComponentSummary summary, 
		ComponentManager manager) throws ComponentException, RestServletException {

		if ( summary == null) {
			String errMsg = _ssaBundle.getString("EM-03625-29");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		if ( manager == null) {
			String errMsg = _ssaBundle.getString("EM-03625-30");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}

		// componentManager is assigned before the null check, so it stays set even when this
		// method throws.
		component = manager.getComponent( summary.getUrn());
		componentManager = manager;
		if ( component == null) {
			String errMsg = _ssaBundle.getString("EM-03625-31");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
	}

	/**
	 * Every pass stores uri, and stores name, type and version when they are non-null. The full
	 * pass adds description, created time, state, zones, revisions and deployment plans.
	 */
	protected void populateAttributes( boolean simple) throws RestServletException {
		String uri = createURI( component.getUrn());
		attributeToValue.put(Attr.uri, uri);
		String name = component.getDisplayName();
		if ( name != null)
			attributeToValue.put(Attr.name, name);
		ComponentSubtype subtype = component.getSubtype();
		if ( subtype!= null)
			attributeToValue.put(Attr.type, subtype.getDisplayName());
		String version = component.getVersion();
		if (version != null)
			attributeToValue.put(Attr.version, version);
			
		if ( !simple) {
			String description = component.getDescription();
			if ( description != null)
				attributeToValue.put(Attr.description, description);
			if ( component.getCreatedTime() != null) {
				// The creation time is stored as an ISO 8601 string.
				String created = RestHelper.formateISO8601Date(component.getCreatedTime());
				attributeToValue.put(Attr.created, created);
			}
			
			StateType componentState = component.getStateType();
			// Starts as UNKNOWN, and any state not listed below stays so. For example, ACTIVE or
			// READY map to READY, OBSOLETED maps to OBSOLETE and DELETED maps to DESTROYED. It
			// must exist before the populate calls so their catch blocks can record messages.
			resourceState = new ResourceState(State.UNKNOWN);

			if (StateType.ACTIVE.equals(componentState) ||
				StateType.READY.equals(componentState))
				resourceState.setState(State.READY);
			else if (StateType.OBSOLETED.equals(componentState))
				resourceState.setState(State.OBSOLETE);
			else if (StateType.DELETED.equals(componentState))
				resourceState.setState(State.DESTROYED);

			attributeToValue.put(Attr.resource_state, resourceState);

			// Zones come before deployment plans because populateDeploymentPlans reads the stored
			// zones back.
			populateZones();
			populateVersions();
			populateDeploymentPlans();
		}
	}
	
	/**
	 * Leaves every field at its default; the summary is not read.
	 */
	ServiceTemplate( RequestSummary summary) {
	}
	
	ServiceTemplate()
	{
		
	}
	
	/**
	 * Stores the base URI, request URI and method that processRequest and its helpers read.
	 */
	ServiceTemplate( URI base, URI request, HttpConstant.Method method) 
		throws RestServletException  {
		initRequest( base, request, method);
	}

	/**
	 * Builds serviceTemplateURI + "/" + the URN text and normalizes it. If URI.create rejects the
	 * text, for example because it holds a space, the joined string is returned unnormalized.
	 */
	protected String createURI(URN urn) {
		String uriString = CloudUriSpace.serviceTemplateURI + "/" + urn.toString();
		try {
			URI uri = URI.create(uriString).normalize();
			return uri.toString();
		}
		catch ( IllegalArgumentException exception) {
			return uriString;
		}
	}

	protected void initLocalLibraryProvisionContext(HttpServletRequest req) 
		throws RestServletException {
		// The session is only checked for null here; the provisioning context is built from the
		// caller's security context.
		HttpSession session = req.getSession();
		if (session == null) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-107"),
				req.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		EMSecurityContext securityContext = getSecurityContext( req);
		// Must come before the factory lookups in setupComponentManagerAndSearchManager, which
		// depend on this context.
		ProvisioningRequest.setContext(
			new LibraryProvisionContext(securityContext));
	}

	/**
	 * Returns null for a null URN. Unlike createURI, malformed text is not caught, so URI.create
	 * throws IllegalArgumentException.
	 */
	static URI generateComponentURI( String urn) {
		if ( urn != null) {
			URI uri = URI.create(CloudUriSpace.serviceTemplateURI + "/" + urn).normalize();
			return uri;
		}
		else
			return null;
	}

	/**
	 * Turns a full resource URI back into its URN. A malformed URI, a URI outside the service
	 * template space or bad URN text all end up as a 400 that names the input string.
	 */
	static URN getComponentURN(String uriS) throws RestServletException  {
		URI uri, relativeURI;
		URI baseURI;
		URN urn;

		try {
			uri = URI.create(uriS).normalize();
			baseURI = CloudUriSpace.matchingURISpace(uri);
			if ( baseURI == null ||
				baseURI != CloudUriSpace.serviceTemplateURI)
				throw new IllegalArgumentException(
					"Not a valid URI in the Service Template URI space");
			// Strips the base path: if uriS is the base followed by "/X", the relative URI is "X",
			// which is then parsed as the URN.
			relativeURI = baseURI.relativize(uri);
			
			try {
				urn = URN.fromString(relativeURI.toString());
			}
			catch ( UrnException urnException) {
				throw new IllegalArgumentException("Not a valid URN with baseURI:"
					+ baseURI + " and relativeURI: " + relativeURI, urnException);
			}
		}
		catch ( IllegalArgumentException exception) {
			// Invalid URI, URI outside the service template space, or invalid URN
			String msg = MessageFormat.format(
				ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg").getString("EM-03625-101"), uriS);
			throw new RestServletException(Code.C400, msg, exception);
		}

		return urn;
	}

	/**
	 * On return both searchManager and componentManager are non-null; any lookup failure becomes a
	 * 500 with its own message key.
	 */
	protected void setupComponentManagerAndSearchManager( HttpServletRequest req)
		throws RestServletException {
		// The first step is to get the User Security Context
		initLocalLibraryProvisionContext(req);

		try {
			ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
			if ( componentManagerFactory == null) {
				String errMsg = _ssaBundle.getString("EM-03625-109");
				String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
				throw new RestServletException( Code.C500, msg);
			}

			searchManager = componentManagerFactory.getSearchManager();
			if ( searchManager == null) {
				String errMsg = _ssaBundle.getString("EM-03625-110");
				String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
				throw new RestServletException( Code.C500, msg);
			}

			componentManager = componentManagerFactory.getComponentManager();
			if ( componentManager == null) {
				String errMsg = _ssaBundle.getString("EM-03625-111");
				String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
				throw new RestServletException( Code.C500, msg);
			}
		}
		catch ( ComponentException exception) {
			String errMsg = _ssaBundle.getString("EM-03625-112");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException( Code.C500, msg, exception);
		}
	}

	/**
	 * Parses requestURI as a URN, searches with a URN filter and passes latest on to the search.
	 * It returns the first summary, or null when the result is null or empty. A parse failure
	 * gives a 400 and a search failure gives a 500.
	 */
	protected ComponentSummary findComponentSummary(boolean latest) throws RestServletException {
		ComponentSummary cSummary = null;
		try {
			URN urn = URN.fromString(requestURI.toString());
			ArrayList<URN> searchURN = new ArrayList<URN> ();
			searchURN.add(urn);
			Filter filter = searchManager.createUrnFilter(searchURN, true);
			ComponentSummary[] componentSummaries = searchManager.search(filter, latest);

			if ( componentSummaries == null || componentSummaries.length == 0) {
				cSummary = null;
			}
			else {
				// With several matches, only the first is used.
				cSummary = componentSummaries[0];
			}
			return cSummary ;
		}
		catch ( EntitySearchException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-100"), requestURI.toString());
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException( Code.C500, msg, exception);
		}
		catch ( UrnException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-101"), requestURI);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg, exception);
		}
	}

	/**
	 * Builds a map holding id (the URN), name and plan_description when they are non-null, and xml
	 * from the PLAN_XML configuration property when present. A TreeMap keeps the keys sorted. Any
	 * exception returns null and, when resourceState exists, adds a message.
	 */
	protected JsonObject convertDeploymentPlanComponent( Component component) {
		try {
			Map<String, String> deployPlan = new TreeMap<String, String>();
			deployPlan.put(DeployPlan_Attr.id.toString(), component.getUrn().toString());
			if ( component.getDisplayName() != null)
				deployPlan.put(DeployPlan_Attr.name.toString(), component.getDisplayName());
			if  ( component.getDescription() != null)
				deployPlan.put(DeployPlan_Attr.plan_description.toString(), component.getDescription());

			PropertyGetter cpd = component.getConfigurationProperties();
			String dataXML = cpd.getAsString("PLAN_XML");
			if (dataXML != null)
				deployPlan.put(DeployPlan_Attr.xml.toString(), dataXML);
			return JsonMaker.constructJsonObject(deployPlan);

		}
		catch ( Exception exception) {
			if ( resourceState != null) {
				ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String msg = MessageFormat.format(bundle.getString("EM-03626-1"), 
					attributeToValue.get(Attr.uri), exception.getMessage());
				resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, msg));
			}
			return null;
		}
	}

	/**
	 * Stores one simple ServiceTemplate for each non-null revision returned by getAllRevisions,
	 * and skips null entries. If getAllRevisions returns null, no versioneds attribute is stored.
	 */
	protected void populateVersions() {
		try {
			Component[] components = componentManager.getAllRevisions( component.getUrn());
			if ( components != null) {
				List<ServiceTemplate> versioneds = new ArrayList<ServiceTemplate>();
				for ( int i = 0; i < components.length; i++) {
					if ( components[i] != null) {
						// The private constructor fills only simple attributes, so a revision does
						// not fetch its own revisions or plans.
						versioneds.add(new ServiceTemplate(components[i]));
					}
				}
				attributeToValue.put(Attr.versioneds, versioneds);
			}
		}
		catch( Exception exception) {
			if ( resourceState != null) {
				ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String msg = MessageFormat.format(bundle.getString("EM-03626-1"), 
					attributeToValue.get(Attr.uri), exception.getMessage());
				resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, msg));
			}
		}
	}

	/**
	 * Stores the user's zones for the pool type passed in, when the list is non-null. Only
	 * RestServletException is caught here.
	 */
	protected void populateZones()
	{
		try {
			List<Zone> zones =  Zone.getUserZones(Zone.ORACLE_VM_POOL_TYPE);
				
			if ( zones != null)
				attributeToValue.put(Attr.zones, zones);
		}
		catch ( RestServletException exception) {
			if ( resourceState != null) {
				ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String msg = MessageFormat.format(bundle.getString("EM-03626-1"), 
					attributeToValue.get(Attr.uri), exception.getMessage());
				resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, msg));
			}
		}
	}

	/**
	 * Builds one default plan per zone for assembly components. Other subtypes return before
	 * anything is stored. A null subtype carries on.
	 */
	@SuppressWarnings("unchecked")
	protected void populateDeploymentPlans() {
		List<JsonObject> deploymentPlans = new ArrayList<JsonObject>();
		try {
			ComponentSubtype subtype = component.getSubtype();
			if ( subtype != null && !subtype.getDisplayName().equalsIgnoreCase("assembly"))
				return;

			// Reads back the zones stored by populateZones; the unchecked cast is why the warning
			// is suppressed.
			List<Zone> zones = ( List<Zone>)getAttributeValue(
				Attr.zones.toString());
			if ( zones == null) {
				// When no zones were stored, for example after populateZones failed, this falls
				// back to the user's zones of every type.
				zones = Zone.getUserZones();
			}

			if ( zones != null) {
				for ( Zone zone : zones) {
					String xml = null;
					try {
						xml = SSAServiceUtil.generateDefaultAssemblyDeploymentPlan(
							component.getUrn(), "SSA", SSAServiceUtil.getCurrentUserName(),
							zone.getID());
					}
					catch ( Throwable e) {}

					if ( xml != null) {
						Map<String, String> defaultPlan = new TreeMap<String, String>();

						// id and name share the same text; a zone named Z1 gives "<DEFAULT_PLAN
						// Z1>".
						defaultPlan.put(DeployPlan_Attr.id.toString(), 
							"<DEFAULT_PLAN " + zone.getName() +">");
						defaultPlan.put(DeployPlan_Attr.name.toString(), 
							"<DEFAULT_PLAN " + zone.getName() +">");
						defaultPlan.put(DeployPlan_Attr.plan_description.toString(), 
							"This is the default deployment plan for Zone '" + 
							zone.getName() + "'");
						defaultPlan.put(DeployPlan_Attr.xml.toString(), xml);
						deploymentPlans.add(JsonMaker.constructJsonObject(defaultPlan));
					}
				}
			}
			// The list is stored only when the loop finishes, and it may be empty. An exception
			// leaves deploy_plans unset and records a message instead.
			attributeToValue.put(Attr.deploy_plans, deploymentPlans);
		}
		catch( Exception exception) {
			if ( resourceState != null) {
				ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
				String msg = MessageFormat.format(bundle.getString("EM-03626-1"), 
					attributeToValue.get(Attr.uri), exception.getMessage());
				resourceState.addMessage(MessageResource.generateSingleMessageFromException(exception, msg));
			}
		}
	}

	/**
	 * Looks the URN up, loads the full component, fills every attribute and returns this resource
	 * in a 200 response. A missing URN gives a 400 and component errors give a 500.
	 */
	protected RestResponse getTemplate(HttpServletRequest req)
		throws RestServletException {
		ComponentSummary componentSummary;
		Code code= null;
		try {
			setupComponentManagerAndSearchManager( req);

			componentSummary = findComponentSummary( false);
			if ( componentSummary == null) {
				String errMsg1 = MessageFormat.format(_ssaBundle.getString("EM-03625-103"), requestURI.toString());
				String errMsg2 = MessageFormat.format(_ssaBundle.getString("EM-03625-104"), requestURI.toString());
				throw new RestServletException(Code.C400, errMsg1 + "/"+ errMsg2);
			}

			// The summary is loaded again as a full component so populateAttributes can read every
			// property.
			setupComponent(componentSummary, componentManager);
			populateAttributes( false);

			code = Code.C200;
		}
		catch (ComponentException e) {
			String errMsg = _ssaBundle.getString("EM-03625-102");
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, e);
		}

		// code is always C200 here, because every failure path above throws.
		return RestResponse.createResponse(code, null, this, this, null);
	}
}
