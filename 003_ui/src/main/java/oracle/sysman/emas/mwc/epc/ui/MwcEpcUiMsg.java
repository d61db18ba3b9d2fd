package oracle.sysman.emas.mwc.epc.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveryModel, DiscoveryView and FamilyHomeModel.
 */
public class MwcEpcUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENT_EXISTS", "Agent exists" },
        { "DISCOVERY_IN_PROGRESS", "Discovery in progress" },
        { "DISCOVER_WL_STEP", "Discover wl step" },
        { "DISCOVER_WL_TITLE", "Discover wl title: {0}" },
        { "EDITION_EE", "Edition ee" },
        { "EDITION_SE", "Edition se" },
        { "EDITION_SUITE", "Edition suite" },
        { "ERROR_BAD_SITE_USERNAME", "Error bad site username: {0}, {1}" },
        { "ERROR_GETTING_ADMIN_HOST", "Error getting admin host: {0}" },
        { "ERROR_GETTING_HOSTS", "Error getting hosts: {0}" },
        { "ERROR_GETTING_INSTANCES", "Error getting instances: {0}" },
        { "IN_PROGRESS", "In progress: {0}" },
        { "IN_PROGRESS_BADGE_ICON_TIP", "In progress badge icon tip" },
        { "JCS_CONSOLE", "Jcs console" },
        { "JCS_CONSOLE_CONFIG_TEXT", "Jcs console config: {0}" },
        { "JCS_EDITION", "Jcs edition: {0}" },
        { "JCS_VERSION", "Jcs version: {0}" },
        { "MAINTENANCE", "Maintenance: {0}" },
        { "MAINTENANCE_BADGE_ICON_TIP", "Maintenance badge icon tip" },
        { "NOT_NULL_PSWD", "Not null pswd" },
        { "NOT_NULL_PUB_KEY", "Not null pub" },
        { "NOT_NULL_PVT_KEY", "Not null pvt" },
        { "NOT_NULL_USER", "Not null user" },
        { "REFRESH_WL_TITLE", "Refresh wl title: {0}" },
        { "RESTORE_CHARTS_CONF", "Restore charts conf" },
        { "RUNNING", "Running" },
        { "SERVICE_HEADER", "Service header: {0}" },
        { "STATUS_COUNT", "Status count" },
        { "STATUS_IN_PROGRESS", "Status in progress" },
        { "STATUS_MAINTENANCE", "Status maintenance" },
        { "STATUS_TERMINATING", "Status terminating" },
        { "SUBMIT_JOB_FAIL", "Submit job fail: {0}, {1}" },
        { "SUBMIT_JOB_SUCCESS", "Submit job success: {0}" },
        { "SUBMIT_REFRESH_JOB_FAIL", "Submit refresh job fail: {0}, {1}" },
        { "SUBMIT_REFRESH_JOB_SUCCESS", "Submit refresh job success: {0}" },
        { "TERMINATING", "Terminating: {0}" },
        { "TERMINATING_BADGE_ICON_TIP", "Terminating badge icon tip" },
      };
}
