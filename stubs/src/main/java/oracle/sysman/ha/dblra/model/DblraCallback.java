// Stand-in for a class of the project's own package ha.dblra.model (part 060) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dblra.model;

public class DblraCallback {
    public DblraCallback() {}
    public java.lang.Object execute(java.sql.ResultSet resultSet, java.lang.Exception exception) throws java.lang.Exception { return null; }
}
