/*
 * Supplies Simplified Chinese display text for the access-management monitoring pages as
 * key-to-string pairs that standard java.util.ResourceBundle lookups resolve. The class holds one
 * static two-column table, and getContents hands it to ListResourceBundle. On the first lookup,
 * ListResourceBundle builds its internal key map from that table and then answers getString and
 * getObject calls from the map. Because of the _zh_CN suffix, ResourceBundle.getBundle selects
 * this class for that locale and looks in any less specific bundle of the same base name for keys
 * missing here. Some values hold placeholders: indexed {n} slots for MessageFormat and one %s slot
 * for String.format, so callers must format each with the matching API.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle is abstract and only requires getContents. ResourceBundle.getBundle creates
 * this class by reflection, so it depends on the implicit public no-argument constructor; adding
 * only constructors with parameters would stop the bundle from loading. Keys are case-sensitive.
 * When a key is found neither here nor in any fallback bundle, getString throws
 * MissingResourceException rather than returning null, so a new key must be added here or in a
 * fallback before pages ask for it.
 */
public class OAMMsg_zh_CN extends ListResourceBundle {


  /**
   * Each row must be exactly a {String key, value} pair. When ListResourceBundle loads the table
   * it throws NullPointerException on a null key or value, and it fails casting any key that is
   * not a String. Rows go into a hash map one by one, so with a duplicate key the later row
   * replaces the earlier. Row order therefore has no effect on lookup, and the comment groupings
   * are only for readers. Several keys intentionally map to the same text, such as the various
   * status and port labels; each page refers to its own key. Placeholders are matched by index,
   * not position, so a translation may reorder them. For example, GET_ASSOCTARGETS_ERROR places
   * {1} before {0}, yet callers still pass arguments in the same fixed array order.
   * STS_PARTNER_DETAILS uses %s instead, which MessageFormat leaves untouched, so that key needs
   * String.format. MISSING_PROP_MSG contains ASCII single quotes. If it were passed through
   * MessageFormat, those quotes would act as quoting characters and would not appear in the
   * output.
   */
  static final Object [][] contents  =  {
     { "BLANK", " " },
     { "NA", "n/a" },
     { "OAM_SERVER", "Oracle Access Management Server" },
     { "OAM_CLUSTER", "Oracle Access Management 集群" },
     { "OAM_HOME_PAGETITLE", "Access Management Server"},
     { "OAM_CLUSTER_HOME_PAGETITLE", "Access Manager 集群" },
     { "OAM_SERVICES_PAGETITLE", "Access Manager 组件" },
     { "ORACLE_ACCESS_MANAGER", "Access Manager"},
     
    { "OAM_SERVICES_MENU", "组件性能" },

     //Fed strings
    { "OAMHOME_OIF_MENU", "Identity Federation" },
    
     { "SSO_MENUITEM", "一次登入" },
     { "KEY_METRICS", "关键度量" },
     { "OAM_WEBSSO", "Web 一次登入" },
     { "OIF_PERF", "Identity Federation 性能" },
     { "STS_PERF", "安全标记服务性能" },
     { "MOBILE_AND_SOCIAL", "Mobile And Social" },  
     { "REGION_NOT_CONF", "未配置区域" },
     { "TABLE_EMPTY_TEXT", "未找到数据" },
     { "PAGE_NOT_SUPPORTED", "此版本的 OAM 不支持该页" },
     // Monitoring config
     { "MISSING_PROP_MSG", "缺少某些监视配置属性。必须先提供缺少的属性, 然后才能收集 Oracle Access Manager 集群请求和协调度量。请转至目标菜单中 '目标设置' 下的 '监视配置' 页以配置这些属性。" },

     // DB errors
     { "NO_DB_FOUND", "Oracle Access Manager 使用的数据库不受 Oracle Enterprise Manager 的监视。仅在搜索到数据库目标并使用普通角色进行监视后才能显示数据库性能信息。" },
     // DB role credential

     { "NON_NORMAL_ROLE", "未设置 OAM 数据库用户的监视身份证明。将不会收集像“顶级 SQL”,“顶级表”这样的数据库度量, 请通过访问“设置 -> 安全性 -> 监视身份证明 -> Oracle Access Manager 集群”来输入监视身份证明。"},

    //OAM Strings
    { "AUTHENTICATIONS_HEADER", "验证"},
    { "AUTHENTICATIONS_RATE", "每秒验证数"},
    { "AVERAGE_AUTHENTICATIONS_LATENCY", "平均验证等待时间 (毫秒)"},
    { "AUTHENTICATIONS_SUCCESS_RATE", "成功率 (成功验证的百分比)" },
    { "AUTHORIZATIONS_HEADER", "授权"},
    { "AUTHORIZATIONS_RATE",             "每秒授权数"},
    { "AVERAGE_AUTHORIZATIONS_LATENCY", "平均授权等待时间 (毫秒)"},
    { "AUTHORIZATIONS_SUCCESS_RATE", "成功率 (成功授权百分比)" },
    { "LDAP_SERVERS_HEADER",           "LDAP 服务器" },
    { "LDAP_SERVER_NAME",                "服务器名称" },
    { "LDAP_SERVER_STATUS", "状态"},
    { "LDAP_SERVER_TYPE",                "服务器类型" },
    { "LDAP_SERVER_HOST",                "主机名" },
    { "LDAP_SERVER_PORT",                "端口" },
    { "LDAP_SERVER_OPERATIONS_RATE", "每秒 LDAP 操作数" },
    { "LDAP_SERVER_OPERATIONS_LATENCY","LDAP 等待时间 (毫秒)"},
    { "LDAP_SERVER_OPERATIONS_SUCCESS_RATE", "LDAP 成功率" },
    { "LDAP_PROVIDERS_TABLE_SUMMARY_TEXT","此 OAM 实例的所有已配置 LDAP 服务器的列表。" },


    { "ACCESS_CLIENTS_HEADER",                 "访问客户端" },
    { "APPLICATION_DOMAINS_HEADER",                 "应用程序域" },
    { "APPLICATION_DOMAIN_ID",         "应用程序域名"},
    
    { "ACCESS_CLIENT_ID",                "客户端 ID" },
    { "ACCESS_CLIENT_STATUS",            "状态" },
    { "ACCESS_CLIENT_TYPE",            "类型" },
    { "ACCESS_CLIENT_HOST",            "主机名" },
    { "ACCESS_CLIENT_PORT",            "端口" },
    { "ACCESS_CLIENT_AUTHN_OPERATIONS_RATE",       "每秒验证数" },
    { "ACCESS_CLIENT_AUTHN_OPERATIONS_LATENCY",    "等待时间 (毫秒)" },
    { "ACCESS_CLIENT_AUTHN_SUCCESS_FAIL_RATIO",    "成功率 (%)" },
    { "ACCESS_CLIENT_AUTHZ_OPERATIONS_RATE",       "每秒授权数" },
    { "ACCESS_CLIENT_AUTHZ_OPERATIONS_LATENCY",    "等待时间 (毫秒)" },
    { "ACCESS_CLIENT_AUTHZ_SUCCESS_FAIL_RATIO",    "成功率 (%)" },
    { "ACCESS_CLIENT_TABLE_SUMMARY_TEXT",          "此 OAM 实例的所有已配置 Web 访问客户端的列表。" },
    { "APPLICATION_DOMAINS_TABLE_SUMMARY_TEXT",   		"此 OAM 实例的所有已配置应用程序域的列表。" },
    {"ACCESS_CLIENT_TYPE_OSSO_10G",    "OSSO 10G"},
    {"ACCESS_CLIENT_TYPE_OAM_10G",    "OAM WebGate"},
    {"ACCESS_CLIENT_TYPE_APPLICATIONS",    "应用程序"},

      // Token Service
    {"ACCESS_SUITE_SERVICES",            "组件性能"},
    {"ACCESS_SUITE_TOKEN_SERVICE", "安全标记服务"},
    
    {"TOKEN_ISSUANCE_HEADER",     "标记发布"},
    {"TOKEN_VALIDATION_HEADER",   "标记验证"},
    {"STS_ISSUANCE_RATE",      "每秒请求数"},
    {"STS_TOKEN_ISSUANCE_RATE","每秒标记发布数"},
    {"STS_ISSUANCE_LATENCY",   "平均发布等待时间 (毫秒)"},
    {"STS_ISSUANCE_SUCCESS_RATE", "发布成功率 (%)"},
    
    {"STS_VALIDATION_RATE",      "每秒请求数"},
    {"STS_TOKEN_VALIDATION_RATE", "每秒标记验证数" },
    {"STS_VALIDATION_LATENCY",   "平均验证等待时间 (毫秒)"},
    {"STS_VALIDATION_SUCCESS_RATE", "验证成功率 (%)"},
    
    {"STS_ISSUANCE_BINDING",   "发布绑定 (WS-Trust)"},
    {"STS_VALIDATION_BINDING","验证绑定 (WS-Trust)"},
    {"STS_CORE_TOKEN_OPERATIONS","标记操作"},
    {"STS_CORE_TOKEN_OPERATIONS_AGGREGATED","标记操作 (聚集)"},
    {"STS_PARTNERS",  "请求方合作伙伴"},
    {"STS_PARTNER_ID", "合作伙伴 ID"},
    {"STS_PARTNERS_AGGREGATED",  "请求方合作伙伴 (聚集)"},
    {"STS_PARTNER_DETAILS_MESSAGE", "选择合作伙伴以查看详细信息。"},
    {"STS_PARTNER_DETAILS", "%s 的依赖方详细信息"},
    {"RELYING_PARTY_PARTNER_ID", "合作伙伴 ID"},
    {"NO_RELYING_PARTNER_FOUND", "找不到依赖方。"},
    {"NO_STS_PARTNER_FOUND", "找不到安全标记服务合作伙伴。"},
    {"NO_CORE_TOKENS_FOUND", "没有标记操作数据。"}, 
    // Token names
    {"STS_TOKEN_TYPE" , "标记类型"}, 
    {"STS_TOKEN_CREATED", "生成的标记总数"},
    {"STS_TOKEN_VALIDATED", "验证的标记总数"},
    {"STS_TOKEN_VALIDATION_FAILURE_RATE", "失败率"},
    {"TOKEN_REQUESTS",  "请求总数"},
    {"TOKEN_REQUEST_RATE",      "每秒请求数"},
    
    //    FEDERATION strings
    {"IDP_FED_SSO","IdP 联合一次登入"},
    {"SP_FED_SSO","SP 联合一次登入"},
    {"OIF_TOTAL_FedSSORequestProcessing_COMPLETED","身份提供方联合一次登入总数 (自启动以来)"},
    {"OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT","身份提供方联合一次登入总数 (每秒)"},
    {"OIF_TOTAL_FedSSORequestProcessing_AVG","身份提供方联合一次登入总等待时间 (毫秒)"},
    //response processing time
    {"OIF_TOTAL_FedSSOResponseProcessing_COMPLETED","服务提供方联合一次登入总数 (自启动以来)"},
    {"OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT","服务提供方联合一次登入总数 (每秒)"},
    {"OIF_TOTAL_FedSSOResponseProcessing_AVG","服务提供方联合一次登入总等待时间"},
    {"FEDSSO_NOT_CONF", "未配置联合 SSO 区域"},
    {"IDENTITY_PROVIDERS", "身份提供方"},
    {"SERVICE_PROVIDERS", "服务提供方"},
    {"FEDREGIONTITLE", "访问客户端与安全标记服务之间的联合"},
    {"PARTNER", "合作伙伴"},
    {"TOTAL_OPS", "操作总数"},
    {"REQ_PER_SEC", "请求数 (每秒)"},
    {"LATENCY",  "等待时间 (毫秒)"},

    //Identity Store
    {"DATA_IDENTITY_HEADER", "身份存储库和数据存储"},
    {"DATA_IDENTITY_DB", "数据库实例"},
    {"DATA_IDENTITY_OVD", "Oracle Virtual Directory"},
    {"DATA_IDENTITY_SOA", "Oracle SOA Infra"},
    {"NO_LDAP_IDENTITY_FOUND", "未找到身份存储库和数据存储"},
    {"DATA_IDENTITY_TABLE_SUMMARY_TEXT", "Oracle Access Manager 集群的数据存储和身份存储库列表。"},
    {"TYPE", "类型"},
    

    
    // Auth operations 
    { "LOCAL_LOGIN_USER_REG", "本地登录和用户注册" },
    { "MOBILE_TOKEN_SERVICE",                    "移动标记服务" },
    { "OIC_CreateOAMAccessToken_AVG",            "访问创建标记等待时间 (毫秒)" },
    { "OIC_CreateOAMUserToken_AVG",            "用户创建标记等待时间 (毫秒)" },
    { "OIC_CreateOAMClientToken_AVG",            "客户端创建标记等待时间 (毫秒)" },
    { "OIC_GetOAMToken_AVG",            "获取标记等待时间 (毫秒)" },
    { "OIC_TerminateOAMToken_AVG",            "终止标记等待时间 (毫秒)" },
    { "OIC_CreateJWTAccessToken_AVG",            "JWT 访问创建标记等待时间 (毫秒)" },
    { "OIC_CreateJWTUserToken_AVG",            "JWT 用户创建标记等待时间 (毫秒)" },
    { "OIC_CreateJWTClientToken_AVG",            "JWT 客户端创建标记等待时间 (毫秒)" },
    { "OIC_GetJWTToken_AVG",            "JWT 获取标记等待时间 (毫秒)" },
    { "OIC_TerminateJWTToken_AVG",            "JWT 终止标记等待时间 (毫秒)" },
    
    { "OPERATIONS",            "操作数 (每秒)" },
    { "USER_PROFILE_SERVICE",                    "用户概要文件服务" },
    { "CREATIONS",                    "创建" },
    { "READ",                    "读取" },
    { "DELETE",                    "删除" },
    { "UPDATE",                    "更新" },
    { "SEARCH",                    "搜索" },
    
    {"INTERNET_ID_SERVICE", "Internet 身份服务"},
    { "PROTOCOL", "协议" },
    { "PROVIDER",  "提供方"},
    { "AUTHENTICATION",  "验证数 (每秒)" },
    
    //Deployment
    {"DEPLOYMENTS_HEADER",   "部署" },
    {"DEPLOYMENT_INSTANCE_NAME", "实例名" },
    {"DEPLOYMENT_STATUS",  "状态" },
    {"DEPLOYMENTS_TABLE_SUMMARY_TEXT",   "此 OAM 安装的所有部署的列表。" },
    
    {"SERVER_RESOURCE_USAGE","服务器资源使用情况"},
    {"CPU_USAGE","CPU 占用率 (%)"},
    {"MEMORY_USAGE","内存使用率 (%)"},
    { "RESPONSE_LOAD_HEADER", "验证和授权请求" },
    // targets for OAM
    {"NO_LDAP_PROVIDERS_FOUND",    "找不到 LDAP 服务器" },
    {"NO_ACCESS_CLIENTS_FOUND",    "找不到访问客户端" },
    {"NO_DEPLOYMENTS_FOUND",    "找不到部署" },
    {"NO_APPLICATION_DOMAINS_FOUND",   "找不到应用程序域" },
     
    {"METRICS_COLLECTION_ERROR", "获取此目标的性能数据时出错。"},
    
	  {"SWB", "支持工作台"},
    {"GET_ASSOCTARGETS_ERROR", "无法获取目标{1}的名为{0}的关联"},
    {"DB_CONNECTION_ERROR",              "获取资料档案库连接时出错。"},
    {"ADR_BASE", "ADR 基目录"},
    {"ADR_HOME", "ADR 主目录"},
    {"OIC_LOCATION", "OIC 位置"},
            
// database performance
    
    {"SERVICE_STATUS","服务状态"},
    {"SERVICES","服务"},
    {"ENABLED","已启用"},
    { "HOME", "主目录" },
    { "DB_PERF", "数据库性能"},
    {"STORAGE","存储"},
    { "OAM_SESSION", "OAM 失效会话" },
    { "STORAGE_NOT_CONF", "未配置“存储”区域。" },
    { "KEY_TABLES","顶级表"},
    {"KEY_TABLES_EMPTY","未找到顶级表。"},
    {"OSI_NOTE" , "存储任务。使用 \"任务归档\" 实用程序来归档已完成任务。"},
    {"REQUEST_NOTE" , "存储请求。使用 \"请求归档\" 实用程序来归档已完成/已关闭请求。"},
    {"RECON_EVENTS_NOTE","存储协调事件。使用 \"协调归档\" 实用程序来归档已协调的数据。"},
    {"ORCHPROCESS_NOTE","存储业务流程数据。使用 \"业务流程清理\" 调度的任务来清除已完成流程。"},
    {"CONTEXT_NOTE","存储业务流程上下文数据。使用 \"业务流程清理\" 调度的任务来清除已完成上下文。"},
    {"UPA_NOTE","存储用户概要文件审计数据。使用 \"审计归档和清除\" 实用程序来归档/清除旧审计数据。"},
    { "TABLE_NAME",  "表名"},
	  {"TABLESPACE_NAME", "表空间名称"},
	  {"GROWTH_RATE", "段大小增长速率 (%)"},
	  {"TOTAL_ROWS", "总行数" },
	  {"SEG_SIZE", "段大小 (MB)"},
	  {"ENT_USED", "使用的区数"},
	  {"LAST_ANALYZED_DATE", "上次分析日期"},
	  { "NOTE",  "注释"},
	  { "EXECUTION", "执行"},
    {"EXECUTION_NOT_CONF","未配置“执行”区域。"},
    { "TOP_SQL", "顶级 SQL" },
	  {"TOP_SQL_EMPTY", "找不到 SQL。"},
    {"TOP_SQL_ERROR", "提取顶级 SQL 查询时出错。请确保 Oracle Access Manager 数据库用户监视身份证明已设置并且能够连接到该数据库。"},
	  {"TOP_SQL_DESC", "此表显示活动会话结果中的顶级 SQL。显示 Oracle Access Manager 的实时数据库性能。" },
	  {"SQL_ID", "SQL ID" },
	  {"DB_TIME_PCT", "数据库时间 (%)" },
	  {"DB_TIME_SEC", "总数据库时间 (秒)" },
	  {"CPU_SEC", "CPU (秒)" },
	  {"IO_WAITS_SEC", "I/O 等待 (秒)" },
	  {"OTHER_WAITS_SEC",  "其他等待 (秒)"},
	  {"QUERY", "查询"},
	  {"PERF", "性能"},
	  {"CPU", "CPU" },
	  {"CPU_CORE", "CPU 内核" },
	  {"IO_WAIT", "I/O 等待"},
	  { "OTHER_WAIT",  "其他等待"},
    { "ACTIVE_SESSION", "活动会话"},
    {"SUMMARY", "概要"},
    {"SUMMARY_NOT_CONF","未配置“概要”区域。"},
    {"GENERAL", "一般信息"},
    {"DB_NAME", "数据库名称"},
    {"DB_SCHEMA", "方案名"},
    {"JDBC_DRIVER", "JDBC 驱动程序名"},
    {"THROUGHPUT", "吞吐量" },
    {"THROUGHPUT_EMPTY", "找不到吞吐量条目。"},
    {"NO_OF_TRANSACTION_SEC", "事务处理数 (每秒)" },
    {"PHYSICAL_READ_SEC","物理读取数 (每一事务处理)"},
    {"PHYSICAL_WRITE_SEC","物理写入数 (每一事务处理)"},
    {"COMMITS_SEC","用户提交数 (每一事务处理)"},
    {"WAIT_BOTTLENECKS", "等待瓶颈数"},
    {"WAIT_BOTTLENECKS_EMPTY", "找不到等待瓶颈条目。"},
    {"TABLESPACE_EMPTY", "未找到任何表空间。"},
    {"TABLESPACE_ALLOCATION", "表空间分配"},
    {"SPACE_ALLOCATED", "已分配的空间 (MB)"},
    {"SPACE_FREE", "空闲空间 (MB)"},
    {"SPACE_USED", "已用空间 (MB)"},
    {"SPACE_FREE_PCT", "空闲空间 (%)"},
    { "SPACE_USED_PCT", "已用空间百分比"},
    {"GROWTH", "最快增长"},
    {"GROWTH_NOT_CONF", "未配置“最快增长”区域。"},
    {"GROWTH_TOP_TS_USAGE", "最大表空间使用量"},
    {"GROWTH_TOP_ROW_GROWTH", "最大表空间行增长"},
    {"METRIC_COLL_ERROR_HOME_PAGE", "此目标存在度量收集错误。有关详细信息, 请查看“监视”->“度量收集错误”。"},
   
    // component template    
    {
      "COMP_TEMPLATE_DEFAULT_OAM_DESC_ID",
      "Oracle 为 Oracle Access Manager 集群提供的默认配置比较模板"
    },
    {
      "COMP_TEMPLATE_DEFAULT_OAM_NAME_ID",
      "默认 Oracle Access Manager 集群"
    },
    {
      "AGENT_PLUGIN_VER_ERR",
      "此页上的功能要求 Fusion Middleware 插件版本为 {0} 或更高。请在主机{2}上将 Fusion Middleware 插件升级到版本 {1} 或更高版本"
    },
    // error message when selected agent has a lower version than the One on OMS
    {
      "AGENT_PLUGIN_VERSION_ERR",
      "所选代理上部署的 Fusion Middleware 插件版本与 OMS Fusion Middleware 插件不兼容。请使用 Fusion Middleware 插件版本 12.1.0.5.0 或更高版本更新代理。"
    },
  
  };

  /**
   * ListResourceBundle calls this lazily, under synchronization, only when the first key is looked
   * up. The rows are then copied into its private lookup map, and handleGetObject and getKeys read
   * only that map afterwards. As a result, changes to the table made after the first lookup are
   * not seen by that bundle instance.
   */
  @Override
  public Object[][] getContents() {
    // The static field itself is returned, so every instance of this bundle class reads the same
    // array. Any caller that obtains it here could alter rows before another instance loads its
    // map.
    return contents;
  }
}
