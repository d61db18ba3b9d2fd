/*
 * Shared helpers for the HA REST services. They turn credential strings such as "NAMED:name" or
 * "PREFERRED:set" into EM credential references, test host credentials against a target's host,
 * and validate request parameters and EM target privileges. They also build schedules and resolve
 * database targets in the repository. Validation failures are raised as this package's HaException
 * subclasses, with messages from getMessageForKey in the execution context's locale. Repository
 * work uses either the current EMExecutionContext connection or one passed in, and statements and
 * result sets are closed in finally blocks. The usual credential path is
 * validateDbHostCredentials, which calls the five-argument retrieveCredRefUsingCredsInfo, and then
 * testHostCredentials on the reference it returns.
 */
package oracle.sysman.ha.restfulapi.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.SecurityClassMetadataManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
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
import oracle.sysman.ha.restfulapi.schedulebackup.HaVerbScheduleParser;

public class HaRestUtil
{
	private static final Logger LOGGER = Logger.getLogger(HaRestUtil.class.getName());
	/**
	 * Base name of the resource bundle that getMessageForKey loads for the context locale.
	 */
	private static String RESTMSG = "oracle.sysman.ha.restfulapi.common.HaRestMessages";

	/**
	 * The job id arrives as hex text, and HEXTORAW converts it to RAW for the job_id comparison.
	 */
	private static String GET_EXEC_ID = "SELECT EXECUTION_ID \n" + "  FROM mgmt$job_execution_history  \n" + " WHERE job_id = HEXTORAW(?) ";

	/**
	 * A quoted SQL literal list pasted into both target queries, so only these five database
	 * target types can ever be found; a new type has to be added here.
	 */
	private static final String targetTypes = "'oracle_database','oracle_cloud_atp','rac_database','oracle_cloud_adw','oracle_pdb'";

	/**
	 * Matches by GUID given as hex text; a non-hex string makes HEXTORAW fail, and
	 * validateDatabaseResource maps that error to NotFoundException.
	 */
	private static final String SELECT_DATABASE_BY_GUID = "SELECT target_guid, target_name, target_type FROM mgmt_targets WHERE target_guid = HEXTORAW(?) AND target_type IN ("
			+ targetTypes + ")";

	/**
	 * Matches by exact name and type, while the IN clause still limits the type to the database
	 * types above.
	 */
	private static final String SELECT_DATABASE_BY_NAME_AND_TYPE = "SELECT target_guid, target_name, target_type FROM mgmt_targets WHERE target_name = ? AND target_type = ? "
			+ "AND target_type IN (" + targetTypes + ")";

	/**
	 * Parses "type:name[:owner]", where type must be NAMED in any case. For example,
	 * "NAMED:bkCred" looks up bkCred owned by emUser, while "NAMED:bkCred:owner1" looks it up
	 * under owner1. Null or blank input gives null.
	 */
	static public EMCredentialReference retrieveCredRefUsingCredsInfo(String credsInfo, String emUser) throws Exception
	{
		try
		{
			if (credsInfo == null || StringUtil.isBlank(credsInfo))
			{
				return null;
			}

			String[] strNames = credsInfo.split(":");

			EMCredentialReference credRef = null;

			if (strNames[0] != null && StringUtil.isNotBlank(strNames[0]))
			{
				// Another type throws here, but the catch below logs it and returns null, so
				// callers see null rather than an exception. The same happens for a string with no
				// colon, where strNames[1] is out of range.
				if (!DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(strNames[0]))
					throw new Exception("Credential type must be NAMED only.");

				credRef = RecUtils.retrieveNamedCreds(strNames[1], strNames.length > 2 ? strNames[2] : emUser);
			}
			return credRef;
		}
		catch (Exception e)
		{
			LOGGER.log(LevelWrapper.ERROR,
					"HaRestUtil.retrieveCredRefUsingcredInfo(): Creds Info: " + credsInfo + " EM User: " + emUser + " Exception : ",
					new Object[] { e + "\n" });
		}
		return null;
	}

	/**
	 * Uses the same "type:name[:owner]" format, but also accepts PREFERRED, where name is the
	 * credential set resolved for targetName, targetType and authType. NAMED passes the optional
	 * owner, or null, alongside emUser. An unknown type gives null, and so does null or blank
	 * input or any caught failure after it is logged.
	 */
	static public EMCredentialReference retrieveCredRefUsingCredsInfo(String credsInfo, String emUser, String targetName, String targetType,
			String authType) throws Exception
	{
		try
		{
			if (credsInfo == null || StringUtil.isBlank(credsInfo))
			{
				return null;
			}

			String[] strNames = credsInfo.split(":");

			EMCredentialReference credRef = null;

			if (strNames[0] != null && StringUtil.isNotBlank(strNames[0]))
			{
				if (DbTargetAuth.CredType.PREFERRED.toString().equalsIgnoreCase(strNames[0]))
				{
					credRef = RecUtils.getPreferredCredential(targetName, targetType, authType, strNames[1]);
				}
				else if (DbTargetAuth.CredType.NAMED.toString().equalsIgnoreCase(strNames[0]))
				{
					credRef = RecUtils.retrieveNamedCreds(strNames[1], strNames.length > 2 ? strNames[2] : null, emUser, targetName, targetType,
							authType);
				}
			}
			return credRef;
		}
		catch (Exception e)
		{
			LOGGER.log(LevelWrapper.ERROR,
					"HaRestUtil.retrieveCredRefUsingcredInfo(): Creds Info: " + credsInfo + " EM User: " + emUser + " Target Name: " + targetName
							+ " + Target Type: " + targetType + " Exception : ",
					e);
		}
		return null;
	}

	/**
	 * Builds a reference without a repository query. A "Preferred:set" prefix in any case gives a
	 * credential set reference bound to the target; any other prefix is treated as a named
	 * credential of emUser called strNames[1]. Null or empty input returns null.
	 */
	static public EMCredentialReference retrieveCredRefUsingCredName(String credName, String emUser, String target, String targetType)
			throws Exception
	{

		EMCredentialReference CredReference = null;

		if (credName != null && !credName.isEmpty())
		{
			String[] strNames = credName.split(":");

			if (strNames[0] != null && !strNames[0].isEmpty())
			{

				if ("Preferred".equalsIgnoreCase(strNames[0]))
				{
					// We need targetname and targettype
					HashMap<String, String> credsExtraInfo = new HashMap<String, String>();
					// The extra-info map is empty, so the set name and target type alone choose
					// the credentials, and setTargetName below ties the reference to one target.
					EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(
							targetType, strNames[1], EMCredentialObjectFactory.createEMCredsExtraInfo(credsExtraInfo),
							EMCredentialObjectFactory.createDefaultActivity());

					credRefForCredSet.setTargetName(target, targetType);
					CredReference = credRefForCredSet;
				}
				else
				{
					CredReference = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(emUser, strNames[1], null, null);
				}
			}
		}
		return CredReference;
	}

	/**
	 * Returns the first EXECUTION_ID for the hex job id. It returns null when no row matches or
	 * when the query fails, since errors are logged rather than thrown.
	 */
	public static String getExecId(String jid) throws Exception
	{
		Connection cn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			EMExecutionContext exContext = EMExecutionContext.getExecutionContext();
			cn = exContext.getConnection();
			pstmt = cn.prepareStatement(GET_EXEC_ID);
			pstmt.setString(1, jid);
			pstmt.execute();
			rs = pstmt.getResultSet();

			if (!rs.next())
				return null;

			return rs.getString(1);
		}
		catch (Exception e)
		{
			LOGGER.log(LevelWrapper.ERROR, "HaRestUtil.getExecId() exception : ", e);
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
		return null;
	}

	/**
	 * Rejects null, an empty string or an empty collection with a MissingParameter error. A string
	 * of only spaces passes here, unlike the blank check in validateOptionalParameter, and any
	 * other non-null object is accepted.
	 */
	public static void validateRequiredParameter(String parameterName, Object value) throws IllegalArgumentException
	{
		if (value == null || (value instanceof String && value.toString().isEmpty())
				|| (value instanceof Collection && ((Collection<?>) value).isEmpty()))
		{
			LOGGER.severe(MessageFormat.format("Missing required parameter or property: {0}", parameterName));
			throw new IllegalArgumentException("MissingParameter", HaRestUtil.getMessageForKey("MISSING_REQUIRED_PARAM", parameterName));
		}
	}

	/**
	 * The null/empty check runs first, so value.length() is never reached with null. For example,
	 * maxLen 10 with an 11-character value throws InvalidParameter with PARAM_TOO_LONG and "10" as
	 * its argument.
	 */
	public static void validateRequiredParameter(String parameterName, String value, int maxLen) throws IllegalArgumentException
	{
		validateRequiredParameter(parameterName, value);

		if (value.length() > maxLen)
		{
			LOGGER.severe(MessageFormat.format("Parameter or property value too long: {0},{1}", parameterName, value));
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("PARAM_TOO_LONG", parameterName, String.valueOf(maxLen)));
		}
	}

	/**
	 * An absent value is allowed, but a present value that is blank or whitespace is rejected.
	 */
	public static void validateOptionalParameter(String parameterName, String value) throws IllegalArgumentException
	{
		if (value == null)
		{
			return;
		}

		if (StringUtil.isBlank(value))
		{
			LOGGER.severe(MessageFormat.format("Invalid parameter or property: {0},{1}", parameterName, value));
			throw new IllegalArgumentException("InvalidParameter", HaRestUtil.getMessageForKey("INVALID_OPTIONAL_PARAM", parameterName));
		}
	}

	/**
	 * Resolves a message in the context locale. The key has spaces turned into underscores and is
	 * upper-cased, so "missing required param" reads MISSING_REQUIRED_PARAM, and params fill its
	 * {0}, {1} slots. A null key returns the UNKNOWN entry.
	 */
	public static String getMessageForKey(String key, String... params)
	{
		EMExecutionContext exContext = EMExecutionContext.getExecutionContext();
		Locale locale = exContext.getLocale();

		ResourceBundle bundle = ResourceBundle.getBundle(RESTMSG, locale);

		if (key == null)
		{
			return bundle.getString("UNKNOWN");
		}

		key = key.replaceAll(" ", "_").toUpperCase();

		try
		{
			return MessageFormat.format(bundle.getString(key), (Object[]) params);
		}
		catch (Exception e)
		{
			// fall back to the key itself
		}
		// A missing entry or a bad pattern lands here, so the normalized key itself becomes the
		// message text instead of an exception.
		return key;
	}

	/**
	 * Checks the current EM user's permission for the privilege on the target named by type and
	 * name. On denial it throws ForbiddenException naming the privilege by its display name in the
	 * context locale, not its internal name.
	 */
	public static void validateHasEMTargetPriv(String type, String name, String privilege) throws SQLException, ForbiddenException
	{
		EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
		EMAuthzService authMS = emsc.getEMAuthzService();
		TargetPermission tPerm = new TargetPermission(type, name, privilege);
		if (!authMS.checkEMPermission(tPerm))
		{
			String emUser = emsc.getEMUser();
			LOGGER.severe(MessageFormat.format("User {0} does not have EM target priv {1}", emUser, privilege));

			// report the privilege by its display name
			EMExecutionContext exContext = EMExecutionContext.getExecutionContext();
			Locale locale = exContext.getLocale();
			SecurityClassMetadataManager secMgr = EMSecurityContext.getSecClassManager();
			String privDisplayName = secMgr.getPrivilege(privilege).getPrivDisplayName(locale);
			throw new ForbiddenException("NotAuthorized", HaRestUtil.getMessageForKey("INSUFFICIENT_PRIVILEGE_EM_TARGET", privDisplayName));
		}

	}

	/**
	 * Requires a non-blank credential string and resolves it with authType "host" for the target.
	 * Blank input is a parameter error, while a string that resolves to no reference is reported
	 * as NotAuthenticated. The returned reference is the kind testHostCredentials takes.
	 */
	public static EMCredentialReference validateDbHostCredentials(String rawDbHostCred, String emUser, String target, String targetType)
			throws Exception
	{
		if (StringUtil.isBlank(rawDbHostCred))
		{
			LOGGER.severe("HaRestUtil.validateDbHostCredentials: Invalid DB Host Credential: " + rawDbHostCred + " for target: " + target
					+ ":" + targetType + " and EM User: " + emUser);

			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("MISSING_REQUIRED_PARAM", HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS")));
		}

		EMCredentialReference dbhostCredRef = HaRestUtil.retrieveCredRefUsingCredsInfo(rawDbHostCred, emUser, target, targetType, "host");
		if (dbhostCredRef == null)
		{
			LOGGER.severe("HaRestUtil.validateDbHostCredentials: Invalid DB Host Credential: " + rawDbHostCred + " for target: " + target
					+ ":" + targetType + " and EM User: " + emUser);

			throw new NotAuthenticatedException("NotAuthenticated",
					HaRestUtil.getMessageForKey("INVALID_REQUIRED_PARAM", HaRestUtil.getMessageForKey("DATABASE_HOST_CREDS")));
		}

		return dbhostCredRef;
	}

	/**
	 * Resolves the target's host, picks the credential from the reference and runs a host login
	 * test there; exit code 0 returns true. Every failure, including the exceptions thrown inside
	 * the try, reaches the catch and is rethrown as one NotAuthenticatedException, so the method
	 * never returns false.
	 */
	public static boolean testHostCredentials(EMCredentialReference dbHostCreds, String target, String targetType) throws Exception
	{
		TestHostCredential hostCredEval = null;
		EMTestResult hostCredTestResult = null;
		String targetHostName = null;
		try
		{
			EMExecutionContext exContext = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext();
			Connection conn = exContext.getConnection();
			targetHostName = RecUtils.getTargetHostName(conn, target, targetType);
			if (StringUtil.isBlank(targetHostName))
			{
				LOGGER.severe("HaScheduleBackupUtil.testHostCredentials(): host is null\n");
				throw new NotAuthenticatedException("NotAuthenticated",
						HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
			}

			hostCredEval = new TestHostCredential();

			EMCredential hostCred = null;

			// A credential set reference needs the target to choose its credential, while other
			// reference types yield their credential directly.
			if (dbHostCreds.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
			{
				EMCredentialReferenceForCredSet credRefForHostCredSet = (EMCredentialReferenceForCredSet) dbHostCreds;
				hostCred = credRefForHostCredSet.getCredential(target, targetType);

			}
			else
			{
				hostCred = dbHostCreds.getCredential();
			}

			// A nonzero exit code means the test failed, and getError supplies the text logged
			// below.
			hostCredTestResult = hostCredEval.testCredential(targetHostName, "host", hostCred);
			if (hostCredTestResult.getExitCode() != 0)
			{
				String failMsgStr = hostCredTestResult.getError();
				LOGGER.severe(failMsgStr);
				throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
			}
			return true;
		}
		catch (Exception e)
		{
			LOGGER.severe(
					MessageFormat.format("[{0}] Invalid dbHostCreds {1}. Error: {2}", target, dbHostCreds, e.getMessage()));
			throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_DBHOST_CREDS"));
		}
	}

	/**
	 * Treats null, or a value whose toString is empty, as no schedule.
	 */
	private static boolean isScheduleEmpty(HaScheduleDetails scheduleDetails)
	{
		if (scheduleDetails == null || scheduleDetails.toString().isEmpty())
			return true;

		return false;
	}

	/**
	 * Turns the details into a Schedule. No details, or a schedule string equal to "immediately"
	 * in any case, gives a new default Schedule; any other string is parsed by
	 * HaVerbScheduleParser.
	 */
	public static Schedule getSchedule(HaScheduleDetails scheduleDetails) throws Exception
	{
		String schedule = null;

		if (!isScheduleEmpty(scheduleDetails))
		{
			/*
			 * An immediate schedule is passed on as an empty string.
			 */
			schedule = scheduleDetails.constructScheduleStr();
			// Blanked so that the isNotEmpty test below skips the parser and the default Schedule
			// is returned.
			if (schedule.equalsIgnoreCase("immediately"))
				schedule = "";
		}

		/*
		 * Construct a dummy empty schedule
		 */
		Schedule recoverySchedule = new Schedule();
		if (StringUtil.isNotEmpty(schedule))
		{
			recoverySchedule = HaVerbScheduleParser.parseSchedule(schedule);
		}

		return recoverySchedule;
	}

	/**
	 * Finds a database target by GUID hex text on the given connection and returns a new
	 * TargetDetails filled with GUID, name and type from the row. Null arguments raise
	 * MissingParameter, while no row or a non-hex GUID raises NotFoundException. Other SQL errors
	 * propagate.
	 */
	public static TargetDetails validateDatabaseResource(String dbTargetGuid, Connection connection)
			throws SQLException, NotFoundException, IllegalArgumentException
	{
		if (dbTargetGuid == null || connection == null)
		{
			String msg = "HaRestUtil.validateDatabaseResource: Invalid parameters."
					+ (connection == null ? "Repository connection is null" : "") + (dbTargetGuid == null ? "Target GUID is null" : dbTargetGuid);
			LOGGER.log(LevelWrapper.ERROR, msg, new Object[] {});
			throw new IllegalArgumentException("MissingParameter", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", dbTargetGuid));
		}

		TargetDetails details = new TargetDetails();
		ResultSet rset = null;
		PreparedStatement targetStmt = null;

		try
		{
			targetStmt = connection.prepareStatement(SELECT_DATABASE_BY_GUID);
			targetStmt.setString(1, dbTargetGuid);
			rset = targetStmt.executeQuery();
			if (!rset.next())
			{
				LOGGER.log(LevelWrapper.ERROR, "Database {0} not found", new Object[] { dbTargetGuid });
				throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", dbTargetGuid));
			}

			details.setTargetGuid(rset.getString(1));
			details.setTargetName(rset.getString(2));
			details.setTargetType(rset.getString(3));
		}
		catch (SQLException e)
		{
			// Only this error code is mapped; any other SQLException is rethrown unchanged.
			if (e.getErrorCode() == 1465)
			{
				// invalid hex number
				LOGGER.log(LevelWrapper.ERROR, "Invalid database guid {0}", new Object[] { dbTargetGuid });
				throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_NOT_FOUND", dbTargetGuid));

			}
			throw e;
		}
		finally
		{
			JDBCUtil.close(targetStmt, rset);
		}
		return details;
	}

	/**
	 * Checks that a database target with the given name and type exists and, on a match, writes
	 * the row's GUID, name and type back into targetDetails, so the caller's object gains its
	 * GUID. Missing arguments or no match raise NotFoundException, and other SQL errors propagate.
	 */
	public static void validateDatabaseResource(TargetDetails targetDetails, Connection connection) throws SQLException, NotFoundException
	{
		if (connection == null || targetDetails == null || targetDetails.getTargetName() == null
				|| targetDetails.getTargetType() == null)
		{
			String msg = "HaRestUtil.validateDatabaseResource: Invalid parameters." + (connection == null ? "Repository connection is null" : "")
					+ (targetDetails == null ? "Target Details is null"
							: (targetDetails.getTargetName() != null ? "Target name: " + targetDetails.getTargetName() : "Target name is null")
									+ (targetDetails.getTargetType() != null ? "Target Type: " + targetDetails.getTargetType()
											: "Target type is null"));
			LOGGER.log(LevelWrapper.ERROR, msg, new Object[] {});
			throw new NotFoundException("NotAuthorizedOrNotFound",
					HaRestUtil.getMessageForKey("TARGET_DETAILS_NOT_FOUND", targetDetails == null ? null : targetDetails.getTargetName(),
							targetDetails == null ? null : targetDetails.getTargetType()));
		}

		ResultSet rset = null;
		PreparedStatement targetStmt = null;

		try
		{
			targetStmt = connection.prepareStatement(SELECT_DATABASE_BY_NAME_AND_TYPE);
			targetStmt.setString(1, targetDetails.getTargetName());
			targetStmt.setString(2, targetDetails.getTargetType());
			rset = targetStmt.executeQuery();
			if (!rset.next())
			{
				LOGGER.log(LevelWrapper.ERROR, "Invalid target database {0}:{1}",
						new Object[] { targetDetails.getTargetName(), targetDetails.getTargetType() });
				throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_DETAILS_NOT_FOUND",
						targetDetails.getTargetName(), targetDetails.getTargetType()));
			}

			// Name and type are overwritten too, so the object holds the stored repository values.
			targetDetails.setTargetGuid(rset.getString(1));
			targetDetails.setTargetName(rset.getString(2));
			targetDetails.setTargetType(rset.getString(3));
		}
		catch (SQLException e)
		{
			// The same error-code mapping as the GUID overload; any other SQLException is
			// rethrown.
			if (e.getErrorCode() == 1465)
			{
				// invalid hex number
				LOGGER.log(LevelWrapper.ERROR, "Invalid target database {0}:{1}",
						new Object[] { targetDetails.getTargetName(), targetDetails.getTargetType() });
				throw new NotFoundException("NotAuthorizedOrNotFound", HaRestUtil.getMessageForKey("TARGET_DETAILS_NOT_FOUND",
						targetDetails.getTargetName(), targetDetails.getTargetType()));

			}
			throw e;
		}
		finally
		{
			JDBCUtil.close(targetStmt, rset);
		}
	}
}
