// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.graph;

public class MetricChartDataSourceImpl {
    public MetricChartDataSourceImpl() {}
    public java.util.List<oracle.sysman.emSDK.model.graph.MetricData> getData(java.util.Date startDate, java.util.Date endDate) { return new java.util.ArrayList<>(); }
}
