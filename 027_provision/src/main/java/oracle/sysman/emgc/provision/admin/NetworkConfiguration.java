package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.spi.ValueGenerator;

/**
 * An <code>NetworkConfiguration</code> object provides access to a particular
 * network configuration.
 * <DIV class="tableWrapper">
 * 	 <DIV class="bGrouping">
 * 	   <DIV class="eTitle">Created when:</DIV>
 * 	   <DIV class="eList">
 * 	     <LI>By the methods of <code>AdminManager</code> that retrieve or create network configurations.
 * 	   </DIV>
 * 	 </DIV>
 *   <DIV class="bGrouping">
 *     <DIV class="eTitle">Scopes:</DIV>
 *     <DIV class="eList">
 *       <LI>Used to maintain or display network configuration data.
 *       <LI>All methods are invoked on behalf of a
 *           specific administrator user (<i>current user</i>).
 *       <LI>There are no transactional considerations.
 *       <LI>There are no exclusive control considerations.
 *       <LI>Scoped to its creator for the duration of a user interface "dialog".
 *       <LI>Used only in the WebGUI environment.
 *       <LI>Operations fail if the user does not have sufficient privileges.
 *     </DIV>
 *   </DIV>
 * </DIV>
 *
 * @see AdminManager
 * @see IPAddressRange
 */
public interface NetworkConfiguration extends ValueGenerator
{
	/**
	 * Gets the unique resource identifier for the network configuration.
	 * @return The unique resource identifier for the network configuration.
	 */
	public URN getUrn();

	/**
	 * Gets the name of this network configuration.
	 * @return The name of this network configuration.
	 */
	public String getName();

	/**
	 * Gets the last updated timestamp for this network configuration.
	 * @return The last updated timestamp for this network configuration.
	 */
	public Date getLastModified();

	/**
	 * Gets the domain name to use for all IP address ranges in this network configuration.
	 * @return The domain name to use for all IP address ranges in this network configuration.
	 */
	public String getDomainName();

	/**
	 * Gets the subnet mask for the IP address ranges to use in this network configuration.
	 * @return The subnet mask for the IP address ranges to use in this network configuration.
	 */
	public String getSubnetMask();

	/**
	 * Gets the list of gateway addresses to use for this network configuration.
	 * @return The list of gateway addresses to use for this network configuration.
	 */
	public String[] getGatewayAddresses();

	/**
	 * Gets the DNS server addresses to use for this network configuration.
	 * @return The DNS server addresses to use for this network configuration.
	 */
	public String[] getDnsServerAddresses();

	/**
	 * Gets the IP address ranges associated with this network configuration.
	 * @return The IP address ranges associated with this network configuration.
	 */
	public IPAddressRange[] getIPAddressRanges();

	/**
	 * Gets the total IP Addresses defined within all ranges of this network configuration.
	 * @return The total IP Addresses defined within all ranges of this network configuration.
	 */
	public long getTotalIPAddresses()
		throws AdminException;

	/**
	 * Gets the number of IP Addresses in this network configuration that are still available.
	 * @return The number of available IP Addresses.
	 */
	public long getTotalAvailableIPAddresses()
		throws AdminException;

}
