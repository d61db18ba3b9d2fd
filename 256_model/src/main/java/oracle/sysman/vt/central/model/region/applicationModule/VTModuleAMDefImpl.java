package oracle.sysman.vt.central.model.region.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleDefImpl;

/**
 * Definition class paired with VTModuleAMImpl.
 */
public class VTModuleAMDefImpl extends EMApplicationModuleDefImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public VTModuleAMDefImpl()
  {
  }

}
