// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements;

public class Credential {
    private java.lang.String credentialGuid;
    private java.lang.String password;
    public Credential() {}
    public Credential(java.lang.String a0, java.lang.String a1, java.lang.String credentialGUID, boolean a3) { this.credentialGuid = credentialGUID; }
    public java.lang.Object getAttributeValue(java.lang.String a0) { return null; }
    public java.lang.String getCredentialGuid() { return credentialGuid; }
    public java.lang.String getInternalName() { return null; }
    public java.lang.String getPassword() { return password; }
    public java.lang.String getTargetUsername() { return null; }
    public boolean isGenericPassword() { return false; }
    public void setCredentialGuid(java.lang.String credentialGuid) { this.credentialGuid = credentialGuid; }
    public void setPassword(java.lang.String password) { this.password = password; }
}
