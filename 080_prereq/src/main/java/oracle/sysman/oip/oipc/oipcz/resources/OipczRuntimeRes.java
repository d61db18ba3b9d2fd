package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * Default messages read by TargetsMonitorCheck.
 */
public class OipczRuntimeRes extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "OIPCZ002", "Message OIPCZ002" },
      };
}
