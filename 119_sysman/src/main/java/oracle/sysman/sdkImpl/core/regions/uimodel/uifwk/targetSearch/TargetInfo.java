package oracle.sysman.sdkImpl.core.regions.uimodel.uifwk.targetSearch;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * A bean with target specific data including target name, target type, display name for the
 * target type.
 * 
 */
public class TargetInfo
{
  /**
   * Holds the internal target type code, as stored in mgmt_targets, not the localized label.
   */
  private String m_targetType;

  /**
   * @param targetType
   *          the target type to set
   */
  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  /**
   * @return the target type
   */
  public String getTargetType()
  {
    return m_targetType;
  }

  private String m_targetName;

  /**
   * @param targetName
   *          the target name to set
   */
  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  /**
   * @return the target name
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  private String m_typeDisplayName;

  /**
   * @param typeDisplayname
   *          the target type display name to set
   */
  public void setTypeDisplayName(String typeDisplayname)
  {
    m_typeDisplayName = typeDisplayname;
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
   * @param targetName
   * @param targetType
   */
  public TargetInfo(String targetName, String targetType)
  {
    m_targetName = targetName;
    m_targetType = targetType;
    // The display label is derived once here from the type; a later setTargetType call does not
    // refresh it, so setTypeDisplayName must be called as well.
    m_typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType);
  }

}
