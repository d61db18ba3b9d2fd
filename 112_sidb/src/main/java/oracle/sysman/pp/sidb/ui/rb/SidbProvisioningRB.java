/*
 * Holds the English UI text for the database provisioning screens as a
 * java.util.ListResourceBundle, keyed by constant names such as page headers, field labels,
 * tooltips and validation messages. ResourceBundle.getBundle instantiates the class through its
 * public no-argument constructor, calls getContents, and turns the key/value pairs into its own
 * lookup table on first use. Callers then fetch text by key. A bundle for a more specific locale
 * with the same base name would be searched first, and any key it lacks falls back to this one.
 */
package oracle.sysman.pp.sidb.ui.rb;

import java.util.ListResourceBundle;

/*
 * Resource Bundle for Oracle Database Provisioning
 */

public class SidbProvisioningRB extends ListResourceBundle
{

	//constructor

	public SidbProvisioningRB()
	{
	}

	/*
	 * Returns table mapping labels to actual values
	 * 
	 */

	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once,
		// when it first builds its key table. Each row must have a non-null String key in slot 0
		// and a non-null value in slot 1, or building that table throws NullPointerException. If a
		// key appeared twice, the later row would replace the earlier one in the table.
		return contents;
	}

	/**
	 * Every row is a {key, text} pair, and callers look text up by the key string, so renaming a
	 * key breaks each caller that uses the old name. Values built with + are joined at compile
	 * time into one string, so spacing has to sit inside the pieces. For example, "Reference " +
	 * "host name cannot be empty" yields "Reference host name cannot be empty", and
	 * TGT_SEL_INSTR_TXT relies on the leading space in " is required". Entries holding {0} or {1}
	 * are patterns to be filled with java.text.MessageFormat. In that syntax a single quote opens
	 * quoted text and two single quotes print one, so quotes in such entries need care when
	 * edited. SIHA_NOT_PRESENT_ERR_MSG carries a literal <br> tag inside its text.
	 */
	static final Object[][] contents =
	{

	{ "NAV_BAR", "navBar" },

	{ "IGNORE_WARNING_BTN", "Next, Ignore Warnings" },

	//Page headers

	{ "SIDB_SRC_TGT_SEL_PAGE_HDR", "Select Source and Destination" },

	{ "SIDB_SRC_SEL_PAGE_HDR", "Select Source" },

	{ "SIDB_TGT_SEL_PAGE_HDR", "Destination Host Settings" },

	{ "SIDB_DB_CONF_PAGE_HDR", "Database Configuration" },

	{ "SIDB_PROPERTY_PAGE_HDR", "Custom Step Parameters" },

	{ "SIDB_REVIEW_PAGE_HDR", "Review" },

	//Summary Txt

	{ "SIDB_SRC_SEL_PAGE_INTR_TXT", "Select a source to install or clone the database home" },

	{ "SIDB_TGT_SEL_PAGE_INTR_TXT", "Specify target details and credentials" },

	{ "SIDB_DB_CONF_PAGE_INTR_TXT", "Please provide values for the following variables that are not known." },

	{ "SIDB_REVIEW_PAGE_INTR_TXT", "Review your selections in the summary displayed below." },

	//Select Source Page

	//Select Source Section

	{ "SIDB_SRC_SEL_SEC_HDR", "Select Source" },

	//Installed Home and Software Library radio options

	{ "SIDB_SRC_SEL_INST_HOME_OPT", "Installed Home" },

	{ "SIDB_SRC_SEL_SFT_LIB_OPT", "Software Library" },

	//Software Library Options

	{ "SIDB_SRC_SEL_INST_HOME_OPT_TXT", "Existing Database Installation" },

	{ "SIDB_SRC_SEL_SFT_LIB_CMPT_LBL", "Component" },

	{ "SIDB_SRC_SEL_SFT_LIB_CMPT_SHORT_DESC", "Select a zipped up Oracle home or gold image from software library" },

	{ "SIDB_SRC_SEL_SFT_LIB_CMPT_ERR_MSG",
			"The Component field cannot be empty. Please select a valid component from the software library " },

	{ "SIDB_SRC_SEL_SFT_LIB_CMPT_LOC_LBL", "Location" },

	{ "SIDB_SRC_SEL_SFT_LIB_CMPT_LOC_SHORT_DESC", "Location of the component in the software library" },

	//Source Host Section

	{ "SIDB_INSTR_WORKINGDIR", "A working directory on the source host, " + "is required to stage files for cloning." },

	{ "SIDB_INSTR_FILESTOEXCLUDE_TIP", "Separate files using a comma. Use * for " + "wildcarding. Example: *.log,*dbf" },

	{ "SIDB_VERSION_TIP", "Example: 11.2.0.1.0" },

	{ "SIDB_SRC_SEL_INST_HOME_REFHOST_DET_HDR", "Source Host details" },

	{ "SIDB_SRC_SEL_INST_HOME_REFHOST", "Source Host" },

	{ "SIDB_SRC_SEL_INST_HOME_SRCHOST_LBL", "Source Host" },

	{ "SIDB_SRC_SEL_INST_HOME_SRCHOST_ERR_MSG", "Reference " + "host name cannot be empty" },

	{ "SIDB_SRC_SEL_INST_HOME_SRCHOST_SHORT_DESC", "Select " + "a source host to perform the clone operation" },

	{ "SIDB_SRC_SEL_INST_HOME_ORHOME_LBL", "Oracle Home" },

	{ "SIDB_SRC_SEL_INST_HOME_ORHOME_SHORT_DESC", "Oracle Home of the source " + "host selected" },

	{ "SIDB_SRC_SEL_INST_HOME_WORKDIR_LBL", "Working Directory" },

	{ "SIDB_SRC_SEL_INST_HOME_WORKDIR_ERR_MSG", "Working " + "Directory cannot be empty" },

	{ "SIDB_SRC_SEL_INST_HOME_WORKDIR_INV_ERR_MSG", "Working " + "Directory contains invalid characters. " + "Please provide a " + "valid working directory" },

	{ "SIDB_SRC_SEL_INST_HOME_WORKDIR_SHORT_DESC", "Select a working directory" },

	{ "SIDB_SRC_SEL_INST_HOME_FIL_TO_EXCL_LBL", "Files to exclude" },

	{ "SIDB_INST_HOME_RAC_ERR_MSG", "This deployment procedures does not support " + "cloning of clustered Oracle Home. Please select " + "a single instance Oracle Database Home" },

	{ "SIDB_INST_HOMESEL_HDR_TXT", "Select an existing Oracle Database Home" },

	{ "SIDB_INST_HOMESEL_TIP_TEXT", "Select an Oracle Database Home you want to clone. Restricting the criteria may help you narrow down your search." },

	{ "SIDB_SRC_SEL_INST_HOME_POUP_HDR", "Select an existing Oracle Database" },

	{ "SIDB_SRC_SEL_COMP_SEL_POUP_HDR", "Oracle Database" },

	{ "SIDB_SRC_SEL_COMP_GENERIC_COMP", "Generic Component" },

	{ "SIDB_SRC_SEL_COMP_DB_COMP", "Oracle Database Software Clone" },

	{ "SIDB_SRC_HOME_CRED_HDR", "Source Host credentials" },

	//Target Selection page controls

	//Selection section

	{ "SIDB_TGT_SEL_SEC_HDR", "Specify Destination Host Settings" },

	{ "TGT_SEL_INSTR_TXT", "Add one or more targets to provision or clone Oracle database. " +
			"All fields are required for each destination. " + 
			"The Oracle Home and Oracle Base must be an empty directory or one that does not exist on the host. " + 
			"A working directory for staging temporary files," + 
			" is required for each destination host." },

	{ "SIDB_TGT_SEL_ERR_MSG", "Please select at least one target to provision Oracle Database." },

	{ "SIDB_NO_TGT_SELECTED", "No targets selected. To select new target(s) use 'Add...' option." },

	{ "SIDB_TGT_SUMMARY_DET", "List of targets selected to provision Oracle Database" },

	{ "SIDB_TGT_PATH_ERR_MSG", "The Oracle Base, Oracle Home and Working Directory cannot be empty." },

	{ "SIDB_TGT_CRED_ERR_MSG", "The preferred credentials is not set for all the targets selected." },

	{ "SIDB_TGT_CRED_EMPTY_ERR_MSG", "The Oracle Home User Name, Oracle Home Password, Agent User Name " + "and Agent Password fields cannot be empty" },

	{ "ADD_BTN_NAME", "Add..." },
	
	//Target table controls dropdown labels

	{ "SIDB_TBL_PATH_DD_LBL", "Paths" },

	{ "SIDB_TBL_CRED_DD_LBL", "Credentials" },



	//Target table controls 'Paths' Dropdown options

	{ "SIDB_PATH_DD_OPT_SAME", "Same for all hosts" },

	{ "SIDB_PATH_DD_OPT_DIFF", "Different for each host" },

	//Target table controls 'Credentials' Dropdown options

	{ "SIDB_CRED_DD_OPT_PREF", "Preferred" },

	{ "SIDB_CRED_DD_OPT_OVR_SAME", "Override - Same for all hosts" },

	{ "SIDB_CRED_DD_OPT_OVR_DIFF", "Override - Different for each host" },

	{ "SIDB_TGT_SEL_POUP_HDR", "Oracle Database" },

	//Target table columns

	{ "TARGET_SELECTION_TABLE_COLUMN_HOST", "Host Name" },

	{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE", "Oracle Base" },

	{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME", "Oracle Home" },

	{ "TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR", "Working Directory" },

	{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_USER_NAME", "Oracle Home User Name" },

	{ "TARGET_SELECTION_TABLE_COLUMN_ORACLE_PASSWORD", "Oracle Home Password" },

	{ "TARGET_SELECTION_TABLE_COLUMN_AGENT_USR_NAME", "Agent User Name" },

	{ "TARGET_SELECTION_TABLE_COLUMN_AGENT_PASSWORD", "Agent Password" },

	//Target table context menu items

	{ "TARGET_SELECTION_TABLE_ACTION_REMOVE", "Remove" },

	{ "TARGET_SELECTION_TABLE_ACTION_REMOVE_ALL", "Remove All" },

	{ "SIDB_TGT_STAGE_LOC_CHK_TXT", "Stage to Shared Location" },

	{ "SIDB_TGT_STAGE_LOCATION_LOV_TXT", "Shared Location" },

	{ "SIDB_TGT_STAGE_LOCATION_LOV_TIP_TXT", "This could be a NFS mounted location" },

	{ "SIDB_TGT_STAGE_LOCATION_TIP_TXT", "Selecting this option would stage the binaries to this location and ensures better performance" },

	//Validation Messages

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

	{ "COLUMN_ORACLE_USER_NAME_INCORR_DET_ERR_MSG", "The Oracle Home User Name/Password was incorrect for the following targets: {0}. " + 
			"Check the spelling of your username and retype the password, making sure that caps lock is off." },

	{ "COLUMN_AGENT_USR_NAME_INCORR_DET_ERR_MSG", "The Agent User Name/Password was incorrect for the following targets: {0}. " + 
			"Check the spelling of your username and retype the password, making sure that caps lock is off." },

	//Provisioning page controls

	{ "SIDB_ADDITIONAL_PARAMETER", "Additional Parameters" },

	{ "SIDB_ADDITIONAL_PARAMETER_TIP", "Example: -debug" },

	//Starter DB part controls

	{ "SIDB_STARTER_DB_DETAILS_HDR", "Create Database" },

	{ "SIDB_STARTER_DB_DETAILS_CREATE_DB", "Create Database" },

	{ "SIDB_STARTER_DB_DETAILS_DNC_CREATE_DB", "Do not Create Database" },

	{ "SIDB_STARTER_DB_DETAILS_DNC_CREATE_DB_TIP", "Selecting 'Do not Create Database' option would skip the Database configuration page" },

	//Database NavBar Path segment

	{ "DBPARAM_PATH_PATH_DD_LBL", "Path" },

	{ "DBPARAM_PATH_CRED_DD_LBL", "Database Password" },

	{ "DBPARAM_PATH_DD_OPT_SAME", "Same for all hosts" },

	{ "DBPARAM_PATH_DD_OPT_DIFF", "Different for each host" },

	//Database NavBar Cred segment

	{ "DBPARAM_CRED_DD_OPT_SAME", "Same for all hosts" },

	{ "DBPARAM_CRED_DD_OPT_DIFF", "Different for each host" },

	//Database Table columns

	{ "DBPARAM_TABLE_COLUMN_HOST", "Host Name" },

	{ "DBPARAM_TABLE_COLUMN_DATA_FILE_LOC", "Data file location" },

	{ "DBPARAM_TABLE_COLUMN_SID", "SID" },

	{ "DBPARAM_TABLE_COLUMN_GDN", "Global Database Name" },

	{ "DBPARAM_TABLE_COLUMN_DOMAIN", "Domain" },

	{ "DBPARAM_TABLE_COLUMN_DBPWD", "Database Password" },

	{ "DBPARAM_TABLE_COLUMN_CONF_DBPWD", "Confirm Database Password" },

	//Database Table validations

	{ "DBPARAM_TABLE_DATA_FILE_LOC_ERR_MSG", "Data file location is empty" },

	{ "DBPARAM_TABLE_DATA_FILE_LOC_INV_ERR_MSG", "You have specified invalid Data File Location. " + "Please specify a valid path for Data File Location" },

	{ "DBPARAM_TABLE_DBSID_ERR_MSG", "SID is empty" },

	{ "DBPARAM_TABLE_DBGDN_ERR_MSG", "Global Database Name is empty" },

	{ "DBPARAM_TABLE_DBSID_TOOLONG_ERR_MSG", "SID is longer than 8 characters" },

	{ "DBPARAM_TABLE_DBSID_INVALID_ERR_MSG", "SID has invalid characters" },

	{ "DBPARAM_TABLE_DBPWD_ERR_MSG", "Database password is empty" },

	{ "DBPARAM_TABLE_DBCONF_PWD_ERR_MSG", "Confirm Database password is empty" },

	{ "DBPARAM_TABLE_DBPWD_INV_ERR_MSG", "Database password has invalid character among '!@^&()+|`~[{]};''<>?#$'. Please provide the valid password" },

	{ "DBPARAM_TABLE_DBCONF_PWD_INV_ERR_MSG", "Confirm Database password has invalid character among '!@^&()+|`~[{]};''<>?#$'. Please provide the valid confirm password" },

	{ "DBPARAM_TABLE_DBPWD_MISMATCH_ERR_MSG", "Database Passwords do not match" },

	{ "DBPARAM_TABLE_DATA_FILE_LOC_DET_ERR_MSG", "Oracle Data file location is empty for the following targets: {0}" },

	{ "DBPARAM_TABLE_DBSID_DET_ERR_MSG", "SID is empty for the following targets: {0}" },

	{ "DBPARAM_TABLE_DBSID_DET_TOOLONG_ERR_MSG", "SID is longer than 8 characters for the following targets: {0}" },

	{ "DBPARAM_TABLE_DBSID_DET_INVALID_ERR_MSG", "You have specified invalid SID for the following targets: {0}. " + "Please specify a valid SID that must begin with a letter and consists of alpha-numeric characters only" },

	{ "DBPARAM_TABLE_DBGDN_DET_ERR_MSG", "Global Database Name is empty for the following targets: {0}" },

	{ "DBPARAM_TABLE_DBPWD_DET_ERR_MSG", "Database password is empty for the following targets: {0}" },

	{ "DBPARAM_TABLE_DBCONF_PWD_DET_ERR_MSG", "Confirm Database password is empty for the following targets: {0}" },

	{ "DBPARAM_TABLE_DBPWD_MISMATCH_DET_ERR_MSG", "Database Passwords do not match for the following targets: {0}" },

	{ "DBPARAM_TABLE_GDN_UNQ", "Provide unique Global Database Name" },

	{ "DBPARAM_TABLE_GDN_UNQ_DET_ERR_MSG", "Provide unique Global Database Name for the following targets: {0}" },

	{ "DBPARAM_TABLE_GDN_INVALID_ERR_MSG", "Global Database Name has invalid characters" },

	{ "DBPARAM_TABLE_GDN_DET_INVALID_ERR_MSG", "You have specified invalid Global Database Name for the following targets: {0}. " + "Please specify a valid Global Database Name that must begin with a letter and consists of alpha-numeric or dot(.) characters only. " + "Please ensure that it does not end with the dot character" },

	{ "DBPARAM_TABLE_GDN_EXISTING_DET_ERR_MSG", "Following Global Database Names are already registered to Oracle Enterprise Manager: {0}. " + "Please provide the unique Global Database Name" },

	{ "DBPARAM_TABLE_DOMAIN_ERR_MSG", "Domain is empty" },

	{ "DBPARAM_TABLE_DOMAIN_INVALID_ERR_MSG", "Domain has invalid characters" },

	{ "DBPARAM_TABLE_DOMAIN_DET_INVALID_ERR_MSG", "You have specified invalid Domain for the following targets: {0}. " + "Please specify a valid Domain that consists of alpha-numeric or dot(.) characters only. " + "Please ensure that it does not end with the dot character" },

	{ "DBPARAM_TABLE_DOMAIN_DET_ERR_MSG", "Domain is empty for the following targets: {0}" },

	{ "DBPARAM_TABLE_TIP_TXT", "Append %HOST_NAME% or %SHORT_HOST_NAME% to the data file location" + " to ensure the path specified is unique for the shared location use case." },

	{ "DBPARAM_SAME_PASSWORD_TIP_TEXT", "This password will be used for sys/sysdba/sysman/dbsnmp users." },

	{ "DBPARAM_DB_STORAGE_OPTION_HDR", "Database Storage Option" },

	{ "DBPARAM_STORAGE_OPT_FILE_SYSTEM", "File System" },

	{ "DBPARAM_STORAGE_OPT_ASM", "Automatic Storage Management" },

	{ "DBPARAM_FS_DATA_FILE_LOC", "Data File Location" },

	{ "DBPARAM_FS_DATA_FILE_LOC_SEARCH_DESC", "Specify the Data File Location" },

	{ "DBPARAM_FS_DATA_FILE_LOC_TIP_TXT", "Ensure the path is present in all the hosts. Example: /u01/app/orabase/oradata" },

	{ "DBPARAM_ASM_DISK_GROUP_NAME", "Disk Group Name" },

	{ "DBPARAM_ASM_DISK_GROUP_NAME_SHORT_DESC", "Specify the Disk Group Name" },

	{ "DBPARAM_ASM_ASMSNMP_PASSWORD", "ASMSNMP Password" },

	{ "DBPARAM_ASM_ASMSNMP_PWD_VERIFY_BTN_TXT", "Verify Password" },

	{ "DBPARAM_FS_DATA_FILE_LOC_REVIEW", "File System: Data File Location" },

	{ "DBPARAM_ASM_DISK_GROUP_NAME_REVIEW", "Automatic Storage Management(ASM): Disk Group Name" },

	{ "DBPARAM_ASM_DISK_GROUP_NAME_EMPTY_ERR_MSG", "Disk Group Name is empty." },

	{ "DBPARAM_ASM_DISK_GROUP_NAME_INV_ERR_MSG", "You have specified invalid Disk Group Name. " + "Please specify a valid Disk Group Name that does not exceed 30 characters in length, " + "starts with a letter and consists of alpha-numeric characters only" },

	{ "DBPARAM_ASMSNMP_PWD_EMPTY_ERR_MSG", "ASMSNMP password is empty" },

	{ "DB_PARAM_ADV_HDR", "Advanced Database Parameters" },

	{ "ADD_DBCA_PARAMS", "Additional Database Parameters" },

	{ "ADD_DBCA_PARAMS_TIP_TXT", "Specify additional DBCA arguments for configuring database. Example: -characterSet AL32UTF8" },

	{ "DB_RESP_FILE_HDR", "Oracle Database Response File" },

	{ "DBPARAM_USE_DBCA_RESPONSE_FILE", "Use Custom Database Response File" },

	{ "DBPARAM_USE_DBCA_RESPONSE_FILE_TIP", "Provides options to specify a custom response file to create a new database." },

	{ "DBPARAM_RESP_FILE_TYPE", "Select Response file type" },

	{ "DBPARAM_INST_HOME_LOC", "Response File Location" },

	{ "DBPARAM_INST_HOME_LOC_SHORT_DESC", "Select a response file which is accessible from all the destination host machine(s)" },

	{ "DBPARAM_INST_HOME_LOC_TIP", "Ensure the file location is accessible from all the destination host machine(s)" },

	{ "DBPARAM_TMPL_INST_HOME_LOC", "Oracle Database Template File Location" },

	{ "DBPARAM_USE_DBCA_TEMPLATE_FILE", "Use Custom Database Template File" },

	{ "DBPARAM_USE_DBCA_TEMPLATE_FILE_TIP", "Provides options to specify a custom template file to create a new database." },

	{ "DBPARAM_TMPL_INST_HOME_LOC_TIP", "This template file will be used as a reference template to create database" },

	{ "DB_TMPL_FILE_HDR", "Oracle Database Template File" },

	{ "DBPARAM_TMPL_FILE_TYPE", "Select Template file type" },

	{ "DBPARAM_SRC_SFTLIB", "Software Library" },

	{ "DBPARAM_SRC_DEST_HOST", "Destination Host" },

	{ "DBPARAM_SRC_INST_HOME", "Installed Home" },

	{ "DBPARAM_TMPL_SRC_DEST_HOST", "Destination Host" },

	{ "DBPARAM_RESP_SFTLIB_CMPT_ERR_MSG", "Component Name cannot be empty. Select a component from the Software Library" },

	{ "DBPARAM_RESP_DEST_HOST_ERR_MSG", "Specify a valid response file location." },

	{ "DBPARAM_TMPL_SFTLIB_CMPT_ERR_MSG", "Component Name and Location cannot be empty. Select a component from the Software Library" },

	{ "DBPARAM_TMPL_INST_HOME_ERR_MSG", "Specify a valid template file location that is accessible from source host." },

	{ "DBPARAM_TMPL_DEST_HOST_ERR_MSG", "Specify a valid template file location." },

	{ "SIDB_RESP_FILE_SEL_COMP_SEL_POPUP_HDR", "Oracle Database Response file" },

	{ "SIDB_TMPL_FILE_SEL_COMP_SEL_POPUP_HDR", "Oracle Database Template file" },

	{ "SIDB_DB_CONFIG_INFORMATION", "Database Configuration Information" },

	{ "SIDB_DB_CONFIG_INFO_TXT", "Specify Database Configuration properties" },

	{ "SIDB_DB_CONFIG_DETAILS_HDR", "Database Identifiers" },

	{ "DB_SID", "Oracle System Identifier (SID)" },

	{ "DB_SID_DESC", "A database is referenced by at least one Oracle instance which is uniquely " + "identified from any other instance on a computer by a SID. The length of SID may not exceed " + "8 characters. " + "Enter SIDs as a comma separated list Example: orcl1,orcl2,orcl3."
			+ " Each SID will be configured with the correspondingly ordered ORACLE_HOME " + "in the 'Specify Destination Host Settings'. " + "In order to create databases with the same SID for all homes, enter one SID Example: orcl." },

	{ "DB_SID_SHORT_DESC", "Global Database Name would be the identifier for the database" },

	{ "TEMPLATE_NAME", "Database Template Name" },

	{ "TEMPLATE_NAME_DESC", "Specify template name to be used for database creation. " + "If not specified, default template will be used." },

	{ "DOMAIN_NAME", "Database Domain Name" },

	{ "DOMAIN_NAME_DESC", "Specify domain name to be used for database creation. " + "You can leave this value blank if domain name is not required. " + "Global Database Name will constructed using SID and domain name Example: orcl.mycompany.com." + " " },

	{ "ORADATA_LOC", "Database File Location" },

	{ "ORADATA_LOC_DESC", "The Database File Location specified would be used for database storage. " + "For best database organization and performance, Oracle recommends installing database files and Oracle Software on separate disks." },

	{ "RESPONSE_FILE", "Response File Location" },

	{ "RESPONSE_FILE_DESC", "Specify the absolute path of the pre-created database configuration response file on the targets hosts to " + "be used for database configuration. If no response file is provided then default configuration options will be used." },

	{ "DBPASSWORD", "Database Password" },

	{ "DBPASSWORD_SHORT_DESC", "The same password would be used for SYS, SYSMAN, SYSTEM, and DBSNMP accounts" },

	{ "DBPASSWORD_DESC", "This password is used for SYS, SYSMAN, SYSTEM, and DBSNMP accounts." },

	{ "SIDB_DB_CONFIG_CONF_DB_PASSWD", "Confirm Database Password" },

	//Target Selection Page Info - Error Messages

	{ "SIDB_VERSION_MISMATCH_WARN", "Provisioning of {0} database is not supported. Use the {1} " + " to clone 9i database home." },

	{ "SIDB_CLONE_OR_HOME_TXT", "'Clone Oracle Home'" },

	//Property Page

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

	//Credentials segment strings

	{ "CREDS_SEG_TITLE_ALL_USERNAME", "Username for all homes" },

	{ "CREDS_SEG_TITLE_ALL_PASSWORD", "Password for all homes" },

	{ "CREDS_SEG_ERROR_ALL_USERNAME_EMPTY", "Provide a username to be used with all the homes for {0}." },

	{ "CREDS_SEG_ERROR_ALL_PASSWORD_EMPTY", "Provide a password to be used with all the homes for {0}." },

	{ "CREDS_SEG_FIELD_ERROR_USERNAME_EMPTY", "Username is empty for {0}." },

	{ "CREDS_SEG_FIELD_ERROR_PASSWORD_EMPTY", "Password is empty for {0}." },

	{ "CREDS_SEG_TITLE_EACH_USERNAME", "Usernames for each home" },

	{ "CREDS_SEG_TITLE_EACH_PASSWORD", "Passwords for each home" },

	{ "CREDS_SEG_ERROR_EACH_USERNAME_EMPTY", "Usernames not specified for one or more homes. " + "Ensure that username to be used with each home is specified for {0}." },

	{ "CREDS_SEG_ERROR_EACH_PASSWORD_EMPTY", "Password not specified for one or more homes. " + "Ensure that password to be used with each home is specified for {0}." },

	{ "CREDS_SEG_ERROR_ALL_USERNAME_INVALID", "Username for all the homes is invalid for {0}." },

	{ "CREDS_SEG_ERROR_ALL_PASSWORD_INVALID", "Password for all the homes is invalid for {0}." },

	{ "CREDS_SEG_FIELD_ERROR_USERNAME_INVALID", "Username is invalid for {0}." },

	{ "CREDS_SEG_FIELD_ERROR_PASSWORD_INVALID", "Password is invalid for {0}." },

	{ "SIDB_CRED_HOST_INVALID", "The username or password provided for host credentials is invalid" },

	{ "SIDB_CRED_AGENT_INVALID", "The username or password provided for agent credentials is invalid" },


	/*OS Group details */

	{ "SIDB_OSGROUPS_DETAILS_HDR", "OS Group Details" },

	{ "DBA_GROUP", " Database Administrator (OSDBA)" },

	{ "OPER_GROUP", " Database Operator (OSOPER)" },

	{ "OSGROUP_TIP_TEXT", "These groups must already exist on the destination hosts." },

	{ "LISTENER_PORT_HDR", "Listener Port" },

	{ "LISTENER_PORT", "Port" },

	{ "LISTENER_PORT_TIP_TEXT", "If empty,port 1521 or next available port is taken" },

	{ "SIDB_OSDBA_GROUP_ERR_MSG", "Database Administrator (OSDBA) group field should not be empty." },

	{ "SIDB_OSOPER_GROUP_ERR_MSG", "Database Operator (OSOPER) group field should not be empty." },

	{ "SIDB_OSDBA_GROUP_INVALID_ERR_MSG", "Invalid character among '!@^&()+|`~[{]};''<>?#$' is used for Database Administrator (OSDBA) group."
			+ " Please specify the valid Database Administrator (OSDBA) group" },

	{ "SIDB_OSOPER_GROUP_INVALID_ERR_MSG", "Invalid character among '!@^&()+|`~[{]};''<>?#$' is used for Database Operator (OSOPER) Group."
			+ " Please specify the valid Database Operator (OSOPER) group" },

	{ "SIDB_LISTENER_PORT_INVALID_ERR_MSG", "You have specified the Invalid listener port. Its value should be between 1024 and 65535." },

	{ "REVIEW_HEADER_SCHEDULE", "Schedule" },

	{ "DBPARAM_RESP_FILE_SOURCE", "Source for Response File" },

	{ "DBPARAM_TMPL_FILE_SOURCE", "Source for Template File" },

	/*Oracle database replay client*/

	{ "DBREPLAYCLIENTDP", "Oracle Database Replay Client Provisioning" },

	{ "DBREPLAYCLIENTDP_DESC", "This procedure installs or clones a database replay client." + 
			" It follows the best practices specified by the Oracle Database Installation Guide." },

	{ "MODE", "Mode" },

	{ "MODE_DESC", "Mode for sysctl configuration. Example: append" },

	{ "REFERENCE_FILE", "Reference File" },

	{ "REFERENCE_FILE_DESC", "Sysctl configuration file. Example: sysctl.conf" },

	//OH Cloning

	{ "SIDB_SRC_SEL_RAC_COMPONENT_ERROR_TITLE", "RAC Component chosen" },

	{ "SIDB_SRC_SEL_RAC_COMPONENT_ERROR_DESC", "You have selected a RAC database home gold image to clone a single instance database home."
			+ " Choose a single instance database home gold image for this purpose." },

	//OH Cloning : MULTIINS

	{ "OCM_HEADER", "Configure Oracle Home" },

	{ "SIDB_DISK_GROUP_NAME_DETAILS_HDR", "Disk Group Name List" },

	{ "DISK_GROUP_NAME_POPUP", "Disk Group Name" },

	{ "DISK_GROUP_NAME_TIP_TEXT", "If existing disk groups are not discovered, please add the required group in the Database Configuration page" },

	{ "SIDB_DISK_GROUP_NAME_SELECTION", "Select Disk Group" },

	{ "DISABLE_ASM_STORAGE_MSG", "Oracle Automatic Storage Management (Oracle ASM) cannot be used as a storage option because the following " +
			"destination hosts do not have a configured Oracle ASM 11g Release 2 (11.2) or higher: {0}." },

	{ "DISABLE_LISTENER_PORT_MSG", "Listener Port is disabled because Oracle Database 11g Release 2 (11.2) or higher uses the listener configured" +
			" in the Oracle home of Oracle Grid Infrastructure." },

	{ "DISABLE_INFO", "Please see the following messages for disabled fields:" },

	{ "SIHA_NOT_PRESENT_ERR_MSG", "For Oracle Database 11g Release 2 deployments, Oracle recommends that all targets have the same configuration." +
			" Some of the targets you have specified have the software of Oracle Grid infrastructure for Standalone Servers, however, the following targets do not have the" +
			" same software: {0}." +
			"<br> Ensure that all the targets have the same configuration, that is, with or without Oracle Grid Infrastructure software." },

	{ "SIDB_SIMILAR_CONFIG_DETAILS_HDR", "Invalid Configuration: " },
	
	
	{ "RUN_PREREQS_ONLY", "Analyze Prerequisites" },
	
	{ "PROCEDURE_INSTANCE_NAME", "Procedure Instance Name" },
	
	{ "INSTANCE_NAME", "Instance Name" },
	
	{ "PROCEDURE_INSTANCE_NAME_TIP", "Specify a custom name for the deployment procedure instance. If left blank, a default name computed by the deployment procedure is considered." }

	};

}
