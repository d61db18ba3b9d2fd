package oracle.sysman.sdkImpl.core.lm.model.project.view.common;

import java.util.HashMap;

import oracle.jbo.ViewObject;

/**
 * AllProjectsVO is used for displaying projects
 *
 */
public interface AllProjectsVO extends ViewObject
{  
  /**
   * Search and get all projects
   * @param inBindValues  A hash map that holds the bind variable values
   */
  public void doSearch(HashMap inBindValues);
  
  /**
   * Clear the viewobject search.
   */
  public void clearSearch();
}
