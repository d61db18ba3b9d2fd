// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class IoDeviceConfig {
    private java.util.List childMetricPhysicalFunctionConfigList = new java.util.ArrayList<>();
    private java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionConfig> childMetricVirtualFunctionConfigList = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DeviceClass deviceClass;
    private java.lang.String devicePath;
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig.DeviceType deviceType;
    private java.lang.String guest;
    private java.lang.String name;
    private java.lang.String parentName;
    private java.lang.Object status;
    public IoDeviceConfig() {}
    public java.util.List getChildMetricPhysicalFunctionConfigList() { return childMetricPhysicalFunctionConfigList; }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionConfig> getChildMetricVirtualFunctionConfigList() { return childMetricVirtualFunctionConfigList; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DeviceClass getDeviceClass() { return deviceClass; }
    public java.lang.String getDevicePath() { return devicePath; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig.DeviceType getDeviceType() { return deviceType; }
    public java.lang.String getGuest() { return guest; }
    public java.lang.String getName() { return name; }
    public java.lang.String getParentName() { return parentName; }
    public java.lang.Object getStatus() { return status; }
    public enum DeviceType {
        VF;
    }
    public void setChildMetricPhysicalFunctionConfigList(java.util.List childMetricPhysicalFunctionConfigList) { this.childMetricPhysicalFunctionConfigList = childMetricPhysicalFunctionConfigList; }
    public void setChildMetricVirtualFunctionConfigList(java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionConfig> childMetricVirtualFunctionConfigList) { this.childMetricVirtualFunctionConfigList = childMetricVirtualFunctionConfigList; }
    public void setDeviceClass(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DeviceClass deviceClass) { this.deviceClass = deviceClass; }
    public void setDevicePath(java.lang.String devicePath) { this.devicePath = devicePath; }
    public void setDeviceType(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig.DeviceType deviceType) { this.deviceType = deviceType; }
    public void setGuest(java.lang.String guest) { this.guest = guest; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setParentName(java.lang.String parentName) { this.parentName = parentName; }
    public void setStatus(java.lang.Object status) { this.status = status; }
}
