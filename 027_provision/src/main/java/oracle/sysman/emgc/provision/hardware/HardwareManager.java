package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.URN;

/**
 * Interface for interacting with the entities necessary to implement
 * the full hardware provisioning workflow.  This includes conceptual
 * entities which are not hardware -- such as, logical grouping entities
 * such as clusters.
 *
 */
public interface HardwareManager
{
    /**
     * Obtains the number of provision targets managed by this manager
     * that match the search criteria.
     *
     * @return  The number of managed provision targets.
     * @param searchCriteria    Search criteria specifying provision targets to be counted
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public Integer countProvisionTargets(final ProvisionTargetSearchCriteria searchCriteria)
                                  throws HardwareException;

    /**
     * Returns all the provision targets found that match the search criteria specified.
     *
     * @return  The provision targets matching the search criteria.
     * @param searchCriteria    Search criteria specifying provision targets to be returned
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public ProvisionTargetSearchResults getProvisionTargets(final ProvisionTargetSearchCriteria searchCriteria)
                                                      throws HardwareException;

    /**
     * Returns the provision target object for the provision target interface.
     * @param   objectURN The object URN.  This is the same URN as returned by the ProvisionTarget interface.
     * @return  The provision target instance with the matching URN.
     * @see ProvisionTarget
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public ProvisionTarget getProvisionTarget(final URN objectURN) throws HardwareException;

    /**
     * Creates a provision target with the supplied parameters. This can be used to create either a new hardware server or a network interface.
     * The appropriate target type needs to be specified in the state parameter.
     *
     * @param   state The initial state of the provision target.
     * @return  The provision target instance that was created.
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public ProvisionTarget createProvisionTarget(final ProvisionTargetState state)  throws HardwareException;

    /**
     * Deletes the provisioning target specified by the provision target urn.
     * If there is no target exception is thrown
     *
     * @param objectURN The provision target URN.  This is the same URN as returned by the ProvisionTarget interface.
     * @throws HardwareException Generic exception for underlying error. This can happen if there is no target with the specified URN
     * @throws NullPointerException On null parameter
     */
    public void deleteProvisionTarget(URN objectURN) throws HardwareException;

    /**
     * Gets the hardware server specified by its URN
     *
     * @param   objectURN The object URN.  This is the same URN as returned by the HardwareServer interface.
     * @return  The server instance with the matching URN.
     * @see HardwareServer
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public HardwareServer getHardwareServer(final URN objectURN) throws HardwareException;

    /**
     * Gets or creates a hardware object for the supplied hardware server name.
     * If the identifiers are invalid, an exception will be thrown. If the server
     * is known to exist in the system but does not exist in this database, a hardware server
     * instance is created for it.
     *
     * @param   serverName  The name of the hardware server to get or create.
     * @return  The hardware server instance.
     * @see HardwareServer
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public HardwareServer getOrCreateHardwareServer(final String serverName) throws HardwareException;

    /**
     * Obtain the tuple of {server name, IP address} which identifies this hardware server
     * uniquely within the enterprise -- that is, there should be no other hardware server
     * who shares either the server name or its IP address.
     *
     * @param   objectURN The object URN.  This is the same URN as returned by the HardwareServer interface.
     * @return  The server name and IP address.
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter value
     */
    public HardwareServerState getHardwareServerIdentifiers(final URN objectURN) throws HardwareException;

    /**
     * Set the identifier tuple of this hardware server.  This is a convenience method
     * that allows for access to the specific field referenced.
     *
     * @param   state The new values for the tuple.  This should minimally contain a valid UUID and both
     *  the server name and IP address should have identifying values.
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public void setHardwareServerIdentifiers(final HardwareServerState state) throws HardwareException;

    /**
     * Obtain the tuple of {server name, IP address} which identifies this provision target
     * uniquely within the enterprise -- that is, there should be no other provision target
     * who shares either the server name or its IP address.
     *
     * @param   objectURN The object URN.  This is the same URN as returned by the ProvisionTarget interface.
     * @return  The server name and IP address.
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public ProvisionTargetState getProvisionTargetIdentifiers(final URN objectURN) throws HardwareException;

    /**
     * Set the identifier tuple of this provision target.  This is a convenience method
     * that allows for access to the specific field referenced.
     *
     * @param   state The new values for the tuple.  This should minimally contain a valid UUID and both
     *  the server name and IP address should have identifying values.
     * @throws HardwareException Generic exception for underlying error.
     * @throws NullPointerException On null parameter
     */
    public void setProvisionTargetIdentifiers(final ProvisionTargetState state) throws HardwareException;

    /**
     * Gets the internet addresses for the specified host name
     *
     * @param  hostName  Host name whose network addresses are returned.
     * @return The internet addresses of the host, or null if there are none.
     * @throws HardwareException Failure to retrieve any of the necessary values to identify the server.
     * @throws NullPointerException On null parameter
     */
    public String[] getInetAddrs(String hostName) throws HardwareException;

    /**
     * Deletes the suite instance specified by the suite instance urn.
     * If there is no suite instance exception is thrown
     *
     * @param objectURN The suite instance URN.
     * @throws HardwareException Generic exception for underlying error. This can happen if there is no suite instance with the specified URN
     *  or the suite is mapped to any other resource
     * @throws NullPointerException On null parameter
     */
    public void deleteSuiteInstance(URN objectURN) throws HardwareException;
}
