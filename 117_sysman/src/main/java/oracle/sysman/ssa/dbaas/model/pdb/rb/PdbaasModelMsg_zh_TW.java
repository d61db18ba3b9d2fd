/*
 * Supplies the Traditional Chinese text for the same twenty keys of the pluggable-database pool
 * model, covering the pool, its placement constraints and the target-search results.
 * ResourceBundle.getBundle selects this class for the zh_TW locale by its suffix, and
 * ListResourceBundle fills its lookup map from getContents on first use.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

public class PdbaasModelMsg_zh_TW extends ListResourceBundle {
	/**
	 * The no-match message wraps {0} in escaped double quotes. MessageFormat treats these as
	 * literal text, unlike single quotes, so argument db1 gives 沒有符合 "db1" 的目標.
	 */
	private static Object[][] s_contents = { 
		{ 
			"PDBAAS_POOL_NAME",
			"可插拔服務集區"
		},
		{ 
			"PDBAAS_POOL_DESC",
		 	"建立一個適合用於可插拔資料庫即服務的「容器資料庫」集區"
		},
		{
			"PDBAAS_CONSTRAINT_CPU_LABEL",
			"最大 CPU 使用量 (%)"
		},
		{ 
			"PDBAAS_CONSTRAINT_CPU_DESC", 
			"定義 CPU 的上限, 超過此值則無法提出任何服務要求. 如果資料庫在此範圍內, 則核心數目代表主機中存在的核心數目或計數."
		},
		{ 
			"PDBAAS_CONSTRAINT_MEMORY_LABEL", 
			"記憶體配置上限 (%)"
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_DESC",
			"定義記憶體的上限, 超過此值則無法提出任何服務要求. 記憶體是系統全域區 (SGA) 和程式全域區 (PGA) 的總合."
		},
		{
			"PDBAAS_CONSTRAINT_SERVICES_LABEL",
			"服務數目上限"
		},
		{
			"PDBAAS_CONSTRAINT_SERVICES_DESC",
			"定義服務的數目上限, 超過此值則無法提出任何服務要求."
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL",
			"使用工作負載"
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC",
			"使用集區中的工作負載"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU",
			"強制執行 CPU"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC",
			"在 CDB 強制執行 CPU"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL",
			"目標類型"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC",
			"目標類型: 單一執行處理資料庫或 RAC 資料庫"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_LABEL",
			"平台"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_DESC",
			"「容器資料庫」所在的平台"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_LABEL",
			"版本"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_DESC",
			"容器資料庫版本"
		},
		{
			"SSA_PDBAAS_POOL_NO_MATCHED_TARGET",
			"沒有符合 \"{0}\" 的目標."
		},
		{
			"SSA_PDBAAS_POOL_FIND_TARGETS_NUM",
			"找到 {0} 個目標."
		},
	};
	
	@Override
	protected Object[][] getContents() {
		return s_contents;
	}
}
