package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_ja extends ListResourceBundle
{
   public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.DbaasLogRBMsg";

   /**
    * A duplicate key would keep only its last row, as the pairs go into a map.
    */
   static final Object contents[][] =
      {
         { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
         { "DBAAS-00001", "\u4f55\u3089\u304b\u306e\u30e1\u30c3\u30bb\u30fc\u30b8" },
      };

   public Object[][] getContents()
   {
      return contents;
   }
}
