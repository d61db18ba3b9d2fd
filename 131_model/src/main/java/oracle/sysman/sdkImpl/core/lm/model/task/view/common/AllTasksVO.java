/*
 * Declares doSearch, taking bind values and a project id, returning a List.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view.common;

import java.util.List;
import java.util.Map;

import oracle.jbo.ViewObject;

public abstract interface AllTasksVO extends ViewObject
{
  public abstract List doSearch(Map inBindValues, Long projectId);
}
