// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class ValueRow {
    public ValueRow() {}
    public java.lang.String getValue(java.lang.String a0) { return null; }
    public void setValue(java.lang.String a0, float a1) {}
}
