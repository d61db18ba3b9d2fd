package oracle.sysman.sdkImpl.core.schematic.uimodel;

import java.util.ListResourceBundle;

/**
 * Default messages read by ResourceUtil.
 */
public class ModelBundleMsg extends ListResourceBundle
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
