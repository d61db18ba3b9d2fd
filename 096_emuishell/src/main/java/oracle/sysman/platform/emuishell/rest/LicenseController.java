/*
 * Exposes a PUT endpoint under /license that asks the license service to toggle annotations for
 * the calling request and returns the resulting flag as JSON. Failures are logged and turned into
 * an error response by the inherited handler. Per-thread timing is reset at the start of each call
 * and logged at its end.
 */
package oracle.sysman.platform.emuishell.rest;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.emuishell.service.LicenseService;

@Path("/license")
public class LicenseController extends LicenseBaseController implements CommonMsgID
{
  private static final Logger log = LoggerFactory.getLogger(LicenseController.class);
  private LicenseService service = (LicenseService)ExecutionContext.getImplementation(LicenseService.class);
  
  /**
   * Toggle annotations
   * @param request
   * @return Response JSON with the resulting enableAnnotation value
   */
  @PUT
  @Path("/toggleAnnotations")
  @Produces({MediaType.APPLICATION_JSON})
  public Response toggleAnnotations(@Context HttpServletRequest request)
  {
    ThreadWatcher.reset();
    
    try
    {
      String resp = service.toggleAnnotations(request);
      // The service result is inserted without quotes, so a result such as true becomes a JSON
      // boolean: { "enableAnnotation": true }.
      String jsonOutput = "{ \"enableAnnotation\": " +resp+" }";
      return Response.status(Response.Status.OK)
                     .entity(jsonOutput)
                     .build();
    }
    catch (Exception e)
    {
      log.error("errMsg={}", e.getMessage(), e);
      return handleException(e);
    }
    finally
    {
      log.debug("LicenseController.toggleAnnotations: {}", ThreadWatcher.getSummary());
    }
  }
}
