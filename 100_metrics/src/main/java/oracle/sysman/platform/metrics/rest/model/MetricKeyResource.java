/*
 * Wraps one MetricKey for JSON output as its name and a display name. The display name is
 * localized through NLSService from the key's target type, raw label and NLS id, and both getters
 * return null when the key is null.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.metrics.model.MetricKey;
import oracle.sysman.platform.metrics.util.NLSService;

@JsonPropertyOrder({
                    "name",
                    "displayName"
                  })
public class MetricKeyResource
{
  @JsonIgnore
  private MetricKey                   metricKey;

  public MetricKeyResource(final MetricKey key)
  {
    metricKey = key;
  }

  public String getDisplayName()
  {
    if (metricKey != null) {
      return NLSService.getLocalizedMetricLabel(metricKey.getTargetType(), metricKey.getDisplayName(), metricKey.getNlsID());
    }

    return null;
  }

  public String getName()
  {
    if (metricKey != null) {
      return metricKey.getName();
    }

    return null;
  }
}
