/*
 * Holds the string constants that the Coherence provisioning pages share. They include session and
 * request attribute keys, relative page paths, form field and request parameter names, event and
 * mode values, message-list keys, the staging directory and the schedule field names. The class
 * declares only public static final String fields and no methods, so nothing here is computed at
 * run time. Each constant matters only through its exact text: changing a value changes the key or
 * value that every user of that constant reads, writes or compares against.
 */
package oracle.sysman.pp.coherenceprov.util;

/**
 * Constant holder only, with no instance state; every member is a compile-time String constant, so
 * users compiled against it embed these literal values.
 */
public class CoherenceProvConstants {
	/**
	 * HTML browsers submit "on" for a checked checkbox that has no value attribute, so a parameter
	 * equal to this string marks the box as checked.
	 */
	public static final String CHECKBOX_CHECKED = "on";
	public static final String COHERENCE_PRODUCT_NAME = "Coherence";
	/**
	 * Runtime and train bean keys come in pairs, one for session scope and one for request scope;
	 * the Session and Request suffixes keep the four attribute names distinct.
	 */
	public static final String COHERENCE_PROV_RUNTIME_BEAN_SESSION = "CoherenceProvRuntimeBeanSession";
	public static final String COHERENCE_PROV_TRAIN_BEAN_SESSION = "CoherenceProvTrainBeanSession";
	public static final String COHERENCE_PROV_RUNTIME_BEAN_REQ = "CoherenceProvRuntimeBeanRequest";
	public static final String COHERENCE_PROV_TRAIN_BEAN_REQ = "CoherenceProvTrainBeanRequest";
	/**
	 * Ends in an underscore, so when text is appended to it the joined key stays visibly split
	 * from this prefix.
	 */
	public static final String SCHEDULER_SESSION_CONSTANT = "CoherenceScheduler_";
	public static final String SCHEDULE_SEGMENT = "asprovScheduleSegmentBean";
	/**
	 * The page paths below are relative and share the coherenceprov/ prefix, so they resolve
	 * against whatever base the navigation code supplies rather than the server root.
	 */
	public static final String DEPLOYMENT_URL = "coherenceprov/coherenceprovDeployment";
	public static final String SRC_SEL_URL = "coherenceprov/coherenceProvSourceSel";
	public static final String SEL_COMP_URL = "coherenceprov/coherenceSelectSWLibComp";
	public static final String TARGET_SEL_URL = "coherenceprov/coherenceProvTargetSel";
	public static final String ADD_NODE_URL = "coherenceprov/coherenceProvAddNode";
	public static final String CREDS_SEL_URL = "coherenceprov/coherenceProvCredsSel";
	public static final String SCHEDULE_URL = "coherenceprov/coherenceProvSchedule";
	public static final String REVIEW_URL = "coherenceprov/coherenceProvReview";
	/**
	 * Keys for the message list and its message, rendered flag, type and title; MSG_TEXT and
	 * MSG_LONG_DESC name the short text and detail entries of one message.
	 */
	public static final String MSG_LIST = "messageList";
	public static final String MSG_LIST_MSG = "messageListMsg";
	public static final String MSG_LIST_RENDERED = "messageListRendered";
	public static final String MSG_LIST_TYPE = "messageListType";
	public static final String MSG_LIST_TITLE = "messageListTitle";
	public static final String MSG_TEXT = "text";
	public static final String MSG_LONG_DESC = "longDesc";
	/**
	 * EVENT_PARAM names the request parameter, and EVENT_OK and EVENT_CANCEL are two of the values
	 * it can be compared with.
	 */
	public static final String EVENT_PARAM = "event";
	public static final String EVENT_OK = "ok";
	public static final String EVENT_CANCEL = "cancel";
	/**
	 * Same text as NODE_NAME ("nodeName"), so both constants address the same parameter or
	 * attribute; changing one without the other splits them apart.
	 */
	public static final String NODE_NAME_PARAM = "nodeName";
	public static final String TRASH_ICON = "trashIcon";
	public static final String REMOVE_URL = "removeUrl";
	public static final String COMPONENT_TABLE = "componentTable";
	public static final String NODE_TABLE = "nodeTable";
	public static final String CURRENT_NODE_TABLE = "currentNodeTable";
	/**
	 * Upper-case action values for adding or removing a software component; they differ from the
	 * camel-case field names, so the two kinds cannot collide.
	 */
	public static final String ADD_SW_COMPONENT = "ADD_SW_COMPONENT";
	public static final String REMOVE_SW_COMPONENT = "REMOVE_SW_COMPONENT";
	/**
	 * Begins with "/", so it resolves from the server root and not relative to the current page
	 * path.
	 */
	public static final String DELETE_ICON_IMAGE_PATH = "/em/images/deleteicon_enabled.gif";
	public static final String SEL_COMP_PATH = "selCompPath";
	public static final String SELECTED_INDEX = "selectedIndex";
	/**
	 * Selected-row index keys for the new-node and current-node tables, kept apart from the
	 * general SELECTED_INDEX.
	 */
	public static final String NEW_NODES_SELECTED_INDEX = "newNodeSelectedIndex";
	public static final String CURR_NODES_SELECTED_INDEX = "currNodeSelectedIndex";
	public static final String COMP_NAME = "componentName";
	public static final String HIDDEN_COMP_NAME = "hiddenComponentName";
	public static final String COMP_REVISION = "componentRevision";
	public static final String DEST_DIR = "destinationDirectory";
	public static final String DEST_DIR_NAME = "destinationDirectoryName";
	public static final String COMP_LIB_PATH = "componentLibPath";
	public static final String FILE_NAME = "fileName";
	/**
	 * ADD_NODE, EDIT_NODE, COPY_FROM_NODE and COPY_FROM_CURRENT_NODE are distinct upper-case
	 * values that can be stored under NODE_MODE ("nodeMode") to choose how the add-node page
	 * behaves.
	 */
	public static final String ADD_NODE = "ADD_NODE";
	public static final String SELECT_CLUSTER = "SELECT_EF_BF_BDUSTER";
	public static final String NODE_MODE = "nodeMode";
	public static final String EDIT_NODE = "EDIT_NODE";
	public static final String COPY_FROM_NODE = "COPY_FROM_NODE";
	public static final String COPY_FROM_CURRENT_NODE = "COPY_FROM_CURRENT_NODE";
	public static final String DISABLE_EDIT_BUTTON = "disableEditButton";
	public static final String DISABLE_COPY_FROM_BUTTON = "disableCopyFromButton";
	public static final String DISABLE_CURRENT_NODE_COPY_FROM_BUTTON = "disableCurrentNodeCopyFromButton";
	public static final String NODE_DISPLAY_NAME = "NodeDisplayName";
	public static final String NODE_LINK = "NodeLink";
	public static final String REMOVE_NODE = "REMOVE_NODE";
	public static final String NODE_NAME = "nodeName";
	public static final String DISABLE_NODE_NAME = "disableNodeName";
	public static final String COMM_SELECTION = "commSelection";
	public static final String CLUSTER_NAME = "clusterName";
	public static final String TARGET_NAME = "targetName";
	public static final String CLUSTER_SELECTION = "clusterSelection";
	/**
	 * Each *_CHOICE constant is a camel-case control name, and the upper-case constant after it is
	 * a separate value; compare submitted values with the upper-case one, not with the control
	 * name.
	 */
	public static final String ADD_TO_MONITORED_CLUSTER_CHOICE = "addToMonitoredClusterChoice";
	public static final String ADD_TO_MONITORED_CLUSTER = "ADD_TO_MONITORED_CLUSTER";
	public static final String ADD_TO_NEW_CLUSTER_CHOICE = "addToNewClusterChoice";
	public static final String ADD_TO_NEW_CLUSTER = "ADD_TO_NEW_CLUSTER";
	public static final String UPDATE_NODES_CHOICE = "updateNodesChoice";
	public static final String UPDATE_NODES = "UPDATE_NODES";
	public static final String MULTICAST_COMM_CHOICE = "multicastSelectionChoice";
	public static final String MULTICAST_COMM = "MULTICAST_COMM";
	public static final String WELL_KNOWN_ADDRESS_CHOICE = "wkaSelectionChoice";
	public static final String WELL_KNOWN_ADDRESS = "WELL_KNOWN_ADDRESS";
	/**
	 * Flags for showing the cluster address, cluster port, WKA address and WKA message fields.
	 */
	public static final String SHOW_CLUSTER_ADDRESS = "showClusterAddress";
	public static final String SHOW_CLUSTER_PORT = "showClusterPort";
	public static final String SHOW_WKA_ADDRESS = "showWkaAddress";
	public static final String SHOW_WKA_MSG = "showWkaMsg";
	public static final String UPDATE_NODES_OPTION = "updateNodesOption";
	public static final String ADD_NODES_OPTION = "addNodesOption";
	public static final String ADD_OR_UPDATE_NODES_OPTION = "addOrUpdateNodesOption";
	public static final String CREATE_CLUSTER_OPTION = "createClusterOption";
	public static final String RENDER_NEW_NODES = "renderNewNodes";
	public static final String RENDER_CURRENT_NODES = "renderCurrentNodes";
	public static final String STATUSHA = "statusHA";
	public static final String LICENSE_MODE = "licenseMode";
	public static final String CLUSTER_ADDRESS = "clusterAddress";
	public static final String CLUSTER_PORT = "clusterPort";
	public static final String COHERENCE_VERSION = "coherenceVersion";
	public static final String BULK_OPS_MBEAN = "bulkOpsMbean";
	public static final String USE_BULK_OPS_MBEAN = "useBulkOperationsMBean";
	public static final String ADD_AS_EM_TARGET = "addAsEMTarget";
	/**
	 * Holds the longest attribute name in the group, spelled out in full; it must match exactly
	 * wherever it is read.
	 */
	public static final String START_NODE_NO_BINARIES = "startNodeOnlyNoCopyingBinaries";
	public static final String HOST_NAME = "hostName";
	public static final String HOST_NAME_LIST = "hostNamesList";
	public static final String HOST_CRED_CHOICE = "hostCredentialsChoice";
	public static final String USER_NAME = "userName";
	/**
	 * These are key names for credential fields, not credential values.
	 */
	public static final String PASSWORD = "password";
	public static final String COHERENCE_HOME = "coherenceHome";
	public static final String INSTALL_DIR = "installDir";
	public static final String APP_HOME = "applicationHome";
	public static final String ORACLE_HOME = "oracleHome";
	public static final String JAVA_HOME = "javaHome";
	public static final String START_SCRIPT = "startScript";
	public static final String JAM_CONS_HOST = "jamConsoleHost";
	public static final String JAM_CONS_PORT = "jamConsolePort";
	public static final String SITE_NAME = "siteName";
	public static final String RACK_NAME = "rackName";
	public static final String MACHINE_NAME = "machineName";
	public static final String MACHINE_NAME_MSG = "machineNameMsg";
	public static final String ROLE_NAME = "roleName";
	public static final String PROCESS_NAME = "processName";
	public static final String UNICAST_ADDRESS = "unicastAddress";
	public static final String UNICAST_PORT = "unicastPort";
	public static final String WKA_ADDRESS = "wkaAddress";
	public static final String WKA_PORT = "wkaPort";
	public static final String JMX_REMOTE_PORT = "jmxRemotePort";
	public static final String SHOW_JMX_REMOTE_PORT = "showShowJmxRemotePort";
	public static final String JMX_USER_NAME = "jmxUserName";
	public static final String JMX_PASSWORD = "jmxPassword";
	public static final String SHOW_IS_MGMT_NODE = "showIsManagementNode";
	public static final String IS_MGMT_NODE = "isManagementNode";
	public static final String IS_PRIMARY_MGMT_NODE = "isPrimaryManagementNode";
	/**
	 * Upper-case keys for the node data bean and the return-from-add-node marker; they are written
	 * in the same style as the action values, not as field names.
	 */
	public static final String NODE_DATA_BEAN = "NODE_DATA_BEAN";
	public static final String RET_FROM_ADD_NODE_PAGE = "RET_FROM_ADD_NODE_PAGE";
	/**
	 * Fixed display text used where a value is absent.
	 */
	public static final String NOT_AVAILABLE = "n/a";
	public static final String SHOW_HOST_NAME_TRUNC_MSG = "showHostNameTruncMsg";
	public static final String SHOW_NO_OF_NODES_WARN_MSG = "showNoOfNodesWarnMsg";
	/**
	 * Relative path with a trailing slash, so a file or folder name can be appended directly to
	 * build a location beneath it.
	 */
	public static final String DEFAULT_STAGE_LOCATION = "EMStage/PAF/coherenceprov/";
	public static final String NO_OF_NODES = "noOfNodes";
	public static final String SHOW_NO_OF_NODES = "showNoOfNodes";
	public static final String NAV_BAR = "navBar";
	public static final String HEADER = "header";
	public static final String COHERENCE_PROVISIONING_NAME = "Coherence_Node_Provisioning";
	/**
	 * GRACE_PERIOD_RB names the radio group; the two values that follow are separate strings that
	 * a submitted selection can be compared with.
	 */
	public static final String GRACE_PERIOD_RB = "gracePeriod";
	public static final String GRACE_PERIOD_INDEFINITE_VALUE = "indef_duration";
	public static final String GRACE_PERIOD_END_AFTER_VALUE = "interval_duration";
	public static final String GRACE_PERIOD_HOUR_INPUT = "gracePeriodHourInput";
	public static final String GRACE_PERIOD_MINUTE_INPUT = "gracePeriodMinuteInput";
	/**
	 * Field names for the schedule's time zone, start date, hour and minute inputs, with the AM/PM
	 * radio key given last.
	 */
	public static final String SCHEDULE_TIMEZONE_CHOICE = "scheduleTimezoneChoice";
	public static final String SCHEDULE_START_DATE_FIELD = "scheduleStartDateField";
	public static final String SCHEDULE_START_HOUR_INPUT = "scheduleStartHourInput";
	public static final String SCHEDULE_START_MINUTE_INPUT = "scheduleStartMinuteInput";
	public static final String START_TIME_AMPM_RB = "startTimeAMPM";
}
