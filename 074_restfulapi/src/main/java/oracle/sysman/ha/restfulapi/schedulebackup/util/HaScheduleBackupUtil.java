/*
 * Prepares backup objects for scheduled RMAN backups to a Recovery Appliance and maps their
 * settings into REST responses. scheduleRABackup drives the main flow. It calls getBackupObject,
 * which uses initializeBackupObject to connect to the target database with the supplied
 * credentials and initialize against the repository. For an "RA" destination, getBackupObject then
 * checks the appliance configuration, reads the appliance version through getRaVersion and
 * getDoubleMajorMinor, and applies fixed settings for the ORACLE_SUGGESTED strategy. After that,
 * job details and the schedule are set, and the RMAN script is either taken from the request or
 * generated by getRABackupScript. Other helpers validate a database GUID against mgmt_targets,
 * build job names and read resource strings; the only shared state is the static logger and the
 * SQL text.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.LevelWrapper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.BackupConfig;
import oracle.sysman.emo.util.rec.BackupObject;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.schedulebackup.HaBackupSettingsDevice;
import oracle.sysman.ha.restfulapi.schedulebackup.HaBackupSettingsResponse;
import oracle.sysman.ha.restfulapi.schedulebackup.HaScheduleRABackupRequest;

/**
 * Helpers for scheduling database backups to a Recovery Appliance.
 */
public class HaScheduleBackupUtil
{
    private static final Logger LOGGER = Logger.getLogger(
        "oracle.sysman.ha.restfulapi.schedulebackup.util.HaScheduleBackupUtil");
    /**
     * The GUID is bound as a hex string and converted with HEXTORAW, and only database-like target
     * types match, so the GUID of any other target type finds no row.
     */
    private static final String SELECT_DATABASE_BY_GUID = "SELECT target_guid, target_name, target_type "
        + "FROM mgmt_targets WHERE target_guid = HEXTORAW(?) AND target_type IN "
        + "('oracle_database','oracle_cloud_atp','oracle_cloud_adw','rac_database','oracle_pdb')";
    /**
     * Sentinel version that getDoubleMajorMinor maps to Double.MAX_VALUE, so it compares above
     * every numeric version.
     */
    public static final String MAIN_LINUX = "MAIN_LINUX";
    /**
     * Reads the RAVersion property of a target of either appliance type by name; getRaVersion uses
     * only the first row returned.
     */
    private static final String GET_RA_VERSION_BY_NAME = "SELECT property_value " +
        "FROM mgmt$target_properties  WHERE target_type IN ('oracle_dblra', 'oracle_vra')  "
            + "and property_name = 'RAVersion'    "
            + " and target_name = ? ";

    /**
     * Falls back to returning the key itself when the lookup throws, for example for a missing key
     * or a null bundle, so callers get displayable text instead of an exception.
     */
    public static String getString(ResourceBundle rb, String key)
    {
        try
        {
            return rb.getString(key);
        }
        catch (Exception e)
        {
            LOGGER.log(LevelWrapper.ERROR,
                "HaScheduleBackupUtil.getString(): Exception while "
                    + "fetching key: " + key + " Exception : ", e);
        }
        return key;
    }

    /**
     * Builds a job name of the form BACKUP_&lt;target&gt;_&lt;6-digit id&gt;, shortening the
     * target name so the result fits in 64 characters.
     */
    public static String getUniqueJobName(String targetName)
    {
        // If the ID lookup fails, the error is only logged and id stays 0, so the name ends in
        // "_000000".
        int id = 0;
        try
        {
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            Connection conn = exeContext.getConnection();
            id = RecUtils.getNextID(conn, "BACKUP");
        }
        catch (Exception e)
        {
            LOGGER.log(LevelWrapper.ERROR,
                "HaScheduleBackupUtil.getUniqueJobName(): Exception while "
                    + "fetching job for target: " + targetName  + " Exception : ", e);
        }
        String prefix = "BACKUP";
        String idStr = "" + id;
        String jobID = "000000";
        // Left-pads the id with zeros to six digits, e.g. id 42 gives "000042". An id with more
        // than six digits is used whole, without padding.
        jobID = idStr.length() > 6 ? idStr : jobID.substring(0,6- idStr.length()) + idStr;
        String jobName = prefix + "_" + targetName + "_" + jobID;

        // Worked example: a 70-character name gives xtraChars 6, and six characters are cut from
        // the end of targetName. If targetName is null or not longer than the excess, the
        // over-long name is returned unchanged.
        int maxJobName = 64;
        if (jobName.length() > maxJobName)
        {
            int xtraChars = jobName.length() - maxJobName;
            if (targetName != null && targetName.length() > xtraChars)
            {
                jobName = prefix + "_" + targetName.substring(0, targetName.length()
                    - xtraChars) + "_" + jobID;
            }
        }
        return jobName;
    }

    /**
     * Initializes the backup object and, for RA destinations with the Oracle suggested
     * strategy, applies the recommended backup settings.
     */
    public static BackupObject getBackupObject(Connection repoConn,
        String emUser, String targetName, String targetType, DbTargetAuth.Creds dbcred, String dbHostCredName, String destinationMediaType, String backupStrategy, String omsPerlPath) throws Exception
    {
        // initializeBackupObject turns any failure into NotAuthenticatedException, so credential
        // problems surface before any appliance check.
        BackupObject backupObject = initializeBackupObject(repoConn, emUser, targetName, targetType, dbcred, dbHostCredName, omsPerlPath);
        // Destinations other than "RA", including a blank one, get the backup object exactly as
        // initialized.
        if (StringUtil.isNotBlank(destinationMediaType) && destinationMediaType.equalsIgnoreCase("RA"))
        {
            // The database must already be configured for the appliance; otherwise the caller gets
            // an IllegalArgumentException with code IncorrectState.
            if (!backupObject.getConfiguredForAM())
            {
                LOGGER.log(LevelWrapper.ERROR, "Database Not configured to backup to RA {0} ", new Object[]
                {
                    targetName });
                throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("IncorrectState",
                    HaRestUtil.getMessageForKey("DB_NOT_CONFIGURED_TO_RA"));
            }

            BackupConfig currentConfig = backupObject.getBackupConfiguration();
            // The appliance version is read for every RA destination, even when the strategy is
            // not ORACLE_SUGGESTED; an appliance with no version row yields "0.0.0.0.0", which
            // parses to 0.0.
            String raVersion = getRaVersion(currentConfig.getAvailMachineTarget(),repoConn);
            Double version = getDoubleMajorMinor(raVersion);

            if (StringUtil.isNotBlank(backupStrategy) && backupStrategy.equalsIgnoreCase("ORACLE_SUGGESTED"))
            {
                backupObject.setDeviceType("avmsbt");
                backupObject.setBackupStrategy("recommended");
                backupObject.setBackupType("inc1");

                if (version < 19.2112) 
                    backupObject.setInc1Cum(true);
                else 
                    backupObject.setInc1Cum(false);

                // Archived logs are backed up only when the object reports archivelog support, and
                // deletion after backup stays off in both branches.
                if (!backupObject.getArchivelogSupport())
                {
                    backupObject.setBackupAL(false);
                    backupObject.setDeleteAL(false);
                }
                else
                {
                    backupObject.setBackupAL(true);
                    backupObject.setDeleteAL(false);
                }

                backupObject.setFilesPerSet("1");
                // The 64 G section size is set only when isDB11orHigher and isCompatible11OrHigher
                // both hold; otherwise the section size is left as initialized.
                if (backupObject.isDB11orHigher() && backupObject.isCompatible11OrHigher())
                {
                    backupObject.setSectionSize("64");
                    backupObject.setSectionSizeUnit("G");
                }
                backupObject.setALFilesPerSet("32");
            }
        }
        return backupObject;
    }
    
    /**
     * Turns a dotted version such as 19.21.1.2 into a comparable double (19.2112).
     * Returns 0 if the version cannot be parsed.
     */
    public static double getDoubleMajorMinor(String version)
    {
        double doubleMajorMinor=0;

        LOGGER.log(LevelWrapper.INFO, "getDoubleMajorMinor: version: " + version, new Object[0]);
        try
        {
            // Checked before splitting, because this sentinel has no dots and would otherwise fail
            // to parse and return 0.
            if(MAIN_LINUX.equals(version))
            {
                return Double.MAX_VALUE;
            }
            String major_minor = null;
            String[] arrVer = version.split("[.]");
            if (arrVer.length > 1 && arrVer[1].length() == 1)
                arrVer[1] = "0" + arrVer[1];

            if (arrVer.length == 5)
                major_minor = arrVer[0] + "." + arrVer[1] + arrVer[2] + arrVer[3] + arrVer[4];
            else if (arrVer.length == 4)
                major_minor = arrVer[0] + "." + arrVer[1] + arrVer[2] + arrVer[3];
            else if (arrVer.length == 3)
                major_minor = arrVer[0] + "." + arrVer[1] + arrVer[2];
            else
                major_minor = arrVer[0] + "." + arrVer[1];

            doubleMajorMinor = Double.parseDouble(major_minor);
        }
        catch (Exception e)
        {
            // Any failure, including a null version, a single-part version or non-numeric parts,
            // is logged at INFO level and yields 0.
            LOGGER.log(LevelWrapper.INFO, "getDoubleMajorMinor: version: " + version + "\n Exception: " + e, new Object[0]);
            doubleMajorMinor = 0;
        }

        return doubleMajorMinor;

    }


    /**
     * With a null backupObject, the response and device are both returned empty, and the device is
     * not attached to the response.
     */
    public static HaBackupSettingsResponse getBackupSettings(BackupObject backupObject, String destinationMediaType)
    {
        HaBackupSettingsResponse haBackupSettingsResponse = new HaBackupSettingsResponse();
        HaBackupSettingsDevice haBackupSettingsDevice = new HaBackupSettingsDevice();

        if (backupObject != null)
        {
            haBackupSettingsResponse.setLogMode(backupObject.getAlMode());

            // A null or empty media type is reported as "" rather than null.
            if(StringUtil.isNotEmpty(destinationMediaType)) 
                haBackupSettingsResponse.setDestinationMediaType(destinationMediaType);
            else
                haBackupSettingsResponse.setDestinationMediaType("");


            haBackupSettingsResponse.setConfiguredToRecoveryAppliance(backupObject.getConfiguredForAM());
			
            BackupConfig currentConfig = backupObject.getBackupConfiguration();

            // Device details are filled for an RA destination or when no destination is given; for
            // any other media type an empty device object is still attached below.
            if ((StringUtil.isNotEmpty(destinationMediaType) && destinationMediaType.equalsIgnoreCase("RA"))
                ||
                (StringUtil.isEmpty(destinationMediaType)) )
            {
                haBackupSettingsDevice.setRecoveryAppliance(currentConfig.getAvailMachineTarget());
                haBackupSettingsDevice.setRealTimeRedoEnabled(currentConfig.getSendRedo());
                haBackupSettingsDevice.setConnectDiscriptorOverride(currentConfig.getPreferredAvMRCConnectStr());
                haBackupSettingsDevice.setVirtualPrivateCatalogUser(backupObject.getRcUsername());
                haBackupSettingsDevice.setMmvParameters(currentConfig.getTapeParms());
                haBackupSettingsDevice.setTapeBackupType(currentConfig.getTapeBackupType());
                haBackupSettingsDevice.setTapeParallelism(currentConfig.getTapeParallelism());
            }
            haBackupSettingsResponse.setHaBackupSettingsDevice(haBackupSettingsDevice);
        }
        return haBackupSettingsResponse;
    }



    public static String getRaVersion(String raName, Connection repoConn)  throws SQLException, NotFoundException
    {
        // Returned when no property row matches; getDoubleMajorMinor turns it into "0.00000",
        // which is 0.0.
        String raVersion = "0.0.0.0.0";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = repoConn.prepareStatement(GET_RA_VERSION_BY_NAME);
            stmt.setString(1, raName);
            rs = stmt.executeQuery();

            if (rs.next())
                raVersion = rs.getString(1);
            else
                LOGGER.log(LevelWrapper.ERROR, "Cannot get version for RA {0} ", new Object[] { raName });

        }
        catch (SQLException e)
        {
            // Error code 1465 is reported as NotFoundException for the given name, and every other
            // SQL error is rethrown unchanged.
            if (e.getErrorCode() == 1465)
            {
                LOGGER.log(LevelWrapper.ERROR, "Invalid RA name {0}, cannot get version of the RA", new Object[] { raName });
                throw new NotFoundException("InternalServerError",
                    HaRestUtil.getMessageForKey("RESOURCE_NOT_FOUND", raName));
            }
            throw e;
        }
        finally
        {
            // Runs on success, on the not-found path and on every error path, so the statement and
            // result set are released in each case.
            JDBCUtil.close(stmt, rs);
        }
        return raVersion;
    }

    /*
     * Looks up a database target by GUID; throws NotFoundException if it does not exist.
     */
    public static TargetDetails validateDatabaseResource(String targetGuid, Connection repoConn)  throws SQLException, NotFoundException
    {
        TargetDetails targetDetails = new TargetDetails();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = repoConn.prepareStatement(SELECT_DATABASE_BY_GUID);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();
            // A missing row and a malformed GUID produce the same NotAuthorizedOrNotFound error,
            // so callers cannot tell the two cases apart.
            if (!rs.next())
            {
                LOGGER.log(LevelWrapper.ERROR, "Database {0} not found", new Object[] { targetGuid });
                throw new NotFoundException("NotAuthorizedOrNotFound",
                    HaRestUtil.getMessageForKey("RESOURCE_NOT_FOUND", targetGuid));
            }
            targetDetails.setTargetGuid(rs.getString(1));
            targetDetails.setTargetName(rs.getString(2));
            targetDetails.setTargetType(rs.getString(3));
        }
        catch (SQLException e)
        {
            // Oracle error 1465 (invalid hex number) is raised when HEXTORAW receives a GUID that
            // is not valid hex.
            if (e.getErrorCode() == 1465)
            {
                LOGGER.log(LevelWrapper.ERROR, "Invalid database guid {0}", new Object[] { targetGuid });
                throw new NotFoundException("NotAuthorizedOrNotFound",
                    HaRestUtil.getMessageForKey("RESOURCE_NOT_FOUND", targetGuid));
            }
            throw e;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return targetDetails;
    }

    /**
     * Creates a backup object connected to the target database with the supplied credentials.
     */
    public static BackupObject initializeBackupObject(Connection repoConn,
        String emUser, String targetName, String targetType, DbTargetAuth.Creds dbCred, String dbHostCredName, String omsPerlPath) throws Exception
    {
        try
        {
            EMConnection targetConn = null;
            EMCredentialReference dbCredsRef = null;
            // The target connection and the database credential reference both come from the same
            // Creds object.
            targetConn = getConnection(dbCred);
            dbCredsRef = getDbCredsRef(dbCred);

            BackupObject backupObject = new BackupObject();
            backupObject.setEMUserName(emUser);
            EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(dbHostCredName, emUser,
                targetName, targetType, "host");
            // The host credential reference and the Perl path are set before initialize, so they
            // are in place during initialization.
            backupObject.setHostCredRef(hostCredsRef);
            backupObject.setOMSPerlPath(omsPerlPath);
            // The repository connection is cast to EMConnection here; if the cast fails, the
            // ClassCastException is caught below like any other failure.
            backupObject.initialize(targetConn, (EMConnection)repoConn, targetName, targetType);
            // Segment beans are cleared after initialization, and the database credentials are
            // then carried only through the reference set on the next line.
            backupObject.setEMCredsSegmentBean(null);
            backupObject.setDBCredsSegmentBean(null);
            backupObject.setHostCredsSegmentBean(null);
            backupObject.setDBCredRef(dbCredsRef);

            return backupObject;
        }
        catch (Exception e)
        {
            // Every exception, whether from the credentials, the repository or the cast, becomes
            // NotAuthenticated with a missing-or-invalid-credentials message; the original cause
            // appears only in the log.
            LOGGER.severe(MessageFormat.format("[{0}] Error while initializing connection to database using credentials "
                + "supplied", targetName, e.getMessage()), e);
            throw new NotAuthenticatedException("NotAuthenticated",
                HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
        }
    }

    public static EMConnection getConnection(DbTargetAuth.Creds dbTargetCreds) throws Exception
    {
        return dbTargetCreds.getConnection();
    }

    public static EMCredentialReference getDbCredsRef(DbTargetAuth.Creds dbTargetCreds)
    {
        return dbTargetCreds.getDbCredsRef();
    }

    /**
     * Generates the RMAN script for a Recovery Appliance backup.
     */
    public static String getRABackupScript(BackupObject backupObject,String backupStrategy, String crosscheckArchivelog, String deleteArchivelog) throws Exception
    {
        
        // Archive log crosscheck and delete options from the request are applied only for
        // ORACLE_SUGGESTED, and they may be null when the request has no script parameters.
        if (StringUtil.isNotBlank(backupStrategy) && backupStrategy.equalsIgnoreCase("ORACLE_SUGGESTED"))
        {
            backupObject.getBackupOptions().setCrosscheckArchivelog(crosscheckArchivelog);
            backupObject.getBackupOptions().setDeleteArchivelog(deleteArchivelog);
        }
        // generateRmanScript must run before getRmanScript, which returns the script held by the
        // backup object.
        backupObject.generateRmanScript();
        return backupObject.getRmanScript();
    }

    /**
     * Prepares a backup object for a scheduled RA backup; uses the request's RMAN script
     * if one is given, otherwise generates it.
     */
    public static BackupObject scheduleRABackup(Connection repoConn,
        String emUser, String targetName, String targetType, DbTargetAuth.Creds dbCred, EMCredentialReference hostCredsRef, String dbHostCredName, HaScheduleRABackupRequest backupRequest, String omsPerlPath) throws Exception
    {

        // Destination and strategy from the request decide whether RA checks and suggested
        // settings are applied; credential or configuration errors are thrown here, before the
        // schedule is converted.
        BackupObject backupObject = getBackupObject(repoConn, emUser,
            targetName, targetType, dbCred, dbHostCredName, backupRequest.getBackupParams().getDestinationMediaType(), backupRequest.getBackupParams().getBackupStrategy(), omsPerlPath);

        Schedule schedule= HaRestUtil.getSchedule(backupRequest.getSchedule());

        backupObject.setJobName(backupRequest.getJobParams().getJobName());
        backupObject.setJobDescription(backupRequest.getJobParams().getJobDescription());
        // Replaces the host credential reference that initialization resolved from dbHostCredName
        // with the one passed by the caller. Initialization itself still used the named
        // credential.
        backupObject.setHostCredRef(hostCredsRef);
        backupObject.setSchedule(schedule);
        // A non-blank script supplied in the request is used verbatim, which skips generation and
        // ignores the archive log options.
        if(backupRequest.getRmanScriptParams()!= null &&  StringUtil.isNotBlank(backupRequest.getRmanScriptParams().getRmanScript()))
        {
            backupObject.setRmanScript(backupRequest.getRmanScriptParams().getRmanScript());
        }
        else
        {
            // These stay null when the request has no script parameters, and are then passed as
            // null to getRABackupScript.
            String crosscheckArchivelog=null;
            String deleteArchivelog=null;
            if(backupRequest.getRmanScriptParams()!= null)
            {
                crosscheckArchivelog = backupRequest.getRmanScriptParams().getCrosscheckArchivelog();
                deleteArchivelog = backupRequest.getRmanScriptParams().getDeleteArchivelog();
            }
            backupObject.setRmanScript(getRABackupScript(backupObject,backupRequest.getBackupParams().getBackupStrategy(), crosscheckArchivelog, deleteArchivelog));
        }
        return backupObject;
    }
}
