/*
 * Serves the root of the self-service API as a GET resource that returns a catalog object, as JSON
 * or XML, built from the injected URI information of the current request.
 */
package oracle.sysman.ssa.cloudapi.ssauser;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.ssa.cloudapi.pojo.common.RestApiSsaUserCatalog;

/**
 * 
 *         ServiceRequest api catalog to root resource
 */

@Path("/extws/cloudservices/ssa/cfw/api")
public class SSAUserRestCatalogAPI
{
	@Context
	UriInfo uriInfo;

	/**
	 * Gets api catalog in xml or json format
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getApiServices()
	{
	
		// The request's UriInfo is passed to the catalog, so its content follows the URI the
		// client called.
		RestApiSsaUserCatalog restApi = new RestApiSsaUserCatalog(uriInfo);
		return Response.ok(restApi).build();
	}
}
