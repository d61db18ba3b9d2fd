// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a reference for a new credential answers CRED_REF_TYPE_NEW_CRED.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReferenceForNewCred extends oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference {
    public EMCredentialReferenceForNewCred() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType getCredReferenceType() { return oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED; }
}
