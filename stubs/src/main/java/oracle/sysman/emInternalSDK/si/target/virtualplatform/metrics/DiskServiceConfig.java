// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class DiskServiceConfig {
    private java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig> childMetricDiskServiceBindingsConfigList = new java.util.ArrayList<>();
    private java.lang.String devicePath;
    private java.lang.String mPGroup;
    private java.lang.String options;
    private java.lang.Object serviceName;
    private java.lang.Object volumeName;
    public DiskServiceConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig> getChildMetricDiskServiceBindingsConfigList() { return childMetricDiskServiceBindingsConfigList; }
    public java.lang.String getDevicePath() { return devicePath; }
    public java.lang.String getMPGroup() { return mPGroup; }
    public java.lang.String getOptions() { return options; }
    public java.lang.Object getServiceName() { return serviceName; }
    public java.lang.Object getVolumeName() { return volumeName; }
    public void setChildMetricDiskServiceBindingsConfigList(java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig> childMetricDiskServiceBindingsConfigList) { this.childMetricDiskServiceBindingsConfigList = childMetricDiskServiceBindingsConfigList; }
    public void setDevicePath(java.lang.String devicePath) { this.devicePath = devicePath; }
    public void setMPGroup(java.lang.String mPGroup) { this.mPGroup = mPGroup; }
    public void setOptions(java.lang.String options) { this.options = options; }
    public void setServiceName(java.lang.Object serviceName) { this.serviceName = serviceName; }
    public void setVolumeName(java.lang.Object volumeName) { this.volumeName = volumeName; }
}
