/*
 * Supplies the Simplified Chinese (zh_CN) text for a virtual-directory management console. This
 * text covers menu entries, home-page table headings, server-property and listener form labels,
 * confirmation prompts, and success or failure messages. The class extends ListResourceBundle, so
 * java.util.ResourceBundle.getBundle chooses it by its _zh_CN name suffix when that locale is
 * requested, and answers lookups from the key/value array this class returns. A key missing here
 * is resolved through the parent bundle chain, so each key must match the base bundle's spelling
 * exactly or the lookup silently falls back. Some values hold a {0} argument slot in
 * java.text.MessageFormat syntax, which stays as literal text unless the string is formatted with
 * an argument.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle answers handleGetObject from a HashMap it builds once, on the first lookup,
 * by walking the array from getContents. getKeys then combines those keys with the keys of the
 * parent bundle.
 */
public class OVDMsg_zh_CN extends ListResourceBundle {

    /**
     * Each row is a pair with the key String first and the displayed value second. When the map is
     * built, a null key or value causes a NullPointerException, and a non-String key causes a
     * ClassCastException. If the same key appears in more than one row, the later row's value
     * overwrites the earlier one in the map. For example, formatting EDIT_LISTENER's value with
     * MessageFormat and the argument ldap1 replaces {0} and gives 编辑监听程序 - ldap1. The escaped
     * double quotes around {0} in the failure messages are plain characters to MessageFormat. Only
     * single quotes act as quoting there, and none appear in these values.
     */
    static final Object[][] contents = new Object[][] {

        {"OVD_MENU", "Oracle Virtual Directory"},
        {"OVD_GROUP_MENU", "Oracle Virtual Directory 组"},
        {"ADMINISTRATION_SUBMENU", "管理"}, {"ADMINISTRATION_SERVERPARAMS", "服务器属性"},
        {"ADMINISTRATION_LISTENERS", "监听程序"}, {"HOME_CURRENT_LOAD", "当前负载"},
        {"HOME_OPEN_CONN", "打开的连接"}, {"HOME_CONN_USERS", "不同的连接用户"},
        {"HOME_CONN_IPS", "不同的连接 IP 地址"}, {"HOME_AVG_RSP", "平均响应时间"},
        {"HOME_AVG_RSP_LOAD", "平均响应时间和操作"}, {"HOME_LOAD", "新操作"},
        {"HOME_LISTENERS", "监听程序"}, {"HOME_LISTENERS_EMPTY", "未找到监听程序。"},
        {"HOME_LISTENERS_NAME", "名称"}, {"HOME_LISTENERS_ENABLED", "启用"},
        {"HOME_LISTENERS_TYPE", "类型"}, {"HOME_LISTENERS_PORT", "监听端口"},
        {"HOME_LISTENERS_PORT_CONFIG", "配置的端口范围"},
        {"HOME_LISTENERS_TEXT", "Oracle Virtual Directory 通过称为监听程序的连接向客户端提供服务。此部分中列出了现有监听程序。要编辑监听程序设置, 请从 Oracle Virtual Directory 菜单中依次选择“管理”和“监听程序”, 以转至“监听程序管理”页。"},
        {"HOME_ADAPTERS_HDR", "已配置适配器"},
        {"HOME_ADAPTERS", "适配器"},
        {"HOME_ADAPTERS_TBL_REPOS_MSG", "适配器 (过去 24 小时的数据)"},
        {"HOME_ADAPTERS_TBL_NOREPOS_MSG", "适配器 (过去 2 小时的数据)"},
        {"HOME_ADAPTERS_TBL_EMPTY_MSG", "找不到适配器。"},
        {"HOME_ADAPTERS_NAME", "名称"},
        {"HOME_ADAPTERS_ENABLED", "启用"},
        {"HOME_ADAPTERS_TYPE", "类型"},
        {"HOME_ADAPTERS_SEARCH", "搜索"},
        {"HOME_ADAPTERS_ADD", "添加"},
        {"HOME_ADAPTERS_DELETE", "删除"},
        {"HOME_ADAPTERS_MODIFY", "修改"},
        {"HOME_ADAPTERS_MINRESP", "最短响应时间"},
        {"HOME_ADAPTERS_MAXRESP", "最长响应时间"},
        {"HOME_ADAPTERS_TOTAL", "总计"},
        {"HOME_ADAPTERS_TEXT", "Oracle Virtual Directory 使用适配器连接到基础数据资料档案库。此部分中列出了现有的适配器。"},
        {"SERVERCONFIG_HEADER", "服务器属性"},
        {"SERVERCONFIG_ACTIVITYLIMITS", "活动限制"},
        {"SERVERCONFIG_QUOTAENFORCEMENT", "启用限额强制执行"},
        {"SERVERCONFIG_MAXCLIENTCONN", "最大客户端连接数"},
        {"SERVERCONFIG_MAXOPPERCONN", "每个连接的最大操作数"},
        {"SERVERCONFIG_MAXCONNPERSUB", "每个已验证主题的最大连接数"},
        {"SERVERCONFIG_MAXCONNPERIP", "每个 IP 地址的最大连接数"},
        {"SERVERCONFIG_INACTIVETIMEOUT", "连接可以保持不活动状态的最长时段 (分钟)"},
        {"SERVERCONFIG_EXEMPTIP", "免除 IP 地址"},
        {"SERVERCONFIG_EXEMPTSUBJECTS", "免除主题"},
        {"SERVERCONFIG_EXEMPTSUBJECTSADD", "添加"},
        {"SERVERCONFIG_EXEMPTSUBJECTSDEL", "删除"},
        {"SERVERCONFIG_EXEMPTADDSUBJECTSMSG", "输入主题名"},
        {"SERVERCONFIG_EXEMPTADDSUBJECTS", "主题名: "},
        {"SERVERCONFIG_SEARCHLIMITS", "搜索限制"},
        {"SERVERCONFIG_SEARCHLIMITS_ANOYMOUS", "匿名搜索"},
        {"SERVERCONFIG_SEARCHLIMITS_AUTHUSER", "已验证的用户搜索"},
        {"SERVERCONFIG_SECURITY", "安全性"},
        {"SERVERCONFIG_SECURITY_ROOTUSER", "Root 用户 DN"},
        {"SERVERCONFIG_SECURITY_ROOTPASSWD", "根密码"},
        {"SERVERCONFIG_SECURITY_ADMINGRPURL", "管理员组 URL"},
        {"SERVERCONFIG_SETTINGS", "设置"},
        {"SERVERCONFIG_SETTINGS_ENABLEACLCHECK", "启用访问控制检查"},
        {"SERVERCONFIG_SETTINGS_ENABLESCHEMACHECK", "启用方案检查"},
        {"SERVERCONFIG_SETTINGS_PERSISTENTSEARCH", "启用持久搜索"},
        {"SERVERCONFIG_REVERT", "还原"},
        {"SERVERCONFIG_APPLY", "应用"},
        {"ADD", "添加"},
        {"EDIT", "编辑"},
        {"DISABLE", "禁用"}, {"ENABLE", "启用"},
        {"DISABLED", "已禁用"}, {"ENABLED", "启用"},
        {"LISTENERS_DELETE_MSG", "是否确实要删除监听程序"},
        {"LISTENERS_DISABLE", "是否确实要禁用监听程序"},
        {"LISTENERS_THREADS", "线程"},
        {"LISTENERS_TEXT", "Oracle Virtual Directory 通过称为监听程序的连接向客户端提供服务。有两种类型的监听程序: LDAP 和 HTTP, 可以使用 SSL 对它们进行保护。使用此页可以配置监听程序。"},
        {"ADDLISTENERS_TYPE", "监听程序类型"},
        {"ADDLISTENERS_LDAP", "LDAP "},
        {"ADDLISTENERS_HTTP", "HTTP "},
        {"ADDLISTENERS_ADMIN", "ADMIN "},
        {"ADDLISTENERS_BASIC", "基本"},
        {"ADDLISTENERS_NAME", "监听程序名"},
        {"ADDLISTENERS_PORT", "监听程序端口"},
        {"ADDLISTENERS_HOST", "监听程序主机"},
        {"ADDLISTENERS_LDAPOPS", "LDAP 选项"},
        {"ADDLISTENERS_LDAPANONBIND", "匿名绑定"},
        {"ADDLISTENERS_LDAPANONBIND_AL", "允许"},
        {"ADDLISTENERS_LDAPANONBIND_DN", "拒绝"},
        {"ADDLISTENERS_LDAPANONBIND_DNDN", "拒绝 DNOnly"},
        {"ADDLISTENERS_LDAP_WQC", "工作队列容量"},
        {"ADDLISTENERS_LDAP_ASTLS", "允许 StartTLS"},
        {"ADDLISTENERS_LDAP_SOCKOPS", "套接字选项"},
        {"ADDLISTENERS_LDAP_BACKLOG", "积压"},
        {"ADDLISTENERS_LDAP_READTIMEOUT", "读取超时"},
        {"ADDLISTENERS_LDAP_REUSE_ADDR", "重用地址"},
        {"ADDLISTENERS_LDAP_TCP_ALIVE", "TCP 保持活动状态"},
        {"ADDLISTENERS_LDAP_TCP_NODELAY", "TCP 没有延迟"},
        {"ADDLISTENERS_THEARDS", "线程"},
        {"ADDLISTENERS_SECURE", "安全"},
        {"ADDLISTENERS_ENABLED", "已启用监听程序"},
        {"ADDLISTENERS_DSML", "DSML V2 服务"},
        {"ADDLISTENERS_DSML_MSG", "启用 DSML V2 服务"},
        {"ADDLISTENERS_REALMNAME", "领域名"},
        {"ADDLISTENERS_WEBGATEWAY", "Web 网关服务部分"},
        {"ADDLISTENERS_ENABLEWEBGATEWAY", "启用 Web 网关服务"},
        {"ADDLISTENERS_SEARCHCONFIG", "搜索配置"},
        {"ADDLISTENERS_ALLOWANON", "允许匿名访问"},
        {"ADDLISTENERS_SEARCHROOT", "搜索根位置"},
        {"ADDLISTENERS_SEARCHATTR", "搜索属性"},
        {"ADDLISTENERS_USROBJCLASSES", "用户对象类"},
        {"ADDLISTENERS_RSLTCACHELIFE", "结果高速缓存寿命 (秒)"},
        {"ADDLISTENERS_CONTENTCONFIG", "内容配置"},
        {"ADDLISTENERS_HTDOCSROOT", "HTDocs 路径"},
        {"ADDLISTENERS_CERTATTR", "证书属性"},
        {"ADDLISTENERS_PHOTOATTR", "相片/图像属性"},
        {"ADDLISTENERS_PHOTOHEIGHTATTR", "图像显示高度"},
        {"ADDLISTENERS_PHOTOWIDTHATTR", "图像显示宽度"},
        {"ADDLISTENERS_CANCEL", "取消"},
        {"SSL_ON", "SSL 配置状态"},
        {"CHANGE_SSL_SETTINGS", "更改 SSL 设置"},
        {"ADDLISTENERS_SUBMIT", "确定"},
        {"OVD_ODSM_ADAPTER", "适配器"},
        {"OVD_ODSM_ACLMGMT", "安全性"},
        {"OVD_ODSM_QUICKCONFIG", "快速配置向导"},
        {"OVD_MENU_WALLET", "Wallet 管理"},
        {"OVD_MENU_SECURITY", "安全性"},
        {"NO_TEXT_LABEL", ""},
        {"OVD_ODSM_ERROR", "连接到目录服务管理器时出错, 请确保托管目录服务管理器应用程序的 Weblogic Server 已启动且正在运行, 并且目标目录服务器也已启动且正在运行。"},
        {"OVD_LSNRDELETED_MSG", "监听程序已删除, 需要停止然后再启动虚拟目录才能使删除监听程序的操作生效。"},
        {"OVD_LSNRDELETED_MSG_FAIL", "未能删除监听程序, 请查看虚拟目录日志。错误可能为: \"{0}\""},
        {"OVD_LSNRCREATED_MSG", "监听程序已创建, 需要停止然后再启动虚拟目录才能使新监听程序生效。"},
        {"OVD_LSNRCREATED_MSG_FAIL", "未能创建监听程序, 请查看虚拟目录服务器日志。错误可能为: \"{0}\""},
        {"OVD_LSNREDIT_MSG", "监听程序配置已保存。一些配置参数需要重新启动虚拟目录才能生效。"},
        {"OVD_ADMINPORT_MSG", "管理监听程序配置已保存。ADMIN 端口号已更改, 您必须在进行其他更改之前停止并启动虚拟目录服务器。"},
        {"OVD_LSNREDIT_MSG_NORESTART", "监听程序配置已保存。"},
        {"OVD_LSNREDIT_MSG_FAIL", "无法保存监听程序配置。请查看虚拟目录服务器日志。错误可能为: \"{0}\" "},
        {"OVD_UPDATECONF", "配置更改已保存。"},
        {"OVD_UPDATECONF_RESTART", "配置更改已保存。一些配置参数需要重新启动虚拟目录。"},
        {"OVD_UPDATECONF_FAILED", "无法保存配置更改。请查看虚拟目录服务器日志。错误可能为: \"{0}\""},
        {"OVD_SVRCONFIGINIT_FAILED", "无法加载服务器配置。请查看虚拟目录服务器日志。错误可能为: \"{0}\""},
        {"ADD_LISTENER", "添加监听程序"},
        {"EDIT_LISTENER", "编辑监听程序 - {0}"},
        {"SUPER_USR_PASSWDNOTSAME", "确认密码与新密码不同, 请重新输入密码"},
        {"SUPER_USR_PASSWDSAME", "旧密码与新密码相同, 请重新输入不同的密码"},
        {"IPVALIDATION", "IP 地址无效"},
        {"IPVALIDATION_DET", "对于免除 IP 地址, {0} 是无效的 IP 地址"},
        {"EXMPVALIDATION_DET", "{0} 是重复的免除主题"},
        {"EXMPVALIDATION", "免除主题无效"},
        {"IPHELP", "在新的一行中输入每个 IP 地址"},
        {"EXPSUBHELP", "在新的一行中输入每个免除主题"},
        {"DELETELSNR_CONF", "是否确实要删除监听程序 {0}"},
        {"DELETELSNR_NOSEL", "未选择监听程序。请选择一个"},
        {"CREATE", "创建"},
        {"EDIT", "编辑"},
        {"DELETE", "删除"},
        {"OVD_DOWN", "由于{0}已关闭, 配置设置不可用。"},
        {"OVD_TLSKEYSTORENAME", "适配器密钥库名称"},
        {"OVD_TLSKEYSTOREPASSWORD", "适配器密钥库密码"},
        {"OVD_TLSTRUSTSTORENAME", "适配器 Truststore 名称"},
        {"OVD_TLSTRUSTSTOREPASSWORD", "适配器 Truststore 密码"},
        {"OVD_SCHEMALOCATION", "方案位置"},
        {"OVD_SCHEMALOCATIONHELP", "输入每个方案位置时另起一行"},
        {"SERVERCONFIGTLS_SETTINGS", "TLS 配置"}
    };

    /**
     * ListResourceBundle calls this once, on the first key lookup, and copies every pair into its
     * lookup map. After that, lookups read the map, not this method.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself, not a copy, so the same reference is returned
        // every time. Changing a row before the first lookup would change what the bundle loads. A
        // bundle that has already built its map keeps the values it read then.
        return contents;
    }
}
