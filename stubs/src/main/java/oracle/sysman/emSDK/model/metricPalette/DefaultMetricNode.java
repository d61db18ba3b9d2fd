// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.model.metricPalette;

public class DefaultMetricNode extends oracle.sysman.emSDK.model.metricPalette.MetricNode {
    public DefaultMetricNode() {}
    private java.lang.String label;
    private boolean folder;
    private java.lang.String metricId;
    public DefaultMetricNode(java.lang.String i_metricNodeLabel, boolean i_isFolder, java.lang.String i_metricNodeId) { this.label = i_metricNodeLabel; this.folder = i_isFolder; this.metricId = i_metricNodeId; }
    public java.lang.String getLabel() { return label; }
    public boolean isFolder() { return folder; }
    public java.lang.String getMetricId() { return metricId; }
}
