// Stand-in for a class of the project's own package ha.dblra.model.credentials (part 061) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; updateCredRef ties a credential-set reference to the target it is made for (name and type), as the tree's own updateCredRef helpers (296, 064, 070) do, and isNewCred tells a reference for a new credential.
package oracle.sysman.ha.dblra.model.credentials;

public class HATableHostCredential {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_credRef = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.String targetName;
    private java.lang.String targetType;
    public HATableHostCredential() {}
    public HATableHostCredential(java.lang.String targetName, java.lang.String targetType) { this.targetName = targetName; this.targetType = targetType; }
    public java.lang.Object getCredName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef() { return m_credRef; }
    public boolean isNewCred() { return m_credRef != null && m_credRef.getCredReferenceType() == oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED; }
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { this.m_credRef = credRef; }
    public void updateCredRef() {
        if (m_credRef != null && m_credRef.getCredReferenceType() == oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
            ((oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet) m_credRef).setTargetName(targetName, targetType);
        }
    }
}
