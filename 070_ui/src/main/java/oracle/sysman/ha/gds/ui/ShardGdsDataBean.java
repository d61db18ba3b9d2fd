/*
 * Holds the settings of a sharded database configuration for the UI, adding sharding, replication,
 * protection, chunk and character set fields plus shardspace, shardgroup and catalog lists to what
 * GdsCloudDataBean carries. The constructor fills fields with defaults from HaGdsConstants, and
 * setters replace values without checks. The DisplayString getters turn stored codes into labels
 * through keys in the inherited m_gdsRB, and the name lookups scan the stored lists for the first
 * exact match.
 */
package oracle.sysman.ha.gds.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

public class ShardGdsDataBean extends GdsCloudDataBean
{
  /**
   * Setters store the caller's list itself, not a copy, so later changes to that list show through
   * the getters; a null list makes getShardgroup and getShardspace throw NullPointerException for
   * any non-empty name.
   */
  private List<ShardspaceDataBean> shardspaceList;
  private List<ShardgroupDataBean> shardgroupList;
  private List<ContainerDataBean> catalogList;
  private SDBDataBean sdbDataBean;
  private String shardingType;
  private String protectionMode;
  private String replicationType;
  private int replicationFactor;
  private String chunks;
  private boolean useDefaultChunks;
  private String dbCharacterSet;
  private String nationalCharacterSet;

  public ShardGdsDataBean()
  {
    super();
    shardspaceList = new ArrayList<ShardspaceDataBean>();
    shardgroupList = new ArrayList<ShardgroupDataBean>();
    catalogList = new ArrayList<ContainerDataBean>();
    sdbDataBean = new SDBDataBean();
    shardingType = HaGdsConstants.SHARDING_TYPE_SYSTEM;
    replicationType = HaGdsConstants.REPLICATION_TYPE_DG;
    protectionMode = HaGdsConstants.PROT_MODE_MAXIMUM_PERFORMANCE;
    replicationFactor = 2;
    chunks = HaGdsConstants.DEFAULT_CHUNKS;
    useDefaultChunks = true;
    // nationalCharacterSet is never assigned here and also starts null, so both character set
    // display getters return the empty string until a value is stored.
    dbCharacterSet = null;
  }

  public void setReplicationFactor(int replicationFactor)
  {
    // Stores any int, zero or negative included; no range is enforced.
    this.replicationFactor = replicationFactor;
  }

  public int getReplicationFactor()
  {
    return replicationFactor;
  } 

  public void setShardingType(String shardingType)
  {
    this.shardingType = shardingType;
  }

  public String getShardingType()
  {
    return shardingType;
  }
 
  public void setReplicationType(String replicationType)
  {
    this.replicationType = replicationType;
  }

  public String getReplicationType()
  {
    return replicationType;
  }

  public String getShardingTypeDisplayString()
  {
    // Calls equals on the field, so a null shardingType throws NullPointerException; any other
    // value than NONE, USER or COMPOSITE, including "SYSTEM" and digit codes such as "0", falls
    // through to the SYSTEM label. No MissingResourceException is caught, unlike in the character
    // set getters.
    if (shardingType.equals(HaGdsConstants.SHARDING_TYPE_NONE))
    {
      return m_gdsRB.getString("SHARDING_TYPE_NONE");
    }
    else if (shardingType.equals(HaGdsConstants.SHARDING_TYPE_USER))
    {
      return m_gdsRB.getString("SHARDING_TYPE_USER");
    }
    else if (shardingType.equals(HaGdsConstants.SHARDING_TYPE_COMPOSITE))
    {
      return m_gdsRB.getString("SHARDING_TYPE_COMPOSITE");
    }
    else
    {
      return m_gdsRB.getString("SHARDING_TYPE_SYSTEM");
    }
  }  

  public String getReplicationTypeDisplayString()
  {
    // Only "OGG" and the mixed-case "Raft" get their own labels; "RAFT" or any other text gets the
    // DG label.
    if (replicationType.equals(HaGdsConstants.REPLICATION_TYPE_OGG))
    {
      return m_gdsRB.getString("REPLICATION_TYPE_OGG");
    }
    else if (replicationType.equals(HaGdsConstants.REPLICATION_TYPE_RAFT))
    {
      return m_gdsRB.getString("REPLICATION_TYPE_RAFT");
    }
    else
    {
      return m_gdsRB.getString("REPLICATION_TYPE_DG");
    }
  }

  public String getProtectionModeDisplayString()
  {
    // Unknown values reach the last branch and show the maximum protection label; NONE uses the
    // plain NONE key rather than a PROTECTION_MODE_ key.
    if (protectionMode.equals(HaGdsConstants.PROT_MODE_MAXIMUM_PERFORMANCE))
    {
      return m_gdsRB.getString("PROTECTION_MODE_MAX_PERFORMANCE");
    }
    else if (protectionMode.equals(HaGdsConstants.PROT_MODE_MAXIMUM_AVAILABILITY))
    {
      return m_gdsRB.getString("PROTECTION_MODE_MAX_AVAILABILITY");
    }
    else if (protectionMode.equals(HaGdsConstants.PROT_MODE_NONE))
    {
      return m_gdsRB.getString("NONE");
    }
    else
    {
      return m_gdsRB.getString("PROTECTION_MODE_MAX_PROTECTION");
    }
  }

  public void setProtectionMode(String protectionMode)
  {
    this.protectionMode = protectionMode;
  }

  public String getProtectionMode()
  {
    return protectionMode;
  }

  public void setShardspaceList(List<ShardspaceDataBean> shardspaceList)
  {
    this.shardspaceList = shardspaceList;
  }

  public List<ShardspaceDataBean> getShardspaceList()
  {
    return shardspaceList;
  }

  public void setShardgroupList(List<ShardgroupDataBean> shardgroupList)
  {
    this.shardgroupList = shardgroupList;
  }

  public List<ShardgroupDataBean> getShardgroupList()
  {
    return shardgroupList;
  }

  public void setSdbDataBean(SDBDataBean sdbDataBean)
  {
    this.sdbDataBean = sdbDataBean;
  }

  public SDBDataBean getSdbDataBean()
  {
    return sdbDataBean;
  }

  public void setChunks(String chunks)
  {
    this.chunks = chunks;
  } 
  
  public String getChunks()
  {
    return chunks;
  }

  public boolean isShardGroupApplies()
  {
    // Constant-first equals, so null or any type but USER, NONE included, returns true.
    if (HaGdsConstants.SHARDING_TYPE_USER.equals(shardingType))
    {
      return false;
    }

    return true;
  }

  public ShardgroupDataBean getShardgroup(String shardgroup)
  {
    // Null and empty names return null before the list is read; otherwise the scan is linear and
    // case-sensitive, the first entry with an equal name wins when names repeat, and entries with
    // a null name never match.
    if (shardgroup == null || HaGdsConstants.EMPTY_STRING.equals(shardgroup))
    {
      return null;
    }

    for (ShardgroupDataBean shardGroup : shardgroupList)
    {
      if (shardgroup.equals(shardGroup.getName()))
      {
        return shardGroup;
      }
    }

    return null;
  }

  public ShardspaceDataBean getShardspace(String shardspace)
  {
    // Same rules as getShardgroup, applied to shardspaceList.
    if (shardspace == null || HaGdsConstants.EMPTY_STRING.equals(shardspace))
    {
      return null;
    }

    for (ShardspaceDataBean shardSpace : shardspaceList)
    {
      if (shardspace.equals(shardSpace.getName()))
      {
        return shardSpace;
      }
    }
    
    return null;
  }

  public boolean isSystemSharding()
  {
    // Constant-first equals, so a null shardingType makes all three sharding checks return false.
    return HaGdsConstants.SHARDING_TYPE_SYSTEM.equals(shardingType);
  }

  public boolean isUserSharding()
  {
    return HaGdsConstants.SHARDING_TYPE_USER.equals(shardingType);

  }

  public boolean isCompositeSharding()
  {
    return HaGdsConstants.SHARDING_TYPE_COMPOSITE.equals(shardingType);
  }

  public void setUseDefaultChunks(boolean useDefaultChunks)
  {
    // Independent of chunks: changing this flag neither resets nor clears the stored count.
    this.useDefaultChunks = useDefaultChunks;
  }

  public boolean isUseDefaultChunks()
  {
    return useDefaultChunks;
  }

  public void setDbCharacterSet(String dbCharacterSet)
  {
    this.dbCharacterSet = dbCharacterSet;
  }

  public String getDbCharacterSet()
  {
    return dbCharacterSet;
  }

  public String getDbCharacterSetDisplayString()
  {
    // Returns "" for a null charset; otherwise "name - label" when the bundle has a non-empty
    // entry, e.g. "CS1" with label "Label" gives "CS1 - Label", and the bare name when the key is
    // missing (logged, not rethrown) or maps to an empty string.
    String charSetDisplayName = HaGdsConstants.EMPTY_STRING;
    if (dbCharacterSet != null)
    {
      try
      {
        charSetDisplayName = m_gdsRB.getString(dbCharacterSet);
      }
      catch (MissingResourceException mre)
      {
        s_log.info("Could not find string for charset:"+dbCharacterSet);
      }

      if (HaGdsConstants.EMPTY_STRING.equals(charSetDisplayName))
      {
        charSetDisplayName = dbCharacterSet;
      }
      else
      {
        charSetDisplayName = dbCharacterSet + " - " + charSetDisplayName;
      }
    }

    return charSetDisplayName;
  }

  public void setNationalCharacterSet(String nationalCharacterSet)
  {
    this.nationalCharacterSet = nationalCharacterSet;
  }

  public String getNationalCharacterSet()
  {
    return nationalCharacterSet;
  }

  public String getNationalCharacterSetDisplayString()
  {
    // Same formatting as getDbCharacterSetDisplayString, applied to nationalCharacterSet.
    String ncharSetDisplayName = HaGdsConstants.EMPTY_STRING;
    if (nationalCharacterSet != null)
    {
      try
      {
        ncharSetDisplayName = m_gdsRB.getString(nationalCharacterSet);
      }
      catch (MissingResourceException mre)
      {
        s_log.info("Could not find string for charset:"+nationalCharacterSet);
      }

      if (HaGdsConstants.EMPTY_STRING.equals(ncharSetDisplayName))
      {
        ncharSetDisplayName = nationalCharacterSet;
      }
      else
      {
        ncharSetDisplayName = nationalCharacterSet + " - " + ncharSetDisplayName;
      }
    }

    return ncharSetDisplayName;
  }


  public void setCatalogList(List<ContainerDataBean> catalogList)
  {
    // Stored by reference like the other lists; null is accepted and returned as is.
    this.catalogList = catalogList;
  }

  public List<ContainerDataBean> getCatalogList()
  {
    return catalogList;
  }
}
