package oracle.sysman.sdkImpl.core.lm.model.project.view.common;

import java.util.HashMap;

import oracle.jbo.ViewObject;

/**
 * ProjectTaskMsgVO is used for searching TaskMsgs
 *
 */
public interface ProjectTaskMsgVO extends ViewObject
{
  /**
   * Search and get the TaskMsgs
   *
   * @param inBindVals A hash map that holds the bind variable values
   */
  public void doSearch(HashMap inBindVals);

  /**
   * Clear the search.
   */
  public void resetSearch();
}
