// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.network.metrics;

public class NetworkPhysAddrMembership {
    private java.lang.Object networkId;
    private java.lang.String ipAddress;
    private java.lang.String physicalAddress;
    public NetworkPhysAddrMembership() {}
    public NetworkPhysAddrMembership(java.lang.Object guid, java.lang.String ipAddr, java.lang.String physAddr, java.lang.Object a3, java.lang.Object a4) { this.networkId = guid; this.ipAddress = ipAddr; this.physicalAddress = physAddr; }
    public java.lang.Object getEntityName() { return null; }
    public java.lang.Object getEntityType() { return null; }
    public java.lang.String getIpAddress() { return ipAddress; }
    public java.lang.Object getNetworkId() { return networkId; }
    public java.lang.String getPhysicalAddress() { return physicalAddress; }
}
