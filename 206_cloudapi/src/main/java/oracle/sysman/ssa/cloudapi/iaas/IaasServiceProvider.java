/*
 * Routes IaaS cloud REST calls to resource objects and answers the provider-level queries of its
 * base class: zones, templates, quotas, instance types, metrics, requests and supported
 * interactions. The MediaType enum parses and names the provider media types. UriSpace maps path
 * prefixes under the provider's own URL space to a resource kind and default media type, and
 * MappingUriSpace rewrites /em/cloud alias URIs into that space. processRequest resolves a URI to
 * a space, builds the matching resource, checks a GET's Accept header through
 * limitResourceGetAccept, then calls setupResource before the resource's own processRequest. The
 * static uriSpaces map links resource classes back to their spaces for Accept checks and URL
 * building.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudQuotaUsage;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudSecurityException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceTemplate;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.search.ResourceFilter;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserQuota;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class IaasServiceProvider extends CloudServiceProvider {
	/**
	 * Used here only by canAccess, to log failures of the privilege check.
	 */
	private static Logger LOGGER = Logger.getLogger(IaasServiceProvider.class);
	/**
	 * Returned by getType and inserted into the quota and attribute error messages as the provider
	 * name.
	 */
	public static final String ProviderType_name = "iaas";
	public static final String APPLICATION = "SSA";

	/**
	 * Provider-specific media types, each holding its full name without a suffix.
	 */
	static public enum MediaType {
		mVMTemplate("application/oracle.com.cloud.common.VMTemplate"),
		mAssemblyTemplate("application/oracle.com.cloud.common.AssemblyTemplate"),
		mAssemblyInstance("application/oracle.com.cloud.common.AssemblyInstance"),
		mScalabilityGroup("application/oracle.com.cloud.common.ScalabilityGroup"),
		mServer("application/oracle.com.cloud.common.Server"),
		mVM("application/oracle.com.cloud.common.VM"),
		mVolume("application/oracle.com.cloud.common.Volume"),
		mArchive("application/oracle.com.cloud.common.Archive"),
		mSnapshot("application/oracle.com.cloud.common.Snapshot"),
		mVNet("application/oracle.com.cloud.common.VNet"),
		mPNet("application/oracle.com.cloud.common.PhysicalNet"),
		mNetworkInstance("application/oracle.com.cloud.common.NetworkInterface"),
		mInstanceOption("application/oracle.com.cloud.common.InstanceOption"),
		mIaasZone("application/oracle.com.cloud.iaas.Zone"),
		mServerPool("application/oracle.com.cloud.iaas.ServerPool"),
		mHypervisor("application/oracle.com.cloud.iaas.Hypervisor"),
		mDeploymentPlan("application/oracle.com.cloud.iaas.DeploymentPlan"),
		mIaasServiceFamilyType("application/oracle.com.cloud.iaas.IaasServiceFamilyType"),
		mCloudRequest(CloudCommonMediaType.Request.getMediaType()),
		mIaasQuota("application/oracle.com.cloud.iaas.Quota"),
		mReservedAddress("application/oracle.com.cloud.iaas.ReservedAddress"),
		mIaasUserPreference("application/oracle.com.cloud.iaas.UserPreference");

		private String mediaType;

		private MediaType(String mediaTypeName) {
			this.mediaType = mediaTypeName;
		}

		public String getMediaType() {
			return this.mediaType;
		}

		/**
		 * Builds the suffixed form used in responses and interaction lists;
		 * mVM.getMediaType("json") yields application/oracle.com.cloud.common.VM+json, which
		 * getType maps back to mVM.
		 */
		public String getMediaType(String payload) {
			return this.mediaType + "+" + payload;
		}

		/**
		 * Accepts both full and short names and returns null for null input or when nothing
		 * matches. Everything from the first plus, semicolon or comma is cut off, so a +json
		 * suffix or media type parameters never affect the match.
		 */
		public static MediaType getType(String s) {
			if (s == null)
				return null;
			s = s.trim();
			if (s.indexOf("+") >= 0)
				s = s.substring(0, s.indexOf("+"));
			if (s.indexOf(";") >= 0)
				s = s.substring(0, s.indexOf(";"));
			if (s.indexOf(",") >= 0)
				s = s.substring(0, s.indexOf(","));
			s = s.trim();
			// Constants are tried in declaration order and the first hit wins. Because a short
			// name matches any type whose name ends with it, "Template" resolves to mVMTemplate,
			// which is declared before mAssemblyTemplate, and "VM" resolves to mVM since no
			// earlier constant ends in "vm".
			for (MediaType type : MediaType.values()) {
				if (type.getMediaType().equalsIgnoreCase(s) || type.getMediaType().toLowerCase().endsWith(s.toLowerCase()))
					return type;
			}
			return null;
		}
	}

	/**
	 * Maps resource classes to their URI spaces. Lookups use the exact runtime class, so a class
	 * that is absent gets no Accept restriction in limitResourceGetAccept and resolves to the
	 * provider root in getCompleteUrlSpace(Class).
	 */
	static private Map<Class, UriSpace> uriSpaces = new LinkedHashMap<Class, UriSpace>();

	static {
		uriSpaces.put(IaasZone.class, UriSpace.uIaasZone);
		uriSpaces.put(ServerPool.class, UriSpace.uServerPool);
		uriSpaces.put(Hypervisor.class, UriSpace.uHypervisor);
		uriSpaces.put(IaasServiceTemplate.class, UriSpace.uServiceTemplate);
		uriSpaces.put(DeploymentPlan.class, UriSpace.uDeploymentPlan);
		uriSpaces.put(VMTemplate.class, UriSpace.uVMTemplate);
		uriSpaces.put(AssemblyTemplate.class, UriSpace.uAssemblyTemplate);
		uriSpaces.put(AssemblyRequest.class, UriSpace.uAssemblyRequest);
		uriSpaces.put(AssemblyInstance.class, UriSpace.uAssembly);
		uriSpaces.put(VM.class, UriSpace.uVM);
		uriSpaces.put(VMRequest.class, UriSpace.uServerRequest);
		uriSpaces.put(ScalabilityGroup.class, UriSpace.uScalabilityGroup);
		uriSpaces.put(NetworkInstance.class, UriSpace.uNetworkInstance);
		uriSpaces.put(IaasCloudRequest.class, UriSpace.uIaasRequest);
		uriSpaces.put(IaasQuota.class, UriSpace.uIaasQuota);
		uriSpaces.put(Vnet.class, UriSpace.uVnet);
		uriSpaces.put(ReservedAddress.class, UriSpace.uReservedAddress);
		uriSpaces.put(IaasUserPreference.class, UriSpace.uIaasUserPreference);
		uriSpaces.put(IaasJobRequest.class, UriSpace.uIaasJobRequest);
	}

	/**
	 * Path prefixes relative to the provider's URL space, each with the media type assumed when a
	 * request names none; a null media type, as for /servicetemplate, means the space has no
	 * default.
	 */
	static public enum UriSpace {
		uIaasZone("/zone", MediaType.mIaasZone),

		uServerPool("/serverpool", MediaType.mServerPool),

		uHypervisor("/hypervisor", MediaType.mHypervisor),

		uDeploymentPlan("/servicetemplate/deploymentplan", MediaType.mDeploymentPlan),
		uVMTemplate("/servicetemplate/vm", MediaType.mVMTemplate),
		uAssemblyTemplate("/servicetemplate/assembly", MediaType.mAssemblyTemplate),
		uServiceTemplate("/servicetemplate", null),

		uAssemblyRequest("/assemblyrequest", MediaType.mAssemblyInstance),
		uAssembly("/assembly", MediaType.mAssemblyInstance),

		uScalabilityGroup("/scalabilitygroup", MediaType.mScalabilityGroup),

		/**
		 * Both /server/byrequest and /server/vm default to the VM media type, while the bare
		 * /server prefix defaults to the generic server type.
		 */
		uServerRequest("/server/byrequest", MediaType.mVM),
		uVM("/server/vm", MediaType.mVM),
		uServer("/server", MediaType.mServer),

		uVolumn("/volumn", MediaType.mVolume),
		uArchive("/archive", MediaType.mArchive),
		uSnapshot("/snapshot", MediaType.mSnapshot),

		uVnet("/vnet", MediaType.mVNet),

		uNetworkInstance("/networkinstance", MediaType.mNetworkInstance),

		uInstanceOption("/instanceoption", MediaType.mInstanceOption),

		uIaasRequest("/request", MediaType.mCloudRequest),
		
		uIaasQuota("/quota", MediaType.mIaasQuota),

		uReservedAddress("/reservedaddress", MediaType.mReservedAddress),
		/**
		 * Jobs share the cloud request media type with the /request space.
		 */
		uIaasJobRequest("/job", MediaType.mCloudRequest),
		uIaasUserPreference("/userpreference", MediaType.mIaasUserPreference);

		private URI uri;
		private MediaType defaultMediaType;

		private UriSpace(String path, MediaType mediaType) {
			this.uri = URI.create(path);
			this.defaultMediaType = mediaType;
		}

		public URI getUri() {
			return this.uri;
		}

		public MediaType getDefaultMediaType() {
			return this.defaultMediaType;
		}

		/**
		 * Returns the first space whose path is a prefix of the given URI, detected by relativize
		 * returning something other than the URI itself. Order matters: /server/byrequest and
		 * /server/vm come before /server, and the three /servicetemplate subpaths come before
		 * /servicetemplate, so the longer paths are found first.
		 */
		public static UriSpace getUriSpace(URI uri) {
			for (UriSpace space : UriSpace.values()) {
				if (!space.getUri().relativize(uri).equals(uri))
					return space;
			}
			return null;
		}
	}

	/**
	 * Absolute /em/cloud paths accepted as aliases; each names the provider space whose handler
	 * serves it.
	 */
	static enum MappingUriSpace {
		mapAssembly("/em/cloud/assembly", UriSpace.uAssembly),
		mapScalabilityGroup("/em/cloud/scalabilitygroup", UriSpace.uScalabilityGroup),
		mapServerRequest("/em/cloud/server/byrequest", UriSpace.uServerRequest),
		mapServer("/em/cloud/server", UriSpace.uServer),
		mapVnet("/em/cloud/vnet", UriSpace.uVnet),
		mapNetworkInstance("/em/cloud/networkinstance", UriSpace.uNetworkInstance),
		mapInstanceOption("/em/cloud/instanceoption", UriSpace.uInstanceOption);

		private URI uri;
		private UriSpace mappingSpace;

		private MappingUriSpace(String path, UriSpace space) {
			this.uri = URI.create(path);
			this.mappingSpace = space;
		}

		public URI getUri() {
			return this.uri;
		}

		public UriSpace getUriSpace() {
			return this.mappingSpace;
		}

		/**
		 * Returns null when this alias prefix does not cover completeUri. Otherwise the remainder
		 * is reattached under the provider space and the mapped space path; for example
		 * /em/cloud/assembly/7 with mapAssembly keeps the remainder 7 and becomes the provider
		 * space, /assembly and 7 joined by slashes and then normalized.
		 */
		public URI transformToMappingUriSpace(URI providerSpace, URI completeUri) {
			URI relative = this.uri.relativize(completeUri);
			if (!completeUri.equals(relative)) {
				return URI.create(providerSpace + "/" + this.mappingSpace.getUri() + "/" + relative).normalize();
			}
			return null;
		}

		/**
		 * First match wins, so mapServerRequest must stay ahead of mapServer, or
		 * /em/cloud/server/byrequest URIs would be routed to the generic server space.
		 */
		public static MappingUriSpace GetMappingUriSpace(URI completeUri) {
			for (MappingUriSpace space : MappingUriSpace.values()) {
				if (!completeUri.equals(space.getUri().relativize(completeUri)))
					return space;
			}
			return null;
		}
	}

	@Override
	public String getType() {
		return ProviderType_name;
	}

	/**
	 * Returns a new list of the alias prefixes in MappingUriSpace declaration order.
	 */
	@Override
	public List<URI> getMappingURIs() {
		List<URI> mappingUris = new ArrayList<URI>();
		for (MappingUriSpace space : MappingUriSpace.values())
			mappingUris.add(space.getUri());
		return mappingUris;
	}

	/**
	 * A null zoneType falls back to the zones of every type; otherwise only the zones of that type
	 * are fetched and copied into a list typed for the base class.
	 */
	public List<CloudZone> getZones(EMSecurityContext context, IaasZone.Type zoneType) throws CloudServiceException {
		if (zoneType == null)
			return getZones(context);
		List<CloudZone> zones = new ArrayList<CloudZone>();
		zones.addAll(zoneType.getZones(context, true, this));
		return zones;
	}

	@Override
	public List<CloudZone> getZones(EMSecurityContext context) throws CloudServiceException {
		List<CloudZone> zones = new ArrayList<CloudZone>();
		zones.addAll(IaasZone.Type.GetAllZones(context, true, this));
		return zones;
	}

	@Override
	public List<Jsonable> getVdcs(EMSecurityContext context) throws CloudServiceException {
		return null;
	}

	@Override
	public List<CloudServiceTemplate> getServiceTemplates(EMSecurityContext context) throws CloudServiceException {
		List<CloudServiceTemplate> templates = new ArrayList<CloudServiceTemplate>();
		try {
			// Virtualization components are searched twice, once per subtype, so VM templates come
			// first and assembly templates follow; a library failure keeps its HTTP code in the
			// wrapped exception.
			templates.addAll(getTemplates(context, "Virtualization", "Template", null));
			templates.addAll(getTemplates(context, "Virtualization", "Assembly", null));
		} catch (RestServletException exception) {
			throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00026", "Service Templates"), exception);
		}
		return templates;
	}

	public List<IaasServiceTemplate> getTemplates(EMSecurityContext context, String componentType, String componentSubtype,
			Map<String, String> entityProperties) throws RestServletException {
		return getTemplates(context, componentType, componentSubtype, entityProperties, null);
	}

	/**
	 * Searches the software library and wraps each component summary. componentSubtype must be
	 * non-null because equals is called on it, and subtypes other than Template and Assembly
	 * produce no entries, so the list can be shorter than the search result.
	 */
	public List<IaasServiceTemplate> getTemplates(EMSecurityContext context, String componentType, String componentSubtype,
			Map<String, String> entityProperties, Map<String, String> componentProperties) throws RestServletException {
		List<IaasServiceTemplate> templates = new ArrayList<IaasServiceTemplate>();
		ComponentSummary[] result = SoftwareLibraryExplorer.SearchComponentSummaries(context, componentType, componentSubtype, entityProperties,
				componentProperties);
		for (int i = 0; i < result.length; i++) {
			IaasServiceTemplate iaasTemplate = null;
			if (componentSubtype.equals("Template")) {
				iaasTemplate = new VMTemplate(this);
			} else if (componentSubtype.equals("Assembly")) {
				iaasTemplate = new AssemblyTemplate(this);
			}
			if (iaasTemplate != null) {
				// Each template receives its component summary before simplified and
				// populateAttributes are applied to it.
				iaasTemplate.setComponentSummary(result[i]);
				iaasTemplate.simplified();
				iaasTemplate.populateAttributes(context);
				templates.add(iaasTemplate);
			}
		}
		return templates;
	}

	/**
	 * Loads the caller's quota by EM user name. A lookup failure becomes IAAS-00105, a user with
	 * no quota usage defined gets IAAS-00107, and any failure while reading the per-resource usage
	 * becomes IAAS-00106. Each map key becomes the id of a CloudQuotaUsage carrying the name, used
	 * amount, maximum and unit.
	 */
	@Override
	public List<CloudQuotaUsage> getQuotaUsages(EMSecurityContext context) throws CloudServiceException {
		List<CloudQuotaUsage> quotaUsages = new ArrayList<CloudQuotaUsage>();
		UserQuota uq;
        try {
            uq = IaasQuota.GetUserQuota(context.getEMUser());
        } catch (SSAServiceException ex) {
            throw new CloudServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00105", this.getType()), ex);
        }
        if (!uq.isQuotaUsageDefinedForUser()) {
            throw new CloudServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00107", "Quota Usage", this.getType()));
        }
        try {
			HashMap<String, UserQuota.QuotaUsagePerResource> map = uq.getQuotaUsagePerResource();
			// Iteration follows the HashMap, so the returned list has no defined order.
			for (String key : map.keySet()) {
				UserQuota.QuotaUsagePerResource value = map.get(key);
				quotaUsages.add(new CloudQuotaUsage(key, value.getName(), value.getUsed(), value.getMaxAllowed(), value.getUnit(),
						this.getType()));
			}
		} catch (Exception e) {
			throw new CloudServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00106", this.getType()), e);
		}
		return quotaUsages;
	}
	
	/**
	 * Same loading and checks as getQuotaUsages, but for a single resource key. An id absent from
	 * the map leaves value null, and the exception raised when reading from it is reported as
	 * IAAS-00106.
	 */
	public CloudQuotaUsage getQuotaUsage(EMSecurityContext context, String hash_id) throws CloudServiceException {
		CloudQuotaUsage quotaUsage = null;
		UserQuota uq;
        try {
            uq = IaasQuota.GetUserQuota(context.getEMUser());
        } catch (SSAServiceException ex) {
            throw new CloudServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00105", this.getType()), ex);
        }
        if (!uq.isQuotaUsageDefinedForUser()) {
            throw new CloudServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00107", "Quota Usage", this.getType()));
        }
        try {
			HashMap<String, UserQuota.QuotaUsagePerResource> map = uq.getQuotaUsagePerResource();
				UserQuota.QuotaUsagePerResource value = map.get(hash_id);
				quotaUsage = new CloudQuotaUsage(hash_id, value.getName(), value.getUsed(), value.getMaxAllowed(), value.getUnit(),
						this.getType());
		} catch (Exception e) {
			throw new CloudServiceException(IaasLogRBMsg.GETRBMSG("IAAS-00106", this.getType()), e);
		}
		return quotaUsage;
	}

	@Override
	public IaasQuota getQuotaDef(EMSecurityContext context) throws RestServletException {
		return new IaasQuota(this, true, context);
	}

	/**
	 * Attribute names offered by getCustomizedServiceTypeAttributes and matched in
	 * populateCustomizedServiceType; the strings must agree in both places.
	 */
	private static String Attr_instance_options = "instance_options";
	private static String Attr_vnets = "vnets";
	private static String Attr_user_preference = "user_preference";

	/**
	 * Yields application/oracle.com.cloud.iaas.IaasServiceFamilyType+json.
	 */
	@Override
	public String getCustomizedServiceType() {
		return MediaType.mIaasServiceFamilyType.getMediaType("json");
	}

	@Override
	public String[] getCustomizedServiceTypeAttributes() {
		return new String[] { Attr_instance_options, Attr_vnets, Attr_user_preference };
	}

	/**
	 * Runs the per-media-type search for every MediaType constant and concatenates the results,
	 * skipping nulls. Only the VM template and assembly template cases can return resources, since
	 * other types get null from the dispatcher and the zone search returns null.
	 */
	@Override
	public List<CloudResource> findResources(EMSecurityContext context, ResourceFilter filter) throws CloudSecurityException, CloudServiceException {
		List<CloudResource> resources = new ArrayList<CloudResource>();
		for (MediaType mediaType : MediaType.values()) {
			List<CloudResource> mediaTypeResources = findResources(context, filter, mediaType);
			if (mediaTypeResources != null)
				resources.addAll(mediaTypeResources);
		}
		return resources;
	}

	private List<CloudResource> findResources(EMSecurityContext context, ResourceFilter filter, MediaType mediaType) throws CloudSecurityException,
			CloudServiceException {
		switch (mediaType) {
		case mVMTemplate:
			return findTemplateResources(context, filter, MediaType.mVMTemplate, CloudCommonMediaType.ServiceTemplate,
					"Virtualization", "Template");
		case mAssemblyTemplate:
			return findTemplateResources(context, filter, MediaType.mAssemblyTemplate, CloudCommonMediaType.ServiceTemplate,
					"Virtualization", "Assembly");
		case mIaasZone:
			return findIaasZoneResources(context, filter);
		}
		return null;
	}

	private List<CloudResource> findIaasZoneResources(EMSecurityContext context, ResourceFilter filter) throws CloudServiceException {
		return null;
	}

	/**
	 * Honors a media_type dimension: a value that parses to a different provider or common type,
	 * or to no known type, ends this search with null. For example,
	 * application/oracle.com.cloud.common.AssemblyTemplate+json parses to mAssemblyTemplate, so
	 * the VM template call returns null.
	 */
	private List<CloudResource> findTemplateResources(EMSecurityContext context, ResourceFilter filter, MediaType mType,
			CloudCommonMediaType mCommonType, String compType, String subType) throws CloudServiceException {
		String value = filter.getDimensionValue("media_type");
		if (value != null) {
			MediaType mediaType = MediaType.getType(value);
			CloudCommonMediaType commonType = CloudCommonMediaType.getType(value);
			if ((mediaType != null && mediaType != mType) || (commonType != null && commonType != mCommonType))
				return null;
			if (mediaType == null && commonType == null)
				return null;
		}
		List<CloudResource> resources = new ArrayList<CloudResource>();
		// Every filter dimension, media_type included, is forwarded as a component property for
		// the library search, in insertion order.
		Map<String, String> componentProperties = new LinkedHashMap<String, String>();
		for (String key : filter.getDimensionKeys())
			componentProperties.put(key, filter.getDimensionValue(key));
		try {
			resources.addAll(getTemplates(context, compType, subType, null, componentProperties));
		} catch (RestServletException exception) {
			throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00027", mType.getMediaType(), componentProperties), exception);
		}
		return resources;
	}

	/**
	 * Fills only the requested attributes and ignores unknown names. A failure on one attribute is
	 * attached to the service type's messages instead of being thrown, so the remaining attributes
	 * are still filled.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void populateCustomizedServiceType(ServiceType serviceType, List<String> attributes, EMSecurityContext context) {
		for (String attribute : attributes) {
			if (attribute.equals(Attr_instance_options)) {
				try {
					List<VMSizeOption> vmSizeOptions = VMSizeOption.GetVMSizeOptions(context);
					// A null result is stored as an empty list, so the attribute is present
					// whenever the lookup succeeds.
					if (vmSizeOptions == null)
						vmSizeOptions = new ArrayList<VMSizeOption>();
					serviceType.setAttribute(Attr_instance_options, vmSizeOptions);
				} catch (RestServletException exception) {
					serviceType.addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00028", attribute, this.getType()), exception);
				}
			} else if (attribute.equals(Attr_vnets)) {
				// Virtual networks are listed only for callers with EM access; other callers get
				// no vnets attribute at all.
				if (context.hasEMAccess()) {
					try {
						serviceType.setAttribute(Attr_vnets, new CollectionAttribute(MediaType.mVNet.getMediaType("json"), Vnet.GetVnets(this)));
					} catch (RestServletException exception) {
						serviceType.addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00028", attribute, this.getType()), exception);
					}
				}
			} else if (attribute.equals(Attr_user_preference)) {
				try {
					IaasUserPreference preference = new IaasUserPreference(this, "");
					preference.simplified();
					serviceType.setAttribute(Attr_user_preference, preference);
				} catch (RestServletException exception) {
					serviceType.addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00028", attribute, this.getType()), exception);
				}
			}
		}
	}

	/**
	 * Lists only the VM and assembly instance types; the server pool and hypervisor types are
	 * reachable only by name through getInstanceType.
	 */
	@Override
	public List<InstanceType> getInstanceTypes(EMSecurityContext context) throws RestServletException {
		List<InstanceType> instanceTypes = new ArrayList<InstanceType>();
		instanceTypes.add(new VM.VMInstanceType(this, context, true));
		instanceTypes.add(new AssemblyInstance.AssemblyInstanceType(this, context, true));
		return instanceTypes;
	}

	/**
	 * Resolves a name to an instance type. server_pool and hypervisor need EM access and otherwise
	 * fail with 403 and IAAS-00113; a null or unrecognized name goes to the base class.
	 */
	@Override
	public InstanceType getInstanceType(EMSecurityContext context, String name) throws RestServletException {
		if (name != null && name.equals("vm"))
			return new VM.VMInstanceType(this, context, false);
		else if (name != null && name.equals("assembly"))
			return new AssemblyInstance.AssemblyInstanceType(this, context, false);
		else if (name != null && name.equals("server_pool")) {
			if (context.hasEMAccess()) {
				return new ServerPool.ServerPoolInstanceType(this, context, false);
			} else {
				throw new RestServletException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00113",
						CloudCommonMediaType.InstanceType.getMediaType(), name));
			}
		} else if (name != null && name.equals("hypervisor")) {
			if (context.hasEMAccess()) {
				return new Hypervisor.HypervisorInstanceType(this, context, false);
			} else {
				throw new RestServletException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00113",
						CloudCommonMediaType.InstanceType.getMediaType(), name));
			}
		}
		return super.getInstanceType(context, name);
	}

	/**
	 * The instance type's media type attribute selects the provider type to ask. A value that does
	 * not parse, or any type other than VM, server pool or hypervisor, yields an empty list.
	 */
	@Override
	public List<MetricInfo> getMetricInfos(EMSecurityContext context, InstanceType instanceType) {
		String aMediaType = (String) instanceType.getAttributeValue(InstanceType.INSTANCE_MEDIA_TYPE);
		MediaType mediaType = MediaType.getType(aMediaType);
		if (mediaType == null)
			return new ArrayList<MetricInfo>();

		// On failure each case falls through to the next one
		switch (mediaType) {
		case mVM:
			try {
				return new VM.VMInstanceType(this, context, true).getMetricInfos(context);
			} catch (RestServletException e) {
			}
		// Server pool and hypervisor metrics need EM access; without it these cases do nothing and
		// the empty list at the end is returned.
		case mServerPool:
			if (context.hasEMAccess()) {
				try {
					return new ServerPool.ServerPoolInstanceType(this, context, true).getMetricInfos(context);
				} catch (RestServletException e) {
				}
			}
		case mHypervisor:
			if (context.hasEMAccess()) {
				try {
					return new Hypervisor.HypervisorInstanceType(this, context, true).getMetricInfos(context);
				} catch (RestServletException e) {
				}
			}
		}
		return new ArrayList<MetricInfo>();
	}

	/**
	 * Only generic metrics go to the base implementation; any other metric type gives null.
	 */
	@Override
	public Metric getMetric(EMSecurityContext context, InstanceType instanceType, MetricInfo metricInfo, String context_id,
			Map<String, String> queryParams) throws RestServletException {
		if (metricInfo.getType() == MetricInfo.Type.GENERIC) {
			return super.getMetric(context, instanceType, metricInfo, context_id, queryParams);
		}
		return null;
	}

	/**
	 * Takes one bind parameter, matched case-insensitively against created_by, and returns newest
	 * first. getRequests reads the columns by position as id, name, status and type, so their
	 * order must stay as written.
	 */
	static final private String REQUEST_LIST = "select request_id, request_name, status, request_type from GP_VT_REQUEST_SUMMARY_VIEW where requesting_application in ('SSA' , 'VT') and upper(created_by) = upper(?) order by creation_date desc";

	@Override
	public List<CloudRequest> getRequests(EMSecurityContext context) throws RestServletException {
		// This is a context-based search, for this specific user.
		List<CloudRequest> requests = new ArrayList<CloudRequest>();
		List<Object[]> results = CloudResource.ExecuteOwnedQuery(context, REQUEST_LIST, null);
		for (Object[] result : results) {
			// Each column becomes a string through concatenation, so a null element arrives as the
			// text "null".
			requests.add(IaasCloudRequest.GenerateSimplifiedRequest(result[0] + "", result[1] + "", result[2] + "", result[3] + "", context, this));
		}
		return requests;
	}

	/**
	 * Builds a VM or an assembly instance from an entity id according to the target type name;
	 * when simple is set, simplified is applied before attributes are populated. Errors keep their
	 * HTTP code, and any other type is rejected with 400 and IAAS-00029.
	 */
	@Override
	public ServiceInstance getServiceInstance(String context_Id, String name, String type, boolean simple, EMSecurityContext context)
			throws CloudSecurityException, CloudServiceException {
		if (type.equals("oracle_vm_guest")) {
			try {
				VM vm = new VM(this, context_Id);
				if (simple)
					vm.simplified();
				vm.populateVMAttributesByEntityId(context_Id, context);
				return vm;
			} catch (RestServletException exception) {
				throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00009", MediaType.mVM.getMediaType(), context_Id),
						exception);
			}
		} else if (type.equals("oracle_assembly_instance")) {
			try {
				AssemblyInstance ai = new AssemblyInstance(this, context_Id);
				if (simple)
					ai.simplified();
				ai.populateAssemblyInstanceAttributes(context);
				return ai;
			} catch (RestServletException exception) {
				throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00009", MediaType.mAssemblyInstance.getMediaType(),
						context_Id), exception);
			}
		}
		throw new CloudServiceException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00029", type));
	}

	/**
	 * Dispatches one REST call. The URI is matched first against the provider's own spaces and
	 * then against the /em/cloud aliases, which are rewritten into provider space. If neither this
	 * provider nor the base class's spaces match, the call fails with 400 and IAAS-00030.
	 */
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws CloudSecurityException, CloudServiceException {
		// Identify the URI space indicated by the request
		URI uri = URI.create((String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI)).normalize();
		UriSpace space = this.getUriSpace(uri);
		if (space == null) {
			MappingUriSpace mappingSpace = MappingUriSpace.GetMappingUriSpace(uri);
			if (mappingSpace != null) {
				space = mappingSpace.getUriSpace();
				uri = mappingSpace.transformToMappingUriSpace(this.getMyUrlSpace(), uri);
			}
		}
		// Computed from the possibly rewritten URI; it is used only when no provider space
		// matched.
		CloudServiceProvider.UriSpace parentSpace = CloudServiceProvider.UriSpace.GetMatchingSpace(uri);
		if (space == null && parentSpace == null) {
			throw new CloudServiceException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00030", uri));
		}
		ResourceInteraction resourceInteraction = CloudServiceProvider.DescribeResourceInteraction(request);
		CloudResource resource = null;
		if (space != null) {
			// The part after the space path, e.g. 42 for a URI ending /server/vm/42. Most handlers
			// take it as a string, while IaasZone takes the URI itself and IaasQuota takes the
			// complete URI.
			URI relativeUri = this.getRelative(uri, space);
			String relativeString = relativeUri.toString();
			switch (space) {
			case uIaasZone:
				try {
					resource = new IaasZone(this, relativeUri, GetSecurityContext(request));
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mIaasZone.getMediaType(), uri), exception);
				}
				break;
			case uServerPool:
				// Server pools and hypervisors are visible only with EM access; other callers get
				// 403 and IAAS-00113.
				if (GetSecurityContext(request).hasEMAccess()) {
					resource = new ServerPool(this, relativeString);
				} else {
					throw new CloudServiceException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00113",
							MediaType.mServerPool.getMediaType(), uri));
				}
				break;
			case uHypervisor:
				if (GetSecurityContext(request).hasEMAccess()) {
					resource = new Hypervisor(this, relativeString);
				} else {
					throw new CloudServiceException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00113",
							MediaType.mHypervisor.getMediaType(), uri));
				}
				break;
			// Template and deployment plan handlers are built without the relative path.
			case uVMTemplate:
				resource = new VMTemplate(this);
				break;
			case uAssemblyTemplate:
				resource = new AssemblyTemplate(this);
				break;
			case uDeploymentPlan:
				resource = new DeploymentPlan(this);
				break;
			case uScalabilityGroup:
				resource = new ScalabilityGroup(this, relativeString);
				break;
			case uIaasJobRequest:
				try {
					resource = new IaasJobRequest(this, relativeString);
				} catch (RestServletException e) {
					throw new CloudServiceException(e.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mCloudRequest.getMediaType(), uri), e);
				}
				break;
			case uAssembly:
				resource = new AssemblyInstance(this, relativeString);
				break;
			case uAssemblyRequest:
				resource = new AssemblyRequest(this, relativeString);
				break;
			case uServerRequest:
				try {
					resource = new VMRequest(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mVM.getMediaType(), uri), exception);
				}
				break;
			case uVM:
				try {
					resource = new VM(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mVM.getMediaType(), uri), exception);
				}
				break;
			case uIaasRequest:
				try {
					resource = new IaasCloudRequest(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							CloudCommonMediaType.Request.getMediaType(), uri), exception);
				}
				break;
			case uNetworkInstance:
				try {
					resource = new NetworkInstance(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mNetworkInstance.getMediaType(), uri), exception);
				}
				break;
			case uIaasQuota:
				try {
					resource = new IaasQuota(this, uri, GetSecurityContext(request));
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mIaasQuota.getMediaType(), uri), exception);
				}
				break;
			case uVnet:
				try {
					// Vnets are obtained from a lookup, while the other spaces construct their
					// handler directly.
					resource = Vnet.GetVnet(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mVNet.getMediaType(), uri), exception);
				}
				break;
			case uReservedAddress:
				try {
					resource = new ReservedAddress(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mReservedAddress.getMediaType(), uri), exception);
				}
				break;
			case uIaasUserPreference:
				try {
					resource = new IaasUserPreference(this, relativeString);
				} catch (RestServletException exception) {
					throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
							MediaType.mIaasUserPreference.getMediaType(), uri), exception);
				}
				break;
			// Spaces without a case, such as /servicetemplate, /server, /volumn, /archive,
			// /snapshot and /instanceoption, leave resource null and end in the 400 IAAS-00031 at
			// the bottom.
			default:
				break;
			}
		} else if (parentSpace != null
			&& (resourceInteraction.getMethod() == HttpConstant.Method.POST || resourceInteraction.getMethod() == HttpConstant.Method.PUT)
			&& parentSpace == CloudServiceProvider.UriSpace.SERVICE_TYPE) {
			// Only a POST or PUT of multipart form data to the base service type space gets a
			// service template handler; other content types fall through to the 400 below.
			CloudCommonMediaType mediaType = CloudCommonMediaType.getType(resourceInteraction.getContentType());
			if (mediaType == CloudCommonMediaType.MultipartFormData && parentSpace == CloudServiceProvider.UriSpace.SERVICE_TYPE)
				resource = new IaasServiceTemplate(this);
		}
		if (resource != null) {
			// Only GET calls are checked against the Accept header before the resource runs.
			if (resourceInteraction.getMethod() == HttpConstant.Method.GET) {
				this.limitResourceGetAccept(resource,
						RestHelper.getMediaType(request.getHeader(HttpConstant.Header.Accept.toString())), uri);
			}
			try {
				// setupResource runs before processRequest so the resource is prepared from the
				// request first; errors from either are rewrapped with the method, Accept type and
				// URI.
				resource.setupResource(request);
				return resource.processRequest(request);
			} catch (RestServletException exception) {
				throw new CloudServiceException(exception.getCode(), IaasLogRBMsg.GETRBMSG("IAAS-00004", resourceInteraction.getMethod(),
						resourceInteraction.getAcceptType(), uri), exception);
			}
		}
		throw new CloudServiceException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00031", uri));
	}

	@SuppressWarnings("rawtypes")
	private void limitResourceGetAccept(CloudResource resource, String accept, URI resourceURI) throws CloudServiceException {
		if (accept == null || accept.length() == 0 || accept.trim().startsWith("*/*") || accept.trim().startsWith("text/html"))
			return;
		UriSpace uSpace = uriSpaces.get(resource.getClass());
		if (uSpace == null)
			return;
		MediaType mediaType = uSpace.getDefaultMediaType();
		if (mediaType == null)
			return;
		MediaType providerSpecificType = MediaType.getType(accept);
		CloudCommonMediaType cloudSpecificType = CloudCommonMediaType.getType(accept);
		// An exact match with the space's provider type passes.
		if (mediaType == providerSpecificType)
			return;
		// A generic common type passes when it is the counterpart of the resource's type:
		// ServiceTemplate for templates, ServiceInstance for instances, Zone for zones,
		// ServiceType for the family type and Request for requests. The cases carry no break, so a
		// type that fails its own check continues through the checks of the cases after it.
		if (cloudSpecificType != null) {
			switch (mediaType) {
			case mVMTemplate:
				if (cloudSpecificType == CloudCommonMediaType.ServiceTemplate)
					return;
			case mAssemblyTemplate:
				if (cloudSpecificType == CloudCommonMediaType.ServiceTemplate)
					return;
			case mAssemblyInstance:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mScalabilityGroup:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mServer:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mVM:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mVolume:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mVNet:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mNetworkInstance:
				if (cloudSpecificType == CloudCommonMediaType.ServiceInstance)
					return;
			case mIaasZone:
				if (cloudSpecificType == CloudCommonMediaType.Zone)
					return;
			case mIaasServiceFamilyType:
				if (cloudSpecificType == CloudCommonMediaType.ServiceType)
					return;
			case mCloudRequest:
				if (cloudSpecificType == CloudCommonMediaType.Request)
					return;
			}
		}
		// VM and Server are accepted for each other; a VM resource with Accept
		// application/oracle.com.cloud.common.Server+json passes here if not earlier. Anything
		// else gets 400 with IAAS-00086.
		if (providerSpecificType != null) {
			if ((providerSpecificType == MediaType.mServer && mediaType == MediaType.mVM)
					|| (providerSpecificType == MediaType.mVM && mediaType == MediaType.mServer))
				return;
		}
		throw new CloudServiceException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00086", accept, "GET", "", resourceURI + ""));
	}

	/**
	 * Picks a template handler from a content type; an unparseable type, or any type other than
	 * the VM or assembly template, gives null.
	 */
	public IaasServiceTemplate getServiceTemplateHandler(String contentType) {
		MediaType type = MediaType.getType(contentType);
		if (type == null)
			return null;
		switch (type) {
		case mVMTemplate:
			return new VMTemplate(this);
		case mAssemblyTemplate:
			return new AssemblyTemplate(this);
		}
		return null;
	}

	public void handleCloudRequest(CloudRequest cloudRequest, HttpServletRequest request) throws CloudSecurityException, CloudServiceException {
	}

	/**
	 * Shared across instances and built on first use under the class lock. Callers without EM
	 * access receive this same list, so it must not be modified.
	 */
	static private List<ResourceInteraction> commonResourceInteractions = null;

	/**
	 * Callers with EM access get a new list that adds reserved address, server pool and hypervisor
	 * entries to the common interactions; other callers get the shared list itself.
	 */
	@Override
	public List<ResourceInteraction> getSupportedResourceInteractions(EMSecurityContext context) {
		synchronized (IaasServiceProvider.class) {
		if (commonResourceInteractions == null) {
			commonResourceInteractions = new ArrayList<ResourceInteraction>();
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mVMTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mAssemblyTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mAssemblyInstance.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mScalabilityGroup.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mServer.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mVM.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mVolume.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mArchive.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mSnapshot.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mVNet.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mNetworkInstance.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mInstanceOption.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mIaasZone.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mDeploymentPlan.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mIaasServiceFamilyType.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mCloudRequest.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mIaasQuota.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(MediaType.mIaasUserPreference.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mIaasUserPreference.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mVMTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mAssemblyTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mAssemblyInstance.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mScalabilityGroup.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mVM.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mVM.getMediaType("json"), MediaType.mCloudRequest
					.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPut(MediaType.mScalabilityGroup.getMediaType("json"), MediaType.mCloudRequest
					.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVMTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyInstance.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVM.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVM.getMediaType("json"), MediaType.mIaasZone
					.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVM.getMediaType("json"), MediaType.mVMTemplate
					.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVM.getMediaType("json"), CloudCommonMediaType.Request
					.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVMTemplate.getMediaType("json"), MediaType.mVM
					.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mVMTemplate.getMediaType("json"), CloudCommonMediaType.Request
					.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyInstance.getMediaType("json"), MediaType.mIaasZone
					.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyInstance.getMediaType("json"),
					MediaType.mAssemblyTemplate.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyInstance.getMediaType("json"),
					CloudCommonMediaType.Request.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedDelete(MediaType.mVM.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedDelete(MediaType.mAssemblyInstance.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedDelete(MediaType.mNetworkInstance.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedDelete(MediaType.mCloudRequest.getMediaType("json")));

			// Generic common types are listed for GET alongside the provider types, matching the
			// counterparts that limitResourceGetAccept lets through.
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(CloudCommonMediaType.Metric.getMediaType("json")));
			commonResourceInteractions.add(ResourceInteraction.SupportedGet(CloudCommonMediaType.MultipartMetric.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedGet(CloudCommonMediaType.Zone.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedGet(CloudCommonMediaType.ServiceTemplate.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedGet(CloudCommonMediaType.ServiceInstance.getMediaType("json")));

			commonResourceInteractions.add(ResourceInteraction.SupportedGet(CloudCommonMediaType.Request.getMediaType("json")));

		}
		}
		if (context.hasEMAccess()) {
			// A fresh list is built on each call so the EM-only entries never end up in the shared
			// list.
			List<ResourceInteraction> interactions = new ArrayList<ResourceInteraction>();
			interactions.addAll(commonResourceInteractions);
			interactions.add(ResourceInteraction.SupportedDelete(MediaType.mReservedAddress.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedPost(MediaType.mReservedAddress.getMediaType("json"), MediaType.mReservedAddress
					.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedPost(MediaType.mReservedAddress.getMediaType("json"), MediaType.mVNet.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedGet(MediaType.mReservedAddress.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedGet(MediaType.mServerPool.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedGet(MediaType.mHypervisor.getMediaType("json")));

			interactions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyInstance.getMediaType("json"), MediaType.mServerPool.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedPost(MediaType.mVM.getMediaType("json"), MediaType.mServerPool.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedPost(MediaType.mAssemblyInstance.getMediaType("json"), MediaType.mHypervisor.getMediaType("json")));
			interactions.add(ResourceInteraction.SupportedPost(MediaType.mVM.getMediaType("json"), MediaType.mHypervisor.getMediaType("json")));

			return interactions;
		}
		return commonResourceInteractions;
	}

	@Override
	public boolean supportInteractionOnResource(EMSecurityContext context, ResourceInteraction ri, String resourceuri) {
		return true;
	}

	/**
	 * True for a null or empty type, for the common type itself, and for the provider types
	 * grouped under it: VM and assembly templates under ServiceTemplate, the zone under Zone, and
	 * instance kinds such as VM, volume, vnet or snapshot under ServiceInstance. For example, a
	 * Snapshot+json type is true with ServiceInstance but false with Zone.
	 */
	@Override
	public boolean isExtensionMediaType(String media_type, CloudCommonMediaType commonType) {
		if (media_type == null || media_type.length() == 0)
			return true;
		CloudCommonMediaType cType = CloudCommonMediaType.getType(media_type);
		if (cType != null && cType == commonType)
			return true;

		MediaType mediaType = MediaType.getType(media_type);
		if (mediaType == null)
			return false;
		switch (commonType) {
		case ServiceTemplate:
			switch (mediaType) {
			case mVMTemplate:
			case mAssemblyTemplate:
				return true;
			}
			break;
		case Zone:
			switch (mediaType) {
			case mIaasZone:
				return true;
			}
			break;
		case ServiceInstance:
			switch (mediaType) {
			case mVM:
			case mAssemblyInstance:
			case mScalabilityGroup:
			case mServer:
			case mVolume:
			case mVNet:
			case mNetworkInstance:
			case mArchive:
			case mSnapshot:
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Expands a short or full provider type to its json form, e.g. VM to
	 * application/oracle.com.cloud.common.VM+json; null or anything this provider does not
	 * recognize is left to the base class.
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	@Override
	public String getNormalizedMediaType(String concise) {
		if (concise != null) {
			MediaType type = MediaType.getType(concise);
			if (type != null)
				return type.getMediaType("json");
		}
		return super.getNormalizedMediaType(concise);
	}

	/**
	 * GET or a null method uses the plain default of the space. For a POST, the template spaces
	 * switch to instance types, so a POST under /servicetemplate/vm defaults to the VM type and
	 * under /servicetemplate/assembly to the assembly instance type. A URI outside every space, or
	 * a space with no default, gives null.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public String getDefaultMediaType(URI uri, HttpConstant.Method method) {
		if (method == null || method == HttpConstant.Method.GET)
			return this.getDefaultMediaType(uri);
		UriSpace space = this.getUriSpace(uri);
		if (space != null) {
			MediaType type = space.getDefaultMediaType();
			if (type == MediaType.mVMTemplate && method == HttpConstant.Method.POST)
				type = MediaType.mVM;
			if (type == MediaType.mAssemblyTemplate && method == HttpConstant.Method.POST)
				type = MediaType.mAssemblyInstance;
			if (type != null)
				return type.getMediaType("json");
		}
		return null;
	}

	/**
	 * Content type defaults follow the same per-method rules as the response media type.
	 */
	@Override
	public String getDefaultContentType(URI uri, HttpConstant.Method method) {
		return getDefaultMediaType(uri, method);
	}

	/**
	 * Returns the space's default type with a json suffix, or null when the URI is in no space or
	 * the space, like /servicetemplate, has no default.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public String getDefaultMediaType(URI uri) {
		UriSpace space = this.getUriSpace(uri);
		if (space != null) {
			MediaType type = space.getDefaultMediaType();
			if (type != null)
				return type.getMediaType("json");
		}
		return null;
	}

	/**
	 * A class missing from uriSpaces yields a null space, and with it the provider's own URL
	 * space.
	 */
	public URI getCompleteUrlSpace(Class clazz) {
		UriSpace space = uriSpaces.get(clazz);
		return this.getCompleteUrlSpace(space);
	}

	/**
	 * Appends the space path to the provider URL space and normalizes the result; a null space
	 * returns the provider space unchanged.
	 */
	public URI getCompleteUrlSpace(UriSpace space) {
		URI typeSpace = this.getMyUrlSpace();
		if (space != null)
			typeSpace = URI.create(typeSpace.toString() + "/" + space.getUri().toString()).normalize();
		return typeSpace;
	}

	/**
	 * Strips the provider URL space from the URI, re-roots the remainder at a slash and scans the
	 * spaces in declaration order. For example, the provider space followed by /server/vm/42
	 * becomes /server/vm/42 and matches uVM rather than uServer, because uVM is declared first.
	 * Returns null when no space prefix fits.
	 */
	public UriSpace getUriSpace(URI completeUri) {
		URI typeSpace = this.getMyUrlSpace();
		URI relative = URI.create("/" + typeSpace.relativize(completeUri)).normalize();
		if (!completeUri.equals(relative)) {
			for (UriSpace space : UriSpace.values()) {
				if (!relative.equals(space.getUri().relativize(relative)))
					return space;
			}
		}
		return null;
	}

	/**
	 * Returns what follows the space path, e.g. 42 for the provider space followed by
	 * /server/vm/42 with uVM, or null when the URI lies outside the provider space or outside the
	 * given space.
	 */
	public URI getRelative(URI completeUri, UriSpace space) {
		URI typeSpace = this.getMyUrlSpace();
		URI relative = typeSpace.relativize(completeUri);
		if (!completeUri.equals(relative)) {
			relative = URI.create("/" + relative.toString()).normalize();
			URI subRelative = space.getUri().relativize(relative);
			if (!subRelative.equals(relative)) {
				return subRelative;
			}
		}
		return null;
	}

	/**
	 * EM access grants entry directly; otherwise SSA access plus the IAAS_ACCESS privilege is
	 * required. An exception during the privilege check is logged as severe and treated as no
	 * access.
	 */
	@Override
	public boolean canAccess(EMSecurityContext context) {
		if (context.hasEMAccess())
			return true;
		try {
			if (context.hasSSAAccess() && SSAServiceUtil.hasPriv(context, "IAAS_ACCESS"))
				return true;
		} catch (Exception exception) {
			LOGGER.severe(IaasLogRBMsg.GETRBMSG("IAAS-00147", context.getEMUser()), exception);
		}
		return false;
	}

	/**
	 * Binds the virtualization layer to the current execution context's connection and locale
	 * under the SSA application name; any failure becomes a 500 with IAAS-00032.
	 */
	public static void InitVirtualizationContext() throws RestServletException {
		try {
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA",
					EMExecutionContext.getExecutionContext().getLocale());
		} catch (Exception exception) {
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00032", "Virtualization"), exception);
		}
	}

	/**
	 * Converts a provisioning request's status into a resource state carrying one message. Each
	 * status picks a state and a localized text from the SSA bundle formatted with the request id.
	 * SCHEDULED and EXECUTING also include the start job id, and SUCCESS gets empty text.
	 */
	public static ResourceState ResourceStateBasedOnRequestSummary(RequestSummary summary) throws RestServletException {
		ResourceBundle _ssaBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
		ResourceState.State state = null;
		Request.RequestStatus requestStatus = summary.getStatus();
		// The request id is formatted before the switch, so getRequestId must return a value for
		// every status, including those whose text does not use it.
		String requestIdString = summary.getRequestId().toString();
		String startJobId = summary.getStartJobGUID();
		String text = null;
		switch (requestStatus) {
		case INCOMPLETE:
			state = ResourceState.State.UNKNOWN;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-34"), requestIdString);
			break;
		case SCHEDULING:
			state = ResourceState.State.INITIATED;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-37"), requestIdString);
			break;
		case ERROR_SCHEDULING:
			state = ResourceState.State.EXCEPTION;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-36"), requestIdString);
			break;
		case SCHEDULED:
			state = ResourceState.State.INITIATED;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-35"), requestIdString, startJobId);
			break;
		case CANCELED:
			state = ResourceState.State.OBSOLETE;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-38"), requestIdString);
			break;
		case EXECUTING:
			state = ResourceState.State.CREATING;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-39"), requestIdString, startJobId);
			break;
		case EXECUTION_ERROR:
			state = ResourceState.State.EXCEPTION;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-40"), requestIdString);
			break;
		case PARTIAL_SUCCEEDED:
			state = ResourceState.State.EXCEPTION;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-41"), requestIdString);
			break;
		case SUCCESS:
			state = ResourceState.State.READY;
			text = "";
			break;
		case ENDING:
			state = ResourceState.State.DESTROYING;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-42"), requestIdString);
			break;
		case ERROR_ENDING:
			state = ResourceState.State.EXCEPTION;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-43"), requestIdString);
			break;
		case ENDED:
			state = ResourceState.State.DESTROYED;
			text = MessageFormat.format(_ssaBundle.getString("EM-03627-44"), requestIdString);
			break;
		}
		// A status with no case above leaves state null and is reported as a 500 instead of
		// mapping to a default state.
		if (state == null) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-45"), requestIdString);
			throw new RestServletException(HttpConstant.Code.C500, errMsg);
		}
		// The returned state carries exactly one message, even for SUCCESS.
		MessageResource message = new MessageResource();
		message.setAttribute(MessageResource.Attr.text, text);
		ResourceState resourceState = new ResourceState(state);
		resourceState.addMessage(message);
		return resourceState;
	}
}
