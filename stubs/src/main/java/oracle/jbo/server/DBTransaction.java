// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it creates its statements on the execution context's connection, as the host gives it (as EMObject does), a database error as a JboException; the rest does no real work.
package oracle.jbo.server;

public class DBTransaction {
    public DBTransaction() {}
    public void commit() {}
    public java.sql.CallableStatement createCallableStatement(java.lang.String sql, int a1) {
        try { return new oracle.sysman.emSDK.model.EMObject().getConnection().prepareCall(sql); } catch (java.sql.SQLException e) { throw new oracle.jbo.JboException(e); }
    }
    public java.sql.PreparedStatement createPreparedStatement(java.lang.String sql, int a1) {
        try { return new oracle.sysman.emSDK.model.EMObject().getConnection().prepareStatement(sql); } catch (java.sql.SQLException e) { throw new oracle.jbo.JboException(e); }
    }
    public java.sql.Statement createStatement(int a0) {
        try { return new oracle.sysman.emSDK.model.EMObject().getConnection().createStatement(); } catch (java.sql.SQLException e) { throw new oracle.jbo.JboException(e); }
    }
    public oracle.jbo.Session getSession() { return new oracle.jbo.Session(); }
    public void postChanges() {}
    public void rollback() {}
}
