/*
 * Supplies Japanese display labels for schema pool settings, keyed by fixed identifiers such as
 * target_type and the credential, enforcement and threshold keys; ResourceBundle loading selects
 * this class by its _ja name suffix and reads the table through getContents.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Keys missing here are resolved through the parent bundle that ResourceBundle.getBundle links,
 * and key lookups are case-sensitive.
 */
public class schaas_poolMsg_ja extends ListResourceBundle
{
  /**
   * Filled once during class initialization, so it is ready before any getContents call.
   */
  static final Object[][] contents;

  public Object[][] getContents()
  {
    return contents; }

  static { contents = new Object[][] { { "schaas_pool", "スキーマ・プール" }, { "target_type", "ターゲット・タイプ" }, { "service_type", "サービス・タイプ" }, { "config_search_name", "構成検索名" }, 
        { "DATABASE_CREDENTIAL_GUID", "データベース資格証明GUID" }, 
        { "DATABASE_CREDENTIAL_OWNER", "データベース資格証明所有者" }, 
        { "HOST_CREDENTIAL_GUID", "ホスト資格証明GUID" }, 
        { "GI_CREDENTIAL_GUID", "グリッド・インフラストラクチャの資格証明GUID" }, 
        { "ROOT_CREDENTIAL_GUID", "ルート資格証明GUID" }, 
        { "HOST_CREDENTIAL_OWNER", "ホスト資格証明所有者" }, 
        { "SHARED_STORAGE_LOCATION", "共有記憶域の場所" }, 
        { "ENFORCE_WORKLOAD", "ワークロードの施行" }, 
        { "ENABLE_ALERTS", "アラートの有効化" }, 
        { "ENFORCE_CPU", "CPU制約の施行" }, 
        { "ENFORCE_STORAGE", "記憶域制約の施行" }, 
        { "CPU_WARNING_THRESHOLD", "CPU警告しきい値制限" }, 
        { "CPU_CRITICAL_THRESHOLD", "CPUクリティカルしきい値制限" }, 
        { "MEMORY_WARNING_THRESHOLD", "メモリー警告しきい値制限" }, 
        { "MEMORY_CRITICAL_THRESHOLD", "メモリー・クリティカルしきい値制限" }, 
        { "STORAGE_WARNING_THRESHOLD", "記憶域警告しきい値制限" }, 
        { "STORAGE_CRITICAL_THRESHOLD", "記憶域クリティカルしきい値制限" } };
  }
}
