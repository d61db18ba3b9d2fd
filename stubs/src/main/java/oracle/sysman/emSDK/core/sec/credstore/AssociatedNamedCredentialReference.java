// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class AssociatedNamedCredentialReference {
    public AssociatedNamedCredentialReference() {}
    public java.lang.Object getCredName() { return null; }
    public java.lang.Object getCredOwner() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo(); }
}
