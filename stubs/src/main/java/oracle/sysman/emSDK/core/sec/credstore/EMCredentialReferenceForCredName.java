// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a reference for a named credential answers CRED_REF_TYPE_NAME and the owner and name it was created with, the GUID it was read by (else the kept info's), and the credential and its info that the credential store keeps under the GUID it was read by, else under that owner and name (see EMCredentialService; a new empty one for a credential not kept).
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReferenceForCredName extends oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference {
    java.lang.String credOwner;
    java.lang.String credName;
    java.lang.String guid;
    public EMCredentialReferenceForCredName() {}
    public java.lang.String getCredName() { return credName; }
    public java.lang.String getCredOwner() { return credOwner; }
    private java.lang.Object[] kept() { return guid != null ? oracle.sysman.emSDK.core.sec.credstore.EMCredentialService.namedCredentials.get(guid) : oracle.sysman.emSDK.core.sec.credstore.EMCredentialService.named(credOwner, credName); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() {
        java.lang.Object[] kept = kept();
        return kept != null && kept[1] instanceof oracle.sysman.emSDK.core.sec.credstore.EMCredential ? (oracle.sysman.emSDK.core.sec.credstore.EMCredential) kept[1] : new oracle.sysman.emSDK.core.sec.credstore.EMCredential();
    }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo() {
        java.lang.Object[] kept = kept();
        return kept != null ? (oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0] : new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo();
    }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType getCredReferenceType() { return oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME; }
    public java.lang.String getReferenceGuid() { return guid != null ? guid : getCredentialInfo().getCredentialGuid(); }
}
