/*
 * Holds the English text for a wizard that deletes nodes from an Oracle RAC cluster, or removes
 * the whole cluster. The text covers the page headers, node-selection tables, credential fields
 * and their validation errors, the review summary, buttons, upload notices and progress notes. The
 * class is a java.util.ListResourceBundle, so screens never read the array directly. They ask
 * ResourceBundle for a key, and the base class builds its lookup map from getContents on the first
 * request. Entries with {0}, {1} or {2} are patterns that need arguments filled in before display.
 * The rest are shown as they stand.
 */
package oracle.sysman.pp.dn.ui.rb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its fully qualified name,
 * oracle.sysman.pp.dn.ui.rb.DeleteNodeMsg, and creates it by reflection. For that to work it needs
 * to stay public and keep a public no-argument constructor, which here is the implicit default
 * one. Locale variants would be sibling classes named with a suffix such as _fr. They use this
 * class as their parent, so any key a variant lacks falls back to the English value here. A key
 * missing from the whole chain makes getString throw MissingResourceException rather than return
 * null.
 */
public class DeleteNodeMsg extends ListResourceBundle {
    static final Object[][] contents = { 
        //CANCEL POPUP
        { "CANCEL_POPUP", "Are you sure you wish to cancel this procedure?"},
        //SUBMIT POPUP
        { "SUBMIT_POPUP", "Are you sure you wish to blow away the entire cluster?"},
        
        { "DELETE_NODE_PAGE_HEADER", "Delete/Scale down Oracle Real Application Clusters" },
        
        //CLUSTER_IDENTIFICATION_INFO
        { "CLUSTER_IDENTIFICATION_HEADER", "Select Cluster" },
        { "DELETE_NODE_IDENTIFICATION_TEXT", "Delete nodes from Oracle Real Application Clusters (RAC) in order to scale down or remove the cluster."},
        
        //TARGET_SELECTION
        { "TARGET_SELECTION_HEADER", "Select Nodes to Delete" },
        { "TARGET_SELECTION_TEXT", "Select the nodes from the 'Available Nodes' List to delete."},
        { "TARGET_SELECTION_REVIEW_TEXT", "The cluster node(s) on the right-hand side list box are selected for deletion."},
        { "REVIEW_LABEL_SELECTED_CLUSTER_NAME", "Selected Cluster" },
        { "TARGET_SELECTION_TABLE_COLUMN_HOST",  "Host"},
        { "TARGET_SELECTION_TABLE_COLUMN_PRIV_NAME",  "Private Node Name"},
        { "TARGET_SELECTION_TABLE_COLUMN_PRIV_IP",  "Private IP" },
        { "TARGET_SELECTION_TABLE_COLUMN_TMP_DIR",  "Working Directory" },
        { "TARGET_SELECTION_TABLE_COLUMN_VIP_IP",  "Virtual IP" },
        { "TARGET_SELECTION_TABLE_COLUMN_VIP_NAME",  "Virtual Node Name" },
        { "SELECTED_NODES", "Selected Nodes"},
        { "SELECTED_NODES_ADD_REMOVE", "Add/Remove Nodes"},
        { "AVAILABLE_NODES", "Available Nodes"},
        { "SEL_NODE_HEADER_TEXT", "Select Nodes" },
        { "DEL_NODE_SELECTION_INFO_TEXT","When you select an Oracle Clusterware instance for deletion, the associated Oracle RAC and ASM instances will also be deleted."},
        
        //information shown when all nodes of the cluster are selected
        {"DEL_ENTIRE_CLUSTER_INFO_TEXT", "All nodes of the cluster have been selected. This will delete the entire cluster."},
        {"DEL_ENTIRE_CLUSTER_INFO_1", "All nodes of the cluster "},
        {"DEL_ENTIRE_CLUSTER_INFO_2", " have been selected. This will delete the cluster."},
        
        //reference host selection page
        {"REFERENCE_NODE_MSG_TITLE", "Reference Host Options"},
        
        {"REFERENCE_NODE_NOT_CORRECT", "Reference Host cannot be a node selected for deletion."},
        
        //buttons and links
        { "TARGET_SELECTION_TABLE_ALT_TEXT",
        "To select new nodes, use either the \"{0}\" option or the \"{1}\" option." },
        { "TARGET_SELECTION_TABLE_ACTION_ADD", "Add..." },
        { "TARGET_SELECTION_TABLE_ACTION_CCF", "Import From File..." },
        { "TARGET_SELECTION_TABLE_ACTION_SIMPLE", "Hide Options" },
        { "TARGET_SELECTION_TABLE_ACTION_ADV", "Show Options" },
        { "TARGET_SELECTION_TABLE_ACTION_REMOVE", "Remove" },
        { "TARGET_SELECTION_TABLE_ACTION_REMOVE_ALL", "Remove all Nodes" },
        
        //credentials
        { "CREDENTIALS_USE_PREF_CREDS_HEADER", "User Credentials (Preferred Credentials)" },
        { "CREDENTIALS_COLLAPSED_TEXT", "Expand to modify the User Credentials. The credentials provided should have sudo privileges on the targets hosts." },  
        { "CREDENTIALS_OVERRIDE_PREF_CREDS_HEADER", "User Credentials (Override Preferred Credentials)" },
        { "CREDENTIALS_EXPANDED_TEXT", "Preferred Credentials will be enabled only when the credentials for all the targets are available. You may set the Preferred Credentials by selecting 'Preferences' link in Enterprise Manager." },
        { "CREDENTIALS_CLUSTER_HEADER", "Host Credentials" },
        { "CREDENTIALS_CLUSTER_TIP", 
            "Credentials must have sudo privileges to run as root. If you do not have sudo privileges, the procedure will stop. Perform the step manually and then continue the process."},
        { "CREDENTIALS_TIP_DB_TEXT", "Specify the credentials for the cluster database(s) to be deleted."},  
        { "CREDENTIALS_CHOOSE_PREFERRED_CREDENTIALS_TEXT", "Preferred credentials is disabled because the credentials are not identical across all hosts. Specify a credential that is found on all hosts and has administrative privileges." }, 
        
        //credentials segment title and text
        { "CREDENTIALS_LIB_STEP_HEADER", "Credentials for library steps"},
        { "CREDENTIALS_ROOT_HEADER", "Credentials for root privilege"},
        { "CREDENTIALS_ASM_HEADER", "Credentials for ASM target - {0}"},
        { "CREDENTIALS_DB_HEADER", "Credentials for RAC database - {0}"},
        //Cluster Database Credentials segment
        { "CREDENTIALS_RAC_HEADER", "Cluster Database Credentials"},
        //titles for Credentials segment fields
        { "CREDS_SEG_TITLE_ALL_USERNAMECREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Username to be used with all Oracle homes" },
        { "CREDS_SEG_TITLE_ALL_PASSWORDCREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Password to be used with all Oracle homes" },
        //Errors for Credentials segment
        { "CREDS_SEG_ERROR_ALL_USERNAME_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Username input is empty. Provide a username to be used with Clusterware and Database homes." },
        { "CREDS_SEG_ERROR_ALL_PASSWORD_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE",
            "Password input is empty. Provide a password to be used with Clusterware and Database homes." },
        { "CREDS_SEG_TITLE_EACH_USERNAMECREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Usernames for each Oracle home" },
        { "CREDS_SEG_TITLE_EACH_PASSWORDCREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Passwords for each Oracle home" },
        { "CREDS_SEG_ERROR_EACH_USERNAME_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Username not specified for one or more Oracle homes. Ensure that username to be used with each Oracle home is specified." },
        { "CREDS_SEG_ERROR_EACH_PASSWORD_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE",
            "Password not specified for one or more Oracle homes. Ensure that password to be used with each Oracle home is specified." },
        { "CREDS_SEG_TITLE_ALL_USERNAMECREDENTIALS_SEGMENT_LS_INSTANCE",
        "Username for Library steps execution" },
        { "CREDS_SEG_TITLE_ALL_PASSWORDCREDENTIALS_SEGMENT_LS_INSTANCE",
        "Password for Library steps execution" },
        //Errors for Credentials segment
        { "CREDS_SEG_ERROR_ALL_USERNAME_EMPTYCREDENTIALS_SEGMENT_LS_INSTANCE",
        "Username for Library steps is empty. Provide a username to be used for Library step execution on all targets." },
        { "CREDS_SEG_ERROR_ALL_PASSWORD_EMPTYCREDENTIALS_SEGMENT_LS_INSTANCE",
            "Password for Library steps is empty. Provide a password to be used for Library step execution on all targets." },
        { "CREDS_SEG_TITLE_ALL_USERNAMECREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database DBSNMP Username" },
        { "CREDS_SEG_TITLE_ALL_PASSWORDCREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database DBSNMP Password" },
        //Errors for Credentials segment
        { "CREDS_SEG_ERROR_ALL_USERNAME_EMPTYCREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database DBSNMP Username is empty. Provide the DBSNMP username." },
        { "CREDS_SEG_ERROR_ALL_PASSWORD_EMPTYCREDENTIALS_SEGMENT_DB_INSTANCE",
            "Database DBSNMP Password is empty. Provide the DBSNMP password." },
        { "CREDS_SEG_TITLE_ALL_USERNAMECREDENTIALS_SEGMENT_ASM_INSTANCE",
        "ASM SYS Username" },
        { "CREDS_SEG_TITLE_ALL_PASSWORDCREDENTIALS_SEGMENT_ASM_INSTANCE",
        "ASM SYS Password" },
        //Errors for Credentials segment
        { "CREDS_SEG_ERROR_ALL_USERNAME_EMPTYCREDENTIALS_SEGMENT_ASM_INSTANCE",
        "ASM SYS Username is empty. Provide the SYS username." },
        { "CREDS_SEG_ERROR_ALL_PASSWORD_EMPTYCREDENTIALS_SEGMENT_ASM_INSTANCE",
            "ASM SYS Password is empty. Provide the SYS password." },
        { "CREDS_SEG_TITLE_EACH_USERNAMECREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database SYS Username" },
        { "CREDS_SEG_TITLE_EACH_PASSWORDCREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database SYS Password" },
        //Errors for Credentials segment
        { "CREDS_SEG_ERROR_EACH_USERNAME_EMPTYCREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database SYS Username is empty. Provide the SYS username." },
        { "CREDS_SEG_ERROR_EACH_PASSWORD_EMPTYCREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database SYS Password is empty. Provide the SYS password." },        
        //named credentials and credential sets
        { "CREDS_SEG_TITLE_ALL_CREDNAMECREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Named Credential to be used with all Oracle homes" },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Named Credential input is empty. Provide a Named Credential to be used with Clusterware and Database homes." },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_INVALIDCREDENTIALS_SEGMENT_HOMES_INSTANCE",
            "Named Credential input is invalid. Provide another Named Credential to be used with Clusterware and Database homes." },
        { "CREDS_SEG_TITLE_EACH_CREDNAMECREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Named Credential for each Oracle home" },
        { "CREDS_SEG_ERROR_EACH_CREDNAME_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE",
        "Named Credential not specified for one or more Oracle homes. Ensure that Named Credential to be used with each Oracle home is specified." },
        { "CREDS_SEG_ERROR_EACH_CREDNAME_INVALIDCREDENTIALS_SEGMENT_HOMES_INSTANCE",
            "Named Credential for one or more Oracle homes is invalid. Ensure that Named Credential to be used with each Oracle home is valid." },
        { "CREDS_SEG_TITLE_ALL_CREDNAMECREDENTIALS_SEGMENT_LS_INSTANCE",
        "Named Credential for Library steps execution" },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_EMPTYCREDENTIALS_SEGMENT_LS_INSTANCE",
        "Named Credential for Library steps is empty. Provide a Named Credential to be used for Library step execution on all targets." },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_INVALIDCREDENTIALS_SEGMENT_LS_INSTANCE",
            "Named Credential for Library steps is invalid. Provide a valid Named Credential to be used for Library step execution on all targets." },
        { "CREDS_SEG_TITLE_ALL_CREDNAMECREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database Named Credential" },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_EMPTYCREDENTIALS_SEGMENT_DB_INSTANCE",
        "Database Named Credential is empty. Provide the Named Credential." },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_INVALIDCREDENTIALS_SEGMENT_DB_INSTANCE",
           "Database Named Credential is invalid." },
        { "CREDS_SEG_TITLE_ALL_CREDNAMECREDENTIALS_SEGMENT_ASM_INSTANCE",
        "ASM Named Credential" },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_EMPTYCREDENTIALS_SEGMENT_ASM_INSTANCE",
        "ASM Named Credential is empty. Provide the Named Credential." },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_INVALIDCREDENTIALS_SEGMENT_ASM_INSTANCE",
           "ASM Named Credential is invalid." },
        { "CREDS_SEG_TITLE_ALL_CREDNAMECREDENTIALS_SEGMENT_ROOT_INSTANCE",
        "Named Credential to be used with all target host" },
        { "CREDS_SEG_ERROR_ALL_CREDNAME_EMPTYCREDENTIALS_SEGMENT_ROOT_INSTANCE",
        "Named Credential input is empty. Provide a Named Credential to be used." },         
        { "CREDS_SEG_TITLE_EACH_CREDNAMECREDENTIALS_SEGMENT_ROOT_INSTANCE",
        "Named Credential for each target host" },
         { "CREDS_SEG_ERROR_EACH_CREDNAME_EMPTYCREDENTIALS_SEGMENT_ROOT_INSTANCE",
            "Named Credential not specified for one or more target host. Ensure that Named Credential to be used with each target host is specified." },
        { "CREDS_SEG_TITLE_PREF_CREDCREDENTIALS_SEGMENT_ROOT_INSTANCE", "Credential Set to be used with all target host" },
        { "CREDS_SEG_ERROR_PREF_CRED_EMPTYCREDENTIALS_SEGMENT_ROOT_INSTANCE", "Credential Set input is empty. Provide a cred set to be used for all target host." },
        { "CREDS_SEG_ERROR_PREF_CRED_INVALIDCREDENTIALS_SEGMENT_ROOT_INSTANCE", "Credential Set input is invalid, choose another one for all target host." },                
        { "CREDS_SEG_TITLE_PREF_CREDCREDENTIALS_SEGMENT_HOMES_INSTANCE", "Credential Set to be used with all Oracle homes" },
        { "CREDS_SEG_ERROR_PREF_CRED_EMPTYCREDENTIALS_SEGMENT_HOMES_INSTANCE", "Credential Set input is empty. Provide a cred set to be used for all Oracle homes." },
        { "CREDS_SEG_ERROR_PREF_CRED_INVALIDCREDENTIALS_SEGMENT_HOMES_INSTANCE", "Credential Set input is invalid, choose another one for all Oracle homes." },                
        { "CREDS_SEG_TITLE_PREF_CREDCREDENTIALS_SEGMENT_LS_INSTANCE", "Credential Set to be used" },
        { "CREDS_SEG_ERROR_PREF_CRED_EMPTYCREDENTIALS_SEGMENT_LS_INSTANCE", "Credential Set input is empty. Provide a cred set to be used." },
        { "CREDS_SEG_ERROR_PREF_CRED_INVALIDCREDENTIALS_SEGMENT_LS_INSTANCE", "Credential Set input is invalid, choose another one." },
        { "CREDS_SEG_TITLE_PREF_CREDCREDENTIALS_SEGMENT_DB_INSTANCE", "Credential Set to be used with all database targets" },
        { "CREDS_SEG_ERROR_PREF_CRED_EMPTYCREDENTIALS_SEGMENT_DB_INSTANCE", "Credential Set input is empty. Provide a cred set to be used for all database targets." },
        { "CREDS_SEG_ERROR_PREF_CRED_INVALIDCREDENTIALS_SEGMENT_DB_INSTANCE", "Credential Set input is invalid, choose another one for all database targets." },
        { "CREDS_SEG_TITLE_PREF_CREDCREDENTIALS_SEGMENT_ASM_INSTANCE", "Credential Set to be used with all asm targets" },
        { "CREDS_SEG_ERROR_PREF_CRED_EMPTYCREDENTIALS_SEGMENT_ASM_INSTANCE", "Credential Set input is empty. Provide a cred set to be used for all asm targets." },
        { "CREDS_SEG_ERROR_PREF_CRED_INVALIDCREDENTIALS_SEGMENT_ASM_INSTANCE", "Credential Set input is invalid, choose another one for all asm targets." },        
        { "CREDENTIALS_CLUSTER_TIP_NG", 
        "Credentials must have privileges to run as root. If you do not have root privileges, the procedure will failed. Perform the step manually and then continue the process."},                

        //Review page header
        { "REVIEW_HEADER_TEXT", "Review" },
        { "REVIEW_LABEL_TEXT", "Review the selection in the summary displayed below. To change any section return to the previous page and edit the selection." },
        { "REVIEW_HEADER_ASM", "Oracle ASM" },
        { "REVIEW_HEADER_CRS", "Oracle Clusterware" },
        { "REVIEW_HEADER_EXISTING_NODES", "Existing Nodes" },
        { "REVIEW_HEADER_NEW_NODES", "Selected Nodes to Delete" },
        { "REVIEW_HEADER_RAC", "Oracle Real Application Cluster" },
        { "REVIEW_HEADER_SCHEDULE", "Schedule" },
        { "REVIEW_LABEL_CLUSTER_NAME", "Cluster Home Name" },
        { "REVIEW_LABEL_DATABASE_NAME", "Database Home Name" },
        { "REVIEW_LABEL_ASM_NAME", "ASM Home Name" },
        { "REVIEW_LABEL_EXCLUDE_FILE_LIST", "Files to Exclude" },
        { "REVIEW_LABEL_ORACLE_HOME", "Oracle Home" },
        { "REVIEW_LABEL_SCH", "Scheduled" },
        { "REVIEW_LABEL_USER", "User name" },
        { "REVIEW_LABEL_CRED", "Credential Name" },
        { "REVIEW_HEADER_OTHER_CRED", "Other Credential Selected" },
        { "REVIEW_LABEL_ROOT_CRED", "Root privilege credential" }, 
        { "REVIEW_LABEL_AGENT_CRED", "Agent home credential" },  
        
        //button labels
        { "BUTTON_LABEL_CANCEL", "Cancel" },
        { "BUTTON_LABEL_REVIEW", "Review" },
        { "BUTTON_LABEL_SUBMIT", "Submit" },
        { "BUTTON_LABEL_FINISH", "Finish" },
        { "BUTTON_LABEL_BACK", "Back" },
        
        //CCF upload
        { "TITLE_CCF_UPLOAD", "Cluster Configuration File Upload" },
        { "WARNING_CCF_UPLOAD_EXISTING_RAC_NODES",
        "The Cluster configuration file contains node details of nodes that are part of the selected RAC instance. These will be ignored for the extend : {0}." },
        { "INFO_CCF_UPLOAD_AGENT_PUSH",
        "The Cluster configuration file contains node details of nodes that are not managed by the Enterprise manager. Monitoring agents will be pushed to these nodes before starting with the extend : {0}." },
                    
        { "SELECTED_TARGETS_MSG_TITLE", "Select Nodes to Delete" },
        { "ERROR_NO_SELECTED_TARGETS", "At least one node must be marked for the scale down operation. To choose additional nodes, use the 'Add more nodes' option." },
        
        { "NEW_TARGETS_TABLE_IS_CRS_REQD", "Clusterware Required" },
        { "NEW_TARGETS_TABLE_IS_ASM_REQD", "ASM Required" },
        { "YES", "Yes" },
        { "NO", "No" },
        
        { "TITLE_PUB_HOST_NAME", "Public Host Name(s)"},
        { "TITLE_PRIV_HOST_NAME", "Private Host Name(s)"},
        { "TITLE_PRIV_HOST_IP", "Private IP(s)"},
        { "TITLE_VIP_HOST_NAME", "Virtual Host Name(s)"},
        { "TITLE_VIP_HOST_IP", "Virtual IP(s)"},
        { "TITLE_SUBNET", "Subnet for the selected targets"},
        { "TITLE_NODE_LIVELINESS", "Selected hosts reachability"},
        { "PREREQ_COMP_EMPTY", "Prerequisite checker component"},
        
        { "ERROR_BAD_CHAR_PUB_HOST_NAME", 
            "One or more public host names contain bad characters. Ensure that the public host names do not contain the following characters - \"{0}\"."},
        { "ERROR_BAD_CHAR_PRIV_HOST_NAME", 
            "One or more private host names contain bad characters. Ensure that the private host names do not contain the following characters - \"{0}\"."},
        { "ERROR_BAD_CHAR_VIP_HOST_NAME", 
            "One or more virtual host names contain bad characters. Ensure that the virtual host names do not contain the following characters - \"{0}\"."},
        { "ERROR_BAD_CHAR_PRIV_HOST_IP", 
            "One or more private IPs contain bad characters. Ensure that the private IPs do not contain the following characters - \"{0}\"."},
        { "ERROR_BAD_CHAR_VIP_HOST_IP", 
            "One or more virtual IPs contain bad characters. Ensure that the virtual IPs do not contain the following characters - \"{0}\"."},
            
        { "ERROR_INVALID_PUB_HOST_NAME", "One or more public host names specified are invalid. Ensure that the public host names are valid DNS names."},
        { "ERROR_INVALID_PRIV_HOST_NAME", "One or more private host names specified are invalid. Ensure that the private host names are valid DNS names."},
        { "ERROR_INVALID_VIP_HOST_NAME", "One or more virtual host names specified are invalid. Ensure that the virtual host names are valid DNS names."},
        { "ERROR_INVALID_PRIV_HOST_IP", "One or more private IPs specified are invalid. Ensure that the private IPs are valid IP Addresses."},
        { "ERROR_INVALID_VIP_HOST_IP", "One or more virtual IPs specified are invalid. Ensure that the virtual IPs are valid IP Addresses."},
        
       { "ERROR_DUP_PUB_NODE_LIST", "The public host name list contains duplicate entries. Ensure that a node is selected only once."},
        { "ERROR_DUP_PRIV_NODE_LIST", "The private host name list contains duplicate entries. Ensure that the a private host name value is specified to only one of the hosts in the selected hosts list."},
        { "ERROR_DUP_VIRTUAL_NODE_LIST", "The virtual host name list contains duplicate entries. Ensure that the a virtual host name value is specified to only one of the hosts in the selected hosts list."},
        { "ERROR_DUP_PUBNODE_AND_PRIVNODE", "The same host name is found in both the public host name and one or more private host names."},
        { "ERROR_DUP_PRIVNODE_AND_VIPNODE", "The same host name is found in both the private host name and one or more virtual host names."},
        { "ERROR_DUP_PUBNODE_AND_VIPNODE", "The same host name is found in both the public host name and one or more virtual host names."},
        { "ERROR_SUBNET_MISMATCH", "Selected hosts are not part of the same subnet. It is mandatory to select hosts that are from the same subnet for the extend operation."},
        { "ERROR_NODES_UNREACHABLE", "The following nodes are unreachable - {0}"},
        
        { "ERROR_PREREQ_COMP_EMPTY", 
        "The current deployment includes steps for prerequisite checks. The prerequisite component for the platform - {0} of the selected targets is not found. "},
        { "INFO_PREREQ_COMP_OVERRIDE", "If you wish to override prerequisite checks, create like a deployment procedure disabling the prerequisite check steps and run that procedure."},
        
        { "TITLE_SUBMIT_PROC", "Error during submit procedure" },
        { "ERROR_SUBMIT_PROC_DISC",
        "Stacktrace of the Exception is displayed below" },
        { "ERROR_SUBMIT_PROC_UN_DISC",
        "Expand to view the stacktrace of the Exception" },
        { "HOST_NAME",
        "Host Name" },
        { "CRS", "Clusterware" },
        { "ASM", "ASM" },
        { "RAC", "RAC" },
        { "DELETION", "Deletion" },
        { "MARK_FOR_DELETE", "Mark for delete" },
        { "UNMARK", "Unmark" },
        { "MARK_ALL", "Mark all" },
        { "UNMARK_ALL", "Unmark all" },
        {"ADD_MORE_NODES", "Add more nodes"},
        
        //messages when host information is being processed
        {"PROCESSING_CRS_INFO_MAINMSG", "Cluster information is now being collected." },
        {"PROCESSING_CRS_INFO_MSG", "This operation may take a while to complete, depending on the amount of information to be collected." },
        {"PROCESSING_CRS_INFO_STATUS", "Processing cluster information for selected targets. Please wait..." },
        {"NO_CANCEL_PROCESSING_TIP", "This operation cannot be canceled. It will continue even if the browser window is closed."},
        
        //column values
        {"STATUS_UP", "Up"},
        {"STATUS_DOWN", "Down"},
        {"STATUS_NA", "Not available"},
        
        //cluster details section title
        {"TITLE_CLUSTER_DETAILS", "Cluster details"},
        
        {"INFO_NO_TGTS_OH_TO_DEL", 
        "No Clusterware/Database targets found for cleanup on selected cluster node - ''{0}''. You can proceed to deinstall the Oracle home(s) - ''{1}''. ''{2}'' will be the reference node and you can select additional nodes for delete using the ''Add more nodes'' option."},
        
        {"TITLE_MANUAL_ENTRY", "User selection"},
        
        {"INFO_BLOW_AWAY_ONLY", "Only Delete Cluster mode is allowed. All selected nodes will be marked for deletion." },
        
        {"TABLE_SUMMARY_HOSTS", 
        "Table to mark/unmark hosts for the scale down operation. To select a new host use the 'Add more nodes' button." },
        
        { "SHARED_HOME_SECTION_HEADER", "Oracle Home Shared Storage Options" },
        { "SHARED_HOME_COLUMN_IS_SHARED", "Is Shared" },
        { "SHARED_HOME_COLUMN_ORACLE_HOME_LOC", "Home Location" },
        { "SHARED_HOME_COLUMN_TARGET_NAME", "Target Name" },
        { "SHARED_HOME_TIP", "Use the check box to indicate that the Oracle home is on shared storage." },
        
        {"SELECT", "Select"},
    };

    /**
     * ListResourceBundle calls this lazily the first time any key is requested, under its own
     * lock. It copies the pairs into a hash map and answers every later lookup and key listing
     * from that map. In practice the method runs once for each bundle instance.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy. Editing the array before the first
        // lookup would change what the bundle loads, while edits made afterwards would not reach
        // the map already built.
        return contents;
    }
}
