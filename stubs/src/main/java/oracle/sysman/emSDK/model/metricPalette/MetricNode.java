// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette;

public class MetricNode {
    public MetricNode() {}
    public java.util.List<oracle.sysman.emSDK.model.metricPalette.MetricNode> getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.String getLabel() { return null; }
    public boolean isFolder() { return false; }
}
