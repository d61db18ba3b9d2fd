/*
 * Supplies the installer's user-facing text as a locale-aware resource bundle, keyed by short
 * string ids. The static contents table holds every key and text pair, and getContents hands that
 * table to the ListResourceBundle machinery, which turns it into its own lookup map the first time
 * any key is requested. getResBundle is the shared entry point: it finds this bundle through
 * ResourceBundle.getBundle for the default locale, retries with English if that lookup throws, and
 * caches the result in a static field so later calls skip the lookup. Callers then fetch text with
 * getString on the returned bundle.
 */
package oracle.sysman.install.oneclick.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A ListResourceBundle subclass whose only data is the static contents table, so every instance,
 * and every bundle getBundle builds from this class, shares that table. For the base name used in
 * getResBundle, the class name and package must stay exactly as they are, because getBundle finds
 * the class by that fully qualified name.
 */
public class InstallerMsg extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle when it first needs a key, not on every lookup. The pairs are
   * copied into an internal map at that point, in array order. A row with a null key or null value
   * would make that load throw NullPointerException, so every row must hold two non-null entries.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so a caller that wrote into it
    // would change the table for every bundle built from this class after that point.
    return contents;
  }

  /**
   * Cache for the bundle found by getResBundle, shared by the whole class and package-visible. It
   * starts null, stays null if both lookups fail, and once set it is never cleared, so a change of
   * default locale after the first successful call has no effect on what getResBundle returns.
   */
  static ResourceBundle ms_rbBundle = null;


  /**
   * Returns the cached bundle when one exists; otherwise it loads one, stores it in ms_rbBundle
   * and returns it. The order is: default locale first, English second, null last. A null result
   * is stored too, but because the check on the next line only skips work for a non-null value, a
   * later call tries both lookups again. Callers must be ready for a null return when neither
   * lookup succeeds.
   */
  public static ResourceBundle getResBundle()
  {
    // Only a non-null value counts as cached. After an earlier call in which both lookups failed,
    // the field is null again and this check lets the lookup run once more.
    if (ms_rbBundle != null)
    {
      // Fast path: no call to getBundle happens once a bundle has been stored.
      return ms_rbBundle;
    }

    // ResourceBundle.getBundle signals a bundle it cannot find by throwing
    // MissingResourceException, an unchecked exception. The catch below takes any Exception, so
    // any failure in this lookup leads to the English retry instead of reaching the caller.
    try
    {
      // Looks up the bundle by this class's fully qualified name for the JVM's default locale.
      // getBundle tries locale-specific variants first, such as a class with a language suffix
      // added to this name, and ends with the base class itself. For a default locale whose
      // language has no variant, the base InstallerMsg table is returned.
      ms_rbBundle = ResourceBundle
          .getBundle("oracle.sysman.install.oneclick.resource.InstallerMsg",
                     Locale.getDefault());
    }
    catch (Exception ex)
    {
      // Reached only when the default-locale lookup threw. The second attempt is wrapped in its
      // own try so that a second failure ends in a null result rather than an exception escaping
      // the method.
      try
      {
        // Retries with Locale.ENGLISH. getBundle searches the English variant of the same base
        // name and then the base class, so this attempt succeeds whenever the base InstallerMsg
        // class can be loaded.
        ms_rbBundle = ResourceBundle.getBundle(
            "oracle.sysman.install.oneclick.resource.InstallerMsg",
            Locale.ENGLISH);
      }
      catch (Exception e)
      {
        // Both lookups failed, so the cache is left null. getResBundle then returns null, and the
        // next call repeats the whole lookup.
        ms_rbBundle = null;
      }
    }
    // Returns either the bundle stored by one of the two lookups or null when both failed.
    return ms_rbBundle;
  }

  static final Object[][] contents = {

                                      {"UPG_DLG_NO_OMS",
                                       "No OMS instances found for upgrade."},
                                      {"UPG_DLG_NO_AGENT",
                                       "No Management Agents found for upgrade."},

                                      {"UPG_TBL_HEAD1", "Select"},
                                      {"UPG_BTN_UPGRADE", "&Upgrade to Oracle Enterprise Manager 24 Release 1"},
                                      {"cs_hostNameLabel", "Host Nam&e"},

                                      {"LANGS_SELECT_TITLE", "Language Selection"},
                                      {"LANGS_SELECT_PROMPT",
                                       "Select at least one language before proceeding with the installation."},
                                      {"LANGS_SELECTED_LBL", "&Selected Languages "},
                                      {"LANGS_AVAILABLE_LBL", "&Available Languages "},
                                      {"LANGS_ENGLISH_DESELECT_ERR",
                                       "OUI-10059:English cannot be "
                                       + "removed from the selected languages. English files are always installed by "
                                       + "default."},


                                      {"FRAME_TITLE", "Oracle Enterprise Manager 24ai Installer"},
                                      {"CB_SEED", "&Enterprise Manager Cloud Control 12c Using a New Database"},
                                      {"CB_NO_SEED", "Install a new Enterprise Manager system"},
                                      {"CB_NO_SEED_CONFIGUREGC", "Configure a new Enterprise Manager system"},
                                      {"CB_OMS", "Add an additional Management &Service"},
                                      {"CB_AGENT", "Additional Management &Agent"},

                                      {"RSPFILE_ABSOLUTE_ERROR",
                                       "Enter the absolute path to the "
                                       + "response file. For example, -responseFile "
                                       + "/u01/files/new_install.rsp."},
                                      {"RSPFILE_NOT_EXISTS", "The specified response file \"{0}\" does "
                                       + "not exist."},
                                      {"RSPFILE_ARG_MISSING",
                                       "Enter the absolute path to the "
                                       + "response file as a value to the -responseFile "
                                       + "parameter. For example, -responseFile "
                                       + "/u01/files/new_install.rsp."},
                                      {"OMS_PATCHES_LOC_ABSOLUTE_ERROR",
                                       "Enter the absolute path to the "
                                       + "directory, which contains the one-off "
                                       + "patches, as a value to the -omsPatchesLocation "
                                       + "parameter. For example, "
                                       + "OMS_PATCHES_LOCATION=/u01/patches."},

                                      {"OMS_PATCHES_LOC_NOT_EXISTS", "You have entered the OMS patches location \"{0}\" "
                                       + "that does not exist. Enter the correct location, and try again."},
                                      {"OMS_PATCHES_LOC_ISNOT_DIR",
                                       "You have entered the OMS patches "
                                       + "location {0} that is not a directory. Enter a "
                                       + "location that is a directory, and try again. For example, "
                                       + "OMS_PATCHES_LOCATION=/u01/patches."},
                                      {"EM_SYSDEF_XML_ABSOLUTE_ERROR",
                                       "Enter the absolute path to the "
                                       + "Enterprise Manager system definition file as a value to the -emSysDefXml "
                                       + "parameter."},

                                      {"EM_SYSDEF_XML_NOT_EXISTS", "You have entered the Enterprise Manager system definition file location \"{0}\" "
                                       + "that does not exist. Enter the correct location, and try again."},
                                      {"ARG_MISSING", "Enter {0} as "
                                       + "a value to the -{0} parameter."},
                                      {"PLUGINLOC_ABSOLUTE_ERROR",
                                       "Enter the absolute path to the "
                                       + "directory that contains the plug-ins to be "
                                       + "deployed. For example, PLUGIN_LOCATION=/0u1/131plugins."},
                                      {"PLUGINLOC_DOESNOTEXISTS_ERROR",
                                       "You have entered a plug-in "
                                       + "location that does not exist. Enter the "
                                       + "correct location, and try again. For example, "
                                       + "PLUGIN_LOCATION=/0u1/131plugins."},
                                      {"PLUGINLOC_NOTDIR_ERROR",
                                       "You have entered the plug-in "
                                       + "location {0}  that is not a directory. Enter a "
                                       + "location that is a directory, and try again. For example, "
                                       + "PLUGIN_LOCATION=/0u1/131plugins."},
                                      {"PORTS_HOSTNAME_ERROR", "Enterprise Manager requires several ports to be allocated for facilitating "
                                       + "internal communication between the system components and for providing "
                                       + "access to the console through a browser. \n\nThe installer is unable to "
                                       + "bind the ports on this host. Verify the host name and the IP address "
                                       + "configuration of this host. After resolving the issue, restart the installer "
                                       + "and try again."},
                                      {"STATICPORTSFILE_ABSOLUTE_ERROR",
                                       "Enter the absolute path of staticports ini file. For example, " +
                                       "/u01/files/staticports ini."},
                                      {"STATICPORTSFILE_DOESNOTEXISTS_ERROR",
                                       "You have entered the staticports.ini file location {0} that does not exist. Enter the correct "
                                       + "location, and try again. For example, "
                                       + "STATICPORTS_INI_FILE=/u01/files/staticports ini."},
                                      {"STATICPORTSFILEINRSP_ABSOLUTE_ERROR", "Enter the absolute path to the "
                                       + "staticports.ini file as a value to the STATIC_PORTS_FILE parameter "
                                       + "in the {0} file."},
                                      {"STATICPORTSFILEINRSP_DOESNOTEXISTS_ERROR", "The staticports.ini file location {0} "
                                       + "specified for the STATIC_PORTS_FILE parameter in the "
                                       + "response file does not exist. Enter the correct location, and try again."},
                                      {"PREREQXML_ABSOLUTE_ERROR", "Specify absolute path of prereq xml root directory."},
                                      {"PREREQXML_DOESNOTEXISTS_ERROR", "You have entered the prerequisite XML root directory {0} that does not exist. "
                                       + "Enter the correct location, and try again."},
                                      {"PREREQXML_NOTDIRECTORY_ERROR",
                                       "You have entered the prerequisite XML root "
                                       + "location {0} that is not a directory. "
                                       + "Enter a location that is a directory, and try again."},
                                      {"ARGUMENT_ERROR",
                                       "You have not used the parameter "
                                       + "{0} correctly. For information on how to use "
                                       + "this parameter, pass the -help option."},
                                      {"ARGUMENT_SILENT_ERROR",
                                       "The -silent parameter is used only "
                                       + "for silent installation. If you use this parameter, "
                                       + "you must also pass the -responseFile parameter "
                                       + "with the absolute path to the response file. "
                                       + "For information on how to use the -silent parameter, "
                                       + "use the '-help' option."},


                                      {"UI_BTN_BROWSE", "Bro&wse..."},
                                      {"UI_BTN_BROWSE1", "Brow&se..."},
                                      {"UI_BTN_BROWSE2", "B&rowse..."},
                                      {"UI_BTN_CANCEL", "Cancel"},
                                      {"UI_BTN_INSTALL", "&Install"},
                                      {"UI_BTN_EXECUTE", "&Execute"},
                                      {"UI_BTN_CONFIGURE", "&Configure"},
                                      {"UI_BTN_UPGRADE", "&Upgrade"},
                                      {"UI_BTN_OK", "&OK"},
                                      {"UI_BTN_PRODUCTS", "Installed &Products"},
                                      {"UI_ERROR_TITLE", "Error"},
                                      {"UI_WARNING_TITLE", "Warning"},

                                      {"VALIDATE_NO_UPGRADEBLES_ERROR",
                                       "You have not used the \"-clone\" "
                                       + "option correctly. As a prerequisite, "
                                       + "first create a copy of the Management Agent binaries, "
                                       + "which you want to clone, to the new Oracle home "
                                       + "location, and then from that location, run the "
                                       + "following command: \n\"./oui/bin/"
                                       + "runInstaller -clone [clone options]\""},


                                      {"DBGROUP_PAN_DESC",
                                       "Select the appropriate UNIX member groups that "
                                       + "are required for granting SYSDBA and SYSOPER "
                                       + "permissions. These permissions are required "
                                       + "for creating a new database using the operating "
                                       + "system authentication."},
                                      {"DBA_GROUP_LABEL", "Database Administration (OSDBA) Group"},
                                      {"OPER_GROUP_LABEL", "Database Operator (OSOPER) Group"},
                                      {"DBGRP_PAN_TITLE", "Groups Specification"},

                                      {"DBCONNEC_PAN_TITLE",
                                       "Database Connection Details"},
                                      {"DB_HOSTNAME_LABEL",
                                       "Database H&ost Name"},
                                      {"DB_PORT_LABEL",
                                       "Po&rt"},
                                      {"DB_SID_LABEL",
                                       "S&ervice/SID"},
                                      {"DB_USERNAME_LABEL",
                                       "DB Userna&me"},
                                      {"DB_USERNAME_LABEL_SUMMARY",
                                       "DB Username"},
                                      {"DB_PWD_LABEL",
                                       "DB Passw&ord"},
                                      { "enable_ssl_flag", "Removing SSL parameters as the required flag is not passed."},
                                      { "DB_TRUSTSTORE_CHECKBOX_LABEL","Select to &provide Database SSL Configuration Details (one-way SSL)"
                                      },
                                      {"DB_KEYSTORE_CHECKBOX_LABEL",
                                       "Select to provide Database SSL Con&figuration Details (Two-way SSL)"},
                                      { "DB_TRUSTSTORE_DESC_LABEL", "The Truststore contains trusted public certificates"},
                                      { "DB_TRUSTSTORE_LOCATION_LABEL", "Database &Truststore File"},
                                      { "DB_TRUSTSTORE_PASSWORD_LABEL", "Database Tr&uststore Password"},
                                      {"DB_KEYSTORE_DESC_LABEL",
                                       "The Keystore contains private keys and its corresponding public certificate chain."},
                                      {"DB_KEYSTORE_LOCATION_LABEL",
                                       "Database &Keystore File"},
                                      {"DB_KEYSTORE_PASSWORD_LABEL",
                                       "Database Ke&ystore Password"},
                                      {"cs_trustnull",
                                       "Please provide valid Truststore File"},
                                      {"cs_trustDirAbsPathError",
                                       "Specify absolute Truststore File path"},
                                      {"cs_trustFiledoesnotexist",
                                       "Specified Truststore File path does not exists"},
                                      {"cs_trustpasswordNull",
                                       "Please provide valid Truststore Password"},
                                      {"cs_keynull",
                                       "Please provide valid Keystore File"},
                                      {"cs_keyDirAbsPathError",
                                       "Specify absolute Keystore File path"},
                                      {"cs_keyFiledoesnotexist",
                                       "Specified Keystore File path does not exists"},
                                      {"cs_keypasswordNull",
                                       "Please provide valid Keystore Password"},

                                      {"cs_truststore_required",
                                       "Please provide Truststore information before providing Keystore information"},

                                      {"cs_FileorFolder",
                                       "Please provide valid file"},

                                      {"TBSPACE_PAN_TITLE",
                                       "New Tablespaces"},
                                      {"TBSPACE_PAN_DESC",
                                       "Enterprise Manager creates three new tablespaces and "
                                       + "associated data files: Management Tablespace for "
                                       + "targets-related monitoring and metrics data, "
                                       + "Configuration Data Tablespace for configuration "
                                       + "data, and JVM Diagnostics Data Tablespace for JVM-related "
                                       + "monitoring data. Enter the locations for these data files."},

                                      {"TBSPACE_MGMT_LABEL",
                                       "Management &Tablespace"},
                                      {"TBSPACE_ECM_LABEL",
                                       "&Configuration Data Tablespace"},

                                      {"TBSPACE_SOFTWARELIB_LABEL",
                                       "Software &Library Tablespace"},
                                      {"TBSPACE_AUDIT_LABEL",
                                       "&Audit Tablespace"},

                                      {"PREFILL_BTN_LABEL",
                                       "Reset to &Default"},

                                      {"OMSSECURE_PAN_TITLE",
                                       "Basic Security"},
                                      {"OMSSECURE_PAN_DESC",
                                       "By default, a secure protocol is used by the OMS "
                                       + "to communicate with its Management Agents.  "
                                       + "For this purpose, a registration password is "
                                       + "required for authenticating new Management "
                                       + "Agents that join the Enterprise Manager system. "
                                       + "This password is created and stored when Enterprise Manager "
                                       + "is first configured, and it is specified later while "
                                       + "deploying new Management Agents to discover and "
                                       + "monitor new hosts. Enter the registration password "
                                       + "for authenticating new Management Agents."},
                                      {"cs_secure_comm_panel_desc",
                                       "Management Agents can send and receive data from the OMS using "
                                       + "either HTTP or HTTPS protocol.  If you want to secure the "
                                       + "communication, you can choose to allow only secure Management "
                                       + "Agents to communicate with the OMS. "},
                                      {"cs_auto_corrective_error", "Auto-corrective actions failed. Fix the failed prerequisites manually, and then click Next. \n For more details, check the logs at: "},

                                      {"cs_secure_comm_panel_title", "Enhanced Security"},
                                      {"OMSSECURE_REGPASSWD_LABEL",
                                       "Agent &Registration Password"},
                                      {"CONFIRM_PASSWD",
                                       "Con&firm Password"},
                                      { "CONFIRM_PASSWD1",
                                        "C&onfirm Password"
                                      },
                                      {"REQ_SECURECOMM_LABEL", "&Allow only secure Management Agents to communicate with the OMS."},
                                      {"ALLOWONLY_SECURE_ACCESS_TO_CONSOLE", "Allow &only secure access to the console"},



                                      {"ALLOWONLY_SECURE_ACCESS_TO_CONSOLE_DSC", "You can access the Enterprise Manager Cloud Control console "
                                       + "using either HTTP or HTTPS protocol. If you want to secure the console, "
                                       + "you can choose to restrict the access only to HTTPS protocol."},

                                      {"EMAIL_PAN_TITLE", "Configure &E-Mail Notification"},
                                      {"EMAIL_PAN_DESC", "You can receive email notifications when important events "
                                       + "are triggered by the Enterprise Manager system. "
                                       + "To receive email notifications, provide the following details."},
                                      {"EMAIL_ADDR_LABEL", "E-Mail &Address"},
                                      {"SMTP_SERVER_LABEL", "&SMTP Server"},



                                      {"METALINK_PAN_TITLE", "Configure &Metalink"},
                                      {"METALINK_PAN_DESC",
                                       "The following credentials enable access to My Oracle " +
                                       "Support to locate and download patches. "},

                                      {"METALINK_USER_NAME", "&Username"},
                                      {"METALINK_PASSWD", "p&assword"},
                                      {"SWDEPLOY_BROWSE_BTN", "&Browse..."},

                                      {"PROXY_PAN_TITLE",
                                       "Configure &Proxy"},
                                      {"PROXY_PAN_DESC",
                                       "The following fields enable the Enterprise Manager installer to "
                                       + "communicate with My Oracle Support using a secure Internet connection."},
                                      { "TESTMETALINK_BUTTON", "&Test Connection..."},
                                      {"PROXY_SERVER_LABEL",
                                       "Proxy Server"},
                                      {"PROXY_PORT_LABEL",
                                       "Proxy Port"},
                                      {"DONOT_PROXY_LABEL", "Do Not Prox&y For"},
                                      {"PROXY_USER_LABEL",
                                       "Proxy Username"},
                                      {"PROXY_PASSWD_LABEL",
                                       "Proxy Password"},
                                      {"PROXY_REALM_LABEL",
                                       "Rea&lm"},

                                      { "WLS_DOMAIN",
                                       "WebLogic Domain Name"},
                                      { "WLS_USER_NAME",
                                       "WebLogic &User Name"},
                                      {"WLS_ADMIN_PASSWORD",
                                       "Web&Logic Password"},
                                      {"WLS_ADMIN_CONFIRM_PASSWORD",
                                       "&Confirm Password"},
                                      { "WLS_NODE_MANAGER_USER_NAME",
                                       "Node Manager User Name"},
                                      {"WLS_NODE_MANAGER_PASSWORD",
                                       "No&de Manager Password"},
                                      {"WLS_NODE_MANAGER_CONFIRM_PASSWORD",
                                       "C&onfirm Password"},
                                      {"WLS_HOST",
                                       "&Admin Server Host"},
                                      {"WLS_PORT",
                                       "A&dmin Server Port"},
                                      {"WLS_DLG_TITLE",
                                       "WebLogic Server Configuration Details"},
                                      { "WLS_DLG_TITLE1",
                                       "Extend WebLogic Server Domain"},

                                      {"OLD_DB_DETAILS_DLG_TITLE",
                                       "Old Repository Details"},
                                      {"OLD_CONNECTION_DESCRIPTION",
                                       "&Old Repository Connect String"},

                                      {"OLD_SYSMAN_PASSWORD",
                                       "Old &Repository Sysman Password"},

                                      {"OPATCH_FAILURE",
                                       "Unable to continue with the installation because some "
                                       + "one-off patches could not be applied successfully. \n"
                                       + "For more details, check the log files at: {0}"},



                                      { "PROXY_PAN_ENDMSG",
                                       "If your proxy server requires no authentication, then "
                                       + "leave the user name, password, and realm fields blank."},

                                      {"PROXY_TEST_BUTTON",
                                       "&Test Connection"},

                                      {"ERROR",
                                       "Error"},

                                      {"WARNING",
                                       "Warning"},

                                      {"INFORMATION",
                                       "Information"},
                                      {"cs_DBDetailsForOMS_Panel_DESC",
                                       "Provide the connection details of the database that "
                                       + "houses the existing Oracle Management Repository."},


                                      {"cs_dbVersionInvalid",
                                       "You have provided the Oracle Database version {0} that is not supported. Ensure to "
                                       + "provide Oracle Database version 19.22 or higher to proceed with the "
                                       + "installation."},


                                      {"cs_tbspaceNull",
                                       "You have not provided a location for the {0} tablespace. Enter the absolute path to a "
                                       + "directory that has write permission."},
                                      {"cs_upgrade_oms_details_title", "Tablespace Location"},

                                      {"cs_ConfigurationAssistantsDlg_title",
                                       "Configuration Assistants"},

                                      {"cs_ConfigurationAssistantsDlg_Navtitle",
                                       "Configuration"},
                                      {"cs_ConfigLogsLocation",
                                       "Configuration Logs Location"},
                                      {"cs_pending",
                                       "Pending"},
                                      {"cs_succeeded",
                                       "Succeeded"},

                                      {"cs_cancelled",
                                       "Canceled"},

                                      {"cs_failed",
                                       "Failed"},
                                      {"cs_inProgress",
                                       "In Progress"},

                                      {"cs_recommended",
                                       "Recommended"},

                                      {"cs_optional",
                                       "Optional"},

                                      {"cs_toolNameHeading",
                                       "Tool Name"},
                                      {"cs_toolStatusHeading",
                                       "Status"},

                                      { "cs_configPageDescription",
                                       "The following configuration assistants are run to configure and "
                                       + "start the installed components associated with the selected "
                                       + "installation type."},



                                      {"cs_summary_title","Review"},
                                      {"cs_review_Desc", "Review the information you have provided," +
                                       " and click Install to begin the installation process."},
                                      {"cs_review_upgrade_Desc","Review the information you have provided," +
                                       " and click Upgrade to begin the upgrade process."},


                                      {"cs_ocmDetails_dlg_title",
                                       "My Oracle Support Details"},
                                      {"cs_ocmDetails_dlg_Navtitle",
                                       "My Oracle Support Details"},
                                      {"cs_review_cfgDesc","Review the information you have provided " +
                                       "and click Configure to begin the configuration process."},
                                      {"cs_review_upgrade_cfgDesc","Review the information you have provided " +
                                       "and click Upgrade to begin the configuration process."},
                                      { "OBSOLETE",
                                       "&Accept License Agreement"},

                                      { "OBSOLETE",
                                       "&Decline License Agreement"},
                                      { "cs_summary_title",
                                       "Review"},
                                      { "cs_noseed_install_dlg_title",
                                       "Database Connection Details"},
                                      { "cs_noseed_install_dlg_navtitle",
                                       "Database Connection Details"},
                                      { "cs_user_dlg_title",
                                       "Database User Details"},
                                      { "cs_user_dlg_navtitle",
                                       "Database User Details"},
                                      { "cs_noseed_passwd_dlg_title",
                                       "Secure Oracle Management Service"},
                                      { "cs_noseed_passwd_dlg_navtitle",
                                       "Secure Oracle Management Service"},
                                      { "cs_noseed_Tbs_dlg_title",
                                       "Enterprise Manager Configuration Details"},
                                      { "cs_noseed_Tbs_dlg_navtitle",
                                       "Enterprise Manager Configuration Details"},
                                      { "cs_config_shared_location_dlg_navtitle",
                                       "Shared Location Details"},
                                      { "cs_config_shared_location_dlg_title",
                                       "Enterprise Manager Shared Location Details"},
                                      { "cs_agent_install_dlg_title",
                                       "Specify Oracle Management Service Location"},
                                      { "cs_agent_install_dlg_navtitle",
                                       "Oracle Management Service Details"},
                                      { "cs_installProgress_dlg_title",
                                       " Installation Progress Details"},
                                      { "cs_installProgress_dlg_navtitle",
                                       "Install Progress"},
                                      { "cs_configuregc_dlg_title",
                                       " Configuration Details"},
                                      { "cs_configuregc_dlg_navtitle",
                                       "Configuration Assistants"},

                                      { "cs_endOfInstall_dlg_title",
                                       "Finish"},
                                      { "cs_endOfInstall_dlg_navtitle",
                                       "Finish"},
                                      { "cs_configAssistantsStepNoLabel",
                                       "Executing configuration assistants {0} of {1} (Approximately {2} minutes)."},
                                      { "cs_retry",
                                       "&Retry"},

                                      { "cs_stop",
                                       "&Stop"},
                                      { "cs_continue",
                                       "&Continue"},
                                      { "cs_ignore",
                                       "&Ignore"},

                                      {"IGNORED",
                                       "Ignored"},

                                      { "cs_cancel",
                                       "Cancel"},
                                      { "cs_retryMsg",
                                       "Click \"Retry\" to try again."},

                                      { "cs_ignoreMsg",
                                       "Click \"Ignore\" to ignore this error and proceed further."},
                                      { "cs_cancelMsg",
                                       "Click \"Cancel\" to stop the installation."},
                                      { "cs_PrereqNameHeading",
                                       "Prerequisite Name"},

                                      { "cs_PrerequsiteHeading",
                                       " "},
                                      { "cs_PrerequisiteStatusHeading",
                                       "Status"},

                                      { "cs_PrerequisiteTypeHeading",
                                       "Fixable"},
                                      { "cs_PrerequisiteDlg_title",
                                       "Prerequisite Checks"},
                                      { "cs_PrequisiteDlg_Navtitle",
                                       "Prerequisite Checks"},


                                      {"cs_db_prerequisiteDlg_title",
                                       "Database Prerequisite Checks"},

                                      {"cs_db_prerequisiteDlg_navtitle",
                                       "Database Prerequisite Checks"},

                                      { "cs_PrerequisitePageDescription",
                                       "Prerequisite checks verify that your environment meets all minimum requirements for "
                                       + "installing and configuring your selected product."},

                                      {"statusFail",
                                       "Failed"},

                                      {"statusSuccess",
                                       "Succeeded"},

                                      {"statusNotExecuted",
                                       "Not Executed"},

                                      {"statusProgress",
                                       "In Progress"},
                                      {"statusWarning",
                                       "Warning"},


                                      {"PATH_PAN_TITLE","&Local Directory"},
                                      { "SKIP_PAN_TITLE","S&kip "},
                                      {"UPDATE_PAN_TITLE","&Search for Updates (Prerequisites, Critical Patches, Interim Patches, Plug-ins, etc.) " },
                                      {"PROXY_CONNECTION","P&roxy Settings..."},
                                      {"SEARCHUPDATE_BUTTON","Se&arch for Updates"},
                                      { "PATH_LABEL","Location"},
                                      { "DOWNLOAD_PATH_LABEL","&Download Location"},
                                      { "METALINKINFO_PAN_TITLE","My &Oracle Support (Requires Internet Connection)"},

                                      {"TEST_CONNECTIVITY_SUCCESSFUL",
                                       "The connectivity test was successful."},
                                      {"TEST_CONNECTIVITY_UNSUCCESSFUL",
                                       "The connectivity test failed."},

                                      { "SUCCESS",
                                       "SUCCESS"},

                                      {"POPUP_ERROR",
                                       "ERROR-"},
                                      {"USER_NAME_LABEL",
                                       "&Username"},
                                      {"PASSWORD_LABEL",
                                       "Pass&word"},

                                      {"cs_pathInfoNull",
                                       "You must specify a location for downloaded Software Updates."
                                      },

                                      {"cs_baseDirNullError",
                                       "You have not provided a location where the product can be installed. Enter "
                                       + "the absolute path to a directory that has write permission."},

                                      { "cs_baseDirPermError",
                                       "Specify an installation location with write permissions."},

                                      { "cs_baseDirAbsPathError",
                                       " Specify fully qualified installation location."},

                                      { "cs_installPageDescription",
                                       "Software Updates."},
                                      {"cs_upgradePageDescription",
                                       "Following are the Enterprise Management servers detected. Select the "
                                       + "Management Server you want to upgrade."},
                                      {"cs_baseDirHeading",
                                       "Installed Oracle Homes"},

                                      {"cs_versionHeading",
                                       "Version"},

                                      {"cs_oracleHomesHeading",
                                       "Install Type Detected"},
                                      {"cs_upgradeInfoDescription",
                                       "Note :  Oracle Management Agents installed by default with Oracle Management Services "
                                       + "will be automatically upgraded when you choose to upgrade the Oracle Management "
                                       + "Services. However, additional Oracle Management Agents installed using the "
                                       + "Enterprise Manager Cloud Control console will not be listed on this screen, and "
                                       + "therefore, will not be upgraded automatically. To upgrade them, use one of the "
                                       + "Management Agent upgrade methods as described in the Oracle Enterprise Manager "
                                       + "Cloud Control Installation and Configuration Guide."},

                                      { "cs_upgrade_selection_dlg_navtitle",
                                       "Select Upgrade Type"},

                                      { "cs_upgrade_selection_dlg_title",
                                       "Select Upgrade Type"},

                                      { "cs_upgrade_details_dlg_navtitle",
                                       "Install Details"},

                                      { "cs_upgrade_details_dlg_title",
                                       "Specify Install Details"},


                                      {"cs_invalidcharinBaseDir",
                                       "Specified installation location contains one or more of the following invalid characters {0}"},
                                      {"cs_inventoryDirNullError",
                                       "You have not provided an inventory location. Enter the absolute path to a "
                                       + "directory that has write permission."},
                                      {"cs_selectpatches_install_dlg_navtitle" ,
                                       "Product Updates"},

                                      { "cs_stageLocationNullError",
                                       "Stage Location cannot be empty. Enter the correct stage location where "
                                       + "all updates are available."},

                                      { "cs_inventoryDirPermError",
                                       "Specify an Inventory Location with write permissions."},
                                      { "cs_inventoryDirAbsPathError",
                                       " Specify fully qualified location for Inventory Location."},
                                      { "cs_securePasswordNull",
                                       "You must specify a value for the Secure Management Service "
                                       + "Registration Password."},
                                      { "cs_securePwdStartsWithNumber",
                                       "Oracle Management Service security registration password cannot begin "
                                       + "with a numeric character."},

                                      { "cs_securePwdLongError",
                                       "Oracle Management Service security registration password cannot be "
                                       + "more than 30 characters."},

                                      { "cs_securePasswordNotConfirmed",
                                       "Agent Registration password and its confirmation do not match. "
                                       + "Enter the correct password."},
                                      { "cs_PwdPolicy",
                                       "Password must contain at least 8 characters, begin with a letter, and include at least one numeric value."},
                                      { "cs_metalinkUserNull",
                                       "You must specify a user name if you want to download updates from My Oracle Support."},
                                      { "cs_metalinkPasswordNull",
                                       "You must specify a password if you want to download updates from My Oracle Support."},
                                      {"cs_pathInfoNullError",
                                       "You have not provided a location where the critical patch updates "
                                       + "and the prerequisites are available. Enter the absolute path to "
                                       + "a directory where they are available, and try again."},
                                      { "cs_DBDetails_Panel_DESC",
                                       "Specify connection details for the existing, certified "
                                       + "Oracle database where Oracle Management Repository will be created."},
                                      { "cs_DBDetailsForUpgrade_Panel_DESC",
                                       "Provide the database details for the existing management Repository Database "
                                       + "to upgrade this Oracle Management Service."},
                                      { "cs_DBDetailsForUpgrade_omsConfig",
                                       "Provide the database details of the existing Management Repository "
                                       + "database to upgrade this Oracle Management Service."},
                                      { "cs_AbsPathError",
                                       " Specify fully qualified location for Directory"},
                                      { "EM_SEED_HOME",
                                       "Enterprise Manager with a new database" },
                                      {"EM_NO_SEED_HOME",
                                       "Enterprise Manager with an existing database"},
                                      {"EM_AGENT_HOME",
                                       "Management Agent Only"},
                                      {"cs_oneOffPageDescription",
                                       "Select required OneOffs and Critical Patch Updates for Oracle Management Service"
                                       +" and Oracle Management Agent."
                                       + "These OneOffs and Critical Patches will be applied before the Configuration of Oracle Enterprise Manager."},
                                      { "SELECTALL_BUTTON",
                                       "Select All"},
                                      {"SELECTNONE_BUTTON",
                                       "Select None"


                                      },
                                      { "cs_noseedDBConfigDetailsBillBoardMsg",
                                       "Enterprise Manager uses this password for creating the sysman schema.\n"
                                       +"Tablespace locations are automatically filled with default values based on "
                                       +"the database details given.\n "
                                       +"After editing the tablespace locations if you want to restore the default values," +
                                       " click Restore Default TableSpace."
                                      },
                                      {"cs_secureOMSBillBoardMsg",
                                       "Enterprise Manager uses this password for securing the communication between the OMS and its Management Agents.\n"
                                       +" You must provide this password as the Agent Registration Password while installing the Enterprise Manager system "
                                       +"so that the Management Agents can communicate securely with the OMS.\n"
                                      },
                                      { "cs_sharedFSPanelTitle",
                                       "Configure a Shared File System Loader"},
                                      { "cs_sharedFSPanelDesc",
                                        "If you plan to deploy multiple OMS instances, then Oracle recommends "
                                       +"that you to enable this option and provide a location where the metric "
                                       +"data files can be stored by the OMS instances. Ensure that the location "
                                       +"you enter is accessible from all the OMS instances."
                                      },
                                      {"cs_sharedFSLabel",
                                       "Shared Receive Directory Location"},
                                      {"cs_EntryDoesNotExistsinRSP",
                                       "{0} entry does not exist in the {1} response file."
                                      },

                                      { "cs_inventory_dlg_Title",
                                       "Oracle Inventory"},
                                      { "cs_inventory_dlg_NAVTitle",
                                       "Oracle Inventory"},
                                      {"cs_inventory_dlg_desc",
                                       "This seems to be the first Oracle product that you are installing on this host. "
                                       + "Specify an inventory directory (also called the oraInventory directory) where "
                                       + "all installer files and directories can be placed. This is a one-time activity. "
                                       + "The installer automatically sets up subdirectories for each Oracle product "
                                       + "that you install, to contain the inventory data. The inventory directory is "
                                       + "different from the Oracle Home directory that is created for each Oracle product."
                                      },
                                      { "cs_invloc_label",
                                       "Inventory &Location"},
                                      { "cs_invOSGroupDesc",
                                       "Select the appropriate operating system group name that will own the "
                                       + "Oracle inventory directory. The group you select must have write "
                                       + "permissions on the Oracle inventory directory."},
                                      {"cs_OSGroupLabel",
                                       "Operating &System Group"},

                                      {"cs_rootSHHeading", "Execute Configuration scripts"},
                                      { "cs_rootSHDesc", "You must run the following configuration scripts as the \"root\" user."},
                                      { "cs_rootSHScriptsLabel",
                                       "Scripts to be executed"},
                                      { "cs_rootSHexecuteProcedure",
                                       "To execute the configuration scripts:\n 1. Open a new "
                                       + " terminal window. \n 2. Login in as \"root\". \n 3. Run the scripts. \n"
                                      },
                                      { "cs_rootSHexecuteGUIExtraProcedure", " 4. Return to this "
                                       + "window and click \"OK\" to continue.\n"
                                      },
                                      {"cs_rootSHCol1Heading",
                                       "Number"},
                                      { "cs_rootSHCol2Heading",
                                       "Script Location"},




                                      { "cs_unableToGetInvLock",
                                       "Unable to get read lock on the Inventory to calculate the home name"},
                                      {"cs_failsToReadInv",
                                       "Fails to read the central inventory."},
                                      { "cs_homeNameAlreadyExists",
                                       "You have entered the Oracle home name \"{0}\" that already exists in the "
                                       + "central inventory. Enter a different name, and start the installation."},

                                      { "cs_OracleHomeExistsinInventory",
                                       "\"{0}\"  already exists in the central inventory."
                                       + " If you want to install in the same location, then deinstall the "
                                       + "product from that location. Otherwise, enter another home location."},
                                      { "cs_OracleHomeExistsinInventory1",
                                       "You have entered the subdirectory \"{0}\" that already exist in the central inventory."
                                       + " Enter a different subdirectory, and try again."},
                                      { "cs_PluginHomeExistsinInventory",
                                       "\"{0}\"  Plug-in already exists in Oracle Inventory. So skipping  install of plug-in.\n\n"},
                                      { "cs_pluginsinstallCompleted",
                                       "Plug-in installation is complete."},
                                      { "cs_OracleHomeNonempty",
                                       "You have entered a home location containing the subdirectory \"{0}\" that is not empty. "
                                       + " Either keep it empty or enter another installation location."},
                                      { "cs_OracleHomeEmpty",
                                       "You have entered a middleware home location - \"{0}\" that is not a valid one." },
                                      { "cs_instanceHomeNonempty",
                                       "You have entered an instance home location that is not empty. Either keep it empty "
                                       + "or enter another location, and try again."},
                                      { "cs_hostNameChangeWarning",
                                       "The installer detected the host name as {0}, but you have changed it to {1}."},
                                      { "PORT_DLG_TITLE",
                                       "Port Configuration Details"},
                                      { "PORT_DLG_VALIDATE_BTN_LABEL", "Validate Ports"},
                                      {"PORT_DLG_DESC", "Configuration of the Enterprise Manager system requires the allocation "
                                       + "of several ports to facilitate internal communication between system components "
                                       + "and to provide access to the console through a browser. The following table "
                                       + "contains the ports that will be allocated, along with the recommended port "
                                       + "ranges, for each component.  By default, the first available port in the "
                                       + "specified port range has been chosen.\n"},
                                      {"PORT_DLG_STATICPORTS_DESC",
                                       "Configuration of the Enterprise Manager system requires the allocation "
                                       + "of several ports to facilitate internal communication between system components "
                                       + "and to provide access to the console through a browser. The following table "
                                       + "contains the ports that will be allocated, along with the recommended port "
                                       + "ranges, for each component.  By default, the port specified for each component "
                                       + "in the staticports.ini file has been chosen.\n"},

                                      {"STATICPORTS_LABEL", "&Import staticports.ini file..."},
                                      {"STATICPORTSIMPORTFILE_LBL", "Imported File "},
                                      {"cs_customizePortsPortNameHeading", "Component Name"},
                                      { "cs_customizePortsPortNumberHeading", "Port" },
                                      { "cs_customizePortsPortRangeHeading", "Recommended Port Range" },

                                      { "cs_NotValidInstallType",
                                       "The \"{0}\" install type specified in the \"{1}\" response file is not valid."},
                                      { "cs_invalidBooleanValue",
                                       "The value \"{0}\" provided to the \"{1}\" variable in the response file is not valid."},

                                      {"EXIT_CONFIRMATION_MSG", "Do you really want to exit?"},
                                      {"YES_BUTTON_LABEL", "&Yes"},
                                      {"NO_BUTTON_LABEL",  "&No"},
                                      {"OK_BUTTON_LABEL",  "&OK"},

                                      { "OMS_HOME",
                                       "Oracle Management Service Home"},
                                      { "EXT_OMS_HOME",
                                       "Oracle Management Service Extended Home"},
                                      { "AGENT_HOME",
                                       "Oracle Management Agent Home"},
                                      { "DB_HOME",
                                       "Database Home"},
                                      { "WLS_HOME",
                                       "Oracle WebLogic Server Home"},
                                      {"ALL_HOME_HOME",
                                       "ALL"},


                                      { "INTERIM_PATCH_UPDATES",
                                       "Interim Patch Updates"},
                                      { "CRITICAL_PATCH_UPDATES",
                                       "Critical Patch Updates"},
                                      { "FULL_PATCH_RELEASE",
                                       "Full Patch Release Updates"},
                                      { "ALL_UPDATES",
                                       "ALL"},
                                      { "BUG_NO",
                                       "Patch No."},
                                      { "METALINK_NOTE",
                                       "Metalink Note"},
                                      { "DESCRIPTION_NOTE",
                                       "Description"},
                                      {"SHOW_CHOICE",
                                       "Show "},

                                      {"APPLY_ALL_UPDATES",
                                       "Apply the Software Updates"},
                                      {"SOURCE_LABEL",
                                       "Source: "},

                                      { "cs_omsesPointingToDataBase",
                                       "During upgrade, the OMS cannot connect to the Management Repository. Therefore, stop all running "
                                       + "OMS instances before proceeding any further with the installation."},


                                      { "cs_omsesPointingToDataBase_10205",
                                       "During upgrade, the OMS cannot connect to the Management Repository. Therefore, stop all running OMS instances "
                                       + "using the following command before proceeding any further with the installation.\n\n<OMSORACLE_HOME>/opmn/bin/opmnctl stopall"},

                                      { "cs_omsesPointingToDataBase11_1",
                                       "During upgrade, the OMS cannot connect to the Management Repository. Therefore, stop all running OMS instances "
                                       + "using the following command before proceeding any further with the installation.\n\n<OMSORACLE_HOME>/bin/emctl stop oms -all"},

                                      {"cs_dbVersionInvalidForNoSeedUpgrade",
                                       "The repository database version {0} is not compatible with EM 24.1. "
                                       + "The minimum supported version of the repository database is 19.22 version."
                                       + " Ensure to update the repository database to 19.22 or higher version "
                                       + "before upgrading the EM to 24.1 release. For more information, click Help"},

                                      {"cs_emKeyError102To12",
                                       "The EM Key is not configured properly or is damaged in the file system and "
                                       + "does not exist in the Management Repository. To correct the problem, "
                                       + "perform the following steps:\n\n1) Copy the emkey.ora file from another "
                                       + "OMS or a backup host to the ORACLE_HOME/sysman/config directory. "
                                       + "\n\n2) Configure the emkey.ora file by running the following command:"
                                       + "\n\nemctl config emkey -copy_to_repos -sysman_pwd  <sysman_pwd> "
                                      },

                                      {"cs_emKeyError11To12",
                                       "The EM Key is not configured properly or is damaged in the file system and "
                                       + "does not exist in the Management Repository. To correct the problem, "
                                       + "perform the following steps:\n\n1) Copy the emkey.ora file from another OMS" +
                                       " or a backup host to the "
                                       + "ORACLE_HOME/sysman/config directory.\n\n2) Configure the emkey.ora file by " +
                                       "running the following command:"
                                       + "\n\nemctl config emkey -copy_to_repos_from_file "
                                       +"(-repos_host<host> -repos_port <port> -repos_sid <sid> | -repos_conndesc <conn desc>)"
                                       + " -repos_user <username> [-repos_pwd <pwd>] [-admin_pwd <pwd>] -emkey_file <11g_OMS_OH>/sysman/config/emkey.ora"
                                      },

                                      { "cs_productLangsSummary_label",
                                       "Product Languages"},
                                      { "cs_customPortsSummary_label",
                                       "Ports"},

                                      { "cs_MASNotReachable", "Unable to connect to the Middleware Administration Server. "
                                       + "Ensure that the Middleware Administration Server is up and "
                                       + "that the host name, port and administration password are correct."},

                                      { "cs_diskSpace_summaryLabel",
                                       "Disk Space"},
                                      {"cs_availDiskSpace_summaryLabel",
                                       "Available:"},
                                      {"cs_requiredDiskSpace_summaryLabel",
                                       "Required:"},
                                      { "cs_hostUnknown",
                                       "Unable to find the host you have entered."},
                                      { "cs_hostNotReachable",
                                       "Could not connect to the database using the host and port you specified."
                                       + " Ensure that the host is up or that the database listener is running on that host."},
                                      { "cs_DBSchemaExists",
                                       "The Enterprise Manager Database Control schema already exists in the database. "
                                       + "Before proceeding any further with the installation, you must deconfigure "
                                       + "the schema by running the following command:"
                                       + "\n\nTo deconfigure the database control for a single instance "
                                       + "database, run the following command on database host:\n (a) Set "
                                       + "the environment variable <ORACLE_HOME> to the database home."
                                       + "(b) Run the following command:\n<Database ORACLE HOME>/bin/emca "
                                       + "-deconfig dbcontrol db -repos drop -SYS_PWD <sys password> "
                                       + "-SYSMAN_PWD <sysman password>\n\nTo deconfigure the database "
                                       + "control for an Oracle Real Application Clusters database "
                                       + "(Oracle RAC database), run the following command on the database "
                                       + "host:\n(a) Set the environment variable <ORACLE_HOME> to the "
                                       + "database home."
                                       + "(b) Run the following command:\n<Database ORACLE HOME>/bin/emca "
                                       + "-deconfig dbcontrol db -repos drop -cluster -SYS_PWD <sys password> "
                                       + "-SYSMAN_PWD <sysman password> \n\nNOTE: If the existing database is on a different host, then "
                                       + "install a Management Agent on that host so that the database "
                                       + "on that host can be monitored."
                                      },
                                      {"cs_overAllProgressLabel",
                                       "Progress"},

                                      {"cs_InstallProgressStep1",
                                       "Copy files"},
                                      { "cs_InstallProgressStep2",
                                       "Configure"},
                                      { "cs_InstallProgressRootStep",
                                       "Run root scripts"},
                                      {"cs_InstallProgressStatusLbl",
                                       "Detailed Status"},
                                      {"cs_InstallPluginsStep",
                                       "Copy plug-in files"},
                                      { "cs_InstallProgressStepLbl",
                                       "Step"},
                                      { "cs_InstallProgressLogLbl",
                                       "Log Details"},
                                      { "cs_InstallProgressViewLogLbl",
                                       "View Log"},
                                      { "cs_connectionError",
                                       "\nUnable to connect to the database and validate whether it is a supported database due to one of the following " +
                                       "reasons: \n\n    (1) Credentials may be incorrect.\n    (2) Listener may be down.\n    (3) Database may be down.\n " +
                                       "   (4) If repository database is configured with SSL provide the database SSL configuration details.\n" +
                                       "\nCheck the credentials, and the status of the listener and the database, and try again."
                                      },
                                      { "cs_connectionErrorForATPS",
                                        "\nUnable to connect to the database and validate whether it is a supported database due to one of the following " +
                                        "reasons: \n\n    (1) Credentials may be incorrect.\n (2) Listener may be down.\n    (3) Database may be down.\n "+
                                        "(4) Wallet Location may be incorrect.\n "+
                                        "(5) Wallet Password may be incorrect.\n"
                                      },
                                      {"cs_oldconnectionError",
                                       "\nUnable to connect to old database and validate due to one of the following reasons:\n\n" +
                                       "    (1) Connect Descriptor may be incorrect.\n   (2) SYSMAN password may be incorrect or locked. \n  (3) " +
                                       "Listener may be down.\n    (4) Database may be down.\n" +
                                       "\nCheck the credentials, and the status of the listener and the database, and retry."
                                      },
                                      { "cs_backuptimeError",
                                       "\n Unable to proceed because the backup time of the Management Repository has not been provided in the Enterprise Manager 12c Upgrade Console. "
                                       + "\n Provide the backup time in the console, return to this installer, and try again.\n\n"
                                      },

                                      {"cs_summaryPageOHHeading", "Installation Location"},
                                      {"cs_softwareonlyFinish" ,
                                       "Successfully installed the software binaries.\nTo configure the "
                                       + "installation, run the following command from the OMS home:\n\n"
                                      },
                                      {"cs_softwareonlyFinishLinux", "/sysman/install/ConfigureGC.sh"},
                                      {"cs_softwareonlyFinishNT", "/sysman/install/ConfigureGC.bat"},
                                      {"cs_onlySilentInstallSupported",
                                       "Only silent install is supported from Oracle Management Agent download software."
                                       + " Invoke the Installer using -silent and -responseFile options. For usage use '-help' option."
                                      },
                                      { "cs_customPortInUse",
                                       "The port {0} is in use on this host."},
                                      {"cs_customPortDup",
                                       "You have entered the port {0} for more than one component. Enter a unique port for a component."},
                                      {"cs_customAgentPortInUse",
                                       "The port {0} is in use on this host or is already taken up by some "
                                       + "other Management Agent that is installed in the same inventory, on this host."
                                      },
                                      { "cs_hostNull", "Enter the host name of the database where you want to "
                                       + "configure the Management Repository."
                                      },

                                      { "cs_portNull", "Enter the listener port of the database where you want to "
                                       + "configure the Management Repository."
                                      },

                                      { "cs_SIDNull", "Enter the SID or the service name of the database where you want to "
                                       + "configure the Management Repository."
                                      },
                                      {"cs_DBUserNull",  "Enter the user name to connect to the database where you want to configure "
                                       + "the Management Repository."
                                      },
                                      { "cs_dbAdmin_userNull",
                                       "Enter the database user name to connect to the database where you "
                                       + "want to configure the Management Repository."
                                      },
                                      { "cs_db_passwordNull",
                                       "Enter the dbPassword to connect to the database where you want to "
                                       + "configure the Management Repository."
                                      },
                                      { "cs_sys_passwordNull",
                                       "Enter the SYS password to connect to the database where you want to "
                                       + "configure the Management Repository."
                                      },

                                      {"cs_initParamasReport",
                                       "You have provided a database that does not meet the configuration requirements for "
                                       + "configuring the Management Repository. Before proceeding any further, ensure "
                                       + "that the following parameters are properly set.\n\n"
                                      },

                                      { "cs_error_emptyOMSSharedFileLoc",
                                       "If you want to configure a shared file system"
                                       + " loader, then the shared receive directory cannot be empty."
                                      },
                                      {"cs_sharedloaderDirAbsPathError",
                                       "Enter the absolute path to the shared receive directory."
                                      },
                                      { "cs_sharedloaderPermError",
                                       "Enter the absolute path to the shared receive directory that has write permission."
                                      },
                                      { "cs_tablespacePermError",
                                       "You have provided a tablespace location that does not have write permission. "
                                       + "Make sure the location has write permission, or provide another location."
                                      },
                                      { "cs_tablespaceDirDoesntExists",
                                       "You have provided a tablespace location that does not exist. Provide a location that exists, and try again."
                                      },
                                      {"cs_sharedloaderDirDoesnotExist",
                                       "You have provided a shared receive directory that does not exist. Provide a directory that exists, and try again."
                                      },

                                      {"ERROR_READ_FILE", "Error reading file {0}"
                                      },

                                      { "ERROR_AGENT_STRICT_PORT_USED", "The Management Agent port \"{0}\" specified in the staticports.ini file is already in use. " +
                                        "Free the port and try again."
                                      },
                                      { "ERROR_RANGE_NO_FREE_PORTS", "Could not allocate the free port {0} from the default range {1} to {2}. Free a port from the "
                                        +  "given range, and try again."
                                      },

                                      { "cs_connstr_dlg_title",
                                       "Connection String"},


                                      { "cs_connstr_dlg_label",
                                       "The installer detected an Oracle RAC database. Update the connection string with information about the other hosts that are part of the Oracle Clusterware."},


                                      {"cs_connstr_dlg_test_conn_btn", "&Test Connection"},
                                      { "cs_connstr_dlg_ok_btn", "&OK"},
                                      {"cs_connstr_dlg_cancel_btn", "&Cancel"},

                                      { "cs_connstr_dlg_on_close_msg", "Enter a valid connection string and click OK to proceed."},

                                      { "cs_connstr_on_test_conn_failure", "Connection test failed. Check the connection string, and try again."},
                                      { "cs_connstr_on_test_conn_success", "Connection test succeeded. Click OK in the Connection String dialog to submit the connection string."},
                                      { "cs_connstr_on_OK_failure", "Correct the connection string shown in the dialog."},


                                      { "cs_connstr_on_test_conn_success_title", "SUCCESS!"},

                                      { "cs_sysmanCheckFailed",
                                       "Error encountered while checking the existence of a SYSMAN user in the Management Repository."
                                      },





                                      { "PROXY_DIALOG_TITLE", "Proxy Settings"},
                                      { "PROGRESS_DIG_LABEL", "Checking for Software Updates"},
                                      {"SOFTWARE_UPDATE_DLG_TITLE",
                                       "Software Updates"},

                                      { "cs_invalidStageLocationError",
                                       "You have provided an incorrect staging location where the software updates can be downloaded. Provide the correct location or select other options to continue."
                                      },
                                      { "cs_invalidMetaLinkCredentials",
                                       "You have provided incorrect My Oracle Support credentials."
                                      },
                                      {"STATUSALL", "All"},
                                      { "STATUSFAILED", "Failed/Warning"},
                                      { "STATUSSUCCEEDED","Succeeded"},
                                      { "RERUN", "&Rerun"},
                                      { "IGNORE", "I&gnore"},
                                      { "HIDE", "Hide Successful Checks"},
                                      { "STATUSPENDING",  "Pending"},
                                      { "ENABLEPROXY", "Enable Proxy"},

                                      { "cs_emptyMetaLinkCredentials",
                                       "You must provide the My Oracle Support user name as well as the My Oracle Support password."
                                      },

                                      { "cs_emptyMetaLinkCredentialsAndLocation",
                                       "You must provide the My Oracle Support user name, the My Oracle Support password, and the download location."
                                      },

                                      { "cs_emptypathDetails",
                                       "You have provided an invalid location for the software updates to be downloaded. Provide the correct location, and try again."
                                      },

                                      { "cs_emptyProxyDetails",
                                        "You must enter the name of the proxy server as well as its port."
                                      },


                                      {"cs_proxyTestSuccess", "Connection test succeeded."},
                                      { "cs_proxyTestFail", "Could not connect for the following reasons:"
                                      },

                                      { "NO_UPDATES_FOUND_DLG_TITLE", "No software updates found."
                                      },
                                      { "UPDATES_FOUND_NOTIFICATION", "Product updates found."
                                      },
                                      {"NO_UPDATES_FOUND_NOTIFICATION", "No software updates found. Click  \"Continue\" to proceed with the installation."
                                      },
                                      { "UPDATES_FOUND_TITLE", "The following software updates were found. Oracle recommends that you "
                                        +"install them as part of your installation."
                                      },

                                      { "ONECLICK_UPDATES_LABEL", "Enterprise Manager Installer Updates" },
                                      { "PREREQUISITE_UPDATES_LABEL", "Latest Prerequisite Updates"},

                                      { "INTERIMPATCH_UPDATES_LABEL", "Interim Patch Updates"},

                                      {"OUI_UPDATES_LABEL",  "Oracle Universal Installer Updates"},
                                      {"OPATCH_UPDATES_LABEL", "Opatch Updates"},

                                      { "INSTALLER_RESTART_NOTE",
                                       "Warning: After downloading the software updates, the installer will restart." },
                                      { "ADVANCE_CONFIGURATION_DLG_TITLE", "Advanced Settings" },


                                      { "cs_deinstall_no_rsp_or_cmdargs",
                                       "No response file provided for this session. A silent session receives input "
                                       + "from a response file or from the command line. Pass a response file "
                                       + "and rerun the installer." },

                                      { "cs_deinstall_progress_msg", "Deinstallation in progress." },

                                      { "cs_deinstall_end_msg", "Deinstallation completed." },

                                      { "cs_config_assistant_start", "Configuration Assistant \"{0}\" is in progress." },

                                      { "cs_config_assistant_end","Configuration Assistant \"{0}\" has {1}." },

                                      { "cs_invalidchars_password",
                                       "You have entered a password that contains invalid characters. "
                                       + "Ensure that your password is at least 8 characters long, contains only alphanumeric values and underscore(_), starts with a letter, and contains at least one numeric value." },


                                      { "cs_invalidchars_em_password",
                                       "You have entered a password that contains invalid characters. Enter a valid password that meets the following criteria: \n "
                                       + "Contains at least 8 characters \n Starts with a letter \n Contains at least one numeric value \n "
                                       + "May contain any of these special characters: _\";,~!@#$%^*(){}[]'`?&;i\"&;i<*>|+=,\\ "
                                      },

                                      { "UPGRADE_NO_HOME_ERROR", "No homes found for upgrade."
                                      },
                                      {"cs_passwordLongError",
                                       "Invalid Password. Ensure that your password is not more than 30 characters long."
                                      },
                                      {"cs_PwdStartsWithNumber",
                                       "You have entered a password starting with number or special character. "
                                       + "Ensure that your password is at least 8 characters long, contains only alphanumeric "
                                       + "values and underscore(_), starts with a letter, "
                                       + "and contains at least one numeric value."},

                                      { "cs_PwdStartsWithNumberSpecialChar",
                                       "You have entered a password starting with number or special character. "
                                       + "Enter a valid password that meets the following criteria: \n "
                                       + "Contains at least 8 characters \n "
                                       + "Starts with a letter \n "
                                       + "Contains at least one numeric value \n "
                                       + "May contain any of these special characters:  $#_"
                                      },

                                      { "cs_invalidchars_sysman_password",
                                       "Invalid Password. The SYSMAN password should meet the following criteria:\n"
                                       + "1. Contain at least 8 characters.\n"
                                       + "2. Start with a letter.\n"
                                       + "3. Contain at least one numeric value.\n"
                                       + "4. May contain any of these special characters: $#_"
                                      },
                                      { "cs_dbUser_PwdPolicy",
                                       "Invalid Password. Password did not meet the requirements of the Oracle's password policy."
                                       + " Password must contain at least 8 characters, begin with a letter, include at least one numeric value"
                                       + " and you may optionally utilize three special characters $#_"
                                      },

                                      { "UPGRADE_ERROR_REASONS",
                                       "This might be because of following reasons:\n"
                                      },

                                      { "cs_invalidchars_sysman_password_up",
                                       "Invalid Password. The SYSMAN password must begin with a letter, "
                                       + "contain at least 8 characters, one numeric value and may contain the following "
                                       + "characters: $ # _ \n\nTo change the password,run "
                                       + "<OMSORACLE_HOME>/bin/emctl config oms -change_repos_pwd "
                                       + " -old_pwd  <old_pwd> -new_pwd  <new_pwd> on all OMSs.\n\n"
                                       + "Note: After the upgrade you may run the same command to change the sysman password, to a password of your choice."
                                      },

                                      { "cs_invalidchars_sysman_password_up_upgrade",
                                       "The password, in spite all being correct, the characters did not meet the requirements "
                                       + "of the password policy function. The SYSMAN password must begin with a letter and "
                                       + "can only contain uppercase or lowercase letters, numbers and the following "
                                       + "characters: $ #_\n ACTION: Change the SYSMAN password to meet the requirements. Refer "
                                       + "the 'https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emsec/security-features.html#GUID-A1C34F6E-1C16-4107-BD6E-C08F0334527C documentation for details.'"
                                      },

                                      { "UPGRADE_ERROR_REASONS",
                                       "This might be because of following reasons:\n"
                                      },
                                      { "UPGRADE_INVALID_VERSION_ERROR",
                                       "1. The version of the product you want to upgrade might not be supported for upgrade.\n"
                                      },

                                      { "UPGRADE_INCORRECT_HOME_ERROR",
                                       "2. The OLD_BASE_DIR you have specified for upgrade might not exist. "
                                       + "Specify the correct OLD_BASE_DIR, and try again."
                                      },
                                      { "UPGRADE_NO_HOME_SELECTED",
                                       "Select the correct Oracle home to upgrade."

                                      },
                                      {"UPGRADE_INVALID_VERSION_HOME_SELECTED",
                                       "Unable to proceed because you have selected an Oracle home that is of "
                                       + "version 12.1.0.2.0 or lower. Using this installer, you can upgrade Oracle "
                                       + "homes of versions 12.1.0.3.0 or higher to 13.0.0.0.0. So select a "
                                       + "12.1.0.3.0 or higher Oracle home and try again."
                                      },
                                      {"LISTENER_STOP_WARNING_AT_ROOTSH",
                                       "Note: You are upgrading Enterprise Manager with new database. "
                                       + "Before clicking \"OK\", make sure that you stop the listener "
                                       + "from the old database home : \"{0}\"."
                                      },
                                      {"cs_customPortNull",
                                       "You have not entered a port number. Enter a valid port number."
                                      },
                                      {"cs_portNotinRange",
                                       "You have entered a port number that is out of the recommended range. "
                                       + "The port number must be in the range of {0} to {1}. Enter another port "
                                       + "number that is within this range."
                                      },
                                      {"cs_omsReposVerIncompatible",
                                       "The OMS version {0}  does not match with the Management Repository version {1}. "
                                       + "Enter the database connection details that contains {0} Management Repository."
                                      },
                                      {"cs_notaValidRepository",
                                       "You have provided the details of a database that does not have a valid "
                                       + "Management Repository schema. Provide the details of a database that "
                                       + "has a valid Management Repository schema, and try again."
                                      },
                                      {"cs_reposPwdNull",
                                       "You have not provided a password for the SYSMAN account. "
                                       + "Enter a valid password."
                                      },
                                      {"cs_tbsFileExists",
                                       "The \"{0}\" tablespace data file already exists on this database host. "
                                       + "If you choose the same name, the installation will overwrite the existing data file. "
                                       + "If you do not want to overwrite the existing data file, enter another data file location."
                                      },

                                      {"PREPEQ_ERROR_MESSAGE",
                                       "Some recommended prerequisites checks failed. "
                                       + "You might encounter errors during installation. If you still want to proceed, "
                                       + "then click \"Ignore\"  and continue."
                                      },
                                      {"PREREQ_WARNING_MESSAGE",
                                       "Some recommended prerequisites checks failed. "
                                       + "You might encounter errors during installation. Do you want to proceed."
                                      },
                                      { "PREREQ_SILENT_ERROR",
                                        "Some recommended prerequisites checks failed. "
                                        + "You might encounter errors during installation. Fix those prerequisites "
                                        + "and start the installation again."
                                      },

                                      { "PREREQ_OS_CKH_ERROR",
                                       "The operating system-related prerequisite check failed. You are installing "
                                       + "on operating system that is not supported. Exit the installer and install "
                                       + "only on a supported operating system. To view a list of certified operating "
                                       + "system, access the certification matrix on My Oracle Support."
                                      },

                                      { "DOWNLOAD_METADAT_ERROR_CAUSE_ONE",
                                       "The cause could be : ACCESS DENIED"
                                      },
                                      { "DOWNLOAD_METADAT_ERROR_CAUSE_TWO", "The cause could be : MALFORMED URL"
                                      },
                                      { "DOWNLOAD_METADAT_ERROR_CAUSE_THREE", "The cause could be : NO PROXY SET"
                                      },
                                      { "DOWNLOAD_METADAT_ERROR_CAUSE_FOUR", "The cause could be : INVALID URL"
                                      },

                                      { "PROXY_CONNECTION_ERROR_ONE", "You have entered an incorrect proxy host name. Correct the name, and try again."
                                      },

                                      { "PROXY_CONNECTION_ERROR_TWO", "You have entered an incorrect proxy port. Correct the port, and try again."
                                      },

                                      { "PROXY_CONNECTION_ERROR_THREE", "You have entered a proxy port that is not a numeric value. "
                                        +"Enter a numeric value, and try again."
                                      },

                                      { "PROXY_CONNECTION_ERROR_FOUR", "You might have provided an incorrect proxy host or proxy port."
                                      },
                                      { "cs_invalidSchemaVersion",
                                       "Oracle Management Repository schema version is not compatible."
                                      },


                                      {"cs_middlewareHomeLabel","Midd&leware Home Location"},
                                      {"cs_backupFileLabel","Backup file location"},
                                      {"cs_oldMiddlewareHomeLabel","&Old Middleware Home Location"},
                                      {"cs_instanceHomeLabel","OMS &Instance Base Location"},
                                      {"cs_agentHomeLabel","&Agent Base directory"},

                                      { "cs_MiddlewareDirNullError",
                                       "You have not provided a location for the middleware home. Enter the "
                                       + "absolute path to a directory that has write permission, "
                                       + "and try again."
                                      },



                                      { "cs_MiddlewareDirAbsPathError",
                                       "Enter the absolute path to the middleware home directory."
                                      },


                                      {"cs_MiddlewareDirDoesnotExist",
                                       "You have entered a middleware home location that does not exist. "
                                       + "Enter a valid location that exists, and try again."
                                      },
                                      {"cs_middlewareHomeNotInstalledInthisHost",
                                       "You have entered a middleware home that is not available on this host. "
                                       + "Correct the location, and try again."
                                      },
                                      {"cs_firstOMSMiddleHomeIsDiff",
                                       "You seem to be upgrading an additional OMS. In this case, you must "
                                       + "ensure that the middleware home location for the additional OMS "
                                       + "matches with the one provided for the first OMS. This means, Oracle WebLogic "
                                       + "Server should have been installed in the same path on both the hosts."
                                       +" \n\nThe middleware home you entered in the \"Installation Details\" screen "
                                       + "does not match with the one provided for the first OMS. "
                                       + "Go to the \"Installation Details\" screen and correct it."
                                      },
                                      { "cs_addOMSError",
                                       "Unable to upgrade the Management Repository because it is already "
                                       + "upgraded. If you are trying to upgrade an additional OMS, then return to the "
                                       + "\"Select Upgrade Type\" screen, select \"One System Upgrade\", and select "
                                       + "the Oracle home of the OMS you want to upgrade."
                                      },
                                      {"cs_instanceHomeDirAbsPathError",
                                       "Enter the absolute path for the OMS instance base location."
                                      },
                                      {"cs_instanceHomeNullError",
                                       "You have not provided an OMS instance base location. Enter the "
                                       + "absolute path to a directory that is outside the middleware home "
                                       + "and has write permission, and try again."
                                      },
                                      {"cs_instanceHomePermError",
                                       " You have entered an OMS instance base location that does not have "
                                       + "write permission. Grant write permission to that directory or "
                                       + "enter another location, and try again."
                                      },
                                      { "cs_MiddlewareDirPermError", "Specified Oracle Middleware "
                                        + "Home location does not have write permissions."
                                      },
                                      {"cs_agentHomeDirAbsPathError",
                                       "Enter the absolute path for the Management Agent home."
                                      },
                                      { "cs_agentHomeDirNullError",
                                       "You have not provided a location for the Management Agent home. "
                                       + "Enter the absolute path to the directory that has write permission, "
                                       + "and try again."
                                      },
                                      { "cs_agentHomeDirPermError",
                                       "You have entered a Management Agent home location that does not have write permission."
                                      },
                                      {"cs_allHomesFreeDiskSpaceError1", "Unable to proceed with the installation. "
                                       + "The location you have specified does not have sufficient disk space "
                                       + "to install Enterprise Manager Cloud Control.\nFree some disk space "
                                       + "in this location or specify another location that has sufficient space."
                                      },
                                      {"cs_allHomesFreeDiskSpaceError2",
                                       "\n\n Location: {0} \n Disk Space Required : {1} \n Disk Space Available : {2}"
                                      },

                                      { "cs_wls_dlg_panel_title",
                                       "WebLogic Server details"},

                                      {"cs_DomaninNull",
                                       "You have not provided a domain name. Enter a valid domain name."
                                      },
                                      {"cs_WlsUserNameNull",
                                       "You have not provided a user name. Enter a valid user name."
                                      },
                                      {"cs_wlsPasswdNull",
                                       "You have not provided a password for the WebLogic Server. Enter a valid password."
                                      },
                                      {"cs_wlsConfirmPasswdNull",
                                       "You have not confirmed the WebLogic password. Confirm the password."
                                      },
                                      {"cs_NodeMgrUserNameNull",
                                       "You have not provided a user name for the node manager. Enter a valid user name."
                                      },
                                      {"cs_WlsNodeManagerPasswdNull",
                                       "You have not provided a password for the node manager. Enter a valid password."
                                      },
                                      {"cs_wlsNodeManagerConfirmPasswdNull",
                                       "You have not confirmed the node manager password. Enter a valid password."
                                      },
                                      {"cs_serverhostNull",
                                       "You have not provided the name of a host where the WebLogic Administration Server is already configured. Enter a valid host name."
                                      },
                                      {"cs_serverPortNull",
                                       "You have not provided a port where the Weblogic Administration Server is running. Enter a valid port."
                                      },
                                      {"cs_InvalidExistingDomainDetails",
                                       "You have provided an incorrect Admin Server password."
                                      },
                                      {"cs_adminServerWarning",
                                       "Ensure that the Admin Server is running, and the details you have provided are correct."
                                      },
                                      { "DB_PASSWD_LABEL" ,
                                       "&DB Password"
                                      },
                                      {"SYS_PASSWD_LABEL",
                                       "&SYS Password"
                                      },

                                      {"SYSMAN_PASSWORD_LABEL",
                                       "S&YSMAN Password"
                                      },
                                      {"ADMIN_PASSWORD_LABEL",
                                       "A&dmin Password"
                                      },
                                      { "NEW_SYSMAN_PASSWORD_LABEL",
                                       "Create S&YSMAN Password"
                                      },

                                      { "TAREGT_CONFIG_TYPE",
                                       "&Deployment Size"
                                      },
                                      {"SMALL_TYPE",    "SMALL"},
                                      {"MEDIUM_TYPE", "MEDIUM"},
                                      {"LARGE_TYPE",  "LARGE"},

                                      {"SILENT_INSTALL_ON_SAMEPAGE_ERROR",
                                       "Silent installation failed. Check the log files for more details."
                                      },
                                      { "SKIP_UPDATES",
                                       "Skip Updates"
                                      },

                                      { "DOWNLOAD_Updates",
                                       "Download Updates"
                                      },
                                      { "USEUPDATES",
                                       "Use the Downloaded Updates"
                                      },

                                      { "cs_noAddonsDetected",
                                        "No addons detected. Proceeding with the installation."
                                      },
                                      {"cs_AddonsDetected",
                                       "Found some addons in the Oracle home. Perform a software-only installation "
                                       + "of the OMS. After installing the addons, invoke the ConfigureGC.sh "
                                       + "script to configure the OMS."
                                      },
                                      { "cs_AddonsFound",
                                       "The following addons are present in the OMS and Management Agent homes. " +
                                       "Perform a software-only installation as described in the Oracle Enterprise " +
                                       "Manager Cloud Control Advanced Installation Guide."
                                      },
                                     {"cs_AddonsFound_noconfig",
       "The installer detected the existence of the following addons in the Oracle homes of Oracle Management Service and Oracle Management Agent. After performing this Software-only installation, install following addons in Software-only mode and continue with the configuration as described in the Enterprise Manager Cloud Control Installation and Configuration Guide." +
       "\n\nAddons detected:"
                                     },
                                     {"cs_AddonsFoundAddOMS",
                                       "The following addons are present in the first OMS. Perform a " +
                                       "software-only installation of the additional OMS as described in the Oracle " +
                                       "Enterprise Manager Cloud Control Advanced Installation Guide."
                                      },

                                      {"cs_AddonsFoundAddOMS_noconfig",
                                       "The following addons are present in the first OMS. After performing a " +
                                       "software-only installation, install the following addons in software-only " +
                                       "mode and continue with the configuration as described in the Oracle " +
                                       "Enterprise Manager Cloud Control Advanced Installation Guide."
                                      },
                                      {"cs_dberrorAddonDetection",
                                       "Add-on detection skipped due to database connection failure."
                                      },



                                      {"cs_wlspasswordNotConfirmed",
                                       "The WebLogic Server password and the confirmation password do not match. Verify the passwords, and try again." },
                                      {"cs_NMpasswordNotConfirmed",
                                       "The node manager password and the confirmation password do not match. Verify the passwords, and try again." },
                                      { "cs_wlsInvalidVersion",
                                       "Enter a middleware home location that contains the WebLogic Server {0}."
                                      },

                                      { "cs_wlsHomeDoesnotExist",
                                       "Oracle Weblogic server {0} location does not exist."
                                      },

                                      { "cs_middlewareHomeNotInstalledInthisHost",
                                       "You have entered a middleware home that is not present on this host. Verify the location, or enter "
                                       + "another location, and try again." },
                                      { "cs_InvalidWlsHome" ,
                                       "You have entered an invalid middleware home location. Enter a valid "
                                       +" location that was created while installing a certified version of "
                                       + "the WebLogic Server or enter an empty location to install the "
                                       + "WebLogic Server as part of this installation." },
                                      { "cs_domainnameinvalid",
                                       "You have entered an invalid WebLogic Domain name. The name can contain only "
                                       + "alphanumeric characters, hyphens (-), and underscores (_)." },
                                      { "cs_invalidcharinwlsUsername",
                                       "You have entered a WebLogic Server user name that contains one or more of the "
                                       + "following invalid characters {0}." },
                                      { "cs_invalidcharinNodeMgrUsername",
                                       "You have entered a node manager user name that contains one or more of the following "
                                       + "invalid characters {0}." },

                                      {"cs_DeInstall",
                                       "is being deinstalled .." },
                                      {"cs_Exit",
                                       "Exit" },
                                      { "cs_removePrompt",
                                       "NOTE: To deinstall a product, invoke the installer using the \"-deinstall\" "
                                       + "option. Then, on this screen, select the Oracle homes you want to deinstall and click Remove." },
                                      { "cs_removePromptDeinstall",
                                       "To deinstall a product, select an Oracle home from the list and click \"Remove\"." },
                                      { "cs_installprogressbarinitiallabel",
                                       "Preparing to install . . ." },
                                      { "cs_configprogressbarinitiallabel",
                                       "Preparing to configure . . ." },

                                      {"cs_permissionDenied" ,
                                       "Unable to download the updates due to permission issue. "
                                       + "Ensure that you have the required permissions to download the updates." },

                                      {"cs_reposVersionHigher",
                                       "The Management Repository version {0} is higher than the OMS version {1}. "

                                       +"Install the additional OMS {1} in software-only mode, apply the "
                                       +"{0} patchset in software-only mode, and then run the ConfigureGC.pl "
                                       + "script to complete the configuration."
                                      },
                                      { "cs_ad4jLabel",
                                       "J&VM Diagnostics Data Tablespace"},
                                      { "cs_ad4jUpgradeDESC",
                                       "During upgrade, an additional JVM Diagnostics Data Tablespace is created for storing "
                                       +"JVM-related monitoring data. Specify the location for the data file."},



                                      { "cs_sysmanPasswordNull",
                                       "You have not provided a password for the SYSMAN account. Enter a valid password. "},

                                      { "cs_oldsysmanPasswordNull",
                                       "You have not provided the SYSMAN account password of the old Management "
                                       + "Repository. Enter the password, and try again."},
                                      {"cs_oldconnString",
                                       "You have not provided the connection string of the old Management "
                                       + "Repository. Enter the connection string, and try again."},
                                      { "cs_silentMandatoryFldsMissing",
                                       "The values for the following variables are not obtained from the response "
                                       + "file or as command line parameters:\n" },
                                      { "cs_installFinished",
                                       "Successfully installed Enterprise Manager Cloud Control." },


                                      {"cs_installSettings_dlg_title" , "Installation Types" },
                                      {"cs_installlocationdetails_dlg_title" , "Installation Details" },
                                      { "cs_installSettings_dlg_option" , "Installation Settings" },
                                      {"cs_installSettings_dlg_fresh" , "&Create a new Enterprise Manager system" },
                                      {"cs_installSettings_dlg_fresh_software_only" , "&Create a new Enterprise Manager system" },
                                      {"cs_installSettings_dlg_fresh_software_only_mig" , "Migrate Enterprise Manager System" },
                                      {"note_mig_start1" , "Note:\n" },
                                      {"note_mig_start2" , "\n1) Please make sure to stop source OMS." },
                                      {"note_mig_start3" , "\n2) It is recommended to take Repository DB backup before proceeding." },

                                      {"cs_installSettings_dlg_upgrade" , "&Upgrade an existing Enterprise Manager system" },
                                      { "cs_installSettings_dlg_install_for_prereqs" , "&Install" },
                                      { "cs_installSettings_dlg_upgrade_for_prereqs" , "&Upgrade" },
                                      { "cs_installSettings_dlg_upgrade_software_only" , "&Upgrade an existing Enterprise Manager system" },
                                      {"cs_installSettings_dlg_confsetting" , "Configuration Settings" },
                                      {"cs_installSettings_dlg_confnow" , "&Simple Install" },
                                      {"cs_installSettings_dlg_confnowadv" , "&Advanced Install" },
                                      {"cs_installSettings_dlg_conflater" , "&Install software only with plug-ins and Configure Later" },
                                      {"cs_installSettings_dlg_upgrade_now" , "Upgrade &End-to-End" },
                                      {"cs_installSettings_dlg_upgrade_bit_config_later", "Upgrade software only with plug-ins and Configure &Later" },
                                      {"cs_installSettings_dlg_confnowadv_desc" , "(allows configuration of the database, the middle tier, the OMS, the ports, and so on.)" },
                                      {"cs_upgradeOptSelect_dlg_confOms" , "&Two-System Upgrade" },
                                      {"cs_upgradeOptSelect_dlg_upgOms" , "&One-System Upgrade" },
                                      {"cs_upgradeOptSelect_dlg_upgMig" , "&Upgrade and Transition to DR Readiness" },
                                      {"cs_upgradePageDescription" , "Following are the Enterprise Management servers detected. Select the " + "Management Server you want to upgrade." },
                                      {"cs_baseDirHeading" , "Installed Oracle Homes" },
                                      {"cs_versionHeading" , "Version" },

                                      { "cs_installSettings_dlg_conflater_desc",
                                       "(Installs only the software binaries with plug-ins. Allows you to configure at a later stage.)"},
                                      {"cs_adminPasswordLabel",
                                       "Create A&dministrator Password" },
                                      { "cs_confimAdminPasswordLabel",
                                        "Con&firm Administrator Password" },
                                      {"cs_pwdNote",
                                       "The password is common for WebLogic Server administration, Node Manager, MDS administration, SYSMAN user account, and OMS registration. "
                                       + "The password for each of these accounts can be changed after the installation."},
                                      {"cs_MiddlewareDirPermError" , "Specified Oracle Middleware Home location does not have write permissions."},
                                      { "cs_PwdPolicy",
                                       "Password must contain at least 8 characters, begin with a letter, and include at least one numeric value."},
                                      { "cs_atpsPwdPolicy",
                                       "The password must be between 12 and 30 characters long and must include at "
                                       + "least one uppercase letter, one lowercase letter and one numeric character. "
                                       + "The password cannot contain the double quote (\") character. The password "
                                       + "cannot contain the schema username."},
                                      { "cs_passwordConfirmMismatch",
                                       "Password and Confirm Password values do not match."},
                                      { "cs_portNotNumeric" , "The port number you entered contains a non-numeric character." },
                                      {"cs_dbHostnameLabel",
                                       "Database H&ost Name" },
                                      {"cs_dbConnectDescriptor",
                                       "&Connect Descriptor" },
                                      {"cs_dbAdminUser",
                                       "Admin User" },
                                      {"cs_dbAdminPassword",
                                       "Admin Password" },
                                      {"cs_listenerPortLabel",
                                       "Po&rt " },
                                      {"cs_sidOrServicenameLabel",
                                       "S&ervice/SID" },
                                      {"cs_dbPwdLabel",
                                       "DB P&assword" },
                                      {"cs_AdminPasswordPanel" , "Administrator Password" },
                                      {"cs_DbConnectionPanel" , "Database Connection Details" },
                                      {"cs_omsRegistrationPassword",
                                       "OMS Registration Password" },
                                      {"cs_simpleInstall_dlg_title" , "Configuration Details" },
                                      { "SEARCH_FOR_UPDATES_NOT_CLICKED" , "For downloading the latest updates, click \"Search For Updates\". If you want to proceed without downloading the latest updates, click \"Skip\"."},
                                      {"cs_database_info" , "Database Information" },
                                      {"cs_web_logic_server_info" , "WebLogic Server Information" },
                                      {"cs_domain_name" , "Domain Name" },
                                      {"cs_ext_domain_name" , "Extended Domain Name" },
                                      {"cs_node_manager_username" , "Node Manager User Name" },
                                      {"cs_weblogic_username" , "WebLogic Server User Name" },
                                      {"cs_table_spaces_info" , "Tablespace Information" },
                                      { "cs_connect_string" , "Connect String" },
                                      {"cs_MANAGEMENT_TABLESPACE_LOCATION " , "Management Tablespace" },
                                      {"cs_CONFIGURATION_DATA_TABLESPACE_LOCATION",
                                       "Configuration Data Tablespace" },
                                      {"cs_JVM_DIAGNOSTICS_TABLESPACE_LOCATION",
                                       "JVM Diagnostics Data Tablespace" },
                                      { "cs_query_fail_error" ,
                                       "The query, which is to retrieve the ID of the plug-in from the "
                                       + "database, failed. "
                                      },
                                      { "cs_query_fail_null" ,
                                        "The query, which is to retrieve the ID of the plug-in from the "
                                        + "database, returned null."
                                      },
                                      {"cs_lock_console" ,
                                       "The lock_console property is not set in the Management Repository."
                                      },
                                      {"cs_lock_upload" ,
                                       "The lock_upload property is not set in the Management Repository."
                                      },

                                      { "cs_connStringNotCreated" ,
                                       "Could not create the connection string, and therefore, the connection to the "
                                       + "database failed."
                                      },
                                      {"cs_wlsInstallProgressLabel" , "Installing Oracle WebLogic Server" },
                                      {"cs_wlsInstallFailed",
                                       "Installation of Oracle WebLogic Server failed. Check the log files for more details."},
                                      {"cs_wlsUpgradeFailed",
                                       "Upgrade of Oracle WebLogic Server failed. Check the log files for more details."},
                                      { "cs_Plugin_Missing" ,
                                       "The following plug-ins are deployed on your already existing upgraded Enterprise Manager system, "
                                       +"but are not present for installation of the current OMS. "
                                       + "To proceed, you need to install the following plug-ins (in the format "
                                       + "\"PluginID:PluginVersion:PluginUpdate\") :\n{0}\nMake the software for those plug-Ins available. "
                                       + "Once they are available, for installing these required plug-ins, exit the installer and invoke the installer by passing the "
                                       + "\"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\"  to the runInstaller or setup.exe."
                                      },
                                      {"cs_Plugin_MissingConfigureGC" ,
                                       "The following plug-ins are deployed on your already existing upgraded Enterprise Manager system, "
                                       +"but are not present for installation of the current OMS. To proceed, you need to install the " +
                                       "following plug-ins (in the format \"PluginID:PluginVersion:PluginUpdate\") :\n{0}\nMake the software for "
                                       + "those plug-ins available. Once they are available, for installing these required plug-ins, exit the ConfigureGC wizard and "
                                       + "invoke the installer by passing the \"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\"  to the ConfigureGC.sh or ConfigureGC.bat script."
                                      },
                                      {"cs_missingPluginsFoundinOldOH" ,
                                       "The following plug-ins that are deployed on your existing Enterprise Manager system are not compatible with the Enterprise Manager "
                                       + "release you are about to upgrade to, and the compatible software to upgrade the plug-ins is not available at the moment.\n{0}\nExit "
                                       + "the wizard, download the compatible software for these plug-ins, and then invoke the installer by passing \"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\"."},
                                      {"cs_missingPluginsFoundinOldOHConfigureGC" ,
                                       "The following plug-ins that are deployed on your existing Enterprise Manager system are not "
                                       + "compatible with the Enterprise Manager release you are about to upgrade to, and the compatible "
                                       + "software to upgrade the plug-ins are not available at the moment.\n{0}\nExit the wizard, "
                                       + "download the compatible software for those plug-ins, and then invoke the ConfigureGC script by passing \"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\". "},
                                      { "cs_selectAllPlugins",
                                       "Select all &plugins." },
                                      {"cs_passwordNullError" , "You have not provided a password for the database account. Enter a valid password."},
                                      {"cs_ORACLE_HOSTNAME_NULL" ,  "The Host Name cannot be blank. Specify a valid name. The host name detected by the installer is \"{0}\"."},
                                      {"cs_instanceHomeNotbeinNFSMountWarn" ,  "Unable to check whether the given location is NFS-mounted or not. If the "
                                       +"OMS instance home provided is an NFS-mounted location, you can provide a local file system or choose to continue "
                                       + "with the same location. However if you choose to continue with NFS-mounted location, then after the installation, "
                                       + "ensure that you maintain the http lock file to a local file system and modify the location name in the httpd.conf file. "
                                       + "For instructions, refer to the Basic Installation Guide. "},
                                      {"cs_hostnameInvalid" ,  "Specified hostname {0} is not valid. "
                                       + "Verify the host name and the IP address configuration of this host. "
                                       + "After resolving the issue, restart the installer and try again."},

                                      {"cs_hostnameNotabletoBindPorts" ,  "Installer is unable to bind the ports on specified host {0}. Verify the host name and the IP address configuration of this host. "
                                       + "After resolving the issue, restart the installer and try again."
                                      },

                                      {"cs_hostnameisIPAddress" ,  "You cannot enter an IP address({0}) in place of a host name. Enter a valid host name."},
                                      {"cs_hostnamehasNumberStartingLastLabel" ,  "The right most domain label can never start with a digit: {0}. Correct the domain label, or enter "
                                       + "another host name."},
                                      {"cs_hostnameislocalHost" , "You cannot enter {0} as the host name. Enter the actual host name. "},
                                      { "cs_hostnameIsShortHostname", "Oracle recommends a fully qualified domain name instead of a short name for the host name."},

                                      {"cs_hostnameHasUnderscore" ,"Invalid host name. You have entered a host name with an underscore, which is not a supported character. Correct the host name, or enter another host name. "},
                                      {"cs_pluginNotCompatiblewithOMSVersion" ,"\n{0} Plug-in software is not compatible with {1} version of Enterprise Manager.\n\n"},
                                      {"cs_prereqerrorlabel", "\nThe following prerequisite check failed because the Oracle Database, where the Management Repository " +
                                       "will be configured, does not meet the configuration requirements. Fix the issue manually based on the recommendation offered for this prerequisite, and click OK."
                                       + " For more details, check the logs: {0}"
                                      },
                                      {"cs_prereqautolabel", "\nThe following prerequisite check failed because the Oracle Database, where the Management Repository will be configured, "
                                       + "does not meet the configuration requirements. To let the installer fix the issue automatically, click Yes. "
                                       + "To fix the issue yourself, click No. For more details, check the logs: {0}"
                                      },
                                      { "cs_prereqwarnlabel", "\n The following prerequisite check failed because the Oracle Database, where the Management Repository will be "
                                        +  "configured, does not meet the configuration requirements. These failures do not impact the installation, but you may "
                                        +  "encounter performance issues with the product later. You can either click Cancel, fix the issue manually now, based on "
                                        +  "the recommendation offered for this prerequisite, and click Next, or you can click OK to fix it after the installation ends. For more details check the logs: {0}"
                                      },
                                      { "cs_prereqwarnlabelseed" , "\n The following prerequisite checks failed because the Oracle Database, where the Management Repository will be configured, "
                                        +"does not meet the configuration requirements. These failures do not impact the installation, but you may encounter performance "
                                        +"issues with the product later. You can  do one of the following:\n\n -> Click Cancel, fix the issue manually by running the {0} script, "
                                        +"which is available in the database template ZIP file you used for creating the database instance, and click Next\n\n -> Click OK to fix it after the installation ends. For more details, check the logs: {1}"
                                      },
                                      { "cs_prereqnamelabel", "Prereq Name " },
                                      { "cs_prereqrecolabel", "Recommendation "},
                                      { "cs_oracleHome_summaryLabel", "Oracle Home "},
                                      { "cs_instanceHome_summaryLabel", "Instance Home "},
                                      { "cs_enterKeytoExit", "Press Enter to exit . . ."},
                                      { "cs_oui", "Oracle Universal Installer"},
                                      {"cs_asmInvalid",
                                       "You have provided the details of a database that is configured to use the "
                                       +"tablespaces through Automatic Storage Management (ASM). Therefore, "
                                       + "provide the ASM specification to access the tablespaces, or consult "
                                       + "your database administrator for assistance."
                                      },
                                      { "cs_configuregchelp" , "[-options] \n\n"
                                        +"Where options include:\n [-help]\n\tDescribes the usage.\n\n"
                                        +"[-silent]\n\tIndicates a silent installation, for "
                                        + "which the details have to be provided in a response file.\n\n"
                                        +"[-responseFile <Path>] \n\tCaptures the absolute path to the response file."},
                                      {"cs_installAdditionalHelp" , "Some more options include:\n  PLUGIN_LOCATION\n\t"
                                       +"Absolute path to the location where plug-in software is available.\n"
                                       +"  OMS_PATCHES_LOCATION\n\t Absolute path to the location where the OMS one-off "
                                       + "patches are available. \n"},
                                      { "cs_omsPortMismatch", "A Management Agent is already deployed and configured with the OMS host {0} and "
                                       + "port {1}. Modify the Enterprise Manager upload HTTP SSL port to {1}, and try again."
                                      },
                                      { "cs_omsPortMismatch1", "A Management Agent is already deployed and configured with the OMS host {0} "
                                       + "and port {1}. Modify the Enterprise Manager upload HTTP port to {1}, and try again."
                                      },
                                      { "cs_InstallStartedAtLabel" , "Installation started at: " },
                                      { "cs_InstallFinishedAtLabel" , "Installation finished at: " },
                                      {"cs_spacenotavailable" ,
                                       "You have provided a location that does not have adequate free disk space. Either free some disk space, or enter "
                                       + "another location that has at least {0} MB of free space."
                                      },
                                      {"cs_spacenotavailableforsw" ,
                                       "-The following location(s) of the Software Library "
                                       +"requires a minimum space of {0}."
                                      },
                                      {"cs_installinglabel" , "Installing ORACLE_HOME {0}"},
                                      {"cs_installingPatchsetlabel" , "Installing patchset on ORACLE_HOME {0}"},
                                      {"cs_wlsinstallinglabel" , "Installing Oracle WebLogic Server"},
                                      {"cs_dbPwdNotValid" , "\n1. Verify whether the {0} password you entered is valid.\n"
                                       + "2. Verify whether the database initialization parameter REMOTE_LOGIN_PASSWORDFILE is "
                                       + "set to either Shared or Exclusive.\n"
                                       +"3. Verify whether a password file with the file name orapw<SID> exists in "
                                       + "the <ORACLE_HOME>/dbs directory. If it does not exist, create a password "
                                       + "file using the 'orapwd' command."
                                      },
                                      { "cs_OnlyPluginInstallMandatoryArgsError",
                                       "Unable to install the plug-ins. You have not passed the -mwHome "
                                       + "mandatory parameter while passing -plugininstall with the installer. "
                                       + "To install the plug-ins successfully, invoke the installer in the following way:"
                                       + "\n{0} -plugininstall -mwHome <absolute_path_to_middleware_home> "
                                       + "[PLUGIN_LOCATION=<absolute_path_to_plugin_sw>] "
                                       + "[-silent PLUGIN_SELECTION=\"'{<PLUGIN_ID1>,<PLUGIN_ID2>'}\"] "},
                                      {"cs_OnlyPluginInstallFromHomeMandatoryArgsError",
                                       "To install the plug-ins successfully, invoke {0} in the "
                                       + "following way:\n{0} [PLUGIN_LOCATION=<absolute_path_to_plugin_sw>]"
                                       + " [-silent PLUGIN_SELECTION=\"'{<PLUGIN_ID1>,<PLUGIN_ID2>'}\"]"},

                                      { "cs_noPluginstoInstall",
                                       "Currently there are no plug-ins for installation.  "
                                       + "To install additional plug-ins, manually download the required plug-ins "
                                       + "and invoke the script by passing the PLUGIN_LOCATION parameter "
                                       + "with the absolute path to the downloaded location as "
                                       + "PLUGIN_LOCATION=<absolute_path_to_plugin_sw>."},
                                      { "cs_pluginsSelectionDlg_Navtitle",
                                       "Select Plug-ins"},
                                      {"cs_pluginsUpgradeDlg_Navtitle",
                                       "Plug-in Upgrade"},
                                      { "cs_pluginNameHeading",
                                       "Name"},
                                      {"cs_pluginVersionHeading",
                                       "Version"},
                                      {"cs_pluginoldVersionHeading",
                                       "Installed Version"},
                                      { "cs_pluginnewVersionHeading",
                                       "Version After Upgrade"},
                                      { "cs_pluginNotDeployed",
                                       " Not Deployed"},
                                      {"cs_upgradePluginsTblHeading",
                                       "Plug-ins to Upgrade"},
                                      {"cs_migratePluginsTblHeading",
                                       "Plug-ins to Migrate"},
                                      {"cs_newDepPluginsTblHeading",
                                       "Plug-ins to Deploy"},
                                      {"cs_pluginDesc",
                                       "Plug-ins provide management capabilities tailored to specific "
                                       + "types of targets or solution areas and typically have their "
                                       + "own lifecycle independent of the Enterprise Manager core platform. "
                                       + "Select the plug-ins you want to configure.\n"},
                                      {"cs_pluginUpgradeDesc",
                                       "Review the following plug-ins that will be automatically "
                                       + "upgraded when newer versions exist, migrated when newer "
                                       + "versions do not exist, or deployed when the plug-ins being "
                                       + "upgraded have new dependencies or when new mandatory "
                                       + "plug-ins are added in this release."},
                                      { "cs_pluginAddomsUpgradeDesc",
                                        "Review the following plug-ins that will be automatically "
                                        + "upgraded if newer versions exist, migrated if newer "
                                        + "versions do not exist, or deployed if there are dependencies "
                                        + "with the plug-ins to be upgraded or if any new, additional "
                                        + "plug-ins were deployed while upgrading the first OMS."},
                                      { "cs_pluginUpgradeNewpluginsDesc",
                                       "Select the additional plug-ins you want to deploy while upgrading the "
                                       + "Enterprise Manager system."},
                                      { "cs_consoleServerhostnotValid" ,
                                       "You have an invalid host name {0} set for the oracle.sysman.emSDK.svlt.ConsoleServerHost "
                                       + "property in the {1} file. Correct the host name and try again."},
                                      { "UPDATES_DIALOG_TITLE",
                                       "Connecting to \"My Oracle Support\" to check the Updates" },
                                      {"DOWLOAD_UPDATES_DIALOG_TITLE",
                                       "Downloading Updates"},
                                      {"cs_pluginInRspNotAvailable",
                                       "Either the software for the {0} plug-in specified in the "
                                       +"PLUGIN_SELECTION parameter of response file does not exist or the software for "
                                       + "that plug-in is not compatible with the current version of Enterprise Manager. "
                                       + "Provide the compatible software for the plug-in or remove the plug-in from the "
                                       + "PLUGIN_SELECTION parameter."
                                      },

                                      { "cs_pluginInPluginSelectionNotAvailable",
                                       "Either the software for the {0} plug-in specified in the "
                                       +"PLUGIN_SELECTION parameter does not exist or the software for "
                                       + "that plug-in is not compatible with the current version of Enterprise Manager. "
                                       + "Provide the compatible software for the plug-in or remove the plug-in from the "
                                       + "PLUGIN_SELECTION parameter."
                                      },

                                      {"ccs_compileTimeReqPluginsMissingGUI",
                                       "The plug-in {0} is dependent on the plug-ins {1}, which are "
                                       + "currently not available in the software."},

                                      { "cs_compileTimeReqPluginsMissingSilentDesc",
                                        "The following plug-ins have dependencies on other plug-ins. These "
                                        + "dependent plug-ins are currently not available in the software."},
                                      {"cs_pluginDependentMsg",
                                       "-- {0} is dependent on {1}"
                                      },
                                      { "cs_compileTimeReqPluginsMissingMessage",
                                       "To proceed with the installation, the dependent plug-ins must be "
                                       + "available. Manually download these plug-ins and invoke the "
                                       + "installer passing the PLUGIN_LOCATION parameter."},
                                      {"cs_cannotUnselectDependentPlugins",
                                       "The plug-ins {0} are dependent on the plug-in {1}, hence it is automatically "
                                       + "selected. You cannot deselect this dependent plug-in."
                                      },

                                      { "cs_runtimeMissingPluginDesc",
                                        "The following are the plug-ins that have dependencies on other "
                                        + "plug-ins for certain features."},
                                      {"cs_runtimeMissingPluginGUIMsg",
                                       "If you want to access these features, either select the dependent "
                                       +"plug-in on this screen now or install it later from the Enterprise "
                                       + "Manager Console. If you want to select the dependent plug-in now, "
                                       + "but it is not listed on the screen, it means that the plug-in is "
                                       + "not available in the software. In this case, manually download "
                                       + "the plug-in and invoke the installer passing the PLUGIN_LOCATION "
                                       + "parameter with the absolute path to the downloaded location.\n\n Do"
                                       + " you want to select now or install later?"
                                      },
                                      {"cs_runtimeMissingPluginSilentMsg",
                                       "If you want to access these features, install them later from the "
                                       + "Enterprise Manager Console."
                                      },
                                      { "cs_InstallLaterButton",
                                       "&Install Later"},
                                      {"cs_selectNowButton",
                                       "&Select Now"},
                                      {"cs_HostNameMismatch",
                                       "Unable to upgrade the OMS. The host on which you are performing the "
                                       + "two-system upgrade does not match with the host name you entered in the Enterprise "
                                       + "Manager 12c Upgrade Console. Follow one of these recommendations and try again. "
                                       + "For more details, refer to the Oracle Enterprise Manager Cloud Control Upgrade Guide."
                                       + "\n1. Perform the two-system upgrade on the host you entered in the Enterprise Manager 12c Upgrade Console.\n"
                                       + "2. Update the host name in the Enterprise Manager 12c Upgrade Console to match the "
                                       + "host name on which you are performing the two-system upgrade. "
                                       + "Back up the database again, and then invoke the installer "
                                       + "and try the upgrade with the backed up database."
                                      },
                                      { "cs_agent_switch_error",
                                        "The installer has detected that you have not switched over all your Management Agents. "
                                        + "Oracle recommends that you switch over all the Management Agents before upgrading the OMS."
                                      },
                                      { "cs_puc_strategy_onesys",
                                       "Unable to proceed because there is a mismatch in the upgrade approach you "
                                       + "selected in the Upgrade Console and in this installer. The upgrade approach "
                                       + "you selected in the Upgrade Console is 'One System' and the upgrade approach"
                                       + " you selected in this installer is 'Two System'. Go to the 'Install Types' "
                                       + "screen and select 'Upgrade an existing Enterprise Manager System', and then "
                                       + "select 'One System' to match the approach you selected in the Upgrade Console."
                                      },
                                      { "cs_puc_strategy_twosys",
                                       "Unable to proceed because there is a mismatch in the upgrade approach you "
                                       + "selected in the Upgrade Console and in this installer. The upgrade approach "
                                       + "you selected in the Upgrade Console is 'Two System' and the upgrade approach "
                                       + "you selected in this installer is 'One System'. Go to the 'Install Types' "
                                       + "screen and select 'Upgrade an existing Enterprise Manager System', and then "
                                       + "select 'Two System' to match the approach you selected in the Upgrade Console."
                                      },
                                      { "cs_puc_strategy_onesys_diffhost",
                                       "Unable to proceed because there is a mismatch in the upgrade approach you "
                                       + "selected in the Upgrade Console and in this installer. The upgrade approach "
                                       + "you selected in the Upgrade Console is 'One System on a Different Host'. To "
                                       + "upgrade Oracle Management Service on a different host, go to the 'Install Types' "
                                       + "screen and select 'Install Software Only'. After installing the software, "
                                       + "configure the same by following steps mentioned in the Oracle Enterprise Manager Cloud Control Upgrade Guide."
                                      },
                                      { "cs_puc_strategy_notChosen",
                                       "Unable to proceed because you have not performed any preupgrade tasks yet. "
                                       + "Go to the Upgrade Console, select an appropriate upgrade approach, perform "
                                       + "the pre-upgrade tasks, and then invoke the installer to upgrade the Oracle "
                                       + "Management Service. If you do not have the Upgrade Console, apply the "
                                       + "patches as described in the Oracle Enterprise Manager Cloud Control Upgrade Guide."
                                      },
                                      { "cs_emprereq_exception",
                                       "Exception occurred while running the repository-related prerequisite "
                                       + "checks. Rerun the prerequisite checks manually following the instructions "
                                       + "outlined in the Oracle Enterprise Manager Cloud Control Advanced Installation "
                                       + "Guide. If any of the prerequisite checks fail, resolve the issue. "
                                       + "Once all the prerequisite checks are manually run, return to the "
                                       + "installer and click OK to proceed with the installation. "
                                       + "For information about the exception, review the following logs: {0}"
                                      },
                                      { "cs_missingPluginsFoundinpuc",
                                          "You have not registered the following default, required plug-ins with "
                                          + " Enterprise Manager 12c Upgrade Console. Go to the console, access the "
                                          + "Manage Software page, provide the location of these plug-ins, and validate "
                                          + "them. Once they are registered, invoke the installer and try again.\n\n{0}"
                                       },
                                      {"cs_missingPluginsFoundinpucTwoSys",
                                       "You have not registered the following default, required plug-ins with the "
                                       + "Enterprise Manager 12c Upgrade Console. Go to the console, access the Manage "
                                       + "Software page, provide the location of these plug-ins, and validate them. "
                                       + "Once they are registered, back up the database again, and then invoke the "
                                       + "installer and try again with this backed up database.\n\n{0}"
                                      },
                                      { "cs_pluginsDirDoesntHaveReadPerms",
                                       "Unable to proceed with the installation because the {0} directory does not "
                                       + "have the required permission. Grant read permission to the {0} directory, "
                                       + "and then invoke the installer again. "
                                      },
                                      { "SYSMAN_PASSWORD_VALIDATION", "Validating SYSMAN Password\n\n"  },
                                      { "DB_PASSWORD_VALIDATION", "Validating DB Password\n\n"  },
                                      { "cs_agentbaseDirNullError",
                                       "You have not provided a location for the agent base directory. Enter "
                                       + "the absolute path to a directory that is outside the middleware home "
                                       + "and that has write permission."

                                      },
                                      {"cs_agentBaseDirAbsPathError",
                                       "Enter the absolute path to the agent base directory."
                                      },
                                      {"cs_agentBaseDirPermError",
                                       "You have entered an agent base directory location that does "
                                       + "not have write permission."
                                      },
                                      {"cs_agentHomeIsInsideMiddleware",
                                       "You have entered an invalid agent base directory. "
                                       + "Ensure that the agent base directory is outside the middleware home."
                                      },
                                      {"cs_instanceHomeIsInsideMiddleware",
                                       "You have entered an invalid instance home directory. Ensure "
                                       + "that the instance home  directory is outside the middleware home."
                                      },

                                      {"cs_instanceHomeNotbeinNFSMount", "The OMS instance base location you have provided is an NFS-mounted location."
                                       + "After the installation, ensure that you maintain the http lock file in a local file system "
                                       + "and modify the location name in the httpd.conf file. "
                                       + "For instructions, see the Oracle Enterprise Manager Cloud Control Basic Installation Guide."
                                      },
                                      { "cs_oldbaseDirNullError",
                                       "You have not provided a location for the old home directory. "
                                       + "Enter the absolute path to a directory has write permission."
                                      },
                                      {"cs_oldBaseDirAbsPathError",
                                       "Enter the absolute path to the old home directory."
                                      },
                                      {"cs_oldBaseDirPermError",
                                       "You have entered an old home directory location that does "
                                       + "not have write permission."
                                      },
                                      { "cs_LocationNotbecioenabledWarn",
                                       "Unable to check whether the given location is CIO enabled. A CIO-enabled"
                                       + " location is not recommended, so if you have provided such a location, "
                                       + "then modify it to a non-CIO location."
                                      },

                                      { "cs_instanceHomeNotbecioenabled",
                                       "The OMS base instance home location you have provided is a CIO-enabled location, "
                                       + "which is not recommended. Provide a non-CIO location, and try again."
                                      },
                                      {"cs_omsHomeNotbecioenabled",
                                       "The middleware home location you have provided is a CIO-enabled location, "
                                       + "which is not recommended. Provide a non-CIO location, and try again."
                                      },
                                      { "cs_twoSystemUpgradeNotSupported",
                                       "You have selected the two-system upgrade approach, which is not supported "
                                       + "on 12c Release 1 (12.1.0.1) and higher. To continue with the upgrade, "
                                       + "return to the previous screen and select the one-system upgrade approach. "
                                       + "Ensure that you invoke the installer on the host where the OMS is running."
                                      },

                                      {"cs_twoSystemUpgradeNotSupportedFor12c",
                                       "You have selected the two-system upgrade approach, which is not supported"
                                       + " on 12c Release 1 (12.1.0.1) and higher. First upgrade to either 12c"
                                       + " Release 2 (12.1.0.2) or 12c Release 3 (12.1.0.3) with the one-system"
                                       + " upgrade approach using the respective software installer. Then invoke"
                                       + " this 12c Release 4 (12.1.0.4) installer again to upgrade to the latest release."
                                      },

                                      {"cs_oneoffapplyLabel", "Applying the required one-off patches."},
                                      {"cs_copyPluginsLabel",    "Copying plug-ins to the OMS home."},
                                      {"cs_unzipWTLabel",         "Extracting WT.zip" },

                                      {"cs_MDSUseriShouldExists",
                                       "The database for which you have provided details already has a valid SYSMAN schema, but not an MDS schema. "
                                       +"Ensure that it also has an MDS schema. Otherwise, drop the SYSMAN schema, and provide the database details again."
                                      },
                                      {"cs_OPSSUserShouldExists",
                                       "The database for which you have provided details already has a valid SYSMAN schema, but not an OPSS schema. "
                                       + "Ensure that it also has an OPSS schema. Otherwise, drop the SYSMAN schema, and provide the database details again."
                                      },
                                      {"cs_APMUserShouldExists",
                                       "The database for which you have provided details already has a valid SYSMAN schema, but not an APM schema. "
                                       + "Ensure that it also has an APM schema. Otherwise, drop the SYSMAN schema, and provide the database details again."
                                      },

                                      {"cs_reposIsNotProper",
                                       "The referenced database doesn't contain a valid Management Repository."
                                      },

                                      { "cs_plugininstallsummarytitle" , "Install plug-ins"},
                                      {"cs_hostnameNotAvailable" , "Host name not updated"},
                                      {"cs_ddmprunning",
                                       "The Enterprise Manager system is not fully upgraded to 12c release. "
                                       +"The deferred data migration process is still running. "
                                       +"Wait until the migration is complete, and then upgrade to 13c Release "
                                       +"3 (13.3.0.0)."
                                      },
                                      {"cs_admprunning",
                                       "The Enterprise Manager system is not fully upgraded to 12c release. The accrued "
                                       +"data migration process is still running. Wait until the migration is complete,"
                                       + " and then upgrade to 13c Release 3 (13.3.0.0)."
                                      },
                                      {"cs_agentpendingactivation",
                                       "The Enterprise Manager system is not fully upgraded to 12c release. "
                                       + " Some Management Agents are still in \"Activation Pending\" state, "
                                       + "and they are yet to be switched over to the new Enterprise Manager system. "
                                       + "Wait until all the Management Agents are switched over, and then upgrade to 13c Release 3 (13.3.0.0)."
                                      },
                                      {"cs_corepluginMissingError",
                                       "Unable to proceed with the installation. The following plug-ins are not present in the {0} directory of the Enterprise Manager software.\n"
                                       + "{1} \nTo resolve this issue, extract all the ZIP files of the Enterprise Manager software in one directory, "
                                       + "and the invoke the installer again. If the issue persists, download the entire Enterprise Manager software again."
                                      },
                                      {"cs_auto_updates_failure",
                                       "The My Oracle Support credentials you provided may not have download privileges,"
                                       + " or there may be a network or proxy authentication issue. "
                                       + "Check the credentials, the network and the proxy authentication settings, and try again."
                                      },
                                      { "cs_secondOMSUpgradeError", "Unable to upgrade. You are trying to upgrade an additional OMS, and not the "
                                        + "first OMS that is configured with the Administration Server. "
                                        + "Upgrade the first OMS before you upgrade any additional OMS instances."
                                      },
                                      {"cs_seeddbAutoUpdatesError",
                                       "Unable to apply the software updates. You have provided the details of a "
                                       + "database that was created using the database templates offered by Oracle. "
                                       + "The installer cannot apply software updates to such databases automatically."
                                       + " After the installation, manually download and apply the updates on the database."
                                      },
                                      {"cs_downloadpath" , "The updates are downloaded to the following location."},
                                      {"cs_database_backup", "Confirm that you have backed up the Management Repository."},
                                      {"cs_disable_ddmp_jobs" , "Disable DDMP jobs"},
                                      { "cs_database_backup_error",
                                       "You have not confirmed that you have taken a backup of your Management Repository. "
                                       + "To confirm, select the check box. If you have not taken a backup, then do so "
                                       + "immediately, and then return to the installer to continue with the upgrade."
                                      },
                                      { "cs_database_backup_error_silent",
                                       "You have not confirmed that you have taken a backup of your Management Repository. "
                                       + "To confirm, set the REPOSITORY_BACKUP_DONE parameter to TRUE. "
                                       + "If you have not taken a backup, do so immediately, then set this "
                                       + "parameter to TRUE, and then proceed with the upgrade operation."
                                      },
                                      {"cs_restartMsg"  , "The installer will be restarted."},
                                      {"cs_memcheck",
                                       "For the deployment size you have selected, you must have at least {0} GB of physical memory. "
                                       + "You currently have only {1} GB of physical memory. This will not cause the installation to "
                                       + "fail, but will affect the performance of Enterprise Manager. Either exit the installer, allocate the "
                                       + "required memory, and retry the installation, or finish the installation and then allocate the required memory."
                                      },
                                      {"cs_twoSystemUpgradeNotSupportedOnHost",
                                       "You are upgrading on a host that already has a Management Agent installed using the  upgrading OMS. Oracle recommends "+
                                       "that you use a clean, fresh host for upgrading to Enterprise Manager Cloud Control "+
                                       "12c Release 4 (12.1.0.4) using the two-system upgrade approach. "+
                                       "Therefore, ensure that the host does not already have any Management Agent installed on it. "
                                      },
                                      { "cs_config_sw_lib", "Configure Oracle Software L&ibrary"},
                                      { "cs_swlib_location", "Software &Library Location"},
                                      {"cs_upgrade_compatibility_info",  "Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, "
                                       +"it is strongly recommended to apply the latest Oracle Enterprise Manager 24ai Release 1 Updates as available."
                                       + " Check MOS Doc ID 3050869.2 for Oracle recommended Release Updates and detailed information."
                                      },
                                      {"cs_swlibLocationNullError" ,
                                       "You have not provided a valid location for configuring the Software "
                                       + "Library. Provide the absolute path to a directory that has write "
                                       + "permission, and try again."
                                      },
                                      {"cs_swlibLocationAbsPathError",
                                       "Enter the absolute path to a directory where the Software library can be configured."
                                      },
                                      { "cs_swlibLocationPermError",
                                       "You have provided a Software Library location that does not have write"
                                       + " permission. Provide another location, and try again."
                                      },
                                      {"cs_swlibLocationNonempty",
                                       "You have provided a Software library location that is not empty."
                                       + " Either keep it empty or specify another location."
                                      },
                                      { "cs_swlibLocationIsInsideMiddleware",
                                        "You have provided an invalid Software Library location. Ensure that "
                                        + "the Software Library location you provide is outside the middleware home."
                                      },
                                      { "cs_swlibtitle",
                                       "If you are planning to have a multi-OMS setup, then enter a shared location "
                                       +"that is accessible from all the OMS instances."
                                      },
                                      {"cs_swlibNotSelected",
                                       "You have chosen not to configure the Software Library at the time of "
                                       + "installation. Software Library is required for performing key operations within Enterprise Manager, "
                                       +"and Oracle recommends that you automatically configure it using the installer."
                                      },
                                      {"cs_asmDiskDoesnotExists",
                                       "You have provided an ASM disk group \"{0}\" that does not exist in the database. "
                                       +" Provide one of the following existing disk groups: \"{1}\" "
                                      },

                                      { "cs_pluginvalidtion_recommendation",
                                       "Recommendation:"},
                                      { "cs_pluginvalidtion_errorlbl",
                                       "Error: "},
                                      { "cs_longPath",
                                       "You have entered a path that exceeds {0} characters. Correct the length of"
                                       + " the path to contain fewer than {0} characters, and try again."},
                                      {"cs_DBPatches",
                                       "The Oracle Database, which houses the Management Repository, "
                                       + "requires some mandatory patches as described in the Enterprise "
                                       + "Manager Cloud Control Upgrade Guide. Make sure you apply the "
                                       + "patches before upgrading the Enterprise Manager system. If you "
                                       + "do not apply the patches, your Management Repository upgrade might fail.\n\n"
                                       + "If you have already applied the patches, click OK and proceed with the upgrade. "
                                       + "Otherwise, search and download the patches from My Oracle Support, "
                                       + "and apply them immediately following the instructions outlined in the patch ReadMe.\n\n"
                                       + "For information about the patches that are required, see \"Getting Started\" "
                                       + "chapter of the Oracle Enterprise Manager Cloud Control Upgrade Guide available "
                                       + "at https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/24.1/index.html"},

                                      { "cs_DBRecommendedPatchesForInstall",
                                       "The Oracle Database({0}), which houses the Management Repository, requires some mandatory patches."
                                       + " Make sure you apply the patches on the database, before installing the Enterprise Manager system. "
                                       + "If you do not apply the patches, your Management Repository configuration might fail.\n\n"
                                       + "If you have already applied the patches, click OK and proceed with the install. "
                                       + "Otherwise, search and download the patches from My Oracle Support, "
                                       + "and apply them immediately following the instructions outlined in the patch ReadMe.\n\n"
                                      },

                                      { "cs_DBRecommendedPatchesForUpgrade",
                                       "The Oracle Database({0}), which houses the Management Repository, requires some mandatory patches."
                                       + " Make sure you apply the patches on the database, before upgrading the Enterprise Manager system. "
                                       + "If you do not apply the patches, your Management Repository upgrade might fail.\n\n"
                                       + "If you have already applied the patches, click OK and proceed with the upgrade. "
                                       + "Otherwise, search and download the patches from My Oracle Support, "
                                       + "and apply them immediately following the instructions outlined in the patch ReadMe.\n\n"
                                      },

                                      {"cs_GenericDBPatches"," - On Unix and Microsoft Windows platforms, apply the generic patch {0}\n"},
                                      {"cs_UNIXDBPatches"," - On Unix platforms, apply patch {0}\n"},
                                      {"cs_PlatFormDBPatches"," - On {0} platform, apply patch {1}\n"},
                                      { "cs_incompatibleAgents",
                                       "The following Management Agents, which communicate with the "
                                       +"OMS instances you are trying to upgrade, are not compatible "
                                       +"for upgrade. Upgrade them to the OMS version first, "
                                       +"and then try again.\n\n{0}"
                                      },
                                      {"cs_InvalidDBDetails",
                                       "You have provided an invalid database. The database does not "
                                       + "contain any Enterprise Manager schemas that can be upgraded."
                                       + "Provide the details of a valid database that can be upgraded."},
                                      { "cs_unzipError","Exception occurred while extracting {0} file and the exception message is {1}.\n"
                                        +"For more details, check the log files at: {2}"
                                      },
                                      {"cs_unsupportedseed",
                                       "You have provided the details of a database instance that has a pre-configured Management Repository. "
                                       + "Unfortunately, the database instance and the Management Repository were created using a database template "
                                       + "that is not meant for the Enterprise Manager release you are installing. "
                                       + "Discard this database instance, create another instance and pre-configure the Management Repository in "
                                       + "it using the correct template, and try again."
                                      },
                                      {"cs_CDBError",
                                       "You have provided the details of a database that is a container database (CDB). You cannot configure "
                                       + "the Management Repository in a CDB. Instead, provide the service name of a pluggable database (PDB), and try again."
                                      },
                                      { "sharedStorageConfiguredNotMount",
                                       "The shared storage location for BI Publisher is configured on the "
                                       + "first OMS host."
                                      },
                                      { "sharedStorageConfiguredNotMountOnNT",
                                       "Unable to check whether or not the given location is shared. "
                                       + "Ensure that a shared location for BI Publisher is configured on "
                                       + "the first OMS host, and ensure that the location is accessible "
                                       + "from all the additional OMS hosts."
                                      },
                                      { "cs_showUpdatesDesc",
                                        "Found the following updates.  The applicable updates will be"
                                        +" used during the deployment. For more details, click Help.\n"},
                                      { "cs_installerupdatesLabel",
                                       "Installer"},
                                      { "cs_platformPatchesupdatesLabel","Patch"},
                                      { "cs_pluginupdatesLabel", "Plug-in"},
                                      {"cs_pluginPatchesupdatesLabel", "Plug-in patch" },
                                      {"cs_allupdatesLabel", "All"},
                                      {"cs_installUpdatesLinkLabel", "Available Updates: "},
                                      { "cs_pluginupdatesUpdatesLabel" , "Updates"},
                                      { "cs_pluginupdatesUpdateLabel" , "Update"},
                                      {"cs_downloadLocationNullError",
                                       "You have not provided a location where the updates can be downloaded and stored."
                                       + " Enter the absolute path to a directory that has write permission, and try again."},
                                      { "cs_downloadLocationAbsPathError",
                                       "Enter the absolute path to a download location that has write permission."},
                                      { "csdownloadLocationNonempty",
                                       "You have provided a download location containing the \"{0}\" subdirectory that is not empty. "
                                       + " Either keep it empty or enter another location."
                                      },
                                      { "cs_downloadLocationPermError",
                                        "You have provided a download location that does not have write "
                                        +"permission. Provide another location that has write permission, and try again."
                                      },
                                      { "cs_createFarbError",
                                       "Exception occurred while creating the {0} Feature Archive Repository "
                                       + "Binaries for a plug-in.\n" },
                                      { "cs_pluginInstallError",
                                       "Exception occurred while installing the plug-in {0}\n"},
                                      { "cs_downloadLocationNullError",
                                       "You have not provided location to store the downloaded updates. "
                                       + "Enter the absolute path to a directory that has write permission."},
                                      { "cs_downloadLocationAbsPathError",
                                       "Specify absolute path for download location"},
                                      { "csdownloadLocationNonempty",
                                       "The specified location contains \"{0}\" subdirectory that is not "
                                       + "empty.  Either keep it empty or specify another download location."},
                                      { "cs_downloadLocationPermError",
                                       "Specified Download Location doesn't have write permissions."},
                                      { "cs_createFarbError",
                                       "Exception occurred while creating the {0} Feature Archive Repository "
                                       + "Binaries for plug-in.\n" },
                                      { "cs_pluginInstallError",
                                       "Exception occurred while installing plug-in {0}\n"},
                                      {"cs_stopOMS",
                                       "Before configuring the bits, ensure that you run the emctl command"+
                                       " on the old OMS home to stop all the OMS instances that are running.\n\n\t<old OMSHOME>/bin/emctl stop oms -all\n"
                                      },
                                      {"cs_stopADPEngines",
                                       "Application Dependency and Performance Engines (ADP Engines) are "+
                                       "configured in your environment. Check whether they are up. If they are, "+
                                       "check whether the Admin Server is up and stop the ADP Engines. "+
                                       "Once the upgrade is successful, the ADP Engines start automatically. "+
                                       "To check whether the Admin Server is running, "+
                                       "run \"emctl status oms -details\". \n"+
                                       " To stop the ADP Engines, on each OMS instance, "+
                                       "run \"emctl extended oms adp stop -all\". For more details,"+
                                       "see Oracle Enterprise Manager Cloud Control Upgrade Guide. "
                                      },

                                      {"cs_emprereqkit_processing", "Executing database-related prerequisite checks. Wait for a moment."},
                                      {"cs_processingTitle", "Processing"},
                                      {"cs_port_processing", "Executing recommended port-related prerequisite checks. Wait for a moment."},
                                      { "cs_oracleEmdrepMonitoringAgent",
                                       "The Management \"Agent {0}\" is monitoring the Management Service and Repository target. "
                                       +"Oracle recommends that you stop this Management Agent and then continue with the upgrade."
                                      },

                                      {"AGENT_WO_PATCH" , "Before you proceed any further, apply the following patches on the "+
                                       "Management Agents running on IBM Linux on z System and IBM AIX operating systems.\n" +
                                       "Patch#{1} - Agent : {2} - Version:{0}\n"
                                      } ,
                                      {"cs_msgCharSet" , "Oracle strongly recommends using the AL32UTF8 character set for EM repository."+
                                       " AL32UTF8 is Oracle's name for the standard Unicode encoding UTF-8, which "+
                                       "enables universal support of virtually all languages of the world."},

                                      {"cs_oldSwlibLocationPermError" ,
                                       "-The following location(s) of the Software Library does not have write permission."+
                                       " Grant write permission to these location(s) and try again."},

                                      {"cs_standByOMSExist",
                                       "Delete the standby OMS before proceeding any further with the upgrade process."
                                      },
                                      { "cs_oracle_patch_processing",
                                       "Executing patch-prerequisite checks. Wait for a moment."
                                      },
                                      {"cs_emRootCertFailError",
                                       "Unable to upgrade because the OMS is currently secured with SSL certificates "
                                       + "with a key strength of only 512 bits. Set the SSL certificates to a key "
                                       + "strength of at least 1024 bits by following the instructions outlined in "
                                       + "My Oracle Support note 1611578.1, resecure all the Management Agents, "
                                       + "and then continue with the upgrade."
                                      },
                                      { "cs_customUploadConsoleWalletFailError",
                                       "Unable to upgrade because the OMS is currently secured with third-party "
                                       + "wallets that contain SSL certificates with a key strength of only 512 bits. "
                                       + "Set the SSL certificates to a key strength of at least 1024 bits by following "
                                       + "the instructions outlined in My Oracle Support note 1399293.1, resecure all "
                                       + "the Management Agents, and then continue with the upgrade."
                                      },
                                      {"cs_internalError" , "Unable to upgrade due to an internal error."},
                                      {"cs_emKeyInternalError",
                                       "Unable to upgrade because the emkey is not present in the Management Repository. "
                                       + "Copy the emkey from the earlier release of the OMS, which you are attempting to upg"
                                       + "rade, to the Management Repository by running the following command, and then "
                                       + "continue with the upgrade.\n  \"<ORACLE_HOME>/bin/emctl config emkey -copy_to_repos -sysman_pwd <sysman_pwd>\""
                                      },
                                      { "cs_pwdVerificationError",
                                        "Oracle strongly recommends that you disable the password verification function in your database before proceeding any further."
                                       },
                                      { "cs_oldInvMissing",
                                         "Provide the old Enterprise Manager home inventory"
                                         + " location as a parameter to the installer command when the UPGRADE_TRANSITION "+
                                         "flag is set to true. The parameter to be used is OLD_INVENTORY_LOCATION=<Full path to Old home inventory location>."
                                       },
                                      { "cs_oldInvInvalid",
                                         "Provide a valid Old Enterprise Manager home inventory location. "+
                                         " The parameter to be used is OLD_INVENTORY_LOCATION=<Full path to Old home inventory location>."
                                       },
                                      { "cs_oldInvNoHomes",
                                         "Provide a valid Old Enterprise Manager home inventory location. The parameter to be used is OLD_INVENTORY_LOCATION=<Full path to Old home inventory location>. "+
                                         "The Inventory provided must contain an upgradable Enterprise Manager home."
                                     },
                                      {"cs_md5CertCheckError",
                                       "The upgrade process has detected MD5 certificate usage for some agent-OMS communication. These hosts and related targets "+
                                       "will continue to be managed post-upgrade. However, it is strongly recommended to reconfigure them to use SHA-based certificates,"
                                       +" since future versions of Enterprise Manager may not support MD5 certificates.\n"+
                                       "Review the file {0} to find the agents that use MD5-based certificates. Follow the instructions "+
                                       "outlined in My Oracle Support note 2179909.1 to reconfigure them with SHA-based certificates."} ,
                                      {"cs_exitInstaller=" , " It is recommended to exit the installer before undeploying the obsolete plug-ins."},
                                      { "S_OCM_PAGE_TITLE", "Configure Security Updates" },
                                      { "S_OCM_PROVIDE_EMAIL_ADDRESS", "Provide your email address to be informed of security issues in your configuration." },
                                      { "S_OCM_EMAIL_ADDRESS", "E&mail:" },
                                      { "S_OCM_RECEIVE_SECURITY_UPDATES", "I &wish to receive security updates via My Oracle Support." },
                                      { "S_OCM_PASSWORD", "My &Oracle Support Password:" },
                                      { "S_OCM_EMAIL_TIP", "Easier for you if you use your My Oracle Support email address/username." },
                                      {"S_OCM_SUPPORT_POLICY", "Review the <a href=\"url\"> {0} </a>"},
                                      {"S_OCM_PROXY_TITLE", "Connection Failed" },
                                      { "S_OCM_PROXY_SERVER", "Proxy &Server:" },
                                      { "S_OCM_PROXY_PORT", "Proxy P&ort:" },
                                      { "S_OCM_PROXY_USER", "Proxy &Username:" },
                                      { "S_OCM_PROXY_PWD", "Proxy P&assword:" },
                                      { "S_OCM_DECLINE_SECURITY_UPDATES", "I &want to remain uninformed of critical security issues in my configuration." },
                                      { "S_OCM_PROXY_DESC", "Specify proxy server information." },
                                      { "S_OCM_PROXY_CANCEL", "Cancel" },
                                      { "S_OCM_PROXY_CONTINUE", "Continue" },
                                      { "S_OCM_SUPPORT_POLICY_NAME", "Oracle Technical Support Policy" },
                                      { "S_OCM_PROXY_EMPTY", "To establish a network connection, specify the proxy details." },
                                      { "S_OCM_CONNECTION_ATTEMPTS", "After {0} more incorrect attempts, the product will be registered anonymously with the specified email address." },
                                      { "S_OCM_FAILED_CONNECTION_ATTEMPT", "The product will be registered anonymously using the specified email address." },
                                      { "S_OCM_INVALID_METALINK_CREDENTIALS", "Invalid My Oracle Support credentials. Specify the correct email address and password that you use to log in to My Oracle Support." },
                                      { "S_OCM_DIRECT_CONNECTION_NOT_AVAILABLE", "Unable to establish a network connection to Oracle. If your systems require a proxy server for outbound internet connections, enter the proxy server details. If network connectivity to Oracle is not possible, set ''{0}'' to ''{1}''." },
                                      { "S_OCM_INVALID_EMAIL_FORMAT", "This is an invalid email address. The email address must contain one \"@\" symbol and at least one dot(\".\"). If you have a My Oracle Support account, specify the email address you use to log in to My Oracle Support, for example, johndoe@mycompany.com" },
                                      { "S_OCM_INVALID_EMAIL_FORMAT_WITH_PASSWORD", "This is an invalid email address. The email address must contain one \"@\" symbol and at least one dot(\".\"). Since you want to receive security updates via My Oracle Support, specify the email address that you use to login to My Oracle Support, for example, johndoe@mycompany.com" },
                                      { "S_OCM_METALINK_USERNAME_EMPTY", "The email address field cannot be empty. The email address must contain one \"@\" symbol and at least one dot(\".\"). If you have a My Oracle Support account, specify the email address you use to log in to My Oracle Support, for example, johndoe@mycompany.com" },
                                      { "S_OCM_RESPONSE_FILE_INVALID", "The response file ''{0}'' is either unreadable or does not exist." },
                                      { "S_OCM_PROXY_CONNECTION_FAILED", "The connection cannot be established to ''{0}''." },
                                      {"S_OCM_PASSWORD_EMPTY", "Provide the My Oracle Support password. If you do not want to receive security updates via My Oracle Support, set ''{0}'' to ''{1}''."},
                                      { "S_OCM_PASSWORD_EMPTY_UI", "Provide the My Oracle Support password." },
                                      { "S_OCM_PROXY_CONNECTIVITY_ERROR_TITLE", "Connectivity Error" },
                                      { "S_OCM_PROXY_PASSWORD_EMPTY", "Provide the proxy password." },
                                      { "S_OCM_PROXY_CONNECTION_ERROR", "Unable to establish a network connection to proxy server. Specify the correct proxy details." },
                                      { "S_OCM_PROVIDE_EMAIL_ADDRESS_WITH_LINK", "Provide your email address to be informed of security issues, install the product <br> and initiate Oracle Configuration Manager. <a href=\"url\">View details</a>.", },
                                      { "S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_OUI", "Provide your email address to be informed of security issues, install the product and \ninitiate configuration manager. <a href=\"url\">View details</a>." },
                                      { "S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK", "Provide your email address to be informed of security issues, install the product <br> and initiate configuration manager. <a href=\"url\">View details</a>." },
                                      { "S_OCM_BROWSER_ERROR_TITLE", "Browser not found" },
                                      { "S_OCM_POLICY_LOCATION", "http://www.oracle.com/support/policies.html" },
                                      { "S_OCM_POLICY_LAUNCH_ERROR", "Visit ''{0}'' for details" },
                                      { "S_OCM_EMAIL_NOT_SPECIFIED", "My Oracle Support Username/Email Address Not Specified" },
                                      { "S_OCM_SEC_UPDATES_QUESTION", "Do you wish to remain uninformed of critical security issues in your configuration?" },
                                      { "S_OCM_EMAIL_NOT_PROVIDED_FOR_SEC_ISSUES", "You have not provided an email address." },
                                      { "S_OCM_OPATCH_EMAIL_ID_NOT_PROVIDED_MSG", "You have not provided an email address for notification of security issues." },
                                      { "S_OCM_EMAIL_NOT_SPECIFIED_SILENT", "You have not provided an email address. If you do not want to receive security updates, set ''{0}'' to ''{1}''." },
                                      { "S_OCM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_2", "Provide your email address to be informed of security issues, install the product and initiate Oracle Configuration Manager. <a href=\"url\">View details</a>.", },
                                      { "S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_2", "Provide your email address to be informed of security issues, install the product and initiate configuration manager. <a href=\"url\">View details</a>." },
                                      { "S_DECLINE_SECURITY_UPDATES_DESC", "OUI Session variable set to decline from receiving the security updates" },
                                      { "S_COLLECTOR_RESPONSE_FILE_DESC", "OUI Session variable used to provide the OCM response file location" },
                                      { "S_COLLECTOR_USE_OBFUSCATED_PASSWORDS_DESC", "OUI Session variable used to set if the passwords provided for OCM are obfuscated"  },
                                      { "S_COLLECTOR_IGNORE_FAILURES_DESC", "OUI Session variable used to ignore failures during OCM validations" },
                                      { "S_COLLECTOR_UPGRADE_DESC", "OUI Session variable used to set if the given OH is already configured with OCM and needs an upgrade" },
                                      {"S_OCM_VIEW_DETAILS_TEXT", "View details"},
                                      { "S_SECURITY_UPDATES_VIA_METALINK_DESC", "OUI Session variable used to set if the security updates should be received via Metalink details" },
                                      { "S_COLLECTOR_IGNORE_CONFIGURATION_DESC", "OUI Session variable used to ignore the OCM configuration" },

                                      { "S_OCM_SERVER_CONNECTION_FAILED", "Unable to configure due to failure in registering with Oracle Configuration Manager server." },

                                      { "S_OCM_PAGE_TITLE", "Configure Security Updates" },
                                      { "S_OCM_SUPPORT_HUB_TITLE", "Support Hub URL:"},
                                      { "S_OCM_PROXY_OPTION_TITLE", "Proxy" },
                                      { "S_OCM_SUPPORT_HUB_DESC", "Oracle Support Hub" },
                                      { "S_OCM_SUPPORT_HUB_HELP", "<html><a href=\"www.oracle.com\">?</a></html>" },
                                      { "S_OCM_SUPPORT_HUB_THRU_PROXY", "Connect to Support Hub through a proxy" },
                                      { "S_OCM_SUPPORT_HUB_DIRECT", "Connect to Support Hub directly <<" },
                                      { "S_OCM_CONNECTION_METHOD", " Connection Method: " },
                                      { "S_OCM_SUPPORT_HUB_INVALID_URL", "This is an invalid repeater url. The url must be of the format <http/https>://<repeater-host>[:<repeater-port>], for example, http://emi.company.com:4444" },
                                      { "S_OCM_SUPPORT_HUB_CONNECTION_ERROR", "Unable to connect using repeater. Please provide a valid repeater url" },
                                      { "S_OCM_SUPPORT_HUB_PROXY_CONNECTION_ERROR", "Unable to connect to repeater. Please provide correct repeater and/or proxy details" },



                                      {"S_ERROR", "Error"},

                                      {"LABEL_INFO_HYPERLINK" ,"Info"},
                                      { "PREREQ_CHECKAGAIN_BUTTON","Check &Again"},
                                      {"PREREQ_AUTOFIX_BUTTON" , "Auto &Fix"},
                                      {"SHOW_ALL", "Show All"},
                                      { "SHOW_FAILED", "Show Failed/Warning"},
                                      { "SHOW_SUCCEEDED",  "Show Succeeded"},
                                      { "DB_PREREQ_STATUS", "Status"},
                                      {"DB_PREREQ_FIXABLE",   "Auto Fixable"},
                                      { "DB_PREREQ_TYPE",  "Type"},
                                      {"DB_PREREQ_FAILED_EXIST", "There is failed prerequisite , can't proceed with it."},

                                      { "GET_CONFIG_TYPE", "Check if valid management repository and Target exist."},
                                      { "GET_MGMT_TYPE", "Check if DB user's operation is completed."},
                                      { "GET_MGMT_TYPE_ERROR", "In your 13.5 OMS one of the life cycle operation is not " +
                                        "successful. Make sure to complete the failed \"{0}\" operation and retry the upgrade."},
                                      { "NOSEEDUPGRADE", "Check Management Repository Database version compatibility."},
                                      { "NOSEEDUPGRADE_MIN_VERSION_CHECK", "Check Management Repository Database version compatibility."},
                                      { "UPGRADE_CHECKS", "Check Agent version compatibility."},
                                      { "CHECK_OBSOLETE_PLUGINS", "Check for Obsolete plugins."},
                                      { "GET_SWLIB_LOC_FOR_UPG", "Check if software Library location is accessible."},
                                      { "GET_BP_AGENTLIST", "Check Agent version compatibility."},
                                      { "CHECK_AGENT_PATCHES", "Check if required patches are available on Agents."},
                                      { "GET_ORACLE_EMREP_TARGET_AGENT", "Check if Agent running on Oracle Management Service."},
                                      { "GET_EMCA_CERTIFICATE", "Check if secure OMS is upgradable."},
                                      { "PhysicalMemCheck", "Check if physical Memory  is sufficient"},
                                      { "REPOSVERSIONCHECK", "Check if repository version is valid"},
                                      { "EMSYSDEF_DBPATCHES", "check if any database patches are required from EM System Definition of Install Updates"},
                                      { "CheckFirstMWHomeForOneSystemAddOMS", "Check if additional OMS  has same middleware home location as primary OMS."},
                                      {"GET_PLUGINS_FOR_ADD_OMS_UPGRADE", "Check if plugins available for additional OMS upgrade"},
                                      {"GET_EXPIRED_CERTS_FOR_OMS_UPGRADE", "Self-signed certificate and custom third-party certificates expiry check on OMS"},
                                      {"GET_RECOM_EXPIRED_CUSTOM_CERT", "The custom third-party certificates on OMS have expired. Follow the MOS note 2202569.1 to renew the custom third-part certificates and retry the upgrade."},
                                      {"GET_RECOM_EXPIRED_DEFAULT_CERT", "The default self-signed certificate on OMS has expired. Follow the MOS note 2801064.1 to renew the default certificate and retry the upgrade."},
                                      {"GET_INSTALLED_PLUGINS", "Check installed plugins list"},
                                      {"S_ERROR", "Error"},
                                      {"CLOUD_DB_CHECKBOX", "Select if cloud database is used for Oracle Management Repository"},

                                      {"SILENT_OMS_INSTALL_STARTED" , "Oracle Management Server installation started. This might take a while."},
                                      {"SILENT_OMS_INSTALL_COMPLETED" , "Oracle Management Server installation completed."},
                                      {"SILENT_AGENT_INSTALL_STARTED" , "Agent installation started. This might take a while."},
                                      {"SILENT_AGENT_INSTALL_COMPLETED" , "Agent installation completed."},
                                      {"SILENT_AGENT_STACK_PATCHES_STARTED" , "Going to apply stack Patches on Agent."},
                                      {"SILENT_AGENT_STACK_PATCHES_COMPLETED" , "Stack patches applied successfully on Agent."},
                                      {"SILENT_AGENT_INSTALL_DEFAULT_PLUGINS" , "Installing default plugins for Agent."},
                                      {"SILENT_APPLY_SYSTEM_PATCH_STARTED" , "Applying System patch. This might take a while."},
                                      {"SILENT_APPLY_SYSTEM_PATCH_COMPLETED" , "System patch applied successfully."},
                                      {"SILENT_APPLY_STACK_PATCHES_STARTED" , "Applying stack patches. This might take a while."},
                                      {"SILENT_APPLY_STACK_PATCHES_COMPLETED" , "Stack Patches got applied Successfully."},
                                      {"SILENT_INVOKE_CONFIG_TOOL" , "Invoking Config tool. Starting Configuration phase."},


                                      {"cs_migrateVerMsg","Based on the Release Update(RU) applied in your OMS home, "+
                                       "it is strongly recommended to apply  Oracle Enterprise Manager 13c Release 5 Update {0} or "+
                                       "later post upgrading the Enterprise Manager system."},
                                      {"cs_migrateVerMsg_gen","Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, "+
                                       "it is strongly recommended to apply the latest Oracle Enterprise Manager 13c Release 5 Updates as available."},
                                      {"cs_migrateVerMsgDisp", "Checking the patch compatible version"},

                                      {"SILENT_OMS_INSTALL_STARTED" , "Oracle Management Server installation started. This might take a while."},
                                      {"SILENT_OMS_INSTALL_COMPLETED" , "Oracle Management Server installation completed."},
                                      {"SILENT_AGENT_INSTALL_STARTED" , "Agent installation started. This might take a while."},
                                      {"SILENT_AGENT_INSTALL_COMPLETED" , "Agent installation completed."},
                                      {"SILENT_AGENT_STACK_PATCHES_STARTED" , "Going to apply stack Patches on Agent."},
                                      {"SILENT_AGENT_STACK_PATCHES_COMPLETED" , "Stack patches applied successfully on Agent."},
                                      {"SILENT_AGENT_INSTALL_DEFAULT_PLUGINS" , "Installing default plugins for Agent."},
                                      {"SILENT_APPLY_SYSTEM_PATCH_STARTED" , "Applying System patch. This might take a while."},
                                      {"SILENT_APPLY_SYSTEM_PATCH_COMPLETED" , "System patch applied successfully."},
                                      {"SILENT_APPLY_STACK_PATCHES_STARTED" , "Applying stack patches. This might take a while."},
                                      {"SILENT_APPLY_STACK_PATCHES_COMPLETED" , "Stack Patches got applied Successfully."},
                                      {"SILENT_INVOKE_CONFIG_TOOL" , "Invoking Config tool. Starting Configuration phase."},


                                      {"cs_migrateVerMsg","Based on the Release Update(RU) applied in your OMS home, "+
                                       "it is strongly recommended to apply  Oracle Enterprise Manager 13c Release 5 Update {0} or "+
                                       "later post upgrading the Enterprise Manager system."},
                                      {"cs_migrateVerMsg_gen","Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, "+
                                       "it is strongly recommended to apply the latest Oracle Enterprise Manager 13c Release 5 Updates as available."},
                                      {"cs_migrateVerMsgDisp", "Checking the patch compatible version"},
                                      {"EM_UPGRADE_VER_CHECK","Based on the Release Update(RU) applied in your old OMS home apply the Oracle Enterprise Manager Update {0} or later in the bit-only mode and "+
                                       "proceed with upgrade. Check MOS Doc ID 3050869.2 for information regarding Oracle recommended Release Updates."},

                                      {"VCPlusCheckName", "Check if Microsoft VC++ is installed"},
                                      {"VCPlusCheckSuc", "Microsoft VC++ 2010, 2012 & 2015 Redistributable are installed on the host"},
                                      {"VCPlusCheckFail", "Microsoft VC++ {0} should be installed on the host to complete Oracle Enterprise Manager Configuration"},

                                      { "JDBC_BUG_FIX_CHECK", "Check if JDBC patch 31657681 is applied"},
                                      { "cs_jdbcBugShouldBeFixed", "JDBC patch 31657681 should be applied to get better db performance"},
                                      { "NO_RECORD_OPTION_FOR_SILENT",  "-record option is not supported for silent install."},
                                      { "MISSING_RECORD_DEST_FILE",     "Error: destnationFile value is missing."},


                                      { "cs_mdsActiveSessionPresent", "There are active sessions for SYSMAN_MDS user in the repository database. "+
                                        "Execute \"emctl stop oms -all\" to close all the sessions and retry."
                                      },

                                      { "cs_oam_sso_notsupported",
                                       "Oracle Access Manager (OAM) SSO based authentication is not supported. Convert the OAM " +
                                       "to Security Assertion Markup Language (SAML) based SSO authentication by following " +
                                       "the MOS Doc ID 3050669.1 and then retry the upgrade."
                                      },

                                      { "CHECK_CSA_PLUGIN",
                                       "Check for CSA plug-in on Agents."
                                      },

                                      { "CHECK_CSA_PLUGIN_REC_MSG",
                                       "Undeploy the CSA plug-in from below Agents using: emcli undeploy_plugin_from_agent -plugin=\"oracle.sysman.csa\" -agent_names=\"agent1[;agent2...]\" [-delete_targets]"+ "\n"+
                                       "[ ] indicates that the parameter is optional."+ "\n\n" +"{0}"
                                      },




                                      {"CHECK_TLS_VERSION", "Check for Agent TLS v1 or v1.1 usage"},
                                      {"CHECK_TLS_VERSION_REC_MSG", "Ensure that agents are secured with the TLS v1.2 protocol. The list of agents using unsupported protocols can be found at {0}. "+
                                       "To secure agents with the TLS v1.2 protocol, refer to document https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emadm/emctl-commands-management-agent.html"},


                                      {"MISSING_AGENT_BASE_DIR",       "Error: New Agent Base directory is missing. Please provide new agent base directory and retry upgrade."},
                                      {"MISSING_CENTRAL_AGENT",        "NOTE: No Central Agent found associated with current Enterprise Manager"},
                                      {"UPGRADE_CENTRAL_AGENT",        "NOTE: The below Central Agent will be upgraded. \nOld Agent Home: {0} \nNew Agent Home: {1} "},


                                      { "CHECK_EXADATA_TARGETS",
                                       "Check for Exadata 12c targets"
                                      },

                                      { "CHECK_EXADATA_TARGETS_REC_MSG",
                                       "There are Exadata 12c target types detected in your environment that are obsoleted in this version of EM. Follow the doc '" +
                                       "https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emxig/exadata-database-machine-discovery.html#GUID-1D5FD7D1-5D3D-4B58-BAD6-91B6DE3B08EE"+
                                       "' to convert Database Machine targets with 12c target types to 13c using the console before proceeding with the upgrade."},
                                      {"cs_lcmuser_validation", "The DB username should be at least 8 characters and no more than 30 characters long, and it should always begin with SYSMAN_"},
                                      {"cs_inValidLCMUser", "Provided user is not a valid LCM user perform install/upgrade"},
                                      { "cs_lcm_user_alreadyExist", "The non-SYS user {0} already exist in the repository database. You cannot create another non-SYS user. Use the same non-SYS user to proceed with installation."},
                                      {"DB_USER_BUTTON_LABEL_UPGRADE", "Perform &Upgrade using non-SYS user"},
                                      {"DB_USER_BUTTON_LABEL_INSTALL", "Perform &Installation using non-SYS user"},
                                      {"DB_USER_BUTTON_LABEL_EMPREREQ", "Execute &prereqs using non-SYS user"},
                                      {"SYS_BUTTON_LABEL_INSTALL", "&Perform Installation using SYS user"},
                                      {"SYS_BUTTON_LABEL_UPGRADE", "&Perform Upgrade using SYS user"},
                                      {"SYS_BUTTON_LABEL_EMPREREQ", "&Execute prereqs using SYS user"},
                                      { "SWITCHING_USER_NOT_ALLOWED", "Switching between users is not allowed. The previous LCM operation was performed using the {0} user. Use the {0} user to continue this operation."},
                                      {"DB_USER_DETAIL_INSTALL_NOTES1", "\t(SYS is the default user in the repository database for installation.)"},
                                      {"DB_USER_DETAIL_INSTALL_NOTES2", "\t(The non-SYS user option is to avoid using a SYS user for installation. If the specified user does not exist, the installer will create a non-SYS user with a username starting with SYSMAN_<username> in the repository database.)"},
                                      {"DB_USER_DETAIL_UPG_NOTES1", "\t(SYS is the default user in the repository database for upgrade.)"},
                                      {"DB_USER_DETAIL_UPG_NOTES2", "\t(The non-SYS user option is to avoid using a SYS user for upgrade. If the specified user does not exist, the installer will create a non-SYS user with a username starting with SYSMAN_<username> in the repository database.)"},
                                      { "RCU_LOG_FILEPATH_ERROR", "Error in user creation. Please refer log file {0} for details"},
                                      {"CREATE_USER_CONFIRMATION_MSG", "A new database user will be created in the repository database and this user will be used for further tasks during the installation."},
                                      { "CHECK_EXADATA_TARGETS",
                                       "Check for Exadata 12c targets"
                                      },

                                      { "CHECK_EXADATA_TARGETS_REC_MSG",
                                       "There are Exadata 12c target types detected in your environment that are obsoleted in this version of EM. Follow the doc '" +
                                       "https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emxig/exadata-database-machine-discovery.html#GUID-1D5FD7D1-5D3D-4B58-BAD6-91B6DE3B08EE"+
                                       "' to convert Database Machine targets with 12c target types to 13c using the console before proceeding with the upgrade."},

                                      { "CHECK_OMS_RU_VERSION_REC_MSG",
                                       "The release update (RU) version {0} applied to the old middleware home does not meet the minimum RU version requirement. Ensure that you update the old middleware home to 13.5.0.22 (RU22) or a later version before proceeding with the upgrade."
                                      },

                                      { "ACTUALIZATION_ERROR_MSG", "Error in running actualization. Check install logs for more details."},
                                      { "ACTUALIZATION_PAGE_TITLE", "Actualization"},
                                      { "ACTUALIZATION_PAGE_NAVTITLE", "Actualization Details"},
                                      { "ACTUALIZATION_COMPLETED_MSG", "Actualization Completed."},
                                      { "ACTUALIZATION_START_MSG", "Actualization started. This might take a while."},
                                      { "ACTUALIZATION_COMPLETED_LABEL_MSG", "Actualization completed"},
                                      { "ACTUALIZATION_FAILED_LABEL_MSG", "Actualization failed"},
                                      { "ACTUALIZATION_FAILED_POPUP_MSG", "Actualization process failed. Refer log file {0} for details."},
                                      { "ACTUALIZATION_INPROGRESS_LABEL_MSG", "Actualization is in progress . . ."},
                                      { "ACTUALIZATION_PERCENTAGE_COMPLETED_INFO", "Percentage completed: "},
                                      { "ACTUALIZATION_PREPARING_LABEL_MSG", "Preparing for actualization . . ."},
                                      { "ACTUALIZATION_DESCRIPTION_SCREEN_MSG", "Your Enterprise Manager has multiple editions in the repository database. Therefore, the actualization process must be run before upgrading to Enterprise Manager 24ai Release 1. The actualization may take around an hour to complete and does not impact the running EM system.\nNOTE: Actualization can also be performed as part of EMPrereqKit. To do this, close the installer and restart it using the command 'em_linux64.bin EMPREREQ_KIT=TRUE'. Alternatively, to start the actualization process now, click the Start button."},

{"CHECK_VT_PLUGIN" , "Check for VT plug-in on Agents." },
	{"CHECK_VT_PLUGIN_REC_MSG" , "Undeploy the VT plug-in from below Agents using: emcli undeploy_plugin_from_agent -plugin=\"oracle.sysman.vt\" -agent_names=\"agent1[;agent2...]\" [-delete_targets]" + "\n" +"[ ] indicates that the parameter is optional." + "\n\n" +"Agents list can be found below: "+"\n"+ "{0}"},
                                      {"cs_seeddbNotSupportedError", "DB template can not be used to configure a software-only Oracle Home where a Release Update (RU) has already been applied."+
                                       "Please refer MOS Doc ID 3093302.1 for details." },
	{"cs_atpdbPassword","Please provide correct DB Password."},
	{"cs_nonATPSDetailsNtAllowed","Please verify provided ATPS db details."},
	{"cs_mandatoryATPSInput","For ATPS DB, the following inputs are mandatory. Please ensure all are provided.\n{0}"},
	{"DB_TYPE", "DB_TYPE"},
	{"DB TYPE",  "DB TYP&E"},
	{"ATPS_WALLET_LOCATION_LABEL",  "Wallet Location"},
    {"ATPS_WALLET_PASSWORD_LABEL",  "Wallet Password"},
	{"cs_walletGenerationError","Not able to read wallet information. Make sure provided wallet location and wallet password are correct."},
	{ "cs_zipFileFormatError", "Please choose a ZIP file for the wallet location."},
	{ "cs_nullWallet", "Please provide valid wallet location."},
	{ "cs_walletDirAbsPathError", "Specify absolute wallet File path."},
	{ "cs_walletFiledoesnotexist", "Specified wallet file path does not exists."},
	{ "cs_walletPasswordNull",  "Please provide valid wallet Password."},
	{ "cs_atpsdb_passwordNull", "Enter the dbPassword to connect to the database where you want to configure the Management Repository."},
	{"cs_atpsWalletReadingException","Unable to read consumer service details form wallet."},
	{"cs_atpsConStrNotExist","Provided wallet has missing db connect string details."}
};
}
