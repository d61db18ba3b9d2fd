// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredential extends oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds {
    public EMCredential() {}
    public java.util.List<java.lang.String> getAttributeNames() { return new java.util.ArrayList<>(); }
    public char[] getAttributeValue(java.lang.String a0) { return new char[0]; }
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> getAttributes() { return new java.util.ArrayList<>(); }
    public java.lang.String getCredTypeName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTargetUsername() { return null; }
    public void setAttributeValue(java.lang.String a0, char[] a1) {}
    public void validateCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo dummyCredInfo) {}
}
