/*
 * Describes recovery catalog use: whether a catalog is used, its CatalogDetails, and two flags
 * about view access to the catalog database target and to the catalog user credential. The two
 * flags are Boolean objects and can be null. isUsingRC is a primitive that defaults to false.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class RCInfo
{
  private boolean isUsingRC;
  private CatalogDetails catalogDetails;
  private Boolean hasViewTargetOnRCDB;
  private Boolean hasViewCredOnCatalogUserCred;

  public RCInfo()
  {
  }

  public void setIsUsingRC(boolean isUsingRC)
  {
    this.isUsingRC = isUsingRC;
  }

  public boolean isIsUsingRC()
  {
    return isUsingRC;
  }

  public void setCatalogDetails(CatalogDetails catalogDetails)
  {
    this.catalogDetails = catalogDetails;
  }

  public CatalogDetails getCatalogDetails()
  {
    return catalogDetails;
  }

  public void setHasViewTargetOnRCDB(Boolean hasViewTargetOnRCDB)
  {
    this.hasViewTargetOnRCDB = hasViewTargetOnRCDB;
  }

  public Boolean getHasViewTargetOnRCDB()
  {
    return hasViewTargetOnRCDB;
  }

  public void setHasViewCredOnCatalogUserCred(Boolean hasViewCredOnCatalogUserCred)
  {
    this.hasViewCredOnCatalogUserCred = hasViewCredOnCatalogUserCred;
  }

  public Boolean getHasViewCredOnCatalogUserCred()
  {
    return hasViewCredOnCatalogUserCred;
  }
}
