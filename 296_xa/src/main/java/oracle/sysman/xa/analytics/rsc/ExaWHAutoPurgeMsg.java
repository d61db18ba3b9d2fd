package oracle.sysman.xa.analytics.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ExaWHAutoPurgeSettingsJob.
 */
public class ExaWHAutoPurgeMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EXAWH_AUTOPURGE_GENERIC_ERROR_MESSAGE", "Exawh autopurge generic error: {0}" },
        { "EXAWH_AUTOPURGE_RETENTION_EXISTING_SETTING", "Exawh autopurge retention existing setting" },
        { "EXAWH_AUTOPURGE_RETENTION_NEW_SETTING", "Exawh autopurge retention new setting" },
        { "EXAWH_AUTOPURGE_RETENTION_NOT_OVERRIDDEN", "Exawh autopurge retention not overridden" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_DAILY_ROLLUP_DATA", "Exawh autopurge retention setting daily rollup data" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_DAILY_ROLLUP_DATA_CAP", "Exawh autopurge retention setting daily rollup data cap" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_DIAGNOSTIC_DATA", "Exawh autopurge retention setting diagnostic data" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_DIAGNOSTIC_DATA_CAP", "Exawh autopurge retention setting diagnostic data cap" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_FINEGRAINED_DATA", "Exawh autopurge retention setting finegrained data" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_FINEGRAINED_DATA_CAP", "Exawh autopurge retention setting finegrained data cap" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_HOURLY_ROLLUP_DATA", "Exawh autopurge retention setting hourly rollup data" },
        { "EXAWH_AUTOPURGE_RETENTION_SETTING_HOURLY_ROLLUP_DATA_CAP", "Exawh autopurge retention setting hourly rollup data cap" },
        { "EXAWH_AUTOPURGE_RETENTION_UPDATED_SETTING", "Exawh autopurge retention updated setting" },
        { "EXAWH_AUTOPURGE_RETENTION_VALIDATION_FAILURE", "Exawh autopurge retention validation failure: {0}, {1}" },
        { "EXAWH_AUTOPURGE_SET_RETENTION_FAILURE_MESSAGE", "Exawh autopurge set retention failure" },
        { "EXAWH_AUTOPURGE_SET_RETENTION_SUCCESS_MESSAGE", "Exawh autopurge set retention success" },
        { "EXAWH_AUTOPURGE_UPDATE_DONE_MESSAGE", "Exawh autopurge update done" },
        { "EXAWH_AUTOPURGE_UPDATE_FAILED_MESSAGE", "Exawh autopurge update failed: {0}, {1}" },
        { "EXAWH_AUTOPURGE_UPDATING_MESSAGE", "Exawh autopurge updating" },
        { "EXAWH_AUTOPURGE_VALID", "Exawh autopurge valid" },
        { "EXAWH_AUTOPURGE_VALIDATING_FOR_MESSAGE", "Exawh autopurge validating for: {0}" },
        { "EXAWH_AUTOPURGE_VALIDATING_MESSAGE", "Exawh autopurge validating" },
        { "EXAWH_AUTOPURGE_WHCONN_NOT_AVAILABLE", "Exawh autopurge whconn not available" },
      };
}
