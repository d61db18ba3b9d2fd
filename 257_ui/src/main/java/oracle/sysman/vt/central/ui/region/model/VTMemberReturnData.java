/*
 * Serializable holder for the outcome to return to and an untyped parameter map; the members
 * region reads it from page-flow scope, and VTMembersDataBean from the page context.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.io.Serializable;
import java.util.Map;

public class VTMemberReturnData implements Serializable
{
  String actionOutcome = null;  /* Outcome where to go back */
  Map params;

  public void setActionOutcome(String actionOutcome)
  {
    this.actionOutcome = actionOutcome;
  }

  public String getActionOutcome()
  {
    return actionOutcome;
  }
  
  public void setParams(Map params) {
    this.params = params;
  }

  public Map getParams() {
    return params;
  }
}
