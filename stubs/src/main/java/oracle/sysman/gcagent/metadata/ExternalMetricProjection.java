// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class ExternalMetricProjection {
    public ExternalMetricProjection() {}
    public oracle.sysman.gcagent.metadata.MetricColDefn[] metricColumnNames() { return new oracle.sysman.gcagent.metadata.MetricColDefn[0]; }
    public java.lang.String metricComment() { return null; }
    public java.lang.String metricName() { return null; }
    public void metricValues(oracle.sysman.gcagent.metadata.FetchWriter fetch) {}
}
