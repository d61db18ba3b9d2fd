package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.domain.Raw;
import oracle.sql.RAW;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectAddEntityVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelUtil;

/**
 * This represents a EM target.  Additionally, it can contain a map that describes how many targets
 * of each type are contained as members of this target.
 *
 */
public class Entity implements Cloneable, Serializable
{
  private RAW m_guid = null;
  private String m_name = null;
  private EntityType  m_type = null;
  /** Map of member type to count */
  private Map<String, Integer> m_memberTypeCounts = null;

  /** Must be updated each time a change is made that would cause previous instances to fail when deserialized */
  private static final long serialVersionUID = 1L;

  private static final int HASH_PRIME = 41;

  /**
   * Constructor - GUID is required
   *
   * @param targetGuid the unique target id
   */
  public Entity(RAW targetGuid)
  {
    // Every entity gets its own EntityType, so the type setters below never hit a null.
    m_guid = targetGuid;
    m_type = new EntityType();
  }

  /**
   * Create an entity from the project add entity row
   *
   * @param addRow add row
   */
  public Entity(ProjectAddEntityVORowImpl addRow)
  {
    this(addRow.getPeguid());
    setName(addRow.getPename());
    setType(addRow.getPetype());

    oracle.jbo.domain.Number platformId = addRow.getPeplatformid();
    Long lPlatformId = (platformId == null) ? null : Long.valueOf(platformId.longValue());
    setPlatformId(lPlatformId);

    setVersion(addRow.getPeversion());
  }

  /**
   * Returns the target guid
   *
   * @return target guid
   */
  public RAW getGuid()
  {
    return m_guid;
  }

  /**
   * Convenience method to get the raw guid
   */
  public Raw getGuidAsRaw()
  {
    // Converts the oracle.sql RAW to the JBO domain Raw used by the view layer.
    return SdkModelUtil.RAWToRaw(m_guid);
  }

  /**
   * Set the name of this entity
   *
   * @param name new name
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Returns the name of this entity
   *
   * @return name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns a displayable name of this entity.
   *
   * @return name and display type of this entity
   */
  public String getFullDisplayName()
  {
    String[] args = { getName(), getDisplayType() };
    return SdkModelNLSUtil.getString("TARGET_NAME_AND_TYPE", args);
  }

  /**
   * Set the name of this internal type
   *
   * @param type
   */
  public void setType(String type)
  {
    m_type.setType(type);
  }

  /**
   * Returns the internal type of this entity
   *
   * @return  type
   */
  public String getType()
  {
    return m_type.getType();
  }

  /**
   * Returns the label of the target type
   *
   * @return label
   */
  public String getDisplayType()
  {
    return m_type.getDisplayType();
  }

  /**
   * Set the numeric platform id
   *
   * @param platformId new platform id
   */
  public void setPlatformId(Long platformId)
  {
    m_type.setPlatformId(platformId);
  }

  /**
   * Returns the numeric platform id
   *
   * @return platform id
   */
  public Long getPlatformId()
  {
    return m_type.getPlatformId();
  }

  /**
   * Returns the numeric platform id as a JBO Number object
   *
   * @return platform id as a Number
   */
  public oracle.jbo.domain.Number getPlatformIdAsNumber()
  {
    return m_type.getPlatformIdAsNumber();
  }

  /**
   * Sets the version of this entity
   *
   * @param version new version string
   */
  public void setVersion(String version)
  {
    m_type.setVersion(version);
  }

  /**
   * Returns the version string of this entitiy
   *
   * @return version string
   */
  public String getVersion()
  {
    return m_type.getVersion();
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
      // Shallow copy: the clone shares the same EntityType and member count map, so changes
      // through one show in the other.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {

    }

    return null;
  }

  /**
   * Add all the member type counts to this entity.  Existing counts for other types are kept.
   *
   * @param typeCounts map of member type to counts
   */
  public void setMemberTypeCounts(Map<String,Integer> typeCounts)
  {
    // Merges into the existing map: types in typeCounts overwrite their counts, others stay. A
    // null argument only makes sure the map exists.
    if(typeCounts != null)
    {
      // Ensure the map is instantiated
      m_memberTypeCounts = (m_memberTypeCounts == null) ? new HashMap<String,Integer>(typeCounts.size()) : m_memberTypeCounts;

      // Add all to the map
      m_memberTypeCounts.putAll(typeCounts);
    }
    else
    {
      // Ensure the map is instantiated
      m_memberTypeCounts = (m_memberTypeCounts == null) ? new HashMap<String,Integer>() : m_memberTypeCounts;
    }
  }

  /**
   * Set the count of the member type.
   *
   * @param targetType   target type internal key
   * @param count        number count
   */
  public void setMemberTypeCount(String targetType, Integer count)
  {
    // Ensure the map is instantiated
    m_memberTypeCounts = (m_memberTypeCounts == null) ? new HashMap<String,Integer>() : m_memberTypeCounts;

    m_memberTypeCounts.put(targetType, count);
  }

  /**
   * Get the count for the specified member type
   *
   * @param targetType target type
   *
   * @return number of members of this type or 0 if none
   */
  public int getMemberTypeCount(String targetType)
  {
    Integer typeCount = null;

    if( (m_memberTypeCounts != null) && (targetType != null))
    {
      typeCount = m_memberTypeCounts.get(targetType);
    }

    // Missing map, null type or unknown type all give 0.
    return (typeCount == null) ? 0 : typeCount.intValue();
  }

  /**
   * Clear the list of member type counts
   */
  public void clearMemberTypeCounts()
  {
    if(m_memberTypeCounts != null)
    {
      m_memberTypeCounts.clear();
    }
  }

  /**
   * Entity equality - if they have the same guid
   *
   * @param otherObj other object
   *
   * @return true if same guid
   *
   * @see Object#equals(Object)
   */
  public boolean equals(Object otherObj)
  {
    if (this == otherObj) {
        return true;
    }
    if (!(otherObj instanceof Entity)) {
        return false;
    }

    Entity otherEntity = (Entity)otherObj;
    // Identity is the GUID only; name, type and counts are ignored.
    return areEqual(getGuid(), otherEntity.getGuid());
  }

  private boolean areEqual(Object a, Object b)
  {
    return (a == null ? b == null : a.equals(b));
  }

  public int hashCode()
  {
    int hashCode = 1;

    // Throws a NullPointerException when the GUID is null, although equals allows a null GUID.
    hashCode = HASH_PRIME * hashCode + getGuid().hashCode();

    return hashCode;
  }
}
