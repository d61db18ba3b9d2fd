package oracle.sysman.emgc.provision.admin;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * The modifiable state of an IP Address range.
 *
 */
public class IPAddressRangeState
implements Cloneable
{
	/**
	 * The URN is final. It is null for a new range and fixed to the source range otherwise.
	 */
	private final URN _urn;
	private Date _lastModified;
	/**
	 * Addresses are stored parsed, so an invalid text is rejected when it is set rather than when
	 * it is saved.
	 */
	private InetAddress _first;
	private InetAddress _last;
	private long _startValue;
	private String _hostnamePattern;
	private String _state;

	/**
	 * Constructs a state object that is not related to an IP address range.
	 */
	public IPAddressRangeState()
	{
		_urn = null;
		_lastModified = null;
		_first = null;
		_last = null;
		// -1 marks a starting value that has not been set yet.
		_startValue = -1l;
		_hostnamePattern = null;
		_state = null;
	}

	/**
	 * Constructs a state object related to an existing IP address range.
	 *
	 * @param existing the IP address range that is to be updated.
	 * @see AdminManager#updateNetworkConfiguration(NetworkConfigurationState)
	 */
	public IPAddressRangeState(IPAddressRange existing)
	throws AdminException
	{
		_urn = existing.getUrn();
		_lastModified = existing.getLastModified();
		// Throws AdminException if the stored address text cannot be parsed.
		_first = getAddrFromString(existing.getFirstAddress());
		_last = getAddrFromString(existing.getLastAddress());
		_startValue = existing.getStartingValue();
		_state = existing.getState();
		_hostnamePattern = existing.getHostnamePattern();
	}

	/**
	 * Constructs a duplicate of the starting IPAddressRangeState object. This
	 * is typically used to "duplicate" an existing state that is related to
	 * an IP address range object and is used as the starting point for a new copy.
	 * @param other other IP address state
	 */
	public IPAddressRangeState(IPAddressRangeState other)
	{
		_urn = other._urn;
		_lastModified = other._lastModified;
		// The InetAddress objects are shared with the other state, which is fine because they are
		// immutable.
		_first = other._first;
		_last = other._last;
		_startValue = other._startValue;
		_state = other._state;
		_hostnamePattern = other._hostnamePattern;
	}

	/**
	 * Constructs a duplicate of this state object, except for having the
	 * base type for the return value.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		return new IPAddressRangeState(this);
	}

	/**
	 * Gets the associated IP address range's URN. This
	 * is always <code>null</code> for a state object that was not
	 * created from an existing IP address range.
	 *
	 * @return the associated IP address range's URN if one exists.
	 *
	 * @see IPAddressRange#getUrn()
	 */
	public URN getUrn()
	{
		return _urn;
	}

	/**
	 * Gets the last modified value.
	 *
	 * @return the time at which the current IP address range was
	 * 	established. This can be compared to the current state of the
	 * 	IP address range to determine if another change was made in the meantime.
	 * 	If the state object is not related to an IP address range (i.e. getUrn() ==
	 * 	<code>null</code>) then this is <code>null</code>.
	 */
	public Date getLastModified()
	{
		return _lastModified;
	}

	/**
	 * Gets the first IP address.
	 */
	public String getFirstAddress()
	{
		// Returns the address in normalized numeric text form, or null when no address is set.
		return ( null == _first ? null : _first.getHostAddress() );
	}

	/**
	 * Returns the last address in numeric text form, or null when no address is set.
	 */
	public String getLastAddress()
	{
		return ( null == _last ? null : _last.getHostAddress() );
	}

	/**
	 * Gets the hostName that will be used in DHCP entries for this IP
	 * address range.
	 */
	public String getHostnamePattern()
	{
		return _hostnamePattern;
	}

	/**
	 * Gets the value to start at for the next IP address being allocated from this range.
	 * @return the starting value.
	 */
	public long getStartingValue()
	{
		return _startValue;
	}

	/**
	 * Returns the range state as a free-form string, with no validation.
	 */
	public String getState()
	{
		return _state;
	}


	/**
	 * Sets the first address of this range.
	 */
	public void setFirstAddress(final String address)
		throws AdminException
	{
		// Because getByName accepts host names too, a name is resolved here and may do a DNS
		// lookup.
		_first = getAddrFromString(address);
	}

	/**
	 * Sets the last address of this IP address range.
	 */
	public void setLastAddress(final String address)
		throws AdminException
	{
		_last = getAddrFromString(address);
	}

	/**
	 * Sets the hostname format for this IP address range.
	 */
	public void setHostnamePattern(final String hostnamePattern)
	{
		_hostnamePattern = hostnamePattern;
	}

	/**
	 * Sets the value to start at for the next IP address allocated from this range.
	 * @param startValue The value to start at for the next IP address allocated
	 * 			from this range.
	 */
	public void setStartingValue(final long startValue)
	{
		_startValue = startValue;
	}

	/**
	 * Sets the status of this range.
	 */
	public void setState(final String state)
	{
		_state = state;
	}
	
  /*
   * Converts the given text to an address, reporting a text that is not
   * a valid address as an AdminException; null or empty text leaves it unset (null).
   */
  static final InetAddress getAddrFromString(String address)
    throws AdminException
  {
    if (null == address || address.length() == 0)
    {
      return null;
    }
    try
    {
      return InetAddress.getByName(address);
    }
    catch (UnknownHostException err)
    {
      // The offending text becomes argument {0} of the localized invalid-address message.
      throw new AdminException(AdminRsrc.ERR_INVALID_IP_ADDRESS, new Object[]{address}, err);
    }
  }

}
