/*
 * Supplies the Simplified Chinese text for the twenty message keys of the pluggable-database pool
 * model, covering the pool, its placement constraints and the target-search results.
 * ResourceBundle.getBundle picks this class for the zh_CN locale by its suffix, and the base class
 * loads the rows from getContents once.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

public class PdbaasModelMsg_zh_CN extends ListResourceBundle {
	/**
	 * Each row pairs a key with its text, and neither may be null. The {0} slots take
	 * MessageFormat arguments, so the count message with argument 3 gives "已找到 3 个目标。"
	 */
	private static Object[][] s_contents = { 
		{
			"PDBAAS_POOL_NAME",
			"可插入服务池"
		},
		{
			"PDBAAS_POOL_DESC",
			"创建适合可插入数据库即服务的容器数据库池"
		},
		{
			"PDBAAS_CONSTRAINT_CPU_LABEL",
			"CPU 最大占用率 (%)"
		},
		{
			"PDBAAS_CONSTRAINT_CPU_DESC",
			"定义 CPU 的最大限制, 超过该限制将无法放置任何服务请求。如果数据库是受限制的, 则内核数代表计数; 否则表示主机中存在的内核数。"
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_LABEL",
			"最大内存分配 (%)"
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_DESC",
			"定义内存的最大限制, 超过该限制将无法放置任何服务请求。内存是系统全局区 (SGA) 和程序全局区 (PGA) 的总和。"
		},
		{
			"PDBAAS_CONSTRAINT_SERVICES_LABEL",
			"最大服务数"
		},		
		{
			"PDBAAS_CONSTRAINT_SERVICES_DESC",
			"定义服务的最大限制, 超过该限制将无法放置任何服务请求。"
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL",
			"使用工作量"
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC",
			"使用池中提及的工作量"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU",
			"强制 CPU"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC",
			"强制 CDB 中的 CPU"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL",
			"目标类型"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC",
			"目标类型: 单实例数据库或 RAC 数据库"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_LABEL",
			"平台"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_DESC",
			"容器数据库所在的平台"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_LABEL",
			"版本"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_DESC",
			"容器数据库的版本"
		},
		{
			"SSA_PDBAAS_POOL_NO_MATCHED_TARGET",
			"没有目标与 \"{0}\" 匹配。"
		},
		{
			"SSA_PDBAAS_POOL_FIND_TARGETS_NUM",
			"已找到 {0} 个目标。"
		},
	};

	@Override
	protected Object[][] getContents() {
		return s_contents;
	}

}
