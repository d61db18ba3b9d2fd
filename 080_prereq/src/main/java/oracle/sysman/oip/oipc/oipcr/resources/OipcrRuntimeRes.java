package oracle.sysman.oip.oipc.oipcr.resources;

import java.util.ListResourceBundle;

/**
 * Default messages read by ABDCheck, AddOmsSpaceCheck and AixUlimitMaxCheck.
 */
public class OipcrRuntimeRes extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "OUI-15042", "Message OUI-15042" },
      };
}
