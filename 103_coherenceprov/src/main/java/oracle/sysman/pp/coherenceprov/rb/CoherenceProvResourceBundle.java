/*
 * Maps string keys to the English text used by Coherence node provisioning: wizard headers, field
 * labels, button captions, deployment procedure phase and step names, and validation and error
 * messages. The class extends ListResourceBundle, which calls getContents the first time any key
 * is requested and then answers every later lookup from a map built from the returned rows. The
 * _en subclass adds no rows, so an English lookup returns exactly this table. Some values contain
 * {0} placeholders that the caller fills in; the rest are used as plain text.
 */
package oracle.sysman.pp.coherenceprov.rb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle falls back to the class named by the bare base name when no
 * locale-specific subclass matches, so this table is the default for every locale. A locale
 * subclass that lists only some keys still resolves the others through its parent chain back to
 * this class. A key missing from the whole chain makes getString throw MissingResourceException,
 * so renaming or removing a key breaks every lookup of the old name.
 */
public class CoherenceProvResourceBundle extends ListResourceBundle {
    /**
     * Get the contents of this Resource Bundle
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance, including the _en
        // subclass, reads the same rows, and changing an element of the array changes it for all
        // of them. ListResourceBundle reads the rows once per instance when it builds its lookup
        // map. Each key must be a String, or a ClassCastException is thrown, and each value must
        // be non-null, or a NullPointerException is thrown. When a key appears in more than one
        // row, the later row's value is the one kept.
        return contents;
    }

    /**
     * Each row is {key, value}. A value written as several literals joined with + compiles to a
     * single constant, so the spaces at the start or end of each piece are what separate the
     * sentences: "target machine." + " This can be" gives "machine. This". A {0} value is a
     * java.text.MessageFormat pattern: formatting NEED_DEST_DIR_INFO with "a, b" gives "...for
     * these components: a, b". In such a pattern two single quotes print as one, as in node''s. A
     * value containing ${INSTALL_DIR} must be shown unformatted, because MessageFormat rejects a
     * non-numeric name inside braces.
     */
    static final Object[][] contents = {
            { "PROC_DEPLOY_COHERENCE_NODE", "Coherence Node Provisioning" }
            , { "COHERENCE_NODE_ORACLE_SOFTWARE","Coherence Node Provisioning" }
            , { "COHERENCE_NODE_ORACLE_SOFTWARE_TYPE","Coherence Node Provisioning" }
            , { "COHERENCE_NODE_ORACLE_SOFTWARE_DESC", "Procedure for adding and updating Coherence Nodes." }
            // deployment procedure related
            , { "NODE_LIST_PHASE","List of Coherence Nodes" }
            , { "COPY_COMP_DESC", "List of software components that need to be copied." }
            , { "UNZIP_COMP_DESC", "List of software components that need to be unzipped." }
            , { "DP_UNZIP_COMP_PHASE_LBL", "Unzip Components Phase"}
            , { "DP_UNZIP_COMP_PHASE_DESC", "Unzip components to their destination directories"}
            , { "DP_NODES_PHASE_LBL", "Node Level Phase"}
            , { "DP_NODES_PHASE_DESC", "Provisioning each Coherence node"}
            , { "DP_COPY_COMP_PHASE_LBL", "Copy Components Phase"}
            , { "DP_COPY_COMP_PHASE_DESC", "Copy components to their destination directories"}
            , { "DP_COPY_COMP_STEP_LBL", "Copy Component Step" }
            , { "DP_COPY_COMP_STEP_DESC", "Copy software component to destination directory" }
            , { "DP_UNZIP_COMP_STEP_LBL", "Unzip Component Step" }
            , { "DP_UNZIP_COMP_STEP_DESC", "Unzip software component to destination directory" }
            , { "DP_STOP_NODE_STEP_LBL", "Stop Coherence Node Step" }
            , { "DP_STOP_NODE_STEP_DESC", "Stop Coherence node processes." }
            , { "DP_START_NODE_STEP_LBL", "Start Coherence Node Step" }
            , { "DP_START_NODE_STEP_DESC", "Start Coherence node using start script." }
            , { "DP_ADD_COHERENCE_TARGET_STEP_LBL", "Add Coherence Target Step" }
            , { "DP_ADD_COHERENCE_TARGET_STEP_DESC", "Add Coherence cluster as an EM Target" }
            , { "DISCOVER_COHERENCE_TARGET","Discover Coherence Target" }
            , { "TARGET_LIST_PHASE","List of Coherence Targets" }
            , { "DISCOVER_COHERENCE_STEP","Discover Coherence Step" }
            , { "DISCOVER_COHERENCE_STEP_DESC", "Adds Coherence Target" }
            , { "DP_TARGETS_PHASE_LBL", "Coherence Target Phase" }
            , { "DP_TARGETS_PHASE_DESC", "Adds Coherence Target" }
            , { "SELECTION_ERROR_MSG", "Selection Error" }
            , { "ERROR_HEADER", "Error" }
            , { "ERROR_MSG", "Please fix the following error and retry." }
            , { "PREPARE_DATA_ERROR", "Error while preparing data." }
            , { "SUBMIT_PROCEDURE_ERROR", "Error while submitting deployment procedure." }
            // Provision Coherence Nodes Wizard related
            , { "COHERENCE_SCHEDULE_HEADER", "Schedule" }
            , { "COHERENCE_REVIEW_HEADER", "Review" }
            // Source Selection Step related
            , { "SOURCE_SELECTION_HEADER", "Source Selection" }
            , { "SOURCE_SUB_HEADER", "Source" }
            , { "SW_LIB_SELECT_MSG",
                    "Add all software components needed for Coherence node provisioning or update. "
                    + "For each component, you need to provide destination directory information on the target machine."
                    + " This can be an absolute path or a relative path from ${INSTALL_DIR} or ${COHERENCE_HOME}."
                    + " The value of INSTALL_DIR variable needs to be defined in Target Selection step.\n"
                    + "COHERENCE_HOME will be set to INSTALL_DIR/coherence."
                    + " You can skip adding software components if these are available on the target machine." }
            , { "SW_LIB_REVIEW_MSG", "Following software components were selected." }
            , { "ADD_BUTTON", "Add" }
            , { "EDIT_BUTTON", "Edit" }
            , { "COPY_FROM_BUTTON", "Copy From" }
            , { "REMOVE_BUTTON", "Remove" }
            , { "COMPONENT_NAME", "Component Name" }
            , { "COMPONENT_REVISION", "Revision" }
            , { "DEST_DIRECTORY", "Destination Directory" }
            , { "SW_LIB_PATH", "Location" }
            , { "NO_COHERENCE_SW_COMP_SELECTED", "No Coherence software library component selected." }
            , { "NEED_DEST_DIR_INFO",
                    "Destination directory information is missing for these components: {0}" }
            , { "FILE_NAME", "File Name" }
            , { "SELECT_SW_LIB_COMP_MSG", "Search and select required software components for a Coherence node." }
            , { "COMPONENT_PATH", "Component Location" }
            , { "SEARCH_SELECT_HDR", "Search And Select: Source" }
            , { "DUP_COMP_ERROR_MSG", "Duplicate component. A component with same/different version was already added: {0}" }
            , { "DUP_COMP_IN_CURR_SEL_ERROR_MSG", "Multiple components with same name, probably with different versions: {0}" }
            , { "MISSING_FILE_NAME_ERROR_MSG",
                    "Missing file name for component: {0}. All selected components must have their files uploaded for provisioning." }
            , { "NO_COHERENCE_NODE_ADDED", "No Coherence node was added for provisioning." }
            , { "SELECT","Select" }
            // Target Selection Step related
            , { "TARGET_SELECTION_HEADER", "Target Selection" }
            , { "TARGET_SUB_HEADER", "Target" }
            , { "NODES_SUB_HEADER", "Nodes" }
            , { "TARGET_SELECT_MSG", "Add Coherence node details. One or more Coherence nodes can be provisioned on a EM Agent managed host." }
            , { "TARGET_REVIEW_MSG", "Following Coherence nodes were selected." }
            , { "ADD_TO_MONITORED_CLUSTER_LABEL","Enterprise Manager Monitored Coherence Cluster Target" }
            , { "ADD_TO_NEW_CLUSTER_LABEL","New Enterprise Manager Coherence Cluster Target" }
            , { "SELECT_CLUSTER_TARGET", "Select Coherence Cluster" }
            , { "ADD_NODES_TO_MSG","Add nodes to " }
            , { "INVALID_PORT_VAL_MSG", "Invalid value for port." }
            , { "MGMT_NODE_UPDATE_WARNING", "* Coherence cluster monitoring will be unavailable briefly while management node is being updated." }
            , { "STATUS_HA_MEANING", "The Status High Availability (HA) for a node indicates the High Availability of the services running on this node. If any Service running on this node has a value of ENDANGERED, the Status HA for the node is set to ENDANGERED. If any Service running on this node has a value of either NODE-SAFE or MACHINE-SAFE, it's set to NODE_SAFE. If all services running on this node have a value of MACHINE-SAFE, it's set to MACHINE-SAFE. The value of MACHINE-SAFE means that all the cluster nodes running on any given machine could be stopped at once without data loss. The value of NODE-SAFE means that any cluster node could be stopped without data loss. The value of ENDANGERED indicates that abnormal termination of any cluster node that runs this service may cause data loss." }
            // Provision wizard common related
            , { "ADD_NODES","Add Nodes" }
            , { "NEW_NODES","New Nodes" }
            , { "UPDATE_NODES","Update Nodes" }
            , { "CREATE_CLUSTER","Create Cluster" }
            , { "CREATE_LIKE","Create Like" }
            , { "SUBMIT", "Submit" }
            , { "CONTINUE", "Continue" }
            // Add Node Page related
            , { "ADD_NODE_HEADER", "Add Coherence Node" }
            , { "EDIT_NODE_HEADER","Edit Coherence Node"}
            , { "SELECT_HOST_MSG", "Select an EM Agent managed host where this Coherence node would be added." }
            , { "SELECT_HOST_NODES_MSG", "Select an EM Agent managed host where this Coherence node would be added."
                    + " Enter required number of nodes on this host depending on the available resources."
                    + " All nodes created will use same software components from INSTALL_DIR."
                    + " Port values will be incremented by one from the entered value." }
            , { "HOST_DETAILS_HEADER", "Host Details" }
            , { "HOST_NAME_LABEL", "Host Name" }
            , { "CREDENTIALS_HEADER", "Credentials" }
            , { "SET_CRED_HEADER_MSG", "Select at least one host to set credentials on them." }
            , { "SET_CRED_SUCCESS_MSG", "Credentials will be set on the selected hosts: {0}" }
            , { "HOST_CRED_MSG",
                    "Specify host credentials. If you have set preferred credentials from Preferences page,"
                    + " you may use the same credentials by selecting Use Preferred Credentials. Otherwise, select Override Preferred Credentials and"
                    + " provide values for User Name and Password." }
            , { "USE_PREF_CRED_LABEL","Use Preferred Credentials"}
            , { "OVERRIDE_PREF_CRED_LABEL","Override Preferred Credentials"}
            , { "USER_NAME","User Name"}
            , { "USER_NAME_ERR_MSG", "Invalid user name. Please enter a valid user name for overriding preferred credentials or "
                    + "select User Preferred Credentials option." }
            , { "PASSWORD","Password"}
            , { "PASSWORD_ERR_MSG", "Invalid password. Please enter a valid password for override credentials or "
                    + "select User Preferred Credentials option." }
            , { "CLUSTER_DETAILS_HEADER", "Cluster Details" }
            , { "CLUSTER_DETAILS_MSG",
                    "You can add new nodes to a Coherence cluster. You can create a new cluster with one or more nodes "
                    + "and add that cluster as an Enterprise Manager Target. You can also update selected nodes by copying "
                    + "configuration files and restarting the nodes." }
            , { "CLUSTER_COMM","Cluster Communication" }
            , { "CLUSTER_ADDRESS","Cluster Address" }
            , { "MULTICAST","MultiCast" }
            , { "WKA_FORMAT_MSG","Enter Well Known Address in the form of host1:port1, host2:port2" }
            , { "WKA_MSG","Well Known Address information is available in the node details page." }
            , { "WELL_KNOWN_ADDRESS","Well Known Address (WKA)" }
            , { "ADDRESSES","Addresses" }
            , { "PORT","Port" }
            , { "LICENSE_MODE","License Mode" }
            , { "NODES","Nodes" }
            , { "CURRENT_NODES","Existing Nodes" }
            , { "JAM_CONS_HOST", "JVMD Engine Host" }
            , { "JAM_CONS_PORT", "JVMD Engine Port" }
            , { "JVMD", "JVM Diagnostics Details" }
            , { "JVMD_DETAILS_MSG", "Enter JVMD Engine Host and JVMD Engine Port to monitor this node using JVMD" }
            , { "UNICAST_ADDRESS","Unicast Address" }
            , { "UNICAST_PORT","Unicast Port" }
            , { "CLUSTER_PORT","Cluster Port" }
            , { "COHERENCE_VERSION","Coherence Version" }
            , { "BULK_OPS_MBEAN", "Bulk Operations MBean" }
            , { "USE_BULK_OPERATIONS_MBEAN", "Use Bulk Operations MBean" }
            , { "USE_BULK_OPERATIONS_MBEAN_DESC", "Recommended for efficient monitoring." }
            , { "ADD_EM_TARGET", "Add this cluster as an Enterprise Manager Target" }
            , { "CLUSTER_ADDR_PORT_MSG", "Invalid values for Cluster Address and/or Cluster Port. To add this cluster as an EM Target,"
                    + " provide valid cluster address and port details." }
            , { "NODE_DETAILS_HEADER", "Node Details" }
            , { "NODE_IDENTIFICATION_DETAILS_MSG", "Provide node identification details." }
            , { "MANAGEMENT_DETAILS_HEADER", "Management Node Details" }
            , { "MANAGEMENT_IDENTIFICATION_DETAILS_MSG", "Select the Management node with MBeanServer checkbox and provide additional information."
                    + " Only the primary management node is used for monitoring, but it is recommended to have at least one"
                    + " another management node for fail-over. Select Primary management node for monitoring checkbox"
                    + " if this node is used for monitoring. Provide JMX user name and password if JMX authentication is enabled." }
            , { "NODE_NAME","Node Name" }
            , { "NODE_NAME_ERR_MSG", "Invalid value for Node Name. Enter a unique name with valid Java characters for this node." }
            , { "DUP_NODE_ERR_MSG", "Duplicate node name. Enter a unique name for this node." }
            , { "TARGET_NAME","Target Name"}
            , { "CLUSTER_NAME","Cluster Name" }
            , { "CLUSTER_NAME_ERR_MSG", "Invalid value for Cluster Name. Enter a valid name with Java characters for the cluster in which this node"
                    + " should be added as a member." }
            , { "SITE_NAME","Site Name" }
            , { "RACK_NAME","Rack Name" }
            , { "MACHINE_NAME","Machine Name" }
            , { "MACHINE_NAME_MSG","Machine name will be set to selected host name automatically." }
            , { "ROLE_NAME","Role Name" }
            , { "PROCESS_NAME","Process Name" }
            , { "JMX_REMOTE_PORT","JMX Remote Port" }
            , { "JMX_USER_NAME","JMX User Name" }
            , { "JMX_PASSWORD","JMX Password" }
            , { "DUP_JMX_PORT_ERR_MSG", "Duplicate JMX Remote Port. On the same host, two Coherence nodes cannot have"
                    + " same JMX Remote Port. It is recommended to have two management nodes per cluster, preferably, running on different hosts." }
            , { "IS_MGMT_NODE","Management node with MBeanServer"}
            , { "IS_PRIMARY_MGMT_NODE","Primary management node used for monitoring"}
            , { "JMX_PORT_NOT_SET_ERR_MSG", "Invalid value for JMX Remote Port. If this node is a management node that EM uses for monitoring,"
                    + " you need to specify a valid JMX Remote Port."}
            , { "NO_MGMT_NODE_ERR_MSG", "No primary management node defined. To add this cluster as a new EM target, one of the nodes should be"
                    + " marked as a primary management node and provide value for JMX Remote Port"}
            , { "START_NODE_BINARIES_EXIST", "Do not copy software components." }
            , { "ENV_DETAILS_HEADER", "Environment Details" }
            , { "HOME_PATH_DETAILS_MSG", "Provide absolute paths to following home variables."
                    + " Start script can be absolute path or relative to ${INSTALL_DIR}."
                    + " COHERENCE_HOME is the full path to the INSTALL_DIR/coherence directory." }
            , { "COHERENCE_HOME","Coherence Home"}
            , { "INSTALL_DIR","Install Directory" }
            , { "INSTALL_DIR_NAME_ERR_MSG", "Invalid value for Install Directory. Please enter a folder name on the target host"
                    + " under which all Coherence components reside." }
            , { "COHERENCE_HOME_NAME_ERR_MSG", "Invalid value for Coherence Home. Please enter a folder name on the target host under "
                    + "which all Coherence components reside." }
            , { "APP_HOME", "Application Home" }
            , { "ORACLE_HOME","Oracle Home"}
            , { "JAVA_HOME","Java Home"}
            , { "START_SCRIPT","Start Script" }
            , { "START_SCRIPT_ERR_MSG", "Invalid value for Start Script. Please provide an absolute path or relative path from COHERENCE_HOME to a"
                    + " start script that needs to be executed to bring up this Coherence node." }
            , { "HOST_NAME_ERR_MSG", "Invalid value for Host Name. Select a valid host name." }
            , { "USER_CRED_ERR_MSG", "Invalid selection for user credentials. Select either Use Preferred Credentials or Override Preferred Credentials"
                    + " and enter values for User Name and Password." }
            , { "COPY_BINARIES_ERR_MSG", "No software components are available to be copied to Coherence Home."
                    + " Select the components that need to be copied from the Source Selection step or select the 'Do not copy software components' checkbox"
                    + " if the software components are already available on the selected host." }
            , { "MACHINE_NAME_LENGTH","Machine Name is limited to 32 characters in length" }
            , { "NODE_NAME_LENGTH","Node Name is limited to 32 characters in length" }
            , { "ROLE_NAME_LENGTH","Role Name is limited to 32 characters in length" }
            , { "RACK_NAME_LENGTH","Rack Name is limited to 32 characters in length" }
            , { "SITE_NAME_LENGTH","Site Name is limited to 32 characters in length" }
            , { "HOST_NAME_TRUNCATED","Selected host name is used as machine name for this node that is limited to 32 characters."
                    + " So, a truncated host name will be used as machine name and it will not link to host target page from the Node Home tab in Enterprise Manager" }
            , { "PRIMARY_NODE_SELECTED_ERR","{0} has already been selected as the primary management node,"
                    + " if you wish to make this node the primary management node, unselect the previous selected node." }
            , { "NO_OF_NODES", "Number of Nodes" }
            , { "NO_OF_NODES_ERR", "Number of Nodes should be greater than zero" }
            , { "NO_OF_NODES_WARN", "Make sure there are enough resources before creating many nodes" }
            , { "SPACES_ERR_MSG", "Spaces are not allowed." }
            , { "MANAGED_CLUSTER_ERR_MSG", "Selected cluster is of Container deployment type, please select Standalone deployment type cluster." }
            , { "CREDS_SELECTION_HEADER", "Set Credentials" }
            , { "MISSING_HOST_CREDS","Credentials not set for {0}"}
            , { "CREDS_ERROR", "Credential Error" }
            , { "APPLY", "Apply" }
            , { "COHERENCE_SCHEDULE_HEADER", "Schedule" }
            , { "INSTANCE_NAME_MSG", "Instance Name" }
            , { "SCHEDULE_PG_MSG", "Schedule the Coherence Node Provisioning deployment procedure to run it immediately or at a later point in time." }
            , { "COHERENCE_REVIEW_HEADER", "Review" }
            , { "REVIEW_SCHEDULE_MSG", "Following schedule was chosen." }
            , { "PROCESS_INFO" , "Process Information" }
            , { "EM12C_PROVISION_COHERENCE" , "Oracle Enterprise Manager 12c: Provision Coherence" }
            , { "EM12C_PROVISION_COHERENCE_SUMMARY" , "" }
            , { "DEPLOYMENTS" , "Deployments" }
            , { "DEPLOYMENT_PROCEDURES" , "Deployment Procedures" }
            , { "SELECT_ALL" , "Select All" }
            , { "PROCESS_NOT_SELECTED" , "No processes have been selected to be stopped" }
            , { "STOP_NODE_PROCESS_REVIEW" , "These processes belong to the nodes that are to be updated." +
                    " Selected processes will be stopped." }
            , { "UPDATE_NODES_DESC" , "Select Nodes to be updated, only nodes on hosts that are managed by this EM can be updated" }
            , { "SELECT_UPDATE_NODES", "Select at least one node for update" }
            , { "ADD_NODES_REVIEW", "Following nodes will be added to cluster: {0}" }
            , { "CREATE_NODES_REVIEW", "Following nodes will be added to new cluster : {0}" }
            , { "UPDATE_NODES_REVIEW"
                , "Following table shows the selected nodes for update from cluster: {0}." +
                        " As part of this update, these nodes will be stopped and started again in a rolling fashion" +
                        " i.e. one node at a time. Process information corresponding to these nodes is shown below." +
                        " Unselect checkbox corresponding to a node if you think that stopping this node''s process" +
                        " or its related processes would affect your system." }
            , { "NAV_BAR" , "navBar" }
            , { "IGNORE_WARNING_BTN" , "Next, Ignore Warnings" }
    };
}
