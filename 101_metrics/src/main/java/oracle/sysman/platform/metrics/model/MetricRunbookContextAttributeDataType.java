/*
 * Data types for runbook context attribute values; each constant's internal code equals its own
 * name.
 */
package oracle.sysman.platform.metrics.model;

public enum MetricRunbookContextAttributeDataType
{
  STRING("STRING"),
  NUMBER("NUMBER"),
  DATE("DATE"),
  RAW("RAW");

  private String mInternalCode;

  MetricRunbookContextAttributeDataType(String internalCode)
  {
    mInternalCode = internalCode;
  }

  public String getInternalCode()
  {
    return mInternalCode;
  }

  /**
   * Matches case-insensitively, so number gives NUMBER. An unknown code or null returns null,
   * because equalsIgnoreCase(null) is false.
   */
  public static MetricRunbookContextAttributeDataType getDataType(String val)
  {
    for (MetricRunbookContextAttributeDataType dType : values())
    {
      if (dType.getInternalCode().equalsIgnoreCase(val))
      {
        return dType;
      }
    }
    return null;
  }
}
