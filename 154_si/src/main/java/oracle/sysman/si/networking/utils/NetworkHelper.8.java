package oracle.sysman.si.networking.utils;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.json.JsonException;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

public class NetworkHelper 
{

	static class SnapshotArgs 
	{
		protected final String snapshotType;
		protected final String[][] preloadOut;

		protected String snapshotId = null;
		protected Date ts = null;

		protected SnapshotArgs(String snapshotType, String[][] preloadOut, String snapshotId, Date ts)
		{
			this.snapshotType = snapshotType;
			this.preloadOut = preloadOut;
			this.snapshotId = snapshotId;
			this.ts = ts;
		}

	}

	public static enum NetProcessState 
	{ 
		/**
		 * Each state names its successor: DEFERRED -> REQUESTED -> REFRESHED -> STARTED ->
		 * COMPLETED. COMPLETED and UNKNOWN have none.
		 */
		UNKNOWN(null),
		COMPLETED(null),	
		STARTED(COMPLETED),
		REFRESHED(STARTED),
		REQUESTED(REFRESHED),
		DEFERRED(REQUESTED); 

		private final NetProcessState next;

		NetProcessState(NetProcessState nextState)
		{
			next = nextState;
		}

		public NetProcessState getNextState()
		{
			return next;
		}

	}

	protected static class EntityLock
	{
		NetProcessStatus nps = null;
		Thread owner = null;
		long time = -1;

		protected EntityLock(NetProcessStatus nps, Thread owner, long time)
		{
			// A missing status defaults to REQUESTED and a missing owner to the calling thread.
			this.nps = (null == nps ? new NetProcessStatus(NetProcessState.REQUESTED, time) 
			: nps);
			this.owner = (null == owner ? Thread.currentThread()
					: owner);
			this.time = time;
		}
	}

	private static final Map<String,EntityLock> NETWORK_LOCK_MAP = new HashMap<String,EntityLock>();

	static class DlIfc 
	{

		public final Collection<NetworkDataLinkTgtComp> dlCol;
		public final NetworkInterfaceTgtComp ifc;

		DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc)
		{
			this.dlCol = new LinkedHashSet<>();
			this.dlCol.add(dl);
			this.ifc = ifc;
		}

		DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc)
		{
			this.dlCol = new LinkedHashSet<>(dl);
			this.ifc = ifc;
		}

	}

	static class ArpCacheInfo 
	{
		public final String entityType;
		public final String entityName;
		public final String entityGuid;
		public final String ifcName;
		public final String ipAddr;
		public final String physAddr;
		public final String flags;

		ArpCacheInfo(String type, String name, String guid, String ifcName, String ipAddr, String physAddr, String flags)
		{
			this.entityType = type;
			this.entityName = name;
			this.entityGuid = guid;
			this.ifcName = ifcName;
			this.ipAddr = ipAddr;
			this.physAddr = physAddr;
			this.flags = flags;
		}

	}

	static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig 
	{

		private String guid;
		private String name;

		NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address, String gateway, String declaredVlanId, String declaredPKey, String status, String friendlyName, String description)
		{
			super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId, NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
			this.guid = guid;
			this.name = name;
		}
	}

	///fields/////////////////////////////////////////////////////////////////////////////////////////////

	protected SiEventProcessContext ctx;
	protected ManageableEntity me;
	protected Map<String,NetworkDataLinkTgtComp> dlMap = null;
	protected Map<String,List<NetworkInterfaceTgtComp>> ifcMap = null;
	protected boolean arpCachePopulated = false;
	protected Collection<ArpCacheInfo> arpCache = null;
	protected boolean ibGuidProblem = false;



	protected void populateArpCacheLazily()
	{
		if (!arpCachePopulated) 
		{
			arpCache = populateArpCache();
			arpCachePopulated = true;
		}
	}

	private List<NetworkPhysAddrMembership> addArpCacheToMembers(NetworkConfig nc, List<NetworkPhysAddrMembership> addrMembers, Collection<ArpCacheInfo> netCache)
	{
		// An empty or null cache returns the input unchanged, which may be null.
		if (null == netCache || netCache.isEmpty())
			return addrMembers;
		if (null == addrMembers)
			addrMembers = new ArrayList<>();
		Collection<NetworkPhysAddrMembership> newMembers = new ArrayList<>();
		for (ArpCacheInfo aci : netCache) 
		{
			NetworkPhysAddrMembership match = null;
			boolean isIBEntry = false;
			// Under the IB GUID problem, entries on InfiniBand data links are never added as new
			// members, because their physical addresses cannot be relied on.
			if (ibGuidProblem)
			{
				NetworkDataLinkTgtComp dl = dlMap.get(aci.ifcName);
				if (null != dl && NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType()))
					isIBEntry = true;
			}
			for (NetworkPhysAddrMembership mem : addrMembers)
			{
				// A cache entry matches an existing member only when both its IP and physical
				// address are equal; null fields never match.
				if (aci.ipAddr != null && aci.physAddr != null && aci.ipAddr.equals(mem.getIpAddress()) && aci.physAddr.equals(mem.getPhysicalAddress())) 
				{
					match = mem;
					break;
				}
			}
			if (null == match && 
					(!ibGuidProblem || !isIBEntry)) 
			{
				String type = null;
				String name = null;
				// Only entries flagged "SPLA" are tied to this entity's type and name; other
				// entries carry null ownership.
				if ("SPLA".equals(aci.flags))
				{
					type = me.getType();
					name = me.getName();
				}
				NetworkPhysAddrMembership npam = new NetworkPhysAddrMembership(nc.getNetworkId(), aci.ipAddr, aci.physAddr, type, name);
				newMembers.add(npam);
			}
		}
		if (!newMembers.isEmpty()) 
		{
			addrMembers.addAll(newMembers);
		}
		return addrMembers;
	}

	private EntityLock getNetworkLock(String netGuid)
	{
		return getLock(netGuid, NETWORK_LOCK_MAP);
	}

	protected static EntityLock getLock(String guid, Map<String,EntityLock> lockMap)
	{
		EntityLock lock;
		// All checks and updates of the shared static map happen under the map's monitor; the
		// fields of the returned lock are changed later outside it.
		synchronized(lockMap)
		{
			EntityLock _lock = lockMap.get(guid);
			if (null == _lock) 
			{
				// A first request creates the entry with time 0, so the next snapshot for it never
				// waits the one-second gap in buildSnapshotArgs.
				_lock = new EntityLock(null, Thread.currentThread(), 0);
				lockMap.put(guid, _lock);
			} else if (null != _lock.nps)
			{
				final long now = System.currentTimeMillis();
				long timeSinceCompleted = now - _lock.time;
				// An existing lock is taken over by the calling thread when it has no owner, when
				// it completed more than 60 seconds ago (60*1000 ms), or when it was deferred.
				// Otherwise the same lock object is returned unchanged and still holds its current
				// owner and state.
				if (null == _lock.owner || (NetProcessState.COMPLETED.equals(_lock.nps.state) && timeSinceCompleted > 60*1000) || NetProcessState.DEFERRED.equals(_lock.nps.state))
				{
					_lock.nps = new NetProcessStatus(NetProcessState.REFRESHED,now);
					_lock.owner = Thread.currentThread();
					_lock.time = now;
				}
			}
			lock = _lock;
		}
		return lock;
	}

	private void persistFullNetworkInfo(String netGuid, NetworkConfig c, String dbLock, Collection<NetworkPhysAddrMembership> addrMembers) throws Exception
	{
		// Nothing is done when there is neither a config nor any members. addrMembers must not be
		// null.
		if (null == c && addrMembers.isEmpty())
			return;
		List<String> updatedTables = new ArrayList<>();
		SnapshotArgs snapArgs = null;
		EntityLock networkLock = getNetworkLock(netGuid);
		// The loop runs until a snapshot exists. The first SQLException from building it causes
		// one retry after a one-second sleep; a second one is rethrown. If obtainLock returns
		// null, the loop tries again with no delay and no limit.
		for (int i = 0; snapArgs == null; ) 
		{
			// A caller-supplied database lock is used as is and never released here; otherwise a
			// lock with a one-minute timeout is obtained and released in this method.
			String lock = (null != dbLock ? dbLock : obtainLock("NETWORK",netGuid,1*60*1000));
			if (null != lock)
			{
				try {
					try {
						snapArgs = buildSnapshotArgs(networkLock, netGuid, "oracle_si_network_config");
					} catch (SQLException e) {
						if (i == 0)
						{
							ctx.getLogger().log(Level.FINER, "Failed to create snapshot, retrying. " + e.getMessage());
							Thread.sleep(1000);
							i++;
							continue;
						} else {
							ctx.getLogger().log(Level.FINER, "Failed to create snapshot, skipping. " + e.getMessage());
							throw e;
						}
					}

					if (null != c)
					{
						updatedTables.add("SI_NETWORKS");
						NetworkDBHelper.persistNetworkConfig(ctx.getConnection(),c,snapArgs.snapshotId);
					}
					if (!addrMembers.isEmpty())
					{
						updatedTables.add("SI_NET_PHYS_ADDR_MEMBERS");
						updatedTables.add("SI_NET_USED_IPS");
						NetworkDBHelper.persistNetworkPhysAddrConfig(ctx.getConnection(),addrMembers,snapArgs.snapshotId);
					}
					postPersist(netGuid, "oracle_si_network_config", updatedTables, snapArgs);
					if (null == dbLock)
					{
						releaseLock(lock);
						// Setting the lock to null after the early release keeps the finally block
						// from releasing it a second time.
						lock = null;
					}
					final long now = System.currentTimeMillis();
					// Marking the network COMPLETED with no owner lets any thread take the lock
					// over once 60 seconds have passed, see getLock.
					networkLock.nps = new NetProcessStatus(NetProcessState.COMPLETED,now);
					networkLock.owner = null;
					networkLock.time = now;
				} finally {
					if (null == dbLock) 
					{
						releaseLock(lock);
					}
				}
			}
		}
	}


	protected SnapshotArgs buildSnapshotArgs(EntityLock lock, String guid, String snapshotType) throws Exception
	{
		//keep consecutive snapshots for the same lock at least a second apart
		long now = System.currentTimeMillis();
		// A lock created by getLock starts with time 0, so the first snapshot never sleeps; later
		// ones sleep a full second whenever the last one was under a second ago.
		long delta = now-lock.time;
		if (delta < 1000)
		{
			Thread.sleep(1000);
		}
		Date ts = null;
		ResultSet rs = null;
		Statement stmt = null;
		try {
			stmt = ctx.getConnection().createStatement();
			// The timestamp comes from the database clock, not the local one, so snapshot times
			// line up with database data.
			rs = stmt.executeQuery("SELECT SYSDATE FROM DUAL");
			if (rs != null && rs.next())
			{
				ts = rs.getDate(1);
			}
			if (ts == null)
				throw new Exception("Failed to get timestamp");
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		String[][] preloadOut = collectionPreLoad(guid, snapshotType, ts);
		String snapshotId = extractSnapshotGuid(preloadOut);
		//make sure to refresh the time to ensure that the NetworkHelper doesn't unnecessarily sleep when handling
		//multiple collections in a row.
		lock.time = System.currentTimeMillis();
		lock.nps.sysTime = lock.time;
		return new SnapshotArgs(snapshotType,preloadOut,snapshotId,ts);
	}

	protected void postPersist(String guid, String snapshotType, List<String> updatedTables, SnapshotArgs snapArgs) throws Exception
	{
		// Post-load runs only when some table was written and a preload result exists.
		if (null != updatedTables && !updatedTables.isEmpty()) 
		{
			if (null != snapArgs.preloadOut) 
			{
				collectionPostLoad(guid,snapshotType,snapArgs.ts, 
						updatedTables,snapArgs.preloadOut);
			} else {
				ctx.getLogger().log(Level.FINE, "null preloadOut");
			}
		}
	}


	private Collection<ManageableEntity> getNetworkAssociates(ManageableEntity ifcMe)
	{
		Collection<TargetComponentInfo> tciCol = NetworkDBHelper.getDestAssociatesByGuid(ctx.getConnection(), ifcMe, "deployed_on", "oracle_si_network");
		return buildManageableEntities(tciCol);
	}

	private void handleDeferrals(Collection<DlIfc> deferredIfcs) throws InvalidEntityException, SQLException, EntityException
	{
		Collection<DeferredInfo> defInfos = NetworkDBHelper.getDeferredInfos(ctx, me);
		// With no deferred interfaces, any recorded deferral is cleared: processing is marked
		// completed and the deferral property is removed.
		if (deferredIfcs.isEmpty()) 
		{
			if (null != defInfos && !defInfos.isEmpty()) 
			{
				tagNetworkProcessingCompleted(me);
			}
			TargetModelClient tmc = ctx.getTargetModelClient();
			String defStr = tmc.getSiTargetProperty(me, "oracle_si.net.deferred.info");
			if (null != defStr) 
			{
				tmc.removeSiTargetProperty(me, "oracle_si.net.deferred.info");
			}
		} else {
			DeferredInfo di = new DeferredInfo();
			Set<CIDR> cidrSet = new HashSet<>();
			for (DlIfc dlIfc : deferredIfcs) 
			{
				CIDR cidr = getCIDRForValidInterface(dlIfc.ifc);
				// Interfaces without a valid global IPv4 CIDR are skipped, and duplicate CIDRs are
				// recorded once.
				if (null != cidr && !cidrSet.contains(cidr))
				{
					cidrSet.add(cidr);
					di.add(cidr);
				}
			}
			if (!cidrSet.isEmpty()) 
			{
				//skip update if the current deferral has already been recorded
				if (null != defInfos && !defInfos.isEmpty() && defInfos.contains(di))
				{
					return;
				}
				String diStr = DeferredInfo.encode(di);
				TargetModelClient tmc = ctx.getTargetModelClient();
				tmc.putSiTargetProperty(me, "oracle_si.net.deferred.info", diStr);
			}
		}
	}




	CIDR getCIDRForValidInterface(NetworkInterfaceTgtComp ifc)
	{
		return getCIDRForValidInterface(ifc.getIPAddress(), ifc.getSubnetMask(), ifc.getFlags(), ifc.getState());
	}

	CIDR getCIDRForValidInterface(String ipAddr, String ipMask, String flags, String state)
	{
		// Only valid global IPv4 addresses give a CIDR; the flags and state arguments are not
		// consulted here.
		if (NetworkUtils.isValidGlobalIPv4Address(ipAddr))
		{
			try {
				return new CIDR(ipAddr, NetworkUtils.getIPv4BitMaskValue(ipMask));
			} catch (UnknownHostException e) {
				ctx.getLogger().log(Level.FINE, "invalid CIDR",e);
				return null;
			}
		}
		return null;
	}


	public static Map<ManageableEntity, String> getNetworkProcessedHosts(Connection conn) throws SQLException
	{
		Map<ManageableEntity,String> map = NetworkDBHelper.getMePropValue(conn, "oracle_si.net.processing", new String[] {"host"});
		return map;
	}

	public static Map<ManageableEntity, String> getDeferredMes(Connection conn) throws SQLException
	{
		return NetworkDBHelper.getMePropValue(conn, "oracle_si.net.deferred.info", null);
	}

	public Collection<CIDR> getDeferredCidrs()
	{
		if (null != me) 
		{
			try {
				Collection<DeferredInfo> defCol = NetworkDBHelper.getDeferredInfos(ctx,me);
				if (defCol.size() > 0) 
				{
					DeferredInfo di = defCol.iterator().next();
					// Only the first deferred info is used.
					if (null != di)	return di.cidrSet;
				}
			} catch (SQLException f) {
				ctx.getLogger().log(Level.FINE, "failed to obtain deferred infos for " + me.getType() + ' ' + me.getName());
			}
		}
		return Collections.emptySet();
	}

	public Map<ManageableEntity, NetProcessStatus> getHostNetMap()
	{
		try {
			Collection<ManageableEntity> meCol = NetworkDBHelper.getManageableEntitiesForType(ctx.getConnection(),new String[] { "host" });
			Map<ManageableEntity, NetProcessStatus> retMap = new LinkedHashMap<>();
			for (ManageableEntity me : meCol) 
			{
				try {
					NetProcessStatus nps = getEntityNetProcessStatus(me);
					retMap.put(me,nps);
				} catch (Exception e) {
					ctx.getLogger().log(Level.FINE, "failed to obtain ManageableEntity net process status");
				}
			}
			return retMap;
		} catch (SQLException e) {
			ctx.getLogger().log(Level.FINE, "failed to obtain host ManageableEntities");
		}
		
		return Collections.emptyMap();
	}

	public NetProcessStatus getEntityNetProcessStatus() throws SQLException, InvalidEntityException, EntityException
	{
		NetProcessStatus nps = getEntityNetProcessStatus(me);
		// A missing or deferred status is returned without checking the interfaces.
		if (null == nps || NetProcessState.DEFERRED.equals(nps.state))
			return nps;
		Map<TargetComponentInfo,ManageableEntity> ifcNetMap = getInterfaceAssociatedNetworks(me);
		if (!ifcNetMap.isEmpty()) 
		{
			for (Map.Entry<TargetComponentInfo,ManageableEntity> e : ifcNetMap.entrySet())
			{
				if (null == e.getValue())
				{
					return null;
				}
			}
		}
		return nps;
	}

	public NetProcessStatus getEntityNetProcessStatus(ManageableEntity me) throws SQLException, InvalidEntityException, EntityException
	{
		return getEntityNetProcessStatus(me,"oracle_si.net.processing");
	}

	public NetProcessStatus getEntityNetProcessStatus(ManageableEntity me, String propName) throws SQLException, InvalidEntityException, EntityException
	{
		String value = ctx.getTargetModelClient().getSiTargetProperty(me, propName);
		if (null != value)
		{
			try {
				Map<TargetComponentInfo,ManageableEntity> ifcMap = getInterfaceAssociatedNetworks(me);
				for (Map.Entry<TargetComponentInfo, ManageableEntity> e : ifcMap.entrySet()) 
				{
					if (null == e.getValue()) 
					{
						//an interface without an associated network means processing isn't settled
						return null;
					}
				}
				// A property with no interfaces reports UNKNOWN instead of the stored status.
				if (ifcMap.isEmpty()) 
				{
					return new NetProcessStatus(NetProcessState.UNKNOWN, System.currentTimeMillis());
				}
				return NetProcessStatus.decode(value);
			} catch (JsonException e) {
				throw new EntityException("failed to parse network processing status");
			}
		} else {
			return null;
		}
	}


	protected String getTargetPropertyValue(String propName) throws SQLException, InvalidEntityException, EntityException
	{
		return getTargetPropertyValue(propName, me);
	}

	protected String getTargetPropertyValue(String propName, ManageableEntity me) throws SQLException, InvalidEntityException, EntityException
	{
		if (null == propName)
			return null;
		TargetModelClient tmc = ctx.getTargetModelClient();
		TargetProperty[] props = tmc.getTargetProperties(me);
		for (TargetProperty tp : props)
		{
			String tpName = tp.getName();
			if (propName.equals(tpName))
			{
				return tp.getValue();
			}
		}
		return null;
	}

	public void tagNetworkProcessingStarted(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.STARTED, -1l));
	}
	public void tagNetworkProcessingRequested(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.REQUESTED, -1l));
	}
	public void tagNetworkProcessingRefreshed(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.REFRESHED, -1l));
	}
	public void tagNetworkProcessingCompleted(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.COMPLETED, -1l));
	}

	private void tagNetworkProcessingDeferred(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.DEFERRED, -1l));
	}

	public void tagNetworkProcessingStarted(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingStarted(me,"oracle_si.net.processing");
	}
	public void tagNetworkProcessingRequested(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingRequested(me,"oracle_si.net.processing");
	}
	public void tagNetworkProcessingRefreshed(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingRefreshed(me,"oracle_si.net.processing");
	}
	public void tagNetworkProcessingCompleted(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingCompleted(me,"oracle_si.net.processing");
	}

	private void tagNetworkProcessingDeferred(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingDeferred(me,"oracle_si.net.processing");
	}

	private void setSiTargetPropertyValue(ManageableEntity me, String propName, String value) throws InvalidEntityException, SQLException, EntityException
	{
		TargetModelClient tmc = ctx.getTargetModelClient();
		tmc.putSiTargetProperty(me,propName,value);
	}



	private static String getColumnStringValue(TMCollectionResult tmResult,
			CollectionRow row,
			String colName) throws Exception
	{
		return TargetModelClient.getColumnStringValue(tmResult, row, colName);
	}

	/**
	 * Helper to see if an address lies in the same network as another address,
	 * by comparing the network parts of both.
	 * @param logger logger for calculation failures
	 * @param netAddr network address with prefix length
	 * @param i6Addr IPv6 address with prefix length
	 * @return true if both network parts could be calculated and are equal
	 */
	private static boolean isIPv6AddressContained(JobLogger logger, String netAddr, String i6Addr)
	{
		BigInteger netMaskFromNet = calculateNetMask(logger, netAddr);
		BigInteger netMaskFromAddr = calculateNetMask(logger, i6Addr);
		if (null != netMaskFromAddr && null != netMaskFromNet)
		{
			// Only the network parts are compared, each computed with its own prefix length, so
			// two addresses with different prefix lengths can still compare equal.
			return netMaskFromNet.equals(netMaskFromAddr);
		} 
		return false;
	}

	/**
	 * Calculate the network part of an address
	 * @param logger logger for calculation failures
	 * @param iAddr an address followed by '/' and its prefix length
	 * @return a BigInteger network value else null
	 */
	private static BigInteger calculateNetMask(JobLogger logger, String iAddr)
	{
		if (null == iAddr || iAddr.isEmpty())
			return null;
		try {
			// With no '/' the index is -1 and substring throws; a non-numeric prefix throws too.
			// Both end in the catch below and return null.
			int slash = iAddr.lastIndexOf("/");
			String addr = iAddr.substring(0, slash);
			String mask = iAddr.substring(slash+1);
			int iMask = Integer.parseInt(mask);
			InetAddress inetAddr = InetAddress.getByName(addr);
			byte[] addrBytes = inetAddr.getAddress();
			// InetAddress.getAddress() yields 4 bytes for IPv4 and 16 for IPv6, so the host-bit
			// count follows the address family; for an IPv6 /64 it is 128 - 64 = 64.
			BigInteger bi1 = new BigInteger(addrBytes);
			//clear the host bits, i.e. all bits after the prefix
			int hostBits = addrBytes.length * 8 - iMask;
			return bi1.shiftRight(hostBits).shiftLeft(hostBits);
		} catch (Exception ex) {
			logger.log(Level.INFO,"failed to calculate netMask for " + iAddr,ex);
			return null;
		}
	}

}
