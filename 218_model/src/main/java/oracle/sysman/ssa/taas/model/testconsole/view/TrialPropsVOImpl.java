package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for trial properties. It adds no behaviour to EMViewObjectImpl.
 */
public class TrialPropsVOImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor.
   */
  public TrialPropsVOImpl()
  {
  }
}
