/*
 * Pairs a VPC user name with its GUID, and both are set by the only constructor.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class VpcUser
{
  /**
   VPC user name
   */
  private String vpcUserName;

  /**
   GUID for the VPC user
   */
  private String vpcGuid;

  public VpcUser(String vpcUserName, String vpcGuid)
  {
    this.vpcUserName = vpcUserName;
    this.vpcGuid = vpcGuid;
  }

  public void setVpcUserName(String vpcUserName)
  {
    this.vpcUserName = vpcUserName;
  }

  public String getVpcUserName()
  {
    return vpcUserName;
  }

  public void setVpcGuid(String vpcGuid)
  {
    this.vpcGuid = vpcGuid;
  }

  public String getVpcGuid()
  {
    return vpcGuid;
  }
}
