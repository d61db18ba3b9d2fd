package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * The modifiable state of a bootserver.
 *
 * @see BootServer
 */
public class BootServerState
implements Cloneable
{
	/**
	 * The URN is final. It stays null for a state built to add a new server, and edits cannot move
	 * a state to another server.
	 */
	private final URN _urn;
	private Date _lastModified;
	protected String _tftpHostname;
	protected String _tftpConfigPath;

	/**
	 * Constructs a state object that is not related to a bootserver.
	 * @see AdminManager#addBootSever(BootServerState)
	 */
	public BootServerState()
	{
		_urn = null;
		// The hostname and path remain null until their setters are called.
		_lastModified = null;
	}

	/**
	 * Constructs a state object related to an existing bootserver.
	 *
	 * @param existingConfig the bootserver that is to be updated.
	 * @see AdminManager#updateBootSever(BootServerState)
	 */
	public BootServerState(BootServer existingConfig)
	{
		// Copies the stored last-modified time so that an update can detect a change made by
		// someone else in the meantime.
		_urn = existingConfig.getUrn();
		_lastModified = existingConfig.getLastModified();
		_tftpHostname = existingConfig.getTftpHostname();
		_tftpConfigPath = existingConfig.getBootConfigDirectory();
	}

	/**
	 * Constructs a duplicate of the starting BootServerState object. This
	 * is typically used to "duplicate" an existing state that is related to
	 * a BootServer object and is used as the starting point for a new copy.
	 * @param other
	 */
	public BootServerState(BootServerState other)
	{
		// The Date is shared with the other state rather than copied; this is safe here because
		// the state only ever replaces it, never mutates it.
		_urn = other._urn;
		_lastModified = other._lastModified;
		_tftpHostname = other._tftpHostname;
		_tftpConfigPath = other._tftpConfigPath;
	}

	/**
	 * Constructs a duplicate of this state object, except for having the
	 * base type for the return value.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		// The copy constructor returns a BootServerState even when called on a subclass, so
		// subclass fields are not carried over.
		return new BootServerState(this);
	}

	/**
	 * Gets the associated bootserver's URN. This
	 * is always <code>null</code> until this state object has
	 * been passed to <code>AdminManager</code> and has caused a
	 * new bootserver configuration to be added to the OEMDB.
	 *
	 * @return the associated bootserver's URN if one exists.
	 *
	 * @see BootServer#getUrn()
	 * @see AdminManager#addBootSever(BootServerState)
	 */
	public URN getUrn()
	{
		return _urn;
	}

	/**
	 * Gets the last modified value.
	 *
	 * @return the time at which the current bootserver configuration was
	 * 	established. This can be compared to the current state of the
	 * 	bootserver to determine if another change was made in the meantime.
	 * 	If the state object is not related to a hostname (i.e. getUrn() ==
	 * 	<code>null</code>) then this is <code>null</code>.
	 */
	public Date getLastModified()
	{
		return _lastModified;
	}

	/**
	 * Gets the tftp hostname.
	 *
	 * @return The currently defined tftp hostname, or <code>null</code>.
	 */
	public String getTftpHostname()
	{
		return _tftpHostname;
	}

	/**
	 * Gets the tftp configuration path.
	 * @return The tftp path for the config on the server.
	 */
	public String getBootConfigDirectory()
	{
		return _tftpConfigPath;
	}


	/**
	 * Sets the tftp hostname.
	 * @param hostname the tftp hostname to use.
	 */
	public void setTftpHostname(final String hostname)
	{
		_tftpHostname = hostname;
	}

	/**
	 * Sets the tftp configuration path for this server.
	 * @param configPath the tftp configuration path to use.
	 */
	public void setBootConfigDirectory(final String configPath)
	{
		_tftpConfigPath = configPath;
	}

	/**
	 * Used to override a previously-failed attempt to update a bootserver configuration.
	 * @param override the conflict that (indirectly) occurred while trying to
	 * 	update the bootserver configuration.
	 */
	public void overrideConflict(AdminUpdateConflictException override)
	{
		// Adopts the server's current timestamp so that resubmitting this state overwrites the
		// conflicting change instead of failing again.
		_lastModified = override.getLastModified();
	}

}
