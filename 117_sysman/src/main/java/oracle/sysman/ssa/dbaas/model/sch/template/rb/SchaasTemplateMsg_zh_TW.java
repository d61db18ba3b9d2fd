/*
 * Holds the traditional Chinese (Taiwan) wording of the same schema service template messages, and
 * ResourceBundle.getBundle chooses it for the zh_TW locale from the class-name suffix. Lookups go
 * through the ListResourceBundle base. That class builds its key table from getContents once and,
 * when a parent bundle exists, falls back to it for keys missing here.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

public class SchaasTemplateMsg_zh_TW extends ListResourceBundle {

  /**
   * The keys match the zh_CN table row for row, 31 each in the same order. A key added to one
   * bundle needs a row here too, or lookups for this locale drop to the parent. Placeholders such
   * as {0} are left for a formatter, and in ''{0}'' the doubled quotes are MessageFormat's escape
   * for one literal quote.
   */
  final static Object[][] contents = {

    { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "不要加密表格空間" }
, { "NO_PROFILE", "按一下搜尋圖示, 從軟體程式庫中選取有效的資料庫設定檔." }
, { "INVALID_PROFILE", "選取其匯出類型為所選綱要的設定檔." }
, { "NO_MASTER", "選取主要項目." }
, { "EMPTY_WORKLOADS", "至少建立一個工作負載以完成此服務樣板." }
, { "NO_INITIAL", "指定起始大小." }
, { "NO_INCREMENTAL", "請指定有效的增量大小." }
, { "NO_MAX_SIZE_PERCENTAGE", "請指定大小上限百分比." }
, { "NO_AUTO_EXTEND", "指定自動擴充大小." }
, { "INIT_SIZE_MORE_THAN_MAX", "表格空間儲存的起始大小不能大於工作負載中指定的最小值." }
, { "INIT_SIZE_SUM_MORE_THAN_MAX", "表格空間儲存的起始大小總和不可超過工作負載中指定的最小值." }
, { "INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX", "起始大小不能大於其根據工作負載中指定之最小儲存值計算而得的大小上限 {0}." }
, { "MAX_SIZE_PERCENTAGE_TOTAL_ERR", "表格空間儲存的大小上限百分比總和必須等於 100." }
, { "AUTO_EXTEND_SIZE_MORE_THAN_MAX", "表格空間儲存的自動擴充大小不能大於工作負載中指定的最小值." }
, { "AUTO_EXTEND_INCREMENT_MORE_THAN_MAX", "表格空間儲存自動擴充後的大小總計不可大於工作負載中指定的最小值." }
, { "SCHAAS_CREATE_WORKLOAD_ERROR", "已經定義名稱為 {0} 的工作負載. 請為此服務樣板指定一個唯一的工作負載名稱." }
, { "SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "服務樣板 ''{0}'' 已經存在. 請提供唯一的樣板名稱." }
, { "EMPTY_SHARED_LOC", "傾印檔案位置空白." }

, { "SCHAAS_ROLE_PRIV_EMPTY_ERROR", "指定權限給指定的角色." }
, { "SCHAAS_ROLES_EMPTY_ERROR", "未選取要指定給綱要的資料庫角色. 請至少選取一個角色." }
, { "INVALID_DUMP_FILE", "傾印檔案 {0} 無效." }
, { "EMTPY_DUMP_FILE", "未指定傾印檔案位置." }
, { "EMPTY_DUMP_FILE_LIST", "無法從設定檔擷取傾印檔案名稱." }
, { "CROSS_DEPENDENCIES_EXISTS", "從所選設定檔中匯出的綱要相依於其他未選取匯出的綱要. 要繼續進行?" }
, { "SCHAAS_WORKLOAD_DUPLICATE_ERROR", "指定的工作負載屬性重複" }
, { "CRED_ERROR_FOR_VALIDATION", " 目前使用者沒有所選集區中指定之證明資料的 VIEW_CREDENTIAL 權限." }
, { "SCHAAS_PROFILE_EDIT_MASTER_ABSENT", "新選取的設定檔中沒有主要帳戶 {0}." }
, { "SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET", "新選取的設定檔不屬於原本用來建立服務樣板的資料庫." }
, { "TARGET_PROPERTY_VAL_EMPTY", "已選取目標特性 {0} 作為必要特性, 但其空白且被鎖定. 請輸入值或解除鎖定該特性." }
, { "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "目標特性 {0} 空白且不能鎖定. 請輸入值或解除鎖定該特性." }
, {"POST_SQL_DISPLAY_LABEL", "後續 SQL 命令檔" }

  };

  /**
   * Hands back the static table directly. The base class copies its pairs into a map on first use,
   * so later getString calls do not re-read this array.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
