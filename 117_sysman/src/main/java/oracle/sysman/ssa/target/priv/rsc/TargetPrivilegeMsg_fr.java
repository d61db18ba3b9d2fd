/*
 * French strings for viewing, viewing any, and granting view on database pools, each as a display
 * name plus a longer description.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_fr extends ListResourceBundle
{
   /**
    * Keys must match the other locales exactly, or callers asking by the shared key fall back to
    * another bundle; a null key or value makes loading throw.
    */
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "Accorder le privilège de visualisation de pool de bases de données"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "Permet d'octroyer le privilège de visualisation sur les cibles de pool de bases de données"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "Visualiser le pool de bases de données"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "Permet de visualiser un pool de bases de données"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "Visualiser tous les pools de bases de données"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "Permet de visualiser n'importe quel pool de bases de données"}
   };
   protected Object[][] getContents()
   {
      return(contents);
   }
}
