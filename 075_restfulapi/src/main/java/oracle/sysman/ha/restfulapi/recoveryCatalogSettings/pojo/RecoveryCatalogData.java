/*
 * Describes a recovery catalog database target and its base catalog: the target's name, type,
 * version and GUID, the base catalog's GUID, version and owner, and its VPC users. There is no
 * explicit constructor, so every field, including vpcUsers, starts null until its setter is
 * called. Code that reads the list must handle null as well as empty.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

import java.util.List;

public class RecoveryCatalogData
{
  /**
   Recovery Catalog Database name
   */
  private String rcDbTargetName;

  /**
   Recovery Catalog Database type
   */
  private String rcDbTargetType;

  /**
   Recovery Catalog Database Version
   */
  private String rcDbTargetVersion;

  /**
   Recovery Catalog Database Target Guid
   */
  private String rcDbTargetGuid;

  /**
   Recovery Catalog Guid
   */
  private String baseCatalogGuid;

  /**
   BASE CATALOG Version
   */
  private String rcVersion;

  /**
   Base Catalog Username
   */
  private String baseCatalogUsername;

  /**
   VPC Users
   */
  private List<VpcUser> vpcUsers;

  public void setRcDbTargetName(String rcDbTargetName)
  {
    this.rcDbTargetName = rcDbTargetName;
  }

  public String getRcDbTargetName()
  {
    return rcDbTargetName;
  }

  public void setRcDbTargetType(String rcDbTargetType)
  {
    this.rcDbTargetType = rcDbTargetType;
  }

  public String getRcDbTargetType()
  {
    return rcDbTargetType;
  }

  public void setRcDbTargetVersion(String rcDbTargetVersion)
  {
    this.rcDbTargetVersion = rcDbTargetVersion;
  }

  public String getRcDbTargetVersion()
  {
    return rcDbTargetVersion;
  }

  public void setRcDbTargetGuid(String rcDbTargetGuid)
  {
    this.rcDbTargetGuid = rcDbTargetGuid;
  }

  public String getRcDbTargetGuid()
  {
    return rcDbTargetGuid;
  }

  public void setBaseCatalogGuid(String baseCatalogGuid)
  {
    this.baseCatalogGuid = baseCatalogGuid;
  }

  public String getBaseCatalogGuid()
  {
    return baseCatalogGuid;
  }

  public void setRcVersion(String rcVersion)
  {
    this.rcVersion = rcVersion;
  }

  public String getRcVersion()
  {
    return rcVersion;
  }

  public void setBaseCatalogUsername(String baseCatalogUsername)
  {
    this.baseCatalogUsername = baseCatalogUsername;
  }

  public String getBaseCatalogUsername()
  {
    return baseCatalogUsername;
  }

  /**
   * Keeps the caller's list reference itself, so later changes to that list show through
   * getVpcUsers.
   */
  public void setVpcUsers(List<VpcUser> vpcUsers)
  {
    this.vpcUsers = vpcUsers;
  }

  public List<VpcUser> getVpcUsers()
  {
    return vpcUsers;
  }
}
