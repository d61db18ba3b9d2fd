// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class TargetId {
    public TargetId() {}
    public TargetId(java.lang.String contextTargetType, java.lang.String contextTargetName) {}
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
