/*
 * Brazilian Portuguese texts for the six privilege keys; getBundle chooses this class for the
 * pt_BR locale but not for plain pt, since fallback only drops suffixes from the requested locale.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_pt_BR extends ListResourceBundle
{
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "Conceder Privilégio de Exibição do Pool de Bancos de Dados"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "Capacidade para conceder privilégio de exibição dos alvos do Pool de Bancos de Dados"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "Exibir Pool de Bancos de Dados"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "Capacidade de exibir o Pool de Bancos de Dados"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "Exibir qualquer Pool de Bancos de Dados"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "Capacidade de exibir qualquer Pool de Bancos de Dados"}
   };
   /**
    * Returns the static table unchanged.
    */
   protected Object[][] getContents()
   {
      return(contents);
   }
}
