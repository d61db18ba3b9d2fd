/*
 * Reads the networks and vNIC profiles known to an oVirt engine through its Java SDK and copies
 * each one into the plugin's own VirtualNetwork or VirtualNic bean as text fields. Names of the
 * data centers, QoS entries and network filters a network or profile refers to are looked up with
 * follow-up calls. Each public method connects through the OLVManagerConnection singleton, walks
 * the listed objects in order and disconnects in a finally block, so the shared connection is
 * released whether the call succeeds or fails. A failure whose message mentions
 * javax.net.ssl.SSLHandshakeException becomes code 1014 with certificate import steps. Any other
 * failure that is not an EMOLVCommunicationServiceException becomes code 1100, and other service
 * exceptions pass through unchanged.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.NetworkManager;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic;

import org.ovirt.engine.sdk4.Connection;
import org.ovirt.engine.sdk4.services.DataCenterService;
import org.ovirt.engine.sdk4.services.NetworkFilterService;
import org.ovirt.engine.sdk4.services.NetworkService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.DataCenter;
import org.ovirt.engine.sdk4.types.Network;
import org.ovirt.engine.sdk4.types.NetworkFilter;
import org.ovirt.engine.sdk4.types.NetworkLabel;
import org.ovirt.engine.sdk4.types.NetworkUsage;
import org.ovirt.engine.sdk4.types.Qos;
import org.ovirt.engine.sdk4.types.VnicPassThroughMode;
import org.ovirt.engine.sdk4.types.VnicProfile;

/**
 * Keeps no instance state beyond the static logger, so all connection state lives in
 * OLVManagerConnection.
 */
public class NetworkManagerImpl extends AbstractCoreManager implements NetworkManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(NetworkManagerImpl.class);
	
	/**
	 * Returns one VirtualNetwork per network the engine lists, in list order, or an empty list
	 * when there are none. VLAN, MTU, provider, data center and QoS are set only when the engine
	 * reports them, so those bean fields may stay unset.
	 */
	public List<VirtualNetwork> getListOfNetwork() throws EMOLVCommunicationServiceException
	{
		
		List<Network> listOfNetwork = new ArrayList<Network>();
		List <VirtualNetwork> virtualNetworkList = new ArrayList<VirtualNetwork>();	
		VirtualNetwork virtualNetwork =  null;
		try
		{
			Connection olv_api;
			
			// Connect runs inside the try, so the finally block still calls disconnect when
			// connecting itself throws.
			olv_api = OLVManagerConnection.getInstance().connect();
			SystemService sysService = olv_api.systemService();
			listOfNetwork = sysService.networksService().list().send().networks();
			for(Network network : listOfNetwork){				
				virtualNetwork =  new VirtualNetwork();
				String role ="";
				String label = "";
				virtualNetwork.setComment(network.comment());
				virtualNetwork.setDescription(network.description());
				virtualNetwork.setName(network.name());
				
				// Label ids are joined with a trailing space after each one. For example, labels
				// lan1 and lan2 give "lan1 lan2 ", and no labels give "".
				List<NetworkLabel> nwLabelList = InfrastructureManagerUtilities.getLabelListforNetwork(network.id(),sysService);
				for(NetworkLabel l : nwLabelList){
					label += l.id() + " ";					
				}
				
				virtualNetwork.setLabel(label);
				
				if(network.vlanPresent()){
					// The numeric VLAN id is stored as text, so VLAN 100 becomes "100".
					virtualNetwork.setVlanTag(network.vlan().id().toString());					
				}
				
				if(network.mtuPresent()){
					virtualNetwork.setMtu(network.mtu().toString());
				}
				
				
				if(network.externalProviderPhysicalNetworkPresent()){
					virtualNetwork.setProvider(network.externalProviderPhysicalNetwork().name());
				}
								
				if(network.dataCenterPresent()){				
					// Only the data center id is taken from the network. The name comes from a
					// separate get call on that data center's service.
					DataCenterService ds = sysService.dataCentersService().dataCenterService(network.dataCenter().id());
					if(ds!=null){
						virtualNetwork.setDataCenter(ds.get().send().dataCenter().name());						
						// QoS is looked up only inside this data center branch, because the helper
						// needs the data center id together with the QoS id.
						if(network.qosPresent()){
							Qos qos = InfrastructureManagerUtilities.getQosforNetworkInDatacenter(network.dataCenter().id(),network.qos().id(),sysService);
							if(qos!=null){
								virtualNetwork.setQosName(qos.name());
							}
						}						
					}
				}
				
				// Roles are built the same way as labels: each usage's value() followed by a
				// space, so no usages give "".
				for(NetworkUsage nu : network.usages()){
					role += nu.value() + " ";										
				}
				
				virtualNetwork.setRole(role);
				
				
				 
				virtualNetworkList.add(virtualNetwork);
			
			}
		}
		catch(EMOLVCommunicationServiceException e){
			LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(),e);
			if(LOGGER.isDebugEnabled())
			{
				LOGGER.debug(e.getMessage(),e);		
			}
			if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){			
			String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n", new String [] {e.getMessage()});
			throw new EMOLVCommunicationServiceException(1014,errMsg,e);
			}
			else{			
				throw e; 
			}
			
		}
		catch(Exception e){
			LOGGER.error(e.getMessage());
			if(LOGGER.isDebugEnabled())
			{
				LOGGER.debug(e.getMessage(), e);		
			}	
			if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){			
				String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n", new String [] {e.getMessage()});				
				throw new EMOLVCommunicationServiceException(1014,errMsg,e);
				}
				else{			
			throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
				}
		}
		finally
		{
			OLVManagerConnection.getInstance().disconnect();
		
		}
		
		return virtualNetworkList;
	
	}
	
	/**
	 * Returns one VirtualNic per vNIC profile the engine lists, in list order, or an empty list
	 * when there are none. Each profile's network and filter are fetched by id in separate calls.
	 */
	public List <VirtualNic> getListOfVnic() throws EMOLVCommunicationServiceException{
		List <VirtualNic> vnicList = null;
		vnicList = new ArrayList<VirtualNic>();
		List<VnicProfile> listVnicProfile = new ArrayList<VnicProfile>();
		VirtualNic vnic = null;
		DataCenter dc = null;
		try{			
			Connection olv_api;
			
			olv_api = OLVManagerConnection.getInstance().connect();
			SystemService sysService = olv_api.systemService();
			listVnicProfile = sysService.vnicProfilesService().list().send().profiles();
			
			for(VnicProfile vnicProfile:listVnicProfile){
				
				vnic = new VirtualNic();
				vnic.setName(vnicProfile.name());
				
				// The whole network branch, including the network-filter lookup further down, runs
				// only for profiles that reference a network. A profile without a network gets no
				// network, data center, version, QoS or filter values.
				if(vnicProfile.networkPresent()){				
				NetworkService ns = sysService.networksService().networkService(vnicProfile.network().id());
				Network network = ns.get().send().network();	
				if(network!=null){
					vnic.setNetwork(network.name());					
					if(network.dataCenterPresent()){				
						DataCenterService ds = sysService.dataCentersService().dataCenterService(network.dataCenter().id());
						if(ds!=null){
							dc = ds.get().send().dataCenter();
							if(dc!=null){
								vnic.setDataCenter(dc.name());		
								if(dc.supportedVersionsPresent()){
									if(dc.supportedVersions().size()>0){								
										// Only the first entry of the supported versions list is
										// used. For example, major 4 and minor 3 give "4.3". An
										// empty list leaves the compatibility version unset.
										vnic.setCompatibilityVersion(dc.supportedVersions().get(0).major().toString() + "." + dc.supportedVersions().get(0).minor().toString());
									}
								}
								if(network.qosPresent()){
									
									Qos qos = InfrastructureManagerUtilities.getQosforNetworkInDatacenter(network.dataCenter().id(),network.qos().id(),sysService);
									if(qos!=null){
										vnic.setQosName(qos.name());
									}
								}
							}
						}
					}					
				}
				
				if(vnicProfile.networkFilterPresent()){
					NetworkFilterService fs = sysService.networkFiltersService().networkFilterService(vnicProfile.networkFilter().id());
					if(fs!=null){
						NetworkFilter nf = fs.get().send().networkFilter();	
						vnic.setNetworkFilter(nf.name());
					}
				}
				}
				if(vnicProfile.portMirroringPresent()){
					// A true flag maps to "Yes" and false maps to an empty string, not "No".
					vnic.setPortMirroring(vnicProfile.portMirroring()?"Yes":"");
				}
				if(vnicProfile.passThroughPresent()){
					// DISABLED maps to "No" and ENABLED maps to "Yes". Any other mode leaves the
					// pass-through field unset.
					if(vnicProfile.passThrough().mode().equals(VnicPassThroughMode.DISABLED)){
						vnic.setPassThrough("No");
					}
					else if(vnicProfile.passThrough().mode().equals(VnicPassThroughMode.ENABLED)){
						vnic.setPassThrough("Yes");
					}
				}
				// Description is copied whether or not the engine set it.
				vnic.setDescription(vnicProfile.description());
				
				vnicList.add(vnic);
			}
		}
		catch(EMOLVCommunicationServiceException e){
			LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(),e);
			if(LOGGER.isDebugEnabled())
			{
				LOGGER.debug(e.getMessage(),e);		
			}
			if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){			
			String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n", new String [] {e.getMessage()});
			throw new EMOLVCommunicationServiceException(1014,errMsg,e);
			}
			else{			
				throw e; 
			}
			
		}
		catch(Exception e){
			LOGGER.error(e.getMessage());
			if(LOGGER.isDebugEnabled())
			{
				LOGGER.debug(e.getMessage(), e);		
			}	
			if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){			
				String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n", new String [] {e.getMessage()});				
				throw new EMOLVCommunicationServiceException(1014,errMsg,e);
				}
				else{			
			throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
				}
		}
		finally
		{
			OLVManagerConnection.getInstance().disconnect();
		
		}
		return vnicList;
	}

}
