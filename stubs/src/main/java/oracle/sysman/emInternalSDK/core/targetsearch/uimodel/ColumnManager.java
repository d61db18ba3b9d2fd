// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnManager {
    public ColumnManager() {}
    public java.lang.Object getSite_col() { return null; }
    public java.lang.Object getStatus_col() { return null; }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList getType_col() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList(); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList getVersion_col() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList(); }
    public void removeColumn(java.lang.Object a0) {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.Column> getColumns() { return new java.util.ArrayList<>(); }
}
