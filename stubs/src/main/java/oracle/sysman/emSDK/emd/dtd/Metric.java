// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; TYPES holds one column type, an opaque token (116's PerfRgnModel gives TYPES[0] to its numeric columns; no file shows the platform's types and nothing reads one back).
package oracle.sysman.emSDK.emd.dtd;

public class Metric {
    public static final java.lang.Object[] TYPES = { new java.lang.Object() };
    public Metric() {}
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.ColumnDescriptor> getColDescsVector() { return new java.util.Vector<>(); }
    public java.lang.String getDisplayLabel() { return null; }
    public java.lang.String getLabelNLSID() { return null; }
    public java.lang.String getMetricId() { return null; }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.QueryDescriptor> getQueryDescriptors() { return new java.util.Vector<>(); }
    public oracle.sysman.emSDK.emd.dtd.TblDesc getTblDesc() { return new oracle.sysman.emSDK.emd.dtd.TblDesc(); }
}
