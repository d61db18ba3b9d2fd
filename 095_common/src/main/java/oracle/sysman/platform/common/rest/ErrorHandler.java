/*
 * Builds an error Response from an exception through a static call. An InvalidRestRequestException
 * becomes a 400 with its own JSON. Anything else becomes a 500 with a generic message.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

public class ErrorHandler implements CommonMsgID {

  /**
   * Handles exceptions and returns the error response
   * @param e - exception object
   * @return error response
   */
  public static Response getResponse(Exception e) {
    if (e instanceof InvalidRestRequestException){
      InvalidRestRequestException irre = (InvalidRestRequestException)e;
      return Response.status(Response.Status.BAD_REQUEST).entity(irre.toJson()).build();
    } else{
      // Any other exception, and a null e (instanceof is false for null), lands here. No detail
      // from e reaches the body; it gets only the message looked up by the INTERNAL_ERROR_MESSAGE
      // key in CommonMsg.
      ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.INTERNAL_SERVER_ERROR, NLSProvider.getLocalizedMessage("INTERNAL_ERROR_MESSAGE", "CommonMsg"), null);
      return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
    }
  }
}
