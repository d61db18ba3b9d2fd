// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.network.metrics;

public class NetworkPhysAddrMembership {
    public NetworkPhysAddrMembership() {}
    public NetworkPhysAddrMembership(java.lang.Object guid, java.lang.String ipAddr, java.lang.String physAddr, java.lang.Object a3, java.lang.Object a4) {}
    public java.lang.Object getEntityName() { return null; }
    public java.lang.Object getEntityType() { return null; }
    public java.lang.String getIpAddress() { return null; }
    public java.lang.Object getNetworkId() { return null; }
    public java.lang.String getPhysicalAddress() { return null; }
}
