/*
 * Turns a PrivilegeRequiredException into a 403 response with code NOT_AUTHORIZED.
 */
package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;

public class PrivilegeRequiredExceptionHandler extends ExceptionHandler implements CommonMsgID {
  @Override
  public Response getResponse(Throwable t) {
    // t must be non-null. Its message fills the PRIVILEGE_REQUIRED_MSG text looked up in
    // CommonMsg.
    ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.NOT_AUTHORIZED, NLSProvider.getLocalizedMessage("PRIVILEGE_REQUIRED_MSG", "CommonMsg", t.getMessage()), null);
    return Response.status(Response.Status.FORBIDDEN).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
  }
}
