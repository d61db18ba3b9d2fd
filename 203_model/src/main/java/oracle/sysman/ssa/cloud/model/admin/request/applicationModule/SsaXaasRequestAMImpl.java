package oracle.sysman.ssa.cloud.model.admin.request.applicationModule;

import java.util.List;

import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.applicationModule.common.SsaXaasRequestAM;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

/**
 * The implementation class for SsaXaasRequestAM, used for XaaS request search.
 */
public class SsaXaasRequestAMImpl extends EMApplicationModuleImpl implements SsaXaasRequestAM 
{
	    /**
	     * One logger is shared by all instances; it only records the bad-input cases below, and no
	     * exception is thrown for them.
	     */
	    private static Logger LOGGER = Logger.getLogger(SsaXaasRequestAMImpl.class);
	    
	    /**
		 * Gets SsaXaasRequest1 view object.
		 * @return SsaXaasRequest1 view object.
		 */
		public EMViewObjectImpl getSsaXaasRequest1() {
			return (EMViewObjectImpl)findViewObject("SsaXaasRequest1");
		}

		/**
		 * Initialization method for this App Module
		 * 
		 * @param invokingService based on which user intends to see the applicable requests
		 */
		@Override
		public void initializeWithInvokingService(String invokingService) {
			
			// Looked up by the instance name "SsaXaasRequest1"; the cast assumes that view object
			// is an EMViewObjectImpl.
			final ViewObject requestVO = getSsaXaasRequest1();
            // If invokingService is empty, only log and skip the query
			if (SsaCloudModelUtil.isEmpty(invokingService)) {
				
				LOGGER.severe("The input param invokingService is null in initializeWithInvokingService. ");	
				
			} else {
				
				// "All" is matched case-sensitively and replaced with the comma-separated list of
				// every service type, so the same bind parameter can cover all services.
				if ("All".equals(invokingService)) {
					 SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
					 invokingService = reqDataStore.getCommaSeparatedServiceTypesList();
				}

				// Set the view criteria param first
				requestVO.setNamedWhereClauseParam("invokingService", invokingService);

				// The query runs only after the bind parameter is set, so it never executes with a
				// stale or empty invokingService.
				requestVO.executeQuery();
				
			}
			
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
			
			// Unlike initializeWithInvokingService, an empty invokingService does not stop the
			// query here; the filters still apply with the parameter unset.
			final ViewObject requestVO = getSsaXaasRequest1();
			
			// If invokingService is empty, only log and leave the param unset
			if (SsaCloudModelUtil.isEmpty(invokingService)) {   
				LOGGER.severe("The input param invokingService is null in initializeWithFilterParams. ");				
			} else {
				// Set the view criteria param first
				requestVO.setNamedWhereClauseParam("invokingService", invokingService);
			}
			
			// With a null filter list nothing is executed, even if invokingService was just set.
			if (filterParamsList != null) {
				SsaCloudModelUtil.setViewCriteriaFromFilter(filterParamsList, requestVO);
				requestVO.executeQuery();
			}
		}

	}
