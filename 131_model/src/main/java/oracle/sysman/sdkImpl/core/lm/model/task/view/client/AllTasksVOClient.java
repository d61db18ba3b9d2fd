/*
 * Client-side proxy: doSearch sends its arguments, with their parameter type names, through the
 * application module proxy and casts the returned object to List.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view.client;

import java.util.List;
import java.util.Map;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.common.AllTasksVO;

public class AllTasksVOClient extends ViewUsageImpl implements AllTasksVO
{
  public List doSearch(Map inBindValues, Long projectId)
  {
    Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this, "doSearch", new String[] { "java.util.Map", "java.lang.Long" }, new Object[] { inBindValues, projectId });

    return (List)_ret;
  }

}
