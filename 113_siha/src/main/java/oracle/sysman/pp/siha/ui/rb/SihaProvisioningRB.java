/*
 * Holds the English display text for a provisioning wizard as a java.util.ListResourceBundle. The
 * static contents table pairs each key with its value, and getContents hands that table to the
 * ListResourceBundle machinery. That machinery builds a lookup map from the table the first time a
 * key is requested; getString or getObject then answer by key, and an unknown key raises
 * MissingResourceException. Keys are grouped by page and purpose: source selection
 * (SIHA_SRC_SEL_*), destination hosts (SIHA_TGT_*, TARGET_SELECTION_TABLE_*), ASM and OS group
 * settings, custom step properties, credentials (CREDS_SEG_*) and review. A few generic labels
 * such as ERROR, WARN and INFO are included as well.
 */
package oracle.sysman.pp.siha.ui.rb;

import java.util.ListResourceBundle;

/**
 * Base bundle of this family, so ResourceBundle.getBundle falls back to it when no closer locale
 * class exists. The _en subclass inherits its table unchanged.
 */
public class SihaProvisioningRB extends ListResourceBundle {

	/**
	 * Returns the static contents array itself, not a copy. ListResourceBundle calls this once per
	 * bundle instance to fill its map. While filling the map, a row whose key or value is null
	 * throws NullPointerException, and a key that is not a String fails its cast. If two rows
	 * share a key, the later row's value replaces the earlier one.
	 */
	public Object[][] getContents() {
		// The _en subclass does not override this method, so both bundles read this one table; an
		// edit to contents changes the text for both.
		return contents;
	}

	/**
	 * Each row is {key, value}. Values containing {0} are java.text.MessageFormat-style patterns.
	 * For example, formatting "Oracle home is empty for the following targets: {0}" with the
	 * argument "hostA, hostB" yields "Oracle home is empty for the following targets: hostA,
	 * hostB". In such a pattern a single quote opens a quoted run and '' prints one quote, so
	 * adding an apostrophe to a {0} value changes its output. Values built with + are compile-time
	 * constants stored as one string. The <br> tags in some values show as line breaks only where
	 * the page renders the text as HTML.
	 */
	static final Object[][] contents = new Object[][] {

				{ "SIHADP", "Oracle Grid Infrastructure Provisioning for Standalone Servers" },

				{ "SIHADP_DESC", "The Oracle Grid Infrastructure Provisioning deployment procedure helps you provision Oracle Grid Infrastructure 11g Release 2 (11.2) for standalone servers or non-clustered environments. The deployment procedure also optionally configures Oracle Automatic Storage Management (Oracle ASM) on the selected hosts. For more information about the procedure, the operations you can perform using the procedure, and the prerequisites to be met for each of them, click Help." },

				{ "SIHAPROC_DESC", "This procedure provisions Oracle Grid Infrastructure 11g Release 2 (11.2) for standalone servers or non-clustered environments and configures Oracle ASM on the selected hosts." },

				{ "NAV_BAR", "navBar" },

				{ "IGNORE_WARNING_BTN", "Next, Ignore Warnings" },

				{ "SIHA_SRC_TGT_SEL_PAGE_HDR", "Select Source and Destination" },

				{ "SIHA_SRC_SEL_PAGE_HDR", "Select Source" },

				{ "SIHA_TGT_SEL_PAGE_HDR", "Destination Host Settings" },

				{ "SIHA_ASM_CONF_PAGE_HDR", "Configure Oracle ASM" },

				{ "SIHA_PROPERTY_PAGE_HDR", "Custom Step Parameters" },

				{ "SIHA_REVIEW_PAGE_HDR", "Review" },

				{ "SIHA_SRC_SEL_PAGE_INTR_TXT", "Select a source to install or clone the Grid Infrastructure home for a standalone server" },

				{ "SIHA_TGT_SEL_PAGE_INTR_TXT", "Specify target details and credentials" },

				{ "SIHA_ASM_CONF_PAGE_INTR_TXT", "Please provide values for the following variables that are not known." },

				{ "SIHA_REVIEW_PAGE_INTR_TXT", "Review your selections in the summary displayed below." },

				{ "SIHA_SRC_SEL_SEC_HDR", "Select Source" },

				{ "SIHA_SRC_SEL_INST_HOME_OPT", "Installed Home" },

				{ "SIHA_SRC_SEL_SFT_LIB_OPT", "Software Library" },

				{ "SIHA_SRC_SEL_INST_HOME_OPT_TXT", "Existing Installation" },

				{ "SIHA_SRC_SEL_SFT_LIB_CMPT_LBL", "Component" },

				{ "SIHA_SRC_SEL_SFT_LIB_CMPT_SHORT_DESC", "Select a zipped up oracle home or gold image from software library" },

				{ "SIHA_SRC_SEL_SFT_LIB_CMPT_ERR_MSG", "The Component field cannot be empty. Please select a valid component from the software library " },

				{ "SIHA_SRC_SEL_SFT_LIB_CMPT_LOC_LBL", "Location" },

				{ "SIHA_SRC_SEL_SFT_LIB_CMPT_LOC_SHORT_DESC", "Location of the component in the software library" },

				{ "SIHA_INSTR_WORKINGDIR", "A working directory on the source host, is required to stage files for cloning." },

				{ "SIHA_INSTR_FILESTOEXCLUDE_TIP", "Separate files using a comma. Use * for wildcarding. Example: *.log,listener.ora" },

				{ "SIHA_VERSION_TIP", "Example: 11.2.0.1.0" },

				{ "SIHA_SRC_SEL_INST_HOME_REFHOST_DET_HDR", "Source Host details" },

				{ "SIHA_SRC_SEL_INST_HOME_REFHOST", "Source Host" },

				{ "SIHA_SRC_SEL_INST_HOME_SRCHOST_LBL", "Source Host" },

				{ "SIHA_SRC_SEL_INST_HOME_SRCHOST_ERR_MSG", "Reference host name cannot be empty" },

				{ "SIHA_SRC_SEL_INST_HOME_SRCHOST_SHORT_DESC", "Select a source host to perform the clone operation" },

				{ "SIHA_SRC_SEL_INST_HOME_ORHOME_LBL", "Oracle Home" },

				{ "SIHA_SRC_SEL_INST_HOME_ORHOME_SHORT_DESC", "Oracle Home of the source host selected" },

				{ "SIHA_SRC_SEL_INST_HOME_WORKDIR_LBL", "Working Directory" },

				{ "SIHA_SRC_SEL_INST_HOME_WORKDIR_ERR_MSG", "Working Directory cannot be empty" },

				{ "SIHA_SRC_SEL_INST_HOME_WORKDIR_INV_ERR_MSG", "Working Directory contains invalid characters. Please provide a valid working directory" },

				{ "SIHA_SRC_SEL_INST_HOME_WORKDIR_SHORT_DESC", "Select a working directory" },

				{ "SIHA_SRC_SEL_INST_HOME_FIL_TO_EXCL_LBL", "Files to exclude" },

				{ "SIHA_INST_HOME_RAC_ERR_MSG", "This deployment procedures does not support cloning of clustered Oracle Home. Please select a standalone Grid Infrastructure Home" },

				{ "SIHA_INST_HOMESEL_HDR_TXT", "Select an existing Oracle Grid Infrastructure Home" },

				{ "SIHA_INST_HOMESEL_TIP_TEXT", "Select an Oracle Grid Infrastructure Home you want to clone. Restricting the criteria may help you narrow down your search." },

				{ "SIHA_SRC_SEL_INST_HOME_POUP_HDR", "Select an existing Oracle Grid Infrastructure" },

				{ "SIHA_SRC_SEL_COMP_SEL_POUP_HDR", "Oracle Grid Infrastructure" },

				{ "SIHA_SRC_SEL_COMP_GENERIC_COMP", "Generic Component" },

				{ "SIHA_SRC_SEL_COMP_ASM_COMP", "Oracle Clusterware Clone" },

				{ "SIHA_SRC_HOME_CRED_HDR", "Source Host credentials" },

				{ "SIHA_TGT_SEL_SEC_HDR", "Specify Destination Host Settings" },

				{ "TGT_SEL_INSTR_TXT", "Add one or more targets to provision or clone Oracle Grid Infrastructure home for a standalone server. All fields are required for each destination. The Oracle Home and Oracle Base must be an empty directory or one that does not exist on the host. "
								+ "A working directory for staging temporary files, "
								+ "is required for each destination host." },

				{ "SIHA_TGT_SEL_ERR_MSG", "Please select at least one target to provision Oracle Grid Infrastructure home for a standalone server." },

				{ "SIHA_NO_TGT_SELECTED", "No targets selected. To select new target(s) use 'Add...' option." },

				{ "SIHA_TGT_SUMMARY_DET", "List of targets selected to provision Oracle Grid Infrastructure home for a standalone server." },

				{ "SIHA_TGT_PATH_ERR_MSG", "The Oracle Base, Oracle Home and Working Directory cannot be empty." },

				{ "SIHA_TGT_CRED_ERR_MSG", "The preferred credentials is not set for all the targets selected." },

				{ "SIHA_TGT_CRED_EMPTY_ERR_MSG", "The Oracle Home User Name, Oracle Home Password, Agent User Name and Agent Password fields cannot be empty" },

				{ "ADD_BTN_NAME", "Add..." },

				{ "SIHA_TBL_PATH_DD_LBL", "Paths" },

				{ "SIHA_TBL_CRED_DD_LBL", "Credentials" },

				{ "SIHA_PATH_DD_OPT_SAME", "Same for all hosts" },

				{ "SIHA_PATH_DD_OPT_DIFF", "Different for each host" },

				{ "SIHA_CRED_DD_OPT_PREF", "Preferred" },

				{ "SIHA_CRED_DD_OPT_OVR_SAME", "Override - Same for all hosts" },

				{ "SIHA_CRED_DD_OPT_OVR_DIFF", "Override - Different for each host" },

				{ "SIHA_TGT_SEL_POUP_HDR", "Oracle Grid Infrastructure" },

				{ "TARGET_SELECTION_TABLE_COLUMN_HOST", "Host Name" },

				{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE", "Oracle Base" },

				{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME", "Oracle Home" },

				{ "TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR", "Working Directory" },

				{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_USER_NAME", "Oracle Home User Name" },

				{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_PASSWORD", "Oracle Home Password" },

				{ "TARGET_SELECTION_TABLE_COLUMN_AGENT_USR_NAME", "Agent User Name" },

				{ "TARGET_SELECTION_TABLE_COLUMN_AGENT_PASSWORD", "Agent Password" },

				{ "TARGET_SELECTION_TABLE_ACTION_REMOVE", "Remove" },

				{ "TARGET_SELECTION_TABLE_ACTION_REMOVE_ALL", "Remove All" },

				{ "SIHA_TGT_STAGE_LOC_CHK_TXT", "Stage to Shared Location" },

				{ "SIHA_TGT_STAGE_LOCATION_LOV_TXT", "Shared Location" },

				{ "SIHA_TGT_STAGE_LOCATION_LOV_TIP_TXT", "This could be a NFS mounted location" },

				{ "SIHA_TGT_STAGE_LOCATION_TIP_TXT", "Selecting this option would stage the binaries to this location and ensures better performance" },

				{ "COLUMN_ORACLE_BASE_ERR_MSG", "Oracle base is empty" },

				{ "COLUMN_ORACLE_HOME_ERR_MSG", "Oracle home is empty" },

				{ "COLUMN_WORKING_DIR_ERR_MSG", "Working directory is empty" },

				{ "COLUMN_ORACLE_USER_NAME_ERR_MSG", "Oracle home user name is empty" },

				{ "COLUMN_ORACLE_PASSWORD_ERR_MSG", "Oracle home password is empty" },

				{ "COLUMN_AGENT_USR_NAME_ERR_MSG", "Agent user name is empty" },

				{ "COLUMN_AGENT_PASSWORD_ERR_MSG", "Agent password is empty" },

				{ "COLUMN_ORACLE_BASE_DET_ERR_MSG", "Oracle base is empty for the following targets: {0}" },

				{ "COLUMN_ORACLE_HOME_DET_ERR_MSG", "Oracle home is empty for the following targets: {0}" },

				{ "COLUMN_WORKING_DIR_DET_ERR_MSG", "Working directory is empty for the following targets: {0}" },

				{ "COLUMN_ORACLE_USER_NAME_DET_ERR_MSG", "Oracle Home User Name is empty for the following targets: {0}" },

				{ "COLUMN_ORACLE_PASSWORD_DET_ERR_MSG", "Oracle Home Password is empty for the following targets: {0}" },

				{ "COLUMN_AGENT_USR_NAME_DET_ERR_MSG", "Agent User Name is empty for the following targets: {0}" },

				{ "COLUMN_AGENT_PASSWORD_DET_ERR_MSG", "Agent Password is empty for the following targets: {0}" },

				{ "COLUMN_ORACLE_USER_NAME_INCORR_DET_ERR_MSG", "The Oracle Home User Name/Password was incorrect for the following targets: {0}. Check the spelling of your username and retype the password, making sure that caps lock is off." },

				{ "COLUMN_AGENT_USR_NAME_INCORR_DET_ERR_MSG", "The Agent User Name/Password was incorrect for the following targets: {0}. Check the spelling of your username and retype the password, making sure that caps lock is off." },

				{ "SIHA_ADDITIONAL_PARAMETER", "Additional Parameters" },

				{ "SIHA_ADDITIONAL_PARAMETER_TIP", "Example: -debug" },

				{ "SIHA_STARTER_ASM_DETAILS_HDR", "Configure ASM" },

				{ "SIHA_STARTER_ASM_DETAILS_CREATE_ASM", "Configure ASM" },

				{ "SIHA_STARTER_ASM_DETAILS_DNC_CREATE_ASM", "Do not Create ASM" },

				{ "SIHA_STARTER_ASM_DETAILS_DNC_CREATE_ASM_TIP", "Selecting 'Do not Create ASM' option would skip the ASM configuration page" },

				{ "SIHA_VERSION_MISMATCH_WARN", "Provisioning of {0} Grid Infrastructure is not supported. Please provide 11.2.0.1.0 or higher Grid Infrastructure software" },

				{ "SIHA_CLONE_OR_HOME_TXT", "'Clone Oracle Home'" },

				{ "PROPERTIES_HEADER", "Custom Step Parameters" },

				{ "NO_VALUE_SPECIFIED", "--Unspecified--" },

				{ "ALL_LIB_STEPS", "All Custom Steps" },

				{ "LIB_STEP_NAME_PREFIX", "Step: {0}" },

				{ "LIB_STEP", "Custom Step" },

				{ "PROP_VALUE", "Property Value" },

				{ "PROP_VALUE_ERR_MSG", "Provide valid value for this property." },

				{ "MSG_PROP_VALUE_NOT_PROVIDED", "Valid value not provided for one or more unbounded properties." },

				{ "HGRID_ERR_MSG", "You must provide valid values for all the unbounded properties." },

				{ "ERROR", "Error" },

				{ "ERROR_MSG", "Please fix the following error and retry." },

				{ "INFO", "Information" },

				{ "WARN", "Warning" },

				{ "CREDS_SEG_TITLE_ALL_USERNAME", "Username for all homes" },

				{ "CREDS_SEG_TITLE_ALL_PASSWORD", "Password for all homes" },

				{ "CREDS_SEG_ERROR_ALL_USERNAME_EMPTY", "Provide a username to be used with all the homes for {0}." },

				{ "CREDS_SEG_ERROR_ALL_PASSWORD_EMPTY", "Provide a password to be used with all the homes for {0}." },

				{ "CREDS_SEG_FIELD_ERROR_USERNAME_EMPTY", "Username is empty for {0}." },

				{ "CREDS_SEG_FIELD_ERROR_PASSWORD_EMPTY", "Password is empty for {0}." },

				{ "CREDS_SEG_TITLE_EACH_USERNAME", "Usernames for each home" },

				{ "CREDS_SEG_TITLE_EACH_PASSWORD", "Passwords for each home" },

				{ "CREDS_SEG_ERROR_EACH_USERNAME_EMPTY", "Usernames not specified for one or more homes. Ensure that username to be used with each home is specified for {0}." },

				{ "CREDS_SEG_ERROR_EACH_PASSWORD_EMPTY", "Password not specified for one or more homes. Ensure that password to be used with each home is specified for {0}." },

				{ "CREDS_SEG_ERROR_ALL_USERNAME_INVALID", "Username for all the homes is invalid for {0}." },

				{ "CREDS_SEG_ERROR_ALL_PASSWORD_INVALID", "Password for all the homes is invalid for {0}." },

				{ "CREDS_SEG_FIELD_ERROR_USERNAME_INVALID", "Username is invalid for {0}." },

				{ "CREDS_SEG_FIELD_ERROR_PASSWORD_INVALID", "Password is invalid for {0}." },

				{ "SIHA_CRED_HOST_INVALID", "The username or password provided for host credentials is invalid" },

				{ "SIHA_CRED_AGENT_INVALID", "The username or password provided for agent credentials is invalid" },

				{ "SIHA_OSGROUPS_DETAILS_HDR", "OS Group Details" },

				{ "DBA_GROUP", "ASM Database Administrator (OSDBA)" },

				{ "OPER_GROUP", "ASM Instance Operator (OSOPER)" },

				{ "ASM_GROUP", "ASM Instance Administrator (OSASM)" },

				{ "LISTENER_PORT_HDR", "Listener Port" },

				{ "LISTENER_PORT", "Port" },

				{ "OSGROUP_TIP_TEXT", "These groups must already exist on the destination hosts." },

				{ "LISTENER_PORT_TIP_TEXT", "If empty, port 1521 or next available port is taken." },

				{ "CONFIGURE_ASM_TIP_TEXT", "Selecting Configure ASM option would prompt for ASM configuration parameters in the Configure ASM page." },

				{ "SIHA_OSOPER_GROUP_ERR_MSG", "ASM Instance Operator (OSOPER) group field should not be empty." },

				{ "SIHA_OSDBA_GROUP_ERR_MSG", "ASM Database Administrator (OSDBA) group field should not be empty." },

				{ "SIHA_OSASM_GROUP_ERR_MSG", "ASM Instance Administrator (OSASM) group field should not be empty." },

				{ "SIHA_OSDBA_GROUP_INVALID_ERR_MSG", "Invalid character among '!@^&()+|`~[{]};''<>?#$' is used for ASM Database Administrator (OSDBA) group." },

				{ "SIHA_OSOPER_GROUP_INVALID_ERR_MSG", "Invalid character among '!@^&()+|`~[{]};''<>?#$' is used for ASM Instance Operator (OSOPER) group." },

				{ "SIHA_OSASM_GROUP_INVALID_ERR_MSG", "Invalid character among '!@^&()+|`~[{]};''<>?#$' is used for ASM Instance Administrator (OSASM) group." },

				{ "SIHA_LISTENER_PORT_INVALID_ERR_MSG", "You have specified the invalid listener port. Its value should be between 1024 and 65535." },

				{ "SIHA_OSDBA_GROUP_INVALID_WARN_MSG", "Invalid  ASM Database Administrator(OSDBA) group. You have specified an ASM Database Administrator(OSDBA) group that is generally used for DB-related privileges. Oracle recommends that the ASM Database Administrator(OSDBA) group be 'asmdba'." },

				{ "SIHA_OSOPER_GROUP_INVALID_WARN_MSG", "Invalid ASM Instance Operator (OSOPER) group. You have specified an ASM Instance Operator (OSOPER) group that is generally used for DB-related privileges. <br>Oracle recommends that ASM Instance Operator (OSOPER) group be 'asmoper'." },

				{ "SIHA_OSASM_GROUP_INVALID_WARN_MSG", "Invalid ASM Instance Administrator (OSASM) group. You have specified an ASM Instance Administrator (OSASM) group that is among the groups generally used for other ASM or DB user privileges, such as 'asmdba', 'asmoper', 'dba', or 'oper'." + "<br>Oracle recommends that the ASM Instance Administrator (OSASM) group be 'asmadmin'." },

				{ "SIHA_OSDBA_EQUAL_OSOPER_WARN_MSG", "You have specified the same operating system group for ASM Database Administrator (OSDBA) and ASM Instance Operator (OSOPER).  Ensure that you specify different groups for them." },

				{ "SIHA_OSOPER_EQUAL_OSASM_WARN_MSG", "You have specified the same operating system group for ASM Instance Operator (OSOPER) and ASM Instance Administrator (OSASM). Ensure that you specify different groups for them." },

				{ "SIHA_OSASM_EQUAL_OSDBA_WARN_MSG", "You have specified the same operating system group for ASM Instance Administrator (OSASM) and ASM Database Administrator (OSDBA). Ensure that you specify different groups for them." },

				{ "SIHA_OSDBA_EQUAL_OSOPER_EQUAL_OSASM_WARN_MSG", "You have specified the same operating system group for ASM Database Administrator (OSDBA), ASM Instance Operator (OSOPER), and ASM Instance Administrator (OSASM)."
								+ "<br> Ensure that the operating system group for ASM Instance Administrator (OSASM) group is different from the operating system group for ASM Database Administrator (OSDBA) group or ASM Instance Operator (OSOPER)." },

				{ "SIHA_PRESENCE_WARN_MSG", "Configured instance of Oracle Grid Infrastructure software has been detected on following hosts: {0}.<br> Either deconfigure Oracle Grid Infrastructure from these hosts or specify another set of hosts that do not have Oracle Grid Infrastructure software." },

				{ "ASM_PRESENCE_WARN_MSG", "Configured instance of Oracle ASM has been detected on following destination hosts: {0}. Please shutdown this Oracle ASM instance." },

				{ "ASM_CHECK_CONFIGURE_ASM_WARN_MSG", "Configured instance of Oracle ASM has been detected on following destination hosts: {0}.<br> Either deconfigure Oracle ASM from these hosts or specify another set of hosts that do not have Oracle ASM." },

				{ "REVIEW_HEADER_SCHEDULE", "Schedule" },

				{ "RUN_PREREQS_ONLY", "Analyze Prerequisites" },

				{ "PROCEDURE_INSTANCE_NAME", "Procedure Instance Name" },

				{ "INSTANCE_NAME", "Instance Name" },

				{ "PROCEDURE_INSTANCE_NAME_TIP", "Specify a custom name for the deployment procedure instance. If left blank, a default name computed by the deployment procedure is considered." }

	};

}
