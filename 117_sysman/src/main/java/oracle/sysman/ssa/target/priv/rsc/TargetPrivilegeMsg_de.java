/*
 * German display names and descriptions for three view privileges, under the same six keys as the
 * other locale bundles; ResourceBundle.getBundle picks this class for German by its _de suffix.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_de extends ListResourceBundle
{
   /**
    * Rows are key, text pairs; each privilege has a _DISP_NAME and a _DESC key.
    */
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "Berechtigung zum Anzeigen von Datenbankpools erteilen"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "Möglichkeit zur Erteilung der Berechtigung zum Anzeigen von Datenbankpools"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "Datenbankpool anzeigen"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "Möglichkeit zur Anzeige des Datenbankpools"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "Beliebigen Datenbankpool anzeigen"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "Möglichkeit zur Anzeige eines beliebigen Datenbankpools"}
   };
   protected Object[][] getContents()
   {
      return(contents);
   }
}
