// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PhysicalFunctionConfig {
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ChildMetricPhysicalFunctionEthConfigList childMetricPhysicalFunctionEthConfigList = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ChildMetricPhysicalFunctionEthConfigList();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxConfigVFs maxConfigVFs = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxConfigVFs();
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.NumberOfPorts numberOfPorts = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.NumberOfPorts();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig();
    public PhysicalFunctionConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ChildMetricPhysicalFunctionEthConfigList getChildMetricPhysicalFunctionEthConfigList() { return childMetricPhysicalFunctionEthConfigList; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxConfigVFs getMaxConfigVFs() { return maxConfigVFs; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.NumberOfPorts getNumberOfPorts() { return numberOfPorts; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig getParentMetricIoDeviceConfig() { return parentMetricIoDeviceConfig; }
    public void setChildMetricPhysicalFunctionEthConfigList(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ChildMetricPhysicalFunctionEthConfigList childMetricPhysicalFunctionEthConfigList) { this.childMetricPhysicalFunctionEthConfigList = childMetricPhysicalFunctionEthConfigList; }
    public void setMaxConfigVFs(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxConfigVFs maxConfigVFs) { this.maxConfigVFs = maxConfigVFs; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setNumberOfPorts(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.NumberOfPorts numberOfPorts) { this.numberOfPorts = numberOfPorts; }
    public void setParentMetricIoDeviceConfig(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig) { this.parentMetricIoDeviceConfig = parentMetricIoDeviceConfig; }
}
