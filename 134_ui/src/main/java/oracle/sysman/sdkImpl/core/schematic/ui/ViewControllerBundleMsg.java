package oracle.sysman.sdkImpl.core.schematic.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ResourceUtil.
 */
public class ViewControllerBundleMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ACTION_MENU_NA", "Action menu na" },
        { "default", "Default" },
      };
}
