// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each kind of reference answers its own type (a bare reference none), and the three types are distinct constants whose getValue() answers each its own name: no file shows the platform's values.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReference {
    public EMCredentialReference() {}
    public java.lang.String getCredName() { return null; }
    public java.lang.String getCredOwner() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo(); }
    public java.lang.String getReferenceGuid() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType getCredReferenceType() { return null; }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme() { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme(java.lang.Object emdURL) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme(java.lang.String m_targetName, java.lang.String m_targetType) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public enum CredReferenceType {
        CRED_REF_TYPE_NAME, CRED_REF_TYPE_NEW_CRED, CRED_REF_TYPE_SET;
        public java.lang.Object getValue() { return name(); }
    }
}
