package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_ko extends ListResourceBundle
{
   public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.DbaasLogRBMsg";

   static final Object contents[][] =
      {
         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
         { "DBAAS-00001", "\uc77c\ubd80 \uba54\uc2dc\uc9c0" },
      };

   /**
    * Returns the static table that ListResourceBundle turns into its lookup map on first access.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
