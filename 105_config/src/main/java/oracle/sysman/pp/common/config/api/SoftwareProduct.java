package oracle.sysman.pp.common.config.api;

/**
 * This interface defines the methods and the lists of operations
 * associated with the software product. Generally the interface 
 * implementation will return a list of operations that are to 
 * be performed as part of the provision operation for the
 * product.
 */
public interface SoftwareProduct extends ParameterContainer 
{
	/**
	 * Method to retrieve type of the product. 
	 */
	public String getType();
	
	/**
	 * Method to retrieve the version of the product being specified in .xml file
	 */
	public String getProductVersion();
	
	/**
	 * return the provision operation associated with the product 
	 */
	public ProvisionOperation getProvisionOperation(String operationName);
	
	/**
	 * return the configure operation associated with the product 
	 */
	public ConfigurationOperation getConfigurationOperation(String operationName);
	
	/**
	 * Add a provision Operation
	 */
	public void addProvisionOperation(String id, String type);
	
	/**
	 * Add a post provision Operation
	 */
	public void addConfigurationOperation(String id, String type);	
}
