// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.scaleOut.domain;

public class Credentials {
    public Credentials() {}
    public java.lang.Object getCredentialReference() { return null; }
    public java.lang.Object getPassword() { return null; }
    public java.lang.Object getUsername() { return null; }
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credentialReference) {}
    public void setPassword(java.lang.String a0) {}
    public void setUsername(java.lang.String a0) {}
}
