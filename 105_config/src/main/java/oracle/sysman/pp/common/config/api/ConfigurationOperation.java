package oracle.sysman.pp.common.config.api;

/**
 * The interface provides ways of setting and retrieving
 * properties for performing a configuration operation 
 */
public interface ConfigurationOperation extends Operation 
{
	   /**
     * Returns the Oracle home associated with operation 
     */
    public String getOracleHome();
    
    /**
     * Returns the list of nodes for this configuration operation 
     * in the form n1,n2.n3.....
     */
    public String getClusterNodes();
    
    /**
     * This method indicates whether the configuration operation is applicable 
     * for the current image - in cases where a host needs is to be
     * provisioned or configured with multiple images
     */
    public boolean isImageApplicable();
}
