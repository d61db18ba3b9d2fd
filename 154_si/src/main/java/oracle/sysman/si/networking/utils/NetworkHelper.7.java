package oracle.sysman.si.networking.utils;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceIPv6AddrsConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

public class NetworkHelper {
	
	protected SiEventProcessContext ctx;
	protected ManageableEntity me;
	protected Map<String, NetworkDataLinkTgtComp> dlMap = null;
	protected Map<String, List<NetworkInterfaceTgtComp>> ifcMap = null;
	private Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = null;
	private Map<String, List<NetworkDataLinkTgtComp>> devMap = null;
	protected Collection<ArpCacheInfo> arpCache = null;
	protected Collection<NetworkDataLinkTgtComp> dlCol = null;
	protected DlIfcStructInfo dlIfcInfo = null;

	static class ArpCacheInfo {
		public final String entityType;
		public final String entityName;
		public final String entityGuid;
		public final String ifcName;
		public final String ipAddr;
		public final String physAddr;
		public final String flags;
		ArpCacheInfo(String type, String name, String guid, String ifcName, String ipAddr, String physAddr, String flags) {
			this.entityType = type;
			this.entityName = name;
			this.entityGuid = guid;
			this.ifcName = ifcName;
			this.ipAddr = ipAddr;
			this.physAddr = physAddr;
			this.flags = flags;
		}
	}

	static class DlIfc {
		public final Collection<NetworkDataLinkTgtComp> dlCol;
		public final NetworkInterfaceTgtComp ifc;
		DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc) {
			this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>();
			this.dlCol.add(dl);
			this.ifc = ifc;
		}
		DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc) {
			this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>(dl);
			this.ifc = ifc;
		}
	}

	static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig {

		private String guid;
		private String name;

		NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address,
				String gateway, String declaredVlanId, String declaredPKey, String status, String friendlyName,
				String description) {
			super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId,
					NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
			this.guid = guid;
			this.name = name;
		}

	}

	public Map<String, List<NetworkInterfaceIPv6AddrsConfig>> getNetworkIPv6Interfaces()
			throws InvalidEntityException {
		try {
			List<NetworkInterfaceIPv6AddrsConfig> i6Addrs = getMetric("NetworkInterfaceIPv6AddrsConfigList", me);
			// Only hosts get a refresh when the stored list is empty; a refresh failure is logged
			// and the empty list is kept.
			if (i6Addrs.isEmpty() && "host".equals(this.me.getType())) {
				try {
					i6Addrs = this.refreshNetworkIPv6Config(this.me);
				} catch (Exception e) {
					ctx.getLogger().log(Level.FINE, "failed to refresh the IPv6 Addresses for " + TargetUtils.toString(this.me), e);
				}
			}
			Map<String, List<NetworkInterfaceIPv6AddrsConfig>> retMap = new LinkedHashMap<String, List<NetworkInterfaceIPv6AddrsConfig>>();
			// Groups IPv6 addresses by interface name, keeping the order in which interfaces first
			// appear.
			for(NetworkInterfaceIPv6AddrsConfig i6Add: i6Addrs) {
				String ifcName = i6Add.getInterfaceName();
				List<NetworkInterfaceIPv6AddrsConfig> addrList = retMap.get(ifcName);
				if (null == addrList) {
					addrList = new ArrayList<NetworkInterfaceIPv6AddrsConfig>();
					retMap.put(ifcName, addrList);
				}
				// Drops duplicate address entries for the same interface, using the config
				// object's equals.
				if (!addrList.contains(i6Add))
					addrList.add(i6Add);
			}
			return retMap;
		} finally {
			// The JPA entity manager is cleared on every exit, including exceptions, so entities
			// loaded for this read are not kept between calls.
			this.ctx.getTargetModelClient().getJpaEntityManager().clear();
		}

	}

	protected Map<String, NetworkDataLinkTgtComp> getNetworkDataLinksMap() throws InvalidEntityException {
		return this.getNetworkDataLinksMap(this.me);
	}
	
	private Map<String, NetworkDataLinkTgtComp> getNetworkDataLinksMap(ManageableEntity me) throws InvalidEntityException {
		
		try {
			List<NetworkDataLinkTgtComp> ndl = getNetworkDataLinks(me);
			Map<String, NetworkDataLinkTgtComp> retMap = new LinkedHashMap<String, NetworkDataLinkTgtComp>();
			for(NetworkDataLinkTgtComp dl: ndl)
				retMap.put(dl.getDatalinkName(), dl);
			return retMap;
		} finally {
			// Cleared even on failure so that repeated map builds do not accumulate managed
			// entities.
			this.ctx.getTargetModelClient().getJpaEntityManager().clear();
		}
	}

	public List<NetworkDataLinkTgtComp> getNetworkDataLinks() throws InvalidEntityException {
		return this.getNetworkDataLinks(this.me);
	}
	
	public List<NetworkDataLinkTgtComp> getNetworkDataLinks(ManageableEntity me) throws InvalidEntityException {
		List<NetworkDataLinkTgtComp> dlList = getMetric("NetworkDataLinkTgtCompList", me);
		
		// attempt to populate empty lists of hosts
		if (dlList.isEmpty() && "host".equals(me.getType())) {
			try {
				dlList = refreshNetworkDataLinks(me);
			} catch (Exception e) {
				ctx.getLogger().log(Level.FINE, "failed to refresh the datalinks for " + TargetUtils.toString(me), e);
			}
		}
		return dlList;
	}

	/**
	 * Reads a metric through a reflective "get" + metricName getter on the JPA entity; the caller
	 * chooses K and a wrong type only fails at the use site with a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	protected <K> K getMetric(String metricName, ManageableEntity me) throws InvalidEntityException {
		Class clazz = getManageableEntityClass(me);
		// A missing entity class and a missing row both surface as InvalidEntityException with the
		// same message.
		if (null == clazz) {
			throw new InvalidEntityException("Cannot find entity with GUID " + me.getEntityGuid());
		}
		TargetModelClient tmc = this.ctx.getTargetModelClient();
		Object obj = tmc.getJpaEntityManager().find(clazz, me.getEntityGuid());
		if (obj == null) {
			throw new InvalidEntityException("Cannot find entity with GUID " + me.getEntityGuid());
		}
		try {
			Method meth = clazz.getMethod("get" + metricName, (Class[]) null);
			return (K) meth.invoke(obj, (Object[]) null);
		} catch (NoSuchMethodException e) {
			throw new InvalidEntityException("Failed to obtain " + metricName + " " + me.getEntityGuid() + " "
					+ e.getMessage());
		} catch (InvocationTargetException e) {
			throw new InvalidEntityException("Failed to obtain " + metricName + " " + me.getEntityGuid() + " "
					+ e.getMessage());
		} catch (IllegalAccessException e) {
			throw new InvalidEntityException("Failed to obtain  " + metricName + " " + me.getEntityGuid() + " "
					+ e.getMessage());
		}
	}
	
	static Collection<ManageableEntity> buildManageableEntities(Collection<TargetComponentInfo> tcl) {
		List<ManageableEntity> retList = new ArrayList<ManageableEntity>();
		for(TargetComponentInfo tci: tcl)
			retList.add(buildManageableEntity(tci));
		return retList;
	}
	
	static ManageableEntity buildManageableEntity(TargetComponentInfo tci) {
		ManageableEntity _me;
		// Uses the four-part constructor only when both parent type and parent name are present.
		if (null != tci.parentInfo.type && null != tci.parentInfo.name) {
			_me = new ManageableEntity(
					tci.parentInfo.type, tci.parentInfo.name, tci.entInfo.type, tci.entInfo.name);
		} else {
			_me = new ManageableEntity(tci.entInfo.type, tci.entInfo.name);
		}
		_me.setEntityGuid(tci.entInfo.guid);
		return _me;
	}
	
	static Collection<ManageableEntity> buildTargetManageableEntities(List<TargetComponentInfo> tcl) {
		Set<ManageableEntity> meSet = new LinkedHashSet<ManageableEntity>();
		for(TargetComponentInfo tci: tcl) {
			ManageableEntity _pe = new ManageableEntity(tci.parentInfo.type, tci.parentInfo.name);
			_pe.setEntityGuid(tci.parentInfo.guid);
			// Deduplication relies on ManageableEntity equality; the first occurrence keeps its
			// position.
			if (!meSet.contains(_pe))
				meSet.add(_pe);
		}
		return meSet;
	}
	
	static Collection<ManageableEntity> buildEntityManageableEntities(List<TargetComponentInfo> tcl) {
		Set<String> nameSet = new LinkedHashSet<String>();
		Set<ManageableEntity> meSet = new LinkedHashSet<ManageableEntity>();
		for (TargetComponentInfo tci: tcl) {
			// Dedup key joins parent type, parent name, entity type and entity name; for example
			// parent host "h1" with entity interface "eth0" gives "host$h1@interface$eth0". The
			// first entity seen for a key wins, later duplicates are dropped even if their GUIDs
			// differ.
			String key = tci.parentInfo.type + '$' + tci.parentInfo.name + '@' + tci.entInfo.type + '$' + tci.entInfo.name;
			ManageableEntity _me = buildManageableEntity(tci);
			_me.setEntityGuid(tci.entInfo.guid);
			if (!nameSet.contains(key)) {
				nameSet.add(key);
				meSet.add(_me);
			}
		}
		return meSet;
	}
	
	private boolean arpCacheContainsIfc(NetworkConfig net, ManageableEntity t, Collection<ArpCacheInfo> arpCache) throws InvalidEntityException {
		String netIpAddr = net.getIpv4Address();
		// A network without an IPv4 address can never match an ARP entry.
		if (null == netIpAddr || netIpAddr.isEmpty())
			return false;
		CIDR cidr = new CIDR(netIpAddr);
		Map<String, List<NetworkInterfaceTgtComp>> ifcMap = buildInterfaceMap(t);
		Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = buildIPMPMap(ifcMap);
		Map<String, NetworkDataLinkTgtComp> dlMap = null;
		try {
			dlMap = getNetworkDataLinksMap(t);
		} catch (Exception e) {
			// fall back to the DB
			dlMap = NetworkDBHelper.getDataLinkInfo(this.ctx.getConnection(), this.me);
		}
		Map<String, List<NetworkDataLinkTgtComp>> devMap = buildDataLinkDeviceMap(dlMap);
		// validate netmask
		String netMask = cidr.getNetmaskAddr();
		for(Map.Entry<String, List<NetworkInterfaceTgtComp>> e: ifcMap.entrySet()) {
			for(NetworkInterfaceTgtComp i: e.getValue()) {
				String ipAddr = i.getIPAddress();
				if (!NetworkUtils.isValidGlobalIpAddress(ipAddr))
					continue;
				// An interface counts only if its address lies in the network and its subnet mask
				// equals the network's netmask exactly.
				if (cidr.contains(ipAddr) && netMask.equals(i.getSubnetMask())) {
					Set<String> physAddrs = getAssociatedPhysAddrs(i, ipmpMap, dlMap, devMap);
					ArpCacheInfo matchArp = findArpMatch(ipAddr, physAddrs, arpCache);
					if (null != matchArp)
						return true;
				}
			}
		}
		return false;
	}

	private Set<String> getAssociatedPhysAddrs(NetworkInterfaceTgtComp ifc, Map<String, List<NetworkInterfaceTgtComp>> ipmpMap, Map<String, NetworkDataLinkTgtComp> dlMap, Map<String, List<NetworkDataLinkTgtComp>> devMap) {
		String name = ifc.getInterfaceName();
		// Logical interfaces such as "net0:1" are reduced to their base name "net0" before looking
		// up datalinks.
		int colon = name.indexOf(':');
		if (-1 != colon)
			name = name.substring(0, colon);
		Set<String> addrSet = new LinkedHashSet<String>();
		// For an IPMP group master, physical addresses come from every member's datalink rather
		// than from the master itself.
		if (this.isIpmpGroupMaster(name, ifc, ipmpMap)) {
			List<NetworkInterfaceTgtComp> mems = ipmpMap.get(ifc.getIPMPGroup());
			if (null != mems) {
				for(NetworkInterfaceTgtComp mem: mems) {
					String memName = mem.getInterfaceName();
					colon = memName.indexOf(':');
					if (-1 != colon)
						memName = memName.substring(0, colon);
					NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);
					if (null != dlInfo) // datalink of a member interface
						addrSet.add(dlInfo.getPhysicalAddress());
					else { // device name
						List<NetworkDataLinkTgtComp> dlDevs = devMap.get(memName);
						if (null != dlDevs)
							for(NetworkDataLinkTgtComp dl: dlDevs)
								addrSet.add(dl.getPhysicalAddress());
					}
				}
			}
		} else {
			NetworkDataLinkTgtComp dlInfo = dlMap.get(name);
			if (null != dlInfo) // datalink name
				addrSet.add(dlInfo.getPhysicalAddress());
			else {
				List<NetworkDataLinkTgtComp> dlDevs = devMap.get(name);
				if (null != dlDevs)
					for(NetworkDataLinkTgtComp dl: dlDevs)
						addrSet.add(dl.getPhysicalAddress());
			}
		}
		return addrSet;
	}

	private ArpCacheInfo findArpMatch(String ipAddr, Set<String> physAddrs, Collection<ArpCacheInfo> arpCache) {
		if (null == arpCache)
			return null;
		for(ArpCacheInfo aci: arpCache) {
			if (physAddrs.contains(aci.physAddr) && ipAddr.equals(aci.ipAddr))
				return aci;
		}
		return null;
	}
	
	/**
	 * Indexes each datalink under its device name and under the link it is over, so lookups by
	 * either name find it; a datalink may appear under two keys.
	 */
	private static Map<String, List<NetworkDataLinkTgtComp>> buildDataLinkDeviceMap(Map<String, NetworkDataLinkTgtComp> dlMap) {
		Map<String, List<NetworkDataLinkTgtComp>> devMap = new LinkedHashMap<String, List<NetworkDataLinkTgtComp>>();
		for(Map.Entry<String, NetworkDataLinkTgtComp> e: dlMap.entrySet()) {
			NetworkDataLinkTgtComp dl = e.getValue();
			String devName = dl.getDeviceName();
			if (null != devName) {
				List<NetworkDataLinkTgtComp> devList = devMap.get(devName);
				if (null == devList) {
					devList = new ArrayList<NetworkDataLinkTgtComp>();
					devMap.put(devName, devList);
				}
				if (!devList.contains(dl))
					devList.add(dl);
			}
			String over = dl.getOver();
			if (null != over) {
				List<NetworkDataLinkTgtComp> devList = devMap.get(over);
				if (null == devList) {
					devList = new ArrayList<NetworkDataLinkTgtComp>();
					devMap.put(over, devList);
				}
				if (!devList.contains(dl))
					devList.add(dl);
			}
		}
		return devMap;
	}

	boolean hostDeployedOnServer(ManageableEntity me1, ManageableEntity me2) {
		String t1 = me1.getType();
		String t2 = me2.getType();
		ManageableEntity hostMe = null, srvOsMe = null;
		TargetModelClient tmc = this.ctx.getTargetModelClient();
		ManageableEntity serverOS = null;
		// Only host or remote host paired with a server map, in either order, is checked; a plain
		// host as the second argument is not matched.
		if (("oracle_si_host_remote".equals(t1) || "host".equals(t1)) && "oracle_si_server_map".equals(t2)) {
			try {
				serverOS = tmc.getAccessPoint(me2, "oracle_si_server_os");
			} catch (Exception e) {
			}

			if (serverOS != null) {
				srvOsMe = me2;
			}
			hostMe = me1;
		} else if ("oracle_si_host_remote".equals(t2) && "oracle_si_server_map".equals(t1)) {
			try {
				serverOS = tmc.getAccessPoint(me1, "oracle_si_server_os");
			} catch (Exception e) {
			}

			if (serverOS != null) {
				srvOsMe = me1;
			}
			hostMe = me2;
		}
		if (null != srvOsMe && null != hostMe) {
			// An explicit deployed_on association is checked first; otherwise identical datalinks
			// and interfaces count as deployment.
			if (NetworkDBHelper.associationExists(this.ctx, "deployed_on", hostMe, srvOsMe))
				return true;
			if (sameInterfaces(srvOsMe, hostMe))
				return true;
		}
		return false;
	}

	private boolean sameInterfaces(ManageableEntity srvOsMe, ManageableEntity hostMe) {
		try {
			Map<String, NetworkDataLinkTgtComp> hDlMap = getNetworkDataLinksMap(hostMe);
			Map<String, NetworkDataLinkTgtComp> sDlMap = getNetworkDataLinksMap(srvOsMe);
			// Datalinks must match one-to-one by name and physical address; two null addresses
			// count as equal.
			if (hDlMap.size() != sDlMap.size())
				return false;
			for(Map.Entry<String, NetworkDataLinkTgtComp> e: hDlMap.entrySet()) {
				String dlName = e.getKey();
				NetworkDataLinkTgtComp hDl = e.getValue();
				NetworkDataLinkTgtComp sDl = sDlMap.get(dlName);
				if (null == sDl)
					return false;
				String hAddr = hDl.getPhysicalAddress();
				String sAddr = sDl.getPhysicalAddress();
				if ((null == hAddr && null != sAddr))
					return false;
				// This branch can never fire as written, so a null server address with a non-null
				// host address falls through to the equals check below and returns false there.
				if ((null == sAddr && null != sAddr))
					return false;
				if (null == hAddr)
					continue;
				if (!hAddr.equals(sAddr))
					return false;
			}
			List<NetworkInterfaceTgtComp> hIfcs = getNetworkInterfaces(hostMe);
			List<NetworkInterfaceTgtComp> sIfcs = getNetworkInterfaces(srvOsMe);
			if (hIfcs.size() != sIfcs.size())
				return false;
			for(NetworkInterfaceTgtComp hifc: hIfcs) {
				boolean ifcMatched = false;
				String hName = hifc.getInterfaceName();
				for(NetworkInterfaceTgtComp sifc: sIfcs) {
					String sName = sifc.getInterfaceName();
					// Interfaces pair by name and then by IP address, both null counting as a
					// match; duplicate names on one side are not checked for a one-to-one pairing.
					if (!hName.equals(sName))
						continue;
					String hIpAddr = hifc.getIPAddress();
					String sIpAddr = sifc.getIPAddress();
					if ((null == hIpAddr && null == sIpAddr))
						ifcMatched = true;
					else if (null != hIpAddr && hIpAddr.equals(sIpAddr))
						ifcMatched = true;
					if (ifcMatched)
						break;
				}
				if (!ifcMatched)
					return false;
			}
			return true;
		} catch (InvalidEntityException e) {
			this.ctx.getLogger().log(Level.INFO, "failed to obtain interfaces");
			return false;
		}
	}
	
	protected Collection<ArpCacheInfo> populateArpCache() {
		ManageableEntity bestImpl = null;
		String meType = this.me.getType();
		// Hosts, PDUs and storage never look up a best implementer, so for them bestImpl stays
		// null and no remote ARP refresh happens.
		if (!"host".equals(meType) && !"oracle_si_pdu".equals(meType) && !isStorage()) {
			try {
				TargetModelClient tmc = this.ctx.getTargetModelClient();
				bestImpl = tmc.getCollectionBestImplementer(this.me, "NetworkArpCache");
			} catch (EntityException e) {
				bestImpl = null;
			}
		}
		Collection<ArpCacheInfo> acCol = Collections.emptyList();
		if (null != bestImpl && !"oracle_si_pdu".equals(meType) && !isStorage()) {
			try {
				acCol = refreshArpCache(bestImpl);
			} catch (Exception e) {
				this.ctx.getLogger().log(Level.FINE, "failed to refresh the arp cache for " + TargetUtils.toString(bestImpl), e);
			}
		}
		if ("host".equals(meType) || "oracle_si_host_remote".equals(meType)) {
			// Built once per helper; a failure here is swallowed and leaves dlIfcInfo null, so a
			// later call retries the build.
			if (null == this.dlIfcInfo) { // built once per helper
				try {
					Map<String, List<NetworkInterfaceTgtComp>> tIfcMap = buildInterfaceMap(this.me);
					Map<String, NetworkDataLinkTgtComp> tDlMap = getNetworkDataLinksMap(this.me);
					Map<String, List<NetworkInterfaceTgtComp>> tIpmpMap = buildIPMPMap(tIfcMap);
					Map<String, List<NetworkDataLinkTgtComp>> tDevMap = buildDataLinkDeviceMap(tDlMap);
					this.dlIfcInfo = preProcessIpv4Interfaces(tIfcMap, tIpmpMap, tDlMap, tDevMap); 
				} catch (Exception e) {
				}
			}
			if (null != this.dlIfcInfo && null != this.dlIfcInfo.dlIfcMap) {
				Map<String, ArpCacheInfo> arpMap = new LinkedHashMap<String, ArpCacheInfo>();
				// The empty default from Collections.emptyList() cannot be added to, so it is
				// swapped for a mutable set before the host's own addresses are appended.
				if (acCol.isEmpty())
					acCol = new LinkedHashSet<ArpCacheInfo>();
				else {
					for(ArpCacheInfo aci: acCol)
						arpMap.put(aci.ipAddr, aci);
				}
				// add the host's own IPv4 addresses not yet in the cache
				for(DlIfc dlIfc: this.dlIfcInfo.dlIfcMap.keySet()) {
					String ipAddr = dlIfc.ifc.getIPAddress();
					if (NetworkUtils.isIPv4Address(ipAddr) && !arpMap.containsKey(ipAddr)) {
						String ifcName = dlIfc.ifc.getInterfaceName();
						Collection<NetworkDataLinkTgtComp> dlCol = dlIfc.dlCol;
						for(NetworkDataLinkTgtComp dl: dlCol) {
							ArpCacheInfo aci = new ArpCacheInfo(me.getType(), this.me.getName(), this.me.getEntityGuid(), ifcName, ipAddr, dl.getPhysicalAddress(), "SPLA");
							arpMap.put(ipAddr, aci);
							acCol.add(aci);
						}
					}
				}
			}
		} 
		// Logged only when a best implementer existed but yielded nothing.
		if (acCol.isEmpty() && !"oracle_si_pdu".equals(meType) && !isStorage() && null != bestImpl)
			this.ctx.getLogger().log(Level.FINE, "arp cache not populated for " + TargetUtils.toString(bestImpl));
		return acCol;
	}
	
	private Map<NetworkConfig, Collection<ArpCacheInfo>> getArpCacheForNetworks(Collection<NetworkConfig> nets) {
		this.populateArpCacheLazily();
		// Returns an empty, immutable map when there are no networks or no ARP entries after lazy
		// population.
		if (null == nets || nets.isEmpty() || null == this.arpCache || this.arpCache.isEmpty())
			return Collections.emptyMap();
		Map<CIDR, NetworkConfig> cidrMap = new LinkedHashMap<CIDR, NetworkConfig>();
		for(NetworkConfig nc: nets) {
			String netCidr = nc.getIpv4Address();
			// Networks without an IPv4 address are skipped; networks with equal CIDRs overwrite
			// each other in cidrMap.
			if (null != netCidr) {
				CIDR cidr = new CIDR(netCidr);
				cidrMap.put(cidr, nc);
			}
		}
		Map<NetworkConfig, Collection<ArpCacheInfo>> retMap = new LinkedHashMap<NetworkConfig, Collection<ArpCacheInfo>>();
		for(ArpCacheInfo aci: this.arpCache) {
			for(CIDR cidr: cidrMap.keySet()) {
				if (cidr.contains(aci.ipAddr)) {
					NetworkConfig nc = cidrMap.get(cidr);
					Collection<ArpCacheInfo> aciCol = retMap.get(nc);
					if (null == aciCol) {
						aciCol = new LinkedHashSet<ArpCacheInfo>();
						retMap.put(nc, aciCol);
					}
					aciCol.add(aci);
					// Each ARP entry is assigned to the first matching network only, in insertion
					// order of the nets collection, so overlapping CIDRs never share an entry.
					break;
				}
			}
		}
		return retMap;
	}
}
