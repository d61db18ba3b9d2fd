package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Default messages read by HaJETFrameBackingModel.
 */
public class BackupMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "FLEET_PAGE_HEADER", "Fleet page header" },
        { "SCHEDULE_FLEET_PAGE_HEADER", "Schedule fleet page header" },
      };
}
