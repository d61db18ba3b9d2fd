package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the Asset query; it adds no behaviour to its base class.
 */
public class AssetVOImpl extends EMViewObjectImpl {

  /** 
   * Creates a new instance of AssetVOImpl.
   */
  public AssetVOImpl()
  {
  }
}
