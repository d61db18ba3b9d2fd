/*
 * Italian texts for the same six privilege keys, read lazily by ListResourceBundle on the first
 * getString or getObject call.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg_it extends ListResourceBundle
{
   /**
    * Row order does not affect lookup; if a key appeared twice, the later row would win when the
    * lookup map is built.
    */
   static final Object[][] contents =
   {
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",  "Concedi privilegio di visualizzazione pool di database"},
      {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",       "Possibilità di concedere il privilegio di visualizzazione sulle destinazioni del pool di database"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",        "Visualizza pool di database"},
      {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",             "Possibilità di visualizzare il pool di database"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",    "Visualizza qualsiasi pool di database"},
      {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",         "Possibilità di visualizzare qualsiasi pool di database"}
   };
   protected Object[][] getContents()
   {
      return(contents);
   }
}
