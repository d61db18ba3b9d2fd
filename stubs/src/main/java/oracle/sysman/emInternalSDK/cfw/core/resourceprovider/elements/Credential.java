// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements;

public class Credential {
    public Credential() {}
    public Credential(java.lang.String a0, java.lang.String a1, java.lang.String credentialGUID, boolean a3) {}
    public java.lang.Object getAttributeValue(java.lang.String a0) { return null; }
    public java.lang.String getCredentialGuid() { return null; }
    public java.lang.String getInternalName() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getTargetUsername() { return null; }
    public boolean isGenericPassword() { return false; }
    public void setCredentialGuid(java.lang.String a0) {}
    public void setPassword(java.lang.String a0) {}
}
