/*
 * Supplies the Simplified Chinese (zh_CN) text for the database pool creation screens. This covers
 * zone and target search labels, credential popup prompts, validation errors, member selection and
 * standby pool region text. When the bundle is loaded through ResourceBundle.getBundle, a lookup
 * by key goes through getContents to the static contents table. The ListResourceBundle base class
 * builds its key map from that table the first time it is needed. Keys that are absent here are
 * looked up in the parent bundle chain for the locale.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.rb;

import java.util.ListResourceBundle;

/**
 * The class name carries the zh_CN suffix that ResourceBundle.getBundle matches against the
 * Simplified Chinese locale. It must stay public and keep a usable no-argument constructor so the
 * loader can create it by reflection.
 */
public class PoolCreationMsg_zh_CN extends ListResourceBundle {
    /**
     * Overrides the single abstract hook of ListResourceBundle. The base class calls it lazily and
     * caches the result, so later changes to the array may not be seen by lookups already made.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a per-call copy, so every instance of this
        // bundle serves the same table.
        return contents;
    }

    /**
     * Each row is a two-element {key, value} pair, and every value here is a String. A null key or
     * value makes ListResourceBundle throw when it builds its map. Keys must match those used by
     * the other locale variants of this bundle. Values with {0} or {1}, such as
     * POOL_INVALID_CREDS, keep those markers as literal text until a caller formats them. For
     * example, formatting POOL_INVALID_CREDS with "主机" and a target name fills the credential kind
     * and then the target. POOL_HOST_MISSING_PLUGIN ends in a colon and a space, leaving room for
     * text to follow. Singular and plural entries such as DB_TGT_TYPE_SINGULAR and
     * DB_TGT_TYPE_PLURAL carry the same text.
     */
    static final Object[][] contents = {
            {"DBAAS_ZONES_SEARCH", "选择和搜索: 区"},
            {"DBAAS_ZONES_NAME", "区名"},
            {"DBAAS_ZONES_DESC", "区说明"},
            {"DBAAS_DB_SEARCH", "选择并添加目标"},
            {"DBAAS_DB_NAME", "名称"},
            {"DBAAS_OH_LOC", "位置"},
            {"DBAAS_DB_TYPE", "类型"},
            {"DBAAS_DB_GROUP", "组"},
            {"DBAAS_DB_ON_HOST", "在主机上"},
            {"DBAAS_DB_STATUS", "状态"},
            // ADD NEW CRED POPUP
            {"SSA_DBAAS_ADD_NEW_CRED_DESC", "输入要用于此新身份证明的用户名和口令。"},
            {"SSA_DBAAS_ADD_NEW_DB_CRED_DESC", "输入要用于此新身份证明的用户名和口令。数据库身份证明需要 SYSDBA 权限。"},
            // ADD NEW ASM POPUP
            {"SSA_DBAAS_ADD_NEW_ASM_CRED_DESC", "输入要用于 ASM 目标上的此新身份证明的用户名和口令。"},
            {"SSA_DBAAS_ADD_NEW_DB_SYSKM_CRED_DESC", "输入要用于此新身份证明的用户名和口令。数据库身份证明需要 SYSKM 权限。"},
            // Target type names
            {"SSA_DBAAS_POOL_CREATION_DB_TGT_TYPE", "数据库实例"},
            {"SSA_DBAAS_POOL_CREATION_RAC_TGT_TYPE", "集群数据库"},
            {"SSA_DBAAS_POOL_CREATION_OH_TGT_TYPE", "Oracle 主目录"},
            {"DB_TGT_TYPE_SINGULAR", "数据库"},
            {"DB_TGT_TYPE_PLURAL", "数据库"},
            {"OH_TGT_TYPE_SINGULAR", "Oracle 主目录"},
            {"OH_TGT_TYPE_PLURAL", "Oracle 主目录"},
            {"CDB_TGT_TYPE_SINGULAR", "容器数据库"},
            {"CDB_TGT_TYPE_PLURAL", "容器数据库"},
            {"HOST_TGT_TYPE_SINGULAR", "主机"},
            {"GI_HOST_TGT_TYPE_SINGULAR", "网格基础结构"},
            {"ROOT_HOST_TGT_TYPE_SINGULAR", "根"},
            {"ASM_TGT_TYPE_SINGULAR", "ASM"},
            {"POOL_EMPTY_TGT_LIST", "未为此池选择 {0}。至少选择一个 {1} 才能创建池。"},
            {"POOL_EMPTY_GI_CREDS",
             "必须选择将用于创建新数据库服务的有效网格基础结构身份证明。"},
            {"POOL_EMPTY_HOST_CREDS", "必须选择有效的主机身份证明。"},
            {"POOL_EMPTY_DB_CREDS", "必须选择有效的数据库身份证明。"},
            // Invalid credential messages
            {"POOL_INVALID_CREDS", "选择的 {0} 身份证明对于此目标无效: {1}"},
            {"POOL_INVALID_SYSDBA_CRED", "数据库身份证明无效。只允许使用 SYSDBA 身份证明。"},

            // For pool_missing_all_constraints
            {"PDBAAS_POOL_MISSING_ALL_CONSTRAINTS",
             "为池定义至少 1 个放置策略约束条件。任何容器数据库上的最大可插入数据库数和/或指定与可插入数据库服务请求相关联的最大工作量。"},
            {"SCHAAS_POOL_MISSING_ALL_CONSTRAINTS",
             "为池定义至少 1 个放置策略约束条件。任何数据库上的最大服务数和/或指定与方案服务请求相关联的最大工作量。"},
            {"POOL_HOST_MISSING_PLUGIN",
             "对于每个所选 Oracle 主目录, 监视主机的管理代理应当部署 Oracle 数据库插件 12.1.0.3.0 版或更高版本。以下主机未部署所需的插件: "},
            {"POOL_MEMBER_MISSING_METRICS", "{0}的度量不可用。"},
            {"POOL_MEMBER_MISSING_METRICS_RESOLUTION",
             "可以从目标的主页 (“目标 -> 配置 -> 上次收集”) 启动目标的度量收集。"},
            {"POOL_INVALID_TARGETS",
             "所选目标无效。请选择配置了透明数据加密 (TDE) 的所有目标或不选择任何这些目标。"},

            // DB HOST CREDS POPUP REGION
            {"HOST_CRED_POPUP_HDR", "创建主机身份证明"},
            {"DB_CRED_POPUP_HDR", "创建数据库身份证明"},
            {"DB_SYSKM_CRED_POPUP_HDR", "创建数据库密钥库管理器身份证明"},
            {"DB_CRED_REGION_DESC",
             "指定将用于执行数据库创建操作的主机身份证明。根身份证明是可选的。如果您计划使用此池对数据库请求执行 Snap Cloned 操作, 则需要根身份证明。网格基础结构身份证明也是可选的。如果计划使用此池通过 ASM 进行实时数据库克隆, 则为必需。"},
            {"SCH_CRED_REGION_DESC",
             "指定将用于执行数据库操作 (如方案创建) 的数据库身份证明。数据库身份证明需要 SYSDBA 权限。"},
            {"PDB_CRED_REGION_DESC",
             "指定将用于执行数据库操作 (如可插入数据库创建) 的数据库身份证明。数据库身份证明需要 SYSDBA 权限。"},
            {"DB_CRED_HIDE_MSG",
             "此软件池是在不同版本的 Oracle 云应用程序插件中创建的, 因此身份证明选择已禁用。"},
            // MEMBER SELECTION CRITERIA
            {"DB_MEMBER_REGION_HDR", "Oracle 主目录"},
            {"SCH_MEMBER_REGION_HDR", "数据库"},
            {"PDB_MEMBER_REGION_HDR", "容器数据库"},

            {"DB_MEMBER_REGION_DESC",
             "将一个或多个 Oracle 主目录添加到池中。所有 Oracle 主目录都必须位于相同的 PaaS 基础结构区中。同构性由目标过滤器控制, 在创建池后, 就不能对目标过滤器进行修改。"},
            {"SCH_MEMBER_REGION_DESC",
             "将一个或多个数据库添加到池中。所有数据库都必须位于相同的 PaaS 基础结构区中。同构性由目标过滤器控制, 在创建池后, 就不能对目标过滤器进行修改。"},
            {"PDB_MEMBER_REGION_DESC",
             "将一个或多个容器数据库添加到单个 PaaS 基础结构区的池中。同构性由目标过滤器控制, 在创建池后, 就不能对目标过滤器进行修改。"},
            {"DB_CONSTRAINTS_MAX_INST_NAME", "每台主机的最大数据库实例数"},
            {"PDB_CONSTRAINTS_MAX_INST_NAME",
             "最大可插入数据库数"},
            {"SCH_CONSTRAINTS_MAX_INST_NAME", "最大数据库服务数"},
            {"SCH_CONSTRAINTS_MAX_INST_SHORT_NAME", "服务"},
            {"PDB_CONSTRAINTS_MAX_INST_SHORT_NAME", "可插入数据库"},
            {"DB_HOST_ASSOC_VALIDATION_ERROR",   "必需目标关联对于{0}不可用。"},

            // STANDBY POOL
            {"DB_STANDBY_REGION_HDR", "备用池"},
            {"DB_STANDBY_REGION_DESC",
             "关联一个或多个池用于预配物理备用数据库。'添加' 列表包含基于 Dataguard 兼容性矩阵过滤得到的一组池。"},
            {"DB_POOLS_SEARCH", "添加备用池"},
            {"DB_POOL_NAME", "名称"},
            {"DB_POOL_DESC", "说明"},
            {"POOL_INVALID_PRIV_CREDS", "没有为目标 {1} 设置默认授权的 {0} 身份证明。"},
            {"POOL_INVALID_PREF_CREDS", "没有为目标 {1} 设置默认首选的 {0} 身份证明"},
            {"MISMATCH_PREF_CREDS", "所有成员的默认首选的数据库 Oracle 主目录身份证明并不相同"},};
}
