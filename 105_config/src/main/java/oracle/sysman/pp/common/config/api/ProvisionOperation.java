package oracle.sysman.pp.common.config.api;

/**
 * This interface provides the various methods that can be
 * invoked by the Configuration Manager to get the information 
 * related to the PROVISION operation in the configuration 
 * definition file. This interface will be used for getting 
 * the relevant information related to the provision operation.
 */
public interface ProvisionOperation extends Operation 
{
    /**
     * Returns the Oracle home associated with operation 
     */
    public String getOracleHome();
    
    /**
     * Returns the Oracle base associated with operation 
     */
    public String getOracleBase();
    
    /**
     * Returns the inventory location associated with the operation 
     */
    public String getInventoryLocation();
    
    /**
     * Returns the list of nodes for this provision operation 
     * in the form n1,n2.n3.....
     */
    public String getClusterNodes();
    
}
