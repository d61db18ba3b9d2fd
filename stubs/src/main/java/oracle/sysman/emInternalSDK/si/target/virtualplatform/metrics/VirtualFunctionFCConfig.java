// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionFCConfig {
    public VirtualFunctionFCConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.BandwidthPercent getBandwidthPercent() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.BandwidthPercent(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getNodeWwn() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricVirtualFunctionConfig getParentMetricVirtualFunctionConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricVirtualFunctionConfig(); }
    public java.lang.String getPortWwn() { return null; }
}
