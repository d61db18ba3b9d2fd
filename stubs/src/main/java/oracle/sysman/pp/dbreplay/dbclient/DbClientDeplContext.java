// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.dbreplay.dbclient;

public class DbClientDeplContext {
    public DbClientDeplContext() {}
    public DbClientDeplContext(java.sql.Connection conn, java.lang.String emuser1) {}
}
