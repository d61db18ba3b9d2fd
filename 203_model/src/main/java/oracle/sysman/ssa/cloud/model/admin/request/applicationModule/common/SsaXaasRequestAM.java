package oracle.sysman.ssa.cloud.model.admin.request.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;

/**
 * Shared contract for the server implementation and the remote client, so callers can use either
 * without knowing which.
 */
public interface SsaXaasRequestAM extends ApplicationModule
{

	/**
	 * Initialization method
	 * 
	 * @param invokingService based on which user intends to see the applicable requests
	 */
	public void initializeWithInvokingService(String invokingService);
    
	/**
	 * Initialization method for AM that gets initialized with filter params
	 * 
	 * @param invokingService service on which search is applied
	 * @param filterParamsList list of filters applied 
	 */
	public void initializeWithFilterParams(String invokingService, List filterParamsList);
		
}
