/*
 * Holds the constants for the task API: mostly message keys, which TaskNLSUtils and TaskResult
 * pass to getString from SdkModelNLSUtil, plus entity class values, query parameter values and an
 * icon path. Because it extends SdkModelConst, the shared model constants can also be reached
 * through this class.
 */
package oracle.sysman.sdkImpl.core.lm.model.task;

import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelConst;

/**
 * Class that defines and consolidates all the constants used by the task
 * management API.
 */
@SuppressWarnings("PMD.SingularField")
public class TaskConst extends SdkModelConst
{

  /**
   * Entity class names; since they are plain Strings, they must be compared with equals, and the
   * match is case-sensitive.
   */
  public static final String ME_CLASS_GROUP           = "GROUP";
  public static final String ME_CLASS_SYSTEM          = "SYSTEM";
  public static final String ME_CLASS_SERVICE         = "SERVICE";

  public static final String ALLTASKSVO_TASK_WORK_ITEM_ID        = "TaskWorkItemId";
  /**
   * A boxed -1 meaning no project; new Long creates its own instance, so callers must compare with
   * equals, not ==.
   */
  public static final Long   ALLTASKSVO_PARAM_NO_PROJECT_ID      = new Long(-1L);
  /**
   * Both this and ALLTASKSVO_PARAM_ANY_SOURCE_TARGETS hold "ANY", so a receiver cannot tell them
   * apart by value alone.
   */
  public static final String ALLTASKSVO_PARAM_ANY_USER           = "ANY";
  public static final String ALLTASKSVO_PARAM_ANY_SOURCE_TARGETS = "ANY";

  // Indicates if there are multiple source targets for this task.
  public static final String S_MULTIPLE_SOURCE_TARGETS           = "_ECM_LM_MULITPLE_SOURCE";

  public static final String  MESSAGESVO_BV_PROJ_ID      = "projectId";
  public static final String  MESSAGESVO_BV_WI_ID        = "workItemId";
  public static final String  MESSAGESVO_VC_DEFAULT      = "TaskMessagesVOCriteria";

  public static final String ICON_WAITING = "/images/processWind_ena.png";

  /**
   * TaskResult.getFullTaskName formats this key with the task name and target name as arguments,
   * but only when the target name is set; with a null target it returns the bare task name, so a
   * task named "Apply" with no target gives "Apply".
   */
  public static final String  NLSID_FULL_TASK_NAME            = "TASK_NAME_AND_TARGET";
  /**
   * Action type labels; getTranslatedActionType in TaskNLSUtils looks up its own literal keys such
   * as "PATCH" and "CUSTOM" instead of these.
   */
  public static final String  NLSID_DEFAULT_TYPE              = "TASK";
  public static final String  NLSID_PATCH_PLAN                = "PATCH_PLAN";
  public static final String  NLSID_UPGRADE_PLAN              = "UPGRADE_PLAN";
  public static final String  NLSID_MANUAL_ACTION             = "TYPE_MANUAL";
  public static final String  NLSID_AUTOMATIC_ACTION          = "TYPE_AUTOMATIC";

  /**
   * Work item status keys; TaskNLSUtils.getTranslatedStatus maps the seven statuses from UNKNOWN
   * through DEACTIVATED to the matching key here, and any other status falls back to its numeric
   * ID as text.
   */
  public static final String  NLSID_UNKNOWN                   = "UNKNOWN";
  public static final String  NLSID_NEW                       = "NEW";
  public static final String  NLSID_ACKNOWLEDGED              = "ACKNOWLEDGED";
  public static final String  NLSID_IN_PROGRESS               = "IN_PROGRESS";
  public static final String  NLSID_COMPLETED                 = "COMPLETED";
  public static final String  NLSID_CANCELLED                 = "CANCELLED";
  /**
   * UNACKNOWLEDGED, UNASSIGNED and ALL_ACTIVE have no case in getTranslatedStatus, so that method
   * never produces text from these keys.
   */
  public static final String  NLSID_UNACKNOWLEDGED            = "UNACKNOWLEDGED";
  public static final String  NLSID_UNASSIGNED                = "UNASSIGNED";
  public static final String  NLSID_ALL_ACTIVE                = "ALL_ACTIVE";
  public static final String  NLSID_DEACTIVATED               = "DEACTIVATED";


  /**
   * Dependency labels; the three DETAILS keys differ in whether they carry percent complete,
   * status, or status together with the target.
   */
  public static final String  NLSID_DEPENDS_ON                = "DEPENDS_ON";
  public static final String  NLSID_DEPENDS_ON_GROUP          = "DEPENDS_ON_GROUP";
  public static final String  NLSID_DEPENDS_PERCENT_DETAILS   = "DEPENDS_ON_NAME_PCT_COMPLETE";
  public static final String  NLSID_DEPENDS_STATUS_DETAILS    = "DEPENDS_ON_NAME_STATUS";
  public static final String  NLSID_DEPENDS_STATUS_WITH_TARGET_DETAILS    = "DEPENDS_ON_NAME_WITH_TARGET_STATUS";

  /**
   * Error keys for operations on many tasks at once, kept apart from the single-task error keys
   * below.
   */
  public static final String  NLSID_ERR_ASSIGNING_BULK_TASKS  = "ERROR_ASSIGNING_TASK";
  public static final String  NLSID_ERR_CHANGING_BULK_TASK_STATUS  = "ERROR_CHANGING_TASK_STATUS";

  public static final String  NLSID_ERR_CHANGING_BULK_START_DATE  = "ERROR_CHANGING_TASK_START_DATE";
  public static final String  NLSID_ERR_CHANGING_BULK_END_DATE    = "ERROR_CHANGING_TASK_END_DATE";
  public static final String  NLSID_ERR_INVALID_BULK_END_DATE     = "ERROR_INVALID_BULK_TASK_END_DATE";
  public static final String  NLSID_ERR_BULK_TASK_AUTO_ASSIGN     = "ERROR_BULK_TASK_AUTO_ASSIGN";
  public static final String  NLSID_ERR_BULK_TASK_AUTO_ASSIGN_TO_OWNER     = "ERROR_BULK_TASK_AUTO_ASSIGN_TO_OWNER";

  public static final String  NLSID_ERR_UPDATING_TASK         = "ERROR_UPDATING_TASK";
  public static final String  NLSID_ERR_TASK_NOT_FOUND        = "ERROR_TASK_NOT_FOUND";
  public static final String  NLSID_ERR_TASK_NOT_WRITABLE     = "ERROR_TASK_NOT_WRITABLE";
  public static final String  NLSID_ERR_TASK_ALREADY_MODIFIED = "ERROR_TASK_ALREADY_MODIFIED";
  public static final String  NLSID_ERR_GET_MEMBER_COUNT      = "ERROR_DURING_GET_MEMBER_COUNT";

  public static final String  NLSID_ERR_INVALID_START_DATE    = "ERROR_INVALID_TASK_START_DATE";
  public static final String  NLSID_ERR_INVALID_END_DATE      = "ERROR_INVALID_TASK_END_DATE";
  public static final String  NLSID_ERR_OLD_END_DATE          = "ERROR_OLD_TASK_END_DATE";
  public static final String  NLSID_ERR_OVERDUE               = "ERR_TASK_OVERDUE";
  public static final String  NLSID_ERR_ADD_ATTACHMENT        = "ERROR_ADD_ATTACH";
  public static final String  NLSID_ERR_ADD_RULE_PARAM        = "ERROR_ADD_RULEPARAM";

  public static final String  NLSID_WARN_DUE_SOON             = "WARN_TASK_DUE_SOON";
  public static final String  NLSID_WARN_END_DATE             = "WARN_TASK_END_DATE_AFTER_PROJECT";
  public static final String  NLSID_WARN_UNASSIGNED             = "WARN_WORK_ITEM_IS_UNASSIGNED";
  public static final String  NLSID_WARN_COMPLETED_OOO             = "WARN_WORK_ITEM_COMPLETED_OOO";
  public static final String  NLSID_INFO_AUTO_CLOSE             = "INFO_WI_AUTO_CLOSE";

}
