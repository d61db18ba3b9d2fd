/*
 * Serves one software-library template as a REST resource. Its state is the attributeToValue map,
 * and the object serializes itself from that map as the response body. The summary constructor
 * fills the map straight away. The URI constructor sends GET, POST, PUT and DELETE through
 * processRequest. Each handler sets up the provisioning context and the component and search
 * managers, finds the component by the URN in the decoded request URI, and refills the map through
 * initTemplate. Some failures are thrown as RestServletException. Others are added to a messages
 * list, with encounteredFatalError and knownStatus set, and generateResponseWithMessages turns
 * them into a response. The nested Searchable enum turns query maps into search filters.
 */
package oracle.sysman.ssa.cloudapi.library;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonParser;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonSyntaxException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.service.SsaSwlibUtil;
import oracle.sysman.emInternalSDK.swlib.component.ComponentUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSecurityException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.ReadOnlyFileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePlugin;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryLocationUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryURLUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.swlib.storage.txfr.TransferException;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.AbstractCloudResource;

public class TemplateResource implements Resourceable, Jsonable {
	/**
	 * Keys of attributeToValue. The constant names double as the JSON attribute names, looked up
	 * case-sensitively through Enum.valueOf. The declaration order fixes the order in which
	 * presentAttributes lists attributes, whatever order they were put in.
	 */
	public enum Attr {
		uri,
		name,
		description,
		created,
		type,
		status,
		version,
		originate,
		configurations,
		sharability,
		referencefiles,
		messages,
		versioneds,
		updated,
		ovfdescriptor,
		creator,
		files,
		componenttype,
		maturity,
		job_status, 
		job_id, 
		upload_status, 
		oracle_owned, 
		component_params, 
		revision_params, 
		category, 
                platform,
                platformVersion;

		/**
		 * Built lazily on the first call to postRequired() and then shared by all callers. Callers
		 * receive the list itself, not a copy.
		 */
		private static ArrayList<Attr> postRequired = null;

		/**
		 * Synchronized on the enum class, so two first calls at the same moment cannot both build
		 * the list. After the first call this just returns the cached list of name and originate,
		 * which validateObjectForPost requires in every POST body.
		 */
		static synchronized ArrayList<Attr> postRequired() {
			if(postRequired != null) return postRequired;
			postRequired = new ArrayList<Attr>();
			postRequired.add(name);
			postRequired.add(originate);
			return postRequired;
		}
	}

	/**
	 * The first five constants map to a library StateType, so they can appear in status search
	 * filters. The last three carry null, so generateFilterForStatus drops them. UPLOADING and
	 * UPLOADFAILURE are reported through getComponentStatus or set after an upload job is
	 * submitted.
	 */
	public enum Status {
		READY(StateType.READY),
		DELETED(StateType.DELETED),
		INCOMPLETE(StateType.INCOMPLETE),
		INACTIVE(StateType.INACTIVE),
		OBSOLETED(StateType.OBSOLETED),
		FAILED(null),		
		UPLOADING(null),		
		UPLOADFAILURE(null);		

		private StateType swlibState = null;

		Status(StateType type){
			swlibState = type;
		}

		StateType getSwlibState(){
			return swlibState;
		}

	}

	/**
	 * The only value allowed for the optional type attribute on POST. Any other string fails
	 * validateObjectForPost with a 400 message.
	 */
	public enum Type {
		ASSEMBLY;
	}

	/**
	 * Says how a template's files arrive. EMAGENT and HTTP get a writeable file set and an upload
	 * job. REFERENCED gets a read-only HTTP-plugin file set and no upload. The value is stored in
	 * the revision parameter "originate" and read back by getOriginate.
	 */
	public enum Originate {
		EMAGENT,
		HTTP,
		REFERENCED;
	}

	/**
	 * Used only to validate the optional sharability attribute of a POST body.
	 */
	public enum Sharability {
		PRIVATE,
		COMMUNITY;
	}

	//Query attributes that can be used for searching templates
	enum Searchable{
		/**
		 * Constants with a BasicPropertiesEnum become property filters through
		 * generateSingleFilter. Those with null are handled by name in generateFilterList
		 * (componenttype, type, status, all) or dropped (sharability).
		 */
		name(BasicPropertiesEnum.NAME),
		description(BasicPropertiesEnum.DESCRIPTION),
		version(BasicPropertiesEnum.REVISION),
		creator(BasicPropertiesEnum.OWNER),
		created(BasicPropertiesEnum.CREATED_ON),
		type(null),
		status(null),
		sharability(null),
		componenttype(null),
		all(null);

		private BasicPropertiesEnum swlibProperty = null;

		Searchable(BasicPropertiesEnum entityProperty){
			swlibProperty = entityProperty;
		}
		/*
		 * Generates a filter for a single search string and the specified criteria
		 * 
		 * @param manager being used to search for the component
		 * @param value being used as the specified criteria for searching.
		 * @return a filter according to the specified search criteria, or null if none applies.
		 */                
		Filter generateSingleFilter(SearchManager manager, Object value){
			if(swlibProperty == null || value == null){
				//Not all searchable attributes map to a swlib property
				return null;
			}

			// The filter kind follows the property's search type. STRING gets a matches filter,
			// with false passed as its flag. NUMBER gets an equals filter on the parsed double, so
			// "3" becomes 3.0 and "abc" gives no filter. Any other type also gives no filter.
			SearchProperty sp = manager.createSearchProperty(swlibProperty);
			switch(sp.getType()) {
			case STRING:
				return manager.createMatchesFilter(sp, value.toString(), false);
			case NUMBER:
				double number = 0.0d;
				try{
					number = Double.parseDouble(value.toString());
				}catch(NumberFormatException exception){
					//Value cannot possibly match a numeric property
					return null;
				}
				return manager.createEqualsFilter(sp, number);
			default:
				return null;
			}
		}

		/**
		 * Builds a status filter from a comma-separated list of statuses.
		 * Unrecognized statuses are ignored; returns null if no valid state remains.
		 */
		static Filter generateFilterForStatus(SearchManager manager, String statusString) throws ComponentException {
			if(statusString == null || statusString.length() == 0) return null;

			// Several statuses give several states in one status filter. For example, "ready,
			// Inactive" is trimmed and upper-cased (Locale.US) into READY and INACTIVE. A repeated
			// status adds its state twice.
			List<StateType> stateTypes = new ArrayList<StateType>();
			String[] splits = statusString.split(",");
			for(int i = 0; i < splits.length; i++) {
				try{
					// Enum.valueOf throws for names that are not constants, which lands in the
					// catch below. Statuses with no library state, such as UPLOADING, pass this
					// step but add nothing.
					Status status = Enum.valueOf(Status.class, splits[i].trim().toUpperCase(Locale.US));
					if(status != null) {
						StateType swlibState = status.getSwlibState();
						if (swlibState != null)
							stateTypes.add(swlibState);
					}
				} catch(IllegalArgumentException exception) {
					//unrecognized status, ignore it
				}
			}

			// If every status was unknown or had no library state, no filter is made and the
			// caller leaves status unconstrained.
			if(stateTypes.size() > 0) {
				return manager.createStatusFilter(stateTypes);
			} else {
				return null;
			}
		}          
		
		/**
		 * @param manager SearchManager - used to create the filters
		 * @param queries a set of attribute/value pairs to be searched for. 
		 * @return The filter list generated from the queries, or null if `all` is specified
		 * @throws ComponentException
		 */
		static List<Filter> generateFilterList(SearchManager manager, Map<String, String> queries) throws ComponentException{
			List<Filter> filters = new ArrayList<Filter>();

			// Keys are upper- or mixed-case tolerant because they are lower-cased before the enum
			// lookup. A key that is not a Searchable name throws IllegalArgumentException, and a
			// null key throws NullPointerException from toLowerCase. Both are caught and skipped.
			Set<String> keys = queries.keySet();
			String componentType = null;
			String componentSubtype = null;
			for(String key : keys){

				try{
					Searchable search = Enum.valueOf(Searchable.class, key.toLowerCase(Locale.US));
					switch(search) {
					// Returning here throws away any filters built from keys seen earlier, so
					// `all` wins wherever it sits in the map's iteration order.
					case all:
						return null;    //returns null if `all` query is specified
					// componenttype and type are only collected here, because after the loop they
					// combine into a single type or subtype filter.
					case componenttype:
						componentType = queries.get(key);
						continue;
					case type:
						componentSubtype = queries.get(key);
						continue;
					case status:
						Filter filter = generateFilterForStatus(manager, queries.get(key));
						if(filter != null)
							filters.add(filter);
						continue;
					default:
						if (search.swlibProperty!= null){
							Filter singleFilter = search.generateSingleFilter(manager, queries.get(key));
							if(singleFilter != null)
								filters.add(singleFilter);
						}
						continue;
					}
				}catch(IllegalArgumentException | NullPointerException exception){
					//Not a searchable attribute, ignore it
				}
			}

			// With both given, one subtype filter is added and no type filter. For example,
			// componenttype X with type Y asks LibraryProvisionContext for subtype Y of X. With
			// only componenttype, a type filter is added. A type without componenttype is ignored.
			// A name that resolves to null adds nothing.
			if(componentType != null && componentSubtype != null){
				//user defined component type and subtype
				ComponentSubtype subType = LibraryProvisionContext.getComponentSubtype(componentType, componentSubtype);
				if(subType != null){ // if a valid subtype
					List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>(1);
					subTypeList.add(subType);
					Filter stfilter = manager.createSubTypeFilter(subTypeList);
					filters.add(stfilter);
				}
			}else if(componentType != null){
				//user defined only component type
				ComponentType cType = LibraryProvisionContext.getComponentType(componentType);
				if(cType != null) //if a valid type
				{
					List<ComponentType> typeList = new ArrayList<ComponentType>(1);
					typeList.add(cType);
					Filter tfilter = manager.createTypeFilter(typeList);
					filters.add(tfilter);
				}
			}
			return filters;
		}
		
		
		/**
		 * Sets up filters used for searching for specified criteria from the User.
		 * Defaults the filter to READY,INACTIVE,INCOMPLETE if there is no criteria specified.
		 * Otherwise translates the strings into the relevant filter types.
		 */
		static Filter generateSearchFilter(SearchManager manager, Map<String, String> queries) throws ComponentException{
			// A null or empty map gives the default status filter. A map that yields no filters,
			// such as {"status":"bogus"}, or that contains `all`, returns null instead of the
			// default. The remaining filters are combined with AND.
			if(queries == null || queries.size() == 0) return defaultSearchFilter(manager);
			List<Filter> list = generateFilterList(manager, queries);
			if(list != null && list.size() > 0){
			ANDFilter filter = manager.createANDFilter();
			for(Filter f : list){
				filter.addFilter(f);
			}
			return filter;
			}else{
				return null;
			}
		}

		/**
		 * Default filter when no criteria is specified.
		 * 
		 * @param manager used to search for the component.
		 * @return a filter by ready, inactive and incomplete status.
		 * @throws ComponentException 
		 */
		private static Filter defaultSearchFilter(SearchManager manager) throws ComponentException{
			// The default string "READY,INCOMPLETE,INACTIVE" is built from the enum names and goes
			// through the same parser as user input, so it maps to library states in the same way.
			String status = Status.READY  + "," + Status.INCOMPLETE + "," + Status.INACTIVE;
			return generateFilterForStatus(manager, status);
		}
	}


	static private Logger logger = Logger.getLogger(TemplateResource.class);
	/**
	 * All user-facing message text comes from this bundle. It is loaded once per class with the
	 * JVM default locale, and the keyed texts are filled in with MessageFormat.
	 */
	static private ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault());

	/**
	 * The OVF descriptor is stored twice: as a configuration property under PROPERTY_OVFNAME and
	 * as an attachment with this file name. getOVFDescriptor reads the attachment only when the
	 * property is null.
	 */
	private final static String ATTACHMENT_OVFNAME = "descriptor.ovf";
	private final static String PROPERTY_OVFNAME = "NAME_OVFDescriptor";
	/**
	 * Content type given to every upload entry. It is also the starting content type for
	 * referenced files that do not name one.
	 */
	private final static String DEFAULT_CONTENTTYPE = "application/octet-stream";
	/**
	 * baseURI, requestURI and requestMethod are set only by the URI constructor. Handlers compare
	 * baseURI with the LibraryUriSpace constants and parse requestURI as a URN, so they are
	 * unusable on objects made by the summary constructor.
	 */
	private URI baseURI = null;
	private String requestURI = null;
	private HttpConstant.Method requestMethod = null;

	/**
	 * Current component. PUT replaces it with the latest revision before updating.
	 */
	private Component component = null;
	private ComponentSummary componentSummary = null;
	private ComponentManager componentManager = null;
	private SearchManager searchManager = null;
	/**
	 * Controls whether initTemplate adds revisions (versioneds) and the file listing. Every
	 * handler sets it to true before its final initTemplate call.
	 */
	private boolean isVerbose = false;
	/**
	 * Once set, the handler that checks it stops processing and answers with the collected
	 * messages and knownStatus. It is never reset within one object.
	 */
	private boolean encounteredFatalError = false;
	private HttpConstant.Code knownStatus = null;
	/**
	 * Starts true and is cleared when the subtype is not the assembly type.
	 * populateWriteableFileSet reads it to add the .ova suffix, so it must be decided before file
	 * sets are filled.
	 */
	private boolean isAssembly = true;
	/**
	 * Only non-null values are normally stored, so a missing key means the attribute is omitted
	 * from the output.
	 */
	protected Map<Attr, Object> attributeToValue = new HashMap<Attr, Object>();
	/**
	 * When empty, presentAttributes reports every present attribute. Otherwise only the attributes
	 * whose names are in this list are reported.
	 */
	protected List<String> limitAttributes = new ArrayList<String>();

	/**
	 * Update scopes that examineComponentUpdateScope picks for PUT. Each later check there
	 * overwrites the value, so the last matching check decides the result rather than the widest
	 * one.
	 */
	private enum Change {
		NOCHANGE, MODIFYNOVERSION, VERSIONNORELOAD, VERSIONRELOAD;
	}

	/**
	 * Names matched case-insensitively against the [name, value] pairs in the configurations
	 * attribute. agent_host and named_credential are also kept as revision parameters so later
	 * reloads can reuse them.
	 */
	private enum Configuration {
		reload,
		agent_host,
		named_credential;
	}

	/**
	 * isVerbose must be set before initTemplate runs, because it decides whether revisions and
	 * files are fetched. The component is loaded from the summary's URN.
	 */
	public TemplateResource(ComponentSummary summary, ComponentManager manager, boolean verbose) throws ComponentException, RestServletException {
		super();
		this.componentSummary = summary;
		this.componentManager = manager;
		this.isVerbose = verbose;
		initTemplate();
	}

	/**
	 * createURI URL-encodes the URN inside the resource path, so decoding here gives back the URN
	 * text; for example "a%3Ab" becomes "a:b". The attribute map stays empty until a handler fills
	 * it.
	 */
	public TemplateResource(URI base, URI request, HttpConstant.Method method) throws RestServletException
	{
		super();
		baseURI = base;
		try {
			requestURI = URLDecoder.decode(request.toString(), "UTF-8");
		} catch (Exception exception) {
			//not going to happen
		}
		requestMethod = method;
	}

	/**
	 * Lightweight form used for each versioneds entry. It holds only uri, name, description,
	 * version and creator, with no status, files or further revisions, so building revisions never
	 * recurses.
	 */
	private TemplateResource(Component component) throws RestServletException{
		if(component == null){
			String errMsg = bundle.getString("EM-03625-28");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		//minimum attributes
		String uri = createURI(component.getUrn());
		attributeToValue.put(Attr.uri, uri);

		String name = component.getDisplayName();
		if(name != null)
			attributeToValue.put(Attr.name, name);

		String description = component.getDescription();
		if(description != null)
			attributeToValue.put(Attr.description, description);
		String version = component.getVersion();
		if(version != null)
			attributeToValue.put(Attr.version, version);
		String creator = component.getCreator();
		if(creator != null)
			attributeToValue.put(Attr.creator, creator);
	}

	/*
	 * Requires a component summary and a component manager; retrieves the full component
	 * linked to the summary and initializes the template with it.
	 */
	protected void initTemplate() throws ComponentException, RestServletException
	{
		// Both the summary and the manager are checked before any lookup, so a misuse fails as a
		// 500 with its own message rather than a null dereference.
		if(componentSummary == null)
		{
			String errMsg = bundle.getString("EM-03625-29");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		if(componentManager == null)
		{
			String errMsg = bundle.getString("EM-03625-30");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		//Get the component specified by the summary
		component = componentManager.getComponent(componentSummary.getUrn());
		if(component == null)
		{
			String errMsg = bundle.getString("EM-03625-31");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		initTemplate(component);
	}

	/**
	 * Main filler of attributeToValue. It overwrites keys it sets but never removes keys set
	 * earlier, which lets a status set by upload submission and earlier messages survive a second
	 * call.
	 */
	protected void initTemplate(Component component) throws ComponentException, RestServletException
	{
		//minimum attributes
		String uri = createURI(component.getUrn());
		attributeToValue.put(Attr.uri, uri);

		String name = component.getDisplayName();
		if(name != null)
			attributeToValue.put(Attr.name, name);
		String description = component.getDescription();
		if(description != null)
			attributeToValue.put(Attr.description, description);
		// Timestamps are written as ISO 8601 strings by RestHelper.formateISO8601Date. A null time
		// means the attribute is left out.
		if(component.getCreatedTime() != null){
			String created = RestHelper.formateISO8601Date(component.getCreatedTime());
			attributeToValue.put(Attr.created, created);
		}
		String type = null;
		String componenttype = null;
		if(component.getSubtype() != null)
			type = component.getSubtype().getInternalName();
		if(component.getType() != null)
			componenttype = component.getType().getInternalName();

		//If the component has no subtype, its component type is reported as the type
		if (type == null && componenttype !=null){  
			type = componenttype;    
			componenttype = null;
		}

		if(type != null)
			attributeToValue.put(Attr.type, type);
		if(componenttype != null)
			attributeToValue.put(Attr.componenttype, componenttype);
		// if status already set as uploading or upload failure, no need to fetch status type from swlib.
		if (attributeToValue.get(Attr.status) == null) {
			String status = getComponentStatus(component);
			if(status != null)
				attributeToValue.put(Attr.status, status);
		}
		String version = component.getVersion();
		if(version != null)
			attributeToValue.put(Attr.version, version);
		String originate = getOriginate(component);
		if(originate != null)
			attributeToValue.put(Attr.originate, originate);
		String creator = component.getCreator();
		if(creator != null)
			attributeToValue.put(Attr.creator, creator);
		String sharability = getSharability(component);
		if(sharability != null)
			attributeToValue.put(Attr.sharability, sharability);

		// Each revision becomes a lightweight TemplateResource built by constructVersioneds.
		if (isVerbose) {
			Component[] components = componentManager.getAllRevisions(component.getUrn());
			if(components != null)
			{
				List<TemplateResource> versioneds = constructVersioneds(components);
				attributeToValue.put(Attr.versioneds, versioneds);
			}  	    	
		}

		if(component.getMaturity()!= null)
			attributeToValue.put(Attr.maturity, component.getMaturity().toString());

		String jobID = component.getJobExecId();
		if (jobID!= null && jobID.length() > 0){
			attributeToValue.put(Attr.job_id, jobID);
			if(component.getJobStatus() != null)
				attributeToValue.put(Attr.job_status, component.getJobStatus().toString());
		}
		if (component.getUploadStatus()!= null)
			attributeToValue.put(Attr.upload_status, component.getUploadStatus().toString());

		// oracle_owned is always present. Parameter maps and the category map are turned into JSON
		// objects so they serialize as nested objects.
		attributeToValue.put(Attr.oracle_owned, new Boolean(component.isOracleOwned()));
		attributeToValue.put(Attr.component_params, JsonMaker.constructJsonObject(component.getCompParameters()));
		attributeToValue.put(Attr.revision_params, JsonMaker.constructJsonObject(component.getCompRevParameters()));

		Map<String, String> category = constructComponentCategory(component);
		if(category != null)
			attributeToValue.put(Attr.category, JsonMaker.constructJsonObject(category));

		if(component.getLastModifiedTime() != null){
			String updated = RestHelper.formateISO8601Date(component.getLastModifiedTime());
			attributeToValue.put(Attr.updated, updated);
		}

		// Descriptor and platform are gathered only for two pairings: the assembly subtype under
		// "Virtualization", and the other assembly subtype name under "Cloud", both compared
		// ignoring case. A component with no subtype has componenttype cleared above and never
		// qualifies.
		if (type != null && componenttype!= null && ((type.equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue()) && componenttype.equalsIgnoreCase("Virtualization"))
				|| (type.equalsIgnoreCase("Nimbula Assembly") && componenttype.equalsIgnoreCase("Cloud")))) {

			String ovfdescriptor = getOVFDescriptor(component);
			if(ovfdescriptor != null)
			{
				attributeToValue.put(Attr.ovfdescriptor, ovfdescriptor);
// A platform property missing from the descriptor is stored as null, and the check below treats it
// as absent. Parse failures are only logged, so the rest of the template is still returned.
Properties properties;
				try {
					properties = getAssemblyProductInfos(ovfdescriptor);
					attributeToValue.put(Attr.platform, properties.getProperty(Attr.platform.toString() ));
					attributeToValue.put(Attr.platformVersion, properties.getProperty(Attr.platformVersion.toString()));
				} catch (Exception productInfoExp) {
					logger.severe("Cannot determine assembly product info", productInfoExp);
				}


			}

			// Falls back to the NAME_TargetPlatform entity property, which setOvfDescriptor writes
			// when the template is created or updated.
			if (attributeToValue.get(Attr.platform) == null){
				String platform = getPlatform(component);  
				if(platform != null)
					attributeToValue.put(Attr.platform, platform);    
			}
		}

		if (isVerbose)
		{
			// Upload URLs are generated only for writeable file sets. A StorageException while
			// listing becomes a message, so the response still returns without the files
			// attribute.
			FileSet fileSet = component.getFileSet();
			if(fileSet != null)
			{
				try{
					Iterable<FileEntry> entries = fileSet.getFileEntries();
					boolean hasUploadUrl = fileSet instanceof WriteableFileSet;
					if(entries != null)
					{
						List<FileEntryResource> files = constructFiles(entries, hasUploadUrl, component.getUrn());
						attributeToValue.put(Attr.files, files);
					}
				}catch(StorageException exception){
					String errMsg = bundle.getString("EM-03625-32");
					String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
					addExceptionToMessages(msg, exception);
				}
			}    	
		}
	}

	//Returns the name, urn and description of the component's parent category, or null if it has none
	private Map<String, String> constructComponentCategory(Component component)
			throws ComponentException {
		URN categoryURN= component.getParentCategoryUrn();
		// A category URN that resolves to no category also gives null, so no category attribute is
		// emitted.
		if (categoryURN != null) { //if template has a category assigned in swlib.
			Map<String, String> category = new HashMap<String, String>();
			ComponentCategory componentCategory = componentManager.getCategory(categoryURN);
			if(componentCategory!=null){
				category.put("name", componentCategory.getDisplayName());
				category.put("urn", componentCategory.getUrn().toString());
				category.put("description", componentCategory.getDescription());
				return category;
			}else
				return null;
		}
		else
			return null;
	}

	/**
	 * The messages list is created lazily and stored under Attr.messages. Every message helper and
	 * generateResponseWithMessages share that same list. The message gets the given hint and text.
	 */
	private void addMessage(String hint, String text) {
		List<MessageResource> messages = (List<MessageResource>)getAttributeValue(Attr.messages.toString());
		if(messages == null){
			messages = new ArrayList<MessageResource>();
			attributeToValue.put(Attr.messages, messages);
		}
		MessageResource message = generateSingleMessage(hint, text);
		messages.add(message);
	}

	/**
	 * A RestServletException's messages are copied as they are, and the given text is not used for
	 * it. Any other exception becomes one message whose hint is the exception's message and whose
	 * text is the given text, plus a stack trace from RestHelper.getStackTrace with the limit
	 * 1000.
	 */
	private void addExceptionToMessages(String text, Exception exception) {
		List<MessageResource> messages = (List<MessageResource>)getAttributeValue(Attr.messages.toString());
		if(messages == null)
		{
			messages = new ArrayList<MessageResource>();
			attributeToValue.put(Attr.messages, messages);
		}
		if(exception instanceof RestServletException)
		{
			messages.addAll(((RestServletException)exception).getMessagesResource().getMessages());
		}else{
			MessageResource message = generateSingleMessage(exception.getMessage(), text);
			message.setAttribute(MessageResource.Attr.stack_trace, RestHelper.getStackTrace(exception, 1000));

			messages.add(message);
		}
	}

	/**               
	 * 
	 * Creates a resource for each file entry of a FileSet 
	 * (i.e. path, filename, size)
	 * 
	 * @param entries the file entries of the FileSet 
	 *                
	 * @param hasUploadURL whether an upload URL should be added for each file.
	 * 
	 * @param componentUrn the URN of the component owning the files
	 * @return the list of file entry resources 
	 * @throws RestServletException returns a rest error 
	 */
	private List<FileEntryResource> constructFiles(Iterable<FileEntry> entries, boolean hasUploadURL, URN componentUrn) throws RestServletException {

        // Null entries give an empty list, not null.
        List<FileEntryResource> list = new ArrayList<FileEntryResource>();
        if(entries == null)
        {
            return list;
        }

        for(Iterator<FileEntry> iterator = entries.iterator(); iterator.hasNext();)
        {
            FileEntry singleFile = iterator.next();
            FileEntryResource fileEntry = new FileEntryResource(singleFile);
            // A URL failure for one file adds a message naming that path and URN but keeps the
            // entry in the list without a URL. An IllegalArgumentException just leaves the URL
            // unset and adds no message.
            if(hasUploadURL){
                try{
                    String url = ComponentUtil.getFileEntryURL(componentUrn, singleFile.getPath());
                    fileEntry.setUrl(url);
                }  
                catch(ComponentException exception)
                {
                    //build specific file message
                    String errMsg = MessageFormat.format(bundle.getString("EM-03625-33"), singleFile.getPath(), componentUrn);
                    String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
                    addExceptionToMessages(msg, exception);
                }
                catch(IllegalArgumentException exception){
                    // No Url was generated for this FileEntry, it is ok not to show any
                }
            }
            list.add(fileEntry);
        }
        return list;
	}

	private List<TemplateResource> constructVersioneds(Component[] components) throws RestServletException
	{
		// Null slots are skipped. Order follows the array from getAllRevisions.
		List<TemplateResource> list = new ArrayList<TemplateResource>();
		for(int i=0; i<components.length; i++)
		{
			if(components[i] != null)
				list.add(new TemplateResource(components[i]));
		}
		return list;
	}

	//Mapping from SWLIB component state to template resource status
	private String getComponentStatus(Component component){
		// Identity comparisons against the StateType constants. A null state or an unmapped one
		// returns null, so initTemplate stores no status.
		StateType state = component.getStateType();
		if(state == StateType.DELETED)
			return Status.DELETED.toString();
		else if(state == StateType.INACTIVE)
			return Status.INACTIVE.toString();
		else if(state == StateType.INCOMPLETE)
			return Status.INCOMPLETE.toString();
		else if(state == StateType.OBSOLETED)
			return Status.OBSOLETED.toString();
		else if(state == StateType.READY)
		{
			// READY is refined by upload state, comparing codes rather than instances. Pending or
			// in progress reports UPLOADING, error reports UPLOADFAILURE, and any other code, or
			// no upload status, stays READY.
			UploadStatusType uploadStatus = component.getUploadStatus();
			if(uploadStatus != null)
			{
				if(uploadStatus.getCode() == UploadStatusType.getPending().getCode() || uploadStatus.getCode() == UploadStatusType.getProgress().getCode())
					return Status.UPLOADING.toString();
				if(uploadStatus.getCode() == UploadStatusType.getError().getCode())
					return Status.UPLOADFAILURE.toString();
			}
			return Status.READY.toString();
		}else
			return null;
	}

	private void setCompRevParameter(ComponentState componentState, String key, String value)
	{
		// Writes into the map object the state returns, with no setter call afterwards. It does
		// nothing when the map, key or value is null, so a null configuration value from
		// getConfiguration stores nothing.
		Map map = componentState.getCompRevParameters();
		if(map == null || key==null || value==null)
			return;
		map.put(key, value);
	}

	private String getOriginate(Component component)
	{
		return getCompRevParameter(component, Attr.originate.toString());
	}
	
	private String getCompRevParameter(Component component, String key)
	{
		// Values are returned through toString. A missing map or key gives null, so callers treat
		// "not stored" and "no parameters" alike.
		Map map = component.getCompRevParameters();
		if(map == null)
			return null;
		Object o = map.get(key);
		if(o != null)
			return o.toString();
		return null;
	}

	private String createURI(URN urn)
	{           
		// URL-encoding (UTF-8) keeps the URN within one path segment; for example ':' becomes
		// "%3A". If encoding fails, the raw URN is used. normalize() then removes dot segments
		// from the joined path.
		String urnString = urn.toString();
		try{
			urnString = URLEncoder.encode(urn.toString(),"UTF-8");
		} catch (Throwable exception)
		{
			//should never happen
		}
		URI uri = URI.create(LibraryUriSpace.templatesURI + "/" + urnString).normalize();
		return uri.toString();
	}

	private void setOvfDescriptor(ComponentState componentState, JsonObject object) throws RestServletException
	{
		// Doing nothing when the attribute is absent keeps the descriptor optional for both POST
		// and PUT.
		if(object.getAttributeValue(Attr.ovfdescriptor.toString()) == null)
			return;

		String ovfDescriptor = object.getAttributeValue(Attr.ovfdescriptor.toString()).toString();
		try {
      // The property setter is fetched, changed and set back, so the state holds the new
      // descriptor text before the platform step runs.
      PropertySetter propertySetter = componentState.getConfigurationProperties();
      propertySetter.setFromString(PROPERTY_OVFNAME, ovfDescriptor);
      componentState.setConfigurationProperties(propertySetter);
			Properties properties;
			try {
				// Failures while deriving the platform are only logged. The descriptor property
				// and attachment are still written, so the template is saved without a target
				// platform.
				properties = getAssemblyProductInfos(ovfDescriptor);
				if (properties.getProperty(Attr.platform.toString())!=null){
					//Record the target platform of the assembly in the entity property dictionary
					EntityPropertyDictionary ed = componentState.getEntityPropertyDictionary();
					// A state with no entity dictionary gets a new one from its subtype's
					// metadata, so the target platform can be recorded on a first save.
					if (ed == null) {
						ed = componentState.getSubtype().getMetadata().getEntityPropertyDictionary().newDictionary();
					}
					EntityPropertyType platform = ed.getType("NAME_TargetPlatform");
					EntityPropertyType newPlatform = ed.setInitialValue(platform, properties.getProperty(Attr.platform.toString()));
					ed.putType("NAME_TargetPlatform", newPlatform);
					componentState.setEntityPropertyDictionary(ed);
				}
			} catch (Exception exception) {
				logger.severe("Could not set component entity property", exception);
			}
		} catch (PropertyException exception) {
			String errMsg = bundle.getString("EM-03625-34");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		} catch (ComponentException exception) {
		  throw new RestServletException(Code.C500, "Encountered Exception During OVF Descriptor", exception);
    }

		//Besides the OVFDescriptor property, the descriptor is also added as an attachment
		try {
			// Encoded with HttpConstant.encoding, and getOVFDescriptor decodes with the same
			// charset. The old attachment is removed first so repeated updates leave one
			// attachment with this name.
			byte[] byteArray = ovfDescriptor.getBytes(HttpConstant.encoding);
			ByteArrayInputStream is = new ByteArrayInputStream(byteArray);
			componentState.removeAttachment(ATTACHMENT_OVFNAME);
			componentState.addAttachment(ATTACHMENT_OVFNAME, is, byteArray.length, "OVF", false);
		} catch (UnsupportedEncodingException exception) {
			String errMsg = bundle.getString("EM-03625-34");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		} catch (ComponentException exception) {
			String errMsg = bundle.getString("EM-03625-34");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}
	}
	
	private String getPlatform(Component component)
	{
		String platform = null;
		try {
			// Any exception, including a null dictionary, is turned into a message, and null is
			// returned. The caller then simply omits the platform.
			EntityPropertyDictionary epd = component.getEntityPropertyDictionary();
			EntityPropertyType ept = epd.getType("NAME_TargetPlatform");
			if (ept != null) {
				platform = (String) ept.getInitialValue();
			}
		} catch  (Exception exception) {
			String msg = MessageFormat.format(bundle.getString("EM-03626"), exception.getMessage());
			addExceptionToMessages(msg, exception);
		}
		return platform;
	}

	private String getOVFDescriptor(Component component)
	{
		String descriptor = null;
		Exception encounteredException = null;

		try{
			// The property is read first. Only a null property leads to the attachment search, and
			// the first attachment named descriptor.ovf wins.
			PropertyGetter propertyGetter = component.getConfigurationProperties();
			descriptor = propertyGetter.getAsString(PROPERTY_OVFNAME);
			if(descriptor == null)
			{
				//Fall back to reading the descriptor attachment
				Iterable<Attachment> attachments = component.getAttachments();
				if (attachments != null) {
					for (Attachment attachment : attachments) {
						if(attachment.getFileName() != null && attachment.getFileName().equals(ATTACHMENT_OVFNAME))
						{
							StringWriter sw = new StringWriter();
							// Reads the whole attachment as text in HttpConstant.encoding in
							// 1024-character chunks. Try-with-resources closes both streams even
							// when reading fails.
							try (InputStream in = attachment.getInputStream();
									BufferedReader br = new BufferedReader(new InputStreamReader(in, HttpConstant.encoding))) {
								char[] buffer = new char[1024];
								int n = 0;
								while ((n = br.read(buffer)) != -1) {
									sw.write(buffer, 0, n);
								}
							}
							descriptor = sw.toString();
							break;
						}
					}
				}
			}
		} 
		catch  (ComponentException exception) {
			//Custom message will be generated below based on if the exception exists
			encounteredException = exception;
		} 
		catch  (PropertyException exception) {
			encounteredException = exception;
		}
		catch (IOException exception) {
			encounteredException = exception;
		}

		// Any caught failure adds one message and returns whatever was found, usually null.
		// Callers such as needOvfdescriptorUpdate may therefore add messages as a side effect.
		if(encounteredException != null)
		{
			String msg = MessageFormat.format(bundle.getString("EM-03626"), encounteredException.getMessage());
			addExceptionToMessages(msg, encounteredException);
		}

		return descriptor;

	}

	private String getSharability(Component component)
	{
		return null;
	}

	public List<String> presentAttributes(){
		// Collects the present names, filtered by limitAttributes, and then walks Attr.values(),
		// so output order is declaration order. For example, keys {status, uri} give [uri,
		// status].
		Set<Attr> keys = attributeToValue.keySet();
		Iterator<Attr> iter = keys.iterator();
		List<String> keyNames = new ArrayList<String>();
		while(iter.hasNext()){
			String keyName = iter.next().toString();
			if(limitAttributes == null || limitAttributes.size() == 0 || limitAttributes.contains(keyName))
				keyNames.add(keyName);
		}

		List<String> presentedValues = new ArrayList<String>();
		for(Attr attr : Attr.values()){
			if(keyNames.contains(attr.toString()))
				presentedValues.add(attr.toString());
		}

		return presentedValues;
	}

	public Object getAttributeValue(String attributeName) 
	{
		if(attributeName == null)
			return null;
		Attr attr = null;
		try {
			// Names must match a constant exactly, case included. "URI" gives null while "uri"
			// works. Unknown or null names give null rather than an exception.
			attr = Enum.valueOf(Attr.class,  attributeName);
		} catch(IllegalArgumentException exception)
		{
			//unknown attribute
		}
		if(attr == null)
		{
			return null;
		}
		return attributeToValue.get(attr);
	}

	public String getContentType() 
	{
		return LibraryMediaType.Template.getMediaType();
	}

	public String getContentLocation() 
	{
		return (String)getAttributeValue(Attr.uri.toString());
	}

	/**
	 * The virtualization context is set up before dispatch for every method. Methods other than
	 * the four handled return null.
	 */
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
		AbstractCloudResource.initVirtualizationContext(request);

		switch(requestMethod) {

		case GET:
			return processGetRequest(request);
		case POST:
			return processPostRequest(request);
		case DELETE:
			return processDeleteRequest(request);
		case PUT:
			return processPutRequest(request);
		default:
			return null;
		}
	}

	protected RestResponse processPutRequest(HttpServletRequest request) throws RestServletException {
		//check to see if the contents were put to templates
		if(baseURI != LibraryUriSpace.templatesURI)
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-35"), baseURI, requestMethod, LibraryMediaType.Template, LibraryUriSpace.templatesURI);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		if(requestURI.toString().equals(""))
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-36"), requestMethod, LibraryMediaType.Template);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		try {
			setupComponentManagerAndSearchManager(request);

			//Step 1
			int[] code = new int[1];
			// The int array is an output parameter that starts at 0. A 1 or 2 set by the call
			// picks an error response, and 0 falls through with the latest revision.
			Component latestComponent = examineAndGetLatestComponent(code);

			switch(code[0])
			{
			case 1:
				//NO MATCHING PATH
				return generateTemplateNotFoundResponse(requestURI.toString());

			case 2:
				//NON-LATEST VERSION
				return generateTemplateVersionMismatchResponse(requestURI.toString(), latestComponent.getUrn().toString());

			default:
				break;
			} //FALL THROUGH, ASSUME WE GOT A LATEST COMPONENT

			// The state is built from the latest revision, so every change recorded in it applies
			// to that revision.
			ComponentState latestComponentState = new ComponentState(latestComponent);

			//Compare to latest version
			component = latestComponent; //done to ensure update have the latest component

			//Step 3 (OTHER STEPS WITHIN)
			JsonObject json = getJsonObjectFromRequest(request);
			// A null or unparsable body has already set the fatal flag and added a message.
			// Returning here keeps the null JSON away from examineComponentUpdateScope.
			if(encounteredFatalError)
			{
				return generateResponseWithMessages();
			}
			boolean shouldUpdate = false;
			boolean shouldRevision = false;
			boolean shouldReload = false;

			// Maps the scope to three flags: MODIFYNOVERSION updates in place, VERSIONNORELOAD
			// creates a new revision, and VERSIONRELOAD creates a revision and starts a new
			// upload. NOCHANGE leaves all three false, so nothing is written.
			Change change = examineComponentUpdateScope(json, latestComponent, latestComponentState);
			switch(change)
			{
			case MODIFYNOVERSION:
				shouldUpdate = true;
				break;
			case VERSIONNORELOAD:
				shouldUpdate = true;
				shouldRevision = true;
				break;
			case VERSIONRELOAD:
				shouldUpdate = true;
				shouldRevision = true;
				shouldReload = true;
				break;
			default:
				break;
			}
			if(encounteredFatalError)
			{
				return generateResponseWithMessages();
			}

			//Step 4
			if(shouldUpdate)
			{
				if(shouldReload){
					//Make sure the component is put into upload pending status - required to start upload
					latestComponentState.setUploadStatus(UploadStatusType.getPending().getKey().toString());
					latestComponentState.setStatus(StateType.INCOMPLETE);
				}   
				// The returned component, which is a new revision when shouldRevision is true, is
				// what the upload job and the response use.
				latestComponent = componentManager.updateComponent(latestComponentState, shouldRevision);

				if(shouldReload)
				{
					try
					{
						// Origin is read from the updated revision's parameters, which include an
						// originate change made in examineComponentUpdateScope. An unknown stored
						// value adds a message and sets the fatal flag with status 500.
						Originate origin = Enum.valueOf(Originate.class, getOriginate(latestComponent).toUpperCase(Locale.US));
						submitUploadJobForComponent(latestComponent, request, json, origin);
					}catch(IllegalArgumentException exception)
					{
						String errMsg = MessageFormat.format(bundle.getString("EM-03625-37"), getOriginate(latestComponent));
						String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
						addExceptionToMessages(msg, exception);
						encounteredFatalError = true;
						knownStatus = Code.C500;
					}

				}
			}

			//Step 5
			isVerbose = true;
			// Rebuilds the response attributes from the updated component, including revisions and
			// files.
			initTemplate(latestComponent);
		} catch (ComponentException exception) {
			String errMsg = bundle.getString("EM-03625-38");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}

		return RestResponse.createResponse(HttpConstant.Code.C200, null, this, this, null);

	}

	//Return the latest revision of the component on the main path
	//Return null if the component didn't exist (code will be 1)
	//Still return the result if the component wasn't the latest (code will be 2 for output)
	private Component examineAndGetLatestComponent(int[] code) throws RestServletException
	{
		// Searches without the latest-only flag, so any revision's URN is found.
		ComponentSummary exact = findComponentSummary(false);
		if(exact == null)
		{
			code[0] = 1;
			return null;
		}

		//Find the latest version of the component
		Component[] components = null;

		try{
			components = componentManager.getAllRevisions(exact.getUrn());
		}catch(ComponentException exception)
		{
			String errMsg = bundle.getString("EM-03625-39");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}

		//Make sure the component is the latest
		Component latest = components[0];
		for(int i = 1; i < components.length; i++)
		{
			if(VersionUtil.compareVersions(latest.getVersion(), components[i].getVersion()) < 0)
			{
				latest = components[i];
			}
		}

		// The code stays 0 when the requested revision is already the latest.
		if(!latest.getVersion().equals(exact.getVersion()))
		{
			code[0] = 2;
		}

		return latest;
	}

	/**
	 * Decides whether the component is updated in place, revisioned, or revisioned with a reload
	 * 
	 * @param json
	 * @param latestComponent
	 * @param latestComponentState
	 * @throws RestServletException
	 */
	protected Change examineComponentUpdateScope(JsonObject json, Component latestComponent, ComponentState latestComponentState) throws RestServletException
	{
		Change change = Change.NOCHANGE;


		// A component whose subtype is not the assembly type clears isAssembly, so entries added
		// later by populateWriteableFileSet get no .ova suffix.
		String subType = null;
		if(latestComponent.getSubtype() != null)
			subType = latestComponent.getSubtype().getInternalName();

		if (subType == null || !subType.equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue())){
			isAssembly = false;
		}

		Object o = json.getAttributeValue(Attr.description.toString());
		if(o != null)
		{	
			String description = o.toString();
			// A description that differs from the stored one, or any description when none is
			// stored, is an in-place change with no new revision.
			if(latestComponent.getDescription() == null || !description.equals(latestComponent.getDescription()))
			{
				latestComponentState.setDescription(description);
				change = Change.MODIFYNOVERSION;

			}

		}

		//Check Ovfdescriptor
		if(needOvfdescriptorUpdate(json, latestComponent, latestComponentState)){
			setOvfDescriptor(latestComponentState, json);
			change = Change.VERSIONNORELOAD;
		}    	


		// Checks that any given originate is a valid name. An invalid or non-string value sets the
		// fatal flag, and the originate block below is then skipped, so the valueOf inside it only
		// sees validated strings.
		evaluateEnumInputVariable(json, Attr.originate, Originate.class, false);
		Originate neworigin = null;

		//Check Originate
		Originate latestorigin = null;
		if (getOriginate(latestComponent) != null) {
			try {
				// An unreadable stored originate adds a message but does not set the fatal flag.
				// latestorigin stays null, so the originate block is skipped and neworigin stays
				// null.
				latestorigin = Enum.valueOf(Originate.class, getOriginate(latestComponent).toUpperCase(Locale.US));
			} catch (IllegalArgumentException exception) {
				String errMsg = MessageFormat.format(bundle.getString("EM-03625-40"), getOriginate(latestComponent));
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				addExceptionToMessages(msg, exception);
			}
		}

		if(!encounteredFatalError && latestorigin != null) {
			//If the user wants to update originate ...
			o = json.getAttributeValue(Attr.originate.toString());
			if(o != null) {
				
				neworigin = Enum.valueOf(Originate.class, o.toString().toUpperCase(Locale.US)); 

				//Verify that we can change this originate
				if(supportOriginateChange(neworigin, latestorigin))
				{
					//special case for emagent upload
					if(latestorigin == Originate.EMAGENT) {
						String oldAgentHost = getCompRevParameter(latestComponent, Configuration.agent_host.toString());
						String oldNamedCredential = getCompRevParameter(latestComponent, Configuration.named_credential.toString());

						String newAgentHost = getConfiguration(Configuration.agent_host, json);
						String newNamedCredential = getConfiguration(Configuration.named_credential, json);
						
						// New agent details count only when both host and credential are given.
						// One of them alone is ignored, and the stored pair is kept.
						if(newAgentHost != null && newNamedCredential != null) {							
							if (!newAgentHost.equals(oldAgentHost) 
									|| !newNamedCredential.equals(oldNamedCredential)) {
								setCompRevParameter(latestComponentState, Configuration.agent_host.toString(), newAgentHost);
								setCompRevParameter(latestComponentState, Configuration.named_credential.toString(), newNamedCredential);
								change = Change.VERSIONNORELOAD;				
							}
						}
					}

					//Set originate if it has changed
					if(neworigin != latestorigin) {				
						setCompRevParameter(latestComponentState, Attr.originate.toString(), neworigin.toString());		
						change = Change.VERSIONRELOAD;
					}
				}
				else
				{
					//Changing from/to REFERENCED is not supported
					String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-41"), Originate.HTTP, Originate.EMAGENT);
					String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-42"), latestorigin, neworigin);
					addMessage(errMsg1, errMsg2);
					encounteredFatalError = true;
					knownStatus = Code.C400;
				}
			} else {
				//Originate wasn't specified, keep the current originate
				neworigin = latestorigin;
			}
		}

		//Check reload
		boolean reload = configurationContainsReload(json);
		// An explicit reload configuration forces a new revision with upload even when nothing
		// else changed.
		if(!encounteredFatalError && reload){
			change = Change.VERSIONRELOAD;
		}

		//Check for file updates
		if(!encounteredFatalError){
		try{
			FileSet fileSet = latestComponent.getFileSet();
			// The new empty file set follows the chosen origin; a null neworigin gives a writeable
			// one. needFileSetUpdate adds the reference entries to both the current set and this
			// new set.
			FileSet newFileSet = generateNewFileSet(neworigin);
			if(needFileSetUpdate(fileSet, neworigin, json, newFileSet) || reload){
				// REFERENCED files point at external URLs, so replacing them needs no upload. Note
				// that this assignment also replaces a VERSIONRELOAD chosen above.
				if (neworigin == Originate.REFERENCED) 
					change = Change.VERSIONNORELOAD;
				else 
					change = Change.VERSIONRELOAD;
				latestComponentState.setFileSet(newFileSet);
			}
		}catch(ComponentException exception) {
			String errMsg = bundle.getString("EM-03625-43");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);            	
			addExceptionToMessages(msg, exception);
			encounteredFatalError = true;
			knownStatus = Code.C500;
		}}
		return change;
	}

	//Generates an empty FileSet: read-only for REFERENCED, writeable otherwise
	private FileSet generateNewFileSet(Originate origin) throws RestServletException{
		StorageManager storageManager = null;

		try{
			// Storage manager failures become 500 errors, so the caller never receives a null file
			// set.
			storageManager = StorageManagerFactory.getInstance().getStorageManager();
		}catch(StorageException exception){
			String errMsg = bundle.getString("EM-03625-44");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}

		try{
			FileSet fs = null;
			// REFERENCED needs the HTTP storage plugin and its default location. Any other origin,
			// including null, needs writeable storage to be configured. A missing prerequisite is
			// a 500 with its own message.
			if(origin == Originate.REFERENCED)
			{
				//Make sure the HTTP plugin has been configured
				StoragePlugin storagePlugin = storageManager.getStoragePlugin(StoragePluginType.HTTP);
				if(storagePlugin == null)
				{
					String errMsg = MessageFormat.format(bundle.getString("EM-03625-45"), StoragePluginType.HTTP);
					String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
					throw new RestServletException(Code.C500, msg);
				}
				StorageLocation storageLocation = getLocationForAssembly(storagePlugin);
				if(storageLocation == null)
				{
					String errMsg = MessageFormat.format(bundle.getString("EM-03625-46"), storagePlugin.getDisplayName());
					String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
					throw new RestServletException(Code.C500, msg);
				}
				fs = (ReadOnlyFileSet)storageManager.newReadOnlyFileSet(StoragePluginType.HTTP, storageLocation.getName());	
			}
			else
			{
				if(!storageManager.isWriteableStorageConfigured())
				{
					String errMsg = bundle.getString("EM-03625-47");
					String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
					throw new RestServletException(Code.C500, msg);
				}
				fs = (WriteableFileSet)storageManager.newDefaultWriteableFileSet();
			}
			return fs;
		}catch(StorageException exception){
			String errMsg = bundle.getString("EM-03625-48");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}
	}

	private boolean needFileSetUpdate(FileSet fs, Originate origin, JsonObject object, FileSet copy) throws RestServletException{
		// A missing or empty referencefiles list means no file change, so the current file set is
		// kept.
		Object file = object.getAttributeValue(Attr.referencefiles.toString());

		if((file == null) || (((List) file).size() == 0)){
			//no reference files specified
			return false;
		}

		List<String> filesAdded = new ArrayList<String>();
		if(origin == Originate.REFERENCED){
			try{
				//Populates both the existing fileset and the copy, recording entries not yet present
				populateReadOnlyFileSet((ReadOnlyFileSet)fs, (List)file, filesAdded, (ReadOnlyFileSet)copy);
			}catch(StorageException exception){
				String errMsg = bundle.getString("EM-03625-49");
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg, exception);
			}

			if(filesAdded.size() > 0) 
				return true;
			else 
				return false;
		} 
		else 
		{//else originate is emagent or http
			try
			{
				//Populates both the existing fileset and the copy, recording entries not yet present
				populateWriteableFileSet((WriteableFileSet)fs, object, filesAdded, (WriteableFileSet)copy);
			}
			catch(StorageException exception)
			{
				String errMsg = bundle.getString("EM-03625-50");
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg, exception);
			}

			if(filesAdded.size() > 0){ 
				return true;
			} 
			else 
				return false;
		}
	}

	private boolean needOvfdescriptorUpdate(JsonObject object, Component latestComponent, ComponentState latestComponentState){
		// Reading the stored descriptor may add messages through getOVFDescriptor. A request
		// without a descriptor never triggers an update.
		String latestOvfDescriptor = getOVFDescriptor(latestComponent);
		String newOvfDescriptor = (String) object.getAttributeValue(Attr.ovfdescriptor.toString());

		if (newOvfDescriptor != null){
			if (latestOvfDescriptor == null)

				return  true;
			if (latestOvfDescriptor.length() != newOvfDescriptor.length())
				return  true;
			if (!latestOvfDescriptor.equals(newOvfDescriptor))
				return true;

		}
    return false;
	}

	//Changes from/to REFERENCED are not supported
	private boolean supportOriginateChange(Originate changeto, Originate changefrom ) {

		// Transition table: EMAGENT and HTTP may swap or stay the same, and REFERENCED may only
		// stay REFERENCED. Every mixed move involving REFERENCED returns false.
		switch(changeto) {
		case EMAGENT:
			if (changefrom == Originate.REFERENCED)
				return false;
			break;
		case HTTP:
			if (changefrom == Originate.REFERENCED)
				return false;
			break;
		case REFERENCED:
			if (changefrom == Originate.HTTP ||changefrom == Originate.EMAGENT)
				return false;
			break;
		}
		return true;
	}

	protected RestResponse processDeleteRequest(HttpServletRequest request) throws RestServletException {
		//Step 1
		//Make sure that they actually deleted from the templates space
		if(baseURI != LibraryUriSpace.templatesURI)
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-51"), baseURI, requestMethod, LibraryMediaType.Template, LibraryUriSpace.templatesURI);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		//Make sure they at least specified a urn
		if(requestURI.toString().equals(""))
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-52"), requestMethod, LibraryMediaType.Template);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		try {
			//Step 2
			setupComponentManagerAndSearchManager(request);

			//Step 3
			componentSummary = findComponentSummary(false);
			if(componentSummary == null)
			{
				return generateTemplateNotFoundResponse(requestURI.toString());
			}

			//Step 4
			componentManager.deleteComponent(componentSummary.getUrn());

		} catch (ComponentSecurityException exception) {
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-53"), requestURI);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C403, msg, exception);
		}catch (ComponentException exception) {
			String errMsg = bundle.getString("EM-03625-54");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}

		// A successful delete answers 200 with no body.
		return RestResponse.createResponse(HttpConstant.Code.C200, null, null, null, null);
	}

	protected RestResponse processGetRequest(HttpServletRequest request) throws RestServletException {
		//Make sure the request targets the templates space
		if(baseURI != LibraryUriSpace.templatesURI)
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-55"), baseURI, requestMethod, LibraryMediaType.Template, LibraryUriSpace.templatesURI);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		//Make sure they at least specified a urn
		if(requestURI.toString().equals(""))
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-56"), requestMethod, LibraryMediaType.Template);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		// After the URI checks, getTemplate does the lookup and fills the full verbose view.
		return getTemplate(request);
	}

	protected RestResponse processPostRequest(HttpServletRequest request) throws RestServletException {
		//Make sure they posted to the templates space
		if(baseURI != LibraryUriSpace.templatesURI && baseURI != LibraryUriSpace.baseURI)
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-57"), baseURI, LibraryMediaType.Template, LibraryUriSpace.templatesURI, LibraryUriSpace.baseURI);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		//Make sure they didn't post to a specific resource URI
		if(!requestURI.toString().equals(""))
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-115"), request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI), LibraryMediaType.Template);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}

		JsonObject object = null;
		try {
			//Step 1
			object = getJsonObjectFromRequest(request);
			// A null object means parsing already failed and was recorded. Validation failures
			// have added their own messages.
			if(object == null || !validateObjectForPost(object))
			{
				//Messages for this step have already been generated
				encounteredFatalError = true;
			}
			else
			{
			//Step 2
				Originate origin = Enum.valueOf(Originate.class, object.getAttributeValue(Attr.originate.toString()).toString().toUpperCase(Locale.US));

				//Step 3
				Component component = createCommonComponent(object, request, origin);

				//Step 4
				if( origin == Originate.EMAGENT || origin == Originate.HTTP)
				{
					submitUploadJobForComponent(component, request, object, origin);
				}

				//Step 5
				isVerbose = true;
				// Rebuilds the attributes from the new component. A status set by the upload
				// submission is kept by initTemplate.
				initTemplate(component);
			}
		} catch (ComponentException exception) {
			// Component failures are reported as messages with status 500 rather than thrown, so
			// the caller always gets a message body.
			encounteredFatalError = true;
			knownStatus = Code.C500;
			String errMsg = bundle.getString("EM-03625-58");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			addExceptionToMessages(msg, exception);
		}

		//At this point we can return the template OR message(s)
		if(encounteredFatalError)
			return generateResponseWithMessages();

		return RestResponse.createResponse(HttpConstant.Code.C200, null, this, this, null);
	}

	private void submitUploadJobForComponent(Component component, HttpServletRequest request, JsonObject object, Originate originate)
	{
		// Upload failures never throw from here. Each branch records the outcome in the status
		// attribute and messages instead.
		switch(originate)
		{
		case HTTP:
			submitHttpUploadJobForComponent(component, request, object);
			break;
		case EMAGENT:
			submitEMAgentUploadJobForComponent(component, request, object);
			break;
		case REFERENCED:
		default:
			break;
		}
	}

	private boolean configurationContainsReload(JsonObject object)
	{
		String reload = getConfiguration(Configuration.reload, object);
		if(reload != null) {
			// Accepts "yes", "y", "true" or "t" ignoring case. Any other value, or none, means no
			// reload.
			return  reload.equalsIgnoreCase("yes") || reload.equalsIgnoreCase("y") || reload.equalsIgnoreCase("true") || reload.equalsIgnoreCase("t");
		}
		else return false;
	}

	//Configurations are a list of [name, value] pairs
	private String getConfiguration(Configuration config, JsonObject object)
	{
		// The first matching pair wins. Items that are not lists or have fewer than two elements
		// are skipped, and the value is returned through toString. For example,
		// [["reload","Y"],["agent_host","h1"]] gives "h1" for agent_host.
		List configurations = (List)object.getAttributeValue(Attr.configurations.toString());
		if(configurations == null)
			return null;

		for(int i = 0; i < configurations.size(); i++)
		{
			Object listItem = configurations.get(i);
			if(listItem instanceof List)
			{
				List configuration = (List) listItem;
				if(configuration != null && configuration.size() >= 2 &&
						configuration.get(0).toString().equalsIgnoreCase(config.toString()))
				{
					return configuration.get(1).toString();
				}
			}	
		}
		return null;
	}

	private void submitHttpUploadJobForComponent(Component component, HttpServletRequest request, JsonObject object)
	{
		// The outcome is recorded rather than thrown: UPLOADFAILURE with a message on failure,
		// UPLOADING on success.
		try{
			submitSwlibHttpUploadFilesJob(component, request, object);
		}catch(RestServletException exception)
		{
			String errMsg = bundle.getString("EM-03625-59");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			addExceptionToMessages(msg, exception);
			attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());
			return;
		}
		attributeToValue.put(Attr.status, Status.UPLOADING.toString());
	}
	
	private void submitEMAgentUploadJobForComponent(Component component, HttpServletRequest request, JsonObject object)
	{
		List configurations = (List)object.getAttributeValue(Attr.configurations.toString());
		// A body without configurations fails straight away, even though host and credential could
		// come from stored parameters below.
		if (configurations == null) {
			String errMsg1 = bundle.getString("EM-03625-60");
			String errMsg2 = bundle.getString("EM-03625-61");
			addMessage(errMsg1, errMsg2);
			attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());   
			return;
		}
		// Host and credential fall back to the revision parameters stored at creation, so a PUT
		// reload can omit them.
		String hostname = getConfiguration(Configuration.agent_host, object);
		if (hostname == null) {
			hostname = getCompRevParameter(component, Configuration.agent_host.toString());
		}
		String credentialname = getConfiguration(Configuration.named_credential, object);
		if (credentialname == null) {
			credentialname = getCompRevParameter(component, Configuration.named_credential.toString());
		}
		
		if(hostname == null) {
			String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-62"), Configuration.agent_host, Attr.configurations);
			String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-63"), Configuration.agent_host, Attr.configurations);
			addMessage(errMsg1, errMsg2);
			attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());   
			return;
		}

		if(credentialname == null) {
			String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-64"), Configuration.named_credential, Attr.configurations);
			String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-65"), Configuration.named_credential, Attr.configurations);
			addMessage(errMsg1, errMsg2);
			attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());   
			return;
		}

		String credentialGUID;
		try {
			// The credential name is resolved to a GUID for the host. Lookup or context failures
			// mark the upload as failed without throwing.
			credentialGUID = getEMCredentialGUID(hostname, credentialname, request);
		} catch (EMCredentialException exception) {
			String errMsg = bundle.getString("EM-03625-66");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			addExceptionToMessages(msg, exception);
			attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());   
			return;
		} catch (RestServletException exception) {
			String errMsg = bundle.getString("EM-03625-67");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			addExceptionToMessages(msg, exception);
			attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());   
			return;
		}
		
	    try{
	    	// The error is added to messages rather than thrown, so the response still shows the
	    	// upload status and files.
	    	submitSwlibEMAgentUploadFilesJob(credentialGUID, hostname, component, request, object);
	    }catch(RestServletException exception)
	    {
	    	String errMsg = bundle.getString("EM-03625-68");
	    	String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
	    	//Rather than exit here, still report back results of UploadStatus/Files so user knows what happened
	    	addExceptionToMessages(msg, exception);
	    	attributeToValue.put(Attr.status, Status.UPLOADFAILURE.toString());   
	    	logger.severe("Cannot submit Software Library EM Agent Upload Job", exception);
	    	return;
	    }
	    attributeToValue.put(Attr.status, Status.UPLOADING.toString());   
	}

	private void submitSwlibHttpUploadFilesJob(Component component, HttpServletRequest request, JsonObject object) throws RestServletException{
		List<String> entryPaths = new ArrayList<String>();
		List<String> sourcePaths = new ArrayList<String>();

		// Fills two parallel lists where index i pairs an entry path with its source, so both
		// lists always have the same length.
		populateReferenceFilesList(object, entryPaths, sourcePaths);
		Map<String, FileEntryURLUploadInfo> pathMap = new HashMap<String, FileEntryURLUploadInfo>();
		try
		{
			FileTransferManager fileTransferManager = FileTransferManagerFactory.getInstance().getFileTransferManager();
			String subType = null;
			if(component.getSubtype() != null){
				subType =   component.getSubtype().getInternalName();
			}
			for(int i=0; i<sourcePaths.size(); i++){
				String entryPath = entryPaths.get(i);
				// Assembly entries get a .ova suffix, matching the suffix populateWriteableFileSet
				// gives the file set entries.
				if (subType != null && subType.equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue())) {
					if (!entryPath.endsWith(".ova"))
						entryPath += ".ova"; // assembly entries must have a .ova extension
				}
				// Each source must parse as a java.net.URL. A bad one aborts the whole job with a
				// 400. Two sources with the same entry path collide in the map, and the last one
				// wins.
				pathMap.put(entryPath, fileTransferManager.createFileEntryURLUploadInfo(entryPath, (new URL(sourcePaths.get(i))), -1, null, DEFAULT_CONTENTTYPE));
			}

			//Initiate the upload
			String[] jobInfo = fileTransferManager.submitUploadJob(fileTransferManager.createFileSetURLUploadInfo(component.getUrn(), pathMap, null, null, null));
			// The two returned job values go into an informational message. The upload itself runs
			// as a library job outside this request.
			String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-69"), jobInfo[1], jobInfo[0]);
			String errMsg2 = bundle.getString("EM-03625-70");
			addMessage(errMsg1, errMsg2);

		} catch(TransferException exception){
			String errMsg = bundle.getString("EM-03625-71");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		} catch  (MalformedURLException exception) {
			String errMsg = bundle.getString("EM-03625-72");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg, exception);
		}
	}

	private void submitSwlibEMAgentUploadFilesJob(String credentialGUID, String hostname, Component component, HttpServletRequest request, JsonObject object) throws RestServletException
	{
		List<String> entryPaths = new ArrayList<String>();
		List<String> sourcePaths = new ArrayList<String>();

		// Same pairing as the HTTP upload, but sources are passed as plain location strings and
		// the job also receives the agent host and credential GUID.
		populateReferenceFilesList(object, entryPaths, sourcePaths);
		Map<String, FileEntryLocationUploadInfo> pathMap = new HashMap<String, FileEntryLocationUploadInfo>();
		try
		{
			FileTransferManager fileTransferManager = FileTransferManagerFactory.getInstance().getFileTransferManager();
			String subType = null;
			if(component.getSubtype() != null){
				subType =   component.getSubtype().getInternalName();
			}
			for(int i=0; i<sourcePaths.size(); i++){
				String entryPath = entryPaths.get(i);
				if (subType != null && subType.equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue())) {
					if (!entryPath.endsWith(".ova"))
						entryPath += ".ova"; // assembly entries must have a .ova extension
				}
				pathMap.put(entryPath, fileTransferManager.createFileEntryLocationUploadInfo(entryPath, sourcePaths.get(i), -1, null,DEFAULT_CONTENTTYPE));
			}

			//Initiate the upload
			String[] jobInfo = fileTransferManager.submitUploadJobEx(fileTransferManager.createFileSetLocationUploadInfo(component.getUrn(), pathMap, hostname, credentialGUID, null, null, null));
			String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-73"), jobInfo[1], jobInfo[0]);
			String errMsg2 = bundle.getString("EM-03625-74");
			addMessage(errMsg1, errMsg2);
		} catch(TransferException exception){
			logger.severe("Cannot submit EM SWLIB upload job", exception);
			String errMsg = bundle.getString("EM-03625-75");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		} 
	}

	private void populateReferenceFilesList(JsonObject object, List<String> entryPaths, List<String> sourcePaths) throws RestServletException {
		// A missing referencefiles attribute, or one that is not a list, is a 400. Items that are
		// not lists or are empty are skipped silently.
		Object value = object.getAttributeValue(Attr.referencefiles.toString());
		if(value == null){
			String errMsg = bundle.getString("EM-03625-76");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}
		if(value instanceof List)
		{
			List files = (List)value;
			for(int i = 0; i < files.size(); i++)
			{
				Object item = files.get(i);
				if(item != null && item instanceof List)
				{
					List file = (List) item;
					String source=null, entry=null;
					if(file != null && file.size() >= 1)
					{
						source = (String) file.get(0);
						//Use source for entry if a second array element is not specified
						entry = source;

						if(file.size() >= 2 && ((String) file.get(1)).length() > 0)
							entry = (String) file.get(1);
						else
						{
							entry = determinePath(source);
							if(entry == null || entry.length() == 0)
							{
								String errMsg = MessageFormat.format(bundle.getString("EM-03625-77"), source);
								String msg  = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
								throw new RestServletException(Code.C400, msg);
							}
						}

						// An explicitly empty second element falls back to the
						// source path above.
						if(entry.charAt(0) == '/')
							entry = entry.substring(1);
						entryPaths.add(entry);
						sourcePaths.add(source);
					}
				}
			}
		}else{
			String errMsg = bundle.getString("EM-03625-78");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}
	}
	/**
	 * @param hostname
	 * @param credentialname
	 * @param request
	 * @return The EMCredential GUID given host name and credential name
	 * @throws EMCredentialException
	 * @throws RestServletException
	 */
	private String getEMCredentialGUID(String hostname, String credentialname, HttpServletRequest request) throws EMCredentialException, RestServletException
	{
		// Called for its check only: a session without a security context throws before the
		// credential service is used.
		getSecurityContext(request);
		EMCredentialService credentialService = EMSecurityContext.getCredentialService();
        // Searches named credentials on the host target. The name is then compared ignoring case,
        // and the first match supplies the GUID. No match throws CredentialNotFound.
        List<EMCredentialInfo> credentialList = credentialService.searchNamedCredentials("TARGETS",
        		hostname, "host", "host", null, credentialname);
		for(EMCredentialInfo info : credentialList) {
			if(info.getCredName().equalsIgnoreCase(credentialname))
				return info.getCredentialGuid();
		}
		throw new EMCredentialException(EMCredentialException.ErrorCode.CredentialNotFound, "");

	}

	private JsonObject getJsonObjectFromRequest(HttpServletRequest request)
	{
		JsonObject object = null;
		try {
			// Parse failures return null after setting the fatal flag: 500 for read errors and
			// other JSON errors, 400 for syntax errors. Callers check the flag or the null.
			object = JsonParser.parseContent(request.getInputStream());
		} catch (IOException exception) {
			encounteredFatalError = true;
			knownStatus = Code.C500;
			String msg = bundle.getString("EM-03625-79");
			addExceptionToMessages(msg, exception);
		} catch (JsonSyntaxException exception) {
			encounteredFatalError = true;
			knownStatus = Code.C400;
			addExceptionToMessages("Request content could not be parsed", exception);
		} catch (JsonException exception) {
			encounteredFatalError = true;
			knownStatus = Code.C500;
			String msg = bundle.getString("EM-03625-80");
			addExceptionToMessages(msg, exception);
		}
		return object;
	}

	private Component createCommonComponent(JsonObject object, HttpServletRequest request, Originate origin) throws ComponentException, RestServletException {
		// The managers are stored in fields because later steps, including the final initTemplate,
		// use componentManager.
		initLibraryProvisionContext(request);

		ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
		if(componentManagerFactory == null)
		{
			String errMsg = bundle.getString("EM-03625-81");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}

		searchManager = componentManagerFactory.getSearchManager();
		if(searchManager == null)
		{
			String errMsg = bundle.getString("EM-03625-82");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}

		componentManager = componentManagerFactory.getComponentManager();
		if(componentManager == null)
		{
			String errMsg = bundle.getString("EM-03625-83");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}

		try{
			// The file set type follows the origin and is created before the component state, so
			// storage problems stop creation early.
			FileSet fs = generateNewFileSet(origin);

			ComponentCategory category = getReferenceCategory();

			// New templates always go into the category resolved by getReferenceCategory. A null
			// category is a 500.
			if(category == null)
			{
				String errMsg = MessageFormat.format(bundle.getString("EM-03625-84"), "CloudSSA");
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg);
			}

			Object attributeType = object.getAttributeValue(Attr.type.toString());

			Object attributeComponentType = object.getAttributeValue(Attr.componenttype.toString());

			if (object.getAttributeValue(Attr.ovfdescriptor.toString())!=null){
				String ovfDescriptor = object.getAttributeValue(Attr.ovfdescriptor.toString()).toString();

				Properties properties;
					try {
						// When the descriptor's platform matches a particular name ignoring case
						// and its version is not "1.0.0", the requested type pair is replaced with
						// the other assembly subtype under "Cloud". A descriptor that cannot be
						// parsed is a 400.
						properties = getAssemblyProductInfos(ovfDescriptor);
								
            //Exalogic assemblies other than version 1.0.0 are created as Nimbula assemblies
            if ("exalogic".equalsIgnoreCase(properties.getProperty(Attr.platform.toString()))
                && !("1.0.0".equals(properties.getProperty(Attr.platformVersion.toString()))))
            {
              attributeType = "Nimbula Assembly";
              attributeComponentType = "Cloud";
            }
        } catch (Exception productInfoException) {
            logger.severe("Could not determine product information", productInfoException);
            throw new RestServletException(Code.C400, "Could not determine product information given the OVF Descriptor", productInfoException);
        }
				}

			ComponentState componentState = null;

			try
			{
				// An exception from state creation means an unusable type pair and answers 400. A
				// null state answers 500 below.
				componentState = LibraryProvisionContext.generateComponentState(attributeComponentType, attributeType);
			} catch(Exception csException)
			{
				
		        throw new RestServletException(Code.C400, MessageFormat.format(bundle.getString(
		        		"EM-03625-127"), new Object[] 
		        				{
		        			 attributeComponentType, attributeType

		        				}), csException);

				
			}
			if(componentState == null)
			{
				String errMsg = MessageFormat.format(bundle.getString("EM-03625-126"), attributeComponentType, attributeType);
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg);
			}

			//Name attribute is required
			componentState.setDisplayName(object.getAttributeValue(Attr.name.toString()).toString());
			componentState.setParentUrn(category.getUrn());

			// Uses the possibly replaced type, so an assembly switched to the other subtype clears
			// isAssembly and gets no .ova suffix.
			if (attributeType == null ||
					!attributeType.toString().equalsIgnoreCase(VtSwlibComponentType.ASSEMBLY.getValue())){
				isAssembly = false;
			}

			List referenceFiles = (List) object.getAttributeValue(Attr.referencefiles.toString());
			//Populate the filesets using the reference files
			if(origin == Originate.REFERENCED)
				populateReadOnlyFileSet((ReadOnlyFileSet)fs, referenceFiles);
			else //else HTTP or EMAGENT
				populateWriteableFileSet((WriteableFileSet)fs, object);

			componentState.setFileSet(fs);
			setCompRevParameter(componentState, Attr.originate.toString(), origin.toString());	

			//Keep the agent host and named credential for later uploads
			if(origin == Originate.EMAGENT){
				// Stores the agent details so a later reload can reuse them when the request omits
				// them. Null values are simply not stored.
				setCompRevParameter(componentState, Configuration.agent_host.toString(), getConfiguration(Configuration.agent_host, object));
				setCompRevParameter(componentState, Configuration.named_credential.toString(), getConfiguration(Configuration.named_credential, object));
			}

			componentState.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
			// REFERENCED templates are usable at once: READY, with no upload needed. Uploaded ones
			// start INCOMPLETE and pending until the job finishes.
			if (origin == Originate.REFERENCED){
				componentState.setUploadStatus(UploadStatusType.getNotRequired().getKey().toString());
				componentState.setStatus(StateType.READY);
			}
			else{ // HTTP or EMAGENT
				componentState.setUploadStatus(UploadStatusType.getPending().getKey().toString());
				componentState.setStatus(StateType.INCOMPLETE);
			}

			//Description is optional
			if(object.getAttributeValue(Attr.description.toString()) != null)
				componentState.setDescription(object.getAttributeValue(Attr.description.toString()).toString());

			//OVFDescriptor is optional
			setOvfDescriptor(componentState, object);
			
			// setOvfDescriptor runs last, after the subtype is set, because it may build the
			// entity dictionary from the subtype's metadata.
			return componentManager.newComponent(componentState);
		}catch(StorageException exception){
			String errMsg = bundle.getString("EM-03625-85");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}catch(ComponentException exception){
			String errMsg = bundle.getString("EM-03625-86");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}
	}

	private void populateWriteableFileSet(WriteableFileSet fs, JsonObject object) throws StorageException, RestServletException{
		// Creation form with no change tracking and no second file set.
		populateWriteableFileSet(fs, object, null, null);
	}

	private void populateWriteableFileSet(WriteableFileSet fs, JsonObject object, List<String> filesAdded, WriteableFileSet copy) throws StorageException, RestServletException{
		List<String> entryPaths = new ArrayList<String>();
		List<String> sourcePaths = new ArrayList<String>();
		populateReferenceFilesList(object, entryPaths, sourcePaths);
		// Each entry gets ".ova" when isAssembly is set, so "dir/a" becomes "dir/a.ova". A path is
		// recorded in filesAdded only if it is absent before being added, and the copy receives
		// the same entries.
		for(String path : entryPaths){
			if (isAssembly) {
				if (!path.endsWith(".ova"))
					path += ".ova"; // assembly entries must have a .ova extension
			}
			//Writeable file sets take relative paths as entry names
			if(filesAdded != null && fs.getFileEntry(path) == null)
				filesAdded.add(path);
			fs.addFileEntry(path);
			if(copy != null)
				copy.addFileEntry(path);
		}
	}

	//Returns the path part of a URL, or the given string if it is not a URL
	private String determinePath(String path){
		try{
			URL url = new URL(path);
			URI uri = url.toURI().normalize();
			return uri.getPath();
		}catch(MalformedURLException exception){
			//not a URL
			return path;
		} catch (URISyntaxException exception) {
			return path;
		}
	}

	private void populateReadOnlyFileSet(ReadOnlyFileSet fs, List referenceFiles) throws StorageException, RestServletException{
		// Creation form with no change tracking and no second file set.
		populateReadOnlyFileSet(fs, referenceFiles, null, null);
	}

	private void populateReadOnlyFileSet(ReadOnlyFileSet fs, List referenceFiles, List<String> filesAdded, ReadOnlyFileSet copy) throws StorageException, RestServletException{
		List<String[]> files = getReferencedReferenceFiles(referenceFiles);
		for(String[] file : files)
		{
			// Each entry is added with its URL, its storage-relative path and its content type.
			// filesAdded is keyed by the URL, checked before the add. An IllegalArgumentException
			// from the file set is reported as a 400.
			if(file.length >= 3)
			{
				try
				{
					if(filesAdded != null && fs.getFileEntry(file[0]) == null)
						filesAdded.add(file[0]);
					fs.addFileEntry(file[0], file[1], file[2], false);
					if(copy != null)
						copy.addFileEntry(file[0], file[1], file[2], false);
				}catch(IllegalArgumentException exception)
				{
					String errMsg = bundle.getString("EM-03625-87");
					String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
					throw new RestServletException(Code.C400, msg, exception);
				}
			}
		}
	}

	/* returns a List of Arrays of URL<String(0), Entry path String[1], Content Type String[2]>*/
	private List<String[]> getReferencedReferenceFiles(List referenceFiles)
	{
		// Each item gives [url, path, content type]. An empty second element falls back to the
		// URL, and an empty third element keeps the current content type. Empty items are skipped.
		String contentType = DEFAULT_CONTENTTYPE;
		List<String[]> files = new ArrayList<String[]>();
		for(Object o : referenceFiles)
		{
			List file = (List)o;
			int size = file.size();
			if(size >= 1)
			{
				String path = (String) file.get(0);
				String storageRelative = path;
				if(size >= 2)
				{
					storageRelative = (String) file.get(1);
					if(storageRelative.length() == 0)
						storageRelative = path;

					if (size >= 3) {
						if (((String) file.get(2)).length() > 0)
							contentType = (String) file.get(2);
					}
				}
			    String[] fileParts = new String[3];
			    fileParts[0] = path;
			    fileParts[1] = storageRelative;
			    fileParts[2] = contentType;
			    files.add(fileParts);

			}
		}
		return files;
	}

	//Returns the CloudSSA category that new templates are placed in
	private ComponentCategory getReferenceCategory() throws RestServletException {
		try {
			ComponentCategory category = SsaSwlibUtil.getComponentCategory(componentManager, 
							"CloudSSA", "CloudSSA", 
							"CloudSSA", null, false);
			return category;
		} catch(ComponentException exception) {
			String errMsg = bundle.getString("EM-03625-88");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}
	}

	private RestResponse storagePluginNotFoundResponse(StoragePluginType type)
	{
		// Builds a 500 response with one message whose hint and text both name the plugin type.
		String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-89"), type);
		String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-90"), type);
		return generateSingleMessageResponse(errMsg1, errMsg2, Code.C500);
	}

	private RestResponse storageLocationNotFoundResponse(String pluginName)
	{
		// Builds a 500 response with one message whose hint and text both name the plugin.
		String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-91"), pluginName);
		String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-92"), pluginName);
		return generateSingleMessageResponse(errMsg1, errMsg2, Code.C500);
	}

	private StorageLocation getLocationForAssembly(StoragePlugin storagePlugin) throws StorageException
	{
		// A plugin with no default location name gives null, and generateNewFileSet reports that
		// as a 500.
		String locationName = storagePlugin.getDefaultStorageLocationName();
		if(locationName != null)
			return storagePlugin.getStorageLocation(locationName);
		else
			return null;
	}

	private boolean validateObjectForPost(JsonObject object) throws RestServletException{
		//Mandatory attributes must be present
		ArrayList<Attr> missingAttributes = new ArrayList<Attr>();
		// Presence is checked with getElement, so a key present in the body counts even if its
		// value is null.
		for(Attr attr : Attr.postRequired())
		{
			if(object.getElement(attr.toString()) == null)
				missingAttributes.add(attr);
		}

		if(missingAttributes.size() > 0)
		{
			// Every missing attribute is listed in one 400 error; for example, a body without
			// originate names [originate].
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-93"), missingAttributes);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg);
		}
		else
		{
			// type and sharability are optional, and originate is required. Problems accumulate as
			// messages, and the return value reflects the fatal flag, which earlier steps may
			// already have set.
			evaluateEnumInputVariable(object, Attr.type, Type.class, false);

				evaluateEnumInputVariable(object, Attr.originate, Originate.class, true);

			evaluateEnumInputVariable(object, Attr.sharability, Sharability.class, false);
		}
		return !encounteredFatalError;
	}

	private void evaluateEnumInputVariable(JsonObject object, Attr attr, Class enumClass, boolean required)
	{
		// Three failure cases, each setting status 400: a missing value when required, a string
		// that is not a constant name even ignoring case, and a value that is not a string. For
		// example, "http" is accepted as HTTP.
		Object value = object.getAttributeValue(attr.toString());
		if(value == null){
			if (required){
				encounteredFatalError = true;
				knownStatus = Code.C400;
				String errMsg = MessageFormat.format(bundle.getString("EM-03625-94"), attr, Arrays.asList(enumClass.getEnumConstants()));
				String errMsg2 = bundle.getString("EM-03625-95");
				addMessage(errMsg, errMsg2);
			}
		} else if(value instanceof String) {
			try{
				Enum.valueOf(enumClass, value.toString().toUpperCase(Locale.US));
			}catch(IllegalArgumentException exception)
			{
				encounteredFatalError = true;
				knownStatus = Code.C400;
				String errMsg = MessageFormat.format(bundle.getString("EM-03625-96"), attr, Arrays.asList(enumClass.getEnumConstants()));
				String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-97"), attr, value);
				addMessage(errMsg, errMsg2);
			}
		}else{
			encounteredFatalError = true;
			knownStatus = Code.C400;

			String errMsg = MessageFormat.format(bundle.getString("EM-03625-98"), attr, Arrays.asList(enumClass.getEnumConstants()));
			String errMsg2 = bundle.getString("EM-03625-99");
			addMessage(errMsg, errMsg2);
		}
	}

	private ComponentSummary findComponentSummary(boolean latest) throws RestServletException {
		ComponentSummary cSummary = null;

		try {
			// The request URI must parse as a URN, otherwise it is a 400. The latest flag is
			// passed to the search, and the first summary returned is used.
			URN urn = URN.fromString(requestURI.toString());
			ArrayList<URN> searchURN = new ArrayList<URN>();
			searchURN.add(urn);
			Filter filter = searchManager.createUrnFilter(searchURN, true);
			ComponentSummary[] componentSummaries = searchManager.search(filter, latest);

			// An empty result returns null, and callers turn that into a 404.
			if(componentSummaries == null || componentSummaries.length == 0)
			{
				cSummary = null;
			}else{
				cSummary = componentSummaries[0];
			}
			return cSummary;

		} catch (EntitySearchException exception) {
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-100"), requestURI.toString());
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}catch (UrnException exception) {
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-101"), requestURI);
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C400, msg, exception);
		}
	}

	private RestResponse getTemplate(HttpServletRequest request) throws RestServletException {
		Code code = null;
		try
		{
			//Step 1
			setupComponentManagerAndSearchManager(request);

			//Step 2
			componentSummary = findComponentSummary(false);
			if(componentSummary == null)
			{
				return generateTemplateNotFoundResponse(requestURI.toString());
			}

			//Step 3
			isVerbose = true;
			initTemplate();
			code = Code.C200;

		} catch (ComponentException exception) {
			String errMsg = bundle.getString("EM-03625-102");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}

		return RestResponse.createResponse(code, null, this, this, null);
	}

	private RestResponse generateResponseWithMessages() {
		MessagesResource messagesResource = new MessagesResource();
		// Sends every collected message with the status recorded by whichever failure last set
		// knownStatus.
		List<MessageResource> messages = (List<MessageResource>)getAttributeValue(Attr.messages.toString());
		if(messages != null){
			for(MessageResource message : messages)
				messagesResource.addMessage(message);
		}
		return RestResponse.createResponse(knownStatus, null, messagesResource, messagesResource, null);
	}
	private MessageResource generateSingleMessage(String hint, String text) {
		MessageResource message = new MessageResource();
		message.setAttribute(MessageResource.Attr.hint, hint);
		message.setAttribute(MessageResource.Attr.text, text);
		return message;
	}

	private RestResponse generateSingleMessageResponse(String hint, String text, Code code) {
		MessageResource message = generateSingleMessage(hint, text);
		// Used for single-message error responses. The message object serves as both resource and
		// serializable body.
		return RestResponse.createResponse(code, null, message, message, null);
	}


	private RestResponse generateTemplateNotFoundResponse(String urn) {
		String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-103"), urn);
		String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-104"), urn);
	    // 404 whose hint and text name the requested URN.
	    return generateSingleMessageResponse(errMsg1, errMsg2, Code.C404);
	}

	private RestResponse generateTemplateVersionMismatchResponse(String exact, String latest) {
		// 400 naming both the requested revision and the latest one, so the client can retry PUT
		// against the latest.
		String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-105"), exact, latest);
		String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-106"), exact);
		return generateSingleMessageResponse(errMsg1, errMsg2, Code.C400);
	}

	private void initLibraryProvisionContext(HttpServletRequest request) throws RestServletException {
		HttpSession session = request.getSession();
		// Checks the session before installing a LibraryProvisionContext built from the session's
		// security context. Manager calls made after this depend on it.
		if(session == null)
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-107"), request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		EMSecurityContext securityContext = getSecurityContext(request);
		ProvisioningRequest.setContext(new LibraryProvisionContext(securityContext));
	}

	private EMSecurityContext getSecurityContext(HttpServletRequest request) throws RestServletException {
		// The security context is read from the session attribute "em.securitycontext". A missing
		// one is a 500 naming the resource URI.
		EMSecurityContext securityContext = (EMSecurityContext) request.getSession().getAttribute("em.securitycontext");
		if(securityContext == null)
		{
			String errMsg = MessageFormat.format(bundle.getString("EM-03625-108"), request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg);
		}
		return securityContext;
	}
	
	private void setupComponentManagerAndSearchManager(HttpServletRequest request) throws RestServletException {
		// The provisioning context must be installed before the managers are obtained. Each null
		// manager or factory gives a distinct 500 message.
		initLibraryProvisionContext(request);

		try{
			ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
			if(componentManagerFactory == null)
			{
				String errMsg = bundle.getString("EM-03625-109");
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg);
			}
	
			searchManager = componentManagerFactory.getSearchManager();
			if(searchManager == null)
			{
				String errMsg = bundle.getString("EM-03625-110");
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg);
			}

			componentManager = componentManagerFactory.getComponentManager();
			if(componentManager == null)
			{
				String errMsg = bundle.getString("EM-03625-111");
				String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
				throw new RestServletException(Code.C500, msg);
			}
		}catch(ComponentException exception){
			String errMsg = bundle.getString("EM-03625-112");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), errMsg);
			throw new RestServletException(Code.C500, msg, exception);
		}
	}

	private RestResponse generateComponentTypeNotFoundException(HttpServletRequest request, String type)
	{

		// Builds a 406 response whose hint and text both name the type.
		String errMsg1 = MessageFormat.format(bundle.getString("EM-03625-113"), type);
		String errMsg2 = MessageFormat.format(bundle.getString("EM-03625-114"), type);
		return generateSingleMessageResponse(errMsg1, errMsg2, Code.C406);
	}

	//Reads the target platform and platform version from the assembly's OVF descriptor
	private Properties getAssemblyProductInfos(String ovf) throws Exception
	{
    // Builds the assembly from the descriptor text and reads two properties: the target platform,
    // with no namespace, and the version in a namespaced section. Only non-null values are set, so
    // callers get null from getProperty for the rest. Any failure propagates as Exception.
    VtSwlibAssemblyManager assemblyManager = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
    Assembly assembly = assemblyManager.getAssemblyFromOVF(ovf);
    Properties properties = new Properties();

    String platform = assemblyManager.getAssemblyProperty(assembly, null, "template-target-platform");
    String platformVersion = assemblyManager.getAssemblyProperty(assembly, "com.oracle.ovab.ovf", "version");

	    if (platform != null) {
	    	properties.setProperty(Attr.platform.toString(), platform);
	    }
	    if (platformVersion != null) {
	    	properties.setProperty(Attr.platformVersion.toString(), platformVersion);
	    }
	    return properties;
	}
}
