// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the data tree and column manager set on it.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class HomeModel {
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager columnMgr;
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree dataTree;
    public HomeModel() {}
    public HomeModel(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.PersistenceProvider aka_FAHomeView) {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager getColumnMgr() { return columnMgr != null ? columnMgr : new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager(); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree getDataTree() { return dataTree != null ? dataTree : new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree(); }
    public java.lang.String getPageTableLimitPropertyName() { return null; }
    public int getQueryRowCount() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getTableRootRows() { return new java.util.ArrayList<>(); }
    public int getTableThreshold() { return 0; }
    public void initializeMgrs() {}
    public void setColumnMgr(oracle.sysman.emfa.model.fa.FAColumnManager columnMgr) { this.columnMgr = columnMgr; }
    public void setDataTree(oracle.sysman.emfa.model.fa.FATree dataTree) { this.dataTree = dataTree; }
    public void setQueryMgr(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager a0) {}
}
