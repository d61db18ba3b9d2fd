/*
 * Supplies the English text for this management code's messages as a Java resource bundle, keyed
 * by constant names such as CMS_COMM_AGENT_NOT_FOUND. The platform's ResourceBundle machinery
 * calls getContents to get the key/message pairs and then answers lookups by key, so the static
 * table is the whole of the bundle's data. Most messages end with their own "(SBL-CMS-nnnnn)"
 * code, so the code travels inside the formatted text rather than being looked up separately. Keys
 * share a prefix per area, and each area's codes fall in their own hundred-block, for example COMM
 * in 001xx, CONF in 002xx and PREF in 003xx.
 */
package oracle.sysman.siebel.management.rsc;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents must be supplied, and lookups go through the
 * inherited getString or getObject. A key absent from the table, and from any parent bundle, makes
 * getString throw MissingResourceException, so each key a caller passes must appear here, spelled
 * exactly and with the same case.
 */
public class SiebelMntrMsg extends ListResourceBundle {
	// Error "SBL-CMS-xxxxx"

public Object[][] getContents() {
    // Returns the static table itself, not a fresh array. ListResourceBundle reads it to build its
    // key lookup, so changes to messages belong in the contents initializer.
    return contents;
}
/**
 * Each row is a two-element array: a String key, then a String message. The {0}, {1} and {2}
 * markers and the doubled apostrophes ('') follow java.text.MessageFormat syntax, so callers must
 * supply arguments in index order and format the text. For example, CMS_COMM_AGENT_NOT_FOUND with
 * the argument "srv1" becomes "Agent not online or name is invalid: srv1(SBL-CMS-00104)".
 * CMS_SYSINFO_BAD_PATH with "a/../b" becomes "Path [a/../b] to remote file cannot contain
 * '..'.(SBL-CMS-00524)", because MessageFormat turns each '' into a single quote. A new message
 * with an apostrophe must double it in the same way. Messages split over several lines are joined
 * with +, which adds nothing between the pieces, so any space between sentences has to sit inside
 * the literals.
 */
static final Object[][] contents = {

	{ "CMS_COMM_CLOSE_CONN",  "Exception while closing connection(SBL-CMS-00101)" },
	{ "CMS_COMM_LISTENER_NOT_FOUND",  "Listener not found(SBL-CMS-00102)" },
    { "CMS_COMM_AGENT_NOT_FOUND",  "Agent not online or name is invalid: {0}(SBL-CMS-00104)" },
    { "CMS_COMM_DUP_AGENT",  "Ignoring duplicate agent entry: {0}(SBL-CMS-00106)" },
    { "CMS_COMM_FUTURE_GET",  "Unexpected exception while waiting for thread task to complete: ignoring(SBL-CMS-00107)" },
    { "CMS_COMM_INVOKE",  "Remote operation failed(SBL-CMS-00108)" },
    { "CMS_COMM_RELEASE_NOT_ACTIVE",  "Agent {0} is not connected so connection cannot be released.(SBL-CMS-00109)" },
    { "CMS_COMM_CONN_FAILURE",  "Connection failure with agent: {0}(SBL-CMS-00110)" },
    { "CMS_COMM_CANT_CONNECT",  "Cannot connect to agent: {0}(SBL-CMS-00111)" },
    { "CMS_COMM_ADD_AGENT",  "Only server can add agents.(SBL-CMS-00112)" },
    { "CMS_COMM_OBJECT_NAME",  "Illegal MBean ObjectName [{0}] cannot be used to invoke.(SBL-CMS-00113)" },
    { "CMS_COMM_NO_SUBJECT",  "Current thread is not associated with a security Subject.(SBL-CMS-00114)" },
    { "CMS_COMM_NO_CONNECT",  "No connection to agent {0}.(SBL-CMS-00115)" },
    { "CMS_COMM_NO_STATE",  "No such state [{0}](SBL-CMS-00116)" },

	{ "CMS_CONF_QUERY_NAMES",  "Could not query mbean names: some MBeans left unremoved(SBL-CMS-00200)" },
    { "CMS_CONF_CREATE_MBEAN",  "Cannot create MBean [{0}] of class [{1}](SBL-CMS-00201)" },
    { "CMS_CONF_REMOVE_MBEAN",  "Could not unregister an MBean [{0}]: skipping.(SBL-CMS-00202)" },
    { "CMS_CONF_NOTIF_INFO",  "MBeanInfo.getNotifications() of MBean class {0} reports no notifications but class derives from NotificationBroadcaster(SBL-CMS-00203)" },
    { "CMS_CONF_NON_UNIQUE_NAME",  "MBean name [{0}] is not unique(SBL-CMS-00205)" },
    { "CMS_CONF_BAD_AGENT_FORMAT",  "Configuration entry for agent {0} has incorrect format should be ServerName:ServerType:URL in path {1}(SBL-CMS-00206)" },
    { "CMS_CONF_BAD_SERVER_TYPE",  "Configuration entry for agent {0} has unknown server type [{1}] in path {2}(SBL-CMS-00207)" },
    { "CMS_CONF_BAD_URL",  "Configuration entry for agent {0} has illegal URL [{1}] or enterprise is missing in path {2}(SBL-CMS-00208)" },
    { "CMS_CONF_BAD_QUERY",  "Illegal ObjectName properties or Domain: [{0}](SBL-CMS-00209)" },
    { "CMS_CONF_REG_IMP_NOT_FOUND",  "Key {0} has class [{1}] which cannot be found or is invalid(SBL-CMS-00210)" },
    { "CMS_CONF_BAD_REG_IMP",  "Key {0} has class [{1}] which does not implement RegistryHelper interface.(SBL-CMS-00211)" },
    { "CMS_CONF_DEF_CONNECTOR",  "Creating default connector failed.(SBL-CMS-00212)" },
    { "CMS_CONF_NO_DEF_CONNECTOR",  "Default connector, with key {0}, not found in configuration.(SBL-CMS-00213)" },
    { "CMS_CONF_INIT",  "Exception while initializing configuration.(SBL-CMS-00214)" },
    { "CMS_CONF_NO_MBEAN",  "Query result does not match any MBean: [{0}].(SBL-CMS-00215)" },
    { "CMS_CONF_DUP_URL",  "Duplicate connector [{0}] for URL {1}(SBL-CMS-00216)" },
    { "CMS_CONF_NO_CONNECTOR",  "No connector configured named [{0}], while starting connectors.(SBL-CMS-00217)" },
    { "CMS_CONF_CONNECTOR_STARTED",  "Connector named [{0}] is already started.(SBL-CMS-00218)" },
    { "CMS_CONF_CONNECTOR_STOP",  "Exception while stopping connector for URL {0}: ignoring.(SBL-CMS-00219)" },
    { "CMS_CONF_MBEANS_STOP",  "Exception while unregistering MBeans on server stop: ignoring.(SBL-CMS-00220)" },
    { "CMS_CONF_NO_GLOBALS",  "{0} node missing in configuration. Preferences path [{1}](SBL-CMS-00221)" },
    { "CMS_CONF_ON_AGENT_CONFIG",  "Caught an exception while trying to configure agent {0}. Skipping agent.(SBL-CMS-00222)" },
    { "CMS_CONF_NO_AGENTS",  "No agents found in configuration, preferences path {0}: will start anyway with no agents.(SBL-CMS-00223)" },
    { "CMS_CONF_NO_MBEANS",  "No MBeans found in configuration. Preferences path {0}: will start anyway with no MBeans.(SBL-CMS-00224)" },
    { "CMS_CONF_NO_SERVER_TYPE",  "Unknown server type [{0}] found in configuration. Preferences path {1}.(SBL-CMS-00225)" },
    { "CMS_CONF_GLOBAL_TYPE",  "Unsupported type [{0}] for global var [{1}]. Preferences path {2}(SBL-CMS-00226)" },
    { "CMS_CONF_GLOBAL_CONVERSION",  "Global var [{0}] value [{1}] of type [{2}] could not be converted. Preferences path {3}(SBL-CMS-00227)" },
    { "CMS_CONF_BAD_PROPS",  "Illegal MBean properties [{0}](SBL-CMS-00228)" },
    { "CMS_CONF_PATTERN_PROPS",  "MBean properties [{0}] must not be a pattern(SBL-CMS-00229)" },
    { "CMS_CONF_ADDL_PROPS",  "Additional MBean properties [{0}] must not specify domain. Properties [{1}](SBL-CMS-00230)" },
    { "CMS_CONF_BAD_ADDL_PROPS",  "Illegal Additional MBean properties [{0}]. Properties [{1}](SBL-CMS-00231)" },
    { "CMS_CONF_BAD_PROPS2",  "Illegal MBean properties [{0}], additional properties [{1}](SBL-CMS-00232)" },
    { "CMS_CONF_SYM_MBEAN",  "Symbolic MBean name [{0}] not defined in {1}(SBL-CMS-00233)" },
    { "CMS_CONF_MBEAN_BAD_PROP",  "Bad MBean properties configured for MBean [{0}](SBL-CMS-00234)" },
    { "CMS_CONF_EMPTY_SERVER_FACTORY",  "Server factory class for key [{0}] is empty(SBL-CMS-00235)" },
    { "CMS_CONF_BAD_SERVER_FACTORY",  "Server factory class [{0}] for key [{1}] does not implement ServerFactory.(SBL-CMS-00236)" },
    { "CMS_CONF_SERVER_FACTORY",  "Server factory class [{0}] for key [{1}] could not be created. Preferences path {2}. See causing exception.(SBL-CMS-00237)" },
    { "CMS_CONF_CREATE_SERVER",  "Cannot construct server name [{0}] of type [{1}].(SBL-CMS-00238)" },
    { "CMS_CONF_NO_ENTERPRISE",  "{0} is missing in configuration. Preferences path {1}(SBL-CMS-00239)" },
    { "CMS_CONF_AGENT_ENTRY",  "Agent entry [{0}], in configuration, has incorrect format. Should be serverName:serverType::URL or serverName:serverType:enterprise:URL. Preferences path {1}(SBL-CMS-00240)" },
    { "CMS_CONF_MBEAN_ENTRY",  "Missing or invalid MBean information [{0}] for MBean [{1}]. Should be className:properties. Preferences path {2}(SBL-CMS-00241)" },
    { "CMS_CONF_SERVER_NOT_FOUND",  "Server [{0}] of type [{1}] not found.(SBL-CMS-00242)" },
    { "CMS_CONF_AGENT_NOT_FOUND",  "Agent [{0}] not found.(SBL-CMS-00243)" },
    { "CMS_CONF_ENTERPRISE_NOT_FOUND",  "Enterprise [{0}] not found.(SBL-CMS-00244)" },
    { "CMS_CONF_DUP_MBEAN",  "Duplicate MBean [{0}] in preferences path {1} by same name [{2}] cannot be deployed. Last entry will be used.(SBL-CMS-00245)" },


	{ "CMS_PREF_CANT_FLUSH",  "Cannot flush preferences: cached in memory only for path {0}(SBL-CMS-00300)" },
    { "CMS_PREF_CANT_SYNC",  "Cannot sync preferences: cache not updated for path {0}(SBL-CMS-00301)" },
    { "CMS_PREF_FLUSH_CLOSE",  "File close failed while flushing path {0}(SBL-CMS-00302)" },
    { "CMS_PREF_SYNC_CLOSE",  "File close failed while synchronizing path {0}(SBL-CMS-00303)" },
    { "CMS_PREF_RENAME",  "Renaming of bad XML file {0} failed(SBL-CMS-00304)" },
    { "CMS_PREF_ERASE",  "Erasing of bad XML file {0} failed(SBL-CMS-00305)" },
    { "CMS_PREF_REFRESH",  "Exception while refreshing node {0}(SBL-CMS-00306)" },
    { "CMS_PREF_FILE_NOT_DIR",  "There is a file by the name [{0}] of an expected directory(SBL-CMS-00307)" },
    { "CMS_PREF_SAX_NAME",  "Could not find name attribute of node element(SBL-CMS-00308)" },
    { "CMS_PREF_SAX_KEY_VAL",  "Could not find key or value attributes of entry element(SBL-CMS-00309)" },
    { "CMS_PREF_SAX_TYPE",  "Unexpected/missing type attribute [{0}] of root element(SBL-CMS-00310)" },
    { "CMS_PREF_SAX_NO_ROOT",  "Did not find root element in XML file(SBL-CMS-00311)" },
    { "CMS_PREF_SAX_NO_DATA",  "No data was available for node {0}(SBL-CMS-00312)" },
    { "CMS_PREF_SAX_BAD_PATH",  "Current path is [{0}]. Ignoring XML entries for a different path [{1}](SBL-CMS-00313)" },


	{ "CMS_SEC_JNI",  "Failed to load JNI library {0}(SBL-CMS-00400)" },
    { "CMS_SEC_STARTUP",  "Startup was not called(SBL-CMS-00401)" },
    { "CMS_SEC_INIT",  "Initialization failed(SBL-CMS-00402)" },
    { "CMS_SEC_AUTHENTICATE",  "Invalid or not allowed User/password combination for user [{0}](SBL-CMS-00403)" },
    { "CMS_SEC_NO_CRED",  "User or password is empty or could not be obtained(SBL-CMS-00404)" },
    { "CMS_SEC_LOGIN_FAILED",  "An unexpected failure in the login process has occurred.(SBL-CMS-00405)" },
    { "CMS_SEC_AUTH_TARGET",  "Illegal value [{0}] for {1}.(SBL-CMS-00406)" },
    { "CMS_SEC_PSWD_DECODE",  "Could not decode server entity's password.(SBL-CMS-00407)" },
    { "CMS_SEC_SSL_PROVIDER",  "Can't obtain SSL provider.(SBL-CMS-00408)" },
    { "CMS_SEC_SSL_CREATE",  "Can't create SSL server socket.(SBL-CMS-00409)" },
    { "CMS_SEC_GET_CREDMAP",  "Can't get credentials object. See causing exception.(SBL-CMS-00410)" },
    { "CMS_SEC_NO_SECADP",  "External resource [{0}] user/password info not available without security adaptor.(SBL-CMS-00411)" },
    { "CMS_SEC_EXT_INFO",  "No information available for external resource [{0}].(SBL-CMS-00412)" },
    { "CMS_SEC_SSL_MODE",  "{0} does not support configured SSL mode {1}.(SBL-CMS-00413)" },
    { "CMS_SEC_JMX_CRED",  "Bad credentials object of type {0} not supported for JMX login.(SBL-CMS-00414)" },
    { "CMS_SEC_PRINCIPALS",  "Error processing principals for user [{0}].(SBL-CMS-00415)" },
    { "CMS_SEC_MISS_REPRESENTED",  "Remote user [{0}] is miss-represented: not having same security Principals.(SBL-CMS-00416)" },
    { "CMS_SEC_CALLBACK",  "The login Callback {0} is not supported.(SBL-CMS-00417)" },
    { "CMS_SEC_CREDMAP_CALLBACK",  "Exception caught while trying CredentialMapCallback.(SBL-CMS-00418)" },
    { "CMS_SEC_UP_CALLBACK",  "Exception caught while trying UserCallback/PasswordCallback.(SBL-CMS-00419)" },
    { "CMS_SEC_CALLBACK2",  "Essential callbacks not supported. Login cannot proceed.(SBL-CMS-00420)" },
    { "CMS_SEC_GET_CREDMAP2",  "Can't get credentials object.(SBL-CMS-00421)" },
    { "CMS_SEC_LM_INIT",  "Subject and CallbackHandler cannot be null.(SBL-CMS-00422)" },
    { "CMS_SEC_BAD_RIPE",  "The security property {0} has an illegal value [{1}]. Default used instead.(SBL-CMS-00423)" },
    { "CMS_SEC_NO_PERMISSION",  "Permission check failed for action [{0}], user {1}." },


	{ "CMS_SYSINFO_FILE_EXITS",  "File [{0}] exists and no-overwrite specified.(SBL-CMS-00500)" },
    { "CMS_SYSINFO_DELETE",  "Remote file [{0}] cannot be deleted.(SBL-CMS-00501)" },
    { "CMS_SYSINFO_STARTPOS",  "Invalid start position {0} for read.(SBL-CMS-00502)" },
    { "CMS_SYSINFO_BUF_BOUND",  "Index {0} is out of buffer bounds {1}.(SBL-CMS-00503)" },
    { "CMS_SYSINFO_BUF_BOUND2",  "Range [{0}, {1}] is out of buffer bounds {2}.(SBL-CMS-00504)" },
    { "CMS_SYSINFO_NOT_CLOSED",  "No longer used, remotely opened file {0} auto-close timeout expired. Closing.(SBL-CMS-00505)" },
    { "CMS_SYSINFO_CLOSE",  "Cannot close file {0}: Ignoring.(SBL-CMS-00506)" },
    { "CMS_SYSINFO_OPEN",  "File {0} already open.(SBL-CMS-00507)" },
    { "CMS_SYSINFO_NOT_OPEN",  "File {0} was not open.(SBL-CMS-00508)" },
    { "CMS_SYSINFO_STREAM_OPEN",  "Stream already open, while trying new file {0}(SBL-CMS-00509)" },
    { "CMS_SYSINFO_OPEN_RET",  "Unexpected return value, while opening remote file {0}(SBL-CMS-00510)" },
    { "CMS_SYSINFO_STREAM_NOT_OPEN",  "Stream was not opened.(SBL-CMS-00511)" },
    { "CMS_SYSINFO_BAD_ARGS",  "Bad arguments in method call(SBL-CMS-00512)" },
    { "CMS_SYSINFO_MARK",  "Mark() not called.(SBL-CMS-00513)" },
    { "CMS_SYSINFO_CHARSET",  "Charset [{0}] is not supported.(SBL-CMS-00514)" },
    { "CMS_SYSINFO_MARK_SUPPORT",  "Mark()/reset() not supported.(SBL-CMS-00515)" },
    { "CMS_SYSINFO_REGEX",  "Bad regex pattern [{0}](SBL-CMS-00516)" },
    { "CMS_SYSINFO_OPEN_FAILED",  "Cannot open binary file [{0}](SBL-CMS-00517)" },
    { "CMS_SYSINFO_OPEN_FAILED2",  "Cannot open text file [{0}](SBL-CMS-00518)" },
    { "CMS_SYSINFO_CREATE",  "Cannot create binary file [{0}](SBL-CMS-00519)" },
    { "CMS_SYSINFO_UPLOAD",  "Cannot resolve full path for [{0}]: assuming full path.(SBL-CMS-00520)" },
    { "CMS_SYSINFO_UPLOAD_INIT",  "Cannot initialize upload dir [{0}](SBL-CMS-00521)" },
    { "CMS_SYSINFO_HANDLE",  "Handle {0} to remote file does not exist.(SBL-CMS-00522)" },
    { "CMS_SYSINFO_UPLOAD_IS_FILE",  "Upload directory [{0}] exists as a file.(SBL-CMS-00523)" },
    { "CMS_SYSINFO_BAD_PATH",  "Path [{0}] to remote file cannot contain ''..''.(SBL-CMS-00524)" },
    { "CMS_SYSINFO_BAD_PATH2",  "Path [{0}] is not to upload dir [{1}].(SBL-CMS-00525)" },
    { "CMS_SYSINFO_FILE_DIR",  "Remote file [{0}] is a directory.(SBL-CMS-00526)" },
    { "CMS_SYSINFO_BAD_PATH3",  "Remote directory [{0}] does not exist.(SBL-CMS-00527)" },
    { "CMS_SYSINFO_FREE_SPACE",  "Cannot obtain free space for directory [{0}].(SBL-CMS-00528)" },
    { "CMS_SYSINFO_DIR_FILE",  "Remote directory [{0}] is a file.(SBL-CMS-00529)" },
    { "CMS_SYSINFO_RMDIR",  "Cannot remove directory [{0}](SBL-CMS-00530)" },


	{ "CMS_UTIL_BASE64",  "Illegal Base64 encoding(SBL-CMS-00600)" },
    { "CMS_UTIL_EXCEPTION",  "Unexpected exception in {0} caught while executing task, may have caused untimely completion: ignoring.(SBL-CMS-00601)" },
    { "CMS_UTIL_QUEUE_SHUTDOWN",  "Queue is shutting down and will not accept new entries.(SBL-CMS-00602)" },
    { "CMS_UTIL_QUEUE_TIMEOUT",  "Queue operation exceeded its allowed time: abandoning.(SBL-CMS-00603)" },


    { "CMS_AGGR_NULL_STAT",  "Statistic must not be null(SBL-CMS-00700)" },
	{ "CMS_AGGR_COMM_MGR_NOT_STARTED",  "Could not register listener for aggregation notifications: Communication manager is not initialized yet." },
    { "CMS_AGGR_INVALID_FREQUENCY",  "Configured value for frequency is [{0}].Sampling frequency cannot be less than [{1}].Defaulting to [{2}]." },
	{ "CMS_AGGR_INVALID_HISTORY_SIZE",  "Configured value for history size is [{0}].History size cannot be less than [{1}].Defaulting to [{2}]." },
	{ "CMS_AGGR_INVALID_MSG_SIZE",  "Configured Messages buffer size is not valid: [{0}].Using default value of [{1}]." },
	{ "CMS_AGGR_NULL_USR_DATA",  "Received notification with null user data.The notification discarded." },
	{ "CMS_AGGR_UNEXPECTED_USR_DATA",  "Received notification with unexpected user data: [{0}].The notification discarded." },
	{ "CMS_AGGR_ISERT_STAT_ERROR",  "Could not insert statistic [{0}]: {1}.Statistic is discarded." },
	{ "CMS_AGGR_CHANGE_FREQ",  "Changing sampling frequency/history size to [{0}/{1}].Previously collected data is discarded." },
    { "CMS_AGGR_NULL_STAT_NAME",  "Statistic name must not be null.(SBL-CMS-00709)" },
    { "CMS_AGGR_NULL_TIMESLOT",  "Timeslot array cannot be null.(SBL-CMS-00710)" },
    { "CMS_AGGR_INVALID_SCOPE",  "Scope [{0}] is invalid.(SBL-CMS-00711)" },
    { "CMS_AGGR_NEGATIVE_MINUTES_NUMBER",  "Number of minutes must be a positive integer.(SBL-CMS-00712)" },
    { "CMS_AGGR_INVALID_FREQUENCY_ERR",  "Sampling frequency must be equal or greater than {0}.(SBL-CMS-00713)" },
    { "CMS_AGGR_INVALID_HISTORY_SIZE_ERR",  "History size must be equal or greater than {0}.(SBL-CMS-00714)" },
    { "CMS_AGGR_NULL_ENTITY_NAME",  "Entity name cannot be null.(SBL-CMS-00715)" },
    { "CMS_AGGR_NOT_SRVR_NAME",  "[{0}] is not a server name.(SBL-CMS-00716)" },
    { "CMS_AGGR_NO_TIME_STAT",  "Statistic must have collection time.(SBL-CMS-00717)" },
    { "CMS_AGGR_STAT_OVERWRITE",
    		"Inserting a new statistic for same component name."+
    		"Discarded statistic: {0}."+
    		"New statistic: {1}." },
    { "CMS_AGGR_DISCARD_STAT_WRONG_FREQ",
    		"Discarded statistic: the sampling frequencies do not match."+
    		"Discarded statistic: [{0}] has sampling frequency [{1}],"+
    		"the aggregator''s sampling frequency is [{2}]." },


	{ "CMS_THRES_NOT_FOUND", "Could not find threshold id [{0}].(SBL-CMS-00750)" },
    { "CMS_THRES_INIT_MGR", "Could not create Threshold Manager: {0}.(SBL-CMS-00751)" },
	{ "CMS_THRES_DISCARD_VIOLATIONS_REM", "Discarded registered violations for removed threshold id [{0}]." },
	{ "CMS_THRES_DISCARD_VIOLATIONS_UPD", "Discarded registered violations for updated threshold id [{0}]." },
    { "CMS_THRES_SET_PROBLEM", "Could not set thresholds: {0}.(SBL-CMS-00754)" },
	{ "CMS_THRES_STARTING_MONITOR", "Starting thresholds monitor with sampling frequency [{0}]." },
	{ "CMS_THRES_STARTED_MONITOR", "Thresholds monitor started." },
	{ "CMS_THRES_VIOLATED_ENTITY", "Found violated entity: [{0}]." },
	{ "CMS_THRES_INSERT_STAT_EXCEPTION", "Could not insert thresholds statistic: {0}." },
	{ "CMS_THRES_OVERLOAD",
		"Too many thresholds. Possible miss for timeslot."+
		" Increase the sampling frequency." },
	{ "CMS_THRES_EXEC", "Triggering alert for threshold id [{0}]." },
	{ "CMS_THRES_EXEC_PROBLEM", "Alert could not be triggered: {0}." },
	{ "CMS_THRES_OPERATION_NOT_SUPPORTED", "Threshold operation [{0}] is not supported.(SBL-CMS-00762)" },
	{ "CMS_THRES_CONFIG_PROBLEM", "Could not create threshold id [{0}] from the persistence store."+
			" Operation is not supported: [{1}]." },
	{ "CMS_THRES_ACTION_CONFIG_PROBLEM", "Could not recover action id for threshold id [{0}]: {1}." },
	{ "CMS_THRES_INVALID_NUM_VIOLATIONS", "Number of violations provided is [{0}]. "+
			"Must not be less than 1.(SBL-CMS-00765)" },
	{ "CMS_THRES_INVALID_NUM_VIOLATIONS_1", "Number of violations provided is [{0}]. "+
			"Must not be greater than number of samples ({1}).(SBL-CMS-00766)" },
	{ "CMS_THRES_INVALID_NUM_SAMPLES", "Number of samples provided is [{0}]. "+
			"Must not be less than 1.(SBL-CMS-00767)" },
	{ "CMS_THRES_INVALID_NUM_SAMPLES_1", "Number of samples provided is [{0}]. "+
			"Must not be less than number of violations ({1}).(SBL-CMS-00768)" },


	{ "CMS_JMXINT_GLOBAL_SUBS",  "Notification subscription of GlobalsListener {0} mysteriously removed.(SBL-CMS-00800)" },


    { "CMS_ALERT_ACTION_NOT_FOUND", "Action id [{0}] cannot be found.(SBL-CMS-00900)" },
    { "CMS_ALERT_ACTION_ID_EXCEED", "Action id [{0}] exceeds maximum of allowed values.(SBL-CMS-00901)" },
    { "CMS_ALERT_WAIT_NUMBER_EXCEED",
		"The number of waiting alerts exceeds the limit. "+
		"Discarded execution of alert for action [{0}]." },
    { "CMS_ALERT_EXEC_WARN", "Problem with execution/updating alert for action [{0}]: [{1}]." },
    { "CMS_ALERT_ACTION_NO_COMMAND", "Action [{0}]: no command configured, exiting with no execution." },
    { "CMS_ALERT_LOCAL_EXEC_WARN", "Exception while executing alert for action [{0}] on the local host: [{1}]." },
	{ "CMS_ALERT_REMOTE_EXEC_WARN", "Exception while executing alert for action [{0}] on the host [{1}]: [{2}]." },
	{ "CMS_ALERT_EXEC", "Executing alert for action [{0}]." },
	{ "CMS_ALERT_DATE_PARSE_WARN", "Could not parse last alert time for action id ."+
			"Non-supported date format." },

    { "CMS_CCI_WRONG_STAT_BOUNDS", "Severity Bounds for statistic [{0}] not properly configured." },
    { "CMS_CCI_ILLEGAL_BUF_SIZE", "[{0}] is not allowed value for buffer size.(SBL-CMS-00951)" },
    { "CMS_CCI_METH_EXEC_ERROR", "Could not execute {0} on server {1}: {2}." },


	/* Server access */
    { "CMS_SRVACCESS_BAD_NAMESERVER_NAME", "Name server name is null or empty.(SBL-CMS-00953)" },
    { "CMS_SRVACCESS_BAD_ENTERPRISE_NAME", "Enterprise name is null or empty.(SBL-CMS-00954)" },
    { "CMS_SRVACCESS_STARTUP_FAILED", "Cannot start application server [{0}].(SBL-CMS-00955)" },
    { "CMS_SRVACCESS_SHUTDOWN_FAILED", "Cannot shutdown application server [{0}].(SBL-CMS-00956)" },
    { "CMS_SRVACCESS_WRONG_NUM_TASK_ROWS",
    	"Server returned [{0}] rows for the started task. Expected 1 row. "+
    	"Server response: [{1}](SBL-CMS-00957)" },

    { "CMS_SRVACCESS_NO_TASK_ID",
        "Server didn''t return Task Id. "+
        "Server response: [{0}](SBL-CMS-00958)" },
    { "CMS_SRVACCESS_OPERATION_FAILED",
        "Operation failed. "+
        "Server response: [{0}](SBL-CMS-00959)" },
    { "CMS_SRVACCESS_RESPONSE_FORMAT",
        "Server response does not have a correct tabular format: [{0}](SBL-CMS-00960)" },
   { "CMS_SRVACCESS_BAD_STR_ARG", "Method argument is null or empty.(SBL-CMS-00961)" },
   { "CMS_SRVACCESS_BAD_EVT_LEVEL", "Event level must be a positive integer.(SBL-CMS-00962)" },
   { "CMS_SRVACCESS_BAD_TASK_NUM", "Task number must be a positive integer.(SBL-CMS-00963)" },
   { "CMS_SRVACCESS_BAD_MAX_NUM_ENT_SESSIONS",
        "Maximum number of enterprise sessions must be a positive integer.(SBL-CMS-00964)" },
   { "CMS_SRVACCESS_BAD_MAX_NUM_SRV_SESSIONS",
        "Maximum number of server sessions must be a positive integer.(SBL-CMS-00965)" },

   { "CMS_SRVACCESS_BAD_PARAM_MAP", "Parameter map must not be null.(SBL-CMS-00966)" },
   { "CMS_SRVACCESS_BAD_PARAM_VAL", "Parameter [{0}] has null or empty value.(SBL-CMS-00967)" },
   { "CMS_SRVACCESS_BAD_CRED_MAP", "Credential map must not be null.(SBL-CMS-00968)" },
   { "CMS_SRVACCESS_CMD_ERR",
        "Server returned errors for command [{0}]. "+
        "Server response: [{1}](SBL-CMS-00969)" },
   { "CMS_SRVACCESS_CMD_FAILED",
        "Command [{0}] failed. "+
        "Error information: [{1}](SBL-CMS-00970)" },

    { "CMS_SRVACCESS_INVALID_SESSION", "Session Id [{0}] is not valid.(SBL-CMS-00971)" },
    { "CMS_SRVACCESS_SESSION_EXIT_FAILED",
        "Errors when exiting session [{0}]: [{1}](SBL-CMS-00972)" },
    { "CMS_SRVACCESS_SESSION_START_FAILED",
        "Errors when starting session [{0}]: [{1}](SBL-CMS-00973)" },

    { "CMS_SRVACCESS_BAD_SESS_STATE_NS",
        "Session state is invalid. "+
        "Server response: [{0}](SBL-CMS-00974)" },
    { "CMS_SRVACCESS_BAD_SESS_STATE_ENT",
    	"Session state is invalid. "+
    	"Server response: [{0}](SBL-CMS-00975)" },
    { "CMS_SRVACCESS_BAD_SESS_STATE_SRV",
        "Session state is invalid. "+
        "Server response: [{0}](SBL-CMS-00976)" },
    { "CMS_SRVACCESS_NO_SRV_CONN_1", "Cannot connect to the server.(SBL-CMS-00977)" },
    { "CMS_SRVACCESS_NO_SRV_CONN_2", "Cannot connect to the server.(SBL-CMS-00978)" },


    /* Monitoring service */
    { "CMS_MONITORING_BAD_LISTENER", "Listener must not be null.(SBL-CMS-00979)" },
    { "CMS_MONITORING_LISTENER_NOT_REGISTERED", "Listener is not registered.(SBL-CMS-00980)" },
    { "CMS_MONITORING_LISTENER_NOT_REGISTERED_EX",
    	"Listener is not registered with the specified filter and handback.(SBL-CMS-00981)" },
    { "CMS_MONITORING_BAD_CRED_MAP", "Cannot schedule error and state notifications. Credential map is null.(SBL-CMS-00982)" },
    { "CMS_MONITORING_BAD_ENT_NAME", "Invalid enterprise name.(SBL-CMS-00983)" },
   { "CMS_MONITORING_BAD_SRV_OBJ", "Invalid SiebelServer object.(SBL-CMS-00984)" },
   { "CMS_MONITORING_BAD_DMP_FILE_NAME", "Invalid preset dump file name.(SBL-CMS-00985)" },
   { "CMS_MONITORING_BAD_LOG_FILE_NAME", "Invalid preset log file name.(SBL-CMS-00986)" },
   { "CMS_MONITORING_BAD_DUMP_FILE_HEADER",
   	"Cannot parse dump file [{0}]: Unrecognized header format. Notification will not be sent.(SBL-CMS-00987)" },
   { "CMS_MONITORING_BAD_DUMP_FILE_LINE",
   	"Cannot parse line [{0}] of dump file [{1}]. Line contents: [{2}]. Notification will not be sent.(SBL-CMS-00988)" },
   { "CMS_MONITORING_FILE_NOT_FOUND",
   	"File [{0}] does not exist or can''t be read: [{1}]. Notification will not be sent.(SBL-CMS-00989)" },
   { "CMS_MONITORING_FILE_READ_FAILED",
   	"Failure reading file [{0}]: [{1}]. Notification will not be sent.(SBL-CMS-00990)" },
   { "CMS_MONITORING_FILE_CLOSE_FAILED", "Failure closing file [{0}]: [{1}].(SBL-CMS-00991)" },
   { "CMS_MONITORING_BAD_SRV_LOGFILE_HEADER",
	"Cannot parse server log file [{0}]: Unrecognized header format. Notification will not be sent.(SBL-CMS-00992)" },
   { "CMS_MONITORING_CREATE_SRV_OBJ",
	"Cannot construct SiebelServer object [{0}]: [{1}]. Notification will not be sent.(SBL-CMS-00993)" },
   { "CMS_MONITORING_NO_SRV_LOG_DIR",
    	"Cannot get log directory name for Siebel server [{0}]: [{1}]. Notification will not be sent.(SBL-CMS-00994)" },
   { "CMS_MONITORING_NO_SRV_START_TIME",
    	"Cannot get start time of Siebel server [{0}]: [{1}]. Notification will not be sent.(SBL-CMS-00995)" },
   { "CMS_MONITORING_SRV_CMD_FAILED",
    	"Cannot execute command [{0}] on Siebel server [{1}]: [{2}]. Notification will not be sent.(SBL-CMS-00996)" },
   { "CMS_MONITORING_NO_SRV_COMPONENTS",
    	"Cannot get components for Siebel server [{0}]: [{1}]. Notification will not be sent.(SBL-CMS-00997)" },
   { "CMS_MONITORING_BAD_COMPONENT_STATE",
    	"Unknown state [{0}] in line [{1}] of file [{2}]. Line contents [{3}]. "+
    	"Notification will not be sent.(SBL-CMS-00998)" },
   { "CMS_MONITORING_BAD_EXIT_CODE",
    	"Unknown exit code [{0}] in line [{1}] of file [{2}]. Line contents [{3}]. "+
    	"Notification will not be sent.(SBL-CMS-00999)" },
   { "CMS_MONITORING_BAD_MSG_PART",
    	"Cannot parse message part [{0}] in line [{1}] of file [{2}]. Line contents [{3}]. "+
    	"Notification will not be sent.(SBL-CMS-01000)" },
   { "CMS_MONITORING_NO_SRV_PROCESSES", "Cannot get a list of processes for Siebel server [{0}]: [{1}].(SBL-CMS-01001)" },


    /* Performance Service */
   { "CMS_PERF_FILTER_SETSRVR_ERROR", "Server Name cannot be empty or NULL.(SBL-CMS-01100)" },
   { "CMS_PERF_FILTER_SETTIME1_ERROR", "Both StartTime and EndTime must be set.(SBL-CMS-01101)" },
   { "CMS_PERF_FILTER_SETTIME2_ERROR", "Incorrect StartTime[{0}] and EndTime[{1}] are found."+
   		" StartTime must be before EndTime.(SBL-CMS-01102)" },
   { "CMS_PERF_SQ_FINDSRVR_ERROR", "Could not find server info for server name [{0}].(SBL-CMS-01103)" },
   { "CMS_PERF_SQ_FINDAGNT_ERROR", "Could not find Agent monitoring server [{0}].(SBL-CMS-01104)" },
   { "CMS_PERF_SQ_CNNTAGNT_ERROR", "Could not connect to Agent [{0}].(SBL-CMS-01105)" },
   { "CMS_PERF_SQ_FINDSQMB_ERROR", "Could not find SarmQueryProxyMBean on agent [{0}].(SBL-CMS-01106)" },
   { "CMS_PERF_SQ_CREATPRXY_ERROR", "Count not create proxy for SarmQueryProxyMBean.(SBL-CMS-01107)" },
   { "CMS_PERF_SQ_OVERLIMIT_WARN", "The search you entered is returning too many records ({0} rows),"+
   		" while data limit is {1} rows."+
   		" which will take very long time."+
   		" Please narrow you search range or increase the data limit size." },
   { "CMS_PERF_SQ_RETURN_ERROR", "sarmquery returned following error: {0}.(SBL-CMS-01109)" },
   { "CMS_PERF_CATCH_EXCPTN_WARN", "Caught Exception[{0}] at {1} ." },
   { "CMS_PERF_PARSE_DATE_WARN", "Fail to parse date from string[{0}] at {1}.(SBL-CMS-01111)" },
   { "CMS_PERF_SQPRXY_Cmd_INFO", "Running sarmquery command:[{0}]." },
   { "CMS_PERF_SQPRXY_DESESSN_WARN", "Cannot destroy Command Session [{0}]." },
   { "CMS_PERF_SQ_NOFILE_WARN", "There is no SARM log files in your system,"+
   		" please make sure you have some SARM files for analysis." },
   { "CMS_PERF_SQPRXY_CMD_ERROR", "An error occurred when invoking your query command,"+
   		" please check your system.(SBL-CMS-01115)" },
   { "CMS_PERF_SQPRXY_NOTEXIST_ERROR", "[{0}] does not exist. Please check the configuration.(SBL-CMS-01116)" },
   { "CMS_PERF_SQ_NORETURN_WARN", "The search you entered returns no data. Please change you search spec and try again." },
   { "CMS_PERF_NFE_WARN", "Found malformed {0} Value when converting from [{1}]. (SBL-CMS-01118)" },
   { "CMS_PERF_SQPRXY_INIT_ERROR", "Failed to initialize SarmQueryProxy."+
   		" Please check the system configuration.(SBL-CMS-01119i)" },

   { "CMS_DIAGPROXY_CMD_FAILED", "CMS Diagproxy command failed." },
   { "CMS_SERVER_COMMAND_FAILED", "Command could not be processed since Siebel Server is Down" },
};
}
