// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.ui;

public class Credential {
    public Credential() {}
    public java.lang.Object getAttributeValue(java.lang.String a0) { return null; }
    public java.lang.String getCredTypeName() { return null; }
    public java.lang.String getTargetUsername() { return null; }
}
