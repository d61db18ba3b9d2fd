package oracle.sysman.db.exadatadisc.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by TestDiscoveryTargetCreds.
 * The code looks up no fixed key in it, so it holds none.
 */
public class DbExadatadiscUiMsg extends ListResourceBundle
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
