/*
 * Supplies Brazilian Portuguese text for the property type names, the PURPOSE_ values, the CFG_
 * states and the invalid-path error from one static table returned by getContents. Unlike the
 * German, Spanish, French, Italian, Japanese, Korean and Chinese tables, this one translates
 * TYPE_BigDecimal and TYPE_BigInteger rather than leaving them as the Java class names.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_pt_BR extends ProvisionProperties
{
   /**
    * Keys must keep their exact spelling, because the TYPE_ keys equal identifier constants such
    * as PropertyDictionary.DATE ("TYPE_Date"), which shows here as "Data".
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Void" },
         { "TYPE_Numeric", "Numérico" },
         { "TYPE_String", "String" },
         { "TYPE_Date", "Data" },
         { "TYPE_Reference", "Referência" },
         { "TYPE_Enumerated", "Enumerado" },
         { "TYPE_Map", "Mapear" },
         { "TYPE_Array", "Array" },
         { "TYPE_List", "Lista" },
         { "TYPE_Object", "Objeto" },
         { "TYPE_Boolean", "Booleano" },
         { "TYPE_Byte", "Byte" },
         { "TYPE_Short", "Curto" },
         { "TYPE_Integer", "Inteiro" },
         { "TYPE_Long", "Longo" },
         { "TYPE_Float", "Flutuante" },
         { "TYPE_Double", "Duplo" },
         { "TYPE_BigDecimal", "Decimal Grande" },
         { "TYPE_BigInteger", "Inteiro Grande" },
         { "TYPE_Number", "Número" },
         
         { "PURPOSE_TopLevel", "Nível Superior" },
         { "PURPOSE_Shared", "Compartilhado" },
         
         { "CFG_FullyConfigured", "Totalmente Configurado" },
         { "CFG_PartiallyConfigured", "Parcialmente Configurado" },
         { "CFG_RequiresConfiguration", "Requer Configuração" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "O caminho do campo especificado, ''{0}'', está incorreto." }
      };

   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array without copying it.
      return CONTENTS;
   }
}
