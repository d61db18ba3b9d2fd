package oracle.sysman.ha.restfulapi.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.exception.ConflictException;
import oracle.sysman.ha.restfulapi.common.exception.ForbiddenException;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.common.exception.ServiceUnavailableException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

/**
 * Base class for the HA REST resources. Each request method calls setContext() first,
 * removeContext() in a finally block, and turns any exception into a JSON error through
 * buildErrorResponse.
 */
public abstract class HaBaseRestAPI
{
  private static final Logger logger = Logger.getLogger(HaBaseRestAPI.class);

  @Context
  protected UriInfo uriInfo;

  protected Locale locale;

  protected ObjectMapper oMapper;

  @Context
  protected HttpServletRequest servletRequest;

  /**
   * Builds a JSON mapper that leaves out null fields and indents its output. Any exception here is
   * logged and not rethrown, so construction still succeeds.
   */
  public HaBaseRestAPI()
  {
    try {
      oMapper = new ObjectMapper();
      oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
      oMapper.enable(SerializationFeature.INDENT_OUTPUT);
      // This locale comes from the execution context at construction time. setContext() replaces
      // it with the client's locale for each request.
      locale = EMExecutionContext.getExecutionContext().getLocale();
    } catch (Exception ex) {
      logger.warning("Error occurred while getting  " + ex);
    }
  }

  /**
   * This method sets the context of the REST API.
   * It initializes execution context and manager of the api. Each rest handler
   * needs to call this method at
   * the entry of the rest method.
   * This method needs to be wrapped in try/catch block which returns
   * appropriate error response.
   *
   * @throws Exception
   */
  public void setContext() throws Exception
  {
    // Only SQLException is turned into a 503 here. Any other exception, including those from
    // initializeManager(), passes to the caller unchanged.
    try {
      // The client locale must be stored before it is read back, so HaContext and the messages for
      // this request use it.
      EMExecutionContext.getExecutionContext()
            .setLocale(NLSUtil.getClientLocale(servletRequest));
      locale = EMExecutionContext.getExecutionContext().getLocale();
      // HaContext has to be filled before initializeManager() runs, because subclasses read the
      // connection, user and locale from it.
      HaContext.setContext(EMExecutionContext.getExecutionContext()
         .getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
         EMExecutionContext.getExecutionContext().getEMUser(), servletRequest);
      initializeManager();

    } catch (SQLException e) {
      logger.severe("Error while initializing connection to repos: " + e.getMessage(), e);
      // The SQL details go only to the log. The client gets a fixed "ServiceUnavailable" code with
      // a message looked up by key.
      throw new ServiceUnavailableException("ServiceUnavailable",
         HaRestUtil.getMessageForKey("SERVICE_UNAVAILABLE_ERROR"));
    }
  }

  /**
   * This method should initialize the manager related to the REST API.
   * Each rest handler that extends HaBaseRestAPI must override this method
   * to initialize their manager.
   * This method must return appropriate error code from
   * oracle.sysman.ha.restfulapi.common.exception package whenever
   * an error
   * occurs.
   */
  public abstract void initializeManager() throws Exception;

  /**
   * This method should be called when processing of each incoming request is
   * completed.
   * This can be called from within a finally block after the setContext() has
   * been called at the
   * beginning of the rest method.
   * 
   */
  public void removeContext()
  {
    // Clears the per-request HaContext. Call it in a finally block so state from one request does
    // not stay behind.
    HaContext.removeContext();
  }

  /**
   * Build error Response
   *
   * @param e
   * @param msgPrefix
   *          - The prefix used when logging the error message
   * @return Response
   */
  protected Response buildErrorResponse(Exception e, String msgPrefix,
        String... args)
  {
    // Keeps the status from the exception type and adds the HaError as an object, without pretty
    // printing.
    return buildErrorResponse(e, msgPrefix, false, args);
  }

  /**
   * Build error Response
   *
   * @param e
   * @param msgPrefix
   *          - The prefix used when logging the error message
   * @return Response
   */
  protected Response buildErrorResponse(Exception e, String msgPrefix, int status,
        String... args)
  {
    // The int is boxed, so this reaches the Integer overload, where the given status overrides the
    // one taken from the exception type.
    return buildErrorResponse(e, msgPrefix, status, false, args);
  }

  /**
   * Build error Response
   *
   * @param e
   * @param msgPrefix
   *          - The prefix used when logging the error message
   * @return Response
   */
  protected Response buildErrorResponse(Exception e, String msgPrefix,
        boolean useDefaultPrettyPrinter, String... args)
  {
    // The exception's own message always becomes the client-visible message. Only the code and
    // HTTP status depend on its type.
    String code = null;
    String errorMessage = e.getMessage();
    Status httpStatusCode;

    // Each known HA exception type maps to one HTTP status and keeps its own code. These are the
    // package's exception types, not the java.lang ones of the same name.
    if (e instanceof IllegalArgumentException) {
      code = ((IllegalArgumentException) e).getCode();
      httpStatusCode = Status.BAD_REQUEST;
    } else if (e instanceof NotFoundException) {
      code = ((NotFoundException) e).getCode();
      httpStatusCode = Status.NOT_FOUND;
    } else if (e instanceof NotAuthenticatedException) {
      code = ((NotAuthenticatedException) e).getCode();
      httpStatusCode = Status.UNAUTHORIZED;
    } else if (e instanceof ForbiddenException) {
      code = ((ForbiddenException) e).getCode();
      httpStatusCode = Status.FORBIDDEN;
    } else if (e instanceof ConflictException) {
      code = ((ConflictException) e).getCode();
      httpStatusCode = Status.CONFLICT;
    } else if (e instanceof ServiceUnavailableException) {
      code = ((ServiceUnavailableException) e).getCode();
      httpStatusCode = Status.SERVICE_UNAVAILABLE;
    } else {
      // Build internal server errors for all other exception types
      code = "InternalServerError";
      httpStatusCode = Status.INTERNAL_SERVER_ERROR;
    }

    // Joins args with commas for the log line. For example, {"db1","host2"} logs "args:db1,host2".
    // Null or empty args log "none".
    StringBuilder argList = new StringBuilder(500);
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        if (i > 0) {
          argList.append(",");
        }
        argList.append(args[i]);
      }
    }
    // The stack trace is logged only for 500 errors. Expected client and availability errors log a
    // single line.
    logger.severe(MessageFormat.format("{0}: httpStatusCode:{1}, args:{2}", msgPrefix,
       httpStatusCode.getStatusCode(), (argList.length() > 0 ? argList.toString() : "none")),
       (httpStatusCode == Status.INTERNAL_SERVER_ERROR) ? e : null);

    ResponseBuilder response = Response.status(httpStatusCode);
    response.type(MediaType.APPLICATION_JSON);
    // The retry link header always carries the full URI of the failing request.
    response.header("ORCL-EM-RETRY-LINK", uriInfo.getRequestUri());
    if (useDefaultPrettyPrinter) {
      // In this branch the entity is a pre-serialized JSON string. If serialization fails, the
      // error is logged and the response is built without a body.
      try {
        response.entity(HaBaseRestAPI.this.oMapper.writerWithDefaultPrettyPrinter()
           .writeValueAsString(new HaError(code, errorMessage)));
      } catch (IOException ioe) {
        logger.severe(
           "HaBaseRestAPI.buildErrorResponse(): Could not write HaError object to response. "
                 + "code:" + code + " message:" + errorMessage);
      }
    } else {
      // In this branch the HaError object is handed to the JAX-RS runtime, and its registered JSON
      // provider serializes it.
      response.entity(new HaError(code, errorMessage));
    }
    return response.build();
  }

  /**
   * Build error Response
   *
   * @param e
   * @param msgPrefix
   *          - The prefix used when logging the error message
   * @return Response
   */
  protected Response buildErrorResponse(Exception e, String msgPrefix, Integer status,
        boolean useDefaultPrettyPrinter, String... args)
  {
    // Same mapping as the overload above, plus an optional explicit status.
    String code = null;
    String errorMessage = e.getMessage();
    Status httpStatusCode;

    if (e instanceof IllegalArgumentException) {
      code = ((IllegalArgumentException) e).getCode();
      httpStatusCode = Status.BAD_REQUEST;
    } else if (e instanceof NotFoundException) {
      code = ((NotFoundException) e).getCode();
      httpStatusCode = Status.NOT_FOUND;
    } else if (e instanceof NotAuthenticatedException) {
      code = ((NotAuthenticatedException) e).getCode();
      httpStatusCode = Status.UNAUTHORIZED;
    } else if (e instanceof ForbiddenException) {
      code = ((ForbiddenException) e).getCode();
      httpStatusCode = Status.FORBIDDEN;
    } else if (e instanceof ConflictException) {
      code = ((ConflictException) e).getCode();
      httpStatusCode = Status.CONFLICT;
    } else if (e instanceof ServiceUnavailableException) {
      code = ((ServiceUnavailableException) e).getCode();
      httpStatusCode = Status.SERVICE_UNAVAILABLE;
    } else {
      // Build internal server errors for all other exception types
      code = "InternalServerError";
      httpStatusCode = Status.INTERNAL_SERVER_ERROR;
    }

    // A non-null status that Status defines replaces the status from the exception type, but the code still comes from
    // the exception. For example, a NotFoundException with status 409 returns 409 with the
    // not-found code.
    if (null != status && null != Status.fromStatusCode(status)) {
      httpStatusCode = Status.fromStatusCode(status);
    }

    StringBuilder argList = new StringBuilder(500);
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        if (i > 0) {
          argList.append(",");
        }
        argList.append(args[i]);
      }
    }
    // The stack trace is attached only when the final status, after any override, is 500.
    logger.severe(MessageFormat.format("{0}: httpStatusCode:{1}, args:{2}", msgPrefix,
       httpStatusCode.getStatusCode(), (argList.length() > 0 ? argList.toString() : "none")),
       (httpStatusCode == Status.INTERNAL_SERVER_ERROR) ? e : null);

    ResponseBuilder response = Response.status(httpStatusCode);
    response.type(MediaType.APPLICATION_JSON);
    response.header("ORCL-EM-RETRY-LINK", uriInfo.getRequestUri());
    if (useDefaultPrettyPrinter) {
      try {
        response.entity(HaBaseRestAPI.this.oMapper.writerWithDefaultPrettyPrinter()
           .writeValueAsString(new HaError(code, errorMessage)));
      } catch (IOException ioe) {
        logger.severe(
           "HaBaseRestAPI.buildErrorResponse(): Could not write HaError object to response. "
                 + "code:" + code + " message:" + errorMessage);
      }
    } else {
      response.entity(new HaError(code, errorMessage));
    }
    return response.build();
  }

  /**
   * Build success response
   *
   * @param resJsonStr
   *          Result object, serialized to JSON
   * @param startTime
   *          Processing start time
   * @return Response
   * @throws IOException
   */
  public Response buildSuccessResponse(final Object resJsonStr, long startTime)
        throws IOException
  {
    // A null id gives 200 OK with no Location header.
    return buildSuccessResponse(resJsonStr, startTime, null);
  }

  /**
   * Build success response
   *
   * @param resJsonStr
   *          Result object, serialized to JSON
   * @param startTime
   *          Processing start time
   * @param id
   *          ID of the created resource.
   * @return Response
   * @throws IOException
   */
  public Response buildSuccessResponse(final Object resJsonStr, long startTime,
        String id) throws IOException
  {
    ResponseBuilder response;
    // With an id, the response is 201 Created. Its Location is the request's absolute path plus
    // the id, so a POST to .../items with id "7" points to .../items/7.
    if (id != null) {
      UriBuilder uriBuilder = uriInfo.getAbsolutePathBuilder();
      uriBuilder.path(id);
      response = Response.created(uriBuilder.build());
    } else {
      response = Response.ok();
    }

    response.header("Content-type", MediaType.APPLICATION_JSON);
    // Elapsed milliseconds since startTime, which callers take at the very start of the request.
    response.header("ORCL-EM-PROCESSING-TIME",
       (System.currentTimeMillis() - startTime));

    // The body is always serialized to indented JSON here. A serialization failure is thrown as an
    // exception and is not turned into an error response.
    response.entity(
       this.oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(resJsonStr));
    return response.build();
  }

  /**
   * Build success response when status code is provided
   *
   * @param resJsonStr
   *          Result object, serialized to JSON
   * @param startTime
   *          Processing start time
   * @param status
   *          Status code of the successful operation
   * @return Response
   * @throws IOException
   */
  public Response buildSuccessResponse(final Object resJsonStr, long startTime,
        int status) throws IOException
  {
    // The caller picks the status, for example 202 for submitted jobs. Locations are never added
    // here.
    ResponseBuilder response = Response.status(status);
    response.header("Content-type", MediaType.APPLICATION_JSON);
    response.header("ORCL-EM-PROCESSING-TIME",
       (System.currentTimeMillis() - startTime));
    response.entity(
       this.oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(resJsonStr));
    logger.info("HaBaseRestAPI.buildSuccessResponse(): Response-> " + response);
    return response.build();
  }

  /**
   * Build an accepted (202) success response
   *
   * @param resJsonStr
   *          Result object, serialized to JSON
   * @param url
   *          Value of the Content-Location header
   * @param startTime
   *          Processing start time
   * @return Response
   * @throws IOException
   */
  public Response buildSuccessResponseAccepted(final Object resJsonStr, String url,
        long startTime) throws IOException
  {
    ResponseBuilder response;
    // Content-Location is set to url as given. A null url is not checked here.
    response = Response.status(Status.ACCEPTED);
    response.header("Content-type", MediaType.APPLICATION_JSON);
    response.header("ORCL-EM-PROCESSING-TIME",
       (System.currentTimeMillis() - startTime));
    response.header("Content-Location", url);
    response.entity(
       this.oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(resJsonStr));
    return response.build();
  }
}
