package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for tests; it adds nothing to the EM base class.
 */
public class TestVOImpl extends EMViewObjectImpl 
{
  /**This is the default constructor.
   */
  public TestVOImpl() {
  }
}
