/*
 * Maps InvalidRestRequestException to a 400 carrying that exception's own JSON.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

public class InvalidRestRequestExceptionHandler extends ExceptionHandler{
  @Override
  public Response getResponse(Throwable t) {
    if (t instanceof InvalidRestRequestException){
      InvalidRestRequestException irre = (InvalidRestRequestException)t;
      return Response.status(Response.Status.BAD_REQUEST).entity(irre.toJson()).build();
    }
    // Null makes BaseController keep walking up the class hierarchy.
    return null;
  }
}
