package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for trial metrics; it adds no behavior of its own.
 */
public class TrialMetricsVOImpl extends EMViewObjectImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public TrialMetricsVOImpl() {
  }
}
