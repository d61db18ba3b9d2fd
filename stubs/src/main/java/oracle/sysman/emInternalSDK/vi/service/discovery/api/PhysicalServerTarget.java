// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target); its parent is its cluster.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class PhysicalServerTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    private oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget cluster;
    private oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget virtualPlatform;
    private java.lang.String hostname, ipAddress, graphiteClusterIdentifier;
    public PhysicalServerTarget() {}
    public PhysicalServerTarget(java.lang.Object instanceOrName) { super(instanceOrName); }
    /** The type of its target instance; one made from a name only is of the physical server type (oracle_si_server, as 246's AddPhysicalServerTargetsCmd looks it up). */
    public java.lang.String getType() { return super.getType() != null ? super.getType() : "oracle_si_server"; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget getCluster() { return cluster; }
    public java.lang.String getHostname() { return hostname; }
    public java.lang.String getIlom_ip() { return null; }
    public java.lang.String getIpAddress() { return ipAddress; }
    public java.lang.String getNimbulaId() { return nimbulaId; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent getParent() { return cluster == null ? null : new oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent(cluster); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget getVirtualPlatform() { return virtualPlatform; }
    public void setCluster(oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget cluster) { this.cluster = cluster; }
    public void setGraphiteClusterIdentifer(java.lang.String gid) { this.graphiteClusterIdentifier = gid; }
    public void setHostname(java.lang.String hostname) { this.hostname = hostname; }
    public void setIpAddress(java.lang.String ipAddress) { this.ipAddress = ipAddress; }
    public void setVirtualPlatform(oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget virtPlatform) { this.virtualPlatform = virtPlatform; }
}
