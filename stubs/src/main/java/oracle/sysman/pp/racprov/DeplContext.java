// Stand-in for a class of the project's own package pp.racprov (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov;

public class DeplContext {
    public DeplContext() {}
    public DeplContext(java.sql.Connection conn, java.lang.String user) {}
}
