package oracle.sysman.platform.runbooks.rest.exception;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.rest.ErrorCode;
import oracle.sysman.platform.common.rest.ErrorResponseBody;
import oracle.sysman.platform.common.rest.ExceptionHandler;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;

/**
 * This class represents the exception handler for resource busy errors in the Runbooks REST API.
 * This class provides the {@link Response} that is sent back to the client who has invoked the REST API.
 *
 */
public class ResourceBusyExceptionHandler extends ExceptionHandler implements RunbooksMsgID {

    /* (non-Javadoc)
     * @see oracle.sysman.platform.common.rest.ExceptionHandler#getResponse(java.lang.Throwable)
     */
    @Override
    public Response getResponse(Throwable throwable) {
        ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.SERVICE_UNAVAILABLE,
                NLSProvider.getLocalizedMessage("RESOURCE_BUSY_ERROR_MSG", "RunbooksMsg", new String[]{throwable.getMessage()}), null);
        return Response.status(Response.Status.SERVICE_UNAVAILABLE).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
    }
}
