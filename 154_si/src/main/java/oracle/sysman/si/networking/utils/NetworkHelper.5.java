package oracle.sysman.si.networking.utils;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

public class NetworkHelper {
    /** Network processing state */
    public enum NetProcessState {

        UNKNOWN(null),
        COMPLETED(null),
        STARTED(COMPLETED),
        REFRESHED(STARTED),
        REQUESTED(REFRESHED),
        DEFERRED(REQUESTED);

        private final NetProcessState next;

        NetProcessState(NetProcessState state) {
            this.next = state;
        }

        public NetProcessState getNextState() {
            return this.next;
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, and this shared instance is used by both load
     * callbacks.
     */
    private static final DateFormat SNAPSHOT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    protected SiEventProcessContext ctx = null;
    protected ManageableEntity me = null;
    protected Collection<ArpCacheInfo> arpCache = null;
    private Map<String, TargetComponentInfo> ifcTCMap = null;
    protected Collection<NetworkDataLinkTgtComp> dlCol = null;

    /** Data links paired with the interface they carry. */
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

    static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig {

        private String guid;
        private String name;

        NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address, String gateway,
                String declaredVlanId, String declaredPKey, String status, String friendlyName, String description) {
            super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId,
                    NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
            this.guid = guid;
            this.name = name;
        }
    }

    protected static class EntityLock {

        NetProcessStatus nps = null;
        Thread owner = null;
        long time = -1L;

        protected EntityLock(NetProcessStatus nps, Thread owner, long time) {
            // A missing status starts as REQUESTED at the given time, and a missing owner defaults
            // to the calling thread.
            this.nps = null == nps ? new NetProcessStatus(NetProcessState.REQUESTED, time) : nps;
            this.owner = null == owner ? Thread.currentThread() : owner;
            this.time = time;
        }
    }

    /** Looks for the manageable entity of a network.
     * 
     * @param netGuid network guid
     * @return network manageable entity
     * @throws SQLException
     */
    public ManageableEntity getNetworkManageableEntity(String netGuid) throws SQLException {
        if (null == netGuid) {
            return null;
        }
        return NetworkDBHelper.getNetworkManageableEntity(this.ctx, netGuid);
    }

    /** Looks for the manageable entity of a fabric.
     * 
     * @param fabGuid fabric guid
     * @return fabric manageable entity
     * @throws SQLException
     */
    public ManageableEntity getFabricManageableEntity(String fabGuid) throws SQLException {
        if (null == fabGuid) {
            return null;
        }
        return FabricDBHelper.getFabricManageableEntity(this.ctx, fabGuid);
    }

    /**
     * Returns null when the network has neither an IPv4 nor an IPv6 address; otherwise falls back
     * to a new entity named "Subnet-" plus the address whenever the lookup fails or finds nothing,
     * so a non-null address always yields an entity.
     */
    private ManageableEntity getNetworkManageableEntity(NetworkConfig net) {
        String netAddr = net.getIpv4Address();
        if (null == netAddr) {
            netAddr = net.getIpv6Address();
        }
        if (null == netAddr) {
            return null;
        }
        ManageableEntity me = null;
        try {
            me = NetworkDBHelper.getNetworkManageableEntity(this.ctx, net.guid);
        } catch (SQLException e) {
            me = new ManageableEntity("oracle_si_network", "Subnet-" + netAddr);
            me.setEntityGuid(net.guid);
        }
        if (null == me) {
            me = new ManageableEntity("oracle_si_network", "Subnet-" + netAddr);
            me.setEntityGuid(net.guid);
        }
        return me;
    }

    /** Looks for an ip address, physical address pair in the arpcache of the entity.
     * 
     * @param cidr network range to match against the global arp cache, may be null
     * @param m manageable entity
     * @param ipAddr ip address
     * @param dlCol data links whose physical addresses are matched
     * @return true if the pair is found, else false
     * @throws InvalidEntityException
     */
    protected boolean matchArpCacheInfo(CIDR cidr, ManageableEntity m, String ipAddr, Collection<NetworkDataLinkTgtComp> dlCol)
            throws InvalidEntityException {
        Set<String> addrs = new LinkedHashSet<String>();
        for (NetworkDataLinkTgtComp dl : dlCol) {
            addrs.add(dl.getPhysicalAddress());
        }

        Map<String, String> ac = new HashMap<String, String>();
        Collection<ArpCacheInfo> acCol = Collections.emptyList();

        try {
            acCol = refreshArpCache(m);
        } catch (Exception e) {
            this.ctx.getLogger().log(Level.INFO, "Failed to refresh arp cache for " + TargetUtils.toString(m));
        }
        for (ArpCacheInfo c : acCol) {
            if (ipAddr.equals(c.ipAddr) && addrs.contains(c.physAddr)) {
                return true;
            }
            // Only entries inside the range are kept; when one ip appears twice the later physical
            // address wins.
            if (null != cidr && cidr.contains(c.ipAddr)) {
                ac.put(c.ipAddr, c.physAddr);
            }
        }

        if (null != cidr) {
            // The global cache is loaded only when a range is given.
            populateArpCacheLazily();
            Collection<ArpCacheInfo> matchAc = new LinkedHashSet<ArpCacheInfo>();
            for (ArpCacheInfo c : this.arpCache) {
                String physAddr = ac.get(c.ipAddr);
                if (c.physAddr.equals(physAddr)) {
                    matchAc.add(c);
                }
            }
            if (matchAc.size() > 0) {
                return true;
            }
        }

        return false;
    }

    public String[][] collectionPreLoad(String targetGuid, String collectionName, Date collectionDate) throws Exception {
        Connection conn = this.ctx.getConnection();
        OracleCallableStatement cStmt = null;

        String[][] nvPairArrayPreLoadOut = null;

        try {
            ArrayDescriptor nvArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);

            String[][] nvPairArray = new String[7][2];
            int j = 0;

            nvPairArray[j][0] = "TARGET_GUID";
            nvPairArray[j++][1] = targetGuid;

            nvPairArray[j][0] = "COLLECTION_NAME";
            nvPairArray[j++][1] = collectionName;

            nvPairArray[j][0] = "COLLECTION_TIMESTAMP";
            nvPairArray[j++][1] = SNAPSHOT_DATE_FORMAT.format(collectionDate);

            nvPairArray[j][0] = "EMD_URL";
            nvPairArray[j++][1] = null;

            nvPairArray[j][0] = "VERSION";
            nvPairArray[j++][1] = "13.01";

            nvPairArray[j][0] = "CONFIG_METADATA_VERSION";
            nvPairArray[j++][1] = "1";

            nvPairArray[j][0] = "DATA_COLLECTION_TYPE";
            nvPairArray[j++][1] = "FULL_COLLECTION";

            ARRAY nvArrayObj = new ARRAY(nvArrayDesc, conn, nvPairArray);

            // call the procedure
            cStmt = (OracleCallableStatement) conn.prepareCall("BEGIN ECM_REPOSCOLL.PRELOAD_CALLBACK(?, ?); END;");
            cStmt.setARRAY(1, nvArrayObj);
            // 2003 is the JDBC type code for ARRAY, matching the SMP_EMD_NVPAIR_ARRAY out
            // parameter.
            cStmt.registerOutParameter(2, 2003, "SMP_EMD_NVPAIR_ARRAY");
            // Execute and fetch the returned array
            cStmt.execute();

            ARRAY nvArrayObjOut = cStmt.getARRAY(2);

            Datum[] structArray = nvArrayObjOut.getOracleArray();
            nvPairArrayPreLoadOut = new String[structArray.length][];
            for (j = 0; j < nvPairArrayPreLoadOut.length; ++j) {
                nvPairArrayPreLoadOut[j] = new String[2];

                Object[] objArray = (((STRUCT) structArray[j]).getAttributes());
                //Returned list of name value pairs

                nvPairArrayPreLoadOut[j][0] = ((String) objArray[0]).trim().toUpperCase(); // arry[0] stores name
                nvPairArrayPreLoadOut[j][1] = (String) objArray[1]; // arry[1] stores value
            }
        } catch (SQLException e) {
            throw e;
        } finally {
            // close the statement
            if (cStmt != null) {
                try {
                    cStmt.close();
                } catch (Exception e) {
                    this.ctx.getLogger().log(Level.FINEST, "exception while closing statement.", e);
                }
            }
        }
        return nvPairArrayPreLoadOut;
    }

    public void collectionPostLoad(String targetGuid, String collectionName, Date collectionDate, List<String> tableNames,
            String[][] nvPairArrayPreLoadOut) throws Exception {
        Connection conn = this.ctx.getConnection();
        HashMap<String, String> supData = new HashMap<String, String>();
        supData.put("DATA_COLLECTION_TYPE", "FULL_COLLECTION");

        OracleCallableStatement cStmt = null;
        int k;

        try {
            ArrayDescriptor nvArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);

            // Sized as the seven fixed pairs plus one slot per entry of supData plus one per table
            // name; supData holds one entry, so with three table names the array has 7 + 1 + 3 =
            // 11 rows and the last row stays with null name and value.
            String[][] nvPairArray = new String[7 + supData.size() + tableNames.size()][2];
            int j = 0;

            nvPairArray[j][0] = "TARGET_GUID";
            nvPairArray[j++][1] = targetGuid;

            nvPairArray[j][0] = "COLLECTION_NAME";
            nvPairArray[j++][1] = collectionName;

            nvPairArray[j][0] = "COLLECTION_TIMESTAMP";
            nvPairArray[j++][1] = SNAPSHOT_DATE_FORMAT.format(collectionDate);

            nvPairArray[j][0] = "EMD_URL";
            nvPairArray[j++][1] = null;

            nvPairArray[j][0] = "VERSION";
            nvPairArray[j++][1] = "13.01";

            nvPairArray[j][0] = "CONFIG_METADATA_VERSION";
            nvPairArray[j++][1] = "1";

            nvPairArray[j][0] = "DATA_COLLECTION_TYPE";
            nvPairArray[j++][1] = "FULL_COLLECTION";

            for (k = 0; k < tableNames.size(); k++) {
                // Table names are numbered from zero in list order, so the first becomes
                // ECM_TABLE_NAME0, the second ECM_TABLE_NAME1.
                nvPairArray[j][0] = "ECM_TABLE_NAME" + k;
                nvPairArray[j++][1] = tableNames.get(k);
            }

            ARRAY nvArrayObj = new ARRAY(nvArrayDesc, conn, nvPairArray);

            //Now pass preLoadOut as input to post load call
            ARRAY nvArrayObjPreLoadOut = new ARRAY(nvArrayDesc, conn, nvPairArrayPreLoadOut);

            // call the procedure
            cStmt = (OracleCallableStatement) conn.prepareCall("BEGIN ECM_REPOSCOLL.POSTLOAD_CALLBACK(?, ?); END;");
            cStmt.setARRAY(1, nvArrayObj);
            cStmt.setARRAY(2, nvArrayObjPreLoadOut);
            cStmt.execute();
            // The statement is closed and nulled before the commit so the finally block does not
            // close it a second time.
            cStmt.close();
            cStmt = null;
            conn.commit();

        } catch (SQLException e) {
            throw e;
        } finally {
            // close the statement
            if (cStmt != null) {
                try {
                    cStmt.close();
                } catch (Exception e) {
                    this.ctx.getLogger().log(Level.FINEST, "exception while closing statement.", e);
                }
            }

            // drop cached JPA entities
            this.ctx.getTargetModelClient().getJpaEntityManager().clear();
        }
    }

    protected static String extractSnapshotGuid(String[][] preloadOut) {
        // Only a preload result whose first pair is named ECM_SNAPSHOT_ID yields a guid; a null or
        // empty array, or any other first name, throws instead of returning null.
        if (preloadOut == null || preloadOut.length <= 0 || !"ECM_SNAPSHOT_ID".equals(preloadOut[0][0])) {
            throw new IllegalStateException("Unable to create snapshot for unknown reason.");
        }

        return preloadOut[0][1];
    }

    /**
     * Guids are resolved for created and existing networks together before either map is handled.
     */
    private void processNetworksAndAsset(Map<DlIfc, NetworkConfig> createdNets, Map<DlIfc, NetworkConfig> existingNets,
            Collection<DlIfc> deferredIfcs) throws Exception {
        //first map all the network configs to a target guid
        Map<NetworkConfig, String> ncToUUID = getNetworkTargetsGUIDMap(createdNets.values(), existingNets.values());

        // then process the networks
        processNetworksAndAsset(ncToUUID, createdNets, existingNets, deferredIfcs);
    }

    private void processNetworksAndAsset(Map<NetworkConfig, String> ncToUUID, Map<DlIfc, NetworkConfig> createdNets,
            Map<DlIfc, NetworkConfig> existingNets, Collection<DlIfc> deferredIfcs) throws Exception {

        //now connect the correct network addresses
        handleNetworks(ncToUUID, createdNets, true, this.ifcTCMap);

        handleNetworks(ncToUUID, existingNets, false, this.ifcTCMap);

        handleDeferrals(deferredIfcs);
    }

    /**
     * Inverts the map so each network config lists every data link and interface pair on it,
     * keeping first-seen order.
     */
    private Map<NetworkConfig, Collection<DlIfc>> generateNetworkConfigIfcMap(Map<DlIfc, NetworkConfig> ifcNetMap) {
        Map<NetworkConfig, Collection<DlIfc>> revMap = new LinkedHashMap<NetworkConfig, Collection<DlIfc>>();
        for (Map.Entry<DlIfc, NetworkConfig> ent : ifcNetMap.entrySet()) {
            NetworkConfig nc = ent.getValue();
            DlIfc ifc = ent.getKey();
            Collection<DlIfc> ifcCol = revMap.get(nc);
            if (null == ifcCol) {
                ifcCol = new LinkedHashSet<DlIfc>();
                revMap.put(nc, ifcCol);
            }
            ifcCol.add(ifc);
        }
        return revMap;
    }

    private void handleNetworks(Map<NetworkConfig, String> ncToUUID, Map<DlIfc, NetworkConfig> ifcNetMap, boolean createNets,
            Map<String, TargetComponentInfo> ifcEntInfoMap) throws Exception {
        Set<NetworkConfig> processedNetworks = new HashSet<NetworkConfig>();
        Map<NetworkConfig, Collection<DlIfc>> revMap = generateNetworkConfigIfcMap(ifcNetMap);
        DeferredInfo di = null;
        DeferredInfo origDi = null;
        // Only the first deferred record is used; one with no ranges is treated as absent.
        Collection<DeferredInfo> defCol = NetworkDBHelper.getDeferredInfos(this.ctx, this.me);
        if (!defCol.isEmpty()) {
            di = defCol.iterator().next();
            if (di.cidrSet.isEmpty()) {
                di = null;
            }
            origDi = di;
        }

        Map<NetworkConfig, Collection<ArpCacheInfo>> netCacheMap = getArpCacheForNetworks(ncToUUID.keySet());
        for (Map.Entry<NetworkConfig, Collection<DlIfc>> ent : revMap.entrySet()) {
            NetworkConfig c = ent.getKey();
            String netGuid = ncToUUID.get(c);
            // A network without a guid is logged and skipped, so none of its interfaces are
            // processed.
            if (netGuid == null) {
                //we have to skip that network
                this.ctx.getLogger().log(Level.WARNING, "No network GUID for " + c);
                continue;
            }

            Collection<DlIfc> dlIfcCol = ent.getValue();
            String lock = null;
            String lockId = null;
            EntityLock networkLock;
            boolean netExists = false;
            // For a new network the lock is keyed on the network address, since no guid exists
            // yet.
            if (createNets) {
                String netAddr = c.getIpv4Address();
                if (null == netAddr) {
                    netAddr = c.getIpv6Address();
                }
                lockId = "NETWORK-" + netAddr;
                networkLock = getNetworkLock(lockId);
                // double check if the network has been created
                lock = obtainLock("NETWORK", lockId, 60000L);

                for (DlIfc dlIfc : dlIfcCol) {
                    NetworkInterfaceTgtComp ifc = dlIfc.ifc;
                    String ipv4Addr = null;
                    String ipv6Addr = null;
                    if (null == c.getIpv6Address()) {
                        ipv4Addr = ifc.getIPAddress();
                    } else {
                        ipv6Addr = ifc.getIPAddress();
                    }
                    Collection<NetworkDataLinkTgtComp> dlCol = dlIfc.dlCol;
                    for (NetworkDataLinkTgtComp dl : dlCol) {
                        String physAddr = dl.getPhysicalAddress();
                        if (null != physAddr) {
                            List<NetworkConfig> matchCfgs = NetworkDBHelper.getMatchingNetworkConfigs(this.ctx.getConnection(),
                                    ipv4Addr, ipv6Addr, physAddr);
                            if (null != matchCfgs && !matchCfgs.isEmpty()) {
                                netExists = true;
                                c = matchCfgs.get(0);
                                netGuid = c.guid;

                                // The address lock is released before the guid lock is taken, so
                                // the two are never held together.
                                releaseLock(lock);

                                networkLock = getNetworkLock(netGuid);
                                lock = obtainLock("NETWORK", netGuid, 60000L);

                                // Stops only the data link loop; later interfaces can still match
                                // and switch the lock again.
                                break;
                            }
                        }
                    }
                }
            } else {
                networkLock = getNetworkLock(netGuid);
                lock = obtainLock("NETWORK", netGuid, 60000L);
            }

            Collection<ArpCacheInfo> netCache = netCacheMap.get(c);
            // A null lock means it was not obtained, and the network is skipped without
            // persisting.
            if (null != lock) {
                try {
                    if (createNets && !processedNetworks.contains(c)) {
                        processedNetworks.add(c);
                    }

                    // figure out the other associations
                    List<NetworkPhysAddrMembership> addrMembers = new ArrayList<NetworkPhysAddrMembership>(
                            getNetworkAddrMembers(netGuid));

                    // process the arpcache
                    addrMembers = addArpCacheToMembers(c, addrMembers, netCache);

                    for (DlIfc dlIfc : ent.getValue()) {
                        // process the interfaces and their associations
                        Collection<NetworkPhysAddrMembership> procAddrs = processNetworkAssetInterfaces(c, dlIfc, ifcEntInfoMap);

                        for (NetworkPhysAddrMembership p : procAddrs) {
                            String ipAddr = p.getIpAddress();
                            String physAddr = p.getPhysicalAddress();

                            int idx = 0;
                            boolean unknownMe = true;
                            NetworkPhysAddrMembership foundAddr = null;
                            Iterator<NetworkPhysAddrMembership> i = addrMembers.iterator();
                            while (i.hasNext()) {
                                NetworkPhysAddrMembership ap = i.next();
                                if (null != ap.getIpAddress() && ap.getIpAddress().equals(ipAddr) && null != ap.getPhysicalAddress()
                                        && ap.getPhysicalAddress().equals(physAddr)) {
                                    // An existing member with the same ip and physical address is
                                    // replaced only when its entity type or name is missing; a
                                    // fully known member is kept.
                                    unknownMe = null == ap.getEntityType() || null == ap.getEntityName();
                                    foundAddr = ap;
                                    break;
                                }
                                idx++;
                            }
                            if (null != foundAddr) {
                                if (unknownMe) {
                                    addrMembers.set(idx, p);
                                }
                            } else {
                                addrMembers.add(p);
                            }
                        }
                    }

                    // drop the deferred CIDR covered by this network
                    String netAddr = c.getIpv4Address();
                    // Only IPv4 networks with at least one member can clear a deferred range, and
                    // only a range with the same netmask that lies inside this network.
                    if (NetworkUtils.isIPv4Address(netAddr) && null != di && !addrMembers.isEmpty()) {
                        CIDR matchCidr = null;
                        CIDR cidr = new CIDR(netAddr);
                        String netMask = cidr.getNetmaskAddr();
                        for (CIDR diCidr : di.cidrSet) {
                            if (netMask.equals(diCidr.getNetmaskAddr()) && cidr.contains(diCidr)) {
                                matchCidr = diCidr;
                                break;
                            }
                        }

                        if (null != matchCidr) {
                            di.cidrSet.remove(matchCidr);
                        }
                    }

                    // finally persist the data
                    persistFullNetworkInfo(netGuid, netExists ? null : c, lock, addrMembers);
                    releaseLock(lock);
                    lock = null;
                    long now = System.currentTimeMillis();
                    // Marks the shared lock record completed with no owner once the data is saved.
                    networkLock.nps = new NetProcessStatus(NetProcessState.COMPLETED, now);
                    networkLock.owner = null;
                    networkLock.time = now;
                } finally {
                    if (null != lock) {
                        releaseLock(lock);
                    }
                }
            }
        }

        // When every deferred range has been covered, the deferred property is removed and the
        // entity is tagged as done; otherwise the property is rewritten only if the record
        // changed.
        if (null != di) {
            if (di.cidrSet.isEmpty()) {
                //we are done
                TargetModelClient tmc = this.ctx.getTargetModelClient();
                tmc.removeSiTargetProperty(this.me, "oracle_si.net.deferred.info");
                tagNetworkProcessingCompleted(this.me);
            } else if (origDi != null && !origDi.equals(di)) {
                //update the properties
                setSiTargetPropertyValue(this.me, "oracle_si.net.deferred.info", DeferredInfo.encode(di));
            }
        }
    }

    private Collection<NetworkPhysAddrMembership> processNetworkAssetInterfaces(NetworkConfig c, DlIfc dlIfc,
            Map<String, TargetComponentInfo> ifcEntInfoMap) throws Exception {
        // With no data links there is nothing to connect or associate.
        if (dlIfc.dlCol.isEmpty()) {
            return Collections.emptyList();
        }

        ManageableEntity netMe = getNetworkManageableEntity(c);
        Set<NetworkInterfaceTgtComp> handledIfcs = new HashSet<NetworkInterfaceTgtComp>();
        Collection<NetworkPhysAddrMembership> retCol = new ArrayList<NetworkPhysAddrMembership>();
        for (NetworkDataLinkTgtComp dl : dlIfc.dlCol) {
            NetworkPhysAddrMembership netAddr = connectNetworkAddress(c, this.me, dlIfc.ifc.getIPAddress(), dl.getPhysicalAddress());
            if (null != netAddr) {
                retCol.add(netAddr);
            }
            String ifcName = dlIfc.ifc.getInterfaceName();
            TargetComponentInfo tci = ifcEntInfoMap.get(ifcName);
            // The deployed_on association is created at most once per interface, even when it
            // carries several data links.
            if (null != tci && !handledIfcs.contains(dlIfc.ifc)) {
                // create the appropriate association between the server and the network
                ManageableEntity tcMe = buildManageableEntity(tci);
                try {
                    createAssocInstance("deployed_on", tcMe, netMe);
                    handledIfcs.add(dlIfc.ifc);
                } catch (Exception f) {
                    // An integrity violation, thrown directly or as the cause, is taken to mean
                    // the association already exists and is not logged; either way the interface
                    // counts as handled.
                    if (!(f instanceof SQLIntegrityConstraintViolationException)) {
                        Throwable t = f.getCause();
                        if (!(t instanceof SQLIntegrityConstraintViolationException)) {
                            this.ctx.getLogger().log(Level.WARNING,
                                    "failed to associate asset interface " + ifcName + " with network " + c, f);
                            this.ctx.getLogger().log(Level.WARNING, "  ... interface " + ifcName + " with network " + c, t);
                        }
                    }
                    handledIfcs.add(dlIfc.ifc);
                }
            }
        }

        return retCol;
    }
}
