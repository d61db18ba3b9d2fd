/*
 * Supplies module, action and client identifiers for repository calls: a fixed pool name, a
 * caller's action name or a REST default, and the current EM user.
 */
package oracle.sysman.platform.metrics.repository.internal;

import oracle.sysman.platform.common.app.ExecutionContext;

public class RepositoryRuntime

{
  public static final String MODULE_FOR_UI_IN_OMS = "DefaultPool";
  public static final String METRICS_REST = "METRIC.REST";

  public static String getModule()
  {
    return MODULE_FOR_UI_IN_OMS;
  }

  public static String getAction(String actionName)
  {
    if (actionName != null) {
      // Names longer than 64 characters keep only their first 64.
      if (actionName.length() <= 64)
        return actionName;
      else
        return actionName.substring(0, 64);
    } else
      return METRICS_REST;
  }

  public static String getClientId()
  {
    return ExecutionContext.getEMUser();
  }

}
