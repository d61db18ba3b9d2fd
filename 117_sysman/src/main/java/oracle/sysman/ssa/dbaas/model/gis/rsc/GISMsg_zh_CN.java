/*
 * Holds the Simplified Chinese texts for the GIS message keys, which ListResourceBundle reads
 * through getContents.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

public class GISMsg_zh_CN extends ListResourceBundle
{

	/**
	 * Keys match those of the other locale bundles, so a lookup by the same key finds a
	 * translation here; the ERROR text ends in a colon and a space, ready for text appended after
	 * it.
	 */
	static final Object[][] contents =
	{
		{"INVALID_TIMEZONE", "时区无效"},
		{"INVALID_DATE", "日期无效"},
		{"INVALID_GRACE_PERIOD", "宽限期无效"},
		{"INVALID_TIME", "时间无效"},
		{"DEFAULT_SCH", "未指定调度, 默认为立即执行"},
		{"ERROR", "错误: "},

		{"DBAAS_QUOTA_CREATE_SUCCESS", "已成功设置角色 \"{0}\" 的限额。"},
		{"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "您无权执行此操作。只有 SSA 管理员才能管理限额。请与您的 SSA 管理员联系。"},
		{"DBAAS_QUOTA_CREATE_FAILURE", "创建限额时出现内部错误。"},
		{"DBAAS_QUOTA_UPDATE_SUCCESS", "已成功更新角色 \"{0}\" 的限额。"},
		{"DBAAS_QUOTA_UPDATE_FAILURE", "更新限额时出现内部错误。"},
		{"DBAAS_QUOTA_DELETE_SUCCESS", "已成功删除角色 \"{0}\" 的限额。"},
		{"DBAAS_QUOTA_DELETE_FAILURE", "删除限额时出现内部错误。"},
		{"DBAAS_QUOTA_GET_SUCCESS", "已成功检索角色的限额。"},
		{"DBAAS_QUOTA_GET_FAILURE", "检索限额时出现内部错误。"},

		{"DBAAS_REQ_SETTINGS_GET_SUCCESS", "已成功检索请求设置。"},
		{"DBAAS_REQ_SETTINGS_GET_FAILURE", "检索请求设置时出现内部错误。"},
		{"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION", "您无权执行此操作。只有 SSA 管理员才能管理请求设置。请与您的 SSA 管理员联系。"},
		{"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS", "已成功更新请求设置。"},
		{"DBAAS_REQ_SETTINGS_UPDATE_FAILURE", "更新请求设置时出现内部错误。"}

	};
	/**
	 * Returns the static table, from which ResourceBundle.getString finds text by key.
	 */
	@Override
	public Object[][] getContents()
	{

		return contents;
	}

}
