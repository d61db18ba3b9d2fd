// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target); its parent is its physical server.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class VirtualPlatformTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public VirtualPlatformTarget() {}
    private oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget physicalServer;
    private java.lang.String graphiteClusterIdentifier;
    public VirtualPlatformTarget(java.lang.Object instanceOrName) { super(instanceOrName); }
    /** The type of its target instance; one made from a name only is of the virtual platform type (oracle_si_virtual_platform, as 246's AddVirtualPlatformTargetsCmd looks it up). */
    public java.lang.String getType() { return super.getType() != null ? super.getType() : "oracle_si_virtual_platform"; }
    public void addVirtualServer(oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget virtSvr) { virtualServers.add(virtSvr); }
    public java.lang.String getNimbulaId() { return nimbulaId; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent getParent() { return physicalServer == null ? null : new oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent(physicalServer); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServer getPhysicalServer() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServer(); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.StickToParent getStickToParent() { return stickToParent == null ? null : new oracle.sysman.emInternalSDK.vi.service.discovery.api.StickToParent(stickToParent); }
    public void setGraphiteClusterIdentifer(java.lang.String gid) { this.graphiteClusterIdentifier = gid; }
    public void setPhysicalServer(oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget physicalServer) { this.physicalServer = physicalServer; }
}
