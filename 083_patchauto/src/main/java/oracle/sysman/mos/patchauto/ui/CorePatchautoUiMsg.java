package oracle.sysman.mos.patchauto.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CorePatchautoUiUtil and CreateWorkGroupTrainBean.
 */
public class CorePatchautoUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CONFLICT_CHECK_FAILED", "Conflict check failed" },
        { "CREATE_WORKGROUP_CANCEL_CONFIRM_DETAIL_TEXT", "Create workgroup cancel confirm detail" },
        { "CREATE_WORK_GROUP_CONFIRMATION_FAILURE_MSG", "Create work group confirmation failure: {0}" },
        { "CREATE_WORK_GROUP_CONFIRMATION_SUC_MSG", "Create work group confirmation suc: {0}" },
        { "CREATE_WORK_GROUP_MSG", "Create work group" },
        { "DATABASE", "Database" },
        { "GRID", "Grid" },
        { "PATCHES_IN_WORKGROUP_NOT_DOWNLOADED", "Patches in workgroup not downloaded" },
        { "PATCH_CONFLICT_CHECK", "Patch conflict check" },
        { "PATCH_WORK_GROUP_CREATION_INTW_TITLE", "Patch work group creation intw title" },
        { "target.maintenance.error_creating_plan.msg", "Target maintenance error creating plan" },
        { "target.maintenance.preference_plan_missing.msg", "Target maintenance preference plan missing: {0}" },
      };
}
