package oracle.sysman.si.uifwk;

import java.util.ListResourceBundle;

/**
 * Default messages read by HostUIHelper and ServerUIHelper.
 */
public class SiUiFwkUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "NONE", "None" },
        { "SHORT_10_HOURS_TITLE", "Short 10 hours title" },
        { "SHORT_1_DAY_TITLE", "Short 1 day title" },
        { "SHORT_1_WEEK_TITLE", "Short 1 week title" },
        { "SHORT_2_HOURS_TITLE", "Short 2 hours title" },
        { "SHORT_4_HOURS_TITLE", "Short 4 hours title" },
        { "SHORT_5_HOURS_TITLE", "Short 5 hours title" },
      };
}
