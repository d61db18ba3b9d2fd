/*
 * Fetches a customer summary by passing its one Parameter to the inherited invokeRemoteSync, along
 * with the manager id "CustomerIntegrationManager" and the method name "getCustomerSummary", and
 * returns the resulting string as it is.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.tenancy;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.tenancy.CustomerIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

public class CustomerIntegrationManagerImpl extends AbstractClientManager implements CustomerIntegrationManager {

	@Override
	public String getCustomerSummary(EMNimbulaIntegrationContext emContext, Parameter getCustomerSummaryParameter)
			throws IntegrationException {
		String methodName = "getCustomerSummary";
		// The manager and method names are plain literals, so renaming the interface or the method
		// does not change what is sent.
		String managerName = "CustomerIntegrationManager";
		Parameter[] params = { getCustomerSummaryParameter };
		return invokeRemoteSync(emContext, managerName, methodName, params);
	}

}
