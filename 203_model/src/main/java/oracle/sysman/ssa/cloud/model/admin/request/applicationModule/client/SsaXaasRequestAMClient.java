package oracle.sysman.ssa.cloud.model.admin.request.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.cloud.model.admin.request.applicationModule.common.SsaXaasRequestAM;

/**
 * The client class for SsaXaasRequestAM, which forwards calls to the exported App Module methods.
 */
public class SsaXaasRequestAMClient extends ApplicationModuleImpl implements SsaXaasRequestAM 
{

	/**
		 * Initializes this App Module with invokingService as its initial param
		 * @param invokingService base service based on which user wants to see the request for
		 */
		@Override
		public void initializeWithInvokingService(String invokingService) {
			// The method name and parameter type names must match the exported method on
			// SsaXaasRequestAMImpl exactly, or the remote call cannot be resolved.
			riInvokeExportedMethod(this, "initializeWithInvokingService",
					new String[]{"java.lang.String"},
					new Object[] {invokingService});
			
		}

		/**
		 * Initialization method for AM that gets initialized with filter params
		 * 
		 * @param invokingService service on which search is applied
		 * @param filterParamsList list of filters applied 
		 */
		@Override
		public void initializeWithFilterParams(String invokingService,
				List filterParamsList) {
			// Type names are given as declared types, java.util.List rather than a concrete list
			// class, to match the exported signature.
			riInvokeExportedMethod(this, "initializeWithFilterParams",
					new String[]{"java.lang.String", "java.util.List"},
					new Object[] {invokingService, filterParamsList});
			
		}

}
