// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionFCConfig {
    private java.lang.Double bandwidthPercent;
    private java.lang.String name;
    private java.lang.String nodeWwn;
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricVirtualFunctionConfig parentMetricVirtualFunctionConfig = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricVirtualFunctionConfig();
    private java.lang.String portWwn;
    public VirtualFunctionFCConfig() {}
    public java.lang.Double getBandwidthPercent() { return bandwidthPercent; }
    public java.lang.String getName() { return name; }
    public java.lang.String getNodeWwn() { return nodeWwn; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricVirtualFunctionConfig getParentMetricVirtualFunctionConfig() { return parentMetricVirtualFunctionConfig; }
    public java.lang.String getPortWwn() { return portWwn; }
    public void setBandwidthPercent(java.lang.Double bandwidthPercent) { this.bandwidthPercent = bandwidthPercent; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setNodeWwn(java.lang.String nodeWwn) { this.nodeWwn = nodeWwn; }
    public void setParentMetricVirtualFunctionConfig(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricVirtualFunctionConfig parentMetricVirtualFunctionConfig) { this.parentMetricVirtualFunctionConfig = parentMetricVirtualFunctionConfig; }
    public void setPortWwn(java.lang.String portWwn) { this.portWwn = portWwn; }
}
