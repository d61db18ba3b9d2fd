// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class RowSet extends oracle.jbo.server.RowSet {
    public RowSet() {}
    public void executeQuery() {}
    public boolean hasNext() { return false; }
    public oracle.jbo.Row next() { return null; }
    public void reset() {}
    public void setNamedWhereClauseParam(java.lang.String a0, java.lang.Object slaName) {}
}
