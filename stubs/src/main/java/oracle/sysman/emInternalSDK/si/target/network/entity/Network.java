// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.network.entity;

public class Network extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Network() {}
    public oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig getNetworkConfig() { return new oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership> getNetworkPhysAddrMembershipList() { return new java.util.ArrayList<>(); }
}
