/*
 * Simplified Chinese labels for the schema pool keys; ResourceBundle picks this class for the
 * zh_CN locale and reads its key and label rows through getContents.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

public class schaas_poolMsg_zh_CN extends ListResourceBundle
{
  /**
   * If two rows shared a key, the later row's label would replace the earlier one in the map that
   * ListResourceBundle builds.
   */
  static final Object[][] contents;

  /**
   * Called by ListResourceBundle while it builds its key map; it returns the array assigned in the
   * static block instead of building new rows on each call.
   */
  public Object[][] getContents()
  {
    return contents; }

  static { contents = new Object[][] { { "schaas_pool", "方案池" }, { "target_type", "目标类型" }, { "service_type", "服务类型" }, { "config_search_name", "配置搜索名称" }, 
        { "DATABASE_CREDENTIAL_GUID", "数据库身份证明 GUID" }, 
        { "DATABASE_CREDENTIAL_OWNER", "数据库身份证明所有者" }, 
        { "HOST_CREDENTIAL_GUID", "主机身份证明 GUID" }, 
        { "GI_CREDENTIAL_GUID", "网格基础结构身份证明 GUID" }, 
        { "ROOT_CREDENTIAL_GUID", "根身份证明 GUID" }, 
        { "HOST_CREDENTIAL_OWNER", "主机身份证明所有者" }, 
        { "SHARED_STORAGE_LOCATION", "共享存储位置" }, 
        { "ENFORCE_WORKLOAD", "强制工作量" }, 
        { "ENABLE_ALERTS", "启用预警" }, 
        { "ENFORCE_CPU", "强制 CPU 约束条件" }, 
        { "ENFORCE_STORAGE", "强制存储约束条件" }, 
        { "CPU_WARNING_THRESHOLD", "CPU 警告阈值限制" }, 
        { "CPU_CRITICAL_THRESHOLD", "CPU 严重阈值限制" }, 
        { "MEMORY_WARNING_THRESHOLD", "内存警告阈值限制" }, 
        { "MEMORY_CRITICAL_THRESHOLD", "内存严重阈值限制" }, 
        { "STORAGE_WARNING_THRESHOLD", "存储警告阈值限制" }, 
        { "STORAGE_CRITICAL_THRESHOLD", "存储严重阈值限制" } };
  }
}
