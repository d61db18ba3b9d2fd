// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class TargetCredsOperation {
    public TargetCredsOperation() {}
    public TargetCredsOperation(java.lang.String a0, java.lang.String a1, java.lang.String credGUID) {}
    public java.lang.Object getTargetName() { return null; }
    public boolean isCredsValidationstatus() { return false; }
}
