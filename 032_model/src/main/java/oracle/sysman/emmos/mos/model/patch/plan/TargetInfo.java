/*
 * Holds the attributes of one target as read from XML, one field per attribute. Every value is
 * kept as the raw string it was given, except isSystem, which setIsSystem turns into a Boolean.
 * TargetUpgradeInfo extends it and overrides the collectedVersion accessors with a field of its
 * own, so both classes must be kept in step.
 */
package oracle.sysman.emmos.mos.model.patch.plan;

public class TargetInfo
{
  /** guid */
  private String guid = null;
  /** name*/
  private String name = null;
  /** type */
  private String type = null;
  /** orgName */
  private String orgName = null;
  /** orgId */
  private String orgId = null;
  /** csi */
  private String csi = null;
  /** isSystem */
  private Boolean isSystem = false;
  /** displayType */
  private String displayType = null;
  /** hostName */
  private String hostName = null;
  /** oracleHome */
  private String oracleHome = null;
  /** lastUpdated */
  private String lastUpdated = null;
  /** savedDate */
  private String savedDate = null;
  /** isActive */
  private String isActive = null;
  /** collectedVersion */
  private String collectedVersion = null;

  public void setGuid(String guid)
  {
    this.guid = guid;
  }

  public String getGuid()
  {
    return guid;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getType()
  {
    return type;
  }

  public void setOrgName(String orgName)
  {
    this.orgName = orgName;
  }

  public String getOrgName()
  {
    return orgName;
  }
  public void setOrgId(String orgId)
  {
    this.orgId = orgId;
  }

  public String getOrgId()
  {
    return orgId;
  }
  public void setCsi(String csi)
  {
    this.csi = csi;
  }

  public String getCsi()
  {
    return csi;
  }
  /**
   * Only an exact, case-sensitive "Y" gives true: "Y" gives true, "y" or "N" gives false, and null
   * or "" also gives false, so every call overwrites the previous value.
   */
  public void setIsSystem(String isSystem)
  {
    if (isSystem!=null&& !"".equals(isSystem))  //$NON-NLS-1$
      this.isSystem = isSystem.equals ("Y")?true:false;  //$NON-NLS-1$
    else
      this.isSystem = false;
  }

  /**
   * Never null: the field starts as false and every setIsSystem call assigns true or false.
   */
  public Boolean getIsSystem()
  {
    return isSystem;
  }

  public void setDisplayType(String displayType)
  {
    this.displayType = displayType;
  }

  public String getDisplayType()
  {
    return displayType;
  }
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getHostName()
  {
    return hostName;
  }
  public void setOracleHome(String oracleHome)
  {
    this.oracleHome = oracleHome;
  }

  public String getOracleHome()
  {
    return oracleHome;
  }

  public void setLastUpdated(String lastUpdated)
  {
    this.lastUpdated = lastUpdated;
  }

  public String getLastUpdated()
  {
    return lastUpdated;
  }

  public void setSavedDate(String savedDate)
  {
    this.savedDate = savedDate;
  }

  public String getSavedDate()
  {
    return savedDate;
  }

  /**
   * Unlike isSystem, isActive is stored as the raw string with no conversion.
   */
  public void setIsActive(String isActive)
  {
    this.isActive = isActive;
  }

  public String getIsActive()
  {
    return isActive;
  }

  /**
   * Overridden in TargetUpgradeInfo, so for those objects this field is not set and stays null.
   */
  public void setCollectedVersion(String collectedVersion)
  {
    this.collectedVersion = collectedVersion;
  }

  public String getCollectedVersion()
  {
    return collectedVersion;
  }
}
