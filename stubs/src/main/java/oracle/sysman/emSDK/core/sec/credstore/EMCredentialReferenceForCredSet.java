// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReferenceForCredSet extends oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference {
    public EMCredentialReferenceForCredSet() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName getAssociatedNamedCredentialReference(java.lang.String a0) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName getAssociatedNamedCredentialReference(java.lang.String siteTargetName, java.lang.String a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName(); }
    public java.lang.String getCredSetName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential(java.lang.String targetName) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential(java.lang.String target, java.lang.String type) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setTargetName(java.lang.String siteTargetName) {}
    public void setTargetName(java.lang.String a0, java.lang.String a1) {}
}
