package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object class with no added behavior of its own.
 */
public class TestPropsVOImpl
  extends EMViewObjectImpl 
{
  /**
   * This is the default constructor (do not remove).
   */
  public TestPropsVOImpl()
  {
  }
}
