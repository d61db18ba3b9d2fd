/*
 * Declares a doSearch that takes bind values as a HashMap, returning nothing.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view.common;

import java.util.HashMap;

import oracle.jbo.ViewObject;

public abstract interface TaskMessagesVO extends ViewObject
{
  public abstract void doSearch(HashMap inBindValues);
}
