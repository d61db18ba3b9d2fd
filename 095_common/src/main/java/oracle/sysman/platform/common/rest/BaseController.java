package oracle.sysman.platform.common.rest;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilderException;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;

/**
 * Maps a thrown exception to a JSON error response by walking the exception's class hierarchy and
 * asking registered handlers in turn.
 */
public class BaseController {

  private static Logger log = LoggerFactory.getLogger(BaseController.class);

  /**
   * Used for storing different types of exception handlers, each one in charge of handling
   * specific exceptions.
   */
  private Map<String, ExceptionHandler> exceptionHandlers = new HashMap<>();

  /**
   * Controller constructor
   */
  public BaseController() {
    initExceptionHandlers();
  }

  /**
   * Initializing exception handlers
   */
  private void initExceptionHandlers() {
    // Registered in the constructor, so every instance starts with the same defaults;
    // setExceptionHandler can replace any of them per instance.
    exceptionHandlers.put(UnauthorizedException.class.getName(), new UnauthorizedExceptionHandler());
    exceptionHandlers.put(PrivilegeRequiredException.class.getName(), new PrivilegeRequiredExceptionHandler());
    exceptionHandlers.put(ServiceUnavailableException.class.getName(), new ServiceUnavailableExceptionHandler());
    exceptionHandlers.put(InvalidRestRequestException.class.getName(), new InvalidRestRequestExceptionHandler());
    // Catch-all: every exception class chain reaches Throwable, so this handler answers anything
    // no closer handler answered.
    exceptionHandlers.put(Throwable.class.getName(), new GenericExceptionHandler());
    exceptionHandlers.put(UriBuilderException.class.getName(), new GenericClientExceptionHandler());
    exceptionHandlers.put(IllegalArgumentException.class.getName(), new GenericClientExceptionHandler());
    exceptionHandlers.put(ResourceNotFoundException.class.getName(), new ResourceNotFoundExceptionHandler());
  }

  /**
   * Register an exception handler
   * @param exceptionClassName - exception class
   * @param exceptionHandler - exception handler
   */
  public void setExceptionHandler(String exceptionClassName, ExceptionHandler exceptionHandler){
    if (exceptionClassName != null && exceptionHandler != null){
      // Replaces any existing handler for the same class name, including the defaults.
      exceptionHandlers.put(exceptionClassName, exceptionHandler);
    } else {
      //Need to throw an exception
      throw new IllegalArgumentException("Null not allowed: exceptionClassName="+exceptionClassName+" exceptionHandler="+exceptionHandler);
    }
  }

  /**
   * Select the appropriate exception handler based on the exception type and return the proper response
   */
  public Response handleException(Throwable t){
    // The nearest class with a handler wins; a handler returning null passes the exception on to
    // the next superclass's handler.
    if (t != null){
      Class exceptionClass = t.getClass();
      while (exceptionClass != null) {
        //select the appropriate exception handler, based on exception type
        if (exceptionHandlers.containsKey(exceptionClass.getName())) {
          ExceptionHandler exceptionHandler = exceptionHandlers.get(exceptionClass.getName());
          Response response = exceptionHandler.getResponse(t);
          if (response != null) {
            return response;
          }
        }

        //go up in the hierarchy tree until the class is null (past java.lang.Object) or a handler returns a response
        exceptionClass = exceptionClass.getSuperclass();
      }
    }

    // Reached for a null throwable, or when every matching handler returned null, although the log
    // text only mentions the null case.
    log.error("handleException: unexpected error: Null throwable passed in");
    // Message is fixed English here, unlike the handlers, which localize it.
    ErrorResponseBody errorResponseBody = new ErrorResponseBody(ErrorCode.INTERNAL_SERVER_ERROR, "Internal error", null);
    return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(StringUtil.convertToJsonByExcludingNulls(errorResponseBody)).build();
  }
}
