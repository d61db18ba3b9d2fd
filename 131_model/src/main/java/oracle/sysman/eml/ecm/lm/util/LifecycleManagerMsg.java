package oracle.sysman.eml.ecm.lm.util;

import java.util.ListResourceBundle;

/**
 * Default messages read by SdkModelNLSUtil.
 */
public class LifecycleManagerMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "PROJECT_ACTIVATION_FAILED", "Project activation failed" },
        { "PROJECT_ACTIVATION_FAILED_IN_JOB", "Project activation failed in job" },
        { "PROJECT_ACTIVE_LABEL", "Project active" },
        { "PROJECT_ANALYSIS_IN_PROGRESS_LABEL", "Project analysis in progress" },
        { "PROJECT_COMPLETED_LABEL", "Project completed" },
        { "PROJECT_FAILED_ACTIVATION_LABEL", "Project failed activation" },
        { "PROJECT_OWNER_CHANGE", "Project owner change" },
        { "PROJECT_PENDING_ACTIVATION_LABEL", "Project pending activation" },
        { "PROJECT_PENDING_DELETION_LABEL", "Project pending deletion" },
        { "PROJECT_SCHEDULED_END_DATE_CHANGE", "Project scheduled end date change" },
        { "PROJECT_SPECIFICATION_IN_PROGRESS_LABEL", "Project specification in progress" },
        { "PROJECT_STATE_CHANGE", "Project state change" },
        { "PROJECT_TASK_ALL_SPECIFIED_ENTITIES_UNRESOLVED", "Project task all specified entities unresolved" },
        { "PROJECT_TASK_ASSIGNMENT_PROP_UNRESOLVED", "Project task assignment prop unresolved" },
        { "PROJECT_TASK_COMPLIANCE_RULE_UNRESOLVED", "Project task compliance rule unresolved" },
        { "PROJECT_TASK_COMPLIANCE_STANDARD_CREATION_FAILED", "Project task compliance standard creation failed" },
        { "PROJECT_TASK_NO_WORK_ITEMS_RESOLVED", "Project task no work items resolved" },
        { "PROJECT_TASK_PATCH_TEMPLATE_UNRESOLVED", "Project task patch template unresolved" },
        { "PROJECT_TASK_SOME_SPECIFIED_ENTITIES_UNRESOLVED", "Project task some specified entities unresolved" },
        { "TASK_WORK_ITEM_ACKNOWLEDGED_LABEL", "Task work item acknowledged" },
        { "TASK_WORK_ITEM_ASSIGNEE_CHANGE", "Task work item assignee change" },
        { "TASK_WORK_ITEM_ASSIGNEE_CHANGE_FROM_UNASSIGNED", "Task work item assignee change from unassigned" },
        { "TASK_WORK_ITEM_ASSIGNEE_CHANGE_TO_UNASSIGNED", "Task work item assignee change to unassigned" },
        { "TASK_WORK_ITEM_CANCELLED_LABEL", "Task work item cancelled" },
        { "TASK_WORK_ITEM_COMPLETED_LABEL", "Task work item completed" },
        { "TASK_WORK_ITEM_CREATED_ASSIGNED", "Task work item created assigned" },
        { "TASK_WORK_ITEM_CREATED_UNASSIGNED", "Task work item created unassigned" },
        { "TASK_WORK_ITEM_DEACTIVATED_LABEL", "Task work item deactivated" },
        { "TASK_WORK_ITEM_IN_PROGRESS_LABEL", "Task work item in progress" },
        { "TASK_WORK_ITEM_JOB_SUBMITTED", "Task work item job submitted" },
        { "TASK_WORK_ITEM_NEW_LABEL", "Task work item new" },
        { "TASK_WORK_ITEM_OUT_OF_ORDER_COMPLETION", "Task work item out of order completion" },
        { "TASK_WORK_ITEM_PENDING_DELETION_LABEL", "Task work item pending deletion" },
        { "TASK_WORK_ITEM_SCHEDULED_END_DATE_CHANGE", "Task work item scheduled end date change" },
        { "TASK_WORK_ITEM_SCHEDULED_START_DATE_CHANGE", "Task work item scheduled start date change" },
        { "TASK_WORK_ITEM_STATE_CHANGE", "Task work item state change" },
        { "TASK_WORK_ITEM_UNKNOWN_LABEL", "Task work item unknown" },
      };
}
