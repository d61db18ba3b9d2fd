/*
 * Turns a ResourceNotFoundException into a 404 response.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

public class ResourceNotFoundExceptionHandler extends ExceptionHandler implements CommonMsgID {
  @Override
  public Response getResponse(Throwable t) {
    // The body uses NOT_AUTHORIZED_OR_NOT_FOUND and the MISSING_PRIVILEGE_OR_RESOURCE text, which
    // embeds t's message, so t must be non-null.
    ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.NOT_AUTHORIZED_OR_NOT_FOUND, NLSProvider.getLocalizedMessage("MISSING_PRIVILEGE_OR_RESOURCE", "CommonMsg", t.getMessage()), null);
    return Response.status(Response.Status.NOT_FOUND).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
  }
}
