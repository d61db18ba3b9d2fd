/*
 * Resolves the FA home session bean by evaluating the ADF EL expression for its bean name.
 * getHomeSession returns that resolved bean, not necessarily this instance.
 */
package oracle.sysman.emfa.view.fa;

import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeSession;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class FAHomeSession extends HomeSession
{
  public static FAHomeSession getFAHomeSession()
  {
    return ((FAHomeSession) AdfUtil.evaluateExpression("#{emfa_view_fa_FAHomeSession}",
                                                       FAHomeSession.class));
  }

  /**
   * Returns the FA home session bean.
   */
  public HomeSession getHomeSession()
  {
    return FAHomeSession.getFAHomeSession();
  }
}
