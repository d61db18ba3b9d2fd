// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector;

public class VTTargetSelectorTarget {
    private java.lang.String targetGuid;
    private java.lang.String targetName;
    private java.lang.String targetType;
    public VTTargetSelectorTarget() {}
    public java.lang.String getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setTargetGuid(java.lang.String tgtGuid) { this.targetGuid = tgtGuid; }
    public void setTargetName(java.lang.String tgtName) { this.targetName = tgtName; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
