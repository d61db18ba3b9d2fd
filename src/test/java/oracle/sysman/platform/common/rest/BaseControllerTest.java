package oracle.sysman.platform.common.rest;

import static org.junit.Assert.*;

import java.util.Collections;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.rest.model.ErrorDetail;
import org.junit.Test;

/** A controller turns what its service throws into a JSON error response. */
public class BaseControllerTest {
    private final BaseController controller = new BaseController();

    @Test
    public void invalidRequestBecomesBadRequestWithDetails() {
        Response r = controller.handleException(new InvalidRestRequestException("bad",
            Collections.singletonList(new ErrorDetail(ErrorCode.MISSING_PARAMETER, "id is missing"))));
        assertEquals(400, r.getStatus());
        assertEquals("{\"code\":\"" + ErrorCode.MISSING_PARAMETER.getErrorCode()
            + "\",\"message\":\"bad\",\"errorDetails\":[{\"code\":\"" + ErrorCode.MISSING_PARAMETER.getErrorCode()
            + "\",\"message\":\"id is missing\"}]}", r.getEntity());
    }

    @Test
    public void handlerIsChosenByNearestExceptionClass() {
        assertEquals(400, controller.handleException(new IllegalArgumentException("x")).getStatus());
        assertEquals(400, controller.handleException(new NumberFormatException("x")).getStatus());
        assertEquals(404, controller.handleException(new ResourceNotFoundException("incident 7")).getStatus());
        Response r = controller.handleException(new IllegalStateException("boom"));
        assertEquals(500, r.getStatus());
        assertEquals("{\"code\":\"" + ErrorCode.INTERNAL_SERVER_ERROR.getErrorCode() + "\"}", r.getEntity());
        assertEquals(500, controller.handleException(null).getStatus());
    }

    @Test
    public void ownHandlerReplacesDefault() {
        controller.setExceptionHandler(IllegalArgumentException.class.getName(), new ExceptionHandler() {
            public Response getResponse(Throwable t) {
                return t.getMessage().equals("teapot") ? Response.status(418).build() : null;
            }
        });
        assertEquals(418, controller.handleException(new IllegalArgumentException("teapot")).getStatus());
        // a handler answering null passes the exception on to its superclass' handler
        assertEquals(500, controller.handleException(new IllegalArgumentException("other")).getStatus());
    }
}
