/*
 * Supplies Korean text for the property package through a static key/text table that getContents
 * returns. Every TYPE_ value is an English type name, while the PURPOSE_, CFG_ and ERR_ values are
 * Korean.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_ko extends ProvisionProperties
{
   /**
    * The ERR_InvalidPath row keeps the {0} slot for the path; formatting it with the path x.y
    * places 'x.y' there, since java.text.MessageFormat prints each doubled quote as a single one.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Void" },
         { "TYPE_Numeric", "Numeric" },
         { "TYPE_String", "String" },
         { "TYPE_Date", "Date" },
         { "TYPE_Reference", "Reference" },
         { "TYPE_Enumerated", "Enumerated" },
         { "TYPE_Map", "Map" },
         { "TYPE_Array", "Array" },
         { "TYPE_List", "List" },
         { "TYPE_Object", "Object" },
         { "TYPE_Boolean", "Boolean" },
         { "TYPE_Byte", "Byte" },
         { "TYPE_Short", "Short" },
         { "TYPE_Integer", "Integer" },
         { "TYPE_Long", "Long" },
         { "TYPE_Float", "Float" },
         { "TYPE_Double", "Double" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "Number" },
         
         { "PURPOSE_TopLevel", "최상위 레벨" },
         { "PURPOSE_Shared", "공유" },
         
         { "CFG_FullyConfigured", "완전히 구성됨" },
         { "CFG_PartiallyConfigured", "부분적으로 구성됨" },
         { "CFG_RequiresConfiguration", "구성 필요" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "지정한 필드 경로 ''{0}''의 형식이 잘못되었습니다." }
      };

   @Override
   public Object[][] getContents()
   {
      return CONTENTS;
   }
}
