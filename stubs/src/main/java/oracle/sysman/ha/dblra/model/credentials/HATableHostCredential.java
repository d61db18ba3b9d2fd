// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dblra.model.credentials;

public class HATableHostCredential {
    public HATableHostCredential() {}
    public HATableHostCredential(java.lang.String a0, java.lang.String a1) {}
    public java.lang.Object getCredName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public boolean isNewCred() { return false; }
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) {}
    public void updateCredRef() {}
}
