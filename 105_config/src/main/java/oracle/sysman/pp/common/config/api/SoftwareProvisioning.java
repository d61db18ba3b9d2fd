package oracle.sysman.pp.common.config.api;

/**
 * The class represents the configuration related to the 
 * provisioning of a software product. 
 * The software product is represented by the SoftwareProduct
 * interface and the user is expected to get a list of the 
 * products provisioned for a configuration and then make some
 * configuration or provisioning operation on a product. 
 */
public interface SoftwareProvisioning extends ParameterContainer 
{
	/**
	 * Products are looked up by name; the setter takes the product object and receives no separate
	 * name.
	 */
	public SoftwareProduct getSoftwareProduct(String productName);
	public void setSoftwareProduct(SoftwareProduct product); 
}
