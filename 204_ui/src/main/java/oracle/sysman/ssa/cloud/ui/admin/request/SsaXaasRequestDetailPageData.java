/*
 * Resolves the values a request detail page needs, lazily and with caching. The request id comes
 * from the EM key attribute "requestId" the first time it is read. The invoking service and the
 * request name come together from one data store lookup, and whichever getter runs first fills
 * both fields. getInvokingServiceId chains getInvokingService into a second lookup. A value that
 * comes back empty is looked up again on the next call.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

public class SsaXaasRequestDetailPageData {
	private static Logger LOGGER = Logger
			.getLogger(SsaXaasRequestDetailPageData.class);
	private String m_requestId;
	private String m_invokingService;
	private String m_requestName;

	public SsaXaasRequestDetailPageData() {
	}


	public String getInvokingService(){
		if (SsaCloudUiUtil.isEmpty(m_invokingService)) {
			SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
			String[] ret = reqDataStore.getInvokingServiceFromRequestId(getRequestId());
			// Element 0 is the service and element 1 is the name. Caching both means the other
			// getter skips its own lookup unless its value came back empty.
			m_invokingService = ret[0];
			m_requestName = ret[1];
		}
		return m_invokingService;
	}

	/**
	 * Getter method for requestTypeId
	 * Fetch the requestTypeId from the requestTypeName, ie invoking Service
	 */
	public String getInvokingServiceId() {
		// Stays null if either lookup throws. The log message uses the cached field, which is
		// still null when getInvokingService failed before filling it.
		String ret = null;
		try {
			SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
			ret = dataStore.getRequestTypeIdFromInvokingService(getInvokingService());
		} catch (Exception e) {
			LOGGER.error("Could not get the request type id for service type " + m_invokingService, e);
		}

		return ret;
	}

	public String getRequestName(){
		if (SsaCloudUiUtil.isEmpty(m_requestName)) {
			SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
			String[] ret = reqDataStore.getInvokingServiceFromRequestId(getRequestId());
			m_invokingService = ret[0];
			m_requestName = ret[1];
		}
		return m_requestName;
	}

	public String getRequestId() {
		if (SsaCloudUiUtil.isEmpty(m_requestId)) { 
			// If the attribute is empty, the field stays empty and the next call reads the
			// attribute again.
			m_requestId = SsaCloudUiUtil.getEmKeyAttribute("requestId");
		}
		return m_requestId;
	}
}
