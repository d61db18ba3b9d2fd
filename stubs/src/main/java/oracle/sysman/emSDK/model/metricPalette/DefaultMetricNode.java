// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette;

public class DefaultMetricNode extends oracle.sysman.emSDK.model.metricPalette.MetricNode {
    public DefaultMetricNode() {}
    public DefaultMetricNode(java.lang.String i_metricNodeLabel, boolean i_isFolder, java.lang.String i_metricNodeId) {}
    public java.lang.Object getMetricId() { return null; }
}
