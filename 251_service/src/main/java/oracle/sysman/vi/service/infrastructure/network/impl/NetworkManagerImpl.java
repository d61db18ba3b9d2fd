/*
 * Provides the NetworkManager operations for vEthernets, IPoIB virtual networks, DNS zones and
 * records, IP pools and reservations, security lists, service networks, vnets, vnet reservations,
 * vnet accesses and IbSwitch entries. The backend is reached in two ways. Most methods get a
 * NimbulaResourceManager from ViServiceUtil.initNimbulaResourceManager and address resources by
 * URI. The IPoIB virtual-network methods and the field-based createVEthernet use the "network"
 * NetworkIntegrationManager and turn its JSON replies into ResourceObject-backed beans. Many
 * methods first check a ViAction privilege through ViInfrastructureUtil, and most failures go to
 * ViServiceUtil.logAndHandleBackendError, so if that handler returns, callers get the empty list
 * or null the method started with.
 */
package oracle.sysman.vi.service.infrastructure.network.impl;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSRecord;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSZone;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPPool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPoIBVirtualNetwork;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IbSwitch;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.SecurityList;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ManagerNotFoundException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.VersionNotSupportedException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.network.NetworkIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViInfrastructureUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class NetworkManagerImpl implements NetworkManager{

    private static final String ROOT_PREFIX = "/root/";

    /**
     * Used directly only on the integration-manager and JSON paths and in a few catch blocks,
     * which log at severe before handing off or rethrowing.
     */
    private static final Logger _logger = Logger.getLogger(NetworkManagerImpl.class);

    /**
     * Checks GET_VETHERNET, then lists vEthernet resources under the container URI into a fresh
     * list. A null container is passed on as a null URI rather than rejected.
     */
    public List<VEthernet> getvEthernets(final VirtualizationContext context, final String container) throws ViServiceException 
    {    	
    	List<VEthernet> vethernets = new ArrayList<VEthernet>();
    	try {
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(context, ViAction.GET_VETHERNET);
    		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(context);    		
    		// The call's result is not assigned; entries arrive in the list passed in, so after a
    		// failure the method returns whatever had been added by then.
    		nrm.listResources(null, (container == null) ? null : new URI(container), null, VEthernet.class, vethernets, true);
    	} catch (Exception e) {
    		// Every exception lands here, including URISyntaxException from a malformed container
    		// string and anything thrown by the privilege check. The container fills {0} in the
    		// template, and if the handler returns instead of throwing, the partly filled list is
    		// returned.
    		ViServiceUtil.logAndHandleBackendError(e, 
    				8856,
       				"Failed to list vEthernet in container \"{0}\". Cause: {1}.",
       				new Object[] {container});
    	} 
    	
        return vethernets;
    }
    
    /**
     * Same steps as getvEthernets above: a GET_VETHERNET check, then an in-place listing of
     * vEthernet resources under the container URI, returning the list even after a handled
     * failure.
     */
    public List<VEthernet> getVEthernets(final VirtualizationContext context, final String container) throws ViServiceException 
    {    	
    	List<VEthernet> vethernets = new ArrayList<VEthernet>();
    	try {
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(context, ViAction.GET_VETHERNET);
    		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(context);    		
    		nrm.listResources(null, (container == null) ? null : new URI(container), null, VEthernet.class, vethernets, true);
    	} catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
    				8856,
       				"Failed to list vEthernet in container \"{0}\". Cause: {1}.",
       				new Object[] {container});
    	} 
    	
        return vethernets;
    }

	/**
	 * Goes through the integration manager rather than NimbulaResourceManager. It validates the
	 * context, gets basic credentials, sends the container wrapped in a Parameter, and converts
	 * each element of the JSON array reply into an IPoIBVirtualNetwork using the "IPoIB" resource
	 * model.
	 */
	@Override
	public List<IPoIBVirtualNetwork> getIPoIBVirtualNetworks(
			final VirtualizationContext context, final String container) throws ViServiceException {
		List<IPoIBVirtualNetwork> vnets = new ArrayList<IPoIBVirtualNetwork>();
		String jsonString;
		try {
			ViServiceUtil.validateViContext(context, _logger);
			ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);
			
			// The client manager is looked up by the key "network" and cast. Every
			// integration-manager method in this class does the same lookup.
			NetworkIntegrationManager netMan = (NetworkIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("network");			
			jsonString = netMan.getIPoIBVirtualNetworks(ViServiceUtil.getNimbulaOMSContext(context, credential), new Parameter(container));
			
			// A null reply is treated as "nothing found": it is logged at info level and the empty
			// list is returned, with no error handling.
			if(null == jsonString) {
				_logger.info("No IPoIBVirtualNetwork found for container " + container);
				return vnets;
			}
			// The reply must parse as a JSON array; a single object or malformed text raises
			// JSONException, which the catch below turns into ViServiceException 8853.
			JSONArray jsonVnets = new JSONArray(jsonString);
			ResourceModel model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "IPoIB");
			ResourceObject robj = null;
			IPoIBVirtualNetwork vnet = null;
			// Walks every array element in order. A reply of "[]" skips the loop and returns the
			// empty list.
			if(null != jsonVnets && jsonVnets.length() > 0) {
				for(int i=0 ; i < jsonVnets.length() ; i++) {
					try {
						// Each element is cast to JSONObject. A non-object element, or a
						// ResourceObject construction failure, is caught by this inner block
						// rather than by the outer catches, and the offending element is put into
						// the message.
						robj = new ResourceObject(model, (JSONObject)jsonVnets.get(i));
					} catch (Exception e) {
						ViServiceUtil.logAndHandleBackendError(e,
								8857,
								"An Error occurred while getting resource object for {0} model for the json Object {1}. Cause: {2}.",
								new Object[] {"IPoIBVirtualNetwork", jsonVnets.get(i)});
						
					}
					vnet = new IPoIBVirtualNetwork(robj);
					vnets.add(vnet);
				}
			}			
		} catch (IntegrationException ie) {
			// Failures of the backend call itself come as IntegrationException and go to the
			// shared handler with the container as {0}.
			ViServiceUtil.logAndHandleBackendError(ie, 
					8861,
    				"Failed to list IPoIBVirtualNetwork in container \"{0}\". Cause: {1}.",
    				new Object[] {container});
		} catch (JSONException je) {
			// Parse errors bypass the shared handler. They are logged and rethrown as
			// ViServiceException 8853, with the JSONException kept as the cause.
			_logger.severe("Failed to parse JSON response from network integration manager.", je);
			throw new ViServiceException(8853, "Failed to parse JSON response from network integration manager.", null, je);
		} catch (ManagerNotFoundException me) {
			// A missing resource model and an unsupported model version are treated the same way:
			// both become ViServiceException 8804 naming IPoIBVirtualNetwork.
			_logger.severe("Failed to get IPoIBVirtualNetwork resource model.", me);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "IPoIBVirtualNetwork" }, me);
		} catch (VersionNotSupportedException ve) {
			_logger.severe("Failed to get IPoIBVirtualNetwork resource model.", ve);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "IPoIBVirtualNetwork" }, ve);

		}
		return vnets;
	}

	/**
	 * Single-item form of getIPoIBVirtualNetworks. The Parameter carries the network name, and the
	 * reply is parsed as one JSONObject wrapped with the "IPoIB" model. A null reply returns null.
	 */
	@Override
	public IPoIBVirtualNetwork getIPoIBVirtualNetwork(
			final VirtualizationContext context, final String vnetName) throws ViServiceException {
		IPoIBVirtualNetwork vnet = null;
		String jsonString;
		try {
			ViServiceUtil.validateViContext(context, _logger);
			ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);
			
			NetworkIntegrationManager netMan = (NetworkIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("network");			
			jsonString = netMan.getIPoIBVirtualNetwork(ViServiceUtil.getNimbulaOMSContext(context, credential), new Parameter(vnetName));
			
			if(null == jsonString) {
				_logger.info("IPoIBVirtualNetwork " + vnetName + " doesnt exist");
				return vnet;
			}
			// A reply that is not a JSON object raises JSONException and ends in the 8853 rethrow
			// below.
			JSONObject jsonVnet = new JSONObject(jsonString);
			ResourceModel model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "IPoIB");
			ResourceObject robj = null;
			if(null != jsonVnet) {
				try {
					robj = new ResourceObject(model, jsonVnet);
				} catch (Exception e) { 
					ViServiceUtil.logAndHandleBackendError(e,
							8857,
							"An Error occurred while getting resource object for {0} model for the json Object {1}. Cause: {2}.",
							new Object[] {"IPoIBVirtualNetwork", jsonVnet});
					
				}			
				vnet = new IPoIBVirtualNetwork(robj);
			}	
		} catch (IntegrationException ie) {						
				ViServiceUtil.logAndHandleBackendError(ie, 
					8863,
					"Failed to create IPoIBVirtualNetwork {0}. Cause: {1}.",
					new Object[] {vnetName});		    	
		} catch (JSONException je) {
			// As in the list form, parse errors and model lookup errors are rethrown directly,
			// while IntegrationException goes to the shared handler.
			_logger.severe("Failed to parse JSON response from network integration manager.", je);
			throw new ViServiceException(8853, "Failed to parse JSON response from network integration manager.", null, je);
		} catch (ManagerNotFoundException me) {
			_logger.severe("Failed to get IPoIBVirtualNetwork resource model.", me);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "IPoIBVirtualNetwork" }, me);
		} catch (VersionNotSupportedException ve) {
			_logger.severe("Failed to get IPoIBVirtualNetwork resource model.", ve);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "IPoIBVirtualNetwork" }, ve);

		}
		return vnet;
	}

	
	/**
	 * Field-based creation. It checks CREATE_VETHERNET, validates the context and credentials,
	 * serialises a locally built VEthernet to JSON, and sends it through the integration manager.
	 * The JSON reply, wrapped with the "vEthernet" model, becomes the result. The overload that
	 * takes a JSON string, further down, uses NimbulaResourceManager instead.
	 */
	public VEthernet createVEthernet(
			VirtualizationContext virtualizationContext, String name, String description, 
			String type, Integer vlanID) throws ViServiceException {
		
		VEthernet result = null;
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(virtualizationContext, ViAction.CREATE_VETHERNET);
			ViServiceUtil.validateViContext(virtualizationContext, _logger);
			ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(virtualizationContext, _logger);
			
			NetworkIntegrationManager netMan = (NetworkIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("network");
			// The third constructor argument is left null. This object only serves to produce the
			// request JSON.
			VEthernet vEth = new VEthernet(name, description, null, type, vlanID);
			String jsonOutput = netMan.createVEthernet(ViServiceUtil.getNimbulaOMSContext(virtualizationContext, credential), new Parameter(vEth.toJSONObject().toString()));
			
			ResourceModel model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "vEthernet");
			// The returned bean is built from the backend's reply, not from the request object, so
			// fields filled in by the backend are present.
			result = new VEthernet(new ResourceObject (model, new JSONObject (jsonOutput)));			
		} catch (IntegrationException ie) {
			ViServiceUtil.logAndHandleBackendError(ie,
					8851,
					"Failed to create vEthernet {0}. Cause: {1}", 
					new Object[] { name });
		} catch (JSONException je) {
			_logger.severe("Failed to parse JSON response from network integration manager.", je);
			// A reply that is not valid JSON is rethrown as ViServiceException 8853 instead of
			// going to the handler, as in the IPoIB methods.
			throw new ViServiceException(8853, "Failed to parse JSON response from network integration manager.", null, je);
		} catch (ManagerNotFoundException me) {
			_logger.severe("Failed to get vEthernet resource model.", me);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "vEthernet" }, me);
		} catch (VersionNotSupportedException ve) {
			_logger.severe("Failed to get vEthernet resource model.", ve);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "vEthernet" }, ve);

		}
		return result;
	}
	
	/**
	 * Checks DELETE_VETHERNET, then deletes with the name used directly as a URI and resource type
	 * "vEthernet". deleteServiceNetwork calls this to remove a companion vEthernet.
	 */
	@Override
	public void deleteVEthernet(
			VirtualizationContext viContext, String vEthName) throws ViServiceException {
    	try {  
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.DELETE_VETHERNET);
    		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);    		
    		// new URI throws a checked URISyntaxException for a malformed name; it is caught below
    		// like any other failure.
    		nrm.deleteResource(null, new URI(vEthName), null, "vEthernet");
    	} catch (Exception ie) {
    		_logger.severe("Failed to delete VEthernet" +vEthName, ie);
    		ViServiceUtil.logAndHandleBackendError(ie, 
    				8855,
    				"Failed to delete vEthernet \"{0}\". Cause: {1}",
    				new Object[] { vEthName });
    	}
	}
	
	/**
	 * Builds an IPoIBVirtualNetwork from the vEthernet name, subnet and IP count, and posts its
	 * JSON through the integration manager. A non-null reply is wrapped with the "IPoIB" model; a
	 * null reply leaves the result null.
	 */
	public IPoIBVirtualNetwork createIPoIBVirtualNetwork(
			VirtualizationContext virtualizationContext, String name,
			String description, String vEthName, String ipsubnet,
			Integer totalIP) throws ViServiceException {
		IPoIBVirtualNetwork vnetwork = null;
		try {

			ViServiceUtil.validateViContext(virtualizationContext, _logger);
			ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(virtualizationContext, _logger);
			
			NetworkIntegrationManager netMan = (NetworkIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("network");			
			IPoIBVirtualNetwork vnet =  new IPoIBVirtualNetwork(name, description, null, vEthName, ipsubnet, totalIP);
			String jsonOutput = netMan.createIPoIBVirtualNetwork(ViServiceUtil.getNimbulaOMSContext(virtualizationContext, credential), new Parameter(vnet.toJSONObject().toString()));
			
			ResourceModel model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "IPoIB");
			// The null check runs after the model lookup, so a missing model raises 8804 even when
			// the backend returned nothing.
			if(null != jsonOutput) {
				vnetwork = new IPoIBVirtualNetwork(new ResourceObject(model, new JSONObject(jsonOutput)));
			}
		} catch (IntegrationException ie) {
	    	ViServiceUtil.logAndHandleBackendError(ie, 
	    			8863,
	    			"Failed to create IPoIBVirtualNetwork {0}. Cause: {1}.",
	    			new Object[] { name });
		} catch (JSONException je) {
			_logger.severe("Failed to parse JSON response from network integration manager.", je);
			throw new ViServiceException(8853, "Failed to parse JSON response from network integration manager.", null, je);
		} catch (ManagerNotFoundException me) {
			_logger.severe("Failed to get IPoIBVirtualNetwork resource model.", me);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "IPoIBVirtualNetwork" }, me);
		} catch (VersionNotSupportedException ve) {
			_logger.severe("Failed to get IPoIBVirtualNetwork resource model.", ve);
			throw new ViServiceException(8804,
					"Failed to get {0} resource model.", new String[] { "IPoIBVirtualNetwork" }, ve);

		}
		return vnetwork;
	}

	/**
	 * Deletes through the integration manager by name. Only IntegrationException goes to the
	 * handler; any other exception, including ViServiceException from the validation calls,
	 * reaches the caller unchanged.
	 */
	@Override
	public void deleteIPoIBVirtualNetwork(
			VirtualizationContext virtualizationContext, String ipoibName)
			throws ViServiceException {
		try {
			ViServiceUtil.validateViContext(virtualizationContext, _logger);
			ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(virtualizationContext, _logger);
			
			NetworkIntegrationManager netMan = (NetworkIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("network");			
	    	netMan.deleteIPoIBVirtualNetwork(ViServiceUtil.getNimbulaOMSContext(virtualizationContext, credential), new Parameter(ipoibName));

		} catch (IntegrationException ie) {
			ViServiceUtil.logAndHandleBackendError(ie, 
					8864,
					"Failed to delete IPoIBVirtualNetwork {0}. Cause: {1}.", 
					new Object[] { ipoibName });

		}
	}

	/**
	 * Lists DNSZone resources under the container URI into a fresh list; a null container becomes
	 * a null URI. Handled failures return the list as it stood.
	 */
	@Override
	public List<DNSZone> getDNSZones(VirtualizationContext viContext,
			String container) throws ViServiceException {
		List<DNSZone> dnsZones = new ArrayList<DNSZone>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, DNSZone.class, dnsZones, true);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8867,
					"An error occurred while getting all DNSZone under container \"{0}\". Cause: {1}.",
					new Object[] {container});
		}
		return dnsZones;
	}
	
	/**
	 * Turns a zone name ending in a dot into a path by reversing its labels. For example, "a.b.c."
	 * splits into ["a","b","c"] because split drops the trailing empty piece, and the loop then
	 * builds "/c", "/c/b", "/c/b/a". A null name, or one without a trailing dot, is returned
	 * unchanged, so callers may pass a path directly.
	 */
	private String convertDNSZoneNameToPath(String dnsZoneName){
		if (dnsZoneName != null && dnsZoneName.endsWith(".")){
			String[] splits = dnsZoneName.split("\\.");
			String convert = "";
			// Counts down from the array length, so the rightmost label becomes the first path
			// segment.
			for (int i = splits.length; i > 0; i--){
				// Skips empty labels: "a..b." gives ["a","","b"], and only "a" and "b" add
				// segments, giving "/b/a".
				if (splits[i - 1].length() > 0){
					convert = convert + "/" + splits[i-1];
				}
			}
			return convert;
		}else{
			return dnsZoneName;
		}
	}

	/**
	 * Converts the zone name to a path, normalises it as a URI and fetches a single DNSZone;
	 * "x.y." is fetched as "/y/x". URI.create throws IllegalArgumentException for a malformed
	 * string, which is caught below and leaves the result null if the handler returns.
	 */
	@Override
	public DNSZone getDNSZone(VirtualizationContext viContext, String dnsZoneName) throws ViServiceException {
		DNSZone result = null;
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			String resourceUri = convertDNSZoneNameToPath(dnsZoneName);
			result = nrm.getResource(null,URI.create(resourceUri).normalize(), null, DNSZone.class);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8868,
					"An error occurred while getting DNSZone : {0}. Cause: {1}.",
					new Object[] {dnsZoneName});
		}
		return result;
	}

	/**
	 * Builds the zone locally from the arguments and posts its JSON with no container. The local
	 * object is then replaced with the DNSZone the backend returns.
	 */
	@Override
	public DNSZone createDNSZone(VirtualizationContext viContext, String name,
			String description, String email, Integer refresh, Integer retry,
			Long expire, Integer minTTL, Boolean allowNew, Boolean privt,
			Boolean transfr, Boolean requiresKey, List<String> ips)
			throws ViServiceException {
		// Created before the try, so if creation fails and the handler returns, the locally built
		// zone is returned instead of null.
		DNSZone dnsZone = new DNSZone(name,  description, null, email, refresh, retry, expire,
				minTTL, allowNew, privt, transfr, requiresKey, ips);
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			dnsZone = nrm.createResource(null, null, null, DNSZone.class, dnsZone.toJSONObject().toString());
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8869,
					"Failed to create DNSZone : {0}. Cause: {1}.",
					new Object[] {name});
		}
		return dnsZone;
	}
	

	/**
	 * Deletes using the raw name as the URI, with type "DNSZone". Unlike getDNSZone, the name does
	 * not go through convertDNSZoneNameToPath, so a dotted zone name is used as given.
	 */
	@Override
	public void deleteDNSZone(VirtualizationContext viContext, String dnsZoneName)
			throws ViServiceException {
		try {			
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.deleteResource(null, new URI(dnsZoneName), null, "DNSZone");
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8870,
					"Failed to delete DNSZone : {0}. Cause: {1}.",
					new Object[] {dnsZoneName});
		}
		
	}


	@Override
	public DNSRecord createDNSRecord(VirtualizationContext viContext,
			String name, String description, String DNSClass, String DNSType,
			Integer ttl, Boolean reverse, String value)
			throws ViServiceException {
		DNSRecord dnsRecord = null;
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			dnsRecord = nrm.createResource(null, null, null, DNSRecord.class, dnsRecord.toJSONObject().toString());
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8872,
					"Failed to create DNSRecord : {0}. Cause: {1}.",
					new Object[] {name});
		}
		return dnsRecord;
	}

	/**
	 * Lists DNSRecord resources under the container URI. A null container becomes a null URI, and
	 * the final flag is true, as in the other container listings.
	 */
	@Override
	public List<DNSRecord> getDNSRecords(VirtualizationContext viContext, String container)
			throws ViServiceException {
		List<DNSRecord> DNSRecords = new ArrayList<DNSRecord>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, DNSRecord.class, DNSRecords, true);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8871,
					"An error occurred while getting all DNSRecord under container \"{0}\". Cause: {1}",
					new Object[] { container });
		}
		return DNSRecords;
	}
	
	/**
	 * Converts the zone name to a path (for example "a.b." becomes "/b/a") and lists DNSRecords
	 * under it. A null zone name gives a null URI.
	 */
	@Override
	public List<DNSRecord> getDNSRecordsByZone(VirtualizationContext viContext, String zoneName) throws ViServiceException {
		List<DNSRecord> DNSRecords = new ArrayList<DNSRecord>();
		try {
			String relative =  convertDNSZoneNameToPath(zoneName);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			// The final flag here is false, unlike the container listings in this class, which
			// pass true.
			nrm.listResources(null, (relative == null) ? null : new URI(relative), null, DNSRecord.class, DNSRecords, false);
		} catch (Exception e) {
			// The message shows the converted path, which is computed again here because relative
			// is out of scope in the catch.
			ViServiceUtil.logAndHandleBackendError(e,
					8871,
					"An error occurred while getting all DNSRecord under container \"{0}\". Cause: {1}",
					new Object[] { convertDNSZoneNameToPath(zoneName) });
		}
		return DNSRecords;
	}

	/**
	 * Fetches one record by its id, used directly as a normalised URI; no dotted-name conversion
	 * is applied.
	 */
	@Override
	public DNSRecord getDNSRecord(VirtualizationContext viContext, String recordId)
			throws ViServiceException {
		DNSRecord result = null;
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			result = nrm.getResource(null,URI.create(recordId).normalize(), null, DNSRecord.class);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8882,
					"An error occurred while getting DNSRecord : {0}. Cause: {1}.",
					new Object[] {recordId});
		}
		return result;
	}

	/**
	 * Lists IPReservation resources under the container URI into a fresh list. A null container
	 * becomes a null URI.
	 */
	@Override
	public List<IPReservation> getIPReservations(
			VirtualizationContext viContext, String container)
			throws ViServiceException {
		List<IPReservation> results = new ArrayList<IPReservation>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, IPReservation.class, results, true);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8875,
					"An error occurred while getting all IP Reservations under container \"{0}\". Cause: {1}.",
					new Object[] {container});
		}
		return results;
	}
	
	/**
	 * No container URI is given. The pool name is sent as the query parameter parentpool, so the
	 * backend does the filtering, and the final flag is false.
	 */
	@Override
	public List<IPReservation> getIPReservationsByIPPool(
			VirtualizationContext viContext, String poolName)
			throws ViServiceException {
		List<IPReservation> results = new ArrayList<IPReservation>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			Map<String, String> queryParameters = new HashMap<String, String>();
			queryParameters.put("parentpool", poolName);
			nrm.listResources(null, null, queryParameters, IPReservation.class, results, false);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8881,
					"An error occurred while getting IP Reservations under IP Pool : {0} . Cause: {1}.",
					new Object[] {poolName});
		}
		return results;
	}
	
	/**
	 * Lists IPPool resources under the container URI; the same null-container and failure rules
	 * apply as in the other listings.
	 */
	@Override
	public List<IPPool> getIPPools(VirtualizationContext viContext,
			String container) throws ViServiceException {
		List<IPPool> results = new ArrayList<IPPool>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, IPPool.class, results, true);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8876,
					"An error occurred while getting all IP Pools under container \"{0}\". Cause: {1}",
					new Object[] {container});
		}
		return results;
	}

	/**
	 * Uses new URI rather than URI.create, so a malformed name raises a checked URISyntaxException
	 * instead of IllegalArgumentException. Both end in the same catch.
	 */
	@Override
	public SecurityList getSecurityList(VirtualizationContext viContext,
			String securityListName) throws ViServiceException {
		SecurityList seclist = null;
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			seclist = nrm.getResource(null, new URI(securityListName).normalize (), null, SecurityList.class);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8879,
					"An error occurred while getting SecurityList : {0}. Cause: {1}.",
					new Object[] {securityListName});
		}
		return seclist;
	}
	
	/**
	 * Lists SecurityList resources under the container URI into a fresh list, which is returned
	 * after a handled failure.
	 */
	@Override
	public List<SecurityList> getSecurityLists(
			VirtualizationContext viContext, String container)
			throws ViServiceException {
		List<SecurityList> seclists = new ArrayList<SecurityList>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, SecurityList.class, seclists, true);
		} catch (Exception e) {
			ViServiceUtil.logAndHandleBackendError(e,
					8880,
					"An error occurred while getting all SecurityLists under container : {0}. Cause: {1}.",
					new Object[] {container});
		}
		return seclists;
	}

	/**
	 * Asks the backend for the names of "ServiceNetwork" resources under the path, replacing the
	 * starting empty list with the returned one. After a handled failure the empty list is
	 * returned.
	 */
	@Override
	public List<String> discoveryServiceNetwork(
			VirtualizationContext viContext, String path)
			throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);            
            result = nrm.discoverResources("ServiceNetwork", null, (path == null) ? null : new URI(path), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "ServiceNetwork", path });    	
    	}
    	
        return result;
	}

	/**
	 * Checks GET_SVCNET, then fetches one ServiceNetwork by its normalised name URI.
	 * deleteServiceNetwork uses this to learn a network's type.
	 */
	@Override
	public ServiceNetwork getServiceNetwork(VirtualizationContext viContext,
			String serviceNetworkName) throws ViServiceException {
		ServiceNetwork rtnval = null;
    	try {
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_SVCNET);    		
    		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
    		rtnval = nrm.getResource(null, URI.create(serviceNetworkName).normalize(), null, ServiceNetwork.class);
    	} catch(Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
    				8833,
   				"An error occurred while getting ServiceNetwork : {0} . Cause: {1}.",
   				new Object[] { serviceNetworkName });    		
    	}
		return rtnval;
	}
	
	/**
	 * Checks GET_SVCNET, then lists every ServiceNetwork under the container URI, without any type
	 * filter.
	 */
	public List<ServiceNetwork> getServiceNetworks(VirtualizationContext viContext,
			String container) throws ViServiceException {
		List<ServiceNetwork> serviceNetworks = new ArrayList<ServiceNetwork>();
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_SVCNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, ServiceNetwork.class, serviceNetworks, true);
		} catch (Exception e) {
				ViServiceUtil.logAndHandleBackendError(e,
					8842,
					"An error occurred while getting all ServiceNetworks under container : {0}. Cause: {1}.",
					new Object[] {container});
		}
		return serviceNetworks;
	}
	
	/**
	 * Sends type=EoIB as a query parameter and then keeps only entries whose getType() is exactly
	 * "EoIB" (case-sensitive). The result is therefore filtered locally whatever the backend
	 * returns, and the unfiltered list is discarded.
	 */
	public List<ServiceNetwork> getEoIBServiceNetworks(VirtualizationContext viContext,
			String container) throws ViServiceException {
		List<ServiceNetwork> serviceNetworks = new ArrayList<ServiceNetwork>();
		List<ServiceNetwork> rtn = new ArrayList<ServiceNetwork>();
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_SVCNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			Map<String, String> queryParameters = new HashMap<String, String>();
			queryParameters.put("type", "EoIB");
			nrm.listResources(null, (container == null) ? null : new URI(container), queryParameters, ServiceNetwork.class, serviceNetworks, true);
			for(ServiceNetwork svnet: serviceNetworks){
				if(svnet.getType().equals("EoIB")){
					rtn.add(svnet);
				}
			}
		} catch (Exception e) {
				ViServiceUtil.logAndHandleBackendError(e,
					8834,
					"An error occurred while getting all EoIB Service Networks under container : {0} . Cause: {1}.",
					new Object[] {container});
		}
		return rtn;
	}
	
	/**
	 * Same two-stage filter as getEoIBServiceNetworks, with "IPoIB": a backend query parameter
	 * followed by an exact, case-sensitive local match on getType().
	 */
	public List<ServiceNetwork> getIPoIBServiceNetworks(VirtualizationContext viContext,
			String container) throws ViServiceException {
		List<ServiceNetwork> serviceNetworks = new ArrayList<ServiceNetwork>();
		List<ServiceNetwork> rtn = new ArrayList<ServiceNetwork>();
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_SVCNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			Map<String, String> queryParameters = new HashMap<String, String>();
			queryParameters.put("type", "IPoIB");
			nrm.listResources(null, (container == null) ? null : new URI(container), queryParameters, ServiceNetwork.class, serviceNetworks, true);
			for(ServiceNetwork svnet: serviceNetworks){
				if(svnet.getType().equals("IPoIB")){
					rtn.add(svnet);
				}
			}
		} catch (Exception e) {
				ViServiceUtil.logAndHandleBackendError(e,
					8835,
					"An error occurred while getting all IPoIB Service Networks under container : {0} . Cause: {1}.",
					new Object[] {container});
		}
		return rtn;
	}
	
	/**
	 * The JSON is parsed into a ServiceNetwork before the try so that the catch can name it. The
	 * raw JSON string is what gets posted after the CREATE_SVCNET check. A parse failure in that
	 * constructor is outside the try and reaches the caller directly.
	 */
	public ServiceNetwork createServiceNetwork(VirtualizationContext viContext, String json) throws ViServiceException {
		ServiceNetwork serviceNetwork = new ServiceNetwork(json);
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.CREATE_SVCNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			serviceNetwork = nrm.createResource(null, null, null, ServiceNetwork.class, json);
			return serviceNetwork;
		} catch (Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8836,
				"Failed to create Service Network : {0} . Cause: {1}.",
				new Object[] {serviceNetwork.toString()});
			// After a handled failure this overload returns null, not the locally parsed object.
			return null;
		}
	}

	/**
	 * Builds the request from fields, leaving the third, sixth and seventh constructor arguments
	 * null. After the CREATE_SVCNET check it posts the request's JSON and returns the backend's
	 * object, or null if the handler returns after a failure.
	 */
	@Override
	public ServiceNetwork createServiceNetwork(VirtualizationContext viContext, String name,
			String description, String type, String pkey, Integer numProviderNodes, Boolean provider)
			throws ViServiceException {
		ServiceNetwork serviceNetwork = new ServiceNetwork(name, description, null, type, pkey, null, null, numProviderNodes, provider);
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.CREATE_SVCNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			serviceNetwork = nrm.createResource(null, 
					null, null, ServiceNetwork.class, serviceNetwork.toJSONObject().toString());
			return serviceNetwork;
		} catch (Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8836,
				"Failed to create Service Network : {0} . Cause: {1}.",
				new Object[] {serviceNetwork.toString()});
			return null;
		}
	}
	
	/**
	 * Order matters here. The service network is fetched to read its type, an IPoIB network's
	 * companion vEthernet is deleted, then DELETE_SVCNET is checked, and finally the service
	 * network itself is deleted.
	 */
	@Override
	public void deleteServiceNetwork(VirtualizationContext viContext, String name) throws ViServiceException {
		try {
			//delete the associated default vethernet object
			ServiceNetwork serviceNetwork=getServiceNetwork(viContext, name);
			// The type is compared ignoring case here, whereas getIPoIBServiceNetworks compares
			// exactly. A null network from getServiceNetwork throws at this call and ends in the
			// catch.
			if(serviceNetwork.getType().equalsIgnoreCase("IPoIB")){
				// The companion name is derived by a fixed suffix: service network "net1" pairs
				// with vEthernet "net1-default-vethernet".
				String vEthName = name + "-default-vethernet";
				VEthernet vEthernet = getVEthernet(viContext,vEthName);
				// A missing companion is not an error; getVEthernet returns null when nothing is
				// listed, and the deletion goes on.
				if(vEthernet != null)
				{
					// deleteVEthernet makes its own DELETE_VETHERNET check and handles its own
					// failures, so it runs before the DELETE_SVCNET check below.
					deleteVEthernet(viContext,vEthernet.getName());
				}
			}
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.DELETE_SVCNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.deleteResource(null, new URI(name), null, "ServiceNetwork");
		} catch (Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8837,
				"Failed to delete Service Network : {0} . Cause: {1}.",
				new Object[] {name});
		}
	}
	
	/**
	 * Checks UPDATE_SVCNET and parses the JSON only to read the name, which becomes the normalised
	 * target URI. The raw JSON is sent as the body, so a name such as "/r/x/./n" is updated at
	 * "/r/x/n".
	 */
	@Override
	public ServiceNetwork updateServiceNetwork(VirtualizationContext viContext, String json) throws ViServiceException {
		ServiceNetwork svcnet = null;
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.UPDATE_SVCNET);
			svcnet = new ServiceNetwork(json);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			svcnet = nrm.updateResource(null, URI.create(svcnet.getName()).normalize(), null, ServiceNetwork.class, json);
		}catch(Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex, 
					8838,
					"Failed to update Service Network : {0} . Cause: {1}.",
					new Object[] { json});
		}
		return svcnet;
	}

	/**
	 * Parses the JSON into an IPReservation before the try and posts the raw JSON. If a failure is
	 * handled, the locally parsed object is returned rather than null, unlike the field-based
	 * overload below.
	 */
	@Override
	public IPReservation createIPReservation(VirtualizationContext viContext,
			String json) throws ViServiceException {
		IPReservation ipreservation = new IPReservation(json);
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			ipreservation = nrm.createResource(null, null, null, IPReservation.class, json);
		} catch (Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8839,
				"Failed to create IP Reservation : {0} . Cause: {1}.",
				new Object[] {ipreservation.toString()});
		}
		return ipreservation;
	}
	
	/**
	 * Builds the reservation from fields, leaving the third and fourth constructor arguments null.
	 * It posts the reservation's JSON and returns the backend's object, or null if the handler
	 * returns after a failure.
	 */
	@Override
	public IPReservation createIPReservation(VirtualizationContext viContext,
			String name, String description, Boolean permanent, String parentPool, String ip, String quota)
			throws ViServiceException {
		IPReservation ipreservation = new IPReservation(name, description, null, null, permanent, parentPool, ip , quota);
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			ipreservation = nrm.createResource(null, 
					null, null, IPReservation.class, ipreservation.toJSONObject().toString());
			return ipreservation;
		} catch (Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8839,
				"Failed to create IP Reservation : {0} . Cause: {1}.",
				new Object[] {ipreservation.toString()});
			return null;
		}
	}
	
	/**
	 * Deletes with the name used directly as a URI and resource type "IPReservation".
	 */
	@Override
	public void deleteIPReservation(VirtualizationContext viContext,
			String name) throws ViServiceException {
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.deleteResource(null, new URI(name), null, "IPReservation");
		} catch(Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8840,
				"Failed to delete IP Reservation : {0} . Cause: {1}.",
				new Object[] {name});
		}
	}
	
	/**
	 * Builds the reservation from fields; its name, normalised as a URI, is the update target, and
	 * its JSON is the body. After a handled failure the locally built object is returned.
	 */
	@Override
	public IPReservation updateIPReservation(VirtualizationContext viContext,
			String name, String description, Boolean permanent, String parentPool, String ip, String quota)
				throws ViServiceException {
		IPReservation ipreservation = new IPReservation(name, description, null, null, permanent, parentPool, ip, quota);
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			ipreservation = nrm.updateResource(null, URI.create(ipreservation.getName()).normalize(), null, IPReservation.class,
					ipreservation.toJSONObject().toString());
		} catch(Exception ex) {
			ViServiceUtil.logAndHandleBackendError(ex,
				8841,
				"Failed to update Service Network : {0} . Cause: {1}.",
				new Object[] {ipreservation.toString()});
		}
		return ipreservation;
	}
	
	/**
	 * Checks GET_VETHERNET and sends the type as a query parameter. It then keeps only entries
	 * whose non-null type equals the argument exactly. If type is null, the query map holds a null
	 * value and the local check keeps nothing.
	 */
	@Override
	public List<VEthernet> getVEthernets(VirtualizationContext viContext, String container, String type)
			throws ViServiceException {
		List<VEthernet> vEthernets = new ArrayList<VEthernet>();
		List<VEthernet> rtn = new ArrayList<VEthernet>();
		try {
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_VETHERNET);
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			Map<String, String> queryParameters = new HashMap<String, String>();
			queryParameters.put("type", type);
			nrm.listResources(null, (container == null) ? null : new URI(container), queryParameters, VEthernet.class, vEthernets, true);
			for(VEthernet vEthernet : vEthernets){
				// The null guard skips vEthernets without a type instead of throwing, unlike the
				// service-network filters above.
				if(null != vEthernet.getType() && vEthernet.getType().equals(type)){
					rtn.add(vEthernet);
				}
			}
		} catch (Exception e) {
			_logger.severe("Failed to list vEthernets.", e);
			ViServiceUtil.logAndHandleBackendError(e,
			8856,
			"Failed to list vEthernet in container \"{0}\". Cause: {1}.",
			new Object[] {container});
		}
		return rtn;
    }

	/**
	 * Looks up one vEthernet by listing under its name as a URI and returning the first entry. It
	 * returns null when the list stays empty, including after a handled failure. Same body as
	 * getVEthernet below.
	 */
	@Override
	public VEthernet getvEthernet(VirtualizationContext viContext,
			String vEthernetName) throws ViServiceException {
		
		List<VEthernet> vethernets = new ArrayList<VEthernet>();
		try {			
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_VETHERNET);    		
    		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);    		
    		nrm.listResources(null, new URI(vEthernetName), null, VEthernet.class, vethernets, true);
    	} 
    	catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
                    8862,
                    "Failed to get vEthernet {0}. Cause: {1}",
                    new Object[] {vEthernetName});
    	}
    	
    	if(vethernets.size() > 0) 
    		return vethernets.get(0);
    	
        return null;
	}
	
	/**
	 * Resolves a vEthernet by name as the first entry of a listing under that URI, or null if
	 * none. createVnet, updateVnet, deleteVnet and deleteServiceNetwork rely on this.
	 */
	@Override
	public VEthernet getVEthernet(VirtualizationContext viContext,
			String vEthernetName) throws ViServiceException {
		
		List<VEthernet> vethernets = new ArrayList<VEthernet>();
		try {			
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_VETHERNET);    		
    		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);    		
    		nrm.listResources(null, new URI(vEthernetName), null, VEthernet.class, vethernets, true);
    	} 
    	catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
                    8862,
                    "Failed to get vEthernet {0}. Cause: {1}",
                    new Object[] {vEthernetName});
    	}
    	
    	if(vethernets.size() > 0) 
    		return vethernets.get(0);
    	
        return null;
	}

	/**
	 * Checks CREATE_VETHERNET, reads name and type from the JSON, and posts the JSON unchanged
	 * through NimbulaResourceManager. The header map stays null unless the type is "ipoib" in any
	 * letter case.
	 */
	@Override
	public VEthernet createVEthernet(VirtualizationContext viContext,
			String jsonObject) throws ViServiceException {
		VEthernet vEthernet =null;
		// Declared outside the try so the catch can name the vEthernet. It is still null if the
		// JSON failed to parse or has no "name".
		String vName = null;
		Map<String, String> impersonationHeaderMap = null;
		try
	    {
    		ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.CREATE_VETHERNET);
        	JSONObject vJsonObject = new JSONObject(jsonObject);
        	vName = vJsonObject.getString("name");            
            //build right impersonation header to check proxy user for ipoib users.
        	if ("ipoib".equalsIgnoreCase(vJsonObject.getString("type"))){
        		impersonationHeaderMap = ViServiceUtil.buildImpersonationHeaderMap(viContext, vName);
        	}
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext); 
			vEthernet = nrm.createResource(null, null, impersonationHeaderMap, VEthernet.class, jsonObject);
	    } 
	    catch (Exception ie) 
	    {
	    	_logger.severe("Failed to create vEthernet " + vName, ie);
	    	ViServiceUtil.logAndHandleBackendError(ie,
	                           8851,
	                           "Failed to create vEthernet {0}. Cause: {1}",
	                           new Object[] { vName });
	    }
		return vEthernet;
	}

	/**
	 * Same impersonation-header rule as the JSON-based createVEthernet, after an UPDATE_VETHERNET
	 * check. The name from the JSON, normalised, becomes the update URI, and the raw JSON is the
	 * body.
	 */
	@Override
	public VEthernet updateVEthernet(VirtualizationContext viContext,
			String jsonObject) throws ViServiceException {
				
		VEthernet vEthernet = null;
		String vName = null;
		Map<String, String> impersonationHeaderMap = null;
		try 
        {
			EMSecurityContext.getSecurityContext().getEMUser();
			ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.UPDATE_VETHERNET);
            JSONObject vJsonObject = new JSONObject(jsonObject);
            vName = vJsonObject.getString("name");
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
        	//build right impersonation header to check proxy user for ipoib users.
            if ("ipoib".equalsIgnoreCase(vJsonObject.getString("type"))){
        		impersonationHeaderMap = ViServiceUtil.buildImpersonationHeaderMap(viContext, vName);
        	}
            vEthernet = nrm.updateResource(null, URI.create(vName).normalize(), impersonationHeaderMap, VEthernet.class, jsonObject);
        }
        catch(Exception ie) {
        	_logger.severe("Failed to update vEthernet " + vName, ie);
            ViServiceUtil.logAndHandleBackendError(ie,
                                     8854,
                                     "Failed to update vEthernet \"{0}\". Cause: {1}.",
                                     new Object[] { vName });
		}
		return vEthernet;
	}

	/**
	 * Checks GET_SUBNET, then lists Vnet resources under the container URI. A null container
	 * becomes a null URI.
	 */
	@Override
	public List<Vnet> getVnets(VirtualizationContext viContext, String container)
			throws ViServiceException {
		List<Vnet> vnets = new ArrayList<Vnet>();
		try
        {
            ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_SUBNET);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            nrm.listResources(null, (container == null) ? null : new URI(container), null, Vnet.class, vnets, true);
        }
        catch(Exception e) {
            _logger.severe("Failed to list vnets.", e);
            ViServiceUtil.logAndHandleBackendError(e,
                                     8887,
                                     "Failed to list Subnet in container \"{0}\". Cause: {1}.",
                                     new Object[] {container});
        }

		return vnets;
	}

	/**
	 * The vnet's vEthernet decides both the privilege and the header. An EoIB vEthernet needs
	 * CREATE_EOIB_SUBNET and sends no header. Any other vEthernet needs CREATE_IPOIB_SUBNET and
	 * gets an impersonation header keyed by the vnet name. The raw JSON is posted.
	 */
	@Override
	public Vnet createVnet(VirtualizationContext viContext, String json)
			throws ViServiceException {
        // Parsed before the try, so after a handled failure the locally parsed Vnet is returned
        // rather than null.
        Vnet vnet=new Vnet(json);
		try 
        {
			String vethernetName = vnet.getVethernet();
			VEthernet veth = getVEthernet(viContext, vethernetName);
			Map<String, String> impersonationHeaderMap = null;
			// Only an exact match on VEthernetType.EOIB's value takes this branch. Any other type,
			// including the same text in another case, falls to the IPoIB branch.
			if(veth.getType().equals(VEthernetType.EOIB.getValue())){
				ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.CREATE_EOIB_SUBNET);
			}
			else {// ipoib
				ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.CREATE_IPOIB_SUBNET);
	            //build right impersonation header to check proxy user for ipoib users.
				impersonationHeaderMap = ViServiceUtil.buildImpersonationHeaderMap(viContext, vnet.getName());
			}
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            vnet =  nrm.createResource(null, null, impersonationHeaderMap, Vnet.class, json);
        } 
        catch (Exception ie) 
        {
            ViServiceUtil.logAndHandleBackendError(ie, 
                      8884,
                      "Failed to create Subnet {0}. Cause: {1}", 
                      new Object[] { json });
        }
        return vnet;
	}

	/**
	 * Same privilege and header choice as createVnet, using the UPDATE_ variants. The vnet name,
	 * normalised, is the update URI, and the raw JSON is the body.
	 */
	@Override
	public Vnet updateVnet(VirtualizationContext viContext, String json)
			throws ViServiceException {
		Vnet vnet=new Vnet(json);
		try {
			String vethernetName = vnet.getVethernet();
			VEthernet veth = getVEthernet(viContext, vethernetName);
			Map<String, String> impersonationHeaderMap = null;
			if(veth.getType().equals(VEthernetType.EOIB.getValue())){
				ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.UPDATE_EOIB_SUBNET);
			}
			else {// ipoib
				ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.UPDATE_IPOIB_SUBNET);
	            //build right impersonation header to check proxy user for ipoib users.
				impersonationHeaderMap = ViServiceUtil.buildImpersonationHeaderMap(viContext, vnet.getName());
			}
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            vnet=nrm.updateResource(null, URI.create(vnet.getName()).normalize(), impersonationHeaderMap, Vnet.class, json);
		} 
        catch (Exception ie) 
        {
            ViServiceUtil.logAndHandleBackendError(ie,
                                     8885,
                                     "Failed to update Subnet \"{0}\". Cause: {1}.",
                                     new Object[] {json});
		}
        return vnet;
	}

	/**
	 * Fetches the vnet to find its vEthernet, then checks the EoIB or IPoIB delete privilege in
	 * the same way as createVnet. It deletes with resource type "vnet" and, unlike create and
	 * update, sends no impersonation header.
	 */
	@Override
	public void deleteVnet(VirtualizationContext viContext, String name)
			throws ViServiceException {
		try
        {
            //validate permission.
			Vnet vnet = getVnet(viContext, name);
			String vethernetName = vnet.getVethernet();
			VEthernet veth = getVEthernet(viContext, vethernetName);
			if(veth.getType().equals(VEthernetType.EOIB.getValue())){
				ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.DELETE_EOIB_SUBNET);
			}
			else {// ipoib
				ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.DELETE_IPOIB_SUBNET);
			}
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            nrm.deleteResource(null, new URI(name), null, "vnet");
        }
        catch(Exception ie)
        {
            _logger.severe("Failed to delete vnet" + name, ie);
            ViServiceUtil.logAndHandleBackendError(ie,
                                     8886,
                                     "Failed to delete Subnet \"{0}\". Cause: {1}",
                                     new Object[] { name });
        }

	}
	
	/**
	 * Checks GET_SUBNET and fetches one Vnet by its normalised name URI.
	 */
	public Vnet getVnet(VirtualizationContext viContext, String vnetName)
			throws ViServiceException {
		Vnet vnet = null;
		try {
            ViInfrastructureUtil.checkHasNetworkPrivilegeEx(viContext, ViAction.GET_SUBNET);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            vnet = nrm.getResource(null, URI.create(vnetName).normalize(), null, Vnet.class);
        }
        catch(Exception e) {
            _logger.severe("Failed to get vnet.", e);
            ViServiceUtil.logAndHandleBackendError(e,
                                     8888,
                                     "Failed to get Subnet {0}. Cause: {1}",
                                     new Object[] {vnetName});
        }

		return vnet;
	}

	/**
	 * Reads the reservation name from the JSON and always builds an impersonation header keyed by
	 * it, whatever the type. The raw JSON is posted. name lives outside the try so the catch can
	 * report it.
	 */
	public VnetReservation createVnetReservation(VirtualizationContext viContext, String json) throws ViServiceException {
		VnetReservation vnetreservation = null;
        String name = null;
		try
        {
            JSONObject jsonObj = new JSONObject(json);
            name = jsonObj.getString("name");
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            vnetreservation = nrm.createResource(null, null, ViServiceUtil.buildImpersonationHeaderMap(viContext, name), VnetReservation.class, json);
        }
        catch(Exception ie) {
            ViServiceUtil.logAndHandleBackendError(ie,
                                     8846,
                                     "Failed to create VnetReservation: {0}. Cause: {1}",
                                     new Object[] { name });
		}
		return vnetreservation;
	}
	
	/**
	 * Deletes with the name used directly as a URI and resource type "VnetReservation".
	 */
	public void deleteVnetReservation(VirtualizationContext viContext, String name) throws ViServiceException {
		try
        {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            nrm.deleteResource(null, new URI(name), null, "VnetReservation");
        }
        catch(Exception ie) {
            ViServiceUtil.logAndHandleBackendError(ie,
                                     8847,
                                     "Failed to delete VnetReservation: {0}. Cause: {1}",
                                     new Object[] {name});
		}
	}
	
	/**
	 * Lists VnetReservation resources under the container URI into a fresh list. A null container
	 * becomes a null URI.
	 */
	public List<VnetReservation> getVnetReservations(VirtualizationContext viContext, String container) throws ViServiceException {
		
		List<VnetReservation> vnrs = new ArrayList<VnetReservation>();
        try
        {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            nrm.listResources(null, (container == null) ? null : new URI(container), null, VnetReservation.class, vnrs, true);
        }
        catch(Exception e) {
            ViServiceUtil.logAndHandleBackendError(e,
                                     8848,
                                     "Failed to get VnetReservations under container : {0}. Cause: {1}",
                                     new Object[] {container});
		}
		return vnrs;
	}
	
	/**
	 * Returns the first entry of a listing under the name URI, or null when the listing is empty,
	 * as getVEthernet does.
	 */
	public VnetReservation getVnetReservation(VirtualizationContext viContext, String name) throws ViServiceException {
		
		List<VnetReservation> vnrs = new ArrayList<VnetReservation>();
		try
        {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            nrm.listResources(null, new URI(name), null, VnetReservation.class, vnrs, true);
        }
        catch(Exception e) {
            ViServiceUtil.logAndHandleBackendError(e,
                                     8849,
                                     "Failed to get VnetReservation : {0}. Cause: {1}",
                                     new Object[] { name });
		}
		
		if(vnrs.size() > 0) 
    		return vnrs.get(0);
    	
        return null;
	}

	/**
	 * The name is read from the JSON only for the failure message. The raw JSON is posted with no
	 * impersonation header, unlike createVnetReservation.
	 */
	public VnetAccess createVnetAccess(VirtualizationContext viContext, String json)
	        throws ViServiceException
	{
	    VnetAccess vnetAccess = null;
	    String name = null;
	    try
	    {
	        JSONObject jsonObj = new JSONObject(json);
	        name = jsonObj.getString("name");
	        NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
	        vnetAccess = nrm.createResource(null, null, null, VnetAccess.class, json);
	    }
	    catch(Exception ie)
	    {
	        ViServiceUtil.logAndHandleBackendError(ie,
	                8704,
	                "Failed to create VnetAccess:{0}. Cause: {1}",
	                new Object[] { name });
	    }
	    return vnetAccess;
	}

	/**
	 * Deletes with the name used directly as a URI and resource type "VnetAccess".
	 */
	public void deleteVnetAccess(VirtualizationContext viContext, String name)
	        throws ViServiceException
	{
	    try
	    {
	        NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
	        nrm.deleteResource(null, new URI(name), null, "VnetAccess");
	    }
	    catch(Exception ex)
	    {
	        ViServiceUtil.logAndHandleBackendError(ex,
	                8705,
	                "Failed to delete VnetAccess:{0}. Cause: {1}",
	                new Object[] { name });
	    }
	}

	/**
	 * Parses the JSON only to read the name, which becomes the normalised update URI; the raw JSON
	 * is the body. After a handled failure the parsed object is returned.
	 */
	public VnetAccess updateVnetAccess(VirtualizationContext viContext, String json)
	        throws ViServiceException
	{
	    VnetAccess vnetaccess = null;
	    try
	    {
	        vnetaccess = new VnetAccess(json);
	        NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
	        vnetaccess = nrm.updateResource(null, URI.create(vnetaccess.getName()).normalize(), null, VnetAccess.class, json);
	    }
	    catch(Exception ex)
	    {
	        ViServiceUtil.logAndHandleBackendError(ex,
	                8706,
	                "Failed to update VnetAccess:{0}. Cause: {1}",
	                new Object[] { json });
	    }
	    return vnetaccess;
	}

	/**
	 * Fetches one VnetAccess by its normalised name URI, or returns null after a handled failure.
	 */
	public VnetAccess getVnetAccess(VirtualizationContext viContext, String name)
	        throws ViServiceException
	{
	    VnetAccess vnetaccess = null;
	    try
	    {
	        NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
	        vnetaccess = nrm.getResource(null, URI.create(name).normalize(), null, VnetAccess.class);
	    }
	    catch(Exception e)
	    {
	        ViServiceUtil.logAndHandleBackendError(e,
	                8707,
	                "Failed to get VnetAccess:{0}. Cause: {1}",
	                new Object[] { name });
	    }
	    return vnetaccess;
	}

	/**
	 * Lists VnetAccess resources under the container URI into a fresh list.
	 */
	public List<VnetAccess> getVnetAccessList(VirtualizationContext viContext,
	        String container) throws ViServiceException
	{
	    List<VnetAccess> vnetaccesslist = new ArrayList<VnetAccess>();
	    try
	    {
	        NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
	        nrm.listResources(null, (container == null) ? null : new URI(container), null, VnetAccess.class, vnetaccesslist, true);
	    }
	    catch(Exception e)
	    {
	        ViServiceUtil.logAndHandleBackendError(e,
	                8703,
	                "Failed to get list of VnetAccess under container:{0}. Cause: {1}",
	                new Object[] { container });
	    }
	    return vnetaccesslist;
	}
	
	/**
	 * The discovery methods from here on share one shape: a backend type string, a container URI
	 * or null, and the 8608 template naming the type and container. Each returns the backend's
	 * name list, or the empty starting list after a handled failure.
	 */
	@Override
	public List<String> discoveryDNSZones(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            result = nrm.discoverResources("DNSZone", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "DNSZone", container });
    	}
    	
        return result;
	}

	@Override
	public List<String> discoveryIPPools(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // Discovers by the type string "IPPool"; the result replaces the empty starting list.
            result = nrm.discoverResources("IPPool", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "IPPool", container });
    	}
    	
        return result;
	}

	@Override
	public List<String> discoveryIPReservations(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // Discovers by the type string "IPReservation"; the result replaces the empty starting
            // list.
            result = nrm.discoverResources("IPReservation", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "IPReservation", container });
    	}
    	
        return result;
	}

	@Override
	public List<String> discoverySecurityLists(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // Security lists are discovered under the type string "SecList", not the class name.
            result = nrm.discoverResources("SecList", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "SecList", container });
    	}
    	
        return result;
	}

	@Override
	public List<String> discoveryVEthernets(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // The type string "vEthernet" is the same string deleteVEthernet uses as its resource
            // type.
            result = nrm.discoverResources("vEthernet", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "vEthernet", container });
    	}
    	
        return result;
	}

	@Override
	public List<String> discoveryVnetReservations(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // Discovers by the type string "VnetReservation", the same string used by
            // deleteVnetReservation.
            result = nrm.discoverResources("VnetReservation", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "VnetReservation", container });
    	}
    	
        return result;
	}

	@Override
	public List<String> discoveryVnets(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // The type string is the lowercase "vnet", matching the resource type used by
            // deleteVnet.
            result = nrm.discoverResources("vnet", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "vnet", container });
    	}
    	
        return result;
	}
	
	@Override
	public List<String> discoveryDNSRecords(VirtualizationContext viContext, String container) throws ViServiceException {
		List<String> result = new ArrayList<String>();
        try {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // Discovers DNSRecord names under the container; the type string matches the class
            // name.
            result = nrm.discoverResources("DNSRecord", null, (container == null) ? null : new URI(container), null);
        } catch (Exception e) {
    		ViServiceUtil.logAndHandleBackendError(e, 
               8608,
               "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
               new Object[] { "DNSRecord", container });
    	}
    	
        return result;
	}

    @Override
    public List<String> discoveryVnetAccess(VirtualizationContext viContext, String container)
            throws ViServiceException
    {
        List<String> result = new ArrayList<String>();
        try
        {
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
            // Discovers by the type string "VnetAccess"; a null container is passed as a null URI.
            result = nrm.discoverResources("VnetAccess", null, (container == null) ? null :
                new URI(container), null);
        }
        catch(Exception e)
        {
            ViServiceUtil.logAndHandleBackendError(e,
                    8608,
                    "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.",
                    new Object[] { "VnetAccess", container });
        }

        return result;
    }
    
    /**
     * Lists IbSwitch resources under the container URI into a fresh list, which is returned as it
     * stood after a handled failure.
     */
    @Override
	public List<IbSwitch> getIbSwitchs(VirtualizationContext viContext,String container) throws ViServiceException {
		List<IbSwitch> ibSwitchs = new ArrayList<IbSwitch>();
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
			nrm.listResources(null, (container == null) ? null : new URI(container), null, IbSwitch.class, ibSwitchs, true);
		} catch (Exception e) {
				ViServiceUtil.logAndHandleBackendError(e,
					8871,
                    "An error occurred while getting all IBSwitch Ports under container \"{0}\". Cause: {1}",
                    new Object[] { container });
		}
		return ibSwitchs;
	}
}
