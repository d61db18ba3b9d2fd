/*
 * Holds the shared literal values of the backup and high-availability REST layer: JSON keys and
 * values for backup schedules and settings, path, query and header names, standard error codes,
 * credential role names and error message keys. The class has no state or behaviour, and every
 * member is public static final and read through the class name. Every member except
 * adbTargetTypes is a compile-time constant. Java copies compile-time constants into each class
 * that references them, so a changed value reaches those classes only when they are recompiled.
 * Several groups use the same words in different case or spelling, so a comparison matches on the
 * value, not on the constant's name.
 */
package oracle.sysman.ha.restfulapi.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

//@formatter:off
public class HaConstants {

    /**
     * The pattern uses date-format pattern letters in which the quoted T and Z are literal text.
     * The Z is therefore printed as a letter and carries no offset, so the text is true UTC only
     * when the formatter's zone is set to TIMEZONE_UTC. The output has the shape year-month-day,
     * T, hours:minutes:seconds.milliseconds, then Z.
     */
    public static final String      //--Date format        
                                    TIME_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    TIMEZONE_UTC = "UTC";


    /**
     * These are key names of the schedule object in JSON. Jackson matches member names
     * case-sensitively by default, so StartTime would not match startTime.
     */
    public static final String      //--HA backup schedule json constants
                                    START_TIME = "startTime",
                                    REPEAT_EVERY = "repeatEvery",
                                    GRACE_PERIOD = "gracePeriod",
                                    MONTHS = "months",
                                    DAYS = "days";

    /**
     * TIME_ZONE is one more camelCase schedule key. The other five are lowercase words, a separate
     * set from the one-letter unit codes below.
     */
    public static final String      //--HA backup schedule json constants
                                    TIME_ZONE = "timeZone",
                                    ONCE = "once",
                                    INTERVAL = "interval",
                                    WEEKLY = "weekly",
                                    MONTHLY = "monthly",
                                    YEARLY = "yearly";


    //----HA backup common constants                                  
    //--HA backup schedule json constants     
    public static final String      END_TIME = "endTime", REPEAT_FREQUENCY = "repeatFrequency";

    /**
     * MINUTE "m" and MONTH "M" differ only in case, so comparisons against these codes must be
     * case-sensitive; equalsIgnoreCase would read a month as a minute.
     */
    public static final String      MINUTE = "m", HOUR = "h", DAY = "d", WEEK = "w", MONTH = "M", YEAR = "Y";
    /**
     * These are upper-case text flags, not booleans. Boolean.parseBoolean accepts them in any
     * case, but equals against "true" would not match.
     */
    public static final String      TRUE = "TRUE", FALSE = "FALSE";


    //--HA schedule component seperated string constants
    public static final String      SCHEDULE_STR_SPLIT_CHAR = ":";
    /**
     * With SCHEDULE_STR_SPLIT_CHAR this gives a two-level string: for "a:1;b:2", splitting on ";"
     * yields "a:1" and "b:2", and splitting each of those on ":" yields "a" and "1". Neither
     * character is a regular-expression metacharacter, so both can go to String.split unchanged. A
     * component value that itself contains either character would be cut apart.
     */
    public static final String      SCHEDULE_STR_DELIMITER = ";";


    //--path and query parameters
    public static final String      DB_ID_PATH_PARAMETER = "databaseId",
                                    MEMBER_ID_PATH_PARAMETER = "memberId",
                                    STBY_DB_ID_PATH_PARAMETER = "standbyDatabaseId",
                                    PRIMARY_DB_ID_PATH_PARAMETER = "primaryDbId",
                                    PLUGGABLE_DB_ID_PATH_PARAMETER = "pluggableDatabaseId",
                                    ADB_OCID_PATH_PARAMETER = "autonomousDatabaseId",
                                    IMMEDIATE_FAILOVER_QUERY_PARAMETER = "immediate";

    /**
     * These are request header names that carry credentials, one per kind of target. HTTP compares
     * header names case-insensitively, so a client may send them in any case.
     */
    public static final String      //--request headers for credentials        
                                    HDR_ORCL_EM_DBTARGET_AUTHORIZATION = "ORCL-EM-DBTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_DBHOSTTARGET_AUTHORIZATION = "ORCL-EM-DBHOSTTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_HOSTTARGET_AUTHORIZATION = "ORCL-EM-HOSTTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_OCITARGET_AUTHORIZATION = "ORCL-EM-OCITARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_WALLETTARGET_AUTHORIZATION = "ORCL-EM-WALLETTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_TDEWALLETTARGET_AUTHORIZATION = "ORCL-EM-TDEWALLETTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_RTUTARGET_AUTHORIZATION = "ORCL-EM-RTUTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_RMANTARGET_AUTHORIZATION = "ORCL-EM-RMANTARGET-AUTHORIZATION",
                                    HDR_ORCL_EM_PROXYTARGET_AUTHORIZATION = "ORCL-EM-PROXYTARGET-AUTHORIZATION";

    /**
     * Content-Location is a standard HTTP header and the other two are custom ones. Like the
     * request headers, their names are case-insensitive in HTTP.
     */
    public static final String      //--response headers
                                    HDR_RESPONSE_CONTENT_LOCATION = "Content-Location",
                                    HDR_ORCL_EM_PROCESSING_TIME = "ORCL-EM-PROCESSING-TIME",
                                    HDR_ORCL_EM_RETRY_LINK = "ORCL-EM-RETRY-LINK";

    /**
     * These are camelCase request parameter names for paging, sorting, the request body and
     * locations. They are unlike the UPPER_SNAKE message keys below that reuse the same words, for
     * example DESTINATION_MEDIA versus "destinationMediaType".
     */
    public static final String      //----REST API specific parameters                                 
                                    REQUEST_BODY = "requestBody",
                                    PAGE_PARAM = "page",
                                    LIMIT_PARAM = "limit",
                                    SORT_BY_PARAM = "sortBy",
                                    SORT_ORDER_PARAM = "sortOrder",
                                    DESTINATION_MEDIA_TYPE = "destinationMediaType",
                                    TNS_ADMIN = "tnsAdmin",
                                    WALLET_LOCATION = "walletLocation";

    /**
     * These PascalCase codes are a separate family from the UPPER_SNAKE message keys further down:
     * MISSING_PARAMETER gives "MissingParameter", which is not MISSING_REQUIRED_PARAM. The value
     * of SERVICE_UNAVAILABLE_ERROR drops the Error suffix of its name, so the string cannot be
     * rebuilt from the constant name.
     */
    public static final String      //--STANDARD_ERROR_CODE
                                    INVALID_PARAMETER = "InvalidParameter",
                                    MISSING_PARAMETER = "MissingParameter",
                                    LIMIT_EXCEEDED = "LimitExceeded",
                                    RELATED_RESOURCE_NOT_AUTH_OR_NOT_FOUND = "RelatedResourceNotAuthorizedOrNotFound",
                                    NOT_AUTHENTICATED = "NotAuthenticated",
                                    NOT_AUTHORIZED = "NotAuthorized",
                                    NOT_AUTHORIZED_OR_NOT_FOUND = "NotAuthorizedOrNotFound",
                                    ALREADY_EXISTS = "AlreadyExists",
                                    INCORRECT_STATE = "IncorrectState",
                                    INTERNAL_SERVER_ERROR = "InternalServerError",
                                    SERVICE_UNAVAILABLE_ERROR = "ServiceUnavailable";
    //----HA backup common constants end                                

    //--Allowed Target Types for ADB Backup
    public static final Set         adbTargetTypes = new HashSet(Arrays.asList("oracle_cloud_atp", "oracle_cloud_adw"));

    //--CORE_SETTINGS json constants
    public static final String      DB_BACKUP_ADMIN = "DB_BACKUP_ADMIN";

    /**
     * CONTENT_TYPE is spelled "Content-type" but still names the standard Content-Type header,
     * because HTTP header names ignore case.
     */
    public static final String      DB_BACKUP_VIEW = "DB_BACKUP_VIEW",
                                    CONTENT_TYPE = "Content-type";

    public static final int         MAX_JOB_NAME_LENGTH = 64;

    public static final String      //----CORE_SETTINGS
                                    RA = "RA", ORACLE_SUGGESTED = "ORACLE_SUGGESTED";

    public static final String      //----HA Create backup repository config
    //--uniform across all media and db targets
                                    DISK_BACK_UP_TYPE = "",
                                    TAPE_BACKUP_TYPE = "",
                                    BACKUP_RETENTION_POLICY = "";

    public static final String      ARCHIVED_REDOLOG_DELETION_POLICY = "";

    /**
     * This value is lowercase with underscores, like REDUNDANCY and the redo log values below, and
     * unlike the camelCase JSON keys above.
     */
    public static final String      //----RECOVERY_WINDOW_ATTR_NAME constants
                                    RECOVERY_WINDOW = "recovery_window";

    /**
     * REDUNDANCY_ATTR_NAME - constants
     */
    public static final String      REDUNDANCY = "redundancy";

    /**
     * NONE ("none") differs only in case from JSON_NONE ("None"), so a case-sensitive check
     * accepts one and rejects the other.
     */
    public static final String      //----ARCHIVED_REDOLOG_REQ_ATTR_NAME constants
                                    ALL = "all",
                                    NONE = "none",
                                    STANDBY = "standby",
                                    APPLIED_ALL_STANDBY = "applied_all_standby",
                                    SHIPPED_ALL_STANDBY = "shipped_all_standby",
                                    ENOUGH_BACKUPS = "enough_backups";

    /**
     * COMPRESSED_BACKUPSET contains a space, so splitting a list on whitespace yields COMPRESSED
     * and BACKUPSET as two tokens. BACKUPSET is also a substring of it, so contains or endsWith
     * checks match both values.
     */
    public static final String      //----BACKUP_TYPE_ATTR_NAME constants
    //--uniform across all media and db targets                              
                                    JSON_NONE = "None",
                                    DELETE_ALL = "delete_all",
                                    DELETE_OLD = "delete_old",
                                    BACKUPSET = "BACKUPSET",
                                    COMPRESSED_BACKUPSET = "COMPRESSED BACKUPSET";

    public static final String      //----BACKUP_METHOD_ATTR_NAME constants
    //--uniform across all media and db targets                                              
                                    ENCRYPT_OEW = "ENCRYPT_OEW";

    public static final String      PASSWORD = "PASSWORD";

    /**
     * OCI_DESTINATION_TYPE is an upper-case value, while the two recovery appliance constants are
     * camelCase JSON keys.
     */
    public static final String      OCI_DESTINATION_TYPE = "OCI",
                                    RECOVERY_APPLIANCE_TARGET_GUID = "raTargetId",
                                    RECOVERY_APPLIANCE_TARGET_NAME = "raTargetName";


    //----Core Settings properties to govern Error message conditions
    public static final String      VPC_USER = "vpcUser";


    /**
     * Each role value equals its constant's name. The roles share no value with the hyphenated
     * credential header names above, so one set cannot stand in for the other.
     */
    public static final String      //----DB credential role types    
                                    DATABASE_HOST_CREDS = "DATABASE_HOST_CREDS",
                                    DATABASE_CREDS = "DATABASE_CREDS",
                                    DATABASE_OCI_CREDS = "DATABASE_OCI_CREDS",
                                    RMAN_ENCRYPTION_CREDS = "RMAN_ENCRYPTION_CREDS",
                                    TDE_ENCRYPTION_CREDS = "TDE_ENCRYPTION_CREDS",
                                    RTU_CREDS = "RTU_CREDS";


    //----ERROR constants
    public static final String      SBT_WALLET_LOCATION = "SBT_WALLET_LOCATION";

    /**
     * From the error constants on, each value is exactly its constant's name, so a key seen in
     * output can be traced to its constant by text search. A new key that breaks this pattern
     * loses that.
     */
    public static final String      DESTINATION_MEDIA = "DESTINATION_MEDIA";
    public static final String      IS_AUTOLOGIN_WALLET = "IS_AUTOLOGIN_WALLET";
    public static final String      REQUEST_BODY_OBJECT = "REQUEST_BODY_OBJECT";
    public static final String      INVALID_REQUIRED_PARAM = "INVALID_REQUIRED_PARAM";
    public static final String      NO_MMV_FOUND = "NO_MMV_FOUND";
    public static final String      PFILE_NOT_ACCESSIBLE = "PFILE_NOT_ACCESSIBLE";
    public static final String      VALIDATION_SUCCESSFUL = "VALIDATION_SUCCESSFUL";
    public static final String      MISSING_PERMISSION = "MISSING_PERMISSION";
    public static final String      WALLET_TYPE_NOT_SUPPORTED_FOR_OCI = "WALLET_TYPE_NOT_SUPPORTED_FOR_OCI";
    public static final String      DESTINATION_MEDIA_NOT_SUPPORTED = "DESTINATION_MEDIA_NOT_SUPPORTED";
    public static final String      IS_BR_CONTINUITY = "IS_BR_CONTINUITY";
    public static final String      IS_RA_IN_HADR = "IS_RA_IN_HADR";
    public static final String      AUTOLOGIN_WALLET_NOT_PRESENT = "AUTOLOGIN_WALLET_NOT_PRESENT";
    public static final String      TARGET_NOT_FOUND = "TARGET_NOT_FOUND";
    public static final String      TARGET_DETAILS_NOT_FOUND = "TARGET_DETAILS_NOT_FOUND";
    public static final String      MISSING_OR_INVALID_PARAM = "MISSING_OR_INVALID_PARAM";
    /**
     * MISSING_REQUIRED_PARAM, MISSING_OR_INVALID_PARAM and their _FOR_TARGET variants are four
     * distinct strings. None of them can be swapped for another in a comparison.
     */
    public static final String      MISSING_REQUIRED_PARAM = "MISSING_REQUIRED_PARAM";
    public static final String      PARAM_TOO_LONG = "PARAM_TOO_LONG";
    public static final String      CONNECTION_NOT_MADE = "CONNECTION_NOT_MADE";
    public static final String      CONNECTION_NOT_MADE_FOR_TARGET = "CONNECTION_NOT_MADE_FOR_TARGET";
    public static final String      CREDENTIAL_ROLE_ERROR = "CREDENTIAL_ROLE_ERROR";
    public static final String      MISSING_OR_INVALID_DBHOST_CREDS = "MISSING_OR_INVALID_DBHOST_CREDS";
    /**
     * This key differs from MISSING_OR_INVALID_DBHOST_CREDS only by the HEADER word, so the two
     * never compare equal.
     */
    public static final String      MISSING_OR_INVALID_HEADER_DBHOST_CREDS = "MISSING_OR_INVALID_HEADER_DBHOST_CREDS";
    public static final String      MISSING_OR_INVALID_HEADER_DB_CREDS = "MISSING_OR_INVALID_HEADER_DB_CREDS";
    public static final String      NO_PFILE_CONFIGURED = "NO_PFILE_CONFIGURED";
    public static final String      TARGET_PROPERTIES_NOT_FOUND = "TARGET_PROPERTIES_NOT_FOUND";
    public static final String      INVALID_REQUIRED_PARAM_FOR_TARGET = "INVALID_REQUIRED_PARAM_FOR_TARGET";
    public static final String      SWLIB_NOT_CONFIGURED = "SWLIB_NOT_CONFIGURED";
    public static final String      BACKUP_CONFIGURATION = "BACKUP_CONFIGURATION";
    public static final String      INCORRECT_OCI_MEDIA_SETTINGS_INDEX = "INCORRECT_OCI_MEDIA_SETTINGS_INDEX";
    public static final String      INVALID_PROTOCOL_VALUE = "INVALID_PROTOCOL_VALUE";
    public static final String      INVALID_BACKUP_CONFIGURATION_FOR_GROUP = "INVALID_BACKUP_CONFIGURATION_FOR_GROUP";
    public static final String      UNEQUAL_LOCAL_VPC = "UNEQUAL_LOCAL_VPC";
    /**
     * COMMON_VPC_USER and the other VPC keys here are message keys. They are distinct from the
     * setting key VPC_USER, whose value is "vpcUser".
     */
    public static final String      COMMON_VPC_USER = "COMMON_VPC_USER";
    /**
     * The _MSG suffix keeps this key distinct from RECOVERY_APPLIANCE_TARGET_NAME, a different
     * constant whose value is the JSON key "raTargetName".
     */
    public static final String      RECOVERY_APPLIANCE_TARGET_NAME_MSG = "RECOVERY_APPLIANCE_TARGET_NAME_MSG";
    public static final String      RECOVERY_APPLIANCE_TARGET_TYPE = "RECOVERY_APPLIANCE_TARGET_TYPE";
    public static final String      MISSING_REQUIRED_PARAM_FOR_TARGET = "MISSING_REQUIRED_PARAM_FOR_TARGET";
    public static final String      MISSING_VPC_NON_ALT_RA = "MISSING_VPC_NON_ALT_RA";
    public static final String      TOO_LONG_INDEX = "TOO_LONG_INDEX";
    public static final String      DUPLICATE_INDEX = "DUPLICATE_INDEX";
    public static final String      ENGR_SYS_MGMT_PACK_LICENSING_REQD = "ENGR_SYS_MGMT_PACK_LICENSING_REQD";
    public static final String      SI_DB_NOT_IN_CLUSTER = "SI_DB_NOT_IN_CLUSTER";
    public static final String      TDE_WALLET_VERIFICATION_FAILED = "TDE_WALLET_VERIFICATION_FAILED";
    public static final String      ENCRYPTION_PREREQ_COLLECTION_FAILS = "ENCRYPTION_PREREQ_COLLECTION_FAILS";
    public static final String      FETCH_RA_VERSION_FAILURE = "FETCH_RA_VERSION_FAILURE";
    public static final String      WALLET_LOCATION_IN_ROOH_WARNING_MESSAGE = "WALLET_LOCATION_IN_ROOH_WARNING_MESSAGE";
    public static final String      MISSING_OR_INVALID_CREDS = "MISSING_OR_INVALID_CREDS";
    public static final String      ENCRYPTION_MODE_NOT_SUPPORTED_FOR_RA = "ENCRYPTION_MODE_NOT_SUPPORTED_FOR_RA";
    public static final String      MISSING_OR_INVALID_RMAN_CREDS = "MISSING_OR_INVALID_RMAN_CREDS";
    public static final String      BACKUP_STRATEGY_NOT_SUPPORTED = "BACKUP_STRATEGY_NOT_SUPPORTED";
    public static final String      BACKUP_TYPE_NOT_SUPPORTED = "BACKUP_TYPE_NOT_SUPPORTED";
    public static final String      BACKUP_INCREMENTAL_TYPE_NOT_SUPPORTED = "BACKUP_INCREMENTAL_TYPE_NOT_SUPPORTED";
    public static final String      BACKUP_SCOPE_NOT_SUPPORTED = "BACKUP_SCOPE_NOT_SUPPORTED";
    /**
     * This is the general counterpart of ENCRYPTION_MODE_NOT_SUPPORTED_FOR_RA. The two values
     * differ, so each must be matched on its own.
     */
    public static final String      ENCRYPTION_MODE_NOT_SUPPORTED = "ENCRYPTION_MODE_NOT_SUPPORTED";
    public static final String      ENCRYPTION_ALGORITHM_NOT_SUPPORTED = "ENCRYPTION_ALGORITHM_NOT_SUPPORTED";
    public static final String      HOST_CREDS_DBA_ERROR = "HOST_CREDS_DBA_ERROR";
    public static final String      NON_OH_HOST_CREDS_ERROR = "NON_OH_HOST_CREDS_ERROR";
    public static final String      ZDLRA_MGMT_PACK_LICENSING_REQD = "ZDLRA_MGMT_PACK_LICENSING_REQD";
    public static final String      ALTRA_NOT_SUPPORTED = "ALTRA_NOT_SUPPORTED";
    public static final String      NO_PROTECTED_DB_PRESENT = "NO_PROTECTED_DB_PRESENT";
    public static final String      STANDBY_REGISTRATION_NOT_SUPPORTED = "STANDBY_REGISTRATION_NOT_SUPPORTED";
    public static final String      VPC_USER_DOES_NOT_HAVE_ACCESS = "VPC_USER_DOES_NOT_HAVE_ACCESS";
    public static final String      CANNOT_FETCH_RC_VERSION_DETAILS = "CANNOT_FETCH_RC_VERSION_DETAILS";
    public static final String      INVALID_RETENTION_TIME = "INVALID_RETENTION_TIME";
    /**
     * The four EMPTY_ keys from here to the end name empty inputs: the request body, the target
     * list, the target name and the target type.
     */
    public static final String      EMPTY_REQUEST_BODY = "EMPTY_REQUEST_BODY";
    public static final String      EMPTY_TARGET_LIST = "EMPTY_TARGET_LIST";
    public static final String      MISSING_RCS = "MISSING_RCS";
    public static final String      INVALID_RCS_FLAG = "INVALID_RCS_FLAG";
    public static final String      INVALID_CATALOG_DETAIL = "INVALID_CATALOG_DETAIL";
    public static final String      EMPTY_TARGET_NAME = "EMPTY_TARGET_NAME";
    public static final String      EMPTY_TARGET_TYPE = "EMPTY_TARGET_TYPE";
}
//@formatter:on
