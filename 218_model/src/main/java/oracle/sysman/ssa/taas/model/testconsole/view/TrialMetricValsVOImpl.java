package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for trial metric values; it adds no behavior of its own.
 */
public class TrialMetricValsVOImpl extends EMViewObjectImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public TrialMetricValsVOImpl() {
  }
}
