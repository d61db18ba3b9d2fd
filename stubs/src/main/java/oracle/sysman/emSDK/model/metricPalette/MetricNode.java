// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the list of its children that it hands out, and does no other work.
package oracle.sysman.emSDK.model.metricPalette;

public class MetricNode {
    private final java.util.List<oracle.sysman.emSDK.model.metricPalette.MetricNode> children = new java.util.ArrayList<>();
    public MetricNode() {}
    public java.util.List<oracle.sysman.emSDK.model.metricPalette.MetricNode> getChildren() { return children; }
    public java.lang.String getLabel() { return null; }
    public boolean isFolder() { return false; }
}
