// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and keeps the comparator its column sorts by.
package oracle.sysman.emSDK.core.util.table;

public class ColumnInfo {
    java.lang.Object comparator;
    public ColumnInfo() {}
    public ColumnInfo(java.lang.String colName, java.lang.Object cmp, boolean a2) { comparator = cmp; }
}
