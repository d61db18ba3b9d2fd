// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.patch.migration;

public class DatabaseConnection {
    public DatabaseConnection() {}
    public DatabaseConnection(java.lang.String dbUserName, java.lang.String pwd, java.lang.String host, java.lang.String port, java.lang.String sid) {}
    public java.sql.Connection getConnection() { return null; }
    public java.lang.Object getConnectionDescriptor() { return null; }
}
