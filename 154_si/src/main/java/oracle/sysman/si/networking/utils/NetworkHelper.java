package oracle.sysman.si.networking.utils;

import java.net.Inet6Address;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricPortConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.emInternalSDK.si.target.network.entity.Network;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;
import oracle.sysman.si.networking.jobs.NetworkEventProcessor;

public class NetworkHelper {

    public static final String NETWORK_SWITCH_CONFIG_SNAPSHOT = "oracle_si_switch_config";
    public static final String NETWORK_PORTS_SNAPSHOT = "oracle_si_net_port_config";
    public static final String NETWORK_DATALINKS_SNAPSHOT = "oracle_si_net_dl_config";
    public static final String NETWORK_IFCS_SNAPSHOT = "oracle_si_net_ifc_config";
    public static final String FABRIC_INFO_SNAPSHOT = "oracle_si_fabric_info_config";

    public static final String NETWORK_PORT_TC_TYPE = "oracle_si_network_port_%";
    public static final String NETWORK_DATALINK_TC_TYPE = "oracle_si_network_data_link_%";
    public static final String NETWORK_IFC_TC_TYPE = "oracle_si_network_interface_%";

    public static final String NETWORK_SNAPSHOT = "oracle_si_network_config";

    private static final String FULL_DATA_COLLECTION_TYPE = "FULL_COLLECTION";
    private static final String EXECUTE_POSTLOAD_PROC = "BEGIN ECM_REPOSCOLL.POSTLOAD_CALLBACK(?, ?); END;";
    private static final String EXECUTE_PRELOAD_PROC = "BEGIN ECM_REPOSCOLL.PRELOAD_CALLBACK(?, ?); END;";
    private static final String VERSION_ATTR = "VERSION";
    private static final String EMDURL_ATTR = "EMD_URL";
    private static final String TARGET_GUID_ATTR = "TARGET_GUID";
    private static final String COLL_TS_ATTR  = "COLLECTION_TIMESTAMP";
    private static final String COLL_NAME_ATTR = "COLLECTION_NAME";
    private static final String CONF_METADT_VER_ATTR = "CONFIG_METADATA_VERSION";
    private static final String ECM_SNAPSHOT_ID_ATTR = "ECM_SNAPSHOT_ID";
    private static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
    private static final String ECM_TABLE_NAME = "ECM_TABLE_NAME";
    private static final String DATA_COLLECTION_TYPE = "DATA_COLLECTION_TYPE";
    private static final String VERSION = "13.01";
    private static final String CONFIG_METADATA_VERSION = "1";
    public static final String DEFERRED_NET_PROP = "oracle_si.net.deferred.info";
    public static final String PROCESS_NET_PROP = "oracle_si.net.processing";
    public static final String PROCESS_NET_FAB_REFRESH_PROP = "oracle_si.net.fabric_refresh.requested";

    /**
     * Each state names the state that follows it, giving the chain DEFERRED, REQUESTED, REFRESHED,
     * STARTED, COMPLETED. COMPLETED and UNKNOWN have no next state, so getNextState returns null
     * for them and callers must handle that.
     */
    public static enum NetProcessState {

        UNKNOWN(null),
        COMPLETED(null),
        STARTED(COMPLETED),
        REFRESHED(STARTED),
        REQUESTED(REFRESHED),
        DEFERRED(REQUESTED);

        private final NetProcessState next;

        NetProcessState(NetProcessState nextState) {
            this.next = nextState;
        }

        public NetProcessState getNextState() {
            return this.next;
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

    static class DlIfcStructInfo {

        Map<DlIfc, CIDR> dlIfcMap;
        Map<DlIfc, String> i6DlIfcMap;
        Collection<DlIfc> ibDlIfcs;

        private DlIfcStructInfo(Map<DlIfc, CIDR> dlIfcMap, Map<DlIfc, String> i6DlIfcMap, Collection<DlIfc> ibDlIfcs) {
            this.dlIfcMap = dlIfcMap;
            this.i6DlIfcMap = i6DlIfcMap;
            this.ibDlIfcs = ibDlIfcs;
        }

    };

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

        NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address, String gateway, String declaredVlanId, String declaredPKey, String status, String friendlyName, String description) {
            super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId, NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
            this.guid = guid;
            this.name = name;
        }

    }

    protected static class EntityLock {

        NetProcessStatus nps = null;
        Thread owner = null;
        long time = -1l;

        protected EntityLock(NetProcessStatus nps, Thread owner, long time) {
            // A lock built without a status starts in REQUESTED at the lock time, and one built
            // without an owner belongs to the thread that creates it.
            this.nps = (null == nps ? new NetProcessStatus(NetProcessState.REQUESTED, time) : nps);
            this.owner = (null == owner ? Thread.currentThread() : owner);
            this.time = time;
        }

    }

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used by two threads
     * at once.
     */
    private static final DateFormat SNAPSHOT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Plain HashMaps shared by every instance; any access from more than one thread must be
     * synchronized by the caller.
     */
    private static final Map<String, EntityLock> NETWORK_LOCK_MAP = new HashMap<String, EntityLock>();
    private static final Map<String, EntityLock> ME_LOCK_MAP = new HashMap<String, EntityLock>();
    private static boolean s_tmClientLoaded = false;
    protected static int WAIT_FOR_PROMOTE_TIMEOUT = 300000;

    protected SiEventProcessContext ctx;
    protected ManageableEntity me;
    protected Map<String, NetworkDataLinkTgtComp> dlMap = null;
    protected Map<String, List<NetworkInterfaceTgtComp>> ifcMap = null;
    private Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = null;
    private Map<String, List<NetworkDataLinkTgtComp>> devMap = null;
    protected boolean arpCachePopulated = false;
    protected Collection<ArpCacheInfo> arpCache = null;

    private Map<String, TargetComponentInfo> dlTCMap = null;
    private Map<String, TargetComponentInfo> ifcTCMap = null;
    protected Map<String, NetworkPortsTargetComponent> portsMap = null;
    protected List<FabricInfoConfig> fabInfos = null;
    protected List<FabricPortConfig> fabPorts = null;
    protected Map<FabricInfoConfig, Collection<String>> fabAddrMap = null;
    protected Collection<NetworkDataLinkTgtComp> dlCol = null;
    protected Set<String> ibGuidSet = null;
    protected List<FabricLinkConfig> linkList = null;
    protected boolean ibGuidProblem = false;

    protected Collection<DlIfc> ibIfcCol = null;
    protected DlIfcStructInfo dlIfcInfo = null;

    public NetworkHelper(SiEventProcessContext ctx, ManageableEntity me) {
        this.ctx = ctx;
        this.me = me;
    }

    /**
     * Reuses the ARP cache, fabric infos, datalink map and interface map of an earlier helper so
     * that they are not loaded again. The collections are shared with that helper, not copied.
     */
    public NetworkHelper(SiEventProcessContext ctx, ManageableEntity me, NetworkHelper prevNh) {
        this(ctx, me);
        if (null != prevNh) {
            this.arpCache = prevNh.arpCache;
            this.fabInfos = prevNh.fabInfos;
            this.dlMap = prevNh.dlMap;
            this.ifcMap = prevNh.ifcMap;
        }
    }

    public List<NetworkConfig> processInterface(String ipAddr, String ipMask, String physAddr, String gateway, String vlanId, String pKey) throws SQLException, Exception {

        List<NetworkConfig> netCfgs = null;
        // Addresses that are not valid global addresses give an empty, immutable list, never null.
        if (NetworkUtils.isValidGlobalIpAddress(ipAddr)) {
            String netAddr = null;
            String ipv4Addr = null;
            String ipv6Addr = null;
            if (NetworkUtils.isIPv6Address(ipAddr)) {
                Inet6Address i6Addr = NetworkUtils.getInet6Address(ipAddr);
                netAddr = i6Addr.getHostAddress();
                // Keeps any prefix length, such as "/64", on the normalized IPv6 host address, so
                // the network address keeps its prefix.
                int slash = ipAddr.indexOf('/');
                if (-1 != slash) {
                    netAddr += ipAddr.substring(slash);
                }
                ipv6Addr = netAddr;
            }
            else {
                CIDR cidr = new CIDR(ipAddr, NetworkUtils.getIPv4BitMaskValue(ipMask));
                netAddr = cidr.getNetworkCidr();
                ipv4Addr = netAddr;
            }
            netCfgs = NetworkDBHelper.getMatchingNetworkConfigs(this.ctx.getConnection(), ipv4Addr, ipv6Addr, physAddr);
            // If no stored network matches, a single new unsaved config is returned with a random
            // id. The caller always gets at least one entry for a valid address.
            if (null == netCfgs || netCfgs.isEmpty()) {
                NetworkConfig nc = createNetworkConfig(null, netAddr, ipv4Addr, ipv6Addr, gateway, vlanId, pKey);
                netCfgs = new ArrayList<NetworkConfig>();
                netCfgs.add(nc);
            }
        }
        else {
            netCfgs = Collections.emptyList();
        }
        return netCfgs;
    }

    private NetworkConfig createNetworkConfig(String uuid, String netAddr, String ipv4Addr, String ipv6Addr, String gateway, String vlanId, String pKey) {
        if (null == uuid || uuid.isEmpty()) {
            UUID _uuid = UUID.randomUUID();
            uuid = _uuid.toString();
        }

        // Exactly one of the two address fields receives netAddr, chosen by which family was
        // passed in; the other stays null.
        String _ipv4Addr = (null == ipv4Addr ? null : netAddr);
        String _ipv6Addr = (null == ipv6Addr ? null : netAddr);
        // Guid and name stay null, so the new config is not yet tied to a stored network entity.
        NetworkConfig nc = new NetworkConfig(null, null, uuid,
                _ipv4Addr, _ipv6Addr,
                gateway, vlanId, pKey,
                null,
                netAddr,
                null);
        return nc;
    }

    /**
     * The unchecked cast means a wrong K fails at the caller's assignment, not here.
     */
    protected <K> K getEntityObject(ManageableEntity me, Class cls) throws InvalidEntityException {
        return getEntityObject(me.getEntityGuid(), cls);
    }

    protected <K> K getEntityObject(String guid, Class cls) throws InvalidEntityException {

        TargetModelClient tmc = this.ctx.getTargetModelClient();
        K k = (K) tmc.getJpaEntityManager().find(cls, guid);
        // A missing entity is an error rather than a null return.
        if (k == null) {
            throw new InvalidEntityException("Cannot find Entity associated with GUID " + guid);
        }
        return k;
    }

    private List<NetworkPhysAddrMembership> getNetworkAddrMembers(String netGuid) throws InvalidEntityException {
        Network net = getEntityObject(netGuid, Network.class);
        return net.getNetworkPhysAddrMembershipList();
    }

    private NetworkPhysAddrMembership findNetworkPhysAddrMembership(String netGuid, String ipAddr, String physAddr, final String emType, final String emName) throws InvalidEntityException {
        // If any key is null there is no match, so connectNetworkAddress then builds a new
        // membership.
        if (null != netGuid && null != ipAddr && null != physAddr && null != emType && null != emName) {
            List<NetworkPhysAddrMembership> addrs = getNetworkAddrMembers(netGuid);
            for (NetworkPhysAddrMembership a : addrs) {
                if (ipAddr.equals(a.getIpAddress()) &&
                        physAddr.equals(a.getPhysicalAddress()) &&
                        emType.equals(a.getEntityType()) &&
                        emName.equals(a.getEntityName())) {
                    return a;
                }
            }

            return null;
        }
        else {
            return null;
        }
    }

    private NetworkPhysAddrMembership connectNetworkAddress(NetworkConfig nc, ManageableEntity me, String ipAddr, String physAddr) throws Exception {
        NetworkPhysAddrMembership netAddr = findNetworkPhysAddrMembership(nc.guid, ipAddr, physAddr, me.getType(), me.getName());
        if (null == netAddr) {
            netAddr = new NetworkPhysAddrMembership(nc.guid, ipAddr, physAddr, me.getType(), me.getName());
        }
        return netAddr;
    }

    private void disconnectNetworkAddresses() throws SQLException, InvalidEntityException, Exception {
        Map<String, Collection<NetworkPhysAddrMembership>> mems = NetworkDBHelper.getPhysAddrMembers(this.ctx.getConnection(), this.me);
        if (!mems.isEmpty()) {
            String meType = this.me.getType();
            String meName = this.me.getName();
            for (Map.Entry<String, Collection<NetworkPhysAddrMembership>> e : mems.entrySet()) {
                Collection<NetworkPhysAddrMembership> addrCol = e.getValue();
                boolean changed = false;
                if (!addrCol.isEmpty()) {
                    String netGuid = e.getKey();
                    // Works on a private copy of the network's membership list, so the entity's
                    // own list is changed only through persistFullNetworkInfo below.
                    List<NetworkPhysAddrMembership> addrsForNet = new ArrayList<NetworkPhysAddrMembership>(getNetworkAddrMembers(netGuid));
                    if (!addrsForNet.isEmpty()) {
                        addrsForNet = new ArrayList<NetworkPhysAddrMembership>(addrsForNet);
                        for (int i = 0; i < addrsForNet.size(); i++) {
                            NetworkPhysAddrMembership na = addrsForNet.get(i);
                            if (meType.equals(na.getEntityType()) &&
                                    meName.equals(na.getEntityName())) {
                                // Entries for this entity are replaced, not removed: the network
                                // keeps the IP and physical address with a null entity type and
                                // name, which detaches this entity while keeping the address row.
                                addrsForNet.set(i, new NetworkPhysAddrMembership(na.getNetworkId(), na.getIpAddress(), na.getPhysicalAddress(), null, null));
                                changed = true;
                            }
                        }
                    }
                    // Persists only networks where at least one entry belonged to this entity, so
                    // networks it never touched are not rewritten.
                    if (changed) {
                        persistFullNetworkInfo(netGuid, null, null, addrsForNet);
                    }
                }
            }
        }
    }

    private void init() throws InvalidEntityException, TypeNotPresentException {

        // Datalinks loaded earlier, for example from a previous helper, are reused. A missing or
        // empty map is loaded again.
        if (null == this.dlMap || this.dlMap.isEmpty()) {
            this.dlMap = getNetworkDataLinksMap();
        }
        // Processing cannot go on without datalinks; this exception marks the data as not
        // collected yet, so the caller can retry later.
        if (null == this.dlMap || this.dlMap.isEmpty()) {
            throw new TypeNotPresentException("NetworkDataLinkTgtComp", new InstantiationException("datalinks not populated yet"));
        }

        String meType = this.me.getType();
        // Linux hosts that have any InfiniBand datalink are flagged through ibGuidProblem.
        if (("host".equals(meType) ||
                "oracle_si_host_remote".equals(meType) ||
                "oracle_si_server_map".equals(meType)) &&
                this.isOsLinux(this.ctx.getTargetModelClient(), this.me)) {
            for (NetworkDataLinkTgtComp dl : this.dlMap.values()) {
                if (NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType())) {
                    this.ibGuidProblem = true;
                    break;
                }
            }
        }

        // These are reset to empty before fabric discovery. As a result, the check in
        // populateDlsAndIBFabricPorts always reloads fabric infos during init.
        this.fabInfos = Collections.emptyList();
        this.fabPorts = Collections.emptyList();
        populateDlsAndIBFabricPorts();
        this.ifcMap = buildInterfaceMap();
        // Interfaces must exist too, or processing stops in the same retryable way.
        if (null == this.ifcMap || this.ifcMap.isEmpty()) {
            throw new TypeNotPresentException("NetworkInterfaceTgtComp", new InstantiationException("interfaces not populated yet"));
        }
        this.ipmpMap = buildIPMPMap(this.ifcMap);
        this.devMap = buildDataLinkDeviceMap(this.dlMap);

        Connection conn = this.ctx.getConnection();
        this.dlTCMap = NetworkDBHelper.getTargetComponentInfo(conn, this.me, NETWORK_DATALINK_TC_TYPE);
        this.ifcTCMap = NetworkDBHelper.getTargetComponentInfo(conn, this.me, NETWORK_IFC_TC_TYPE);
    }

    protected boolean isOsLinux(TargetModelClient tmc, ManageableEntity me) {
        String osName = null;
        try {
            TargetProperty[] props = tmc.getTargetProperties(me);
            for (TargetProperty tp : props) {
                String tpName = tp.getName();
                if ("os.name".equals(tpName) ||
                        "OS".equals(tpName) ||
                        "orcl_gtp_os".equals(tpName)) {
                    osName = tp.getValue();
                    break;
                }
            }
        }
        catch (Exception e) {
            this.ctx.getLogger().log(Level.INFO, "failed to find os.name property for " + TargetUtils.toString(me), e);
        }

        // Any failure to read the properties, or an OS name that is missing, counts as not Linux.
        return "Linux".equalsIgnoreCase(osName);
    }

    protected void populateDlsAndIBFabricPorts() throws InvalidEntityException {
        String meType = this.me.getType();
        if (this.dlMap == null || this.dlMap.isEmpty()) {
            this.dlMap = getNetworkDataLinksMap();
        }

        if (null == this.dlMap || this.dlMap.isEmpty()) {
            throw new TypeNotPresentException("NetworkDataLinkTgtComp", new InstantiationException("datalinks not populated yet"));
        }

        // This is a live view of dlMap's values, not a copy.
        this.dlCol = this.dlMap.values();
        if (null != this.dlCol && !this.dlCol.isEmpty()) {
            this.portsMap = new LinkedHashMap<String, NetworkPortsTargetComponent>();
            for (NetworkDataLinkTgtComp dl : this.dlCol) {
                if (NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType())) {
                    String physAddr = dl.getPhysicalAddress();
                    if (null == this.ibGuidSet) {
                        this.ibGuidSet = new LinkedHashSet<String>();
                    }
                    this.ibGuidSet.add(physAddr);
                }

                if (NetworkConstants.DataLinkClass.PHYS.getValue().equals(dl.getDataLinkClass())) {
                    String physAddr = dl.getPhysicalAddress();
                    // Only physical datalinks become ports, keyed by datalink name; the physical
                    // address is used both as the port id and as its address.
                    NetworkPortsTargetComponent p = new NetworkPortsTargetComponent(dl.getDatalinkName(), physAddr, physAddr, null, null, null, null, null, dl.getDescription(), null, null, null, dl.getMediaType(), NetworkConstants.PortType.PHYSICAL.name(), 0, null, null, dl.getPhysicalAddress());
                    this.portsMap.put(dl.getDatalinkName(), p);
                }
            }
        }

        try {
            // Fabric discovery runs only when some datalink is InfiniBand, and only for a host or
            // an entity that has the fabric-info capability.
            if (null != this.ibGuidSet &&
                    ("host".equals(meType) ||
                    null != NetworkEventProcessor.getCapability(this.ctx, this.me, FABRIC_INFO_SNAPSHOT))) {

                // get Fabric Info
                if (null == this.fabInfos || this.fabInfos.isEmpty()) {
                    this.fabInfos = getFabricInfos();
                }

                if (null == this.fabInfos || this.fabInfos.isEmpty()) {
                    // The JPA context is cleared before the throw so that the next retry reads
                    // fresh data instead of cached empty results.
                    this.ctx.getTargetModelClient().getJpaEntityManager().clear();

                    throw new TypeNotPresentException("FabricInfoConfig", new InstantiationException("Fabric Info Config not populated yet"));
                }
                // get Fabric Ports
                if (null == this.fabAddrMap) {
                    this.fabAddrMap = (Map<FabricInfoConfig, Collection<String>>) new LinkedHashMap<FabricInfoConfig, Collection<String>>();
                }
                for (FabricInfoConfig fic : this.fabInfos) {
                    Collection<String> addrCol = getFabricPortAddrs(fic, null);
                    this.fabAddrMap.put(fic, addrCol);
                }

                this.ctx.getTargetModelClient().getJpaEntityManager().clear();
            }
        }
        catch (Exception e) {
            this.ctx.getLogger().log(Level.INFO, "failed to evaluate whether FabricInfos is supported on " + TargetUtils.toString(this.me), e);
        }
    }

    protected List<FabricInfoConfig> getFabricInfos() throws InvalidEntityException {
        return getFabricInfos(this.me);
    }

    protected List<FabricInfoConfig> getFabricInfos(ManageableEntity me) throws InvalidEntityException {
        // Clearing first makes the metric read bypass stale entities that are cached.
        this.ctx.getTargetModelClient().getJpaEntityManager().clear();
        List<FabricInfoConfig> retList = getMetric("FabricInfoConfigList", me);
        // Only hosts fall back to a refresh when no fabric info is stored; a failed refresh leaves
        // the empty list.
        if (retList.isEmpty() && "host".equals(me.getType())) {
            try {
                retList = refreshFabricInfoConfig(me);
            }
            catch (Exception e) {
                this.ctx.getLogger().log(Level.FINE, "failed to refresh the fabric info for " + TargetUtils.toString(me), e);
            }
        }

        return retList;
    }

    protected Collection<String> getFabricPortAddrs(final FabricInfoConfig fic, List<FabricLinkConfig> linkList) {
        Set<String> addrSet = new LinkedHashSet<String>();

        List<FabricLinkConfig> fabLinks = null;
        // Links passed in by the caller are used instead of the fabric's child links. If there are
        // none, all links of this entity are refreshed and then filtered by fabric name.
        if (null == linkList) {
            fabLinks = fic.getChildMetricFabricLinkConfigList();
        }
        if (null == linkList && (null == fabLinks || fabLinks.isEmpty())) {
            try {
                linkList = refreshFabricLinkConfig(this.me);
            }
            catch (Exception e) {
                this.ctx.getLogger().log(Level.INFO, "failed to obtain fabric links", e);
            }
        }
        if (null != linkList) {
            fabLinks = new ArrayList<FabricLinkConfig>();
            String fabName = fic.getFabricName();
            for (FabricLinkConfig l : linkList) {
                if (fabName.equals(l.getFabricName())) {
                    fabLinks.add(l);
                }
            }
        }
        // If a refresh fails while the child list was null, fabLinks is still null here.
        for (FabricLinkConfig l : fabLinks) {
            String e1Addr = getPortIBGuid(l.getEnd1Type(), l.getEnd1Addr());
            // Link ends are collected into an ordered set, so a port shared by several links is
            // listed once.
            if (null != e1Addr) {
                addrSet.add(e1Addr);
            }
            String e2Addr = getPortIBGuid(l.getEnd2Type(), l.getEnd2Addr());
            if (null != e2Addr) {
                addrSet.add(e2Addr);
            }
        }
        return addrSet;
    }

    private static String getPortIBGuid(String type, String addr) {
        // Only external elements have their bracketed GUIDs converted to plain form; other
        // addresses pass through as they are.
        if (FabricHelper.FabricElemType.EXTERNAL_ELEMENT.getValue().equals(type)) {
            addr = NetworkUtils.InfiniBand.portGUIDBracketToPlain(addr);
        }
        return addr;
    }

    private boolean isStorage() {
        return NetworkEventProcessor.isStorage(this.ctx, this.me);
    }

}
