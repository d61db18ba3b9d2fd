package oracle.sysman.sdkImpl.core.regions.view;

import java.util.ListResourceBundle;

/**
 * Default messages read by AvailabilityModel, OperatorPrivGroups and SummaryListModelBean.
 */
public class SdkcoreRegionsPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EVT_ALL_CATEGORIES", "Evt all categories" },
        { "EVT_DURATION_DAYS_AND_HOURS", "Evt duration days and hours: {0}, {1}" },
        { "EVT_OTHERS", "Evt others" },
        { "EVT_UPDATED_IN_LAST_24_HOURS", "Evt updated in last 24 hours" },
        { "EVT_UPDATED_IN_LAST_31_DAYS", "Evt updated in last 31 days" },
        { "EVT_UPDATED_IN_LAST_7_DAYS", "Evt updated in last 7 days" },
        { "EVT_UPDATED_IN_LAST_N_HOURS", "Evt updated in last n hours: {0}" },
        { "Others", "Others" },
        { "RCA_STS_OPT_ALL", "RCA sts opt all" },
        { "RCA_STS_OPT_NO_SYMPTOM", "RCA sts opt no symptom" },
        { "RCA_STS_OPT_ONLY_RC", "RCA sts opt only rc" },
        { "SUCCESS", "Success" },
        { "TARGET_ADDED_TO_GROUPS", "Target added to groups" },
        { "TARGET_ADDITION_FAILED", "Target addition failed" },
        { "TN_TT_CANNOT_BE_EMPTY", "Tn tt cannot be empty" },
      };
}
