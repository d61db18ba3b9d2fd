// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ParentMetricIoDeviceConfig {
    private java.lang.Object deviceClass;
    private java.lang.String devicePath;
    public ParentMetricIoDeviceConfig() {}
    public java.lang.Object getDeviceClass() { return deviceClass; }
    public java.lang.String getDevicePath() { return devicePath; }
    public void setDeviceClass(java.lang.Object deviceClass) { this.deviceClass = deviceClass; }
    public void setDevicePath(java.lang.String devicePath) { this.devicePath = devicePath; }
}
