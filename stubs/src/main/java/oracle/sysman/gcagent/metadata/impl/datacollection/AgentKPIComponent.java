// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class AgentKPIComponent {
    public AgentKPIComponent() {}
    public static oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent getInstance() { return new oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent(); }
    public void registerMetric(oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.AgentKPIMetric a0) {}
    public static class AgentKPIMetric {
        public AgentKPIMetric() {}
        public oracle.sysman.gcagent.metadata.chart.MetricStatusMeterGaugeBuilder getMeterGauge(oracle.sysman.gcagent.metadata.impl.collection.TargetHealthMonitor.MetricStat stat) { return new oracle.sysman.gcagent.metadata.chart.MetricStatusMeterGaugeBuilder(); }
        public java.lang.String getName() { return null; }
        public boolean isChangeSignificant(oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.CHANGE_EVENT event) { return false; }
        public void recordValue(java.lang.Object a0) {}
        public oracle.sysman.gcagent.metadata.chart.MetricChartBuilder underlyingMetricChart() { return new oracle.sysman.gcagent.metadata.chart.MetricChartBuilder(); }
        public java.lang.String underlyingMetricName() { return null; }
    }
    public static class CHANGE_EVENT {
        public CHANGE_EVENT() {}
    }
}
