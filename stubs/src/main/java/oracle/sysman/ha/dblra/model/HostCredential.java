// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dblra.model;

public class HostCredential {
    public HostCredential() {}
    public java.lang.Object getCredName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public boolean isNewCred() { return false; }
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) {}
}
