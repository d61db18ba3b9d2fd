package oracle.sysman.si.networking.utils;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

/**
 * The NetworkHelper class is responsible for discovering networks and
 * associating assets with networks. Assets may be associated with one or more networks
 * if the asset has multiple network interfaces.
 */
public class NetworkHelper {

    /**
     * enum NetProcessState represents the various agent-side states
     * within a single Network Provisioning job that can be used to
     * manage processing an entity and its network information
     */
    public static enum NetProcessState {
        /** UNKNOWN represents an unknown state */
        UNKNOWN(null),
        /** COMPLETED represents an initaiated but completed Network Provisioning task */
        COMPLETED(null),
        /** STARTED represents an initaiated and currently in-process Network Provisioning task */
        STARTED(COMPLETED),
        /** REFRESHED represents a received network refresh event but not-yet-started Network Provisioning task */
        REFRESHED(STARTED),
        /** REQUESTED is what we term a request during an in-process Network Provisioning task */
        REQUESTED(REFRESHED),
        /** DEFERRED is similar to requested except that deferred processing starts after REQUESTED is returned */
        DEFERRED(REQUESTED);

        /** the next state to advance the current state to */
        private final NetProcessState next;

        private NetProcessState(NetProcessState nextState) {
            this.next = nextState;
        }

        /**
         * @return the next state; may be null if no state follows this state
         */
        public NetProcessState getNextState() {
            return this.next;
        }
    }

    /**
     * Shared by all helpers across threads, keyed by entity GUID; access to each EntityLock's
     * fields is guarded by synchronizing on that lock.
     */
    private static final Map<String, EntityLock> ME_LOCK_MAP = new HashMap<String, EntityLock>();

    /**
     * Per-entity lock holding the processing status, the owning thread and the time of the last
     * state change in milliseconds.
     */
    protected static class EntityLock {
        NetProcessStatus nps = null;
        Thread           owner = null;
        long             time = -1;

        protected EntityLock(NetProcessStatus nps, Thread owner, long time) {
            // A null status defaults to REQUESTED at the given time, and a null owner defaults to
            // the calling thread.
            this.nps   = (null == nps)? new NetProcessStatus(NetProcessState.REQUESTED, time) : nps;
            this.owner = (null == owner) ? Thread.currentThread() : owner;
            this.time  = time;
        }
    }

    protected SiEventProcessContext ctx = null;
    protected ManageableEntity me = null;

    protected Map<String, NetworkDataLinkTgtComp> dlMap = null;
    protected Map<String, List<NetworkInterfaceTgtComp>> ifcMap = null;
    private Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = null;

    private Map<String, List<NetworkDataLinkTgtComp>> devMap = null;

    protected boolean ibGuidProblem = false;
    protected Collection<DlIfc> ibIfcCol = null;
    protected DlIfcStructInfo dlIfcInfo = null;

    /**
     * Pairs one interface with one or more data links; an IPMP group master carries all member
     * data links, and the set drops duplicates while keeping insertion order.
     */
    static class DlIfc {
        public final Collection<NetworkDataLinkTgtComp> dlCol;
        public final NetworkInterfaceTgtComp            ifc;

        DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc) {
            this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>();
            this.dlCol.add(dl);
            this.ifc   = ifc;
        }

        DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc) {
            this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>(dl);
            this.ifc   = ifc;
        }
    }

    static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig {
        private String guid = null;
        private String name = null;
        NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address, String gateway, String declaredVlanId, String declaredPKey, String status, String friendlyName, String description) {
            super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId,
                  NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
            this.guid = guid;
            this.name = name;
        }
    }

    /**
     * Result of IPv4 preprocessing: IPv4 interfaces with their CIDR, IPv6 interfaces with their
     * address string, and, only when ibGuidProblem is set, the collected IPv4 pairs, otherwise
     * null.
     */
    static class DlIfcStructInfo {
        Map<DlIfc, CIDR> dlIfcMap;
        Map<DlIfc, String> i6DlIfcMap;
        Collection<DlIfc> ibDlIfcs;

        private DlIfcStructInfo(Map<DlIfc, CIDR> dlIfcMap, Map<DlIfc, String> i6DlIfcMap, Collection<DlIfc> ibDlIfcs) {
            this.dlIfcMap = dlIfcMap;
            this.i6DlIfcMap = i6DlIfcMap;
            this.ibDlIfcs = ibDlIfcs;
        }
    }

    public ManageableEntity[] createOrUpdateNetworks() throws Exception {
        try {
            init();
        } catch (TypeNotPresentException e) {
            return new ManageableEntity [] {};
        } finally {
            // The JPA entity manager is cleared whether init succeeds, fails or throws
            // TypeNotPresentException, so stale entities never carry into the lock and processing
            // steps.
            ctx.getTargetModelClient().getJpaEntityManager().clear();
        }

        String guid = me.getEntityGuid();
        EntityLock emLock = getLock(guid, ME_LOCK_MAP);
        Map<DlIfc, ManageableEntity> existingNets = new LinkedHashMap<DlIfc, ManageableEntity>();
        Map<DlIfc, NetworkConfig>    createdNets  = new LinkedHashMap<DlIfc, NetworkConfig>();
        Collection<DlIfc> deferredIfcs = new LinkedHashSet<DlIfc>();
        List<DlIfc> unmatchedIfc = new ArrayList<DlIfc>();

        synchronized(emLock) {
            if ("host".equals(me.getType())) {
                NetProcessStatus nps = getEntityNetProcessStatus();

                // A host proceeds only when it has no recorded status or its status is REFRESHED;
                // any other state means processing is already under way or finished, so it returns
                // an empty result.
                if ((null != nps) && !(null == nps || NetProcessState.REFRESHED.equals(nps.state))) {
                    return new ManageableEntity [] {};
                }

                /* update the in-process flag on the host */
                tagNetworkProcessingStarted(me);
                emLock.time  = System.currentTimeMillis();
                emLock.nps   = new NetProcessStatus(NetProcessState.STARTED, emLock.time);
            }
            else { /* asset */
                Thread currThr = Thread.currentThread();

                // An asset proceeds only when this thread owns the entity lock; a lock created by
                // getLock for another thread, or released with a null owner after a run, makes the
                // asset give up with an empty result.
                if (!currThr.equals(emLock.owner)) {
                /* host obtained the lock; give up the asset and
                   hope it will be picked up (again) later!
                */
                    return new ManageableEntity [] {};
                }

                /* update the in-process flag on the asset */
                tagNetworkProcessingStarted(me);
                emLock.time  = System.currentTimeMillis();
                emLock.nps   = new NetProcessStatus(NetProcessState.STARTED, emLock.time);
            }
        }

        try {
            dlIfcInfo = preProcessIpv4Interfaces(ifcMap, ipmpMap, dlMap, devMap); // infiniband MacAddr vs GUID

            Map<DlIfc, CIDR>   dlIfcMap   = dlIfcInfo.dlIfcMap;
            Map<DlIfc, String> i6DlIfcMap = dlIfcInfo.i6DlIfcMap;

            if (null != dlIfcInfo.ibDlIfcs) {
                this.ibIfcCol = dlIfcInfo.ibDlIfcs;
            }

            preProcessIpv6Interfaces(ifcMap, ipmpMap, dlMap, devMap, i6DlIfcMap);

            Map<DlIfc, List<NetworkConfig>> ifcNets = new LinkedHashMap<DlIfc, List<NetworkConfig>>();
            List<NetworkConfig> nets = new ArrayList<NetworkConfig>();

            processIPv4Interfaces(ifcNets, dlIfcMap, unmatchedIfc, nets, existingNets, createdNets, deferredIfcs);
            processIPv6Interfaces(ifcNets, i6DlIfcMap, unmatchedIfc, nets, existingNets, createdNets);
        }
        finally {
            // The completed tag and the COMPLETED state are always set, even when preprocessing
            // throws, so a failed run does not leave the entity marked STARTED; clearing the owner
            // means a later asset call on this lock returns early until a new owner is set.
            tagNetworkProcessingCompleted(me);

            synchronized(emLock) {
                emLock.time  = System.currentTimeMillis();
                emLock.owner = null;
                emLock.nps   = new NetProcessStatus(NetProcessState.COMPLETED, emLock.time);
            }
        }

        TargetModelClient tmc = ctx.getTargetModelClient();
        String deferredStr = tmc.getSiTargetProperty(me, "oracle_si.net.deferred.info");

        // The deferred property is removed only when it exists and this run deferred no
        // interfaces; when interfaces were deferred it is left in place.
        if (null != deferredStr && deferredIfcs.isEmpty()) {
            tmc.removeSiTargetProperty(me, "oracle_si.net.deferred.info");
        }

        Map<DlIfc, NetworkConfig> existMap = NetworkDBHelper.buildExistingIfcNetMap(ctx.getConnection(), existingNets);

        processNetworksAndAsset(createdNets, existMap, deferredIfcs);

        Collection<ManageableEntity> nets = new ArrayList<ManageableEntity>();

        // Existing networks are deduplicated by name, since several interfaces can map to the same
        // network entity; the first one seen wins because the sets keep insertion order.
        if (!existingNets.isEmpty()) {
            Set<String> netNames = new LinkedHashSet<String>();
            for (ManageableEntity netMe : existingNets.values()) {
                if (!netNames.contains(netMe.getName())) {
                    netNames.add(netMe.getName());
                    nets.add(netMe);
                }
            }
        }

        // Created networks are deduplicated by address string, the IPv4 address first and the IPv6
        // address otherwise; a config with neither address is dropped.
        if (!createdNets.isEmpty()) {
            Set<String> netCidrs = new LinkedHashSet<String>();
            Collection<ManageableEntity> creNets = new ArrayList<ManageableEntity>();
            for (NetworkConfig cfg : createdNets.values()) {
                String  ipAddr = cfg.getIpv4Address();
                if (null == ipAddr) {
                    ipAddr = cfg.getIpv6Address();
                }
                if (null != ipAddr && !netCidrs.contains(ipAddr)) {
                    netCidrs.add(ipAddr);
                    creNets.add(getNetworkManageableEntity(cfg));
                }
            }
            if (!creNets.isEmpty()) {
                nets.addAll(creNets);
            }
        }

        return nets.toArray(new ManageableEntity [nets.size()]);
    }

    /**
     * processDeferred reprocesses deferred entities: all of them when no entity
     * is set, or those whose deferred CIDRs lie within the current network entity.
     */
    public void processDeferred() throws SQLException, InvalidEntityException {
        Collection<ManageableEntity> defMes = new LinkedHashSet<ManageableEntity>();

        if (null == me) {
            Map<ManageableEntity, String> deferredMes = getDeferredMes(ctx.getConnection());
            if (!deferredMes.isEmpty()) {
                defMes = deferredMes.keySet();
            }
        }
        else if ("oracle_si_network".equals(me.getType())) {
            oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig nc = getNetworkConfig(me);

            boolean isIpv4  = true;
            String  ipAddr  = nc.getIpv4Address();
            if (null == ipAddr) {
                ipAddr = nc.getIpv6Address();
                isIpv4 = false;
            }

            // Only IPv4 networks are matched against deferred entities; an IPv6 network returns
            // here without reprocessing anything.
            CIDR netCIDR = (isIpv4)? new CIDR(ipAddr) : null;

            if (null == netCIDR) {
                return;
            }

            String netMask = netCIDR.getNetmaskAddr();

            Map<ManageableEntity, String> deferredMes = getDeferredMes(ctx.getConnection());
            for (Map.Entry<ManageableEntity, String> e : deferredMes.entrySet()) {
                DeferredInfo di = DeferredInfo.decode(e.getValue(), ctx.getLogger());
                if (null != di) {
                    for (CIDR c : di.cidrSet) {
                        // A deferred CIDR matches only when it has the same netmask as this
                        // network and lies inside it, so a wider or narrower subnet at the same
                        // base is not picked up.
                        if (netMask.equals(c.getNetmaskAddr()) && netCIDR.contains(c)) {
                            defMes.add(e.getKey());
                        }
                    }
                }
            }
        }

        NetworkHelper.processDeferred(ctx, defMes, null);
    }

    /**
     * processDeferred
     * @param defMes the deferred entities to refresh/recalculate networks for.
     *        Nothing is done if it is empty and netMes is null.
     * @param netMes network entities; if not null, the deferred entities whose
     *        deferred CIDRs match the IPv4 addresses of these networks replace
     *        defMes when any are found.
     */
    public static void processDeferred(SiEventProcessContext ctx, Collection<ManageableEntity> defMes, ManageableEntity[] netMes) {
        // With no deferred entities and no networks to match against there is nothing to do.
        if (defMes.isEmpty() && null == netMes) {
            return;
        }

        if (null != netMes) {
            NetworkHelper nh = new NetworkHelper(ctx, null);

            Set<CIDR> cidrs = new LinkedHashSet<CIDR>();
            for (ManageableEntity me : netMes) {
                try {
                   oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig cfg = nh.getNetworkConfig(me);
                   String ipAddr = cfg.getIpv4Address();
                   if (null != ipAddr) {
                       cidrs.add(new CIDR(ipAddr));
                   }
                }
                catch (InvalidEntityException e) {
                    ctx.getLogger().log(Level.INFO, "failed to access the ip address. " + e.getMessage());
                }
            }

            Collection<ManageableEntity> deferredMes = new LinkedHashSet<ManageableEntity>();
            try {
                Map<ManageableEntity, String> defMap = NetworkHelper.getDeferredMes(ctx.getConnection());
                for (Map.Entry<ManageableEntity, String> ent : defMap.entrySet()) {
                    DeferredInfo dInfo = DeferredInfo.decode(ent.getValue(), ctx.getLogger());
                    Set<CIDR> cidrSet  = dInfo.cidrSet;
                    for (CIDR c : cidrSet) {
                        // Matching here is exact CIDR equality, unlike the netmask-and-contains
                        // test used by the instance method.
                        if (cidrs.contains(c)) {
                            deferredMes.add(ent.getKey());
                        }
                    }
                }

                // The matched entities replace the given ones only when at least one matched;
                // otherwise the caller's defMes are processed unchanged.
                if (!deferredMes.isEmpty()) {
                    defMes = deferredMes;
                }
            } catch (SQLException e) {
                ctx.getLogger().log(Level.INFO, "++++> DEFERRED PROCESSING - failed to obtain deferred list; " + e.getMessage());
            }
        }

        long startTime = System.currentTimeMillis();
        ctx.getLogger().log(Level.INFO, "++++> DEFERRED PROCESSING - BEGIN - START (ms): " + startTime);

        int numSuccess = 0;
        int numFail    = 0;

        // Each entity runs in its own helper and failures are logged and counted, so one failing
        // entity does not stop the others.
        for (ManageableEntity defMe : defMes) {
            long startProcTime = System.currentTimeMillis();
            String tgtName = defMe.getType() + ':' + defMe.getName();
            ctx.getLogger().log(Level.INFO, "----> DEFERRED PROCESSING - BEGIN: " + startProcTime + "; tgt: " + tgtName);

            NetworkHelper nh = new NetworkHelper(ctx, defMe);
            try {
                nh.createOrUpdateNetworks();
                numSuccess++;
                long endProcTime = System.currentTimeMillis();
                ctx.getLogger().log(Level.INFO, "----> DEFERRED PROCESSING - SUCCESS: ; elapsed: " + (endProcTime - startProcTime) + "; tgt: " + tgtName);
            }
            catch (Exception f) {
                long endProcTime = System.currentTimeMillis();
                numFail++;
                ctx.getLogger().log(Level.INFO, "----> DEFERRED PROCESSING - FAILURE: ; elapsed: " + (endProcTime - startProcTime) + "; tgt: " + tgtName + "; Exception: " + f.getMessage());
                ctx.getLogger().log(Level.FINE, "failed to reprocess deferred entity " + defMe);
            }
        }

        long endTime = System.currentTimeMillis();
        ctx.getLogger().log(Level.INFO, "++++> DEFERRED PROCESSING - COMPLETION: ; elapsed: " + (endTime - startTime) + "; n_succ: " + numSuccess + "; n_fail: " + numFail);
    }

    /**
     * preProcessIpv4Interfaces performs the processing necessary to correlate DataLink components with Interface components
     * @param ifcMap maps interface name to NetworkInterfaceTgtComp
     * @param ipmpMap maps group name to NetworkInterfaceTgtComp list
     * @param dlMap maps data link name to NetworkDataLinkTgtComp
     * @param devMap maps unqualified interface name to NetworkDataLinkTgtComp
     * @return a DlIfcStructInfo holding the DlIfc to IPv4 CIDR map, the DlIfc to IPv6 address map
     *         and, when ibGuidProblem is set, the collected IPv4 DlIfcs
     */

    private DlIfcStructInfo preProcessIpv4Interfaces(
        Map<String, List<NetworkInterfaceTgtComp>> ifcMap,
        Map<String, List<NetworkInterfaceTgtComp>> ipmpMap,
        Map<String, NetworkDataLinkTgtComp> dlMap,
        Map<String, List<NetworkDataLinkTgtComp>> devMap
    ) throws UnknownHostException, Exception {

        Map<DlIfc, CIDR> dlIfcMap = new LinkedHashMap<DlIfc, CIDR>();
        Map<DlIfc, String> i6DlIfcMap = new LinkedHashMap<DlIfc, String>();

        Set<DlIfc> ibIfcSet = null;
        if (ibGuidProblem) {
            ibIfcSet = new LinkedHashSet<DlIfc>();
        }

        DlIfcStructInfo retVal = new DlIfcStructInfo(dlIfcMap, i6DlIfcMap, ibIfcSet);

        for (List<NetworkInterfaceTgtComp> ifcs : ifcMap.values()) {
            for (NetworkInterfaceTgtComp ifc : ifcs) {
                String ipAddr = ifc.getIPAddress();
                // Interfaces without a valid global address are skipped before any mapping.
                if (!NetworkUtils.isValidGlobalIpAddress(ipAddr)) {
                    continue;
                }

                String name = ifc.getInterfaceName();
                // Anything after a colon is dropped so a Linux virtual interface such as eth0:1
                // maps to its base device eth0.
                int colon = name.indexOf(':');
                if (-1 != colon) {
                    name = name.substring(0, colon);
                }

                if (NetworkUtils.isIPv6Address(ipAddr)) {
                    try {
                        Inet6Address i6Addr = NetworkUtils.getInet6Address(ipAddr);
                        // An IPv4-compatible IPv6 address is rewritten to its host address form so
                        // the IPv4 check below can treat it as IPv4; a parse failure is only
                        // logged and the original string is kept.
                        if (i6Addr.isIPv4CompatibleAddress()) {
                            InetAddress iAdd = InetAddress.getByName(ipAddr);
                            ipAddr = iAdd.getHostAddress();
                        }
                    }
                    catch (Exception e) {
                        ctx.getLogger().log(Level.FINE, "caught exception while evaluating Inet6Address " + e.getMessage());
                    }
                }

                if (NetworkUtils.isIPv4Address(ipAddr)) {
                    // An IPv4 interface without a subnet mask cannot produce a CIDR, so it is
                    // skipped.
                    if (null == ifc.getSubnetMask()) {
                        ctx.getLogger().log(Level.FINE, "null netMask; skipping interface " + ifc.getInterfaceName());
                        continue;
                    }
                    Inet4Address addr = NetworkUtils.getInet4Address(NetworkUtils.getInetAddress(ipAddr));
                    CIDR cidr = new CIDR(addr, NetworkUtils.getIPv4BitMaskValue(ifc.getSubnetMask()));

                    if (isIpmpGroupMaster(name, ifc, ipmpMap)) {
                        boolean isIBIfc = false;

                        /*
                         * this is a Group Master; use the mapping list
                         * to map group member to parent.
                         */
                        List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();

                        // Members are looked up by the interface's IPMP group, whereas the IPv6
                        // branch looks them up by interface name.
                        List<NetworkInterfaceTgtComp> mems = ipmpMap.get(ifc.getIPMPGroup());

                        if (null != mems) {
                            for (NetworkInterfaceTgtComp mem : mems) {
                                String memName = mem.getInterfaceName();

                                 /* compensate for Linux virtual IP interface */
                                 colon = memName.indexOf(':');
                                 if (-1 != colon) {
                                    memName = memName.substring(0, colon);
                                 }

                                 // A member is matched first by its data link name and, failing
                                 // that, by every data link listed for that device name.
                                 NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);
                                 if (null != dlInfo) {
                                     dlList.add(dlInfo);
                                     if (ibGuidProblem) {
                                         // This assignment overwrites the flag for each member, so
                                         // only the last member matched through dlMap decides it;
                                         // the devMap path below only sets it while it is still
                                         // false.
                                         isIBIfc = NetworkConstants.MediaType.INFINIBAND.getValue().equals(dlInfo.getMediaType());
                                     }
                                 }
                                 else {
                                     List<NetworkDataLinkTgtComp> dlist = devMap.get(memName);
                                     if (null != dlist) {
                                         for (NetworkDataLinkTgtComp dl : dlist) {
                                             dlList.add(dl);
                                             if (ibGuidProblem && !isIBIfc) {
                                                 isIBIfc = NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType());
                                             }
                                         }
                                     }
                                 }
                            }
                        }

                        // A group master with no matched member data links produces no entry.
                        if (!dlList.isEmpty()) {
                            DlIfc dlIfc = new DlIfc(dlList, ifc);
                            dlIfcMap.put(dlIfc, cidr);
                            if (null != ibIfcSet) {
                                ibIfcSet.add(dlIfc);
                            }
                        }
                    }
                    else {
                        NetworkDataLinkTgtComp dlInfo = dlMap.get(name);

                        if (null != dlInfo) {
                            DlIfc dlIfc = new DlIfc(dlInfo, ifc);
                            dlIfcMap.put(dlIfc, cidr);
                            if (null != ibIfcSet) {
                                ibIfcSet.add(dlIfc);
                            }
                        }
                        else {
                            List<NetworkDataLinkTgtComp> dlist = devMap.get(name);
                            if (null != dlist) {
                                // Without a direct data link, one entry is created per data link
                                // on the device, all sharing the same interface and CIDR.
                                for (NetworkDataLinkTgtComp dl : dlist) {
                                    DlIfc dlIfc = new DlIfc(dl, ifc);
                                    dlIfcMap.put(dlIfc, cidr);
                                    if (null != ibIfcSet) {
                                        ibIfcSet.add(dlIfc);
                                    }
                                }
                            }
                        }
                    }
                }
                else if (NetworkUtils.isIPv6Address(ipAddr)) {
                    Inet6Address netAddr = NetworkUtils.getInet6Address(ipAddr);
                    String netAddrStr = netAddr.getHostAddress();

                    // The prefix length after the slash, if any, is kept on the normalized
                    // address, for example "fe80::1/64" keeps "/64".
                    int slash = ipAddr.indexOf('/');
                    if (-1 != slash) {
                        netAddrStr = netAddrStr + ipAddr.substring(slash);
                    }

                    if (isIpmpGroupMaster(name, ifc, ipmpMap)) {
                        /* ipmp parent is not present in data link map - need to handle mapping for group name */
                        List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();

                        List<NetworkInterfaceTgtComp> mems = ipmpMap.get(name);
                        // mems is not null-checked here, unlike the IPv4 branch.
                        for (NetworkInterfaceTgtComp mem : mems) {
                            String memName = mem.getInterfaceName();

                            /* compensate for virtual IP interface */
                            colon = memName.indexOf(':');
                            if (-1 != colon) {
                                memName = memName.substring(0, colon);
                            }

                            NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);

                            if (null != dlInfo) {
                                dlList.add(dlInfo);
                            }
                            else {
                                List<NetworkDataLinkTgtComp> dlist = devMap.get(memName);
                                if (null != dlist) {
                                    for (NetworkDataLinkTgtComp dl : dlist) {
                                        dlList.add(dl);
                                    }
                                }
                            }
                        }

                        if (!dlList.isEmpty()) {
                            i6DlIfcMap.put(new DlIfc(dlList, ifc), netAddrStr);
                        }
                    }
                    else {
                        NetworkDataLinkTgtComp dlInfo = dlMap.get(name);

                        if (null != dlInfo) {
                            i6DlIfcMap.put(new DlIfc(dlInfo, ifc), netAddrStr);
                        }
                        else {
                            List<NetworkDataLinkTgtComp> dlist = devMap.get(name);

                            if (null != dlist) {
                                for (NetworkDataLinkTgtComp dl : dlist) {
                                    i6DlIfcMap.put(new DlIfc(dl, ifc), netAddrStr);
                                }
                            }
                        }
                    }
                }
            }
        }

        return retVal;
    }
}
