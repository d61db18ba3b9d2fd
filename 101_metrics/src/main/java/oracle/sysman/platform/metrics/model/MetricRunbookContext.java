/*
 * Builds the context sent with a metric runbook session, a flat list of id, name, description,
 * value and type attributes, from the identity held by MetricIdentity plus the setters here.
 * Callers fill the fields and then call initMetricRunbookVariablesAndDisplayMetadata. It appends
 * to properties and to displayOrderList, and getDisplayMetadata exposes that list as the header
 * order. initRecommendationMetadata separately fills a map of required and optional attribute ids.
 * Both append-style lists are never cleared, so running init twice duplicates every entry.
 */
package oracle.sysman.platform.metrics.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.metrics.msg.MetricsRestApiMsgID;
import oracle.sysman.platform.metrics.util.NLSService;

public class MetricRunbookContext extends MetricIdentity implements MetricsRestApiMsgID
{

  private static final Logger log                                    = ExecutionContext.getLogger(MetricRunbookContext.class);

  /**
   * These three ids match the ids that init gives the target type, metric group and metric
   * properties, so recommendation entries point at attributes that exist.
   */
  private static final String TARGET_TYPE_ATTRIBUTE_ID               = "ora_target_type_name";
  private static final String METRIC_GROUP_ATTRIBUTE_ID              = "ora_metric_group_name";
  private static final String METRIC_ATTRIBUTE_ID                    = "ora_metric_name";
  private static final String TITLE_SUFFIX_ATTRIBUTE_ID              = "_ora_runbook_title_suffix";
  private static final String DESCRIPTION_SUFFIX_ATTRIBUTE_ID        = "_ora_runbook_description_suffix";
  /**
   * Suffix and map keys read only by the map-based addProperty overload.
   */
  private static final String NAME_ATTRIBUTE_SUFFIX                  = "_name";
  private static final String DISPLAY_NAME_ATTRIBUTE_SUFFIX          = "_display_name";
  private static final String ATTRIBUTE_PROPS_MAP_KEY_NAME           = "name";
  private static final String ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED = "isDisplayNamePropRequired";
  private static final String RECOMMENDATION_METADATA_KEY            = "recommendationMetadata";
  private static final String RECOMMENDATION_METADATA_REQUIRED_PROP_KEY         = "requiredProperties";
  private static final String RECOMMENDATION_METADATA_OPTIONAL_PROP_KEY         = "optionalProperties";
  private static final String METRIC_RUNBOOKS_CONTEXT_TYPE           = "Metric";

  /**
   * Grows in call order; each addProperty appends, even when an id repeats.
   */
  private List<MetricRunbookContextAttribute> properties             = new ArrayList<MetricRunbookContextAttribute>();
  /**
   * Holds two entries, requiredProperties and optionalProperties, each a list of single-entry
   * maps.
   */
  private HashMap<String, Object>     recommendationMetadata         = new HashMap<>();
  /**
   * Ids of the properties to show in the header, in the order they were added; it is a subset of
   * the property ids.
   */
  private List<String>                displayOrderList               = new ArrayList<>();

  private boolean isRunbookDescSuffixPropertyAdded                   = false;

  private String contextId;
  private String targetId;
  private String targetHostName;
  private String targetTypeDisplayName;
  private int    numKeys;
  private String metrickeyValueId;
  private int    metricKeyId;

  /**
   * Appends one property per known value, skipping most null values, and records the display-name
   * ids in displayOrderList. Target type, metric group and metric display names fall back from a
   * localized label to the raw display name, then to the internal name.
   */
  public void initMetricRunbookVariablesAndDisplayMetadata()
  {
    // Add all the display metadata depending on the runbook context

    //get context_id
    addProperty("ora_context_id", "Context Id","Context Id",
        contextId, MetricRunbookContextAttributeDataType.STRING);

    //get target name and type
    if(getTargetName() != null && getTargetType() != null)
    {
      String strTargetName = getTargetName();
      String strTargetType = getTargetType();

      addProperty("ora_target_id", "Target Id","Id of the target",
          targetId, MetricRunbookContextAttributeDataType.STRING);

      addProperty("ora_target_name", "Target Name","Name of the target",
                                                 strTargetName, MetricRunbookContextAttributeDataType.STRING);

      addProperty("ora_target_type_name", "Target Type" ,"Type of the target",
                  strTargetType, MetricRunbookContextAttributeDataType.STRING);

      // get the target name display name to be renedered
      displayOrderList.add("ora_target_name");
    }

    // Fallback chain: internal type, replaced by the localized display name, or by the raw display
    // name when localization returns null. With no display name and type host, the value is host.
    String translatedTargetTypeDisplayName = getTargetType();
    if(targetTypeDisplayName != null)
    {
      // get locaized version of the target display name
      translatedTargetTypeDisplayName = NLSProvider.getLocalizedTargetType(targetTypeDisplayName);

      if(translatedTargetTypeDisplayName == null)
      {
        translatedTargetTypeDisplayName = targetTypeDisplayName;
      }
    }

    // Null only when both the target type and targetTypeDisplayName are null.
    if(translatedTargetTypeDisplayName != null)
    {
      addProperty("ora_target_type_display_name", "Target Type Display Name","Display Name of the target",
          translatedTargetTypeDisplayName,  MetricRunbookContextAttributeDataType.STRING);

      displayOrderList.add("ora_target_type_display_name");

    }

    if(targetHostName != null)
    {

      addProperty("ora_target_host_name", "Host name", "Target host name",
          targetHostName,  MetricRunbookContextAttributeDataType.STRING);
    }

    // add Date property
    Timestamp event_time = new Timestamp(System.currentTimeMillis());

    addProperty("ora_event_time", "Runbook session time", "The time runbook session is created",
        event_time.toString(),  MetricRunbookContextAttributeDataType.DATE);

    if (getMetricGroupName()  != null)
    {
      addProperty("ora_metric_group_name","Metric group Name","Name of the Metric group",
          getMetricGroupName(), MetricRunbookContextAttributeDataType.STRING);
    }

    // The display property can appear even without a display name, because the helper falls back
    // to the internal group name.
    String translatedMetricGroupDisplayName =
                   getTranslatedMetricAttribute(getTargetType(), getMetricGroupName(), getMetricGroupDisplayName(),
                                 getMetricGroupNlsID());
    if(translatedMetricGroupDisplayName  != null)
    {

      addProperty("ora_metric_group_display_name","Metric group Display Name","Display name of the Metric group",
          translatedMetricGroupDisplayName, MetricRunbookContextAttributeDataType.STRING);

      displayOrderList.add("ora_metric_group_display_name");
    }

    if(getMetricName()  != null)
    {
      addProperty("ora_metric_name", "Metric column Name","Name of the Metric column",
          getMetricName(), MetricRunbookContextAttributeDataType.STRING);
    }

    String translatedMetricDisplayName = getTranslatedMetricAttribute(getTargetType(), getMetricName(),
        getMetricDisplayName(), getMetricNlsID());

    if(translatedMetricDisplayName  != null)
    {
      addProperty("ora_metric_display_name", "Metric column Display Name","Display name of the Metric column",
          translatedMetricDisplayName, MetricRunbookContextAttributeDataType.STRING);

      displayOrderList.add("ora_metric_display_name");
    }

    // Both properties depend only on metrickeyValueId. numKeys is turned into a string, so an
    // unset count is reported as 0.
    if(metrickeyValueId !=null)
    {
      addProperty("ora_metric_key_value", "Metric key value", "Guid of metric key value",
          metrickeyValueId,  MetricRunbookContextAttributeDataType.STRING);

      addProperty("ora_metric_number_of_key_columns", "Number of key value", "Number of key value in metric",
          numKeys + "",  MetricRunbookContextAttributeDataType.NUMBER);
    }


    // Each key gives three properties whose ids share a stem built from column index and name. For
    // example, index 1 and name mount give ora_metric_key_column_1_mount, then the same with
    // _display_name and with _value.
    if(getKeyValues().size() > 0)
    {
      List<MetricKeyValue> mkList = getKeyValues();

      for(MetricKeyValue mk : mkList)
      {

        addProperty("ora_metric_key_column_" + mk.getColumnIndex() + "_" + mk.getName(),
            "Metric key column " + mk.getName() + " name", "Metric key column name",
                                                 mk.getName(),  MetricRunbookContextAttributeDataType.STRING);

        // Unlike the group and metric labels, this localized value has no fallback here, so
        // whatever NLSService returns is stored.
        addProperty("ora_metric_key_column_" + mk.getColumnIndex() + "_" + mk.getName() + "_display_name",
            "Metric key column " + mk.getName() + " display name", "Metric key column display name",
            NLSService.getLocalizedMetricLabel(getTargetType(), mk.getDisplayName(), mk.getNlsID()),
            MetricRunbookContextAttributeDataType.STRING);

        addProperty("ora_metric_key_column_" + mk.getColumnIndex() + "_" + mk.getName() + "_value",

            "Key column "
                + mk.getName() + " value", "Key column value",
               mk.getValue(),  MetricRunbookContextAttributeDataType.STRING);

      }
    }


  }

  public List<MetricRunbookContextAttribute> getProperties()
  {
    return properties;
  }

  public String getType()
  {
    return METRIC_RUNBOOKS_CONTEXT_TYPE;
  }

  /**
   * Plain append; ids are not checked for duplicates.
   */
  public void addProperty(String id, String name, String description, String value,
      MetricRunbookContextAttributeDataType dataType)
  {
    this.properties.add(new MetricRunbookContextAttribute(id, name, description, value, dataType));
  }

  /**
   * Builds the id from the map's name entry. When idPrefix is set it becomes _idPrefix. If
   * isDisplayNamePropRequired is the string true (any case), the id is name + prefix + _name.
   * Otherwise name is used as a format string with the prefix as its argument: ora_x%s with prefix
   * db gives ora_x_db. A name without %s stays unchanged, because String.format ignores extra
   * arguments.
   */
  public void addProperty(Map<String, String> attributePropsMap, String name, String description, String value,
      MetricRunbookContextAttributeDataType dataType, String idPrefix)
  {
    String id = attributePropsMap.get(ATTRIBUTE_PROPS_MAP_KEY_NAME);
    String prefixConfgiured = StringUtil.isEmpty(idPrefix) ? "" : "_" + idPrefix;
    if (Boolean.valueOf(attributePropsMap.getOrDefault(ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED, "false")))
    {
      addProperty(id + prefixConfgiured + NAME_ATTRIBUTE_SUFFIX, name, description, value, dataType);
    }
    else
    {
      this.properties.add(new MetricRunbookContextAttribute(String.format(id, prefixConfgiured), name, description,
          value, dataType));
    }
  }

  /**
   * Returns the live map itself, typed as Object.
   */
  public Object getRecommendationMetadata()
  {
    return recommendationMetadata;
  }
  public void initRecommendationMetadata()
  {
    ArrayList<Map<String, Object>> oRequiredPropertiesConfigList = new ArrayList<>();
    ArrayList<Map<String, Object>> oOptionalPropertiesConfigList = new ArrayList<>();

    ArrayList<Map<String, Object>>  oRequiredPropertiesList   = new ArrayList<>();
    ArrayList<Map<String, Object>>  oOptionalPropertiesList   = new ArrayList<>();

    oRequiredPropertiesList.addAll(oRequiredPropertiesConfigList);
    oOptionalPropertiesList.addAll(oOptionalPropertiesConfigList);

    // Add Target Type attribute to the required property map
    if (getTargetType() != null)
    {
      oRequiredPropertiesList.add(Collections.singletonMap("name", TARGET_TYPE_ATTRIBUTE_ID));
    }
    // Add Metric Group attribute to optional properties map
    if (getMetricGroupName() != null)
    {
      oOptionalPropertiesList.add(Collections.singletonMap("name", METRIC_GROUP_ATTRIBUTE_ID));
    }
    // Add Metric column attribute to optional properties map
    if (getMetricName() != null)
    {
      oOptionalPropertiesList.add(Collections.singletonMap("name", METRIC_ATTRIBUTE_ID));
    }

    // put replaces any earlier lists, so unlike properties a second call does not duplicate
    // entries.
    recommendationMetadata.put(RECOMMENDATION_METADATA_REQUIRED_PROP_KEY, oRequiredPropertiesList);
    recommendationMetadata.put(RECOMMENDATION_METADATA_OPTIONAL_PROP_KEY, oOptionalPropertiesList);

  }

  /**
   * Builds new wrapper objects on each call, but the header holds displayOrderList itself. Ids
   * added to it later therefore show up in a DisplayMetadata already returned.
   */
  public DisplayMetadata getDisplayMetadata()
  {
    DisplayMetadata.Header header = new DisplayMetadata.Header();
    header.setOrder(displayOrderList);

    DisplayMetadata displayMetadata = new DisplayMetadata();
    displayMetadata.setHeader(header);
    return displayMetadata;
  }

  /**
   * Plain holder shaped as header, then order, carrying the list of property ids to display.
   */
  public static class DisplayMetadata
  {

    private Header header;

    public Header getHeader()
    {
      return header;
    }

    public void setHeader(Header header)
    {
      this.header = header;
    }


    public static class Header
    {

      List<String> order;

      public List<String> getOrder()
      {
        return order;
      }

      public void setOrder(List<String> order)
      {
        this.order = order;
      }


    }

  }

  public int getNumKeys()
  {
    return numKeys;
  }

  public void setNumKeys(int numKeys)
  {
    this.numKeys = numKeys;
  }

  public String getTargetTypeDisplayName()
  {
    return targetTypeDisplayName;
  }

  public void setTargetTypeDisplayName(String targetTypeDisplayName)
  {
    this.targetTypeDisplayName = targetTypeDisplayName;
  }

  public String getTargetId()
  {
    return targetId;
  }

  public void setTargetId(String targetId)
  {
    this.targetId = targetId;
  }

  public String getTargetHostName()
  {
    return targetHostName;
  }

  public void setTargetHostName(String targetHostName)
  {
    this.targetHostName = targetHostName;
  }

  public String getContextId()
  {
    return contextId;
  }

  public void setContextId(String contextId)
  {
    this.contextId = contextId;
  }

  public String getMetrickeyValueId()
  {
    return metrickeyValueId;
  }

  public void setMetrickeyValueId(String metrickeyValueId)
  {
    this.metrickeyValueId = metrickeyValueId;
  }

  public int getMetricKeyId()
  {
    return metricKeyId;
  }

  public void setMetricKeyId(int metricKeyId)
  {
    this.metricKeyId = metricKeyId;
  }


  /**
   * Returns internalName when there is no display name (possibly null). Otherwise it returns the
   * localized label, or the display name itself if localization yields null. For example, a
   * display name of CPU Load with no translation gives CPU Load.
   */
  private String getTranslatedMetricAttribute(String targetType, String internalName, String defaultDisplayName,
                                 String nlsId)
  {
    // default translated name as the interal name
    String translatedMetricAttribute = internalName;

    if (defaultDisplayName != null)
    {
      // get locaized version of the display name
      translatedMetricAttribute = NLSService.getLocalizedMetricLabel(targetType, defaultDisplayName, nlsId);

      if (translatedMetricAttribute == null)
      {
        translatedMetricAttribute = defaultDisplayName;
      }
    }

    return translatedMetricAttribute;

  }

}
