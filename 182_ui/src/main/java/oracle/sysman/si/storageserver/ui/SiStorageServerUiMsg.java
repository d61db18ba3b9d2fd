package oracle.sysman.si.storageserver.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiStorageServerStorageRegionModel.
 */
public class SiStorageServerUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SORT_BY_NAME", "Sort by name" },
        { "SORT_BY_UTILIZATION", "Sort by utilization" },
      };
}
