/*
 * Supplies Italian text for message DBAAS-00001 and the OJDL entry.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_it extends ListResourceBundle
{
   /**
    * RB names the base bundle, the string a getBundle call uses to reach this class for Italian
    * locales.
    */
   public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.DbaasLogRBMsg";

   static final Object contents[][] =
      {
         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
         { "DBAAS-00001", "Alcuni messaggi" },
      };

   public Object[][] getContents()
   {
      return contents;
   }
}
