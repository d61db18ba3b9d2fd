// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PhysicalFunctionConfig {
    private java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionEthConfig> childMetricPhysicalFunctionEthConfigList;
    private java.lang.Integer maxConfigVFs;
    private java.lang.String name;
    private java.lang.Integer numberOfPorts;
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig();
    public PhysicalFunctionConfig() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionEthConfig> getChildMetricPhysicalFunctionEthConfigList() { return childMetricPhysicalFunctionEthConfigList; }
    public java.lang.Integer getMaxConfigVFs() { return maxConfigVFs; }
    public java.lang.String getName() { return name; }
    public java.lang.Integer getNumberOfPorts() { return numberOfPorts; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig getParentMetricIoDeviceConfig() { return parentMetricIoDeviceConfig; }
    public void setChildMetricPhysicalFunctionEthConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionEthConfig> childMetricPhysicalFunctionEthConfigList) { this.childMetricPhysicalFunctionEthConfigList = childMetricPhysicalFunctionEthConfigList; }
    public void setMaxConfigVFs(java.lang.Integer maxConfigVFs) { this.maxConfigVFs = maxConfigVFs; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setNumberOfPorts(java.lang.Integer numberOfPorts) { this.numberOfPorts = numberOfPorts; }
    public void setParentMetricIoDeviceConfig(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig) { this.parentMetricIoDeviceConfig = parentMetricIoDeviceConfig; }
}
