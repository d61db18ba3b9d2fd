// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.swb;

public class SwbChartKey {
    public SwbChartKey() {}
    public SwbChartKey(java.lang.String a0, java.sql.Timestamp timestamp) {}
    public java.lang.String getName() { return null; }
    public java.sql.Timestamp getTimestamp() { return null; }
}
