package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_zh_CN extends ListResourceBundle
{
   public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.DbaasLogRBMsg";

   /**
    * Keys missing from this table resolve in the parent bundle getBundle links in.
    */
   static final Object contents[][] =
      {
         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
         { "DBAAS-00001", "\u4e00\u4e9b\u6d88\u606f" },
      };

   public Object[][] getContents()
   {
      return contents;
   }
}
