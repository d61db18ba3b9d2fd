// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target); its parent is its virtual platform.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class VirtualServerTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public VirtualServerTarget() {}
    private java.lang.String tenant, ipAddress;
    private oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget virtualPlatform;
    public VirtualServerTarget(java.lang.Object tgtName) { super(tgtName); }
    /** The type of its target instance; one made from a name only is of the virtual server type (oracle_si_virtual_server, as 246's AddVirtualServerTargetsCmd looks it up). */
    public java.lang.String getType() { return super.getType() != null ? super.getType() : "oracle_si_virtual_server"; }
    public java.lang.String getNimbulaId() { return nimbulaId; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent getParent() { return virtualPlatform == null ? null : new oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent(virtualPlatform); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.StickToParent getStickToParent() { return stickToParent == null ? null : new oracle.sysman.emInternalSDK.vi.service.discovery.api.StickToParent(stickToParent); }
    public java.lang.String getTenant() { return tenant; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatform getVirtualPlatform() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatform(); }
    public void setIpAddress(java.lang.String ipAddress) { this.ipAddress = ipAddress; }
    public void setTenant(java.lang.String tenant) { this.tenant = tenant; }
    public void setVirtualPlatform(oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget virtualPlatform) { this.virtualPlatform = virtualPlatform; }
}
