package oracle.sysman.platform.emuishell.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.rest.ErrorCode;
import oracle.sysman.platform.common.rest.InvalidRestRequestException;
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.rest.model.ErrorDetail;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.emuishell.msg.HamburgerMsgID;
import oracle.sysman.platform.emuishell.rest.model.RootMenu;
import oracle.sysman.platform.emuishell.service.MetadataService;

/**
 * Hamburger Menu controller for EM. Contains only methods relevant to EM Hamburger menu
 *
 */

@Path("")
public class EMMetadataController extends EMMetadataBaseController implements CommonMsgID, HamburgerMsgID
{
  /**
   * Logger
   */
  private static final Logger logger = LoggerFactory.getLogger(EMMetadataController.class);

  /**
   * Service to fetch hamburger menu data
   */
  private MetadataService service = (MetadataService) ExecutionContext.getImplementation(MetadataService.class);

  /** Query parameter to pass primary menu option */
  private static final String PRIMARY_QUERY_PARAM = "primary";

  /** Query parameter to pass target name */
  private static final String TARGET_QUERY_PARAM = "target";

  /** Query parameter to pass target type */
  private static final String TYPE_QUERY_PARAM = "type";
  
  /**
   * Generate hamburger JSON containing the enterprise, file and targets menus together with the config
   * 
   * @return Response Menus for all primary menu options (without the need for specifying target information)
   */
  @GET
  @Path("/uiShellMeta")
  @Produces(MediaType.APPLICATION_JSON)
  public Response generateHamburger(@Context HttpServletRequest request, @QueryParam(value = PRIMARY_QUERY_PARAM) String primary)
  {
    
    // Resets per-thread timing so the summary logged at the end covers only this request.
    ThreadWatcher.reset();
    try {
      // Building the request is kept even though the result is unused; only failures it raises
      // reach the handler.
      RestRequest.Builder.newInstance(request).build();

      // The three menus are built with no type or target, so each holds only non-target content.
      RootMenu rootMenu1 = service.getMetadata("enterprise", null, null, request);
      RootMenu rootMenu2 = service.getMetadata("file", null, null, request);
      RootMenu rootMenu3 = service.getMetadata("targets", null, null, request);

      Map<String, Object> config = service.getConfig(request);
      Map<String, Object> rootMenu = new HashMap<>();
      rootMenu.put("enterprise", rootMenu1);
      rootMenu.put("file", rootMenu2);
      rootMenu.put("targets", rootMenu3);
      // Config sits beside the menus under its own key in the same JSON object.
      rootMenu.put("config", config);

      String jsonOutput = StringUtil.convertToJsonByExcludingNulls(rootMenu);
      return Response.status(Response.Status.OK).entity(jsonOutput).build();
      
    } catch (Exception e) {
      // Any failure in building or serializing goes to the shared handler, which picks the error
      // response.
      logger.error("errMsg={}", e.getMessage(), e);
      return handleException(e);
    } finally {
      logger.debug("EMMetadataController.getMetadata: {}", ThreadWatcher.getSummary());
    }
  }
  
  /**
   * Generate hamburger JSON. Depending on primary menu value, either enterprise, file or targets menu will have secondary and tertiary menus displayed in menu
   * @param primary
   * @return Response Menu for a given primary menu option, optionally for a given target and type
   */
  @GET
  @Path("/hamburger/secondary")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getMetadata(@Context HttpServletRequest request, 
                              @QueryParam(value = PRIMARY_QUERY_PARAM) String primary,
                              @QueryParam(value = TYPE_QUERY_PARAM) String type,
                              @QueryParam(value = TARGET_QUERY_PARAM) String target)
  {
    ThreadWatcher.reset();
    try
    {
      // Logged at info on every request to this endpoint.
      logger.info("Demo Commit");
      RestRequest restRequest = RestRequest.Builder.newInstance(request).build();
      //Validate input
      RestParamsValidator.Builder.newInstance(restRequest)
        .list(PRIMARY_QUERY_PARAM, TARGET_QUERY_PARAM , TYPE_QUERY_PARAM)
        .required(PRIMARY_QUERY_PARAM)
        .notBlank(PRIMARY_QUERY_PARAM, TARGET_QUERY_PARAM, TYPE_QUERY_PARAM)
        .stringConstraint(PRIMARY_QUERY_PARAM, null, 256)
        .stringConstraint(TARGET_QUERY_PARAM, null, 256)
        .stringConstraint(TYPE_QUERY_PARAM, null, 256)
        .build().validate();
      // Rejects unknown parameters first, then the case of only one of target and type.
      validateInvalidQueryParamaeters(restRequest);
      validateTargetParameters(restRequest);
      // Type and target here are either both null or both set, after the checks above.
      RootMenu rootMenu = service.getMetadata(primary, type, target, request);
      //convert to JSON string, excluding null fields
      String jsonOutput = StringUtil.convertToJsonByExcludingNulls(rootMenu);
      return Response.status(Response.Status.OK).entity(jsonOutput).build();

    } catch (Exception e)
    {
      logger.error("errMsg={}", e.getMessage(), e);
      return handleException(e);
    } finally {
      logger.debug("EMMetadataController.getMetadata: {}", ThreadWatcher.getSummary());
    }
  }

  /**
   * Detect if an unknown invalid parameter was passed as part of the query params
   * 
   * @param restRequest complete REST request
   * @throws InvalidRestRequestException If a query param other than primary, target or type is detected
   */
  public void validateInvalidQueryParamaeters(RestRequest restRequest) throws InvalidRestRequestException {
    Map<String, String> queryMap = restRequest.getParams();
    List<ErrorDetail> errorDetails = new ArrayList<ErrorDetail>();
    // Unknown parameters are collected first and reported together in one exception.
    detectAdditionalInvalidParams(errorDetails, queryMap);
    if (!errorDetails.isEmpty()) {
      // If there are any errors ..
      throw new InvalidRestRequestException(
        NLSProvider.getLocalizedMessage(INVALID_REQUEST, HAMBURGER_MSG_BUNDLE), errorDetails);
    }
  }
  
  /**
   * Detect issue with target parameters
   * 
   * @param restRequest
   * @throws InvalidRestRequestException
   */
  private void validateTargetParameters(RestRequest restRequest)
      throws InvalidRestRequestException
  {
    Map<String, String> queryMap = restRequest.getParams();
    // Either value is null when its parameter was not sent.
    String target = queryMap.get(TARGET_QUERY_PARAM);
    String type = queryMap.get(TYPE_QUERY_PARAM);
    
    List<ErrorDetail> errorDetails = new ArrayList<ErrorDetail>();
    checkInputs(errorDetails, type, target);
    if (!errorDetails.isEmpty()) {
      // If there are any errors ..
      throw new InvalidRestRequestException(
        NLSProvider.getLocalizedMessage(INVALID_REQUEST, HAMBURGER_MSG_BUNDLE, target), errorDetails);
    }
  }

  /**
   * Ensure that both target and type are passed in or both params are ommitted. No case where only one parameter is passed in
   * @param errorDetails
   * @param type
   * @param target
   */
  private void checkInputs(List<ErrorDetail> errorDetails, String type, String target)
  {
    // Holds at most one name, since only one of the two can be missing.
    List<String> missingParams = new ArrayList();
    //Target specific check - both target and target type parameters must be passed
    if (type != null && target == null) {
      missingParams.add("target");
    } else if (type == null && target != null) {
      missingParams.add("type");
    }
    
    if (!missingParams.isEmpty()) {
      // The missing name is formatted as a list string, for example "[target]".
      errorDetails.add(new ErrorDetail(ErrorCode.MISSING_PARAMETER,
          NLSProvider.getLocalizedMessage("MISSING_PARAMETERS_MESSAGE", "CommonMsg",
              missingParams.toString())));
    }
  }
  
  /**
   * Detect invalid paramaters in query
   * 
   * @param errorDetails
   * @param queryMap
   */
  private void detectAdditionalInvalidParams(List<ErrorDetail> errorDetails,
      Map<String, String> queryMap)
  {
    //Check for additional invalid params passed as part of request
    for (String s : queryMap.keySet()) {
      if (!s.equals(PRIMARY_QUERY_PARAM) && !s.equals(TARGET_QUERY_PARAM) && !s.equals(TYPE_QUERY_PARAM)) {
        errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER,
          NLSProvider.getLocalizedMessage(INVALID_QUERY_PARAM_MESSAGE, HAMBURGER_MSG_BUNDLE, s)));
        // Stops at the first unknown parameter, so only one is reported even if several are
        // present.
        break;
      }
    }
  }

  /**
   * Get history of visited pages
   * @param request
   * @return Response visited pages
   */
  @GET
  @Path("/history")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getHistory(@Context HttpServletRequest request)

  {
    // This endpoint has no try block, so failures are not passed to the shared handler.
    List<Map<String, String>> shortcutList = service.getHistory(request);
    String jsonOutput = StringUtil.convertToJsonByExcludingNulls(shortcutList);
    return Response.status(Response.Status.OK).entity(jsonOutput).build();
  }
}
