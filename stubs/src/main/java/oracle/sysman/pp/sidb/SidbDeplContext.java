// Stand-in for a class of the project's own package pp.sidb (part 112) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.sidb;

public class SidbDeplContext {
    public SidbDeplContext() {}
    public SidbDeplContext(java.sql.Connection conn, java.lang.String emuser) {}
}
