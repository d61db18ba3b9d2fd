/*
 * Holds the Traditional Chinese texts for the GIS message keys; ResourceBundle chooses this class
 * for the zh_TW locale by its class-name suffix.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

public class GISMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Each pair maps a key to its text; a null key or value, or a key that is not a String, makes
	 * the first lookup throw.
	 */
	static final Object[][] contents =

	{
		{"INVALID_TIMEZONE", "無效的時區"},
		{"INVALID_DATE", "無效的日期"},
		{"INVALID_GRACE_PERIOD", "無效的寬限期"},
		{"INVALID_TIME", "無效的時間"},
		{"DEFAULT_SCH","未指定排程, 預設為立即"},
		{"ERROR", "錯誤: "},

		{"DBAAS_QUOTA_CREATE_SUCCESS", "已順利設定角色 \"{0}\" 的配額."},
		{"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "您沒有執行這項作業的權限. 唯有「SSA 管理員」可以管理配額. 請洽詢您的 SSA 管理員."},
		{"DBAAS_QUOTA_CREATE_FAILURE","建立配額時發生內部錯誤."},
		{"DBAAS_QUOTA_UPDATE_SUCCESS", "已順利更新角色 \"{0}\" 的配額."},
		{"DBAAS_QUOTA_UPDATE_FAILURE","更新配額時發生內部錯誤."},
		{"DBAAS_QUOTA_DELETE_SUCCESS", "已順利刪除角色 \"{0}\" 的配額."},
		{"DBAAS_QUOTA_DELETE_FAILURE","刪除配額時發生內部錯誤."},
		{"DBAAS_QUOTA_GET_SUCCESS", "已順利擷取「角色」的配額."},
		{"DBAAS_QUOTA_GET_FAILURE","擷取配額時發生內部錯誤."},

		{"DBAAS_REQ_SETTINGS_GET_SUCCESS","已順利擷取「要求設定值」."},
		{"DBAAS_REQ_SETTINGS_GET_FAILURE","擷取要求設定值時發生內部錯誤."},
		{"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION","您沒有執行這項作業的權限. 唯有「SSA 管理員」可以管理要求設定值. 請洽詢您的 SSA 管理員."},
		{"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS","已順利更新要求設定值."},
		{"DBAAS_REQ_SETTINGS_UPDATE_FAILURE","更新要求設定值時發生內部錯誤."}

	};

	/**
	 * Returns the table that ListResourceBundle copies into its key map on first lookup; a key
	 * missing here yields the parent bundle's text or a MissingResourceException.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

}
