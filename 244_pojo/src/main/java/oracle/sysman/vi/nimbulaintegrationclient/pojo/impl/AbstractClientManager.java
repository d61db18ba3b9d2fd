package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl;

import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.util.EMNimbulaIntegrationOMSUtil;

/**
 * The Class AbstractClientManager.
 */
public abstract class AbstractClientManager 
{

	/**
	 * Invoke remote.
	 *
	 * @param contextProperties the context properties
	 * @param managerName the manager name
	 * @param methodName the method name
	 * @param parameters the parameters
	 * @return the string
	 * @throws IntegrationException the integration exception
	 */
	protected String invokeRemoteSync(EMNimbulaIntegrationContext contextProperties,
			String managerName , String methodName ,  Parameter[] parameters)
					throws IntegrationException {

		// All synchronous calls from the manager subclasses go through here; the manager name and
		// method name select the remote target, and the parameters are passed on in array order.
		return EMNimbulaIntegrationOMSUtil.invokeRemoteSync(contextProperties, managerName, methodName, parameters);

	}
	
	/**
	 * Invoke remote async with sync.
	 *
	 * @param contextProperties the context properties
	 * @param managerName the manager name
	 * @param methodName the method name
	 * @param parameters the parameters
	 * @param forwardInputStream forward the input stream
	 * @return the TM operation output
	 * @throws IntegrationException the integration exception
	 */
	protected TMOperationOutput invokeRemoteAsyncWithSync(EMNimbulaIntegrationContext contextProperties,
			String managerName , String methodName ,  Parameter[] parameters,boolean forwardInputStream)
					throws IntegrationException  {
		// This always returns null as shown, so callers reach their null branch;
		// uploadImageFromInputStream then throws ERROR_99987.
		return null;
	}

	/**
	 * Invoke remote async.
	 *
	 * @param contextProperties the context properties
	 * @param managerName the manager name
	 * @param methodName the method name
	 * @param parameters the parameters
	 * @return the TM operation status
	 * @throws IntegrationException the integration exception
	 */
	protected TMOperationStatus invokeRemoteAsync(EMNimbulaIntegrationContext contextProperties,
			String managerName , String methodName ,  Parameter[] parameters)
					throws IntegrationException {
		// This always returns null as shown, and uploadImageFromHttpReference ignores the result,
		// so a caller gets no status back.
		return null;
	}
	
}
