package oracle.sysman.platform.metrics.model;

/**
 * One property of a metric runbook context. The attribute id is the property name, as runbook
 * contexts key their variables and recommendation metadata by it, and the attribute name is its
 * display name.
 */
public class MetricRunbookContextAttribute
{
  private String name;
  private String displayName;
  private String description;
  private MetricRunbookContextAttributeDataType dataType;
  private String value;

  public MetricRunbookContextAttribute(String id, String name, String description, String value,
      MetricRunbookContextAttributeDataType dataType)
  {
    this.name = id;
    this.displayName = name;
    this.description = description;
    this.value = value;
    this.dataType = dataType;
  }

  public String getName()
  {
    return name;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public String getDescription()
  {
    return description;
  }

  public MetricRunbookContextAttributeDataType getDataType()
  {
    return dataType;
  }

  public String getValue()
  {
    return value;
  }
}
