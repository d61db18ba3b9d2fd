// Stand-in for a class of the project's own package gcagent.metadata (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class AgentStat<T> {
    public AgentStat() {}
    public int getCacheSize() { return 0; }
    public java.util.List<oracle.sysman.gcagent.metadata.chart.MetricChartBuilder> getMetricCharts() { return new java.util.ArrayList<>(); }
    public int getSnapshotCycle() { return 0; }
    public oracle.sysman.gcagent.metadata.MetricColDefn[] getStatColumns() { return new oracle.sysman.gcagent.metadata.MetricColDefn[0]; }
    public java.lang.String getStatName() { return null; }
    public java.util.List<T> getStatSnapshot(boolean forRTM) { return new java.util.ArrayList<>(); }
    public java.lang.String metricColorColumn(int idx, oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue v) { return null; }
    public boolean noclear() { return false; }
    public java.lang.String statComment() { return null; }
}
