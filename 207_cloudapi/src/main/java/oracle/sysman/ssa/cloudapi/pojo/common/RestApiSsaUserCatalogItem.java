/*
 * Holds the canonical, user-preferences and service-requests links of a user catalog entry as
 * plain bean properties for XML or JSON output.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="RestApiSsaUserCatalogItem")
public class RestApiSsaUserCatalogItem
{
  private String canonicalLink;
  private String userPreferences;
  private String serviceRequests;

  /**
   * Exists only for JAXB, which needs a no-argument constructor.
   */
  private RestApiSsaUserCatalogItem() {}

  /**
   * Stores the three links unchanged. The parameter names end in "Uri" but the properties are
   * userPreferences and serviceRequests, so those are the element names in output.
   */
  public RestApiSsaUserCatalogItem(String canonicalLink, String userPreferencesUri, String serviceRequestsUri)
  {
    this.canonicalLink = canonicalLink;
    this.userPreferences = userPreferencesUri;
    this.serviceRequests = serviceRequestsUri;
  }

  public void setCanonicalLink(String canonicalLink)
  {
    this.canonicalLink = canonicalLink;
  }

  public String getCanonicalLink()
  {
    return canonicalLink;
  }

  public void setUserPreferences(String userPreferences)
  {
    this.userPreferences = userPreferences;
  }

  public String getUserPreferences()
  {
    return userPreferences;
  }
  
  public void setServiceRequests(String serviceRequests)
  {
    this.serviceRequests = serviceRequests;
  }

  public String getServiceRequests()
  {
    return serviceRequests;
  }
  
}
