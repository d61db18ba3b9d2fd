/*
 * Supplies the simplified Chinese text for the schema service template messages as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class for the zh_CN locale by the suffix
 * of its class name. The base class reads the key/message pairs from getContents on the first
 * lookup and answers getString from them. Keys that are absent here go to a parent bundle, if one
 * is loaded.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

public class SchaasTemplateMsg_zh_CN extends ListResourceBundle {

  /**
   * Each row is a {key, message} pair, and a null key or value makes the first lookup fail with a
   * NullPointerException. Messages containing {0} take one argument. When formatted with
   * java.text.MessageFormat, the doubled quotes in ''{0}'' print as a single apostrophe.
   */
  final static Object[][] contents = {

    { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "不加密表空间" }
, { "NO_PROFILE", "通过单击搜索图标从软件库中选择有效的数据库概要文件。" }
, { "INVALID_PROFILE", "选择具有导出类型作为选定方案的概要文件。" }
, { "NO_MASTER", "选择一个主体。" }
, { "EMPTY_WORKLOADS", "至少创建一个工作量大小以便完成此服务模板。" }
, { "NO_INITIAL", "指定初始大小。" }
, { "NO_INCREMENTAL", "指定有效的增量大小。" }
, { "NO_MAX_SIZE_PERCENTAGE", "指定最大大小百分比。" }
, { "NO_AUTO_EXTEND", "指定自动扩展大小。" }
, { "INIT_SIZE_MORE_THAN_MAX", "表空间存储的初始大小不能大于在工作量中指定的最小值。" }
, { "INIT_SIZE_SUM_MORE_THAN_MAX", "表空间存储的初始大小之和不能大于在工作量中指定的最小值。" }
, { "INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX", "初始大小不能大于根据工作量中指定的最小存储值计算得出的最大大小 {0}。" }
, { "MAX_SIZE_PERCENTAGE_TOTAL_ERR", "表空间存储的最大大小百分比之和应为 100。" }
, { "AUTO_EXTEND_SIZE_MORE_THAN_MAX", "表空间存储的自动扩展大小不能大于在工作量中指定的最小值。" }
, { "AUTO_EXTEND_INCREMENT_MORE_THAN_MAX", "表空间存储自动扩展后的总大小不能大于在工作量中指定的最小值。" }
, { "SCHAAS_CREATE_WORKLOAD_ERROR", "名为{0}的工作量已定义。请为此服务模板指定唯一的工作量名称。" }
, { "SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "服务模板 ''{0}'' 已存在。请提供唯一的模板名称。" }
, { "EMPTY_SHARED_LOC", "转储文件位置为空。" }
, { "SCHAAS_ROLE_PRIV_EMPTY_ERROR", "为给定角色指定权限。" }
, { "SCHAAS_ROLES_EMPTY_ERROR", "未选中要分配到方案的数据库角色。请至少选择一个角色。" }
, { "INVALID_DUMP_FILE", "转储文件{0}无效。"}
, { "EMTPY_DUMP_FILE", "未指定转储文件位置。"}
, { "EMPTY_DUMP_FILE_LIST", "无法从概要文件中检索转储文件名。"}
, { "CROSS_DEPENDENCIES_EXISTS", "在所选概要文件中导出的方案依赖于其他未选择导出的方案。是否继续?"}
, { "SCHAAS_WORKLOAD_DUPLICATE_ERROR", "指定的工作量属性重复"}
, { "CRED_ERROR_FOR_VALIDATION", " 当前用户没有在所选池中指定的身份证明的 VIEW_CREDENTIAL 权限。"}
, { "SCHAAS_PROFILE_EDIT_MASTER_ABSENT", "主帐户{0}在新选择的概要文件中不可用。" }
,  { "SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET", "新选择的概要文件所属的数据库不同于最初创建服务模板时所使用的数据库。" }
, { "TARGET_PROPERTY_VAL_EMPTY", "目标属性{0}已选择为必需属性, 但为空且已锁定。请输入值或取消锁定此属性。" }
, { "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "目标属性{0}为空且无法锁定。请输入值或取消锁定此属性" }
, {"POST_SQL_DISPLAY_LABEL", "后处理 SQL 脚本" }

  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle loads it into its own
   * map once, so a key repeated in the array would resolve to its last row.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
