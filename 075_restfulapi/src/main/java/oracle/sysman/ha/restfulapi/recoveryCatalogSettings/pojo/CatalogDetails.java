/*
 * Holds the catalog database name and type, the base catalog user, a VPC user and a list of EM
 * user names. When a bulk update uses the recovery catalog, the update validation requires
 * non-null name, type and base catalog user. It does not look at the VPC user or at the EM user
 * list.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

import java.util.List;

public class CatalogDetails
{
  private String catalogDbName;
  private String catalogDbType;
  private String vpcUser;
  private String baseCatalogUser;
  /**
   * Stored and returned as the same list reference, not a copy.
   */
  private List<String> emUsersToGrantAccess;

  public CatalogDetails()
  {
  }

  public void setCatalogDbName(String catalogDbName)
  {
    this.catalogDbName = catalogDbName;
  }

  public String getCatalogDbName()
  {
    return catalogDbName;
  }

  public void setCatalogDbType(String catalogDbType)
  {
    this.catalogDbType = catalogDbType;
  }

  public String getCatalogDbType()
  {
    return catalogDbType;
  }

  public void setVpcUser(String vpcUser)
  {
    this.vpcUser = vpcUser;
  }

  public String getVpcUser()
  {
    return vpcUser;
  }

  public void setBaseCatalogUser(String baseCatalogUser)
  {
    this.baseCatalogUser = baseCatalogUser;
  }

  public String getBaseCatalogUser()
  {
    return baseCatalogUser;
  }

  public void setEmUsersToGrantAccess(List<String> emUsersToGrantAccess)
  {
    this.emUsersToGrantAccess = emUsersToGrantAccess;
  }

  public List<String> getEmUsersToGrantAccess()
  {
    return emUsersToGrantAccess;
  }
}
