package oracle.sysman.siebel.management.util;

/**
 * Class that contains symbolic names for CMS message formats.
 */
public class CMSStrings
{
    /***************************************************************
     **                                                           **
     ** Communications strings.                                   **
     **                                                           **
     **************************************************************/

    /**
     * CMS_COMM_CLOSE_CONN<br>
     * The connector to URL {0} for agent {1} is not closed due to exception {2}
     */
    public static final String CMS_COMM_CLOSE_CONN = "CMS_COMM_CLOSE_CONN";

    /**
     * CMS_COMM_LISTENER_NOT_FOUND<br>
     * A notification listener not found
     */
    public static final String CMS_COMM_LISTENER_NOT_FOUND = "CMS_COMM_LISTENER_NOT_FOUND";

    /**
     * CMS_COMM_CONN_STATUS<br>
     * The attempt to obtain status of connection for URL {0} in agent {1} failed.<br>The exception {2} has occurred
     */
    public static final String CMS_COMM_CONN_STATUS = "CMS_COMM_CONN_STATUS";

    /**
     * CMS_COMM_AGENT_NOT_FOUND<br>
     * The agent {0} is not found in the communications manager
     */
    public static final String CMS_COMM_AGENT_NOT_FOUND = "CMS_COMM_AGENT_NOT_FOUND";

    /**
     * CMS_COMM_ILLEGAL_CONN_TIMEOUT<br>
     * The illegal value {0} for connection timeout is ignored
     */
    public static final String CMS_COMM_ILLEGAL_CONN_TIMEOUT = "CMS_COMM_ILLEGAL_CONN_TIMEOUT";

    /**
     * CMS_COMM_DUP_AGENT<br>
     * Duplicate definition for agent {0}
     */
    public static final String CMS_COMM_DUP_AGENT = "CMS_COMM_DUP_AGENT";

    /**
     * CMS_COMM_FUTURE_GET<br>
     * The exception {0} has occurred while obtaining a result from a future execution
     */
    public static final String CMS_COMM_FUTURE_GET = "CMS_COMM_FUTURE_GET";

    /**
     * CMS_COMM_INVOKE<br>
     * Invoking an operation {0} on Master MBean using agent {1} results in an exception {2}
     */
    public static final String CMS_COMM_INVOKE = "CMS_COMM_INVOKE";

    /**
     * CMS_COMM_RELEASE_NOT_ACTIVE<br>
     * An attempt to release a not active proxy for an MBean {0} in agent {1}
     */
    public static final String CMS_COMM_RELEASE_NOT_ACTIVE = "CMS_COMM_RELEASE_NOT_ACTIVE";

    /**
     * CMS_COMM_CONN_FAILURE<br>
     * The connection for agent {0} failed due to exception {1}
     */
    public static final String CMS_COMM_CONN_FAILURE = "CMS_COMM_CONN_FAILURE";

    /**
     * CMS_COMM_CANT_CONNECT<br>
     * Can't connect to the URL {0} using agent {1} due to exception {2}
     */
    public static final String CMS_COMM_CANT_CONNECT = "CMS_COMM_CANT_CONNECT";

    /**
     * CMS_COMM_ADD_AGENT<br>
     * Can't register agent {0} to the communication manager due to exception {1}
     */
    public static final String CMS_COMM_ADD_AGENT = "CMS_COMM_ADD_AGENT";

    /**
     * CMS_COMM_OBJECT_NAME<br>
     * Bad MBean object name {0} provided
     */
    public static final String CMS_COMM_OBJECT_NAME = "CMS_COMM_OBJECT_NAME";

    /**
     * CMS_COMM_NO_SUBJECT<br>
     * Can't get a subject for the connection of agent {0} having URL {1}
     */
    public static final String CMS_COMM_NO_SUBJECT = "CMS_COMM_NO_SUBJECT";

    /**
     * CMS_COMM_NO_CONNECT<br>
     * The CMS PPP is not able to connect to Master Agent at URL {0} using agent {1} due to exception {2}
     */
    public static final String CMS_COMM_NO_CONNECT = "CMS_COMM_NO_CONNECT";

    /**
     * CMS_COMM_NO_STATE<br>
     * An attempt to obtain a state for the monitored server {0} in agent {1} results in an exception {2} having the message {3}
     */
    public static final String CMS_COMM_NO_STATE = "CMS_COMM_NO_STATE";

    /***************************************************************
     **                                                           **
     ** CMS configuration strings.                                **
     **                                                           **
     **************************************************************/

    /**
     * CMS_CONF_QUERY_NAMES<br>
     * The attempt to obtain MBean names exported by connector to URL {0} in agent {1} fails
     */
    public static final String CMS_CONF_QUERY_NAMES = "CMS_CONF_QUERY_NAMES";

    /**
     * CMS_CONF_CREATE_MBEAN<br>
     * Creating MBean exported by agent {0} and having object name {1} results in an exception {2}
     */
    public static final String CMS_CONF_CREATE_MBEAN = "CMS_CONF_CREATE_MBEAN";

    /**
     * CMS_CONF_REMOVE_MBEAN<br>
     * Removing MBean having the object name {0} results in an exception {1}
     */
    public static final String CMS_CONF_REMOVE_MBEAN = "CMS_CONF_REMOVE_MBEAN";

    /**
     * CMS_CONF_NOTIF_INFO<br>
     * Getting notification info from an MBean having name {0} in agent {1} results in an exception {2}
     */
    public static final String CMS_CONF_NOTIF_INFO = "CMS_CONF_NOTIF_INFO";

    /**
     * CMS_CONF_NAMES_CLASSES<br>
     * The names for agent {0} do not match classes. The required names are {1}. The available classes are {2}
     */
    public static final String CMS_CONF_NAMES_CLASSES = "CMS_CONF_NAMES_CLASSES";

    /**
     * CMS_CONF_NON_UNIQUE_NAME<br>
     * The name of agent {0} is not unique
     */
    public static final String CMS_CONF_NON_UNIQUE_NAME = "CMS_CONF_NON_UNIQUE_NAME";

    /**
     * CMS_CONF_BAD_AGENT_FORMAT<br>
     * Bad agent format {0} or {1} for agent {2}
     */
    public static final String CMS_CONF_BAD_AGENT_FORMAT = "CMS_CONF_BAD_AGENT_FORMAT";

    /**
     * CMS_CONF_BAD_SERVER_TYPE<br>
     * Bad server type {0} is specified for agent {1} while the available types for this agent are {2}
     */
    public static final String CMS_CONF_BAD_SERVER_TYPE = "CMS_CONF_BAD_SERVER_TYPE";

    /**
     * CMS_CONF_BAD_URL<br>
     * Bad URL string {0} specified for the agent {1}
     */
    public static final String CMS_CONF_BAD_URL = "CMS_CONF_BAD_URL";

    /**
     * CMS_CONF_BAD_QUERY<br>
     * Bad agent query string {0} specified for the agent {2}
     */
    public static final String CMS_CONF_BAD_QUERY = "CMS_CONF_BAD_QUERY";

    /**
     * CMS_CONF_REG_IMP_NOT_FOUND<br>
     * The registration implementation, the class {0}, was not found for the agent {1}
     */
    public static final String CMS_CONF_REG_IMP_NOT_FOUND = "CMS_CONF_REG_IMP_NOT_FOUND";

    /**
     * CMS_CONF_BAD_REG_IMP<br>
     * The bad implementation class {0} for agent registration is specified for the agent {1}
     */
    public static final String CMS_CONF_BAD_REG_IMP = "CMS_CONF_BAD_REG_IMP";

    /**
     * CMS_CONF_DEF_CONNECTOR<br>
     * Agent {0} is defined as default
     */
    public static final String CMS_CONF_DEF_CONNECTOR = "CMS_CONF_DEF_CONNECTOR";

    /**
     * CMS_CONF_NO_DEF_CONNECTOR<br>
     * No default agent defined in the configuration file
     */
    public static final String CMS_CONF_NO_DEF_CONNECTOR = "CMS_CONF_NO_DEF_CONNECTOR";

    /**
     * CMS_CONF_INIT<br>
     * Initializing MBean {0} exported by agent {1} fails with the exception {2} and the message {3}
     */
    public static final String CMS_CONF_INIT = "CMS_CONF_INIT";

    /**
     * CMS_CONF_NO_MBEAN<br>
     * No MBean {0} found to be exported by agent {1}
     */
    public static final String CMS_CONF_NO_MBEAN = "CMS_CONF_NO_MBEAN";

    /**
     * CMS_CONF_DUP_URL<br>
     * Duplicate definition for the url {0}, existing agent entry {1}
     */
    public static final String CMS_CONF_DUP_URL = "CMS_CONF_DUP_URL";

    /**
     * CMS_CONF_NO_CONNECTOR<br>
     * No agent with the name {0} found in the registry
     */
    public static final String CMS_CONF_NO_CONNECTOR = "CMS_CONF_NO_CONNECTOR";

    /**
     * CMS_CONF_CONNECTOR_STARTED<br>
     * The agent {0} is already started
     */
    public static final String CMS_CONF_CONNECTOR_STARTED = "CMS_CONF_CONNECTOR_STARTED";

    /**
     * CMS_CONF_CONNECTOR_STOP<br>
     * Stopping agent {0} fails with the exception {1} and the message {2}
     */
    public static final String CMS_CONF_CONNECTOR_STOP = "CMS_CONF_CONNECTOR_STOP";

    /**
     * CMS_CONF_MBEANS_STOP<br>
     * Unregistering MBeans exported by agent {0} failed with the exception {1} and the message {2}
     */
    public static final String CMS_CONF_MBEANS_STOP = "CMS_CONF_MBEANS_STOP";

    /**
     * CMS_CONF_NO_GLOBALS<br>
     * There are no required global substitutions for the agent entry {0}
     */
    public static final String CMS_CONF_NO_GLOBALS = "CMS_CONF_NO_GLOBALS";

    /**
     * CMS_CONF_ON_AGENT_CONFIG<br>
     * Exception catched while handling agent configuration {0}
     */
    public static final String CMS_CONF_ON_AGENT_CONFIG = "CMS_CONF_ON_AGENT_CONFIG";

    /**
     * CMS_CONF_NO_AGENTS<br>
     * No agents are defined for the agent {0}
     */
    public static final String CMS_CONF_NO_AGENTS = "CMS_CONF_NO_AGENTS";

    /**
     * CMS_CONF_NO_MBEANS<br>
     * No MBeans are defined for the agent {0}
     */
    public static final String CMS_CONF_NO_MBEANS = "CMS_CONF_NO_MBEANS";

    /**
     * CMS_CONF_NO_SERVER_TYPE<br>
     * No server type found for the agent {0}
     */
    public static final String CMS_CONF_NO_SERVER_TYPE = "CMS_CONF_NO_SERVER_TYPE";

    /**
     * CMS_CONF_GLOBAL_TYPE<br>
     * The global substitution name {0} is not known for the agent {1}
     */
    public static final String CMS_CONF_GLOBAL_TYPE = "CMS_CONF_GLOBAL_TYPE";

    /**
     * CMS_CONF_GLOBAL_CONVERSION<br>
     * Converting value {0} for the global substitution {1} for the agent {2} results in an exception {3} with message {4}
     */
    public static final String CMS_CONF_GLOBAL_CONVERSION = "CMS_CONF_GLOBAL_CONVERSION";

    /**
     * CMS_CONF_BAD_PROPS<br>
     * The properties {0} cannot be set after configuring but before initializing
     */
    public static final String CMS_CONF_BAD_PROPS = "CMS_CONF_BAD_PROPS";

    /**
     * CMS_CONF_PATTERN_PROPS<br>
     * Values for {0} will be applied to each MBean for which the pattern {1} matches the MBean name
     */
    public static final String CMS_CONF_PATTERN_PROPS = "CMS_CONF_PATTERN_PROPS";

    /**
     * CMS_CONF_ADDL_PROPS<br>
     * The properties should not be specified for MBean {0} exported by agent {1}
     */
    public static final String CMS_CONF_ADDL_PROPS = "CMS_CONF_ADDL_PROPS";

    /**
     * CMS_CONF_BAD_ADDL_PROPS<br>
     * The additional properties for MBean {0} exported by agent {1} should not be set after  configuring but before initializing
     */
    public static final String CMS_CONF_BAD_ADDL_PROPS = "CMS_CONF_BAD_ADDL_PROPS";

    /**
     * CMS_CONF_BAD_PROPS2<br>
     * The properties {0} for MBean {1} exported by agent {2} cannot be set after configuring but before initializing
     */
    public static final String CMS_CONF_BAD_PROPS2 = "CMS_CONF_BAD_PROPS2";

    /**
     * CMS_CONF_SYM_MBEAN<br>
     * MBean {0} cannot be found for the agent {1} while processing symbolic names
     */
    public static final String CMS_CONF_SYM_MBEAN = "CMS_CONF_SYM_MBEAN";

    /**
     * CMS_CONF_MBEAN_BAD_PROP<br>
     * Property map for MBean {0} exported by an agent {1} contains bad values
     */
    public static final String CMS_CONF_MBEAN_BAD_PROP = "CMS_CONF_MBEAN_BAD_PROP";

    /**
     * CMS_CONF_EMPTY_SERVER_FACTORY<br>
     * Unable to create server for the agent {0} set as currently active. All agents listed {1} have empty set of names of servers to be created
     */
    public static final String CMS_CONF_EMPTY_SERVER_FACTORY = "CMS_CONF_EMPTY_SERVER_FACTORY";

    /**
     * CMS_CONF_BAD_SERVER_FACTORY<br>
     * Bad server name(s) {0} specified in the server factory configuration for the agent {1}
     */
    public static final String CMS_CONF_BAD_SERVER_FACTORY = "CMS_CONF_BAD_SERVER_FACTORY";

    /**
     * CMS_CONF_SERVER_FACTORY<br>
     * Can't create servers for the agent {0} due to exception {1} and the message {2}
     */
    public static final String CMS_CONF_SERVER_FACTORY = "CMS_CONF_SERVER_FACTORY";

    /**
     * CMS_CONF_CREATE_SERVER<br>
     * An attempt to create server of type {0} with name {1} for the agent {2} results in an exception {3} and the message {4}
     */
    public static final String CMS_CONF_CREATE_SERVER = "CMS_CONF_CREATE_SERVER";

    /**
     * CMS_CONF_NO_ENTERPRISE<br>
     * Enterprise is not defined for the agent {0} not having agents defined
     */
    public static final String CMS_CONF_NO_ENTERPRISE = "CMS_CONF_NO_ENTERPRISE";

    /**
     * CMS_CONF_AGENT_ENTRY<br>
     * An exception {0} with message {1} occurred while deploying the agent {2}
     */
    public static final String CMS_CONF_AGENT_ENTRY = "CMS_CONF_AGENT_ENTRY";

    /**
     * CMS_CONF_MBEAN_ENTRY<br>
     * An exception {0} with message {1} occurred while deploying the MBean {2}
     */
    public static final String CMS_CONF_MBEAN_ENTRY = "CMS_CONF_MBEAN_ENTRY";

    /**
     * CMS_CONF_SERVER_NOT_FOUND<br>
     * No server entry with the name {0} found
     */
    public static final String CMS_CONF_SERVER_NOT_FOUND = "CMS_CONF_SERVER_NOT_FOUND";

    /**
     * CMS_CONF_AGENT_NOT_FOUND<br>
     * No agent with the name {0} found in the representation {1}
     */
    public static final String CMS_CONF_AGENT_NOT_FOUND = "CMS_CONF_AGENT_NOT_FOUND";

    /**
     * CMS_CONF_ENTERPRISE_NOT_FOUND<br>
     * The following enterprise settings not found for the agent {0}: {1}
     */
    public static final String CMS_CONF_ENTERPRISE_NOT_FOUND = "CMS_CONF_ENTERPRISE_NOT_FOUND";

    /**
     * CMS_CONF_DUP_MBEAN<br>
     * Duplicate definition for MBean {0} under agent {1}
     */
    public static final String CMS_CONF_DUP_MBEAN = "CMS_CONF_DUP_MBEAN";

    /***************************************************************
     **                                                           **
     ** MGP preferences strings.                                  **
     **                                                           **
     **************************************************************/

    /**
     * CMS_PREF_CANT_FLUSH<br>
     * Can't flush preferences due to exception {0}
     */
    public static final String CMS_PREF_CANT_FLUSH = "CMS_PREF_CANT_FLUSH";

    /**
     * CMS_PREF_CANT_SYNC<br>
     * Can't synchronize preferences due to exception {0}
     */
    public static final String CMS_PREF_CANT_SYNC = "CMS_PREF_CANT_SYNC";

    /**
     * CMS_PREF_FLUSH_CLOSE<br>
     * The attempt to close preference node after flushing results in an exception {0}
     */
    public static final String CMS_PREF_FLUSH_CLOSE = "CMS_PREF_FLUSH_CLOSE";

    /**
     * CMS_PREF_SYNC_CLOSE<br>
     * The attempt to close preference node after synchronizing results in an exception {0}
     */
    public static final String CMS_PREF_SYNC_CLOSE = "CMS_PREF_SYNC_CLOSE";

    /**
     * CMS_PREF_RENAME<br>
     * The attempt to rename directory {0} to {1} fails
     */
    public static final String CMS_PREF_RENAME = "CMS_PREF_RENAME";

    /**
     * CMS_PREF_ERASE<br>
     * The attempt to erase the content of a deleted file {0} results in the exception {1}
     */
    public static final String CMS_PREF_ERASE = "CMS_PREF_ERASE";

    /**
     * CMS_PREF_REFRESH<br>
     * Attempting to refresh a node {0} in the preference tree results in an exception {1}
     */
    public static final String CMS_PREF_REFRESH = "CMS_PREF_REFRESH";

    /**
     * CMS_PREF_FILE_NOT_DIR<br>
     * A file with the name {0} should be represented by a directory.
     */
    public static final String CMS_PREF_FILE_NOT_DIR = "CMS_PREF_FILE_NOT_DIR";

    /**
     * CMS_PREF_SAX_NAME<br>
     * The name of an attribute of the "entry" tag is {0} while "key" or "name" is expected
     */
    public static final String CMS_PREF_SAX_NAME = "CMS_PREF_SAX_NAME";

    /**
     * CMS_PREF_SAX_KEY_VAL<br>
     * A "key" should have a "value" in the node {0}, the key is {1}
     */
    public static final String CMS_PREF_SAX_KEY_VAL = "CMS_PREF_SAX_KEY_VAL";

    /**
     * CMS_PREF_SAX_TYPE<br>
     * The type of an attribute is {0} while "string" or "base64" is expected
     */
    public static final String CMS_PREF_SAX_TYPE = "CMS_PREF_SAX_TYPE";

    /**
     * CMS_PREF_SAX_NO_ROOT<br>
     * No "<preferences>" tag exists
     */
    public static final String CMS_PREF_SAX_NO_ROOT = "CMS_PREF_SAX_NO_ROOT";

    /**
     * CMS_PREF_SAX_NO_DATA<br>
     * No character data exist for an attribute node {0}
     */
    public static final String CMS_PREF_SAX_NO_DATA = "CMS_PREF_SAX_NO_DATA";

    /**
     * CMS_PREF_SAX_BAD_PATH<br>
     * Attribute tag at the path {0} not followed by a "/entry" tag
     */
    public static final String CMS_PREF_SAX_BAD_PATH = "CMS_PREF_SAX_BAD_PATH";

    /**
     * CMS_PREF_SAX_ENTITY<br>
     * Entity resolution results in an exception {0} with message {1} by the entity resolver {2}
     */
    public static final String CMS_PREF_SAX_ENTITY = "CMS_PREF_SAX_ENTITY";

    /***************************************************************
     **                                                           **
     ** Security JNI library strings.                             **
     **                                                           **
     **************************************************************/

    /**
     * CMS_SEC_JNI<br>
     * The native library {0} failed to load due to exception {1}. Check java.library.path attribute in the startup script
     */
    public static final String CMS_SEC_JNI = "CMS_SEC_JNI";

    /**
     * CMS_SEC_STARTUP<br>
     * Obtaining the credentials for the agent {0} fails due to exception {1} and error {2}
     */
    public static final String CMS_SEC_STARTUP = "CMS_SEC_STARTUP";

    /**
     * CMS_SEC_INIT<br>
     * Failed to initialize the security for the agent {0} due to exception {1} , error {2} and name of nameserver{3}
     */
    public static final String CMS_SEC_INIT = "CMS_SEC_INIT";

    /**
     * CMS_SEC_AUTHENTICATE<br>
     * Failed to authenticate the agent {0} due to exception {1} , error {2} and name of nameserver {3}
     */
    public static final String CMS_SEC_AUTHENTICATE = "CMS_SEC_AUTHENTICATE";

    /**
     * CMS_SEC_NO_CRED<br>
     * There are no credentials for the agent {0}
     */
    public static final String CMS_SEC_NO_CRED = "CMS_SEC_NO_CRED";

    /**
     * CMS_SEC_LOGIN_FAILED<br>
     * Login failed for the agent {0} at nameserver {1} with the error {2}
     */
    public static final String CMS_SEC_LOGIN_FAILED = "CMS_SEC_LOGIN_FAILED";

    /**
     * CMS_SEC_AUTH_TARGET<br>
     * Can't authenticate the target {0}
     */
    public static final String CMS_SEC_AUTH_TARGET = "CMS_SEC_AUTH_TARGET";

    /**
     * CMS_SEC_PSWD_DECODE<br>
     * Can't decode the password from the byte array in agent {0}
     */
    public static final String CMS_SEC_PSWD_DECODE = "CMS_SEC_PSWD_DECODE";

    /**
     * CMS_SEC_SSL_PROVIDER<br>
     * An exception {0} has occurred while adding a SSL provider to the JDK framework
     */
    public static final String CMS_SEC_SSL_PROVIDER = "CMS_SEC_SSL_PROVIDER";

    /**
     * CMS_SEC_SSL_CREATE<br>
     * An exception {0} has been thrown during creating a SSL context in agent {1}
     */
    public static final String CMS_SEC_SSL_CREATE = "CMS_SEC_SSL_CREATE";

    /**
     * CMS_SEC_GET_CREDMAP<br>
     * Getting SIS credentials with management agent {0} results in an exception {1}
     */
    public static final String CMS_SEC_GET_CREDMAP = "CMS_SEC_GET_CREDMAP";

    /**
     * CMS_SEC_NO_SECADP<br>
     * Can't get CMS credentials for the agent {0} due to undefined security adapter
     */
    public static final String CMS_SEC_NO_SECADP = "CMS_SEC_NO_SECADP";

    /**
     * CMS_SEC_EXT_INFO<br>
     * Authentication with CMS Management Agent {0} failed due to exception {1}
     */
    public static final String CMS_SEC_EXT_INFO = "CMS_SEC_EXT_INFO";

    /**
     * CMS_SEC_SSL_MODE<br>
     * The SSL mode verification should be set to either full or none, not {0}
     */
    public static final String CMS_SEC_SSL_MODE = "CMS_SEC_SSL_MODE";

    /**
     * CMS_SEC_JMX_CRED<br>
     * There are no JMX credentials for the agent {0}
     */
    public static final String CMS_SEC_JMX_CRED = "CMS_SEC_JMX_CRED";

    /**
     * CMS_SEC_PRINCIPALS<br>
     * Wrong number of provided principals, expected 2 instead of {0}
     */
    public static final String CMS_SEC_PRINCIPALS = "CMS_SEC_PRINCIPALS";

    /**
     * CMS_SEC_MISS_REPRESENTED<br>
     * Unable to retrieve information about SIS represented by principals {0}, {1} and {2} for the agent {3}
     */
    public static final String CMS_SEC_MISS_REPRESENTED = "CMS_SEC_MISS_REPRESENTED";

    /**
     * CMS_SEC_CALLBACK<br>
     * Failed to handle the callbacks {0} during login with exception {1}
     */
    public static final String CMS_SEC_CALLBACK = "CMS_SEC_CALLBACK";

    /**
     * CMS_SEC_CREDMAP_CALLBACK<br>
     * A callback {0}, instanceof the {1}, is not supported
     */
    public static final String CMS_SEC_CREDMAP_CALLBACK = "CMS_SEC_CREDMAP_CALLBACK";

    /**
     * CMS_SEC_UP_CALLBACK<br>
     * An invalid callback {0}, instanceof the {1}, is not supported
     */
    public static final String CMS_SEC_UP_CALLBACK = "CMS_SEC_UP_CALLBACK";

    /**
     * CMS_SEC_CALLBACK2<br>
     * Bad callback {0}
     */
    public static final String CMS_SEC_CALLBACK2 = "CMS_SEC_CALLBACK2";

    /**
     * CMS_SEC_GET_CREDMAP2<br>
     * Getting SIS credentials with CMS agent {0} results in an exception {1} and errorcode {2}
     */
    public static final String CMS_SEC_GET_CREDMAP2 = "CMS_SEC_GET_CREDMAP2";

    /**
     * CMS_SEC_LM_INIT<br>
     * The CMS LM initialization for the agent {0} fails originating an exception {1} with the errorcode {2} and diagnostic message {3}
     */
    public static final String CMS_SEC_LM_INIT = "CMS_SEC_LM_INIT";

    /**
     * CMS_SEC_BAD_RIPE<br>
     * The represented data {0} is not available for the represented SIS with name {1} and include info flag {2}. Error {3} is thrown
     */
    public static final String CMS_SEC_BAD_RIPE = "CMS_SEC_BAD_RIPE";

    /**
     * CMS_SEC_NO_PERMISSION<br>
     * The caller has no {0} permission
     */
    public static final String CMS_SEC_NO_PERMISSION = "CMS_SEC_NO_PERMISSION";

    /***************************************************************
     **                                                           **
     ** CMS system information strings.                           **
     **                                                           **
     **************************************************************/

    /**
     * CMS_SYSINFO_FILE_EXITS<br>
     * Requested file {0} already exits on the server and will be overwritten
     */
    public static final String CMS_SYSINFO_FILE_EXITS = "CMS_SYSINFO_FILE_EXITS";

    /**
     * CMS_SYSINFO_DELETE<br>
     * Deletion of file {0} from the server fails
     */
    public static final String CMS_SYSINFO_DELETE = "CMS_SYSINFO_DELETE";

    /**
     * CMS_SYSINFO_STARTPOS<br>
     * Invalid starting position {0} -- bigger then an upload file size {1}
     */
    public static final String CMS_SYSINFO_STARTPOS = "CMS_SYSINFO_STARTPOS";

    /**
     * CMS_SYSINFO_BUF_BOUND<br>
     * Attempt to read outside the buffer boundaries. Position = {0}, current file size = {1}
     */
    public static final String CMS_SYSINFO_BUF_BOUND = "CMS_SYSINFO_BUF_BOUND";

    /**
     * CMS_SYSINFO_BUF_BOUND2<br>
     * Attempt to read outside the buffer boundaries. Buffer size = {0}, Number of bytes to read = {1}
     */
    public static final String CMS_SYSINFO_BUF_BOUND2 = "CMS_SYSINFO_BUF_BOUND2";

    /**
     * CMS_SYSINFO_NOT_CLOSED<br>
     * File buffer in the SIS log manager area is not closed due to the exception {0} with the message {1}
     */
    public static final String CMS_SYSINFO_NOT_CLOSED = "CMS_SYSINFO_NOT_CLOSED";

    /**
     * CMS_SYSINFO_CLOSE<br>
     * Exception with message {0} occurred while closing the file buffers in a file {1}. This exception shouldn't affect the rest of the file download
     */
    public static final String CMS_SYSINFO_CLOSE = "CMS_SYSINFO_CLOSE";

    /**
     * CMS_SYSINFO_OPEN<br>
     * The stream is already open to download the log {0}
     */
    public static final String CMS_SYSINFO_OPEN = "CMS_SYSINFO_OPEN";

    /**
     * CMS_SYSINFO_NOT_OPEN<br>
     * Opening the file handle in SIS log manager area is not allowed
     */
    public static final String CMS_SYSINFO_NOT_OPEN = "CMS_SYSINFO_NOT_OPEN";

    /**
     * CMS_SYSINFO_STREAM_OPEN<br>
     * Can't open InputStream to the file {0} due to the exception {1} with message {2}
     */
    public static final String CMS_SYSINFO_STREAM_OPEN = "CMS_SYSINFO_STREAM_OPEN";

    /**
     * CMS_SYSINFO_OPEN_RET<br>
     * File {0} buffer is not open
     */
    public static final String CMS_SYSINFO_OPEN_RET = "CMS_SYSINFO_OPEN_RET";

    /**
     * CMS_SYSINFO_STREAM_NOT_OPEN<br>
     * Can't close the stream for the file {0}. The stream is not open
     */
    public static final String CMS_SYSINFO_STREAM_NOT_OPEN = "CMS_SYSINFO_STREAM_NOT_OPEN";

    /**
     * CMS_SYSINFO_BAD_ARGS<br>
     * Wrong arguments for the search() method.
     * strToLook = {0}, startPos = {1}, readEndPos = {2}, matchStartPos = {3}, matchNum = {4}
     */
    public static final String CMS_SYSINFO_BAD_ARGS = "CMS_SYSINFO_BAD_ARGS";

    /**
     * CMS_SYSINFO_MARK<br>
     * Can't reset the mark position
     */
    public static final String CMS_SYSINFO_MARK = "CMS_SYSINFO_MARK";

    /**
     * CMS_SYSINFO_CHARSET<br>
     * Can't set a parameter to ANY
     */
    public static final String CMS_SYSINFO_CHARSET = "CMS_SYSINFO_CHARSET";

    /**
     * CMS_SYSINFO_MARK_SUPPORT<br>
     * Mark supported for the search forward is not set
     */
    public static final String CMS_SYSINFO_MARK_SUPPORT = "CMS_SYSINFO_MARK_SUPPORT";

    /**
     * CMS_SYSINFO_REGEX<br>
     * Pattern {0} is incorrect at the position {1} due to the exception {2} with {3}
     */
    public static final String CMS_SYSINFO_REGEX = "CMS_SYSINFO_REGEX";

    /**
     * CMS_SYSINFO_OPEN_FAILED<br>
     * Failed to open the file buffer due to the exception {0} with the message {1}
     */
    public static final String CMS_SYSINFO_OPEN_FAILED = "CMS_SYSINFO_OPEN_FAILED";

    /**
     * CMS_SYSINFO_OPEN_FAILED2<br>
     * Failed to open the file buffer due to the exception {0}
     */
    public static final String CMS_SYSINFO_OPEN_FAILED2 = "CMS_SYSINFO_OPEN_FAILED2";

    /**
     * CMS_SYSINFO_CREATE<br>
     * A file with path {0} does not exist or is a directory
     */
    public static final String CMS_SYSINFO_CREATE = "CMS_SYSINFO_CREATE";

    /**
     * CMS_SYSINFO_UPLOAD<br>
     * Can't upload a file, an exception {0} occurred. The file handle {1} will be deleted
     */
    public static final String CMS_SYSINFO_UPLOAD = "CMS_SYSINFO_UPLOAD";

    /**
     * CMS_SYSINFO_UPLOAD_INIT<br>
     * The state of upload procedure should be UPLOAD_PROGRESS
     */
    public static final String CMS_SYSINFO_UPLOAD_INIT = "CMS_SYSINFO_UPLOAD_INIT";

    /**
     * CMS_SYSINFO_HANDLE<br>
     * Cannot create a file handle for the file name {0} due to exception {1}
     */
    public static final String CMS_SYSINFO_HANDLE = "CMS_SYSINFO_HANDLE";

    /**
     * CMS_SYSINFO_UPLOAD_IS_FILE<br>
     * Upload directory field is a file {0}
     */
    public static final String CMS_SYSINFO_UPLOAD_IS_FILE = "CMS_SYSINFO_UPLOAD_IS_FILE";

    /**
     * CMS_SYSINFO_BAD_PATH<br>
     * Bad path specification {0}
     */
    public static final String CMS_SYSINFO_BAD_PATH = "CMS_SYSINFO_BAD_PATH";

    /**
     * CMS_SYSINFO_BAD_PATH2<br>
     * Bad path for the directory {0}
     */
    public static final String CMS_SYSINFO_BAD_PATH2 = "CMS_SYSINFO_BAD_PATH2";

    /**
     * CMS_SYSINFO_FILE_DIR<br>
     * Can't create a directory {0} for the file with the path name {1}
     */
    public static final String CMS_SYSINFO_FILE_DIR = "CMS_SYSINFO_FILE_DIR";

    /**
     * CMS_SYSINFO_BAD_PATH3<br>
     * Zero length subdirectory in the path
     */
    public static final String CMS_SYSINFO_BAD_PATH3 = "CMS_SYSINFO_BAD_PATH3";

    /**
     * CMS_SYSINFO_FREE_SPACE<br>
     * Can't determine the free space in the current drive
     */
    public static final String CMS_SYSINFO_FREE_SPACE = "CMS_SYSINFO_FREE_SPACE";

    /**
     * CMS_SYSINFO_DIR_FILE<br>
     * Can't find files in the path {0}
     */
    public static final String CMS_SYSINFO_DIR_FILE = "CMS_SYSINFO_DIR_FILE";

    /**
     * CMS_SYSINFO_RMDIR<br>
     * Failed to delete {0} directory
     */
    public static final String CMS_SYSINFO_RMDIR = "CMS_SYSINFO_RMDIR";

    /***************************************************************
     **                                                           **
     ** CMS utilities strings.                                    **
     **                                                           **
     **************************************************************/


    /**
     * CMS_UTIL_EXCEPTION<br>
     * Caught an exception {0} with the message {1}
     */
    public static final String CMS_UTIL_EXCEPTION = "CMS_UTIL_EXCEPTION";

    /**
     * CMS_UTIL_BASE64<br>
     * Wrong character {0} at {1} position during encoding a byte array to the BASE 64 format
     */
    public static final String CMS_UTIL_BASE64 = "CMS_UTIL_BASE64";

    /**
     * CMS_UTIL_QUEUE_SHUTDOWN<br>
     * Wait is terminated due to queue shutdown
     */
    public static final String CMS_UTIL_QUEUE_SHUTDOWN = "CMS_UTIL_QUEUE_SHUTDOWN";

    /**
     * CMS_UTIL_QUEUE_TIMEOUT<br>
     * Wait is terminated due to exceeding the timeout = {0} ms
     */
    public static final String CMS_UTIL_QUEUE_TIMEOUT = "CMS_UTIL_QUEUE_TIMEOUT";
    
    /**
     * CMS_PERF_FILTER_SETSRVR_ERROR<br>
     * Error while setting server in filter
     */
    public static final String CMS_PERF_FILTER_SETSRVR_ERROR = "CMS_PERF_FILTER_SETSRVR_ERROR";
    
    /**
     * CMS_PERF_FILTER_SETTIME1_ERROR<br>
     * Error while setting time 1 in filter
     */
    public static final String CMS_PERF_FILTER_SETTIME1_ERROR = "CMS_PERF_FILTER_SETTIME1_ERROR";
    
    /**
     * CMS_PERF_FILTER_SETTIME2_ERROR<br>
     * Error while setting time 2 in filter
     */
    public static final String CMS_PERF_FILTER_SETTIME2_ERROR = "CMS_PERF_FILTER_SETTIME2_ERROR";
    
    /**
     * CMS_PERF_SQ_FINDSRVR_ERROR<br>
     * Error in finding server
     */
    public static final String CMS_PERF_SQ_FINDSRVR_ERROR = "CMS_PERF_SQ_FINDSRVR_ERROR";
    
    /**
     * CMS_PERF_SQ_FINDAGNT_ERROR<br>
     * Error in finding agent
     */
    public static final String CMS_PERF_SQ_FINDAGNT_ERROR = "CMS_PERF_SQ_FINDAGNT_ERROR";
    
    /**
     * CMS_PERF_SQ_CNNTAGNT_ERROR<br>
     * Error in connecting to Agent
     */
    public static final String CMS_PERF_SQ_CNNTAGNT_ERROR = "CMS_PERF_SQ_CNNTAGNT_ERROR";
    
    /**
     * CMS_PERF_SQ_FINDSQMB_ERROR<br>
     * Error in finding SIS Query MBean
     */
    public static final String CMS_PERF_SQ_FINDSQMB_ERROR = "CMS_PERF_SQ_FINDSQMB_ERROR";
    
    /**
     * CMS_PERF_SQ_CREATPRXY_ERROR<br>
     * Error in creating proxy
     */
    public static final String CMS_PERF_SQ_CREATPRXY_ERROR = "CMS_PERF_SQ_CREATPRXY_ERROR";
    
    /**
     * CMS_PERF_SQ_OVERLIMIT_WARN<br>
     * Over the max limit
     */
    public static final String CMS_PERF_SQ_OVERLIMIT_WARN = "CMS_PERF_SQ_OVERLIMIT_WARN";
    
    /**
     * CMS_PERF_SQ_RETURN_ERROR<br>
     * Error in return filtered data
     */
    public static final String CMS_PERF_SQ_RETURN_ERROR = "CMS_PERF_SQ_RETURN_ERROR";
    
    /**
     * CMS_PERF_CATCH_EXCPTN_WARN<br>
     * Exception Catched {0}
     */
    public static final String CMS_PERF_CATCH_EXCPTN_WARN = "CMS_PERF_CATCH_EXCPTN_WARN";
    
    /**
     * CMS_PERF_PARSE_DATE_WARN<br>
     * Cannot parse the date string
     */
    public static final String CMS_PERF_PARSE_DATE_WARN = "CMS_PERF_PARSE_DATE_WARN";
    
    /**
     * CMS_PERF_SQPRXY_Cmd_INFO<br>
     * SIS query executed:{0}
     */
    public static final String CMS_PERF_SQPRXY_Cmd_INFO = "CMS_PERF_SQPRXY_Cmd_INFO";
    
    /**
     * CMS_PERF_SQPRXY_DESESSN_WARN<br>
     * Descrypt session {0}
     */
    public static final String CMS_PERF_SQPRXY_DESESSN_WARN = "CMS_PERF_SQPRXY_DESESSN_WARN";
    
    /**
     * CMS_PERF_SQ_NOFILE_WARN<br>
     * No query related file is found
     */
    public static final String CMS_PERF_SQ_NOFILE_WARN = "CMS_PERF_SQ_NOFILE_WARN";
    
    /**
     * CMS_PERF_SQPRXY_CMD_ERROR<br>
     * Command incorrect: {0} 
     */
    public static final String CMS_PERF_SQPRXY_CMD_ERROR = "CMS_PERF_SQPRXY_CMD_ERROR";
    
    /**
     * CMS_PERF_SQPRXY_NOTEXIST_ERROR<br>
     * SessionProxy not existed
     */
    public static final String CMS_PERF_SQPRXY_NOTEXIST_ERROR = "CMS_PERF_SQPRXY_NOTEXIST_ERROR";
    
    /**
     * CMS_PERF_SQ_NORETURN_WARN<br>
     * No return file exists
     */
    public static final String CMS_PERF_SQ_NORETURN_WARN = "CMS_PERF_SQ_NORETURN_WARN";
    
    /**
     * CMS_PERF_NFE_WARN<br>
     * File is not found caught
     */
    public static final String CMS_PERF_NFE_WARN = "CMS_PERF_NFE_WARN";
    
    /**
     * CMS_PERF_SQPRXY_INIT_ERROR<br>
     * Cannot init DsstroySessionProxy
     */
    public static final String CMS_PERF_SQPRXY_INIT_ERROR = "CMS_PERF_SQPRXY_INIT_ERROR";
    
    /**
     * CMS_AGGR_NULL_STAT<br>
     * Input argument statistic can not be null
     */
    public static final String CMS_AGGR_NULL_STAT = "CMS_AGGR_NULL_STAT";
    
    /**
     * CMS_AGGR_COMM_MGR_NOT_STARTED<br>
     * Communication Manager not started
     */
    public static final String CMS_AGGR_COMM_MGR_NOT_STARTED = "CMS_AGGR_COMM_MGR_NOT_STARTED";
    
    /**
     * CMS_AGGR_INVALID_FREQUENCY<br>
     * Invalid frequency {0} is specified
     */
    public static final String CMS_AGGR_INVALID_FREQUENCY = "CMS_AGGR_INVALID_FREQUENCY";
    
    /**
     * CMS_AGGR_INVALID_HISTORY_SIZE<br>
     * Invalid history size {0} is specified
     */
    public static final String CMS_AGGR_INVALID_HISTORY_SIZE = "CMS_AGGR_INVALID_HISTORY_SIZE";
    
    /**
     * CMS_AGGR_INVALID_MSG_SIZE<br>
     * Invalid aggregation is specified. Message size mismatch
     */
    public static final String CMS_AGGR_INVALID_MSG_SIZE = "CMS_AGGR_INVALID_MSG_SIZE";
    
    /**
     * CMS_AGGR_NULL_USR_DATA<br>
     * Invalid aggregation. No user data
     */
    public static final String CMS_AGGR_NULL_USR_DATA = "CMS_AGGR_NULL_USR_DATA";
    
    /**
     * CMS_AGGR_UNEXPECTED_USR_DATA<br>
     * Invalid aggregation. User data is unexpected
     */
    public static final String CMS_AGGR_UNEXPECTED_USR_DATA = "CMS_AGGR_UNEXPECTED_USR_DATA";
    
    /**
     * CMS_AGGR_ISERT_STAT_ERROR<br>
     * Error while inserting statistic
     */
    public static final String CMS_AGGR_ISERT_STAT_ERROR = "CMS_AGGR_ISERT_STAT_ERROR";
    
    /**
     * CMS_AGGR_CHANGE_FREQ<br>
     * When a higher aggregation frequency is set, the lower aggregation window should not exceed the new lower aggregation window on the Agent.
     */
    public static final String CMS_AGGR_CHANGE_FREQ = "CMS_AGGR_CHANGE_FREQ";
    
    /**
     * CMS_AGGR_NULL_STAT_NAME<br>
     * Input argument statName can not be null
     */
    public static final String CMS_AGGR_NULL_STAT_NAME = "CMS_AGGR_NULL_STAT_NAME";
    
    /**
     * CMS_AGGR_NULL_TIMESLOT<br>
     * Input argument timeSlot can not be null
     */
    public static final String CMS_AGGR_NULL_TIMESLOT = "CMS_AGGR_NULL_TIMESLOT";
    
    /**
     * CMS_AGGR_INVALID_SCOPE<br>
     * Invalid decay scope {0} is specified 
     */
    public static final String CMS_AGGR_INVALID_SCOPE = "CMS_AGGR_INVALID_SCOPE";
    
    /**
     * CMS_AGGR_NEGATIVE_MINUTES_NUMBER<br>
     * Invalid negative minutes {0} number is specified
     */
    public static final String CMS_AGGR_NEGATIVE_MINUTES_NUMBER = "CMS_AGGR_NEGATIVE_MINUTES_NUMBER";
    
    /**
     * CMS_AGGR_INVALID_FREQUENCY_ERR<br>
     * Invalid negative frequency {0} is specified 
     */
    public static final String CMS_AGGR_INVALID_FREQUENCY_ERR = "CMS_AGGR_INVALID_FREQUENCY_ERR";
    
    /**
     * CMS_AGGR_INVALID_HISTORY_SIZE_ERR<br>
     * Invalid negative history size {0} is specified
     */
    public static final String CMS_AGGR_INVALID_HISTORY_SIZE_ERR = "CMS_AGGR_INVALID_HISTORY_SIZE_ERR";
    
    /**
     * CMS_AGGR_NULL_ENTITY_NAME<br>
     * Input argument entityName can not be null
     */
    public static final String CMS_AGGR_NULL_ENTITY_NAME = "CMS_AGGR_NULL_ENTITY_NAME";
    
    /**
     * CMS_AGGR_NOT_SRVR_NAME<br>
     * Not a valid server name: {0}
     */
    public static final String CMS_AGGR_NOT_SRVR_NAME = "CMS_AGGR_NOT_SRVR_NAME";
    
    /**
     * CMS_AGGR_NO_TIME_STAT<br>
     * Statistic is not time stat
     */
    public static final String CMS_AGGR_NO_TIME_STAT = "CMS_AGGR_NO_TIME_STAT";
    
    /**
     * CMS_AGGR_STAT_OVERWRITE<br>
     * inStat replace existing Stat
     */
    public static final String CMS_AGGR_STAT_OVERWRITE = "CMS_AGGR_STAT_OVERWRITE";
    
    /**
     * CMS_AGGR_DISCARD_STAT_WRONG_FREQ<br>
     * Discard a stat that has a frequency different than the currently set one
     */
    public static final String CMS_AGGR_DISCARD_STAT_WRONG_FREQ = "CMS_AGGR_DISCARD_STAT_WRONG_FREQ";
    
    /***************************************************************
     **                                                           **
     ** Thresholds related strings.                               **
     **                                                           **
     **************************************************************/

    /**
     * CMS_THRES_NOT_FOUND<br>
     * Cannot find {0} in configuration file {1}
     */
    public static final String CMS_THRES_NOT_FOUND = "CMS_THRES_NOT_FOUND";

    /**
     * CMS_THRES_INIT_MGR<br>
     * Failed to initiate threshold manager
     */
    public static final String CMS_THRES_INIT_MGR = "CMS_THRES_INIT_MGR";

    /**
     * CMS_THRES_DISCARD_VIOLATIONS_REM<br>
     * Discard removal for {0} of {1} - reset all violation counters
     */
    public static final String CMS_THRES_DISCARD_VIOLATIONS_REM = "CMS_THRES_DISCARD_VIOLATIONS_REM";

    /**
     * CMS_THRES_DISCARD_VIOLATIONS_UPD<br>
     * Discard value change for {0} of {1} - reset all violation counters and execute discard action
     */
    public static final String CMS_THRES_DISCARD_VIOLATIONS_UPD = "CMS_THRES_DISCARD_VIOLATIONS_UPD";

    /**
     * CMS_THRES_SET_PROBLEM<br>
     * Problem setting the watch for the entity {0}/{1}, reinitializing threshold
     */
    public static final String CMS_THRES_SET_PROBLEM = "CMS_THRES_SET_PROBLEM";

    /**
     * CMS_THRES_STARTING_MONITOR<br>
     * Starting the monitoring for the threshold {0}, entity {1}/{2}
     */
    public static final String CMS_THRES_STARTING_MONITOR = "CMS_THRES_STARTING_MONITOR";

    /**
     * CMS_THRES_STARTED_MONITOR<br>
     * Monitoring for the threshold {0}, entity {1}/{2} started
     */
    public static final String CMS_THRES_STARTED_MONITOR = "CMS_THRES_STARTED_MONITOR";

    /**
     * CMS_THRES_VIOLATED_ENTITY<br>
     * Threshold violation/return for the entity {0}/{1} - {2} to what action {3}
     */
    public static final String CMS_THRES_VIOLATED_ENTITY = "CMS_THRES_VIOLATED_ENTITY";

    /**
     * CMS_THRES_INSERT_STAT_EXCEPTION<br>
     * {0}
     */
    public static final String CMS_THRES_INSERT_STAT_EXCEPTION = "CMS_THRES_INSERT_STAT_EXCEPTION";

    /**
     * CMS_THRES_OVERLOAD<br>
     * Overload handler for the threshold {0} entity {1}/{2} is set into memory, threads might be used up or queue size exceeded
     */
    public static final String CMS_THRES_OVERLOAD = "CMS_THRES_OVERLOAD";

    /**
     * CMS_THRES_EXEC<br>
     * Executing command "{0}" for the threshold {1} entity {2}/{3}
     */
    public static final String CMS_THRES_EXEC = "CMS_THRES_EXEC";

    /**
     * CMS_THRES_EXEC_PROBLEM<br>
     * Problem {0} while executing command "{1}" for the threshold {2} entity {3}/{4}
     */
    public static final String CMS_THRES_EXEC_PROBLEM = "CMS_THRES_EXEC_PROBLEM";

    /**
     * CMS_THRES_OPERATION_NOT_SUPPORTED<br>
     * Operation not supported by threshold {0}
     */
    public static final String CMS_THRES_OPERATION_NOT_SUPPORTED = "CMS_THRES_OPERATION_NOT_SUPPORTED";

    /**
     * CMS_THRES_CONFIG_PROBLEM<br>
     * Invalid configuration for the threshold {0}
     */
    public static final String CMS_THRES_CONFIG_PROBLEM = "CMS_THRES_CONFIG_PROBLEM";

    /**
     * CMS_THRES_ACTION_CONFIG_PROBLEM<br>
     * Threshold returned null value for the general action configuration.
     */
    public static final String CMS_THRES_ACTION_CONFIG_PROBLEM = "CMS_THRES_ACTION_CONFIG_PROBLEM";

    /**
     * CMS_THRES_INVALID_NUM_VIOLATIONS<br>
     * Invalid number of violations specified for the operator
     */
    public static final String CMS_THRES_INVALID_NUM_VIOLATIONS = "CMS_THRES_INVALID_NUM_VIOLATIONS";

    /**
     * CMS_THRES_INVALID_NUM_VIOLATIONS_1<br>
     * Invalid value of the number of samples that violate the threshold(\"MainThresh\" start attribute)
     */
    public static final String CMS_THRES_INVALID_NUM_VIOLATIONS_1 = "CMS_THRES_INVALID_NUM_VIOLATIONS_1";

    /**
     * CMS_THRES_INVALID_NUM_SAMPLES<br>
     * Invalid number of samples is required.
     */
    public static final String CMS_THRES_INVALID_NUM_SAMPLES = "CMS_THRES_INVALID_NUM_SAMPLES";

    /**
     * CMS_THRES_INVALID_NUM_SAMPLES_1<br>
     * Invalid value of the number of samples that violate the threshold(\"MainThresh\" start attribute)
     */
    public static final String CMS_THRES_INVALID_NUM_SAMPLES_1 = "CMS_THRES_INVALID_NUM_SAMPLES_1";

    /***************************************************************
     **                                                           **
     ** JMX internals strings.                                    **
     **                                                           **
     **************************************************************/

    /**
     * CMS_JMXINT_GLOBAL_SUBS<br>
     * Symbolic substitution {0} represents agent component and may not be defined as global
     */
    public static final String CMS_JMXINT_GLOBAL_SUBS = "CMS_JMXINT_GLOBAL_SUBS";

    /**
     * CMS_JMXINT_PREF<br>
     * Preferences flush timeout, exception message last filed:{0}
     */
    public static final String CMS_JMXINT_PREF = "CMS_JMXINT_PREF";

    /***************************************************************
     **                                                           **
     ** Abstract alert monitoring for internal use                **
     **                                                           **
     **************************************************************/

    /**
     * CMS_ALERT_ACTION_NOT_FOUND<br>
     * Action with the ID {0} was not defined
     */
    public static final String CMS_ALERT_ACTION_NOT_FOUND = "CMS_ALERT_ACTION_NOT_FOUND";

    /**
     * CMS_ALERT_ACTION_ID_EXCEED<br>
     * The ID exceed the total number of actions allowed to be defined {0}
     */
    public static final String CMS_ALERT_ACTION_ID_EXCEED = "CMS_ALERT_ACTION_ID_EXCEED";

    /**
     * CMS_ALERT_WAIT_NUMBER_EXCEED<br>
     * Too many threads waiting to execute command {0}, aborting new execution
     */
    public static final String CMS_ALERT_WAIT_NUMBER_EXCEED = "CMS_ALERT_WAIT_NUMBER_EXCEED";

    /**
     * CMS_ALERT_EXEC_WARN<br>
     * Failed running programConfig:{0}programContext:{1}exception :{2}{3}
     */
    public static final String CMS_ALERT_EXEC_WARN = "CMS_ALERT_EXEC_WARN";

    /**
     * CMS_ALERT_ACTION_NO_COMMAND<br>
     * Action does not have an associated command.
     */
    public static final String CMS_ALERT_ACTION_NO_COMMAND = "CMS_ALERT_ACTION_NO_COMMAND";

    /**
     * CMS_ALERT_LOCAL_EXEC_WARN<br>
     * Failed local program execution {0}
     */
    public static final String CMS_ALERT_LOCAL_EXEC_WARN = "CMS_ALERT_LOCAL_EXEC_WARN";

    /**
     * CMS_ALERT_REMOTE_EXEC_WARN<br>
     * Failed running command:{0}on:ccerPsw:{1} log:{2}replacement file to:{3}replacement file from{4}message to agent dir:{5}agentName:{6}
     */
    public static final String CMS_ALERT_REMOTE_EXEC_WARN = "CMS_ALERT_REMOTE_EXEC_WARN";

    /**
     * CMS_ALERT_EXEC<br>
     * Running alert command {0} for {1} was discarded on scope level {2}
     */
    public static final String CMS_ALERT_EXEC = "CMS_ALERT_EXEC";

    /**
     * CMS_ALERT_DATE_PARSE_WARN<br>
     * The string does not match the date pattern{0}lastExecutionTime:{1}
     */
    public static final String CMS_ALERT_DATE_PARSE_WARN = "CMS_ALERT_DATE_PARSE_WARN";

    /**
     * CMS_ALERT_LOCAL_EXEC<br>
     * Running local command {0} on CMS for {1}
     */
    public static final String CMS_ALERT_LOCAL_EXEC = "CMS_ALERT_LOCAL_EXEC";

    /**
     * CMS_ALERT_REMOTE_EXEC<br>
     * Running remote command {0} on CMS for {1}
     */
    public static final String CMS_ALERT_REMOTE_EXEC = "CMS_ALERT_REMOTE_EXEC";

    /***************************************************************
     **                                                           **
     ** CCI messages                                              **
     **                                                           **
     **************************************************************/

    /**
     * CMS_CCI_WRONG_STAT_BOUNDS<br>
     * Low bound is grater then high bound on the {0} statistic
     */
    public static final String CMS_CCI_WRONG_STAT_BOUNDS = "CMS_CCI_WRONG_STAT_BOUNDS";

    /**
     * CMS_CCI_ILLEGAL_BUF_SIZE<br>
     * Illegal size {0} of the array passed to the window buffer
     */
    public static final String CMS_CCI_ILLEGAL_BUF_SIZE = "CMS_CCI_ILLEGAL_BUF_SIZE";

    /**
     * CMS_CCI_METH_EXEC_ERROR<br>
     * Error when executing method getModele
     */
    public static final String CMS_CCI_METH_EXEC_ERROR = "CMS_CCI_METH_EXEC_ERROR";

    /***************************************************************
     **                                                           **
     ** Server access related strings.                            **
     **                                                           **
     **************************************************************/

    /**
     * CMS_SRVACCESS_BAD_NAMESERVER_NAME<br>
     * Empty nameserver name
     */
    public static final String CMS_SRVACCESS_BAD_NAMESERVER_NAME = "CMS_SRVACCESS_BAD_NAMESERVER_NAME";

    /**
     * CMS_SRVACCESS_BAD_ENTERPRISE_NAME<br>
     * Empty enterprise name
     */
    public static final String CMS_SRVACCESS_BAD_ENTERPRISE_NAME = "CMS_SRVACCESS_BAD_ENTERPRISE_NAME";

    /**
     * CMS_SRVACCESS_STARTUP_FAILED<br>
     * Failure during startup of the SIS component of type {0}. The exception {1} with error code {2} and message {3} was raised
     */
    public static final String CMS_SRVACCESS_STARTUP_FAILED = "CMS_SRVACCESS_STARTUP_FAILED";

    /**
     * CMS_SRVACCESS_SHUTDOWN_FAILED<br>
     * Failure during shutdown of the SIS component of type {0}. The exception {1} with error code {2} and message {3} was raised
     */
    public static final String CMS_SRVACCESS_SHUTDOWN_FAILED = "CMS_SRVACCESS_SHUTDOWN_FAILED";

    /**
     * CMS_SRVACCESS_WRONG_NUM_TASK_ROWS<br>
     * Wrong number of rows returned by the select statement to get assigned tasks on component {0}.
     */
    public static final String CMS_SRVACCESS_WRONG_NUM_TASK_ROWS = "CMS_SRVACCESS_WRONG_NUM_TASK_ROWS";

    /**
     * CMS_SRVACCESS_NO_TASK_ID<br>
     * No task ID specified.
     */
    public static final String CMS_SRVACCESS_NO_TASK_ID = "CMS_SRVACCESS_NO_TASK_ID";

    /**
     * CMS_SRVACCESS_OPERATION_FAILED<br>
     * Performing of operation failed in SIS component of type {0} with error: {1} and message: {2}
     */
    public static final String CMS_SRVACCESS_OPERATION_FAILED = "CMS_SRVACCESS_OPERATION_FAILED";

    /**
     * CMS_SRVACCESS_RESPONSE_FORMAT<br>
     * Unexpected format of the string received as a response of operation performed in the SIS component of type {0} {1}
     */
    public static final String CMS_SRVACCESS_RESPONSE_FORMAT = "CMS_SRVACCESS_RESPONSE_FORMAT";

    /**
     * CMS_SRVACCESS_BAD_STR_ARG<br>
     * Empty string used as argument for operation {0}.
     */
    public static final String CMS_SRVACCESS_BAD_STR_ARG = "CMS_SRVACCESS_BAD_STR_ARG";

    /**
     * CMS_SRVACCESS_BAD_EVT_LEVEL<br>
     * Bad value for SIS event level.
     */
    public static final String CMS_SRVACCESS_BAD_EVT_LEVEL = "CMS_SRVACCESS_BAD_EVT_LEVEL";

    /**
     * CMS_SRVACCESS_BAD_TASK_NUM<br>
     * Illegal task ID specified.
     */
    public static final String CMS_SRVACCESS_BAD_TASK_NUM = "CMS_SRVACCESS_BAD_TASK_NUM";

    /**
     * CMS_SRVACCESS_BAD_MAX_NUM_ENT_SESSIONS<br>
     * Illegal maximal number of enterprise sessions specified
     */
    public static final String CMS_SRVACCESS_BAD_MAX_NUM_ENT_SESSIONS = "CMS_SRVACCESS_BAD_MAX_NUM_ENT_SESSIONS";

    /**
     * CMS_SRVACCESS_BAD_MAX_NUM_SRV_SESSIONS<br>
     * Illegal maximal number of server sessions specified
     */
    public static final String CMS_SRVACCESS_BAD_MAX_NUM_SRV_SESSIONS = "CMS_SRVACCESS_BAD_MAX_NUM_SRV_SESSIONS";

    /**
     * CMS_SRVACCESS_BAD_PARAM_MAP<br>
     * Empty parameter map passed to the operation {0} on SIS component of type {1}
     */
    public static final String CMS_SRVACCESS_BAD_PARAM_MAP = "CMS_SRVACCESS_BAD_PARAM_MAP";

    /**
     * CMS_SRVACCESS_BAD_PARAM_VAL<br>
     * Wrong type {0} of value for the parameter {1} of the operation {2} on SIS component of type {3}
     */
    public static final String CMS_SRVACCESS_BAD_PARAM_VAL = "CMS_SRVACCESS_BAD_PARAM_VAL";

    /**
     * CMS_SRVACCESS_BAD_CRED_MAP<br>
     * Wrong credentials map passed to the createServerSession() method of an enterprise session.
     */
    public static final String CMS_SRVACCESS_BAD_CRED_MAP = "CMS_SRVACCESS_BAD_CRED_MAP";

    /**
     * CMS_SRVACCESS_CMD_ERR<br>
     * SIS command {0} on {1} of type {2} generated an error {3}
     */
    public static final String CMS_SRVACCESS_CMD_ERR = "CMS_SRVACCESS_CMD_ERR";

    /**
     * CMS_SRVACCESS_CMD_FAILED<br>
     * Performing of SIS management operation failed, exception {0} and message {1} were raised
     */
    public static final String CMS_SRVACCESS_CMD_FAILED = "CMS_SRVACCESS_CMD_FAILED";

    /**
     * CMS_SRVACCESS_INVALID_SESSION<br>
     * Session not found for the session of type {0}
     */
    public static final String CMS_SRVACCESS_INVALID_SESSION = "CMS_SRVACCESS_INVALID_SESSION";

    /**
     * CMS_SRVACCESS_SESSION_EXIT_FAILED<br>
     * Enterprise session termination failed with exception {0} and error {1}
     */
    public static final String CMS_SRVACCESS_SESSION_EXIT_FAILED = "CMS_SRVACCESS_SESSION_EXIT_FAILED";

    /**
     * CMS_SRVACCESS_SESSION_START_FAILED<br>
     * Enterprise session startup failed with exception {0} and error {1}
     */
    public static final String CMS_SRVACCESS_SESSION_START_FAILED = "CMS_SRVACCESS_SESSION_START_FAILED";

    /**
     * CMS_SRVACCESS_BAD_SESS_STATE_NS<br>
     * Existing of run-time handle to nameserver session not supported
     */
    public static final String CMS_SRVACCESS_BAD_SESS_STATE_NS = "CMS_SRVACCESS_BAD_SESS_STATE_NS";
    
    /**
     * CMS_SRVACCESS_BAD_SESS_STATE_ENT<br>
     * Existing of run-time handle to enterprise session not supported
     */
    public static final String CMS_SRVACCESS_BAD_SESS_STATE_ENT = "CMS_SRVACCESS_BAD_SESS_STATE_ENT";
    
    /**
     * CMS_SRVACCESS_BAD_SESS_STATE_SRV<br>
     * Existing of initialized server session not supported
     */
    public static final String CMS_SRVACCESS_BAD_SESS_STATE_SRV = "CMS_SRVACCESS_BAD_SESS_STATE_SRV";
    
    /**
     * CMS_SRVACCESS_NO_SRV_CONN_1<br>
     * Component {0} is in the invalid state {1}
     */
    public static final String CMS_SRVACCESS_NO_SRV_CONN_1 = "CMS_SRVACCESS_NO_SRV_CONN_1";
    
    /**
     * CMS_SRVACCESS_NO_SRV_CONN_2<br>
     * Unknown state {1} of the component {0}
     */
    public static final String CMS_SRVACCESS_NO_SRV_CONN_2 = "CMS_SRVACCESS_NO_SRV_CONN_2";

    /***************************************************************
     **                                                           **
     ** Monitoring related strings.                               **
     **                                                           **
     **************************************************************/

    /**
     * CMS_MONITORING_BAD_LISTENER<br>
     * Encountered exception {0} with message {1} while registering listener
     */
    public static final String CMS_MONITORING_BAD_LISTENER = "CMS_MONITORING_BAD_LISTENER";

    /**
     * CMS_MONITORING_LISTENER_NOT_REGISTERED<br>
     * Cannot unregister the listener {0}, it is not registered yet.
     */
    public static final String CMS_MONITORING_LISTENER_NOT_REGISTERED = "CMS_MONITORING_LISTENER_NOT_REGISTERED";

    /**
     * CMS_MONITORING_LISTENER_NOT_REGISTERED_EX<br>
     * Encountered exception {0} with message {1} while trying to unregister the listener {2}
     */
    public static final String CMS_MONITORING_LISTENER_NOT_REGISTERED_EX = "CMS_MONITORING_LISTENER_NOT_REGISTERED_EX";

    /**
     * CMS_MONITORING_BAD_CRED_MAP<br>
     * Wrong credentials map passed to the method.
     */
    public static final String CMS_MONITORING_BAD_CRED_MAP = "CMS_MONITORING_BAD_CRED_MAP";

    /**
     * CMS_MONITORING_BAD_ENT_NAME<br>
     * Wrong enterprise name {0} passed to the method.
     */
    public static final String CMS_MONITORING_BAD_ENT_NAME = "CMS_MONITORING_BAD_ENT_NAME";

    /**
     * CMS_MONITORING_BAD_SRV_OBJ<br>
     * The server state is queried, while the monitored object is not server object. Actual type: {0}
     */
    public static final String CMS_MONITORING_BAD_SRV_OBJ = "CMS_MONITORING_BAD_SRV_OBJ";

    /**
     * CMS_MONITORING_BAD_DMP_FILE_NAME<br>
     * Wrong dump file name: {0}
     */
    public static final String CMS_MONITORING_BAD_DMP_FILE_NAME = "CMS_MONITORING_BAD_DMP_FILE_NAME";

    /**
     * CMS_MONITORING_BAD_LOG_FILE_NAME<br>
     * Wrong log file name: {0}
     */
    public static final String CMS_MONITORING_BAD_LOG_FILE_NAME = "CMS_MONITORING_BAD_LOG_FILE_NAME";

    /**
     * CMS_MONITORING_BAD_DUMP_FILE_HEADER<br>
     * Wrong dmp file header: {0} detected while parsing the file: {1}: {2} value {3} is not legal
     */
    public static final String CMS_MONITORING_BAD_DUMP_FILE_HEADER = "CMS_MONITORING_BAD_DUMP_FILE_HEADER";

    /**
     * CMS_MONITORING_BAD_DUMP_FILE_LINE<br>
     * Wrong dmp file line: {0} detected while parsing the file: {1}: line {2}: {3} value {4} is not legal
     */
    public static final String CMS_MONITORING_BAD_DUMP_FILE_LINE = "CMS_MONITORING_BAD_DUMP_FILE_LINE";

    /**
     * CMS_MONITORING_FILE_NOT_FOUND<br>
     * Can not read from file {0}, it does not exist
     */
    public static final String CMS_MONITORING_FILE_NOT_FOUND = "CMS_MONITORING_FILE_NOT_FOUND";

    /**
     * CMS_MONITORING_FILE_READ_FAILED<br>
     * Reading from file {0} failed: {1}
     */
    public static final String CMS_MONITORING_FILE_READ_FAILED = "CMS_MONITORING_FILE_READ_FAILED";

    /**
     * CMS_MONITORING_FILE_CLOSE_FAILED<br>
     * Failed to close file {0}: {1}
     */
    public static final String CMS_MONITORING_FILE_CLOSE_FAILED = "CMS_MONITORING_FILE_CLOSE_FAILED";

    /**
     * CMS_MONITORING_BAD_SRV_LOGFILE_HEADER<br>
     * Wrong server log file header: {0} detected while parsing the file: {1}
     */
    public static final String CMS_MONITORING_BAD_SRV_LOGFILE_HEADER = "CMS_MONITORING_BAD_SRV_LOGFILE_HEADER";

    /**
     * CMS_MONITORING_CREATE_SRV_OBJ<br>
     * Creating server object {0} of type {1} according to the data from file {2}
     */
    public static final String CMS_MONITORING_CREATE_SRV_OBJ = "CMS_MONITORING_CREATE_SRV_OBJ";

    /**
     * CMS_MONITORING_NO_SRV_LOG_DIR<br>
     * The check for critical errors can not be done since there is no information about location of server log files
     */
    public static final String CMS_MONITORING_NO_SRV_LOG_DIR = "CMS_MONITORING_NO_SRV_LOG_DIR";

    /**
     * CMS_MONITORING_NO_SRV_START_TIME<br>
     * The check for critical errors can not be done since there is no information about server startup time
     */
    public static final String CMS_MONITORING_NO_SRV_START_TIME = "CMS_MONITORING_NO_SRV_START_TIME";

    /**
     * CMS_MONITORING_SRV_CMD_FAILED<br>
     * SIS server-level operation failed, error - {0}, description -{1}
     */
    public static final String CMS_MONITORING_SRV_CMD_FAILED = "CMS_MONITORING_SRV_CMD_FAILED";

    /**
     * CMS_MONITORING_NO_SRV_COMPONENTS<br>
     * The operation can not be performed: no information about SIS components running in that server
     */
    public static final String CMS_MONITORING_NO_SRV_COMPONENTS = "CMS_MONITORING_NO_SRV_COMPONENTS";

    /**
     * CMS_MONITORING_BAD_COMPONENT_STATE<br>
     * Can not create SIS proxy object for server {0} with state {1}
     */
    public static final String CMS_MONITORING_BAD_COMPONENT_STATE = "CMS_MONITORING_BAD_COMPONENT_STATE";

    /**
     * CMS_MONITORING_BAD_EXIT_CODE<br>
     * Wrong exit code in critical error notification: {0}
     */
    public static final String CMS_MONITORING_BAD_EXIT_CODE = "CMS_MONITORING_BAD_EXIT_CODE";

    /**
     * CMS_MONITORING_BAD_MSG_PART<br>
     * Critical error notification for the SIS server {0} can not be created: the message {1} does not contain error code as its substring.
     */
    public static final String CMS_MONITORING_BAD_MSG_PART = "CMS_MONITORING_BAD_MSG_PART";

    /**
     * CMS_MONITORING_NO_SRV_PROCESSES<br>
     * The part of operation can not be executed, the process information is missing
     */
    public static final String CMS_MONITORING_NO_SRV_PROCESSES = "CMS_MONITORING_NO_SRV_PROCESSES";
    
	/***************************************************************
     **                                                           **
     ** Diagnostics Proxy Related Strings                         **
     **                                                           **
     **************************************************************/

	/**
	 * CMS_DIAGPROXY_INVALID_CMD<br>
	 * Invalid Diagnostics Proxy command {0}".
	 */
	public static final String CMS_DIAGPROXY_INVALID_CMD = "CMS_DIAGPROXY_INVALID_CMD";
	
	/**
	 * CMS_DIAGPROXY_NO_CMD<br>
	 * No command issued to "{0}".
	 */
	public static final String CMS_DIAGPROXY_NO_CMD = "CMS_DIAGPROXY_NO_CMD";
	
	/**
	 * CMS_DIAGPROXY_CMD_FAILED<br>
	 * Command {0} failed with response {1}.
	 */
	public static final String CMS_DIAGPROXY_CMD_FAILED = "CMS_DIAGPROXY_CMD_FAILED";

	/***************************************************************
     **                                                           **
     ** Server commands Related Strings                           **
     **                                                           **
     **************************************************************/
	
	/**
	 * CMS_SERVER_COMMAND_FAILED<br>
	 * Server command {0} failed with errorCode {1}.
	 */
	public static final String CMS_SERVER_COMMAND_FAILED = "CMS_SERVER_COMMAND_FAILED";
	
}
