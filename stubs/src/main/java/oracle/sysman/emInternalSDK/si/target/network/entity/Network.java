// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.network.entity;

public class Network extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Network() {}
    public oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig getNetworkConfig() { return loaded("NetworkConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership> getNetworkPhysAddrMembershipList() { return loaded("NetworkPhysAddrMembershipList", new java.util.ArrayList<>()); }
}
