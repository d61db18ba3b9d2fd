/*
 * Simplified Chinese variant of the discovery message bundle, which ResourceBundle.getBundle
 * selects for the zh_CN locale. It uses the same keys in the same order as the Portuguese and
 * Traditional Chinese variants, so any key resolves here. The {0} slots in the failure, plug-in
 * and removal messages are left for MessageFormat-style substitution.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * The zh_CN suffix in the class name is what binds this bundle to its locale during lookup.
 */
public class DiscoveryMsg_zh_CN extends ListResourceBundle {

	/**
	 * Uses the same key and value pair layout as the other variants. The escaped ASCII double
	 * quotes inside REFRESH_DSEE_MSG are literal characters of the message, while the full-width
	 * punctuation is part of the translated text.
	 */
	static final Object[][] contents = {
		{ "DSEE", "Oracle Directory Server 企业版" },
		{ "ADD_DSEE_FIND_TGTS", "添加 Oracle Directory Server 企业版: 查找目标" },
		{ "ADD_DSEE_ADD_TGTS", "添加 Oracle Directory Server 企业版: 添加目标" },
		{ "REFRESH_DSEE_ADD_TGTS", "刷新 Oracle Directory Server 企业版: 添加目标" },
		{ "CONTINUE", "继续" },
		{ "CANCEL", "取消" },
		{ "DSEE_DISCOVERY_ADD_HELP",
				"Enterprise Manager 可以配置为管理其他 Oracle Directory Server 企业版 (ODSEE)。" +
				"选择 Oracle Directory Server 企业版注册表所在的主机。必须安装并正确配置本地 EM 代理。" },
		{ "DSCC_REGISTRY_HOST", "Oracle Directory Server 企业版注册表主机" },
		{ "DSCC_REGISTRY_HOST_SEARCH_DSEC", "选择 Oracle Directory Server 企业版注册表所在的主机。" },
		{ "DSCC_REGISTRY_PORT", "Oracle Directory Server 企业版注册表端口" },
		{ "SSL_ENABLED", "启用 SSL" },
		{ "CERT_LOC", "证书位置" },
		{ "DEFAULT_DN", "目录服务器用户名" },
		{ "DEFAULT_DN_PWD", "目录服务器用户密码" },
		{ "HOST_USERNAME", "主机用户名" },
		{ "HOST_PWD", "主机用户密码" },
		{ "HOST", "主机" },
		{ "STATUS", "状态" },
		{ "NAME", "名称" },
		{ "VERSION", "版本" },
		{ "SECURE_PORT", "安全端口" },
		{ "EM_AGENT", "EM 代理" },
		{ "DSEE_HOME", "Oracle Directory Server 企业版安装主目录" },
		{ "MEMBERS", "成员" },
		{ "DISCOVERY_FAILED", "Oracle Directory Server 企业版搜索失败。原因: {0}" },
		{ "DISCOVERY_SAVE_FAILED", "无法保存目标, 原因: {0}" },
		{ "TGTS_FOUND", "找到目标" },
		{ "PORT", "端口" },
		{ "AGENT", "已配置的代理" },
		{ "UNIQUE_DEP", "唯一部署标识符" },
		{ "PLUGIN_NOT_DEPLOYED", "oracle.sysman.emas 搜索插件未部署到代理{0}" },
		{ "REFRESH_DEPLOYMENT", "刷新部署" },
		{ "REFRESH_DSEE", "刷新 Oracle Directory Server 企业版" },
		{ "REFRESH_DSEE_MSG",
				"“刷新 Oracle Directory Server 企业版”将根据部署中的更改来添加目标或更新现有目标。如果从部署中删除了目标, " +
				"则可以从 \"所有目标\" 或代理页中将其删除。" },
		{ "TARGET_NEW", "新目标" },
		{ "TARGET_EXISTS", "目标存在" },
		{ "TARGET_MODIFIED", "找到已修改的目标" },
		{ "DELETE_DSEE_ENT", "删除 Oracle Directory Server 企业版" },
		{ "DELETE_DSEE_ENT_CONFIRM", "您选择了删除 {0} (Directory Server 企业版)。是否继续?" },
		{ "DELETE_DSEE_ENT_DSEC", "从 Cloud Control 中删除 Directory Server 企业版时, 会同时删除所有与其相关联的目标。" },
		{ "DELETE_DSEE_ENT_INFO", "已删除目标 {0} (Directory Server 企业版) 和所有与其相关联的目标。" },
		{ "DELETE_DSEE_ENT_FAILED", "无法删除目标 {0} (Directory Server 企业版) 和所有与其相关联的目标。有关详细信息, 请查看日志。" }
	};

	/**
	 * Read once, on first lookup, into the bundle's internal map.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, shared by all instances.
		return contents;
	}

}
