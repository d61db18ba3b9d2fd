// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.networking.utils;

public class NetworkDBHelper {
    public NetworkDBHelper() {}
    public static boolean associationExists(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, java.lang.String assocType, oracle.sysman.emSDK.core.target.ManageableEntity srcEnt, oracle.sysman.emSDK.core.target.ManageableEntity dstEnt) { return false; }
    public static java.util.Map<java.lang.Object, oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig> buildExistingIfcNetMap(java.sql.Connection a0, java.util.Map<java.lang.Object, oracle.sysman.emSDK.core.target.ManageableEntity> existingNets) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp> getDataLinkInfo(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity me) { return new java.util.HashMap<>(); }
    public static java.util.Collection<java.lang.Object> getDeferredInfos(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, oracle.sysman.emSDK.core.target.ManageableEntity me) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static java.util.Collection<java.lang.Object> getDestAssociatesByGuid(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity ifcMe, java.lang.String a2, java.lang.String a3) { return new java.util.ArrayList<>(); }
    public static java.util.Collection<oracle.sysman.emSDK.core.target.ManageableEntity> getManageableEntitiesForType(java.sql.Connection a0, java.lang.String[] a1) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig> getMatchingNetworkConfigs(java.sql.Connection a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig> getMatchingNetworkConfigs(java.sql.Connection a0, java.lang.String ipv4Addr, java.lang.String ipv6Addr, java.lang.String physAddr) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership> getMatchingNetworkConnections(oracle.sysman.si.networking.utils.NetworkHelper a0, java.lang.String ipAddr, java.lang.String physAddr) { return new java.util.ArrayList<>(); }
    public static java.util.Map<oracle.sysman.emSDK.core.target.ManageableEntity, java.lang.String> getMePropValue(java.sql.Connection conn, java.lang.String a1, java.lang.String[] a2) { return new java.util.HashMap<>(); }
    public static java.util.Collection<java.lang.Object> getNetworkInterfacesAndCidr(oracle.sysman.si.networking.utils.NetworkHelper a0, oracle.sysman.emSDK.core.target.ManageableEntity me) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.target.ManageableEntity getNetworkManageableEntity(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, java.lang.String netGuid) throws java.sql.SQLException { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public static java.util.Collection<java.lang.Object> getNetworkMatchingCommonFabricAddrs(java.sql.Connection a0, java.lang.String physAddr, java.lang.String existPhysAddr) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.util.Collection<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership>> getPhysAddrMembers(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity me) { return new java.util.HashMap<>(); }
    public static java.util.List<java.lang.Object> getSourceAssociates(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity destMe, java.lang.String assocName) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.lang.Object> getTargetComponentInfo(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a2) { return new java.util.HashMap<>(); }
    public static void persistNetworkConfig(java.sql.Connection a0, oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig c, java.lang.String snapshotId) {}
    public static void persistNetworkPhysAddrConfig(java.sql.Connection a0, java.util.Collection<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership> addrMembers, java.lang.String snapshotId) {}
}
