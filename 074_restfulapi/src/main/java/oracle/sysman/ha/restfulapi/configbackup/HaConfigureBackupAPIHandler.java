/*
 * Backs the REST endpoints that read and apply database backup settings for OCI destinations.
 * Backup settings start from per-database defaults and are then overlaid with the non-default RMAN
 * configuration, whose entries are dispatched by keyword to small parsers that each write one part
 * of a BackupSettings object. Configuring backups turns a request into index-aligned per-target
 * lists and submits one job procedure for all targets. The wallet endpoints inspect and validate
 * the backup wallet location on the database host through host credentials. The only shared state
 * is static: the logger, the link templates and the keyword constants.
 */
package oracle.sysman.ha.restfulapi.configbackup;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.ha.net.NetConfigHandler;
import oracle.sysman.emo.util.rec.HAWalletManager;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.emo.util.rec.RestAndEmcliCommonUtils;
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.ForbiddenException;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ArchiveLogDeletionPolicy;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupMediaSettingsOCI;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupSettings;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupWalletMetadata;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BlockChangeTracking;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseValidateBackupWallet;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DeviceSettings;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DeviceType;
import oracle.sysman.ha.restfulapi.configbackup.pojo.EncryptionAlgorithm;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaBackupConfigurationOCI;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaBackupModuleParameters;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaOCIAdvancedParameters;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaParameterState;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaSelfLinks;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaWalletParameters;
import oracle.sysman.ha.restfulapi.configbackup.pojo.RetentionPolicy;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ValidateBackupWalletDetails;
import oracle.sysman.ha.restfulapi.configbackup.util.HaConfigureBackupUtil;

/**
 * Holds no instance state, so one instance can serve any number of calls. Connections are passed
 * in by the caller, except that handleBackupMediaSettingsAPI obtains its target connection from
 * the credentials and closes it itself.
 */
public class HaConfigureBackupAPIHandler {

	private static final LoggerWrapper                     LOGGER = LoggerWrapper.getInstance(HaConfigureBackupAPIHandler.class);
	private static Map<String, String> parameterParsingFunctionMap;

	/**
	 * Self-link templates for the responses; MessageFormat replaces {0} with the target GUID when
	 * each response is built.
	 */
	private static final String getBackupMediaSettingsLink = "/em/api/databases/{0}/backupMediaSettings";
	private static final String getBackupSettingsLink = "/em/api/databases/{0}/backupSettings";
	private static final String getBackupWalletMetadataLink = "/em/api/databases/{0}/backupWalletMetadata";

	/**
	 * Keys of the non-default RMAN configuration map that parseRMANParameterValues dispatches on.
	 * They must stay compile-time constant strings because they are used as switch case labels,
	 * and a key that matches none of them is skipped without error.
	 */
	private static final String channelPrefix = "CHANNEL";
	private static final String deviceTypePrefix = "DEVICE TYPE";
	private static final String backupOptimizationPrefix = "BACKUP OPTIMIZATION";
	private static final String controlFileAutoBackupPrefix = "CONTROLFILE AUTOBACKUP";
	private static final String encryptionPrefix = "ENCRYPTION FOR DATABASE";
	private static final String retentionPolicyPrefix = "RETENTION POLICY";
	private static final String snapshotControlfilePrefix = "SNAPSHOT CONTROLFILE NAME";
	private static final String defaultDeviceTypePrefix = "DEFAULT DEVICE TYPE TO";
	private static final String rmanOutputPrefix = "RMAN OUTPUT";
	private static final String compressionAlgorithmPrefix = "COMPRESSION ALGORITHM";
	private static final String archivelogCopiesPrefix = "ARCHIVELOG BACKUP COPIES FOR DEVICE TYPE";
	private static final String datafileCopiesPrefix = "DATAFILE BACKUP COPIES FOR DEVICE TYPE";
	private static final String encryptionAlgorithmPrefix = "ENCRYPTION ALGORITHM";
	private static final String archiveLogDeletionPrefix = "ARCHIVELOG DELETION POLICY";
	private static final String controlFileAutobackupFormatPrefix = "CONTROLFILE AUTOBACKUP FORMAT FOR DEVICE TYPE";
	private static final String maxsetSizePrefix = "MAXSETSIZE TO";

	/**
	 * Returns the OCI backup media view of one database: the location of its parameter file and
	 * that file's contents, read from the host with the given host credentials, or null when no
	 * parameter file location is found. The target connection is obtained here and closed in the
	 * finally block on every path, including the early null return. A ContextException is turned
	 * into ForbiddenException, and any other exception is logged and rethrown unchanged.
	 */
	public BackupMediaSettingsOCI handleBackupMediaSettingsAPI(final DbTargetAuth.Creds                dbTargetCreds,
	                                                           final TargetDetails                     targetDetails,
	                                                           final EMCredentialReference             hostCredsRef,
	                                                           final Connection                        repConn,
	                                                           final HttpServletRequest                servletRequest,
	                                                           final String                            emUser) throws Exception {

		Connection 							targetConn		    = null;

		try {
			targetConn = dbTargetCreds.getConnection();

			// A null location ends the call with a null result, which the caller must handle; the
			// finally block still closes the connection.
			String pfileLocation = HaConfigureBackupUtil.getPfileLocationForTarget(targetConn);
			if (pfileLocation == null) {
				return null;
			}

			// The host name is looked up in the repository by target name and type, and the
			// parameter file is then read remotely on that host.
			final String hostName = HaConfigureBackupUtil.getTargetHostName(repConn, targetDetails.getTargetName(),
				                                                            targetDetails.getTargetType());
			List<String> pfileContentItems = HaConfigureBackupUtil.readPfileContents(servletRequest, hostName, pfileLocation,
																		             hostCredsRef);

			final BackupMediaSettingsOCI backupMediaSettingsOCI = new BackupMediaSettingsOCI();
			backupMediaSettingsOCI.setTargetGuid(targetDetails.getTargetGuid());
			backupMediaSettingsOCI.setTargetName(targetDetails.getTargetName());
			backupMediaSettingsOCI.setTargetType(targetDetails.getTargetType());
			backupMediaSettingsOCI.setDestinationMediaType("OCI");
			backupMediaSettingsOCI.setPfileLocation(pfileLocation);
			backupMediaSettingsOCI.setItems(pfileContentItems);
			// For a target GUID of ABC the link becomes /em/api/databases/ABC/backupMediaSettings.
			backupMediaSettingsOCI.setLinks(new HaSelfLinks(MessageFormat.format(getBackupMediaSettingsLink, targetDetails.getTargetGuid())));
			return backupMediaSettingsOCI;
		} catch (final ContextException e) {
			LOGGER.error("HaConfigureBackupAPIHandler.handleBackupMediaConfigurationAPI: ContextException raised -> ", e);
			throw new ForbiddenException("NotAuthorized",
			                             HaRestUtil.getMessageForKey("PFILE_NOT_ACCESSIBLE"));
		} catch (final Exception e) {
			LOGGER.error("HaConfigureBackupAPIHandler.handleBackupMediaConfigurationAPI: Exception raised -> ", e);
			throw e;
		} finally {
			// getConnection runs inside the try, so if it fails targetConn is still null and there
			// is nothing to close.
			if (targetConn != null) {
				targetConn.close();
			}
		}
	}

	/**
	 * Builds the backup settings of one database. It starts from defaults derived from the Oracle
	 * home and database name, overlays the non-default RMAN configuration read over targetConn,
	 * then adds block change tracking and excluded tablespaces. Both connections stay open and
	 * belong to the caller. Any exception, including a parse failure in a single RMAN value, is
	 * logged and rethrown, so partial settings are never returned.
	 */
	public BackupSettings getBackupSettingsForTarget(final Connection       targetConn,
	                                                 final Connection       repConn,
							                         final TargetDetails targetDetails) throws Exception {

		BackupSettings backupSettings = null;

		try {
			// getDBProps returns one list per property, each with one entry per requested target.
			// Index 0 is the Oracle home and index 1 the database name, and with a single target
			// each value sits at position 0 of its list.
			final List<List<String>> dbProps = RecUtils.getDBProps(repConn,
			                                                       Arrays.asList(targetDetails.getTargetName()),
			                                                       Arrays.asList(targetDetails.getTargetType()));
			// This check only catches an empty outer result; null values inside it are checked
			// just below.
			if (LangUtil.isEmpty(dbProps)) {
				LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target " + targetDetails.getTargetName() + ":" + targetDetails.getTargetType());
				throw new Exception(
					HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND", targetDetails.getTargetName(),
					                            targetDetails.getTargetType()));
			}
			final String ohome = dbProps.get(0).get(0);
			final String dbName = dbProps.get(1).get(0);
			if (ohome == null || dbName == null) {
				LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target " + targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + "\n Oracle Home: " + ohome + "\n DB Name: " + dbName);
				throw new Exception(
					HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND", targetDetails.getTargetName(),
					                            targetDetails.getTargetType()));
			}
			// The defaults must exist first, because the parsers below only overwrite the fields
			// whose RMAN setting is non-default.
			backupSettings = BackupSettings.getDefaultBackupSettingsObject(ohome, dbName);

			final Map<String, List<String>> nonDefaultRMANSettings = HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget(targetConn);

			// Parsing mutates the default object in place, and the steps after it add fields that
			// the RMAN map does not cover.
			this.parseRMANParameterValues(nonDefaultRMANSettings, backupSettings);

			// A non-null result holds the status at index 0 and the tracking file at index 1.
			// Tracking counts as enabled only when the status equals ENABLED exactly, and a null
			// result leaves the default untouched.
			final List<String> blockChangeTracking = HaConfigureBackupUtil.getBlockChangeTracking(targetConn);
			if (blockChangeTracking != null) {
				LOGGER.debug("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Block change tracking: " +
				             blockChangeTracking.get(0) + " " + blockChangeTracking.get(1));
				backupSettings.setBlockChangeTracking(new BlockChangeTracking(blockChangeTracking.get(0).equals("ENABLED"), blockChangeTracking.get(1)));
			}

			// Both connections are cast to EMConnection, so they must be of that type. The
			// tablespaces must be initialized on the scope object before the excluded list can be
			// read.
			final RmanObject rmanObject = new RmanObject();
			rmanObject.initialize((EMConnection) targetConn, (EMConnection) repConn, targetDetails.getTargetName(), targetDetails.getTargetType());
			rmanObject.getScopeObject().initializeTablespaces(rmanObject);

			final String excludedTablespaces = rmanObject.getScopeObject().getExcludedTablespaces();
			LOGGER.debug("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Excluded tablespaces: " +
			             excludedTablespaces);
			// The excluded tablespaces arrive as one string separated by a comma and a space, so
			// "USERS, TEMP2" becomes [USERS, TEMP2]; an empty string yields null rather than an
			// empty list.
			backupSettings.setExcludedTablespaces(StringUtil.isEmpty(excludedTablespaces) ? null : Arrays.asList(
				excludedTablespaces.split(", ")));

			backupSettings.setLinks(new HaSelfLinks(MessageFormat.format(getBackupSettingsLink,
			                                                             targetDetails.getTargetGuid())));
			return backupSettings;
		} catch (final Exception e) {
			LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget: Exception raised -> ", e);
			throw e;
		}

	}

	/**
	 * Submits one job procedure that configures OCI backups for every target in the request and
	 * returns its identifiers, or null when submission yields no execution info. Each per-target
	 * list is filled in request order, so position i in every list describes the same target.
	 * Values common to all targets are repeated with Collections.nCopies to the same length.
	 * Credentials, buckets and the immutable flag can be given per target; otherwise they fall
	 * back to the headers or to the shared backup configuration.
	 */
	public DatabaseConfigureBackup submitProcedureForOCIConfiguration(final String                            dbCred,
	                                                                  final String                            hostCred,
	                                                                  final String                            ociCred,
	                                                                  final String                            decodedProxyCred,
	                                                                  final ConfigureBackupDatabaseDetails    requestBody,
	                                                                  final Connection                        repConn,
	                                                                  final String                            emUser) throws Exception {

		final List<String>    dbTargetNames    = new ArrayList<>();
		final List<String>    dbTargetTypes    = new ArrayList<>();

        // Credential names and reference GUIDs for host and database, one entry per target, in the
        // same order as the target names and types.
        final List<String>      dbHostCreds         = new ArrayList<>();
		final List<String>      dbCreds             = new ArrayList<>();
        final List<String>   dbHostCredGUIDs     = new ArrayList<>();
		final List<String>   dbCredGUIDs         = new ArrayList<>();

		// Bucket choices per target; a value given on the target wins over the common one from the
		// backup configuration.
		final List<String>   ociBuckets         = new ArrayList<>();
		final List<String>   tempOciBuckets     = new ArrayList<>();
		final List<Boolean>  isImmutableBuckets = new ArrayList<>();

		// The backup configuration, endpoint and container OCID are required for every request.
		// The common bucket is required only when some target lacks its own bucket, which is
		// checked inside the loop.
		final HaBackupConfigurationOCI backupConfiguration         = requestBody.getBackupConfiguration();
		HaRestUtil.validateRequiredParameter("Backup Configuration", backupConfiguration);
		final String                   ociEndpoint                 = backupConfiguration.getOciEndpoint();
		HaRestUtil.validateRequiredParameter("OCI Endpoint", ociEndpoint);
		final String                   containerOCID               = backupConfiguration.getContainerOCID();
		HaRestUtil.validateRequiredParameter("OCI Container OCID", containerOCID);
		final String 				   commonOciBucket             = backupConfiguration.getBucket();
		final String 				   commonTempOciBucket         = backupConfiguration.getTempBucket();
		// A missing common immutable flag is treated as false, so every target ends up with a
		// non-null value.
		Boolean 					   commonIsImmutableBucket     = backupConfiguration.getIsImmutableBucket();
		if (commonIsImmutableBucket == null) {
			commonIsImmutableBucket = Boolean.FALSE;
		}

        // The OCI credential is checked for presence up front, but it is resolved to a reference
        // only after all targets have been processed.
        HaRestUtil.validateRequiredParameter("OCI Credentials", ociCred);

		// The target count sets the length of every nCopies list below, which keeps those lists
		// aligned with the per-target lists.
		final Integer size                                 = requestBody.getTargetList().size();

        LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Headers passed: " +
            dbCred +
            "OCI Cred: " + ociCred +
            "EM User: " + emUser);

        for (final TargetDetails targetDetails : requestBody.getTargetList()) {

            LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Target Details from request body: " +
                    "Name: " + targetDetails.getTargetName() + " " +
                    "Type: " + targetDetails.getTargetType() + "" +
                    "DB Creds:  " + targetDetails.getDatabaseCreds() + " " +
                    "Host Creds: " + targetDetails.getHostCreds());
            
            // Validation runs before the target is added, so an invalid target aborts the request
            // before anything is submitted.
            HaRestUtil.validateDatabaseResource(targetDetails, repConn);
            dbTargetNames.add(targetDetails.getTargetName());
            dbTargetTypes.add(targetDetails.getTargetType());

            // Database credentials on the target entry take precedence over the header value. Only
            // the resulting credential name and GUID are kept.
            DbTargetAuth.Creds    dbTargetCreds     = null;
            if (targetDetails.getDatabaseCreds() != null) {
                LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): DB Creds picked up from target list");
                dbTargetCreds = new DbTargetAuth.Creds(
                    targetDetails.getDatabaseCreds(), targetDetails);
            } else {
                LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): DB Creds picked up from headers");
                dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
            }

            dbCreds.add(dbTargetCreds.getCredName());
            dbCredGUIDs.add(dbTargetCreds.getCredGuid());
            // Host credentials follow the same precedence, but the name must also resolve to a
            // credential reference for this user and target. A null reference stops the whole
            // request with NotAuthenticatedException, even if earlier targets were fine.
            if (targetDetails.getHostCreds() != null) {
                LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Host Creds picked up from target list");
                dbHostCreds.add(targetDetails.getHostCreds());

				final EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(
					targetDetails.getHostCreds(), emUser, targetDetails.getTargetName(),
					targetDetails.getTargetType(), "host");

				if (hostCredsRef == null) {
					throw new NotAuthenticatedException("NotAuthenticated",
					                                    HaRestUtil.getMessageForKey(
						                                    "MISSING_OR_INVALID_DBHOST_CREDS"));
				}

				dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
            } else {
                // The header credential is resolved against each target in turn, and each target
                // gets its own reference GUID.
                LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Host Creds picked up from headers");
				dbHostCreds.add(hostCred);
				final EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred,
				                                                                                    emUser,
				                                                                                    targetDetails.getTargetName(),
				                                                                                    targetDetails
					                                                                                    .getTargetType(),
				                                                                                    "host");

				if (hostCredsRef == null) {
					throw new NotAuthenticatedException("NotAuthenticated",
					                                    HaRestUtil.getMessageForKey(
						                                    "MISSING_OR_INVALID_DBHOST_CREDS"));
				}

				dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
            }

            // A target without its own bucket needs the common bucket; if that is also missing,
            // validation fails for the whole request.
            if (targetDetails.getOciBucket() != null) {
            	ociBuckets.add(targetDetails.getOciBucket());
			} else {
				HaRestUtil.validateRequiredParameter("OCI Bucket", commonOciBucket);
            	ociBuckets.add(commonOciBucket);
			}

            // The temporary bucket has no required check, so a null common value is passed through
            // as null for that target.
            if (targetDetails.getTempOciBucket() != null) {
            	tempOciBuckets.add(targetDetails.getTempOciBucket());
			} else {
            	tempOciBuckets.add(commonTempOciBucket);
			}

			// The fallback here is the common flag, which is never null after the defaulting
			// above.
			if (targetDetails.getIsImmutableOciBucket() != null) {
            	isImmutableBuckets.add(targetDetails.getIsImmutableOciBucket());
			} else {
            	isImmutableBuckets.add(commonIsImmutableBucket);
			}
        }

        // The OCI credential is resolved without a target name, type or kind, so one reference and
        // its GUID are shared by all targets.
        final EMCredentialReference ociCredRef = HaRestUtil.retrieveCredRefUsingCredsInfo(ociCred, emUser, null,
			                                                                              null, null);
        if (ociCredRef == null) {
			throw new NotAuthenticatedException("NotAuthenticated",
			                                    HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM",
			                                                                HaRestUtil.getMessageForKey(
				                                                                "DATABASE_OCI_CREDS")));
		}

		final String ociCredGUID = ociCredRef.getReferenceGuid();
		// No RMAN encryption key is passed on this path; the null is forwarded to the submission
		// as is.
		final String                   rmanEncryptionKey           = null;

		// Retrieve the procedure
		final ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
		// The procedure configuration is loaded by the name OCIBackupConfig. Its display name,
		// localized to the caller's locale, labels the run submitted below.
		final ProcedureConfiguration  procConfiguration = RecUtils.getProcedureConfiguration((EMConnection)repConn,
			                                                                                 factory,
			                                                                                 "OCIBackupConfig",
			                                                                                 null);
		final String procedureName = RecUtils.generateProcedureName("BACKUP_OCI_CONFIG", null, null);
		// Display name for the procedure
		final String displayName = procConfiguration.getProcedure().getDisplayName().getString(
			EMExecutionContext.getExecutionContext().getLocale());

		// The advanced, wallet and backup module sections are optional. Each value read from them
		// falls back to null, "false" or an empty string when the section or the field is absent.
		final HaOCIAdvancedParameters advanced = backupConfiguration.getAdvanced();
		final HaWalletParameters   walletParameters        = backupConfiguration.getWalletParameters();
		final HaBackupModuleParameters backupModuleParameters = backupConfiguration.getBackupModuleParameters();

		final String proxyHost   = (advanced != null && advanced.getProxyHost() != null) ?
		                                   advanced.getProxyHost() : null;
		final String proxyPort      = (advanced != null && advanced.getProxyPort() != null) ?
		                                    StringUtil.toString(advanced.getProxyPort()) : null;

		final String walletLocation                        = (walletParameters != null && walletParameters.getWalletLocation() != null)
			? walletParameters.getWalletLocation() : null;
		// These wallet and module flags are passed on as strings and default to "false", not null.
		final String forceUseWalletLoc                     = (walletParameters != null && walletParameters.getForceUseWalletLoc() != null)
			? StringUtil.toString(walletParameters.getForceUseWalletLoc()) : "false";
		final String updateCRSEnv                          = (walletParameters != null && walletParameters.getIsUpdateCRSEnv() != null)
			? StringUtil.toString(walletParameters.getIsUpdateCRSEnv()) : "false";

		final String backupModuleLocation = (backupModuleParameters != null &&
		                                     backupModuleParameters.getModuleLocation() != null)
			? backupModuleParameters.getModuleLocation() : null;
		final String forceInstallBackupModule = (backupModuleParameters != null &&
		                                                backupModuleParameters
			                                                .getIsForceInstallBackupModule() != null)
			? StringUtil.toString(backupModuleParameters.getIsForceInstallBackupModule()) : "false";

		// Parallelism stays null when not given, which leaves the choice to the procedure.
		final String parallelism    = (advanced != null && advanced.getParallelism() != null) ?
		                              StringUtil.toString(advanced.getParallelism()) : null;

		// These two flags default to false and go to the submission as single Booleans for the
		// whole run, not as per-target lists.
		final Boolean forceSerialMode =
			(advanced != null && advanced.getForceSerialExecution() != null) ? advanced
				                                                                   .getForceSerialExecution() : false;
		final Boolean skipConfiguredDBs =
			(advanced != null && advanced.getSkipConfiguredDbs() != null) ? advanced.getSkipConfiguredDbs() : false;
		// The installer arguments are joined by LangUtil.concatDelim with a space delimiter into
		// one string, which the proxy options are appended to.
		String installerArgs
						= (advanced != null && advanced.getInstallerArgs() != null) ? LangUtil.concatDelim(" ", true,
			                                                                                                advanced
				                                                                                                .getInstallerArgs())
			                                                                          : "";
		LOGGER.debug("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Installer Args before updating: " + installerArgs);

		if (!LangUtil.isEmpty(decodedProxyCred)) {
			LOGGER.debug("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Adding proxy details");
			// The decoded proxy credential is read as "id:password". Without a colon nothing is
			// added. Only the first colon separates the parts, so the password may contain colons.
			final String[] proxyDetails = decodedProxyCred.split(":", 2);
			String proxyId = "";
			String proxyPassword = "";
			// For "user:pa:ss" the split gives user and pa:ss, so " -proxyId user -proxyPass
			// pa:ss" is appended; "user" alone gives one part and nothing is appended.
			if (proxyDetails.length > 1) {
				proxyId = proxyDetails[0];
				proxyPassword = proxyDetails[1];
				installerArgs = installerArgs + " -proxyId " + proxyId;

				installerArgs = installerArgs + " -proxyPass " + proxyPassword;
			}
		}

		// The proxy password is masked in the log
		LOGGER.debug("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Installer Args after updating: " + installerArgs.replaceAll(" -proxyPass .*", " -proxyPass ****"));

        // All the collected data goes into one submission call. The per-target lists and the
        // repeated common values all have the target count as their length. The installer
        // arguments and the serial and skip flags apply to the whole run. The force-install flag
        // is sent both as a repeated string and as a Boolean parsed from that string.
        final ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitProcedureForOCIConfiguration(procConfiguration, displayName, procedureName, dbTargetNames, dbTargetTypes, dbHostCreds, dbCreds, dbHostCredGUIDs, dbCredGUIDs, Collections.nCopies(size, ociCredGUID), Collections.nCopies(size, ociCred), Collections.nCopies(size, ociEndpoint), Collections.nCopies(size, containerOCID), ociBuckets, tempOciBuckets, isImmutableBuckets, Collections.nCopies(size, proxyHost), Collections.nCopies(size, proxyPort), Collections.nCopies(size, walletLocation), Collections.nCopies(size, forceUseWalletLoc), Collections.nCopies(size, updateCRSEnv), Collections.nCopies(size, backupModuleLocation), Collections.nCopies(size, forceInstallBackupModule), Collections.nCopies(size, parallelism), installerArgs, forceSerialMode, "5", skipConfiguredDBs, rmanEncryptionKey, Boolean.valueOf(forceInstallBackupModule), null, factory);

		DatabaseConfigureBackup response = null;
		// A null execution info gives a null response, not an exception.
		if (execInfo != null) {
			response = new DatabaseConfigureBackup(execInfo.getName(), emUser, execInfo.getGUID(),
			                                                    execInfo.getProcedureGUID());
		}

		return response;

	}

	/**
	 * Applies each non-default RMAN setting to backupSettings according to its keyword. Every
	 * value under a key goes to that key's parser in list order, so for a setting kept in a single
	 * field the last value wins, while the per-device parsers can fill several devices. Any parser
	 * exception ends the walk and leaves backupSettings partly updated.
	 */
	private void parseRMANParameterValues(final Map<String, List<String>> rmanParameterMap, final BackupSettings backupSettings) throws Exception {

		for (final Map.Entry<String, List<String>> entry : rmanParameterMap.entrySet()) {
			LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Map entry: " + entry.getKey() + " Map Value: " + entry.getValue());

			switch (entry.getKey()) {
				case (channelPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN channel value: " + value);

						this.parseRMANChannelValue(value, backupSettings);
					}
					break;
				case (deviceTypePrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN Device type value: " + value);

						this.parseBackupTypeAndParallelism(value, backupSettings);
					}
					break;
				case (backupOptimizationPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN backup optimization value: " + value);

						this.parseRMANBackupOptimization(value, backupSettings);
					}
					break;
				case (controlFileAutoBackupPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN controlfile autobackup value: " + value);

						this.parseRMANControlFileAutoBackup(value, backupSettings);
					}
					break;
				case (encryptionPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN encryption for database value: " + value);

						this.parseRMANEncryption(value, backupSettings);
					}
					break;
				case (retentionPolicyPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN retention policy value: " + value);

						this.parseRetentionPolicy(value, backupSettings);
					}
					break;
				case (snapshotControlfilePrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN snapshot controlfile value: " + value);

						this.parseSnapshotControlFile(value, backupSettings);
					}
					break;
				case (defaultDeviceTypePrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN default device type value: " + value);

						this.parseDefaultDeviceType(value, backupSettings);
					}
					break;
				case (rmanOutputPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN output value: " + value);

						this.parseRMANOutputToKeep(value, backupSettings);
					}
					break;
				case (compressionAlgorithmPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN compression algorithm value: " + value);

						this.parseCompression(value, backupSettings);
					}
					break;
				case (archivelogCopiesPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN archivelog backup copies for device type value: " + value);

						this.parseRMANArchivelogBackupCopies(value, backupSettings);
					}
					break;
				case (datafileCopiesPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN datafile backup copies for device type value: " + value);

						this.parseRMANDatafileBackupCopies(value, backupSettings);
					}
					break;
				case (encryptionAlgorithmPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN encryption algorithm value: " + value);

						this.parseEncryptionAlgorithm(value, backupSettings);
					}
					break;
				case (archiveLogDeletionPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN archivelog deletion policy value: " + value);

						this.parseArchiveLogDeletionPolicy(value, backupSettings);
					}
					break;
				case (controlFileAutobackupFormatPrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN controlfile autobackup format for device type value: " + value);

						this.parseRMANControlFileAutoBackupFormat(value, backupSettings);
					}
					break;
				case (maxsetSizePrefix):
					for (final String value : entry.getValue()) {
						LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN maxsetsize value: " + value);

						this.parseMaxSetSize(value, backupSettings);
					}
					break;
			}
		}

	}

	/**
	 * Removes every space before storing, so a value such as "10 G" becomes "10G"; quotes are not
	 * stripped here.
	 */
	public void parseMaxSetSize(String value, final BackupSettings backupSettings) throws Exception {
		value = value.replaceAll(" ", "");
		backupSettings.setMaxSetSize(value);

	}
	/**
	 * Picks the policy type from the first phrase found, checked in this order: APPLIED ON, NONE,
	 * SHIPPED TO, BACKED UP. For the two standby types, the word ALL anywhere in the value sets
	 * isAll. A value matching none of the phrases still replaces the policy with a new one that
	 * has no type set.
	 */
	public void parseArchiveLogDeletionPolicy(String value, final BackupSettings backupSettings) throws Exception {

		// Quotes are removed first so that the word positions used for BACKED UP are counted on
		// bare tokens.
		value = value.replaceAll("'", "");
		LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: Value: " + value);

		final String appliedOnPrefix = "APPLIED ON ";
		final String nonePrefix = "NONE";
		final String shippedToPrefix = "SHIPPED TO ";
		final String backedUpPrefix = "BACKED UP ";

		final ArchiveLogDeletionPolicy archiveLogDeletionPolicy = new ArchiveLogDeletionPolicy();
		if (value.contains(appliedOnPrefix)) {
			LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: applied on Value: " + value);

			archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.APPLIED_ON_STANDBY);
			if (value.contains("ALL")) {
				archiveLogDeletionPolicy.setIsAll(true);
			} else {
				archiveLogDeletionPolicy.setIsAll(false);
			}
		} else if (value.contains(nonePrefix)) {
			LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: none Value: " + value);

			archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.NONE);
		} else if (value.contains(shippedToPrefix)) {
			LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: shipped to Value: " + value);

			archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.SHIPPED_TO_STANDBY);
			if (value.contains("ALL")) {
				archiveLogDeletionPolicy.setIsAll(true);
			} else {
				archiveLogDeletionPolicy.setIsAll(false);
			}
		} else if (value.contains(backedUpPrefix)) {
			LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: backed up Value: " + value);

			archiveLogDeletionPolicy
				.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.BACKED_UP_TO_DEVICE);
			// The word positions are fixed. For a value such as TO BACKED UP 2 TIMES TO DISK,
			// splitting on single spaces gives words[3] = 2 as the minimum backup count and
			// words[6] = DISK as the device. A non-numeric fourth word makes Integer.valueOf throw
			// NumberFormatException.
			final String[] words = value.split(" ");
			archiveLogDeletionPolicy.setMinBackupCount(Integer.valueOf(words[3]));
			archiveLogDeletionPolicy.setDeviceType(words[6]);
		}

		backupSettings.setArchiveLogDeletionPolicy(archiveLogDeletionPolicy);
		LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: completed Value: " + value);
	}

	/**
	 * A channel value must contain DEVICE TYPE followed by a space, otherwise the exception ends
	 * the whole parse. The full value is stored as the channel of each device type whose value
	 * appears in it, so a value that mentions two device types sets both.
	 */
	public void parseRMANChannelValue(final String value, final BackupSettings backupSettings) throws Exception {

		if (!value.contains(deviceTypePrefix + " ")) {
			throw new Exception("Invalid channel value found from RMAN");
		}

		for (final DeviceType deviceType : DeviceType.values()) {
			if (value.contains(deviceType.getValue())) {
				LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANChannelValue: channelValue: " + value + " device type Value: " + deviceType.getValue());

				backupSettings.setFieldForDevice(deviceType, "channel", value);
			}
		}
	}

	/**
	 * After quotes are removed, the first word is looked up as the device type and the third word
	 * is the copy count. For example, DISK TO 2 sets 2 archivelog copies for DISK.
	 */
	public void parseRMANArchivelogBackupCopies(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		value = value.replaceAll("'", "");
		final String[] words = value.split(" ");
		backupSettings.setFieldForDevice(DeviceType.fromInternalValue(words[0]), "archiveLogBackupCopies", Integer.valueOf(words[2]));
	}

	/**
	 * Uses the same word layout as the archivelog copies and stores the count as the device's
	 * datafile copies.
	 */
	public void parseRMANDatafileBackupCopies(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		value = value.replaceAll("'", "");
		final String[] words = value.split(" ");
		backupSettings.setFieldForDevice(DeviceType.fromInternalValue(words[0]), "datafileBackupCopies", Integer.valueOf(words[2]));
	}

	/**
	 * The quote-free value becomes a HaParameterState through fromInternalValue, which is also
	 * given the parameter name. The control file autobackup and encryption parsers follow the same
	 * pattern.
	 */
	public void parseRMANBackupOptimization(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
		value = value.replaceAll("'", "");
		final HaParameterState backupOptimization = HaParameterState.fromInternalValue(value, "BACKUP OPTIMIZATION");
		backupSettings.setBackupOptimization(backupOptimization);
	}

	public void parseRMANControlFileAutoBackup(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
		value = value.replaceAll("'", "");
		final HaParameterState controlFileAutoBackup = HaParameterState.fromInternalValue(value, "CONTROLFILE AUTO BACKUP");
		backupSettings.setControlFileAutoBackup(controlFileAutoBackup);
	}

	/**
	 * For each device type whose value occurs in the setting, stores the text that follows that
	 * device value and " TO ". For a value such as DISK TO /bk/%F, the format stored for DISK is
	 * /bk/%F, without quotes.
	 */
	public void parseRMANControlFileAutoBackupFormat(String value, final BackupSettings backupSettings) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		value = value.replaceAll("'", "");
		for (final DeviceType deviceType : DeviceType.values()) {
			if (value.contains(deviceType.getValue())) {
				final String prefix = deviceType.getValue() + " TO ";
				final String autoBackupFormat = value.substring(value.indexOf(prefix) + prefix.length());
				backupSettings.setFieldForDevice(deviceType, "controlFileAutoBackupFormat", autoBackupFormat);
			}
		}
	}

	public void parseRMANEncryption(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
		value = value.replaceAll("'", "");
		final HaParameterState encryptionEnabled = HaParameterState.fromInternalValue(value, "ENCRYPTION");
		backupSettings.setEncryption(encryptionEnabled);
	}

	/**
	 * Handles three shapes: exactly TO NONE, a REDUNDANCY count, or a RECOVERY WINDOW OF day
	 * count. Any other text leaves the default policy in place. The NONE case needs an exact match
	 * after quote removal.
	 */
	public void parseRetentionPolicy(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
		value = value.replaceAll("'", "");
		final String redundancyPrefix = "REDUNDANCY ";
		final String recoveryWindowPrefix = "RECOVERY WINDOW OF ";

		if (value.equals("TO NONE")) {
			backupSettings.setRetentionPolicy(new RetentionPolicy(RetentionPolicy.RetentionPolicyType.NONE, null,
			                                                      null));
		} else if (value.contains(redundancyPrefix)) {
			// TO REDUNDANCY 2 is cut after the prefix to "2", and its first word becomes the
			// redundancy; the window stays null, since RetentionPolicy takes the window before the
			// redundancy.
			Integer indexOf = value.indexOf(redundancyPrefix);
			indexOf = indexOf + redundancyPrefix.length();
			value = value.substring(indexOf);

			final String[] words = value.split(" ");
			backupSettings.setRetentionPolicy(
				new RetentionPolicy(RetentionPolicy.RetentionPolicyType.REDUNDANCY, null, Integer.valueOf(words[0])));
		} else if (value.contains(recoveryWindowPrefix)) {
			// TO RECOVERY WINDOW OF 7 DAYS is cut to "7 DAYS", and its first word, 7, becomes the
			// window; the redundancy stays null.
			Integer indexOf = value.indexOf(recoveryWindowPrefix);
			indexOf = indexOf + recoveryWindowPrefix.length();

			value = value.substring(indexOf);
			final String[] words = value.split(" ");
			backupSettings.setRetentionPolicy(new RetentionPolicy(RetentionPolicy.RetentionPolicyType.RECOVERY_WINDOW,
			                                                      Integer.valueOf(words[0]), null));
		}
	}

	/**
	 * Only the second space-separated word is kept, so TO /u01/snap.f stores /u01/snap.f.
	 */
	public void parseSnapshotControlFile(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
		value = value.replaceAll("'", "");
		final String[] words = value.split(" ");
		backupSettings.setSnapshotControlFileLoc(words[1]);
	}

	/**
	 * The whole quote-free value is looked up as a device type; no other text may surround it.
	 */
	public void parseDefaultDeviceType(String value, final BackupSettings backupSettings) throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {

		value = value.replaceAll("'", "");
		final DeviceType deviceType = DeviceType.fromInternalValue(value);
		backupSettings.setDefaultDeviceType(deviceType);
	}

	/**
	 * Requires TO KEEP FOR and reads the fourth word as the number of days, so TO KEEP FOR 7 DAYS
	 * stores 7. Quotes are not removed here.
	 */
	public void parseRMANOutputToKeep(final String value, final BackupSettings backupSettings) throws Exception {

		if (!value.contains("TO KEEP FOR ")) {
			throw new Exception("Invalid value found for parameter RMAN OUTPUT TO KEEP");
		}

		final String[] words = value.split(" ");
		backupSettings.setKeepRMANOutputInDays(Integer.valueOf(words[3]));
	}

	/**
	 * No trimming or case change happens before the lookup, so the quote-free text reaches valueOf
	 * exactly as RMAN reported it.
	 */
	public void parseEncryptionAlgorithm(String value, final BackupSettings backupSettings) throws Exception {
		value = value.replaceAll("'", "");
		final EncryptionAlgorithm encryptionAlgorithm = EncryptionAlgorithm.valueOf(value);
		backupSettings.setEncryptionAlgorithm(encryptionAlgorithm);
	}

	/**
	 * The algorithm is the first word. The release is the word after AS OF RELEASE, and the
	 * optimize-for-load flag is the word after OPTIMIZE FOR LOAD, read with Boolean.valueOf, so
	 * anything except true (in any case) is false. For BASIC AS OF RELEASE DEFAULT OPTIMIZE FOR
	 * LOAD TRUE this stores BASIC, DEFAULT and true. Errors are logged and rethrown.
	 */
	public void parseCompression(String value, final BackupSettings backupSettings) {
		value = value.replaceAll("'", "");
		try {
			backupSettings.getCompression().setAlgorithm(value.split(" ")[0]);

			final String releasePrefix = "AS OF RELEASE ";
			final String optimizeForLoadPrefix = "OPTIMIZE FOR LOAD ";

			final String release = value.substring(value.indexOf(releasePrefix) + releasePrefix.length()).split(" ")[0];
			final String optimizeForLoad = value.substring(value.indexOf(optimizeForLoadPrefix) + optimizeForLoadPrefix.length()).split(" ")[0];

			backupSettings.getCompression().setOptimizeForLoad(Boolean.valueOf(optimizeForLoad));
			backupSettings.getCompression().setRelease(release);
		} catch (final Exception e) {
			LOGGER.error("parseCompression error: ", e);
			throw e;
		}
	}

	/**
	 * For each device type named in the value, both PARALLELISM and BACKUP TYPE TO must be
	 * present, or an exception ends the parse. Parallelism is the first word after its prefix. The
	 * backup type is the first two words when they form the compressed backup-set value, and
	 * otherwise the first word alone. For DISK PARALLELISM 4 BACKUP TYPE TO BACKUPSET, DISK gets
	 * parallelism 4 and the type looked up from BACKUPSET.
	 */
	public void parseBackupTypeAndParallelism(String value, final BackupSettings backupSettings) throws Exception, oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {

		value = value.replaceAll("'", "");
		final String parallelismPrefix = "PARALLELISM ";
		final String backupTypePrefix = "BACKUP TYPE TO ";

		for (final DeviceType deviceType : DeviceType.values()) {
			if (value.contains(deviceType.getValue())) {
				if (!value.contains(parallelismPrefix)) {
					throw new Exception("Invalid value found for parameter Parallelism");
				}
				if (!value.contains(backupTypePrefix)) {
					throw new Exception("Invalid value found for parameter Backup type");
				}

				final String parallelism = value.substring(value.indexOf(parallelismPrefix) + parallelismPrefix.length());
				final String backupTypeString = value.substring(value.indexOf(backupTypePrefix) + backupTypePrefix.length());

				backupSettings.setFieldForDevice(deviceType, "parallelism", Integer.valueOf(parallelism.split(" ")[0]));

				final String[] backupType = backupTypeString.split(" ");
				if (backupType.length > 1) {
					LOGGER.debug("HaConfigureBackupAPIHandler.parseBackupTypeAndParallelism(): Backup type: " +
					             backupType[0] + " " + backupType[1] + " " + DeviceSettings.BackupType.COMPRESSED_BACKUPSET.getValue());
				}
				if (backupType.length > 1 && (backupType[0] + " " + backupType[1]).equals(DeviceSettings.BackupType.COMPRESSED_BACKUPSET.getValue())) {
					backupSettings.setFieldForDevice(deviceType, "backupType", DeviceSettings.BackupType.COMPRESSED_BACKUPSET);
				} else {
					backupSettings.setFieldForDevice(deviceType, "backupType", DeviceSettings.BackupType.fromInternalValue(backupType[0]));
				}
			}
		}
	}

	/**
	 * Reports where the backup wallet is configured and where it is recommended to go for one
	 * database, and whether an auto-login wallet is present there. The wallet manager must be
	 * fully set up before compute() runs, and its answers are read only afterwards. Likewise, the
	 * net configuration file must be read before asking whether the network path is a read-only
	 * Oracle home. Exceptions are logged and rethrown.
	 */
	public BackupWalletMetadata handleBackupWalletMetadataAPI(final TargetDetails                     targetDetails,
							                                  final EMCredentialReference 		      hostCredsRef,
							                                  final Connection 							repConn,
									                          String							   tnsAdmin,
									                          final ServletContext 					   context)
			throws Exception {

		try {
			final String hostName = HaConfigureBackupUtil.getTargetHostName(repConn, targetDetails.getTargetName(),
			                                                                targetDetails.getTargetType());

			List<String> targetNames = new ArrayList<>();
			targetNames.add(targetDetails.getTargetName());

			List<String> targetTypes = new ArrayList<>();
			targetTypes.add(targetDetails.getTargetType());

			// Indexes 0 to 3 are the Oracle home, database name, SID and host, each for the single
			// requested target; all four must be non-null.
			final List<List<String>> dbProps = RecUtils.getDBProps(repConn, targetNames, targetTypes);
			if (LangUtil.isEmpty(dbProps)) {
				LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target " + targetDetails.getTargetName() + ":" + targetDetails.getTargetType());
				throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND", targetDetails.getTargetName(), targetDetails.getTargetType()));
			}
			final String ohome = dbProps.get(0).get(0);
			final String dbName = dbProps.get(1).get(0);
			final String dbSid = dbProps.get(2).get(0);
			final String host = dbProps.get(3).get(0);

			if (ohome == null || dbName == null || dbSid == null || host == null) {
				LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target " + targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + "\n Oracle Home: " + ohome + "\n DB Name: " + dbName + "\n DB SID: " + dbSid + "\n Host Name: " + host);
				throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND", targetDetails.getTargetName(), targetDetails.getTargetType()));
			}

			// The Oracle base is fetched from the host using the OMS Perl path. It is used both to
			// resolve wallet paths to absolute ones and as the root of the recommended location.
			final String obase = RecUtils.getOracleBase(repConn, host, hostCredsRef, DBVerifyRemoteOp.getOMSPerlPath(context,null), ohome);
			HAWalletManager hAWalletManager = new HAWalletManager(targetDetails.getTargetName(), targetDetails.getTargetType(), null, ohome, dbName, host, hostCredsRef, "false", "false", "false", repConn, context);
			// A given tnsAdmin path is made absolute before it overrides the wallet manager's
			// network path; without it, the manager keeps its own.
			if(tnsAdmin != null)
			{
				tnsAdmin = RecUtils.getAbsoluteWalletLocation(tnsAdmin, dbSid, dbName, ohome, obase);
				hAWalletManager.setNetworkPath(tnsAdmin);
			}
			// opc_wallet is the default directory name for a created wallet, and the same name is
			// passed when computing the recommended location below.
			hAWalletManager.setDefaultWalletCreateDir("opc_wallet");
			hAWalletManager.compute();

			Boolean isBackupWalletLocConfiguredInSQLNet = false;
			// Both flags take their values from the wallet manager after compute(); the initial
			// values are overwritten straight away.
			Boolean isSQLNetExisting = true;
			isSQLNetExisting = hAWalletManager.isSqlNetExisting();
			isBackupWalletLocConfiguredInSQLNet = hAWalletManager.isBackupWalletLocConfiguredInSQLNet();
			String backupWalletLocation = hAWalletManager.getSqlnetWalletLocation();


			// The handler is bound to the same host credentials and Oracle home, and the host and
			// database name are set before the file is read.
			final NetConfigHandler  ncHandler = new NetConfigHandler(repConn, NLSUtil.getClientLocale(), targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, ohome, null);
			ncHandler.setHost(host);
			ncHandler.setDbUniqueName(dbName);
			ncHandler.readSqlNetFile(context);
			// When the network path is a read-only Oracle home, the recommended wallet goes under
			// the Oracle base instead of the Oracle home.
			boolean isROOH = ncHandler.isIsNetworkPathROOH();
			final String recommendedBackupWalletLocation =
				RecUtils.getWalletLocation(repConn, hostName, hostCredsRef, (isROOH == true ?
				                                                             obase:
				                                                             ohome), targetDetails.getTargetType(),
				                           DBVerifyRemoteOp.getOMSPerlPath(context, null), "opc_wallet", false);

			Boolean isBackupWalletExisting = false;
			Boolean isAutoLoginWallet = false;

			// The configured location is made absolute before probing for a readable cwallet.sso.
			// Only that file is checked, so finding it marks the wallet as both existing and
			// auto-login, and not finding it clears both. The reported backupWalletLocation is
			// still the unresolved value.
			String walletLocation = backupWalletLocation;
			walletLocation = RecUtils.getAbsoluteWalletLocation(walletLocation, dbSid, dbName, ohome, obase);
			if (HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(),
			                                              targetDetails.getTargetType(), hostCredsRef,
			                                              walletLocation + "/cwallet.sso",
			                                              "r")) {
				isBackupWalletExisting = true;
				isAutoLoginWallet = true;
			} else {
				isBackupWalletExisting = false;
				isAutoLoginWallet = false;
			}

			final BackupWalletMetadata backupWalletMetadata = new BackupWalletMetadata();
			backupWalletMetadata.setTargetGuid(targetDetails.getTargetGuid());
			backupWalletMetadata.setTargetName(targetDetails.getTargetName());
			backupWalletMetadata.setTargetType(targetDetails.getTargetType());
			backupWalletMetadata.setBackupWalletLocation(backupWalletLocation);
			backupWalletMetadata.setIsBackupWalletLocConfiguredInSQLNet(isBackupWalletLocConfiguredInSQLNet);
			backupWalletMetadata.setRecommendedBackupWalletLocation(recommendedBackupWalletLocation);
			backupWalletMetadata.setBackupWalletCreationUtility("mkstore");
			backupWalletMetadata.setIsSQLNetExisting(isSQLNetExisting);
			backupWalletMetadata.setIsBackupWalletExisting(isBackupWalletExisting);
			backupWalletMetadata.setIsAutoLoginWallet(isAutoLoginWallet);
			backupWalletMetadata.setLinks(new HaSelfLinks(MessageFormat.format(getBackupWalletMetadataLink, targetDetails.getTargetGuid())));

			return backupWalletMetadata;
		} catch (final Exception e) {
			LOGGER.error("HaConfigureBackupAPIHandler.handleBackupWalletMetadataAPI: Exception raised -> ", e);
			throw e;
		}
	}

	/**
	 * Checks whether the requested wallet location can serve OCI backups. A failed check is
	 * returned as a false flag with a message rather than thrown. Only OCI as the destination and
	 * an auto-login wallet are accepted. An existing directory passes only if cwallet.sso is
	 * readable in it, while a missing one passes if its nearest existing ancestor is writable and
	 * executable. Exceptions from the lookups are logged and rethrown.
	 */
	public DatabaseValidateBackupWallet handleValidateBackupWalletAPI(final TargetDetails                        targetDetails,
	                                                                  final EMCredentialReference 				hostCredsRef,
									                                  final String 								walletCreds,
									                                  final Connection                 			repConn,
									                                  final ValidateBackupWalletDetails		    validateBackupWalletDetails,
									                                  final ServletContext                      context)
			throws  Exception {

		try {
			boolean validationSuccessful = false;
			// The comment starts as the success message, and every branch below sets both the flag
			// and the message, so the two always agree.
			String validationComment = HaRestUtil.getMessageForKey("VALIDATION_SUCCESSFUL");

			String walletLocation = validateBackupWalletDetails.getBackupWalletLocationSpecified();

			List<String> targetNames = new ArrayList<>();
			targetNames.add(targetDetails.getTargetName());

			List<String> targetTypes = new ArrayList<>();
			targetTypes.add(targetDetails.getTargetType());

			final List<List<String>> dbProps = RecUtils.getDBProps(repConn, targetNames, targetTypes);
			if (LangUtil.isEmpty(dbProps)) {
				LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target " + targetDetails.getTargetName() + ":" + targetDetails.getTargetType());
				throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND", targetDetails.getTargetName(), targetDetails.getTargetType()));
			}
			final String ohome = dbProps.get(0).get(0);
			final String dbName = dbProps.get(1).get(0);
			final String dbSid = dbProps.get(2).get(0);
			final String host = dbProps.get(3).get(0);

			if (ohome == null || dbName == null || dbSid == null || host == null) {
				LOGGER.error("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target " + targetDetails.getTargetName() + ":" + targetDetails.getTargetType() + "\n Oracle Home: " + ohome + "\n DB Name: " + dbName + "\n DB SID: " + dbSid + "\n Host Name: " + host);
				throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND", targetDetails.getTargetName(), targetDetails.getTargetType()));
			}

			// The Oracle base is needed here only to resolve the specified location below.
			final String obase = RecUtils.getOracleBase(repConn, host, hostCredsRef, DBVerifyRemoteOp.getOMSPerlPath(context,null), ohome);

			// The specified location is resolved to an absolute path using the SID, name, Oracle
			// home and base before any file checks run.
			walletLocation = RecUtils.getAbsoluteWalletLocation(walletLocation, dbSid, dbName, ohome, obase);

			// The comparison is case-sensitive: only the exact string OCI is accepted as the
			// destination media.
			if (validateBackupWalletDetails.getDestinationMediaSpecified().equals("OCI")) {
				if (validateBackupWalletDetails.getIsAutoLoginSpecified()) {
					if (HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(),
					                                              targetDetails.getTargetType(), hostCredsRef,
					                                              walletLocation, "d")) {
						if (HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(),
						                                              targetDetails.getTargetType(), hostCredsRef,
						                                              walletLocation + "/cwallet.sso",
						                                              "r")) {
							validationSuccessful = true;
							validationComment = HaRestUtil.getMessageForKey("VALIDATION_SUCCESSFUL");
						} else {
							validationSuccessful = false;
							validationComment = HaRestUtil.getMessageForKey("AUTOLOGIN_WALLET_NOT_PRESENT");
						}
					} else {
						// Walk up to the nearest existing parent directory
						String location = walletLocation;
						// Each step drops the last path element. If /u01/app/w/opc is missing, the
						// loop tries /u01/app/w, then /u01/app, and stops at the first existing
						// directory. A single-element path such as /u01, or a path without any
						// slash, becomes /, and the loop ends at / without checking it.
						while (location.length() > 1 &&
						       !HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(),
						                                                  targetDetails.getTargetType(), hostCredsRef,
						                                                  location, "d")) {
							final int index = location.lastIndexOf("/");
							if (index > 0) {
								location = location.substring(0, index);
							} else {
								location = "/";
							}
						}

						// Both write and execute permission on the nearest existing ancestor are
						// needed to create the wallet directory below it. If either is missing,
						// validation fails with MISSING_PERMISSION.
						if (HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(),
						                                              targetDetails.getTargetType(), hostCredsRef,
						                                              location, "w")) {
							if (HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(),
							                                              targetDetails.getTargetType(), hostCredsRef,
							                                              location, "x")) {
								validationSuccessful = true;
								validationComment = HaRestUtil.getMessageForKey("VALIDATION_SUCCESSFUL");
							} else {
								validationSuccessful = false;
								validationComment = HaRestUtil.getMessageForKey("MISSING_PERMISSION");
							}
						} else {
							validationSuccessful = false;
							validationComment = HaRestUtil.getMessageForKey("MISSING_PERMISSION");
						}
					}
				} else {
					validationSuccessful = false;
					validationComment = HaRestUtil.getMessageForKey("WALLET_TYPE_NOT_SUPPORTED_FOR_OCI");
				}
			} else {
				// Any destination other than OCI fails without any wallet file checks.
				validationSuccessful = false;
				validationComment = HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED");
			}


			final DatabaseValidateBackupWallet databaseValidateBackupWallet = new DatabaseValidateBackupWallet();
			databaseValidateBackupWallet.setValidationSuccessful(validationSuccessful);
			databaseValidateBackupWallet.setValidationComments(validationComment);
			return databaseValidateBackupWallet;
		} catch (final Exception e) {
			LOGGER.error("HaConfigureBackupAPIHandler.handleValidateWalletConfigAPI: Exception raised -> ", e);
			throw e;
		}
	}
}
