// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the column types added to it and gives them back, and does no other work.
package oracle.sysman.emSDK.emd.dtd;

public class TypeHeader {
    private final java.util.List colTypes = new java.util.ArrayList<>();
    public TypeHeader() {}
    public void addColType(oracle.sysman.emSDK.emd.rt.MetricColType colType) { colTypes.add(colType); }
    public java.util.List getColTypes() { return colTypes; }
}
