// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public class EMViewObjectImpl extends oracle.jbo.server.ViewObjectImpl implements oracle.jbo.ViewObject {
    public EMViewObjectImpl() {}
    public void addOrderByClause(java.lang.String a0) {}
    public void addWhereClause(java.lang.String a0) {}
    public void closeRowSetIterator() {}
    protected void create() {}
    protected oracle.jbo.server.ViewRowImpl createRowFromResultSet(java.lang.Object qc, java.sql.ResultSet resultSet) { return new oracle.jbo.server.ViewRowImpl(); }
    protected oracle.jbo.server.ViewRowSetImpl createViewLinkAccessorRS(oracle.jbo.server.AssociationDefImpl assocDef, oracle.jbo.server.ViewObjectImpl accessorVO, oracle.jbo.Row masterRow, java.lang.Object[] values) { return new oracle.jbo.server.ViewRowSetImpl(); }
    protected void executeQueryForCollection(java.lang.Object qc, java.lang.Object[] params, int noUserParams) {}
    public oracle.jbo.ApplicationModule getApplicationModule() { return null; }
    public long getCappedQueryHitCount(oracle.jbo.server.ViewRowSetImpl viewRowSet, oracle.jbo.Row[] masterRows, long oldCap, long cap) { return 0; }
    public java.lang.String getCriteriaItemClause(oracle.jbo.ViewCriteriaItem vci) { return null; }
    public oracle.jbo.AttributeList getNamedWhereClauseParams() { return new oracle.jbo.AttributeList(); }
    public long getQueryHitCount(oracle.jbo.server.ViewRowSetImpl viewRowSet) { return 0; }
    public oracle.jbo.RowSetIterator getRowSetIterator() { return new oracle.jbo.RowSetIterator(); }
    public oracle.sysman.emSDK.core.adfext.bc.ViewDef getViewDef() { return new oracle.sysman.emSDK.core.adfext.bc.ViewDef(); }
    protected boolean hasNextForCollection(java.lang.Object qc) { return false; }
    public void insertRow(oracle.jbo.Row a0) {}
    public void prepareRowSetForQuery(oracle.jbo.server.ViewRowSetImpl vrs) {}
    public void setCurrentRowAtRangeIndex(int a0) {}
    public void setFetchMode(byte a0) {}
    public void setForwardOnly(boolean a0) {}
    public void setMaxFetchSize(int maxCount) {}
    public void setRangeSize(int a0) {}
    public void setRangeStart(int a0) {}
}
