// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PhysicalFunctionConfig {
    public PhysicalFunctionConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ChildMetricPhysicalFunctionEthConfigList getChildMetricPhysicalFunctionEthConfigList() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ChildMetricPhysicalFunctionEthConfigList(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxConfigVFs getMaxConfigVFs() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxConfigVFs(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.NumberOfPorts getNumberOfPorts() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.NumberOfPorts(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig getParentMetricIoDeviceConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig(); }
}
