/*
 * Produces the catch-all 500 response. BaseController maps it to Throwable, so any exception whose
 * own classes found no handler ends here.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

public class GenericExceptionHandler extends ExceptionHandler implements CommonMsgID {
  @Override
  public Response getResponse(Throwable t) {
    // t is never read, so the body carries no exception text, only the looked-up internal-error
    // message.
    ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.INTERNAL_SERVER_ERROR, NLSProvider.getLocalizedMessage("INTERNAL_ERROR_MESSAGE", "CommonMsg"), null);
    return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
  }
}
