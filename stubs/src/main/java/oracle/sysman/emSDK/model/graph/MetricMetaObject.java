// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.graph;

public class MetricMetaObject {
    public MetricMetaObject() {}
    public boolean getInitialized() { return false; }
    public java.lang.String getTargetDisplayName() { return null; }
    public java.lang.String getTargetName() { return null; }
}
