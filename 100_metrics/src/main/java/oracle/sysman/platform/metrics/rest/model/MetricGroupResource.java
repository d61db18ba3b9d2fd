/*
 * Builds a JSON resource for one metric group. During construction it wraps the group's columns in
 * MetricColumnResource and its keys in MetricKeyResource, and adds a self link built from the
 * request and the group name. The scalar getters read the wrapped group on each call and return
 * null when it is null. A null group leaves the key, metric and link fields null, and a null
 * request leaves only the links null.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.util.NLSService;

@JsonPropertyOrder({
                    "id",
                    "name",
                    "displayName",
                    "keys",
                    "metrics",
                    "links",
                    "isMetricExtension"
})
public class MetricGroupResource
{
  @JsonIgnore
  private MetricGroup               metricGroup;

  private List<MetricKeyResource>        keys;
  private List<MetricColumnResource>     metrics;

  private Links                     links;

  public MetricGroupResource(final MetricGroup mg,
                             HttpServletRequest hsr,
                             String targetId)
  {
    metricGroup = mg;
    if (mg != null) {
      if (hsr != null) {
        links = new Links();
        links.addSelfLink(UriUtil.getResourceURI(hsr, mg.getName()));
      }

      // The list is created inside the lambda before any column is added, because the loop appends
      // through getMetrics(), which returns this field. A null metrics collection leaves the field
      // null rather than empty.
      Optional.ofNullable(mg.getMetrics()).ifPresent(cols -> {
                                                                    metrics = new ArrayList<>();
                                                                    cols.forEach(col -> getMetrics().add(new MetricColumnResource(col)));
                                                               });

      addKeys(mg);

    }
  }

  private void addKeys(MetricGroup mg) {
    // This follows the same pattern as the metrics. keys stays null when the group has no key
    // collection, and it must be assigned before getKeys() is used to append.
    Optional.ofNullable(mg.getKeys()).ifPresent(groupKeys -> {
								keys = new ArrayList<>();
			                        groupKeys.forEach(key -> getKeys().add(new MetricKeyResource(key)));
				           });
  }

  public String getId()
  {
    if (metricGroup != null) {
      return metricGroup.getId();
    }

    return null;
  }

  public String getName()
  {
    if (metricGroup != null) {
      return metricGroup.getName();
    }

    return null;
  }

  public String getDisplayName()
  {
    if (metricGroup != null) {
      return NLSService.getLocalizedMetricLabel(metricGroup.getTargetType(), metricGroup.getDisplayName(), metricGroup.getNlsID());
    }

    return null;
  }
  
  // Jackson detects is-prefixed getters only for primitive boolean, so the annotation is what
  // publishes this Boolean. The wrapper type lets a missing group yield null.
  @JsonProperty(value = "isMetricExtension")
  public Boolean isMetricExtension() {

    if( metricGroup != null) {
       return metricGroup.isMetricExtension();
    }

    return null;
   }

  public List<MetricColumnResource> getMetrics()
  {
    return metrics;
  }

  public Links getLinks()
  {
    return links;
  }

  public List<MetricKeyResource> getKeys()
  {
    return keys;
  }
}
