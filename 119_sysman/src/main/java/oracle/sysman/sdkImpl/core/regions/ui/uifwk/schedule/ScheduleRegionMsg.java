package oracle.sysman.sdkImpl.core.regions.ui.uifwk.schedule;

import java.util.ListResourceBundle;

/**
 * Default messages read by ScheduleRegionModel.
 * The code looks up no fixed key in it, so it holds none.
 */
public class ScheduleRegionMsg extends ListResourceBundle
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
