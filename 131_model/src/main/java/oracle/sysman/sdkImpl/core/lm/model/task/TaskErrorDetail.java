/*
 * Pairs a TaskError ID with its localized message; TaskResult collects these in its error list.
 */
package oracle.sysman.sdkImpl.core.lm.model.task;

/**
 * @deprecated no replacement
 */
@Deprecated()
public class TaskErrorDetail
{
  private TaskError m_errorId = null;
  private String    m_localizedMessage = null;

  /**
   * Neither argument is checked, so either field may be null.
   */
  public TaskErrorDetail(TaskError error, String localizedMessage)
  {
    m_errorId = error;
    m_localizedMessage = localizedMessage;
  }

  public TaskError getTaskError()
  {
    return m_errorId;
  }

  public String getLocalizedMessage()
  {
    return m_localizedMessage;
  }
}
