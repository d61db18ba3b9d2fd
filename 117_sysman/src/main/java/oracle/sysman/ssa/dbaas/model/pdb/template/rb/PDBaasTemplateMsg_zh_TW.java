/*
 * Supplies Traditional Chinese text for the PDB service template screens, validation errors and
 * dehydrate type labels. It uses the same keys as the zh_CN bundle, so ResourceBundle.getBundle
 * can switch languages without any change to callers. This class is chosen for the zh_TW locale.
 * ListResourceBundle pulls its table through getContents, serves getString lookups from it, and
 * defers to parent bundles for any key not listed.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

public class PDBaasTemplateMsg_zh_TW extends ListResourceBundle
{
    /**
     * Each row pairs a lookup key with the text shown. {0} and {1} are MessageFormat arguments.
     * For example, formatting SRV_TEMPLATE_ERR_INVALID_INIT_SIZE with a tablespace name and a size
     * gives one sentence naming both. ''{0}'' becomes the argument wrapped in single quotes.
     */
    static final Object[][] contents =
    {
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "不要加密表格空間" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168", "3DES168" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128", "AES128" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192", "AES192" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256", "AES256" },
        { "NO_PROFILE", "請按一下「搜尋」圖示, 從軟體程式庫中選取有效的設定檔." },
        { "NO_MASTER", "選取主要項目." },
        { "EMPTY_WORKLOADS", "至少建立一個工作負載以完成此服務樣板." },
        { "NO_INITIAL", "指定起始大小." },
        { "NO_AUTO_EXTEND", "指定自動擴充大小." },
        { "INIT_SIZE_MORE_THAN_MAX", "表格空間儲存的起始大小不能大於工作負載中指定的最小值." },
        { "AUTO_EXTEND_SIZE_MORE_THAN_MAX", "表格空間儲存的自動擴充大小不能大於工作負載中指定的最小值." },
        { "EMPTY_SRV_TEMPLATE_NAME", "「服務樣板」名稱空白." },
        { "EMPTY_PDB_NAME_PREFIX", "「可插拔資料庫」名稱前置碼空白." },
        { "PROFILE_DOES_NOT_EXISTS", "設定檔 {0} 不存在" },
        { "WORKLOAD_NAME_EMPTY", "工作負載名稱空白" },
        { "WORKLOAD_ATTR_EMPTY", "未設定工作負載屬性" },
        { "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "服務樣板 \'\'{0}\'\' 已經存在. 請提供唯一的樣板名稱." },
        { "PROFILE_DOES_NOT_EXISTS_EDIT_FLOW", "選取的「設定檔元件」不存在. 該設定檔有可能已在建立服務樣板後刪除, 或者使用者沒有檢視設定檔實體的權限." },
        { "EMPTY_SHARED_LOC", "傾印檔案位置空白." },
        { "SCHAAS_ROLE_PRIV_EMPTY_ERROR", "指定權限給指定的角色." },
        { "INVALID_DUMP_FILE", "傾印檔案 {0} 無效." },
        { "EMTPY_DUMP_FILE", "未指定傾印檔案位置." },
        { "EMPTY_DUMP_FILE_LIST", "無法從設定檔擷取傾印檔案名稱." },
        { "SCHAAS_WORKLOAD_DUPLICATE_ERROR", "指定的工作負載屬性重複" },
        { "SRV_TEMPLATE_ERR_INVALID_INIT_SIZE", "表格空間 {0} 的起始大小應大於或等於 {1}" },
        { "SCHAAS_CREATE_WORKLOAD_ERROR", "已經定義名稱為 {0} 的工作負載. 請為此服務樣板指定一個唯一的工作負載名稱." },
        { "CRED_ERROR_FOR_VALIDATION", " 目前使用者沒有所選集區中指定之證明資料的 VIEW_CREDENTIAL 權限." },
        {"PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", "新選取的設定檔不屬於原本用來建立服務樣板的資料庫."},

		{"PDBAAS_INCOMPATIBLE_PROFILE","選取的設定檔與參照目標不相容, 因為設定檔設定了 TDE (通透資料加密), 但目標未設定. 請選取啟用 TDE 的目標."},
    {"PDB_DEHYDRATE_EXPORT_TYPE","匯出"},
{"PDB_DEHYDRATE_UNPLUG_TYPE","取出"},
{"PDB_DEHYDRATE_BOTH_TYPE","二者"},
{"EMPTY_PAYLOAD","指定有效負載位置."},
{"TARGET_PROPERTY_VAL_EMPTY","已選取目標特性 {0} 作為必要特性, 但其空白且被鎖定. 請輸入值或解除鎖定該特性."},
{"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY","目標特性 {0} 空白且不能鎖定. 請輸入值或解除鎖定該特性."}
    };

    /**
     * Gives ListResourceBundle the static table that it turns into a lookup map on the first
     * request.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
