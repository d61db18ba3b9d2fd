package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;

import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

/**
 * This object encapsulates all of the information and attributes that describe a target type.
 *
 */
public class EntityType implements Serializable, Comparable, Cloneable
{
  private String m_type = null;
  private Long m_platformId = null;
  private String m_platformDisplay = null;
  private String m_version = null;

  /** Must be updated each time a change is made that would cause previous instances to fail when deserialized */
  private static final long serialVersionUID = 1L;

  /**
   * Set the name of this internal type
   *
   * @param type
   */
  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * Returns the internal type of this entity
   *
   * @return  type
   */
  public String getType()
  {
    return m_type;
  }

  /**
   * Returns the label of the target type
   *
   * @return label
   */
  public String getDisplayType()
  {
    // The raw type is also passed as the fallback label when there is no translation.
    return SdkModelNLSUtil.getTranslatedTargetType(m_type, m_type);
  }

  /**
   * Set the numeric platform id
   *
   * @param platformId new platform id
   */
  public void setPlatformId(Long platformId)
  {
    m_platformId = platformId;
  }

  /**
   * Returns the numeric platform id
   *
   * @return platform id
   */
  public Long getPlatformId()
  {
    return m_platformId;
  }

  /**
   * Returns the numeric platform id as a JBO Number object
   *
   * @return platform id as a Number
   */
  public oracle.jbo.domain.Number getPlatformIdAsNumber()
  {
    return (m_platformId != null) ? new oracle.jbo.domain.Number(m_platformId) : null;
  }

  /**
   * Sets the version of this entity
   *
   * @param version new version string
   */
  public void setVersion(String version)
  {
    m_version = version;
  }

  /**
   * Returns the version string of this entitiy
   *
   * @return version string
   */
  public String getVersion()
  {
    return m_version;
  }

  public void setPlatformDisplay(String m_platformDisplay) {
    this.m_platformDisplay = m_platformDisplay;
  }

  public String getPlatformDisplay() {
    return m_platformDisplay;
  }
  /**
   * Clone implementation
   *
   * @return copy or null
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {

    }

    return null;
  }

  /**
   * Compare this entity type with another entity type.  The logic compares the target type, then the
   * version, then the platform.
   *
   * @param o another entity type
   * @return  -1, 0, 1 as specified by the comparable interface
   *
   * @see Comparable#compareTo(Object)
   */
  public int compareTo(Object o)
  {
    if(o == null)
      return 1;
    if(this == o)
      return 0;

    // Throws a ClassCastException for an object that is not an EntityType.
    EntityType other = (EntityType)o;

    // Compare target, then version, then platform
    int result = SdkModelUtil.compareWithNulls(getDisplayType(), other.getDisplayType());
    if(result == 0)
    {
      result = SdkModelUtil.compareWithNulls(getVersion(), other.getVersion());
      if(result == 0)
      {
        result = SdkModelUtil.compareWithNulls(getPlatformId(), other.getPlatformId());
      }
    }

    return result;
  }
}
