/*
 * Supplies Simplified Chinese texts for property-type errors and constraint labels as a
 * key-to-string table that java.util.ResourceBundle serves for the zh_CN locale.
 * ResourceBundle.getBundle selects this class by its _zh_CN suffix, calls getContents once to
 * build its lookup, then answers getString by key. Keys not listed here are looked up in the
 * parent bundle, if any. The class holds no state beyond the constant table.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ListResourceBundle;

/**
 * This java class provides resource string for simplified chinese.
 */
@Deprecated
public class PropImplProperties_zh_CN
    extends ListResourceBundle
{

  /**
   * Each row pairs a lookup key with a pattern in java.text.MessageFormat syntax, where {n} takes
   * the n-th argument and a doubled quote prints one quote. For example, ERR_NoSuchAttr formatted
   * with arguments Disk and size gives 类型 'Disk' 没有名为 'size' 的属性. ERR_MinValue, ERR_PositiveValue
   * and ERR_MaxValue use only {1}, so the entered value must be passed as the second argument. The
   * FMT_ and LBL_ keys hold labels and a field-plus-value layout, not messages.
   */
  private static final String [][] CONTENTS =
    new String [][]{
      {"ERR_ChildrenNotSupported", "此类型不支持子级相关操作: ''{0}''"},
      {"ERR_NoSuchAttr", "类型 ''{0}'' 没有名为 ''{1}'' 的属性"},
      {"ERR_NoSuchChild", "类型 ''{0}'' 没有名为 ''{1}'' 的子类型"},
      {"ERR_NoSuchType", "类型引用 ''{0}'' 未标识字典中的类型。"},
      {"ERR_CreatingValue", "创建类型为 ''{0}'' 的值和类 ''{1}'' 时出错。"},
      {"ERR_CreatingValueFromString", "从 ''{1}'' 创建类型为 ''{0}'' 的值时出错。"},
      {"ERR_MinGreaterThanMax", "指定的最大值应大于最小值。"},
      {"ERR_BootMointPointRaidLevelZero", "装载点 '/boot' 的 RAID 级别不能为 'RAID 0'"},
      {"ERR_UnexpectedValue", "需要类型为 ''{0}'' 的值, 但收到的却是 ''{1}''。"},
      {"ERR_ExpectedOpenBracket", "属性路径 ''{0}'' 中需要有左方括号 ''[''。"},
      {"ERR_ExpectedCloseBracket", "属性路径 ''{0}'' 中需要有右方括号 '']''。"},
      {"ERR_RenderingPropertyXML", "用 XML 呈现类型为 ''{1}'' 的属性 ''{0}'' 时出错。"},
      {"ERR_RenderingDictionaryXML", "呈现类 ''{0}'' 的属性字典时出错。"},
      {"ERR_CreatingXMLClassForType", "为属性类型 ''{0}'' 创建 XML 类 ''{1}'' 时出错。"},
      {"ERR_CreatingTypeFromXMLClass", "从类 ''{1}'' 创建 ''{0}'' 属性类型时出错。"},
      {"ERR_ImporoperInitialValue", "指定的初始值 ''{1}'' 不适合类型 ''{0}''。"},
      {"ERR_CreatingXmlProcessor", "为程序包 ''{0}'' 创建 XML 处理器时出错。"},
      {"ERR_InternalizingXml", "从 XML 内在化生成的 JAXB 类 ''{0}'' 时出错:\n {1}"},
      {"ERR_CreatingXmlPropertyDictionaryClass", "创建 JAXB 属性字典类 ''{0}'' 生成的实例时出错。"},
      {"ERR_CannotRemoveTypeFromParent", "尝试从父级字典删除类型 ''{0}'' 时, 由于父级字典中的类型为 ''只读'' 类型, 因此无法删除。"},
      {"ERR_UnsupportedConstraint", "指定的约束条件 ''{0}'' 不支持类型 ''{1}''。"},
      {"ERR_EnumMustHaveChoices", "必须为枚举类型至少指定一个选项。"},
      {"ERR_MapShouldHaveChildren", "必须为映射类型至少指定一个命名子级。"},
      {"ERR_IndexedTypesMustHaveMemberType", "必须指定索引类型包含的元素类型。"},
      {"ERR_NamedChildMustHaveName", "必须为每个命名子级指定名称。"},
      {"ERR_NamedChildMustHaveType", "命名子级 ''{0}'' 必须具有类型。"},
      {"ERR_DuplicateChildName", "映射已包含名为 ''{0}'' 的子级。不允许重复项。"},
      {"ERR_InvalidChildName", "指定的子级名 ''{0}'' 无效, 原因是该名称包含无效字符, 或者指定的名称已存在。确保子级名不包含字符 ''{1}''。"},
      {"ERR_OperationNotSupported", "属性类型 ''{0}'' 不支持此操作。"},
      {"ERR_InvalidPropertyValuePath", "路径 ''{0}'' 中类型为 ''{1}'' 的属性值无法访问名为 ''{2}'' 的值。"},
      {"ERR_IndexOutOfRange", "路径 ''{0}'' 中类型为 ''{1}'' 的属性值已传递了索引 ''{2}'', 这超出了范围 0..{3}。"},
      {"ERR_InvalidIndex", "路径 ''{0}'' 中类型为 ''{1}'' 的属性值传递的索引 ''{2}'' 无效。"},
      {"ERR_InvalidPath", "路径 ''{0}'' 对于指定的属性类型无效。"},
      {"ERR_InvalidProperites", "一个或多个属性无效。"},
      {"ERR_ModifyingDefaultDictionary", "不允许修改默认字典的内容。请创建新字典, 然后添加类型。"},
      {"ERR_CreatingDynamicType", "加载动态类型类 ''{0}'' 时出错。"},
      {"ERR_DuplicateDynamicType", "引用 ID 为 ''{0}'' 的动态类型已在字典中注册。"},
      {"ERR_ImportTypeMismatch", "导入属性 - 源和目标的类型不匹配。预期类型为: ''{0}'', 收到的类型为: ''{1}''。"},
      {"ERR_NoValueGeneratorAssociated", "类型 ''{0}'' 没有任何相关联的值生成器。"},
      {"ERR_FailedRetrieveValue", "从值生成器 {0} 获取的值为空值。"},
      {"ERR_NullValueGenerator", "ID 为 {0} 的值生成器实例为空值。"},
      {"ERR_FailedRetrieveValueGenerator", "无法获取 {0} 的值生成器的值。"},
      {"ERR_NullValueGeneratorMgr", "ID 为 {0} 的值生成器管理器为空值。"},
      {"ERR_EmptyValue", "不允许为空或空值。"},
      {"ERR_MinValue", "违反最小值约束条件。最小值不能为负值。输入的值为 {1}"},
      {"ERR_PositiveValue", "分区大小不能为负值。输入的值为 {1}"},
      {"ERR_MaxValue", "违反最大值约束条件。最大值不能为负值。输入的值为 {1}。"},
      {"ERR_MinLen", "违反最小长度约束条件。允许的最小字符串长度为 {0}。输入的字符串长度为 {1} ({2})。"},
      {"ERR_MaxLen", "违反最大长度约束条件。允许的最大字符串长度为 {0}。输入的字符串长度为 {1} ({2})。"},
      {"ERR_GenericValue", "违反值模式约束条件。输入的值 {0} 不符合约束条件模式 {1}。"},
      {"ERR_InvalidNoFormat", "数字格式无效: {0}"},
      {"ERR_NotNull", "属性不应为空值: {0}"},
      {"ERR_FetchingClearText", "提取 {0} 属性的明文值时出错。"},
      {"LBL_EmptyValue", "非空值"},
      {"LBL_MinValue", "最小值"},
      {"LBL_MaxValue", "最大值"},
      {"LBL_MinLen", "最小字符串长度"},
      {"LBL_MaxLen", "最大字符串长度"},
      {"LBL_GenericValue", "值模式"},
      {"FMT_FieldValuePattern", "{0}: {1}"},
    };

  /**
   * ListResourceBundle calls this while loading the bundle and fails with NullPointerException if
   * any key or value in the rows is null.
   */
  @Override
  public Object [][] getContents()
  {
    // Returns the shared array itself, so anything that writes into it changes the texts for later
    // loads.
    return CONTENTS;
  }

}
