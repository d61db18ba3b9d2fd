package oracle.sysman.sdkImpl.core.lm.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SdkUiNLSUtil.
 */
public class SdkcoreLmPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR_ADDING_COMMENT", "Error adding comment: {0}" },
        { "ERROR_ADD_ATTACH", "Error add attach: {0}" },
        { "ERROR_ADD_RULEPARAM", "Error add ruleparam: {0}" },
        { "ERROR_BAD_ARG", "Error bad arg: {0}, {1}" },
        { "ERROR_BAD_PROJECT_ID", "Error bad project ID: {0}" },
        { "ERROR_CANCELLING_PROJECT", "Error cancelling project: {0}" },
        { "ERROR_CHANGING_OWNER", "Error changing owner: {0}" },
        { "ERROR_CREATELIKE", "Error createlike: {0}" },
        { "ERROR_DELETING_PROJECT", "Error deleting project: {0}" },
        { "ERROR_DELETING_PROJECTS", "Error deleting projects: {0}" },
        { "ERROR_DP_NOT_FOUND", "Error DP not found: {0}" },
        { "ERROR_DURING_ACTION_CREATE_PLAN", "Error during action create plan: {0}" },
        { "ERROR_DURING_JOB_SUBMIT", "Error during job submit: {0}" },
        { "ERROR_GETTING_APP_MODULE", "Error getting app module: {0}" },
        { "ERROR_GETTING_DPS", "Error getting dps: {0}" },
        { "ERROR_GETTING_DP_EXECS", "Error getting DP execs: {0}" },
        { "ERROR_GETTING_DP_URL", "Error getting DP URL: {0}" },
        { "ERROR_GETTING_PROJECT_PROPERTIES", "Error getting project properties: {0}" },
        { "ERROR_GETTING_TARGETS", "Error getting targets: {0}" },
        { "ERROR_LIST_BINDING", "Error list binding: {0}" },
        { "ERROR_NO_CONN", "Error no conn: {0}" },
        { "ERROR_PROJECT_OWNER_ONLY", "Error project owner only: {0}" },
        { "ERROR_SAVING_ATTACHMENTS", "Error saving attachments: {0}" },
        { "ERROR_SAVING_COMPLIANCE_PARAMS", "Error saving compliance params: {0}" },
        { "ERROR_SAVING_DEPENDENCIES", "Error saving dependencies: {0}" },
        { "ERROR_SAVING_PLAN", "Error saving plan: {0}" },
        { "ERROR_SAVING_TARGETS", "Error saving targets: {0}" },
        { "ERROR_SETTING_END_DATE", "Error setting end date: {0}" },
        { "ERROR_STATE_CHANGE", "Error state change: {0}" },
        { "ERROR_TABLE_SELECTION", "Error table selection: {0}" },
      };
}
