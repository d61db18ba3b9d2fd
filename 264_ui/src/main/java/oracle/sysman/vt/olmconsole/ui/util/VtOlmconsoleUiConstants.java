/*
 * Holds the fixed values shared by the Linux patching and Ksplice console pages: navigation
 * outcomes, page-flow bean expressions, component ids, display labels, chart colors and numeric
 * codes for filters, credentials and jobs. Most choices come as a pair: an int code and a String
 * label with a matching name, such as KSPLICE_STATUS_ONLINE_CODE 0 and KSPLICE_STATUS_ONLINE_STR
 * "Online". The class only holds the pairs and does nothing to link them, so a code and its label
 * must be changed together. Every field is public, static and final, so no instance is needed to
 * read them.
 */
package oracle.sysman.vt.olmconsole.ui.util;

import java.awt.Color;

public class VtOlmconsoleUiConstants
{


  public static final String TARGET_TYPE_ORACLE_VT_LINUX_HOME = "oracle_vt_linux_home";
  public static final String VT_LINUX_HOME_MENU_ID_MEMBERS = "oracle_vt_linux_home_members";
  /**
   * Outcome strings are matched as plain text against the navigation cases of the page flow, so a
   * rename here must be made there as well.
   */
  public static final String HOME_PAGE_OUTCOME_LINUX_HOME = "goto_vt-linux-home";
  public static final String MEMBERS_REGION_OUTCOME_LINUX_HOME = "goto_vt-linux-homeMembers";
  public static final String INIT_MODEL = "init_model";
  public static final String GOTO_VIEW = "goto_view";
  public static final String LINKED_TEXT = "LINKED_TEXT";
  public static final String NONE = "NONE";

  // Patching pages outcomes.
  public static final String GOTO_VT_LINUX_PATCHING_GROUPS = "goto_vt-linux-patchingGroups";
  /**
   * Each bean constant is a path that starts with pageFlowScope, so it names an entry in the ADF
   * page-flow scope and not a Java class; renaming the flow entry means changing the path here.
   */
  public static final String VT_LINUX_PATCHING_GROUPS_BEAN = "pageFlowScope.vt_linux_patchingGroups";
  public static final String VT_LINUX_PATCHING_GROUP_DETAILS_BEAN = "pageFlowScope.vt_linux_patchingGroupDetails";
  public static final String VT_LINUX_PATCHING_HOSTS_BEAN = "pageFlowScope.vt_linux_patchingHosts";
  public static final String VT_LINUX_PATCHING_HOST_DETAILS_BEAN = "pageFlowScope.vt_linux_patchingHostDetails";
  
  // Ksplice pages outcome
  public static final String GOTO_VT_LINUX_KSPLICE_PATCHING_HOSTS = "goto_vt-linux-ksplicePatchingHosts";
  public static final String VT_LINUX_KSPLICE_PATCHING_HOSTS_BEAN = "pageFlowScope.vt_linux_ksplicePatchingHosts";
  public static final String VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_BEAN = "pageFlowScope.vt_linux_ksplicePatchingHostDetails";
  /**
   * Selects which field the Ksplice package search uses: code 0 pairs with the label "Description"
   * and code 1 with "Key".
   */
  public static final int KSPLICE_PKG_SEARCH_DESC = 0;
  public static final int KSPLICE_PKG_SEARCH_KEY = 1;
  public static final String KSPLICE_PKG_SEARCH_DESC_STR = "Description";
  public static final String KSPLICE_PKG_SEARCH_KEY_STR = "Key";
  
  // Targets Compliance Summary states.
  public static final String COMPLIANT_GROUP = "Compliant Group";
  public static final String NON_COMPLIANT_GROUP = "Non-Compliant Group";
  public static final String COMPLIANCE_UNKNOWN_GROUP = "Compliance Unknown Group";
  // Report region component Ids.
  public static final String LINUX_PATCHING_REPORT_REGION_ID = "emT:rLPR";
  /**
   * Both report region ids share the part before the colon, so a change to that containing id must
   * be made in both.
   */
  public static final String LINUX_KSPLICE_REPORT_REGION_ID = "emT:rKLPR";
  
  /**
   * Patching mode choice: 0 selects groups and 1 selects hosts, each paired with the label of the
   * same name two lines below.
   */
  public static final int PATCHING_MODE_PATCHABLE_LINUX_GROUPS = 0;
  public static final int PATCHING_MODE_PATCHABLE_LINUX_HOSTS = 1;
  public static final String PATCHING_MODE_PATCHABLE_LINUX_GROUPS_STR = "Patchable Linux Groups";
  public static final String PATCHING_MODE_PATCHABLE_LINUX_HOSTS_STR = "Patchable Linux Hosts";
  
  public static final String KSPLICE_KERNEL_STATUS_STR = "Kernel Status";
  public static final String KSPLICE_USER_SPACE_STATUS_STR = "User Space Status";

  /**
   * The host filter codes are negative, -2 for disabled and -1 for enabled; -1 is also the value
   * of KSPLICE_STATUS_NA, KSPLICE_STATUS_ALL_CODE and TARGET_PATCHING_COMPLIANT_ALL_CODE, so a
   * bare -1 can only be read from its context.
   */
  public static final int KSPLICE_DISABLED_HOSTS_CODE = -2;  
  public static final int KSPLICE_ENABLED_HOSTS_CODE = -1;
  public static final int KSPLICE_KERNEL_STATUS_CODE = 1;  
  public static final int KSPLICE_USER_SPACE_STATUS_CODE = 0;
  /**
   * These status values are the same numbers as KSPLICE_STATUS_ALL_CODE, ONLINE_CODE and
   * OFFLINE_CODE further down: -1, 0 and 1.
   */
  public static final int KSPLICE_STATUS_NA = -1;
  public static final int KSPLICE_STATUS_OFFLINE = 1;
  public static final int KSPLICE_STATUS_ONLINE = 0;
  public static final String OUT_OF_DATE_PKG_DESC = "Out-Of-Date";
  public static final String ROGUE_PKG_DESC = "Rogue";
  public static final String REBOOT_NOT_REQUIRED_DESC = "Not Required";
  public static final String REBOOT_REQUIRED_DESC = "Required";
  public static final String REBOOT_UNKNOWN_DESC = "Unknown";
  
  /**
   * NON_COMPLIANT_* and the LINUX_PATCHING_PKG_*_CODE values below use the same numbers: 0 for
   * all, 1 for rogue and 2 for out-of-date, so one value reads the same under either set.
   */
  public static final int NON_COMPLIANT_ALL_PKGS = 0;
  public static final int NON_COMPLIANT_ROGUE_PKGS = 1;
  public static final int NON_COMPLIANT_OOD_PKGS = 2;
  
  public static final int LINUX_PATCHING_PKG_ALL_CODE = 0;
  public static final int LINUX_PATCHING_PKG_ROGUE_CODE = 1;
  public static final int LINUX_PATCHING_PKG_OOD_CODE = 2;

  public static final String LINUX_PATCHING_PKG_ALL_STR = "ALL";
  public static final String LINUX_PATCHING_PKG_ROGUE_STR = "Rogue";
  public static final String LINUX_PATCHING_PKG_OOD_STR = "Out-of-Date";
  public static final String LINUX_PATCHING_PKG_UPTO_DATE_STR = "Up-to-Date";
    
  public static final String PATCHING_UNKNOWN_DESC_STR = "Unknown";

  /**
   * RGB values: green for compliant, red for non-compliant, amber for compliance unknown and pure
   * yellow for rogue packages.
   */
  public static final Color STATE_COLOR_COMPLIANT = new Color (103,180,96);
  public static final Color STATE_COLOR_NON_COMPLIANT = new Color (228,0,4);
  public static final Color STATE_COLOR_COMPLIANCE_UNKNOWN = new Color (251,206,74);
  public static final Color STATE_COLOR_ROGUE_PKGS = new Color (255,255,0);
  
  /**
   * The array order sets each color's index: 0 compliant, 1 non-compliant, 2 unknown, 3 rogue.
   * This differs from the TARGET_PATCHING_COMPLIANT codes (1 compliant, 0 non-compliant, 2
   * unknown), so those codes do not index this array directly.
   */
  public static final Color[] COLOR_MAPPING = new Color[]{ STATE_COLOR_COMPLIANT, 
                                                           STATE_COLOR_NON_COMPLIANT, STATE_COLOR_COMPLIANCE_UNKNOWN, STATE_COLOR_ROGUE_PKGS};

  /**
   * Search ids are Strings, "1" for simple and "2" for advanced, so they are compared with equals
   * and not as numbers.
   */
  public static final String SIMPLE_SEARCH_ID = "1";

  public static final String ADVANCED_SEARCH_ID = "2";
  
  /**
   * Only ALL (100) and OTHER (99) have int codes; the other statuses below have String labels
   * only.
   */
  public static final int TARGET_STATUS_ALL_CODE = 100;
  public static final int TARGET_STATUS_OTHER_CODE = 99;
  public static final String TARGET_STATUS_ALL_STR = "ALL";
  public static final String TARGET_STATUS_UP_STR = "UP";
  public static final String TARGET_STATUS_DOWN_STR = "DOWN";
  public static final String TARGET_STATUS_BLACKOUT_STR = "BLACKOUT";
  public static final String TARGET_STATUS_AGENT_DOWN_STR = "AGENT_DOWN";
  public static final String TARGET_STATUS_METRIC_ERROR_STR = "METRIC_ERROR";
  public static final String TARGET_STATUS_UNREACHABLE_STR = "UNREACHABLE";
  public static final String TARGET_STATUS_OTHER_STR = "OTHER";

  public static final int TARGET_OS_ALL_CODE = 0;
  public static final String TARGET_OS_ALL_STR = "ALL";

  /**
   * Compliance filter codes are -1 for all, 0 for non-compliant, 1 for compliant and 2 for
   * unknown, each paired with the label of the same name below.
   */
  public static final int TARGET_PATCHING_COMPLIANT_ALL_CODE = -1;
  public static final int TARGET_PATCHING_COMPLIANT_YES_CODE = 1;
  public static final int TARGET_PATCHING_COMPLIANT_NO_CODE = 0;
  public static final int TARGET_PATCHING_COMPLIANT_UNKNOWN_CODE = 2;
  public static final String TARGET_PATCHING_COMPLIANT_ALL_STR = "ALL";
  public static final String TARGET_PATCHING_COMPLIANT_YES_STR = "Compliant";
  public static final String TARGET_PATCHING_COMPLIANT_NO_STR = "Non-Compliant";
  public static final String TARGET_PATCHING_COMPLIANT_UNKNOWN_STR = "Compliance Unknown";
  
  /**
   * ALL reuses -1, so by value alone a filter set to ALL looks the same as a host whose status is
   * KSPLICE_STATUS_NA.
   */
  public static final int KSPLICE_STATUS_ALL_CODE = -1;
  public static final int KSPLICE_STATUS_ONLINE_CODE = 0;
  public static final int KSPLICE_STATUS_OFFLINE_CODE = 1;
  public static final String KSPLICE_STATUS_ALL_STR = "ALL";
  public static final String KSPLICE_STATUS_ONLINE_STR = "Online";
  public static final String KSPLICE_STATUS_OFFLINE_STR = "Offline";

  /**
   * The incident filter and the violation filter below both use 0 for ALL, then one code for each
   * severity in the order of their labels.
   */
  public static final int TARGET_INCIDENTS_ALL_CODE = 0;
  public static final int TARGET_INCIDENTS_FATAL_CODE = 1;
  public static final int TARGET_INCIDENTS_CRITICAL_CODE = 2;
  public static final int TARGET_INCIDENTS_WARNING_CODE = 3;
  public static final int TARGET_INCIDENTS_ESCALATED_CODE = 4;
  public static final String TARGET_INCIDENTS_ALL_STR = "ALL";
  public static final String TARGET_INCIDENTS_FATAL_STR = "FATAL";
  public static final String TARGET_INCIDENTS_CRITICAL_STR = "CRITICAL";
  public static final String TARGET_INCIDENTS_WARNING_STR = "WARNING";
  public static final String TARGET_INCIDENTS_ESCALATED_STR = "ESCALATED";

  public static final int TARGET_COMPLIANCE_VIOLATIONS_ALL_CODE = 0;
  public static final int TARGET_COMPLIANCE_VIOLATIONS_CRITICAL_CODE = 1;
  public static final int TARGET_COMPLIANCE_VIOLATIONS_WARNING_CODE = 2;
  public static final int TARGET_COMPLIANCE_VIOLATIONS_MINOR_CODE = 3;
  public static final String TARGET_COMPLIANCE_VIOLATIONS_ALL_STR = "ALL";
  public static final String TARGET_COMPLIANCE_VIOLATIONS_CRITICAL_STR = "CRITICAL";
  public static final String TARGET_COMPLIANCE_VIOLATIONS_WARNING_STR = "WARNING";
  public static final String TARGET_COMPLIANCE_VIOLATIONS_MINOR_STR = "MINOR";

  /**
   * Each comparator code pairs with its symbol label; for example code 2 pairs with "<=".
   */
  public static final int TARGET_COMPARATOR_EQUALS = 0;
  public static final int TARGET_COMPARATOR_LESS_THAN = 1;
  public static final int TARGET_COMPARATOR_LESS_THAN_OR_EQUALS = 2;
  public static final int TARGET_COMPARATOR_GREATER_THAN = 3;
  public static final int TARGET_COMPARATOR_GREATER_THAN_OR_EQUALS = 4;
  public static final String TARGET_COMPARATOR_EQUALS_STR = "=";
  public static final String TARGET_COMPARATOR_LESS_THAN_STR = "<";
  public static final String TARGET_COMPARATOR_LESS_THAN_OR_EQUALS_STR = "<=";
  public static final String TARGET_COMPARATOR_GREATER_THAN_STR = ">";
  public static final String TARGET_COMPARATOR_GREATER_THAN_OR_EQUALS_STR = ">=";

  public static final int TARGET_INVALID_IP = -1;

  /**
   * Credential source: 0 preferred, 1 named, 2 new. The two attribute names after the labels are
   * the keys for the user name and the password.
   */
  public static final int HOST_CRED_PREF_CODE = 0;
  public static final int HOST_CRED_NAMED_CODE = 1;
  public static final int HOST_CRED_NEW_CODE = 2;
  public static final String HOST_CRED_PREF_STR = "Preferred";
  public static final String HOST_CRED_NAMED_STR = "Named";
  public static final String HOST_CRED_NEW_STR = "New";
  public static final String HOST_CRED_ATTRB_UNAME = "HostUserName";
  public static final String HOST_CRED_ATTRB_PASSWD = "HostPassword";
  /**
   * Ksplice job types: 0 is refresh, then install and remove for kernel patches (1, 2) and for
   * user-space patches (3, 4).
   */
  public static final int KSPLICE_JOB_TYPE_REFRESH = 0;
  public static final int KSPLICE_JOB_TYPE_INSTALL_KERNEL_PATCHES = 1;
  public static final int KSPLICE_JOB_TYPE_REMOVE_KERNEL_PATCHES = 2;
  public static final int KSPLICE_JOB_TYPE_INSTALL_USER_SPACE_PATCHES = 3;
  public static final int KSPLICE_JOB_TYPE_REMOVE_USER_SPACE_PATCHES = 4;
  /**
   * Unlike the int codes above, this error code is the String "-1", so it must be compared as
   * text. The message after it holds escaped quotes around a command.
   */
  public static final String REBUILD_CACHE_ERROR_CODE="-1";
  public static final String REBUILD_CACHE_ERROR="Install/Upgrade/Configure Ksplice Software or please rerun \"uptrack-upgrade -n\" to rebuild the cache";
  

}
