// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.dblra.model.credentials;

public class HATableHostCredential {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_credRef = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    public HATableHostCredential() {}
    public HATableHostCredential(java.lang.String a0, java.lang.String a1) {}
    public java.lang.Object getCredName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef() { return m_credRef; }
    public boolean isNewCred() { return false; }
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { this.m_credRef = credRef; }
    public void updateCredRef() {}
}
