// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class TargetProperties {
    public TargetProperties() {}
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException { return null; }
    public java.util.Enumeration elements() { return java.util.Collections.emptyEnumeration(); }
    public java.util.Enumeration encryptedElements() { return java.util.Collections.emptyEnumeration(); }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty findProperty(java.lang.String a0) { return new oracle.sysman.emSDK.emd.dtd.TargetProperty(); }
    public java.lang.String getValue(java.lang.String a0) { return null; }
    public void removeProperty(java.lang.String a0) {}
    public void setProperty(oracle.sysman.emSDK.emd.dtd.TargetProperty a0) {}
    public void setValue(java.lang.String a0, java.lang.String userName) {}
    public void setValue(java.lang.String a0, java.lang.String passwd, boolean a2) {}
}
