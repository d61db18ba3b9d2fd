// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one type column and one version column and answers them, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnManager {
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList type_col = new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList();
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList version_col = new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList();
    public ColumnManager() {}
    public java.lang.Object getSite_col() { return null; }
    public java.lang.Object getStatus_col() { return null; }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList getType_col() { return type_col; }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList getVersion_col() { return version_col; }
    public void removeColumn(java.lang.Object a0) {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.Column> getColumns() { return new java.util.ArrayList<>(); }
}
