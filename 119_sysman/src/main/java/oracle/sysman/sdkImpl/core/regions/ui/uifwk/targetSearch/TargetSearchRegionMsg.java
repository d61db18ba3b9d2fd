package oracle.sysman.sdkImpl.core.regions.ui.uifwk.targetSearch;

import java.util.ListResourceBundle;

/**
 * Default messages read by TargetSearchRegionModel.
 */
public class TargetSearchRegionMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "TABLE_MAX_ROWS_REACHED", "Table max rows reached: {0}, {1}, {2}" },
      };
}
