// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class DiskServiceConfig {
    public DiskServiceConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig> getChildMetricDiskServiceBindingsConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.String getDevicePath() { return null; }
    public java.lang.String getMPGroup() { return null; }
    public java.lang.String getOptions() { return null; }
    public java.lang.Object getServiceName() { return null; }
    public java.lang.Object getVolumeName() { return null; }
}
