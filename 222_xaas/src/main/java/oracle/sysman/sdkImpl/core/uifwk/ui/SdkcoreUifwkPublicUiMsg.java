package oracle.sysman.sdkImpl.core.uifwk.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CdpSelector.
 */
public class SdkcoreUifwkPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "PAST_DAY", "Past day" },
        { "PAST_DAY_N_HOURS", "Past day n hours: {0}" },
        { "PAST_HOUR", "Past hour" },
        { "PAST_N_DAYS", "Past n days: {0}" },
        { "PAST_N_DAYS_N_HOURS", "Past n days n hours: {0}, {1}" },
        { "PAST_N_HOURS", "Past n hours: {0}" },
        { "PAST_N_WEEKS", "Past n weeks: {0}" },
        { "PAST_N_WEEKS_N_DAYS", "Past n weeks n days: {0}, {1}" },
        { "PAST_WEEK", "Past week" },
        { "PAST_WEEK_N_DAYS", "Past week n days: {0}" },
      };
}
