package oracle.sysman.xa.csdiscovery.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by XaAnalyticsHomeViewBean.
 * The code looks up no fixed key in it, so it holds none.
 */
public class XaAnalyticsUiMsg extends ListResourceBundle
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
