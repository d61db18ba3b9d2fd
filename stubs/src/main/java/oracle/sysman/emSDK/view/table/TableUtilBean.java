// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.table;

public class TableUtilBean {
    public TableUtilBean() {}
    public static java.util.List getSelectedRowData(java.lang.Object se) { return new java.util.ArrayList<>(); }
}
