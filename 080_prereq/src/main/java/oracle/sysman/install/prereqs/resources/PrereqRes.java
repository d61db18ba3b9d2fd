package oracle.sysman.install.prereqs.resources;

import java.util.ListResourceBundle;

/**
 * Default messages read by TargetsMonitorCheck.
 */
public class PrereqRes extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "10000", "Message 10000: {0}" },
      };
}
