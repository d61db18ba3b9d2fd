package oracle.sysman.platform.metrics.model;

import java.util.List;

/**
 * The data structure for returning a metric time series.
 *
 */
public class MetricTimeSeries
{
  /**
   * Display name of the metric
   */
  private String displayName;
  /**
   * Identity of the metric
   */
  private MetricIdentity identity;
  /**
   * Settings of the metric
   */
  private MetricSettings metricSettings;
  /**
   * List of data points in this time series
   */
  private List<Object[]> datapoints;

  /**
   * @return the displayName
   */
  public String getDisplayName()
  {
    return displayName;
  }
  /**
   * @param displayName the displayName to set
   */
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }
  /**
   * @return the identity
   */
  public MetricIdentity getIdentity()
  {
    return identity;
  }
  /**
   * @param identity the identity to set
   */
  public void setIdentity(MetricIdentity identity)
  {
    this.identity = identity;
  }
  /**
   * @return the metricSettings
   */
  public MetricSettings getMetricSettings()
  {
    return metricSettings;
  }
  /**
   * @param metricSettings the metricSettings to set
   */
  public void setMetricSettings(MetricSettings metricSettings)
  {
    this.metricSettings = metricSettings;
  }
  /**
   * @return the datapoints
   */
  public List<Object[]> getDatapoints()
  {
    return datapoints;
  }
  /**
   * @param datapoints the datapoints to set
   */
  public void setDatapoints(List<Object[]> datapoints)
  {
    this.datapoints = datapoints;
  }
}
