// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, two with the same name and type are equal, and it does no other work.
package oracle.sysman.emSDK.targetData;

public class TargetKey {
    private java.lang.String targetName;
    private java.lang.String targetType;
    public TargetKey() {}
    public TargetKey(java.lang.String targetName, java.lang.String targetType) { this.targetName = targetName; this.targetType = targetType; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    /** One target is one name and type (020's DiscExt1Model looks keys up in lists, 021's FADiscPFInfoUtil keeps them in maps). */
    @Override
    public boolean equals(java.lang.Object o) {
        return o instanceof TargetKey && java.util.Objects.equals(targetName, ((TargetKey) o).targetName) && java.util.Objects.equals(targetType, ((TargetKey) o).targetType);
    }
    @Override
    public int hashCode() { return java.util.Objects.hash(targetName, targetType); }
}
