/*
 * Maps the same keys as the other locale tables to French text, returned as a static two-column
 * array from getContents. Several TYPE_ values, such as "String", "Boolean" and "Number", keep the
 * Latin type names, while TYPE_Map and others are translated.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_fr extends ProvisionProperties
{
   /**
    * In the ERR_InvalidPath pattern, {0} receives the field path; under java.text.MessageFormat
    * each '' becomes one literal quote, so a path of a.b prints inside the parentheses as 'a.b'.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Void" },
         { "TYPE_Numeric", "Numérique" },
         { "TYPE_String", "String" },
         { "TYPE_Date", "Date" },
         { "TYPE_Reference", "Référence" },
         { "TYPE_Enumerated", "Enuméré" },
         { "TYPE_Map", "Topographie" },
         { "TYPE_Array", "Tableau" },
         { "TYPE_List", "Liste" },
         { "TYPE_Object", "Objet" },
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
         
         { "PURPOSE_TopLevel", "De niveau supérieur" },
         { "PURPOSE_Shared", "Partagé" },
         
         { "CFG_FullyConfigured", "Entièrement configuré" },
         { "CFG_PartiallyConfigured", "Partiellement configuré" },
         { "CFG_RequiresConfiguration", "Exige une configuration" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "Le format du chemin de champ indiqué (''{0}'') est incorrect." }
      };

   @Override
   public Object[][] getContents()
   {
      return CONTENTS;
   }
}
