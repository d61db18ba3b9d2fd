// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.model.graph;

public class MetricData {
    private java.lang.String key;
    public MetricData() {}
    public MetricData(java.lang.String seriesKey, java.util.Date time, java.lang.Object a2, boolean a3) { this.key = seriesKey; }

    public java.lang.String getKey() { return key; }
    public static java.util.Comparator getTimeComparator() { return null; }
    public void setKey(java.lang.String key) { this.key = key; }
}
