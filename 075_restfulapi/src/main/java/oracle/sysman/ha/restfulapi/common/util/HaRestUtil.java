package oracle.sysman.ha.restfulapi.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.SecurityClassMetadataManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.LevelWrapper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.ForbiddenException;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.configbackup.pojo.BulkConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.HaBackupConfiguration;
import oracle.sysman.ha.restfulapi.configbackup.pojo.TargetMediaDetails;
import oracle.sysman.ha.restfulapi.schedulebackup.HaVerbScheduleParser;

public class HaRestUtil {
    
    public static final String ALL_DG = "ALL_DG";
    public static final String CUSTOM_DG = "CUSTOM_DG";
    public static final String NO_DG = "NO_DG";
    public static final String RA_TARGET_TYPE = "oracle_dblra";
    private static final Logger LOGGER = Logger.getLogger(HaRestUtil.class.getName());
    private static String RESTMSG = "oracle.sysman.ha.restfulapi.common.HaRestMessages";
    private static String GET_EXEC_ID = "SELECT EXECUTION_ID \n" + "  FROM mgmt$job_execution_history  \n"
            + " WHERE job_id = HEXTORAW(?) ";
    private static final String targetTypes = "'oracle_database','oracle_cloud_atp','rac_database','composite','oracle_cloud_adw','oracle_pdb','"
            + RA_TARGET_TYPE + "'";

    /**
     * Only these database-like types and the Recovery Appliance type are accepted. A GUID of any
     * other target type gives no row, which callers report as "not found".
     */
    private static final String SELECT_TARGET_BY_GUID = "SELECT target_guid, target_name, target_type FROM mgmt_targets WHERE target_guid = HEXTORAW(?) "
            + "AND target_type IN ('oracle_database','rac_database','oracle_cloud_atp','composite','oracle_cloud_adw','oracle_pdb','"
            + RA_TARGET_TYPE + "')";

    /**
     * This pivots two property rows into one result row. DBVersion goes to column 4 and DBName to
     * column 5, and the caller stores column 5 as the DB unique name. A target with neither
     * property gives no row at all.
     */
    private static final String SELECT_TARGET_DETAILS_BY_GUID = "SELECT\n" + "    target_guid,\n" + "    target_name,\n"
            + "    target_type,\n" + "    MAX(\n" + "        CASE\n"
            + "            WHEN property_name = 'DBVersion' THEN\n" + "                property_value\n"
            + "        END\n" + "    ) AS dbversion,\n" + "    MAX(\n" + "        CASE\n"
            + "            WHEN property_name = 'DBName' THEN\n" + "                property_value\n"
            + "        END\n" + "    ) AS dbname\n" + "FROM\n" + "    mgmt$target_properties\n" + "WHERE\n"
            + "        target_guid = hextoraw(?)\n"
            + "    AND property_name IN ( 'DBVersion', 'DBName' )\n" + "GROUP BY\n" + "    target_guid,\n"
            + "    target_name,\n" + "    target_type";

    private static final String SELECT_TARGET_BY_NAME_AND_TYPE = "SELECT target_guid, target_name, target_type FROM "
            + "mgmt_targets WHERE target_name = ? AND target_type = ? "
            + "AND target_type IN ('oracle_database','rac_database','oracle_cloud_atp','composite','oracle_cloud_adw','oracle_pdb','"
            + RA_TARGET_TYPE + "')";

    /**
     * Retrieves an appropriate credential reference object using the credentials information provided. Currently 
     * supports only NAMED credentials
     * @param credInfo <Credential Type>:<Credential Set Name>:<User Name>
     * @param emUser EM User
     * @return A EMCredentialReference object
     * @throws Exception If an exception occurs or if it's not possible to retrieve the appropriate credential reference  
     */
    public static EMCredentialReference retrieveCredRefUsingCredsInfo(String credInfo, String emUser)
            throws Exception {
        try {
            if (null == credInfo || StringUtil.isBlank(credInfo))
                return null;
            // Expected format: type:setName[:user]. "NAMED:MySet" has no third part, so the EM
            // user is used. A string with no colon makes credParts[1] throw, and the catch below
            // returns null.
            String[] credParts = credInfo.split(":");
            EMCredentialReference credRef = null;

            // validate credInfo
            if (credParts[0] != null && StringUtil.isNotBlank(credParts[0])) {
                // Any type other than NAMED throws here. The catch turns that into a null return,
                // so callers see null rather than an exception.
                if (!DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(credParts[0]))
                    throw new Exception("Credential type must be NAMED only.");
                credRef = RecUtils.retrieveNamedCreds(credParts[1], credParts.length > 2 ? credParts[2] : emUser);
            }
            return credRef;
        } catch (Exception e) {
            LOGGER.log(LevelWrapper.ERROR,
                    "HaRestUtil.retrieveCredRefUsingcredInfo(): Creds Info: " + credInfo + " EM User: " + emUser
                            + " Exception : ",
                    e + "\n");
            return null;
        }
    }

    /**
     * Retrieves an appropriate credential reference object using the credentials information provided. Supports NAMED and PREFERRED credentials
     * @param credInfo <Credential Type>:<Credential Set Name>:<User Name>
     * @param emUser EM User
     * @return A EMCredentialReference object
     * @throws Exception If an exception occurs or if it's not possible to retrieve the appropriate credential reference  
     */
    public static EMCredentialReference retrieveCredRefUsingCredsInfo(String credInfo, String emUser,
            String targetName, String targetType, String authType) throws Exception {
        try {
            if (null == credInfo || StringUtil.isBlank(credInfo))
                return null;
            
            String[] credParts = credInfo.split(":");
            EMCredentialReference credRef = null;

            // validate credInfo
            if (credParts[0] != null && StringUtil.isNotBlank(credParts[0])) {
                // PREFERRED type credential.
                if (DbTargetAuth.CredType.PREFERRED.toString().equalsIgnoreCase(credParts[0]))
                    credRef = RecUtils.getPreferredCredential(targetName, targetType, authType, credParts[1]);

                // NAMED type credential.
                else if (DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(credParts[0]))
                    credRef = RecUtils.retrieveNamedCreds(credParts[1], credParts.length > 2 ? credParts[2] : null,
                            emUser, targetName, targetType, authType);
            }
            return credRef;
        } catch (Exception e) {
            LOGGER.log(LevelWrapper.ERROR,
                    "HaRestUtil.retrieveCredRefUsingcredInfo(): Creds Info: " + credInfo + " EM User: " + emUser
                            + " Target Name: " + targetName + " + Target Type: " + targetType + " Exception : ",
                    e);
            return null;
        }
    }
    
    /**
     * Retrieves an appropriate credential reference object using the credentials information provided. Supports NAMED and PREFERRED credentials
     * @param credName Credential name
     * @param emUser EM User
	 * @param target target name
	 * @param type target type
     * @return A EMCredentialReference object
     * @throws Exception If an exception occurs or if it's not possible to retrieve the appropriate credential reference  
     */
	public static EMCredentialReference retrieveCredRefUsingCredName(String credName, String emUser,
			String target, String type) throws Exception {
		EMCredentialReference credRef = null;
		// An empty name gives null. A name with no colon throws ArrayIndexOutOfBoundsException
		// here, because this method has no catch.
		if (credName == null || credName.isEmpty()) {
			return credRef;
		}
		String[] credParts = credName.split(":");
		
		if(credParts[0] != null && !credParts[0].isEmpty()){
            // Only "Preferred" (any case) builds a set reference bound to the target. Any other
            // non-empty first part is treated as a named credential owned by emUser.
            if ("Preferred".equalsIgnoreCase(credParts[0])){
            	HashMap<String, String> map = new HashMap<String, String>();
            	EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(type ,credParts[1], EMCredentialObjectFactory.createEMCredsExtraInfo(map),EMCredentialObjectFactory.createDefaultActivity());                
            	credRefForCredSet.setTargetName(target, type);               
            	credRef = credRefForCredSet;
            }
            else{
            	credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(emUser, credParts[1], null, null);
            }
		}
		return credRef;
	}

    /**
     * Gets execution id of a job
     * @param jobId
     * @return execution id
     * @throws Exception
     */
    public static String getExecId(String jobId) throws Exception {

        EMExecutionContext exeContext = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String execId = null;
        try {
            exeContext = EMExecutionContext.getExecutionContext();
            conn = exeContext.getConnection();
            pstmt = conn.prepareStatement(GET_EXEC_ID);
            pstmt.setString(1, jobId);

            pstmt.execute();
            rs = pstmt.getResultSet();
            // A job with no execution history gives null, the same as a query failure.
            if (!rs.next()) {
                return null;
            }
            execId = rs.getString(1);

        } catch (Exception e) {
            LOGGER.log(LevelWrapper.ERROR, "HaRestUtil.getExecId() exception : ", e);
            return null;
        } finally {
            // Only the statement and result set are closed. The connection comes from the
            // execution context and is left open.
            JDBCUtil.close(pstmt, rs);
        }

        return execId;
    }
    
    public static void validateLongTermParameter(boolean isDedicated, Boolean isLongTermBackup, Integer retentionPeriodInDays) throws IllegalArgumentException {
    	// A dedicated setup without long-term backup needs no further checks. A non-dedicated
    	// setup must have isLongTermBackup set to TRUE. A null Boolean counts as false in both
    	// cases.
    	if( isDedicated && !Boolean.TRUE.equals(isLongTermBackup)) {
    		return;
    	}
    	else if(!isDedicated && !Boolean.TRUE.equals(isLongTermBackup)) {
    		throw new IllegalArgumentException("MissingParameter", getMessageForKey("MISSING_REQUIRED_PARAM", "isLongTermBackup"));
    	}
    	else if(retentionPeriodInDays == null) {
    		throw new IllegalArgumentException("MissingParameter", getMessageForKey("MISSING_REQUIRED_PARAM", "retentionPeriodInDays"));
    	}
    	else if (retentionPeriodInDays < 90 || retentionPeriodInDays > 3650) {
    		throw new IllegalArgumentException("InvalidParameter", getMessageForKey("INVALID_RETENTION_TIME", ""+retentionPeriodInDays));
    	}
    }
    
	public static void validateRequiredParameter(String name, Object value) throws IllegalArgumentException {

		// A value is missing if it is null, an empty String, or an empty Collection. A
		// whitespace-only String passes this check.
		if (value != null && !(value instanceof String && value.toString().isEmpty()) && !(value instanceof Collection
				&& ((Collection<?>) value).isEmpty())) {
			return;
		}
		LOGGER.severe(MessageFormat.format("Missing required parameter or property: {0}", name));
		throw new IllegalArgumentException("MissingParameter", getMessageForKey("MISSING_REQUIRED_PARAM", name));
	}

	public static void validateRequiredParameter(String name, String value, int maxLength)
			throws IllegalArgumentException {

		validateRequiredParameter(name, value);
		// The base check runs first so that value is known to be non-null before length() is
		// called.
		if (value.length() > maxLength) {
			// The rejected value is written in full to the log.
			LOGGER.severe(MessageFormat.format("Parameter or property value too long: {0},{1}", name, value));
			throw new IllegalArgumentException("InvalidParameter",
					getMessageForKey("PARAM_TOO_LONG", name, String.valueOf(maxLength)));
		}
	}
	
	/**
	 * Validates that the parameter value matches one of the enum constants, ignoring case.
	 * @param values  Enum[]
	 * @param paramValue
	 * @param msgId
	 * @return the name of the matching enum constant
	 * @throws IllegalArgumentException
	 */
	public static String validateEnumTypeParameter(Enum[] values, String paramValue, String msgId) throws IllegalArgumentException {
		String param = "";
		// The match ignores case, but the enum constant's own spelling is returned. For example,
		// "daily" gives "DAILY" for a constant DAILY. No match leaves param empty, and that is
		// rejected below.
		if(Stream.of(values).filter(d -> d.name().equalsIgnoreCase(paramValue)).findFirst().isPresent()) {
			param = Stream.of(values).filter(d -> d.name().equalsIgnoreCase(paramValue)).findFirst().get().name();
		}
		if(LangUtil.isEmpty(param))
			throw new IllegalArgumentException("InvalidParameter", getMessageForKey(msgId));
		return param;
		
	}

	/**
	 * Validate optional Parameter
	 * @param name
	 * @param value
	 * @throws IllegalArgumentException
	 */
	public static void validateOptionalParameter(String name, String value) throws IllegalArgumentException {

		if (value == null) {
			return;
		}
		// A value that is absent is allowed, but one that is present must not be blank. For
		// example, "  " is rejected.
		if (StringUtil.isBlank(value)) {
			LOGGER.severe(MessageFormat.format("Invalid parameter or property: {0},{1}", name, value));
			throw new IllegalArgumentException("InvalidParameter", getMessageForKey("INVALID_OPTIONAL_PARAM", name));
		}
	}
	
    /**
     * It will fetch the login user locale preferences and fetch the user appropriate language bundle key value. 
     * @param key Input to get corresponding entry in Keys/Value pair.
     * @param args Arguments to format into the message
     * @return
     */
    public static String getMessageForKey(String key, Object...args) {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        ResourceBundle rb = ResourceBundle.getBundle(RESTMSG, locale);
        if (key == null) {
            return rb.getString("UNKNOWN");
        }
        // Keys are normalised before lookup, so "database host creds" becomes
        // "DATABASE_HOST_CREDS".
        key = key.replaceAll(" ", "_").toUpperCase();
        try {
            // A missing key or a formatting error returns the normalised key itself, so this
            // method never throws for a bad key.
            return MessageFormat.format(rb.getString(key), args);
        } catch (Exception e) {
            return key;
        }
    }

    /**
     * Validates that the current user has the specified privilege on the given target.
     * @param targetType
     * @param targetName
     * @param priv
     * @throws SQLException
     * @throws ForbiddenException
     */
    public static void validateHasEMTargetPriv(String targetType, String targetName, String priv)
            throws SQLException, ForbiddenException {
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMAuthzService authzSvc = sc.getEMAuthzService();
        TargetPermission targetPerm = new TargetPermission(targetType, targetName, priv);
        // On denial the privilege is shown by its localised display name in the user's locale.
        if (!authzSvc.checkEMPermission(targetPerm)) {
            String currentUser = sc.getEMUser();
            LOGGER.severe(MessageFormat.format("User {0} does not have EM target priv {1}", currentUser, priv));
            Locale locale = EMExecutionContext.getExecutionContext().getLocale();
            SecurityClassMetadataManager securityClassMetadataManager = EMSecurityContext.getSecClassManager();
            String privDisplayName = securityClassMetadataManager.getPrivilege(priv)
                    .getPrivDisplayName(locale);

            throw new ForbiddenException("NotAuthorized", getMessageForKey("INSUFFICIENT_PRIVILEGE_EM_TARGET",
                    privDisplayName));
        }
    }

    /**
     * Validates the database host credentials 
     * @param dbHostCredName
     * @param emUser
     * @param targetName
     * @param targetType
     * @return
     * @throws Exception
     */
    public static EMCredentialReference validateDbHostCredentials(String dbHostCredName, String emUser,
            String targetName, String targetType) throws Exception {

        // The nested message key lets the missing-parameter text name the host credential in the
        // user's language.
        if (StringUtil.isBlank(dbHostCredName)) {
            LOGGER.severe("HaRestUtil.validateDbHostCredentials: Invalid DB Host Credential: " + dbHostCredName
                    + " for target: " + targetName + ":" + targetType + " and EM User: " + emUser);
            throw new IllegalArgumentException("InvalidParameter",
                    getMessageForKey("MISSING_REQUIRED_PARAM", getMessageForKey("DATABASE_HOST_CREDS")));
        }

        // Get DB host credential referance
        EMCredentialReference hostCredsRef = retrieveCredRefUsingCredsInfo(dbHostCredName, emUser, targetName,
                targetType, "host");

        // The lookup method returns null both for no match and for any failure, so both are
        // reported as an authentication failure.
        if (hostCredsRef == null) {
            LOGGER.severe("HaRestUtil.validateDbHostCredentials: Invalid DB Host Credential: " + dbHostCredName
                    + " for target: " + targetName + ":" + targetType + " and EM User: " + emUser);
            throw new NotAuthenticatedException("NotAuthenticated",
                    getMessageForKey("INVALID_REQUIRED_PARAM", getMessageForKey("DATABASE_HOST_CREDS")));
        }

        return hostCredsRef;
    }

    /**
     * Test the host credentials associated with the credential reference object
     * on the given target host name.
     * 
     * @param hostCredRef The credential reference object
     * @param target database target name
     * @param type database target type
     * @return true if the credentials are valid, else let an exception be
     *         thrown
     * @throws Exception if credentials are invalid, NotAuthenticatedException
     *          is thrown
     */
    public static boolean testHostCredentials(EMCredentialReference hostCredRef, String target, String type)
            throws Exception {

        EMTestResult result = null;
        String host = null;
        try {
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            Connection conn = exeContext.getConnection();
            host = RecUtils.getTargetHostName(conn, target, type);
            // Without a host name there is nothing to test against, so this is treated the same as
            // bad credentials.
            if(StringUtil.isBlank(host)) {
            	LOGGER.severe("HaScheduleBackupUtil.testHostCredentials(): host is null\n");
            	throw new NotAuthenticatedException("NotAuthenticated",
                        getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
            }
            TestHostCredential hostTestCred = new TestHostCredential();

            EMCredential hostCred = null;
            // Get DB host credential referance
            if (hostCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
                EMCredentialReferenceForCredSet hostCredSet = (EMCredentialReferenceForCredSet) hostCredRef;
                hostCred = hostCredSet.getCredential(target, type); // type is targetType
            } else {
                hostCred = hostCredRef.getCredential();
            }
            // Test the host credentials against the target host.
            result = hostTestCred.testCredential(host, "host", hostCred);

            // Any non-zero exit code from the test means the credentials were rejected. The
            // detailed error goes only to the log.
            if (result.getExitCode() != 0) {
                String str = result.getError();
                 
                LOGGER.severe(str);
                throw new NotAuthenticatedException("NotAuthenticated",
                        getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
            }
            return true;
        } catch (Exception e) {
            LOGGER.severe(MessageFormat.format("[{0}] Invalid dbHostCreds {1}. Error: {2}", target, hostCredRef,
                    e.getMessage()));

            throw new NotAuthenticatedException("NotAuthenticated",
                    getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
        }

    }

    /**
     * Checks to see if the input {@link HaScheduleDetails} is null or empty. 
     * @param schedule
     * @return
     */
    private static boolean isScheduleEmpty(HaScheduleDetails schedule) {
        // A schedule whose toString() is empty counts as no schedule.
        return (null == schedule || schedule.toString().isEmpty());
    }

    /**
     * Gets an {@link Schedule} object from the passed {@link HaScheduleDetails} object
     * @param schDetails
     * @return
     * @throws Exception
     */
    public static Schedule getSchedule(HaScheduleDetails schDetails) throws Exception{
        String schd = null;
        
        if(!isScheduleEmpty(schDetails)) {
            schd = schDetails.constructScheduleStr();
            // "immediately" becomes an empty string. That skips parsing, so the default Schedule
            // is returned.
            if (schd.equalsIgnoreCase("immediately"))
                schd = "";
        }
        
        // The default Schedule is used when there is no schedule details object or when
        // "immediately" is requested.
        Schedule schedule = new Schedule();
        if(StringUtil.isNotEmpty(schd)) {
            schedule = HaVerbScheduleParser.parseSchedule(schd);
        }
        return schedule;
        
    }
    
    /**
     * Validates the given EM Target and sets the target properties such as target GUID, target name, target type, target DB version, database unique Name in the TargetMediaDetails bean
     * @param targetGuid Target GUID
     * @param repoConn The repo connection
     * @return
     * @throws Exception
     */
    public static TargetMediaDetails validateEMTargetAndSetTargetProperties(String targetGuid, Connection repoConn) throws SQLException, NotFoundException, IllegalArgumentException {
        
        HaRestUtil.validateRequiredParameter("Repository Connection", repoConn);
        HaRestUtil.validateRequiredParameter("Target GUID", targetGuid);

        ResultSet rs = null;
        PreparedStatement stmt = null;

        TargetMediaDetails targetMediaDetails = null;
        try {
            stmt = repoConn.prepareStatement(SELECT_TARGET_DETAILS_BY_GUID);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();
            // Only the first row is read. The GROUP BY yields at most one row per GUID.
            if (rs.next()) {
                targetMediaDetails = new TargetMediaDetails();
                targetMediaDetails.setTargetGuid(rs.getString(1));
                targetMediaDetails.setTargetName(rs.getString(2));
                targetMediaDetails.setTargetType(rs.getString(3));
                targetMediaDetails.setTargetDBVersion(rs.getString(4));
                targetMediaDetails.setDBUniqueName(rs.getString(5));
            } else{
                LOGGER.log(LevelWrapper.ERROR, "Database {0} not found" ,targetGuid);
                throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", targetGuid));
            }
        } catch (SQLException e) {
            // Error code 1465 from HEXTORAW means the GUID string is not valid hex. It is reported
            // as "not found", the same as a GUID that matches no row, so the caller sees one error
            // for both cases.
            if (e.getErrorCode() == 1465) {
                LOGGER.log(LevelWrapper.ERROR, "Invalid database guid {0}" , targetGuid);
                throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", targetGuid));
            } else {
                throw e;
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return targetMediaDetails;
    }
    
    /**
     * Validates the given EM Target and sets the target properties such as target GUID, target name and target type in the {@link TargetMediaDetails} bean
     * @param targetGuid Target GUID
     * @param repoConn The repo connection
     * @return
     * @throws Exception
     */
    public static TargetMediaDetails validateEMTarget(String targetGuid, Connection repoConn) throws SQLException, NotFoundException, IllegalArgumentException {
        
        // A null GUID is logged, and the error message is built from a null argument.
        if ((targetGuid == null) || (repoConn == null)) {
            String msg = "HaRestUtil.validateEMTarget: Invalid parameters."
                    + (repoConn == null ? "Repository connection is null" : "")
                    + (targetGuid == null ? "Target GUID is null" : targetGuid);
            LOGGER.log(LevelWrapper.ERROR, msg);
            throw new IllegalArgumentException("MissingParameter", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", targetGuid));
        }
        
        TargetMediaDetails targetMediaDetails = new TargetMediaDetails();

        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = repoConn.prepareStatement(SELECT_TARGET_BY_GUID);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();
            if (rs.next()) {
                targetMediaDetails.setTargetGuid(rs.getString(1));
                targetMediaDetails.setTargetName(rs.getString(2));
                targetMediaDetails.setTargetType(rs.getString(3));
            } else{
                LOGGER.log(LevelWrapper.ERROR, "Database {0} not found" ,targetGuid);
                throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", targetGuid));
            }
        } catch (SQLException e) {
            // A non-hex GUID makes HEXTORAW fail with error 1465. It is mapped to the same "not
            // found" response as a missing row; any other SQL error is rethrown.
            if (e.getErrorCode() == 1465) {
                LOGGER.log(LevelWrapper.ERROR, "Invalid database guid {0}" , targetGuid);
                throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", targetGuid));
            } else {
                throw e;
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return targetMediaDetails;
    }

    /**
     * Validates the given EM Target and sets the target properties such as target GUID, target name and target type in the {@link TargetDetails} bean
     * @param targetDetails Target details with target name and target type
     * @param repoConn The repo connection
     * @throws SQLException
     * @throws NotFoundException
     */
    public static void validateEMTarget(TargetDetails targetDetails, Connection repoConn) throws SQLException, NotFoundException {

        // Any missing input is reported as "not found" rather than as a bad parameter. When
        // targetDetails is null, both message arguments are null.
        if ((repoConn == null) || (targetDetails == null) || (targetDetails.getTargetName() == null)
                || (targetDetails.getTargetType() == null)) {
            String msg = "HaRestUtil.validateEMTarget: Invalid parameters."
                    + (repoConn == null ? "Repository connection is null" : "")
                    + (targetDetails == null ? "Target Details is null"
                            : (targetDetails.getTargetName() != null
                                    ? "Target name: " + targetDetails.getTargetName()
                                    : "Target name is null")
                                    + (targetDetails.getTargetType() != null
                                            ? "Target Type: " + targetDetails.getTargetType()
                                            : "Target type is null"));
            LOGGER.log(LevelWrapper.ERROR, msg);
            String targetName = targetDetails == null ? null : targetDetails.getTargetName();
            String targetType = targetDetails == null ? null : targetDetails.getTargetType();
            throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_DETAILS_NOT_FOUND",
                    targetName, targetType));
        }
        
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = repoConn.prepareStatement(SELECT_TARGET_BY_NAME_AND_TYPE);
            stmt.setString(1, targetDetails.getTargetName());
            stmt.setString(2, targetDetails.getTargetType());

            rs = stmt.executeQuery();
            if (rs.next()) {
                // The bean passed in is updated with the stored name and type spellings, and the
                // GUID is filled in.
                targetDetails.setTargetGuid(rs.getString(1));
                targetDetails.setTargetName(rs.getString(2));
                targetDetails.setTargetType(rs.getString(3));
            } else {
                LOGGER.log(LevelWrapper.ERROR, "Invalid target database {0}:{1}" ,targetDetails.getTargetName(), targetDetails.getTargetType());
                throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_DETAILS_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            }
                
        } catch (SQLException e) {
            // This mirrors the GUID lookups: error 1465 becomes "not found" and other SQL errors
            // are rethrown.
            if (e.getErrorCode() == 1465) {
                LOGGER.log(LevelWrapper.ERROR, "Invalid target database {0}:{1}" ,targetDetails.getTargetName(), targetDetails.getTargetType());
                throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_DETAILS_NOT_FOUND",
                        targetDetails.getTargetName(), targetDetails.getTargetType()));
            } else {
                throw e;
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }
    
    /**
     * It checks the same database (DB unique name) is added in the specified RA and the RA is 
     * discovered as a target in Enterprise Manager. 
     * 
     * @param configureBackupDatabaseDetails
     * @param repConn
     * @param targetConn
     * @param targetName
     * @param targetType
     * @param targetDBVersion
     * @param dbUniqueName
     * @throws Exception
     */
    public static void validateIsDBAddedInRA(BulkConfigureBackupDatabaseDetails configureBackupDatabaseDetails, 
    		Connection repConn, EMConnection targetConn, String targetName, String targetType,
    		String targetDBVersion, String dbUniqueName)
            throws Exception {
    	
    	HaRestUtil.validateRequiredParameter("Repository Connection", repConn);
    	HaRestUtil.validateRequiredParameter("Target Connection", targetConn);
    	HaRestUtil.validateRequiredParameter("Target Name", targetName);
        HaRestUtil.validateRequiredParameter("Target Type", targetType);
        HaRestUtil.validateRequiredParameter("Target DB Version", targetDBVersion);
        HaRestUtil.validateRequiredParameter("DB Unique Name", dbUniqueName);
        
    	// configureBackupDatabaseDetails and its backup configuration are not checked above, so
    	// both must be non-null.
    	HaBackupConfiguration bkpConfig = configureBackupDatabaseDetails.getBackupConfiguration();
        String vpcUserName = bkpConfig.getVpcUserName();
        String raTargetName = bkpConfig.getRaTargetName();
        String targetDBRole = "NONE";

        // These keep their defaults when the NO_DG path or a non-standby role skips the version
        // checks.
        boolean isStandbyRegistrationSupportedTgtVersionCheck = true;
        // Assuming the Recovery Catalog exists, so value is true by default.
        Map<String,String> currentRACatalogVersion = new HashMap<String, String>();
        boolean isCatalog23c = true;
        
    	String backupConfiguration = bkpConfig.getBackupConfig();
    	
    	// The DBID of the live database is used to find existing RA registrations for it.
    	String dbid = String.valueOf(targetConn.getDBID());
    	List<String> vpcUsersAccessingDbRegisteredToRA = new ArrayList<String>();
        vpcUsersAccessingDbRegisteredToRA = RecUtils.getVpcUsersHavingAccessToDbRegisteredWithRA(repConn, dbid, targetName, targetType, raTargetName);
        // A non-empty list means the database is already registered to the Recovery Appliance for
        // some VPC users. The request passes only if the given VPC user is among them, and then it
        // returns before the standby and protected-database checks. The comparison upper-cases the
        // given user name, so the returned names must be upper case for a match.
        if(!vpcUsersAccessingDbRegisteredToRA.isEmpty() && !vpcUsersAccessingDbRegisteredToRA.contains(vpcUserName.toUpperCase())) {
        	throw new Exception(getMessageForKey("VPC_USER_DOES_NOT_HAVE_ACCESS", vpcUserName, targetName, targetType , raTargetName)); 
        }
        else if(!vpcUsersAccessingDbRegisteredToRA.isEmpty()) {
        	return;
        }
        else {        
	    	// If backupConfig = NO_DG, then no need to check if standby registration to recovery catalog is supported for this database. 
	        // Only in case of backupConfig = ALL_DG or CUSTOM_DG and target database role = physical standby, we need to check
	        // if standby registration is supported for its version and by the Recovery Catalog version.
	    	if((!backupConfiguration.equalsIgnoreCase(NO_DG))){
	    		// The database role is fetched only when backup configuration is ALL_DG or
	    		// CUSTOM_DG. For NO_DG the role stays "NONE" and no standby check runs.
	    		targetDBRole = StandbyUtil.getDatabaseRole(repConn, targetName, targetType);
	         	if("PHYSICAL STANDBY".equalsIgnoreCase(targetDBRole)){
	         		isStandbyRegistrationSupportedTgtVersionCheck = RecUtils.getIsStandbyRegistrationToRCSupported(targetDBVersion);
	                currentRACatalogVersion = RecUtils.getRACatalogVersion(repConn, Arrays.asList(raTargetName));
	                
	                
	            	// Log the Recovery Catalog version of each Recovery Appliance
	            	for(Map.Entry<String, String> raRCVersion : currentRACatalogVersion.entrySet()) {
	            		LOGGER.log(LevelWrapper.INFO, "The version of the Recovery Catalog of the Recovery Appliance target: " + raRCVersion.getKey() + " is " + raRCVersion.getValue() + "\n");
	            	}
	                // The map is only logged before this check, so an empty result still reaches
	                // here. Without this check the version lookup below would get null instead of
	                // a clear error.
	                if(currentRACatalogVersion.isEmpty()){
	                	throw new Exception(getMessageForKey("CANNOT_FETCH_RC_VERSION_DETAILS", raTargetName));     
	                }	
	                // The catalog version must be 23.0.0.0.0 or later. For example, a catalog at
	                // 21.0.0.0.0 compares below zero and the request is rejected. The lookup uses
	                // raTargetName, so the map must be keyed by that exact name; a missing key
	                // hands null to the comparison.
	                isCatalog23c = VersionUtil.compareVersions(currentRACatalogVersion.get(raTargetName), "23.0.0.0.0") >= 0;
	                if(!isStandbyRegistrationSupportedTgtVersionCheck || !isCatalog23c){
	                	throw new Exception(getMessageForKey("STANDBY_REGISTRATION_NOT_SUPPORTED"));
	                }
	    		}
	    	}
	    	
	    	LOGGER.log(LevelWrapper.DEBUG, "HaRestUtil.validateIsDBAddedInRA: The DB Unique Name {0} will be checked for in the DBLRA_VPC_DATABASES config metric for the Recovery Appliance {1} and VPC User {2}.", dbUniqueName, raTargetName, vpcUserName);
	    	List<String> dbUniqueNameList = Arrays.asList(dbUniqueName);
	        List<String> protDbUniqueNames = RecUtils.listOfProtectedDbsAddedInRA(repConn,dbUniqueNameList, raTargetName, vpcUserName);
	        // The final check needs at least one match for dbUniqueName in the Recovery Appliance
	        // list for this VPC user. Both null and an empty list are treated as "not protected".
	        if(protDbUniqueNames == null || protDbUniqueNames.isEmpty()){
	            LOGGER.log(LevelWrapper.ERROR, "The database {0}:{1} has not been added as a protected database to the Recovery Appliance: {2} or not discovered as an Enterprise Manager target", targetName, targetType, raTargetName);
	            throw new Exception(getMessageForKey("NO_PROTECTED_DB_PRESENT", targetName, targetType, raTargetName));
	        }
        }
    }
}
