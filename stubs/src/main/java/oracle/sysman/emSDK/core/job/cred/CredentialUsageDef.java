// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.cred;

public class CredentialUsageDef {
    public CredentialUsageDef() {}
    public java.lang.Object getAuthTargetType() { return null; }
    public java.lang.Object getCredentialTypes() { return null; }
    public java.lang.Object getDefaultCredentialSet() { return null; }
    public java.lang.Object getDescription(java.lang.Object a0) { return null; }
    public java.lang.Object getDisplayName(java.lang.Object a0) { return null; }
    public java.lang.String getUsage() { return null; }
    public boolean isDefault() { return false; }
}
