/*
 * Supplies the Simplified Chinese text for the DBaaS model message keys as a ListResourceBundle,
 * which ResourceBundle.getBundle picks for the zh_CN locale. Each row pairs a key with its text. A
 * key listed here hides any entry with the same key in a parent bundle.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The resource bundle for DBaaS model messages
 */

public class SsaDbaasModelMsg_zh_CN
extends ListResourceBundle
{

  /**
   * Returns the message table
   *
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents()
  {
    // Gives the table to ListResourceBundle, which builds its key map from these pairs the first
    // time a key is requested. Every row must have a non-null key and value, or that first lookup
    // throws NullPointerException.
    return contents;
  }

  /**
   * The message table
   */
  static final Object[][] contents =
  {
    // Default Pool service request messages
    {"EMPTY_ZONE_LIST","至少选择一个区和池组合来创建服务模板。"},
    {"NO_POOL_ASSOC","将池与区 ''{0}'' 关联。"},
    {"EMPTY_ROLE_LIST","至少选择一个角色来创建服务模板。"},
    {"EMPTY_QUOTA_FOR_ROLE","没有为角色{0}定义限额。"},
    {"EMPTY_FIELD_ERR_MSG","必须提供有效输入值。"},
    {"ENCODE_FAILURE_MSG","名称包含一个或多个无效字符 (\",\0,.)。请指定有效名称。"},
    {"ENTITY_AVBL_ERROR_MSG","实体 ''{0}'' 不存在。"},
    {"ENTITY_INPUT_ERROR_MSG","实体 ''{0}'' 不具有预期的输入格式。"},
    {"REF_TARGET_NOT_UP","目标 ''{0}'' 未启动, 不可用。"},
    {"REF_TARGET_HOST_ERROR","无法访问引用目标 ''{0}'' 的主机。"},
    {"INCORRECT_REF_LOCATION","位置 ''{0}'' 不存在。"},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT","输入参数 \"{0}\" 格式无效。"},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT","未提供所有预期输入参数。"},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT","以下工作量由服务请求使用, 因此无法编辑: \"{0}\"。"},
    {"LIFE_CYCLE_STATUS","生命周期状态"},
    {"MISSION_CRITICAL","关键任务"},
    {"PRODUCTION","生产"},
    {"STAGING","存放"},
    {"TEST","测试"},
    {"DEVELOPMENT","开发"},
    {"NONE","无"},
    // Default Pool Preferred Credentials msgs
    {"POOL_INVALID_PRIV_CREDS", "没有为目标 {0} 设置默认授权的身份证明。"},
    {"POOL_INVALID_PREF_CREDS", "没有为目标 {0} 设置默认首选的身份证明"},
    {"MISMATCH_PREF_CREDS", "所有成员的默认首选的数据库 Oracle 主目录身份证明并不相同 "},
    // Maintain Pool msg    
    {"POOL_MAINTAIN_MENU_HDR", "维护"},

  };

}
