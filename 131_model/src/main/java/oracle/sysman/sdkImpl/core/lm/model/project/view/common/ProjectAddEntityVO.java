package oracle.sysman.sdkImpl.core.lm.model.project.view.common;

import java.util.HashMap;

import oracle.jbo.ViewObject;

/**
 * ProjectAddEntityVO is used to searching all possible entity that can be added to a project
 *
 */
public interface ProjectAddEntityVO extends ViewObject
{
  /**
   * Search and get all possible targets to add
   * @param inBindValues  A hash map that holds the bind variable values
   */
  public void populateAddTargets(HashMap inBindValues, Boolean hasFilters);
}
