/*
 * Presents the latest collected rows of one metric group for one target as a paged list response.
 * The rows go to the ListResponse superclass together with offset, limit and the request. The
 * remaining getters read target and group fields from the wrapped MetricGroupLatestValues. Each
 * row is a LinkedHashMap of String keys to values, so it keeps its insertion order.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.net.URISyntaxException;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.rest.model.ListResponse;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;

@JsonPropertyOrder({
                    "targetName",
                    "targetTypeName",
                    "targetId",
                    "metricGroupName",
                    "timeCollected",
                    "items",
                    "links",
		    "count"
                    })
public class MetricGroupLatestValuesResource extends ListResponse<LinkedHashMap<String, Object>>
{

  private static final Logger   log = ExecutionContext.getLogger(MetricGroupLatestValuesResource.class);

  @JsonIgnore
  private MetricGroupLatestValues metricGroupLatestValues;

  // latest must not be null, since its rows are read in the super call. The superclass takes limit
  // before offset, the reverse of this constructor's parameter order.
  public MetricGroupLatestValuesResource(HttpServletRequest hsr, MetricGroupLatestValues latest,
			                 int offset, int limit) throws URISyntaxException
  {
    super(latest.getRows(), limit, offset, hsr);
    this.metricGroupLatestValues = latest;
  }

  public String getMetricGroupName()
  {

    return metricGroupLatestValues.getMetricGroup();
  }

  public String getTargetId()
  {

    return metricGroupLatestValues.getTargetGuid();
  }

  public String getTargetName()
  {

    return metricGroupLatestValues.getTargetName();
  }

  public String getTargetTypeName()
  {

    return metricGroupLatestValues.getTargetType();
  }

  public String getTimeCollected()
  {
    // The collection time is formatted only when the inherited getCount() is above zero, so an
    // empty page reports null instead of a timestamp.
    return (this.getCount() > 0? DateUtil.format(metricGroupLatestValues.getCollectionDate()):null);
  }
}
