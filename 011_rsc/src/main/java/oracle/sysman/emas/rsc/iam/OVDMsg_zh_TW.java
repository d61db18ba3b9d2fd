/*
 * Provides text values for the zh_TW locale as a java.util.ListResourceBundle, keyed by fixed
 * identifiers such as HOME_LISTENERS or SERVERCONFIG_APPLY. ResourceBundle.getBundle finds this
 * class through the locale suffix on its name. The first key lookup or key enumeration calls
 * getContents and copies the rows into a hash map, and later getString calls are answered from
 * that map. A key not found here is looked up in any parent bundle with the same base name. The
 * static contents table is the only state, and every instance shares it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The class stays public and keeps its implicit public no-argument constructor because getBundle
 * creates bundle classes by reflection. A hidden class or a constructor that needs arguments would
 * stop this locale from loading. The class name must also remain the base name plus the _zh_TW
 * suffix. A different suffix would match another locale, or none at all.
 */
public class OVDMsg_zh_TW extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this method lazily, under a lock, the first time the bundle is
     * asked for a key or for its key set. It puts each row into its own hash map then, in the
     * order the rows appear. When a key appears twice, the later row wins. For example, EDIT
     * appears in two places, and both rows carry the same escaped value, so lookups get the same
     * text whichever row is kept. A null key or value here would cause a NullPointerException
     * while that map is being built.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy. After the first lookup the bundle
        // reads only its own map. Changes made to the array after that point therefore don't show
        // up in lookups from an instance that has already loaded.
        return contents;
    }

    static final Object[][] contents = { 
        {"OVD_MENU", "Oracle Virtual Directory"}, 
        {"OVD_GROUP_MENU","Oracle Virtual Directory \u7fa4\u7d44"}, 
      
        {"ADMINISTRATION_SUBMENU", "\u7ba1\u7406"},
		{"ADMINISTRATION_SERVERPARAMS", "\u4f3a\u670d\u5668\u7279\u6027"},
        {"ADMINISTRATION_LISTENERS", "\u76e3\u807d\u5668"},        
        
        {"HOME_CURRENT_LOAD", "\u76ee\u524d\u7684\u8ca0\u8f09"},
        {"HOME_OPEN_CONN", "\u958b\u555f\u7684\u9023\u7dda"},
        {"HOME_CONN_USERS", "\u4e0d\u540c\u7684\u9023\u7dda\u4f7f\u7528\u8005"},
        {"HOME_CONN_IPS", "\u4e0d\u540c\u7684\u9023\u7dda IP \u4f4d\u5740"},
        {"HOME_AVG_RSP", "\u5e73\u5747\u56de\u61c9\u6642\u9593"},
        {"HOME_AVG_RSP_LOAD", "\u5e73\u5747\u56de\u61c9\u6642\u9593\u8207\u4f5c\u696d"},
        {"HOME_LOAD", "\u65b0\u4f5c\u696d"},
        
        
        {"HOME_LISTENERS", "\u76e3\u807d\u5668"},        
        {"HOME_LISTENERS_EMPTY", "\u627e\u4e0d\u5230\u300c\u76e3\u807d\u5668\u300d."},
        {"HOME_LISTENERS_NAME", "\u540d\u7a31"},
        {"HOME_LISTENERS_ENABLED", "\u555f\u7528"},
        {"HOME_LISTENERS_TYPE", "\u985e\u578b"},
        {"HOME_LISTENERS_PORT", "\u76e3\u807d\u9023\u63a5\u57e0"},
        {"HOME_LISTENERS_PORT_CONFIG", "\u8a2d\u5b9a\u7684\u9023\u63a5\u57e0\u7bc4\u570d"},  
        {"HOME_LISTENERS_TEXT", "Oracle Virtual Directory \u6703\u900f\u904e\u7a31\u70ba\u300c\u76e3\u807d\u5668\u300d\u7684\u9023\u7dda\u63d0\u4f9b\u670d\u52d9\u7d66\u5f9e\u5c6c\u7aef. \u6b64\u6bb5\u843d\u4e2d\u6240\u5217\u7684\u662f\u73fe\u6709\u7684\u300c\u76e3\u807d\u5668\u300d. \u82e5\u8981\u7de8\u8f2f\u300c\u76e3\u807d\u5668\u300d\u8a2d\u5b9a\u503c, \u8acb\u9078\u53d6\u300c\u7ba1\u7406\u300d, \u7136\u5f8c\u5f9e Oracle Virtual Directory \u529f\u80fd\u8868\u9078\u53d6\u300c\u76e3\u807d\u5668\u300d\u4ee5\u524d\u5f80\u300c\u76e3\u807d\u5668\u7ba1\u7406\u300d\u9801\u9762."},
        
        
        {"HOME_ADAPTERS_HDR", "\u8a2d\u5b9a\u7684\u8f49\u63a5\u5668"},
        {"HOME_ADAPTERS", "\u8f49\u63a5\u5668"}, 
        {"HOME_ADAPTERS_TBL_REPOS_MSG", "\u8f49\u63a5\u5668 (\u904e\u53bb 24 \u5c0f\u6642\u7684\u8cc7\u6599)"}, 
        {"HOME_ADAPTERS_TBL_NOREPOS_MSG", "\u8f49\u63a5\u5668 (\u904e\u53bb 2 \u5c0f\u6642\u7684\u8cc7\u6599)"}, 
        {"HOME_ADAPTERS_TBL_EMPTY_MSG", "\u627e\u4e0d\u5230\u8f49\u63a5\u5668."},
        {"HOME_ADAPTERS_NAME", "\u540d\u7a31"},
        {"HOME_ADAPTERS_ENABLED", "\u555f\u7528"},
        {"HOME_ADAPTERS_TYPE", "\u985e\u578b"},
        {"HOME_ADAPTERS_SEARCH", "\u641c\u5c0b"},
        {"HOME_ADAPTERS_ADD", "\u65b0\u589e"},
        {"HOME_ADAPTERS_DELETE", "\u522a\u9664"},
        {"HOME_ADAPTERS_MODIFY", "\u4fee\u6539"},
        {"HOME_ADAPTERS_MINRESP", "\u6700\u77ed\u56de\u61c9\u6642\u9593"},
        {"HOME_ADAPTERS_MAXRESP", "\u6700\u9577\u56de\u61c9\u6642\u9593"},
        {"HOME_ADAPTERS_TOTAL", "\u7e3d\u8a08"},        
        {"HOME_ADAPTERS_TEXT", "Oracle Virtual Directory \u6703\u4f7f\u7528\u8f49\u63a5\u5668\u4f86\u9023\u7dda\u5176\u73fe\u6709\u7684\u8cc7\u6599\u5132\u5b58\u5340\u57df. \u6b64\u6bb5\u843d\u4e2d\u6240\u5217\u7684\u662f\u73fe\u6709\u7684\u8f49\u63a5\u5668."},
        
        
        {"SERVERCONFIG_HEADER","\u4f3a\u670d\u5668\u7279\u6027"},
        
        {"SERVERCONFIG_ACTIVITYLIMITS", "\u6d3b\u52d5\u9650\u5236"},
        {"SERVERCONFIG_QUOTAENFORCEMENT", "\u555f\u7528\u914d\u984d\u5f37\u5236\u5be6\u884c"},
        {"SERVERCONFIG_MAXCLIENTCONN", "\u5f9e\u5c6c\u7aef\u9023\u7dda\u4e0a\u9650"},
        {"SERVERCONFIG_MAXOPPERCONN", "\u6bcf\u4e00\u500b\u9023\u7dda\u7684\u4f5c\u696d\u4e0a\u9650"},
        {"SERVERCONFIG_MAXCONNPERSUB","\u6bcf\u4e00\u500b\u5df2\u8a8d\u8b49\u4e3b\u9ad4\u7684\u9023\u7dda\u4e0a\u9650"},
        {"SERVERCONFIG_MAXCONNPERIP", "\u6bcf\u4e00\u500b IP \u4f4d\u5740\u7684\u9023\u7dda\u6578\u76ee\u4e0a\u9650"},
        {"SERVERCONFIG_INACTIVETIMEOUT", "\u9023\u7dda\u53ef\u7dad\u6301\u975e\u4f5c\u7528\u4e2d\u7684\u6642\u9593\u4e0a\u9650 (\u5206\u9418)"},
        {"SERVERCONFIG_EXEMPTIP", "\u514d\u9664 IP \u4f4d\u5740"},
        {"SERVERCONFIG_EXEMPTSUBJECTS", "\u514d\u9664\u4e3b\u9ad4"},
        {"SERVERCONFIG_EXEMPTSUBJECTSADD", "\u65b0\u589e"},
        {"SERVERCONFIG_EXEMPTSUBJECTSDEL", "\u522a\u9664"},
        {"SERVERCONFIG_EXEMPTADDSUBJECTSMSG", "\u8f38\u5165\u4e3b\u9ad4\u540d\u7a31"},
        {"SERVERCONFIG_EXEMPTADDSUBJECTS", "\u4e3b\u9ad4\u540d\u7a31: "},
        
        {"SERVERCONFIG_SEARCHLIMITS", "\u641c\u5c0b\u9650\u5236"},
        {"SERVERCONFIG_SEARCHLIMITS_ANOYMOUS", "\u533f\u540d\u641c\u5c0b"},
        {"SERVERCONFIG_SEARCHLIMITS_AUTHUSER", "\u8a8d\u8b49\u7684\u4f7f\u7528\u8005\u641c\u5c0b"},
        
        {"SERVERCONFIG_SECURITY", "\u5b89\u5168"},
        {"SERVERCONFIG_SECURITY_ROOTUSER", "Root \u4f7f\u7528\u8005 DN"},
        {"SERVERCONFIG_SECURITY_ROOTPASSWD", "Root \u5bc6\u78bc"},
        {"SERVERCONFIG_SECURITY_ADMINGRPURL", "\u7ba1\u7406\u7fa4\u7d44 URL"},
        
        {"SERVERCONFIG_SETTINGS", "\u8a2d\u5b9a\u503c"},
        {"SERVERCONFIG_SETTINGS_ENABLEACLCHECK", "\u555f\u7528\u5b58\u53d6\u63a7\u5236\u6aa2\u67e5"},
        {"SERVERCONFIG_SETTINGS_ENABLESCHEMACHECK", "\u555f\u7528\u7db1\u8981\u6aa2\u67e5"},
        {"SERVERCONFIG_SETTINGS_PERSISTENTSEARCH", "\u555f\u7528\u6301\u7e8c\u641c\u5c0b"},
        
        {"SERVERCONFIG_REVERT", "\u56de\u5fa9"},
        {"SERVERCONFIG_APPLY", "\u5957\u7528"},
        
        
        {"ADD", "\u65b0\u589e"},
        {"EDIT", "\u7de8\u8f2f"},
        {"DISABLE", "\u505c\u7528"},
        {"ENABLE", "\u555f\u7528"},
        {"DISABLED", "\u505c\u7528"},
        {"ENABLED", "\u555f\u7528"},
        
        {"LISTENERS_DELETE_MSG", "\u78ba\u5b9a\u8981\u522a\u9664\u76e3\u807d\u5668"},
        {"LISTENERS_DISABLE", "\u78ba\u5b9a\u8981\u505c\u7528\u76e3\u807d\u5668"},
        {"LISTENERS_THREADS", "\u7e6b\u7dda"},       
        {"LISTENERS_TEXT", "Oracle Virtual Directory \u4e3b\u8981\u900f\u904e\u7a31\u70ba\u76e3\u807d\u5668\u7684\u9023\u7dda\u63d0\u4f9b\u670d\u52d9\u7d66\u5f9e\u5c6c\u7aef. \u300c\u76e3\u807d\u5668\u300d\u7684\u985e\u578b\u6709\u5169\u7a2e: LDAP \u548c HTTP, \u800c\u4e14\u5169\u8005\u5747\u53ef\u4f7f\u7528 SSL \u52a0\u4ee5\u4fdd\u8b77. \u60a8\u53ef\u4ee5\u5728\u6b64\u9801\u9762\u4e2d\u8a2d\u5b9a\u76e3\u807d\u5668. "},
        
        {"ADDLISTENERS_TYPE", "\u76e3\u807d\u5668\u985e\u578b"},
        {"ADDLISTENERS_LDAP", "LDAP "},
        {"ADDLISTENERS_HTTP", "HTTP "},
        {"ADDLISTENERS_ADMIN", "ADMIN "},
        {"ADDLISTENERS_BASIC", "\u57fa\u672c"},
        {"ADDLISTENERS_NAME", "\u76e3\u807d\u5668\u540d\u7a31"},
        {"ADDLISTENERS_PORT", "\u76e3\u807d\u5668\u9023\u63a5\u57e0"},
        {"ADDLISTENERS_HOST", "\u76e3\u807d\u5668\u4e3b\u6a5f"},
        {"ADDLISTENERS_LDAPOPS", "LDAP \u9078\u9805"},
        {"ADDLISTENERS_LDAPANONBIND", "\u533f\u540d\u9023\u7d50"},
        {"ADDLISTENERS_LDAPANONBIND_AL", "\u5141\u8a31"},
        {"ADDLISTENERS_LDAPANONBIND_DN", "\u62d2\u7d55"},
        {"ADDLISTENERS_LDAPANONBIND_DNDN", "\u53ea\u62d2\u7d55 DN"},
        {"ADDLISTENERS_LDAP_WQC", "\u5de5\u4f5c\u4f47\u5217\u5bb9\u91cf"},
        {"ADDLISTENERS_LDAP_ASTLS", "\u5141\u8a31 StartTLS"},
        {"ADDLISTENERS_LDAP_SOCKOPS", "\u901a\u8a0a\u57e0\u9078\u9805"},
        {"ADDLISTENERS_LDAP_BACKLOG", "\u5b58\u91cf (Backlog)"},
        {"ADDLISTENERS_LDAP_READTIMEOUT", "\u8b80\u53d6\u903e\u6642"},
        {"ADDLISTENERS_LDAP_REUSE_ADDR", "\u91cd\u8907\u4f7f\u7528\u4f4d\u5740"},
        {"ADDLISTENERS_LDAP_TCP_ALIVE", "TCP \u6301\u7e8c\u4f5c\u7528"},
        {"ADDLISTENERS_LDAP_TCP_NODELAY", "TCP \u4e0d\u5ef6\u9072"},
        {"ADDLISTENERS_THEARDS", "\u7e6b\u7dda"},
        {"ADDLISTENERS_SECURE", "\u5b89\u5168"},
        {"ADDLISTENERS_ENABLED", "\u5df2\u555f\u7528\u76e3\u807d\u5668"},
        
        {"ADDLISTENERS_DSML", "DSML V2 \u670d\u52d9"},
        {"ADDLISTENERS_DSML_MSG", "\u555f\u7528 DSML V2 \u670d\u52d9"},
        
        
        {"ADDLISTENERS_REALMNAME", "\u7bc4\u570d\u540d\u7a31"},
        {"ADDLISTENERS_WEBGATEWAY", "Web \u9598\u9053\u670d\u52d9\u5340\u6bb5"},
        {"ADDLISTENERS_ENABLEWEBGATEWAY", "\u555f\u7528 Web \u9598\u9053\u670d\u52d9"},
        {"ADDLISTENERS_SEARCHCONFIG", "\u641c\u5c0b\u7d44\u614b"},
        {"ADDLISTENERS_ALLOWANON", "\u5141\u8a31\u533f\u540d\u5b58\u53d6"},
        {"ADDLISTENERS_SEARCHROOT", "\u641c\u5c0b\u6839\u76ee\u9304"},
        {"ADDLISTENERS_SEARCHATTR", "\u641c\u5c0b\u5c6c\u6027"},
        {"ADDLISTENERS_USROBJCLASSES", "\u4f7f\u7528\u8005\u7269\u4ef6\u985e\u5225"},
        {"ADDLISTENERS_RSLTCACHELIFE", "\u7d50\u679c\u5feb\u53d6\u4fdd\u7559\u671f\u9650 (\u79d2)"},
        {"ADDLISTENERS_CONTENTCONFIG", "\u5167\u5bb9\u7d44\u614b"},
        {"ADDLISTENERS_HTDOCSROOT", "HTDocs \u8def\u5f91"},
        {"ADDLISTENERS_CERTATTR", "\u6191\u8b49\u5c6c\u6027"},
        {"ADDLISTENERS_PHOTOATTR", "\u76f8\u7247/\u5f71\u50cf\u5c6c\u6027"},
        {"ADDLISTENERS_PHOTOHEIGHTATTR", "\u5f71\u50cf\u986f\u793a\u9ad8\u5ea6"},
        {"ADDLISTENERS_PHOTOWIDTHATTR", "\u5f71\u50cf\u986f\u793a\u5bec\u5ea6"},
        
        {"ADDLISTENERS_CANCEL", "\u53d6\u6d88"},


        {"SSL_ON", "SSL \u7d44\u614b\u72c0\u614b"},
        {"CHANGE_SSL_SETTINGS","\u8b8a\u66f4 SSL \u8a2d\u5b9a\u503c"},
        {"ADDLISTENERS_SUBMIT", "\u78ba\u5b9a"},
        
        
        {"OVD_ODSM_ADAPTER","\u8f49\u63a5\u5668"},
        {"OVD_ODSM_ACLMGMT", "\u5b89\u5168"},
        {"OVD_ODSM_QUICKCONFIG","\u5feb\u901f\u7d44\u614b\u7cbe\u9748"},


        {"OVD_MENU_WALLET", "\u516c\u4e8b\u5305\u7ba1\u7406"},
        {"OVD_MENU_SECURITY", "\u5b89\u5168"},
        {"NO_TEXT_LABEL","" },
        
        {"OVD_ODSM_ERROR", "\u9023\u7dda\u300c\u76ee\u9304\u670d\u52d9\u7ba1\u7406\u54e1\u300d\u6642\u767c\u751f\u932f\u8aa4, \u8acb\u78ba\u5b9a\u4ee3\u7ba1\u300c\u76ee\u9304\u670d\u52d9\u7ba1\u7406\u54e1\u300d\u61c9\u7528\u7a0b\u5f0f\u7684 Weblogic \u4f3a\u670d\u5668\u5df2\u7d93\u555f\u52d5\u4e14\u5728\u57f7\u884c\u4e2d, \u540c\u6642\u76ee\u6a19\u300c\u76ee\u9304\u4f3a\u670d\u5668\u300d\u4e5f\u5df2\u555f\u52d5\u4e26\u5728\u57f7\u884c\u4e2d."},
        {"OVD_LSNRDELETED_MSG", "\u5df2\u522a\u9664\u76e3\u807d\u5668, \u5fc5\u9808\u505c\u6b62\u4e26\u555f\u52d5 Virtual Directory, \u522a\u9664\u7684\u76e3\u807d\u5668\u624d\u6703\u751f\u6548."},
        {"OVD_LSNRDELETED_MSG_FAIL", "\u76e3\u807d\u5668\u522a\u9664\u5931\u6557, \u8acb\u6aa2\u67e5 Virtual Directory \u65e5\u8a8c. \u53ef\u80fd\u7684\u932f\u8aa4: \"{0}\""},
        {"OVD_LSNRCREATED_MSG","\u5df2\u5efa\u7acb\u76e3\u807d\u5668, \u5fc5\u9808\u505c\u6b62\u4e26\u555f\u52d5 Virtual Directory, \u65b0\u7684\u76e3\u807d\u5668\u624d\u6703\u751f\u6548."},
        {"OVD_LSNRCREATED_MSG_FAIL", "\u76e3\u807d\u5668\u5efa\u7acb\u5931\u6557, \u8acb\u6aa2\u67e5 Virtual Directory Server \u65e5\u8a8c. \u53ef\u80fd\u7684\u932f\u8aa4: \"{0}\""},
      
        
        {"OVD_LSNREDIT_MSG", "\u5df2\u5132\u5b58\u76e3\u807d\u5668\u7d44\u614b. \u5fc5\u9808\u91cd\u65b0\u555f\u52d5 Virtual Directory, \u67d0\u4e9b\u7d44\u614b\u53c3\u6578\u624d\u6703\u751f\u6548."},
        {"OVD_ADMINPORT_MSG", "\u5df2\u5132\u5b58\u7ba1\u7406\u76e3\u807d\u5668\u7d44\u614b. ADMIN \u9023\u63a5\u57e0\u865f\u78bc\u5df2\u7d93\u8b8a\u66f4, \u60a8\u5fc5\u9808\u5148\u505c\u6b62 Virtual Directory Server, \u518d\u4e88\u4ee5\u555f\u52d5, \u624d\u80fd\u9032\u884c\u5176\u4ed6\u8b8a\u66f4."},
        
        {"OVD_LSNREDIT_MSG_NORESTART","\u5df2\u5132\u5b58\u76e3\u807d\u5668\u7d44\u614b."},

        {"OVD_LSNREDIT_MSG_FAIL", "\u7121\u6cd5\u5132\u5b58\u76e3\u807d\u5668\u7d44\u614b. \u8acb\u6aa2\u67e5 Virtual Directory Server \u65e5\u8a8c. \u53ef\u80fd\u7684\u932f\u8aa4: \"{0}\" "},
        {"OVD_UPDATECONF", "\u5df2\u5132\u5b58\u7d44\u614b\u8b8a\u66f4."},
        {"OVD_UPDATECONF_RESTART", "\u5df2\u5132\u5b58\u7d44\u614b\u8b8a\u66f4. \u5fc5\u9808\u91cd\u65b0\u555f\u52d5 Virtual Directory, \u67d0\u4e9b\u7d44\u614b\u53c3\u6578\u624d\u6703\u751f\u6548."},
        {"OVD_UPDATECONF_FAILED", "\u7121\u6cd5\u5132\u5b58\u7d44\u614b\u8b8a\u66f4. \u8acb\u6aa2\u67e5 Virtual Directory Server \u65e5\u8a8c. \u53ef\u80fd\u7684\u932f\u8aa4: \"{0}\""},
        {"OVD_SVRCONFIGINIT_FAILED", "\u7121\u6cd5\u8f09\u5165\u4f3a\u670d\u5668\u7d44\u614b. \u8acb\u6aa2\u67e5 Virtual Directory Server \u65e5\u8a8c. \u53ef\u80fd\u7684\u932f\u8aa4: \"{0}\""},
        {"ADD_LISTENER","\u65b0\u589e\u76e3\u807d\u5668"},
        {"EDIT_LISTENER","\u7de8\u8f2f\u76e3\u807d\u5668 - {0}"},
        {"SUPER_USR_PASSWDNOTSAME","\u300c\u78ba\u8a8d\u5bc6\u78bc\u300d\u548c\u300c\u65b0\u5bc6\u78bc\u300d\u4e0d\u76f8\u540c, \u8acb\u91cd\u65b0\u8f38\u5165\u5bc6\u78bc."},
        {"SUPER_USR_PASSWDSAME","\u300c\u820a\u5bc6\u78bc\u300d\u548c\u300c\u65b0\u5bc6\u78bc\u300d\u76f8\u540c, \u8acb\u91cd\u65b0\u8f38\u5165\u4e0d\u540c\u7684\u5bc6\u78bc."},
        {"IPVALIDATION","\u7121\u6548\u7684 IP \u4f4d\u5740"},
        {"IPVALIDATION_DET", "{0} \u5c0d\u514d\u9664 IP \u4f4d\u5740\u800c\u8a00\u662f\u7121\u6548\u7684 IP \u4f4d\u5740"},
        {"EXMPVALIDATION_DET", "{0} \u662f\u91cd\u8907\u7684\u300c\u514d\u9664\u4e3b\u9ad4\u300d"},
        {"EXMPVALIDATION","\u7121\u6548\u7684\u514d\u9664\u4e3b\u9ad4"},
        {"IPHELP","\u5728\u65b0\u7684\u4e00\u884c\u8f38\u5165\u5404\u500b\u300cIP \u4f4d\u5740\u300d"},
        {"EXPSUBHELP","\u5728\u65b0\u7684\u4e00\u884c\u8f38\u5165\u5404\u500b\u300c\u514d\u9664\u4e3b\u9ad4\u300d"},
        {"DELETELSNR_CONF","\u78ba\u5b9a\u8981\u5c07\u76e3\u807d\u5668 {0} \u522a\u9664\u55ce?"},
        {"DELETELSNR_NOSEL","\u672a\u9078\u53d6\u300c\u76e3\u807d\u5668\u300d. \u8acb\u9078\u53d6\u4e00\u500b\u76e3\u807d\u5668."},
        {"CREATE","\u5efa\u7acb"},
        {"EDIT","\u7de8\u8f2f"},
        {"DELETE","\u522a\u9664"},
        {"OVD_DOWN","\u7121\u6cd5\u53d6\u5f97\u7d44\u614b\u8a2d\u5b9a\u503c, \u56e0\u70ba {0} \u5df2\u7d93\u95dc\u9589."},
        {"OVD_TLSKEYSTORENAME","\u8f49\u63a5\u5668\u91d1\u9470\u5b58\u653e\u5340\u540d\u7a31"},
        {"OVD_TLSKEYSTOREPASSWORD","\u8f49\u63a5\u5668\u91d1\u9470\u5b58\u653e\u5340\u5bc6\u78bc"},
        {"OVD_TLSTRUSTSTORENAME","\u8f49\u63a5\u5668\u4fe1\u4efb\u5b58\u653e\u5340\u540d\u7a31"},
        {"OVD_TLSTRUSTSTOREPASSWORD","\u8f49\u63a5\u5668\u4fe1\u4efb\u5b58\u653e\u5340\u5bc6\u78bc"},
        {"OVD_SCHEMALOCATION","\u7db1\u8981\u4f4d\u7f6e"},
        {"OVD_SCHEMALOCATIONHELP","\u5728\u65b0\u7684\u4e00\u884c\u8f38\u5165\u5404\u500b\u300c\u7db1\u8981\u4f4d\u7f6e\u300d"},
        {"SERVERCONFIGTLS_SETTINGS","TLS \u7d44\u614b"}
    };
}
