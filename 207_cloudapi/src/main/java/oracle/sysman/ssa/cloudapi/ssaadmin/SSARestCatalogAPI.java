/*
 * Serves the API catalog at the cfw/api path: a single GET builds a RestApiCatalog from the
 * request's injected URI information and returns it, leaving JSON or XML serialization to the
 * JAX-RS provider.
 */
package oracle.sysman.ssa.cloudapi.ssaadmin;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.common.RestApiCatalog;

@Path("/extws/cloudservices/admin/cfw/api")
public class SSARestCatalogAPI
{
  /**
    * Logger variable
    */
   private static final Logger s_log = Logger.getLogger("admin.restapi");
  
  @Context
    UriInfo uriInfo;
  
  @GET
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getApiServices() {
    RestApiCatalog restApi = new RestApiCatalog(uriInfo);
    return Response.ok(restApi).build();
  }
}
