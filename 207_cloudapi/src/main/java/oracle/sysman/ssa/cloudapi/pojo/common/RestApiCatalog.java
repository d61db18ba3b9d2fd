/*
 * Builds the version-1 entry of a REST API catalog from the request URI. It cuts the absolute path
 * at "/api" and appends fixed suffixes for zones and software pools.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="RestApiCatalog")
public class RestApiCatalog
{
  private RestApiCatalogItem v1;

  private RestApiCatalog() {}
  
  public RestApiCatalog(UriInfo uriInfo)
  {
    String uriTemp = uriInfo.getAbsolutePath().toASCIIString();
    int pos = uriTemp.indexOf("/api");
    // The path must contain "/api". If it is missing, indexOf returns -1 and substring throws. A
    // path ".../em/api/catalog" gives the base ".../em".
    String uri = uriTemp.substring(0, pos);
    v1 = new RestApiCatalogItem(uri + "/v1", uri + "/v1/paaszones",
                                uri + "/v1/softwarepools");
  }

  public void setV1(RestApiCatalogItem v1)
  {
    this.v1 = v1;
  }

  public RestApiCatalogItem getV1()
  {
    return v1;
  }
}
