package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the AssetByTestType query; it adds no behaviour to its base class.
 */
public class AssetByTestTypeVOImpl extends EMViewObjectImpl {

  /** 
   * Creates a new instance of AssetByTestTypeVOImpl.
   */
  public AssetByTestTypeVOImpl()
  {
  }
}
