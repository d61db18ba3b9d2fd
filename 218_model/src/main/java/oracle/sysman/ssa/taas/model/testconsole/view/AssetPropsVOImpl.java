package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the AssetProps query; it adds no behaviour to its base class.
 */
public class AssetPropsVOImpl extends EMViewObjectImpl {

  /** 
   * Creates a new instance of AssetPropsVOImpl.
   */
  public AssetPropsVOImpl()
  {
  }
}
