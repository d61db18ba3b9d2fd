package oracle.sysman.emgc.provision.admin;

import java.net.InetAddress;
import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * The NetworkConfigurationState class represents a mutable
 * copy of a NetworkConfiguration's state.
 * 
 * It can be passed to NetworkConfigurationManagerFactory.newNetworkConfiguration(),
 * to NetworkConfigurationManager.updateNetworkConfiguration(), or to other methods
 * taking values for these properties.
 * 
 * Its field values should initially be copied from the state of an existing
 * network configuration; modifications of this object's properties will have no effect
 * unless it is passed to a NetworkConfigurationManagerFactory.newNetworkConfiguration()
 * method or a NetworkConfigurationManager.updateNetworkConfiguration() method.
 * 
 * NetworkConfigurationState instances can be cloned.
 */
public class NetworkConfigurationState  implements Cloneable{
	
	
        /**
         * 
         * @param existing Existing network configuration
	 * @throws AdminException Thrown on a generic error
         */
	public NetworkConfigurationState(NetworkConfiguration existing) throws AdminException
	{
		// Each field is read from the live configuration once, so later changes to the
		// configuration are not reflected here.
		_urn = existing.getUrn();
		_lastModified = existing.getLastModified ();
		_name = existing.getName();
		_domainName = existing.getDomainName();
		// Addresses are parsed at construction, so a malformed subnet mask, gateway or DNS address
		// fails here with an AdminException instead of at update time.
		_subnetMask = IPAddressRangeState.getAddrFromString(existing.getSubnetMask());
		_gateways = fromStringArray (existing.getGatewayAddresses());
		_dnsServers = fromStringArray(existing.getDnsServerAddresses());
		// Every range is wrapped in a new IPAddressRangeState, so editing the ranges of this state
		// never touches the source configuration.
		_ipAddressRanges = toState (existing.getIPAddressRanges());
	}
	
        /**
         * 
         * @param other Network configuration
         */
	public NetworkConfigurationState(NetworkConfigurationState other)
	{
		_urn = other._urn;
		_lastModified = other._lastModified;
		_name = other._name;
		_domainName = other._domainName;
		// The InetAddress arrays are shared with the other state rather than copied; this is
		// harmless only while setters replace whole arrays and no code writes into them.
		_subnetMask = other._subnetMask;
		_gateways = other._gateways;
		_dnsServers = other._dnsServers;
		// Ranges are copied element by element because IPAddressRangeState is itself mutable;
		// sharing them would let a clone's edits show up in the original.
		_ipAddressRanges = copyState(other._ipAddressRanges);		
	}
	
        /**
         * Constructs an uninitialized network configuration state without a URN.
         */
	public NetworkConfigurationState()
	{
		// A final field must be assigned in every constructor, so the URN is set to null
		// explicitly; all other fields default to null.
		_urn=null;
	}
	
        /**
         * 
         * @return Network configuration
         */
	public Object clone ()
	{
		// Cloning goes through the copy constructor, so a clone has the same partial depth: fresh
		// range objects, shared address arrays.
		return new NetworkConfigurationState(this);
	}
	
	
	
        /**
         * 
         * @return The standard Uniform Resource Name (in the Provisioning URN namespace) of this network configuration
         */
	public URN getUrn()
	{
		return _urn;
	}
	
        /**
         * @return The point in time when this network configuration was last modified. 
	 * If V1 is a NetworkConfiguration and V2 is an NewNetworkConfiguration 
	 * having the same state as V1, 
	 * then, if V1.equals(V2) then V1.getLastModified().equals(V2.getLastModified()).
         */
	public Date getLastModified()
	{
		return _lastModified;
	}
	
        /**
         * 
         * @return Descriptive name for this network configuration
         */
	public String getName()
	{
		return _name;
	}
	
        /**
         * 
         * @return Domain name for this network configuration
         */
	public String getDomainName()
	{
		return _domainName;
	}
	
        /**
         * 
         * @return IP subnet mask to be applied. If this NetworkConfiguration defines a set 
	 * multiple NetworkIPAddress IPAddresses, they must all have the same network.
         */
	public String getSubnetMask()
	{
		// A null mask stays null instead of becoming a string, so callers can tell that no mask
		// was set.
		return null == _subnetMask ? null : _subnetMask.getHostAddress();
	}
	
        /**
         * 
         * @return The IP addresses assigned to gateways on the default route out of this subnet; may be null. 
         */
	public String[] getGatewayAddresses()
	{
		// A fresh String array is built on each call, so changes callers make to the result do not
		// reach this state.
		return toStringArray (_gateways);
	}
	
        /**
         * 
         * @return The IP addresses assigned to DNS servers; may be null.
         */
	public String[] getDnsServerAddresses()
	{
		return toStringArray(_dnsServers);
	}
	
        /**
         * 
         * @return List of IP address ranges for this network configuration.
         */
	public IPAddressRangeState[] getIPAddressRanges()
	{
		// A copy is returned, so a caller must pass an edited array back through
		// setIPAddressRanges for the change to stick.
		return copyState (_ipAddressRanges);
	}
	
	
	
        /**
         * 
         * @param name Assigns a new name for this network configuration
         */
	public void setName (String name)
	{
		_name = name;
	}
	
        /**
         * 
         * @param name Assigns a domain name for this network configuration
         */
	public void setDomainName (String name)
	{
		_domainName = name;
	}
	
        /**
         * 
         * @param address Assigns a subnet mask for this network configuration
	 * @throws AdminException Thrown on a generic error
         */
	public void setSubnetMask (String address) throws AdminException
	{
		_subnetMask = IPAddressRangeState.getAddrFromString(address);
	}
	
        /**
         * 
         * @param addresses Assigns gateway address for this network configuration
	 * @throws AdminException Thrown on a generic error
         */
	public void setGatewayAddressess (String[] addresses) throws AdminException 
	{
		_gateways = fromStringArray (addresses);
	}
	
        /**
         * 
         * @param addresses Assigns DNS server addressess for this network configuration
	 * @throws AdminException Thrown on a generic error
         */
	public void setDnsServerAddresses (String[] addresses) throws AdminException
	{
		_dnsServers = fromStringArray (addresses);
	}
	
        /**
         * 
         * @param ranges IP address range for this network configuration
         */
	public void setIPAddressRanges (IPAddressRangeState[] ranges)
	{
		// The array is stored as given, without copying
		_ipAddressRanges = ranges;
	}
	
        /**
         * 
         * @param override Copy override information from AdminUpdateConflictException into this NetworkConfigurationState
         */
	public void overrideConflict (AdminUpdateConflictException override) 
	{
		// Only the timestamp is taken from the conflict, so the next update carries the server's
		// current last-modified value.
		_lastModified = override.getLastModified ();
	}
	
	
	
	private static final String[] toStringArray (InetAddress[] addrs)
	{
		// Null maps to null rather than an empty array, keeping "not set" separate from "set to
		// none".
		if (null == addrs) return null;
		String[] strAry = new String [addrs.length];
		for (int i=0; i<addrs.length; i++)
			strAry[i] = addrs[i].getHostAddress();
		return strAry;
	}
	
	private static final InetAddress[] fromStringArray (String[] addrs) throws AdminException
	{
		// Null input gives null, and an empty array gives an empty array; one bad element stops
		// the whole conversion with an AdminException.
		if (null == addrs) return null;
		InetAddress[] adrAry = new InetAddress [addrs.length];
		for (int i=0; i<addrs.length; i++)
			adrAry[i] = IPAddressRangeState.getAddrFromString(addrs[i]);
		return adrAry;
	}
	
	

	private static final IPAddressRangeState[] toState (IPAddressRange[] rng) throws AdminException
	{
		if (null == rng) return null;
		IPAddressRangeState[] stateAry = new IPAddressRangeState [rng.length];
		for (int i=0; i<rng.length; i++)
			stateAry [i] = new IPAddressRangeState (rng[i]);
		return stateAry;		
	}
	
	private static final IPAddressRangeState[] copyState (IPAddressRangeState[] rng)
	{
		if (null == rng) return null;
		IPAddressRangeState[] stateAry = new IPAddressRangeState [rng.length];
		for (int i=0; i<rng.length; i++)
			stateAry [i] = new IPAddressRangeState (rng[i]);
		return stateAry;		
	}	
	
	
	
	private final URN 		_urn;
	private Date              	_lastModified;
	private String 			_name;
	private String 			_domainName;
	private InetAddress 		_subnetMask; 
	private InetAddress[] 		_gateways;
	private InetAddress[] 		_dnsServers;
	private IPAddressRangeState[]	_ipAddressRanges;
	
}
