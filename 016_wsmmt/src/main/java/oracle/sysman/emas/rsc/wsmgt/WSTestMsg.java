package oracle.sysman.emas.rsc.wsmgt;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveryServiceView.
 */
public class WSTestMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "WS_TEST_PARSEERR_SHORT", "Ws test parseerr short: {0}" },
      };
}
