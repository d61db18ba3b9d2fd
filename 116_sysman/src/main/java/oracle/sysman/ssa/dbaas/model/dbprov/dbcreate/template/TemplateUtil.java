package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

/**
 * This is a UTIL class for template-related methods.
 * 
 */
public class TemplateUtil 
{
  /**
   * This method converts a (string) byte-value to Megabytes, depending on the unit.
   * @param valueStr   [String] the byte-value
   * @param unit       [String] the unit of measurement (GB/MB/KB, default=bytes).
   * @return   [long] the value converted to Megabytes.
   */
  public static long getValueInMB(String valueStr, String unit)
  {
    // A non-numeric or null value throws NumberFormatException. An unrecognised or null unit is
    // taken as bytes.
    long value = Long.parseLong(valueStr);
    if ("GB".equalsIgnoreCase(unit)) 
    {
      value = value * 1024;
    }
    else if (!"MB".equalsIgnoreCase(unit))
    {
      if ("KB".equalsIgnoreCase(unit))
      {
        // Integer division truncates: 1536 KB gives 1 MB, and anything under 1 MB gives 0.
        value = value / 1024;
      }
      else
      {
        // default to bytes, convert to MB
        value = value / (1024 * 1024);
      }
    }
    return value;
  }

  /**
   * This method converts a (string) byte-value to Kilobytes, depending on the unit.
   * 
   * @param valueStr   [String] the byte-value
   * @param unit       [String] the unit of measurement (GB/MB/KB, default=bytes).
   * @return   [long] the value converted to Kilobytes.
   */
  public static long getValueInKB(String valueStr, String unit)
  {
    // Same rules as getValueInMB: a bad number throws, and an unknown unit means bytes.
    long value = Long.parseLong(valueStr);
    if ("GB".equalsIgnoreCase(unit)) 
    {
      // Multiplies in two steps of 1024; 2 GB gives 2097152 KB. Values near the long limit
      // overflow silently.
      value = (value * 1024);
      value = (value * 1024);
    }
    else if ("MB".equalsIgnoreCase(unit)) 
    {
      value = value * 1024; 
    }
    else
    {
      if (!"KB".equalsIgnoreCase(unit)) 
      {
        // Truncates: 1023 bytes gives 0 KB.
        value = value / 1024;  // default not specified, so assume bytes
      }
      
    }
    return value;
  }

  /**
   * This method converts a (string) byte-value to bytes, depending on the unit.
   * 
   * @param valueStr   [String] the byte-value
   * @param unit       [String] the unit of measurement (GB/MB/KB, default=bytes).
   * @return   [long] the value converted to bytes.
   */
  public static long getValueInBytes(String valueStr, String unit)
  {
    // Here an unknown or null unit, including "bytes", returns the parsed value unchanged.
    long value = Long.parseLong(valueStr);
    if ("GB".equalsIgnoreCase(unit)) 
    {
      // 1 GB gives 1073741824 bytes; no overflow check.
      value = (value * 1024);
      value = (value * 1024);
      value = (value * 1024);
    }
    else if ("MB".equalsIgnoreCase(unit)) 
    {
      value = (value * 1024);
      value = (value * 1024);
    }
    else if ("KB".equalsIgnoreCase(unit)) 
    {
      value = value * 1024; 
    }
    return value;
  }
}
