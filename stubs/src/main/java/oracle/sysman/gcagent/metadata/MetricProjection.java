// Stand-in for a class of the project's own package gcagent.metadata (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class MetricProjection {
    public MetricProjection() {}
    public int cycle() { return 0; }
    public java.util.List<oracle.sysman.gcagent.metadata.chart.MetricChartBuilder> getMetricCharts() { return new java.util.ArrayList<>(); }
    public java.lang.String metricColorColumn(int idx, oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue v) { return null; }
    public oracle.sysman.gcagent.metadata.MetricColDefn[] metricColumnNames() { return new oracle.sysman.gcagent.metadata.MetricColDefn[0]; }
    public java.lang.String metricComment() { return null; }
    public java.lang.String metricName() { return null; }
    public java.util.List<oracle.sysman.gcagent.metadata.MetricColDefn> metricSortColumns() { return new java.util.ArrayList<>(); }
    public void metricValues(oracle.sysman.gcagent.metadata.FetchWriter fetch) {}
    public boolean renderMultipleCharts() { return false; }
    public int sortOrder() { return 0; }
}
