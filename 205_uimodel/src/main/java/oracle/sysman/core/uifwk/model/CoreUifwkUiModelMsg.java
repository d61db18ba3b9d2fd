package oracle.sysman.core.uifwk.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by StatusRegionModel.
 */
public class CoreUifwkUiModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SR_LEGEND_TEXT", "SR legend: {0}, {1}" },
        { "SR_NO_DATA_AVAILABLE", "SR no data available" },
        { "SR_NO_DATA_ERROR", "SR no data error: {0}" },
        { "SR_TOTAL_TARGETS_UNDER_MIGRATION", "SR total targets under migration" },
        { "SR_TOTAL_TARGETS_WITH_STATUS", "SR total targets with status" },
      };
}
