/*
 * Holds three link strings for a catalog entry: the canonical link, the zones link and the
 * software-pools link, exposed as JAXB bean properties.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="RestApiCatalogItem")
public class RestApiCatalogItem
{
  private String canonicalLink;
  private String paasZones;
  private String softwarePools;

  /**
   * JAXB needs a no-argument constructor to unmarshal. Other callers must use the three-argument
   * constructor.
   */
  private RestApiCatalogItem() {}

  /**
   * Arguments are stored as given, with no checks. A null link stays null.
   */
  public RestApiCatalogItem(String canonicalLink, String paasZonesUri, String softwarePoolsUri)
  {
    this.canonicalLink = canonicalLink;
    this.paasZones = paasZonesUri;
    this.softwarePools = softwarePoolsUri;
  }

  public void setCanonicalLink(String canonicalLink)
  {
    this.canonicalLink = canonicalLink;
  }

  public String getCanonicalLink()
  {
    return canonicalLink;
  }

  public void setPaasZones(String paasZones)
  {
    this.paasZones = paasZones;
  }

  public String getPaasZones()
  {
    return paasZones;
  }
  
  public void setSoftwarePools(String softwarePools)
  {
    this.softwarePools = softwarePools;
  }

  public String getSoftwarePools()
  {
    return softwarePools;
  }
  
}
