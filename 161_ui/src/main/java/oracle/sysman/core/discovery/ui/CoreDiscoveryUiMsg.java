package oracle.sysman.core.discovery.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiDiscoveryGenericAddSingleTargetBean, SiDiscoveryMsgUtil and SiRackDiscoveryBean.
 * The code looks up no fixed key in it, so it holds none.
 */
public class CoreDiscoveryUiMsg extends ListResourceBundle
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
