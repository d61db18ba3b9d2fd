package oracle.sysman.sdkImpl.core.lm.model.project.view.client;

import java.util.HashMap;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.common.ProjectTaskMsgVO;

/**
 * ProjectTaskMsgVOClient is the client implementation for ProjectTaskMsgVO.  All ViewObject methods are on the ProjectTaskMsgVO interface.
 *
 */
public class ProjectTaskMsgVOClient extends ViewUsageImpl implements ProjectTaskMsgVO
{
  /**
   * Search and get TaskMsgs
   *
   * @param inBindVals the bind variable values
   */
  public void doSearch(HashMap inBindVals)
  {
    // Same remote invocation as the other clients: the name and HashMap type string have to match
    // the exported doSearch on the server.
    getApplicationModuleProxy().riInvokeExportedMethod(this,
                                                       "doSearch",
                                                       new String[] {HashMap.class.getName()},
                                                       new Object[] {inBindVals});
  }

  /**
   * Clear the search.
   */
  public void resetSearch()
  {
    // Null type and argument arrays pick the server-side resetSearch that takes no parameters.
    getApplicationModuleProxy().riInvokeExportedMethod(this,
                                                       "resetSearch",
                                                       null, null);
  }
}
