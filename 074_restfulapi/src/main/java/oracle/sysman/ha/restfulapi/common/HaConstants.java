/*
 * Holds shared constants for the HA REST layer: JSON and schedule-string keys, path and query
 * parameter names, request header names, error-code keys and message keys. HaScheduleDetails
 * builds its schedule strings from these keys and separators, and the bulk backup endpoint binds
 * its credential headers by these names. The same endpoint rejects bad input with error codes and
 * localized messages drawn from here. The class holds no state beyond these fixed values.
 */
package oracle.sysman.ha.restfulapi.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class HaConstants 
{

	/**
	 * Date pattern with a literal T and Z, giving millisecond-precision UTC timestamps in the
	 * ISO-8601 layout.
	 */
	public static final String TIME_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; 

	/**
	 * Written into schedule strings as the time zone when a later or repeating schedule leaves
	 * timeZone blank.
	 */
	public static final String TIMEZONE_UTC = "UTC";

	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String REPEAT_FREQUENCY = "repeatFrequency";
	public static final String REPEAT_EVERY = "repeatEvery";
	public static final String GRACE_PERIOD = "gracePeriod";
	public static final String MONTHS = "months";
	public static final String DAYS = "days";
	public static final String TIME_ZONE = "timeZone";

	public static final String ONCE = "once";
	public static final String INTERVAL = "interval";

	/**
	 * Single-letter unit codes; minute and month differ only by case (m versus M), so any
	 * comparison against them must stay case-sensitive.
	 */
	public static final String MINUTE = "m";
	public static final String HOUR = "h";
	public static final String DAY = "d";
	public static final String WEEK = "w";
	public static final String MONTH = "M";
	public static final String YEAR = "Y";

	public static final String WEEKLY = "weekly";
	public static final String MONTHLY = "monthly";
	public static final String YEARLY = "yearly";

	/**
	 * Joins a key to its value inside a schedule string, as in startTime:T.
	 */
	public static final String SCHEDULE_STR_SPLIT_CHAR = ":";
	/**
	 * Appended after every key/value pair, so a built schedule string ends with ';' unless it is
	 * the bare immediately form.
	 */
	public static final String SCHEDULE_STR_DELIMITER = ";";

	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";

	// path parameters

	public static final String DB_ID_PATH_PARAMETER = "databaseId";
	
	public static final String MEMBER_ID_PATH_PARAMETER = "memberId";

	public static final String STBY_DB_ID_PATH_PARAMETER = "standbyDatabaseId";
	
	public static final String PRIMARY_DB_ID_PATH_PARAMETER = "primaryDbId";
	
	public static final String PLUGGABLE_DB_ID_PATH_PARAMETER = "pluggableDatabaseId";

	public static final String ADB_OCID_PATH_PARAMETER = "autonomousDatabaseId";
		
	// query parameters

	public static final String IMMEDIATE_FAILOVER_QUERY_PARAMETER = "immediate";

	// headers

	public static final String HDR_ORCL_EM_DBTARGET_AUTHORIZATION = "ORCL-EM-DBTARGET-AUTHORIZATION";

	/**
	 * A separate header from HOSTTARGET below; the bulk backup endpoint binds the HOSTTARGET one
	 * for host credentials.
	 */
	public static final String HDR_ORCL_EM_DBHOSTTARGET_AUTHORIZATION = "ORCL-EM-DBHOSTTARGET-AUTHORIZATION";

	public static final String HDR_ORCL_EM_HOSTTARGET_AUTHORIZATION = "ORCL-EM-HOSTTARGET-AUTHORIZATION";
	
	public static final String HDR_ORCL_EM_OCITARGET_AUTHORIZATION  = "ORCL-EM-OCITARGET-AUTHORIZATION";

	public static final String HDR_ORCL_EM_WALLETTARGET_AUTHORIZATION = "ORCL-EM-WALLETTARGET-AUTHORIZATION";
	
	public static final String HDR_ORCL_EM_RMANTARGET_AUTHORIZATION = "ORCL-EM-RMANTARGET-AUTHORIZATION";
	
	/**
	 * Carries proxy credentials as Base64 text; the bulk backup endpoint decodes it only when the
	 * header is non-empty.
	 */
	public static final String HDR_ORCL_EM_PROXYTARGET_AUTHORIZATION = "ORCL-EM-PROXYTARGET-AUTHORIZATION";
	
	public static final String HDR_RESPONSE_CONTENT_LOCATION ="Content-Location";
	
	public static final String HDR_ORCL_EM_PROCESSING_TIME = "ORCL-EM-PROCESSING-TIME";

	public static final String HDR_ORCL_EM_RETRY_LINK ="ORCL-EM-RETRY-LINK";
	
	public static final String REQUEST_BODY = "requestBody";

	
	// generic query parameters

	public static final String PAGE_PARAM = "page";
	public static final String LIMIT_PARAM = "limit";
	public static final String SORT_BY_PARAM = "sortBy";
	public static final String SORT_ORDER_PARAM = "sortOrder";
	
	public static final String DESTINATION_MEDIA_TYPE="destinationMediaType";

	public static final String TNS_ADMIN = "tnsAdmin";
	/*
	  Exception keys
	  */
	public static final String INVALID_PARAMETER = "InvalidParameter";
	/**
	 * Error-code keys like these, such as INVALID_PARAMETER above, go in as the first argument of
	 * IllegalArgumentException, next to a localized message.
	 */
	public static final String MISSING_PARAMETER = "MissingParameter";
	public static final String LIMIT_EXCEEDED = "LimitExceeded";
	public static final String RELATED_RESOURCE_NOT_AUTH_OR_NOT_FOUND = "RelatedResourceNotAuthorizedOrNotFound";
	public static final String NOT_AUTHENTICATED ="NotAuthenticated";
	public static final String NOT_AUTHORIZED = "NotAuthorized";  	
	public static final String NOT_AUTHORIZED_OR_NOT_FOUND="NotAuthorizedOrNotFound";
	public static final String ALREADY_EXISTS = "AlreadyExists";
	public static final String INCORRECT_STATE = "IncorrectState";  	
	public static final String INTERNAL_SERVER_ERROR ="InternalServerError";
	public static final String SERVICE_UNAVAILABLE_ERROR="ServiceUnavailable";

	/**
	 * A raw Set, so contains() accepts any Object; membership is exact, case-sensitive string
	 * equality against the two listed type names.
	 */
	public static final Set adbTargetTypes = new HashSet(Arrays.asList("oracle_cloud_atp","oracle_cloud_adw"));

	// Role names
	public static final String DB_BACKUP_ADMIN ="DB_BACKUP_ADMIN";
	public static final String DB_BACKUP_VIEW ="DB_BACKUP_VIEW";

	public static final int MAX_JOB_NAME_LENGTH = 64;
	
	public static final String RA = "RA";
	public static final String ORACLE_SUGGESTED="ORACLE_SUGGESTED";
	public static final String DISK_BACK_UP_TYPE="";
	public static final String TAPE_BACKUP_TYPE="";
	
	public static final String BACKUP_RETENTION_POLICY="";
	
	public static final String ARCHIVED_REDOLOG_DELETION_POLICY="";

	/*RMAN configuration-specific parameters*/
	public static final String RECOVERY_WINDOW="recovery_window";
	public static final String REDUNDANCY="redundancy";
	public static final String ALL="all";
	public static final String NONE="none";
	public static final String STANDBY="standby";
	public static final String APPLIED_ALL_STANDBY="applied_all_standby";
	public static final String SHIPPED_ALL_STANDBY="shipped_all_standby";
	public static final String ENOUGH_BACKUPS="enough_backups";
	/**
	 * Capitalized, unlike NONE above, so the two are not interchangeable in equals checks.
	 */
	public static final String JSON_NONE="None";
	
	public static final String DELETE_ALL="delete_all";
	public static final String DELETE_OLD="delete_old";
	public static final String BACKUPSET="BACKUPSET";
	public static final String COMPRESSED_BACKUPSET="COMPRESSED BACKUPSET";
	public static final String ENCRYPT_OEW="ENCRYPT_OEW";
	public static final String PASSWORD="PASSWORD";


	
	public static final String DESTINATION_MEDIA = "DESTINATION_MEDIA";

	/**
	 * The only destination media type the bulk backup endpoint accepts; it is compared with
	 * case-sensitive equals.
	 */
	public static final String OCI_DESTINATION_TYPE = "OCI";

	/**
	 * This key and the two that follow are resolved through HaRestUtil.getMessageForKey to get the
	 * parameter names passed to validateRequiredParameter for the credential headers.
	 */
	public static final String DATABASE_HOST_CREDS = "DATABASE_HOST_CREDS";
	
    public static final String DATABASE_CREDS = "DATABASE_CREDS";

    public static final String DATABASE_OCI_CREDS = "DATABASE_OCI_CREDS";

     public static final String RMAN_ENCRYPTION_CREDS="RMAN_ENCRYPTION_CREDS";

    public static final String SBT_WALLET_LOCATION = "SBT_WALLET_LOCATION";

    /**
     * The endpoint passes this same text as a literal, so changing this value alone does not
     * change which message it shows.
     */
    public static final String DESTINATION_MEDIA_NOT_SUPPORTED = "DESTINATION_MEDIA_NOT_SUPPORTED";

    public static final String INVALID_REQUIRED_PARAM = "INVALID_REQUIRED_PARAM";

    public static final String IS_AUTOLOGIN_WALLET = "IS_AUTOLOGIN_WALLET";

    public static final String REQUEST_BODY_OBJECT = "REQUEST_BODY_OBJECT";

    public static final String NO_MMV_FOUND = "NO_MMV_FOUND";

    public static final String PFILE_NOT_ACCESSIBLE = "PFILE_NOT_ACCESSIBLE";

    public static final String VALIDATION_SUCCESSFUL = "VALIDATION_SUCCESSFUL";

    public static final String MISSING_PERMISSION = "MISSING_PERMISSION";

    public static final String WALLET_TYPE_NOT_SUPPORTED_FOR_OCI = "WALLET_TYPE_NOT_SUPPORTED_FOR_OCI";

    public static final String AUTOLOGIN_WALLET_NOT_PRESENT = "AUTOLOGIN_WALLET_NOT_PRESENT";

    public static final String TARGET_NOT_FOUND = "TARGET_NOT_FOUND";

    public static final String TARGET_DETAILS_NOT_FOUND = "TARGET_DETAILS_NOT_FOUND";

    public static final String MISSING_OR_INVALID_PARAM = "MISSING_OR_INVALID_PARAM";

    public static final String MISSING_REQUIRED_PARAM = "MISSING_REQUIRED_PARAM";

    public static final String PARAM_TOO_LONG = "PARAM_TOO_LONG";

    public static final String CONNECTION_NOT_MADE = "CONNECTION_NOT_MADE";

    public static final String CONNECTION_NOT_MADE_FOR_TARGET = "CONNECTION_NOT_MADE_FOR_TARGET";

    public static final String MISSING_OR_INVALID_DBHOST_CREDS = "MISSING_OR_INVALID_DBHOST_CREDS";

    /**
     * Spelled with a lower-case t; HTTP header names are case-insensitive, so matching still works
     * on the wire.
     */
    public static final String CONTENT_TYPE = "Content-type";

    public static final String NO_PFILE_CONFIGURED = "NO_PFILE_CONFIGURED";

    public static final String TARGET_PROPERTIES_NOT_FOUND = "TARGET_PROPERTIES_NOT_FOUND";

    public static final String INVALID_REQUIRED_PARAM_FOR_TARGET = "INVALID_REQUIRED_PARAM_FOR_TARGET";
}
