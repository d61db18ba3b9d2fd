package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * An <code>IPAddressRange</code> object provides access to a particular
 * IP address range of a network configuration.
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
 * @see NetworkConfiguration
 */
public interface IPAddressRange
{
	/**
	 * Gets the unique resource identifier for the IP address range.
	 * @return The unique resource identifier for the IP address range.
	 */
	public URN getUrn();

	/**
	 * Gets the last updated timestamp for this IP address range.
	 * @return The last updated timestamp for this IP address range.
	 */
	public Date getLastModified();

	/**
	 * Gets the hostname format for this IP address range.
	 * @return The hostname format for this IP address range.
	 */
	public String getHostnamePattern();

	/**
	 * Gets the first address of this IP address range.
	 * @return The first address of this IP address range.
	 */
	public String getFirstAddress();

	/**
	 * Gets the last address of this IP address range.
	 * @return The last address of this IP address range.
	 */
	public String getLastAddress();


	/**
	 * Gets the value to start at for the next IP address being allocated.
	 * @return The starting value.
	 */
	public long getStartingValue();

	/**
	 * Gets the state of the range.
	 * @return The state of the range.
	 */
	public String getState();

	/**
	 * Gets the total number of Addresses available in this range.
	 * @return The total number of Addresses available in this range.
	 */
	public long getTotalAddressesInRange();
}
