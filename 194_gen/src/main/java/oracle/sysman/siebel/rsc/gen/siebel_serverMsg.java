/*
 * Supplies the English display strings for a Siebel server monitoring target: names for metric
 * groups and columns, credential and configuration property labels, log file monitoring labels,
 * and alert texts that carry numbered placeholders. The class is a ListResourceBundle, so
 * java.util.ResourceBundle finds it by its fully qualified class name, creates it through the
 * public no-argument constructor and calls getContents to build its key-to-string lookup. All
 * strings live in one static two-column table shared by every instance; no other state exists.
 * Callers fetch a string by its exact, case-sensitive key, and texts with placeholders need their
 * values supplied when they are formatted.
 */
package oracle.sysman.siebel.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle treats this class as the base bundle for its name. A bundle for a
 * particular locale would be a class with the same name plus a locale suffix in the same package,
 * and any key that such a bundle lacks is looked up here through the parent chain. handleGetObject
 * and getKeys come from ListResourceBundle and answer only from the table that getContents
 * returns, so a key absent from that table makes getString throw MissingResourceException. Keys
 * are case-sensitive, so "SIEBEL_SERVER" and "siebel_server_name" are separate entries even though
 * both map to "Siebel Server".
 */
public class siebel_serverMsg extends ListResourceBundle
{
   /**
    * ResourceBundle.getBundle instantiates bundle classes reflectively, so this constructor must
    * stay public and take no arguments. It does no work itself. The lookup table is not read here;
    * ListResourceBundle loads it lazily, on the first key lookup or key enumeration.
    */
   public siebel_serverMsg()
   {
   }

   /**
    * ListResourceBundle calls this once, when it first needs its lookup table. It copies every
    * key-value row into its own hash map, so rows added or removed later in the source take effect
    * only through this array. Each row must hold exactly a String key followed by its value. A row
    * with a null key or a null value makes that first load throw NullPointerException, and the
    * failure then surfaces from whichever lookup triggered the load.
    */
   public Object[][] getContents() 
   {
      // Returns the static field itself rather than a copy, so every instance of this bundle reads
      // the same rows.
      return contents;
   }

   /**
    * The rows fall into several groups: default agent messages, metric group and column names,
    * credential and configuration property labels, "_cond" alert texts each paired with a "_clear"
    * text, log file monitoring labels and summary metric labels. The value strings use
    * java.text.MessageFormat-style numbered placeholders. In most "_cond" and "_clear" texts, {0}
    * is the observed value, {1} the warning threshold and {2} the critical threshold. For example,
    * "siebel_server_AvgRespTime_cond" formatted with "850", "500" and "1000" gives "Average
    * response time is 850, crossed warning (500) or critical (1000) threshold." The two log file
    * match-count texts take four arguments, {0} to {3}, and no value here contains a single quote,
    * which MessageFormat would treat as a quoting character.
    */
   static final Object[][] contents =
   {
      {"EMAGENT_DEFAULT_MESSAGE",                  "The value of {0} is {1}" },
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",         "The value of {0} for {1} is {2}" },
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",     "Alert for {0} is cleared" },
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",  "Alert for {0} for {1} is cleared" },
      {"siebel_server_name",                       "Siebel Server" },  
      {"siebel_server_response",                   "Response" },    
      {"siebel_server_status",                     "Status" },
      {"siebel_server_db_usg",                     "Database Operations" },
      {"siebel_server_db_overview_NumDBConnRtrs",  "Number of Retries due to DB Connection Loss" },
      {"siebel_server_db_overview_AvgSQLExecTime", "Average time for SQL execute operations (in seconds)" },
      {"siebel_server_db_overview_AvgSQLFetchTime", "Average time for SQL fetch operations (in seconds)" },
      {"siebel_server_db_overview_AvgSQLParseTime", "Average time for SQL parse operations (in seconds)" },
      {"siebel_server_res_usg",                    "Resource Consumption" },
      {"siebel_server_tasks",                      "Siebel Tasks" },
      {"siebel_server_cpu_usage",                  "CPU usage" },
      {"siebel_server_max_cpu_usage",              "Maximum Siebel server process CPU usage" },
      {"siebel_server_memory_usage",               "Memory usage" },
      {"siebel_server_max_memory_usage",           "Maximum Siebel server process memory usage" },
      {"siebel_server_gen",                        "General" },
      {"siebel_server_overview_pid",               "Process ID" },
      {"siebel_server_overview_starttime",         "Start Time" },
      {"siebel_server_overview_AvgConnTime",       "Average connect time for Object Manager sessions (in seconds)" },
      {"siebel_server_overview_avgresptime",       "Average Object Manager response time (in milliseconds)" },
      {"siebel_component_overview_reqsize",        "Average Size of Request Messages (in bytes)" },
      {"siebel_server_overview_avgrepsize",        "Average Size of Reply Messages (in bytes)" },
      {"siebel_server_overview_avgreqs",           "Average Number of Requests Per Object Manager Session" },
      {"siebel_server_overview_cpu",               "Total CPU time for component tasks (in seconds)" },
      {"siebel_server_overview_NumDLRbkRtrs",      "Number of Retries due to Deadlock Rollbacks" },
      {"siebel_server_overview_NumExhstRtrs",      "Number of Times All Retries are Exhausted" },
      {"siebel_server_overview_NumErrors",         "Total number of level 0 and 1 errors" },
      {"siebel_server_overview_crashes",           "Number Component Process Failures" },      
      {"siebel_server_overview_restarts",          "Number Component Process Restarts" },      
      {"siebel_server_overview_requests",          "Overall number of object manager requests" },
      {"siebel_server_overview_resptime",          "Overall request response time for object manager requests" },
      {"siebel_filesys",                           "Siebel File System" },   
      {"SSfile",                                   "File" },
      {"SSfilesystem",                             "File System" },
      {"areaTotal_ss",                             "Total Area (KB)" },
      {"areaUsed",                                 "Area Used (KB)" },
      {"areaUsedPercent",                          "Area Used (%)" },
      {"dumpAvail",                                "Free Area (KB)" },   
      {"siebel_server_config",                     "Siebel Server Configuration" },
      {"CREDS_HOST_HOSTCREDS",                     "Host Credentials" },
      {"CREDS_SIEBEL_SVRMGRCREDS",                 "Server Manager Credentials" },
      {"CREDS_SIEBEL_SSHCREDS",                    "Server SSH Credentials" },
      {"SIEBEL_SSHPUBKEY",                         "SSH Public Key" },
      {"SIEBEL_SSHPVTKEY",                         "SSH Private Key" },
      {"SIEBEL_USERNAME",								"UserName" },
      {"SIEBEL_PASSWORD",								"Siebel Password" },
      {"SIEBEL_USER", 								"Siebel Username" },
      {"SIEBEL_ENTERPRISE",							"Siebel Enterprise" },
      {"SIEBEL_SERVER",								"Siebel Server" },
      {"SIEBEL_BINDIR",								"Siebel Install Bin Directory" },
      {"SIEBEL_GATEWAY",								"Siebel Gateway Host" },
      {"INTERNAL_NAME",                            "Siebel Internal Name" },
      {"NAME",                                     "Siebel Server Name" },
      {"filesystem",	                             "filesystem:filesystem" },
      {"installdir",                               "filesystem:installdir" },
      {"logdir",                                   "filesystem:logdir" },
      {"ORACLE_HOME",                              "Oracle Home where target is installed" },
      {"OracleHome",                               "Oracle Home where Siebel has been installed" },
      {"SiebelVersionCat",                         "Siebel Server Version Category" },
      {"SIEBEL_VERSION",                           "Siebel Version" },
      {"EntUser",                                  "Siebel Enterprise Username" },
      {"EntPassword",                              "Siebel Enterprise Password" },
      {"HonourAutoMode",                           "Siebel Server Mode" },
      {"siebel_database_config",                   "Siebel Database Configuration" },
      {"siebel_db_sid",                            "Siebel Database SID" },
      {"siebel_db_hostDsnInfo",                    "Host DSN Information" },
      {"siebel_db_host",                           "Siebel Database Host Name" },
      {"siebel_db_odbcDsnInfo",                    "ODBC DSN Information" },
      {"siebel_server_response_failedConn_cond", "Failed to connect to Siebel server"},
      {"siebel_server_NumDBConnRtrs_cond", "Number of retries due to DB connection loss is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumDBConnRtrs_cond_clear", "Number of retries due to DB connection loss is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_AvgSQLExecTime_cond", "Average time for SQL execute operations is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgSQLExecTime_cond_clear", "Average time for SQL execute operations is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_AvgSQLFetchTime_cond", "Average time for SQL fetch operations is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgSQLFetchTime_cond_clear", "Average time for SQL fetch operations is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_AvgSQLParseTime_cond", "Average time for SQL parse operations is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgSQLParseTime_cond_clear", "Average time for SQL parse operations is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_getPID_failed_cond", "Failed to get the PID for this Siebel server." },
      {"siebel_server_AvgConnTime_cond", "Average connect time is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgConnTime_cond_clear", "Average connect  time is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_AvgRespTime_cond", "Average response time is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgRespTime_cond_clear", "Average response time is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_AvgReqSize_cond", "Average request messages size is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgReqSize_cond_clear", "Average request messages size is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_AvgRepSize_cond", "Average number of reply messages is {0}, crossed warning ({1}) or critical ({2}) threshold."},
      {"siebel_server_AvgRepSize_cond_clear", "Average number of reply messages is {0}, fallen below warning ({1}) and critical ({2}) thresholds."},
      {"siebel_server_AvgReqs_cond", "Average number of requests per object manager is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_AvgReqs_cond_clear", "Average number of requests per object manager is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_CPUTime_cond", "Overall CPU Time consumed is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_CPUTime_cond_clear", "CPU Time consumed is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_NumDLRbkRtrs_cond", "Total number of retries due to deadlock rollbacks is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumDLRbkRtrs_cond_clear", "Total number of retries due to deadlock rollbacks is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_NumExhstRtrs_cond", "Total number of times all retries are exhausted is {0}" + ", crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumExhstRtrs_cond_clear", "Total number of times all retries are exhausted is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_NumCompCrashes_cond", "Total number component process failures is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumCompCrashes_cond_clear", "Total number component process failures is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_NumErrors_cond", "Total number of level 0 and 1 error is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumErrors_cond_clear", "Total number of level 0 and 1 error is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_NumCompRestarts_cond", "Total number of component process is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumCompRestarts_cond_clear", "Total number of component process is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_NumRequests_cond", "Accumulated number of object manager requests is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_NumRequests_cond_clear", "Accumulated number of object manager requests is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_ResponseTime_cond", "Accumulated response time of all object manager requests is {0}ms, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_ResponseTime_cond_clear", "Accumulated response time of all object manager requests is {0}ms, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_areaUsed_cond", "Total area(KB) used is {0}%, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_areaUsed_cond_clear", "Total area(KB) used is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_areaUsedPercent_cond", "Percentage of area used is {0}%, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_areaUsedPercent_cond_clear", "Percentage of area used is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_areaAvail_cond", "Total available area(KB) is {0}%, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_areaAvail_cond_clear", "Total available area(KB) is {0}%, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_CPU_utilization_cond","Total CPU utilization by Siebel Server and related processes is {0}, crossed warning ({1}) or critical ({2}) threshold."},
      {"siebel_server_CPU_utilization_cond_clear","CPU utilization by Siebel Server and related processes is {0}, fallen below warning ({1}) and critical ({2}) thresholds."},
      {"siebel_server_MaxCPU_utilization_cond","Max CPU utilization is {0}, crossed warning ({1}) or critical ({2}) threshold."},
      {"siebel_server_MaxCPU_utilization_cond_clear","Max CPU utilization is {0}, fallen below warning ({1}) and critical ({2}) thresholds."},
      {"siebel_server_Memory_utilization_cond","Total Memory utilization by Siebel Server and related processes is {0}, crossed warning ({1}) or critical ({2}) threshold." },
      {"siebel_server_Memory_utilization_cond_clear","Total Memory utilization by Siebel Server and related processes is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_server_MaxMemory_utilization_cond","Maximum memory utilization is {0}, crossed warning ({1}) or critical ({2}) threshold."},
      {"siebel_server_MaxMemory_utilization_cond_clear","Maximum memory utilization is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
      {"siebel_log_file_match_count_cond", "{0}. {1} crossed warning ({2}) or critical ({3}) threshold." },
      {"siebel_log_file_match_count_cond_clear", "CLEARED - {0}. {1} crossed warning ({2}) or critical ({3}) threshold." },
      {"siebel_log_file_monitoring",             "Siebel Server Log File Monitoring" },
      {"siebel_log_file_monitoring_desc",        "Siebel Server Log File Monitoring" },
      {"siebel_log_file_name",                   "Log File Name" },
      {"siebel_log_file_match_pattern",          "Match Pattern" },
      {"siebel_log_file_ignore_pattern",         "Ignore Pattern" },
      {"siebel_time_stamp",                      "Time Stamp" },
      {"siebel_log_file_match_count",            "Log File Pattern Matched Line Count" },
      {"siebel_log_file_msg",                    "Log File Pattern Matched Content" },
      {"siebel_log_file_msg_desc",               "Log File Pattern Matched Content" },
      {"siebel_log_file_first_occur_time", "First Occurrence" },
      {"siebel_log_file_last_occur_time", "Last Occurrence" },
      {"siebel_server_gen_config",     "Siebel Server General Configuration" },
      {"SUMMARY_METRIC_NAME_NLSID",    "Summary Metric Name" },
      {"SUMMARY_METRIC_VALUE_NLSID",   "Summary Metric Value" },
      {"SUMMARY_METRICS_NLSID",        "Summary Metrics" },
      {"SUMMARY_METRIC_NAME_SHORT_NLSID",    "Summary Metric Name"},
      {"SUMMARY_METRIC_VALUE_SHORT_NLSID",   "Summary Metric Value"},
      {"SARM_LOGDIR", "SARM Log Directory" },
      {"LOG_ARCHIVE_DIR", "Log Archive Directory" },
      {"SARM_ENABLED", "SARM Enabled" },
      {"CREDS_NORMAL_USER",   "UserName"},
      {"CREDS_NORMAL_PASSWORD",  "Password"}
   };
}
