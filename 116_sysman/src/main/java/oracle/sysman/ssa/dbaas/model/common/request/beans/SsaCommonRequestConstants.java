/*
 * Shared string constants for database self-service requests: interview context keys, procedure
 * names, procedure variable and property names, shutdown and backup parameter names, request
 * action codes, and literal values such as YES, NO and true. Each field is a public static final
 * String set from a literal, so Java treats it as a compile-time constant and copies the text into
 * every class that reads it. After changing a value, recompile those classes, or they keep the old
 * text. Several fields hold the same text, so code that compares strings cannot tell them apart.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

/**
 * Holds only static constants and no methods, so it has no state and gives the same values to any
 * caller in any order or thread.
 */
public class SsaCommonRequestConstants
{

    //--------------------------
    // Interview Context
    //--------------------------
    public static final String  INTERVIEW_CONTEXT                 = "intwCtx";


    public static final String  PROFILE_DP_NAME                   = "DB_PROFILE_BUILDER";
    /**
     * Holds the same text as ACTION_RESTORE_SNAPSHOT, so a comparison against either constant
     * matches both.
     */
    public static final String  PROFILE_RESTORE_DP_NAME           = "DB_THIN_RESTORE";

	public static final String	PROFILE_DELETE_DP_NAME			 = "DB_PROFILE_CLEANUP_PROC";

    /**
     * The text is mixed case, and string equality in Java is case-sensitive, so the exact casing
     * must be kept. DBHOSTCREDS follows the same pattern.
     */
    public static final String  DBCREDSSYSDBA                     = "DBCredsSYSDBA";
    public static final String  CLOUD_ENGINE_USER                 = "CLOUD_ENGINE_USER";
    public static final String  DBAAS                             = "DBAAS";

    public static final String  DB                                = "DB";

    public static final String  PROFILE_DATA_PROCEDURE            = "PROFILE_DATA_PROCEDURE";

    public static final String DB_PLUGIN_VERSION = "12.1.0.4.0";

    /**
     * The text differs from HOST_NAMED_CREDENTIAL, so the two are separate keys and one cannot
     * stand in for the other.
     */
    public static final String HOST_NAMED_CRED  = "HOST_NAMED_CRED";

    public static final String MAINTENANCE_WINDOW_ID  = "MAINTENANCE_WINDOW_ID";
    public static final String PROFILE_LOC_LIST        = "PROFILE_LOC_LIST";

    public static final String HOST_NAME                          = "HOST_NAME";

    public static final String DATABASE_NAMED_CRED                = "DATABASE_NAMED_CRED";

    public static final String DATABASE_SID                       = "DATABASE_SID";

    public static final String PRIV_HOST_NAMED_CRED               = "PRIV_HOST_NAMED_CRED";

    public static final String DB_TARGET_NAME                     = "DB_TARGET_NAME";

    public static final String DB_TARGET_TYPE                     = "DB_TARGET_TYPE";

    public static final String PROFILE_INTERNAL_PATH_FOR_RESTORE  = "PROFILE_INTERNAL_PATH_FOR_RESTORE";

    public static final String  PRIMARY_TARGET_NODE                = "PRIMARY_TARGET_NODE";

    /**
     * SsaDbaasSnapshotsDataBean reads this as the name of a profile property. Its initial value is
     * looked up against mode keys such as THIN_PROVISIONING, RMAN, DNFS and CONT_SYNC.
     */
    public static final String  DATA_CONTENT_MODE                  = "DATA_CONTENT_MODE";

    public static final String  DATA_CONTENT                       = "DATA_CONTENT";

    public static final String  CREATE_DATA_OPTION                 = "CREATE_DATA_OPTION";

    public static final String  PROFILE_LOCATION                   = "PROFILE_LOCATION";

    public static final String  PROFILE_NAME                       = "PROFILE_NAME";

    public static final String  PROFILE_DESC                       = "PROFILE_DESC";

    public static final String  REF_HOST_CREDENTIALS               = "REF_HOST_CREDENTIALS";

    public static final String REF_DB_CREDENTIALS = "REF_DB_CREDENTIALS";

    public static final String  WORKING_DIRECTORY                  = "WORKING_DIRECTORY";

    public static final String  REFERENCE_DATABASE                 = "REFERENCE_DATABASE";

    public static final String REFERENCE_DATABASE_TYPE            = "REFERENCE_DATABASE_TYPE";

    public static final String  DATA_GOLD_IMAGE_ENTITY_NAME        = "DATA_GOLD_IMAGE_ENTITY_NAME";

    public static final String  REF_NODE_SELECTED                  = "REF_NODE_SELECTED";

    public static final String  REF_HOST_ROOT_CREDENTIALS          = "REF_HOST_ROOT_CREDENTIALS";

    public static final String USER_INITIATED        = "USER_INITIATED";

    public static final String CONVERT_TO_OFA          = "CONVERT_TO_OFA";

    /**
     * Lowercase true, the same text that String.valueOf(true) produces. YES further down is a
     * separate uppercase flag text.
     */
    public static final String TRUE                               = "true";

    /**
     * SsaDbaasSnapshotsDataBean maps this data content mode to BackupData.BACKUP_TYPE.PROFILE_SNAP
     * when it builds backup entries.
     */
    public static final String THIN_PROVISIONING                   = "THIN_PROVISIONING";
    public static final String METADATA_AND_DATA                  = "METADATA_AND_DATA";
    public static final String DYNAMIC_CONFIG_DATA                = "DYNAMIC_CONFIG_DATA";


    public static final String DB_PROP_NAME                       = "DB_PROP_NAME";
    public static final String DB_TYPE_PROP_NAME                  = "DB_TYPE_PROP_NAME";
    public static final String HOST_PROP_NAME                     = "HOST_PROP_NAME";

	public static final String PROFILE_ENTITY_URN				 = "PROFILE_ENTITY_URN";
	public static final String DATA_CONTENT_ENTITY_URN			 = "DATA_CONTENT_ENTITY_URN";

    public static final String SCHEMA_LIST = "SCHEMA_LIST";
    public static final String SCHEMA_NAME = "SCHEMA_NAME";

    public static final String TABLESPACES_LIST = "TABLESPACES_LIST";
    public static final String TABLESPACE_NAME = "TABLESPACE_NAME";
	public static final String DUMP_FILE_LIST = "DUMP_FILE_LIST";
	public static final String DUMP_FILE_LOCATION = "DUMP_FILE_LOCATION";

	public static final String DBHOSTCREDS                        = "DBHostCreds";
	public static final String	DEGREE_OF_PARALLELISM				 = "DEGREE_OF_PARALLELISM";

	public static final	String	DESTINATION_TARGET					 = "DESTINATION_TARGET";
	public static final	String	DESTINATION_TARGET_TYPE			 = "DESTINATION_TARGET_TYPE";

	public static final String REMAP_SCHEMA_LIST = "REMAP_SCHEMA_LIST";
	public static final String REMAP_TABLESPACE_LIST = "REMAP_TABLESPACE_LIST";

	public static final String HOST_NAMED_CREDENTIAL = "HOST_NAMED_CREDENTIAL";

    public static final String IMPORT_DB_DATA                     = "IMPORT_DB_DATA";
    public static final String SCHEMA                             = "SCHEMA";

    public static final String PROFILE_VENDOR                     = "PROFILE_VENDOR";
    public static final String PROFILE_VERSION                    = "PROFILE_VERSION";
    public static final String PROFILE_NOTES                      = "PROFILE_NOTES";

    public static final String SCHEMA_INCLUDE_LIST                = "SCHEMA_INCLUDE_LIST";

    public static final String CREATE_DIRECTORIES                 = "CREATE_DIRECTORIES";

	public static final String SSA_XAAS = "SSA_XAAS";

	/**
	 * Lowercase dbaasdp, which is a different key from the uppercase DBAAS.
	 */
	public static final String DBAASDP = "dbaasdp";
	public static final String ZONE_TARGET_TYPE		= "self_service_zone";

    //Service Lifecycle Policy Events
    public static final String SERVICE_LIFECYCLE_CREATE           = "CREATE";
    /**
     * The lifecycle events are plain CREATE and DELETE, without the DB_ prefix that most ACTION_
     * codes below carry.
     */
    public static final String SERVICE_LIFECYCLE_DELETE           = "DELETE";
	
	// Shutdown Db DP
	public static final String SHUTDOWNMODE							= "shutdownMode";
	public static final String HOSTUSERNAME							= "host_username";
	public static final String HOSTPASSWORD							= "host_password";
	public static final String DBUSERNAME							= "db_username";
	public static final String DBPASSWORD							= "db_password";
	public static final String DBROLE								= "db_role";
	public static final String SYSDBA								= "sysdba";	
	/**
	 * These lowercase-named fields hold text equal to their own names.
	 */
	public static final String hostCreds							= "hostCreds";
	public static final String dbCreds								= "dbCreds";	
	public static final String FORCE								= "force";
	public static final String READONLY								= "readOnly";
	public static final String RESTRICTED							= "restricted";
	public static final String STARTUPMODE							= "startupMode";
	public static final String STARTUPOPTIONS						= "startupOptions";
	public static final String USEDEFAULTCONFIG						= "useDefaultConfiguration";	
	/**
	 * NORMAL and MOUNTED are uppercase, while open and immediate are lowercase. Each keeps the
	 * casing shown, which matters wherever the values are compared case-sensitively.
	 */
	public static final String NORMAL								= "NORMAL";	
	public static final String OPEN									= "open";
	public static final String BACKUP_STRATEGY                      = "backup_strategy";
	public static final String DEVICE_TYPE                          = "device_type";
	public static final String DAILY_BACKUP_SCRIPT                  = "daily_backup_script";
	public static final String IS_COLD_BCK                          = "is_cold_backup";
	/**
	 * The BCK_ fields hold blackout_ text, so the field name and the key text differ.
	 */
	public static final String BCK_TARGET_NAME                      = "blackout_target_name";
	public static final String BCK_TARGET_TYPE                      = "blackout_target_type";
	public static final String DB_CONNNECT_STRING                   = "db_connect_string";
	public static final String RMAN_PERL                            = "rman_perl_script";
	public static final String MOD_RMAN_PERL                        = "modified_rman_perl_script";
	public static final String USE_RCVCAT                           = "use_rcvcat";
	public static final String DB10                                 = "db_10_or_higher";
	public static final String DB_BLACKOUT                          = "do_blackout";
	public static final String DB_NAME                              = "db_name";
	/**
	 * YES and NO are uppercase, unlike TRUE, which holds lowercase true. Using one in place of the
	 * other fails an equals check.
	 */
	public static final String YES                                  = "YES";
	public static final String NO                                   = "NO";
	public static final String DB_CRED_SET_NAME                     = "db_credential_set_name";
	public static final String DB_CRED_COLUMNS                      = "db_credential_columns";
	public static final String RUN_STATE                            = "run_state";
	public static final String OPEN_DBOPTION                        = "open_db_option";
	public static final String MOUNTED                              = "MOUNTED";
	public static final String IMMEDIATE                            = "immediate";
	public static final String BASIC                                = "basic";
	public static final String DISK                                 = "disk";
	/**
	 * Ends with a space, so appending a name gives the prefix, one space, then the name. Trimming
	 * this constant would join the words.
	 */
	public static final String DELETE_DP_PREFIX 					= "Delete Profile ";
	public static final String PROFILE_TARGET_LIST                  = "profileTgtList";
	/**
	 * The text differs from DATABASE_NAMED_CRED, so these are two distinct keys.
	 */
	public static final String DB_NAMED_CRED                        = "DB_NAMED_CRED";
	public static final String GI_CREDS                             = "GI_CREDS";

	// Call for Schaas export 
		public static final String SCHEMA_POOL_TARGET_TYPE				= "schaas_pool";
		public static final String  EXPORT_TYPE                            = "EXPORT_TYPE";
		public static final String SELECTED_SCHEMAS                    = "SELECTED_SCHEMAS";
		public static final String	IS_CFW_REQUEST_SUBMISSION			 = "IS_CFW_REQUEST_SUBMISSION";
	
	/**
	 * Most action codes start with DB_, but ACTION_DELETE_BACKUP_DB and ACTION_UPDATE_DATABASE do
	 * not. ACTION_UPDATE_DB and ACTION_UPDATE_DATABASE hold different text.
	 */
	public static final String ACTION_EXPORT_SCHEMA = "DB_SCHAAS_EXPORT";
	public static final String ACTION_DELETE_EXPORT_SCHEMA = "DB_SCHAAS_DELETE_EXPORT";
	public static final String ACTION_IMPORT_SCHEMA = "DB_SCHAAS_IMPORT";
	public static final String ACTION_CHANGE_PWD_SCHEMA = "DB_SCHAAS_CHANGE_PWD";
    public static final String ACTION_BACKUP_DB = "DB_BACKUP";
    public static final String ACTION_RESTORE_DB = "DB_RESTORE";
    public static final String ACTION_DELETE_BACKUP_DB = "DELETE_BACKUP_DB";
    public static final String ACTION_ADD_STANDBY_DB= "DB_ADD_STANDBY";
    public static final String ACTION_REMOVE_STANDBY_DB = "DB_REMOVE_STANDBY";
    public static final String ACTION_UPDATE_DB = "DB_UPDATE";
    public static final String ACTION_SWITCHOVER_STANDBY_DB = "DB_SWITCHOVER";
    public static final String ACTION_UPDATE_DATABASE = "UPDATE_DATABASE";
    public static final String ACTION_REFRESH_DB = "DB_REFRESH_DATABASE";
	/**
	 * The three snapshot actions share the DB_THIN_ prefix.
	 */
	public static final String ACTION_CREATE_SNAPSHOT = "DB_THIN_BACKUP";
	public static final String ACTION_RESTORE_SNAPSHOT = "DB_THIN_RESTORE";
	public static final String ACTION_DELETE_SNAPSHOT = "DB_THIN_DELETE";
	
	/**
	 * Holds the same text as ACTION_BACKUP_DB, and ACTION_RESTORE_PDB holds the same as
	 * ACTION_RESTORE_DB. An action string alone therefore does not show whether the PDB or the DB
	 * constant was meant.
	 */
	public static final String ACTION_BACKUP_PDB = "DB_BACKUP";
	public static final String ACTION_RESTORE_PDB = "DB_RESTORE";
	
	public static final String PROPERTY_FILE_DETAILS = "PROPERTY_FILE_DETAILS";
	

}
