package oracle.sysman.sdkImpl.core.regions.uimodel.uifwk.targetSearch;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * Target type info that is required for display such as target type and
 * the localized label for that target type.
 * 
 */
public class TargetTypeInfo
{
  /**
   * Holds the internal target type code; the comparator checks it against the set of types shown
   * on top.
   */
  private String m_targetType;

  /**
   * @param targetType the target type to set
   */
  public void setTargetType(String targetType)
  {
    this.m_targetType = targetType;
  }

  /**
   * @return the target type
   */
  public String getTargetType()
  {
    return m_targetType;
  }

  private String m_typeDisplayName;

  /**
   * @param typeDisplayName the target type display name to set
   */
  public void setTypeDisplayName(String typeDisplayName)
  {
    this.m_typeDisplayName = typeDisplayName;
  }

  /**
   * @return the target type display name
   */
  public String getTypeDisplayName()
  {
    return m_typeDisplayName;
  }

  /**
   * Constructor
   *
   * @param targetType
   */
  public TargetTypeInfo(String targetType)
  {
    m_targetType = targetType;
    // The label is looked up once here; setTargetType afterwards leaves the old label, which the
    // comparator sorts on.
    m_typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType);
  }

}
