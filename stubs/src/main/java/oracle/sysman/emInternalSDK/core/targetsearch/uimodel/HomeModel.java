// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class HomeModel {
    private oracle.sysman.emfa.model.fa.FATree m_dataTree;
    private oracle.sysman.emfa.model.fa.FAColumnManager m_columnMgr;
    public HomeModel() {}
    public HomeModel(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.PersistenceProvider aka_FAHomeView) {}
    public oracle.sysman.emfa.model.fa.FAColumnManager getColumnMgr() { return m_columnMgr; }
    public oracle.sysman.emfa.model.fa.FATree getDataTree() { return m_dataTree; }
    public java.lang.String getPageTableLimitPropertyName() { return null; }
    public int getQueryRowCount() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getTableRootRows() { return new java.util.ArrayList<>(); }
    public int getTableThreshold() { return 0; }
    public void initializeMgrs() {}
    public void setColumnMgr(oracle.sysman.emfa.model.fa.FAColumnManager a0) { this.m_columnMgr = a0; }
    public void setDataTree(oracle.sysman.emfa.model.fa.FATree a0) { this.m_dataTree = a0; }
    public void setQueryMgr(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager a0) {}
}
