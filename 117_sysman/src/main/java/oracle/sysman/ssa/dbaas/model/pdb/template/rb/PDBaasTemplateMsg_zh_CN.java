/*
 * Supplies Simplified Chinese text for the PDB service template screens, validation errors and
 * dehydrate type labels as key and value pairs that the Java ResourceBundle mechanism serves when
 * the zh_CN locale is requested. ListResourceBundle reads the table through getContents on the
 * first lookup and answers getString calls from it. Keys not listed here fall back to parent
 * bundles in the locale chain.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

public class PDBaasTemplateMsg_zh_CN extends ListResourceBundle
{
    /**
     * Each row pairs a lookup key with its displayed text. Values holding {0} or {1} are
     * MessageFormat patterns that the caller fills in. A doubled single quote, as in ''{0}'',
     * renders as one literal quote on each side of the argument. The encryption algorithm names
     * stay untranslated.
     */
    static final Object[][] contents =
    {
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "不加密表空间" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168", "3DES168" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128", "AES128" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192", "AES192" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256", "AES256" },
        { "NO_PROFILE", "通过单击搜索图标从软件库中选择有效的概要文件。" },
        { "NO_MASTER", "选择一个主体。" },
        { "EMPTY_WORKLOADS", "至少创建一个工作量大小以便完成此服务模板。" },
        { "NO_INITIAL", "指定初始大小。" },
        { "NO_AUTO_EXTEND", "指定自动扩展大小。" },
        { "INIT_SIZE_MORE_THAN_MAX", "表空间存储的初始大小不能大于在工作量中指定的最小值。" },
        { "AUTO_EXTEND_SIZE_MORE_THAN_MAX", "表空间存储的自动扩展大小不能大于在工作量中指定的最小值。" },
        { "EMPTY_SRV_TEMPLATE_NAME", "服务模板名为空。" },
        { "EMPTY_PDB_NAME_PREFIX", "可插入数据库名称前缀为空。" },
        { "PROFILE_DOES_NOT_EXISTS", "概要文件{0}不存在" },
        { "WORKLOAD_NAME_EMPTY", "工作量名称为空" },
        { "WORKLOAD_ATTR_EMPTY", "未设置工作量属性" },
        { "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "服务模板 \'\'{0}\'\' 已存在。请提供唯一的模板名称。" },
        { "PROFILE_DOES_NOT_EXISTS_EDIT_FLOW", "所选概要文件组件不存在。在服务模板创建之后删除了概要文件, 或者用户没有概要文件实体的查看权限。" },
        { "EMPTY_SHARED_LOC", "转储文件位置为空。" },
        { "SCHAAS_ROLE_PRIV_EMPTY_ERROR", "为给定角色指定权限。" },
        { "INVALID_DUMP_FILE", "转储文件{0}无效。" },
        { "EMTPY_DUMP_FILE", "未指定转储文件位置。" },
        { "EMPTY_DUMP_FILE_LIST", "无法从概要文件中检索转储文件名。" },
        { "SCHAAS_WORKLOAD_DUPLICATE_ERROR", "指定的工作量属性重复" },
        { "SRV_TEMPLATE_ERR_INVALID_INIT_SIZE", "表空间{0}的初始大小应大于等于 {1}" },
        { "SCHAAS_CREATE_WORKLOAD_ERROR", "名为{0}的工作量已定义。请为此服务模板指定唯一的工作量名称。" },
        { "CRED_ERROR_FOR_VALIDATION",
                " 当前用户没有在所选池中指定的身份证明的 VIEW_CREDENTIAL 权限。" },
        {"PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", "新选择的概要文件所属的数据库不同于最初创建服务模板时所使用的数据库。"
},

		{"PDBAAS_INCOMPATIBLE_PROFILE","所选概要文件与引用目标不兼容，因为该概要文件配置了 TDE（透明数据加密），但该目标未配置。请选择启用了 TDE 的目标。"},
    {"PDB_DEHYDRATE_EXPORT_TYPE","导出"},
{"PDB_DEHYDRATE_UNPLUG_TYPE","移走"},
{"PDB_DEHYDRATE_BOTH_TYPE","两者"},
{"EMPTY_PAYLOAD","指定有效负载位置。"},
{"TARGET_PROPERTY_VAL_EMPTY","目标属性{0}已选择为必需属性, 但为空且已锁定。请输入值或取消锁定此属性。"},
{"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY","目标属性{0}为空且无法锁定。请输入值或取消锁定此属性"}
    };

    /**
     * Returns the static key and value table itself. ListResourceBundle builds its lookup map from
     * these pairs lazily, on the first key request.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
