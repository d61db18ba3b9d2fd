/*
 * Turns any throwable into an HTTP 503 response whose body is an ErrorResponseBody serialized to
 * JSON with null fields left out.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

/**
 * 
 * ExceptionHandler class for Handling Exceptions with SERVICE_UNAVAILABLE (503) Status code
 * 
 */


public class ServiceUnavailableExceptionHandler extends ExceptionHandler implements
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
    // The throwable's message goes in as an argument to the localized SERVICE_UNAVAILABLE_MSG text
    // from the CommonMsg bundle.
    ErrorResponseBody errorResponseBody =
        new ErrorResponseBody(ErrorCode.SERVICE_UNAVAILABLE,
            NLSProvider.getLocalizedMessage("SERVICE_UNAVAILABLE_MSG",
                "CommonMsg", t.getMessage()), null);
    // The body's error code and the HTTP status are set separately here, so changing one means
    // changing the other.
    return Response.status(Response.Status.SERVICE_UNAVAILABLE)
        .entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody))
        .build();
  }
}
