// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emd.dtd;

public class Property {
    private java.lang.String value;
    public Property() {}
    public java.lang.Object getAssocName() { return null; }
    public java.lang.String getContents() { return null; }
    public java.lang.Object getName() { return null; }
    public int getScopeId() { return 0; }
    public java.lang.String getValue() { return value; }
    public void setEncrypted(boolean a0) {}
    public void setValue(java.lang.String value) { this.value = value; }
}
