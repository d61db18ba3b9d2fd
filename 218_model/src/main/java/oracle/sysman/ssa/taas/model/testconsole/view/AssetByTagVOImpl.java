package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the AssetByTag query; it adds no behaviour to its base class.
 */
public class AssetByTagVOImpl extends EMViewObjectImpl {

  /** 
   * Creates a new instance of AssetByTagVOImpl.
   */
  public AssetByTagVOImpl()
  {
  }
}
