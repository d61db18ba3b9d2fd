/*
 * Maps the StorageIntegrationManager volume operations onto synchronous remote calls. Each call
 * names the manager "StorageManager" and the Java method's own name, with a one-element Parameter
 * array. The class keeps no state.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.infrastructure.storage;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.infrastructure.storage.StorageIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

/**
 * This implementation builds the request object structure for remote
 * invocation on the OMS.
 * <p>
 */
public class StorageIntegrationManagerImpl extends AbstractClientManager
implements StorageIntegrationManager {

	@Override
	public String listVolumes(EMNimbulaIntegrationContext contextProperties, Parameter container)
			throws IntegrationException { 
		// The container parameter is passed through unchanged; the volume listing comes back as
		// the raw reply string.
		return invokeRemoteSync(contextProperties,"StorageManager","listVolumes",new Parameter[] {container});
	}



	
	@Override
	public String createVolume(EMNimbulaIntegrationContext contextProperties, Parameter volumeJsonContent)
			throws IntegrationException { 
		// The whole volume definition travels as one JSON parameter, so every field is set by the
		// caller.
		return invokeRemoteSync(contextProperties,"StorageManager","createVolume",new Parameter[] {volumeJsonContent});
	}


	
	@Override
	public void deleteVolume(EMNimbulaIntegrationContext contextProperties, Parameter name)
			throws IntegrationException {
		// The reply is discarded, so deletion failure is seen only as an IntegrationException.
		invokeRemoteSync(contextProperties,"StorageManager","deleteVolume",new Parameter[] {name});
	}
}
