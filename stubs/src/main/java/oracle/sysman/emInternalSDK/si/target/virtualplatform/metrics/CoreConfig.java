// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class CoreConfig {
    public CoreConfig() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreVcpuConfig> getChildMetricCoreVcpuConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Long getCoreID() { return null; }
    public java.lang.String getGuestName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IsCoreUsed getIsCoreUsed() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IsCoreUsed(); }
}
