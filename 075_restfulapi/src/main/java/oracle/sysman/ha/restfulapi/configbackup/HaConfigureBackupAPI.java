/*
 * Serves REST endpoints under /databases/{databaseId} that read and change a database target's
 * backup setup: Recovery Appliance (RA) or OCI media settings, RA protocol, current backup
 * settings, backup wallet metadata and validation, CRS environment variables, and submitting or
 * clearing a backup configuration. Every endpoint calls setContext() first and removeContext() in
 * finally, checks the target id against the repository connection, checks the credential headers
 * it needs, then hands the work to HaConfigureBackupAPIHandler, RecUtils or StandbyUtil.
 * Repository connection, user name and locale are instance state filled by initializeManager. Any
 * exception becomes an error response tagged with verb, path and, when known, target name and
 * type.
 */
package oracle.sysman.ha.restfulapi.configbackup;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.exception.ServiceUnavailableException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupMediaSettingsOCI;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupMediaSettingsRA;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupSettings;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupWalletMetadata;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BulkConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ConfigureBackupSingleDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.CrsEnvVariableCollection;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseValidateBackupWallet;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaSelfLinks;
import oracle.sysman.ha.restfulapi.configbackup.pojo.RecoveryApplianceSetting;
import oracle.sysman.ha.restfulapi.configbackup.pojo.TargetMediaDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ValidateBackupWalletDetails;
import oracle.sysman.ha.restfulapi.schedulebackup.HaBackupSettingsResponse;

import sun.misc.BASE64Decoder;

@Path("/databases/{databaseId}")
public class HaConfigureBackupAPI extends HaBaseRestAPI {
    /**
     * One logger for all endpoints; every catch block writes the full exception here before
     * turning it into an error response, so the stack trace is kept even though the client only
     * sees the message.
     */
    private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaConfigureBackupAPI.class);

    /**
     * Roles accepted by configureBackupSettings. The role stored in the database credential is
     * compared case-insensitively against these names, so "sysbackup" passes while "NORMAL" is
     * rejected before any submission happens.
     */
    public static enum PrivilegedDbRoles_ConfigureBackup {
        SYSDBA, SYSBACKUP
    }

    /**
     * Repository connection copied from HaContext; used for target validation, role and version
     * queries, and handed to the handler. Several calls cast it to EMConnection, so the context
     * must supply that type at runtime.
     */
    protected Connection repConn = null;
    /**
     * User of the current request; needed when host and database credential headers are resolved
     * to stored credentials and when the handler submits work on the user's behalf.
     */
    protected String emUser = null;
    /**
     * Holds the heavier logic for OCI and RA submissions, wallet handling, CRS variables and
     * deletion; the endpoints here only validate input and wrap its results.
     */
    private HaConfigureBackupAPIHandler apiHandler = new HaConfigureBackupAPIHandler();

    /**
     * Copies connection, user and the base class's locale from the request's HaContext into
     * fields. The endpoints read repConn and emUser immediately after setContext(), so these
     * fields must already be filled by then or every target lookup would receive null.
     */
    @Override
    public void initializeManager() throws Exception {
        // Setup the request context parameters from the request/session
        repConn = HaContext.getContext().getConnection();
        emUser = HaContext.getContext().getUserName();
        locale = HaContext.getContext().getLocale();
    }

    @Path("/backupMediaSettings")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getBackupMediaSettings(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
            @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
            @QueryParam("destinationMediaType") @DefaultValue("OCI") String destinationMediaType) {
        // Captured before any validation so the success response builder receives the moment the
        // request started.
        long startTime = System.currentTimeMillis();

        // Declared outside the try so the catch block can add "name:type: " to its messages; it
        // stays null when target validation throws, and then that suffix is left out.
        TargetDetails targetDetails = null;
        try {
            // Paired with removeContext() in finally, so the context is released on both success
            // and failure paths.
            setContext();

            // Validate the EM Target using EM Connection
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);
            // Validate database credentials
            DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);

            // Check query parameter
            if ("RA".equalsIgnoreCase(destinationMediaType)) {
                HaBackupSettingsResponse haBackupSettingsResponse = new HaBackupSettingsResponse();
                haBackupSettingsResponse.setDatabaseName(targetDetails.getTargetName());
                // bmsRA is the response body; ras becomes its only RA entry, filled partly from
                // the primary database below and partly from this database's own RA record.
                BackupMediaSettingsRA bmsRA = new BackupMediaSettingsRA();
                RecoveryApplianceSetting ras = new RecoveryApplianceSetting();

                bmsRA.setTargetId(databaseId);
                bmsRA.setTargetName(targetDetails.getTargetName());
                bmsRA.setTargetTypeName(targetDetails.getTargetType());
                // Stored in normalized form, so a request with destinationMediaType=ra still
                // reports and links "RA".
                bmsRA.setDestinationMediaType("RA");

                // Role as recorded in the repository; it drives both the standby branch below and
                // the backupConfig value.
                String databaseRole = StandbyUtil.getDatabaseRole(repConn, targetDetails.getTargetName(),
                        targetDetails.getTargetType());

                // For a physical standby, also report the primary's Recovery Appliance settings
                if ("Physical Standby".equalsIgnoreCase(databaseRole)) {
                    // For a physical standby the primary's guid is looked up; when it comes back
                    // empty the primary fields in ras stay unset and only this database's RA
                    // settings are reported.
                    String primaryDatabaseId = RecUtils.getPrimaryTargetGuid(repConn, databaseId);
                    if (!LangUtil.isEmpty(primaryDatabaseId)) {
                        // Same RA lookup as for this database, but keyed by the primary's guid;
                        // only its RA target name and catalog user name are taken.
                        Map<String, Object> pmap = RecUtils.getRecoveryApplianceForDB(primaryDatabaseId);
                        ras.setPrimaryRecoveryApplianceTargetName((String) pmap.get("ra_target_name"));
                        ras.setPrimaryVpcUserName((String) pmap.get("rcvcat_username"));
                    }
                }

                // RA Setting
                Map<String, Object> map = RecUtils.getRecoveryApplianceForDB(databaseId);
                // Override connect string from this database's own RA record, as opposed to the RA
                // config property read further down for ras.
                bmsRA.setConnectDescriptorOverride((String) map.get("override_connect_str"));
                bmsRA.setCommonVPCUser(null);
                // Example: role null, empty or exactly "None" gives "NO_DG"; "Primary" or
                // "Physical Standby" gives "ALL_DG". Note "None" is matched case-sensitively,
                // unlike the standby check above.
                bmsRA.setBackupConfig(LangUtil.isEmpty(databaseRole) || "None".equals(databaseRole) ? "NO_DG"
                        : "ALL_DG");

                // Example: guid ABC and media type RA format to
                // /em/api/databases/ABC/backupMediaSettings?destinationMediaType=RA, which is this
                // same endpoint, returned as the body's self link.
                String getBackupMediaSettingsLink = "/em/api/databases/{0}/backupMediaSettings?destinationMediaType={1}";
                bmsRA.setLinks(new HaSelfLinks(
                        MessageFormat.format(getBackupMediaSettingsLink, targetDetails.getTargetGuid(), bmsRA.getDestinationMediaType())));
                List<RecoveryApplianceSetting> list = new ArrayList<RecoveryApplianceSetting>();
                ras.setTargetName((String) map.get("ra_target_name"));
                ras.setTargetType((String) map.get("ra_target_type"));
                // Protocol and override connect string come from RA config properties of the
                // target; a null or empty value is replaced with "", so the client always sees a
                // string for these two fields.
                String protocol = RecUtils.getRaConfigProtocolProp(repConn, targetDetails.getTargetGuid());
                ras.setProtocol(LangUtil.isEmpty(protocol) ? "" : protocol);
                String ocd = RecUtils.getRaConfigRAOverrideConnectStrProp(repConn, targetDetails.getTargetGuid());
                ras.setConnectDescriptorOverride(LangUtil.isEmpty(ocd) ? "" : ocd);
                ras.setTargetGUID((String) map.get("ra_target_guid"));
                ras.setRaDbUniqueName((String) map.get("radb_target_name"));
                ras.setVpcUserName((String) map.get("rcvcat_username"));
                // Priority and group are fixed at 1 because the list built here only ever holds
                // this single RA entry.
                ras.setPriority(1);
                ras.setGroup(1);
                ras.setEmUser((String) map.get("em_user"));
                ras.setHasCredPriv((String) map.get("has_cred_priv"));
                // The record count is cast straight from the map; any value that is not an Integer
                // fails here and is reported through the generic catch below.
                ras.setCountOfConfigurationsInEM((Integer) map.get("recordCount"));
                list.add(ras);
                bmsRA.setRecoveryApplianceSettings(list);
                return buildSuccessResponse(bmsRA, startTime);
            } else if ("OCI".equalsIgnoreCase(destinationMediaType)) {
                // If destination media type is OCI
                HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

                // Validate database host credentials
                EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred,
                        emUser,
                        targetDetails.getTargetName(),
                        targetDetails.getTargetType());

                // Get the object of BackupMediaSettingsOCI POJO
                BackupMediaSettingsOCI backupMediaSettingsOCI = apiHandler.handleBackupMediaSettingsAPI(dbTargetCreds,
                        targetDetails,
                        hostCredsRef,
                        repConn,
                        servletRequest,
                        emUser);

                // A null result from the handler is not treated as a failure: the caller gets a
                // success response carrying the localized NO_PFILE_CONFIGURED text instead of
                // settings.
                if (backupMediaSettingsOCI == null) {
                    return buildSuccessResponse(HaRestUtil.getMessageForKey("NO_PFILE_CONFIGURED"), startTime);
                }

                return buildSuccessResponse(backupMediaSettingsOCI, startTime);
            } else {
                // Any other media type, for example "TAPE", also yields a success response, with
                // an empty string as body rather than an error.
                return buildSuccessResponse("", startTime);
            }
        }
        // Generic catch block to handle all exceptions
        catch (Exception e) {
            // Example suffix: target "orcl" of type "oracle_database" adds "orcl:oracle_database:
            // "; if the target is unknown or either value is empty, nothing is added.
            LOGGER.error("GET /em/api/databases/" + databaseId
                    + "/backupMediaSettings: Exception while fetching Backup Media Settings: "
                    + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                            || LangUtil.isEmpty(targetDetails.getTargetType()))
                                    ? ""
                                    : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                    e);
            // Both {0} placeholders in the pattern are replaced by databaseId, and the same
            // name:type suffix as in the log line is appended.
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/backupMediaSettings", databaseId)
                            + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                    || LangUtil.isEmpty(targetDetails.getTargetType()))
                                            ? ""
                                            : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "));
        } finally {
            // Runs after the return value above is computed, so the response object is already
            // built when the context is removed.
            removeContext();
        }
    }

    @Path("/protocolInfo")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getRecoveryApplianceProtocol(@PathParam("databaseId") String databaseId, @QueryParam("raTargetId") String raTargetId) {
        long startTime = System.currentTimeMillis();

        EMConnection targetConn = null;
        TargetDetails targetDetails = null;
        try {
            setContext();
            // Validate the EM Target using EM Connection
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            // The protocol value returned by RecUtils for this target and RA target is sent as the
            // body without further wrapping.
            return buildSuccessResponse(
                    RecUtils.getProtocol(targetDetails.getTargetName(), targetDetails.getTargetType(), raTargetId),
                    startTime);
        }
        // Generic catch block to handle all exceptions
        catch (Exception e) {
            // Same logging pattern as the other endpoints: path first, then the target suffix when
            // name and type are both known.
            LOGGER.error("GET /em/api/databases/" + databaseId + "/protocolInfo: Exception while fetching Protocol: "
                    + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                            || LangUtil.isEmpty(targetDetails.getTargetType()))
                                    ? ""
                                    : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                    e);

            // The error message names this endpoint's path and carries the databaseId twice
            // through MessageFormat.
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/protocolInfo", databaseId)
                            + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                    || LangUtil.isEmpty(targetDetails.getTargetType()))
                                            ? ""
                                            : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "));

        } finally {
            // Close the connection after execution, so that it does not remain unclosed in case of exception
            if (targetConn != null) {
                try {
                    targetConn.close();
                } catch (SQLException e) {
                    LOGGER.error("HaConfigureBackupAPI.getBackupSettings: Could not close target connection, exception: ", e);
                }
            }
            // Context cleanup comes after the connection cleanup above, keeping the same order as
            // the other endpoints.
            removeContext();
        }
    }

    @Path("/backupSettings")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getBackupSettings(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred) {
        // Start time for the success response; taken before target validation and connecting to
        // the database.
        long startTime = System.currentTimeMillis();

        EMConnection targetConn = null;
        TargetDetails targetDetails = null;
        try {
            setContext();

            // Validate the EM Target using EM Connection
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            // Combines the database credential header with the validated target; the connection
            // taken from it next belongs to this method and is closed in finally.
            DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);

            targetConn = dbTargetCreds.getConnection();
            if (targetConn == null) {
                // IllegalArgumentException here is the project's own class from the common
                // exception package, imported in place of java.lang's, so the response builder
                // receives it with the "InvalidParameter" code.
                LOGGER.error("HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget(): Target connection is null.");
                throw new IllegalArgumentException("InvalidParameter",
                        HaRestUtil.getMessageForKey("CONNECTION_NOT_MADE_FOR_TARGET", targetDetails.getTargetName(), targetDetails.getTargetType()));
            }

            // The handler reads settings over both the target connection and the repository; role
            // and version are then added from the repository alone, so they reflect what EM has
            // recorded for the target.
            BackupSettings backupSettings = apiHandler.getBackupSettingsForTarget(targetConn, repConn, targetDetails);

            String databaseRole = StandbyUtil.getDatabaseRole(repConn, targetDetails.getTargetName(), targetDetails.getTargetType());
            backupSettings.setDatabaseRole(databaseRole);
            // The version query needs an EMConnection, hence the cast of the repository
            // connection.
            backupSettings.setDatabaseVersion(
                    StandbyUtil.getDatabaseVersion(targetDetails.getTargetName(), targetDetails.getTargetType(), (EMConnection) repConn));

            return buildSuccessResponse(backupSettings, startTime);
        }
        // Generic catch block to handle all exceptions
        catch (Exception e) {
            LOGGER.error("GET /em/api/databases/" + databaseId
                    + "/backupSettings: Exception while fetching Backup Settings: "
                    + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                            || LangUtil.isEmpty(targetDetails.getTargetType()))
                                    ? ""
                                    : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                    e);
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/backupSettings", databaseId)
                            + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                    || LangUtil.isEmpty(targetDetails.getTargetType()))
                                            ? ""
                                            : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "));
        } finally {
            // Close the connection after execution, so that it does not remain unclosed in case of exception
            if (targetConn != null) {
                try {
                    // A failure while closing is only logged and not rethrown, so the response
                    // already produced in the try block is still returned to the caller.
                    targetConn.close();
                } catch (SQLException e) {
                    LOGGER.error("HaConfigureBackupAPI.getBackupSettings: Could not close target connection, exception: ", e);
                }
            }
            removeContext();
        }
    }

    /**
     * Configures backups for one database by reusing the bulk request type with a single target.
     */
    @Path("/actions/configureBackup")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response configureBackupSettings(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
            @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred, @HeaderParam("ORCL-EM-OCITARGET-AUTHORIZATION") String ociCred,
            @HeaderParam("ORCL-EM-WALLETTARGET-AUTHORIZATION") String passwordWalletCred,
            @HeaderParam("ORCL-EM-TDEWALLETTARGET-AUTHORIZATION") String tdeWalletCred,
            @HeaderParam("ORCL-EM-RTUTARGET-AUTHORIZATION") String rtuCred,
            @HeaderParam("ORCL-EM-PROXYTARGET-AUTHORIZATION") String encodedProxyCred,
            ConfigureBackupSingleDatabaseDetails configureBackupSingleDatabaseDetails) {

        // Start time for the 202 success response built at the end of the method.
        long startTime = System.currentTimeMillis();

        // Kept outside the try so the error messages can include the target's name and type once
        // it has been validated.
        TargetMediaDetails targetMediaDetails = null;

        EMConnection targetConn = null;

        try {
            setContext();

            // Body parameters
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("REQUEST_BODY_OBJECT"), configureBackupSingleDatabaseDetails);

            // Only the backup configuration and OCI media settings are carried over from the
            // single-database body; the other constructor slots are null, and the target list is
            // filled once the target has been validated.
            BulkConfigureBackupDatabaseDetails configureBackupDatabaseDetails = new BulkConfigureBackupDatabaseDetails(null,
                    configureBackupSingleDatabaseDetails.getBackupConfiguration(), null, configureBackupSingleDatabaseDetails.getOciMediaSettings(), null);

            // Check the destination media type
            if (!configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equalsIgnoreCase("OCI")
                    && !configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equalsIgnoreCase("RA")) {
                // Example: "ra" or "Oci" are accepted; "TAPE" is rejected here, before any
                // credential is checked or any connection opened.
                throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED"));
            }

            // A missing Software Library fails the request with a plain Exception carrying the
            // localized SWLIB_NOT_CONFIGURED text.
            if (!StandbyUtil.isSoftwareLibraryConfigured()) {
                throw new Exception(HaRestUtil.getMessageForKey("SWLIB_NOT_CONFIGURED"));
            }

            // Host credentials are required for both media types; OCI credentials only when the
            // destination is OCI.
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

            if (configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equalsIgnoreCase("OCI")) {
                HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_OCI_CREDS"), ociCred);
            }

            // Stays null when the proxy header is absent or empty; only the OCI submission
            // receives it.
            String decodedProxyCred = null;
            if (!LangUtil.isEmpty(encodedProxyCred)) {
                BASE64Decoder base64Decoder = new BASE64Decoder();
                // Decoded bytes become a String in the platform's default charset; malformed
                // Base64 raises an IOException, which the generic catch turns into an error
                // response.
                decodedProxyCred = new String(base64Decoder.decodeBuffer(encodedProxyCred));
            }

            // Unlike validateEMTarget, this returns TargetMediaDetails, which also carries the
            // database version and unique name used by the RA check further down.
            targetMediaDetails = HaRestUtil.validateEMTargetAndSetTargetProperties(databaseId, repConn);

            DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetMediaDetails);

            // This connection is only used for the RA check below and is closed in finally on
            // every path.
            targetConn = dbTargetCreds.getConnection();
            if (targetConn == null) {
                LOGGER.error("HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget(): Target connection is null.");
                throw new IllegalArgumentException("InvalidParameter",
                        HaRestUtil.getMessageForKey("CONNECTION_NOT_MADE_FOR_TARGET", targetMediaDetails.getTargetName(),
                                targetMediaDetails.getTargetType()));
            }

            // The role is read from the stored database credential reference rather than from the
            // request itself.
            String dbRole = DBJobObject.getDBRole(dbTargetCreds.getDbCredsRef());

            // The credential's role must be SYSDBA or SYSBACKUP
            if (!dbRole.equalsIgnoreCase(PrivilegedDbRoles_ConfigureBackup.SYSDBA.name())
                    && !dbRole.equalsIgnoreCase(PrivilegedDbRoles_ConfigureBackup.SYSBACKUP.name())) {
                // The role check runs before host credentials are validated, so a non-privileged
                // database credential is reported first.
                LOGGER.error("HaConfigureBackupAPI.configureBackupSettings(): DB role in the credential must be SYSDBA or SYSBACKUP");
                throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("CREDENTIAL_ROLE_ERROR"));
            }

            // Validate DB Host Credentials
            HaRestUtil.validateDbHostCredentials(hostCred, emUser, targetMediaDetails.getTargetName(),
                    targetMediaDetails.getTargetType());

            // For RA destination, validate whether database is added in RA
            if (configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equalsIgnoreCase("RA")) {
                // RA-only step: confirms the database is registered in the chosen RA, using the
                // open target connection together with the version and unique name resolved above.
                HaRestUtil.validateIsDBAddedInRA(configureBackupDatabaseDetails, repConn, targetConn,
                        targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType(), targetMediaDetails.getTargetDBVersion(),
                        targetMediaDetails.getDBUniqueName());
            }

            // Arrays.asList gives a fixed-size list holding just this one target, so the bulk
            // submission processes exactly one database.
            configureBackupDatabaseDetails.setTargetList(Arrays.asList(targetMediaDetails));

            DatabaseConfigureBackup response = null;

            // One of these two branches always runs, because the earlier check leaves only OCI or
            // RA as possible media types.
            if (configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equalsIgnoreCase("OCI")) {
                response = apiHandler.submitProcedureForOCIConfiguration(dbCred, hostCred, ociCred, decodedProxyCred, configureBackupDatabaseDetails,
                        repConn, emUser);
            } else if (configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equalsIgnoreCase("RA")) {
                // The RA path takes the password wallet, TDE wallet and RTU headers, none of which
                // are checked in this method before being handed over.
                response = apiHandler.submitProcedureForRAConfiguration(dbCred, hostCred, passwordWalletCred, tdeWalletCred, rtuCred,
                        configureBackupDatabaseDetails, repConn, emUser);
            }

            // Success is reported as 202 Accepted together with the handler's submission result.
            return buildSuccessResponse(response, startTime, Status.ACCEPTED.getStatusCode());
        } catch (Exception e) {
            // Logged as the configureBackup action even though the failure may have come from any
            // of the validation steps above.
            LOGGER.error("POST /em/api/databases/" + databaseId
                    + "/configureBackup: Exception while attempting to configure database: "
                    + ((targetMediaDetails == null || LangUtil.isEmpty(targetMediaDetails.getTargetName())
                            || LangUtil.isEmpty(targetMediaDetails.getTargetType()))
                                    ? ""
                                    : targetMediaDetails.getTargetName() + ":" + targetMediaDetails.getTargetType() + ": "),
                    e);
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] POST /em/api/databases/{0}/configureBackup", databaseId)
                            + ((targetMediaDetails == null || LangUtil.isEmpty(targetMediaDetails.getTargetName())
                                    || LangUtil.isEmpty(targetMediaDetails.getTargetType())) ? ""
                                            : targetMediaDetails.getTargetName() + ":" + targetMediaDetails.getTargetType() + ": "));
        } finally {
            // Close the connection after execution, so that it does not remain unclosed in case of exception
            if (targetConn != null) {
                try {
                    // Closes the connection opened from the database credential; a close error is
                    // logged and does not replace the response.
                    targetConn.close();
                } catch (SQLException e) {
                    LOGGER.error("HaConfigureBackupAPI.getBackupSettings: Could not close target connection, exception: ", e);
                }
            }
            // Context is removed last, after the target connection is closed.
            removeContext();
        }
    }

    @Path("/backupWalletMetadata")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getBackupWalletMetadata(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
            @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
            @QueryParam("destinationMediaType") @DefaultValue("OCI") String destinationMediaType, @QueryParam("tnsAdmin") String tnsAdmin,
            @Context ServletContext context) {

        // Start time for the success response of the wallet metadata request.
        long startTime = System.currentTimeMillis();
        TargetDetails targetDetails = null;
        // Declared as a plain JDBC Connection here; it is still closed in finally like the
        // EMConnection in other endpoints.
        Connection targetConn = null;
        try {
            setContext();

            // Host credentials are required
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

            // Validate the EM Target using EM Connection
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            // Validate database credentials
            DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
            // If the credentials object yields no stored reference, the next step resolves one
            // from the header value, the user and the target's name and type.
            EMCredentialReference dbCredsRef = dbTargetCreds.getDbCredsRef();

            if (dbCredsRef == null) {
                dbCredsRef = HaRestUtil.retrieveCredRefUsingCredName(dbCred, emUser, targetDetails.getTargetName(), targetDetails.getTargetType());
            }

            // Taken after the credential reference is resolved and before host credentials are
            // validated, so the finally block must close it even when host validation throws.
            targetConn = dbTargetCreds.getConnection();

            // Validate DB Host Credentials
            EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, emUser, targetDetails.getTargetName(),
                    targetDetails.getTargetType());

            // Get the object of BackupWalletMetadata in response
            BackupWalletMetadata backupWalletMetadata = apiHandler.handleBackupWalletMetadataAPI(targetDetails, destinationMediaType, targetConn,
                    dbCredsRef, hostCredsRef, repConn, tnsAdmin, context);

            // The metadata object built by the handler, based on the media type, optional tnsAdmin
            // path and servlet context, is returned as is.
            return buildSuccessResponse(backupWalletMetadata, startTime);
        }
        // Generic catch block to handle all exceptions
        catch (Exception e) {
            // Wallet metadata failures are logged with the same target suffix rule as the other
            // endpoints.
            LOGGER.error("GET /em/api/databases/" + databaseId
                    + "/backupWalletMetadata: Exception while fetching Backup Wallet metadata: "
                    + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                            || LangUtil.isEmpty(targetDetails.getTargetType()))
                                    ? ""
                                    : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                    e);
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/backupWalletMetadata", databaseId)
                            + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                    || LangUtil.isEmpty(targetDetails.getTargetType()))
                                            ? ""
                                            : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "));
        } finally {
            // Close the connection after execution, so that it does not remain unclosed in case of exception
            if (targetConn != null) {
                try {
                    targetConn.close();
                } catch (SQLException e) {
                    // Close failures are logged with this method's name and never rethrown.
                    LOGGER.error("HaConfigureBackupAPI.getBackupWalletMetadata: Could not close target connection, exception: ", e);
                }
            }
            removeContext();
        }
    }

    @Path("/actions/validateBackupWallet")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response validateBackupWallet(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
            @HeaderParam("ORCL-EM-WALLETTARGET-AUTHORIZATION") String walletCred, ValidateBackupWalletDetails validateBackupWalletDetails,
            @Context ServletContext context) {

        // Start time for the wallet validation response.
        long startTime = System.currentTimeMillis();
        TargetDetails targetDetails = null;
        try {
            // Host credentials are validated before the body is checked, so a bad host credential
            // is reported ahead of a missing body.
            setContext();

            // Host credentials are required
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

            // Validate the EM Target using EM Connection
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            // Validate DB Host Credentials
            EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, emUser, targetDetails.getTargetName(),
                    targetDetails.getTargetType());

            // Body parameters
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("REQUEST_BODY_OBJECT"), validateBackupWalletDetails);

            // Required body parameters
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("SBT_WALLET_LOCATION"),
                    validateBackupWalletDetails.getBackupWalletLocationSpecified());
            // The body object is checked for null first, so these getters are never called on a
            // missing body; wallet location, media and the auto-login flag must all be present.
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DESTINATION_MEDIA"),
                    validateBackupWalletDetails.getDestinationMediaSpecified());
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("IS_AUTOLOGIN_WALLET"), validateBackupWalletDetails.getIsAutoLoginSpecified());

            // Validate backup wallet and it's password by making target execution
            DatabaseValidateBackupWallet databaseValidateBackupWallet = apiHandler.handleValidateBackupWalletAPI(targetDetails, hostCredsRef,
                    walletCred, repConn, validateBackupWalletDetails, context);

            // The handler's validation result is returned even when it describes a failed wallet
            // check; only exceptions become error responses.
            return buildSuccessResponse(databaseValidateBackupWallet, startTime);
        }
        // Generic catch block to handle all exceptions
        catch (Exception e) {
            // Logged as a validateBackupWallet failure; the name:type suffix appears only after
            // target validation succeeded.
            LOGGER.error("POST /em/api/databases/" + databaseId
                    + "/actions/validateBackupWallet: Exception while validating wallet configuration: "
                    + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                            || LangUtil.isEmpty(targetDetails.getTargetType()))
                                    ? ""
                                    : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                    e);
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] POST /em/api/databases/{0}/actions/validateBackupWallet",
                            databaseId) + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                    || LangUtil.isEmpty(targetDetails.getTargetType()))
                                            ? ""
                                            : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "));
        } finally {
            removeContext();
        }
    }

    @Path("/crsEnvVariables")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getCrsEnvVariables(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred, @Context ServletContext context) {
        // Start time for the CRS variables response.
        long startTime = System.currentTimeMillis();

        TargetDetails targetDetails = null;
        try {
            // Setup the request context for the APIs
            setContext();

            // Host credentials are required before the target is even looked up.
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

            // Validated target supplies the name and type used both for host credential lookup and
            // for the error suffix.
            targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);

            // Validate DB Host Credentials
            EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, emUser,
                    targetDetails.getTargetName(),
                    targetDetails.getTargetType());

            // Get the object of CrsEnvVariableCollection POJO
            CrsEnvVariableCollection response = apiHandler.handleCrsEnvVariablesAPI(targetDetails, hostCredsRef,
                    repConn, context);

            // The collection from the handler is returned directly as the response body.
            return buildSuccessResponse(response, startTime);
        }
        // Generic catch block to handle all exceptions
        catch (Exception e) {
            LOGGER.error("GET /em/api/databases/" + databaseId
                    + "/crsEnvVariables: Exception while CRS Environment Variables: "
                    + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                            || LangUtil.isEmpty(targetDetails.getTargetType()))
                                    ? ""
                                    : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                    e);

            // A ServiceUnavailableException is answered with 406 Not Acceptable; every other
            // exception uses the error builder's default status.
            if (e instanceof ServiceUnavailableException) {
                return buildErrorResponse(e,
                        MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/crsEnvVariables", databaseId)
                                + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                        || LangUtil.isEmpty(targetDetails.getTargetType()))
                                                ? ""
                                                : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "),
                        Status.NOT_ACCEPTABLE.getStatusCode());
            }

            // Fallback error response for all exceptions other than ServiceUnavailableException.
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/crsEnvVariables", databaseId)
                            + ((targetDetails == null || LangUtil.isEmpty(targetDetails.getTargetName())
                                    || LangUtil.isEmpty(targetDetails.getTargetType()))
                                            ? ""
                                            : targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": "));
        } finally {
            // Context cleanup for the CRS endpoint; no target connection is opened here, so
            // nothing else needs closing.
            removeContext();
        }
    }

    @Path("/backupMediaSettings")
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBackupSettings(@PathParam("databaseId") String databaseId,
            @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
            @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred, @Context ServletContext context) {
        // Start time for the 202 response returned by the delete.
        long startTime = System.currentTimeMillis();

        // targetDetails is local to the try block here, so the error messages below carry only the
        // databaseId, never the target name or type.
        try {
            setContext();
            // Host credentials are required
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

            // Validate the EM Target using EM Connection
            TargetDetails targetDetails = HaRestUtil.validateEMTarget(databaseId, repConn);
            // Validate database credentials
            DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
            // Validate DB Host Credentials
            EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, emUser, targetDetails.getTargetName(),
                    targetDetails.getTargetType());

            // The handler receives the full credentials object rather than an open connection, and
            // the repository connection cast to EMConnection.
            DatabaseConfigureBackup response = apiHandler.handleDeleteBackupSettigsAPI(dbTargetCreds, targetDetails, hostCredsRef, (EMConnection) repConn,
                    emUser, context);

            // Like configure, a successful delete is reported as 202 Accepted with the handler's
            // result.
            return buildSuccessResponse(response, startTime, Status.ACCEPTED.getStatusCode());
        } catch (Exception e) {
            LOGGER.error("DELETE /em/api/databases/" + databaseId + "/backupSettings: Exception while clearing Backup Settings: ", e);
            // The error text uses the databaseId only, formatted into both placeholders.
            return buildErrorResponse(e,
                    MessageFormat.format("[Configure Backup [{0}]] DELETE /em/api/databases/{0}/backupSettings", databaseId));
        } finally {
            // Released whether the delete succeeded or failed.
            removeContext();
        }
    }
}
