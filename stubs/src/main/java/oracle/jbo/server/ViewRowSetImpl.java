// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.server;

public class ViewRowSetImpl {
    public ViewRowSetImpl() {}
    public oracle.jbo.server.EnsureVariableManager ensureVariableManager() { return new oracle.jbo.server.EnsureVariableManager(); }
    public void setNamedWhereClauseParam(java.lang.String a0, java.sql.Date a1) {}
}
