/*
 * Serves the backup-configuration REST endpoints. It reads a database target's backup settings,
 * OCI pfile contents, CRS environment and wallet metadata, validates a proposed wallet location,
 * and submits job procedures that configure backup to a Recovery Appliance or to OCI, or that
 * clear the configuration. The read paths get target properties from the repository connection,
 * query the target or its host, and build response POJOs; the media, settings, wallet-metadata and
 * CRS handlers add a self link built from the target GUID. The submit paths check each target and
 * credential from the request body and headers, and build per-target parallel lists in request
 * order. Shared values are repeated with nCopies to the same length, the lists go to
 * RestAndEmcliCommonUtils, and the returned execution info is wrapped. getBackupSettingsForTarget
 * starts from default settings and lets parseRMANParameterValues overwrite them, dispatching on
 * the prefix constants to one parse method per RMAN setting.
 */
package oracle.sysman.ha.restfulapi.configbackup;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.emInternalSDK.db.ha.HABRUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.rec.RASbtWalletManager;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.emo.util.rec.RestAndEmcliCommonUtils;
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.ForbiddenException;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.ServiceUnavailableException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ArchiveLogDeletionPolicy;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupMediaSettingsOCI;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupSettings;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BackupWalletMetadata;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BlockChangeTracking;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BulkConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.CrsEnvVariableCollection;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseValidateBackupWallet;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DeviceSettings;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DeviceType;
import oracle.sysman.ha.restfulapi.configbackup.pojo.EncryptionAlgorithm;
import oracle.sysman.ha.restfulapi.configbackup.pojo.EnvVariableKeyValuePair;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaBackupConfiguration;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaBackupModuleParameters;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaOCIAdvancedParameters;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaParameterState;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaSelfLinks;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaWalletParameters;
import oracle.sysman.ha.restfulapi.configbackup.pojo.OciMediaDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.RecoveryApplianceMediaDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.RetentionPolicy;
import oracle.sysman.ha.restfulapi.configbackup.pojo.TargetMediaDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ValidateBackupWalletDetails;
import oracle.sysman.ha.restfulapi.configbackup.util.HaConfigureBackupUtil;

import org.apache.log4j.Category;

/**
 * Handler class for the Backup Configuration APIs
 *
 */
public class HaConfigureBackupAPIHandler {
    /**
     * Shared logger for every method here. Error paths log the caught exception before rethrowing
     * it, and debug lines trace request inputs, RMAN map entries and parsed values.
     */
    private static final LoggerWrapper              LOGGER                      = LoggerWrapper
            .getInstance(HaConfigureBackupAPIHandler.class);
    private static Map<String, String>              parameterParsingFunctionMap;
    /**
     * Self-link templates for responses. MessageFormat replaces {0} with the target GUID, so a
     * GUID of ABC yields /em/api/databases/ABC/backupMediaSettings. The four templates are used by
     * the media, settings, wallet-metadata and CRS-environment handlers, in that order.
     */
    private static final String                     getBackupMediaSettingsLink  = "/em/api/databases/{0}/backupMediaSettings";
    private static final String                     getBackupSettingsLink       = "/em/api/databases/{0}/backupSettings";
    private static final String                     getBackupWalletMetadataLink = "/em/api/databases/{0}/backupWalletMetadata";
    private static final String                     getCrsEnvVariablesLink      = "/em/api/databases/{0}/crsEnvVariables";
    /**
     * The prefix constants from here on are the exact keys of the map returned by
     * getNonDefaultRmanConfigurationForTarget, and they serve as the case labels in
     * parseRMANParameterValues. Each must match the key text exactly, spaces and case included; a
     * key that matches no constant is skipped. deviceTypePrefix is also used by
     * parseRMANChannelValue, with a trailing space added, to check that a channel value names a
     * device type.
     */
    private static final String                     channelPrefix               = "CHANNEL";
    private static final String                     deviceTypePrefix            = "DEVICE TYPE";
    private static final String                     backupOptimizationPrefix    = "BACKUP OPTIMIZATION";
    private static final String                     controlFileAutoBackupPrefix = "CONTROLFILE AUTOBACKUP";
    private static final String                     encryptionPrefix            = "ENCRYPTION FOR DATABASE";
    private static final String                     retentionPolicyPrefix       = "RETENTION POLICY";
    private static final String					  	snapshotControlfilePrefix	= "SNAPSHOT CONTROLFILE NAME";
    private static final String					  	defaultDeviceTypePrefix		= "DEFAULT DEVICE TYPE TO";
    private static final String					  	rmanOutputPrefix			= "RMAN OUTPUT";
    private static final String					  	compressionAlgorithmPrefix	= "COMPRESSION ALGORITHM";
    /**
     * Separate from deviceTypePrefix although it contains the same words: the switch compares
     * whole keys for equality, so a key of ARCHIVELOG BACKUP COPIES FOR DEVICE TYPE reaches only
     * parseRMANArchivelogBackupCopies.
     */
    private static final String            		  	archivelogCopiesPrefix			= "ARCHIVELOG BACKUP COPIES FOR DEVICE TYPE";

    /**
     * Routes to parseRMANDatafileBackupCopies, which reads the device name from the first word and
     * the copy count from the third.
     */
    private static final String					  	datafileCopiesPrefix			= "DATAFILE BACKUP COPIES FOR DEVICE TYPE";
    private static final String					  	encryptionAlgorithmPrefix	= "ENCRYPTION ALGORITHM";
    private static final String					  	archiveLogDeletionPrefix	= "ARCHIVELOG DELETION POLICY";
    /**
     * Routes to parseRMANControlFileAutoBackupFormat, which stores, for each device named in the
     * value, the text after "<device> TO ".
     */
    private static final String					  	controlFileAutobackupFormatPrefix	= "CONTROLFILE AUTOBACKUP FORMAT FOR DEVICE TYPE";


    /**
     * Routes to parseMaxSetSize, which stores the value with every space removed.
     */
    private static final String					  	maxsetSizePrefix	= "MAXSETSIZE TO";


	private static final Category                m_logger                    = Category.getInstance("em.util.rec");

    /**
     * Service for fetching the pfile for Oracle Cloud Infrastructure configuration
     */
    public BackupMediaSettingsOCI handleBackupMediaSettingsAPI(DbTargetAuth.Creds dbTargetCreds,
            TargetDetails targetDetails, EMCredentialReference hostCredsRef, Connection repConn,
            HttpServletRequest servletRequest, String emUser) throws Exception {
        // Declared outside the try so the finally block can close it. It stays null if
        // getConnection throws, and then nothing is closed.
        Connection targetConn = null;

        try {
            // The target connection comes from the supplied database credentials and is used only
            // to ask the database where its pfile is. The finally block closes it on every path,
            // including the early null return.
            targetConn = dbTargetCreds.getConnection();
            String pfileLocation = HaConfigureBackupUtil.getPfileLocationForTarget(targetConn);

            // No pfile location means there is nothing to report for this target, so the method
            // returns null instead of throwing and leaves the HTTP answer to the caller.
            if (pfileLocation == null) {
                return null;
            }

            // The pfile is read on the target's host. The host name is looked up in the
            // repository, then the file is read remotely with the host credential reference and
            // the servlet request.
            String hostName = HaConfigureBackupUtil.getTargetHostName(repConn,
                    targetDetails.getTargetName(), targetDetails.getTargetType());
            List<String> pfileContentItems = HaConfigureBackupUtil.readPfileContents(servletRequest,
                    hostName, pfileLocation, hostCredsRef);
            BackupMediaSettingsOCI backupMediaSettingsOCI = new BackupMediaSettingsOCI();
            backupMediaSettingsOCI.setTargetGuid(targetDetails.getTargetGuid());
            backupMediaSettingsOCI.setTargetName(targetDetails.getTargetName());
            backupMediaSettingsOCI.setTargetType(targetDetails.getTargetType());
            // The destination media type is fixed to OCI because the pfile contents are returned
            // as the OCI media settings.
            backupMediaSettingsOCI.setDestinationMediaType("OCI");
            backupMediaSettingsOCI.setPfileLocation(pfileLocation);
            backupMediaSettingsOCI.setItems(pfileContentItems);
            // Self link for the same target GUID that was placed in the response, for example
            // /em/api/databases/<guid>/backupMediaSettings.
            backupMediaSettingsOCI.setLinks(new HaSelfLinks(MessageFormat.format(
                    getBackupMediaSettingsLink, targetDetails.getTargetGuid())));
            return backupMediaSettingsOCI;
        } catch (ContextException contextException) {
            // A ContextException while reading the pfile becomes a ForbiddenException with the
            // PFILE_NOT_ACCESSIBLE message, so the caller sees an authorization failure instead of
            // a generic error.
            LOGGER.error(
                    "HaConfigureBackupAPIHandler.handleBackupMediaConfigurationAPI: ContextException raised -> ",
                    contextException);
            throw new ForbiddenException("NotAuthorized",
                    HaRestUtil.getMessageForKey("PFILE_NOT_ACCESSIBLE"));
        } catch (Exception e) {
            // Any other failure, including a failed connection or a host-name lookup error, is
            // logged and rethrown unchanged.
            LOGGER.error(
                    "HaConfigureBackupAPIHandler.handleBackupMediaConfigurationAPI: Exception raised -> ",
                    e);
            throw e;
        } finally {
            // Runs after the normal return, the early null return and any thrown exception alike,
            // so the connection taken from the credentials is released in every case.
            if (targetConn != null) {
                targetConn.close();
            }
        }
    }

    /**
     * Returns the srvctl environment variables of a database target as name/value pairs. For type
     * oracle_database the target must be registered with a cluster, or a
     * ServiceUnavailableException is thrown; other target types skip this check. The ohome and
     * database name from the repository, the host credential reference, the locale and the OMS
     * perl path go to getSrvctlEnv, which returns the variables as a map.
     */
    public CrsEnvVariableCollection handleCrsEnvVariablesAPI(TargetDetails targetDetails,
            EMCredentialReference hostCredsRef, Connection repConn, ServletContext context)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException,
            ServiceUnavailableException, SQLException {
        try {
            // The cluster check runs only for the type oracle_database; because of the
            // short-circuit &&, isSIDBRegisteredWithCluster is never called for other types.
            if (targetDetails.getTargetType().equals("oracle_database")
                    && !ClusterUtil.isSIDBRegisteredWithCluster(repConn, targetDetails.getTargetName())) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.handleCrsEnvVariablesAPI(): Target "
                                + targetDetails.getTargetName() + ":"
                                + targetDetails.getTargetType()
                                + " is not registered with a cluster.");
                throw new ServiceUnavailableException("InvalidParameter",
                        MessageFormat.format(
                                HaRestUtil.getMessageForKey("SI_DB_NOT_IN_CLUSTER"),
                                targetDetails.getTargetName(), targetDetails.getTargetType()));
            }

            // getDBProps returns one list per property, each holding one value per requested
            // target. With a single target, get(0).get(0) is the ohome and get(1).get(0) the
            // database name.
            List<List<String>> dbProps = RecUtils.getDBProps(repConn,
                    Arrays.asList(targetDetails.getTargetName()),
                    Arrays.asList(targetDetails.getTargetType()));
            String ohome = dbProps.get(0).get(0);
            String dbName = dbProps.get(1).get(0);
            // The remote query needs the perl path of the management server, taken from the
            // servlet context, to run srvctl on the host with the host credentials.
            Map<String, String> crsEnvVariables = RecUtils.getSrvctlEnv(repConn,
                    targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef,
                    EMExecutionContext.getExecutionContext().getLocale(),
                    DBVerifyRemoteOp.getOMSPerlPath(context, null), ohome, dbName);

            List<EnvVariableKeyValuePair> envVariables = new ArrayList<EnvVariableKeyValuePair>();
            // One EnvVariableKeyValuePair per map entry, in the map's iteration order. An empty
            // map gives an empty item list, not null.
            for (Map.Entry<String, String> entry : crsEnvVariables.entrySet()) {
                LOGGER.debug("HaConfigureBackupAPIHandler.handleCrsEnvVariablesAPI(): Name: "
                        + entry.getKey() + " Value: " + entry.getValue());
                envVariables.add(new EnvVariableKeyValuePair(entry.getKey(), entry.getValue()));
            }

            CrsEnvVariableCollection response = new CrsEnvVariableCollection();
            response.setItems(envVariables);
            response.setLinks(new HaSelfLinks(MessageFormat.format(getCrsEnvVariablesLink,
                    targetDetails.getTargetGuid())));
            return response;
        } catch (Exception e) {
            // The catch takes Exception while the method declares only three checked exceptions.
            // Rethrowing the unmodified variable compiles because Java's precise rethrow limits it
            // to what the try body can throw.
            LOGGER.error(
                    "HaConfigureBackupAPIHandler.handleCrsEnvVariablesAPI(): Exception raised -> ",
                    e);
			throw e;
        }
        }

    /**
     * Builds the backup settings view of one target in four steps: defaults from the ohome and
     * database name, overrides from every non-default RMAN configuration entry, block change
     * tracking state, then excluded tablespaces and the self link. The target connection is read
     * but not closed here; the caller owns it and must keep it open for the call.
     */
    public BackupSettings getBackupSettingsForTarget(Connection targetConn, Connection repConn,
            TargetDetails targetDetails) throws Exception {

        BackupSettings backupSettings = null;
        try {
            List<List<String>> dbProps = RecUtils.getDBProps(repConn,
                    Arrays.asList(targetDetails.getTargetName()),
                    Arrays.asList(targetDetails.getTargetType()));
            // An empty property result means the repository has no properties for the target. It
            // is reported with TARGET_PROPERTIES_NOT_FOUND; single missing values are checked
            // separately below.
            if (LangUtil.isEmpty(dbProps)) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target "
                                + targetDetails.getTargetName() + ":" + targetDetails.getTargetType());
                throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }
            String ohome = dbProps.get(0).get(0);
            String dbName = dbProps.get(1).get(0);
            // Both values feed the default settings object, so either being null stops the request
            // with the same message, after logging which value was missing.
            if (ohome == null || dbName == null) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target "
                                + targetDetails.getTargetName() + ":"
                                + targetDetails.getTargetType() + "\n Oracle Home: " + ohome
                                + "\n DB Name: " + dbName);
                throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }

            // Default values of backup are populated now
            backupSettings = BackupSettings.getDefaultBackupSettingsObject(ohome, dbName);

            // Only settings that differ from the RMAN defaults come back, keyed by the prefix
            // constants above, each with one or more raw values.
            Map<String, List<String>> nonDefaultRMANSettings = HaConfigureBackupUtil
                    .getNonDefaultRmanConfigurationForTarget(targetConn);

            // Parsing must come after the defaults are filled in. Every parser writes into this
            // same BackupSettings object, so non-default values replace defaults and anything
            // absent from the map keeps its default.
            parseRMANParameterValues(nonDefaultRMANSettings, backupSettings);

            // A non-null result holds the tracking status at index 0 and the tracking file at
            // index 1; null leaves the default block change tracking in place.
            List<String> blockChangeTracking = HaConfigureBackupUtil
                    .getBlockChangeTracking(targetConn);
            if (blockChangeTracking != null) {
                LOGGER.debug("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Block change tracking: "+ blockChangeTracking.get(0) + " " + blockChangeTracking.get(1));
                // Only the exact text ENABLED counts as on; any other status, for example
                // DISABLED, gives false. The second element is stored as given.
                backupSettings.setBlockChangeTracking(
                        new BlockChangeTracking(blockChangeTracking.get(0).equals("ENABLED"),
                                blockChangeTracking.get(1)));
            }

            RmanObject rmanObject = new RmanObject();

            // Both connections are cast to EMConnection, so the caller must pass connections of
            // that class or a ClassCastException is raised before any tablespace is read.
            rmanObject.initialize((EMConnection) targetConn, (EMConnection) repConn,
                    targetDetails.getTargetName(), targetDetails.getTargetType());

            // initializeTablespaces loads the tablespace scope into the RmanObject, and
            // getExcludedTablespaces reads from it, so these two calls must stay in this order.
            rmanObject.getScopeObject().initializeTablespaces(rmanObject);

            String excludedTablespaces = rmanObject.getScopeObject().getExcludedTablespaces();
            LOGGER.debug("HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Excluded tablespaces: "
                    + excludedTablespaces);
            // The excluded list arrives as one string joined by comma and space: "USERS, TOOLS"
            // becomes [USERS, TOOLS]. An empty or null string gives null rather than an empty
            // list.
            backupSettings.setExcludedTablespaces(StringUtil.isEmpty(excludedTablespaces) ? null
                    : Arrays.asList(excludedTablespaces.split(", ")));

            backupSettings.setLinks(new HaSelfLinks(
                    MessageFormat.format(getBackupSettingsLink, targetDetails.getTargetGuid())));
            return backupSettings;
        } catch (Exception e) {
            // Any failure along the way, including the two property checks above, is logged once
            // here and rethrown unchanged.
            LOGGER.error(
                    "HaConfigureBackupAPIHandler.getBackupSettingsForTarget: Exception raised -> ",
                    e);
            throw e;
        }
    }

    /**
     * Submits one job procedure that configures Recovery Appliance backup for every target in the
     * request, all sharing the single appliance, VPC user, protocol and connect descriptor from
     * the backup configuration. Per-target lists are built in request order, shared values are
     * repeated to the same length with nCopies, and header credentials fill in wherever a target
     * gives none. Returns null when the submission yields no execution info.
     */
    public DatabaseConfigureBackup submitProcedureForRAConfiguration(String dbCred, String hostCred,
            String walletCred, String tdeEncryptionCred, String rtuCred,
            BulkConfigureBackupDatabaseDetails requestBody, Connection repConn, String emUser)
            throws Exception {
        List<String> dbTargetNames = new ArrayList<String>();
        List<String> dbTargetTypes = new ArrayList<String>();
        List<String> dbHostCreds = new ArrayList<String>();
        List<String> dbCreds = new ArrayList<String>();
        List<String> dbHostCredGUIDs = new ArrayList<String>();
        List<String> dbCredGUIDs = new ArrayList<String>();
        // The text "null", not a Java null, marks absent optional values passed to the procedure,
        // such as the primary's connect descriptor and protocol and the credential secrets.
        final String NULL = "null";
        HaBackupConfiguration backupConfiguration = requestBody.getBackupConfiguration();
        // The request carries a public name such as ALL_DG, which is translated below into the
        // internal configuration type.
        String backupConfigType = backupConfiguration.getBackupConfig();

        // Translation from request names to internal types: ALL_DG becomes ALL, CUSTOM_DG becomes
        // CUSTOM, SPECIFIED_DB_DG keeps its name and NO_DG becomes empty. Matching is
        // case-sensitive in this method.
        Map<String, String> backupConfigMap = new HashMap<>();
        backupConfigMap.put("ALL_DG", "ALL");
        backupConfigMap.put("CUSTOM_DG", "CUSTOM");
        backupConfigMap.put("SPECIFIED_DB_DG", "SPECIFIED_DB_DG");
        backupConfigMap.put("NO_DG", "");

        // An unmapped value, for example GOLD, gets null from the map and is turned into the empty
        // string by the next check, so it is handled exactly like NO_DG.
        if(!LangUtil.isEmpty(backupConfigType)) {
            backupConfigType = backupConfigMap.get(backupConfigType);
        }
        if(LangUtil.isEmpty(backupConfigType)) {
            backupConfigType = "";
        }

        // check for the ZDLRA management pack license
        if("SPECIFIED_DB_DG".equals(backupConfigType)){
            // The management pack license check applies only to SPECIFIED_DB_DG and is made
            // against the appliance named in the backup configuration.
            if(RecUtils.isZDLRAMgmtSysPackLicenseSubscribed(backupConfiguration.getRaTargetName())==false) {
                LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): The ZDLRA Management Pack license subscription is required in order to use this feature.");
                throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("NotAuthorized", HABRUtil.getEngSysMgmtPackRequiredMsg(EMExecutionContext.getExecutionContext().getLocale(),backupConfiguration.getRaTargetName()));
            }
        }
        // The translated type is written back into the request object; later steps read it through
        // getBackupConfig to choose the procedure and to pass it to the submit call.
        backupConfiguration.setBackupConfig(backupConfigType);
        // The primary fields stay null, and the descriptor and protocol stay "null", unless the
        // target list contains a physical standby whose primary is known.
        String primaryTargetName = null;
        String primaryTargetType = null;
        String primaryRA = null;
        String primaryVPC = null;
        String primaryOCD = NULL;
        String primaryProtocol = NULL;
        // Number of targets, used as the length of every nCopies list so that shared values line
        // up index by index with the per-target lists.
        Integer size = requestBody.getTargetList().size();
        LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Headers passed: "
                + dbCred + " Host Cred: " + hostCred + " Wallet Encryption Cred :"
                + walletCred + " TDE Encryption Cred :" + tdeEncryptionCred + " RTU Cred: "
                + rtuCred + " EM User: " + emUser);
        // Each pass validates the target and appends exactly one entry to each of the six name and
        // credential lists, so index i in every list refers to the i-th target of the request.
        for (TargetDetails targetDetails : requestBody.getTargetList()) {
            LOGGER.debug(
                    "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Target Details from request body: Name: "
                            + targetDetails.getTargetName() + " Type: "
                            + targetDetails.getTargetType() + "DB Creds:  "
                            + targetDetails.getDatabaseCreds() + " Host Creds: "
                            + targetDetails.getHostCreds());
            HaRestUtil.validateEMTarget(targetDetails, repConn);
            dbTargetNames.add(targetDetails.getTargetName());
            dbTargetTypes.add(targetDetails.getTargetType());
            // The role comes from the repository; only the text Physical Standby, compared without
            // case, triggers the primary lookup.
            String databaseRole = StandbyUtil.getDatabaseRole(repConn,
                    targetDetails.getTargetName(), targetDetails.getTargetType());
            if ("Physical Standby".equalsIgnoreCase(databaseRole)) {

                // If several standbys are listed, each lookup overwrites the primary fields, so
                // the values of the last standby with a known primary are the ones submitted.
                String primaryDatabaseId = RecUtils.getPrimaryTargetGuid(repConn,
                        targetDetails.getTargetGuid());
                if (!LangUtil.isEmpty(primaryDatabaseId)) {
                    TargetDetails primaryTargetDetails = HaRestUtil.validateEMTarget(primaryDatabaseId,repConn);
            		primaryTargetName = primaryTargetDetails.getTargetName();
                    primaryTargetType = primaryTargetDetails.getTargetType();
                    // The appliance details of the primary come back as a map: ra_target_name
                    // gives its appliance and rcvcat_username its catalog user.
                    Map<String, Object> pmap = RecUtils.getRecoveryApplianceForDB(primaryDatabaseId);
                    primaryRA = (String)pmap.get("ra_target_name");
                    primaryVPC = (String)pmap.get("rcvcat_username");
                    String protocol = RecUtils.getRaConfigProtocolProp(repConn,primaryDatabaseId);
                    // Empty protocol or descriptor values are replaced by "null", so the procedure
                    // receives text for these two fields whenever a primary was found.
                    primaryProtocol = LangUtil.isEmpty(protocol) ? NULL :protocol;
                    String ocd = RecUtils.getRaConfigRAOverrideConnectStrProp(repConn,primaryDatabaseId);
                    primaryOCD = LangUtil.isEmpty(ocd) ? NULL :ocd;
                }
            }
            DbTargetAuth.Creds dbTargetCreds = null;
            // Credentials named on the target take precedence over the header credential; the
            // header value is the fallback for each target separately.
            if (targetDetails.getDatabaseCreds() != null) {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): DB Creds picked up from target list");
                dbTargetCreds = new DbTargetAuth.Creds(targetDetails.getDatabaseCreds(),
                        targetDetails);

            } else {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): DB Creds picked up from headers");
                dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetDetails);
            }
            // Credential name and GUID go into parallel lists, both in target order.
            dbCreds.add(dbTargetCreds.getCredName());
            dbCredGUIDs.add(dbTargetCreds.getCredGuid());

            if (targetDetails.getHostCreds() != null) {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Host Creds picked up from target list");
                dbHostCreds.add(targetDetails.getHostCreds());
                // The host credential is resolved for this target with the host type. A credential
                // that cannot be resolved stops the whole request with NotAuthenticatedException
                // before anything is submitted.
                EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(
                        targetDetails.getHostCreds(), emUser, targetDetails.getTargetName(),
                        targetDetails.getTargetType(), "host");
                if (hostCredsRef == null) {
                    throw new NotAuthenticatedException("NotAuthenticated",
                            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
                }
                dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
            } else {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Host Creds picked up from headers");
                // The header host credential is recorded as given and resolved per target, so the
                // same header text may resolve to a different reference for each target.
                dbHostCreds.add(hostCred);

                EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred,
                        emUser, targetDetails.getTargetName(), targetDetails.getTargetType(),"host");

                if (hostCredsRef == null) {
                    throw new NotAuthenticatedException("NotAuthenticated",
                            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
                }
                dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
            }

        }
        // The RMAN encryption secret stays "null" when no wallet credential header is given. A
        // header that does not resolve, or whose secret cannot be fetched, is rejected with
        // NotAuthenticatedException.
        String walletPwd = NULL;
        if (walletCred != null) {
            // Resolved for the EM user without target context; the secret is then read through the
            // reference GUID.
            EMCredentialReference walletCredRef = HaRestUtil.retrieveCredRefUsingCredsInfo(walletCred,
                    emUser, null, null, null);
            if(walletCredRef==null) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Wrong rman encryption credentials: "
                                + walletCred);
                throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RMAN_ENCRYPTION_CREDS")));
            }

            if (walletCredRef != null) {
                try {
                    walletPwd = HAUtil.fetchPasswdFromGuid(walletCredRef.getReferenceGuid());
                } catch (EMCredentialException e) {
                    LOGGER.error(
                            "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Unable to retrieve the named credential specified in the rman encryption credential "
                                    + walletCred,
                            e);
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RMAN_ENCRYPTION_CREDS")));
                }
            }
        }
        // Same pattern for the TDE key: optional header, "null" when absent,
        // NotAuthenticatedException with the TDE_ENCRYPTION_CREDS message when the header cannot
        // be resolved or read.
        String tdeEncryptionKey = NULL;
        if (tdeEncryptionCred != null) {
            EMCredentialReference tdeEncryptionCredRef = HaRestUtil
                    .retrieveCredRefUsingCredsInfo(tdeEncryptionCred, emUser, null, null, null);

            if(tdeEncryptionCredRef==null) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Wrong tde encryption credentials: "
                                + tdeEncryptionCred);
                throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("TDE_ENCRYPTION_CREDS")));
            }
            if (tdeEncryptionCredRef != null) {
                try {
                    tdeEncryptionKey = HAUtil
                            .fetchPasswdFromGuid(tdeEncryptionCredRef.getReferenceGuid());
                } catch (EMCredentialException e) {
                    LOGGER.error(
                            "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Unable to retrieve the named credential specified in the tde encryption credential "
                                    + tdeEncryptionCred,
                            e);
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("TDE_ENCRYPTION_CREDS")));
                }
            }
        }
        // Same pattern for the RTU credential; the fetched secret goes into rtuName and is
        // repeated for every target.
        String rtuName = NULL;
        if(rtuCred!=null) {
            EMCredentialReference rtuCredRef = HaRestUtil
                    .retrieveCredRefUsingCredsInfo(rtuCred, emUser, null,null,null);
            if(rtuCredRef==null) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Wrong rtu encryption credentials: "
                                + rtuCred);
                throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RMAN_ENCRYPTION_CREDS")));
            }

            if (rtuCredRef != null) {
                try {
                    rtuName=HAUtil.fetchPasswdFromGuid(rtuCredRef.getReferenceGuid());
                } catch (EMCredentialException e) {
                    LOGGER.error(
                            "HaConfigureBackupAPIHandler.submitProcedureForRAConfiguration(): Unable to retrieve the named credential specified in the rtu encryption credential "
                                    + rtuCred,
                            e);
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RMAN_ENCRYPTION_CREDS")));
                }
            }
        }
        // The factory built from the repository connection loads the procedure configuration here
        // and is handed on to the submit call.
        ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);

        // Trace: NO_DG, or any unmapped type, leaves backupConfig empty and selects
        // BackupConfigRANonDG; ALL, CUSTOM or SPECIFIED_DB_DG selects BackupConfigRADG.
        ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration(
                (EMConnection) repConn, factory,
                LangUtil.isEmpty(backupConfiguration.getBackupConfig()) ? "BackupConfigRANonDG"
                        : "BackupConfigRADG",
                null);

        // The name is generated with the BACKUP_RA_CONFIG prefix, and the display name is the
        // procedure's name in the caller's locale.
        String procedureName = RecUtils.generateProcedureName("BACKUP_RA_CONFIG", null, null);
        String displayName = procConfiguration.getProcedure().getDisplayName()
                .getString(EMExecutionContext.getExecutionContext().getLocale());
        // Each of these three groups may be absent; every value read from them below falls back to
        // a default when the group or the field is null.
        HaOCIAdvancedParameters advanced = backupConfiguration.getAdvanced();
        HaWalletParameters walletParameters = backupConfiguration.getWalletParameters();
        HaBackupModuleParameters backupModuleParameters = backupConfiguration.getBackupModuleParameters();

        String proxyHost = advanced != null && advanced.getProxyHost() != null ? advanced.getProxyHost() : null;

        String proxyPort = advanced != null && advanced.getProxyPort() != null
                ? StringUtil.toString(advanced.getProxyPort()) : null;

        // Flags are converted to text with StringUtil.toString and default to "false" when
        // missing; the wallet location defaults to the text "null".
        String walletLocation = walletParameters != null && walletParameters.getWalletLocation() != null
                ? walletParameters.getWalletLocation() : NULL;


        String forceUseWalletLoc = walletParameters != null && walletParameters.getForceUseWalletLoc() != null
                ? StringUtil.toString(walletParameters.getForceUseWalletLoc()) : "false";

        String isForceRestartDB = backupConfiguration != null ? StringUtil.toString(backupConfiguration.isForceRestartDB())
                : "false";

        String isDatabaseRestartPermitted = backupConfiguration != null ? StringUtil.toString(backupConfiguration.getIsDatabaseRestartPermitted()) : "false";

        String updateCRSEnv = walletParameters != null && walletParameters.getIsUpdateCRSEnv() != null
                ? StringUtil.toString(walletParameters.getIsUpdateCRSEnv()) : "false";

        String setWalletRoot = walletParameters != null && walletParameters.getIsSetWalletRoot() != null
                ? StringUtil.toString(walletParameters.getIsSetWalletRoot()) : "false";

        // For ALL the redo-shipping flag is forced to "true" whatever the request says; for the
        // other types the request's own flag is converted to text.
        String isShipRedo = backupConfiguration != null ? backupConfigType.equals("ALL") == true ? "true" : StringUtil
                .toString(backupConfiguration.getIsShipRedo()) : "false";

        String rtuPassword = backupConfiguration != null && LangUtil.isEmpty(backupConfiguration.getRtuPassword()) == false ? backupConfiguration.getRtuPassword() : NULL;

        String backupModuleLocation = backupModuleParameters != null
                && backupModuleParameters.getModuleLocation() != null
                        ? backupModuleParameters.getModuleLocation() : null;

        boolean downloadBackupModule = backupModuleParameters != null ? backupModuleParameters.getIsDownloadBackupModule() : false;

        String forceInstallBackupModule = backupModuleParameters != null
                && backupModuleParameters.getIsForceInstallBackupModule() != null
                        ? StringUtil.toString(backupModuleParameters.getIsForceInstallBackupModule()) : "false";

        // Parallelism stays a Java null when not given, so nCopies then fills every target's
        // position with null.
        String parallelism = advanced != null && advanced.getParallelism() != null
                ? StringUtil.toString(advanced.getParallelism()) : null;

        Boolean forceSerialMode = advanced != null && advanced.getForceSerialExecution() != null
                ? advanced.getForceSerialExecution().booleanValue() : false;

        Boolean skipConfiguredDBs = advanced != null && advanced.getSkipConfiguredDbs() != null
                ? advanced.getSkipConfiguredDbs().booleanValue() : false;

        String installerArgs = advanced != null && advanced.getInstallerArgs() != null
                ? LangUtil.concatDelim(" ", true, advanced.getInstallerArgs()) : "";
        // True for any non-empty type, that is every type except NO_DG and the unmapped ones.
        Boolean forceConfigreDGDbs = backupConfigType.isEmpty() ? false:true;

	    // The call is positional: list arguments must follow the callee's parameter order and each
	    // must hold size entries. The runs of nCopies(size, "") fill per-target slots this
	    // endpoint does not set, while the primary fields, serial mode and skip flag apply to the
	    // whole job. The local nCopies helper returns mutable copies.
	    ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitProcedureForRAConfiguration(
	            procConfiguration, displayName, procedureName,
	            dbTargetNames, dbTargetTypes, dbHostCreds, dbCreds, dbHostCredGUIDs,
	            dbCredGUIDs, nCopies(size,backupConfiguration.getRaTargetName()), nCopies(size,backupConfiguration.getVpcUserName()),
	            nCopies(size,backupConfiguration.getProtocol()), nCopies(size,backupConfiguration.getOverrideConnDesc()), nCopies(size,walletLocation), nCopies(size,walletPwd),
	            nCopies(size,tdeEncryptionKey),
	            nCopies(size,rtuName),nCopies(size,isShipRedo),  nCopies(size,forceUseWalletLoc),
	            nCopies(size,StringUtil
                    .toString(backupConfiguration != null
                            && backupConfiguration.getIsUpdateSnapshotControlfileLoc()) ),
	            nCopies(size,StringUtil
					.toString(walletParameters != null && walletParameters.getIsUpdateSQLNet())),
	            nCopies(size, "false"), nCopies(size,isDatabaseRestartPermitted) , nCopies(size,isForceRestartDB),
	            nCopies(size,updateCRSEnv), nCopies(size,setWalletRoot),
	            nCopies(size,backupModuleLocation) , nCopies(size,""), nCopies(size,""), nCopies(size,""), nCopies(size,""), nCopies(size,""),
	            nCopies(size,""), nCopies(size,""), nCopies(size,""), nCopies(size,""), nCopies(size,""),
	            nCopies(size,parallelism), nCopies(size,""), nCopies(size, StringUtil
                        .toString(backupConfiguration != null
                                && backupConfiguration.getIsSkipControlfileAutobackup())),
	            primaryTargetName, primaryTargetType, primaryRA, primaryVPC, primaryOCD,primaryProtocol,
	            forceSerialMode, "1", skipConfiguredDBs, Boolean.valueOf(forceInstallBackupModule),
	            false,backupConfiguration.getBackupConfig(), downloadBackupModule,
	            false, forceConfigreDGDbs, backupConfiguration.getCallingFromJETUI()
			, null ,
	            factory);

        // Null when the submission returns no execution info. Otherwise the response carries the
        // execution name, the calling EM user, the execution GUID and the procedure GUID.
        DatabaseConfigureBackup response = null;
        if (execInfo != null) {
            response = new DatabaseConfigureBackup(execInfo.getName(), emUser, execInfo.getGUID(),
                    execInfo.getProcedureGUID());
        }

        return response;
    }

    /**
     * Returns def when value is null or empty, and value unchanged otherwise; setDefault(null,
     * "x") gives "x".
     */
    private String setDefault(String value, String def) {
        return LangUtil.isEmpty(value) ? def : value;
    }
    /**
     * Bulk variant in which each target picks its Recovery Appliance through a settings id
     * pointing into recoveryApplianceMediaSettings, and may name an alternate appliance when
     * isBRContinuity is set. It also accepts GOLD and GOLD_WITH_REP, an optional schedule, a
     * caller-chosen procedure name and a validate-only mode. Every per-target list gets exactly
     * one entry per target, with null or empty placeholders where needed, so all lists stay
     * aligned with each other and with the nCopies lists.
     */
    public DatabaseConfigureBackup submitProcedureForBulkRAConfiguration(String dbCred,
            String hostCred, String walletCred, String tdeEncryptionCred, String rtuCred,
            BulkConfigureBackupDatabaseDetails requestBody, Connection repConn, String emUser, ServletContext servletContext)
            throws Exception {
        List<String> dbTargetNames = new ArrayList<String>();
        List<String> dbTargetTypes = new ArrayList<String>();
        List<String> dbHostCreds = new ArrayList<String>();
        List<String> dbCreds = new ArrayList<String>();
        List<String> dbHostCredGUIDs = new ArrayList<String>();
        List<String> dbCredGUIDs = new ArrayList<String>();
        // Per-target appliance lists. The alternate lists receive empty strings for targets
        // without an alternate appliance.
        List<String> raTargetNames = new ArrayList<String>();
        List<String> raTargetTypes = new ArrayList<String>();
        List<String> localVpcUserNames = new ArrayList<String>();
        List<String> commonVpcUserNames = new ArrayList<String>();
        List<String> protocols = new ArrayList<String>();
        List<String> overrideConnDescs = new ArrayList<String>();
        List<String> overallOverrideConnDescs = new ArrayList<String>();
        List<String> alternateRaTargetNames = new ArrayList<String>();
        List<String> alternateRaTargetTypes = new ArrayList<String>();
        List<String> alternateProtocols = new ArrayList<String>();
        List<String> alternateOverrideConnDescs = new ArrayList<String>();
        List<String> forceInstallBackupModules = new ArrayList<String>();
        // Built before any other check, so a malformed schedule fails the request before any
        // target is looked at.
        Schedule schedule = HaRestUtil.getSchedule(requestBody.getSchedule());
        final String NULL = "null";
        HaBackupConfiguration backupConfiguration = requestBody.getBackupConfiguration();

        // Uppercased so the type matches without regard to case: all_dg is accepted as ALL_DG.
        String backupConfigType = backupConfiguration.getBackupConfig().toUpperCase();

        // Only these six types are accepted. Anything else, including empty text, falls to the
        // else branch at the end, which rejects the request with an invalid BACKUP_CONFIGURATION
        // message.
        if (!LangUtil.isEmpty(backupConfigType) && (backupConfigType.equals("NO_DG") || backupConfigType.equals("ALL_DG") || backupConfigType.equals("CUSTOM_DG") || backupConfigType.equals("GOLD_WITH_REP") || backupConfigType.equals("GOLD") || backupConfigType.equals("SPECIFIED_DB_DG"))) {

            // Unlike the single-appliance variant, GOLD and GOLD_WITH_REP are kept as they are.
            // Because the outer check admits only keys of this map, NO_DG is the only input that
            // ends as the empty string.
            Map<String, String> backupConfigMap = new HashMap<>();
            backupConfigMap.put("ALL_DG", "ALL");
            backupConfigMap.put("CUSTOM_DG", "CUSTOM");
            backupConfigMap.put("NO_DG", "");
            backupConfigMap.put("GOLD_WITH_REP", "GOLD_WITH_REP");
            backupConfigMap.put("GOLD", "GOLD");
            backupConfigMap.put("SPECIFIED_DB_DG", "SPECIFIED_DB_DG");

            if (!LangUtil.isEmpty(backupConfigType)) {
                backupConfigType = backupConfigMap.get(backupConfigType);
            }
            if (LangUtil.isEmpty(backupConfigType)) {
                backupConfigType = "";
            }

            // Written back so later reads of getBackupConfig see the internal type.
            backupConfiguration.setBackupConfig(backupConfigType);

            // A missing flag counts as false.
            Boolean isBRContinuity = backupConfiguration.getIsBRContinuity() != null  ? backupConfiguration.getIsBRContinuity().booleanValue() : false;

            // Alternate appliances combine only with NO_DG (now empty), GOLD_WITH_REP or GOLD.
            // With ALL_DG, CUSTOM_DG or SPECIFIED_DB_DG the request is rejected.
            if (isBRContinuity && !backupConfigType.equals("") && !backupConfigType.equals("GOLD_WITH_REP") && !backupConfigType.equals("GOLD")) {
                LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): The Alternate Recovery Appliance functionality doesnt support the Backup Configuration: " + backupConfigType);
                throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("NotAuthorized", HaRestUtil.getMessageForKey("ALTRA_NOT_SUPPORTED"));
            }
            Integer size = requestBody.getTargetList().size();
            LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Headers passed: " + dbCred + " Host Cred: " + hostCred + "EM User: " + emUser);
            // Settings are indexed by id in lower case, so ids that differ only in case, such as
            // RA1 and ra1, collide and are rejected as duplicates. An id longer than 16 characters
            // is rejected; a 16-character id passes.
            List<RecoveryApplianceMediaDetails> recoveryApplianceMediaSettings = requestBody.getRecoveryApplianceMediaSettings();
            Map<String, RecoveryApplianceMediaDetails> recoveryApplianceMediaSettingsMap = new HashMap<>();
            for (RecoveryApplianceMediaDetails recoveryApplianceMediaDetails : recoveryApplianceMediaSettings) {
                if (recoveryApplianceMediaSettingsMap.containsKey(recoveryApplianceMediaDetails.getSettingsId().toLowerCase())) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Duplicate indices are not allowed.");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("DUPLICATE_INDEX"));
                }
                if (recoveryApplianceMediaDetails.getSettingsId().length() > 16){
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Size of index: " + recoveryApplianceMediaDetails.getSettingsId() + " is greater than the  limit of 16 characters.");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", MessageFormat.format(HaRestUtil.getMessageForKey("TOO_LONG_INDEX"), recoveryApplianceMediaDetails.getSettingsId()));
                }
                recoveryApplianceMediaSettingsMap.put(recoveryApplianceMediaDetails.getSettingsId().toLowerCase(), recoveryApplianceMediaDetails);
            }
            // For these types every appliance in the settings list is validated as a target and
            // checked for the management pack license, including appliances that no target refers
            // to.
            if (backupConfigType.equals("GOLD_WITH_REP") || backupConfigType.equals("GOLD") || backupConfigType.equals("SPECIFIED_DB_DG") || isBRContinuity ) {
                for (String key : recoveryApplianceMediaSettingsMap.keySet()) {
                    RecoveryApplianceMediaDetails raDetails = recoveryApplianceMediaSettingsMap.get(key);
                    TargetDetails raTargetDetails = new TargetDetails();
                    raTargetDetails.setTargetName(raDetails.getRaTargetName());
                    raTargetDetails.setTargetType(raDetails.getRaTargetType());
                    HaRestUtil.validateEMTarget(raTargetDetails, repConn);
                    if (RecUtils.isZDLRAMgmtSysPackLicenseSubscribed(raDetails.getRaTargetName()) == false) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): The ZDLRA Management Pack license subscription is required in order to use this feature.");
                        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("NotAuthorized", HABRUtil.getEngSysMgmtPackRequiredMsg(EMExecutionContext.getExecutionContext().getLocale(), raDetails.getRaTargetName()));
                    }
                }
            }
            // Header credentials of NAMED type are resolved once here, comparing the part before
            // the first ":" without case. The resolved host reference is cached under the full
            // header text and reused for every target that relies on the header.
            EMCredentialReference headerHostCredsRef = null;
            HashMap<String,EMCredentialReference> hostCredMap = new HashMap<String,EMCredentialReference>();
            if(DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(hostCred.split(":")[0])){
                headerHostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred, emUser);
                if (headerHostCredsRef == null) {
                    throw new NotAuthenticatedException("NotAuthenticated",HaRestUtil.getMessageForKey("MISSING_OR_INVALID_HEADER_DBHOST_CREDS"));
                }
                hostCredMap.put(hostCred, headerHostCredsRef);
            }

            // A NAMED header database credential must resolve and carry the SYSDBA or SYSBACKUP
            // role. Other types, such as PREFERRED, are resolved per target inside the loop.
            if(DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(dbCred.split(":")[0])) {
                EMCredentialReference headerDbCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(dbCred, emUser);
                if (headerDbCredsRef == null) {
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_HEADER_DB_CREDS"));
                }
                if (RecUtils.isCredRoleSysdbaOrSysbackup(headerDbCredsRef) == false) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): DB role in the credential must be SYSDBA or SYSBACKUP");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("CREDENTIAL_ROLE_ERROR"));
                }
            }

            // Per target: validate it, choose database and host credentials, look up its appliance
            // settings, then append one entry to every per-target list.
            for (TargetMediaDetails targetMediaDetails : requestBody.getTargetList()) {
                LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Target Details from request body: Name: " + targetMediaDetails.getTargetName() + " Type: " + targetMediaDetails.getTargetType() + "DB Creds:  " + targetMediaDetails.getDatabaseCreds() + " Host Creds: " + targetMediaDetails.getHostCreds() + " TDE Encryption Cred :" + tdeEncryptionCred + " RTU Cred: " + rtuCred);
                HaRestUtil.validateEMTarget(targetMediaDetails, repConn);
                // Composite (group) targets cannot use GOLD or GOLD_WITH_REP.
                if("composite".equals(targetMediaDetails.getTargetType()) && (backupConfigType.equals("GOLD_WITH_REP") || backupConfigType.equals("GOLD"))) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Provided backup configuration value is not valid for group targets.");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("INVALID_BACKUP_CONFIGURATION_FOR_GROUP"));
                }
                dbTargetNames.add(targetMediaDetails.getTargetName());
                dbTargetTypes.add(targetMediaDetails.getTargetType());
                DbTargetAuth.Creds dbTargetCreds = null;
                // Credentials on the target win. Otherwise the header credential is used, except
                // for a composite target whose header credential type is PREFERRED, which gets no
                // database credential.
                if (targetMediaDetails.getDatabaseCreds() != null) {
                    LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): DB Creds picked up from target list");
                    dbTargetCreds = new DbTargetAuth.Creds(targetMediaDetails.getDatabaseCreds(),
                            targetMediaDetails);
                    if (dbTargetCreds == null) {
                        throw new NotAuthenticatedException("NotAuthenticated",
                                HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
                    }

                } else if (!(targetMediaDetails.getTargetType().equals("composite") && DbTargetAuth.CredType.PREFERRED.toString().equalsIgnoreCase(dbCred.split(":")[0]))) {
                    LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): DB Creds picked up from headers");
                    dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetMediaDetails);
                    if (dbTargetCreds == null) {
                        throw new NotAuthenticatedException("NotAuthenticated",
                                HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
                    }
                }
                // A target left without database credentials gets null name and GUID entries,
                // which keeps the two lists aligned with the target list.
                if (dbTargetCreds != null) {
                    dbCreds.add(dbTargetCreds.getCredName());
                    dbCredGUIDs.add(dbTargetCreds.getCredGuid());
                } else {
                    dbCreds.add(null);
                    dbCredGUIDs.add(null);
                }

                EMCredentialReference hostCredsRef = null;
                if (targetMediaDetails.getHostCreds() != null) {
                    LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Host Creds picked up from target list");
                    dbHostCreds.add(targetMediaDetails.getHostCreds());
                    // NAMED host credentials are resolved once per distinct credential string and
                    // cached for later targets; other credential types resolve per target.
                    if(DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(targetMediaDetails.getHostCreds().split(":")[0])
                            && hostCredMap.containsKey(targetMediaDetails.getHostCreds())) {
                        hostCredsRef = hostCredMap.get(targetMediaDetails.getHostCreds());
                    }else {
                        hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(
                                targetMediaDetails.getHostCreds(), emUser,
                                targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType(),
                                "host");
                        // Only successful lookups are cached; a failed one is not stored and ends
                        // the request at the null check below.
                        if(hostCredsRef!=null) {
                            hostCredMap.put(targetMediaDetails.getHostCreds(),
                                    hostCredsRef);
                        }
                    }
                    if (hostCredsRef == null) {
                        throw new NotAuthenticatedException("NotAuthenticated",
                                HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
                    }
                } else {
                    LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Host Creds picked up from headers");
                    // The header credential is written into the target object, so later code,
                    // including the cache put below, treats it as the target's own host
                    // credential.
                    targetMediaDetails.setHostCreds(hostCred);
                    dbHostCreds.add(hostCred);
                    // A NAMED header reference resolved earlier is reused as is. For other header
                    // types a non-composite target resolves its own reference, while a composite
                    // target gets none and so a null GUID entry.
                    if (headerHostCredsRef != null) {
                        hostCredsRef = headerHostCredsRef;
                    } else if (!targetMediaDetails.getTargetType().equals("composite")) {
                        hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred, emUser,
                                targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType(),
                                "host");
                        if (hostCredsRef == null) {
                            throw new NotAuthenticatedException("NotAuthenticated",
                                    HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
                        }
                        hostCredMap.put(targetMediaDetails.getHostCreds(), hostCredsRef);
                    }

                }
                if (hostCredsRef != null) {
                    dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
                } else {
                    dbHostCredGUIDs.add(null);
                }
                // Stored as "true" or "false", or as the text "null" when the target says nothing.
                if (targetMediaDetails.getForceInstallBackupModule() != null) {forceInstallBackupModules.add(Boolean.toString(targetMediaDetails.getForceInstallBackupModule().booleanValue()));}
                else {forceInstallBackupModules.add("null");}

            	// Settings ids match without regard to case, because both the map keys and the
            	// lookup are lowercased.
            	RecoveryApplianceMediaDetails raDetails = recoveryApplianceMediaSettingsMap
                        .get(targetMediaDetails.getRecoveryApplianceSettingsId().toLowerCase());
                if (raDetails == null) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Recovery Appliance not found for specified index: " + targetMediaDetails.getRecoveryApplianceSettingsId());
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", "Recovery Appliance not found for specified index: " + targetMediaDetails.getRecoveryApplianceSettingsId());
                }
                // The appliance's target name and type are required even for types that skipped
                // the appliance validation above.
                if (LangUtil.isEmpty(raDetails.getRaTargetName())) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Missing Recovery Appliance Target Name");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", MessageFormat.format(HaRestUtil.getMessageForKey("MISSING_REQUIRED_PARAM_FOR_TARGET"), "raTargetName", targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType()));
                }
                if (LangUtil.isEmpty(raDetails.getRaTargetType())) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Missing Recovery Appliance Target Type");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", MessageFormat.format(HaRestUtil.getMessageForKey("MISSING_REQUIRED_PARAM_FOR_TARGET"), "RECOVERY_APPLIANCE_TARGET_TYPE", targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType()));
                }
                raTargetNames.add(raDetails.getRaTargetName());
                raTargetTypes.add(raDetails.getRaTargetType());
                // With isBRContinuity each target must supply a common VPC user, and its local VPC
                // user is appended further down from the alternate or primary settings. Without it
                // the common entry is empty and the local one comes from the appliance settings,
                // where it is required. Either way each target adds one entry to both lists.
                if (isBRContinuity) {
                    if (targetMediaDetails.getRaCommonVpcUserName() == null) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): In an alternate Recovery Appliance configuration, common virtual private catalog user must be passed.");
                        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("COMMON_VPC_USER"));
                    }
                    commonVpcUserNames.add(targetMediaDetails.getRaCommonVpcUserName());
                } else {
                    if (LangUtil.isEmpty(raDetails.getVpcUserName())) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): In a non-alternate Recovery Appliance configuration, Virtual Private Catalog user must be passed for target ." + targetMediaDetails.getTargetName() + ":" + targetMediaDetails.getTargetType());
                        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", MessageFormat.format(HaRestUtil.getMessageForKey("MISSING_VPC_NON_ALT_RA"), targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType()));
                    }
                    commonVpcUserNames.add("");
                    localVpcUserNames.add(raDetails.getVpcUserName());
                }

                // Protocol precedence: the target's value, then the appliance settings, then the
                // backup configuration. If none is set the protocol stays null, which
                // isValidProtocol accepts.
                String protocol = null;
                if (targetMediaDetails.getProtocol() != null) {
                    protocol = targetMediaDetails.getProtocol();
                } else if (raDetails.getProtocol() != null) {
                    protocol = raDetails.getProtocol();
                } else if (backupConfiguration!=null && backupConfiguration.getProtocol()!=null ){
                    protocol = backupConfiguration.getProtocol();
                }
                if( isValidProtocol(protocol) == false){
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Invalid protocol value has been passed : " + protocol);
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("NotAuthenticated", MessageFormat.format(HaRestUtil.getMessageForKey("INVALID_PROTOCOL_VALUE"),targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType(),raDetails.getRaTargetName(), raDetails.getRaTargetType()));
                }
                protocols.add(protocol);
                // A descriptor on the target overrides the one in the appliance settings. The
                // overall descriptor comes from the target only and may be null.
                if(targetMediaDetails.getOverrideConnDesc() != null) {
                    overrideConnDescs.add(targetMediaDetails.getOverrideConnDesc());
                }else{
                    overrideConnDescs.add(raDetails.getOverrideConnDesc());
                }
                overallOverrideConnDescs.add(targetMediaDetails.getOverallOverrideConnDesc());

                // An alternate appliance id without isBRContinuity is rejected.
                if(targetMediaDetails.getAlternateRecoveryApplianceSettingsId() !=null && isBRContinuity == false) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Pass the isBRContinuity parameter to use Alternate Recovery Appliance functionality.");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("IS_BR_CONTINUITY"));
                }

                if(targetMediaDetails.getAlternateRecoveryApplianceSettingsId() != null ) {
                    RecoveryApplianceMediaDetails altRaDetails = recoveryApplianceMediaSettingsMap
                            .get(targetMediaDetails.getAlternateRecoveryApplianceSettingsId().toLowerCase());
                    if (altRaDetails == null) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Alternate Recovery Appliance not found for specified index: " + targetMediaDetails.getAlternateRecoveryApplianceSettingsId());
                        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", "Alternate Recovery Appliance not found for specified index: " + targetMediaDetails.getAlternateRecoveryApplianceSettingsId());
                    }
                    alternateRaTargetNames.add(altRaDetails.getRaTargetName());
                    alternateRaTargetTypes.add(altRaDetails.getRaTargetType());
                    // When the primary appliance names a local VPC user, the alternate must name
                    // the same one, compared without case: vpc1 and VPC1 pass, vpc1 and vpc2 fail.
                    // If the primary names none, any alternate value is accepted.
                    if(!LangUtil.isEmpty(raDetails.getVpcUserName()) && !raDetails.getVpcUserName().equalsIgnoreCase(altRaDetails.getVpcUserName())){
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Local VPC users passed must be the same for both the Recovery appliances in the Alternate Recovery Appliance Configuration");
                        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("UNEQUAL_LOCAL_VPC"));
                    }
                    // The local VPC user recorded for the target is the alternate's, or empty when
                    // it names none.
                    if (!LangUtil.isEmpty(altRaDetails.getVpcUserName())) {
                        localVpcUserNames.add(altRaDetails.getVpcUserName());
                    } else {
                        localVpcUserNames.add("");
                    }
                    // Alternate protocol precedence: the target's protocol, then the alternate
                    // appliance settings, then the backup configuration, else null.
                    if(targetMediaDetails.getProtocol() != null) {
                        alternateProtocols.add(targetMediaDetails.getProtocol());
                    }else{
                        if(altRaDetails.getProtocol() != null) {
                            alternateProtocols.add(altRaDetails.getProtocol());
                        }else if (backupConfiguration!=null && backupConfiguration.getProtocol() != null){
                            alternateProtocols.add(backupConfiguration.getProtocol());
                        }else{
                            alternateProtocols.add(null);
                        }
                    }
                    if(targetMediaDetails.getAlternateOverrideConnDesc() != null) {
                        alternateOverrideConnDescs.add(targetMediaDetails.getAlternateOverrideConnDesc());
                    }else{
                        alternateOverrideConnDescs.add(altRaDetails.getOverrideConnDesc());
                    }

                }else{
                    // Targets without an alternate get empty strings in all four alternate lists;
                    // with isBRContinuity their local VPC user comes from the primary settings,
                    // empty when missing.
                    alternateRaTargetNames.add("");
                    alternateRaTargetTypes.add("");
                    alternateProtocols.add("");
                    alternateOverrideConnDescs.add("");
                    if (isBRContinuity) {
                        localVpcUserNames.add(setDefault(raDetails.getVpcUserName(), ""));
                    }
                }
            }

            // The TDE, RMAN wallet and RTU credentials follow one pattern: optional header, text
            // "null" when absent, resolved for the EM user alone, secret fetched by reference
            // GUID, and NotAuthenticatedException on any failure.
            String tdeEncryptionKey = NULL;
            if (tdeEncryptionCred != null) {
                EMCredentialReference tdeEncryptionCredRef = HaRestUtil
                        .retrieveCredRefUsingCredsInfo(tdeEncryptionCred, emUser, null, null, null);
                if(tdeEncryptionCredRef == null) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Wrong tde encryption credentials: " + tdeEncryptionCred);
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("TDE_ENCRYPTION_CREDS")));
                }
                if (tdeEncryptionCredRef != null) {
                    try {
                        tdeEncryptionKey = HAUtil.fetchPasswdFromGuid(tdeEncryptionCredRef.getReferenceGuid());
                    } catch (EMCredentialException e) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Unable to retrieve the named credential specified in the tde encryption credential " + tdeEncryptionCred, e);
                        throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("TDE_ENCRYPTION_CREDS")));
                    }
                }
            }

            String walletKey = NULL;
            if (walletCred != null) {
                EMCredentialReference walletCredRef = HaRestUtil
                        .retrieveCredRefUsingCredsInfo(walletCred, emUser, null, null, null);
                if(walletCredRef == null) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Wrong rman encryption credentials: " + walletCred);
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RMAN_ENCRYPTION_CREDS")));
                }
                if (walletCredRef != null) {
                    try {
                        walletKey = HAUtil.fetchPasswdFromGuid(walletCredRef.getReferenceGuid());
                    } catch (EMCredentialException e) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Unable to retrieve the named credential specified in the rman encryption credential " + walletCred, e);
                        throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RMAN_ENCRYPTION_CREDS")));
                    }
                }
            }

            String rtuKey = NULL;
            if (rtuCred != null) {
                EMCredentialReference rtuCredRef = HaRestUtil
                        .retrieveCredRefUsingCredsInfo(rtuCred, emUser, null, null, null);
                if(rtuCredRef == null) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Wrong rtu credentials: " + rtuCred);
                    throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RTU_CREDS")));
                }
                if (rtuCredRef != null) {
                    try {
                        rtuKey = HAUtil.fetchPasswdFromGuid(rtuCredRef.getReferenceGuid());
                    } catch (EMCredentialException e) {
                        LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Unable to retrieve the named credential specified in the rtu credential " + rtuCred, e);
                        throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("RTU_CREDS")));
                    }
                }
            }
            // A missing flag counts as false. Validate-only mode selects the ValidateBackupConfig
            // procedure and the VALIDATE_BACKUP_RA_FLEET_DB name prefix.
            boolean isValidateOnly = backupConfiguration.getIsValidateOnly() == null ? false : backupConfiguration.getIsValidateOnly().booleanValue();

            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
            // Trace without validate-only: GOLD selects BackupConfigRADG, while NO_DG, translated
            // to empty above, selects BackupConfigRANonDG.
            ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration((EMConnection) repConn, factory, isValidateOnly ? "ValidateBackupConfig" : !LangUtil.isEmpty(backupConfiguration.getBackupConfig()) && !"NO_DG".equalsIgnoreCase(backupConfiguration.getBackupConfig()) ? "BackupConfigRADG" : "BackupConfigRANonDG", null);

            // A procedure name in the request is used as given; otherwise a name is generated from
            // the chosen prefix.
            String procedureName = requestBody != null && requestBody.getProcedureName() != null ? requestBody.getProcedureName() : RecUtils.generateProcedureName(isValidateOnly ? "VALIDATE_BACKUP_RA_FLEET_DB" : "BACKUP_RA_CONFIG", null, null);
            String displayName = procConfiguration.getProcedure().getDisplayName().getString(EMExecutionContext.getExecutionContext().getLocale());

            HaOCIAdvancedParameters advanced = backupConfiguration.getAdvanced();
            HaWalletParameters walletParameters = backupConfiguration.getWalletParameters();
            HaBackupModuleParameters backupModuleParameters = backupConfiguration.getBackupModuleParameters();

            String proxyHost = advanced != null && advanced.getProxyHost() != null ? advanced.getProxyHost() : null;

            String proxyPort = advanced != null && advanced.getProxyPort() != null ? StringUtil.toString(advanced.getProxyPort()) : null;

            String isForceRestartDB = backupConfiguration != null ? StringUtil.toString(backupConfiguration.isForceRestartDB()) : "false";

            String isDatabaseRestartPermitted = backupConfiguration != null ? StringUtil.toString(backupConfiguration.getIsDatabaseRestartPermitted()) : "false";

            String walletLocation = walletParameters != null && walletParameters.getWalletLocation() != null ? walletParameters.getWalletLocation() : NULL;

            String forceUseWalletLoc = walletParameters != null && walletParameters.getForceUseWalletLoc() != null ? StringUtil.toString(walletParameters.getForceUseWalletLoc()) : "false";

            String updateCRSEnv = walletParameters != null && walletParameters.getIsUpdateCRSEnv() != null ? StringUtil.toString(walletParameters.getIsUpdateCRSEnv()) : "false";

            String setWalletRoot = walletParameters != null && walletParameters.getIsSetWalletRoot() != null ? StringUtil.toString(walletParameters.getIsSetWalletRoot()) : "false";

            // Read from walletParameters.isUpdateSQLNet() as text, defaulting to "false".
            String isUpdateSQLNet = walletParameters != null && walletParameters.isUpdateSQLNet() != null ? StringUtil.toString(walletParameters.isUpdateSQLNet()) : "false";

            // Any non-empty type forces redo shipping to "true"; only NO_DG falls back to the
            // request's own flag. In the single-appliance variant only ALL forces it.
            String isShipRedo = backupConfiguration != null ? !(LangUtil.isEmpty(backupConfiguration.getBackupConfig())) == true ? "true" : StringUtil.toString(backupConfiguration.getIsShipRedo()) : "false";

            String backupModuleLocation = backupModuleParameters != null && backupModuleParameters.getModuleLocation() != null ? backupModuleParameters.getModuleLocation() : null;

            boolean downloadBackupModule = backupModuleParameters != null ? backupModuleParameters.getIsDownloadBackupModule() : false;

            String forceInstallBackupModule = backupModuleParameters != null && backupModuleParameters.getIsForceInstallBackupModule() != null ? StringUtil.toString(backupModuleParameters.getIsForceInstallBackupModule()) : "false";

            String parallelism = advanced != null && advanced.getParallelism() != null ? StringUtil.toString(advanced.getParallelism()) : null;

            Boolean forceSerialMode = advanced != null && advanced.getForceSerialExecution() != null ? advanced.getForceSerialExecution().booleanValue() : false;

            Boolean skipConfiguredDBs = advanced != null && advanced.getSkipConfiguredDbs() != null ? advanced.getSkipConfiguredDbs().booleanValue() : false;

            String installerArgs = advanced != null && advanced.getInstallerArgs() != null ? LangUtil.concatDelim(" ", true, advanced.getInstallerArgs()) : "";

            Boolean forceConfigreDGDbs = backupConfigType.isEmpty() ? false : true;

            // Positional call: the per-target lists from the loop and the nCopies lists of length
            // size must follow the callee's parameter order. The alternate lists fill the
            // alternate-appliance slots, and the schedule built at the start is passed through.
            ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitProcedureForBulkRAConfiguration(procConfiguration, displayName, procedureName, dbTargetNames, dbTargetTypes, dbHostCreds, dbCreds, dbHostCredGUIDs, dbCredGUIDs, raTargetNames, localVpcUserNames, commonVpcUserNames, overrideConnDescs, overallOverrideConnDescs, protocols, forceInstallBackupModules, Collections.nCopies(size,walletLocation) , Collections.nCopies(size,walletKey), Collections.nCopies(size,tdeEncryptionKey), Collections.nCopies(size,rtuKey), Collections.nCopies(size,isShipRedo), Collections.nCopies(size,forceUseWalletLoc), Collections.nCopies(size,"false") , Collections.nCopies(size,isUpdateSQLNet), Collections.nCopies(size,"false")  , Collections.nCopies(size,isDatabaseRestartPermitted) , Collections.nCopies(size,isForceRestartDB), Collections.nCopies(size,updateCRSEnv), Collections.nCopies(size,setWalletRoot), Collections.nCopies(size,backupModuleLocation) , Collections.nCopies(size,""), Collections.nCopies(size,""), Collections.nCopies(size,""), Collections.nCopies(size,""), alternateRaTargetNames,  Collections.nCopies(size,""), alternateOverrideConnDescs,  Collections.nCopies(size,""), Collections.nCopies(size,""), Collections.nCopies(size,""), alternateProtocols,  Collections.nCopies(size,parallelism), Collections.nCopies(size,""), Collections.nCopies(size, "false"), forceSerialMode, "1", skipConfiguredDBs, "", Boolean.valueOf(forceInstallBackupModule), false, backupConfiguration.getBackupConfig(), downloadBackupModule, false, forceConfigreDGDbs, schedule,  factory);

            DatabaseConfigureBackup response = null;

            if (execInfo != null) {
                response = new DatabaseConfigureBackup(execInfo.getName(), emUser, execInfo.getGUID(), execInfo.getProcedureGUID());
            }
            return response;
        } else {
            // Reached for any type outside the six accepted names, including empty text.
            LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForBulkRAConfiguration(): Invalid Backup Configuration passed. Backup Configuration: " + backupConfigType);
            throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("BACKUP_CONFIGURATION")));
        }
    }

    /**
     * True for null or empty text and for TCP or TCPS in any case: tcps passes, UDP fails.
     */
    private boolean isValidProtocol(String protocol){
        if( LangUtil.isEmpty(protocol) ){
            return true;
        }else if( protocol.equalsIgnoreCase("TCP") || protocol.equalsIgnoreCase("TCPS") ){
            return true;
        }
        return false;
    }

    /**
     * Submits the OCI backup configuration procedure. OCI media settings come either once from the
     * backup configuration, used for every target, or per target through an OCI media settings id
     * when ociMediaSettings is given. Credentials are chosen per target as in the appliance flows.
     * The OCI credential is required and resolved once, and a decoded proxy credential, when
     * present, is appended to the installer arguments.
     */
    public DatabaseConfigureBackup submitProcedureForOCIConfiguration(String dbCred, String hostCred, String ociCred, String decodedProxyCred,
            BulkConfigureBackupDatabaseDetails requestBody, Connection repConn, String emUser)
            throws Exception {
        List<String> dbTargetNames = new ArrayList<String>();
        List<String> dbTargetTypes = new ArrayList<String>();
        List<String> dbHostCreds = new ArrayList<String>();
        List<String> dbCreds = new ArrayList<String>();
        List<String> dbHostCredGUIDs = new ArrayList<String>();
        List<String> dbCredGUIDs = new ArrayList<String>();
        // Per-target OCI destination lists, one entry per target in target order.
        List<String> ociEndpoints = new ArrayList<String>();
        List<String> containerOCIDs = new ArrayList<String>();
        List<String> ociBuckets = new ArrayList<String>();
        List<String> tempOciBuckets = new ArrayList<String>();
        List<String> isImmutableBuckets = new ArrayList<String>();

        HaBackupConfiguration backupConfiguration = requestBody.getBackupConfiguration();
        // The backup configuration is required even when every OCI detail comes from
        // ociMediaSettings, because the advanced, wallet and module groups are read from it.
        HaRestUtil.validateRequiredParameter("Backup Configuration", backupConfiguration);
        List<OciMediaDetails> ociMediaSettings = requestBody.getOciMediaSettings();

        String singleOciEndpoint = "";
        String singleContainerOCID = "";
        String singleOciBucket = "";
        String singleTempOciBucket = "";
        String singleIsImmutableBucket = "false";
        // Single-settings mode: endpoint, container OCID and bucket are required; the temporary
        // bucket may be null, and the immutable flag becomes "false" when missing.
        if(ociMediaSettings == null) {
            singleOciEndpoint = backupConfiguration.getOciEndpoint();
            HaRestUtil.validateRequiredParameter("OCI Endpoint", singleOciEndpoint);
            singleContainerOCID = backupConfiguration.getContainerOCID();
            HaRestUtil.validateRequiredParameter("OCI Container OCID", singleContainerOCID);
            singleOciBucket = backupConfiguration.getBucket();
            HaRestUtil.validateRequiredParameter("OCI Bucket", singleOciBucket);
            singleTempOciBucket = backupConfiguration.getTempBucket();
            singleIsImmutableBucket = StringUtil.toString(backupConfiguration.getIsImmutableBucket());

            if(singleIsImmutableBucket == null) {
                singleIsImmutableBucket = "false";
            }
        }

        // The OCI credential header is required in both modes.
        HaRestUtil.validateRequiredParameter("OCI Credentials", ociCred);
        Integer size = requestBody.getTargetList().size();
        LOGGER.debug("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Headers passed: "
                + dbCred + "OCI Cred: " + ociCred + "EM User: " + emUser);

        // An empty, non-null ociMediaSettings list builds an empty map, yet the per-target branch
        // below still runs because the list is not null, so no settings id can match.
        Map<String, OciMediaDetails> ociMediaSettingsMap  = new HashMap<>();
        if(ociMediaSettings != null && ociMediaSettings.size() > 0 ) {
            for(OciMediaDetails ociMediaDetails : ociMediaSettings) {
                // Same id rules as the appliance settings: lowercase keys, duplicates rejected
                // without regard to case, and ids over 16 characters rejected.
                if(ociMediaSettingsMap.containsKey(ociMediaDetails.getSettingsId().toLowerCase())) {
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Duplicate indices are not allowed.");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter",HaRestUtil.getMessageForKey("DUPLICATE_INDEX"));
                }
                if (ociMediaDetails.getSettingsId().length() > 16){
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Size of index: " + ociMediaDetails.getSettingsId() + " is greater than the  limit of 16 characters.");
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", MessageFormat.format(HaRestUtil.getMessageForKey("TOO_LONG_INDEX"), ociMediaDetails.getSettingsId()));
                }
                ociMediaSettingsMap.put(ociMediaDetails.getSettingsId().toLowerCase(), ociMediaDetails);
            }
        }

        for (TargetMediaDetails targetMediaDetails : requestBody.getTargetList()) {
            LOGGER.debug(
                    "HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Target Details from request body: Name: "
                            + targetMediaDetails.getTargetName() + " Type: "
                            + targetMediaDetails.getTargetType() + "DB Creds:  "
                            + targetMediaDetails.getDatabaseCreds() + " Host Creds: "
                            + targetMediaDetails.getHostCreds());
            HaRestUtil.validateEMTarget(targetMediaDetails, repConn);
            dbTargetNames.add(targetMediaDetails.getTargetName());
            dbTargetTypes.add(targetMediaDetails.getTargetType());
            // Credential choice per target: target values win over headers, and a host credential
            // that does not resolve stops the request before submission.
            DbTargetAuth.Creds dbTargetCreds = null;
            if (targetMediaDetails.getDatabaseCreds() != null) {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): DB Creds picked up from target list");
                dbTargetCreds = new DbTargetAuth.Creds(targetMediaDetails.getDatabaseCreds(),
                        targetMediaDetails);

            } else {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): DB Creds picked up from headers");
                dbTargetCreds = new DbTargetAuth.Creds(dbCred, targetMediaDetails);
            }
            dbCreds.add(dbTargetCreds.getCredName());
            dbCredGUIDs.add(dbTargetCreds.getCredGuid());

            if (targetMediaDetails.getHostCreds() != null) {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Host Creds picked up from target list");
                dbHostCreds.add(targetMediaDetails.getHostCreds());
                EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(
                        targetMediaDetails.getHostCreds(), emUser, targetMediaDetails.getTargetName(),
                        targetMediaDetails.getTargetType(), "host");
                if (hostCredsRef == null) {
                    throw new NotAuthenticatedException("NotAuthenticated",
                            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
                }
                dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
            } else {
                LOGGER.debug(
                        "HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Host Creds picked up from headers");
                dbHostCreds.add(hostCred);

                EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(hostCred,
                        emUser, targetMediaDetails.getTargetName(),
                        targetMediaDetails.getTargetType(),"host");

                if (hostCredsRef == null) {
                    throw new NotAuthenticatedException("NotAuthenticated",
                            HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
                }
                dbHostCredGUIDs.add(hostCredsRef.getReferenceGuid());
            }

            // Per-target mode: the target's OCI settings id matches without case; an id with no
            // settings entry is rejected with INCORRECT_OCI_MEDIA_SETTINGS_INDEX, naming the id
            // and target.
            if(ociMediaSettings != null) {
                OciMediaDetails ociDetails = ociMediaSettingsMap.get(targetMediaDetails.getOciMediaSettingsId().toLowerCase());
                if(ociDetails==null){
                    LOGGER.error("HaConfigureBackupAPIHandler.submitProcedureForOCIConfiguration(): Oracle Cloud Infrastructure Settings not found for specified index: " + targetMediaDetails.getOciMediaSettingsId());
                    throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", MessageFormat.format(HaRestUtil.getMessageForKey("INCORRECT_OCI_MEDIA_SETTINGS_INDEX"), targetMediaDetails.getOciMediaSettingsId(), targetMediaDetails.getTargetName(), targetMediaDetails.getTargetType()));
                }
                ociEndpoints.add(ociDetails.getOciEndPoint());
                containerOCIDs.add(ociDetails.getCompartmentOCID());
                ociBuckets.add(ociDetails.getOciBucket());
                tempOciBuckets.add(ociDetails.getTempMetadataOCIBucket());
                isImmutableBuckets.add(StringUtil.toString(ociDetails.isIsOCIBucketImmutable()));
            }else{
                // Single-settings mode repeats the values read from the backup configuration for
                // every target.
                ociEndpoints.add(singleOciEndpoint);
                containerOCIDs.add(singleContainerOCID);
                ociBuckets.add(singleOciBucket);
                tempOciBuckets.add(singleTempOciBucket);
                isImmutableBuckets.add(singleIsImmutableBucket);
            }
        }

        // The OCI credential is resolved once for the EM user; its GUID and the raw header text
        // are each repeated for every target.
        EMCredentialReference ociCredRef = HaRestUtil.retrieveCredRefUsingCredsInfo(ociCred, emUser,
                null, null, null);

        if(ociCredRef == null) {
            throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("DATABASE_OCI_CREDS")));
        }
        String ociCredGUID = ociCredRef.getReferenceGuid();

        // No wallet credential is used in this flow, so null goes into its slot.
        String walletCred = null;

        ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);

        // The OCIBackupConfig procedure is used in every case; this method has no validate-only or
        // schedule handling.
        ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration(
                (EMConnection) repConn, factory, "OCIBackupConfig",
                null);

        String procedureName = RecUtils.generateProcedureName("BACKUP_OCI_CONFIG", null, null);
        String displayName = procConfiguration.getProcedure().getDisplayName()
                .getString(EMExecutionContext.getExecutionContext().getLocale());

        HaOCIAdvancedParameters advanced = backupConfiguration.getAdvanced();
        HaWalletParameters walletParameters = backupConfiguration.getWalletParameters();
        HaBackupModuleParameters backupModuleParameters = backupConfiguration.getBackupModuleParameters();

        String proxyHost = advanced != null && advanced.getProxyHost() != null ? advanced.getProxyHost() : null;

        String proxyPort = advanced != null && advanced.getProxyPort() != null
                ? StringUtil.toString(advanced.getProxyPort()) : null;

        // enableArchiving is lowercased text, defaulting to "false"; the archive and retain
        // periods default to empty text.
        String enableArchiving = advanced != null && advanced.isEnableArchiving() != null
                ? StringUtil.toString(advanced.isEnableArchiving()).toLowerCase() : "false";

        String archiveAfterBackup = advanced != null && advanced.getArchiveAfterBackup() != null
                ? advanced.getArchiveAfterBackup() : "";

        String retainAfterRestore = advanced != null && advanced.getRetainAfterRestore() != null
                ? advanced.getRetainAfterRestore() : "";

        // Unlike the appliance flows, a missing wallet location is passed as a Java null, not the
        // text "null".
        String walletLocation = walletParameters != null && walletParameters.getWalletLocation() != null
                ? walletParameters.getWalletLocation() : null;

        String forceUseWalletLoc = walletParameters != null && walletParameters.getForceUseWalletLoc() != null
                ? StringUtil.toString(walletParameters.getForceUseWalletLoc()) : "false";

        String updateCRSEnv = walletParameters != null && walletParameters.getIsUpdateCRSEnv() != null
                ? StringUtil.toString(walletParameters.getIsUpdateCRSEnv()) : "false";

        String backupModuleLocation = backupModuleParameters != null
                && backupModuleParameters.getModuleLocation() != null
                        ? backupModuleParameters.getModuleLocation() : null;

        String forceInstallBackupModule = backupModuleParameters != null
                && backupModuleParameters.getIsForceInstallBackupModule() != null
                        ? StringUtil.toString(backupModuleParameters.getIsForceInstallBackupModule()) : "false";

        String parallelism = advanced != null && advanced.getParallelism() != null
                ? StringUtil.toString(advanced.getParallelism()) : null;

        Boolean forceSerialMode = advanced != null && advanced.getForceSerialExecution() != null
                ? advanced.getForceSerialExecution().booleanValue() : false;

        Boolean skipConfiguredDBs = advanced != null && advanced.getSkipConfiguredDbs() != null
                ? advanced.getSkipConfiguredDbs().booleanValue() : false;

        // The installer arguments are joined into one space-separated string; proxy options may be
        // appended to it below.
        String installerArgs = advanced != null && advanced.getInstallerArgs() != null
                ? LangUtil.concatDelim(" ", true, advanced.getInstallerArgs()) : "";
        LOGGER.debug("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Installer Args before updating: " +  installerArgs);
        // Proxy credentials are added only when a decoded value is supplied; proxy host and port
        // come separately from the advanced parameters.
        if(!LangUtil.isEmpty(decodedProxyCred)){
            LOGGER.debug("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Adding proxy details");
            // The decoded proxy credential is split on the first ":" into ID and password, so the
            // password may contain ":". A value without ":" adds nothing.
            String[] proxyDetails = decodedProxyCred.split(":", 2);
            String proxyId = "";
            String proxyPassword = "";
            if(proxyDetails.length > 1) {
                proxyId = proxyDetails[0];
                proxyPassword = proxyDetails[1];
                 installerArgs += " -proxyId "+proxyId;
                 installerArgs += " -proxyPass "+proxyPassword;
            }
        }
        // Host and port must be given together or not at all: a host with no port, or a port with
        // no host, is rejected, while neither or both passes.
        if( (!LangUtil.isEmpty(proxyHost) && LangUtil.isEmpty(proxyPort)) || (LangUtil.isEmpty(proxyHost) && !LangUtil.isEmpty(proxyPort)) ) {
            LOGGER.error("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Proxy Host and proxy Port both must be provided.");
            throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", "Proxy Host and proxy Port both must be provided.");
        }
        // the proxy password is masked before logging
        LOGGER.debug("HaConfigureAPIHandler.submitProcedureForOCIConfiguration(): Installer Args after updating: " +  installerArgs.replaceAll("-proxyPass \\S+", "-proxyPass ****"));
        // Positional call: the per-target lists and the nCopies lists each hold one entry per
        // target, while installerArgs, serial mode and the skip flag apply to the whole job.
        ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitProcedureForOCIConfiguration(
                procConfiguration, displayName, procedureName,
                dbTargetNames, dbTargetTypes, dbHostCreds, dbCreds, dbHostCredGUIDs,
                dbCredGUIDs, Collections.nCopies(size,ociCredGUID), Collections.nCopies(size,ociCred),
                ociEndpoints, containerOCIDs, ociBuckets,
                tempOciBuckets, isImmutableBuckets, Collections.nCopies(size,proxyHost),
                Collections.nCopies(size,proxyPort), Collections.nCopies(size,enableArchiving),Collections.nCopies(size,archiveAfterBackup),
                Collections.nCopies(size,retainAfterRestore), Collections.nCopies(size,walletLocation), Collections.nCopies(size,forceUseWalletLoc),
                Collections.nCopies(size,updateCRSEnv), Collections.nCopies(size,backupModuleLocation),
                Collections.nCopies(size,forceInstallBackupModule),
                Collections.nCopies(size,parallelism), installerArgs, forceSerialMode,
                "5", skipConfiguredDBs,
                walletCred, Boolean.valueOf(forceInstallBackupModule),
                null, factory);

        DatabaseConfigureBackup response = null;
        if (execInfo != null) {
            response = new DatabaseConfigureBackup(execInfo.getName(), emUser, execInfo.getGUID(),
                    execInfo.getProcedureGUID());
        }

        return response;
    }

    /**
     * Dispatches each entry of the non-default RMAN map to the parser for its key. Every value of
     * a key is parsed in list order, so where a parser sets a single field the last value wins,
     * while device-specific parsers set a field per device. Keys matching no constant reach the
     * default case and are skipped; a parser that throws aborts the rest of the walk.
     */
    private void parseRMANParameterValues(Map<String, List<String>> rmanParameterMap,
            BackupSettings backupSettings) throws Exception {
       for(Map.Entry<String, List<String>> entry : rmanParameterMap.entrySet()) {
           LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Map entry: " + entry.getKey() + " Map Value: " + entry.getValue());
           switch(entry.getKey()) {
               // Several channel values may arrive, one per configured channel; each is stored
               // under the device types it names.
               case channelPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN channel value: " + value);
                       parseRMANChannelValue(value, backupSettings);
                   }
                   break;
               // Device-type entries carry both parallelism and backup type for a device.
               case deviceTypePrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN Device type value: " + value);
                       parseBackupTypeAndParallelism(value, backupSettings);
                   }
                   break;
               case backupOptimizationPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN backup optimization value: " + value);
                       parseRMANBackupOptimization(value, backupSettings);
                   }
                   break;
               case controlFileAutoBackupPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN controlfile autobackup value: " + value);
                       parseRMANControlFileAutoBackup(value, backupSettings);
                   }
                   break;
               case encryptionPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN encryption for database value: " + value);
                       parseRMANEncryption(value, backupSettings);
                   }
                   break;
               case retentionPolicyPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN retention policy value: " + value);
                       parseRetentionPolicy(value, backupSettings);
                   }
                   break;
               case snapshotControlfilePrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN snapshot controlfile value: " + value);
                       parseSnapshotControlFile(value, backupSettings);
                   }
                   break;
               case defaultDeviceTypePrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN default device type value: " + value);
                       parseDefaultDeviceType(value, backupSettings);
                   }
                   break;
               case rmanOutputPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN output value: " + value);
                       parseRMANOutputToKeep(value, backupSettings);
                   }
                   break;
               case compressionAlgorithmPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN compression algorithm value: " + value);
                       parseCompression(value, backupSettings);
                   }
                   break;
               case archivelogCopiesPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN archivelog backup copies for device type value: " + value);
                       parseRMANArchivelogBackupCopies(value, backupSettings);
                   }
                   break;
               case datafileCopiesPrefix:
                   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN datafile backup copies for device type value: " + value);
                       parseRMANDatafileBackupCopies(value, backupSettings);
                   }
                   break;
               case encryptionAlgorithmPrefix:
            	   for(String value : entry.getValue()) {
                       LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN encryption algorithm value: " + value);
                       parseEncryptionAlgorithm(value, backupSettings);
                   }
            	   break;
               case archiveLogDeletionPrefix:
            	   for(String value : entry.getValue()) {
            		   LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN archivelog deletion policy value: " + value);
            		   parseArchiveLogDeletionPolicy(value, backupSettings);
                   }
            	   break;
               case controlFileAutobackupFormatPrefix:
            	   for(String value : entry.getValue()) {
            		   LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN controlfile autobackup format for device type value: " + value);
            		   parseRMANControlFileAutoBackupFormat(value, backupSettings);
                   }
            	   break;
               case maxsetSizePrefix:
            	   for(String value : entry.getValue()) {
            		   LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANParameterValues: Parsing RMAN maxsetsize value: " + value);
            		   parseMaxSetSize(value, backupSettings);
                   }
            	   break;
               // Unrecognised keys leave the settings unchanged.
               default:
                   break;
           }
        }
    }


    /**
     * Removes every space: a value of 10 G is stored as 10G.
     */
    public void parseMaxSetSize(String value, BackupSettings backupSettings) throws Exception{

    	value = value.replaceAll(" ", "");
    	backupSettings.setMaxSetSize(value);
    }

    /**
     * Sets the archive log deletion policy from text such as TO APPLIED ON ALL STANDBY. After
     * quotes are removed, the checks run in order, applied on, none, shipped to, backed up, and
     * the first substring found decides the type. Text matching none of them still stores a new,
     * unset policy object.
     */
    public void parseArchiveLogDeletionPolicy(String value, BackupSettings backupSettings) throws Exception {
    	value = value.replaceAll("'", "");
    	LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: Value: " + value);
    	String appliedOnPrefix = "APPLIED ON ";
        String nonePrefix = "NONE";
        String shippedToPrefix = "SHIPPED TO ";
        String backedUpPrefix = "BACKED UP ";
       ArchiveLogDeletionPolicy archiveLogDeletionPolicy = new ArchiveLogDeletionPolicy();
       // With APPLIED ON and SHIPPED TO, the word ALL anywhere in the value marks the policy as
       // covering all standbys; TO APPLIED ON STANDBY gives false.
       if(value.contains(appliedOnPrefix)) {
    	   LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: applied on Value: " + value);
         archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.APPLIED_ON_STANDBY);
         if(value.contains("ALL")) {
        	 archiveLogDeletionPolicy.setIsAll(true);
         }else {
        	 archiveLogDeletionPolicy.setIsAll(false);
         }
       }else if(value.contains(nonePrefix)) {
    	   LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: none Value: " + value);
    	   archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.NONE);

       }else if(value.contains(shippedToPrefix)) {
    	   LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: shipped to Value: " + value);
    	   archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.SHIPPED_TO_STANDBY);
    	   if(value.contains("ALL")) {
          	 archiveLogDeletionPolicy.setIsAll(true);
           }else {
          	 archiveLogDeletionPolicy.setIsAll(false);
           }
       }else if(value.contains(backedUpPrefix)) {
    	   LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: backed up Value: " + value);
    	   archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicy.ArchiveLogDeletionPolicyType.BACKED_UP_TO_DEVICE);
    	   // Fixed word positions: TO BACKED UP 2 TIMES TO DISK splits into [TO, BACKED, UP, 2,
    	   // TIMES, TO, DISK], giving a minimum backup count of 2 and device type DISK.
    	   String[] words = value.split(" ");
    	   archiveLogDeletionPolicy.setMinBackupCount(Integer.valueOf(words[3]));
    	   archiveLogDeletionPolicy.setDeviceType(words[6]);
       }
       backupSettings.setArchiveLogDeletionPolicy(archiveLogDeletionPolicy);
       LOGGER.debug("HaConfigureBackupAPIHandler.parseArchiveLogDeletionPolicy: completed Value: " + value);
    }

    /**
     * A channel value must contain DEVICE TYPE followed by a space, or it is rejected. The whole
     * raw value, quotes included, is stored as the channel of each device type whose value appears
     * in it, so a value naming two device types sets both.
     */
    public void parseRMANChannelValue(String value, BackupSettings backupSettings)
            throws Exception {
            if (!value.contains(deviceTypePrefix + " ")) {
                throw new Exception("Invalid channel value found from RMAN");
            }
            for (DeviceType deviceType : DeviceType.values()) {
                if (value.contains(deviceType.getValue())) {
                    LOGGER.debug("HaConfigureBackupAPIHandler.parseRMANChannelValue: channelValue: " + value + " device type Value: " + deviceType.getValue());
                    backupSettings.setFieldForDevice(deviceType, "channel", value);
                }
            }

    }

    /**
     * Quotes are stripped and the value split on spaces: DISK TO 2 gives the device from the first
     * word, mapped by DeviceType.fromInternalValue, and 2 copies from the third word.
     */
    public void parseRMANArchivelogBackupCopies(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException, NoSuchFieldException,
            IllegalArgumentException, IllegalAccessException{
    	value = value.replaceAll("'", "");
    	String[] words  = value.split(" ");
            backupSettings.setFieldForDevice(DeviceType.fromInternalValue(words[0]), "archiveLogBackupCopies",Integer.valueOf(words[2]));
    }

    /**
     * Same layout as the archive log copies parser, writing datafileBackupCopies instead.
     */
    public void parseRMANDatafileBackupCopies(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException, NoSuchFieldException,
            IllegalArgumentException, IllegalAccessException{
    	value = value.replaceAll("'", "");
    	String[] words  = value.split(" ");
    	backupSettings.setFieldForDevice(DeviceType.fromInternalValue(words[0]), "datafileBackupCopies",Integer.valueOf(words[2]));
    }


    /**
     * Quotes are removed and the rest is passed to HaParameterState.fromInternalValue; the second
     * argument labels the parameter for that call.
     */
    public void parseRMANBackupOptimization(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        HaParameterState backupOptimization = HaParameterState.fromInternalValue(value, "BACKUP OPTIMIZATION");
        backupSettings.setBackupOptimization(backupOptimization);
    }

    /**
     * Same handling as backup optimization, labelled CONTROLFILE AUTO BACKUP.
     */
    public void parseRMANControlFileAutoBackup(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        HaParameterState controlFileAutoBackup = HaParameterState.fromInternalValue(value, "CONTROLFILE AUTO BACKUP");
        backupSettings.setControlFileAutoBackup(controlFileAutoBackup);
    }

    /**
     * For each device type named in the value, the format is the text after "<device> TO ": DISK
     * TO %F stores %F for DISK.
     */
    public void parseRMANControlFileAutoBackupFormat(String value, BackupSettings backupSettings)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
    	 value = value.replaceAll("'", "");
    	 for(DeviceType deviceType : DeviceType.values()) {
    		 if (value.contains(deviceType.getValue()))  {
    			 String prefix = deviceType.getValue() + " TO ";
    			 String autoBackupFormat = value.substring(value.indexOf(prefix) + prefix.length());
    			 backupSettings.setFieldForDevice(deviceType, "controlFileAutoBackupFormat", autoBackupFormat);
    		 }
    	 }
    }

    public void parseRMANEncryption(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        HaParameterState encryptionEnabled = HaParameterState.fromInternalValue(value, "ENCRYPTION");
        backupSettings.setEncryption(encryptionEnabled);

    }

    /**
     * Handles three forms after quote removal: exactly TO NONE, REDUNDANCY n and RECOVERY WINDOW
     * OF n. TO REDUNDANCY 3 stores a REDUNDANCY policy with 3 as the third constructor argument;
     * TO RECOVERY WINDOW OF 7 DAYS stores RECOVERY_WINDOW with 7 as the second. Any other text
     * leaves the current policy untouched.
     */
    public void parseRetentionPolicy(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        String redundancyPrefix = "REDUNDANCY ";
        String recoveryWindowPrefix = "RECOVERY WINDOW OF ";
        if(value.equals("TO NONE")) {
            backupSettings.setRetentionPolicy(new RetentionPolicy(RetentionPolicy.RetentionPolicyType.NONE, null, null));
        }else if (value.contains(redundancyPrefix)) {
            // The text after the prefix is cut out and its first word parsed as the number.
            Integer indexOf = value.indexOf(redundancyPrefix);
            indexOf = indexOf + redundancyPrefix.length();
            value = value.substring(indexOf);
            String[] words = value.split(" ");
            backupSettings.setRetentionPolicy(new RetentionPolicy(RetentionPolicy.RetentionPolicyType.REDUNDANCY, null, Integer.valueOf(words[0])));
        } else if(value.contains(recoveryWindowPrefix))  {
            Integer indexOf = value.indexOf(recoveryWindowPrefix);
            indexOf = indexOf + recoveryWindowPrefix.length();
            value = value.substring(indexOf);
            String[] words = value.split(" ");
            backupSettings.setRetentionPolicy(new RetentionPolicy(RetentionPolicy.RetentionPolicyType.RECOVERY_WINDOW, Integer.valueOf(words[0]), null));
        }
    }

    public void parseSnapshotControlFile(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        // Stores the second word: TO /u01/snapcf.f gives /u01/snapcf.f.
        String[] words = value.split(" ");
        backupSettings.setSnapshotControlFileLoc(words[1]);
    }

    public void parseDefaultDeviceType(String value, BackupSettings backupSettings)
            throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        // The whole unquoted value, not one word of it, goes to DeviceType.fromInternalValue.
        DeviceType deviceType = DeviceType.fromInternalValue(value);
        backupSettings.setDefaultDeviceType(deviceType);
    }

    public void parseRMANOutputToKeep(String value, BackupSettings backupSettings)
            throws Exception {
        // The value must contain TO KEEP FOR; the fourth word is the day count, so TO KEEP FOR 7
        // DAYS stores 7.
        if (!value.contains("TO KEEP FOR ")) {
            throw new Exception("Invalid value found for parameter " + rmanOutputPrefix + " TO KEEP");
        }
        String[] words = value.split(" ");
        backupSettings.setKeepRMANOutputInDays(Integer.valueOf(words[3]));
    }

    public void parseEncryptionAlgorithm(String value, BackupSettings backupSettings)
            throws Exception {
        value = value.replaceAll("'", "");
        // After quote removal the value must equal an EncryptionAlgorithm constant name exactly,
        // case included; otherwise Enum.valueOf throws IllegalArgumentException, which propagates
        // to the caller.
        EncryptionAlgorithm encryptionAlgorithm = EncryptionAlgorithm.valueOf(value);
        backupSettings.setEncryptionAlgorithm(encryptionAlgorithm);
    }

    /**
     * Splits compression text into algorithm, release and load optimization, writing into the
     * compression object the settings already hold. After quote removal, BASIC AS OF RELEASE
     * DEFAULT OPTIMIZE FOR LOAD TRUE gives algorithm BASIC, release DEFAULT and optimize-for-load
     * true. Errors are logged, then rethrown.
     */
    public void parseCompression(String value, BackupSettings backupSettings) {
        value = value.replaceAll("'", "");
        try {
            backupSettings.getCompression().setAlgorithm((value.split(" ")[0]).toUpperCase());

            String releasePrefix = "AS OF RELEASE ";
            String optimizeForLoadPrefix = "OPTIMIZE FOR LOAD ";
            String release = value.substring(value.indexOf(releasePrefix) + releasePrefix.length()).split(" ")[0];
            String optimizeForLoad = value
                    .substring(value.indexOf(optimizeForLoadPrefix) + optimizeForLoadPrefix.length())
                    .split(" ")[0];
            // Boolean.valueOf ignores case, so TRUE and true both give true and any other word
            // gives false.
            backupSettings.getCompression().setOptimizeForLoad(Boolean.valueOf(optimizeForLoad));
            backupSettings.getCompression().setRelease(release);
        } catch (Exception e) {
            LOGGER.error("parseCompression error: ", e);
            throw e;
        }
    }

    /**
     * Reads parallelism and backup type for each device type named in the value; both PARALLELISM
     * and BACKUP TYPE TO must appear or an exception is thrown. Trace: DISK PARALLELISM 4 BACKUP
     * TYPE TO BACKUPSET gives parallelism 4 for DISK and a backup type from BACKUPSET. When the
     * first two words after BACKUP TYPE TO equal the COMPRESSED_BACKUPSET value, that constant is
     * used; otherwise the first word goes through fromInternalValue.
     */
    public void parseBackupTypeAndParallelism(String value, BackupSettings backupSettings)
            throws Exception, oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        value = value.replaceAll("'", "");
        String parallelismPrefix = "PARALLELISM ";
        String backupTypePrefix = "BACKUP TYPE TO ";
        for (DeviceType deviceType : DeviceType.values()) {
            if (value.contains(deviceType.getValue())) {
                if (!value.contains(parallelismPrefix)) {
                    throw new Exception("Invalid value found for parameter Parallelism");
                }
                if (!value.contains(backupTypePrefix)) {
                    throw new Exception("Invalid value found for parameter Backup type");
                }

                // Each substring runs to the end of the value, so only its first word is used:
                // here parallelism becomes 4 from "4 BACKUP TYPE TO ...".
                String parallelism = value.substring(value.indexOf(parallelismPrefix) + parallelismPrefix.length());
                String backupTypeString = value.substring(value.indexOf(backupTypePrefix) + backupTypePrefix.length());

                backupSettings.setFieldForDevice(deviceType, "parallelism",
                        Integer.valueOf(parallelism.split(" ")[0]));

                String[] backupType = backupTypeString.split(" ");
                if (backupType.length > 1)
                    LOGGER.debug("HaConfigureBackupAPIHandler.parseBackupTypeAndParallelism(): Backup type: " + backupType[0] + " " +backupType[1] + " " + DeviceSettings.BackupType.COMPRESSED_BACKUPSET.getValue());
                if (backupType.length > 1 && DeviceSettings.BackupType.COMPRESSED_BACKUPSET.getValue().equals((backupType[0] + " " +backupType[1]))) {
                    backupSettings.setFieldForDevice(deviceType, "backupType",
                            DeviceSettings.BackupType.COMPRESSED_BACKUPSET);
                } else {
                    backupSettings.setFieldForDevice(deviceType, "backupType",
                        DeviceSettings.BackupType.fromInternalValue(backupType[0]));
                }

            }
        }
    }

    /**
     * Reports where the backup wallet is or would be, whether it exists and is auto-login, and
     * whether the environment suits a wallet-root layout. It reads four repository properties,
     * finds obase on the host, lets RASbtWalletManager compute the current sqlnet and wallet-root
     * state, then derives the location and flags. For destination media type oci, compared without
     * case, every wallet-root flag ends up false.
     */
    public BackupWalletMetadata handleBackupWalletMetadataAPI(TargetDetails targetDetails, String destinationMediaType,
            Connection targetConn, EMCredentialReference dbCredsRef,
            EMCredentialReference hostCredsRef, Connection repConn, String tnsAdmin, ServletContext context)
            throws Exception {
        try {
            String hostName = HaConfigureBackupUtil.getTargetHostName(repConn,
                    targetDetails.getTargetName(), targetDetails.getTargetType());
            List<String> targetNames = new ArrayList<>();
            targetNames.add(targetDetails.getTargetName());
            List<String> targetTypes = new ArrayList<>();
            targetTypes.add(targetDetails.getTargetType());
            List<List<String>> dbProps = RecUtils.getDBProps(repConn, targetNames, targetTypes);
            if (LangUtil.isEmpty(dbProps)) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.handleBackupWalletMetadataAPI(): Could not fetch the target properties for target "
                                + targetDetails.getTargetName() + ":" + targetDetails.getTargetType());
                throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }
            // Property order from getDBProps: 0 ohome, 1 database name, 2 SID, 3 host; all four
            // are required below.
            String ohome = dbProps.get(0).get(0);
            String dbName = dbProps.get(1).get(0);
            String dbSid = dbProps.get(2).get(0);
            String host = dbProps.get(3).get(0);

            if (ohome == null || dbName == null || dbSid == null || host == null) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.handleBackupWalletMetadataAPI(): Could not fetch the target properties for target "
                                + targetDetails.getTargetName() + ":"
                                + targetDetails.getTargetType() + "\n Oracle Home: " + ohome
                                + "\n DB Name: " + dbName + "\n DB SID: " + dbSid + "\n Host Name: "
                                + host);
                throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }

            String obase = RecUtils.getOracleBase(repConn, host, hostCredsRef,
                    DBVerifyRemoteOp.getOMSPerlPath(context,null), ohome);

            // The setters must run before compute, which works from these values.
            RASbtWalletManager hAWalletManager = new RASbtWalletManager(targetDetails.getTargetName(),
                    targetDetails.getTargetType(), targetConn, dbCredsRef, hostCredsRef,
                    repConn, context);
            hAWalletManager.setOhome(ohome);
            hAWalletManager.setDbName(dbName);
            hAWalletManager.setHost(host);
            hAWalletManager.setObase(obase);
            hAWalletManager.compute();
            Boolean isSQLNetExisting = hAWalletManager.isIsSqlnetExisting();
            // A non-empty existing sqlnet wallet location means the backup wallet is already
            // configured in sqlnet.
            Boolean isBackupWalletLocConfiguredInSQLNet = !LangUtil.isEmpty(hAWalletManager.getExistingSqlnetWalletLocation());
            Boolean isWalletRootSet  = !LangUtil.isEmpty(hAWalletManager.getExistingWalletRoot()) && !destinationMediaType.equalsIgnoreCase("oci");
            boolean isExistingWalletRootAsmBased = hAWalletManager.isExistingWalletRootAsmBased() && !destinationMediaType.equalsIgnoreCase("oci");
            boolean isExistingWalletRootExascaleBased = hAWalletManager.isExistingWalletRootExascaleBased() && !destinationMediaType.equalsIgnoreCase("oci");


            // With a wallet root set that is neither ASM-based nor Exascale-based per the manager,
            // the location is the root plus /server_seps, so /u01/wr becomes /u01/wr/server_seps.
            // Otherwise the sqlnet location is used, which may be empty.
            String backupWalletLocation = isWalletRootSet && !isExistingWalletRootAsmBased && !isExistingWalletRootExascaleBased ? hAWalletManager.getExistingWalletRoot()+"/server_seps"
                    : hAWalletManager.getExistingSqlnetWalletLocation();
            boolean isROOH = hAWalletManager.isIsROOH();
		    boolean isCrsManaged = hAWalletManager.isCrsManaged();
		    String oraBaseHome = hAWalletManager.getOraBaseHome();

		    String slash = hAWalletManager.slash();

		    // The recommended location text for the appliance case is computed from oraBaseHome
		    // and whether the database is CRS-managed.
		    String recommendedBackupWalletLocationForRA = RecUtils.getRecommendedWalletLocationDisplayText(repConn, host, oraBaseHome, "RA", isCrsManaged);

		    // Fallback used only when no location was found above: the default is computed from
		    // obase when isROOH is true and from ohome otherwise, for the given media type.
		    String defaultBackupWalletLocation = RecUtils.getWalletLocation(repConn, hostName,  isROOH ? obase : ohome, DBVerifyRemoteOp.getOMSPerlPath(context, null), destinationMediaType);
		    backupWalletLocation = LangUtil.isEmpty(backupWalletLocation) ? defaultBackupWalletLocation : backupWalletLocation;

		    Boolean isBackupWalletExisting = false;
		    Boolean isAutoLoginWallet = false;
		    String walletLocation = backupWalletLocation;
		    // Placeholders in the location are resolved against the SID, database name, ohome and
		    // obase, so the file checks use a real path.
		    walletLocation = RecUtils.getAbsoluteWalletLocation(walletLocation, dbSid, dbName, ohome,  obase);

		    // A readable cwallet.sso means a wallet exists. If ewallet.p12 is readable too, the
		    // wallet is reported as not auto-login; with only cwallet.sso it is auto-login.
		    // Without cwallet.sso both flags are false, even if ewallet.p12 exists.
		    if(HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, walletLocation+"/cwallet.sso", "r")){
		    	isBackupWalletExisting = true;
		        if(HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, walletLocation+"/ewallet.p12", "r")){
		             isAutoLoginWallet = false;
		        }
		        else{
		             isAutoLoginWallet = true;
		        }
		    }
		    else{
		               isBackupWalletExisting = false;
		               isAutoLoginWallet = false;
		     }

		    String encryptionWalletLocation = hAWalletManager.getSqlnetEncryptionWalletLocation();

		    // Null becomes empty text so the endsWith and substring calls below can run.
		    if(LangUtil.isEmpty(encryptionWalletLocation) ) {encryptionWalletLocation = "";}

		    // Friendly when a wallet root is already set. Otherwise getIsDb1917OrGreater must be
		    // true and either no sqlnet file exists, or all hold: the backup location is not
		    // configured in sqlnet or ends in server_seps; the encryption location is empty or
		    // ends in tde; and, when both are set, they share a parent, as /w/server_seps and
		    // /w/tde share /w/.
		    boolean isWalletRootFriendlyEnv = isWalletRootSet ||

		    			( hAWalletManager.getIsDb1917OrGreater() &&
		    			( !isSQLNetExisting  ||
		    			  ( (!isBackupWalletLocConfiguredInSQLNet || walletLocation.endsWith("server_seps")) && (LangUtil.isEmpty(encryptionWalletLocation) || encryptionWalletLocation.endsWith("tde") )  &&
		    			        (!isBackupWalletLocConfiguredInSQLNet || LangUtil.isEmpty(encryptionWalletLocation) || (walletLocation.substring(0,walletLocation.lastIndexOf("server_seps")).equals(encryptionWalletLocation.substring(0,encryptionWalletLocation.lastIndexOf("tde")))))
		    			  )
		    			)
		    	     );
		    // Applied after the main test: the oci media type, and an ASM-based or Exascale-based
		    // wallet root, each turn the flag off.
		    isWalletRootFriendlyEnv = isWalletRootFriendlyEnv && !destinationMediaType.equalsIgnoreCase("oci");
		    isWalletRootFriendlyEnv = isWalletRootFriendlyEnv && !isExistingWalletRootAsmBased && !isExistingWalletRootExascaleBased;

		    // The value shown is the existing root when set; otherwise the part of the location
		    // before server_seps, /w/ for /w/server_seps; otherwise the part of the encryption
		    // location before tde; otherwise empty. A non-friendly environment shows empty text.
		    String walletRootValueToShow = isWalletRootFriendlyEnv ? isWalletRootSet ? hAWalletManager.getExistingWalletRoot() : ( walletLocation.endsWith("server_seps") ? walletLocation.substring(0,walletLocation.lastIndexOf("server_seps")) : (encryptionWalletLocation.endsWith("tde")) ? encryptionWalletLocation.substring(0, encryptionWalletLocation.lastIndexOf("tde")) : "") : "";
		    BackupWalletMetadata backupWalletMetadata = new BackupWalletMetadata();
		    backupWalletMetadata.setTargetGuid(targetDetails.getTargetGuid());
            backupWalletMetadata.setTargetName(targetDetails.getTargetName());
            backupWalletMetadata.setTargetType(targetDetails.getTargetType());
            backupWalletMetadata.setBackupWalletLocation(backupWalletLocation);
            backupWalletMetadata.setIsBackupWalletLocConfiguredInSQLNet(isBackupWalletLocConfiguredInSQLNet);
            backupWalletMetadata.setRecommendedBackupWalletLocation(recommendedBackupWalletLocationForRA);
            // Fixed value: the wallet is created with mkstore.
            backupWalletMetadata.setBackupWalletCreationUtility("mkstore");
            backupWalletMetadata.setIsSQLNetExisting(isSQLNetExisting);
            backupWalletMetadata.setIsWalletRootFriendlyEnv(isWalletRootFriendlyEnv);
            backupWalletMetadata.setExistingWalletRoot(walletRootValueToShow);
            backupWalletMetadata.setIsExistingWalletRootAsmBased(isExistingWalletRootAsmBased);
            backupWalletMetadata.setIsExistingWalletRootExascaleBased(isExistingWalletRootExascaleBased);
            // The default wallet root starts as $ORACLE_BASE/admin/$ORACLE_UNQNAME/wallet, joined
            // with the manager's separator, and is then resolved like any wallet location.
            backupWalletMetadata.setDefaultWalletRoot(RecUtils.getAbsoluteWalletLocation("$ORACLE_BASE" + slash + "admin"
            + slash + "$ORACLE_UNQNAME" + slash + "wallet", dbSid, dbName, ohome, obase));
            backupWalletMetadata.setIsBackupWalletExisting(isBackupWalletExisting);
            backupWalletMetadata.setIsAutoLoginWallet(isAutoLoginWallet);
            backupWalletMetadata.setIsROOH(isROOH);
            backupWalletMetadata.setOracleHome(ohome);
            backupWalletMetadata.setOracleBase(obase);

            backupWalletMetadata.setLinks(new HaSelfLinks(MessageFormat.format(getBackupWalletMetadataLink,
                    targetDetails.getTargetGuid())));
            return backupWalletMetadata;

        }
        catch(Throwable ex) {
            // Catches Throwable and rethrows it; this compiles against throws Exception because
            // precise rethrow narrows it to what the try body can throw.
            LOGGER.error("HaConfigureBackupAPIHandler.handleBackupWalletMetadataAPI(): Exception raised -> ",ex);
            throw(ex);
        }
    }

    /**
     * Submits the ClearBackupConfig procedure for one target. When the target's appliance map
     * holds a recovery catalog GUID, the catalog's EM user, the unique names of the target and of
     * the appliance database, and redo setting false are passed; otherwise these stay empty and
     * redo setting is keep. The response carries the caller's emuser, while the local emUser read
     * from the map goes to the procedure.
     */
    public DatabaseConfigureBackup handleDeleteBackupSettigsAPI(DbTargetAuth.Creds dbTargetCreds,
         TargetDetails targetDetails, EMCredentialReference hostCredsRef, EMConnection repConn, String emuser, ServletContext context) throws Exception {

    	 DatabaseConfigureBackup response = null;
    	 EMConnection targetConn = null;
    	 final String NULL = "NULL";
         try {
             // The database credential reference comes from the already resolved credentials; no
             // target connection is opened in this method.
             EMCredentialReference dbCredsRef = dbTargetCreds.getDbCredsRef();

             Map<String, Object> map = RecUtils.getRecoveryApplianceForDB(targetDetails.getTargetGuid());
             String  emUser = "";
             String rcvcatGuid = (String) map.get("rcvcat_guid");
             String dbUniqueName = "";
             String amDBUniqueName = "";
             // Default redo setting, changed to false only for targets with a recovery catalog.
             String doSendRedo = "keep";
             if(!(LangUtil.isEmpty(rcvcatGuid))) {
		        emUser = (String) map.get("em_user");
		        String raDBTgtName = (String) map.get("radb_target_name");
		        String raDBTgtType = (String) map.get("radb_target_type");
		        dbUniqueName = RecUtils.getTargetDbName(repConn, targetDetails.getTargetName(), targetDetails.getTargetType());
		        amDBUniqueName = RecUtils.getTargetDbName(repConn, raDBTgtName, raDBTgtType);
		        doSendRedo = "false";
             }

             // The target's stored configuration type is passed to the clear procedure unchanged.
             String setConfiguration = RecUtils.getRaConfigConfigTypeProp(repConn, targetDetails.getTargetGuid());

             String CLEAR_BACKUP_CONFIG_PROCEDURE_NAME = "ClearBackupConfig";
             ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
             ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration(repConn, factory, CLEAR_BACKUP_CONFIG_PROCEDURE_NAME, null);
             String procedureName = RecUtils.generateProcedureName("CLEAR_BACKUP_CONFIG", null, null);

             ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitProcedureForClearConfiguration(procConfiguration, procedureName, targetDetails.getTargetName(), targetDetails.getTargetType(),
                 targetDetails.getTargetGuid(), hostCredsRef, dbCredsRef, dbUniqueName, amDBUniqueName, doSendRedo, rcvcatGuid, emUser,
                 setConfiguration, factory);

                 if (execInfo != null) {
            	    response = new DatabaseConfigureBackup(execInfo.getName(), emuser, execInfo.getGUID(),
            	            execInfo.getProcedureGUID());
                    // Logged at warn level with the execution name.
                    LOGGER.warn("HaConfigureBackupAPIHandler.handleDeleteBackupSettigsAPI: execInfo.getName:" + execInfo.getName());
                 }

                 return response;
         }
         catch (Exception e) {
             LOGGER.error("HaConfigureBackupAPIHandler.handleDeleteBackupSettigsAPI: Exception raised -> ", e);
             throw e;
         }
         finally {
             if (targetConn != null) {
                 targetConn.close();
             }
         }
    }

    /**
     * Checks whether a wallet location can hold a backup wallet. Only destination OCI, matched
     * exactly with case, and auto-login wallets are supported; other choices return false with a
     * reason message instead of throwing. An existing directory passes only if cwallet.sso in it
     * is readable; a missing directory passes if its deepest existing ancestor is both writable
     * and executable.
     */
    public DatabaseValidateBackupWallet handleValidateBackupWalletAPI(TargetDetails targetDetails,
            EMCredentialReference hostCredsRef, String walletCreds, Connection repConn,
            ValidateBackupWalletDetails validateBackupWalletDetails,ServletContext context) throws Exception {

        try {

            // Every branch below sets both the result and the comment before the response is
            // built.
            boolean validationSuccessful = false;
            String validationComment = HaRestUtil.getMessageForKey("VALIDATION_SUCCESSFUL");
            String walletLocation = validateBackupWalletDetails.getBackupWalletLocationSpecified();

            List<String> targetNames = new ArrayList<>();
            targetNames.add(targetDetails.getTargetName());
            List<String> targetTypes = new ArrayList<>();
            targetTypes.add(targetDetails.getTargetType());
            List<List<String>> dbProps = RecUtils.getDBProps(repConn, targetNames, targetTypes);
            if (LangUtil.isEmpty(dbProps)) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target "
                                + targetDetails.getTargetName() + ":" + targetDetails.getTargetType());
                throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }
            String ohome = dbProps.get(0).get(0);
            String dbName = dbProps.get(1).get(0);
            String dbSid = dbProps.get(2).get(0);
            String host = dbProps.get(3).get(0);

            if (ohome == null || dbName == null || dbSid == null || host == null) {
                LOGGER.error(
                        "HaConfigureBackupAPIHandler.getBackupSettingsForTarget(): Could not fetch the target properties for target "
                                + targetDetails.getTargetName() + ":"
                                + targetDetails.getTargetType() + "\n Oracle Home: " + ohome
                                + "\n DB Name: " + dbName + "\n DB SID: " + dbSid + "\n Host Name: "
                                + host);
                throw new Exception(HaRestUtil.getMessageForKey("TARGET_PROPERTIES_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }

            String obase = RecUtils.getOracleBase(repConn, host, hostCredsRef,
                    DBVerifyRemoteOp.getOMSPerlPath(context,null), ohome);

            // The given location is made absolute before any check, using SID, database name,
            // ohome and obase.
            walletLocation = RecUtils.getAbsoluteWalletLocation(walletLocation, dbSid, dbName, ohome, obase);

            if ( validateBackupWalletDetails.getDestinationMediaSpecified().equals("OCI")) {

                if(validateBackupWalletDetails.getIsAutoLoginSpecified()){
                    // Existing directory: the result depends only on whether cwallet.sso in it is
                    // readable, reported with AUTOLOGIN_WALLET_NOT_PRESENT when it is not.
                    if(HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, walletLocation, "d")){
                        if(HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, walletLocation+"/cwallet.sso", "r")){
                            validationSuccessful = true;
                            validationComment = HaRestUtil.getMessageForKey("VALIDATION_SUCCESSFUL");
                        }
                        else
                        {
                            validationSuccessful = false;
                            validationComment = HaRestUtil.getMessageForKey("AUTOLOGIN_WALLET_NOT_PRESENT");
                        }
                    }
                    else {
                        // walk up to the nearest existing parent directory
                        String location = walletLocation;
                        // Walks up one path segment at a time until it reaches a directory that
                        // exists, so the permission checks below run on the deepest existing
                        // ancestor. For example, /u01/app/w/x becomes /u01/app/w, then /u01/app. A
                        // segment directly under the root (index 0), or a location with no "/",
                        // becomes "/". The loop stops at
                        // length 1, so "/" is the last candidate even if the check fails there.
                        while(location.length() > 1 && !HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef,location,"d")){
                            int index = location.lastIndexOf("/");
                            if(index > 0){
                                location = location.substring(0,index);
                            }
                            else{
                                location = "/";
                            }

                        }

                        // The new wallet directory must be creatable under that ancestor, which
                        // needs both write and execute permission. If either is missing, the
                        // result is false with the MISSING_PERMISSION comment.
                        if(HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, location, "w")){

                            if(HaConfigureBackupUtil.checkWalletLocation(repConn, targetDetails.getTargetName(), targetDetails.getTargetType(), hostCredsRef, location, "x")){
                                validationSuccessful = true;
                                validationComment = HaRestUtil.getMessageForKey("VALIDATION_SUCCESSFUL");
                            }
                            else{
                                validationSuccessful = false;
                                validationComment = HaRestUtil.getMessageForKey("MISSING_PERMISSION");
                            }
                        }
                        else{
                            validationSuccessful = false;
                            validationComment = HaRestUtil.getMessageForKey("MISSING_PERMISSION");
                        }

                    }
                }
                else{
                    // Non-auto-login wallets are refused for OCI with
                    // WALLET_TYPE_NOT_SUPPORTED_FOR_OCI.
                    validationSuccessful = false;
                    validationComment = HaRestUtil.getMessageForKey("WALLET_TYPE_NOT_SUPPORTED_FOR_OCI");
                }
            } else {
                // Any media other than exactly OCI is refused with
                // DESTINATION_MEDIA_NOT_SUPPORTED.
                validationSuccessful = false;
                validationComment = HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED");
            }
            DatabaseValidateBackupWallet databaseValidateBackupWallet = new DatabaseValidateBackupWallet();
            databaseValidateBackupWallet.setValidationSuccessful(validationSuccessful);
            databaseValidateBackupWallet.setValidationComments(validationComment);
            return databaseValidateBackupWallet;

        } catch (Exception e) {
            // Failures in property lookup or remote file checks are logged and rethrown;
            // validation outcomes themselves never throw.
            LOGGER.error("HaConfigureBackupAPIHandler.handleValidateWalletConfigAPI: Exception raised -> ", e);
            throw e;
        }
    }

    /**
     * Mutable copy of Collections.nCopies: nCopies(3, "x") gives [x, x, x], which can be added to,
     * unlike the library's fixed list. A count of 0 gives an empty list, and a negative count
     * throws IllegalArgumentException.
     */
    public static<T> List<T> nCopies(int number,T object) {
       return  new ArrayList<T>(Collections.nCopies(number, object));
    }
}
