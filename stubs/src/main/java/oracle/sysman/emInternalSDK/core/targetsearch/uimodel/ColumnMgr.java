// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnMgr {
    public ColumnMgr() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.Column> getColumns() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnType getType_col() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnType(); }
    public java.lang.Object getVersion_col() { return null; }
}
