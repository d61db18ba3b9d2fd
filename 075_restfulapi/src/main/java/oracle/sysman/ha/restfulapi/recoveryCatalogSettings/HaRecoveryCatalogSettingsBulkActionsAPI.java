/*
 * Exposes two JAX-RS endpoints under /databases/actions that submit deployment procedures: one
 * applies recovery catalog settings to a list of targets, and the other removes user-specific
 * recovery catalog settings for a list of targets. Each endpoint calls setContext, passes the
 * repository connection and EM user held in repConn and emUser to a static submit method of
 * HaRecoveryCatalogSettingsApiHandler, and calls removeContext in finally. A non-null submission
 * result becomes an accepted response carrying an execution URL built from its execution id.
 * Validation failures, a null result and any other exception are all caught and turned into an
 * error response by buildErrorResponse.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings;

import java.sql.Connection;
import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.db.rsc.rec.CatalogMsg;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.exception.InternalServerException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.CatalogDetails;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.HaTarget;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RcSetting;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RcsApiResponse;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.UpdateRcsDetails;

@Path("/databases/actions")
public class HaRecoveryCatalogSettingsBulkActionsAPI extends HaBaseRestAPI
{
  private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaRecoveryCatalogSettingsBulkActionsAPI.class);
  protected Connection repConn = null;
  protected String emUser = null;
  private HaRecoveryCatalogSettingsApiHandler apiHandler = null;

  public HaRecoveryCatalogSettingsBulkActionsAPI()
  {
    this.apiHandler = new HaRecoveryCatalogSettingsApiHandler();
  }

  @Override
  public void initializeManager() throws Exception
  {
    // Copies the connection, user name and locale from the current HaContext into fields, so the
    // endpoint methods can hand them to the handler.
    this.repConn = HaContext.getContext().getConnection();
    this.emUser = HaContext.getContext().getUserName();
    this.locale = HaContext.getContext().getLocale();
  }

  @POST
  @Path("/bulkUpdateRCSettings")
  @Produces(MediaType.APPLICATION_JSON)
  public Response bulkUpdateRCSettings(
    @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred
    , @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred
    , UpdateRcsDetails updateRcsDetails)
  {
    LOGGER.debug("Starting processing bulkUpdateRCSettings");

    // The start time is taken before setContext and passed to buildSuccessResponseAccepted with
    // the response.
    long startTime = System.currentTimeMillis();
    String url = null;

    try
    {
      // The context is set before validation, so the removeContext call in finally pairs with it
      // even when validation throws.
      setContext();

      //Validate input parameters
      validateBulkUpdateRCS(updateRcsDetails);

      //  Submit deployment procedure
      RcsApiResponse response = HaRecoveryCatalogSettingsApiHandler.submitBulkUpdateRCSettingsDP(repConn
        , updateRcsDetails.getTargets()
        , updateRcsDetails.getRcSetting()
        , dbCred, hostCred, emUser);

      // A null result is turned into an InternalServerException, which the catch below converts to
      // an error response, so no success response is built without an execution id.
      if(response == null)
      {
        LOGGER.error("Could not submit Deployment Procedure in HaRecoveryCatalogSettingsBulkActionsAPI.bulkUpdateRCSettings");
        throw new InternalServerException("InternalServerError", "Could Not Submit Deployment Procedure");
      }

      //Build Success Response
      url = RecUtils.getExecutionUrl(response.getExecutionId(), servletRequest);
      // Builds the execution URL from the submission's execution id and the current servlet
      // request, and returns it with an accepted response.
      return buildSuccessResponseAccepted(response, url, startTime);
    }
    catch (Exception e)
    {
      // Terminated with error response
      LOGGER.error("POST /actions/bulkUpdateRCSettings: Exception in bulkUpdateRCSettings: ", e);
      // Also catches the IllegalArgumentException thrown by validateBulkUpdateRCS, so bad input
      // yields an error response rather than an uncaught exception.
      return buildErrorResponse(e, "[Recovery Catalog Settings] POST /em/api/databases/actions/bulkUpdateRCSettings");
    }
    finally
    {
      LOGGER.debug("Completed processing bulkUpdateRCSettings");
      removeContext();
    }
  }

  /**
   * Checks run in a fixed order and the first failure throws: null body, then a null or empty
   * target list, then each target's name and type, then a missing rcSettings, then the
   * shared/retention rule, then the catalog details. For example, {isShared:false,
   * keepRMANRecordsInDays:30} fails with INVALID_RCS_FLAG, while the same value with isShared:true
   * passes that check.
   */
  private void validateBulkUpdateRCS(UpdateRcsDetails updateRcsDetails) throws IllegalArgumentException
  {
    LOGGER.debug("Starting processing for validateBulkUpdateRCS");

    // Get error messages
    NLSUtil.getBundle(CatalogMsg.class.getName(), servletRequest);

    if(updateRcsDetails == null)
      throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("EMPTY_REQUEST_BODY"));

    List<HaTarget> targets = updateRcsDetails.getTargets();
    RcSetting rcSetting = updateRcsDetails.getRcSetting();

    //Ensure that the target list is not empty
    if(targets != null && !targets.isEmpty())
    {
      //Validate each target in the target list
      for(HaTarget target : targets)
      {
        // Validate target
        if(LangUtil.isEmpty(target.getTargetName()))
          throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("EMPTY_TARGET_NAME"));

        // Targets are checked in list order, so the first target with an empty name or type stops
        // validation and later targets are not examined.
        if(LangUtil.isEmpty(target.getTargetTypeName()))
          throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("EMPTY_TARGET_TYPE"));
      }

      //Ensure that the rcs settings are not empty
      if(rcSetting == null)
        throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("MISSING_RCS"));

      // A retention value in keepRMANRecordsInDays is accepted only when isShared is true; with
      // isShared false it must be left null.
      if (!rcSetting.isIsShared())
      {
        if ( rcSetting.getKeepRMANRecordsInDays() != null ) {
          throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("INVALID_RCS_FLAG"));
        }
      }

      if (rcSetting.isIsUsingRC()) // RC is being used
      {
        // Check if valid catalog details have been supplied
        CatalogDetails catalogDetails = rcSetting.getCatalogDetails();
        // Catalog details are required only when isUsingRC is true, and only for null: an empty
        // string passes here, whereas target name and type are tested with LangUtil.isEmpty. The
        // VPC user and the list of EM users are not checked.
        if((catalogDetails == null) || (catalogDetails.getCatalogDbName() == null) ||
          (catalogDetails.getCatalogDbType() == null || catalogDetails.getBaseCatalogUser() == null))
          throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("INVALID_CATALOG_DETAIL"));
      }
    }
    else
    {
      // Reached when the target list is null or has no elements.
      throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("EMPTY_TARGET_LIST"));
    }
  }

  /**
   * Takes the target list as the request body and passes it to the handler without running any
   * validation, so an empty or null list goes straight to the submit call.
   */
  @DELETE
  @Path("/bulkRemoveUserRCSettings")
  @Produces(MediaType.APPLICATION_JSON)
  public Response bulkRemoveUserRCSettings(List<HaTarget> targets)
  {
    // The size expression treats a null list as 0, so logging does not throw before the try block.
    LOGGER.debug("Starting processing bulkRemoveUserRCSettings for targets " + targets +
      "of size = " +  (targets == null ? 0 : targets.size()));

    long startTime = System.currentTimeMillis();
    String url = null;

    try
    {
      setContext();
      //  Submit deployment procedure
      RcsApiResponse response = HaRecoveryCatalogSettingsApiHandler.submitBulkRemoveUserRCSettingsDP(repConn, targets, emUser);

      if(response == null)
      {
        LOGGER.error("Could not submit Deployment Procedure in HaRecoveryCatalogSettingsBulkActionsAPI.bulkRemoveUserRCSettings");
        throw new InternalServerException("InternalServerError", "Could Not Submit Deployment Procedure");
      }

      //Build Success Response
      url = RecUtils.getExecutionUrl(response.getExecutionId(), servletRequest);
      return buildSuccessResponseAccepted(response, url, startTime);
    }
    catch (Exception e)
    {
      // Terminated with error response
      LOGGER.error("DELETE /em/api/databases/actions/bulkRemoveUserRCSettings: Exception in bulkRemoveUserRCSettings: ", e);
      return buildErrorResponse(e, "[Recovery Catalog Settings] DELETE /em/api/databases/actions/bulkRemoveUserRCSettings");
    }
    finally
    {
      LOGGER.debug("Completed processing bulkRemoveUserRCSettings for targets " + targets +
        "of size = " +  (targets == null ? 0 : targets.size()));
      // Runs after either return path, matching the setContext call made inside the try.
      removeContext();
    }
  }
}
