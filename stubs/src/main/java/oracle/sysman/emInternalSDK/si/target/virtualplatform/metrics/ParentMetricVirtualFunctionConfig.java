// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ParentMetricVirtualFunctionConfig {
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig();
    public ParentMetricVirtualFunctionConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig getParentMetricIoDeviceConfig() { return parentMetricIoDeviceConfig; }
    public void setParentMetricIoDeviceConfig(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig parentMetricIoDeviceConfig) { this.parentMetricIoDeviceConfig = parentMetricIoDeviceConfig; }
}
