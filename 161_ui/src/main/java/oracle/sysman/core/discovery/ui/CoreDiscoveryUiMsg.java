package oracle.sysman.core.discovery.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiDiscoveryGenericAddSingleTargetBean, SiDiscoveryMsgUtil and SiRackDiscoveryBean.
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
        { "MISSING_VALUE_FOR_TARGET_NAME", "Missing value for target name" },
      };
}
