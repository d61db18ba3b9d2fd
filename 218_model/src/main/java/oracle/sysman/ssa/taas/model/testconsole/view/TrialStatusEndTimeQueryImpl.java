/*
 * Declares a view object whose only member is an empty no-argument constructor.
 */
package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class TrialStatusEndTimeQueryImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor.
   */
  public TrialStatusEndTimeQueryImpl()
  {
  }
}
