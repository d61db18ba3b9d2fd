// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the owner and GUID the credential store gives it when it keeps the credential (see EMCredentialService), and gives them back, and does no other work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialInfo {
    private java.lang.String credName;
    private java.lang.Object credScope;
    private java.lang.Object targetName;
    java.lang.String credOwner;
    java.lang.String credentialGuid;
    public EMCredentialInfo() {}
    public java.lang.String getCredName() { return credName; }
    public java.lang.String getCredOwner() { return credOwner; }
    public java.lang.Object getCredScope() { return credScope; }
    public java.lang.String getCredentialGuid() { return credentialGuid; }
    public java.lang.String getTargetName() { return (java.lang.String) targetName; }
    public java.lang.String getTargetUser() { return null; }
    public void setCredDescription(java.lang.String a0) {}
    public void setCredName(java.lang.String credName) { this.credName = credName; }
    public void setCredScope(java.lang.Object credScope) { this.credScope = credScope; }
    public void setStripeName(java.lang.String a0) {}
    public void setStripeUsageName(java.lang.String stripeUsageName) {}
    public void setTargetName(java.lang.Object targetName) { this.targetName = targetName; }
    public void setTargetType(java.lang.Object a0) {}
    public static class CredScope {
        public static final java.lang.Object CRED_SCOPE_GLOBAL = null;
        public static final oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo.CredScope CRED_SCOPE_INSTANCE = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo.CredScope();
        public static final java.lang.Object CRED_SCOPE_ONETASK = null;
        public CredScope() {}
    }
}
