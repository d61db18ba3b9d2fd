/*
 * Maps NetworkIntegrationManager operations on vEthernets and IPoIB virtual networks to
 * synchronous remote calls. Each call names the manager "network" and a method string equal to the
 * Java method's name. Each passes exactly one Parameter: a container for the list calls, a name
 * for the get and delete calls, and a JSON string for the create calls. The class has no fields,
 * so calls are independent of each other.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.network;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.network.NetworkIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

/**
 * This implementation builds the request object structure for remote
 * invocation on the OMS.
 * <p>
 */
public class NetworkIntegrationManagerImpl extends AbstractClientManager 
implements NetworkIntegrationManager {


	@Override
	public String getvEthernets(EMNimbulaIntegrationContext contextProperties, Parameter container)
			throws IntegrationException { 
		// The manager name "network" is lower-case, unlike "StorageManager" or "ImageManager".
		// Because it is a literal, it must be written exactly this way in every method here.
		return invokeRemoteSync(contextProperties,"network","getvEthernets",new Parameter[] {container});
	}


	@Override
	public String getIPoIBVirtualNetworks(EMNimbulaIntegrationContext contextProperties, Parameter container)
			throws IntegrationException {
		return invokeRemoteSync(contextProperties,"network","getIPoIBVirtualNetworks",new Parameter[] {container});
	}

	@Override
	public String getvEthernet(EMNimbulaIntegrationContext contextProperties, Parameter name)
			throws IntegrationException {
		return invokeRemoteSync(contextProperties,"network","getvEthernet",new Parameter[] {name});
	}
	

	@Override
	public String getIPoIBVirtualNetwork(EMNimbulaIntegrationContext contextProperties, Parameter name)
			throws IntegrationException {
		return invokeRemoteSync(contextProperties,"network","getIPoIBVirtualNetwork",new Parameter[] {name});
	}

	
	

	/**
	 * The new vEthernet is described entirely by the JSON parameter, and the reply string is
	 * returned as received.
	 */
	@Override
	public String createVEthernet(EMNimbulaIntegrationContext contextProperties, Parameter rcjsonAsString)
			throws IntegrationException { 
		return invokeRemoteSync(contextProperties,"network","createVEthernet",new Parameter[] {rcjsonAsString});
	}


	

	@Override
	public void deleteVEthernet(EMNimbulaIntegrationContext contextProperties, Parameter name)
			throws IntegrationException {
		// The delete methods are void, so the reply from invokeRemoteSync is dropped, and only an
		// IntegrationException reports failure.
		invokeRemoteSync(contextProperties,"network","deleteVEthernet",new Parameter[] {name});
	}


	@Override
	public String createIPoIBVirtualNetwork(EMNimbulaIntegrationContext contextProperties, Parameter rcjsonAsString)
			throws IntegrationException { 
		// Built the same way as createVEthernet; only the method name string selects which network
		// type is created.
		return invokeRemoteSync(contextProperties,"network","createIPoIBVirtualNetwork",new Parameter[] {rcjsonAsString});
	}


	@Override
	public void deleteIPoIBVirtualNetwork(EMNimbulaIntegrationContext contextProperties, Parameter name)
			throws IntegrationException { 
		invokeRemoteSync(contextProperties,"network","deleteIPoIBVirtualNetwork",new Parameter[] {name});
	}
}
