package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * The modifiable state of a DHCP server.
 *
 * @see DhcpServer
 */
public class DhcpServerState
implements Cloneable
{
	/**
	 * The URN is final. It stays null for a state built to add a new DHCP server, and it fixes
	 * which server an update targets.
	 */
	private final URN _urn;
	private Date _lastModified;
	protected String _dhcpHostname;
	protected String _dhcpConfigPath;

	/**
	 * Constructs a state object that is not related to a DHCP server.
	 * @see AdminManager#addDhcpServer(DhcpServerState)
	 */
	public DhcpServerState()
	{
		_urn = null;
		// The hostname and configuration path remain null until their setters are called.
		_lastModified = null;
	}

	/**
	 * Constructs a state object related to an existing DHCP server.
	 *
	 * @param existingConfig the DHCP server that is to be updated.
	 * @see AdminManager#updateDhcpServer(DhcpServerState)
	 */
	public DhcpServerState(DhcpServer existingConfig)
	{
		// Copies the stored last-modified time so that an update can detect a change made by
		// someone else in the meantime.
		_urn = existingConfig.getUrn();
		_lastModified = existingConfig.getLastModified();
		_dhcpHostname = existingConfig.getDhcpHostname();
		_dhcpConfigPath = existingConfig.getDhcpConfigDirectory();
	}

	/**
	 * Constructs a duplicate of the starting DhcpServerState object. This
	 * is typically used to "duplicate" an existing state that is related to
	 * a DhcpServer object and is used as the starting point for a new copy.
	 * @param other
	 */
	public DhcpServerState(DhcpServerState other)
	{
		// The Date reference is shared with the other state; it is never mutated here, only
		// replaced.
		_urn = other._urn;
		_lastModified = other._lastModified;
		_dhcpHostname = other._dhcpHostname;
		_dhcpConfigPath = other._dhcpConfigPath;
	}

	/**
	 * Constructs a duplicate of this state object, except for having the
	 * base type for the return value.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		// The copy constructor returns a DhcpServerState even when called on a subclass, so
		// subclass fields are not carried over.
		return new DhcpServerState(this);
	}

	/**
	 * Gets the associated DHCP server's URN. This
	 * is always <code>null</code> until this state object has
	 * been passed to <code>AdminManager</code> and has caused a
	 * new DHCP server configuration to be added to the OEMDB.
	 *
	 * @return the associated DHCP server's URN if one exists.
	 *
	 * @see DhcpServer#getUrn()
	 * @see AdminManager#addDhcpServer(DhcpServerState)
	 */
	public URN getUrn()
	{
		return _urn;
	}

	/**
	 * Gets the last modified value.
	 *
	 * @return the time at which the current DHCP server configuration was
	 * 	established. This can be compared to the current state of the
	 * 	DHCP server to determine if another change was made in the meantime.
	 * 	If the state object is not related to a hostname (i.e. getUrn() ==
	 * 	<code>null</code>) then this is <code>null</code>.
	 */
	public Date getLastModified()
	{
		return _lastModified;
	}

	/**
	 * Gets the DHCP hostname.
	 *
	 * @return The currently defined DHCP hostname, or <code>null</code>.
	 */
	public String getDhcpHostname()
	{
		return _dhcpHostname;
	}

	/**
	 * Gets the DHCP configuration path.
	 * @return The DHCP path for the config on the server.
	 */
	public String getDhcpConfigDirectory()
	{
		return _dhcpConfigPath;
	}


	/**
	 * Sets the DHCP hostname.
	 * @param hostname The DHCP hostname to use.
	 */
	public void setDhcpHostname(final String hostname)
	{
		_dhcpHostname = hostname;
	}

	/**
	 * Sets the DHCP configuration path for this server.
	 * @param configPath The DHCP configuration path to use.
	 */
	public void setDhcpConfigDirectory(final String configPath)
	{
		_dhcpConfigPath = configPath;
	}

	/**
	 * Used to override a previously-failed attempt to update a DHCP server configuration.
	 * @param override the conflict that (indirectly) occurred while trying to
	 * 	update the DHCP server configuration.
	 */
	public void overrideConflict(AdminUpdateConflictException override)
	{
		// Takes the conflicting timestamp so that the next update overwrites the other change
		// instead of raising the conflict again.
		_lastModified = override.getLastModified();
	}

}
