package oracle.sysman.pp.common.config.api;

/**
 * This interface extends the BaseElement and contianerElement 
 * interface and as such implements the required methods of 
 * that interface. The interface for the provisioning of 
 * an interface
 */
public interface Interface extends BaseElement,ContainerElement 
{
	/**
	 * Methods to retrieve the interface configuration 
	 */
	public String getType();
	/**
	 * Every interface setting, subnet values included, is a string; only the bonding details are
	 * returned as a structured object.
	 */
	public String getVisiblity();
	public String getSubnet();
	public String getSubnetMask();
	public String getSubnetNumber();	
	public Bonding getBonding(); 	
}
