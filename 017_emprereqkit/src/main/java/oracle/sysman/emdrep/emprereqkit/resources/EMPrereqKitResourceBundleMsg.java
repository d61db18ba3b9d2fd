/*
 * Holds the English texts for the prerequisite tool as key/value pairs: error and status messages,
 * console prompts, the full usage help, labels for result tables, and a title plus recommendations
 * for each database prerequisite check. The class extends ListResourceBundle, so its only job is
 * to hand the two-column table to the base class through getContents. The base class turns the
 * table into a lookup map the first time a key is requested, and callers then fetch texts by key.
 * Some texts contain {0} and {1} placeholders that are meant to be filled with arguments when the
 * message is shown.
 */
package oracle.sysman.emdrep.emprereqkit.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the messages in the form of ListResourceBundle
 */

public class EMPrereqKitResourceBundleMsg extends ListResourceBundle
{
    /**
     * Each row is a pair in the form {key, text}. The key must be a String and the text a non-null
     * Object, because ListResourceBundle reads column 0 as the key and column 1 as the value when
     * it builds its map. If a key appears more than once, the base class stores the pairs in
     * order, so the later text replaces the earlier one. A null key or text makes the first lookup
     * fail. Many prerequisite entries come in groups such as id_X (check title), reco_id_X (short
     * advice) and detailed_reco_id_X (long advice). The field is package-private, so other classes
     * in this package can read the array directly.
     */
    static final Object[][] contents={
            {"DBDETAILS_NOT_PROVIDED_CORRECTLY", "dbDetails not provided correctly \n"+
                    "Either dbHost,dbPort,dbSid or connectString should be provided "},
            {"EXECUTION_OPTION_COMBINATION_NOT_PERMITTED", "The execution options combination is not permitted "},
            {"NO_XMLS_FOUND_IN", "No XML files found in prerequisiteXMLLoc "},
            {"EXPORT_SUCCESSFUL", "************ Export successful *************"},
            {"NO_SUCH_CONTEXT_NAME_IN_DB", "No such context name present in db "},
            {"FILE_NOT_FOUND", " file not found "},
            {"CONFIG_TYPE_NOT_SUPPORTED", " configurationType provided is  not  supported "},
            {"DEFAULT_CONFIG_NOT_FOUND_IN_PROPERTIES_FILE", " Default configurationType not found: either properties file not present , or unable to read properties file or property is set to null "},
            {"DEFAULT_CONFIG_VALUE_NOT_SUPPORTED"," The default configurationType value is not supported "},
            {"SUPPORTED_CONFIGS_NOT_FOUND_IN_PROPERTIES_FILE", " Supported/Available configurations not found in properties file: either file absent or unable to read file or property is set to null "},
            {"CONFIGTYPE_VALUE_NOT_PROPER" ,"-configurationType option can have LARGE/MEDIUM/SMALL/GENERIC values only "},
            {"PARAMETER_VALUE_MISSING_IN_INIT_FILE", "A parameter does not have a value in init file"},
            {"INVALID_SET_OF_ACTIONS", " invalid set of actions "+"\n"
                    + "The correct order of execution is : "+"\n" +
                    "-showPrereqs , -runPrerequisites , -showCorrectiveActions , -runCorrectiveActions , -runPrerequisites(optional at this point), -showPostCorrectiveActions , -runPostCorrectiveActions"},
            {"UNABLE_TO_READ_STATE_FROM_STATEFILE", " not able to read current state from StateFile "},
            {"UNABLE_TO_STORE_STATE_IN_STATEFILE", " not able to store current state in StateFile "},
            {"UNABLE_TO_START_NEW_SESSION_ON_NEW_DB", " Please end the session in last db (runPrereqs, runCorrectiveActions, runPostCorrectiveActions). Then only you can start a new session at a new db "},
            {"ERROR_COMP_OBJECT_FROM_XML" , "Error in getting Component Object from the xml "},
            {"EXCEPTION_ADD_HANDLERS_TO_LOGGER" , "Exception in adding Handlers to the logger "},
            {"NO_XMLS_FOUND_IN_LATEST","No result XML files found in LATEST folder"},
            {"COMPVAR_PARAMETER_IS_NULL","componentVariables parameter is null"},
            {"BASEDIR_IS_NULL","Base Directory is null"},
            {"IOEXCEPTION_IN_WRITE_TIMESTAMP","IO exception in writing timestamp file"},
            {"SECURITY_EXCEPTION","Security exception"},
            {"NOT_ABLE_TO_PURGE","Error in purging the results from DB"},
            {"PURGE","Purged"},
            {"TABLE_NOT_FOUND","EMPREREQKIT result tables not found"},
            {"NO_RESULTS_TO_DISPLAY","There are no results in the repository to display"},
            {"NOT_ABLE_TO_PROCESS_RSP_ARGS","Error in processing the response file arguments"},
            {"ILLEGAL_ACCESS_EXCEPTION","Illegal Access exception"},
            {"INVOCATIONTARGETEXCEPTION","Invocation Target exception"},
            {"SECURITYEXCEPTION","Security exception"},
            {"EXCEPTION_ADDING_LISTENER","exception in adding progress listener"},
            {"IOEXCEPTION_CLOSING_LISTENERS","exception in closing progress listener"},
            {"CONDITION_TYPE_IS_NOT_MATCHED","Condition type is not matched"},
            {"VALUE_NOT_FOUND","Value not found"},
            {"CASES_MISSING_SUBELEMENT","Element <cases> does not have <caseVar> subelement"},
            {"ERROR_EVALUATING_EXP","Error occurred in evaluating expression"},
            {"IOEXCEPTION","IO exception"},
            {"IOEXCEPTION_ADD_EMPREREQKIT_COMP","IO Exception in adding EMPREREQKIT component"},
            {"UNKNOWN_EXCEPTION_DOWNLOADING_XMLS","Exception in downloading xmls from DB"},
            {"EXCEPTION_EXECUTE_QUERY","Not able to execute query against DB, check the connectString or db details provided"},
            {"EXCEPTION_EXECUTE_UPDATE","Not able to execute sql update against DB, check the connectString or  db details provided"},
            {"NO_COMPONENTS_FOUND","No components found"},
            {"LATEST_DIR_NOT_FOUND","LATEST Directory not found"},
            {"UNKNOWN_EXCEPTION_QUERY_DB","Exception in executing query against DB"},
            {"UNKNOWN_EXCEPTION_UPDATE_DB","Exception in executing sql update against DB"},
            {"EXCEPTION_CLOSE_CONNECT_DB","Exception in closing the connection"},
            {"UNKNOWNEXCEPTION_VERIFY_SIG","Exception in Verifying the signature of the xml"},
            {"EXCEPTION_READ_TIMESTAMP_DB","Exception in reading timestamp of db xmls"},
            {"IOEXCEPTION_EXTRACTZIP","Exception in extracting the zip folder"},
            {"PARSE_CL_RF_ARGUMENTS","Parsing commandLine and respobnseFile arguments"},
            {"ENTER_DBROLE","Enter dbRole: "},
            {"ENTER_PASSWORD","Enter Password: "},
            {"ENTER_REPOSUSER","Enter reposUser: "},
            {"ERROR_CALL_VERIFY_SIG","error is usage of Class VerifySig"},
            {"ERROR_GET_BLOB_DB","Error in getting the blob from the DB"},
            {"ERROR_COMMANDLINE_HANDLING","CommandLine Handling Exception"},
            {"ERROR_COMMANDLINE_ARG_RSP","Error in getting responseFile  from the commandLine"},
            {"ORACLE_EM_11GR2","Oracle Enterprise Manager Cloud Control 12c Release 3"},
            {"CPRIGHT_MSG","Copyright (c) 1996, 2013 Oracle Corporation. All rights reserved."},
            {"RUNNING_EMPREREQKIT", "Running EMPrereqKit ............"},
            {"EXCEPTION_EMPREREQKIT", "EMPrereqkit exiting !!"+"\n"},
            {"UNKNOWN_EXCEPTION_EMPREREQKIT", "Exception occurred while executing prereqs...."+"\n"},
            {"CHECK_LOG_AT", "For more details, check the log file at "},
            {"PARSE_COMPLETE", "Parsing completed "},
            {"FILE_NOT_SIGNED"," file not signed"},
	        {"PREREQUISITE_NAME" , "Prerequisite Name"},
	        {"STATUS" , "Status"},
	        {"CORRECTIVE_ACTIONS" , "Corrective Action"},
	        {"NOT_EXECUTED" , "Not Executed"},
	        {"POST_CORRECTIVE_ACTIONS" , "PostCorrective Action"},
	        {"NOT_APPLICABLE" , "Not Applicable"},
	        {"PASS" , "Pass"},
	        {"FAIL" , "Fail"},
	        {"JAXBEXCEPTION_UNMARSHALLING" , "JAXB Exception in Unmarshalling the xml"},
	        {"RESULT_OF" , "Result of"},
	        {"RECOMMENDATION" , "Recommendation"},
	        {"CORRECTIVE_ACTION_STATUS" , "Corrective Action Status"},
	        {"POST_CORRECTIVE_ACTION_STATUS" , "Post Corrective Action Status"},
	        {"MANUAL" , "MANUAL"},
	        {"PREREQ_LIST", "prerequisite list"},
	        {"PREREQ_CHECK", "prerequisite-check "},
	        {"CORR_ACTION_RUN", "corrective-actions run"},
	        {"POST_CORR_ACTION_RUN", "post-corrective-actions run"},
	        {"SHOW_CORR_ACTION_LIST", "corrective-action list"},
	        {"SHOW_POST_CORR_ACTION_LIST", "post-corrective-action list"},
	        {"FOR_SCENARIO", "for scenario"},
	        {"EXCEPTION_CONNECT_DB" , "Unable to connect to the Database"},
	        {"RESULT_DIR_PASSED_IS_NULL" , "results location is null"},
	        {"EMPKEXCEPTION" , "Emprereqkit exception"},
	        {"NOSUCHMETHODEXCEPTION" , "No such method Exception"},
	        {"INSTANTIATIONEXCEPTION" , "Instantiation Exception"},
	        {"PREREQUISITE_XML_ROOT_DIR_NOT_FOUND" , "prerequisite xml root directory is not found or  is  empty"},
	        {"LAST_RUN_RESULTS_DIR" , "last run results not found"},
	        {"EXCEPTION_IN_SAVING_RESULTS_TO_DB" , "Exception in saving the results to DB"},
	        {"LAST_RUN_RESULTS_DIR_NOT_FOUND" , "last run results not found"},
	        {"PREREQ_COMPS_NOT_FOUND" , "prerequisite components not found"},
	        {"EXECUTION_TYPE_NOT_FOUND" , "execution type is not found"},
	        {"STOP_ON_FIRST_ERROR_PREREQ_FAILED" , "Prerequisite \"{0}\" failed, stopping on first error."},
	        {"XML_ERROR_PARAMETER_IN_USEPERSISTPARAM_NOT_IN_PERSISTPARAM", "XML Error: Parameter in UsePersistParam not found in PersistParam"},
	        {"CASEVAR_NOT_PROVIDED_FOR_CONDITION", "caseVar not provided for condition in action element"},
	        {"PARAM_SOURCE_TYPE_ONLY_SQLINLINE_SUPPORTED", "parameterSource type can be only SQL_INLINE"},
	        {"PREREQRESULT_LOCATION_DOES_NOT_EXISTS" , "Either PrereqResult Location does not exists or is not writable (default value of -prereqResultLoc is current directory)\n"},
	        {"LOG_LOCATION_DOES_NOT_EXISTS" , "Either Log Location does not exists or is not writable (default value of -logLoc is current directory)\n"},
	        {"COULD_NOT_CREATE_LOG_LOC", "Could not create the log location. Check the -logLoc value provided (default value is current directory)\n"},
            {"TEMP_RESPONSE_DIR_DOES_NOT_EXIST" , "Temporary Response File Location does not exists or is not writable\n"},
	        {"COULD_NOT_CREATE_RESULT_LOC", "Could not create the PrereqResult Location. Check the -prereqResultLoc value provided (default value is current directory)\n"},
	        {"UNABLE_TO_DELETE_EMPTY_PREREQRESULT_LOCATION" , "Unable to remove empty prerequisite result directory.\n"},
	        {"LAST_RUN_SCENARIO_DOES_NOT_MATCH" , "Current Actions should be compatible with last run scenario"},
	        {"UNABLE_TO_WRITE_PREREQ_DETAILS", "Not able to write prereq details in emprereqkit.out file"},
	        {"UNABLE_TO_WRITE_RESPONSE_FILE", "Not able to write EMPrereqKit Arguments in response file\n"},
	        {"EXCEPTION_INVALID_REPOSITORY_USER", "Invalid Repository user"},
	        {"ERROR_VALIDATE_REPOSITORY_USER", "Not able to validate the repository user"},
	        {"EXCEPTION_VALIDATE_XML", "Exception occurred while validating the xml document"},
	        {"INVALID_XML_DOCUMENT", "XML Document does not match the schema definition"},
	        {"MANDATORY_ARGUMENT_VALUE_MISSING", "Value for 1 or more mandatory argument missing in the method call"},
	        {"INVALID_DATA_VALUE", "Data value does not match the data type"},
		    {"XML_FILE_VERSION_NOT_SUPPORTED", "XML file version is not supported by the current version of EMPrereqkit"},
            {"EXCEPTION_LOAD_RESOURCE_BUNDLE", "Error encountered while loading the resource bundle"},
            {"COMPONENT_NAME_MISSING_IN_CONFIG_FILE", "componentName attribute should have a value in the config xml files"},
            {"OR_TEXT", " or "},
        	{"INVALID_OPREATION_NAME", "Invalid action name detected in the command"},
        	{"MULTIPLE_OPREATIONS_NOT_SUPPORTED", "Multiple actions in the single command are not supported"},
        	{"MANDATORY_PARAMETER_MISSING", "\nSome mandatory parameters are missing"},
        	{"MANDATORY_PARAMETER_MISSING_TEMPLATE", "\nSome mandatory parameters are missing, expecting {0}"},
        	{"EXCEPTION_DATABASE_CONNECT", "Unable to connect to the database instance; reason could be either of the following:\n"+
        	                               "    Invalid database username/password/role.\n"+
        	                               "    The connection request could not be completed because the listener is not running.\n"+
                                           "    Verify the connect string and database instance state and status.\n"},
        	{"DB_ROLE_NOT_FOUND", "dbRole is missing"},
        	{"EXCEPTION_INVALID_REPOS_USER_MSG", "Invalid Repository user: {0}\n"},
        	{"REPOS_USER_NOT_FOUND", "reposUser is missing"},
        	{"MULTIPLE_OPREATIONS_NOT_SUPPORTED_TEMPLATE", "Multiple actions in the single command are not supported, you have provided the actions: {0} "},
            {"INVALID_EMPRE_OPERATION_NAME", "\nInvalid emprereqkit operation name specified. Refer emprereqkit -help option for the list of supported operation usage.\n"},
            {"MISSING_EMPRE_OPERATION_NAME", "\nMissing emprereqkit operation name. Refer emprereqkit -help option for the list of supported operation usage.\n"},
            {"INVALID_EMPRE_OPTIONS", "\nInvalid option found: {0}. Refer emprereqkit -help for the list of supported options usage.\n"},
            {"EXCEPTION_IN_GETTING_VARIABLES","Exception in reading  siteResourceLocs file variables" },
            {"PARAMS_MISSING_IN_QUERY","Parameters were not substituted in the sql query" },
            {"ERROR_GETTING_CURRENT_DB_VERSION", "Unable to retrieve the version of current database. Check if the current user has privilege to access v$instance." },
            {"ERROR_ALTERING_CURRENT_DB_CONTAINER", "Unable to alter the current database container to container database. Check the privileges of current user."},
            {"ERROR_GETTING_CURRENT_PDB_NAME", "Unable to retrieve the name of current container database/pluggable database"},
            {"ERROR_CHECKING_IF_LOGGED_INTO_PDB", "Unable to check whether logged into a pluggable database"},
            {"LOGGED_INTO_CDB_ERROR", "The database details which you have provided is of container database. This action cannot be performed on container database. Make sure you provide the service name for the pluggable database."},
            {"ERROR_GETTING_CURRENT_ISPDB_MODIFIABLE_PROPERTY", "Unable to retrieve the value of ISPDB_MODIFIABLE property for query"},
            {"WRONG_VALUE_IN_CHANGEDBCONFIGURATION_ATTRIBUTE", "Incorrect value provided in changeDBConfiguration attribute of correctiveAction in xml"},
            {"INVALID_UPGRADE_VERSION", "Upgrade version provided is invalid, please provide a valid upgrade version, example: -upgradeVersion 12.1.0.3.0"},

            {"INVALID_EMPREREQKIT_MODE_NGOUI", "\nNot able to identify installerMode of EMPrereqKit Execution.\n"},
            {"EMPREREQKIT_HELP", "\n"+
                    "Usage: emprereqkit <actions-options>\n"+
                    "\n"+
                    "  emprereqkit \n"+
                    "    -executionType <execution_type>\n"+
                    "    -connectString <connection_string>\n"+
                    "    -dbUser <database_user>\n"+
                    "    -dbPassword <database_password>\n"+
                    "    -dbRole <database_role>\n"+
                    "    <actions>\n"+
                    "    [-reposUser <repository_user>]\n"+
                    "    [-ssl_keyStore <ssl keystore location>]\n" +
                    "    [-ssl_trustStore <the truststore file to validate client certificates>]\n" +
                    "    [-ssl_keyStoreType <the keystore type>]\n" +
                    "    [-ssl_trustStoreType <the truststore type>]\n" +
                    "    [-ssl_keyStorePassword <the passphrase to access keystore>]\n" +
                    "    [-ssl_trustStorePassword <the truststore to access truststore files>]\n" +
                    "    [-prerequisiteXMLRootDir <xml_root_directory_for_platform_prerequisites>]\n"+
                    "    [-prerequisiteResourceLocs \"<xml_resource_location_for_platform/plug-in_prerequisites>\"]\n"+
                    "    [-prereqResultLoc \"<result_xml_location>\"]\n"+
                    "    [-logLoc <location_for_log_files_of_EMPrereqKit_tool>]\n"+
                    "    [-logInDB <flag>=<flag_to_store_result_XMLs_in_database>]\n"+
                    "    [-responseFile <path_of_response_file>]\n"+
                    "    [-contextName <context_name>]\n"+
                    "    [-componentVariables <format>=<value_of_component's_variable_eg compo1:var1:value1>]\n"+
                    "    [-configurationType <configuration/deployment_type_eg_MINI/SMALL/MEDIUM/LARGE>]\n" +
                    "    [-upgradeVersion <EM_version_to_which_upgrade_is_being_done_eg_12.1.0.3>]\n"+
                    "\n"+
                    "where\n"+
                    "  Actions: One of the below actions must be provided\n"+
                    "    -showPrereqs\n"+
                    "          To view the list of EM repository-related prerequisites to be run \n"+
                    "          for a given scenario/executionType.\n"+
                    "    -runPrerequisites\n"+
                    "          To run the list of EM repository-related prerequisites for a given \n"+
                    "          scenario/executionType.\n"+
                    "    -showCorrectiveActions\n"+
                    "          To view the list of CorrectiveActions of EM repository-related prerequisites.\n"+
                    "    -runCorrectiveActions\n"+
                    "          To run CorrectiveActions of EM repository-related prerequisites.\n"+
                    "    -showPostCorrectiveActions\n"+
                    "          To view the list of PostCorrectiveActions of EM repository-related prerequisites.\n"+
                    "    -runPostCorrectiveActions\n"+
                    "          To run PostCorrectiveActions of EM repository-related prerequisites.\n"+
                    "    -runOnlyFor <<{compo1|<version1>, compo2|<version2>}]>>\n"+
                    "          This option is used to specify the list of components that will be picked up \n"+
                    "          for prerequisite execution instead of all the prerequisite XMLs under prerequisiteXMLRootDir.\n"+
                    "          For example, If there are two prerequisite XMLs with same component name, the <version*> \n"+
                    "          is used to pick up the correct one.  This is useful for executing prerequisites for plug-ins.\n"+
                    "    -stopExecOnFirstError\n"+
                    "          To stop emprereqkit tool on first prerequisite failure, should be run along \n"+
                    "          with -runPrerequisites option.\n"+
                    "    -list\n"+
                    "          This would query the pre-requisite results stored in the database and display the \n"+
                    "          results of the latest run.\n"+
                    "    -export\n"+
                    "          This would query the prerequisite results stored in the database and dump it to a file.\n"+
                    "          Specify the context in the -export flag to obtain the prerequisite results for that run.\n"+
                    "          For example, -export upgrade_2012-02-22-03-27-30.\n"+
                    "          To obtain all historical results, please specify -export all.\n"+
                    "          To obtain results of latest run, specify -export latest.\n"+
                    "    -purge\n"+
                    "          Delete the results from DB (say from time-stamp t1 to t2).\n"+
                    "\n"+
                    "  Options: Provide options based on the action to be executed\n"+
                    "    -executionType\n"+
                    "          Type of execution, it can be either upgrade/install/postrequisite/pluginInstall/pluginUpgrade/pluginDrop/pluginDeploy \n"+
                    "    -prerequisiteXMLRootDir\n"+
                    "          Absolute path to the \"requisites/list\" directory where the all prerequisite \n"+
                    "          XMLs are present. This is an optional parameter and if not provided, will be calculated internally.\n"+
                    "          The XML files may be in a subdirectory within the \"requisites/list\" directory, \n"+
                    "          but make sure the path you enter leads only up to the \"list\" directory.\n"+
                    "          For example,  $<OMS_HOME>/install/requisites/list\n"+
                    "    -prerequisiteResourceLocs\n"+
                    "          Absolute path to the directory where the plug-in .opar files or the \n"+
                    "          platform/plug-in binaries, which contains XML files for platform or plug-in \n"+
                    "          prerequisite checks, are present. This is an optional parameter. \n"+
                    "          For plug-in .opar files, use the format \"plugin_id=<<absolute_path_.opar_file>>\".\n"+
                    "          For plug-in home directory \"plugin_id=<<plugin_home>>\"\n"+
                    "          To specify the comma-separated list of prereq resource locations, You can pass a \n"+
                    "          file with this option.\n"+
                    "    -prereqResultLoc\n"+
                    "          Location to store all result XMLs. By default, it will be the current directory <$PWD>\n"+
                    "    -logLoc\n"+
                    "          Absolute path to a directory where the logs of the execution of the EM Prerequisite Kit can be stored.\n"+
                    "    -connectString\n"+
                    "          Database Connection String details.\n"+
                    "    -dbUser\n"+
                    "          Database user account with which a connection to the database \n"+
                    "          can be established. For example, SYS.\n"+
                    "    -dbPassword\n"+
                    "          Database user account password. If you do not provide here, you will be \n"+
                    "          prompted for the password.\n"+
                    "    -dbRole\n"+
                    "          Database role. For example, sysdba. Required only when -dbUser is SYS.\n"+
                    "    -reposUser\n"+
                    "          Repository user account with which the prerequisite checks can be run.\n"+
                    "          For example, SYSMAN. Required only when -dbUser is SYS and -executionType is \n"+
                    "          other than install.\n"+
                    "    -dbHost\n"+
                    "          Database host name.\n"+
                    "    -dbPort\n"+
                    "          Database port number.\n"+
                    "    -dbSid\n"+
                    "          Database unique System ID (SID).\n"+
                    "\n"+
                    "    Note: Instead of passing -connectString, you can pass the combination of -dbHost, -dbPort, and -dbSid arguments.\n"+
                    "\n"+
                    "    -logInDB <flag>\n"+
                    "          Flag to store result XMLs in database. It can have only two values (true/false).\n"+
                    "          By default, it is true. For example, -logInDB false\n"+
                    "    -responseFile\n"+
                    "          Absolute path of the response file.\n"+
                    "    -contextName\n"+
                    "          A name one can attach to this run. For example, patching to 10.3.0.2.\n"+
                    "    -componentVariables <format>\n"+
                    "          Option to pass value of a component's variable, where <format> looks like \n"+
                    "          {compo1:var1=value1,compo2:var2=value2} to pass the value value1 and value2 \n"+
                    "          to var1 of compo1 and var2 of compo2 respectively.\n"+
                    "    -configurationType\n"+
                    "          Configuration or deployment type. For example, MINI, SMALL, MEDIUM, LARGE\n"+
                    "          This is an optional parameter, and if not provided, will be calculated internally. For example, -configurationType MEDIUM\n"+
                    "    -upgrade_version\n"+
                    "          EM version to which upgrade is being done. For example, 12.1.0.3\n"+
                    "          If you have downloaded the EMPrerequisite resources for two future versions, \n" +
                    "          for example v1, v2 via Self-Update then with -upgrade_version, you can see or run the \n" +
                    "          prerequisite of the specified version.\n"+
                    "\n"},
            {"NO_CORRECTIVE_ACTIONS_SHOW","\nThere are no pending Corrective Actions for the given scenario.\n"},
            {"NO_POST_CORRECTIVE_ACTIONS_SHOW","\nThere are no pending Post Corrective Actions for the given scenario.\n"},
            {"NO_CORRECTIVE_ACTIONS","\nNo Corrective Actions required for the given scenario.\n"},
            {"NO_POST_CORRECTIVE_ACTIONS","\nNo Post Corrective Actions required for the given scenario.\n"},

            /** Start : Default Messages for individual prerequisite **/
            {"id_check_running_dbms_jobs","Check for running DBMS jobs" },
            {"ext_id_check_running_dbms_jobs","Check for running DBMS jobs" },
            {"reco_id_check_running_dbms_jobs","Stop all running DBMS jobs" },
            {"create_table_tosave_pre_upgrade_state","Stopping all DBMS jobs" },
            {"id_check_if_partition_installed","Check if the partitioning option is installed" },
            {"reco_id_check_if_partition_installed","Install the partitioning option on the repository database" },
            {"id_check_invalid_object","Check for invalid objects in the EM repository schema" },
            {"reco_id_check_invalid_object","Compile invalid objects in the EM repository schema" },
            {"id_check_if_multiple_OMS_running","Check if more than one OMS is running" },
            {"reco_id_check_if_multiple_OMS_running","Shut down the OMS" },
            {"id_check_db_version","Check the database version" },
            {"reco_id_check_db_version","Upgrade the database to the required version" },
            {"id_check_login_logoff_triggers","Check the existence of login/logoff triggers" },
            {"reco_id_check_login_logoff_triggers","Login/Logoff triggers should be absent for upgrade" },
            {"detailed_reco_id_check_login_logoff_triggers","Login/Logoff triggers should be disabled before starting upgrade." },
            {"id_check_sysmanprivilege_on_packages","Check DBMS_RANDOM privileges for SYSMAN" },
            {"reco_id_check_sysmanprivilege_on_packages","Grant execute on DBMS_RANDOM to SYSMAN" },
            {"grant_execute_privilege_to_sysman","Grant execute on DBMS_RANDOM to SYSMAN" },
            {"id_check_dbsnmpprivilege_on_packages","Check DBMS_RANDOM privileges for DBSNMP" },
            {"reco_id_check_dbsnmpprivilege_on_packages","Grant execute on DBMS_RANDOM to DBSNMP" },
            {"grant_execute_privilege_to_dbsnmp","Grant execute on DBMS_RANDOM to DBSNMP" },
            {"id_check_job_queue_processes","Check the job_queue_processes parameter setting" },
            {"reco_id_check_job_queue_processes","Set the job_queue_processes parameter to {0}" },
            {"detailed_reco_id_check_job_queue_processes","Login to the repository database as sysdba and execute the statement:\n"+" alter system set job_queue_processes = {0} sid = ''*''\n"+
                "After the upgrade completes, change the job_queue_processes parameter back to its non-zero value" },
            {"id_check_job_queue_processes_inst","Check the job_queue_processes parameter setting" },
            {"reco_id_check_job_queue_processes_inst","Set the job_queue_processes parameter to {0}" },
            {"detailed_reco_id_check_job_queue_processes_inst","Login to the repository database as sysdba and execute the statement:\n"+
                        " alter system set job_queue_processes = {0} sid=''*''" },
            {"id_check_undo_management","Check for automatic UNDO management" },
            {"reco_id_check_undo_management","Set UNDO management to automatic" },
            {"detailed_reco_id_check_undo_management","Login to the repository database as sysdba and execute the statement: \n"+
                        "alter system set undo_management = AUTO" },
            {"id_check_timed_statistics","Check timed statistics" },
            {"reco_id_check_timed_statistics","Set timed_statistics TRUE" },
            {"detailed_reco_id_check_timed_statistics","Login to DB as sysdba and execute the query: \n"+
                        "alter system set timed_statistics = TRUE" },
            {"id_check_workarea_size_policy","Check workarea_size_policy parameter"},
            {"reco_id_check_workarea_size_policy","Set workarea_size_policy AUTO"},
            {"detailed_reco_id_check_workarea_size_policy","Login to DB as sysdba and execute the query: \n"+
                        "alter system set workarea_size_policy = AUTO" },
            {"id_check_processes","Check the process parameter setting"},
            {"reco_id_check_processes","The process parameter should be set to {0}"},
            {"detailed_reco_id_check_processes","Login to the repository database as sysdba and execute the statement: \n"+
                        "alter system set processes = {0}" },
            {"id_em_basic_policies_check","Check for basic EM policies" },
            {"reco_id_em_basic_policies_check","The EM policies should not exist" },
            {"detailed_reco_id_em_basic_policies_check","Contact Oracle support" },
            {"id_check_sessions","Check sessions parameter" },
            {"reco_id_check_sessions","Sessions parameter should be 300" },
            {"detailed_reco_id_check_sessions","Login to DB as sysdba and execute the query: \n"+
                        "alter system set sessions = 300" },
            {"id_check_parallel_min_servers","Check parallel min servers parameter" },
            {"reco_id_check_parallel_min_servers","The parallel min servers parameter will be set to 0" },
            {"detailed_reco_id_check_parallel_min_servers","The parallel_min_servers value has been increased significantly in recent RDBMS versions.  "+
                "This consumes a lot of session resources that EM doesn't need or use.  The parallel_min_servers value will be returned to the prior "+
                "value of 0" },
            {"id_long_object_name_check","Check long object name in EM repository" },
            {"reco_id_long_object_name_check","Object-names in EM Repository need to be 30 chars long" },
            {"detailed_reco_id_long_object_name_check","Object-names in EM Repository must be 30 characters long. If not, contact Oracle Support." },
            {"id_check_ppc_pk_fk_disabled","Check if PPC schema PK and FK are disabled" },
            {"reco_id_check_ppc_pk_fk_disabled","EM_PPC_POLICY_A_INSTANCES_FK2, EM_PPC_POLICY_ACTIONS_FK2, EM_PPC_REG_ACTION_TGT_TYPE_FK1 should not be in disabled state" },
            {"detailed_reco_id_check_ppc_pk_fk_disabled","Ensure that the following Primary and Foreign keys are enabled before upgrade is done. EM_PPC_POLICY_A_INSTANCES_FK2, EM_PPC_POLICY_ACTIONS_FK2, EM_PPC_REG_ACTION_TGT_TYPE_FK1 should not be in disabled state" },
            {"id_check_table_space_check","Ensure that the undo tablespace has at least one datafile set to autoextensible" },
            {"reco_id_check_table_space_check","Ensure that the undo tablespace has at least one datafile set to autoextensible"},
            {"detailed_reco_id_check_table_space_check","Ensure that the undo_management instance parameter is set to AUTO, the undo_tablespace parameter is set and that "+
                        "the undo tablespace has at least one datafile in the DBA_DATA_FILES view with autoextensible equal to 'YES'.  \n"+
                        "If not, add a new datafile to the undo tablespace, identified by the instance parameter undo_tablespace, with the autoextend attribute set." },
            {"id_check_valid_policies_check","Check for a DBA policy on SYSMAN" },
            {"reco_id_check_valid_policies_check","Disable SYSMAN's DBA Policy" },
            {"detailed_reco_id_check_valid_policies_check","Contact Oracle support" },
            {"id_check_global_user_context_check","Check for EM user context" },
            {"reco_id_check_global_user_context_check","Remove EM_USER_CONTEXT" },
            {"detailed_reco_id_check_global_user_context_check","Remove EM_USER_CONTEXT" },
            {"id_check_audit_master_table_check","Check Audit Master table" },
            {"reco_id_check_audit_master_table_check","Set values for Audit Master" },
            {"detailed_reco_id_check_audit_master_table_check","Contact Oracle support to analyze the EM repository before attempting to perform the patch" },
            {"id_check_exempt_access_policy","Check the EXEMT ACCESS POLICY" },
            {"reco_id_check_exempt_access_policy","Revoke the EXEMT ACCESS POLICY for SYSMAN" },
            {"detailed_reco_id_check_exempt_access_policy","Login to the repository database as sysdba and execute revoke EXEMPT ACCESS POLICY from SYSMAN" },
            {"id_check_fine_grained_check","Check if the Fine-grained Access Control option us installed" },
            {"reco_id_check_fine_grained_check","Install the Fine-grained Access Control option" },
            {"detailed_reco_id_check_fine_grained_check","Install the Fine-grained Access Control option" },
            {"id_check_invalid_object_check_bug_9087845","Check for invalid objects in the SYSMAN schema" },
            {"reco_id_check_invalid_object_check_bug_9087845","Compile invalid objects in the SYSMAN schema" },
            {"detailed_reco_id_check_invalid_object_check_bug_9087845","Re-compile the objects using $ORACLE_HOME/sysman/admin/emdrep/sql/core/latest/admin/admin_recompile_invalid.sql" },
            {"id_check_active_jobs_check","Check DBA jobs running" },
            {"reco_id_check_active_jobs_check","Stop SYSMAN's DBA jobs" },
            {"detailed_reco_id_check_active_jobs_check","Login to Db and execute the SQL procedure\n emd_maintenance.remove_em_dbms_jobs to stop all running jobs.\n "+
                "Note that, this will not kill currently running jobs but allows them to execute till their completion. \n"+
                "There onwards, no new jobs can be started.\n"+
                "Execute the SQL statement \"commit\" to save the changes.\n"+
                ".Execute the query \"Select count(*) FROM dba_jobs_running run_job,gv$session sess WHERE sess.sid = run_job.sid AND sess.schemaname = 'SYSMAN' \" \n" +
                "until no rows are selected, which indicates all running jobs are completed." },
            {"id_check_primary_key_foreign_key_check","Ensure that PK, FK constraints are not disabled"},
            {"reco_id_check_primary_key_foreign_key_check","Enable PK, FK constraints in the SYSMAN schema" },
            {"detailed_reco_id_check_primary_key_foreign_key_check","Login to the repository database as SYSMAN and execute the query\n "+
                            "\"select constraint_name, table_name from DBA_CONSTRAINTS where owner = 'SYSMAN' "+
                            "and (constraint_type = 'P' or constraint_type = 'R') and status = 'DISABLED'\" to retrieve the list of disabled constraints\n"+
                            "Enable the constraint using the SQL statement \"alter table SYSMAN.<TABLE_NAME> modify constraint <CONSTRAINT_NAME> enable\" \n"+
                            "If the constraints cannot be enabled for any reason,contact Oracle Support" },
            {"id_check_queue_table_check","Ensure that all EM AQ queue tables are enabled for enqueue and dequeue" },
            {"reco_id_check_queue_table_check","Enable all EM AQ queue tables for both enqueue and dequeue" },
            {"detailed_reco_id_check_queue_table_check","Login to the repository database as SYSMAN and execute the query \n"+
                        "\"select name, queue_table from dba_queues where owner = 'SYSMAN' and upper(queue_type) not like 'EXCEPTION_QUEUE' "+
                        "and (upper(enqueue_enabled) NOT LIKE '%YES%' OR upper(dequeue_enabled) NOT LIKE '%YES%')\" to retrieve the list of disabled queues.\n"+
                        "Execute the SQL statement \"begin dbms_aqadm.start_queue('<disabled_queue_name>'); end;/\"\n"+
                        "If the queue cannot be started,contact Oracle Support" },
            {"id_check_trigger_check","Ensure that EM triggers are not disabled" },
            {"reco_id_check_trigger_check","Enable EM triggers" },
            {"detailed_reco_id_check_trigger_check","Contact Oracle Support if you cannot enable the trigger(s)" },
            {"id_check_if_these_are_valid","Check if required DBMS packages are valid" },
            {"reco_id_check_if_these_are_valid","Compile the required DBMS packages" },
            {"detailed_reco_id_check_if_these_are_valid","Login to the EM repository as SYS and compile all invalid DBMS packages.  If the packages don't "+
                        "compile successfully, contact Oracle Support" },
            {"id_check_if_dbms_packages_are_valid","Check if required DBMS packages are valid" },
            {"reco_id_check_if_dbms_packages_are_valid","Compile the required DBMS packages"},
            {"detailed_reco_id_check_if_dbms_packages_are_valid","Login to the EM repository as SYS and execute the query\n"+
                        " \"SELECT object_name, object_type FROM all_objects WHERE status = 'INVALID' AND object_name LIKE 'DBMS%' \" "+
                        "to retrieve the list of invalid DBMS packages \n"+
                        "Execute the SQL statement \"ALTER PACKAGE <PACKAGE_NAME> COMPILE\" if the package itself is invalid \n"+
                        "Execute the SQL statement \"ALTER PACKAGE <PACKAGE_NAME> COMPILE BODY\" "+
                        " If the packages don't compile successfully, contact Oracle Support" },
            {"table_space_check_2_id","Ensure that the SYSTEM tablespace has at least one datafile set to autoextensible"},
            {"reco_table_space_check_2_id","Add at least one datafile with the autoextend attribute to the SYSTEM tablespace" },
            {"detailed_reco_table_space_check_2_id","Login to the EM repository database as SYS.  Add a new datafile with the "+
                        "autoextend attribute to the SYSTEM tablespace so it has "+
            "at least one listed in the DBA_DATA_FILES view with autoextensible equal to 'YES'.  "+
            "Contact Oracle Support if there are any errors or you continue to get this pre-requisite message." },
            {"id_mgmt_table_space_check","Ensure that the EM tablespace has at least one datafile set to autoextensible" },
            {"reco_id_mgmt_table_space_check","Add at least one datafile with the autoextend attribute to the EM tablespace"},
            {"detailed_reco_id_mgmt_table_space_check","Login to the EM repository database as SYS.  Add a new datafile with the autoextend attribute "+
                        "to the EM tablespace so it has "+
            "at least one listed in the DBA_DATA_FILES view with autoextensible equal to 'YES'.  "+
            "Contact Oracle Support if there are any errors or you continue to get this pre-requisite message." },
            {"table_space_check_3_id","Check UNDO tablespace has minimum required size" },
            {"reco_table_space_check_3_id","Either AUTOEXTENSIBLE should be  ON or"+
                        " UNDO tablespace should be at least 200 MB" },
            {"detailed_reco_table_space_check_3_id","Either AUTOEXTENSIBLE should be  ON or"+
                        " UNDO tablespace should be at least 200 MB" },
            {"id_check_invalid_objects","Check for invalid objects in the EM repository" },
            {"reco_id_check_invalid_objects","Compile all invalid objects in the EM repository" },
            {"detailed_reco_id_check_invalid_objects","Login to the EM repository database as SYSMAN and compile all invalid "+
                        " objects in the repository.  If there are any that will not compile successfully, contact Oracle Support" },
            {"id_securefile_permitted_check","Check that the secure file instance parameter is set to 'PERMITTED'"},
            {"reco_id_securefile_permitted_check","The db_securefile instance parameter value must be set to 'PERMITTED'" },
            {"detailed_reco_id_securefile_permitted_check", "EM does not currently support secure file use.  "+
                        "The db_securefile parameter value must be set to 'PERMITTED' for the EM repository database.  "+
            "Run the following command as SYS to set the db_securefile parameter to permitted: \n"+
            " alter system set db_securefile=PERMITTED sid='*'" },
            {"id_check_invalid_objects_ins","Check for invalid objects in the database selected for the EM Repository" },
            {"reco_id_check_invalid_objects_ins","Compile invalid objects in the database selected for the EM Repository" },
            {"id_check_nls_length_semantics","Check nls_length_semantics parameter" },
            {"reco_id_check_nls_length_semantics","Set nls_length_semantics = BYTE" },
            {"detailed_reco_id_check_nls_length_semantics","Set nls_length_semantics = BYTE" },
            {"partitioning_option_check_id","Ensure that the Oracle partitioning option is installed" },
            {"reco_partitioning_option_check_id","Install the partitioning option on the EM repository database" },
            {"detailed_reco_partitioning_option_check_id","Install the partitioning option on the EM repository database" },
            {"VALIDATION_ERROR", "Error in validation of signed xmls"},
            {"id_sec_remote_login_passwordfile","Check remote_login_passwordfile parameter" },
            {"reco_id_sec_remote_login_passwordfile","Contact Oracle Support" },
            {"detailed_reco_id_sec_remote_login_passwordfile","Contact Oracle Support" },
            {"id_sec_emkey_check","Check emkey is copied to the repository" },
            {"reco_id_sec_emkey_check","emkey should be present in the upgraded environment. Check detailed recommendation provided." },
            {"detailed_reco_id_sec_emkey_check","emkey is missing from the management repository, "
                                +"Ideally emkey should be copied to the repository prior to the upgrade."
                                +" Copy the emkey from the existing (pre-upgraded) OMS to the management repository, using the below command:- "+"\n"
                                +"\"$<pre-upgraded OMS_HOME>/bin/emctl config emkey -copy_to_repos -sysman_pwd <sysman_pwd>\" "+"\n"
                                +"The command will prompt for admin server password." },
            {"all_agents_secured_with_newca","Check if all Agents are secured with latest CA" },
            {"reco_all_agents_secured_with_newca","Some Agents are not yet re-secured to get certificate issued by new CA. "
                                                 +"The Agents to be secured can be found using \"emcli get_ca_info -details\".\n" },
            {"detailed_reco_all_agents_secured_with_newca","Some Agents are not yet re-secured to get certificate issued by new CA. "
                                                          +"The Agents to be secured can be found using \"emcli get_ca_info -details\".\n" },

            {"id_global_user_context_check","Check EM_USER_CONTEXT is present in the repository" },
            {"reco_id_global_user_context_check","Check the procedure SETEMUSERCONTEXT is valid."+
            "\n select status from all_objects where object_name='SETEMUSERCONTEXT' and owner='SYSMAN' must return "+
            "'VALID'; Then \n  alter session set current_schema=&EM_REPOS_USER; \n  create or replace context EM_USER_CONTEXT using SETEMUSERCONTEXT; "+
            "If the context cannot be created for any reason, contact Oracle Support." },
            {"detailed_reco_id_global_user_context_check","Check the procedure SETEMUSERCONTEXT is valid."+
            "\n select status from all_objects where object_name='SETEMUSERCONTEXT' and owner='SYSMAN' must return "+
            "'VALID'; Then \n  alter session set current_schema=&EM_REPOS_USER; \n  create or replace context EM_USER_CONTEXT using SETEMUSERCONTEXT; "+
            "If the context cannot be created for any reason, contact Oracle Support." },
            {"id_sec_audit_master_table_check","Check Abnormal condition in the Audit Master Table" },
            {"reco_id_sec_audit_master_table_check","Contact Oracle Support to analyze the EM repository before attempting to perform the patch/upgrade."},
            {"detailed_reco_id_sec_audit_master_table_check","Contact Oracle Support to analyze the EM repository before attempting to perform the patch/upgrade." },
            {"id_sec_exempt_access_policy_check","Check EXEMPT ACCESS POLICY is grants" },
            {"reco_id_sec_exempt_access_policy_check","Please revoke EXEMPT ACCESS POLICY from &EM_REPOS_USER and the roles."+
                "\n For example, revoke exempt access policy from SYSMAN" },
            {"detailed_reco_id_sec_exempt_access_policy_check","Please revoke EXEMPT ACCESS POLICY from &EM_REPOS_USER and the roles."+
                "\n For example, revoke exempt access policy from SYSMAN" },
            {"id_check_no_paf_execs","Check that no PAF executions are scheduled or running. "+
                               "Please go to the Procedure Library page and either stop scheduled or running instances "+
                               "or wait for them to complete execution."},
            {"reco_id_check_no_paf_execs","Abort or wait for PAF executions to complete"},
            {"detailed_reco_id_check_no_paf_execs","Abort or wait for PAF executions to complete"},
            {"em_deploy_prerequisite_resources","EM Deployment Prerequisite Resources"},
            {"emprereqkit_prerequisites_desc","EM Deployment Pre-requisite Checks are the metadata used for checking prerequisites for Install, Upgrade, Patching of EM Platform and Plugins."},
            {"release_meta_version","Release MetaVersion"},
            {"client","Client"},
            {"container_id","Prerequisites Resources for"},
            {"upgrade_certification_list","Upgrade Certification"},
            {"compatible_version","Compatible with"},
            {"revision_no","Revision"},

            {"id_check_preupg_patch_applied","Check for preupgrade console patch"},
            {"reco_id_check_preupg_patch_applied","Apply pre-upgrade console patch before upgrading"},
            {"detailed_reco_id_check_preupg_patch_applied","Apply pre-upgrade console patch before upgrading"},
            {"id_check_sysman_presence_in_upgrade","Check if SYSMAN schema is present for upgrade"},
            {"reco_id_check_sysman_presence_in_upgrade","SYSMAN schema should be present before upgrading"},
            {"id_check_sysman_absence_in_install","Check if SYSMAN schema is absent for new install"},
            {"reco_id_check_sysman_absence_in_install","SYSMAN schema should be absent before installing"},
            {"id_check_sysman_stb_absence_in_install","Check if SYSMAN_STB schema is absent for new install"},
            {"reco_id_check_sysman_stb_absence_in_install","SYSMAN_STB schema should be absent before installing"},
            {"id_check_sysman_account_unlocked","Check if SYSMAN account is locked"},
            {"reco_id_check_sysman_account_unlocked","SYSMAN account should be unlocked and unexpired"},
            {"detailed_reco_id_check_sysman_account_unlocked","SYSMAN account should be unlocked and unexpired"},
            {"id_check_mgmt_view_account_unlocked","Check if MGMT_VIEW account is locked"},
            {"reco_id_check_mgmt_view_account_unlocked","MGMT_VIEW account should be unlocked and unexpired"},
            {"detailed_reco_id_check_mgmt_view_account_unlocked","MGMT_VIEW account should be unlocked and unexpired"},
            {"id_check_oracle_ocm_account_unlocked","Check if ORACLE_OCM account is locked"},
            {"reco_id_check_oracle_ocm_account_unlocked","ORACLE_OCM account should be unlocked and unexpired"},
            {"detailed_reco_id_check_oracle_ocm_account_unlocked","ORACLE_OCM account should be unlocked and unexpired"},
            {"id_fine_grained_check","Check Fine-grained access control option"},
            {"reco_id_fine_grained_check","Contact Oracle Support"},
            {"detailed_reco_id_fine_grained_check","Contact Oracle Support"},
            {"id_mview_log_check","Check if Snapshot logs are created on EM tables"},
            {"reco_id_mview_log_check","Snapshot logs on EM tables should be deleted"},
            {"detailed_reco_id_mview_log_check","Snapshot logs on EM tables should be deleted"},
            {"id_aru_username_size_check","Check size of stored aru username." },
            {"reco_id_aru_username_size_check", "Aru usernames with size greater than 239 characters can not be upgraded."},
            {"detailed_id_aru_username_size_check","Because of stronger encryption algorithm aru username of size greater than 239 characters can not be stored in the repository table."},
            {"id_mos_username_size_check","Check size of stored mos username."},
            {"reco_id_mos_username_size_check","Mos usernames with size greater than 239 characters can not be upgraded."},
            {"detailed_id_mos_username_size_check","Because of stronger encryption algorithm My Oracle Support username of size greater than 239 characters can not be stored in the repository table."},

            {"id_check_sysman_opss_unlocked","Check if SYSMAN_OPSS account is locked"},
            {"reco_id_check_sysman_opss_unlocked","SYSMAN_OPSS account should be unlocked and unexpired"},
            {"detailed_reco_id_check_sysman_opss_unlocked","SYSMAN_OPSS account should be unlocked and unexpired"},
            {"id_check_repos_dv_enabled","Check if Oracle Database Vault is enabled in repository"},
            {"reco_id_check_repos_dv_enabled","EM repository is Oracle Database Value enabled, Upgrade should be run with an account having required permission"},
            {"detailed_reco_id_check_repos_dv_enabled","EM upgrade may involve operations that are blocked for SYSDBA user in Oracle Database Vault enabled database. "+
                    "For instance database user, role and profile creation as part of the upgrade requires an user with DV_ACCTMGR privilege in Oracle database Vault enabled database. "+
                    "Plan to disable the required Oracle Database Vault policies or grant the required privileges to SYSDBA user."},

            {"tmp_tblspc_autoext_id","Check if the temporary tablespace datafile is set to autoextend"},
            {"reco_tmp_tblspc_autoext_id","The datafile for the EM repository tablespace should be set to autoextend"},
            {"detailed_reco_tmp_tblspc_autoext_id","The EM repository temporary tablespace should be set to autoextend.  "+
                        "The EM upgrade process requires larger amounts of temporary space for index creation, etc.  "+
            "Normal runtime temporary space usage is not as large."},
            {"id_check_temp_ts_group_present","Check if temporary tablespace group TEMP exist"},
            {"reco_id_check_temp_ts_group_present","EM Deployment needs temporary tablespace TEMP; rename temporary TS group TEMP before EM deployment"},
            {"detailed_reco_id_check_temp_ts_group_present","EM Deployment needs temporary tablespace TEMP; rename temporary TS group TEMP before EM deployment. You can "+
            "manipulate temporary tablespace group after EM deployment."},
            {"id_check_sql_baseline_plan_cap","Check optimizer sql plan baseline capture."},
            {"reco_sql_baseline_plan_cap","The EM repository database instance parameter optimizer_capture_sql_plan_baselines must be set to FALSE (or default) for EM."},
            {"detailed_reco_sql_baseline_plan_cap","The EM repository database instance parameter optimizer_capture_sql_plan_baselines must be set to FALSE (or default) for EM.  "+
                    "SQL plan baseline capture should never be turned on for the EM repository.  "+
                    "EM depends heavily on updated CBO statistics.  SQL plan baseline capture could cause bad execution plans, based on stale CBO statistics, to be used for critical functionality."},

            {"NO_PREREQ_XMLS_FOUND","No XML files found in prerequisiteResourceLocs "},
            {"id_check_existence_of_synonym_name", "Check existence of synonym names." },
            {"reco_id_check_existence_of_synonym_name", "Required synonyms are missing."},
            {"detailed_reco_id_check_existence_of_synonym_name", "Synonyms named MGMT_TARGETS , MGMT_JOBS should be present."},
            {"id_check_job_queue_processes_param_ins", "Check the job_queue_processes instance parameter value." },
            {"reco_id_check_job_queue_processes_param_ins", "The job_queue_processes instance parameter should be at least {0}." },
            {"detailed_reco_id_check_job_queue_processes_param_ins", "The job_queue_processes instance parameter controls the number of DBMS_SCHEDULER jobs that can run simultaneously.  "+
                    "To prevent critical EM DBMS_SCHEDULER jobs from being left in queue to run, this parameter value should be at least {0} for EM.\n"+
                    "  Setting the job_queue_processes parameter to 0 will cause all DBMS_SCHEDULER jobs to cease running.  "+
                    "The 0 setting should only be used specifically when recommended by the EM install/upgrade process, or by Oracle support.  "+
            "EM will not function properly if its DBMS_SCHEDULER jobs aren't allowed to run on their predefined schedules."},
            {"id_check_job_queue_processes_param_upg", "Check the job_queue_processes instance parameter value." },
            {"reco_id_check_job_queue_processes_param_upg", "The job_queue_processes instance parameter should be zero." },
            {"detailed_reco_id_check_job_queue_processes_param_upg", "The job_queue_processes instance parameter should be zero." },
            {"message_no_prereqs_xmls_found","There are no prereqs to be run,check the xml location." },
            {"message_no_prereqs_xmls_found_upgrade","There are no prereqs in the EM repository for the given upgrade version: {0}" },
            {"message_no_prereqs_found_for_scenario","No prereqs found for the given -executionType: {0} for the specified database user: {1}" },
            {"id_check_compatible_param_ins", "Check the compatible instance parameter value." },
            {"reco_id_check_compatible_param_ins", "The compatible instance parameter must be set to the same version value as the "+
                    "database instance of the EM repository." },
            {"detailed_reco_id_check_compatible_param_ins","The compatible parameter controls some core functionality of the Oracle database server. "+
                    " Please see the Oracle Database Reference guide of your EM repository database version for more details." +
                    "\n"+"  All EM testing was done with the compatible instance parameter value set to the EM repository database instance version. "+
                    " Any other value setting for compatible may result in unexpected problems, poor performance or both." },
            {"id_check_compatible_param_upg", "Check the compatible instance parameter value." },
            {"reco_id_check_compatible_param_upg", "The compatible instance parameter should be set to the same version value as the "+
                    "database instance of the EM repository." },
            {"detailed_reco_id_check_compatible_param_upg","The compatible parameter controls some core functionality of the Oracle database server. "+
                    " Please see the Oracle Database Reference guide of your EM repository database version for more details." +
                    "\n"+"  All EM testing was done with the compatible instance parameter value set to the EM repository database instance version. "+
                    " Any other value setting for compatible may result in unexpected problems, poor performance or both." },
            {"id_check_db_blocksize_param", "Check the db_block_size instance parameter value." },
            {"reco_id_check_db_blocksize_param", "The db_block_size instance parameter needs to be set to {0}." },
            {"detailed_reco_id_check_db_blocksize_param", "It is critical that the db_block_size instance parameter be set correctly at "+
                    "EM repository database creation time.  EM was designed and tested with an 8k database block size.  "+
                    "A smaller block size will cause problems with indexes designed for the {0} block size.  "+
                    "The EM repository creation may even fail if the block size is too small.  A larger block size could cause "+
                    "the cost based optimizer to force full table scans when it shouldn't."+
            "\n"+"  Please see the Oracle Database Reference guide of your EM repository database version for more details." },
            {"id_check_optimizer_adaptive_features_param", "Check if parameter optimizer_adaptive_features is FALSE" },
            {"reco_id_check_optimizer_adaptive_features_param", "This parameter should be FALSE for improved SQL performance" },
            {"detailed_reco_id_check_optimizer_adaptive_features_param", "Run the command as sysdba.\n"+ " alter system set optimizer_adaptive_features=false scope=both sid='*';\n" +
                    " restart the db" },
            {"id_check_all_adaptive_features_params", "Check if all adaptive features parameters are unset" },
            {"reco_id_check_all_adaptive_features_params", "All adaptive features parameters should be unset for improved SQL performance" },
            {"detailed_reco_id_check_all_adaptive_features_params", "If you have set below parameters on 18.x, 19.x etc database, you need to reset them by running below commands as sysdba: \n"+
                    " alter system reset \"_optimizer_nlj_hj_adaptive_join\" scope=both sid='*'; alter system reset \"_optimizer_strans_adaptive_pruning\" scope=both sid='*';\n"+
                    " alter system reset \"_px_adaptive_dist_method\" scope=both sid='*';\n"+
                    " alter system reset \"_sql_plan_directive_mgmt_control\" scope=both sid='*';\n"+
                    " alter system reset \"_optimizer_dsdir_usage_control\" scope=both sid='*';\n"+
                    " alter system reset \"_optimizer_use_feedback\" scope=both sid='*';\n"+
                    " alter system reset \"_optimizer_gather_feedback\" scope=both sid='*';\n"+
                    " alter system reset \"_optimizer_performance_feedback\" scope=both sid='*';\n" },
            {"id_check_processes_param", "Check the processes instance parameter value" },
            {"reco_id_check_processes_param", "The processes instance parameter needs to be set to at least {0}." },
            {"detailed_reco_id_check_processes_param", "The recommended processes parameter value takes into account "+
                    "the EM repository RDBMS server, EM OMS and EM DBMS_SCHEDULER job database processes required for typical operations.  "+
                    "It also factors in a modest amount of UI repository database sessions."+
            "\n"+"  Since all these connections are pooled, you will see a relatively fixed number of database processes "+
            "automatically allocated to EM when the OMS first starts.  You may need to increase this value on a particularly large EM deployment."},
            {"id_check_memory_target_param", "Check the memory_target instance parameter value." },
            {"reco_id_check_memory_target_param", "Oracle recommends setting either memory_target (AMM) or sga_target (ASMM) to manage the EM repository instance memory." },
            {"detailed_reco_id_check_memory_target_param", "If you prefer to use memory_target over sga_target, you can ignore this warning." },
            {"id_check_pga_aggregate_target_param", "Check the pga_aggregate_target instance parameter value." },
            {"reco_id_check_pga_aggregate_target_param", "The pga_aggregate_target instance parameter should be set to at least {0} bytes." },
            {"detailed_reco_id_check_pga_aggregate_target_param", "The pga_aggregate_target instance parameter controls the amount of process memory "+
                    "each session can consume.  In moderate scale testing it has been found that some EM database sessions can consume over 800 megabytes of PGA.  "+
                    "The {0} bytes pga_aggregate_target recommendation provides some extra headroom."+
            "\n"+"  On a small, laptop based, deployment pga_aggregate_target can probably be set much lower safely.  "+
            "Large EM deployments may require or run more efficiently with the pga_aggregate_target instance parameter set higher than {0} bytes.  "+
            "More managed targets can mean bigger memory sort sizes for EM SQL queries."},
            {"id_check_workarea_size_policy_param", "Check the workarea_size_policy instance parameter value." },
            {"reco_id_check_workarea_size_policy_param", "The workarea_size_policy instance parameter should be allowed to default.  The default value is AUTO." },
            {"detailed_reco_id_check_workarea_size_policy_param", "The workarea_size_policy parameter controls the behavior of the recommended pga_aggregate_target parameter.  "+
                    "Using the default value of AUTO allows the pga_aggregate_target parameter to control PGA memory allocations, which is recommended.  "+
                    "Use of the non-default MANUAL value could lead to non-optimal PGA memory allocation for EM." },
            {"id_check_session_cached_cursors_param", "Check the session_cached_cursors instance parameter value." },
            {"reco_id_check_session_cached_cursors_param", "The session_cached_cursors instance parameter should be set to any value between {0} and {1}, inclusive, will be accepted." },
            {"detailed_reco_id_check_session_cached_cursors_param", "Setting the session_cached_cursors parameter takes some of the burden off of the RDBMS server by allowing database sessions to cache frequently used SQL statements.  "+
                    "In EM testing and production, it has been found that a value of 300 for this parameter is usually optimal.  "+
                    "Values lower than {0} may cause the RDBMS server to do more work parsing EM SQL, while values higher than {1} may waste session resources."},
            {"id_check_open_cursors_param", "Check the open_cursors instance parameter value." },
            {"reco_id_check_open_cursors_param", "The open_cursors instance parameter should be set between {0} and {1}, inclusive." },
            {"detailed_reco_id_check_open_cursors_param", "The open_cursors parameter controls the maximum number of open SQL cursors "+
                    "an EM repository database session can have at one time.  "+
                    "In testing and production, it has been observed that values between {0} and {1}, inclusive, are optimal.  "+
                    "An open_cursors value less than {0} could lead to max number of open cursor errors in EM.  "+
            "An open_cursors value higher than {1} will waste session resources and could mask potential EM cursor leak issues."},
            {"id_check_sga_target_param", "Check the sga_target instance parameter value." },
            {"reco_id_check_sga_target_param", "The sga_target instance parameter should be set to at least {0} bytes, and roughly twice the size of the pga_aggregate_target setting." },
            {"detailed_reco_id_check_sga_target_param", "The sga_target instance parameter controls the amount of host system shared memory that "+
                    "the EM repository database instance can use.  Among other things, the sga_target instance parameter includes the database buffer "+
                    "cache size and the shared pool size."+
                    "\n"+"  In EM testing under moderate load, 2 gigabytes was the typical setting for sga_target.  "+
                    "A small, laptop deployment could get by with less memory for sga_target.  A large EM site with many hundreds or thousands of "+
            "managed targets could benefit from, and may require, significantly more memory than {0} bytes for sga_target."},
            {"id_check_log_buffer_param", "Check the log_buffer instance parameter value." },
            {"reco_id_check_log_buffer_param", "The log_buffer instance parameter should be set to at least {0} bytes." },
            {"detailed_reco_id_check_log_buffer_param", "The log_buffer parameter controls the size of the in memory redo log buffer.  "+
                    "In testing it has been observed that assigning more than {0} bytes to the redo log buffer yields no benefit.  "+
            "The size, and less so the number, of the redo logs themselves has more impact on performance than the redo log buffer size."},
            {"id_check_shared_pool_size_param", "Check the shared_pool_size instance parameter value." },
            {"reco_id_check_shared_pool_size_param", "The shared_pool_size instance parameter should be set to at least {0} bytes or roughly one third of the sga_target size." },
            {"detailed_reco_id_check_shared_pool_size_param", "The shared_pool_size parameter controls the minimum size of the area within "+
                    "the sga_target that will store information about SQL cursors, PL/SQL cursors, and related information.  "+
                    "In testing it has been observed that assigning roughly one third of the sga_target to shared_pool_size keeps it sized appropriately for EM."+
                    "\n"+"  As with the other memory parameter settings, a laptop based EM deployment can most likely use a smaller value without problem.  "+
            "A larger EM deployment may need significantly more shared_pool_size."},
            {"id_check_db_cache_size_param", "Check the db_cache_size instance parameter value." },
            {"reco_id_check_db_cache_size_param", "The db_cache_size instance parameter should be allowed to default.  The default value is {0}." },
            {"detailed_reco_id_check_db_cache_size_param", "The db_cache_size parameter should not be set when using sga_target.  "+
                    "It should be allowed to default to {0}.  Setting the db_cache_size instance parameter may cause the database buffer cache "+
            "to be sized inappropriately for EM."},
            {"id_check_large_pool_size_param", "Check the large_pool_size instance parameter value." },
            {"reco_id_check_large_pool_size_param", "The large_pool_size instance parameter should be allowed to default.  The default value is {0}." },
            {"detailed_reco_id_check_large_pool_size_param", "The large_pool_size parameter should not be set when using sga_target.  "+
                    "It should be allowed to default to {0}.  Setting the large_pool_size instance parameter may cause the large pool "+
            "to be sized inappropriately for EM."},
            {"id_check_java_pool_size_param", "Check the java_pool_size instance parameter value."},
            {"reco_id_check_java_pool_size_param", "The java_pool_size instance parameter should be allowed to default.  The default value is {0}."},
            {"detailed_reco_id_check_java_pool_size_param", "The java_pool_size parameter should not be set when using sga_target.  "+
                    "It should be allowed to default to {0}.  Setting the java_pool_size instance parameter may cause the java pool "+
            "to be sized inappropriately for EM."},
            {"id_check_streams_pool_size_param", "Check the streams_pool_size instance parameter value."},
            {"reco_id_check_streams_pool_size_param", "The streams_pool_size instance parameter should be allowed to default.  The default value is {0}."},
            {"detailed_reco_id_check_streams_pool_size_param", "The streams_pool_size parameter should not be set when using sga_target.  "+
                    "It should be allowed to default to {0}.  Setting the streams_pool_size instance parameter may cause the streams pool "+
            "to be sized inappropriately for EM."},
            {"id_check_timed_statistics_param", "Check the timed_statistics instance parameter value." },
            {"reco_id_check_timed_statistics_param", "The timed_statistics instance parameter should be allowed to default or it should be set to {0}, which is the default value." },
            {"detailed_reco_id_check_timed_statistics_param", "The timed_statistics parameter controls the EM repository database "+
                    "ability to collect important timing data about its operations.  There are many important EM monitoring and management functions that "+
            "will not work for the EM repository if the timed_statistics instance parameter is set to FALSE."},
            {"id_check_statistics_level_param", "Check the statistics_level instance parameter value." },
            {"reco_id_check_statistics_level_param", "The statistics_level instance parameter should be allowed to default.  It should never be set to {0}." },
            {"detailed_reco_id_check_statistics_level_param", "The statistics_level parameter controls the amount of statistic data collected about "+
                    "the EM repository database instance.  Most of the built-in database manageability features require this to be set to at least TYPICAL, which is the default.  "+
            "It is extremely important that this instance parameter be allowed to default for EM."},
            {"id_check_redo_log_size", "Check the redo log size."},
            {"reco_id_check_redo_log_size", "The size of the EM database instance should be {0} bytes or greater.  Generally, there should be 3 or more redo logs available of this size."},
            {"detailed_reco_id_check_redo_log_size", "An EM deployment can produce significant amounts of redo at large scale.  "+
                    "At moderate scale, EM deployments have been observed to perform well with {0} bytes sized redo logs.  "+
                    "On a laptop based EM deployment, you can most likely use a much smaller redo log size.  Typically, 3 or more redo logs of the same size works well."},
            {"id_cntr_check", "Check the Connector Config Table" },
            {"reco_id_cntr_check", "The connector config table has bad data." },
            {"detailed_reco_id_cntr_check", "Delete the bad records from connector config table." },
            {"id_jobs_fk_mgmt_job_execution", "Check the foreign key references for MGMT_JOB_EXECUTION" },
            {"reco_id_jobs_fk_mgmt_job_execution", "All entries for execution_id in MGMT_JOB_EXECUTION must point to a "+
                    "valid entry in MGMT_JOB_EXEC_SUMMARY or be NULL." },
            {"detailed_reco_id_jobs_fk_mgmt_job_execution", "The foreign key dependency for MGMT_JOB_EXECUTION is critical "+
                    "for the functioning of the job system. It is important that any non-conforming rows be deleted from "+
            "MGMT_JOB_EXECUTION." },
            {"id_jobs_unique_job_type_info", "Check for job type uniqueness in MGMT_JOB_TYPE_INFO." },
            {"reco_id_jobs_unique_job_type_info", "There should not be any duplicate entries in MGMT_JOB_TYPE_INFO "+
                    "for the following set of columns: job_type, job_type_owner, major_version, minor_version1, minor_version2." },
            {"detailed_reco_id_jobs_unique_job_type_info", "The uniqueness in MGMT_JOB_TYPE_INFO for the columns job_type, job_type_owner, "+
                    "major_version, minor_version1, minor_version2 is critical to the upgrade process. Any duplicates based on this set of columns must be deleted." },
            {"id_jobs_job_type_upgrade_count", "Check the active job execution count before a job type upgrade." },
            {"reco_id_jobs_job_type_upgrade_count", "Active job executions will be upgraded when job types are upgraded. "+
                    " The presence of a huge number of active jobs, however, could increase the EM upgrade downtime significantly." },
            {"detailed_reco_id_jobs_job_type_upgrade_count", "Job types are upgraded when EM is upgraded and scheduled and "+
                    "suspended jobs are migrated to the new version of the job type.  "+
                    "Generally, the number of active jobs is quite manageable, but sometimes a spike occurs and the number of jobs grows.  "+
                    "A huge number of active jobs typically indicates a problem where jobs are regularly submitted, but not processed.  "+
                    "This could happen, for example, if agents are down, unreachable or otherwise unable to run jobs over a long period time.  "+
                    "These are typically system (internal) jobs since user jobs would be visible from the EM Console and would "+
                    "have been raised as a concern before the number gets out of hand.  "+
                    "It is safest to resolve these stuck jobs before an upgrade downtime.  "+
                    "Please work with Oracle Support to determine which jobs and/or targets can be cleaned up before starting the upgrade.  "+
                    "Without the cleanup, the downtime for upgrade could be significantly higher.  "+
                    "It may be best to have a repository backup both before and after the cleanup, to maximize rollback options."
            },
            {"id_extn_deployment_lock", "Check for plug-in deployment lock" },
            {"reco_id_extn_deployment_lock", "A plug-in deployment is in progress. Wait until the plug-in deployment completes and retry." },
            {"detailed_reco_id_extn_deployment_lock",
                    "EM Upgrade cannot be performed while a plug-in deployment is in progress. "+
                    "Wait until the plug-in deployment completes and retry. "+
                    "Use command 'emcli get_plugin_deployment_status' to see the status of last deployment activity."
            },
            {"id_check_existence_of_public_synonym","Check the existence of public synonyms" },
            {"reco_id_check_existence_of_public_synonym","Remove the public synonyms" },
            {"detailed_reco_id_check_existence_of_public_synonym", "Please cleanup the previous EM repository properly before EM installation."},
            {"id_check_absence_of_tablespaces","Check the absence of mgmt tablespaces" },
            {"reco_id_check_absence_of_tablespaces","Remove the mgmt tablespaces" },
            {"detailed_reco_id_check_absence_of_tablespaces", "Previous EM's Table spaces are found; You can drop these table spaces or new EM would re-use it."},
            {"id_check_absence_of_em_schema","Check the absence of EM schemas" },
            {"reco_id_check_absence_of_em_schema","Remove the EM schemas" },
            {"detailed_reco_id_check_absence_of_em_schema", "These EM schemas : 'SYSMAN', 'SYSMAN_MDS', 'MGMT_VIEW', 'SYSMAN_BIP',"+
                    "'SYSMAN_APM','BIP', 'SYSMAN_OPSS', 'SYSMAN_RO' : should not be present."},
            {"id_check_absence_of_em_schema","Check the absence of EM schemas" },
            {"reco_id_check_absence_of_em_schema","Remove the EM schemas" },
            {"detailed_reco_id_check_absence_of_em_schema", "These EM schemas : 'SYSMAN_MDS', 'MGMT_VIEW', 'SYSMAN_BIP',"+
                    "'SYSMAN_APM','BIP', 'SYSMAN_OPSS', 'SYSMAN_RO' : should not be present."},
            {"id_check_rcu_metadata","Check the RCU metadata" },
            {"reco_id_check_rcu_metadata","Remove the schema_version_registry table entries" },
            {"detailed_reco_id_check_rcu_metadata", "Please cleanup the previous EM repository properly before EM installation."},
            {"id_check_db_is_enterprise_edition", "Check the db edition"},
            {"reco_id_check_db_is_enterprise_edition", "DB should be enterprise edition" },
            {"detailed_reco_id_check_db_is_enterprise_edition", "Use Oracle Enterprise Database to install EM." },
            {"id_check_global_names_true", "Check the global_name when global_names enabled"},
            {"reco_id_check_global_names_true", "Global names of old and new db cannot be same" },
            {"detailed_reco_id_check_global_names_true", "Change global_names in old repository to a temporary name as this repository/EM would cease to exist after upgrade; "+
                    "or change GLOBAL_NAME of new repository. Please consult a dba manual to rename this parameter." },
            {"id_check_global_names_false", "Check the global_name when global_names disabled"},
            {"reco_id_check_global_names_false", "Global names of old and new db should not be same" },
            {"detailed_reco_id_check_global_names_false", "Global-name restriction should not be enabled on old repository till last agent has been migrated" },
            {"id_check_changemgr_execution_db_column","Check execution_db column for constraint violations." },
            {"reco_id_check_changemgr_execution_db_column", "Contact Oracle Support" },
            {"detailed_reco_id_check_changemgr_execution_db_column", "Contact Oracle Support" },
            {"id_check_create_paf_instance","Check any outstanding Database Service Instance Creation requests" },
            {"reco_id_check_create_paf_instance", "Suspend Database Service Instance Creation requests" },
            {"detailed_id_check_create_paf_instance",
                    "Before upgrade, scheduled or running requests that create Database Service "+
                    "Instances needs to be stopped or suspended. The system will reschedule the requests "+
                    "once the upgrade has completed" },
            { "id_check_delete_paf_instance","Check any outstanding Database Service Instance Cleanup Execution" },
            { "reco_id_check_delete_paf_instance","Suspend Database Service Instance Cleanup Execution" },
            { "detailed_id_check_delete_paf_instance",
                    "Before upgrade, scheduled or running Deployment Procedure Execution for cleaning up "+
                    "Database Service Instances needs to be stopped or suspended. The system will "+
                    "reschedule the executions once the upgrade has completed" },
            { "id_check_wls_dom_grp", "Check if Group and Oracle WebLogic Domain Group have same name." },
            { "reco_id_check_wls_dom_grp",
                    "Ensure that Group names and Oracle WebLogic Domain Group names do not overlap." },
            { "detailed_reco_id_check_wls_dom_grp",
                    "There are targets of types Group and Oracle WebLogic Domain Group having the same name. "+
                    "It will not be possible to upgrade these Oracle WebLogic Domain Group targets to Group targets. \n" +
                    "Please ensure that the names of the targets of these 2 types are mutually unique, possibly by" +
                    " renaming the targets as necessary. \n" +
                    "You can use emcli rename_target to rename the overlapping groups. \n\n" +
                    "The following query may be used to retrieve such target's names: \n\n" +
                    "SELECT TARGET_NAME \n" +
                    "FROM MGMT_TARGETS \n" +
                    "WHERE TARGET_TYPE='composite' \n" +
                    "INTERSECT \n" +
                    "SELECT TARGET_NAME \n" +
                    "FROM MGMT_TARGETS \n" +
                    "WHERE TARGET_TYPE='weblogic_domain_group' \n" },
            { "id_check_dba_scheduler_attribute", "Check if SCHEDULER_DISABLED attribute is FALSE." },
            { "reco_id_check_dba_scheduler_attribute",
                    "Make sure SCHEDULER_DISABLED attribute is FALSE." },
            { "detailed_reco_id_check_dba_scheduler_attribute",
                    "Ensure that the SCHEDULER_DISABLED attribute is FALSE. \n"+
                    "Use following query to know the value of SCHEDULER_DISABLED: \n\n" +
                    "SELECT VALUE \n" +
                    "FROM DBA_SCHEDULER_GLOBAL_ATTRIBUTE \n" +
                    "WHERE ATTRIBUTE_NAME='SCHEDULER_DISABLED' \n" },

            { "id_check_dba_users_editions_enabled",
                    "Check if Editions is enabled for any EM schema in the repository database." },
            { "reco_id_check_dba_users_editions_enabled",
                    "Make sure Editions is not enabled for any EM schema in the repository database." },
            { "detailed_reco_id_check_dba_users_editions_enabled",
                    "Editions must not be enabled for any EM schema in the repository database. \n" +
                    "Use the following query to know which EM schema has Editions enabled: \n\n" +
                    "SELECT USERNAME, EDITIONS_ENABLED \n" +
                    "FROM DBA_USERS WHERE USERNAME IN \n" +
                    "('SYSMAN', 'SYSMAN_MDS', 'MGMT_VIEW', 'SYSMAN_RO', 'SYSMAN_OPSS', " +
                    "'SYSMAN_APM') and EDITIONS_ENABLED='Y' \n\n" +
                    "Enabling editions is retroactive and irreversible. Enabling editions for a user is done using the ALTER USER command.\n" +
                    "A non-editioned object may not depend on an editioned object. \n"+
                    "e.g., two users, first user has editions enabled and the seconds user that has not enabled editions, \n"+
                    "then second user cannot create a synonym to the objects owned by first user(one with editions enabled). \n"
                    },

            { "id_last_status_check", "Check if previous upgrade/plug-in deployment operation is successful." },
            { "reco_id_check_last_action_status",
                    "Previous upgrade/plug-in deployment operation was not successful." +
                    " Contact Oracle support to analyze the EM repository before attempting to perform the upgrade." },
            { "detailed_reco_id_check_last_action_status",
                    "Previous upgrade/plug-in deployment was not successful. Contact Oracle support to analyze the EM "+
                    "repository before attempting to perform the upgrade." },
            { "id_util_load_stylesheets", "Check if XSL stylesheets loaded into the EM repository prior to upgrade." },
            { "reco_id_util_load_stylesheets",
                    "Make sure XSL stylesheets loaded into the EM repository prior to upgrade." },
            { "detailed_reco_id_util_load_stylesheets",
                    "Ensure that XSL stylesheets loaded into the EM repository prior to EBRification upgrade. \n"+
                    "Use following PL/SQL block to verify whether XSL stylesheets loaded or not: \n\n" +
                    "BEGIN \n"+
                    "  IF dbms_metadata_util.are_stylesheets_loaded THEN \n"+
                    "    dbms_output.put_line('XSL Stylesheets already loaded'); \n"+
                    "  ELSE \n"+
                    "    dbms_output.put_line('XSL Stylesheets not loaded'); \n"+
                    "  END IF;\n" +
                    "END;\n" +
                    "/\n\n" +
                    "Execute sys.dbms_metadata_util.load_stylesheets as sysdba "+
                    "privilege to load XSL stylesheets if not loaded.\n"
                    },
            {"em_dbms_job_class_priv_check_extn_id","Check if job classed used by EM DBMS jobs has access to SYSMAN."},
            {"em_dbms_job_class_priv_check_reco","Grant Execute priv on job class to SYSMAM."},
            {"em_dbms_job_class_priv_check","Check job class access to SYSMAN for EM DBMS jobs."},

	        {"id_em_metric_items_index_check", "Check time to create EM_METRIC_ITEMS_E index."},
            {"reco_em_metric_items_index_check", "See MOS Note (Doc ID 2723277.1) for details"},
            {"detailed_reco_em_metric_items_index_check",
                "The creation of a new index on EM_METRIC_ITEMS_E will increase downtime during the upgrade. \n "+
                "To create the index outside of upgrade downtime, follow the instructions on " +
                " MOS Note titled: " +
                " EM 13C : Metric Items Index Creation To Enable Purge (Doc ID 2723277.1) \n"},

	        {"id_check_role_names_in_SYSMAN_OPSS_SCHEMAS","Check Role Names are valid in EM Repository"},
            {"reco_check_role_names_in_SYSMAN_OPSS_SCHEMAS", "Role Names in EM Repository should be valid, See MOS Note (Doc ID 2675871.1) for details"},
            {"detailed_reco_check_role_names_in_SYSMAN_OPSS_SCHEMAS", "Role Names in EM Repository should not have TAB char, "+
	            "should not start or end with SPACE char. See MOS Note (Doc ID 2675871.1) for details"},

            {"id_check_diagkit_version","Check if the Diagkit is present during upgrade"},
            {"reco_id_check_diagkit_version","Remove Diagkit objects and tables before upgrade"},
            {"detailed_reco_id_check_diagkit_version", "If EM_DIAG_CONFIG_EXT table contains records of a previous Diagkit installation " +
                "is likely that packages are INVALID at the time, in order to prevent errors during upgrade " +
                "recommendation is to remove the Diagkit entirely either with the deinstall command or by removing all objects " +
                "with format GC_DIAG%_EXT and EM_DIAG_%_EXT from DBA_OBJECTS"}, 
            {"check_synonym_exeprev_dbms_sql","Check execute privilege exists for public user for synonym DBMS_SQL"},
            {"reco_check_synonym_exeprev_dbms_sql","Grant execute privilege for public user for synonym DBMS_SQL"},
            {"detailed_reco_check_synonym_exeprev_dbms_sql","Grant execute privilege for public user for synonym DBMS_SQL"},
            {"check_synonym_exeprev_dbms_lob","Check execute privilege exists for public user for synonym DBMS_LOB"},
            {"reco_check_synonym_exeprev_dbms_lob","Grant execute privilege for public user for synonym DBMS_LOB"},
            {"detailed_reco_check_synonym_exeprev_dbms_lob","Grant execute privilege for public user for synonym DBMS_LOB"},
            /**for ADB**/ 
            {"id_check_adb_cpu_count","Check the ADB cpu count."},
            {"reco_id_check_adb_cpu_count","Provide an ADB with right cpu size for the selected configuration, read oracle documentation for more details."},
            {"detailed_reco_id_check_adb_cpu_count","Provide an ADB with right cpu size for the selected configuration, read oracle documentation for more details."},
    };
        /**
         * ListResourceBundle calls this the first time any key is looked up on a bundle instance,
         * and it caches the resulting map for later lookups. If a caller asks for a key that is
         * not in the table, and no parent bundle has it, ResourceBundle.getString throws
         * MissingResourceException. Placeholder texts such as reco_id_check_job_queue_processes
         * ("Set the job_queue_processes parameter to {0}") come back unformatted. If one is passed
         * to java.text.MessageFormat with argument 0, the result reads "Set the
         * job_queue_processes parameter to 0". In the same kind of formatting, a doubled quote
         * like sid=''*'' prints as sid='*'.
         */
        @Override
        public Object[][] getContents() {
 // Returns the static array itself, not a copy, so every instance of this bundle shares one table.
 // A change to an element of the array would be seen by any lookup map built after that change.
 return contents;}
}
