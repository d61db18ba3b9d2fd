package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * An <code>BootServer</code> object provides access to the configuration
 * data for a bootserver in the datacenter that is responsible to
 * serving files to targets being provisioned by PXE.
 * <DIV class="tableWrapper">
 *   <DIV class="bGrouping">
 * 	   <DIV class="eTitle">Created when:</DIV>
 * 	   <DIV class="eList">
 *       <LI>By the methods of <code>AdminManager</code> that retrieve or create bootserver descriptors.
 * 	   </DIV>
 * 	 </DIV>
 * 	<DIV class="bGrouping">
 * 	  <DIV class="eTitle">Spans:</DIV>
 * 	  <DIV class="eList">
 * 	    <LI>OEMDB (using <code>AdminMgrImpl</code>)
 * 	  </DIV>
 * 	</DIV>
 *  <DIV class="bGrouping">
 *    <DIV class="eTitle">Scopes:</DIV>
 *    <DIV class="eList">
 *      <LI>Used to maintain or display bootserver configuration data.
 *      <LI>All methods are invoked on behalf of a
 *          specific administrator user (<i>current user</i>).
 *      <LI>There are no transactional considerations.
 *      <LI>There are no exclusive control considerations.
 *      <LI>Scoped to its creator for the duration of a user interface "dialog".
 *      <LI>Used only in the WebGUI environment.
 *      <LI>Operations fail if the user does not have sufficient privileges.
 *    </DIV>
 *  </DIV>
 * </DIV>
 *
 * @see AdminManager
 * @see BootServerState
 */
public interface BootServer
{
	/**
	 * Gets the unique resource identifier for the bootserver.
	 * @return The unique resource identifier for the bootserver.
	 */
	public URN getUrn();

	/**
	 * Gets the hostname that provisioning targets use to access the bootserver.
	 * @return The hostname that provisioning targets use to access the bootserver.
	 */
	public String getTftpHostname();

	/**
	 * Gets the directory used for persistent storage of bootserver configuration files. This
	 * can be a local path or a CIFS path, depending upon the configuration.
	 * 
	 * @return The directory used for persistent storage of bootserver configuration files.
	 */
	public String getBootConfigDirectory();

	/**
	 * Gets the last updated timestamp for this bootserver.
	 * @return The last updated timestamp for this bootserver.
	 */
	public Date getLastModified();

	/**
	 * Creates a copy of the configuration data for this bootserver.
	 * @return A copy of the configuration data for this bootserver.
	 */
	public BootServerState getBootServerState();
}
