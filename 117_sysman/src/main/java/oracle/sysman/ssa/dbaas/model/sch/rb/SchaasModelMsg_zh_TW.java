/*
 * Supplies the Traditional Chinese (Taiwan) text for the schema service model as a fixed table of
 * key and message pairs, covering pool names, pool constraints, advanced properties, template and
 * request handler labels, request errors and name validation messages. Java's ResourceBundle
 * lookup picks this class for the zh_TW locale by its name suffix. Keys missing here are looked up
 * in parent bundles, so each key must match the one used by callers and the base bundle exactly.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents lazily on the first key lookup and loads the pairs into its
 * own map. A null key or null value in any row makes that load throw NullPointerException.
 */
public class SchaasModelMsg_zh_TW extends ListResourceBundle{
  /**
   * Each row is a two-element pair of key, then localized text. Adjacent literals joined with +
   * are compile-time constants and form one message. Texts with {0} and {1} are patterns for
   * argument substitution: if formatted with MessageFormat, "找到 {0} 個目標." with argument 3 yields
   * "找到 3 個目標.".
   */
  private static Object[][] s_contents = {
          // pool attributes
          {"SCHAAS_POOL_NAME", "綱要服務集區"},
          {"SCHAAS_POOL_DESC", "建立適合「綱要即服務」使用的資料庫集區"},          
          
          // Pool Constraints
          
          {"SCHAAS_CONSTRAINT_CPU_LABEL", "最大 CPU 使用量 (%)"},
          
          {"SCHAAS_CONSTRAINT_CPU_DESC","定義 CPU 的上限, "
                  + "超過此值則無法提出任何服務要求. "
                  + "如果資料庫在此範圍內, "
                  + "則核心數目代表主機中存在的核心數目或計數."},
          
          {"SCHAAS_CONSTRAINT_MEMORY_LABEL", "記憶體配置上限 (%)"},
          
          {"SCHAAS_CONSTRAINT_MEMORY_DESC", "定義記憶體的上限, "
                  + "超過此值則無法提出任何服務要求. "
                  + "記憶體是系統全域區 (SGA) 和程式全域區 (PGA) 的總合."},
          
          {"SCHAAS_CONSTRAINT_SERVICES_LABEL", "服務數目上限"},
          
          {"SCHAAS_CONSTRAINT_SERVICES_DESC", "定義服務的數目上限, "
                  + "超過此值則無法提出任何服務要求."},
          
          {"SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL", "目標類型"},
          
          {"SCHAAS_CONSTRAINT_TARGET_TYPE_DESC", "目標類型"},
          
          {"SCHAAS_CONSTRAINT_PLATFORM_LABEL", "平台"},
          
          {"SCHAAS_CONSTRAINT_PLATFORM_DESC", "平台"},
          
          {"SCHAAS_CONSTRAINT_VERSION_LABEL", "版本"},
          
          {"SCHAAS_CONSTRAINT_VERSION_DESC", "版本"},
          
          // Advanced Properties
          {"DATABASE_CREDENTIAL_GUID","資料庫證明資料 GUID"},
          {"DATABASE_CREDENTIAL_OWNER","資料庫證明資料擁有者"},
          {"SHARED_STORAGE_LOCATION", "共用儲存位置"},
          {"ENFORCE_WORKLOAD","強制實行工作負載"},
          {"ENABLE_ALERTS","啟用警示"},
          {"ENFORCE_CPU","強制實行 CPU 限制條件"},
          {"ENFORCE_STORAGE","強制實行儲存限制條件"},
          {"CPU_WARNING_THRESHOLD","CPU 警告臨界值限制"},
          {"CPU_CRITICAL_THRESHOLD","CPU 嚴重臨界值限制"},
          {"MEMORY_WARNING_THRESHOLD","記憶體警告臨界值限制"},
          {"MEMORY_CRITICAL_THRESHOLD","記憶體嚴重臨界值限制"},
          {"STORAGE_WARNING_THRESHOLD","儲存警告臨界值限制"},
          {"STORAGE_CRITICAL_THRESHOLD","儲存嚴重臨界值限制"},
          
          // Template handler
          {"SCHAAS_TEMPLATE_HANDLER_NAME", "綱要即服務樣板"},
          
          {"SCHAAS_TEMPLATE_HANDLER_DESCRIPTION", "允許管理員為「綱要服務」建立新的服務樣板."},

          //Generic
          {"SSA_SCHAAS_POOL_NO_MATCHED_TARGET", "沒有符合 \"{0}\" 的目標."},          
          {"SSA_SCHAAS_POOL_FIND_TARGETS_NUM", "找到 {0} 個目標."},
          {"SSA_DPADMIN_CLOUD_FIND_A_OF_B", "第 {0} 個, 共 {1} 個"},
          
          // Request edit 
          {"SCHAAS_REQUEST_NO_ZONE_SPECIFIED", "您必須指定放置服務要求的有效區域."},
          {"SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL", "無法從程序執行資料擷取要求詳細資訊."},
          {"SCHAAS_REQUEST_NO_HOST_CRED_AVLBL", "無法從區域擷取主機證明資料. 請確認該區域具有有效的相關聯主機證明資料."},
          {"SCHAAS_REQUEST_INVALID_ZONE_CRED", "無法從區域擷取證明資料詳細資訊. 請確認該區域中設定的證明資料參照仍然存在, 且可以在 Enterprise Manager 中存取."},          
          {"SCHAAS_REQUEST_NO_DB_CRED_AVLBL", "無法從集區擷取資料庫證明資料. 請確認該「綱要集區」具有有效的相關聯資料庫證明資料."},
          {"SCHAAS_REQUEST_INVALID_DB_POOL_CRED", "無法從「綱要集區」擷取證明資料詳細資訊. 請確認該「集區」中設定的證明資料參照仍然存在, 且可以在 Enterprise Manager 中存取."},
          {"SCHAAS_CLEANUP_REQUEST_HANDLER_NAME", "清除適合「綱要即服務」使用的要求處理程式"},
          {"SCHAAS_CLEANUP_REQUEST_HANDLER_DESC", "清除要求過程中所建立的綱要."},
          
          // Create Request Handler
          
          {"SCHAAS_CREATE_REQUEST_HANDLER_NAME", "建立要求處理程式."},
          {"SCHAAS_CREATE_REQUEST_HANDLER_DESC", "建立適合「綱要即服務」使用的要求處理程式"},
          
          // Name validation
          {"SCHAAS_OBJ_MAX_LEN_ERR_MSG","綱要名稱不能超過 27 個字元."},
          {"SCHAAS_OBJECTNAME_INVALID","名稱包含無效的字元. 不允許使用 \" , . 以及 \0."},
        };
  /**
   * Hands the superclass the same static array rather than a copy, so every instance of this
   * bundle reads one shared table.
   */
  protected Object[][] getContents() { return s_contents; };
}
