// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.validation;

public class ValidationContext {
    public ValidationContext() {}
    public void put(java.lang.String a0, java.lang.Object targetName) {}
    public void setDBTarget(oracle.sysman.emo.util.DBTarget dbTarget) {}
    public void setEMCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
