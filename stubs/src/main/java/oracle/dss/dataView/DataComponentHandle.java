// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.dss.dataView;

public class DataComponentHandle extends oracle.dss.dataView.GroupComponentHandle {
    public DataComponentHandle() {}
    public int getGroup() { return 0; }
    public int getSeries() { return 0; }
    public oracle.dss.dataView.Attributes[] getSeriesAttributes() { return new oracle.dss.dataView.Attributes[0]; }
}
