// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class CoreConfig {
    private java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreVcpuConfig> childMetricCoreVcpuConfigList = new java.util.ArrayList<>();
    private java.lang.Long coreID;
    private java.lang.String guestName;
    private java.lang.Integer isCoreUsed;
    public CoreConfig() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreVcpuConfig> getChildMetricCoreVcpuConfigList() { return childMetricCoreVcpuConfigList; }
    public java.lang.Long getCoreID() { return coreID; }
    public java.lang.String getGuestName() { return guestName; }
    public java.lang.Integer getIsCoreUsed() { return isCoreUsed; }
    public void setChildMetricCoreVcpuConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreVcpuConfig> childMetricCoreVcpuConfigList) { this.childMetricCoreVcpuConfigList = childMetricCoreVcpuConfigList; }
    public void setCoreID(java.lang.Long coreID) { this.coreID = coreID; }
    public void setGuestName(java.lang.String guestName) { this.guestName = guestName; }
    public void setIsCoreUsed(java.lang.Integer isCoreUsed) { this.isCoreUsed = isCoreUsed; }
}
