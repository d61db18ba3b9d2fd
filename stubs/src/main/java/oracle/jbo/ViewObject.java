// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public interface ViewObject {
    /** query-mode flags of findByViewCriteria, combined with | */
    int QUERY_MODE_SCAN_DATABASE_TABLES = 1;
    int QUERY_MODE_SCAN_ENTITY_ROWS = 4;
    default java.lang.Object getNamedWhereClauseParam(java.lang.String a0) { return null; }
    default void applyViewCriteria(oracle.jbo.ViewCriteria vc) {}
    default void applyViewCriteria(oracle.jbo.ViewCriteria vc, boolean a1) {}
    default void clearCache() {}
    default void closeRowSet() {}
    default oracle.jbo.Row createRow() { return null; }
    default oracle.jbo.RowSetIterator createRowSetIterator(java.lang.Object a0) { return new oracle.jbo.RowSetIterator(); }
    default oracle.jbo.ViewCriteria createViewCriteria() { return new oracle.jbo.ViewCriteria(); }
    default void defineNamedWhereClauseParam(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
    default oracle.jbo.VariableManager ensureVariableManager() { return new oracle.jbo.VariableManager(); }
    default void executeQuery() {}
    default oracle.jbo.AttributeDef findAttributeDef(java.lang.String a0) { return new oracle.jbo.AttributeDef(); }
    default oracle.jbo.RowIterator findByAltKey(java.lang.String a0, oracle.jbo.Key a1, int a2, boolean a3) { return new oracle.jbo.RowIterator(); }
    default oracle.jbo.Row[] findByKey(oracle.jbo.Key keyAppId, int a1) { return new oracle.jbo.Row[0]; }
    default oracle.jbo.RowIterator findByViewCriteria(oracle.jbo.ViewCriteria crit, int a1, int a2) { return new oracle.jbo.RowIterator(); }
    default oracle.jbo.Row first() { return null; }
    default java.lang.Iterable<oracle.jbo.Row> getAllRowsInRange() { return new java.util.ArrayList<>(); }
    default oracle.jbo.AttributeDef[] getAttributeDefs() { return new oracle.jbo.AttributeDef[0]; }
    default int getAttributeIndexOf(java.lang.String a0) { return 0; }
    default oracle.jbo.Row getCurrentRow() { return null; }
    default long getEstimatedRowCount() { return 0; }
    default oracle.jbo.Row[] getFilteredRows(java.lang.String a0, java.lang.Object a1) { return new oracle.jbo.Row[0]; }
    default java.lang.String getQuery() { return null; }
    default oracle.jbo.Row getRow(oracle.jbo.Key key) { return null; }
    default int getRowCount() { return 0; }
    default oracle.jbo.RowSet getRowSet() { return new oracle.jbo.RowSet(); }
    default oracle.jbo.ViewCriteriaManager getViewCriteriaManager() { return new oracle.jbo.ViewCriteriaManager(); }
    default boolean hasNext() { return false; }
    default void insertRow(java.lang.Object quotaRow) {}
    default oracle.jbo.Row next() { return null; }
    default void removeCurrentRow() {}
    default void reset() {}
    default void setCurrentRow(oracle.jbo.Row quotaRow) {}
    default void setNamedWhereClauseParam(java.lang.String a0, java.lang.Object roleName) {}
    default void setOrderByClause(java.lang.String a0) {}
    default void setSortBy(java.lang.String a0) {}
    default void setWhereClause(java.lang.String a0) {}
}
