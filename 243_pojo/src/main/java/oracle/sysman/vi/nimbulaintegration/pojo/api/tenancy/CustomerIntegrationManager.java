package oracle.sysman.vi.nimbulaintegration.pojo.api.tenancy;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * Read-only access to customer data.
 */
public interface CustomerIntegrationManager extends IntegrationManager
{
    /**
     * Registration key for this manager, spelled as the full interface name.
     */
    public static final String MANAGER_ID = "CustomerIntegrationManager";

    /**
     * MethodName: getCustomerSummary
     *
     * This method returns the summary of customer
     * 
     * @param aContext
     * @param aParameter
     * @return
     * @throws IntegrationException
     */
    public String getCustomerSummary(EMNimbulaIntegrationContext aContext, Parameter aParameter) throws IntegrationException;
}
