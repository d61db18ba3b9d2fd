/*
 * Exposes three REST endpoints under databases/{databaseId} that work on a database target's
 * backup setup: one builds an RMAN backup script, one schedules a backup job to a recovery
 * appliance, and one reads recovery appliance backup settings. Each endpoint follows the same
 * path: it sets the request context, resolves the target from the GUID against the repository
 * connection, and wraps the database credential header. It then checks the DB_BACKUP_ADMIN
 * privilege, finds the OMS Perl path, and asks HaScheduleBackupUtil for a BackupObject that drives
 * the result. Exceptions are caught and turned into error responses, and each finally block closes
 * the target connection and calls removeContext to pair with setContext.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import java.sql.Connection;
import java.text.MessageFormat;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.rec.BackupObject;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.ConflictException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.schedulebackup.util.HaScheduleBackupUtil;

import org.codehaus.jettison.json.JSONObject;

/**
 * This class includes the RESTAPIs for scheduling backups
 */
@Path("databases/{databaseId}")
public class HaScheduleBackupAPI extends HaBaseRestAPI
{
  /**
   * Shared by the three endpoints to log failures, with stack traces, before the error response is
   * built.
   */
  private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaScheduleBackupAPI.class);

  /**
   * Copies the repository connection, EM user name and locale from the current HaContext into
   * instance fields; repConn and emUser stay null until this runs, and the endpoints pass them on
   * to the validation and backup utilities.
   */
  @Override
  public void initializeManager() throws Exception
  {
    this.repConn = HaContext.getContext().getConnection();
    this.emUser = HaContext.getContext().getUserName();
    this.locale = HaContext.getContext().getLocale();
  }

  /**
   * Builds an RMAN backup script for the target, and only the backup script type is served. The
   * backup object is read with the requested media type and strategy. A script is generated only
   * for the RA media type, with optional archivelog crosscheck, deletion and encryption settings
   * from rmanScriptParams. For other media types the HaBackupScript is returned with no script
   * set.
   */
  @POST
  @Path("/actions/generateRmanScript")
  @Produces("application/json")
  public Response getBackupScript(@HeaderParam(value = "ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
                                  @HeaderParam(value = "ORCL-EM-DBHOSTTARGET-AUTHORIZATION") String dbHostCredName,
                                  @PathParam("databaseId") String dbGuid,
                                  HaBackupRmanScriptRequest rmanRequest)
  {
    Response response = null;
    // Start time in milliseconds, handed to the success response builder.
    long startTime = System.currentTimeMillis();
    // Declared outside the try so the finally block can pass it, with targetName, to
    // closeTargetConnection.
    EMConnection targetConn = null;
    String targetName = null;
    try
    {
      setContext();
      JSONObject obj = null;
      HaContext.getContext().getConnection();

      // Resolves the GUID to the target's name and type, which feed the privilege check and every
      // later util call.
      TargetDetails targetDetails = HaRestUtil.validateEMTarget(dbGuid, repConn);
      DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
      // A missing DB_BACKUP_ADMIN privilege throws here, before any backup data is read, and ends
      // in the catch block.
      HaRestUtil.validateHasEMTargetPriv(targetDetails.getTargetType(), targetDetails.getTargetName(), "DB_BACKUP_ADMIN");
      // rmanScriptType must be present, since equalsIgnoreCase is called on it just below.
      HaRestUtil.validateRequiredParameter("rmanScriptType", rmanRequest.getRmanScriptType());

      // Perl path of the OMS install, found from the servlet context and passed on to build the
      // backup object.
      String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(this.servletRequest.getServletContext(), null);

      // Only a script type of "backup" (case ignored) is handled; any other value is rejected as
      // an invalid parameter.
      if (rmanRequest.getRmanScriptType().equalsIgnoreCase("backup"))
      {
        // Checks backupParams before its media type and strategy are read below.
        rmanRequest.validateBackupParams();
        // Set only once the backup branch is taken, so a failure before this point leaves
        // targetName null for the finally block.
        targetName = targetDetails.getTargetName();
        BackupObject backupObject =
          HaScheduleBackupUtil.getBackupObject(repConn, targetConn, this.emUser, targetDetails.getTargetName(),
                                               targetDetails.getTargetType(), dbTargetCreds, dbHostCredName,
                                               rmanRequest.getBackupParams().getDestinationMediaType(),
                                               rmanRequest.getBackupParams().getBackupStrategy(), omsPerlPath);
        if (backupObject != null)
        {
          HaBackupScript haBackupScript = new HaBackupScript();
          // Example: a media type of "ra" or "RA" takes this branch; a blank or any other value
          // skips it and no script is built.
          if (StringUtil.isNotBlank(rmanRequest.getBackupParams().getDestinationMediaType()) && rmanRequest.getBackupParams().getDestinationMediaType().equalsIgnoreCase("RA"))
          {
            // Defaults when rmanScriptParams is absent: no crosscheck or delete options and no
            // encryption.
            String crosscheckArchivelog = null, deleteArchivelog = null;
            boolean isEncryptionRequested = false;
            String encryptionAlgorithm = null;

            if (rmanRequest.getRmanScriptParams() != null)
            {
              crosscheckArchivelog = rmanRequest.getRmanScriptParams().getCrosscheckArchivelog();
              deleteArchivelog = rmanRequest.getRmanScriptParams().getDeleteArchivelog();
              isEncryptionRequested = rmanRequest.getRmanScriptParams().isEncryptionRequested();
              encryptionAlgorithm = rmanRequest.getRmanScriptParams().getEncryptionAlgorithm();
              // Encryption is set on the backup object before getRABackupScript reads it, and only
              // when script params were sent.
              HaScheduleBackupUtil.setBackupEncryption(isEncryptionRequested, encryptionAlgorithm, backupObject);
            }
            String rmanScript =
              HaScheduleBackupUtil.getRABackupScript(backupObject, rmanRequest.getBackupParams().getBackupStrategy(), crosscheckArchivelog,
                                                     deleteArchivelog);
            haBackupScript.setRmanScript(rmanScript);

          }

          response = buildSuccessResponse(haBackupScript, startTime);
        }
        else
        {
          throw new Exception("Backup settings could not be read for target " + targetName);
        }
      }
      else
      {
        // Rejected with the InvalidParameter code; the catch below turns it into the error
        // response.
        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter",
                                           "Unsupported rmanScriptType: " + rmanRequest.getRmanScriptType());
      }
    }
    catch (Exception e)
    {
      LOGGER.error("Exception while getting RMAN script", e);

      // The context text names the GUID and route so the error response shows which call failed.
      response = buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] POST /actions/generateRmanScript", dbGuid));
    }
    finally
    {
      // Runs on success and failure alike; removeContext closes the context opened by setContext.
      HaScheduleBackupUtil.closeTargetConnection(targetConn, targetName);
      removeContext();
    }
    return response;
  }

  /**
   * Schedules a backup job for the target. Besides the credential and privilege checks, it
   * resolves the named host credential to a reference, requires a request body and runs its own
   * validation. Only the RA media type is scheduled: the util builds the backup object, the job is
   * submitted from it, and an accepted response carries the execution id, job name and a job
   * results link.
   */
  @POST
  @Path("/backups")
  @Produces("application/json")
  @Consumes("application/json")
  public Response scheduleBackup(@HeaderParam(value = "ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
                                 @HeaderParam(value = "ORCL-EM-DBHOSTTARGET-AUTHORIZATION") String dbHostCredName,
                                 @PathParam("databaseId") String dbGuid,
                                 HaScheduleRABackupRequest backupRequest)
  {
    Response response = null;
    long startTime = System.currentTimeMillis();
    EMConnection targetConn = null;
    String targetName = null;
    try
    {
      setContext();

      TargetDetails targetDetails = HaRestUtil.validateEMTarget(dbGuid, repConn);
      DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
      HaRestUtil.validateHasEMTargetPriv(targetDetails.getTargetType(), targetDetails.getTargetName(), "DB_BACKUP_ADMIN");
      // Resolves the named host credential for this user and target; the reference and the name
      // are both passed to scheduleRABackup.
      EMCredentialReference hostCredsRef =
        HaRestUtil.validateDbHostCredentials(dbHostCredName, this.emUser, targetDetails.getTargetName(), targetDetails.getTargetType());
      // The body must not be null before validate() is called on it.
      HaRestUtil.validateRequiredParameter("requestBody", backupRequest);
      backupRequest.validate();

      String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(this.servletRequest.getServletContext(), null);

      if (StringUtil.isNotBlank(backupRequest.getBackupParams().getDestinationMediaType()) && backupRequest.getBackupParams().getDestinationMediaType().equalsIgnoreCase("RA"))
      {
        targetName = targetDetails.getTargetName();
        BackupObject backupObject =
          HaScheduleBackupUtil.scheduleRABackup(repConn, targetConn, this.emUser, targetDetails.getTargetName(),
                                                targetDetails.getTargetType(), dbTargetCreds, hostCredsRef, dbHostCredName,
                                                backupRequest, omsPerlPath);
        HaScheduleBackupResponse haSchdBkupResponse = new HaScheduleBackupResponse();

        // Stays null unless submission succeeds; it decides below between an accepted and an error
        // response.
        String uiJobUrl = null;
        if (backupObject != null)
        {
          // The job is submitted only if the host credentials on the backup object pass the check;
          // on failure nothing is submitted and an error response is returned below.
          if (HaRestUtil.testHostCredentials(backupObject.getHostCredRef(), targetDetails.getTargetName(), targetDetails.getTargetType()))
          {
            String jobId = null;
            try
            {
              jobId = backupObject.submitJob();
              // Pairs the execution id derived from the job id with the requested job name; index
              // 0 feeds the results link and submission id, index 1 the submission name.
              String[] execInfo = { HaRestUtil.getExecId(jobId), backupRequest.getJobParams().getJobName() };

              if (execInfo != null)
              {
                // Example: an execution id of ABC gives the link
                // /em/faces/core-jobs-results-executionDetails?execId=ABC.
                uiJobUrl = "/em/faces/core-jobs-results-executionDetails?execId=" + execInfo[0];
                haSchdBkupResponse.setSubmissionId(execInfo[0]);
                haSchdBkupResponse.setSubmissionName(execInfo[1]);
              }
            }
            catch (Exception se)
            {
              // Submit failures are told apart by the ORA code in the message; ORA-20401 becomes a
              // conflict for a job name already in use.
              if (StringUtil.isNotEmpty(se.getMessage()) && se.getMessage().indexOf("ORA-20401") != -1)
              {
                LOGGER.error("Job name already exists");
                throw new ConflictException("AlreadyExists", HaRestUtil.getMessageForKey("JOB_NAME_EXISTS",
                                                                                         backupRequest.getJobParams().getJobName()));
              }
              else if (StringUtil.isNotEmpty(se.getMessage()) && se.getMessage().indexOf("ORA-20442") != -1)
              {
                // ORA-20442 is reported as an invalid parameter for the schedule's start or end
                // time; both thrown exceptions reach the outer catch.
                LOGGER.error("Invalid start/end datetime in the schedule");
                throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter",
                                                   HaRestUtil.getMessageForKey("SCH_INVALID_START_END_DATETIME"));
              }
              else
              {
                LOGGER.error("Exception while submiting backup", se);
                // Other submit failures return their error response at once; the finally block
                // still closes the connection and removes the context.
                return buildErrorResponse(se, MessageFormat.format("[ScheduleBackup [{0}]] POST /backups", dbGuid));
              }
            }
          }
        }
        // With a null backup object or failed host credentials no job was submitted and the job
        // link is null, so an error is returned instead of an accepted response.
        if (uiJobUrl == null)
        {
          // Caught by the outer catch, which builds the error response.
          throw new Exception("No backup job was submitted for target " + targetName);
        }
        // Accepted response that carries the job results link along with the submission id and
        // name.
        response = buildSuccessResponseAccepted(haSchdBkupResponse, uiJobUrl, startTime);

      }
    }
    catch (Exception e)
    {
      LOGGER.error("Exception while submiting backup", e);
      response = buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] POST /backups", dbGuid));
    }
    finally
    {
      HaScheduleBackupUtil.closeTargetConnection(targetConn, targetName);
      removeContext();
    }
    return response;
  }

  /**
   * Reads recovery appliance backup settings for the given destination media type, an optional
   * query parameter passed straight to the util, with a null backup strategy. No host credential
   * check is made. If a backup object is found, the util fills the settings, then the database
   * name and encryption details are added; otherwise an empty HaBackupSettingsResponse is returned
   * as a success.
   */
  @GET
  @Path("/recoveryApplianceSettings")
  @Produces("application/json")
  public Response getBackupSettings(@HeaderParam(value = "ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
                                    @HeaderParam(value = "ORCL-EM-DBHOSTTARGET-AUTHORIZATION") String dbHostCredName,
                                    @PathParam("databaseId") String dbGuid,
                                    @QueryParam("destinationMediaType") String destinationMediaType)
  {
    long startTime = System.currentTimeMillis();
    EMConnection targetConn = null;
    String targetName = null;
    Response response = null;
    try
    {
      setContext();
      TargetDetails targetDetails = HaRestUtil.validateEMTarget(dbGuid, repConn);
      DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);

      HaRestUtil.validateHasEMTargetPriv(targetDetails.getTargetType(), targetDetails.getTargetName(), "DB_BACKUP_ADMIN");

      String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(this.servletRequest.getServletContext(), null);
      targetName = targetDetails.getTargetName();
      BackupObject backupObject =
        HaScheduleBackupUtil.getBackupObject(repConn, targetConn, this.emUser, targetDetails.getTargetName(),
                                             targetDetails.getTargetType(), dbTargetCreds, dbHostCredName, destinationMediaType, null,
                                             omsPerlPath);
      // Empty default, returned as is when no backup object is found.
      HaBackupSettingsResponse haBackupSettingsResponse = new HaBackupSettingsResponse();
      if (backupObject != null)
      {
        // Replaces the default with the util's result, which the next two calls then add the
        // database name and encryption details to.
        haBackupSettingsResponse = HaScheduleBackupUtil.getBackupSettings(backupObject, destinationMediaType);
        haBackupSettingsResponse.setDatabaseName(targetDetails.getTargetName());
        HaScheduleBackupUtil.setEncryptionBackupDbResponse(targetDetails.getTargetName(), targetDetails.getTargetType(), dbTargetCreds,
                                                           backupObject, this.repConn, haBackupSettingsResponse, destinationMediaType);
      }

      response = buildSuccessResponse(haBackupSettingsResponse, startTime);

    }
    catch (Exception e)
    {
      LOGGER.error("Exception while getting backup settings information", e);
      response =
        buildErrorResponse(e,
                           MessageFormat.format("[ScheduleBackup [{0}]] GET /backupSettings", dbGuid));
    }
    finally
    {
      // Runs on success and failure alike, closing the target connection and removing the request
      // context.
      HaScheduleBackupUtil.closeTargetConnection(targetConn, targetName);
      removeContext();
    }
    return response;
  }

  /**
   * Filled by initializeManager from HaContext; every endpoint uses it to validate the target and
   * build the backup object.
   */
  protected Connection repConn = null;
  /**
   * Acting EM user, passed to the host credential lookup and the backup object util calls.
   */
  protected String emUser = null;
}
