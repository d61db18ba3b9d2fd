/*
 * Supplies Traditional Chinese text for the property keys through a static table that getContents
 * returns. Some TYPE_ values, including Void, Short, Long, Float and Double, stay as English type
 * names, and TYPE_Numeric and TYPE_Number both read the same.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_zh_TW extends ProvisionProperties
{
   /**
    * Within ERR_InvalidPath, {0} is filled with the field path, and under java.text.MessageFormat
    * each '' prints as a single quote around it.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Void" },
         { "TYPE_Numeric", "數字" },
         { "TYPE_String", "字串" },
         { "TYPE_Date", "日期" },
         { "TYPE_Reference", "參照" },
         { "TYPE_Enumerated", "列舉" },
         { "TYPE_Map", "對應" },
         { "TYPE_Array", "陣列" },
         { "TYPE_List", "清單" },
         { "TYPE_Object", "物件" },
         { "TYPE_Boolean", "布林值" },
         { "TYPE_Byte", "位元組" },
         { "TYPE_Short", "Short" },
         { "TYPE_Integer", "整數" },
         { "TYPE_Long", "Long" },
         { "TYPE_Float", "Float" },
         { "TYPE_Double", "Double" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "數字" },
         
         { "PURPOSE_TopLevel", "最上層" },
         { "PURPOSE_Shared", "共用" },
         
         { "CFG_FullyConfigured", "完整設定" },
         { "CFG_PartiallyConfigured", "部分設定" },
         { "CFG_RequiresConfiguration", "需要組態" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "指定的欄位路徑 ''{0}'' 格式錯誤." }
      };

   @Override
   public Object[][] getContents()
   {
      // The shared static array is returned as is, not copied.
      return CONTENTS;
   }
}
