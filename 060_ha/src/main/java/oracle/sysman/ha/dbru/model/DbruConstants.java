/*
 * Collects the constant values shared by the dbru model code: target property keys, a path
 * placeholder, host labels, minimum supported database versions, blackout options, credential type
 * and set names, database role labels, broker file operations, operating system names, a Perl
 * snippet, and the names of upgrade validation and information tasks. Every member is static and
 * final, so callers read them through the class and no instance is ever created.
 */
package oracle.sysman.ha.dbru.model;

public abstract class DbruConstants
{
	
	/**
	 * Private and throwing, so the class cannot be created even through reflection or from inside
	 * itself; together with the abstract modifier this leaves the class only as a holder of
	 * constants.
	 */
	private DbruConstants()
	{
		throw new AssertionError("Cannot instantiate this class.");
	}
	
	/**
	 * Keys for reading properties of a database target, such as its version, Oracle home and SID;
	 * they are plain strings, so a misspelt key is not caught at compile time.
	 */
	public static final String TGT_PROP_DBVERSION               = "DBVersion";
	public static final String TGT_PROP_ORACLEHOME              = "OracleHome";
	public static final String TGT_PROP_SID                     = "SID";
	public static final String TGT_PROP_DBNAME                  = "DBName";
	public static final String TGT_PROP_MACHINENAME             = "MachineName";
	public static final String TGT_PROP_PORT                    = "Port";
	/**
	 * Status value treated as the target being up; it is an int, unlike the other constants here.
	 */
	public static final int    TARGET_STATUS_UP                 = 1;

	/**
	 * Literal token, braces included, that stands for the Oracle base directory inside a path; it
	 * is kept as text and not expanded here.
	 */
	public static final String VARIABLE_ORACLE_BASE             = "{ORACLE_BASE}";
	
	/**
	 * BrokerFilesHandler uses the host label as a target property key to get the host name it
	 * passes to the ASM home and SID lookup.
	 */
	public static final String LABEL_HOST                       = "HOST";
	public static final String LABEL_CLUSTER                    = "CLUSTER";
	public static final String LABEL_HOST_CLUSTER               = "HOST_CLUSTER";
	
	public static final String SUPPORTED_MIN_SOURCE_VERSION     = "11.2.0.0";
	public static final String SUPPORTED_MIN_TARGET_VERSION     = "11.2.0.2";
	
	/**
	 * Three blackout choices; each value repeats its constant's name.
	 */
	public static final String BLKOUT_OPT_ALL                   = "BLKOUT_OPT_ALL";
	public static final String BLKOUT_OPT_ALL_STBY              = "BLKOUT_OPT_ALL_STBY";
	public static final String BLKOUT_OPT_NONE                  = "BLKOUT_OPT_NONE";
	
	/**
	 * Keys that tell preferred credentials from named ones, followed by the names of the host and
	 * database host credential sets.
	 */
	public static final String PREF_CRED_TYPE                   = "prefCredType";
	public static final String NAMED_CRED_TYPE                  = "namedCredType";
	public static final String CREDS_SET_HOST_CREDS_NORMAL      = "HostCredsNormal";
	public static final String CREDS_SET_HOST_CREDS_PRIV        = "HostCredsPriv";
	public static final String CREDS_SET_DB_HOST_CREDS          = "DBHostCreds";
	
	/**
	 * Role labels for the databases taking part: the primary, the standby chosen for the
	 * operation, and any other bystander database.
	 */
	public static final String PRIMARY_DATABASE                 = "PRIMARY_DATABASE";
	public static final String SELECTED_STANDBY_DATABASE        = "SELECTED_STANDBY_DATABASE";
	public static final String BYSTANDER_DATABASE               = "BYSTANDER_DATABASE";
	
	/**
	 * Same text as BrokerFilesHandler.MOVE_OP and DELETE_OP, the two operations its handleTarget
	 * accepts; it splices the operation into resource keys, so MOVE gives
	 * DBRU_DP_MOVE_BROKER_FILES_SUCCESS.
	 */
	public static final String MOVE_OPERATION                   = "MOVE";
	public static final String DELETE_OPERATION                 = "DELETE";
	
	public static final String WINDOWS_OS                       = "Windows";
	public static final String LINUX_OS                         = "Linux";
	
	/**
	 * Perl statement that prints the TNS_ADMIN environment variable; the Java escapes leave plain
	 * double quotes around TNS_ADMIN in the Perl text.
	 */
	public static final String PERL_TNS_ADMIN_ENV               = "print $ENV{\"TNS_ADMIN\"};";
	/**
	 * Namespace and schema location joined by one space, the pair form an XML schemaLocation
	 * attribute takes; the trailing space in the first literal is that separator.
	 */
	public static final String DBUX_SCHEMA_LOCATION             = "http://www.oracle.com/rconfig "
	                                                                + "/oracle/sysman/assistants/dbma/dbux/dbux.xsd";
	/**
	 * Validation type, request verb, request class and step name used for the upgrade request.
	 */
	public static final String VLDN_TYPE_RCONFIG                = "RConfigValidation";
	public static final String UPGRADE_REQUEST_VERB             = "Upgrade";
	public static final String UPGRADE_REQUEST_CLASS   = "oracle.sysman.assistants.dbma.dbux.Upgrade";
	public static final String DBUPGRADE_STEP_NAME = "DBUpgrade";
	
	/**
	 * Fully qualified class names of validation groups, checks and information tasks held as
	 * strings, so the compiler neither checks them nor updates them if those classes are renamed
	 * or moved.
	 */
	public static final String VLDN_TASK_DBUPGRADABLE_STATUS_CHECK = "oracle.sysman.assistants.dbma.dbux.validation.DBUpgradableStatusCheck";
	public static final String VLDN_GROUP_PRE_UPGRADE_TOOL = "oracle.sysman.assistants.dbma.dbux.validation.PreUpgradeToolGroup";
	public static final String VLDN_GROUP_AUTO_UPGRADE_TOOL = "oracle.sysman.assistants.dbma.dbux.validation.AutoUpgradeCheck";
	public static final String VLDN_TASK_DBOPTIONS_CHECK = "oracle.sysman.assistants.dbma.dbux.validation.DatabaseOptionsCheck";
	public static final String INFO_TASK_UPGRADE_STORAGE = "oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageInfoTask";
	
	public static final String INFO_TASK_NEW_ORACLE_HOME_INFO = "oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask";
	public static final String VLDN_TASK_RAC_UPGRADE_CHECK = "oracle.sysman.assistants.dbma.dbux.validation.RACUpgradeCheck";
	public static final String VLDN_TASK_ORATAB_CHECK = "oracle.sysman.assistants.common.validation.OratabCheck";
	public static final String VLDN_TASK_ASM_UPGRADE_FEASIBLE_CHECK = "oracle.sysman.assistants.dbma.dbux.validation.ASMUpgradeFeasibleCheck";
	public static final String VLDN_TASK_ASM_CHECK = "oracle.sysman.assistants.common.validation.ASMCheck";
	public static final String VLDN_TASK_STORAGE_SPACE_CHECK = "oracle.sysman.assistants.common.validation.StorageSpaceCheck";
	public static final String VLDN_TASK_RAC_LISTENER_CHECK = "oracle.sysman.assistants.common.validation.RACListenerCheck";
	public static final String VLDN_TASK_RAC_HOME_CHECK = "oracle.sysman.assistants.common.validation.RACHomeCheck";
	public static final String VLDN_TASK_SIHA_CHECK = "oracle.sysman.assistants.common.validation.SIHACheck";
	public static final String INFO_TASK_GET_LISTENER_INFO = "oracle.net.ca.cx.GetListenerInfo";
	public static final String VLDN_TASK_UPGRADE_STORAGE_CHECK = "oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageCheck";
	/**
	 * Check identifiers for the primary, standby and bystander databases; each value repeats its
	 * constant's name.
	 */
	public static final String DBRU_PRMRY_SRC_DEST_TNSNAME_CHECK = "DBRU_PRMRY_SRC_DEST_TNSNAME_CHECK";
	public static final String DBRU_STANDBY_SRC_DEST_TNS_CHECK = "DBRU_STANDBY_SRC_DEST_TNS_CHECK";
	public static final String DBRU_PRMRY_FLEET_DEPLOYED_CHECK = "DBRU_PRMRY_FLEET_DEPLOYED_CHECK";
	public static final String DBRU_STANDBY_FLEET_DEPLOYED_CHECK = "DBRU_STANDBY_FLEET_DEPLOYED_CHECK";
	public static final String DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK = "DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK";
	public static final String DBRU_FLEET_NOT_DEPLOYED = "DBRU_FLEET_NOT_DEPLOYED";

}
