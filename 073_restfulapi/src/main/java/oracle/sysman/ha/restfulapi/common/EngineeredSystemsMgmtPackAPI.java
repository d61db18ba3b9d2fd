/*
 * Serves GET engineeredSysPackSubsInfo, returning a JSON object with two booleans from HABRUtil:
 * whether Engineered Systems Management Pack features are released, and whether its license is
 * subscribed. The inherited buildSuccessResponse builds the response with the request start time
 * and HTTP 200.
 */
package oracle.sysman.ha.restfulapi.common;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.db.ha.HABRUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

/**
 *  This class provides engineeredSysPackSubsInfo API's
 */
@Path("engineeredSysPackSubsInfo")
public class EngineeredSystemsMgmtPackAPI extends HaBaseRestAPI {
  
  private final static LoggerWrapper LOGGER = LoggerWrapper.getInstance(EngineeredSystemsMgmtPackAPI.class);
  
  
  /**
   * Common operations for every public API 
   */
  @Override
  public void initializeManager() throws Exception { 
    // Sets the inherited locale field from the current HaContext.
    locale = HaContext.getContext().getLocale();
  }
  
  /**
   * Get oracle Engineered Systems Management Pack subscription details.
   * API: GET /engineeredSysPackSubsInfo
   */
  @GET
  @Produces({ MediaType.APPLICATION_JSON })
  public Response getEngineeredSysPackSubsInfo() {   
    long startTime = System.currentTimeMillis();
    Map<String, Boolean> responseProps = new HashMap<String, Boolean>();   
    responseProps.put("areEngrSysMgmtPackFeaturesEnabled",HABRUtil.isMgmtSysPackFeaturesReleased());
    responseProps.put("isEngrSysMgmtPackLicenseSubscribed",HABRUtil.isMgmtSysPackLicenseSubscribed());
    // The two flag lookups run before this try block, so only failures while building the success
    // response are logged here and turned into an error response.
    try {
      return buildSuccessResponse(responseProps,startTime,HttpServletResponse.SC_OK);
    } catch (Exception e) {
      LOGGER.error("Exception while Fetching Engineered System Management Pack subscription details.: ", e);
      return buildErrorResponse(e,"[Engineered System Management Pack subscription] GET /engineeredSysPackSubsInfo ");
    }
  }
  
}
