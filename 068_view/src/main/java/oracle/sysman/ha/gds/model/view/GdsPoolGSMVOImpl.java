/*
 * View object implementation that declares only a constructor and inherits all behavior from
 * EMViewObjectImpl.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GdsPoolGSMVOImpl
  extends EMViewObjectImpl
{
  public GdsPoolGSMVOImpl() {}
}
