/*
 * Korean display labels and descriptions for the view and grant-view privileges on database pools,
 * under the keys used by the other locale bundles.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_ko extends ListResourceBundle
{
   /**
    * Two rows per privilege: the _DISP_NAME label and its _DESC text.
    */
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "데이터베이스 풀 보기 권한 부여"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "데이터베이스 풀 대상에 대한 보기 권한을 부여할 수 있는 권한입니다."},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "데이터베이스 풀 보기"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "데이터베이스 풀을 볼 수 있는 권한입니다."},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "임의 데이터베이스 풀 보기"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "임의 데이터베이스 풀을 볼 수 있는 권한입니다."}
   };
   protected Object[][] getContents()
   {
      return(contents);
   }
}
