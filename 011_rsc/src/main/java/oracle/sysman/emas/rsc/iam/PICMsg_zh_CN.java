/*
 * Supplies Simplified Chinese display text for a setup and administration interface, covering the
 * deploy and create pages for directory and web servers, credential fields, connection pickers,
 * getting-started task links and wizard buttons. Java's ResourceBundle lookup picks this class
 * when the requested locale matches the zh_CN suffix on the base name. It then reads the key/value
 * table through getContents. Keys not found here are looked up in the parent bundle chain.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only required method is getContents; key enumeration and
 * lookup by key come from the base class.
 */
public class PICMsg_zh_CN extends ListResourceBundle
{
	/**
	 * Each row is a pair of a String key and its translated value. Callers look text up by key, so
	 * a key must match the one used in the other locale bundles exactly. For example,
	 * getString("CANCEL") on this bundle yields "取消". Neither a key nor a value may be null, or
	 * ListResourceBundle throws NullPointerException when it builds its lookup table. If a key
	 * appeared twice, the later row would overwrite the earlier one in that table. Some values,
	 * such as "LDAPV3" and "OC4J", are kept in Latin text because they are protocol or container
	 * names.
	 */
	static final Object[][] contents = { { "DAS_SVR_DEPLOY", "部署 Oracle Delegated Administration Services Server" },
			{ "DAS_SVR_DEPLOY_MSG", "Oracle Delegated Administration Services Server 将部署在以下 OC4J 容器上:" },
			{ "DIP_SVR_DEPLOY", "部署 Oracle Directory Integration Platform Server" }, 
			{ "DIP_SVR_DEPLOY_MSG", "Oracle Directory Integration Platform Server 将部署在以下 OC4J 容器上:" },
			{ "DIP_SVR_PARM", "Oracle Directory Integration Platform 参数" },
			{ "DIP_USERNAME", "注册身份用户名" }, 
			{ "DIP_PWD", "注册身份密码" }, 
			{ "DIP_PWD_CONF", "确认注册身份密码" },
			{ "OID_SVR_CREATION", "创建 Oracle Internet Directory" }, 
			{ "OID_SVR_CREATION_MSG", "将在以下应用程序服务器实例中创建 Oracle Internet Directory:" },
			{ "OIDDB_CONN_MSG", "您可以选择加载了 Oracle Internet Directory 方案并注册到下表中当前管理域的数据库服务器, 或者单击 '添加' 按钮以提供加载了 Oracle Internet Directory 方案但未注册到当前管理域的数据库服务器。" },
			{ "OID_SVR_PARM", "Oracle Internet Directory 服务器参数" }, 
			{ "NAMESPACE", "名称空间"},
			{ "OID_PWD", "管理员密码" }, 
			{ "OID_PWD_CONF", "确认管理员密码" }, 
			{ "OID_INST","Oracle Internet Directory 实例" }, 
			{ "OVD_SVR_CREATION", "创建 Oracle Virtual Directory" },
			{ "OVD_SVR_CREATION_MSG", "Oracle Virtual Server 将在以下应用程序服务器实例中创建:" }, 
			{ "ADM_PARM", "管理员信息" }, 
			{ "ADM_PARM_MSG", "此管理员帐户将用于执行所有授权目录操作。" },
			{ "ADM_NAME", "域" }, 
			{ "ADM_PWD", "密码" }, 
			{ "ADM_PWD_CONF", "确认密码" }, 
			{ "LSN_PORT", "端口" },
			{ "CLIENT_LSN", "客户端监听程序连接信息" }, 
			{ "CLIENT_LSN_MSG", "请选择要配置的监听程序。" }, 
			{ "LDAPV3", "LDAPv3" }, 
			{ "DSMLV2", "DSMLv2" },
			{ "HTTP_WEB", "HTTP Web 网关" },
			{ "SSO_SVR_DEPLOY", "部署 Oracle Single Sign-On Server" }, 
			{ "SSO_SVR_DEPLOY_MSG", "Oracle Single Sign-On Server 将部署在以下 OC4J 容器上:" },
			{ "SSODB_CONN_MSG", "您可以选择加载了 Oracle Single Sign-On 方案并注册到下表中当前管理域的数据库服务器, 或者单击 '添加' 按钮以提供加载了 Oracle Single Sign-On 方案但尚未注册到当前管理域的数据库服务器。" }, 
			{ "BIND_USER", "绑定用户" }, 
			{ "BIND_PWD", "绑定用户密码" }, 
			{ "SERVICE_ADD", "LDAP 服务地址" }, 
			{ "SERVICE_ADD_MSG", "请提供下列用于创建 LDAP 服务地址的信息。" },
			{ "SERVICE_ADD_CONN", "LDAP 服务地址连接信息" }, 
			{ "SELECT_SA_INFO", "您可以选择已注册到下表中当前管理域的 LDAP 服务地址, 或者通过单击 '添加' 按钮指定尚未注册的 LDAP 服务地址" },
			{ "SELECT_SA_INFO_NO_CREATE", "请在下表中选择 LDAP 服务地址。" }, 
			{ "OID_CONN","Oracle Internet Directory 连接" }, 
			{ "OID_CONN_MSG","请选择一个驻留在当前管理域中的 Oracle Internet Directory:" }, 
			{ "LDAP_CONN", "目录服务器连接" },
			{ "SELECT_LDAP_INFO", "您可以选择已注册到下表中当前管理域的目录服务器, 或者通过单击 '添加' 按钮指定一个尚未注册的目录服务器" }, 
			{ "DB_CONN", "数据库连接" }, 
			{ "DBA_PRIV", "具有 DBA 权限的用户" }, 
			{ "DBA_PWD", "用户密码" }, 
			{ "OHS_CONN", "Oracle HTTP Server 连接" }, 
			{ "SELECT_OHS_INFO_SSO", "请选择一个 Oracle HTTP Server 实例或 Oracle HTTP Server 接入点, Oracle Single Sign-On Server 将通过此接入点与上述 OC4J 容器通信。" },
			{ "SELECT_OHS_INFO_DAS", "请选择一个 Oracle HTTP Server 实例或 Oracle HTTP Server 接入点, Oracle Delegated Administrative Server 将通过此接入点与上述 OC4J 容器通信。" }, 
			{ "LSN_NAME", "监听程序名" }, 
			{ "OHS_INST", "OHS 实例" }, 
			{ "OHS_AP", "OHS 接入点" }, 
			{ "GT", "入门" },
			{ "GT_DAS_SVR", "使用本页可以轻松访问用于管理 Oracle Delegated Administrative Services 的常见管理任务。单击下面的链接可以执行这些任务。" }, 
			{ "USER_OBJ", "配置用户对象类" }, 
			{ "GP_OBJ", "配置组对象类" },
			{ "GT_DIP_SVR", "使用本页可以轻松访问用于管理 Oracle Directory Integration Platform Server 的常见管理任务。单击下面的链接可以执行这些任务。" }, 
			{ "SETUP_SYNC_PROF", "设置同步概要文件" }, 
			{ "CONF_SVR", "配置服务器配置参数" }, 
			{ "GT_OID_SVR", "使用本页可以轻松访问用于管理 Oracle Internet Directory 服务器的公用管理任务。单击下面的链接可以执行这些任务。" },
			{ "CHANGE_WORKER_PRO", "更改线程进程数" },
			{ "CHANGE_DB_PRO", "更改每个进程的数据库连接数" }, 
			{ "SET_SSL", "设置 SSL 配置和服务器证书" }, 
			{ "ENABLE_ACC", "启用匿名访问" }, 
			{ "CONF_REP", "配置复制" }, 
			{ "SETUP_LB", "设置负载平衡器" }, 
			{ "ENABLE_AUD", "启用审计" },
			{ "GT_OVD_SVR", "使用本页可以轻松访问管理 Oracle Virtual Directory Server 的常见管理任务。单击下面的链接可以执行这些任务。" },
			{ "SET_ACC_QUOTAS", "设置访问限额" }, 
			{ "MNG_LSNS", "管理监听程序" },
			{ "GT_SSO_SVR", "使用本页可以轻松访问用于管理 Oracle Single Sign-On Server 的常见管理任务。单击下面的链接可以执行这些任务。" }, 
			{ "SSL_CONF", "设置 SSL 配置" }, 
			{ "ENABLE_LOG", "启用和配置日志记录" }, 
			{ "CONF_SSO_SESSION", "配置一次登入会话设置" }, 
			{ "CONF_AUTH_LEVEL", "配置验证级别" }, 
			{ "PARTNER_APP", "配置合作伙伴应用程序" },
			{ "GT_ODSM", "使用此页可以轻松访问用于管理 Oracle Directory Service Manager 的常见管理任务。单击下面的链接可以执行这些任务。" }, 
			{ "ODSM_HOME", "登录到 Oracle Directory Service Manager" }, 
			{ "HOST", "主机" }, 
			{ "PORT", "端口" },
			{ "SECURE", "安全" },
			{ "S_PORT", "安全端口" },
			{ "AUTO_SEL", "自动选择" },
			{ "AS_INST", "应用程序服务器实例" },
			{ "OC4J", "OC4J" },
			{ "INST_NAME", "实例名" },
			{ "TYPE", "类型" },
			{ "ROOT_DN", "根 DN" },  
			{ "ROOT_PWD", "根密码" },
			{"LDAP_REALM", "领域"}, 
			{ "SERVICE_NAME", "服务名" }, 
			{ "LOGIN_NAME", "登录用户名" },
			{ "LOGIN_PWD", "登录密码" },
			{ "DB_NAME", "数据库服务器名称" }, 
			{ "CANCEL", "取消" }, 
			{ "BACK", "上一步" }, 
			{ "FINISH", "完成" }, 
			{ "OK", "确定" },
			{ "CREATION", "创建" }, 
			{ "DEPLOYMENT", "部署" }, 
			{ "OID", "Oracle Internet Directory" }, 
			{ "AD", "Microsoft Active Directory" }, 
			{ "TIVOLI", "IBM Tivoli Directory" },  
			{ "OTHER_LDAP", "其他目录服务器" },
			};

	/**
	 * ListResourceBundle calls this method itself the first time a key is looked up, and copies
	 * the rows into its own map. Because of that, lookups do not read the array again afterwards.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the same static array on every call, not a fresh copy, so every instance of this
		// bundle shares one table.
		return contents;
	}
}
