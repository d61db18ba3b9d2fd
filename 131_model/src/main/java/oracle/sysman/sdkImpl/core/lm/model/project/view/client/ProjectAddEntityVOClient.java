package oracle.sysman.sdkImpl.core.lm.model.project.view.client;

import java.util.HashMap;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.common.ProjectAddEntityVO;

/**
 * ProjectAddEntityVOClient is the client implementation for ProjectAddEntityVO.  All ViewObject methods are on the ProjectAddEntityVO interface.
 *
 */
public class ProjectAddEntityVOClient extends ViewUsageImpl implements ProjectAddEntityVO
{
  /**
   * Get all possible targets to add
   */
  public void populateAddTargets(HashMap inBindValues, Boolean hasFilters)
  {
    // Both parameter type names must line up with the argument order here; swapping them would
    // look up a different signature on the server.
    getApplicationModuleProxy().riInvokeExportedMethod(this,
                                                       "populateAddTargets",
                                                       new String[] {HashMap.class.getName(), Boolean.class.getName()},
                                                       new Object[] {inBindValues, hasFilters});
  }
}
