// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a reference for a new credential answers CRED_REF_TYPE_NEW_CRED and the credential and info it was created with (a new empty credential for one that is not an EMCredential).
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReferenceForNewCred extends oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference {
    oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds credential;
    oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info;
    public EMCredentialReferenceForNewCred() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return credential instanceof oracle.sysman.emSDK.core.sec.credstore.EMCredential ? (oracle.sysman.emSDK.core.sec.credstore.EMCredential) credential : new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo() { return info; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType getCredReferenceType() { return oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED; }
}
