package oracle.sysman.vt.service.provisioning.assembly.utils;

/**
 * Converts OVF sizes to megabytes. OVF gives a size with its allocation units, "byte" or a power
 * of two of bytes such as "byte * 2^30"; no units means bytes.
 */
public class SizeUtil
{
   private static final String BYTE = "byte";
   private static final int MB_EXPONENT = 20;

   /**
    * Returns the size in MB, rounded down: 10 with "byte * 2^30" gives 10240, and 1048576 with
    * "byte" gives 1. Units of another kind throw NumberFormatException.
    */
   public static Long convertToMB(Long val, String allocationUnits)
   {
      int exponent = 0;
      if (allocationUnits != null)
      {
         String units = allocationUnits.replaceAll("\\s", "");
         if (units.startsWith(BYTE + "*2^"))
         {
            exponent = Integer.parseInt(units.substring((BYTE + "*2^").length()));
         }
         else if (!units.equals(BYTE))
         {
            throw new NumberFormatException("Unknown allocation units: " + allocationUnits);
         }
      }
      if (exponent >= MB_EXPONENT)
      {
         return val << (exponent - MB_EXPONENT);
      }
      return val >> (MB_EXPONENT - exponent);
   }
}
