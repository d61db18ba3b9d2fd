/*
 * Supplies German display text for the property package as a fixed table of key/text pairs handed
 * out by getContents. The TYPE_ keys are the same strings as the type identifier constants in
 * PropertyDictionary, so STRING ("TYPE_String") shows here as "Zeichenfolge".
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_de extends ProvisionProperties
{
   /**
    * Rows are {key, text}; besides the TYPE_, PURPOSE_, CFG_ and ERR_ groups, the "[]" key maps to
    * itself unchanged.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Void" },
         { "TYPE_Numeric", "Numerisch" },
         { "TYPE_String", "Zeichenfolge" },
         { "TYPE_Date", "Datum" },
         { "TYPE_Reference", "Referenz" },
         { "TYPE_Enumerated", "Aufgezählt" },
         { "TYPE_Map", "Map" },
         { "TYPE_Array", "Array" },
         { "TYPE_List", "Liste" },
         { "TYPE_Object", "Objekt" },
         { "TYPE_Boolean", "Boolesch" },
         { "TYPE_Byte", "Byte" },
         { "TYPE_Short", "Short" },
         { "TYPE_Integer", "Integer" },
         { "TYPE_Long", "Long" },
         { "TYPE_Float", "Float" },
         { "TYPE_Double", "Double" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "Zahl" },
         
         { "PURPOSE_TopLevel", "Oberste Ebene" },
         { "PURPOSE_Shared", "Gemeinsam verwendet" },
         
         { "CFG_FullyConfigured", "Vollständig konfiguriert" },
         { "CFG_PartiallyConfigured", "Teilweise konfiguriert" },
         { "CFG_RequiresConfiguration", "Erfordert Konfiguration" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "Der angegebene Feldpfad ''{0}'' hat nicht das richtige Format." }
      };

   @Override
   public Object[][] getContents()
   {
      // Returns the one static array, not a copy, so callers must not write into it.
      return CONTENTS;
   }
}
