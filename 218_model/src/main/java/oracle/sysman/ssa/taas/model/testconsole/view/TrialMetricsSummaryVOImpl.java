package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the trial metrics summary; it adds no behavior of its own.
 */
public class TrialMetricsSummaryVOImpl extends EMViewObjectImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public TrialMetricsSummaryVOImpl() {
  }
}
