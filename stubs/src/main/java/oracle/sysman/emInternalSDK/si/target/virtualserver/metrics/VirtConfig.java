// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; its VirtualizationType constants give their own name.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtConfig {
    public VirtConfig() {}
    public java.lang.String getGuestName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.IsVirtualPlatformManager getIsVirtualPlatformManager() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.IsVirtualPlatformManager(); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig.VirtualizationType getVirtualizationType() { return null; }
    public enum VirtualizationType {
        LDOM, ZONE;
        public java.lang.String getName() { return name(); }
    }
}
