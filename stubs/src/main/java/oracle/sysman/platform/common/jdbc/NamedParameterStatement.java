// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.jdbc;

public class NamedParameterStatement {
    public NamedParameterStatement() {}
    public NamedParameterStatement(java.sql.Connection connection, java.lang.String a1) {}
    public NamedParameterStatement(java.lang.Object ps, java.lang.String sql, java.util.HashMap<java.lang.String, java.lang.Object> namedBindings, java.util.ArrayList paginationBindings) {}
    public java.sql.ResultSet executeQuery() { return null; }
    public java.sql.Statement getStatement() { return null; }
    public void setInt(java.lang.String a0, java.lang.Integer viewId) {}
}
