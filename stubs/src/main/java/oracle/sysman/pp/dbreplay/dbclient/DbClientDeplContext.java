// Stand-in for a class of the project's own package pp.dbreplay.dbclient (part 107) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.dbreplay.dbclient;

public class DbClientDeplContext {
    public DbClientDeplContext() {}
    public DbClientDeplContext(java.sql.Connection conn, java.lang.String emuser1) {}
}
