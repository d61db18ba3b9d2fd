// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with or the columns set on it (as the entity manager loads the metric row) and gives them back (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.network.metrics;

public class NetworkPhysAddrMembership {
    private java.lang.Object networkId;
    private java.lang.String ipAddress;
    private java.lang.String physicalAddress;
    private java.lang.Object entityType;
    private java.lang.Object entityName;
    public NetworkPhysAddrMembership() {}
    public NetworkPhysAddrMembership(java.lang.Object guid, java.lang.String ipAddr, java.lang.String physAddr, java.lang.Object entityType, java.lang.Object entityName) { this.networkId = guid; this.ipAddress = ipAddr; this.physicalAddress = physAddr; this.entityType = entityType; this.entityName = entityName; }
    public java.lang.Object getEntityName() { return entityName; }
    public java.lang.Object getEntityType() { return entityType; }
    public java.lang.String getIpAddress() { return ipAddress; }
    public java.lang.Object getNetworkId() { return networkId; }
    public java.lang.String getPhysicalAddress() { return physicalAddress; }
    public void setEntityName(java.lang.Object entityName) { this.entityName = entityName; }
    public void setEntityType(java.lang.Object entityType) { this.entityType = entityType; }
    public void setIpAddress(java.lang.String ipAddress) { this.ipAddress = ipAddress; }
    public void setNetworkId(java.lang.Object networkId) { this.networkId = networkId; }
    public void setPhysicalAddress(java.lang.String physicalAddress) { this.physicalAddress = physicalAddress; }
}
