/*
 * Serves two bulk POST endpoints, one to configure backups and one to submit backups for a list of
 * database targets. Each request calls setContext first, which stores the request's connection,
 * user and locale in HaContext and then calls initializeManager to copy them into this object's
 * fields. The endpoint then checks the destination media type, the software library and the
 * credential headers, and hands the work to one of two handler objects. A result comes back as a
 * 202 JSON response, and any exception is turned into an error response through
 * buildErrorResponse. removeContext always runs in a finally block.
 */
package oracle.sysman.ha.restfulapi.common;

import java.sql.Connection;
import java.util.stream.Stream;

import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.pojo.DatabaseBackupResponse;
import oracle.sysman.ha.restfulapi.common.pojo.DestinationMediaType;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.configbackup.HaConfigureBackupAPIHandler;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BulkConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;
import oracle.sysman.ha.restfulapi.schedulebackup.HaScheduleBackupAPIHandler;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaScheduleBackupConfiguration;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.ScheduleBackupDatabaseDetails;

import sun.misc.BASE64Decoder;

@Path("databases/actions")
public class HaCommonDatabaseAPI extends HaBaseRestAPI
{
  private final static LoggerWrapper  LOGGER  = LoggerWrapper.getInstance(HaCommonDatabaseAPI.class);

  /**
   * Holds the repository connection for the current request. It stays null until setContext has
   * called initializeManager.
   */
  protected Connection                repConn = null;

  protected String                    emUser  = null;
  
  private HaConfigureBackupAPIHandler apiHandler;
  
  private HaScheduleBackupAPIHandler backupApiHandler;
  
  /**
   * Both handlers are built once per resource instance and reused for every request that instance
   * serves.
   */
  public HaCommonDatabaseAPI() {
    apiHandler = new HaConfigureBackupAPIHandler();
    backupApiHandler = new HaScheduleBackupAPIHandler();
  }
  
  @Override
  public void initializeManager() throws Exception
  {
    // Runs inside setContext right after HaContext.setContext, so these values come from the
    // request being handled.
    repConn = HaContext.getContext().getConnection();
    emUser = HaContext.getContext().getUserName();
    locale = HaContext.getContext().getLocale();

  }

  @POST
  @Path("/bulkConfigureBackup")
  @Produces(MediaType.APPLICATION_JSON)
  public Response configureBackupSettings(
     @HeaderParam(value = "ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
     @HeaderParam(value = "ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
     @HeaderParam(value = "ORCL-EM-OCITARGET-AUTHORIZATION") String ociCred,
     @HeaderParam(value = "ORCL-EM-WALLETTARGET-AUTHORIZATION") String passwordWalletCred,
     @HeaderParam(value = "ORCL-EM-PROXYTARGET-AUTHORIZATION") String encodedProxyCred,
     @HeaderParam(value = "ORCL-EM-TDEWALLETTARGET-AUTHORIZATION") String tdeWalletCred,
     @HeaderParam(value = "ORCL-EM-RTUTARGET-AUTHORIZATION") String rtuCred,
     BulkConfigureBackupDatabaseDetails bulkConfigureBackupDatabaseDetails)

  {
    long startTime = System.currentTimeMillis();
    Response resp;

    try {
      setContext();
      bulkConfigureBackupDatabaseDetails.getRecoveryApplianceMediaSettings();
      // Only the exact, case-sensitive enum names OCI and RA are accepted here. A null media type
      // makes equals throw NullPointerException, which buildErrorResponse turns into a 500
      // InternalServerError.
      if (!bulkConfigureBackupDatabaseDetails.getBackupConfiguration()
            .getDestinationMediaType().equals(DestinationMediaType.OCI.name())
            && !bulkConfigureBackupDatabaseDetails.getBackupConfiguration()
                  .getDestinationMediaType().equals(DestinationMediaType.RA.name())) {
        LOGGER.error(
           "HaCommonDatabaseAPI:configureBackupSettings(): Destination media provided is not supported.");
        // buildErrorResponse maps this exception type to 400 Bad Request, with the code
        // InvalidParameter.
        throw new IllegalArgumentException("InvalidParameter",
           HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED"));
      }

      // A plain Exception has no mapped type, so the client gets a 500 carrying this message.
      if (StandbyUtil.isSoftwareLibraryConfigured() == false) {
        throw new Exception(HaRestUtil.getMessageForKey("SWLIB_NOT_CONFIGURED"));
      }
      // Database and host credentials are checked for every media type, while the OCI credential
      // is checked only when the media is OCI.
      HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_CREDS"),
         dbCred);
      HaRestUtil.validateRequiredParameter(
         HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);
      if (bulkConfigureBackupDatabaseDetails.getBackupConfiguration()
            .getDestinationMediaType().equals(DestinationMediaType.OCI.name())) {
        HaRestUtil.validateRequiredParameter(
           HaRestUtil.getMessageForKey("DATABASE_OCI_CREDS"), ociCred);
      }
      DatabaseConfigureBackup response;
      String decodedProxyCred = null;
      // The proxy header is Base64-decoded and read as bytes in the platform default charset. If
      // the header is absent or empty, null is passed on to the handler.
      if (LangUtil.isEmpty(encodedProxyCred) == false) {
        BASE64Decoder base64Decoder = new BASE64Decoder();
        decodedProxyCred = new String(base64Decoder.decodeBuffer(encodedProxyCred));
      }
      
      // For OCI, a new details object is built from five of the request's getters. The RA branch
      // instead passes the request object itself, together with the wallet, TDE wallet and RTU
      // headers and the servlet context.
      if (bulkConfigureBackupDatabaseDetails.getBackupConfiguration()
            .getDestinationMediaType().equals(DestinationMediaType.OCI.name())) {
        BulkConfigureBackupDatabaseDetails configureBackupDatabaseDetails = new BulkConfigureBackupDatabaseDetails(bulkConfigureBackupDatabaseDetails.getTargetList(),
           bulkConfigureBackupDatabaseDetails.getBackupConfiguration(),
           bulkConfigureBackupDatabaseDetails.getRecoveryApplianceMediaSettings(),
           bulkConfigureBackupDatabaseDetails.getOciMediaSettings(),
           bulkConfigureBackupDatabaseDetails.getSchedule());
        LOGGER.debug(
           "HaCommonDatabaseAPI:configureBackupSettings(): Destination media is OCI");
        response = apiHandler.submitProcedureForOCIConfiguration(dbCred, hostCred,
           ociCred, decodedProxyCred, configureBackupDatabaseDetails, this.repConn,
           this.emUser);
      } else {
        LOGGER.debug(
           "HaCommonDatabaseAPI:configureBackupSettings(): Destination media is RA");
        response = apiHandler.submitProcedureForBulkRAConfiguration(dbCred, hostCred,
           passwordWalletCred, tdeWalletCred, rtuCred, bulkConfigureBackupDatabaseDetails,
           this.repConn, this.emUser, servletRequest.getServletContext());
      }

      // The int-status overload gives a 202 response with a pretty-printed JSON body and the
      // ORCL-EM-PROCESSING-TIME header.
      resp = buildSuccessResponse(response, startTime, Response.Status.ACCEPTED.getStatusCode());
    } catch (Exception e) {
      LOGGER.error("Exception while Configure Database Backup: ", e);
      // This overload takes its HTTP status only from the exception type, so a 202 is never
      // returned on failure.
      resp = buildErrorResponse(e, "[Configure Backup] POST /bulkConfigureBackup ");
    } finally {
      // Clears HaContext even when setContext itself threw.
      removeContext();
    }
    return resp;
  }
  
  @Path("/bulkSubmitBackup")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response submitBackupSettings(
     @HeaderParam(value = "ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
     @HeaderParam(value = "ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
     @HeaderParam(value = "ORCL-EM-RMANTARGET-AUTHORIZATION") String rmanCred,
     ScheduleBackupDatabaseDetails scheduleBackupDatabaseDetails)
  {

    long startTime = System.currentTimeMillis();
    Response resp;
    try {
      setContext();
      if (StandbyUtil.isSoftwareLibraryConfigured() == false) {
        throw new Exception(HaRestUtil.getMessageForKey("SWLIB_NOT_CONFIGURED"));
      }
      final HaScheduleBackupConfiguration backupConfiguration = scheduleBackupDatabaseDetails
         .getBackupConfiguration();
      // Here the parameter names are literal strings, not message-key lookups as in
      // configureBackupSettings.
      HaRestUtil.validateRequiredParameter("BACKUP_CONFIGURATION", backupConfiguration);
      // Match the requested media type case-insensitively against the known enum names
      String destMediaType = "";
      // Matches the enum names without regard to case. For example, "oci" becomes "OCI". A value
      // that matches nothing, including null, for which equalsIgnoreCase returns false, leaves the
      // empty string, and the next check rejects that with a 400.
      if (Stream.of(DestinationMediaType.values()).filter(d -> d.name()
         .equalsIgnoreCase(backupConfiguration.getDestinationMediaType())).findFirst()
            .isPresent()) {
        destMediaType = Stream.of(DestinationMediaType.values()).filter(d -> d.name()
           .equalsIgnoreCase(backupConfiguration.getDestinationMediaType())).findFirst()
              .get().name();
      }
      // destMediaType is now either an enum name or empty, so this rejects unknown values and also
      // any enum constant other than RA and OCI.
      if (!destMediaType.equalsIgnoreCase(DestinationMediaType.RA.name())
            && !destMediaType.equalsIgnoreCase(DestinationMediaType.OCI.name())) {
        throw new IllegalArgumentException("InvalidParameter",
           HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED"));
      }
      // rmanCred is not checked and goes to the handler as given, possibly null.
      HaRestUtil.validateRequiredParameter("DATABASE_CREDS", dbCred);
      HaRestUtil.validateRequiredParameter("DATABASE_HOST_CREDS", hostCred);
      DatabaseBackupResponse response;
      response = backupApiHandler.submitBulkBackupProcedure(dbCred, hostCred, rmanCred,
         scheduleBackupDatabaseDetails, this.repConn, this.emUser);
      // 202 is the same code as Status.ACCEPTED used in configureBackupSettings.
      resp = buildSuccessResponse(response, startTime, 202);

    } catch (Exception e) {
      LOGGER.error("Exception while submitting bulk backup: ", e);
      resp = buildErrorResponse(e, "[Submit Backup] POST /bulkSubmitBackup ");

    } finally {
      removeContext();
    }
    return resp;
  }
}
