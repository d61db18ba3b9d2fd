package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * 定义了日志消息的文本消息(本地化的zh语言)
 */
public class JaasLogRBMsg_zh_CN extends ListResourceBundle
{

  /**
   * 定义了文本消息
   */
  static final Object[][] contents =
  {

      {
        "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"
      },
    { "JAAS_00001",        "找不到 ''{0}'' 的请求类型 ID" },

    { "JAAS_00002",        "无法在 ''{1}'' 中处理 ''{0}'' 的请求" },

    { "JAAS_00003",        "无法在 ''{0}'' 中处理请求" },

    { "JAAS_00004",        "VM 资源中不支持方法 ''{0}''" },

    { "JAAS_00005",         "无法提取区信息" },

    { "JAAS_00006",         "获取区的 JavaPlatformInstance 时出现异常错误" },

    { "JAAS_00007",         "无法提取区模板信息" },

    { "JAAS_00008",         "找不到上下文 ID ''{0}'' 的区" },

    { "JAAS_00009",         "区 URI ''{0}'' 无效" },

    { "JAAS_00010",         "获取区信息时出错" },

    { "JAAS_00011",         "缺少上下文信息" },

    { "JAAS_00012",         "应用程序实例组件资源中不支持方法 ''{0}''。" },

    { "JAAS_00013",         "无法删除应用程序组件实例。" },

    { "JAAS_00014",         "无法获取应用程序组件信息。" },

    { "JAAS_00015",         "无法为 URN ''{0}'' 生成服务模板 URI" },

    { "JAAS_00016",         "对获取 URN 的调用无效" },

    { "JAAS_00017",         "无法对 URN 进行解码" },

    { "JAAS_00018",         "无法提取用户 ''{0}'' 的 ApplicationInstanceComponent" },

    { "JAAS_00019",         "ApplicationInstanceDeployment 资源中不支持方法 ''{0}''" },

    { "JAAS_00020",         "找不到由 ID ''{0}'' 标识的 ApplicationInstanceDeployment 信息" },

    { "JAAS_00021",         "填充由 ID ''{0}'' 标识的 ApplicationInstanceDeployment 数据时出现异常错误" },

    { "JAAS_00022",         "找不到由 ID ''{0}'' 标识的 ApplicationInstanceDeloyment 的 JavaPlatformInstance 信息" },

    { "JAAS_00023",         "填充由 ID ''{0}'' 标识的 ApplicationInstanceDeployment 的 JavaPlatformInstance 信息时出现异常错误" },

    { "JAAS_00024",         "找不到 ID 为 ''{0}'' 的 ApplicationInstanceDeployment 信息" },

    { "JAAS_00025",         "无法为具有 ID ''{0}'' 的 ApplicationInstanceDeployment 构造 URI 空间" },

    { "JAAS_00026",         "未指定“状态”字段" },

    { "JAAS_00027",         "指定的“状态”字段无效" },

    { "JAAS_00028",         "对应用程序实例执行 PUT 操作时出错" },

    { "JAAS_00029",         "ApplicationInstanceDeployment 缺少 '名称' 字段" },

    { "JAAS_00030",         "ApplicationInstanceDeployment 缺少 'application_instance_component' 字段" },

    { "JAAS_00031",         "无法在 JavaPlatformInstance ''{0}'' 上创建部署应用程序" },

    { "JAAS_00032",         "尝试取消部署 ID 为 ''{0}'' 的 ApplicationInstanceDeployment 时出现异常错误" },

    { "JAAS_00033",         "找不到 ID 为 ''{0}'' 的 ApplicationInstanceDeploymentRequest 的 JavaPlatformInstance" },

    { "JAAS_00034",         "无法生成 ApplicationInstanceDeploymentRequest ''{0}'' 的属性" },

    { "JAAS_00035",         "上下文 ID 无效" },

    { "JAAS_00036",         "ApplicationInstanceDeploymentRequest 的请求 URI ''{0}'' 的格式不正确" },

    { "JAAS_00037",         "VM 资源中不支持方法 ''{0}''" },

    { "JAAS_00038",         "无法提取数据源" },

    { "JAAS_00039",         "无法确定 JavaServiceinsrance URI" },

    { "JAAS_00040",         "未指定“名称”字段"},

    { "JAAS_00041",         "未指定“域 URL”字段"},

    { "JAAS_00042",         "未指定“连接 URL”字段"},

    { "JAAS_00043",         "未指定“数据库用户名/口令”字段"},

    { "JAAS_00044",         "未指定“驱动程序”字段"},

    { "JAAS_00045",         "无法创建数据源, 原因是 DataSource 名称太长"},

    { "JAAS_00046",         "无法创建数据源"},

    { "JAAS_00047",         "DatasourceRequest 的请求 URI ''{0}'' 的格式不正确"},

    { "JAAS_00048",         "无法生成数据源请求 ''{0}'' 的属性"},

    { "JAAS_00049",         "JavaPlatformInstance 资源中不支持方法 ''{0}''"},

    { "JAAS_00050",         "ID 为 ''{0}'' 的 JavaPlatformInstance 的域名为空"},

    { "JAAS_00051",         "ID 为 ''{0}'' 的 JavaPlatformInstance 的服务名为空"},

    { "JAAS_00052",         "不支持对介质类型为 ''{0}'' 的 JavaPlatformInstance 执行 POST 操作"},

    { "JAAS_00053",         "ID 为 ''{0}'' 的 JavaPlatformInstance 的服务名为空"},

    { "JAAS_00054",         "无法缩放 0 个服务器的实例"},

    { "JAAS_00055",         "找不到 ID 为 ''{0}'' 的 JavaPlatformInstance 的 Weblogic 集群详细信息"},

    { "JAAS_00056",         "找不到 ID 为 ''{0}'' 的 JavaPlatformInstance 的 Weblogic 集群服务器计数"},

    { "JAAS_00057",         "ID 为 ''{0}'' 的 JavaPlatformInstance 已拥有 ''{1}'' 个服务器" },

    { "JAAS_00058",         "提交 ID 为 ''{0}'' 的 JavaPlatformInstance 的缩放请求时出现异常错误" },

    { "JAAS_00059",         "请求缩放的服务器不能为空" },

    { "JAAS_00060",         "找不到由 ID ''{0}'' 标识的 JavaPlatformInstance 信息" },

    { "JAAS_00061",         "找不到 ID 为 ''{0}'' 的 JavaPlatformInstance 的数据源" },

    { "JAAS_00062",         "无法为具有 ID ''{0}'' 的 JavaPlatformInstance 构造 URI 空间" },

    { "JAAS_00063",         "找不到 JavaPlatformInstance ''{0}'' 的 JDBC 驱动程序" },

    { "JAAS_00064",         "找不到 ID 为 ''{0}'' 的 JavaPlatformInstance 的 ApplicationInstsanceDeployments"},

    { "JAAS_00065",          "删除 ID 为 ''{0}'' 的 JavaPlatformInstance 时无法提取必需参数"},

    { "JAAS_00066",         "提交 ID 为 ''{0}'' 的 JavaPlatformInstance 的清除请求时失败" },

    { "JAAS_00067",         "找不到由 ID ''{0}'' 标识的 Weblogic 集群的服务器计数" },

    { "JAAS_00068",         "找不到由 ID ''{0}'' 标识的域名信息" },

    { "JAAS_00069",         "找不到由 ID ''{0}'' 标识的实例名信息" },

    { "JAAS_00070",         "需要在 JavaPlatformIntance 资源中指定有效的模板" },

    { "JAAS_00071",         "该实例缺少 '名称' 字段" },

    { "JAAS_00072",         "该实例缺少 '区' 字段" },

    { "JAAS_00073",         "无法启动实例部署" },

    { "JAAS_00074",         "JavaPlatformInstanceRequest 的请求 URI ''{0}'' 的格式不正确" },

    { "JAAS_00075",         "JavaPlatformInstanceRequest 的 ID 为 ''{0}'' 的请求 URI 的格式不正确" },

    { "JAAS_00076",         "无法生成 JavaPlatformInstance 请求 ''{0}'' 的属性" },

    { "JAAS_00077",         "缺少上下文信息" },

    { "JAAS_00078",         "VM 资源中不支持方法 ''{0}''" },

    { "JAAS_00079",         "找不到上下文 ID ''{0}'' 的模板" },

    { "JAAS_00080",         "获取模板 ''{0}'' 的 JaasZone 时出现异常错误" },

    { "JAAS_00081",         "获取模板 ''{0}'' 的 JavaPlatformInstance 时出现异常错误" },

    { "JAAS_00082",         "提取模板信息时出错" },

    { "JAAS_00083",         "获取模板列表时出错。" },

    { "JAAS_00084",         "输入参数无效, 请重新检查语法" },

    { "JAAS_00085",         "找不到 URI 空间 ''{0}''" },

    { "JAAS_00086",         "无法创建资源" },

    { "JAAS_00087",         "没有为基础结构资源设置默认软件库类别" },

    { "JAAS_00088",         "无法获取给定 URN 为 ''{0}'' 的软件库组件类别" },

    { "JAAS_00089",         "无法识别多部分 POST 请求的内容类型 ''{0}''" },

    { "JAAS_00090",         "JavaPlatformInstanceRequest 不支持操作 ''{0}''" },

    { "JAAS_00091",         "JavaPlatformInstanceRequest 的状态只能为 STOP/START" },

    { "JAAS_00092",         "DataSource 的状态只能为 TEST" },

    { "JAAS_00093",         "由于数据源测试失败, 无法提取数据源。" },

    { "JAAS_00094",         "无法在 JavaPlatformInstance ''{0}'' 上部署应用程序" },

    { "JAAS_00095",         "执行请求时出现未知错误。有关详细信息, 请查看堆栈跟踪。" },

    { "JAAS_00096",         "用户 ''{0}'' 无权访问与方法 ''{2}'' (接受类型为 ''{3}'', 内容类型为 ''{4}'') 的云服务类型 ''{1}'' 资源的交互" },

    { "JAAS_00097",         "ID 为 ''{0}'' 的请求失败, 原因是为用户创建 Java 平台实例时剩余的限额为 0" },

    { "JAAS_00126",         "“状态”字段不能为空字符串" },

    { "JAAS_00129",         "ApplicationInstanceDeployment 的 '名称' 字段不能为空" },

    { "JAAS_00130",         "ApplicationInstanceDeployment 的 'application_instance_component' 字段不能为空" },

    { "JAAS_00131",         "'application_instance_component' 字段包含无效的 URN" },

    { "JAAS_00140",         "“名称”字段不能为空" },

    { "JAAS_00142",         "“连接 URL”字段不能为空" },

    { "JAAS_00143",         "“数据库用户名/口令”字段不能为空" },

    { "JAAS_00144",         "不再使用" },

    { "JAAS_00147",         "数据源的测试连接失败" },

    { "JAAS_00150",         "不是有效的多部分表单数据" },

    { "JAAS_00151",         "不是有效的内容类型" },

    { "JAAS_00152",         "文件名无效" },

    { "JAAS_00153",         "找不到文件" },

    { "JAAS_00154",         "无法对要上载的文件进行流式处理" },

    { "JAAS_00155",         "无法上载该文件" }

  };

  /**
   * 返回 contents.
   * @return Object[][]
   */
  @Override
  protected Object [][] getContents()
  {
    // Hands back the shared static table itself, not a copy. ListResourceBundle calls this on the
    // first lookup and loads every row into its own key map. Each row must therefore be a
    // two-element pair with a String key first, and loading fails with NullPointerException if any
    // key or value is null. When two rows share a key, the later row's value is the one kept.
    return contents;
  }
}
