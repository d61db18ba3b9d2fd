// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class MetricPaletteNode {
    private java.lang.String label;
    private java.util.ArrayList<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode> children = new java.util.ArrayList<>();
    public MetricPaletteNode() {}
    public MetricPaletteNode(java.lang.String label, boolean a1, java.lang.Object a2) { this.label = label; }
    public java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode> getChildren() { return (java.util.List<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode>) children; }
    public java.lang.Object getLabel() { return label; }
    public oracle.sysman.emSDK.model.metricPalette.v2.MetricId getMetricId() { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricId(); }
    public oracle.sysman.emSDK.model.metricPalette.v2.TargetId getTargetId() { return new oracle.sysman.emSDK.model.metricPalette.v2.TargetId(); }
    public void setChildQuery(oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode.ChildQuery a0) {}
    public void setChildren(java.util.ArrayList<oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode> children) { this.children = children; }
    public void setFolder(boolean a0) {}
    public void setMultiRowModel(oracle.sysman.emSDK.model.metricPalette.v2.MultiRowMetricModel a0) {}
    public interface ChildQuery {
    }
}
