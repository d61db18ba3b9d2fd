// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a reference for a credential set answers CRED_REF_TYPE_SET, the set name and target type it was created with and the target name (and type) set on it, and for a target the named credential preferred for it in that set (EMCredentialException PrefCredNoSet where none is preferred, the code 294's CredentialHelper and 116's SsaDbLifecycleCloudAdminWork tell an unset preferred credential by) and that credential, failing so too (the set's own target name and type where none is given) (see EMCredentialService).
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReferenceForCredSet extends oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference {
    java.lang.String credSetName;
    java.lang.String targetType;
    private java.lang.String targetName;
    public EMCredentialReferenceForCredSet() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName getAssociatedNamedCredentialReference(java.lang.String siteTargetName) { return getAssociatedNamedCredentialReference(siteTargetName, targetType); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName getAssociatedNamedCredentialReference(java.lang.String siteTargetName, java.lang.String targetType) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName preferred = oracle.sysman.emSDK.core.sec.credstore.EMCredentialService.preferred(siteTargetName, targetType, credSetName);
        if (preferred == null) throw new oracle.sysman.emSDK.core.sec.credstore.EMCredentialException(oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode.PrefCredNoSet, "No preferred credential in " + credSetName + " for " + siteTargetName);
        return preferred;
    }
    public java.lang.String getCredSetName() { return credSetName; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType getCredReferenceType() { return oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential(java.lang.String targetName) { return getCredential(targetName, targetType); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential(java.lang.String target, java.lang.String type) { return getAssociatedNamedCredentialReference(target, type).getCredential(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return getCredential(targetName, targetType); }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setTargetName(java.lang.String siteTargetName) { targetName = siteTargetName; }
    public void setTargetName(java.lang.String targetName, java.lang.String targetType) { this.targetName = targetName; this.targetType = targetType; }
}
