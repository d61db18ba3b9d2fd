// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class CredentialInfo {
    private java.lang.String usage;
    private java.lang.String credentialGUID;
    public CredentialInfo() {}
    public CredentialInfo(java.lang.String usage, java.lang.String guid) { this.usage = usage; this.credentialGUID = guid; }
    public CredentialInfo(java.lang.Object a0, java.lang.String usage, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.String a5, java.lang.Object a6) { this.usage = usage; }
    public java.lang.String getCredentialGUID() { return credentialGUID; }
    public java.lang.String getUsage() { return usage; }
    public void setCredentialGUID(java.lang.String credentialGUID) { this.credentialGUID = credentialGUID; }
}
