package oracle.sysman.sdkImpl.core.lm.model.task;

import oracle.sysman.eml.ecm.lm.task.TaskMonitorType;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;

/**
 * Static helpers for checks on task type and work item status.
 */
public class TaskUtils
{

  /**
   * Returns whether a task of the given type is managed automatically rather
   * than manually.
   * 
   * @param taskType
   * @return true unless the task type is manual
   */
  public static final boolean isTaskAutoManaged(TaskType taskType)
  {
    // Compares against a TaskMonitorType constant while taking a TaskType, so the result depends
    // on how equals is defined across the two types.
    return !TaskMonitorType.MANUAL.equals(taskType);
  }

  /**
   * Treats COMPLETED and every status declared after it as closed, so the declaration order of
   * TaskWorkItemStatus matters. A null status throws.
   */
  public static final boolean isTaskClosed(TaskWorkItemStatus taskStatus)
  {
    return (TaskWorkItemStatus.COMPLETED.compareTo(taskStatus) <= 0);
  }
}
