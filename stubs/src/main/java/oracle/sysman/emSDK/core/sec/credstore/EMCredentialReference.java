// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each kind of reference answers its own type (a bare reference, as other stand-ins hand out, one equal to none of the three, as before) and the GUID the credential store saved it under (see EMCredentialService), and the three types are distinct constants whose getValue() answers each its own name: no file shows the platform's values.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialReference {
    java.lang.String referenceGuid;
    public EMCredentialReference() {}
    public java.lang.String getCredName() { return null; }
    public java.lang.String getCredOwner() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo(); }
    public java.lang.String getReferenceGuid() { return referenceGuid; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType getCredReferenceType() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType(null); }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme() { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme(java.lang.Object emdURL) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme(java.lang.String m_targetName, java.lang.String m_targetType) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public static class CredReferenceType {
        public static final oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType CRED_REF_TYPE_NAME = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType("CRED_REF_TYPE_NAME");
        public static final oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType CRED_REF_TYPE_NEW_CRED = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType("CRED_REF_TYPE_NEW_CRED");
        public static final oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType CRED_REF_TYPE_SET = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference.CredReferenceType("CRED_REF_TYPE_SET");
        private final java.lang.Object value;
        CredReferenceType(java.lang.Object value) { this.value = value; }
        public java.lang.Object getValue() { return value; }
    }
}
