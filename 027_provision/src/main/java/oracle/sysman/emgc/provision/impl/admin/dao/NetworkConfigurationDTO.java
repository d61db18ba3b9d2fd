/*
 * Mutable holder for one network configuration row: a guid fixed at construction, a last-modified
 * time, name, domain, subnet mask, and gateway and DNS address arrays. The arrays are stored and
 * returned as given, with no copy, so changes a caller makes to them show through the object; a
 * null array stands for no addresses.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.util.Date;

public class NetworkConfigurationDTO {	
	/**
	 * Has no setter, so the guid cannot change after construction.
	 */
	private String _guid;
	private Date _lastModifiedTime;
	private String _netConfigName;
	private String _domainName;
	private String _subnetMask;
	private String[] _gatewayAddrs;
	private String[] _dnsAddrs;
	
	public NetworkConfigurationDTO(String guid, Date lastModifiedTime, String netConfigName, String domainName, String subnetMask, String[] gatewayAddrs, String[] dnsAddrs ) {
		_guid = guid;
		_lastModifiedTime = lastModifiedTime;
		_netConfigName = netConfigName;
		_domainName = domainName;
		_subnetMask = subnetMask;
		_gatewayAddrs = gatewayAddrs;
		_dnsAddrs = dnsAddrs;
	}
	
	public String getGuid() {
		return _guid;
	}
	
	public Date getLastModifiedTime() {
		return _lastModifiedTime;
	}
	
	public String getNetConfigName() {
		return _netConfigName;
	}
	
	public String getDomainName() {
		return _domainName;
	}
	
	public String getSubnetMask() {
		return _subnetMask;
	}
	
	public String[] getGatewayAddresses() {
		return _gatewayAddrs;
	}

	public String[] getDnsAddresses() {
		return _dnsAddrs;
	}
	
	public void setLastModifiedTime(Date lastModifiedTime) {
		_lastModifiedTime = lastModifiedTime;
	}

	public void setNetConfigName(String netConfigName) {
		_netConfigName = netConfigName;
	}
	
	public void setDomainName(String domainName) {
		_domainName = domainName;
	}
	
	public void setSubnetMask(String subnetMask) {
		_subnetMask = subnetMask;
	}
	
	public void setGatewayAddresses(String[] gatewayAddrs) {
		_gatewayAddrs = gatewayAddrs;
	}

	public void setDnsAddresses(String[] dnsAddrs) {
		_dnsAddrs = dnsAddrs;
	}

}
