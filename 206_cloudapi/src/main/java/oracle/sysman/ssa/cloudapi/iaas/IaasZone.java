/*
 * Exposes one virtualization zone as a REST resource and lists zones for the caller. The
 * constructors split a zone URI into a context id and an optional child URI space. They then load
 * the zone row through GetUserZone and set its name, type and resource URI. processRequest serves
 * GET by filling collection attributes (networks, server pools, VMs, service instances, templates)
 * from repository queries, and serves POST by handing off to VMRequest or AssemblyRequest
 * according to the Content-Type. The nested Type enum picks a listing query by the caller's access
 * and builds one IaasZone per row. Whether a security context has EM access, SSA access or neither
 * decides which query text is used throughout, and with neither most lookups yield null, empty or
 * an error.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider.MediaType;
import oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider.UriSpace;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSARequestDataStore;

/**
 * Represents a VM zone.
 *
 */
public class IaasZone extends CloudZone
{
	/**
	 * Attribute keys as they appear in the resource; only vnets, server_pools, virtualMachines and
	 * backend_nets are listed in default_attributes below.
	 */
	private static final String Attr_scalability_groups = "scalability_groups";
	private static final String Attr_servers = "servers";
	private static final String Attr_volumes = "volumes";
	private static final String Attr_vnets = "vnets";
	private static final String Attr_phynets = "backend_nets";
	private static final String Attr_assembly_instances = "assembly_instances";
	private static final String Attr_zone = "zone";
	private static final String Attr_server_pools = "server_pools";
	private static final String Attr_virtualMachines = "virtualMachines";

	/**
	 * Instance copies of the keys, used with setAttribute and compared against the names from
	 * getAttributesToPopulate in populateAttributes.
	 */
	public final String SCALABILITY_GROUPS = Attr_scalability_groups;
	public final String SERVERS = Attr_servers;
	public final String VOLUMES = Attr_volumes;
	public final String VNETS = Attr_vnets;
	public final String PHY_NET = Attr_phynets;
	public final String ASSEMBLY_INSTANCES = Attr_assembly_instances;
	public final String ZONE = Attr_zone;
	public final String SERVER_POOLS = Attr_server_pools;
	public final String VIRTUALMACHINES = Attr_virtualMachines;
	/**
	 * getAttributes appends these to whatever the superclass returns, so they are the
	 * zone-specific collections requested by default.
	 */
	private String[] default_attributes = {
		Attr_vnets,
		Attr_server_pools,
		Attr_virtualMachines,
		Attr_phynets
	};
	/**
	 * Set once in init from the constructor arguments and the zone row; none are changed
	 * afterwards in this class.
	 */
	private IaasServiceProvider provider;
	/**
	 * Null when the URI named only the zone; otherwise the child URI space matched after the zone
	 * id.
	 */
	private UriSpace childSpace;
	private Type zoneType;
	private String zoneName;
	/**
	 * The part of the incoming path left after the child space's own prefix is removed, or an
	 * empty URI when there was no child path.
	 */
	private URI uri;
	private boolean exalogiCredOverride;

	/**
	 * The single placeholder takes the zone GUID as a hex string; each row is a server pool GUID
	 * and name.
	 */
	private static final String SERVER_POOLS_IN_ZONE = "select member_target_guid, member_target_name from mgmt$target_flat_members where aggregate_target_type='oracle_vm_zone' and member_target_type = 'oracle_vm_server_pool' and aggregate_target_guid = hextoraw(?)";
	/**
	 * First placeholder is the zone GUID. The second is an owner pattern matched
	 * case-insensitively with LIKE. ExecuteOwnedQuery is called with only the zone id, so this
	 * class does not bind that second value itself.
	 */
	private static final String VM_GUID_BY_VM_ZONE = "SELECT a.TARGET_GUID, b.TARGET_NAME, b.STATUS, b.HOST_NAME FROM GP_VT_GVM_DIRECT_ZONE_ASSOC a, GP_VT_GVM_SUMMARY b WHERE a.TARGET_GUID = b.TARGET_GUID AND a.ZONE_TARGET_GUID=HEXTORAW(?) AND UPPER(b.OWNER) LIKE UPPER(?) AND (UPPER(b.REQUESTING_APPLICATION) IN ('SSA', 'VT') or b.REQUESTING_APPLICATION IS NULL)";
	/**
	 * Outer join on the request view keeps assemblies with no request row, and the null
	 * REQUESTING_APPLICATION test lets them pass the filter.
	 */
	private static final String ASSEMBLY_BY_VM_ZONE = "SELECT a.ASSEMB_INST_GUID, a.ASSEMB_INST_NAME FROM GP_VT_ZONE_ASSEMB_INST_ASSOC a, GC_MANAGEABLE_ENTITIES b, GP_VT_REQUEST_SUMMARY_VIEW c WHERE a.ASSEMB_INST_GUID = b.ENTITY_GUID AND a.REQUEST_ID = c.REQUEST_ID(+) AND a.ZONE_GUID=HEXTORAW(?) AND UPPER(a.OWNER) LIKE UPPER(?) AND (UPPER(c.REQUESTING_APPLICATION) IN ('SSA', 'VT') or c.REQUESTING_APPLICATION IS NULL)";

	/**
	 * Each constant carries its target type and two listing queries: query for callers with EM
	 * access and ssaQuery for callers with only SSA access. vm_zone keeps zones whose is_exalogic
	 * property is missing or not TRUE, because the outer join leaves property_value null when
	 * there is no property row; exalogic keeps only those marked TRUE.
	 */
	public enum Type {
		vm_zone(
			true,
			"oracle_vm_zone",
			"select entity_name, entity_type, entity_guid from (select a.entity_name, a.entity_type, a.entity_guid, b.property_value from gc_manageable_entities a, (select target_guid, property_value from gc$target_properties where property_name = 'is_exalogic') b where a.entity_type = 'oracle_vm_zone' and a.entity_guid = b.target_guid(+)) zones where zones.property_value is null or upper(zones.property_value)='FALSE'",
			"select target_name, target_type, target_guid from gp_vt_all_zone_summary where lower(is_ssa_zone) = 'true' and lower(is_exalogic) = 'false'"
			),
		exalogic(
			true,
			"oracle_vm_zone",
			"select entity_name, entity_type, entity_guid from (select a.entity_name, a.entity_type, a.entity_guid, b.property_value from gc_manageable_entities a, (select target_guid, property_value from gc$target_properties where property_name = 'is_exalogic') b where a.entity_type = 'oracle_vm_zone' and a.entity_guid = b.target_guid(+)) zones where zones.property_value is not null and upper(zones.property_value)='TRUE'",
			"select target_name, target_type, target_guid from gp_vt_all_zone_summary where lower(is_ssa_zone) = 'true' and lower(is_exalogic) = 'true'"
			);

		private boolean isEM;
		private String targetType;
		private String query;
		private String ssaQuery;

		private Type(boolean em, String type, String zoneQuery, String ssaQuery)
		{
			isEM = em;
			targetType = type;
			query = zoneQuery;
			this.ssaQuery = ssaQuery;
		}

		/**
		 * Return if the type is a EM target type.
		 */
		public boolean isEMTarget()
		{
			return isEM;
		}

		/**
		 * True when the template's zone type equals this one, or when the template is exalogic and
		 * this is vm_zone. For example, vm_zone.supportTemplateZoneType(exalogic) is true but
		 * exalogic.supportTemplateZoneType(vm_zone) is false.
		 */
		public boolean supportTemplateZoneType(Type type) {
			if (this == type) {
				return true;
			}
			if (type == Type.exalogic) {
				if (this == Type.vm_zone) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns the cloud zone target type, e.g. oracle_vm_zone.
		 */
		public String getTargetType()
		{
			return targetType;
		}

		/**
		 * Get a enum by its name.
		 */
		public static Type GetTypeByName(String name)
		{
			// Exact, case-sensitive match on the constant name: "vm_zone" finds vm_zone, while
			// "VM_ZONE" or null falls through to null.
			for (Type type : Type.values()) {
				if (type.toString().equals(name)) {
					return type;
				}
			}
			return null;
		}

		public static Type GetTypeByUserZone(UserZone userZone) {
			// Calls a method on userZone without a null check, so the caller must pass a loaded
			// zone.
			return userZone.isExalogic() ? Type.exalogic : Type.vm_zone;
		}

		/**
		 * Returns all the available zones for the current user.
		 */
		public static List<IaasZone> GetAllZones(EMSecurityContext context, boolean simplified, IaasServiceProvider provider)
			throws CloudServiceException
		{
			// Stays null for a context with neither access, and the private getZones then returns
			// an empty list instead of failing.
			String zoneQuery = null;
			if (context.hasEMAccess()) {
				zoneQuery = "select target_name, target_type, target_guid from gp_vt_all_zone_summary";
			}
			else if (context.hasSSAAccess()) {
				zoneQuery = "select target_name, target_type, target_guid from gp_vt_all_zone_summary where lower(is_ssa_zone) = 'true'";
			}
			// Runs through vm_zone only to reach the private helper; the query already chosen here
			// lists every zone type, not just vm_zone.
			return vm_zone.getZones(context, simplified, provider, zoneQuery);
		}

		public List<IaasZone> getZones(EMSecurityContext context, boolean simplified, IaasServiceProvider provider)
			throws CloudServiceException
		{
			String zoneQuery = null;
			if (context.hasEMAccess()) {
				zoneQuery = query;
			}
			else if (context.hasSSAAccess()) {
				zoneQuery = ssaQuery;
			}
			return getZones(context, simplified, provider, zoneQuery);
		}

		private List<IaasZone> getZones(EMSecurityContext context, boolean simplified, IaasServiceProvider provider, String zoneQuery)
			throws CloudServiceException
		{
			List<IaasZone> zones = new ArrayList<IaasZone>();
			// Both constants pass true for isEM, so this early return does not fire for them.
			if (!isEM) {
				return zones;
			}

			if ((zoneQuery == null) || (zoneQuery.length() == 0)) {
				return zones;
			}

			try {
				List<Object[]> results = ExecuteQuery(context, zoneQuery);

				for (Object[] result : results) {
					// Only the GUID column is used. The constructor then runs GetUserZone again
					// for each row, so listing N zones issues N more queries.
					String guid = result[2].toString();
					IaasZone zone = new IaasZone(provider, URI.create(guid), context);
					// The full listing runs every attribute query per zone, so its cost grows with
					// the number of zones times the number of attributes.
					if (simplified) {
						zone.simplified();
					} else {
						zone.populateAttributes(context);
					}
					zones.add(zone);
				}
				return zones;
			}
			catch (RestServletException exception) {
				// Keeps the HTTP code of the failing query or constructor and replaces the message
				// with a zone-listing error.
				throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00037"), exception);
			}
		}
	}

	public IaasZone(IaasServiceProvider provider, String zoneId, EMSecurityContext context)
		throws RestServletException
	{
		this(provider, URI.create(zoneId), context);
	}

	/**
	 * Parses the path after trimming leading slashes. "/ABC" gives contextId "ABC", an empty
	 * relative URI and no child space. "/ABC/rest" sets contextId "ABC" and looks up "/rest" as a
	 * UriSpace. "/" leaves an empty id and is rejected.
	 */
	public IaasZone(IaasServiceProvider provider, URI uri, EMSecurityContext context)
		throws RestServletException
	{
		try
		{
			URI relativeUri = URI.create("");
			UriSpace childSpace = null;
			String contextId = "";
			String relativePath = "";
			String path = trimLeadingChar('/', uri.getPath());
			int index = path.indexOf('/');
			if (index < 0)
			{
				contextId = path.substring(0);
				if (contextId.length() < 1)
				{
					throw new IllegalArgumentException(IaasLogRBMsg.GETRBMSG("IAAS-00031", contextId));
				}
			}
			else
			{
				contextId = path.substring(0, index);
				relativePath = path.substring(index);
				relativeUri = URI.create(relativePath);
				// A child path that matches no known UriSpace makes the whole URI invalid rather
				// than being ignored.
				childSpace = UriSpace.getUriSpace(relativeUri);
				if (childSpace == null)
				{
					throw new IllegalArgumentException(IaasLogRBMsg.GETRBMSG("IAAS-00009", MediaType.mIaasZone.getMediaType(), uri.toString()));
				}
				// Removes the space's own URI prefix so that uri keeps only what follows it inside
				// that space.
				relativeUri = childSpace.getUri().relativize(relativeUri);				
			}
			// A missing zone surfaces as the C400 RestServletException from GetUserZone, passed on
			// unchanged below. Bad URI shapes raise IllegalArgumentException and become C500.
			init(provider, contextId, context, relativeUri, childSpace);
		}
		catch (RestServletException rse)
		{
			// Rethrow the known REST servlet exception
			throw rse;
		}
		catch (IllegalArgumentException iae)
		{
			// Rethrow them as REST servlet exception
			throw new RestServletException(HttpConstant.Code.C500, iae.getMessage());
		}
		catch (Exception e)
		{
			// All others are wrapped as REST servlet exception
			throw new RestServletException(HttpConstant.Code.C500, e.getMessage(), e);
		}
	}

	private void init(IaasServiceProvider provider, String contextId, EMSecurityContext context, URI relativeUri, UriSpace childSpace)
		throws RestServletException
	{
		UserZone userZone;

		// Must run before any field is set; if the zone is not visible to the caller it throws and
		// no partial object is used.
		userZone = GetUserZone(context, contextId);

		this.uri = relativeUri;
		this.provider = provider;
		this.childSpace = childSpace;
		this.zoneName = userZone.getZoneName();
		this.zoneType = Type.GetTypeByUserZone(userZone);
		this.exalogiCredOverride = userZone.hasExalogicCredOverride();
		
		// Default representation is the IaaS zone JSON type; processRequest may replace it
		// according to the Accept header.
		setMediaType(MediaType.mIaasZone.getMediaType("json"));
		setContextId(contextId);
		// The resource URI is rebuilt from the provider's base and the zone id, so it does not
		// echo any child path of the request URI.
		setAttribute(RESOURCE_URI, GetZoneURI(contextId, provider));
		setAttribute(NAME, userZone.getZoneName());
		setAttribute("type", zoneType.toString());
		setServiceType(provider.getType());
	}

	/**
	 * Returns the complete URI space in the context path for a provided URI space.
	 */
	public URI getCompleteUrlSpace(UriSpace space)
	{
		// URI.resolve replaces the last segment of the base unless the base ends with '/', so the
		// result depends on how the provider forms its URL space.
		return provider.getCompleteUrlSpace(getClass()).resolve(space.getUri());
	}

	@Override
	public RestResponse processRequest(HttpServletRequest request)
		throws RestServletException, CloudServiceException
	{
		// Only GET and POST are handled; any other method reaches the C400 at the end.
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider);
		if (ri.getMethod() == HttpConstant.Method.GET) {
			CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
			MediaType mediaType = MediaType.getType(ri.getAcceptType());
			// Rejects the request only when the Accept type matches neither the generic Zone type
			// nor the IaaS zone type.
			if ((commonType != CloudCommonMediaType.Zone) &&
			    (mediaType != MediaType.mIaasZone)) {
				throw new RestServletException(HttpConstant.Code.C400, 
					IaasLogRBMsg.GETRBMSG("IAAS-00002", "GET", ri.getAcceptType()));
			}

			// Populate all the attributes first
			populateAttributes(CloudServiceProvider.GetSecurityContext(request));

			// Default media type will be the Cloud Zone. If the callers want something else, let it be.
			if (mediaType != null) {
				// An IaaS-specific Accept type wins over the generic one; if neither mapping is
				// found, the media type set in init stays.
				setMediaType(mediaType.getMediaType("json"));
			}
			else if (commonType != null) {
				setMediaType(commonType.getMediaType("json"));
			}
			return RestResponse.createResponse(this);
		}
		else if (ri.getMethod() == HttpConstant.Method.POST) {
			// The POST body type decides what gets created, so an unknown Content-Type is refused
			// before Accept is examined.
			MediaType mediaType = MediaType.getType(ri.getContentType());
			// Content-Type other than the one expected? That's not allowed
			if (mediaType == null) {
				throw new RestServletException(
					HttpConstant.Code.C400,
					IaasLogRBMsg.GETRBMSG("IAAS-00039", ri.getContentType(), ri.getMethod(), MediaType.mIaasZone.getMediaType()));
			}
			boolean returnRequest = false;

			if (ri.getAcceptType() != null) {
				// An unrecognised Accept falls back to the Content-Type. For example, Accept
				// unknown with Content-Type mVM gives acceptType mVM, which passes with
				// returnRequest false.
				MediaType acceptType = MediaType.getType(ri.getAcceptType());
				if (acceptType == null) {
					acceptType = mediaType;
				}
				// If the Accept contains something other than Request, OR the media type of the POST,
				// then we won't be able to process the request
				switch (acceptType) {
				// Asks the request generator to return the request object; mVM or
				// mAssemblyInstance leave returnRequest false. Any other Accept, including the
				// zone type itself, is refused.
				case mCloudRequest:
					returnRequest = true;
					break;
				case mVM:
				case mAssemblyInstance:
					break;
				default:
					throw new RestServletException(
							HttpConstant.Code.C400,
							IaasLogRBMsg.GETRBMSG("IAAS-00086", ri.getAcceptType(), ri.getMethod(), mediaType.getMediaType(), MediaType.mIaasZone.getMediaType()));
				}
			}

			// Based on the POST content-type, we'll determine what kind of request we'll generate
			switch (mediaType) {
			// VM creation is refused for exalogic zones; only assembly deployments are accepted
			// there.
			case mVM:
				if ((zoneType == Type.exalogic)) {
					throw new RestServletException(
							HttpConstant.Code.C400,
							IaasLogRBMsg.GETRBMSG("IAAS-00040", zoneType, MediaType.mVM.getMediaType()));
				}
				// The zone's context id is passed so that the deployment targets this zone.
				return RestResponse.createResponse(VMRequest.GenerateVMFromDeployment(getContextId(), null, request, provider, returnRequest));
			case mAssemblyInstance:
				return RestResponse.createResponse(AssemblyRequest.GenerateAssemblyFromDeployment(getContextId(), null, request, provider, returnRequest));
			default:
				throw new RestServletException(
						HttpConstant.Code.C400,
						IaasLogRBMsg.GETRBMSG("IAAS-00039", mediaType.getMediaType(), "POST", MediaType.mIaasZone.getMediaType()));
			}
		}

		throw new RestServletException(
				HttpConstant.Code.C400,
				IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(), MediaType.mIaasZone.getMediaType()));
	}

	/**
	 * Returns the type of the zone.
	 */
	public Type getZoneType()
	{
		return zoneType;
	}

	public void populateAttributes(EMSecurityContext context)
			throws RestServletException {
		// Each attribute is fetched separately. A failure is recorded with addExceptionToMessages
		// instead of thrown, so the response still carries the other attributes. Server pools and
		// virtualMachines are filled only with EM access.
		for (String attribute : getAttributesToPopulate()) {
			if (attribute.equals(VNETS)) {
				// If this is a VM zone, we will try to freshly extract the
				// list of VNETs.
				try {
					setAttribute(VNETS, new CollectionAttribute(MediaType.mVNet.getMediaType("json"), getVnets()));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", VNETS, MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}
			}
			// If this is a VM zone, we will try to freshly extract the
			// list of Phynets.
			else if (attribute.equals(PHY_NET)) {
				try {
					 setAttribute(PHY_NET, new CollectionAttribute(MediaType.mPNet.getMediaType("json"), getPhysicalnets()));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", PHY_NET, MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}
			}
			else if (attribute.equals("service_instances")) {
				// VMs and assemblies are merged into one list; if one lookup fails the other's
				// results are still set.
				List<ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();
				try {
					serviceInstances.addAll(getVMs(context));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", "service_instances", MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}
				try {
					serviceInstances.addAll(getAssemblies(context));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", "service_instances", MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}
				// Set even after failures, so service_instances may be empty or partial rather
				// than absent.
				setAttribute("service_instances", new CollectionAttribute(CloudCommonMediaType.ServiceInstance.getMediaType("json"), serviceInstances));
			}
			else if (attribute.equals("service_templates")) {
				try {
					setAttribute("service_templates", new CollectionAttribute(CloudCommonMediaType.ServiceTemplate.getMediaType("json"), getServiceTemplates(context)));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", "service_templates", MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}
			}
			else if (context.hasEMAccess() && attribute.equals(SERVER_POOLS)) {
				try {
					setAttribute(SERVER_POOLS, new CollectionAttribute(MediaType.mServerPool.getMediaType("json"), getServerPools(context)));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", SERVER_POOLS, MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}

			} else if (context.hasEMAccess() && attribute.equals(VIRTUALMACHINES)) {
				try {
					// Uses getAccessibleVMs, which has no owner filter, unlike the VMs gathered
					// for service_instances.
					List<VM> vms = getAccessibleVMs(context);
					setAttribute(VIRTUALMACHINES, new CollectionAttribute(MediaType.mVM.getMediaType("json"), vms));
				}
				catch (RestServletException exception) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", VIRTUALMACHINES, MediaType.mIaasZone.getMediaType(), getContextId()), exception);
				}
			}
		}
	}

	public boolean hasExalogicCredOverride()
	{
		return this.exalogiCredOverride;
	}	


	/**
	 * Returns an empty list without EM access. Rows with a null or empty GUID or name are skipped,
	 * and each remaining pool is populated in turn, one more round of calls per pool.
	 */
	protected List<ServerPool> getServerPools(EMSecurityContext context)
		throws RestServletException
	{
		List<ServerPool> serverPools = new ArrayList<ServerPool>();
		if (context.hasEMAccess()) {
			List<Object[]> query = ExecuteQuery(context, SERVER_POOLS_IN_ZONE, getContextId());
			for (Object[] pool : query) {
				if (pool[0] == null || pool[1] == null || pool[0].toString().length() <= 0 || pool[1].toString().length() <= 0) {
					continue;
				}
				ServerPool serverPool = new ServerPool(provider, (String)pool[0]);
				serverPool.simplified();
				serverPool.setAttribute(serverPool.NAME, (String)pool[1]);
				serverPool.populateAttributes(context);
				serverPools.add(serverPool);
			}
		}
		return serverPools;
	}

	/**
	 * For exalogic, only assemblies carrying the target-platform property are returned. For
	 * vm_zone, templates with no property filter and assemblies with an empty filter map are
	 * combined.
	 */
	protected List<IaasServiceTemplate> getServiceTemplates(EMSecurityContext context)
		throws RestServletException
	{
		List<IaasServiceTemplate> templates = new ArrayList<IaasServiceTemplate>();
		Map<String,String> entityProperty = new HashMap<String,String>();
		switch (zoneType) {
		case exalogic:
			entityProperty.put("NAME_TargetPlatform", "EXALOGIC");
			templates.addAll(provider.getTemplates(context, "Virtualization", "Assembly", entityProperty));
			break;
		case vm_zone:
			templates.addAll(provider.getTemplates(context, "Virtualization", "Template", null));
			templates.addAll(provider.getTemplates(context, "Virtualization", "Assembly", entityProperty));
			break;
		}
		return templates;
	}

	/**
	 * Only vm_zone zones return VMs; an exalogic zone gets an empty list. Rows come from
	 * ExecuteOwnedQuery, so only VMs that pass the owner filter appear.
	 */
	public List<VM> getVMs(EMSecurityContext context) throws RestServletException
	{
		List<VM> vms = new ArrayList<VM>();
		if (zoneType == Type.vm_zone) {
			List<Object[]> query = ExecuteOwnedQuery(context, VM_GUID_BY_VM_ZONE, getContextId());
			if (query != null) {
				for (Object[] vmGuid : query) {
					VM vm = new VM(provider, (String)vmGuid[0]);
					vm.simplified();
					vm.setAttribute(vm.NAME, (String)vmGuid[1]);
					vm.setVMStatus((String)vmGuid[2]);
					String hostname = (String)vmGuid[3];
					// A VM without a host name is shown as "unknown" instead of leaving the
					// attribute null.
					if (hostname == null)
						hostname = "unknown";
					vm.setAttribute(vm.HOSTNAME,hostname);
					// Loads the remaining VM attributes by entity id, one extra lookup per VM.
					vm.populateVMAttributesByEntityId((String)vmGuid[0], context);
					vms.add(vm);
				}
			}
		}
		return vms;
	}
	
	
	/**
	 * Same columns and row handling as getVMs, but read from a different summary view with no
	 * owner or requesting-application filter. It runs only with EM access and does not check the
	 * zone type.
	 */
	public List<VM> getAccessibleVMs(EMSecurityContext context) throws RestServletException
	{
		final String QUERY = "SELECT a.TARGET_GUID, b.TARGET_NAME, b.STATUS, b.HOST_NAME FROM GP_VT_GVM_DIRECT_ZONE_ASSOC a, GP_VT_GVM_SUMMARY_MINI4 b WHERE a.TARGET_GUID = b.TARGET_GUID AND a.ZONE_TARGET_GUID=HEXTORAW(?)";

		List<VM> vms = new ArrayList<VM>();
		if (context.hasEMAccess()) {
			List<Object[]> query = ExecuteQuery(context, QUERY, getContextId());
			if (query != null) {
				for (Object[] vmGuid : query) {
					VM vm = new VM(provider, (String)vmGuid[0]);
					vm.simplified();
					vm.setAttribute(vm.NAME, (String)vmGuid[1]);
					vm.setVMStatus((String)vmGuid[2]);
					String hostname = (String)vmGuid[3];
					if (hostname == null)
						hostname = "unknown";
					vm.setAttribute(vm.HOSTNAME,hostname);
					vm.populateVMAttributesByEntityId((String)vmGuid[0], context);
					vms.add(vm);
				}
			}
		}
		return vms;
	}

	/**
	 * Unlike getVMs there is no zone-type check, so exalogic zones also list their assemblies.
	 */
	public List<AssemblyInstance> getAssemblies(EMSecurityContext context)
		throws RestServletException
	{
		String queryString = ASSEMBLY_BY_VM_ZONE;

		List<AssemblyInstance> assemblies = new ArrayList<AssemblyInstance>();
		List<Object[]> query = ExecuteOwnedQuery(context, queryString, getContextId());

		if (query != null) {
			for (Object[] assemblyGuid : query) {
				AssemblyInstance ai = new AssemblyInstance(provider, (String)assemblyGuid[0]);
				ai.simplified();
				ai.setAttribute(ai.NAME, (String)assemblyGuid[1]);
				ai.populateAssemblyInstanceAttributes(context);
				assemblies.add(ai);
			}
		}
		return assemblies;
	}

	/**
	 * Builds one Vnet per network profile of the zone id; a profile that fails is recorded and
	 * skipped. Non-vm_zone types return an empty list, and a VtServiceException becomes C500.
	 */
	public List<Vnet> getVnets()
		throws RestServletException
	{
		try {
			List<Vnet> vnets = new ArrayList<Vnet>();
			switch (zoneType) {
			case vm_zone: {
				List<NetworkProfile> networkProfiles = VtServiceUtil.getNetworkProfilesById(getContextId());
				for (NetworkProfile networkProfile : networkProfiles) {
					try {
						Vnet vnet = new Vnet(provider, networkProfile);
						vnets.add(vnet);
					}
					catch (RestServletException vnetException) {
						addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00009", MediaType.mVNet.getMediaType(), networkProfile), vnetException);
					}
				}
				break;
			}
			default:
				break;
			}
			return vnets;
		}
		catch (VtServiceException exception) {
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00007", VNETS, MediaType.mIaasZone.getMediaType(), getContextId()), exception);
		}
	}

	public List<PhysicalNet> getPhysicalnets()
		throws RestServletException
	{
		
		//If it is ssa setup and not restrict any network to user, return zone's all network.
		//If ssa setup and restrict to network to user , return only one network to user based on the roles.
		//If not in a ssa setup then return zones all network   
		
		try {
			List<PhysicalNet> pnets = new ArrayList<PhysicalNet>();
			switch (zoneType) {
			case vm_zone: {
				// Uses the connection of the current execution context to read whether networks
				// are restricted in the setup.
				SsaSetupUtilDao setupDao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
				boolean networkRestricted = setupDao.isNetworkRestriction();
				// Looked up by zone name, not by the zone id used by the other collections.
				List<SsaNetworkBean> netBeans = SSARequestDataStore.getNetworksForSsaUser(zoneName, networkRestricted);

				for (SsaNetworkBean netBean : netBeans) {
					try {
						PhysicalNet pnet = new PhysicalNet(provider, netBean.getName());
						pnets.add(pnet);
					}
					catch (RestServletException pnetException) {
						addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00009", MediaType.mPNet.getMediaType(), netBean.getName()), pnetException);
					}
				}

				break;
			}
			default:
				break;
			}
			return pnets;
		}
		catch(Exception exception) {
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00007", PHY_NET, MediaType.mIaasZone.getMediaType(), getContextId()), exception);
		}
	}

	/**
	 * Add the zone's default attributes to the attributes specified by the super-class.
	 */
	@Override
	protected String[] getAttributes()
	{
		// Concatenates the superclass names with default_attributes. For example, ["a","b"]
		// becomes ["a","b","vnets","server_pools","virtualMachines","backend_nets"], and a null
		// superclass array gives just the four defaults.
		String[] inherents = super.getAttributes();
		if (inherents == null) {
			inherents = new String[0];
		}
		String[] own = default_attributes;
		String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
		System.arraycopy(own, 0, attributes, inherents.length, own.length);
		return attributes;
	}

	/**
	 * Returns the zone id taken from the URI only if the zone exists for the caller. No access, a
	 * lookup failure or any exception gives null.
	 */
	public static String GetZoneId(EMSecurityContext context, String uri, IaasServiceProvider provider) {
		String ZONE_EXISTS_BY_ID = null;

		if (context.hasEMAccess()) {
			ZONE_EXISTS_BY_ID = "SELECT ENTITY_GUID FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_TYPE='oracle_vm_zone' AND ENTITY_GUID=HEXTORAW(?)";
		}
		else if (context.hasSSAAccess()) {
			ZONE_EXISTS_BY_ID = "select target_guid from gp_vt_all_zone_summary where lower(is_ssa_zone) = 'true' and target_guid = hextoraw(?)";
		}

		if (ZONE_EXISTS_BY_ID == null) {
			return null;
		}

		try { 
			// This can handle both /iaas-zone/{contextId} parts
			URI relative = provider.getRelative(URI.create(uri), UriSpace.uIaasZone);
			List<Object[]> results = ExecuteQuery(context, ZONE_EXISTS_BY_ID, relative.toString());
			// Returns null for no match and also for more than one match.
			if (results == null || results.size() != 1) {
				return null;
			}
			return relative.toString();
		}
		catch (Exception e)
		{
			// Swallow any exception and just return null. This is not an error condition
			return null;
		}
	}

	public static String GetZoneURI(String guid, IaasServiceProvider provider)
	{
		// Plain string joining with "/", unlike getCompleteUrlSpace, which uses URI.resolve.
		return provider.getCompleteUrlSpace(IaasZone.class) + "/" + guid;
	}

	/**
	 * Throws C400 when the caller has no access or the zone is not found. The nvl defaults make
	 * the two flag columns 'false' when null. Boolean.parseBoolean ignores case and treats
	 * anything other than "true" as false. Only the first row is used.
	 */
	private static UserZone GetUserZone(EMSecurityContext context, String id)
			throws RestServletException {
		String ZONE_QUERY_BY_ID = null;
		if (context.hasEMAccess()) {
			ZONE_QUERY_BY_ID = "select target_name, target_type, target_guid, nvl(is_exalogic, 'false'), nvl(exalogic_cred_override, 'false') from gp_vt_all_zone_summary where target_guid = hextoraw(?)";
		}
		else if (context.hasSSAAccess()) {
			ZONE_QUERY_BY_ID = "select target_name, target_type, target_guid, nvl(is_exalogic, 'false'), nvl(exalogic_cred_override, 'false') from gp_vt_all_zone_summary where lower(is_ssa_zone) = 'true' and target_guid = hextoraw(?)";
		}

		if (ZONE_QUERY_BY_ID == null) {
			throw new RestServletException(
					HttpConstant.Code.C400,
					IaasLogRBMsg.GETRBMSG("IAAS-00113", MediaType.mIaasZone.getMediaType(), id));
		}
		else {
			List<Object[]> results = ExecuteQuery(context, ZONE_QUERY_BY_ID, id);
			if (results == null || results.size() == 0) {
				throw new RestServletException(
						HttpConstant.Code.C400,
						IaasLogRBMsg.GETRBMSG("IAAS-00113", MediaType.mIaasZone.getMediaType(), id));
			}
			Object[] info = results.get(0);
			// Column order is name, type, GUID; the UserZone constructor takes them as name, an
			// empty string, GUID, type.
			UserZone userZone = new UserZone(info[0].toString(), "", info[2].toString(), info[1].toString());
			userZone.setExalogic(Boolean.parseBoolean(info[3].toString()));
			userZone.setExalogicCredOverride(Boolean.parseBoolean(info[4].toString()));
			return userZone;
		}
	}
}
