/*
 * Gives typed access to two named where-clause parameters, assignee and project_id, of a task
 * counts view, and publishes default values for them.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class TaskCountsVOImpl extends EMViewObjectImpl
{
  /**
   * Held as oracle.jbo.domain.Number so it matches the type that setproject_id accepts.
   */
  public static final oracle.jbo.domain.Number S_DEFAULT_TASKVO_PROJECT_ID = new oracle.jbo.domain.Number(-1);
  public static final String S_DEFAULT_TASKVO_ASSIGNEE = "ANY";
  
  public String getassignee() 
  {
    // The cast requires the assignee parameter to hold a String.
    return (String)getNamedWhereClauseParam("assignee");
  }

  public void setassignee(String value)
  {
    setNamedWhereClauseParam("assignee", value);
  }
 
  public oracle.jbo.domain.Number getproject_id() 
  {
    // The stored value must be an oracle.jbo.domain.Number for this cast to succeed.
    return (oracle.jbo.domain.Number)getNamedWhereClauseParam("project_id");
  }

  public void setproject_id(oracle.jbo.domain.Number value)
  {
    setNamedWhereClauseParam("project_id", value);
  }
}
