/*
 * Client-side proxy whose doSearch forwards the bind values; the type name java.util.HashMap must
 * match the remote method's parameter.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view.client;

import java.util.HashMap;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.view.common.TaskMessagesVO;

public class TaskMessagesVOClient extends ViewUsageImpl implements TaskMessagesVO
{
  public void doSearch(HashMap inBindValues)
  {
    getApplicationModuleProxy().riInvokeExportedMethod(this, "doSearch", new String[] { "java.util.HashMap" }, new Object[] { inBindValues });
  }
}
