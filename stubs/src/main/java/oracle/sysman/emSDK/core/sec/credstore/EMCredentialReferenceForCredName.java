// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReferenceForCredName extends oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference {
    public EMCredentialReferenceForCredName() {}
    public java.lang.String getCredName() { return null; }
    public java.lang.String getCredOwner() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo(); }
    public java.lang.String getReferenceGuid() { return null; }
}
