/*
 * Exposes a network profile from the provisioning admin layer as a REST cloud resource and lets
 * callers reserve or free IP addresses on it. Static factories build Vnet objects from a profile
 * URN, a URL-encoded URI segment or the full profile list. Each factory sets the BMP context from
 * the current execution context before asking the AdminManager factory for a manager. A GET
 * returns the Vnet with attributes filled according to the caller's access. A POST of a
 * reserved-address body reserves a named or automatically chosen address and answers with either
 * the reservation or a freshly reloaded Vnet.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.IPAddressRange;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

/**
 * A Java class to represent a VNet. Valid HTTP request including reserve 
 * IP addresses.
 * A VNet maps to a NetworkProfile.
 */
public class Vnet extends CloudResource {
	private static Logger LOGGER = Logger.getLogger(Vnet.class) ;
	
	/**
	 * Gets the Vnet that has the input URI.
	 * 
	 * @param provider the ServiceProvider
	 * @param relativeUri the URI of the Vnet
	 * @return the Vnet.
	 * @throws RestServletException
	 */
	public static Vnet GetVnet(IaasServiceProvider provider, final String relativeUri) throws RestServletException {
		// The URI segment is the URL-encoded profile URN that encodeUri produces, so decoding it
		// gives the id GetVnetByID expects. Any failure, including a decode error, becomes a 400
		// that names the undecoded segment.
		try {
			String networkID = URLDecoder.decode(relativeUri, "UTF-8") ;
			return GetVnetByID(provider, networkID) ;
		}
		catch(Throwable t) {
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00030", relativeUri), t) ;
		}
	}
	
	/**
	 * Gets the Vnet that has the input id.
	 * 
	 * @param provider the ServiceProvider
	 * @param networkID the id of the Vnet
	 * @return the Vnet.
	 * @throws RestServletException
	 */
	public static Vnet GetVnetByID(IaasServiceProvider provider, final String networkID) throws RestServletException {
		try {
			// The id must parse as a URN; a malformed id or a failed profile lookup ends in the
			// catch as a 400 that names the id.
			URN urn = URN.fromString(networkID) ;
			EMExecutionContext emContext = EMExecutionContext.getExecutionContext() ;
			// The BMP context is set from the current execution's connection, locale and user
			// before the manager is obtained, the same order every manager lookup here follows.
			BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser()) ;
			AdminManager manager = AdminManagerFactory.getInstance().getAdminManager() ;
			NetworkProfile profile = manager.getNetworkProfile(urn) ;
			Vnet vnet = new Vnet(provider, profile) ;
			// The manager is kept so that later address operations on this Vnet reuse it instead
			// of setting up a new one.
			vnet.setAdminManager(manager) ;
			return vnet ;
		}
		catch(Throwable t) {
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00030", networkID), t) ;
		}
	}

	/**
	 * Frees the address through the admin manager; networkUrn only labels the error message if
	 * that call fails.
	 */
	public static void Unreserve(final String address, URN networkUrn) throws RestServletException {
		try {
			EMExecutionContext emContext = EMExecutionContext.getExecutionContext() ;
			BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser()) ;
			AdminManager manager = AdminManagerFactory.getInstance().getAdminManager() ;
			manager.freeIPAddress(address) ;
		}
		catch(Throwable t) {
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00030", networkUrn+""), t) ;
		}
	}

	
	public static List<Vnet> GetVnets(IaasServiceProvider provider) throws RestServletException {
		try {
			EMExecutionContext emContext = EMExecutionContext.getExecutionContext() ;
			// setup the BMPContext that will be used by the BMP layer
			BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser()) ;
			AdminManager manager = AdminManagerFactory.getInstance().getAdminManager() ;
			// A null profile array gives an empty list rather than an error. Each profile becomes
			// a simplified Vnet, and all of them share the one manager.
			NetworkProfile[] profiles = manager.getNetworkProfiles() ;
			List<Vnet> vnets = new ArrayList<Vnet>() ;
			if (profiles != null) {
				for (int i=0; i<profiles.length; i++) {
					Vnet vnet = new Vnet(provider, profiles[i]) ;
					vnet.simplified() ;
					vnet.setAdminManager(manager) ;
					vnets.add(vnet) ;
				}
			}
			return vnets ;
		} catch (Exception e) {
			// A failure to list profiles becomes a 500, whereas the single-profile lookups report
			// 400.
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00109"), e) ;
		}
	}

	/**
	 * This class's own attribute names, which getAttributes appends after the inherited ones.
	 */
	private static String[] attributes = new String[] {"id", 
	                                                   "interfaces", 
	                                                   "contained_in",
	                                                   "container_type",
	                                                   "domainName", 
	                                                   "subnetMask", 
	                                                   "gatewayAddresses", 
	                                                   "dnsServerAddresses", 
	                                                   "totalAddressesCount", 
	                                                   "availableAddressesCount",
	                                                   "reservedAddresses", 
	                                                   "availableAddresses", 
	                                                   "addressRanges"
	                                                   } ;
	/**
	 * For internal use only.
	 */
	public final String ID = "id";
	
	/**
	 * For internal use only.
	 */
	public final String INTERFACES = "interfaces";
	
	/**
	 * For internal use only.
	 */
	public final String CONTAINED_IN = "contained_in";
	
	/**
	 * For internal use only.
	 */
	public final String CONTAINER_TYPE = "container_type";
	
	/**
	 * Holds the name of the attribute for the domain name of the network profile.
	 */
	public final String DOMAIN_NAME = "domainName";
	
	/**
	 * Holds the name of the attribute for the IP address to use for the subnet mask.
	 */
	public final String SUBNET_MASK = "subnetMask";
	
	/**
	 * Holds the name of the attribute for the list of gateway addresses of the network profile.
	 */
	public final String GATEWAY_ADDRESSES = "gatewayAddresses";
	
	/**
	 * Holds the name of the attribute for the list of DNS server addresses that will be configured for the network profile.
	 */
	public final String DNS_SERVER_ADDRESSES = "dnsServerAddresses";
	
	/**
	 * Holds the name of the attribute for the number of IP addresses associated with a network profile.
	 */
	public final String TOTAL_ADDRESSES_COUNT = "totalAddressesCount";
	
	/**
	 * Holds the name of the attribute for the number of unallocated IP addresses in a network profile.
	 */
	public final String AVAILABLE_ADDRESSES_COUNT = "availableAddressesCount";
	
	/**
	 * Holds the name of the attribute for the list of IP addresses that have been reserved in a network profile.
	 */
	public final String RESERVED_ADDRESSES = "reservedAddresses";
	
	/**
	 * Holds the name of the attribute for the list of IP addresses that still available in a network profile.
	 */
	public final String AVAILABLE_ADDRESSES = "availableAddresses";
	
	/**
	 * Holds the name of the attribute for the hostname and address pattern of a network profile and the range of addresses it contains.
	 */
	public final String ADDRESS_RANGES = "addressRanges";
	
	/**
	 * Set from the profile's URN in the constructor; it also serves as the context id and the id
	 * attribute, and it is the source of the encoded resource URI.
	 */
	private String networkProfileId = null ;
	private String networkProfileName = null ;
	private IaasServiceProvider provider = null ;
	
	private NetworkProfile networkProfile = null ;
	/**
	 * Either supplied by a factory or obtained lazily by setupAdminManager.
	 */
	private AdminManager adminManager = null ;
	/**
	 * Creates a Vnet object using a NetworkProfile
	 * 
	 * @param provider
	 * @param profile the Network profile of the Vnet
	 * @throws RestServletException
	 */
	public Vnet(IaasServiceProvider provider, NetworkProfile profile) throws RestServletException {
		// The id and the provider must be assigned before encodeUri runs, because it reads both to
		// build the resource URI.
		this.networkProfile = profile ;
		this.networkProfileId = profile.getUrn().toString() ;
		this.networkProfileName = profile.getName() ;
		this.setContextId(this.networkProfileId) ;
		setAttribute("id", networkProfileId) ;
		setAttribute(NAME, networkProfileName) ;
		this.provider = provider ;
		setAttribute(RESOURCE_URI, encodeUri()) ;
		setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mVNet.getMediaType("json"));
	}
	
	private void setAdminManager(AdminManager manager) {
		this.adminManager = manager ;
	}
	
	/**
	 * Obtains a manager only when none was set, so Vnets built by the factories reuse theirs; a
	 * failure becomes a 500 naming this Vnet's context id.
	 */
	private void setupAdminManager() throws RestServletException {
		if (adminManager == null)
			try {
				EMExecutionContext emContext = EMExecutionContext.getExecutionContext() ;
				BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser()) ;
				AdminManager manager = AdminManagerFactory.getInstance().getAdminManager() ;
				this.setAdminManager(manager) ;
			} catch (Exception e) {
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00110", getContextId()), e) ;
			}
	}
	
	private String encodeUri() throws RestServletException {
		// The resource URI is the provider's URL space for Vnet plus one path segment holding the
		// URL-encoded URN, so characters such as ':' and '/' in the URN cannot split the path;
		// GetVnet reverses the encoding.
		URI myspace = provider.getCompleteUrlSpace(Vnet.class) ;
		try {
			URI myUri = URI.create(myspace + "/" + URLEncoder.encode(this.networkProfileId, "UTF-8")) ;
			return myUri.toString() ;
		}
		catch(Throwable t) {
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00006", IaasServiceProvider.MediaType.mVNet.getMediaType(), this.networkProfileId), t) ;
		}
	}

	
	/**
	 * Delegated to Vnet to process and generate a RestResponse according to the input HttpServletRequest
	 * 
	 * @param request
	 * @return the response
	 * @throws RestServletException
	 */
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider) ;
		
		if (ri.getMethod() == HttpConstant.Method.GET) {
			// GET only answers for the VNet media type. Attributes are populated for the caller
			// before the response is built, and any other accept type gets a 400.
			IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType(ri.getAcceptType()) ;
			if ((mediaType == IaasServiceProvider.MediaType.mVNet)) {
				populateAttributes(CloudServiceProvider.GetSecurityContext(request)) ;
				return RestResponse.createResponse(this) ; 
			}
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00024", "GET", ri.getAcceptType(), 
					IaasServiceProvider.MediaType.mVNet.getMediaType())) ;
		}
		// @Request reserving a IP address on this network
		else if (ri.getMethod() == HttpConstant.Method.POST) {
			IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType(ri.getAcceptType()) ;
			IaasServiceProvider.MediaType contentType = IaasServiceProvider.MediaType.getType(ri.getContentType()) ;
			// POST needs a reserved-address body, and the accept type chooses the answer: the
			// reservation itself or the updated VNet.
			if (((mediaType == IaasServiceProvider.MediaType.mReservedAddress ) || (mediaType == IaasServiceProvider.MediaType.mVNet)) && (contentType == IaasServiceProvider.MediaType.mReservedAddress)){
				return this.reserveAddress(request, mediaType) ;
			}
			else
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00024", "POST", ri.getAcceptType(), 
						IaasServiceProvider.MediaType.mVNet.getMediaType())) ;
		}
		else {
			// Methods other than GET and POST are rejected with 400.
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(), 
					IaasServiceProvider.MediaType.mVNet.getMediaType())) ;
		}
	}
	/**
	 * Reserves either the address named in the JSON body or, when the body names none, an address
	 * the manager picks, then answers in the form the accept type asked for.
	 */
	protected RestResponse reserveAddress(HttpServletRequest request, IaasServiceProvider.MediaType mediaType) throws RestServletException {
		setupAdminManager() ;
		JsonObject body = RestHelper.getJsonObjectFromRequest(request) ;
		String address = ReservedAddress.GetAddress(body) ;
		String hostname = ReservedAddress.GetHostname(body) ;
		try {
			if (address != null) {
				// The available map uses addresses as keys and hostnames as values, so an address
				// that is not available gives a null hostname.
				Map<String, String> addresses = adminManager.getAvailableIPs(URN.fromString(getContextId())) ;
				if (hostname == null) {
					hostname = addresses.get(address) ;
				}
				// Rejects with 400 when the address is not available or the given hostname differs
				// from the stored one, ignoring case. For example, a body naming an available
				// address with hostname HOST1 while the map holds host1 passes, and the
				// reservation then uses host1 from the map.
				if ((hostname == null) || (!hostname.equalsIgnoreCase(addresses.get(address)))) {
					throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00111", address, hostname)) ;
				}
				hostname = addresses.get(address) ;
				adminManager.reserveIP(address, hostname, networkProfile.getUrn()) ;
			}
			else {
				// Blank values replace the nulls so that the error message below shows empty text
				// if the automatic reservation fails.
				address = "" ;
				hostname = "" ;
				Map<String, String> reservedAddress = adminManager.reserveIP(networkProfile.getUrn()) ;
				// The manager's result holds the chosen address under IPADDRESS and its hostname
				// under HOSTNAME.
				address = reservedAddress.get("IPADDRESS"); 
				hostname = reservedAddress.get("HOSTNAME"); 
			}
			if (mediaType == IaasServiceProvider.MediaType.mReservedAddress) {
				return RestResponse.createResponse(new ReservedAddress(this.provider, this, address, hostname)) ;
			}
			else  {
				// The Vnet is reloaded by id rather than reusing this object, so its counts and
				// address lists come from a fresh profile taken after the reservation.
				Vnet updatedVnet = Vnet.GetVnetByID(provider, getContextId()) ;
				updatedVnet.populateAttributes(CloudServiceProvider.GetSecurityContext(request)) ;

				return RestResponse.createResponse(updatedVnet) ;
			}
		}
		catch(RestServletException r) {
			// Rest exceptions, such as the mismatch 400 above, pass through unchanged instead of
			// being rewrapped by the generic handler below.
			throw r ;
		}
		catch(Exception e) {
			LOGGER.severe(IaasLogRBMsg.GETRBMSG("IAAS-00111", address, hostname, e.getMessage()), e) ;
			// Any other failure is logged with its cause and reported as a 400 carrying the
			// address, the hostname and the cause's message.
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00111", address, hostname, e.getMessage()));
		}
	}
	/**
	 * Gives the Vnet a chance to populate its derived attributes according to the requesting user. Override this
	 * method if there are derived attributes.
	 * 
	 * @param context the security context of the user that makes the current request
	 * @throws RestServletException
	 */
	public void populateAttributes(EMSecurityContext context) throws RestServletException {
		// Name and context id are filled for every caller; every other attribute is filled only
		// when the caller has EM access, so callers without it see just the basic fields.
		List<String> attributesToPopulate = getAttributesToPopulate() ;
		boolean hasDetailPrivilege = context.hasEMAccess() ;
		for (String attribute : attributesToPopulate) {
			if (attribute.equals(CONTEXT_ID)) {
				// The context id copies the id attribute, which the constructor set to the profile
				// URN string.
				setAttribute(CONTEXT_ID, getAttributeValue(ID)) ; 
			}
			else if (attribute.equals(NAME)) {
				setAttribute(NAME, this.networkProfileName) ; 
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(DOMAIN_NAME)) {
				String dn = this.networkProfile.getDomainName() ;
				// Null text values become empty strings and null address arrays become empty
				// lists, so these attributes are never set to null.
				if (dn == null) 
					dn = "" ;
				setAttribute(DOMAIN_NAME, dn) ; 
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(SUBNET_MASK)) {
				String sm = this.networkProfile.getSubnetMask() ;
				if (sm == null) 
					sm = "" ;
				setAttribute(SUBNET_MASK, sm) ; 
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(GATEWAY_ADDRESSES)) {
				String[] ga = this.networkProfile.getGatewayAddresses() ;
				if (ga == null) 
					ga = new String[0] ;
				setAttribute(GATEWAY_ADDRESSES, Arrays.asList(ga)) ; 
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(DNS_SERVER_ADDRESSES)) {
				String[] dsa = this.networkProfile.getDnsServerAddresses() ;
				if (dsa == null) 
					dsa = new String[0] ;
				setAttribute(DNS_SERVER_ADDRESSES, Arrays.asList(dsa)) ; 
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(TOTAL_ADDRESSES_COUNT)) {
				// A failure to read a count does not stop population: it is added to the
				// resource's messages and the attribute is not set here.
				try {
					setAttribute(TOTAL_ADDRESSES_COUNT, this.networkProfile.getTotalIPAddresses() + "") ; 
				}
				catch(Exception e) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", TOTAL_ADDRESSES_COUNT, IaasServiceProvider.MediaType.mVNet.getMediaType(), 
							getContextId()), e) ;
				}
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(AVAILABLE_ADDRESSES_COUNT)) {
				try {
					setAttribute(AVAILABLE_ADDRESSES_COUNT, this.networkProfile.getTotalAvailableIPAddresses() + "") ; 
				}
				catch(Exception e) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", AVAILABLE_ADDRESSES_COUNT, IaasServiceProvider.MediaType.mVNet.getMediaType(), 
							getContextId()), e) ;
				}
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(RESERVED_ADDRESSES)) {
				try {
					// Reserved addresses are wrapped in a collection attribute tagged with the
					// reserved-address media type; a failure is recorded the same way as for the
					// counts.
					setAttribute(RESERVED_ADDRESSES, new CollectionAttribute(IaasServiceProvider.MediaType.mReservedAddress.getMediaType("json"), getReservedAddresses())) ;
				}
				catch(Exception e) {
					addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", RESERVED_ADDRESSES, IaasServiceProvider.MediaType.mVNet.getMediaType(), 
							getContextId()), e) ;
				}
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(AVAILABLE_ADDRESSES)) {
				// Unlike the counts, a failure to list available addresses surfaces as a 500 from
				// getAvailableAddresses and ends population.
				setAttribute(AVAILABLE_ADDRESSES, getAvailableAddresses()) ; 
			}
			else if (hasDetailPrivilege && attribute.equalsIgnoreCase(ADDRESS_RANGES)) {
				setAttribute(ADDRESS_RANGES, getAddressRanges()) ; 
			}
		}
	}
	
	private List<ReservedAddress> getReservedAddresses() throws Exception  {
		setupAdminManager() ;
		// The reserved map uses addresses as keys and hostnames as values. Each entry becomes a
		// ReservedAddress linked to this Vnet, and a null map gives an empty list.
		Map<String, String> addresses = adminManager.getReservedIPs(URN.fromString(getContextId())) ;
		List<ReservedAddress> reservedAddresses = new ArrayList<ReservedAddress>() ;
		if (addresses != null) {
			for (String ip : addresses.keySet()) {
				String hostname = addresses.get(ip) ;
				reservedAddresses.add(new ReservedAddress(this.provider, this, ip, hostname)) ;
			}
		}
		return reservedAddresses ;
	}
	private List<JsonObject> getAvailableAddresses() throws RestServletException  {
		setupAdminManager() ;
		try {
			Map<String, String> addresses = adminManager.getAvailableIPs(URN.fromString(getContextId())) ;
			List<JsonObject> availableAddresses = new ArrayList<JsonObject>() ;
			if (addresses != null) {
				for (String ip : addresses.keySet()) {
					// A LinkedHashMap keeps the JSON keys in the order address, then hostname.
					LinkedHashMap<String, String> map = new LinkedHashMap<String, String>() ;
					map.put("address", ip) ;
					map.put("hostname", addresses.get(ip)) ;
					availableAddresses.add(JsonMaker.constructJsonObject(map)) ;
				}
			}
			return availableAddresses ;
		} catch (Exception e) {
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00007", AVAILABLE_ADDRESSES, IaasServiceProvider.MediaType.mVNet.getMediaType(), 
					getContextId()), e) ;
		}
	}
	
	private List<JsonObject> getAddressRanges() {
		List<JsonObject> addressRanges = new ArrayList<JsonObject>() ;
		// Each range becomes a JSON object holding its hostname pattern, its first and last
		// address and its address count as text; a null array gives an empty list.
		IPAddressRange[] ranges = this.networkProfile.getIPAddressRanges() ;
		if (ranges != null) {
			for (int i=0; i<ranges.length; i++) {
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>() ;
				map.put("hostnamePattern",  ranges[i].getHostnamePattern()) ; 
				map.put("hostnameStartingValue",  ranges[i].getHostnamePattern()) ;
				map.put("firstAddress",  ranges[i].getFirstAddress()) ;
				map.put("lastAddress",  ranges[i].getLastAddress()) ;
				map.put("totalAddressesInRange",  ranges[i].getTotalAddressesInRange() + "") ;
				addressRanges.add(JsonMaker.constructJsonObject(map)) ;
			}
		}
		return addressRanges ;
	}
	
	public String[] getSimplifiedAttributes() {
		// The attribute names used for the simplified form that GetVnets builds.
		return new String[] {RESOURCE_URI, MEDIA_TYPE, NAME, "id"} ;
	}

	@Override
	protected String[] getAttributes() {
		// A null parent list counts as empty. The result holds the parent's names first, then the
		// 13 names from the static array; for example, 5 inherited names give an 18-slot array
		// with this class's names in slots 5 to 17.
		String[] inherents = super.getAttributes() ;
		if (inherents == null) {
			inherents = new String[0] ;
		}
		// Here the name still refers to the static array; the local variable of the same name
		// declared on the next line only takes over the name after that.
		String[] own = attributes ;
		String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length) ;
		System.arraycopy(own, 0, attributes, inherents.length, own.length);
		return attributes ;
	}
}
