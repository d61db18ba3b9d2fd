/*
 * Chinese texts for the zh_TW locale, covering the display name and description of each of the
 * three database-pool view privileges.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_zh_TW extends ListResourceBundle
{
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "授予檢視資料庫集區權限"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "可授予檢視「資料庫集區」目標的權限"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "檢視資料庫集區"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "可檢視「資料庫集區」"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "檢視任何資料庫集區"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "可檢視任何「資料庫集區」"}
   };
   /**
    * Same reference every call; ListResourceBundle copies the rows into its own lookup map.
    */
   protected Object[][] getContents()
   {
      return(contents);
   }
}
