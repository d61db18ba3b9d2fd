// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.graph;

public class MetricData {
    public MetricData() {}
    public MetricData(java.lang.String seriesKey, java.util.Date time, java.lang.Object a2, boolean a3) {}
    public java.lang.String getKey() { return null; }
    public static java.util.Comparator getTimeComparator() { return null; }
    public void setKey(java.lang.String a0) {}
}
