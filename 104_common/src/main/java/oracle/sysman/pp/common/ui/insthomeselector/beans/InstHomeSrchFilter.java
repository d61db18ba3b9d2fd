/*
 * Mutable set of four optional search criteria: home type, product version, aruPlatformId and
 * install type. Each is a String that starts null and is stored exactly as given, since the
 * setters do no checks.
 */
package oracle.sysman.pp.common.ui.insthomeselector.beans;

public class InstHomeSrchFilter
{
  private String homeType;
  private String productVersion;
  private String aruPlatformId;
  private String installType;
  
  public String getAruPlatformId()
  {
    return aruPlatformId;
  }
  public void setAruPlatformId(String aruPlatformId)
  {
    this.aruPlatformId = aruPlatformId;
  }
  public String getHomeType()
  {
    return homeType;
  }
  public void setHomeType(String homeType)
  {
    this.homeType = homeType;
  }

  public String getInstallType()
  {
    return installType;
  }
  public void setInstallType(String installType)
  {
    this.installType = installType;
  }
  public String getProductVersion()
  {
    return productVersion;
  }
  public void setProductVersion(String productVersion)
  {
    this.productVersion = productVersion;
  }
}
