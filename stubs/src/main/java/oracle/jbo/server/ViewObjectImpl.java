// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the user data set for each query collection and gives it back, puts the attribute values populated for a row into the row (by index), and does no other work.
package oracle.jbo.server;

public class ViewObjectImpl implements oracle.jbo.ViewObject {
    private final java.util.Map<java.lang.Object, java.lang.Object> userData = new java.util.IdentityHashMap<>();
    public ViewObjectImpl() {}
    public oracle.jbo.server.ViewRowImpl createNewRowForCollection(java.lang.Object rowset) { return new oracle.jbo.server.ViewRowImpl(); }
    protected oracle.jbo.server.ViewRowImpl createRowFromResultSet(java.lang.Object rowset, java.sql.ResultSet rs) { return new oracle.jbo.server.ViewRowImpl(); }
    protected void executeQueryForCollection(java.lang.Object qc, java.lang.Object[] params, int noUserParams) {}
    public oracle.jbo.server.DBTransaction getDBTransaction() { return new oracle.jbo.server.DBTransaction(); }
    public java.lang.Object getDef() { return null; }
    public oracle.jbo.server.DefaultRowSet getDefaultRowSet() { return new oracle.jbo.server.DefaultRowSet(); }
    public long getEstimatedRowCount() { return 0; }
    public java.lang.Object getNamedWhereClauseParam(java.lang.String a0) { return null; }
    public long getQueryHitCount(oracle.jbo.server.ViewRowSetImpl viewRowSet) { return 0; }
    public java.lang.Object getUserDataForCollection(java.lang.Object rowset) { return userData.get(rowset); }
    public oracle.jbo.ViewCriteria getViewCriteria(java.lang.String a0) { return new oracle.jbo.ViewCriteria(); }
    protected boolean hasNextForCollection(java.lang.Object qc) { return false; }
    public void insertRowAtRangeIndex(int a0, oracle.jbo.Row planRow) {}
    public void populateAttributeForRow(oracle.jbo.server.ViewRowImpl r, int attrIndex, java.lang.Object value) { r.attributes.put(attrIndex, value); }
    public void removeNamedWhereClauseParam(java.lang.String a0) {}
    public void setApplyViewCriteriaName(java.lang.String a0) {}
    public void setApplyViewCriteriaNames(java.lang.String[] a0) {}
    public void setFetchCompleteForCollection(java.lang.Object rowset, boolean a1) {}
    public void setQuery(java.lang.String query) {}
    public void setUserDataForCollection(java.lang.Object rowset, java.lang.Object vtReqRS) { userData.put(rowset, vtReqRS); }
    public void setWhereClauseParams(java.lang.Object[] a0) {}
}
