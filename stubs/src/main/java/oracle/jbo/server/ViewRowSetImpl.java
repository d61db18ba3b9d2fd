// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one variable manager, made on first use; it keeps no rows, so its row count is 0; the where-clause parameter does no real work.
package oracle.jbo.server;

public class ViewRowSetImpl {
    private oracle.jbo.server.EnsureVariableManager variableManager;
    public ViewRowSetImpl() {}
    public oracle.jbo.server.EnsureVariableManager ensureVariableManager() {
        if (variableManager == null) variableManager = new oracle.jbo.server.EnsureVariableManager();
        return variableManager;
    }
    public int getRowCount() { return 0; }
    public void setNamedWhereClauseParam(java.lang.String a0, java.sql.Date a1) {}
}
