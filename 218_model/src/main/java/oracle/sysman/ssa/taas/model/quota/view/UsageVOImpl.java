/*
 * Only a constructor; all view object behaviour is inherited from EMViewObjectImpl.
 */
package oracle.sysman.ssa.taas.model.quota.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class UsageVOImpl extends EMViewObjectImpl {
  public UsageVOImpl() {
  }
}
