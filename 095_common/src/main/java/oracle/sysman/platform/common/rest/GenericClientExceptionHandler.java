/*
 * Turns a client-side exception into a 400 response whose code is INVALID_PARAMETER.
 * BaseController registers it for UriBuilderException and IllegalArgumentException.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

public class GenericClientExceptionHandler extends ExceptionHandler implements CommonMsgID {
  @Override
  public Response getResponse(Throwable t) {
    // t must be non-null, because its message is read and passed as the argument to the
    // INVALID_REQUEST_MESSAGE lookup.
    ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_REQUEST_MESSAGE", "CommonMsg", t.getMessage()), null);
    return Response.status(Response.Status.BAD_REQUEST).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
  }
}
