// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.util;

public class Target {
    public Target() {}
    private java.lang.String targetName;
    private java.lang.String targetType;
    public Target(java.lang.String a0, java.lang.String hypVMName) { this.targetName = a0; this.targetType = hypVMName; }
    public java.lang.String getSuggestedName() { return null; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }

    public boolean isIsNameAvailable() { return false; }
}
