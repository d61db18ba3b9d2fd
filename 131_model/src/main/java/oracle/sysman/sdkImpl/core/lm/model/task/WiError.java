package oracle.sysman.sdkImpl.core.lm.model.task;

import java.io.Serializable;

/**
 * Small class to return the results of activities in the Task APIs. This
 * class will be returned in cases where the action to be performed depends on
 * multiple criteria and where the operation performed may fail in some cases
 * and still succeed in others.
 * <p>
 * This class supersedes {@link TaskResult} and {@link TaskErrorDetail},
 * which are deprecated.
 */
public class WiError implements Serializable
{
  // the WI on which this error has occurred
  private WorkItem m_wi = null;

  // ID of the specific error
  private TaskError  m_errorId = null;

  // Error message in English or the locale
  private String     m_localizedMessage = null;

  /**
   * Used when the error is not tied to a work item; getWorkItem then returns null.
   */
  public WiError(TaskError error, String localizedMessage)
  {
    m_errorId = error;
    m_localizedMessage = localizedMessage;
  }

  public WiError(WorkItem wi, TaskError error, String localizedMessage)
  {
    m_wi = wi;
    m_errorId = error;
    m_localizedMessage = localizedMessage;
  }

  public WorkItem getWorkItem()
  {
    return m_wi;
  }

  public TaskError getTaskError()
  {
    return m_errorId;
  }

  public String getLocalizedMessage()
  {
    return m_localizedMessage;
  }

  /**
   * The work item is part of the serialized form, so WorkItem must be serializable too or
   * serialization fails.
   */
  private static final long serialVersionUID = 1L;

}
