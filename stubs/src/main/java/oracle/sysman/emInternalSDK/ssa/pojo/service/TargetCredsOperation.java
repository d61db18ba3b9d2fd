// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class TargetCredsOperation {
    private java.lang.String targetName;
    public TargetCredsOperation() {}
    public TargetCredsOperation(java.lang.String targetName, java.lang.String a1, java.lang.String credGUID) { this.targetName = targetName; }
    public java.lang.Object getTargetName() { return targetName; }
    public boolean isCredsValidationstatus() { return false; }
}
