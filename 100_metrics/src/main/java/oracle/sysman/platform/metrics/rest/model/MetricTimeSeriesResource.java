/*
 * Shapes one MetricTimeSeries for JSON as its display name, its datapoints and the series'
 * identity fields flattened to the top level. The identity is wrapped once in a
 * MetricIdentityResource at construction, and that field is hidden from output. Each identity
 * getter delegates to it, so its localized labels are still looked up per call.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import oracle.sysman.platform.metrics.model.MetricTimeSeries;

@JsonPropertyOrder({
                    "displayName",
                    "metricGroupName",
                    "metricGroupDisplayName",
                    "metricName",
                    "metricDisplayName",
                    "targetName",
                    "targetTypeName",
                    "targetTypeDisplayName",
                    "keyValues",
                    "datapoints"
})
public class MetricTimeSeriesResource
{

  @JsonIgnore
  private MetricTimeSeries             metricTimeSeries;

  @JsonIgnore
  private MetricIdentityResource       identity;

  public MetricTimeSeriesResource(MetricTimeSeries ts)
  {

    this.metricTimeSeries = ts;

    // ts and its identity must not be null: ts is dereferenced here, and MetricIdentityResource
    // reads its argument in its constructor.
    this.identity = new MetricIdentityResource(ts.getIdentity());

  }

  public String getDisplayName()
  {

    return metricTimeSeries.getDisplayName();
  }

  public String getMetricGroupName()
  {

    return identity.getMetricGroupName();
  }

  public String getMetricGroupDisplayName()
  {

    return identity.getMetricGroupDisplayName();
  }

  public String getMetricName()
  {

    return identity.getMetricName();
  }

  public String getMetricDisplayName()
  {

    return identity.getMetricDisplayName();
  }

  public String getTargetName()
  {

    return identity.getTargetName();
  }

  public String getTargetTypeName()
  {

    return identity.getTargetTypeName();
  }

  public String getTargetTypeDisplayName()
  {

    return identity.getTargetTypeDisplayName();
  }

  public List<MetricKeyValueResource> getKeyValues()
  {

    return identity.getKeyValues();
  }

  // Returns the list exactly as getDatapoints() gives it, with each datapoint an untyped Object
  // array.
  public List<Object[]> getDatapoints()
  {
    return metricTimeSeries.getDatapoints();
  }

}
