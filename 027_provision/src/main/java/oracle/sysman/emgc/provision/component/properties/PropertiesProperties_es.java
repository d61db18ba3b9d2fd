/*
 * Holds the Spanish strings for property type names, the PURPOSE_ and CFG_ status labels and one
 * error message, all served from a single static table through getContents. Lookups go by key, so
 * the text of a row can change freely while the key must stay exactly as callers pass it; the
 * PropertyDictionary constant BOOLEAN, "TYPE_Boolean", resolves here to "Booleano".
 */
package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.ProvisionProperties;

@Deprecated
public class PropertiesProperties_es extends ProvisionProperties
{
   private static final String[][] CONTENTS =
      {
         { "TYPE_Void", "Nulo" },
         { "TYPE_Numeric", "Numérico" },
         { "TYPE_String", "Cadena" },
         { "TYPE_Date", "Fecha" },
         { "TYPE_Reference", "Referencia" },
         { "TYPE_Enumerated", "Enumerado" },
         { "TYPE_Map", "Asignar" },
         { "TYPE_Array", "Matriz" },
         { "TYPE_List", "Lista" },
         { "TYPE_Object", "Objeto" },
         { "TYPE_Boolean", "Booleano" },
         { "TYPE_Byte", "Bytes" },
         { "TYPE_Short", "Corto" },
         { "TYPE_Integer", "Entero" },
         { "TYPE_Long", "Largo" },
         { "TYPE_Float", "Flotante" },
         { "TYPE_Double", "Doble" },
         { "TYPE_BigDecimal", "BigDecimal" },
         { "TYPE_BigInteger", "BigInteger" },
         { "TYPE_Number", "Número" },
         
         { "PURPOSE_TopLevel", "Nivel Superior" },
         { "PURPOSE_Shared", "Compartido" },
         
         { "CFG_FullyConfigured", "Configurado por Completo" },
         { "CFG_PartiallyConfigured", "Parcialmente Configurado" },
         { "CFG_RequiresConfiguration", "Necesita Configuración" },
         
         { "[]", "[]" },
         
         { "ERR_InvalidPath", "La ruta de acceso del campo especificada ''{0}'' no tiene un formato correcto." }
      };

   @Override
   public Object[][] getContents()
   {
      // The shared array itself comes back on each call, so an edit to it would affect every later
      // lookup.
      return CONTENTS;
   }
}
