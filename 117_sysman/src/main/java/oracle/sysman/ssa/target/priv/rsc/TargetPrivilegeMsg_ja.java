/*
 * Japanese names and descriptions for the three database-pool view privileges, found by
 * ResourceBundle for the ja locale.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_ja extends ListResourceBundle
{
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "データベース・プール表示権限の付与"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "データベース・プール・ターゲットに対して表示権限を付与する機能"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "データベース・プールの表示"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "データベース・プールを表示する機能"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "任意のデータベース・プールの表示"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "任意のデータベース・プールを表示する機能"}
   };
   /**
    * Called by ListResourceBundle the first time any key is looked up in this bundle.
    */
   protected Object[][] getContents()
   {
      return(contents);
   }
}
