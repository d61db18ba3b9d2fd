/*
 * Spanish texts for the three privilege names and descriptions, handed to ListResourceBundle,
 * which builds its key lookup from them the first time a string is requested.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_es extends ListResourceBundle
{
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME", "Otorgar Privilegio de Visualización de Pool de Base de Datos"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC", "Capacidad para otorgar el privilegio de visualización en destinos de pool de base de datos"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME", "Ver Pool de Base de Datos"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC", "Capacidad para ver el pool de base de datos"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME", "Ver Cualquier Pool de Base de Datos"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC", "Capacidad para ver cualquier pool de base de datos"}
   };
   /**
    * Hands back the static array itself; a key missing here makes the lookup try the parent
    * bundle.
    */
   protected Object[][] getContents()
   {
      return(contents);
   }
}
