package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for trials. It adds no behaviour beyond EMViewObjectImpl.
 */
public class TrialVOImpl extends EMViewObjectImpl {

  /**This is the default constructor
   */
  public TrialVOImpl() {
  }
}
