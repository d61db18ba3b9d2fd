/*
 * Traditional Chinese variant of the discovery message bundle, which ResourceBundle.getBundle
 * selects for the zh_TW locale. It carries the same keys as the other two variants, so screens
 * that look text up by key work unchanged in this locale. Unlike the Simplified Chinese variant,
 * the product name stays in English, and sentences end with ASCII periods rather than full-width
 * ones.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * The zh_TW suffix in the class name is what ResourceBundle matches against the requested locale.
 */
public class DiscoveryMsg_zh_TW extends ListResourceBundle {

	/**
	 * DSEE_DISCOVERY_ADD_HELP is built from three literals joined at compile time, and the period
	 * plus two spaces at the end of the first two keep the joined sentences apart. The {0} slots
	 * in DISCOVERY_FAILED, PLUGIN_NOT_DEPLOYED and the DELETE_DSEE_ENT messages expect one
	 * argument each. No value may be null, or ListResourceBundle throws NullPointerException when
	 * loading.
	 */
	static final Object[][] contents = {
		{ "DSEE", "Oracle Directory Server Enterprise Edition" },
		{ "ADD_DSEE_FIND_TGTS", "新增 Oracle Directory Server Enterprise Edition: 尋找目標" },
		{ "ADD_DSEE_ADD_TGTS", "新增 Oracle Directory Server Enterprise Edition: 新增目標" },
		{ "REFRESH_DSEE_ADD_TGTS", "重新整理 Oracle Directory Server Enterprise Edition: 新增目標" },
		{ "CONTINUE", "繼續" },
		{ "CANCEL", "取消" },
		{ "DSEE_DISCOVERY_ADD_HELP",
				"您可以設定 Enterprise Manager 以管理其他 Oracle Directory Server Enterprise Edition (ODSEE).  " +
				"請選取 Oracle Directory Server Enterprise Edition 登錄所在的「主機」.  " +
				"必須安裝並妥善設定本機 EM 代理程式." },
		{ "DSCC_REGISTRY_HOST", "Oracle Directory Server Enterprise Edition 登錄主機" },
		{ "DSCC_REGISTRY_HOST_SEARCH_DSEC", "選取 Oracle Directory Server Enterprise Edition 登錄所在的「主機」." },
		{ "DSCC_REGISTRY_PORT", "Oracle Directory Server Enterprise Edition 登錄連接埠" },
		{ "SSL_ENABLED", "已啟用 SSL" },
		{ "CERT_LOC", "憑證位置" },
		{ "DEFAULT_DN", "目錄伺服器使用者名稱" },
		{ "DEFAULT_DN_PWD", "目錄伺服器使用者密碼" },
		{ "HOST_USERNAME", "主機使用者名稱" },
		{ "HOST_PWD", "主機使用者密碼" },
		{ "HOST", "主機" },
		{ "STATUS", "狀態" },
		{ "NAME", "名稱" },
		{ "VERSION", "版本" },
		{ "SECURE_PORT", "安全連接埠" },
		{ "EM_AGENT", "EM 代理程式" },
		{ "DSEE_HOME", "Oracle Directory Server Enterprise Edition 安裝本位目錄" },
		{ "MEMBERS", "成員" },
		{ "DISCOVERY_FAILED", "Oracle Directory Server Enterprise Edition 尋找失敗. 原因: {0}" },
		{ "DISCOVERY_SAVE_FAILED", "無法儲存目標, 原因 : {0}" },
		{ "TGTS_FOUND", "找到的目標" },
		{ "PORT", "連接埠" },
		{ "AGENT", "設定的代理程式" },
		{ "UNIQUE_DEP", "唯一部署 ID" },
		{ "PLUGIN_NOT_DEPLOYED", "未在代理程式 {0} 部署 oracle.sysman.emas 尋找 Plug-in" },
		{ "REFRESH_DEPLOYMENT", "重新整理部署" },
		{ "REFRESH_DSEE", "重新整理 Oracle Directory Server Enterprise Edition" },
		{ "REFRESH_DSEE_MSG",
				"重新整理 Oracle Directory Server Enterprise Edition 會根據部署中所做的變更, 來新增目標或更新現有目標. " +
				"如果移除部署的目標, 您可以從「所有目標」頁面或「代理程式」頁面刪除這些目標." },
		{ "TARGET_NEW", "新目標" },
		{ "TARGET_EXISTS", "目標存在" },
		{ "TARGET_MODIFIED", "找到已修改的目標" },
		{ "DELETE_DSEE_ENT", "移除 Oracle Directory Server Enterprise Edition" },
		{ "DELETE_DSEE_ENT_CONFIRM", "您選擇移除 {0} (Directory Server Enterprise). 要繼續嗎?" },
		{ "DELETE_DSEE_ENT_DSEC", "從 Cloud Control 移除 Directory Server Enterprise 時, 會同時移除和它關聯的所有目標." },
		{ "DELETE_DSEE_ENT_INFO", "已經刪除目標 {0} (Directory Server Enterprise) 及和它關聯的所有目標." },
		{ "DELETE_DSEE_ENT_FAILED", "無法刪除目標 {0} (Directory Server Enterprise) 及和它關聯的所有目標. 請檢查日誌瞭解詳細資訊." }
	};

	/**
	 * Called by ListResourceBundle on first lookup, when the pairs are copied into its map.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared array directly rather than a copy.
		return contents;
	}
}
