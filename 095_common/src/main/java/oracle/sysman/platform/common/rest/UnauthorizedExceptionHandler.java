/*
 * Turns any throwable into an HTTP 401 response whose body is an ErrorResponseBody serialized to
 * JSON with null fields left out.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

/**
 * Exception handler for Handling Exceptions with unauthorized (401) status code
 * 
 */

public class UnauthorizedExceptionHandler extends ExceptionHandler implements
    CommonMsgID {

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.platform.common.rest.ExceptionHandler#getResponse(java.lang
   * .Throwable)
   */
  @Override
  public Response getResponse(Throwable t) {
    // The throwable's message goes in as an argument to the localized NOT_AUTHORIZED_MSG text from
    // the CommonMsg bundle.
    ErrorResponseBody errorResponseBody =
        new ErrorResponseBody(ErrorCode.NOT_AUTHORIZED,
            NLSProvider.getLocalizedMessage("NOT_AUTHORIZED_MSG", "CommonMsg",
                t.getMessage()), null);
    // NOT_AUTHORIZED in the body is paired by hand with the UNAUTHORIZED status.
    return Response.status(Response.Status.UNAUTHORIZED)
        .entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody))
        .build();
  }
}
