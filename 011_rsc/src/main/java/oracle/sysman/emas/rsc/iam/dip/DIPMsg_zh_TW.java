/*
 * Supplies the zh_TW text for a message bundle as one fixed table of key and value rows, with no
 * logic beyond handing that table over. ResourceBundle.getBundle picks this class when the
 * requested locale matches its name suffix. ListResourceBundle then calls getContents the first
 * time a lookup is needed and copies the rows into its own map. Later calls to getString or
 * getObject answer by exact, case-sensitive key. A key missing here is looked up in the parent
 * bundle further up the locale chain.
 */
package oracle.sysman.emas.rsc.iam.dip;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * All lookup behaviour comes from ListResourceBundle, so the only duty here is to return
 * well-formed rows. Each row must be a two-element array holding a String key and a non-null
 * value. A null key or null value makes the superclass throw NullPointerException when it builds
 * its map on first use. If two rows share a key, the map keeps the later row. The class must stay
 * public with a no-argument constructor, here the implicit one, because ResourceBundle.getBundle
 * creates it by reflection from its name.
 */
public class DIPMsg_zh_TW extends ListResourceBundle
{
    static final Object[][] contents = {
            // Page Titles, Tabs, Buttons and other resource strings
            // Start

            {"DIP_EDIT_PROV_EVENTSUB_TITLE", "\u672a\u4f7f\u7528"},
            {"DIP_CREATE_PROV_EVENTSUB_TITLE", "\u672a\u4f7f\u7528"},

            {"DIP_PROFILE_MGMT_UNAVAILABLE", "\u7d44\u614b\u8a2d\u5b9a\u503c\u7121\u6cd5\u4f7f\u7528. \u76ee\u6a19 {0} \u7684\u8a2d\u5b9a\u6a94\u7ba1\u7406\u4ecb\u9762\u76ee\u524d\u7121\u6cd5\u4f7f\u7528."},
            {"DIP_PROFILE_MGMT_VIEW_SD", "\u6aa2\u8996\u9078\u53d6\u4e4b\u8a2d\u5b9a\u6a94\u7684\u8a73\u7d30\u8cc7\u8a0a."},
            {"DIP_SELECT_ONE", "\u9078\u53d6\u4e00\u500b\u9805\u76ee"},

            // Generic ones
            {"DIP_BUTTON_OK", "\u78ba\u5b9a"},
            {"DIP_BUTTON_CANCEL", "\u53d6\u6d88"},
            {"DIP_BUTTON_DELETE", "\u522a\u9664"},
            {"DIP_BUTTON_SELECT", "\u9078\u53d6"},
            {"DIP_BUTTON_HIDE", "\u96b1\u85cf"},
            {"DIP_SUCCESS", "\u6210\u529f"},
            {"DIP_FAILED", "\u5931\u6557"},
            {"DIP_EDIT", "\u7de8\u8f2f"},
            {"N/A", "\u7121\u6cd5\u4f7f\u7528"},
            {"DIP_JOB_ACTIVE", "\u4f5c\u7528\u4e2d"},
            {"DIP_JOB_WAITING", "\u5df2\u6392\u5b9a"},
            {"NOT-AVAILABLE", "\u7121\u6cd5\u4f7f\u7528"},
            {"DIP_INITIALIZE_DATA_FAILED", "\u8cc7\u6599\u521d\u59cb\u5316\u5931\u6557. \u8acb\u53c3\u95b1 EM \u4f3a\u670d\u5668\u65e5\u8a8c\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a."},
            {"DIP_DELETE_CONFIRM_TITLE", "\u78ba\u8a8d\u522a\u9664"},
            {"DIP_ALL_OBJ_CLASSES", "\u6240\u6709\u7269\u4ef6\u985e\u5225"},
            {"DIP_MIN", "\u5206\u9418"},
            {"DIP_SEC", "\u79d2"},
            {"DIP_INFORMATION", "\u8cc7\u8a0a"},
            {"DIP_READONLY", "\u552f\u8b80"},
            {"UNKNOWN", "\u5c1a\u672a\u57f7\u884c"},
            {"CONFIRMATION", "\u78ba\u8a8d"},
            {"DIP_NAME", "Directory Integration Platform "},
            {"DIP_ERROR_STATUS", "\u932f\u8aa4"},
            {"DIP_WARN_STATUS", "\u8b66\u544a"},
            {"DIP_NORMAL_STATUS", "\u901a\u904e"},

            // Components
            {"DIP_DEBUGLEVEL_ERROR", "\u932f\u8aa4"},
            {"DIP_DEBUGLEVEL_OFF", "OFF"},
            {"DIP_DEBUGLEVEL_OFF_2", "\u95dc\u9589"},
            {"DIP_DEBUGLEVEL_TRACE", "\u8ffd\u8e64"},
            {"DIP_DEBUGLEVEL_ALL", "\u5168\u90e8"},
            {"DIP_DEBUGLEVEL_INFO", "\u8cc7\u8a0a"},

            {"DIP_INTFTYPE_PLSQL", "PL/SQL"},
            {"DIP_INTFTYPE_JAVA", "JAVA"},
            {"DIP_INTFTYPE_OIDLDAP", "OID - LDAP"},
            {"DIP_INTFTYPE_OTHER", "\u5176\u4ed6"},
            {"DIP_INTFTYPE_LDAP", "LDAP"},
            {"DIP_INTFTYPE_GENLDAP", "\u4e00\u822c LDAP \u76ee\u9304"},
            {"DIP_INTFTYPE_LDIF", "LDIF"},
            {"DIP_INTFTYPE_TAGGED", "\u5df2\u6a19\u8a18"},
            {"DIP_INTFTYPE_CSV", "CSV"},
            {"DIP_INTFTYPE_DB", "\u8cc7\u6599\u5eab (JDBC)"},
            {"DIP_INTFTYPE_CUSTOM", "\u81ea\u8a02"},

            // Corresponds to all the integration profile end types
            {"INTG_PROFILE_END_TYPE_OID", "Oracle Internet Directory"},
            {"INTG_PROFILE_END_TYPE_EDIR", "E-Directory"},
            {"INTG_PROFILE_END_TYPE_AD", "Active Directory (MS)"},
            {"INTG_PROFILE_END_TYPE_IPLANET", "Sun One Directory"},
            {"INTG_PROFILE_END_TYPE_OPENLDAP", "OpenLDAP Directory"},
            {"INTG_PROFILE_END_TYPE_LDAP", "\u5176\u4ed6 LDAP \u4f3a\u670d\u5668"},
            {"INTG_PROFILE_END_TYPE_ADAM", "Active Directory \u61c9\u7528\u7a0b\u5f0f\u6a21\u5f0f (MS)"},
            {"INTG_PROFILE_END_TYPE_EXCHNG", "MS Exchange Server"},
            {"INTG_PROFILE_END_TYPE_TIVOLI", "Tivoli Directory Server (IBM)"},

            {"DIP_DEFPOLICY_PROVREQD", "\u9700\u8981\u4f48\u5efa"},
            {"DIP_DEFPOLICY_OTHER", "\u4e0d\u9700\u8981\u4f48\u5efa"},

            {"DIP_SCOPE_USER", "USER"},
            {"DIP_SCOPE_GROUP", "\u7fa4\u7d44"},
            {"DIP_SCOPE_IDENTITY", "\u8b58\u5225"},
            {"DIP_OPERATION_CREATE", "ADD"},
            {"DIP_OPERATION_MODIFY", "\u4fee\u6539"},
            {"DIP_OPERATION_IDENTIFY", "\u522a\u9664"},

            // Profile Configuration Settings
            {"DIP_CONFIGSET_HEAD", "\u7ba1\u7406\u6392\u7a0b\u53c3\u6578"},
            {"DIP_CONFIGSET_TEXT", "DIP \u4f3a\u670d\u5668\u7d44\u614b"},
            {"DIP_CONFIGSET_BOXTITLE", "\u4f5c\u7528\u4e2d\u6392\u7a0b\u53c3\u6578"},
            {"DIP_CONFIGSET_GENERALSETTINGS", "\u4e00\u822c\u8a2d\u5b9a\u503c"},
            {"DIP_CONFIGSET_OIDCONNECTSETTINGS", "OID \u9023\u7dda\u8a2d\u5b9a\u503c"},
            {"DIP_CONFIGSET_OIDCONNECTSETTINGS_HELP", "\u5c07\u5132\u5b58 DIP \u7d44\u614b\u4e4b OID \u7684\u4e3b\u6a5f\u548c\u9023\u63a5\u57e0. \u6b64\u8655\u8f38\u5165\u7684\u503c\u82e5\u4e0d\u6b63\u78ba\u7684\u8a71, DIP \u5c07\u7121\u6cd5\u904b\u4f5c."},
            {"DIP_CONFIGSET_OIDCONNECTSETTINGS_HOST", "OID \u4e3b\u6a5f\u540d\u7a31"},
            {"DIP_CONFIGSET_OIDCONNECTSETTINGS_PORT", "OID \u76e3\u807d\u9023\u63a5\u57e0"},

            {"DIP_CONFIGSET_SSLSETTINGS", "SSL \u8a2d\u5b9a\u503c"},
            {"DIP_CONFIGSET_NAME", "\u7d44\u614b\u96c6\u540d\u7a31"},
            {"DIP_CONFIGSET_GROUPS", "\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_CONFIGSET_REFRESHINT", "\u4f3a\u670d\u5668\u91cd\u65b0\u6574\u7406\u9593\u9694 (HH:MM:SS)"},
            {"DIP_CONFIGSET_REFRESHINT_2", "\u4f3a\u670d\u5668\u91cd\u65b0\u6574\u7406\u9593\u9694 (\u79d2)"},
            {"DIP_CONFIGSET_DEBUGLEVEL", "\u65e5\u8a8c\u5c64\u7d1a"},
            {"DIP_CONFIGSET_WALLETLOC", "DIP \u516c\u4e8b\u5305\u4f4d\u7f6e"},
            {"DIP_CONFIGSET_WALLETNAME", "DIP \u516c\u4e8b\u5305\u540d\u7a31"},
            {"DIP_CONFIGSET_WALLETPASS", "DIP \u516c\u4e8b\u5305\u5bc6\u78bc"},
            {"DIP_CONFIGSET_SSLMODE", "OID \u9023\u7dda SSL \u6a21\u5f0f"},
            {"DIP_CONFIGSET_SSLMODE_0", "NO_AUTH (\u6a21\u5f0f 0)"},
            {"DIP_CONFIGSET_SSLMODE_1", "SSL_ENCRYT (\u6a21\u5f0f 1)"},
            {"DIP_CONFIGSET_SSLMODE_2", "SERVER_AUTH (\u6a21\u5f0f 2)"},
            {"DIP_CONFIGSET_SSLMODE_3", "MUTUAL_AUTH (\u6a21\u5f0f 3)"},
            {"DIP_CONFIGSET_SSLMODE_WARN", "\u82e5\u8981\u4f7f\u7528 SSL \u6a21\u5f0f 2 \u9023\u7dda, \u5fc5\u9808\u6709 DIP \u7684 JKS \u4e14\u5176\u4e2d\u5df2\u7d93\u6709\u5fc5\u8981\u7684\u6191\u8b49."},
            {"DIP_CONFIGSET_BADCNC_MSG1", "\u7121\u6cd5\u5132\u5b58\u8cc7\u6599. OID \u9023\u7dda\u8a2d\u5b9a\u503c\u7121\u6548. \u4f3a\u670d\u5668\u5831\u544a\u4e0b\u5217\u8a0a\u606f - {0}"},

            // For invoking custom action while synchronizing profile (Start)
            {"DIP_CONFIG_MBEAN_LOOKUP_FAILED", "\u7121\u6cd5\u67e5\u5c0b DIP \u4f3a\u670d\u5668\u7d44\u614b Mbean."},

            // Added for custom action
            {"Package".toUpperCase(Locale.US), "Package"},
            {"Reader".toUpperCase(Locale.US), "Reader"},
            {"Writer".toUpperCase(Locale.US), "Writer"},
            {"RECONCILER".toUpperCase(Locale.US), "Reconciler"},
            {"CheckAllEntries".toUpperCase(Locale.US), "Check All Entries"},
            {"UniqueAttribute".toUpperCase(Locale.US), "Unique Attribute"},
            {"AttributeType".toUpperCase(Locale.US), "Attribute Type"},
            {"SearchTimeDeltaInSeconds".toUpperCase(Locale.US), "Search Time Delta in Seconds"},
            {"SEARCHDELTASIZE".toUpperCase(Locale.US), "Search Delta Size"},
            {"SkipErrorToSyncNextChange".toUpperCase(Locale.US), "Skip Error To Sync Next Change"},
            {"UpdateSearchCount".toUpperCase(Locale.US), "Update Search Count"},
            {"ReduceFilterTimeInSeconds".toUpperCase(Locale.US), "Reduce Filter Time In Seconds"},

            {"OID", "Oracle Internet Directory"},
            {"EDIRECTORY", "E-Directory"},
            {"ACTIVEDIRECTORY", "Active Directory"},
            {"IPLANET", "iPlanet"},
            {"OPENLDAP", "Open LDAP"},
            {"LDAP", "LDAP"},
            // For invoking custom action while synchronizing profile (End)

            // Manage Config Sets (Start)
            {"DIP_MANAGE_CONFIGSET_TITLE", "\u7ba1\u7406\u7d44\u614b\u96c6"},
            {"DIP_MANAGE_CONFIGSET_TABLENAME", "\u540d\u7a31"},
            {"DIP_MANAGE_CONFIGSET_TABLEGROUPS", "\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_MANAGE_CONFIGSET_REFRESHINTRVL", "\u91cd\u65b0\u6574\u7406\u9593\u9694 (\u79d2)"},
            {"DIP_MANAGE_CONFIGSET_DEFAULTSET", "\u4f5c\u7528\u4e2d\u7d44\u614b\u96c6"},
            {"DIP_MANAGE_CONFIGSET_VALIDATION_ROWSELECT", "\u5fc5\u9808\u5f9e\u8868\u683c\u9078\u53d6\u4e00\u500b\u8cc7\u6599\u5217\u624d\u80fd\u57f7\u884c\u9019\u9805\u4f5c\u696d"},
            {"DIP_MANAGE_CONFIGSET_VALIDATION_DELETEDEFSET", "\u7121\u6cd5\u522a\u9664\u300c\u4f5c\u7528\u4e2d\u7d44\u614b\u96c6\u300d"},
            {"DIP_MANAGE_CONFIGSET_DELETE_CONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u7d44\u614b\u96c6?"},
            {"DIP_MANAGE_GENERIC_DELETE_CONFIRM", "\u6703\u522a\u9664\u9078\u53d6\u7684\u8cc7\u6599\u5217. \u8acb\u6309\u300c\u78ba\u5b9a\u300d\u7e7c\u7e8c."},
            {"DIP_MANAGE_INTGPRF_VALIDATE_ATTRRULE_CREATION", "\u82e5\u8981\u5728\u5efa\u7acb\u8a2d\u5b9a\u6a94\u6642\u5b9a\u7fa9\u65b0\u7684\u5c6c\u6027\u898f\u5247, \u5247\u4e0b\u5217\u65bc\u300c\u4e00\u822c\u300d\u9801\u7c64\u4e2d\u7684\u6b04\u4f4d\u662f\u5fc5\u8981\u7684\n\u300c\u8a2d\u5b9a\u6a94\u540d\u7a31\u300d\n\u300c\u4ecb\u9762\u985e\u578b\u300d\n\u6ce8\u610f:\u300c\u4ecb\u9762\u985e\u578b\u300d\u662f LDAP,\u300c\u76ee\u7684\u5730\u8a73\u7d30\u8cc7\u8a0a\u300d\u6bb5\u843d\u4e4b\u4e0b\u7684\u6240\u6709\u6b04\u4f4d\u90fd\u662f\u5fc5\u8981\u7684."},

            // Manage Config Sets (End)

            // Adding/Editing Config Set (Start)
            {"DIP_CREATE_CONFIGSET_PAGETITLE", "\u5efa\u7acb\u7d44\u614b\u96c6"},
            {"DIP_EDIT_CONFIGSET_PAGETITLE", "\u7de8\u8f2f\u7d44\u614b\u96c6\u53c3\u6578"},
            {"DIP_CREATEEDIT_CONFIGSET_AVAILABLEGROUPS", "\u53ef\u7528\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_CREATEEDIT_CONFIGSET_SELECTEDGROUPS", "\u9078\u53d6\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},

            // Adding/Editing Config Set (End)

            // Manage Provisioning Profiles (Start)
            {"DIP_MANAGE_PROV_PROFILES_HEAD", "\u7ba1\u7406\u4f48\u5efa\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_PROV_PROFILES_TEXT", "\u7ba1\u7406 DIP \u4f48\u5efa\u8a2d\u5b9a\u6a94. \u6240\u505a\u7684\u8b8a\u66f4\u6703\u5957\u7528\u81f3\u6240\u6709 DIP \u57f7\u884c\u8655\u7406."},
            {"DIP_MANAGE_PROV_PROFILES_SCREENTEXT", "\u300c\u4f48\u5efa\u8a2d\u5b9a\u6a94\u300d\u63cf\u8ff0 Oracle Directory Integration Platform \u50b3\u9001\u81f3\u555f\u7528\u76ee\u9304\u4e4b\u61c9\u7528\u7a0b\u5f0f\u7684\u4f48\u5efa\u76f8\u95dc\u901a\u77e5. \u60a8\u53ef\u4ee5\u5728\u6b64\u9801\u9762\u7ba1\u7406."},
            {"DIP_TOOLBAR_SHORT_DESC_CREATE", "\u5efa\u7acb"},
            {"DIP_TOOLBAR_SHORT_DESC_UPDATE", "\u7de8\u8f2f\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_TOOLBAR_SHORT_DESC_DELETE", "\u522a\u9664\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_TOOLBAR_SHORT_DESC_SEARCH", "\u67e5\u5c0b"},
            {"DIP_TOOLBAR_SHORT_DESC_CREATECONFIGSET", "\u5efa\u7acb\u65b0\u7684\u7d44\u614b\u96c6."},
            {"DIP_TOOLBAR_SHORT_DESC_EDITCONFIGSET", "\u7de8\u8f2f\u9078\u53d6\u7684\u7d44\u614b\u96c6"},
            {"DIP_TOOLBAR_SHORT_DESC_DELETECONFIGSET", "\u522a\u9664\u9078\u53d6\u7684\u7d44\u614b\u96c6"},
            {"DIP_TOOLBAR_SHORT_DESC_EDITEVENT", "\u7de8\u8f2f\u9078\u53d6\u7684\u4e8b\u4ef6\u8a02\u95b1"},
            {"DIP_TOOLBAR_SHORT_DESC_CREATEEVENT", "\u5efa\u7acb\u65b0\u4e8b\u4ef6\u8a02\u95b1"},
            {"DIP_TOOLBAR_SHORT_DESC_DELETEEVENT", "\u522a\u9664\u9078\u53d6\u7684\u4e8b\u4ef6\u8a02\u95b1"},
            {"DIP_TOOLBAR_SHORT_DESC_EDITMAPPINGRULE", "\u7de8\u8f2f\u9078\u53d6\u7684\u5c0d\u61c9\u898f\u5247"},
            {"DIP_TOOLBAR_SHORT_DESC_CREATEMAPPINGRULE", "\u5efa\u7acb\u65b0\u7684\u5c0d\u61c9\u898f\u5247"},
            {"DIP_TOOLBAR_SHORT_DESC_DELETEMAPPINGRULE", "\u522a\u9664\u9078\u53d6\u7684\u5c0d\u61c9\u898f\u5247"},

            // Manage Provisioning Profiles Table (Start)
            {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFNAME", "\u8a2d\u5b9a\u6a94\u540d\u7a31"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFAPPNAME", "\u61c9\u7528\u7a0b\u5f0f\u540d\u7a31"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFVER", "\u8a2d\u5b9a\u6a94\u7248\u672c"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_PROFSYNCDIR", "\u540c\u6b65\u5316\u65b9\u5411"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_CONFIGURED", "\u5df2\u8a2d\u5b9a"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_ENABLED", "\u555f\u7528"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_APPOID", "\u61c9\u7528\u7a0b\u5f0f\u81f3 OID"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_OIDAPP", "OID \u81f3\u61c9\u7528\u7a0b\u5f0f"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_INTERVAL", "\u6392\u5b9a\u7684\u9593\u9694 (HH:MM:SS)"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_LASTEXEC", "\u4e0a\u6b21\u57f7\u884c"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_STATUS", "\u555f\u7528"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_TIME", "\u4e0a\u6b21\u57f7\u884c\u6642\u9593"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_GOODTIME", "\u6210\u529f\u5b8c\u6210\u6642\u9593"},
            {"DIP_MANAGE_PROV_PROFILES_TABLE_ERROR", "\u932f\u8aa4"},

            // Manage Provisioning Profiles Table (End)

            // Add/Edit Provisioning Profile (Start)
            {"DIP_EDIT_PROV_PROFILES_TITLE", "\u7de8\u8f2f\u4f48\u5efa\u8a2d\u5b9a\u6a94"},
            {"DIP_EDIT_PROV_PROFILES_TAB_GENERAL", "\u4e00\u822c"},
            {"DIP_EDIT_PROV_PROFILES_TAB_CONNECTION", "\u9023\u7dda"},
            {"DIP_EDIT_PROV_PROFILES_TAB_CONNECTION_2", "\u8cc7\u6599\u5eab\u9023\u7dda"},
            {"DIP_EDIT_PROV_PROFILES_TAB_EVENTCONFIG", "\u9032\u968e"},
            {"DIP_EDIT_PROV_PROFILES_TAB_EVENTFROMAPP", "\u4e8b\u4ef6\u7d44\u614b"},
            {"DIP_EDIT_PROV_PROFILES_TAB_EVENTFROMOID", "\u4f86\u81ea OID \u7684\u4e8b\u4ef6"},

            // Add /Edit Provision Profile - General Tab (Start)
            {"DIP_EDIT_PROV_GENERAL_TAB_STATUS", "\u72c0\u614b"},
            {"DIP_EDIT_PROV_GENERAL_TAB_ENABLED", "\u555f\u7528"},
            {"DIP_EDIT_PROV_GENERAL_TAB_APPTOOID", "\u61c9\u7528\u7a0b\u5f0f\u81f3 OID"},
            {"DIP_EDIT_PROV_GENERAL_TAB_OIDTOAPP", "OID \u81f3\u61c9\u7528\u7a0b\u5f0f"},
            {"DIP_EDIT_PROV_GENERAL_TAB_ENABLEAPPTOOID", "\u555f\u7528\u61c9\u7528\u7a0b\u5f0f\u81f3 OID"},
            {"DIP_EDIT_PROV_GENERAL_TAB_ENABLEOIDTOAPP", "\u555f\u7528 OID \u81f3\u61c9\u7528\u7a0b\u5f0f"},
            {"DIP_EDIT_PROV_GENERAL_TAB_DISABLEAPPTOOID", "\u505c\u7528\u61c9\u7528\u7a0b\u5f0f\u81f3 OID"},
            {"DIP_EDIT_PROV_GENERAL_TAB_DISABLEOIDTOAPP", "\u505c\u7528 OID \u81f3\u61c9\u7528\u7a0b\u5f0f"},

            {"DIP_EDIT_PROV_GENERAL_TAB_DEBUG", "\u65e5\u8a8c\u5c64\u7d1a"},
            {"DIP_EDIT_PROV_GENERAL_TAB_INTFTYPE", "\u4ecb\u9762\u985e\u578b"},
            {"DIP_EDIT_PROV_GENERAL_TAB_INTFTYPE_JAVA", "Java \u985e\u5225"},

            {"DIP_EDIT_PROV_GENERAL_TAB_DEFAULTPOLICY", "\u9810\u8a2d\u539f\u5247"},
            {"DIP_EDIT_PROV_GENERAL_TAB_SUBMODE", "\u4f5c\u696d\u6a21\u5f0f"},
            {"DIP_EDIT_PROV_GENERAL_TAB_BOOTSTRAP", "\u555f\u52d5\u5b89\u88dd"},
            {"DIP_EDIT_PROV_GENERAL_TAB_UPGRADE", "\u5347\u7d1a"},
            {"DIP_EDIT_PROV_GENERAL_TAB_RETRY", "\u4e00\u822c"},
            // Add /Edit Provision Profile - General Tab (End)

            // Add /Edit Provision Profile - Connection Tab (Start)
            {"DIP_EDIT_PROV_CNXL_TAB_DISABLED", "\u53ea\u5728\u300c\u4ecb\u9762\u985e\u578b\u300d\u662f \"PLSQL\" \u7684\u6642\u5019\u624d\u53ef\u4f7f\u7528\u6b64\u9801\u7c64"},
            {"DIP_EDIT_PROV_CNXL_TAB_DISABLED20", "\u6b64\u9801\u7c64\u4e0d\u9069\u7528\u65bc\u76ee\u524d\u7684\u8a2d\u5b9a\u6a94\u7248\u672c"},
            {"DIP_EDIT_PROV_CNXL_TAB_HOST", "\u8cc7\u6599\u5eab\u670d\u52d9\u4e3b\u6a5f"},
            {"DIP_EDIT_PROV_CNXL_TAB_PORT", "\u8cc7\u6599\u5eab\u670d\u52d9\u9023\u63a5\u57e0"},
            {"DIP_EDIT_PROV_CNXL_TAB_HOST_2", "\u4e3b\u6a5f"},
            {"DIP_EDIT_PROV_CNXL_TAB_PORT_2", "\u9023\u63a5\u57e0"},
            {"DIP_EDIT_PROV_CNXL_TAB_DBNAME", "\u8cc7\u6599\u5eab\u670d\u52d9\u540d\u7a31"},
            {"DIP_EDIT_PROV_CNXL_TAB_DBUSER", "\u8cc7\u6599\u5eab\u670d\u52d9\u4f7f\u7528\u8005\u540d\u7a31"},
            {"DIP_EDIT_PROV_CNXL_TAB_DBNAME_2", "SID"},
            {"DIP_EDIT_PROV_CNXL_TAB_DBUSER_2", "\u9023\u7dda\u4f7f\u7528\u8005\u540d\u7a31"},
            {"DIP_EDIT_PROV_CNXL_TAB_PASS", "\u8cc7\u6599\u5eab\u4f7f\u7528\u8005\u5bc6\u78bc"},
            {"DIP_EDIT_PROV_CNXL_TAB_PASS_2", "\u9023\u7dda\u5bc6\u78bc"},
            {"DIP_EDIT_PROV_CNXL_TAB_CONFIRMPASS", "\u78ba\u8a8d\u5bc6\u78bc"},
            {"DIP_EDIT_PROV_CNXL_TAB_DBPACKAGE", "\u5957\u88dd\u7a0b\u5f0f\u540d\u7a31"},
            {"DIP_EDIT_PROV_CNXL_TAB_TEST", "\u6e2c\u8a66\u9023\u7dda"},
            // Add /Edit Provision Profile - Connection Tab (End)

            // Add /Edit Provision Profile - Event Subscription,MapRules (Start)
            {"DIP_EDIT_PROV_EVENTAPP_TAB_MAPRULES", "\u61c9\u7528\u7a0b\u5f0f\u81f3 OID \u5c0d\u61c9\u898f\u5247"},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_EVNTSUBSCN", "\u61c9\u7528\u7a0b\u5f0f\u81f3 OID \u4e8b\u4ef6\u8a02\u95b1"},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_EVNTSUBSCNOID", "OID \u81f3\u61c9\u7528\u7a0b\u5f0f\u4e8b\u4ef6\u8a02\u95b1"},

            {"DIP_EDIT_PROV_EVENTAPP_TAB_SCOPE", "\u7bc4\u570d"},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_CONDITION", "\u689d\u4ef6"},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_CONTAINER", "OID \u5bb9\u5668"},

            {"DIP_EDIT_PROV_EVENTAPP_TAB_OPERATION", "\u4f5c\u696d"},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_ATTRIBUTES", "\u5c6c\u6027"},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_VALIDATION_MAPPING", "\u5fc5\u9808\u5f9e\u300c\u5c0d\u61c9\u898f\u5247\u8868\u683c\u300d\u9078\u53d6\u4e00\u500b\u8cc7\u6599\u5217, \u624d\u80fd\u57f7\u884c\u6b64\u4f5c\u696d."},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_VALIDATION_TOOID", "\u5fc5\u9808\u5f9e\u300c\u4e8b\u4ef6\u81f3 OID \u8868\u683c\u300d\u9078\u53d6\u4e00\u500b\u8cc7\u6599\u5217, \u624d\u80fd\u57f7\u884c\u6b64\u4f5c\u696d."},
            {"DIP_EDIT_PROV_EVENTAPP_TAB_VALIDATION_TOAPP", "\u5fc5\u9808\u5f9e\u300c\u4e8b\u4ef6\u81f3\u61c9\u7528\u7a0b\u5f0f\u8868\u683c\u300d\u9078\u53d6\u4e00\u500b\u8cc7\u6599\u5217, \u624d\u80fd\u57f7\u884c\u9019\u9805\u4f5c\u696d."},

            {"DIP_EDIT_PROV_PROFILE_READ_ERROR", "\u8b80\u53d6\u8a2d\u5b9a\u6a94\u6642\u767c\u751f\u932f\u8aa4"},
            {"DIP_EDIT_PROV_PROFILE_SAVE_ERROR", "\u5132\u5b58\u8a2d\u5b9a\u6a94\u6642\u767c\u751f\u932f\u8aa4"},
            {"DIP_EDIT_PROV_PROFILE_MAP_DELETE_CONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u5c0d\u61c9\u898f\u5247?"},
            {"DIP_EDIT_PROV_PROFILE_TOOID_DELETE_CONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u300c\u61c9\u7528\u7a0b\u5f0f\u81f3 OID\u300d\u4e8b\u4ef6\u8a02\u95b1?"},
            {"DIP_EDIT_PROV_PROFILE_TOAPP_DELETE_CONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u300cOID \u81f3\u61c9\u7528\u7a0b\u5f0f\u300d\u4e8b\u4ef6\u8a02\u95b1?"},

            // Add /Edit Provision Profile - Event Subscription,MapRules (End)

            // Add/Edit Provisioning Profile - Event Configuration Tab (Start)
            {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_TEXT", "\u4e8b\u4ef6\u7d44\u614b\u53c3\u6578"},
            {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXFAIL", "\u5931\u6557\u6b21\u6578\u4e0a\u9650"},
            {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXEVENT", "\u6bcf\u4e00\u6392\u7a0b\u4e8b\u4ef6\u6578\u76ee\u4e0a\u9650"},
            {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXINVO", "\u6bcf\u4e00\u547c\u53eb\u4e8b\u4ef6\u6578\u76ee\u4e0a\u9650"},
            {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXERR", "\u932f\u8aa4\u6578\u76ee\u4e0a\u9650"},
            {"DIP_EDIT_PROV_EVENTCONFIGL_TAB_MAXRETRY", "\u91cd\u8a66\u6b21\u6578\u4e0a\u9650"},

            // Add/Edit Provisioning Profile - Event Configuration Tab (End)
            {"DIP_EDIT_PROV_MAPRULES_TITLE", "\u7de8\u8f2f\u5c0d\u61c9\u898f\u5247"},
            {"DIP_CREATE_PROV_MAPRULES_TITLE", "\u5efa\u7acb\u5c0d\u61c9\u898f\u5247"},

            {"DIP_EDIT_PROV_TOOID_EVENTSUB_TITLE", "\u7de8\u8f2f\u61c9\u7528\u7a0b\u5f0f\u81f3 OID \u4e8b\u4ef6\u8a02\u95b1"},
            {"DIP_EDIT_PROV_TOAPP_EVENTSUB_TITLE", "\u7de8\u8f2f OID \u81f3\u61c9\u7528\u7a0b\u5f0f\u4e8b\u4ef6\u8a02\u95b1"},

            {"DIP_CREATE_PROV_TOOID_EVENTSUB_TITLE", "\u5efa\u7acb\u61c9\u7528\u7a0b\u5f0f\u81f3 OID \u4e8b\u4ef6\u8a02\u95b1"},
            {"DIP_CREATE_PROV_TOAPP_EVENTSUB_TITLE", "\u5efa\u7acb OID \u81f3\u61c9\u7528\u7a0b\u5f0f\u4e8b\u4ef6\u8a02\u95b1"},

            // Manage Provisioning Profiles (End)

            // Manage Integration Profiles (Start)
            {"DIP_MANAGE_INTG_PROFILES_HEAD", "\u7ba1\u7406\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TEXT", "\u7ba1\u7406 DIP \u540c\u6b65\u5316\u8a2d\u5b9a\u6a94. \u6240\u505a\u7684\u8b8a\u66f4\u6703\u5957\u7528\u81f3\u6240\u6709 DIP \u57f7\u884c\u8655\u7406."},
            {"DIP_MANAGE_INTG_PROFILES_SCREENTEXT", "\u300c\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u300d\u63cf\u8ff0 Oracle Internet Directory \u8207\u5916\u90e8\u7cfb\u7d71\u4e4b\u9593\u7684\u540c\u6b65\u65b9\u5f0f. \u60a8\u53ef\u4ee5\u5728\u6b64\u9801\u9762\u7ba1\u7406\u300c\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u300d."},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_PROFNAME", "\u8a2d\u5b9a\u6a94\u540d\u7a31"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_PROFVER", "\u7248\u672c"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_SOURCE", "\u4f86\u6e90"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_TARGET", "\u76ee\u7684\u5730"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_INTERVAL", "\u6392\u7a0b\u9593\u9694 (HH:MM:SS)"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_STATUS", "\u555f\u7528"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_PROFILESTATUS", "\u8a2d\u5b9a\u6a94\u72c0\u614b"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_STATUS_ENABLED", "\u555f\u7528"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_STATUS_DISABLED", "\u505c\u7528"},
            {"DIP_MANAGE_INTG_PROFILES_TABLE_JOB_STATUS", "\u8a2d\u5b9a\u6a94\u5de5\u4f5c\u72c0\u614b"},
            {"DIP_MANAGE_INTG_PROFILES_VALIDATION_PRFSELECT", "\u9078\u53d6\u8981\u57f7\u884c\u4f5c\u696d\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_DELETE_CONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94?"},
            {"DIP_MANAGE_INTG_PROFILES_DIPTESTER_MSG", "*\u300cDIP \u6e2c\u8a66\u5668\u300d\u529f\u80fd\u53ea\u9069\u7528\u65bc\u4ee5\u76ee\u9304\u70ba\u57fa\u790e\u4e14\u70ba\u505c\u7528\u72c0\u614b\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94."},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_CREATE_GRP", "\u5efa\u7acb\u65b0\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_EDIT_GRP", "\u7de8\u8f2f\u9078\u53d6\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_CREATE_PRF", "\u5728\u9078\u53d6\u7684\u7fa4\u7d44\u4e2d\u5efa\u7acb\u65b0\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_EDIT_PRF", "\u7de8\u8f2f\u9078\u53d6\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_DELETE_PRF", "\u522a\u9664\u9078\u53d6\u7684\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_LOOKUP_SRC", "\u67e5\u5c0b\u4f86\u6e90\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_LOOKUP_TGT", "\u67e5\u5c0b\u76ee\u7684\u5730\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_REG_LDAP", "\u8a3b\u518a\u65b0\u7684 LDAP \u4f3a\u670d\u5668"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ADDCONF_CREATE", "\u65b0\u589e\u5c6c\u6027"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ADDCONF_EDIT", "\u7de8\u8f2f\u5c6c\u6027"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ADDCONF_DELETE", "\u522a\u9664\u5c6c\u6027"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ENABLE_PRF", "\u555f\u7528\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_ENABLE_PRF_SD", "\u555f\u7528\u76ee\u524d\u5df2\u505c\u7528\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_DISABLE_PRF", "\u505c\u7528\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_PROFILES_TOOLBAR_DISABLE_PRF_SD", "\u505c\u7528\u76ee\u524d\u5df2\u555f\u7528\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_GROUPS_AVAILABLE", "\u53ef\u7528\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_GROUPS_SELECTED", "\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_MANAGE_INTG_GROUPS_NAME", "\u540d\u7a31"},
            {"DIP_CREATE_INTG_GROUP_CREATE_TITLE", "\u5efa\u7acb\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_EDIT_INTG_GROUP_CREATE_TITLE", "\u7de8\u8f2f\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_EDIT_INTG_PROFILES_CREATE_TITLE", "\u5efa\u7acb\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_EDIT_INTG_PROFILES_EDIT_TITLE", "\u7de8\u8f2f\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_INTG_PROFILES_TAB_GENERAL", "\u4e00\u822c"},
            {"DIP_INTG_PROFILES_TAB_MAPPING", "\u5c0d\u61c9"},
            {"DIP_INTG_PROFILES_TAB_FILTERING", "\u7be9\u9078"},
            {"DIP_INTG_PROFILES_TAB_ADDITIONAL", "\u9032\u968e"},
            {"DIP_INTG_GENERAL_TAB_PRFGRP", "\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_INTG_GENERAL_TAB_INTFTYPE", "\u4ecb\u9762\u985e\u578b"},
            {"DIP_INTG_GENERAL_TAB_INTFTYPE_JAVACLASS", "Java \u985e\u5225\u540d\u7a31"},
            {"DIP_INTG_GENERAL_TAB_INTFTYPE_JAVACLASS_SD", "\u8f38\u5165\u542b\u5957\u88dd\u7a0b\u5f0f\u7684 Java \u985e\u5225\u540d\u7a31. \u7bc4\u4f8b: \"com.comp.dip.integration.MyListener\""},
            {"DIP_INTG_GENERAL_TAB_INTFTYPE_HOST", "\u4e3b\u6a5f\u540d\u7a31"},
            {"DIP_INTG_GENERAL_TAB_INTFTYPE_PORT", "\u9023\u63a5\u57e0"},
            {"DIP_INTG_GENERAL_TAB_ENABLED", "\u555f\u7528"},
            {"DIP_INTG_GENERAL_TAB_SRCDETAILS", "\u4f86\u6e90\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_INTG_GENERAL_TAB_TGTDETAILS", "\u76ee\u7684\u5730\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_INTG_GENERAL_TAB_LOOKUP", "\u67e5\u5c0b"},
            {"DIP_INTG_GENERAL_TAB_SELECT", "\u9078\u53d6"},
            {"DIP_INTG_GENERAL_TAB_SYNCMODE", "\u540c\u6b65\u5316\u6a21\u5f0f"},
            {"DIP_INTG_GENERAL_TAB_SYNCMODE_IMP", "\u532f\u5165\u81f3 OID"},
            {"DIP_INTG_GENERAL_TAB_SYNCMODE_EXP", "\u5f9e OID \u532f\u51fa"},
            {"DIP_INTG_GENERAL_TAB_BOOTSTRAP", "\u555f\u52d5\u5b89\u88dd"},
            {"DIP_INTG_GENERAL_TAB_BOOTSTRAP_INFO", "\u82e5\u555f\u7528 BOOTSTRAP \u9078\u9805, \u5c07\u6703\u5728\u5efa\u7acb\u8a2d\u5b9a\u6a94\u6642, \u540c\u6b65\u76ee\u6a19\u76ee\u9304\u8b8a\u66f4. \u9019\u9805\u4f5c\u696d\u53ef\u80fd\u9700\u8981\u57f7\u884c\u4e00\u6bb5\u6642\u9593."},
            {"DIP_INTG_GENERAL_TAB_BOOTSTRAP_MOUSE", "\u5efa\u7acb\u8a2d\u5b9a\u6a94\u6642\u81ea\u5efa\u76ee\u9304"},
            {"DIP_INTG_GENERAL_TAB_DIPOID_USAGE", "DIP-OID \u7aef\u9ede\u4f7f\u7528"},
            {"DIP_INTG_GENERAL_TAB_DIPOID_USAGE_IT", "\u9078\u53d6\u8a2d\u5b9a\u6a94\u4f7f\u7528\u90e8\u7f72 DIP \u4e4b OID \u7684\u65b9\u5f0f. \u82e5\u9078\u53d6\u300c\u4f86\u6e90\u300d, \u4ee3\u8868\u532f\u51fa\u8a2d\u5b9a\u6a94; \u82e5\u9078\u53d6\u300c\u76ee\u7684\u5730\u300d, \u4ee3\u8868\u532f\u5165\u8a2d\u5b9a\u6a94."},
            {"DIP_INTG_GENERAL_TAB_DIPOID", "\u4f7f\u7528 DIP-OID \u4f5c\u70ba?"},
            {"DIP_INTG_GENERAL_TAB_DIPOID_SRC", "\u4f86\u6e90"},
            {"DIP_INTG_GENERAL_TAB_DIPOID_TGT", "\u76ee\u7684\u5730"},
            {"DIP_INTG_GENERAL_TAB_DIPOID_HLP", "\u5982\u679c DIP-OID \u662f\u6b64\u8a2d\u5b9a\u6a94\u7684\u4f86\u6e90, \u5247\u9078\u53d6\u6b64\u9078\u9805. \u5982\u679c DIP-OID \u662f\u76ee\u6a19, \u5247\u53d6\u6d88\u9078\u53d6."},
            {"DIP_INTG_GENERAL_TAB_SRCDETAILSEDIT", "\u9078\u53d6\u4f86\u6e90\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_INTG_GENERAL_TAB_TGTDETAILSEDIT", "\u9078\u53d6\u76ee\u7684\u5730\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_INTG_GENERAL_TAB_HOST", "\u4e3b\u6a5f"},
            {"DIP_INTG_GENERAL_TAB_PORT", "\u9023\u63a5\u57e0"},
            {"DIP_INTG_GENERAL_TAB_JDBCURL", "\u8cc7\u6599\u5eab\u670d\u52d9 ID"},
            {"DIP_INTG_GENERAL_TAB_FILELOC", "\u4f3a\u670d\u5668\u4e0a\u7684\u5b8c\u6574\u6a94\u6848\u8def\u5f91"},
            {"DIP_INTG_GENERAL_TAB_FILELOCDESC", "\u8cc7\u6599\u6a94\u6848\u4f4d\u7f6e\u4f4d\u65bc <ORACLE_HOME>/ldap/odi/data/[import,export]. \u8acb\u78ba\u8a8d\u53ef\u5728\u6307\u5b9a\u7684\u4f4d\u7f6e\u4e2d\u53d6\u5f97\u6a94\u6848."},
            {"DIP_INTG_GENERAL_TAB_TYPE", "\u985e\u578b"},
            {"DIP_INTG_GENERAL_TAB_UNAME", "\u4f7f\u7528\u8005\u540d\u7a31"},
            {"DIP_INTG_GENERAL_TAB_PASS", "\u5bc6\u78bc"},
            {"DIP_INTG_GENERAL_TAB_CONFIRMPASS", "\u78ba\u8a8d\u5bc6\u78bc"},
            {"DIP_INTG_GENERAL_TAB_TEST", "\u6e2c\u8a66\u9023\u7dda"},
            {"DIP_INTG_GENERAL_TAB_SERVERNAME", "\u4f3a\u670d\u5668\u540d\u7a31"},
            {"DIP_INTG_GENERAL_TAB_RRR", "\u8def\u7531\u95dc\u4fc2"},
            {"DIP_INTG_GENERAL_TAB_VIRSERVER", "\u865b\u64ec\u4f3a\u670d\u5668"},
            {"DIP_INTG_GENERAL_TAB_GROUP", "\u7fa4\u7d44"},
            {"DIP_INTG_GENERAL_TAB_PRODUCT", "\u7522\u54c1\u540d\u7a31"},
            {"DIP_INTG_GENERAL_TAB_VENDOR", "\u5ee0\u5546"},
            {"DIP_INTG_GENERAL_TAB_REGDIRHOST", "\u76ee\u9304\u4e3b\u6a5f"},
            {"DIP_INTG_GENERAL_TAB_REGDIRPORT", "\u76ee\u9304\u9023\u63a5\u57e0"},
            {"DIP_INTG_GENERAL_TAB_REGDIRTYPE", "\u76ee\u9304\u985e\u578b"},
            {"DIP_INTG_GENERAL_TAB_REGPAGETITLE", "\u8a3b\u518a LDAP \u4f3a\u670d\u5668"},
            {"DIP_INTG_GENERAL_TAB_SYNCCONTAINERTITLE", "\u540c\u6b65\u5316\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_INTG_GENERAL_TAB_SYNCCONTAINER", "\u540c\u6b65\u5316\u5bb9\u5668"},
            {"DIP_INTG_GENERAL_TAB_LDAPTESTPASS", "\u5df2\u901a\u904e\u6e2c\u8a66. \u9023\u7dda\u6210\u529f."},
            {"DIP_INTG_GENERAL_TAB_LDAPTESTFAIL", "\u6e2c\u8a66\u5931\u6557. \u9023\u7dda\u5931\u6557."},
            {"DIP_INTG_GENERAL_TAB_LDAPTESTERR_TITLE", "\u7121\u6cd5\u57f7\u884c\u6e2c\u8a66"},
            {"DIP_INTG_GENERAL_TAB_LDAPTESTERR_LONG", "\u6e2c\u8a66\u5df2\u4e2d\u6b62, \u8a0a\u606f\u70ba : {0}"},
            {"DIP_INTG_GENERAL_TAB_LDAPTESTERR_SHORT", "\u7121\u6cd5\u57f7\u884c\u9023\u7dda\u6e2c\u8a66."},
            {"DIP_INTG_GENERAL_TAB_SSL_WARN", "\u82e5\u8981\u4ee5 SSL \u6a21\u5f0f\u9023\u7dda, DIP JKS \u4e2d\u5fc5\u9808\u5df2\u7d93\u6709\u5fc5\u8981\u7684\u6191\u8b49."},
            {"DIP_INTG_GENERAL_TAB_AD_LOGIN_SD", "Active Directory \u4f7f\u7528\u8005\u540d\u7a31\u7684\u683c\u5f0f\u901a\u5e38\u70ba <user>@<domain>. \u7bc4\u4f8b: user1@mydomain.net"},

            {"DIP_INTG_MAPPING_TAB_MAPTEST_NOTDONE", "* \u5c1a\u672a\u9a57\u8b49\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_MAPTESTFAIL_TITLE", "\u6e2c\u8a66\u5c0d\u61c9\u898f\u5247\u5931\u6557"},
            {"DIP_INTG_MAPPING_TAB_MAPTESTFAIL_SHORT", "\u7121\u6cd5\u6e2c\u8a66\u5c0d\u61c9\u898f\u5247."},
            {"DIP_INTG_MAPPING_TAB_MAPTESTFAIL_LONG", "\u6e2c\u8a66\u5c0d\u61c9\u898f\u5247\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1. \u8acb\u6aa2\u8996\u65e5\u8a8c\u6a94\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a."},
            {"DIP_INTG_MAPPING_TAB_MAPTESTPASS", "\u5df2\u9a57\u8b49\u6240\u6709\u5c0d\u61c9\u898f\u5247, \u800c\u4e14\u672a\u767c\u73fe\u4efb\u4f55\u932f\u8aa4/\u8b66\u544a."},
            {"DIP_INTG_MAPPING_TAB_MAPTEST_ERRWARN", "\u90e8\u5206\u300c\u5c0d\u61c9\u300d\u898f\u5247\u5305\u542b\u932f\u8aa4/\u8b66\u544a. \u9019\u4e9b\u932f\u8aa4/\u8b66\u544a\u6703\u6309\u898f\u5247\u986f\u793a."},
            {"DIP_INTG_MAPPING_TAB_MAPTEST_GENERRWARN", "\u898f\u5247\u767c\u751f\u4e0b\u5217\u5168\u57df\u554f\u984c. \u500b\u5225\u7684\u932f\u8aa4/\u8b66\u544a\u6703\u6309\u898f\u5247\u986f\u793a."},

            {"DIP_INTG_MAPPING_TAB_MAPDELCONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u300c\u7db2\u57df\u5c0d\u61c9\u898f\u5247\u300d?"},
            {"DIP_INTG_MAPPING_TAB_MAPEXDELCONFIRM", "\u78ba\u5b9a\u8981\u5c07\u9078\u53d6\u7684\u300c\u7db2\u57df\u300d\u81ea\u6392\u9664\u9805\u76ee\u6e05\u55ae\u522a\u9664\u55ce?"},
            {"DIP_INTG_MAPPING_TAB_ATTRDELCONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u300c\u5c6c\u6027\u5c0d\u61c9\u898f\u5247\u300d?"},
            {"DIP_INTG_MAPPING_TAB_ATTREXDELCONFIRM", "\u78ba\u5b9a\u8981\u5c07\u9078\u53d6\u7684\u300c\u5c6c\u6027\u300d\u81ea\u6392\u9664\u9805\u76ee\u6e05\u55ae\u522a\u9664\u55ce?"},

            {"DIP_INTG_MAPPING_TAB_MAPPINGRULESHEAD", "\u7db2\u57df\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_DOMAINEXRULESHEAD", "\u7db2\u57df\u6392\u9664\u9805\u76ee\u6e05\u55ae"},
            {"DIP_INTG_MAPPING_TAB_DOMAINEXRULELABEL", " \u6392\u9664"},
            {"DIP_INTG_MAPPING_TAB_SRC_DOMAINEXRULELABEL", "\u8981\u6392\u9664\u7684\u4f86\u6e90\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_DIPOID_DOMAINEXRULELABEL", "\u8981\u6392\u9664\u7684 DIP-OID \u5bb9\u5668"},

            {"DIP_INTG_MAPPING_TAB_ATTRIBUTERULES", "\u5c6c\u6027\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_ATTRIBUTEEXRULES", "\u5c6c\u6027\u6392\u9664\u9805\u76ee\u6e05\u55ae"},
            {"DIP_INTG_MAPPING_TAB_MAPRULEADDTITLE", "\u65b0\u589e\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_MAPRULEDOMEXTITLE", "\u5efa\u7acb\u7db2\u57df\u6392\u9664\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_MAPRULEEDITTITLE", "\u7de8\u8f2f\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_ATTRRULEADDTITLE", "\u65b0\u589e\u5c6c\u6027\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_ATTRRULEEDITTITLE", "\u7de8\u8f2f\u5c6c\u6027\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_ATTRIBUTEADDTITLE", "\u65b0\u589e\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_ATTRIBUTEEXADDTEXT", "\u65b0\u589e\u5c6c\u6027\u81f3\u6392\u9664\u9805\u76ee\u6e05\u55ae"},
            {"DIP_INTG_MAPPING_TAB_ATTRIBUTEADDTEXT", "\u9078\u53d6\u8981\u65b0\u589e\u81f3\u6392\u9664\u9805\u76ee\u6e05\u55ae\u7684\u5c6c\u6027"},

            {"DIP_INTG_MAPPING_TAB_TOOLBARMAPCREATE", "\u5efa\u7acb\u4e00\u500b\u65b0\u7684\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_TOOLBARMAPEDIT", "\u7de8\u8f2f\u9078\u53d6\u7684\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_TOOLBARMAPDELETE", "\u522a\u9664\u9078\u53d6\u7684\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_TOOLBARATTRCREATE", "\u5efa\u7acb\u65b0\u7684\u300c\u5c6c\u6027\u5c0d\u61c9\u898f\u5247\u300d"},
            {"DIP_INTG_MAPPING_TAB_TOOLBARATTREDIT", "\u7de8\u8f2f\u9078\u53d6\u7684\u5c6c\u6027\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_TOOLBARATTRDELETE", "\u522a\u9664\u9078\u53d6\u7684\u5c6c\u6027\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_SRCCONTAINER", "\u4f86\u6e90"},
            {"DIP_INTG_MAPPING_TAB_SRCCONTAINER_2", "\u4f86\u6e90\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_TGTCONTAINER", "\u76ee\u7684\u5730"},
            {"DIP_INTG_MAPPING_TAB_TGTCONTAINER_2", "\u76ee\u7684\u5730\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_NONLDAP", "\u975e LDAP"},
            {"DIP_INTG_MAPPING_TAB_MAPPINGRULESLABEL", "DN \u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_VALIDATION", "\u9a57\u8b49"},
            {"DIP_INTG_MAPPING_TAB_VALIDATION_STATUS", "\u72c0\u614b"},
            {"DIP_INTG_MAPPING_TAB_VALIDATION_MSG", "\u8a0a\u606f"},
            {"DIP_INTG_MAPPING_TAB_VALIDATION_MSG_FULL", "\u9a57\u8b49\u8a0a\u606f"},
            {"DIP_INTG_MAPPING_TAB_VALIDATION_MSGS_FULL", "\u9a57\u8b49\u8a0a\u606f"},
            {"DIP_INTG_MAPPING_TAB_SOURCE", "\u4f86\u6e90"},
            {"DIP_INTG_MAPPING_TAB_DEST", "\u76ee\u7684\u5730"},
            {"DIP_INTG_MAPPING_TAB_DIPOID", "DIP - OID"},
            {"DIP_INTG_MAPPING_TAB_DIPOID_ONLY", "DIP - OID"},
            {"DIP_INTG_MAPPING_TAB_DIPOID_2", "DIP-OID \u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_CONTAINER", "\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_TARGET", "\u76ee\u6a19"},
            {"DIP_INTG_MAPPING_TAB_OBJECTCLASS", "\u7269\u4ef6\u985e\u5225"},
            {"DIP_INTG_MAPPING_TAB_OBJECTCLASS_FILTER", "ObjectClass \u7be9\u9078"},
            {"DIP_INTG_MAPPING_TAB_ATTRIBUTE", "\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_TARGETATTR", "\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_ATTRMAPPINGRULE", "\u5c6c\u6027\u5c0d\u61c9\u8868\u793a\u5f0f"},
            {"DIP_INTG_MAPPING_TAB_SRCOBJCLASS", "\u4f86\u6e90 ObjectClass"},
            {"DIP_INTG_MAPPING_TAB_DIPOIDOBJCLASS", "DIP-OID ObjectClass"},
            {"DIP_INTG_MAPPING_TAB_SRCATTRIBUTES", "\u4f86\u6e90\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_DIPOIDATTRIBUTES", "DIP-OID \u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_DIPOIDATTRIBUTE", "DIP-OID \u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_SINGLE", "\u55ae\u4e00\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_MULTIPLE", "\u591a\u91cd\u503c\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_MULTIPLE_2", "\u591a\u500b\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_AVAILABLEATTR", "\u53ef\u7528\u7684\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_SELECTEDATTR", "\u9078\u53d6\u7684\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_SRCREQD", "\u5fc5\u9808\u8f38\u5165\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_SRCREQD1", "\u9700\u8981\u4f86\u6e90\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_DIPOIDREQD", "\u9700\u8981 DIP-OID \u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_TGTOBJCLASS", "\u76ee\u7684\u5730 ObjectClass"},
            {"DIP_INTG_MAPPING_TAB_TGTATTR", "\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_TGTATTR2", "\u76ee\u7684\u5730\u5c6c\u6027"},
            {"DIP_INTG_MAPPING_TAB_TGTTYPE", "\u5c6c\u6027\u985e\u578b"},
            {"DIP_INTG_MAPPING_TAB_TGTATTRIBUTETYPE", "\u76ee\u7684\u5730\u5c6c\u6027\u985e\u578b"},
            {"DIP_INTG_MAPPING_TAB_DIPOIDATTRIBUTETYPE", "DIP-OID \u5c6c\u6027\u985e\u578b"},
            {"DIP_INTG_MAPPING_TAB_MAPRULE", "\u5c0d\u61c9\u8868\u793a\u5f0f"},
            {"DIP_INTG_MAPPING_TAB_TEST", "\u6e2c\u8a66\u6240\u6709\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_TEST_2", "\u9a57\u8b49\u6240\u6709\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_ATTRRULE_LAUNCH_FAIL_TITLE", "\u7121\u6cd5\u5efa\u7acb/\u7de8\u8f2f\u5c6c\u6027\u5c0d\u61c9\u898f\u5247"},
            {"DIP_INTG_MAPPING_TAB_ATTRRULE_LAUNCH_FAIL_SHORT", "\u7121\u6cd5\u8d77\u59cb\u5efa\u7acb/\u7de8\u8f2f\u5c6c\u6027\u5c0d\u61c9\u898f\u5247\u6240\u9700\u7684\u8cc7\u6599"},
            {"DIP_INTG_MAPPING_TAB_ATTRRULE_LAUNCH_FAIL_LONG", "\u932f\u8aa4\u8a0a\u606f : {0}"},
            {"DIP_INTG_MAPPING_TAB_ATTREX_LAUNCH_FAIL_TITLE", "\u7121\u6cd5\u65b0\u589e\u5c6c\u6027\u81f3\u6392\u9664\u9805\u76ee\u6e05\u55ae"},
            {"DIP_INTG_MAPPING_TAB_ATTREX_LAUNCH_FAIL_SHORT", "\u7121\u6cd5\u8d77\u59cb\u8cc7\u6599\u5c6c\u6027\u8cc7\u6599"},
            {"DIP_INTG_MAPPING_TAB_ATTREX_LAUNCH_FAIL_LONG", "\u932f\u8aa4\u8a0a\u606f : {0}"},

            {"DIP_INTG_MAPPING_TAB_LOOKUP_SRC_DNS", "\u67e5\u5c0b\u4f86\u6e90\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_LOOKUP_TGT_DNS", "\u67e5\u5c0b\u76ee\u6a19\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_LOOKUP_DIOOID_DNS", "\u67e5\u5c0b DIP-OID \u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_LOOKUP_LDAPCONTAINERS", "\u53ef\u7528\u7684\u5bb9\u5668"},
            {"DIP_INTG_MAPPING_TAB_LOOKUP_LDAPCONTAINERS_MSG", "\u82e5\u8981\u9078\u53d6\u7279\u5b9a DN, \u8acb\u5c55\u958b\u7236\u9805\u7bc0\u9ede, \u7136\u5f8c\u6309\u4e00\u4e0b\u6240\u8981\u7684 DN"},
            {"DIP_INTG_MAPPING_TAB_DNRULE_VALIDATION_MSG", "\u82e5\u5df2\u6307\u5b9a DN \u5c0d\u61c9\u898f\u5247, \u5247\u300c\u4f86\u6e90\u5bb9\u5668\u300d\u8207\u300c\u76ee\u7684\u5730\u5bb9\u5668\u300d\u90fd\u5fc5\u9808\u662f\u7a7a\u767d\u7684."},
            {"DIP_INTG_MAPPING_TAB_DNRULE_VALIDATION_MSG_EMPTYRULE", "\u82e5\u672a\u6307\u5b9a DN \u5c0d\u61c9\u898f\u5247, \u5247\u5fc5\u9808\u540c\u6642\u6307\u5b9a\u300c\u4f86\u6e90\u5bb9\u5668\u300d\u8207\u300c\u76ee\u7684\u5730\u5bb9\u5668\u300d."},
            {"DIP_INTG_MAPPING_TAB_DNRULE_VALIDATION_FAIL", "DN \u5c0d\u61c9\u898f\u5247\u9a57\u8b49\u5931\u6557"},
            {"DIP_INTG_MAPPING_TAB_DNLOOKUP_FAIL_TITLE", "\u932f\u8aa4"},
            {"DIP_INTG_MAPPING_TAB_DNLOOKUP_FAIL_MSG", "\u7121\u6cd5\u700f\u89bd\u76ee\u9304"},

            {"DIP_INTG_MAPPING_TAB_RULES_RELOAD_MSG", "\u5df2\u6839\u64da\u300c\u4e00\u822c\u300d\u9801\u7c64\u4e2d\u8a2d\u5b9a\u7684\u503c\u81ea\u52d5\u8f09\u5165\u4e0b\u5217\u898f\u5247."},

            {"DIP_INTG_FILTER_TAB_VALIDATEFILTER", "\u6e2c\u8a66\u7be9\u9078"},
            {"DIP_INTG_FILTER_TAB_VALIDATEFILTER_PASS", "\u8a2d\u5b9a\u6a94\u7684\u7be9\u9078\u6709\u6548."},
            {"DIP_INTG_FILTER_TAB_VALIDATEFILTER_WARN", "\u5176\u4e2d\u4e00\u500b\u7be9\u9078\u6216\u5169\u500b\u7be9\u9078\u5747\u542b\u6709\u8b66\u544a"},
            {"DIP_INTG_FILTER_TAB_VALIDATEFILTER_ERROR", "\u7be9\u9078\u5305\u542b\u8b66\u544a\u6216\u932f\u8aa4. \u8acb\u52a0\u4ee5\u66f4\u6b63."},
            {"DIP_INTG_FILTER_TAB_VALIDATEERR_TITLE", "\u7121\u6cd5\u6e2c\u8a66\u300c\u8a2d\u5b9a\u6a94\u300d\u7be9\u9078"},
            {"DIP_INTG_FILTER_TAB_VALIDATEERR_SHORT", "\u7121\u6cd5\u6e2c\u8a66\u8a2d\u5b9a\u6a94\u7684\u7be9\u9078."},
            {"DIP_INTG_FILTER_TAB_VALIDATEERR_LONG", "\u932f\u8aa4\u8a0a\u606f : {0}"},
            {"DIP_INTG_FILTER_TAB_VALIDATEERR_SRCLABEL", "\u4f86\u6e90\u7be9\u9078\u9a57\u8b49\u8a0a\u606f"},
            {"DIP_INTG_FILTER_TAB_VALIDATEERR_CONLABEL", "\u76ee\u7684\u5730\u898f\u5247\u9a57\u8b49\u8a0a\u606f"},
            {"DIP_INTG_FILTER_TAB_SRCMATCH", "\u4f86\u6e90\u76f8\u7b26\u7be9\u9078"},
            {"DIP_INTG_FILTER_TAB_DESTMATCH", "\u76ee\u7684\u5730\u76f8\u7b26\u898f\u5247"},
            {"DIP_INTG_FILTER_TAB_ASSOCIATEDPROFILE", "\u95dc\u806f\u7684\u8a2d\u5b9a\u6a94"},

            {"DIP_INTG_ADDCONF_TAB_SCHINTRVL", "\u6392\u7a0b\u9593\u9694 (HH:MM:SS)"},
            {"DIP_INTG_ADDCONF_TAB_RECONINTRVL", "\u8abf\u7bc0\u9593\u9694 (HH:MM:SS)"},
            {"DIP_INTG_ADDCONF_TAB_RECONTIMESTAMP", "\u8abf\u7bc0\u6642\u6233"},
            {"DIP_INTG_ADDCONF_TAB_RETRY", "\u91cd\u8a66\u6b21\u6578\u4e0a\u9650"},
            {"DIP_INTG_ADDCONF_TAB_DEBUG", "\u65e5\u8a8c\u5c64\u7d1a"},
            {"DIP_INTG_ADDCONF_TAB_TABLEINFO", "\u9032\u968e\u7d44\u614b\u8cc7\u8a0a"},
            {"DIP_INTG_ADDCONF_TAB_TABLEINFO_2", "\u5176\u4ed6\u7d44\u614b\u53c3\u6578"},
            {"DIP_INTG_ADDCONF_TAB_LABEL", "\u53c3\u6578"},
            {"DIP_INTG_ADDCONF_TAB_VALUE", "\u503c"},
            {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM", "\u4e0a\u6b21\u8b8a\u66f4\u865f\u78bc"},
            {"DIP_INTG_ADDCONF_TAB_DBQUERY", "SQL \u67e5\u8a62"},
            {"DIP_INTG_ADDCONF_TAB_DBQUERY_SD", "\u8f38\u5165\u7528\u4f86\u7be9\u9078\u8cc7\u6599\u7684 SQL \u67e5\u8a62"},
            {"DIP_INTG_ADDCONF_TAB_DBCHANGEKEYATTRS", "DB ChangeKey \u5c6c\u6027"},
            {"DIP_INTG_ADDCONF_TAB_DBCHANGEKEYATTRS_SD", ""},
            {"DIP_INTG_ADDCONF_TAB_ATTRIBUTEDELCONFIRM", "\u78ba\u5b9a\u8981\u522a\u9664\u9078\u53d6\u7684\u5c6c\u6027?"},
            {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM_WARN", "\u82e5\u8a2d\u5b9a\u7684\u4e0a\u6b21\u8b8a\u66f4\u865f\u78bc\u503c\u4e0d\u6b63\u78ba, \u6703\u5c0e\u81f4\u8a2d\u5b9a\u6a94\u505c\u6b62\u904b\u4f5c\u6216\u9020\u6210\u4e0d\u9700\u8981\u7684\u540c\u6b65\u4f5c\u696d!"},
            {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM_EDIT", "\u7de8\u8f2f\u4e26\u4fdd\u5b58"},
            {"DIP_INTG_ADDCONF_TAB_LASTCNGNUM_EDIT_SD", "\u82e5\u8981\u5c07\u300c\u4e0a\u6b21\u8b8a\u66f4\u865f\u78bc\u300d\u4fdd\u5b58\u81f3\u8a2d\u5b9a\u6a94, \u5247\u5fc5\u9808\u9078\u53d6\u6b64\u9078\u9805. \u82e5\u672a\u9078\u53d6\u6b64\u9078\u9805, \u5c07\u4e0d\u6703\u4fdd\u7559\u8b8a\u66f4."},
            {"DIP_INTG_ADDCONF_TAB_READONLY_MSG", "\u9019\u662f\u552f\u8b80\u5c6c\u6027, \u7121\u6cd5\u4fee\u6539."},

            {"DIP_INTG_ADDCONF_TAB_Package", "\u5957\u88dd\u7a0b\u5f0f"},
            {"DIP_INTG_ADDCONF_TAB_Reader", "\u8b80\u53d6\u5668"},
            {"DIP_INTG_ADDCONF_TAB_Writer", "\u5beb\u5165\u5668"},
            {"DIP_INTG_ADDCONF_TAB_RECONCILER", "\u540c\u6b65\u8abf\u6574\u5668"},
            {"DIP_INTG_ADDCONF_TAB_CheckAllEntries", "\u6aa2\u67e5\u6240\u6709\u9805\u76ee"},
            {"DIP_INTG_ADDCONF_TAB_UniqueAttribute", "\u552f\u4e00\u7684\u5c6c\u6027"},
            {"DIP_INTG_ADDCONF_TAB_AttributeType", "\u5c6c\u6027\u985e\u578b"},
            {"DIP_INTG_ADDCONF_TAB_SearchTimeDeltaInSeconds", "\u641c\u5c0b\u6642\u9593\u5dee\u7570 (Delta) (\u79d2)"},
            {"DIP_INTG_ADDCONF_TAB_SEARCHDELTASIZE", "\u641c\u5c0b\u5dee\u7570 (Delta) \u5927\u5c0f"},
            {"DIP_INTG_ADDCONF_TAB_SkipErrorToSyncNextChange", "\u7565\u904e\u932f\u8aa4\u4e26\u540c\u6b65\u4e0b\u4e00\u500b\u8b8a\u66f4"},
            {"DIP_INTG_ADDCONF_TAB_UpdateSearchCount", "\u66f4\u65b0\u641c\u5c0b\u8a08\u6578"},
            {"DIP_INTG_ADDCONF_TAB_ReduceFilterTimeInSeconds", "\u6e1b\u5c11\u7be9\u9078\u6642\u9593 (\u79d2)"},

            {"DIP_INTG_ADDCONF_TAB_RO_ATTR_DELETE_MSG", "\u9078\u53d6\u7684\u5c6c\u6027\u662f\u552f\u8b80\u5c6c\u6027, \u7121\u6cd5\u522a\u9664."},

            // Operation invocation specific messages
            {"DIP_DELETE_SUCCESSFUL", "\u5df2\u9806\u5229\u522a\u9664\u540d\u7a31\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_SAVE_SUCCESSFUL_2", "\u5df2\u9806\u5229\u5132\u5b58\u540d\u7a31\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_SAVE_SUCCESSFUL_WITHERRORS", "\u5df2\u9806\u5229\u5132\u5b58\u540d\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94. \u4f46\u7531\u65bc\u9a57\u8b49\u5931\u6557, \u7121\u6cd5\u555f\u7528\u8a72\u8a2d\u5b9a\u6a94. \u7de8\u8f2f\u8a2d\u5b9a\u6a94\u4ee5\u6aa2\u8996/\u66f4\u6b63\u932f\u8aa4."},
            {"DIP_ENABLE_DISABLE_NOTDONE", "\u7121\u6cd5\u66f4\u65b0\u8a2d\u5b9a\u6a94\u7684\u72c0\u614b. \u8acb\u67e5\u770b\u65e5\u8a8c\u6a94\u77ad\u89e3\u767c\u751f\u7684\u932f\u8aa4."},
            {"DIP_ENABLE_SUCCESSFUL", "\u5df2\u9806\u5229\u555f\u7528\u540d\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_ENABLE_FAILED_PRFERR", "\u7531\u65bc\u8a2d\u5b9a\u6a94\u4e2d\u767c\u751f\u9a57\u8b49\u932f\u8aa4, \u7121\u6cd5\u555f\u7528\u540d\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94. \u7de8\u8f2f\u8a2d\u5b9a\u6a94\u4ee5\u6aa2\u8996/\u66f4\u6b63\u932f\u8aa4."},
            {"DIP_DISABLE_SUCCESSFUL", "\u5df2\u9806\u5229\u505c\u7528\u540d\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_UPDATESTATUS_FAILED_TITLE", "\u66f4\u65b0\u8a2d\u5b9a\u6a94\u72c0\u614b\u5931\u6557"},
            {"DIP_UPDATESTATUS_FAILED_LONG", "\u66f4\u65b0\u8a2d\u5b9a\u6a94\u72c0\u614b\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1. \u8acb\u6aa2\u8996\u65e5\u8a8c\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a."},
            {"DIP_SAVE_FAILED_TITLE", "\u5132\u5b58\u4f5c\u696d\u5931\u6557"},
            {"DIP_SAVE_FAILED_SHORT", "\u7121\u6cd5\u5c07\u8a2d\u5b9a\u6a94 {0} \u5132\u5b58\u5230 OID \u4e2d."},
            {"DIP_SAVE_SERVER_CONF_FAILED_SHORT", "\u7121\u6cd5\u5132\u5b58 DIP \u4f3a\u670d\u5668\u7d44\u614b\u8cc7\u6599."},
            {"DIP_SAVE_FAILED_LONG", "\u57f7\u884c\u5132\u5b58\u4f5c\u696d\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1. \u8acb\u6aa2\u8996\u65e5\u8a8c\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a."},
            {"DIP_SAVE_FAILED_ERROR", "\u7121\u6cd5\u5132\u5b58\u8a2d\u5b9a\u6a94"},
            {"DIP_SAVE_VALIDATION_FAILED_TITLE", "\u9a57\u8b49\u5931\u6557"},
            {"DIP_SAVE_VALIDATION_FAILED_NOT_ASCII_NAME", "\u8a2d\u5b9a\u6a94\u540d\u7a31\u5305\u542b\u7121\u6548\u5b57\u5143. \u8a2d\u5b9a\u6a94\u540d\u7a31\u5fc5\u9808\u4ee5\u5b57\u5143\u70ba\u958b\u982d, \u4e14\u50c5\u80fd\u5305\u542b ascii \u5b57\u5143\u8207\u6578\u5b57."},
            {"DIP_SAVE_VALIDATION_FAILED_DUP_NAME", "OID \u4e2d\u5df2\u7d93\u6709\u540d\u7a31\u70ba {0} \u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_SAVE_VALIDATION_FAILED_MAPRULES_INVALID", "\u91dd\u5c0d\u8a2d\u5b9a\u6a94\u8a2d\u5b9a\u7684\u4e00\u6216\u591a\u500b\u5c0d\u61c9\u898f\u5247\u6709\u932f\u8aa4. \u7121\u6cd5\u4f7f\u7528\u6709\u932f\u8aa4\u7684\u5c0d\u61c9\u898f\u5247\u66f4\u65b0\u5df2\u555f\u7528\u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_SAVE_VALIDATION_FAILED_FILTERRULES_INVALID", "\u91dd\u5c0d\u8a2d\u5b9a\u6a94\u8a2d\u5b9a\u7684\u4e00\u6216\u591a\u500b\u7be9\u9078\u689d\u4ef6\u6709\u932f\u8aa4. \u7121\u6cd5\u4f7f\u7528\u6709\u932f\u8aa4\u7684\u7be9\u9078\u689d\u4ef6\u66f4\u65b0\u5df2\u555f\u7528\u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_SAVE_VALIDATION_FAILED_MAPANDFILTERRULES_INVALID", "\u91dd\u5c0d\u8a2d\u5b9a\u6a94\u8a2d\u5b9a\u7684\u5c0d\u61c9\u898f\u5247\u548c\u7be9\u9078\u689d\u4ef6\u6709\u932f\u8aa4. \u7121\u6cd5\u4f7f\u7528\u6709\u932f\u8aa4\u7684\u5c0d\u61c9\u898f\u5247\u6216\u7be9\u9078\u689d\u4ef6\u66f4\u65b0\u5df2\u555f\u7528\u7684\u8a2d\u5b9a\u6a94."},
            {"DIP_DELETE_FAILED_ERROR", "\u7121\u6cd5\u522a\u9664\u8a2d\u5b9a\u6a94"},
            {"DIP_DELETE_FAILED_TITLE", "\u522a\u9664\u8a2d\u5b9a\u6a94\u5931\u6557"},
            {"DIP_DELETE_FAILED_SHORT", "\u7121\u6cd5\u5c07\u8a2d\u5b9a\u6a94 {0} \u81ea OID \u522a\u9664"},
            {"DIP_DELETE_FAILED_LONG", "\u57f7\u884c\u522a\u9664\u4f5c\u696d\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1. \u8acb\u6aa2\u8996\u65e5\u8a8c\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a."},
            {"DIP_SAVE_SUCCESSFUL", "\u5df2\u9806\u5229\u5b8c\u6210\u4f5c\u696d"},

            // Home Tab Page (Start)
            {"DIP_HOME_PROV_PROFILES", "\u4f48\u5efa\u8a2d\u5b9a\u6a94"},
            {"DIP_HOME_SYNC_PROFILES", "\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_HOME_EMPTY_PROFILES", "\u627e\u4e0d\u5230\u8a2d\u5b9a\u6a94."},
            {"DIP_HOME_AVG_SYNC_TIME", "\u5e73\u5747\u540c\u6b65\u6642\u9593 (\u6beb\u79d2)"},
            {"DIP_HOME_TOTAL_SYNC_TIME", "\u540c\u6b65\u6642\u9593\u7e3d\u8a08 (\u79d2)"},
            {"DIP_HOME_SUCCESSFUL_SYNCS", "\u6210\u529f\u7684\u8b8a\u66f4"},
            {"DIP_HOME_UNSUCCESSFUL_SYNCS", "\u5931\u6557\u7684\u8b8a\u66f4"},
            {"DIP_HOME_SKIPPED_SYNCS", "\u7565\u904e\u7684\u8b8a\u66f4"},
            {"DIP_HOME_LATCHANGENUMBER", "\u8b8a\u66f4\u865f\u78bc"},
            {"DIP_HOME_TOTAL_SYNCS", "\u5617\u8a66\u7684\u8b8a\u66f4\u7e3d\u6578"},
            {"DIP_HOME_AVG_PRF_EXEC_TIME", "\u5e73\u5747\u57f7\u884c\u6642\u9593 (\u6beb\u79d2)"},
            {"DIP_HOME_CPU_UTIL", "CPU \u4f7f\u7528\u91cf"},
            {"DIP_HOME_MEM_UTIL", "\u8a18\u61b6\u9ad4\u4f7f\u7528\u91cf"},
            {"DIP_HOME_METRIC_ERRORS", "\u932f\u8aa4"},
            {"DIP_HOME_AVAILABILITY", "\u4f7f\u7528\u72c0\u614b  (\u904e\u53bb 24 \u5c0f\u6642)"},
            {"DIP_HOME_CONNECTOR_STATUS", "\u9023\u7dda\u5668\u72c0\u614b"},
            {"DIP_HOME_CONNECTOR_PROFILE", "\u8a2d\u5b9a\u6a94\u540d\u7a31"},
            {"DIP_HOME_CONNECTOR_STATE", "\u8a2d\u5b9a\u6a94\u72c0\u614b"},
            {"DIP_HOME_CONNECTOR_SRCDEST", "\u4f86\u6e90/\u76ee\u7684\u5730"},
            {"DIP_HOME_CONNECTOR_DEST", "\u76ee\u7684\u5730"},
            {"DIP_HOME_CONNECTOR_SRC", "\u4f86\u6e90"},
            {"DIP_HOME_CONNECTOR_PENDING_CHAGES", "\u64f1\u7f6e\u8b8a\u66f4"},
            {"DIP_HOME_CONNECTOR_LASTEXEC", "\u4e0a\u6b21\u57f7\u884c\u6458\u8981"},
            {"DIP_HOME_CONNECTOR_LASTEXEC_TIME", "\u5b8c\u6210\u6642\u9593"},
            {"DIP_HOME_CONNECTOR_LASTEXEC_STATUS", "\u72c0\u614b"},
            {"DIP_HOME_CONNECTOR_LASTEXEC_ERROR", "\u932f\u8aa4"},
            {"DIP_HOME_LAST_SYNC_SUMMARY", "\u8a2d\u5b9a\u6a94\u540c\u6b65\u5316\u6458\u8981"},
            {"DIP_HOME_PERF", "\u6548\u80fd - \u6bcf\u4e00\u4f5c\u696d\u5e73\u5747\u6642\u9593 (\u6beb\u79d2) - \u904e\u53bb 15 \u5206\u9418"},
            {"DIP_HOME_LAST_EXEC_SUMMARY", "\u57f7\u884c\u6458\u8981"},

            {"DIP_HOME_SYNC_DESC_TEXT", "\u300c\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u300d\u5b9a\u7fa9 Oracle Directory Integration Platform \u5728 Oracle Internet Directory \u8207\u9023\u63a5\u4e4b\u76ee\u9304\u4e4b\u9593\u9032\u884c\u540c\u6b65\u6642\u6240\u9700\u7684\u7d44\u614b\u8cc7\u8a0a. \u6b64\u6bb5\u843d\u5217\u51fa\u73fe\u6709\u7684\u300c\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u300d."},
            {"DIP_HOME_PROV_DESC_TEXT", "\u300c\u4f48\u5efa\u8a2d\u5b9a\u6a94\u300d\u63cf\u8ff0 Oracle Directory Integration Platform \u50b3\u9001\u81f3\u555f\u7528\u76ee\u9304\u4e4b\u61c9\u7528\u7a0b\u5f0f\u7684\u4f48\u5efa\u76f8\u95dc\u901a\u77e5\u7684\u672c\u8cea. \u6b64\u6bb5\u843d\u5217\u51fa\u73fe\u6709\u7684\u300c\u4f48\u5efa\u8a2d\u5b9a\u6a94\u300d."},
            {"DIP_SYNC_DESC_TEXT", "\u300c\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u300d\u5b9a\u7fa9 Oracle Directory Integration Platform \u5728 Oracle Internet Directory \u8207\u9023\u63a5\u4e4b\u76ee\u9304\u4e4b\u9593\u9032\u884c\u540c\u6b65\u6642\u6240\u9700\u7684\u7d44\u614b\u8cc7\u8a0a."},

            {"DIP_HOME_ESS_JOBS", "\u6392\u7a0b\u5668\u670d\u52d9 - \u8a2d\u5b9a\u6a94\u57f7\u884c\u6b77\u53f2\u8a18\u9304 - \u904e\u53bb 24 \u5c0f\u6642"},

            {"DIP_TIMEOUT", "\u5efa\u7acb/\u7de8\u8f2f\u4f5c\u696d\u5df2\u903e\u6642. \u8acb\u91cd\u65b0\u958b\u59cb."},

            {"DIP_HOME_FUNC_STATUS_TITLE", "DIP \u5143\u4ef6\u72c0\u614b"},
            {"DIP_HOME_FUNC_STATUS_TABLE_COL_NAME", "\u5143\u4ef6"},
            {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS", "\u72c0\u614b"},

            {"DIP_HOME_FUNC_STATUS_TABLE_COL_NAME_QRTZ", "Quartz \u6392\u7a0b\u5668"},
            {"DIP_HOME_FUNC_STATUS_TABLE_COL_NAME_MBEANS", "MBean"},

            {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_0", "\u76ee\u524d\u7121\u6cd5\u53d6\u5f97\u72c0\u614b"},
            {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_20", "\u5143\u4ef6\u76ee\u524d\u4f5c\u7528\u4e2d"},
            {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_30", "\u5143\u4ef6\u76ee\u524d\u505c\u7528"},
            {"DIP_HOME_FUNC_STATUS_TABLE_COL_STATUS_SD_OTHER", "\u5143\u4ef6\u76ee\u524d\u72c0\u614b\u4e0d\u660e."},
            // Home Tab Page (End)

            // Home Tab Validations (Start)
            {"DIP_EDIT_VALIDATION_NOSYNCMODE", "\u672a\u5b9a\u7fa9\u8a2d\u5b9a\u6a94\u7684\u540c\u6b65\u5316\u6a21\u5f0f"},
            {"DIP_EDIT_VALIDATION_SYNCMODEINVALID", "\u5b9a\u7fa9\u7684\u540c\u6b65\u5316\u6a21\u5f0f\u7121\u6548 - {0}"},
            {"DIP_EDIT_VALIDATION_MISSING_OID_DETAILS", "\u8a2d\u5b9a\u6a94\u907a\u6f0f OID \u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_EDIT_VALIDATION_MISSING_CONDIR_DETAILS", "\u672a\u5b9a\u7fa9\u8a2d\u5b9a\u6a94\u7684\u9023\u7dda\u76ee\u9304\u8a2d\u5b9a\u503c"},
            {"DIP_EDIT_VALIDATION_BAD_CONDIR_TYPE", "\u8a2d\u5b9a\u6a94\u7684\u9023\u7dda\u76ee\u9304\u985e\u578b\u7121\u6548"},
            {"DIP_EDIT_LAUNCHFAIL_TITLE", "\u7121\u6cd5\u555f\u52d5\u7de8\u8f2f\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_EDIT_LAUNCHFAIL_SHORT", "\u8a2d\u5b9a\u6a94\u6709\u932f\u8aa4, \u7121\u6cd5\u7de8\u8f2f"},
            {"DIP_EDIT_LAUNCHFAIL_SHORT_GEN", "\u6e96\u5099\u7de8\u8f2f\u8a2d\u5b9a\u6a94\u6642\u767c\u751f\u932f\u8aa4"},
            {"DIP_EDIT_LAUNCHFAIL_LONG", "\u8a2d\u5b9a\u6a94\u767c\u751f\u4e0b\u5217\u932f\u8aa4 \n {0}"},

            // Page Titles ,Tabs, Buttons and other resource strings(End)

            {"DIP_MENU", "DIP \u4f3a\u670d\u5668"},
            {"DIP_MENU_HOME", "\u9996\u9801"},
            {"DIP_MENU_ADMIN_MENU", "\u7ba1\u7406"},
            {"DIP_MENU_CONFIG_SETS", "\u4f3a\u670d\u5668\u7279\u6027"},
            {"DIP_MENU_INTGPRF_GRPS", "\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7fa4\u7d44"},
            {"DIP_MENU_INTGPROF", "\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94"},
            {"DIP_MENU_PROVPRFS", "\u4f48\u5efa\u8a2d\u5b9a\u6a94"},

            // Add/Edit DIP Configuration Set (Start)

            {"EDCS_RFSHINTVL", "DIP \u6703\u4f7f\u7528\u9593\u9694\u4f86\u66f4\u65b0\u5176\u5feb\u53d6\u7684\u8a2d\u5b9a\u6a94\u8cc7\u8a0a."},
            {"EDPP_NORMAL", "DIP \u540c\u6b65\u5316\u5dee\u7570\u8b8a\u66f4\u6642\u7684\u6a21\u5f0f."},
            {"EDPP_BOOTSTRP", "DIP \u5c07\u6240\u6709\u9805\u76ee\u540c\u6b65\u5316\u6210\u65b0\u5b89\u88dd\u61c9\u7528\u7a0b\u5f0f\u6642\u7684\u6a21\u5f0f."},
            {"EDPP_UPGRADE", "DIP \u5c07\u61c9\u7528\u7a0b\u5f0f\u8cc7\u6599\u540c\u6b65\u5316\u6210\u76ee\u524d/\u65b0\u7248\u672c\u6642\u7684\u6a21\u5f0f."},

            {"CEIP_DIP_OID", "DIP \u90e8\u7f72\u6642\u6839\u64da\u7684 OID."},
            {"CEIP_USERNAME", "\u9019\u662f\u5b58\u53d6\u8cc7\u6599\u7684\u767b\u5165\u540d\u7a31. \u5fc5\u9808\u64c1\u6709\u7279\u5b9a\u6b0a\u9650."},
            {"CEIP_SRCFILTER", "\u9019\u662f\u4e00\u7a2e\u53ef\u4ee5\u7be9\u9078\u51fa\u4e0d\u9700\u8981\u540c\u6b65\u5316\u4e4b\u8b8a\u66f4\u7684\u7be9\u9078."},
            {"CEIP_DESTFILTER", "\u300c\u6bd4\u5c0d\u898f\u5247\u300d\u53ef\u4ee5\u5728\u540c\u6b65\u5316\u6642, \u5c07\u4f86\u6e90\u9805\u76ee\u8207\u76f8\u61c9\u7684\u76ee\u7684\u5730\u9805\u76ee\u9032\u884c\u6bd4\u5c0d."},

            {"CEIP_SRCFILTER_2", "\u9019\u662f\u4e00\u500b\u7be9\u9078, \u53ef\u4ee5\u7be9\u9078\u51fa\u4e0d\u9700\u8981\u540c\u6b65\u5316\u7684\u8b8a\u66f4. \u7bc4\u4f8b: \"searchfilter=modifiersname!=orclodipagentname=<Corresponding_Import_profile_name>,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory\""},
            {"CEIP_DESTFILTER_2", "\u53ef\u4ee5\u5728\u9032\u884c\u540c\u6b65\u6642, \u5c07\u4f86\u6e90\u9805\u76ee\u8207\u76f8\u5c0d\u61c9\u7684\u76ee\u7684\u5730\u9805\u76ee\u9032\u884c\u6bd4\u5c0d\u7684\u898f\u5247. \u7bc4\u4f8b:\"orclObjectGUID\""},
            {"CEIP_FILEPATH", "\u8f38\u5165 DIP \u4f3a\u670d\u5668\u4e0a\u7684\u6a94\u6848\u4f4d\u7f6e. \u7bc4\u4f8b:\"/disk1/ldap/import/newentries.txt\""},

            // Add/Edit DIP Configuration Set (End)

            // DIP Tester (Start)
            {"DIP_TESTER_BUTTON", "DIP \u6e2c\u8a66\u5668"},
            {"DIP_TESTER_BUTTON_SD", "\u6aa2\u8996\u9078\u53d6\u4e4b\u8a2d\u5b9a\u6a94\u7684\u300cDIP \u6e2c\u8a66\u5668\u300d\u529f\u80fd\u8868"},
            {"DIP_TESTER_BUTTON_DUMP", "\u50be\u5370\u8a2d\u5b9a\u6a94"},
            {"DIP_TESTER_BUTTON_DUMP_SD", "\u50be\u5370\u6587\u5b57\u683c\u5f0f\u7684\u8a2d\u5b9a\u6a94"},
            {"DIP_TESTER_BUTTON_LAUNCH", "\u555f\u52d5\u6e2c\u8a66\u5668"},
            {"DIP_TESTER_BUTTON_LAUNCH_SD", "\u555f\u52d5\u9078\u53d6\u4e4b\u8a2d\u5b9a\u6a94\u7684\u300cDIP \u6e2c\u8a66\u5668\u300d"},

            // Profile Dump Messages (Start)
            {"DIP_TESTER_DUMP_POPUP_TITLE", "\u8a2d\u5b9a\u6a94\u50be\u5370"},
            {"DIP_TESTER_DUMP_FAIL_TITLE", "\u8a2d\u5b9a\u6a94\u50be\u5370\u5931\u6557"},
            {"DIP_TESTER_DUMP_FAIL_LONG", "\u8b80\u53d6\u8a2d\u5b9a\u6a94\u50be\u5370\u6642\u767c\u751f\u932f\u8aa4."},

            // Profile Dump Messages (End)

            // DIP Tester (End)

            // DIP Tester Wizard (Start)
            {"DIP_TESTER_TRAIN_TITLE", "DIP \u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u6e2c\u8a66\u5668"},
            {"DIP_TESTER_CANCEL_BUTTON_TEXT", "\u7d50\u675f DIP \u6e2c\u8a66\u5668"},
            {"DIP_TESTER_PREV_BUTTON_TEXT", "\u4e0a\u4e00\u6b65"},
            {"DIP_TESTER_TRAIN_FS_TITLE", "\u6e2c\u8a66\u6a21\u5f0f"},
            {"DIP_TESTER_TRAIN_PS_TITLE", "\u6e2c\u8a66\u53c3\u6578"},
            {"DIP_TESTER_TRAIN_OS_TITLE", "\u8907\u67e5\u9078\u9805\u53ca\u6e2c\u8a66\u8f38\u51fa"},

            // Test Modes (Start)
            {"DIP_TESTER_TRAIN_FS_TEXT1", "\u300cDIP \u6e2c\u8a66\u5668\u300d\u662f\u4e00\u500b\u53ef\u5354\u52a9\u8a3a\u65b7\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u7684\u7cbe\u9748. \u6b64\u7cbe\u9748\u5c07\u6703\u57f7\u884c\u5be6\u969b\u7684\u540c\u6b65\u5316\u4f5c\u696d\u4e26\u986f\u793a\u65e5\u8a8c, \u4ee5\u5617\u8a66\u5354\u52a9\u8a3a\u65b7\u8a2d\u5b9a\u6a94\u7684\u554f\u984c."},
            {"DIP_TESTER_TRAIN_FS_MODE", "DIP \u6e2c\u8a66\u5668\u4f5c\u696d\u6a21\u5f0f"},
            {"DIP_TESTER_TRAIN_FS_MODE_TEXT", "\u9078\u53d6\u57f7\u884c\u300cDIP \u6e2c\u8a66\u5668\u300d\u7684\u6a21\u5f0f"},
            {"DIP_TESTER_TRAIN_FS_MODE_SIMPLE", "\u57fa\u672c"},
            {"DIP_TESTER_TRAIN_FS_MODE_SIMPLE_SD", "\u7cbe\u9748\u5c07\u6703\u4f7f\u7528\u9810\u5148\u8a2d\u5b9a\u7684\u9078\u9805, \u800c\u4e14\u4e0d\u9700\u8981\u8f38\u5165\u5176\u4ed6\u8cc7\u8a0a."},
            {"DIP_TESTER_TRAIN_FS_MODE_ADV", "\u9032\u968e"},
            {"DIP_TESTER_TRAIN_FS_MODE_ADV_SD", "\u7cbe\u9748\u5c07\u6703\u63d0\u4f9b\u5176\u4ed6\u9078\u9805\u4f9b\u4f7f\u7528\u8005\u9078\u53d6\u8981\u540c\u6b65\u5316\u7684\u8b8a\u66f4."},
            // Test Modes (End)

            // Test Parameters (Start)
            {"DIP_TESTER_TRAIN_FS_SEL_PROFILE", "\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u8cc7\u8a0a"},
            {"DIP_TESTER_TRAIN_FS_SEL_PROFILE_IMPTYPE", "\u8a2d\u5b9a\u6a94\u985e\u578b"},
            {"DIP_TESTER_TRAIN_FS_SEL_PROFILE_TRUE", "True"},
            {"DIP_TESTER_TRAIN_FS_SEL_PROFILE_FALSE", "False"},
            {"DIP_TESTER_TRAIN_PS_SIMPLEMODE_TEXT", "\u6b64\u6b65\u9a5f\u53ea\u9069\u7528\u65bc\u300c\u9032\u968e\u300d\u6a21\u5f0f. \u5728\u300c\u57fa\u672c\u300d\u6a21\u5f0f\u4e0b, \u9078\u9805\u7686\u70ba\u9810\u5148\u8a2d\u5b9a."},

            {"DIP_TESTER_TRAIN_PS_ADVMODE_TEXT", "\u6839\u64da\u4e0b\u5217\u9078\u9805\u81ea\u8a02\u540c\u6b65\u5316\u6e2c\u8a66."},

            // a.Live-synch
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_DATA", "\u6aa2\u8996\u6e2c\u8a66\u8cc7\u6599"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_DATA_TXT", "\u6b64\u5340\u6bb5\u63d0\u4f9b\u7528\u65bc\u6aa2\u8996\u6e2c\u8a66\u8cc7\u6599\u7684\u9078\u9805. \u8acb\u9078\u53d6\u4e0b\u5217\u5176\u4e2d\u4e00\u500b\u9078\u9805\u4ee5\u6aa2\u8996\u6e2c\u8a66\u8cc7\u6599."},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS", "\u6aa2\u8996\u9078\u9805"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_CLOG", "\u6aa2\u8996\u8b8a\u66f4\u65e5\u8a8c\u9805\u76ee"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_SDN", "\u6aa2\u8996\u4f86\u6e90\u76ee\u9304\u9805\u76ee"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_DDN", "\u6aa2\u8996\u76ee\u7684\u5730\u76ee\u9304\u9805\u76ee"},

            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_SDN_LBL", "\u4f86\u6e90 RDN"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_OPTIONS_DDN_LBL", "\u76ee\u7684\u5730 RDN"},

            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_INPUT_CLOG_SD", "\u8f38\u5165\u8b8a\u66f4\u865f\u78bc"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_INPUT_SDN_SD", "\u8f38\u5165\u8207\u9078\u53d6\u7684\u4f86\u6e90\u5bb9\u5668\u76f8\u5c0d\u7684\u300c\u4f86\u6e90 RDN\u300d"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_INPUT_DDN_SD", "\u8f38\u5165\u8207\u9078\u53d6\u7684\u76ee\u7684\u5730\u5bb9\u5668\u76f8\u5c0d\u7684\u300c\u76ee\u7684\u5730 RDN\u300d"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_VIEWBUTTON", "\u6aa2\u8996"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_TESTRES", "\u6aa2\u8996\u8f38\u51fa"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_VIEW_TESTFAIL_MSG", "\u7121\u6cd5\u64f7\u53d6\u8cc7\u6599, \u56e0\u70ba\u767c\u751f\u932f\u8aa4: {0}"},

            // b.Test Parameters for Test
            {"DIP_TESTER_TRAIN_PS_ADVMODE_OPTIONS", "\u6e2c\u8a66\u9078\u9805"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_TEXT2", "\u9078\u53d6\u4e26\u8a2d\u5b9a\u300cDIP \u6e2c\u8a66\u5668\u300d\u6240\u4f7f\u7528\u7684\u6e2c\u8a66\u8cc7\u6599\u4f86\u6e90"},
            // Radio Buttons
            {"DIP_TESTER_TRAIN_PS_ADVMODE_DS", "\u6e2c\u8a66\u8cc7\u6599\u4f86\u6e90"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_CHNGNUM", "\u8b8a\u66f4\u865f\u78bc"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIF", "LDIF \u8cc7\u6599"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFTXT", "\u9078\u53d6\u8981\u900f\u904e LDIF \u8cc7\u6599\u57f7\u884c\u7684\u4f5c\u696d"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFOPER", "LDIF \u8cc7\u6599\u4f5c\u696d"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFADD", "\u65b0\u589e"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFUPD", "\u66f4\u65b0"},
            {"DIP_TESTER_TRAIN_PS_ADVMODE_LDIFDEL", "\u522a\u9664"},

            {"DIP_TESTER_TRAIN_PS_ADVMODE_SRCDN", "\u4f86\u6e90\u76ee\u9304 DN"},

            {"DIP_TESTER_TRAIN_PS_ADVMODE_NOSEL_ERRMSG", "\u5fc5\u9808\u5148\u9078\u53d6\u6e2c\u8a66\u8cc7\u6599\u4f86\u6e90, \u624d\u80fd\u7e7c\u7e8c\u4e0b\u4e00\u500b\u6b65\u9a5f."},
            // Test Parameters (End)

            // Review Options and Test (Start)
            {"DIP_TESTER_TRAIN_OS_TEXT1", "\u8907\u67e5\u4e0b\u9762\u7684\u6e2c\u8a66\u9078\u9805, \u7136\u5f8c\u4f7f\u7528\u300c\u6e2c\u8a66\u300d\u6309\u9215\u8d77\u59cb\u6e2c\u8a66"},
            {"DIP_TESTER_TRAIN_OS_BUTTONTEST", "\u6e2c\u8a66"},
            {"DIP_TESTER_TRAIN_OS_BUTTONTEST_SD", "\u8d77\u59cb\u6e2c\u8a66"},
            {"DIP_TESTER_TRAIN_OS_BUTTONTEST_DISABLED_TXT", "*\u300c\u6e2c\u8a66\u300d\u6309\u9215\u76ee\u524d\u70ba\u505c\u7528\u72c0\u614b, \u56e0\u70ba\u5c1a\u672a\u8a2d\u5b9a\u6e2c\u8a66\u8cc7\u6599\u4f86\u6e90. \u53ef\u4ee5\u5728\u300c\u6e2c\u8a66\u53c3\u6578\u300d\u6b65\u9a5f\u4e2d\u8a2d\u5b9a\u6e2c\u8a66\u8cc7\u6599\u4f86\u6e90."},

            {"DIP_TESTER_TRAIN_OS_REVTESTOPTNS", "\u8907\u67e5\u6e2c\u8a66\u9078\u9805"},
            {"DIP_TESTER_TRAIN_OS_PRECONF", "\u9810\u5148\u8a2d\u5b9a"},

            {"DIP_TESTER_TRAIN_OS_TST_INVOKE_FAIL_MSG", "\u7121\u6cd5\u547c\u53eb\u300cDIP \u6e2c\u8a66\u5668\u300d. \u8acb\u67e5\u770b\u65e5\u8a8c\u6a94. \u932f\u8aa4: {0}"},

            {"DIP_TESTER_TRAIN_OS_TSTOUTPUT", "\u6e2c\u8a66\u8f38\u51fa"},
            {"DIP_TESTER_TRAIN_OS_TSTRES", "\u7d50\u679c"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_PASS", "\u901a\u904e\u6e2c\u8a66"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_FAIL", "\u6e2c\u8a66\u5931\u6557"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_SRCENTRY", "\u4f86\u6e90\u9805\u76ee"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_SRCDN", "\u4f86\u6e90 DN"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_DSTENTRY", "\u76ee\u7684\u5730\u9805\u76ee"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_DSTDN", "\u76ee\u7684\u5730 DN"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_ECID", "ECID"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_ERRMSG", "\u932f\u8aa4\u8a0a\u606f"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_LOGDET", "\u65e5\u8a8c\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_LOGTXT", "\u300cDIP \u6e2c\u8a66\u5668\u300d\u7684\u65e5\u8a8c\u8a0a\u606f"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_TABLE_SUMMARY", "\u6e2c\u8a66\u4e2d\u4f7f\u7528\u7684\u300c\u4f86\u6e90\u300d\u548c\u300c\u76ee\u7684\u5730\u300d\u9805\u76ee\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_TABLE_SRC_DET", "\u4f86\u6e90\u9805\u76ee\u8a73\u7d30\u8cc7\u8a0a"},
            {"DIP_TESTER_TRAIN_OS_TSTRES_TABLE_DST_DET", "\u76ee\u7684\u5730\u9805\u76ee\u8a73\u7d30\u8cc7\u8a0a"},
            // Review Options and Test (End)

            {"ERR_CREATE_ATTRMAP_RULE", "\u8d77\u59cb\u5efa\u7acb\u5c6c\u6027\u5c0d\u61c9\u898f\u5247\u6642\u767c\u751f\u932f\u8aa4"},
            {"ERR_EDIT_ATTRMAP_RULE", "\u8d77\u59cb\u7de8\u8f2f\u5c6c\u6027\u5c0d\u61c9\u898f\u5247\u6642\u767c\u751f\u932f\u8aa4"},
            {"ERR_LAUNCH_EDIT_SYNC_PROFILE", "\u7121\u6cd5\u555f\u52d5\u7de8\u8f2f\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94:"},
            {"ERR_LAUNCH_ATT_EXCL_RULE", "\u8d77\u59cb launchCreateAttributeExclusion \u898f\u5247\u6642\u767c\u751f\u932f\u8aa4"},
            {"ERR_RESTORE_INTGPROFILE_VIEW", "\u7121\u6cd5\u56de\u5fa9\u540c\u6b65\u5316\u8a2d\u5b9a\u6a94\u6aa2\u8996\u72c0\u614b!!"},
            {"ERR_READ_PROFILE_DUMP", "\u8b80\u53d6\u8a2d\u5b9a\u6a94\u50be\u5370\u6642\u767c\u751f\u932f\u8aa4"},
            {"ERR_FILL_PROFILE_LAUNCH_DIP_TESTER", "\u7121\u6cd5\u5728\u555f\u52d5\u300cDIP \u6e2c\u8a66\u5668\u300d\u4e4b\u524d\u586b\u5165\u8a2d\u5b9a\u6a94"},
            {"ERR_SAVE_DIP_CONFIG_PROP", "\u7121\u6cd5\u5132\u5b58\u300cDIP \u4f3a\u670d\u5668\u300d\u7d44\u614b\u7279\u6027"},
            {"ERR_SAVE_PROFILE_INFO", "\u5132\u5b58\u8a2d\u5b9a\u6a94\u8cc7\u8a0a\u6642\u767c\u751f\u932f\u8aa4:"},
            {"ERR_TEST_FILTERS", "\u6e2c\u8a66\u7be9\u9078\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1!"},
            {"ERR_TEST_MAP_RULES", "\u6e2c\u8a66\u5c0d\u61c9\u898f\u5247\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1."},
            {"ERR_CALL_MASS_CONN", "\u5df2\u547c\u53eb\u300c\u53d6\u5f97 MAS \u9023\u7dda\u300d. \u4e0d\u61c9\u8a72\u9032\u884c\u547c\u53eb!!"}
    };

    /**
     * ListResourceBundle calls this once per bundle instance, while it builds its lookup map, and
     * does not call it for each lookup. The same static array is returned every time and is not
     * copied. Any change made to the array's rows after the map is built is not seen by that
     * bundle instance, because lookups read only the map. The keys in the "DIP_INTG_ADDCONF_TAB_"
     * rows, such as "DIP_INTG_ADDCONF_TAB_Package", mix upper and lower case. Lookup is
     * case-sensitive, so they never collide with the upper-cased "PACKAGE" style keys above.
     */
    public Object[][] getContents()
    {
        // This returns the shared array by reference, so every instance of this class hands the
        // superclass the same rows. Each instance still builds its own map from them. Adding a
        // translation therefore needs only a new row in the table; this method stays unchanged.
        return contents;
    }
}
