// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.targetData;

public class TargetKey {
    private java.lang.String targetName;
    private java.lang.String targetType;
    public TargetKey() {}
    public TargetKey(java.lang.String a0, java.lang.String a1) { this.targetName = a0; this.targetType = a1; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
}
