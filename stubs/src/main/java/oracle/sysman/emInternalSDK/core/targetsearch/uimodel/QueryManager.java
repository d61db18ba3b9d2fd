// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class QueryManager {
    public QueryManager() {}
    public void executeQuery() {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnMgr getColumnMgr() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnMgr(); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree getDataTree() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree(); }
    public java.lang.Object getQuery() { return null; }
    public void setColumnMgr(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager columnMgr) {}
    public void setDataTree(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree tree) {}
    public void setQuery(oracle.sysman.emfa.model.fa.FAQueryBase a0) {}
}
