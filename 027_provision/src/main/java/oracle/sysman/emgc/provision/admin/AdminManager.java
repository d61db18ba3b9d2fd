package oracle.sysman.emgc.provision.admin;

import java.util.List;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;

/**
 * An <code>AdminManager</code> instance provides access to administration objects,
 * i.e. the provisioning system configurations.
 * <DIV class="tableWrapper">
 * 	 <DIV class="bGrouping">
 * 	   <DIV class="eTitle">Created when:</DIV>
 * 	   <DIV class="eList">
 * 	     <LI>By the provisioning infrastructure as part of the creation of an
 * 		     <code>OnDemandManager</code> instance.
 * 	   </DIV>
 * 	 </DIV>
 *   <DIV class="bGrouping">
 *     <DIV class="eTitle">Scopes:</DIV>
 *     <DIV class="eList">
 *       <LI>Used to maintain and display diagnostic information
 *           (configurations of the provisioning database).
 *       <LI>All methods are invoked on behalf of a
 *           specific administrator user (<i>current user</i>).
 *       <LI>There are no transactional considerations.
 *       <LI>There are no exclusive control considerations.
 *       <LI>Scoped by the provisioning infrastructure for the duration of a user interface "dialog".
 *       <LI>Used only in the WebGUI environment.
 *       <LI>Operations fail if the user does not have sufficient privileges.
 *     </DIV>
 *   </DIV>
 * </DIV>
 *
 */
public interface AdminManager
{
	/**
	 * Retrieves all existing bootserver configurations in the system.
	 * @return an array containing all bootserver configuration objects.
	 * @throws AdminException if any error occurs.
	 */
	public BootServer[] getBootServers()
		throws AdminException;

	/**
	 * Retrieves all existing DHCP server configurations in the system.
	 * @return an array containing all DHCP server configuration objects.
	 * @throws AdminException if any error occurs.
	 */
	public DhcpServer[] getDhcpServers()
		throws AdminException;

	/**
	 * Retrieves all existing databases from all OMS systems.
	 * @return A List containing a list of TargetAssociation Key/value pairs.
	 * 				 Key is the target, for example, Oracle_Home
	 *             The value is a list of all Targets.
	 * @throws AdminException if any error occurs.
	 */
	public List getMultipleOMSData()
		throws AdminException;


	/**
	 * Replaces the configuration data in a bootserver with the data in
	 * 	its BootServerState object.
	 *
	 * @param newConfig the new value to use for the object.
	 * @return the resulting BootServer object, which is liable (though not required) to be the same object.
	 * @throws AdminException if any error occurs.
	 * @throws AdminUpdateConflictException if there is an update conflict.
	 */
	public BootServer updateBootSever(BootServerState newConfig)
		throws AdminException, AdminUpdateConflictException;

	/**
	 * Adds a new bootserver configuration from the data in its BootServerState object.
	 *
	 * @param newConfig the initial configuration to use for the bootserver.
	 * @return the resulting BootServer object, which is liable (though not required) to be the same object. This method may return null if the infrastructure cannot create the object.
	 * @throws AdminException if any error occurs.
	 */
	public BootServer addBootSever(BootServerState newConfig)
		throws AdminException;

	/**
	 * Removes the bootserver with the specified URN.
	 *
	 * @param bootServerUrn the URN of an existing bootserver.
	 * @throws AdminException if any error occurs, including if the
	 * <code>bootServerUrn</code> does not exist.
	 */
	public void removeBootServer(URN bootServerUrn)
		throws AdminException;


	/**
	 * Replaces the configuration data in a DHCP server with the data in
	 * 	its DhcpServerState object.
	 *
	 * @param newConfig the new value to use for the object.
	 * @return the resulting DhcpServer object, which is liable (though not required) to be the same object.
	 * @throws AdminException if any error occurs.
	 * @throws AdminUpdateConflictException if there is an update conflict.
	 */
	public DhcpServer updateDhcpServer(DhcpServerState newConfig)
		throws AdminException, AdminUpdateConflictException;

	/**
	 * Adds a new DHCP server configuration using the data in its DhcpServerState object.
	 *
	 * @param newConfig the initial configuration to use for the DHCP server.
	 * @return the resulting DhcpServer object, which is liable (though not required) to be the same object. This method may return null if the infrastructure cannot create the object.
	 * @throws AdminException if any error occurs.
	 */
	public DhcpServer addDhcpServer(DhcpServerState newConfig)
		throws AdminException;

	/**
	 * Removes the DHCP server with the specified URN.
	 *
	 * @param dhcpServerUrn the URN of an existing DHCP server.
	 * @throws AdminException if any error occurs, including if the
	 * <code>dhcpServerUrn</code> does not exist.
	 */
	public void removeDhcpServer(URN dhcpServerUrn)
		throws AdminException;



	/**
	 * Loads all of the existing repositories from the OEMDB.
	 *
	 * @return the repositories found or an empty list if no match.
	 * @throws AdminException if any error occurs.
	 */
	public RpmRepository[] getRpmRepositories()
	throws AdminException;

	/**
	 * Updates an existing repository in the DB and returns the final say on what
	 * it looks like.
	 *
	 * @param updated the new state of the repository.
	 * @return repository
	 * @throws AdminException if any error occurs.
	 * @throws AdminUpdateConflictException if there is an update conflict.
	 */
	public RpmRepository updateRpmRepository(RpmRepositoryState updated)
	throws AdminException, AdminUpdateConflictException;


	/**
	 * Adds a new repository to the DB from the given data.
	 *
	 * @param newRepository the initial configuration to use for the repository.
	 * @return the resulting RpmRepository created object, which is liable (though not required) to be the same object. This method may return null if the infrastructure cannot create the object.
	 * @throws AdminException if any error occurs.
	 */
	public RpmRepository addRpmRepository(RpmRepositoryState newRepository)
	throws AdminException;


	/**
	 * Removes a repository from the OEMDB.
	 * @param repositoryUrn the unique identifier of the repository to be removed
	 * @throws AdminException if any error occurs.
	 */
	public void removeRpmRepository(URN repositoryUrn)
	throws AdminException;


	/**
	 * Loads all of the existing default images from the OEMDB.
	 * @return A list of default images found or an empty list if no match.
	 * @throws AdminException if any error occurs.
	 */
	public DefaultImage[] getDefaultImages()
	    throws AdminException;

	/**
	 * Loads a default image from the OEMDB.
	 * @param defaultImageUrn the identifier of the default image.
	 * @return The default image.
	 * @throws AdminException if any error occurs.
	 */
	public DefaultImage getDefaultImage(URN defaultImageUrn)
	   throws AdminException;



	/**
	 * Adds an image assignment for the specified target type,
	 * assignment and IP address prefix
	 * to the OEMDB and returns a default image instance for what was created.
	 * @param targetDescriptor
	 * @param ipAddressPrefix
	 * @return A default image instance for what was created.
	 * @throws AdminException if any error occurs.
	 */
	public DefaultImage addDefaultImage(ProvisioningAssignmentState targetDescriptor,
			String ipAddressPrefix)
		throws AdminException;

	/**
	 * Adds an image assignment for the specified target type,
	 * and description
	 * to the OEMDB and returns a default image instance for what was created.
	 * @param targetDescriptor
	 * @param ipAddressPrefix
	 * @param macAddress
	 * @param defaultImageDescription
	 * @return The default image.
	 * @throws AdminException if any error occurs.
	 */
	public DefaultImage addDefaultImage(ProvisioningAssignmentState targetDescriptor,
			String ipAddressPrefix,
			String macAddress,
			String defaultImageDescription)
    throws AdminException;

	/**
	 * Removes a default image from the OEMDB for the given identifier.
	 * @param defaultImageUrn
	 * @throws AdminException if any error occurs.
	 */
	public void removeDefaultImage(URN defaultImageUrn)
	   throws AdminException;



	/**
	 * Creates a preconfigured assignment state from which to create new assignments.
	 * @return A new assignment state with defaults for all the assignment state properties.
	 * @throws AdminException if any error occurs.
	 */
	public ProvisioningAssignmentState newAssignmentState(URN targetType)
	throws AdminException;


	/**
	 * Loads all of the existing network configurations from the OEMDB.
	 * @return A list of network configurations found or an empty list if no match.
	 * @throws AdminException if any error occurs.
	 */
	public NetworkConfiguration[] getNetworkConfigurations()
	    throws AdminException;

	/**
	 * Replaces an existing network configuration from its state object; an
	 * AdminUpdateConflictException signals that the stored configuration changed since the state
	 * was taken.
	 */
	public NetworkConfiguration updateNetworkConfiguration(NetworkConfigurationState updated)
	   throws AdminException, AdminUpdateConflictException;

	/**
	 * Adds a new network configuration from the given state and returns the object that represents
	 * it.
	 */
	public NetworkConfiguration addNetworkConfiguration(NetworkConfigurationState newConfiguration)
	   throws AdminException;

	/**
	 * Removes the network configuration identified by the given URN.
	 */
	public void removeNetworkConfiguration(URN configurationUrn)
		throws AdminException;

	/**
	 * Marks a given IP address as free (available).
	 * @param ipAddress the IP address to free in the OEMDB, which is intended to be in a range marked as "Out".
	 * @throws AdminException if any error occurs.
	 */
	public void freeIPAddress(String ipAddress)
		throws AdminException;
}
