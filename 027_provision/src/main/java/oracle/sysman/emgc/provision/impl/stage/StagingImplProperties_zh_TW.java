/*
 * Supplies Traditional Chinese (Taiwan) error message texts for the staging implementation as a
 * ListResourceBundle, keyed by ERR_ identifiers. ResourceBundle.getBundle selects this class when
 * the requested locale matches the zh_TW suffix, then calls getContents once and builds its lookup
 * table from the returned pairs. Keys not found here are searched for in the parent bundles of the
 * locale chain.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

/**
 *  Staging Implementation properties
 */

public class StagingImplProperties_zh_TW extends ListResourceBundle
{
    /**
     * Returns the same static array on every call, not a copy. ListResourceBundle calls this
     * lazily, on the first key lookup, and caches the pairs in its own map, so later changes to
     * the array are not guaranteed to reach lookups.
     */
    public Object[][] getContents()
    {
        // Each row is read as a key at index 0 and a message at index 1. A null key or value makes
        // ListResourceBundle throw a NullPointerException while it loads the table.
        return CONTENTS;
    }

    /**
     * Keys must match the ones used by callers and by the other locale variants exactly, including
     * case and spelling, because getString does an exact match. For example, a caller asking for
     * "ERR_Context_null" gets the Chinese text for a null context here. Row order has no effect on
     * lookup.
     */
    private static final Object[][] CONTENTS =
  {
    {"ERR_Failed_to_load_class", "載入類別時發生錯誤."},
    {
      "ERR_Failed_to_set_context",
      "設定相關資訊環境時發生錯誤. 相關資訊環境無效或無法從此相關資訊環境建立 DAO."
    },
   
   {"ERR_Stale_data_error","資料並非目前的資料, 因此發生錯誤. 其他使用者已經更新此資料."},
   {"ERR_Failed_to_fetch_stageService","擷取暫存服務時發生錯誤."},
    {
      "ERR_Failed_to_create_stageService_instance",
      "建立暫存服務執行處理時發生錯誤."
    },
    {"ERR_Failed_to_create_stageService_record","建立新的暫存服務記錄時發生錯誤."},
    {"ERR_Failed_to_fetch_stageStorage","擷取暫存儲存體時發生錯誤."},
    {"ERR_Failed_to_add_stageStorage","新增暫存服務的暫存儲存體時發生錯誤."},
    {"ERR_Failed_to_update_stageStorage","更新暫存服務的暫存儲存體時發生錯誤."},
    {
      "ERR_Failed_to_remove_stagedComponents",
      "從暫存服務移除暫存元件時發生錯誤."
    },
    {
      "ERR_Failed_to_remove_stageStorage",
      "從暫存服務移除暫存儲存體時發生錯誤."
    },
    {"ERR_Failed_to_reload_stageService","重新載入暫存服務時發生錯誤."},
    {"ERR_Failed_to_fetch_stagedComponents","從暫存服務擷取暫存元件時發生錯誤."},
    {"ERR_Failed_to_construct_urn_from_string","從字串值建構 URN 時發生錯誤."},
    {"ERR_Failed_to_fetch_binary_data_path","擷取「二進位資料」路徑時發生錯誤."},
    {"ERR_Failed_to_fetch_binary_data_url","擷取「二進位資料 URL」時發生錯誤."},
    {"ERR_Failed_to_fetch_image_dir_path","擷取映像檔目錄路徑時發生錯誤."},
    {
      "ERR_Failed_to_fetch_image_dir_path_for_HW",
      "擷取特定硬體的映像檔目錄時發生錯誤."
    },
    {"ERR_Failed_to_fetch_image_dir_url","擷取映像檔目錄 URL 時發生錯誤."},
    {"ERR_Failed_to_create_binary_data_path","建立「二進位資料」路徑時發生錯誤."},
    {"ERR_Failed_to_create_image_dir_path","建立「映像檔目錄」路徑時發生錯誤."},
   	{"ERR_Failed_to_fetch_components","擷取暫存的元件時發生錯誤."},
   	{"ERR_Context_null","「相關資訊環境」為空值, 因此發生錯誤."},
   	{"ERR_Failed_to_get_con_from_context","從相關資訊環境取得連線時發生錯誤."},
   	{"ERR_sql_failed_to_fetch_service","SQL 錯誤:「SQL 查詢執行」失敗; 無法從「存放表格」擷取存放服務資料."},
   	{"ERR_gen_failed_to_fetch_service","錯誤:「SQL 查詢執行」失敗; 無法從「存放表格」擷取存放服務資料."},
   	{"ERR_sql_failed_to_creat_service","SQL 錯誤:「SQL 查詢執行」失敗; 無法建立存放服務."},
   	{"ERR_gen_failed_to_creat_service","SQL 錯誤:「SQL 查詢執行」失敗; 無法建立存放服務."},
   	{"ERR_sql_failed_to_add_storage","SQL 錯誤:「SQL 查詢執行」失敗; 無法新增存放儲存體."},
   	{"ERR_gen_failed_to_add_storage","錯誤: 無法新增存放儲存體."},
   	{"ERR_sql_failed_to_update_storage","SQL 錯誤:「SQL 查詢執行」失敗; 無法新增存放儲存體."},
   	{"ERR_gen_failed_to_update_storage","錯誤: 無法新增存放儲存體."},
   	{"ERR_sql_failed_to_delete_storage","SQL 錯誤:「SQL 查詢執行」失敗; 無法新增存放儲存體."},
   	{"ERR_gen_failed_to_delete_storage","錯誤: 無法新增存放儲存體."},
   	{"ERR_gen_multiple_stage_service_for_a_host","錯誤: 為主機傳回多個暫存服務."},
   	{"ERR_sql_failed_to_fetch_components","SQL 錯誤:「SQL 查詢執行」失敗; 無法從「存放表格」擷取元件資料."}, 	
   	{"ERR_gen_failed_to_fetch_components","錯誤: SQL 查詢執行失敗; 無法從「存放表格」擷取元件資料."}, 	
   	{"ERR_sql_failed_to_fetch_directories","SQL 錯誤:「SQL 查詢執行」失敗; 無法從「暫存表格」擷取目錄資料."},
   	{"ERR_gen_failed_to_fetch_directories","錯誤:「SQL 查詢執行」失敗; 無法從「暫存表格」擷取目錄資料."},
   	{"ERR_sql_failed_to_insert_directories","SQL 錯誤:「SQL 查詢執行」失敗; 無法將目錄資料插入「暫存表格」."},
   	{"ERR_gen_failed_to_insert_directories","錯誤:「SQL 查詢執行」失敗; 無法將目錄資料插入「暫存表格」."},
   	{"ERR_sql_failed_to_delete_directories","SQL 錯誤:「SQL 查詢執行」失敗; 無法從「暫存表格」刪除目錄資料."},
   	{"ERR_gen_failed_to_delete_directories","錯誤:「SQL 查詢執行」失敗; 無法從「暫存表格」刪除目錄資料."},
   	{"ERR_Failed_to_remove_stagedComponents","錯誤:「SQL 查詢執行」失敗; 無法從「存放表格」移除元件資料."},
   	{"ERR_remove_stage_del_assignments","錯誤: 無法刪除暫存伺服器. 請先刪除所有與此暫存伺服器相關的指定項目, 再刪除暫存伺服器."},
    {"ERR_Error_delete_boot_delete_asn","無法刪除啟動伺服器. 請先刪除與此啟動伺服器相關的所有指定項目, 再刪除啟動伺服器."},
    {"ERR_Error_delete_dhcp_delete_assignment","無法刪除 DHCP 伺服器. 請先刪除與此 DHCP 伺服器相關的所有指定項目, 再刪除 DHCP 伺服器."},

  };
}
