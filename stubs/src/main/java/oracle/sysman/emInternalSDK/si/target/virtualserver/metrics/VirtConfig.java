// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null); its VirtualizationType constants give their own name.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtConfig {
    private java.lang.String guestName;
    private java.lang.Number isVirtualPlatformManager;
    private oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig.VirtualizationType virtualizationType;
    public VirtConfig() {}
    public java.lang.String getGuestName() { return guestName; }
    public java.lang.Number getIsVirtualPlatformManager() { return isVirtualPlatformManager; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig.VirtualizationType getVirtualizationType() { return virtualizationType; }
    public enum VirtualizationType {
        LDOM, ZONE;
        public java.lang.String getName() { return name(); }
    }
    public void setGuestName(java.lang.String guestName) { this.guestName = guestName; }
    public void setIsVirtualPlatformManager(java.lang.Number isVirtualPlatformManager) { this.isVirtualPlatformManager = isVirtualPlatformManager; }
    public void setVirtualizationType(oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig.VirtualizationType virtualizationType) { this.virtualizationType = virtualizationType; }
}
