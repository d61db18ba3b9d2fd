// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class ColumnDescriptor {
    public ColumnDescriptor() {}
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.CategoryValue> getCategoryValues() { return new java.util.Vector<>(); }
    public java.lang.String getDisplayLabel() { return null; }
    public java.lang.String getLabelNLSID() { return null; }
    public java.lang.String getName() { return null; }
    public int getTypeId() { return 0; }
    public java.lang.String getUnitNlsId() { return null; }
    public boolean isDate() { return false; }
    public boolean isKey() { return false; }
    public boolean isTimestamp() { return false; }
}
