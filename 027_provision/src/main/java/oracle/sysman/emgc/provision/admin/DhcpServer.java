package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * An <code>DhcpServer</code> object provides access to the configuration
 * data for a DHCP server in the datacenter that is responsible to
 * serving files to targets being provisioned by PXE.
 * <DIV class="tableWrapper">
 * 	 <DIV class="bGrouping">
 * 	   <DIV class="eTitle">Created when:</DIV>
 * 	   <DIV class="eList">
 *       <LI>By the methods of <code>AdminManager</code> that retrieve or create DHCP server descriptors.
 * 	   </DIV>
 * 	 </DIV>
 * 	<DIV class="bGrouping">
 * 	  <DIV class="eTitle">Spans:</DIV>
 * 	  <DIV class="eList">
 * 	    <LI>OEMDB (using <code>AdminMgrImpl</code>)
 * 	  </DIV>
 * 	</DIV>
 *   <DIV class="bGrouping">
 *     <DIV class="eTitle">Scopes:</DIV>
 *     <DIV class="eList">
 *       <LI>Used to maintain or display DHCP server configuration data.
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
 * @see DhcpServerState
 */
public interface DhcpServer
{
	/**
	 * Gets the unique resource identifier for the DHCP server.
	 * @return The unique resource identifier for the DHCP server.
	 */
	public URN getUrn();

	/**
	 * Gets the hostname that provisioning targets use to access the DHCP server.
	 * @return The hostname that provisioning targets use to access the DHCP server.
	 */
	public String getDhcpHostname();

	/**
	 * Gets the directory used for persistent storage of DHCP server configuration files. This
	 * can be a local path or a CIFS path, depending upon the configuration.
	 * 
	 * @return The directory used for persistent storage of DHCP server configuration files.
	 */
	public String getDhcpConfigDirectory();

	/**
	 * Gets the last updated timestamp for this DHCP server.
	 * @return The last updated timestamp for this DHCP server.
	 */
	public Date getLastModified();

	/**
	 * Creates a copy of the configuration data for this DHCP server.
	 * @return A copy of the configuration data for this DHCP server.
	 */
	public DhcpServerState getDhcpServerState();
}
