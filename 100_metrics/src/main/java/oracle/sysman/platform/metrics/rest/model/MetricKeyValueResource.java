/*
 * Wraps one MetricKeyValue for JSON output as name, localized display name and value, reading the
 * wrapped object on each call. Every getter returns null when that object is null. The display
 * name is resolved by NLSService from the key value's target type, raw label and NLS id.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.metrics.model.MetricKeyValue;
import oracle.sysman.platform.metrics.util.NLSService;

@JsonPropertyOrder({
                    "name",
                    "displayName",
                    "value"
})
public class MetricKeyValueResource
{
  @JsonIgnore
  private MetricKeyValue             metricKeyValue;

  public MetricKeyValueResource(final MetricKeyValue keyValue)
  {
    this.metricKeyValue = keyValue;
  }

  public String getDisplayName()
  {
    if (metricKeyValue != null) {
      return NLSService.getLocalizedMetricLabel(metricKeyValue.getTargetType(), metricKeyValue.getDisplayName(), metricKeyValue.getNlsID());
    }

    return null;
  }

  public String getName()
  {
    if (metricKeyValue != null) {
      return metricKeyValue.getName();
    }

    return null;
  }

  public String getValue()
  {
    if (metricKeyValue != null) {
      return metricKeyValue.getValue();
    }

    return null;
  }

}
