// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class IoDeviceConfig {
    public IoDeviceConfig() {}
    public java.util.List getChildMetricPhysicalFunctionConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionConfig> getChildMetricVirtualFunctionConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DeviceClass getDeviceClass() { return null; }
    public java.lang.String getDevicePath() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig.DeviceType getDeviceType() { return null; }
    public java.lang.String getGuest() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getParentName() { return null; }
    public java.lang.Object getStatus() { return null; }
    public enum DeviceType {
        VF;
    }
}
