/*
 * Supplies Simplified Chinese text for the property package's keys, served as one static key/text
 * table from getContents. Apart from TYPE_BigDecimal and TYPE_BigInteger, all TYPE_ entries carry
 * Chinese text.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_zh_CN extends ProvisionProperties
{
   /**
    * TYPE_Numeric and TYPE_Number map to the same text, so a label shown to a user does not
    * identify which of the two types it came from.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "空白" },
         { "TYPE_Numeric", "数字" },
         { "TYPE_String", "字符串" },
         { "TYPE_Date", "日期" },
         { "TYPE_Reference", "引用" },
         { "TYPE_Enumerated", "枚举" },
         { "TYPE_Map", "映射" },
         { "TYPE_Array", "数组" },
         { "TYPE_List", "列表" },
         { "TYPE_Object", "对象" },
         { "TYPE_Boolean", "布尔型" },
         { "TYPE_Byte", "字节" },
         { "TYPE_Short", "短整型" },
         { "TYPE_Integer", "整型" },
         { "TYPE_Long", "长整型" },
         { "TYPE_Float", "浮点型" },
         { "TYPE_Double", "双精度型" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "数字" },
         
         { "PURPOSE_TopLevel", "顶级" },
         { "PURPOSE_Shared", "共享" },
         
         { "CFG_FullyConfigured", "完全配置" },
         { "CFG_PartiallyConfigured", "部分配置" },
         { "CFG_RequiresConfiguration", "要求配置" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "指定字段路径 ''{0}'' 的格式不正确。" }
      };

   @Override
   public Object[][] getContents()
   {
      // No copy is made, so every caller shares the same static array.
      return CONTENTS;
   }
}
