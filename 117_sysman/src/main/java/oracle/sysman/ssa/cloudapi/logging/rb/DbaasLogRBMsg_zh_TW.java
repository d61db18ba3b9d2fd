package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_zh_TW extends ListResourceBundle
{
   /**
    * zh_TW and zh_CN lookups stay apart because getBundle matches the country in the suffix.
    */
   public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.DbaasLogRBMsg";

   static final Object contents[][] =
      {
         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
         { "DBAAS-00001", "\u90e8\u5206\u8a0a\u606f" },
      };

   public Object[][] getContents()
   {
      return contents;
   }
}
