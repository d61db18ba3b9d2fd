/*
 * Request-side recovery catalog setting checked by the bulk update validation.
 * keepRMANRecordsInDays is an Integer, so null means not supplied, and it must be null when
 * isShared is false. catalogDetails must be present, with its name, type and base catalog user,
 * when isUsingRC is true.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class RcSetting
{
  private boolean isShared;
  private boolean isUsingRC;
  private Integer keepRMANRecordsInDays;
  private CatalogDetails catalogDetails;

  public RcSetting()
  {
  }

  public void setIsShared(boolean isShared)
  {
    this.isShared = isShared;
  }

  public boolean isIsShared()
  {
    return isShared;
  }

  public void setIsUsingRC(boolean isUsingRC)
  {
    this.isUsingRC = isUsingRC;
  }

  public boolean isIsUsingRC()
  {
    return isUsingRC;
  }

  public void setKeepRMANRecordsInDays(Integer keepRMANRecordsInDays)
  {
    this.keepRMANRecordsInDays = keepRMANRecordsInDays;
  }

  public Integer getKeepRMANRecordsInDays()
  {
    return keepRMANRecordsInDays;
  }

  public void setCatalogDetails(CatalogDetails catalogDetails)
  {
    this.catalogDetails = catalogDetails;
  }

  public CatalogDetails getCatalogDetails()
  {
    return catalogDetails;
  }
}
