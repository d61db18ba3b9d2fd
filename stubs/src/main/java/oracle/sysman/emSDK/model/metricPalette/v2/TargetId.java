// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class TargetId {
    private java.lang.String targetType;
    private java.lang.String targetName;
    public TargetId() {}
    public TargetId(java.lang.String contextTargetType, java.lang.String contextTargetName) { this.targetType = contextTargetType; this.targetName = contextTargetName; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
}
