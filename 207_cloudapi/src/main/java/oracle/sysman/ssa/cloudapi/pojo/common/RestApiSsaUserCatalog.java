/*
 * Builds the version-1 entry of the self-service user API catalog. It cuts the absolute request
 * path at "/api" and appends the preferences and service-request suffixes.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="RestApiSsaUserCatalog")
public class RestApiSsaUserCatalog
{
  private RestApiSsaUserCatalogItem v1;

  private RestApiSsaUserCatalog() {}
  
  public RestApiSsaUserCatalog(UriInfo uriInfo)
  {
    String uriTemp = uriInfo.getAbsolutePath().toASCIIString();
    // The path must contain "/api". Without it indexOf yields -1 and substring throws. A path
    // ".../em/api/user" gives the base ".../em".
    int pos = uriTemp.indexOf("/api");
    String uri = uriTemp.substring(0, pos);
    v1 = new RestApiSsaUserCatalogItem(uri + "/v1", uri + "/v1/mypreferences",
                                       uri + "/v1/servicerequests");
  }

  public void setV1(RestApiSsaUserCatalogItem v1)
  {
    this.v1 = v1;
  }

  public RestApiSsaUserCatalogItem getV1()
  {
    return v1;
  }
}
