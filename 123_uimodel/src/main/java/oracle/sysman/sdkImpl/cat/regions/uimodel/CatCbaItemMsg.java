package oracle.sysman.sdkImpl.cat.regions.uimodel;

import java.util.ListResourceBundle;

/**
 * Default messages read by CbaUiModelUtil and SummaryHelper.
 */
public class CatCbaItemMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "cpu_usage", "CPU usage" },
        { "em_0am_hour", "EM 0 AM hour: {0}" },
        { "em_12pm_hour", "EM 12 pm hour: {0}" },
        { "em_24_hours", "EM 24 hours" },
        { "em_Friday", "EM friday" },
        { "em_Monday", "EM monday" },
        { "em_Saturday", "EM saturday" },
        { "em_Sunday", "EM sunday" },
        { "em_Thursday", "EM thursday" },
        { "em_Tuesday", "EM tuesday" },
        { "em_Wednesday", "EM wednesday" },
        { "em_am_hour", "EM AM hour: {0}" },
        { "em_pm_hour", "EM pm hour: {0}" },
        { "memory_usage", "Memory usage" },
        { "storage_usage", "Storage usage" },
      };
}
