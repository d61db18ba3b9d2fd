// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.server;

public class DBTransaction {
    public DBTransaction() {}
    public void commit() {}
    public java.sql.CallableStatement createCallableStatement(java.lang.String a0, int a1) { return null; }
    public java.sql.PreparedStatement createPreparedStatement(java.lang.String sql, int a1) { return null; }
    public java.sql.Statement createStatement(int a0) { return null; }
    public oracle.jbo.Session getSession() { return new oracle.jbo.Session(); }
    public void postChanges() {}
    public void rollback() {}
}
