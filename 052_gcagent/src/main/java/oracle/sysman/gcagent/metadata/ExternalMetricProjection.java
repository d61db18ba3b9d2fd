package oracle.sysman.gcagent.metadata;

/**
 * An internal metric of the agent shown to outside viewers: its name, comment and columns, and
 * the rows it writes on each fetch.
 */
public abstract class ExternalMetricProjection
{
  public abstract String metricName();

  public abstract String metricComment();

  public abstract MetricColDefn[] metricColumnNames();

  public abstract void metricValues(FetchWriter fetch);
}
