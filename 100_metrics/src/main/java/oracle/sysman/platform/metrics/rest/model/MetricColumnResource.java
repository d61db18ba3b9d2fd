/*
 * Exposes one MetricColumn as a JSON-ready resource whose getters Jackson serializes in the fixed
 * property order below, while the wrapped column itself is kept out of the output. Each getter
 * reads the column when it is called and returns null when the column is null. The display getters
 * pass the column's target type, raw label and NLS id to NLSService for localization.
 */
package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.util.NLSService;

@JsonPropertyOrder({
                    "id",
                    "name",
                    "displayName",
                    "dataType",
                    "categoryName",
                    "categoryDisplayName",
                    "unitDisplayName",
                    "links"
})
public class MetricColumnResource
{
  private static final Logger   log                     = ExecutionContext.getLogger(MetricColumnResource.class);
  // Bundle name handed to NLSProvider when a category is localized; only getCategoryDisplayName
  // uses it.
  private static final String   CATEGORY_RESOURCE_BUNDLE = "oracle.sysman.emSDK.eml.SDKUIMsg";

  @JsonIgnore
  private MetricColumn          metricColumn;

  public MetricColumnResource(
                              MetricColumn c)
  {
    metricColumn = c;
  }

  public String getId()
  {
    if (metricColumn != null) {
      return metricColumn.getId();
    }

    return null;
  }

  public String getName()
  {
    if (metricColumn != null) {
      return metricColumn.getName();
    }

    return null;
  }

  public String getDisplayName()
  {
    if (metricColumn != null) {
      return NLSService.getLocalizedMetricLabel(metricColumn.getTargetType(), metricColumn.getDisplayName(), metricColumn.getNlsID());
    }

    return null;
  }

  public String getDataType()
  {
    if (metricColumn != null) {
      return metricColumn.getDataType();
    }

    return null;
  }

  public String getCategoryName()
  {
    if (metricColumn != null) {
      return metricColumn.getCategory();
    }

    return null;
  }

  public String getCategoryDisplayName()
  {

    // The raw category is the fallback. Localization is tried only when the column has a category
    // NLS id and ExecutionContext.isEmbeddedInEM() is true, and a null lookup result drops through
    // to getCategory(). For example, a category with no NLS id comes back unchanged. A null
    // category yields null outright.
    String displayName = null;

    if (metricColumn != null && metricColumn.getCategory() != null) {
      if (metricColumn.getCategoryNlsID() != null && ExecutionContext.isEmbeddedInEM()) {
        displayName = NLSProvider.getLocalizedMessage(metricColumn.getCategoryNlsID(), CATEGORY_RESOURCE_BUNDLE, new String[] {});
      }
      if (displayName == null) {
        displayName = metricColumn.getCategory();
      }
    }

    return displayName;
  }

  public String getUnitDisplayName()
  {
    if (metricColumn != null) {

      String unitDisplayName = NLSService.getLocalizedMetricLabel(metricColumn.getTargetType(), metricColumn.getUnitDisplayName(),
                                                                  metricColumn.getUnitNlsID());
      // The localized unit is trimmed and a blank result becomes null, so " % " gives "%" while "
      // " gives null.
      if (unitDisplayName != null) {
        unitDisplayName = unitDisplayName.trim();
        if (!("".equals(unitDisplayName))) {
          return unitDisplayName;
        }
      }
    }

    return null;
  }

}
