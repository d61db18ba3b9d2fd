// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionConfig {
    private java.util.List childMetricVirtualFunctionEthConfigList = new java.util.ArrayList<>();
    private java.util.List childMetricVirtualFunctionFCConfigList = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig();
    public VirtualFunctionConfig() {}
    public java.util.List getChildMetricVirtualFunctionEthConfigList() { return childMetricVirtualFunctionEthConfigList; }
    public java.util.List getChildMetricVirtualFunctionFCConfigList() { return childMetricVirtualFunctionFCConfigList; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig getParentMetricIoDeviceConfig() { return parentMetricIoDeviceConfig; }
    public void setChildMetricVirtualFunctionEthConfigList(java.util.List childMetricVirtualFunctionEthConfigList) { this.childMetricVirtualFunctionEthConfigList = childMetricVirtualFunctionEthConfigList; }
    public void setChildMetricVirtualFunctionFCConfigList(java.util.List childMetricVirtualFunctionFCConfigList) { this.childMetricVirtualFunctionFCConfigList = childMetricVirtualFunctionFCConfigList; }
    public void setParentMetricIoDeviceConfig(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig) { this.parentMetricIoDeviceConfig = parentMetricIoDeviceConfig; }
}
