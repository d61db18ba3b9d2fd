package oracle.sysman.sdkImpl.core.lm.model.task;

import java.util.ArrayList;

import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * Small struct-style class to return the results of activities in the Task API.
 * This class will be returned in cases where the action to be performed
 * depends on multiple criteria and where the operation performed may fail in 
 * some cases and still succeed in others.
 *
 * @deprecated no replacement
 */
@Deprecated()
public class TaskResult
{
  // the name of the task
  private String                     m_taskName                = null;
  // name of the owner of the task
  private String                     m_taskOwner               = null;
  // whether the task is read only
  private boolean                    m_readOnly                = false;
  // name of the target associated with the task
  private String                     m_targetName              = null;
  // project name to which this task belongs
  private String                     m_projectName             = null;
  // list of errors encountered
  private ArrayList<TaskErrorDetail> m_errors                  = new ArrayList<TaskErrorDetail>();

  /**
   * Starts with no errors and not read-only, so isUpdateSuccessful is true until either of those
   * changes.
   */
  public TaskResult(String taskName)
  {
    m_taskName = taskName;
  }

  public String getTaskName()
  {
    return m_taskName;
  }

  /**
   * Returns the plain task name when there is no target. Otherwise the name and target are
   * formatted through the full-name resource pattern.
   */
  public String getFullTaskName()
  {
    String fullTaskName = getTaskName();

    if (getTargetName() != null)
    {
      Object[] args = { getTaskName(), getTargetName() };
      fullTaskName = SdkModelNLSUtil.getString(TaskConst.NLSID_FULL_TASK_NAME, args);
    }
    
    return fullTaskName;
  }

  /**
   * An update counts as successful only if the task is writable and no error was recorded.
   */
  public boolean isUpdateSuccessful()
  {
    return !m_readOnly && m_errors.size() == 0;
  }

  public boolean isTaskReadOnly()
  {
    return m_readOnly;
  }

  public void setTaskReadOnly( boolean isReadOnly )
  {
    m_readOnly = isReadOnly;
  }

  public String getTaskOwner()
  {
    return m_taskOwner;
  }

  public void setTaskOwner( String taskOwner )
  {
    m_taskOwner = taskOwner;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName( String targetName )
  {
    m_targetName = targetName;
  }

  public String getProjectName()
  {
    return m_projectName;
  }

  public void setProjectName( String projectName )
  {
    m_projectName = projectName;
  }


  public int getErrorCount()
  {
    return m_errors.size();
  }

  /**
   * Returns the live list, so changes made by callers alter this result.
   */
  public ArrayList<TaskErrorDetail> getErrors()
  {
    return m_errors;
  }

  /**
   * Null entries are dropped, so getErrorCount counts only real details.
   */
  public void addErrorDetail(TaskErrorDetail error)
  {
    if (error != null)
    {
      m_errors.add(error);
    }
  }

}
