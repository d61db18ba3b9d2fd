/*
 * Forwards each SyncOperationManager call to the OMS as a synchronous remote request. Each method
 * packs its Parameter arguments into an array in a fixed order. It then hands that array to the
 * inherited invokeRemoteSync, together with the context, the manager name "SyncOperationManager"
 * and a method name string equal to its own Java name. Non-void methods return the reply string as
 * received. The class has no fields, so its methods share no state and may be called in any order.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.common;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.common.SyncOperationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

/**
 * This implementation builds the request object structure for remote
 * invocation on the OMS.
 * <p>
 */
public class SyncOperationManagerImpl extends AbstractClientManager implements
		SyncOperationManager {


	/**
	 * The manager and method names are plain string literals, so renaming the Java method does not
	 * change what is requested remotely; the two must be kept in step by hand.
	 */
	@Override
	public String discoverAndListNimbulaResources(
			EMNimbulaIntegrationContext contextProperties,Parameter resourceModelNameParam)
					throws IntegrationException {
		return  invokeRemoteSync(contextProperties,"SyncOperationManager","discoverAndListNimbulaResources",new Parameter[]{resourceModelNameParam});
	}
	
	/**
	 * The array position is the only thing that tells the two values apart on the receiving side,
	 * so the model name stays first and the name second.
	 */
	@Override
	public String getNimbulaResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelNameParam,Parameter name) throws IntegrationException { 
		return  invokeRemoteSync(contextProperties,"SyncOperationManager","getNimbulaResource",new Parameter[]{resourceModelNameParam,name});
	}

	/**
	 * Three positional arguments in the order model name, container, search filter; swapping two
	 * of them sends them under the wrong slot.
	 */
	@Override
	public String getNimbulaResources(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelNameParam,Parameter container ,Parameter searchFilterJSON) throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","getNimbulaResources",new Parameter[]{resourceModelNameParam,container,searchFilterJSON});
	}

	@Override
	public String listNimbulaResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelNameParam,Parameter container)
					throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","listNimbulaResource",new Parameter[]{resourceModelNameParam,container});
	}
	
	
	@Override
	public String discoverNimbulaResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelNameParam, Parameter container)
					throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","discoverNimbulaResource",
				new Parameter[]{resourceModelNameParam,container });
	}	

	@Override
	public String editNimbulaResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelNameParam, Parameter jsonAsString)
					throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","editNimbulaResource",
				new Parameter[]{resourceModelNameParam,jsonAsString });
	}

	/**
	 * The remote reply string is returned unchanged; no parsing or checking is done here.
	 */
	@Override
	public String addNimbulaResource(EMNimbulaIntegrationContext contextProperties,Parameter resourceModelNameParam,
			Parameter jsonString) throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","addNimbulaResource",
				new Parameter[]{resourceModelNameParam,jsonString });
	}

	/**
	 * Declared void, so the string that invokeRemoteSync returns is discarded; failures still
	 * reach the caller as IntegrationException.
	 */
	@Override
	public void deleteNimbulaResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelNameParam, Parameter resourceName)
					throws IntegrationException {
		invokeRemoteSync(contextProperties,"SyncOperationManager","deleteNimbulaResource",
				new Parameter[]{resourceModelNameParam,resourceName });

	}

	@Override
	public String getOVABDResource(EMNimbulaIntegrationContext contextProperties, 
			Parameter resourceModelName, Parameter name)
					throws IntegrationException {
		return  invokeRemoteSync(contextProperties,"SyncOperationManager","getOVABDResource",new Parameter[]{resourceModelName, name});
	}

	@Override
	public String getOVABDResources(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelName)
					throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","getOVABDResources",new Parameter[]{resourceModelName });
	}
	
	/**
	 * As with deleteNimbulaResource, the reply is dropped and only a thrown IntegrationException
	 * signals failure.
	 */
	@Override
	public void deleteOVABDResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelName, Parameter appendToURI ) throws IntegrationException {
		invokeRemoteSync(contextProperties,"SyncOperationManager","deleteOVABDResource",new Parameter[]{resourceModelName,appendToURI });
	}

	@Override
	public String addOVABDResource(EMNimbulaIntegrationContext contextProperties,
			Parameter resourceModelName, Parameter jsonContent, 
			Parameter appendURI,Parameter filterJSON) throws IntegrationException {
		// The array order differs from the Java signature: appendURI is sent second and
		// jsonContent third. The trailing comma before the closing brace is legal Java and adds no
		// element, so exactly four parameters are sent.
		return invokeRemoteSync(contextProperties,"SyncOperationManager","addOVABDResource",new Parameter[]{resourceModelName,
				appendURI,
				jsonContent,
				filterJSON,
		});
	}
	
	@Override
	public String listAllCustomersForUser(
			EMNimbulaIntegrationContext contextProperties, Parameter resourceModelName) throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","listAllCustomersForUser",new Parameter[]{resourceModelName});
	}
	 
	/**
	 * The single authentication parameter is passed through as is, so its contents are formed
	 * entirely by the caller.
	 */
	@Override
	public String authenticateUser(
			EMNimbulaIntegrationContext contextProperties, Parameter authenticateUserParam) throws IntegrationException {
		return invokeRemoteSync(contextProperties,"SyncOperationManager","authenticateUser",new Parameter[]{authenticateUserParam});
	}
}
