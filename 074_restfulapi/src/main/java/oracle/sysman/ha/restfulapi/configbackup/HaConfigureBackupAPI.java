/*
 * Exposes five REST endpoints under /databases/{databaseId} for database backup configuration:
 * reading backup media settings, reading current backup settings, submitting a backup
 * configuration procedure, reading backup wallet metadata, and validating a backup wallet. Each
 * endpoint follows the same sequence: setContext, check the required credential headers, resolve
 * databaseId to TargetDetails through the repository connection, check credentials, delegate to
 * HaConfigureBackupAPIHandler, and wrap the result in a success response timed from the method's
 * start. Any exception is logged and turned into an error response. removeContext always runs in
 * finally. The endpoints rely on repConn and emUser, which initializeManager copies from
 * HaContext.
 */
package oracle.sysman.ha.restfulapi.configbackup;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Arrays;

import javax.servlet.ServletContext;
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

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupMediaSettingsOCI;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupSettings;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupWalletMetadata;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseValidateBackupWallet;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ValidateBackupWalletDetails;

import sun.misc.BASE64Decoder;

/**
 * A Class HaConfigureBackupAPI which has end points for Configure Backup functionality
 */

@Path("/databases/{databaseId}")
public class HaConfigureBackupAPI extends HaBaseRestAPI {
	private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaConfigureBackupAPI.class);

	/**
	 * Repository connection from HaContext. It is used to resolve targets and is passed to the
	 * handler. It is never closed here, unlike the per-request target connection.
	 */
	protected Connection repConn = null;
	/**
	 * Name of the calling user from HaContext. Host credentials are validated against this user,
	 * and it is forwarded to the handler.
	 */
	protected String emUser = null;

	/**
	 * Created once per resource instance. Every endpoint passes it the validated inputs, and it
	 * does the actual backup work.
	 */
	private HaConfigureBackupAPIHandler apiHandler = new HaConfigureBackupAPIHandler();

	/**
	 * Copies the connection, user name and locale from the current HaContext into fields. locale
	 * is declared in the base class. Until this runs, repConn and emUser stay null.
	 */
	@Override
	public void initializeManager() throws Exception {
		this.repConn = HaContext.getContext().getConnection();
		this.emUser = HaContext.getContext().getUserName();
		this.locale = HaContext.getContext().getLocale();	
	}

	/**
	 * End point for Backup Media Settings.
	 *
	 * @param databaseId - Database ID for the target
	 * @param dbCred - Database Credentials for target
	 * @param hostCred - Database Host Credentials for target
	 * @param destinationMediaType - Media type for Backup
	 * @return Response code and Response object containing the backup media settings for the target
	 */
	@Path("/backupMediaSettings")
	@Produces(MediaType.APPLICATION_JSON)
	@GET
	public Response getBackupMediaSettings(@PathParam("databaseId") String databaseId,
										   @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
										   @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
										   @QueryParam("destinationMediaType") @DefaultValue("OCI") String destinationMediaType) {
		// Captured before any work so the elapsed time passed to buildSuccessResponse covers
		// validation and the handler call.
		final long startTime = System.currentTimeMillis();
		// Declared outside the try so the catch block can add "name:type: " to its messages once
		// the target has been resolved.
		TargetDetails targetDetails = null;

		try {
			// Paired with removeContext in finally, so the context is cleared whether the request
			// succeeds or throws.
			this.setContext();

			//Validate request parameters and get the Target Details Objects
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

			// Resolves databaseId to the target's details through the repository connection. If
			// this throws, targetDetails stays null and the error messages carry no target suffix.
			targetDetails = HaRestUtil.validateDatabaseResource(databaseId, this.repConn);

			// Built from the raw database credential header and the resolved target. It is handed
			// to the handler rather than used to open a connection here.
			final DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
			// The host credential header is checked against the EM user and the target's name and
			// type. The check yields a credential reference for the handler.
			EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, this.emUser,
					targetDetails.getTargetName(), targetDetails.getTargetType());

			BackupMediaSettingsOCI backupMediaSettingsOCI = this.apiHandler.handleBackupMediaSettingsAPI(dbTargetCreds, targetDetails, hostCredsRef, this.repConn, servletRequest, emUser);

			// A null result from the handler is not an error. It is answered with a success
			// response carrying the NO_PFILE_CONFIGURED message instead of a settings object.
			if (backupMediaSettingsOCI == null) {
				return buildSuccessResponse(HaRestUtil.getMessageForKey("NO_PFILE_CONFIGURED"), startTime);
			} else {
				return buildSuccessResponse(backupMediaSettingsOCI, startTime);
			}
		} catch (Exception e){
			// The suffix appears only when both the name and type are non-empty. For example, a
			// target "orcl" of type "oracle_database" gives "orcl:oracle_database: "; otherwise
			// the suffix is "".
			LOGGER.error("GET /em/api/databases/" + databaseId + "/backupMediaSettings: Exception while fetching Backup Media Settings: " + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""), e);
			// MessageFormat substitutes databaseId into both {0} placeholders, for example
			// "[Configure Backup [42]] GET /em/api/databases/42/backupMediaSettings". The same
			// target suffix is then appended.
			return buildErrorResponse(e, MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/backupMediaSettings", databaseId) + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""));
		} finally {
			this.removeContext();
		}
	}

	/**
	 * End point for Backup Settings.
	 *
	 * @param databaseId - Database ID for the target
	 * @param dbCred - Database Credentials for target
	 * @return Response code and Response object containing the backup settings for the target
	 */
	
	@Path("/backupSettings")
	@Produces(MediaType.APPLICATION_JSON)
	@GET
	public Response getBackupSettings(@PathParam("databaseId") String databaseId,
									  @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred) {
		final long startTime = System.currentTimeMillis();
		// Held outside the try so finally can close it. Unlike repConn, this connection belongs to
		// this request.
		EMConnection targetConn = null;
		TargetDetails targetDetails = null;
		try {
			this.setContext();

			targetDetails = HaRestUtil.validateDatabaseResource(databaseId, this.repConn);

			DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);

			// Opens a connection to the target database using the supplied database credentials.
			targetConn = dbTargetCreds.getConnection();

			//If the connection is not made return the error
			if (targetConn == null) {
				LOGGER.error("HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget(): Target connection is null."); 
				throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("CONNECTION_NOT_MADE_FOR_TARGET", targetDetails.getTargetName(), targetDetails.getTargetType()));
			}

			// The handler reads settings using both the target connection and the repository
			// connection.
			BackupSettings backupSettings = this.apiHandler.getBackupSettingsForTarget(targetConn, this.repConn, targetDetails);

			return buildSuccessResponse(backupSettings, startTime);
		} catch (Exception e){
			LOGGER.error("GET /em/api/databases/" + databaseId + "/backupSettings: Exception while fetching Backup Settings: " + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""), e);
			return buildErrorResponse(e, MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/backupSettings", databaseId)  + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""));
		} finally {
			// The target connection is closed on success and failure alike. A SQLException on
			// close is only logged, so it never changes the response already built.
			if (targetConn != null) {
				try {
					targetConn.close();
				} catch (SQLException e) {
					LOGGER.error("HaConfigureBackupAPI.getBackupSettings: Could not close target connection, exception: ", e);
				}
			}
			// Runs after the target connection is closed, so the context stays set for the whole
			// cleanup.
			this.removeContext();
		}
	}

	/**
	 * End point for Configure Backup.
	 *
	 * @param databaseId - Database ID for the target
	 * @param dbCred - Database Credentials for target
	 * @param hostCred - Database Host Credentials for target
	 * @param ociCred - OCI Credentials
	 * @param configureBackupDatabaseDetails - Settings for configuring backup for database target
	 * @return Response code and Response object containing the status of the procedure for configure backup
	 */
	@Path("/actions/configureBackup")
	@Produces(MediaType.APPLICATION_JSON)
	@POST
	public Response configureBackupSettings(@PathParam("databaseId") String databaseId,
											@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCred,
											@HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
											@HeaderParam("ORCL-EM-OCITARGET-AUTHORIZATION") String ociCred,
											@HeaderParam("ORCL-EM-WALLETTARGET-AUTHORIZATION") String passwordWalletCred,
											@HeaderParam("ORCL-EM-PROXYTARGET-AUTHORIZATION") String encodedProxyCred,
											ConfigureBackupDatabaseDetails configureBackupDatabaseDetails) {
		final long startTime = System.currentTimeMillis();
		TargetDetails targetDetails = null;
		try {
			this.setContext();

			// Only the "OCI" destination media type is accepted. It is checked before any
			// credential is examined. A missing body or backup configuration also fails here and
			// is reported through the catch block.
			if (!configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equals("OCI")) {
				throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED"));
			}

			// Stays null when no proxy header is sent. The handler then receives null for the
			// proxy credential.
			String decodedProxyCred = null;

			//Validate the request parameters and get Target Details objects.
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);
			// Unlike the GET endpoints, this one also requires the OCI credential header.
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_OCI_CREDS"), ociCred);

			//If Proxy credential is provided then decode the credential
			if (!LangUtil.isEmpty(encodedProxyCred)) {
				BASE64Decoder base64Decoder = new BASE64Decoder();
				decodedProxyCred = new String(base64Decoder.decodeBuffer(encodedProxyCred));
			}

			targetDetails = HaRestUtil.validateDatabaseResource(databaseId, this.repConn);

			// The Creds object is built and discarded; only its construction is needed here. The
			// raw dbCred string is what later goes to the handler.
			new DbTargetAuth.Creds(dbCred, targetDetails);

			// The returned credential reference is not kept. The handler receives the raw hostCred
			// header instead.
			HaRestUtil.validateDbHostCredentials(hostCred, this.emUser,
					targetDetails.getTargetName(), targetDetails.getTargetType());

			// The request's target list is replaced with a one-element list holding the resolved
			// target, whatever the client sent.
			configureBackupDatabaseDetails.setTargetList(Arrays.asList(targetDetails));
	
			// Submits the OCI configuration procedure. It passes the raw database, host and OCI
			// headers, the decoded proxy credential, and the body with its target list now set.
			DatabaseConfigureBackup response = this.apiHandler.submitProcedureForOCIConfiguration(dbCred, hostCred, ociCred, decodedProxyCred, configureBackupDatabaseDetails, this.repConn, this.emUser);
			
			// Status 202 tells the client the procedure was accepted for processing, not that
			// backup configuration has finished.
			return buildSuccessResponse(response, startTime, 202);

		} catch (Exception e){
			LOGGER.error("POST /em/api/databases/" + databaseId + "/configureBackup: Exception while attempting to configure database: " + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""), e);
			return buildErrorResponse(e, MessageFormat.format("[Configure Backup [{0}]] POST /em/api/databases/{0}/configureBackup", databaseId)  + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""));
		} finally {
			this.removeContext();
		}
	}

	/**
	 * End point for Backup Wallet Metadata.
	 *
	 * @param databaseId - Database ID for the target
	 * @param hostCred - Database Host Credentials for target
	 * @param tnsAdmin - TNS_Admin
	 * @return Response code and Response object containing the Backup Wallet Metadata
	 */
	@Path("/backupWalletMetadata")
	@Produces(MediaType.APPLICATION_JSON)
	@GET
	public Response getBackupWalletMetadata(@PathParam("databaseId") String databaseId,
											@HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
											@QueryParam("tnsAdmin") String tnsAdmin,
											@Context ServletContext context) {
		// Start time for the elapsed time reported in the success response.
		final long startTime = System.currentTimeMillis();
		TargetDetails targetDetails = null;
		try {
			this.setContext();

			//Validate request parameters and get the Target Details Objects
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

			// Host credentials are checked for presence before the target is resolved, so a
			// missing header fails without a repository lookup.
			targetDetails = HaRestUtil.validateDatabaseResource(databaseId, this.repConn);

			// The credential reference is kept and passed on. The handler uses it, not the raw
			// header string.
			EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, this.emUser,
					targetDetails.getTargetName(), targetDetails.getTargetType());

			// tnsAdmin is optional and may be null; it is forwarded unchecked. The servlet context
			// injected by JAX-RS is passed through to the handler.
			BackupWalletMetadata backupWalletMetadata = this.apiHandler.handleBackupWalletMetadataAPI(targetDetails, hostCredsRef, this.repConn, tnsAdmin, context);

			// The handler's result is returned as-is. Unlike getBackupMediaSettings, there is no
			// special case for null.
			return buildSuccessResponse(backupWalletMetadata, startTime);
		} catch (Exception e){
			LOGGER.error("GET /em/api/databases/" + databaseId + "/backupWalletMetadata: Exception while fetching Backup Wallet metadata: " + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""), e);
			return buildErrorResponse(e, MessageFormat.format("[Configure Backup [{0}]] GET /em/api/databases/{0}/backupWalletMetadata", databaseId)+ (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""));
		} finally {
			this.removeContext();
		}
	}

	/**
	 * End point for Validate Backup Wallet.
	 *
	 * @param databaseId - Database ID for the target
	 * @param hostCred - Database Host Credentials for target
	 * @param walletCred - Wallet Credentials for target
	 * @param validateBackupWalletDetails - Request Body for the Validate Backup Wallet
	 * @return Response code and Response object containing the status of the procedure for validate backup wallet
	 */
	@Path("/actions/validateBackupWallet")
	@Produces(MediaType.APPLICATION_JSON)
	@POST
	public Response validateBackupWallet(@PathParam("databaseId") String databaseId,
										 @HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String hostCred,
										 @HeaderParam("ORCL-EM-WALLETTARGET-AUTHORIZATION") String walletCred,
										 ValidateBackupWalletDetails validateBackupWalletDetails,
										 @Context ServletContext context) {
		final long startTime = System.currentTimeMillis();
		TargetDetails targetDetails = null;
		try {
			this.setContext();

			//Validate request body and get the Target Details Objects
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS"), hostCred);

			// The target is resolved before the body is checked. A bad databaseId is therefore
			// reported even when the body is also missing.
			targetDetails = HaRestUtil.validateDatabaseResource(databaseId, this.repConn);

			EMCredentialReference hostCredsRef = HaRestUtil.validateDbHostCredentials(hostCred, this.emUser,
					targetDetails.getTargetName(), targetDetails.getTargetType());

			// The body itself is checked first, so a missing body gives a required-parameter error
			// instead of failing on the getters below. The three getters then must each return a
			// non-null value.
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("REQUEST_BODY_OBJECT"), validateBackupWalletDetails);
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("SBT_WALLET_LOCATION"), validateBackupWalletDetails.getBackupWalletLocationSpecified());
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("DESTINATION_MEDIA"), validateBackupWalletDetails.getDestinationMediaSpecified());
			HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey("IS_AUTOLOGIN_WALLET"), validateBackupWalletDetails.getIsAutoLoginSpecified());

			// The wallet credential header is not checked here and is passed to the handler as
			// received, along with the host credential reference and the servlet context.
			DatabaseValidateBackupWallet databaseValidateBackupWallet = this.apiHandler.handleValidateBackupWalletAPI(targetDetails, hostCredsRef, walletCred, this.repConn, validateBackupWalletDetails, context);

			// Returns 200 with the validation result, unlike configureBackupSettings, which
			// answers 202.
			return buildSuccessResponse(databaseValidateBackupWallet, startTime);
		} catch (Exception e){
			LOGGER.error("POST /em/api/databases/" + databaseId + "/actions/validateBackupWallet: Exception while validating wallet configuration: " + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""), e);
			// Same message format as the other endpoints, with databaseId filled into both
			// placeholders and the optional "name:type: " suffix.
			return buildErrorResponse(e, MessageFormat.format("[Configure Backup [{0}]] POST /em/api/databases/{0}/actions/validateBackupWallet", databaseId)  + (targetDetails != null && !LangUtil.isEmpty(targetDetails.getTargetName()) && !LangUtil.isEmpty(targetDetails.getTargetType()) ? targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + ": " : ""));
		} finally {
			// Clears the request context on every path, including validation failures before the
			// target was resolved.
			this.removeContext();
		}
	}
}
