package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the target type list of values.
 */
public class AllTargetTypesLOVVOImpl extends EMViewObjectImpl {
  /**
   * This is the default constructor (do not remove).
   */
  public AllTargetTypesLOVVOImpl() {
  }
}
