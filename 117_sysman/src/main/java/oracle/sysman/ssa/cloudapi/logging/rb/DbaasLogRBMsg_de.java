/*
 * Supplies German text for message DBAAS-00001, plus an entry whose value is OJDL, as a
 * ListResourceBundle.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_de extends ListResourceBundle
{
   /**
    * Base bundle name, without the _de locale suffix.
    */
   public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.DbaasLogRBMsg";

   static final Object contents[][] =
      {
         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
         { "DBAAS-00001", "Einige Nachrichten" },
      };

   public Object[][] getContents()
   {
      return contents;
   }
}
