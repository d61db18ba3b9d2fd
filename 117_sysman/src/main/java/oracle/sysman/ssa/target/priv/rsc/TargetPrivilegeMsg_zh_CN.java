/*
 * Chinese privilege names and descriptions, selected by ResourceBundle for the zh_CN locale.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_zh_CN extends ListResourceBundle
{
   /**
    * Some values wrap the pool name in typographic quotation marks, which are ordinary string
    * characters and need no escaping.
    */
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "授予“查看数据库池”权限"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "能够授予对“数据库池”目标的查看权限"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "查看数据库池"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "能够查看数据库池"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "查看任何数据库池"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "能够查看任何数据库池"}
   };
   protected Object[][] getContents()
   {
      return(contents);
   }
}
