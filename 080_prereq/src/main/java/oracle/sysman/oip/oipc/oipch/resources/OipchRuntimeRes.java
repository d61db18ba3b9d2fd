package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * Default messages read by AddOmsSpaceCheck, AixUlimitMaxCheck and CheckInventorySpace.
 */
public class OipchRuntimeRes extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "9001", "Message 9001: {0}" },
        { "OIPCH0005", "Message OIPCH0005: {0}" },
      };
}
