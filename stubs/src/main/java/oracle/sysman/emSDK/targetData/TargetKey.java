// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.targetData;

public class TargetKey {
    public TargetKey() {}
    public TargetKey(java.lang.String a0, java.lang.String a1) {}
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
