/*
 * Plain record of one installed home's attributes, such as location, host, platform and products,
 * all kept as Strings. Every field starts null, and each setter and getter passes its value
 * through unchanged, with no validation, trimming or defaulting. No check ties one field to
 * another, so readers must allow any field to be null.
 */
package oracle.sysman.pp.common.ui.insthomeselector.beans;

public class InstHomeData
{
  /**
   * These fields have no access modifier, so classes in this package can read or write them
   * directly and bypass the setters.
   */
  String homeLocation       = null;

  String homeName           = null;

  String hostName           = null;

  String platform           = null;

  String addressSize        = null;

  String targets            = null;

  String products           = null;

  String emdURL             = null;

  String ouiPlatform        = null;

  String aruID              = null;

  String homeKind           = null;

  /**
   * This is a String, not a boolean, so callers get back whatever text was set, or null, and must
   * compare that text themselves.
   */
  String isAdHocClonable    = null;

  /**
   * Each multi-valued attribute is one String; this class sets no separator and does not check
   * that versions and internal names match the products field.
   */
  String productVersions    = null;

  String productInternalNames = null;

  public String getAddressSize()
  {
    return addressSize;
  }

  public void setAddressSize(String addressSize)
  {
    this.addressSize = addressSize;
  }

  public String getEmdURL()
  {
    return emdURL;
  }

  public void setEmdURL(String emdURL)
  {
    this.emdURL = emdURL;
  }

  public String getHomeKind()
  {
    return homeKind;
  }

  public void setHomeKind(String homeKind)
  {
    this.homeKind = homeKind;
  }

  public String getHomeLocation()
  {
    return homeLocation;
  }

  public void setHomeLocation(String homeLocation)
  {
    this.homeLocation = homeLocation;
  }

  public String getHomeName()
  {
    return homeName;
  }

  public void setHomeName(String homeName)
  {
    this.homeName = homeName;
  }

  public String getHostName()
  {
    return hostName;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getIsAdHocClonable()
  {
    return isAdHocClonable;
  }

  public void setIsAdHocClonable(String isAdHocClonable)
  {
    this.isAdHocClonable = isAdHocClonable;
  }

  public String getOuiPlatform()
  {
    return ouiPlatform;
  }

  public void setOuiPlatform(String ouiPlatform)
  {
    this.ouiPlatform = ouiPlatform;
  }

  public String getPlatform()
  {
    return platform;
  }

  public void setPlatform(String platform)
  {
    this.platform = platform;
  }

  public String getProductInternalNames()
  {
    return productInternalNames;
  }

  public void setProductInternalNames(String productInternalNames)
  {
    this.productInternalNames = productInternalNames;
  }

  public String getProducts()
  {
    return products;
  }

  public void setProducts(String products)
  {
    this.products = products;
  }

  public String getProductVersions()
  {
    return productVersions;
  }

  public void setProductVersions(String productVersions)
  {
    this.productVersions = productVersions;
  }

  public String getTargets()
  {
    return targets;
  }

  public void setTargets(String targets)
  {
    this.targets = targets;
  }

  public String getAruID()
  {
    return aruID;
  }

  public void setAruID(String aruID)
  {
    this.aruID = aruID;
  }
}
