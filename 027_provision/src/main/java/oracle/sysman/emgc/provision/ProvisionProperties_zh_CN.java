/*
 * Supplies Simplified Chinese text for message keys as key/translation pairs that
 * ListResourceBundle loads into a lookup map. ResourceBundle.getBundle selects this class for the
 * zh_CN locale by its suffix; keys not listed here fall back to the parent bundle in its chain.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_zh_CN extends ListResourceBundle
{ 
  /**
   * Each row pairs a key with its text. Placeholders are positional, so ERR_InvalidOperation and
   * ERR_InavlidKey can name {1} before {0} while callers pass arguments in the same order. Through
   * MessageFormat, ERR_InvalidOperation with install and host gives 'host' 上不支持操作 'install'. Each
   * doubled quote prints as a single quote.
   */
  static private final Object[][] CONTENTS =
  {
    /* keys                             translations */
    { "FLD_CorpName", "公司名"},
    { "FLD_ServiceId", "服务标识符"},
    { "FLD_ProductName", "产品名称"},
    { "FLD_SubProductName", "子产品名"},
    { "FLD_UrnVersion", "URN 版本"},
    { "FLD_UrnType", "URN 类型"},
    { "FLD_Guid", "资料档案库 GUID"},
    { "ERR_LoadingClass", "加载类 ''{0}'' 时出错"},
    { "ERR_UnexpectedType", "所需类型为 ''{0}'', 但收到的却是 ''{1}''"},
    { "ERR_InavlidKey", "资源绑定 ''{1}'' 中不存在消息关键字 ''{0}''"},
    { "ERR_InvalidFieldCount", "需要 ''{0}'' 字段, 但收到的却是 ''{1}'' 字段"},
    { "ERR_InvalidFieldValue", "字段 ''{0}'' 应包含值 ''{1}'', 但却包含了 ''{2}''"},
    { "ERR_NullFieldValue", "必填字段 ''{0}'' 没有值" },    
    { "ERR_InvalidUrn", "URN ''{0}'' 的格式不正确"},
    { "ERR_InvalidOperation", "''{1}'' 上不支持操作 ''{0}''"},
    { "ERR_NoContextSet", "API 客户机必须先设置预配上下文才能调用其他操作。" },
    { "ERR_NullUrnString", "空值 URN"},
    { "MSG_UrnVersion", "1"},
    { "MSG_NoDatabaseConnection", "预配上下文中没有可用数据库连接。在预配上下文失效后再使用它时会出现这种情况。"},
    { "TYPE_Assign", "分配" },
    { "TYPE_Configure", "配置" },
    { "TYPE_Schedule", "调度" },
    { "TYPE_Stage", "暂存" },
    { "TYPE_Reset", "重置" },
    { "TYPE_Install", "安装" },
    { "TYPE_Provision", "预配" },
    { "TYPE_Cancel", "取消" },
    { "TYPE_Error", "错误" },
    { "TYPE_Initial", "初始" },
    { "TYPE_InProgress", "正在进行" },
    
    { "STATE_Assigned", "已分配" },
    { "STATE_Ready", "就绪" },
    { "STATE_Scheduled", "已调度" },
    { "STATE_Staging", "暂存" },
    { "STATE_Reset", "重置" },
    { "STATE_Installing", "安装" },
    { "STATE_Provisioned", "已预配" },
    { "STATE_Error", "错误" },
    { "STATE_Cancelled", "已取消" },
    { "STATE_Staged", "已暂存" },
    
    { "hw", "硬件服务器"},
    { "defaultImg", "默认映像"},
    { "cluster", "集群"},
    { "suiteInstance", "套件实例"},
    
  };
  
  /**
   * Returns the shared static table rather than a copy; ListResourceBundle builds its key lookup
   * from these rows.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
