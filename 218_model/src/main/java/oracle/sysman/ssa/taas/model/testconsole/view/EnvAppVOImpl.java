package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * The view object implementation for the EnvApp business component family.
 */
public class EnvAppVOImpl extends EMViewObjectImpl 
{
  /**
   * This is the default constructor (do not remove).
   */
  public EnvAppVOImpl()
  {
  }
}
