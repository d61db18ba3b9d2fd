/*
 * Traditional Chinese labels for the schema pool keys under the zh_TW locale suffix; the static
 * block builds the key and label rows at class initialization, and getContents hands them to
 * ListResourceBundle.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

public class schaas_poolMsg_zh_TW extends ListResourceBundle
{
  /**
   * Values are typed as Object, but every label here is a String, so getString can return them
   * without a ClassCastException.
   */
  static final Object[][] contents;

  /**
   * Keeps no per-call state and returns the same array every time.
   */
  public Object[][] getContents()
  {
    return contents; }

  static { contents = new Object[][] { { "schaas_pool", "綱要集區" }, { "target_type", "目標類型" }, { "service_type", "服務類型" }, { "config_search_name", "組態搜尋名稱" }, 
        { "DATABASE_CREDENTIAL_GUID", "資料庫證明資料 GUID" }, 
        { "DATABASE_CREDENTIAL_OWNER", "資料庫證明資料擁有者" }, 
        { "HOST_CREDENTIAL_GUID", "主機證明資料 GUID" }, 
        { "GI_CREDENTIAL_GUID", "Grid Infrastructure 證明資料 GUID" }, 
        { "ROOT_CREDENTIAL_GUID", "Root 證明資料 GUID" }, 
        { "HOST_CREDENTIAL_OWNER", "主機證明資料擁有者" }, 
        { "SHARED_STORAGE_LOCATION", "共用儲存位置" }, 
        { "ENFORCE_WORKLOAD", "強制實行工作負載" }, 
        { "ENABLE_ALERTS", "啟用警示" }, 
        { "ENFORCE_CPU", "強制實行 CPU 限制條件" }, 
        { "ENFORCE_STORAGE", "強制實行儲存限制條件" }, 
        { "CPU_WARNING_THRESHOLD", "CPU 警告臨界值限制" }, 
        { "CPU_CRITICAL_THRESHOLD", "CPU 嚴重臨界值限制" }, 
        { "MEMORY_WARNING_THRESHOLD", "記憶體警告臨界值限制" }, 
        { "MEMORY_CRITICAL_THRESHOLD", "記憶體嚴重臨界值限制" }, 
        { "STORAGE_WARNING_THRESHOLD", "儲存警告臨界值限制" }, 
        { "STORAGE_CRITICAL_THRESHOLD", "儲存嚴重臨界值限制" } };
  }
}
