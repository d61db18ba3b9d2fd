// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class QueryManager {
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager m_columnMgr = new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager();
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree dataTree = new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree();
    private oracle.sysman.emfa.model.fa.FAQueryBase query;
    public QueryManager() {}
    public void executeQuery() {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager getColumnMgr() { return m_columnMgr; }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree getDataTree() { return dataTree; }
    public java.lang.Object getQuery() { return query; }
    public void setColumnMgr(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager columnMgr) { this.m_columnMgr = columnMgr; }
    public void setDataTree(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree tree) { this.dataTree = tree; }
    public void setQuery(oracle.sysman.emfa.model.fa.FAQueryBase query) { this.query = query; }
}
