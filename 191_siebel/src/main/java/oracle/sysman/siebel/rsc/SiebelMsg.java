/*
 * Supplies the English text for the monitoring plug-in's pages, wizards, job progress messages,
 * report columns and errors as a Java resource bundle of key/value pairs. The class hands one
 * static two-column table to ListResourceBundle. On the first lookup, ListResourceBundle reads
 * that table through getContents and builds its own key map, then answers every later getString or
 * getObject call from that map. Because this class has no locale suffix, ResourceBundle.getBundle
 * uses it as the base bundle. Any locale-specific bundle found under the same base name is
 * searched first and falls back to this one for keys it lacks.
 */
package oracle.sysman.siebel.rsc;

import java.util.ListResourceBundle;

/**
 * The class has no state of its own beyond the static table, so every instance gives the same
 * text. It inherits all lookup, key enumeration and parent fallback from ListResourceBundle. A key
 * missing from the table and from every parent bundle makes getString throw
 * MissingResourceException instead of returning null. A new message therefore needs a row added to
 * the table before any page asks for its key.
 */
public class SiebelMsg extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, when
   * it first loads the bundle, and caches the resulting map. A change made to the array after that
   * first load is not seen by lookups on an already loaded bundle. Each row must hold exactly a
   * key and a value. ListResourceBundle casts the first element of each row to String and throws
   * NullPointerException if a key or value is null. If the same key appears in two rows, the row
   * read later replaces the earlier one in the map.
   */
  @Override
    public Object getContents()[][]
  {
    return contents;
  }

  static final Object[][] contents = {
    {
      "TEST_USERNAME", "Test User Name"
    },

    {
      "TEST_PASSWORD", "Test Password"
    },

    {
      "AGG_SVC_NAME", "Aggregate Service Name"
    },

    {
      "BEACONS", "Beacons"
    },

    {
      "WEBSERVERS", "Webserver Hosts"
    },

    {
      "DEPENDENT_TARGETS", "Extended Infrastructure Targets"
    },

    {
      "NO_DEPENDENT_TARGETS_DESC",
        "No Extended Infrastructure targets are currently added."
    },

    {
      "NON_SIEBEL_TARGETS_TIP",
        "For adding the Extended Infrastructure targets like LDAP Server, Webserver to Siebel Enterprise " +
        "refer Management Plug-Ins at http://www.oracle.com/technology/software/products/oem/index.html."
    },

    {
      "NON_SIEBEL_TARGETS_TIP1",
        "For adding Extended Infrastructure targets like LDAP Server, Webserver to Siebel Enterprise " +
        "at later point of time, refer Enterprise Manager configuration guide."
    },

    {
      "DEPENDENT_TARGETS_DESC",
        "Add all the Extended Infrastructure targets which are part of this Siebel Enterprise. " +
        "Enterprise Manager checks the status of Siebel and Extended Infrastructure targets when performing Root Cause Analysis."
    },

    {
      "NO_WEBSERVERS_SEL_DESC", "No Webserver hosts are currently selected."
    },

    {
      "WEBSERVERS_DESC",
        "Specify the hosts that run the webservers in which the Siebel Web Server Extension (SWSE) plugins are installed."
    },

    {
      "NO_BEACON_SEL_DESC", "No beacons are currently selected."
    },

    {
      "BEACONS_DESC",
        "This table lists the beacons already defined in Enterprise Manger. " +
        "Remove the beacons you do not want to use for monitoring this Siebel application services. " +
        "The beacons marked as Key Beacons are the ones used to determine service availability."
    },

    {
      "REMOVE", "Remove"
    },

    {
      "ADD", "Add"
    },

    {
      "CREATE", "Create"
    },

    {
      "KEY_BEACON", "Key Beacon"
    },

    {
      "GENERAL_TRN", "General"
    },
    {
      "ENT_TIT", "Add Siebel Enterprise"
    },

    {
      "ENT_ADD_TARGETS", "Add Siebel Enterprise Targets"
    },

    {
      "SVC_CREATE_TARGETS", "Create Siebel Service Targets"
    },

    {
      "ENT_TR_TIT", "Create Siebel Enterprise: Database Configuration"
    },

    {
      "SVC_TIT", "Create Siebel Application Services"
    },

    {
      "TP_TRN", "Third Party"
    },

    {
      "TP_DB_DESC",
        "To view Siebel Business Metrics in Enterprise Manger, please specify the parameters of the database that stores these metrics."
    },

    {
      "REVIEW_TRN", "Review"
    },

    {
      "CANCEL_QUE", "Do you want to cancel the Siebel Enterprise creation ?"
    },

    {
      "CANCEL_SERVICE_QUE", "Do you want to cancel the Siebel Application Services creation ?"
    },

    {
      "GEN_SVC_MSG",
        "Use this page to discover all the deployed Siebel applications and create corresponding Siebel application services in Enterprise Manager."
    },

    {
      "GEN_MSG",
        "To create a Siebel Enterprise, specify the parameters of the host on which the Siebel Gateway Server is running. " +
        "If the Siebel Gateway Server is associated with multiple Enterprises, specify the Siebel Enterprise name."
    },

    {
      "WEBSERVER_HOS_TIT", "Webserver Host"
    },

    {
      "GAT_HOS_TIT", "Gateway Server Host"
    },

    {
      "GAT_POR_TIT", "Gateway Server Port"
    },

    {
      "GAT_LOC_TIT", "Gateway Server Install Directory"
    },

    {
      "GAT_PORT_INVALID",
        "Invalid port. Value of port should be between 0 to 65536"
    },

    {
      "SIE_NAM_TIT", "Siebel Enterprise Name"
    },

    {
      "SIE_UNAM_TIT", "Siebel Enterprise User Name"
    },

    {
      "SIE_PAS_TIT", "Siebel Enterprise Password"
    },

    {
      "TP_MSG",
        "In order to deploy Third Party tools deployed in a Siebel Enterprise to Enterprise Manager, you must specify following details."
    },

    {
      "CHA_HOS_TIT", "Chat Server Host"
    },

    {
      "LDAP_USR_TIT", "LDAP User Name"
    },

    {
      "LDAP_PWD_TIT", "LDAP Password"
    },

    {
      "DB_TYPE", "Database Type"
    },

    {
      "DB_HOST", "Database Host"
    },

    {
      "DB_PORT", "Database Port"
    },
    {
      "DB_SID", "Database SID/Service Name"
    },

    {
      "DB_USR_TIT", "Database User Name"
    },

    {
      "DB_PWD_TIT", "Database Password"
    },

    {
      "EP_TIT", "Enterprise"
    },

    {
      "RVW_MSG", "Click Finish to add Siebel Enterprise to Enterprise Manager" +
        "This operation will also discover all the Component groups and Components " +
        "which are deployed as a part of this Siebel Enterprise and add them to Enterprise Manager."
    },

    {
      "AGT_HOS_TIT", "Agent Host"
    },

    {
      "VER_TIT", "Version"
    },
    

    {
      "DIAG_REPORT_CREATION_PRH", "Retrieving the SARM data from the log files"
    },

    {
      "DIAG_REPORT_CREATION_PRM", "Retrieving the SARM data from the log files"
    },
    {
      "ENT_PRH", "Creating Siebel Enterprise and associated targets"
    },

    {
      "ENT_PRM", "Creating Siebel Enterprise and associated targets"
    },
    {
      "ENT_SUC_ADD", "Siebel Enterprise and associated targets are created succesfully." +
        "The Preferred Credentials have been set for these targets."
    },

    {
      "ENT_SUC_ADD_PREF_NOT_SET", "Siebel Enterprise and associated targets are created succesfully." +
        "Error encountered in setting Preferred Credentials for these targets !!"
    },
    {
      "INFO_ERR", "The required information for creating Siebel Enterprise and associated targets " +
        "cannot be collected from gateway host. Reason could either be wrong preferred credentials or problem with the host itself."
    },

    {
      "ERR_HDR", "Error:Create Siebel Enterprise targets"
    },

    {
      "SIE_TIT", "Creating Siebel Server Target:"
    },

    {
      "SIE_ASSOC_TIT", "Creating Targets associated with Siebel Server target:"
    },


    {
      "SIE_WEBSERVER", "Creating Web Server target:"
    },

    {
      "SIE_GATEWAY", "Creating Siebel Gateway Server target:"
    },
    {
      "SIE_TABLE_NAME_TEXT", "Siebel"
    },

    {
      "HOME_SUBTAB", "Home"
    },

    {
      "DOWN", "Down"
    },

    {
      "UP", "Up"
    },

    {
      "COMPONENTS", "Server Components"
    },

    {
      "WORST_COMPONENTS", "Top Server Components By Tasks"
    },

    {
      "OF", "of"
    },

    {
      "SERVERS", "Siebel Servers"
    },

    {
      "NO_SERVERS", "No Server found"
    },

    {
      "SERVER_NAME", "Name"
    },

    {
      "STATUS", "Status"
    },

    {
      "MOST_UTILIZED_FS", "Most Utilized Siebel File System (%)"
    },

    {
      "CPU_UTIL", "CPU Utilization (%)"
    },

    {
      "NUM_RESTARTS", "Number of restarts"
    },

    {
      "MEM_UTIL", "Memory Utilization (%)"
    },

    {
      "TOP_COMP", "Top Server Components by Task"
    },

    {
      "COMPONENT", "Component"
    },

    {
      "TASKS", "Tasks"
    },

    {
      "HEADER", "{0}: {1}"
    },

    {
      "POL_VIO", "Policy Violations"
    },

    {
      "COMPLIANCE_SCORE", "Compliance Score(%)"
    },

    {
      "DEP_SVC", "Extended Infrastructure Targets"
    },

    {
      "END_USR_SVC", "Application Services"
    },
    {
      "CHART_SUBTAB", "Charts"
    },

    {
      "CHART_SUBTAB_ERRORS", "Number of errors"
    },

    {
      "INFRA_SUBTAB", "Extended Infrastructure Targets"
    },

    {
      "ENDUSVC_SUBTAB", "End User Services"
    },

    {
      "COMP_SUBTAB", "Server Components"
    },

    {
      "TOP_SUBTAB", "Topology"
    },

    {
      "DIAG_SUBTAB", "Diagnostics"
    },

    {
      "EVENT_SUBTAB", "Event Log"
    },

    {
      "GENERAL", "General"
    },

    {
      "TIMEZONE", "Timezone"
    },

    {
      "VERSION", "Version"
    },

    {
      "GATEWAY", "Gateway"
    },

    {
      "NO_SERVICES",
        "No infrastructure targets of this Enterprise are being monitored by Enterprise Manager"
    },

    {
      "NAME", "Name"
    },

    {
      "VALUE", "Value"
    },

    {
      "DESCRIPTION", "Description"
    },

    {
      "HOSTS", "Hosts"
    },

    {
      "ALERTS", "Alerts"
    },

    {
      "OS", "Operating System"
    },

    {
      "NO_HOSTS", "No Host found"
    },

    {
      "FINISH", "Finish"
    },

    {
      "CONTINUE", "Continue"
    },

    {
      "BACK", "Back"
    },

    {
      "CANCEL", "Cancel"
    },

    {
      "SUBMIT", "Submit"
    },

    {
      "RESET", "Reset"
    },

    {
      "APPLY", "Apply"
    },

    {
      "SVC_DASHBOARD_DESC_3", "Allow viewing without logging in to Enterprise Manager"
    },

    {
      "SVC_DASHBOARD_DESC_1",
        "As part of Service creation, a service dashboard report will be created. The Service Dashboard provides a consolidated view of the performance," +
        " availability and usage for all Siebel services."
    },

    {
      "SVC_DASHBOARD_DESC_2",
        "This report can be viewed from Siebel Enterprise home page or EM Reports website or from the Reports tab. The Reports website allows" +
        " report viewing by people who are not Enterprise Manager Administrators. However people who are not administrators can view only" +
        " reports that have the \"Allow viewing without logging in to Enterprise Manager\" option checked."
    },

    {
      "LAUNCHDB", "Launch Service Dashboard"
    },

    {
      "LAUNCHDB_SYS", "Launch Enterprise Dashboard"
    },

    {
      "RUNN_TASKS", "Running Tasks"
    },

    {
      "MAX_TASKS", "Max. Allowed Tasks"
    },

    {
      "TASKS_ROLL", "{0} Tasks used out of {1} allocated"
    },

    {
      "FS_ROLL", "File System= {0} ,Used (%)= {1}"
    },

    {
      "MTS", "MTS: Multi Threaded Server"
    },

    {
      "RUN_MTS", "Running MTS"
    },

    {
      "MAX_MTS", "Max MTS"
    },

    {
      "TIME", "Time"
    },

    {
      "RESYNC_FREQ", "Resync Job Frequency (In Hours)"
    },

    {
      "ENT_DEL_PRH", "Deleting Siebel Enterprise targets"
    },

    {
      "ENT_DEL_PRM", "Deleting Siebel Enterprise targets"
    },

    {
      "SVC_DEL_PRH", "Deleting Siebel Service targets"
    },

    {
      "SVC_DEL_PRM", "Deleting Siebel Service targets"
    },

    {
      "DEL_CONFIRM", "Do you want to delete the following targets?"
    },

    {
      "DEL_NOTE",
        "Note: Target Deletion may take some time. Please check the UI for 'Pending target deletion' before re-discovery."
    },

    {
      "SVC_SUC_DEL", "Siebel service targets deleted successfully."
    },

    {
      "ENT_SUC_DEL", "Siebel Enterprise targets deleted successfully."
    },

    {
      "ENT_DEL_MSG", "Deleting Siebel Enterprise targets"
    },

    {
      "SVC_DEL_MSG", "Deleting Siebel Service targets"
    },

    {
      "SHUTDOWN", "Shut Down"
    },

    {
      "HOST", "Host"
    },

    {
      "INSTALL_LOC", "Install Location"
    },

    {
      "DISK_USAGE_DET", "File System Usage Details"
    },

    {
      "DIRECTORY", "Directory"
    },

    {
      "DISK_SPACE_USAGE", "Usage (%)"
    },

    {
      "NO_DATA", "No Data Found"
    },


    {
      "COMP_NAME", "Component Name"
    },
    {
      "COMP_GROUP", "Component Group"
    },
    {
      "AVG_RESP_TIME", "Average Response Time"
    },
    {
      "AVG_RESP_TIME1", "AvgRespTime"
    },
    {
      "AVG_CPU_TIME", "Average CPU Time"
    },
    

    {
      "LOG_FILES", "Log Files"
    },

    {
      "ALL_METRICS", "All Metrics"
    },

    {
      "METRICS_SETTINGS", "Metric Settings"
    },

    {
      "ALERT_HISTORY", "Alert History"
    },

    {
      "SYSTEM_FILES", "System Files"
    },

    {
      "RECONFIGURE", "Reconfigure"
    },

    {
      "REPORTS", "Information Publisher Reports"
    },

    {
      "SSTOP_PRH", "Stopping Siebel Server"
    },

    {
      "SSTOP_PRM", "Stopping Siebel Server"
    },

    {
      "SSTOP_SUC", "Stop command has been issued to Siebel Server successfully."
    },

    {
      "MONITORING_CONFIG", "Monitoring Configuration"
    },

    {
      "SSTART_PRH", "Starting Siebel Server"
    },

    {
      "SSTART_PRM", "Starting Siebel Server"
    },
    {
      "SSTART_SUC", "Start command has been issued to Siebel Server successfully."
    },

    {
      "PAUSE", "Pause"
    },
    {
      "STARTUP", "Start Up"
    },
    {
      "MEMORY_USAGE", "Memory Usage"
    },

    {
      "TOP_COMPS_MEMORY_USAGE", "Top components by Memory Usage"
    },
    {
      "TIME_FORMAT", "{0} days, {1} hours, {2} minutes"
    },
    {
      "TIME_FORMAT_NO_DAY", "{0} hours, {1} minutes"
    },
    {
      "TIME_FORMAT_NO_HOUR", "{0} minutes"
    },
    {
      "CPU_USAGE", "CPU Usage"
    },
    {
      "TOP_COMPS_CPU_USAGE", "Top components by CPU Usage"
    },
    {
      "NUM_ERR", "Total number of level 0 and 1 errors"
    },
    {
      "NUM_RESTART", "Number of component restarts detected by Siebel server"
    },
    {
      "SVC_PROPERTIES_TIP",
        "This user name and password are the credentials used by the beacon to perform service tests."
    },
    {
      "RESYNC_TIP", "Specify -1 for manual resync operation."
    },
    {
      "ENT_CREDENTIALS_TIP",
        "Agents use the Siebel Enterprise credentials (user name and password) to collect metric data for all Siebel targets. " +
        "This data is stored as Monitoring Properties for each Siebel target. If you want to modify the credentials for a given target, " +
        "click the Monitoring Configuration link on the respective Siebel target home page."
    },
    {
      "DISCOVER_ONLY_AUTO_COMP", "Discover only Auto Start Components"
    },
    {
      "CRED_TIT", "Credentials"
    },
    {
      "EMPTY_MSG", "A value need to be specified"
    },
    {
      "CRED_MSG", "Missing credentials for host"
    },
    {
      "CRED_MSG_WFLOW", "Siebel Workflow host Credentials are missing"
    },
    {
      "ERR_MSG", "An error occurred while adding Siebel Enterprise."
    },
    {
      "BEA_TIT", "Beacon"
    },
    {
      "BEA_MSG", "At least one beacon must be selected"
    },
    {
      "WEBSERVERS_MSG", "At least one Webserver host must be added."
    },
    {
      "KBEA_TIT", "Key Beacon"
    },
    {
      "KBEA_MSG", "At least one beacon must be key beacon"
    },
    {
      "FREQ_TIT", "Initialize Resync Job ?"
    },
    {
      "SVCDASD_TIT", "Service Dashboard Option"
    },
    {
      "SVCDASD_TIP", "Publishing the dashboard allows anyone who knows the URL to view it."
    },


    {
      "ALL", "All "
    },
    {
      "DEP_SVC_MSG_UP", " Extended Infrastructure targets are up."
    },
    {
      "COMP_MSG_UP", " Components are up."
    },
    {
      "COMP_GRP_MSG_UP", " Component groups are up."
    },

    {
      "EUS_MSG_UP", " Services are up."
    },
    

    {
      "ORACLE", "Oracle"
    },
                
    {
      "DB2", "IBM DB2"
    },

    {
      "MSSQL", "MS SQL"
    },
    
    {
      "SVC_DSHBRD_PUBLISH", "Publish Service Dashboard"
    },
    {
      "BTN_ADD_ENT", "Add Enterprise"
    },
    {
      "BTN_ADD_SVC", "Create Application Services"
    },
    {
      "BTN_REMOVE", "Remove"
    },
    {
      "BTN_CONFIGURE", "Configure"
    },

    {
      "SUMM_ENT", "Enterprise View tab page"
    },
    {
      "SUMM_SVC", "Service View tab page"
    },

    {
      "SEL_COMP", "Select Components"
    },

    {
      "TYPE", "Type"
    },
    
    {
      "KEY_COMP", "Enterprise (Key Components)"
    },

    {
      "VIEW_TYPE", "Type of view"
    },
    
    {
      "VIEW", "View"
    },
    {
      "SRH_FILTERS", "Search Filters"
    },
    {
      "SEARCH", "Search"
    },
    {
      "BTN_GO", "Go"
    },
    {
      "FULL_HIER", "View Full Hierarchy"
    },
    
    {
      "SVC_0", "No Application Services is currently defined."
    },

    {
      "NO_SVC_HELP",
        "Siebel Application Services are not defined. Use the Create Application Services button in Siebel tab to define the Siebel application services."
    },
    {
      "INF_0", "Extended Infrastructure targets are not currently monitored."
    },

    {
      "ADD_SVC", "Add Service For"
    },
    {
      "SCSTOP_PRH", "Stopping Siebel Server Components"
    },

    {
      "SCSTOP_PRM", "Stopping Siebel Server Components"
    },

    {
      "SCSTOP_SCM", "Stopping Siebel Server Components"
    },

    {
      "SCSTART_PRH", "Starting Siebel Server Components"
    },

    {
      "SCSTART_PRM", "Starting Siebel Server Components"
    },
    {
      "SCSTART_SCM", "Starting Siebel Server Components"
    },
    {
      "SCSTOP", "Stop command has been issued to Siebel Server Components Successfully."
    },
    {
      "SCSTART", "Start command has been issued to Siebel Server Components Successfully."
    },
    {
      "TOP_MEM", "Memory Usage for top 3 Server Components"
    },
    {
      "TOP_CPU", "CPU Usage for top 3 Server Components"
    },
    
    {
      "DISCOVERY_SUMMARY", "Discovery Summary"
    },


    {
      "DISCOVERY_TRACE", "Trace Messages"
    },

    {
      "NO_MESSAGES_AVAILABLE", "No messages available"
    },

    {
      "DISC_UPD_INFO", "Discovering update information from gateway server"
    },

    {
      "DISC_UPD_INFO_1", "Running the update now script in Gateway server host"
    },

    {
      "BTN_OK", "OK"
    },

    {
      "BTN_OK_C", "OK"
    },


    {
      "GATEWAY_HOST", "Gateway Host"
    },

    {
      "GATEWAY_PORT", "Gateway Port"
    },

    {
      "CONF_CHG_HDR", "Configuration Change Report"
    },



    {
      "CONF_CHG_TIP",
        "The following report displays the difference between Siebel Enterprise and Enterprise Manager targets. " +
        "If you click Update, the Enterprise Manager repository will be updated with the latest Siebel Enterprise information."
    },

    {
      "REM_TAR_HDR", "Removed Targets"
    },

    {
      "REM_TAR_TIP",
        "This table displays the Siebel targets that are still associated with Enterprise Manager but are not enabled in " +
        "the Siebel Enterprise."
    },

    {
      "NEW_TAR_HDR", "New Targets"
    },

    {
      "NEW_TAR_TIP",
        "This table displays the Siebel targets that are not associated with Enterprise Manager but are enabled in the Siebel Enterprise."
    },


    {
      "ENT_UPD_TIP",
        "Following information has been used to rediscover the system topology from Siebel Enterprise."
    },

    {
      "BTN_UPDATE", "Update"
    },

    {
      "UPDATE", "Update"
    },
    
    {
      "DISC_UPD", "Updating Siebel topology"
    },

    {
      "DISC_UPD_SUCC", "Siebel Enterprise updated successfully"
    },

    {
      "CANCEL_UPD", "Do you want to cancel Siebel Enterprise update ?"
    },

    {
      "IE_REQ_INFO_MAIN_TEXT_1",
        "Microsoft Internet Explorer 5.0 or above is required to create " + "this service."
    }
    ,
    {
      "SERVICE", "Service"
    }
    ,
    {
      "ENTERPRISE", "Enterprise"
    }
    ,
    {
      "ALL_OPT", "All"
    }
    ,
    {
      "SI_APP","Siebel Application (Standard Interactivity)"
    }
    ,
    {
      "HI_APP", "Siebel Application (High Interactivity)"
    }
    ,
    {
      "CALLCENTER_APP", "Call Center  Application"}
    ,
    {
      "MARKETING_APP", "Marketing Application"
    }
    ,
    {
      "SALES_APP","Sales Application"
    }
    ,
    {
      "SELF_SERVICE_APP","Self Service Application"
    }
    ,
    {
      "ESALES_APP","ESales  Application"
    }
    ,
    {
      "SERVICE_APP", "Service Application"
    }
    ,
    {
      "INSURANCE_APP", "Insurance Application"
    }
    ,
    {
      "PRM_APP", "Partner Management(PRM) Application"
    }
    ,
    {
      "UC_APP", "Universal Customer Master Application"
    }
    ,
    {
      "FINANCIAL_APP","Financial Application"
    }
    ,
    {
      "COMMUNICATION_APP","Communication Application"
    }
    ,
    {
      "ENERGY_APP", "Energy Application"
    }
    ,
    {
      "PS_APP", "Public Sector Application"
    }
    ,
    {
      "STATUS_UP_ON ", "Status Up On "
    }
     ,
    {
      "STATUS_DOWN_ON ", "Status Down On "
    }
     ,
    
    {
      "STATUS_BLACKOUT_ON ", "Status Blackout On "
    }
    ,
     {
      "HOURS", " hrs"
    }
    ,
    
    {
      "TGT_DELETE", "Target Deletion"
    }
    ,


    {
      "SSTOP_ERR_HDR", "Error : Stopping Siebel Server"
    }
    ,
    {
      "SSTART_ERR_HDR", "Error : Staring Siebel Server"
    }
    ,


    {
      "SCSTOP_ERR_HDR", "Error : Stopping Siebel Server Components"
    }
    ,
    {
      "SCSTART_ERR_HDR", "Error : Starting Siebel Server Components"
    }
    ,
    {
      "UPD_ERR_HDR", "Error : Updating Enterprise Information"
    }
    ,
    {
      "UPD_INFO_ERR",
        "The required information for updating Siebel Enterprise and associated targets " +
        "cannot be collected from gateway host. Reason could either be wrong preferred credentials or problem with the host itself."
    }
    ,
    {
      "LAST_UPD", "Last Updated"
    }
    ,
    {
      "UPD_NOW_BUT", "Update Now"
    }
    ,
    {
      "UPD_NOW_AUTO_BUT", "Update Now Auto "
    }
    ,
    {
      "FILTER_LABEL", "Input text for filtering"
    }
    ,
    {
      "SELECT_DESC", "Select"
    }
    ,
    {
      "STATUS_UP", "Status Up"
    }
    ,
    {
      "STATUS_DOWN", "Status Down"
    }
    ,
    {
      "STATUS_UNREACHABLE", "Status Unreachable"
    }
    ,
    {
      "STATUS_UNKNOWN", "Status Unknown"
    }
    ,
    {
      "RESUME_BTN", "Resume"
    }
    ,
    {
      "SCPAUSE_PRH", "Pausing Siebel Server Components"
    }
    ,
    {
      "SCPAUSE_PRM", "Pausing Siebel Server Components"
    }
    ,
    {
      "SCPAUSE_SCM", "Pausing Siebel Server Components"
    }
    ,
    {
      "SCRESUME_PRH", "Resuming Siebel Server Components"
    }
    ,
    {
      "SCRESUME_PRM", "Resuming Siebel Server Components"
    }
    ,
    {
      "SCRESUME_SCM", "Resuming Siebel Server Components"
    }
    ,
    {
      "SCPAUSE", "Siebel Server Components Paused"
    }
    ,
    {
      "SCRESUME", "Siebel Server Components Resumed"
    }
    ,
    {
      "DIS_SYS_ERR",
        "Add Enterprise operation is not successful. Resolve the error messages and then try again."
    }
    ,
    {
      "DIS_SVC_ERR", "Create Application Services is not successful. Resolve the error messages and try again."
    }
    ,
    {
      "SCPAUSE_ERR_HDR", "Error : Pausing Siebel Server Components"
    }
    ,
    {
      "ENTERPRISE_EXISTS", "This Siebel enterprise is already added and being monitored by Enterprise Manager." +
        " Use the Update Now feature in Enterprise Home page for refreshing the Siebel Enterprise topology."
    }
    ,
    {
      "SCRESUME_ERR_HDR", "Error : Resuming Siebel Server Components"
    }
    ,
    {
      "PRIVILEDGE_DESC", "Privilege Problem"
    }
    ,
    {
      "ACCESS_ERROR_MSG", "You do not have sufficient privileges on the targets below. The table lists the privilege needed on each target."
    }
    ,
    {
      "ACCESS_ERROR_DESC", "Insufficient Privileges to Proceed"
    }
    ,
    {
      "ACCESS_ERROR_PAGE_HEADER", "Targets and Privilege Problems"
    }
    ,
    {
      "NO_CONFIGURE_ACCESS", "No Configure Access"
    }
    ,
    {
      "NO_DELETE_ACCESS", "No Delete Access"
    }
    ,
    {
      "NO_VIEW_ACCESS", "No View Access"
    }
    ,
    {
      "NO_CREATE_ACCESS", "No Create Access"
    }
    ,
    {
      "PRIVILEGE_REQUIRED", "Privilege Required"
    }
    ,
    {
      "OPERATOR", "Operator"
    }
    ,
    {
      "FULL", "Full"
    }
    ,
    {
      "UPDATE_NOW_ERROR", " The agent is not reachable. Resolve the error message and try again."
    }
    ,
    {
      "UPDATE_NOW_ERROR_1", "Error in running the Update Now operation. Resolve the error messages and try again."
    }
    ,
    {
      "ENT_NO_UPDATE", "The information in Enterprise Manager is same as Siebel Enterprise. So Update is not required."
    }
    ,
    {
      "COMP_TAB_TIP",
        "Process control operations like Start/Stop/Restart/Pause on Siebel Server and Siebel Server Components " +
        "can be done at the Siebel Server home page."
    }
    ,
    {
      "BASE64_ERROR", "Length of Base64 encoded input string is not a multiple of 4."
    },
    {
      "ENT_INSTALL_ERROR", "Oracle Enterprise Manager Agent is not installed in the webserver host: {0}."
    }
    ,
    {
      "DISCOVERY_INFO", "Discovering the Siebel application topology from Web Server {0}."
    }
    ,
    {
      "REMOTE_OPR_EXP",
        "RemoteOperationException occurred while communicating with the agent in :{0}." +
        "Check the preferred credentials for agent in the web server."
    }
    ,
    {
      "AGENT_STATUS", "Error in communicating with Agent in this host"
    }
    ,
    {
      "COMMUNICATION_ERROR", "Communication with the agent in the web server host is failed: {0}."
    }
    ,
    {
      "CREATE_SVC_ERROR", "Creating the service failed"
    }
    ,
    {
      "ERROR_IN_COMMUNICATION_WITH_AGENT", "Error in Communication with Agent."
    }
    ,
    {
      "PREF_CRED_NOT_SET", "Discovered the Siebel topology from Gateway Server but error setting Preferred Credentials"
    }
    ,

    {
      "CREATE_SVC_INFO", "Service hierarchy created"
    }
    ,
    {
      "CREATE_SVC_DASHBRD", "Service dashboard created"
    }
    ,
    {
      "CREATE_MSG", "Created : {0} "
    }
    ,
    {
      "DISCOVERY_APP_ERR", "Discovering the application specific information from {0} failed"
    }
    ,
    {
      "DISCOVERY_APP_INFO", "Discovered the Siebel application specific information from Siebel Server {0}"
    }
    ,
    {
      "COMM_EXCEPTION", "CommException occurred while communicating with the agent in"
    }
    ,
    {
      "PARSE_EXCEPTION", "XMLParseException occurred!!!"
    }
    ,
    {
      "SAX_EXCEPTION", "SAXException Occurred!!!"
    }
    ,

    {
      "TARGET_TABLE_COLUMN_NAME", "Name"
    }
    ,

    {
      "TARGET_TABLE_COLUMN_STATUS", "Status"
    }
    ,

    {
      "SELECT_KEY_BEACON", "Select"
    }
    ,
    {
      "CREATE_SERVICE", "Create Siebel Application Services"
    }
    ,
    {
      "VIEW_SERVICE_HIERARCHY", "Application Service"
    }
    ,
    {
      "SVC_PROPERTIES", "Test Properties"
    }
    ,
    {
      "SVC_PROPERTIES_DESC",
        "Test credentials will be used to create the service tests which inturn will be monitored by the beacons." +
        " These credentials can be changed at later point of time using Monitoring Configuration page" +
        " in the respective test home page."
    }
    ,
    {
      "SIEBEL_COMP", "Siebel Server Components"
    }
    ,
    {
      "SIEBEL_SERVER", "Siebel Server"
    }
    ,

    {
      "SVC_SUC_ADD", "Siebel Application Services Created Successfully"
    }
    ,
    {
      "SVC_CREATION", "Creating Siebel Application Services"
    }
    ,
    {
      "SVC_INFO_ERR",
        "The required information for creating Siebel Application Services " +
        "cannot be collected from webserver host. Reason could either be wrong preferred credentials or problem with the host itself."
    }
    ,
    {
      "ERR_SVC_HDR", "Error:Creating Siebel Application Services "
    }
    ,
    {
      "NO_COMP", "No Component found"
    }
    ,
    {
      "NO_CHANGE", "No Change"
    }
    ,
    {
      "SVC_DASHBOARD_HD", "Service Dashboard"
    }
    ,
    {
      "SVC_DASHBOARD_DESC_4", "Use this option with care as it allows anyone to view the report"
    }
    ,
    {
      "COMM_EXCEP_TIT", "Communication Exception"
    }
    ,
    {
      "WORKFLOW_INVALID_CRED_MSG", "Invalid credentials for host"
    }
    ,
    {
      "ERR_MSG_SVC", "An error occurred while adding Siebel Application Service."
    }
    ,
    {
      "REMOVED_COMPS", "Removed components"
    }
    ,
    {
      "NEW_COMPONENTS", "New components"
    }
    ,


    {
      "DIAG_NO_REPORTS_PART1",
        "SARM Diagnostics is currently not enabled. You can enable diagnostics on individual Servers and Components" +
        " from the"
    }
    ,
    {
      "DIAG_NO_REPORTS_PART2", "Enable/Disable SARM Diagnostics"
    }
    ,

    {
      "DIAG_NO_REPORTS_PART3", " page."
    }
    ,
    {
      "DIAG_NO_REPORTS_PART4", " Diagnostic Configurations"
    }
    ,


    {
      "DIAG_OPTIONS_HEADER", "Diagnostic Configuration Settings"
    }
    ,
    {
      "DIAG_CONFIG_MSG",
        "Use this page to enable/disable SARM diagnostic configuration for Siebel components. " +
        "Enabling SARM diagnostics results in some overhead as Siebel components write the diagnostic information " +
        "to the file system."
    }
    ,
    {
      "DIAG_OPTIONS_MSG",
        "These settings will be applied to selected Siebel components while changing SARM " +
        "diagnostic configurations."
    }
    ,
    {
      "ENABLE_SARM", "Component Selection"
    }
    ,
    {
      "SARM_LEVEL_HDR", "Sarm Level"
    }
    ,
    {
      "SARM_LEVEL_SHRT_DESC", "This value fetched from siebel component configuration data, If any changes found for this value in configuration data, that that will reflect here."
    }
    ,
    {
      "SARM_ENABLED_HDR", "Sarm Enabled"
    }
    ,
    {
      "SARM_ENABLED_DESC", "Sarm Enabled"
    }
    ,
    {
      "SERVERS_AND_COMPS", "Servers and Components"
    }
    ,
    {
      "CONFIGURING_SARM_FOR_SEL_COMPS",
        "Updating the SARM diagnostic configuration for the selected Siebel components"
    }
    ,
    {
      "SARM_CONFIG_SUCCESS",
        "Diagnostic configurations successfully updated for selected Siebel Components"
    }
    ,
    {
      "ERROR_MESSAGES", "Error Messages"
    }
    ,
    {
      "SUMMARY_DESC", "This table shows the errors related to Siebel Discovery"
    }
    ,
    {
      "INFO_MESSAGES", "Additional Information"
    }
    ,
    {
      "MESSAGES", "Messages"
    }
    ,
    {
      "SARM_UPDATE_CONFIRM_QUESTION",
        "Enabling SARM diagnostics results in some performance overhead as Siebel components write the diagnostic information to the file system." +
        " Are you sure you want to update SARM diagnostic configuration for the selected Siebel Components?"
    }
    ,
    {
      "VERIFYING_SVR_CREDENTIALS", "Verifying Server credentials"
    }
    ,
    {
      "NO_SVRMGR_CREDENTIALS",
        "No server manager credentials, go to the Siebel Enterprise target menu and select Credentials -> Update Remote Operation Credentials."
    }
    ,
    {
      "ENABLING_SARM_FOR", "Enabling SARM for selected Components"
    }
    ,
    {
      "DISABLING_SARM_FOR", "Disabling SARM for selected Components"
    }
    ,
    {
      "ERR_SARM_FOR_COMPS", "Error updating SARM"
    }
    ,
    {
      "ERR_SARM_FOR_COMPS_DETAILS",
        "Error(s) encountered while enabling/disabling SARM for the Siebel Components." +
        "Please refer the below table for more information"
    }
    ,
    {
      "ERR_JOB_SUBMISSION", "Error in Job Submission"
    }
    ,
    {
      "ERR_JOB_SUBMISSION_DETAILS", "Error(s) encountered while submitting job to retrieve the information. Please refer the below table for more information"
    }
    ,
    {
      "ERR_DB_ISSUE", "Error in accessing database"
    }
    ,
    {
      "ERR_DB_ISSUE_DETAILS", "Error(s) encountered while doing database operations." +
        "Please refer the below table for more information"
    }
    ,
    {
      "SARM_INTERVAL_DESC", "Specifies the interval after the SARM buffer written to disk"
    }
    ,
    {
      "SARM_FILE_SIZE_DESC", "Controls size of individual SARM log files. Determines SARM related disk space usage (with File Max Number)."
    }
    ,
    {
      "SARM_BUFFER_SIZE_DESC", "Specifies amount of memory to buffer SARM output, determines number of SARM related I/O operations."
    }
    ,
    {
      "SARM_FILE_NUMBER_DESC", "File Max Number (from 1 to 256) determines the maximum number of SARM files per Siebel component."
    }
    ,
    {
      "SARM_LEVEL_DESC", "Determines the granularity of information written to log files"
    }
    ,
    {
      "SARM_STATUS_DESC", "A Boolean value that enables or disables the Siebel ARM feature." +
        " A value of TRUE enables the Siebel ARM feature."
    }
    ,
    {
      "SARM_INTERVAL_RANGE", " should be range between 1 and 30"
    }
    ,
    {
      "SARM_BUFFER_SIZE_RANGE", " should be range between 1000 and 16000"
    }
    ,
    {
      "SARM_FILE_SIZE_RANGE", " should be greater than Buffer Size"
    }
    ,
    {
      "SARM_FILE_NUMBER_RANGE", " should range between 1 and 256"
    }
    ,
    {
      "SARM_PROPERTY", " property should not be empty."
    }
    ,
    {
      "SARM_REQUEST_SUMMARY", " Request Summary"
    }
    ,
    {
      "COMPLETED_SUCCESSFULLY", "completed successfully."
    }
    ,
    {
      "NO_VALID_CHANGES", "No valid modifications"
    }
    ,
    {
      "UNKNOWN_EXCEPTION", "Exception Occurred!!!"
    }
    ,
    {
      "ALL_SIEBEL_ENT", "All Siebel Enterprises"
    }
    ,
    {
      "SIEBEL_ENTERPRISE", "Siebel Enterprise"
    }
    ,
    {
      "ALL_SIEBEL_SERVICES", "All Siebel Services"
    }
    ,
    {
      "GATEWAY_DISCOVERY_FAILED", "Discovery From Gateway Server Failed"
    }
    ,
    {
      "GATEWAY_SERVER_LOCATION_INVALID", "Gateway Server Install Directory Entered is Invalid"
    }
    ,
    {
      "NO_TARGET_FOUND`", "Unable to Discover any Siebel Target"
    }
    ,
    {
      "WEBSERVER_DISCOVERY_FAILED", "Discovery From WebServer Host  Failed {0}."
    }
    ,
    {
      "GATEWAY_AGENT_NOT_AVAILABLE", "Oracle Enterprise Manager Agent is not installed in the gateway server host: {0}."
    }
    ,
    {
      "DISCOVERY_SIEBEL_TOPOLOGY", "Discovering the Siebel topology from Gateway Server"
    }
    ,
    {
      "DISCOVERY_SUCCESS_MSG", "Discovered the Siebel topology from Gateway Server"
    }
    ,
    {
      "DISCOVERY_VALIDATE_INFO", "Validating the discovery information"
    }
    ,
    {
      "DISCOVERY_SAVE_TARGETS", "Configuring the agent in {0} to monitor Siebel targets and Setting Preferred Credentials"
    }
    ,
    {
      "DISCOVERY_SET_PREF_CRED", "Setting Preferred Credentials"
    }
    ,
    {
      "DISCOVERY_SET_PREF_CRED_SUC", "Preferred Credentials Set"
    }
    ,
    {
      "DISCOVERY_ERROR_MSG", "Error while communicating with the agent in gateway server host {0}. Check the preferred credentials for agent in gateway server."
    }
    ,
    {
      "DISCOVERY_COMM_ERROR_MSG", "Error in communicating with Agent: {0}."
    }
    ,
    {
      "DISCOVERY_DEP_PLUGIN_ERROR_MSG", "Error in deploying Plugins to Agent: {0}."
    }
    ,
    {
      "DISCOVERY_TARGET_ERROR_MSG", "Error in discovering Targets with Agent: {0}."
    }
    ,
    {
      "DISCOVERY_COMM_GATEWAY_ERROR_MSG", "Error while communicating with the agent in gateway server host: {0}."
    }
    ,
    {
      "DISCOVERY_COMM_SERVER_ERROR_MSG", "Error in communicating with Agent in Siebel Server host: {0}."
    }
    ,
    {
      "AGENT_NOT_AVAILABLE", "Agent is not installed in {0}."
    }
    ,
    {
      "PUSHED_TARGETS", "Pushed the targets to {0}."
    }
    ,
    {
      "INTERNAL_SERV_ERR", "Internal Server Error"
    }
    ,
    {
      "INTERNAL_SERV_ERR_DETAILS", "Error(s) encountered while doing requested operation."
    }
    ,
    {
      "INTERNAL_SERV_ERR_AGENT_INSTALLATION", "Internal Server Error. Check the agent installation."
    }
    ,
    {
      "SIBEL_SERVER_HOST_INFO", "Siebel Server host information is not correct in siebens.dat {0}."
    }
    ,
    {
      "SERVER_AGENT_NOT_AVAILABLE", "Oracle Enterprise Manager Agent is not installed in the Siebel Server host: {0}."
    }
    ,
    {
      "SARM_FILENUMBER", "File Max Number"
    }
    ,
    {
      "SARM_BUFFERSIZE", "Buffer Size (KB)"
    }
    ,
    {
      "SARM_INTERVAL", "Interval (min)"
    }
    ,
    {
      "SARM_FILESIZE", "File Size (KB)"
    }
    ,
    {
      "SARM_LEVEL", "Level"
    }
    ,
    {
      "SARM_STATUS", "SARM Status"
    }
    ,
    {
      "NO_REPORT_SEL", "No Reports selected, select at least one report for deletion."
    }
    ,
    {
      "REPORT_HDR", "Diagnostics Reports"
    }
    ,
    {
      "REPORT_DESC",
        "Siebel diagnostic reports provide a way to monitor and diagnose performance " +
        "issues in a Siebel deployment through the use of SARM instrumentation. " +
        "This page allows to create,delete, and view Server and User performance reports for this Siebel enterprise."
    }
    ,
    {
      "REPORT_COLUMN_NAME", "Name"
    }
    ,
    {
      "REPORT_COLUMN_TYPE", "Type"
    }
    ,
    {
      "REPORT_COLUMN_STATUS", "Status"
    }
    ,
    {
      "REPORT_COLUMN_OWNER", "Report Owner"
    }
    ,
    {
      "REPORT_COLUMN_CREATETIME", "Report Creation Time"
    }
    ,
    {
      "REPORT_COLUMN_PARAMS", "Report Parameters"
    }
    ,
    {
      "REPORT_COLUMN_SARM_ID", "SARM ID"
    }
    ,
    {
      "REPORT_COLUMN_START_TIME", "Start Time"
    }
    ,
    {
      "REPORT_COLUMN_TOTAL_RESPONSE_TIME", "Total Response Time (ms)"
    }
    ,
    {
      "REPORT_COLUMN_TOTAL_MEMORY", "Total Memory (Bytes)"
    }
    ,
    {
      "REPORT_COLUMN_TOTAL_CPU", "Total CPU (ms)"
    }
    ,
    {
      "NO_REPORTS", "No reports found"
    }
    ,
    {
      "NO_LOGFILE_QUERY_RESULTS", "No Log Files found"
    }
    ,


    {
      "REPORT_TABLE_SUMMARY", "This table gives the  list of diagnostic reports created for this Siebel Enterprise"
    }
    ,
    {
      "SERVER_PERF_REPORT", "Server Performance Report"
    }
    ,
    {
      "USER_PERF_REPORT", "User Performance Report"
    }
    ,
    {
      "SERVER_PERF_REPORT_HEADER", "Server Performance Report: {0}"
    }
    ,
    {
      "USER_PERF_REPORT_HEADER", "User Performance Report: {0}"
    }
    ,
    {
      "IN_PROGRESS", "In Progress"
    }
    ,
    {
      "AVAILABLE", "Available"
    }
    ,
    {
      "FAILED", "Failed"
    }
    ,
    {
      "CREATE_REPORT_HDR", "Create Report"
    }
    ,
    {
      "CREATE_REPORT_DESC",
        "Creation of Server Performance or User Performance " +
        "diagnostic reports involves log file processing on one or more Siebel " +
        "server machines. In order to minimize the performance overhead on the Siebel server machines, please provide " +
        "the smallest possible time range and select the desired Siebel component (if applicable)."
    }
    ,
    {
      "REPORT_TYPE", "Report Type"
    }
    ,
    {
      "REPORT_NAME", "Report Name"
    }
    ,
    {
      "REPORT_NOTE", "Note: Values are rounded to nearest integer."
    }
    ,
    {
      "START_DATE", "Start Date"
    }
    ,
    {
      "HGRID", "hgrid"
    }
    ,
    {
      "SARM_IDS_DESC", "Sarm Id Desc"
    }
    ,
    {
      "NO_SARM_IDS_DESC", "No SarmId found"
    }
    ,
    {
      "SEARCH_INPUT", "Search Input"
    }
    ,
    {
      "END_DATE", "End Date"
    }
    ,
    {
      "NOTIFY_MSG", "Notify when report is available"
    }
    ,
    {
      "NOTIFY_TIP", "See Setup link to know more on how to set up notifications"
    }
    ,
    {
      "SELECT_SIEBEL_TARGET_HDR", "Siebel Servers"
    }
    ,
    {
      "SELECT_SIEBEL_TARGET_DESC_OLD", "Select the Siebel server for which the Server performance report has to be created."
    }
    ,
    {
      "SELECT_SIEBEL_TARGET_DESC", "Select the Siebel server for which the Server performance report has to be created." +
        " Optionally Siebel component filter can be specified to narrow down the scope of the report (Applicable only for Siebel 8.0 and above)."
    }
    ,
    {
      "SIEBEL_COMPONENT", "Siebel Component"
    }
    ,
    {
      "SELECT_SIEBEL_TARGET_TIP", "Siebel Components filter is applicable only to Siebel 8.0 servers"
    }
    ,
    {
      "USER_NAME", "User Name"
    }
    ,
    {
      "DBSTORE_PASSWORD", "DB Store Password"
    }
    ,
    {
      "DBSTORE_USERNAME", "DB Store User Name"
    }
    ,
    {
      "CREATE_REPORT_CONFIRM_QUESTION", "You are about to create a diagnostics report. Do you want to continue?"
    }
    ,
    {
      "REPORT_SCHEDULED_SUCCESS", "Report Creation has been scheduled successfully"
    }
    ,
    {
      "REPORT_SCHEDULED_FAILURE", "Report Creation failed"
    }
    ,
    {
      "REPORT_SCHEDULED_FAILURE_1", "The SARM log files does not have necessary information to create the report."
    }
    ,
    {
      "CHECKING_SERVER_TARGETS", "Verifying list of siebel servers"
    }
    ,
    {
      "CREATING_REPORT", "Inserting report data"
    }
    ,
    {
      "SUBMITTING_JOB_FOR_SERVER", "Submitting job for server"
    }
    ,
    {
      "ERR_IN_REPORT", "Report Creation Error"
    }
    ,
    {
      "ERR_DESC_FOR_REPORT", "<error desc>"
    }
    ,
    {
      "NO_SRVR_REQUESTS", "Number of Server Requests"
    }
    ,
    {
      "SRVR_REQUESTS", "Server Requests"
    }
    ,
    {
      "TOTAL_RESP_TIME_HEADER", "Response Time Distribution (ms) by Requests"
    }
    ,
    {
      "TOTAL_RESP_TIME_BY_AREA_HEADER", "Total Response Time Distribution by Area"
    }
    ,
    {
      "TOTAL_RESP_TIME_BY_AREA_HEADER_CURRENT", "Total Response Time Distribution by Area (Current Report)"
    }
    ,
    {
      "TOTAL_RESP_TIME_BY_AREA_HEADER_SELECTED", "Total Response Time Distribution by Area (Selected Report)"
    }
    ,
    {
      "TOTAL_CPU_TIME_BY_AREA_HEADER", "Total CPU Time Distribution by Area"
    }
    ,
    {
      "TOTAL_CPU_TIME_BY_AREA_HEADER_CURRENT", "Total CPU Time Distribution by Area (Current Report)"
    }
    ,
    {
      "TOTAL_CPU_TIME_BY_AREA_HEADER_SELECTED", "Total CPU Time Distribution by Area (Selected Report)"
    }
    ,
    {
      "TOTAL_CPU_TIME_HEADER", "CPU Time Distribution (ms) by Requests"
    }
    ,
    {
      "SUB_SECTION_DETAILS", "Sub Sections Details"
    }
    ,
    {
      "AVG_RESP_TIME_WITH_UNIT", "Average SARM Response Time (ms)"
    }
    ,
    {
      "AVG_CPU_TIME_WITH_UNIT", "Average CPU Time (ms)"
    }
    ,
    {
      "AREA_SUB_AREA_HEADER", "Area / Sub Area Details"
    }
    ,
    {
      "RESPONSE_TIME_WITH_UNIT", "Response Time (ms)"
    }
    ,
    {
      "RESPONSE_TIME", "Response Time (ms)"
    }
    ,
    {
      "HIST_RESPONSE_TIME", "Server Response Time (ms)"
    }
    ,
    {
      "REQUESTS", "Requests"
    }
    ,
    {
      "DIAG_JOB_SUBMISSION", "Submitting job to retrieve the information from the log files"
    }
    ,
    {
      "DIAG_JOB_WAITING", "Waiting for the job completion"
    }
    ,
    {
      "DIAG_JOB_FAILED", "Failed to retrieve the data for report creation"
    }
    ,
    {
      "DIAG_REPORT_ERR", "Error in Report Viewing"
    }
    ,
    {
      "DIAG_REPORT_ERR_DETAILS", "Error(s) encountered while retrieving the information for the report. Refer the below table for more information."
    }
    ,
    {
      "DIAG_INSUFFICENT_PARAMETERS_ERR", "Insufficient Parameters Supplied"
    }
    ,
    {
      "DIAG_INSUFFICENT_PARAMETERS_ERR_DETAILS", "Mandatory parameters are missing in the request."
    }
    ,
    {
      "TOTAL_RESPONSE_TIME_DISTRIBUTION", "Total Response Time Distribution by Area (ms)"
    }
    ,
    {
      "TOTAL_RESPONSE_TIME_DISTRIBUTION_WITH_UNIT", "Total Response Time Distribution by Area (ms)"
    }
    ,
    {
      "TOTAL_MEMORY_DISTRIBUTION", "Total Memory Distribution by Area (Bytes)"
    }
    ,
    {
      "TOTAL_MEMORY_DISTRIBUTION_WITH_UNIT", "Total Memory Distribution by Area (Bytes)"
    }
    ,
    {
      "TOTAL_CPU_DISTRIBUTION", "Total CPU Distribution by Area (ms)"
    }
    ,
    {
      "TOTAL_CPU_DISTRIBUTION_WITH_UNIT", "Total CPU Distribution by Area (ms)"
    }
    ,
    {
      "HIST_RESPONSE_TIME_USER", "Server Response Time for {0} (ms)"
    }
    ,
    {
      "RESPONSE_TIME_USER", "Response Time for {0} (ms)"
    }
    ,
    {
      "AREA", "Area"
    }
    ,
    {
      "FILTER", "Filter"
    }
    ,
    {
      "SARM_FILE", "SARM File Name"
    }
    ,
    {
      "SARM_ID", "SARM ID"
    }
    ,
    {
      "DIAG_INSUFFICENT_PRIVILEGE", "Insufficient Privileges"
    }
    ,
    {
      "DIAG_INSUFFICENT_PRIVILEGE_DETAILS", "Insufficient privilege to retrieve the data from the log files. User should have operator privilege " +
        "on the respective Siebel Enterprise target."
    }
    ,
    {
      "DIAG_ERR_DESC", "An error occurred while creating Diagnostic report. Possible reason could be:"
    }
    ,
    {
      "DIAG_ERR_MSG", "An error occurred while retrieving the data for creating the report. Possible reasons could be:"
    }
    ,
    {
      "DIAG_ERR_MSG_HDR", "An error occurred while retrieving the data for creating the report."
    }
    ,
    {
      "NO_DATA_FOUND", "Data is not present for the given search condition."
    }
    ,
    {
      "MISSING_FILE", "The SARM log files are missing."
    }
    ,
    {
      "AREA_SUB_AREA", "Area / Sub Area"
    }
    ,
    {
      "TIMES_INVOKED", "Number of times invoked"
    }
    ,
    {
      "RESPONSE_TIME_MS", "Response Time (ms)"
    }
    ,
    {
      "AVERAGE", "Average"
    }
    ,
    {
      "MAX", "Max"
    }
    ,
    {
      "TOTAL", "Total"
    }
    ,
    {
      "CPU_USAGE_PERC", "CPU Usage (ms)"
    }
    ,
    {
      "AVG_MEMORY_USAGE", "Average Memory Usage (Bytes)"
    }
    ,
    {
      "REPORT_PARAMETERS", "Report Parameters"
    }
    ,
    {
      "JOB_EXISTS", "Job is still retrieving the information from the files."
    }
    ,
    {
      "INTERVAL", "{0} To {1} (ms)"
    }
    ,
    {
      "INTERVAL_NO_END", "More than {0} (ms)"
    }
    ,
    {
      "SUB_AREA", "Sub Area"
    }
    ,
    {
      "TOTAL_RESP_TIME", "Total Response Time (ms)"
    }
    ,
    {
      "CPU", "CPU"
    }
    ,
    {
      "MEMORY", "Memory Usage (Bytes)"
    }
    ,
    {
      "INSTANCE_NAME", "Instance Name"
    }
    ,
    {
      "DELETE_REPORT_CONFIRM_QUESTION", "You are about to delete a diagnostics report. Do you want to continue?"
    }
    ,
    {
      "COMPARE_WITH_REPORT", "Compare with Reports"
    }
    ,
    {
      "COMPARE_WITH_REPORT_DESC", "Use this page to compare current report statistics with other available server performance reports."
    }
    ,
    {
      "SELECT_FOR_COMPARE", "Select an existing server performance report from the list to compare"
    }
    ,
    {
      "CURRENT_REPORT", "Current Report"
    }
    ,
    {
      "SELECTED_REPORT", "Selected Report"
    }
    ,
    {
      "MEMORY_USAGE_PERC", "Memory Usage (%)"
    }
    ,
    {
      "RESPONSE_TIME_PERC", "Response Time (%)"
    }
    ,
    {
      "CPU_TIME_INTERVAL", "CPU Time Interval"
    }
    ,
    {
      "RESPONSE_TIME_INTERVAL", "Response Time Interval"
    }
    ,
    {
      "SIEBEL_SERVER_CRED", "Siebel server host credentials are not set."
    }
    ,
    {
      "SIEBEL_SERVER_HOST_CRED_INVALID", "Siebel server host credentials are invalid."
    }
    ,
    {
      "SERVER_MGR_CRED", "No Server Manager Credentials, go to the Siebel Enterprise target menu and select Credentials -> Update Remote Operation Credentials."
    }
    ,
    {
      "SERVER_PROC_CONFIG_EXP", "Exception occurred while running the doConfiguration() : "
    }
    ,
    {
      "COMPONENT_PROC_CONFIG_EXP", "Exception occurred while running component process control functionality doConfiguration() : "
    }
    ,
    {
      "SARM_LEVEL_0", "OFF - 0"
    }
    ,
    {
      "SARM_LEVEL_1", "Monitoring - 1"
    }
    ,
    {
      "SARM_LEVEL_2", "Diagnostics - 2"
    }
    ,
    {
      "SARM_STATUS_OPT_1", "Enable"
    }
    ,
    {
      "SARM_STATUS_OPT_2", "Disable"
    }
    ,
    {
      "DIAG_UPDATE_DB", "Saving SARM search options in the database"
    }
    ,
    {
      "ENTERPRISE_NAME_INVALID", "No Enterprise exists with the specified name"
    }
    ,
    {
      "GATEWAY_INVALID", "No Gateway Server listens at the specified port"
    }
    ,
    {
      "SIEBEL_CONFIG_INVALID", "One or more Siebel configuration files are missing"
    }
    ,
    {
      "SIEBEL_PERMISSION_INVALID", "Siebel Discovery Agent does not adequate permission"
    }
    ,
    {
      "AGENT_NOT_INSTALLED", "Siebel Discovery Agent is not installed at one or more hosts"
    }
    ,
    {
      "INVALID_HOST", "Host specified in invalid"
    }
    ,
    {
      "EVENT_START_TIME", "Start Time"
    }
    ,
    {
      "EVENT_END_TIME", "End Time"
    }
    ,
    {
      "EVENT_COMPONENT", "Component"
    }
    ,
    {
      "EVENT_SERVER", "Server"
    }
    ,
    {
      "EVENT_USERNAME", "Username"
    }
    ,
    {
      "EVENT_OS_PID", "OS PID"
    }
    ,
    {
      "EVENT_TASK_ID", "Task ID"
    }
    ,
    {
      "EVENT_PROCESS_ID", "Process ID"
    }
    ,
    {
      "EVENT_USER_ID", "User ID"
    }
    ,
    {
      "ERROR", "Error"
    }
    ,
    {
      "WARNING", "Warning"
    }
    ,
    {
      "FATAL", "Fatal"
    }
    ,
    {
      "LOG_LEVEL", "Select log Level"
    }
    ,
    {
      "LOG_FILE", "Select log File"
    }
    ,
    {
      "EVENT_LOG_SESSION", "Log Session"
    }
    ,
    {
      "EVENT_LOG_DETAILS", "Log Details"
    }
    ,
    {
      "EVENT_THREAD_ID", "Thread ID"
    }
    ,
    {
      "EVENT_FLOW_ID", "Flow ID"
    }
    ,
    {
      "EVENT_TYPE", "Event Type"
    }
    ,
    {
      "EVENT_SUBTYPE", "Event Subtype"
    }
    ,
    {
      "EVENT_SEVERITY", "Severity"
    }
    ,
    {
      "EVENT_TIMESTAMP", "Timestamp"
    }
    ,
    {
      "EVENT_SARM_ID", "Sarm ID"
    }
    ,
    {
      "EVENT_ERROR_TEXT", "Error Text"
    }
    ,
    {
      "PREFERRED_CREDENTIALS_NOT_SET_FOR_HOST", "Preferred Credentials are not set for host "
    }
    ,
    {
      "PREFERRED_CREDENTIALS_NOT_SET_FOR_HOST1", "Preferred Credentials are not set for host {0}."
    }
    ,
    {
      "NO_DBCREDENTIALS_SET", "Unable to Find Database Credentials, go to the Siebel Enterprise target menu and select Credentials -> Update Remote Operation Credentials."
    }
    ,
    {
      "KB", "KB"
    }
    ,
    {
      "FILE_NOT_PRESENT_IN_LOG_DIRECTORY", "File not present in log directory"
    },
    {
      "FILE_NOT_PRESENT_NO_ERRORS", "No log errors found at given log level"
    },
    {
      "FILE_SIZE_IS", "File size is"
    }
    ,
    {
      "LONG_FILE_TO_PRINT", "File very large in size showing just last 500KB"
    }
    ,
    {
      "EVENT_LOG_SEARCH", "Event Log Search"
    }
    ,
    {
      "EVENT_LOG_ERRORS", "Event Log Errors"
    }
    ,
    {
      "EXPORT_TO_FILE", "Export to File"
    }
    ,
    {
      "LOGFILE_LINK", "If single server selected only available log files link will be enabled"
    }
    ,
    {
      "START_DATE_GRTR_RND_DATE", "Start Date is greater than End Date"
    }
    ,
    {
      "FILE_NOT_FOUND_EXPLANATION", "Explanation: The event log analyzer searches for relevant Siebel event log files by looking up task execution history maintained by the Siebel application.  When Siebel rotates its log file archive, it does not update the corresponding task execution history at the same time, so the two sets of data may temporarily go out of sync.  The log file that you tried to open most likely has been rotated out of existence, hence it cannot be retrieved by the event log analyzer.  This is the expected behavior of the tool."
    }
    ,
    {
      "EVENT_LOG_NOT_SUPPORTED", "Siebel 8.0 or above  required for this functionality"
    }
    ,
    {
      "EVENT_LOG_FILE_NAME", "File Name"
    }
    ,
    {
      "EVENT_SERVER_NAME", "Server Name"
    }
    ,
    {
      "EVENT_FILE_DETAILS", "File Details"
    }
    ,
    {
      "EVENT_CHECK_AGENT_VERSION", " Please note, this feature works only if agent version is 11.1.0.1.0 or higher"
    }
    ,
    {
      "EVENT_QUERY_RESULTS", "Query Results"
    }
    ,
    {
      "WORKFLOW", "Workflow"
    }
    ,

    {
      "WFLOW_HEADER_DESC", "Siebel Workflow: "
    }
    ,
    {
      "WFLOW_PROCESS_SUBTAB", "Workflow Processes"
    }
    ,
    {
      "WFLOW_COMP_GROUP_SUBTAB", "Workflow Component Groups"
    }
    ,

    {
      "WFLOW_FAILED_PROCESS_INSTANCE_COUNT", "Maximum Failed Instances (24hrs)"
    }
    ,

    {
      "WFLOW_WAITING_PROCESS_INSTANCE_COUNT", "Waiting Instances"
    }
    ,

    {
      "WFLOW_PROCESS_QUEUE", "Process Instances"
    }
    ,
    {
      "WFLOW_POLICY_QUEUE", "Policy Instances"
    }
    ,
    {
      "WFLOW_PROCESS_COMPLETED_CHART_DESC", "ProcessInstanceCompleted"
    }
    ,
    {
      "WFLOW_PROCESS_QUEUE_CHART_DESC", "ProcessInstanceQueueLength"
    }
    ,
    {
      "WFLOW_POLICY_QUEUE_CHART_DESC", "PolicyInstanceQueueLength"
    }
    ,
    {
      "WFLOW_PROCESS_INST_FAILED_24HRS", "Maximum Failed Instances in 24 Hrs"
    }
    ,
    {
      "WFLOW_PROCESS_INST_FAILED_3HRS", "Maximum Failed Instances in 3 Hrs"
    }
    ,
    {
      "WFLOW_PROCESS_INST_FAILED", "Total Failed Instances"
    }
    ,
    {
      "WFLOW_PROCESS_INST_COMPLETED_24HRS", "Total Completed Instances in 24hrs"
    }
    ,
    {
      "WFLOW_PROCESS_INST_FAILED_24HRS_RATE", "Total Failed Instances in 24hrs(%)"
    }
    ,
    {
      "WFLOW_PROCESS_INST_FAILED_RATE", "Total Failed Instances(%)"
    }
    ,
    {
      "WFLOW_PROCESS_INST_COMPLETED_24HRS_RATE", "Total Completed Instances in 24hrs(%)"
    }
    ,
    {
      "WFLOW_DATA_NOT_AVAILABLE", "Not Available"
    }
    ,
    {
      "WFLOW_PROC_ERR_MSG", "An error occurred while retrieving Workflow Process Data."
    }
    ,
    {
      "WFLOW_DURATION_RANGE", "Duration should be range between 4 and 120."
    }
    ,
    {
      "WFLOW_PROCESS_NAME", "Process Name"
    }
    ,
    {
      "WFLOW_STEP_FAILED", "Step Failed"
    }
    ,
    {
      "WFLOW_STATUS", "Status"
    }
    ,
    {
      "WFLOW_INSTANCE_ID", "Instance ID"
    }
    ,
    {
      "WFLOW_ERROR_MESSAGE", "Error Message"
    }
    ,
    {
      "WFLOW_CURRENT_STEP", "Current Step"
    }
    ,
    {
      "WFLOW_LAST_UPDATED", "Last Updated Time"
    }
    ,
    {
      "WFLOW_BY_HOURS", "Duration (Hours)"
    }
    ,
    {
      "WORKFLOW_PROCESS_TABLE_HEADER", "Processes"
    }
    ,
    {
      "WORKFLOW_INSTANCE_TABLE_HEADER", "Instances"
    }
    ,
    {
      "MAX_FAILED_PROCESS", "Most Failed Instances"
    }
    ,
    {
      "FAILED_PROCESS_RATE", "Highest Failure Rate"
    }
    ,
    {
      "FAILED_INSTANCE", "Failed Process Instances"
    }
    ,
    {
      "SELECT_ONE", "Select One"
    }
    ,
    {
      "LONG_RUNNING_INSTANCE", "Longest Running Instances"
    }
    ,
    {
      "WORKFLOW_INSTANCE_MSG_CHOICE", "View"
    }
    ,
    {
      "WORKFLOW_PROCESS_MSG_CHOICE", "View"
    }
    ,
    {
      "INTERACTIVE_TEST_WAIT_MSG", "Finding for Workflow Process Instances"
    }
    ,
    {
      "MIN_RESPONSE_TIME", "Min Response Time(sec)"
    }
    ,
    {
      "AVG_RESPONSE_TIME", "Avg Response Time(sec)"
    }
    ,
    {
      "MAX_RESPONSE_TIME", "Max Response Time(sec)"
    }
    ,
    {
      "LOCATION", "Location"
    }
    ,
    {
      "TRANSACTION", "Transaction"
    }
    ,
    {
      "GROUP", "Group"
    }
    ,
    {
      "STEP", "Step"
    }
    ,
    {
      "SEARCH_CRITERIA", "Search Criteria"
    }
    ,
    {
      "SELECT_OPTION", "Select an option to filter the Diagnostic Reports"
    }
    ,
    {
      "SERVER_PREF", "Server Performance"
    }
    ,
    {
      "USER_PREF", "User Performance"
    }
    ,
    {
      "JOB_SCHEDULE_DESC", "Job Schedule"
    }
    ,
    {
      "JOB_GRACE_PERIOD", "The Grace Period is used to set the maximum time to wait before skipping an execution in case the execution could not be started. It is the \"start within\" duration."
    }
    ,
    {
      "SIEBEL_COMPONENT_GROUP_MENU_NAME", "Siebel Component Group"
    }
    ,
    {
      "SIEBEL_COMPONENT_MENU_NAME", "Siebel Component"
    }
    ,
    {
      "SIEBEL_DBSTORE_MENU_NAME", "Siebel Database Repository"
    }
    ,
    {
      "SIEBEL_GATEWAY_MENU_NAME", "Siebel Gateway Server"
    }
    ,
    {
      "SIEBEL_SERVER_MENU_NAME", "Siebel Server"
    }
    ,
    {
      "SIEBEL_WORKFLOW_MENU_NAME", "Siebel Workflow"
    }
    ,
    {
      "SIEBEL_ENTERPRISE_MENU_NAME", "Siebel Enterprise"
    }
    ,
    {
      "SIEBEL_MENU_NAME", "Siebel"
    }
    ,
    {
      "DIAG_CONF_MENU_NAME", "Diagnostic Configurations"
    }
    ,
    {
      "SIEBEL_KEY_COMPONENT_MENU_NAME", "Siebel Key Component"
    }
    ,
    {
      "SIEBEL_FUNCTIONAL_COMPONENT_MENU_NAME", "Siebel Functional Component"
    }
    ,
    {
      "CRED_MENU_NAME", "Credential"
    }
    ,
    {
      "REMOTE_OP_MENU_NAME", "Remote Operation"
    }
    ,
    {
      "EDIT_FUNCTIONAL_COMPONENT", "Edit Siebel Functional Component"
    }
    ,
    {
      "EDIT_KEY_COMPONENT", "Edit Siebel Key Component"
    }
    ,
    {
      "GH_SIEBEL_HEADER", "Siebel Enterprises"
    }
    ,
    {
      "GH_SIEBEL_SUM_TEXT", "Monitor and Manage all of your Siebel Applications from this page."
    }
    ,
    {
      "GH_SIEBEL_BEST_FOR_TEXT", "Best for: Siebel Application Administrators"
    }
    ,
    {
      "GH_SIEBEL_IMAGE_TOOLTIP", "Preview of Siebel Enterprises Page"
    }
    ,
    {
      "GH_SIEBEL_SMALL_IMAGE_TOOLTIP", "Siebel Enterprises Page: Monitor and Manage all of your Siebel Applications from this page."
    }
    ,
    {
      "GH_SIEBEL_PREV_DLG_TITLE", "Preview Siebel Enterprises Page"
    }
    ,
    {
      "SIEBEL", "Siebel"
    }
    ,
    {
      "NOT_AVAILABLE_SHORT", "n/a"
    }
    ,
    {
      "NOT_AVAILABLE", "not available"
    }
    ,
    {
      "SERVER_VERSION_ERROR", "Siebel Version property not set. Please set it in Monitoring Configuration."
    }
    ,
    {
      "SERVER_SARM_ERROR", "Following server(s) contain Sarm Query errors, please check the log file for more details: {0} "
    }
    ,
        {
            "REPORT_NAME_EXISTS","Report Name Already Exists. Please specify unique Report Name."
        }
    ,
        {
            "PREF_CRED_NOT_SET_SVR","Preferred Credential not set for Siebel Server: {0}"      
        }
    ,
        {
            "UPDATE_TAR_HDR","Modified Targets"      
        }
    ,
        {
            "UPDATE_TAR_TIP","This table displays the Siebel targets that are still associated with Enterprise Manager but are modified in the Siebel Enterprise."      
        }
    ,
        {
            "ALL_MODIFIED_TGT","All Modified Targets"      
        }
    ,
        {
            "MODIFIED_VALUE","Existing Value in EM"      
        }
    ,
        {
            "UPDATED_VALUE","Existing Value in Siebel Enterprise"      
        }
    ,
        {
            "UPDATE_SUMMARY","Update Summary"      
        }
    ,
        {
            "UPDATE_SUC_SUM","Following Targets were successfully processed"      
        }
    ,
        {
            "UPDATE_ERR_SUM","Changes to following Targets were not processed"      
        }
    ,
        {
            "SUC_UPDATE_TGT","Successfully Operated Targets"      
        }
    ,
        {
            "FAIL_UPDATE_TGT","Unsuccessfully Operated Targets"      
        }
    ,
        {
            "NO_SUC_TGT_AVAILABLE","No Targets Successfully Processed"      
        }
    ,
        {
            "NO_FAIL_TGT_AVAILABLE","No Targets Unsuccessfully Processed"      
        }
    ,
        {
            "ACTION","Action"      
        }
    ,
        {
            "COMM_ERR_AGENT","Communication Error with "      
        }
    ,
        {
            "NEW_TARGET","Add Target"      
        }
    ,
        {
            "UPDATE_PROP","Update Property"      
        }
    ,
        {
            "DELETE_TARGET","Delete Target"      
        }
    ,
        {
            "EXCEPTION_OCCURED","Exception Occurred"      
        }
    ,
        {
            "SIEBEL_ADF","Siebel Adf"      
        }
    ,
        {
            "SIEBEL_PATCH","Patching  Siebel targets"      
        }
    ,
        {
            "PATCH_BI_DESCR","Test Procedure for analyzing Siebel patch."      
        }
    ,
        {
            "SBL_DIAG_NO_DATA_VARIABLE_ERROR","No Data found for {0} "      
        }
    ,
        {
            "SRVRMGR_CONNECTION_FAILED","Connection to srvrmgr failed. Check the credentials provided. Monitoring will not work for targets discovered with invalid credentials and these targets will go in metric collection error state."      
        }
    ,
        {
            "SBL_DIAG_SARM_ID_NOT_FOUND","No SARM IDs found."      
        }
     ,
      {
          "SARM_ENABLED","SARM Enabled"      
      }
       ,
      {
          "SARM_LEVEL_INFO","SARM Level"      
      }
        

  };  

  



}
