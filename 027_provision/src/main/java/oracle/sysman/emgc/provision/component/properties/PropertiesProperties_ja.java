/*
 * Supplies Japanese text for the property package's keys through a static table returned by
 * getContents. Several TYPE_ entries keep lower-case Java type names such as "boolean" and "long",
 * while the rest are translated.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_ja extends ProvisionProperties
{
   /**
    * TYPE_Numeric and TYPE_Number share the same text here, so the displayed label alone cannot
    * tell the two types apart.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "void" },
         { "TYPE_Numeric", "数値" },
         { "TYPE_String", "文字列" },
         { "TYPE_Date", "日付" },
         { "TYPE_Reference", "参照" },
         { "TYPE_Enumerated", "列挙" },
         { "TYPE_Map", "マップ" },
         { "TYPE_Array", "配列" },
         { "TYPE_List", "リスト" },
         { "TYPE_Object", "オブジェクト" },
         { "TYPE_Boolean", "boolean" },
         { "TYPE_Byte", "byte" },
         { "TYPE_Short", "short" },
         { "TYPE_Integer", "整数" },
         { "TYPE_Long", "long" },
         { "TYPE_Float", "float" },
         { "TYPE_Double", "double" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "数値" },
         
         { "PURPOSE_TopLevel", "トップレベル" },
         { "PURPOSE_Shared", "共有" },
         
         { "CFG_FullyConfigured", "完全に構成済" },
         { "CFG_PartiallyConfigured", "一部構成済" },
         { "CFG_RequiresConfiguration", "構成が必要" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "指定されたフィールド・パス''{0}''の形式が適切ではありません。" }
      };

   @Override
   public Object[][] getContents()
   {
      // The same array comes back on every call; no copy is made.
      return CONTENTS;
   }
}
