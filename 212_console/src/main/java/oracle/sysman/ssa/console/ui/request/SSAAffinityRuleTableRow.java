/*
 * Holds one affinity rule as a table row: the participating machines, rule type and rule scope
 * strings are set once by the constructor and read only through getters, and Serializable lets
 * rows be kept in serialized UI state.
 */
package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;

public class SSAAffinityRuleTableRow implements Serializable
{

  private String participatingMachines;
  private String ruleType;
  private String ruleScope;


  public SSAAffinityRuleTableRow(String participatingMachines,
                                 String ruleType,
                                 String ruleScope)
  {

    this.participatingMachines = participatingMachines;
    this.ruleType = ruleType;
    this.ruleScope = ruleScope;
  }

  public String getParticipatingMachines() {
    return participatingMachines;
  }

  public String getRuleType() {
    return ruleType;
  }

  public String getRuleScope() {
    return ruleScope;
  }
}
