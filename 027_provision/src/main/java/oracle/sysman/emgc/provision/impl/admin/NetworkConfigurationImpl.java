package oracle.sysman.emgc.provision.impl.admin;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.IPAddressRange;
import oracle.sysman.emgc.provision.admin.NetworkConfiguration;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorException;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.NetworkConfigurationDTO;

import org.apache.log4j.Category;

/**
 * Wraps a network configuration DTO with its ranges and precomputed address counts, and hands out
 * and frees addresses through the admin manager.
 */
public class NetworkConfigurationImpl implements NetworkConfiguration
{
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();

	/**
	 * Orders ranges by their first address and is used only by getSortedRanges.
	 */
	private IPAddrRangeComparator _rangeComparator = new IPAddrRangeComparator();

	private AdminMgrImpl _manager = null;
	private NetworkConfigurationDTO _netConfigDTO = null;

	private IPAddressRange[] _ipAddrRanges = null;
	private long _totalAddrsInConfig = 0;
	private long _avbleAddrsInConfig = 0;
	
	/**
	 * Constructor.
	 */
	public NetworkConfigurationImpl()
	{
	}

	/**
	 * Constructor.
	 * 
	 * @param 	netConfigDTO     NetworkConfigureDTO.
	 * @param	ipAddrRanges	 Array of ipAddrRanges.
	 * @param 	totalAddrs       Total addresses within configuration.
	 * @param 	avbleAddrs       Total available addresses within configuration.
	 * @param 	manager          AdminMgr.
	 */
	public NetworkConfigurationImpl(NetworkConfigurationDTO netConfigDTO, 
			IPAddressRange[] ipAddrRanges, long totalAddrs, long avbleAddrs, AdminMgrImpl manager)
	{
		_manager = manager;
		_netConfigDTO = netConfigDTO;
		// Both counts are taken as given and never recomputed, so they can drift from the ranges
		// array.
		_totalAddrsInConfig = totalAddrs;
		_avbleAddrsInConfig = avbleAddrs;
		// The array is stored as is, and getIPAddressRanges hands back the same reference.
		_ipAddrRanges = ipAddrRanges;
	}

	/**
	 * Get <code>URN</code> is associated with NetworkConfiguration.
	 * 
	 * @return The {@link oracle.sysman.emgc.provision.URN} associated with NetworkConfiguration.
	 */
	public URN getUrn()
	{
		// Returns null when the DTO is missing or its GUID is rejected by the URN constructor.
		URN urn = null;
		try
		{
			String netId = _netConfigDTO.getGuid();
			urn = new NetworkConfigurationUrn(netId);
		}
		catch (Exception e)
		{
			return null;
		}

		return urn;
	}

	/**
	 * Gets the name of the NetworkConfiguration.
 	 *
	 * @return 	The name of type {@link java.lang.String}.
	 */
	public String getName()
	{
		String name = null;
		try
		{
			name = _netConfigDTO.getNetConfigName();
		}
		catch (Exception e)
		{
			return null;
		}

		return name;
	}

	/**
	 * Get last modified timestamp of the NetworkConfiguration. 
	 * 
	 * @return                	The <code>last modified</code> time of type {@link java.util.Date}.
	 */
	public Date getLastModified()
	{
		Date lastModifiedTime = null;
		try
		{
			lastModifiedTime = _netConfigDTO.getLastModifiedTime();
		}
		catch (Exception e)
		{
			return null;
		}

		return lastModifiedTime;
	}

	/**
	 * Get the domain name which the host belongs to.
	 * 
	 * @return 	The domain name of type {@link java.lang.String}.
	 */
	public String getDomainName()
	{
		String domainName = null;
		try
		{
			domainName = _netConfigDTO.getDomainName();
		}
		catch (Exception e)
		{
			return null;
		}

		return domainName;
	}

	/**
	 * Get the subnet mask used by the host
	 * 
	 * @return 	The subnet mask  as {@link java.lang.String}.
	 */
	public String getSubnetMask()
	{
		String subnetMask = null;
		try
		{
			subnetMask = _netConfigDTO.getSubnetMask();
		}
		catch (Exception e)
		{
			return null;
		}

		return subnetMask;
	}

	/**
	 * Get array of gateways used by the host
	 * 
	 * @return 	Array of gateways  as String.
	 */
	public String[] getGatewayAddresses()
	{
		// A failed read returns null, which getValue joins as an empty string.
		String[] gatewayAddrs = null;
		try
		{
			gatewayAddrs = _netConfigDTO.getGatewayAddresses();
			
		}
		catch (Exception e)
		{
			return null;
		}

		return gatewayAddrs;
	}

	/**
	 * Get array of DNS servers used by the host
	 * 
	 * @return 	The array of DNS server as String.
	 */
	public String[] getDnsServerAddresses()
	{
		String[] dnsServers = null;
		try
		{
			dnsServers = _netConfigDTO.getDnsAddresses();
		}
		catch (Exception e)
		{
			return null;
		}

		return dnsServers;
	}

	/**
	 * Get the IP addresses managed by this configuration.
	 *
	 * @return 	The array of IP addresses which is managed by this configuration.
	 */
	public IPAddressRange[] getIPAddressRanges()
	{	
		// Returns the stored array itself, so changes by a caller also change this configuration.
		return _ipAddrRanges;
	}

	/**
	 * Get a count of the total IP addresses managed by this configuration.
	 *
	 * @return 	The total number of IP addresses managed by this configuration.
	 * @throws	AdminException If cannot get the total IP address.
	 */
	public long getTotalIPAddresses() throws AdminException
	{
		return _totalAddrsInConfig;
	}

	/**
	 * Get a count of the total number of available IP addresses managed by this configuration.
	 *
	 * @return 	The number of available IP addresses managed by this configuration.
	 * @throws	AdminException If cannot get the total available IP address.
	 */
	public long getTotalAvailableIPAddresses() throws AdminException
	{
		return _avbleAddrsInConfig;
	}
	
	/**
	 * This method is an implementation of ValueProvider.getValue(String name, URN ownerUrn).
	 * 
	 * @param 	name		   Name of the provisioned NetworkConfiguration information.
	 * @param	ownerUrn	   Owner resource for which provisioned NetworkConfiguration information
	 * 	       					is added.
	 *
	 * @return 	Object	   	   Object containing the provisioned NetworkConfiguration information.
	 *        	
	 * @throws	ValueGeneratorException If the name is invalid or any other failure in retrieving the value.
	 */
	public Object getValue(String name, URN ownerUrn) throws ValueGeneratorException
	{
		// GET IP CONFIGURATION NAME
		if (AdminImplRsrc.VAL_NET_CONFIG_NAME.toString().equals(name)) {
			return getName();
		}
		// GET DOMAIN NAME
		else if (AdminImplRsrc.VAL_NET_CONFIG_DOMAIN_NAME.toString().equals(name)) {
			return getDomainName();
		}
		// GET SUBNET MASK
		else if (AdminImplRsrc.VAL_NET_CONFIG_SUBNET_MASK.toString().equals(name)) {
			return getSubnetMask();
		}
		// GET GATEWAY ADDRESSES
		else if (AdminImplRsrc.VAL_NET_CONFIG_GATEWAY_ADDRS.toString().equals(name)) {
			String gatewaysStr = "";
			String[] gateways = getGatewayAddresses();
			// A null gateway array gives an empty string.
			for (int kk=0; gateways != null && kk<gateways.length; kk++){		
				gatewaysStr += gateways[kk];
				if (kk != (gateways.length-1)){
					gatewaysStr += ";";
				}
			}
			return gatewaysStr;
		}
		// GET DNS ADDRESSES
		else if (AdminImplRsrc.VAL_NET_CONFIG_DNS_ADDRS.toString().equals(name)) {
			String dnsStr = "";
			String[] dns = getDnsServerAddresses();
			// Same joining as the gateways: no trailing separator, and a null array gives an empty string.
			for (int kk=0; dns != null && kk<dns.length; kk++){		
				dnsStr += dns[kk];
				if (kk != (dns.length-1)){
					dnsStr += ";";
				}
			}
			return dnsStr;
		}
		// GET PROPERTIES HASHMAP
		else if (AdminImplRsrc.VAL_NET_CONFIG_ALL.toString().equals(name)) {
			
			// Only the full property map needs an owner, because a new address is reserved for
			// that owner.
			if (null == ownerUrn){
				throw new ValueGeneratorException(AdminImplRsrc.ERR_OWNER_URN_NULL);
			}

			// Keys are the value names as strings, so callers look up entries with the same names
			// getValue accepts.
			HashMap properties = new HashMap();
			
			String[] gateways = null;
			String[] dns = null;
			
			String gatewaysStr = "";
			String dnsStr = "";
			
			// add network configuration name to map
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_NAME.toString() , getName());
			// add domain name to map
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_DOMAIN_NAME.toString() , getDomainName());
			// add subnet mask to map
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_SUBNET_MASK.toString() , getSubnetMask());
			
			// add gateway addresses to map
			gateways = getGatewayAddresses();
			for (int kk=0; gateways != null && kk<gateways.length; kk++){		
				gatewaysStr += gateways[kk];
				if (kk != (gateways.length-1)){
					gatewaysStr += ";";
				}
			}
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_GATEWAY_ADDRS.toString() , gatewaysStr);
			
			// add dns addresses to map
			dns = getDnsServerAddresses();
			for (int kk=0; dns != null && kk<dns.length; kk++){		
				dnsStr += dns[kk];
				if (kk != (dns.length-1)){
					dnsStr += ";";
				}
			}
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_DNS_ADDRS.toString() , dnsStr);

			// get new IP Address & Hostname
			String newIPAddr = null;
			String newHostname = null;
			String IPAddrHostnamePair = null;
			try{
				// The manager returns one string of the form "address$hostname", which is split at
				// the first '$' below.
				IPAddrHostnamePair = _manager.getNewIpAddrHostPair(_netConfigDTO, _ipAddrRanges, ownerUrn);
			}
			catch(Exception e){
				// Any failure to reserve an address is wrapped, so callers see only
				// ValueGeneratorException.
				throw new ValueGeneratorException(AdminImplRsrc.ERR_GEN_NEW_IP_ADDR, e);
			}	
			// extract IP Address from IPAddrHostnamePair
			newIPAddr = IPAddrHostnamePair.substring(0,IPAddrHostnamePair.indexOf('$'));
			// extract Hostname from IPAddrHostnamePair
			newHostname = IPAddrHostnamePair.substring(IPAddrHostnamePair.indexOf('$')+1,IPAddrHostnamePair.length());	
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_IP_ADDRESS.toString(), newIPAddr);
			properties.put(AdminImplRsrc.VAL_NET_CONFIG_HOST_PATTERN.toString(), newHostname);

			return properties;
		}
		// ERROR
		else{
			// An unknown name, including null, ends up here and the name is passed into the
			// message.
			throw new ValueGeneratorException(AdminImplRsrc.ERR_INVALID_CATEGORY_NAME, new Object[] {name});
		}
	}

	/**
	 * This method is an implementation of ValueProvider.freeValue(String name, Object value, URN ownerUrn).
	 * 
	 * @param 	name		   Name of the provisioned NetworkConfiguration information.
	 * @param	value	   		IP address to be freed
	 * @param	ownerUrn	   Owner resource for which provisioned NetworkConfiguration information
	 * 	       					is added.
	 *        	
	 * @throws	ValueGeneratorException If the name is invalid or any other failure in freeing the value.
	 */
	public void freeValue(String name, Object value, URN ownerUrn) throws ValueGeneratorException
	{
		// FREE ALL IP ADDRS DERIVED FROM THIS NET CONFIG, OWNER_URN -> ALL
		if (null == name) {
			// A null name frees every address this configuration holds for the owner, not just
			// one.
			try{
				_manager.freeOwnerIpAddrs(_netConfigDTO, _ipAddrRanges, ownerUrn);
			}
			catch(Exception e){
				throw new ValueGeneratorException(AdminImplRsrc.ERR_FREEING_RESVD_IP_ADDR, e);
			}
		}
		// FREE ONE IP ADDR, VAL_NETCFG_IP_ADDR -> '10.6.4.28'
		else if (AdminImplRsrc.VAL_NET_CONFIG_IP_ADDRESS.toString().equals(name)) {
			try{
				_manager.freeIpAddr(_netConfigDTO, value, _ipAddrRanges, ownerUrn);
			}
			catch(Exception e){
				throw new ValueGeneratorException(AdminImplRsrc.ERR_FREEING_RESVD_IP_ADDR, e);
			}
		}
		// ERROR
		else{
			// Names other than null and the IP address are rejected. The host value put in the map
			// cannot be freed by name.
			throw new ValueGeneratorException(AdminImplRsrc.ERR_INVALID_CATEGORY_NAME, new Object[] {name});
		}
	}
	
	/**
	 * Get the helper class to manage state of NetworkConfiguration.
	 *
	 * @return 	The {@link oracle.sysman.emgc.provision.admin.NetworkConfigurationState} which is the helper class to manage state of NetworkConfiguration.
	 *
	 * @throws	AdminException If the state cannot be retrieved.
	 */
	public NetworkConfigurationState getNetworkConfigurationState() throws AdminException
	{
		return new NetworkConfigurationState(this);
	}

	/**
	 * Method to sort the IP Address Ranges. Returns sorted range array.
	 * 
	 * @return  		The ranges sorted by their first address.
	 */
	private IPAddressRange[] getSortedRanges(IPAddressRange[] addrRanges)
	{
		// The sort works on a copy in a list, so the array passed in keeps its order.
		IPAddressRange[] sortedRanges = addrRanges;
		ArrayList rangeList = new ArrayList();
		
		for (int i=0; i < addrRanges.length; i++){
			rangeList.add(addrRanges[i]);
		}
		
		// If sorting throws, the exception is dropped and the list is returned in whatever order
		// it has.
		try{
			Collections.sort(rangeList, _rangeComparator);
		}
		catch(Exception e){
		}
		
		sortedRanges = (IPAddressRange[])rangeList.toArray(new IPAddressRange[rangeList.size()]);
		return sortedRanges;
	}
	
	/*
	 * IP Address Range Comparator used by getSortedRanges()
	 */
	private class IPAddrRangeComparator implements Comparator{
		
		public boolean equals(Object obj){
			return super.equals(obj);	
		}
		
		public int compare(Object o1, Object o2)
		{
			IPAddressRange range1 = (IPAddressRange) o1;
			IPAddressRange range2 = (IPAddressRange) o2;
		
			try{
				// getByName may do a name lookup when the value is a hostname rather than an
				// address literal.
				byte[] firstAddr1 = InetAddress.getByName(range1.getFirstAddress()).getAddress();
				byte[] firstAddr2 = InetAddress.getByName(range2.getFirstAddress()).getAddress();	
				
				// compare address octets as unsigned values
				for (int i=0; i < firstAddr1.length; i++){
					// Masking with 0xFF compares octets as 0–255, so 192 ranks above 10 even
					// though a Java byte holds it as -64.
					if ((firstAddr1[i] & 0xFF) >  (firstAddr2[i] & 0xFF)) return 1;
					if ((firstAddr1[i] & 0xFF) <  (firstAddr2[i] & 0xFF)) return -1;
				}
				return 0;
			}
			catch(Exception e){
			}
		
			// Unparsable addresses compare as equal, so they keep their relative order in the
			// stable sort.
			return 0;
		}
	}
}
