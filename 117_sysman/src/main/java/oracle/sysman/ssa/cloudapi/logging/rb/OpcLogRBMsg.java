package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by BlackoutService and TASSystemService.
 */
public class OpcLogRBMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "OPC-00002", "Message OPC-00002: {0}" },
      };
}
