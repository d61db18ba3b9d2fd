package oracle.sysman.sdkImpl.core.lm.model.task;

/**
 * Enum that represents error IDs that may be returned by task operations.
 */
public enum TaskError
{
  /**
   * An error occurred because the requested task object could not be located
   * in the repository.
   */
  TASK_NOT_FOUND,

  /**
   * An error occurred because the task object may not be changed.
   */
  TASK_READ_ONLY,

  /**
   * An error occurred because the start date specified is not valid.
   */
  INVALID_START_DATE,

  /**
   * An error occurred because the end date specified is not valid.
   */
  INVALID_END_DATE,

  /**
   * An error occurred because the stored row was inconsistent.
   */
  INCONSISTENT_ROW,

  /**
   * An error occurred within Lifecycle Manager while attempting to perform the
   * requested operation.
   */
  LIFECYCLE_MANAGER_EXCEPTION,

  /**
   * An error occurred that was not anticipated.
   */
  UNEXPECTED_EXCEPTION;

  /**
   * Enums serialize by constant name, so this field has no effect on the serialized form.
   */
  private static final long serialVersionUID = 1L;
}
