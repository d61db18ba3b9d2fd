/*
 * Wraps a MetricIdentity for JSON output, naming a metric, its group and its target. The localized
 * group, metric and target type labels are looked up on each getter call. Key values are converted
 * once, in the constructor, into MetricKeyValueResource objects in source order.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.metrics.model.MetricIdentity;
import oracle.sysman.platform.metrics.model.MetricKeyValue;
import oracle.sysman.platform.metrics.util.NLSService;

@JsonPropertyOrder({
                    "metricGroupName",
                    "metricGroupDisplayName",
                    "metricName",
                    "metricDisplayName",
                    "targetName",
                    "targetTypeName",
                    "targetTypeDisplayName",
                    "keyValues"
})
public class MetricIdentityResource
{
  @JsonIgnore
  private MetricIdentity             identity;

  private List<MetricKeyValueResource> keyValues;

  // id must not be null, because the getters read identity without a null check, unlike the other
  // resources here.
  public MetricIdentityResource(MetricIdentity id)
  {
    identity = id;

    // Both a null and an empty source list leave keyValues null, so getKeyValues() returns null
    // rather than an empty list in either case.
    if (id.getKeyValues() != null && !id.getKeyValues().isEmpty()) {

      keyValues = new ArrayList<>();

      for (MetricKeyValue keyVal : id.getKeyValues()) {

        keyValues.add(new MetricKeyValueResource(keyVal));

      }

    }

  }

  public String getMetricGroupName()
  {

    return identity.getMetricGroupName();
  }

  public String getMetricGroupDisplayName()
  {

    return NLSService.getLocalizedMetricLabel(identity.getTargetType(), identity.getMetricGroupDisplayName(), identity.getMetricGroupNlsID());
  }

  public String getMetricName()
  {

    return identity.getMetricName();
  }

  public String getMetricDisplayName()
  {

    return NLSService.getLocalizedMetricLabel(identity.getTargetType(), identity.getMetricDisplayName(), identity.getMetricNlsID());
  }

  public String getTargetName()
  {

    return identity.getTargetName();
  }

  public String getTargetTypeName()
  {

    return identity.getTargetType();
  }
  
  public String getTargetTypeDisplayName()
  {
    // Target type labels come from NLSProvider by target type alone. The metric labels, by
    // contrast, also pass a display name and NLS id to NLSService.
    return NLSProvider.getLocalizedTargetType(identity.getTargetType());
  }

  public List<MetricKeyValueResource> getKeyValues()
  {

    return keyValues;
  }

}
