package oracle.sysman.si.discovery.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by PduCustomPromotion, SiCompoundTargetConfigHandler and SiDefaultTargetConfigHandler.
 * The code looks up no fixed key in it, so it holds none.
 */
public class SiDiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
      };
}
