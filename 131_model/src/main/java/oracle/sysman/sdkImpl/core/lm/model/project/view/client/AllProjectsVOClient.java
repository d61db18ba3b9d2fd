package oracle.sysman.sdkImpl.core.lm.model.project.view.client;

import java.util.HashMap;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.common.AllProjectsVO;

/**
 * AllProjectsVOClient is the client implementation for AllProjectsVO.  All ViewObject methods are on the AllProjectsVO interface.
 *
 */
public class AllProjectsVOClient extends ViewUsageImpl implements AllProjectsVO
{
  /**
   * Search and get all projects
   */
  public void doSearch(HashMap inBindValues)
  {
    // The call runs remotely by method name, so the string and the parameter type names must match
    // the server-side exported method exactly, or the lookup fails.
    getApplicationModuleProxy().riInvokeExportedMethod(this,
                                                       "doSearch",
                                                       new String[] {HashMap.class.getName()},
                                                       new Object[] {inBindValues});
  }

  /**
   * Clear the viewobject search.
   */
  public void clearSearch()
  {
    // Null type and argument arrays select the server-side overload of clearSearch that takes no
    // parameters.
    getApplicationModuleProxy().riInvokeExportedMethod(this,
                                                       "clearSearch",
                                                       null, null);
  }

}
