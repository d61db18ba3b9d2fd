/*
 * Provides Italian labels for the property type identifiers, the PURPOSE_ values, the CFG_
 * configuration states and the invalid-path error, held in one static table that getContents
 * returns.
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_it extends ProvisionProperties
{
   /**
    * Each key must be spelled exactly as in the other locale tables, including case, and a key
    * left out here has no Italian text of its own.
    */
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Void" },
         { "TYPE_Numeric", "Numerico" },
         { "TYPE_String", "Stringa" },
         { "TYPE_Date", "Data" },
         { "TYPE_Reference", "Riferimento" },
         { "TYPE_Enumerated", "Enumerato" },
         { "TYPE_Map", "Mappa" },
         { "TYPE_Array", "Array" },
         { "TYPE_List", "Lista" },
         { "TYPE_Object", "Oggetto" },
         { "TYPE_Boolean", "Booleano" },
         { "TYPE_Byte", "Byte" },
         { "TYPE_Short", "Breve" },
         { "TYPE_Integer", "Numero intero" },
         { "TYPE_Long", "Lungo" },
         { "TYPE_Float", "Float" },
         { "TYPE_Double", "Doppio" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "Numero" },
         
         { "PURPOSE_TopLevel", "Livello superiore" },
         { "PURPOSE_Shared", "Condiviso" },
         
         { "CFG_FullyConfigured", "Configurato completamente" },
         { "CFG_PartiallyConfigured", "Configurato parzialmente" },
         { "CFG_RequiresConfiguration", "Da configurare" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "Il formato del percorso del campo specificato, ''{0}'', non è corretto." }
      };

   @Override
   public Object[][] getContents()
   {
      // Gives back the static array itself, so it must be treated as read-only.
      return CONTENTS;
   }
}
