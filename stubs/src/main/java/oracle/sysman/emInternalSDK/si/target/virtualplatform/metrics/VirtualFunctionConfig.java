// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionConfig {
    public VirtualFunctionConfig() {}
    public java.util.List getChildMetricVirtualFunctionEthConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List getChildMetricVirtualFunctionFCConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig getParentMetricIoDeviceConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig(); }
}
