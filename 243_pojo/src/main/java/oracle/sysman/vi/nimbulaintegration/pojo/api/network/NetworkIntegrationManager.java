package oracle.sysman.vi.nimbulaintegration.pojo.api.network;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * Operations on vEthernet and IPoIB virtual networks owned by a customer.
 */
public interface NetworkIntegrationManager extends IntegrationManager
{
    /**
     * Unlike the other managers this id is lower case, and lookups that match by exact string
     * depend on that spelling.
     */
    public static final String MANAGER_ID = "network";
    /**
     * The model names below tell the two network kinds apart, and their exact case has to be kept.
     */
    public static final String VETHERNET_MODEL_NAME = "vEthernet";
    public static final String IPOIB_MODEL_NAME = "IPoIB";
    
    /**
     * Get a list of vEthernet under a Customer
     *
     * @param aContext
     * @param anEntry
     * @return
     * @throws IntegrationException
     */
    public String getvEthernets(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
    
    /**
     * Get a list of IPoIB Virtual Networks under a Customer
     *
     * @param aContext
     * @param anEntry
     * @return
     * @throws IntegrationException
     */
    public String getIPoIBVirtualNetworks(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
    
    /**
     * Get a specific vEthernet under a Customer
     *
     * @param aContext
     * @param anEntry
     * @return
     * @throws IntegrationException
     */
    public String getvEthernet(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
    
    /**
     * Get a specific IPoIB Virtual Network under a Customer
     *
     * @param aContext
     * @param anEntry
     * @return
     * @throws IntegrationException
     */
    public String getIPoIBVirtualNetwork(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
    
    /**
     * Add new vEthernet to a Customer
     *
     * @param aContext
     * @param anEntry
     * @return
     * @throws IntegrationException
     */
    public String createVEthernet(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;

    /**
     * Delete a vEthernet from  Customer
     *
     * @param aContext
     * @param anEntry
     * @throws IntegrationException
     */
    public void deleteVEthernet(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
    
    /**
     * Add new IPoIB Virtual Network to a Customer
     *
     * @param aContext
     * @param anEntry
     * @return
     * @throws IntegrationException
     */
    public String createIPoIBVirtualNetwork(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
    
    /**
     * Delete an IPoIB Virtual Network from  Customer
     *
     * @param aContext
     * @param anEntry
     * @throws IntegrationException
     */
    public void deleteIPoIBVirtualNetwork(EMNimbulaIntegrationContext aContext, Parameter anEntry) throws IntegrationException;
}
